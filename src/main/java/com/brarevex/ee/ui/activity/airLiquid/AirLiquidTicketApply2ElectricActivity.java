/*
 * Loads an existing temporary-power work ticket application by the id passed in through start(),
 * fills the form from the returned AirLiquidTicketBaseInfoBean, and writes the edited fields back
 * into that same bean before handing it to AirLiquidTicketApplyPresenter for submission. People,
 * related tickets and risk results are picked in child activities launched with distinct request
 * codes, and onActivityResult routes each result back by that code. Several lists (responsible
 * electricians, related tickets, risk results, risk point labels) are each mirrored by rows in a
 * container view and rebuilt from the list after every change. Save sends operType 1 without
 * required-field checks; commit sends operType 2 only after every required field passes, and both
 * go through a confirmation dialog.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Context;
import android.content.Intent;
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
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.AirLiquidTicketApplyPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for both presenters, so the detail, submit, company-list and risk-point
 * callbacks below all land on this activity.
 */
public class AirLiquidTicketApply2ElectricActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, AirLiquidTicketApplyView {

    @ViewInject(id = R.id.ll_root,needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_save,needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_commit,needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.tv_pass,needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_not_pass,needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    @ViewInject(id = R.id.tv_licence_number)
    private TextView tv_licence_number;
    @ViewInject(id = R.id.tv_work_number)
    private TextView tv_work_number;
    @ViewInject(id = R.id.tv_base,needClick = true)
    private TextView tv_base;
    /**
     * Starts true because the base container is visible at first, so the first tap on tv_base
     * hides it.
     */
    private boolean mBaseIsOpen = true;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.et_apply_unit)
    private EditText et_apply_unit;
    @ViewInject(id = R.id.tv_use_electric,needClick = true)
    private TextView tv_use_electric;
    /**
     * Holds the picked power user's id as a string; it comes from the detail or from request 1001
     * and is written back as bean.usePowerId.
     */
    private String usePowerId;
    @ViewInject(id = R.id.tv_guardian)
    private TextView tv_guardian;
    @ViewInject(id = R.id.tv_guardian_add,needClick = true)
    private TextView tv_guardian_add;
    @ViewInject(id = R.id.rg_cbs_electric)
    private RadioGroup rg_cbs_electric;
    @ViewInject(id = R.id.rb_cbs_electric_no)
    private RadioButton rb_cbs_electric_no;
    @ViewInject(id = R.id.rb_cbs_electric_yes)
    private RadioButton rb_cbs_electric_yes;
    /**
     * Is 0 or 1, set by the radio group listener or by the detail; 1 shows the contractor block
     * and makes its two fields required on commit.
     */
    private int hasCbsElectric;
    @ViewInject(id = R.id.ll_cbs_electric)
    private LinearLayout ll_cbs_electric;
    @ViewInject(id = R.id.et_cbs_name)
    private EditText et_cbs_name;
    @ViewInject(id = R.id.et_cbs_person)
    private EditText et_cbs_person;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.tv_word_place_num)
    private TextView tv_word_place_num;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.et_electric_place)
    private EditText et_electric_place;
    @ViewInject(id = R.id.et_power)
    private EditText et_power;
    @ViewInject(id = R.id.tv_electric_place_num)
    private TextView tv_electric_place_num;
    @ViewInject(id = R.id.et_sbmc_edgl)
    private EditText et_sbmc_edgl;
    @ViewInject(id = R.id.et_zydg)
    private EditText et_zydg;
    @ViewInject(id = R.id.et_electric_number)
    private EditText et_electric_number;
    @ViewInject(id = R.id.et_electric_phone)
    private EditText et_electric_phone;
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    /**
     * Stays null until the detail carries a saved signature or an upload succeeds; commit requires
     * it, and it is sent as a one-element JSON list.
     */
    private String signUrl;

    @ViewInject(id = R.id.ll_dq_fzr)
    private LinearLayout ll_dq_fzr;
    @ViewInject(id = R.id.tv_add_dq_fzr,needClick = true)
    private TextView tv_add_dq_fzr;

    @ViewInject(id = R.id.tv_analysis,needClick = true)
    private TextView tv_analysis;
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    /**
     * Set from the picked person's id (request 1014) or from the detail, and sent back unchanged.
     */
    private String gasAnalysisUserId;
    @ViewInject(id = R.id.tv_qian_fa_ren,needClick = true)
    private TextView tv_qian_fa_ren;
    /**
     * Set from the picked person's userId rather than id (request 1015), or from the detail.
     */
    private String qianfaUserId;

    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.tv_relation_other_work_add,needClick = true)
    private TextView tv_relation_other_work_add;

    @ViewInject(id = R.id.tv_apply_time,needClick = true)
    private TextView tv_apply_time;

    @ViewInject(id = R.id.et_other_risk)
    private EditText et_other_risk;
    /**
     * Taken from the selected risk point or the detail, reset to 0 by the clear icon, and
     * submitted as bean.riskPointId.
     */
    private int riskPointId;
    /**
     * Index of the last wheel choice; it indexes both pointList and list_select_point, and the
     * wheel reopens at it.
     */
    private int pointPosition;
    @ViewInject(id = R.id.tv_work_area,needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.iv_work_area,needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.ll_risk_result)
    private LinearLayout ll_risk_result;
    @ViewInject(id = R.id.tv_risk_result,needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;

    private LoadingDialog loadingDialog;

    /**
     * Text of each chosen risk identification result; it is replaced as a whole by the detail or
     * by a new selection, and turned back into one string on submit.
     */
    private List<String> list_risk_result = new ArrayList<>();
    /**
     * Each entry has one row in ll_dq_fzr at the same index, and getCertNumData depends on that
     * order to copy typed certificate numbers back.
     */
    private List<SearchUserBarbarismRecord.ListBean> list_dq_fzr = new ArrayList<>();
    /**
     * Related tickets shown in ll_relation_other_work; it is always serialized into bean.otherZy
     * on submit.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();

    /**
     * 1 when tv_save was tapped and 2 for tv_commit; only 2 enforces the required checks in
     * checkInfo, and the value is sent as operType.
     */
    private int mOperationType;
    private int mClickXcjhPeopleIndex;
    private boolean mIsTakePhoto;
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private AirLiquidTicketApplyPresenter presenter;
    private AirLiquidTicketBaseInfoBean bean;
    /**
     * Application id from the entry bean; it is sent as applyPlanId when loading and written as
     * bean.id on submit. Without an entry bean it stays 0.
     */
    private int id;
    /**
     * Only value 1 makes checkInfo stamp the logged-in user as applicant.
     */
    private int activityType;
    private LoginRecord.object mUserInfo;
    /**
     * Current guardians; passed to the chooser so its current picks are known, and replaced by the
     * chooser's result.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();
    /**
     * Filled by onGetSubEnterprisesAllSuccess and passed to the multi-person chooser in
     * selectCobyFor.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_apply2_electric;
    }

    /**
     * Puts the entry bean under "entryBean", which init reads back for the id and activity type.
     */
    public static void start(Context context, AirLiquidEnterApplyBean bean) {
        Intent intent = new Intent(context, AirLiquidTicketApply2ElectricActivity.class);
        intent.putExtra("entryBean", bean);
        context.startActivity(intent);
    }

    /**
     * Set from the selected risk point and cleared by the clear icon.
     */
    private String posType;

    /**
     * Both presenters take this activity as their view, so their results come back through the
     * callback methods below.
     */
    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new AirLiquidTicketApplyPresenter(this);
    }

    @Override
    public void init() {
        // With no entry bean, id and activityType keep their default 0.
        AirLiquidEnterApplyBean bean = getIntent().getParcelableExtra("entryBean");
        if (bean != null) {
            id = bean.getId();
            activityType = bean.getActivityType();
        }
        // Must exist before getData, which shows it at once and relies on the detail callbacks to
        // dismiss it.
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        // Requests the detail; the form stays empty until onGetDetailSuccess stores the bean and
        // calls showView.
        getData();
        // Loads the company list by the user's enterprise id; its result only replaces
        // mCompanyList.
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mUserInfo.enterpriseId);
        // Requests the risk points for the user's enterprise; the result fills the work-area wheel
        // labels.
        presenter.getRiskPointList(map);
    }

    private FragmentActivity mActivity;
    @Override
    public void initView() {
        setTitleStr("申请作业票");
        mActivity = this;
        // The gas analysis section is always shown in this form.
        ll_analysis.setVisibility(View.VISIBLE);
        inputFilter();
        initRadioGroup();
        // First built with signUrl still null; showView calls initSign again once a saved
        // signature is read from the detail.
        initSign();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data nothing is read, so cancelled pickers change nothing.
        if(data == null){
            return;
        }
        // Only results carrying code 101 are handled; the request code is the one onClick passed
        // when launching that picker, which picks the field to update.
        if(resultCode == 101){
            if(requestCode == 1001){
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // Appending to an empty string turns the numeric id into the string form the bean
                // stores.
                usePowerId = bean.id + "";
                tv_use_electric.setText(bean.userName);
            }else if(requestCode == 1002){
                setGuardianData(data);
            }else if(requestCode == 1006){
                setAssessmentData(data);
            }else if(requestCode == 1007){  // 关联作业票
                setRelationOtherWorkData(data);
            }else if(requestCode == 1008){
                setDqFzrPeopleData(data);
            }else if(requestCode == 1014){  // 气体分析人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                gasAnalysisUserId = bean.id + "";
                tv_analysis.setText(bean.userName);
            }else if(requestCode == 1015){  // 签发人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                qianfaUserId = bean.userId + "";
                tv_qian_fa_ren.setText(bean.userName);
            }
        }
    }

    @Override
    public void onAddError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onAddSuccess(String msg) {
        loadingDialog.dismiss();
        // Posts a "LiquidAirJobTicket" event through EventBus so subscribers elsewhere can react
        // to the new data, then closes this screen.
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Receives clicks for views injected with needClick = true, then maps each to its picker
        // or action.
        switch (view.getId()) {
            case R.id.tv_save:
                // Save and commit both run checkInfo; only the operation type set here decides
                // whether empty required fields block it.
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_commit:
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_use_electric:
                getSubCompany(1001);
                break;
            case R.id.tv_guardian_add:
                selectGuardian(1002);
                break;
            case R.id.tv_add_dq_fzr:
                getSubCompany(1008);
                break;
            case R.id.tv_analysis:
                getSubCompany(1014);
                break;
            case R.id.tv_qian_fa_ren:
                selectQianFaRen(1015);
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;
            case R.id.tv_apply_time:
                // The picked time text goes straight into tv_apply_time, and checkInfo submits
                // that text as applyTime.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_apply_time.setText(time);
                    }
                });
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.tv_risk_result:
                getAssessment(1006);
                break;
            // Clears the chosen work area: hides the icon, empties the label and resets
            // riskPointId to 0 and posType to null, so a later submit sends 0.
            case R.id.iv_work_area:
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetDetailError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetDetailSuccess(AirLiquidTicketBaseInfoBean bean) {
        // Keeps the server object; checkInfo later overwrites its form fields and submits this
        // same instance, so fields the form never touches go back unchanged.
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetSubEnterprisesAllError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> owner) {
        mCompanyList = owner;
    }

    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        // Each label is "area-name", or just the name when the area is empty; for example area "A"
        // with name "Tank" gives "A-Tank". Labels are added in list order, so a wheel index also
        // indexes pointList.
        if(CollectionUtil.notEmpty(list)){
            pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for(int i = 0; i < list.size(); i++){
                String riskArea= StringUtil.empty(list.get(i).getRiskpointarea());
                String riskName = StringUtil.empty(list.get(i).getRiskpointname());
                if(TextUtils.isEmpty(riskArea)){
                    list_select_point.add(riskName);
                }else{
                    list_select_point.add(riskArea + "-" + riskName);
                }
            }
        }else{
            // With no risk points the whole work-area section is hidden.
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRiskPointListError(String msg) {
        DebugUtil.toast(msg);
    }

    private void showView(){
        tv_licence_number.setText(StringUtil.empty(bean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(bean.jobNumber));
        et_apply_unit.setText(StringUtil.empty(bean.applyDept));
        tv_use_electric.setText(StringUtil.empty(bean.usePowerName));
        // The stored id is restored too, so an unchanged power user is submitted with its original
        // id.
        usePowerId = StringUtil.empty(bean.usePowerId);
        // Guardians are turned into chooser People so the chooser and the later submit use the
        // same list.
        peopleList = WorkUtil.getYkGuardianPeopleList(bean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(peopleList));
        hasCbsElectric = bean.isContractorUse;
        // Checking a radio button fires the group listener set in initRadioGroup, which also
        // updates hasCbsElectric and the contractor block's visibility.
        if(hasCbsElectric == 1){
            rb_cbs_electric_no.setChecked(false);
            rb_cbs_electric_yes.setChecked(true);
            ll_cbs_electric.setVisibility(View.VISIBLE);
            et_cbs_name.setText(StringUtil.empty(bean.contractorCompany));
            et_cbs_person.setText(StringUtil.empty(bean.contractorChargeUserName));
        }else{
            rb_cbs_electric_no.setChecked(true);
            rb_cbs_electric_yes.setChecked(false);
        }
        et_work_place.setText(StringUtil.empty(bean.workLocation));
        et_work_content.setText(StringUtil.empty(bean.jobDescription));
        et_electric_place.setText(StringUtil.empty(bean.allowPowerPoint));
        et_power.setText(StringUtil.empty(bean.voltage));
        et_sbmc_edgl.setText(StringUtil.empty(bean.devicePower));
        et_zydg.setText(StringUtil.empty(bean.applyElectrician));
        et_electric_number.setText(StringUtil.empty(bean.applyElectricianCertificate));
        et_electric_phone.setText(StringUtil.empty(bean.applyElectricianPhone));
        // The signature is stored as a JSON array of URLs; only the first entry is used, and
        // initSign runs again so the widget shows it.
        String applyElectricianSign = StringUtil.empty(bean.applyElectricianSign);
        if(!TextUtils.isEmpty(applyElectricianSign)){
            Type listType = new TypeToken<List<String>>() {}.getType();
            List<String> applyElectricianSignList = GsonUtil.getGson().fromJson(applyElectricianSign, listType);
            if(CollectionUtil.notEmpty(applyElectricianSignList)){
                signUrl = applyElectricianSignList.get(0);
                initSign();
            }
        }
        // Parses the JSON worker list and maps name to userName, num to certNum and userId to id,
        // then builds one row per entry.
        String applyFirePersonAndNum = StringUtil.empty(bean.applyFirePersonAndNum);
        Type type = new TypeToken<List<AirLiquidTicketWorkerBean>>() {}.getType();
        List<AirLiquidTicketWorkerBean> applyFirePersonList = GsonUtil.getGson().fromJson(applyFirePersonAndNum, type);
        if(CollectionUtil.notEmpty(applyFirePersonList)){
            for(int i = 0; i < applyFirePersonList.size(); i++){
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.userName = StringUtil.empty(applyFirePersonList.get(i).name);
                listBean.certNum = StringUtil.empty(applyFirePersonList.get(i).num);
                listBean.id = applyFirePersonList.get(i).userId;
                list_dq_fzr.add(listBean);
            }
            addDqFzrPeopleView();
        }
        // otherZy holds the related tickets as a JSON array; an empty string leaves
        // mRelationOtherList as it was.
        String otherZy = StringUtil.empty(bean.otherZy);
        if(!TextUtils.isEmpty(otherZy)){
            Type relationList = new TypeToken<List<RelationJobTicketResultBean>>() {}.getType();
            ArrayList<RelationJobTicketResultBean> list = GsonUtil.getGson().fromJson(otherZy, relationList);
            if(CollectionUtil.notEmpty(list)){
                mRelationOtherList = list;
                addRelationOtherWorkData();
            }
        }
        tv_apply_time.setText(StringUtil.empty(bean.applyTime));
        String dangerIdent = StringUtil.empty(bean.dangerIdent);
        // WorkUtil turns the stored text into a list, and getResultString turns it back into text
        // on submit.
        list_risk_result = WorkUtil.getResultList(dangerIdent);
        showRiskResultView();
        et_other_risk.setText(StringUtil.empty(bean.dangerIdentOther));
        riskPointId = bean.riskPointId;
        String riskPointArea = StringUtil.empty(bean.riskPointArea);
        String riskPointName = StringUtil.empty(bean.riskPointName);
        // With a name only, the label is just the name; with both it is "area-name". With no name,
        // the label is left blank and the clear icon stays hidden.
        if(TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
            tv_work_area.setText(riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
            tv_work_area.setText(riskPointArea + "-" + riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }
        tv_analysis.setText(StringUtil.empty(bean.gasAnalysisUserName));
        gasAnalysisUserId = bean.gasAnalysisUserId;
        tv_qian_fa_ren.setText(StringUtil.empty(bean.qianfaUserName));
        qianfaUserId = bean.qianfaUserId;
    }

    /**
     * When open, it hides the container and marks tv_base selected; when closed, it does the
     * reverse; then the flag flips.
     */
    private void hideOrOpenBase(){
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !(mBaseIsOpen);
    }

    /**
     * 选择监护人
     */
    private void selectGuardian(int requestCode){
        Intent intent = new Intent(this, ChooseGuardianActivity.class);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Replaces the guardians with the chooser's list and joins their names with a full-width
     * comma, then drops the trailing one; for example "A" and "B" give "A，B，" and then "A，B". An
     * empty list sets an empty label.
     */
    private void setGuardianData(Intent data) {
        ArrayList<SubEnterpriseRecord.People> selectList = data.getParcelableArrayListExtra("people");
        peopleList.clear();
        peopleList.addAll(selectList);
        StringBuffer buffer = new StringBuffer();
        for (SubEnterpriseRecord.People people : peopleList) {
            buffer.append(people.peopleName);
            buffer.append("，");
        }

        if (buffer.length() > 0) {
            buffer.delete(buffer.length() - 1, buffer.length());
            tv_guardian.setText(buffer.toString());
        } else {
            tv_guardian.setText("");
        }
    }
    private void initRadioGroup(){
        rg_cbs_electric.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps hasCbsElectric in step with the buttons so checkInfo knows whether to
                // require the contractor fields.
                if(R.id.rb_cbs_electric_no == checkedId){   //  0:否  1:是
                    hasCbsElectric = 0;
                    ll_cbs_electric.setVisibility(View.GONE);
                }else if(R.id.rb_cbs_electric_yes == checkedId){
                    hasCbsElectric = 1;
                    ll_cbs_electric.setVisibility(View.VISIBLE);
                }
                DebugUtil.log("hasCbsElectric=" + hasCbsElectric);
            }
        });
    }
    /**
     * The loading dialog shows when the local signature file is ready and hides when the upload
     * returns. signUrl takes the URL a successful upload returns.
     */
    private void initSign(){
        // The current signUrl is passed in, so calling this again after the detail loads shows the
        // saved signature.
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false,"签字",signUrl));
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String filePath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess,String serviceFileUrl) {
                // A failed upload or empty URL keeps the previous signUrl, and the dialog closes
                // in either case.
                if (isSuccess && !TextUtils.isEmpty(serviceFileUrl)) {
                    signUrl = serviceFileUrl;
                }
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * Rebuilds every row from list_dq_fzr; each delete handler captures its row's index, which
     * stays right because any removal rebuilds all rows.
     */
    private void addDqFzrPeopleView(){
        ll_dq_fzr.removeAllViews();
        for(int i = 0; i < list_dq_fzr.size(); i++){
            SearchUserBarbarismRecord.ListBean bean = list_dq_fzr.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_worker_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            EditText et_number = view.findViewById(R.id.et_number);
            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            int pos = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((view1 -> {
                removeDqFzrPerson(pos,view1);
            }));
            ll_dq_fzr.addView(view);
        }
    }
    /**
     * Copies typed certificate numbers into the list before the row is removed, since the rebuild
     * would otherwise drop those edits.
     */
    private void removeDqFzrPerson(int pos,View view){
        getCertNumData();
        list_dq_fzr.remove(pos);
        addDqFzrPeopleView();
    }
    /**
     * Opens the single-person picker in mode 2; the request code tells onActivityResult which of
     * the three fields the picked person fills.
     */
    private void getSubCompany(int requestCode) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }
    private void selectQianFaRen(int requestCode){
        Intent intent = new Intent(this, ChooseQianFaPeopleActivity.class);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * 选择关联作业票证
     */
    private void relationOtherWork(int requestCode){
        Intent intent = new Intent(this, AirLiquidTicketRelationActivity.class);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Merges the picked tickets and skips any whose id is already listed; for example existing ids
     * 3 and 5 plus picks 5 and 7 give 3, 5 and 7. Null picks are skipped. When the current list is
     * empty, all picks are added without checking ids.
     */
    private void setRelationOtherWorkData(Intent data) {
        ArrayList<RelationJobTicketResultBean> selectList = data.getParcelableArrayListExtra("result");
        if(CollectionUtil.notEmpty(selectList)){
            if(!CollectionUtil.isEmpty(mRelationOtherList)){  // 检查是否重复添加
                for(RelationJobTicketResultBean bean : selectList){
                    if(bean == null){
                        continue;
                    }
                    boolean hasSame = false;
                    for(int i = 0; i < mRelationOtherList.size(); i++){
                        RelationJobTicketResultBean newBean = mRelationOtherList.get(i);
                        if(newBean == null){
                            continue;
                        }
                        if(bean.id == newBean.id){
                            hasSame = true;
                            break;
                        }
                    }
                    if(!hasSame){
                        mRelationOtherList.add(bean);
                    }
                }
            }else{
                mRelationOtherList.addAll(selectList);
            }
        }
        // Rows are rebuilt only when the list has entries.
        if(CollectionUtil.notEmpty(mRelationOtherList)){
            addRelationOtherWorkData();
        }
    }

    /**
     * Each row shows "type-num", and its delete icon shows only when isDelete is 1.
     */
    private void addRelationOtherWorkData(){
        ll_relation_other_work.removeAllViews();
        for(int i = 0; i < mRelationOtherList.size(); i++){
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.relation_other_people_layout, null);
            TextView name = view.findViewById(R.id.tv_name);
            name.setText(bean.type + "-" + bean.num);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            if(bean.isDelete == 1){
                iv_delete.setVisibility(View.VISIBLE);
            }else{
                iv_delete.setVisibility(View.GONE);
            }
            final int pos = i;
            iv_delete.setOnClickListener((view1 -> {
                removeRelationOtherWork(pos,view1);
            }));
            ll_relation_other_work.addView(view);
        }
    }

    /**
     * Removes by the index captured when the rows were built, then rebuilds so the remaining rows
     * get fresh indices.
     */
    private void removeRelationOtherWork(int pos, View view) {
        mRelationOtherList.remove(pos);
        addRelationOtherWorkData();
    }

    /**
     * Sends the company list and current guardians to the multi-person chooser.
     */
    private void selectCobyFor(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }
    /**
     * Shows the loading dialog and asks for the detail by applyPlanId; the dialog closes in
     * onGetDetailSuccess or onGetDetailError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("applyPlanId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }
    /**
     * The wheel shows list_select_point and starts at the last picked index.
     */
    private void selectPoint(){
        WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(this, list_select_point, pointPosition, new WheelViewBottomDialog.onWheelViewCommitClickListener() {
            @Override
            public void onCommitClick(int position, String item) {
                onRiskPointSelected(position,item);
            }
        });
        wheelViewBottomDialog.show();
    }
    /**
     * The wheel position indexes pointList directly, because list_select_point was built in the
     * same order.
     */
    private void onRiskPointSelected(int pos, String text) {
        pointPosition = pos;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(text);
        iv_work_area.setVisibility(View.VISIBLE);
    }
    private void getAssessment(int requestCode){
        Intent intent = new Intent(this, ChooseRiskIdentificationActivity.class);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(this);
    }
    /**
     * Replaces the risk results with each selected item's content; an empty or missing selection
     * keeps the previous results.
     */
    private void setAssessmentData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> selectList = data.getParcelableArrayListExtra("result");
        if(CollectionUtil.notEmpty(selectList)){
            list_risk_result.clear();
            for(int i = 0; i < selectList.size(); i++){
                SelectByTypeAndIdRecord.ObjectBean bean = selectList.get(i);
                list_risk_result.add(bean.content);
            }
            showRiskResultView();
        }
    }
    /**
     * Clears and rebuilds one text row per risk result, and leaves the container empty when there
     * are none.
     */
    private void showRiskResultView(){
        ll_risk_result.removeAllViews();
        if(CollectionUtil.notEmpty(list_risk_result)){
            for(int i = 0; i < list_risk_result.size(); i++){
                View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setText(list_risk_result.get(i));
                ll_risk_result.addView(view);
            }
        }
    }
    /**
     * A person whose id is already listed is rejected with a toast. A userId of 0 is filled from
     * id. Typed certificate numbers are saved before the rows are rebuilt.
     */
    private void setDqFzrPeopleData(Intent data){
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean hasPeople = false;
        if(CollectionUtil.notEmpty(list_dq_fzr)){
            for(SearchUserBarbarismRecord.ListBean listBean : list_dq_fzr){
                if(listBean.id == bean.id){
                    hasPeople = true;
                    break;
                }
            }
        }
        if(hasPeople){
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if(bean.userId == 0){
            bean.userId = bean.id;
        }
        getCertNumData();
        list_dq_fzr.add(bean);
        addDqFzrPeopleView();
    }
    /**
     * Limits work content and power point to 300 characters and work place to 100, with a toast
     * when a limit is hit. The watchers show the current length, so text of only whitespace shows
     * 0.
     */
    private void inputFilter(){
        et_work_content.setFilters(new InputFilter[] { new LengthFilter(300, new LengthFilter.MyFilterListener() {
            @Override
            public void filterMethod() {
                DebugUtil.toast("限制300个字~");
            }
        }) });
        et_work_place.setFilters(new InputFilter[] { new LengthFilter(100, new LengthFilter.MyFilterListener() {
            @Override
            public void filterMethod() {
                DebugUtil.toast("限制100个字~");
            }
        }) });
        et_electric_place.setFilters(new InputFilter[] { new LengthFilter(300, new LengthFilter.MyFilterListener() {
            @Override
            public void filterMethod() {
                DebugUtil.toast("限制300个字~");
            }
        }) });

        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isNoneBlank(s)){
                    String value = s.toString();
                    tv_word_content_num.setText(value.length() + "");
                    // Reaching the limit, for example 300 characters in work content, shows the
                    // count 300 and also shows the over-limit toast.
                    if(value.length() >= 300){
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                }else{
                    tv_word_content_num.setText("0");
                }
            }
        });
        et_work_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isNoneBlank(s)){
                    String value = s.toString();
                    tv_word_place_num.setText(value.length() + "");
                    if(value.length() >= 100){
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                }else{
                    tv_word_place_num.setText("0");
                }
            }
        });
        et_electric_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isNoneBlank(s)){
                    String value = s.toString();
                    tv_electric_place_num.setText(value.length() + "");
                    if(value.length() >= 300){
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                }else{
                    tv_electric_place_num.setText("0");
                }
            }
        });
    }
    /**
     * User info and the loaded detail are needed even for save. Each later check blocks only a
     * commit, and it runs in form order, so the first missing field's toast is the one shown.
     */
    private void checkInfo(){
        if(mUserInfo == null){
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        if(bean == null){
            DebugUtil.toast("获取详情数据异常");
            return;
        }
        boolean isCommit = false;
        if(mOperationType == 2){
            isCommit = true;
        }
        String applyUnit = et_apply_unit.getText().toString();
        if(TextUtils.isEmpty(applyUnit) && isCommit){
            DebugUtil.toast("请输入申请单位或部门");
            return;
        }
        String willPeople = tv_use_electric.getText().toString();
        if(TextUtils.isEmpty(willPeople) && isCommit){
            DebugUtil.toast("请选择用电人");
            return;
        }
        String guardian = tv_guardian.getText().toString();
        if(TextUtils.isEmpty(guardian) && isCommit){
            DebugUtil.toast("请选择监护人");
            return;
        }
        String cbsName = et_cbs_name.getText().toString();
        String cbsPerson = et_cbs_person.getText().toString();
        // The contractor fields are required only when hasCbsElectric is 1, but both values are
        // written to the bean either way.
        if(hasCbsElectric == 1){
            if(TextUtils.isEmpty(cbsName) && isCommit){
                DebugUtil.toast("请输入承包商名称");
                return;
            }
            if(TextUtils.isEmpty(cbsPerson) && isCommit){
                DebugUtil.toast("请输入承包商现场负责人");
                return;
            }
        }
        String place = et_work_place.getText().toString();
        if(TextUtils.isEmpty(place) && isCommit){
            DebugUtil.toast("请输入作业地点");
            return;
        }
        String content = et_work_content.getText().toString();
        if(TextUtils.isEmpty(content) && isCommit){
            DebugUtil.toast("请输入工作内容");
            return;
        }
        String electricPlace = et_electric_place.getText().toString();
        if(TextUtils.isEmpty(electricPlace) && isCommit){
            DebugUtil.toast("请输入电源接入点及许可用电功率");
            return;
        }
        String power = et_power.getText().toString();
        if(TextUtils.isEmpty(power) && isCommit){
            DebugUtil.toast("请输入工作电压");
            return;
        }
        String sbmc_edgl = et_sbmc_edgl.getText().toString();
        if(TextUtils.isEmpty(sbmc_edgl) && isCommit){
            DebugUtil.toast("请输入用电设备名称及额定功率");
            return;
        }
        String zydg = et_zydg.getText().toString();
        if(TextUtils.isEmpty(zydg) && isCommit){
            DebugUtil.toast("请输入临时用电线路安装人(专业电工)");
            return;
        }
        String zydgNumber = et_electric_number.getText().toString();
        if(TextUtils.isEmpty(zydgNumber) && isCommit){
            DebugUtil.toast("请输入电工证号");
            return;
        }
        String zydgPhone = et_electric_phone.getText().toString();
        if(TextUtils.isEmpty(zydgPhone) && isCommit){
            DebugUtil.toast("请输入临时用电线路安装人联系电话");
            return;
        }
        if(TextUtils.isEmpty(signUrl) && isCommit){
            DebugUtil.toast("请临时用电线路安装人签字");
            return;
        }
        // With no signature the list stays empty and is serialized as an empty JSON array.
        List<String> signList = new ArrayList<>();
        if(!TextUtils.isEmpty(signUrl)){
            signList.add(signUrl);
        }
        if(CollectionUtil.isEmpty(list_dq_fzr) && isCommit){
            DebugUtil.toast("请选择电气作业负责人");
            return;
        }
        // Reads the latest typed certificate numbers from the rows before checking them.
        getCertNumData();
        if(CollectionUtil.notEmpty(list_dq_fzr)){
            for(int i = 0; i < list_dq_fzr.size(); i++){
                // On commit, every responsible electrician must have a certificate number.
                if(TextUtils.isEmpty(list_dq_fzr.get(i).certNum) && isCommit){
                    DebugUtil.toast("证件号不能为空");
                    return;
                }
            }
        }
        String qiTiFenXi = tv_analysis.getText().toString();
        if(TextUtils.isEmpty(qiTiFenXi) && isCommit){
            DebugUtil.toast("请选择气体分析人");
            return;
        }
        String qianFaRen = tv_qian_fa_ren.getText().toString();
        if(TextUtils.isEmpty(qianFaRen) && isCommit){
            DebugUtil.toast("请选择签发人");
            return;
        }
        if(CollectionUtil.isEmpty(list_risk_result) && isCommit){
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        // From here the checked values overwrite the loaded bean's form fields in place.
        bean.relaApplyOrderPlanNum = tv_licence_number.getText().toString();
        bean.jobNumber = tv_work_number.getText().toString();
        bean.applyDept = applyUnit;
        bean.usePowerName = willPeople;
        bean.usePowerId = usePowerId;
        // Converts the guardian People back into the list type the bean carries.
        bean.applyOrderGuardianList = WorkUtil.getYkGuardianList(peopleList);
        bean.isContractorUse = hasCbsElectric;
        bean.contractorCompany = cbsName;
        bean.contractorChargeUserName = cbsPerson;
        bean.workLocation = place;
        bean.jobDescription = content;
        bean.allowPowerPoint = electricPlace;
        bean.voltage = power;
        bean.devicePower = sbmc_edgl;
        bean.applyElectrician = zydg;
        bean.applyElectricianCertificate = zydgNumber;
        bean.applyElectricianPhone = zydgPhone;
        bean.applyElectricianSign = new Gson().toJson(signList);
        // Maps the responsible electricians back into the worker JSON that showView parsed.
        bean.applyFirePersonAndNum = new Gson().toJson(WorkUtil.getYkWorkerList(list_dq_fzr));
        // otherZy is always written from the current list, including when the list is empty.
        bean.otherZy = GsonUtil.getGson().toJson(mRelationOtherList);
        bean.applyTime = tv_apply_time.getText().toString();
        bean.dangerIdent = WorkUtil.getResultString(list_risk_result);
        bean.dangerIdentOther = et_other_risk.getText().toString();
        // A cleared work area sends 0.
        bean.riskPointId = riskPointId;
        bean.qianfaUserId = qianfaUserId;
        bean.gasAnalysisUserName = qiTiFenXi;
        bean.gasAnalysisUserId = gasAnalysisUserId;
        bean.qianfaUserName = qianFaRen;
        // Always sends the fixed type value 2.
        bean.types = 2;
        // Only when activityType is 1 is the logged-in user written as the applicant; otherwise
        // the loaded applicant fields stay.
        if(activityType == 1){
            bean.applyUserId = mUserInfo.id;
            bean.applyUserName = mUserInfo.userName;
        }
        bean.enterId = mUserInfo.enterpriseId;
        // 1 for save and 2 for commit, as set in onClick.
        bean.operType = mOperationType;
        bean.id = id;

        DebugUtil.log("data=",new Gson().toJson(bean));

        // Nothing is sent until the user confirms; the loading dialog then shows until
        // onAddSuccess or onAddError.
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitData(bean);
            }
        }).show();
    }
    /**
     * Copies each row's certificate text into list_dq_fzr at the same index, which holds only
     * while the rows were built from this list in order.
     */
    private void getCertNumData(){
        if(ll_dq_fzr.getChildCount() > 0){
            for(int i = 0; i < ll_dq_fzr.getChildCount(); i++){
                View view = ll_dq_fzr.getChildAt(i);
                EditText et_number = view.findViewById(R.id.et_number);
                list_dq_fzr.get(i).certNum = et_number.getText().toString();
            }
            DebugUtil.log("data=",new Gson().toJson(list_dq_fzr));
        }
    }

    /**
     * Wheel labels for the risk points, filled in onGetRiskPointListSuccess in pointList's order.
     */
    private List<String> list_select_point = new ArrayList<>();
}
