/*
 * Hosts four duty pages in a ViewPager under a four-cell header row, with a sliding indicator a
 * quarter of the screen wide. init builds the fragment list and computes the indicator width, and
 * initView then wires the adapter, moves the indicator while pages scroll and marks the selected
 * header cell. Each header tap jumps straight to its page. Activity results are forwarded into the
 * page fragment at index 0 or index 2.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.DutyCardFragment;
import com.brarevex.ee.ui.fragment.DutyDangerFragment;
import com.brarevex.ee.ui.fragment.DutyFragment;
import com.brarevex.ee.ui.fragment.RiskNotificationFragment;
import com.brarevex.ee.utils.ScreenUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ZrDutyActivity extends BaseActivity {

    public static final String TAG = "ZrDutyActivity";

    @ViewInject(
            id = R.id.view_pager
    )
    private ViewPager view_pager;

    @ViewInject(
            id = R.id.ll_duty_top_layout
    )
    private LinearLayout ll_duty_top_layout;


    @ViewInject(
            id = R.id.view_indicator
    )
    private View view_indicator;

    @ViewInject(
            id = R.id.tv_1
    )
    private TextView tv_1;

    @ViewInject(
            id = R.id.tv_2
    )
    private TextView tv_2;

    @ViewInject(
            id = R.id.tv_3
    )
    private TextView tv_3;

    /**
     * Page order here fixes the indexes the rest of the class relies on: 0 is DutyFragment and 2
     * is DutyCardFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Width of one header cell in pixels, set in init and read by initView and onPageScrolled, so
     * init must run first. Integer division drops the remainder: a 1081-pixel screen gives 270.
     */
    private int itemWid;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.zr_duty_activity;
    }

    private void onTabClick(int index, View view) {
        // Passing false jumps without animation; the page-selected callback that follows updates
        // the header.
        view_pager.setCurrentItem(index, false);
    }

    /**
     * Expects at least four children in the header row; afterwards only the cell at index is
     * selected.
     */
    private void selTab(int index) {
        ll_duty_top_layout.getChildAt(0).setSelected(index == 0);
        ll_duty_top_layout.getChildAt(1).setSelected(1 == index);
        ll_duty_top_layout.getChildAt(2).setSelected(2 == index);
        ll_duty_top_layout.getChildAt(3).setSelected(3 == index);

    }

    @Override
    public void init() {
        fragmentList.add(new DutyFragment());
        fragmentList.add(new DutyDangerFragment());
        fragmentList.add(new DutyCardFragment());
        fragmentList.add(RiskNotificationFragment.newInstance());

        int screenWid = ScreenUtil.getScreenWid();
        itemWid = screenWid / 4;
    }

    @Override
    public void initView() {
        setTitleStr("两单两卡");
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
        // A limit of at least 3 keeps all four pages alive.
        view_pager.setOffscreenPageLimit(4);

        view_indicator.getLayoutParams().width = itemWid;
        view_indicator.requestLayout();


        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_indicator.getLayoutParams();
                // The margin is the page's left edge plus the scrolled fraction of one cell: with
                // itemWid 270, position 1 and offset 0.5 give 270 + 135 = 405. The cast requires
                // the indicator's parent to be a FrameLayout.
                layoutParams.leftMargin =  0 +(int) (positionOffset*itemWid) +position*itemWid;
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
        // The listener does not fire for the page shown at start, so the first cell is marked
        // here.
        selTab(0);

        for (int i = 0; i < ll_duty_top_layout.getChildCount(); i++) {
            // A lambda can only capture an effectively final local, so each pass copies i into its
            // own variable.
            int index = i;
            ll_duty_top_layout.getChildAt(i).setOnClickListener(v -> onTabClick(index,v));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request and result code pairs are handled, and any other result is
        // ignored. The second pair also needs non-null data, whose "bean" extra is passed to the
        // card page.
        if(requestCode == 100 && resultCode == 101){
            updatePage1();
        }else if(requestCode == 110 && resultCode == 101 && data != null){
            OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
            ((DutyCardFragment) view_pager.getAdapter().instantiateItem(view_pager, 2)).depart(bean);
        }
    }

    /**
     * instantiateItem returns the fragment the adapter already holds for position 0, or creates it
     * through getItem, so getData reaches the live page. The cast holds only while page 0 is a
     * DutyFragment.
     */
    public void updatePage1(){
        ((DutyFragment) view_pager.getAdapter().instantiateItem(view_pager, 0)).getData();
    }


}
