/*
 * Dialog for dispatching a ThreeIllegalDetailBean: it gathers a rectifier, a deadline and a
 * copy-to list, then returns the edited bean through OnCommitClickListener.onCommitClick. Views
 * are inflated and injected in the constructor, so the host may call setRectifyPeople and
 * setCcData before or after show(). Choosing people is left to the host: taps call
 * onChoseRectifyName or onChoseCcName, and the host sends the picks back through those setters,
 * which update both the views and the bean. The deadline is kept as separate date and time strings
 * so either picker can change one half without losing the other, and it is written into the bean
 * only on commit.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreeIllegalDispatchDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.tv_rectify_name, needClick = true)
    TextView tv_rectify_name;
    @ViewInject(id = R.id.iv_rectify_name, needClick = true)
    ImageView iv_rectify_name;

    @ViewInject(id = R.id.tv_time, needClick = true)
    TextView tv_time;

    @ViewInject(id = R.id.tv_cc_name, needClick = true)
    TextView tv_cc_name;
    @ViewInject(id = R.id.iv_cc_name, needClick = true)
    ImageView iv_cc_name;

    private final Context mContext;
    private final ThreeIllegalDetailBean mBean;
    private final OnCommitClickListener mListener;
    /**
     * mTime is the full "date time" text that is shown and committed. mTimeNyr holds the date
     * part, which the date picker splits on "-", and mTimeSfm holds the colon-separated time part.
     * mRectifyName decides whether OK is accepted.
     */
    private String mTime, mTimeNyr, mTimeSfm, mRectifyName;

    /**
     * Starts as an empty list so getCcName and the clear icon have a list to work on when the bean
     * has no copy-to users.
     */
    private List<ThreeIllegalDetailBean.TvrCopyUserListBean> mCopyUserList;

    public ThreeIllegalDispatchDialog(@NonNull Context context, ThreeIllegalDetailBean bean, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mBean = bean;
        this.mListener = listener;
        mCopyUserList = new ArrayList<>();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_thre_illegal_dispatch, null);
        setContentView(view);
        init(view);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // initTime runs first so a default deadline is always shown; a rectifyTerm from the bean
        // then replaces it below.
        initTime();

        mRectifyName = mBean.getRectifyUserName();
        if (!TextUtils.isEmpty(mRectifyName)) {
            tv_rectify_name.setText(mRectifyName);
            iv_rectify_name.setVisibility(View.VISIBLE);
        } else {
            iv_rectify_name.setVisibility(View.GONE);
        }

        String rectifyTerm = mBean.getRectifyTerm();
        if (!TextUtils.isEmpty(rectifyTerm)) {
            mTime = rectifyTerm;
            tv_time.setText(rectifyTerm);
            // A term such as "<date> 18:00:00" splits into exactly two parts. Any other shape
            // leaves the default date and time halves from initTime in place while mTime and the
            // text show the bean's string, so a later pick rebuilds the deadline from those
            // defaults.
            String[] parts = rectifyTerm.split(" ");
            if (parts.length == 2) {
                mTimeNyr = parts[0];
                mTimeSfm = parts[1];
            }
        }

        List<ThreeIllegalDetailBean.TvrCopyUserListBean> userList = mBean.getTvrCopyUserList();
        if(CollectionUtil.notEmpty(userList)) {
            // Stores the reference the bean returned, so clearing or refilling mCopyUserList later
            // works on that list object.
            mCopyUserList = userList;
        }
        String ccName = getCcName(mCopyUserList);
        if (!TextUtils.isEmpty(ccName)) {
            tv_cc_name.setText(ccName);
            iv_cc_name.setVisibility(View.VISIBLE);
        } else {
            iv_cc_name.setVisibility(View.GONE);
        }
    }

    private void initTime(){
        // The date half must be dash-separated year, month and day, because
        // showCalendarDialogNoLimit parses it that way.
        mTimeNyr = TimeFormat.beforeAfterDate(3);
        mTimeSfm = "23:59:59";

        // 3天后23：59：59
        mTime = mTimeNyr + " " + mTimeSfm;
        tv_time.setText(mTime);
    }

    /**
     * Only the date half goes to the picker; the time half stays in mTimeSfm and is reattached in
     * onDateChosen.
     */
    private void choseTime(){
        String[] times = mTimeNyr.split("-");
        showCalendarDialogNoLimit(times, (view, year, month, dayOfMonth) -> onDateChosen(view, year, month, dayOfMonth));
    }

    private void onDateChosen(DatePicker view, int year, int month, int dayOfMonth){
        // DatePicker months are 0-based, hence the +1. Month and day are zero-padded to two
        // digits, so month 4 and day 7 become "05" and "07", giving "Y-05-07" for year Y.
        String monthStr = String.valueOf(month + 1);
        monthStr = monthStr.length() == 1 ? "0" + monthStr : monthStr;
        String dayStr = String.valueOf(dayOfMonth);
        dayStr = dayStr.length() == 1 ? "0" + dayStr : dayStr;
        mTimeNyr = year + "-" + monthStr + "-" + dayStr;

        mTime = mTimeNyr + " " + mTimeSfm;
        tv_time.setText(mTime);
    }

    private void choseTimeSfm(){
        // Expects exactly three colon-separated integers; "23:59:59" gives 23, 59 and 59 as the
        // wheel's starting position.
        String[] times = mTimeSfm.split(":");

        int hour = Integer.parseInt(times[0]);
        int min = Integer.parseInt(times[1]);
        int second = Integer.parseInt(times[2]);

        new WheelViewHMSBottomDialog(mContext, hour, min, second, (hour1, min1, second1, hourStr, minuStr, secondStr) -> onTimeChosen(hour1, min1, second1, hourStr, minuStr, secondStr)).show();
    }

    private void onTimeChosen(int hour, int min, int second, String hourStr, String minuteStr, String secondStr) {
        // Rebuilds the time from the strings the wheel dialog supplies rather than from the int
        // values.
        mTimeSfm = hourStr + ":" + minuteStr  + ":" + secondStr;
        mTime = mTimeNyr + " " + mTimeSfm;
        tv_time.setText(mTime);
    }

    private void showCalendarDialogNoLimit(String[] time, DatePickerDialog.OnDateSetListener listener){
        int year = Integer.parseInt(time[0]);
        int month = Integer.parseInt(time[1]);
        // Converts the 1-based month in the string to the 0-based month DatePickerDialog expects,
        // so "05" opens on index 4.
        month--;
        int day = Integer.parseInt(time[2]);
        DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.date_dialog_style, listener, year, month, day);
        // Hides the calendar view so the picker shows only its spinner fields.
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.show();
    }

    /**
     * Joins the names with a full-width comma and puts none after the last index. Null entries are
     * skipped. An empty list gives "", which makes the caller hide the clear icon.
     */
    private String getCcName(List<ThreeIllegalDetailBean.TvrCopyUserListBean> userList) {
        if (CollectionUtil.isEmpty(userList)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = userList.size();
        for (int i = 0; i < size; i++) {
            ThreeIllegalDetailBean.TvrCopyUserListBean userListBean = userList.get(i);
            if (userListBean != null) {
                sb.append(userListBean.getUserName());
                sb.append(i == size -1 ? "" : "，");
            }
        }
        return sb.toString();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // The check uses the local field, which the clear icon empties. After the
                // rectifier is cleared, OK is refused until setRectifyPeople supplies a new one.
                if (TextUtils.isEmpty(mRectifyName)) {
                    DebugUtil.toast("请选择整改人");
                    return;
                }
                // The deadline reaches the bean only here. Cancelling leaves the bean's
                // rectifyTerm as it was, but rectifier and copy-to changes made through the
                // setters are already in the bean.
                mBean.setRectifyTerm(mTime);
                if (mListener != null) {
                    mListener.onCommitClick(mBean);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_time:
                choseTime();
                break;
            case R.id.tv_cc_name:
                // true tells the host that the user wants to add copy-to people; the host is
                // expected to answer with setCcData.
                if(mListener != null) {
                    mListener.onChoseCcName(true);
                }
                break;
            case R.id.iv_cc_name:
                // Clears the list in place and writes it back to the bean, then notifies the host
                // with false so it can drop its own selection.
                if (CollectionUtil.notEmpty(mCopyUserList)) {
                    mCopyUserList.clear();
                }
                tv_cc_name.setText("");
                tv_cc_name.setHint("请选择");
                iv_cc_name.setVisibility(View.GONE);
                mBean.setTvrCopyUserList(mCopyUserList);
                if(mListener != null) {
                    mListener.onChoseCcName(false);
                }
                break;
            case R.id.tv_rectify_name:
                if(mListener != null) {
                    mListener.onChoseRectifyName();
                }
                break;
            case R.id.iv_rectify_name:
                // Only the field and the views are reset; the bean keeps its rectifier name and id
                // until setRectifyPeople overwrites them.
                mRectifyName = "";
                tv_rectify_name.setText("");
                tv_rectify_name.setHint("请选择");
                iv_rectify_name.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the copy-to list with one new entry per non-null person, copying the id and name,
     * and stores the list in the bean. The displayed names are joined with "," and no separator
     * follows the last index.
     */
    public void setCcData(ArrayList<SubEnterpriseRecord.People> userList) {
        if (CollectionUtil.notEmpty(mCopyUserList)) {
            mCopyUserList.clear();
        }
        StringBuilder sb = new StringBuilder();
        int size = userList.size();
        for(int i = 0; i < size; i++) {
            ThreeIllegalDetailBean.TvrCopyUserListBean userListBean = new ThreeIllegalDetailBean.TvrCopyUserListBean();
            SubEnterpriseRecord.People people = userList.get(i);
            if (people != null) {
                String peopleName = people.peopleName;
                sb.append(peopleName);
                sb.append(i == size -1 ? "" : ",");
                userListBean.setId(people.peopleId);
                userListBean.setUserName(peopleName);
                mCopyUserList.add(userListBean);
            }
        }
        mBean.setTvrCopyUserList(mCopyUserList);

        tv_cc_name.setText(sb.toString());
        iv_cc_name.setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks to the host: onCommitClick receives the updated bean after a valid OK;
     * onChoseCcName receives true for adding and false after clearing; onChoseRectifyName fires
     * when the rectifier field is tapped.
     */
    public interface OnCommitClickListener{
        void onCommitClick(ThreeIllegalDetailBean bean);
        void onChoseCcName(boolean isAdd);

        void onChoseRectifyName();
    }

    /**
     * Sets the field that OK checks and the bean's rectifier name and id, and shows the clear
     * icon.
     */
    public void setRectifyPeople(String rectifyName, int rectifyId) {
        mRectifyName = rectifyName;
        tv_rectify_name.setText(rectifyName);
        iv_rectify_name.setVisibility(View.VISIBLE);
        mBean.setRectifyUserName(rectifyName);
        mBean.setRectifyUserId(rectifyId);
    }
}
