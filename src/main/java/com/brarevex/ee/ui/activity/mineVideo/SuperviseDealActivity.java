/*
 * A paged list of warnings under supervision for the logged-in user and enterprise. Its paging,
 * refresh and event handling match the latest-warnings list, with the same page counter driving
 * replace-or-append in onSuccess and rollback in onError. Tapping a row opens the warning detail
 * screen with that row's id and its can-handle flag. A "warningDeal" EventBus message restarts the
 * list from page 1.
 */
package com.brarevex.ee.ui.activity.mineVideo;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.NewWarningListView;
import com.brarevex.ee.modle.bean.WarningInfoBean;
import com.brarevex.ee.presenter.SuperviseDealListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.SuperviseDealAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
    督办处置
 */

public class SuperviseDealActivity extends BaseActivity implements NewWarningListView, IEventBus {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    private SuperviseDealListPresenter presenter;
    private LoadingDialog loadingDialog;
    private SuperviseDealAdapter mAdapter;

    /**
     * The 1-based page that was requested last. loadNextPage raises it, a refresh sets it back to
     * 1, and onError undoes a failed increase.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_base_recycle_view;
    }

    @Override
    protected void bindMvp() {
        presenter = new SuperviseDealListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("督办处置");
        loadingDialog = new LoadingDialog(this,-1,null);
        // This registration is paired with the unregister in onDestroy, which stops delivery of
        // events after the activity is gone.
        EventBus.getDefault().register(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SuperviseDealAdapter();
        recycler_view.setAdapter(mAdapter);


        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });

        // The click lambda forwards to openWarningDetail, which looks the row up by position in
        // mAdapter.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            openWarningDetail(adapter,view,position);
        });
    }

    /**
     * The item is read from mAdapter at the clicked position, and the adapter and view arguments
     * are not used. The detail screen receives the row's id, its isCanDealBtn value and the fixed
     * enterType 3.
     */
    private void openWarningDetail(BaseQuickAdapter adapter, View view, int position){
        Intent intent = new Intent(this, WarningDetailActivity.class);
        intent.putExtra("id",mAdapter.getItem(position).getId());
        intent.putExtra("isCanDealBtn",mAdapter.getItem(position).getIsCanDealBtn());
        intent.putExtra("enterType",3);
        startActivity(intent);
    }

    /**
     * The request is only sent here. finishRefresh then closes the header at once, without waiting
     * for onSuccess or onError.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout){
        page = 1;
        getData();

        refreshLayout.finishRefresh();
    }

    /**
     * The map takes the page and pageSize as they are at call time, so callers adjust page first.
     */
    private void getData() {
        Map<String,Object> map = new HashMap<>();
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * The page is increased before the request is sent. A failure brings it back down in onError,
     * so a retry asks for the same page.
     */
    private void loadNextPage(RefreshLayout refreshLayout){
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * Resets the counter and starts the layout's refresh animation. The actual request is made by
     * reloadFirstPage through the refresh listener.
     */
    private void refreshData(){
        page = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Any message other than "warningDeal" is ignored.
        switch (event.getMsg()){
            case "warningDeal" :
                refreshData();
                break;
        }
    }

    /**
     * Only pages above 1 are lowered. For example, a failed page 2 sets page back to 1, so the
     * next load-more requests page 2 again.
     */
    @Override
    public void onError(String message) {
        if(page > 1){
            page--;
        }
        DebugUtil.toast(message);
    }

    /**
     * An empty result on page 1 swaps the list for the no-data view and turns load-more off. An
     * empty result on a later page only marks the end of the data. A non-empty result replaces the
     * rows on page 1 and appends them on later pages.
     */
    @Override
    public void onSuccess(List<WarningInfoBean> records) {
        if(CollectionUtil.notEmpty(records)){
            if(page == 1){
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(records);
            }else {
                mAdapter.addData(records);
            }

            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            if(page == 1){
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
