/*
 * A dialog that collects a handover item's name, an optional description and an optional recorded
 * voice note. Holding the voice button drives AudioRecordManager through press, drag and release.
 * The finished recording is converted to MP3 and uploaded, showing a loading dialog. A successful
 * upload stores its key in voiceUrl, which the playback row and the OK callback both read. Views
 * are bound by ViewInjectUtil before initView runs, because initView attaches the touch listener
 * to iv_voice.
 */
package com.brarevex.ee.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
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

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class AddHandoverClassDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.et_content)
    EditText et_content;
    @ViewInject(id = R.id.img_video,needClick = true)
    ImgVideoLayout img_video;

    @ViewInject(id = R.id.ll_audio_play,needClick = true)
    LinearLayout ll_audio_play;
    @ViewInject(id = R.id.iv_audio_play)
    ImageView iv_audio_play;
    @ViewInject(id = R.id.rl_audio_play)
    RelativeLayout rl_audio_play;
    @ViewInject(id = R.id.iv_delete,needClick = true)
    ImageView iv_delete;
    @ViewInject(id = R.id.iv_voice)
    ImageButton iv_voice;

    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    @ViewInject(id = R.id.et_item)
    EditText et_item;


    /**
     * The upload key of the current voice note; empty means none. It is passed to the listener
     * unchanged, so a caller gets an empty string when no voice note was kept.
     */
    private String voiceUrl = "";

    /**
     * Vertical drag distance in pixels beyond which the recording is flagged for cancel; set in
     * initView.
     */
    private float mOffsetLimit;
    /**
     * Y coordinate of the press that started recording, compared against each later move.
     */
    private float mLastTouchY;

    private OnOKCancelListener mListener;
    private BaseActivity baseActivity;
    private LoadingDialog loadingDialog;

    /**
     * Injection in init must finish before initView, which dereferences the injected iv_voice.
     */
    public AddHandoverClassDialog(@NonNull BaseActivity context, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        baseActivity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_handover_class, null);
        this.setContentView(view);
        init(view);
        initView();
    }

    private boolean handleVoiceTouch(View view, MotionEvent motionEvent) {
        if (PermissionUtils.checkAudioPermission(baseActivity)) {
            onVoiceInputToggleTouch(motionEvent);
        }else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Without audio permission, a press only asks for it; once granted, the next press
            // records.
            requestPermission();
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        return false;
    }

    /**
     * If conversion fails, the raw recording is uploaded instead, so a failed conversion still
     * leads to an upload.
     */
    private void convertAndUpload(Uri mAudioPath) {
        AndroidAudioConverter audioConverter = AndroidAudioConverter.with(baseActivity);
        audioConverter.setFile(new File(mAudioPath.getPath()));
        audioConverter.setFormat(AudioFormat.MP3);
        audioConverter.setCallback(new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                uploadFile(convertedFile.getPath());
            }
            @Override
            public void onFailure(Exception error) {
                uploadFile(mAudioPath.getPath());
            }
        });
        audioConverter.convert();
    }

    /**
     * Dismisses the loading dialog shown by uploadFile. A result counts as success only with a
     * non-blank key and an OK response. On failure voiceUrl keeps whatever it held before,
     * including an earlier note.
     */
    private void onUploadFinished(String key, ResponseInfo info, JSONObject res) {
        loadingDialog.dismiss();
        if (StringUtils.isNoneBlank(key) && info != null && info.isOK()) {
            voiceUrl = key;
            rl_audio_play.setVisibility(View.VISIBLE);
        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this,view);
        setCanceledOnTouchOutside(false);  // 设置点击Dialog外部任意区域不关闭Dialog
    }

    private void initView() {
        // Created here because uploadFile and onUploadFinished call show and dismiss on it without
        // a null check.
        loadingDialog=new LoadingDialog(baseActivity,-1,null);
        // 30 density-independent pixels converted to pixels; on a density-3 screen the limit is 90
        // px.
        mOffsetLimit = baseActivity.getResources().getDisplayMetrics().density * 30;
        iv_voice.setOnTouchListener((view, motionEvent) -> handleVoiceTouch(view, motionEvent));
    }

    /**
     * Press stops any playing audio, gives up if the audio channel is not in normal mode, then
     * starts recording. Drag compares distance from the press point: with the press at y=500 and a
     * limit of 90, moving to 400 (distance 100) flags cancel, and returning to 450 (distance 50)
     * resumes. Release or cancel stops recording. The manager then hands the file to
     * convertAndUpload.
     */
    private void onVoiceInputToggleTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }
            if (!AudioPlayManager.getInstance().isInNormalMode(baseActivity)) {
                DebugUtil.toast("声音通道被占用，请稍后再试");
                return;
            }
            AudioRecordManager.getInstance().startRecord(iv_voice.getRootView(),uri -> convertAndUpload(uri));
            // Recorded only after recording starts; the early return above leaves the old value in
            // place.
            mLastTouchY = motionEvent.getY();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(mLastTouchY - motionEvent.getY()) > mOffsetLimit) {
                AudioRecordManager.getInstance().willCancelRecord();
            } else {
                AudioRecordManager.getInstance().continueRecord();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            AudioRecordManager.getInstance().stopRecord();
        }
    }

    /**
     * Only triggers the system request; nothing here reacts to the result, and the next press
     * re-checks permission in handleVoiceTouch.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(baseActivity);
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Permission>() {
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
     * Uploads under the "hycg/" key prefix; the result comes back through onUploadFinished, which
     * closes the loading dialog opened here.
     */
    private void uploadFile(String localPath) {
        loadingDialog.show();
        QiNiuUploadUtil.upLoadFile(localPath, "hycg/", (key, info, res) -> onUploadFinished(key, info, res),null);
    }

    /**
     * Lets the caller reach the image/video area, which this dialog does not handle in onClick.
     */
    public ImgVideoLayout getImgLayout(){
        return img_video;
    }

    public interface OnOKCancelListener {
        /**
         * Receives the voice key, the description text and the item name, in that order, read
         * straight from the fields.
         */
        void ok(String voiceUrl,String trim,String name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_audio_play:
                // Switches to the animated drawable before starting it; the cast needs that
                // drawable to implement Animatable.
                iv_audio_play.setImageResource(R.drawable.rc_an_voice_receive_white);
                ((Animatable)iv_audio_play.getDrawable()).start();
                // Playback address is built from the stored upload key.
                PlayerVoiceUtil.playeVoiceNet("https://files.example/" + voiceUrl);
                if (PlayerVoiceUtil.player != null) {
                    // A new listener is added on every tap, so repeated plays add more listeners
                    // to the shared player.
                    PlayerVoiceUtil.player.addAnalyticsListener(new AnalyticsListener() {
                        @Override
                        public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
                            // Restores the static icon when playback reaches its end.
                            if(playbackState==Player.STATE_ENDED){
                                iv_audio_play.setImageResource(R.drawable.voice_white);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Only the item name is required; the description and voice note may be empty.
                if(TextUtils.isEmpty(et_item.getText().toString())){
                    DebugUtil.toast("请输入交接项名称");
                    return;
                }
                if (mListener != null) {
                    // The dialog stays open after OK; closing it is left to the caller.
                    mListener.ok(voiceUrl,et_content.getText().toString(),et_item.getText().toString());
                }
                break;
            case R.id.iv_delete:
                // Clearing the key means a later OK sends an empty voice key. Nothing is done to
                // the already uploaded file.
                voiceUrl = "";
                rl_audio_play.setVisibility(View.GONE);
                break;
        }
    }
}
