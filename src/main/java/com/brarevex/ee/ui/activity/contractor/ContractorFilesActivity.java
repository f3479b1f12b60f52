/*
 * Shows a paged list of contractor records that can be searched by enterprise name and filtered by
 * review status, and opens a detail screen when a row is tapped. The search text, status and page
 * number live in fields. Every filter change goes through `refreshData`, which resets to page 1
 * and starts a refresh. The refresh handler builds the request from those fields and passes it to
 * the presenter. The presenter answers through `onGetSuccess` or `onGetError`, which replace or
 * append rows depending on the page and roll the page back after a failure.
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
import com.brarevex.ee.iview.ContractorFilesView;
import com.brarevex.ee.modle.bean.ContractorFilesBean;
import com.brarevex.ee.presenter.ContractorFilesPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ContractorFilesAdapter;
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
 * 承包商档案
 */
public class ContractorFilesActivity extends BaseActivity implements View.OnClickListener ,
        ContractorFilesView {

    @ViewInject(id=R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id =R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id=R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id=R.id.tv_type,needClick = true)
    private TextView tv_type;
    @ViewInject(id = R.id.tv_check,needClick = true)
    private TextView tv_check;
    /**
     * Index into list_state of the current filter, handed to the picker dialog so it opens on the
     * current choice.
     */
    private int statePosition;//状态位置
    private List<String> list_state = Arrays.asList("全部", "审核中",  "审核通过","审核不通过");
    private int page = 1;
    private int pageSize = 20;
    /**
     * 10 means no filter: `getData` then omits the status parameter. For other values,
     * `selectState` uses the list position directly, so picking "审核通过" at index 2 sends status 2.
     */
    private int status = 10;//状态 1审核中 2已通过 3未通过


    private ContractorFilesAdapter mAdapter;
    private ContractorFilesPresenter presenter;


    /**
     * Always restarts at page 1 and re-enables load-more, so a list that earlier hit its end can
     * page again.
     */
    private void onPullRefresh(RefreshLayout refreshlayout) {
        page = 1;
        refreshlayout.setEnableLoadMore(true);
        getData();
        refreshlayout.finishRefresh();
    }
    /**
     * Builds the request from the current field values. The search text is always sent, even when
     * it is empty.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("jobEnterName", et_search.getText().toString());
        if (status != 10) {
            params.put("status", status);//1审核中 2已通过 3未通过
        }
        DebugUtil.gsonString(params);
        presenter.getData(params);
    }
    /**
     * Increments the page before requesting it, and `onGetError` undoes this if the request fails.
     */
    private void onPullLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        getData();
        refreshLayout.finishLoadMore();
    }
    private void openDetail(BaseQuickAdapter adapter, View view, int position){
        Intent intent = new Intent(this, ContractorFilesDetailActivity.class);
        // Passes the tapped row's id to the detail screen under the key "id".
        intent.putExtra("id",mAdapter.getItem(position).getId());
        startActivity(intent);
    }

    /**
     * Maps picker position 0 ("全部") to the sentinel 10 and positions 1–3 to the same status codes,
     * then reloads from page 1.
     */
    private void selectState(int position, String text){
        if (position == 0) {
            status = 10;
        } else {
            status = position;
        }
        statePosition = position;
        tv_type.setText(text);
        refreshData();
    }
    /**
     * Single entry point for every filter change: search typing, the check button and the status
     * picker.
     */
    private void refreshData(){
        page = 1;
        // If `autoRefresh` reports that it did not start a refresh, the handler is called directly
        // so the request is still sent.
        if (!refreshLayout.autoRefresh()) {
            onPullRefresh(refreshLayout);
        }
    }
    @Override
    protected void bindMvp() {
        presenter =new ContractorFilesPresenter( this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("承包商档案");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContractorFilesAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onPullLoadMore(refreshLayout));
        //请求数据
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(adapter,view, position));

        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=",s.toString());
                // Reloads on every edit, so each keystroke issues a new page-1 request with the
                // latest text.
                refreshData();
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_check:
                refreshData();
                break;
            case R.id.tv_type:
                // The dialog preselects statePosition and reports the chosen index and label back
                // to `selectState`.
                WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, list_state, statePosition, (position, text) -> selectState(position, text));
                dialog.show();
                break;
            default:
                break;
        }
    }
    /**
     * 数据请求回调
     */
    @Override
    public void onGetError(String error) {
        // Rolls back the increment from `onPullLoadMore` so the next load-more asks for the same
        // page again. Page 1 is never lowered.
        if (page > 1) {
            page = page - 1;
        }
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSuccess(List<ContractorFilesBean.ObjectBean.ListBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            // Page 1 replaces the rows and clears any earlier no-more-data state. Later pages
            // append.
            if (page == 1) {
                // 如果是第一页需要清空列表
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows the empty view. An empty later page only marks the end of
            // paging.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();// 没有更多数据
            }

        }

    }
    @Override
    public void setThemeAndLayoutId() {
        // Supplies the theme and layout resource for the base activity to apply.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_contractor_files;
    }
}
