// Stand-in for Matisse (media picker, not served): the image loader the app hands in (the system picker draws its own thumbnails).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
