/*
 * Records a voice clip while tv_record is held, converts it to MP3 and publishes it. Touches reach
 * onVoiceInputToggleTouch only while audio permission is held; otherwise a press asks for
 * permissions. AudioRecordManager hands the finished file to onRecorded, which converts it and
 * stores either result in mSoundPath on the main thread. commit uploads mSoundPath through
 * QiNiuUploadUtil and posts the result back to the main thread. A good upload then calls
 * addBroadcast with the returned key and the two check boxes, and the loading dialog stays up from
 * the upload until the server answers.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.audio.AudioRecordManager;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.rong.imkit.manager.AudioPlayManager;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * 添加广播（设置页，法人或安全员可见）：按住录制一段语音，转成 mp3 上传七牛，
 * 再以 addBroadcast 发布（是否全员、是否循环播放）。
 */
public class SoundAddActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.tv_record)
    private TextView tv_record;

    @ViewInject(id = R.id.tv_sound_state)
    private TextView tv_sound_state;

    @ViewInject(id = R.id.cb_for_all)
    private CheckBox cb_for_all;

    @ViewInject(id = R.id.cb_loop)
    private CheckBox cb_loop;

    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    /**
     * Local path of the last finished recording, converted to mp3 when conversion works.
     */
    private String mSoundPath;
    /**
     * The Y position of the press; moves are measured from it.
     */
    private float mLastTouchY;
    /**
     * The cancel distance in pixels, 30 dp scaled by screen density. For example, it is 90 px at
     * density 3.
     */
    private float mOffsetLimit;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_sound_broadcast_add;
    }

    @Override
    public void init() {
        setTitleStr("添加广播");
        // Set in init so it is ready before any touch.
        mOffsetLimit = getResources().getDisplayMetrics().density * 30;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        tv_record.setOnTouchListener((v, event) -> {
            if (PermissionUtils.checkAudioPermission(this)) {
                onVoiceInputToggleTouch(event);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                requestPermission();
            }
            // Returning true keeps the touch stream for this view, so MOVE and UP reach the
            // handler after DOWN.
            return true;
        });
    }

    /**
     * DOWN starts a recording, MOVE more than mOffsetLimit away marks it for cancelling, UP or
     * CANCEL stops it; the finished file comes back to onRecorded.
     */
    private void onVoiceInputToggleTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops any playback first, so recording does not start while audio is playing.
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }
            // Refuses to record unless the audio manager reports normal mode; the press then
            // starts nothing.
            if (!AudioPlayManager.getInstance().isInNormalMode(this)) {
                DebugUtil.toast("声音通道被占用，请稍后再试");
                return;
            }
            // The root view is handed to the recorder, and onRecorded receives the finished file.
            AudioRecordManager.getInstance().startRecord(tv_record.getRootView(), this::onRecorded);
            mLastTouchY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The distance is absolute, so dragging 30 dp up or down both mark the recording for
            // cancel. Coming back within the limit resumes it.
            if (Math.abs(mLastTouchY - event.getY()) > mOffsetLimit) {
                AudioRecordManager.getInstance().willCancelRecord();
            } else {
                AudioRecordManager.getInstance().continueRecord();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // CANCEL covers the system taking over the gesture, and it ends the recording just as
            // lifting the finger does.
            AudioRecordManager.getInstance().stopRecord();
        }
    }

    private void onRecorded(Uri audioUri) {
        cafe.adriel.androidaudioconverter.AndroidAudioConverter call = cafe.adriel.androidaudioconverter.AndroidAudioConverter.with(this);
        // Converts the file found at the URI's path.
        call.setFile(new File(audioUri.getPath()));
        call.setFormat(cafe.adriel.androidaudioconverter.model.AudioFormat.MP3);
        // Either way a recording is kept: the mp3 when conversion works, else the original file.
        call.setCallback(new cafe.adriel.androidaudioconverter.callback.IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                // setSound posts to the main thread before touching the field or views, so these
                // callbacks need not run on it.
                setSound(convertedFile.getPath());
            }

            @Override
            public void onFailure(Exception error) {
                setSound(audioUri.getPath());
            }
        });
        call.convert();
    }

    private void setSound(String path) {
        // Posting to the main looper makes the field write and the text update run on the UI
        // thread, whichever thread called. A new recording replaces the earlier path.
        new Handler(Looper.getMainLooper()).post(() -> {
            mSoundPath = path;
            tv_sound_state.setText("已录制，可重新按住录制");
        });
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        // Asks for storage read and audio recording, and each refusal shows a toast. A grant does
        // nothing more, so the user must press again to record.
        new RxPermissions(this)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        if (!permission.granted) {
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        // Stays empty until a recording finishes, so a commit without one stops here.
        if (TextUtils.isEmpty(mSoundPath)) {
            DebugUtil.toast("请先录制广播语音");
            return;
        }
        loadingDialog.show();
        // Uploads under the "hycg/" prefix. The completion is posted to the main looper because
        // onUploaded touches the dialog and views, and the last argument is passed as null.
        QiNiuUploadUtil.upLoadFile(mSoundPath, "hycg/",
                (key, info, response) -> new Handler(Looper.getMainLooper()).post(() -> onUploaded(key, info)),
                null);
    }

    private void onUploaded(String key, ResponseInfo info) {
        // Needs both a non-blank key and an OK response; otherwise the dialog closes with a toast.
        if (StringUtils.isNoneBlank(key) && info != null && info.isOK()) {
            addBroadcast(key);
        } else {
            loadingDialog.dismiss();
            DebugUtil.toast("网络异常~");
        }
    }

    private void addBroadcast(String soundUrl) {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Sent in the server's order: enterprise, sender, for-all flag, loop flag, sound key.
        HttpUtil.getInstance().addBroadcast(userInfo.enterpriseId + "", userInfo.id + "",
                cb_for_all.isChecked() ? "1" : "0",
                cb_loop.isChecked() ? "1" : "0",
                soundUrl)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord record) {
                        loadingDialog.dismiss();
                        // Only code 1 closes the screen. Otherwise the server's message is shown,
                        // or a generic toast when there is none.
                        if (record != null && record.code == 1) {
                            DebugUtil.toast("发布成功~");
                            finish();
                        } else if (record != null && !TextUtils.isEmpty(record.message)) {
                            DebugUtil.toast(record.message);
                        } else {
                            DebugUtil.toast("网络异常~");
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
