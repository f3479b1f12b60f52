/*
 * Lists the enterprise's storage points page by page in a pull-to-refresh list, with an optional
 * filter by point name chosen from a wheel picker. Two presenters run side by side: one fetches
 * every point once to feed the picker, the other fetches the filtered pages shown in the list. The
 * page field is shared state across the paging methods. Refresh resets it to 1, load-more
 * increments it, a failed load rolls it back, and the success callback reads it to decide whether
 * to replace or append rows. Tapping a row opens the detail screen for that point's id.
 */
package com.brarevex.ee.ui.activity.dangerChemical;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.SelectStoragePointListView;
import com.brarevex.ee.iview.StoragePointListView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.StoragePointInfoBean;
import com.brarevex.ee.presenter.SelectStoragePointListPresenter;
import com.brarevex.ee.presenter.StoragePointListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.StoragePointAdapter;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoragePointActivity extends BaseActivity implements View.OnClickListener, SelectStoragePointListView, StoragePointListView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.tv_storage_address, needClick = true)
    TextView tv_storage_address;
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;

    private StoragePointAdapter mAdapter;
    private LoginRecord.object userInfo;

    /**
     * Number of the most recently requested list page, starting at 1; pageSize is the number of
     * rows per request.
     */
    private int page = 1;
    private int pageSize = 20;

    private SelectStoragePointListPresenter storagePointListPresenter;
    private List<StoragePointInfoBean> list_storagePoint = new ArrayList<>();
    private List<String> list_pointName = new ArrayList<>();
    /**
     * Wheel position of the current filter, reused as the picker's initial selection; cleanData
     * resets it to 0.
     */
    private int pointPosition;

    private StoragePointListPresenter presenter;

    /**
     * Clears the filter; with the field empty, getData sends an empty sname.
     */
    private void cleanData() {
        pointPosition = 0;
        tv_storage_address.setText("");
        refreshData();
    }

    /**
     * Starts over at page 1 and re-enables load-more in case an empty result disabled it.
     * finishRefresh is called right after the request is issued, not when the response arrives.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", userInfo.enterpriseId);
        // The filter sends the displayed point name, not its id.
        map.put("sname", tv_storage_address.getText().toString());
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Fetches all points for the picker in one page of up to 10000, without the name filter.
     */
    private void getSelectData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", userInfo.enterpriseId);
        map.put("page", 1);
        map.put("pageSize", 10000);
        DebugUtil.gsonString(map);
        storagePointListPresenter.getData(map);
    }

    /**
     * page is advanced before the request, and onGetListError undoes the increment if the call
     * fails.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int id = mAdapter.getItem(position).getId();
        Intent intent = new Intent(this, StoragePointDetailActivity.class);
        // StoragePointDetailActivity reads this extra under the same key.
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private void setPointFilter(int position, String pointName) {
        tv_storage_address.setText(pointName);
        this.pointPosition = position;
        refreshData();
    }

    /**
     * If autoRefresh does not start a refresh, the reload runs directly so a new filter still
     * takes effect. When autoRefresh does start, the refresh listener performs the reload.
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    private void selectPoint() {
        if (CollectionUtil.isEmpty(list_storagePoint)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        new WheelViewBottomDialog(this, list_pointName, pointPosition,(position, pointName) -> {
            setPointFilter(position, pointName);
        }).show();
    }

    @Override
    protected void bindMvp() {
        storagePointListPresenter = new SelectStoragePointListPresenter(this);
        presenter = new StoragePointListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("存储点");
        userInfo = LoginUtil.getUserInfo();

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StoragePointAdapter();
        recycler_view.setAdapter(mAdapter);

        // Picker data is requested once here; the list itself loads through autoRefresh below.
        getSelectData();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage(refreshLayout);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });

        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                cleanData();
                break;
            case R.id.tv_storage_address:
                selectPoint();
                break;
        }
    }

    @Override
    public void onGetListError(String errorMsg) {
        // Rolling back keeps the next load-more on the failed page. For example, if page 3 fails,
        // page returns to 2 and the next load-more requests 3 again. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetListSuccess(List<StoragePointInfoBean> list) {
        // Page 1 replaces the rows and later pages append. An empty first page shows the no-data
        // view and disables load-more, while an empty later page marks the end of the data.
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetStoragePointListError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetStoragePointListSuccess(List<StoragePointInfoBean> list) {
        // Names are appended in list_storagePoint order so picker positions match it. An empty
        // result leaves the picker empty, and selectPoint then toasts.
        if (CollectionUtil.notEmpty(list)) {
            list_storagePoint = list;
            for (int i = 0; i < list_storagePoint.size(); i++) {
                list_pointName.add(list_storagePoint.get(i).getSname());
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_storage_point;
    }
}
