/*
 * Shows the details of one document record passed in as the "bean" extra, as six labelled text
 * rows. The status row is colored by status code. Tapping the attachment row parses the attachment
 * file list from JSON and opens the attachment reader with it. Without a bean, the screen shows a
 * toast and closes.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.MyDocRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DucumentAccessDetailActivity extends BaseActivity {
    public static final String TAG = "DucumentAccessDetailActivity";
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv4)
    private TextView tv4;
    @ViewInject(id = R.id.tv5)
    private TextView tv5;
    @ViewInject(id = R.id.tv6)
    private TextView tv6;
    /**
     * Read from the intent in init; initView checks it for null before use.
     */
    private MyDocRecord.ObjectBean.ListBean bean;

    @Override
    public void init() {
        bean = (MyDocRecord.ObjectBean.ListBean) getIntent().getSerializableExtra("bean");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        setTitleStr("档案详情");
        if (bean != null) {
            tv1.setText("公文名称：" + bean.getDocName());
            tv2.setText("建档日期：" + bean.getArchiveDate());
            SpannableString spannableString3;
            // Status 0 is shown in red as not received, 1 in green as received, and any other
            // value in green as feedback given.
            if (bean.getStatus() == 0) {
                spannableString3 = new SpannableString("公文状态：未接收");
                // The span starts at 5, the length of the label "公文状态：", so only the status value
                // is colored.
                spannableString3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_red)), 5, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (bean.getStatus() == 1) {
                spannableString3 = new SpannableString("公文状态：已接收");
                spannableString3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), 5, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString3 = new SpannableString("公文状态：已反馈");
                spannableString3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), 5, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv3.setText(spannableString3);
            tv4.setText("公文反馈：" + bean.getFeedbackMsg());
            tv5.setText("反馈时间：" + bean.getFeedbackDate());
            SpannableString spannableString6 = new SpannableString("公文附件：" + bean.getDocAtta());
            // The same offset of 5 skips the "公文附件：" label and colors just the attachment name.
            spannableString6.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_main_blue)), 5, spannableString6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv6.setText(spannableString6);
            tv6.setOnClickListener(v -> openAttachments(v));
        } else {
            DebugUtil.toast("暂无数据~");
            finish();
        }
    }

    /**
     * Parses the record's attachment field as a JSON array of strings. A null or empty result, or
     * any parse exception, shows a retry toast and stays on this screen.
     */
    private void openAttachments(View view){
        ArrayList<String> attaFiles = null;
        try {
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            attaFiles = GsonUtil.getGson().fromJson(bean.getDocAttaFile(), type);
            if (attaFiles==null || attaFiles.size() == 0){
                DebugUtil.toast("请刷新后重试~");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("请刷新后重试~");
            return;
        }
        Intent intent = new Intent(DucumentAccessDetailActivity.this, AttaReadActivity.class);
        // The reader gets the parsed file list under the "list" key.
        intent.putStringArrayListExtra("list",attaFiles);
        startActivity(intent);
        IntentUtil.startAnim(DucumentAccessDetailActivity.this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.ducument_access_detail;
    }
}
