/*
 * Shows the operation log of one job ticket as a pull-to-refresh list with no paging. The work id
 * arrives through getInstance and is read in init. Each refresh, including the automatic one in
 * initView, calls initData. initData fetches all log entries in one request and rebuilds itemList
 * with one row per entry and a closing footer.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SelectLogRecord;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作日志
 */

public class JobTicketOperationLogFragment extends BaseFragment {

    /**
     * Id of the ticket whose log is fetched; null if no arguments were set.
     */
    private String mWorkId;

    private List<AnyItem> itemList;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private MyAdapter mAdapter;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fresh_recycle_view_layout;
    }

    /**
     * Every pull reloads the whole log; the layout argument is not needed because endSmart works
     * on the field.
     */
    private void reloadData(RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Stops the refresh indicator after a 200 ms delay; called on both success and failure.
     */
    private void endSmart() {
        refreshLayout.finishRefresh(200);
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Empty until the first successful response that contains entries.
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return itemList.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VH1) {

                VH1 vh1 = (VH1) holder;

                final SelectLogRecord.ObjectBean item = (SelectLogRecord.ObjectBean) itemList.get(position).object;

                if (item == null) {
                    return;
                }



                // A missing date or message shows 暂无 instead of blank text.
                vh1.tv_title.setText(!TextUtils.isEmpty(item.createDate)? item.createDate : "暂无");
                vh1.tv_content.setText(!TextUtils.isEmpty(item.message)? item.message : "暂无");

            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Type 0 is a log row; any other type, in practice the 1 added after the entries, gets
            // the footer layout.
            switch (viewType) {
                case 0:
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.job_ticket_log_item, parent, false));
                default:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));
            }

        }

    }

    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.iv_icon)
        ImageView iv_icon;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        public VH1(@NonNull View v) {
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    static class VH2 extends RecyclerView.ViewHolder {
        public VH2(@NonNull View v) {
            super(v);
        }
    }

    /**
     * Stores the work id under "id", the key init reads back.
     */
    public static JobTicketOperationLogFragment getInstance(String id) {
        JobTicketOperationLogFragment fragment = new JobTicketOperationLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            mWorkId = bundle.getString("id");
        }
    }

    @Override
    public void initData() {
        HttpUtil.getInstance().selectLog(mWorkId)
            .compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<SelectLogRecord>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onSuccess(@NonNull SelectLogRecord result) {
                    endSmart();
                    // The list changes only for code 1 with at least one entry; an empty log or
                    // another code keeps the previous rows and adds no placeholder.
                    if(result.code==1){
                        List<SelectLogRecord.ObjectBean> logs = result.object;
                        if (logs!=null && logs.size() > 0) {

                            if (itemList == null) {
                                itemList = new ArrayList<>();
                            }
                            // Clearing first makes each reload replace the rows rather than append
                            // duplicates.
                            if (itemList.size() > 0){
                                itemList.clear();
                            }
                            for(SelectLogRecord.ObjectBean bean:result.object){
                                itemList.add(new AnyItem(0, bean));
                            }
                            // The footer follows the last entry on every load that has entries,
                            // because all entries arrive in one response.
                            itemList.add(new AnyItem(1, null));

                            mAdapter.notifyDataSetChanged();

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the rows already shown stay; the indicator stops and a toast
                    // appears.
                    endSmart();
                    DebugUtil.toast("网络异常~");
                }
            });

    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this::reloadData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // After 200 ms this fires the refresh listener, so reloadData performs the first load.
        refreshLayout.autoRefresh(200, 100, 1f, false);
    }

}
