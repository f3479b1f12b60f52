/*
 * Lists a paged set of either training courses or training records for the logged-in user's
 * enterprise in one RecyclerView, switched by two tabs. selectTab stores the tab, clears the list
 * and starts a fresh load. getData picks the request by tab, resets page to 1 on a refresh, and on
 * success appends the page and advances the counter. Refresh, load-more and the SafeTrainEvent
 * from the bus all share that counter and the list. A tapped row opens the course or record detail
 * according to the tab, and the activity stays registered on EventBus from init to onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SafeTrainRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全教育 (SafeTrainActivity card3): tab 0 lists the training courses of the enterprise
 * (SafeTrainDetailActivity), tab 1 the training records (SafeTrainRecordDetailActivity). The
 * title bar "新增" creates a course (SafeTrainAddActivity).
 */
public class SafeWorkTrainActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "SafeWorkTrainActivity";

    @ViewInject(id = R.id.tv_tab0, needClick = true)
    private TextView tv_tab0;
    @ViewInject(id = R.id.tv_tab1, needClick = true)
    private TextView tv_tab1;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * The current tab, 0 for courses and 1 for records. It is read both when a request is built
     * and when its answer arrives.
     */
    private int tab = 0;
    /**
     * The next page number to ask for, counted from 1. A refresh sets it back to 1, and it rises
     * after each accepted page.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * The rows the adapter shows for the current tab; both kinds of item share one bean class.
     */
    private List<SafeTrainRecord.ObjectBean.ListBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.safe_work_train_activity;
    }

    @Override
    public void init() {
        adapter = new MyAdapter();
        // Pairs with the unregister in onDestroy; onSafeEvent only receives events between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setTitleStr("安全教育");
        // The index argument is ignored because there is a single "新增" button.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("新增"),
                (i, view) -> IntentUtil.startActivity(this, SafeTrainAddActivity.class));
        tv_tab0.setText("培训课程");
        tv_tab1.setText("培训记录");
        refreshLayout.setOnRefreshListener(layout -> getData(true));
        refreshLayout.setOnLoadMoreListener(layout -> getData(false));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // Makes the first load, with tab 0 chosen when the screen opens.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab0:
                selectTab(0);
                break;
            case R.id.tv_tab1:
                selectTab(1);
                break;
        }
    }

    private void selectTab(int index) {
        tab = index;
        tv_tab0.setSelected(index == 0);
        tv_tab1.setSelected(index == 1);
        // Clearing before the request keeps the other tab's rows from showing while the new page
        // loads. Load-more is re-enabled because the last tab may have turned it off.
        list.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(true);
        getData(true);
    }

    /**
     * A saved or finished course (SafeTrainAddActivity, SafeTrainDetailActivity) reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafeEvent(MainBus.SafeTrainEvent event) {
        getData(true);
    }

    private void getData(boolean isFresh) {
        if (isFresh) {
            page = 1;
        }
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Captures the tab at request time, so an answer that arrives after a tab switch can be
        // recognised and dropped.
        final int requestTab = tab;
        Single<SafeTrainRecord> single;
        if (tab == 0) {
            // The course query passes the user id and four empty filters, while the record query
            // below passes no user id. All numbers are sent as strings.
            single = HttpUtil.getInstance().selectByAllTraiItemwithPage("" + userInfo.enterpriseId, "" + userInfo.id,
                    "", "", "", "", "" + page, "" + pageSize);
        } else {
            single = HttpUtil.getInstance().selectRecordwithPage("" + userInfo.enterpriseId, "", "", "", "",
                    "" + page, "" + pageSize);
        }
        single.compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SafeTrainRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SafeTrainRecord record) {
                // The spinner is ended before the stale check, so it also stops for a dropped
                // answer.
                endSmart(isFresh);
                // Without this check, a late answer for the other tab would be mixed into this
                // tab's list.
                if (requestTab != tab) {
                    return;
                }
                if (record != null && record.code == 1 && record.object != null) {
                    if (isFresh) {
                        list.clear();
                    }
                    if (record.object.list != null) {
                        list.addAll(record.object.list);
                    }
                    // Load-more stays on while more pages exist. With 3 pages it stays on after
                    // page 1 and turns off after page 3, since 3 < 3 is false. page then moves on
                    // to the next number.
                    refreshLayout.setEnableLoadMore(page < record.object.pages);
                    page++;
                } else {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                }
                // Reached after both an accepted page and a non-success code, so a failed refresh
                // on an empty tab still shows the empty view.
                tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // An error only ends the spinner and shows a toast; the list, page and empty view
                // keep their state.
                endSmart(isFresh);
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void endSmart(boolean isFresh) {
        if (isFresh) {
            // A refresh finishes after a 200 ms delay, while load-more finishes at once.
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void openItem(SafeTrainRecord.ObjectBean.ListBean bean) {
        // Chooses the detail screen by the tab shown when the row is tapped. The id and createId
        // are sent as strings, together with the title.
        Intent intent = new Intent(this, tab == 0 ? SafeTrainDetailActivity.class : SafeTrainRecordDetailActivity.class);
        intent.putExtra("id", "" + bean.id);
        intent.putExtra("title", bean.title);
        intent.putExtra("createId", "" + bean.createId);
        IntentUtil.startActivityWithIntent(this, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so VH sets its own layout params.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            SafeTrainRecord.ObjectBean.ListBean bean = list.get(position);
            holder.tv_title.setText(bean.title);
            // A null teacher or creator name prints as empty.
            holder.tv_info.setText("授课人：" + (bean.teacher == null ? "" : bean.teacher)
                    + "    创建人：" + (bean.createName == null ? "" : bean.createName));
            holder.tv_time.setText(bean.createTime);
            // The listener is reset on every bind, so a recycled holder opens the bean now bound
            // to it.
            holder.itemView.setOnClickListener(v -> openItem(bean));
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
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They are needed because
            // inflation had no parent to supply layout params.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // Fills this holder's annotated fields from the item view.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
