/*
 * Shows one notice: init reads the "title" and "content" extras into fields, and initView hands
 * each to the base setText helper with "" as its fallback value.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * 公告详情：展示 extra "title" 和 "content"。
 */
public class NoticeDetailActivity extends BaseActivity {

    @ViewInject(id = R.id.tv_notice_title)
    private TextView tv_notice_title;

    @ViewInject(id = R.id.tv_notice_content)
    private TextView tv_notice_content;

    private String title;
    private String content;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_notice_detail_text;
    }

    @Override
    public void init() {
        setTitleStr("公告详情");
        Intent intent = getIntent();
        // With no intent both fields stay null and are passed to setText as null.
        if (intent != null) {
            title = intent.getStringExtra("title");
            content = intent.getStringExtra("content");
        }
    }

    @Override
    public void initView() {
        setText(tv_notice_title, title, "");
        setText(tv_notice_content, content, "");
    }
}
