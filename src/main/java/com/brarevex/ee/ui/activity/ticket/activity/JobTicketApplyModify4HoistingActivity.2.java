package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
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
 * 吊装作业申请或者修改
 */
public class JobTicketApplyModify4HoistingActivity extends JobTicketBaseActivity implements View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView,
        SelectAqcsView {

    private int mIvPosition1 = 0;
    private int mIvPosition4 = 0;
    private int mOperationType;
    // 操作逻辑类
    private JobTicketApplyModifyPresenter mPresenter;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;

    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;


    private FragmentActivity mActivity;
    private int mActivityType;
    private String startDate;
    private String endDate;
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;

    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;

    // 审核填写信息--------------------------------
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    private UpdateApproveBean mUpdateApproveBean;
    private int mSubmitDataType;
    private int jobTicketIsPhoto;
    private boolean mIsAddApprove;
    private int mApplyId;
    private int mPassType;
    private String mWorkId;
    private String mUserName;
    private int mUserId;
    // 审核人添加其它审核人弹框
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private FireParamBean mParamBean;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;

    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private int mImgVideoType;
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers; // 抄送人员
    private int isFireUser;//是否为选择火票人员
    private int checkGuardianType;

    // 审核快速签字提交时使用
    private String mFinalReviewSignUrl;
    private Context mContext;
    // 审核人-开始--------------------------------
    private JobTicketApproveAdapter mJobTicketApproveAdapter;

    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;

    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    // 审核人-结束--------------------------------
    @ViewInject(id = R.id.tv_start_time ,needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time , needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_early_warning_time , needClick = true)
    TextView tv_early_warning_time;
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();


    /**
     * Records the slot index and media type before the camera opens so the capture can be matched
     * to this layout and slot.
     */
    private void openCameraForSlot1(int idx) {
        mIvPosition1 = idx;
        mImgVideoType = 1;
        if (mIvPosition1 == 0) { // 跳转到系统照相机
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.e(0);
            builder.a().j();
        } else {
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.a().j();
        }
    }

    private void selectFireUser(SpecialOperatingVosRecord.ListBean bean) {
        // Reset to 0 first so addWorkUserInfo accepts the selection.
        isFireUser = 0;
        addWorkUserInfo(bean);
        closeSoft();
    }

    private void previewIvlImage(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Same as openCameraForSlot1 but records media type 5 and slot index mIvPosition4.
     */
    private void openCameraForSlot4(int idx) {
        mIvPosition4 = idx;
        mImgVideoType = 5;
        if (mIvPosition1 == 0) { // 跳转到系统照相机
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.e(0);
            builder.a().j();
        } else {
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.a().j();
        }
    }

    private void showZyPolicies(int clickViewId, View view) {
        WorkUtil.zyPolicies("4", mActivity);
    }


    private void previewApprovePhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    /**
     * Drops focus from whatever view holds it; returning false lets the touch continue to normal
     * handling.
     */
    private boolean clearFocusOnTouch(View v, MotionEvent event) {
        View localView = getWindow().getDecorView().findFocus();
        if (null != localView) {
            localView.clearFocus();
        }
        return false;
    }


    /**
     * 更新或者完善特殊作业信息
     */
    private void submitJobTicket(boolean isDraft) {
        // 提交数据先请求权限
        if (isDraft) {
            requestPermission(1);
        } else {
            // 执行提交数据
            loadingDialog.show();
            if (mActivityType == 4) {
                mPresenter.confirmModifyJobTicket(mParamBean);
            } else {
                mPresenter.addOrModifyJobTicket(mParamBean);
            }
        }
    }

    private void openCameraForSlot1Alt(int idx) {
        mIvPosition1 = idx;
        mImgVideoType = 1;
        if (mIvPosition1 == 0) { // 跳转到系统照相机
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.e(0);
            builder.a().j();
        } else {
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.a().j();
        }
    }

    /**
     * Mirrors submitJobTicket for approvals: isDraft true only requests permission 2; otherwise
     * the stored mUpdateApproveBean is sent.
     */
    private void submitApprove(boolean isDraft) {
        if (isDraft) {
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
        }
    }


    private void previewIvlPhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl);
    }


    /**
     * The previous dialog is reset and a new one built on every call, so its listener always
     * refers to the current adapter list.
     */
    private void addApprovePeople() {
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog
                .OnDialogClickListener() {
            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean bean) {
                // mApproveBeans backs the adapter, so the adapter is refreshed right after adding.
                mApproveBeans.add(bean);
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSelectJhr() {
                // Marks that the approver picker was opened from this dialog rather than from the
                // form.
                mIsAddApprove = true;
                selectApproveUser(10085);
            }
        });
        mAddApprovePeopleDialog.show();
    }
    private void addAqcsPeopleData() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            // The row index is captured when the row is built, so the rows must be rebuilt
            // whenever the list changes size or order, or the callbacks act on the wrong entry.
            final int index = i;
            final SearchUserBarbarismRecord.ListBean bean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);//人员
            mNameTv.setText(bean.userName);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeAqcsPeople(index, v));
            mNameTv.setOnClickListener(v -> chooseAqcsPeople(index, v));
            ll_aqcs.addView(view);
        }
    }
    /**
     * 刷新安措信息
     */
    private void addAqcsView() {
        // addAqcsPeopleData also clears ll_aqcs, so whichever of the two runs last decides what
        // the container shows.
        ll_aqcs.removeAllViews();
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_checkUserName);//人员
            TextView mNumberTv = view.findViewById(R.id.tv_aqcsNumber);//编码
            ImageView deleteView = view.findViewById(R.id.iv_delete);//删除
            String username = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            int userId = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            mNameTv.setText(username);
            mNumberTv.setText(StringUtil.empty(list_aqcs_view.get(i).getNum()));
            mNumberTv.setSelected(true);

            int finalI = i;
            mNameTv.setOnClickListener(v -> selectAqcsPeople(finalI, v));
            // Name, id and index are captured per row at build time and passed along with the name
            // view it edits.
            mNumberTv.setOnClickListener(v -> editAqcsNumber(mNameTv, finalI, username, userId, v));
            deleteView.setOnClickListener(v -> removeAqcsView(userId, finalI, v));
            ll_aqcs.addView(view);

        }
    }

    private void addCCView() {
        ll_cc_users.removeAllViews();
        for (int i = 0; i < ccUsers.size(); i++) {
            final int index = i;
            final SearchUserBarbarismRecord.ListBean bean = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);
            mNameTv.setText(bean.userName);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeCcUser(index, v));
            mNameTv.setOnClickListener(v -> selectCcUser(index, v));
            ll_cc_users.addView(view);
        }
        // The count is read after the rows are rebuilt, so the add button is disabled from two CC
        // users on and enabled again at zero or one.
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
            final int index = i;
            final SearchUserBarbarismRecord.ListBean bean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);//人员
            mNameTv.setText(bean.userName);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeCheckPeople(index, v));
            mNameTv.setOnClickListener(v -> chooseCheckPeople(index, v));
            ll_check_people.addView(view);
        }
    }

    /**
     * 动态添加作业人员数据
     */
    private void addFireView() {
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            final int index = i;
            final SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);
            mNameTv.setText("姓名：" + bean.name);
            TextView mKindTv = view.findViewById(R.id.tv_kind);
            // An empty work kind or certificate number is shown as "暂无" instead of a blank.
            mKindTv.setText("作业证类型：" + (TextUtils.isEmpty(bean.workKind) ? "暂无" : bean.workKind));
            TextView mNumTv = view.findViewById(R.id.tv_num);
            mNumTv.setText("证件号：" + (TextUtils.isEmpty(bean.certNum) ? "暂无" : bean.certNum));

            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeWorkUser(index, v));
            ll_fire_users.addView(view);
        }
    }


    private void addModifyUploadData(FireParamBean fireParamBean) {
        // 需要判断时候是节假日
        if (mOperationType == 2) {
            // 根据是否是节假日提交修改数据
            mSubmitDataType = 2;
            mParamBean = fireParamBean;
            loadingDialog.show();
            mPresenter.judgeDateIsHoliday(tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim());
        } else {
            // 其他时候，直接提交修改数据
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(fireParamBean);
        }
    }

    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            final RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);
            // The label joins type and number with a dash, e.g. type "A" and num "12" give "A-12".
            String tempStr = bean.type + "-" + bean.num;
            mNameTv.setText(tempStr);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeRelationOtherWork(finalI, v));
            ll_relation_other_work.addView(view);

        }
    }

    /**
     * 动态添加审核人数据
     */
    private void addReviewerData() {
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            final int index = i;
            final SearchUserBarbarismRecord.ListBean bean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);//人员
            mNameTv.setText(bean.userName);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeReviewer(index, v));
            mNameTv.setOnClickListener(v -> selectReviewerCompany(index, v));
            ll_reviewer.addView(view);
        }

    }

    /**
     * Acts only while isFireUser is 0. A person counts as a duplicate when both name and
     * certificate number match; a duplicate only shows a toast and leaves the rows as they are.
     */
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean bean) {
        if (isFireUser == 0) {
            boolean isAlreadyList = false;
            if (mWorkUsers != null) {
                for (SpecialOperatingVosRecord.ListBean listBean : mWorkUsers) {
                    if (TextUtils.equals(listBean.name, bean.name) &&
                            TextUtils.equals(listBean.certNum, bean.certNum)) {
                        isAlreadyList = true;
                        break;
                    }
                }
                if (!isAlreadyList) {
                    mWorkUsers.add(bean);
                } else {
                    DebugUtil.toast("已经添加过了~");
                    return;
                }
            } else {
                mWorkUsers = new ArrayList<>();
                mWorkUsers.add(bean);
            }
            addFireView();
        }
    }

    private void addXcjhPeopleData() {
        ll_xcjh.removeAllViews();
        // Cleared together with the rows so list_img_video stays index-aligned with
        // mXcjhPeopleList.
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            final int index = i;
            final SearchUserBarbarismRecord.ListBean bean = mXcjhPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);//人员
            EditText mNumTv = view.findViewById(R.id.et_number);//证件号

            ImgVideoLayout mImgVideoLayout = view.findViewById(R.id.iv_zjz);
            mNameTv.setText(bean.userName);
            mNumTv.setText(bean.certNum);
            mImgVideoLayout.setOnlyOne(1);
            list_img_video.add(mImgVideoLayout);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeXcjhPeople(index, v));
            mNameTv.setOnClickListener(v -> selectXcjhCompany(index, v));
            // Three picker slots: the first holds the guardian's existing certificate picture or
            // an empty string, the other two start empty.
            ArrayList<String> pickList = new ArrayList<>();
            pickList.add(StringUtil.empty(bean.certPic));
            pickList.add("");
            pickList.add("");
            mImgVideoLayout.setLocalPickWithUrls(mActivity, 200, null, pickList,
                    clickTag -> chooseMediaAt(index, clickTag),
                    url -> openGallery(mImgVideoLayout, url));
            ll_xcjh.addView(view);
        }
        // The add button is hidden when exactly five guardians are listed.
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size() == 5 ? View.GONE : View.VISIBLE);
    }

    /**
     * 整理提交审批接口数据
     */
    private void approveUploadData(FireParamBean fireParamBean) {
        // Checks run in order: opinion, then photo if required, then signature; any failure shows
        // a toast and returns before mSubmitDataType is touched.
        String signUrl = mFinalReviewSignUrl;
        String opinion = et_review_yj.getText().toString().trim();
        if (TextUtils.isEmpty(opinion)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }
        ArrayList<String> filePaths = il_review_st.getLocalUpList();
        // Only when jobTicketIsPhoto is 1 is a scene photo required, and only the first local
        // upload slot is checked; an empty string there counts as no photo.
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(filePaths.get(0))) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }
        if (TextUtils.isEmpty(signUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }
        // mApplyId becomes a string by concatenation, e.g. 37 gives "37".
        UpdateJobTicketBean bean = new UpdateJobTicketBean("" + mApplyId, mWorkId,
                approveNodeBean.id, opinion, WorkUtil.getSignToJson(signUrl),
                mPassType, 12,mUserName, WorkUtil.getNameByKind(4));
        // Paths are stored as a JSON array, e.g. two paths become ["a.jpg","b.jpg"]; an empty list
        // leaves the photo unset.
        if (CollectionUtil.notEmpty(filePaths)) {
            String picStr = new Gson().toJson(filePaths);
            bean.setPhoto(picStr);
        }
        bean.userId = mUserId;
        // Set before the asynchronous holiday check so the approval payload waits in
        // mUpdateApproveBean, which submitApprove sends once it is called with isDraft false.
        mSubmitDataType = 3;
        mUpdateApproveBean = new UpdateApproveBean(fireParamBean, bean);
        loadingDialog.show();
        mPresenter.judgeDateIsHoliday(tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim());
    }

    private void openCameraForSlot4Alt(int idx) {
        mIvPosition4 = idx;
        mImgVideoType = 5;
        if (mIvPosition1 == 0) { // 跳转到系统照相机
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.e(0);
            builder.a().j();
        } else {
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.a().j();
        }
    }

    /**
     * With fence points present, guardians and a warning threshold are both required before
     * checkGuardianType is set to 1; without points the guardian check is skipped and checkInfo
     * runs directly.
     */
    private void checkFence() {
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

    /**
     * Fence use is limited to same-day work, judged by startDate equal to endDate;
     * TextUtils.equals also treats two nulls as equal.
     */
    private void checkGuardian() {
        if (!TextUtils.equals(startDate, endDate)) {
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }
        if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
            DebugUtil.toast("请添加监护人！");
            return;
        }
        // Type 0 marks a check started here, as opposed to 1 from checkFence.
        checkGuardianType = 0;
        checkXcjhPeopleList();
    }


}
