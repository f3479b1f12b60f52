/*
 * Loads, edits, saves and submits one confined-space work ticket application (the class doc's type
 * 4) for the plan id carried in the starting Intent. init requests the ticket detail, the
 * sub-enterprise list and the risk point list, and the presenter callbacks fill the form and the
 * pickers. Person, guardian, risk result and related-ticket pickers are opened with request codes,
 * and onActivityResult writes their results into fields and labels. Save and commit both run
 * checkInfo, which copies the form back into the loaded bean and submits it after a confirm
 * dialog. Neither can go through until onGetDetailSuccess has set that bean.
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
 * 空分空压开工申请单 - 4 受限空间
 */
public class AirLiquidTicketApply4SpaceActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, AirLiquidTicketApplyView {

    /**
     * Logged-in user from LoginUtil. Supplies the enterprise id for all requests, the default job
     * responsible in showView, and the applicant when activityType is 1.
     */
    private LoginRecord.object mUserInfo;
    /**
     * 申请人
     */
    private int applyUserId;
    /**
     * 申请人姓名
     */
    private String applyUserName;
    /**
     * 作业负责人（申请工作的施工负责人）
     */
    private String jobResponsibleId;

    /**
     * Issuer id. It comes from the userId field of the request-1015 result or from the loaded
     * bean, and is written to bean.qianfaUserId on submit.
     */
    private String qianfaUserId;

