/*
 * Pages through a list of UrlBean items full screen, one PlayerFragment per page. start packs the
 * list and start index into the intent; init reads them back and clamps the index; initView wires
 * the pager. showIndex then keeps the title and the "n/total" counter in step with the selected
 * page.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.PlayerFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

/**
 * 图片、视频放大查看：extra "list"（UrlBean 列表）逐页用 PlayerFragment 展示，从 "index" 页开始。
 */
public class GalleryActivity extends BaseActivity {

    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;

    @ViewInject(id = R.id.tv_index)
    private TextView tv_index;

    private ArrayList<UrlBean> mList = new ArrayList<>();
    private int mIndex;

    public static void start(Context context, ArrayList<UrlBean> list, int index) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putParcelableArrayListExtra("list", list);
        intent.putExtra("index", index);
        context.startActivity(intent);
        // The transition animation needs an Activity, so other contexts just start the screen.
        if (context instanceof Activity) {
            IntentUtil.startAnim((Activity) context);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_gallery_pager;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // A missing list extra keeps the empty default list, so later code never sees null.
        if (intent != null) {
            ArrayList<UrlBean> list = intent.getParcelableArrayListExtra("list");
            if (list != null) {
                mList = list;
            }
            mIndex = intent.getIntExtra("index", 0);
        }
        // Out-of-range indexes fall back to the first page, e.g. index 7 with 5 items gives 0; an
        // empty list also ends at 0.
        if (mIndex < 0 || mIndex >= mList.size()) {
            mIndex = 0;
        }
    }

    @Override
    public void initView() {
        view_pager.setAdapter(new GalleryAdapter(getSupportFragmentManager()));
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Jumps without a scroll animation.
        view_pager.setCurrentItem(mIndex, false);
        // Called directly because no page-change callback fires when the start page is already 0.
        showIndex(mIndex);
    }

    @SuppressLint("SetTextI18n")
    private void showIndex(int position) {
        // Guards mList.get, which would fail on an empty list.
        if (mList.size() == 0) {
            setTitleStr("查看");
            tv_index.setText("");
            return;
        }
        String name = mList.get(position).name;
        setTitleStr(TextUtils.isEmpty(name) ? "查看" : name);
        // Shows a 1-based counter, e.g. position 2 of 5 items gives "3/5".
        tv_index.setText((position + 1) + "/" + mList.size());
    }

    private class GalleryAdapter extends FragmentStatePagerAdapter {

        GalleryAdapter(FragmentManager fm) {
            // Only the visible page's fragment is resumed; neighbouring pages stay created but not
            // resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its own bean and position; the adapter may recreate fragments when
            // the user returns to a page.
            return PlayerFragment.getInstance(mList.get(position), position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
