/*
 * Runs the high-place work ticket form in four entry modes taken from the launching intent. Mode 1
 * builds a new ticket. Modes 3 and 4 load an existing ticket for review or for confirming a
 * change, and any other mode loads one for editing. Presenter callbacks fill shared lists
 * (approval templates, risk areas, fences, video and analysis devices, grade time limits,
 * safety-measure settings), and the pickers and validation read those lists later. People pickers
 * are started for results, and onActivityResult routes each request code to a setter that edits
 * one of several parallel people lists and rebuilds its row views. Save packs a FireParamBean and
 * sends it at once; submit, confirm and review pass through validation, a holiday check, a confirm
 * dialog and an optional face step whose EventBus reply makes the final presenter call.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SetUpAqcsBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.ui.activity.DrawMapActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketAssessmentActivity;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.JobTicketSelectActivity;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.JobTicketWorkPlaceActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class JobTicketApplyModify3HighActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    /**
     * Ticket kind that checkInfo writes into every packed FireParamBean. The same value 3 is
     * passed as a literal to the approval-template, time-limit, safety-measure list and policy
     * calls, so all of them must change together.
     */
    private static final int JOB_TICKET_TYPE = 3;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.tv_add_fire_user_1, needClick = true)
    private TextView tv_add_fire_user_1;
    @ViewInject(id = R.id.tv_add_fire_user_2, needClick = true)
    private TextView tv_add_fire_user_2;
    @ViewInject(id = R.id.tv_add_fire_user_3, needClick = true)
    private TextView tv_add_fire_user_3;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;
    @ViewInject(id = R.id.ll_qtjc_container)
    private LinearLayout ll_qtjc_container;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;
    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;

    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.et_work_high)
    private EditText et_work_high;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    @ViewInject(id = R.id.tv_word_place_select, needClick = true)
    private TextView tv_word_place_select;
    @ViewInject(id = R.id.tv_work_unit_select, needClick = true)
    private TextView tv_work_unit_select;
    @ViewInject(id = R.id.tv_work_charge_select, needClick = true)
    private TextView tv_work_charge_select;
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.tv_accept_jdr, needClick = true)
    private TextView tv_accept_jdr;

    @ViewInject(id = R.id.tv_work_level,needClick = true)
    private TextView tv_work_level;

    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;

    @ViewInject(id = R.id.tv_add_reviewer, needClick = true)
    private TextView tv_add_reviewer;

    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;

    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;

    @ViewInject(id = R.id.tv_word_high_num)
    private TextView tv_word_high_num;

    @ViewInject(id = R.id.tv_word_place_num)
    private TextView tv_word_place_num;

    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;

    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;

    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;

    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;

    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;

    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;

    @ViewInject(id = R.id.tv_add_aqcs, needClick = true)
    private TextView tv_add_aqcs;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;
    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;

    @ViewInject(id = R.id.tv_add_approve, needClick = true)
    private TextView tv_add_approve;

    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;

    @ViewInject(id = R.id.iv_start_aqcs)
    private ImageView iv_start_aqcs;
    @ViewInject(id = R.id.iv_start_xcjh)
    private ImageView iv_start_xcjh;
    @ViewInject(id = R.id.iv_start_check_ticket)
    private ImageView iv_start_check_ticket;
    @ViewInject(id = R.id.iv_start_jdr)
    private ImageView iv_start_jdr;
    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;
    @ViewInject(id = R.id.iv_start_check_people)
    private ImageView iv_start_check_people;
    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;

    /**
     * People copied on the ticket. addCCView disables the add button once more than one row
     * exists. checkInfo sends this list as JSON, or null when it is empty.
     */
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    /**
     * Id of the loaded ticket, taken from showModifyBaseData. It stays 0 for a new ticket, and
     * checkInfo copies it onto the packed bean only when it is non-zero.
     */
    private int mModifyId;
    /**
     * Map group of the drawn area, read from the DrawMapActivity result or from the loaded ticket.
     * It is sent back to the map screen on the next draw and also packed into the ticket.
     */
    private int groupId;
    /**
     * JSON form of mPoints. It is rebuilt from each map result and copied unchanged into the
     * packed bean.
     */
    private String points;
    /**
     * Id of the type-12 entry in the ticket's current approval list. approveUploadData passes it
     * as the first argument of UpdateJobTicketBean.
     */
    private int mApplyId;
    /**
     * Applicant from the loaded ticket. checkInfo uses the current user's name and id whenever
     * these are empty or 0, which is the case for a new ticket.
     */
    private String mApplyUserName;
    private int mApplyUserId;
    /**
     * Pairs of (grade number, hour-limit text) parsed in onGetTimeLimitSuccess. updateLevel looks
     * up the entry whose grade equals mWorkLevelIndex + 1.
     */
    private List<Pair<Integer, String>> gradeList;
    /**
     * Reviewer rows shown in ll_reviewer. setModifyReviewer fills them from the loaded ticket, and
     * checkInfo packs them as the approveNames JSON.
     */
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    /**
     * Single-checker safety-measure people, used when isOpenMultiplePeople is not 1. checkInfo
     * packs them into secuMeasStr.
     */
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    /**
     * xcjh people. Each entry owns one row in ll_xcjh and, at the same index, one ImgVideoLayout
     * in list_img_video.
     */
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    /**
     * Check people, packed by checkInfo as checkUserStr. When isOpenManyAccept is 1, a review pass
     * needs at least two of them.
     */
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    /**
     * Approval entries bound to rv_approve_info. Each entry's tzyApproveNodeList holds the chosen
     * users, and checkInfo reads the first node of each entry.
     */
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    //是否必须拍照 1是0否
    private int jobTicketIsPhoto;

    /**
     * Ids of the approval entries whose item type is "2". Each one sits at the same index as its
     * name in mOtherApproveList, and setApproveData compares both lists position by position.
     */
    private List<Integer> mOtherApproveIdList;

    /**
     * Names of the approval entries whose item type is "2". This list is kept in step with
     * mOtherApproveIdList by setApproveData and initOtherApproveData.
     */
    private List<String> mOtherApproveList;
    /**
     * Ticket that addModifyUploadData holds while the holiday check, the confirm dialog and the
     * face step run. It is sent later by submitJobTicket or onEventBus.
     */
    private FireParamBean mParamBean;
    private JobTicketApplyModifyPresenter mPresenter;
    private SelectAqcsPresenter selectAqcsPresenter;

    /**
     * Row indexes recorded just before a replace picker opens. The matching result setter removes
     * the item at that index and inserts the new person in its place.
     */
    private int mClickReviewerIndex;
    private int mClickAqcsPeopleIndex;
    private int mClickXcjhPeopleIndex;
    private int mClickCheckPeopleIndex;
    private int mClickCcPeopleIndex;
    /**
     * Zero-based index into WorkUtil.JOB_TICKET_HIGHT; the grade sent to the server is this index
     * plus 1. A new ticket starts at index 2, which is grade 3.
     */
    private int mWorkLevelIndex = 2;
    /**
     * Set to 1 by save and to 2 by submit or confirm before validation. The value 2 turns on the
     * required-field checks and sends data through the holiday check.
     */
    private int mOperationType;
    /**
     * Risk points from onGetRiskPointListSuccess. The labels in list_select_point are built in the
     * same order, so a wheel index picks the matching point.
     */
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    /**
     * Fences from onGetZyFenceListSuccess. They keep the same order as the labels in
     * list_select_fence, so setSelectedFence can read the fence id by wheel index.
     */
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();

    /**
     * Sub-enterprise list handed to PeopleChooseMultiActivity. It stays null until
     * onGetSubEnterprisesAllSuccess arrives.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    private List<String> list_select_point = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();

    /**
     * Ids of the single-choice role people. A value of 0 means nobody was picked, and checkInfo
     * then sends the current user's id in its place.
     */
    private int mCheckTicketPeopleId;
    private int mOverId;
    private int mJdrId;
    private int mEduCheckId; //现场教育审批人
    /**
     * Video device ids. mVideoNames and list_spjc are filled in the same order, so one wheel index
     * addresses all three lists.
     */
    private List<String> mVideoEquipments;
    private List<String> mVideoNames;

    /**
     * Device id of the chosen mobile video. It is emptied by deleteVideoNum, and checkInfo sends
     * "" when it is null or empty.
     */
    private String mVideoDeviceNo;
    private String fenceName;
    /**
     * Id of the chosen fence, read by wheel index from fenceList or from the loaded ticket.
     */
    private int fenceId;
    /**
     * Fence switch from the fence list reply. When it is 1 the fence row is shown and checkInfo
     * requires a fence name on submit.
     */
    private int zyFlag;
    /**
     * True while the add-approver dialog is choosing people. It sends the 10085 result to the
     * dialog instead of to an existing row.
     */
    private boolean mIsAddApprove;
    private boolean mIsChangeOtherApprove; //修改中其他作业审批人
    /**
     * The add-approver dialog that is open now. The 10085 result and isFireUser 66 hand the
     * selected people to it.
     */
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    /**
     * Approval row whose person is being replaced. It is set in onSelectApprove and read by the
     * 10085 result and by setApproveData.
     */
    private int mSelectApprovePosition;
    private List<String> mListDevice; //分析设备名称
    private List<FxDeviceBean.ObjectBean> list_device; //分析设备

    private int mActivityType;  //操作类型：新增/修改/审核
    private Context mContext;
    private FragmentActivity mActivity;
    private int mEnterpriseId;  //公司id
    private String mEnterpriseName;
    private int mUserId;        //用户id
    private String mUserName;
    /**
     * Routes the request-100 result in selectDataByJobTicketUserActivity: 2, 3, 4 and 8 set single
     * roles, 5 adds a check person, 55 replaces one, and 6 and 66 go to approvers. addWorkUserInfo
     * only accepts a person while this is 0.
     */
    private int isFireUser;     //当前选择人员的类型

    /**
     * Ticket id from the intent. It is used to load the ticket and to build the review update.
     */
    private String mWorkId;     //作业票id
    private LoginRecord.object mUserInfo;

    /**
     * Chosen before the holiday check: 2 for a ticket submit, 3 for a review. submitData reads it
     * to pick the matching confirm dialog and send path.
     */
    private int mSubmitDataType;
    /**
     * Uploaded applicant signature URL. It is prefilled from preferences for the user's own new
     * ticket, replaced after a successful upload, and required on submit.
     */
    private String mFinalSignUrl;
    /**
     * Uploaded reviewer signature URL. approveUploadData requires it before it builds the review
     * bean.
     */
    private String mFinalReviewSignUrl;
    private int mIvPosition1 = 0;  //辨识视图照片选择的位置
    private int mIvPosition2 = 0;  //审核视图照片选择的位置
    private int mIvPosition4 = 0;  //审批照片选择的位置

    /**
     * Review bean that approveUploadData holds while the holiday check and the face step run.
     * submitApprove or onEventBus sends it.
     */
    private UpdateApproveBean mUpdateApproveBean;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers =
            new ArrayList<>();
    /**
     * Tells the certificate slot whether the chosen image came from the camera (true) or the
     * gallery (false). The flag is passed to setLocalImgByIndex.
     */
    private boolean mIsTakePhoto;
    /**
     * Review verdict: 1 for pass and 2 for not pass. The value 2 turns off the required-field
     * checks, and the value 1 adds the extra review checks in checkInfo.
     */
    private int mPassType;
    /**
     * Records which image widget the next media result belongs to: 1 for the identification
     * photos, 2 for the review photos, 3 for a certificate photo and 5 for the approval photos.
     */
    private int mImgVideoType;
    /**
     * Row of the xcjh person whose certificate photo is being picked, or -1 for the standalone
     * img_video_zjz field.
     */
    private int mIndex;
    /**
     * Open flags for the collapsible sections. Each starts true, meaning the section is shown, so
     * the first tap hides it.
     */
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;

    /**
     * type comes from the intent's "type" extra, and submitData asks for face recognition only
     * while it is 0. pointPosition and fencePosition preselect the wheel dialogs.
     */
    private int type, riskPointId, pointPosition, outDuration;
    private String posType;
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    /**
     * startDate and endDate hold "yyyy-MM-dd" and the Hms fields hold "HH:mm:ss". setEndDate and
     * setTime rely on that shape. The check fields are scratch values for one safety-measure row.
     */
    private String startDate, startHms, endDate, endHms, checkUserId, checkUserName, aqcsNumber;
    //安全措施集合
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    //安全措施检查人员
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    /**
     * Safety-measure multi-person switch from onGetSetUpAqcsSuccess. When it is 1 the multi-row
     * editor in list_aqcs_view replaces the plain checker list.
     */
    private int isOpenMultiplePeople = 0;
    /**
     * Ticket whose multi-person safety rows still wait for the settings reply.
     * onGetSetUpAqcsSuccess loads it and then sets it back to null.
     */
    private FireParamBean mPendingAqcsTicket;
    /**
     * From the loaded ticket. When it is 1, a review pass is rejected unless mCheckPeopleList has
     * at least two people.
     */
    private int isOpenManyAccept = 0;
    /**
     * User passed in the intent. In init it replaces the logged-in user when it is non-zero and
     * different, and isMe is then set to 1.
     */
    private int approvalUserId;
    private String approvalUserName;
    /**
     * Id card of the gas analysis device. setVideoEquipment can force it from the chosen video
     * device, and it is "" when nothing is chosen.
     */
    private String devIdCard = "";
    /**
     * When this is 1 the education row is shown, and a review pass needs a name in tv_edu_user.
     */
    private int isEducationState;
    /**
     * Allowed length of the job in hours. It drives the end time, the limit label, and the check
     * in checkInfo that the start-to-end span does not exceed it.
     */
    private int typeDelayPosHour;
    /**
     * When 0, the stored "psd" preference is loaded as the signature for the applicant and
     * reviewer widgets.
     */
    private int isMe; //1别人的 0自己的
    /**
     * checkSuccess reads this: 0 opens the map draw and 1 goes on to checkInfo.
     */
    private int checkGuardianType; //检查监护人是否绑定类型0通用 1电子围栏
    /**
     * Set to 1 while the analysis device is forced by the chosen video device. Clearing or
     * changing the video then also releases the device.
     */
    private int isQitiNo; //气体分析设备
    /**
     * Process value of the loaded ticket. checkInfo sends it back only in mode 4 and sends 1
     * otherwise.
     */
    private int process;
    private int mFaceState;  //人脸识别状态 0 不需人脸 2刷脸
    /**
     * Multi-sign flag from the safety-measure detail. It is passed on to JobTicketAqCsActivity.
     */
    private int isTwoSign; //安全措施是否多人签字
    /**
     * Certificate photo widgets of the xcjh rows. The list is cleared and refilled by
     * addXcjhPeopleData so that index i always matches mXcjhPeopleList.get(i).
     */
    private List<ImgVideoLayout> list_img_video = new ArrayList<>(); //监护人证件照
    private ImgVideoLayout zjz_img_video;
    private String guardianPhoto;
    /**
     * Id of the work charge person. checkInfo requires this id among the users of the approval
     * entry shown as 作业负责人.
     */
    private int jobUserId;

    /**
     * JSON of the identification photos. It keeps the loaded ticket's value unless new photos are
     * present when checkInfo runs.
     */
    private String mBstPhotos;
    /**
     * First node of the type-12 approval entry. It starts as an empty node, so approveUploadData
     * can read its id even when the ticket has no such entry.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.tv_limit_time)
    private TextView tv_limit_time;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;//接收交底人
    //=================================开始/结束时间=================================
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    //=================================电子围栏=================================
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;

    /**
     * Request code for JobTicketAqCsActivity. onActivityResult compares against the literal 2003,
     * so the two values must stay equal.
     */
    private static final int CODE_AQ_CS_REQUEST=2003;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_high;
    }

    @Override
    protected void bindMvp() {
        Intent intent = getIntent();
        if (intent != null) {
            mActivityType = intent.getIntExtra("entryType", 0);
            mWorkId = intent.getStringExtra("workId");
            approvalUserId = intent.getIntExtra("userId", 0);
            approvalUserName = intent.getStringExtra("userName");
            type = intent.getIntExtra("type", 0);
        }
        mPresenter = new JobTicketApplyModifyPresenter(this);
        selectAqcsPresenter = new SelectAqcsPresenter(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        setTitleStr("高处作业");
        mContext = this;
        mActivity = this;
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        DebugUtil.log("approvalUserId=" + approvalUserId + ", approvalUserName=" + approvalUserName+", mUserId="+mUserId);
        // Acting for another user changes the identity sent as mUserId and mUserName and marks
        // isMe, which stops the saved signature from being prefilled.
        if (approvalUserId != 0 && approvalUserId != mUserId) {
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }

        titleLayout.setBackClickListener(this::onBackClick);
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"),
                this::showPolicies);
        // The scroll view takes focus before its children so that clearFocusOnTouch can move focus
        // off an edit field when the user touches empty space.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener(this::clearFocusOnTouch);
        gradeList = new ArrayList<>();
        mListDevice = new ArrayList<>();
        ccUsers = new ArrayList<>();
        mReviewerList = new ArrayList<>();
        mAqcsPeopleList = new ArrayList<>();
        mXcjhPeopleList = new ArrayList<>();
        mCheckPeopleList = new ArrayList<>();
        mVideoEquipments = new ArrayList<>();
        mVideoNames = new ArrayList<>();
        mApproveBeans = new ArrayList<>();
        mOtherApproveList = new ArrayList<>();
        mOtherApproveIdList = new ArrayList<>();
        mRelationOtherList= new ArrayList<>();

        //获取人脸识别状态
        if (mUserInfo != null) JobTicketFaceUtil.getFaceState(mUserId, mUserInfo.enterpriseId);
        mFaceState = SPUtil.getInt("face_state");
        //是否必须拍照 0：否 1：是
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        // The star icon marks the photo fields as required. checkInfo and approveUploadData use
        // the same jobTicketIsPhoto flag to require the first photo slot.
        if (jobTicketIsPhoto == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null, null, drawable, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_is_Photo.setCompoundDrawables(null, null, null, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Always returns false, so the touch still reaches the scroll view and scrolling goes on while
     * the focus is cleared.
     */
    private boolean clearFocusOnTouch(View view, MotionEvent motionEvent) {
        View currentFocus = getWindow().getDecorView().findFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        return false;
    }

    @Override
    public void initData() {
        // Approval templates are fetched only for a new ticket. The edit modes take their
        // approvers from the loaded ticket in showModifyApproveData.
        if (mActivityType == 1) {
            mPresenter.getJobTicketApproveInfo(mEnterpriseId,3);
        }
        Map<String, Object> danger = new HashMap<>();
        danger.put("enterId", mEnterpriseId);
        // Each request below answers through its own view callback. The replies arrive in no fixed
        // order, so the code that reads their lists checks for empty data first.
        mPresenter.getRiskPointList(danger);//获取作业区域
        mPresenter.getVideoEquipmentInfo(mEnterpriseId);  //视频设备
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        mPresenter.getAnalysisDevices(mEnterpriseId); //获取分析设备列表
        mPresenter.getTimeLimit(mEnterpriseId,3);
        //现场教育开关是否开启
        mPresenter.getEducationState(danger);
        mPresenter.getZyFenceList(danger); // 电子围栏
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Limits the standalone certificate widget to one photo.
        img_video_zjz.setOnlyOne(1); //只有1张照片
        // Registration is needed for the face step's RefreshEvent. onDestroy unregisters.
        EventBus.getDefault().register(this);
        ll_analysis.setVisibility(View.GONE);
        inputFilter();
        rv_approve_info.setNestedScrollingEnabled(false);
        showStart();

        //申请人签名
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalPath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean uploadSuccess, String netImagePath) {
                if (uploadSuccess && !TextUtils.isEmpty(netImagePath)) {
                    mFinalSignUrl = netImagePath;
                }
                loadingDialog.dismiss();
            }
        });
        //获取安全措施设置
        Map<String, Object> danger = new HashMap<>();
        danger.put("enterId", mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(danger);

        // Only mode 1 fills defaults locally. Every other mode loads the ticket through getData,
        // and the mode-specific panels below are then shown on top.
        if (this.mActivityType == 1){
            initAddPage();
        }else {
            getData(); //修改
        }
        if (mActivityType == 3) {
            common_sign_widget.setCanSign(false);
            initReviewUi();
        } else if (mActivityType == 4) {
            common_sign_widget.setCanSign(false); //为false时签名无法点击
            ll_approve_people.setVisibility(View.GONE);
            recycler_view_aqcs.setVisibility(View.VISIBLE);
            ll_confirm.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            getAqcsData();
        } else {
            ll_save_commit.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            fl_review_layout.setVisibility(View.GONE);
        }
    }

    private JobTicketApproveAdapter mJobTicketApproveAdapter;

    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> data) {
        if (CollectionUtil.notEmpty(data)) {
            mApproveBeans = data;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    @Override
    public void getJobTicketApproveInfoError(String msg) {
    }

    @Override
    public void onSelectApprove(String id, int position) {
        mIsChangeOtherApprove = TextUtils.equals("2", id);
        mIsAddApprove = false;
        mSelectApprovePosition = position;
        selectApproveUser(10085);  //选择人员
    }

    @Override
    public void onDeleteApprove(int position,int canEdit,String id) {
        if(TextUtils.equals("2",id)){
            mApproveBeans.remove(position);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        }else{
            List<JobTicketApproveNodeList> tzyApproveNodeList = new ArrayList<>();
            JobTicketApproveNodeList blankNode = new JobTicketApproveNodeList();
            blankNode.userId = 0;
            blankNode.userName = "";
            tzyApproveNodeList.add(blankNode);
            mApproveBeans.get(position).tzyApproveNodeList = tzyApproveNodeList;
            mJobTicketApproveAdapter.notifyItemChanged(position);
        }

    }

    //***************************点击事件【基本信息】*********************************************
    private void hideOrOpenBase() {
        // The flag records whether the section is open now: an open section is hidden and its
        // title marked selected, and then the flag flips.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private void hideOrOpenWorkUser() {
        ll_work_user_container.setVisibility(mWorkUserIsOpen ? View.GONE : View.VISIBLE);
        tv_work_user_title.setSelected(mWorkUserIsOpen);
        mWorkUserIsOpen = !mWorkUserIsOpen;
    }

    private void hideOrOpenJhr() {
        ll_jhr_container.setVisibility(mJhrIsOpen ? View.GONE : View.VISIBLE);
        tv_jhr_title.setSelected(mJhrIsOpen);
        mJhrIsOpen = !mJhrIsOpen;
    }

    private void hideOrOpenJcsb() {
        ll_jcsb_container.setVisibility(mJcsbIsOpen ? View.GONE : View.VISIBLE);
        tv_jcsb_title.setSelected(mJcsbIsOpen);
        mJcsbIsOpen = !mJcsbIsOpen;
    }

    /**
     * Zero ids mean no choice, and checkInfo then sends the current user's id for this role.
     */
    private void deleteCheckTicketPeople() {
        iv_check_ticket_people.setVisibility(View.GONE);
        mCheckTicketPeopleId = 0;
        tv_check_ticket_people.setText("");
        tv_check_ticket_people.setHint("请选择验票人");
    }

    private void deleteJdr() {//交底人
        iv_jdr.setVisibility(View.GONE);
        mJdrId = 0;
        tv_jdr.setText("");
        tv_jdr.setHint("请选择交底人");

    }

    private void deleteOver() {//结束人
        iv_over.setVisibility(View.GONE);
        mOverId = 0;
        tv_over.setText("");
        tv_over.setHint("请选择结束人");

    }

    private void addCheckPeopleData() {
        // Rebuilds every row from the list. Each lambda captures its own index, so rows are
        // renumbered after each removal.
        ll_check_people.removeAllViews();
        for (int i = 0; i < mCheckPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(bean.userName);
            ImageView ivMinus = view.findViewById(R.id.iv_delete);
            int index = i;
            ivMinus.setOnClickListener(v -> deleteCheckPeople(index, v));
            tvName.setOnClickListener(v -> chooseCheckPeople(index, v));
            ll_check_people.addView(view);
        }
    }

    private void deleteCheckPeople(int index, View view) {
        mCheckPeopleList.remove(index);
        addCheckPeopleData();
    }

    private void setCheckPeopleData(Intent data, boolean isAdd) {
        // A person is matched by userId, or by id when userId is 0. The picked bean's userId is
        // filled from id before it is stored, so later comparisons see one id.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isContainsMe = false;
        // Acceptance people are matched by user id; a duplicate only shows a toast.
        if (CollectionUtil.notEmpty(mCheckPeopleList)) {  //判断是否已经添加
            for (SearchUserBarbarismRecord.ListBean item : mCheckPeopleList) {
                if (item.userId == (bean.userId == 0 ? bean.id : bean.userId)) {
                    isContainsMe = true;
                    break;
                }
            }
        }
        if (isContainsMe) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if(bean.userId==0){bean.userId=bean.id;}
            // Replace mode removes the row at mClickCheckPeopleIndex and inserts the new person at
            // the same position, so the order of the rows is kept.
            if (isAdd) {
                mCheckPeopleList.add(bean);
            } else {
                mCheckPeopleList.remove(mClickCheckPeopleIndex);
                mCheckPeopleList.add(mClickCheckPeopleIndex, bean);
            }
            addCheckPeopleData();
        }
    }

    private void deleteEduUser() {
        iv_edu_user.setVisibility(View.GONE);
        mEduCheckId = 0;
        tv_edu_user.setText("");
        tv_edu_user.setHint("请选择现场教育审批人");
    }


    //***************************点击事件【相关作业】*********************************************

    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            // The label joins the related ticket's type and number with a dash.
            tvName.setText(bean.type + "-" + bean.num);
            ImageView ivMinus = view.findViewById(R.id.iv_delete);
            int index = i;
            ivMinus.setOnClickListener(v -> deleteRelationOtherWork(index, v));
            ll_relation_other_work.addView(view);
        }
    }

    private void deleteRelationOtherWork(int index, View view) {
        mRelationOtherList.remove(index);
        addRelationOtherWorkData();
    }

    /**
     * Same rebuild-from-list pattern as the other people rows. Tapping a name opens the picker
     * with 1051 to replace that reviewer.
     */
    private void addReviewerData() {
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(bean.userName);
            ImageView ivMinus = view.findViewById(R.id.iv_delete);
            int index = i;
            ivMinus.setOnClickListener(v -> deleteReviewer(index, v));
            tvName.setOnClickListener(v -> chooseReviewer(index, v));
            ll_reviewer.addView(view);
        }
    }

    private void showModifyAqcs(FireParamBean bean) {
        // secuMeasStr holds a JSON array of users. Each non-null user becomes a row in
        // mAqcsPeopleList, which is appended to and not cleared first.
        String secuMeasStr = bean.getSecuMeasStr();
        if (TextUtils.isEmpty(secuMeasStr)) return;
        List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(
                secuMeasStr, new TypeToken<List<JobTicketBean.User>>() {
                }.getType());
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                JobTicketBean.User user = list.get(i);
                if (user != null) {
                    SearchUserBarbarismRecord.ListBean listBean =
                            new SearchUserBarbarismRecord.ListBean();
                    listBean.setUserId(user.getId());
                    listBean.setUserName(user.getName());
                    mAqcsPeopleList.add(listBean);
                }
            }
            if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
                addAqcsPeopleData();
            }
        }
    }

    private void addAqcsPeopleData() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            int index = i;
            iv_delete.setOnClickListener(v -> deleteAqcsPeople(index, v));
            tv_name.setOnClickListener(v -> chooseAqcsPeople(index, v));
            ll_aqcs.addView(view);
        }
    }

    private void deleteAqcsPeople(int index, View view) {
        mAqcsPeopleList.remove(index);
        addAqcsPeopleData();
    }

    private void previewCertPhotoUrl(String url) {
        GalleryUtil.toGallery(JobTicketApplyModify3HighActivity.this, url, img_video_zjz);
    }
    private void previewCertPhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, img_video_zjz);
    }
    private void toFireLookUser() {
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Rebuilds the job-person rows and shows a placeholder text for an empty certificate kind or
     * number.
     */
    private void addFireView() {
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            ((TextView) view.findViewById(R.id.tv_name))
                    .setText("姓名：" + bean.name);
            ((TextView) view.findViewById(R.id.tv_kind))
                    .setText("作业证类型：" + (TextUtils.isEmpty(bean.workKind) ? "暂无" : bean.workKind));
            ((TextView) view.findViewById(R.id.tv_num))
                    .setText("证件号：" + (TextUtils.isEmpty(bean.certNum) ? "暂无" : bean.certNum));
            int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> deleteWorkUser(index, v));
            ll_fire_users.addView(view);
        }
    }

    /**
     * Turns the people into a JSON array of JobTicketBean.User built from userId and userName.
     * Null entries are skipped, and an empty or null list gives "".
     */
    private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> data) {
        if (CollectionUtil.notEmpty(data)) {
            List<JobTicketBean.User> info = new ArrayList<>();
            for (SearchUserBarbarismRecord.ListBean dt : data) {
                if (dt != null) {
                    JobTicketBean.User user = new JobTicketBean.User(dt.userId, dt.userName);
                    info.add(user);
                }
            }
            if (CollectionUtil.notEmpty(info)) {
                return GsonUtil.getGson().toJson(info);
            }
        }
        return "";
    }

    /**
     * Always returns a list, which is empty when the input is empty. Each row copies userId,
     * userName and certNo.
     */
    private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> data) {
        List<JobTicketXcjBean> info = new ArrayList<>();
        if (CollectionUtil.notEmpty(data)) {
            for (SearchUserBarbarismRecord.ListBean dt : data) {
                if (dt != null) {
                    JobTicketXcjBean xcjBean = new JobTicketXcjBean();
                    xcjBean.setUserId(dt.userId);
                    xcjBean.setUserName(dt.userName);
                    xcjBean.setCertNo(dt.certNo);
                    info.add(xcjBean);
                }
            }
        }
        return info;
    }

    private void deleteReviewer(int index, View view) {
        mReviewerList.remove(index);
        addReviewerData();
    }

    private void chooseReviewer(int index, View view) {
        mClickReviewerIndex = index;
        getSubCompany(1051);
    }

    private void setModifyReviewer(FireParamBean bean) {
        // approveNames holds a JSON array of users. Each user is appended as a reviewer row and
        // then the rows are drawn.
        String approveNames = bean.getApproveNames();
        if (TextUtils.isEmpty(approveNames)) {
            return;
        }
        List<JobTicketBean.User> data = GsonUtil.getGson().fromJson(approveNames,
                new TypeToken<List<JobTicketBean.User>>() {
                }.getType());
        if (CollectionUtil.notEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                JobTicketBean.User user = data.get(i);
                SearchUserBarbarismRecord.ListBean reviewer =
                        new SearchUserBarbarismRecord.ListBean();
                reviewer.setUserName(user.getName());
                reviewer.setUserId(user.getId());
                mReviewerList.add(reviewer);
            }
            addReviewerData();
        }
    }
    //********************************************************************************************

    //***************************验监护人*******************************************************
    //检查作业区域告警时间
    private void checkFence() {
        // With a drawn area, xcjh people and an alarm threshold are both required before the
        // server bind check. That check, with type 1, goes on to checkInfo when it succeeds.
        if (CollectionUtil.notEmpty(mPoints)) { //开启绘图，监护人必填
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast_LONG("使用电子围栏预警请先添加监护人！");
                return;
            }
            if(TextUtils.isEmpty(tv_early_warning_time.getText().toString())){
                DebugUtil.toast_LONG("使用电子围栏预警请选择报警阈值！");
                return;
            }
            checkGuardianType=1;
            checkXcjhPeopleList(); //判断监护人数据
        }else {
            checkInfo();
        }
    }
    //检查监护人
    private void checkGuardian() {
        // Start and end must share the same date before a fence can be drawn. The check runs with
        // type 0, so a successful reply opens the map with request 1012.
        if (!TextUtils.equals(startDate,endDate)){
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }
        if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
            DebugUtil.toast("请添加监护人！");
            return;
        }
        checkGuardianType=0;
        checkXcjhPeopleList(); //判断监护人数据
    }

    //检监护人
    private void checkXcjhPeopleList() {
        // Sends the xcjh people as the same user JSON that getStrByJobTicketBean builds for the
        // other lists. The reply arrives in checkSuccess or checkError.
        Map<String, Object> data = new HashMap<>();
        data.put("guardian", getStrByJobTicketBean(mXcjhPeopleList));
        data.put("enterId", mEnterpriseId);
        DebugUtil.log("data=", new Gson().toJson(data));
        loadingDialog.show();
        mPresenter.checkGuardian(data);
    }

    @Override
    public void checkError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        loadingDialog.dismiss();
        //1绑定0未绑定
        if (bean.getIsBindCard()==0){
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        }else {
            if (checkGuardianType==0){
                getDrawMap(1012);
            }else {
                checkInfo();//验证完监护人
            }
        }
    }


    //***************************点击事件【选择相关人员】*****************************************
    private void getSubCompany(int requestCode) {
        // Every single-person pick uses the same screen with type 2, and only the request code
        // tells onActivityResult which list or field to update.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getWorkPlace(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketWorkPlaceActivity.class);
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getSelectList(int requestCode, int types) {
        Intent intent = new Intent(mContext, JobTicketSelectActivity.class);
        intent.putExtra("types", types);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList2() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        intent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(mActivity);
    }

    private void getAssessment(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
        intent.putExtra("types", 3);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    //*************************************************作业等级*****************************
    private void selectLevel() {
        // The wheel starts at the current level, and the lambda passes the chosen index and label
        // to setWorkLevel.
        new WheelViewBottomDialog(mContext, WorkUtil.JOB_TICKET_HIGHT, mWorkLevelIndex,
                (index2, data2) -> setWorkLevel(index2, data2)).show();
    }
    private void setWorkLevel(int index, String level) {
        // A level change recomputes the hour limit and the end time through updateLevel.
        mWorkLevelIndex = index;
        tv_work_level.setText(level);
        updateLevel();
    }
//***************************************************电子围栏********************************
    //电子选择框
    private void selectFence() {
        // The wheel starts at the last chosen fence.
        new WheelViewBottomDialog(mContext, list_select_fence, fencePosition,
                (index, data) -> setSelectedFence(index, data)).show();
    }
    //选择电子围栏
    private int fencePosition;
    private void setSelectedFence(int index, String country) {
        fencePosition = index;
        fenceName = country;
        // The wheel labels were built from fenceList in the same order, so the index maps straight
        // to the fence.
        fenceId = fenceList.get(index).getFenceId();
        tv_electron_fence.setText(fenceName);
    }


    private void getDrawMap(int requestCode) {
        // Passes the current points and group so the map can show the existing drawing. The draw
        // extra is set to 1.
        Intent intent = new Intent(mContext, DrawMapActivity.class);
        intent.putExtra("map_points", mPoints);
        intent.putExtra("groupId", groupId);
        intent.putExtra("draw", 1);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }
    //按作业等级更新作业时长
    private void updateLevel() {
        // Looks up grade mWorkLevelIndex + 1. For example, index 2 with an entry (3, "8") gives 8
        // hours. An empty matched text falls back to the first entry, and no match leaves "0", so
        // 0 hours. A parse failure skips the label and end time.
        try {
            String content = "0";
            if (CollectionUtil.notEmpty(gradeList)) {
                for (int i = 0; i < gradeList.size(); i++) {
                    Pair<Integer, String> objectBean = this.gradeList.get(i);
                    if (objectBean.first == (mWorkLevelIndex + 1)) {
                        content = objectBean.second;
                        break;
                    }
                }
                typeDelayPosHour = Integer.parseInt(
                        TextUtils.isEmpty(content) ? gradeList.get(0).second : content);
            }
            tv_limit_time.setText(formatLimitTime(typeDelayPosHour));

            setEndDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord bean) {
        FireParamBean data = bean.object;
        if (data != null) {
            showAqcsUi(data);
        }
    }

    private void getAqcsData() {
        mPresenter.getAqcsInfo(mWorkId,mUserId);
    }

    private void showAqcsUi(FireParamBean bean) {
        // The adapter is bound with an empty list first and filled at the end. Only type-13 nodes
        // that carry safety measures are added, each opened and wrapped as item kind 1.
        isTwoSign = bean.isOpenSecuMeasManySign;
        List<ApproveBean> approveList = bean.getAlreadyTZyApproveList();
        if (CollectionUtil.isEmpty(approveList)) return;
        mItems = new ArrayList<>();
        recycler_view_aqcs.setNestedScrollingEnabled(false);
        mApproveAdapter = new ApproveAdapter(mActivity, mContext, 3, bean.getProcess());
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view_aqcs.setAdapter(mApproveAdapter);
        //子条目
        mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
            @Override
            public void clickZyfItem(WorkAnalysisBean data) {

            }

            @Override
            public void clickZyfMore(int position) {

            }

            @Override
            public void clickAqcItem(int position, AqCsItemBean aqCsItem) {
                // Items with HTML content are flagged as needing input. The activity result with
                // code 2003 reloads the whole detail through getAqcsData.
                if (!TextUtils.isEmpty(StringUtil.empty(aqCsItem.getHtmlContent()))){
                    aqCsItem.setNeedInput(1);
                }
                aqCsItem.setCanSubmit(true);
                JobTicketAqCsActivity.startActivityResult(mContext, aqCsItem, isMe, mUserName, mUserId,isTwoSign,CODE_AQ_CS_REQUEST);
            }
        });
        for (int j = 0; j < approveList.size(); j++) {
            ApproveBean shenbi = approveList.get(j);
            if (shenbi == null){
                continue;
            }
            List<ApproveBean.DataBean> tZyApprove = shenbi.getTzyTZyApproveList();
            if (CollectionUtil.isEmpty(tZyApprove)) continue;
            for (ApproveBean.DataBean bean1 : tZyApprove) {
                if (bean1 == null) {
                    continue;
                }
                if (bean1.getType() == 13 && CollectionUtil.notEmpty(bean1.getTzyApplySecuMeasList())) {
                    //安全措施默认展开
                    bean1.setOpen(true);
                    mItems.add(new AnyItem(1, bean1));
                }
            }
        }

        mApproveAdapter.setAdapterData(mItems, true);
    }

    private ApproveAdapter mApproveAdapter;
    private List<AnyItem> mItems;
    //**********************电子围栏、作业区域*********************************************************************

    private void selectPoint() {
        // The wheel labels come from list_select_point, which has the same order as pointList.
        new WheelViewBottomDialog(mContext, list_select_point, pointPosition,
                (index, data) -> setRiskPointArea(index, data)).show();
    }
    //作业区域
    private void setRiskPointArea(int index, String item) {
        // Stores the point id and position type from pointList at the same index and shows the
        // delete icon.
        pointPosition = index;
        riskPointId=pointList.get(pointPosition).getId();
        posType=pointList.get(pointPosition).getPosType();
        tv_work_area.setText(item);
        iv_work_area.setVisibility(View.VISIBLE);
    }
    private String formatLimitTime(int limit) {
        // Up to 72 hours is shown in hours, and longer spans in whole days by integer division: 96
        // gives 4 days, and 100 also shows 4 days.
        if (limit <= 72) {
            return limit + "小时";
        } else {
            return limit / 24 + "天";
        }
    }

    private void addAqcsView() {
        // Draws one row per list_aqcs_view entry. The checker id is parsed from its string form so
        // that delete can release that user's measures.
        ll_aqcs.removeAllViews();
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout, null);
            TextView tv_checkUserName = view.findViewById(R.id.tv_checkUserName);
            TextView tv_aqcsNumber = view.findViewById(R.id.tv_aqcsNumber);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);

            String checkUserName = StringUtil.empty(
                    list_aqcs_view.get(i).getCheckUserName());

            int checkUserId = WorkUtil.getInt(StringUtil.empty(
                    list_aqcs_view.get(i).getCheckUserId()));
            tv_checkUserName.setText(checkUserName);

            tv_aqcsNumber.setText(StringUtil.empty(
                    list_aqcs_view.get(i).getNum()));
            tv_aqcsNumber.setSelected(true);
            int index = i;
            tv_checkUserName.setOnClickListener(v -> chooseAqcsViewPerson(index, v));
            tv_aqcsNumber.setOnClickListener(v -> chooseAqcsNumber(tv_checkUserName,index,checkUserName,checkUserId, v));
            iv_delete.setOnClickListener(v -> deleteAqcsItem(checkUserId,index, v));
            ll_aqcs.addView(view);
        }
    }
    private void selectVideoEquipment(){
        // The wheel always opens at the first device, whatever was chosen before.
        if (CollectionUtil.notEmpty(mVideoNames)) {
            new WheelViewBottomDialog(mContext, mVideoNames, 0,
                    (index, data) -> setVideoEquipment(index, data)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }
    private void chooseAqcsViewPerson(int index, View view) {
        mClickAqcsPeopleIndex = index;
        getSubCompany(10081);
    }

    private void chooseAqcsNumber(TextView tvCheckUserName, int index,String checkUserName,int checkUserId, View view){

        // A measure number can be chosen only after the row has a checker, because the selector
        // screen needs the checker's name and id.
        if (TextUtils.isEmpty(tvCheckUserName.getText().toString())){
            DebugUtil.toast("请先选择人员");
            return;
        }
        mClickAqcsPeopleIndex = index;
        selectAqcsNumber(checkUserName,checkUserId,10080);

    }

    private void deleteAqcsItem(int checkUserId,int index, View view){
        // Releases the user's measures before the row goes, so those measures can be given to
        // someone else.
        deleteAqcsData(checkUserId);
        list_aqcs_view.remove(index);
        addAqcsView();
    }

    private void deleteAqcsData(int userId){
        // Clears the checker on every measure assigned to that user id, so several measures can be
        // freed in one call.
        for (int i=0;i< list_aqcs_data.size();i++){
            if (list_aqcs_data.get(i).getCheckUserId()==userId){
                list_aqcs_data.get(i).setCheckUserId(0);
                list_aqcs_data.get(i).setCheckUserName("");
            }
        }
    }

    private void getAqcsListData(){
        // The reply replaces list_aqcs_data only when it is non-empty (see onGetAqcsDataSuccess).
        Map<String, Object> danger = new HashMap<>();
        danger.put("enterId", mEnterpriseId);
        danger.put("types", 3);
        selectAqcsPresenter.getAqcsData(danger);
    }

    private void setAnalysisDevice(int index, String sth) { //气体分析设备
        // list_device and mListDevice are filled together and both skip nulls, so the wheel index
        // finds the device.
        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(sth);
        devIdCard = list_device.get(index).getDevIdCard();
    }
    private void deleteAnalysisDevice() {
        iv_device.setVisibility(View.GONE);
        tv_device.setText("");
        devIdCard = "";
        tv_device.setHint("请选择分析设备");
    }

    private void multipleAqcs(){
        // A new blank row is allowed only when every existing row is complete.
        if (!WorkUtil.getAqcsComplete(list_aqcs_view)){
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        SelectAqcsViewBean bean = new SelectAqcsViewBean("", "", "");
        list_aqcs_view.add(bean);
        addAqcsView();
    }

    //获取相关作业结果
    private void setRelationOtherWorkData(Intent data) {
        // When the list is empty every result is added as it is. Otherwise each non-null result is
        // appended unless an entry with the same id is already present.
        final ArrayList<RelationJobTicketResultBean> resultData = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(resultData)) {
            if (CollectionUtil.isEmpty(mRelationOtherList)){
                mRelationOtherList.addAll(resultData);
            }else {

                for (RelationJobTicketResultBean bean:resultData) {
                    boolean iscf=false;
                    if (bean!=null) {
                        for (int i=0;i<mRelationOtherList.size();i++){
                            RelationJobTicketResultBean allbean= mRelationOtherList.get(i);
                            if (allbean!=null) {
                                if (bean.id == allbean.id) {
                                    iscf = true;
                                    break;
                                }
                            }
                        }
                        if (iscf) {
                            continue;
                        }
                        mRelationOtherList.add(bean);
                    }
                }
            }
        }
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }


    //加载基本数据
    private void showModifyBaseData(FireParamBean bean) {
        // Fills the form from the loaded ticket. The order matters: showModifyOtherData needs the
        // approver adapter fields, and the sections read values such as mActivityType that init
        // has already set.
        process = bean.process;
        isOpenManyAccept = bean.isOpenManyAccept;
        et_accept_jdr.setText(StringUtil.empty(bean.acceptConfideUserName));
        mApplyUserId = bean.getApplyUserId();
        mApplyUserName = bean.getApplyUserName();
        mModifyId = bean.getId();
        et_work_num.setText(bean.num);
        tv_apply_work_unit.setText(bean.getApplyDept());
        et_work_content.setText(bean.content);
        // A grade of 0 or below becomes index 0, the first level label.
        mWorkLevelIndex = bean.grade - 1;
        if (mWorkLevelIndex < 0) mWorkLevelIndex = 0;
        tv_work_level.setText(WorkUtil.JOB_TICKET_HIGHT.get(mWorkLevelIndex));

        // The saved validity is shown as it is and is not recomputed from the grade, so an edited
        // ticket keeps its stored limit until the level is changed.
        typeDelayPosHour = bean.getValidTime();
        tv_limit_time.setText(formatLimitTime(typeDelayPosHour));

        String bgn = bean.startTime;     //开始时间
        if (!TextUtils.isEmpty(bgn)) {
            tv_start_time.setText(bgn);
            // startTime is expected as "date time". A value without a space keeps the earlier date
            // parts.
            String[] dateArr = bgn.split(" ");
            if (dateArr.length > 1) {
                startDate = dateArr[0];
                startHms = dateArr[1];
            }
        }
        String ts = bean.endTime;
        if (!TextUtils.isEmpty(ts)) {
            tv_end_time.setText(ts);
            String[] tArr = ts.split(" ");
            if (tArr.length > 1) {
                endDate = tArr[0];
                endHms = tArr[1];
            }
        }
        mBstPhotos = bean.getDangerIdentPic();
        // Loaded photos are shown by URL, and tapping a slot opens the same camera handlers as on
        // a new ticket.
        ivl.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mBstPhotos), this::openIdentPhotoCameraAt,
                this::previewIdentPhotoUrl);
        iv_approve_photo.setLocalPickWithUrls(mActivity, 200, null, getNetImg(bean.approvePhoto), this::openApprovePhotoCameraAt,
                this::previewApprovePhotoUrl); //审批照片
        et_work_place.setText(bean.place);
        et_work_high.setText(bean.height);
        setModifyReviewer(bean);//审核人
        setOtherZyData(bean);

        String projectCounterpart = StringUtil.empty(bean.getProjectCounterpart());
        if (!TextUtils.isEmpty(projectCounterpart)) {
            iv_project_docking.setVisibility(View.VISIBLE);
        }
        tv_project_docking.setText(projectCounterpart);
        et_risk_result.setText(bean.riskAssessment);
        et_work_unit.setText(bean.zyDept);
        et_work_charge_person.setText(bean.getJobUserName());  //作业负责人
        jobUserId = bean.jobUserId;

        List<SpecialOperatingVosRecord.ListBean> users = bean.tZyOpers;//特殊作业人员
        if (CollectionUtil.notEmpty(users)) {
            mWorkUsers = users;
            addFireView();
        }

        mFinalSignUrl = WorkUtil.getSignToSting(bean.applySign);
        if (!TextUtils.isEmpty(mFinalSignUrl)) {
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字",
                    mFinalSignUrl));
        }

        // Review and confirm show the stored apply time, and editing shows the current time.
        if (mActivityType == 3 || mActivityType == 4) {
            tv_work_apply_time.setText(bean.getApplyTime());
        } else {
            tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        }

        showModifyOtherData(bean);

        points=StringUtil.empty(bean.points);
        mPoints = GsonUtil.getGson().fromJson(points,
                new TypeToken<ArrayList<FMMapCoord>>() {
                }.getType());
        if (CollectionUtil.notEmpty(mPoints)) {
            tv_work_place.setText("已绘制");
            groupId=bean.groupId;
            ll_early_warning_time.setVisibility(View.VISIBLE );
            // The threshold is shown with the suffix 分钟. checkInfo strips those two characters
            // again to read the number.
            if (bean.outDuration!=0){
                tv_early_warning_time.setText(bean.outDuration+"分钟");
            }

        }

        riskPointId=bean.riskPointId;
        posType=StringUtil.empty(bean.posType);
        String riskpointarea=bean.riskPointArea;
        String riskpoint=bean.riskPointName;
        // With a name only, the name is shown. With both, "area-name" is shown. With an area but
        // no name, the label is left unchanged.
        if (TextUtils.isEmpty(riskpointarea) && !TextUtils.isEmpty(riskpoint)) {
            tv_work_area.setText(riskpoint);
            iv_work_area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(riskpointarea) && !TextUtils.isEmpty(riskpoint)) {
            tv_work_area.setText(riskpointarea + "-" + riskpoint);
            iv_work_area.setVisibility(View.VISIBLE);
        }
        //电子围栏id名称
        fenceId=bean.fenceId;
        fenceName=StringUtil.empty(bean.fenceName);
        tv_electron_fence.setText(fenceName);


    }

    private ArrayList<String> getNetImg(String json) {
        // Parses only text that contains brackets. A parse failure leaves the empty list, so the
        // caller always gets a list.
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json) && json.contains("[") && json.contains("]")) {
            try {
                list = GsonUtil.getGson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        EventBus.getDefault().post(new MainBus.JobTicket(response.object, 1));
        finish();
    }

    @Override
    public void getJobTicketAddModifyError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord jobTicketDetailRecord) {
        loadingDialog.dismiss();
        FireParamBean data = jobTicketDetailRecord.object;
        if (data != null) {
            showModifyBaseData(data);
            List<ApproveBean.DataBean> approveList = data.getCurrentTzyApprove();
            if (CollectionUtil.notEmpty(approveList)) {
                for(int i=0;i<approveList.size();i++){
                    ApproveBean.DataBean approveBean = approveList.get(i);
                    if(approveBean!=null && approveBean.getType()==12){
                        mApplyId = approveBean.getId();
                        List<JobTicketApproveNodeList> tzyApproveNodeList = approveBean.tzyApproveNodeList;
                        if(CollectionUtil.notEmpty(tzyApproveNodeList)){
                            approveNodeBean = tzyApproveNodeList.get(0);
                        }
                        break;
                    }
                }

            }
        }
    }

    @Override
    public void getJobTicketGetInfoError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketUpdateApproveError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    private void setAssessmentData(Intent data) {
        // Joins the picked contents with commas and adds them after any existing text. For
        // example, "A" plus B and C gives "A,B,C". The cursor moves to the end.
        final List<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");
        StringBuilder sb = new StringBuilder();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(result.get(i).content);
            }
        }
        String string = et_risk_result.getText().toString();
        if (TextUtils.isEmpty(string)) {
            et_risk_result.setText(sb.toString());
        } else {
            et_risk_result.setText(string + "," + sb.toString());
        }
        DebugUtil.log("et_length: " + et_risk_result.getText().length());
        et_risk_result.setSelection(et_risk_result.getText().length());
    }

    private boolean stringListIsEmpty(ArrayList<String> list) {
        // Returns true for a null or empty list, for any size other than 3, or when all three
        // slots are empty. For example, ["", "u", ""] gives false.
        if (CollectionUtil.isEmpty(list)) return true;
        if (list.size() != 3) return true;
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (!TextUtils.isEmpty(item)) return false;
        }
        return true;
    }

    private void setAqcsPeopleData(Intent data, boolean isAdd) {
        // A duplicate is found when a listed userId equals the picked bean's id. Replace mode
        // swaps the row at mClickAqcsPeopleIndex.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isContainsMe = false;
        if (CollectionUtil.notEmpty(mAqcsPeopleList)) {  //判断是否已经添加
            for (SearchUserBarbarismRecord.ListBean bannable : mAqcsPeopleList) {
                if (bannable.userId == bean.id) {
                    isContainsMe = true;
                    break;
                }
            }
        }
        if (isContainsMe) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if(bean.userId==0){bean.userId=bean.id;}
            if (isAdd) {
                mAqcsPeopleList.add(bean);
            } else {
                mAqcsPeopleList.remove(mClickAqcsPeopleIndex);
                mAqcsPeopleList.add(mClickAqcsPeopleIndex, bean);
            }
            addAqcsPeopleData();
        }

    }
    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean bean) {
        if (bean!=null){
            isOpenMultiplePeople=bean.getIsOpenSecuMeasUser();
            if (isOpenMultiplePeople==1&&mActivityType == 1){
                getAqcsListData();
            } else if (isOpenMultiplePeople==1&&mPendingAqcsTicket != null){
                showModifyMultipleAqcs(mPendingAqcsTicket);
                mPendingAqcsTicket = null;
            }
        }
    }

    @Override
    public void onGetSetUpAqcsError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> data) {
        if (CollectionUtil.notEmpty(data)){
            this.list_aqcs_data=data;
        }
    }

    private void selectAqcsNumber(String checkUserName,int checkUserId,int requestCode) {
        // The selector gets the full measure list and the row's checker. Its result returns the
        // updated list through request 10080.
        Intent intent = new Intent(this, SelectAqcsActivity.class);
        intent.putExtra("list_all", list_aqcs_data);
        intent.putExtra("checkUserName", checkUserName);
        intent.putExtra("checkUserId", checkUserId);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onGetAqcsDataError(String msg) {
        DebugUtil.toast(msg);
    }
    private void getAqcsPeopleData(Intent data){
        // A checker is matched by list_aqcs_view ids. Replacing a row first frees the measures of
        // the old checker at mClickAqcsPeopleIndex, then inserts a row that carries the current
        // aqcsNumber field.
        SearchUserBarbarismRecord.ListBean listBan = data.getParcelableExtra("bean");  //用户人员信息
        //判断重复数据不再添加
        boolean isContainsMe = false;
        if (CollectionUtil.notEmpty(list_aqcs_view)) {  //判断是否已经添加
            for (SelectAqcsViewBean bannable : list_aqcs_view) {
                if (WorkUtil.getInt(bannable.getCheckUserId()) == listBan.id) {
                    isContainsMe = true;
                    break;
                }
            }
        }
        if (isContainsMe) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if(listBan.userId==0){listBan.userId=listBan.id;}
            deleteAqcsData(WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId()));
            checkUserName = listBan.userName;
            checkUserId = String.valueOf(listBan.userId);
            SelectAqcsViewBean bean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
            list_aqcs_view.remove(mClickAqcsPeopleIndex);
            list_aqcs_view.add(mClickAqcsPeopleIndex, bean);
            addAqcsView();
        }
    }
    private void getAqcsNumberData(Intent data){
        // The returned measure list replaces list_aqcs_data as a whole. The scratch check fields
        // are reset afterwards so the next row starts empty.
        ArrayList<SelectAqcsResultBean> list_aqcs_data = data.getParcelableArrayListExtra("list_all");

        checkUserName = data.getStringExtra("checkUserName");
        checkUserId = data.getStringExtra("checkUserId");
        aqcsNumber = data.getStringExtra("aqcsNumber");

        this.list_aqcs_data=list_aqcs_data;
        SelectAqcsViewBean bean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
        list_aqcs_view.remove(mClickAqcsPeopleIndex);
        list_aqcs_view.add(mClickAqcsPeopleIndex, bean);
        checkUserName = "";
        checkUserId = "";
        aqcsNumber = "";
        addAqcsView();

    }

    private void setXcjhPeopleData(Intent data, boolean isAdd) {
        // A duplicate is matched by id. As in the other setters, userId is filled from id when it
        // is 0.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");  //用户人员信息
        boolean isContainsMe = false;
        if (CollectionUtil.notEmpty(mXcjhPeopleList)) {  //判断是否已经添加
            for (SearchUserBarbarismRecord.ListBean bannable : mXcjhPeopleList) {
                if (bannable.id == bean.id) {
                    isContainsMe = true;
                    break;
                }
            }
        }
        if (isContainsMe) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if(bean.userId==0){bean.userId=bean.id;}
            if (isAdd) {
                mXcjhPeopleList.add(bean);
            } else {
                mXcjhPeopleList.remove(mClickXcjhPeopleIndex);
                mXcjhPeopleList.add(mClickXcjhPeopleIndex, bean);
            }
            addXcjhPeopleData();
        }
    }

    private void addXcjhPeopleData() {
        // Each row shows the person's certificate photo in slot 0 with two empty slots. The add
        // button hides once there are 5 people.
        ll_xcjh.removeAllViews();
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mXcjhPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            EditText et_number = view.findViewById(R.id.et_number);
            ImgVideoLayout iv_zjz = view.findViewById(R.id.iv_zjz);
            tvName.setText(bean.userName);
            et_number.setText(bean.certNum);
            iv_zjz.setOnlyOne(1);
            list_img_video.add(iv_zjz);

            ImageView ivMinus = view.findViewById(R.id.iv_delete);
            int index = i;
            ivMinus.setOnClickListener(v -> deleteXcjhPeople(index, v));
            tvName.setOnClickListener(v -> chooseXcjhPeople(index, v));

            ArrayList<String> listImages = new ArrayList<>();
            listImages.add(StringUtil.empty(bean.certPic));
            listImages.add("");
            listImages.add("");
            iv_zjz.setLocalPickWithUrls(mActivity, 200, null, listImages, index1 -> chooseMediaAt(index1, index), url -> previewImage(iv_zjz,url));

            ll_xcjh.addView(view);
        }
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size() == 5 ? View.GONE : View.VISIBLE);
    }

    private void previewImage(ImgVideoLayout iv_zjz,String url) {
        GalleryUtil.toGallery(mActivity, url, iv_zjz);
    }

    private void addCCView() {
        ll_cc_users.removeAllViews();
        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            int index = i;
            iv_delete.setOnClickListener(v -> deleteCcUser(index, v));
            tv_name.setOnClickListener(v -> chooseCcUser(index,  v));
            ll_cc_users.addView(view);
        }
        // More than one cc row disables the add button, so at most two people can be added this
        // way.
        if (ll_cc_users.getChildCount() > 1) {
            tv_add_cc_user.setEnabled(false);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_999);
        } else {
            tv_add_cc_user.setEnabled(true);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_blue);
        }
    }

    private void getWorkUserInfoByInput() {
        // The dialog kind 3 matches this ticket type, and the entered person goes through
        // addInputWorkUser.
        new JobTicketUserInfoInputDialog(mContext, 3,
                bean -> addInputWorkUser(bean)).show();
    }
    //获取监护人填写的证件号和证件照
    private void getJhrData() {
        // Copies the typed certificate numbers and the first uploaded photo back into
        // mXcjhPeopleList by row index. It must run before any rebuild, because addXcjhPeopleData
        // redraws from the list and would drop unsaved input.
        if (ll_xcjh.getChildCount() > 0) {
            for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
                View view = ll_xcjh.getChildAt(i);
                EditText et_number = view.findViewById(R.id.et_number);
                ImgVideoLayout iv_zjz = view.findViewById(R.id.iv_zjz);
                mXcjhPeopleList.get(i).certNum = et_number.getText().toString();
                mXcjhPeopleList.get(i).certPic = iv_zjz.getLocalUploadList().get(0);
            }
            DebugUtil.log("data=", new Gson().toJson(mXcjhPeopleList));
        }
    }

    private void deleteXcjhPeople(int index, View v) {
        // Saves the typed input first, so removing one row keeps what was entered in the others.
        getJhrData();
        mXcjhPeopleList.remove(index);
        addXcjhPeopleData();
    }

    private void chooseXcjhPeople(int index, View v) {
        getJhrData();
        mClickXcjhPeopleIndex = index;
        getSubCompany(1091);
    }
    private void chooseAqcsPeople(int index, View view) {
        mClickAqcsPeopleIndex = index;
        getSubCompany(1081);
    }
    private void chooseMediaAt(int type, int position) {
        // Position -1 sends the result to img_video_zjz, and a row index sends it to that row's
        // widget.
        mIndex = position;
        chooseMedia(type);

    }
    private void chooseMedia(int type) {
        // Both choices mark the result as a certificate photo (type 3), and mIsTakePhoto tells the
        // two sources apart.
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mImgVideoType = 3;
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder a = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                a.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                a.withMaxVideoSelectable(0);
                a.build().show();
            }

            @Override
            public void photo() {
                mImgVideoType = 3;
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(mActivity, false);
            }
        }).show();
    }

    //*************************************抄送人******************************************
    private void deleteCcUser(int index, View view) {
        ccUsers.remove(index);
        addCCView();
    }

    private void chooseCcUser(int index, View view) {
        mClickCcPeopleIndex = index;
        getSubCompany(1011);
    }
