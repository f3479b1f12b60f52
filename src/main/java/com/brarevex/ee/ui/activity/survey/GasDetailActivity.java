/*
 * Lists the enterprise's gas detectors, optionally narrowed by a device-name keyword, and opens
 * GasInfoActivity for a tapped detector. A search stores the trimmed text in keyword and starts a
 * refresh. The refresh resets page to 1 and calls getData, whose reply replaces the list on page 1
 * and appends to it on later pages. getData and endLoad share page, so endLoad must read it before
 * getData advances it.
 */
package com.brarevex.ee.ui.activity.survey;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.GasRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import java.util.List;

/**
 * Gas monitoring (气体实时监测): the enterprise's gas detectors, searchable by device name; a detector
 * opens its measured values in GasInfoActivity.
 */
public class GasDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.tv_search, needClick = true)
    private TextView tv_search;

    /**
     * A value of 1 means the next reply replaces the list. It goes up by one after each code-1
     * reply and is reset only by a refresh.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Empty matches every device. The search button copies the trimmed text here, and the refresh
     * it starts is what sends it.
     */
    private String keyword = "";
    private Adapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_gas_detail;
    }

    @Override
    public void initView() {
        setTitleStr("气体实时监测");
        mAdapter = new Adapter(null);
        // The item is looked up by position when tapped, so it matches the row shown at that
        // moment.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(mAdapter.getItem(position)));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        // The first load runs here through the refresh listener, with page set to 1.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            keyword = et_search.getText().toString().trim();
            refreshLayout.autoRefresh(200, 100, 1, false);
        }
    }

    private void endLoad() {
        // page still holds the value for the request just answered, because it is advanced only
        // after this call. Page 1 closes the refresh header, and any later page closes the
        // load-more footer.
        if (page == 1) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getData() {
        // By position the query is devName, enterpriseId and status (all states).
        HttpUtil.getInstance().getGasBean(keyword, LoginUtil.getUserInfo().enterpriseId + "", null)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GasRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GasRecord record) {
                endLoad();
                if (!(record != null && record.code == 1)) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    // On failure, load-more is turned off and the rows from before are kept.
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                List<GasRecord.ObjectBean> list = record.object;
                if (page == 1) {
                    // Page 1 replaces the rows even when the list is null; later pages append only
                    // a non-null list.
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
                tv_empty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                // Load-more is switched off after every successful reply, so only a refresh
                // requests data again.
                refreshLayout.setEnableLoadMore(false);
                page++;
            }

            @Override
            public void onError(Throwable e) {
                endLoad();
                refreshLayout.setEnableLoadMore(false);
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void onItemClick(GasRecord.ObjectBean bean) {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(this, GasInfoActivity.class);
        // The receiving screen has to use these same key strings, "devId" for the device id and
        // "name" for the display name.
        intent.putExtra("devId", bean.devId);
        intent.putExtra("name", bean.devName);
        startActivity(intent);
    }

    static class Adapter extends BaseQuickAdapter<GasRecord.ObjectBean, BaseViewHolder> {

        Adapter(@Nullable List<GasRecord.ObjectBean> data) {
            super(R.layout.adapter_gas_detail_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GasRecord.ObjectBean item) {
            helper.setText(R.id.tv_name, empty(item.devName));
            // Null fields print as empty, and location, status and time each go on their own line.
            helper.setText(R.id.tv_content, "位置：" + empty(item.location)
                    + "\n状态：" + empty(item.status)
                    + "\n时间：" + empty(item.createTime));
        }

        private static String empty(String s) {
            return TextUtils.isEmpty(s) ? "" : s;
        }
    }
}
