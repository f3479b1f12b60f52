/*
 * Hosts the blind-plate work screens for ticket type 8: three fragment pages (my tickets,
 * approval, analysis) in a ViewPager, driven by a row of tabs in ll_bar. Tab taps and swipes both
 * end in onPageSelected, which marks the matching tab and tells that page's fragment to reload
 * through tabClick. The approval red point comes from the presenter's type 8 query. That query is
 * issued in initData and again whenever a ticket-change event or a matching red-point event
 * arrives on the default EventBus, to which the activity is subscribed from init until onDestroy.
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
 * 盲板抽堵作业：我的作业、作业审批、作业分析
 */

public class BlindPlateBlockageActivity extends BaseActivity implements View.OnClickListener,IJobHasAnalysisTaskView {
    public static final String TAG = "BlindPlateBlockageActivity";
    @ViewInject(id = R.id.tv_back_arrow,needClick = true)
    private TextView tv_back_arrow;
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
    @ViewInject(id = R.id.iv_add,needClick = true)
    private ImageView iv_add;
    @ViewInject(id = R.id.iv_search,needClick = true)
    private ImageView iv_search;
    @ViewInject(id = R.id.view_red_point_analysis)
    private View mViewRedPointAnalysis;
    @ViewInject(id = R.id.view_red_point_apply)
    private View mViewRedPointApply;

    /**
     * Page order here is tab order: index 0 mine, 1 approval, 2 analysis; onPageSelected and the
     * adapter both index into it by the same position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private LoginRecord.object mUserInfo;
    private JobHasAnalysisTaskPresenter mJobHasAnalysisTaskPresenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.fire_work_activity;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        EventBus.getDefault().register(this);
        mUserInfo = LoginUtil.getUserInfo();
        mJobHasAnalysisTaskPresenter = new JobHasAnalysisTaskPresenter(this);
    }

    @Override
    public void initView() {
        // The first tab starts selected by hand because the pager opens on page 0 without calling
        // onPageSelected.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            // finalI gives each lambda its own effectively final copy of the index, since the loop
            // variable itself cannot be captured.
            int finalI = i;
            ll_bar.getChildAt(i).setOnClickListener(view -> selectPage(finalI, view));
        }

        // A limit of 3 is more than the two neighbours any page has, so all three fragments stay
        // alive while switching.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Expects ll_bar to have at least three children, one per page, in the same order
                // as fragments.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);
                // Selecting a page reloads its fragment, so the visible list is refreshed on every
                // switch.
                fragments.get(position).tabClick();
            }
        });
    }

    /**
     * 查询盲板抽堵作业（类型8）是否有待审批的任务，用于显示红点
     */
    public void getRedPointData(){
        // The answer arrives in onJobHasAnalysisTaskReturned or onJobHasAnalysisTaskFailed.
        mJobHasAnalysisTaskPresenter.getAqCsDataByTicketType(mUserInfo.id, 8);
    }

    @Override
    public void initData() {
        getRedPointData();
        // The fragments are added before the adapter is set, because MyAdapter reads the list size
        // as its page count.
        fragments.add(JobTicketMineFragment.getInstance(8));
        fragments.add(JobTicketApproveFragment.getInstance(8));
        fragments.add(JobTicketAnalysisFragment.getInstance(8));
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
    }

    private void selectPage(int position,View v){
        // false switches without the scroll animation; onPageSelected still runs and updates the
        // tabs.
        view_pager.setCurrentItem(position,false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_search:
                // The ticket type is passed to the search screen as the string "8" under the key
                // "types".
                IntentUtil.startActivityWithString(this, JobTicketSearchActivity.class, "types", "8");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 作业票有变化，刷新当前列表和红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket jobTicket) {
        // Only the page on screen reloads now; the other pages refresh when they are next selected
        // through onPageSelected.
        int currentItem = view_pager.getCurrentItem();
        fragments.get(currentItem).tabClick();
        getRedPointData();
    }

    /**
     * 盲板抽堵作业的红点需要刷新时重新查询
     * @param refreshRedPoint event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.RefreshRedPoint refreshRedPoint) {
        // Events for other work types are ignored, so they do not trigger a type 8 query here.
        if(refreshRedPoint != null && refreshRedPoint.getWorkType() == 8){
            getRedPointData();
        }
    }

    @Override
    public void onJobHasAnalysisTaskReturned(JobHasAnalysisResponse jobHasAnalysisResponse) {
        JobHasAnalysisResponse.ObjectBean objectBean = jobHasAnalysisResponse.object;
        if(objectBean != null){
            // The approval dot shows only when isApprove equals 1; a response without object
            // leaves the dot as it was.
            boolean showApplyRedPoint = 1 == objectBean.getIsApprove();
            mViewRedPointApply.setVisibility(showApplyRedPoint ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A failed query leaves the red point in its previous state.
     */
    @Override
    public void onJobHasAnalysisTaskFailed(String error) {

    }

    /**
     * Returns the fragments from the list itself, so the pages are the same instances the activity
     * calls tabClick on.
     */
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

}
