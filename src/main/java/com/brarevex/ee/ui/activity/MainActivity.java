/*
 * Hosts the app's bottom-tab pages and the weather strip shown above the home pages. init wires
 * the tab host to a pager that cannot be swiped and registers for MainBus events. initData starts
 * the update check, the offline upload, staff caching and weather loading through MainPresenter,
 * which sends weather back through freshWeather. Later work is driven by MainBus events handled on
 * the main thread, and onDestroy unregisters from EventBus and stops the presenter's location
 * client.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.MainIView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.WeatherBean;
import com.brarevex.ee.presenter.MainPresenter;
import com.brarevex.ee.ui.activity.base.BaseDownLoadActivity;
import com.brarevex.ee.ui.fragment.FirstPage;
import com.brarevex.ee.ui.fragment.GridPage;
import com.brarevex.ee.ui.widget.NoScrollViewPager;
import com.brarevex.ee.ui.widget.ViewPagerBottomTabHost;
import com.brarevex.ee.ui.widget.WeatherLayout;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部 tab（ViewPagerBottomTabHost 按用户类型决定页面与可见的 tab），首页天气，
 * 以及启动时的版本检测、离线数据上传、企业人员缓存。
 */
public class MainActivity extends BaseDownLoadActivity implements MainIView, View.OnClickListener {

    @ViewInject(id = R.id.view_pager)
    private NoScrollViewPager view_pager;

    @ViewInject(id = R.id.tab_host)
    private ViewPagerBottomTabHost tab_host;

    @ViewInject(id = R.id.weather_layout, needClick = true)
    private WeatherLayout weather_layout;

    private MainPresenter mPresenter;

    private LoginRecord.object mUserInfo;

    /**
     * Request number for JPushInterface.setAlias. It is raised before each call, so every request
     * gets a new number.
     */
    private int sequence;

    @Override
    protected void bindMvp() {
        // Creates the presenter only once, even if bindMvp runs again.
        if (mPresenter == null) {
            mPresenter = new MainPresenter(this);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_main_tab_host;
    }

    @Override
    public void init() {
        super.init();
        // Registered here and unregistered in onDestroy. Without the unregister, the bus would
        // keep a reference to a finished activity.
        EventBus.getDefault().register(this);
        mUserInfo = LoginUtil.getUserInfo();
        // Swiping is turned off, so pages change only through the tab host.
        view_pager.setNoScroll(true);
        tab_host.init(saveBundle, this, getSupportFragmentManager(), view_pager);
        // Weather visibility is updated on every tab change, and once here for the starting tab.
        tab_host.setOnTabChangedListener(index -> showWeatherLayout());
        showWeatherLayout();
        // Passes 1 when the saved NEW_MESSAGE flag is set and 0 otherwise.
        tab_host.showPop(SPUtil.getBoolean("NEW_MESSAGE") ? 1 : 0);
    }

    @Override
    public void initData() {
        // 版本检测（自动检测，非手动升级）
        checkUpDate(0);
        // 有离线数据且有网时上传
        startCache();
        if (mUserInfo != null) {
            // Skipped when no user info is stored.
            mPresenter.getEnterpriseUsersInfo(this);
        }
        // 有定位权限时按当前位置取天气，否则用保存的城市
        if (PermissionUtils.checkLocationPermission(this)) {
            mPresenter.getLocation();
        } else {
            mPresenter.loadWeather2();
        }
    }

    /**
     * 天气只在首页（FirstPage / GridPage）上显示
     */
    private void showWeatherLayout() {
        Fragment current = tab_host.getCurrentFragment();
        // Any other page, or a null current fragment, hides the weather strip.
        boolean show = current instanceof FirstPage || current instanceof GridPage;
        weather_layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void freshWeather(WeatherBean weatherBean) {
        // A null result keeps the weather that is already shown.
        if (weatherBean != null) {
            weather_layout.setWeather(weatherBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weather_layout:
                IntentUtil.startActivity(this, WeatherInfoDetailActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MainBus event) {
        switch (event.type) {
            case MainBus.TYPE_LOG_OUT:
                // needFinishAnim is cleared before finish() when the user logs out.
                needFinishAnim = false;
                finish();
                break;
            case MainBus.TYPE_LOCATION_CHANGE:
                // 城市或天气已在天气详情页保存，重新读取
                mPresenter.loadWeather2();
                break;
            case MainBus.TYPE_CACHE_OK:
                // 风险数据缓存完成，上传待上传的离线数据
                startCache();
                break;
            case MainBus.TYPE_NEW_MESSAGE:
                // Same rule as in init: the saved flag is read again and decides between 1 and 0.
                tab_host.showPop(SPUtil.getBoolean("NEW_MESSAGE") ? 1 : 0);
                break;
            case MainBus.BIND_ID:
                DebugUtil.log("cim=", "消息连接失败");
                break;
            case MainBus.JG_Connected:
                setAlias();
                break;
            default:
                break;
        }
    }

    /**
     * 极光已连接或别名设置超时：别名（用户 id）未设置成功时重新设置，结果由 TagAliasOperatorHelper 保存
     */
    private void setAlias() {
        mUserInfo = LoginUtil.getUserInfo();
        // Nothing is set unless user info is stored and the user is logged in.
        if (mUserInfo == null || !LoginUtil.isLogin()) {
            return;
        }
        // An empty stored alias means none has been set yet. The alias sent is the user id as
        // text, so id 42 gives "42".
        if (TextUtils.isEmpty(SPUtil.getString("Alias"))) {
            JPushInterface.setAlias(this, ++sequence, mUserInfo.id + "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 页面（如“我的”换头像）经本 Activity 选图，结果交给当前页面
        tab_host.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current tab index in the saved state under ViewPagerBottomTabHost.TAB.
        outState.putInt(ViewPagerBottomTabHost.TAB, tab_host.getCurrentTab());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The location client is stopped so it does not keep running after the activity is gone.
        // The two null checks cover a presenter or client that was never created.
        if (mPresenter != null && mPresenter.mLocationClient != null) {
            mPresenter.mLocationClient.stop();
        }
    }
}
