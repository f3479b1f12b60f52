package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.text.TextUtils;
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
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.Permission;
import java.util.ArrayList;
import java.util.List;

public class JobTicketApplyModify7TemporaryActivity extends JobTicketBaseActivity implements View.OnClickListener
        , JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;

    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;

    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.et_w)
    private EditText et_w;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.tv_word_place_select, needClick = true)
    private TextView tv_word_place_select;
    @ViewInject(id = R.id.tv_work_charge_select, needClick = true)
    private TextView tv_work_charge_select;
    @ViewInject(id = R.id.tv_word_place_num)
    private TextView tv_word_place_num;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.iv_start_analysis)
    private ImageView iv_start_analysis;
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.iv_start_jdr)
    private ImageView iv_start_jdr;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;
    @ViewInject(id = R.id.iv_start_aqcs)
    private ImageView iv_start_aqcs;
    @ViewInject(id = R.id.iv_start_check_ticket)
    private ImageView iv_start_check_ticket;
    @ViewInject(id = R.id.iv_start_xcjh)
    private ImageView iv_start_xcjh;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_limit_time)
    private TextView tv_limit_time;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.tv_electric_ydr_select, needClick = true)
    private TextView tv_electric_ydr_select;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
    @ViewInject(id = R.id.tv_electric_ydr_num)
    private TextView tv_electric_ydr_num;
    @ViewInject(id = R.id.et_electric_ydr)
    private EditText et_electric_ydr;
    @ViewInject(id = R.id.tv_electric_dgz_select, needClick = true)
    private TextView tv_electric_dgz_select;
    @ViewInject(id = R.id.et_electric_dgz)
    private EditText et_electric_dgz;
    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.iv_start_check_people)
    private ImageView iv_start_check_people;
    @ViewInject(id = R.id.tv_accept_jdr, needClick = true)
    private TextView tv_accept_jdr;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.et_electric_sb_name)
    private EditText et_electric_sb_name;
    @ViewInject(id = R.id.et_electric_ed_gl)
    private EditText et_electric_ed_gl;
    @ViewInject(id = R.id.et_electric_place)
    private EditText et_electric_place;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.et_power)
    private EditText et_power;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;

    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;

    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    @ViewInject(id = R.id.ll_qtjc_container)
    private LinearLayout ll_qtjc_container;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.ll_work_analysis)
    private LinearLayout ll_work_analysis;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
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
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.tv_work_analysis_add, needClick = true)
    private TextView tv_work_analysis_add;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;

    /**
     * 0x7d3 is 2003. It must stay distinct from every other request code this activity handles.
     */
    private static final int CODE_AQ_CS_REQUEST = 0x7d3;
    private static final int JOB_TICKET_TYPE = 7;//作业票种类

    private String points;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;//检查人按职务查询的数据集合
    private String mFinalSignUrl;
    private String mFinalReviewSignUrl;//高压电气复审签名

    private int mIvPosition1 = 0, mIvPosition2 = 0, mIvPosition4 = 0;
    private int mModifyId;//点击修改某条审批人ID
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;//按职务获得的安全措施人数据集合
    private boolean mIsChangeOtherApprove;
    private boolean mIsAddApprove;
    private List<Integer> mOtherApproveIdList;//其它审批人ID集合
    private List<String> mOtherApproveList;//其它审批人集合
    private int mClickWorkAnalysisIndex;//选择作业危害分析的索引
    private int mClickAqcsPeopleIndex;//按人选择安全措施的索引
    private int mClickCheckPeopleIndex;//选择检查人员按机构与职务查询的索引
    private int mClickXcjhPeopleIndex;//选择巡查监护人按机构与职务查询的索引
    private int mClickReviewerIndex;//选择作业审批人的索引
    private int mClickCcPeopleIndex;//选择抄送人索引
    private int mCheckTicketPeopleId;//检维修作业证申请人id
    private int isFireUser;
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;

    private int approvalUserId;
    private String approvalUserName;
    private String aqcsNumber;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private int checkGuardianType;
    private String checkUserId;
    private String checkUserName;
    private String startDate;
    private String startHms;
    private String endDate;
    private String endHms;
    private int groupId;
    private String guardianPhoto;
    private int isEducationState;
    private int isMe;
    private int isOpenManyAccept;
    private int isTwoSign;
    private int jobTicketIsPhoto;
    private int jobUserId;
    private List<FxDeviceBean.ObjectBean> list_device;
    private FragmentActivity mActivity;
    private int mActivityType;
    private int mApplyId;
    private int mApplyUserId;
    private String mApplyUserName;
    private ApproveAdapter mApproveAdapter;
    private String mBstPhotos;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private Context mContext;
    private int mEduCheckId;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private int mFaceState;
    private int mIndex;
    private boolean mIsTakePhoto;
    private List<AnyItem> mItems;
    private int mJdrId;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<String> mListDevice;
    private int mOperationType;
    private int mOverId;
    private FireParamBean mParamBean;
    private int mPassType;
    private JobTicketApplyModifyPresenter mPresenter;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private int mSelectApprovePosition;
    private UpdateApproveBean mUpdateApproveBean;
    private int mUserId;
    private LoginRecord.object mUserInfo;
    private String mUserName;
    private String mWorkId;
    private int outDuration;
    private int process;
    private int type;
    private int typeDelayPosHour;
    private ImgVideoLayout zjz_img_video;
    private int zyFlag;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

    /**
     * All collapsible sections start expanded.
     */
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private SelectAqcsPresenter selectAqcsPresenter;
    /**
     * Starts empty rather than null. It is set by setDevice, or by setVideoEquipment when the
     * camera carries its own number.
     */
    private String devIdCard = "";
    private int isOpenMultiplePeople = 0;
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();

    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();

    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    /**
     * 提交作业票信息
     *
     * @param isCommit 为true时先申请权限并暂存参数，否则直接提交
     */
    private void submitJobTicket(boolean isCommit, FireParamBean params) {
        if (isCommit) {
            // The permission request goes out first and params are kept in mParamBean, so the
            // submission waits for the permission result instead of being sent from here.
            requestPermission(1);
            mParamBean = params;
        } else {
            // The loading dialog is shown before the presenter call so the user sees progress
            // while the request runs.
            loadingDialog.show();
            // An activity type of 4 confirms a modification of an existing ticket. Every other
            // type goes through add-or-modify.
            if (mActivityType == 4) {
                mPresenter.confirmModifyJobTicket(params);
            } else {
                mPresenter.addOrModifyJobTicket(params);
            }
        }
    }


    /**
     * 删除相关其它作业
     *
     * @param position
     * @param view
     */
    private void deleteRelationOtherWork(int position, View view) {
        // Removes by index and then rebuilds the rows from the list, so the screen and
        // mRelationOtherList stay in step.
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }


    /**
     * 删除审核人
     *
     * @param position
     * @param view
     */
    private void deleteReviewer(int position, View view) {
        // Removes by index and then rebuilds the reviewer rows from mReviewerList.
        mReviewerList.remove(position);
        addReviewerData();
    }

    /**
     * 选择审核人按机构及职务查询
     *
     * @param position
     * @param view
     */
    private void chooseReviewerCompany(int position, View view) {
        // Records which reviewer row started the query, because getSubCompany is given only a code
        // and not the row.
        mClickReviewerIndex = position;
        getSubCompany(1051);
    }

    /**
     * 设置提前告警时间
     *
     * @param position
     * @param str
     */
    private void setEarlyWarningTime(int position, String str) {
        // Only the text is shown. position is not stored anywhere.
        tv_early_warning_time.setText(str);
    }

    /**
     * 删除对应的票种
     *
     * @param position
     * @param view
     */
    private void deleteWorkAnalysis(int position, View view) {
        // Removes by index and then rebuilds the analysis rows from mWorkAnalysisList.
        mWorkAnalysisList.remove(position);
        addWorkAnalysisData();
    }

    /**
     * 相机权限申请结果，获得授权后进入人脸检测
     *
     * @param position
     * @param permission
     */
    private void onFacePermissionResult(int position, Permission permission) throws Exception {
        // A denied permission does nothing, and no face screen is opened.
        if (permission.granted) {
            // Face state 2 opens the expanded detector with the current user id as text. Every
            // other state opens the face home screen without it.
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, position, "" + mUserId));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, position));
            }
        }
    }


    /**
     * 选择作业危害分析人员
     *
     * @param position
     * @param view
     */
    private void chooseWorkAnalysisUser(int position, View view) {
        // The row index and isFireUser are set before toConfirmOrLookUser, so they are in place
        // when the user choice is handled.
        mClickWorkAnalysisIndex = position;
        isFireUser = 11;
        toConfirmOrLookUser(2);
    }

    private void setDevice(int position, String str) {
        // The device icon is shown once a device has been chosen.
        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(str);
        // devIdCard is read from list_device at the chosen position, so the picker must list
        // devices in list_device order.
        devIdCard = list_device.get(position).getDevIdCard();
    }

    /**
     * 删除巡查监护人
     *
     * @param position
     * @param view
     */
    private void deleteXcjhPeople(int position, View view) {
        // getJhrData() runs before the list is changed and redrawn. position must be below
        // mXcjhPeopleList's size or remove throws.
        getJhrData();
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    /**
     * These three fence fields are written only by setFence.
     */
    private int fencePosition;
    private int fenceId;
    private String fenceName;

    /**
     * 选择作业围栏
     *
     * @param position
     * @param str
     */
    private void setFence(int position, String str) {
        fencePosition = position;
        fenceName = str;
        // fenceId is read from fenceList at the same position as the chosen text, so the picker
        // must list fences in fenceList order.
        fenceId = fenceList.get(fencePosition).getFenceId();
        tv_electron_fence.setText(fenceName);
    }

    /**
     * 巡查机构查询
     *
     * @param position
     * @param view
     */
    private void chooseXcjhCompany(int position, View view) {
        // getJhrData() runs before the index is recorded and the organisation query starts.
        getJhrData();
        // Records which guardian row started the query, because getSubCompany is given only a code
        // and not the row.
        mClickXcjhPeopleIndex = position;
        getSubCompany(1091);
    }

    /**
     * posType, pointPosition and riskPointId are written only by setWorkArea.
     */
    private String posType;
    private int pointPosition;
    private int riskPointId;

    /**
     * 选择作业风险区域
     *
     * @param position
     * @param str
     */
    private void setWorkArea(int position, String str) {
        pointPosition = position;
        // riskPointId and posType both come from pointList at the chosen position, so the picker
        // must follow pointList order.
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();// 作业区域位置类型
        tv_work_area.setText(str);
        // The work area icon is shown once an area has been chosen.
        iv_work_area.setVisibility(View.VISIBLE);
    }

    private int mImgVideoType;

    /**
     * 选择图片
     *
     * @param position
     * @param ivPosition
     */
    private void chooseMediaForIndex(int position, int ivPosition) {
        // mIndex records which row the media belongs to before chooseMedia is opened for the given
        // image slot.
        mIndex = position;
        chooseMedia(ivPosition);
    }

    private String mVideoDeviceNo;
    private List<String> mVideoNames;
    private List<String> mVideoEquipments;
    /**
     * Set to 1 while the device field holds a number taken from the chosen camera, and back to 0
     * once a camera without one clears it.
     */
    private int isQitiNo;

    private void setVideoEquipment(int position, String str) {
        iv_video_num.setVisibility(View.VISIBLE);
        // The same position indexes both mVideoEquipments and list_spjc, so the two lists must
        // stay the same size and order or the wrong device, or an IndexOutOfBoundsException,
        // results.
        mVideoDeviceNo = mVideoEquipments.get(position);
        tx_video_num.setText(str);
        String qitiNo = StringUtil.empty(list_spjc.get(position).getQitiNo());
        // When the chosen camera has its own device number, it fills the device field and locks
        // it. isQitiNo records that the field was filled this way.
        if (!TextUtils.isEmpty(qitiNo)) {
            isQitiNo = 1;
            tv_device.setText(qitiNo);
            devIdCard = qitiNo;
            tv_device.setEnabled(false);
            iv_device.setVisibility(View.GONE);
        } else {
            // The device text is cleared only if the previous camera had filled it. A device the
            // user picked by hand is left alone.
            if (isQitiNo == 1) {
                isQitiNo = 0;
                tv_device.setText("");
                iv_device.setVisibility(View.GONE);
            }
            // The device field is editable again whenever the chosen camera has no number of its
            // own.
            tv_device.setEnabled(true);
        }
    }

    /**
     * 打开图片
     *
     * @param imgVideoLayout
     * @param flag
     */
    private void openGallery(ImgVideoLayout imgVideoLayout, String flag) {
        // Hands the layout and flag to the gallery helper, which shows that layout's media.
        GalleryUtil.toGallery(mActivity, flag, imgVideoLayout);
    }

    private void setStartOrEndTime(boolean isStart, int position, int position1, int position2, String value, String value1, String value2) {
        // The three parts are joined as given, with no padding. For example, "08", "30", "00"
        // gives "08:30:00", but "8", "5", "0" gives "8:5:0".
        String time = value + ":" + value1 + ":" + value2;
        if (isStart) {
            startHms = time;
            tv_start_time.setText(startDate + " " + startHms);
            // Changing the start time also recomputes the end date. Changing the end time never
            // touches the start.
            setEndDate();
        } else {
            endHms = time;
            tv_end_time.setText(endDate + " " + endHms);
        }
    }

}
