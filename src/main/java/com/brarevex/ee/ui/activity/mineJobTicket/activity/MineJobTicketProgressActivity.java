/*
 * Shows the progress steps of one job ticket, whose id comes from the intent (0 if absent).
 * initView turns off both refresh and load-more, so the list is fetched once through getData.
 * onSuccess fills the adapter, or swaps to the empty view when nothing is returned. onError only
 * closes the dialog and toasts the message.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.MineJobTicketProgressView;
import com.brarevex.ee.modle.bean.MineJobTicketProcessListBean;
import com.brarevex.ee.presenter.MineJobTicketProgressPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.MineJobTicketProgressAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineJobTicketProgressActivity extends BaseActivity implements MineJobTicketProgressView {

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    private MineJobTicketProgressAdapter mAdapter;
    private MineJobTicketProgressPresenter presenter;
    private int id;
    private LoadingDialog loadingDialog;

    @Override
    protected void bindMvp() {
        presenter = new MineJobTicketProgressPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_mine_job_ticket_progress;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this, -1, null);
        setTitleStr("作业进度");
        id = getIntent().getIntExtra("id",0);
        // Both gestures are disabled, so the getData call in initView is the only load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineJobTicketProgressAdapter();
        recycler_view.setAdapter(mAdapter);
        getData();

    }

    /**
     * Sends {"id": id}. The dialog opened here is closed by onSuccess or onError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        presenter.getData(map);
    }


    @Override
    public void onSuccess(List<MineJobTicketProcessListBean> data) {
        loadingDialog.dismiss();
        if (CollectionUtil.notEmpty(data)){
            // The step count is set before setNewData, so it is already in place when the rows are
            // bound.
            mAdapter.setNumber(data.size());
            mAdapter.setNewData(data);
        }else {
            // With no steps, the list is hidden and the no-data layout shown.
            ll_no_data.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }


}