//***************************点击事件【作业动态信息】*****************************************

    private void selectDevice() {
        // Labels are "devIdCard-devName"; the wheel starts at the first entry.
        if (CollectionUtil.notEmpty(mListDevice)) {
            new WheelViewBottomDialog(mContext, mListDevice, 0,
                    (index, data) -> setAnalysisDevice(index, data)).show();  //气体分析设备
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private void setVideoEquipment(int index, String sth) {
        // The chosen index reads mVideoEquipments and list_spjc, which were filled together. A
        // device with a gas number fixes the analysis device and disables its picker.
        iv_video_num.setVisibility(View.VISIBLE);
        mVideoDeviceNo = mVideoEquipments.get(index);
        tx_video_num.setText(sth);

        String qitiNo = StringUtil.empty(list_spjc.get(index).getQitiNo()); //带气体检测的设备自动选择分析设备且不能更换

        if (!TextUtils.isEmpty(qitiNo)){
            isQitiNo=1;
            tv_device.setText(qitiNo);
            this.devIdCard=qitiNo;
            tv_device.setEnabled(false);
            iv_device.setVisibility(View.GONE);
        }else{
            // Moving from a gas device to a plain one clears the analysis device it set, but
            // leaves a device the user picked alone.
            if (isQitiNo == 1){
                isQitiNo=0;
                tv_device.setText("");
                devIdCard = "";
                iv_device.setVisibility(View.GONE);
            }
            tv_device.setEnabled(true);
        }

    }

    private void deleteVideoNum() {
        // If the video device had forced the analysis device, that device is cleared and its
        // picker enabled again.
        iv_video_num.setVisibility(View.GONE);
        mVideoDeviceNo = "";
        tx_video_num.setText("");
        tx_video_num.setHint("请选择移动视频");
        if (isQitiNo == 1){
            isQitiNo=0;
            deleteAnalysisDevice();
            tv_device.setEnabled(true);
        }

    }

    private void addModifyUploadData(FireParamBean data) {
        // Submit or confirm waits for the holiday reply, which goes on in submitData. Save sends
        // the bean at once.
        if (mOperationType == 2) {  //提交检查节假日
            mSubmitDataType = 2;
            mParamBean = data;
            loadingDialog.show();
            mPresenter.judgeDateIsHoliday(tv_start_time.getText().toString().trim(),tv_end_time.getText().toString().trim());
        } else {
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(data);
        }

    }

    private void approveUploadData(FireParamBean bean) {
        // Needs a review opinion, the first review photo when photos are required, and an uploaded
        // reviewer signature. Then it builds the update with mApplyId, the node id, the verdict
        // and kind 12, and checks holidays.
        String content = et_review_yj.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }
        ArrayList<String> localData = il_review_st.getLocalUpList();
        if (jobTicketIsPhoto == 1) {
            if (TextUtils.isEmpty(localData.get(0))) {
                DebugUtil.toast("请添加现场视图照片~");
                return;
            }
        }
        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }
        UpdateJobTicketBean updateBean = new UpdateJobTicketBean(mApplyId + "",
                mWorkId, approveNodeBean.id, content, WorkUtil.getSignToJson(mFinalReviewSignUrl),
                mPassType, 12, mUserName, WorkUtil.getNameByKind(3));
        if (CollectionUtil.notEmpty(localData)) {
            updateBean.setPhoto(new Gson().toJson(localData));
        }
        updateBean.userId = mUserId;
        mSubmitDataType = 3;
        mUpdateApproveBean = new UpdateApproveBean(bean, updateBean);
        loadingDialog.show();
        mPresenter.judgeDateIsHoliday(tv_start_time.getText().toString().trim(),tv_end_time.getText().toString().trim());
    }
