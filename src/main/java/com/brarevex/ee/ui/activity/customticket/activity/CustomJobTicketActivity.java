/*
 * Shows four ticket lists as tabs in a ViewPager with custom tab views, marks two of those tabs
 * with red dots, and reloads everything when a SumbitCustomShowBean event arrives. init builds the
 * titles and fragments in the same order, wires the adapter, tabs, tab styling and two right-hand
 * image buttons, and registers with EventBus. initData asks the presenter for red-dot flags, which
 * come back through getRedDotSuccess or getRedDotError. The event handler reruns initData and
 * calls tabClick on every fragment, and onDestroy unregisters it.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ZdyRedDotView;
import com.brarevex.ee.modle.bean.CustomJobTicketRedDotBean;
import com.brarevex.ee.presenter.ZdyRedDotPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.customticket.CustomJobTicketCheckFragment;
import com.brarevex.ee.ui.activity.customticket.CustomJobTicketFragment;
import com.brarevex.ee.ui.activity.customticket.bean.SumbitCustomShowBean;
import com.brarevex.ee.ui.adapter.RedPointViewPagerAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomJobTicketActivity extends BaseActivity implements View.OnClickListener, ZdyRedDotView, IEventBus {

    public static final String TAG = CustomJobTicketActivity.class.getSimpleName();
    @ViewInject(id = R.id.tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(id = R.id.viewpager)
    private ViewPager mViewPager;
    private RedPointViewPagerAdapter mViewPagerAdapter;
    /**
     * Tab labels, index-aligned with fragments; the adapter pairs each title with the fragment at
     * the same position.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private CustomJobTicketFragment applyFragment;  // 我的申请
    private CustomJobTicketFragment waitDoFragment;  // 我的待办
    private CustomJobTicketFragment approvalFragment;  // 我的审批
    private CustomJobTicketCheckFragment checkFragment;  // 我的检查
    /**
     * Same order as titles; positions 1 and 3 are the tabs whose red dots getRedDotSuccess
     * updates.
     */
    private ArrayList<BaseFragment> fragments;
    private ZdyRedDotPresenter redDotPresenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.custom_job_ticket_activity;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init() {
        setTitleStr("自定义作业票");

        // The presenter reports back through this activity's ZdyRedDotView callbacks.
        redDotPresenter = new ZdyRedDotPresenter(this);

        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        titles.add("我的申请");
        titles.add("我的待办");
        titles.add("我的审批");
        titles.add("我的检查");
        // The first three tabs use one fragment class and differ only in the int and string passed
        // to newInstance.
        applyFragment = CustomJobTicketFragment.newInstance(1, "APPLY");
        waitDoFragment = CustomJobTicketFragment.newInstance(2, "APPR");
        approvalFragment = CustomJobTicketFragment.newInstance(3, "WDSP");
        checkFragment = CustomJobTicketCheckFragment.newInstance(3, "");
        fragments.add(applyFragment);
        fragments.add(waitDoFragment);
        fragments.add(approvalFragment);
        fragments.add(checkFragment);

        mViewPagerAdapter = RedPointViewPagerAdapter.create(getSupportFragmentManager(), this, titles, fragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(0);
        // With four pages, a limit of 4 keeps every page alive when swiping away, so each fragment
        // keeps its loaded state.
        mViewPager.setOffscreenPageLimit(4);
        // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom views must
        // be set after this call.
        mTabLayout.setupWithViewPager(mViewPager);

        // Replaces each tab's default view with the adapter's layout. Tab 0 is styled as selected
        // by hand because the listener below is added afterwards and does not fire for the initial
        // selection.
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mViewPagerAdapter.getTabView(i));
                View view = tab.getCustomView();
                if (i == 0 && view != null) {
                    view.setSelected(true);
                    view.findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tab_title)).setSelected(true);
                }
            }
        }
        // The super calls keep tab taps moving the pager; the overrides also toggle the custom
        // view's indicator and title state.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override public void onTabSelected(@NonNull TabLayout.Tab tab) {
                super.onTabSelected(tab);
                View view = tab.getCustomView();
                if (view != null) {
                    view.setSelected(true);
                    view.findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tab_title)).setSelected(true);
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View view = tab.getCustomView();
                if (view != null) {
                    view.setSelected(false);
                    // INVISIBLE keeps the indicator's space, so the tab layout does not shift when
                    // the selection changes.
                    view.findViewById(R.id.tab_indicator).setVisibility(View.INVISIBLE);
                    ((TextView) view.findViewById(R.id.tab_title)).setSelected(false);
                }
            }
        });
        // The callback receives the icon's index in this list: 0 is the search icon and opens the
        // query screen, and any other index opens the template screen.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE, Arrays.<Object>asList(R.drawable.custom_job_search_icon, R.drawable.custom_job_add_icon), (integer, view) -> onRightButtonClick(integer, view));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches views and starts requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(SumbitCustomShowBean value) {
        // Red dots are refetched first, then every fragment reloads, including those not currently
        // shown.
        initData();

        applyFragment.tabClick();
        waitDoFragment.tabClick();
        approvalFragment.tabClick();
        checkFragment.tabClick();
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        redDotPresenter.getCzyApplyTask(map);
    }

    @Override
    public void getRedDotSuccess(CustomJobTicketRedDotBean.ObjectBean bean) {
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    // Each tab view from the adapter is expected to contain view_red_point.
                    View viewLine = view.findViewById(R.id.view_red_point);
                    if (i == 1) {
                        viewLine.setVisibility(
                                1 == bean.getMyApprove() ? View.VISIBLE : View.GONE
                        );
                    } else if (i == 3) {
                        viewLine.setVisibility(
                                1 == bean.getMyCheck() ? View.VISIBLE : View.GONE
                        );
                    }
                }
            }
        }
    }

    @Override
    public void getRedDotError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * The tag is the icon's index from the list passed to setRightClickViews in init.
     */
    private void onRightButtonClick(int tag, View v) {
        if (tag == 0) {
            startActivity(new Intent(this, CustomJobTicketQueryActivity.class));
        }else{
            startActivity(new Intent(this, CustomJobTempleActivity.class));
        }
    }
}
