/*
 * Shows one tappable row per group of risk content for a risk point, each group loaded from the
 * JSON cached under "RiskCommonList". init reads the intent extras and that cache, drops empty
 * groups and registers with EventBus. initData attaches MyAdapter. Tapping a row opens
 * RiskListActivity for that group. A MainBus.FreshMission event marks the row as filled and calls
 * freshList, which updates task states in place when online or rebuilds the groups from the
 * "NEW_RICK_DATA" cache when offline. Each row's background color comes from element 0 of its
 * group: its idBeans states and its isGreen flag.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.RiskScanListUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 风险点清单公共数据
 * 同一RISKPOINTID进行归类显示
 */
public class RiskCommonListActivity extends BaseActivity implements IEventBus {

    public static final String TAG = "RiskCommonListActivity";
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private MyAdapter myAdapter;
    /**
     * Each inner list is one group, and only element 0 of a group is read for the title, task
     * states and isGreen. init replaces the whole list, and so does an offline freshList.
     */
    private ArrayList<ArrayList<TasksRecord.RiskContentBean>> list = new ArrayList<>();
    private String pointId;
    /**
     * Stays 2 when the launching intent has no "inspMethod" extra; it is passed on unchanged to
     * RiskListActivity.
     */
    private int inspMethod=2;

    /**
     * Removes groups through the iterator, because removing from list inside a for-each would
     * throw ConcurrentModificationException. Afterwards every remaining group has an element for
     * the get(0) calls in binding.
     */
    private void filterList() {
        Iterator<ArrayList<TasksRecord.RiskContentBean>> iterator = list.iterator();
        while (iterator.hasNext()) {
            ArrayList<TasksRecord.RiskContentBean> group = iterator.next();
            if (null == group || group.size() == 0) {
                iterator.remove();
            }
        }
        if (list.size() == 0) {
            DebugUtil.toast("没有风险内容~");
        }
    }


    /**
     * Online, the first idBean in any group whose state is "0" and whose taskId matches is set to
     * "1". Offline, the groups are rebuilt from cache and the row at position is marked filled.
     * Both paths end by redrawing the whole list.
     */
    public void freshList(String taskId, int position) {
        if (JudgeNetUtil.hasNetWithWiFiOr4G(this)) { // 在线
            // The label lets the match break out of both loops at once, so at most one idBean
            // changes state per call.
            findBreak:
            for (int i = 0; i < list.size(); i++) {
                ArrayList<TasksRecord.RiskContentBean> datas = list.get(i);
                if (null == datas || datas.size() <= 0) continue;
                TasksRecord.RiskContentBean data0 = datas.get(0);
                if (null == data0) continue;
                if (data0.idBeans == null || data0.idBeans.size() <= 0) continue;
                ArrayList<TasksRecord.IdBean> idBeans = data0.idBeans;
                for (TasksRecord.IdBean idBean : idBeans) {
                    if (null != idBean && "0".equals(idBean.state) && taskId.equals(idBean.taskId)) { // 未完成
                        idBean.state = "1"; // 已完成
                        break findBreak;
                    }
                    // Runs for each idBean that is checked and does not match, marking the row at
                    // position (not row i) and redrawing each time.
                    this.list.get(position).get(0).isGreen = 1; //是否有填写的内容
                    myAdapter.notifyDataSetChanged();
                }
            }
        } else { // 离线
            String NEW_RICK_DATA = SPUtil.getString("NEW_RICK_DATA");
            GetRiskOfflineRecord getRiskOfflineRecord = new Gson().fromJson(NEW_RICK_DATA, GetRiskOfflineRecord.class);
            List<GetRiskOfflineRecord> objList = new ArrayList<>();
            objList.add(getRiskOfflineRecord);
            // The cache is parsed before this blank check. Only a non-blank cache whose code is 1
            // and whose object list is non-empty replaces list; otherwise the current groups are
            // just redrawn.
            if (StringUtils.isNoneBlank(NEW_RICK_DATA)) {
                GetRiskOfflineRecord model = objList.get(0);
                if (model != null && model.code == 1) {
                    if (model.object != null && model.object.size() > 0) {
                        // The rebuilt groups for pointId do not go through filterList.
                        list = RiskScanListUtil.getInstance().getArrByPointId(model.object, pointId);
                        list.get(position).get(0).isGreen = 1; //是否有填写的内容
                    }
                }
            }
        }
        myAdapter.notifyDataSetChanged();
    }


