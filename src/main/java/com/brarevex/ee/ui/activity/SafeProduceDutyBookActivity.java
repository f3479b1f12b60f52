/*
 * Lists the logged-in user's safety production responsibility letters and opens the detail screen
 * for a tapped letter. Loading goes through SafeProductDutyBookPresenter, which reports back
 * through onGetSuccess or onGetError of the SafeProductDutyBookView interface. The activity is
 * registered on EventBus from init until onDestroy, and a "SafeProduceDutyBook" message reloads
 * the list. Pull-to-refresh and load-more are both turned off, so that event is the only way to
 * reload after the first load.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.SafeProductDutyBookView;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookBaseBean;
import com.brarevex.ee.presenter.SafeProductDutyBookPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.SafeProduceDutyBookAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description: 安全生产责任书
 *
 */
public class SafeProduceDutyBookActivity extends BaseActivity implements IEventBus, SafeProductDutyBookView {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    private SafeProduceDutyBookAdapter mAdapter;
    private int page = 1;
    private int pageSize = 20;
    private SafeProductDutyBookPresenter presenter;
    /**
     * Created in init, which must run before initView calls getData, since getData shows this
     * dialog.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected void bindMvp() {
        // The presenter receives this activity as its view and delivers results through the two
        // callbacks below.
        presenter = new SafeProductDutyBookPresenter(this);
    }

    @Override
    public void init() {
        // super.init runs first, then the dialog is created and the EventBus registration is made.
        super.init();
        loadingDialog = new LoadingDialog(this, -1, null);
        // Matched by unregister in onDestroy; without that, the bus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setTitleStr("安全生产责任书");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SafeProduceDutyBookAdapter();
        recycler_view.setAdapter(mAdapter);
        // Both gestures are disabled, so the list reloads only when the event in onEvent arrives.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getData();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            openDetail(adapter, view, position);

        });

    }

    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, SafeProduceDutyBookDetailActivity.class);
        // Each extra reads the same item at the tapped position; the detail screen receives id,
        // year, sign state, categories and the current-data flag.
        intent.putExtra("id",mAdapter.getItem(position).getId());
        intent.putExtra("year",mAdapter.getItem(position).getYears());
        intent.putExtra("signState",mAdapter.getItem(position).getSignState());
        intent.putExtra("cates",mAdapter.getItem(position).getCates());
        intent.putExtra("isCurrentData",mAdapter.getItem(position).getIsCurrentData());
        startActivity(intent);
    }

    private void getData() {
        loadingDialog.show();
        Map<String,Object> map =new HashMap<>();
        // Both keys come from the logged-in user, so this needs LoginUtil.getUserInfo() to return
        // a user.
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        // Logs the request parameters as JSON before they are sent.
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_base_recycle_view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only the "SafeProduceDutyBook" message triggers a reload; every other message is
        // ignored.
        switch (event.getMsg()) {
            case "SafeProduceDutyBook":
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetSuccess(List<SafeProduceDutyBookBaseBean> records) {
        loadingDialog.dismiss();
        // A null or empty result shows the no-data view and hides the list, while the adapter
        // keeps whatever it held before.
        if (CollectionUtil.notEmpty(records)){
            mAdapter.setNewData(records);
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            ll_no_data.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetError(String msg) {
        // On error the current list or no-data view stays as it was, and only the message is
        // shown.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
