/*
 * Lets the user pick one facility from a list supplied by the caller and returns it. No network
 * call is made: getData turns the parcelable list in the "data" extra into rows, the search box
 * filters that list by getSheshiName, and tapping a row returns the bean under "bean" and
 * finishes. init must run before initView, because getData and the adapter use list and myAdapter.
 */
package com.brarevex.ee.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.DeviceRepairTroublePointListBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:故障选择页
 */

public class MaintenanceSelectActivity extends BaseActivity {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    /**
     * Reads list directly, so each change to list must be followed by a notify call.
     */
    private MyAdapter myAdapter;
    /**
     * Rows on screen; every AnyItem added here wraps one facility bean with view type 0.
     */
    private List<AnyItem> list;
    private LoadingDialog loadingDialog;

    /**
     * Full list taken from the Intent; filtering only reads it.
     */
    private List<DeviceRepairTroublePointListBean> list_data = new ArrayList<>();
    /**
     * Facilities matching the current keyword; after an empty keyword it is the same object as
     * list_data, not a copy.
     */
    private List<DeviceRepairTroublePointListBean> list_select = new ArrayList<>();

    /**
     * The caller must put an ArrayList under "data"; list_data then refers to it and gets one
     * type-0 row per item, so three facilities give three rows.
     */
    private void getData(){
        list.clear();
        // list_select may be the same object as list_data, so clearing either one empties both.
        list_data.clear();
        list_select.clear();
        list_data = getIntent().getParcelableArrayListExtra("data");
        for(int i=0;i<list_data.size();i++){
            list.add(new AnyItem(0,list_data.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Maps list to rows: view type 0 is a facility row, 1 a no-data layout and any other value a
     * footer, and only type-0 rows get data bound.
     */
    class MyAdapter extends RecyclerView.Adapter{

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType){
                case 0:
                    // Inflating with a null parent drops the layout's size attributes, so each
                    // holder sets MATCH_PARENT width and WRAP_CONTENT height itself.
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_work_place_item,null));
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout,null));
                default:
                    return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout,null));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AnyItem mItem = list.get(position);

            if(getItemViewType(position) == 0){
                VH1 vh = (VH1)holder;
                DeviceRepairTroublePointListBean m = (DeviceRepairTroublePointListBean)mItem.object;
                vh.tv_name.setText(m.getSheshiName());
                // The lambda captures this row's bean, so each bind replaces the listener of a
                // recycled holder.
                vh.ll_name.setOnClickListener(v -> {
                    returnSelectedItem(m,v);
                });
            }
        }

        /**
         * RESULT_FIRST_USER is 1, so the caller receives result code 101 and reads the facility
         * from the "bean" extra; the view argument is not used.
         */
        private void returnSelectedItem(DeviceRepairTroublePointListBean bean, View view){
            Intent intent = new Intent();
            intent.putExtra("bean",bean);
            setResult(Activity.RESULT_FIRST_USER + 100, intent);
            finish();
        }

        @Override
        public int getItemCount() {
            if(list != null){
                return list.size();
            }else{
                return 0;
            }
        }

        /**
         * tv_name and ll_name are assigned only by initNotInActivity from the annotation ids, so
         * that call must finish before binding.
         */
        class VH1 extends RecyclerView.ViewHolder{
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;

            public VH1(@NonNull View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder{

            public VH2(@NonNull View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder{

            public VH3(@NonNull View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this,-1,null);
        setTitleStr("选择设施");

        // list and myAdapter must exist before initView attaches the adapter and calls getData.
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
    }

    @Override
    public void initView() {
        refreshLayout.setEnableRefresh(false);//下拉刷新
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);

        // Rows are filled once from the Intent; pull refresh is off, so there is no reload.
        getData();

        // Runs on each text change: an empty keyword shows all facilities again, otherwise it
        // keeps those whose getSheshiName contains the keyword as a case-sensitive substring, e.g.
        // "ab" keeps "xaby" but not "ABC". Nothing happens while list_data is null or empty.
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String keyword) {
                DebugUtil.log("list_data=",new Gson().toJson(list_data));
                if(TextUtils.isEmpty(keyword)){
                    if(list_data != null && list_data.size() > 0){
                        list_select = list_data;
                        setItemList();
                    }
                }else{
                    if(list_data != null && list_data.size() > 0){
                        list_select = new ArrayList<>();
                        for(DeviceRepairTroublePointListBean bean : list_data){
                            // Null or empty facility names never match.
                            if(!TextUtils.isEmpty(bean.getSheshiName())){
                                if(bean.getSheshiName().indexOf(keyword) != -1){
                                    list_select.add(bean);
                                }
                            }
                        }
                        setItemList();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds list from list_select, one type-0 row each, and redraws the whole list; an empty
     * list_select leaves no rows.
     */
    private void setItemList(){
        if(list == null){
            list = new ArrayList<>();
        }
        if(list.size() > 0){
            list.clear();
        }
        for(int i=0;i<list_select.size();i++){
            list.add(new AnyItem(0,list_select.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            // Runs only when a screen started with request code 1 returns RESULT_OK.
            refreshLayout.autoRefresh(200,100,1,false);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        // Shares its layout with MaintenancePeopleActivity, which provides refreshLayout,
        // recycler_view and et_search.
        activity_layoutId = R.layout.job_ticket_assessment_activity;
    }

}
