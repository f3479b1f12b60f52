/*
 * Collects a device-maintenance work application, validates it and sends it to the server as a new
 * ticket or as an edit of an existing one. The "activityType" extra picks the mode: 1 starts a
 * blank form with a generated ticket number and a fresh risk list, while any other value loads the
 * record for the "id" extra through the detail presenter and fills the form in showView. People
 * pickers, the related-ticket picker and the time pickers hand results back through
 * onActivityResult or callbacks into fields that checkData later reads. The 26 risk checkboxes
 * share one listener that keeps list_fxbsIndex and the isSelected flags of list_riskIdentification
 * in step by list position. The isRestoring flag stops those listeners from acting while showView
 * sets the widgets.
 */
package com.brarevex.ee.ui.activity.deviceMaintenance;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.iview.deviceMaintenance.DeviceMaintenanceDetailView;
import com.brarevex.ee.iview.deviceMaintenance.SubmitDeviceMaintenanceView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.OperatorBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SelectRiskIdentificationBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SelectSpecialWorkBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitDeviceMaintenanceBean;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.presenter.deviceMaintenance.DeviceMaintenanceDetailPresenter;
import com.brarevex.ee.presenter.deviceMaintenance.SubmitDeviceMaintenancePresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.activity.ticket.activity.RelationJobTicketActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请设备检修作业
 */
