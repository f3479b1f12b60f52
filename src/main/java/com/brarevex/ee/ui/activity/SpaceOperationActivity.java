/*
 * Hosts three job-ticket tabs for ticket type 2 (mine, approve, analysis) in a ViewPager driven by
 * the three children of ll_bar. The presenter fetches whether approval or analysis tasks are
 * pending and shows red dots on the matching tabs. The activity registers with EventBus in init
 * and unregisters in onDestroy. JobTicket events refresh the visible tab and the dots, and
 * RefreshRedPoint events refresh the dots only when their work type is 2. Page index, fragment
 * order and ll_bar child order must match, because both listeners map positions 0–2 by index.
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

public class SpaceOperationActivity extends BaseActivity implements View.OnClickListener, IJobHasAnalysisTaskView {
    public static final String TAG = "SpaceOperationActivity";

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;

    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView iv_search;

    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(id = R.id.iv_add, needClick = true)
    private ImageView iv_add;
    /**
     * Order here is the tab order, which matches the ll_bar children.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private LoginRecord.object mUserInfo;
    private JobHasAnalysisTaskPresenter mJobHasAnalysisTaskPresenter;

    @ViewInject(id = R.id.view_red_point_apply)
    private View mViewRedPointApply;
    @ViewInject(id = R.id.view_red_point_analysis)
    private View mViewRedPointAnalysis;

    /**
     * Jumps to the tab without animation, and v is not used. The ViewPager then fires
     * onPageSelected, which updates the bar highlight.
     */
    private void switchPage(int index,View v) {
        view_pager.setCurrentItem(index, false);
    }

    @Override
    public void init() {
        mUserInfo = LoginUtil.getUserInfo();
        TitleBarUtil.setStatusBar(getWindow());
        EventBus.getDefault().register(this);
        mJobHasAnalysisTaskPresenter = new JobHasAnalysisTaskPresenter(this);
    }

    @Override
    public void initData() {
        // The red-dot request is sent before the tabs are built; its reply only toggles the two
        // dot views.
        getRedPointData();
        fragments.add( JobTicketMineFragment.getInstance(2) );
        fragments.add( JobTicketApproveFragment.getInstance(2) );
        fragments.add(JobTicketAnalysisFragment.getInstance(2));
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(myAdapter);
    }

    /**
     * Requires mUserInfo to be set, which init does from LoginUtil; 2 is the same ticket type the
     * fragments receive.
     */
    public void getRedPointData() {
        mJobHasAnalysisTaskPresenter.getAqCsDataByTicketType( mUserInfo.id ,2);
    }

    @Override
    public void onJobHasAnalysisTaskReturned(JobHasAnalysisResponse response) {
        JobHasAnalysisResponse.ObjectBean data = response.object;
        if( data != null ) {
            // A value of exactly 1 shows a dot, and any other value hides it. A null object leaves
            // both dots unchanged.
            boolean redPointAnalysis = 1 == data.getIsTask();
            mViewRedPointAnalysis.setVisibility(redPointAnalysis ? View.VISIBLE : View.GONE);
            boolean redPointApprove = 1 == data.getIsApprove();
            mViewRedPointApply.setVisibility(redPointApprove ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onJobHasAnalysisTaskFailed(String message) {

    }

    @Override
    public void initView() {
        // Tab 0 is highlighted by hand, because onPageSelected does not fire for the initial page.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            final int index = i;
            ll_bar.getChildAt(i).setOnClickListener(v -> switchPage(index, v));
        }
        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates one.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Highlights exactly one of the first three bar children, so the bar must have at
                // least three children.
                ll_bar.getChildAt(0).setSelected(0 == position);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);
                // The newly shown fragment reloads itself on every selection, not just the first
                // one.
                BaseFragment baseFragment = fragments.get(position);
                baseFragment.tabClick();
            }
        });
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                IntentUtil.startActivityWithString(this, JobTicketSearchActivity.class, "types", "2");
                break;
            case R.id.tv_back_arrow:
                finish();
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.fire_work_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes only the visible tab; the other fragments reload when next selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket messageEvent) {
        int index = view_pager.getCurrentItem();
        BaseFragment baseFragment = fragments.get(index);
        baseFragment.tabClick();
        getRedPointData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.RefreshRedPoint messageEvent) {
        // Dot refreshes meant for other work types are ignored here.
        if( messageEvent != null ) {
            int type = messageEvent.getWorkType();
            if( type == 2 ) {
                getRedPointData();
            }
        }
    }
}
