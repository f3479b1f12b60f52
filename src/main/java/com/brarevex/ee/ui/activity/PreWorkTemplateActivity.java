/*
 * Shows a paged list of pre-job training templates for the logged-in user's enterprise, loaded
 * from the server with pull-to-refresh, pull-up load-more and a name search. Each request goes
 * through getData, and its result reaches setData or the error branch, which rebuild the shared
 * items list that MyAdapter renders. Each AnyItem type picks a row kind: 0 is a template card, 1
 * is the end-of-list footer and 2 is the empty placeholder. Tapping a card opens
 * PreWorkAddActivity for a result, and a RESULT_OK reply closes this screen as well.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.FindPreJobTrainTemplateRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗前教育模板
 */
public class PreWorkTemplateActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "PreWorkTemplateActivity";
    /**
     * Backing list shared with MyAdapter. It stays null until the first response or placeholder,
     * and the adapter reports zero rows while it is null.
     */
    private List<AnyItem> items;
    /**
     * page is 1-based and is always the page of the request in flight: refresh and search reset it
     * to 1, and load-more increments it before sending.
     */
    private int page = 1, pageSize = 20;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private MyAdapter myAdapter;
    @ViewInject(id = R.id.iv_search, needClick = true)
    ImageView iv_search;

    @ViewInject(id = R.id.et_name)
    EditText et_name;

    /**
     * 结束刷新或加载
     *
     * @param isFresh true下拉刷新  false上拉加载更多
     */
    private void endSmart(boolean isFresh) {
        // Both success and error call this first, so the spinner for whichever gesture started the
        // request is closed; a refresh closes after a 200 ms delay.
        if (isFresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 刷新
     */
    private void refreshFirstPage(RefreshLayout layout) {
        // Load-more is switched off after the last page, an empty page or an error, so each new
        // first-page load must turn it back on.
        layout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    private void getData(final boolean isFresh) {
        // The request sends the current page, pageSize as a string, the user's enterprise id and
        // the current search text, so a pull-to-refresh also keeps the active name filter.
        HttpUtil.getInstance().findPreJobTrainTemplate(page, pageSize + "",
                LoginUtil.getUserInfo().enterpriseId,et_name.getText().toString())
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindPreJobTrainTemplateRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(FindPreJobTrainTemplateRecord record) {
                        endSmart(isFresh);
                        setData(record, isFresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        endSmart(isFresh);
                        // After a failure no further pages are offered until the next refresh; on
                        // a refresh the rows are replaced by the placeholder, while on load-more
                        // the existing rows stay.
                        refreshLayout.setEnableLoadMore(false);
                        DebugUtil.toast("网络异常~");
                        setHolder(isFresh);
                    }
                });
    }

    /**
     * 加载
     */
    private void loadNextPage(RefreshLayout layout) {
        // Advances to the next page before the request, so getData asks for page 2, 3 and so on.
        page++;
        getData(false);
    }


    private void setData(FindPreJobTrainTemplateRecord record, boolean isFresh) {
        // Only a non-null record with code 1 counts as a valid reply; anything else takes the
        // error branch at the bottom.
        if ((record != null) && (record.code == 1)) {
            FindPreJobTrainTemplateRecord.ObjectBean detail = record.object;
            if ((detail != null) && (detail.list != null) && (detail.list.size() > 0)) {
                if (items == null) {
                    items = new ArrayList<>();
                }
                // On refresh, old rows are cleared only once new rows have arrived, so the
                // previous list stays visible until it is replaced; on load-more the new rows are
                // appended.
                if ((items.size() > 0) && (isFresh)) {
                    items.clear();
                }
                for (FindPreJobTrainTemplateRecord.ListBean domain : record.object.list) {
                    items.add(new AnyItem(0, domain));
                }
                // For example, page 2 of pages 3 leaves load-more on, while page 3 of pages 3
                // appends the footer row and disables further loading.
                boolean hasMoreData = page < record.object.pages;
                if (!hasMoreData) {
                    items.add(new AnyItem(1, null));
                    refreshLayout.setEnableLoadMore(false);
                }
                myAdapter.notifyDataSetChanged();

            } else {
                // 此时数据为空
                if (!isFresh && (items != null) && (items.size() > 0)) {
                    // 加载更多时的逻辑
                    items.add(new AnyItem(1, null));
                    myAdapter.notifyDataSetChanged();
                } else {
                    setHolder(isFresh);
                }
                // An empty page ends paging in both cases: load-more appends a footer below
                // existing rows, while a refresh or an empty list shows the placeholder.
                refreshLayout.setEnableLoadMore(false);
            }

        } else {
            // A null record or a code other than 1 is handled like a network failure.
            DebugUtil.toast("网络异常~");
            refreshLayout.setEnableLoadMore(false);
            setHolder(isFresh);
        }
    }

    /**
     * Holder for template cards (type 0). ViewInjectUtil fills the annotated views from itemView.
     */
    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_teacher)
        TextView tv_teacher;
        @ViewInject(id = R.id.card_root)
        CardView card_root;

        VH1(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for the footer row (type 1); it holds no bound data.
     */
    static class VH2 extends RecyclerView.ViewHolder {
        VH2(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for the no-data placeholder (type 2 and any other type); it holds no bound data.
     */
    static class VH3 extends RecyclerView.ViewHolder {
        VH3(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }


    /**
     * 若为空，设置holder
     */
    private void setHolder(boolean isFresh) {
        // Only a refresh shows the placeholder, and it replaces every row. A failed load-more
        // leaves the current list untouched.
        if (isFresh) {
            if (items == null) {
                items = new ArrayList<>();
            }
            if (items.size() > 0) {
                items.clear();
            }
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init() {
        setTitleStr("岗前教育模板");
    }

    @Override
    public void initView() {
        // Pull-down goes to refreshFirstPage and pull-up goes to loadNextPage; both receive the
        // layout that fired.
        refreshLayout.setOnRefreshListener(this:: refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
        // Triggers the refresh listener programmatically after a short delay, so the first page
        // loads when the screen opens.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult in openPreWorkAdd; a successful reply
        // from that screen closes this picker too.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
            finish();

        }
    }


    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return items!=null?items.size():0;
        }

        private void openPreWorkAdd(FindPreJobTrainTemplateRecord.ListBean data, View v) {
            Intent intent = new Intent(PreWorkTemplateActivity.this, PreWorkAddActivity.class);
            // The template id travels as a String extra under the key "id".
            intent.putExtra("id", data.id + "");
            startActivityForResult(intent, 1);
            IntentUtil.startAnim(PreWorkTemplateActivity.this);
        }

        @Override
        public int getItemViewType(int position) {
            // The row's AnyItem.type is passed straight through as the view type that
            // onCreateViewHolder switches on.
            return items.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only template cards are bound; footer and placeholder rows are static layouts.
            if (holder instanceof VH1) {
                VH1 vh = (VH1) holder;
                AnyItem anyItem = items.get(position);
                final FindPreJobTrainTemplateRecord.ListBean data = (FindPreJobTrainTemplateRecord.ListBean) anyItem.object;
                // A card whose payload is null is left unbound.
                if (data == null) {
                    return;
                }
                vh.card_root.setOnClickListener(v -> openPreWorkAdd(data, v));
                vh.tv_title.setText("培训主题：" + data.title);
                // The second line shows the current user's name and organization, not data from
                // the template.
                if (LoginUtil.getUserInfo() != null) {
                    vh.tv_teacher.setText(LoginUtil.getUserInfo().userName + "-" + LoginUtil.getUserInfo().organName);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 0 gives a card and 1 gives the footer; 2 and any other value fall to the
            // placeholder.
            switch (viewType) {
                case 0:
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.train_template_new_item, parent, false));

                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));

                default:
                    return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
            }
        }
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.pre_work_template_activity;
    }

    @Override
    public void onClick(View view) {
    // Search restarts paging from page 1 with the text now in et_name, the same as a
    // pull-to-refresh but without a pull gesture.
    switch (view.getId()){
        case R.id.iv_search:
            refreshLayout.setEnableLoadMore(true);
            page = 1;
            getData(true);
            break;
    }
    }
}
