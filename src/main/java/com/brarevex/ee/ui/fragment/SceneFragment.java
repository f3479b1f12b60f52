/*
 * Lists the on-site training records of the logged-in user, 20 per page, each with a status badge.
 * Refresh and load-more set the page and call getData, which requests it through HttpUtil and, on
 * the result, stops the spinner and calls setData or setHolder. Both rebuild the shared items
 * list, which the inner MyAdapter reads directly. Each entry's type picks the row: 0 a training
 * card, 1 the end-of-list footer, 2 the empty placeholder. Tapping a card opens the detail screen
 * for that record's id.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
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
import com.brarevex.ee.modle.bean.FindSiteTrainByUserIdRecord;
import com.brarevex.ee.ui.activity.SceneTrainingDetailActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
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

import org.apache.commons.lang3.StringUtils;

public class SceneFragment extends BaseFragment {
    public static final String TAG = "SceneFragment";

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private MyAdapter myAdapter;
    /**
     * Holds the subscriptions made in getData; clearing it in onDestroyView disposes them, so a
     * late response is not applied to a view that is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stays null until the first result arrives; getItemCount treats null as an empty list.
     */
    private List<AnyItem> items;

    private int page = 1;
    private int pageSize = 20;

    /**
     * 下拉刷新
     *
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    /**
     * 上拉加载
     *
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    private void endSmart(boolean isFresh) {
        if (isFresh) {
            // A refresh ends with a 200 ms delay; a load-more ends at once.
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }



    private void getData(final boolean isFresh) {
        // The user id, enterprise id and paging values are all sent as strings, made by
        // concatenating them with "".
        HttpUtil.getInstance().findSiteTrainByUserId("" + LoginUtil.getUserInfo().id, "" + LoginUtil.getUserInfo().enterpriseId, "" + page, "" + pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindSiteTrainByUserIdRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onSuccess(FindSiteTrainByUserIdRecord record) {
                        endSmart(isFresh);
                        setData(record, isFresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        endSmart(isFresh);
                        // After an error load-more stays off until onRefresh turns it on again.
                        refreshLayout.setEnableLoadMore(false);
                        DebugUtil.toast("网络异常~");
                        // A failed refresh swaps the list for the placeholder; after a failed
                        // load-more setHolder does nothing, so the rows already shown remain.
                        setHolder(isFresh);
                    }
                });
    }

    public static SceneFragment getInstance(int type) {
        SceneFragment fragment = new SceneFragment();
        Bundle args = new Bundle();
        args.putInt("index", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener((refreshlayout) -> onRefresh(refreshlayout));
        refreshLayout.setOnLoadMoreListener((refreshlayout) -> onLoadMore(refreshlayout));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(manager);
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
        // Starts the first refresh after a 200 ms delay; with animationOnly false it also fires
        // onRefresh, which loads page 1.
        refreshLayout.autoRefresh(200, 100, 1.0f, false);
    }

    private void setData(FindSiteTrainByUserIdRecord record, final boolean isFresh) {
        // A missing record or any code other than 1 is handled the same way as a network failure.
        if (record == null || record.code != 1) {
            DebugUtil.toast("网络异常~");
            refreshLayout.setEnableLoadMore(false);
            setHolder(isFresh);
            return;
        }

        boolean noData = (record.object == null || record.object.list == null || record.object.list.size() == 0);
        /**
         * 没有数据时
         */
        if (noData) {
            // An empty load-more page after earlier rows only appends the footer; an empty
            // refresh, or an empty list, shows the placeholder instead.
            if (!isFresh && items != null && items.size() > 0) {
                items.add(new AnyItem(1, null));
                myAdapter.notifyDataSetChanged();
            } else {
                setHolder(isFresh);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        if (items == null) {
            items = new ArrayList<>();
        }
        // A refresh drops the old rows before adding the new page; a load-more appends to them.
        if (items.size() > 0 && isFresh) {
            items.clear();
        }
        for (FindSiteTrainByUserIdRecord.ListBean bean : record.object.list) {
            items.add(new AnyItem(0, bean));
        }
        // For example, with pages equal to 3, pages 1 and 2 leave load-more on, while page 3
        // appends the footer and turns load-more off.
        boolean canLoadMore = page < record.object.pages;
        if (!canLoadMore) {
            items.add(new AnyItem(1, null));
            refreshLayout.setEnableLoadMore(false);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Only a refresh shows the placeholder; for load-more the existing rows are left unchanged.
     */
    private void setHolder(boolean isFresh) {
        if (isFresh) {
            if (items == null) {
                items = new ArrayList<>();
            }
            if (items.size() > 0) {
                items.clear();
            }
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.scene_fragment;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void tabClick() {
        // refreshLayout belongs to the view, so a refresh is started only once the view exists.
        View view = getView();
        if (view != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Reads the fragment's items list directly and keeps no copy of it, so every change to items
     * must be followed by notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The AnyItem type is the view type, and onCreateViewHolder maps it to a layout.
            return items.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 0: list item, 1: footer, others: empty placeholder
            switch (viewType) {
                case 0:
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.scene_item, parent, false));
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));
                default:
                    return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
            }
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only cards are bound; the footer and the placeholder show fixed layouts.
            if (holder instanceof VH1) {
                VH1 viewHolder = (VH1) holder;
                FindSiteTrainByUserIdRecord.ListBean bean = (FindSiteTrainByUserIdRecord.ListBean) items.get(position).object;
                if(bean == null){
                    return;
                }
                // The listener is set again on every bind, so a recycled card opens the record it
                // shows now.
                viewHolder.card_root.setOnClickListener(v -> startDetail(bean, v));
                viewHolder.tv_title.setText("培训主题：" + bean.title);
                if (!TextUtils.isEmpty(bean.teacherName)) {
                    viewHolder.tv_teacher.setVisibility(View.VISIBLE);
                    viewHolder.tv_teacher.setText("培训讲师：" + bean.teacherName);
                } else {
                    viewHolder.tv_teacher.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.attaName)) {
                    viewHolder.tv_extra.setVisibility(View.VISIBLE);
                    // The attachment name is coloured through an HTML font tag, which is why it
                    // goes through Html.fromHtml instead of plain text.
                    viewHolder.tv_extra.setText(Html.fromHtml("培训附件：<font color=#1692DB>" + bean.attaName + "</font>"));
                } else {
                    viewHolder.tv_extra.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.content)) {
                    viewHolder.tv_content.setVisibility(View.VISIBLE);
                    viewHolder.tv_content.setText("培训内容：" + bean.content);
                } else {
                    viewHolder.tv_content.setVisibility(View.GONE);
                }

                String startTime = bean.startTime;
                String endTime = bean.endTime;

                // The badge follows the two times: no startTime gives red, a startTime with no
                // endTime gives blue, and both times give green.
                if(StringUtils.isBlank(startTime)){
                    // 显示未参与
                    viewHolder.tv_state.setText("未参与");
                    viewHolder.tv_state.setBackgroundResource(R.drawable.bg_drawable_red);
                }else{
                    if(StringUtils.isBlank(endTime)){
                        // 显示已签到
                        viewHolder.tv_state.setText("已签到");
                        viewHolder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                    }else{
                        // 显示已学习
                        viewHolder.tv_state.setText("已学习");
                        viewHolder.tv_state.setBackgroundResource(R.drawable.bg_drawable_green);
                    }
                }
            }
        }

        private void startDetail(FindSiteTrainByUserIdRecord.ListBean bean, View view) {
            // Passes the record id as "id" and an empty string as "type".
            IntentUtil.startActivityWithTwoString(getActivity(), SceneTrainingDetailActivity.class, "id", bean.id + "", "type", "");
        }

    }

    /**
     * The annotated fields are filled from the item view by ViewInjectUtil in the constructor, so
     * they can be used as soon as the holder exists.
     */
    static class VH1 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_teacher)
        TextView tv_teacher;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_extra)
        TextView tv_extra;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.card_root)
        CardView card_root;


        VH1(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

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
