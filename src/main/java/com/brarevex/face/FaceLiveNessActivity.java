// Stand-in for the face UI module's liveness screen base: a plain view, frames come from FrameSource.
package com.brarevex.face;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * Liveness capture screen, opened once the SDK has been initialised. The captured images are
 * handed to {@link #onLivenessCompletion}; with no frame before the configured timeout it is
 * called with {@link FaceStatusNewEnum#DetectRemindCodeTimeout}.
 */
public class FaceLiveNessActivity extends Activity implements ILivenessStrategyCallback {

    /** 采集是否已完成 */
    protected boolean mIsCompletion = false;
    /** 采集超时等情况下显示的背景 */
    protected View mViewBg;

    private ILivenessStrategy mLivenessStrategy;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout = () -> onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "timeout", null, null, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.WHITE);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void startPreview() {
        if (mIsCompletion) {
            return;
        }
        if (mLivenessStrategy == null) {
            mLivenessStrategy = FaceSDKManager.getInstance().getLivenessStrategyModule(this);
        }
        mViewBg.setVisibility(View.GONE);
        mHandler.removeCallbacks(mTimeout);
        mHandler.postDelayed(mTimeout, FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule());
        final byte[] frame = FrameSource.read();
        if (frame != null) {
            mHandler.post(() -> mLivenessStrategy.livenessStrategy(frame));
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        if (mIsCompletion) {
            return;
        }
        mHandler.removeCallbacks(mTimeout);
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
    }
}
