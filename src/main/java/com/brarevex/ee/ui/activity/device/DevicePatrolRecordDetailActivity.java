/*
 * Shows the inspection dashboard for one task. The task id from the launching intent goes to three
 * PatrolRecordDetailFragment pages, and two ring charts summarise the counts for devices and for
 * inspection items. The activity registers on the default EventBus in init and unregisters in
 * onDestroy. While registered, each MainBus.PatrolRecordDetail event fills the count labels and
 * rebuilds both rings from the event's bean. Tabs use custom views whose title background switches
 * between two drawables as the selection moves, and the first tab is styled by hand during setup.
 */
package com.brarevex.ee.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.response.PatrolRecordDetailResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.PatrolRecordViewPagerAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.PatrolRecordDetailFragment;
import com.brarevex.ee.ui.widget.EasyRingView;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡检记录详情
 */
public class DevicePatrolRecordDetailActivity extends BaseActivity {
    private Context mContext;
    /**
     * Task id read from the "id" extra; it stays 0 when the intent lacks that extra, and it is
     * passed to every page.
     */
    private int mTaskId;
    @ViewInject(id = R.id.erv_tai)
    private EasyRingView erv_tai;
    @ViewInject(id = R.id.tv_normal_tai)
    private TextView tv_normal_tai;
    @ViewInject(id = R.id.tv_exception_tai)
    private TextView tv_exception_tai;
    @ViewInject(id = R.id.tv_uncheck_tai)
    private TextView tv_uncheck_tai;
    @ViewInject(id = R.id.tv_tai)
    private TextView tv_tai;
    @ViewInject(id = R.id.tv_option)
    private TextView tv_option;
    @ViewInject(id = R.id.erv_option)
    private EasyRingView erv_option;
    @ViewInject(id = R.id.tv_normal_option)
    private TextView tv_normal_option;
    @ViewInject(id = R.id.tv_exception_option)
    private TextView tv_exception_option;
    @ViewInject(id = R.id.tv_uncheck_option)
    private TextView tv_uncheck_option;

    @ViewInject(id = R.id.tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(id = R.id.view_pager)
    private ViewPager mViewPager;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, DevicePatrolRecordDetailActivity.class);
        // Stored under the key "id", which init reads back.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_patrol_record_detail;
    }

    @Override
    public void init() {
        setTitleStr("巡检看板");
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            mTaskId = intent.getIntExtra("id", 0);
        }
        // This registration must stay paired with the unregister in onDestroy; without that, the
        // bus would keep a reference to the finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("正常");
        tabTitles.add("异常");
        tabTitles.add("未检");
        List<BaseFragment> fragments = new ArrayList<>();
        // Pages are built in tab order with type codes 1, 2 and 0. The third tab therefore gets
        // code 0, not 3, so keep codes and titles aligned when reordering.
        fragments.add(PatrolRecordDetailFragment.getInstance(1, mTaskId));
        fragments.add(PatrolRecordDetailFragment.getInstance(2, mTaskId));
        fragments.add(PatrolRecordDetailFragment.getInstance(0, mTaskId));

        PatrolRecordViewPagerAdapter adapter = PatrolRecordViewPagerAdapter.create(getSupportFragmentManager(), mContext, tabTitles, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // The custom views are attached after this call because setupWithViewPager rebuilds the
        // tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.getTabView(i));
                // The listener is added only after this loop, so the first tab's selected title
                // and its background are applied here directly.
                if (i == 0) {
                    View customView = tabAt.getCustomView();
                    if (customView != null) {
                        TextView tab_title = customView.findViewById(R.id.tab_title);
                        tab_title.setSelected(true);
                        // Selected titles get bg_wathet_rec_radius_dp20 and unselected ones get
                        // bg_gray_rec_radius_dp20; both listener methods below must keep this
                        // pairing.
                        BackgroundUtil.setViewBackground(tab_title,R.drawable.bg_wathet_rec_radius_dp20);
                    }
                }
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The superclass call moves the pager to the selected tab.
                super.onTabSelected(tab);
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tab_title = customView.findViewById(R.id.tab_title);
                    tab_title.setSelected(true);
                    BackgroundUtil.setViewBackground(tab_title,R.drawable.bg_wathet_rec_radius_dp20);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tab_title = customView.findViewById(R.id.tab_title);
                    tab_title.setSelected(false);
                    BackgroundUtil.setViewBackground(tab_title,R.drawable.bg_gray_rec_radius_dp20);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it writes to views; a null event or a null bean leaves the
     * screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdd(MainBus.PatrolRecordDetail event) {
        if (event != null) {
            PatrolRecordDetailResponse.ObjectBean bean = event.bean;
            if (bean == null) {
                return;
            }
            int deviceCnt = bean.getDeviceCnt();
            int normalDeviceCnt = bean.getNormalDeviceCnt();
            int execDeviceCnt = bean.getExecDeviceCnt();
            int unInspectDeviceCnt = bean.getUnInspectDeviceCnt();
            // Each total label gets a unit suffix, while the three breakdown labels show bare
            // numbers.
            tv_tai.setText(deviceCnt + "台");
            tv_normal_tai.setText(normalDeviceCnt + "");
            tv_exception_tai.setText(execDeviceCnt + "");
            tv_uncheck_tai.setText(unInspectDeviceCnt + "");

            int inspectItemCnt = bean.getInspectItemCnt();
            int normalItemCnt = bean.getNormalItemCnt();
            int execItemCnt = bean.getExecItemCnt();
            int notInspectItemCnt = bean.getNotInspectItemCnt();
            tv_option.setText(inspectItemCnt + "项");
            tv_normal_option.setText(normalItemCnt + "");
            tv_exception_option.setText(execItemCnt + "");
            tv_uncheck_option.setText(notInspectItemCnt + "");

            // Each ring entry is a {fraction string, color string} pair, in the order normal,
            // exception, unchecked, and every fraction is taken against deviceCnt. For example, 10
            // devices with 7 normal gives a first entry of "0.7".
            List<String[]> valueTaiList = new ArrayList<>();
            valueTaiList.add(new String[]{getPercent(deviceCnt, normalDeviceCnt),"#6394F9"});
            valueTaiList.add(new String[]{getPercent(deviceCnt, execDeviceCnt),"#EC6666"});
            valueTaiList.add(new String[]{getPercent(deviceCnt, unInspectDeviceCnt),"#B7B7B7"});
            erv_tai.setAngleAndColorList(true, valueTaiList);

            // The item ring uses inspectItemCnt as the whole, in the same three-part order as the
            // device ring.
            List<String[]> valueOptionList = new ArrayList<>();
            valueOptionList.add(new String[]{getPercent(inspectItemCnt, normalItemCnt),"#23D96E"});
            valueOptionList.add(new String[]{getPercent(inspectItemCnt, execItemCnt),"#EC6666"});
            valueOptionList.add(new String[]{getPercent(inspectItemCnt, notInspectItemCnt),"#B7B7B7"});
            erv_option.setAngleAndColorList(true, valueOptionList);
        }
    }

    /**
     * Returns num/total as a decimal string with at most two places. 100 * num / total is integer
     * division, so the fraction is already truncated to a whole percent before Math.round sees it.
     * Example: total 8 and num 3 give 300 / 8 = 37, then 37.0 / 100 = "0.37".
     */
    private String getPercent(int total, int num) {
        // A zero count returns "0.0" without dividing.
        if (num == 0) return "0.0";
        double v = Math.round(100 * num / total);
        return "" + (v / 100);
    }
}
