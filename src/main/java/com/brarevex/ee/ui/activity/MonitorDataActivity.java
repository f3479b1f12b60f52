/*
 * Shows mobile work monitoring data for the logged-in user's enterprise and reloads it every five
 * seconds. initView loads once and starts a one-second ticker on handler1 that counts times down.
 * At zero the ticker messages handler, which resets the countdown and calls getData, and the
 * presenter answers through onDataSuccess or onDataError. Pull refresh and load more are disabled,
 * so the timer is the only reload path.
 */
package com.brarevex.ee.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.MonitorDataView;
import com.brarevex.ee.modle.bean.MonitorDataBean;
import com.brarevex.ee.presenter.MonitorDataPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.MonitorDataAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MsgUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorDataActivity extends BaseActivity implements MonitorDataView {
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;

    private MonitorDataPresenter dataPresenter;
    private MonitorDataAdapter dataAdapter;
    /**
     * Kept as a field so onDestroy can remove the ticker from handler1.
     */
    private Runnable runnable;
    private Handler handler1 = new Handler();
    /**
     * Counted down once per second; starting at 5, the fifth tick reaches 0 and triggers a fetch,
     * after which handler sets it back to 5.
     */
    private int times = 5;//距下次刷新的秒数
    /**
     * Both handlers use the looper of the thread that creates the activity, so the ticks and the
     * fetches run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000://监测
                    times = 5;
                    getData();
                    DebugUtil.log("kl=", "getData");
                    break;
            }
        }
    };

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // getUserInfo must return a user here, because its enterpriseId is read directly.
        params.put("enterpriseId", LoginUtil.getUserInfo().enterpriseId);
        dataPresenter.getMonitorData(params);
    }

    private void postTime() {
        runnable = new Runnable() {
            @Override
            public void run() {
                times--;
                if (times == 0) {
                    MsgUtils.sendMsg(handler, 1000);
                }
                // Reposts itself every second, so the ticking goes on until its callbacks are
                // removed.
                handler1.postDelayed(this, 1000);
            }
        };
        handler1.post(runnable);
    }


    @Override
    public void init() {
        setTitleStr("移动作业监测");
        dataPresenter = new MonitorDataPresenter(this);
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        dataAdapter = new MonitorDataAdapter();
        recycler_view.setAdapter(dataAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // Loads immediately; the countdown then schedules each later load.
        getData();
        postTime();
    }

    @Override
    public void onDataError(String msg) {
        // Only a toast is shown; the list or empty view from the last success stays as it was.
        DebugUtil.toast(msg);
    }

    @Override
    public void onDataSuccess(List<MonitorDataBean.ObjectBean> data) {
        if (CollectionUtil.notEmpty(data)) {
            dataAdapter.setNewData(data);
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // When notEmpty is false the no-data view replaces the list; the adapter keeps its
            // previous rows, but they are hidden.
            ll_no_data.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker; without this it would keep reposting itself after the activity is
        // gone.
        handler1.removeCallbacks(runnable);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_monitor_data;
    }
}
