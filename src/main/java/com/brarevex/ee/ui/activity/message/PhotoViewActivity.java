/*
 * Shows one image in a zoomable PhotoView. init takes a relative path from the "content" intent
 * extra, prepends a fixed base address and has Glide load the result into the view bound by
 * ViewInject.
 */
package com.brarevex.ee.ui.activity.message;

import com.bumptech.glide.Glide;
import uk.co.senab.photoview.PhotoView;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

public class PhotoViewActivity extends BaseActivity {

    public static final String TAG=PhotoViewActivity.class.getSimpleName();

    @ViewInject(id = R.id.photo_view)
    private PhotoView photo_view;



    private  String  content;

    @Override
    public void init() {
        setTitleStr("预览");
        this.content=getIntent().getStringExtra("content");
        // Glide is tied to this activity, so the load follows the activity's lifecycle.
        Glide.with(this).load("https://media.example/"+content).into(photo_view);
    }



    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.photo_view_activity;
    }
}
