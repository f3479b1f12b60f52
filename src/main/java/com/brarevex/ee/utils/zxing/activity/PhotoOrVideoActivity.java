package com.brarevex.ee.utils.zxing.activity;

import com.brarevex.ee.ui.activity.base.BaseActivity;

/**
 * @desc 拍照 或 视频
 */
@Deprecated
public class PhotoOrVideoActivity extends BaseActivity {
}
