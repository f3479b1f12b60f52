/*
 * Loads an existing ray-work job ticket by the id in the launching intent, fills the form from it,
 * and sends the edited ticket back through AirLiquidTicketApplyPresenter as a save (operType 1) or
 * a commit (operType 2). init starts three independent requests: ticket detail, sub-enterprises
 * and risk points. Their results arrive through the view-interface callbacks in any order. Pickers
 * are separate activities started with request codes that onActivityResult uses to route the
 * returned extras. Each repeating section is a list field paired with a container that is cleared
 * and rebuilt from that list after every change, so row positions always match list indexes.
 * checkInfo only works once onGetDetailSuccess has stored the bean, and it writes the view state
 * back into that same object before submitting it.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.AirLiquidTicketApplyView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.AirLiquidEnterApplyBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketWorkerBean;
import com.brarevex.ee.modle.bean.ApplyOrderAttachmentsBean;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.AirLiquidTicketApplyPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.AirLiquidTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.FileChooseUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the callback target for both presenters: SubEnterprisesAllView receives the company list
 * and AirLiquidTicketApplyView receives the detail, risk-point and submit results.
 */
public class AirLiquidTicketApply8RayActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, AirLiquidTicketApplyView {

    /**
     * Fields marked needClick are the views whose ids onClick switches on.
     */
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.et_construction_fzr)
    private EditText et_construction_fzr;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.et_apply_unit)
    private EditText et_apply_unit;
    /**
     * Filled from bean.relaApplyOrderPlanNum in showView and copied back unchanged in checkInfo.
     */
    @ViewInject(id = R.id.tv_licence_number)
    private TextView tv_licence_number;
    /**
     * Filled from bean.jobNumber in showView and copied back unchanged in checkInfo.
     */
    @ViewInject(id = R.id.tv_work_number)
    private TextView tv_work_number;

    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    /**
     * Collapsed and expanded by hideOrOpenBase when tv_base is tapped.
     */
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.ll_apply_unit)
    private LinearLayout ll_apply_unit;
    @ViewInject(id = R.id.ll_risk)
    private LinearLayout ll_risk;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    /**
     * Holds one inflated row per entry of list_worker_people, in the same order; getCertNumData
     * reads row i into list entry i.
     */
    @ViewInject(id = R.id.ll_work_people)
    private LinearLayout ll_work_people;
    @ViewInject(id = R.id.tv_select_work_people, needClick = true)
    private TextView tv_select_work_people;
    @ViewInject(id = R.id.tv_add_work_people, needClick = true)
    private TextView tv_add_work_people;
    @ViewInject(id = R.id.et_ray_work_helper)
    private EditText et_ray_work_helper;
    /**
     * Drives hasFbs, which is sent as isLinshigongShexian.
     */
    @ViewInject(id = R.id.rg_fbs)
    private RadioGroup rg_fbs;
    @ViewInject(id = R.id.rb_fbs_no)
    private RadioButton rb_fbs_no;
    @ViewInject(id = R.id.rb_fbs_yes)
    private RadioButton rb_fbs_yes;
    @ViewInject(id = R.id.tv_work_type, needClick = true)
    private TextView tv_work_type;
    /**
     * Drives hasOperationAnnex and shows or hides ll_operation_annex.
     */
    @ViewInject(id = R.id.rg_operation_annex)
    private RadioGroup rg_operation_annex;
    @ViewInject(id = R.id.rb_operation_annex_no)
    private RadioButton rb_operation_annex_no;
    @ViewInject(id = R.id.rb_operation_annex_yes)
    private RadioButton rb_operation_annex_yes;
    @ViewInject(id = R.id.ll_operation_annex)
    private LinearLayout ll_operation_annex;
    @ViewInject(id = R.id.et_operation_annex)
    private EditText et_operation_annex;
    /**
     * Rebuilt from list_operation_annex by addOperationAnnexView.
     */
    @ViewInject(id = R.id.ll_show_operation_annex)
    private LinearLayout ll_show_operation_annex;
    @ViewInject(id = R.id.ll_add_operation_annex, needClick = true)
    private LinearLayout ll_add_operation_annex;
    @ViewInject(id = R.id.et_department)
    private EditText et_department;
    @ViewInject(id = R.id.tv_select_department, needClick = true)
    private TextView tv_select_department;
    @ViewInject(id = R.id.rg_discuss)
    private RadioGroup rg_discuss;
    @ViewInject(id = R.id.rb_discuss_no)
    private RadioButton rb_discuss_no;
    @ViewInject(id = R.id.rb_discuss_yes)
    private RadioButton rb_discuss_yes;
    /**
     * Rebuilt from mRelationOtherList by addRelationOtherWorkData.
     */
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.tv_work_fzy, needClick = true)
    private TextView tv_work_fzy;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    /**
     * Rebuilt from list_risk_result by showRiskResultView.
     */
    @ViewInject(id = R.id.ll_risk_result)
    private LinearLayout ll_risk_result;
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.tv_apply_time, needClick = true)
    private TextView tv_apply_time;
    @ViewInject(id = R.id.ll_guardian)
    private LinearLayout ll_guardian;
    @ViewInject(id = R.id.tv_guardian_add, needClick = true)
    private TextView tv_guardian_add;
    /**
     * Shows the guardian names; checkInfo tests its text, not peopleList, to decide whether a
     * guardian was chosen.
     */
    @ViewInject(id = R.id.tv_guardian)
    private TextView tv_guardian;
    @ViewInject(id = R.id.tv_qian_fa_ren, needClick = true)
    private TextView tv_qian_fa_ren;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;

    /**
     * Assigned in initView and used as the context for the transition animation in toOrgList2.
     */
    private FragmentActivity mActivity;
    /**
     * Set from the signer chooser (request 1015) or from the loaded bean, and submitted as
     * bean.qianfaUserId.
     */
    private String qianfaUserId;//签发人ID

    private AirLiquidTicketApplyPresenter presenter;
    /**
     * Taken from the entry bean and stays 0 if no extra was passed; it is sent as applyPlanId to
     * load the detail and as bean.id on submit.
     */
    private int id;
    /**
     * Only the value 1 makes checkInfo stamp the current user as the applicant.
     */
    private int activityType;
    private LoginRecord.object mUserInfo;
    /**
     * Null until onGetDetailSuccess; checkInfo refuses to submit while it is null.
     */
    private AirLiquidTicketBaseInfoBean bean;
    private LoadingDialog loadingDialog;
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;

    /**
     * Holds 0 or 1, set by rg_operation_annex and by showView; only 1 makes checkInfo validate and
     * attach the uploaded files.
     */
    private int hasOperationAnnex = 0;//是否提供作业安全防护交底安全措施技术规程等相关证明资料附件 默认0（0:否 1:是）
    /**
     * Holds 0 or 1, set by rg_fbs and by showView.
     */
    private int hasFbs = 0;//是否有临时工及非本单位人员
    /**
     * 1 for save and 2 for commit; only 2 turns on the required-field checks in checkInfo.
     */
    private int mOperationType;//操作类型
    /**
     * Kept as the string "1" or "0" because it is copied straight into bean.isShangyi; showView
     * falls back to "1" when the bean has no value.
     */
    private String hasDiscuss = "1";//是否商议
    /**
     * Set to true when the camera is chosen in chooseMedia and false for the gallery.
     */
    private boolean mIsTakePhoto;//是否拍照

    /**
     * True while the base-info section is visible; hideOrOpenBase flips it on each tap.
     */
    private boolean mBaseIsOpen = true;
    /**
     * Defaults in showView to the current user's id when the loaded ticket has no person in
     * charge.
     */
    private String jobResponsibleId;//作业负责人id
    /**
     * Remembered so the work-type wheel reopens at the last chosen item.
     */
    private int typePosition;//作业类型position
    /**
     * Index into both pointList and list_select_point, which are built in the same order.
     */
    private int pointPosition;//作业点position
    /**
     * Replaced by the list from onGetSubEnterprisesAllSuccess and passed as the company list to
     * PeopleChooseMultiActivity.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();//单位入参数据
    /**
     * Current guardians; sent to ChooseGuardianActivity as the preselection, replaced by its
     * result, and converted into applyOrderGuardianList on submit.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();//人员入参数据
    /**
     * Related tickets, kept free of duplicate ids by setRelationOtherWorkData and serialized as
     * JSON into bean.otherZy.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();//关联本次作业
    /**
     * Id of the chosen risk point; 0 after the area is cleared.
     */
    private int riskPointId;//作业点id
    private String posType;//作业区域岗位类型
    private List<String> list_risk_result = new ArrayList<>();//风险评价结果集合
    /**
     * Upload keys returned by the file upload; serialized as a JSON array into the attachment
     * bean's filePath.
     */
    private List<String> list_operation_annex = new ArrayList<>();//操作附件集合


    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();//作业点数据
    /**
     * Display labels for the area wheel, "area-name" or just the name when the area is empty.
     */
    private List<String> list_select_point = new ArrayList<>();//选择作业点数据
    /**
     * Special-work people, aligned by index with the rows in ll_work_people.
     */
    private List<SearchUserBarbarismRecord.ListBean> list_worker_people = new ArrayList<>();//本次特种作业人员


    /**
     * Passes the entry bean under the "entryBean" key that init reads back.
     */
    public static void start(Context context, AirLiquidEnterApplyBean item){
        Intent intent = new Intent(context, AirLiquidTicketApply8RayActivity.class);
        intent.putExtra("entryBean", item);
        context.startActivity(intent);
    }

    /**
     * Both presenters get this activity as their view, so their results come back through the
     * callback methods below.
     */
    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new AirLiquidTicketApplyPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_apply8_ray;
    }

    /**
     * The loading dialog is created before getData because getData shows it at once;
     * onGetDetailSuccess or onGetDetailError dismisses it.
     */
    @Override
    public void init() {
        AirLiquidEnterApplyBean entryBean = getIntent().getParcelableExtra("entryBean");
        if(entryBean!=null){
            id = entryBean.getId();
            activityType = entryBean.getActivityType();
        }

        loadingDialog = new LoadingDialog(this,-1,null);

        // The user record supplies enterpriseId for the sub-enterprise and risk-point requests
        // started right after it.
        mUserInfo = LoginUtil.getUserInfo();
        getData();
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mUserInfo.enterpriseId);
        presenter.getRiskPointList(map);
    }

    /**
     * This ticket type hides the apply-unit and risk sections and shows the guardian section; the
     * input filter and radio listeners are attached here.
     */
    @Override
    public void initView() {
        setTitleStr("申请作业票");
        mActivity = this;
        ll_apply_unit.setVisibility(View.GONE);
        ll_risk.setVisibility(View.GONE);
        ll_guardian.setVisibility(View.VISIBLE);

        inputFilter();
        initRadioGroup();
    }

    /**
     * Each picker's request code here must match a branch in onActivityResult: 1001 person in
     * charge, 1003 worker, 1002 guardian, 1006 risk result, 1007 related tickets, 1015 signer, and
     * 141 for the department from toOrgList2.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base://基础信息
                hideOrOpenBase();
                break;
            // Clearing the area resets riskPointId to 0 and posType to null but keeps
            // pointPosition, so the wheel reopens at the last index.
            case R.id.iv_work_area:
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId=0;
                posType=null;
                break;
            case R.id.tv_work_area://作业区域
                selectPoint();
                break;
            case R.id.tv_work_type://作业类型
                selectWorkType();
                break;
            case R.id.tv_work_fzy://作业负责人
                getSubCompany(1001);
                break;
            case R.id.ll_add_operation_annex://添加作业附件
                openPdf();
                break;
            case R.id.tv_select_work_people://本次特种作业人员
                getSubCompany(1003);
                break;
            case R.id.tv_add_work_people://添加
                getWorkUserInfoByInput();
                break;
            case R.id.tv_select_department://所涉及的部门-请选择
                toOrgList2();
                break;
            case R.id.tv_relation_other_work_add://关联本次作业
                relationOtherWork(1007);
                break;
            case R.id.tv_risk_result://风险评价结果
                getAssessment(1006);
                break;
            case R.id.tv_apply_time://申请时间
                // The picked time string is put into tv_apply_time verbatim and later submitted as
                // applyTime.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_apply_time.setText(time);
                    }
                });
                break;
            case R.id.tv_guardian_add://监护人添加
                selectGuardian(1002);
                break;
            case R.id.tv_qian_fa_ren://签发人
                selectQianFaRen(1015);
                break;
            // Commit and save share checkInfo and differ only in mOperationType, which decides
            // whether the required-field checks apply.
            case R.id.tv_commit://提交
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_save://保存
                mOperationType = 1;
                checkInfo();
                break;
        }
    }


    /**
     * 信息检查并提交
     */
    private void checkInfo() {
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        if (bean == null) {
            DebugUtil.toast("获取详情数据异常");
            return;
        }

        // Every required-field check below has the form "empty && tag != 0", so a save (tag 0)
        // skips all of them and may send blank fields, while a commit (tag 1) stops at the first
        // empty field with a toast.
        int tag = 0;
        if (mOperationType == 2) {
            tag = 1;
        }


        String placeOfWork = et_work_place.getText().toString();
        if (TextUtils.isEmpty(placeOfWork) && tag != 0) {
            DebugUtil.toast("请输入工作地点/设备");
            return;
        }

        String constructionPersonInCharge = et_construction_fzr.getText().toString();
        if (TextUtils.isEmpty(constructionPersonInCharge) && tag != 0) {
            DebugUtil.toast("请输入施工负责人及联系电话");
            return;
        }

        String jobContent = et_work_content.getText().toString();
        if (TextUtils.isEmpty(jobContent) && tag != 0) {
            DebugUtil.toast("请输入作业内容");
            return;
        }

        String workOfficer = tv_work_fzy.getText().toString();
        if (TextUtils.isEmpty(workOfficer) && tag != 0) {
            DebugUtil.toast("请选择作业负责人");
            return;
        }


        String ray_unit_name = et_work_unit.getText().toString();
        if (TextUtils.isEmpty(ray_unit_name) && tag != 0) {
            DebugUtil.toast("请输入射线施工单位名称");
            return;
        }

        if (CollectionUtil.isEmpty(list_worker_people) && tag != 0) {
            DebugUtil.toast("请选择作业人");
            return;
        }
        // Pulls the certificate numbers typed into the worker rows into list_worker_people so the
        // JSON built for applyFirePersonAndNum carries them.
        getCertNumData();

        String ray_work_helper = et_ray_work_helper.getText().toString();
        if (TextUtils.isEmpty(ray_work_helper) && tag != 0) {
            DebugUtil.toast("请输入射线作业助手");
            return;
        }

        String ray_type = tv_work_type.getText().toString();
        if (TextUtils.isEmpty(ray_type) && tag != 0) {
            DebugUtil.toast("请选择射线源种类");
            return;
        }

        // The attachment bean is always built, but it is filled and attached to the ticket only
        // when hasOperationAnnex is 1.
        ApplyOrderAttachmentsBean applyOrderAttachmentsBean = new ApplyOrderAttachmentsBean();
        if (hasOperationAnnex == 1) {
            applyOrderAttachmentsBean.setDesc(et_operation_annex.getText().toString());
            if (CollectionUtil.isEmpty(list_operation_annex) && tag != 0) {
                DebugUtil.toast("请上传附件");
                return;
            }
            // With two uploaded keys the filePath becomes a JSON array string of those two keys,
            // the form showView parses back.
            String filePath = new Gson().toJson(list_operation_annex);
            applyOrderAttachmentsBean.setFilePath(filePath);
        }

        String otherDept = et_department.getText().toString();
        if (TextUtils.isEmpty(otherDept) && tag != 0) {
            DebugUtil.toast("请输入所涉及的部门");
            return;
        }


        String taskGuardian = tv_guardian.getText().toString();
        if (TextUtils.isEmpty(taskGuardian) && tag != 0) {
            DebugUtil.toast("请选择监护人");
            return;
        }

        String signerUserName = tv_qian_fa_ren.getText().toString();
        if (TextUtils.isEmpty(signerUserName) && tag != 0) {
            DebugUtil.toast("请选择签发人");
            return;
        }

        // Writes into the bean loaded by getData, so any field not assigned below keeps the value
        // the server returned.
        bean.relaApplyOrderPlanNum = tv_licence_number.getText().toString();
        bean.jobNumber = tv_work_number.getText().toString();
        bean.workLocation = placeOfWork;//工作地点
        bean.jobUserNameAndPhone = constructionPersonInCharge;//施工负责人
        bean.jobDescription = jobContent;//作业内容
        bean.jobResponsible = workOfficer;//作业负责人
        bean.jobResponsibleId = jobResponsibleId;//作业负责人Id
        bean.zyDept = ray_unit_name;//射线单位名称
        bean.applyFirePersonAndNum = new Gson().toJson(WorkUtil.getYkWorkerList(list_worker_people));
        bean.shexianZyZhushou = ray_work_helper;//射线作业助手
        bean.isLinshigongShexian = hasFbs;//是否有非本单位人员参与施工
        // shexianType is overwritten only with a non-empty choice, so an unchosen type keeps the
        // loaded value.
        if (!TextUtils.isEmpty(ray_type)) {
            bean.shexianType = ray_type;//射线源种类
        }
        bean.isAttachmentProvided = hasOperationAnnex;//是否提供作业安全防护交底安全措施技术规程等相关证明资料附件 默认0（0:否 1:是）
        // When the flag is 0 the loaded applyOrderAttachments is left as it was.
        if (bean.isAttachmentProvided == 1) {
            bean.applyOrderAttachments = applyOrderAttachmentsBean;//作业附件
        }
        bean.otherDept = otherDept;//所涉及其他部门
        bean.isShangyi = hasDiscuss; //是否商议
        // otherZy is rewritten when there are related tickets, or when the loaded ticket had some;
        // removing every entry therefore sends an empty JSON array instead of keeping the old
        // value.
        if (CollectionUtil.notEmpty(mRelationOtherList) || !TextUtils.isEmpty(bean.otherZy)) {
            bean.otherZy = GsonUtil.getGson().toJson(mRelationOtherList);//关联其他作业
        }
        bean.applyTime = tv_apply_time.getText().toString();//申请时间
        bean.riskPointId = riskPointId;//作业点id


        bean.applyOrderGuardianList = WorkUtil.getYkGuardianList(peopleList);//监护人
        bean.qianfaUserId = qianfaUserId;//签发人id
        bean.qianfaUserName = signerUserName;
        // types is fixed at 8 for every submission from this screen.
        bean.types = 8;
        // For other activity types the applicant fields keep their loaded values.
        if (activityType == 1) {
            bean.applyUserId = mUserInfo.id;
            bean.applyUserName = mUserInfo.userName;
        }
        bean.enterId = mUserInfo.enterpriseId;
        bean.operType = mOperationType;//操作类型
        bean.id = id;

        DebugUtil.log("data=",new Gson().toJson(bean));

        // Nothing is sent until the user confirms; the result comes back through onAddSuccess or
        // onAddError, both of which dismiss the loading dialog.
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitData(bean);
            }
        }).show();
    }

    /**
     * 选择拍照或相册
     * @param code
     */
    private void chooseMedia(int code) {
        // Camera opens SmartMediaPicker in camera mode with no videos allowed; gallery opens a
        // single-photo picker through PhotoSelUtil.
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(AirLiquidTicketApply8RayActivity.this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.withMaxVideoSelectable(0);
                builder.build().show();
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(AirLiquidTicketApply8RayActivity.this, false);
            }
        }).show();
    }

    /**
     * 上传文件
     * @param avatarPath
     */
    private void uploadFile(String avatarPath) {
        loadingDialog.show();
        QiNiuUploadUtil.upLoadFile(avatarPath, "hycg/", (key, info, response) -> {
            loadingDialog.dismiss();
            // Counts as a failure if the key is null or blank, the info is null or the info
            // reports not OK; in that case nothing is added to the list.
            if (!StringUtils.isNoneBlank(key) || info == null || !info.isOK()) {
                DebugUtil.toast("网络异常~");
                return;
            }

            list_operation_annex.add(key);
            addOperationAnnexView();
        }, null);
    }

    /**
     * Opens the system document picker for any openable file type, with EXTRA_INITIAL_URI as a
     * starting-folder hint; the result returns under request code 1111.
     */
    private void openPdf() {
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + "%2fDownload%2fWeiXin%2f");
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        startActivityForResult(intent, 1111);
    }

    /**
     * 输入长度监听
     */
    private void inputFilter() {
        //限制300个字
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});

        // Keeps the character counter in step with the content; whitespace-only text counts as 0
        // because isNoneBlank treats it as blank, while "abc" shows 3.
        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content;
                if (StringUtils.isNoneBlank(editable)) {
                    content = editable.toString();
                    tv_word_content_num.setText("" + content.length());
                    // Reaching exactly 300 characters also shows this toast, since the test is >=
                    // 300.
                    if (content.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });
    }

    /**
     * RadioGroup listeners also fire on setChecked calls, so the checks made in showView re-run
     * these assignments once the listeners are registered. A checked id matching neither button
     * leaves the flag unchanged.
     */
    private void initRadioGroup() {
        rg_fbs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.rb_fbs_no == i) {
                    hasFbs = 0;
                } else if (R.id.rb_fbs_yes == i) {
                    hasFbs = 1;
                }
                DebugUtil.log("hasFbs=" + hasFbs);
            }
        });

        rg_operation_annex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.rb_operation_annex_no == i) {
                    hasOperationAnnex = 0;
                    ll_operation_annex.setVisibility(View.GONE);
                } else if (R.id.rb_operation_annex_yes == i) {
                    hasOperationAnnex = 1;
                    ll_operation_annex.setVisibility(View.VISIBLE);
                }
                DebugUtil.log("hasOperationAnnex=" + hasOperationAnnex);
            }
        });

        rg_discuss.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.rb_discuss_yes == i) {
                    hasDiscuss = "1";
                } else if (R.id.rb_discuss_no == i) {
                    hasDiscuss = "0";
                }
                DebugUtil.log("hasDiscuss=" + hasDiscuss);
            }
        });
    }

    /**
     * 基础信息-隐藏/显示
     */
    private void hideOrOpenBase() {
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * 获取数据详情
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("applyPlanId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * 获取子公司单位/人员
     * @param requestCode
     */
    private void getSubCompany(int requestCode) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * 获取风险评价数据
     * @param code
     */
    private void getAssessment(int code) {
        Intent intent = new Intent(this, ChooseRiskIdentificationActivity.class);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    /**
     * 关联其他作业
     * @param code
     */
    private void relationOtherWork(int code) {
        startActivityForResult(new Intent(this, AirLiquidTicketRelationActivity.class), code);
        IntentUtil.startAnim(this);
    }

    /**
     * 多选单位人员
     * @param code
     */
    private void selectCobyFor(int code) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    /**
     * 选择监护人
     * @param code
     */
    private void selectGuardian(int code) {
        Intent intent = new Intent(this, ChooseGuardianActivity.class);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    /**
     * 选择作业区域
     */
    private void selectPoint() {
        // The wheel shows list_select_point and starts at pointPosition; the choice goes to
        // onPointSelected.
        new WheelViewBottomDialog(this, list_select_point, pointPosition, (position, s) -> onPointSelected(position, s)).show();
    }

    /**
     * 作业区域选择结果
     * @param pointPosition
     * @param s
     */
    private void onPointSelected(int pointPosition, String s) {
        this.pointPosition = pointPosition;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(this.pointPosition).getPosType();
        tv_work_area.setText(s);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    /**
     * 选择签发人
     * @param code
     */
    private void selectQianFaRen(int code) {
        startActivityForResult(new Intent(this, ChooseQianFaPeopleActivity.class), code);
        IntentUtil.startAnim(this);
    }

    /**
     * 选择作业类型
     */
    private void selectWorkType() {
        new WheelViewBottomDialog(this, WorkUtil.AirLiquidTicketRayWorkType, typePosition, new WheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int position, String s) {
                typePosition = position;
                tv_work_type.setText(s);
            }
        }).show();
    }

    /**
     * 跳转到组织机构页
     */
    private void toOrgList2() {
        Intent intent = new Intent(this, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", mUserInfo.enterpriseId + "");
        intent.putExtra("enterpriseName", mUserInfo.enterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The document-picker branch runs on RESULT_OK and is handled before the shared null-data
        // and resultCode checks; the picked file is first copied into the app's private directory
        // and that copy is uploaded.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri == null) {
                DebugUtil.toast("获取文件失败");
                return;
            }
            File outFile = FileChooseUtil.copyUriToPrivateDir(this, uri, null);
            if (outFile == null) {
                DebugUtil.toast("文件读取失败");
                return;
            }
            uploadFile(outFile.getAbsolutePath());
        }

        if (data == null) {
            return;
        }
        // The chooser screens report a pick with result code 101, not RESULT_OK, so every other
        // branch requires it.
        if (resultCode == 101) {
            if (requestCode == 1001) {//作业负责人反回参数
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // The person in charge stores the chosen record's id, whereas the signer branch
                // below stores its userId.
                jobResponsibleId = "" + bean.id;
                tv_work_fzy.setText(bean.userName);
            } else if (requestCode == 1002) {//监护人
                setGuardianData(data);
            } else if (requestCode == 1003) {//本次特种作业人
                setWorkPeopleData(data);
            } else if (requestCode == 1006) {//风险评价结果
                setAssessmentData(data);
            } else if (requestCode == 141) {//所涉及的部门-请选择
                OrgListRecord.ObjectBean department = data.getParcelableExtra("bean");
                et_department.setText(department.organName);
            } else if (requestCode == 1007) {//关联本次作业
                setRelationOtherWorkData(data);
            } else if (requestCode == 1015) {//签发人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                qianfaUserId = "" + bean.userId;
                tv_qian_fa_ren.setText(bean.userName);
            }
        }
    }

    /**
     * 风险评价结果
     * @param data
     */
    private void setAssessmentData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> list = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(list)) {
            list_risk_result.clear();
            for (int k = 0; k < list.size(); k++) {
                list_risk_result.add(list.get(k).content);
            }
            showRiskResultView();
        }
    }

    /**
     * 展示风险评价结果数据
     */
    private void showRiskResultView() {
        // Also called from showView; with an empty list it only clears the container.
        ll_risk_result.removeAllViews();
        if (CollectionUtil.notEmpty(list_risk_result)) {
            for (int i = 0; i < list_risk_result.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(list_risk_result.get(i));
                ll_risk_result.addView(view);
            }
        }
    }

    /**
     * 关联本次作业
     * @param data
     */
    private void setRelationOtherWorkData(Intent data) {
        ArrayList<RelationJobTicketResultBean> list = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(list)) {
            if (CollectionUtil.isEmpty(mRelationOtherList)) {
                mRelationOtherList.addAll(list);
            } else {
                // The label lets the inner duplicate scan jump straight to the next incoming
                // ticket.
                from:
                for (RelationJobTicketResultBean bean : list) {
                    if (bean != null) {
                        boolean isCun = false;
                        for (int i = 0; i < mRelationOtherList.size(); i++) {
                            RelationJobTicketResultBean bean1 = mRelationOtherList.get(i);
                            if (bean1 != null && bean.id == bean1.id) {
                                isCun = true;
                                break;
                            }
                        }
                        if (isCun) {
                            continue from;
                        }
                        mRelationOtherList.add(bean);
                    }
                }
            }

        }
        // The rows are rebuilt only when the list is non-empty.
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }

    /**
     * 添加关联本次作业数据
     */
    private void addRelationOtherWorkData() {
        // Every row is rebuilt from the list, so the index captured by each delete button always
        // matches the entry's current position.
        ll_relation_other_work.removeAllViews();
        for (int k = 0; k < mRelationOtherList.size(); k++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(k);
            View view = LayoutInflater.from(this).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.type + "-" + bean.num);

            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            // The delete icon appears only for entries whose isDelete is 1; other related tickets
            // cannot be removed here.
            iv_delete.setVisibility(bean.isDelete == 1 ? View.VISIBLE : View.GONE);
            int finalK = k;
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeRelationOtherWork(finalK, view);
                }
            });
            ll_relation_other_work.addView(view);
        }
    }

    /**
     * 关联本次作业-删除
     * @param index
     * @param view
     */
    private void removeRelationOtherWork(int index, View view) {
        // Removing the last entry still clears the rows, because the rebuild empties the container
        // before looping over an empty list.
        mRelationOtherList.remove(index);
        addRelationOtherWorkData();
    }

    /**
     * 监护人
     * @param data
     */
    private void setGuardianData(Intent data) {
        // Replaces the guardians outright with the chooser's list.
        ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
        peopleList.clear();
        peopleList.addAll(list);

        // Names are joined with a full-width comma and the trailing one is cut off, so guardians A
        // and B give "A，B"; an empty list clears the text.
        StringBuffer sb = new StringBuffer();
        for (SubEnterpriseRecord.People p : peopleList) {
            sb.append(p.peopleName);
            sb.append("，");
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
            tv_guardian.setText(sb.toString());
        }else{
            tv_guardian.setText("");
        }
    }

    /**
     * 本次特种作业人员返回更新
     * @param data
     */
    private void setWorkPeopleData(Intent data) {
        // Rejects a person whose id is already in the list with a toast; otherwise a userId of 0
        // is filled from id before the person is added.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isCun = false;
        if (CollectionUtil.notEmpty(list_worker_people)) {
            for (SearchUserBarbarismRecord.ListBean bean1 : list_worker_people) {
                if (bean.id == bean1.id) {
                    isCun = true;
                    break;
                }
            }
        }
        if (isCun) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if(bean.userId == 0){
                bean.userId = bean.id;
            }
            addWorkPeople(bean);
        }
    }

    /**
     * 添加操作附件展示
     */
    private void addOperationAnnexView() {
        // Each row shows the upload key as its name; tapping the name previews the file and the
        // delete icon removes that index.
        ll_show_operation_annex.removeAllViews();
        if (CollectionUtil.notEmpty(list_operation_annex)) {
            for (int i = 0; i < list_operation_annex.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_pdf_layout, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                String fileName = list_operation_annex.get(i);
                tv_name.setText(fileName);
                int finalI = i;
                view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeOperationAnnex(finalI, view);
                    }
                });
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        previewOperationAnnex(fileName, view);
                    }
                });
                ll_show_operation_annex.addView(view);
            }
        }
    }

    /**
     * 操作附件-查看
     * @param fileName
     * @param view
     */
    private void previewOperationAnnex(String fileName, View view) {
        // Hands the upload key to PdfDisplayActivity with display type 3.
        PdfDisplayBean b = new PdfDisplayBean(3, fileName);
        PdfDisplayActivity.start(this, b);
    }

    /**
     * 操作附件-删除
     * @param index
     * @param view
     */
    private void removeOperationAnnex(int index, View view) {
        // The rows are rebuilt after removal so the remaining delete buttons capture fresh
        // indexes.
        list_operation_annex.remove(index);
        addOperationAnnexView();
    }

    /**
     * 展示本次特种作业人员
     */
    private void addWorkPeopleView() {
        // Certificate numbers edited in a row stay only in its EditText until getCertNumData
        // copies them into the list.
        ll_work_people.removeAllViews();
        for (int i = 0; i < list_worker_people.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = list_worker_people.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_worker_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            EditText et_number = view.findViewById(R.id.et_number);
            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeWorkPeople(finalI, view);
                }
            });
            ll_work_people.addView(view);
        }
    }

    /**
     * 特种作业人员 数据填充
     * @param bean
     */
    private void addWorkPeople(SearchUserBarbarismRecord.ListBean bean) {
        // Rows are rebuilt from the list, which would discard unsaved typing, so the typed numbers
        // are harvested first, while row i still matches list entry i; adding first would shift
        // that pairing.
        getCertNumData();
        list_worker_people.add(bean);
        addWorkPeopleView();
    }

    /**
     * 特种作业-删除
     * @param index
     * @param view
     */
    private void removeWorkPeople(int index, View view) {
        // Harvesting before the removal keeps rows and list entries paired; removing first would
        // write row i's number onto the next person.
        getCertNumData();
        list_worker_people.remove(index);
        addWorkPeopleView();
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        // Replaces the list object rather than copying into it, so selectCobyFor passes whichever
        // list arrived last.
        mCompanyList = list;
    }

    @Override
    public void onGetSubEnterprisesAllError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onGetDetailSuccess(AirLiquidTicketBaseInfoBean bean) {
        // The bean is stored before showView because showView reads every field from it.
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetDetailError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onAddSuccess(String errMsg) {
        loadingDialog.dismiss();
        // Posts a "LiquidAirJobTicket" event for subscribers, shows the server's message and
        // closes the screen.
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(errMsg);
        finish();
    }

    @Override
    public void onAddError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        // An empty result hides the work-area row; otherwise each point is labelled "area-name",
        // for example area "A" and name "P1" give "A-P1", or just "P1" when the area is empty.
        // Labels are appended to list_select_point without clearing it.
        if (CollectionUtil.notEmpty(list)) {
            pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String pointArea = StringUtil.empty(list.get(i).getRiskpointarea());
                String pointName = StringUtil.empty(list.get(i).getRiskpointname());
                if (TextUtils.isEmpty(pointArea)) {
                    list_select_point.add(pointName);
                } else {
                    list_select_point.add(pointArea + "-" + pointName);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRiskPointListError(String errMsg) {
        DebugUtil.toast(errMsg);
    }


    /**
     * 展示数据
     */
    private void showView() {
        // Fills every section from the loaded bean, passing each text field through
        // StringUtil.empty first.
        tv_licence_number.setText(StringUtil.empty(bean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(bean.jobNumber));
        et_work_place.setText(StringUtil.empty(bean.workLocation));

        et_construction_fzr.setText(StringUtil.empty(bean.jobUserNameAndPhone));
        et_work_content.setText(StringUtil.empty(bean.jobDescription));
        // The person in charge defaults to the current user, name and id, when the loaded ticket
        // has none.
        String jobResponsible = StringUtil.empty(bean.jobResponsible);
        if (!TextUtils.isEmpty(jobResponsible)) {
            tv_work_fzy.setText(jobResponsible);
            jobResponsibleId = bean.jobResponsibleId;
        } else {
            tv_work_fzy.setText(mUserInfo.userName);
            jobResponsibleId = "" + mUserInfo.id;
        }

        et_work_unit.setText(StringUtil.empty(bean.zyDept));
        String jsonStr = StringUtil.empty(bean.applyFirePersonAndNum);

        // The worker JSON maps name to userName, num to certNum and userId to id; an empty string
        // makes Gson return null, which the non-empty check below skips.
        List<AirLiquidTicketWorkerBean> workList = GsonUtil.getGson().fromJson(jsonStr, new TypeToken<List<AirLiquidTicketWorkerBean>>() {
        }.getType());
        if (CollectionUtil.notEmpty(workList)) {
            for (int i = 0; i < workList.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.userName = StringUtil.empty(workList.get(i).name);
                listBean.certNum = StringUtil.empty(workList.get(i).num);
                listBean.id = workList.get(i).userId;
                list_worker_people.add(listBean);
            }
            addWorkPeopleView();
        }
        et_ray_work_helper.setText(StringUtil.empty(bean.shexianZyZhushou));
        // The flag is assigned directly, and the setChecked calls keep the radio buttons
        // consistent with it.
        hasFbs = bean.isLinshigongShexian;
        if (hasFbs == 1) {
            rb_fbs_yes.setChecked(true);
            rb_fbs_no.setChecked(false);
        } else {
            rb_fbs_no.setChecked(true);
            rb_fbs_yes.setChecked(false);
        }
        tv_work_type.setText(StringUtil.empty(bean.shexianType));
        // With attachments provided, the description and the JSON array of upload keys are read
        // back; the parsed list replaces list_operation_annex before the rows are rebuilt.
        hasOperationAnnex = bean.isAttachmentProvided;
        if (hasOperationAnnex == 1) {
            rb_operation_annex_no.setChecked(false);
            rb_operation_annex_yes.setChecked(true);
            ll_operation_annex.setVisibility(View.VISIBLE);
            ApplyOrderAttachmentsBean applyOrderAttachmentsBean = bean.applyOrderAttachments;
            et_operation_annex.setText(StringUtil.empty(applyOrderAttachmentsBean.getDesc()));
            String listPath = StringUtil.empty(applyOrderAttachmentsBean.getFilePath());
            if (!TextUtils.isEmpty(listPath)) {
                list_operation_annex = GsonUtil.getGson().fromJson(listPath, new TypeToken<List<String>>() {
                }.getType());
                addOperationAnnexView();
            }
        } else {
            rb_operation_annex_no.setChecked(true);
            rb_operation_annex_yes.setChecked(false);
        }

        et_department.setText(StringUtil.empty(bean.otherDept));
        // A missing discussion value defaults to "1", matching the field's initial value.
        hasDiscuss = StringUtil.empty(bean.isShangyi);
        if (TextUtils.isEmpty(hasDiscuss)) {
            hasDiscuss = "1";
        }
        if (TextUtils.equals(hasDiscuss, "1")) {
            rb_discuss_yes.setChecked(true);
            rb_discuss_no.setChecked(false);
        } else {
            rb_discuss_yes.setChecked(false);
            rb_discuss_no.setChecked(true);
        }
        String otherZy = StringUtil.empty(bean.otherZy);
        if (!TextUtils.isEmpty(otherZy)) {
            // A non-empty parsed list replaces mRelationOtherList, so later merges from the
            // relation picker deduplicate against the loaded tickets.
            ArrayList<RelationJobTicketResultBean> otherZyList = GsonUtil.getGson().fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
            }.getType());
            if (CollectionUtil.notEmpty(otherZyList)) {
                mRelationOtherList = otherZyList;
                addRelationOtherWorkData();
            }
        }
        tv_apply_time.setText(StringUtil.empty(bean.applyTime));
        showRiskResultView();
        riskPointId = bean.riskPointId;
        String pointArea = StringUtil.empty(bean.riskPointArea);
        String pointName = StringUtil.empty(bean.riskPointName);

        // The label follows the same "area-name" format as the wheel; when the name is empty the
        // text is left blank and the clear icon stays hidden.
        if (TextUtils.isEmpty(pointArea) && !TextUtils.isEmpty(pointName)) {
            tv_work_area.setText(pointName);
            iv_work_area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(pointArea) && !TextUtils.isEmpty(pointName)) {
            tv_work_area.setText(pointArea + "-" + pointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }

        // Guardians come back through WorkUtil, the counterpart of getYkGuardianList used on
        // submit.
        peopleList = WorkUtil.getYkGuardianPeopleList(bean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(peopleList));

        tv_qian_fa_ren.setText(StringUtil.empty(bean.qianfaUserName));
        qianfaUserId = bean.qianfaUserId;
    }

    /**
     * 获取用户手输特种作业人员 信息
     */
    private void getWorkUserInfoByInput() {
        // The dialog's person goes straight to addWorkPeople, without the duplicate-id check that
        // setWorkPeopleData applies.
        new AirLiquidTicketUserInfoInputDialog(this, bean -> addWorkPeople(bean)).show();
    }

    /**
     * 获取证件号并更新到集合中
     */
    private void getCertNumData() {
        // Copies each row's certificate number into the list entry at the same index, which relies
        // on the rows having been built from this list in order.
        if (ll_work_people.getChildCount() > 0) {
            for (int i = 0; i < ll_work_people.getChildCount(); i++) {
                View view = ll_work_people.getChildAt(i);
                EditText et_number = view.findViewById(R.id.et_number);
                list_worker_people.get(i).certNum = et_number.getText().toString();
            }
            DebugUtil.log("data=",new Gson().toJson(list_worker_people));
        }
    }
}
