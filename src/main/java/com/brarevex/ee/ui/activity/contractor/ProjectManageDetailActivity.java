/*
 * Shows one contractor project's details, loaded by the integer "id" intent extra, in collapsible
 * sections, and lets the user pass or reject the current approval step. bindMvp creates the
 * presenters, then initView reads the extras, sets up every list, asks for the face-check state
 * and requests the project. onGetSuccess stores the result in bean, asks for the approval record
 * and calls showView to fill the screen. An approval tap fills approvalBean, then either submits
 * it at once or starts a camera-gated face check. The face-check screens answer through
 * onEventBus, which submits the same approvalBean. Click handlers that read bean expect
 * onGetSuccess to have stored it first.
 */
package com.brarevex.ee.ui.activity.contractor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ContractorApprovalRecordView;
import com.brarevex.ee.iview.ContractorApprovalView;
import com.brarevex.ee.iview.ICheckFaceInfoView;
import com.brarevex.ee.iview.ProjectManageDetailView;
import com.brarevex.ee.modle.bean.AdmissionApprovalRecordBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FaceStateBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.modle.bean.SubmitAdmissionApprovalBean;
import com.brarevex.ee.presenter.CheckFaceInfoPresenter;
import com.brarevex.ee.presenter.ContractorApprovalPresenter;
import com.brarevex.ee.presenter.ContractorApprovalRecordPresenter;
import com.brarevex.ee.presenter.ProjectManageDetailPresenter;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.adapter.ApprovalResultAdapter;
import com.brarevex.ee.ui.adapter.EnterDataAdapter;
import com.brarevex.ee.ui.adapter.ExamineEvaluateAdapter;
import com.brarevex.ee.ui.adapter.LookSignAdapter;
import com.brarevex.ee.ui.adapter.OnSiteInspectAdapter;
import com.brarevex.ee.ui.adapter.OnSiteInspectDataAdapter;
import com.brarevex.ee.ui.adapter.WorkPersonAdapter;
import com.brarevex.ee.ui.adapter.WorkToolAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener and as the view callback for the detail, approval, approval-record
 * and face-state presenters. It also subscribes to EventBus for refresh and face-check result
 * events.
 */
public class ProjectManageDetailActivity extends BaseActivity implements View.OnClickListener, ProjectManageDetailView, IEventBus, ContractorApprovalView, ContractorApprovalRecordView,ICheckFaceInfoView {

    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;
    /**
     * Each section's IsOpen flag mirrors whether its container is shown. All of them start true,
     * so every section starts expanded, and onClick flips a flag right after toggling its
     * container.
     */
    private boolean mBaseIsOpen = true;

    @ViewInject(id = R.id.tv_entrance, needClick = true)
    TextView tv_entrance;
    @ViewInject(id = R.id.ll_entrance)
    LinearLayout ll_entrance;
    private boolean mEntranceIsOpen = true;

    @ViewInject(id = R.id.tv_person, needClick = true)
    TextView tv_person;
    @ViewInject(id = R.id.ll_person)
    LinearLayout ll_person;
    @ViewInject(id = R.id.ll_person_list)
    LinearLayout ll_person_list;
    private boolean mPersonIsOpen = true;

    @ViewInject(id = R.id.tv_tool, needClick = true)
    TextView tv_tool;
    @ViewInject(id = R.id.ll_tool)
    LinearLayout ll_tool;
    @ViewInject(id = R.id.ll_tool_list)
    LinearLayout ll_tool_list;
    private boolean mToolIsOpen = true;

    @ViewInject(id = R.id.tv_xcjc, needClick = true)
    TextView tv_xcjc;
    @ViewInject(id = R.id.ll_xcjc)
    LinearLayout ll_xcjc;
    private boolean xcjcIsOpen = true;

    @ViewInject(id = R.id.tv_spjg, needClick = true)
    TextView tv_spjg;
    @ViewInject(id = R.id.ll_spjg)
    LinearLayout ll_spjg;
    private boolean spjgIsOpen = true;

    @ViewInject(id = R.id.tv_kgsc, needClick = true)
    TextView tv_kgsc;
    @ViewInject(id = R.id.ll_kgsc)
    LinearLayout ll_kgsc;
    private boolean kgjcIsOpen = true;

    @ViewInject(id = R.id.tv_aqjd, needClick = true)
    TextView tv_aqjd;
    @ViewInject(id = R.id.ll_aqjd)
    LinearLayout ll_aqjd;
    private boolean aqjdIsOpen = true;

    @ViewInject(id = R.id.tv_khpj, needClick = true)
    TextView tv_khpj;
    @ViewInject(id = R.id.ll_khpj)
    LinearLayout ll_khpj;
    private boolean khpjIsOpen = true;

