/*
 * Hosts three ViewPager tabs of job-ticket fragments, all created for ticket type 3, with a tab
 * bar kept in step with the pager. A presenter fetches badge data for the user, and
 * onJobHasAnalysisTaskReturned shows or hides the approval badge. EventBus events registered in
 * init make the screen refresh the visible tab and the badge, or only the badge, until onDestroy
 * unregisters it. The fragments list is filled in initData and indexed both by the pager adapter
 * and by the page-change listener.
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

public class ElevatedWorkActivity extends BaseActivity implements View.OnClickListener, IJobHasAnalysisTaskView {

    public static final String TAG = "ElevatedWorkActivity";

    /**
     * Read once in init; its id is sent with every badge request.
     */
    private LoginRecord.object mUserInfo;

    @ViewInject(
            id = R.id.ll_bar
    )
    private LinearLayout ll_bar;

    @ViewInject(
            id = R.id.view_pager
    )
    private ViewPager view_pager;

    @ViewInject(
            id = R.id.view_red_point_apply
    )
    private View mViewRedPointApply;

    @ViewInject(
            id = R.id.view_red_point_analysis
    )
    private View mViewRedPointAnalysis;

    @ViewInject(
            id = R.id.tv_back_arrow,
            needClick = true
    )
    private TextView tv_back_arrow;

    @ViewInject(
            id = R.id.tv1
    )
    private TextView tv1;

    @ViewInject(
            id = R.id.tv2
    )
    private TextView tv2;

    @ViewInject(
            id = R.id.tv3
    )
    private TextView tv3;

    @ViewInject(
            id = R.id.iv_add,
            needClick = true
    )
    private ImageView iv_add;

    @ViewInject(
            id = R.id.iv_search,
            needClick = true
    )
    private ImageView iv_search;


    /**
     * Created in init with this activity as its view, so results come back through the
     * onJobHasAnalysisTask callbacks.
     */
    private JobHasAnalysisTaskPresenter mJobHasAnalysisTaskPresenter;

    /**
     * Indexes line up with the ll_bar children and the pager pages, because onPageSelected uses
     * the same position for both.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Jumps without animation. Tab highlighting is not done here but in onPageSelected, which the
     * pager fires when the page really changes.
     */
    private void selectTab(int position, View view){
        view_pager.setCurrentItem(position, false);
    }

    // ticket type 3: elevated work
    public void getRedPointData(){
        // Asks for badge flags for ticket type 3 and the current user; the answer arrives in
        // onJobHasAnalysisTaskReturned.
        mJobHasAnalysisTaskPresenter.getAqCsDataByTicketType(mUserInfo.id,3);
    }

    @Override
    public void init() {
        mUserInfo = LoginUtil.getUserInfo();
        TitleBarUtil.setStatusBar(getWindow());
        // Must be paired with the unregister in onDestroy; without it neither onEventFresh
        // overload receives events.
        EventBus.getDefault().register(this);
        mJobHasAnalysisTaskPresenter = new JobHasAnalysisTaskPresenter(this);
    }

    @Override
    public void initData() {

        getRedPointData();
        // Each fragment gets ticket type 3, the same type used for the badge request and the
        // search screen.
        fragments.add(JobTicketMineFragment.getInstance(3));
        fragments.add(JobTicketApproveFragment.getInstance(3));
        fragments.add(JobTicketAnalysisFragment.getInstance(3));

        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);

    }

    @Override
    public void initView() {
        // The pager starts on page 0 without calling onPageSelected, so the first tab is
        // highlighted by hand.
        ll_bar.getChildAt(0).setSelected(true);

        //设置点击事件
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            // Copies the loop index into a variable the lambda can capture, so each child selects
            // its own tab.
            int j = i;
            ll_bar.getChildAt(i).setOnClickListener(
                    v -> selectTab(j, v)
            );
        }

        // With three pages, this keeps every fragment alive, so switching tabs does not rebuild
        // them.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Assumes exactly three tab children, one per fragment.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);

                // Lets the fragment that just became visible react, for example by reloading.
                fragments.get(position).tabClick();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_search:
                // Passes the same ticket type 3 to the search screen as the string extra "types".
                IntentUtil.startActivityWithString(this, JobTicketSearchActivity.class,
                        "types", "3");
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.fire_work_activity;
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
            // Returns the instances built in initData rather than creating new fragments.
            return fragments.get(position);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a MainBus.JobTicket event, only the visible tab is told to refresh, then the badge is
     * reloaded. The main thread is used because both touch views.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventFresh(MainBus.JobTicket jobTicket){

        int position = view_pager.getCurrentItem();
        fragments.get(position).tabClick();

        getRedPointData();
    }

    @Override
    public void onJobHasAnalysisTaskReturned(JobHasAnalysisResponse response) {
        JobHasAnalysisResponse.ObjectBean bean = response.object;
        if (null != bean) {
            // The approval badge shows only when isApprove equals 1; a null object leaves it as it
            // was.
            boolean isShow = 1 == bean.getIsApprove();
            mViewRedPointApply.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onJobHasAnalysisTaskFailed(String res) {

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventFresh(MainBus.RefreshRedPoint redPoint){
        // Only RefreshRedPoint events for work type 3 reload the badge; others, and null, are
        // ignored.
        if(redPoint != null && redPoint.getWorkType() == 3){
            getRedPointData();
        }
    }
}
