/*
 * Fills in and submits the enterprise's daily epidemic counts. initData asks for the current
 * report; when one exists, its figures prefill the five fields and the previous report is
 * summarised in tv_state. submit reads each field through number, adds the enterprise and area
 * from the login info, and posts the result; success closes the screen. mUserInfo, set in
 * initView, is used by both requests.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.EpidemicQryCurrentRecord;
import com.brarevex.ee.modle.bean.EpidmicBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The enterprise's daily epidemic report (疫情上报): suspected, cured, mild, serious and dead
 * counts. When today's report was already filled, its figures and the previous report's are shown
 * and can be sent again.
 */
public class EpidemicSituationUpActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.tv_state)
    private TextView tv_state;
    @ViewInject(id = R.id.et_susp)
    private EditText et_susp;
    @ViewInject(id = R.id.et_ok)
    private EditText et_ok;
    @ViewInject(id = R.id.et_fix)
    private EditText et_fix;
    @ViewInject(id = R.id.et_serious)
    private EditText et_serious;
    @ViewInject(id = R.id.et_dead)
    private EditText et_dead;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;

    /**
     * Logged-in user's record; supplies enterpriseId for both requests and areaCode for the
     * submitted report.
     */
    private LoginRecord.object mUserInfo;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_epidemic_situation_up;
    }

    @Override
    public void initView() {
        setTitleStr("疫情上报");
        mUserInfo = LoginUtil.getUserInfo();
        et_susp.setHint("疑似人数");
        et_ok.setHint("治愈人数");
        et_fix.setHint("确诊人数");
        et_serious.setHint("重症人数");
        et_dead.setHint("死亡人数");
    }

    @Override
    public void initData() {
        // The dialog is dismissed in both onSuccess and onError, so it closes whatever the
        // outcome.
        loadingDialog.show();
        HttpUtil.getInstance().epidemicQryCurrentData(mUserInfo.enterpriseId + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<EpidemicQryCurrentRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(EpidemicQryCurrentRecord record) {
                loadingDialog.dismiss();
                // A failed answer only toasts and leaves the fields empty.
                if (record == null || record.code != 1) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    return;
                }
                // Unlike a failure, a successful answer with no object means nothing has been
                // filed today.
                if (record.object == null) {
                    tv_state.setText("今日未填报");
                    return;
                }
                EpidemicQryCurrentRecord.ObjectBean o = record.object;
                tv_state.setText("今日已填报（" + (TextUtils.isEmpty(o.applyDate) ? "" : o.applyDate) + "）"
                        + "\n上次：疑似" + o.suspBef + "  治愈" + o.okBef + "  确诊" + o.fixBef
                        + "  重症" + o.seriousBef + "  死亡" + o.deadBef);
                // The counts are numbers, so + "" turns them into text for the fields.
                et_susp.setText(o.susp + "");
                et_ok.setText(o.ok + "");
                et_fix.setText(o.fix + "");
                et_serious.setText(o.serious + "");
                et_dead.setText(o.dead + "");
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * Empty or non-digit input counts as 0, e.g. "12" gives 12 while "", "-3" or "1.5" give 0,
     * since '-' and '.' fail isDigitsOnly.
     */
    private int number(EditText et) {
        String s = et.getText().toString().trim();
        if (TextUtils.isEmpty(s) || !TextUtils.isDigitsOnly(s)) {
            return 0;
        }
        return Integer.parseInt(s);
    }

    private void submit() {
        // No field is required: blank fields are sent as 0.
        EpidmicBean bean = new EpidmicBean();
        bean.enterpriseId = mUserInfo.enterpriseId;
        bean.areaCode = mUserInfo.areaCode;
        bean.susp = number(et_susp);
        bean.ok = number(et_ok);
        bean.fix = number(et_fix);
        bean.serious = number(et_serious);
        bean.dead = number(et_dead);
        loadingDialog.show();
        HttpUtil.getInstance().epidemicApply(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommitsRecord record) {
                loadingDialog.dismiss();
                if (record != null && record.code == 1) {
                    DebugUtil.toast("上报成功");
                    // Closes the screen only after the server confirms with code 1; on failure the
                    // entered values stay for another try.
                    finish();
                } else {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }
}
