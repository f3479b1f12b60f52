/*
 * Hosts three job-ticket fragments, all created with ticket type 5, in a ViewPager that is driven
 * by a custom tab bar, and shows a red dot when the user has something to approve. init registers
 * the activity on EventBus and creates the presenter, and onDestroy unregisters it. initData
 * requests the red-dot state, fills the fragment list and only then sets the adapter, so the
 * pager's pages come from that list. Two EventBus subscriptions refresh the screen: a JobTicket
 * event reloads the visible fragment and the dot, and a RefreshRedPoint event with work type 5
 * reloads only the dot.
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

public class OpenCircuitOperationActivity extends BaseActivity implements View.OnClickListener, IJobHasAnalysisTaskView{

    public static final String TAG = "OpenCircuitOperationActivity";
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.view_red_point_apply)
    private View mViewRedPointApply;
    @ViewInject(id = R.id.view_red_point_analysis)
    private View mViewRedPointAnalysis;
    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;
    @ViewInject(id = R.id.iv_search,needClick = true)
    private ImageView iv_search;
    @ViewInject(id = R.id.iv_add,needClick = true)
    private ImageView iv_add;
    @ViewInject(id = R.id.tv_back_arrow,needClick = true)
    private TextView tv_back_arrow;

    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    /**
     * The list order sets the pages: index 0 is the mine fragment, 1 the approve fragment and 2
     * the analysis fragment, matching the first three children of ll_bar.
     */
    private List<BaseFragment>  fragments = new ArrayList<>();
    private LoginRecord.object mUserInfo;
    private JobHasAnalysisTaskPresenter mJobHasAnalysisTaskPresenter;


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_back_arrow) { //返回按钮
            finish();

        } else if (i == R.id.iv_search) { //搜索按钮
            // The search screen gets "types" as the string "5", the same ticket type used for the
            // fragments and the red-dot query.
            IntentUtil.startActivityWithString(this, JobTicketSearchActivity.class,"types", "5");

        }
    }

    /**
     * 点击某一项Tab
     */
    private void selectTab(int position, View v){
        // Jumps to the page without animation. The tab highlight is not changed here but by the
        // page-change listener in initView.
        view_pager.setCurrentItem(position, false);
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        EventBus.getDefault().register(this);
        mUserInfo = LoginUtil.getUserInfo();
        mJobHasAnalysisTaskPresenter =new JobHasAnalysisTaskPresenter(this);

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket event) {
        // Only the fragment on the visible page is refreshed through tabClick. The other pages
        // keep their data until they are selected.
        int curIndex = view_pager.getCurrentItem();
        fragments.get(curIndex).tabClick();
        getRedPointData();
    }

    public void getRedPointData(){
        // Asks for the state of ticket type 5 for the current user. The result arrives in
        // onJobHasAnalysisTaskReturned or onJobHasAnalysisTaskFailed.
        mJobHasAnalysisTaskPresenter.getAqCsDataByTicketType(mUserInfo.id,5);
    }

    @Override
    public void initData() {
        // The list is filled before the adapter is attached, because getCount and getItem read it
        // directly.
        getRedPointData();
        fragments.add(JobTicketMineFragment.getInstance(5));
        fragments.add(JobTicketApproveFragment.getInstance(5));
        fragments.add(JobTicketAnalysisFragment.getInstance(5));

        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
    }

    @Override
    public void onJobHasAnalysisTaskReturned(JobHasAnalysisResponse response) {
        // An isApprove value of 1 shows the approve dot and any other value hides it. A response
        // with a null object leaves the dot as it was.
        if (response.object!=null){
            boolean hasApply = 1 == response.object.getIsApprove();
            mViewRedPointApply.setVisibility(hasApply ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onJobHasAnalysisTaskFailed(java.lang.String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.RefreshRedPoint event) {
        // Only events for work type 5 are handled, so refreshes for other ticket types are ignored
        // here.
        if (event != null && event.getWorkType()==5) {
            getRedPointData();
        }
    }
    @Override
    public void initView() {
        // The first tab starts selected to match the pager's initial page 0.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            // The loop variable is copied into an effectively final local so the lambda can
            // capture it.
            int index = i;
            ll_bar.getChildAt(i).setOnClickListener((v) -> selectTab(index, v));

        }
        // A limit of 3 is higher than the three pages, so every fragment stays alive while
        // switching tabs.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps exactly the child for the new page selected. This assumes ll_bar has at
                // least three children.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);
                // Selecting a page refreshes its fragment, whether the change came from a swipe or
                // a tab tap.
                fragments.get(position).tabClick();
            }
        });
    }



    /**
     * Serves fragments straight from the activity's list, so the page count always equals
     * fragments.size().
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
}
