/*
 * Lists cached pending inspection tasks. initData reads the JSON stored under NEW_TASK_DATA,
 * parses it with Gson as a TaskByPersonalRecord and binds its object list to the RecyclerView
 * through the nested adapter. initView only sets the title. start is the launch helper and puts no
 * extras on the intent.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.List;

public class TaskCacheDetailActivity extends BaseActivity {
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_task_cache_detail;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TaskCacheDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        // Any exception from reading, from parsing or from a null record is caught and printed, so
        // the screen then shows no list rather than crashing.
        try {
            String json = SPUtil.getString("NEW_TASK_DATA");
            TaskByPersonalRecord record = new Gson().fromJson(json, TaskByPersonalRecord.class);
            // The record's object field already holds the XjListBean list that the adapter needs,
            // so no conversion is done.
            List<XjMissionsRecord.XjListBean> datas = record.object;
            Adapter adapter = new Adapter(R.layout.item_task_cache_detail, datas);
            recycler_view.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initView() {
        setTitleStr("待办任务");
    }

    /**
     * Static, so it keeps no reference to the activity. Each row shows the name, the cycle, and
     * the start and end times.
     */
    static
    class Adapter extends BaseQuickAdapter<XjMissionsRecord.XjListBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<XjMissionsRecord.XjListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, XjMissionsRecord.XjListBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_people = helper.getView(R.id.tv_people);
            TextView tv_start = helper.getView(R.id.tv_start);
            TextView tv_end = helper.getView(R.id.tv_end);

            tv_name.setText("巡检名称：" + item.riskPointName);

            // An empty or null start time displays as 随时.
            String start = TextUtils.isEmpty(item.startTime) ? "随时" : item.startTime;
            tv_start.setText("起始时间：" + start);
            tv_end.setText("截止时间：" + item.endTime);

            String taskCycle = item.taskCycle;
            // tv_people carries the inspection cycle, not a person; an empty cycle shows 无.
            tv_people.setText("巡检周期：" + (TextUtils.isEmpty(taskCycle) ? "无" : taskCycle));
        }
    }

}
