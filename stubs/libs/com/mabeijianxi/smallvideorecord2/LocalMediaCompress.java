// Stand-in for smallvideorecord2 (video compression, not served): there is no video encoder here, so startCompress
// leaves the video as it is and reports the source path as the output.
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        // Returns the source path without encoding anything, unlike smallvideorecord2, which runs
        // an H.264 compression and reports the new file.
        return new OnlyCompressOverBean(config.getVideoPath());
    }
}
