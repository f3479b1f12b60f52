/*
 * Entry screen for face collection. It sets a three-action liveness list, asks for camera
 * permission, and initializes the face SDK only when permission is granted. The user must tick the
 * agreement box, and SDK initialization must have succeeded, before the start button opens
 * FaceLiveExpandActivity with the FaceEntry this screen was started with. The agreement link opens
 * FaceAgreementActivity. The screen listens on EventBus, closes itself when a refresh event from
 * FaceLiveExpandActivity arrives, and releases the SDK on destroy.
 */
package com.brarevex.ee.ui.activity.bd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.face.callback.QualityConfigManager;
import com.brarevex.face.model.FaceConfig2;
import com.brarevex.face.model.QualityThresholds;
import com.brarevex.face.utils.FacePrefs;
import com.brarevex.face.utils.FaceSdkLicense;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*人脸采集首页*/
public class FaceHomeActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.face_agreement, needClick = true)
    private TextView mTvAgreement;

    @ViewInject(id = R.id.but_start_gather, needClick = true)
    private Button mBtStart;

    @ViewInject(id = R.id.is_check_box, needClick = true)
    private CheckBox mCheckBox;

    private Context mContext;

    // 是否初始化成功
    private boolean mIsInitSuccess;

    /**
     * Passed unchanged to FaceLiveExpandActivity; null when the launching intent carried no
     * "entryType" extra.
     */
    private FaceEntry mEntry;

    public static void start(Context context, FaceEntry entry) {
        Intent intent = new Intent(context, FaceHomeActivity.class);
        intent.putExtra("entryType", entry);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // mContext is set first because setFaceConfig reads it when the permission result arrives;
        // registering here lets the screen receive refresh events.
        mContext = this;
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            mEntry = intent.getParcelableExtra("entryType");
        }
        setTitleStr("人脸采集");
        initFaceConfig();
        requestPermission();
    }

    /**
     * 设置活体检测动作
     */
    private void initFaceConfig() {
        // FaceConfig2.livenessTypes is static and FaceDetectExpandActivity replaces it with a
        // blink-only list, so it is rebuilt on each entry to restore the eye, mouth and head-right
        // actions.
        FaceConfig2.livenessTypes.clear();
        FaceConfig2.livenessTypes.add(LivenessTypeEnum.Eye);
        FaceConfig2.livenessTypes.add(LivenessTypeEnum.Mouth);
        FaceConfig2.livenessTypes.add(LivenessTypeEnum.HeadRight);
    }

    /**
     * 动态申请相机权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission per requested permission, so handlePermissionResult
        // runs once here, for the camera.
        rxPermission.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> handlePermissionResult(permission));
    }

    /**
     * 处理申请结果
     */
    private void handlePermissionResult(Permission permission) throws Exception {
        // Denial closes the screen; granting starts SDK setup, so mIsInitSuccess can become true
        // only after the camera is allowed.
        if (permission.granted) {
            initFaceSdk();
        } else {
            finish();
        }
    }

    /**
     * 初始化人脸识别SDK配置
     */
    private void initFaceSdk() {
        // When setFaceConfig returns false, initialize is never called and mIsInitSuccess stays
        // false, so the start button only shows the init-failure toast.
        if (setFaceConfig()) {
            FaceSDKManager.getInstance().initialize(mContext, FaceSdkLicense.licenseId,
                    FaceSdkLicense.licenseFileName, new IInitCallback() {

                        @Override
                        public void initSuccess() {
                            // Set asynchronously; a tap on start before this callback still
                            // reports initialization failure.
                            mIsInitSuccess = true;
                        }

                        @Override
                        public void initFailure(int errCode, String errMsg) {
                            mIsInitSuccess = false;
                        }
                    });
        }
    }

    /**
     * 设置人脸识别配置参数
     */
    private boolean setFaceConfig() {
        // Uses the same settings as FaceDetectExpandActivity's setFaceConfig, but with the
        // three-action liveness list and with contexts taken from this activity.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        FacePrefs prefs = new FacePrefs(mContext);
        // -1 marks a missing stored level and falls back to FaceConfig2.failureCount.
        int qualityLevel = (int) prefs.get("quality_save", -1);
        if (qualityLevel == -1) {
            qualityLevel = FaceConfig2.failureCount;
        }
        QualityConfigManager qualityConfigManager = QualityConfigManager.getInstance();
        qualityConfigManager.init(mContext.getApplicationContext(), qualityLevel);
        QualityThresholds qualityThresholds = qualityConfigManager.getThresholds();
        if (qualityThresholds == null) {
            return false;
        }
        config.setBlurnessValue(qualityThresholds.getBlurness());// 模糊度
        config.setBrightnessValue(qualityThresholds.getBrightness());// 光照
        config.setBrightnessMaxValue(qualityThresholds.getBrightnessMax());
        config.setOcclusionLeftEyeValue(qualityThresholds.getOcclusionLeftEye());// 左眼遮挡
        config.setOcclusionRightEyeValue(qualityThresholds.getOcclusionRightEye());// 右眼遮挡
        config.setOcclusionNoseValue(qualityThresholds.getOcclusionNose());// 鼻子遮挡
        config.setOcclusionMouthValue(qualityThresholds.getOcclusionMouth());// 嘴巴遮挡
        config.setOcclusionLeftContourValue(qualityThresholds.getOcclusionLeftContour());// 左脸颊遮挡
        config.setOcclusionRightContourValue(qualityThresholds.getOcclusionRightContour());// 右脸颊遮挡
        config.setOcclusionChinValue(qualityThresholds.getOcclusionChin());// 下巴遮挡
        config.setHeadPitchValue(qualityThresholds.getHeadPitch());// 上下角度
        config.setHeadYawValue(qualityThresholds.getHeadYaw());// 左右角度
        config.setHeadRollValue(qualityThresholds.getHeadRoll());// 左右旋转角度
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setEyeClosedValue(0.7f);
        config.setCacheImageNum(3);
        config.setLivenessTypeList(FaceConfig2.livenessTypes);
        config.setLivenessRandom(FaceConfig2.faceDetectEnabled);
        config.setSound(FaceConfig2.livenessEnabled);
        config.setScale(1f);
        // 特写参数
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);

        /**
         * 设置超时时间
         */
        config.setTimeDetectModule(15 * 1000);

        /**
         * 设置人脸框距离屏幕左边和右边边距距离
         */
        config.setFaceFarRatio(0.4f);

        /**
         * 设置接近屏幕边框时人脸框和引导框比值
         */
        config.setFaceClosedRatio(1.0f);

        // Written back before initFaceSdk calls initialize.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.face_agreement:
                FaceAgreementActivity.start(mContext);
                break;
            case R.id.but_start_gather:
                // The agreement check comes first, then the SDK state; either failure toasts and
                // keeps the screen open.
                if (!mCheckBox.isChecked()) {
                    DebugUtil.toast("请先同意《人脸验证协议》");
                    return;
                }
                if (!mIsInitSuccess) {
                    DebugUtil.toast("人脸识别SDK初始化失败");
                    return;
                }
                FaceLiveExpandActivity.start(mContext, mEntry);
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_face_home;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the super call, then releases the SDK whether or not initialization
        // ran or succeeded.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        FaceSDKManager.getInstance().release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event){
        // Only events whose className equals FaceLiveExpandActivity's simple name close this
        // screen; events sent under FaceDetectExpandActivity's TAG are ignored.
        if(event != null && TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(),event.className)){
            finish();
        }
    }
}
