package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * The detail of an emergency plan as EmergencyContingencyActivity loaded it ("bean"). A plan held
 * as a PDF opens in PdfDisplayActivity from tv_file. Opening the detail counts as reviewing the
 * plan, so RESULT_OK tells the list to reload its states.
 */
public class EmergencyContingencyDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;
    @ViewInject(id = R.id.tv_file, needClick = true)
    private TextView tv_file;

    private String content;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_emergency_contingency_detail;
    }

    @Override
    public void init() {
        content = getIntent().getStringExtra("bean");
        setResult(RESULT_OK);
    }

    @Override
    public void initView() {
        setTitleStr("应急预案详情");
        boolean isFile = !TextUtils.isEmpty(content) && content.toLowerCase().endsWith(".pdf");
        tv_file.setVisibility(isFile ? View.VISIBLE : View.GONE);
        tv_file.setText("查看预案文件");
        tv_content.setText(TextUtils.isEmpty(content) ? "暂无预案内容" : content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_file) {
            PdfDisplayActivity.start(this, new PdfDisplayBean(3, content));
        }
    }
}
