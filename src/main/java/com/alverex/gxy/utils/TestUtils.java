/*
 * Writes a string to a file named file at the root of external storage, replacing its old
 * contents. getInstance returns a new object on every call. The text is written in the platform
 * default charset, and IO errors are only printed.
 */
package com.alverex.gxy.utils;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class TestUtils<T> {

    private TestUtils() {
    }

    public static TestUtils getInstance() {
        return new TestUtils<>();
    }

    public void SaveToFile(String t) {
        try {
            //写入外部存储根目录下的 file 文件
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream
                    (Environment.getExternalStorageDirectory() + "/file"));
            outputStream.write(t.getBytes());
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
