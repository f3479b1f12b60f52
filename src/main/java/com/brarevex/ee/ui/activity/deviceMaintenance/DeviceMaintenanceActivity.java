/*
 * Hosts two DeviceMaintenanceFragment pages in tabs: "in progress" built with newInstance(1) and
 * "all" built with newInstance(2). Selecting a tab calls tabClick on that page, and a
 * "deviceMaintenance" MyEvent calls tabClick on both pages. The toolbar's image button opens
 * AddDeviceMaintenanceActivity. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.brarevex.ee.ui.activity.deviceMaintenance;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.DeviceMaintenanceFragment;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class DeviceMaintenanceActivity extends BaseActivity {
    @ViewInject(id=R.id.tab_layout)
    TabLayout tabLayout;
    @ViewInject(id=R.id.viewpager)
    ViewPager viewPager;

    /**
     * Index 0 is the in-progress page and index 1 is the all page, matching the titles order.
     */
    private ArrayList<BaseFragment>fragments;
    private ArrayList<String>titles=new ArrayList<>();
    private DeviceMaintenanceFragment processFragment;
    private DeviceMaintenanceFragment allFragment;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_maintenance;
    }

    @Override
    public void initView() {
        setTitleStr("设备检修作业");
        EventBus.getDefault().register(this);
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.ic_add_job_ticket),(position, view)->{
            startAddDeviceMaintenance(position, view);
        });
        fragments=new ArrayList<>();
        titles.add("进行中");
        titles.add("全部");
        processFragment = DeviceMaintenanceFragment.newInstance(1);
        allFragment = DeviceMaintenanceFragment.newInstance(2);
        fragments.add(processFragment);
        fragments.add(allFragment);
        // A limit equal to the page count (2) keeps both fragments alive, so onEvent can call
        // tabClick on the page that is not visible.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Hands out the prebuilt instances; instances restored after recreation take their
        // place. The fragments and titles lists must stay index-aligned.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns a fragment already held by the FragmentManager when one exists, so
                // the list and fields are overwritten to point at the attached instance that
                // tabClick must reach.
                DeviceMaintenanceFragment fragment = (DeviceMaintenanceFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                // Position 0 maps to processFragment and every other position to allFragment, so
                // adding a third page would overwrite allFragment.
                if (position == 0) {
                    processFragment = fragment;
                } else {
                    allFragment = fragment;
                }
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Notifies only the page that just became current; the other page is left as it
                // was.
                fragments.get(position).tabClick();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread, so tabClick runs on
     * whichever thread posted the event.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(MyEvent myEvent) {
        String msg = myEvent.getMsg();
        // Messages other than "deviceMaintenance" are ignored.
        switch(msg){
            case "deviceMaintenance":
                processFragment.tabClick();
                allFragment.tabClick();
                break;
        }
    }

    /**
     * Always opens the add screen with activityType 1, whichever toolbar button triggered it.
     */
    private void startAddDeviceMaintenance(int position, View view) {
        Intent intent = new Intent(DeviceMaintenanceActivity.this, AddDeviceMaintenanceActivity.class);
        intent.putExtra("activityType", 1);
        startActivity(intent);
    }
}
