/*
 * A dialog for raising an alarm at a given level, with a voice note recorded by holding a button.
 * Touch events on the voice button start, steer and stop recording. The finished recording is
 * converted to MP3, uploaded, and the returned key is kept in voice, which the play and delete
 * areas then act on. For any level other than "一", a workshop must also be picked from a
 * two-column grid, which sets workId. Confirming checks both values, hands them to the listener
 * and closes the dialog.
 */
package com.brarevex.ee.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.adapter.WorkShopAdapter;
import com.brarevex.ee.modle.bean.WorkShopBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.PlayerVoiceUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.audio.AudioRecordManager;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.qiniu.android.http.ResponseInfo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.rong.imkit.manager.AudioPlayManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class ReportEmergencyDialog extends Dialog implements View.OnClickListener{


    /**
     * The constructor fills these fields in init before initView reads them, so those two calls
     * must keep that order.
     */
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    @ViewInject(id = R.id.tv_tips)
    TextView tv_tips;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.iv_voice)
    ImageButton iv_voice;
    @ViewInject(id = R.id.rl_audio_play)
    RelativeLayout rl_audio_play;
    @ViewInject(id = R.id.ll_audio_play, needClick = true)
    LinearLayout ll_audio_play;
    @ViewInject(id = R.id.iv_audio_play)
    ImageView iv_audio_play;
    @ViewInject(id = R.id.iv_delete, needClick = true)
    ImageView iv_delete;
    @ViewInject(id = R.id.ll_work)
    LinearLayout ll_work;//选择车间
    @ViewInject(id = R.id.rv_list)
    RecyclerView rv_list;

    private LoadingDialog loadingDialog;

    private float mLastTouchY;   // 手指按下时的纵坐标
    private float mOffsetLimit;   // 可以取消录制的偏移量限制

    private String level1 = "发一级报警，公司所有管理人员都会收到报警提醒";
    private String level2 = "发起报警本部门及上级部门管理人员收到报警提醒，您确认发起吗？";
    private String level3 = "发起报警本车间管理人员可以收到报警提醒，您确认发起吗？";

    /**
     * This is null before any upload and empty after a delete; the OK check uses isEmpty, which
     * rejects both.
     */
    private String voice;//录音

    private WorkShopAdapter workShopAdapter;
    private String level = "";//一级 二级 三级
    /**
     * Zero means no workshop is picked, and OK rejects it for every level except "一". This assumes
     * no workshop has id 0.
     */
    private int workId = 0;
    private BaseActivity mContext;
    /**
     * The constructor keeps the caller's list itself, so the select flags cleared and set here
     * also change the caller's items.
     */
    private List<WorkShopBean.ObjectBean> list_workshop = new ArrayList<>();
    private OnOKCancelListener mListener;
    /**
     * The field is kept so the next play can detach the previous listener from the shared player.
     */
    private AnalyticsListener playListener;

    public ReportEmergencyDialog(@NonNull BaseActivity context, String level, List<WorkShopBean.ObjectBean> list_workshop, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mListener = listener;
        this.level = level;
        this.list_workshop = list_workshop;
        View view = LayoutInflater.from(context).inflate( R.layout.dialog_report_emergency,null);
        setContentView(view);
        this.init(view);
        this.initView();
    }

    private void init(View view){
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
    }

    private void initView(){
        // The title is the level text with a fixed suffix, so level must be one of the three
        // strings checked below.
        tv_title.setText(level + "级报警");
        // Any other level leaves the tips text and the workshop row as the layout defines them.
        if(TextUtils.equals(level,"一")){
            tv_tips.setText(level1);
            ll_work.setVisibility(View.GONE);
        } else if(TextUtils.equals(level,"二")){
            tv_tips.setText(level2);
            ll_work.setVisibility(View.VISIBLE);
        } else if(TextUtils.equals(level,"三")){
            tv_tips.setText(level3);
            ll_work.setVisibility(View.VISIBLE);
        }
        loadingDialog = new LoadingDialog(mContext,-1,null);
        // The cancel distance is 30 dp in pixels; on a screen with density 2 that is 60 px.
        mOffsetLimit = mContext.getResources().getDisplayMetrics().density * 30;
        // The permission is checked on every event. Without it, only ACTION_DOWN asks, so one
        // press triggers a single request. Returning false leaves the event to the button's own
        // handling.
        iv_voice.setOnTouchListener((v,event)->{
            if (PermissionUtils.checkAudioPermission(mContext)) {
                onVoiceInputToggleTouch(event);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                requestPermission();
            }
            return false;
        });
        // Clearing all flags keeps the grid in step with workId starting at 0, even when the list
        // comes from an earlier dialog.
        for (int x = 0; x < list_workshop.size(); x++) {
            list_workshop.get(x).select = false;
        }
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_list.addItemDecoration(new MyDecoration());
        workShopAdapter = new WorkShopAdapter();
        workShopAdapter.setNewData(list_workshop);
        rv_list.setAdapter(workShopAdapter);
        // Single selection: clear every flag, mark the tapped item and redraw the whole list.
        workShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            workId = workShopAdapter.getItem(position).getId();
            for (int x = 0; x < list_workshop.size(); x++) {
                list_workshop.get(x).select = false;
            }
            workShopAdapter.getItem(position).select = true;
            workShopAdapter.notifyDataSetChanged();
        });

    }

    class MyDecoration extends RecyclerView.ItemDecoration {
        //设置item周围的间距
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each item gets 10 px on every side, so two neighbours end up 20 px apart.
            outRect.set(10, 10, 10, 10);
        }


    }

    /**
     * ACTION_DOWN stops any voice playback, gives up if the audio channel is not in normal mode,
     * starts recording and saves the press point. The recorder's callback then passes the file on
     * to convertAndUpload. ACTION_MOVE compares the distance from that point with mOffsetLimit.
     * With a 60 px limit and a press at y=500, moving to 430 gives 70, which marks the recording
     * for cancel; moving back to 480 gives 20, which continues it. Because the value is absolute,
     * a downward drag cancels too. ACTION_UP or ACTION_CANCEL stops the recording.
     */
    private void onVoiceInputToggleTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 停止语音播放
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }
            if (!AudioPlayManager.getInstance().isInNormalMode(mContext)) {
                DebugUtil.toast("声音通道被占用，请稍后再试");
                return;
            }
            AudioRecordManager.getInstance().startRecord(iv_voice.getRootView(), mAudioPath -> {
                convertAndUpload(mAudioPath);
            });
            mLastTouchY = event.getY();     // 更新触摸点的Y坐标
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 上滑取消录制 移动超出范围
            if (Math.abs(mLastTouchY - event.getY()) > mOffsetLimit) {
                AudioRecordManager.getInstance().willCancelRecord();
            } else {
                AudioRecordManager.getInstance().continueRecord();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AudioRecordManager.getInstance().stopRecord();
        }
    }
    /**
     * Asks for the permission once per press. No touch event is replayed, because that press has
     * already ended; once granted, the next press records.
     */
    private void requestPermission() {
        final String permission = Manifest.permission.RECORD_AUDIO;
        new RxPermissions(mContext).requestEach(permission).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(Disposable d) {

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
    /**
     * Converts the recording to MP3. If conversion fails, the original file is uploaded instead,
     * so a note is still sent.
     */
    private void convertAndUpload(Uri mAudioPath) {
        AndroidAudioConverter audioConverter = AndroidAudioConverter.with(mContext);
        audioConverter.setFile(new File(mAudioPath.getPath()));
        audioConverter.setFormat(AudioFormat.MP3)
                .setCallback(new IConvertCallback() {
                    @Override
                    public void onSuccess(File convertedFile) {
                        uploadFile(convertedFile.getPath());
                    }

                    @Override
                    public void onFailure(Exception e) {
                        uploadFile(mAudioPath.getPath());
                    }
                });
        audioConverter.convert();
    }
    /**
     * The loading dialog is dismissed in onUploadResult on success and on failure alike.
     */
    private void uploadFile(String path) {
        loadingDialog.show();
        QiNiuUploadUtil.upLoadFile(path, "hycg/", (voiceUrl, info, response) -> {
            onUploadResult(voiceUrl, info, response);
        }, null);
    }

    /**
     * 上传文件回调
     */
    private void onUploadResult(String voiceUrl, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // An upload counts only with a non-blank key and an OK response. On failure, voice keeps
        // its previous value and the play area keeps its visibility.
        if(StringUtils.isNoneBlank(voiceUrl) && info != null && info.isOK()){
            voice = voiceUrl;
            rl_audio_play.setVisibility(View.VISIBLE);
        }else{
            DebugUtil.toast("网络异常~");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_audio_play:
                //播放音频
                iv_audio_play.setImageResource(R.drawable.rc_an_voice_receive_white);
                Animatable animation = (Animatable) iv_audio_play.getDrawable();
                animation.start();
                // voice holds only the key returned by the upload, so the play address is a fixed
                // prefix plus that key.
                PlayerVoiceUtil.playeVoiceNet("https://media.example/" + voice);
                SimpleExoPlayer player = PlayerVoiceUtil.player;
                if(player != null){
                    // Removing the old listener first stops an earlier play's listener from firing
                    // on this playback.
                    if(playListener != null){
                        player.removeAnalyticsListener(playListener);
                    }
                    // One listener at a time on the shared player. It switches the icon back to
                    // the static one when playback ends and then removes itself.
                    playListener = new AnalyticsListener() {
                        @Override
                        public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
                            if(playbackState == Player.STATE_ENDED){//播放完毕
                                iv_audio_play.setImageResource(R.drawable.voice_white);
                                player.removeAnalyticsListener(this);
                            }
                        }
                    };
                    player.addAnalyticsListener(playListener);
                }
                break;
            case R.id.iv_delete://删除音频
                // Clearing voice makes OK reject the dialog until a new recording is uploaded.
                voice = "";
                rl_audio_play.setVisibility(View.GONE);
                break;
            case R.id.tv_ok:
                if (TextUtils.isEmpty(voice)) {
                    DebugUtil.toast("请输入语音");
                    return;
                }
                // The workshop check uses the same level test as initView, where "一" hides the
                // workshop row.
                if(!TextUtils.equals(level,"一") && workId == 0){
                    DebugUtil.toast("请选择车间");
                    return;
                }
                if(mListener != null){
                    mListener.ok(voice, workId);
                }
                // The dialog closes only after the listener has the values; either failed check
                // above returns and leaves it open.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * It is called only from OK, and only after both checks pass; cancel does not notify it.
     */
    public interface OnOKCancelListener{
        void ok(String voice, int workId);
    }

}
