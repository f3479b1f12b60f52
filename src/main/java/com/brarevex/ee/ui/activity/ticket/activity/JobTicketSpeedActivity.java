/*
 * Shows the approval progress of one job ticket as a list of process steps and lets the user
 * replace a step's approvers or act on a pending one. The ticket id comes from the launching
 * intent. onResume asks JobTicketSpeedPresenter for the steps, and onGetProgressSuccess hands them
 * to the inner MyAdapter, which draws each row. A change tap stores the step in
 * mModifyApproveUserBean and opens a people picker. onActivityResult then writes the chosen people
 * into that step and sends it through JobTicketModifyApprovePresenter, and a successful update
 * reloads the list. A tap on a pending person stores the step and person, checks face data, asks
 * for the camera and starts a face screen. The EventBus event that comes back uses those stored
 * fields to open the approval or re-apply screen.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ICheckFaceInfoView;
import com.brarevex.ee.iview.IJobTicketModifyApproveView;
import com.brarevex.ee.iview.IJobTicketSpeedView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FaceStateBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.JobSpeedResponse;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;
import com.brarevex.ee.presenter.CheckFaceInfoPresenter;
import com.brarevex.ee.presenter.JobTicketModifyApprovePresenter;
import com.brarevex.ee.presenter.JobTicketSpeedPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.adapter.JobTicketProgressNameAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.RecyclerViewHelper;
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
 * 作业票进度查看页
 */
public class JobTicketSpeedActivity extends BaseActivity implements IJobTicketSpeedView, SubEnterprisesAllView, IJobTicketModifyApproveView, ICheckFaceInfoView {

    /**
     * Intent extra key for the ticket's apply id. Both start overloads write it, and init reads it
     * with a default of 0.
     */
    private static final String ENTRY_ID = "id";

