/*
 * Shows offline-patrol supplement cards as two swipeable tabs backed by two instances of one
 * fragment class. The instances differ only in the number passed to getInstance. They are kept in
 * the page list and in typed fields. The pending instance gets a listener that calls initData on
 * the handled instance. A page change calls the newly shown fragment's tabClick hook.
 */
package com.brarevex.ee.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.DeviceSupplementCardApproveFragment;
import com.brarevex.ee.utils.inject.ViewInject;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;

/**
 * Offline-patrol supplement cards in two tabs. Entry type 1 is the pending list with the approve
 * dialog, 0 the handled list; an approval on the pending tab reloads the handled tab.
 */
public class DeviceSupplementCardApproveListActivity extends BaseActivity {
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    /**
     * Labels in page order, matching fragments index for index.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments;
    /**
     * Both fields share one class. Only the getInstance argument tells them apart, so swapping the
     * 1 and 0 would swap which tab lists which records.
     */
    private DeviceSupplementCardApproveFragment waitFragment;
    private DeviceSupplementCardApproveFragment alreadyFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DeviceSupplementCardApproveListActivity.class));
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_supplement_card_approve_list;
    }

    @Override
    public void initView() {
        setTitleStr("离线巡检");

        fragments = new ArrayList<>();
        waitFragment = DeviceSupplementCardApproveFragment.getInstance(1);
        alreadyFragment = DeviceSupplementCardApproveFragment.getInstance(0);
        titles.add("待审批");
        titles.add("已审批");

        fragments.add(waitFragment);
        fragments.add(alreadyFragment);
        // The lambda reads the alreadyFragment field each time it fires. It is wired before the
        // pager gets its pages, so the hook exists before the pending tab is shown.
        waitFragment.setWaitApproveListener(() -> alreadyFragment.initData());

        // A limit equal to the page count keeps both fragments alive. The handled tab can then
        // reload even while the pending tab is on screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Serves the same two instances the fields point to, with the count taken from the list.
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
        // After setAdapter, so tabs are created from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Fires only when the page changes, so the first tab shown receives no tabClick
                // from here.
                fragments.get(position).tabClick();
            }
        });
    }
}
