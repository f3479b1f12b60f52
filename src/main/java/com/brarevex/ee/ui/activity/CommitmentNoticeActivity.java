/*
 * Shows a daily safety commitment read-only, or builds a new one as a form created at runtime.
 * init picks the mode from the intent and prepares a SeccommitBean. initView adds one label and
 * one EditText per entry of TEXT_LABELS and then INT_LABELS. commit reads the inputs back by the
 * same index, checks them and sends the bean. Rows and bean fields are matched only by position,
 * so textValues, intValues, applyInts and the two label arrays must keep one order.
 */
package com.brarevex.ee.ui.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.SeccommitBean;
import com.brarevex.ee.modle.bean.SeccommitLimitOneRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 承诺公告 (InformationSharingActivity card4): the enterprise's daily safety commitment. With the
 * extra "bean" (today's SeccommitLimitOneRecord.ObjectBean) it is shown read-only; with
 * "promisorName" (a legal person, officer or safety department user) a new one is filled in and
 * sent with seccommitAdd, returning RESULT_OK.
 */
public class CommitmentNoticeActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "CommitmentNoticeActivity";

    @ViewInject(id = R.id.tv_head)
    private TextView tv_head;
    @ViewInject(id = R.id.ll_form)
    private LinearLayout ll_form;
    @ViewInject(id = R.id.btn_commit, needClick = true)
    private Button btn_commit;

    /**
     * Text items first, then the numbers, in the order of textValues and intValues.
     */
    private static final String[] TEXT_LABELS = {"承诺人", "涉及的主要危险工艺", "安全风险等级"};
    /**
     * Holds 21 labels, one for each slot of intValues and each index v[0] to v[20] of applyInts. A
     * label added here needs a field at the same index in both methods, or the rows and fields
     * fall out of step.
     */
    private static final String[] INT_LABELS = {
            "是否有重大事故隐患(0否 1是)", "开车数量", "停车数量", "是否处于试生产阶段(0否 1是)", "是否有中间产品试产(0无 1有)",
            "气象是否预警(0否 1是)", "国家重大活动等期间是否处于停产停工状态(0否 1是)", "是否处于重要节假日或特殊时间段(0否 1是)",
            "生产急停装置", "特级动火作业", "一级动火作业", "二级动火作业", "受限空间作业", "高处作业", "吊装作业",
            "临时用电作业", "动土作业", "断路作业", "盲板抽堵作业", "检维修作业", "承包商作业总数"};

    /**
     * Set only in init when a record is passed in. It disables every input and hides the submit
     * button.
     */
    private boolean readOnly;
    /**
     * In read-only mode this is the converted record. Otherwise it is a new bean that commit fills
     * from the inputs just before sending.
     */
    private SeccommitBean bean;
    /**
     * The EditTexts in label order, so textInputs.get(i) belongs to TEXT_LABELS[i] and
     * intInputs.get(i) belongs to INT_LABELS[i].
     */
    private List<EditText> textInputs = new ArrayList<>();
    private List<EditText> intInputs = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.commitment_notice_activity;
    }

    @Override
    public void init() {
        setTitleStr("安全承诺公告");
        SeccommitLimitOneRecord.ObjectBean record = (SeccommitLimitOneRecord.ObjectBean) getIntent().getSerializableExtra("bean");
        if (record != null) {
            readOnly = true;
            // The record carries the commitment under the same field names as SeccommitBean.
            bean = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(record), SeccommitBean.class);
            // A missing commitment date shows as an empty date rather than the text "null" that
            // string concatenation would give.
            tv_head.setText("承诺日期：" + (record.getCommitmentDate() == null ? "" : record.getCommitmentDate()));
        } else {
            bean = new SeccommitBean();
            // The name passed in lands in the first text row, where it can still be edited before
            // commit.
            bean.promisorName = getIntent().getStringExtra("promisorName");
            tv_head.setText("请填写今日安全承诺");
        }
    }

    @Override
    public void initView() {
        // Relies on init having set bean; only the three text values are shown in both modes.
        String[] texts = textValues(bean);
        for (int i = 0; i < TEXT_LABELS.length; i++) {
            textInputs.add(addRow(TEXT_LABELS[i], texts[i], false));
        }
        int[] ints = intValues(bean);
        for (int i = 0; i < INT_LABELS.length; i++) {
            // In new mode the number rows start empty, so commit makes the user type each one. In
            // read-only mode the stored value shows, e.g. runNumber 3 shows "3".
            intInputs.add(addRow(INT_LABELS[i], readOnly ? "" + ints[i] : "", true));
        }
        btn_commit.setText("提交");
        btn_commit.setVisibility(readOnly ? View.GONE : View.VISIBLE);
    }

    /**
     * Appends a label and then its input to ll_form, so rows appear in call order. The EditText is
     * returned for later reading; number rows get the numeric keyboard type.
     */
    private EditText addRow(String label, String value, boolean number) {
        TextView tv = new TextView(this);
        tv.setText(label);
        tv.setPadding(20, 16, 20, 0);
        ll_form.addView(tv);
        EditText et = new EditText(this);
        et.setText(value == null ? "" : value);
        if (number) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Reads readOnly, so init must have run before initView.
        et.setEnabled(!readOnly);
        ll_form.addView(et);
        return et;
    }

    /**
     * Same order as TEXT_LABELS: promisor, hazardous process, risk level.
     */
    private static String[] textValues(SeccommitBean b) {
        return new String[]{b.promisorName, b.includingHazardProcess, b.riskLevel};
    }

    /**
     * Same order as INT_LABELS; index i here is the row with label INT_LABELS[i].
     */
    private static int[] intValues(SeccommitBean b) {
        return new int[]{b.hasMajorhiddendanger, b.runNumber, b.stopNumber, b.isIntrialproductionstage, b.isPilottest,
                b.isWeatherwarning, b.isInparkingstate, b.isInspecialtimeperiod, b.productionEquiments,
                b.specialLevelFireOperation, b.firstLevelFireOperation, b.secondLevelFireOperation,
                b.confinedSpaceOperation, b.heightOperation, b.hoistingOperation, b.temporaryElectricityOperation,
                b.soilMovingOperation, b.interruptRoadOperation, b.blindPlatePluggingOperation, b.overHaulOperation,
                b.includingContractorOperation};
    }

    /**
     * Inverse of intValues, writing back by the same indexes; v must hold at least 21 values.
     */
    private static void applyInts(SeccommitBean b, int[] v) {
        b.hasMajorhiddendanger = v[0];
        b.runNumber = v[1];
        b.stopNumber = v[2];
        b.isIntrialproductionstage = v[3];
        b.isPilottest = v[4];
        b.isWeatherwarning = v[5];
        b.isInparkingstate = v[6];
        b.isInspecialtimeperiod = v[7];
        b.productionEquiments = v[8];
        b.specialLevelFireOperation = v[9];
        b.firstLevelFireOperation = v[10];
        b.secondLevelFireOperation = v[11];
        b.confinedSpaceOperation = v[12];
        b.heightOperation = v[13];
        b.hoistingOperation = v[14];
        b.temporaryElectricityOperation = v[15];
        b.soilMovingOperation = v[16];
        b.interruptRoadOperation = v[17];
        b.blindPlatePluggingOperation = v[18];
        b.overHaulOperation = v[19];
        b.includingContractorOperation = v[20];
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            commit();
        }
    }

    private void commit() {
        // Text fields are copied into the bean before any check, so they are simply rewritten on
        // the next attempt.
        bean.promisorName = textInputs.get(0).getText().toString().trim();
        bean.includingHazardProcess = textInputs.get(1).getText().toString().trim();
        bean.riskLevel = textInputs.get(2).getText().toString().trim();
        // Only the promisor is required; the hazardous process and the risk level may be left
        // empty.
        if (TextUtils.isEmpty(bean.promisorName)) {
            DebugUtil.toast("请填写承诺人~");
            return;
        }
        // Each number row must be non-empty and parse as an int. The first failing row stops with
        // a toast naming its label, e.g. an empty 开车数量 gives "请填写开车数量~". A number beyond int range
        // also fails the parse and gets the same toast.
        int[] values = new int[INT_LABELS.length];
        for (int i = 0; i < values.length; i++) {
            String s = intInputs.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                DebugUtil.toast("请填写" + INT_LABELS[i] + "~");
                return;
            }
            try {
                values[i] = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                DebugUtil.toast("请填写" + INT_LABELS[i] + "~");
                return;
            }
        }
        // Runs only after all 21 values parsed, so a failed check leaves the bean's number fields
        // unchanged.
        applyInts(bean, values);
        // The enterprise comes from the logged-in user at submit time, not from the intent.
        bean.enterpriseId = LoginUtil.getUserInfo().enterpriseId;
        loadingDialog.show();
        HttpUtil.getInstance().seccommitAdd(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord record) {
                        loadingDialog.dismiss();
                        // Code 1 means success. Otherwise the server message is shown and the form
                        // stays open for another try.
                        if (record != null && record.code == 1) {
                            DebugUtil.toast("提交成功~");
                            setResult(RESULT_OK);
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
