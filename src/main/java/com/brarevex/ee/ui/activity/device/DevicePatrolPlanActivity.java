/*
 * Shows the patrol-plan screen as a ViewPager with three pages: today's plan, tomorrow's plan and
 * the user's own records. A TabLayout drives the pages, and its tabs use custom views from
 * DeviceViewPagerAdapter. The two plan fragments call back through onDataChange to set text in the
 * tv_tag1 and tv_tag2 labels beside the first two tabs. Selection styling is done by hand:
 * initView styles the first tab at setup, and the tab listener later toggles the tab view, its
 * indicator, its title and the matching label. Leaving the screen posts a refresh event on the
 * default EventBus.
 */
package com.brarevex.ee.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DeviceViewPagerAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.MinePatrolRecordFragment;
import com.brarevex.ee.ui.fragment.PatrolPlanFragment;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡检计划
 */
public class DevicePatrolPlanActivity extends BaseActivity implements PatrolPlanFragment.FragmentListener {
    private Context mContext;
    @ViewInject(id = R.id.tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(id = R.id.view_pager)
    private ViewPager mViewPager;
    @ViewInject(id = R.id.tv_tag1)
    private TextView tv_tag1;
    @ViewInject(id = R.id.tv_tag2)
    private TextView tv_tag2;

    /**
     * Launches the screen with no extras, since all content comes from the fragments.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DevicePatrolPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_patrol_plan;
    }

    @Override
    public void init() {
        mContext = this;
        setTitleStr("巡检计划");
    }

    @Override
    public void initView() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("今日");
        tabTitles.add("明日");
        tabTitles.add("我的记录");
        List<BaseFragment> fragments = new ArrayList<>();
        // The arguments 1 and 2 pick the day for each plan fragment, and onDataChange tests the
        // same values to choose which label to update.
        PatrolPlanFragment fragment1 = PatrolPlanFragment.getInstance(1);
        PatrolPlanFragment fragment2 = PatrolPlanFragment.getInstance(2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(MinePatrolRecordFragment.getInstance());

        // Only the two plan fragments get the listener, so the records page never writes into the
        // labels.
        fragment1.setFragmentListener(DevicePatrolPlanActivity.this);
        fragment2.setFragmentListener(DevicePatrolPlanActivity.this);

        DeviceViewPagerAdapter adapter = DeviceViewPagerAdapter.create(getSupportFragmentManager(), mContext, tabTitles, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        mViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views must
        // be attached after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.getTabView(i));
                // The selection listener is added only after this loop, so the first tab's
                // selected look, including tv_tag1, has to be set here by hand.
                if (i == 0) {
                    View customView = tabAt.getCustomView();
                    if (customView != null) {
                        customView.setSelected(true);
                        // The custom tab layout must contain tab_indicator and tab_title, because
                        // the lookups are used without null checks.
                        View tab_indicator = customView.findViewById(R.id.tab_indicator);
                        tab_indicator.setVisibility(View.VISIBLE);
                        TextView tab_title = customView.findViewById(R.id.tab_title);
                        tab_title.setSelected(true);
                        tv_tag1.setSelected(true);
                    }
                }
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager){
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // The superclass call moves the ViewPager to the tapped tab; the code below only
                // restyles.
                super.onTabSelected(tab);
                int position = tab.getPosition();
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(true);
                    View tab_indicator = customView.findViewById(R.id.tab_indicator);
                    tab_indicator.setVisibility(View.VISIBLE);
                    TextView tab_title = customView.findViewById(R.id.tab_title);
                    tab_title.setSelected(true);

                    // Position 0 highlights tv_tag1 and position 1 highlights tv_tag2; the records
                    // tab at position 2 clears both.
                    tv_tag1.setSelected(position == 0);
                    tv_tag2.setSelected(position == 1);
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(false);
                    View tab_indicator = customView.findViewById(R.id.tab_indicator);
                    // INVISIBLE rather than GONE keeps the indicator's space in the layout.
                    tab_indicator.setVisibility(View.INVISIBLE);
                    TextView tab_title = customView.findViewById(R.id.tab_title);
                    tab_title.setSelected(false);
                }
            }
        });
    }

    @Override
    protected void titleBackClick() {
        // Routes the title-bar back button through onBackPressed, so both ways out post the
        // refresh event.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed finishes the activity, with TAG identifying the
        // sender.
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        super.onBackPressed();
    }

    @Override
    public void onDataChange(int day, String step) {
        // Day 1 is the today fragment created in initView; any other value, including 2, goes to
        // tv_tag2.
        if (day == 1) {
            tv_tag1.setText(step);
        } else {
            tv_tag2.setText(step);
        }
    }
}
