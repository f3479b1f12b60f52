/*
 * Lists hidden-danger reminders page by page through DangerPresenter. The pull-to-refresh layout
 * starts each request, and the DangerIView callbacks fill a shared list of AnyItem rows.
 * remindType is sent with every request. page is reset to 1 on refresh and advanced after each
 * successful load, so load-more asks for the next page. The adapter draws each item by its type
 * field.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.DangerIView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.WarmingDangersRecord;
import com.brarevex.ee.presenter.DangerPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hidden-danger reminders of one kind, paged: "state" "0" the ordinary and "1" the major hidden
 * dangers that need attention, as DangersEarlyWarmingActivity's two cards choose.
 */
public class CommonOrTerribleDangersEarlyWarmingActivity extends BaseActivity implements DangerIView {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    private DangerPresenter mPresenter;
    /**
     * 1 only when the "state" extra is exactly "1"; any other value, or no extra, gives 0.
     */
    private int remindType;
    /**
     * The next page to request, starting at 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Shared with the adapter; each item carries its view type and, for type 0, the reminder bean.
     */
    private List<AnyItem> list = new ArrayList<>();
    private MyAdapter myAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_common_or_terrible_dangers_early_warming;
    }

    @Override
    protected void bindMvp() {
        mPresenter = new DangerPresenter(this, this);
    }

    @Override
    public void init() {
        remindType = "1".equals(getIntent().getStringExtra("state")) ? 1 : 0;
    }

    @Override
    public void initView() {
        setTitleStr(remindType == 1 ? "重大隐患预警" : "一般隐患预警");
        myAdapter = new MyAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reset before asking, so after getDataOk advances it the next load-more asks for page
            // 2.
            page = 1;
            mPresenter.getData(true, remindType, page, pageSize);
        });
        // Reuses page as already advanced by the last successful load.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getData(false, remindType, page, pageSize));
        // Starts the first load after a short delay by running the refresh listener, so no
        // separate initial request is made.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    public void getDataOk(boolean fromRefresh, List<AnyItem> data, boolean hasMore) {
        // A refresh replaces the list and a load-more appends. page is advanced even when the page
        // came back empty.
        if (fromRefresh) {
            refreshLayout.finishRefresh(200);
            list.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        list.addAll(data);
        // Load-more is switched off once the presenter reports no further pages.
        refreshLayout.setEnableLoadMore(hasMore);
        page++;
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError(boolean fromRefresh, String msg) {
        // page is not advanced on error, so a retry asks for the same page again.
        if (fromRefresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
        DebugUtil.toast(msg);
    }

    /**
     * Maps null and "" to "" so a missing field never shows as "null".
     */
    private static String empty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Type 0 is a reminder, 1 the end-of-list footer, 2 the no-data row.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than 0 or 1 falls to the no-data layout. Views are inflated without a
            // parent, so each holder sets its own layout params.
            switch (viewType) {
                case 0:
                    return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dangers_early_warming_item, null));
                case 1:
                    return new Other(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
                default:
                    return new Other(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only reminder rows are bound; footer and no-data rows are static. The cast expects
            // type 0 items to carry a WarmingDangersRecord.ListBean.
            if (holder instanceof VH) {
                VH vh = (VH) holder;
                WarmingDangersRecord.ListBean bean = (WarmingDangersRecord.ListBean) list.get(position).object;
                vh.tv_name.setText(empty(bean.dangerName));
                vh.tv_content.setText("风险点：" + empty(bean.riskPointName)
                        + "\n发现时间：" + empty(bean.discoverTime)
                        + "\n整改人：" + empty(bean.rectifyUserName)
                        + "    整改期限：" + empty(bean.rectifyTerm));
            }
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        VH(View itemView) {
            super(itemView);
            // Inflating with a null parent drops the root's layout params, so full width is set
            // here.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // Fills the annotated fields from itemView.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    static class Other extends RecyclerView.ViewHolder {
        Other(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }
}
