/*
 * A paged list of the latest warnings for the logged-in user and enterprise, fed by a
 * pull-to-refresh layout. A refresh resets the page counter to 1 and a load-more raises it by one;
 * both send the same request through the presenter. The presenter answers through onSuccess or
 * onError, and those callbacks use the current page to decide whether to replace or append rows
 * and how to show the empty state. A "warningDeal" event on the EventBus triggers a fresh reload
 * from page 1.
 */
package com.brarevex.ee.ui.activity.mineVideo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.NewWarningListView;
import com.brarevex.ee.modle.bean.WarningInfoBean;
import com.brarevex.ee.presenter.NewWarningListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.NewWarningAdapter;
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
   最新告警列表
 */

public class NewWarningActivity extends BaseActivity implements NewWarningListView, IEventBus {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    private NewWarningListPresenter presenter;
    private LoadingDialog loadingDialog;
    private NewWarningAdapter mAdapter;

    /**
     * The 1-based page of the latest request. onSuccess and onError both read it to tell a
     * first-page result from a later one.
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
        presenter = new NewWarningListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("最新告警");
        loadingDialog = new LoadingDialog(this,-1,null);
        // This registration is paired with the unregister in onDestroy, so events stop reaching
        // the activity once it is destroyed.
        EventBus.getDefault().register(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewWarningAdapter(1);
        recycler_view.setAdapter(mAdapter);


        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
    }

    /**
     * finishRefresh runs right after the request is sent and does not wait for the response, so
     * the spinner stops before the data arrives.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout){
        page = 1;
        getData();

        refreshLayout.finishRefresh();
    }

    /**
     * Every request carries the user id, the enterprise id and the current page and pageSize, so
     * page must be set before this is called.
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
     * The page is increased before the request. If the request fails, onError steps it back, so
     * the next load-more asks for the same page again.
     */
    private void loadNextPage(RefreshLayout refreshLayout){
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * Only resets the counter and starts the layout's refresh. The page itself is then loaded by
     * the refresh listener through reloadFirstPage.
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
        // Only the "warningDeal" message is handled. Any other message falls through the switch
        // and is ignored.
        switch (event.getMsg()){
            case "warningDeal" :
                refreshData();
                break;
        }
    }

    /**
     * Rolls back the increment made by loadNextPage. For example, if page 3 fails, page becomes 2
     * and the next load-more requests 3 again. Page 1 is never lowered.
     */
    @Override
    public void onError(String message) {
        if(page > 1){
            page--;
        }
        DebugUtil.toast(message);
    }

    /**
     * A non-empty first page replaces the rows and turns load-more back on, and a non-empty later
     * page appends rows. An empty first page shows the no-data view and turns load-more off, while
     * an empty later page marks the list as having no more data.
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
