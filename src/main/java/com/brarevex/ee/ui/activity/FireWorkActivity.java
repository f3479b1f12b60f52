/*
 * Hosts three fragments, each created with 1, in a ViewPager driven by the tab views in ll_bar,
 * and shows two red dots based on pending task and approval flags. The tab bar and pager stay in
 * step: a tab tap switches the page without animation, and every page change updates the three
 * tabs' selected state and calls tabClick on the fragment now shown. The dot state comes from the
 * presenter's callback and is requested again on EventBus events, which arrive between register in
 * init and unregister in onDestroy. getRedPointData needs mUserInfo from initView and the
 * presenter from init.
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
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify1FireActivity;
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

public class FireWorkActivity extends BaseActivity implements View.OnClickListener, IJobHasAnalysisTaskView {
    public static final String TAG = "FireWorkActivity";
    @ViewInject(id = R.id.iv_add, needClick = true)
    private ImageView iv_add;
    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView iv_search;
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

    @ViewInject(id = R.id.view_red_point_analysis)
    private View mViewRedPointAnalysis;
    @ViewInject(id = R.id.view_red_point_apply)
    private View mViewRedPointApply;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;


    /**
     * Built once in initData; the pager adapter serves these by index, and the event handlers look
     * them up by the pager's current item.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private LoginRecord.object mUserInfo;
    private JobHasAnalysisTaskPresenter mJobHasAnalysisTaskPresenter;

    private void switchTab(int position, View view) {
        view_pager.setCurrentItem(position, false);
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        EventBus.getDefault().register(this);
        mJobHasAnalysisTaskPresenter = new JobHasAnalysisTaskPresenter(this);
    }

    /**
     * Requests the pending flags for the logged-in user with type 1; the result arrives in
     * onJobHasAnalysisTaskReturned.
     */
    public void getRedPointData() {
        mJobHasAnalysisTaskPresenter.getAqCsDataByTicketType(mUserInfo.id, 1);
    }

    @Override
    public void initData() {
        getRedPointData();
        fragments.add(JobTicketMineFragment.getInstance(1));
        fragments.add(JobTicketApproveFragment.getInstance(1));
        fragments.add(JobTicketAnalysisFragment.getInstance(1));
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(myAdapter);
    }

    @Override
    public void initView() {
        mUserInfo = LoginUtil.getUserInfo();
        // The first tab is selected by hand because ViewPager does not call onPageSelected for the
        // initial page 0; the loop copies i into index so that each lambda keeps its own tab
        // position.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            int index = i;
            ll_bar.getChildAt(i).setOnClickListener(view -> switchTab(index, view));
        }
        // A limit of 3 keeps all three pages alive, so switching tabs never recreates a fragment.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Exactly one of the first three tab views ends up selected, matching the page
                // index.
                ll_bar.getChildAt(0).setSelected(0 == position);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);
                fragments.get(position).tabClick();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Search opens with "types" set to "1", the same type this screen passes to its
                // fragments and presenter.
                IntentUtil.startActivityWithString(this, JobTicketSearchActivity.class, "types", "1");
                break;
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_add:
                JobTicketApplyModify1FireActivity.start(this, 1, "", 0, "", 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.RefreshRedPoint bus) {
        // Only events for work type 1, the type this screen uses, refresh the dots.
        if (bus != null && bus.getWorkType() == 1) {
            getRedPointData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket bus) {
        int pos = view_pager.getCurrentItem();
        fragments.get(pos).tabClick();
        getRedPointData();
    }

    @Override
    public void onJobHasAnalysisTaskReturned(JobHasAnalysisResponse response) {
        JobHasAnalysisResponse.ObjectBean data = response.object;
        // A null object leaves both dots as they were.
        if (null != data) {
            // 1  有  0：没有
            boolean isTaskFlag = (1 == data.getIsTask());
            mViewRedPointAnalysis.setVisibility(isTaskFlag ? View.VISIBLE : View.GONE);

            boolean isApproveFlag = (1 == data.getIsApprove());
            mViewRedPointApply.setVisibility(isApproveFlag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onJobHasAnalysisTaskFailed(String error) {
    }

    /**
     * Serves the prebuilt fragments in list order rather than creating new ones.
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
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.fire_work_activity;
    }

}
