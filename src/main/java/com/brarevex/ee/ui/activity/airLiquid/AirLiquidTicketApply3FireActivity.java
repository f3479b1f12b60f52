/*
 * Shows an editable ticket application form, loads an existing record into it, and submits it
 * back. init reads the entry bean's id and then asks the presenters for the record, the
 * sub-enterprises and the risk points; onGetDetailSuccess stores the record in bean and showView
 * copies it into widgets and lists. Picker screens are opened with distinct request codes, and
 * onActivityResult routes each result into a field or list, after which the matching container
 * rows are rebuilt. Save and commit both run checkInfo, which checks required fields only on
 * commit, writes the form back into the loaded bean and submits it after a confirm dialog.
 * list_fire_people stays index-aligned with the rows in ll_fire_people, and getCertNumData copies
 * typed certificate numbers back before any rebuild.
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

@SuppressWarnings("all")
public class AirLiquidTicketApply3FireActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, AirLiquidTicketApplyView {
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.ll_monitor)
    private LinearLayout ll_monitor;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.ll_job_unit)
    private LinearLayout ll_job_unit;
    @ViewInject(id = R.id.ll_fire_people)
    private LinearLayout ll_fire_people;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.ll_work_type)
    private LinearLayout ll_work_type;
    @ViewInject(id = R.id.ll_risk_result)
    private LinearLayout ll_risk_result;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.et_other_fire_mode)
    private EditText et_other_fire_mode;
    @ViewInject(id = R.id.et_other_risk)
    private EditText et_other_risk;
    @ViewInject(id = R.id.et_apply_unit)
    private EditText et_apply_unit;
    @ViewInject(id = R.id.tv_add_work_type, needClick = true)
    private TextView tv_add_work_type;
    @ViewInject(id = R.id.tv_analysis, needClick = true)
    private TextView tv_analysis;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.tv_fire_fzr, needClick = true)
    private TextView tv_fire_fzr;
    @ViewInject(id = R.id.tv_add_fire_people, needClick = true)
    private TextView tv_add_fire_people;
    @ViewInject(id = R.id.tv_guardian)
    private TextView tv_guardian;
    @ViewInject(id = R.id.tv_guardian_add, needClick = true)
    private TextView tv_guardian_add;
    @ViewInject(id = R.id.tv_job_unit, needClick = true)
    private TextView tv_job_unit;
    @ViewInject(id = R.id.tv_monitor, needClick = true)
    private TextView tv_monitor;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_apply_time, needClick = true)
    private TextView tv_apply_time;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;

    @ViewInject(id = R.id.tv_qian_fa_ren, needClick = true)
    private TextView tv_qian_fa_ren;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.tv_work_level, needClick = true)
    private TextView tv_work_level;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.tv_word_place_num)
    private TextView tv_word_place_num;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.tv_licence_number)
    private TextView tv_licence_number;
    @ViewInject(id = R.id.tv_work_number)
    private TextView tv_work_number;

    /**
     * Each of these ids is set together with the matching name TextView, either from the loaded
     * record in showView or from a picker result in onActivityResult, and both are copied into
     * bean on submit.
     */
    private String classMonitorUserId;
    private String gasAnalysisUserId;//气体分析人
    private String zyDeptUserId;//作业部门
    private String jobResponsibleId;//作业负责人
    private String qianfaUserId;//签发人
    /**
     * Id of the chosen risk point. It is reset to 0 when the selection is cleared with
     * iv_work_area, and 0 is what gets submitted in that case.
     */
    private int riskPointId;
    private String posType;
    /**
     * Wheel index of the last chosen work level. Only selectWorkLevel changes it, so after a
     * record is loaded the wheel still opens at index 0.
     */
    private int work_level;
    /**
     * True while ll_base is shown. hideOrOpenBase flips it after applying the new visibility.
     */
    private boolean mBaseIsOpen = true;
    private LoadingDialog loadingDialog;
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private FragmentActivity mActivity;
    private boolean mIsTakePhoto;
    /**
     * Set to 2 by commit and to 1 by save just before checkInfo. Only 2 turns on the
     * required-field checks, and the value is sent as operType.
     */
    private int mOperationType;
    private LoginRecord.object mUserInfo;


    /**
     * Related tickets shown in ll_relation_other_work and serialized into otherZy on submit.
     * Entries are kept unique by id when merged.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();

    /**
     * Replaced wholesale by onGetSubEnterprisesAllSuccess. It starts empty until that response
     * arrives.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    /**
     * Guardians. It is loaded from the record, replaced by the guardian picker result, and
     * converted back for applyOrderGuardianList on submit.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();
    private List<String> list_risk_result = new ArrayList<>();
    /**
     * Taken from the entry bean. When it is 1, checkInfo stamps the current user as applicant.
     */
    private int activityType;
    /**
     * Entry i corresponds to the i-th child row of ll_fire_people. getCertNumData and the delete
     * listeners rely on that alignment.
     */
    private List<SearchUserBarbarismRecord.ListBean> list_fire_people = new ArrayList<>();

    private List<String> list_fire_type = new ArrayList<>();

    private AirLiquidTicketApplyPresenter presenter;
    /**
     * Record id from the entry bean. It is sent as applyPlanId when loading and as bean.id when
     * submitting, and it stays 0 if no entry bean was passed.
     */
    private int id;
    /**
     * Record returned by the detail request. checkInfo refuses to run until it is set, and it is
     * mutated in place and then submitted.
     */
    private AirLiquidTicketBaseInfoBean bean;

    /**
     * pointList and list_select_point are filled in the same order, so a wheel position in one is
     * the same index in the other.
     */
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private int pointPosition;
    private List<String> list_select_point = new ArrayList<>();

    /**
     * The bean travels as the parcelable extra "entryBean", which is the key init reads back.
     */
    public static void start(Context mContext, AirLiquidEnterApplyBean bean) {
        Intent intent = new Intent(mContext, AirLiquidTicketApply3FireActivity.class);
        intent.putExtra("entryBean", bean);
        mContext.startActivity(intent);
    }

    /**
     * init calls both presenters, so they must exist before it runs.
     */
    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new AirLiquidTicketApplyPresenter(this);
    }

    @Override
    public void init() {
        // With no entry bean, id and activityType keep their default 0.
        AirLiquidEnterApplyBean entryBean = getIntent().getParcelableExtra("entryBean");
        if (entryBean != null) {
            id = entryBean.getId();
            activityType = entryBean.getActivityType();
        }
        // Created before getData, because getData shows it right away.
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        getData();
        // The sub-enterprise and risk-point requests run alongside the detail request, and each
        // one fills its own state when its callback returns.
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mUserInfo.enterpriseId);
        presenter.getRiskPointList(params);
    }

    /**
     * Reveals the analysis, job unit and monitor sections, then installs the length limits and
     * counters on the two text inputs.
     */
    @Override
    public void initView() {
        setTitleStr("申请作业票");
        ll_analysis.setVisibility(View.VISIBLE);
        ll_job_unit.setVisibility(View.VISIBLE);
        ll_monitor.setVisibility(View.VISIBLE);
        inputFilter();
    }


    /**
     * Shows the loading dialog, which is dismissed by either onGetDetailSuccess or
     * onGetDetailError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("applyPlanId", id);
        DebugUtil.gsonString(params);
        presenter.getData(params);
    }


    /**
     * Validates the form, copies every widget and list into the loaded bean, and submits it only
     * after the user confirms. Each failed check shows a toast and returns without changing bean.
     */
    private void checkInfo() {
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        if (bean == null) {
            DebugUtil.toast("数据加载中，请稍后再试");
            return;
        }
        // Only a commit (mOperationType 2) makes the empty-field checks below fail. A save skips
        // every one of them and submits whatever is filled in.
        boolean ycCheckModel = mOperationType == 2;

        String applyDept = et_apply_unit.getText().toString();
        if (TextUtils.isEmpty(applyDept) && ycCheckModel) {
            DebugUtil.toast("请输入申请单位或部门");
            return;
        }

        if (CollectionUtil.isEmpty(list_fire_people) && ycCheckModel) {
            DebugUtil.toast("请选择动火人");
            return;
        }

        // Pulls the certificate numbers typed into the worker rows into list_fire_people, so the
        // check below and the JSON built later both see the current text.
        getCertNumData();

        // Stops at the first worker whose certificate number is empty, even if the others are
        // filled.
        if (CollectionUtil.notEmpty(list_fire_people) && ycCheckModel) {
            for (int i = 0; i < list_fire_people.size(); i++) {
                String certNum = list_fire_people.get(i).certNum;
                if (TextUtils.isEmpty(certNum)) {
                    DebugUtil.toast("证件号不能为空");
                    return;
                }
            }

        }
        String selectLevel = tv_work_level.getText().toString();
        if (TextUtils.isEmpty(selectLevel) && ycCheckModel) {
            DebugUtil.toast("请选择动火作业级别");
            return;
        }
        String jobResponsibleName = tv_fire_fzr.getText().toString();
        if (TextUtils.isEmpty(jobResponsibleName) && ycCheckModel) {
            DebugUtil.toast("请选择作业负责人");
            return;
        }
        String guardianNames = tv_guardian.getText().toString();
        if (TextUtils.isEmpty(guardianNames) && ycCheckModel) {
            DebugUtil.toast("请选择监护人");
            return;
        }
        String workLocation = et_work_place.getText().toString();
        if (TextUtils.isEmpty(workLocation) && ycCheckModel) {
            DebugUtil.toast("请输入作业地点");
            return;
        }
        String jobDescription = et_work_content.getText().toString();
        if (TextUtils.isEmpty(jobDescription) && ycCheckModel) {
            DebugUtil.toast("请输入工作内容");
            return;
        }

        if (CollectionUtil.isEmpty(list_fire_type) && ycCheckModel) {
            DebugUtil.toast("请选择动火方式");
            return;
        }
        String gasAnalysisUserName = tv_analysis.getText().toString();
        if (TextUtils.isEmpty(gasAnalysisUserName) && ycCheckModel) {
            DebugUtil.toast("请选择气体分析人");
            return;
        }
        String zyDeptUserName = tv_job_unit.getText().toString();
        if (TextUtils.isEmpty(zyDeptUserName) && ycCheckModel) {
            DebugUtil.toast("请选择作业所在单位");
            return;
        }
        String qianfaUserName = tv_qian_fa_ren.getText().toString();
        if (TextUtils.isEmpty(qianfaUserName) && ycCheckModel) {
            DebugUtil.toast("请选择签发人");
            return;
        }
        String classMonitorUserName = tv_monitor.getText().toString();
        if (TextUtils.isEmpty(classMonitorUserName) && ycCheckModel) {
            DebugUtil.toast("请选择当班班长验票");
            return;
        }
        if (CollectionUtil.isEmpty(list_risk_result) && ycCheckModel) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        bean.relaApplyOrderPlanNum = tv_licence_number.getText().toString();
        bean.jobNumber = tv_work_number.getText().toString();
        bean.applyDept = applyDept;
        // The worker list is stored as a JSON string built from WorkUtil's conversion. showView
        // parses this same field back into AirLiquidTicketWorkerBean items.
        bean.applyFirePersonAndNum = new Gson().toJson(WorkUtil.getYkWorkerList(list_fire_people));
        // An empty level leaves the value that was loaded into bean in place instead of
        // overwriting it.
        if (!TextUtils.isEmpty(selectLevel)) {
            bean.applyWorkClass = selectLevel;
        }
        bean.jobResponsible = jobResponsibleName;
        bean.jobResponsibleId = jobResponsibleId;
        bean.applyOrderGuardianList = WorkUtil.getYkGuardianList(peopleList);
        bean.workLocation = workLocation;
        bean.jobDescription = jobDescription;
        bean.applyFireWay = WorkUtil.getResultString(list_fire_type);
        bean.applyFireWayOther = et_other_fire_mode.getText().toString();


        // With no related tickets, otherZy is cleared.
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            // Serialized with GsonUtil's Gson, the same instance showView uses to parse otherZy
            // back.
            bean.otherZy = GsonUtil.getGson().toJson(mRelationOtherList);
        } else {
            bean.otherZy = "";
        }

        // The time picker's text goes through unchanged, so an unpicked time submits whatever
        // showView displayed from the record.
        bean.applyTime = tv_apply_time.getText().toString();
        String dangerIdent = WorkUtil.getResultString(list_risk_result);
        bean.dangerIdent = dangerIdent;
        bean.dangerIdentOther = et_other_risk.getText().toString();
        bean.riskPointId = riskPointId;

        bean.qianfaUserId = qianfaUserId;
        bean.qianfaUserName = qianfaUserName;
        bean.gasAnalysisUserId = gasAnalysisUserId;
        bean.gasAnalysisUserName = gasAnalysisUserName;
        bean.zyDeptUserId = zyDeptUserId;
        bean.zyDeptUserName = zyDeptUserName;
        bean.classMonitorUserId = classMonitorUserId;
        bean.classMonitorUserName = classMonitorUserName;
        // Every submission from this screen sends the fixed value 3.
        bean.types = 3;
        // Only when activityType is 1 is the applicant set to the logged-in user. Otherwise the
        // applicant values from the loaded record are kept.
        if (activityType == 1) {
            bean.applyUserId = mUserInfo.id;
            bean.applyUserName = mUserInfo.userName;//申请人姓名
        }


        bean.enterId = mUserInfo.enterpriseId;
        bean.operType = mOperationType;

        // Forces the id of the submitted bean to the one the screen was opened with.
        bean.id = id;
        DebugUtil.log("data=", new Gson().toJson(bean));

        // Nothing is sent until the user confirms. The loading dialog shown here is dismissed by
        // onAddSuccess or onAddError.
        CommonDialog dialog = new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitData(bean);
            }
        });
        dialog.show();


    }


    /**
     * Each picker is started with its own request code, which onActivityResult dispatches on. The
     * responsible person, workers, gas analysis, job unit and monitor buttons all open the same
     * single-person picker and differ only by code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_work_type:
                getSelectList(1004);
                break;
            case R.id.tv_guardian_add:
                selectGuardian(1002);
                break;
            case R.id.tv_qian_fa_ren:
                selectQianFaRen(1015);
                break;
            case R.id.tv_fire_fzr:
                getSubCompany(1001);
                break;
            case R.id.tv_add_fire_people:
                getSubCompany(1008);
                break;
            case R.id.tv_risk_result:
                getAssessment(1006);
                break;
            // Clears the work area selection. pointPosition is kept, so the wheel reopens at the
            // last pick.
            case R.id.iv_work_area:
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;
            // Commit and save share checkInfo, and only the operation type set first differs.
            case R.id.tv_commit:
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_analysis:
                getSubCompany(1014);
                break;
            // The picked date string is written straight into tv_apply_time, and checkInfo later
            // submits it as applyTime.
            case R.id.tv_apply_time:
                TimePickerSelectUtil.TimePickClick timePick = new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String date) {
                        tv_apply_time.setText(date);
                    }
                };
                new TimePickerSelectUtil(AirLiquidTicketApply3FireActivity.this, 5, timePick);
                break;
            case R.id.tv_job_unit:
                getSubCompany(1016);
                break;
            case R.id.tv_monitor:
                getSubCompany(1017);
                break;
            case R.id.tv_work_level:
                selectWorkLevel();
                break;
            default:
                break;

        }
    }

    /**
     * Certificate numbers are saved first because the rows are about to be rebuilt from the list.
     * The index was captured when the row was built and stays valid because every removal rebuilds
     * all rows.
     */
    private void removeFirePerson(int index, View view) {
        getCertNumData();
        list_fire_people.remove(index);
        addFirePeopleView();
    }

    /**
     * Rebuilding with an empty list just clears the container, so the last removal leaves no rows
     * behind.
     */
    private void removeRelationOtherWork(int index, View view) {
        mRelationOtherList.remove(index);
        addRelationOtherWorkData();
    }


    /**
     * Only results with resultCode 101 and non-null data are handled. Anything else, such as a
     * cancelled picker, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == 101) {
            if (requestCode == 1008) {
                setFirePeopleData(data);
            } else if (requestCode == 1002) {
                setGuardianData(data);
            } else if (requestCode == 1001) {
                //作业负责人
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                // The responsible person, gas analysis, job unit and monitor ids come from
                // listBean.id, while the signer below uses listBean.userId.
                jobResponsibleId = listBean.id + "";
                tv_fire_fzr.setText(listBean.userName);
            } else if (requestCode == 1006) {
                //选择风险辨识结果
                setAssessmentData(data);
            } else if (requestCode == 1015) {
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                qianfaUserId = listBean.userId + "";
                tv_qian_fa_ren.setText(listBean.userName);
            } else if (requestCode == 1004) {
                setWorkTypeData(data);
            } else if (requestCode == 1014) {
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                gasAnalysisUserId = listBean.id + "";
                tv_analysis.setText(listBean.userName);
            } else if (requestCode == 1016) {//单个人员
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                zyDeptUserId = listBean.id + "";
                tv_job_unit.setText(listBean.userName);

            } else if (requestCode == 1017) {//单个人员
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                classMonitorUserId = listBean.id + "";
                tv_monitor.setText(listBean.userName);
            } else if (requestCode == 1007) {
                //添加作业票
                setRelationOtherWorkData(data);
            }
        }
    }


    /**
     * Opens the single-person picker with type 2. The chosen person comes back as the parcelable
     * extra "bean".
     */
    private void getSubCompany(int code) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    private void relationOtherWork(int code) {
        Intent intent = new Intent(this, AirLiquidTicketRelationActivity.class);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    private void getSelectList(int code) {
        Intent intent = new Intent(this, ChooseFireWorkModeActivity.class);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }


    private void getAssessment(int code) {
        Intent intent = new Intent(this, ChooseRiskIdentificationActivity.class);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    /**
     * Passes the cached companies and the current guardians so the multi-picker can start from
     * them.
     */
    private void selectCobyFor(int code) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    /**
     * Hands the current guardians to the picker as "people". setGuardianData replaces the list
     * with whatever list comes back.
     */
    private void selectGuardian(int code) {
        Intent intent = new Intent(this, ChooseGuardianActivity.class);
        intent.putParcelableArrayListExtra("people", peopleList);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    private void selectQianFaRen(int code) {
        Intent intent = new Intent(this, ChooseQianFaPeopleActivity.class);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    /**
     * The wheel starts at work_level, and a selection stores both the index and the displayed
     * text.
     */
    private void selectWorkLevel() {
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, WorkUtil.JOB_TICKET_LEVEL1, work_level, new WheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int pos, String content) {
                work_level = pos;
                tv_work_level.setText(content);
            }
        });
        dialog.show();
    }

    /**
     * list_select_point is filled only by onGetRiskPointListSuccess, so the wheel is empty until
     * that response arrives.
     */
    private void selectPoint() {
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, list_select_point, pointPosition, new WheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int pos, String content) {
                selectWorkArea(pos, content);
            }
        });

        dialog.show();
    }


    /**
     * Merges the picked tickets into mRelationOtherList, skipping any whose id is already present.
     * For example, existing ids 3 and 5 plus picked ids 5 and 7 give 3, 5 and 7. When the current
     * list is empty, the whole result is added as is.
     */
    private void setRelationOtherWorkData(Intent data) {
        ArrayList<RelationJobTicketResultBean> resultList = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(resultList)) {
            if (!CollectionUtil.isEmpty(mRelationOtherList)) {
                for (RelationJobTicketResultBean bean : resultList) {
                    if (bean == null) {
                        continue;
                    }
                    boolean isAdd = false;
                    for (int i = 0; i < mRelationOtherList.size(); i++) {
                        RelationJobTicketResultBean resultBean = mRelationOtherList.get(i);
                        if (resultBean == null) {
                            continue;
                        }

                        if (bean.id == resultBean.id) {
                            isAdd = true;
                            break;
                        }
                    }
                    if (!isAdd) {
                        mRelationOtherList.add(bean);
                    }
                }


            } else {
                mRelationOtherList.addAll(resultList);
            }

        }
        // Rows are rebuilt only when there is something to show. An empty or missing result leaves
        // the current rows untouched.
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }


    /**
     * A non-empty result replaces the fire-way list entirely. An empty result keeps the previous
     * choice.
     */
    private void setWorkTypeData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(result)) {
            list_fire_type.clear();
            for (int i = 0; i < result.size(); i++) {
                list_fire_type.add(result.get(i).content);
            }
            showFireTypeView();
        }
    }

    /**
     * Same replace-on-non-empty rule as setWorkTypeData, applied to the risk results.
     */
    private void setAssessmentData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(result)) {
            list_risk_result.clear();
            for (int i = 0; i < result.size(); i++) {
                list_risk_result.add(result.get(i).content);
            }
            showRiskResultView();
        }
    }


    /**
     * Replaces the guardians and shows their names joined by a full-width comma. For example, two
     * people A and B display as "A，B".
     */
    private void setGuardianData(Intent data) {
        ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");

        peopleList.clear();
        peopleList.addAll(people);

        StringBuffer buffer = new StringBuffer();
        for (SubEnterpriseRecord.People record : peopleList) {
            buffer.append(record.peopleName);
            buffer.append("，");
        }
        if (buffer.length() > 0) {
            // Drops the separator added after the last name.
            buffer.delete(buffer.length() - 1, buffer.length());
            tv_guardian.setText(buffer.toString());

        } else {
            tv_guardian.setText("");
        }

    }


    /**
     * Appends one picked worker unless a worker with the same id is already listed, in which case
     * only a toast is shown.
     */
    private void setFirePeopleData(Intent data) {
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isAdd = false;
        if (CollectionUtil.notEmpty(list_fire_people)) {
            for (SearchUserBarbarismRecord.ListBean bean : list_fire_people) {
                if (bean.id == listBean.id) {
                    isAdd = true;
                    break;
                }
            }
        }

        if (isAdd) {
            DebugUtil.toast("已经添加过了~");
            return;
        }

        // A worker with userId 0 takes its id as userId.
        if (listBean.userId == 0) {
            listBean.userId = listBean.id;
        }

        // Typed certificate numbers are saved before the add, because addFirePeopleView rebuilds
        // every row from the list.
        getCertNumData();
        list_fire_people.add(listBean);
        addFirePeopleView();
    }


    /**
     * Toggles the base section. The tab is marked selected while the section is collapsed.
     */
    private void hideOrOpenBase() {
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * Rebuilds one row per worker in list order, so row i always matches list index i. Each row's
     * certificate field is refilled from the list.
     */
    private void addFirePeopleView() {
        ll_fire_people.removeAllViews();
        for (int i = 0; i < list_fire_people.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = list_fire_people.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_worker_layout, null);
            TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            EditText et_number = (EditText) itemView.findViewById(R.id.et_number);
            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            final int index = i;
            itemView.findViewById(R.id.iv_delete).setOnClickListener(view -> removeFirePerson(index, view));
            ll_fire_people.addView(itemView);
        }
    }

    /**
     * Rebuilds the related-ticket rows, each labelled "type-num". The delete icon is shown only
     * when isDelete is 1, so other tickets can't be removed here.
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            tv_name.setText(bean.type + "-" + bean.num);

            ImageView iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(bean.isDelete == 1 ? View.VISIBLE : View.GONE);
            final int index = i;
            iv_delete.setOnClickListener(view -> removeRelationOtherWork(index, view));
            ll_relation_other_work.addView(itemView);
        }
    }

    /**
     * Renders each chosen fire way as a plain text row. An empty list just leaves the container
     * cleared.
     */
    private void showFireTypeView() {
        ll_work_type.removeAllViews();
        if (CollectionUtil.notEmpty(list_fire_type)) {
            for (int i = 0; i < list_fire_type.size(); i++) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
                TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_name.setText(list_fire_type.get(i));
                ll_work_type.addView(itemView);
            }
        }
    }

    /**
     * Renders each risk result as a plain text row, in the same way as showFireTypeView.
     */
    private void showRiskResultView() {
        ll_risk_result.removeAllViews();
        if (CollectionUtil.notEmpty(list_risk_result)) {
            for (int i = 0; i < list_risk_result.size(); i++) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
                TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_name.setText(list_risk_result.get(i));
                ll_risk_result.addView(itemView);
            }
        }
    }


    /**
     * Caps work content at 300 characters and work place at 100, with a toast when a cap is hit. A
     * watcher keeps each live counter up to date.
     */
    private void inputFilter() {
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> {
            DebugUtil.toast("限制300个字~");// 限制
        })});

        et_work_place.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");// 限制
        })});
        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text is treated as blank, so the counter shows 0.
                if (StringUtils.isNoneBlank(editable)) {
                    String content = editable.toString();
                    tv_word_content_num.setText(content.length() + "");
                    // The warning also fires when the length is exactly 300, not only when it is
                    // past the limit.
                    if (content.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }

                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });

        et_work_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String content = editable.toString();
                    tv_word_place_num.setText(content.length() + "");
                    if (content.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }

                } else {
                    tv_word_place_num.setText("0");

                }
            }
        });
    }

    /**
     * Copies each row's EditText text into the list entry at the same index. This assumes the rows
     * were built by addFirePeopleView from the current list and that nothing was added or removed
     * since.
     */
    private void getCertNumData() {
        if (ll_fire_people.getChildCount() > 0) {
            for (int i = 0; i < ll_fire_people.getChildCount(); i++) {
                View rowView = ll_fire_people.getChildAt(i);
                EditText editText = (EditText) rowView.findViewById(R.id.et_number);
                String certNum = editText.getText().toString();
                list_fire_people.get(i).certNum = certNum;
            }
            DebugUtil.log("data=", new Gson().toJson(list_fire_people));
        }
    }


    /**
     * The wheel position indexes pointList directly, which works because the labels were built in
     * pointList order.
     */
    private void selectWorkArea(int pos, String content) {
        pointPosition = pos;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(content);
        iv_work_area.setVisibility(View.VISIBLE);
    }


    /**
     * Stores the sub-enterprises, which are read only when the multi-picker is opened.
     */
    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> result) {
        mCompanyList = result;
    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_apply3_fire;
    }


    /**
     * Stores the record before showView runs, because showView reads it and checkInfo needs it to
     * be non-null.
     */
    @Override
    public void onGetDetailSuccess(AirLiquidTicketBaseInfoBean result) {
        bean = result;
        showView();
        loadingDialog.dismiss();
    }

    /**
     * Copies the loaded record into widgets, lists and the selected ids. Missing strings pass
     * through StringUtil.empty before use.
     */
    private void showView() {
        tv_licence_number.setText(StringUtil.empty(bean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(bean.jobNumber));
        et_apply_unit.setText(StringUtil.empty(bean.applyDept));
        String applyFirePersonAndNum = StringUtil.empty(bean.applyFirePersonAndNum);

        // The worker field is a JSON array. Each item is turned into a picker bean, with the
        // stored userId becoming id so that duplicate checks against later picks still match.
        List<AirLiquidTicketWorkerBean> list = GsonUtil.getGson().fromJson(applyFirePersonAndNum, new TypeToken<List<AirLiquidTicketWorkerBean>>() {
        }.getType());
        if (CollectionUtil.notEmpty(list)) {

            for (int i = 0; i < list.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                bean.userName = StringUtil.empty(list.get(i).name);
                bean.certNum = StringUtil.empty(list.get(i).num);
                bean.id = list.get(i).userId;
                list_fire_people.add(bean);
            }
            addFirePeopleView();

        }

        tv_work_level.setText(StringUtil.empty(bean.applyWorkClass));
        String jobResponsibleName = StringUtil.empty(bean.jobResponsible);
        // With no stored responsible person, the logged-in user becomes the default responsible
        // person.
        if (!TextUtils.isEmpty(jobResponsibleName)) {
            tv_fire_fzr.setText(jobResponsibleName);
            jobResponsibleId = bean.jobResponsibleId;
        } else {
            tv_fire_fzr.setText(mUserInfo.userName);
            jobResponsibleId = mUserInfo.id + "";
        }


        peopleList = WorkUtil.getYkGuardianPeopleList(bean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(peopleList));


        et_work_place.setText(StringUtil.empty(bean.workLocation));
        et_work_content.setText(StringUtil.empty(bean.jobDescription));
        // The fire ways and risk results are parsed from stored strings by WorkUtil.getResultList,
        // the counterpart of getResultString used in checkInfo.
        list_fire_type = WorkUtil.getResultList(StringUtil.empty(bean.applyFireWay));
        showFireTypeView();
        et_other_fire_mode.setText(StringUtil.empty(bean.applyFireWayOther));


        String otherZy = StringUtil.empty(bean.otherZy);
        if (!TextUtils.isEmpty(otherZy)) {
            // The related tickets are replaced only when otherZy parses to a non-empty list.
            ArrayList<RelationJobTicketResultBean> tempList = GsonUtil.getGson().fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
            }.getType());

            if (CollectionUtil.notEmpty(tempList)) {
                mRelationOtherList = tempList;
                addRelationOtherWorkData();
            }
        }


        tv_apply_time.setText(StringUtil.empty(bean.applyTime));

        list_risk_result = WorkUtil.getResultList(StringUtil.empty(bean.dangerIdent));
        showRiskResultView();
        et_other_risk.setText(StringUtil.empty(bean.dangerIdentOther));
        riskPointId = bean.riskPointId;
        String riskpointarea = StringUtil.empty(bean.riskPointArea);
        String riskpointname = StringUtil.empty(bean.riskPointName);
        // Matches the label format of onGetRiskPointListSuccess: "area-name" when there is an
        // area, and the name alone otherwise. With no name, the area label stays empty.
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
        tv_job_unit.setText(StringUtil.empty(bean.zyDeptUserName));
        zyDeptUserId = bean.zyDeptUserId;
        tv_monitor.setText(StringUtil.empty(bean.classMonitorUserName));
        classMonitorUserId = bean.classMonitorUserId;

    }

    @Override
    public void onGetDetailError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Posts a "LiquidAirJobTicket" event on the default EventBus before closing, so any
     * subscribers to that event can react to the submission.
     */
    @Override
    public void onAddSuccess(String msg) {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onAddError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Shows the work area row only when points exist, and builds one wheel label per point in the
     * same order. For example, area A with point B gives "A-B", and an empty area gives just "B".
     */
    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> result) {
        if (CollectionUtil.notEmpty(result)) {
            pointList = result;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < result.size(); i++) {
                String riskpointarea = StringUtil.empty(result.get(i).getRiskpointarea());
                String riskpointname = StringUtil.empty(result.get(i).getRiskpointname());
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
    public void onGetRiskPointListError(String error) {
        DebugUtil.toast(error);
    }
}
