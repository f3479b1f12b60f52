/*
 * Hosts a SceneFragment in fl_content and adds two title-bar buttons. Index 1 opens the add
 * screen. Index 0 starts the code scanner with scan_type "2", asking for camera permission first
 * when it is not yet granted. The activity listens on EventBus from init to onDestroy. A
 * SafeTrainEvent makes the fragment reload through tabClick and then posts a "getRed" MyEvent.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.SceneFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现场教育 (SafeTrainActivity card1): the on-site trainings of the user (SceneFragment); the title
 * bar "扫码" scans a training's sign-in or sign-out code (scan_type "2": ResultActivity opens the
 * training's detail to sign in or out), "新增" creates one (SceneTrainAddActivity).
 */
public class SceneTrainActivity extends BaseActivity {
    public static final String TAG = "SceneTrainActivity";
    /**
     * Assigned in initView and used by onSafeEvent.
     */
    private SceneFragment sceneFragment;

    @Override
    public void init() {
        setTitleStr("现场教育");
        // Shared by the already-granted path and the permission callback, so both start the
        // scanner the same way.
        Runnable scan = () -> IntentUtil.startActivityWithString(this, CaptureActivity.class, "scan_type", "2");
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("扫码", "新增"), (i, view) -> {
            // The index follows the order of the button list: 0 is 扫码 and 1 is 新增.
            if (i == 1) {
                IntentUtil.startActivity(this, SceneTrainAddActivity.class);
            } else if (PermissionUtils.checkCameraPermission(this)) {
                scan.run();
            } else {
                // Asked for only when the check fails. A refusal shows a toast pointing to the
                // settings, and the scanner does not open.
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        scan.run();
                    } else {
                        DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                    }
                });
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        sceneFragment = SceneFragment.getInstance(0);
        // The fragment is added once, with no back-stack entry.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, sceneFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A created, signed or finished training reloads the list and the education red dots.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafeEvent(MainBus.SafeTrainEvent event) {
        sceneFragment.tabClick();
        EventBus.getDefault().post(new MyEvent("getRed"));
    }

    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.scene_train_activity;
    }
}
