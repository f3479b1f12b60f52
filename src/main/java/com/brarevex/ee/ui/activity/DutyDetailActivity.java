/*
 * Reads the post name, the "&"-joined duties, the signature source and the create flag from the
 * launching intent into fields. Then it renders a title, a numbered duty list and a signed or
 * unsigned block. initView relies on init having filled those fields first.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * One post's safety-responsibility list: "appoName" the post, "duty" the duties joined with "&",
 * shown as a numbered list, and "sign" the signature when signed. "create" false opens it for
 * viewing only.
 */
public class DutyDetailActivity extends BaseActivity {

    @ViewInject(id = R.id.tv_title)
    private TextView tv_title;
    @ViewInject(id = R.id.tv_duty)
    private TextView tv_duty;
    @ViewInject(id = R.id.tv_sign_title)
    private TextView tv_sign_title;
    @ViewInject(id = R.id.iv_signature)
    private ImageView iv_signature;

    private boolean create;
    private String duty, sign, appoName;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_duty_detail;
    }

    @Override
    public void init() {
        // A missing extra defaults to false, which is viewing mode, so the signature can be shown.
        create = getIntent().getBooleanExtra("create", false);
        duty = getIntent().getStringExtra("duty");
        sign = getIntent().getStringExtra("sign");
        appoName = getIntent().getStringExtra("appoName");
    }

    @Override
    public void initView() {
        setTitleStr("安全责任清单");
        // A null or empty post name leaves a title made of only the fixed suffix.
        tv_title.setText((TextUtils.isEmpty(appoName) ? "" : appoName) + "安全生产责任");
        StringBuilder desc = new StringBuilder();
        if (!TextUtils.isEmpty(duty)) {
            String[] split = duty.split("&");
            for (int i = 0; i < split.length; i++) {
                desc.append(i + 1).append("、").append(split[i]).append("\n");
            }
        }
        tv_duty.setText(desc.toString());
        // The image appears only when both checks pass; in create mode the block reads unsigned
        // even if a sign value was passed.
        if (!create && !TextUtils.isEmpty(sign)) {
            tv_sign_title.setText("已签字");
            iv_signature.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(this, sign, -1, iv_signature);
        } else {
            tv_sign_title.setText("未签字");
            iv_signature.setVisibility(View.GONE);
        }
    }
}
