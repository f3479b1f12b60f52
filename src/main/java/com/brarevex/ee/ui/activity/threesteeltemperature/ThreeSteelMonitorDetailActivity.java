/*
 * Reuses the exception-detail layout and takes title and taskId from the intent. getData has no
 * body, though, so no request is made and the tabs, pager and text views are never filled. A click
 * on the submit card reaches onClick, which does nothing with it.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

public class ThreeSteelMonitorDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG=ThreeSteelMonitorDetailActivity.class.getSimpleName();
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(id = R.id.status_tv)
    private TextView status_tv;
    @ViewInject(id = R.id.time_tv)
    private TextView time_tv;

    /**
     * In this class only fragments, title and taskId are ever assigned.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles = new ArrayList<>();
    private String title = "";
    private int taskId = 0;
    private String times = "";
    private String cmonth = "";
    @ViewInject(id = R.id.submit_cv,needClick = true)
    private CardView submit_cv;
    public int total=0;
    private int status;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.three_steel_exception_detail_activity;
    }

    @Override
    public void init() {
        title=getIntent().getStringExtra("title");
        taskId=getIntent().getIntExtra("taskId",0);
        setTitleStr(title);
        fragments = new ArrayList<>();
        getData();
    }
    /**
     * Has no body, so init ends without loading anything.
     */
    private void getData(){
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
