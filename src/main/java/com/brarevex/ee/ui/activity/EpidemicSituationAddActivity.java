/*
 * Presents a form for reporting an isolated person and posts it to the server. Typing an ID number
 * of at least 18 characters fills the age from its birth-year digits and the sex from the parity
 * of its 17th character. The sex field uses a wheel dialog and the date field uses a calendar
 * dialog seeded from its current text. Submitting checks every field in order, builds an
 * EpidmicStiuationBean that combines the form with the logged-in user's data, and calls
 * HttpUtil.contactPersionApply. A response with code 1 returns RESULT_OK and closes the form.
 */
package com.brarevex.ee.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.EpidmicStiuationBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EpidemicSituationAddActivity extends BaseActivity implements android.view.View.OnClickListener{

    public static final String TAG = "EpidemicSituationAddActivity";

    @ViewInject(id = R.id.et_name)
    private EditText et_name;

    @ViewInject(id = R.id.et_idcard)
    private EditText et_idcard;

    @ViewInject(id = R.id.tv_sex, needClick = true)
    private TextView tv_sex;

    /**
     * Index into sexList given to the wheel dialog as its starting choice; only selectSex changes
     * it, not the sex filled in from the ID number.
     */
    private int sexPos = 0;

    private List<String> sexList;

    @ViewInject(id = R.id.et_age)
    private EditText et_age;

    @ViewInject(id = R.id.et_phone)
    private EditText et_phone;

    @ViewInject(id = R.id.et_address)
    private EditText et_address;

    @ViewInject(id = R.id.et_isolationSites)
    private EditText et_isolationSites;

    @ViewInject(id = R.id.et_contactHis)
    private EditText et_contactHis;

    @ViewInject(id = R.id.tv_applyTime, needClick = true)
    private TextView tv_applyTime;

    @ViewInject(id = R.id.card_commit, needClick = true)
    private CardView card_commit;

    private LoadingDialog loadingDialog;

    @Override
    public void init() {
        sexList = new ArrayList<>();
        // Order matters: position 0 is 男 and position 1 is 女, matching sexPos.
        sexList.add("男");
        sexList.add("女");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        setTitleStr("上报隔离人员");
        // Defaults the date to today in yyyy-MM-dd form, which the split in onClick relies on.
        tv_applyTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        et_idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                // Needs at least 18 characters, so indexes 6 to 9 (birth year) and 16 (sex digit)
                // exist.
                if (!TextUtils.isEmpty(e) && e.length() > 17) {
                    try {
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        String birth = e.subSequence(6, 10).toString();
                        String sex = e.subSequence(16, 17).toString();
                        // The digit check keeps parseInt from failing, and the year comparison
                        // keeps the age from going negative; age is the current year minus the
                        // birth year, ignoring month and day.
                        if (TextUtils.isDigitsOnly(birth) && year >= Integer.parseInt(birth)) {
                            int age = year - Integer.parseInt(birth);
                            et_age.setText("" + age);
                        }
                        if (TextUtils.isDigitsOnly(sex)) {
                            // An odd digit, such as 7, gives 男; an even digit, such as 4, gives 女.
                            if (Integer.parseInt(sex) % 2 == 0) {
                                tv_sex.setText("女");
                            } else {
                                tv_sex.setText("男");
                            }
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sex:
                WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, sexList, sexPos, (position, sex) -> {
                    selectSex(position, sex);
                });
                dialog.show();
                break;

            case R.id.tv_applyTime:
                try {
                    // Text such as "yyyy-MM-dd hh:mm" is cut at the first space and then split on
                    // '-', giving year, month and day strings to seed the dialog; a failure only
                    // prints the stack trace and shows no dialog.
                    showCalendarDialogNoLimit(tv_applyTime.getText().toString().split(" ")[0].split("-"), (view, year, monthOfYear, dayOfMonth) -> {
                        onApplyTimeSet(view, year, monthOfYear, dayOfMonth);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.card_commit:
                // Fields are checked in screen order; the first empty one shows a prompt and
                // returns before any request is made.
                if (TextUtils.isEmpty(et_name.getText())) {
                    DebugUtil.toast("请输入名称");
                    return;
                }
                if (TextUtils.isEmpty(et_idcard.getText())) {
                    DebugUtil.toast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(tv_sex.getText())) {
                    DebugUtil.toast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(et_age.getText())) {
                    DebugUtil.toast("请输入年龄");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText())) {
                    DebugUtil.toast("请输入紧急电话");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText())) {
                    DebugUtil.toast("请输入住址");
                    return;
                }
                if (TextUtils.isEmpty(et_isolationSites.getText())) {
                    DebugUtil.toast("请输入隔离场所");
                    return;
                }
                if (TextUtils.isEmpty(et_contactHis.getText())) {
                    DebugUtil.toast("请输入接触历史");
                    return;
                }
                if (TextUtils.isEmpty(tv_applyTime.getText())) {
                    DebugUtil.toast("请选择隔离时间");
                    return;
                }
                // The loading dialog stays up until onSuccess or onError dismisses it.
                loadingDialog.show();
                LoginRecord.object userInfo = LoginUtil.getUserInfo();
                EpidmicStiuationBean userBean = new EpidmicStiuationBean();
                userBean.pname = et_name.getText().toString();
                userBean.idCard = et_idcard.getText().toString();
                userBean.sex = tv_sex.getText().toString();
                // Age is sent as an int, parsed from whatever text is in the age field.
                userBean.age = Integer.parseInt(et_age.getText().toString());
                userBean.addr = et_address.getText().toString();
                userBean.isolationSites = et_isolationSites.getText().toString();
                userBean.contactHis = et_contactHis.getText().toString();
                userBean.phone = et_phone.getText().toString();
                userBean.applyTime = tv_applyTime.getText().toString();
                // Area, creator and enterprise come from the logged-in user rather than from the
                // form.
                userBean.areaCode = userInfo.areaCode;
                userBean.createUserId = userInfo.id;
                userBean.createUserName = userInfo.userName;
                userBean.enterpriseId = userInfo.enterpriseId;
                // Every report is sent with status 1.
                userBean.status = 1;
                HttpUtil.getInstance().contactPersionApply(userBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord commitsRecord) {
                        loadingDialog.dismiss();
                        // Only code 1 counts as success; any other response shows the message the
                        // server returned.
                        if (commitsRecord != null && commitsRecord.code == 1) {
                            DebugUtil.toast("提交成功~");
                            // RESULT_OK tells the opening activity that a record was submitted.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            DebugUtil.toast(commitsRecord.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // Every failure shows the same generic network message and leaves the form
                        // filled in, so the user can resend it.
                        DebugUtil.toast("网络异常~");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * dialog选中事件
     */
    private void selectSex(int pos, String sex) {
        // Keeps the chosen index so the wheel reopens on the same choice.
        sexPos = pos;
        tv_sex.setText(sex);
    }



    /**
     * 日期设置事件
     */
    private void onApplyTimeSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at 0, so 1 is added; single digits are zero-padded, so month
        // index 2 and day 9 become "03" and "09", keeping the yyyy-MM-dd form that the date dialog
        // parses.
        String month = String.valueOf(monthOfYear + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(dayOfMonth);
        if (day.length() == 1) {
            day = "0" + day;
        }
        tv_applyTime.setText(year + "-" + month+  "-" + day);
    }

    @Override
    public void setThemeAndLayoutId() {
        // BaseActivity reads these fields to choose the layout and theme for this form.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.epidemic_situation_add_activity;
    }
}
