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
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing or approving a job ticket. Each people, media and relation section is rebuilt
 * in full from its backing list whenever that list changes.
 */
public class JobTicketApplyModify1FireActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;

    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;

    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.ll_work_analysis)
    private LinearLayout ll_work_analysis;
    // 监护人
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;

    private int mOperationType;
    private int mSubmitDataType;

    private int mPassType;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    // 提前预警时间
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;

    // 作业开始结束时间
    private String startDate, endDate;

    /**
     * Hold the index last passed to openCameraPosition1 and openCameraPosition4.
     */
    private int mIvPosition1 = 0, mIvPosition4 = 0;
    // 图片视频选择器类型
    private int mImgVideoType;

    private FireParamBean mParamBean;

    // 监护人证件照选择器
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    private int jobTicketIsPhoto;

    // 关联其他作业的List
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    // 作业人员信息
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

    // 作业申请ID
    private int mApplyId;
    private int mActivityType;
    private Context mContext;
    private FragmentActivity mActivity;
    private UpdateApproveBean mUpdateApproveBean;
    private JobTicketApplyModifyPresenter mPresenter;

    // 审批节点实体类
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;

    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    // 标记是否主动添加审批人
    private boolean mIsAddApprove;
    // 审核人Id
    private int mUserId;
    // 审批适配器
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private String mFinalReviewSignUrl;
    private String mUserName;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    // 电子围栏点位
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;

    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;

    // 关联其他票
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;

    private int isFireUser;

    private int checkGuardianType;

    private String mWorkId;

    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;

    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;

    private List<SearchUserBarbarismRecord.ListBean> ccUsers;

    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;

    private void openGallery(ImgVideoLayout layout, String s) {
        GalleryUtil.toGallery(mActivity, s, layout);
    }

    private void openGalleryIvl(String s) {
        GalleryUtil.toGallery(mActivity, s, ivl);
    }

    private void dismissKeyboard() {
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }

    private void openCameraPosition4(int mIvPosition4) {
        this.mIvPosition4 = mIvPosition4;
        // openCameraPosition4 stores type 5 and openCameraPosition1 stores type 1. The picker
        // calls take neither value.
        mImgVideoType = 5;
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.a.b picker = me.bzcoder.mediapicker.a.e(mActivity);
            picker.g(me.bzcoder.mediapicker.b.b.CAMERA);
            picker.e(0);
            picker.a().j();
        } else {
            me.bzcoder.mediapicker.a.b picker = me.bzcoder.mediapicker.a.e(mActivity);
            picker.g(me.bzcoder.mediapicker.b.b.CAMERA);
            picker.a().j();
        }
    }

    private void openGalleryApprovePhoto(String s) {
        GalleryUtil.toGallery(mActivity, s, iv_approve_photo);
    }

    /**
     * Resets isFireUser before adding so addWorkUserInfo does not skip the bean.
     */
    private void addSelectedWorkUser(SpecialOperatingVosRecord.ListBean bean) {
        isFireUser = 0;
        addWorkUserInfo(bean);
        closeSoft();
    }

    /**
     * When hasPermission is true, this only asks for permission with request code 1 and submits
     * nothing. Activity type 4 confirms the modification, and any other type adds or modifies.
     */
    private void submitJobTicket(boolean hasPermission) {
        if (hasPermission) {
            requestPermission(1);
        } else {
            loadingDialog.show();
            if (mActivityType == 4) {
                mPresenter.confirmModifyJobTicket(mParamBean);
            } else {
                mPresenter.addOrModifyJobTicket(mParamBean);
            }
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Same pattern as submitJobTicket, but with request code 2 and the approval bean built in
     * approveUploadData.
     */
    private void submitApprove(boolean hasPermission) {
        if (hasPermission) {
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
        }
    }

    private void showPolicies(int pst, View view) {
        WorkUtil.zyPolicies("1", mActivity);
    }

    /**
     * Returning false leaves the touch unconsumed, so the touched view still gets it after focus
     * is cleared.
     */
    private boolean clearFocusOnTouch(View view, MotionEvent event) {
        View v = this.getWindow().getDecorView().findFocus();
        if (v != null) {
            v.clearFocus();//清除焦点
        }
        return false;
    }

    /**
     * The old dialog is reset and then replaced by a new one on every call. onCommitClick appends
     * to mApproveBeans, so that list must exist before the dialog is shown.
     */
    private void addApprovePeople() {
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog.OnDialogClickListener() {
            @Override
            public void onSelectJhr() {
                // Set before the user picker opens with request code 10085, so an added approver
                // can be told apart from a normal selection.
                mIsAddApprove = true;
                selectApproveUser(10085);
            }

            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean bean) {
                mApproveBeans.add(bean);
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }
        });
        mAddApprovePeopleDialog.show();
    }

    /**
     * Each row captures its index i when it is built. After any change to mAqcsPeopleList the rows
     * must be rebuilt, or delete and choose act on the wrong entry. removeAllViews first keeps
     * repeated calls from stacking rows.
     */
    private void addAqcsPeopleData() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            int finalI = i;
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeAqcsPeople(finalI, v));
            tv_name.setOnClickListener(v -> chooseAqcsPeople(finalI, v));
            ll_aqcs.addView(view);
        }
    }

    private void addAqcsView() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout, null);
            TextView tv_checkUserName = (TextView) view.findViewById(R.id.tv_checkUserName);
            TextView tv_aqcsNumber = (TextView) view.findViewById(R.id.tv_aqcsNumber);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            String userName = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            // The check user ID is parsed from an empty-safe string and fixed per row for the
            // number picker and delete handlers.
            int sq_sq_Id = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            tv_checkUserName.setText(userName);
            tv_aqcsNumber.setText(StringUtil.empty(list_aqcs_view.get(i).getNum()));
            tv_aqcsNumber.setSelected(true);
            final int index2 = i;

            tv_checkUserName.setOnClickListener(v -> chooseAqcsPeople2(index2, v));
            tv_aqcsNumber.setOnClickListener(v -> chooseAqcsNumber(tv_checkUserName, index2, userName, sq_sq_Id, v));
            iv_delete.setOnClickListener(v -> removeAqcsView(sq_sq_Id, index2, v));
            ll_aqcs.addView(view);
        }

    }

    // ----------------------提醒人------------------------------------
    private void addCheckPeopleData() {
        ll_check_people.removeAllViews();

        for (int i = 0; i < mCheckPeopleList.size(); i++) {

            SearchUserBarbarismRecord.ListBean bean = mCheckPeopleList.get(i);
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view2.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            int finalI = i;
            View iv_delete = view2.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeCheckPeople(finalI, v));
            tv_name.setOnClickListener(v -> selectFireUser(finalI, v));
            ll_check_people.addView(view2);

        }
    }

    /**
     * Missing workKind or certNum shows "暂无" instead of an empty value.
     */
    private void addFireView() {
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View view2 = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            TextView tv_name = view2.findViewById(R.id.tv_name);
            tv_name.setText("姓名：" + bean.name);
            TextView tv_kind = view2.findViewById(R.id.tv_kind);
            tv_kind.setText("作业证类型：" + (!TextUtils.isEmpty(bean.workKind) ? bean.workKind : "暂无"));
            TextView tv_num = view2.findViewById(R.id.tv_num);
            tv_num.setText("证件号：" + (!TextUtils.isEmpty(bean.certNum) ? bean.certNum : "暂无"));
            int finalI = i;
            View iv_delete = view2.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeWorkUser(finalI, v));
            ll_fire_users.addView(view2);
        }
    }

    //--------------------------------作业分析---------------------------------

    private void addWorkAnalysisData() {
        ll_work_analysis.removeAllViews();

        for (int i = 0; i < mWorkAnalysisList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mWorkAnalysisList.get(i);
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view2.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            int finalI = i;
            View iv_delete = view2.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeWorkAnalysis(finalI, v));
            tv_name.setOnClickListener(v -> onWorkAnalysisClick(finalI, v));
            ll_work_analysis.addView(view2);

        }
    }

    // 添加作业人员，按姓名和证件号去重
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean bean) {
        // Runs only when isFireUser is 0. addSelectedWorkUser sets it to 0 just before calling, so
        // a picked user always gets here.
        if (isFireUser == 0) {
            if (mWorkUsers != null) {
                boolean exists = false;
                for (SpecialOperatingVosRecord.ListBean user : mWorkUsers) {
                    // A duplicate needs both name and certNum to match. The same name with a
                    // different certNum is still added. TextUtils.equals treats two nulls as
                    // equal, so two entries with no certNum and the same name count as one.
                    if (TextUtils.equals(user.name, bean.name) && TextUtils.equals(user.certNum, bean.certNum)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    mWorkUsers.add(bean);
                    addFireView();
                    return;
                }
                DebugUtil.toast("已经添加过了~");
                return;
            }
            // A null list is replaced by a new one holding only this bean, so no duplicate check
            // is needed.
            mWorkUsers = new ArrayList<>();
            mWorkUsers.add(bean);
            addFireView();
        }
    }

    private void addXcjhPeopleData() {
        ll_xcjh.removeAllViews();
        // Cleared together with the rows so that list_img_video index i stays the ID photo layout
        // of mXcjhPeopleList index i.
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mXcjhPeopleList.get(i);
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView tv_name = view2.findViewById(R.id.tv_name);
            EditText et_number = view2.findViewById(R.id.et_number);
            ImgVideoLayout iv_zjz = view2.findViewById(R.id.iv_zjz);
            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            iv_zjz.setOnlyOne(1);
            list_img_video.add(iv_zjz);
            int finalI = i;
            View iv_delete = view2.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeXcjhPeople(finalI, v));
            tv_name.setOnClickListener(v -> chooseXcjhPeople(finalI, v));

            // The layout always gets three URL slots. The first holds the stored cert picture, or
            // an empty string when there is none, and the other two are empty.
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(StringUtil.empty(bean.certPic));
            imgUrlList.add("");
            imgUrlList.add("");
            iv_zjz.setLocalPickWithUrls(mActivity, 200,
                    null, imgUrlList,
                    index -> openMediaPicker(finalI, index),
                    s -> openGallery(iv_zjz, s));

            ll_xcjh.addView(view2);

        }
        // The add button hides only at exactly 5 guardians. Any other count, including more than
        // 5, shows it again.
        if (mXcjhPeopleList.size() == 5) {
            tv_add_xcjh.setVisibility(View.GONE);
        } else {
            tv_add_xcjh.setVisibility(View.VISIBLE);
        }
    }

    private void addReviewerData() {
        ll_reviewer.removeAllViews();

        for (int i = 0; i < mReviewerList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            int finalI = i;
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeReviewer(finalI, v));
            tv_name.setOnClickListener(v -> chooseReviewer(finalI, v));
            ll_reviewer.addView(view);

        }
    }

    private void addCCView() {
        ll_cc_users.removeAllViews();

        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = ccUsers.get(i);
            View view2 = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view2.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            int finalI = i;
            View iv_delete = view2.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeCcUser(finalI, v));
            tv_name.setOnClickListener(v -> chooseCcPeople(finalI, v));
            ll_cc_users.addView(view2);

        }
        // One row is added per ccUsers entry, so two or more CC users disable the add button and
        // grey it out. Zero or one keeps it enabled and blue.
        if (ll_cc_users.getChildCount() > 1) {
            tv_add_cc_user.setEnabled(false);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_999);
        } else {
            tv_add_cc_user.setEnabled(true);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_blue);
        }
    }

    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = view2.findViewById(R.id.tv_name);
            // The label is type and number joined by a dash, e.g. type A and num 3 show "A-3".
            tv_name.setText(bean.type + "-" + bean.num);
            int finalI = i;
            View iv_delete = view2.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeRelationOther(finalI, v));
            ll_relation_other_work.addView(view2);

        }
    }

    /**
     * Operation type 2 does not submit here. It stores the bean, sets mSubmitDataType to 2 and
     * starts the holiday check on the trimmed start and end text, so the upload only follows that
     * check. Every other type submits at once with no holiday check.
     */
    private void addModifyUploadData(FireParamBean bean1) {
        if (mOperationType == 2) {
            mSubmitDataType = 2;
            this.mParamBean = bean1;

            loadingDialog.show();
            mPresenter.judgeDateIsHoliday(tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim());
        } else {
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(bean1);
        }
    }

    // 校验审核意见、照片和签字后提交审批
    private void approveUploadData(FireParamBean bean) {
        String yj = et_review_yj.getText().toString().trim();
        if (TextUtils.isEmpty(yj)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }
        ArrayList<String> imgList = il_review_st.getLocalUpList();
        // A scene photo is required only when jobTicketIsPhoto is 1, and only the first local
        // entry is checked. The list must hold at least one entry here, since get(0) is read
        // before any size test.
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(imgList.get(0))) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }
        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }

        // The apply ID is sent as a string, and the approval node comes from approveNodeBean.
        UpdateJobTicketBean bean1 = new UpdateJobTicketBean(mApplyId + "", mWorkId, approveNodeBean.id, yj,
                WorkUtil.getSignToJson(mFinalReviewSignUrl), mPassType, 12, mUserName,
                WorkUtil.getNameByKind(1));
        // The photo JSON is set only for a non-empty local list, so an empty list leaves the field
        // unset.
        if (CollectionUtil.notEmpty(imgList)) {
            bean1.setPhoto(new Gson().toJson(imgList));
        }
        bean1.userId = mUserId;
        // Type 3 marks this as an approval. Like the modify path, the upload waits on the holiday
        // check below rather than being sent directly.
        mSubmitDataType = 3;
        mUpdateApproveBean = new UpdateApproveBean(bean, bean1);
        loadingDialog.show();
        mPresenter.judgeDateIsHoliday(tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim());

    }

    private void openCameraPosition1(int mIvPosition1) {
        this.mIvPosition1 = mIvPosition1;
        // Position and type are stored in fields before the camera picker starts.
        mImgVideoType = 1;
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.a.b picker = me.bzcoder.mediapicker.a.e(mActivity);
            picker.g(me.bzcoder.mediapicker.b.b.CAMERA);
            picker.e(0);
            picker.a().j();
        } else {
            me.bzcoder.mediapicker.a.b picker = me.bzcoder.mediapicker.a.e(mActivity);
            picker.g(me.bzcoder.mediapicker.b.b.CAMERA);
            picker.a().j();
        }
    }

    /**
     * With fence points set, a guardian and an alarm threshold are both required before the
     * guardian check runs with type 1. Without points, validation goes straight to checkInfo.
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

    private void checkGuardian() {
        // The fence is only for same-day work, so startDate and endDate must match as strings. Two
        // nulls also count as equal.
        if (!TextUtils.equals(startDate, endDate)) {
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }
        if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
            DebugUtil.toast("请添加监护人！");
            return;
        }
        // Type 0 marks a check started from here. checkFence uses 1.
        checkGuardianType = 0;
        checkXcjhPeopleList();
    }

}
