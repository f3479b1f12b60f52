/*
 * Shows the logged-in user's hidden-danger check items as a paged list, 20 per page.
 * Pull-to-refresh resets `page` to 1 and load-more increments it, and the presenter's reply then
 * either replaces or appends the adapter data depending on `page`. Tapping an item opens its
 * detail by id. A "checkSign" EventBus message reloads from the first page.
 */
package com.brarevex.ee.ui.activity.intoWell;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.HiddenDangerCheckView;
import com.brarevex.ee.modle.bean.HiddenDangerCheckBean;
import com.brarevex.ee.presenter.HiddenDangerCheckPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.HiddenDangerCheckAdapter;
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

public class HiddenDangerCheckActivity extends BaseActivity implements IEventBus, HiddenDangerCheckView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    private HiddenDangerCheckAdapter mAdapter;
    private HiddenDangerCheckPresenter presenter;

    /**
     * 1-based page number shared by `getData` and both callbacks; `onGetCheckSuccess` reads it to
     * choose between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_base_recycle_view;
    }

    @Override
    protected void bindMvp() {
        presenter = new HiddenDangerCheckPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("隐患排查签字");
        recycler_view.setLayoutManager(new LinearLayoutManager(HiddenDangerCheckActivity.this));
        mAdapter = new HiddenDangerCheckAdapter();
        recycler_view.setAdapter(mAdapter);

        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);

        mAdapter.setOnItemClickListener(this::openDetail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the `register` in `init`, so the destroyed screen no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        super.init();
        loadingDialog = new LoadingDialog(this, -1, null);
        EventBus.getDefault().register(this);
    }

    //刷新第一页
    private void refreshFirstPage(RefreshLayout layout) {
        page = 1;
        getData();
        // The refresh indicator is closed as soon as the request is sent, not when the reply
        // arrives.
        layout.finishRefresh();
    }

    //加载下一页
    private void loadNextPage(RefreshLayout layout) {
        // `page` advances before the request; `onGetCheckError` steps it back if that request
        // fails.
        page++;
        getData();
        layout.finishLoadMore();
    }

    private void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(HiddenDangerCheckActivity.this, HiddenDangerCheckDetailActivity.class);
        // The id of the clicked row's item is the only data passed to the detail screen.
        intent.putExtra("id",mAdapter.getItem(position).getId());
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        // Only "checkSign" is handled; every other message is ignored.
        switch (msg) {
            case "checkSign"://排查签字成功
                refreshData();
                break;
        }

    }

    private void refreshData() {
        // `autoRefresh` runs the refresh listener, which sets `page` to 1 again and fetches.
        page = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onGetCheckSuccess(List<HiddenDangerCheckBean.ObjectBean.ListBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                // Load-more is turned back on here because an earlier empty first page may have
                // disabled it.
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
                // An empty later page marks the end of the list, so load-more stops offering more.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetCheckError(String errorMsg) {
        // For example, if page 3 fails, `page` drops back to 2, so the next load-more asks for
        // page 3 again. Page 1 never goes below 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(errorMsg);
    }
}
