/*
 * Shows one device-maintenance ticket as a collapsible base-information section followed by
 * optional stage panels. setWidgetData is the entry point: it stores the activity and ticket id,
 * fills the base fields through setBaseInfo, then shows or hides each child panel depending on
 * whether the ticket carries data for it. Tapping the header toggles the base section through
 * hideOrOpenBase, which shares the mBaseIsOpen flag with the collapsed state set up in initWidget.
 * Tapping the modify label opens the editing screen for the stored id. Related special works
 * become tappable rows that open the job-ticket check screen.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.OperatorBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SelectRiskIdentificationBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SelectSpecialWorkBean;
import com.brarevex.ee.ui.activity.deviceMaintenance.AddDeviceMaintenanceActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketCheckApproveActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceMaintenanceBaseInfoWidget extends FrameLayout implements View.OnClickListener{

    /**
     * Only the fields marked needClick are the views that onClick handles: the header toggles
     * ll_base, and the modify label launches editing.
     */
    @ViewInject(id = R.id.tv_base,needClick = true) TextView tv_base;
    @ViewInject(id = R.id.ll_base_container) LinearLayout ll_base;
    @ViewInject(id = R.id.tv_modify_base,needClick = true) TextView tv_modify_base;

    //---------------单据基础信息start------------------------
    @ViewInject(id = R.id.tv_work_num) TextView tv_work_num;
    @ViewInject(id = R.id.tv_apply_unit) TextView tv_apply_unit;
    @ViewInject(id = R.id.tv_fzr_apply) TextView tv_fzr_apply;
    @ViewInject(id = R.id.tv_operator) TextView tv_operator;
    @ViewInject(id = R.id.tv_work_unit) TextView tv_work_unit;
    @ViewInject(id = R.id.tv_fzr_work) TextView tv_fzr_work;
    @ViewInject(id = R.id.tv_content) TextView tv_content;
    @ViewInject(id = R.id.tv_place) TextView tv_place;
    @ViewInject(id = R.id.ll_relation_other_work) LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.tv_material) TextView tv_material;

    /**
     * Each of the 26 risk checkboxes is matched by name to one entry of the ticket's risk list in
     * setBaseInfo; the last one also controls whether tv_fxbs_other is filled.
     */
    @ViewInject(id = R.id.cb_fxbs_1) CheckBox cb_fxbs_1;
    @ViewInject(id = R.id.cb_fxbs_2) CheckBox cb_fxbs_2;
    @ViewInject(id = R.id.cb_fxbs_3) CheckBox cb_fxbs_3;
    @ViewInject(id = R.id.cb_fxbs_4) CheckBox cb_fxbs_4;
    @ViewInject(id = R.id.cb_fxbs_5) CheckBox cb_fxbs_5;
    @ViewInject(id = R.id.cb_fxbs_6) CheckBox cb_fxbs_6;
    @ViewInject(id = R.id.cb_fxbs_7) CheckBox cb_fxbs_7;
    @ViewInject(id = R.id.cb_fxbs_8) CheckBox cb_fxbs_8;
    @ViewInject(id = R.id.cb_fxbs_9) CheckBox cb_fxbs_9;
    @ViewInject(id = R.id.cb_fxbs_10) CheckBox cb_fxbs_10;
    @ViewInject(id = R.id.cb_fxbs_11) CheckBox cb_fxbs_11;
    @ViewInject(id = R.id.cb_fxbs_12) CheckBox cb_fxbs_12;
    @ViewInject(id = R.id.cb_fxbs_13) CheckBox cb_fxbs_13;
    @ViewInject(id = R.id.cb_fxbs_14) CheckBox cb_fxbs_14;
    @ViewInject(id = R.id.cb_fxbs_15) CheckBox cb_fxbs_15;
    @ViewInject(id = R.id.cb_fxbs_16) CheckBox cb_fxbs_16;
    @ViewInject(id = R.id.cb_fxbs_17) CheckBox cb_fxbs_17;
    @ViewInject(id = R.id.cb_fxbs_18) CheckBox cb_fxbs_18;
    @ViewInject(id = R.id.cb_fxbs_19) CheckBox cb_fxbs_19;
    @ViewInject(id = R.id.cb_fxbs_20) CheckBox cb_fxbs_20;
    @ViewInject(id = R.id.cb_fxbs_21) CheckBox cb_fxbs_21;
    @ViewInject(id = R.id.cb_fxbs_22) CheckBox cb_fxbs_22;
    @ViewInject(id = R.id.cb_fxbs_23) CheckBox cb_fxbs_23;
    @ViewInject(id = R.id.cb_fxbs_24) CheckBox cb_fxbs_24;
    @ViewInject(id = R.id.cb_fxbs_25) CheckBox cb_fxbs_25;
    @ViewInject(id = R.id.cb_fxbs_26) CheckBox cb_fxbs_26;
    @ViewInject(id = R.id.tv_fxbs_other) TextView tv_fxbs_other;

    @ViewInject(id = R.id.tv_work_time) TextView tv_work_time;
    @ViewInject(id = R.id.tv_apply_time) TextView tv_apply_time;
    @ViewInject(id = R.id.tv_state) TextView tv_state;
    //---------------单据基础信息end------------------------


    @ViewInject(id = R.id.jcCs_info) DeviceMaintenanceMeasuresWidget jcCs_info;
    @ViewInject(id = R.id.aqCs_info) DeviceMaintenanceMeasuresWidget aqCs_info;
    @ViewInject(id = R.id.aqJd_info) DeviceMaintenanceAqjdWidget aqJd_info;
    @ViewInject(id = R.id.sp_info) DeviceMaintenanceApproveWidget sp_info;
    @ViewInject(id = R.id.ysJf_info) DeviceMaintenanceMeasuresWidget ysJf_info;
    @ViewInject(id = R.id.time_info) DeviceMaintenanceTimeInfoWidget time_info;
    @ViewInject(id = R.id.cancel_info) DeviceMaintenanceCancelInfoWidget cancel_info;


    /**
     * Set by setWidgetData. addRelationOtherWorkData inflates rows with it and startJobTicketCheck
     * launches from it, so it must be assigned before setBaseInfo runs.
     */
    private Activity mActivity;
    /**
     * Tracks whether the base section is expanded. It starts false to match the collapsed state
     * that initWidget applies.
     */
    private boolean mBaseIsOpen = false;
    /**
     * Holds the ticket's specialWorkList as given. setBaseInfo converts it into mRelationOtherList
     * for display.
     */
    private List<SelectSpecialWorkBean> list_other_work = new ArrayList<>();

    /**
     * Rows shown in ll_relation_other_work. The list is cleared and rebuilt on every setBaseInfo
     * call, so calling setWidgetData again does not duplicate rows.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();
    /**
     * Ticket id from setWidgetData. It is sent as the "id" extra when editing and is passed to the
     * child panels.
     */
    private int id;
    private List<OperatorBean> list_operator = new ArrayList<>();

    public DeviceMaintenanceBaseInfoWidget(Context context) {
        this(context, null);
    }

    public DeviceMaintenanceBaseInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The other two constructors funnel into this one. The layout is inflated and attached before
     * initWidget, because field injection looks views up in the inflated tree.
     */
    public DeviceMaintenanceBaseInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with a null root means the layout's own root layout_* attributes are not
        // applied; addView gives it FrameLayout's default parameters instead.
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_device_maintenance_base_info,null);
        addView(view);
        initWidget(view);
    }

    /**
     * Opens the check/approve screen for one related ticket. The activity type is fixed at 4, and
     * the ticket type is derived from the row's type string by WorkUtil.getWorkType.
     */
    private void startJobTicketCheck(RelationJobTicketResultBean bean, View view) {
        JobTicketEntryCheckBean jobTicketEntryCheckBean=new JobTicketEntryCheckBean();
        jobTicketEntryCheckBean.setWorkId(bean.id);
        jobTicketEntryCheckBean.setActivityType(4);
        jobTicketEntryCheckBean.setJobTicketType(WorkUtil.getWorkType(bean.type));
        JobTicketCheckApproveActivity.start(mActivity, jobTicketEntryCheckBean);
    }

    private void addOtherWorkView() {
        ll_relation_other_work.removeAllViews();
        for(int i = 0; i<list_other_work.size(); i++){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_lock_list_show_other_work,null);
            TextView et_name = (TextView)view.findViewById(R.id.et_name);
            TextView et_number = (TextView)view.findViewById(R.id.et_number);
            et_name.setText(list_other_work.get(i).workType);
            et_number.setText(list_other_work.get(i).workNo);

            ll_relation_other_work.addView(view);
        }
    }

    /**
     * Builds one row per related ticket labelled "type-num". For example, type "X" with num "12"
     * gives "X-12". Tapping the label opens that ticket.
     */
    private void addRelationOtherWorkData() {
        // Clearing first keeps the container in step with mRelationOtherList when the data is set
        // again.
        ll_relation_other_work.removeAllViews();
        for(int i = 0; i<mRelationOtherList.size(); i++){
            final RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.relation_other_people_layout,null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            tv_name.setText(bean.type+"-"+bean.num);
            // The row layout has a delete icon, but here it is hidden, so this list cannot remove
            // links.
            iv_delete.setVisibility(View.GONE);
            // The lambda captures the final per-iteration bean, so each row opens its own ticket
            // and not the last one in the list.
            tv_name.setOnClickListener(v -> startJobTicketCheck(bean,v));
            ll_relation_other_work.addView(view);
        }
    }

    /**
     * Toggles the base section. Starting from the initial state (flag false, header selected): the
     * first tap shows ll_base, clears the header's selected state and sets the flag true; the
     * second tap hides it again and reselects the header. So a selected header means collapsed.
     */
    private void hideOrOpenBase(){
        ll_base.setVisibility(mBaseIsOpen?View.GONE:View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * Binds the annotated fields from the inflated view, then starts collapsed with the header
     * selected, which is consistent with mBaseIsOpen being false.
     */
    private void initWidget(View view){
        ViewInjectUtil.initNotInActivity(this,view);
        ll_base.setVisibility(GONE);
        tv_base.setSelected(true);
    }

    /**
     * Copies the ticket's base fields into the views. Text values pass through StringUtil.empty
     * before display.
     */
    private void setBaseInfo(final DeviceMaintenanceItemBean bean){
        tv_work_num.setText(StringUtil.empty(bean.ticketNo));
        tv_apply_unit.setText(StringUtil.empty(bean.applyUnitName));
        tv_fzr_apply.setText(StringUtil.empty(bean.unitLeaderName));
        tv_work_unit.setText(StringUtil.empty(bean.maintainUnitName));
        tv_fzr_work.setText(StringUtil.empty(bean.maintainLeaderName));

        // Operator names are joined with a full-width comma, and the trailing separator is
        // removed. For example, names A and B build "A，B，", and deleting the last character leaves
        // "A，B". A list with no operators shows an empty string.
        list_operator = bean.operatorList;
        StringBuffer buffer = new StringBuffer();
        for(OperatorBean b:list_operator){
            buffer.append(b.userName);
            buffer.append("，");
        }
        // Deleting only one character is enough because the separator appended after each name is
        // a single character.
        if(buffer.length()>0){
            buffer.delete(buffer.length()-1,buffer.length());
            tv_operator.setText(buffer.toString());
        }else{
            tv_operator.setText("");
        }

        tv_content.setText(StringUtil.empty(bean.workContent));
        tv_place.setText(StringUtil.empty(bean.workLocation));

        // Each special work is turned into a RelationJobTicketResultBean carrying workId, workType
        // and workNo, the same shape that the row builder and startJobTicketCheck read as id, type
        // and num.
        list_other_work = bean.specialWorkList;
        mRelationOtherList.clear();
        if(CollectionUtil.notEmpty(list_other_work)){
            for (int i = 0;i<list_other_work.size();i++){
                SelectSpecialWorkBean b = list_other_work.get(i);
                mRelationOtherList.add(new RelationJobTicketResultBean(b.workId,b.workType,b.workNo));
            }
        }
        addRelationOtherWorkData();

        tv_material.setText(StringUtil.empty(bean.materialInvolved));

        // Each box is checked when WorkUtil.getIsChecked finds the given literal name in
        // riskIdentificationList. The names must match the data exactly, character for character.
        cb_fxbs_1.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"物体打击"));
        cb_fxbs_2.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"厂(场)内车辆致害"));
        cb_fxbs_3.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"道路(轨道)车辆致害"));
        cb_fxbs_4.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"机械致害"));
        cb_fxbs_5.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"起重致害"));
        cb_fxbs_6.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"触电"));
        cb_fxbs_7.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"淹溺"));
        cb_fxbs_8.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"灼烫"));
        cb_fxbs_9.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"火灾"));
        cb_fxbs_10.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"高处坠落"));
        cb_fxbs_11.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"跌落"));
        cb_fxbs_12.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"坍塌"));
        cb_fxbs_13.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"水害"));
        cb_fxbs_14.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"容器爆炸"));
        cb_fxbs_15.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"管道爆炸"));
        cb_fxbs_16.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"可燃气体爆炸"));
        cb_fxbs_17.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"风尘爆炸"));
        cb_fxbs_18.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"民用爆炸物品爆炸"));
        cb_fxbs_19.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"烟花爆竹爆炸"));
        cb_fxbs_20.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"其他可燃固体爆炸"));
        cb_fxbs_21.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"高温熔融物爆炸"));
        cb_fxbs_22.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"中毒"));
        cb_fxbs_23.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"窒息"));
        cb_fxbs_24.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"滑坡"));
        cb_fxbs_25.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"泄漏"));
        cb_fxbs_26.setChecked(WorkUtil.getIsChecked(bean.riskIdentificationList,"其他"));
        if(cb_fxbs_26.isChecked()){
            // The "other" text is read from the "其他" entry, found by name like the checkboxes.
            for (SelectRiskIdentificationBean risk : bean.riskIdentificationList) {
                if ("其他".equals(risk.riskName)) {
                    tv_fxbs_other.setText(StringUtil.empty(risk.otherContent));
                    break;
                }
            }
        }

        // The planned window is shown as start, the literal separator "至", then end. A missing
        // side is replaced through StringUtil.empty, but the separator is always present.
        tv_work_time.setText(StringUtil.empty(bean.planStartTime)+"至"+StringUtil.empty(bean.planEndTime));
        tv_apply_time.setText(StringUtil.empty(bean.createdAt));
        // The numeric currentStage is turned into display text by
        // WorkUtil.getMaintenanceCurrentStage.
        tv_state.setText(WorkUtil.getMaintenanceCurrentStage(bean.currentStage));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_modify_base:
                // Editing is launched with activityType 2 and the stored ticket id. It uses
                // getContext(), not mActivity, so it works even before any tap on a related row.
                Intent intent = new Intent(getContext(),AddDeviceMaintenanceActivity.class);
                intent.putExtra("activityType", 2);
                intent.putExtra("id", id);
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Fills the whole widget from one ticket. isCanEdit controls the modify label and is passed on
     * to the stage panels that accept it.
     */
    public void setWidgetData(Activity activity, DeviceMaintenanceItemBean itemBean,boolean isCanEdit){
        // These two assignments must come before setBaseInfo and the child setup, which read
        // mActivity and id.
        mActivity = activity;
        this.id = itemBean.id;
        setBaseInfo(itemBean);
        tv_modify_base.setVisibility(isCanEdit?View.VISIBLE:View.GONE);

        // Each stage panel is populated and shown only when its stage object exists and has at
        // least one sign log; otherwise it is hidden, so stale panels from earlier data do not
        // stay visible. The numbers 1, 2 and 7 are passed through to
        // DeviceMaintenanceMeasuresWidget to identify the section.
        if(itemBean.handoverStage!=null&& CollectionUtil.notEmpty(itemBean.handoverStage.getSignLogList())){
            jcCs_info.setWidgetData(activity,id,1,itemBean.handoverStage,isCanEdit);
            jcCs_info.setVisibility(VISIBLE);
        }else{
            jcCs_info.setVisibility(GONE);
        }
        if(itemBean.safetyStage!=null&&CollectionUtil.notEmpty(itemBean.safetyStage.getSignLogList())){
            aqCs_info.setWidgetData(activity,id,2,itemBean.safetyStage,isCanEdit);
            aqCs_info.setVisibility(VISIBLE);
        }else{
            aqCs_info.setVisibility(GONE);
        }
        if(itemBean.disclosureStage!=null&&CollectionUtil.notEmpty(itemBean.disclosureStage.getSignLogList())){
            aqJd_info.setWidgetData(activity,id,itemBean.disclosureStage,isCanEdit);
            aqJd_info.setVisibility(VISIBLE);
        }else{
            aqJd_info.setVisibility(GONE);
        }
        // The approval panel depends on the stage number, not on a stage object. With currentStage
        // 5 and records present it is shown; with currentStage 4 it stays hidden even if records
        // exist.
        if(itemBean.currentStage>4&&CollectionUtil.notEmpty(itemBean.approvalRecordList)){
            sp_info.setWidgetData(activity,id,itemBean.approvalRecordList);
            sp_info.setVisibility(VISIBLE);
        }else{
            sp_info.setVisibility(GONE);
        }
        if(itemBean.acceptanceStage!=null&&CollectionUtil.notEmpty(itemBean.acceptanceStage.getSignLogList())){
            ysJf_info.setWidgetData(activity,id,7,itemBean.acceptanceStage,isCanEdit);
            ysJf_info.setVisibility(VISIBLE);
        }else{
            ysJf_info.setVisibility(GONE);
        }
        // The actual-time panel needs both the start and the end time. With only one of them
        // present, it is hidden.
        if(!TextUtils.isEmpty(itemBean.actualStartTime)&&!TextUtils.isEmpty(itemBean.actualEndTime)){
            time_info.setWidgetData(activity,itemBean);
            time_info.setVisibility(VISIBLE);
        }else{
            time_info.setVisibility(GONE);
        }
        if(!TextUtils.isEmpty(itemBean.cancelTime)){
            cancel_info.setWidgetData(activity,itemBean);
            cancel_info.setVisibility(VISIBLE);
        }else{
            cancel_info.setVisibility(GONE);
        }
    }

    public interface OnBseInfoWidgetListener{
        void onClickSubmitRelation();
        void onClickEditRelation();
    }
}
