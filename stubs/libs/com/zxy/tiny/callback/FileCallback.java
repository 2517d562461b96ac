// Stand-in for Tiny (image compression, not served): the compressed file's path, or the failure.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
