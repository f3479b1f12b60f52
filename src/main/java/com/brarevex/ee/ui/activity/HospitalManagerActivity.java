package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;

/**
 * 外包管理 (FirstPage module): outsourced staff scan the hospital's education code (scan_type "3");
 * ResultActivity then checks their entry and opens the education (HospitalManagerEduActivity) or
 * their earlier result.
 */
public class HospitalManagerActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "HospitalManagerActivity";

    @ViewInject(id = R.id.tv_scan, needClick = true)
    private TextView tv_scan;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.hospital_manager_activity;
    }

    @Override
    public void init() {
        setTitleStr("外包管理");
    }

    @Override
    public void initView() {
        tv_scan.setText("扫码入场教育");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_scan) {
            IntentUtil.startActivityWithString(this, CaptureActivity.class, "scan_type", "3");
        }
    }
}
