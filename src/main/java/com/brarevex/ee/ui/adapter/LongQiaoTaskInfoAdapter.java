/*
 * Binds each inspection task (TasksBeans) to an adapter_lq_task_info row showing the inspector,
 * the date, a result colored by the danger count and a nested list of punishments built with
 * LongQiaoTaskInfoPunishAdapter. The punish button opens a PunishDialog; on commit it builds a
 * PunishBean from the row's task and the logged-in user and posts it on the default EventBus as
 * MainBus.PunishLog, leaving any sending to that event's subscribers. The detail button starts
 * XjOkActivity with the task id.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LqRiskTaskInfoBean;
import com.brarevex.ee.modle.bean.PunishBean;
import com.brarevex.ee.ui.activity.XjOkActivity;
import com.brarevex.ee.ui.dialog.PunishDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import org.greenrobot.eventbus.EventBus;

public class LongQiaoTaskInfoAdapter extends BaseQuickAdapter<LqRiskTaskInfoBean.ObjectBean.TasksBean.TasksBeans, LongQiaoTaskInfoAdapter.MyViewHolder> {

    public LongQiaoTaskInfoAdapter() {
        super(R.layout.adapter_lq_task_info);
    }

    /**
     * Builds nothing until the dialog's commit callback fires, so the PunishBean always reflects
     * the values entered at that moment together with the task captured when the row was bound.
     */
    private void showPunishDialog(LqRiskTaskInfoBean.ObjectBean.TasksBean.TasksBeans bean, View view) {
        new PunishDialog(mContext, new PunishDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String reason, String amount) {
                DebugUtil.log("kl=", "reason=" + reason + ",amount=" + amount);
                PunishBean punishBean = new PunishBean();
                // amount must be a decimal integer string; Integer.parseInt throws
                // NumberFormatException otherwise, and then no event is posted.
                punishBean.amount = Integer.parseInt(amount);
                punishBean.enterId = bean.getEnterpriseId();
                // The punisher id and name come from the currently logged-in user via LoginUtil,
                // while the punished user is the task's inspector.
                punishBean.punisher = LoginUtil.getUserInfo().id;
                punishBean.punisherName = LoginUtil.getUserInfo().userName;
                punishBean.reason = reason;
                punishBean.riskPointId = bean.getRiskPointId();
                punishBean.userId = bean.getInspectUserId();
                punishBean.userName = bean.getInspectUserName();
                punishBean.taskId = bean.getId();
                // The adapter itself sends nothing; whatever subscribes to PunishLog on the
                // default bus handles the record.
                EventBus.getDefault().post(new MainBus.PunishLog(punishBean));
            }
        }).show();
    }

    /**
     * The view argument is not used; the task id is passed as a String by concatenating it with an
     * empty string, and the "season" extra is always false from this adapter.
     */
    private void openTaskDetail(LqRiskTaskInfoBean.ObjectBean.TasksBean.TasksBeans beans, View view) {
        Intent intent = new Intent(mContext, XjOkActivity.class);
        intent.putExtra("id", ""+beans.getId());
        intent.putExtra("season", false);
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(MyViewHolder holder, LqRiskTaskInfoBean.ObjectBean.TasksBean.TasksBeans beans) {
        holder.tv_inspect_name.setText("检查人：" + StringUtil.empty(beans.getInspectUserName()));
        holder.tv_inspect_time.setText(StringUtil.empty(beans.getInspectDate()));
        // Only a count of exactly 0 shows "无隐患" in blue; every other value, including any negative
        // one, shows "异常" in red.
        if (beans.getDangerNum() == 0) {
            holder.tv_inspect_result.setText("无隐患");
            holder.tv_inspect_result.setTextColor(mContext.getResources().getColor(R.color.color_02A2FD));
        } else {
            holder.tv_inspect_result.setText("异常");
            holder.tv_inspect_result.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
        }

        // The nested punishment list gets a fresh layout manager and adapter on each bind.
        if (CollectionUtil.notEmpty(beans.getPunishs())) {
            holder.rv_punish.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter<LqRiskTaskInfoBean.ObjectBean.TasksBean.TasksBeans.PunishsBean, LongQiaoTaskInfoPunishAdapter.MyViewHolder> adapter = new LongQiaoTaskInfoPunishAdapter();
            adapter.setNewData(beans.getPunishs());
            holder.rv_punish.setAdapter(adapter);
        } else {
            // Clearing the adapter stops a recycled holder from showing a previous row's
            // punishments.
            holder.rv_punish.setAdapter(null);
        }

        // Both listeners are replaced on every bind and capture this row's bean, so a recycled
        // holder always acts on the item it currently shows.
        holder.tv_punish.setOnClickListener(view -> showPunishDialog(beans, view));

        holder.tv_detail.setOnClickListener(view -> openTaskDetail(beans, view));

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_inspect_name)
        TextView tv_inspect_name;

        @ViewInject(id = R.id.tv_inspect_time)
        TextView tv_inspect_time;

        @ViewInject(id = R.id.tv_inspect_result)
        TextView tv_inspect_result;

        @ViewInject(id = R.id.tv_punish)
        TextView tv_punish;

        @ViewInject(id = R.id.tv_detail)
        TextView tv_detail;

        @ViewInject(id = R.id.rv_punish)
        RecyclerView rv_punish;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
