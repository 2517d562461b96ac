package com.telnolin.lib_common.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 自定义的扫描界面: the library's capture screen, declared in the app's manifest with its own
 * orientation and theme.
 */
public class CustomCaptureActivity extends CaptureActivity {
}
