/*
 * Shows a single-choice list of fixed text options and returns the one tapped. getData fills
 * list_fxpg from WorkUtil only when the "types" value is 107. It wraps each bean as a type 0
 * AnyItem in list, the only list the adapter reads. Tapping a row sends its content string back
 * under "data" with result code 101 and finishes at once. A hidden search box carries a substring
 * filter that rebuilds list through list_setlect and setItemList.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JobTicketSelectListActivity extends BaseActivity {


    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    private List<AnyItem> list;
    private MyAdapter myAdapter;
    private LoadingDialog loadingDialog;
    /**
     * From the "types" extra, default 0; any value other than 107 leaves the list empty.
     */
    private int types;//类型

    /**
     * 选中的集合
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = new ArrayList<>();
    /**
     * 存放初始数据集合
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_fxpg = new ArrayList<>();

    /**
     * 存放搜索过滤后的集合
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_setlect = new ArrayList<>();

    public static final String TAG = "JobTicketSelectListActivity";

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.job_ticket_assessment_activity;
    }


    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, -1, null);

        types = getIntent().getIntExtra("types",0);

        setTitleStr("请选择");
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
    }

    @Override
    public void initView() {

        // Reloads and then ends the refresh indicator at once, since getData runs synchronously.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            refreshLayout.finishRefresh();
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        // Called before the first load; it ends any refresh indicator after 200 ms.
        refreshLayout.finishRefresh(200);
        // The first fill of list comes after the adapter is attached, so notifyDataSetChanged
        // reaches the view.
        getData();
        // While hidden, the filter below runs only if the box is shown or its text is set from
        // code.
        et_search.setVisibility(View.GONE);
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                DebugUtil.log("list_fxpg=", new Gson().toJson(list_fxpg));
                if (TextUtils.isEmpty(s)) {
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        // Empty text restores all options by using list_fxpg itself as
                        // list_setlect, so both fields then share one list.
                        list_setlect = list_fxpg;
                        setItemList();
                    }
                } else {
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        list_setlect = new ArrayList<>();
                        for (SelectByTypeAndIdRecord.ObjectBean objectBean : list_fxpg) {
                            // Case-sensitive substring test: "ab" matches "xaby" but not "AB";
                            // null or empty content never matches.
                            if (!TextUtils.isEmpty(objectBean.content) && objectBean.content.indexOf(s) != -1) {
                                list_setlect.add(objectBean);
                            }
                        }
                        setItemList();
                    }
                }
            }
        });
    }

    private void getData() {
        // Clears all three lists so that a refresh rebuilds them instead of adding duplicates.
        list.clear();
        list_fxpg.clear();
        list_setlect.clear();

        // Only 107 has a case; for any other value list_fxpg stays empty and the adapter shows no
        // rows.
        switch (types){
            case 107:
                for (int i = 0; i < WorkUtil.CAILIAO_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                    objectBean.content=WorkUtil.CAILIAO_TYPE_LIST.get(i);
                    list_fxpg.add(objectBean);
                }
                break;


        }


        DebugUtil.log("list_fxpg=",new Gson().toJson(list_fxpg));

        // Each row is view type 0, so onCreateViewHolder returns a VH1 for it.
        for (int i = 0; i < list_fxpg.size(); i++) {
            list.add(new AnyItem(0, list_fxpg.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    private void setItemList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0)
            list.clear();
        // Keeps the order of list_setlect, which follows list_fxpg.
        for (int i = 0; i < list_setlect.size(); i++) {
            list.add(new AnyItem(0, list_setlect.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request code 1 triggers autoRefresh after 200 ms; with
        // animationOnly false, the refresh listener then calls getData.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                refreshLayout.autoRefresh(200, 100, 1, false);
                break;
            default:
                break;
        }
    }

    /**
     * Holders are cast by view type, so each type 0 row must get a VH1; only type 0 rows are
     * bound.
     */
    class MyAdapter extends RecyclerView.Adapter {


        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem item = list.get(position);
            if (getItemViewType(position) == 0) {
                VH1 vh = (VH1) holder;
                SelectByTypeAndIdRecord.ObjectBean object = (SelectByTypeAndIdRecord.ObjectBean) item.object;
                vh.tv_name.setText(object.content);
                // Set on every bind so that a recycled row reports the bean it now shows.
                vh.ll_name.setOnClickListener(v -> {
                   onItemClick(object,v);
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    // No parent is given at inflate time, so the holder constructors set the row
                    // layout params themselves.
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_work_place_item, null));
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                default:
                    return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
        }

        /**
         * Passes only the content string, not the bean, and uses code 101 instead of RESULT_OK, so
         * the caller must check for 101 and read "data"; finishing on the first tap means one
         * value is returned.
         */
        private void onItemClick(SelectByTypeAndIdRecord.ObjectBean object, View view) {

            Intent intent = new Intent();
            intent.putExtra("data",object.content);
            setResult(101,intent);
            finish();
        }


        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;

            @ViewInject(id = R.id.tv_name)
            TextView tv_name;

            public VH1(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // ll_name and tv_name are assigned nowhere else in this class, so this call must
                // fill them before binding reads them.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
    }
}
