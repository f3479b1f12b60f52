/*
 * Screen for filling in, saving and submitting a hoisting job ticket. init reads a record id from
 * the launching intent, then asks the presenters for three things: the ticket detail, the
 * enterprise's sub-companies and its risk points. Each answer comes back through the view
 * callbacks. showView copies the loaded AirLiquidTicketBaseInfoBean into the form and into the
 * worker, guardian, relation and risk lists, and picker screens opened under fixed request codes
 * report back through onActivityResult. Save and commit both run checkInfo, which writes the form
 * back onto the same bean and sends it after a confirmation dialog; only commit requires every
 * field to be filled.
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
import com.brarevex.ee.ui.dialog.AirLiquidTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements both view interfaces so that the two presenters created in bindMvp can deliver their
 * results to this activity; onClick dispatches on the id of the clicked view.
 */
public class AirLiquidTicketApply5HoistingActivity extends BaseActivity implements View.OnClickListener
        , SubEnterprisesAllView , AirLiquidTicketApplyView{

    @ViewInject(id = R.id.tv_save,needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_commit,needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.tv_base,needClick = true)
    private TextView tv_base;

    @ViewInject(id = R.id.tv_licence_number)
    private TextView tv_licence_number;
    @ViewInject(id = R.id.tv_work_number)
    private TextView tv_work_number;
    @ViewInject(id = R.id.et_apply_unit)
    private EditText et_apply_unit;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.tv_select_work_people,needClick = true)
    private TextView tv_select_work_people;
    @ViewInject(id = R.id.ll_work_people)
    private LinearLayout ll_work_people;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_tool)
    private EditText et_tool;
    @ViewInject(id = R.id.tv_guardian_add,needClick = true)
    private TextView tv_guardian_add;
    @ViewInject(id = R.id.tv_guardian)
    private TextView tv_guardian;
    @ViewInject(id = R.id.et_work_weight)
    private EditText et_work_weight;
    @ViewInject(id = R.id.tv_work_fzy,needClick = true)
    private TextView tv_work_fzy;
    @ViewInject(id = R.id.et_si_suo_person)
    private EditText et_si_suo_person;
    @ViewInject(id = R.id.rg_work_level)
    private RadioGroup rg_work_level;
    @ViewInject(id = R.id.rb_work_level_one)
    private RadioButton rb_work_level_one;
    @ViewInject(id = R.id.rb_work_level_two)
    private RadioButton rb_work_level_two;
    @ViewInject(id = R.id.rb_work_level_three)
    private RadioButton rb_work_level_three;
    @ViewInject(id = R.id.tv_command_people,needClick = true)
    private TextView tv_command_people;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.tv_relation_other_work_add,needClick = true)
    private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.tv_apply_time,needClick = true)
    private TextView tv_apply_time;
    @ViewInject(id = R.id.tv_risk_result,needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.ll_risk_result)
    private LinearLayout ll_risk_result;
    @ViewInject(id = R.id.et_other_risk)
    private EditText et_other_risk;
    @ViewInject(id = R.id.iv_work_area,needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.tv_work_area,needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.tv_qian_fa_ren,needClick = true)
    private TextView tv_qian_fa_ren;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    @ViewInject(id = R.id.tv_approve_people,needClick = true)
    private TextView tv_approve_people;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.ll_root,needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.tv_add_work_people,needClick = true)
    private TextView tv_add_work_people;

    /**
     * True while the base-info container ll_base is visible; hideOrOpenBase flips it after each
     * toggle, and it starts open.
     */
    private boolean mBaseIsOpen = true;
    private FragmentActivity mActivity;
    /**
     * Relation tickets picked on the relation screen, kept unique by id when new picks are merged
     * in. Delete icons capture positions into this list, so the container must be rebuilt after
     * every change.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();
    /**
     * Ticket record loaded by getData. It stays null until onGetDetailSuccess, and checkInfo
     * refuses both save and commit while it is null. Any field that checkInfo does not overwrite
     * is sent back with the value loaded here.
     */
    private AirLiquidTicketBaseInfoBean bean;
    // 1：申请人取当前登录用户
    private int activityType;

    /**
     * Launches this screen with the entry bean under the "entryBean" extra, which init reads back
     * for the record id and the activity type.
     */
    public static void start(Context context, AirLiquidEnterApplyBean entryBean ){
        Intent intent = new Intent(context,AirLiquidTicketApply5HoistingActivity.class);
        intent.putExtra("entryBean",entryBean);
        context.startActivity(intent);
    }

    /**
     * Sub-companies from onGetSubEnterprisesAllSuccess, handed to the multi-person picker in
     * selectCobyFor.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    private LoginRecord.object mUserInfo;
    /**
     * Current guardians. showView or setGuardianData replace the list, selectGuardian passes it to
     * the picker, and checkInfo converts it with WorkUtil.getYkGuardianList.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();
    /**
     * Ids of the issuer and the approver. They come from picker replies 1015 and 1016 or from the
     * loaded record and are sent next to the names shown in the matching labels.
     */
    private String qianfaUserId,diaozhuangApproveUserId;
    // 保存：1 提交：2
    private int mOperationType;
    private String posType;
    /**
     * Record id from the entry bean. It stays 0 when no entry bean was passed, is sent as
     * applyPlanId when loading and is written to bean.id on submit.
     */
    private int id;
    private LoadingDialog loadingDialog;
    private String commondUserId;
    private String jobResponsibleId;
    /**
     * Risk identification texts shown in ll_risk_result, joined by WorkUtil.getResultString on
     * submit and split by WorkUtil.getResultList on load.
     */
    private List<String> list_risk_result = new ArrayList<>();
    private boolean mIsTakePhoto;
    /**
     * Parallel to list_select_point: entry i of both lists comes from entry i of the risk point
     * response, so a wheel index selects the matching point here.
     */
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    /**
     * Last chosen wheel index, used to preselect that row when the point dialog is opened again.
     */
    private int pointPosition;
    /**
     * Chosen risk point id; 0 after the clear icon is tapped, otherwise taken from pointList or
     * from the loaded record.
     */
    private int riskPointId;
    private List<String> list_select_point = new ArrayList<>();
    // 分级
    private String applyWorkClass;
    // 作业者
    private List<SearchUserBarbarismRecord.ListBean> list_worker_people = new ArrayList<>();
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private AirLiquidTicketApplyPresenter presenter;

    /**
     * Both presenters take this activity as their view, so their answers arrive in the callback
     * methods further down.
     */
    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter =new SubEnterprisesAllPresenter(this);
        presenter = new AirLiquidTicketApplyPresenter(this);
    }

    /**
     * Reads the entry bean first, so that getData already requests the right applyPlanId. It then
     * starts three independent requests whose replies can arrive in any order.
     */
    @Override
    public void init() {
        AirLiquidEnterApplyBean entryBean = getIntent().getParcelableExtra("entryBean");
        if(entryBean != null){
            id= entryBean.getId();
            activityType= entryBean.getActivityType();
        }
        // Must exist before getData, which shows it at once; onGetDetailSuccess or
        // onGetDetailError dismisses it.
        loadingDialog = new LoadingDialog(this,-1,null);
        mUserInfo = LoginUtil.getUserInfo();
        getData();
        // Sub-companies and risk points are both looked up by the logged-in user's enterpriseId.
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        Map<String,Object> map = new HashMap<>();
        map.put("enterId",mUserInfo.enterpriseId);
        presenter.getRiskPointList(map);
    }


    /**
     * Makes the approver row visible and wires the content length limit and the grade radio group.
     */
    @Override
    public void initView() {
        setTitleStr("申请作业票");
        ll_approve_people.setVisibility(View.VISIBLE);
        inputFilter();
        initRadioGroup();
    }

    /**
     * Translates the checked grade button into its string resource; that string, not the button
     * id, is what checkInfo sends as applyWorkClass and what showView compares to restore the
     * selection. An unmatched id keeps the previous value.
     */
    private void initRadioGroup() {
        rg_work_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(R.id.rb_work_level_one == checkedId){
                    applyWorkClass = getResources().getString(R.string.yk_hoisting_level1);
                }else if(R.id.rb_work_level_two == checkedId){
                    applyWorkClass = getResources().getString(R.string.yk_hoisting_level2);
                }else if(R.id.rb_work_level_three == checkedId){
                    applyWorkClass = getResources().getString(R.string.yk_hoisting_level3);
                }
                DebugUtil.log("work_level="+applyWorkClass);
            }
        });
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_air_liquid_ticket_apply5_hoisting;
    }

    /**
     * Each picker is started under its own request code, which onActivityResult uses to route the
     * reply: 1001 responsible person, 1002 guardians, 1003 worker, 1004 commander, 1006 risk
     * results, 1007 related tickets, 1015 issuer, 1016 approver.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_work_area:
                // Clears the chosen point; a later submit then sends riskPointId 0.
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.tv_add_work_people:
                getWorkUserInfoByInput();
                break;
            case R.id.tv_apply_time:
                // The picked time string goes straight into tv_apply_time, which checkInfo sends
                // unchanged as applyTime.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_apply_time.setText(time);
                    }
                });
                break;
            case R.id.tv_approve_people:
                int type_pass = 1016;
                getSubCompany(type_pass);
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_command_people:
                int type_select = 1004;
                getSubCompany(type_select);
                break;
            case R.id.tv_commit:
                // The operation type must be set before checkInfo, which reads it to decide
                // whether to validate and sends it as operType.
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_guardian_add:
                int type = 1002;
                selectGuardian(type);
                break;
            case R.id.tv_qian_fa_ren:
                int type_qianfaren = 1015;
                selectQianFaRen(type_qianfaren);
                break;
            case R.id.tv_relation_other_work_add:
                int code = 1007;
                relationOtherWork(code);
                break;
            case R.id.tv_risk_result:
                int type_risk = 1006;
                getAssessment(type_risk);
                break;
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_select_work_people:
                int type_people = 1003;
                getSubCompany(type_people);
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.tv_work_fzy:
                int type_fuzeren = 1001;
                getSubCompany(type_fuzeren);
                break;
            default:
                break;
        }
    }

    /**
     * The wheel shows list_select_point with the last choice preselected; the callback receives
     * the index into that list.
     */
    private void selectPoint() {
        new WheelViewBottomDialog(this, list_select_point, pointPosition, (selectedPosition, text) -> {
            setWorkArea(selectedPosition,text);
        }).show();
    }

    /**
     * The index is valid for pointList because onGetRiskPointListSuccess builds both lists from
     * the same response in the same order.
     */
    private void setWorkArea(int selectedPosition,String text) {
        pointPosition = selectedPosition;
        riskPointId = pointList.get(pointPosition).getId();
        posType =pointList.get(pointPosition).getPosType();
        tv_work_area.setText(text);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    /**
     * The reply carries the chosen tickets under "result" and is merged by
     * setRelationOtherWorkData.
     */
    private void relationOtherWork(int code) {
        Intent intent = new Intent(this,AirLiquidTicketRelationActivity.class);
        startActivityForResult(intent,code);
        IntentUtil.startAnim(this);
    }

    /**
     * Manual entry path for a worker, next to picker 1003. Entries added here go straight to
     * addWorkPeople without the id duplicate check of setWorkPeopleData.
     */
    private void getWorkUserInfoByInput() {
        new AirLiquidTicketUserInfoInputDialog(this, bean -> {
            addWorkPeople(bean);
        }).show();
    }

    /**
     * getCertNumData must run before the list changes, because addWorkPeopleView throws away all
     * rows; without it, certificate numbers typed into existing rows but not yet copied back would
     * be lost.
     */
    private void addWorkPeople(SearchUserBarbarismRecord.ListBean bean) {
        getCertNumData();
        list_worker_people.add(bean);
        addWorkPeopleView();
    }

    /**
     * Rebuilds one row per worker in list order. getCertNumData relies on this, since it pairs
     * child i of ll_work_people with list entry i. Each delete icon keeps the index its row had
     * when drawn.
     */
    private void addWorkPeopleView() {
        ll_work_people.removeAllViews();
        for(int i=0;i<list_worker_people.size();i++){
            SearchUserBarbarismRecord.ListBean bean = list_worker_people.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_worker_layout,null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            EditText et_number = view.findViewById(R.id.et_number);

            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            int position = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> deleteWorkPeople(position,v));
            ll_work_people.addView(view);
        }
    }

    /**
     * Copies typed numbers first, then removes the entry and redraws so that the captured
     * positions are renumbered. For example, deleting position 0 from [A, B] leaves [B], and B's
     * row is then drawn with position 0.
     */
    private void deleteWorkPeople(int position, View v) {
        getCertNumData();
        list_worker_people.remove(position);
        addWorkPeopleView();
    }

    /**
     * Copies the text of each row's et_number into the certNum of the list entry at the same
     * index, so edits made only in the views reach the list before it is redrawn or serialised.
     * With no rows, nothing is copied.
     */
    private void getCertNumData() {
        if(ll_work_people.getChildCount() > 0){
            for(int i=0;i<ll_work_people.getChildCount();i++){
                View childView = ll_work_people.getChildAt(i);
                SearchUserBarbarismRecord.ListBean peopleBean = list_worker_people.get(i);
                EditText et_number = childView.findViewById(R.id.et_number);
                String certNum = et_number.getText().toString();
                peopleBean.certNum = certNum;
            }
            DebugUtil.log("data=" , new Gson().toJson( list_worker_people));
        }
    }

    /**
     * The reply comes back under request code 1015 with the chosen person under "bean".
     */
    private void selectQianFaRen(int type_qianfaren) {
        Intent intent = new Intent(this,ChooseQianFaPeopleActivity.class);
        startActivityForResult(intent,type_qianfaren);
        IntentUtil.startAnim(this);
    }

    /**
     * The reply comes back under request code 1006 and is handled by setAssessmentData.
     */
    private void getAssessment(int type_risk) {
        Intent intent = new Intent(this,ChooseRiskIdentificationActivity.class);
        startActivityForResult(intent,type_risk);
        IntentUtil.startAnim(this);
    }

    /**
     * LengthFilter caps the content at 300 characters, with its own toast. The watcher keeps the
     * counter label in step with the text length.
     */
    private void inputFilter() {
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () ->  DebugUtil.toast("限制300个字~"))});
        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {  }
            @Override
            public void afterTextChanged(Editable s) {
                // Blank text, whitespace included, shows 0; for example "abc" shows 3, and
                // reaching 300 characters shows another toast.
                if(StringUtils.isNoneBlank(s)){
                    String text = s.toString();
                    tv_word_content_num.setText(""+text.length());
                    if(text.length()>=300){
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                }else{
                    tv_word_content_num.setText("0");
                }
            }
        });
    }

    /**
     * tv_base is marked selected while the section is collapsed, so its look follows mBaseIsOpen.
     */
    private void hideOrOpenBase() {
        if(mBaseIsOpen){
            ll_base.setVisibility(View.GONE);
            tv_base.setSelected(true);
        }else{
            ll_base.setVisibility(View.VISIBLE);
            tv_base.setSelected(false);
        }
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * Passes the current guardians under "people"; the reply under code 1002 replaces them
     * completely in setGuardianData.
     */
    private void selectGuardian(int code) {
        Intent intent = new Intent(this,ChooseGuardianActivity.class);
        intent.putParcelableArrayListExtra("people",peopleList);
        startActivityForResult(intent,code);
        IntentUtil.startAnim(this);
    }

    /**
     * Runs for both save and commit. The null checks on user and record always apply, and the
     * field checks stop at the first missing value with a toast. The values are then written onto
     * the loaded bean and sent only after the user confirms.
     */
    private void checkInfo() {

        if(mUserInfo == null){
            DebugUtil.toast("获取用户信息异常");
            return;
        }

        if(bean == null){
            DebugUtil.toast("获取数据异常");
            return;
        }

        // isTempSave is true only for commit (2). Save (1) skips every required-field check below
        // and stores whatever has been entered.
        boolean isTempSave = mOperationType == 2;
        String applyUnit = et_apply_unit.getText().toString();
        if(TextUtils.isEmpty(applyUnit) && isTempSave){
            DebugUtil.toast("请输入申请单位或部门");
            return;
        }

        String workPlace = et_work_place.getText().toString();
        if(TextUtils.isEmpty(workPlace) && isTempSave){
            DebugUtil.toast("请输入吊装地点");
            return;
        }

        if(CollectionUtil.isEmpty(list_worker_people) && isTempSave){
            DebugUtil.toast("请选择吊装作业人");
            return;
        }
        // 作业者证书编号
        getCertNumData();

        String workUnit = et_work_unit.getText().toString();
        if(TextUtils.isEmpty(workUnit) && isTempSave){
            DebugUtil.toast("请输入作业单位或部门");
            return;
        }

        String tool = et_tool.getText().toString();
        if(TextUtils.isEmpty(tool) && isTempSave){
            DebugUtil.toast("请输入吊具名称");
            return;
        }

        String guardian =  tv_guardian.getText().toString();
        if(TextUtils.isEmpty(guardian) && isTempSave){
            DebugUtil.toast("请选择监护人");
            return;
        }

        String workWeight = et_work_weight.getText().toString();
        if(TextUtils.isEmpty(workWeight) && isTempSave){
            DebugUtil.toast("请输入起吊物重量");
            return;
        }

        // This variable holds the responsible person's name from tv_work_fzy and is sent as
        // jobResponsible; the next one, from et_si_suo_person, is sent as siSuoPerson.
        String siSuoPerson = tv_work_fzy.getText().toString();
        if(TextUtils.isEmpty(siSuoPerson) && isTempSave){
            DebugUtil.toast("请选择作业负责人");
            return;
        }

        String siSuoPerson2 =  et_si_suo_person.getText().toString();
        if(TextUtils.isEmpty(siSuoPerson2) && isTempSave){
            DebugUtil.toast("请输入起司索工");
            return;
        }

        if(TextUtils.isEmpty(applyWorkClass) && isTempSave){
            DebugUtil.toast("请选择吊装作业分级");
            return;
        }

        // The commander's name is checked here, but commondUserId is sent as it stands, whether
        // picked under code 1004 or loaded from the record.
        String commondUserName = tv_command_people.getText().toString();
        if(TextUtils.isEmpty(commondUserName) && isTempSave){
            DebugUtil.toast("请输入吊装指挥人员");
            return;
        }

        String jobDescription = et_work_content.getText().toString();
        if(TextUtils.isEmpty(jobDescription) && isTempSave){
            DebugUtil.toast("请输入作业内容");
            return;
        }

        String approveUser = tv_approve_people.getText().toString();
        if(TextUtils.isEmpty(approveUser) && isTempSave){
            DebugUtil.toast("请选择作业批准人");
            return;
        }

        String qianfaUserName = tv_qian_fa_ren.getText().toString();
        if(TextUtils.isEmpty(qianfaUserName) && isTempSave){
            DebugUtil.toast("请选择签发人");
            return;
        }

        if(CollectionUtil.isEmpty(list_risk_result) && isTempSave){
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }


        // Writing back onto the loaded bean keeps any server fields this screen does not edit.
        bean.relaApplyOrderPlanNum = tv_licence_number.getText().toString();
        bean.jobNumber = tv_work_number.getText().toString();
        bean.applyDept = applyUnit;
        bean.workLocation = workPlace;
        // The workers are converted by WorkUtil.getYkWorkerList and stored as a JSON string, which
        // showView parses back as AirLiquidTicketWorkerBean entries.
        bean.applyFirePersonAndNum = new Gson().toJson(WorkUtil.getYkWorkerList(list_worker_people));
        bean.zyDept = workUnit;
        bean.applyLoadName = tool;
        bean.applyOrderGuardianList = WorkUtil.getYkGuardianList(peopleList);
        bean.applyLoadWeight = workWeight;
        bean.jobResponsible = siSuoPerson;
        bean.jobResponsibleId = jobResponsibleId;
        bean.siSuoPerson = siSuoPerson2;
        bean.applyWorkClass = applyWorkClass;
        bean.commondUserName =  commondUserName;
        bean.commondUserId = commondUserId;
        bean.jobDescription = jobDescription;
        // Always written, so removing every relation is stored as well.
        bean.otherZy = GsonUtil.getGson().toJson(mRelationOtherList);
        bean.applyTime = tv_apply_time.getText().toString();
        // The risk texts are joined into one string by WorkUtil.getResultString; showView uses
        // WorkUtil.getResultList to get the list back.
        bean.dangerIdent = WorkUtil.getResultString(list_risk_result);
        bean.dangerIdentOther = et_other_risk.getText().toString();
        bean.riskPointId = riskPointId;
        bean.qianfaUserId = qianfaUserId;
        bean.qianfaUserName = qianfaUserName;
        bean.diaozhuangApproveUserId = diaozhuangApproveUserId;
        bean.diaozhuangApproveUserName = approveUser;
        // Fixed type value 5 for every ticket sent from this screen.
        bean.types = 5;
        // The applicant is overwritten with the logged-in user only when activityType is 1;
        // otherwise the loaded applicant is kept.
        if(activityType == 1){
            bean.applyUserId = mUserInfo.id;
            bean.applyUserName = mUserInfo.userName;
        }
        bean.enterId = mUserInfo.enterpriseId;
        bean.operType = mOperationType;
        // The id from the entry bean is the one sent, whatever id the loaded record carries.
        bean.id = id;

        DebugUtil.log("data=" , new Gson().toJson(bean));

        // The loading dialog appears only after confirmation, and onAddSuccess or onAddError hides
        // it. Cancelling sends nothing, but the bean already holds the form values.
        CommonDialog dialog = new CommonDialog(this, "提示", "确认提交？", "确认", "取消"
                , new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitData(bean);
            }
        });
        dialog.show();
    }

    /**
     * Opens the multi-person picker with the sub-companies and the current guardians.
     */
    private void selectCobyFor(int code) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList",mCompanyList);
        intent.putParcelableArrayListExtra("people",peopleList);
        startActivityForResult(intent,code);
        IntentUtil.startAnim(this);
    }

    /**
     * Used for every single-person pick (1001, 1003, 1004, 1016); the same "type" extra of 2 is
     * sent each time, and only the request code tells the replies apart.
     */
    private void getSubCompany(int type_fuzeren) {
        Intent intent =new Intent(this,PeopleChoseSingleActivity.class);
        intent.putExtra("type",2);
        startActivityForResult(intent,type_fuzeren);
        IntentUtil.startAnim(this);
    }

    /**
     * Only replies with a non-null intent and result code 101 change anything; any other reply
     * leaves the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null){
            return;
        }
        if(resultCode == 101){
            if(requestCode == 1001){
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // Ids are stored as strings by concatenation, so an id of 42 becomes "42".
                jobResponsibleId = ""+bean.id;
                tv_work_fzy.setText(bean.userName);
            }else if(requestCode == 1002){
                setGuardianData(data);
            }else if(requestCode == 1003){ // 吊装作业人员
                setWorkPeopleData(data);
            }else if(requestCode == 1004){
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                commondUserId = ""+bean.id;
                tv_command_people.setText(bean.userName);
            }else if(requestCode == 1006 ){ // 风险辩识
                setAssessmentData(data);
            }else if(requestCode == 1007 ){ // 内容关联其他作业
                setRelationOtherWorkData(data);
            }else if(requestCode == 1015 ){ // 签发人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // The issuer is the only single pick that takes userId rather than id.
                qianfaUserId = ""+bean.userId;
                tv_qian_fa_ren.setText(bean.userName);
            }else if(requestCode == 1016 ){ // 作业批准人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                diaozhuangApproveUserId = ""+bean.id;
                tv_approve_people.setText(bean.userName);
            }
        }
    }

    /**
     * Merges new picks into the list by id. For example, existing ids {3, 5} plus a result of {5,
     * 7} give {3, 5, 7}. Null results are skipped only when the list already has entries; into an
     * empty list the whole result is added. An empty result leaves the list as it was.
     */
    private void setRelationOtherWorkData(Intent data) {
        ArrayList<RelationJobTicketResultBean> result = data.getParcelableArrayListExtra("result");
        if(CollectionUtil.notEmpty(result)){
            if(!CollectionUtil.isEmpty(mRelationOtherList)){
                for(RelationJobTicketResultBean resultBean : result){
                    if(resultBean == null){
                        continue;
                    }
                    boolean isExit = false;
                    for(int i = 0; i< mRelationOtherList.size(); i++){
                        RelationJobTicketResultBean bean = mRelationOtherList.get(i);
                        if(bean == null){
                            continue;
                        }
                        if(resultBean.id ==bean.id){
                            isExit = true;
                            break;
                        }
                    }
                    if(isExit){
                        continue;
                    }
                    mRelationOtherList.add(resultBean);
                }
            }else{
                mRelationOtherList.addAll(result);
            }
        }
        // Redraws only when something is listed, so an empty list keeps whatever views are already
        // shown.
        if(CollectionUtil.notEmpty(mRelationOtherList)){
            addRelationOtherWorkData();
        }
    }

    /**
     * Each row shows type-num. The delete icon is visible only when isDelete is 1, so other
     * relations cannot be removed from this screen.
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for(int i=0;i< mRelationOtherList.size();i++){
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.relation_other_people_layout,null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.type+"-"+bean.num);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(bean.isDelete == 1 ? View.VISIBLE : View.GONE);
            int position = i;
            iv_delete.setOnClickListener(v -> deleteRelationOtherWork(position,v));
            ll_relation_other_work.addView(view);
        }
    }

    /**
     * Removing and then redrawing renumbers the positions captured by the remaining delete icons.
     */
    private void deleteRelationOtherWork(int position, View v) {
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }

    /**
     * Rejects a person whose id is already listed. Otherwise a userId of 0 is replaced by id
     * before the person is added, so the worker conversion on submit has a user id.
     */
    private void setWorkPeopleData(Intent data) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit = false;
        if(CollectionUtil.notEmpty(list_worker_people)){
            for(SearchUserBarbarismRecord.ListBean peopleBean : list_worker_people){
                if(peopleBean.id == bean.id){
                    isExit = true;
                    break;
                }
            }
        }
        if(isExit){
            DebugUtil.toast("已经添加过了~");
        }else{
            if(bean.userId == 0){
                bean.userId = bean.id;
            }
            addWorkPeople(bean);
        }
    }

    /**
     * A non-empty result replaces the whole list with each item's content text; an empty result
     * keeps the earlier results.
     */
    private void setAssessmentData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");
        if(CollectionUtil.notEmpty(result)){
            list_risk_result.clear();
            for(int i=0;i< result.size();i++){
                list_risk_result.add(result.get(i).content);
            }
            showRiskResultView();
        }
    }

    /**
     * Redraws one plain text row per risk result; an empty list leaves the container empty.
     */
    private void showRiskResultView() {
        ll_risk_result.removeAllViews();
        if(CollectionUtil.notEmpty(list_risk_result)){
            for(int i=0;i< list_risk_result.size();i++){
                View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout,null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(list_risk_result.get(i));
                ll_risk_result.addView(view);
            }
        }
    }

    /**
     * Replaces the guardians and joins their names with a full-width comma, trimming the last one;
     * for example A and B give "A，B", and no people clear the label.
     */
    private void setGuardianData(Intent data) {
        ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
        peopleList.clear();
        peopleList.addAll(people);
        StringBuffer sb = new StringBuffer();
        for(SubEnterpriseRecord.People bean: peopleList){
            sb.append(bean.peopleName).append("，");
        }
        if(sb.length() > 0){
            sb.delete(sb.length() -1,sb.length() );
            tv_guardian.setText(sb.toString());
        }else{
            tv_guardian.setText("");
        }
    }

    /**
     * The loading dialog shown here is dismissed by onGetDetailSuccess or onGetDetailError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("applyPlanId",id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onGetSubEnterprisesAllError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

    /**
     * Replaces the list reference, so selectCobyFor passes whatever the last response held.
     */
    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        mCompanyList = list;
    }

    /**
     * Stores the record before showView, which reads every field from it; after this, checkInfo
     * can proceed.
     */
    @Override
    public void onGetDetailSuccess(AirLiquidTicketBaseInfoBean bean) {
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetDetailError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    /**
     * Posts a MyEvent tagged "LiquidAirJobTicket" so that EventBus subscribers can react to the
     * saved ticket, then closes the screen.
     */
    @Override
    public void onAddSuccess(String msg) {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onAddError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    /**
     * Fills the form from bean, passing each text field through StringUtil.empty. Workers and
     * relations are added to the existing lists, so this expects to run once, right after the
     * detail loads.
     */
    private void showView() {
        tv_licence_number.setText(StringUtil.empty(bean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(bean.jobNumber));
        et_apply_unit.setText(StringUtil.empty(bean.applyDept));
        et_work_place.setText(StringUtil.empty(bean.workLocation));

        // The stored worker JSON holds name, num and userId; each entry becomes a worker with
        // userName, certNum and id so the rows and the submit path treat it like a picked person.
        String workerJson = StringUtil.empty(bean.applyFirePersonAndNum);
        List<AirLiquidTicketWorkerBean> workerList = GsonUtil.getGson()
                .fromJson(workerJson ,  new TypeToken<List<AirLiquidTicketWorkerBean>>(){}.getType());
        if(CollectionUtil.notEmpty(workerList)){
            for(int i=0;i<workerList.size() ; i++){
                SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                bean.userName = StringUtil.empty(workerList.get(i).name);
                bean.certNum = StringUtil.empty(workerList.get(i).num);
                bean.id = workerList.get(i).userId;
                list_worker_people.add(bean);
            }
            addWorkPeopleView();
        }

        et_work_unit.setText(StringUtil.empty(bean.zyDept));
        et_tool.setText(StringUtil.empty(bean.applyLoadName));

        // The loaded guardian list replaces peopleList, and WorkUtil.getYkGuardianString builds
        // the label text from it.
        peopleList = WorkUtil.getYkGuardianPeopleList(bean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(peopleList));
        et_work_weight.setText(StringUtil.empty(bean.applyLoadWeight));
        //作业负责人
        String jobResponsible = StringUtil.empty(bean.jobResponsible);
        // With no stored responsible person, the logged-in user becomes the default, with their id
        // stored as a string.
        if(!TextUtils.isEmpty(jobResponsible)){
            tv_work_fzy.setText(jobResponsible);
            jobResponsibleId = bean.jobResponsibleId;
        }else{
            tv_work_fzy.setText(mUserInfo.userName);
            jobResponsibleId = ""+mUserInfo.id;
        }

        et_si_suo_person.setText(StringUtil.empty(bean.siSuoPerson));
        // 分级
        applyWorkClass = StringUtil.empty(bean.applyWorkClass);
        // Matching the stored grade against the same string resources that initRadioGroup writes
        // restores the checked button; setChecked also fires that listener, which sets the same
        // value again. A grade matching none of the three leaves every button unchecked but keeps
        // the string.
        if(TextUtils.equals(applyWorkClass ,  getResources().getString(R.string.yk_hoisting_level1))){
            rb_work_level_one.setChecked(true);
        }else if(TextUtils.equals(applyWorkClass ,  getResources().getString(R.string.yk_hoisting_level2))){
            rb_work_level_two.setChecked(true);
        }else if(TextUtils.equals(applyWorkClass ,  getResources().getString(R.string.yk_hoisting_level3))){
            rb_work_level_three.setChecked(true);
        }

        commondUserId = bean.commondUserId;
        tv_command_people.setText(StringUtil.empty(bean.commondUserName));
        et_work_content.setText(StringUtil.empty(bean.jobDescription));
        // Relations are taken from the stored JSON only when it parses to a non-empty list;
        // otherwise the list stays as it was.
        String otherZyStr = StringUtil.empty(bean.otherZy);
        if(!TextUtils.isEmpty(otherZyStr)){
            ArrayList<RelationJobTicketResultBean> list = GsonUtil.getGson().fromJson(otherZyStr
                    , new TypeToken<List<RelationJobTicketResultBean>>(){}.getType()) ;
            if(CollectionUtil.notEmpty(list)){
                mRelationOtherList = list;
                addRelationOtherWorkData();
            }
        }
        tv_apply_time.setText(StringUtil.empty(bean.applyTime));
        list_risk_result = WorkUtil.getResultList(StringUtil.empty(bean.dangerIdent));
        showRiskResultView();
        et_other_risk.setText(StringUtil.empty(bean.dangerIdentOther));

        riskPointId = bean.riskPointId;
        String riskPointArea = StringUtil.empty(bean.riskPointArea);
        String riskPointName = StringUtil.empty(bean.riskPointName);
        // The label follows the same rule as the wheel entries: a name alone gives "name", an area
        // and a name give "area-name". Without a name the label stays empty, even though
        // riskPointId is still set.
        if(TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
            tv_work_area.setText(riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
            tv_work_area.setText(riskPointArea+"-"+riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }
        tv_qian_fa_ren.setText(StringUtil.empty(bean.qianfaUserName));
        qianfaUserId = bean.qianfaUserId;
        tv_approve_people.setText(StringUtil.empty(bean.diaozhuangApproveUserName));
        diaozhuangApproveUserId = bean.diaozhuangApproveUserId;
    }

    @Override
    public void onGetRiskPointListError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

    /**
     * Appends one wheel label per point, "area-name" or just the name when the area is empty, in
     * the same order as pointList. An empty response hides the work-area row.
     */
    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> dataList) {
        if(CollectionUtil.notEmpty(dataList)){
            pointList = dataList;
            ll_work_area.setVisibility(View.VISIBLE);
            for(int i=0;i< dataList.size(); i++){
                String area = StringUtil.empty(dataList.get(i).getRiskpointarea());
                String name = StringUtil.empty(dataList.get(i).getRiskpointname());
                if(TextUtils.isEmpty(area)){
                    list_select_point.add(name);
                }else {
                    list_select_point.add(area+"-"+name);
                }
            }
        }else{
            ll_work_area.setVisibility(View.GONE);
        }
    }
}
