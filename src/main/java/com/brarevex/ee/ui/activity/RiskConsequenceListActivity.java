/*
 * Lets the user pick one or more hazard consequences from the fixed strings in Config.HIDDEN_LIST
 * and returns them to the caller. getData wraps each string in an ObjectBean, keeps the full set
 * in list_fxpg and shows every one as a type-0 row in list. Typing in et_search rebuilds list from
 * a substring match held in list_select. Tapping a row toggles its bean in result, which is
 * unaffected by filtering. The "完成" button hands result back with result code 101.
 */
package com.brarevex.ee.ui.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RiskConsequenceListActivity extends BaseActivity {

    public static final String TAG = "RiskConsequenceListActivity";

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private MyAdapter myAdapter;
    /**
     * The beans the user has checked. Only toggleSelection changes it, so it survives searches and
     * refreshes.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = new ArrayList<>();
    /**
     * The full option set, rebuilt on every getData, and the source that each search filters.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_fxpg = new ArrayList<>();
    /**
     * When the query is empty, this refers to the same object as list_fxpg, so clearing one clears
     * the other.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_select = new ArrayList<>();

    /**
     * The rows actually shown, each an AnyItem of type 0 wrapping a bean from list_fxpg or
     * list_select.
     */
    private List<AnyItem> list;
    private LoadingDialog loadingDialog;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    private int types;


    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.job_ticket_assessment_activity;
    }

    @Override
    public void init() {
        types = getIntent().getIntExtra("types",0);
        setTitleStr("选择隐患后果");
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
    }

    /**
     * The selection goes back under the "result" extra with code 101, not RESULT_OK, so the caller
     * must check for 101.
     */
    private void returnResult(int position, View view) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("result", result);
        setResult(101, intent);
        finish();
    }


    @Override
    public void initView() {
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("完成"), (position, view) -> {
            returnResult(position, view);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        // Loads the options before the search watcher is attached.
        getData();
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String content) {
                DebugUtil.log("list_fxpg=", new Gson().toJson(list_fxpg));
                // An empty query shows the full set again, but only when there are options to
                // show.
                if (TextUtils.isEmpty(content)) {
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        list_select = list_fxpg;
                        setItemList();
                    }
                } else {
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        list_select = new ArrayList<>();
                        for (SelectByTypeAndIdRecord.ObjectBean objectBean : list_fxpg) {
                            if (TextUtils.isEmpty(objectBean.content)) continue;
                            // Matching is a case-sensitive substring test: query "leak" matches
                            // "gas leak" but not "Leak". Beans with empty content never match.
                            boolean isHas = objectBean.content.indexOf(content) != -1;
                            if (isHas) {
                                list_select.add(objectBean);
                            }
                        }
                        setItemList();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds everything synchronously. finishRefresh(200) only closes the pull-to-refresh
     * indicator after 200 ms. Any search text is not applied again afterwards.
     */
    private void getData() {
        list.clear();
        list_fxpg.clear();
        list_select.clear();
        refreshLayout.finishRefresh(200);
        setData();
        for (int i = 0; i < list_fxpg.size(); i++) {
            list.add(new AnyItem(0,list_fxpg.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void setAdapter() {
        for (int i = 0; i < list_fxpg.size(); i++) {
            list.add(new AnyItem(0,list_fxpg.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Each string gets a new ObjectBean on every call, so after a refresh, beans kept in result
     * are different objects. Whether they still show as checked depends on ObjectBean equality.
     */
    private void setData() {
        list.clear();
        list_fxpg.clear();
        list_select.clear();
        for (int i = 0; i < Config.HIDDEN_LIST.size(); i++) {
            SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
            objectBean.content = Config.HIDDEN_LIST.get(i);
            list_fxpg.add(objectBean);
        }
        DebugUtil.log("list_fxpg=", new Gson().toJson(list_fxpg));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 1 starts an animated refresh after 200 ms. Because
        // animationOnly is false, the refresh listener fires and reloads through getData.
        if(resultCode ==  RESULT_OK && requestCode == 1){
            refreshLayout.autoRefresh(200, 100, 1f, false);
        }
    }

    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 is a selectable option, 1 a no-data placeholder and anything else a footer.
            // This activity only ever adds type-0 items.
            switch (viewType) {
                case 0:
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_assessment_item, null));
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                default:
                    return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;

            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;

            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;

            public VH1(@NonNull View itemView) {
                super(itemView);
                // Inflating with a null parent drops the layout params from the item XML, so full
                // width is set here.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }


        class VH2 extends RecyclerView.ViewHolder {
            public VH2(@NonNull View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {
            public VH3(@NonNull View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final AnyItem result = list.get(position);
            switch (getItemViewType(position)) {
                case 0:
                    VH1 vh1 = (VH1) viewHolder;
                    final SelectByTypeAndIdRecord.ObjectBean resultBean = (SelectByTypeAndIdRecord.ObjectBean) result.object;
                    vh1.tv_name.setSelected(true);
                    vh1.tv_name.setText(resultBean.content);
                    // The check mark reflects whether result contains this bean, so it is
                    // recomputed on every bind.
                    vh1.iv_sel.setSelected(RiskConsequenceListActivity.this.result.contains(resultBean));
                    vh1.ll_name.setOnClickListener(view -> toggleSelection(resultBean, view));
            }

        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        /**
         * Adds the bean if absent and removes it if present, then redraws every row so each check
         * mark matches result.
         */
        private void toggleSelection(SelectByTypeAndIdRecord.ObjectBean result, View view) {
            if (RiskConsequenceListActivity.this.result.contains(result)) {
                RiskConsequenceListActivity.this.result.remove(result);
            } else {
                RiskConsequenceListActivity.this.result.add(result);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Replaces the shown rows with the current list_select, keeping the list object the adapter
     * reads.
     */
    private void setItemList() {
        if (list == null) list = new ArrayList<>();
        if (list.size() > 0) list.clear();
        for (int i = 0; i < list_select.size(); i++) {
            list.add(new AnyItem(0,list_select.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

}
