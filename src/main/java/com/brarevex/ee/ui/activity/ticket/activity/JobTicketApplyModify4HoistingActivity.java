package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.text.TextUtils;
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
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 ***  吊装作业票申请修改
 **/
public class JobTicketApplyModify4HoistingActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    private static final int CODE_AQ_CS_REQUEST = 2003;
    private static final int JOB_TICKET_TYPE = 4;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;
    @ViewInject(id = R.id.ll_qtjc_container)
    private LinearLayout ll_qtjc_container;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;
    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    private int mImgVideoType;
    /**
     * mContext and mActivity are only assigned outside this class. The gallery and keyboard
     * helpers use mActivity.
     */
    private Context mContext;
    private FragmentActivity mActivity;
    private String mWorkId;
    private String mUserName;
    private int mUserId;
    private LoginRecord.object mUserInfo;
    private JobTicketApplyModifyPresenter mPresenter;
    private FireParamBean mParamBean;
    private int mApplyId;
    private int mApplyUserId;
    private String mApplyUserName;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    /**是否展开**/
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;

    private void openGallery(ImgVideoLayout imgVideo, String title) {
        GalleryUtil.toGallery(mActivity, title, imgVideo);
    }

    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_pass,needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_not_pass,needClick = true)
    private TextView tv_not_pass;
    private UpdateApproveBean mUpdateApproveBean;
    @ViewInject(id = R.id.tv_confirm,needClick = true)
    private TextView tv_confirm;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private ApproveAdapter mApproveAdapter;

    /**
     * The index and the label are updated together so the stored level always matches what is
     * shown.
     */
    private void setWorkLevel(int position, String content) {
        mWorkLevelIndex = position;
        tv_work_level.setText(content);
    }
    @ViewInject(id = R.id.tv_word_place_select, needClick = true)
    private TextView tv_word_place_select;
    @ViewInject(id = R.id.tv_word_place_num)
    private TextView tv_word_place_num;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.tv_command_person, needClick = true)
    private TextView tv_command_person;
    @ViewInject(id = R.id.et_command_person)
    private EditText et_command_person;
    @ViewInject(id = R.id.et_command_person_cert)
    private EditText et_command_person_cert;
    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    private String startDate;
    private String startHms;
    private String endHms;
    private String endDate;
    private int isFireUser;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;

    private int mActivityType;
    private int zyFlag;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;

    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.tv_accept_jdr, needClick = true)
    private TextView tv_accept_jdr;
    @ViewInject(id = R.id.iv_start_jdr)
    private ImageView iv_start_jdr;
    @ViewInject(id = R.id.iv_start_check_ticket)
    private ImageView iv_start_check_ticket;

    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    @ViewInject(id = R.id.tv_edu_user,needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.iv_edu_user,needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;
    private int mEduCheckId;

    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;
    private int mOverId;

    @ViewInject(id = R.id.tv_work_weight)
    private TextView tv_work_weight;
    @ViewInject(id = R.id.tv_work_level,needClick = true)
    private TextView tv_work_level;
    @ViewInject(id = R.id.tv_tool_select,needClick = true)
    private TextView tv_tool_select;
    @ViewInject(id = R.id.tv_tool_num)
    private TextView tv_tool_num;
    @ViewInject(id = R.id.et_tool)
    private EditText et_tool;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    private int isOpenManyAccept;
    private int checkGuardianType;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    private int mClickCcPeopleIndex;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.iv_start_check_people)
    private ImageView iv_start_check_people;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;

    private String checkUserId;
    private String checkUserName;

    private int mCheckTicketPeopleId;
    private Integer commandUserId;
    private String commandUserName;

    private String points;
    private int riskPointId;
    private int isEducationState;
    private int fencePosition;
    private String fenceName;
    private int fenceId;
    private int type;
    private int isTwoSign;
    /**
     * The work level index starts at 2 until setWorkLevel replaces it.
     */
    private int mWorkLevelIndex = 2;
    private String posType;
    private String mFinalSignUrl;
    private String mVideoDeviceNo;
    private String aqcsNumber;
    private int mSelectApprovePosition;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;


    // =====================安全措施=====================
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;

    /**
     * The safety-measure lists start empty instead of null, so they can be added to and cleared
     * without a null check.
     */
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<AnyItem> mItems;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private int mClickReviewerIndex;
    private int mClickXcjhPeopleIndex;

    private List<String> mOtherApproveList;
    private List<Integer> mOtherApproveIdList;
    private String mFinalReviewSignUrl;
    private boolean mIsAddApprove;
    private boolean mIsTakePhoto;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private List<String> mVideoNames;
    private List<String> mVideoEquipments;

    private int approvalUserId;
    private String approvalUserName;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    @ViewInject(id = R.id.et_si_suo_person)
    private EditText et_si_suo_person;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.et_work_weight)
    private EditText et_work_weight;
    private int groupId;
    private String guardianPhoto;
    private int isMe;
    /**
     * Set to 1 only while the detection device text was filled in from the selected video device's
     * gas number. Cleared back to 0 only in selectVideoDevice.
     */
    private int isQitiNo;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.iv_start_aqcs)
    private ImageView iv_start_aqcs;
    @ViewInject(id = R.id.iv_start_xcjh)
    private ImageView iv_start_xcjh;
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    private int jobTicketIsPhoto;
    private List<FxDeviceBean.ObjectBean> list_device;
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    private String mBstPhotos;
    private int mClickAqcsPeopleIndex;
    private int mClickCheckPeopleIndex;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private int mFaceState;
    private int mIndex;
    private boolean mIsChangeOtherApprove;
    private int mJdrId;
    private List<String> mListDevice;
    private int mModifyId;
    private int mOperationType;
    private int mPassType;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private int mSubmitDataType;
    private int outDuration;
    private int pointPosition;
    private int process;
    private SelectAqcsPresenter selectAqcsPresenter;
    @ViewInject(id = R.id.tv_add_approve, needClick = true)
    private TextView tv_add_approve;
    @ViewInject(id = R.id.tv_add_aqcs, needClick = true)
    private TextView tv_add_aqcs;
    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;
    @ViewInject(id = R.id.tv_add_fire_user_1, needClick = true)
    private TextView tv_add_fire_user_1;
    @ViewInject(id = R.id.tv_add_fire_user_2, needClick = true)
    private TextView tv_add_fire_user_2;
    @ViewInject(id = R.id.tv_add_fire_user_3, needClick = true)
    private TextView tv_add_fire_user_3;
    @ViewInject(id = R.id.tv_add_reviewer, needClick = true)
    private TextView tv_add_reviewer;
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;
    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    @ViewInject(id = R.id.tv_si_suo_num)
    private TextView tv_si_suo_num;
    @ViewInject(id = R.id.tv_si_suo_select, needClick = true)
    private TextView tv_si_suo_select;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    private ImgVideoLayout zjz_img_video;
    /**
     * Image and video positions start at 0.
     */
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition4 = 0;
    /**
     * These collections start empty rather than null.
     */
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    /**
     * Starts at 0 until it is assigned.
     */
    private int isOpenMultiplePeople = 0;
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    private void removeRelationOtherWork(int position, View view) {
        // The row is removed from the data first, then all rows are rebuilt from the list, so the
        // views never keep a stale entry. This list is not initialised in this class and must be
        // assigned before any removal.
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }

    private void selectElectronFence(int fencePosition, String fenceName) {
        this.fencePosition = fencePosition;
        this.fenceName = fenceName;
        // fenceId is read from fenceList at the same position, so the position must index
        // fenceList. The shown name is the caller's text, not the bean's.
        fenceId = fenceList.get(fencePosition).getFenceId();
        tv_electron_fence.setText(this.fenceName);
    }

    private void removeReviewer(int position, View view) {
        // Same pattern as removeRelationOtherWork: remove by index, then rebuild every reviewer
        // row. mReviewerList has no initial value here.
        mReviewerList.remove(position);
        addReviewerData();
    }

    private void selectReviewerCompany(int position, View view) {
        // The clicked row index is stored before getSubCompany is called, so the company that
        // comes back can be put on that reviewer row. Each caller passes its own code: 1051 here
        // and 1091 for the guardian rows.
        mClickReviewerIndex = position;
        getSubCompany(1051);
    }

    private void selectWorkArea(int pointPosition, String content) {
        this.pointPosition = pointPosition;
        // riskPointId and posType both come from pointList at this one index, so they always
        // describe the same point. An index outside pointList throws before the label is changed.
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(this.pointPosition).getPosType();
        tv_work_area.setText(content);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

    /**
     * Starts as "" rather than null. selectVideoDevice overwrites it with the gas number of the
     * chosen video device.
     */
    private String devIdCard = "";

    /**
     * 选择视频设备，带有气体编号时锁定检测设备
     */
    private void selectVideoDevice(int position, String name) {
        iv_video_num.setVisibility(View.VISIBLE);
        mVideoDeviceNo = mVideoEquipments.get(position);
        tx_video_num.setText(name);
        // This relies on list_spjc and mVideoEquipments being filled in the same order, since one
        // position picks the device number from one list and the gas number from the other. A null
        // gas number counts as empty for the check below, because TextUtils.isEmpty treats null
        // and "" alike.
        String qitiNo = StringUtil.empty(list_spjc.get(position).getQitiNo());
        // A video device with a gas number fixes the detection device: its text is forced to that
        // number, the field is disabled and iv_device is hidden, so the user cannot pick a
        // different one.
        if (!TextUtils.isEmpty(qitiNo)) {
            isQitiNo = 1;
            tv_device.setText(qitiNo);
            devIdCard = qitiNo;
            tv_device.setEnabled(false);
            iv_device.setVisibility(View.GONE);
        } else {
            // isQitiNo tells whether the current device text came from a video device. Only then
            // is it cleared here. A detection device the user chose by hand (isQitiNo 0) is kept
            // when switching to a video device without a gas number.
            if (isQitiNo == 1) {
                isQitiNo = 0;
                tv_device.setText("");
                iv_device.setVisibility(View.GONE);
            }
            // The field is re-enabled in both cases, so a later pick without a gas number always
            // unlocks it again.
            tv_device.setEnabled(true);
        }
    }

    /**
     * type 1 开始日期
     */
    private void setDate(boolean isStartTime, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so 1 is added. Month and day are then padded to two
        // digits: monthOfYear 2 and dayOfMonth 5 become "-03-05".
        String month = String.valueOf(monthOfYear + 1);
        month = month.length() == 1 ? "0" + month : month;
        String day = String.valueOf(dayOfMonth);
        day = day.length() == 1 ? "0" + day : day;
        String date = year + "-" + month + "-" + day;
        // isStartTime true stores the start date and false stores the end date. Only the date part
        // is kept here; the time part is held separately in startHms and endHms.
        if (isStartTime) {
            startDate = date;
        } else {
            endDate = date;
        }
        // The date is stored before setTime is called. setStartEndHms builds the label from
        // startDate or endDate, so a time set before any date would show "null" in front of it.
        setTime(isStartTime);
    }

    private void removeXcjhPeople(int position, View view) {
        // getJhrData runs before the row is removed, while the list still matches the rows on
        // screen.
        getJhrData();
        // position must index the current list, otherwise remove throws IndexOutOfBoundsException.
        // The view argument is not used.
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    private void selectXcjhCompany(int position, View view) {
        getJhrData();
        // Records which guardian row the company lookup is for, in the same way as
        // selectReviewerCompany.
        mClickXcjhPeopleIndex = position;
        getSubCompany(1091);
    }

    private void setStartEndHms(boolean isStartTime, int year, int month, int dayOfMonth, String hour, String minute, String second) {
        // Hour, minute and second are joined as passed in, with no padding. Callers must pad them;
        // "9", "5", "0" would give "9:5:0". The year, month and day parameters are not used.
        String time = hour + ":" + minute + ":" + second;
        if (isStartTime) {
            startHms = time;
            tv_start_time.setText(startDate + " " + time);
        } else {
            endHms = time;
            tv_end_time.setText(endDate + " " + time);
        }
    }

    private void chooseMediaAt(int position, int mediaType) {
        // mIndex holds the target position while media is chosen, so it must be set before
        // chooseMedia starts.
        mIndex = position;
        chooseMedia(mediaType);
    }

    private void openZjzGallery(String title) {
        GalleryUtil.toGallery(mActivity, title, img_video_zjz);
    }

    private void hideKeyboard() {
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }
}
