/*
 * Callback contract for starting a service from a download URL.
 */
package com.alverex.gxy.View;

public interface VersionUpdateImpl {
    void bindService(String download_url);
}