    /**
     * Gas analyst id, stored as a string. It comes from the id of the request-1014 result or from
     * the loaded bean.
     */
    private String gasAnalysisUserId;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    /**
     * 在保存或提交到后台时，保存提交数据
     */
    private AirLiquidTicketBaseInfoBean bean;
    /**
     * 计划申请单编号
     */
    @ViewInject(id = R.id.tv_licence_number)
    private TextView tv_licence_number;
    /**
     * 开工单编号
     */
    @ViewInject(id = R.id.tv_work_number)
    private TextView tv_work_number;
    /**
     * 工作单位
     */
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    /**
     * 申请时间
     */
    @ViewInject(id = R.id.tv_apply_time, needClick = true)
    private TextView tv_apply_time;
    /**
     * 风险辨识结果
     */
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    /**
     * 风险辨识结果集合
     */
    @ViewInject(id = R.id.ll_risk_result)
    private LinearLayout ll_risk_result;
    /**
     * Free text for extra risks. It goes to bean.dangerIdentOther and is never required, even on
     * commit.
     */
    @ViewInject(id = R.id.et_other_risk)
    private EditText et_other_risk;
    /**
     * 作业范围
     */

    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    /**
     * Shows the chosen risk point as "area-name", or just the name when the area is empty. Tapping
     * it opens the wheel picker.
     */
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    /**
     * 气体分析人
     */
    @ViewInject(id = R.id.tv_analysis, needClick = true)
    private TextView tv_analysis;
    /**
     * Hidden by default in the layout unless initView makes it visible.
     */
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    /**
     * Issuer name label. The commit check reads this text, not qianfaUserId.
     */
    @ViewInject(id = R.id.tv_qian_fa_ren, needClick = true)
    private TextView tv_qian_fa_ren;
    /**
     * Applicant department, read as applyDept on submit.
     */
    @ViewInject(id = R.id.et_apply_unit)
    private EditText et_apply_unit;
    @ViewInject(id = R.id.tv_apply_name, needClick = true)
    private TextView tv_apply_name;
    /**
     * Job responsible name; the matching id is kept separately in jobResponsibleId.
     */
    @ViewInject(id = R.id.tv_work_fzy, needClick = true)
    private TextView tv_work_fzy;
    @ViewInject(id = R.id.et_space_name)
    private EditText et_space_name;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    /**
     * Live character count of et_work_content, kept current by its TextWatcher.
     */
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.et_old_medium)
    private EditText et_old_medium;
    @ViewInject(id = R.id.tv_old_medium_num)
    private TextView tv_old_medium_num;
    @ViewInject(id = R.id.et_space_unit)
    private EditText et_space_unit;
    @ViewInject(id = R.id.et_enter_people)
    private EditText et_enter_people;
    @ViewInject(id = R.id.tv_enter_people_num)
    private TextView tv_enter_people_num;
    /**
     * Guardian names joined with a full-width comma. The commit check looks at this text rather
     * than at peopleList.
     */
    @ViewInject(id = R.id.tv_guardian)
    private TextView tv_guardian;
    /**
     * Opens the guardian picker with request code 1002.
     */
    @ViewInject(id = R.id.tv_guardian_add, needClick = true)
    private TextView tv_guardian_add;
    /**
     * Save: sets operation type 1 and skips the required-field checks.
     */
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    /**
     * Commit: sets operation type 2 and requires every checked field.
     */
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;

    /**
     * Toggles ll_base through hideOrOpenBase.
     */
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;

    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    /**
     * Container rebuilt from mRelationOtherList by addRelationOtherWorkData, with one row per
     * related ticket.
     */
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    /**
     * True while ll_base is visible. It starts true, so the first tap on tv_base hides the
     * section.
     */
    private boolean mBaseIsOpen = true;

    private boolean mIsTakePhoto;
    /**
     * Shown in getData and on submit confirmation; each success and error callback dismisses it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Application plan id from the entry bean. It is sent as applyPlanId when loading and written
     * back as bean.id on submit, and stays 0 if the extra is missing.
     */
    private int id;
    /**
     * posType of the selected risk point; set in onPointSelected and cleared by the clear icon.
     */
    private String posType;
    private FragmentActivity mActivity;

    /**
     * Clear icon for the work area. It is visible only while a risk point label is shown.
     */
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    /**
     * 操作类型（1保存 2提交）
     */
    private int mOperationType;

    /**
     * 相关作业集合
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();

    /**
     * 可选单位集合
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    /**
     * 联系人 - 选人页
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();

    /**
     * Loads the enterprise's sub-units. The result lands in onGetSubEnterprisesAllSuccess and
     * replaces mCompanyList.
     */
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;

    /**
     * Risk identification texts. They are replaced from picker 1006 or parsed from
     * bean.dangerIdent, joined back by WorkUtil.getResultString on submit, and must be non-empty
     * on commit.
     */
    private List<String> list_risk_result = new ArrayList<>();

    /**
     * Handles detail loading, the risk point list and submission, replying through the
     * AirLiquidTicketApplyView callbacks below.
     */
    private AirLiquidTicketApplyPresenter presenter;

    /**
     * Risk points from the server, index-aligned with list_select_point because both are filled in
     * the same loop in onGetRiskPointListSuccess.
     */
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();

    /**
     * Display labels for the wheel picker. Index i labels pointList entry i, which onPointSelected
     * relies on.
     */
    private List<String> list_select_point = new ArrayList<>();
    // 选中点
    private int pointPosition;
    // 选中点的风险点id
    private int riskPointId;

    /**
     * Comes from the entry bean. When it is 1, checkInfo overwrites the applicant with the
     * logged-in user before submitting.
     */
    private int activityType;

    /**
     * Both presenters take this activity as their view. init calls both, so they have to exist
     * before init runs.
     */
    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new AirLiquidTicketApplyPresenter(this);
    }

    @Override
    public void init() {
        // The entry bean may be absent. In that case id and activityType stay 0 and the detail
        // request goes out with applyPlanId 0.
        AirLiquidEnterApplyBean airLiquidEnterApplyBean = getIntent().getParcelableExtra("entryBean");
        if (airLiquidEnterApplyBean != null) {
            id = airLiquidEnterApplyBean.getId();
            activityType = airLiquidEnterApplyBean.getActivityType();
        }

        // Created before getData, because getData shows it straight away.
        loadingDialog = new LoadingDialog(this,-1,null);
        mUserInfo = LoginUtil.getUserInfo();

        // The detail loads asynchronously. Until onGetDetailSuccess stores the bean, checkInfo
        // rejects save and commit with a toast.
        getData();

        // The sub-enterprise and risk point requests run in parallel with the detail request, and
        // their callbacks may arrive in any order.
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mUserInfo.enterpriseId);
        presenter.getRiskPointList(map);
    }

    @Override
    public void initView() {
        setTitleStr("申请作业票");
        ll_analysis.setVisibility(View.VISIBLE);

        // Installs length limits and counters on the three long text fields.
        inputFilter();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_apply4_space;
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // A picker closed without a result returns null data, which leaves every field unchanged.
        if (data == null) {
            return;
        }
        // Only resultCode 101 counts as a selection. The request code then picks the target: 1001
        // job responsible, 1002 guardians, 1003 applicant, 1006 risk results, 1007 related
        // tickets, 1014 gas analyst, 1015 issuer.
        if (resultCode == 101) {
            if (reqCode == 1001) { //选择作业负责人
                SearchUserBarbarismRecord.ListBean recordBean = data.getParcelableExtra("bean");
                // The numeric id is kept as a string because the bean stores jobResponsibleId as
                // text.
                jobResponsibleId = recordBean.id + "";
                tv_work_fzy.setText(recordBean.userName);
            } else if (reqCode == 1002) {//选择监护人
                setGuardianData(data);
            } else if (reqCode == 1003) {//选择作业申请人
                SearchUserBarbarismRecord.ListBean recordBean = data.getParcelableExtra("bean");
                // applyUserId and applyUserName are only sent when activityType is not 1;
                // otherwise checkInfo overwrites them with the logged-in user.
                applyUserId = recordBean.id;
                applyUserName = recordBean.userName;
                tv_apply_name.setText(applyUserName);
            } else if (reqCode == 1006) { //选择风险评估结果
                setAssessmentData(data);
            } else if (reqCode == 1007) { //关联作业
                setRelationOtherWorkData(data);
            } else if (reqCode == 1014) {//气体分析人
                SearchUserBarbarismRecord.ListBean recordBean = data.getParcelableExtra("bean");
                gasAnalysisUserId = recordBean.id + "";
                tv_analysis.setText(recordBean.userName);
            }else if (reqCode == 1015) {//签发人
                SearchUserBarbarismRecord.ListBean recordBean = data.getParcelableExtra("bean");
                // Unlike the other single-person results, the issuer uses the record's userId
                // field rather than id.
                qianfaUserId = recordBean.userId + "";
                tv_qian_fa_ren.setText(recordBean.userName);
            }
        }
    }

    /**
     * Merges newly picked related tickets into mRelationOtherList, skipping ids already present.
     * Example: existing ids [3,5] plus picked [5,7] gives [3,5,7]. An empty or missing result
     * leaves the list as it was.
     */
    private void setRelationOtherWorkData(Intent data) {
        ArrayList<RelationJobTicketResultBean> list = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(list)) {
            // With an empty current list, every picked entry is copied as-is, with no id or null
            // filtering.
            if (CollectionUtil.isEmpty(mRelationOtherList)) {
                mRelationOtherList.addAll(list);
            } else {
                for (RelationJobTicketResultBean recordBean : list) {
                    // Null picked entries are skipped before the duplicate scan.
                    if (recordBean == null) {
                        continue;
                    }
                    boolean isExist = false;
                    // Linear scan by id, so the merge costs the existing size times the picked
                    // size.
                    for (int i = 0; i < mRelationOtherList.size(); i++) {
                        RelationJobTicketResultBean bean = mRelationOtherList.get(i);
                        if (bean == null) {
                            continue;
                        }
                        if (recordBean.id == bean.id) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        mRelationOtherList.add(recordBean);
                    }
                }
            }
        }

        // The rows are rebuilt only when there is something to show. The merge never shrinks the
        // list, so there are no stale rows to clear.
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }

    }

    private void addRelationOtherWorkData() {
        // Clears all rows first, so every call fully reflects mRelationOtherList.
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            final RelationJobTicketResultBean recordBean = mRelationOtherList.get(i);

            View itemView = LayoutInflater.from(this).inflate(R.layout.relation_other_people_layout, null);

            TextView tv_name = itemView.findViewById(R.id.tv_name);
            // Row text is "type-num" of the related ticket.
            tv_name.setText(recordBean.type + "-" + recordBean.num);

            ImageView iv_delete = itemView.findViewById(R.id.iv_delete);
            // Only entries with isDelete equal to 1 get a visible delete icon. The others are
            // shown but cannot be removed here.
            iv_delete.setVisibility(recordBean.isDelete == 1 ? View.VISIBLE : View.GONE);
            // Each listener captures the row index at build time. This stays valid because every
            // removal rebuilds all rows.
            int finalI = i;
            iv_delete.setOnClickListener(v -> removeRelationOtherWork(finalI,v));

            ll_relation_other_work.addView(itemView);
        }
    }

    private void removeRelationOtherWork(int index, View v) {
        // Removing by index shifts later entries down, and the rebuild right after gives the
        // remaining rows fresh indexes.
        mRelationOtherList.remove(index);
        addRelationOtherWorkData();
    }

    /**
     * 设置风险辨识结果
     */
    private void setAssessmentData(Intent data) {
        // A non-empty result replaces the whole list with each item's content, not merging. An
        // empty result keeps the previous selection.
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> list = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(list)) {
            list_risk_result.clear();
            for (int i = 0; i < list.size(); i++) {
                list_risk_result.add(list.get(i).content);
            }
            showRiskResultView();
        }
    }

    /// 设置监护人
    private void setGuardianData(Intent data) {
        ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
        // Replaces the contents of the field's list with the picked guardians. The local variable
        // shadows the field, hence the this. prefix.
        this.peopleList.clear();
        this.peopleList.addAll(peopleList);
        // Names are joined with a full-width comma and the trailing one is cut off, e.g. ["A","B"]
        // becomes "A，B". An empty pick blanks the label.
        StringBuffer guardianName = new StringBuffer();
        for (SubEnterpriseRecord.People people : this.peopleList) {
            guardianName.append(people.peopleName);
            guardianName.append("，");
        }
        if (guardianName.length()>0) {
            guardianName.delete(guardianName.length() - 1, guardianName.length());
            tv_guardian.setText(guardianName.toString());
        } else {
            tv_guardian.setText("");
        }
    }

    private void inputFilter(){
        // LengthFilter caps work content at 300 characters and calls the toast lambda when input
        // is cut off.
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, ()->{
            DebugUtil.toast("限制300个字~");
        })});

        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A whitespace-only text counts as blank, so "   " shows a count of 0 even though
                // it holds three characters.
                if (StringUtils.isNoneBlank(s)){
                    String content = s.toString();
                    tv_word_content_num.setText("" + content.length());
                    // Since the filter stops input at 300, this toast fires once the text reaches
                    // exactly 300 characters.
                    if(content.length() >= 300){
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });

        // The original-medium field is capped at 100 characters.
        et_old_medium.setFilters(new InputFilter[]{new LengthFilter(100, ()->{
            DebugUtil.toast("限制300个字~");
        })});
        et_old_medium.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)){
                    String content = s.toString();
                    tv_old_medium_num.setText("" + content.length());
                    if(content.length() >= 100){
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_old_medium_num.setText("0");
                }
            }
        });

        // The names of the people allowed into the space are capped at 300 characters, with the
        // same counter logic as work content.
        et_enter_people.setFilters(new InputFilter[]{new LengthFilter(300, ()-> DebugUtil.toast("限制300个字~"))});
        et_enter_people.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)){
                    String content = s.toString();
                    tv_enter_people_num.setText("" + content.length());
                    if(content.length() >= 300){
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_enter_people_num.setText("0");
                }
            }
        });
    }

    ////////////////////////////////////// 点击事件 /////////////////////////////////////////
    @Override
    public void onClick(View v) {
        // Save and commit share checkInfo and differ only by mOperationType, which checkInfo reads
        // both for validation and as bean.operType.
        switch (v.getId()) {
            case R.id.tv_analysis:
                getSubCompany(1014);
                break;
            case R.id.tv_apply_name://作业申请人
                getSubCompany(1003);
                break;
            case R.id.tv_apply_time:
                // The picked date string goes straight into tv_apply_time and is later sent
                // unchanged as applyTime.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String date) {
                        tv_apply_time.setText(date);
                    }
                });// 时间选择工具类
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_commit:
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_guardian_add://监护人
                selectGuardian(1002);
                break;
            case R.id.tv_qian_fa_ren://签发人
                selectQianFaRen(1015);
                break;
            case R.id.tv_relation_other_work_add://关联其他作业票
                relationOtherWork(1007);
                break;
            case R.id.tv_risk_result://风险辨识结果
                getAssessment(1006);
                break;
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.iv_work_area:
                // Clearing resets riskPointId to 0 and posType to null. pointPosition is kept, so
                // the picker reopens at the last index.
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.tv_work_fzy://作业负责人
                getSubCompany(1001);
                break;
        }
    }

    /**
     * 选择风险区域
     */
    private void selectPoint() {
        // The wheel shows list_select_point starting at pointPosition. If the risk point list has
        // not loaded, it has no entries.
        new WheelViewBottomDialog(this, list_select_point, pointPosition, (index, item) -> {
            onPointSelected(index, item);
        }).show();
    }

    private void onPointSelected(int index, String item) {
        // The index maps straight into pointList, so the picked label and the stored risk point
        // always come from the same entry.
        pointPosition = index;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(item);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    //作业申请人、作业负责人
    private void getSubCompany(int requestCode){
        // One single-person picker serves applicant, job responsible and gas analyst. Only the
        // request code tells onActivityResult which field to fill.
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /// 选择监护人
    private void selectGuardian(int requestCode) {
        // The current guardians are passed along, and the result under the same "people" key
        // replaces them in setGuardianData.
        Intent intent = new Intent(this, ChooseGuardianActivity.class);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void selectQianFaRen(int requestCode){
        // The result comes back under request code 1015 and fills the issuer id and label.
        Intent intent = new Intent(this, ChooseQianFaPeopleActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void relationOtherWork(int requestCode){
        // Picked tickets come back under "result" and are merged in setRelationOtherWorkData.
        Intent intent = new Intent(this, AirLiquidTicketRelationActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /// 选择协同作业单位
    private void selectCobyFor(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        // Sends the loaded sub-enterprise list and the current guardians under "companyList" and
        // "people".
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /// 选择风险辨识结果
    private void getAssessment(int requestCode) {
        // The result is a list of SelectByTypeAndIdRecord items whose content strings become
        // list_risk_result.
        Intent intent = new Intent(this, ChooseRiskIdentificationActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    //显示、隐藏基本信息
    private void hideOrOpenBase() {
        // Reads the flag before flipping it. While open, the section hides and tv_base becomes
        // selected; the next tap reverses both.
        ll_base.setVisibility(mBaseIsOpen? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * 页面展示数据 填充基本信息
     */
    private void showView() {
        // Copies the loaded bean into the form. Every string passes through StringUtil.empty
        // before it is shown or compared.
        tv_licence_number.setText(StringUtil.empty(bean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(bean.jobNumber));
        et_apply_unit.setText(StringUtil.empty(bean.applyDept));
        applyUserId = bean.applyUserId;
        applyUserName = StringUtil.empty(bean.applyUserName);
        tv_apply_name.setText(applyUserName);
        et_space_name.setText(StringUtil.empty(bean.applySpaceName));
        et_work_content.setText(StringUtil.empty(bean.jobDescription));

        String jobResponsible = StringUtil.empty(bean.jobResponsible);
        // With no stored job responsible, the logged-in user becomes the default in both the label
        // and the id.
        if(!TextUtils.isEmpty(jobResponsible)){
            tv_work_fzy.setText(jobResponsible);
            jobResponsibleId = bean.jobResponsibleId;
        }else {
            tv_work_fzy.setText(mUserInfo.userName);
            jobResponsibleId = mUserInfo.id + "";
        }
        et_old_medium.setText(StringUtil.empty(bean.mediumName));
        et_space_unit.setText(StringUtil.empty(bean.applySpaceDept));
        et_enter_people.setText(StringUtil.empty(bean.allowInSpaceUserName));
        et_work_unit.setText(StringUtil.empty(bean.zyDept));

        // peopleList is reassigned to the converted guardian list, and later picker results refill
        // this new list.
        peopleList = WorkUtil.getYkGuardianPeopleList(bean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(peopleList));

        // otherZy holds a JSON array of related tickets, the same format checkInfo writes with
        // Gson.
        String other = StringUtil.empty(bean.otherZy);
        if(!TextUtils.isEmpty(other)){
            ArrayList<RelationJobTicketResultBean> list = GsonUtil.getGson().fromJson(other, new TypeToken<List<RelationJobTicketResultBean>>() {
            }.getType());
            if(CollectionUtil.notEmpty(list)){
                mRelationOtherList = list;
                addRelationOtherWorkData();
            }
        }

        tv_apply_time.setText(StringUtil.empty(bean.applyTime));
        // The stored dangerIdent string is split into items by WorkUtil, the reverse of the
        // getResultString call in checkInfo.
        list_risk_result = WorkUtil.getResultList(StringUtil.empty(bean.dangerIdent));
        showRiskResultView();
        et_other_risk.setText(StringUtil.empty(bean.dangerIdentOther));

        // riskPointId is restored even when no label can be built. An empty name leaves the area
        // label blank and the clear icon hidden.
        riskPointId = bean.riskPointId;
        String riskpointarea = StringUtil.empty(bean.riskPointArea);
        String riskpointname = StringUtil.empty(bean.riskPointName);
        if (TextUtils.isEmpty(riskpointarea) && !TextUtils.isEmpty(riskpointname)) {
            tv_work_area.setText(riskpointname);
            iv_work_area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(riskpointarea) && !TextUtils.isEmpty(riskpointname)) {
            tv_work_area.setText(riskpointarea + "-" + riskpointname);
            iv_work_area.setVisibility(View.VISIBLE);
        }

        tv_analysis.setText(StringUtil.empty(bean.gasAnalysisUserName));
        gasAnalysisUserId = bean.gasAnalysisUserId;
        tv_qian_fa_ren.setText(StringUtil.empty(bean.qianfaUserName));
        qianfaUserId = bean.qianfaUserId;
    }

    //展示风险辨识结果
    private void showRiskResultView() {
        // Rebuilds one text row per risk result, so an empty list just clears the container.
        ll_risk_result.removeAllViews();
        if (CollectionUtil.notEmpty(list_risk_result)) {
            for (int i = 0; i < list_risk_result.size(); i++) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
                TextView tv_name = itemView.findViewById(R.id.tv_name);
                String name = list_risk_result.get(i);
                tv_name.setText(name);
                ll_risk_result.addView(itemView);
            }
        }
    }

    private void getData() {
        // The dialog stays up until onGetDetailSuccess or onGetDetailError dismisses it.
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("applyPlanId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    ////////////////////////////////////// 文本检查 /////////////////////////////////////////

    /**
     * 信息检查，可否提交数据到后台，在提交按钮点击中进行
     */
    private void checkInfo() {
        // Runs for both save and commit. It stops at the first problem with a toast and never
        // reaches the dialog.
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        if (bean == null) {
            DebugUtil.toast("获取详情异常");
            return;
        }

        // 保存不做非空判定
        boolean isBaocun = (mOperationType == 2);

        // isBaocun is true only for commit (type 2), so save skips every required-field check
        // below. Fields are checked in display order, and only the first missing one is reported.
        String applyUnit = et_apply_unit.getText().toString();
        if (TextUtils.isEmpty(applyUnit) && isBaocun) {
            DebugUtil.toast("请输入申请单位或部门");
            return;
        }

        applyUserName = tv_apply_name.getText().toString();
        if (TextUtils.isEmpty(applyUserName) && isBaocun) {
            DebugUtil.toast("请选择作业申请人");
            return;
        }

        String spaceName = et_space_name.getText().toString();
        if (TextUtils.isEmpty(spaceName) && isBaocun) {
            DebugUtil.toast("请输入受限空间名称");
            return;
        }

        String jobDescription = et_work_content.getText().toString();
        if (TextUtils.isEmpty(jobDescription) && isBaocun) {
            DebugUtil.toast("请输入作业内容");
            return;
        }

        String jobResponsible = tv_work_fzy.getText().toString();
        if (TextUtils.isEmpty(jobResponsible) && isBaocun) {
            DebugUtil.toast("请选择作业负责人");
            return;
        }

        String mediumName = et_old_medium.getText().toString();
        if (TextUtils.isEmpty(mediumName) && isBaocun) {
            DebugUtil.toast("请输入原有介质名称");
            return;
        }

        String spaceUnit = et_space_unit.getText().toString();
        if (TextUtils.isEmpty(spaceUnit) && isBaocun) {
            DebugUtil.toast("请输入受限空间所属单位");
            return;
        }
        String allowInNames = et_enter_people.getText().toString();
        if (TextUtils.isEmpty(allowInNames) && isBaocun) {
            DebugUtil.toast("请输入允许进入受限空间人员姓名");
            return;
        }

        String zyDept = et_work_unit.getText().toString();
        // zyDept is only read here; the required check on this line concerns the guardian label.
        if (TextUtils.isEmpty(tv_guardian.getText().toString()) && isBaocun) {
            DebugUtil.toast("请选择监护人");
            return;
        }

        String gasAnalysisUserName = tv_analysis.getText().toString();
        if (TextUtils.isEmpty(gasAnalysisUserName) && isBaocun) {
            DebugUtil.toast("请选择气体分析人");
            return;
        }

        String qianFaUserName = tv_qian_fa_ren.getText().toString();
        if (TextUtils.isEmpty(qianFaUserName) && isBaocun) {
            DebugUtil.toast("请选择签发人");
            return;
        }

        if (CollectionUtil.isEmpty(list_risk_result) && isBaocun) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        // Values are written into the loaded bean itself. A cancelled confirm leaves them there,
        // and the next attempt overwrites them.
        bean.relaApplyOrderPlanNum = tv_licence_number.getText().toString();
        bean.jobNumber = tv_work_number.getText().toString();
        bean.applyDept = applyUnit;
        bean.applySpaceName = spaceName;
        bean.jobDescription = jobDescription;
        bean.jobResponsible = jobResponsible;
        bean.jobResponsibleId = jobResponsibleId;
        bean.mediumName = mediumName;
        bean.applySpaceDept = spaceUnit;
        bean.allowInSpaceUserName = allowInNames;
        bean.zyDept = zyDept;
        bean.applyOrderGuardianList = WorkUtil.getYkGuardianList(peopleList);

        //另关联作业
        if(CollectionUtil.notEmpty(mRelationOtherList)){
            bean.otherZy = GsonUtil.getGson().toJson(mRelationOtherList);
        }else {
            bean.otherZy = "";
        }

        bean.applyTime = tv_apply_time.getText().toString();
        bean.dangerIdent = WorkUtil.getResultString(list_risk_result);
        bean.dangerIdentOther = et_other_risk.getText().toString();

        bean.riskPointId = riskPointId;
        bean.gasAnalysisUserId = gasAnalysisUserId;
        bean.gasAnalysisUserName = gasAnalysisUserName;
        bean.qianfaUserId = qianfaUserId;
        bean.qianfaUserName = qianFaUserName;

        // The type code 4 matches the confined-space ticket named in the class doc.
        bean.types = 4;
        // For activityType 1 the applicant is forced to the logged-in user, overriding any pick
        // made with request code 1003.
        if(activityType == 1){
            bean.applyUserId = mUserInfo.id;
            bean.applyUserName = mUserInfo.userName;
        }
        bean.enterId = mUserInfo.enterpriseId;
        // Tells the server whether this is a save (1) or a commit (2).
        bean.operType = mOperationType;
        bean.id = id;

        // Logs the full request body as JSON through DebugUtil.
        DebugUtil.log("data=", new Gson().toJson(bean));


        //用户提交确认
        CommonDialog alertDialog = new CommonDialog(AirLiquidTicketApply4SpaceActivity.this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                // Submission only happens on confirm. The result arrives in onAddSuccess or
                // onAddError, which both dismiss the dialog.
                loadingDialog.show();
                presenter.submitData(bean);
            }
        });
        alertDialog.show();
    }

    /**
     * Static launcher. It stores the entry bean under "entryBean", the key init reads.
     */
    public static void start(Context context, AirLiquidEnterApplyBean Id) {
        Intent starter = new Intent(context, AirLiquidTicketApply4SpaceActivity.class);
        starter.putExtra("entryBean", Id);
        context.startActivity(starter);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        // Replaces the list reference, so selectCobyFor sends whatever loaded last.
        mCompanyList = list;
    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onAddSuccess(String msg) {
        loadingDialog.dismiss();
        // Notifies EventBus subscribers with the "LiquidAirJobTicket" tag before closing the
        // screen.
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onAddError(String msg) {
        // On failure the form stays open and keeps its edits, so the user can retry.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetDetailSuccess(AirLiquidTicketBaseInfoBean bean) {
        // Stores the detail bean first, because showView and later checkInfo both read this.bean.
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetDetailError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        // An empty or missing list hides the whole work area row, so no risk point can be picked.
        if (CollectionUtil.notEmpty(list)) {
            pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                // Labels follow the same rule as showView: just the name when the area is empty,
                // otherwise "area-name".
                String riskpointarea = StringUtil.empty(list.get(i).getRiskpointarea());
                String riskpointname = StringUtil.empty(list.get(i).getRiskpointname());
                if (TextUtils.isEmpty(riskpointarea)) {
                    list_select_point.add(riskpointname);
                } else {
                    list_select_point.add(riskpointarea + "-" + riskpointname);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRiskPointListError(String msg) {
        DebugUtil.toast(msg);
    }

}
