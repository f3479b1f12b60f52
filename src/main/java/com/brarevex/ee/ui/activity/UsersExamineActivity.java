/*
 * Pages through per-employee score summaries for the user's enterprise, with a search box that
 * sets a name keyword. The refresh listener resets page to 1, and load-more keeps it; both call
 * getData. getData uses page == 1 to decide whether to replace or append the adapter data and
 * whether to end the refresh or the load-more. The search button stores the trimmed keyword and
 * starts an automatic refresh, so every search starts again at page 1.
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
import com.brarevex.ee.modle.bean.EmployeeScoreSummaryRecord;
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
 * Staff assessment (员工考核): the enterprise's paged score summary per employee, searchable by name.
 */
public class UsersExamineActivity extends BaseActivity implements View.OnClickListener {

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
     * Next page to request; page 1 also marks the request as a refresh for getData and endLoad.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Changes only when search is pressed; later pages and refreshes send this stored value, not
     * the box's current text.
     */
    private String keyword = "";
    private Adapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_users_examine;
    }

    @Override
    public void initView() {
        setTitleStr("员工考核");
        // Starts with no data; rows arrive only through getData.
        mAdapter = new Adapter(null);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        // The final false makes autoRefresh run the refresh listener, not just the animation, so
        // this is the first load.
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
        // page == 1 means a refresh, because page rises only after a successful reply.
        if (page == 1) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getData() {
        HttpUtil.getInstance().employeeScoreSummary(keyword, "", "", "", page, pageSize, LoginUtil.getUserInfo().enterpriseId + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<EmployeeScoreSummaryRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(EmployeeScoreSummaryRecord record) {
                endLoad();
                // A failed reply keeps the rows and page and turns load-more off; a pull-down can
                // still retry from page 1.
                if (!(record != null && record.code == 1 && record.object != null)) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                List<EmployeeScoreSummaryRecord.ListBean> list = record.object.list;
                if (page == 1) {
                    // On page 1 the reply replaces all rows; later pages append only a non-null
                    // list.
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
                tv_empty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                // Example: with pages 2, after page 1 the check 1 < 2 keeps load-more on; after
                // page 2 it turns off.
                refreshLayout.setEnableLoadMore(page < record.object.pages);
                page++;
            }

            @Override
            public void onError(Throwable e) {
                endLoad();
                // Load-more is turned off so a failing page is not requested again until a
                // refresh.
                refreshLayout.setEnableLoadMore(false);
                DebugUtil.toast("网络异常~");
            }
        });
    }

    static class Adapter extends BaseQuickAdapter<EmployeeScoreSummaryRecord.ListBean, BaseViewHolder> {

        Adapter(@Nullable List<EmployeeScoreSummaryRecord.ListBean> data) {
            super(R.layout.adapter_users_examine_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EmployeeScoreSummaryRecord.ListBean item) {
            helper.setText(R.id.tv_name, empty(item.userName) + "    " + empty(item.organName));
            // Two lines of counts: patrol and hazard groups, then rectification, score and total;
            // each group joins its numbered fields in order with slashes.
            helper.setText(R.id.tv_content, "巡检：" + item.t1 + "/" + item.t2 + "/" + item.t3
                    + "    隐患：" + item.h1 + "/" + item.h2 + "/" + item.h3
                    + "\n整改：" + item.r1 + "/" + item.r2
                    + "    得分：" + item.s1 + "/" + item.s2 + "/" + item.s3
                    + "    总分：" + item.st);
        }

        /**
         * Maps null or empty to "" so the joined name line never contains "null".
         */
        private static String empty(String s) {
            return TextUtils.isEmpty(s) ? "" : s;
        }
    }
}
