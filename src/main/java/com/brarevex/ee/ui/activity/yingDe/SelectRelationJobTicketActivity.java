/*
 * Loads, from the server, the job tickets of one type for the logged-in user's enterprise and lets
 * the user pick one to return to the caller. init reads the "type" extra, and initView shows a
 * loading dialog and calls getData. Pull-to-refresh, or a click on a search icon handled by
 * onClick, runs getData again. getData clears the lists, requests the tickets and on success fills
 * list_fxpg, wrapping each entry as a row in list. Typing in the search box filters list_fxpg into
 * list_select, and tapping a card ends the screen with that ticket.
 */
package com.brarevex.ee.ui.activity.yingDe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.yingDe.SelectRelationJobTicketBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectRelationJobTicketActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private LoadingDialog loadingDialog;
    private MyAdapter myAdapter;
    /**
     * Holds the request subscriptions so that onDestroy can dispose them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Rows the adapter shows. Every row built here has view type 0, so only VH1 holders are bound
     * with data.
     */
    private List<AnyItem> list;
    @ViewInject(id = R.id.ll_1)
    LinearLayout ll_1;
    @ViewInject(id = R.id.et_search_content)
    EditText et_search_content;
    private ArrayList<SelectRelationJobTicketBean.ObjectBean> result = new ArrayList<>();
    /**
     * All tickets from the last successful request. The search filter reads from it.
     */
    private ArrayList<SelectRelationJobTicketBean.ObjectBean> list_fxpg = new ArrayList<>();
    /**
     * Current filter result. On an empty query it points at list_fxpg itself rather than at a
     * copy.
     */
    private ArrayList<SelectRelationJobTicketBean.ObjectBean> list_select = new ArrayList<>();
    /**
     * Ticket type from the "type" extra, 0 when absent. It is sent to the server and used to label
     * every row.
     */
    private int type;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both search icons only start a refresh, which reaches getData through the listener set
        // in initView.
        if (i == R.id.iv_search_content || i == R.id.iv_search_number) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_relation_ticket;
    }

    @Override
    public void init() {
        setTitleStr("添加关联的作业票");
        ll_1.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", 0);
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        // Created here because initView shows it before the first request.
        loadingDialog = new LoadingDialog(this, -1,null);
    }

    @Override
    public void initView() {
        // Each pull or autoRefresh reloads from the server through getData.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        loadingDialog.show();
        // onSuccess and onError both dismiss the dialog, so it closes whichever way the first load
        // ends.
        getData();

        et_search_content.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String content) {
                DebugUtil.log("list_fxpg=", new Gson().toJson(list_fxpg));

                // An empty query restores the full ticket list. If nothing has loaded, typing
                // leaves the rows as they are.
                if (TextUtils.isEmpty(content)) {
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        list_select = list_fxpg;
                        setItemList();
                    }
                } else {
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        list_select = new ArrayList<>();
                        for (SelectRelationJobTicketBean.ObjectBean entity : list_fxpg) {
                            String hazard = entity.content;
                            // Case-sensitive substring match on the ticket content: a query "ab"
                            // keeps "xaby" but not "AB".
                            if (!TextUtils.isEmpty(hazard) && hazard.indexOf(content) != -1) {
                                list_select.add(entity);
                            }
                        }
                        setItemList();
                    }
                }
            }
        });

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels any pending request, so neither onSuccess nor onError reaches the
        // views of a finished activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void getData() {
        // Clearing first and notifying the adapter removes old rows while the request is in
        // flight. It also stops a reload from appending to the previous results.
        list.clear();
        list_fxpg.clear();
        list_select.clear();
        myAdapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        // enterId is the logged-in user's enterprise and type is the ticket type; together they
        // choose which tickets the server returns.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("type", type);
        DebugUtil.gsonString(map);
        // The request is passed through RxUtils.toSimpleSingle, and its outcome reaches exactly
        // one of onSuccess or onError.
        HttpUtil.getInstance().getYdDangerZyApply(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SelectRelationJobTicketBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(SelectRelationJobTicketBean bean) {
                // The refresh header is told to finish after 200 ms; onError does the same, so the
                // spinner stops in every outcome.
                refreshLayout.finishRefresh(200);
                loadingDialog.dismiss();
                // Code 1 marks success, and only then is the ticket list read.
                if (bean != null && bean.code == 1) {
                    List<SelectRelationJobTicketBean.ObjectBean> zyList = bean.object;
                    // An empty or missing list shows a "no data" toast and leaves the cleared
                    // screen empty.
                    if (CollectionUtil.notEmpty(zyList)) {
                        for (int i = 0; i < zyList.size(); i++) {
                            list_fxpg.add(zyList.get(i));
                        }
                        // Each ticket becomes a type-0 row, so every row binds as VH1.
                        for (int i = 0; i < list_fxpg.size(); i++) {
                            list.add(new AnyItem(0, list_fxpg.get(i)));
                        }
                        myAdapter.notifyDataSetChanged();
                    } else {
                        DebugUtil.toast("没有数据！");
                    }
                } else {
                    DebugUtil.toast(bean.message);
                }

            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen keeps the rows cleared at the start of getData and shows a
                // network-error toast.
                loadingDialog.dismiss();
                refreshLayout.finishRefresh(200);
                DebugUtil.toast("网络异常！");
            }
        });
    }

    /**
     * Rebuilds list from list_select so that the shown rows match the latest filter.
     */
    private void setItemList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            list.clear();
        }
        for (int i = 0; i < list_select.size(); i++) {
            list.add(new AnyItem(0, list_select.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Single pick: tapping a card returns that ticket under the "bean" key with result code
         * 101, not RESULT_OK, and closes the screen.
         */
        private void returnSelected(SelectRelationJobTicketBean.ObjectBean object, View view) {
            Intent data = new Intent();
            data.putExtra("bean",object);
            setResult(101, data);
            finish();
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_type)
            TextView tv_type;
            @ViewInject(id = R.id.tv_number)
            TextView tv_number;
            @ViewInject(id = R.id.tv_content)
            TextView tv_content;
            @ViewInject(id = R.id.cv_all)
            CardView cv_all;
            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;
            public VH1(View itemView) {
                super(itemView);
                // Inflated with no parent, so the row's size is set here: -1 is MATCH_PARENT and
                // -2 is WRAP_CONTENT.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {

            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {

            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AnyItem item = list.get(position);
            if (getItemViewType(position) == 0) {
                VH1 viewHolder = (VH1) holder;
                SelectRelationJobTicketBean.ObjectBean bean = (SelectRelationJobTicketBean.ObjectBean) item.object;
                // The type label comes from the activity's type rather than from the bean, so
                // every row shows the same label.
                viewHolder.tv_type.setText(WorkUtil.getWorkTypeName(type));
                viewHolder.tv_number.setText(bean.getNum());
                viewHolder.tv_content.setText(bean.getContent());
                viewHolder.cv_all.setOnClickListener(v -> returnSelected(bean, v));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_relation_job_ticket, null);
                RecyclerView.ViewHolder holder = new VH1(view);
                return holder;
            } else if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                RecyclerView.ViewHolder holder = new VH2(view);
                return holder;
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);
                RecyclerView.ViewHolder holder = new VH3(view);
                return holder;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }
    }
}
