/*
 * Shows outing approvals as two swipeable tabs, with fragments built once and a title list in the
 * same order. The activity is also a subscriber on the default EventBus from initView until
 * onDestroy. A RefreshEvent whose className is GoingOutApproveOrDetailActivity's simple name calls
 * initData on every tab's fragment. A page change calls the newly selected fragment's tabClick
 * hook.
 */
package com.brarevex.ee.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.GoOutAlreadyApproveFragment;
import com.brarevex.ee.ui.fragment.GoOutWaitApproveFragment;
import com.brarevex.ee.utils.inject.ViewInject;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Outing approvals in two tabs: requests waiting for the current user and those already handled.
 */
public class GoingOutApproveListActivity extends BaseActivity {
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    /**
     * Labels in page order. Position i here must match fragments.get(i), because the adapter
     * indexes both lists with the same position.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GoingOutApproveListActivity.class));
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_going_out_approve_list;
    }

    @Override
    public void initView() {
        setTitleStr("外出审批");

        fragments = new ArrayList<>();
        titles.add("待审批");
        titles.add("已审批");

        fragments.add(GoOutWaitApproveFragment.getInstance());
        fragments.add(GoOutAlreadyApproveFragment.getInstance());

        // With a limit equal to the page count, both fragments stay attached. A refresh event can
        // then reach a tab the user is not looking at.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The adapter only serves the prebuilt fragments. getCount follows the list, so the pages
        // stay in step with the titles.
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
        // Called after setAdapter, so the strip creates its tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // The matching unregister is in onDestroy. Events posted while the activity exists reach
        // onEventBus, and none arrive after it is destroyed.
        EventBus.getDefault().register(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only a change of page triggers this, so the first page shown does not get
                // tabClick here.
                fragments.get(position).tabClick();
            }
        });
    }

    /** A decision made in GoingOutApproveOrDetailActivity reloads both tabs. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        // Any sender can post a RefreshEvent, so its className is compared with the detail
        // screen's simple name. TextUtils.equals returns false when className is null, so such
        // events are ignored.
        if (TextUtils.equals(GoingOutApproveOrDetailActivity.class.getSimpleName(), event.className)) {
            // ThreadMode.MAIN delivers this on the main thread, so each fragment's initData starts
            // there.
            for (BaseFragment fragment : fragments) fragment.initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy. This stops EventBus from holding this subscriber
        // and from delivering further events to the destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
