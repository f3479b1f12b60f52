/*
 * Presents a searchable, multi-select list of risk entries for a job ticket and hands the ticked
 * entries back to the caller. getData fetches the entries as strings, wraps each one in an
 * ObjectBean stored in list_fxpg, and setAdapter turns them into type-0 rows in list, which
 * MyAdapter displays. Typing in the search box rebuilds list from list_select, a filtered view of
 * list_fxpg. Taps toggle entries in result, which survives filtering, and the right-hand title
 * button returns result to the caller.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RiskIdentificationBean;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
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

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class JobTicketAssessmentActivity extends BaseActivity {
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    /**
     * list holds the rows the adapter actually draws, list_fxpg every loaded entry, list_select
     * the entries matching the current search, and result the entries the user has ticked.
     */
    private List<AnyItem> list;
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = new ArrayList();
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_fxpg = new ArrayList();
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_select = new ArrayList();
    private MyAdapter myAdapter;
    /**
     * Read from the "types" extra and 0 when the extra is absent; setData uses it to pick a fixed
     * entry list.
     */
    private int types;
    public static final String TAG="JobTicketAssessmentActivity";
    private LoadingDialog loadingDialog;
    private LoginRecord.object userInfo;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.job_ticket_assessment_activity;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        types = intent.getIntExtra("types",0);
        setTitleStr("请选择");
        // list and myAdapter must exist before initView attaches the adapter and getData clears
        // list.
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        userInfo = LoginUtil.getUserInfo();
    }

    @Override
    public void initView() {
        // The right-hand title button ends the screen with the current selection through
        // finishWithResult.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("完成"), (requestCode, view) -> finishWithResult(requestCode, view));
        // Pull-to-refresh and load-more are both switched off, so entries are loaded by the
        // getData call below rather than by gestures.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.autoRefresh();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        getData();
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String content) {
                DebugUtil.log("list_fxpg=",new Gson().toJson(list_fxpg));
                if (TextUtils.isEmpty(content)) {
                    //修改数据源
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        // list_select now refers to the same list object as list_fxpg, not a copy
                        // of it.
                        list_select = list_fxpg;
                        setItemList();
                    }
                } else {
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        // A fresh list is built so that filtering never removes anything from
                        // list_fxpg. Entries with empty content are skipped and can never match.
                        list_select = new ArrayList<>();
                        for (SelectByTypeAndIdRecord.ObjectBean result : list_fxpg) {
                            if (!TextUtils.isEmpty(result.content)) {
                                if (result.content.indexOf(content) != -1) {
                                    list_select.add(result);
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
     * 提交数据
     */
    private void finishWithResult(int requestCode, View view) {
        // Returns every ticked entry, including ones hidden by the current search, under the
        // "result" extra. The result code is 101 rather than RESULT_OK, so the caller has to check
        // for 101.
        Intent i = new Intent();
        i.putParcelableArrayListExtra("result", result);
        setResult(101, i);
        finish();
    }

    /**
     * 获取数据
     */
    private void getData(){
        // All three lists are emptied before the request because setAdapter appends to list
        // without clearing it. result is kept, so earlier ticks stay in place.
        list.clear();
        list_fxpg.clear();
        list_select.clear();
        // The request carries an empty parameter map.
        HashMap map=new HashMap<>();
        HttpUtil.getInstance().getHhDangerIdent(map)
            .compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<RiskIdentificationBean>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                }

                @Override
                public void onSuccess(RiskIdentificationBean bean) {
                    // The refresh indicator is stopped after a 200 ms delay, both here and in
                    // onError.
                    refreshLayout.finishRefresh(200);
                    // Only a response with code 1 and a non-null object is shown. For any other
                    // response the server message is toasted and no rows are added.
                    if (bean == null || bean.code != 1 || bean.object == null) {
                        DebugUtil.toast(bean.message);
                        return;
                    }
                    List<String> list = bean.object;
                    if (list != null) {
                        if (CollectionUtil.notEmpty(list)) {
                            // Each returned string becomes one ObjectBean whose content is that
                            // string, kept in server order. An empty list produces a toast instead
                            // of rows.
                            for(int i=0;i<list.size();i++){
                                SelectByTypeAndIdRecord.ObjectBean risk=new SelectByTypeAndIdRecord.ObjectBean();
                                risk.content = list.get(i);
                                list_fxpg.add(risk);
                            }
                            setAdapter();
                        } else {
                            DebugUtil.toast("没有数据！");
                        }
                        return;
                    }
                    DebugUtil.toast(bean.message);
                }
                @Override
                public void onError(Throwable e) {
                    refreshLayout.finishRefresh(200);
                    DebugUtil.toast("网络异常: " + e.getMessage());
                }
            });
    }

    /**
     * Fills list_fxpg from a fixed list chosen by types. Values 1 to 8 each pick one WorkUtil
     * danger-type list, and any other value, including the default 0, falls back to
     * Config.HIDDEN_LIST. It appends without clearing list_fxpg and does not refresh the adapter,
     * so callers must clear the list and call setAdapter themselves.
     */
    private void setData() {
        switch(types) {
            case 1://动火作业
                for(int i=0;i<WorkUtil.FIRE_DANGER_TYPE_LIST.size();i++) {
                    SelectByTypeAndIdRecord.ObjectBean risk=new SelectByTypeAndIdRecord.ObjectBean();
                    risk.content = WorkUtil.FIRE_DANGER_TYPE_LIST.get(i);
                    list_fxpg.add(risk);
                }
                break;
            case 2://受限空间
                for(int i = 0; i< WorkUtil.SPACE_DANGER_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean risk=new SelectByTypeAndIdRecord.ObjectBean();
                    risk.content = WorkUtil.SPACE_DANGER_TYPE_LIST.get(i);
                    list_fxpg.add(risk);
                    }
                break;
            case 3://高处作业
                for(int i = 0; i< WorkUtil.HIGH_DANGER_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean risk=new SelectByTypeAndIdRecord.ObjectBean();
                    risk.content = WorkUtil.HIGH_DANGER_TYPE_LIST.get(i);
                    list_fxpg.add(risk);
                }
                break;   //吊装作业
            case 4:
                for(int i = 0; i< WorkUtil.HOISTING_DANGER_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean risk=new SelectByTypeAndIdRecord.ObjectBean();
                    risk.content = WorkUtil.HOISTING_DANGER_TYPE_LIST.get(i);
                    list_fxpg.add(risk);
                }
                break;//断路作业
            case 5:
                for(int i=0;i<WorkUtil.BREAK_DANGER_TYPE_LIST.size();i++) {
                    SelectByTypeAndIdRecord.ObjectBean risk=new SelectByTypeAndIdRecord.ObjectBean();
                    risk.content = WorkUtil.BREAK_DANGER_TYPE_LIST.get(i);
                    list_fxpg.add(risk);
                    }
                break;//  动土作业
            case 6:
                for(int i=0;i<WorkUtil.EARTH_DANGER_TYPE_LIST.size();i++) {
                    SelectByTypeAndIdRecord.ObjectBean risk=new SelectByTypeAndIdRecord.ObjectBean();
                    risk.content = WorkUtil.EARTH_DANGER_TYPE_LIST.get(i);
                    list_fxpg.add(risk);
                    }
                break;//临时用电
            case 7:
                for(int i=0;i<WorkUtil.TEMPORARY_DANGER_TYPE_LIST.size();i++) {
                    SelectByTypeAndIdRecord.ObjectBean risk=new SelectByTypeAndIdRecord.ObjectBean();
                    risk.content = WorkUtil.TEMPORARY_DANGER_TYPE_LIST.get(i);
                    list_fxpg.add(risk);
                }
                break;
            case 8://盲板抽堵作业
                for(int i=0;i<WorkUtil.BLIND_DANGER_TYPE_LIST.size();i++) {
                    SelectByTypeAndIdRecord.ObjectBean risk=new SelectByTypeAndIdRecord.ObjectBean();
                    risk.content = WorkUtil.BLIND_DANGER_TYPE_LIST.get(i);
                    list_fxpg.add(risk);
                }
                break;
            default:
                for(int i=0;i< Config.HIDDEN_LIST.size();i++) {
                    SelectByTypeAndIdRecord.ObjectBean risk=new SelectByTypeAndIdRecord.ObjectBean();
                    risk.content = Config.HIDDEN_LIST.get(i);
                    list_fxpg.add(risk);
                }
                break;
        }
        DebugUtil.log("list_fxpg=",new Gson().toJson(list_fxpg));
    }


    /**
     * MyAdapter reads the outer list directly, so every change to list has to be followed by
     * notifyDataSetChanged, as setAdapter and setItemList both do.
     */
    class MyAdapter extends RecyclerView.Adapter {


        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {

            // The view type is the AnyItem's own type, and every row this activity adds uses 0.
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            AnyItem item = list.get(position);
            int type = getItemViewType(position);

            // Only type-0 rows are bound. The no-data and footer holders keep their inflated
            // layouts unchanged.
            if (type == 0) {
                VH1 holder1 = (VH1) holder;
                SelectByTypeAndIdRecord.ObjectBean user = (SelectByTypeAndIdRecord.ObjectBean) item.object;
                holder1.tv_name.setSelected(true);
                holder1.tv_name.setText(user.content);
                // The tick icon mirrors whether result contains this entry, so it stays correct
                // after filtering recreates the rows.
                holder1.iv_sel.setSelected(result.contains(user));

                holder1.ll_name.setOnClickListener(v -> toggleSelection(user,v));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 uses the selectable item layout, type 1 the no-data layout, and any other
            // value the footer layout.
            if (viewType == 0) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_assessment_item, null);
                return new VH1(itemView);
            } else if (viewType == 1) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                return new VH2(inflate);
            } else {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);
                return new VH3(inflate);
            }
        }

        /**
         * 选择
         */
        private void toggleSelection(SelectByTypeAndIdRecord.ObjectBean user, View view) {
            // A tap adds the entry to result, or removes it if it is already there. A full
            // notifyDataSetChanged then redraws every tick.
            if (result.contains(user)) {
                result.remove(user);
            } else {
                result.add(user);
            }
            notifyDataSetChanged();
        }



        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;
            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            

            public VH1(View itemView) {
                super(itemView);
                // The layout params are needed
                // because inflating with a null parent drops the root params of the item layout.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                // Resolves this holder's @ViewInject fields against itemView. onBindViewHolder
                // then uses iv_sel, ll_name and tv_name directly.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {

            public VH2(View inflate) {
                super(inflate);
                // Uses the same full-width layout params as VH1, for the reason given there.
                inflate.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, inflate);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {

            public VH3(View inflate) {
                super(inflate);
                inflate.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, inflate);
            }
        }
    }

    private void setAdapter(){
        // Appends one type-0 row per entry in list_fxpg, relying on getData having already cleared
        // list.
        for (int i = 0; i < list_fxpg.size(); i++) {
            list.add(new AnyItem(0,list_fxpg.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with request code 1 returns RESULT_OK, the refresh layout is asked
        // to refresh after a 200 ms delay with a 100 ms animation.
        if (resultCode == RESULT_OK && requestCode == 1){
            refreshLayout.autoRefresh(200,100,1f,false);
        }
    }

    private void setItemList(){
        // Rebuilds list from list_select, creating list if it is null and dropping old rows, so
        // that the display always equals the current filter result.
        if(list==null){
            list=new ArrayList<>();
        }
        if(list.size()>0){
            list.clear();
        }
        for(int i=0;i<list_select.size();i++) {
            list.add(new AnyItem(0,list_select.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

}
