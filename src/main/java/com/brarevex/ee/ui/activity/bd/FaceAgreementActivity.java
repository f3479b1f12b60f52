/*
 * Shows the static face-collection agreement page: start launches it with no extras, init sets its
 * title, and setThemeAndLayoutId picks the white theme and the agreement layout.
 */
package com.brarevex.ee.ui.activity.bd;

import android.content.Context;
import android.content.Intent;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;

/*人脸采集协议*/
public class FaceAgreementActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, FaceAgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setTitleStr("人脸采集协议");
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_face_agrement;
    }
}