    @Override
    public void init() {
        setTitleStr("巡检任务");
        Intent intent = getIntent();
        pointId = intent.getStringExtra("pointId");
        inspMethod = intent.getIntExtra("inspMethod",2);
        String RiskCommonList = SPUtil.getString("RiskCommonList");
        // TypeToken keeps the nested generic type, so Gson builds lists of RiskContentBean instead
        // of generic maps.
        list = GsonUtil.getGson().fromJson(RiskCommonList, new TypeToken<ArrayList<ArrayList<TasksRecord.RiskContentBean>>>() {
        }.getType());
        DebugUtil.log("data=", new Gson().toJson(list));
        filterList();
        // onDestroy unregisters, so events only reach this screen while it exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.risk_common_listactivity;
    }


    @Override
    public void initData() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
    }

    static class VH extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public VH(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }


    /**
     * Binds one row per group in list, reading the field on every call, so a list reassigned by
     * freshList is picked up on the next notify.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.risk_title_item, null));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            VH vh = (VH) viewHolder;
            ArrayList<TasksRecord.RiskContentBean> risks = list.get(position);
            //一个风险点下面的风险清单
            TasksRecord.RiskContentBean data0 = risks.get(0);
            // Concatenating with "" turns a null classify into the text "null" rather than
            // throwing; the same string is passed on as the "classify" extra.
            String fristTitle = "" + data0.classify;
            vh.tv_name.setText(fristTitle);
            String taskId = "";
            String cate = "1";
            ArrayList<TasksRecord.IdBean> idBeans = data0.idBeans;
            // Example: idBeans [{state "1"}, {state "0", taskId "T2", cate "3"}] gives taskId "T2"
            // and cate "3". If no idBean has state "0", taskId stays "" and cate stays "1".
            if (null != idBeans && idBeans.size() > 0) {
                for (TasksRecord.IdBean idBean : idBeans) {
                    if (null == idBean) continue;
                    if ("0".equals(idBean.state)) {
                        // 未完成
                        taskId = idBean.taskId;
                        cate = idBean.cate;
                        break;
                    }
                }
                // With isGreen 0, a found unfinished task gives red and none gives green. With
                // isGreen set, the row is green regardless of task states.
                if (data0.isGreen == 0) {
                    if (!TextUtils.isEmpty(taskId)) { //为未完成
                        vh.tv_name.setBackgroundColor(getResources().getColor(R.color.cl_red_half));
                    } else { //已经完成
                        vh.tv_name.setBackgroundColor(getResources().getColor(R.color.cl_green_half));
                    }
                } else {
                    vh.tv_name.setBackgroundColor(getResources().getColor(R.color.cl_green_half));
                }
            } else {
                if (data0.isGreen == 0) {
                    vh.tv_name.setBackgroundColor(getResources().getColor(R.color.cl_white));
                } else {
                    vh.tv_name.setBackgroundColor(getResources().getColor(R.color.cl_green_half));
                }
            }

            // The loop above reassigns cate and taskId, so the lambda needs effectively final
            // copies.
            String finalCate = cate;
            String finalTaskId = taskId;
            vh.tv_name.setOnClickListener(view -> {
                openRiskList(data0, fristTitle, finalCate, finalTaskId, risks, position, view);
            });
        }


        private void openRiskList(TasksRecord.RiskContentBean data0, String classify, String cate, String taskId, ArrayList<TasksRecord.RiskContentBean> risks, int position, View view) {
            Intent intent = new Intent(RiskCommonListActivity.this, RiskListActivity.class);
            intent.putExtra("pointId", "" + data0.riskPointId);
            intent.putExtra("classify",classify);
            intent.putExtra("cate", cate);
            intent.putExtra("taskId", taskId);
            // Intent extras are parcelled, so RiskListActivity works on its own copy of the group.
            // Row state comes back here only through onEventFresh.
            intent.putParcelableArrayListExtra("risks", risks);
            intent.putExtra("position", position);
            intent.putExtra("inspMethod", inspMethod);
            startActivity(intent);
            IntentUtil.startAnim(RiskCommonListActivity.this);
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()) {
            case "hasCacheXj":
                finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.FreshMission myEvent) {
        this.list.get(myEvent.position).get(0).isGreen = 1;
        freshList(myEvent.taskId, myEvent.position);
    }
}
