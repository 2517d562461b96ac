/*
 * Writes a string to a file named "file" at the root of external storage, replacing earlier
 * contents; getInstance returns a new object on every call.
 */
package com.telnolin.lib_common.utils;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class TestUtils<T> {


    private TestUtils() {

    }

    public static TestUtils getInstance() {
        return new TestUtils();
    }

    /**
     * Bytes use the platform default charset, and an IOException is printed and not rethrown.
     */
    public void SaveToFile(String s) {
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(Environment.getExternalStorageDirectory() + "/file"));
            bufferedOutputStream.write(s.getBytes());
            bufferedOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
