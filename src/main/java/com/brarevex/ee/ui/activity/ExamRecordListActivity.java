/*
 * Hosts three exam-record list pages in a ViewPager under a row of three tabs, with a sliding
 * indicator bar under them. init builds the three ExamListFragment pages, sizes one tab as a third
 * of the screen width and maps the intent's "type" extra to a start page. initView then wires the
 * pager, the tab clicks and the indicator, and jumps to that page. Tab clicks move the pager, and
 * page changes highlight the matching tab and ask that fragment to load its data. init must run
 * before initView, since initView reads itemWid and index.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.ExamListFragment;
import com.brarevex.ee.utils.ScreenUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ExamRecordListActivity extends BaseActivity {


    public static final String TAG = "ExamRecordListActivity";

    @ViewInject(id = R.id.ll_mission_top_layout)
    private LinearLayout ll_mission_top_layout;

    @ViewInject(id = R.id.view_indicator)
    private View view_indicator;

    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;

    private List<ExamListFragment> fragmentList = new ArrayList<>();


    /**
     * Width in pixels of one tab and of the indicator, set in init as a third of the screen width.
     */
    private int itemWid;
    /**
     * Page to open at start, or -1 to stay on the first page; derived from the intent in init.
     */
    private int index = -1;
    private void onTabClick(int position, View v) {
        // Without animation. The page-change listener then updates the tab highlight, so this
        // method touches no tab state itself.
        view_pager.setCurrentItem(position, false);
    }

    /**
     * Assumes the tab row has at least three children, in the same order as the pages.
     */
    private void selTab(int position) {
        ll_mission_top_layout.getChildAt(0).setSelected(position == 0);
        ll_mission_top_layout.getChildAt(1).setSelected(position == 1);
        ll_mission_top_layout.getChildAt(2).setSelected(position == 2);
    }


    @Override
    public void init() {
        setTitleStr("考试记录");
        fragmentList.add(ExamListFragment.getUrgeFragment(0));
        fragmentList.add(ExamListFragment.getUrgeFragment(1));
        fragmentList.add(ExamListFragment.getUrgeFragment(2));
        TitleBarUtil.setStatusBar(getWindow());
         itemWid = ScreenUtil.getScreenWid() / 3;
        String type = getIntent().getStringExtra("type");
        // Type "0" opens the last page and "2" the first, so the mapping is reversed from the page
        // order; any other value, or no extra, leaves -1.
        index = -1;
        if("0".equals(type)){
            index = 2;
        }else if("1".equals(type)){
            index = 1;
        }else if("2".equals(type)){
            index = 0;
        }
    }


    /**
     * Serves the pre-built fragments by position, so the pager shows the list order set in init.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    @Override
    public void initView() {
        view_pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With three pages, this keeps every fragment alive while swiping.
        view_pager.setOffscreenPageLimit(3);

        ViewGroup.LayoutParams params = view_indicator.getLayoutParams();
        params.width = itemWid;
        view_indicator.requestLayout();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast needs the indicator's parent to be a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view_indicator.getLayoutParams();
                // The offset grows from the left tab edge as the swipe goes on. With a 1080 px
                // screen, itemWid is 360, so halfway from page 1 to page 2 gives 360 + 0.5 × 360 =
                // 540.
                params.leftMargin = (int) (positionOffset * itemWid) + (position * itemWid);
                view_indicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                selTab(position);
                // Each selected page reloads its list.
                fragmentList.get(position).getData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 shows first without any selection callback, so its tab is highlighted here by
        // hand.
        selTab(0);
        for (int i = 0; i < ll_mission_top_layout.getChildCount(); i++) {
            // A fresh effectively final copy for the lambda; it hides the field of the same name
            // only inside this loop.
            final int index = i;
            ll_mission_top_layout.getChildAt(i).setOnClickListener((v) -> onTabClick(index, v));
        }
        // Jumping from page 0 to another page fires onPageSelected, which highlights that tab and
        // loads its data.
        if(index!=-1) {
            view_pager.setCurrentItem(index, false);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.exam_record_activity;
    }
}
