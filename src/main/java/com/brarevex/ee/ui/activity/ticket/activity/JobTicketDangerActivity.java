/*
 * Shows the hazardous-work screen for one ticket type taken from the launch extra: a title chosen
 * from that type, five tabbed fragments in a ViewPager, and search and add buttons that open
 * screens for the same type. bindMvp reads the user and the type and creates the presenter, init
 * sets the title and registers with EventBus, initData asks the presenter for red-point flags and
 * the photo setting, and initView builds the tabs. Presenter callbacks toggle red dots on the
 * second and fourth tabs and store the photo flag in shared preferences, which onDestroy resets to
 * 0. EventBus events reload the data and tell the fragments to refresh.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketDangerView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.JobHasAnalysisResponse;
import com.brarevex.ee.presenter.JobTicketDangerPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.RedPointViewPagerAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.JobTicketAnalysisFragment;
import com.brarevex.ee.ui.fragment.JobTicketApproveFragment;
import com.brarevex.ee.ui.fragment.JobTicketConfirmFragment;
import com.brarevex.ee.ui.fragment.JobTicketMineFragment;
import com.brarevex.ee.ui.fragment.JobTicketModifyFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 危险作业页面(公共)
 */
public class JobTicketDangerActivity extends BaseActivity implements
    IJobTicketDangerView, View.OnClickListener {

    /**
     * Intent extra key carrying the ticket type; read in bindMvp and defaulting to 0 when absent.
     */
    private static final String ENTRY_TYPE = "entryType";

    /**
     * Views bound by id through ViewInject; the ones marked needClick send their clicks to
     * onClick.
     */
    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView mIvSearch;
    @ViewInject(id = R.id.iv_add, needClick = true)
    private ImageView mIvAdd;
    @ViewInject(id = R.id.tv_title)
    private TextView mTvTitle;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView mTvBack;
    @ViewInject(id = R.id.tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(id = R.id.view_pager)
    private ViewPager mViewPager;

    private Context mContext;
    /**
     * Logged-in user; its id and enterpriseId are the keys sent with the requests in initData.
     */
    private LoginRecord.object mUserInfo;
    private RedPointViewPagerAdapter mViewPagerAdapter;
    private JobTicketDangerPresenter mPresenter;
    /**
     * Page fragments are kept as fields so the EventBus handlers can call tabClick on each page
     * after initView has created them.
     */
    private JobTicketMineFragment mMineFragment;
    private JobTicketApproveFragment mApproveFragment;
    private JobTicketModifyFragment mModifyFragment;
    private JobTicketAnalysisFragment mAnalysisFragment;
    private JobTicketConfirmFragment mConfirmFragment;

    /**
     * Types 1 to 8 select a title and an apply screen; 9 skips the requests in initData; any other
     * value gives an empty title and an add button that does nothing.
     */
    private int mJobTicketType;

    /**
     * Maps the ticket type to a fixed title; values outside 1 to 8 match no case and return the
     * empty string, so type 9 shows an empty title.
     */
    private String getTitleByType(){
        String titleByType = "";
        switch (mJobTicketType){
            case 1:
                titleByType = "动火作业";
                break;
            case 2:
                titleByType = "受限空间";
                break;
            case 3:
                titleByType = "高处作业";
                break;
            case 4:
                titleByType = "吊装作业";
                break;
            case 5:
                titleByType = "断路作业";
                break;
            case 6:
                titleByType = "动土作业";
                break;
            case 7:
                titleByType = "临时用电";
                break;
            case 8:
                titleByType = "盲板抽堵";
                break;
        }
        return titleByType;
    }

    /**
     * Launches this screen with the given type stored under ENTRY_TYPE.
     */
    public static void start(Context context, int entryType) {
        Intent intent = new Intent(context, JobTicketDangerActivity.class);
        intent.putExtra(ENTRY_TYPE, entryType);
        context.startActivity(intent);
    }

    @Override
    protected void bindMvp() {
        mContext = this;
        mUserInfo = LoginUtil.getUserInfo();
        mPresenter = new JobTicketDangerPresenter(this);

        Intent intent = getIntent();
        // Without an intent the type stays at its default 0.
        if (intent != null){
            mJobTicketType = intent.getIntExtra(ENTRY_TYPE, 0);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_danger;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        // Paired with unregister in onDestroy; the three @Subscribe handlers only receive events
        // between these two calls.
        EventBus.getDefault().register(this);
        // Relies on mJobTicketType having already been read in bindMvp.
        mTvTitle.setText(getTitleByType());
    }

    @Override
    public void initData() {
        // Type 9 loads neither the red-point flags nor the photo setting; results come back
        // through onGetRedPointReturned/Failed and onGetIsPhotoSuccess/Error.
        if (mJobTicketType != 9){
            mPresenter.getAqCsDataByTicketType(mUserInfo.id, mJobTicketType);

            // The photo query is keyed only by the user's enterprise id.
            Map<String, Object> params = new HashMap<>();
            params.put("enterId", mUserInfo.enterpriseId);
            mPresenter.getIsPhoto(params);
        }

    }

    @Override
    public void initView() {
        // Titles and fragments are added in matching order, and that order fixes the tab indexes 1
        // and 3 that onGetRedPointReturned puts red dots on.
        List<String> titles = new ArrayList<>();
        titles.add("我的作业");
        titles.add("作业审批");
        titles.add("作业修订");
        titles.add("作业分析");
        titles.add("作业确认");

        List<BaseFragment> fragments = new ArrayList<>();
        // Every page is created with the same ticket type.
        mMineFragment = JobTicketMineFragment.getInstance(mJobTicketType);
        mApproveFragment = JobTicketApproveFragment.getInstance(mJobTicketType);
        mModifyFragment = JobTicketModifyFragment.getInstance(mJobTicketType);
        mAnalysisFragment = JobTicketAnalysisFragment.getInstance(mJobTicketType);
        mConfirmFragment = JobTicketConfirmFragment.getInstance(mJobTicketType);
        fragments.add(mMineFragment);
        fragments.add(mApproveFragment);
        fragments.add(mModifyFragment);
        fragments.add(mAnalysisFragment);
        fragments.add(mConfirmFragment);

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewPagerAdapter = RedPointViewPagerAdapter.create(getSupportFragmentManager(), mContext, titles, fragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter titles, so the custom tab views can
        // only be attached after this call.
        mTabLayout.setupWithViewPager(mViewPager);

        for(int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if(tab == null){
                continue;
            }
            tab.setCustomView(mViewPagerAdapter.getTabView(i));
            // The selection listener is added only after setCurrentItem(0), so the first tab gets
            // its selected styling here: indicator shown and 16sp text in the accent colour.
            if(i == 0){
                View customView = tab.getCustomView();
                if(customView == null){
                    continue;
                }
                customView.setSelected(true);
                customView.findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
                TextView tv = customView.findViewById(R.id.tab_title);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(ContextCompat.getColor(this, R.color.cl_02A2FD));
            }
        }

        // Extending ViewPagerOnTabSelectedListener and calling super keeps the pager page in step
        // with the tab; the overrides then swap styling between 16sp accent text with indicator
        // for selected and 14sp dark text without indicator for unselected.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager){
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                super.onTabSelected(tab);
                View customView = tab.getCustomView();
                if(customView == null){
                    return;
                }
                customView.setSelected(true);
                customView.findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
                TextView tv = customView.findViewById(R.id.tab_title);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View customView = tab.getCustomView();
                if(customView == null){
                    return;
                }
                customView.setSelected(false);
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab's size does
                // not change when it is deselected.
                customView.findViewById(R.id.tab_indicator).setVisibility(View.INVISIBLE);
                TextView tv = customView.findViewById(R.id.tab_title);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.cl_323232));
            }

        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back_arrow) {
            finish();
        } else if (id == R.id.iv_search) {
            // Passes the ticket type as a string extra under the key types.
            IntentUtil.startActivityWithString(this, JobTicketSearchActivity.class,
                    "types", mJobTicketType + "");
        } else if (id == R.id.iv_add) {
            clickAdd();
        }
    }

    /**
     * Opens the apply screen for the current type, always with the arguments 1, "", 0, "", 0;
     * types outside 1 to 8 open nothing.
     */
    private void clickAdd() {
        switch (mJobTicketType){
            case 1:
                JobTicketApplyModify1FireActivity.start(mContext, 1,
                        "", 0, "", 0);
                break;
            case 2:
                JobTicketApplyModify2SpaceActivity.start(mContext, 1,
                        "", 0, "", 0);
                break;
            case 3:
                JobTicketApplyModify3HighActivity.start(mContext, 1,
                        "", 0, "", 0);
                break;
            case 4:
                JobTicketApplyModify4HoistingActivity.start(mContext, 1,
                        "", 0, "", 0);
                break;
            case 5:
                JobTicketApplyModify5BreakActivity.start(mContext, 1,
                        "", 0, "", 0);
                break;
            case 6:
                JobTicketApplyModify6EarthActivity.start(mContext, 1,
                        "", 0, "", 0);
                break;
            case 7:
                JobTicketApplyModify7TemporaryActivity.start(mContext, 1,
                        "", 0, "", 0);
                break;
            case 8:
                JobTicketApplyModify8BlindActivity.start(mContext, 1,
                        "", 0, "", 0);
                break;
        }

    }
    
    @Override
    public void onGetRedPointFailed(String errMsg) {
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onGetRedPointReturned(JobHasAnalysisResponse response) {
        // A null payload leaves the current red dots as they are.
        JobHasAnalysisResponse.ObjectBean data = response.object;
        if (data == null) {
            return;
        }
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View customView = tab.getCustomView();
            if (customView == null) {
                continue;
            }
            View vRedPoint = customView.findViewById(R.id.view_red_point);
            // Only tabs 1 and 3 carry red dots; a flag of 1 shows the dot and any other value
            // hides it, e.g. getIsApprove() returning 0 sets tab 1's dot to GONE.
            if (i == 1) {
                vRedPoint.setVisibility(1 == data.getIsApprove() ? View.VISIBLE : View.GONE);
            }
            else if (i == 3) {
                vRedPoint.setVisibility(1 == data.getIsTask() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Any JobTicket event, such as the one JobTicketModifyApproveActivity posts after an approver
     * update, reloads the red-point and photo data and makes all five pages refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainBus.JobTicket dataBean) {
        initData();
        mMineFragment.tabClick();
        mApproveFragment.tabClick();
        mModifyFragment.tabClick();
        mAnalysisFragment.tabClick();
        mConfirmFragment.tabClick();
        DebugUtil.log("刷新");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the flag that onGetIsPhotoSuccess stored, so the value is not left in preferences
        // after this screen closes.
        SPUtil.put("jobTicketIsPhoto", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent refreshEvent) {
        if (refreshEvent == null) {
            return;
        }
        // Only refresh events naming WorkAnalysisActivity are handled, and only the analysis page
        // reloads.
        if(TextUtils.equals(WorkAnalysisActivity.class.getSimpleName(), refreshEvent.className)){
            // 作业分析刷新
            mAnalysisFragment.tabClick();
        }
    }

    @Override
    public void onGetIsPhotoSuccess(int isPhoto) {
        // Stores the enterprise's photo flag under jobTicketIsPhoto; onDestroy puts it back to 0.
        SPUtil.put("jobTicketIsPhoto", isPhoto);
    }

    @Override
    public void onGetIsPhotoError(String error) {
        DebugUtil.toast(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.RefreshRedPoint event) {
        if(event == null){
            return;
        }
        // Events for other ticket types are ignored; a matching type reruns initData, which still
        // skips type 9.
        if (event.getWorkType() == mJobTicketType){
            initData();
        }

    }
}
