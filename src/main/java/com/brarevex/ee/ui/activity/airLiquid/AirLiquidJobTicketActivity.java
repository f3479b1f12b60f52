/*
 * Shows job tickets on three tabs: a process list, a summary and the user's own list. An add
 * button opens the licence step of a new application. Titles and fragments are filled in the same
 * order, so title i labels fragment i. Selecting a tab calls tabClick on that fragment, and the
 * EventBus message "LiquidAirJobTicket" calls tabClick on all three.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AirLiquidEnterApplyBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.AirLiquidTicketListFragment;
import com.brarevex.ee.ui.fragment.AirLiquidTicketSummaryFragment;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AirLiquidJobTicketActivity extends BaseActivity {

    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;

    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * These are kept as fields so onEvent can reach each page directly. They are the same objects
     * that are stored in fragments.
     */
    private AirLiquidTicketListFragment processFragment;
    private AirLiquidTicketListFragment myFragment;
    private AirLiquidTicketSummaryFragment summaryFragment;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.base_tablayout_virepager;
    }

    private void onAddTicketClick(int index, View view) {
        // A new bean with only activityType set is passed on each tap; index and view are not
        // used.
        AirLiquidEnterApplyBean bean = new AirLiquidEnterApplyBean();
        bean.setActivityType(1);
        AirLiquidTicketApply1LicenceActivity .start(this,bean);
    }

    @Override
    public void initView() {
        setTitleStr("作业票");
        EventBus.getDefault().register(this);
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.ic_add_job_ticket), (position, view) -> onAddTicketClick(position,view));
        fragments = new ArrayList<>();
        titles.add("作业流程");
        titles.add("作业汇总");
        titles.add("我的作业");

        new AirLiquidTicketListFragment();
        // The process list is built with argument 1 and the user's list with 3, while the summary
        // page takes no argument.
        processFragment = AirLiquidTicketListFragment.newInstance(1);
        new AirLiquidTicketSummaryFragment();
        summaryFragment = AirLiquidTicketSummaryFragment.newInstance();
        new AirLiquidTicketListFragment();
        myFragment = AirLiquidTicketListFragment.newInstance(3);
        fragments.add(processFragment);
        fragments.add(summaryFragment);
        fragments.add(myFragment);

        // With three pages, a limit of 3 keeps every page in range, so none is destroyed while it
        // is off screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle, which reads titles by the same
        // index as fragments.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // This runs once for each change of page; the page shown at start gets no call
                // from here.
                fragments.get(position).tabClick();
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This call pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(MyEvent event) {
        // getMsg must not be null, since switching on a null String throws. Other messages are
        // ignored.
        switch (event.getMsg()) {
            case "LiquidAirJobTicket":
                processFragment.tabClick();
                summaryFragment.tabClick();
                myFragment.tabClick();
                break;
        }
    }

}
