/*
 * Paged list of into-well records for the logged-in user's enterprise. It is filtered by the unit
 * name typed in et_unit_name and, optionally, by a reception department. Paging works the same way
 * throughout: page 1 replaces the list, later pages append, and onGetError rolls page back. Every
 * text change, every tv_check click and every department picked restarts from page one. The
 * department comes from OrgListDangerActivity, started with request code 100 and accepted only
 * with result code 101. The screen registers on EventBus, but onEvent acts on no message.
 */
package com.brarevex.ee.ui.activity.intoWell;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IntoWellListView;
import com.brarevex.ee.modle.IntoWellListBean;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.presenter.IntoWellListPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.IntoWellApprovalAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 入井记录
 */
public class IntoWellRecordActivity extends BaseActivity
        implements View.OnClickListener, IEventBus, IntoWellListView {
    @ViewInject(id = R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view) RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data) RelativeLayout ll_no_data;
    @ViewInject(id = R.id.et_unit_name) EditText et_unit_name;
    @ViewInject(id = R.id.tv_check, needClick = true) TextView tv_check;
    @ViewInject(id = R.id.tv_department, needClick = true) TextView tv_department;

    private int page = 1;
    private int pageSize = 20;
    private IntoWellApprovalAdapter mAdapter;
    private IntoWellListPresenter presenter;
    /**
     * 0 means no department filter. Otherwise it holds the id of the organization picked in
     * onActivityResult, and nothing resets it to 0.
     */
    private int recepDept = 0;

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        presenter = new IntoWellListPresenter(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        // This switch has no cases, so every posted event is ignored.
        switch (msg) {

        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_into_well_record;
    }

    @Override
    public void initView() {
        setTitleStr("入井记录");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntoWellApprovalAdapter(3);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(layout -> reloadFromFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
        refreshLayout.autoRefresh();//自动刷新

        mAdapter.setOnItemClickListener((adapter, view, position) -> openApprovalDetail(adapter, view, position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onProgressClick(adapter, view, position));

        et_unit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=",s.toString());
                // Each edit, including each typed character, reloads from page one with the
                // current text.
                refreshData();
            }
        });
    }

    private void refreshData() {
        page = 1;
        // When autoRefresh does not start a refresh, reloadFromFirstPage is called directly so
        // that the new filter is still applied.
        if (!refreshLayout.autoRefresh()) {//自动刷新
            reloadFromFirstPage(refreshLayout);
        }
    }

    private void reloadFromFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        // The typed unit name is sent as deptName on every request, including load-more, so later
        // pages keep the same filter.
        map.put("deptName", StringUtil.getTxt(et_unit_name));
        map.put("page", page);
        map.put("pageSize", pageSize);
        // The key is left out entirely while no department is chosen, so no department filter is
        // sent.
        if (recepDept != 0) {
            map.put("recepDept", recepDept);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        ++page;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void openApprovalDetail(BaseQuickAdapter adapter, View view, int position) {
        int id = mAdapter.getItem(position).getId();
        Intent intent = new Intent(IntoWellRecordActivity.this, IntoWellApprovalDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private void onProgressClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_progress) {
            int id = mAdapter.getItem(position).getId();
            Intent intent = new Intent(this, IntoWellProgressActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                refreshData();
                break;
            case R.id.tv_department:
                toOrgList();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 100 matches the request code used in toOrgList, and only result 101 with non-null
            // data is handled; anything else is ignored.
            case 100:
                switch (resultCode) {
                    case 101:
                        if (data != null) {
                            OrgListRecord.ObjectBean parcelableExtra = data.getParcelableExtra("bean");
                            // The picked organization's id becomes the filter and its name the
                            // label on tv_department, and the list then reloads from page one.
                            this.recepDept = parcelableExtra.id;
                            tv_department.setText(parcelableExtra.organName);
                            refreshData();
                        }
                        break;
                }
                break;
        }
    }
    private void toOrgList() {
        Intent intent = new Intent(this, OrgListDangerActivity.class);
        // The enterprise id is appended to "" so it is passed as a String extra, not an int.
        intent.putExtra("enterpriseId", LoginUtil.getUserInfo().enterpriseId + "");
        intent.putExtra("enterpriseName", LoginUtil.getUserInfo().enterpriseName);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    @Override
    public void onGetSuccess(List<IntoWellListBean.ObjectBean.ListBean> listBeans) {
        if (CollectionUtil.notEmpty(listBeans)) {
            // Page 1 replaces the list and clears the no-more-data flag. Later pages are added to
            // the end.
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(listBeans);
            } else {
                mAdapter.addData(listBeans);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows the placeholder, for example when the filter matches
            // nothing. An empty later page only ends load-more.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetError(String errorMsg) {
        // A failed later page moves page back by one so that load-more retries it; page 1 is left
        // as it is.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);//订销EventBus
    }

}
