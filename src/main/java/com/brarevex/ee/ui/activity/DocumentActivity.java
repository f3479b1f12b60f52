/*
 * Shows two tabs of documents in one RecyclerView whose list holds rows of two bean types. Tab 0
 * pages through findToMyDoc directly, and tab 1 goes through DocumentPresenter, which answers
 * through getDataOk and getDataError. Both tabs share page, list and the refresh layout. selectTab
 * clears the list and starts a fresh load, and each reply checks tab so a late reply for the other
 * tab is dropped. The adapter and openDoc tell the row types apart with instanceof.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DocumentIView;
import com.brarevex.ee.modle.DocumentListRecord;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.MyDocRecord;
import com.brarevex.ee.presenter.DocumentPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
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
 * 公文查阅 (InformationSharingActivity card2): tab 0 the documents sent to the user (findToMyDoc),
 * tab 1 all documents of the enterprise searched by name (DocumentPresenter). A row opens
 * DucumentAccessDetailActivity, where the document is received and answered.
 */
public class DocumentActivity extends BaseActivity implements View.OnClickListener, DocumentIView {
    public static final String TAG = "DocumentActivity";

    @ViewInject(id = R.id.tv_tab0, needClick = true)
    private TextView tv_tab0;
    @ViewInject(id = R.id.tv_tab1, needClick = true)
    private TextView tv_tab1;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.tv_search, needClick = true)
    private TextView tv_search;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    private DocumentPresenter presenter;
    /**
     * Read when sending and again in every callback, so replies for a tab no longer shown are
     * ignored.
     */
    private int tab = 0;
    /**
     * The next page to request. It is reset on a fresh load and advanced after each successful
     * page.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * Rows are MyDocRecord.ObjectBean.ListBean on tab 0 and DocumentListRecord.ListBean on tab 1.
     */
    private List<Object> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    protected void bindMvp() {
        super.bindMvp();
        presenter = new DocumentPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.document_activity;
    }

    @Override
    public void init() {
        setTitleStr("公文查阅");
        // Built here because selectTab in initView already notifies it.
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        tv_tab0.setText("我的公文");
        tv_tab1.setText("全部公文");
        tv_search.setText("搜索");
        et_search.setHint("请输入公文名称");
        // Both listeners go through getData, which reads the current tab at that moment.
        refreshLayout.setOnRefreshListener(layout -> getData(true));
        refreshLayout.setOnLoadMoreListener(layout -> getData(false));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // Also triggers the first load.
        selectTab(0);
    }

    /**
     * A document received or answered in the detail screen shows its new state on return.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // Runs whenever the activity comes back after being stopped, and reloads page 1 of the
        // current tab.
        getData(true);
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
            case R.id.tv_search:
                KeyBoardUtil.closeKeybord(et_search);
                // Searching only reloads on tab 1; on tab 0 the search views are hidden and only
                // the keyboard closes.
                if (tab == 1) {
                    getData(true);
                }
                break;
        }
    }

    private void selectTab(int index) {
        tab = index;
        tv_tab0.setSelected(index == 0);
        tv_tab1.setSelected(index == 1);
        et_search.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        tv_search.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        // Cleared and notified at once, so rows of the other bean type are never bound while the
        // new tab loads.
        list.clear();
        adapter.notifyDataSetChanged();
        // Re-enabled because the previous tab may have turned it off at its last page.
        refreshLayout.setEnableLoadMore(true);
        getData(true);
    }

    private void getData(boolean isFresh) {
        // A load-more keeps page as the last successful load left it.
        if (isFresh) {
            page = 1;
        }
        String enterpriseId = "" + LoginUtil.getUserInfo().enterpriseId;
        if (tab == 1) {
            // The presenter's parameters reach the server as state, enterpriseId, docName, page
            // and pageSize.
            presenter.getDocumentKind(isFresh, "", enterpriseId, et_search.getText().toString().trim(), "" + page, "" + pageSize);
            // The search text is read at request time, so a load-more uses whatever is in the box
            // now.
            return;
        }
        HttpUtil.getInstance().findToMyDoc(enterpriseId, "" + page, "" + pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MyDocRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MyDocRecord record) {
                        // Ends the refresh animation before the tab check, so it stops even when
                        // the reply is dropped.
                        endSmart(isFresh);
                        if (tab != 0) {
                            return;
                        }
                        if (record != null && record.getCode() == 1 && record.getObject() != null) {
                            if (isFresh) {
                                list.clear();
                            }
                            if (record.getObject().getList() != null) {
                                list.addAll(record.getObject().getList());
                            }
                            // Load-more stays on while page is below pages. With 3 pages it stays
                            // on after pages 1 and 2 and turns off after page 3.
                            refreshLayout.setEnableLoadMore(page < record.getObject().getPages());
                            page++;
                        } else {
                            // page is not advanced on failure, but showList still runs so the
                            // empty view is updated.
                            DebugUtil.toast(record == null ? "网络异常~" : record.getMessage());
                        }
                        showList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        endSmart(isFresh);
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    @Override
    public void getDataOk(boolean fromRefresh, List<AnyItem> items, boolean hasMore) {
        // As on tab 0, the animation ends before a reply for the other tab is dropped.
        endSmart(fromRefresh);
        if (tab != 1) {
            return;
        }
        if (fromRefresh) {
            list.clear();
        }
        for (AnyItem item : items) {
            // Type 0 carries a document; the footer and no-data items are shown by tv_empty.
            if (item.type == 0) {
                list.add(item.object);
            }
        }
        refreshLayout.setEnableLoadMore(hasMore);
        // Advanced even when the page held no documents.
        page++;
        showList();
    }

    @Override
    public void getDataError(boolean fromRefresh, String msg) {
        endSmart(fromRefresh);
        DebugUtil.toast(msg);
    }

    private void showList() {
        // The empty view shows whenever a load leaves the list empty.
        tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void endSmart(boolean isFresh) {
        if (isFresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The detail screen takes a MyDocRecord.ObjectBean.ListBean, so a tab 1 row is converted to
     * that type first.
     */
    private void openDoc(Object row) {
        MyDocRecord.ObjectBean.ListBean bean;
        if (row instanceof MyDocRecord.ObjectBean.ListBean) {
            bean = (MyDocRecord.ObjectBean.ListBean) row;
        } else {
            // An enterprise document carries the same fields under the same names.
            bean = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(row), MyDocRecord.ObjectBean.ListBean.class);
        }
        Intent intent = new Intent(this, DucumentAccessDetailActivity.class);
        intent.putExtra("bean", bean);
        IntentUtil.startActivityWithIntent(this, intent);
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            Object row = list.get(position);
            if (row instanceof MyDocRecord.ObjectBean.ListBean) {
                MyDocRecord.ObjectBean.ListBean bean = (MyDocRecord.ObjectBean.ListBean) row;
                holder.tv_title.setText(bean.getDocName());
                // Status 0 shows not received, 1 received, and any other value answered.
                holder.tv_info.setText(bean.getStatus() == 0 ? "未接收" : bean.getStatus() == 1 ? "已接收" : "已反馈");
                holder.tv_time.setText(bean.getArchiveDate());
            } else {
                DocumentListRecord.ListBean bean = (DocumentListRecord.ListBean) row;
                holder.tv_title.setText(bean.docName);
                // A missing unit or number shows as empty; the two are separated by two spaces.
                holder.tv_info.setText((bean.docUnit == null ? "" : bean.docUnit) + "  " + (bean.docNum == null ? "" : bean.docNum));
                holder.tv_time.setText(bean.archiveDate);
            }
            // The listener captures this row, so a recycled holder opens the row it was last bound
            // to.
            holder.itemView.setOnClickListener(v -> openDoc(row));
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
            // Full width is set because the row was inflated without a parent.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
