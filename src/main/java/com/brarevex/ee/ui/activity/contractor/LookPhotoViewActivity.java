/*
 * Previews up to two images in zoomable PhotoView widgets, taking their keys from the
 * legalPersonUrlA and legalPersonUrlB intent extras. Each key that is present is appended to a
 * fixed media host prefix and loaded with Glide into its own view. The two loads are independent,
 * so either view can stay blank.
 */
package com.brarevex.ee.ui.activity.contractor;

import com.bumptech.glide.Glide;
import uk.co.senab.photoview.PhotoView;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class LookPhotoViewActivity extends BaseActivity {
    public static final String TAG = LookPhotoViewActivity.class.getSimpleName();

    @ViewInject(id = R.id.photo_view1)
    private PhotoView photo_view1;
    @ViewInject(id = R.id.photo_view2)
    private PhotoView photo_view2;
    private String legalPersonUrlA, legalPersonUrlB;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme= APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_look_photo_view;
    }
    @Override
    public void init() {
        setTitleStr("预览");
        legalPersonUrlA = getIntent().getStringExtra("legalPersonUrlA");
        legalPersonUrlB = getIntent().getStringExtra("legalPersonUrlB");

        // The view is loaded only when StringUtil.empty does not return an empty string for the
        // key; otherwise photo_view1 keeps its layout default.
        if (!(StringUtil.empty(legalPersonUrlA).equals(""))) {
            Glide.with(this).load("https://media.example/" +  legalPersonUrlA).into(photo_view1);
        }
        if (!(StringUtil.empty(legalPersonUrlB).equals(""))) {
            Glide.with(this).load("https://media.example/" + legalPersonUrlB).into(photo_view2);
        }
    }
   

}
