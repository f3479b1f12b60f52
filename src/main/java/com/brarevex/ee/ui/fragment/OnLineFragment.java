/*
 * Shows a paged list of the user's online trainings in a pull-to-refresh RecyclerView. initView
 * wires the refresh and load-more gestures to refreshFirstPage and loadNextPage, which set page
 * and call getData. The response goes to setData, which rewrites the shared items list that
 * MyAdapter reads directly. Each entry in items carries a type (0 for a training row, 1 for the
 * end-of-list footer, 2 for the empty placeholder), and the adapter picks a view holder by that
 * type. A fetch starts on first display and again whenever tabClick runs.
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
import com.brarevex.ee.ui.activity.OnLineTrainingDetailActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OnLineFragment extends BaseFragment {
    public static final String TAG = "OnLineFragment";

    /**
     * Rows the adapter renders, shared with setData and setHolder; it stays null until the first
     * response or error, and getItemCount treats null as zero rows.
     */
    private List<AnyItem> items;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private MyAdapter myAdapter;

    /**
     * One-based page number sent with the next request; refreshFirstPage resets it to 1 and
     * loadNextPage advances it before fetching.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Re-enables load-more, because an earlier last page or error may have turned it off, then
     * fetches page 1 with isFresh true so the old rows get replaced.
     */
    private void refreshFirstPage(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    /**
     * Advances page before the request so getData sends the new number; setData later compares
     * this same value with the total page count.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    /**
     * isFresh tells which gesture started the request, so only that spinner is closed; the refresh
     * spinner closes after a 200 ms delay.
     */
    private void endSmart(boolean isFresh){
        if(isFresh){
            refreshLayout.finishRefresh(200);
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * User id, enterprise id, page and page size are all sent as strings by prefixing an empty
     * string. Both callbacks stop the spinner first, so it never stays up after a reply.
     */
    private void getData(final boolean isFresh) {
        HttpUtil.getInstance().findOnlineTrainByUserId("" + LoginUtil.getUserInfo().id,"" + LoginUtil.getUserInfo().enterpriseId,"" + page, "" + pageSize).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindSiteTrainByUserIdRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(FindSiteTrainByUserIdRecord record) {
                        endSmart(isFresh);
                        setData(record, isFresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure paging stops; on a refresh the list falls back to the
                        // placeholder, while a failed load-more keeps the rows already shown.
                        endSmart(isFresh);
                        refreshLayout.setEnableLoadMore(false);
                        DebugUtil.toast("网络异常~");
                        setHolder(isFresh);
                    }
                });
    }

    /**
     * Creates the fragment with index stored in its arguments bundle under the key "index".
     */
    public static OnLineFragment getInstance(int index) {
        OnLineFragment frag = new OnLineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Only code 1 counts as success. With rows, a refresh clears the old items first and each row
     * is wrapped as type 0. With no rows, a refresh or a still-empty list gets the placeholder,
     * while an empty later page just appends the footer to the rows already shown. In both no-row
     * cases load-more is turned off.
     */
    private void setData(FindSiteTrainByUserIdRecord record, boolean isFresh) {
        if(record != null && record.code == 1){
            if (record.object != null && record.object.list != null && record.object.list.size() > 0) {
                if (items == null) {
                    items = new ArrayList<>();
                }
                if (items.size() > 0 && isFresh) {
                    items.clear();
                }
                for(FindSiteTrainByUserIdRecord.ListBean temp : record.object.list){
                    items.add(new AnyItem(0, temp));
                }
                // Compares the page just loaded with the total page count: page 2 of 3 leaves
                // load-more on, and page 3 of 3 ends it.
                boolean hasNextPage = page < record.object.pages;
                if (!hasNextPage) {
                    // last page reached: append the footer item
                    items.add(new AnyItem(1, null));
                    refreshLayout.setEnableLoadMore(false);
                }
                myAdapter.notifyDataSetChanged();
                return;
            }
            if(isFresh || items == null || items.size() <= 0){
                setHolder(isFresh);
            }else{
                items.add(new AnyItem(1, null));
                myAdapter.notifyDataSetChanged();
            }
            refreshLayout.setEnableLoadMore(false);
        }else {
            DebugUtil.toast("网络异常~");
            refreshLayout.setEnableLoadMore(false);
            setHolder(isFresh);
        }
    }

    /**
     * Only a refresh replaces the list with the single placeholder item; a failed load-more leaves
     * items untouched.
     */
    private void setHolder(boolean isFresh){
        if (isFresh) {
            if (items == null) {
                items = new ArrayList<>();
            }
            if (items.size() > 0) {
                items.clear();
            }
            // empty-data placeholder item
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // Listeners are set before the autoRefresh call below, because that call drives the
        // refresh listener and so the first fetch.
        refreshLayout.setOnRefreshListener(refresh -> refreshFirstPage(refresh));
        refreshLayout.setOnLoadMoreListener(refresh -> loadNextPage(refresh));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);

        // Starts the refresh animation after a 200 ms delay, which triggers refreshFirstPage and
        // loads page 1 when the fragment first shows.
        refreshLayout.autoRefresh(200, 100, 1f, false);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.scene_fragment;
    }

    @Override
    public void tabClick() {
        // getView() is null before the view is created or after it is destroyed, and the refresh
        // is skipped then.
        if (getView() != null) {
            refreshLayout.autoRefresh(200, 100, 1f, false);
        }
    }

    /**
     * Reads the fragment's items list directly, so every change to items must be followed by
     * notifyDataSetChanged, as setData and setHolder do.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            // The view type is the AnyItem type, so onCreateViewHolder receives 0, 1 or 2.
            return items.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only training rows get data; the footer and placeholder views show their layouts as
            // inflated.
            if(holder instanceof VH1){
                VH1 vh1 = (VH1)holder;
                final FindSiteTrainByUserIdRecord.ListBean bean = (FindSiteTrainByUserIdRecord.ListBean) items.get(position).object;
                if(bean == null){
                    return;
                }
                // The listener is set on every bind so that a recycled card opens the bean now
                // bound to it, not an earlier one.
                vh1.card_root.setOnClickListener(v -> {
                    openTrainingDetail(bean, v);
                });
                vh1.tv_title.setText("培训主题：" + bean.title);

                if(!TextUtils.isEmpty(bean.teacherName)){
                    vh1.tv_teacher.setVisibility(View.VISIBLE);
                    vh1.tv_teacher.setText("培训讲师：" + bean.teacherName);
                }else {
                    vh1.tv_teacher.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(bean.attaName)){
                    vh1.tv_extra.setVisibility(View.VISIBLE);
                    // The attachment name is wrapped in a font tag and passed through
                    // Html.fromHtml, so it shows in its own color after the label.
                    vh1.tv_extra.setText(Html.fromHtml("培训附件：" + "<font color=#1692DB>" + bean.attaName + "</font>"));
                    vh1.tv_extra.setSelected(true);
                }else {
                    vh1.tv_extra.setVisibility(View.GONE);
                }


                if(!TextUtils.isEmpty(bean.content)){
                    vh1.tv_content.setVisibility(View.VISIBLE);
                    vh1.tv_content.setText("培训内容：" + bean.content);
                }else {
                    vh1.tv_content.setVisibility(View.GONE);
                }


                // learningState 0 and 1 get the red and green backgrounds with their labels, and
                // any other value falls to the blue one.
                if(bean.learningState == 0){
                    vh1.tv_state.setText("未学习");
                    vh1.tv_state.setBackgroundResource(R.drawable.bg_drawable_red);
                }else if(bean.learningState == 1){
                    vh1.tv_state.setText("已学习");
                    vh1.tv_state.setBackgroundResource(R.drawable.bg_drawable_green);
                }else {
                    vh1.tv_state.setText("学习中");
                    vh1.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                }

                vh1.tv_last_study_time.setText("最后学习时间：" + bean.lastLearnTime);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // 0: training item, 1: list footer, otherwise: empty placeholder
            if (viewType == 0) {
                holder = new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.scene_item, parent, false));
            } else if(viewType == 1){
                holder = new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));
            }else {
                holder = new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
            }

            return holder;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        private void openTrainingDetail(FindSiteTrainByUserIdRecord.ListBean temp, View view){
            // Passes the bean id as the string extra "id" and an empty string as "type".
            IntentUtil.startActivityWithTwoString(getActivity(), OnLineTrainingDetailActivity.class, "id", "" + temp.id, "type", "");
        }
    }

    /**
     * Holds the views of one training card; the constructor has ViewInjectUtil fill the annotated
     * fields from itemView.
     */
    static class VH1 extends RecyclerView.ViewHolder{
        @ViewInject(id = R.id.card_root)
        CardView card_root;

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

        @ViewInject(id = R.id.tv_last_study_time)
        TextView tv_last_study_time;


        VH1(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * The footer and placeholder holders have no fields and only wrap their inflated layouts.
     */
    static class VH2 extends RecyclerView.ViewHolder{


        VH2(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    static class VH3 extends RecyclerView.ViewHolder{


        VH3(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
