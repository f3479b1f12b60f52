/*
 * Hosts two approval tabs, pending and already approved, each a fragment in a ViewPager that is
 * tied to a TabLayout. The fragments and titles lists run in parallel: index 0 is the pending list
 * and index 1 the result list, and the adapter reads both at the same position. When a page is
 * selected, that fragment's tabClick hook runs so it can react to being switched to.
 */
package com.brarevex.ee.ui.activity.contractor;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.EnterFactoryApprovalFragment;
import com.brarevex.ee.ui.fragment.EnterFactoryApprovalResultFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

public class EntryFactoryApprovalActivity extends BaseActivity {

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        // Reuses the admission-approval layout, which supplies the tab_layout and viewpager ids
        // injected below.
        activity_layoutId = R.layout.activity_admission_approval;
    }

    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setTitleStr("入厂审批");
        fragments = new ArrayList<>();
        titles.add("待审批");
        titles.add("已审批");
        fragments.add(EnterFactoryApprovalFragment.newInstance());
        fragments.add(EnterFactoryApprovalResultFragment.newInstance());
        // With only two pages and a limit of two, both fragments stay alive once created instead
        // of being rebuilt when swiped away.
        viewPager.setOffscreenPageLimit(2);
        // The adapter hands back the prebuilt fragments by position, so titles and fragments must
        // keep the same length and order.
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
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // ViewPager fires onPageSelected only on a change, so tabClick does not run for
                // the first page shown on open.
                fragments.get(position).tabClick();
            }
        });
    }

}
