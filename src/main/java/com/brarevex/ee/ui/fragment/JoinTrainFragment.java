/*
 * Shows a paged, pull-to-refresh list of pre-job training records for the logged-in user and their
 * enterprise. initView wires the refresh and load-more gestures to refreshData and loadMoreData,
 * which set page and call getData. getData requests that page and, on success or error, stops the
 * spinner through endSmart, then rebuilds the shared items list through setData or setHolder.
 * MyAdapter renders items by their type: 0 is a record row, 1 the end-of-list footer, and 2 the
 * no-data placeholder. Tapping a record opens PreWorkDetailActivity with its id.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.FindPreJobTrainRecord;
import com.brarevex.ee.modle.bean.FindPreJobTrainTemplateRecord;
import com.brarevex.ee.ui.activity.PreWorkDetailActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JoinTrainFragment extends BaseFragment {

    public static final String TAG = "JoinTrainFragment";

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    /**
     * One-based page number: reset to 1 on refresh, incremented before each load-more request, and
     * compared with the server's page count in setData.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Stays null until the first data or placeholder arrives; getItemCount returns 0 until then.
     */
    private List<AnyItem> items;
    private MyAdapter myAdapter;
    /**
     * Cleared in onDestroyView, which disposes pending requests so their callbacks do not touch
     * views that are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private void refreshData(RefreshLayout refreshLayout) {
        // Load-more is re-enabled here because reaching the last page or any error turns it off.
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    private void loadMoreData(RefreshLayout refreshLayout) {
        // A failed load-more leaves page advanced, but the error path also disables load-more, so
        // the next request is a refresh that resets it.
        ++page;
        getData(false);
    }

    private void endSmart(boolean fresh) {
        if (fresh) {
            // Closes the refresh header after a 200 ms delay; load-more closes immediately.
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getData(final boolean fresh) {
        // User id, enterprise id, page and pageSize are all sent as strings.
        HttpUtil.getInstance().findPreJobTrain("" +LoginUtil.getUserInfo().id,
                ""+ LoginUtil.getUserInfo().enterpriseId, "" + page
                        , "" + pageSize)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FindPreJobTrainRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(FindPreJobTrainRecord preJobTrainRecord) {
                endSmart(fresh);
                setData(preJobTrainRecord, fresh);
            }

            @Override
            public void onError(Throwable e) {
                endSmart(fresh);
                // After an error only a pull-to-refresh can fetch again.
                refreshLayout.setEnableLoadMore(false);
                DebugUtil.toast("网络异常~");
                // On a failed load-more setHolder does nothing, so the rows already shown stay.
                setHolder(fresh);
            }
        });
    }

    /**
     * Stores the tab index in the arguments; nothing in this class reads it back.
     */
    public static JoinTrainFragment getInstance(int index) {
        JoinTrainFragment fragment = new JoinTrainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setData(FindPreJobTrainRecord preJobTrainRecord, boolean fresh) {
        // A null record or any code other than 1 is handled like a network failure.
        if (preJobTrainRecord != null && preJobTrainRecord.code == 1) {
            if (preJobTrainRecord.object != null && preJobTrainRecord.object.list != null
                    && preJobTrainRecord.object.list.size() > 0) {
                if (this.items == null) {
                    items = new ArrayList<>();
                }
                // On refresh the old rows are cleared only once a non-empty page has arrived, so a
                // refresh that returns empty goes through the else branch instead.
                if (this.items.size() > 0 && fresh) {
                    this.items.clear();
                }
                for (FindPreJobTrainTemplateRecord.ListBean object : preJobTrainRecord.object.list) {
                    this.items.add(new AnyItem(0, object));
                }
                // Example: page 3 of pages 3 gives false, so the footer is added and load-more
                // stops; page 2 of 3 gives true.
                boolean hasMore = page < preJobTrainRecord.object.pages;
                if (!hasMore) {
                    this.items.add(new AnyItem(1, null));
                    refreshLayout.setEnableLoadMore(false);
                }
                myAdapter.notifyDataSetChanged();
            } else {
                // 空数据
                if (!fresh && this.items != null && this.items.size() > 0) {
                    // An empty load-more page after existing rows only appends the footer. An
                    // empty refresh shows the placeholder, and an empty load-more with no rows
                    // changes nothing.
                    this.items.add(new AnyItem(1, null));
                    myAdapter.notifyDataSetChanged();
                } else {
                    setHolder(fresh);
                }
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            DebugUtil.toast("网络异常~");
            refreshLayout.setEnableLoadMore(false);
            setHolder(fresh);
        }
    }

    /**
     * For a refresh, replaces every row with a single type-2 placeholder; for a load-more it is a
     * no-op.
     */
    private void setHolder(boolean fresh) {
        if (fresh) {
            if (this.items == null) {
                items = new ArrayList<>();
            }
            if (this.items.size() > 0) {
                this.items.clear();
            }
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData(refreshLayout);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
        // With animationOnly set to false, this auto refresh also calls the refresh listener,
        // which triggers the first load of page 1.
        refreshLayout.autoRefresh(200, 100, 1.0f, false);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.join_train_fragment;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void tabClick() {
        // refreshLayout is only injected once the view exists, so a tab click before then is
        // ignored.
        if (getView() != null) {
            refreshLayout.autoRefresh(200, 100, 1.0f, false);
        }
    }

    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            // Type 0 gives a record card and type 1 the footer; every other type, in practice 2,
            // gives the no-data layout.
            switch (type) {
                case 0:
                    return new VH1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scene_new_item, viewGroup, false));
                case 1:
                    return new VH2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, viewGroup, false));
                default:
                    return new VH3(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, viewGroup, false));
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof VH1) {
                VH1 holder1= (VH1)viewHolder;
                // The cast holds because only type-0 items carry a ListBean, and VH1 is created
                // only for type 0.
                FindPreJobTrainTemplateRecord.ListBean object= (FindPreJobTrainTemplateRecord.ListBean) items.get(position).object;
                if (object == null) {
                    return;
                }
                holder1.card_root.setOnClickListener(v -> openDetail(object, v));
                holder1.tv_title.setText("培训主题：" + object.title);
                holder1.tv_teacher.setText(object.teacherName + "-" + object.orgName);

                String endDate = object.endTime;
                // State 1 with a blank endTime shows "training" on blue, and with an endTime
                // "trained" on green. Any other state shows "ended": orange without an endTime,
                // green with one.
                if (object.state == 1) {
                    if (TextUtils.isEmpty(StringUtil.empty(endDate))) {
                        // 培训中
                        holder1.tv_state.setText("培训中");
                        holder1.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                    } else {
                        // 已培训
                        holder1.tv_state.setText("已培训");
                        holder1.tv_state.setBackgroundResource(R.drawable.bg_drawable_green);
                    }
                } else {
                    if (TextUtils.isEmpty(StringUtil.empty(endDate))) {
                        holder1.tv_state.setText("已结束");
                        holder1.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange);
                    } else {
                        holder1.tv_state.setText("已结束");
                        holder1.tv_state.setBackgroundResource(R.drawable.bg_drawable_green);
                    }
                }

                holder1.tv_time.setVisibility(View.VISIBLE);
                holder1.tv_time.setText(object.createDate);
            }
        }

        private void openDetail(FindPreJobTrainTemplateRecord.ListBean model, View view) {
            // Passes the record id and a fixed type of "0" as string extras.
            IntentUtil.startActivityWithTwoString(getActivity(), PreWorkDetailActivity.class, "id", "" + model.id, "type", "0");
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is read straight from the AnyItem, so it must match the cases in
            // onCreateViewHolder.
            return items.get(position).type;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }

    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.card_root)
        CardView card_root;
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_teacher)
        TextView tv_teacher;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_extra)
        TextView tv_extra;

        VH1(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * The footer and placeholder layouts are static, so these holders bind nothing.
     */
    static class VH2 extends RecyclerView.ViewHolder {
        VH2(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    static class VH3 extends RecyclerView.ViewHolder {
        VH3(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
