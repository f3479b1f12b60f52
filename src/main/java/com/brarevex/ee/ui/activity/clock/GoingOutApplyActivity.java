/*
 * Collects a same-day outing request (a start time, an end time, a reason and an approver) and
 * hands it to the presenter. Tapping a time field runs a two-step chain: a date dialog whose
 * callback opens an hour-minute-second wheel. Each step writes into shared date and time fields,
 * keyed by type 1 for start or 2 for end. Once both times are picked, the duration in hours is
 * recomputed and shown. initData loads the approver whose id is sent on submit, and submit
 * validation re-reads the displayed times before building the request map.
 */
package com.brarevex.ee.ui.activity.clock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IGoingOutApplyView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.GoOutApproveUserResponse;
import com.brarevex.ee.presenter.GoingOutApplyPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 外出申请
 */
public class GoingOutApplyActivity extends BaseActivity implements View.OnClickListener, IGoingOutApplyView {
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_time_length)
    private TextView tv_time_length;
    @ViewInject(id = R.id.et_content)
    private EditText et_content;
    @ViewInject(id = R.id.tv_approve)
    private TextView tv_approve;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;
    /**
     * Logged-in user; its enterpriseId and id are sent both when loading the approver and when
     * submitting.
     */
    private LoginRecord.object mUserInfo;
    private Context mContext;
    /**
     * Date part "yyyy-MM-dd" of each side; initTime seeds it with today, and it presets the date
     * dialog.
     */
    private String mStartTimeNyr;
    private String mEndTimeNyr;
    /**
     * Time part of each side; choseTimeSfm splits it on ':' and parses three integers, so it must
     * always hold three colon-separated numbers.
     */
    private String mStartTimeSfm;
    private String mEndTimeSfm;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" values that are shown in the time fields and sent as startTime
     * and endTime.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * The duration is computed only once both flags are set, so picking just one side leaves the
     * length field unchanged.
     */
    private boolean mHasChoseStartTime;
    private boolean mHasChoseEndTime;
    /**
     * Duration in hours rounded to two decimals; stays 0.0 until both times have been picked.
     */
    private double mTimeDifference;
    private GoingOutApplyPresenter mPresenter;
    /**
     * Stays 0 until the approver request succeeds, and is sent as is on submit.
     */
    private int mApproveUserId;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_going_out_apply;
    }

    @Override
    public void initView() {
        mUserInfo = LoginUtil.getUserInfo();
        mContext = this;
        setTitleStr("申请");
        initTime();
    }

    /**
     * Splits the stored date into year, month and day to preset the calendar dialog; the chosen
     * date then flows into onDatePicked with the same type.
     */
    private void choseTimeNyr(String date, int type) {
        String[] split = date.split("-");
        showCalendarDialogNoLimit(split, (datePicker, year, monthOfYear, dayOfMonth) -> onDatePicked(type, datePicker, year, monthOfYear, dayOfMonth));
    }

    private void onDatePicked(int type, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so it is shifted by one, and both parts are padded to
        // two digits: month index 2 and day 5 give "03" and "05".
        String month = String.valueOf((monthOfYear + 1));
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(dayOfMonth);
        if (day.length() == 1) {
            day = "0" + day;
        }

        String nyr = year + "-" + month + "-" + day;
        String time = "";
        // Stores the date for the side being edited and takes that side's stored time to preset
        // the wheel; onClick only ever passes 1 or 2.
        if (type == 1) {
            mStartTimeNyr = nyr;
            time = mStartTimeSfm;
        } else if (type == 2) {
            mEndTimeNyr = nyr;
            time = mEndTimeSfm;
        }
        choseTimeSfm(time, type);
    }

    /**
     * Presets the wheel from the stored time; its callback completes the pick in onTimePicked.
     */
    private void choseTimeSfm(String date, int type) {
        String[] split;
        split = date.split(":");
        int hour = Integer.parseInt(split[0]);
        int min = Integer.parseInt(split[1]);
        int sec = Integer.parseInt(split[2]);
        WheelViewHMSBottomDialog wheelViewHMSBottomDialog = new WheelViewHMSBottomDialog(mContext, hour, min, sec, (hourInt, minuteInt, secondInt, HourStr, minuteStr, secondStr) -> onTimePicked(type, hourInt, minuteInt, secondInt, HourStr, minuteStr, secondStr));
        wheelViewHMSBottomDialog.show();
    }

    private void onTimePicked(int type, int hourInt, int minuteInt, int secondInt, String HourStr, String minuteStr, String secondStr) {
        // Joins the wheel's string parts; the full value also uses the date stored by
        // onDatePicked, so the date step must come first.
        String sfm = HourStr + ":" + minuteStr + ":" + secondStr;
        if (type == 1) {
            mStartTimeSfm = sfm;
            mStartTime = mStartTimeNyr + " " + sfm;
            tv_start_time.setText(mStartTime);
            mHasChoseStartTime = true;

            // Only a warning: an out-of-day time is still stored and shown, and submitData is what
            // blocks it.
            if (!isToday(string2Long(mStartTime))) {
                DebugUtil.toast("开始时间请选择当天时间");
            }
        } else if (type == 2) {
            mEndTimeSfm = sfm;
            mEndTime = mEndTimeNyr + " " + sfm;
            tv_end_time.setText(mEndTime);
            mHasChoseEndTime = true;

            if (!isToday(string2Long(mEndTime))) {
                DebugUtil.toast("结束时间请选择当天时间");
            }
        }
        // Runs after either side changes so the length always reflects the latest pair.
        setTimeDifference();
    }

    /**
     * Seeds both sides with today's date and the current hour with zero minutes and seconds, so
     * the first dialogs open near now.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String sMonth = month < 10 ? "0" + month : "" + month;
        int day = calendar.get(Calendar.DATE);
        String sDay = day < 10 ? "0" + day : "" + day;
        mStartTimeNyr = year + "-" + sMonth + "-" + sDay;
        mEndTimeNyr = mStartTimeNyr;

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String sHour = hour > 9 ? "0" + hour : hour + "";
        mStartTimeSfm = sHour + ":00:00";
        mEndTimeSfm = mStartTimeSfm;
    }

    /**
     * True when the time falls in [local midnight today, next midnight); with midnight M, M +
     * 86,399,999 passes and M + 86,400,000 does not.
     */
    private boolean isToday(long mRequestTime) {
        long firstTimeOfToday = getFirstTimeOfToday();
        return (mRequestTime >= firstTimeOfToday && mRequestTime < firstTimeOfToday + 24 * 60 * 60 * 1000L);
    }

    private void setTimeDifference() {
        // Subtracts epoch millis and divides by 3,600,000. For example, 10:00:00 to 11:45:00 gives
        // 6,300,000 ms, which is 1.75 hours. 09:00:00 to 10:20:00 gives 1.333..., rounded half-up
        // to 1.33. An end before the start yields a negative value.
        if (mHasChoseStartTime && mHasChoseEndTime) {
            long startMillis = string2Long(mStartTime);
            long endMillis = string2Long(mEndTime);
            mTimeDifference = endMillis - startMillis;
            mTimeDifference = mTimeDifference / (60 * 60 * 1000.0);
            // 保留两位小数，四舍五入
            mTimeDifference = BigDecimal.valueOf(mTimeDifference).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tv_time_length.setText(mTimeDifference + "小时");
        }
    }

    @Override
    public void onClick(View view) {
        // Each time field restarts the chain from its own stored date, so a second tap opens at
        // the last choice.
        switch (view.getId()) {
            case R.id.tv_start_time:
                choseTimeNyr(mStartTimeNyr, 1);
                break;
            case R.id.tv_end_time:
                choseTimeNyr(mEndTimeNyr, 2);
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GoingOutApplyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Parses in the device's default time zone; on a parse failure it prints the exception and
     * returns the current time instead.
     */
    @SuppressLint("SimpleDateFormat")
    private long string2Long(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        try {
            d = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    private void submitData() {
        // Validation reads the displayed text, which onTimePicked sets from mStartTime and
        // mEndTime, so the checked values match the sent ones.
        String startTime = tv_start_time.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            DebugUtil.toast("请选择开始时间");
            return;
        }
        String endTime = tv_end_time.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            DebugUtil.toast("请选择结束时间");
            return;
        }
        // The checks run in order: emptiness first, so the parser never sees empty text; then the
        // same-day checks; then the start must be strictly before the end, so equal times are
        // rejected.
        if (!isToday(string2Long(startTime))) {
            DebugUtil.toast("开始时间请选择当天时间");
            return;
        }
        if (!isToday(string2Long(endTime))) {
            DebugUtil.toast("结束时间请选择当天时间");
            return;
        }
        if (string2Long(startTime) >= string2Long(endTime)) {
            DebugUtil.toast("开始时间不能早于当前时间");
            return;
        }
        // Duration is the rounded value from the last pick, not recomputed here.
        Map<String, Object> param = new HashMap<>();
        param.put("startTime", mStartTime);
        param.put("endTime", mEndTime);
        param.put("duration", mTimeDifference);
        param.put("enterId", mUserInfo.enterpriseId);
        param.put("approveUserId", mApproveUserId);
        param.put("reason", et_content.getText().toString().trim());
        param.put("userId", mUserInfo.id);
        // The dialog stays up until one of the two submit callbacks dismisses it.
        loadingDialog.show();
        mPresenter.submitGoingOutApply(param);
    }

    @Override
    public void onSubmitGoingOutApplySuccess() {
        DebugUtil.toast("提交成功");
        loadingDialog.dismiss();
        // Posts a refresh event tagged with this screen's TAG before closing, so subscribers can
        // reload.
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        finish();
    }

    @Override
    public void onSubmitGoingOutApplyError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    @Override
    protected void bindMvp() {
        mPresenter = new GoingOutApplyPresenter(this);
    }

    /**
     * Local midnight today in epoch millis, used as the lower bound in isToday.
     */
    public long getFirstTimeOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void initData() {
        // Fetches the approver for this user's enterprise; the success callback fills tv_approve
        // and mApproveUserId.
        loadingDialog.show();
        mPresenter.getGoOutApproveUserInfo(mUserInfo.enterpriseId, mUserInfo.id);
    }

    @Override
    public void onGetGoOutApproveUserInfoSuccess(GoOutApproveUserResponse.ObjectBean objectBean) {
        loadingDialog.dismiss();
        mApproveUserId = objectBean.getApproveUserId();
        tv_approve.setText(objectBean.getApproveUserName());
    }

    @Override
    public void onGetGoOutApproveUserInfoError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }
}
