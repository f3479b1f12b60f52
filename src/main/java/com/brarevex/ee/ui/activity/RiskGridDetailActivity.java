/*
 * Shows the risk contents of one risk point with no paging. init reads the two ids from the
 * intent, initView turns load-more off and starts a refresh, and each getData response replaces
 * the whole list. The title starts as "风险详情" and switches to the risk point name of the first item
 * once a non-empty list arrives.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.DangerContentListRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The risk contents of one risk point of the grid (extras "enterpriseId", "riskPointId"), each
 * with its level, classification, inspector and its check and hidden-danger counts.
 */
public class RiskGridDetailActivity extends BaseActivity {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Read once in init and passed as they are to every request; each is null if its extra is
     * missing.
     */
    private String enterpriseId, riskPointId;
    private Adapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_risk_grid_detail;
    }

    @Override
    public void init() {
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        riskPointId = getIntent().getStringExtra("riskPointId");
    }

    @Override
    public void initView() {
        setTitleStr("风险详情");
        mAdapter = new Adapter(null);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        // getData always replaces the list, so there is nothing to append and only pull-to-refresh
        // is used.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        // The first load runs through the refresh listener, like a pull.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    private void getData() {
        HttpUtil.getInstance().getLevelListDetailCountNew(enterpriseId, riskPointId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DangerContentListRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DangerContentListRecord record) {
                // Finishing the refresh first stops the spinner on every success path, including
                // the error return below.
                refreshLayout.finishRefresh(200);
                // A failed response returns before touching the adapter, so the previous list and
                // title remain.
                if (record == null || record.getCode() != 1) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.getMessage());
                    return;
                }
                List<DangerContentListRecord.ObjectBean> list = record.getObject();
                if (CollectionUtil.notEmpty(list)) {
                    setTitleStr(list.get(0).getRiskPointName());
                }
                // The empty view and the title both key off the same check; an empty or null list
                // keeps the last title.
                tv_empty.setVisibility(CollectionUtil.notEmpty(list) ? View.GONE : View.VISIBLE);
                // setNewData gets the list even when it is null or empty, so old rows are cleared.
                mAdapter.setNewData(list);
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh(200);
                DebugUtil.toast("网络异常~");
            }
        });
    }

    static class Adapter extends BaseQuickAdapter<DangerContentListRecord.ObjectBean, BaseViewHolder> {

        Adapter(@Nullable List<DangerContentListRecord.ObjectBean> data) {
            super(R.layout.adapter_risk_grid_detail_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DangerContentListRecord.ObjectBean item) {
            // Each text field falls back to "" so a missing value never shows as "null"; the
            // labels stay in place.
            helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getRiskContent()) ? "" : item.getRiskContent());
            helper.setText(R.id.tv_level, "风险等级：" + (TextUtils.isEmpty(item.getRiskLevel()) ? "" : item.getRiskLevel()));
            helper.setText(R.id.tv_user, "巡检人：" + (TextUtils.isEmpty(item.getInspectUserName()) ? "" : item.getInspectUserName()));
            // The two counts are appended exactly as the getters return them.
            helper.setText(R.id.tv_count, "巡检次数：" + item.getCheckNumber() + "    隐患数：" + item.getHiddenNumber());
        }
    }
}
