/*
 * Shows a job ticket for the current user to confirm, and submits that confirmation either
 * directly or after a face check. init reads the launch bean and the login user, and initData asks
 * CheckApprovePresenter for the ticket details. Those details come back through getJobTicketInfoOk
 * into showData, which fills the base info widget and the approval list. The confirm button goes
 * through confirmJobTicket and submitConfirm. On the face path, the stored confirmBean is sent
 * only when a face activity posts a RefreshEvent with type 32. Every success callback posts
 * MainBus events so other screens refresh, then finishes.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.ICheckApproveView;
import com.brarevex.ee.iview.JobTicketConfirmView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketConfirmBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.presenter.CheckApprovePresenter;
import com.brarevex.ee.presenter.JobTicketConfirmPresenter;
import com.brarevex.ee.ui.activity.JobTicketLogActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.activity.ticket.widget.JobTicketCheckApproveBaseInfoWidget;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobTicketConfirmActivity extends BaseActivity implements View.OnClickListener, ICheckApproveView,
        ApproveAdapter.OnAdapterItemClickListener, JobTicketCheckApproveBaseInfoWidget.OnBseInfoWidgetListener,
        JobTicketConfirmView {

    private static final int CODE_PDF_REQUEST = 2001;
    private static final int CODE_VIDEO_REQUEST = 2002;
    /**
     * Passed to JobTicketAqCsActivity in clickAqcItem as its request code.
     */
    private static final int CODE_AQ_CS_REQUEST = 2003;
    private static final int CODE_WORK_ANALYSIS_REQUEST = 2004;
    /**
     * Copied from the entry bean; when it is 1, confirmation skips face recognition whatever
     * mFaceState holds.
     */
    private int type;

    @ViewInject(id = R.id.base_info_widget)
    private JobTicketCheckApproveBaseInfoWidget base_info_widget;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;

    private CheckApprovePresenter mCheckApprovePresenter;
    private JobTicketConfirmPresenter confirmPresenter;
    private FragmentActivity mActivity;
    private Context mContext;
    /**
     * Starts from the entry bean and is overwritten by record.process on every showData, so later
     * screens get the server's current process.
     */
    private int mProcess;
    private int mActivityType;
    private String mTaskType;
    private int mWorkId;
    /**
     * String form of mWorkId; set only through updateWorkId so the two never drift apart.
     */
    private String mWorkIdStr;
    private int mJobTicketType;
    private int approvalUserId;
    private String approvalUserName;
    private LoginRecord.object mUserInfo;
    /**
     * Cleared in onConfirmSuccess so the JobTicket event this activity posts to itself does not
     * start a reload while it is finishing.
     */
    private boolean isRefresh = true;
    private LoadingDialog loadingDialog;
    private String mLoginUserName;
    private int userId;
    private int isTwoSign;
    private String mCurrentSignUrl;
    /**
     * Taken from record.id in showData; confirmJobTicket uses it, so confirming before details
     * load sends 0.
     */
    private int applyId;
    /**
     * Passed to the safety measure and work analysis screens; showLocalSign reads the saved
     * signature only when it is 0.
     */
    private int isMe;
    private String anaTime;
    // 是否超过20分钟
    private boolean pass20Min;
    // 是否超过30分钟
    private boolean pass30Min;

    private ApproveAdapter mApproveAdapter;
    private List<AnyItem> mItems;
    /**
     * Read from SPUtil key "face_state" in init. A value of 0 submits without a face check, 2
     * opens FaceDetectExpandActivity with the user id, and any other value opens FaceHomeActivity.
     */
    private int mFaceState;
    @ViewInject(id = R.id.ll_root,needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.tv_modify, needClick = true)
    private TextView tv_modify;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    /**
     * Per the field comments, the flags mark 20 and 30 minutes since anaTime. Past 20 but not 30
     * shows only a warning; past 30 shows the expiry dialog, whose "通知" button calls
     * sendApproveRequest. Checking pass30Min in the else branch means at most one dialog appears.
     * An empty anaTime shows nothing.
     */
    private void compareAnalyseTime(int applyId) {
        if (!TextUtils.isEmpty(anaTime)) {
            pass20Min = TimeUtils.dateCompare(anaTime, 20);
            pass30Min = TimeUtils.dateCompare(anaTime, 30);
            if (pass20Min && !pass30Min) {
                new CommonDialog(this, "提示", "作业分析即将超期，请加快审批速度", "确认", "", () -> {
                }).show();
            } else if (pass30Min) {
                new CommonDialog(this, "提示", "作业分析有效期已过，请您通知分析人，在【作业分析】中重新进行作业分析", "通知", "取消", () -> sendApproveRequest(applyId)).show();
            }
        }
    }

    private void confirmJobTicket() {
        // Bean holds the applyId from the last showData plus the current login user's id and
        // enterprise.
        JobTicketConfirmBean jobTicketConfirmBean = new JobTicketConfirmBean();
        jobTicketConfirmBean.applyId = applyId;
        jobTicketConfirmBean.userId = LoginUtil.getUserInfo().id;
        jobTicketConfirmBean.enterId= LoginUtil.getUserInfo().enterpriseId;
        DebugUtil.log(new Gson().toJson(jobTicketConfirmBean));
        String content = "确定";
        // Same condition as in submitConfirm, so the button text matches the path the submit will
        // take.
        if(mFaceState==0||type==1){
            content = "确定";
        }else {
            content = "人脸识别提交";
        }
        new CommonDialog(mContext, "提示", "是否确认?", content, "取消", () -> submitConfirm(jobTicketConfirmBean)).show();
    }

    private void sendApproveRequest(int applyId) {
        // Dismissed again in sendMessageSuccess or sendMessageError.
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("applyId", applyId);
        mCheckApprovePresenter.sendMessage(params);
    }

    private void submitConfirm(JobTicketConfirmBean jobTicketConfirmBean) {
        // Direct path: with no face requirement, or type 1, the bean goes straight to the
        // presenter.
        if(mFaceState==0||type==1){
            loadingDialog.show();
            confirmPresenter.confirm(jobTicketConfirmBean);
        }else {
            // Face path: the bean is kept because submission happens later in onEventBus. Request
            // code 32 is the value that handler checks.
            confirmBean = jobTicketConfirmBean;
            requestPermission(32);
        }
    }

    private void openJobTicketLog(int btnPosition, View v) {
        JobTicketLogActivity.start(mContext, mWorkIdStr, mJobTicketType);
    }

    /**
     * 请求相机权限
     *
     * @param requestCode 人脸识别类型
     */
    @SuppressLint("CheckResult")
    private void requestPermission(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        // requestEach emits one Permission result per requested permission; only CAMERA is asked
        // for here.
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> onCameraPermissionResult(requestCode, permission));
    }

    /**
     * 相机权限请求回调
     *
     * @param requestCode 人脸识别类型
     * @param permission  请求结果
     */
    private void onCameraPermissionResult(int requestCode, Permission permission) throws Exception {
        // Only when permission.granted is true does a face screen open. Otherwise nothing is submitted
        // and confirmBean just stays stored until the next attempt.
        if (permission.granted) {
            // State 2 passes the login user id as a string so the face screen checks against that
            // user.
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, requestCode, "" + userId));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, requestCode));
            }
        }
    }

    private void modifyJobTicket() {
        // Ticket types 1 to 8 each open their own modify screen with the same arguments; any other
        // type does nothing.
        switch (mJobTicketType) {
            case 1:
                JobTicketApplyModify1FireActivity.start(mContext, 4, mWorkIdStr,0, "", 0);
                break;
            case 2:
                JobTicketApplyModify2SpaceActivity.start(mContext, 4, mWorkIdStr,0, "", 0);
                break;
            case 3:
                JobTicketApplyModify3HighActivity.start(mContext, 4, mWorkIdStr,0, "", 0);
                break;
            case 4:
                JobTicketApplyModify4HoistingActivity.start(mContext, 4, mWorkIdStr,0, "", 0);
                break;
            case 5:
                JobTicketApplyModify5BreakActivity.start(mContext, 4, mWorkIdStr,0, "", 0);
                break;
            case 6:
                JobTicketApplyModify6EarthActivity.start(mContext, 4, mWorkIdStr,0, "", 0);
                break;
            case 7:
                JobTicketApplyModify7TemporaryActivity.start(mContext, 4, mWorkIdStr,0, "", 0);
                break;
            case 8:
                JobTicketApplyModify8BlindActivity.start(mContext, 4, mWorkIdStr,0, "", 0);
                break;

        }
    }

    /**
     * The bean goes in under "entryBean", the key init reads with getParcelableExtra.
     */
    public static void start(Context context, JobTicketEntryCheckBean jobTicketEntryCheckBean) {
        Intent starter = new Intent(context, JobTicketConfirmActivity.class);
        starter.putExtra("entryBean", jobTicketEntryCheckBean);
        context.startActivity(starter);
    }

    /**
     * Presenter calls take the string form, while MainBus events and the work analysis screen take
     * the int.
     */
    private void updateWorkId(int workId) {
        this.mWorkId = workId;
        this.mWorkIdStr = "" + mWorkId;
    }

    @Override
    protected void bindMvp() {
        // Both presenters must exist before init runs, since init already calls
        // mCheckApprovePresenter.
        mCheckApprovePresenter = new CheckApprovePresenter(this);
        confirmPresenter = new JobTicketConfirmPresenter(this);
    }

    @Override
    public void cancelJobTicketError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void cancelJobTicketOk(CommonResponse response) {
        // Like the other success callbacks that end the screen: dismiss, toast, post JobTicket and
        // WaitingDoTask with this ticket's task type and id, then finish.
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        EventBus.getDefault().post(new MainBus.JobTicket());
        EventBus.getDefault().post(new MainBus.WaitingDoTask(mTaskType, mWorkId));
        finish();
    }

    @Override
    public void clickAqcItem(int clickCode, AqCsItemBean aqCsBean) {
        JobTicketAqCsActivity.startActivityResult(mContext, aqCsBean, isMe, mLoginUserName, userId, isTwoSign, CODE_AQ_CS_REQUEST);
    }

    @Override
    public void clickZyfItem(WorkAnalysisBean workAnalysisBean) {
    }

    @Override
    public void clickZyfMore(int clickCode) {
        WorkAnalysisRecordActivity.start(mContext, mJobTicketType + "", mWorkId, mProcess, isMe, mLoginUserName, userId, clickCode);
    }

    @Override
    public void deleteError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void deleteSuccess(String message) {
        // Reloads details so the list reflects the deletion; showData clears the old items first.
        mCheckApprovePresenter.getJobTicketInfo(mWorkIdStr,userId);
        loadingDialog.dismiss();
        DebugUtil.toast(message);
    }

    @Override
    public void editRelationJobTicketError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void editRelationJobTicketOk() {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
    }

    @Override
    public void getJobTicketInfoError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void getJobTicketInfoOk(JobTicketDetailRecord record) {
        // showData also dismisses the loading dialog that initData showed.
        JobTicketConfirmActivity.this.showData(record.object);
    }

    @Override
    public void getJobTicketUpdateApproveError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void getJobTicketUpdateApproveOk(String message) {
        loadingDialog.dismiss();
        DebugUtil.toast(message);
        EventBus.getDefault().post(new MainBus.JobTicket());
        EventBus.getDefault().post(new MainBus.WaitingDoTask(mTaskType, mWorkId));
        finish();
    }

    @Override
    public void getSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void getSubEnterprisesAllOk(ArrayList<SubEnterpriseAllRecord.ObjectBean> list) {
        ArrayList<SubEnterpriseRecord.ObjectBean> subEnterprises = new ArrayList<>();
        for (SubEnterpriseAllRecord.ObjectBean objectBean : list) {
            SubEnterpriseRecord.ObjectBean newObj = new SubEnterpriseRecord.ObjectBean();
            newObj.subEnterId = objectBean.id;
            newObj.subEnterName = objectBean.name;
            subEnterprises.add(newObj);
        }
    }

    @Override
    public void init() {
        mActivity = this;
        mContext = this;
        // Created first because every presenter callback shows or dismisses it.
        loadingDialog = new LoadingDialog(this,-1,null);
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent or no bean, the ticket fields keep their defaults (0 or null).
            JobTicketEntryCheckBean bean = intent.getParcelableExtra("entryBean");
            if (bean != null) {
                mProcess = bean.getProcess();
                mActivityType= bean.getActivityType();
                mTaskType=bean.getTaskType();
                mJobTicketType= bean.getJobTicketType();
                updateWorkId(bean.getWorkId());
                approvalUserId= bean.getUserId();
                approvalUserName= bean.getUserName();
                type = bean.getType();
                DebugUtil.log("process= " + mProcess);
            }
        }
        mUserInfo = LoginUtil.getUserInfo();
        // Without a login user, userId stays 0 and the sub-enterprise request is skipped.
        if (mUserInfo != null) {
            mLoginUserName = mUserInfo.userName;
            userId = mUserInfo.id;
            mCheckApprovePresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        }
        this.mItems = new ArrayList<>();
        JobTicketFaceUtil.getFaceState(userId,mUserInfo.enterpriseId);
        // mFaceState is read once here, so the confirm path uses the value stored at this point.
        mFaceState = SPUtil.getInt("face_state");
    }

    @Override
    public void initData() {
        loadingDialog.show();
        // Also called from modifyJhrOk and onEventFresh, so every reload shows the loading dialog
        // and refetches by mWorkIdStr.
        mCheckApprovePresenter.getJobTicketInfo(mWorkIdStr,userId);
    }

    @Override
    public void initView() {
        // FIRE_WORK_TYPES is zero-based, so ticket type 1 uses index 0.
        setTitleStr(WorkUtil.FIRE_WORK_TYPES.get(mJobTicketType-1));
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE,Collections.singletonList(R.drawable.ic_log_list),(btnPosition, v) -> openJobTicketLog(btnPosition,v));
        // Paired with unregister in onDestroy; both @Subscribe methods depend on this.
        EventBus.getDefault().register(this);
        // The list sits inside scroll_view, so it scrolls with the page instead of on its own.
        recycler_view.setNestedScrollingEnabled(false);
        // The adapter gets mItems here; showCheckUi and showData change that same list and pass it
        // again through setAdapterData.
        mApproveAdapter = new ApproveAdapter(mActivity, mContext, mJobTicketType, mProcess);
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(this);
    }

    @Override
    public void modifyJhrError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void modifyJhrOk(CommonResponse response) {
      initData();
        loadingDialog.dismiss();
        DebugUtil.toast("编辑成功~");
    }

    @Override
    public void modifyProcessError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void modifyProcessOk(CommonResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        EventBus.getDefault().post(new MainBus.JobTicket());
        EventBus.getDefault().post(new MainBus.WaitingDoTask(mTaskType, mWorkId));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen usually returns no data, and that result is ignored.
        if (data == null) return;
        // 选择作业票
        if (requestCode == 1007) {
            ArrayList<RelationJobTicketResultBean> result = data.getParcelableArrayListExtra("result");
            if (CollectionUtil.notEmpty(result)) {
                base_info_widget.setRelationOtherWorkData(result, mActivity);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                confirmJobTicket();
                break;
            case R.id.tv_modify:
                modifyJobTicket();
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;
        }
    }

    @Override
    public void onClickEditRelation() {
        // 去选择作业票
        Intent intent = new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent, 1007);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    public void onClickSubmitRelation() {
        ArrayList<RelationJobTicketResultBean> relationOtherList = base_info_widget.getRelationOtherList();
        // An empty selection sends nothing and shows no message.
        if (CollectionUtil.notEmpty(relationOtherList)) {
            loadingDialog.show();
            mCheckApprovePresenter.editRelationJobTicket(GsonUtil.getGson().toJson(relationOtherList), mWorkId);
        }
    }

    @Override
    public void onConfirmError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onConfirmSuccess(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
        // Must be set before posting JobTicket, because onEventFresh runs on the main thread and
        // would otherwise reload.
        isRefresh = false;
        EventBus.getDefault().post(new MainBus.JobTicket());
        EventBus.getDefault().post(new MainBus.WaitingDoTask(mTaskType, mWorkId));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        // Finishes the face path. Only events from the two face activities with type 32, the code
        // requestPermission used, submit the confirmBean stored by submitConfirm.
        if (event == null) return;
        String simpleName = event.className;
        boolean isFaceLiveExpandActivity = TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), simpleName);
        boolean isFaceDetectExpandActivity = TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), simpleName);
        if (isFaceLiveExpandActivity || isFaceDetectExpandActivity) {
            if (event.type == 32) {
                loadingDialog.show();
                confirmPresenter.confirm(confirmBean);
            }
        }
    }

    /**
     * Holds the pending confirmation between submitConfirm and the face result event; it is
     * replaced on each face-path attempt.
     */
    private JobTicketConfirmBean confirmBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket myCheck) {
        // Reloads whenever any screen posts JobTicket, unless this screen has just confirmed.
        if (isRefresh) {
            initData();
        }
    }

    @Override
    public void sendMessageError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void sendMessageSuccess(String message) {
        loadingDialog.dismiss();
        DebugUtil.toast(message);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_confrim;
    }

    @Override
    public void updateWorkAnalysisError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void updateWorkAnalysisOk(WorkAnalysisNetResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        EventBus.getDefault().post(new MainBus.JobTicket());
        EventBus.getDefault().post(new MainBus.WaitingDoTask(mTaskType, mWorkId));
        finish();
    }

    /**
     * 将类型为13且有安全措施的审批项展开后加入列表
     */
    private void showCheckUi(FireParamBean data) {
        List<ApproveBean> alreadyTZyApproveEntity = data.getAlreadyTZyApproveList();
        // With no approval entries, mItems stays as showData left it: cleared.
        if (CollectionUtil.isEmpty(alreadyTZyApproveEntity))return;
        int size = alreadyTZyApproveEntity.size();
        for (int i = 0; i < size; i++) {
            ApproveBean approveBean = alreadyTZyApproveEntity.get(i);
            if (approveBean == null) continue;
            List<ApproveBean.DataBean> tzyTZyApproveList = approveBean.getTzyTZyApproveList();
            if (CollectionUtil.notEmpty(tzyTZyApproveList)) {
                for (ApproveBean.DataBean tZyApproveEntity : tzyTZyApproveList) {
                    if (tZyApproveEntity != null
                            && tZyApproveEntity.getType()==13
                            && CollectionUtil.notEmpty(tZyApproveEntity.getTzyApplySecuMeasList())){
                        tZyApproveEntity.setOpen(true);
                        mItems.add(new AnyItem(1, tZyApproveEntity));
                    }
                }
            }
        }
        // Called once after the loop so the adapter refreshes a single time.
        mApproveAdapter.setAdapterData(mItems,true);
    }

    private void showData(FireParamBean record) {
        loadingDialog.dismiss();
        applyId = record.id;
        // Clears items from the previous load before showCheckUi appends, so repeated reloads
        // don't duplicate rows.
        if (CollectionUtil.notEmpty(mItems)) {
            mItems.clear();
            if (mApproveAdapter != null) {
                mApproveAdapter.setAdapterData(mItems,true);
            }
        }
        mProcess = record.process;
        // Both applyId and the work id come from record.id.
        updateWorkId(record.id);
        base_info_widget.setWidgetData(mActivity, record,mJobTicketType);
        // Sets this activity as the widget's listener so the edit and submit relation clicks reach
        // it.
        base_info_widget.setOnBseInfoWidgetListener(this);
        showCheckUi(record);
    }

    private void showLocalSign(TextView textView,CustomShapeImageView imageView) {
        // When isMe is 0, the signature URL is taken from SPUtil key "psd"; otherwise the current
        // mCurrentSignUrl is kept.
        if (isMe == 0) {
            mCurrentSignUrl = SPUtil.getString("psd");
        }
        // With no URL, the text invites a signature; with one, the text offers to change it and
        // the image is loaded through Glide.
        if (TextUtils.isEmpty(mCurrentSignUrl)) {
            textView.setText("点击签字");
        } else {
            textView.setText("修改签字");
            GlideUtil.loadPic(mActivity, mCurrentSignUrl, -1, imageView);
        }
    }
}
