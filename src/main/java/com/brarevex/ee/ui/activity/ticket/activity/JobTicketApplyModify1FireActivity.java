package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 * Edit screen for a job ticket of type JOB_TICKET_TYPE (1). It is the view for both
 * JobTicketApplyModifyPresenter and SelectAqcsPresenter and listens for clicks on the fields
 * injected with needClick = true.
 */
public class JobTicketApplyModify1FireActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    private static final int CODE_AQ_CS_REQUEST = 2003;
    private static final int JOB_TICKET_TYPE = 1;  //1动火票

    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;
    @ViewInject(id = R.id.ll_qtjc_container)
    private LinearLayout ll_qtjc_container;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_limit_time)
    private TextView tv_limit_time;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.tv_word_place_select, needClick = true)
    private TextView tv_word_place_select;
    @ViewInject(id = R.id.tv_word_place_num)
    private TextView tv_word_place_num;
    @ViewInject(id = R.id.et_work_type)
    private EditText et_work_type;
    @ViewInject(id = R.id.tv_word_type_select, needClick = true)
    private TextView tv_word_type_select;
    @ViewInject(id = R.id.tv_word_type_num)
    private TextView tv_word_type_num;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.tv_work_unit_select, needClick = true)
    private TextView tv_work_unit_select;
    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.tv_work_charge_select, needClick = true)
    private TextView tv_work_charge_select;
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.tv_work_level, needClick = true)
    private TextView tv_work_level;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;

    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.tv_accept_jdr, needClick = true)
    private TextView tv_accept_jdr;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.iv_start_check_ticket)
    private ImageView iv_start_check_ticket;
    @ViewInject(id = R.id.iv_start_jdr)
    private ImageView iv_start_jdr;
    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;
    @ViewInject(id = R.id.iv_start_check_people)
    private ImageView iv_start_check_people;
    @ViewInject(id = R.id.iv_start_aqcs)
    private ImageView iv_start_aqcs;
    @ViewInject(id = R.id.iv_start_xcjh)
    private ImageView iv_start_xcjh;
    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;
    @ViewInject(id = R.id.iv_start_analysis)
    private ImageView iv_start_analysis;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;


    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;
    @ViewInject(id = R.id.tv_add_approve, needClick = true)
    private TextView tv_add_approve;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;

    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;

    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;


    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;

    @ViewInject(id = R.id.tv_add_aqcs, needClick = true)
    private TextView tv_add_aqcs;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;

    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;

    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;

    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;

    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;

    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;

    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;

    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;

    @ViewInject(id = R.id.tv_add_reviewer, needClick = true)
    private TextView tv_add_reviewer;

    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;


    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;

    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;

    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;

    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;

    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;



    @ViewInject(id = R.id.ll_work_analysis)
    private LinearLayout ll_work_analysis;
    private List<com.brarevex.ee.modle.bean.SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    @ViewInject(id = R.id.tv_work_analysis_add, needClick = true)
    private TextView tv_work_analysis_add;


    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;

    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;

    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;


    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;

    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;


    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;

    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;


    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;

    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;

    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;

    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;

    @ViewInject(id = R.id.tv_add_fire_user_1, needClick = true)
    private TextView tv_add_fire_user_1;

    @ViewInject(id = R.id.tv_add_fire_user_3, needClick = true)
    private TextView tv_add_fire_user_3;

    @ViewInject(id = R.id.tv_add_fire_user_2, needClick = true)
    private TextView tv_add_fire_user_2;

    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;

    private UpdateApproveBean mUpdateApproveBean;
    private JobTicketApplyModifyPresenter mPresenter;
    private List<String> mVideoNames;
    private List<String> mVideoEquipments;
    private String mVideoDeviceNo;
    private List<String> mOtherApproveList;
    private boolean mIsChangeOtherApprove;
    private List<Integer> mOtherApproveIdList;
    private boolean mIsAddApprove;
    private FragmentActivity mActivity;
    private boolean mIsTakePhoto;
    private int mImgVideoType;
    private int mIndex;
    private int mFaceState;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    private int jobTicketIsPhoto;
    private String mBstPhotos;
    private int mPassType;

    private int mActivityType;
    /**
     * Until a level is picked, the work level index is 2.
     */
    private int mWorkLevelIndex = 2;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;

    /**
     * Starts as an empty string rather than null, until a device number is set.
     */
    private String devIdCard = "";

    private int mEduCheckId;

    private Context mContext;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    private String mUserName;
    private int mUserId;
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private List<String> mListDevice;
    private int mJdrId;
    private String mFinalReviewSignUrl;
    private String mFinalSignUrl;
    private int mOverId;
    private LoginRecord.object mUserInfo;


    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();

    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private ApproveAdapter mApproveAdapter;
    private int mSelectApprovePosition;

    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private int mClickCheckPeopleIndex;
    private int mClickXcjhPeopleIndex;
    private int mClickReviewerIndex;
    private int mClickAqcsPeopleIndex;
    private int mClickWorkAnalysisIndex;

    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;

    private String aqcsNumber;
    private SelectAqcsPresenter selectAqcsPresenter;


    private int isOpenMultiplePeople = 0;
    private int mClickCcPeopleIndex;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private String guardianPhoto;
    private int isTwoSign;

    private int isMe;

    private  int  isOpenManyAccept;

    private int approvalUserId;
    private String approvalUserName;
    private String checkUserId;
    private String checkUserName;

    private int checkGuardianType;


    private ImgVideoLayout zjz_img_video;

    private int	zyFlag;

    private String startDate;
    private String startHms;
    private String endDate;
    private String endHms;
    private int fenceId;
    private String fenceName;
    private int fencePosition;
    private List<Pair<Integer, String>> gradeList;
    private int groupId;
    private int isEducationState;
    private int isFireUser;
    private int isQitiNo;
    private int jobUserId;
    private List<FxDeviceBean.ObjectBean> list_device;
    private int mApplyId;
    private int mApplyUserId;
    private String mApplyUserName;
    private int mCheckTicketPeopleId;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private List<AnyItem> mItems;
    private int mModifyId;
    private int mOperationType;
    private FireParamBean mParamBean;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private int mSubmitDataType;
    private String mWorkId;
    private int outDuration;
    private int pointPosition;
    private String points;
    private String posType;
    private int process;
    private int riskPointId;
    private int type;
    private int typeDelayPosHour;
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition4 = 0;
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    /**
     * position must be a valid index in mReviewerList. addReviewerData() runs after the removal,
     * so it sees the shortened list.
     */
    private void removeReviewer(int position, View view) {
        mReviewerList.remove(position);
        addReviewerData();
    }

    private void onFenceSelected(int fencePosition, String fenceName) {
        this.fencePosition = fencePosition;
        this.fenceName = fenceName;
        // The id is read from fenceList at the chosen position, not looked up by name.
        // fencePosition must therefore index fenceList as it was when the choices were offered.
        fenceId = fenceList.get(fencePosition).getFenceId();
        tv_electron_fence.setText(this.fenceName);
    }

    private void onReviewerClick(int mClickReviewerIndex, View view) {
        // The clicked row index is stored before getSubCompany(1051), so it is already in place
        // when that call runs.
        this.mClickReviewerIndex = mClickReviewerIndex;
        getSubCompany(1051);
    }

    private void onWorkLevelSelected(int mWorkLevelIndex, String levelName) {
        // The new index is stored before updateLevel(), so that call sees the selected level
        // rather than the old one.
        this.mWorkLevelIndex = mWorkLevelIndex;
        tv_work_level.setText(levelName);
        updateLevel();
    }

    /**
     * Same pattern as removeReviewer: remove by index first, then rebuild from the shortened
     * mWorkAnalysisList.
     */
    private void removeWorkAnalysis(int position, View view) {
        mWorkAnalysisList.remove(position);
        addWorkAnalysisData();
    }

    private void onWorkAreaSelected(int pointPosition, String areaName) {
        this.pointPosition = pointPosition;
        // riskPointId and posType both come from the same pointList entry, so they always describe
        // one area. The arrow icon is shown once an area has been chosen.
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(this.pointPosition).getPosType();
        tv_work_area.setText(areaName);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    private void onWorkAnalysisClick(int mClickWorkAnalysisIndex, View view) {
        // The row index and isFireUser = 11 are both set before toConfirmOrLookUser(2) runs.
        this.mClickWorkAnalysisIndex = mClickWorkAnalysisIndex;
        isFireUser = 11;
        toConfirmOrLookUser(2);
    }

    /**
     * When the chosen camera carries a device number, it fills in and locks the device field.
     */
    private void onVideoDeviceSelected(int position, String videoName) {
        iv_video_num.setVisibility(View.VISIBLE);
        // The same position indexes both mVideoEquipments and list_spjc, so the two lists must
        // have the same order and length. A position beyond either one throws
        // IndexOutOfBoundsException.
        mVideoDeviceNo = mVideoEquipments.get(position);
        tx_video_num.setText(videoName);
        // An empty qitiNo counts as "no device number" and takes the else branch below.
        String qitiNo = StringUtil.empty(list_spjc.get(position).getQitiNo());
        if (!TextUtils.isEmpty(qitiNo)) {
            isQitiNo = 1;
            tv_device.setText(qitiNo);
            // devIdCard is kept equal to the text shown in tv_device while the camera supplies the
            // number.
            devIdCard = qitiNo;
            // The field is disabled and its icon hidden, so a camera-bound device number cannot be
            // changed until a camera without one is picked.
            tv_device.setEnabled(false);
            iv_device.setVisibility(View.GONE);
        } else {
            // Only clear the device field if the previous camera had filled it (isQitiNo == 1). A
            // device number the user typed by hand therefore survives switching between cameras
            // that have no number. The field is re-enabled either way.
            if (isQitiNo == 1) {
                isQitiNo = 0;
                tv_device.setText("");
                iv_device.setVisibility(View.GONE);
            }
            tv_device.setEnabled(true);
        }
    }

    private void removeXcjhPeople(int position, View view) {
        // Keep this order, the same as in onXcjhPeopleClick: getJhrData() runs first, then the
        // list change. The position must be a valid index in mXcjhPeopleList or remove throws.
        getJhrData();
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    private void onTimeSelected(boolean isStart, int hour, int minute, int second, String hourText, String minuteText, String secondText) {
        // The time is joined from the already formatted parts. For example, "08", "05" and "00"
        // give "08:05:00".
        String time = hourText + ":" + minuteText + ":" + secondText;
        if (isStart) {
            startHms = time;
            // The start date must already be set. Java string concatenation would otherwise show
            // "null 08:05:00". onDateSelected sets the date before calling setTime.
            tv_start_time.setText(startDate + " " + time);
            // Only a new start time moves the end date. Changing the end time leaves the start
            // untouched.
            setEndDate();
        } else {
            endHms = time;
            tv_end_time.setText(endDate + " " + time);
        }
    }

    private void onXcjhPeopleClick(int mClickXcjhPeopleIndex, View view) {
        getJhrData();
        this.mClickXcjhPeopleIndex = mClickXcjhPeopleIndex;
        // The clicked row index is stored before getSubCompany(1091), after getJhrData() has run.
        getSubCompany(1091);
    }

    private void onDateSelected(boolean isStart, DatePicker picker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the + 1.
        String monthText = String.valueOf(month + 1);
        // Month and day are padded to two digits. For example, month 0 gives "01" and day 7 gives
        // "07", which keeps the text in a fixed yyyy-MM-dd shape.
        String paddedMonth = monthText.length() == 1 ? "0" + monthText : monthText;
        String dayText = String.valueOf(dayOfMonth);
        String date = year + "-" + paddedMonth + "-" + (dayText.length() == 1 ? "0" + dayText : dayText);
        if (isStart) {
            startDate = date;
        } else {
            endDate = date;
        }
        // The date is stored first, then setTime(isStart) continues with the time of the same side
        // (start or end).
        setTime(isStart);
    }

    private void onImgVideoClick(int mIndex, int mediaPosition) {
        // mIndex is stored before chooseMedia runs, so it is in place when the chosen media comes
        // back.
        this.mIndex = mIndex;
        chooseMedia(mediaPosition);
    }

    private void onPhotoOptionSelected(int mIvPosition1) {
        // The option index and mImgVideoType = 1 are stored before the picker opens. Both branches
        // open the picker in CAMERA mode; option 0 also calls e(0) on the builder.
        this.mIvPosition1 = mIvPosition1;
        mImgVideoType = 1;
        if (mIvPosition1 == 0) {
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
}
