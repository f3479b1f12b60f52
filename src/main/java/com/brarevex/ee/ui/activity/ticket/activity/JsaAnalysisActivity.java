/*
 * Loads, edits and submits one analysis record for the application id passed in the intent, going
 * through JsaAnalysisPresenter and the JsaAnalysisView callbacks. initView reads the extras "id"
 * and "num" and calls getData. getData shows the loading dialog and asks the presenter for the
 * record, which comes back in getJsaAnalysisInfo or onError. Both callbacks dismiss the dialog. On
 * submit, the form is checked, copied into the shared bean and sent after the user confirms. A
 * successful reply shows a toast and closes the screen. getData relies on loadingDialog and
 * presenter, which are created in init.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.JsaAnalysisView;
import com.brarevex.ee.modle.bean.JsaAnalysisDetailBean;
import com.brarevex.ee.presenter.JsaAnalysisPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsaAnalysisActivity extends BaseActivity implements View.OnClickListener, JsaAnalysisView {

    @ViewInject(id = R.id.tv_ticket_number)
    TextView tv_ticket_number;

    @ViewInject(id = R.id.et_credit_code)
    EditText et_credit_code;

    @ViewInject(id = R.id.et_job_step)
    EditText et_job_step;

    @ViewInject(id = R.id.et_hazard_factor)
    EditText et_hazard_factor;

    @ViewInject(id = R.id.et_result_in)
    EditText et_result_in;

    @ViewInject(id = R.id.et_control_measures)
    EditText et_control_measures;

    @ViewInject(id = R.id.tv_type,needClick = true)
    TextView tv_type;

    @ViewInject(id = R.id.tv_submit,needClick = true)
    TextView tv_submit;

    /**
     * The two choices in the type wheel. The chosen text goes into tv_type and is sent unchanged
     * as bean.type.
     */
    private List<String> list_type = Arrays.asList("jsa","jha");

    private LoadingDialog loadingDialog;
    private JsaAnalysisPresenter presenter;

    /**
     * Comes from the intent extra "id" and is 0 when that extra is absent. It is sent with the
     * fetch and copied into the bean on submit.
     */
    private int applyId;
    /**
     * Stays null until the presenter returns a record. submitData creates one if it is still null,
     * so a loaded record is edited in place and keeps any fields the form does not touch.
     */
    private JsaAnalysisDetailBean bean;
    private String ticketNo;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                // The wheel always opens at index 0, whatever tv_type currently shows.
                WheelViewBottomDialog typeDialog = new WheelViewBottomDialog(this, list_type, 0, (index, content) -> {
                    applyType(index,content);
                });
                typeDialog.show();
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    private void applyType(int index, String content) {
        tv_type.setText(content);
    }


    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", applyId);
        DebugUtil.gsonString(map);
        // The reply arrives later in getJsaAnalysisInfo or onError, and each of them dismisses the
        // loading dialog shown above.
        presenter.getJasInfo(map);
    }

    private void sendSubmit(){
        loadingDialog.show();
        presenter.submitData(bean);
    }

    private void setViewShow(){
        // With no record, only the ticket number from the intent and the logged-in user's
        // organizationCode are filled in. The other fields keep whatever they already show.
        if (bean == null){
            tv_ticket_number.setText(ticketNo);
            et_credit_code.setText(StringUtil.empty(LoginUtil.getUserInfo().organizationCode));
            return;
        }
        tv_ticket_number.setText(StringUtil.empty(bean.ticketNo));
        et_credit_code.setText(StringUtil.empty(bean.creditCode));
        et_job_step.setText(StringUtil.empty(bean.jobStep));
        et_hazard_factor.setText(StringUtil.empty(bean.hazardFactor));
        et_result_in.setText(StringUtil.empty(bean.resultIn));
        et_control_measures.setText(StringUtil.empty(bean.controlMeasures));
        tv_type.setText(StringUtil.empty(bean.type));
    }

    /**
     * Checks six fields in a fixed order and stops at the first empty one, so each tap shows at
     * most one toast. TextUtils.isEmpty does not trim, so a field holding only spaces passes.
     */
    private void submitData(){
        String creditCode = et_credit_code.getText().toString();
        if (TextUtils.isEmpty(creditCode)){
            DebugUtil.toast("企业信用代码");
            return;
        }
        String jobStep = et_job_step.getText().toString();
        if (TextUtils.isEmpty(jobStep)){
            DebugUtil.toast("请输入作业前");
            return;
        }
        String hazardFactor = et_hazard_factor.getText().toString();
        if (TextUtils.isEmpty(hazardFactor)){
            DebugUtil.toast("请输入危害因素");
            return;
        }
        String resultIn = et_result_in.getText().toString();
        if (TextUtils.isEmpty(resultIn)){
            DebugUtil.toast("请输入导致后果");
            return;
        }
        String controlMeasures = et_control_measures.getText().toString();
        if (TextUtils.isEmpty(controlMeasures)){
            DebugUtil.toast("请输入管控措施");
            return;
        }
        String type = tv_type.getText().toString();
        if (TextUtils.isEmpty(type)){
            DebugUtil.toast("请选择分析类型");
            return;
        }

        // The bean is filled before the confirmation dialog, so pressing cancel still leaves these
        // edits in the bean for the next attempt.
        if (bean == null){
            bean = new JsaAnalysisDetailBean();
        }
        bean.applyId = applyId;
        bean.enterId = LoginUtil.getUserInfo().enterpriseId;
        bean.creditCode = creditCode;
        // The ticket number from the intent replaces any ticketNo that came with the loaded
        // record.
        bean.ticketNo = ticketNo;
        bean.jobStep = jobStep;
        bean.hazardFactor = hazardFactor;
        bean.resultIn = resultIn;
        bean.controlMeasures = controlMeasures;
        bean.type = type;

        DebugUtil.log(new Gson().toJson(bean));

        // sendSubmit runs only from the confirm button of this dialog.
        new CommonDialog(this, "提示", "是否提交？", "确定", "取消", this::sendSubmit).show();

    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(JsaAnalysisActivity.this, -1, null);
        presenter = new JsaAnalysisPresenter(this);
    }

    @Override

    public void initView() {
        setTitleStr("Jsa分析");

        // A missing "id" gives 0 and a missing "num" gives null, and the fetch is still sent with
        // those values.
        applyId = getIntent().getIntExtra("id",0);
        ticketNo = getIntent().getStringExtra("num");
        getData();
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_jsa_analysis;
    }

    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJsaAnalysisInfo(JsaAnalysisDetailBean info) {
        loadingDialog.dismiss();
        bean = info;
        setViewShow();
    }

    @Override
    public void submitJsaAnalysisInfo(String object) {
        loadingDialog.dismiss();
        DebugUtil.toast(object);
        finish();
    }
}
