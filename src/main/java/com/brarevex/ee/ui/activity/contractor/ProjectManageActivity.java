/*
 * Shows a paged list of projects for the logged-in user's enterprise. The list can be searched by
 * project name and filtered by a status picked from a bottom wheel dialog. Pulling down reloads
 * page 1, and pulling up asks for the next page. getData builds each request from the shared page
 * counter, the search text and the chosen status. The presenter answers through onGetSuccess or
 * onGetError, which replace or append rows depending on whether page is 1. The refresh paths reset
 * page to 1, load-more increments it, and an error on a later page rolls it back.
 */
package com.brarevex.ee.ui.activity.contractor;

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
import com.brarevex.ee.iview.ProjectManageView;
import com.brarevex.ee.modle.ProjectManageBean;
import com.brarevex.ee.presenter.ProjectManagePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ProjectManageAdapter;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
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

/**
 *项目管理ee
 */
public class ProjectManageActivity extends BaseActivity implements View.OnClickListener, ProjectManageView {

    @ViewInject(id = R.id.tv_check, needClick = true)
    private TextView tv_check;
    @ViewInject(id = R.id.tv_type, needClick = true)
    private TextView tv_type;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    /**
     * Picker labels. Index 0 is the "all" entry, so any index i of 1 or more maps to status i − 1
     * in onStateSelected.
     */
    private List<String> list_state = Arrays.asList("全部", "审批中", "施工中", "已完工");

    private ProjectManageAdapter mAdapter;
    private ProjectManagePresenter presenter;

    /**
     * page counts from 1, and the fixed pageSize of 20 is sent with every request.
     */
    private int page = 1, pageSize = 20;
    /**
     * 10 works as the "no filter" value: while status holds it, getData leaves nodeStatus out of
     * the request.
     */
    private int status = 10;
    /**
     * The last chosen picker index, handed back to the dialog so it opens on the current choice.
     */
    private int statePosition;

    @Override
    protected void bindMvp() {
        presenter = new ProjectManagePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("项目管理");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectManageAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this::onRefreshPage);
        refreshLayout.setOnLoadMoreListener(this::onLoadMorePage);
        // Starting a refresh fires the refresh listener registered above, which loads the first
        // page when the screen opens.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DebugUtil.log("kl=", editable.toString());
                // Every edit restarts from page 1 with the new name filter, and that includes each
                // typed or deleted character.
                refreshData();
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ProjectManageDetailActivity.class);
        // Passes the id of the row at the tapped position; approvalType is always 1 from this
        // screen.
        intent.putExtra("id", mAdapter.getItem(position).getId());
        intent.putExtra("approvalType", 1);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                refreshData();
                break;
            case R.id.tv_type:
                new WheelViewBottomDialog(this, list_state, statePosition, (position, name) -> onStateSelected(position, name)).show();
                break;
        }
    }

    private void onStateSelected(int position, String name) {
        // Example: picking "施工中" at position 2 gives status 1 and picking position 0 restores 10.
        // The chosen index and label are stored before the reload so the next dialog and the
        // header match the request.
        if (position == 0) {
            status = 10;
        } else {
            status = position - 1;
        }
        statePosition = position;
        tv_type.setText(name);
        refreshData();
    }

    private void refreshData() {
        page = 1;
        // If autoRefresh does not start a refresh, the reload runs directly, so a changed filter
        // still sends a request.
        if (!refreshLayout.autoRefresh()) {
            onRefreshPage(refreshLayout);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_project_manage;
    }

    @Override
    public void onGetSuccess(List<ProjectManageBean.ObjectBean.ListBean> list) {
        // A non-empty first page replaces the rows and clears the no-more-data state, so load-more
        // works again after an earlier end of list. Later pages are appended.
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows the placeholder instead of the list. An empty later page
            // marks the list as finished so pull-up stops asking.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetError(String errMsg) {
        // Undoes the increment from onLoadMorePage, so the next pull-up asks for the same page
        // again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(errMsg);
    }

    private void onRefreshPage(RefreshLayout refreshLayout) {
        // 这个方法是下拉刷新回调代码
        page = 1;
        // Turns load-more back on after a reload.
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    private void onLoadMorePage(RefreshLayout refreshLayout) {
        // 这个方法是上拉加载回调代码
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void getData() {

        Map<String, Object> map = new HashMap<>();
        // The enterprise id comes from the stored login info. projName is the current search text
        // and may be an empty string.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("projName", et_search.getText().toString());
        // nodeStatus is sent only when a concrete status is chosen.
        if (status != 10){
            map.put("nodeStatus", status);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }
}