//*************************************提交****************************************************************************************************

    @Override
    public void onJudgeDateIsHolidayError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onJudgeDateIsHolidaySuccess(int holiday) {
        loadingDialog.dismiss();
        if(holiday==1){
            //有节假日
            if(mWorkLevelIndex==0){
                new CommonDialog(mContext, "提示", "作业时间包含节假日，请按照法律规定遇节假日注意升级对应作业等级，作业级别请勿选择最低等级！",
                        "取消").show();
            }else{
                new CommonDialog(mContext, "提示", "作业时间包含节假日，请按照法律规定遇节假日注意升级对应作业等级",
                        "继续提交", "取消", this::submitData).show();
            }
        }else{
            submitData();
        }
    }

    private void submitData(){
        // Face recognition is offered only when mFaceState is non-zero and the intent's type was
        // 0. The dialog's confirm text says which path follows.
        boolean shouldFaceIdent = mFaceState != 0 && type == 0;
        if (mSubmitDataType == 2) {
            String sureText = shouldFaceIdent ? "人脸识别提交" : "确定";
            new CommonDialog(mContext, "提示", "是否确认提交当前作业票？",
                    sureText, "取消", () -> {
                submitJobTicket(shouldFaceIdent);
            }).show();
        } else if (mSubmitDataType == 3) {
            String title = mPassType == 1 ? "是否确认审核通过？" : "是否确认审核不通过？";
            String sureText = shouldFaceIdent ? "人脸识别提交" : "确定";
            new CommonDialog(this, "提示", title,
                    sureText, "取消", () -> {
                submitApprove(shouldFaceIdent);
            }).show();
        }
    }

    private void checkInfo() {
        // Checks the form, packs a FireParamBean and hands it to the review or the ticket upload
        // path. It returns at the first failed check with a toast.
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        boolean haveApprove = false;  //是否需要校验必填项
        // Required fields are checked for submit or confirm and for a review pass. Save and a
        // review "not pass" skip them, because a review keeps mOperationType at its earlier value.
        if(mOperationType == 2 || (mActivityType == 3 && mPassType != 2)){
            haveApprove = true;
        }
        String num = et_work_num.getText().toString().trim();//作业编号
        if (TextUtils.isEmpty(num)&&haveApprove) {
            DebugUtil.toast("请输入作业编号");
            return;
        }
        String unit = tv_apply_work_unit.getText().toString().trim();//申请单位
        if (TextUtils.isEmpty(unit)&&haveApprove) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }
        String content = et_work_content.getText().toString().trim();//作业内容
        if (TextUtils.isEmpty(content)&&haveApprove) {
            DebugUtil.toast("请输入作业内容");
            return;
        }
        String place = et_work_place.getText().toString().trim();//作业地点
        if (TextUtils.isEmpty(place)&&haveApprove) {
            DebugUtil.toast("请输入或选择作业地点");
            return;
        }
        String dept = et_work_unit.getText().toString().trim();//作业单位
        if (TextUtils.isEmpty(dept)&&haveApprove) {
            DebugUtil.toast("请输入或选择作业单位");
            return;
        }
        String charge = et_work_charge_person.getText().toString().trim();//作业负责人
        if (TextUtils.isEmpty(charge)&&haveApprove) {
            DebugUtil.toast("请输入或选择作业负责人");
            return;
        }
        String workHigh = et_work_high.getText().toString().trim();//作业高度
        if (TextUtils.isEmpty(workHigh)&&haveApprove) {
            DebugUtil.toast("请输入作业高度");
            return;
        }
        String riskResult = et_risk_result.getText().toString().trim();//风险辨识结果
        if (TextUtils.isEmpty(riskResult)&&haveApprove) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }
        ArrayList<String> listImages = ivl.getLocalUpList();
        if(jobTicketIsPhoto == 1){
            // With photos required, slot 0 must hold a photo; the other slots are optional.
            if (TextUtils.isEmpty(listImages.get(0))&&haveApprove) {
                DebugUtil.toast("请拍辨识视图");
                return;
            }
        }
        ArrayList<String> listImages_approve = iv_approve_photo.getLocalUpList();//审批照片

        String startTime = tv_start_time.getText().toString();
        if (TextUtils.isEmpty(startTime)&&haveApprove) {
            DebugUtil.toast("请选择开始时间");
            return;
        }
        String endTime = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(endTime)&&haveApprove) {
            DebugUtil.toast("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(fenceName)&&haveApprove&&zyFlag==1) {
            DebugUtil.toast("请选择作业电子围栏");
            return;
        }
        // For example, a limit of 8 hours allows 28,800,000 ms, so 08:00 to 17:00 (9 hours) is
        // rejected. The 1000L keeps the product in long.
        long startMillis = DateUtil.getStringToDateh(startTime);
        long endMillis = DateUtil.getStringToDateh(endTime);
        long spanMillis = endMillis - startMillis;
        long maxSpanMillis = typeDelayPosHour * 60 * 60 * 1000L;
        if (spanMillis > maxSpanMillis&&haveApprove) {
            DebugUtil.toast("作业最长时长为" + typeDelayPosHour + "小时");
            return;
        }
        if (CollectionUtil.isEmpty(mWorkUsers)&&haveApprove) {  //特殊作业人员
            DebugUtil.toast("请选添加作业人信息");
            return;
        }
        if (CollectionUtil.isEmpty(mReviewerList)&&haveApprove) { //审核人
            DebugUtil.toast("请选择审核人");
            return;
        }
        if (TextUtils.isEmpty(mFinalSignUrl)&&haveApprove) { //申请人签字
            DebugUtil.toast("请添加申请人签名！");
            return;
        }
        if (isOpenMultiplePeople == 1 && haveApprove){
            if (!WorkUtil.getAqcsComplete(list_aqcs_view)){
                DebugUtil.toast("请先填完安全措施");
                return;
            }
        }

        // Typed certificate data must be copied into mXcjhPeopleList before it is packed below.
        getJhrData();//获取监护人数据
        if (haveApprove) {
            if (!CollectionUtil.notEmpty(mApproveBeans)){
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
            // Counts entries whose first node has no name. A required entry with an empty first
            // node stops with its own name, and all-empty entries stop with the general message.
            int canNull = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                if (mApproveBeans.get(i) != null) {
                    if (TextUtils.isEmpty(mApproveBeans.get(i).tzyApproveNodeList.get(0).userName)) {
                        canNull += 1;
                    }
                    if ((mApproveBeans.get(i).isMustAppr == 1)&& (TextUtils.isEmpty(mApproveBeans.get(i).tzyApproveNodeList.get(0).userName))) {
                        DebugUtil.toast("请选择" + (TextUtils.isEmpty(mApproveBeans.get(i).showName) ? "审批人" : mApproveBeans.get(i).showName));
                        return;
                    }
                }
            }
            if (canNull == mApproveBeans.size()) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
            // At least one entry shown as 作业负责人 must list jobUserId among its nodes. For example,
            // picking a charge person with id 7 needs node userId 7 there.
            boolean workUserIsLeader = false;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                if (mApproveBeans.get(i) == null) {
                    continue;
                }
                if ("作业负责人".equals(mApproveBeans.get(i).showName)){
                    List<JobTicketApproveNodeList> updateList = mApproveBeans.get(i).tzyApproveNodeList;
                    for(int k=0;k< updateList.size();k++){
                        if(updateList.get(k).userId==jobUserId){
                            workUserIsLeader=true;
                        }
                    }
                }
            }
            if(!workUserIsLeader){
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }
        }
        // A review pass also requires xcjh people, checkers (every measure assigned when
        // multi-person mode is on), the education approver when that switch is on, and the single
        // roles.
        if (mActivityType == 3 && mPassType == 1){
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast("请添加监护人！");
                return;
            }
            if (isOpenMultiplePeople==1){
                if (CollectionUtil.isEmpty(list_aqcs_view)){
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
                if (!WorkUtil.getAqcsAllSelect(list_aqcs_data)){
                    DebugUtil.toast("请将安全措施全部分配！");
                    return;
                }
            }else{
                if (CollectionUtil.isEmpty(mAqcsPeopleList)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
            }
            if (isEducationState==1){
                if (TextUtils.isEmpty(tv_edu_user.getText().toString().trim())){
                    DebugUtil.toast("请选择现场教育审批人！");
                    return;
                }
            }

            if (TextUtils.isEmpty(tv_jdr.getText().toString().trim())) {
                DebugUtil.toast("请选择交底人！");
                return;
            }
            if (TextUtils.isEmpty(tv_check_ticket_people.getText().toString().trim())) {
                DebugUtil.toast("请选择验票人！");
                return;
            }
            if (TextUtils.isEmpty(tv_over.getText().toString().trim())) {
                DebugUtil.toast("请选择结束人！");
                return;
            }

            if (CollectionUtil.isEmpty(mCheckPeopleList)){
                DebugUtil.toast("请选择验收人！");
                return;
            } else {
                if (isOpenManyAccept==1){
                    if (mCheckPeopleList.size()==1) {
                        DebugUtil.toast("验收人至少2人！");
                        return;
                    }
                }
            }

        }

        // The threshold is read only while its row is visible. For example, "15分钟" becomes 15
        // after the last two characters are removed.
        if (ll_early_warning_time.getVisibility()==View.VISIBLE){
            String time=tv_early_warning_time.getText().toString();
            if (!TextUtils.isEmpty(time)){
                time=time.substring(0,time.length()-2);
                outDuration=Integer.parseInt(time);
                DebugUtil.log("kl=",outDuration+"");
            }
        }


        FireParamBean data = new FireParamBean();
        if (mModifyId != 0) {
            data.setId(mModifyId);
        }
        data.setTypes(JOB_TICKET_TYPE);
        data.setEnterpriseId(mEnterpriseId);
        //mActivityType == 4 就是变更作业票流程
        data.setProcess(mActivityType == 4 ? process : 1);
        data.setApplyUserId(mApplyUserId != 0 ? mApplyUserId : mUserId);
        data.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);
        data.setNum(num);                                           //作业编号
        data.setApplyDept(unit);                                    //申请单位
        data.setContent(content);                                   //作业内容
        data.setGrade(mWorkLevelIndex + 1);                         //作业等级
        data.setStartTime(startTime);                               //开始时间
        data.setEndTime(endTime);                                   //结束时间
        data.setValidTime(typeDelayPosHour);//作业时长
        data.setProjectCounterpart(tv_project_docking.getText().toString());  //项目对接人
        data.setHeight(workHigh);                                   //作业高度
        data.setRiskAssessment(riskResult);                       //风险辨识结果

        // New identification photos replace mBstPhotos. With none, the loaded JSON is sent again.
        if (!stringListIsEmpty(listImages)) {
            mBstPhotos = new Gson().toJson(listImages);
        }
        data.setDangerIdentPic(mBstPhotos);                            //辨识视图
        data.setPlace(place);                                          //作业地点
        //审核人
        data.setApproveNames(getStrByJobTicketBean(mReviewerList));

        //相关作业
        if(CollectionUtil.notEmpty(mRelationOtherList)){
            data.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
        }
        data.setJobUserName(charge);                         //作业负责人
        data.jobUserId = jobUserId;
        data.setZyDept(dept);                                 //作业单位
        data.settZyOpers(mWorkUsers);                       //作业人
        data.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));     //申请人签字
        data.setApplyTime(tv_work_apply_time.getText().toString());                            //申请时间
        data.settZyApprove(mApproveBeans);    //审批人
        data.setDevIdCard(devIdCard); //气体分析设备

        data.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList)); //安全措施检查人
        data.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));
        // Each role falls back to the current user's id when none was chosen, while the name is
        // sent as shown in the field.
        data.setEduApproveUserId(mEduCheckId != 0 ? mEduCheckId : mUserId); //现场教育审批人
        data.setEduApproveUserName(tv_edu_user.getText().toString());
        data.setCheckTicketPersion(mCheckTicketPeopleId != 0 ? mCheckTicketPeopleId : mUserId); //验票人
        data.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());
        data.setConfideUserId(mJdrId != 0 ? mJdrId : mUserId); //交底人
        data.setConfideUserName(tv_jdr.getText().toString());
        data.setFinishUserId(mOverId != 0 ? mOverId : mUserId); //结束人
        data.setFinishUserName(tv_over.getText().toString());

        data.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList)); //验收人
        data.setCopyInformation(ccUsers.size() == 0 ? null : GsonUtil.getGson().toJson(ccUsers)); //抄送人
        data.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo) ? "" : mVideoDeviceNo); //移动视频
        data.setOperationType(mOperationType);
        data.points = points;


        data.groupId = groupId;
        data.outDuration=outDuration;
        //多人安全措施
        if (CollectionUtil.notEmpty(list_aqcs_view)){
            data.secuMeasUserStr =new Gson().toJson(list_aqcs_view);
        }else{
            data.secuMeasUserStr ="";
        }
        data.secuMeasNewList=list_aqcs_data;
        //电子围栏id名称
        data.fenceId=fenceId;
        data.fenceName=fenceName;
        //作业区域id
        data.riskPointId=riskPointId;
        data.posType=posType;

        //高处作业审批图片
        data.approvePhoto=new Gson().toJson(listImages_approve);
        data.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=", new Gson().toJson(data));
        // Review mode goes through approveUploadData. Every other mode goes to
        // addModifyUploadData.
        if (mActivityType == 3) {
            approveUploadData(data); //审批提交
        } else {
            addModifyUploadData(data); //修改或新增提交
        }
    }

    /**
     * The reply fills the form in getJobTicketGetInfoOk or shows the error.
     */
    private void getData() {
        loadingDialog.show();
        mPresenter.getJobTicketInfo(mWorkId, mUserId);
    }

    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    /**
     * Slot 0 opens the camera with no video allowed, and the other slots open the camera with the
     * picker's default video setting.
     */
    private void openApprovePhotoCamera(int position) {
        mIvPosition4 = position;
        mImgVideoType = 5;
        if (mIvPosition4 == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder a = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            a.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            a.withMaxVideoSelectable(0);
            a.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder a = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            a.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            a.build().show();
        }
    }

    private void openApprovePhotoCameraAt(int position) {
        mIvPosition4 = position;
        mImgVideoType = 5;
        if (mIvPosition4 == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder a = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            a.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            a.withMaxVideoSelectable(0);
            a.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder a = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            a.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            a.build().show();
        }
    }
    private void previewApprovePhotoUrl(String imgUrl) {
        GalleryUtil.toGallery(mActivity, imgUrl, iv_approve_photo);
    }
    private void previewApprovePhoto(String imgUrl) {
        GalleryUtil.toGallery(mActivity, imgUrl, iv_approve_photo);
    }
    private void previewIdentPhoto(String imgUrl) {
        GalleryUtil.toGallery(mActivity, imgUrl, ivl);
    }
    private void previewIdentPhotoUrl(String imgUrl) {
        GalleryUtil.toGallery(mActivity, imgUrl, ivl);
    }
    private void addInputWorkUser(SpecialOperatingVosRecord.ListBean bean) {
        isFireUser = 0;
        addWorkUserInfo(bean);
        closeSoft();
    }
    private void onBackClick(View view) {
        onBackPressed();
    }

    private void showPolicies(int index, View view) {
        WorkUtil.zyPolicies("3", mActivity);
    }
    /**
     * With face recognition the presenter call waits for the face screen's RefreshEvent of type 1.
     * Otherwise mode 4 confirms the change and the other modes add or modify.
     */
    private void submitJobTicket(boolean shouldFaceIdent) {
        if (shouldFaceIdent) {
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

    /**
     * With face recognition the update waits for the RefreshEvent of type 2.
     */
    private void submitApprove(boolean shouldFaceIdent) {
        if (shouldFaceIdent) {
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
        }
    }

    private void openIdentPhotoCamera(int position) {
        mIvPosition1 = position;
        mImgVideoType = 1;
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder a = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            a.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            a.withMaxVideoSelectable(0);
            a.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder a = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            a.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            a.build().show();
        }
    }

    private void openIdentPhotoCameraAt(int position) {
        mIvPosition1 = position;
        mImgVideoType = 1;
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder a = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            a.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            a.withMaxVideoSelectable(0);
            a.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder a = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            a.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            a.build().show();
        }
    }

    private void chooseCheckPeople(int index, View view) {
        // The value 55 makes the request-100 result replace the check person at
        // mClickCheckPeopleIndex instead of adding one.
        mClickCheckPeopleIndex = index;

        isFireUser = 55; // 55判断验收人 点击事件
        toConfirmOrLookUser(2);//验收人
    }
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;



    private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean bean) {
        // Opens the user list of a given sub-enterprise, passing its id as a string.
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", "" + bean.subEnterId);
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void deleteWorkUser(int index, View view) {
        // The view is removed and then all rows are rebuilt, so the remaining delete buttons get
        // new indexes.
        mWorkUsers.remove(index);
        ll_fire_users.removeViewAt(index);
        addFireView();
    }

    private void onCameraPermissionResult(int type, com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        // Nothing happens when the camera is refused. Face state 2 opens the detector with the
        // user id, and any other state opens FaceHomeActivity. Both get the submit kind in type.
        if (permission.granted) {
            if (mFaceState==2){ //刷脸
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, type,""+mUserId));
            }else{
                FaceHomeActivity.start(mContext, new FaceEntry(5, type));
            }
        }
    }

    /**
     * 请求拍照权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission(final int type) {
        // Asks only for the camera. The result goes to onCameraPermissionResult, with 1 for a
        // ticket and 2 for a review.
        new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach("android.permission.CAMERA")
                .subscribe(p0 -> onCameraPermissionResult(type, p0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent exitEvent) {
        if (exitEvent != null) {
            String className = exitEvent.className;
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className)
                    || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
                int type = exitEvent.type;
                if (type == 1) {
                    loadingDialog.show();
                    if (mActivityType == 4) {
                        mPresenter.confirmModifyJobTicket(mParamBean);
                    } else {
                        mPresenter.addOrModifyJobTicket(mParamBean);
                    }
                } else if (type == 2) {
                    loadingDialog.show();
                    mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
                }
            }
        }
    }


    //***************获取移动视频************************
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    @Override
    public void onVideoEquipmentInfoReturned(final List<VideoEquipmentInfoResponse.ObjectBean> list) {
        list_spjc=list;
        for (int i = 0; i < list.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean bean = list.get(i);
            mVideoEquipments.add(bean == null ? "" : bean.getId());
            mVideoNames.add(bean == null ? "" : bean.getVname());
        }
    }

    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean bean) {
        isEducationState=bean.getIsExistZyEduProcess();
        ll_education.setVisibility(isEducationState==1?View.VISIBLE:View.GONE);
    }

    @Override
    public void onGetEducationStateError(String msg) {DebugUtil.toast(msg);}

    //**********************电子围栏、作业区域*********************************************************************
    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> rlist) {
        // Labels are appended in pointList order, as "area-name" or just the name when the area is
        // empty. With no points the whole row is hidden.
        if (CollectionUtil.notEmpty(rlist)) {
            pointList=rlist;
            ll_work_area.setVisibility(View.VISIBLE );
            for (int i=0;i<rlist.size();i++){
                String riskpointarea = StringUtil.empty(rlist.get(i).getRiskpointarea());
                String riskpoint = StringUtil.empty(rlist.get(i).getRiskpointname());
                if(TextUtils.isEmpty(riskpointarea)){
                    list_select_point.add(riskpoint);
                }else {
                    list_select_point.add(riskpointarea + "-" + riskpoint);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetRiskPointListError(String msg) {
        DebugUtil.toast(msg);
    }
    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean bean) {
        zyFlag=bean.getZyFlag();
        fenceList=bean.getFenceList();
        ll_electron_fence.setVisibility(zyFlag==1?View.VISIBLE:View.GONE );
        if (CollectionUtil.notEmpty(fenceList)) {
            for (int i=0;i<fenceList.size();i++){
                String sth = StringUtil.empty(fenceList.get(i).getFenceName());
                list_select_fence.add(sth);
            }
        }
    }
    @Override
    public void onGetZyFenceListError(String msg) {DebugUtil.toast(msg);}

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> companyList) {
        this.mCompanyList = companyList;
    }

    @Override
    public void onGetTimeLimitSuccess(String content) {
        try {
            gradeList.clear();
            JSONArray gradeArray = new JSONArray(content);
            for (int i = 0; i < gradeArray.length(); i++) {
                JSONObject jt = gradeArray.optJSONObject(i);
                Pair<Integer, String> objectBean = new Pair<>(jt.optInt("grade"),
                        jt.optString("content"));
                gradeList.add(objectBean);
            }
            updateLevel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectApproveUser(int requestCode) {
        // The multi-person picker gets mCompanyList, and the request code selects between approver
        // nodes (10085) and recipients (10086).
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }
    private void addApprovePeople() {
        // A fresh dialog is made on every tap. Its commit adds the bean to mApproveBeans and
        // creates the adapter the first time.
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog.OnDialogClickListener() {
            @Override
            public void onSelectJhr() {
                mIsAddApprove = true;
                selectApproveUser(10085);
            }

            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean bean) {
                mApproveBeans.add(bean);
                if (mJobTicketApproveAdapter == null) {
                    getJobTicketApproveInfoOk(mApproveBeans);
                } else {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            }
        });
        mAddApprovePeopleDialog.show();
    }

    private void setApproveData(SearchUserBarbarismRecord.ListBean bean) {
        // A person who is already an other-kind approver is refused when adding or when changing
        // such a row; name and id must both match at the same index.
        String userName = bean.userName;
        int userId = bean.userId;
        if ((mIsAddApprove || mIsChangeOtherApprove) && CollectionUtil.notEmpty(mOtherApproveList)) {
            for (int i = 0; i < mOtherApproveList.size(); i++) {
                if (TextUtils.equals(userName, mOtherApproveList.get(i))
                        && userId == mOtherApproveIdList.get(i)) {
                    DebugUtil.toast("已经添加过了~");
                    return;
                }
            }
        }
        if (mIsAddApprove) {
            mApproveBeans.add(bean);
            mOtherApproveList.add(bean.getUserName());
            mOtherApproveIdList.add(bean.getUserId());
            if (mJobTicketApproveAdapter == null) {
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            } else {
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }
        } else {
            // Replace mode updates the row at mSelectApprovePosition. When that row is of item
            // type "2", the other-approver lists are collected again from all rows.
            SearchUserBarbarismRecord.ListBean selected = mApproveBeans.get(mSelectApprovePosition);
            selected.setUserId(bean.userId);
            selected.setUserName(bean.userName);
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);
            if (TextUtils.equals("2", selected.getItemType())) {
                //重新收集其他作业审批人
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean item = mApproveBeans.get(i);
                    if (TextUtils.equals("2", item.getItemType())) {
                        mOtherApproveList.add(item.getUserName());
                        mOtherApproveIdList.add(item.getUserId());
                    }
                }
            }
        }
    }

    private void initAddPage() {
        try {
            // The ticket number is the current time down to milliseconds, 17 digits such as
            // yyyyMMddHHmmssSSS.
            et_work_num.setText(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_apply_work_unit.setText(mUserInfo.organName);
        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        Calendar ca = Calendar.getInstance();
        int ty = ca.get(Calendar.YEAR);
        int tm0 = ca.get(Calendar.MONTH) + 1;
        String tm = tm0 < 10 ? "0" + tm0 : tm0 + "";
        int td0 = ca.get(Calendar.DATE);
        String td = td0 < 10 ? "0" + td0 : td0 + "";
        startDate = endDate = ty + "-" + tm + "-" + td;

        int th0 = ca.get(Calendar.HOUR_OF_DAY);
        // Start is the next full hour, but never after 22: 14:35 gives 15:00:00, and 21:xx, 22:xx
        // and 23:xx all give 22:00:00. The end label is filled when updateLevel later runs
        // setEndDate.
        int th02 = (th0 + 1 > 23 || th0 + 2 > 23) ? 22 : (th0 + 1);
        String th = th02 + "";

        startHms = endHms = (th.length() == 1 ? "0" + th : th) + ":00:00";
        tv_start_time.setText(startDate + " " + startHms);
        initHuanJieData();//环节数据
        ivl.setLocalPick(mActivity, "", this::openIdentPhotoCamera, this::previewIdentPhoto);
        iv_approve_photo.setLocalPick(mActivity, "", this::openApprovePhotoCamera, this::previewApprovePhoto);
        img_video_zjz.setLocalPick(JobTicketApplyModify3HighActivity.this,"证件照", type -> chooseMediaAt(type, -1), this::previewCertPhotoUrl);
        // For the user's own ticket the stored signature is shown and also counts as the uploaded
        // one.
        if (isMe == 0) {
            mFinalSignUrl = SPUtil.getString("psd");
        }
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字",
                mFinalSignUrl));
        tv_work_level.setText(WorkUtil.JOB_TICKET_HIGHT.get(mWorkLevelIndex));
    }

    private void initHuanJieData() {
        // Every single role shows the current user by name while its id stays 0, so checkInfo
        // sends mUserId for these roles.
        iv_edu_user.setVisibility(View.VISIBLE);
        tv_edu_user.setText(mUserName); //现场教育审批人
        iv_check_ticket_people.setVisibility(View.VISIBLE);
        tv_check_ticket_people.setText(mUserName);

        iv_jdr.setVisibility(View.VISIBLE);
        tv_jdr.setText(mUserName);

        iv_over.setVisibility(View.VISIBLE);
        tv_over.setText(mUserName);

    }

    private void initReviewUi() {
        // Shows the review panel and prefills the reviewer signature for the user's own review. A
        // successful upload replaces mFinalReviewSignUrl.
        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);
        il_review_st.setLocalPick(mActivity, "审核视图", this::openReviewPhotoCamera, this::previewReviewPhoto);

        if (isMe == 0) {
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }
        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字",
                mFinalReviewSignUrl));
        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalSignPath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isUploadSuccess, String netImagePath) {
                if (isUploadSuccess && !TextUtils.isEmpty(netImagePath)) {
                    mFinalReviewSignUrl = netImagePath;
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void openReviewPhotoCamera(int position) {
        // Review photos always open the camera with no video allowed, whatever the slot.
        mIvPosition2 = position;
        mImgVideoType = 2;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder a = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        a.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        a.withMaxVideoSelectable(0);
        a.build().show();
    }

    private void previewReviewPhoto(String imgUrl) {
        GalleryUtil.toGallery(mActivity, imgUrl, il_review_st);

    }

    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean bean) {
        // Only accepts a person while isFireUser is 0. A duplicate is the same name and
        // certificate number.
        if (isFireUser == 0) {
            if (mWorkUsers != null) {
                boolean isHave = false;
                for (SpecialOperatingVosRecord.ListBean item : mWorkUsers) {
                    if (TextUtils.equals(item.name, bean.name) &&
                            TextUtils.equals(item.certNum, bean.certNum)) {
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    mWorkUsers.add(bean);
                    addFireView();
                } else {
                    DebugUtil.toast("已经添加过了~");
                }
            } else {
                mWorkUsers = new ArrayList<>();
                mWorkUsers.add(bean);
                addFireView();
            }
        }
    }

    private void closeSoft() {
        // The 300 ms delay hides the keyboard after the input dialog has closed.
        scroll_view.postDelayed(this::hideKeyboard, 300);
    }

    private void hideKeyboard() {
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        new CommonDialog(this, "是否退出？",
                "退出后将不保存当前作业信息", "确定", "取消", this::finish).show();
    }
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.iv_check_ticket_people:
                deleteCheckTicketPeople();
                break;
            case R.id.tv_check_ticket_people://验票人
                isFireUser = 2;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_add_reviewer:
                getSubCompany(1005);
                break;
            case R.id.tv_add_aqcs:
                if (isOpenMultiplePeople == 1){
                    multipleAqcs();
                }else{
                    getSubCompany(1008);
                }
                break;
            case R.id.tv_check_people_add:

                isFireUser = 5;
                toConfirmOrLookUser(2);//验收人
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);//键盘隐藏
                break;
            case R.id.iv_jdr:
                deleteJdr();

                break;
            case R.id.tv_jdr://交底人
                isFireUser = 3;
                toConfirmOrLookUser(2);
                break;
            case R.id.iv_over:
                deleteOver();
                break;
            case R.id.tv_over://结束人
                isFireUser = 4;
                toConfirmOrLookUser(2);
                break;
            case R.id.iv_device:
                deleteAnalysisDevice();
                break;

            case R.id.iv_edu_user:
                deleteEduUser();
                break;
            case R.id.tv_edu_user:
                isFireUser = 8;
                toConfirmOrLookUser(2);
                break;
            case R.id.tx_video_num:
                selectVideoEquipment();
                break;
            case R.id.iv_video_num:
                deleteVideoNum();
                break;
            case R.id.tv_word_place_select://选择作业地点
                getWorkPlace(1003);
                break;
            case R.id.tv_word_type_select:
                getSelectList(1004, 100);
                break;
            case R.id.tv_work_charge_select://选择作业负责人

                // In confirm mode the work charge person cannot change, which keeps jobUserId
                // matched to the approvers.
                if (mActivityType == 4) {
                    DebugUtil.toast("不能修改作业负责人");
                    return;
                }

                getSubCompany(1006);
                break;
            case R.id.tv_work_unit_select:
                toOrgList2();
                break;
            case R.id.tv_start_time:
                setYmd(true);
                break;
            case R.id.tv_end_time:
                setYmd(false);
                break;

            case R.id.tv_work_level:
                selectLevel();
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.iv_work_area://作业区域删除操作
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.tv_risk_result:
                getAssessment(1002);
                break;
            case R.id.tv_other:
                hideOrOpenOther();
                break;
            case R.id.tv_work_place:
                checkGuardian();//检查监护人
                break;


            case R.id.tv_work_user_title:
                hideOrOpenWorkUser();
                break;

            case R.id.tv_project_docking:
                getSubCompany(1001);
                break;
            case R.id.iv_project_docking:
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.tv_add_cc_user:
                getSubCompany(1010);
                break;
            case R.id.tv_accept_jdr://接收交底人
                selectApproveUser(10086);
                break;
            case R.id.tv_add_fire_user_1:
                isFireUser = 0;
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                isFireUser = 0;
                JobTicketOutsourceUserActivity.startActivityResult(mContext, 1, mEnterpriseId, 101);
                break;
            case R.id.tv_add_fire_user_3:
                getWorkUserInfoByInput();
                break;
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            case R.id.tv_add_xcjh:
                getJhrData();//获取监护人数据
                getSubCompany(1009);
                break;
            case R.id.tv_electron_fence:

                selectFence();

                break;
            case R.id.tv_commit: //提交
            case R.id.tv_confirm: //确认
                // Submit and confirm share mOperationType 2, and save uses 1. All of them go
                // through checkInfo; submit and confirm check the fence first.
                mOperationType = 2; //提交 =2
                checkFence();
                break;
            case R.id.tv_save: //保存
                mOperationType = 1;
                checkInfo();
                break;

            // Review verdicts go straight to checkInfo, without the fence check.
            case R.id.tv_pass: //通过
                mPassType = 1;
                checkInfo(); //验证
                break;
            case R.id.tv_not_pass: //不通过
                mPassType = 2;
                checkInfo();
                break;
            case R.id.tv_device:
                selectDevice();
                break;
            case R.id.tv_early_warning_time:
                // The wheel always starts at the first threshold, and the label text keeps the
                // unit that checkInfo later strips.
                new WheelViewBottomDialog(this, WorkUtil.EARLY_WARNING_TIME,
                        0, (index, data) -> setEarlyWarningTime(index,data)).show();
                break;
            default:
                break;
        }
    }
    private void setEarlyWarningTime(int index, String time) {
        tv_early_warning_time.setText(time);
    }
    private void relationOtherWork(int requestCode) {
        Intent intent = new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void hideOrOpenOther() {
        ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
        tv_other.setSelected(mOtherIsOpen);
        mOtherIsOpen = !mOtherIsOpen;
    }

    private void toConfirmOrLookUser(int type) {
        // Always uses request code 100, and the meaning of the result comes from isFireUser.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }

    //根据选择类型设置对应人员
    private void selectDataByJobTicketUserActivity(Intent data) {
        // Single roles store userId and name and show the delete icon. The other values hand the
        // bean to the list setters, the approver data or the open dialog.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        if (isFireUser == 8) {
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId = bean.userId;
            tv_edu_user.setText(bean.userName);
        } else if (isFireUser == 2) {
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId = bean.userId;
            tv_check_ticket_people.setText(bean.userName);
        } else if (isFireUser == 3) {
            iv_jdr.setVisibility(View.VISIBLE);
            mJdrId = bean.userId;
            tv_jdr.setText(bean.userName);
        } else if (isFireUser == 4) {
            iv_over.setVisibility(View.VISIBLE);
            mOverId = bean.userId;
            tv_over.setText(bean.userName);
        } else if (isFireUser == 5) {
            setCheckPeopleData(data, true);
        } else if (isFireUser == 55) {
            setCheckPeopleData(data, false);
        } else if (isFireUser == 6) {
            setApproveData(bean);
        } else if (isFireUser == 66) {
            mAddApprovePeopleDialog.setSelectUser(bean);
        }
    }

    //编辑相关作业赋值
    private void setOtherZyData(FireParamBean bean) {

        // otherZy is a JSON array. A parse failure is printed and leaves mRelationOtherList
        // unchanged.
        String json = bean.getOtherZy();
        try {
            if(!TextUtils.isEmpty(json)){
                ArrayList<RelationJobTicketResultBean>  data = GsonUtil.getGson().fromJson(json,
                        new TypeToken<List<RelationJobTicketResultBean>>() {}.getType());

                if(CollectionUtil.notEmpty(data)){
                    mRelationOtherList=data;
                    addRelationOtherWorkData();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showModifyOtherData(FireParamBean data) {
        // Approvers are loaded before the other sections. The safety-measure path depends on
        // whether the settings reply has already set isOpenMultiplePeople.
        showModifyApproveData(data);
        String idCard = StringUtil.empty(data.devIdCard);
        devIdCard = idCard;
        tv_device.setText(idCard);//气体分析设备
        iv_device.setVisibility(TextUtils.isEmpty(data.devIdCard) ? View.GONE : View.VISIBLE);
        //安全措施检查人员
        if(isOpenMultiplePeople==1){
            // This branch is taken only if onGetSetUpAqcsSuccess has already set
            // isOpenMultiplePeople to 1. Otherwise the plain checker list is loaded and the ticket
            // is kept, so a later settings reply can still load the multi-person rows.
            showModifyMultipleAqcs(data);
        }else{
            mPendingAqcsTicket = data;
            showModifyAqcs(data);
        }

        showModifyXcjh(data); //监护人
        // Null ids from the ticket become 0, which checkInfo treats as no choice.
        mEduCheckId = transformInteger(data.getEduApproveUserId()); //现场教育审批人
        String eduApprovePersion = data.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduApprovePersion));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduApprovePersion) ? View.GONE : View.VISIBLE);

        mCheckTicketPeopleId = data.getCheckTicketPersion();
        String checkPersion = data.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(checkPersion));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(checkPersion) ? View.GONE : View.VISIBLE);

        mJdrId  = transformInteger(data.getConfideUserId());
        String jdPersion = data.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(jdPersion));
        iv_jdr.setVisibility(TextUtils.isEmpty(jdPersion) ? View.GONE : View.VISIBLE);

        mOverId  = transformInteger(data.getFinishUserId());
        String endPersion = data.getFinishUserName();
        tv_over.setText(StringUtil.empty(endPersion));
        iv_over.setVisibility(TextUtils.isEmpty(endPersion) ? View.GONE : View.VISIBLE);

        //验收人
        showModifyCheckPeople(data);

        showModifyCcData(data);

        //移动视频
        mVideoDeviceNo = data.getVideoDeviceNo();
        String vname = data.getVname();

        tx_video_num.setText(StringUtil.empty(vname));
        iv_video_num.setVisibility(TextUtils.isEmpty(vname) ? View.GONE : View.VISIBLE);

    }

    private int transformInteger(Integer value) {
        // Turns a null Integer into 0 so the id fields can stay primitive ints.
        return value == null ? 0 : value;
    }

    private void showModifyCheckPeople(FireParamBean data) {
        // checkUserStr is a JSON user array. The people are appended to mCheckPeopleList, which is
        // not cleared first.
        String checkUserStr = data.getCheckUserStr();
        if (TextUtils.isEmpty(checkUserStr)) return;
        List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(
                checkUserStr, new TypeToken<List<JobTicketBean.User>>() {
                }.getType());
        if (CollectionUtil.notEmpty(list)) {
            for (JobTicketBean.User user : list) {
                if (user != null) {
                    SearchUserBarbarismRecord.ListBean listBean =
                            new SearchUserBarbarismRecord.ListBean();
                    listBean.setUserId(user.getId());
                    listBean.setUserName(user.getName());
                    mCheckPeopleList.add(listBean);
                }
            }
            if (CollectionUtil.notEmpty(mCheckPeopleList)) {
                addCheckPeopleData();
            }
        }
    }

    private void showModifyXcjh(FireParamBean data) {
        // Both id and userId are set from the stored user id, so the duplicate check in
        // setXcjhPeopleData, which compares id, works for loaded rows.
        List<JobTicketXcjBean> xcjhList = data.getCurrentGuardianList();
        if (CollectionUtil.notEmpty(xcjhList)) {
            for (JobTicketXcjBean bean : xcjhList) {
                if (bean != null) {
                    SearchUserBarbarismRecord.ListBean listBean =
                            new SearchUserBarbarismRecord.ListBean();
                    listBean.id=bean.getUserId();
                    listBean.setUserId(bean.getUserId());
                    listBean.setUserName(bean.getUserName());
                    listBean.certNum=bean.getCertNo();
                    listBean.certPic=bean.getCertPhoto();
                    mXcjhPeopleList.add(listBean);
                }
            }
            if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
                addXcjhPeopleData();
            }
        }
    }

    private void showModifyCcData(FireParamBean data) {
        // copyInformation holds the JSON written by checkInfo and replaces ccUsers when it parses
        // to a non-empty list.
        if (!TextUtils.isEmpty(data.copyInformation)) {
            List<SearchUserBarbarismRecord.ListBean> list = GsonUtil.getGson().fromJson(
                    data.copyInformation,
                    new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {
                    }.getType());
            if (CollectionUtil.notEmpty(list)) {
                ccUsers = list;
                addCCView();
            }
        }
    }
    private void showModifyMultipleAqcs(FireParamBean data) {
        // A ticket without a stored measure list fetches the enterprise list instead. Saved
        // checker rows replace list_aqcs_view.
        String secuMeasUserStr = data.secuMeasUserStr;
        list_aqcs_data= data.secuMeasNewList;
        if (CollectionUtil.isEmpty(list_aqcs_data)){
            getAqcsListData();
        }
        if (!TextUtils.isEmpty(secuMeasUserStr)){
            list_aqcs_view = GsonUtil.getGson().fromJson(secuMeasUserStr,
                    new TypeToken<ArrayList<SelectAqcsViewBean>>() {
                    }.getType());
            addAqcsView();
        }
    }
    private void showModifyApproveData(FireParamBean data) {

        List<SearchUserBarbarismRecord.ListBean> list = data.gettZyApprove();
        if (CollectionUtil.notEmpty(list)) {
            List<SearchUserBarbarismRecord.ListBean> approveList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = list.get(i);
                if (listBean != null && listBean.getType() == 1) {
                    approveList.add(listBean);
                }
            }
            if (CollectionUtil.notEmpty(approveList)) {
                mApproveBeans = approveList;
                initOtherApproveData(mApproveBeans);
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            }
        }
    }

    private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> mApproveList) {
        // Collects the name and id of every item-type "2" entry, in the same order in both lists.
        for(SearchUserBarbarismRecord.ListBean bean:mApproveList){
            if (bean!=null&&TextUtils.equals("2",bean.getItemType())){
                mOtherApproveList.add(bean.getUserName());
                mOtherApproveIdList.add(bean.getUserId());
            }
        }
    }

    private void setEndDate() { //开始时间加作业时长得到结束时间
        // Adds the hour limit to the start. For example, 20:00:00 plus 8 hours gives 04:00:00 on
        // the following day, and endDate changes with it. A parse error leaves the end unchanged.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(startDate + " " + startHms);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            ca.add(Calendar.HOUR, typeDelayPosHour);
            Date d = ca.getTime();
            String ts = format.format(d);
            String[] tArr = ts.split(" ");
            endDate = tArr[0];
            endHms = tArr[1];
            tv_end_time.setText(endDate + " " + endHms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setYmd(boolean isStart) {
        // Splits the chosen "yyyy-MM-dd" into parts for the calendar. After a date is picked, the
        // time wheel follows through onDatePicked and setTime.
        String date = isStart ? startDate : endDate;
        String[] dateArr = date.split("-");
        showCalendarDialog(dateArr, true,
                (view, year, month, day) -> onDatePicked(isStart, view, year, month, day));
    }

    private void onDatePicked(boolean isStart, DatePicker view, int year, int month, int day) {
        // DatePicker months start at 0, so 1 is added. Month and day are padded to two digits, so
        // March 5 becomes "03" and "05".
        String ms0 = (month + 1) + "";
        String ms = ms0.length() == 1 ? "0" + ms0 : ms0;
        String ds0 = day + "";
        String ds = ds0.length() == 1 ? "0" + ds0 : ds0;
        String date = year + "-" + ms + "-" + ds;

        if (isStart) {
            startDate = date;
        } else {
            endDate = date;
        }
        setTime(isStart);
    }

    private void setTime(boolean isStart) {
        // Requires "HH:mm:ss" with three parts. The wheel opens at the stored time.
        String time = isStart ? startHms : endHms;
        String[] hmsArr = time.split(":");
        int hour = Integer.parseInt(hmsArr[0]);
        int minute = Integer.parseInt(hmsArr[1]);
        int second = Integer.parseInt(hmsArr[2]);
        new WheelViewHMSBottomDialog(this, hour, minute,  second,
                (selectedHour, selectedMinute, second2, hourStr, minuteStr, seconds)
                        -> onTimePicked(isStart, selectedHour, selectedMinute, second2, hourStr, minuteStr, seconds)).show();
    }

    private void onTimePicked(boolean isStart, int selectedHour, int selectedMinute, int second2, String hourStr, String minuteStr, String seconds) {
        // A new start time moves the end by the hour limit. A new end time changes only the end.
        String times = hourStr + ":" + minuteStr + ":" + seconds;
        if (isStart) {
            startHms = times;
            tv_start_time.setText(startDate + " " + startHms);
            setEndDate();
        } else {
            endHms = times;
            tv_end_time.setText(endDate + " " + endHms);
        }
    }

    /**
     * Launch helper. Its extra keys must match the ones bindMvp reads, and operType becomes the
     * type that gates face recognition.
     */
    public static void start(Context cx, int type, String workId, int userId, String userName, int operType) {
        Intent intent = new Intent(cx, JobTicketApplyModify3HighActivity.class);
        intent.putExtra("entryType", type);
        intent.putExtra("workId", workId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("type", operType);
        cx.startActivity(intent);
    }

    private void showCertificatePhoto(String url) {
        // Shows one certificate URL in slot 0 with two empty slots, and results go to
        // img_video_zjz.
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        list.add("");
        list.add("");
        img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, list, index1 -> chooseMediaAt(index1, -1), url1 -> previewCertPhoto(url1));
    }

    //+++++++++++++++++++++++++++++[审核必填标记]++++++++++++++++++++++++++++++++++++++++
    private void showStart() {
        // The required markers appear only in review mode, matching the extra checks checkInfo
        // runs on a pass.
        if (mActivityType == 3) {
            iv_start_aqcs.setVisibility(View.VISIBLE);
            iv_start_xcjh.setVisibility(View.VISIBLE);
            iv_start_check_ticket.setVisibility(View.VISIBLE);
            iv_start_jdr.setVisibility(View.VISIBLE);
            iv_start_over.setVisibility(View.VISIBLE);
            iv_start_check_people.setVisibility(View.VISIBLE);
            iv_start_edu.setVisibility(View.VISIBLE);
        } else {
            iv_start_aqcs.setVisibility(View.GONE);
            iv_start_xcjh.setVisibility(View.GONE);
            iv_start_check_ticket.setVisibility(View.GONE);
            iv_start_jdr.setVisibility(View.GONE);
            iv_start_over.setVisibility(View.GONE);
            iv_start_check_people.setVisibility(View.GONE);
            iv_start_edu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 101) {
            if (requestCode == 1001) {  //项目对接人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {   //选择风险辨识结果
                setAssessmentData(data);
            } else if (requestCode == 1003) { //获取作业地点
                String address = data.getStringExtra("data");
                et_work_place.setText(address);
            } else if (requestCode == 1005) {  //添加审核人
                setReviewerData(data, true);
            } else if (requestCode == 1051) {  //替换审核人
                setReviewerData(data, false);
            } else if (requestCode == 1006) {  //作业负责人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                jobUserId = bean.userId;
                et_work_charge_person.setText(bean.userName);
            } else if (requestCode == 1007) {  //相关作业
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) {  //选择作业单位
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                setSelectedOrg(bean);
            } else if (requestCode == 1008) {  //添加安全措施检查人
                setAqcsPeopleData(data, true);
            } else if (requestCode == 1081) {  //替换安全措施检查人
                setAqcsPeopleData(data, false);
            } else if (requestCode == 1009) {
                setXcjhPeopleData(data, true);
            } else if (requestCode == 1091) {
                setXcjhPeopleData(data, false);
            } else if (requestCode == 1010) {
                setCcData(data, true);
            } else if (requestCode == 1011) {
                setCcData(data, false);
            } else if (requestCode == 100) {  //环节人员确认
                selectDataByJobTicketUserActivity(data);
            } else if (requestCode == 1012) {  //====绘图
                // An empty drawing clears the threshold and outDuration and hides the threshold
                // row, so no alarm value is sent without an area.
                groupId=data.getIntExtra("groupId",0);
                mPoints= (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                points=new Gson().toJson(mPoints);
                DebugUtil.log("kl=","收到坐标集合="+points);
                if (!CollectionUtil.isEmpty(mPoints)){
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                }else{
                    tv_early_warning_time.setText("");
                    outDuration=0;
                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            }else if (requestCode == 10080) {
                getAqcsNumberData(data);//安全措施编号
            }else if (requestCode == 10081) {
                getAqcsPeopleData(data); //安全措施人员
            }else if (requestCode == 10085) {
                // The picked people become approval nodes. They go to the add dialog or replace
                // the nodes of the chosen row, and an empty pick changes nothing.
                ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
                if(CollectionUtil.isEmpty(peopleList)){
                    return;
                }
                List<JobTicketApproveNodeList> list = new ArrayList<>();
                for (int i = 0; i < peopleList.size(); i++) {
                    JobTicketApproveNodeList nodeList = new JobTicketApproveNodeList();
                    nodeList.userId = peopleList.get(i).peopleId;
                    nodeList.userName = peopleList.get(i).peopleName;
                    list.add(nodeList);
                }
                if(mIsAddApprove){
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.tzyApproveNodeList = list;
                    mAddApprovePeopleDialog.setSelectUser(bean);
                }else{
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = list;
                }
                if (mJobTicketApproveAdapter != null) {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            }  else if (requestCode == 10086) {
                // Names are joined with commas and the trailing comma is removed, so "A,B,"
                // becomes "A,B".
                ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
                if(CollectionUtil.isEmpty(peopleList)){
                    return;
                }
                StringBuilder countSb = new StringBuilder();
                for (SubEnterpriseRecord.People people : peopleList) {
                    countSb.append(people.peopleName).append(",");
                }
                if(countSb.length()>0){
                    countSb.delete(countSb.length()-1,countSb.length());
                    et_accept_jdr.setText(countSb.toString());
                }else{
                    et_accept_jdr.setText("");
                }
            }
        } else {
            if (requestCode == 101 && resultCode == 102) {  //特种作业人员信息确认
                SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
                addWorkUserInfo(bean);
            }  else if (requestCode == 2003) {
                getAqcsData();
            }else {
                setImgVideoSelect(requestCode, resultCode, data);
            }
        }
    }

    //处理拍照或选图结果
    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        // Uses only the first returned path. Without Wi-Fi or a mobile network the image is
        // refused unless the widget is in offline mode.
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(list)) {
            String path = list.get(0);
            if (mImgVideoType == 1) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                } else {
                    ivl.setLocalImgByIndex(mIvPosition1, path, true);
                }
            } else if (mImgVideoType == 2) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !il_review_st.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                } else {
                    il_review_st.setLocalImgByIndex(mIvPosition2, path, true);
                }
            } else if (mImgVideoType == 3) {
                // mIndex was set by chooseMediaAt to the guardian's row, or to -1 for the standalone
                // certificate field.
                zjz_img_video = mIndex < 0 ? img_video_zjz : list_img_video.get(mIndex);
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !zjz_img_video.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                } else {
                    zjz_img_video.setLocalImgByIndex(0, path, mIsTakePhoto, false);
                }
            } else if (mImgVideoType == 5) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !iv_approve_photo.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                } else {
                    iv_approve_photo.setLocalImgByIndex(mIvPosition4, path, true);
                }
            }
        }
    }

    private void setReviewerData(Intent data, boolean isAdd) {
        // A reviewer is matched by id. Replace mode swaps the row at mClickReviewerIndex.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");  //用户人员信息
        boolean isContainsMe = false;
        if (CollectionUtil.notEmpty(mReviewerList)) {  //判断是否已经添加
            for (SearchUserBarbarismRecord.ListBean bannable : mReviewerList) {
                if (bannable.id == bean.id) {
                    isContainsMe = true;
                    break;
                }
            }
        }
        if (isContainsMe) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if(bean.userId==0){bean.userId=bean.id;}
            if (isAdd) {
                mReviewerList.add(bean);
            } else {
                mReviewerList.remove(mClickReviewerIndex);
                mReviewerList.add(mClickReviewerIndex, bean);
            }
            addReviewerData();
        }
    }

    private void setCcData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isContainsMe = false;
        // A cc person is matched by id, and userId is filled from id before the bean is stored.
        for (SearchUserBarbarismRecord.ListBean temp : ccUsers) {
            if (temp.id == bean.id) {
                isContainsMe = true;
                break;
            }
        }
        if (!isContainsMe) {
            if(bean.userId==0){bean.userId=bean.id;}
            if (isAdd) {
                ccUsers.add(bean);
            } else {
                ccUsers.remove(mClickCcPeopleIndex);
                ccUsers.add(mClickCcPeopleIndex, bean);
            }
            addCCView();
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }


    private void setSelectedOrg(OrgListRecord.ObjectBean bean) {
        // Only the organisation name is kept, as the work unit text.
        et_work_unit.setText(bean.organName);
    }

    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list) {
        this.list_device = new ArrayList<>();
        for (FxDeviceBean.ObjectBean bean : list) {
            if (bean != null) {
                this.list_device.add(bean);
                mListDevice.add(bean.getDevIdCard() + "-" + bean.getDevName());
            }
        }
    }



    private void inputFilter() {
        // Each LengthFilter caps the field and shows a toast at the limit. The watchers below show
        // the current length, and the review opinion only warns at 500.
        et_work_num.setFilters(new InputFilter[]{new LengthFilter(50, () -> {
            DebugUtil.toast("限制50个字~");
        })});
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> {
            DebugUtil.toast("限制300个字~");
        })});
        et_work_high.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_work_place.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_work_unit.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_work_charge_person.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_risk_result.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});

        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text, including text made only of spaces, shows 0 in the counter.
                if (StringUtils.isNoneBlank(s)) {
                    String content = s.toString();
                    tv_risk_result_num.setText(content.length() + "");
                    if (content.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_risk_result_num.setText("0");
                }
            }
        });

        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String content = s.toString();
                    tv_word_content_num.setText(content.length() + "");
                    if (content.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });

        et_work_high.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String content = s.toString();
                    tv_word_high_num.setText(content.length() + "");
                    if (content.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_word_high_num.setText("0");
                }
            }
        });

        et_work_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String content = s.toString();
                    tv_word_place_num.setText(content.length() + "");
                    if (content.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_word_place_num.setText("0");
                }
            }
        });

        et_work_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String content = s.toString();
                    tv_work_unit_num.setText(content.length() + "");
                    if (content.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_work_unit_num.setText("0");
                }
            }
        });

        et_review_yj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String content = s.toString();
                    tv_review_num.setText(content.length() + "");
                    if (content.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                } else {
                    tv_review_num.setText("0");
                }
            }
        });

    }

}
