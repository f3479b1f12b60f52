/*
 * Lists the enterprise's confirmed cases page by page with a name filter, using the same paging
 * scheme as the close-contact list. getData reads the shared page and keyword fields, and
 * onSuccess replaces rows for page 1, appends them otherwise, then raises page. A refresh resets
 * page to 1, load-more continues from where the last success left off, and the search button
 * restarts through autoRefresh.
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
import com.brarevex.ee.modle.bean.ConfirmCaseListRecord;
import com.brarevex.ee.modle.bean.EpidmicStiuationQzBean;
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
 * Confirmed cases (确诊病例管理) of the enterprise, paged and searchable by name.
 */
public class EpidemicSituationQzManagerActivity extends BaseActivity implements View.OnClickListener {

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
     * Next page to fetch, counting from 1; it is raised only after a successful response and reset
     * to 1 by every refresh.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Name filter captured from the search box on tap; it persists across refresh and load-more.
     */
    private String keyword = "";
    private Adapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_epidemic_situation_qz_manager;
    }

    @Override
    public void initView() {
        setTitleStr("确诊病例管理");
        mAdapter = new Adapter(null);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        // Resetting page here makes the refresh ask for page 1, and endLoad stop the refresh
        // header rather than the footer.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        // autoRefresh with animationOnly false calls the refresh listener, so this is also the
        // first load.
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
     * page still holds the requested page at this point: 1 ends a refresh, higher values end a
     * load-more.
     */
    private void endLoad() {
        if (page == 1) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getData() {
        // Positional keys: enterpriseId, status (all), startTime, endTime, pname, page, pageSize.
        HttpUtil.getInstance().confirmCaseList(LoginUtil.getUserInfo().enterpriseId + "", null, null, null, keyword, page + "", pageSize + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ConfirmCaseListRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ConfirmCaseListRecord record) {
                endLoad();
                // A failed answer also disables load-more; the list keeps what it had until the
                // next refresh.
                if (!(record != null && record.code == 1 && record.object != null)) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                ConfirmCaseListRecord.ObjectBean object = record.object;
                List<EpidmicStiuationQzBean> list = object.list;
                // Page 1 replaces everything, so stale rows from an older search are dropped; a
                // null list on later pages adds nothing.
                if (page == 1) {
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
                tv_empty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                // Compares with the server's total page count, e.g. page 2 of pages 2 turns
                // load-more off.
                refreshLayout.setEnableLoadMore(page < object.pages);
                page++;
            }

            @Override
            public void onError(Throwable e) {
                endLoad();
                // page is left unchanged, so the next attempt repeats the page that failed.
                refreshLayout.setEnableLoadMore(false);
                DebugUtil.toast("网络异常~");
            }
        });
    }

    static class Adapter extends BaseQuickAdapter<EpidmicStiuationQzBean, BaseViewHolder> {

        Adapter(@Nullable List<EpidmicStiuationQzBean> data) {
            super(R.layout.adapter_epidemic_situation_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EpidmicStiuationQzBean item) {
            // Same row layout as the close-contact list, but the body shows the confirmation date
            // and notes instead of the isolation site and registration time.
            helper.setText(R.id.tv_name, empty(item.pname) + "  " + empty(item.sex) + "  " + item.age + "岁");
            helper.setText(R.id.tv_content, "电话：" + empty(item.phone)
                    + "\n住址：" + empty(item.addr)
                    + "\n接触史：" + empty(item.contactHis)
                    + "\n确诊时间：" + empty(item.confirmDate)
                    + "\n说明：" + empty(item.descs));
        }

        /**
         * Turns null or empty text into "" so concatenation never prints "null".
         */
        private static String empty(String s) {
            return TextUtils.isEmpty(s) ? "" : s;
        }
    }
}
