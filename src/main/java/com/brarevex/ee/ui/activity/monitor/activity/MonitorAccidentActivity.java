/*
 * Shows a two-tab screen whose ViewPager hosts the equipment list at index 0 and the monitor list
 * at index 1. Each child of ll_bar acts as a tab. Tapping a tab jumps to its page without
 * animation. Selecting a page marks the matching tab as selected and calls tabClick on that page's
 * fragment. Every activity result is forwarded to the fragment at index 1.
 */
package com.brarevex.ee.ui.activity.monitor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MonitorAccidentActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;

    @ViewInject(id = R.id.back_tv, needClick = true)
    private TextView back_tv;

    /**
     * Order is fixed: index 0 is the equipment list and index 1 the monitor list. onPageSelected
     * and onActivityResult both index into this list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_monitor_accident_tab;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
    }

    private void selectTab(int position, View view) {
        view_pager.setCurrentItem(position, false);
    }

    @Override
    public void initData() {
        // The list must be filled before the adapter is attached, because getCount and getItem
        // read it directly.
        fragments.add(EquipmentFragment.newInstance());
        fragments.add(MonitorFragment.newInstance());
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // The pager starts at page 0, so the first tab starts out selected to match.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            View childAt = ll_bar.getChildAt(i);
            // The loop index is copied into a final local so that each tap lambda captures its own
            // position.
            final int j = i;
            childAt.setOnClickListener(v -> selectTab(j, v));
        }
        // With only two pages, a limit of 3 keeps both fragments alive, so switching tabs does not
        // rebuild them.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                super.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Only the first two children are updated, so ll_bar needs at least two children.
                ll_bar.getChildAt(0).setSelected(i == 0);
                ll_bar.getChildAt(1).setSelected(1 == i);
                fragments.get(i).tabClick();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded whatever the request code is; the receiving fragment decides what to act on.
        fragments.get(1).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Serves pages straight from the activity's fragments list, so its count is that list's size.
     */
    class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_tv) {
           finish();
        }
    }
}
