/*
 * Shows a contractor's admission file and lets an approver pass or reject it. On start the
 * activity reads its intent extras, asks for the current user's face-check state, sets up the
 * signature widget and every list, then requests the detail by id. The detail callback stores the
 * bean, requests the approval-flow record by the bean's instance id and fills the views. Approving
 * needs a known face state and a non-empty opinion: with state 0 the decision is submitted right
 * after confirmation, otherwise the camera permission and a face activity come first, and the
 * submission happens in onEventBus when that activity's RefreshEvent arrives. A successful
 * submission posts an admissionApproval event and closes the screen.
 */
package com.brarevex.ee.ui.activity.contractor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ContractorApprovalRecordView;
import com.brarevex.ee.iview.ContractorApprovalView;
import com.brarevex.ee.iview.ContractorFilesBeanView;
import com.brarevex.ee.iview.ICheckFaceInfoView;
import com.brarevex.ee.modle.bean.AdmissionApprovalRecordBean;
import com.brarevex.ee.modle.bean.ContractorDetailBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FaceStateBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SubmitAdmissionApprovalBean;
import com.brarevex.ee.presenter.CheckFaceInfoPresenter;
import com.brarevex.ee.presenter.ContractorApprovalPresenter;
import com.brarevex.ee.presenter.ContractorApprovalRecordPresenter;
import com.brarevex.ee.presenter.ContractorFilesBeanPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.activity.message.PhotoViewActivity;
import com.brarevex.ee.ui.adapter.AccidentDetailAdapter;
import com.brarevex.ee.ui.adapter.ApprovalResultAdapter;
import com.brarevex.ee.ui.adapter.ContractorFileDetailAdapter;
import com.brarevex.ee.ui.adapter.SpecialWorkAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.utils.CollectionUtil;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for four presenters: the detail load, the pass or reject submission, the
 * approval-record load and the face-state check each report back through the callbacks below.
 */
public class ContractorFilesDetailActivity extends BaseActivity implements View.OnClickListener, ContractorFilesBeanView, ContractorApprovalView, ContractorApprovalRecordView, ICheckFaceInfoView {
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;
    @ViewInject(id = R.id.tv_spjg, needClick = true)
    TextView tv_spjg;
    @ViewInject(id = R.id.ll_spjg)
    LinearLayout ll_spjg;
    /**
     * One flag per collapsible section, all starting open; onClick flips a flag each time its
     * header is tapped.
     */
    private boolean mBaseIsOpen = true;
    private boolean mManageIsOpen = true;
    private boolean mAchievementIsOpen = true;
    private boolean mPowerIsOpen = true;
    private boolean mCertificateIsOpen = true;
    private boolean mSpecialWorkIsOpen = true;
    private boolean mAccidentIsOpen = true;
    private boolean spjgIsOpen = true;
    private ContractorApprovalPresenter approvalPresenter;

    /**
     * The header cases all follow one pattern. With mBaseIsOpen true, the first tap on tv_base
     * hides ll_base_container, marks the header selected and stores false, and the next tap shows
     * it again and clears the selection.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The needClick flag on the @ViewInject fields is what routes taps here; a view without it
        // never reaches this switch.
        switch (v.getId()) {
            case R.id.tv_base:
                ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_spjg:
                ll_spjg.setVisibility(spjgIsOpen ? View.GONE : View.VISIBLE);
                tv_spjg.setSelected(spjgIsOpen);
                spjgIsOpen = !spjgIsOpen;
                break;
            case R.id.tv_manage:
                ll_manage.setVisibility(mManageIsOpen ? View.GONE : View.VISIBLE);
                tv_manage.setSelected(mManageIsOpen);
                mManageIsOpen = !mManageIsOpen;
                break;
            case R.id.tv_achievement:
                ll_achievement.setVisibility(mAchievementIsOpen ? View.GONE : View.VISIBLE);
                tv_achievement.setSelected(mAchievementIsOpen);
                mAchievementIsOpen = !mAchievementIsOpen;
                break;
            case R.id.tv_power:
                ll_power.setVisibility(mPowerIsOpen ? View.GONE : View.VISIBLE);
                tv_power.setSelected(mPowerIsOpen);
                mPowerIsOpen = !mPowerIsOpen;
                break;
            case R.id.tv_certificate:
                ll_certificate.setVisibility(mCertificateIsOpen ? View.GONE : View.VISIBLE);
                tv_certificate.setSelected(mCertificateIsOpen);
                mCertificateIsOpen = !mCertificateIsOpen;
                break;
            case R.id.tv_special_work:
                ll_special_work.setVisibility(mSpecialWorkIsOpen ? View.GONE : View.VISIBLE);
                tv_special_work.setSelected(mSpecialWorkIsOpen);
                mSpecialWorkIsOpen = !mSpecialWorkIsOpen;
                break;
            case R.id.tv_accident:
                ll_accident.setVisibility(mAccidentIsOpen ? View.GONE : View.VISIBLE);
                tv_accident.setSelected(mAccidentIsOpen);
                mAccidentIsOpen = !mAccidentIsOpen;
                break;
            case R.id.tv_business_license_img:
                lookBusinessLicensePhoto();
                break;
            case R.id.tv_legal_person_img:
                lookIdPhoto();
                break;
            // The numbers 1 and 2 pass through the face flow unchanged; onEventBus checks
            // event.type for the same two values to choose between submitPass and submitNoPass.
            case R.id.tv_pass:
                approvalData(1);
                break;
            case R.id.tv_no_pass:
                approvalData(2);
                break;
        }
    }

    /**
     * Shared across the whole approval flow: approvalData fills it before the dialog is shown, and
     * onEventBus submits this same object after the face step returns. It must be filled before
     * any face activity is opened.
     */
    private SubmitAdmissionApprovalBean approvalBean = new SubmitAdmissionApprovalBean();

