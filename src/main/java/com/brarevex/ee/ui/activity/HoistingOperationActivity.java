/*
 * Shows job tickets of ticket type 4 in three swipeable tabs, built from the mine, approval and
 * analysis fragments in that order, with a tab bar kept in step with the ViewPager. init registers
 * with EventBus, reads the logged-in user and creates the presenter. initData and the event
 * handlers then use that presenter to fetch the approval red-point flag, and the presenter answers
 * through onJobHasAnalysisTaskReturned. EventBus refresh events make the visible tab reload
 * through its tabClick and refetch the red point. onDestroy unregisters the subscription.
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

public class HoistingOperationActivity extends BaseActivity implements View.OnClickListener, IJobHasAnalysisTaskView {
    public static final String TAG = "HoistingOperationActivity";

    /**
     * Logged-in user read once in init; its id is sent with every red-point request, so it must be
     * set before getRedPointData runs.
     */
    private LoginRecord.object mUserInfo;
    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView iv_search;
    @ViewInject(id = R.id.iv_add, needClick = true)
    private ImageView iv_add;
    /**
     * Fragments in tab order; a fragment's index here is both its ViewPager position and its tab
     * bar child index, and onPageSelected and onEventFresh look fragments up by that position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    @ViewInject(id = R.id.view_red_point_apply)
    private View mViewRedPointApply;
    @ViewInject(id = R.id.view_red_point_analysis)
    private View mViewRedPointAnalysis;
    private JobHasAnalysisTaskPresenter mJobHasAnalysisTaskPresenter;

    /**
     * Jumps without animation; the selected state of the tab views is updated afterwards by the
     * page change listener, not here.
     */
    private void switchPage(int index, View view) {
            view_pager.setCurrentItem(index, false);
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        // Undone in onDestroy; both onEventFresh handlers receive events only while registered.
        EventBus.getDefault().register(this);
        mUserInfo = LoginUtil.getUserInfo();
        mJobHasAnalysisTaskPresenter = new JobHasAnalysisTaskPresenter(this);
    }

    @Override
    public void initData() {
        getRedPointData();
        // Each fragment is created for ticket type 4, the same type used for the red-point query
        // and the search screen.
        JobTicketMineFragment jobTicketMineFragment = JobTicketMineFragment.getInstance(4);
        fragments.add(jobTicketMineFragment);
        fragments.add(JobTicketApproveFragment.getInstance(4));
        fragments.add(JobTicketAnalysisFragment.getInstance(4));
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(myAdapter);
    }

    /**
     * Asks the presenter for the approval flag of this user and ticket type 4; the answer arrives
     * in onJobHasAnalysisTaskReturned or onJobHasAnalysisTaskFailed.
     */
    public void getRedPointData(){
        mJobHasAnalysisTaskPresenter.getAqCsDataByTicketType(mUserInfo.id,4);
    }

    @Override
    public void initView() {
        // The first tab is marked by hand because the listener below fires only on a page change,
        // not for the initial page 0.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            int finalI = i;
            // finalI copies the loop index so each lambda keeps its own tab position.
            ll_bar.getChildAt(i).setOnClickListener(v -> switchPage(finalI,v));
        }

        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Needs at least three bar children matching the three fragments; exactly one of
                // them ends up selected.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);
                // Lets the newly shown fragment reload its data each time its tab is selected.
                fragments.get(position).tabClick();
            }
        });

    }

    /**
     * Serves the prebuilt fragment instances from the list instead of creating new ones per
     * position.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_search:
                // The search screen receives the ticket type as the string "4" under the key
                // "types".
                IntentUtil.startActivityWithString(this, JobTicketSearchActivity.class,"types","4");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket freshTicket) {
        // Only the visible fragment is told to reload; the other tabs reload when next selected,
        // through onPageSelected.
        int currentItem = view_pager.getCurrentItem();
        fragments.get(currentItem).tabClick();
        getRedPointData();
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.fire_work_activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.RefreshRedPoint refresh){
        // Events for other work types are ignored, so only type 4 refetches the red point.
        if(refresh != null && refresh.getWorkType() == 4){
            getRedPointData();
        }
    }

    @Override
    public void onJobHasAnalysisTaskReturned(JobHasAnalysisResponse request) {
        JobHasAnalysisResponse.ObjectBean object = request.object;
        boolean isVisible = false;
        // When object is null the dot keeps its current visibility; isApprove 1 shows it and any
        // other value hides it.
        if(object != null){
            int isApprove = object.getIsApprove();
            isVisible = 1==isApprove ;
            mViewRedPointApply.setVisibility(isVisible? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onJobHasAnalysisTaskFailed(String msg) {

    }
}
