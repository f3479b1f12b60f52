/*
 * Shows reward amounts and a record list for a chosen period of the logged-in user's enterprise,
 * loaded through RewardRecordPresenter. The presenter answers through onSuccess or onError. init
 * sets the default period from today and creates the loading dialog. initView sets up the list and
 * makes the first request. A tap on the date opens a picker whose choice replaces the period and
 * requests again.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.RewardRecordView;
import com.brarevex.ee.modle.bean.RewardRecordBean;
import com.brarevex.ee.presenter.RewardRecordPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.RewardRecordAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardRecordActivity extends BaseActivity implements View.OnClickListener,RewardRecordView {

    @ViewInject(id = R.id.tv_back_arrow,needClick = true)
    private TextView tv_back_arrow;

    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.tv_total_money)
    private TextView tv_total_money;

    @ViewInject(id = R.id.tv_time,needClick = true)
    private TextView tv_time;

    @ViewInject(id = R.id.tv_money)
    private TextView tv_money;

    private RewardRecordAdapter rewardRecordAdapter;

    private List<String> list;

    private int page = 1;

    private int pageSize = 20;

    /**
     * Period text shown in tv_time and sent with "-01" appended as the time parameter.
     */
    private String times;

    private LoadingDialog loadingDialog;

    private RewardRecordPresenter rewardRecordPresenter;

    /**
     * The presenter receives this activity as its view and reports back through onSuccess or
     * onError.
     */
    @Override
    protected void bindMvp() {
        rewardRecordPresenter = new RewardRecordPresenter(this);
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow(),false);
        // The default period is formatted from the current date.
        times = TimeFormat.getTimeYMD1(new Date());
        tv_time.setText(times);
        loadingDialog = new LoadingDialog(this,-1,null);
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        for(int i=0;i<5;i++){
            list.add(i+"");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        rewardRecordAdapter = new RewardRecordAdapter();
        recycler_view.setAdapter(rewardRecordAdapter);
        // Both pull gestures are off, so after the first load the data changes only through the
        // date picker.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getData();

    }

    /**
     * Uses loadingDialog and times, so init must have run first; the dialog is dismissed again in
     * onSuccess or onError.
     */
    private void getData(){
        loadingDialog.show();
        Map map=new HashMap<>();
        map.put("enterpriseId", LoginUtil.getUserInfo().enterpriseId);
        map.put("time",times+"-01");
        DebugUtil.gsonString(map);
        rewardRecordPresenter.getData(map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.tv_time:
                new TimePickerSelectUtil(this, 2, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        times = time;
                        tv_time.setText(times);
                        getData();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_reward_record;
    }

    @Override
    public void onSuccess(RewardRecordBean.ObjectBean objectBean) {
        loadingDialog.dismiss();

        tv_total_money.setText("¥ "+ StringUtil.money(objectBean.getTotalAmount()));

        tv_money.setText("奖励   ¥"+StringUtil.money(objectBean.getMonthAmount()));
        // When the list is empty the RecyclerView is hidden rather than cleared, so rows from an
        // earlier period stay in the adapter behind the no-data view.
        if(CollectionUtil.notEmpty(objectBean.getList())){
            rewardRecordAdapter.setNewData(objectBean.getList());
            recycler_view.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }else{
            recycler_view.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the dialog is dismissed and the message shown; the previous amounts and list stay on
     * screen.
     */
    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
