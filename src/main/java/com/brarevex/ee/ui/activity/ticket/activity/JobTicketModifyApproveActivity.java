/*
 * Lets the user change the approvers on a job ticket's approval steps and submit each change. The
 * step list either comes from the launching intent when its type extra is 1, or is fetched by the
 * presenter using the ticket id and the current user's id. Tapping a step opens a people picker,
 * multi-select for step types 1 and 3 and single-select otherwise, and onActivityResult writes the
 * chosen people back into that step. Submitting goes straight to the presenter when face_state is
 * 0 or the type extra is 1; otherwise the step is held, camera permission is requested, a face
 * screen opens, and a matching RefreshEvent triggers the update.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketModifyApproveView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.adapter.JobTicketModifyApproveAdapter;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;
import com.brarevex.ee.presenter.JobTicketModifyApprovePresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobTicketModifyApproveActivity extends BaseActivity implements IJobTicketModifyApproveView,
    JobTicketModifyApproveAdapter.OnAdapterClickListener, SubEnterprisesAllView {

    /**
     * Intent extra key for the ticket id; read in setThemeAndLayoutId and defaulting to 0.
     */
    private static final String ENTRY_ID = "id";

    private LoadingDialog loadingDialog;
    private RecyclerView mRecyclerView;
    private List<JobTicketUpdateApproveBean> mBean;
    private JobTicketModifyApproveAdapter mAdapter;
    private LoginRecord.object mUserInfo;
    private JobTicketModifyApprovePresenter mJobTicketModifyApprovePresenter;
    private int mId;
    /**
     * Adapter position of the step whose approver is being chosen; set in onSelectName and read
     * back in onActivityResult.
     */
    private int mSelectPosition;
    /**
     * Face check mode from the face_state preference: 0 skips the check, 2 opens
     * FaceDetectExpandActivity, and any other value opens FaceHomeActivity.
     */
    private int mFaceState;
    /**
     * Sub-enterprise list handed to the multi-select picker; it stays empty until
     * onGetSubEnterprisesAllSuccess replaces it.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    /**
     * Step waiting for face verification; onEventBus submits it once a face screen reports back.
     */
    private JobTicketUpdateApproveBean mModifyApproveUserBean;
    private List<JobTicketUpdateApproveBean> approveBean;
    /**
     * Launch mode from the type extra: 1 means the list came in the intent and submissions skip
     * the face check.
     */
    private int type;
    private int jobType = 0;
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, JobTicketModifyApproveActivity.class);
        intent.putExtra(ENTRY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("修改审批人");
        mUserInfo = LoginUtil.getUserInfo();
        mJobTicketModifyApprovePresenter = new JobTicketModifyApprovePresenter(this);
        loadingDialog = new LoadingDialog(this, -1, null);
        mRecyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.tv_back).setOnClickListener(this::onBackClick);

        // In mode 1 the passed entries go into a new list, but the list holds the same bean
        // objects as approveBean, so edits change those beans too.
        if (type == 1) {
            mBean = new ArrayList<>();
            for (int i = 0; i < approveBean.size(); i++) {
                mBean.add(approveBean.get(i));
            }
            initAdapter();
        }else{
            getPageData();
        }
        // Loads sub-enterprises for the user's enterprise so the multi-select picker has companies
        // to show.
        subEnterprisesAllPresenter.getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId);
        EventBus.getDefault().register(this);
        mFaceState = SPUtil.getInt("face_state");
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_modify_approve;

        // initView branches on type and approveBean, and these are only set here.
        Intent intent = getIntent();
        if(intent != null){
            mId = intent.getIntExtra(ENTRY_ID, 0);
            approveBean = intent.getParcelableArrayListExtra("list_data");
            DebugUtil.log(new Gson().toJson(approveBean));
            type = intent.getIntExtra("type", 0);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The dialog is dismissed in both the success and the error callback.
     */
    private void getPageData(){
        loadingDialog.show();
        mJobTicketModifyApprovePresenter.getApproveInfo(mId, mUserInfo.id);
    }

    private void initAdapter(){
        mAdapter = new JobTicketModifyApproveAdapter();
        mAdapter.setAdapterData(mBean);
        mAdapter.setAdapterClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void jobTicketGetApproveSuccess(List<JobTicketUpdateApproveBean> data) {
        loadingDialog.dismiss();
        // Seeds the new-user fields with the current approver, so they start out equal to it; null
        // items are skipped but stay in the list.
        for (JobTicketUpdateApproveBean item : data) {
            if(item == null){
                continue;
            }
            item.setNewUserName(item.getUserName());
            item.setNewUserId(item.getUserId());
        }
        mBean = data;
        initAdapter();
    }

    @Override
    public void jobTicketGetApproveError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void jobTicketUpdateSuccess(CommonResponse response) {
        loadingDialog.dismiss();
        // Posting JobTicket makes JobTicketDangerActivity reload its data and refresh all of its
        // tabs.
        EventBus.getDefault().post(new MainBus.JobTicket());
        DebugUtil.toast("提交成功~");
    }

    @Override
    public void jobTicketUpdateError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onSelectName(int position) {
        mSelectPosition = position;
        // Step types 1 and 3 pick several people with request code 10085; every other type picks
        // one person with request code 100.
        jobType = mBean.get(position).type;
        if (jobType == 1 || jobType == 3) {
            selectApproveUser(10085);
        } else {
            getSubCompany(100);
        }
    }

    @Override
    public void onSubmit(JobTicketUpdateApproveBean data) {
        // Mode 1 submits without face verification even when face_state is set.
        if (mFaceState == 0 || type == 1) {
            loadingDialog.show();
            mJobTicketModifyApprovePresenter.updateApproveInfo(data);
        } else {
            mModifyApproveUserBean = data;
            requestPermission();
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(this::onCameraPermissionResult);
    }

    /**
     * A denied camera permission does nothing, so the held step is not submitted; FaceEntry(5, 22)
     * pairs with the type 22 that onEventBus checks.
     */
    private void onCameraPermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(this, new FaceEntry(5, 22));
            } else {
                FaceHomeActivity.start(this, new FaceEntry(5, 22));
            }
        }
    }

    private void getSubCompany(int requestCode){
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void selectApproveUser(int requestCode){
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void toConfirmOrLookUser() {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no result intent is ignored.
        if(data == null){
            return;
        }
        // Single pick: the chosen person arrives under the key bean.
        if(resultCode == 101 && requestCode == 100){
            // 选择人员
            SearchUserBarbarismRecord.ListBean selectUser = data.getParcelableExtra("bean");
            // The loop only acts on the entry at mSelectPosition.
            for (int i = 0; i < mBean.size(); i++) {
                if(i != mSelectPosition){
                    continue;
                }
                JobTicketUpdateApproveBean jobTicketApproveBean = mBean.get(i);
                if(jobTicketApproveBean == null){
                    continue;
                }
                // For step types 13 and 14 the shown userName and userId keep the old approver and
                // only the new-user fields change; other types update both.
                if (14 != jobTicketApproveBean.getType()
                        && 13 != jobTicketApproveBean.getType()) {
                    jobTicketApproveBean.setUserName(selectUser.userName);
                    jobTicketApproveBean.setUserId(selectUser.id);
                }
                jobTicketApproveBean.setNewUserName(selectUser.userName);
                jobTicketApproveBean.setNewUserId(selectUser.id);
                // Overwrites the first approval node with the chosen person, so the step's node
                // list must not be empty.
                JobTicketApproveNodeList nodeList = jobTicketApproveBean.tzyApproveNodeList.get(0);
                nodeList.userId = selectUser.id;
                nodeList.userName = selectUser.userName;
            }
            mAdapter.notifyItemChanged(mSelectPosition);
        }else if(resultCode == 101 && requestCode == 10085){
            // Multi pick: each selected person becomes a new node, and the step's whole node list
            // is replaced; picking three people leaves exactly three nodes.
            ArrayList<SubEnterpriseRecord.People> selectUsers = data.getParcelableArrayListExtra("people");
            List<JobTicketApproveNodeList> nodeLists = new ArrayList<>();
            for (int i = 0; i < mBean.size(); i++) {
                if(i != mSelectPosition){
                    continue;
                }
                for (int j = 0; j < selectUsers.size(); j++) {
                    JobTicketApproveNodeList nodeList = new JobTicketApproveNodeList();
                    nodeList.userId = selectUsers.get(j).peopleId;
                    nodeList.userName = selectUsers.get(j).peopleName;
                    nodeLists.add(nodeList);
                }
                mBean.get(mSelectPosition).tzyApproveNodeList = nodeLists;
                mAdapter.notifyItemChanged(mSelectPosition);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches this screen while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent refreshEvent) {
        if (refreshEvent == null) {
            return;
        }
        // Only results from the two face screens that carry type 22 submit the held step.
        if((TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), refreshEvent.className)
                || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), refreshEvent.className))
                && refreshEvent.type == 22){
            //------修改审批人------
            loadingDialog.show();
            mJobTicketModifyApprovePresenter.updateApproveInfo(mModifyApproveUserBean);
        }
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> data) {
        // Replaces the list, so a picker opened later through selectApproveUser receives the
        // loaded companies.
        mCompanyList = data;
    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

}
