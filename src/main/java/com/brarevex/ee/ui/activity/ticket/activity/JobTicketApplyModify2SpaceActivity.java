package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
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
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SelectKjPlaceListBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.presenter.SelectKjPlacePresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * Edit screen for a job ticket application. It implements the view callbacks of the ticket,
 * safety-measure and place presenters, and its ticket type is fixed by JOB_TICKET_TYPE.
 */
public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView, SelectKjPlaceView {

    private static final int CODE_AQ_CS_REQUEST = 2003;
    private static final int JOB_TICKET_TYPE = 2;
    private int approvalUserId;
    private String approvalUserName;
    private String aqcsNumber;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private int checkGuardianType;
    private String checkUserId;
    private String checkUserName;
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;
    private String endDate;
    private String endHms;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    @ViewInject(id = R.id.et_old_medium)
    private EditText et_old_medium;
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_zy_name)
    private EditText et_zy_name;
    @ViewInject(id = R.id.et_zy_place)
    private EditText et_zy_place;
    private int fenceId;
    private String fenceName;
    private int fencePosition;
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    private List<Pair<Integer, String>> gradeList;
    private int groupId;
    private String guardianPhoto;
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    private int isEducationState;
    private int isFireUser;
    private int isMe;
    private int isOpenManyAccept;
    /**
     * Set to 1 when the detection-device field was filled from the chosen video device's gas
     * number, and back to 0 when a later video choice has none. Only an auto-filled value is
     * cleared on that change.
     */
    private int isQitiNo;
    private int isTwoSign;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.iv_start_analysis)
    private ImageView iv_start_analysis;
    @ViewInject(id = R.id.iv_start_aqcs)
    private ImageView iv_start_aqcs;
    @ViewInject(id = R.id.iv_start_check_people)
    private ImageView iv_start_check_people;
    @ViewInject(id = R.id.iv_start_check_ticket)
    private ImageView iv_start_check_ticket;
    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;
    @ViewInject(id = R.id.iv_start_jdr)
    private ImageView iv_start_jdr;
    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;
    @ViewInject(id = R.id.iv_start_xcjh)
    private ImageView iv_start_xcjh;
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    private int jobTicketIsPhoto;
    private int jobUserId;
    private int kjLocId;
    private SelectKjPlacePresenter kjPlacePresenter;
    private List<FxDeviceBean.ObjectBean> list_device;
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;
    @ViewInject(id = R.id.ll_qtjc_container)
    private LinearLayout ll_qtjc_container;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.ll_work_analysis)
    private LinearLayout ll_work_analysis;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    private FragmentActivity mActivity;
    private int mActivityType;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private int mApplyId;
    private int mApplyUserId;
    private String mApplyUserName;
    private ApproveAdapter mApproveAdapter;
    // 审批节点的人员数据
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private String mBstPhotos;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private int mCheckTicketPeopleId;
    /**
     * These indexes record which row was tapped before a picker or lookup is opened, so the result
     * can be written back to that same row.
     */
    private int mClickAqcsPeopleIndex;
    private int mClickCcPeopleIndex;
    private int mClickCheckPeopleIndex;
    private int mClickReviewerIndex;
    private int mClickWorkAnalysisIndex;
    private int mClickXcjhPeopleIndex;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private Context mContext;
    private int mEduCheckId;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private int mFaceState;
    private String mFinalReviewSignUrl;
    private String mFinalSignUrl;
    private int mImgVideoType;
    private int mIndex;
    private boolean mIsAddApprove;
    private boolean mIsChangeOtherApprove;
    private boolean mIsTakePhoto;
    private List<AnyItem> mItems;
    private int mJdrId;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<String> mListDevice;
    private int mModifyId;
    private int mOperationType;
    private List<Integer> mOtherApproveIdList;
    private List<String> mOtherApproveList;
    private int mOverId;
    private FireParamBean mParamBean;
    private int mPassType;
    private JobTicketApplyModifyPresenter mPresenter;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private int mSelectApprovePosition;
    // 修改审批人员参数
    private UpdateApproveBean mUpdateApproveBean;
    private int mUserId;
    private LoginRecord.object mUserInfo;
    private String mUserName;
    private String mVideoDeviceNo;
    /**
     * Read with the same index as list_spjc in onVideoSelected. Both lists must hold the same
     * devices in the same order, or the device number and the gas number will come from different
     * entries.
     */
    private List<String> mVideoEquipments;
    private List<String> mVideoNames;
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    private String mWorkId;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private int outDuration;
    private int placePosition;
    private int pointPosition;
    private String points;
    private String posType;
    private int process;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    private int riskPointId;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    private SelectAqcsPresenter selectAqcsPresenter;
    private String startDate;
    private String startHms;
    @ViewInject(id = R.id.tv_accept_jdr, needClick = true)
    private TextView tv_accept_jdr;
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
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.tv_limit_time)
    private TextView tv_limit_time;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.tv_old_medium_num)
    private TextView tv_old_medium_num;
    @ViewInject(id = R.id.tv_old_medium_select, needClick = true)
    private TextView tv_old_medium_select;
    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_place_delete, needClick = true)
    private TextView tv_place_delete;
    @ViewInject(id = R.id.tv_place_select, needClick = true)
    private TextView tv_place_select;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.tv_work_analysis_add, needClick = true)
    private TextView tv_work_analysis_add;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.tv_work_charge_select, needClick = true)
    private TextView tv_work_charge_select;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;
    @ViewInject(id = R.id.tv_work_unit_select, needClick = true)
    private TextView tv_work_unit_select;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.tv_zy_name_num)
    private TextView tv_zy_name_num;
    @ViewInject(id = R.id.tv_zy_place_num)
    private TextView tv_zy_place_num;
    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    private int type;
    private int typeDelayPosHour;
    private ImgVideoLayout zjz_img_video;
    private int zyFlag;
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition4 = 0;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    /**
     * Starts empty and holds the id card of the detection device, either picked from list_device
     * or copied from the video device's gas number.
     */
    private String devIdCard = "";
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private int isOpenMultiplePeople = 0;
    /**
     * Picker positions are used directly as indexes into fenceList and pointList, so each list
     * must keep the order in which its names were shown.
     */
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();
    private List<String> list_select_place = new ArrayList<>();
    private List<SelectKjPlaceListBean.ObjectBean.ListBean> placeList = new ArrayList<>();
    private boolean allRefresh = true;

    /**
     * Removes by index and then rebuilds the whole section. After the rebuild, row positions match
     * list indexes again, which the next remove depends on. The position must still be inside
     * mRelationOtherList.
     */
    private void removeRelationOtherWork(int position, View view) {
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }

    private void setEarlyWarningTime(int position, String name) {
        tv_early_warning_time.setText(name);
    }

    /**
     * Same remove-then-rebuild rule as the other lists: the position must be valid for
     * mReviewerList at the time of the tap.
     */
    private void removeReviewer(int position, View view) {
        mReviewerList.remove(position);
        addReviewerData();
    }

    // 权限授予后进入人脸识别
    private void handleFacePermission(int s, Permission permission) throws Exception {
        if (permission.granted) {
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, s, "" + mUserId));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, s));
            }
        }
    }

    private void onReviewerClick(int position, View view) {
        // The index is stored before the company lookup is requested, so the reviewer row can be
        // found again when the result comes back.
        mClickReviewerIndex = position;
        getSubCompany(1051);
    }

    private void onDeviceSelected(int position, String name) {
        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(name);
        // position indexes list_device, so the picker must have been built from that list in the
        // same order.
        devIdCard = list_device.get(position).getDevIdCard();
    }

    /**
     * Same remove-then-rebuild rule as the other lists: the position must be valid for
     * mWorkAnalysisList.
     */
    private void removeWorkAnalysis(int position, View view) {
        mWorkAnalysisList.remove(position);
        addWorkAnalysisData();
    }

    private void onFenceSelected(int p, String name) {
        // fencePosition is stored first because fenceId is read through it. The picker index must
        // therefore line up with fenceList.
        fencePosition = p;
        fenceName = name;
        fenceId = fenceList.get(fencePosition).getFenceId();
        tv_electron_fence.setText(fenceName);
    }

    private void jumpFromPostion(int position, View view) {
        // Both the tapped index and isFireUser = 11 are set before toConfirmOrLookUser(2) runs, so
        // they are in place for anything that call or its result reads.
        mClickWorkAnalysisIndex = position;
        isFireUser = 11;
        toConfirmOrLookUser(2);
    }

    private void onPointSelected(int p, String name) {
        // riskPointId and posType both come from the same pointList entry, so they always describe
        // one point. They are replaced together on each selection.
        pointPosition = p;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(name);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    private void removeXcjhPeople(int position, View view) {
        // getJhrData runs before the removal. Whatever it does therefore sees the list at its old
        // size, with position still pointing at the tapped row.
        getJhrData();
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    private void onVideoSelected(int p, String name) {
        iv_video_num.setVisibility(View.VISIBLE);
        // p indexes both mVideoEquipments and list_spjc, so the two lists must line up.
        mVideoDeviceNo = mVideoEquipments.get(p);
        tx_video_num.setText(name);

        // 视频设备绑定了气体编号时，检测设备自动填入且不可修改
        String qitiNo = StringUtil.empty(list_spjc.get(p).getQitiNo());
        // With a gas number, the device text and devIdCard are both set to it. The field is
        // disabled and iv_device is hidden, so the user cannot change or clear the value. For
        // example, choosing a video whose gas number is non-empty gives isQitiNo = 1 and a locked
        // device field.
        if (!TextUtils.isEmpty(qitiNo)) {
            isQitiNo = 1;
            tv_device.setText(qitiNo);
            devIdCard = qitiNo;
            tv_device.setEnabled(false);
            iv_device.setVisibility(View.GONE);
        } else {
            // The text is cleared only when the previous value was auto-filled (isQitiNo == 1). A
            // device the user picked by hand stays in place when switching between videos without
            // a gas number.
            if (isQitiNo == 1) {
                isQitiNo = 0;
                tv_device.setText("");
                iv_device.setVisibility(View.GONE);
            }
            // Re-enabled on every video choice without a gas number, whatever the earlier state,
            // so the field never stays locked after leaving a gas-numbered device.
            tv_device.setEnabled(true);
        }
    }

}
