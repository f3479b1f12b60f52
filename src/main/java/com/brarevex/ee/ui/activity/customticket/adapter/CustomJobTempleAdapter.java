/*
 * Binds job ticket records into summary cards and routes taps to the progress, work plan, detail
 * and inspection screens. Each AnyItem's type picks the row layout, and only type 0 rows are
 * bound, with their object cast to CustomJobApplyBean.ObjectBean.ListBean. The qryType given to
 * the constructor is never reassigned, so every row of one adapter takes the same branch for time
 * labels, result badge, applicant rows and tap target. The record's process code drives both the
 * status label and whether the progress card shows.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobShowDetailActivity;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobTicketSpeedActivity;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobXjActivity;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobApplyBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomJobTempleAdapter extends RecyclerView.Adapter{

    private List<AnyItem> list = new ArrayList<>();

    private Context context;

    /**
     * List mode: "APPLY" and "WDSP" open the detail screen with the applicant row hidden, "APPR"
     * opens it with the applicant row shown, and null, empty or any other value opens
     * CustomJobXjActivity.
     */
    private String qryType;

    public CustomJobTempleAdapter(Context context, List<AnyItem> list, String qryType) {
        this.context = context;
        this.list = list;
        this.qryType = qryType;
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).type;
    }

    public void setList(List<AnyItem> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final AnyItem anyItem = list.get(i);
        int type = getItemViewType(i);
        if(type == 0){
            TempleItemHolder holder = (TempleItemHolder) viewHolder;
            // Throws ClassCastException if a type 0 entry carries an object of another class.
            final CustomJobApplyBean.ObjectBean.ListBean object = (CustomJobApplyBean.ObjectBean.ListBean) anyItem.object;

            // Every field goes through setText with an empty hint, so a null or empty value blanks
            // the view instead of leaving text from a recycled row.
            setText(holder.ticket_num_tv, object.getNum(), "");
            setText(holder.ticket_type_tv, object.getZtype(), "");
            setText(holder.ticket_name_tv, object.getZname(), "");
            setText(holder.ticket_content_tv, object.getContent(), "");
            setText(holder.ticket_start_time_tv, object.getStartTime(), "");
            setText(holder.ticket_end_time_tv, object.getEndTime(), "");
            setText(holder.apply_time_tv, object.getApplyTime(), "");
            setText(holder.apply_username_tv, object.getApplyUserName(), "");

            // The cancel reason row shows only when apprState is 3; when qryType is empty it is
            // hidden again further down, and that later call wins.
            holder.ll_cancel_reason.setVisibility(object.getApprState() == 3 ? View.VISIBLE : View.GONE);
            holder.tv_cancel_reason.setText(StringUtil.empty(object.getApprMsg()));

            // The progress card is hidden for process 1 and 6 and shown for every other code.
            if(object.getProcess() == 1 || object.getProcess() == 6){
                holder.cv_process.setVisibility(View.GONE);
            } else {
                holder.cv_process.setVisibility(View.VISIBLE);
            }

            // Process code to label: 1 awaiting confirmation, 2 awaiting approval, 3 in progress,
            // 4 ended or awaiting acceptance, 5 accepted, 6 cancelled. Example: process 4 with
            // isAccept 0 shows the ended label, and with isAccept 1 the awaiting acceptance label.
            if(object.getProcess() == 1){
                holder.ticket_status_tv.setText("待确认");
            } else if(object.getProcess() == 2){
                holder.ticket_status_tv.setText("待审批");
            } else if(object.getProcess() == 3){
                holder.ticket_status_tv.setText("作业中");
            } else if(object.getProcess() == 4){
                if (object.getIsAccept() == 0) {  // 不需要验收
                    holder.ticket_status_tv.setText("已结束");
                } else {
                    holder.ticket_status_tv.setText("待验收");
                }
            } else if(object.getProcess() == 5){
                holder.ticket_status_tv.setText("已验收");
            } else if(object.getProcess() == 6){
                holder.ticket_status_tv.setText("取消");
            }
            holder.cv_process.setOnClickListener(view -> openTicketSpeed(object,view));

            // The same normalized programme string decides the card's visibility and is captured
            // by the click lambda; TextUtils.isEmpty treats both null and "" as empty.
            String programme = StringUtil.empty(object.getProgramme());
            holder.cv_work_plan.setVisibility(TextUtils.isEmpty(programme) ? View.GONE : View.VISIBLE);
            holder.cv_work_plan.setOnClickListener(v -> openWorkPlanPdf(programme,v));

            /**
             * qryType 为空时显示已检查/未检查
             */
            if (TextUtils.isEmpty(qryType)) {
                // Status 1 gives the unchecked badge on a red background and status 2 the checked
                // badge on a blue one.
                if (object.getStatus() == 1) {
                    holder.tv_result.setText("未检查");
                    holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
                } else if (object.getStatus() == 2){
                    holder.tv_result.setText("已检查");
                    holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_blue_bottom6);
                }
                // Without a qryType the times get plain start and end labels, the button row is
                // hidden, and the cancel reason row is hidden whatever apprState is.
                holder.tv_start_time_title.setText("开始时间");
                holder.tv_end_time_title.setText("结束时间");
                holder.ll_button.setVisibility(View.GONE);
                holder.ll_cancel_reason.setVisibility(View.GONE);
            } else {
                // With a qryType the times are labelled as planned start and end, and the result
                // badge is removed from the layout.
                holder.tv_start_time_title.setText("计划开始时间");
                holder.tv_end_time_title.setText("计划结束时间");
                holder.tv_result.setVisibility(View.GONE);
            }

            // Both "APPLY" and "WDSP" open the detail screen and hide the applicant row; qryType
            // itself is forwarded in the intent.
            if("APPLY".equals(qryType) || "WDSP".equals(qryType)){
                holder.apply_username_ll.setVisibility(View.GONE);
                holder.root_cv.setOnClickListener(v -> openTicketDetail(object, v));
            } else if("APPR".equals(qryType)){
                holder.apply_username_ll.setVisibility(View.VISIBLE);
                holder.root_cv.setOnClickListener(v -> openApprovalDetail(object, v));
            } else {
                // The fallback covers null, empty and unknown qryType values: it hides both the
                // apply time and applicant rows and opens the inspection screen.
                holder.apply_time_ll.setVisibility(View.GONE);
                holder.apply_username_ll.setVisibility(View.GONE);
                holder.root_cv.setOnClickListener(v -> openInspection(object, v));
            }

        }

    }

    /**
     * Starts the progress screen through its static start helper, keyed by the record's applyId.
     */
    private void openTicketSpeed(CustomJobApplyBean.ObjectBean.ListBean object, View v) {
        CustomJobTicketSpeedActivity.start(context, object.getApplyId());
    }

    /**
     * Opens PdfDisplayActivity with a PdfDisplayBean built from the constant 3 and the programme
     * string captured at bind time.
     */
    private void openWorkPlanPdf(String url, View v) {
        PdfDisplayActivity.start(context, new PdfDisplayBean(3, url));
    }

    /**
     * Sends applyId, the title from getZname and the adapter's qryType to
     * CustomJobShowDetailActivity.
     */
    private void openTicketDetail(CustomJobApplyBean.ObjectBean.ListBean object, View view) {
        Intent intent = new Intent(context, CustomJobShowDetailActivity.class);
        intent.putExtra("applyId", object.getApplyId());
        intent.putExtra("title", object.getZname());
        intent.putExtra("qryType", qryType);
        context.startActivity(intent);
    }

    /**
     * Builds exactly the same intent and extras as openTicketDetail; only the "APPR" branch uses
     * it.
     */
    private void openApprovalDetail(CustomJobApplyBean.ObjectBean.ListBean object, View view) {
        Intent intent = new Intent(context, CustomJobShowDetailActivity.class);
        intent.putExtra("applyId", object.getApplyId());
        intent.putExtra("title", object.getZname());
        intent.putExtra("qryType", qryType);
        context.startActivity(intent);
    }

    /**
     * Puts getInspectContent under "datas", getCzyInspectDataList under "jc", plus id, ztype and
     * title. applyId is turned into a String by concatenation here, so the receiver must read it
     * as a string extra, unlike the detail screens, which get it with getApplyId's own type.
     */
    private void openInspection(CustomJobApplyBean.ObjectBean.ListBean bean, View view){
        Intent intent = new Intent(context, CustomJobXjActivity.class);
        intent.putExtra("title", bean.getZname());
        intent.putExtra("datas", bean.getInspectContent());
        intent.putExtra("jc", bean.getCzyInspectDataList());
        intent.putExtra("id", bean.getId());
        intent.putExtra("applyId", ""+bean.getApplyId());
        intent.putExtra("ztype", bean.getZtype());
        context.startActivity(intent);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View types: 0 a ticket card, 1 the no-data placeholder, any other value the footer. The
        // parent is null on inflate, so the XML root params are dropped and each holder sets
        // MATCH_PARENT by WRAP_CONTENT itself.
        switch (i){
            case 0:
                View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_job_ticket_item, null);
                return new TempleItemHolder(item);

            case 1:
                View noData = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                return new TempleNoDataHolder(noData);

            default:
                View footer = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, null);
                return new TempleFooterHolder(footer);
        }
    }

    /**
     * Holds every view the card binding touches; the annotated fields rely on
     * ViewInjectUtil.initNotInActivity in the constructor, and onBindViewHolder reads them
     * directly.
     */
    class TempleItemHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.ticket_num_tv)
        TextView ticket_num_tv;

        @ViewInject(id = R.id.ticket_type_tv)
        TextView ticket_type_tv;

        @ViewInject(id = R.id.ticket_name_tv)
        TextView ticket_name_tv;

        @ViewInject(id = R.id.ticket_content_tv)
        TextView ticket_content_tv;

        @ViewInject(id = R.id.ticket_start_time_tv)
        TextView ticket_start_time_tv;

        @ViewInject(id = R.id.ticket_end_time_tv)
        TextView ticket_end_time_tv;

        @ViewInject(id = R.id.apply_time_tv)
        TextView apply_time_tv;

        @ViewInject(id = R.id.apply_username_tv)
        TextView apply_username_tv;

        @ViewInject(id = R.id.ticket_status_tv)
        TextView ticket_status_tv;

        @ViewInject(id = R.id.ticket_status_cv)
        CardView ticket_status_cv;

        @ViewInject(id = R.id.apply_username_ll)
        LinearLayout apply_username_ll;

        @ViewInject(id = R.id.apply_time_ll)
        LinearLayout apply_time_ll;

        @ViewInject(id = R.id.root_cv)
        CardView root_cv;

        @ViewInject(id = R.id.tv_result)
        TextView tv_result;

        @ViewInject(id = R.id.ll_button)
        LinearLayout ll_button;

        @ViewInject(id = R.id.cv_work_plan)
        CardView cv_work_plan;

        @ViewInject(id = R.id.cv_process)
        CardView cv_process;

        @ViewInject(id = R.id.tv_start_time_title)
        TextView tv_start_time_title;

        @ViewInject(id = R.id.tv_end_time_title)
        TextView tv_end_time_title;

        @ViewInject(id = R.id.ll_cancel_reason)
        LinearLayout ll_cancel_reason;

        @ViewInject(id = R.id.tv_cancel_reason)
        TextView tv_cancel_reason;

        public TempleItemHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class TempleNoDataHolder extends RecyclerView.ViewHolder{
        public TempleNoDataHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class TempleFooterHolder extends RecyclerView.ViewHolder{
        public TempleFooterHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Shows hint when text is null or empty, and text otherwise. Example: getNum() returning null
     * with hint "" leaves the number view blank.
     */
    protected void setText(TextView tv, String text, String hint){
        if(TextUtils.isEmpty(text)){
            tv.setText(hint);
        } else {
            tv.setText(text);
        }
    }
}
