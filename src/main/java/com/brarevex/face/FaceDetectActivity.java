// Stand-in for the face UI module's detection screen base: a plain view, frames come from FrameSource.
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
import com.baidu.idl.face.platform.IDetectStrategy;
import com.baidu.idl.face.platform.IDetectStrategyCallback;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * Face detection screen. Subclasses set mInitFaceSuccess from the SDK initialisation before
 * super.onCreate; detection runs only after a successful initialisation. The captured images are
 * handed to {@link #onDetectCompletion}; with no frame before the configured timeout it is called
 * with {@link FaceStatusNewEnum#DetectRemindCodeTimeout}.
 */
public class FaceDetectActivity extends Activity implements IDetectStrategyCallback {

    /** SDK 初始化是否成功 */
    protected boolean mInitFaceSuccess = false;
    /** 检测是否已完成 */
    protected boolean mIsCompletion = false;
    /** 检测超时等情况下显示的背景 */
    protected View mViewBg;

    private IDetectStrategy mDetectStrategy;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout = () -> onDetectCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "timeout", null, null);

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
        if (!mInitFaceSuccess || mIsCompletion) {
            return;
        }
        if (mDetectStrategy == null) {
            mDetectStrategy = FaceSDKManager.getInstance().getDetectStrategyModule(this);
        }
        mViewBg.setVisibility(View.GONE);
        mHandler.removeCallbacks(mTimeout);
        mHandler.postDelayed(mTimeout, FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule());
        final byte[] frame = FrameSource.read();
        if (frame != null) {
            mHandler.post(() -> mDetectStrategy.detectStrategy(frame));
        }
    }

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message,
                                   HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        if (mIsCompletion) {
            return;
        }
        mHandler.removeCallbacks(mTimeout);
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
    }
}
