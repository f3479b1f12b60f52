/*
 * Hosts three SpecialFragment pages, created with indexes 0 to 2, in a ViewPager under a row of
 * three tabs. Tapping a tab jumps straight to its page, and swiping moves a one-third-width
 * indicator along with the scroll. Each page selection updates which tab is marked selected. init
 * must run before initView, because the adapter reads fragmentList and the indicator sizing uses
 * itemWid.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.SpecialFragment;
import com.brarevex.ee.utils.ScreenUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class SpecialListActivity extends BaseActivity {
    public static final String TAG = "SpecialListActivity";
    @ViewInject(id = R.id.ll_special_top_layout)
    private LinearLayout ll_special_top_layout;
    @ViewInject(id = R.id.view_indicator)
    private View view_indicator;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Width of one tab and of the indicator in pixels: a third of the screen width.
     */
    private int itemWid;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.special_list_activity;
    }

    /**点击事件*/
    private void selectPage(int indexPage, View v) {
        // Passing false switches pages without the scroll animation.
        view_pager.setCurrentItem(indexPage, false);
    }
    /**设置当前标题选中的tab下标*/
    private void selTab(int index) {
        // Reads the first three children of the tab row and marks only the one at index as
        // selected; an index outside 0 to 2 leaves none selected.
        ll_special_top_layout.getChildAt(0).setSelected(index == 0);
        ll_special_top_layout.getChildAt(1).setSelected(1 == index);
        ll_special_top_layout.getChildAt(2).setSelected(2 == index);
    }

    @Override
    public void init() {
        fragmentList.add(SpecialFragment.getInstance(0));
        fragmentList.add(SpecialFragment.getInstance(1));
        fragmentList.add(SpecialFragment.getInstance(2));

        itemWid = ScreenUtil.getScreenWid() / 3;

    }

    @Override
    public void initView() {
        setTitleStr("特种档案");
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        // A limit of 2 keeps both other pages alive around any current page, so none of the three
        // fragments is torn down while switching.
        view_pager.setOffscreenPageLimit(2);

        ViewGroup.LayoutParams layoutParams = view_indicator.getLayoutParams();
        layoutParams.width = itemWid;
        view_indicator.requestLayout();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_indicator.getLayoutParams();
                // The indicator follows the finger. With itemWid 360, position 1 and offset 0.5,
                // the left margin is 180 + 360 = 540.
                layoutParams.leftMargin = (int) (positionOffset * itemWid) + position * itemWid;
                view_indicator.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                selTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is added after the adapter, so the first tab is marked here by hand.
        selTab(0);

        for (int i = 0; i < ll_special_top_layout.getChildCount(); i++) {
            // Copied to a final local so that each click lambda captures its own page index.
            final int indexPage = i;
            ll_special_top_layout.getChildAt(i).setOnClickListener(v -> selectPage(indexPage, v));
        }
    }



}
