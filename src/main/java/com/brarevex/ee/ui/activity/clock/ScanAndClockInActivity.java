/*
 * Offers two clock-in entry points, on-duty clocking and official go-out records, each opened from
 * its own image. It stays on the event bus from initView until onDestroy and closes itself when a
 * refresh event names the photo clock-in screen.
 */
package com.brarevex.ee.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.MainBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码打卡
 */
public class ScanAndClockInActivity extends BaseActivity{


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_scan_and_clock_in;
    }

    @Override
    public void initView() {
        setTitleStr("扫码打卡");

        findViewById(R.id.iv_zg).setOnClickListener(this::openOnDutyClock);
        findViewById(R.id.iv_wc).setOnClickListener(this::openPublicOfficialGoOut);

        EventBus.getDefault().register(this);
    }

    private void openOnDutyClock(View view) {
        OnDutyActivity.start(this);
    }

    private void openPublicOfficialGoOut(View view) {
        PublicOfficialGoOutActivity.start(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            // Events naming other screens are ignored.
            if(TextUtils.equals(ClockInTakePhotoActivity.class.getSimpleName(), event.className)){
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ScanAndClockInActivity.class);
        context.startActivity(intent);
    }
}
