/*
 * Hosts a two-page ViewPager, the joined-training list at index 0 and the own-training list at
 * index 1, under a custom tab bar whose first two children mirror the selected page. Tab clicks
 * and page swipes both end in onPageSelected, which updates the bar and calls tabClick on the page
 * that became visible. The add button opens PreWorkTemplateActivity. A SafeTrainEvent received on
 * the main thread either jumps to tab 1 or reloads the current tab; the bus is registered in init
 * and unregistered in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.JoinTrainFragment;
import com.brarevex.ee.ui.fragment.OwnTrainFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 岗前教育
 */
public class PreWorkTrainActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "PreWorkTrainActivity";
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(id = R.id.iv_add, needClick = true)
    private ImageView iv_add;
    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    /**
     * List order fixes the pager index, and each getInstance argument matches the position of its
     * fragment.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private void selectPage(int index, View v) {
        // Jumps without a scroll animation; onPageSelected then updates the tab bar and reloads
        // the page.
        view_pager.setCurrentItem(index,false);
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        fragments.add(JoinTrainFragment.getInstance(0));
        fragments.add(OwnTrainFragment.getInstance(1));
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // The first tab is marked by hand because onPageSelected does not run for the page shown
        // initially.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            final int index = i;
            // index is a per-iteration copy, so each tab child opens its own page.
            ll_bar.getChildAt(i).setOnClickListener(v -> selectPage(index, v));
        }
        // A limit of 3 covers both pages, so neither fragment is torn down while the other is
        // shown.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Assumes ll_bar has at least two children, matching the two pages.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
                BaseFragment fragment = fragments.get(position);
                fragment.tabClick();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                IntentUtil.startActivity(this, PreWorkTemplateActivity.class);
                break;
            case R.id.tv_back_arrow:
                finish();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafeEvent(MainBus.SafeTrainEvent event) {
        int currentIndex = view_pager.getCurrentItem();
        // An add event always ends on tab 1: if it is already shown it is reloaded directly,
        // otherwise switching to it reloads it through onPageSelected. Any other event reloads
        // whichever tab is shown.
        if (event.add) {
            if (currentIndex == 1) {
                fragments.get(currentIndex).tabClick();
            } else {
                view_pager.setCurrentItem(1,false);
            }
        } else {
            fragments.get(currentIndex).tabClick();
        }
    }

    /**
     * Serves the fragments list in order, so the page count always equals the list size.
     */
    class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.pre_work_train_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
