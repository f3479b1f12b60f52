/*
 * Shows one emergency alarm and lets the user act on it and chat about it. The screen loads the
 * alarm's level, state, bound cameras and two message lists (command and other). It keeps a
 * WebSocket open for the alarm to send text, picture, video and voice messages and to receive new
 * ones. A detail presenter returns the alarm data and reports upgrade and end results, and a
 * permission presenter returns four flags that gate the bind, upgrade, end and view-video actions.
 * The shared field state, which is -1 once the alarm has ended, blocks all sending and hides the
 * input area. Incoming socket messages are added to the lists on the main thread, and a handler
 * then rebuilds the list views.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.EmergencyAlarmDetailView;
import com.brarevex.ee.iview.EmergencyPermissionView;
import com.brarevex.ee.modle.bean.EgyMessageBean;
import com.brarevex.ee.modle.bean.EmergencyAlarmDetailBean;
import com.brarevex.ee.modle.bean.EmergencyPermissionBean;
import com.brarevex.ee.modle.bean.MessageListBean;
import com.brarevex.ee.modle.bean.VideoGbListBean;
import com.brarevex.ee.presenter.EmergencyAlarmDetailPresenter;
import com.brarevex.ee.presenter.EmergencyPermissionPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.message.RvHuaDongActivity;
import com.brarevex.ee.ui.adapter.CameraShowAdapter;
import com.brarevex.ee.ui.adapter.EmergencyChatAdapter;
import com.brarevex.ee.ui.dialog.CommonReportDialog;
import com.brarevex.ee.ui.dialog.EmergencyUpgradeDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MsgUtils;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.audio.AudioRecordManager;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.manager.AudioPlayManager;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 应急救援报警详情
 */
public class EmergencyAlarmDetailActivity extends BaseActivity implements View.OnClickListener, EmergencyAlarmDetailView, EmergencyPermissionView {
    /**
     * Horizontal list of the cameras bound to this alarm; it is shown only when the detail
     * response has at least one video.
     */
    @ViewInject(id = R.id.rv_camera)
    RecyclerView rv_camera;
    @ViewInject(id = R.id.rv_command)
    RecyclerView rv_command;
    @ViewInject(id = R.id.rv_other)
    RecyclerView rv_other;
    @ViewInject(id = R.id.scroll_view)
    ScrollView scroll_view;
    @ViewInject(id = R.id.tv_bind, needClick = true)
    TextView tv_bind;
    @ViewInject(id = R.id.tv_upgrade, needClick = true)
    TextView tv_upgrade;
    @ViewInject(id = R.id.tv_over, needClick = true)
    TextView tv_over;
    /**
     * onClick below handles this id, while voice_bt has no click flag and is driven only by the
     * touch listener set in init.
     */
    @ViewInject(id = R.id.pic_bt, needClick = true)
    private ImageButton pic_bt;
    @ViewInject(id = R.id.voice_bt)
    private ImageButton voice_bt;
    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;
    /**
     * The input area is hidden in two cases: when loaded data has state -1, and when the socket
     * reports the end through handler code 1002.
     */
    @ViewInject(id = R.id.ll_happen)
    LinearLayout ll_happen;
    /**
     * Alarm id from the intent extra "id", which defaults to 0. It goes into every presenter
     * request, the socket URL and the infoId of each outgoing message.
     */
    private int id;
    /**
     * userId, enterId and userName are cached once in init for the outgoing message map, while the
     * presenter requests read LoginUtil again each time.
     */
    private int userId;
    private int enterId;
    private String userName;
    private EmergencyAlarmDetailPresenter detailPresenter;
    private EmergencyPermissionPresenter permissionPresenter;
    /**
     * Starts empty and is replaced by each detail response; it is passed as a parcelable list to
     * the video binding screen.
     */
    private ArrayList<VideoGbListBean> list_video = new ArrayList<>();    // 视频列表
    /**
     * Both chat lists start empty in initView and are replaced by the detail response. The socket
     * handler recreates a list when it is empty before appending to it.
     */
    private List<MessageListBean> list_command;    // 指挥消息列表
    private List<MessageListBean> list_other;    // 其他人的控制台消息列表
    /**
     * All four permission flags stay false until onPermissionSuccess runs, so a tap before that
     * response arrives shows the no-permission toast.
     */
    private boolean endButton;    // 结束应急报警权限
    private boolean upButton;    // 上报级别权限
    private boolean videoButton;    // 绑定视频权限
    private boolean videoLookEgyButton;    // 查看视频权限
    private CameraShowAdapter cameraShowAdapter;
    /**
     * Level 1 cannot be upgraded further. The upgrade dialog rejects choosing the same level as
     * this value.
     */
    private int level;    // 报警级别
    /**
     * Set only by the upgrade dialog callback. It is sent by upgrade() and posted in the
     * EmergencyChange event on success.
     */
    private int upLevel;    // 上报级别
    //----------------------------- 聊天部分 ---------------------------------
    private float mLastTouchY;    // 录音上滑
    /**
     * Vertical drag distance in pixels beyond which a recording is marked for cancel; it is
     * computed at the end of init.
     */
    private float mOffsetLimit;  // 录音
    /**
     * -1 means the alarm has ended. It is 0 until the detail response or an end message from the
     * socket sets it.
     */
    private int state;    // 报警状态
    // 长链接
    private org.java_websocket.client.WebSocketClient client;

