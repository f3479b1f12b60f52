/*
 * Checks the complaint form and posts it as a HospitalDisputeBean through HttpUtil. The screen
 * closes only when the server answers with code 1. The complainant and the content are required,
 * while phone and source may be empty. The loading dialog shown before the request is dismissed on
 * both success and error.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.HospitalDisputeBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 医疗纠纷 (FirstPage module): registers a medical dispute complaint (complainant, phone, source and
 * complaint) with the user as the one responsible (medicalDisputeApp/addMedicalDisputesRegister).
 */
public class HospitalDisputeActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "HospitalDisputeActivity";

    @ViewInject(id = R.id.et_name)
    private EditText et_name;
    @ViewInject(id = R.id.et_phone)
    private EditText et_phone;
    @ViewInject(id = R.id.et_source)
    private EditText et_source;
    @ViewInject(id = R.id.et_opinion)
    private EditText et_opinion;
    @ViewInject(id = R.id.btn_commit, needClick = true)
    private Button btn_commit;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.hospital_dispute_activity;
    }

    @Override
    public void init() {
        setTitleStr("医疗纠纷登记");
    }

    @Override
    public void initView() {
        et_name.setHint("投诉人");
        et_phone.setHint("联系电话");
        et_source.setHint("投诉来源");
        et_opinion.setHint("投诉内容");
        btn_commit.setText("提交");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            commit();
        }
    }

    private void commit() {
        // Fields are trimmed before the checks, so input made only of spaces counts as empty.
        String name = et_name.getText().toString().trim();
        String opinion = et_opinion.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            DebugUtil.toast("请输入投诉人~");
            return;
        }
        if (TextUtils.isEmpty(opinion)) {
            DebugUtil.toast("请输入投诉内容~");
            return;
        }
        // The bean is stamped with the current time, the logged-in user's enterprise, and that
        // user as the responsible person; phone and source are sent trimmed and may be empty
        // strings.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HospitalDisputeBean bean = new HospitalDisputeBean();
        bean.complName = name;
        bean.complPhone = et_phone.getText().toString().trim();
        bean.source = et_source.getText().toString().trim();
        bean.opinion = opinion;
        bean.complDate = DateUtil.getNowTime();
        bean.enterpriseId = userInfo.enterpriseId;
        bean.enterpriseName = userInfo.enterpriseName;
        bean.respUserId = userInfo.id;
        bean.respUserName = userInfo.userName;
        loadingDialog.show();
        HttpUtil.getInstance().addMedicalDisputesRegister(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord record) {
                        loadingDialog.dismiss();
                        // Only code 1 counts as success. Other codes show the server's message and
                        // keep the form so the user can correct it and send again. A null record
                        // is reported as a network problem.
                        if (record != null && record.code == 1) {
                            DebugUtil.toast("提交成功~");
                            finish();
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the typed form is kept, so submitting again resends
                        // the same input.
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }
}