public class AddDeviceMaintenanceActivity extends BaseActivity implements View.OnClickListener,
        SubmitDeviceMaintenanceView, DeviceMaintenanceDetailView, SubEnterprisesAllView {

    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base;
    @ViewInject(id = R.id.ll_relation_other_work)
    LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.et_apply_unit)
    EditText et_apply_unit;
    @ViewInject(id = R.id.tv_fzr_apply, needClick = true)
    TextView tv_fzr_apply;
    @ViewInject(id = R.id.et_work_unit)
    EditText et_work_unit;
    @ViewInject(id = R.id.tv_fzr_work, needClick = true)
    TextView tv_fzr_work;
    @ViewInject(id = R.id.tv_operator, needClick = true)
    TextView tv_operator;
    @ViewInject(id = R.id.et_content)
    EditText et_content;
    @ViewInject(id = R.id.et_place)
    EditText et_place;
    @ViewInject(id = R.id.et_work_num)
    EditText et_work_num;
    @ViewInject(id = R.id.et_material)
    EditText et_material;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.cb_fxbs_1)
    CheckBox cb_fxbs_1;
    @ViewInject(id = R.id.cb_fxbs_2)
    CheckBox cb_fxbs_2;
    @ViewInject(id = R.id.cb_fxbs_3)
    CheckBox cb_fxbs_3;
    @ViewInject(id = R.id.cb_fxbs_4)
    CheckBox cb_fxbs_4;
    @ViewInject(id = R.id.cb_fxbs_5)
    CheckBox cb_fxbs_5;
    @ViewInject(id = R.id.cb_fxbs_6)
    CheckBox cb_fxbs_6;
    @ViewInject(id = R.id.cb_fxbs_7)
    CheckBox cb_fxbs_7;
    @ViewInject(id = R.id.cb_fxbs_8)
    CheckBox cb_fxbs_8;
    @ViewInject(id = R.id.cb_fxbs_9)
    CheckBox cb_fxbs_9;
    @ViewInject(id = R.id.cb_fxbs_10)
    CheckBox cb_fxbs_10;
    @ViewInject(id = R.id.cb_fxbs_11)
    CheckBox cb_fxbs_11;
    @ViewInject(id = R.id.cb_fxbs_12)
    CheckBox cb_fxbs_12;
    @ViewInject(id = R.id.cb_fxbs_13)
    CheckBox cb_fxbs_13;
    @ViewInject(id = R.id.cb_fxbs_14)
    CheckBox cb_fxbs_14;
    @ViewInject(id = R.id.cb_fxbs_15)
    CheckBox cb_fxbs_15;
    @ViewInject(id = R.id.cb_fxbs_16)
    CheckBox cb_fxbs_16;
    @ViewInject(id = R.id.cb_fxbs_17)
    CheckBox cb_fxbs_17;
    @ViewInject(id = R.id.cb_fxbs_18)
    CheckBox cb_fxbs_18;
    @ViewInject(id = R.id.cb_fxbs_19)
    CheckBox cb_fxbs_19;
    @ViewInject(id = R.id.cb_fxbs_20)
    CheckBox cb_fxbs_20;
    @ViewInject(id = R.id.cb_fxbs_21)
    CheckBox cb_fxbs_21;
    @ViewInject(id = R.id.cb_fxbs_22)
    CheckBox cb_fxbs_22;
    @ViewInject(id = R.id.cb_fxbs_23)
    CheckBox cb_fxbs_23;
    @ViewInject(id = R.id.cb_fxbs_24)
    CheckBox cb_fxbs_24;
    @ViewInject(id = R.id.cb_fxbs_25)
    CheckBox cb_fxbs_25;
    @ViewInject(id = R.id.cb_fxbs_26)
    CheckBox cb_fxbs_26;
    @ViewInject(id = R.id.et_fxbs_other)
    EditText et_fxbs_other;
    @ViewInject(id = R.id.tv_commit,needClick = true)
    TextView tv_commit;
    @ViewInject(id = R.id.tv_other_work_add,needClick = true)
    TextView tv_other_work_add;
    /**
     * True while the base-information section is shown; the first tap on tv_base hides it, and
     * each tap after that flips it again.
     */
    private boolean mBaseIsOpen = true;
    /**
     * 1 means a new application; any other value loads an existing record. Only 2 copies the
     * record id into the submitted bean.
     */
    private int activityType;
    private int id;
    /**
     * Loads an existing record; its result arrives in onGetSuccess or onGetError.
     */
    private DeviceMaintenanceDetailPresenter presenter;
    private DeviceMaintenanceItemBean bean;
    /**
     * Rebuilt from mRelationOtherList on every commit, so it only holds the related tickets
     * present at that moment.
     */
    private List<SelectSpecialWorkBean> list_other_work = new ArrayList<>();
    /**
     * Zero-based positions of the checked risk boxes. The TreeSet keeps them sorted and free of
     * duplicates, and position i matches entry i of list_riskIdentification.
     */
    private TreeSet<Integer> list_fxbsIndex = new TreeSet<>();
    private String fxbsStr = "";
    private List<SelectRiskIdentificationBean> list_riskIdentification = new ArrayList<>();
    private LoginRecord.object mUserInfo;
    /**
     * Stays 0 until a person is picked or a record is loaded; checkData treats 0 as "not chosen".
     */
    private int fzrApplyUserId;
    private String fzrUserName;
    private int fzrWorkUserId;
    private String fzrWorkName;
    /**
     * Related tickets shown under ll_relation_other_work, kept unique by id when new picks are
     * merged in.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();
    /**
     * Companies handed to the multi-person picker; it stays empty until
     * onGetSubEnterprisesAllSuccess replaces it.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;

    private SubmitDeviceMaintenancePresenter submitPresenter;

    @Override
    protected void bindMvp() {
        // All three presenters must exist before initView, which calls the company and detail
        // presenters straight away.
        submitPresenter = new SubmitDeviceMaintenancePresenter(this);
        presenter = new DeviceMaintenanceDetailPresenter(this);
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("申请设备检修作业");
        activityType = getIntent().getIntExtra("activityType",0);
        id = getIntent().getIntExtra("id",0);
        mUserInfo = LoginUtil.getUserInfo();
        if(activityType==1){
            // New tickets get the current time, formatted as yyyyMMddHHmmss, as their number; the
            // field stays editable.
            et_work_num.setText(TimeUtils.getStrTime(System.currentTimeMillis()+"","yyyyMMddHHmmss"));

            // 风险辨识
            for (int i = 0; i < Config.RiskIdentificationList.size(); i++) {
                SelectRiskIdentificationBean bean = new SelectRiskIdentificationBean();
                bean.riskName = Config.RiskIdentificationList.get(i);
                list_riskIdentification.add(bean);
            }
        }
        else {
            // Edit mode: the form is filled later, when the detail request returns.
            getData();

        }
        // Runs in both modes, so the company list can be ready before the operator picker is
        // opened.
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        // The listeners are attached here, before the edit-mode data arrives, which is why
        // showView has to raise isRestoring.
        initCheckBoxFxbs();
        initEditText();
    }

    private void getData() {
        // Dismissed again in onGetSuccess or onGetError.
        loadingDialog.show();
        Map<String,Object> params = new HashMap<>();
        // The server looks the record up by enterprise and record id.
        params.put("enterId",mUserInfo.enterpriseId);
        params.put("id",id);

        DebugUtil.gsonString(params);
        presenter.getData(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Result code 101 is the only one handled; every other result, including a cancelled
        // picker, is ignored.
        if (resultCode == 101) {
            // Request 1001 is the applying unit's leader. The single-person picker returns one
            // person under "bean", and the id and name are kept for checkData and the label.
            if(requestCode==1001){
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                fzrApplyUserId = bean.userId;
                fzrUserName = bean.userName;
                tv_fzr_apply.setText(fzrUserName);
            }
            else if(requestCode==1002){
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                fzrWorkUserId = bean.userId;
                fzrWorkName = bean.userName;
                tv_fzr_work.setText(fzrWorkName);
            }
            else if(requestCode==1003){
                // The multi-picker's choice replaces the earlier operator list entirely. Names are
                // joined with full-width commas: A and B give "A，B，", and the final comma is then
                // cut off to show "A，B".
                ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
                list_operator.clear();
                StringBuffer buffer = new StringBuffer();
                for (SubEnterpriseRecord.People people : list) {
                    buffer.append(people.peopleName);
                    buffer.append("，");
                    list_operator.add(new OperatorBean(people.peopleId,people.peopleName));
                }
                if(buffer.length()>0){
                    buffer.delete(buffer.length()-1,buffer.length());
                    tv_operator.setText(buffer.toString());
                }
                else {
                    tv_operator.setText("");
                }
            }
            else if(requestCode==1007){
                // 其他特殊作业事件处理
                setRelationOtherWorkData(data);
            }
        }
    }

    /**
     * Opens the job-ticket picker; its chosen tickets come back under "result" with request code
     * 1007.
     */
    private void relationOtherWork(int requestCode) {
        Intent intent = new Intent(this, RelationJobTicketActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void selectMultiplePeople(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        // Passes whatever company list has loaded so far. Before the company request returns, this
        // is the initial empty list.
        intent.putParcelableArrayListExtra("companyList",mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void selectPeople(int requestCode) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        // The picker gets type 2; both leader fields use the same setting and are told apart only
        // by request code.
        intent.putExtra("type",2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }
    /**
     * Merges the returned tickets into mRelationOtherList and skips any whose id is already there.
     * Example: with ids 5 and 7 present and 7 and 9 returned, the list becomes 5, 7, 9.
     */
    private void setRelationOtherWorkData(Intent data) {
        boolean isAdd;
        ArrayList<RelationJobTicketResultBean> list = data.getParcelableArrayListExtra("result");

        if(CollectionUtil.notEmpty(list)){
            // When nothing is listed yet, the whole result is added without the duplicate check.
            if(CollectionUtil.isEmpty(mRelationOtherList)){
                mRelationOtherList.addAll(list);
            }
            else {
                for (RelationJobTicketResultBean resultBean : list) {
                    // Null entries on either side are skipped and not compared.
                    if(resultBean==null) continue;
                    isAdd = false;
                    for (int i = 0; i < mRelationOtherList.size(); i++) {
                        RelationJobTicketResultBean otherBean = mRelationOtherList.get(i);
                        if(otherBean==null) continue;
                        if(resultBean.id == otherBean.id){
                            isAdd = true;
                            break;
                        }
                    }
                    if(!isAdd) mRelationOtherList.add(resultBean);
                }
            }
        }

        // The rows are redrawn only when at least one ticket is listed.
        if(CollectionUtil.notEmpty(mRelationOtherList)){
            addRelationOtherWorkData();
        }
    }

    /**
     * Clears all rows and builds them again from the list. Each row shows "type-num", and its
     * delete button captures the row's current index.
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            final int position = i;
            View relation = LayoutInflater.from(this).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = relation.findViewById(R.id.tv_name);
            tv_name.setText(bean.type+"-"+bean.num);
            // The captured index stays valid because every removal rebuilds all rows with fresh
            // indexes.
            relation.findViewById(R.id.iv_delete).setOnClickListener(v -> removeRelationOtherWork(position,v));
            ll_relation_other_work.addView(relation);
        }
    }

    /**
     * Removes by position, then redraws so that the remaining rows get new indexes.
     */
    private void removeRelationOtherWork(int position, View view) {
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_base:
                // Uses the state from before the toggle: when the section is open it is hidden and
                // tv_base is marked selected, and the reverse when it is closed.
                ll_base.setVisibility(mBaseIsOpen?View.GONE:View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_fzr_apply:
                selectPeople(1001);
                break;
            case R.id.tv_fzr_work:
                selectPeople(1002);
                break;
            case R.id.tv_other_work_add:
                // 其他特殊作业
                relationOtherWork(1007);
                break;
            case R.id.tv_operator:
                selectMultiplePeople(1003);
                break;
            case R.id.tv_start_time:
                // The picker writes its result straight into the label, and checkData reads the
                // label text later. Both time fields pass the same mode value 5.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_start_time.setText(time);
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_end_time.setText(time);
                    }
                });
                break;
            case R.id.tv_commit:
                checkData();
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops with a toast at the first gap. Only when
     * everything passes does it build the request bean and ask for confirmation before sending.
     */
    private void checkData() {
        String work_num = et_work_num.getText().toString();
        if(TextUtils.isEmpty(work_num)){
            DebugUtil.toast("请输入编号");
            return;
        }

        String applyUnit = et_apply_unit.getText().toString();
        if(TextUtils.isEmpty(applyUnit)){
            DebugUtil.toast("请输入检修作业申请单位");
            return;
        }

        if(fzrApplyUserId==0){
            DebugUtil.toast("请选择申请单位作业负责人");
            return;
        }

        String workUnit = et_work_unit.getText().toString();
        if(TextUtils.isEmpty(workUnit)){
            DebugUtil.toast("请输入设备检修实施单位");
            return;
        }

        if(fzrWorkUserId==0){
            DebugUtil.toast("请选择设备检修实施单位作业负责人");
            return;
        }

        if(CollectionUtil.isEmpty(list_operator)){
            DebugUtil.toast("请选择流程操作人员");
            return;
        }


        String content = et_content.getText().toString();
        if(TextUtils.isEmpty(content)){
            DebugUtil.toast("请输入作业内容");
            return;
        }

        String place = et_place.getText().toString();
        if(TextUtils.isEmpty(place)){
            DebugUtil.toast("请输入作业地点及设备");
            return;
        }

        // The related tickets are turned into submit beans here, partway through the checks.
        // Related tickets are optional, so an empty list still passes.
        list_other_work.clear();
        if(CollectionUtil.notEmpty(mRelationOtherList)){
            for (int i = 0; i < mRelationOtherList.size(); i++) {
                RelationJobTicketResultBean result = mRelationOtherList.get(i);
                list_other_work.add(new SelectSpecialWorkBean(result.id,result.type,result.num));
            }
        }

        String material = et_material.getText().toString();
        if(TextUtils.isEmpty(material)){
            DebugUtil.toast("请输入设备正常运行时内部涉及的物料名称");
            return;
        }

        // At least one risk box must be checked; the set is kept by the checkbox listener or
        // rebuilt in showView.
        if(CollectionUtil.isEmpty(list_fxbsIndex)){
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        // 校验其他风险辨识结果
        String fxbsOther = et_fxbs_other.getText().toString();
        // Entry 25 is the one tied to the last checkbox (cb_fxbs_26). When it is selected, the
        // free text is required and copied into that entry. The size guard skips this for lists
        // shorter than 26.
        if(list_riskIdentification.size()>25 && list_riskIdentification.get(25).isSelected==1){
            if(TextUtils.isEmpty(fxbsOther)){
                DebugUtil.toast("请输入其他风险辨识结果");
                return;
            }
            list_riskIdentification.get(25).otherContent = fxbsOther;
        }

        String startTime = tv_start_time.getText().toString();
        if(TextUtils.isEmpty(startTime)){
            DebugUtil.toast("请选择开始时间");
            return;
        }

        String endTime = tv_end_time.getText().toString();
        if(TextUtils.isEmpty(endTime)){
            DebugUtil.toast("请选择结束时间");
            return;
        }

        // 处理提交
        SubmitDeviceMaintenanceBean bean = new SubmitDeviceMaintenanceBean();
        // Only an edit carries the record id; a new ticket leaves it unset.
        if(activityType == 2) bean.id = id;
        bean.enterId = mUserInfo.enterpriseId;
        bean.ticketNo = work_num;
        bean.applyUnitName = applyUnit;
        bean.unitLeaderId = fzrApplyUserId;
        bean.maintainUnitName = workUnit;
        bean.maintainLeaderId = fzrWorkUserId;
        bean.workContent = content;
        bean.workLocation = place;
        bean.specialWorkList = list_other_work;
        // 设置操作人员
        bean.operatorList = list_operator;
        bean.materialInvolved = material;
        bean.riskIdentificationList = list_riskIdentification;
        // Appends ":00" to the label text for both planned times.
        bean.planStartTime = startTime+":00";
        bean.planEndTime = endTime+":00";


        DebugUtil.log( new Gson().toJson(bean));

        // Nothing is sent until the user confirms. The loading dialog opened here is closed in
        // onSubmitSuccess or onError.
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                // Mode 1 creates a ticket; any other mode sends a modification of the loaded one.
                if(activityType==1){
                    submitPresenter.submitTicket(bean);
                }
                else {
                    submitPresenter.modifyTicket(bean);
                }
            }
        }).show();
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // Posts two MyEvent tags, one after the other, before the screen closes.
        EventBus.getDefault().post(new MyEvent("deviceMaintenance"));
        EventBus.getDefault().post(new MyEvent("deviceMaintenanceModify"));
        finish();
    }

    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(DeviceMaintenanceItemBean resultBean) {
        loadingDialog.dismiss();
        // Keeps the loaded record; showView reads all its fields from this bean.
        this.bean = resultBean;
        showView();
    }

    /**
     * Raised only while showView fills the widgets. The checkbox and text listeners return early
     * while it is true, so the programmatic setChecked and setText calls do not rebuild the
     * selection state.
     */
    private boolean isRestoring = false;

    /**
     * Copies the loaded record into the form and into the fields checkData reads. The leader ids,
     * operators, related tickets and risk list are taken over directly, not picked again.
     */
    private void showView() {
        isRestoring = true;
        et_work_num.setText(StringUtil.empty(bean.ticketNo));
        et_apply_unit.setText(StringUtil.empty(bean.applyUnitName));
        fzrApplyUserId = bean.unitLeaderId;
        tv_fzr_apply.setText(StringUtil.empty(bean.unitLeaderName));
        et_work_unit.setText(StringUtil.empty(bean.maintainUnitName));
        fzrWorkUserId = bean.maintainLeaderId;
        tv_fzr_work.setText(StringUtil.empty(bean.maintainLeaderName));
        // Adopts the server's operator list and shows the names joined by full-width commas, with
        // the same trailing-comma removal as the picker result.
        list_operator = bean.operatorList;
        StringBuffer buffer = new StringBuffer();
        for (OperatorBean operatorBean : list_operator) {
            buffer.append(operatorBean.userName);
            buffer.append("，");
        }
        if(buffer.length()>0){
            buffer.delete(buffer.length()-1,buffer.length());
            tv_operator.setText(buffer.toString());
        }
        else tv_operator.setText("");
        et_content.setText(StringUtil.empty(bean.workContent));
        et_place.setText(StringUtil.empty(bean.workLocation));
        list_other_work = bean.specialWorkList;
        // The related tickets become picker beans so the shown rows and later merges use the same
        // list as new picks.
        if(CollectionUtil.notEmpty(list_other_work)){
            for (int i = 0; i < list_other_work.size(); i++) {
                SelectSpecialWorkBean workBean = list_other_work.get(i);
                mRelationOtherList.add(new RelationJobTicketResultBean(workBean.workId,workBean.workType,workBean.workNo));
            }

            addRelationOtherWorkData();
        }

        et_material.setText(StringUtil.empty(bean.materialInvolved));
        // Takes over the server's risk list, then rebuilds list_fxbsIndex from its isSelected
        // flags, because the checkbox listener is off while restoring.
        list_riskIdentification = bean.riskIdentificationList;
        list_fxbsIndex.clear();
        if(CollectionUtil.notEmpty(list_riskIdentification)){
            for (int i = 0; i < list_riskIdentification.size(); i++) {
                if(list_riskIdentification.get(i).isSelected==1) list_fxbsIndex.add(i);
            }
        }
        // Each box is set by passing the loaded list and that box's risk name to
        // WorkUtil.getIsChecked. The names are listed in the same order as the box numbers.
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
        // When the "other" box is checked, the saved free text is copied from the first entry with
        // that name.
        if(cb_fxbs_26.isChecked()){
            for (SelectRiskIdentificationBean risk : bean.riskIdentificationList) {
                if ("其他".equals(risk.riskName)) {
                    et_fxbs_other.setText(StringUtil.empty(risk.otherContent));
                    break;
                }
            }
        }

        tv_start_time.setText(StringUtil.empty(bean.planStartTime));
        tv_end_time.setText(StringUtil.empty(bean.planEndTime));
        // Lowered only after every widget is set; from here on, user edits update the selection
        // state again.
        isRestoring = false;
    }

    @Override
    public void onGetError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        // Replaces the list the operator picker receives from here on.
        mCompanyList = list;
    }

    @Override
    public void onGetSubEnterprisesAllError(String msg) {
        DebugUtil.toast(msg);
    }







    /**
     * One shared listener serves all 26 boxes. It maps the box to its index, adds it to or removes
     * it from list_fxbsIndex, then rewrites isSelected on every list entry. Example: checking
     * cb_fxbs_4 adds 3, so entry 3 gets 1 and every entry whose index is not in the set gets 0.
     */
    private void initCheckBoxFxbs() {
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 程序恢复数据时 不调用监听
                if (isRestoring) return;
                int groupNumber = getGroupNumberFxbs(buttonView.getId());
                if (isChecked) {
                    list_fxbsIndex.add(groupNumber);
                } else {
                    list_fxbsIndex.remove(groupNumber);
                }

                // The joined string is only logged here.
                fxbsStr = buildStringFromSet(list_fxbsIndex);
                DebugUtil.log("风险辨识：" + fxbsStr);

                // Loops over the list and not over the set, so entries beyond 25 are always set to
                // 0.
                for (int i = 0; i < list_riskIdentification.size(); i++) {
                    list_riskIdentification.get(i).isSelected = list_fxbsIndex.contains(i) ? 1 : 0;
                }
            }
        };

        cb_fxbs_1.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_2.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_3.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_4.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_5.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_6.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_7.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_8.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_9.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_10.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_11.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_12.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_13.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_14.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_15.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_16.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_17.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_18.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_19.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_20.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_21.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_22.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_23.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_24.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_25.setOnCheckedChangeListener(checkedChangeListener);
        cb_fxbs_26.setOnCheckedChangeListener(checkedChangeListener);
    }

    // 将TreeSet<Integer>中的每个元素用","连接起来
    private String buildStringFromSet(TreeSet<Integer> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> iterator = set.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /** 根据控件 ID 返回其组编号 */
    private int getGroupNumberFxbs(int viewId) {
        switch (viewId) {
            case R.id.cb_fxbs_1: return 0;
            case R.id.cb_fxbs_2: return 1;
            case R.id.cb_fxbs_3: return 2;
            case R.id.cb_fxbs_4: return 3;
            case R.id.cb_fxbs_5: return 4;
            case R.id.cb_fxbs_6: return 5;
            case R.id.cb_fxbs_7: return 6;
            case R.id.cb_fxbs_8: return 7;
            case R.id.cb_fxbs_9: return 8;
            case R.id.cb_fxbs_10: return 9;
            case R.id.cb_fxbs_11: return 10;
            case R.id.cb_fxbs_12: return 11;
            case R.id.cb_fxbs_13: return 12;
            case R.id.cb_fxbs_14: return 13;
            case R.id.cb_fxbs_15: return 14;
            case R.id.cb_fxbs_16: return 15;
            case R.id.cb_fxbs_17: return 16;
            case R.id.cb_fxbs_18: return 17;
            case R.id.cb_fxbs_19: return 18;
            case R.id.cb_fxbs_20: return 19;
            case R.id.cb_fxbs_21: return 20;
            case R.id.cb_fxbs_22: return 21;
            case R.id.cb_fxbs_23: return 22;
            case R.id.cb_fxbs_24: return 23;
            case R.id.cb_fxbs_25: return 24;
            case R.id.cb_fxbs_26: return 25;
            default: return 99;
        }
    }

    /**
     * Ties the "other" box to its text: typing any text checks cb_fxbs_26, and clearing it
     * unchecks the box. That change then runs the checkbox listener, which updates index 25.
     */
    private void initEditText() {
        et_fxbs_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 程序恢复数据时 不调用监听
                if (isRestoring) return;
                if(!TextUtils.isEmpty(s)){
                    cb_fxbs_26.setChecked(true);
                }
                else {
                    cb_fxbs_26.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Operators sent with the application. The picker result and showView both replace it, and
     * checkData requires it to be non-empty.
     */
    private List<OperatorBean> list_operator = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        // Chooses the white theme and the form's layout for this screen.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_add_device_maintenance;
    }
}
