/*
 * Collects handwritten signatures in two groups for one step of an air-liquid work ticket and
 * submits them through the presenter. initView reads the step bean from the intent and picks the
 * two group labels from its process name. Each add button opens a signature dialog, uploads the
 * drawn file with QiNiuUploadUtil and appends the returned key to that group's list, and the
 * group's row is then rebuilt. Submitting writes each non-empty list into the bean as JSON and,
 * after a confirm dialog, hands it to the presenter. The success callback returns RESULT_OK and
 * closes the screen.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.AirLiquidTicketAddSignView;
import com.brarevex.ee.modle.bean.AirLiquidProcessListBean;
import com.brarevex.ee.presenter.AirLiquidTicketAddSignPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AirLiquidTicketAddSignActivity extends BaseActivity implements View.OnClickListener, AirLiquidTicketAddSignView {

    /**
     * Created in bindMvp and used only on confirmed submit; the error and success callbacks below
     * dismiss the loading dialog it was shown with.
     */
    private AirLiquidTicketAddSignPresenter presenter;

    @ViewInject(id = R.id.ll_multiple_sign)
    private LinearLayout ll_multiple_sign;
    @ViewInject(id = R.id.ll_submit)
    private LinearLayout ll_submit;
    @ViewInject(id = R.id.ll_multiple_sign_one)
    private LinearLayout ll_multiple_sign_one;

    @ViewInject(id = R.id.tv_multiple_sign_hint_one)
    private TextView tv_multiple_sign_hint_one;

    @ViewInject(id = R.id.tv_add_multiple_sign_one,needClick = true)
    private TextView tv_add_multiple_sign_one;

    @ViewInject(id = R.id.ll_show_multiple_sign_one)
    private LinearLayout ll_show_multiple_sign_one;


    /**
     * Upload keys of the first group's signatures, in display order; the row at index i shows the
     * key at index i.
     */
    private List<String> list_multipleSignOne = new ArrayList<>();
    @ViewInject(id = R.id.ll_multiple_sign_two)
    private LinearLayout ll_multiple_sign_two;

    @ViewInject(id = R.id.tv_multiple_sign_hint_two)
    private TextView tv_multiple_sign_hint_two;
    @ViewInject(id = R.id.tv_add_multiple_sign_two,needClick = true)
    private TextView tv_add_multiple_sign_two;

    @ViewInject(id = R.id.ll_show_multiple_sign_two)
    private LinearLayout ll_show_multiple_sign_two;
    @ViewInject(id = R.id.tv_approve_title)
    private TextView tv_approve_title;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;
    /**
     * Upload keys of the second group's signatures, kept the same way as the first group's list.
     */
    private List<String> list_multipleSignTwo = new ArrayList<>();
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    /**
     * Step bean taken from the "bean" extra; submitData overwrites its sign1 and sign2 before
     * sending it.
     */
    private AirLiquidProcessListBean bean;
    private String processName;
    @Override
    protected void bindMvp() {
        presenter = new AirLiquidTicketAddSignPresenter(this);

    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("添加签字");
        // initView reads the process name from this bean without a null check, so the caller must
        // put it under "bean".
        bean = getIntent().getParcelableExtra("bean");
        DebugUtil.log(new Gson().toJson(bean));
        processName = StringUtil.empty(bean.getProcessName());
        tv_approve_title.setText(processName);
        // The risk and precaution confirmation step labels its groups as hazard-analysis
        // participants and safety-measure confirmation; every other process name uses staff and
        // contractor labels.
        if(processName.equals("风险、防范措施确认")){
            showSignTitle("参与危害分析人员", "安全措施确认");
        }else{
            showSignTitle("液空员工", "承包商");
        }
    }

    /**
     * 提交签字失败
     */

    @Override
    public void onApprovalError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * 提交签字成功
     */

    @Override
    public void onApprovalSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // The result intent carries no data; RESULT_OK alone tells the caller the signatures were
        // saved.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_multiple_sign_one:
                getSign(1);
                break;
            case R.id.tv_add_multiple_sign_two:
                getSign(2);
                break;
            case R.id.tv_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_add_sign;
    }

    /**
     * 刷新第一组签字图片
     */
    private void addMultipleSignOne() {
        // Rebuilds every row from the list so each delete listener's captured index matches the
        // current list position; deleting row 0 of [a, b, c] leaves [b, c], and b's new row
        // captures 0.
        ll_show_multiple_sign_one.removeAllViews();
        for (int i = 0; i < list_multipleSignOne.size(); i++) {
            View commentImageView = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_signature_edu = commentImageView.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = commentImageView.findViewById(R.id.iv_delete);
            final int finalI = i;
            GlideUtil.loadPic(this, list_multipleSignOne.get(i), R.drawable.ic_default_image, iv_signature_edu);
            iv_delete.setOnClickListener(v -> removeSignOne(finalI, v));
            ll_show_multiple_sign_one.addView(commentImageView);
        }
    }

    private void addMultipleSignTow() {
        ll_show_multiple_sign_two.removeAllViews();
        for (int i = 0; i < list_multipleSignTwo.size(); i++) {
            View commentImageView = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_signature_edu = commentImageView.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = commentImageView.findViewById(R.id.iv_delete);
            final int finalI = i;
            GlideUtil.loadPic(this, list_multipleSignTwo.get(i), R.drawable.ic_default_image, iv_signature_edu);
            iv_delete.setOnClickListener(v -> removeSignTwo(finalI, v));
            ll_show_multiple_sign_two.addView(commentImageView);
        }

    }

    private void removeSignOne(int position, View v) {
        // The index is valid because rows are rebuilt after every change to the list.
        list_multipleSignOne.remove(position);
        addMultipleSignOne();
    }

    private void removeSignTwo(int position, View v) {
        list_multipleSignTwo.remove(position);
        addMultipleSignTow();
    }
    /**
     * type 1 or 2 picks the group the new signature joins; the dialog passes the drawn file to
     * onSignFile.
     */
    private void getSign(int type) {
        BottomSignDialog bottomSignDialog = new BottomSignDialog.Builder(AirLiquidTicketAddSignActivity.this)
                .setConfirmStr("确认签名")
                .setOnDialogClickListener(file -> onSignFile(type, file)).build();
        bottomSignDialog.show();
    }

    private void scrollToBottom() {
        scroll_view.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    private void upLoadImg(String path, final int type) {
        // The upload callback is routed to onUploadResult together with type, so the key lands in
        // the right group.
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, response) -> onUploadResult(type, key, info, response), null);

    }

    private void onUploadResult(int type, String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // A failed upload adds nothing and only shows a network toast; the loading dialog is
        // dismissed in both outcomes.
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            DebugUtil.toast("网络异常~");
        } else {
            // Any type other than 1 or 2 still scrolls but adds no key.
            if (type == 1) {
                list_multipleSignOne.add(key);
                addMultipleSignOne();
            } else if (type == 2) {
                list_multipleSignTwo.add(key);
                addMultipleSignTow();
            }
            // The 100 ms delay lets the new row be laid out before the scroll, so fullScroll
            // reaches the real bottom.
            scroll_view.postDelayed(() -> {
                scrollToBottom();
            }, 100);
        }
    }
    /**
     * Shows the loading dialog here; onUploadResult dismisses it.
     */
    private void onSignFile(int type, File file) {
        loadingDialog.show();
        upLoadImg(file.getPath(), type);
    }

    /**
     * Makes the signature block and the submit bar visible and clears any compound icons from both
     * hint labels.
     */
    private void showSignTitle(String oneTitle, String twoTitle) {

        ll_multiple_sign.setVisibility(View.VISIBLE);
        ll_submit.setVisibility(View.VISIBLE);
        tv_multiple_sign_hint_one.setText(oneTitle);
        tv_multiple_sign_hint_two.setText(twoTitle);
        tv_multiple_sign_hint_one.setCompoundDrawables(null, null, null, null);
        tv_multiple_sign_hint_two.setCompoundDrawables(null, null, null, null);

    }

    private void submitData() {
        // Submitting needs at least one signature in either group.
        if(CollectionUtil.isEmpty(list_multipleSignOne) && CollectionUtil.isEmpty(list_multipleSignTwo)){
            DebugUtil.toast("请至少签一个字");
            return;
        }
        // Both fields are cleared first, so a group left empty is sent as null and no value from
        // the incoming bean survives.
        bean.setSign1(null);
        bean.setSign2(null);
        if(CollectionUtil.notEmpty(list_multipleSignOne)){
            // Gson writes the key list as a JSON array, e.g. keys a and b become ["a","b"].
            bean.setSign1(new Gson().toJson(list_multipleSignOne));
        }
        if(CollectionUtil.notEmpty(list_multipleSignTwo)){
            bean.setSign2(new Gson().toJson(list_multipleSignTwo));
        }
        DebugUtil.log("data=",new Gson().toJson(bean));
        CommonDialog dialog = new CommonDialog(this, "提示", "确认提交？", "确认", "取消",
                new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        // The loading dialog stays up until onApprovalSuccess or onApprovalError
                        // dismisses it.
                        loadingDialog.show();
                        presenter.postUpdateSafetySign(bean);
                    }
                });
        dialog.show();
    }

}
