/*
 * Hosts three job-ticket tabs, each a fragment created for ticket type 6, inside a ViewPager with
 * a custom tab bar. Tab clicks move the pager, and each page change updates the tab highlight and
 * calls tabClick on the selected fragment so it can reload. A presenter fetches the red-dot status
 * for type 6 and reports back through onJobHasAnalysisTaskReturned. EventBus events trigger a
 * refresh of the current tab and the red dots; the activity registers for them in init and
 * unregisters in onDestroy.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class EarthMovingOperationActivity extends BaseActivity implements View.OnClickListener,
        IJobHasAnalysisTaskView {
    public static final String TAG = "OpenCircuitOperationActivity";
    @ViewInject(id = R.id.iv_add, needClick = true)
    private ImageView iv_add;
    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView iv_search;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;
    @ViewInject(id = R.id.view_red_point_apply)
    private View mViewRedPointApply;// 作业申请
    @ViewInject(id = R.id.view_red_point_analysis)
    private View mViewRedPointAnalysis;// 分析任务

    /**
     * The order must match the children of ll_bar, because the tab index and the page index are
     * used as the same number.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private LoginRecord.object mUserInfo;
    private JobHasAnalysisTaskPresenter mJobHasAnalysisTaskPresenter;

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy. The @Subscribe methods below depend
        // on it.
        EventBus.getDefault().register(this);
        mUserInfo = LoginUtil.getUserInfo();
        mJobHasAnalysisTaskPresenter = new JobHasAnalysisTaskPresenter(this);
    }

    @Override
    public void initData() {
        getRedPointData();
        // Every fragment gets ticket type 6, the same type used for the red-dot request and the
        // event filter.
        fragments.add(JobTicketMineFragment.getInstance(6));
        fragments.add(JobTicketApproveFragment.getInstance(6));
        fragments.add(JobTicketAnalysisFragment.getInstance(6));
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
    }

    public void getRedPointData(){
        // The result comes back asynchronously through onJobHasAnalysisTaskReturned or
        // onJobHasAnalysisTaskFailed.
        mJobHasAnalysisTaskPresenter.getAqCsDataByTicketType(mUserInfo.id, 6);
    }

    @Override
    public void initView() {
        // Highlights the first tab to match page 0, which the pager shows before any page change
        // fires.
        ll_bar.getChildAt(0).setSelected(true);
        for(int i = 0; i < ll_bar.getChildCount(); i ++){
            // A copy of i is needed because the lambda can only capture an effectively final
            // variable.
            int finalI = i;
            ll_bar.getChildAt(i).setOnClickListener(view -> selectTab(finalI, view));
        }

        // With three pages, this keeps all fragments alive, so switching tabs does not recreate
        // them.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Assumes ll_bar has at least three children and that fragments has an entry for
                // every page position.
                ll_bar.getChildAt(0).setSelected(0 == position);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);
                fragments.get(position).tabClick();
            }
        });
    }

    private void selectTab(int position, View v){
        // Switches without a scroll animation; the highlight is updated by onPageSelected.
        // Clicking the tab that is already selected does not fire it, so no reload happens.
        view_pager.setCurrentItem(position, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_search:
                IntentUtil.startActivityWithString(this, JobTicketSearchActivity.class, "types", "6");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket event) {
        int position = view_pager.getCurrentItem();
        fragments.get(position).tabClick();
        getRedPointData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.RefreshRedPoint event) {
        if (event != null){
            // Events for other work types are ignored, so only type 6 updates refresh these dots.
            if (event.getWorkType() == 6){
                getRedPointData();
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.fire_work_activity;
    }

    class MyAdapter extends FragmentPagerAdapter {


        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onJobHasAnalysisTaskReturned(JobHasAnalysisResponse jobRes) {
        JobHasAnalysisResponse.ObjectBean object = jobRes.object;
        // A null object leaves the red dot in whatever state it already has.
        if (object != null) {
            // 作业申请
            boolean myApply = 1 == object.getIsApprove();
            mViewRedPointApply.setVisibility(myApply ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onJobHasAnalysisTaskFailed(String msg) {

    }
}