    @ViewInject(id = R.id.tv_contractor_name)
    TextView tv_contractor_name;
    @ViewInject(id = R.id.tv_project_code)
    TextView tv_project_code;
    @ViewInject(id = R.id.tv_project_name)
    TextView tv_project_name;
    @ViewInject(id = R.id.tv_contract_number)
    TextView tv_contract_number;
    @ViewInject(id = R.id.tv_project_content)
    TextView tv_project_content;
    @ViewInject(id = R.id.tv_contract_quality)
    TextView tv_contract_quality;
    @ViewInject(id = R.id.tv_put_on_file)
    TextView tv_put_on_file;
    @ViewInject(id = R.id.tv_project_state)
    TextView tv_project_state;
    @ViewInject(id = R.id.tv_start_time)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_person_in_charge)
    TextView tv_person_in_charge;
    @ViewInject(id = R.id.tv_phone_number)
    TextView tv_phone_number;
    @ViewInject(id = R.id.tv_approve)
    TextView tv_approve;
    @ViewInject(id = R.id.tv_contact_person)
    TextView tv_contact_person;
    @ViewInject(id = R.id.tv_contact_person_phone)
    TextView tv_contact_person_phone;
    @ViewInject(id = R.id.rv_person)
    RecyclerView rv_person;
    /**
     * Created in setRecycler and filled by showView from the project's user list.
     */
    private WorkPersonAdapter workPersonAdapter;
    @ViewInject(id = R.id.rv_data)
    RecyclerView rv_data;
    private EnterDataAdapter enterDataAdapter;
    @ViewInject(id = R.id.rv_tool)
    RecyclerView rv_tool;
    private WorkToolAdapter workToolAdapter;
    @ViewInject(id = R.id.rv_on_site_inspect)
    RecyclerView rv_on_site_inspect;
    private OnSiteInspectAdapter onSiteInspectAdapter;
    @ViewInject(id = R.id.ll_safe_reviewed)
    LinearLayout ll_safe_reviewed;
    @ViewInject(id = R.id.rv_reviewed_data)
    RecyclerView rv_reviewed_data;
    private OnSiteInspectDataAdapter onSiteInspectDataAdapter;
    @ViewInject(id = R.id.tv_reviewed_time)
    TextView tv_reviewed_time;
    @ViewInject(id = R.id.tv_reviewed_name)
    TextView tv_reviewed_name;
    @ViewInject(id = R.id.ll_reviewed_sign)
    LinearLayout ll_reviewed_sign;
    @ViewInject(id = R.id.ll_examine_evaluate)
    LinearLayout ll_examine_evaluate;
    @ViewInject(id = R.id.rv_examine_evaluate)
    RecyclerView rv_examine_evaluate;
    private ExamineEvaluateAdapter examineEvaluateAdapter;
    @ViewInject(id = R.id.tv_evaluate_name)
    TextView tv_evaluate_name;
    @ViewInject(id = R.id.tv_evaluate_score)
    TextView tv_evaluate_score;
    @ViewInject(id = R.id.tv_evaluate_opinion)
    TextView tv_evaluate_opinion;
    @ViewInject(id = R.id.ll_evaluate_sign)
    LinearLayout ll_evaluate_sign;
    @ViewInject(id = R.id.ll_safe_disclose)
    LinearLayout ll_safe_disclose;
    @ViewInject(id = R.id.rv_bei_jiao_di)
    RecyclerView rv_bei_jiao_di;
    @ViewInject(id = R.id.tv_disclose_file, needClick = true)
    TextView tv_disclose_file;
    @ViewInject(id = R.id.tv_disclose_name)
    TextView tv_disclose_name;
    @ViewInject(id = R.id.iv_disclose_sign)
    ImageView iv_disclose_sign;
    private LookSignAdapter lookSignAdapter;
    /**
     * Shown only while the project's node status is 1. Tapping it asks for confirmation and then
     * requests that the project be marked finished.
     */
    @ViewInject(id = R.id.tv_over,needClick = true)
    TextView tv_over;

    @ViewInject(id = R.id.ll_on_site_inspect)
    LinearLayout ll_on_site_inspect;
    @ViewInject(id = R.id.tv_inspect, needClick = true)
    TextView tv_inspect;
    @ViewInject(id = R.id.tv_working, needClick = true)
    TextView tv_working;
    @ViewInject(id = R.id.tv_examine, needClick = true)
    TextView tv_examine;

    @ViewInject(id = R.id.ll_button_1)
    LinearLayout ll_button_1;
    @ViewInject(id = R.id.ll_button_2)
    LinearLayout ll_button_2;
    @ViewInject(id = R.id.ll_button_3)
    LinearLayout ll_button_3;

    @ViewInject(id = R.id.sign)
    CommonSignWidget2 sign;
    /**
     * Starts from the saved "psd" preference and is replaced by the URL passed to the sign
     * widget's upload callback.
     */
    private String mSignUrl;
    @ViewInject(id = R.id.et_opinion)
    EditText et_opinion;
    /**
     * Holds 0, 1 or 2 as set in onCheckFaceInfoSuccess. It stays -1 until that callback arrives, and
     * an approval tapped before then is held back while the state is requested again.
     */
    private int mFaceState = -1;
    /**
     * A single instance reused for the whole screen. approvalData fills it before the confirm
     * dialog, and onEventBus submits it again after a face check returns, so its fields must keep
     * the values set by the last approval tap.
     */
    private SubmitAdmissionApprovalBean approvalBean = new SubmitAdmissionApprovalBean();
    @ViewInject(id = R.id.tv_safe_training, needClick = true)
    TextView tv_safe_training;
    @ViewInject(id = R.id.tv_safe_disclose, needClick = true)
    TextView tv_safe_disclose;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    TextView tv_pass;
    @ViewInject(id = R.id.tv_no_pass, needClick = true)
    TextView tv_no_pass;
    @ViewInject(id = R.id.ll_approve_button)
    LinearLayout ll_approve_button;
    @ViewInject(id = R.id.ll_button)
    LinearLayout ll_button;
    @ViewInject(id = R.id.ll_approve_result)
    LinearLayout ll_approve_result;
    @ViewInject(id = R.id.rv_approve_data)
    RecyclerView rv_approve_data;
    private ApprovalResultAdapter approvalResultAdapter;

    /**
     * Project id from the intent, defaulting to 0, and sent as "id" in each detail request.
     */
    private int id;
    /**
     * Nonzero shows ll_approve_button. approvalData, goInspect and requestPermission each take a
     * parameter with this same name that hides this field inside them.
     */
    private int type;
    /**
     * Nonzero shows ll_button, and only the value 1 makes showView fill the inspection, review,
     * evaluation and disclosure sections.
     */
    private int approvalType;
    private ProjectManageDetailPresenter presenter;
    private ContractorApprovalPresenter approvalPresenter;
    private ContractorApprovalRecordPresenter recordPresenter;
    private Context mContext;
    /**
     * Null until the first onGetSuccess. After that, each reload replaces it.
     */
    private ProjectManageDetailBean.ObjectBean bean;
    /**
     * Set by showView from the project's JobProjJpk file URL and opened in the PDF viewer when
     * tv_disclose_file is tapped. It stays null if no such record has arrived.
     */
    private String jpkUrl;
    /**
     * Created only when login info exists, so it can stay null.
     */
    private CheckFaceInfoPresenter mCheckFaceInfoPresenter;
    /**
     * Comes from the intent and is copied into approvalBean. getApprovalData uses the project's
     * own instance id instead, held in a local variable of the same name.
     */
    private String instanceId;
    private String taskId;
    @Override
    protected void bindMvp() {
        // All presenters report back to this activity through the view interfaces it implements.
        presenter = new ProjectManageDetailPresenter(this);
        approvalPresenter = new ContractorApprovalPresenter(this);
        recordPresenter = new ContractorApprovalRecordPresenter(this);
        LoginRecord.object entryInfo = LoginUtil.getUserInfo();
        if (entryInfo != null) {
            // The face-state presenter is bound to the logged-in user's id and enterprise id.
            mCheckFaceInfoPresenter = new CheckFaceInfoPresenter(this, entryInfo.id, entryInfo.enterpriseId);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("项目详情");
        mContext = this;
        // Registered before any request starts, so refresh and face-result events sent while this
        // screen is open reach onEvent and onEventBus. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Missing integer extras fall back to 0. For example, a caller that sends no "type" leaves
        // the pass and no-pass buttons hidden.
        id = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",0);
        taskId = getIntent().getStringExtra("taskId");
        instanceId =  getIntent().getStringExtra("instanceId");
        approvalType = getIntent().getIntExtra("approvalType",0);
        this.ll_approve_button.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        this.ll_button.setVisibility(approvalType == 0 ? View.GONE : View.VISIBLE);
        // Must run before getData, because showView hands lists to adapters that are created only
        // here.
        setRecycler();
        if (mCheckFaceInfoPresenter != null) {
            // Fills mFaceState through onCheckFaceInfoSuccess. Until that arrives, approvalData
            // refuses to submit.
            mCheckFaceInfoPresenter.checkFaceInfo();
        }
        getSign();
        getData();

    }

    @Override
    public void onCheckFaceInfoSuccess(FaceStateBean faceStateBean) {
        // 0: no face check, 1: face check without recorded face, 2: recorded face available
        mFaceState = 0;
        // Both flags must equal 1 for a face check to be needed. For example, isFace 1 with
        // isZyFace 0 leaves state 0, and approvals then submit without a face check.
        if (faceStateBean.isFace == 1 && faceStateBean.isZyFace == 1) {
            if (faceStateBean.hasRecordFace == 1) {
                mFaceState = 2;
            } else {
                mFaceState = 1;
            }
        }
    }

    @Override
    public void onCheckFaceInfoError(String errorMsg) {
        // mFaceState keeps its previous value, so if it was -1, each later approval tap asks for
        // the state again.
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_project_manage_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_base:
                // Each section toggle works the same way. Take the first tap on tv_base: the flag
                // is true, so the container is hidden, the header is marked selected and the flag
                // becomes false. A second tap shows the container again and clears the selection.
                ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_entrance:
                ll_entrance.setVisibility(mEntranceIsOpen ? View.GONE : View.VISIBLE);
                tv_entrance.setSelected(mEntranceIsOpen);
                mEntranceIsOpen = !mEntranceIsOpen;
                break;
            case R.id.tv_person:
                ll_person.setVisibility(mPersonIsOpen ? View.GONE : View.VISIBLE);
                tv_person.setSelected(mPersonIsOpen);
                mPersonIsOpen = !mPersonIsOpen;
                break;
            case R.id.tv_tool:
                ll_tool.setVisibility(mToolIsOpen ? View.GONE : View.VISIBLE);
                tv_tool.setSelected(mToolIsOpen);
                mToolIsOpen = !mToolIsOpen;
                break;
            case R.id.tv_xcjc:
                ll_xcjc.setVisibility(xcjcIsOpen ? View.GONE : View.VISIBLE);
                tv_xcjc.setSelected(xcjcIsOpen);
                xcjcIsOpen = !xcjcIsOpen;
                break;
            case R.id.tv_spjg:
                ll_spjg.setVisibility(spjgIsOpen ? View.GONE : View.VISIBLE);
                tv_spjg.setSelected(spjgIsOpen);
                spjgIsOpen = !spjgIsOpen;
                break;
            case R.id.tv_kgsc:
                ll_kgsc.setVisibility(kgjcIsOpen ? View.GONE : View.VISIBLE);
                tv_kgsc.setSelected(kgjcIsOpen);
                kgjcIsOpen = !kgjcIsOpen;
                break;
            case R.id.tv_aqjd:
                ll_aqjd.setVisibility(aqjdIsOpen ? View.GONE : View.VISIBLE);
                tv_aqjd.setSelected(aqjdIsOpen);
                aqjdIsOpen = !aqjdIsOpen;
                break;
            case R.id.tv_khpj:
                ll_khpj.setVisibility(khpjIsOpen ? View.GONE : View.VISIBLE);
                tv_khpj.setSelected(khpjIsOpen);
                khpjIsOpen = !khpjIsOpen;
                break;
            case R.id.tv_inspect:
                // The number is sent as the "type" extra to the inspection screen. Here it is 3,
                // while the working button sends 1.
                goInspect(3);
                break;
            case R.id.tv_working:
                // If the project already has approval check records, the tap only shows a toast
                // and no inspection screen opens.
                if(CollectionUtil.notEmpty(bean.getApproveCheckRecordList())){
                    DebugUtil.toast("已经开工审查过了,无需再操作");
                }else{
                    goInspect(1);
                }
                break;
            case R.id.tv_examine:
                goExamineEvaluate();
                break;
            case R.id.tv_disclose_file:
                // Opens the disclosure file in the PDF viewer with mode 3 and whatever jpkUrl
                // showView last stored.
                PdfDisplayActivity.start(this, new PdfDisplayBean(3,jpkUrl));
                break;
            case R.id.tv_pass:
                // Pass is 1 and no-pass is 2. The same values travel into FaceEntry and return as
                // RefreshEvent.type, which picks the submit call in onEventBus.
                approvalData(1);
                break;
            case R.id.tv_no_pass:
                approvalData(2);
                break;
            case R.id.tv_safe_training:
                goSafeTraining();
                break;
            case R.id.tv_safe_disclose:
                goSafeDisclose();
                break;
            case R.id.tv_over:
                // Only the dialog's confirm button sends the request. The loading dialog it shows
                // is dismissed by onOverSuccess or onOverError.
                new CommonDialog(this, "提示", "是否确认已完工？", "确定", "取消",
                        new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        loadingDialog.show();
                        Map<String,Object> map = new HashMap<>();
                        map.put("projId",bean.getId());
                        presenter.finishProject(map);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    private void goSafeTraining() {
        Intent intent = new Intent(this, SafeTrainingActivity.class);
        // Sends the training id from the loaded project, but the project id from the intent's id
        // rather than from bean.
        intent.putExtra("jid",bean.getJpkId());
        intent.putExtra("projId",id);
        startActivity(intent);
    }

    private void goSafeDisclose() {
        Intent intent = new Intent(this, SafeDiscloseActivity.class);
        // Unlike goSafeTraining, the project id here comes from the loaded bean.
        intent.putExtra("projId",bean.getId());
        startActivity(intent);
    }

    /**
     * Checks the face state and the opinion, fills approvalBean, then asks for confirmation. type
     * is 1 for pass and 2 for no-pass.
     */
    private void approvalData(int type){
        // A state of -1 means the face state has not arrived yet. The tap is dropped without
        // touching approvalBean, and the state is requested again.
        if (mFaceState < 0) {
            DebugUtil.toast("正在获取人脸识别状态，请稍后重试");
            mCheckFaceInfoPresenter.checkFaceInfo();
            return;
        }
        // States 1 and 2 both need a face check. Only 0 allows direct submission.
        boolean needCheckFace = mFaceState != 0;

        // An empty opinion stops here, so no dialog appears and approvalBean keeps its previous
        // contents.
        if(TextUtils.isEmpty(et_opinion.getText().toString())){
            DebugUtil.toast("请输入意见");
            return;
        }
        approvalBean.setTaskId(taskId);
        approvalBean.setComment(et_opinion.getText().toString());
        approvalBean.setInstanceId(instanceId);
        // The node user id is sent as a string, built from the numeric user id.
        approvalBean.setNodeUserId(LoginUtil.getUserInfo().id + "");
        DebugUtil.log("data=",new Gson().toJson(approvalBean));
        // The confirm label tells the user whether confirming will submit or start a face check.
        String confirmTitle = !needCheckFace ? "确定" : "人脸识别提交";
        new CommonDialog(this, "提示", "确认提交？", confirmTitle, "取消",
                new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        if (needCheckFace) {
                            // On the face-check path, nothing is submitted here. onEventBus
                            // submits once a face-check screen reports back with the same type.
                            requestPermission(type);
                        } else {
                            loadingDialog.show();
                            if (type == 1) {
                                approvalPresenter.submitPass(approvalBean);
                            } else {
                                approvalPresenter.submitNoPass(approvalBean);
                            }
                        }

                    }
                })
                .show();
    }

    @SuppressLint("CheckResult")
    private void requestPermission(int type) {
        // 必要权限
        final RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission result for each name requested. Here that is the camera
        // alone, so startFaceCheck runs once per request.
        rxPermissions.requestEach(android.Manifest.permission.CAMERA).subscribe(permission -> {
            startFaceCheck(type,permission);
        });
    }

    /**
     * Declared to throw Exception so it can be called from the RxJava subscriber lambda, which may
     * throw checked exceptions.
     */
    private void startFaceCheck(int type, Permission permission) throws Exception {
        // The method proceeds only when permission.granted is true. Otherwise nothing is opened and
        // nothing is submitted.
        if (permission.granted) {
            // Only states 1 and 2 can reach this point, because approvalData takes the face path
            // only when the state is not 0. State 2 opens the detection screen and state 1 opens
            // the face home screen, and both receive the approval type inside FaceEntry.
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(6,type));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(6,type));
            }
        }
    }

    private void getApprovalData(){
        // Reads the instance id from the loaded project rather than from the intent. When it is
        // empty, the approval-result section is hidden and no record request is made.
        String instanceId = StringUtil.empty(bean.getInstanceId());
        if(!TextUtils.isEmpty(instanceId)){
            Map<String,Object> map = new HashMap<>();
            map.put("instanceId",instanceId);
            // The record request carries the instance id and the logged-in user's enterprise id.
            // The result arrives in onGetRecordSuccess or onGetRecordError.
            map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
            DebugUtil.gsonString(map);
            recordPresenter.getFlowRecord(map);
        }else{
            ll_approve_result.setVisibility(View.GONE);
        }
    }

    private void getData(){
        // The loading dialog shown here is dismissed in onGetSuccess or onGetError. getData is
        // called from initView, from the "refreshProjectDetail" event and after a successful
        // finish.
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        presenter.getData(map);
    }

    private void getSign() {
        mSignUrl = SPUtil.getString("psd");
        // Configures the sign widget with the saved value, then tracks uploads. The loading dialog
        // opens when a signature file is produced and closes when the upload callback returns, and
        // the returned URL replaces mSignUrl.
        sign.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, "签字",mSignUrl));
        sign.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalPath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String url) {
                mSignUrl = url;
                loadingDialog.dismiss();
            }
        });
    }

    private void setRecycler(){
        // Each list goes through the same steps: the scroll helper, a layout manager, then a new
        // adapter. showView and onGetRecordSuccess later fill these adapters.
        RecyclerViewHelper.recycleviewAndScrollView(rv_person);
        rv_person.setLayoutManager(new LinearLayoutManager(this));
        workPersonAdapter = new WorkPersonAdapter();
        rv_person.setAdapter(workPersonAdapter);

        RecyclerViewHelper.recycleviewAndScrollView(rv_data);
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        enterDataAdapter = new EnterDataAdapter();
        rv_data.setAdapter(enterDataAdapter);

        RecyclerViewHelper.recycleviewAndScrollView(rv_tool);
        rv_tool.setLayoutManager(new LinearLayoutManager(this));
        workToolAdapter = new WorkToolAdapter();
        rv_tool.setAdapter(workToolAdapter);

        RecyclerViewHelper.recycleviewAndScrollView(rv_on_site_inspect);
        rv_on_site_inspect.setLayoutManager(new LinearLayoutManager(this));
        onSiteInspectAdapter = new OnSiteInspectAdapter(this);
        rv_on_site_inspect.setAdapter(onSiteInspectAdapter);

        RecyclerViewHelper.recycleviewAndScrollView(rv_reviewed_data);
        rv_reviewed_data.setLayoutManager(new LinearLayoutManager(this));
        onSiteInspectDataAdapter = new OnSiteInspectDataAdapter(this);
        rv_reviewed_data.setAdapter(onSiteInspectDataAdapter);

        RecyclerViewHelper.recycleviewAndScrollView(rv_examine_evaluate);
        rv_examine_evaluate.setLayoutManager(new LinearLayoutManager(this));
        examineEvaluateAdapter = new ExamineEvaluateAdapter();
        rv_examine_evaluate.setAdapter(examineEvaluateAdapter);

        RecyclerViewHelper.recycleviewAndScrollView(rv_bei_jiao_di);
        // Signatures are shown two per row, spaced by MyDecoration.
        rv_bei_jiao_di.setLayoutManager(new GridLayoutManager(this,2));
        rv_bei_jiao_di.addItemDecoration(new MyDecoration());
        lookSignAdapter = new LookSignAdapter();
        rv_bei_jiao_di.setAdapter(lookSignAdapter);

        RecyclerViewHelper.recycleviewAndScrollView(rv_approve_data);
        rv_approve_data.setLayoutManager(new LinearLayoutManager(this));
        approvalResultAdapter = new ApprovalResultAdapter();
        rv_approve_data.setAdapter(approvalResultAdapter);
    }

    class MyDecoration extends RecyclerView.ItemDecoration
    {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
        {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds 10 pixels on every side of each item, so two neighbouring grid cells end up 20
            // pixels apart.
            outRect.set(10, 10, 10, 10);
        }
    }

    private void showView() {
        // INVISIBLE rather than GONE keeps the button's space in the layout when the status is not
        // 1.
        tv_over.setVisibility(bean.getNodeStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        tv_contractor_name.setText(StringUtil.empty(bean.getJobEnterName()));
        tv_project_code.setText(StringUtil.empty(bean.getProjNo()));
        tv_project_name.setText(StringUtil.empty(bean.getProjName()));
        tv_contract_number.setText(StringUtil.empty(bean.getContractNo()));
        tv_project_content.setText(StringUtil.empty(bean.getContent()));
        // A contractor type of 1 gets one label, and every other value gets the other.
        if(bean.getContractorType() == 1){
            tv_contract_quality.setText("总包");
        }else{
            tv_contract_quality.setText("分包");
        }

        tv_put_on_file.setText(StringUtil.empty(bean.getFilings()));
        // A status outside 0 to 3 leaves stateText null, which clears the text.
        String stateText = null;
        if(bean.getNodeStatus() == 0){
            stateText = "准备阶段";
        }else if(bean.getNodeStatus() == 1){
            stateText = "施工阶段";
        }else if(bean.getNodeStatus() == 2){
            stateText = "完工阶段";
        }else if(bean.getNodeStatus() == 3){
            stateText = "审核不通过";
        }
        tv_project_state.setText(stateText);
        tv_start_time.setText(StringUtil.empty(bean.getStartTime()));
        tv_end_time.setText(StringUtil.empty(bean.getEndTime()));
        tv_person_in_charge.setText(StringUtil.empty(bean.getChargePerson()));
        tv_phone_number.setText(StringUtil.empty(bean.getContactPhone()));
        // Joins the flow name and version with "-V". For example, name "Flow" and version 3 show
        // "Flow-V3".
        tv_approve.setText(StringUtil.empty(bean.getFlowDefName())+"-V"+StringUtil.empty(bean.getFlowDefVersion()));
        tv_contact_person.setText(StringUtil.empty(bean.getProjContactPerson()));
        tv_contact_person_phone.setText(StringUtil.empty(bean.getProjContactPhone()));
        // Lists are replaced only when the new data is non-empty. After a reload that returns an
        // empty list, the adapter keeps showing its earlier items.
        if(CollectionUtil.notEmpty(bean.getJobProjUserList())){
            workPersonAdapter.setNewData(bean.getJobProjUserList());
        }
        if(CollectionUtil.notEmpty(bean.getJobProjAttrList())){
            enterDataAdapter.setNewData(bean.getJobProjAttrList());
        }
        // The tool list container is hidden whenever there are no tools, so an empty tool section
        // shows nothing beneath its header.
        if(CollectionUtil.notEmpty(bean.getJobProjToolList())){
            workToolAdapter.setNewData(bean.getJobProjToolList());
            ll_tool_list.setVisibility(View.VISIBLE);
        } else {
            ll_tool_list.setVisibility(View.GONE);
        }
        // Only approvalType 1 fills the four record sections. Any other value hides all four in
        // the else branch.
        if (approvalType == 1) {

            List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean> currentCheckRecordList = bean.getCurrentCheckRecordList();
            if (CollectionUtil.notEmpty(currentCheckRecordList)) {
                onSiteInspectAdapter.setNewData(currentCheckRecordList);
                ll_on_site_inspect.setVisibility(View.VISIBLE);
            } else {
                ll_on_site_inspect.setVisibility(View.GONE);
            }

            // 安全审查------------------------------------------------------------------------
            List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean> approveCheckRecordList = bean.getApproveCheckRecordList();
            if (CollectionUtil.notEmpty(approveCheckRecordList)) {
                // Only the first approval check record is displayed, even when the list holds more
                // than one.
                onSiteInspectDataAdapter.setNewData(approveCheckRecordList.get(0).getItemList());
                tv_reviewed_time.setText(approveCheckRecordList.get(0).getCreateTime());
                tv_reviewed_name.setText(approveCheckRecordList.get(0).getUserName());
                if (CollectionUtil.notEmpty(approveCheckRecordList.get(0).getSignList())) {
                    // Old signature views are cleared before new ones are inflated, so a reload
                    // does not stack duplicates. This happens only when the new record has
                    // signatures.
                    ll_reviewed_sign.removeAllViews();

                    for (int i = 0; i < approveCheckRecordList.get(0).getSignList().size(); i++) {
                        // Each signature gets its own inflated row, with no parent passed, before
                        // it is added to the container.
                        View view = LayoutInflater.from(this)
                                .inflate(R.layout.layout_on_site_inspect_sign, null);
                        ImageView ivSign = view.findViewById(R.id.iv_sign);
                        GlideUtil.loadPicWithContext(this, approveCheckRecordList.get(0).getSignList().get(i).getSign(), -1, ivSign);
                        ll_reviewed_sign.addView(view);
                    }
                }
                ll_safe_reviewed.setVisibility(View.VISIBLE);
            } else {
                ll_safe_reviewed.setVisibility(View.GONE);
            }

            // 考核评价
            List<ProjectManageDetailBean.ObjectBean.AssessmentRecordListBean> assessmentRecordList = bean.getAssessmentRecordList();
            if (CollectionUtil.notEmpty(assessmentRecordList)) {
                // As with the review section, only the first assessment record is displayed.
                examineEvaluateAdapter.setNewData(assessmentRecordList.get(0).getItemList());
                tv_evaluate_score.setText(assessmentRecordList.get(0).getScore());
                tv_evaluate_opinion.setText(assessmentRecordList.get(0).getResult());
                tv_evaluate_name.setText(assessmentRecordList.get(0).getUserName());
                if (CollectionUtil.notEmpty(assessmentRecordList.get(0).getSignList())) {
                    ll_evaluate_sign.removeAllViews();

                    for (int i = 0; i < assessmentRecordList.get(0).getSignList().size(); i++) {
                        View view = LayoutInflater.from(this)
                                .inflate(R.layout.layout_on_site_inspect_sign, null);
                        ImageView ivSign = view.findViewById(R.id.iv_sign);
                        GlideUtil.loadPicWithContext(this, assessmentRecordList.get(0).getSignList().get(i).getSign(), -1, ivSign);
                        ll_evaluate_sign.addView(view);
                    }
                }
                ll_examine_evaluate.setVisibility(View.VISIBLE);
            } else {
                ll_examine_evaluate.setVisibility(View.GONE);
            }

            ProjectManageDetailBean.ObjectBean.JobProjJpkBean jobProjJpk = bean.getJobProjJpk();
            if (jobProjJpk != null) {
                // Stores the file URL that the disclosure file button will open.
                jpkUrl = StringUtil.empty(jobProjJpk.getFileUrl());
                tv_disclose_file.setText(StringUtil.empty(jobProjJpk.getFileName()));
                tv_disclose_name.setText(StringUtil.empty(jobProjJpk.getUserName()));
                GlideUtil.loadPicWithContext(this, StringUtil.empty(jobProjJpk.getSign()), -1, iv_disclose_sign);
                if (CollectionUtil.notEmpty(jobProjJpk.getJobProjJpkRecordList())) {
                    // Collects one signature string for each disclosure record to feed the
                    // two-column grid.
                    List<String> signs = new ArrayList<>();
                    for (int i = 0; i < jobProjJpk.getJobProjJpkRecordList().size(); i++) {
                        signs.add(jobProjJpk.getJobProjJpkRecordList().get(i).getSign());
                    }
                    lookSignAdapter.setNewData(signs);
                }
                ll_safe_disclose.setVisibility(View.VISIBLE);
            } else {
                ll_safe_disclose.setVisibility(View.GONE);
            }
        } else {
            ll_safe_reviewed.setVisibility(View.GONE);
            ll_examine_evaluate.setVisibility(View.GONE);
            ll_safe_disclose.setVisibility(View.GONE);
            ll_on_site_inspect.setVisibility(View.GONE);
        }
    }

    private void goInspect(int type){
        // The type extra is 1 for the working check and 3 for the plain inspection.
        Intent intent = new Intent(this,OnSiteInspectActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("projId",bean.getId());
        intent.putExtra("jobEnterId",bean.getJobEnterId());
        startActivity(intent);
    }

    private void goExamineEvaluate(){
        Intent intent = new Intent(this,ExamineEvaluateActivity.class);
        // Always opens the evaluation screen with type 2 for this project.
        intent.putExtra("type",2);
        intent.putExtra("projId",bean.getId());
        intent.putExtra("jobEnterId",bean.getJobEnterId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetSuccess(ProjectManageDetailBean.ObjectBean data) {
        loadingDialog.dismiss();
        // bean has to be stored before getApprovalData and showView run, since both read it.
        bean = data;
        getApprovalData();
        showView();
    }

    @Override
    public void onGetError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onSubmitSuccess(String data) {
        // Announces "projectApproval" to other subscribers before this screen closes.
        EventBus.getDefault().post(new MyEvent("projectApproval"));
        loadingDialog.dismiss();
        DebugUtil.toast(data);
        finish();
    }

    @Override
    public void onSubmitError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * With no thread mode given, EventBus runs this on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()) {
            case "refreshProjectDetail":
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetRecordSuccess(List<AdmissionApprovalRecordBean.ObjectBean> data) {
        if(CollectionUtil.notEmpty(data)){
            // The record count is passed to the adapter before the data itself.
            approvalResultAdapter.setNumber(data.size());
            approvalResultAdapter.setNewData(data);
            ll_approve_result.setVisibility(View.VISIBLE);
        }else{
            ll_approve_result.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRecordError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onOverSuccess(String data) {
        loadingDialog.dismiss();
        // Reloads the project so the status text and the finish button reflect the new node
        // status.
        getData();
        DebugUtil.toast(data);
    }

    @Override
    public void onOverError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Runs on the main thread, so it can show the loading dialog. Only events named after the live
     * or detect face screens are acted on. Type 1 submits a pass and type 2 a no-pass, using the
     * approvalBean filled before the face check, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if(event != null){
            String className = event.className;
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className)||
                    TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {

                int type = event.type;
                if(type == 1){
                    loadingDialog.show();
                    approvalPresenter.submitPass(approvalBean);
                }else if(type == 2){
                    loadingDialog.show();
                    approvalPresenter.submitNoPass(approvalBean);
                }
            }
        }

    }
}
