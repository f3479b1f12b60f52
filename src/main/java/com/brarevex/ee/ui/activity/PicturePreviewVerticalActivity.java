/*
 * Preview screen that uses the white theme and vertical preview layout, sets its title, and looks
 * up the container view meant to hold the images.
 */
package com.brarevex.ee.ui.activity;

import android.widget.LinearLayout;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewVerticalActivity extends BaseActivity {

    private List<String> mLists = new ArrayList<>();
    private LinearLayout mLayout;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_picture_preview_vertical;
    }

    @Override
    public void init() {
        setTitleStr("预览");

    }

    @Override
    public void initView() {
        // Container found by id; setPicturePreviewData would loop over mLists to fill it.
        mLayout = findViewById(R.id.ivLayout);
    }

    private void setPicturePreviewData() {
        for (int i = 0; i < mLists.size(); i++) {

        }
    }
}
