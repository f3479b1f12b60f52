/*
 * Collects the fields for a new meeting, checks them and posts them to the server to create it.
 * Setup fills the form with defaults: the current user as the person in charge, a one-hour slot
 * starting at the next hour, today's date and any saved signature URL. The company list is loaded
 * from the login cache or fetched, and is then handed to the participant picker. The picker
 * returns through onActivityResult. The repeat cycle chosen decides what the date field holds and
 * which picker setDate opens. checkInfo builds a VideoChatCreateBean from the view texts and the
 * date, peopleList and mSignUrl fields, and createVc sends it.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MeetingCreateRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.VideoChatCreateBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 创建会议
 */
public class VideoChatCreateActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "VideoChatCreateActivity";
    /**
     * Shared by the company fetch and the create request: shown before each call and dismissed on
     * both success and error.
     */
    private LoadingDialog loadingDialog;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.ivSHQZi, needClick = true)
    private CustomShapeImageView mCsiSign;
    @ViewInject(id = R.id.ll_date)
    private LinearLayout ll_date;
    @ViewInject(id = R.id.et_content)
    private EditText et_content;

    @ViewInject(id = R.id.tv_date, needClick = true)
    private TextView tv_date;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    /**
     * Shows the current user's name only; the id and name sent as the person in charge are read
     * from LoginUtil again in checkInfo.
     */
    @ViewInject(id = R.id.tv_charge_user)
    private TextView tv_charge_user;
    @ViewInject(id = R.id.tv_users, needClick = true)
    private TextView tv_users;
    @ViewInject(id = R.id.tv_speaker, needClick = true)
    private TextView tv_speaker;
    @ViewInject(id = R.id.tv_address, needClick = true)
    private TextView tv_address;
    @ViewInject(id = R.id.tv_vc_type, needClick = true)
    private TextView tv_vc_type;
    @ViewInject(id = R.id.tv_cycle, needClick = true)
    private TextView tv_cycle;

    @Override
    public void init() {
        setTitleStr("创建会议");
        loadingDialog = new LoadingDialog(this, -1, null);
        clickBackFinish = false;
        // Created here so that onActivityResult can clear and refill it and checkInfo can test its
        // size without a null case.
        peopleList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // A non-empty cached list is used as is; only the list fetched below is mapped and
        // filtered.
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        if (enterprises != null && enterprises.size() > 0) {
            this.companyList = enterprises;
        } else {
            loadingDialog.show();
            // The request passes the user's enterpriseId as a string plus the literal "1". On
            // error only the dialog is dismissed, so companyList stays unset.
            HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId + "", "1").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(SubEnterpriseAllRecord record) {
                    loadingDialog.dismiss();
                    if (record != null && record.code == 1) {
                        if (record.object != null && record.object.size() > 0) {
                            ArrayList<SubEnterpriseRecord.ObjectBean> subDepartBeans = new ArrayList<>();
                            // Converts each fetched item into the SubEnterpriseRecord.ObjectBean
                            // shape that companyList and the participant picker use, copying only
                            // id and name.
                            for (SubEnterpriseAllRecord.ObjectBean bean : record.object) {
                                SubEnterpriseRecord.ObjectBean newItem = new SubEnterpriseRecord.ObjectBean();
                                newItem.subEnterId = bean.id;
                                newItem.subEnterName = bean.name;
                                subDepartBeans.add(newItem);
                            }
                            companyList = subDepartBeans;
                            filterCompanyList();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        Calendar c = Calendar.getInstance();
        //默认设置个1小时
        int timeStart = c.get(Calendar.HOUR_OF_DAY) + 1;
        int timeEnd = c.get(Calendar.HOUR_OF_DAY) + 2;
        if (timeStart > 23 || timeEnd > 23){
            timeStart = 22;
            timeEnd = 23;
        }
        String strStart = String.valueOf(timeStart);
        String strEnd = String.valueOf(timeEnd);
        // Pads to two digits so the text keeps the HH:mm:ss shape that setTime splits and
        // checkInfo parses. For example, 9 becomes "09:00:00".
        if (strStart.length() == 1){
            strStart = "0" + strStart;
        }
        if (strEnd.length() == 1){
            strEnd = "0" + strEnd;
        }
        tv_start_time.setText(strStart + ":00:00");
        tv_end_time.setText(strEnd + ":00:00");

        tv_charge_user.setText(LoginUtil.getUserInfo().userName);
        // Month is zero-based in Calendar, hence the +1. Unlike resetDate and onCalendarDateSet,
        // this string is not zero-padded.
        date = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
        tv_date.setText(date);

        // A signature URL saved under "psd" counts as already signed, so checkInfo accepts it
        // without a new upload.
        String signStr = SPUtil.getString("psd");
        if (!TextUtils.isEmpty(signStr)) {
            mSignUrl = signStr;
            GlideUtil.loadPic(this, signStr, 0, mCsiSign);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code passed to GroupUserChooseActivity in onClick, and 101 is the
        // result code that marks a confirmed selection. Any other result leaves the current
        // participants and label unchanged.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            // The returned list replaces the old selection entirely. An empty or missing extra
            // leaves peopleList empty, and checkInfo then rejects the form.
            peopleList.clear();
            ArrayList<SubEnterpriseRecord.People> tempList = data.getParcelableArrayListExtra("people");
            if (tempList != null && tempList.size() > 0) {
                peopleList.addAll(tempList);
            }
            int peopleCount = peopleList != null ? peopleList.size() : 0;
            String peopleName = peopleList != null && peopleList.size() > 0 ? peopleList.get(0).peopleName : "";
            // The label names the first person and adds the count when there are more. For
            // example, three people starting with A read as A plus "等3人"; one person shows only
            // the name, and none clears the text.
            if (peopleCount > 1) {
                tv_users.setText("已选取" + peopleName + "等" + peopleCount + "人");
            } else if (peopleCount > 0) {
                tv_users.setText("已选取" + peopleName);
            } else {
                tv_users.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cycle:
                // The dialog opens at the current cyclePos. Picking an entry resets the date field
                // to that cycle's default through onCycleSelected.
                new WheelViewBottomDialog(this, Config.VC_CYCLE_LIST, cyclePos, (position, text) -> onCycleSelected(position, text)).show();
                break;
            case R.id.ivSHQZi:
                new BottomSignDialog.Builder(this).setConfirmStr("确认签字").setOnDialogClickListener(signFile -> uploadSignFile(signFile)).build().show();
                break;
            case R.id.tv_start_time:
                setTime(true);
                break;
            case R.id.tv_date:
                setDate();
                break;
            case R.id.tv_vc_type:
                new WheelViewBottomDialog(this, Config.VC_TYPE_LIST, typePos, (position, text) -> onVcTypeSelected(position, text)).show();
                break;
            case R.id.tv_end_time:
                setTime(false);
                break;
            case R.id.tv_users:
                // Passes the current companyList and peopleList so the picker can show the
                // existing selection. The result comes back with request code 100.
                GroupUserChooseActivity.startActivityResult(this, 2, companyList, peopleList, 100);
                break;
            case R.id.tv_commit:
                checkInfo();
                break;
        }
    }


    /**
     * Index into Config.VC_CYCLE_LIST; 0 to 3 choose the one-off, daily, weekly or monthly
     * handling in setDate, resetDate and checkInfo.
     */
    private int cyclePos = 0;
    /**
     * Index into Config.VC_TYPE_LIST; sent as typePos + 1.
     */
    private int typePos = 0;
    /**
     * Value sent as the meeting date, and its form depends on cyclePos. For cycle 0 it is a
     * year-month-day string. For cycles 1 and 3 it is "1" or "2" from the picked position, and for
     * cycle 2 it is the number Config.getWeekNum returns.
     */
    private String date;


    private void back() {
        // Leaves the screen only when the dialog's confirm action runs finish; otherwise the form
        // stays open.
        new CommonDialog(this, "是否取消创建会议？", "确认即取消会议", "确认", "取消", this::finish).show();
    }

    private ArrayList<SubEnterpriseRecord.People> peopleList;
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;

    private String mSignUrl;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and routed to the same confirmation as the title back
        // button, so an unsaved form is never closed without asking.
        if (KeyEvent.KEYCODE_BACK == keyCode){
            back();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.video_chat_create_activity;
    }

    @Override
    protected void titleBackClick() {
        back();
    }

    private void onCycleSelected(int position, String text) {
        cyclePos = position;
        tv_cycle.setText(text);
        // Switching the cycle invalidates the old date value, whose form differs per cycle, so the
        // date is replaced with the new cycle's default.
        resetDate();
    }

    private void filterCompanyList() {
        // Removes entries that are null, have an empty name or have id 0. Iterator.remove avoids a
        // ConcurrentModificationException during the loop.
        Iterator<SubEnterpriseRecord.ObjectBean> it = companyList.iterator();
        while (it.hasNext()) {
            SubEnterpriseRecord.ObjectBean next = it.next();
            if (next == null || TextUtils.isEmpty(next.subEnterName) || next.subEnterId == 0) {
                it.remove();
            }
        }
    }

    private void onVcTypeSelected(int position, String text) {
        typePos = position;
        tv_vc_type.setText(text);
    }

    private void checkInfo(){
        String ziti = et_content.getText().toString();
        String date = this.date;
        if (TextUtils.isEmpty(ziti)) {
            DebugUtil.toast("请输入主题内容~");
            return;
        }
        // Cycle codes: 0 gives "n", 1 "d", 2 "w", and 3 or any other value "m".
        String type = String.valueOf(typePos + 1);//见Config.VC_TYPE_LIST
        String cycle = "";
        switch (cyclePos){
            case 0:
                cycle = "n";
                break;
            case 1:
                cycle = "d";
                break;
            case 2:
                cycle = "w";
                break;
            default:
                cycle = "m";
                break;
        }
        // Both texts are in HH:mm:ss form, set by initView or onTimeSet.
        String timeStart = tv_start_time.getText().toString();
        String timeEnd = tv_end_time.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            // before is strict, so equal times are rejected too. For example, 10:00:00 to 10:00:00
            // shows the toast. A parse failure is only printed, and submission continues.
            if (!sdf.parse(tv_start_time.getText().toString()).before(sdf.parse(tv_end_time.getText().toString()))){
                DebugUtil.toast("结束时间需要大于开始时间~");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        String chargeUserId = "" + userInfo.id ;
        String chargeUserName = userInfo.userName;

        // The remaining checks run in form order: participants, then speaker, address and
        // signature. The first failing check shows its toast and stops.
        if (peopleList == null || peopleList.size() == 0) {
            DebugUtil.toast("请选择会议参与人员~");
            return;
        }
        String speaker = tv_speaker.getText().toString().trim();
        if (TextUtils.isEmpty(speaker)) {
            DebugUtil.toast("请输入演讲人名称~");
            return;
        }
        String address = tv_address.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            DebugUtil.toast("请输入会议地点~");
            return;
        }
        if (TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toast("请输入签名~");
            return;
        }
        String eid = userInfo.enterpriseId + "";

        VideoChatCreateBean bean = new VideoChatCreateBean(ziti, type, cycle, date,
                timeStart, timeEnd, chargeUserId, chargeUserName, peopleList, speaker, address, eid, mSignUrl);
        DebugUtil.log("bean=", new Gson().toJson(bean));
        createVc(bean);
    }

    @SuppressLint("SetTextI18n")
    private void setDate() {
        // Each cycle opens a different picker for the date. The dialog's initial selection is
        // taken from the text the field currently shows.
        switch (cyclePos) {
            case 0:
                String dateText = tv_date.getText().toString();
                // Splits the shown year-month-day text into its parts for the calendar dialog.
                String[] strings = dateText.split("-");
                showCalendarDialog(strings, true, (view, year, month, dayOfMonth) -> onCalendarDateSet(view, year, month, dayOfMonth));
                break;
            case 1:
                // Index 0 is preselected when the field shows the "工作日" entry, otherwise index 1.
                boolean isHaveGong = !tv_date.getText().toString().equals("工作日");
                new WheelViewBottomDialog(this, Config.VC_CYCLE_DAY, isHaveGong ? 1 : 0, (position, text) -> onDayPicked(position, text)).show();
                break;
            case 2:
                int weekIndex = Config.getWeekIndex(tv_date.getText().toString());
                new WheelViewBottomDialog(this, Config.VC_CYCLE_WEEK, weekIndex, (position, text) -> onWeekPicked(position, text)).show();
                break;
            case 3:
                // Index 0 is preselected when the text contains "第", otherwise index 1.
                boolean isHaveDi = !tv_date.getText().toString().contains("第");
                new WheelViewBottomDialog(this, Config.VC_CYCLE_MONTH, isHaveDi ? 1 : 0, (position, text) -> onMonthPicked(position, text)).show();
                break;
        }
    }

    private void onMonthPicked(int position, String text) {
        // Stores the position as "1" or "2" rather than the shown text, which goes only to the
        // view.
        date = position == 0 ? "1" : "2";
        tv_date.setText(text);
    }

    private void onWeekPicked(int position, String text) {
        // The weekly value is whatever number Config.getWeekNum maps the picked text to.
        date = Config.getWeekNum(text) + "";
        tv_date.setText(text);
    }

    private void onDayPicked(int position, String text) {
        date = position == 0 ? "1" : "2";
        tv_date.setText(text);
    }

    private void onCalendarDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based. Both parts are padded, so month 2 and day 5 give
        // Y-03-05.
        String month_ = (month + 1) + "";
        if (month_.length() == 1){
            month_ = "0" + month_;
        }
        String day_ = dayOfMonth + "";
        if (day_.length() == 1){
            day_ = "0" + day_;
        }
        date = year + "-" + month_ + "-" + day_;
        tv_date.setText(date);
    }

    @SuppressLint("SetTextI18n")
    private void resetDate() {
        // Resets to each cycle's default: today for a one-off meeting, otherwise the first entry
        // of that cycle's list. Daily and monthly store "1" and weekly stores "2".
        switch (cyclePos) {
            case 0:
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DATE);
                String month_ = month + "";
                if (month_.length() == 1){
                    month_ = "0" + month_;
                }
                String day_ = day + "";
                if (day_.length() == 1){
                    day_ = "0" + day_;
                }
                date = year + "-" + month_ + "-" + day_;
                tv_date.setText(date);
                break;
            case 1:
                String dayStr = Config.VC_CYCLE_DAY.get(0);
                date = "1";
                tv_date.setText(dayStr);
                break;
            case 2:
                String weekStr = Config.VC_CYCLE_WEEK.get(0);
                date = "2";
                tv_date.setText(weekStr);
                break;
            case 3:
                String monthStr = Config.VC_CYCLE_MONTH.get(0);
                date = "1";
                tv_date.setText(monthStr);
                break;
        }
    }

    private void setTime(boolean isStart) {
        String timeStr = isStart ? tv_start_time.getText().toString() : tv_end_time.getText().toString();//19:50:00
        // Expects exactly three colon-separated numbers. The texts come only from initView and
        // onTimeSet, which keep that shape.
        String[] ss = timeStr.split(":");
        int hour = Integer.parseInt(ss[0]);
        int minute = Integer.parseInt(ss[1]);
        int seconds = Integer.parseInt(ss[2]);
        new WheelViewHMSBottomDialog(this, hour, minute, seconds, (hour1, minute1, seconds1, hourStr, minuteStr, secondsStr) -> onTimeSet(isStart, hour1, minute1, seconds1, hourStr, minuteStr, secondsStr)).show();
    }

    private void onTimeSet(boolean isStart, int hour1, int minute1, int seconds1, String hourStr, String minuteStr, String secondsStr) {
        // Builds the text from the dialog's string parts, which must stay in HH:mm:ss form for
        // setTime and checkInfo.
        String result = hourStr + ":" + minuteStr + ":" + secondsStr;
        if (isStart) {
            tv_start_time.setText(result);
        } else {
            tv_end_time.setText(result);
        }
    }


    private Disposable createDisposable;

    @Override
    protected void onDestroy() {
        // Cancels a create request still in flight so its callbacks do not touch the activity
        // after it is destroyed. Only the create call's Disposable is kept here.
        if (createDisposable != null) {
            createDisposable.dispose();
        }
        super.onDestroy();
    }

    private void createVc(VideoChatCreateBean bean) {
        loadingDialog.show();
        HttpUtil.getInstance().insertMeetingTemp(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<MeetingCreateRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can dispose the pending request.
                createDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("创建失败~");
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(MeetingCreateRecord record) {
                loadingDialog.dismiss();
                // Only code 1 counts as success. The screen then posts a refresh event and a
                // "getRed" event before finishing; otherwise the server message is shown when
                // present, else a generic failure toast.
                if (record != null && record.code == 1) {
                    DebugUtil.toast("创建成功~");
                    EventBus.getDefault().post(new MainBus.VC(MainBus.VC.TYPE_FRESH));
                    EventBus.getDefault().post(new MyEvent("getRed"));
                    finish();
                } else if (record != null && !TextUtils.isEmpty(record.message)) {
                    DebugUtil.toast("" + record.message);
                } else {
                    DebugUtil.toast("创建失败~");
                }
            }
        });
    }

    /**
     * 上传签名文件并获取链接地址：
     */
    private void uploadSignFile(File signFile) {
        upLoadImg(signFile.getPath());
    }

    private void upLoadImg(String path) {
        String key = "hycg/";
        // Uploads under the "hycg/" key prefix. Results are handled in onSignUploadResult.
        QiNiuUploadUtil.upLoadImg(path, key, true, (url, info, response) -> onSignUploadResult(url, info, response), null);
    }



    private void onSignUploadResult(String url, ResponseInfo info, JSONObject response) {
        // Success requires a non-empty URL and an OK response. On failure mSignUrl keeps any
        // earlier signature, so a previous one still satisfies checkInfo.
        boolean isOk = !TextUtils.isEmpty(url) && info != null && info.isOK();
        if (isOk){
            this.mSignUrl = url;
            GlideUtil.loadPic(this, url, -1, mCsiSign);
        }else {
            DebugUtil.toast("网络异常~");
        }
    }
}
