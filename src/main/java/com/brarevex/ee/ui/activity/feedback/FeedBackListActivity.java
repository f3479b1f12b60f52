/*
 * Pages through the signed-in user's submitted feedback, with pull-to-refresh and load-more.
 * initData and both gestures all go through getData, which requests the page held in page.
 * onSuccess appends the result to list, which the inner adapter reads directly, and then advances
 * page. A page of exactly pageSize items turns load-more on and a shorter one turns it off, while
 * a refresh resets page to 1 so the next result replaces the list instead of extending it.
 */
package com.brarevex.ee.ui.activity.feedback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.FeedBackListBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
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

/**
 * 我的反馈：当前用户提交过的意见反馈，分页加载，点开进入 FeedBackDetailActivity（extra "bean"）。
 */
public class FeedBackListActivity extends BaseActivity {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Shared with MyAdapter, which reads it directly; every change to it in onSuccess is followed
     * by notifyDataSetChanged.
     */
    private List<FeedBackListBean.ObjectBean.ListBean> list = new ArrayList<>();
    private MyAdapter myAdapter;

    /**
     * Next page to request, starting at 1. A page shorter than pageSize is the last one.
     */
    private int page = 1;
    /**
     * Also the full-page threshold: only a response of exactly this many items leaves load-more
     * enabled.
     */
    private int pageSize = 20;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_feed_back_record_list;
    }

    @Override
    public void init() {
        setTitleStr("我的反馈");
    }

    @Override
    public void initView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
        // Pull-to-refresh restarts from page 1; load-more calls getData with page already advanced
        // by the last success.
        refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(layout -> getData());
        // Stays off until a response returns a full page, so an empty or short first page never
        // offers load-more.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        loadingDialog.show();
        getData();
    }

    /**
     * Resetting page before the request makes onSuccess clear list and makes finishLoad end the
     * refresh header rather than the load-more footer.
     */
    private void refreshFirstPage(RefreshLayout layout) {
        page = 1;
        getData();
    }

    /**
     * Runs before page++ in onSuccess, so page still holds the requested page: page 1 (first load
     * or refresh) ends the refresh header, and any later page ends the load-more footer.
     */
    private void finishLoad() {
        loadingDialog.dismiss();
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getData() {
        // The server takes page, page size and the user id, in that order.
        HttpUtil.getInstance().getFeedBackListAndDetail(page, pageSize, LoginUtil.getUserInfo().id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FeedBackListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FeedBackListBean bean) {
                        finishLoad();
                        // On a failed code, page is not advanced and list is left as it was, so
                        // the next refresh or load-more asks for the same page again.
                        if (bean != null && bean.code == 1) {
                            if (page == 1) {
                                list.clear();
                            }
                            List<FeedBackListBean.ObjectBean.ListBean> listBeans =
                                    bean.object == null ? null : bean.object.list;
                            if (listBeans != null) {
                                list.addAll(listBeans);
                            }
                            // With pageSize 20, a response of 20 items keeps load-more on; 7 items
                            // or a null list turn it off.
                            refreshLayout.setEnableLoadMore(listBeans != null && listBeans.size() == pageSize);
                            myAdapter.notifyDataSetChanged();
                            // The empty view depends on the whole accumulated list, so an empty
                            // later page does not show it.
                            tv_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                            // Only a successful response advances page; after page 1 returns 20
                            // items, page is 2 for the next load-more.
                            page++;
                        } else if (bean != null && !TextUtils.isEmpty(bean.message)) {
                            DebugUtil.toast(bean.message);
                        } else {
                            DebugUtil.toast("网络异常~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // page is unchanged here, so a retry requests the same page.
                        finishLoad();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * cate 1 to 4 are the categories FeedBackActivity offers.
     */
    private String getCateName(int cate) {
        // Any other value, including 0, gives an empty label rather than an error.
        switch (cate) {
            case 1:
                return "功能异常";
            case 2:
                return "产品建议";
            case 3:
                return "安全问题";
            case 4:
                return "其他问题";
            default:
                return "";
        }
    }

    private void openDetail(FeedBackListBean.ObjectBean.ListBean bean) {
        Intent intent = new Intent(this, FeedBackDetailActivity.class);
        // putExtra only accepts Serializable or Parcelable values for this call, so ListBean is
        // one of them; the detail screen must read the same key "bean".
        intent.putExtra("bean", bean);
        startActivity(intent);
        IntentUtil.startAnim(this);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_feed_back_record_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            FeedBackListBean.ObjectBean.ListBean bean = list.get(position);
            holder.tv_type.setText(getCateName(bean.getCate()));
            // Null or empty time and content show as empty text instead of "null".
            holder.tv_time.setText(TextUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
            holder.tv_content.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
            // Reply state depends only on replyContent: null or "" reads as awaiting reply,
            // anything else as replied.
            holder.tv_state.setText(TextUtils.isEmpty(bean.getReplyContent()) ? "待回复" : "已回复");
            holder.itemView.setOnClickListener(v -> openDetail(bean));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_type)
            TextView tv_type;
            @ViewInject(id = R.id.tv_time)
            TextView tv_time;
            @ViewInject(id = R.id.tv_content)
            TextView tv_content;
            @ViewInject(id = R.id.tv_state)
            TextView tv_state;

            Holder(View view) {
                super(view);
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }
    }
}