    private void approvalData(final int type) {
        // Read at click time. Until the face-state check has answered, mFaceState is -1 and the
        // approval is held back while the state is requested again.
        if (mFaceState < 0) {
            DebugUtil.toast("正在获取人脸识别状态，请稍后重试");
            mCheckFaceInfoPresenter.checkFaceInfo();
            return;
        }
        // State 0 means onCheckFaceInfoSuccess found face checking not required, so the decision
        // goes straight to the presenter; states 1 and 2 both need a face step first.
        boolean needCheckFace = mFaceState != 0;
        // The opinion is checked before the bean is filled, so an empty opinion leaves
        // approvalBean unchanged and no dialog is shown.
        if (TextUtils.isEmpty(et_opinion.getText().toString())) {
            DebugUtil.toast("请输入意见");
            return;
        }
        approvalBean.setTaskId(taskId);
        approvalBean.setComment(et_opinion.getText().toString());
        approvalBean.setInstanceId(instanceId);
        // The node user id is sent as a string built from the numeric id of the logged-in user.
        approvalBean.setNodeUserId("" + LoginUtil.getUserInfo().id);
        DebugUtil.log("data=", new Gson().toJson(approvalBean));

        // The confirm button's label changes to tell the user that confirming leads to a face step
        // rather than an immediate submit.
        String okStr = needCheckFace ? "人脸识别提交" : "确定";
        new CommonDialog(this, "提示", "确认提交？",
                okStr, "取消",
                new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        // needCheckFace is captured at click time; a face-state answer that
                        // arrives after the dialog opened does not change what the confirm button
                        // does.
                        if (needCheckFace) {
                            requestPermission(type);
                        } else {
                            // The loading dialog stays up until onSubmitSuccess or onSubmitError
                            // dismisses it.
                            loadingDialog.show();
                            if (type == 1) {
                                approvalPresenter.submitPass(approvalBean);
                            } else {
                                approvalPresenter.submitNoPass(approvalBean);
                            }
                        }
                    }
                }).show();
    }

    /**
     * requestEach emits one Permission result for the camera permission, and each result is
     * handled by handlePermissionResult.
     */
    @SuppressLint("CheckResult")
    private void requestPermission(final int type) {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach("android.permission.CAMERA")
                .subscribe(permission -> handlePermissionResult(type, permission));
    }

    private void handlePermissionResult(int type, Permission permission) throws Exception {
        // When the camera permission is denied nothing happens: no face activity starts and the
        // decision is not submitted, so the user has to tap pass or reject again.
        if (permission.granted) {
            // State 2, set when the user already has a recorded face, opens
            // FaceDetectExpandActivity; state 1 opens FaceHomeActivity. The approval type travels
            // inside the FaceEntry alongside the other argument.
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(6, type));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(6, type));
            }
        }
    }

    /**
     * Unlike the business-licence viewer, this one opens even when both URLs are empty and passes
     * them as two separate extras.
     */
    private void lookIdPhoto() {
        Intent intent = new Intent(ContractorFilesDetailActivity.this, LookPhotoViewActivity.class);
        intent.putExtra("legalPersonUrlA", legalPersonUrlA);
        intent.putExtra("legalPersonUrlB", legalPersonUrlB);
        startActivity(intent);
    }

    /**
     * creditNoUrl is only set by showView, so tapping before the detail has loaded gives the
     * no-photo toast.
     */
    private void lookBusinessLicensePhoto() {
        if (TextUtils.isEmpty(creditNoUrl)) {
            DebugUtil.toast("暂无照片");
            return;
        }
        Intent intent = new Intent(ContractorFilesDetailActivity.this, PhotoViewActivity.class);
        intent.putExtra("content", creditNoUrl);
        startActivity(intent);
    }

    /**
     * Runs on the main thread because it shows the loading dialog and starts a presenter call.
     * Events from every other class are ignored, so only the end of a face step can trigger a
     * submission here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            String className = event.className;
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className)
                    || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)
            ) {
                // This is event.type, not the type field read from the intent; any value other
                // than 1 or 2 is ignored.
                int type = event.type;
                if (type == 1) {
                    loadingDialog.show();
                    approvalPresenter.submitPass(approvalBean);
                } else if (type == 2) {
                    loadingDialog.show();
                    approvalPresenter.submitNoPass(approvalBean);
                }
            }
        }
    }

    /**
     * Read from the "type" extra, defaulting to 0 when absent; 0 hides the pass and reject
     * buttons, and any other value shows them.
     */
    private int type;
    private com.brarevex.ee.presenter.ContractorApprovalRecordPresenter recordPresenter;
    @ViewInject(id = R.id.ll_approve_button)
    LinearLayout ll_approve_button;
    @ViewInject(id = R.id.sign)
    CommonSignWidget2 sign;
    @ViewInject(id = R.id.et_opinion)
    EditText et_opinion;

    /**
     * Both come from the intent extras and are copied into approvalBean on each approval attempt.
     */
    private String taskId;
    private String instanceId;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_contractor_files_detail;
    }

    /**
     * The face-state presenter is only created when a logged-in user is found, which is why
     * initView checks it for null before use.
     */
    @Override
    protected void bindMvp() {
        presenter = new ContractorFilesBeanPresenter(this);
        approvalPresenter = new ContractorApprovalPresenter(this);
        recordPresenter = new ContractorApprovalRecordPresenter(this);

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            mCheckFaceInfoPresenter = new CheckFaceInfoPresenter(this, userInfo.id, userInfo.enterpriseId);
        }
    }

    private CheckFaceInfoPresenter mCheckFaceInfoPresenter;
    private Context mContext;
    /**
     * -1 until the face-state check answers; afterwards it holds one of the values set in
     * onCheckFaceInfoSuccess.
     */
    private int mFaceState = -1;

    @Override
    public void initView() {
        super.initView();
        mContext = this;
        // Registered here and unregistered in onDestroy, so the face activities' RefreshEvent
        // reaches this screen only while it exists.
        EventBus.getDefault().register(this);
        setTitleStr("详情");
        type = getIntent().getIntExtra("type", 0);
        taskId = getIntent().getStringExtra("taskId");
        instanceId = getIntent().getStringExtra("instanceId");
        // id defaults to 0 when the extra is missing, and getData sends whatever value is stored
        // here, so the extras must be read before getData runs.
        id = getIntent().getIntExtra("id", 0);
        ll_approve_button.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        if (mCheckFaceInfoPresenter != null) {
            // Started early so the face state is usually known by the time the user taps pass or
            // reject; approvalData asks again if it is not.
            mCheckFaceInfoPresenter.checkFaceInfo();
        }
        getSign();
        setRecycler();
        // setRecycler has to run before getData, because the detail callback hands its lists to
        // adapters that setRecycler creates.
        getData();
    }

    private String mSignUrl;

    private void getSign() {
        // The starting signature URL is read from SPUtil under the key "psd" and shown in a widget
        // set up with false and the label text.
        mSignUrl = SPUtil.getString("psd");
        sign.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, "签字", mSignUrl));
        sign.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String orignalFilePath) {
                // The loading dialog opens when the widget reports a signature file and closes
                // when the upload reports back.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String signUrl) {
                // The URL is replaced on every upload result, whether isSuccess is true or false.
                mSignUrl = signUrl;
                loadingDialog.dismiss();
            }
        });
    }

    private int id;

    /**
     * Each list is a RecyclerView inside a scrolling layout, so each one goes through
     * RecyclerViewHelper before getting a vertical LinearLayoutManager and its adapter.
     */
    private void setRecycler() {
        RecyclerViewHelper.recycleviewAndScrollView(rv_manage);
        RecyclerViewHelper.recycleviewAndScrollView(rv_achievement);
        RecyclerViewHelper.recycleviewAndScrollView(rv_power);
        RecyclerViewHelper.recycleviewAndScrollView(rv_on_site_responsible_person);
        RecyclerViewHelper.recycleviewAndScrollView(rv_safe_manage_person);
        RecyclerViewHelper.recycleviewAndScrollView(rv_special_work);
        RecyclerViewHelper.recycleviewAndScrollView(rv_accident);
        RecyclerViewHelper.recycleviewAndScrollView(rv_approve_data);

        rv_manage.setLayoutManager(new LinearLayoutManager(this));
        aqglAdapter = new ContractorFileDetailAdapter();
        rv_manage.setAdapter(aqglAdapter);

        rv_achievement.setLayoutManager(new LinearLayoutManager(this));
        aqyjAdapter = new ContractorFileDetailAdapter();
        rv_achievement.setAdapter(aqyjAdapter);

        rv_power.setLayoutManager(new LinearLayoutManager(this));
        sgglAdapter = new ContractorFileDetailAdapter();
        rv_power.setAdapter(sgglAdapter);

        rv_on_site_responsible_person.setLayoutManager(new LinearLayoutManager(this));
        // The SpecialWorkAdapter constructed with 1, 2 and 3 receive the type1, type2 and type3
        // lists of jobUsers in showView.
        xcfzrAdapter = new SpecialWorkAdapter(1);
        rv_on_site_responsible_person.setAdapter(xcfzrAdapter);

        rv_safe_manage_person.setLayoutManager(new LinearLayoutManager(this));
        aqglyAdapter = new SpecialWorkAdapter(2);
        rv_safe_manage_person.setAdapter(aqglyAdapter);

        rv_special_work.setLayoutManager(new LinearLayoutManager(this));
        specialWorkAdapter = new SpecialWorkAdapter(3);
        rv_special_work.setAdapter(specialWorkAdapter);

        rv_accident.setLayoutManager(new LinearLayoutManager(this));
        accidentDetailAdapter = new AccidentDetailAdapter();
        rv_accident.setAdapter(accidentDetailAdapter);

        rv_approve_data.setLayoutManager(new LinearLayoutManager(this));
        approvalResultAdapter = new ApprovalResultAdapter();
        rv_approve_data.setAdapter(approvalResultAdapter);
    }

    private ContractorFilesBeanPresenter presenter;
    private ContractorDetailBean.ObjectBean bean;
    private ContractorFileDetailAdapter aqglAdapter;
    private ContractorFileDetailAdapter aqyjAdapter;
    private ContractorFileDetailAdapter sgglAdapter;
    private SpecialWorkAdapter xcfzrAdapter;
    private SpecialWorkAdapter aqglyAdapter;
    private SpecialWorkAdapter specialWorkAdapter;
    private AccidentDetailAdapter accidentDetailAdapter;
    private ApprovalResultAdapter approvalResultAdapter;

    /**
     * The detail is requested by the single "id" key; the loading dialog stays up until
     * onGetSuccess or onGetError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.getData(map);
    }

    /**
     * Starts from 0 and upgrades only when both isFace and isZyFace are 1. With isFace=1,
     * isZyFace=1 and hasRecordFace=0 the state becomes 1; with hasRecordFace=1 it becomes 2; with
     * isFace=0 it stays 0 whatever hasRecordFace is.
     */
    @Override
    public void onCheckFaceInfoSuccess(FaceStateBean bean) {
        mFaceState = 0;
        if (bean.isFace == 1 && bean.isZyFace == 1) {
            if (bean.hasRecordFace == 1) {
                mFaceState = 2;
            } else {
                mFaceState = 1;
            }
        }
    }

    /**
     * mFaceState stays as it was, -1 if no check has succeeded yet, so approvalData keeps holding
     * back the decision and requests the state again.
     */
    @Override
    public void onCheckFaceInfoError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(ContractorDetailBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // The bean is stored first because both getApprovalData and showView read this.bean rather
        // than the parameter.
        this.bean = bean;
        getApprovalData();
        showView();
    }

    @Override
    public void onGetError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Uses the instance id from the loaded detail, not the one from the intent; the local variable
     * hides the field. With no instance id the approval-result section is hidden and no record is
     * requested.
     */
    private void getApprovalData() {
        String instanceId = StringUtil.empty(bean.getInstanceId());
        if (!TextUtils.isEmpty(instanceId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("instanceId", instanceId);
            map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
            DebugUtil.gsonString(map);
            recordPresenter.getFlowRecord(map);
        } else {
            ll_approve_result.setVisibility(View.GONE);
        }
    }

    private void showView() {
        tv_contractor_name.setText(StringUtil.empty(bean.getJobEnterName()));
        tv_code.setText(StringUtil.empty(bean.getCreditNo()));
        tv_legal_person.setText(StringUtil.empty(bean.getLegalPerson()));
        tv_legal_person_id.setText(StringUtil.empty(bean.getLegalPersonNo()));
        tv_aptitude_type.setText(StringUtil.empty(bean.getCreditType()));
        tv_aptitude_level.setText(StringUtil.empty(bean.getCreditLevel()));
        tv_manage_scope.setText(StringUtil.empty(bean.getManageContent()));
        tv_address.setText(StringUtil.empty(bean.getAddress()));
        tv_person_in_charge.setText(StringUtil.empty(bean.getChargePerson()));

        tv_person_in_charge_phone.setText(StringUtil.empty(bean.getChargePersonPhone()));
        tv_contact_person.setText(StringUtil.empty(bean.getEnterUserName()));
        legalPersonUrlA = StringUtil.empty(bean.getLegalPersonUrlA());
        legalPersonUrlB = StringUtil.empty(bean.getLegalPersonUrlB());
        creditNoUrl = StringUtil.empty(bean.getCreditNoUrl());
        // Joins flow name and version, so name "A" with version "3" shows "A-V3"; when both are
        // empty the text is just "-V".
        tv_approve.setText(StringUtil.empty(bean.getFlowDefName()) + "-V" + StringUtil.empty(bean.getFlowDefVersion()));

        // Each list is handed to its adapter only when it is not empty, so an empty or missing
        // list leaves that adapter as setRecycler created it.
        if (CollectionUtil.notEmpty(bean.getSafeManagerAttrList())) {
            aqglAdapter.setNewData(bean.getSafeManagerAttrList());
        }
        if (CollectionUtil.notEmpty(bean.getAqyjAttrList())) {
            aqyjAdapter.setNewData(bean.getAqyjAttrList());
        }
        if (CollectionUtil.notEmpty(bean.getSgglAttrList())) {
            sgglAdapter.setNewData(bean.getSgglAttrList());
        }

        // A missing jobUsers object skips all three personnel lists at once.
        if (bean.getJobUsers() != null) {
            List<ContractorDetailBean.ObjectBean.JobUsersBean.TypeBean> type1 = bean.getJobUsers().getType1();
            if (CollectionUtil.notEmpty(type1)) {
                xcfzrAdapter.setNewData(type1);
            }
            List<ContractorDetailBean.ObjectBean.JobUsersBean.TypeBean> type2 = bean.getJobUsers().getType2();
            if (CollectionUtil.notEmpty(type2)) {
                aqglyAdapter.setNewData(type2);
            }
            List<ContractorDetailBean.ObjectBean.JobUsersBean.TypeBean> type3 = bean.getJobUsers().getType3();
            if (CollectionUtil.notEmpty(type3)) {
                specialWorkAdapter.setNewData(type3);
            }
        }

        if (CollectionUtil.notEmpty(bean.getJobEnterAccidentList())) {
            accidentDetailAdapter.setNewData(bean.getJobEnterAccidentList());
        }
    }

    /**
     * Filled from the detail in showView and read by the two photo viewers behind the licence and
     * legal-person taps.
     */
    private String legalPersonUrlA, legalPersonUrlB, creditNoUrl;
    @ViewInject(id = R.id.tv_approve)
    TextView tv_approve;
    @ViewInject(id = R.id.rv_approve_data)
    RecyclerView rv_approve_data;
    @ViewInject(id = R.id.ll_approve_result)
    LinearLayout ll_approve_result;
    @ViewInject(id = R.id.tv_no_pass, needClick = true)
    TextView tv_no_pass;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    TextView tv_pass;
    @ViewInject(id = R.id.tv_contractor_name)
    TextView tv_contractor_name;
    @ViewInject(id = R.id.tv_code)
    TextView tv_code;
    @ViewInject(id = R.id.tv_legal_person)
    TextView tv_legal_person;
    @ViewInject(id = R.id.tv_legal_person_id)
    TextView tv_legal_person_id;
    @ViewInject(id = R.id.tv_aptitude_type)
    TextView tv_aptitude_type;
    @ViewInject(id = R.id.tv_aptitude_level)
    TextView tv_aptitude_level;
    @ViewInject(id = R.id.tv_manage_scope)
    TextView tv_manage_scope;
    @ViewInject(id = R.id.tv_address)
    TextView tv_address;
    @ViewInject(id = R.id.tv_person_in_charge)
    TextView tv_person_in_charge;
    @ViewInject(id = R.id.tv_person_in_charge_phone)
    TextView tv_person_in_charge_phone;
    @ViewInject(id = R.id.tv_contact_person)
    TextView tv_contact_person;


    @ViewInject(id = R.id.tv_manage, needClick = true)
    TextView tv_manage;
    @ViewInject(id = R.id.ll_manage)
    LinearLayout ll_manage;
    @ViewInject(id = R.id.rv_manage)
    RecyclerView rv_manage;


    @ViewInject(id = R.id.tv_achievement, needClick = true)
    TextView tv_achievement;
    @ViewInject(id = R.id.ll_achievement)
    LinearLayout ll_achievement;
    @ViewInject(id = R.id.rv_achievement)
    RecyclerView rv_achievement;


    @ViewInject(id = R.id.tv_power, needClick = true)
    TextView tv_power;
    @ViewInject(id = R.id.ll_power)
    LinearLayout ll_power;
    @ViewInject(id = R.id.rv_power)
    RecyclerView rv_power;


    @ViewInject(id = R.id.ll_certificate)
    LinearLayout ll_certificate;
    @ViewInject(id = R.id.tv_certificate, needClick = true)
    TextView tv_certificate;
    @ViewInject(id = R.id.rv_on_site_responsible_person)
    RecyclerView rv_on_site_responsible_person;
    @ViewInject(id = R.id.rv_safe_manage_person)
    RecyclerView rv_safe_manage_person;


    @ViewInject(id = R.id.ll_special_work)
    LinearLayout ll_special_work;
    @ViewInject(id = R.id.tv_special_work, needClick = true)
    TextView tv_special_work;
    @ViewInject(id = R.id.rv_special_work)
    RecyclerView rv_special_work;


    @ViewInject(id = R.id.ll_accident)
    LinearLayout ll_accident;
    @ViewInject(id = R.id.tv_accident, needClick = true)
    TextView tv_accident;
    @ViewInject(id = R.id.rv_accident)
    RecyclerView rv_accident;
    @ViewInject(id = R.id.tv_business_license_img, needClick = true)
    TextView tv_business_license_img;
    @ViewInject(id = R.id.tv_legal_person_img, needClick = true)
    TextView tv_legal_person_img;

    /**
     * The admissionApproval event is posted before finish so other subscribers can refresh their
     * lists for the decision just made.
     */
    @Override
    public void onSubmitSuccess(String msg) {
        EventBus.getDefault().post(new MyEvent("admissionApproval"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    /**
     * The screen stays open on failure, and approvalBean keeps its values, so the user can try
     * again.
     */
    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetRecordSuccess(List<AdmissionApprovalRecordBean.ObjectBean> list) {
        // setNumber gets the record count before the records are set; an empty or missing list
        // hides the approval-result section.
        if (CollectionUtil.notEmpty(list)) {
            approvalResultAdapter.setNumber(list.size());
            approvalResultAdapter.setNewData(list);
            ll_approve_result.setVisibility(View.VISIBLE);
        } else {
            ll_approve_result.setVisibility(View.GONE);
        }
    }

    /**
     * A failed record load only shows a toast; the result section keeps the visibility it already
     * had.
     */
    @Override
    public void onGetRecordError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the event bus from delivering a late
        // RefreshEvent to a destroyed activity and from holding on to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
