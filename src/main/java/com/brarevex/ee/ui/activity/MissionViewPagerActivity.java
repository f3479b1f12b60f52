/*
 * Hosts three MissionsFragment pages in a ViewPager under a row of three tabs, with a sliding
 * indicator and a count badge over each tab. init creates the fragments for indexes 0 to 2 and
 * registers with EventBus, initView wires the pager, the indicator and the tab clicks, and
 * initData fetches task counts to fill the badges. Selecting a page selects its tab and asks that
 * fragment for data, while a FreshMission event reloads the counts and the current page.
 * fragmentList is shared with MyAdapter, which keeps it pointing at the fragments the
 * FragmentManager actually shows.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.TaskCountRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.MissionsFragment;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.ScreenUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MissionViewPagerActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "BoardActivity";
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(id = R.id.ll_mission_top_layout)
    private LinearLayout ll_mission_top_layout;
    @ViewInject(id = R.id.view_indicator)
    private View view_indicator;
    @ViewInject(id = R.id.tv_1)
    private TextView tv_1;
    @ViewInject(id = R.id.tv_2)
    private TextView tv_2;
    @ViewInject(id = R.id.tv_3)
    private TextView tv_3;
    @ViewInject(id = R.id.tv_pop1)
    private TextView tv_pop1;
    @ViewInject(id = R.id.tv_pop2)
    private TextView tv_pop2;
    @ViewInject(id = R.id.tv_pop3)
    private TextView tv_pop3;
    @ViewInject(id = R.id.fl_pop1)
    private FrameLayout fl_pop1;
    @ViewInject(id = R.id.fl_pop2)
    private FrameLayout fl_pop2;
    @ViewInject(id = R.id.fl_pop3)
    private FrameLayout fl_pop3;
    /**
     * The index matches both the pager position and the tab child index; MyAdapter.instantiateItem
     * overwrites entries, so the list can end up holding different instances than the ones init
     * created.
     */
    private List<MissionsFragment> fragmentList = new ArrayList<>();
    /**
     * Width of one tab slot and of the indicator: a third of the screen width.
     */
    private int itemWid;

    private void selectPage(int position, View view) {
        // Passing false switches pages without a smooth scroll; the page change listener still
        // handles the new page, so its tab gets selected and its data loads.
        view_pager.setCurrentItem(position, false);
    }

    /**
     * Reloads the badges and then forces the visible fragment to fetch through getDataNow, while
     * page switches use getData instead.
     */
    private void refreshCurrentPage(){
        initData();
        int pos = view_pager.getCurrentItem();
        MissionsFragment fragment = fragmentList.get(pos);
        fragment.getDataNow();
    }

    /**
     * Runs both when the request fails and when the response is unusable, so old counts are not
     * left on screen.
     */
    private void hidePop(){
        DebugUtil.toastTest("网络异常~");
        fl_pop1.setVisibility(View.INVISIBLE);
        fl_pop2.setVisibility(View.INVISIBLE);
        fl_pop3.setVisibility(View.INVISIBLE);
    }

    /**
     * Marks exactly one of the first three tab children as selected; the top layout must have at
     * least three children.
     */
    private void selTab(int checked) {
        ll_mission_top_layout.getChildAt(0).setSelected(checked == 0);
        ll_mission_top_layout.getChildAt(1).setSelected(checked == 1);
        ll_mission_top_layout.getChildAt(2).setSelected(checked == 2);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Public entry point that only re-fetches the badge counts.
     */
    public void getPop() {
        initData();
    }

    @Override
    public void init() {
        setTitleStr("任务清单");
        MissionsFragment fragment = MissionsFragment.getBoardsFragment(0);
        fragmentList.add(fragment);
        fragment = MissionsFragment.getBoardsFragment(1);
        fragmentList.add(fragment);
        fragment = MissionsFragment.getBoardsFragment(2);
        fragmentList.add(fragment);

        // Divides by 3 to match the three fragments and tabs added above.
        itemWid = ScreenUtil.getScreenWid() / 3;
        // Pairs with unregister in onDestroy; without it onEventFresh would not receive
        // FreshMission events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        LoginRecord.object user = LoginUtil.getUserInfo();
        // With no stored login there are no ids to query, so the badges are left as they are.
        if(user == null){
            DebugUtil.toastTest("网络异常~");
            return;
        }
        String userId = "" + user.id;
        HttpUtil.getInstance()
                .getTaskCount("" + user.enterpriseId, userId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<TaskCountRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hidePop();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(TaskCountRecord record) {
                        // Only code 1 with a non-null object counts as success; any other response
                        // hides all three badges.
                        if (record != null && record.code == 1 && record.object != null) {
                            TaskCountRecord.ObjectBean bean = record.object;
                            // Each badge frame is visible only for a positive count; for example
                            // rectifyCount 2 and noRectifyCount 1 show 3 on the second tab, while
                            // 0 and 0 hide it.
                            fl_pop1.setVisibility(bean.unInspect>0?View.VISIBLE:View.INVISIBLE);
                            tv_pop1.setText(""+bean.unInspect);//待检查代办
                            fl_pop2.setVisibility((bean.rectifyCount + bean.noRectifyCount)>0?View.VISIBLE:View.INVISIBLE);
                            tv_pop2.setText("" + (bean.rectifyCount + bean.noRectifyCount));//待整改
                            int pop3 = bean.acceptCount + bean.needAcceptCnt;
                            fl_pop3.setVisibility(pop3>0?View.VISIBLE:View.INVISIBLE);
                            Log.d("MissionViewPage","acceptCount:"+bean.acceptCount+"needAcceptCnt:"+bean.needAcceptCnt);
                            tv_pop3.setText("" + pop3);//待验收
                        } else {
                            hidePop();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
        // A limit of 3 covers both other pages, so all three fragments stay alive while switching.
        view_pager.setOffscreenPageLimit(3);
        view_indicator.getLayoutParams().width = itemWid;
        view_indicator.requestLayout();
        //ViewPager页面滑动监听
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_indicator.getLayoutParams();
                // Moves the indicator by whole slots plus the swipe fraction; with itemWid 360,
                // position 1 and offset 0.5 this gives 360 + 180 = 540 px.
                layoutParams.leftMargin = (int) (positionOffset * itemWid) + position * itemWid;
                view_indicator.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(final int position) {
                selTab(position);
                //每次切换tab获取数据
                MissionsFragment fragment = fragmentList.get(position);
                // Each page switch reloads the data of the newly selected fragment.
                fragment.getData();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        // Page 0 is the pager's starting item, so tab 0 is selected up front instead of waiting
        // for onPageSelected.
        selTab(0);
        for (int i = 0; i < ll_mission_top_layout.getChildCount(); i++) {
            // Copies the loop index into a final local so the lambda can capture it.
            final int j = i;
            ll_mission_top_layout.getChildAt(i).setOnClickListener(v -> selectPage(j, v));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.FreshMission event) {
        // Queues the reload 100 ms later on the pager's message queue instead of running it inside
        // the event callback.
        view_pager.postDelayed(() ->
                refreshCurrentPage(), 100);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.miss_list_activity;
    }

    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(final int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment the FragmentManager already holds, such as one restored
            // after the activity is recreated; storing it keeps fragmentList pointing at the
            // attached instance, so getData and getDataNow reach the visible page.
            MissionsFragment fragment = (MissionsFragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }
    }
}
