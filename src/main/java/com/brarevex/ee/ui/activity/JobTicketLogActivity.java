/*
 * Shows a two-page job ticket log: a ViewPager whose pages are an operation log fragment and a
 * change record fragment, both built for the work id from the launching intent. init reads the
 * extras and creates the fragment list, and initData fills that list and attaches the adapter, so
 * init has to run first. initView links the header children of llTitle to the pager. A header tap
 * moves the pager, and each page change re-marks the header selection and calls tabClick on the
 * fragment now shown.
 */
package com.brarevex.ee.ui.activity;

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
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.JobTicketChangeRecordFragment;
import com.brarevex.ee.ui.fragment.JobTicketOperationLogFragment;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class JobTicketLogActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(id = R.id.tv_back_arrow,needClick = true)
    private TextView tvBack;

    @ViewInject(id = R.id.ll_bar)
    private LinearLayout llTitle;
    @ViewInject(id = R.id.view_pager)
    private ViewPager mViewPager;


    @ViewInject(id = R.id.tv_tab_1)
    private TextView tvTab1;  //操作记录

    @ViewInject(id = R.id.tv_tab_2)
    private TextView tvTab2; //变更记录


    /**
     * Null when the intent has no "id" extra; it is passed unchanged to both fragments.
     */
    private String mWorkId;
    /**
     * Defaults to 0 when "entryType" is missing; only the change record fragment receives it.
     */
    private int mJobTicketType;

    private List<BaseFragment> fragments;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_log;
        TitleBarUtil.setStatusBar(getWindow());
    }

    /**
     * Jumps without animation; onPageSelected then updates the headers, except when position is
     * already current, because ViewPager reports no change in that case.
     */
    private void selectTab(int position, View view) {
        mViewPager.setCurrentItem(position, false);
    }


    /**
     * The extra keys written here must match the ones init reads.
     */
    public static void start(Context context,String id,int entryType){
        Intent intent = new Intent(context,JobTicketLogActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("entryType",entryType);
        context.startActivity(intent);
    }


    @Override public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            mWorkId = intent.getStringExtra("id");
            mJobTicketType = intent.getIntExtra("entryType",0);
        }
        fragments = new ArrayList<>();
    }

    @Override public void initData() {

        // List order fixes page order: index 0 is the operation log and index 1 the change record,
        // matching header children 0 and 1.
        fragments.add(JobTicketOperationLogFragment.getInstance(mWorkId));
        fragments.add(JobTicketChangeRecordFragment.getInstance(mWorkId,mJobTicketType));


        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myAdapter);

    }

    @Override public void initView() {
        // The first header is marked by hand because the page change listener is not called for
        // the page shown at start.
        llTitle.getChildAt(0).setSelected(true);

        for (int i = 0; i < llTitle.getChildCount(); i++) {
            // Copied into an effectively final local so each lambda keeps its own index.
            int j = i;
            llTitle.getChildAt(i).setOnClickListener(view -> {
                selectTab(j, view);
            });
        }

        // With only two pages, a limit of 3 keeps both fragments alive while switching.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only children 0 and 1 are updated, so a third header child would keep its old
                // state.
                llTitle.getChildAt(0).setSelected(position == 0);

                llTitle.getChildAt(1).setSelected(1 == (position));

                // position stays within 0..fragments.size()-1 because the adapter count is the
                // list size.
                fragments.get(position).tabClick();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Any view that routes its click here closes the screen through the normal back handling.
        onBackPressed();
    }

    /**
     * Hands out the prebuilt fragment instances instead of creating new ones per position.
     */
    class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            return fragments.size();
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }




}
