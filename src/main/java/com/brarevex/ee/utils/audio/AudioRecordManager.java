package com.brarevex.ee.utils.audio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.io.File;

/**
 * Press-to-talk recorder shared by the voice buttons: startRecord on touch down, willCancelRecord
 * and continueRecord while the finger moves out of or back into range, stopRecord on release.
 * The recording is written to the app's cache and handed to the listener unless it was cancelled
 * or too short.
 */
public class AudioRecordManager {
    private static final String TAG = "AudioRecordManager";
    /**
     * Recordings shorter than this (ms) are dropped.
     */
    private static final long MIN_DURATION = 1000;

    private static AudioRecordManager instance;

    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean cancel;
    private OnFinishRecordListener listener;
    private PopupWindow popupWindow;
    private TextView tvState;

    public static AudioRecordManager getInstance() {
        synchronized (AudioRecordManager.class) {
            if (instance == null) {
                instance = new AudioRecordManager();
            }
            return instance;
        }
    }

    /**
     * Starts recording to a new file in the cache and shows the recording hint over rootView.
     * A recording still running from an earlier call is dropped.
     */
    public void startRecord(View rootView, OnFinishRecordListener listener) {
        if (recorder != null) {
            release();
            deleteFile();
        }
        dismissPopup();
        this.listener = listener;
        cancel = false;
        Context context = rootView.getContext();
        File dir = new File(context.getCacheDir(), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        audioFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(16000);
            recorder.setAudioEncodingBitRate(32000);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.log(TAG, "start record failed: " + e.getMessage());
            release();
            deleteFile();
            this.listener = null;
            DebugUtil.toast("录音失败，请检查录音权限");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        showPopup(rootView);
    }

    /**
     * The finger left the range: releasing now discards the recording.
     */
    public void willCancelRecord() {
        if (recorder == null) {
            return;
        }
        cancel = true;
        if (tvState != null) {
            tvState.setText("松开手指，取消发送");
        }
    }

    /**
     * The finger is back in range: releasing now keeps the recording.
     */
    public void continueRecord() {
        if (recorder == null) {
            return;
        }
        cancel = false;
        if (tvState != null) {
            tvState.setText("手指上滑，取消发送");
        }
    }

    /**
     * Ends the recording. Unless it was cancelled or shorter than MIN_DURATION, the file is
     * passed to the listener as a file Uri; otherwise it is deleted.
     */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        dismissPopup();
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio data was captured.
            recorded = false;
        }
        release();
        OnFinishRecordListener finishListener = listener;
        listener = null;
        if (cancel || !recorded) {
            deleteFile();
        } else if (duration < MIN_DURATION) {
            deleteFile();
            DebugUtil.toast("录音时间太短");
        } else if (finishListener != null) {
            DebugUtil.log(TAG, "record finished: " + audioFile.getAbsolutePath() + ", " + duration + "ms");
            finishListener.finish(Uri.fromFile(audioFile));
        }
        cancel = false;
    }

    private void release() {
        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder = null;
        }
    }

    private void deleteFile() {
        if (audioFile != null && audioFile.exists()) {
            audioFile.delete();
        }
        audioFile = null;
    }

    private void showPopup(View rootView) {
        Context context = rootView.getContext();
        tvState = new TextView(context);
        tvState.setText("手指上滑，取消发送");
        tvState.setTextColor(Color.WHITE);
        tvState.setTextSize(14);
        tvState.setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(20.0);
        tvState.setPadding(padding, padding, padding, padding);
        tvState.setBackgroundColor(0x99000000);
        popupWindow = new PopupWindow(tvState, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(false);
        try {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            // The hint is optional; recording goes on without it.
            e.printStackTrace();
        }
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        tvState = null;
    }

    /**
     * Receives the finished recording: a file Uri, so getPath() gives the local file path.
     */
    public interface OnFinishRecordListener {
        void finish(Uri audioPath);
    }
}
