/*
 * Hosts two TrainingExaminationFragment pages, built with 0 and 1, in a ViewPager under two text
 * tabs that stay in step both ways. A tab click moves the pager, and a page change re-marks the
 * selected tab. init creates the fragments once and keeps them in a list that the pager adapter
 * reads by position, so that list must be filled before initView sets the adapter.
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
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.TrainingExaminationFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 教培考 (EducationalTrainingActivity card7): the training-exam plans by role type, 0 for the
 * trainings the user attends, 1 for all trainings of the enterprise (with search). Rows open
 * WaitingExaminationActivity from TrainingExaminationFragment.
 */
public class TrainingExaminationActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "TrainingExaminationActivity";

    @ViewInject(id = R.id.tv_tab0, needClick = true)
    private TextView tv_tab0;
    @ViewInject(id = R.id.tv_tab1, needClick = true)
    private TextView tv_tab1;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;

    /**
     * Filled in init; a fragment's index here is both its pager position and its tab number.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.training_examination_activity;
    }

    @Override
    public void init() {
        fragments.add(TrainingExaminationFragment.newInstance(0));
        fragments.add(TrainingExaminationFragment.newInstance(1));
    }

    @Override
    public void initView() {
        setTitleStr("教培考");
        tv_tab0.setText("我的培训");
        tv_tab1.setText("全部培训");
        // Marked by hand because the pager starts on page 0 before the change listener below is
        // added.
        tv_tab0.setSelected(true);
        view_pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild the other page.
        view_pager.setOffscreenPageLimit(2);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_tab0.setSelected(position == 0);
                tv_tab1.setSelected(position == 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab0:
                // false jumps without the scroll animation; onPageSelected still runs and updates
                // the tab marks.
                view_pager.setCurrentItem(0, false);
                break;
            case R.id.tv_tab1:
                view_pager.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * Returns the instances held in fragments rather than creating new ones, so the pager's page
     * count is that list's size.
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
}
