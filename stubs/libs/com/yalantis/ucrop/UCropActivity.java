// Stand-in for uCrop (image cropper, not served): the gesture constants of the crop screen (the crop itself goes to the system's crop activity, see UCrop).
package com.yalantis.ucrop;

public final class UCropActivity {
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private UCropActivity() {
    }
}
