/*
 * Loads one meeting by id, fills the detail texts, and lets showButtons pick the visible actions
 * from two inputs: the type extra and the loaded state. getData runs on the first data load and
 * again on every onRestart, and each good reply replaces bean, which the click handler and
 * openEdit read. Starting and cancelling go to the server first. On success both post a MainBus.VC
 * refresh event; starting then switches the buttons and opens the running meeting, while
 * cancelling closes this screen. Until a reply fills bean, every action button is hidden and
 * clicks are ignored.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.VideoChatInfoRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * One safety meeting ("id"). "type" 0 is a meeting the user created: before it starts it can be
 * started (then run in VideoChatEditActivity) or cancelled with a reason. Any user can open the
 * sign-in QR screen of a running meeting and the minutes (VideoChatEditActivity type 1) of an
 * ended one.
 */
public class VideoChatStartActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "VideoChatStartActivity";

    @ViewInject(id = R.id.tv_title)
    private TextView tv_title;
    @ViewInject(id = R.id.tv_state)
    private TextView tv_state;
    @ViewInject(id = R.id.tv_time)
    private TextView tv_time;
    @ViewInject(id = R.id.tv_address)
    private TextView tv_address;
    @ViewInject(id = R.id.tv_people)
    private TextView tv_people;
    @ViewInject(id = R.id.tv_info)
    private TextView tv_info;
    @ViewInject(id = R.id.et_reason)
    private EditText et_reason;
    @ViewInject(id = R.id.btn_start, needClick = true)
    private Button btn_start;
    @ViewInject(id = R.id.btn_sign, needClick = true)
    private Button btn_sign;
    @ViewInject(id = R.id.btn_record, needClick = true)
    private Button btn_record;
    @ViewInject(id = R.id.btn_cancel, needClick = true)
    private Button btn_cancel;

    /**
     * Meeting id from the launching screen, sent unchanged to meetingRecord, startMeet and
     * cancelMeeting.
     */
    private String id;
    /**
     * A missing extra reads as 0, so this screen then offers the creator's start and cancel
     * actions.
     */
    private int type;
    /**
     * The last successfully loaded meeting. It is null until the first good reply and stays
     * unchanged when a later reload fails.
     */
    private VideoChatInfoRecord.ObjectBean bean;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.video_chat_start_activity;
    }

    @Override
    public void init() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        setTitleStr("会议详情");
        btn_start.setText("开始会议");
        btn_sign.setText("签到、签退");
        btn_record.setText("会议记录");
        btn_cancel.setText("取消会议");
        et_reason.setHint("取消原因");
        // Called before any data arrives, so with bean still null all four action buttons start
        // hidden.
        showButtons();
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    /**
     * Coming back from the running meeting or its sign screen shows the state it left.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        getData();
    }

    private void getData() {
        // Only a reply with code 1 and a non-null object replaces bean and the texts. Any other
        // reply toasts its message, or a network message when the reply is null, and keeps the
        // previous bean.
        loadingDialog.show();
        HttpUtil.getInstance().meetingRecord(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<VideoChatInfoRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(VideoChatInfoRecord record) {
                        loadingDialog.dismiss();
                        if (record != null && record.code == 1 && record.object != null) {
                            bean = record.object;
                            tv_title.setText(bean.title);
                            tv_state.setText("状态：" + VideoChatActivity.stateName(bean.state));
                            tv_time.setText("时间：" + bean.planStartTime + " ~ " + bean.planEndTime);
                            tv_address.setText("地点：" + text(bean.address));
                            tv_people.setText("主讲人：" + text(bean.speakerName) + "    负责人：" + text(bean.leaderName)
                                    + "    人数：" + bean.peopleCount);
                            tv_info.setText(text(bean.info));
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                        // Runs after both branches so the buttons always match the current bean,
                        // including the no-bean case after a failed first load.
                        showButtons();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the texts and buttons as they were and only
                        // closes the dialog.
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * Null and empty both become an empty string, so a missing field shows the bare label.
     */
    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * State -1 stands for no data yet, so nothing shows. For type 0: state 0 shows 开始会议, the
     * reason box and 取消会议; state 1 shows 进入会议 and the sign button; state 2 shows only 会议记录. For
     * any other type, state 1 shows only the sign button and state 2 only the record button.
     */
    private void showButtons() {
        int state = bean == null ? -1 : bean.state;
        boolean own = type == 0;
        btn_start.setVisibility(own && (state == 0 || state == 1) ? View.VISIBLE : View.GONE);
        // The label is set even while the button is hidden, so it is already right when the button
        // appears.
        btn_start.setText(state == 1 ? "进入会议" : "开始会议");
        btn_cancel.setVisibility(own && state == 0 ? View.VISIBLE : View.GONE);
        et_reason.setVisibility(own && state == 0 ? View.VISIBLE : View.GONE);
        btn_sign.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        btn_record.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Every branch below reads bean, so clicks before the first good load do nothing.
        if (bean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_start:
                // Only own meetings in state 0 or 1 reach this branch. A state 1 meeting is
                // already running, so the editor is reopened in mode 0 without asking the server
                // to start it again.
                if (bean.state == 1) {
                    openEdit(0);
                } else {
                    startMeet();
                }
                break;
            case R.id.btn_sign:
                Intent intent = new Intent(this, VideoChatQRCodeActivity.class);
                // The sign screen takes both id and title as strings.
                intent.putExtra("id", "" + bean.id);
                intent.putExtra("title", "" + bean.title);
                IntentUtil.startActivityWithIntent(this, intent);
                break;
            case R.id.btn_record:
                openEdit(1);
                break;
            case R.id.btn_cancel:
                cancelMeeting();
                break;
        }
    }

    /**
     * Mode 0 is the running meeting and mode 1 the minutes of an ended one, matching the start and
     * record buttons.
     */
    private void openEdit(int editType) {
        Intent intent = new Intent(this, VideoChatEditActivity.class);
        intent.putExtra("id", "" + bean.id);
        intent.putExtra("type", editType);
        IntentUtil.startActivityWithIntent(this, intent);
    }

    private void startMeet() {
        loadingDialog.show();
        // Sends the current time from DateUtil and the meeting id; the third argument is passed
        // empty.
        HttpUtil.getInstance().startMeet(DateUtil.getNowTime(), id, "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord record) {
                        loadingDialog.dismiss();
                        if (record != null && record.code == 1) {
                            // Tells subscribers of MainBus.VC to reload, because the meeting's
                            // state has changed on the server.
                            EventBus.getDefault().post(new MainBus.VC(MainBus.VC.TYPE_FRESH));
                            // The state is set locally so the button turns into 进入会议 at once,
                            // without another request. onRestart reloads the server's state when
                            // this screen comes back.
                            bean.state = 1;
                            showButtons();
                            openEdit(0);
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

    private void cancelMeeting() {
        // The trimmed reason must not be empty. A reason of only whitespace counts as empty and
        // stops here before any request.
        String reason = et_reason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            DebugUtil.toast("请输入取消原因~");
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().cancelMeeting(reason, id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord record) {
                        loadingDialog.dismiss();
                        if (record != null && record.code == 1) {
                            // Subscribers of MainBus.VC reload, then this screen closes, since a
                            // cancelled meeting has no further action here.
                            EventBus.getDefault().post(new MainBus.VC(MainBus.VC.TYPE_FRESH));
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
