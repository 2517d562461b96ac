package com.alverex.gxy.utils.glide;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to the Matisse picker.
 */
public class MyGlideEngine implements ImageEngine {
}