    @ViewInject(id = R.id.recycler_view)
    RecyclerView mRecyclerView;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.tv_restart)
    TextView tv_restart;

    private JobTicketSpeedPresenter mPresenter;
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private JobTicketModifyApprovePresenter modifyApprovePresenter;
    /**
     * Unlike the other presenters, this one is not made in bindMvp. Each person tap in the adapter
     * creates it with that person's id and the enterprise id.
     */
    private CheckFaceInfoPresenter mCheckFaceInfoPresenter;
    /**
     * Apply id that getData sends as "applyId" on every progress request.
     */
    private int mId;
    /**
     * The step whose approvers are being changed. The change button sets it before opening a
     * picker. A request-10085 result is ignored while it is null, and ModifyApproveUser does
     * nothing without it.
     */
    private JobTicketUpdateApproveBean mModifyApproveUserBean;
    private int enterpriseId;
    private LoadingDialog loadingDialog;
    /**
     * Sub-enterprise list requested in init and passed to the multi-select picker. It stays empty
     * until the request succeeds.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    /**
     * userId, user_name, progress and workId hold the last tapped person and step. onEventBus
     * reads them after face recognition, so a later tap changes which screen the callback opens.
     */
    private int userId;
    private String user_name;
    private int progress, workId;

    /**
     * Builds three of the four presenters bound to this view. The face-check presenter is created
     * per tap instead.
     */
    @Override
    protected void bindMvp() {
        mPresenter = new JobTicketSpeedPresenter(this);
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        modifyApprovePresenter = new JobTicketModifyApprovePresenter(this);
    }

    /**
     * Ticket type read from the extra, 0 when absent. It picks the restart caption, is copied into
     * the detail and approval beans, and chooses which re-apply form opens for step 12.
     */
    private int jobTicketType;
    @Override
    public void init() {
        setTitleStr("作业进度");
        loadingDialog = new LoadingDialog(this, -1, null);
        Intent intent = getIntent();
        if (null != intent) {
            mId = intent.getIntExtra(ENTRY_ID, 0);
            jobTicketType = intent.getIntExtra("jobTicketType",0);
            DebugUtil.log("jobTicketType="+jobTicketType);
            // Only type 3 gets the two-role restart caption. Every other value, including the
            // default 0, gets the three-role caption.
            if(jobTicketType==3){
                tv_restart.setText("重启：审批部门、现场监护");
            }else {
                tv_restart.setText("重启：申请人、现场监护人、审核人");
            }
        }

        // Registration lets onEventBus receive the face-screen result. onDestroy removes it.
        EventBus.getDefault().register(this);

        // Fetches the company list up front so it is already in mCompanyList when the multi-select
        // picker opens.
        subEnterprisesAllPresenter.getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Sent with the user id in each face-info check.
        enterpriseId = LoginUtil.getUserInfo().enterpriseId;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewHelper.recycleviewAndScrollView(mRecyclerView);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_speed_new;
    }

    @Override
    public void onJobTicketSpeedReturned(List<JobSpeedResponse.ObjectBean> data) {

    }

    /**
     * Closes the dialog that getData opened.
     */
    @Override
    public void onJobTicketSpeedFailed(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * After an approver change succeeds, reloads the steps so the rows show the new approvers.
     */
    @Override
    public void jobTicketUpdateSuccess(CommonResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        getData();
    }

    @Override
    public void jobTicketUpdateError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void jobTicketGetApproveSuccess(List<JobTicketUpdateApproveBean> data) {

    }

    @Override
    public void jobTicketGetApproveError(String msg) {

    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> companyList) {
        // Replaces the list reference that selectApproveUser later passes to the picker.
        mCompanyList = companyList;

    }

    @Override
    public void onGetSubEnterprisesAllError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        // Results that come back without a data intent are dropped before any request code is
        // checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        switch (requestCode){
            // Single-person picker opened by getSubCompany. A result code of 101 carries the
            // chosen person as "bean".
            case 1001:
                if (resultCode == 101) {
                    SearchUserBarbarismRecord.ListBean mExecUserBean = data.getParcelableExtra("bean");
                    ModifyApproveUser(mExecUserBean);
                }
                break;
            // Multi-select picker opened by selectApproveUser. Each chosen person becomes one
            // node, so picking two people replaces the step's node list with a two-element list.
            case 10085:
                if (resultCode == 101 && mModifyApproveUserBean != null) {
                    final List<SubEnterpriseRecord.People> dataList = data
                            .getParcelableArrayListExtra("people");

                    List<JobTicketApproveNodeList> ticketApproveNodeLists = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        JobTicketApproveNodeList jobTicketApproveNodeList = new JobTicketApproveNodeList();
                        jobTicketApproveNodeList.userId = dataList.get(i).peopleId;
                        jobTicketApproveNodeList.userName = dataList.get(i).peopleName;
                        ticketApproveNodeLists.add(jobTicketApproveNodeList);
                    }


                    mModifyApproveUserBean.tzyApproveNodeList = ticketApproveNodeLists;
                    // The dialog is closed by jobTicketUpdateSuccess or jobTicketUpdateError.
                    loadingDialog.show();
                    modifyApprovePresenter.updateApproveInfo(mModifyApproveUserBean);
                }

                break;
            default:

                break;
        }
    }

    /**
     * Applies one picked person to the step being changed. For types 13 and 14, userName and
     * userId keep the old approver that onChangeApproveClick copied in. Other types overwrite them
     * with the pick. The new-user fields and a one-node list always get the pick, and the update
     * request is sent.
     */
    private void ModifyApproveUser(SearchUserBarbarismRecord.ListBean mExecUserBean) {
        DebugUtil.log("人名：" + mExecUserBean.userName + ",id: " + mExecUserBean.id);
        if (mModifyApproveUserBean != null) {
            if (14 != mModifyApproveUserBean.getType() && 13 != mModifyApproveUserBean.getType()) {
                mModifyApproveUserBean.setUserName(mExecUserBean.userName);
                mModifyApproveUserBean.setUserId(mExecUserBean.id);
            }
            mModifyApproveUserBean.setNewUserName(mExecUserBean.userName);
            mModifyApproveUserBean.setNewUserId(mExecUserBean.id);

            List<JobTicketApproveNodeList> ticketApproveNodeLists = new ArrayList<>();
            JobTicketApproveNodeList jobTicketApproveNodeList = new JobTicketApproveNodeList();
            jobTicketApproveNodeList.userId = mExecUserBean.id;
            jobTicketApproveNodeList.userName = mExecUserBean.userName;
            ticketApproveNodeLists.add(jobTicketApproveNodeList);

            mModifyApproveUserBean.tzyApproveNodeList = ticketApproveNodeLists;
            loadingDialog.show();
            modifyApprovePresenter.updateApproveInfo(mModifyApproveUserBean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, for example after a picker or an
        // approval screen returns. The first load of the list also happens here.
        getData();
    }

    @Override
    public void onCheckFaceInfoSuccess(FaceStateBean data) {
        // isSelf is 1 only when the tapped person is the logged-in user.
        int isSelf = 0;
        if (userId == LoginUtil.getUserInfo().id) {
            isSelf = 1;
        }
        // A company without face recognition gets a toast. Another person without face data gets a
        // toast. The user's own missing face data leads to dialog 1, which enrols a face. Recorded
        // face data with recognition on leads to dialog 2, which runs recognition. An isZyFace
        // other than 0 or 1 with a recorded face matches no branch and does nothing.
        int isZyFace = data.isZyFace;//企业是否开通人脸识别
        if (isZyFace == 0) {
            DebugUtil.toast("企业未开通人脸识别");
        } else if (isSelf == 0 && data.hasRecordFace == 0) {
            DebugUtil.toast("您没有录入人脸信息，请登录自己账号在设置中录入人脸信息");
        } else if (isSelf != 0 && data.hasRecordFace == 0) {//未 录入当前/登录人 -> 录入人脸
            faceDialog(1);
        } else if (isZyFace == 1 && data.hasRecordFace == 1) {//录入当前人 -> 人脸识别
            faceDialog(2);
        }
    }

    @Override
    public void onCheckFaceInfoError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * On a granted camera permission, state 2 starts detection for the stored userId as a string,
     * and any other state starts enrolment. A denied permission does nothing.
     */
    private void onCameraPermissionResult(int mFaceState, Permission permission) throws Exception {
        if (permission.granted) {//通过
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(this, new FaceEntry(7, 1000, "" + userId));
            } else {
                FaceHomeActivity.start(this, new FaceEntry(7, 1000));
            }
        }
    }

    private void faceDialog(final int mFaceState) {
        // The prompt names user_name from the last tap. Confirm goes on to the camera permission
        // request.
        CommonDialog commonDialog = new CommonDialog(this, "提示", user_name + "需要人脸识别", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                requestPermission(mFaceState);
            }
        });
        commonDialog.show();

    }

    // 相机权限申请
    @SuppressLint("CheckResult")
    private void requestPermission(int mFaceState) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per requested name. Here that is only the camera, and
        // each emission goes to onCameraPermissionResult.
        rxPermissions.requestEach("android.permission.CAMERA")
                .subscribe(permission -> {
                    onCameraPermissionResult(mFaceState, permission);
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        // Only events from the two face screens with type 1000 go on. These open the next screen
        // for the person and step stored at tap time.
        if (event == null)
            return;
        String className = event.className;
        if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className) || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
            if (event.type == 1000) {
                startToActivity(progress, workId, userId, user_name);
            }
        }
    }

    private void getData() {
        // The loading dialog shown here is closed by onGetProgressSuccess or
        // onJobTicketSpeedFailed.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", mId);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        mPresenter.getData(map);
    }

    /**
     * Each load builds a new adapter rather than updating the old one, so every row is rebound
     * from the fresh list.
     */
    @Override
    public void onGetProgressSuccess(List<JobTicketUpdateApproveBean> list) {
        loadingDialog.dismiss();

        MyAdapter myGridImageAdapter = new MyAdapter(this);
        myGridImageAdapter.setAdapterData(list);
        mRecyclerView.setAdapter(myGridImageAdapter);

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches the activity while it is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Binds one row per process step. Its click handlers write the tapped step and person back
     * into the activity's fields and launch pickers or checks through the activity.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {
        private final Context mContext;
        private List<JobTicketUpdateApproveBean> mBeans;

        public MyAdapter(Context context) {
            mContext = context;
        }

        public void setAdapterData(List<JobTicketUpdateApproveBean> list) {
            mBeans = list;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_job_ticket_speend_new, viewGroup, false);
            return new Holder(itemView);
        }

        @Override
        public int getItemCount() {
            // Relies on setAdapterData having been called before the adapter was attached.
            return mBeans.size();
        }

        @Override
        public void onBindViewHolder(Holder holder, int i) {
            JobTicketUpdateApproveBean bean = mBeans.get(i);
            if (bean != null) {
                // Status picks the row colours through changeItemUi. Status 3 also switches the
                // row from a text line to a clickable list of people.
                int status = bean.getStatus();//流程状态：0:待审批   1:已审批
                String approveDate = TextUtils.isEmpty(bean.getApproveDate()) ? "" : bean.getApproveDate();
                List<JobTicketUpdateApproveBean.ApproveUserListBean> mDatas = bean.getApproveUserList();
                // Stays null when the step has no approvers.
                String userNames = null;
                // Joins approver names with commas and puts "未配置" for blank names. For example,
                // "A", "" and "B" give "A,未配置,B" once the trailing comma is cut.
                if (CollectionUtil.notEmpty(mDatas)) {
                    StringBuffer userNameBuffer = new StringBuffer();
                    for (int index = 0; index < mDatas.size(); index++) {
                        String userName = StringUtil.empty(mDatas.get(index).getName());
                        if (TextUtils.isEmpty(userName)) {
                            userNameBuffer.append("未配置");
                            userNameBuffer.append(",");
                        } else {
                            userNameBuffer.append(userName);
                            userNameBuffer.append(",");
                        }
                    }
                    // Removes the comma that the loop appends after the last name.
                    userNameBuffer.delete(userNameBuffer.length() - 1, userNameBuffer.length());
                    userNames = userNameBuffer.toString();
                }
                holder.mTvName.setText(bean.getProcessName());
                holder.mTvDepartment.setVisibility(View.GONE);
                // The change button shows only when the server sets canUpdateBtn to 1.
                holder.tv_change.setVisibility(bean.getCanUpdateBtn() == 1 ? View.VISIBLE : View.GONE);

                changeItemUi(holder, status);

                // The connector line is hidden on the last step only.
                holder.mTvSplit.setVisibility(i == mBeans.size() - 1 ? View.GONE : View.VISIBLE);

                if (status == 3) {
                    JobTicketProgressNameAdapter jobTicketProgressNameAdapter = new JobTicketProgressNameAdapter();
                    holder.rv_name.setAdapter(jobTicketProgressNameAdapter);
                    jobTicketProgressNameAdapter.setNewData(mDatas);
                    // Holders are recycled, so adding the decoration on every bind would stack
                    // another 10px gap each time. It is added only once.
                    if (holder.rv_name.getItemDecorationCount() == 0) {
                        holder.rv_name.addItemDecoration(new MyDecoration());
                    }
                    holder.rv_name.setVisibility(View.VISIBLE);
                    holder.mTvTime.setVisibility(View.GONE);
                    // In this branch, a hidden button stays INVISIBLE so it keeps its space next
                    // to the people list.
                    holder.tv_change.setVisibility(bean.getCanUpdateBtn() == 1 ? View.VISIBLE : View.INVISIBLE);
                    jobTicketProgressNameAdapter.setOnItemClickListener((adapter, view, position) -> {
                        onProgressUserClick(jobTicketProgressNameAdapter,bean,adapter,view,position);
                    });
                } else {
                    // Approved steps show the date after two spaces, for example "A,B  <date>".
                    if (status == 1) {
                        userNames = userNames + "  " + approveDate;
                    }
                    holder.mTvTime.setText(userNames);
                    holder.rv_name.setVisibility(View.GONE);
                    holder.mTvTime.setVisibility(View.VISIBLE);
                }

                // Listeners are reset on every bind so they capture this row's bean and list
                // rather than a recycled row's.
                holder.tv_change.setOnClickListener(view -> {
                    onChangeApproveClick(mDatas,bean,view);
                });
                holder.mTvTime.setOnClickListener(view -> {
                    onProgressDetailClick(status,bean,mDatas,view);
                });

            }
        }

        /**
         * 查看当前流程详情
         */
        private void onProgressDetailClick(int status, JobTicketUpdateApproveBean bean, List<JobTicketUpdateApproveBean.ApproveUserListBean> mDatas, View view) {
            // Status 0 only shows a toast, status 1 opens the detail screen, and other statuses,
            // including 3, do nothing. When bean.userId is 0, the first approver's id is used
            // instead.
            if (status == 0) {
                DebugUtil.toast("还没到当前流程");
            } else if (status == 1) {
                int userId = bean.userId == 0 ? mDatas.get(0).getId() : bean.userId;
                String userName = mDatas.get(0).getName();
                startDetailActivity(bean.type, bean.applyId, userId, userName);
            }
        }

        /**
         * 流程更换人
         */
        private void onChangeApproveClick(List<JobTicketUpdateApproveBean.ApproveUserListBean> mDatas, JobTicketUpdateApproveBean bean, View view) {
            // Returns when the step has no approvers. Types 1 and 3 use the multi-select picker
            // with request 10085, and all other types use the single picker with request 1001.
            if (CollectionUtil.isEmpty(mDatas)) {
                return;
            }
            //更换人
            mModifyApproveUserBean = bean;

            if (mModifyApproveUserBean.getType() == 1 || mModifyApproveUserBean.getType()==3) {
                // 选择审批人使用多选
                selectApproveUser(10085);
            } else {
                // For types 13 and 14, the first approver is copied in as both the current and old
                // user, and the step's id becomes that approver's approve id. This is what
                // ModifyApproveUser keeps when the pick returns.
                if (14 == mModifyApproveUserBean.getType() || 13 == mModifyApproveUserBean.getType()) {
                    mModifyApproveUserBean.setUserName(mDatas.get(0).getName());
                    mModifyApproveUserBean.setUserId(mDatas.get(0).getId());
                    mModifyApproveUserBean.setOldUserName(mDatas.get(0).getName());
                    mModifyApproveUserBean.setOldUserId(mDatas.get(0).getId());
                    mModifyApproveUserBean.id = mDatas.get(0).getApproveId();

                }
                getSubCompany(1001);
            }
        }

        /**
         * 流程人按钮点击
         */
        private void onProgressUserClick(JobTicketProgressNameAdapter jobTicketProgressNameAdapter, JobTicketUpdateApproveBean bean, BaseQuickAdapter adapter, View view, int position) {
            // The step and person are stored before isAccept is checked, so even the toast
            // branches overwrite the fields onEventBus reads. Only a value other than 1 or -1
            // starts a face check.
            int isAccept = jobTicketProgressNameAdapter.getItem(position).getIsAccept();
            // 1:已审批  -1:未到审批
            progress = bean.getType();
            workId = bean.applyId;
            userId = jobTicketProgressNameAdapter.getItem(position).getId();
            user_name = jobTicketProgressNameAdapter.getItem(position).getName();
            if (isAccept == 1) {
                DebugUtil.toast(user_name + "已审批过，无需再操作");
            } else if (isAccept == -1) {
                DebugUtil.toast("还没到" + user_name + "无需再操作");
            } else {
                mCheckFaceInfoPresenter = new CheckFaceInfoPresenter(JobTicketSpeedActivity.this, userId, enterpriseId);
                mCheckFaceInfoPresenter.checkFaceInfo();
            }
        }

        /**
         * Status 3 is shown in orange, 1 in blue and 0 in dark grey across the name, icon,
         * connector, department and time views.
         */
        private void changeItemUi(Holder holder, int status) {
            switch (status) {
                case 3:
                    holder.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.tx_FF9100));
                    BackgroundUtil.setViewBackground(holder.mIvState, R.drawable.ic_job_speed_2);
                    BackgroundUtil.setViewBackground(holder.mTvSplit, R.color.tx_FF9100);
                    holder.mTvDepartment.setTextColor(ContextCompat.getColor(mContext, R.color.tx_FF9100));
                    holder.mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.tx_FF9100));
                    break;
                case 1:
                    holder.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                    BackgroundUtil.setViewBackground(holder.mIvState, R.drawable.ic_job_speed_1);
                    BackgroundUtil.setViewBackground(holder.mTvSplit, R.color.cl_02A2FD);
                    holder.mTvDepartment.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                    holder.mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                    break;
                case 0:
                    holder.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    BackgroundUtil.setViewBackground(holder.mIvState, R.drawable.ic_job_speed_3);
                    BackgroundUtil.setViewBackground(holder.mTvSplit, R.color.color_333333);
                    holder.mTvDepartment.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    holder.mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    break;
            }
        }

        /**
         * Looks up the row's child views once so binding does not search the layout again.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView mTvName;
            ImageView mIvState;
            TextView mTvSplit;
            TextView mTvDepartment;
            TextView mTvTime;
            TextView tv_change;
            RecyclerView rv_name;

            public Holder(View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.adapter_job_ticket_name);
                mIvState = itemView.findViewById(R.id.adapter_job_ticket_state);
                mTvSplit = itemView.findViewById(R.id.adapter_job_ticket_split);
                mTvDepartment = itemView.findViewById(R.id.adapter_job_ticket_department_name);
                mTvTime = itemView.findViewById(R.id.adapter_job_ticket_time);
                tv_change = itemView.findViewById(R.id.tv_change);
                rv_name = itemView.findViewById(R.id.rv_name);
            }
        }

        /**
         * 选择审批人
         */
        private void selectApproveUser(int requestCode) {
            // Hands the current sub-enterprise list to the picker. The result comes back to
            // onActivityResult under the given request code.
            Intent intent = new Intent(mContext, PeopleChooseMultiActivity.class);
            intent.putParcelableArrayListExtra("companyList", mCompanyList);
            JobTicketSpeedActivity.this.startActivityForResult(intent, requestCode);
            IntentUtil.startAnim(JobTicketSpeedActivity.this);
        }

        /**
         * 选择审批单位
         */
        private void getSubCompany(int line) {
            // Opens the single-person picker with type 2. Its result arrives under the request
            // code passed as line.
            Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
            intent.putExtra("type", 2);
            JobTicketSpeedActivity.this.startActivityForResult(intent, line);
            IntentUtil.startAnim(JobTicketSpeedActivity.this);
        }

        /**
         * 跳转到流程更改人审核页
         */
        private void toModifyApprove(ArrayList<JobTicketUpdateApproveBean> list) {
            // Opens the approver-change screen with the given steps and type 1.
            Intent intent = new Intent(JobTicketSpeedActivity.this, JobTicketModifyApproveActivity.class);
            intent.putParcelableArrayListExtra("list_data", list);
            intent.putExtra("type", 1);
            startActivity(intent);
        }

        class MyDecoration extends RecyclerView.ItemDecoration {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10px gap below each name in a status-3 row's people list.
                outRect.set(0, 0, 0, 10);
            }
        }
    }

    /**
     * Launches without a ticket type, so jobTicketType stays 0 and the default restart caption is
     * shown.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, JobTicketSpeedActivity.class);
        intent.putExtra(ENTRY_ID, id);
        context.startActivity(intent);
    }

    public static void start(Context context, int id,int jobTicketType) {
        Intent intent = new Intent(context, JobTicketSpeedActivity.class);
        intent.putExtra(ENTRY_ID, id);
        intent.putExtra("jobTicketType", jobTicketType);
        context.startActivity(intent);
    }

    /**
     * Opens the approval screen with activity type 4, for the approved-step detail tap.
     */
    private void startDetailActivity(int type, int applyId, int userId, String userName) {
        JobTicketEntryCheckBean checkBean = new JobTicketEntryCheckBean();
        checkBean.setWorkId(applyId);
        checkBean.setProcess(type);
        checkBean.setActivityType(4);
        checkBean.setJobTicketType(jobTicketType);
        checkBean.setUserId(userId);
        checkBean.setUserName(userName);
        JobTicketCheckApproveActivity.start(this, checkBean);
    }

    /**
     * 人脸识别通过后进入审批页或重新申请页
     */
    private void startToActivity(int progress, int workId, int userId, String userName) {
        // Used after face recognition. Step 12 opens the re-apply form that matches jobTicketType,
        // in mode 3 with the apply id as a string. Types outside 1 to 8 open nothing. Every other
        // step opens the approval screen with activity type 2 and type 1.
        JobTicketEntryCheckBean checkBean = new JobTicketEntryCheckBean();
        checkBean.setWorkId(workId);
        String applyId = String.valueOf(workId);
        checkBean.setProcess(progress);
        checkBean.setActivityType(2);
        checkBean.setJobTicketType(jobTicketType);
        checkBean.setUserId(userId);
        checkBean.setUserName(userName);
        checkBean.setType(1);
        if (progress == 12) {//重启作业申请
            switch (jobTicketType) {
                case 1://1：动火作业
                    JobTicketApplyModify1FireActivity.start(this, 3, applyId, userId, userName, 1);
                    break;
                case 2://2：受限空间
                    JobTicketApplyModify2SpaceActivity.start(this, 3, applyId, userId, userName, 1);
                    break;
                case 3://3：高处作业
                    JobTicketApplyModify3HighActivity.start(this, 3, applyId, userId, userName, 1);
                    break;
                case 4://4：吊装作业
                    JobTicketApplyModify4HoistingActivity.start(this, 3, applyId, userId, userName, 1);
                    break;
                case 5:
                    JobTicketApplyModify5BreakActivity.start(this, 3, applyId, userId, userName, 1);
                    break;
                case 6:
                    JobTicketApplyModify6EarthActivity.start(this, 3, applyId, userId, userName, 1);
                    break;
                case 7:
                    JobTicketApplyModify7TemporaryActivity.start(this, 3, applyId, userId, userName, 1);
                    break;
                case 8://8：盲板抽堵作业
                    JobTicketApplyModify8BlindActivity.start(this, 3, applyId, userId, userName, 1);
                    break;
                default:
                    break;
            }
        } else {
            JobTicketCheckApproveActivity.start(this, checkBean);
        }
    }
}
