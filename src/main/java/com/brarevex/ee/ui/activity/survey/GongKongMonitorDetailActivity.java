/*
 * Shows the entries of one monitored source chosen on GongKongMonitorActivity, identified by the
 * dangerSourceId and dangerSourceName intent extras. initView reads the extras, uses the name as
 * the title and starts an automatic refresh. Each refresh calls getData, which sends only the id
 * through GongKongMonitorDetailPresenter. The presenter replies through onSuccess, which fills the
 * list or shows the empty view, or through onError, which passes the message to DebugUtil.toast.
 */
package com.brarevex.ee.ui.activity.survey;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.GongKongMonitorDetailView;
import com.brarevex.ee.modle.bean.GongKongMonitorDetailBean;
import com.brarevex.ee.presenter.GongKongMonitorDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.GongKongMonitorDetailAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GongKongMonitorDetailActivity extends BaseActivity implements GongKongMonitorDetailView {
    private int dangerSourceId;
    private String dangerSourceName;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    private GongKongMonitorDetailAdapter mAdapter;
    private GongKongMonitorDetailPresenter presenter;

    @Override
    protected void bindMvp() {
        // The presenter takes this activity as its view and delivers results to onSuccess and
        // onError.
        presenter=new GongKongMonitorDetailPresenter(this);

    }

    @Override
    public void init() {
        super.init();

        loadingDialog=new LoadingDialog(this,-1,null);

    }



    @Override
    public void initView() {
        super.initView();
        // Read here, before autoRefresh() at the end of initView, because getData sends this id. A missing
        // extra gives 0, which is still sent.
        dangerSourceId=getIntent().getIntExtra("dangerSourceId",0);
        dangerSourceName=getIntent().getStringExtra("dangerSourceName");
        setTitleStr(dangerSourceName);
        // The image button only calls autoRefresh() again; the id does not change.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{R.drawable.ic_fire_refresh}), (index, view) -> {
            refreshList(index, view);
        });
        LinearLayoutManager manages = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manages);
        mAdapter = new GongKongMonitorDetailAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> onLoadRefresh(layout) );
        this.refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.autoRefresh();//自动刷新
    }
    private void refreshList(int index, View view) {
        refreshLayout.autoRefresh();//自动刷新
    }
    private void getData(){
        Map<String,Object> parmas = new HashMap<>();
        // The id is sent as an int under the same key the list screen used for the intent extra.
        parmas.put("dangerSourceId",dangerSourceId);

        DebugUtil.gsonString(parmas);
        presenter.getData(parmas);

    }
    private void onLoadRefresh(RefreshLayout refreshLayout) {
        getData();
        // finishRefresh() runs right after dispatch, without waiting for onSuccess or onError.
        this.refreshLayout.finishRefresh();
    }
    @Override
    public void onError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onSuccess(List<GongKongMonitorDetailBean.ObjectBean> list) {

        // An empty result hides the list and shows ll_no_data without clearing the adapter.
        // Earlier rows stay in the adapter until a non-empty result replaces them through
        // setNewData.
        if (CollectionUtil.notEmpty(list)){
            mAdapter.setNewData(list);
            recycler_view.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }else {
            recycler_view.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the BaseActivity theme and layout. The layout must provide the recycler_view,
     * refreshLayout and ll_no_data ids bound above.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_gong_kong_monitor_detail;
    }
}
