/*
 * Keeps three sequences in step: the fragments list, the tabs list and the pager positions 0 to 2
 * all share one index. Every page change, by swipe or by tab tap, passes through onPageSelected,
 * which highlights the tab and calls that page's tabClick. The start page comes from the intent,
 * falls back to 0 when out of range, and is set without animation.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.AccidentIndustryFragment;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.VideoExpertFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 视频宣教: three pages, 专家授课 (VideoExpertFragment, index 1), 事故案例 (AccidentIndustryFragment,
 * index 2) and 行业视频 (AccidentIndustryFragment, index 3). The extra "selectPosition" (0-2) picks
 * the first page shown; the title bar "学习记录" opens TotalVideoLearnListActivity.
 */
public class VideoEducationActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "VideoEducationActivity";

    @ViewInject(id = R.id.tv_tab0, needClick = true)
    private TextView tv_tab0;
    @ViewInject(id = R.id.tv_tab1, needClick = true)
    private TextView tv_tab1;
    @ViewInject(id = R.id.tv_tab2, needClick = true)
    private TextView tv_tab2;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;

    /**
     * Pages in pager order; an index here is both the pager position and the tabs index.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<TextView> tabs = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.video_education_activity;
    }

    @Override
    public void init() {
        // The getInstance argument is not the list index: position 0 gets 1, position 1 gets 2 and
        // position 2 gets 3.
        fragments.add(VideoExpertFragment.getInstance(1));
        fragments.add(AccidentIndustryFragment.getInstance(2));
        fragments.add(AccidentIndustryFragment.getInstance(3));
    }

    @Override
    public void initView() {
        setTitleStr("视频宣教");
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("学习记录"),
                (i, view) -> IntentUtil.startActivity(this, TotalVideoLearnListActivity.class));
        tabs.add(tv_tab0);
        tabs.add(tv_tab1);
        tabs.add(tv_tab2);
        tv_tab0.setText("专家授课");
        tv_tab1.setText("事故案例");
        tv_tab2.setText("行业视频");
        view_pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 3 covers every other page, so all three pages are created up front and none
        // is destroyed while swiping.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                // tabClick is called on every selection, so a page is asked again each time it is
                // shown.
                fragments.get(position).tabClick();
            }
        });
        int selectPosition = getIntent().getIntExtra("selectPosition", 0);
        // For example, 5 and -1 both become 0.
        if (selectPosition < 0 || selectPosition >= fragments.size()) {
            selectPosition = 0;
        }
        // Highlighted directly, because setCurrentItem to the page that is already current, such
        // as 0 on a new pager, reports no page change.
        selectTab(selectPosition);
        view_pager.setCurrentItem(selectPosition, false);
        // The case and industry pages load only on tabClick, which needs their views, so the first
        // page shown is asked once the pager has laid its pages out.
        view_pager.post(() -> fragments.get(view_pager.getCurrentItem()).tabClick());
    }

    /**
     * Only the tab at position is selected; a position outside 0 to 2 clears all three.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab0:
                // Tab taps only move the pager, and the highlight and tabClick follow from
                // onPageSelected. Tapping the tab already shown therefore does nothing.
                view_pager.setCurrentItem(0, false);
                break;
            case R.id.tv_tab1:
                view_pager.setCurrentItem(1, false);
                break;
            case R.id.tv_tab2:
                view_pager.setCurrentItem(2, false);
                break;
        }
    }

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
}
