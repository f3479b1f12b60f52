/*
 * Shows the outsourcing entry review screen as two tabs in a ViewPager bound to a TabLayout, with
 * a title-bar image button that opens the QR-code screen. Selecting a tab, or receiving a
 * MainBus.RefreshOMListsEvent, tells the matching fragment to reload through
 * setRefreshFragmentData. Tab positions are fixed by the order in which initView adds fragments: 0
 * is OutsourcingManagementNotFragment and 1 is OutsourcingManagementAlreadyFragment. The casts in
 * the refresh code depend on that order.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.SViewPageAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.OutsourcingManagementAlreadyFragment;
import com.brarevex.ee.ui.fragment.OutsourcingManagementNotFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.MainBus;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutsourcingManagementActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager mVpLayout;
    //适配器
    private SViewPageAdapter mSViewPageAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_outsourcing_management;
    }

    @Override
    public void init() {
        setTitleStr("外包入场审核");
        // The one-image list yields a single right button. Its click handler receives a position
        // and a view, and openQRCodePage ignores both.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{R.drawable.icon_omd_qrcode}), this::openQRCodePage);
        // Paired with the unregister in onDestroy, since EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    private void openQRCodePage(int position, View view) {
        IntentUtil.startActivity(this, OutsourcingManagementQRCodeActivity.class);
    }

    @Override
    public void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mVpLayout = (ViewPager) findViewById(R.id.vpLayout);

        mSViewPageAdapter = new SViewPageAdapter(getSupportFragmentManager());
        //准备标题
        ArrayList<String> titles = new ArrayList<>();
        // Titles and fragments are matched by index, so these two lists must stay in the same
        // order.
        titles.add("待审核");
        titles.add("已审核");
        mSViewPageAdapter.setTitles(titles);
        //准备fragments
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new OutsourcingManagementNotFragment());
        fragments.add(new OutsourcingManagementAlreadyFragment());
        mSViewPageAdapter.setFragments(fragments);
        mVpLayout.setAdapter(mSViewPageAdapter);
        //将ViewPage和TabLayout进行绑定
        mTabLayout.setupWithViewPager(mVpLayout);
        //为TabLayout添加tab的选中监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setRefreshFragmentData(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Positions other than 0 and 1 are ignored.
     */
    private void setRefreshFragmentData(int position) {
        if (position == 0) {
            // The cast matches the order in initView. Reordering the fragments there would make
            // this throw ClassCastException.
            OutsourcingManagementNotFragment fragment = (OutsourcingManagementNotFragment) mSViewPageAdapter.getFragment(position);
            fragment.setRefreshData();
        } else if (position == 1) {
            OutsourcingManagementAlreadyFragment fragment = (OutsourcingManagementAlreadyFragment) mSViewPageAdapter.getFragment(position);
            fragment.setRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.RefreshOMListsEvent event) {
        // Type "0" reloads tab 0 and type "1" reloads tab 1. A null event or any other type falls
        // through to reload tab 0, so type "2" behaves like "0".
        if (event != null) {
            String type = event.getType();
            if (TextUtils.equals("0", type)) {
                setRefreshFragmentData(0);
                return;
            } else if (TextUtils.equals("1", type)) {
                setRefreshFragmentData(1);
                return;
            }
        }
        OutsourcingManagementNotFragment fragment = (OutsourcingManagementNotFragment) mSViewPageAdapter.getFragment(0);
        fragment.setRefreshData();
    }
}
