/*
 * Hosts two swipeable pages, a year-on-year fragment for the enterprise named in the intent and a
 * hidden danger analysis fragment. The user switches between them with the children of the ll_bar
 * row or by swiping. init reads the enterprise id and name that start packs into the intent,
 * initView finds the views and creates the empty fragment list, and initData fills that list and
 * attaches the pager. The page listener keeps mSelectPosition and the tab highlight in step with
 * the pager, and the share button calls shareImg on the fragment at that position.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.HiddenDangerAnalysisFragment;
import com.brarevex.ee.ui.fragment.YearOnYearFragment;
import com.brarevex.ee.utils.TitleBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HiddenDangerInfoActivity extends BaseActivity implements View.OnClickListener {

    private YearOnYearFragment mYearOnYearFragment;
    private HiddenDangerAnalysisFragment mAnalysisFragment;

    /**
     * Static so other classes can reach the urge button. onDestroy clears it only while it still
     * points at this activity's view.
     */
    public static TextView tv_urge;
    private LinearLayout mContentLayout;
    private ViewPager mViewPager;

    private String mEnterpriseId;
    private String mEnterpriseName;

    /**
     * Changed only by onPageSelected. onClick uses it to pick which fragment shares its image.
     */
    private int mSelectPosition = 0;
    private List<BaseFragment> mFragments;

    public static void start(Context context, String id, String name) {
        Intent intent = new Intent(context, HiddenDangerInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(this.getWindow());
        Intent intent = getIntent();
        if (null != intent) {
            mEnterpriseId = intent.getStringExtra("id");
            mEnterpriseName = intent.getStringExtra("name");
        }
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_back_arrow).setOnClickListener(this::onBackClick);
        findViewById(R.id.iv_share).setOnClickListener(this);
        tv_urge = findViewById(R.id.tv_urge);
        tv_urge.setOnClickListener(this);
        mContentLayout = findViewById(R.id.ll_bar);
        mViewPager = findViewById(R.id.view_pager);
        mFragments = new ArrayList<>();
    }
    
    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void initData() {
        mYearOnYearFragment = YearOnYearFragment.newInstance(mEnterpriseId, mEnterpriseName);
        mAnalysisFragment = HiddenDangerAnalysisFragment.newInstance();
        mFragments.add(mYearOnYearFragment);
        mFragments.add(mAnalysisFragment);
        // Page 0 is shown first, so its tab starts selected without waiting for a page change.
        mContentLayout.getChildAt(0).setSelected(true);
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            int finalI = i;
            // finalI gives each listener its own copy of the index, because the lambda cannot
            // capture the changing loop variable.
            mContentLayout.getChildAt(i).setOnClickListener(view -> selectTab(finalI, view));
        }
        // A limit of 3 exceeds the two pages, so both fragments stay attached while the user moves
        // between them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelectPosition = position;
                mContentLayout.getChildAt(0).setSelected(0 == position);
                mContentLayout.getChildAt(1).setSelected(1 == position);
                // Each selection also calls tabClick on the fragment now shown.
                mFragments.get(position).tabClick();
            }
        });
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
    }

    private void selectTab(int position, View view) {
        // Jumps without animation. onPageSelected then updates the highlight and mSelectPosition.
        mViewPager.setCurrentItem(position, false);
    }

    class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            // The pager may return a fragment the FragmentManager already holds, such as one
            // recreated after a configuration change. So the list and both fields are pointed at
            // that live instance, and shareImg reaches the fragment actually on screen.
            mFragments.set(position, fragment);
            if (position == 0) {
                mYearOnYearFragment = (YearOnYearFragment) fragment;
            } else if (position == 1) {
                mAnalysisFragment = (HiddenDangerAnalysisFragment) fragment;
            }
            return fragment;
        }
    }

    @Override
    protected void onDestroy() {
        // Comparing with this activity's own view avoids clearing a reference that a newer
        // instance has already set.
        if (tv_urge != null && tv_urge == findViewById(R.id.tv_urge)) {
            tv_urge = null;
        }
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_hidden_danger_info;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_share) {
            if (mSelectPosition == 0) {
                mYearOnYearFragment.shareImg(this);
            } else if (mSelectPosition == 1) {
                mAnalysisFragment.shareImg(this);
            }
        }
    }

}
