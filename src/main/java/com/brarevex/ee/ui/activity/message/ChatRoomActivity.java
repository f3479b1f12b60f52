/*
 * Runs the chat screen between the logged-in employee and their enterprise. It pages message
 * history from the server, shows it newest-at-bottom and appends live messages pushed through
 * onMessageReceived. The user can send typed text, images or videos from the picker or camera, and
 * hold-to-record voice clips. Every message, loaded, sent or pushed, becomes an AnyItem in the
 * shared list, tagged with a view-type number that the adapter uses to choose a layout. Media is
 * first uploaded and the returned key is then sent as the message content. Sent messages are
 * appended only after the server accepts them.
 */
package com.brarevex.ee.ui.activity.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.farsunset.cim.sdk.android.CIMPushManager;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil2;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.ui.activity.LoginActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.message.adapter.ChatRoomAdapter;
import com.brarevex.ee.ui.activity.message.bean.MessageBean;
import com.brarevex.ee.ui.dialog.CommonInPutDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.audio.AudioRecordManager;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;

import io.rong.imkit.manager.AudioPlayManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 企业-员工留言
 */
public class ChatRoomActivity extends BaseActivity implements ChatRoomAdapter.RootClick {

    public static final String TAG = ChatRoomActivity.class.getSimpleName();

