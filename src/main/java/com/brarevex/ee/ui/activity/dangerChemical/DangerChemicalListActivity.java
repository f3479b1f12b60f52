/*
 * Paged list of the hazardous chemicals that belong to the logged-in user's enterprise, with
 * pull-to-refresh, load-more and a name filter. Two presenters run side by side. One fetches every
 * name once to fill the filter picker. The other fetches the list one page at a time. The page
 * field is shared: it is set before each request and read again in onGetListSuccess and
 * onGetListError to decide whether to replace the rows, append them or roll the page back.
 * Choosing or clearing a name resets to page 1 and reloads. Tapping a row opens
 * DangerChemicalDetailActivity with that row's id.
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
import com.brarevex.ee.iview.DangerChemicalListView;
import com.brarevex.ee.iview.SelectDangerChemicalListView;
import com.brarevex.ee.modle.bean.DangerChemicalInfoBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.DangerChemicalListPresenter;
import com.brarevex.ee.presenter.SelectDangerChemicalListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DangerChemicalListAdapter;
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

/**
 * 危化品台账列表 界面
 */
public class DangerChemicalListActivity extends BaseActivity implements View.OnClickListener, SelectDangerChemicalListView, DangerChemicalListView {

    @ViewInject(id = R.id.tv_chemical_name, needClick = true)
    TextView tv_chemical_name;
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Supplies enterpriseId to both the picker request and the paged request.
     */
    private LoginRecord.object userInfo;
    private DangerChemicalListAdapter mAdapter;
    private SelectDangerChemicalListPresenter dangerChemicalListPresenter;
    private DangerChemicalListPresenter presenter;

    /**
     * Set to 1 for a reload and incremented for load-more before the request goes out; the list
     * callbacks read it to decide how to handle the response.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Index of the chosen name in list_chemicalName, passed to the wheel dialog as its starting
     * selection; cleanData resets it to 0.
     */
    private int chemicalName;     //选中的危化品位置

    private List<DangerChemicalInfoBean> list_dangerChemical = new ArrayList<>();
    /**
     * Holds the names in the same order as list_dangerChemical, so a picker index refers to the
     * same entry in both lists.
     */
    private List<String> list_chemicalName = new ArrayList<>();


    @Override
    protected void bindMvp() {
        dangerChemicalListPresenter = new SelectDangerChemicalListPresenter(this);
        presenter = new DangerChemicalListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("危化品台账");
        userInfo = LoginUtil.getUserInfo();
        // The picker data is requested once here, separately from the paged list, so the picker
        // can be used before the list has loaded.
        getSelectData();

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DangerChemicalListAdapter();
        recycler_view.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(this::loadFirstPage);

        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // Triggers the refresh listener, so the first page is loaded through loadFirstPage.
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener((adapter, view, position) -> openChemicalDetail(adapter, view, position));
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_danger_chemical_list;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_chemical_name) {
            selectChemical();
        } else if (id == R.id.tv_clean) {
            cleanData();
        }
    }

    private void cleanData(){
        chemicalName = 0;
        // Clearing the text removes the filter, because getData sends the displayed text as cname
        // and now sends "".
        tv_chemical_name.setText("");
        refreshData();
    }

    private void loadFirstPage(RefreshLayout layout) {
        page = 1;
        // Re-enabled on every reload because an empty first page or the end of the data may have
        // turned load-more off.
        layout.setEnableLoadMore(true);
        getData();
        // The refresh indicator is stopped as soon as the request is sent, not when the response
        // arrives.
        layout.finishRefresh();
    }

    private void getData(){
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", userInfo.enterpriseId);
        // The filter comes from the displayed text, so the picker and the clear button change the
        // query only through tv_chemical_name.
        params.put("cname", tv_chemical_name.getText().toString());
        params.put("page", page);
        params.put("pageSize", pageSize);
        DebugUtil.gsonString(params);
        presenter.getData(params);
    }


    private void getSelectData(){
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", userInfo.enterpriseId);
        params.put("page", 1);
        // Page 1 with size 10000 asks for all names in one response; names beyond that count would
        // not reach the picker.
        params.put("pageSize", 10000);
        DebugUtil.gsonString(params);
        dangerChemicalListPresenter.getData(params);
    }

    private void loadNextPage(RefreshLayout layout) {
        // Incremented before the request; if that page fails, onGetListError steps it back. For
        // example, a failed page 3 returns page to 2, so the next load-more asks for page 3 again.
        page++;
        getData();
        layout.finishLoadMore();
    }

    private void openChemicalDetail(BaseQuickAdapter adapter, View view, int position) {
        int id = mAdapter.getItem(position).getId();
        Intent intent = new Intent(this, DangerChemicalDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }



    private void selectChemical() {
        // The picker needs the name list from onGetDangerChemicalListSuccess; before that
        // callback, or if it returned nothing, a toast is shown instead of the dialog.
        if (CollectionUtil.isEmpty(list_dangerChemical)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, list_chemicalName, chemicalName, (valueId, value) -> {
            onChemicalPicked(valueId, value);
        });
        dialog.show();
    }

    private void onChemicalPicked(int chemicalNameID, String chemicalValue) {
        tv_chemical_name.setText(chemicalValue);
        chemicalName = chemicalNameID;
        refreshData();
    }

    private void refreshData(){
        page = 1;
        // autoRefresh returns false when the layout does not start a refresh, so loadFirstPage is
        // called directly to make sure the new filter is still applied.
        if (!refreshLayout.autoRefresh()) {
            loadFirstPage(refreshLayout);
        }
    }

    @Override
    public void onGetDangerChemicalListError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetDangerChemicalListSuccess(List<DangerChemicalInfoBean> list) {
        // Names are appended without clearing list_chemicalName first. A null or empty response
        // leaves both lists unchanged, so the picker keeps showing the "暂无数据" toast.
        if (CollectionUtil.notEmpty(list)) {
            list_dangerChemical = list;
            for (int i=0; i<list_dangerChemical.size(); i++){
                list_chemicalName.add(list_dangerChemical.get(i).getCname());
            }
        }
    }


    @Override
    public void onGetListError(String error) {
        // Rolls back the increment from loadNextPage; page 1 is never lowered, so a failed reload
        // still leaves page at 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(error);
    }

    @Override
    public void onGetListSuccess(List<DangerChemicalInfoBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            // A first page replaces all rows; any later page is appended to the rows already
            // shown.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows the no-data view and turns load-more off; an empty later
            // page only marks the end of the data.
            if (page == 1){
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }
}
