package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for filling in, modifying and approving this kind of job ticket. Each people list is
 * drawn into its own container and must be redrawn after every change, because delete and click
 * handlers hold positional indexes.
 */
public class JobTicketApplyModify8BlindActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView{

    @ViewInject(id = R.id.il_review_st, needClick = false)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.et_review_yj, needClick = false)
    private EditText et_review_yj;
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.ll_reviewer, needClick = false)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.ll_check_people, needClick = false)
    private LinearLayout ll_check_people;
    @ViewInject(id = R.id.ll_work_users, needClick = false)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.ll_aqcs, needClick = false)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_cc_users, needClick = false)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.img_video_zjz, needClick = false)
    ImgVideoLayout img_video_zjz;
    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;
    @ViewInject(id = R.id.ll_relation_other_work, needClick = false)
    private LinearLayout ll_relation_other_work;

    @ViewInject(id = R.id.ll_xcjh, needClick = false)
    private LinearLayout ll_xcjh;
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;

    private JobTicketApplyModifyPresenter mPresenter;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    private FragmentActivity mActivity;
    private String devIdCard = "";
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();

    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;

    private int mOperationType;
    private int mPassType;                // 1:通过 其他:不通过
    private int jobTicketIsPhoto;  // 0:非必拍，1：拍照
    private int mImgVideoType;
    private int mFaceState;               // 非0:人脸识别 0：非人脸识别
    private boolean mIsAddApprove;        // 是否为添加审批人员
    private int type;
    private List<String> mVideoEquipments;
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    private String mVideoDeviceNo;        // 视频设备编号

    private String startDate;
    private String startHms;
    private String endDate;
    private String endHms;

    private int mIvPosition1 = 0;
    private Context mContext;
    private String mFinalReviewSignUrl;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private int isFireUser;

    private int checkGuardianType;
    private int isQitiNo;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();

    /**
     * index must be valid in both mVideoEquipments and list_spjc, which are read as parallel
     * lists.
     */
    private void updateVideoDevice(int index, String videoDeviceZhName) {
        iv_video_num.setVisibility(View.VISIBLE);
        mVideoDeviceNo = mVideoEquipments.get(index);
        tx_video_num.setText(videoDeviceZhName);
        // A device with a non-empty qitiNo fills and locks the device field. isQitiNo records that
        // the text was filled from a device, so switching to a device without one clears only that
        // filled value and leaves typed text alone.
        String qitiNo = StringUtil.empty(list_spjc.get(index).getQitiNo());
        if (!TextUtils.isEmpty(qitiNo)) {
            isQitiNo = 1;
            tv_device.setText(qitiNo);
            devIdCard = qitiNo;
            tv_device.setEnabled(false);
            iv_device.setVisibility(View.GONE);
        } else {
            if (isQitiNo == 1) {
                isQitiNo = 0;
                tv_device.setText("");
                iv_device.setVisibility(View.GONE);
            }
            tv_device.setEnabled(true);
        }
    }

    /**
     * isFireUser is reset first because addWorkUserInfo adds nothing unless it is 0.
     */
    private void onWorkUserSelected(SpecialOperatingVosRecord.ListBean listBean) {
        isFireUser = 0;
        addWorkUserInfo(listBean);
        closeSoft();
    }

    /**
     * Only the text parts are used, so they must already be in display form, e.g. "08", "05", "00"
     * gives "08:05:00".
     */
    private void updateTimeHms(boolean isStartTime, int hour, int minute, int second, String hourText, String minuteText, String secondText) {
        String timeText = hourText + ":" + minuteText + ":" + secondText;
        if (isStartTime) {
            startHms = timeText;
            tv_start_time.setText(startDate + " " + startHms);
        } else {
            endHms = timeText;
            tv_end_time.setText(endDate + " " + endHms);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * DatePicker months are zero-based, so 1 is added, and month and day are padded to two digits,
     * e.g. month 0 and day 5 give "-01-05".
     */
    private void onDatePicked(boolean isStartTime, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        String monthText = String.valueOf(monthOfYear + 1);
        if (monthText.length() == 1) {
            monthText = "0" + monthText;
        }
        String dayText = String.valueOf(dayOfMonth);
        if (dayText.length() == 1) {
            dayText = "0" + dayText;
        }
        String date = year + "-" + monthText + "-" + dayText;
        if (isStartTime) {
            startDate = date;
        } else {
            endDate = date;
        }
        setTime(isStartTime);
    }

    private void showZyPolicies(int index, View view) {
        WorkUtil.zyPolicies("8", mActivity);
    }

    private void openZjzGallery(String s) {
        GalleryUtil.toGallery(mActivity, s, img_video_zjz);
    }

    /**
     * Returns false so the touch is not consumed and still reaches the touched view after focus is
     * cleared.
     */
    private boolean clearFocusOnTouch(View view, MotionEvent motionEvent) {
        View v = getWindow().getDecorView().findFocus();
        if (v != null) {
            v.clearFocus();
        }
        return false;
    }

    private void addApprovePeople() {
        // The earlier dialog's data is reset before a new dialog replaces it.
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog.OnDialogClickListener() {
            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean singleBean) {
                mApproveBeans.add(singleBean);
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSelectJhr() {
                // Set before the selection starts so that the chosen user is treated as an added
                // approver.
                mIsAddApprove = true;
                // 转到选择监护人方法
                selectApproveUser(10085);
            }
        });
        mAddApprovePeopleDialog.show();
    }

    private void addAqcsPeopleData() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeAqcsPeople(index, v));
            tv_name.setOnClickListener((View v) -> onAqcsNameClick(index, v));
            ll_aqcs.addView(view);
        }
    }

    /**
     * checkUserId is parsed from the bean's string; the delete handler gets both that id and the
     * row index.
     */
    private void addAqcsView() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout, null);
            TextView tv_checkUserName = itemView.findViewById(R.id.tv_checkUserName);
            TextView tv_aqcsNumber = itemView.findViewById(R.id.tv_aqcsNumber);
            ImageView iv_delete = itemView.findViewById(R.id.iv_delete);
            String checkUserName = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            int checkUserId = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            tv_checkUserName.setText(checkUserName);
            tv_aqcsNumber.setText(StringUtil.empty(list_aqcs_view.get(i).getNum()));
            tv_aqcsNumber.setSelected(true);
            final int index = i;
            tv_checkUserName.setOnClickListener((v) -> onAqcsPeopleClick(index, v));
            tv_aqcsNumber.setOnClickListener((v) -> onAqcsNumberClick(tv_checkUserName, index, checkUserName, checkUserId, v));
            iv_delete.setOnClickListener((v) -> removeAqcsView(checkUserId, index, v));
            ll_aqcs.addView(itemView);
        }
    }

    private void addCCView() {
        ll_cc_users.removeAllViews();
        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeCcUser(index, v));
            tv_name.setOnClickListener((View v) -> onCcPeopleClick(index, v));
            ll_cc_users.addView(view);
        }
        // The add button is disabled once two CC users are shown and enabled again when fewer
        // remain.
        if (ll_cc_users.getChildCount() > 1) {
            tv_add_cc_user.setEnabled(false);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_999);
        } else {
            tv_add_cc_user.setEnabled(true);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_blue);
        }
    }

    private void addCheckPeopleData() {
        ll_check_people.removeAllViews();
        for (int i = 0; i < mCheckPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeCheckPeople(index, v));
            tv_name.setOnClickListener((View v) -> chooseCheckPeople(index, v));
            ll_check_people.addView(view);
        }
    }


    /**
     * Rows are rebuilt from mWorkUsers; a missing workKind or certNum is shown as "暂无".
     */
    private void addFireView() {
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText("姓名：" + bean.name);
            TextView tv_kind = view.findViewById(R.id.tv_kind);
            tv_kind.setText("作业证类型：" + (TextUtils.isEmpty(bean.workKind) ? "暂无" : bean.workKind));
            TextView tv_num = view.findViewById(R.id.tv_num);
            tv_num.setText("证件号：" + (TextUtils.isEmpty(bean.certNum) ? "暂无" : bean.certNum));
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeFireUser(index, v));
            ll_fire_users.addView(view);
        }
    }

    private void addModifyUploadData(FireParamBean paramBean) {
        // Operation type 2 asks for confirmation first, and shows the face-recognition label when
        // mFaceState is non-zero and type is 0. Other types save straight away behind the loading
        // dialog.
        if (mOperationType == 2) {
            boolean isFaceSubmit = (mFaceState != 0 && type == 0);
            String okStr = isFaceSubmit ? "人脸识别提交" : "确定";
            CommonDialog dialog = new CommonDialog(mContext, "提示", "是否确认提交当前作业票？", okStr, "取消", () -> submitTicket(isFaceSubmit, paramBean));
            dialog.show();
        } else {
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(paramBean);
        }
    }

    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            // Each related ticket is labelled as "type-num".
            tv_name.setText(bean.type + "-" + bean.num);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeRelationOtherWork(index, v));
            ll_relation_other_work.addView(view);
        }
    }

    private void addReviewerData() {
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeReviewer(index, v));
            tv_name.setOnClickListener((View v) -> chooseReviewerCompany(index, v));

            ll_reviewer.addView(view);
        }
    }

    /**
     * A person counts as already added when both name and certNum match an existing entry. A null
     * list is created on first add.
     */
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean listBean) {
        if (isFireUser == 0) {
            if (this.mWorkUsers != null) {
                boolean isExit = false;
                for (SpecialOperatingVosRecord.ListBean listBean1 : this.mWorkUsers) {
                    if (TextUtils.equals(listBean1.name, listBean.name) && TextUtils.equals(listBean1.certNum, listBean.certNum)) {
                        isExit = true;
                        break;
                    }
                }
                if (!isExit) {
                    this.mWorkUsers.add(listBean);
                    addFireView();
                } else {
                    DebugUtil.toast("已经添加过了~");
                }
            } else {
                this.mWorkUsers = new ArrayList<>();
                this.mWorkUsers.add(listBean);
                addFireView();
            }
        }
    }

    /**
     * list_img_video is cleared and refilled in the same order as mXcjhPeopleList, so index i in
     * one matches row i in the other.
     */
    private void addXcjhPeopleData() {
        ll_xcjh.removeAllViews();
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mXcjhPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            EditText et_number = view.findViewById(R.id.et_number);
            ImgVideoLayout iv_zjz = view.findViewById(R.id.iv_zjz);
            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            // Each guardian row holds a single certificate image.
            iv_zjz.setOnlyOne(1);
            list_img_video.add(iv_zjz);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeXcjhPeople(index, v));
            tv_name.setOnClickListener((View v) -> chooseXcjhCompany(index, v));
            // The first slot carries the stored certPic, or an empty string when there is none;
            // the other two slots are empty.
            ArrayList<String> filePath = new ArrayList<String>();
            filePath.add(StringUtil.empty(bean.certPic));
            filePath.add("");
            filePath.add("");
            iv_zjz.setLocalPickWithUrls(mActivity, 200, null, filePath, (int position) -> pickMediaForIndex(index, position), (String s) -> openGallery(iv_zjz, s));
            ll_xcjh.addView(view);
        }
        // The add button is hidden when exactly five guardians are listed.
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size() == 5 ? View.GONE : View.VISIBLE);
    }


    /**
     * Checks run in a fixed order: opinion text, then the on-site photo, then the signature. The
     * first one that fails shows a toast and stops the submit.
     */
    private void approveUploadData(FireParamBean mParamBean) {
        String reviewOpinion = et_review_yj.getText().toString().trim();
        if (TextUtils.isEmpty(reviewOpinion)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }

        ArrayList<String> localUpList = il_review_st.getLocalUpList();
        // The photo is required only when jobTicketIsPhoto is 1, and only the first upload slot is
        // checked, so the list must have at least one entry.
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(localUpList.get(0))) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }

        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }

        // mPassType 1 confirms a pass; any other value confirms a rejection.
        String ss = mPassType == 1 ? "是否确认审核通过？" : "是否确认审核不通过？";
        boolean isFaceSubmit = (mFaceState != 0 && type == 0);
        String okStr = isFaceSubmit ? "人脸识别提交" : "确定";
        CommonDialog dialog = new CommonDialog(this, "提示", ss, okStr, "取消", () -> submitApproveUpdate(reviewOpinion, localUpList, isFaceSubmit, mParamBean));
        dialog.show();
    }

    private void launchCameraPicker(int position) {
        // The position and media type are stored before launch because the picked media comes back
        // later.
        mIvPosition1 = position;
        mImgVideoType = 1;
        // Position 0 adds the extra e(0) call to the builder; other positions use the builder
        // without it.
        if (position == 0) {
            me.bzcoder.mediapicker.a.b mediaPickerBuilder = me.bzcoder.mediapicker.a.e(mActivity);
            mediaPickerBuilder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            mediaPickerBuilder.e(0);
            mediaPickerBuilder.a().j();
        } else {
            me.bzcoder.mediapicker.a.b mediaPickerBuilder = me.bzcoder.mediapicker.a.e(mActivity);
            mediaPickerBuilder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            mediaPickerBuilder.a().j();
        }
    }

    private void launchCameraPickerAlt(int position) {
        // The position and media type are stored before launch because the picked media comes back
        // later.
        mIvPosition1 = position;
        mImgVideoType = 1;
        // Position 0 adds the extra e(0) call to the builder; other positions use the builder
        // without it.
        if (position == 0) {
            me.bzcoder.mediapicker.a.b mediaPickerBuilder = me.bzcoder.mediapicker.a.e(mActivity);
            mediaPickerBuilder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            mediaPickerBuilder.e(0);
            mediaPickerBuilder.a().j();
        } else {
            me.bzcoder.mediapicker.a.b mediaPickerBuilder = me.bzcoder.mediapicker.a.e(mActivity);
            mediaPickerBuilder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            mediaPickerBuilder.a().j();
        }
    }

    private void checkFence() {
        // When fence points exist, at least one guardian and an alarm threshold are required.
        // checkGuardianType 1 marks the guardian check as part of the fence check. With no points,
        // the normal info check runs.
        if (CollectionUtil.notEmpty(mPoints)) {
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast_LONG("使用电子围栏预警请先添加监护人！");
                return;
            }
            if (TextUtils.isEmpty(tv_early_warning_time.getText().toString())) {
                DebugUtil.toast_LONG("使用电子围栏预警请选择报警阈值！");
                return;
            }
            checkGuardianType = 1;
            checkXcjhPeopleList();
        } else {
            checkInfo();
        }
    }

    private void checkGuardian() {
        // The fence applies only when start and end fall on the same date. checkGuardianType 0
        // marks a guardian check on its own.
        if (!TextUtils.equals(startDate, endDate)) {
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }
        if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
            DebugUtil.toast("请添加监护人！");
            return;
        }
        checkGuardianType = 0;
        checkXcjhPeopleList();
    }
}