    /**
     * Called from onDestroy and from onMessage when the end notice arrives; any exception from
     * close is only printed.
     */
    private void closeWebSocket() {
        if (client != null || client.isOpen()) {
            try {
                client.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DebugUtil.log("kl", "closeWebSocket");
    }

    /**
     * The detail presenter serves getData, upgradeEmergency and endEmergency, and reports back
     * through the data, upgrade and end callbacks of this activity.
     */
    @Override
    protected void bindMvp() {
        detailPresenter = new EmergencyAlarmDetailPresenter(this);
        permissionPresenter = new EmergencyPermissionPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("报警详情");
        loadingDialog = new LoadingDialog(this, -1, null);
        // The id must be read before initSocketClient, because the socket URL is built from it.
        id = getIntent().getIntExtra("id", 0);
        userId = LoginUtil.getUserInfo().id;
        enterId = LoginUtil.getUserInfo().enterpriseId;
        userName = LoginUtil.getUserInfo().userName;

        initSocketClient();
        // The loading dialog is dismissed only by onDataSuccess or onDataError; the permission
        // request runs without it.
        loadingDialog.show();
        getData();
        getPermission();
        //--------------------------------------
        et_desc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An ended alarm consumes every editor action and sends nothing.
                if(state == -1) {
                    DebugUtil.toast("此报警已结束了！");
                    return true;
                }
                // Only the send action is handled. Returning false for other actions leaves them
                // to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {// 隐藏软键盘
                    AppUtil.hideSoftKeyboard(EmergencyAlarmDetailActivity.this);// 发表评论
                    String desc = et_desc.getText().toString();
                    if (!TextUtils.isEmpty(desc)) {
                        // actType 1 marks a text message; uploads use 4 for pictures, 2 for videos
                        // and 3 for audio.
                        sendMessage(desc, 1);
                        et_desc.setText("");
                        et_desc.setHint("请输入文字");
                    } else {
                        DebugUtil.toast("请输入内容~");
                    }
                    return true;// 表示此动作完成
                }
                return false;// 表示此动作尚未完成
            }
        });
        voice_bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The ended check looks only at ACTION_DOWN, where returning true stops the press
                // from starting a recording.
                if (event.getAction() == MotionEvent.ACTION_DOWN && state == -1) {
                    DebugUtil.toast("此报警已结束了！");
                    return true;
                }
                // Without audio permission, only the press starts a request, so one gesture asks
                // once. Returning false keeps the button's own touch handling.
                if (PermissionUtils.checkAudioPermission(EmergencyAlarmDetailActivity.this)) {
                    onVoiceInputToggleTouch(event);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    requestAudioPermission();
                }
                return false;
            }
        });
        // Converts 30 dp to pixels. For example, a density of 3 gives 90 px, so dragging more than
        // 90 px from the press point marks the recording for cancel.
        mOffsetLimit = 30 * getResources().getDisplayMetrics().density;
    }

    private String TAG = "kl=";//调试TAG

    /**
     * Called from init, after the video binding screen returns with result 101, and after a
     * successful upgrade to reload the alarm.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("id", id);
        detailPresenter.getData(map);
    }

    // 获取权限
    private void getPermission() {
        // Permissions depend on the alarm and the logged-in user; the result only sets the four
        // flags.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("id", id);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        permissionPresenter.getData(map);
    }

    /**
     * A new layout manager and adapter are built on every call, including each incoming command
     * message. The view then jumps to the last item, so with 5 messages it scrolls to position 4.
     * The list must be non-null; callers either check it or append to it first.
     */
    private void setCommandLinearLayoutManager() {//控制部分列表
        scroller = new RvHuaDongActivity.TopSmoothScroller(this);
        manager = new LinearLayoutManager(this);
        rv_command.setLayoutManager(manager);
        commandAdapter = new EmergencyChatAdapter(this);
        commandAdapter.setNewData(list_command);
        rv_command.setAdapter(commandAdapter);
        mLayoutManager = rv_command.getLayoutManager();
        //滚动到倒数第一个item
        mLayoutManager.scrollToPosition(list_command.size() - 1);
    }

    /**
     * Same rebuild as the command list, for rv_other and list_other, using the handler code 1001
     * path.
     */
    private void setOtherLinearLayoutManager() {//其他部分列表
        scroller2 = new RvHuaDongActivity.TopSmoothScroller(this);
        manager2 = new LinearLayoutManager(this);
        rv_other.setLayoutManager(manager2);
        otherAdapter = new EmergencyChatAdapter(this);
        otherAdapter.setNewData(list_other);
        rv_other.setAdapter(otherAdapter);
        mLayoutManager2 = rv_other.getLayoutManager();
        //滚动到倒数第一个item
        mLayoutManager2.scrollToPosition(list_other.size() - 1);
    }

    @Override
    public void initView() {
        // Empty lists exist from here, so socket messages that arrive before the detail response
        // still have a list to append to.
        list_command = new ArrayList<>();
        list_other = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_camera.setLayoutManager(manager);
        cameraShowAdapter = new CameraShowAdapter();
        rv_camera.setAdapter(cameraShowAdapter);
        RecyclerViewHelper.recycleviewAndScrollView(rv_command);
        RecyclerViewHelper.recycleviewAndScrollView(rv_other);

        cameraShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The URL goes through StringUtil.empty before the check. Playback opens
                // WebActivity with the URL under the key "weburl", and only when
                // videoLookEgyButton is set.
                String videoUrl = cameraShowAdapter.getItem(position).getVideoUrl();
                videoUrl = StringUtil.empty(videoUrl);
                if (videoLookEgyButton) {
                    if (!TextUtils.isEmpty(videoUrl)) {  // 跳转到web 播放
                        IntentUtil.startActivityWithString(EmergencyAlarmDetailActivity.this, WebActivity.class, "weburl", videoUrl);
                    } else {
                        DebugUtil.toast("视频地址为空");
                    }
                } else {
                    DebugUtil.toast("您没有权限");
                }
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches the video binding screen started from onClick; only result 101
        // reloads the detail.
        if (requestCode == 200 && resultCode == 101) {
            getData();
        }
        // 第三方图片选择
        List<String> selectList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        // The media picker result is checked first, and only its first path is uploaded.
        // GlideUtil.isPic picks a picture upload, and anything else is uploaded as a video.
        if (selectList.size() > 0) {
            String phoneFile = selectList.get(0);
            if (JudgeNetUtil.hasNet(this)) {
                if (GlideUtil.isPic(phoneFile)) {    // 上传图片
                    upLoaFile(phoneFile, true);
                } else {
                    // 上传视频
                    upLoaFile(phoneFile, false);
                }
            } else {
                DebugUtil.toast("请检查网络~");
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            List<String> list = data.getStringArrayListExtra("result");
            String phoneFile = list.get(0);
            if (JudgeNetUtil.hasNet(this)) {
                if (GlideUtil.isPic(phoneFile)) {    // 上传图片
                    upLoaFile(phoneFile, true);
                } else {
                    // 上传视频
                    upLoaFile(phoneFile, false);
                }
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Bind, upgrade and end are each gated by their permission flag; the picture button is
        // gated only by the ended state.
        switch (v.getId()) {
            case R.id.tv_bind:
                if (videoButton) {
                    Intent intent = new Intent(this, EmergencyVideoActivity.class);
                    intent.putParcelableArrayListExtra("list_video", list_video);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 200);
                } else {
                    DebugUtil.toast("您没有权限");
                }
                break;
            case R.id.tv_upgrade:
                if (upButton) {
                    // For example, at level 3, choosing 3 shows the same-level toast, while
                    // choosing 2 sets upLevel to 2 and sends the upgrade. The qualified this.level
                    // is needed because the callback parameter shares the name.
                    if (level == 1) {
                        DebugUtil.toast("一级报警不能再升级");
                    } else {
                        new EmergencyUpgradeDialog(this,
                                level,
                                new EmergencyUpgradeDialog.OnOKCancelListener() {
                                    @Override
                                    public void ok(int level) {
                                        DebugUtil.log("kl=", "level=" + level);
                                        if(EmergencyAlarmDetailActivity.this.level == level) {
                                            DebugUtil.toast("升级不能选择同级别的");
                                        } else {
                                            upLevel = level;
                                            upgrade();
                                        }
                                    }
                                }).show();
                    }
                } else {
                    DebugUtil.toast("您没有权限");
                }
                break;
            case R.id.tv_over:
                // Ending needs confirmation in a dialog; only the commit button calls
                // endEmergency.
                if (endButton) {
                    new CommonReportDialog(this,
                            "结束", "您确认结束此报警吗？", "确认",
                            "取消", new CommonReportDialog.OnCommitClickListener() {
                        @Override
                        public void onCommitClick() {
                            endEmergency();
                        }
                    }).show();
                } else {
                    DebugUtil.toast("您没有权限");
                }
                break;
            case R.id.pic_bt:
                if (state == -1) {
                    DebugUtil.toast("此报警已结束了！");
                    break;
                }
                PhotoSelBottomDialog photoSelBottomDialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
                    @Override
                    public void camera() {
                        // Camera capture needs the image and video permission. Otherwise
                        // requestCameraPermission asks for it and opens the camera itself once the
                        // camera permission is held.
                        if (PermissionUtils.checkImgVideoPermission(EmergencyAlarmDetailActivity.this)) {
                            me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(EmergencyAlarmDetailActivity.this);
                            picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                            picker.build().show();
                        } else {
                            requestCameraPermission();
                        }
                    }

                    @Override
                    public void photo() {
                        PhotoSelUtil.singlePhoto(EmergencyAlarmDetailActivity.this, false);
                    }
                });
                photoSelBottomDialog.show();

                break;
        }
    }

    @Override
    public void onDataSuccess(EmergencyAlarmDetailBean.ObjectBean t) {
        loadingDialog.dismiss();
        level = t.getLevel();    // 获取警报级别
        state = t.getState();
        if (state == -1) {
            ll_happen.setVisibility(View.GONE);
        }
        list_video = t.getVideoGbList();
        if (CollectionUtil.notEmpty(list_video)) {
            cameraShowAdapter.setNewData(list_video);
            rv_camera.setVisibility(View.VISIBLE);
        } else {
            rv_camera.setVisibility(View.GONE);  // 隐藏
        }
        list_command = t.getCommandMessageList();
        if(CollectionUtil.notEmpty(list_command)) {
            setCommandLinearLayoutManager();
        }
        list_other = t.getOtherMessageList();
        if(CollectionUtil.notEmpty(list_other)) {
            setOtherLinearLayoutManager();
        }
    }

    @Override
    public void onDataError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onPermissionSuccess(EmergencyPermissionBean.ObjectBean t) {
        endButton = t.endEgyButton;
        upButton = t.upEgyButton;
        videoButton = t.videoEgyButton;
        videoLookEgyButton = t.videoLookEgyButton;
    }

    @Override
    public void onPermissionError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onUpgradeSuccess(String msg) {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new MainBus.EmergencyChange(upLevel));
        getData();
        DebugUtil.toast(msg);
    }

    @Override
    public void onUpgradeError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onEndSuccess(String msg) {
        EventBus.getDefault().post(new MyEvent("endEmergency"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onEndError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * upLevel must already hold the level chosen in the dialog, which is the only caller of this
     * method.
     */
    private void upgrade() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("level", upLevel);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("loginUserName", LoginUtil.getUserInfo().userName);
        detailPresenter.upgradeEmergency(map);
    }

    private void endEmergency() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("loginUserName", LoginUtil.getUserInfo().userName);
        detailPresenter.endEmergency(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeWebSocket();
    }

    /**
     * 初始化SocketClient
     */

    public void initSocketClient() {
        // The alarm id is appended as a query parameter, so the connection is tied to this one
        // alarm.
        String url = "wss://www.alarm-push.example/egyPushMsg?id=" + id;
        DebugUtil.log(TAG, "url=" + url);
        try {
            // Draft_6455 selects the standard RFC 6455 WebSocket protocol of the Java-WebSocket
            // library. The anonymous subclass supplies the callbacks.
            client = new org.java_websocket.client.WebSocketClient(new URI(url), new org.java_websocket.drafts.Draft_6455()) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    DebugUtil.log(TAG, "onOpen= Message: " + handshakedata.getHttpStatusMessage() + "Status:" + handshakedata.getHttpStatus());

                }

                @Override
                public void onMessage(String message) {
                    DebugUtil.log(TAG, "onMessage=" + message);
                    // Gson maps the text frame to EgyMessageBean; a frame that is not valid JSON
                    // for it throws inside this callback.
                    EgyMessageBean bean = new Gson().fromJson(message, EgyMessageBean.class);
                    // Socket messages are routed by the level of their payload: 1 goes to the
                    // command list, 0 to the other list, and any other value is not listed. This
                    // callback is not on the UI thread, so the list is appended on the main thread,
                    // where the adapters read it, and the views are rebuilt there through the
                    // handler codes 1000 and 1001.
                    runOnUiThread(() -> {
                        if (bean.getData().getLevel() == 1) {
                            if (CollectionUtil.isEmpty(list_command)) {
                                list_command = new ArrayList<>();
                            }
                            list_command.add(bean.getData());
                            MsgUtils.sendMsg(handler, 1000);
                        } else if (bean.getData().getLevel() == 0) {
                            if (CollectionUtil.isEmpty(list_other)) {
                                list_other = new ArrayList<>();
                            }
                            list_other.add(bean.getData());
                            MsgUtils.sendMsg(handler, 1001);
                        }
                    });
                    // The end notice is handled on the socket thread, apart from the list routing
                    // above. state is set first so that any later send is refused. The handler
                    // then hides the input on the main thread, and the socket is closed.
                    if(bean.getType() == -1) {    // 应急结束
                        state = -1;
                        MsgUtils.sendMsg(handler, 1002);
                        closeWebSocket();
                    }
                }

                @Override
                public void onError(Exception ex) {
                    DebugUtil.log(TAG, "onError: " + ex.getMessage());

                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    DebugUtil.log(TAG, "i=" + code + ",s=" + reason);
                }

                @Override
                public void onWebsocketPong(org.java_websocket.WebSocket conn, Framedata f) {
                    super.onWebsocketPong(conn, f);
                    DebugUtil.log(TAG, "onWebsocketPong: " + f.getPayloadData().toString());
                    DebugUtil.log(TAG, "onWebsocketPong: socket ping" + f.getOpcode());
                }
            };
            // connect() returns at once, so the socket may still be connecting when the first
            // message is sent.
            client.connect();//进行连接，不在主线程等待握手
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 发送消息
     */
    public void sendMessage(Map<String, String> map) {
        // When the socket is closed, it reconnects once and, if that succeeds, calls itself again
        // with the same map; if it fails, or the first connection is still being made, the
        // message is dropped with a toast.
        if (client != null && client.isOpen()) {
            // The flat string map is sent as one JSON object; a failure to send is only printed.
            try {
                client.send(new Gson().toJson(map));
                DebugUtil.log(TAG, "sendMessage: 发送---" + new Gson().toJson(map));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (client != null && !client.isClosed()) {
            DebugUtil.toast("网络异常~");
        } else {
            try {
                // reconnectBlocking waits on the calling thread for the handshake. On success the
                // socket is open, so the recursive call takes the first branch and sends.
                if (client.reconnectBlocking()) {
                    sendMessage(map);
                } else {
                    DebugUtil.toast("网络异常~");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    private void onVoiceInputToggleTouch(MotionEvent event) {
        // A press stops any audio playback and refuses to record while the audio channel is not in
        // normal mode. It then starts recording and stores the press Y for the drag test.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }
            if (!AudioPlayManager.getInstance().isInNormalMode(this)) {
                DebugUtil.toast("声音通道被占用，请稍后再试");
                return;
            }
            AudioRecordManager.getInstance().startRecord(voice_bt.getRootView(), new AudioRecordManager.OnFinishRecordListener() {
                @Override
                public void finish(Uri mAudioPath) {//上传音频  后吧路径发送给服务器  再发送到组
                    convertAndUploadAudio(mAudioPath);
                }
            });
            mLastTouchY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // For example, with a 90 px limit, a press at y 500 dragged to y 380 gives 120, which
            // marks the recording for cancel. Dragging back to 450 gives 50, which resumes it.
            final float yDistance = Math.abs(mLastTouchY - event.getY());
            if (yDistance > mOffsetLimit) {
                AudioRecordManager.getInstance().willCancelRecord();
            } else {
                AudioRecordManager.getInstance().continueRecord();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
                ) {
            // Both release and cancel stop the recording. The finish callback given at start then
            // converts and uploads the file.
            AudioRecordManager.getInstance().stopRecord();
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Results arrive one per permission; each grant opens the single photo picker. A denial
        // with "don't ask again" directs the user to system settings.
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                PhotoSelUtil.singlePhoto(this, false);
            } else if (!permission.shouldShowRequestPermissionRationale) {
                DebugUtil.toast("如需使用权限，请在设置中手动打开！");
            }
        });
    }

    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new io.reactivex.Observer<Permission>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Individual results are ignored. After all answers, the camera permission
                        // is checked again, and the camera picker opens only if it is held.
                        if (!PermissionUtils.checkCameraPermission(EmergencyAlarmDetailActivity.this)) {
                            return;
                        }
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(EmergencyAlarmDetailActivity.this);
                        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        picker.build().show();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void requestAudioPermission() {
        // No touch event is replayed, because that press has already ended; once granted, the
        // next press records.
        RxPermissions rxPermissions = new RxPermissions(this);
        // The results are ignored; the next press reads the granted state through
        // PermissionUtils.checkAudioPermission.
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(new io.reactivex.Observer<Permission>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Permission permission) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void upLoaFile(final String filePath, boolean isPicture) {//七牛上传图片或视频

        loadingDialog.show();
        // Files go under the "hycg/" key prefix. The completion callback only forwards to
        // postImageUploadResult with the picture flag.
        QiNiuUploadUtil.upLoadImg(filePath, "hycg/", isPicture, new com.qiniu.android.storage.UpCompletionHandler() {
            @Override
            public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                postImageUploadResult(isPicture, key, info, response);
            }
        }, null);
    }

    private void postImageUploadResult(boolean isPicture, String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
        // Posting to the main looper ensures that dismissing the dialog, showing toasts and
        // sending happen on the main thread, whichever thread reports the upload.
        new Handler(Looper.getMainLooper()).post(() -> onImageUploaded(key, info, isPicture));
    }

    private void onImageUploaded(String key, com.qiniu.android.http.ResponseInfo info, boolean isPicture) {
        try {
            loadingDialog.dismiss();
            // Success needs a non-empty key and an OK response. The uploaded key, not a URL,
            // becomes the message content: actType 4 for a picture, 2 for a video.
            if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                if (isPicture) {
                    sendMessage(key, 4);
                } else {
                    sendMessage(key, 2);
                }
            } else {
                DebugUtil.toast("网络异常~");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //七牛上传音频文件回调  上传到服务器  并发送信息
    private void onFileUploaded(String key, ResponseInfo info, JSONObject res) {
        loadingDialog.dismiss();
        // A blank key, a missing response or a non-OK status counts as a failure; otherwise the
        // key is sent as an audio message with actType 3.
        if (StringUtils.isBlank(key) || info == null || !info.isOK()) {
            DebugUtil.toast("网络异常~");
        } else {
            sendMessage(key, 3);
        }
    }

    //音频上传
    private void uploadFile(final String path) {
        loadingDialog.show();
        // Audio uses the same "hycg/" prefix as pictures and videos, through the file upload
        // method.
        QiNiuUploadUtil.upLoadFile(path, "hycg/", (key, info, response) -> onFileUploaded(key, info, response), null);

    }

    //发送信息
    private void sendMessage(String content, int actType) {
        // Checked again here because an upload started before the end notice can finish after it.
        if(state == -1) {
            DebugUtil.toast("此报警已结束了！");
            return;
        }
        // Every value is sent as a string. For example, alarm 12, user 7 and the text "hi" give
        // infoId "12", userId "7", actType "1" and content "hi".
        Map<String, String> map = new HashMap<>();
        map.put("infoId", id + "");
        map.put("userId", userId + "");
        map.put("enterId", enterId + "");
        map.put("userName", userName);
        map.put("actType", actType + "");
        map.put("content", content);
        DebugUtil.log("data=", new Gson().toJson(map));
        sendMessage(map);
    }

    // 转为 MP3 后上传，转换失败则上传原文件
    private void convertAndUploadAudio(Uri mAudioPath) {
        // The recorder's Uri path is used directly as a local file path, both for conversion and
        // for the fallback upload.
        AndroidAudioConverter converter = AndroidAudioConverter.with(this);
        converter.setFile(new File(mAudioPath.getPath()));
        converter.setFormat(AudioFormat.MP3);
        converter.setCallback(new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                uploadFile(convertedFile.getPath());
            }

            @Override
            public void onFailure(Exception e) {
                uploadFile(mAudioPath.getPath());
            }
        });
        converter.convert();
    }

    /**
     * The layout managers, scrollers and adapters are replaced each time a chat list is set up, so
     * they always belong to the latest rebuild.
     */
    private RecyclerView.LayoutManager mLayoutManager;//指挥消息列表
    private RecyclerView.LayoutManager mLayoutManager2;//其他消息列表
    private LinearLayoutManager manager;//指挥消息列表
    private LinearLayoutManager manager2;//其他消息列表
    private LinearSmoothScroller scroller;
    private LinearSmoothScroller scroller2;
    private EmergencyChatAdapter commandAdapter;    // 控制台聊天消息列表
    private EmergencyChatAdapter otherAdapter;    // 其他人聊天消息列表

    /**
     * A Handler created without a Looper binds to the thread that builds the activity, so these
     * list rebuilds run on the main thread. Codes 1000 and 1001 come from socket messages, and
     * 1002 comes from the end notice.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    setCommandLinearLayoutManager();
                    break;
                case 1001:
                    setOtherLinearLayoutManager();
                    break;
                case 1002:
                    ll_happen.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void setThemeAndLayoutId() {
        // Supplies the layout and the white theme through fields that the base activity reads.
        this.activity_layoutId = R.layout.activity_emergency_alarm_detail;
        this.activity_theme = APP_THEME.WHITE_THEME;

    }
}
