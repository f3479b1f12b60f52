/*
 * Lists the award summary of each department a page at a time. Pull-to-refresh resets page to 1
 * and calls getData, load-more calls getData with the current page, and the search button stores
 * the keyword and starts a refresh. page always holds the next page to request: endLoad reads it
 * to tell a refresh from a load-more, and onSuccess raises it only after a page is shown.
 */
package com.brarevex.ee.ui.activity;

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
import com.brarevex.ee.modle.bean.AwardSummaryRecord;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Department rewards and penalties (部门奖惩): the paged award summary per department, searchable by
 * name.
 */
public class OrganRewardAndPunishmentActivity extends BaseActivity implements View.OnClickListener {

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

    private int page = 1;
    private int pageSize = 20;
    /**
     * Sent as organName on every request. It changes only when the search button is tapped, so
     * typing alone filters nothing and later pages keep the same keyword.
     */
    private String keyword = "";
    private Adapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_organ_reward_and_punishment;
    }

    @Override
    public void initView() {
        setTitleStr("部门奖惩");
        mAdapter = new Adapter(null);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        // The first load goes through the refresh listener, so it resets page exactly as a pull
        // does.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            keyword = et_search.getText().toString().trim();
            refreshLayout.autoRefresh(200, 100, 1, false);
        }
    }

    /**
     * Must run before page++ in onSuccess, while page still names the page just requested.
     */
    private void endLoad() {
        if (page == 1) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getData() {
        HttpUtil.getInstance().getAwardPage(buildParams())
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<AwardSummaryRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AwardSummaryRecord record) {
                endLoad();
                // On failure page stays put and load-more is turned off, so only a new pull
                // retries. A null record shows the network message; otherwise the server's message
                // is shown.
                if (!(record != null && record.code == 1 && record.object != null)) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                List<AwardSummaryRecord.ListBean> list = record.object.list;
                if (page == 1) {
                    // Page 1 replaces the rows, even with a null list; later pages are appended
                    // only when the list is present.
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
                tv_empty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                // Example with pages 3: after page 1 and page 2 load-more stays on, and after page
                // 3 the check 3 < 3 fails and it turns off.
                refreshLayout.setEnableLoadMore(page < record.object.pages);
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

    /**
     * Built anew for each request, so it carries the page and keyword current at that moment.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterpriseId", LoginUtil.getUserInfo().enterpriseId);
        map.put("organName", keyword);
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    static class Adapter extends BaseQuickAdapter<AwardSummaryRecord.ListBean, BaseViewHolder> {

        Adapter(@Nullable List<AwardSummaryRecord.ListBean> data) {
            super(R.layout.adapter_award_summary_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AwardSummaryRecord.ListBean item) {
            helper.setText(R.id.tv_name, empty(item.organName));
            // Counts are joined as they come, e.g. completedCnt 3 and taskCnt 5 show as "3/5".
            helper.setText(R.id.tv_content, "巡检任务：" + item.completedCnt + "/" + item.taskCnt
                    + "    发现隐患：" + item.findHDCnt + "    整改隐患：" + item.rectifyHDCnt
                    + "\n按期整改：" + item.ontimeCorrectedNum + "    超期未整改：" + item.overdueNotCorrectedNum
                    + "\n奖励合计：" + item.awardTotal);
        }

        /**
         * Maps null to "" so a missing name is not shown as "null".
         */
        private static String empty(String s) {
            return TextUtils.isEmpty(s) ? "" : s;
        }
    }
}
