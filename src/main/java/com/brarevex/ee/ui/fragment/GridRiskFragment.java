/*
 * Keeps the enterprise's level counts and a paged risk-point list in step: a pull-to-refresh
 * resets page to 1 and starts getCount and getData together, while load-more only calls getData.
 * The two requests are independent, so the counts and the list can finish in any order, and a
 * failed count leaves the previous numbers. page is the next page to ask for and only a success
 * moves it on; the server's page total decides when load-more stops. Rows are shown by a
 * BaseQuickAdapter, and a tap passes the row's id to the detail screen.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LevelCountRecord;
import com.brarevex.ee.modle.bean.LevelListCountRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.RiskGridDetailActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * First tab of GridRiskControlActivity: the grid's risk points counted by level, and the paged
 * list of all its risk points (10 a page). A row opens RiskGridDetailActivity.
 */
public class GridRiskFragment extends BaseFragment {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_level1)
    private TextView tv_level1;
    @ViewInject(id = R.id.tv_level2)
    private TextView tv_level2;
    @ViewInject(id = R.id.tv_level3)
    private TextView tv_level3;
    @ViewInject(id = R.id.tv_level4)
    private TextView tv_level4;

    private String enterpriseId;
    private int page = 1;
    private Adapter mAdapter;

    /**
     * Factory with an empty arguments bundle; nothing is read from it here.
     */
    public static GridRiskFragment getInstance() {
        GridRiskFragment fragment = new GridRiskFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_grid_risk;
    }

    @Override
    public void init() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Kept as a string because every request and the detail intent take it that way.
        enterpriseId = userInfo.enterpriseId + "";
        mAdapter = new Adapter(null);
        // getItem can return null for a position outside the data, and openDetail ignores that
        // case.
        mAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(mAdapter.getItem(position)));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getCount();
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        // Fires the refresh listener, so the first counts and page load through it.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    private void openDetail(LevelListCountRecord.ListBean bean) {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), RiskGridDetailActivity.class);
        // The detail screen is given both the enterprise and the tapped point's id.
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("riskPointId", bean.id);
        startActivity(intent);
    }

    private void getCount() {
        // An empty category and query type 3 count every risk point.
        HttpUtil.getInstance().getLevelCount(enterpriseId, "", 3).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LevelCountRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LevelCountRecord record) {
                // Only the first element of the answer carries the counts; a null, failed or empty
                // answer leaves the labels as they were.
                if (record != null && record.code == 1 && CollectionUtil.notEmpty(record.object)) {
                    LevelCountRecord.ObjectBean bean = record.object.get(0);
                    tv_level1.setText("Ⅰ级：" + bean.levelOne);
                    tv_level2.setText("Ⅱ级：" + bean.levelTwo);
                    tv_level3.setText("Ⅲ级：" + bean.levelThree);
                    tv_level4.setText("Ⅳ级：" + bean.levelFour);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void getData() {
        // Uses the same filters as getCount, with the current page and a page size of 10 passed as
        // strings.
        HttpUtil.getInstance().getLevelListCount(enterpriseId, "", page + "", "10", "", 3)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LevelListCountRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LevelListCountRecord record) {
                // The indicator to close follows page: page 1 came from a refresh, and any later
                // page came from load-more.
                if (page == 1) {
                    refreshLayout.finishRefresh(200);
                } else {
                    refreshLayout.finishLoadMore();
                }
                // A failed answer stops paging but leaves the rows already shown.
                if (record == null || record.code != 1 || record.object == null) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                List<LevelListCountRecord.ListBean> list = record.object.list;
                if (page == 1) {
                    // Page 1 replaces the data, even with a null list; later pages append only
                    // when there is a list.
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
                // With pages = 3, load-more stays on after pages 1 and 2 and turns off after page
                // 3, since 3 < 3 is false.
                refreshLayout.setEnableLoadMore(page < record.object.pages);
                page++;
            }

            @Override
            public void onError(Throwable e) {
                if (page == 1) {
                    refreshLayout.finishRefresh(200);
                } else {
                    refreshLayout.finishLoadMore();
                }
                // page keeps its value and load-more is switched off, so only a refresh, which
                // resets page to 1, loads again.
                refreshLayout.setEnableLoadMore(false);
                DebugUtil.toast("网络异常~");
            }
        });
    }

    static class Adapter extends BaseQuickAdapter<LevelListCountRecord.ListBean, BaseViewHolder> {

        Adapter(@Nullable List<LevelListCountRecord.ListBean> data) {
            super(R.layout.adapter_grid_risk_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LevelListCountRecord.ListBean item) {
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.riskPointName) ? "" : item.riskPointName);
            // Empty names and levels print as blanks after their labels.
            helper.setText(R.id.tv_level, "风险等级：" + (TextUtils.isEmpty(item.riskLevel) ? "" : item.riskLevel)
                    + "    责任人：" + (TextUtils.isEmpty(item.userName) ? "" : item.userName));
            // Counts are printed as they are; a missing last inspection date shows a fixed
            // placeholder.
            helper.setText(R.id.tv_content, "隐患：" + item.totlk + "    已整改：" + item.dangersRectified
                    + "    未整改：" + item.uncorrectedHiddenDangers
                    + "\n上次巡检：" + (TextUtils.isEmpty(item.lastInspectDate) ? "无" : item.lastInspectDate));
        }
    }
}
