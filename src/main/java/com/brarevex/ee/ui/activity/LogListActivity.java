package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.LogAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LogsRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The operation log of one hidden danger (int extra "id"), oldest entry first as the server sends
 * it, shown as a timeline by LogAdapter.
 */
public class LogListActivity extends BaseActivity {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    private int id;
    private List<AnyItem> itemList = new ArrayList<>();
    private LogAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_log_list;
    }

    @Override
    public void init() {
        id = getIntent().getIntExtra("id", 0);
        adapter = new LogAdapter(itemList);
    }

    @Override
    public void initView() {
        setTitleStr("操作日志");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    private void getData() {
        HttpUtil.getInstance().getRiskLogs(id + "").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LogsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LogsRecord record) {
                refreshLayout.finishRefresh(200);
                if (record == null || record.code != 1) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    return;
                }
                itemList.clear();
                if (record.object != null) {
                    for (LogsRecord.ObjectBean bean : record.object) {
                        itemList.add(new AnyItem(0, bean));
                    }
                }
                tv_empty.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh(200);
                DebugUtil.toast("网络异常~");
            }
        });
    }
}
