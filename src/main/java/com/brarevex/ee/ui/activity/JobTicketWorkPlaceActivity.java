/*
 * Lets the user pick a work place (risk point area) and returns its name to the calling screen.
 * getData fetches the enterprise's work places once and drops repeated area names. The search box
 * filters that full list into list_setlect by substring. setItemList then rebuilds the rows that
 * MyAdapter draws. Tapping a row sets result code 101 with the area name under "data" and
 * finishes.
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
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.WorkPlaceRecordNew;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class JobTicketWorkPlaceActivity extends BaseActivity {

    public static final String TAG = "JobTicketWorkPlaceActivity";

    /**
     * Shown when getData starts and dismissed in both the success and error callbacks.
     */
    private LoadingDialog loadingDialog;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    /**
     * The rows the adapter draws. They are rebuilt from list_fxpg after a load or from
     * list_setlect after a search, and every row built here has type 0.
     */
    private List<AnyItem> list;
    private MyAdapter myAdapter;
    private int types ; //页面类型
    private List<WorkPlaceRecordNew.ObjectBean> result =new ArrayList<>();
    /**
     * Full deduplicated result of the last successful load. Searching reads this list but never
     * changes it.
     */
    private List<WorkPlaceRecordNew.ObjectBean> list_fxpg =new ArrayList<>();
    /**
     * Current search result. On empty search text it points to the same list object as list_fxpg
     * rather than a copy.
     */
    private List<WorkPlaceRecordNew.ObjectBean> list_setlect =new ArrayList<>();;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.job_ticket_assessment_activity;
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, -1, null);
        types=getIntent().getIntExtra("types",0);
        setTitleStr("选择作业地点");
        list = new ArrayList<>();
        // MyAdapter reads the activity's list field directly, so list must exist before the
        // RecyclerView first asks for a count.
        myAdapter = new MyAdapter();
    }

    @Override
    public void initView() {
        // Pull-to-refresh is turned off, so rows come only from the getData call below and from
        // search filtering.
        refreshLayout.setEnableRefresh(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        getData();
        et_search.addTextChangedListener(new TxtWatchListener(){
            @Override
            public void afterChange(String s) {
                DebugUtil.log("list_fxpg=",new Gson().toJson(list_fxpg));
                // Empty text restores the full list. In both branches, if list_fxpg is empty
                // nothing is rebuilt and the rows already shown stay.
                if (TextUtils.isEmpty(s)) {
                    if (null != list_fxpg && list_fxpg.size() > 0) {
                        list_setlect = list_fxpg;
                        setItemList();
                    }
                }else {
                    if (null != list_fxpg && list_fxpg.size() > 0) {
                        list_setlect = new ArrayList<>();
                        for (WorkPlaceRecordNew.ObjectBean fxpgNewRequest:list_fxpg) {
                            // Matching is a case-sensitive substring test on the area name, and
                            // entries with an empty or null area never match. For example, "Tank"
                            // matches "Tank farm B" but not "tank farm".
                            if (!TextUtils.isEmpty(fxpgNewRequest.getRiskPointArea()) && fxpgNewRequest.getRiskPointArea().indexOf(s) !=-1){
                                list_setlect.add(fxpgNewRequest);
                            }
                        }
                        setItemList();
                    }
                }
            }
        });
    }


    /**
     * Clears all three lists and requests the places for the logged-in user's enterpriseId. On
     * success it fills list_fxpg and list with one type-0 row per distinct area.
     */
    private void getData() {
        loadingDialog.show();
        list.clear();
        list_fxpg.clear();
        list_setlect.clear();
        HttpUtil.getInstance().getWorkPlaceNew(LoginUtil.getUserInfo().enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<WorkPlaceRecordNew>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                    @Override
                    public void onSuccess(WorkPlaceRecordNew result) {
                        loadingDialog.dismiss();
                        // Only code 1 counts as success. Any other code shows the server's message
                        // as a toast.
                        if (result != null && result.getCode()==1){
                            // list_fxpg now refers to the response's own list, so the dedupe below
                            // removes entries from that list in place.
                            list_fxpg = result.getObject();
                            if (list_fxpg == null) {
                                list_fxpg = new ArrayList<>();
                            }
                            // drop entries whose area name was already seen
                            ListIterator<WorkPlaceRecordNew.ObjectBean> it = list_fxpg.listIterator();
                            // mList holds the area names seen so far and contains compares with
                            // equals, so the first entry of each name is kept. For example, areas
                            // [A, B, A, null, null] become [A, B, null].
                            List<String> mList = new ArrayList<>();
                            while(it.hasNext()){
                                WorkPlaceRecordNew.ObjectBean s = it.next();
                                if(mList.contains(s.getRiskPointArea())){
                                    it.remove();
                                }else{
                                    mList.add(s.getRiskPointArea());
                                }
                            }
                            DebugUtil.log("list_position=",new Gson().toJson(list_fxpg));
                            if (list_fxpg!=null && list_fxpg.size()>0){
                                for (int i = 0; i <list_fxpg.size() ; i++) {
                                    list.add(new AnyItem(0, list_fxpg.get(i)));
                                }
                                // Only notified when at least one entry survives the dedupe.
                                myAdapter.notifyDataSetChanged();
                            }
                        }else {
                            DebugUtil.toast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // Network or parsing failures end here and leave the lists as cleared at
                        // the start.
                        DebugUtil.toast("网络异常！");
                    }
                });
    }

    /**
     * Rebuilds list from list_setlect as type-0 rows and redraws. It reuses the same list object
     * so the adapter's reference stays valid.
     */
    private void setItemList() {
        if(list == null){
            list = new ArrayList<>();
        }
        if (list.size()>0){
            list.clear();
        }
        for (int i = 0; i < list_setlect.size(); i++) {
            list.add(new AnyItem(0, list_setlect.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from request code 1 asks the refresh layout to auto-refresh, with a 200 ms
        // delay, a 100 ms animation and a drag rate of 1.
        if (resultCode ==RESULT_OK&&requestCode==1){
            refreshLayout.autoRefresh(200,100,1,false);
        }
    }

    /**
     * Adapter over the activity's list, with one row per work place.
     */
    class MyAdapter extends RecyclerView.Adapter {


        @Override
        public int getItemViewType(int position) {
            // The AnyItem type selects the holder. This activity only builds type 0, so only VH1
            // rows appear.
            return list.get(position).type;
        }

        /**
         * Hands back only the area name, not the whole record, under the extra "data" with result
         * code 101, then closes the screen.
         */
        private void returnSelectedArea(WorkPlaceRecordNew.ObjectBean item, View v){
            Intent intent = new Intent();
            intent.putExtra("data", item.getRiskPointArea());
            JobTicketWorkPlaceActivity.this.setResult(101, intent);
            JobTicketWorkPlaceActivity.this.finish();

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem item = list.get(position);
            if(getItemViewType(position) == 0){
                VH1 vh1 = (VH1) holder;
                WorkPlaceRecordNew.ObjectBean area = (WorkPlaceRecordNew.ObjectBean) item.object;
                vh1.tv_name.setText(area.getRiskPointArea());
                // The listener captures this position's bean, so a recycled holder gets a fresh
                // listener on every bind.
                vh1.ll_name.setOnClickListener(v -> {
                    returnSelectedArea(area, v);
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case 0:
                    // Inflating with a null parent drops the layout's root parameters, which is
                    // why each holder constructor sets MATCH_PARENT width and WRAP_CONTENT height
                    // itself.
                    holder = new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_work_place_item, null));
                    break;
                case 1:
                    // Type 1 maps to a no-data layout and any other type to a footer layout.
                    holder = new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                    break;
                default:
                    holder = new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
                    break;
            }
            return holder;
        }

        @Override
        public int getItemCount() {
            // Returns 0 while list is null so the RecyclerView can be attached before data
            // arrives.
            return list != null ? list.size() : 0;
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;

            public VH1(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                // Binds the @ViewInject fields tv_name and ll_name against this row's view.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }

        }

        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);

            }
        }

        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);

            }

        }
    }
}
