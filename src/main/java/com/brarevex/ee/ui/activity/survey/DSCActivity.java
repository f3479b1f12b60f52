/*
 * Lists the enterprise's DCS points together with their counts, filtered by the current state.
 * Each pull-to-refresh sends two independent requests: getCount rewrites the three tab labels, and
 * getData replaces the list for the current state. Tapping a tab only changes state and starts a
 * refresh, so a new filter always reaches the server through the refresh listener. Load-more is
 * switched off, so the whole list comes in one reply.
 */
package com.brarevex.ee.ui.activity.survey;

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
import com.brarevex.ee.modle.bean.DCSNumRecord;
import com.brarevex.ee.modle.bean.DCSRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * DCS points of the enterprise: the counts (total, normal, alarm) on top, and the points of the
 * chosen state below. tv_all, tv_normal and tv_warn switch the state ("" all, "0" normal, "1"
 * alarm).
 */
public class DSCActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.tv_all, needClick = true)
    private TextView tv_all;
    @ViewInject(id = R.id.tv_normal, needClick = true)
    private TextView tv_normal;
    @ViewInject(id = R.id.tv_warn, needClick = true)
    private TextView tv_warn;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    private String enterpriseId;
    /**
     * Empty means all points. getData sends it as null so the query carries no state filter, while
     * "0" and "1" are sent as they are.
     */
    private String state = "";
    private Adapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_dsc;
    }

    @Override
    public void initView() {
        setTitleStr("DCS");
        // The enterprise id is read once, turned into text, and used by both requests for the life
        // of the activity.
        enterpriseId = LoginUtil.getUserInfo().enterpriseId + "";
        // Starts with no rows; setNewData in getData fills the list.
        mAdapter = new Adapter(null);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getCount();
            getData();
        });
        // Refreshing from code runs the refresh listener, so the first counts and list are loaded
        // here.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                state = "";
                break;
            case R.id.tv_normal:
                state = "0";
                break;
            case R.id.tv_warn:
                state = "1";
                break;
            default:
                // Clicks on any other view leave the state unchanged and start no refresh.
                return;
        }
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    private void getCount() {
        HttpUtil.getInstance().getDCSNumBean(enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DCSNumRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DCSNumRecord record) {
                // The labels change only on a complete code-1 reply. A failed reply or an error
                // keeps the old labels and shows no toast.
                if (record != null && record.code == 1 && record.object != null) {
                    tv_all.setText("全部 " + record.object.total);
                    tv_normal.setText("正常 " + record.object.normal);
                    tv_warn.setText("报警 " + record.object.warn);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void getData() {
        HttpUtil.getInstance().getDCSBean(enterpriseId, TextUtils.isEmpty(state) ? null : state)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DCSRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DCSRecord record) {
                // The refresh animation is closed on every outcome, success and error alike.
                refreshLayout.finishRefresh(200);
                if (record == null || record.code != 1) {
                    // On a code other than 1, the list keeps its previous rows and the server
                    // message is toasted.
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    return;
                }
                mAdapter.setNewData(record.object);
                // Visibility is taken from the adapter's own data after the replacement, not from
                // the raw reply.
                tv_empty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh(200);
                DebugUtil.toast("网络异常~");
            }
        });
    }

    static class Adapter extends BaseQuickAdapter<DCSRecord.ObjectBean, BaseViewHolder> {

        Adapter(@Nullable List<DCSRecord.ObjectBean> data) {
            super(R.layout.adapter_dsc_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DCSRecord.ObjectBean item) {
            // Null fields print as empty. The state shows 报警 only for "1" and 正常 for any other
            // value, so a value of 12.5 with unit ℃ and state "0" reads "数值：12.5℃    正常", followed
            // by the time line.
            helper.setText(R.id.tv_name, empty(item.pointName));
            helper.setText(R.id.tv_content, "数值：" + empty(item.value) + empty(item.unit)
                    + "    " + ("1".equals(item.state) ? "报警" : "正常")
                    + "\n时间：" + empty(item.updateTime));
        }

        private static String empty(String s) {
            return TextUtils.isEmpty(s) ? "" : s;
        }
    }
}
