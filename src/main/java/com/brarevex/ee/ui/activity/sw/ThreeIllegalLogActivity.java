/*
 * Shows a two-page log screen for the id passed in through start. init reads the id and creates
 * the fragment list. initData fills it with a type 1 and a type 2 ThreeIllegalLogFragment for that
 * id and attaches the pager adapter. initView links the tab bar children and the pager in both
 * directions.
 */
package com.brarevex.ee.ui.activity.sw;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.ThreeIllegalLogFragment;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ThreeIllegalLogActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;

    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;

    /**
     * Backs the pager adapter; it is created in init and filled in initData, so init must run
     * before initData adds to it.
     */
    private List<ThreeIllegalLogFragment> mFragments;
    /**
     * Id read from the launching intent, or 0 when the extra is absent; both fragments receive the
     * same value.
     */
    private int mId;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_three_illegal_log;
    }

    @Override
    public void initView() {
        
        // The first tab starts highlighted to match the pager's initial page 0.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            // Each bar child captures its own index, so tapping child i jumps to page i.
            final int index = i;
            ll_bar.getChildAt(i).setOnClickListener(view -> selectPage(index, view));
        }
        // A limit of 3 exceeds the two pages, so neither fragment is destroyed while the other is
        // shown.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only children 0 and 1 are synced here, one per fragment page; the selected
                // page's tab is highlighted and the other is cleared.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
            }
        });
    }

    /**
     * 选中分页Item
     */
    private void selectPage(int position, View view) {
        // Jumps without the slide animation; the page listener then moves the tab highlight. The
        // view argument is not used.
        view_pager.setCurrentItem(position, false);
    }

    @Override
    public void initData() {
        mFragments.add(ThreeIllegalLogFragment.getInstance(1, mId));
        mFragments.add(ThreeIllegalLogFragment.getInstance(2, mId));
        MyFragmentAdapter fragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        view_pager.setAdapter(fragmentAdapter);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if(intent != null){
            mId = intent.getIntExtra("id", 0);
        }
        TitleBarUtil.setStatusBar(getWindow());
        mFragments = new ArrayList<>();
    }

    /**
     * fragment适配
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {

        MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow the order built in initData: page 0 holds type 1 and page 1 holds
            // type 2.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ThreeIllegalLogActivity.class);
        // Stored under the "id" key that init reads back.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
