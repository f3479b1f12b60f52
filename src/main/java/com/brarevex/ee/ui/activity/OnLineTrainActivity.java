/*
 * Hosts the online-learning fragment declared in the layout and listens on EventBus while alive:
 * init registers, onDestroy unregisters, and each SafeTrainEvent, delivered on the main thread,
 * calls the fragment's tabClick and then posts a getRed MyEvent.
 */
package com.brarevex.ee.ui.activity;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.OnLineFragment;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnLineTrainActivity extends BaseActivity {
    public static final String TAG = "OnLineTrainActivity";
    private OnLineFragment onLineFragment;


    @Override
    public void init() {
        setTitleStr("在线学习");
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // Looked up from the layout; onSafeEvent relies on this reference being set.
        onLineFragment = (OnLineFragment) getSupportFragmentManager().findFragmentById(R.id.on_line_fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the fragment's UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafeEvent(MainBus.SafeTrainEvent event){
        onLineFragment.tabClick();
        EventBus.getDefault().post(new MyEvent("getRed"));
    }

    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.on_line_train_activity;
    }

}
