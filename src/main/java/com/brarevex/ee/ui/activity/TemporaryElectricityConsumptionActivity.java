/*
 * Hosts a three-tab pager for work type 7, with a mine list, an approve list and an analysis list,
 * and keeps a red dot on the approve tab in step with the server. Tapping a child of ll_bar jumps
 * the ViewPager to that index; a page change then marks the matching tab selected and calls
 * tabClick on that fragment. The presenter fetches the red-dot state and reports back through
 * onJobHasAnalysisTaskReturned. EventBus events received between init and onDestroy refresh the
 * current page and the red dot.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobHasAnalysisTaskView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.JobHasAnalysisResponse;
import com.brarevex.ee.presenter.JobHasAnalysisTaskPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketSearchActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.JobTicketAnalysisFragment;
import com.brarevex.ee.ui.fragment.JobTicketApproveFragment;
import com.brarevex.ee.ui.fragment.JobTicketMineFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs init to run before initData, because getRedPointData uses mUserInfo and the presenter that
 * init creates.
 */
public class TemporaryElectricityConsumptionActivity extends BaseActivity implements View.OnClickListener,
        IJobHasAnalysisTaskView {

    public static final String TAG = "TemporaryElectricityConsumptionActivity";
    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(id = R.id.iv_add, needClick = true)
    private ImageView iv_add;
    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView iv_search;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    /**
     * Indexes match the tabs in ll_bar and the pager pages: 0 mine, 1 approve, 2 analysis.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    @ViewInject(id = R.id.view_red_point_apply)
    private View mViewRedPointApply;
    @ViewInject(id = R.id.view_red_point_analysis)
    private View mViewRedPointAnalysis;



    /**
     * Jumps straight to the page with no scroll animation; the view argument is not used, and tab
     * highlighting is left to the page-change listener.
     */
    private void selectPage(int position, View view) {
        view_pager.setCurrentItem(position, false);
    }

    private JobHasAnalysisTaskPresenter mJobHasAnalysisTaskPresenter;
    private LoginRecord.object mUserInfo;
    /**
     * Asks for the red-dot state of work type 7 for the logged-in user; it reads mUserInfo.id, so
     * a null user from LoginUtil would fail here.
     */
    public void getRedPointData() {
        mJobHasAnalysisTaskPresenter.getAqCsDataByTicketType(mUserInfo.id, 7);
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        EventBus.getDefault().register(this);

        mUserInfo = LoginUtil.getUserInfo();
        mJobHasAnalysisTaskPresenter = new JobHasAnalysisTaskPresenter( this);
    }

    @Override
    public void initData() {

        // The request is sent before the fragments are built; its answer only touches
        // mViewRedPointApply.
        getRedPointData();

        fragments.add(JobTicketMineFragment.getInstance(7));
        fragments.add(JobTicketApproveFragment.getInstance(7));
        fragments.add(JobTicketAnalysisFragment.getInstance(7));
        // The adapter reads the outer fragments list directly, so the list must be filled before
        // setAdapter, as done here.
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // Highlights the first tab at start, because onPageSelected does not fire for the initial
        // page 0.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            final int finalI = i;
            ll_bar.getChildAt(i).setOnClickListener(view -> selectPage(finalI, view));
        }

        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates one.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Assumes ll_bar has at least three children; exactly one tab ends up selected.
                ll_bar.getChildAt(0).setSelected(position == 0 ? true : false);
                ll_bar.getChildAt(1).setSelected(1 == position ? true : false);
                ll_bar.getChildAt(2).setSelected(2 == position ? true : false);
                // Lets the newly shown fragment reload its content each time its tab becomes
                // current.
                fragments.get(position).tabClick();
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Opens the search screen with the extra "types" set to the string "7", the same
                // work type used for the fragments.
                IntentUtil.startActivityWithString(this, JobTicketSearchActivity.class, "types", "7");
                break;
            case R.id.tv_back_arrow:
                finish();
                break;
        }
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On a JobTicket event, reloads only the fragment on screen, then refreshes the red dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket event) {
        int currentItem = view_pager.getCurrentItem();
        fragments.get(currentItem).tabClick();
        getRedPointData();
    }

    /**
     * Reacts only to red-dot events for work type 7; events for other work types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.RefreshRedPoint event) {
        if(event!=null&&event.getWorkType()==7){
            getRedPointData();
        }
    }

    @Override
    public void onJobHasAnalysisTaskReturned(JobHasAnalysisResponse response) {
        if (response.object != null) {
            JobHasAnalysisResponse.ObjectBean object = response.object;
            // Only an isApprove of exactly 1 shows the dot: for example 1 gives VISIBLE, while 0
            // or 2 map to 0 and give GONE. A null object leaves the dot as it was.
            int hasApplyTask = object.getIsApprove() == 1 ? 1 : 0;
            mViewRedPointApply.setVisibility(hasApplyTask == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onJobHasAnalysisTaskFailed(String error) {

    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.fire_work_activity;
    }
}
