// Stand-in for smallvideorecord2 (video compression, not served): the variable-bitrate setting of a compression.
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode {
    private final int crfSize;

    public AutoVBRMode(int crfSize) {
        this.crfSize = crfSize;
    }
}
