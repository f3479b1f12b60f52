/*
 * Lists the monitored sources of the logged-in user's enterprise, showing normal, alarm and
 * offline counts, filtered by the name typed in et_name. getData builds the request parameters and
 * hands them to GongKongMonitorPresenter. The presenter answers through the GongKongMonitorView
 * callbacks onSuccess and onError. Requests start from the refresh listener, the automatic refresh
 * in initView, the reset button and each text change in et_name. Tapping a row opens
 * GongKongMonitorDetailActivity for that source.
 */
package com.brarevex.ee.ui.activity.survey;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.GongKongMonitorView;
import com.brarevex.ee.modle.bean.GongKongMonitorBean;
import com.brarevex.ee.presenter.GongKongMonitorPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.GongKongMonitorAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GongKongMonitorActivity extends BaseActivity implements View.OnClickListener ,GongKongMonitorView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    private GongKongMonitorAdapter mAdapter;
    private GongKongMonitorPresenter presenter;

    @ViewInject(
            id = R.id.tv2,
            needClick = true
    )
    private TextView tv2;

    @ViewInject(
            id = R.id.tv1,
            needClick = true
    )
    private TextView tv1;

    @ViewInject(
            id = R.id.tv4,
            needClick = true
    )
    private TextView tv4;
    @ViewInject(id = R.id.et_name)
    private EditText et_name;

    @Override
    protected void bindMvp() {
        // The presenter takes this activity as its view. getData uses it, so it has to exist
        // before any refresh or text change happens.
        presenter=new GongKongMonitorPresenter(this);

    }

    @Override
    public void init() {
        super.init();
        setTitleStr("工控物联网监测");

        loadingDialog=new LoadingDialog(this,-1,null);
    }

    @Override
    public void initView() {
        super.initView();

        // The single image button clears the filter. Clearing the text also fires the TextWatcher,
        // which sends its own request before autoRefresh() is called.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{R.drawable.ic_fire_refresh}), (index, view) -> {
            resetSearch(index, view);
        });
        LinearLayoutManager manages = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manages);
        mAdapter = new GongKongMonitorAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> onRefreshData(layout) );
        this.refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.autoRefresh();//自动刷新
        mAdapter.setOnItemClickListener((adapter, view, i)->{
            openDetail(adapter, view, i);});
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends one request per change, including programmatic changes. Typing "ab" sends
                // two requests, and responses arrive through onSuccess in whatever order the
                // presenter delivers them.
                getData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void resetSearch(int index, View view) {
        et_name.setText("");
        refreshLayout.autoRefresh();//自动刷新
    }
    private void getData(){
        Map<String,Object> parmas = new HashMap<>();
        // The text is sent as typed, untrimmed; an empty field sends an empty deviceName, which is
        // the unfiltered request the reset button relies on.
        parmas.put("deviceName",et_name.getText().toString());
        // enterpriseId is read from the stored login, so this screen expects user info to be
        // available.
        parmas.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(parmas);
        presenter.getData(parmas);

    }
    private void onRefreshData(RefreshLayout refreshLayout) {
        getData();
        // finishRefresh() runs as soon as the request is dispatched, before the presenter answers.
        this.refreshLayout.finishRefresh();
    }
    private void openDetail(BaseQuickAdapter adapter, View view, int pos){
        Intent intent = new Intent(GongKongMonitorActivity.this,GongKongMonitorDetailActivity.class);
        // GongKongMonitorDetailActivity reads both extras back under these same keys. pos indexes
        // the adapter's current data, so it must match the row that was tapped.
        intent.putExtra("dangerSourceId",mAdapter.getItem(pos).getId());
        intent.putExtra("dangerSourceName",mAdapter.getItem(pos).getDangerSourceName());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }
    @Override
    public void onError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onSuccess(GongKongMonitorBean.ObjectBean objectBean) {

        List<GongKongMonitorBean.ObjectBean.DangerSourceListBean> list =objectBean.getDangerSourceList();
        // The three counters are updated on every result, whether or not the source list is empty.
        tv1.setText("正常 "+objectBean.getNormalCount());
        tv2.setText("预警 "+objectBean.getAlarmCount());
        tv4.setText("离线 "+objectBean.getNotOnlineCount());
        // When CollectionUtil.notEmpty rejects the list, only the visibility switches to
        // ll_no_data. The adapter keeps its earlier rows hidden, and a later non-empty result
        // replaces them through setNewData.
        if (CollectionUtil.notEmpty(list)){
            mAdapter.setNewData(list);
            recycler_view.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }else {
            recycler_view.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_gong_kong_monitor;
    }
}
