package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.iview.SelectKjPlaceView;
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
import com.brarevex.ee.ui.dialog.CommonDialog;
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
 * 修改作业票
 */
public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView
        , SelectAqcsView, SelectKjPlaceView {
    private JobTicketApplyModifyPresenter mPresenter;
    private FragmentActivity mActivity;
    private Context mContext;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;

    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;//现场视图
    private String mFinalReviewSignUrl;//最终审核签字图片
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;//审核图片
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj; //审核意见
    private int mClickXcjhPeopleIndex;//点击巡查监护人角标
    /**
     * Row index of the patrol guardian whose certificate picture is being chosen.
     */
    private int mIndex;

    private int type;
    private int mOperationType;
    private UpdateApproveBean mUpdateApproveBean;

    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.ll_work_analysis)
    private LinearLayout ll_work_analysis;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;//检查人列表
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;//巡查监护人
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;//安全措施
    /**
     * Index aligned with mXcjhPeopleList; rebuilt by addXcjhPeopleData.
     */
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();//巡查监护人证件照
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;//审核人
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;//添加巡查监护人

    private int mUserId;
    private String mUserName;
    private String startDate;//开始日期
    private String startHms;//开始时间最终字符串
    private String endDate;//结束日期
    private String endHms;//结束时间最终字符串
    private int isFireUser;
    private int mPassType;//1通过
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private String mWorkId;
    private int mApplyId;
    private int jobTicketIsPhoto;//1 需要现场视图照片
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private int mImgVideoType;


    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;
    private boolean mIsAddApprove;

    private int mFaceState;

    private void previewApprovePhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    private void previewIvlImage(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl);
    }


    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    private int mIvPosition1 = 0;
    private int mIvPosition4 = 0;

    private void addCheckPeopleData() {
        ll_check_people.removeAllViews();
        for (int i = 0; i < mCheckPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            // Each row keeps the index it had when drawn; the whole container is rebuilt on every
            // call, so indexes match the list as it was at that render.
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeCheckPeople(finalI, view1));
            tv_name.setOnClickListener(view12 -> chooseCheckPeople(finalI, view12));
            ll_check_people.addView(view);
        }
    }

    private void addReviewerData() {
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeReviewer(finalI, view1));
            tv_name.setOnClickListener(view12 -> chooseReviewer(finalI, view12));
            ll_reviewer.addView(view);
        }
    }

    private void addAqcsPeopleData() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeAqcsPeople(finalI, view1));
            tv_name.setOnClickListener(view12 -> chooseAqcsPeople(finalI, view12));
            ll_aqcs.addView(view);
        }
    }

    private void addWorkAnalysisData() {
        ll_work_analysis.removeAllViews();
        for (int i = 0; i < mWorkAnalysisList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mWorkAnalysisList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeWorkAnalysisPeople(finalI, view1));
            tv_name.setOnClickListener(view12 -> chooseWorkAnalysisPeople(finalI, view12));
            ll_work_analysis.addView(view);
        }
    }

    private void previewImage(ImgVideoLayout layout, String url) {
        GalleryUtil.toGallery(mActivity, url, layout);
    }

    private void previewZjzImage(String url) {
        GalleryUtil.toGallery(mActivity, url, img_video_zjz);
    }

    private void chooseXcjhMedia(int i, int type) {
        this.mIndex = i;
        chooseMedia(type);
    }

    private void chooseXcjhPerson(int i, View view) {
        // The row index is stored before the company lookup so the later selection can be applied
        // to this row.
        getJhrData();
        this.mClickXcjhPeopleIndex = i;
        getSubCompany(1091);
    }

    private void onTimePicked(boolean isStart, int hour, int minute, int second,
                              String hourStr, String minuteStr, String secondStr) {
        // The parts arrive as strings and are joined as given, so any zero padding must already be
        // done by the caller.
        String hms = hourStr + ":" + minuteStr + ":" + secondStr;
        if (isStart) {
            startHms = hms;
            tv_start_time.setText(startDate + " " + hms);
            // setEndDate is called only after a start time is picked, never after an end time.
            setEndDate();
        } else {
            endHms = hms;
            tv_end_time.setText(endDate + " " + hms);
        }
    }

    private void onDatePicked(boolean isStart, DatePicker picker, int year, int month, int day) {
        // DatePicker months are zero based, so one is added, and month and day are padded to two
        // digits: year 2023, month 2, day 9 gives "2023-03-09".
        String monthStr = String.valueOf(month + 1);
        String monthText = monthStr.length() == 1 ? "0" + monthStr : monthStr;
        String dayStr = String.valueOf(day);
        String date = year + "-" + monthText + "-" + (dayStr.length() == 1 ? "0" + dayStr : dayStr);
        if (isStart) {
            startDate = date;
        } else {
            endDate = date;
        }
        setTime(isStart);
    }

    private void addXcjhPeopleData() {
        ll_xcjh.removeAllViews();
        // Cleared together with the rows; without this, layouts from the previous render would
        // stay in front and the index match with mXcjhPeopleList would break.
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mXcjhPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            EditText et_number = (EditText) view.findViewById(R.id.et_number);
            ImgVideoLayout iv_zjz = (ImgVideoLayout) view.findViewById(R.id.iv_zjz);
            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            iv_zjz.setOnlyOne(1);
            // This row's certificate layout is appended in the same order as mXcjhPeopleList, so
            // list_img_video.get(i) always belongs to mXcjhPeopleList.get(i); adding or skipping a
            // layout elsewhere would shift every later match.
            list_img_video.add(iv_zjz);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeXcjhPeople(finalI, view1));
            tv_name.setOnClickListener(view12 -> chooseXcjhPerson(finalI, view12));
            // The list always has three entries and only the first carries the stored certificate
            // picture; the other two are empty strings.
            ArrayList<String> certPics = new ArrayList<>();
            certPics.add(StringUtil.empty(bean.certPic));
            certPics.add("");
            certPics.add("");
            iv_zjz.setLocalPickWithUrls(mActivity, 200, null, certPics,
                    position -> chooseXcjhMedia(finalI, position), url -> previewImage(iv_zjz, url));
            ll_xcjh.addView(view);
        }
        // Only a size of exactly 5 hides the add button; any other size, larger ones included,
        // shows it again.
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size() == 5 ? View.GONE : View.VISIBLE);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void hideKeyboard() {
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }

    private void onWorkUserSelected(SpecialOperatingVosRecord.ListBean bean) {
        isFireUser = 0;
        addWorkUserInfo(bean);
        closeSoft();
    }

    private void addApprovePeople() {
        // The old dialog's data is reset before a new dialog replaces it, so each call shows a
        // fresh dialog.
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog.OnDialogClickListener() {
            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean bean) {
                // The chosen approver is appended to the end of the list and the adapter is
                // redrawn in full.
                mApproveBeans.add(bean);
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSelectJhr() {
                // Records that the next user selection was started from the add-approver dialog.
                mIsAddApprove = true;
                selectApproveUser(10085);
            }
        });
        mAddApprovePeopleDialog.show();
    }

    private void submitApprove(String reviewOpinion, ArrayList ivl, boolean isFaceVerify, FireParamBean fireParamBean) {
        // The apply id is turned into a string by concatenation.
        UpdateJobTicketBean bean = new UpdateJobTicketBean("" + mApplyId, mWorkId, approveNodeBean.id,
                reviewOpinion, WorkUtil.getSignToJson(mFinalReviewSignUrl), mPassType, 12, mUserName, WorkUtil.getNameByKind(2));
        // The photo field is set only for a non-empty list; otherwise it stays as the constructor
        // left it.
        if (CollectionUtil.notEmpty(ivl)) {
            bean.setPhoto(new Gson().toJson(ivl));
        }
        bean.userId = mUserId;
        // With face verification the request is kept in mUpdateApproveBean and
        // requestPermission(2) is called instead of the presenter; the request is not sent from
        // this method.
        if (isFaceVerify) {
            mUpdateApproveBean = new UpdateApproveBean(fireParamBean, bean);
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(new UpdateApproveBean(fireParamBean, bean));
        }
    }

    private void chooseIvPosition1Media(int i) {
        this.mIvPosition1 = i;
        // mImgVideoType tells which picker was opened: 1 here, 5 in chooseIvPosition4Media.
        mImgVideoType = 1;
        // Only position 0 sets e(0) on the picker; both branches restrict the picker to the
        // camera.
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.a.b mediaPicker = me.bzcoder.mediapicker.a.e(mActivity);
            mediaPicker.g(me.bzcoder.mediapicker.b.b.CAMERA);//配置仅支持拍照
            mediaPicker.e(0);
            mediaPicker.a().j();
        } else {
            me.bzcoder.mediapicker.a.b mediaPicker = me.bzcoder.mediapicker.a.e(mActivity);
            mediaPicker.g(me.bzcoder.mediapicker.b.b.CAMERA);//配置仅支持拍照
            mediaPicker.a().j();
        }
    }

    private void chooseIvPosition4Media(int i) {
        this.mIvPosition4 = i;
        mImgVideoType = 5;
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.a.b mediaPicker = me.bzcoder.mediapicker.a.e(mActivity);
            mediaPicker.g(me.bzcoder.mediapicker.b.b.CAMERA);//配置仅支持拍照
            mediaPicker.e(0);
            mediaPicker.a().j();
        } else {
            me.bzcoder.mediapicker.a.b mediaPicker = me.bzcoder.mediapicker.a.e(mActivity);
            mediaPicker.g(me.bzcoder.mediapicker.b.b.CAMERA);//配置仅支持拍照
            mediaPicker.a().j();
        }
    }


    private void addModifyUploadData(FireParamBean fireParamBean1) {
        // Only operation type 2 asks for confirmation first; every other type saves straight away
        // with the loading dialog shown.
        if (mOperationType == 2) {
            boolean isFaceVerify = mFaceState != 0 && type == 0;
            String confirmStr = isFaceVerify ? "人脸识别提交" : "确定";
            boolean finalIsFaceVerify = isFaceVerify;
            new CommonDialog(mContext, "提示", "是否确认提交当前作业票？", confirmStr, "取消", () -> submitTicket(finalIsFaceVerify, fireParamBean1)).show();
        } else {
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(fireParamBean1);
        }
    }

    private void approveUploadData(FireParamBean fireParamBean) {
        // Checks run in order and the first failure shows a toast and returns, so a missing
        // opinion is reported before a missing photo or signature.
        String reviewOpinion = et_review_yj.getText().toString().trim();
        if (TextUtils.isEmpty(reviewOpinion)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }
        ArrayList<String> localUpList = il_review_st.getLocalUpList();
        // When a site photo is required, only the first entry is checked, and the list must hold
        // at least one entry or get(0) throws.
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(localUpList.get(0))) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }
        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }
        // Only mPassType 1 counts as approval; every other value gets the rejection wording.
        String confirmTitle = mPassType == 1 ? "是否确认审核通过？" : "是否确认审核不通过？";
        // Face verification applies only when mFaceState is non-zero and type is 0; in every other
        // case the plain confirm button is shown.
        boolean isFaceVerify = mFaceState != 0 && type == 0;
        String confirmStr = isFaceVerify ? "人脸识别提交" : "确定";
        boolean finalIsFaceVerify = isFaceVerify;
        new CommonDialog(this, "提示", confirmTitle, confirmStr, "取消", () -> submitApprove(reviewOpinion, localUpList, finalIsFaceVerify, fireParamBean)).show();
    }

    private void addFireView() {
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            ((TextView) view.findViewById(R.id.tv_name)).setText("姓名：" + bean.name);
            ((TextView) view.findViewById(R.id.tv_kind)).setText("作业证类型：" + (!TextUtils.isEmpty(bean.workKind) ? bean.workKind : "暂无"));
            ((TextView) view.findViewById(R.id.tv_num)).setText("证件号：" + (!TextUtils.isEmpty(bean.certNum) ? bean.certNum : "暂无"));
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeFireUser(finalI, view1));
            ll_fire_users.addView(view);
        }
    }

    /**
     * 添加相关的作业票
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            // Each related ticket is shown as its type and number joined by a hyphen.
            tv_name.setText(bean.type + "-" + bean.num);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeRelationOtherWork(finalI, view1));
            ll_relation_other_work.addView(view);
        }
    }

    private void showPolicies(int position, View v) {
        WorkUtil.zyPolicies("2", mActivity);
    }

    private void addCCView() {
        ll_cc_users.removeAllViews();
        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> onDeleteCcUserClick(finalI, view1));
            tv_name.setOnClickListener(view12 -> onCcPeopleClick(finalI, view12));
            ll_cc_users.addView(view);
        }
        // The check counts the rows just added, so two or more CC users disable the add button,
        // while zero or one keep it enabled.
        if (ll_cc_users.getChildCount() > 1) {
            tv_add_cc_user.setEnabled(false);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_999);
        } else {
            tv_add_cc_user.setEnabled(true);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_blue);
        }
    }

    private void addAqcsView() {
        ll_aqcs.removeAllViews();
        //展示信息
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View v = LayoutInflater.from(JobTicketApplyModify2SpaceActivity.this).inflate(R.layout.data_aqcs_layout, null);
            TextView tv = v.findViewById(R.id.tv_checkUserName);
            TextView number = v.findViewById(R.id.tv_aqcsNumber);
            ImageView delete = v.findViewById(R.id.iv_delete);
            String tvName = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            // The user id is read once per row and captured by the check and delete handlers.
            int userId = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            tv.setText(tvName);
            number.setText(StringUtil.empty(list_aqcs_view.get(i).getNum()));
            number.setSelected(true);
            final int finalI = i;
            tv.setOnClickListener((View view) -> onAqcsPeopleClick(finalI, view));
            number.setOnClickListener(view -> onAqcsCheckClick(tv, finalI, tvName, userId, view));
            delete.setOnClickListener(view -> onDeleteAqcsClick(userId, finalI, view));
            ll_aqcs.addView(v);
        }
    }

    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean mWorkUserBean) {
        // Nothing is added unless isFireUser is 0; onWorkUserSelected sets it to 0 before calling
        // here.
        if (isFireUser == 0) {
            if (mWorkUsers != null) {
                boolean isExist = false;
                for (SpecialOperatingVosRecord.ListBean bean : mWorkUsers) {
                    // Two entries are duplicates only when both name and certificate number match;
                    // TextUtils.equals treats two nulls as equal.
                    if ((TextUtils.equals(bean.name, mWorkUserBean.name)) && (TextUtils.equals(bean.certNum, mWorkUserBean.certNum))) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    mWorkUsers.add(mWorkUserBean);
                    addFireView();
                } else {
                    DebugUtil.toast("已经添加过了~");
                }
            } else {
                mWorkUsers = new ArrayList<>();
                mWorkUsers.add(mWorkUserBean);
                addFireView();
            }
        }
    }
}
