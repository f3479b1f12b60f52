/*
 * Lets the user pick a risk unit from the enterprise's list and returns its name and area as the
 * activity result. getData loads the list through the presenter when a network is available, or
 * from JSON cached in SPUtil when not. Both paths end in setData, which fills the shared AnyItem
 * list that the adapter reads. Typing in the search box filters the full list by name or by area,
 * depending on type, which the wheel dialog behind tv_type switches; an empty search shows the
 * full list again. Tapping a row sets result code 101 with riskPointName and riskPointArea extras
 * and finishes the activity.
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
import com.brarevex.ee.iview.HiddenDangerPointView;
import com.brarevex.ee.modle.HiddenDangerPointBean;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.presenter.HiddenDangerPointPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectHiddenDangerPointActivity extends BaseActivity implements View.OnClickListener, HiddenDangerPointView {

    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView iv_search;
    @ViewInject(id = R.id.tv_type, needClick = true)
    TextView tv_type;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    /**
     * Rows the adapter shows. An AnyItem of type 0 wraps one ObjectBean, and a single type 1 item
     * with a null object stands for "no data".
     */
    private List<AnyItem> list;
    private LoadingDialog loadingDialog;
    private MyAdapter myAdapter;
    private HiddenDangerPointPresenter hiddenDangerPointPresenter;

    private int type;// 1、名称；2、位置
    /**
     * list_data holds everything from the last load. list_search holds the current filter result;
     * after noSearch it is the same list object as list_data, not a copy.
     */
    private ArrayList<HiddenDangerPointBean.ObjectBean> list_data = new ArrayList<>();
    private ArrayList<HiddenDangerPointBean.ObjectBean> list_search = new ArrayList<>();

    /**
     * position is the 0-based wheel index, so position 0 gives type 1 (name) and position 1 gives
     * type 2 (area). Choosing the mode already active changes nothing; a real switch clears the
     * search text and shows the full list before type changes.
     */
    private void selectType(int position, String selectTime) {
        if (type != position + 1) {
            et_search.setText("");
            noSearch();
            type = position + 1;
            tv_type.setText(selectTime);
        }
    }

    /**
     * Online, the loading dialog stays up until onHiddenDangerPointSuccess or
     * onHiddenDangerPointError closes it. Offline, the cached copy is used instead and no dialog
     * is shown.
     */
    private void getData() {
        if (JudgeNetUtil.hasNet(this)){
            loadingDialog.show();
            hiddenDangerPointPresenter.getData(LoginUtil.getUserInfo().enterpriseId);
        }else {
            getLocalData();
        }
    }

    /**
     * With no cached JSON this returns before setData runs, so the list stays empty and not even
     * the no-data row appears.
     */
    private void getLocalData() {
        String json = SPUtil.getString("HIDDEN_DANGER_POINT");
        if (TextUtils.isEmpty(json)){
            return;
        }
        // The cached text has to parse as a HiddenDangerPointBean; its object field replaces
        // list_data.
        HiddenDangerPointBean response = new Gson().fromJson(json, HiddenDangerPointBean.class);
        list_data = response.object ;

        setData();
    }

    /**
     * Does nothing while list_data is empty, so an empty source leaves whatever rows are already
     * shown.
     */
    private void noSearch() {
        if (CollectionUtil.notEmpty(list_data)) {
            list_search = list_data;
            setItemList();
        }
    }

    /**
     * Rebuilds the rows from the full list_data and ignores any search text. This is why a fresh
     * load always shows the unfiltered list.
     */
    private void setData(){
        loadingDialog.dismiss();
        list.clear();
        if (CollectionUtil.notEmpty(list_data)){
            for (int i = 0; i < list_data.size(); i++) {
                list.add(new AnyItem(0,list_data.get(i)));
            }
        }else {
            list.add(new AnyItem(1,null));
        }
        myAdapter.notifyDataSetChanged();
        // Both refresh gestures are disabled in init, so this call only ends a refresh state after
        // 200 ms.
        refreshLayout.finishRefresh(200);
    }

    /**
     * Same rebuild as setData, but from list_search. It does not touch the loading dialog or the
     * refresh layout.
     */
    private void setItemList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            list.clear();
        }
        if (CollectionUtil.notEmpty(list_search)) {
            for (int i = 0; i < list_search.size(); i++) {
                list.add(new AnyItem(0, list_search.get(i)));
            }
        } else {
            list.add(new AnyItem(1, null));
        }
        myAdapter.notifyDataSetChanged();
    }

    @Override
    protected void bindMvp() {
        hiddenDangerPointPresenter = new HiddenDangerPointPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("风险单元");
        loadingDialog = new LoadingDialog(this, -1, null);
        // The "type" extra defaults to 0. Any value other than 1 labels the selector and filters
        // by area, like type 2.
        type = getIntent().getIntExtra("type",0);
        tv_type.setText(type == 1 ? "名称" : "位置");

        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        refreshLayout.setEnableLoadMore(false);//是否启用下拉刷新功能
        refreshLayout.setEnableRefresh(false);//是否启用上拉加载功能
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);

        // Must come after the adapter is created and attached. Offline, setData runs at once and
        // calls myAdapter.notifyDataSetChanged.
        getData();

        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                DebugUtil.log("list_data=", new Gson().toJson(list_data));
                if (TextUtils.isEmpty(s)) {
                    noSearch();
                } else if (CollectionUtil.notEmpty(list_data)) {
                    list_search = new ArrayList<>();
                    if (type == 1) {
                        for (HiddenDangerPointBean.ObjectBean item : list_data) {
                            // Matching is a case-sensitive substring test, and items whose field
                            // is empty never match. For example, "A" matches "Tank A2" but not
                            // "tank a2".
                            if (!TextUtils.isEmpty(item.riskPointName) && item.riskPointName.indexOf(s) != -1) {
                                list_search.add(item);
                            }
                        }
                    } else {
                        for (HiddenDangerPointBean.ObjectBean item : list_data) {
                            if (!TextUtils.isEmpty(item.riskPointArea) && item.riskPointArea.indexOf(s) != -1) {
                                list_search.add(item);
                            }
                        }
                    }
                    setItemList();
                }
            }
        });
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_select_danger_name;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                // Options come from Config.DANGER_NAME_TYPE with index 0 preselected. The callback
                // passes the 0-based position and the chosen label to selectType.
                new WheelViewBottomDialog(this,Config.DANGER_NAME_TYPE,0,(position, selectTime) -> selectType(position,selectTime)).show();
                break;
        }
    }

    @Override
    public void onHiddenDangerPointError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onHiddenDangerPointSuccess(HiddenDangerPointBean response) {
        // A new load replaces list_data, and setData then shows it unfiltered even if search text
        // is still present.
        list_data = response.object;
        setData();
    }

    /**
     * Reads the activity's list directly, so every change to list must be followed by
     * notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a data row and type 1 is the no-data placeholder.
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AnyItem item = list.get(position);
            // Only data rows need binding; the placeholder layout has nothing to fill.
            if (getItemViewType(position) == 0){
                VH1 vh1 = (VH1) holder;
                HiddenDangerPointBean.ObjectBean data = (HiddenDangerPointBean.ObjectBean) item.object;
                String riskPointName = StringUtil.empty(data.riskPointName);
                String riskPointArea = StringUtil.empty(data.riskPointArea);

                vh1.tv_name.setText(riskPointName);
                vh1.tv_location.setText(riskPointArea);

                // The name and area are captured when the row is bound and sent back unchanged on
                // tap.
                vh1.ll_name.setOnClickListener(v -> returnSelection(riskPointName, riskPointArea, v));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    // The layouts are inflated with no parent, so each holder sets its own
                    // match-parent width in its constructor.
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_danger_name, null));
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            }
            // Any type other than 0 or 1 gets the footer holder, although setData and setItemList
            // only create types 0 and 1.
            return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
        }

        /**
         * The extras carry the name and area as the row displayed them, and finish ends the
         * activity right after setResult.
         */
        private void returnSelection(String riskPointName, String riskPointArea,View v){
            Intent intent = new Intent();
            intent.putExtra("riskPointName", riskPointName);
            intent.putExtra("riskPointArea", riskPointArea);
            setResult(101, intent);
            finish();
            notifyDataSetChanged();
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.tv_location)
            TextView tv_location;
            public VH1(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);

            }
        }

        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
    }
}
