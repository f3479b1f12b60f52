/*
 * Shows a paged list of management staff for the logged-in user's enterprise, with a header
 * showing names from a separate request. initView wires the RecyclerView and SmartRefreshLayout
 * and calls autoRefresh, whose refresh listener loads page 1, while pull-up loads the next page.
 * initData makes the header request, answered through onPersonSuccess and onPersonError. The page
 * field, shared by the loaders and callbacks, decides whether onSuccess replaces or appends rows
 * and is rolled back when a page fails. Item buttons open the matching duty document in
 * PdfDisplayActivity.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ManagePersonView;
import com.brarevex.ee.modle.bean.ManagePersonBean;
import com.brarevex.ee.modle.bean.MeetingFzrBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.presenter.ManagePersonPresenter;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ManagePersonAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理人员
 */
public class ManagePersonActivity extends BaseActivity implements ManagePersonView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    /**
     * One-based page index. It is reset to 1 on refresh, increased before each load-more request
     * and decreased again by onError.
     */
    private int page = 1;
    private int pageSize = 20;
    private ManagePersonAdapter managePersonAdapter;
    private ManagePersonPresenter managePersonPresenter;

    @Override
    protected void bindMvp() {
        managePersonPresenter = new ManagePersonPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("管理人员");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        managePersonAdapter = new ManagePersonAdapter();
        recycler_view.setAdapter(managePersonAdapter);
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // autoRefresh fires the refresh listener, so the first page is loaded through
        // reloadFirstPage rather than by a direct call.
        refreshLayout.autoRefresh();

        managePersonAdapter.setOnItemChildClickListener(this::onDutyButtonClick);
    }

    /**
     * Each duty button reads the matching duty value of the clicked row and opens it only when it
     * is non-empty.
     */
    private void onDutyButtonClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_safe_person_duty:
                String officerDuty = StringUtil.empty(managePersonAdapter.getItem(position).getOfficerDuty());
                if(!TextUtils.isEmpty(officerDuty)){
                    PdfDisplayActivity.start(this,new PdfDisplayBean(3,officerDuty));
                }
                break;
            case R.id.tv_safe_commissioner_duty:
                String directorDuty = StringUtil.empty(managePersonAdapter.getItem(position).getDirectorDuty());
                if(!TextUtils.isEmpty(directorDuty)){
                    PdfDisplayActivity.start(this,new PdfDisplayBean(3,directorDuty));
                }
                break;
        }
    }

    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        managePersonPresenter.getPerson(map);
    }

    /**
     * 加载第一页数据（下拉刷新）
     */
    private void reloadFirstPage(RefreshLayout refreshlayout) {
        page = 1;
        // Turns load-more back on, since an earlier empty page may have called
        // finishLoadMoreWithNoMoreData.
        refreshlayout.setEnableLoadMore(true);
        getData();
        // Called right after the request is sent, not in a callback, so the refresh indicator
        // stops before the response arrives.
        refreshlayout.finishRefresh();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        managePersonPresenter.getData(params);
    }

    /**
     * 加载下一页（上拉加载）
     */
    private void loadNextPage(RefreshLayout refreshlayout) {
        // The page is increased before the request; if it fails, onError brings it back so the
        // next pull-up asks for the same page.
        page++;
        getData();
        refreshlayout.finishLoadMore();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_manage_person;
    }

    @Override
    public void onSuccess(List<ManagePersonBean.ObjectBean.ListBean> list) {
        // A non-empty page 1 replaces the rows and clears the no-more flag, and later pages
        // append. An empty page 1 shows the empty view, while an empty later page marks that no
        // more data remains.
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                managePersonAdapter.setNewData(list);
            } else {
                managePersonAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onError(String error) {
        // Only pages above 1 are rolled back. For example, a failed page 3 sets page to 2, and the
        // next pull-up requests page 3 again.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(error);
    }

    @Override
    public void onPersonSuccess(MeetingFzrBean.ObjectBean fZrBean) {
        // The header keeps its current text when the response object is null.
        if(fZrBean!=null){
            tv_name.setText(StringUtil.empty(fZrBean.getMeetterNames()));
        }
    }

    @Override
    public void onPersonError(String msg) {
        DebugUtil.toast(msg);
    }
}
