/*
 * Shows the reminders the signed-in user has sent as a pull-to-refresh, load-more list. getData
 * fetches one page for the user's id. A refresh resets page to 1 and replaces the rows, and
 * load-more appends to them. page always holds the next page to ask for and moves on only after a
 * good reply. Load-more stays enabled while that page is below the server's page count. MyAdapter
 * draws each entry of the shared list into a three-text row.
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
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.UrgeShareRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 催办事项 (InformationSharingActivity card1): the urge reminders the user has sent
 * (riskTraceApp/findMySendUrge), paged.
 */
public class UrgeShareListActivity extends BaseActivity {
    public static final String TAG = "UrgeShareListActivity";

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Next page to request, starting at 1; reset on refresh and raised after each successful
     * reply.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * Backing list for MyAdapter; cleared only when a refresh reply succeeds, so a failed refresh
     * keeps the old rows.
     */
    private List<UrgeShareRecord.ListBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.urge_share_list_activity;
    }

    @Override
    public void init() {
        setTitleStr("催办事项");
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(layout -> getData(true));
        refreshLayout.setOnLoadMoreListener(layout -> getData(false));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // First load, run once the list and listeners are in place.
        getData(true);
    }

    private void getData(boolean isFresh) {
        if (isFresh) {
            page = 1;
        }
        // Sent as userId, type, page and pageSize; an empty type asks for every kind.
        HttpUtil.getInstance().findMySendUrge("" + LoginUtil.getUserInfo().id, "", "" + page, "" + pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<UrgeShareRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UrgeShareRecord record) {
                        // Runs before any check so the spinner stops on every reply, good or bad.
                        endSmart(isFresh);
                        // Only code 1 with an object counts as success; anything else leaves list
                        // and page unchanged and shows the server message, or the network message
                        // when the reply is null.
                        if (record != null && record.code == 1 && record.object != null) {
                            if (isFresh) {
                                list.clear();
                            }
                            if (record.object.list != null) {
                                list.addAll(record.object.list);
                            }
                            // Example: if pages is 3, loading page 3 gives 3 < 3 false, so
                            // load-more turns off; page then becomes 4, which only a refresh
                            // resets.
                            refreshLayout.setEnableLoadMore(page < record.object.pages);
                            page++;
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                        // Updated on every reply, so an empty list after a failed first load also
                        // shows the empty view.
                        tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        endSmart(isFresh);
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void endSmart(boolean isFresh) {
        if (isFresh) {
            // A refresh spinner closes after a 200 ms delay; a load-more footer closes at once.
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Maps null or empty to "" so the text joined in the rows never contains "null".
     */
    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout's own size is lost; VH sets the row size
            // itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            UrgeShareRecord.ListBean bean = list.get(position);
            holder.tv_title.setText(text(bean.remindContent));
            holder.tv_info.setText("催办对象：" + text(bean.remindPerson) + "    催办人：" + text(bean.reminder));
            holder.tv_time.setText(text(bean.remindTime));
        }

        @Override
        public int getItemCount() {
            return list.size();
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
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // Fills the annotated TextView fields from the row view.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
