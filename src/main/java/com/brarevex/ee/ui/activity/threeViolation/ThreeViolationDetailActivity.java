/*
 * Shows one record in detail and, for entry types 1 and 2, the approval form for the record's
 * current step. initView reads the "type" and "id" extras, loads the stored signature, wires the
 * agree/disagree radio group and requests the record. The presenter's onSuccess calls showView,
 * which copies the state, sets up the approval section and fills one widget for each finished
 * step. Every button except tv_return leads to confirm. confirm checks the fields required for the
 * current enterType and state, writes them into approveBean, requires a signature and submits
 * after a confirmation dialog. A successful submit posts "ThreeViolationApproval", so the list
 * screen reloads, and then closes this screen.
 */
package com.brarevex.ee.ui.activity.threeViolation;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ThreeViolationDetailView;
import com.brarevex.ee.modle.bean.ThreeViolationApprovalBean;
import com.brarevex.ee.modle.bean.ThreeViolationDetailBean;
import com.brarevex.ee.presenter.ThreeViolationDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.ui.widget.ThreeViolationBaseInfoWidget;
import com.brarevex.ee.ui.widget.ThreeViolationConfirmWidget;
import com.brarevex.ee.ui.widget.ThreeViolationReconsiderExamineWidget;
import com.brarevex.ee.ui.widget.ThreeViolationReconsiderResultWidget;
import com.brarevex.ee.ui.widget.ThreeViolationReconsiderVerifyWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ThreeViolationDetailActivity extends BaseActivity implements View.OnClickListener, ThreeViolationDetailView {

    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;
    @ViewInject(id = R.id.base_info_widget)
    ThreeViolationBaseInfoWidget base_info_widget;
    @ViewInject(id = R.id.ll_violation_confirm)
    LinearLayout ll_violation_confirm;
    @ViewInject(id = R.id.confirm_info_widget)
    ThreeViolationConfirmWidget confirm_info_widget;
    @ViewInject(id = R.id.reconsider_verify_widget)
    ThreeViolationReconsiderVerifyWidget reconsider_verify_widget;
    @ViewInject(id = R.id.reconsider_examine_widget)
    ThreeViolationReconsiderExamineWidget reconsider_examine_widget;
    @ViewInject(id = R.id.reconsider_result)
    ThreeViolationReconsiderResultWidget reconsider_result;
    @ViewInject(id = R.id.tv_return, needClick = true)
    TextView tv_return;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    TextView tv_confirm;
    @ViewInject(id = R.id.ll_confirm)
    LinearLayout ll_confirm;
    @ViewInject(id = R.id.ll_pass)
    LinearLayout ll_pass;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    TextView tv_pass;
    @ViewInject(id = R.id.tv_no_pass, needClick = true)
    TextView tv_no_pass;
    @ViewInject(id = R.id.rg_confirm)
    RadioGroup rg_confirm;
    @ViewInject(id = R.id.rb_agree)
    RadioButton rb_agree;
    @ViewInject(id = R.id.rb_disagree)
    RadioButton rb_disagree;
    @ViewInject(id = R.id.ll_objection)
    LinearLayout ll_objection;
    @ViewInject(id = R.id.ll_verify)
    LinearLayout ll_verify;
    @ViewInject(id = R.id.et_verify)
    EditText et_verify;
    @ViewInject(id = R.id.ll_approve_base_layout)
    LinearLayout ll_approve_base_layout;
    @ViewInject(id = R.id.tv_approve_title)
    TextView tv_approve_title;
    @ViewInject(id = R.id.common_sign_widget)
    CommonSignWidget2 common_sign_widget;
    @ViewInject(id = R.id.et_reason)
    EditText et_reason;
    @ViewInject(id = R.id.et_objection)
    EditText et_objection;

    private LoadingDialog loadingDialog;
    private ThreeViolationDetailPresenter presenter;
    /**
     * The last record received in onSuccess; showView reads it and must not run before it is set.
     */
    private ThreeViolationDetailBean bean;
    /**
     * Comes from the "type" extra; only 1 and 2 show the approval section and the checks in
     * confirm.
     */
    private int enterType;
    /**
     * Sent as "recordId" when loading the detail.
     */
    private int id;
    private List<ThreeViolationApprovalBean> alreadyProcessList;
    private List<ThreeViolationApprovalBean> currentProcessList;
    /**
     * Copied from the record in showView. Per the inline comments, 1 means confirmation, 2
     * reconsideration check, 3 reconsideration review and 4 reconsideration result.
     */
    private int state;
    /**
     * The first entry of the current process list, which is edited in place and submitted. It
     * stays null when that list is empty, and then confirm does nothing.
     */
    private ThreeViolationApprovalBean approveBean;
    /**
     * Stays 0 until a radio button is checked; 1 means agree and 2 means disagree.
     */
    private int resultType;
    /**
     * Starts as the stored "psd" preference and is replaced only by a successful upload URL.
     */
    private String mSignUrl;
    /**
     * Set by the pass and no-pass buttons immediately before confirm runs.
     */
    private int opinion;//1通过 2不通过 审批结果

    @Override
    protected void bindMvp() {
        presenter = new ThreeViolationDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("查看详情");
        loadingDialog = new LoadingDialog(this, -1, null);
        enterType = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        // Runs before getData so the stored signature is already in mSignUrl when the form
        // appears.
        showLocalSign();

        rg_confirm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Agree hides the objection inputs; disagree shows them, because confirm then
                // requires a reason and an objection.
                if(R.id.rb_agree == i){
                    resultType = 1;
                    ll_objection.setVisibility(View.GONE);
                }else if(R.id.rb_disagree == i){
                    resultType = 2;
                    ll_objection.setVisibility(View.VISIBLE);
                }
            }
        });

        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            case R.id.tv_pass:
                opinion = 1;
                confirm();
                break;
            case R.id.tv_no_pass:
                opinion = 2;
                confirm();
                break;
        }
    }

    private void confirm(){
        // Returns silently when the record has no current step to act on.
        if(approveBean == null){
            return;
        }
        // The confirmation step needs a choice. For example, disagree (2) stores the "does not
        // match the facts" text and then requires both a reason and an objection. Agree clears
        // both, so text typed during an earlier disagree attempt is not sent.
        if(enterType == 1 && state == 1){
            if(resultType == 0){
                DebugUtil.toast("请选择情况是否属实");
                return;
            }
            String result = "上述情况属实，已接受现场指正与教育";
            if(resultType == 2){
                result = "上述情况与事实不符";
            }
            approveBean.resultType = resultType;
            approveBean.result = result;
            if(resultType == 2){
                String reason = et_reason.getText().toString();
                if(TextUtils.isEmpty(reason)){
                    DebugUtil.toast("请输入复议事由");
                    return;
                }
                String objection = et_objection.getText().toString();
                if(TextUtils.isEmpty(objection)){
                    DebugUtil.toast("请输入违章记分异议");
                    return;
                }
                approveBean.reconsidReson = reason;
                approveBean.scoreObjection = objection;
            }else {
                approveBean.reconsidReson = null;
                approveBean.scoreObjection = null;
            }
        }
        // In the check step, the typed text is stored as the step result.
        if(enterType == 2 && state == 2){
            String verify = et_verify.getText().toString();
            if(TextUtils.isEmpty(verify)){
                DebugUtil.toast("请输入核实情况");
                return;
            }
            approveBean.result = verify;
        }
        // In the review step, only the pass/no-pass choice is recorded. Only tv_pass and
        // tv_no_pass reach this branch, because showApproveView shows only the pass row for state
        // 3.
        if(enterType == 2 && state == 3){
            approveBean.opinion = opinion;
        }
        // The signature is checked after the step fields, so missing step input is reported first.
        // In state 4 no step fields are required, so only a signature is needed.
        if(TextUtils.isEmpty(mSignUrl)){
            DebugUtil.toast("请签字");
            return;
        }
        approveBean.sign = mSignUrl;
        DebugUtil.log("data=",new Gson().toJson(approveBean));
        // Nothing is sent until the user accepts this dialog.
        new CommonDialog(this, "提示", "是否提交？", "确定", "取消", () -> {
            submitApproval();
        }).show();
    }

    private void submitApproval(){
        // Closed by onSubmitSuccess or onError.
        loadingDialog.show();
        presenter.submitData(approveBean);
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("recordId", id);
        map.put("userId", LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void showApproveView() {
        // Any other enterType leaves the whole approval area hidden, so the screen is read-only.
        if (enterType == 1 || enterType == 2) {
            currentProcessList = bean.getCurrentProcessUserList();
            if (state == 1) {//三违确认
                ll_violation_confirm.setVisibility(View.VISIBLE);
                ll_confirm.setVisibility(View.VISIBLE);
            } else if (state == 2) {//复议核实
                ll_confirm.setVisibility(View.VISIBLE);
                ll_verify.setVisibility(View.VISIBLE);
                // The check step reuses the confirm row with a different button label.
                tv_confirm.setText("提交");
            } else if (state == 3) {//复议审查
                ll_pass.setVisibility(View.VISIBLE);
            } else if (state == 4) {//复议结果
                ll_confirm.setVisibility(View.VISIBLE);
            }

            // approveBean is set only when the list is non-empty, but the approval layout is shown
            // either way.
            if (CollectionUtil.notEmpty(currentProcessList)) {
                approveBean = currentProcessList.get(0);
                tv_approve_title.setText(StringUtil.empty(approveBean.getProcessName()));
            }
            ll_approve_base_layout.setVisibility(View.VISIBLE);
        }
    }

    private void showLocalSign(){
        // The saved preference seeds the signature widget, so a signature that was already
        // uploaded can be reused without signing again.
        final String url = SPUtil.getString("psd");
        mSignUrl = url;
        CommonSignWidget2.WidgetConfig config = new CommonSignWidget2.WidgetConfig(false,"签字",url);
        common_sign_widget.setWidgetConfig(config);
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalFileStr) {
                // The loading dialog covers the upload and is closed in onUploadSignReturn.
                loadingDialog.show();
            }
            @Override
            public void onUploadSignReturn(boolean isSuccess, String urlOrErrorMsg) {
                // A failed or empty upload keeps the previous URL.
                if (isSuccess && !TextUtils.isEmpty(urlOrErrorMsg)) {
                    mSignUrl = urlOrErrorMsg;
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void showView() {
        // State must be set before showApproveView, which branches on it.
        state = bean.getState();
        showApproveView();

        base_info_widget.setWidgetData(this, bean);
        alreadyProcessList = bean.getAlreayProcessUserList();
        if (CollectionUtil.notEmpty(alreadyProcessList)) {
            for (int i = 0; i < alreadyProcessList.size(); i++) {
                // This local variable hides the field, so listing finished steps never changes the
                // step being submitted.
                ThreeViolationApprovalBean approveBean = alreadyProcessList.get(i);
                // processId 1 to 4 each map to one widget. A later entry with the same id
                // overwrites that widget's data, and other ids are skipped.
                if (1 == approveBean.processId) {
                    confirm_info_widget.setWidgetData(this, approveBean);
                    confirm_info_widget.setVisibility(View.VISIBLE);
                } else if(2 == approveBean.processId){
                    reconsider_verify_widget.setWidgetData(this, approveBean);
                    reconsider_verify_widget.setVisibility(View.VISIBLE);
                }else if(3 == approveBean.processId){
                    reconsider_examine_widget.setWidgetData(this, approveBean);
                    reconsider_examine_widget.setVisibility(View.VISIBLE);
                }else if(4 == approveBean.processId){
                    reconsider_result.setWidgetData(this, approveBean);
                    reconsider_result.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_three_violation_detail;
    }

    @Override
    public void onError(String errMsg) {
        // Handles failures of both the load and the submit, closing whichever dialog was shown.
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onSuccess(ThreeViolationDetailBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    @Override
    public void onSubmitSuccess(String object) {
        loadingDialog.dismiss();
        DebugUtil.log(object);
        // Tells the list screen to reload from page 1 before this screen closes.
        EventBus.getDefault().post(new MyEvent("ThreeViolationApproval"));
        finish();
    }
}