    /**
     * Shared by getData, sendMessage and onMessageReceived; each sets a target position just
     * before startSmoothScroll.
     */
    LinearSmoothScroller scroller;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.voice_bt)
    private ImageButton voice_bt;
    @ViewInject(id = R.id.pic_bt)
    private ImageButton pic_bt;
    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;

    /**
     * Backing list handed to the adapter. Each entry pairs a view-type number with a
     * MessageBean.ObjectBean. Own text, audio, image and video messages are 0 to 3 and other
     * people's are 4 to 7. Type 8 carries a null object.
     */
    private List<AnyItem> list = new ArrayList<>();
    private ChatRoomAdapter adapter;

    private LinearLayoutManager manager;
    /**
     * Paging cursor sent with each history request. It starts empty and is replaced by the id of
     * the first item of every non-empty page.
     */
    private String id = "";
    private boolean isFirst = true;

    private void refreshData(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Called from pull-to-refresh, including the automatic refresh in init, so every pull loads
     * one more page.
     */
    private void getData() {
        loadingDialog.show();
        // Requests CHAT messages for the user's enterprise with receiver type "e", starting from
        // the cursor in id.
        HttpUtil2.getInstance().getCompanyMessage(LoginUtil.getUserInfo().enterpriseId, id, "CHAT", "e")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MessageBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(MessageBean data) {
                        loadingDialog.dismiss();
                        // A code of 1 marks success. Any other code, or a null body, only stops
                        // the refresh and shows the server message.
                        if (data != null && data.code == 1) {
                            isFirst = false;
                            refreshLayout.finishRefresh();
                            if (data.object != null) {
                                List<MessageBean.ObjectBean> object = data.getObject();
                                if (object != null && object.size() > 0) {
                                    // Stored before the loop so the next pull continues from this
                                    // page. For example, a page whose first item has id 57 makes
                                    // the next request send "57".
                                    id = object.get(0).getId() + "";
                                    List<AnyItem> temp = new ArrayList<>();
                                    for (MessageBean.ObjectBean obj : object) {
                                        // Sender ids are compared as strings, so the numeric user
                                        // id is turned into text first. With user id 42, a
                                        // senderId "42" with extra "i" becomes type 2, and any
                                        // other sender with "i" becomes type 6. Extras other than
                                        // t, a, i and v are not added.
                                        if (obj.getSenderId().equals("" + (LoginUtil.getUserInfo().id))) {
                                            if (obj.getExtra().equals("t")) {
                                                temp.add(new AnyItem(0, obj));
                                            } else if (obj.getExtra().equals("a")) {
                                                temp.add(new AnyItem(1, obj));
                                            } else if (obj.getExtra().equals("i")) {
                                                temp.add(new AnyItem(2, obj));
                                            } else if (obj.getExtra().equals("v")) {
                                                temp.add(new AnyItem(3, obj));
                                            }
                                        } else {
                                            if (obj.getExtra().equals("t")) {
                                                temp.add(new AnyItem(4, obj));
                                            } else if (obj.getExtra().equals("a")) {
                                                temp.add(new AnyItem(5, obj));
                                            } else if (obj.getExtra().equals("i")) {
                                                temp.add(new AnyItem(6, obj));
                                            } else if (obj.getExtra().equals("v")) {
                                                temp.add(new AnyItem(7, obj));
                                            }
                                        }

                                    }
                                    // Later pages are inserted above what is already shown, and
                                    // the view glides to the top. The first page is added as is
                                    // and the view jumps to its last item.
                                    if (list.size() > 0) {
                                        list.addAll(0, temp);
                                        scroller.setTargetPosition(0);
                                        manager.startSmoothScroll(scroller);
                                    } else {
                                        list.addAll(temp);
                                        manager.scrollToPositionWithOffset(list.size()-1,0);
                                        // Makes the layout fill from the bottom, so a short
                                        // conversation sits next to the input bar like a chat.
                                        manager.setStackFromEnd(true);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                DebugUtil.toast(data.message);
                                // Reached when the response succeeds but has no object. It adds a
                                // type-8 item with no message attached.
                                list.add(new AnyItem(8, null));
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            DebugUtil.toast(data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        refreshLayout.finishRefresh();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void showReportDialog(int rightIndex, View view) {
        CommonInPutDialog commonInPutDialog = new CommonInPutDialog(this, "举报", "请输入举报信息...", "确认", "取消", content -> {

        });
        commonInPutDialog.show();
    }

    private float mLastTouchY;
    /**
     * Vertical finger travel, in pixels, beyond which a recording is marked for cancel. It is set
     * in initView to 30 dp; on a density-3 screen that is 90 px.
     */
    private float mOffsetLimit;

    /**
     * Returning false leaves the touch unconsumed. Without audio permission, a down event asks
     * for it once; the gesture is not recorded, so the user presses again after granting.
     */
    private boolean onVoiceButtonTouch(View v, MotionEvent event) {
        if (PermissionUtils.checkAudioPermission(this)) {
            onVoiceInputToggleTouch(event);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestAudioPermission();
        }
        return false;
    }

    /**
     * Bottom sheet offering camera or gallery. Both routes deliver their result to
     * onActivityResult, which uploads the chosen file.
     */
    private void showPhotoPicker(View v) {
        PhotoSelBottomDialog photoSelBottomDialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                //相机
                if (PermissionUtils.checkImgVideoPermission(ChatRoomActivity.this)) {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder bp6MediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(ChatRoomActivity.this);
                    bp6MediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    bp6MediaPicker.build().show();
                } else {
                    requestCameraPermission();
                }
            }

            @Override
            public void photo() {
                //照片
                PhotoSelUtil.singlePhoto(ChatRoomActivity.this, false);
            }
        });
        photoSelBottomDialog.show();
    }


    /**
     * Handles the keyboard's send action only; other actions return false so the editor keeps its
     * default handling.
     */
    private boolean onSendEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            AppUtil.hideSoftKeyboard(this);
            String content = this.et_desc.getText().toString();
            if (TextUtils.isEmpty(content)) {
                DebugUtil.toast("请输入内容~");
                // Returning true consumes the action even when nothing is sent, so the keyboard
                // does not act on it.
                return true;
            }
            // The box is cleared before the request runs, so the typed text is gone even if
            // sending fails.
            et_desc.setText("");
            sendMessage("t", content);
            return true;
        }
        return false;
    }

    /**
     * Drives hold-to-talk: press starts, sliding away by more than mOffsetLimit shows cancel,
     * sliding back resumes, and lift or cancel stops. The finished file's Uri reaches
     * convertAndUploadAudio through the callback given to startRecord.
     */
    private void onVoiceInputToggleTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops any voice clip being played before recording, so playback and recording do not
            // share the audio.
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }

            // If the audio mode is not normal, the press is ignored and no recording starts.
            if (!AudioPlayManager.getInstance().isInNormalMode(this)) {
                DebugUtil.toast("声音通道被占用，请稍后再试");
                return;
            }

            AudioRecordManager.getInstance().startRecord(
                    voice_bt.getRootView(),
                    this::convertAndUploadAudio);

            // Anchor for measuring vertical drift on later ACTION_MOVE events.
            mLastTouchY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The distance is measured from the press point, not from the previous move, so
            // drifting back under the limit resumes the recording.
            if (Math.abs(mLastTouchY - event.getY()) > mOffsetLimit) {
                AudioRecordManager.getInstance().willCancelRecord();
            } else {
                AudioRecordManager.getInstance().continueRecord();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AudioRecordManager.getInstance().stopRecord();
        }
    }

    // Converts the recording to MP3 and uploads it; on failure the original file is uploaded
    private void convertAndUploadAudio(Uri audioUri) {
        cafe.adriel.androidaudioconverter.AndroidAudioConverter call = cafe.adriel.androidaudioconverter.AndroidAudioConverter.with(ChatRoomActivity.this);
        // The converter reads the recorded file from the Uri's path; onSuccess gets a new MP3
        // file, and onFailure falls back to that same path.
        call.setFile(new File(audioUri.getPath()));
        call.setFormat(cafe.adriel.androidaudioconverter.model.AudioFormat.MP3);
        call.setCallback(new cafe.adriel.androidaudioconverter.callback.IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                uploadFile(convertedFile.getPath());
            }

            @Override
            public void onFailure(Exception error) {
                uploadFile(audioUri.getPath());
            }
        });
        // Work starts only here; the callback set above must be in place before this call.
        call.convert();
    }


    private void requestCameraPermission() {
        // requestEachCombined emits a single Permission covering all five. It is granted only if
        // every one of them is.
        new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                        if (permission.granted) {// 用户已经同意该权限
                            // Image and video permission is checked again before opening the
                            // camera, because the combined request covers a different set of
                            // permissions.
                            if (PermissionUtils.checkImgVideoPermission(ChatRoomActivity.this)) {
                                me.bzcoder.mediapicker.SmartMediaPicker.Builder bp6MediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(ChatRoomActivity.this);
                                bp6MediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                                bp6MediaPicker.build().show();
                            }
                        } else if (!permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，并且选中『不再询问』
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        // requestEach emits a separate Permission for each of the two names, and each granted one
        // runs the branch below.
        new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                        if (permission.granted) {// 用户已经同意该权限
                            PhotoSelUtil.singlePhoto(ChatRoomActivity.this, false);
                        } else if (!permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，并且选中『不再询问』
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                        }
                    }
                });
    }

    /**
     * Runs on the main thread through postUploadResult. A non-empty key with an OK response sends
     * the key as an image ("i") or video ("v") message. Anything else shows a network toast.
     */
    private void handleMediaUploaded(String key, ResponseInfo info, boolean isImage) {
        try {
            loadingDialog.dismiss();
            if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                if (isImage) {
                    sendMessage("i", key);
                } else {
                    sendMessage("v", key);
                }
            } else {
                DebugUtil.toast("网络异常~");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a local copy of the outgoing message with the same fields as the request, so the row
     * shown after success matches what the server stored.
     */
    private void sendMessage(String extra, String content) {
        MessageBean.ObjectBean objectBean = new MessageBean.ObjectBean();
        objectBean.setAction("CHAT");
        objectBean.setSender(LoginUtil.getUserInfo().userName);
        objectBean.setSenderId("" + LoginUtil.getUserInfo().id);
        objectBean.setRecType("e");
        objectBean.setReceiver("" + LoginUtil.getUserInfo().enterpriseId);
        objectBean.setFormat("text");
        objectBean.setExtra(extra);
        objectBean.setTitle("");
        objectBean.setContent(content);
        // Computed once and reused in the request, so the local and server copies carry the same
        // timestamp string.
        objectBean.setTimestamp("" + TimeFormat.getSecondTimestamp(new Date()));

        loadingDialog.show();
        HttpUtil2.getInstance().sendMsg("CHAT",
                LoginUtil.getUserInfo().userName,
                "" + LoginUtil.getUserInfo().id,
                "e",
                "" + LoginUtil.getUserInfo().enterpriseId, "text", extra,
                "", content, objectBean.getTimestamp())
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord data) {
                        loadingDialog.dismiss();
                        // Only a code of 1 adds the message. The extra picks the own-message view
                        // type 0 to 3, and then the view is scrolled toward the end.
                        if (data != null && data.code == 1) {
                            if (objectBean.getExtra().equals("t")) {
                                list.add(new AnyItem(0, objectBean));
                            } else if (objectBean.getExtra().equals("a")) {
                                list.add(new AnyItem(1, objectBean));
                            } else if (objectBean.getExtra().equals("i")) {
                                list.add(new AnyItem(2, objectBean));
                            } else if (objectBean.getExtra().equals("v")) {
                                list.add(new AnyItem(3, objectBean));
                            }
                            recycler_view.getLayoutManager().scrollToPosition(adapter.getItemCount());
                            adapter.notifyDataSetChanged();
                            scroller.setTargetPosition(list.size());
                            manager.startSmoothScroll(scroller);
                        } else {
                            DebugUtil.toast(data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * The upload callback is not assumed to run on the main thread, so the result is posted to the
     * main looper before the dialog and list are touched. The response JSON is not used.
     */
    private void postUploadResult(final boolean isImage, final String key,
                                 final ResponseInfo info, final JSONObject res) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(()-> handleMediaUploaded(key, info, isImage));
    }

    private void upLoaFile(String path, boolean isImage) {
        // Uploads under a fixed key prefix; isImage travels through the callback so the result is
        // sent as the right message kind.
        QiNiuUploadUtil.upLoadImg(path, "hycg/", isImage, (key, info, res) -> {
            postUploadResult(isImage, key, info, res);
        }, null);
    }

    /**
     * Used only for recorded voice; a successful upload is sent as an audio ("a") message.
     */
    private void uploadFile(String path) {
        QiNiuUploadUtil.upLoadFile(path, "hycg/",
                (key, info, response) -> handleFileUploaded(key, info, response),
                null);
    }

    private void handleFileUploaded(String key, ResponseInfo info, JSONObject response) {
        // A blank key or a non-OK response counts as failure; otherwise the key becomes the
        // message content.
        if (StringUtils.isNoneBlank(key) && info != null && info.isOK()) {
            sendMessage("a", key);
        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    @Override
    public void addContentView(View contentView, ViewGroup.LayoutParams params) {
        super.addContentView(contentView, params);
    }

    @Override
    public void click(int position) {
        // Collects every image and video message in the list, in display order, and opens the
        // preview screen with them under "datas". Type-8 entries hold no object and are skipped.
        List<MessageBean.ObjectBean> mediaMessages = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MessageBean.ObjectBean objectBean = (MessageBean.ObjectBean) list.get(i).object;
            if (objectBean == null) {
                continue;
            }
            if (objectBean.getExtra().equals("i")) {
                mediaMessages.add(objectBean);
            } else if (objectBean.getExtra().equals("v")) {
                mediaMessages.add(objectBean);
            }
        }
        Intent intent = new Intent(this, MessagePreviewActivity.class);
        // The cast holds because mediaMessages is created as an ArrayList above.
        intent.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) mediaMessages);
        startActivity(intent);
    }


    @Override
    public void init() {
        setTitleStr(LoginUtil.getUserInfo().enterpriseName);
        // The adapter and list must be set up before autoRefresh, because the refresh callback
        // writes into them.
        scroller = new RvHuaDongActivity.TopSmoothScroller(this);
        manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        adapter = new ChatRoomAdapter(this, list, this);
        recycler_view.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> refreshData(layout));
        refreshLayout.setEnableLoadMore(false);
        // Triggers the refresh listener straight away, so the first page loads without a user
        // pull.
        refreshLayout.autoRefresh();

        // Opening the chat clears the stored new-message flag and posts a MainBus(4) event on
        // EventBus so other screens can react.
        SPUtil.put("NEW_MESSAGE", false);
        EventBus.getDefault().post(new MainBus(4));

        com.gyf.immersionbar.ImmersionBar mImmersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        List<Object> rightList = Arrays.asList("举报");
        // The single right-hand title button opens the report input dialog.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, rightList, (index, view) -> {
            showReportDialog(index, view);
        });

    }

    @Override
    public void initView() {
        // Runs in initView; mOffsetLimit must be set before the first touch reaches
        // onVoiceInputToggleTouch.
        mOffsetLimit = getResources().getDisplayMetrics().density * 30;
        voice_bt.setOnTouchListener((v, event) -> onVoiceButtonTouch(v, event));

        pic_bt.setOnClickListener(v -> {
            showPhotoPicker(v);
        });

        et_desc.setOnEditorActionListener((v, actionId, event) -> onSendEditorAction(v, actionId, event));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the media picker, including the camera, are checked first; a non-empty
        // result uploads its first path and returns.
        List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (pathList.size() > 0) {
            String path = pathList.get(0);
            if (JudgeNetUtil.hasNet(this)) {
                // GlideUtil.isPic decides whether the file is sent as an image or as a video once
                // uploaded.
                if (GlideUtil.isPic(path)) {
                    upLoaFile(path, true);
                } else {
                    upLoaFile(path, false);
                }
            } else {
                DebugUtil.toast("请检查网络~");
            }
            return;
        }
        // Otherwise, a request code 0 result with data is read as the gallery pick from
        // PhotoSelUtil. Its "result" list's first path is uploaded the same way.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            // This local list hides the chat list field inside this block.
            ArrayList<String> list = data.getStringArrayListExtra("result");
            String path = list.get(0);
            if (JudgeNetUtil.hasNet(this)) {
                if (GlideUtil.isPic(path)) {
                    upLoaFile(path, true);
                } else {
                    upLoaFile(path, false);
                }
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ImmersionBar 3.x releases an activity's bar by itself when the activity is destroyed.
    }

    @Override
    public void onMessageReceived(com.farsunset.cim.sdk.android.model.Message message) {
        // Any incoming push clears the new-message flag, since the chat is already open.
        SPUtil.put("NEW_MESSAGE", false);
        // Action "999" forces a logout: the push connection stops, the login screen opens and this
        // activity finishes.
        if (message.getAction().equals("999")) {
            CIMPushManager.stop(this);
            Toast.makeText(this, "你被系统强制下线!", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        Log.e("message", message.toString());
        MessageBean.ObjectBean objectBean = new MessageBean.ObjectBean();
        objectBean.setContent(message.getContent());
        objectBean.setExtra(message.getExtra());
        objectBean.setReceiver(message.getReceiver());
        objectBean.setFormat(message.getFormat());
        objectBean.setTimestamp(message.getTimestamp() + "");

        // The sender string holds a name and the sender id separated by "::"; the name is stored
        // and the id is only compared.
        String[] strings = message.getSender().split("::");
        objectBean.setSender(strings[0]);// sender
        // Own messages are dropped here because sendMessage already appended them after the server
        // accepted them, so showing the push too would duplicate them.
        if (strings[1].equals("" + LoginUtil.getUserInfo().id)) {
            //自己消息
            return;
        }
        //对方消息
        if (objectBean.getExtra().equals("t")) {
            list.add(new AnyItem(4, objectBean));
        } else if (objectBean.getExtra().equals("a")) {
            list.add(new AnyItem(5, objectBean));
        } else if (objectBean.getExtra().equals("i")) {
            list.add(new AnyItem(6, objectBean));
        } else if (objectBean.getExtra().equals("v")) {
            list.add(new AnyItem(7, objectBean));
        }
        adapter.notifyDataSetChanged();
        scroller.setTargetPosition(list.size());
        manager.startSmoothScroll(scroller);
    }


    @Override
    public void setThemeAndLayoutId() {
        // Read by BaseActivity to choose the white theme and inflate the chat layout.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.chat_room_activity;
    }

    /**
     * Asks for audio permission; the answer is not read here, the next press checks it again.
     */
    private void requestAudioPermission() {
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(com.tbruyelle.rxpermissions2.Permission aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
