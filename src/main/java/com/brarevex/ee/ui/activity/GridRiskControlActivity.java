/*
 * Hosts three fragment pages in a ViewPager, driven by a custom tab bar whose children map one to
 * one to the pages, plus title-bar icons that change per page. initData builds the fragment list,
 * swaps in instances restored by the FragmentManager, sets the adapter and opens page 1 when the
 * intent's "type" is "2". initView wires the tab clicks and a page listener that keeps tab
 * selection, fragment tabClick and the visible icons in step. The scan icon opens CaptureActivity,
 * asking for camera permission through RxPermissions when it is not yet granted. Results for
 * request codes 100 or 110 with result 101 are passed on to the round-check fragment.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.brarevex.ee.ui.dialog.MembersRankingDialog;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.GridPersonFragment;
import com.brarevex.ee.ui.fragment.GridRiskFragment;
import com.brarevex.ee.ui.fragment.OnRoundCheckFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GridRiskControlActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = "JobTicketActivity";

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;
    /**
     * Kept apart from the list so onActivityResult can reach it; it must be the instance the pager
     * actually shows, so the restore loop updates it too.
     */
    private OnRoundCheckFragment mOnRoundCheckFragment;
    @ViewInject(id = R.id.iv_scan, needClick = true)
    private ImageView iv_scan;
    @ViewInject(id = R.id.iv_ques, needClick = true)
    private ImageView iv_ques;
    @ViewInject(id = R.id.tv_ring_year, needClick = true)
    private TextView tv_ring_year;

    /**
     * Index 0 to 2 is both the pager position and the ll_bar child index; MyAdapter reads pages
     * straight from it.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_grid_risk_control;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
    }

    @Override
    public void initData() {
        // The order of these adds fixes each page's position.
        fragments.add(GridRiskFragment.getInstance());
        mOnRoundCheckFragment = OnRoundCheckFragment.getInstance();
        fragments.add(mOnRoundCheckFragment);
        fragments.add(GridPersonFragment.getInstance());
        // After recreation the adapter reuses the restored pages, so keep references to those.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof GridRiskFragment) {
                fragments.set(0, (BaseFragment) f);
            } else if (f instanceof OnRoundCheckFragment) {
                mOnRoundCheckFragment = (OnRoundCheckFragment) f;
                fragments.set(1, mOnRoundCheckFragment);
            } else if (f instanceof GridPersonFragment) {
                fragments.set(2, (BaseFragment) f);
            }
        }
        view_pager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        Intent intent = getIntent();
        // Calls tabClick itself and marks tab 1 selected along with switching the page.
        if (null!=intent&&"2".equals(intent.getStringExtra("type"))){
            fragments.get(1).tabClick();
            view_pager.setCurrentItem(1);
            ll_bar.getChildAt(1).setSelected(true);
        }
    }

    @Override
    public void initView() {
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            // Copied into a final local so each lambda keeps its own child index as the page
            // position.
            final int tabIndex = i;
            ll_bar.getChildAt(i).setOnClickListener(v -> {
                selectTab(tabIndex, v);
            });
        }
        // A limit of 3 is more than the two neighbours three pages need, so no page is destroyed
        // when switching tabs.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the leftmost visible page, so dragging from page 1 back toward 0
                // shows page 0's icons at once, while dragging forward keeps the current page's
                // icons until the new page is selected.
                setPositionRight(position);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Written for exactly three tab children.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);
                fragments.get(position).tabClick();
                setPositionRight(position);
            }
        });
    }

    private void selectTab(int position, View view) {
        // Jumps without animation; the page listener then updates the tabs, the icons and
        // tabClick.
        view_pager.setCurrentItem(position, false);
    }

    /**
     * getItem is only asked for when the FragmentManager holds no fragment for a position, which
     * is why initData must point the list at restored instances.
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
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Same launch as the already-granted path in onClick, with scan_type
                            // "0".
                            IntentUtil.startActivityWithString(GridRiskControlActivity.this, CaptureActivity.class, "scan_type", "0");
                        } else {
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes 100 and 110 go to the round-check fragment, but only with result code
        // 101.
        if ((requestCode == 100 && resultCode == 101) || (requestCode == 110
                && resultCode == 101)) {
            mOnRoundCheckFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.tv_ring_year:
                IntentUtil.startActivity(this, YearOnYearGriddingActivity.class);
                break;
            case R.id.iv_ques:
                MembersRankingDialog dialog = new MembersRankingDialog(this, "确认", null);
                dialog.show();
                break;
            case R.id.iv_scan:
                //判断相机权限
                if (PermissionUtils.checkCameraPermission(this)) {
                    IntentUtil.startActivityWithString(this, CaptureActivity.class, "scan_type", "0");
                } else {
                    requestPermission();
                }
                break;
        }

    }


    /**
     * Page 0 shows the year comparison link, page 1 the scan icon, page 2 the ranking icon. Any
     * other position gets the page 1 layout.
     */
    private void setPositionRight(int position) {
        if (position==0){
            iv_scan.setVisibility(View.GONE);
            iv_ques.setVisibility(View.GONE);
            tv_ring_year.setVisibility(View.VISIBLE);
        }else if (position==1){
            iv_scan.setVisibility(View.VISIBLE);
            iv_ques.setVisibility(View.GONE);
            tv_ring_year.setVisibility(View.GONE);
        }else if (position==2){
            iv_scan.setVisibility(View.GONE);
            iv_ques.setVisibility(View.VISIBLE);
            tv_ring_year.setVisibility(View.GONE);
        }else{
            iv_scan.setVisibility(View.VISIBLE);
            iv_ques.setVisibility(View.GONE);
            tv_ring_year.setVisibility(View.GONE);
        }
    }

}
