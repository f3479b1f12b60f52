/*
 * Lists urge reminders in two tabs, type 1 and type 2, and loads them through a presenter that
 * answers with getDataOk or getDataError. The activity owns warmType, page and the items list.
 * Each request passes the fresh flag, the type, the page and pageSize, and the presenter sends
 * back finished AnyItem rows plus a can-load-more flag. Switching tab clears the rows and calls
 * autoRefresh, which runs the refresh listener and so starts again at page 1. The presenter is
 * created in bindMvp and detached in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.UrgeWarmingIView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.UrgeWarmingRecord;
import com.brarevex.ee.presenter.UrgeWarmingPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办事项催办预警 (AdministrationAndManagementEarlyWarmingActivity card2): the urge reminders sent
 * to the user's enterprise, by type as in the warning list (1 单位催办提醒, 2 政府催办预警), loaded
 * page by page through UrgeWarmingPresenter.
 */
public class UrgeWarmingListActivity extends BaseActivity implements View.OnClickListener, UrgeWarmingIView {
    public static final String TAG = "UrgeWarmingListActivity";

    @ViewInject(id = R.id.tv_tab0, needClick = true)
    private TextView tv_tab0;
    @ViewInject(id = R.id.tv_tab1, needClick = true)
    private TextView tv_tab1;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    private UrgeWarmingPresenter presenter;
    /**
     * 1 for the first tab, 2 for the second; sent with every request.
     */
    private int warmType = 1;
    /**
     * Next page to request; reset only by the refresh listener and raised only in getDataOk.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * Item types as the presenter builds them: 0 reminder, 1 end footer, 2 no data.
     */
    private List<AnyItem> items = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    protected void bindMvp() {
        super.bindMvp();
        presenter = new UrgeWarmingPresenter(this, this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.urge_warming_list_activity;
    }

    @Override
    public void init() {
        setTitleStr("催办预警");
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        tv_tab0.setText("单位催办提醒");
        tv_tab1.setText("政府催办预警");
        // The reset lives in the listener so both a pull-down and autoRefresh begin at page 1.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            presenter.getData(true, warmType, page, pageSize);
        });
        refreshLayout.setOnLoadMoreListener(layout -> presenter.getData(false, warmType, page, pageSize));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // Marks the first tab and starts the first load.
        selectTab(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab0:
                // The tabs map to types 1 and 2, not to 0 and 1.
                selectTab(1);
                break;
            case R.id.tv_tab1:
                selectTab(2);
                break;
        }
    }

    private void selectTab(int type) {
        warmType = type;
        tv_tab0.setSelected(type == 1);
        tv_tab1.setSelected(type == 2);
        // Cleared before the new reply arrives so the old tab's rows never show under the new tab.
        items.clear();
        adapter.notifyDataSetChanged();
        // Turned back on because the last page of the previous tab may have switched it off.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.autoRefresh();
    }

    @Override
    public void getDataOk(boolean isFresh, List<AnyItem> list, boolean canLoadMore) {
        // A fresh reply replaces all rows; a load-more reply is appended to them.
        if (isFresh) {
            refreshLayout.finishRefresh(200);
            items.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        items.addAll(list);
        refreshLayout.setEnableLoadMore(canLoadMore);
        // Example: a refresh asks for page 1, and the reply moves page to 2, so the next load-more
        // asks for page 2.
        page++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError(boolean isFresh, String info) {
        if (isFresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
        DebugUtil.toast(info);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        /**
         * Gives each row its item type, so RecyclerView only reuses a holder for a row of the same
         * kind, even though every kind uses the same layout.
         */
        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            AnyItem item = items.get(position);
            // Info and time appear only for reminder rows; footer and empty rows show the title
            // alone.
            holder.tv_info.setVisibility(item.type == 0 ? View.VISIBLE : View.GONE);
            holder.tv_time.setVisibility(item.type == 0 ? View.VISIBLE : View.GONE);
            if (item.type == 0) {
                // The cast relies on the presenter storing an UrgeWarmingRecord.ListBean in every
                // type-0 item.
                UrgeWarmingRecord.ListBean bean = (UrgeWarmingRecord.ListBean) item.object;
                holder.tv_title.setText(TextUtils.isEmpty(bean.recipientDetail) ? "" : bean.recipientDetail);
                holder.tv_info.setText("催办人：" + (bean.sendUserName == null ? "" : bean.sendUserName)
                        + "    接收人：" + (bean.receiver == null ? "" : bean.receiver)
                        + (TextUtils.isEmpty(bean.organName) ? "" : "    " + bean.organName));
                holder.tv_time.setText(bean.sendTime);
            } else if (item.type == 1) {
                holder.tv_title.setText("没有更多了~");
            } else {
                holder.tv_title.setText("暂无数据");
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_info)
        TextView tv_info;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        VH(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
