/*
 * Shows maintenance records in three tabs, each a MaintenanceRecordFragment, and keeps a count
 * badge on the first tab up to date. bindMvp creates the presenter, and initView builds the tabs
 * before calling getData, whose result comes back through getCountSuccess or getCountError.
 * EventBus messages "maintenanceRecord" and "maintenanceCount" request the count again, and the
 * toolbar's add button opens MaintenanceApplyActivity.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.MaintenanceRecordCountView;
import com.brarevex.ee.modle.bean.MaintenanceRecordCountBean;
import com.brarevex.ee.presenter.MaintenanceRecordCountPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.RedNumberViewPagerAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.MaintenanceRecordFragment;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述:维修记录
 */

public class MaintenanceRecordActivity extends BaseActivity implements MaintenanceRecordCountView, IEventBus {

    /**
     * Set in initView and passed to the pager adapter.
     */
    private Context mContext;

    @ViewInject(id = R.id.tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(id = R.id.view_pager)
    private ViewPager mViewPager;
    private RedNumberViewPagerAdapter mViewPagerAdapter;

    /**
     * Created in bindMvp, which must run before initView's getData uses it.
     */
    private MaintenanceRecordCountPresenter presenter;

    /**
     * Position and view are ignored; every click opens the same screen.
     */
    private void openApplyActivity(int position, View view){
        IntentUtil.startActivity(MaintenanceRecordActivity.this,MaintenanceApplyActivity.class);
    }

    /**
     * Sends the logged-in user's enterprise id to the presenter, which answers through
     * getCountSuccess or getCountError.
     */
    private void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    protected void bindMvp() {
        presenter = new MaintenanceRecordCountPresenter(this);
    }

    /**
     * Only the first tab can show a badge: with notCount 3, tab 0 shows "3" and tabs 1 and 2 hide
     * theirs; with notCount 0 every badge is hidden. Tabs without a custom view are skipped.
     */
    @Override
    public void getCountSuccess(MaintenanceRecordCountBean.ObjectBean objectBean) {
        int notCount = objectBean.getNotCount();
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if(tab != null){
                View customView = tab.getCustomView();
                if(customView != null){
                    TextView tv_number = customView.findViewById(R.id.tv_number);
                    if(i == 0 && notCount > 0){
                        tv_number.setVisibility(View.VISIBLE);
                        tv_number.setText(notCount + "");
                    }else{
                        tv_number.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    @Override
    public void getCountError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * Paired by index: titles.get(i) labels the page fragments.get(i).
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_maintenance_record;
    }

    @Override
    public void initView() {
        setTitleStr("维修记录");
        // Registered here and unregistered in onDestroy, so onEvent stops firing once the screen
        // is destroyed.
        EventBus.getDefault().register(this);
        mContext = this;

        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.ic_add_job_ticket),
                (position, view) -> {
                    openApplyActivity(position,view);
                });

        titles.add("报修中");
        titles.add("处理中");
        titles.add("已完成");
        // Fragment arguments run 0, 2, 1 while tab indexes run 0, 1, 2, so the second tab gets 2
        // and the third gets 1.
        fragments.add(MaintenanceRecordFragment.newInstance(0));
        fragments.add(MaintenanceRecordFragment.newInstance(2));
        fragments.add(MaintenanceRecordFragment.newInstance(1));
        mViewPagerAdapter = RedNumberViewPagerAdapter.create(getSupportFragmentManager(), mContext, titles, fragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(0);
        // A limit of 2 keeps all three pages alive from any tab, so switching tabs never recreates
        // a page.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);

        // setupWithViewPager has already created the tabs, so the custom views are attached here.
        // Tab 0 is styled as selected by hand because the listener below is added after that tab
        // is already selected and will not fire for it.
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if(tab != null) {
                tab.setCustomView(mViewPagerAdapter.getTabView(i));
                if (i == 0) {
                    View customView = tab.getCustomView();
                    if(customView != null) {
                        customView.setSelected(true);
                        View findViewById = customView.findViewById(R.id.tab_indicator);
                        findViewById.setVisibility(View.VISIBLE);
                        TextView tab_title = customView.findViewById(R.id.tab_title);
                        tab_title.setSelected(true);
                    }
                }
            }
        }

        // The parent listener switches the pager page, and the overrides add the custom view's
        // selected styling.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                super.onTabSelected(tab);
                View customView = tab.getCustomView();
                if(customView != null) {
                    customView.setSelected(true);
                    View findViewById = customView.findViewById(R.id.tab_indicator);
                    findViewById.setVisibility(View.VISIBLE);
                    TextView tab_title = customView.findViewById(R.id.tab_title);
                    tab_title.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View customView = tab.getCustomView();
                if(customView != null) {
                    customView.setSelected(false);
                    View findViewById = customView.findViewById(R.id.tab_indicator);
                    // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout
                    // does not shift between states.
                    findViewById.setVisibility(View.INVISIBLE);
                    TextView tab_title = customView.findViewById(R.id.tab_title);
                    tab_title.setSelected(false);
                }
            }
        });

        // Called after the custom tab views exist, so getCountSuccess can find tv_number in each
        // one.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so EventBus runs this on whichever thread posts the event.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        // Any other message is ignored.
        switch (event.getMsg()) {
            case "maintenanceRecord":
            case "maintenanceCount":
                getData();
                break;
            default:
                break;
        }
    }

}
