// Stand-in for PictureSelector 2.x (media picker, not served): one picked file (not compressed here).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        // Always false here, and getCompressPath always gives null. PictureSelector's LocalMedia
        // reports the compression it actually ran.
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
