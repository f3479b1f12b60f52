/*
 * Shows one process-point alarm and, unless opened read-only, lets the user act on it: confirm it
 * by setting a handling deadline and a handler, or record a handling opinion. initView reads the
 * intent extras id, status and type. initLayout then chooses the visible sections from status and
 * type, and getData asks the presenter for the record, which arrives in onGetSuccess and is drawn
 * by showView. Tapping submit routes by status to submitConfirm or submitHandle, and each builds a
 * request map, asks for confirmation in a dialog, then hands the map to the presenter. A
 * successful submit posts a "ProcessAlarm" event and closes the screen.
 */
package com.brarevex.ee.ui.activity.processAlarm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.processAlarm.ProcessPointAlarmDetailView;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmItemBean;
import com.brarevex.ee.presenter.processAlarm.ProcessPointAlarmDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProcessPointAlarmDetailActivity extends BaseActivity implements View.OnClickListener, ProcessPointAlarmDetailView {

    /**
     * The fields marked needClick here and below are exactly the four views onClick switches on:
     * cancel, submit, back and the handler picker.
     */
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_submit,needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.tv_back,needClick = true)
    TextView tv_back;
    @ViewInject(id = R.id.et_opinion)
    EditText et_opinion;

    /**
     * Handling deadline amount typed during confirmation; submitConfirm sends it as text together
     * with the unit held in timeType.
     */
    @ViewInject(id = R.id.et_time)
    EditText et_time;
    @ViewInject(id = R.id.et_confirm)
    EditText et_confirm;
    /**
     * Opens the handler picker; after a pick its text is replaced by the chosen user's name.
     */
    @ViewInject(id = R.id.tv_select_handle_people, needClick = true)
    TextView tv_select_handle_people;
    @ViewInject(id = R.id.tv_alarm_number)
    TextView tv_alarm_number;
    @ViewInject(id = R.id.tv_point_number)
    TextView tv_point_number;
    @ViewInject(id = R.id.tv_point_name)
    TextView tv_point_name;
    @ViewInject(id = R.id.tv_alarm_type)
    TextView tv_alarm_type;
    @ViewInject(id = R.id.tv_describe)
    TextView tv_describe;
    @ViewInject(id = R.id.tv_start_time)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_duration)
    TextView tv_duration;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.tv_overdue)
    TextView tv_overdue;
    @ViewInject(id = R.id.tv_artificial_confirm_time)
    TextView tv_artificial_confirm_time;
    @ViewInject(id = R.id.tv_confirm_state)
    TextView tv_confirm_state;
    @ViewInject(id = R.id.tv_timely_confirm)
    TextView tv_timely_confirm;
    @ViewInject(id = R.id.tv_handle_people)
    TextView tv_handle_people;
    @ViewInject(id = R.id.tv_handle_time)
    TextView tv_handle_time;
    @ViewInject(id = R.id.tv_handle_term)
    TextView tv_handle_term;
    @ViewInject(id = R.id.tv_confirm_people)
    TextView tv_confirm_people;
    @ViewInject(id = R.id.tv_confirm_time)
    TextView tv_confirm_time;
    @ViewInject(id = R.id.tv_confirm_info)
    TextView tv_confirm_info;
    @ViewInject(id = R.id.tv_handle_opinion)
    TextView tv_handle_opinion;
    @ViewInject(id = R.id.tv_handle_people2)
    TextView tv_handle_people2;
    @ViewInject(id = R.id.tv_handle_time2)
    TextView tv_handle_time2;
    /**
     * Container for the confirmation area. initLayout shows it for statuses 1 to 3 always, and for
     * status 0 only when type is not 1; otherwise it keeps its layout default.
     */
    @ViewInject(id = R.id.ll_alarm_confirm_layout)
    LinearLayout ll_alarm_confirm_layout;
    /**
     * Editable confirmation form, hidden once the alarm is past status 0; ll_confirm_info then
     * shows the recorded confirmation instead.
     */
    @ViewInject(id = R.id.ll_alarm_confirm)
    LinearLayout ll_alarm_confirm;
    @ViewInject(id = R.id.cv_alarm_handle)
    CardView cv_alarm_handle;
    @ViewInject(id = R.id.ll_confirm_info)
    LinearLayout ll_confirm_info;
    @ViewInject(id = R.id.ll_handle_info)
    LinearLayout ll_handle_info;

    /**
     * Handling input form; at status 3 it is hidden and ll_handle_info shows the recorded handling
     * result in its place.
     */
    @ViewInject(id = R.id.ll_handle)
    LinearLayout ll_handle;
    @ViewInject(id = R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * These radio buttons select the deadline unit; the listener set in initView maps them to
     * timeType "m" or "h".
     */
    @ViewInject(id = R.id.rb_minute)
    RadioButton rb_minute;
    @ViewInject(id = R.id.rb_hour)
    RadioButton rb_hour;
    @ViewInject(id = R.id.rg_time_type)
    RadioGroup rg_time_type;

    /**
     * Alarm record id from the intent, sent with the load and with both submits; it is 0 when the
     * extra is missing.
     */
    private int id;
    /**
     * Workflow stage: 0 awaiting confirmation, 1 or 2 awaiting handling, 3 handled. It drives the
     * layout, the state label and which submit path runs.
     */
    private int status;//0待确认 1、2待处理 3已处理
    /**
     * A value of 1 means read-only detail view, with no bottom action bar and only a back button.
     */
    private int type;//1查看详情

    private LoadingDialog loadingDialog;
    private ProcessPointAlarmDetailPresenter presenter;
    /**
     * The handler name and id are filled only by onActivityResult. handUserId stays 0 until a user
     * is picked, and submitConfirm reads 0 as "no handler chosen".
     */
    private String handUserName; //处置人名称
    private int handUserId; //处置人ID

    /**
     * Starts as an empty bean and is replaced by the record passed to onGetSuccess.
     */
    private ProcessPointAlarmItemBean bean = new ProcessPointAlarmItemBean();

    /**
     * Sent as handTimeLimitUnit; it holds "m" (minutes) until the radio group reports a change.
     */
    private String timeType="m";//m 分钟 h小时

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_point_alarm_detail;
    }

    @Override
    protected void bindMvp() {
        presenter = new ProcessPointAlarmDetailPresenter(this);
    }

    @Override
    public void initView() {
        // Shown before the load and before each committed submit; every success and error callback
        // dismisses it.
        loadingDialog = new LoadingDialog(this, -1, null);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        status = intent.getIntExtra("status", 0);
        type = intent.getIntExtra("type", 0);
        initLayout();
        // Only the two known radio ids change timeType; any other id keeps the previous unit.
        rg_time_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(R.id.rb_minute ==checkedId){
                    timeType = "m";
                }else if(R.id.rb_hour ==checkedId){
                    timeType = "h";
                }
                DebugUtil.log("timeType="+timeType);
            }
        });
        getData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from ProcessChoosePeopleActivity, started in selectPeople. The request code 1000
        // and result code 101 must match what that screen uses. Other codes or a null intent leave
        // the current handler unchanged.
        if (requestCode == 1000) {
            if (resultCode == 101 && data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // Concatenating with "" turns a null userName into the text "null" rather than a
                // null reference.
                handUserName = "" + bean.userName;
                handUserId = bean.id;
                tv_select_handle_people.setText(handUserName);
            }
        }
    }

    //获取数据
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        // The load request carries only the alarm id.
        map.put("id", id);

        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void initLayout() {
        // The title and bottom bar depend on type. Type 1 gets "查看详情" (view details) and only a
        // back button. Otherwise the title reads 待确认 for status 0 and 待处理 for every other status,
        // 3 included, and cancel/submit are shown.
        if(type==1){
            setTitleStr("查看详情");
            ll_bottom.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
        }else{
            setTitleStr(status == 0 ? "待确认" : "待处理");
            ll_bottom.setVisibility(View.VISIBLE);
            tv_back.setVisibility(View.GONE);
        }
        // For example, status 2 with type 0 shows the confirmation area with its form swapped for
        // the confirmation record, plus the handling card with its input form. Status 3 shows both
        // cards in record-only form whatever the type. Status values outside 0 to 3 change nothing
        // and leave the layout defaults.
        switch (status) {
            case 0://待确认
                if(type!=1) {
                    ll_alarm_confirm_layout.setVisibility(View.VISIBLE);
                }
                break;
            case 1://待处理
            case 2:
                ll_alarm_confirm_layout.setVisibility(View.VISIBLE);
                ll_alarm_confirm.setVisibility(View.GONE);
                ll_confirm_info.setVisibility(View.VISIBLE);
                // In read-only mode the handling card is not shown for a pending alarm and keeps
                // its layout default.
                if(type!=1) {
                    cv_alarm_handle.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                ll_alarm_confirm_layout.setVisibility(View.VISIBLE);
                ll_alarm_confirm.setVisibility(View.GONE);
                ll_confirm_info.setVisibility(View.VISIBLE);
                cv_alarm_handle.setVisibility(View.VISIBLE);
                ll_handle.setVisibility(View.GONE);
                ll_handle_info.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Status 0 goes to confirmation; every other status, 1 to 3 included, goes to the
                // handling submit.
                if(status==0){
                    submitConfirm();
                }else {
                    submitHandle();
                }
                break;
            case R.id.tv_select_handle_people:
                selectPeople();
                break;
        }
    }

    private void selectPeople() {
        // The picked user comes back in onActivityResult under request code 1000.
        Intent intent = new Intent(this, ProcessChoosePeopleActivity.class);
        startActivityForResult(intent, 1000);
        IntentUtil.startAnim(this);
    }

    private void showView() {
        tv_point_number.setText(StringUtil.empty(bean.getTag()));
        tv_point_name.setText(StringUtil.empty(bean.getTagName()));
        // Config.getAlarmTypeStr turns the alarm type code into display text.
        tv_alarm_type.setText(Config.getAlarmTypeStr(bean.getTypes()));
        tv_describe.setText(StringUtil.empty(bean.getDescs()));
        tv_start_time.setText(StringUtil.empty(bean.getStartTime()));
        tv_end_time.setText(StringUtil.empty(bean.getEndTime()));
        // Duration is shown as the raw number plus the seconds suffix, so 45 becomes "45秒".
        tv_duration.setText(bean.getDuration() + "秒");
        // The label follows the status passed in the intent, not a field of the loaded record.
        switch (status) {
            case 0:
                tv_state.setText("待确认");
                break;
            case 1://待处理
            case 2:
                tv_state.setText("待处理");
                break;
            case 3:
                tv_state.setText("已处理");
                break;
        }
        // A HandOnTime of 0 shows 是 (yes) in the overdue field; any other value shows 否 (no).
        if(bean.getHandOnTime()==0){
            tv_overdue.setText("是");
        }else{
            tv_overdue.setText("否");
        }
        tv_artificial_confirm_time.setText(StringUtil.empty(bean.getConTime()));
        // For confirmation state and timeliness, 0 reads as unconfirmed and not on time, and any
        // nonzero value reads as confirmed and on time.
        if(bean.getConState()==0){
            tv_confirm_state.setText("未确认");
        }else{
            tv_confirm_state.setText("已确认");
        }
        if(bean.getConOnTime()==0){
            tv_timely_confirm.setText("否");
        }else{
            tv_timely_confirm.setText("是");
        }
        tv_handle_people.setText(StringUtil.empty(bean.getHandUserName()));

        tv_handle_time.setText(StringUtil.empty(bean.getHandTime()));
        // Confirmation details, including the handling deadline, are filled only once the record
        // has a confirmation time. A limit of 30 with unit "m" reads "30分钟" (minutes); any unit
        // other than "m" is shown as hours.
        if(!TextUtils.isEmpty(bean.getConTime())){
            String timeUnit = bean.getHandTimeLimitUnit().equals("m")?"分钟":"小时";
            tv_handle_term.setText(bean.getHandTimeLimit()+timeUnit);
            tv_confirm_people.setText(StringUtil.empty(bean.getConUserName()));
            tv_confirm_time.setText(StringUtil.empty(bean.getConTime()));
            tv_confirm_info.setText(StringUtil.empty(bean.getConDesc()));
        }

        // Handling results are filled only when the record has a handling time.
        if(!TextUtils.isEmpty(bean.getHandTime())){
            tv_handle_opinion.setText(StringUtil.empty(bean.getHandDesc()));
            tv_handle_people2.setText(StringUtil.empty(bean.getHandUserName()));
            tv_handle_time2.setText(StringUtil.empty(bean.getHandTime()));
        }
    }

    //提交待确认
    private void submitConfirm() {
        // Checks the deadline text first, then the handler; the first missing one shows a toast
        // and stops. The confirmation note is optional and is sent even when empty.
        String time = et_time.getText().toString();
        if(TextUtils.isEmpty(time)){
            DebugUtil.toast("请输入处置期限");
            return;
        }
        if(handUserId==0){
            DebugUtil.toast("请选择处置人");
            return;
        }
        // The map is built before the dialog, and the request goes out only when the user commits;
        // cancelling leaves the form as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("handTimeLimit", time);
        map.put("handTimeLimitUnit", timeType);
        map.put("handUserId", handUserId);
        map.put("handUserName", handUserName);
        map.put("conDesc", et_confirm.getText().toString());
        // Both the id and the name sent here come from LoginUtil.getUserInfo(), the logged-in
        // user.
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("loginUserName", LoginUtil.getUserInfo().userName);
        DebugUtil.gsonString(map);
        new CommonDialog(ProcessPointAlarmDetailActivity.this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitConfirm(map);
            }
        }).show();
    }

    //提交待处理
    private void submitHandle() {
        // Only a non-empty opinion is required. It is sent as handDesc together with the alarm id
        // and the logged-in user.
        String opinion = et_opinion.getText().toString();
        if(TextUtils.isEmpty(opinion)){
            DebugUtil.toast("请输入处理意见");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("handDesc", opinion);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("loginUserName", LoginUtil.getUserInfo().userName);
        DebugUtil.gsonString(map);
        new CommonDialog(ProcessPointAlarmDetailActivity.this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitHandle(map);
            }
        }).show();
    }

    /**
     * Replaces the placeholder bean with the loaded record before showView reads it.
     */
    @Override
    public void onGetSuccess(ProcessPointAlarmItemBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    @Override
    public void onGetError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Posts a MyEvent tagged "ProcessAlarm" on the default EventBus before closing, so any
     * subscriber to that tag learns the alarm changed.
     */
    @Override
    public void onSubmitSuccess(String msg) {
        EventBus.getDefault().post(new MyEvent("ProcessAlarm"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    /**
     * On failure the screen stays open with its inputs intact, so the user can submit again.
     */
    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
