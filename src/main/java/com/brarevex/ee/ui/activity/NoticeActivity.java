/*
 * Pages through the enterprise's notices with pull-to-refresh and load-more; each row opens
 * NoticeDetailActivity with its title and content. The page counter is the shared state:
 * refreshFirstPage resets it to 1, and getData requests that page. A successful response adds the
 * page to the list, decides whether load-more stays on, and moves the counter forward. finishLoad
 * must run before that increment, because it reads page to tell a refresh from a load-more.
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
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AppNoticeRecord;
import com.brarevex.ee.modle.bean.NoticeBean;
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
 * 通知与公告：本企业的公告，分页加载（findAPPNotice），点开进入 NoticeDetailActivity。
 */
public class NoticeActivity extends BaseActivity {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    private List<NoticeBean> list = new ArrayList<>();
    private MyAdapter myAdapter;

    /**
     * Next page to request, starting at 1. A page shorter than pageSize is the last one.
     */
    private int page = 1;
    /**
     * Also the test for more pages: load-more stays on only after a page of exactly this size.
     */
    private int pageSize = 20;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_notice_record_list;
    }

    @Override
    public void init() {
        setTitleStr("通知公告");
    }

    @Override
    public void initView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
        refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(layout -> getData());
        // Load-more starts off and is turned on only after a full first page arrives.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Only the first load shows the dialog; refresh and load-more use the layout's own
        // indicators.
        loadingDialog.show();
        getData();
    }

    private void refreshFirstPage(RefreshLayout layout) {
        // The list is not cleared here. The old rows stay until page 1 arrives and replaces them.
        page = 1;
        getData();
    }

    private void finishLoad() {
        loadingDialog.dismiss();
        // Page 1 means the call came from the first load or a refresh, so the refresh indicator is
        // closed. Any later page closes the load-more indicator instead.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getData() {
        HttpUtil.getInstance().findAPPNotice(LoginUtil.getUserInfo().enterpriseId + "", page + "", pageSize + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AppNoticeRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AppNoticeRecord record) {
                        // Runs before page++ below, so it still sees the page that was requested.
                        finishLoad();
                        if (record != null && record.code == 1) {
                            // Page 1 replaces the list, and later pages are appended.
                            if (page == 1) {
                                list.clear();
                            }
                            List<NoticeBean> notices = record.object == null ? null : record.object.list;
                            if (notices != null) {
                                list.addAll(notices);
                            }
                            // Example: 20 notices keep load-more on, while 7 notices, or none,
                            // mark the last page and turn it off.
                            refreshLayout.setEnableLoadMore(notices != null && notices.size() == pageSize);
                            myAdapter.notifyDataSetChanged();
                            tv_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                            // Only a successful response moves the counter, so after an error or a
                            // bad code the next request asks for the same page again.
                            page++;
                        } else if (record != null && !TextUtils.isEmpty(record.message)) {
                            DebugUtil.toast(record.message);
                        } else {
                            DebugUtil.toast("网络异常~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoad();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void openDetail(NoticeBean bean) {
        // Passes the notice's title and content under the keys "title" and "content".
        IntentUtil.startActivityWithTwoString(this, NoticeDetailActivity.class,
                "title", bean.title, "content", bean.content);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notice_record_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            NoticeBean bean = list.get(position);
            // Null or empty fields show as blank text.
            holder.tv_title.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
            holder.tv_time.setText(TextUtils.isEmpty(bean.createDate) ? "" : bean.createDate);
            holder.itemView.setOnClickListener(v -> openDetail(bean));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_title)
            TextView tv_title;
            @ViewInject(id = R.id.tv_time)
            TextView tv_time;

            Holder(View view) {
                super(view);
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }
    }
}
