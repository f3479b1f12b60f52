/*
 * Fills in, validates and submits a kind-7 job ticket, titled for temporary power use. The entry
 * type read from the launching intent picks the mode: 1 opens a blank form, 3 the approval screen,
 * 4 a preview to confirm, and any other value an existing ticket to edit. bindMvp reads the intent
 * extras and creates the two presenters; init resolves the acting user; initView builds the
 * widgets and either prefills a new form or loads the ticket; initData starts the lookups whose
 * callbacks fill the picker lists. Person, place and media pickers are started for a result, and
 * onActivityResult routes each answer by request code, with isFireUser and the mClick*Index fields
 * recording which field or row is being filled. checkInfo validates the form, builds one
 * FireParamBean and passes it to approveUploadData in mode 3 or addModifyUploadData otherwise;
 * with face checking on, the bean is parked and the face screen's EventBus RefreshEvent completes
 * the send in onEventBus.
 */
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
import android.view.LayoutInflater;
import android.widget.DatePicker;
import com.google.gson.Gson;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.utils.DateUtil;
import java.util.HashMap;
import java.util.Map;
import android.content.Intent;
import android.view.MotionEvent;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.ui.activity.DrawMapActivity;
import com.brarevex.ee.ui.activity.JobTicketAssessmentActivity;
import com.brarevex.ee.ui.activity.JobTicketWorkPlaceActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.LengthFilter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import org.apache.commons.lang3.StringUtils;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.utils.JudgeNetUtil;
import java.lang.reflect.Type;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import java.util.Collections;
import org.greenrobot.eventbus.EventBus;
import android.util.Pair;
import android.view.KeyEvent;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.SetUpAqcsBean;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the form's click listener, the approver-list adapter callbacks (onSelectApprove,
 * onDeleteApprove) and the two view interfaces through which JobTicketApplyModifyPresenter and
 * SelectAqcsPresenter report results back to this screen.
 */
public class JobTicketApplyModify7TemporaryActivity extends JobTicketBaseActivity implements View.OnClickListener
        , JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {
    /**
     * Clear icon for the chosen mobile camera. setVideoEquipment shows it, and deleteVideoNum
     * hides it and clears mVideoDeviceNo.
     */
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;

    /**
     * Certificate photo layout, limited to one image in initView. Its picker calls
     * chooseMediaForIndex with -1, which is how setImgVideoSelect knows to target this layout
     * rather than a guardian row.
     */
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
    /**
     * checkInfo requires this text on submit and sends it through setAllowPower;
     * showModifyBaseData fills it from allowPower.
     */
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
    /**
     * Bound to R.id.ll_work_users. addFireView rebuilds one row per entry of mWorkUsers into it.
     */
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
    /**
     * Shows the allowed duration, formatted by formatLimitTime from typeDelayPosHour.
     */
    @ViewInject(id = R.id.tv_limit_time)
    private TextView tv_limit_time;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    /**
     * Applicant signature. The upload callback set in initView stores its URL in mFinalSignUrl,
     * which checkInfo requires on submit.
     */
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
    /**
     * Approval-photo layout. Its camera launches set mImgVideoType to 5, so the picked file lands
     * at slot mIvPosition4, and checkInfo sends the list as approvePhoto.
     */
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    /**
     * Hazard-identification photos. Picks use mImgVideoType 1 and slot mIvPosition1, and checkInfo
     * requires slot 0 to be filled when jobTicketIsPhoto is 1.
     */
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
    /**
     * Approver signature, shown only in entry type 3. initReviewUi stores its uploaded URL in
     * mFinalReviewSignUrl, which approveUploadData requires.
     */
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    /**
     * Photos attached to an approval decision (mImgVideoType 2). approveUploadData requires slot 0
     * when jobTicketIsPhoto is 1.
     */
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    /**
     * checkInfo requires this text on submit and sends it through setVoltage; showModifyBaseData
     * fills it from voltage.
     */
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
    /**
     * Shows whether a fence area has been drawn. A tap runs checkGuardian before the map can open.
     */
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    /**
     * Alarm threshold picked from WorkUtil.EARLY_WARNING_TIME. checkInfo drops the last two
     * characters of this text and parses the rest into outDuration.
     */
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;

    /**
     * Failure side of the guardian check started by checkXcjhPeopleList. The loading dialog that
     * call opened is closed and the message toasted, leaving the form as it was.
     */
    @Override
    public void checkError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
    /**
     * Made visible only while mPoints holds a drawn area; checkInfo reads the threshold only when
     * this row is visible.
     */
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

    private static final int CODE_AQ_CS_REQUEST = 0x7d3;
    private static final int JOB_TICKET_TYPE = 7;//作业票种类

    /**
     * JSON of mPoints. It is rebuilt when the map screen returns under request 1012 and filled by
     * showModifyBaseData; checkInfo sends it as data.points.
     */
    private String points;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    /**
     * Approval nodes shown by mJobTicketApproveAdapter. Each node's tzyApproveNodeList holds the
     * chosen people, and checkInfo reads element 0's userName to decide whether the node is
     * filled.
     */
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;//检查人按职务查询的数据集合
    /**
     * Applicant signature URL: the cached "psd" value for a new form when isMe is 0, the loaded
     * ticket's sign, or the latest successful upload.
     */
    private String mFinalSignUrl;
    private String mFinalReviewSignUrl;//高压电气复审签名

    /**
     * Slot indexes inside ivl, il_review_st and iv_approve_photo that the next picked photo is
     * written to. Each is set just before its camera opens and read by setImgVideoSelect.
     */
    private int mIvPosition1 = 0, mIvPosition2 = 0, mIvPosition4 = 0;
    /**
     * Taken from the loaded ticket's id in showModifyBaseData. checkInfo copies it into the bean
     * only when non-zero, so a new form is sent without an id.
     */
    private int mModifyId;//点击修改某条审批人ID
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;//按职务获得的安全措施人数据集合
    /**
     * Set by onSelectApprove when the node's operation type is "2". Together with mIsAddApprove it
     * switches on the duplicate check in setApproveData.
     */
    private boolean mIsChangeOtherApprove;
    /**
     * True while the add-approver dialog is asking for people, so the 10085 result goes to that
     * dialog instead of overwriting node mSelectApprovePosition.
     */
    private boolean mIsAddApprove;
    /**
     * Parallel to mOtherApproveList: entry i of both lists describes the same person, and
     * setApproveData matches name and id at the same index.
     */
    private List<Integer> mOtherApproveIdList;//其它审批人ID集合
    private List<String> mOtherApproveList;//其它审批人集合
    /**
     * These row indexes are recorded just before a picker opens to replace one person. The
     * matching result handler removes the entry at that index and inserts the new person there.
     */
    private int mClickWorkAnalysisIndex;//选择作业危害分析的索引
    private int mClickAqcsPeopleIndex;//按人选择安全措施的索引
    private int mClickCheckPeopleIndex;//选择检查人员按机构与职务查询的索引
    private int mClickXcjhPeopleIndex;//选择巡查监护人按机构与职务查询的索引
    private int mClickReviewerIndex;//选择作业审批人的索引
    private int mClickCcPeopleIndex;//选择抄送人索引
    /**
     * Zero until a person is picked or loaded; checkInfo then sends mUserId as the id instead.
     */
    private int mCheckTicketPeopleId;//检维修作业证申请人id
    /**
     * Tells selectDataByJobTicketUserActivity (request 100) and the 101/102 result which field a
     * picked person fills: 0 work users, 1 and 11 add or replace an analyst, 2 ticket checker, 3
     * briefer, 4 finisher, 5 and 55 add or replace an acceptor, 6 and 66 approvers, 7 electrician
     * certificate, 8 education approver.
     */
    private int isFireUser;
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;

    /**
     * Acting user passed by the launcher. init swaps it in for the logged-in user when it is
     * non-zero and different, and sets isMe to 1.
     */
    private int approvalUserId;
    private String approvalUserName;
    /**
     * Scratch value for one safety-measure row. Only getAqcsNumberData assigns it, and that method
     * empties it again before returning.
     */
    private String aqcsNumber;
    /**
     * Copy recipients. addCCView disables the add button once two rows exist, and checkInfo sends
     * the list as JSON, or null when it is empty.
     */
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    /**
     * Success side of checkXcjhPeopleList. A result with isBindCard 0 stops with a toast saying
     * the guardians have no location tag, so fence alarms cannot be used. Otherwise
     * checkGuardianType decides the next step: 0, set by checkGuardian from the map row, opens the
     * drawing screen under request 1012; 1, set by checkFence during submit, carries on into
     * checkInfo.
     */
    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        loadingDialog.dismiss();
        if (bean.getIsBindCard() == 0) {
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        } else {
            if (checkGuardianType == 0) {
                getDrawMap(1012);
            } else {
                checkInfo();
            }
        }
    }

    /**
     * Reads the extras written by start (entryType, workId, userId, userName, type), defaulting
     * the ints to 0. It also creates both presenters, which initView and initData then call
     * through.
     */
    @Override
    protected void bindMvp() {
        Intent intent = getIntent();
        if (intent != null) {
            mActivityType = intent.getIntExtra("entryType", 0);
            mWorkId = intent.getStringExtra("workId");
            approvalUserId = intent.getIntExtra("userId", 0);
            approvalUserName = intent.getStringExtra("userName");
            // A non-zero value turns off face verification in addModifyUploadData and
            // approveUploadData.
            type = intent.getIntExtra("type", 0);
        }
        mPresenter = new JobTicketApplyModifyPresenter(this);
        selectAqcsPresenter = new SelectAqcsPresenter(this);
    }
    /**
     * 0 when the guardian check was started from the map row, 1 when it was started by checkFence
     * on submit; checkSuccess reads it.
     */
    private int checkGuardianType;
    private String checkUserId;

    /**
     * Offers camera or gallery for a certificate photo. Both branches set mImgVideoType 3, so
     * setImgVideoSelect sends the result to img_video_zjz or to the guardian row chosen earlier
     * through mIndex. mIsTakePhoto records which source was used and is forwarded to
     * setLocalImgByIndex.
     */
    private void chooseMedia(int position) {

        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mImgVideoType = 3;
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.withMaxVideoSelectable(0);
                builder.build().show();
            }

            @Override
            public void photo() {
                mImgVideoType = 3;
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(mActivity, false);
            }
        }).show();


    }

    private void closeSoft() {
        // The hide is posted on scroll_view to run 300 ms later instead of at once.
        scroll_view.postDelayed(() -> hideKeyboard(), 300);
    }

    /**
     * Clears the chosen analysis device. With devIdCard empty, checkInfo sends an empty device id.
     */
    private void deleteAnalysisDevice() {
        iv_device.setVisibility(View.GONE);
        devIdCard = "";
        tv_device.setText("");
        tv_device.setHint("请选择分析设备");
    }

    /**
     * Unassigns every measure in list_aqcs_data whose checkUserId matches, setting id 0 and an
     * empty name. For example, passing 42 frees all of person 42's measures so another row can
     * take them.
     */
    private void deleteAqcsData(int checkUserId) {
        for (int i = 0; i < list_aqcs_data.size(); i++) {
            if (list_aqcs_data.get(i).getCheckUserId() == checkUserId) {
                list_aqcs_data.get(i).setCheckUserId(0);
                list_aqcs_data.get(i).setCheckUserName("");
            }
        }
    }

    /**
     * Clears the ticket checker. The id goes back to 0, which checkInfo replaces with mUserId,
     * while the name sent is read from the emptied text.
     */
    private void deleteCheckTicketPeople() {
        iv_check_ticket_people.setVisibility(View.GONE);
        mCheckTicketPeopleId = 0;
        tv_check_ticket_people.setText("");
        tv_check_ticket_people.setHint("请选择验票人");
    }

    /**
     * Same pattern for the education approver: the id goes to 0 and the name field is emptied.
     */
    private void deleteEduUser() {
        iv_edu_user.setVisibility(View.GONE);
        mEduCheckId = 0;
        tv_edu_user.setText("");
        tv_edu_user.setHint("请选择现场教育审批人");
    }

    /**
     * Same pattern for the briefer, whose id checkInfo sends as confideUserId.
     */
    private void deleteJdr() {
        iv_jdr.setVisibility(View.GONE);
        mJdrId = 0;
        tv_jdr.setText("");
        tv_jdr.setHint("请选择交底人");
    }

    /**
     * Same pattern for the finisher, whose id checkInfo sends as finishUserId.
     */
    private void deleteOver() {
        iv_over.setVisibility(View.GONE);
        mOverId = 0;
        tv_over.setText("");
        tv_over.setHint("请选择结束人");
    }

    /**
     * Clears the chosen camera.
     */
    private void deleteVideoNum() {
        iv_video_num.setVisibility(View.GONE);
        mVideoDeviceNo = "";
        tx_video_num.setText("");
        tx_video_num.setHint("请选择移动视频");

        // When the cleared camera had supplied the analysis device (isQitiNo 1), the device is
        // cleared too and its picker is enabled again, undoing what setVideoEquipment did.
        if (isQitiNo == 1) {
            isQitiNo = 0;
            deleteAnalysisDevice();
            tv_device.setEnabled(true);
        }
    }

    /**
     * Removes focus from whichever view holds it when the scroll area is touched. Returning false
     * leaves the touch unconsumed, so scrolling still works.
     */
    private boolean onTouchClearFocus(View v, MotionEvent event) {
        View view = getWindow().getDecorView().findFocus();
        //获取当前界面获取焦点的View
        if (view != null) {
            //入股当前View不为空，则让其强制失去焦点
            view.clearFocus();
        }

        return false;
    }

    private void openApprovePhotoGallery(String path) {
        GalleryUtil.toGallery(mActivity, path, iv_approve_photo);
    }

    // 格式化限期时间
    private String formatLimitTime(int hours) {
        // Up to 72 returns hours; above that it returns whole days by integer division. 72 gives
        // "72小时", 96 gives "4天", and 100 also gives "4天" because the remainder is dropped.
        if (hours <= 72) {
            return hours + "小时";
        } else {
            return hours / 24 + "天";
        }
    }

    private void removeAqcsPeople(int position, View view) {
        // All rows are rebuilt rather than one view being removed, because each row's listeners
        // captured its index and those indexes must shift down.
        mAqcsPeopleList.remove(position);
        addAqcsPeopleData();
    }



    // 图片选择器
    private void showImgVideoPicker(int position) {
        // 选择图片
        mIvPosition1 = position;
        // Type 1 routes the picked file to ivl at slot mIvPosition1. Slot 0 caps selectable videos
        // at 0 so it takes a photo only; other slots open the camera without that cap.
        mImgVideoType = 1;

        if (position == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
        }
    }

    private void getAqcsData() {
        // The result arrives in getAqcsInfoOk, which builds the safety-measure approval list. It
        // is also re-run when JobTicketAqCsActivity returns under request 2003, so that list shows
        // the new state.
        mPresenter.getAqcsInfo(mWorkId, mUserId);
    }

    private void getAqcsListData() {
        // Requests the full measure list for kind 7 in this enterprise. onGetAqcsDataSuccess keeps
        // it as list_aqcs_data only when it is non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        map.put("types", 7);

        selectAqcsPresenter.getAqcsData(map);
    }

    private void getAqcsNumberData(Intent data) {
        // The returned "list_all" replaces list_aqcs_data wholesale. SelectAqcsActivity received
        // that list in selectAqcsNumber and returns it with this row's assignments applied.
        list_aqcs_data = data.getParcelableArrayListExtra("list_all");
        checkUserName = data.getStringExtra("checkUserName");
        checkUserId = data.getStringExtra("checkUserId");
        aqcsNumber = data.getStringExtra("aqcsNumber");
        // The row at mClickAqcsPeopleIndex is replaced in place. The scratch fields are then
        // emptied so the next row does not inherit them.
        SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
        list_aqcs_view.remove(mClickAqcsPeopleIndex);
        list_aqcs_view.add(mClickAqcsPeopleIndex, selectAqcsViewBean);
        aqcsNumber = "";
        checkUserName = "";
        checkUserId = "";
        addAqcsView();
    }

    /**
     * Assigns a person to the multi-person safety-measure row at mClickAqcsPeopleIndex. A person
     * already present in any row is refused, by comparing each row's parsed checkUserId with the
     * picked id. Before the row is replaced, deleteAqcsData frees the measures held by its
     * previous person. The new row takes the scratch aqcsNumber, which is null or empty here, so
     * the row's number is cleared together with its measures.
     */
    private void getAqcsPeopleData(Intent data) {
        SearchUserBarbarismRecord.ListBean peopleInfo = data.getParcelableExtra("bean");
        boolean hasAdd = false;
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            for (SelectAqcsViewBean bean : list_aqcs_view) {
                if (WorkUtil.getInt(bean.getCheckUserId()) == peopleInfo.id) {
                    hasAdd = true;
                    break;
                }
            }
        }

        if (hasAdd) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if (peopleInfo.userId == 0) {
                peopleInfo.userId = peopleInfo.id;
            }

            // 先删除数据
            deleteAqcsData(WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId()));

            checkUserName = peopleInfo.userName;
            checkUserId = String.valueOf(peopleInfo.userId);
            SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
            list_aqcs_view.remove(mClickAqcsPeopleIndex);
            list_aqcs_view.add(mClickAqcsPeopleIndex, selectAqcsViewBean);
            addAqcsView();
        }
    }


    private void getAssessment(int requestCode) {
        // The result comes back under request 1002, and setAssessmentData appends it to
        // et_risk_result.
        Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
        intent.putExtra("types", 7);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getData() {
        // The dialog stays up until getJobTicketGetInfoOk or getJobTicketGetInfoError dismisses
        // it.
        loadingDialog.show();
        mPresenter.getJobTicketInfo(mWorkId, mUserId);
    }

    private void getDrawMap(int requestCode) {
        // Passes the current polygon and group so the map opens with what was drawn before. The
        // edited points return under request 1012.
        Intent intent = new Intent(mContext, DrawMapActivity.class);
        intent.putExtra("map_points", mPoints);
        intent.putExtra("groupId", groupId);
        intent.putExtra("draw", 1);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Copies what the user typed in each guardian row (the certificate number and the first
     * uploaded certificate photo) back into mXcjhPeopleList at the same index. Callers run it
     * before adding, removing or replacing a guardian and before checkInfo serializes the list,
     * because addXcjhPeopleData rebuilds the rows from the list and would lose unsaved input. It
     * relies on ll_xcjh's children being in list order, which addXcjhPeopleData keeps.
     */
    private void getJhrData() {
        if (ll_xcjh.getChildCount() > 0) {
            for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
                View chInxb = ll_xcjh.getChildAt(i);
                EditText number = chInxb.findViewById(R.id.et_number);
                ImgVideoLayout ivl_zjz = chInxb.findViewById(R.id.iv_zjz);
                mXcjhPeopleList.get(i).certNum = number.getText().toString();
                mXcjhPeopleList.get(i).certPic = ivl_zjz.getLocalUploadList().get(0);
            }
            DebugUtil.log("data=", new Gson().toJson(mXcjhPeopleList));
        }

    }

    /**
     * Parses a JSON array of image URLs. It returns an empty list when the text is empty, lacks
     * brackets or fails to parse: ["a.jpg","",""] gives three entries and a bare a.jpg gives none.
     */
    private ArrayList<String> getNetImg(String originStr) {
        ArrayList<String> netImgList = new ArrayList<>();
        if (!TextUtils.isEmpty(originStr) && originStr.contains("[") && originStr.contains("]")) {
            try {
                netImgList = GsonUtil.getGson().fromJson(originStr, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return netImgList;
    }

    /**
     * Turns picked people into a JSON array of JobTicketBean.User built from userId and userName.
     * Null entries are skipped, and "" is returned when nothing is left, so an empty selection is
     * sent as an empty string rather than [].
     */
    private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            List<JobTicketBean.User> users = new ArrayList<>();
            for (SearchUserBarbarismRecord.ListBean bean : list) {
                if (bean != null) {
                    users.add(new JobTicketBean.User(bean.userId, bean.userName));
                }
            }
            if (CollectionUtil.notEmpty(users)) {
                return GsonUtil.getGson().toJson(users);
            }
        }
        return "";
    }

    private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> list) {
        List<JobTicketXcjBean> xcjBeans = new ArrayList<>();
        if (CollectionUtil.notEmpty(list)) {
            for (SearchUserBarbarismRecord.ListBean bean : list) {
                if (bean != null) {
                    JobTicketXcjBean xcjBean = new JobTicketXcjBean();
                    xcjBean.setUserId(bean.userId);
                    xcjBean.setUserName(bean.userName);
                    xcjBean.setCertNo(bean.certNo);
                    xcjBeans.add(xcjBean);
                }
            }
        }
        return xcjBeans;
    }

    private void getSubCompany(int requestCode) {
        // Every single-person pick uses this screen with type 2. The chosen person comes back with
        // result code 101 under the given request code, which onActivityResult maps to a field:
        // 1001 project, 1005/1051 mReviewerList, 1006 work head, 1008/1081 measure person,
        // 1009/1091 guardian, 1010/1011 copy recipient, 10081 measure row.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getWorkPlace(int requestCode) {
        // The chosen place text returns under request 1003 and is written into et_work_place.
        Intent intent = new Intent(mContext, JobTicketWorkPlaceActivity.class);
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    // 输入用户
    private void getWorkUserInfoByInput() {
        // The dialog's user goes through addFireUser, which forces isFireUser to 0 so
        // addWorkUserInfo accepts it.
        new JobTicketUserInfoInputDialog(mContext, 7, user -> addFireUser(user)).show();
    }

    // 隐藏或者显示基本信息
    private void hideOrOpenBase() {
        // The flag means "currently open". It starts true, so the first tap hides the section and
        // marks the title selected, and the next tap shows it again. The other hideOrOpen methods
        // work the same way.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private void hideOrOpenJcsb() {
        ll_jcsb_container.setVisibility(mJcsbIsOpen ? View.GONE : View.VISIBLE);
        tv_jcsb_title.setSelected(mJcsbIsOpen);
        mJcsbIsOpen = !mJcsbIsOpen;
    }

    // 隐藏或者显示监护人
    private void hideOrOpenJhr() {
        ll_jhr_container.setVisibility(mJhrIsOpen ? View.GONE : View.VISIBLE);
        tv_jhr_title.setSelected(mJhrIsOpen);
        mJhrIsOpen = !mJhrIsOpen;
    }

    // 隐藏或者显示其它审批人
    private void hideOrOpenOther() {
        ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
        tv_other.setSelected(mOtherIsOpen);
        mOtherIsOpen = !mOtherIsOpen;
    }

    // 隐藏或者显示作业人员信息
    private void hideOrOpenWorkUser() {
        ll_work_user_container.setVisibility(mWorkUserIsOpen ? View.GONE : View.VISIBLE);
        tv_work_user_title.setSelected(mWorkUserIsOpen);
        mWorkUserIsOpen = !mWorkUserIsOpen;
    }




    private void startSelectAqcsPeople(int position, View view) {
        // Replaces a person in the single-person list: request 1081 makes setAqcsPeopleData
        // overwrite entry mClickAqcsPeopleIndex.
        mClickAqcsPeopleIndex = position;
        getSubCompany(1081);
    }


    private void openIvlGallery(String path) {
        GalleryUtil.toGallery(mActivity, path, ivl);
    }

    private void initAddPage() {

        try {
            // The work number defaults to the current time as a 17-digit yyyyMMddHHmmssSSS string.
            et_work_num.setText(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_apply_work_unit.setText(mUserInfo.organName);
        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));

        Calendar ca = Calendar.getInstance();    // 获取当前日期
        int year = ca.get(Calendar.YEAR);        // 获取年份
        int month = ca.get(Calendar.MONTH) + 1;  // 获取月份
        String mMonth = month < 10 ? "0" + month : month + "";
        int day = ca.get(Calendar.DATE);        // 获取日
        String mDay = day < 10 ? "0" + day : day + "";
        // Start and end both begin on today's date; setEndDate later moves the end forward by the
        // time limit.
        startDate = endDate = year + "-" + mMonth + "-" + mDay;

        int hour = ca.get(Calendar.HOUR_OF_DAY);        // 小时
        // The start is the next whole hour but never later than 22. At 14 it gives 15 and at 21 it
        // gives 22; at 22 or 23 it gives 22, because hour + 2 passes 23.
        int start = hour + 1 > 23 || hour + 2 > 23 ? 22 : hour + 1;
        String mHour = String.valueOf(start);
        // Pads the hour to two digits, so 9 becomes "09" and startHms becomes "09:00:00".
        mHour = mHour.length() == 1 ? "0" + mHour : mHour;
        startHms = endHms = mHour + ":00:00";
        tv_start_time.setText(startDate + " " + startHms);

        JobTicketApplyModify7TemporaryActivity activity  = this;
        initHuanJieData();
        ivl.setLocalPick(mActivity, "", position -> showImgVideoPicker(position),
                path -> openIvlGallery(path));
        iv_approve_photo.setLocalPick(mActivity, "",
                position -> openCameraForIvPosition4(position),
                path -> showApprovePhoto(path)
                );
        // Certificate picks pass -1, so setImgVideoSelect targets img_video_zjz instead of a
        // guardian row.
        img_video_zjz.setLocalPick(this, "证件照",
                position -> activity.chooseMediaForIndex(-1, position),
                path -> showZjzPhoto(path)
        );
        // When isMe is 0, the signature cached under "psd" is preloaded into the applicant widget.
        if(isMe == 0) {
            mFinalSignUrl = SPUtil.getString("psd");
        }
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
    }


    /**
     * Prefills the education approver, ticket checker, briefer and finisher with the current
     * user's name while their ids stay 0. checkInfo turns a 0 id into mUserId, so the id sent
     * matches the name shown.
     */
    private void initHuanJieData() {

        iv_edu_user.setVisibility(View.VISIBLE);
        tv_edu_user.setText(mUserName);

        iv_check_ticket_people.setVisibility(View.VISIBLE);
        tv_check_ticket_people.setText(mUserName);

        iv_jdr.setVisibility(View.VISIBLE);
        tv_jdr.setText(mUserName);

        iv_over.setVisibility(View.VISIBLE);
        tv_over.setText(mUserName);

    }

    /**
     * Collects the entries of item type "2" into the parallel name and id lists that
     * setApproveData uses for its duplicate check.
     */
    private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> list) {
        for (SearchUserBarbarismRecord.ListBean bean : list) {
            if (bean != null) {
                if (TextUtils.equals("2", bean.getItemType())) {
                    mOtherApproveList.add(bean.getUserName());
                    mOtherApproveIdList.add(bean.getUserId());
                }
            }
        }
    }
    private String checkUserName;
    /**
     * The "yyyy-MM-dd" and "HH:mm:ss" halves of the start and end shown in tv_start_time and
     * tv_end_time. setYmd and setTime edit them one half at a time.
     */
    private String startDate;
    private String startHms;
    private String endDate;
    private String endHms;
    /**
     * Map group returned with the drawn polygon and sent as data.groupId.
     */
    private int groupId;
    private String guardianPhoto;
    /**
     * 1 when the enterprise has an on-site education step. It makes ll_education visible and the
     * education approver required when approving.
     */
    private int isEducationState;

    /**
     * Dispatches every clickable view by id. Person picks set isFireUser or an index first,
     * because several fields share one request code and the result handler needs that marker.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Save and submit both go through checkInfo, submit after the fence check; mOperationType,
            // 1 or 2, tells them apart.
            case R.id.tv_save: // 暂存
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_confirm: // 确认提交
            case R.id.tv_commit:
                mOperationType = 2;
                checkFence();
                break;
            case R.id.tv_pass: // 通过
                // mPassType 1 approves and 2 rejects. checkInfo applies the required-field checks
                // to an approval but not to a rejection.
                mPassType = 1;
                checkInfo();
                break;
            case R.id.tv_not_pass: // 不通过
                mPassType = 2;
                checkInfo();
                break;
            // Tapping the page background closes the keyboard.
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;

            case R.id.tv_project_docking:
                getSubCompany(1001);
                break;
            // 清除项目对接
            case R.id.iv_project_docking:
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            // 清除作业区域及风险点
            case R.id.iv_work_area:
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                // Clearing the area also resets riskPointId and posType, so checkInfo sends 0 and
                // null for them.
                riskPointId = 0;
                posType = null;
                break;
            // 选择作业场所
            case R.id.tv_word_place_select:
                getWorkPlace(1003);
                break;
            // 选择风险分析评估结果
            case R.id.tv_risk_result:
                getAssessment(1002);
                break;
            // 选择作业负责人
            case R.id.tv_work_charge_select:
                // In entry type 4 the work head cannot be changed; the toast is shown and no
                // picker opens.
                if(mActivityType == 4){
                    DebugUtil.toast("不能修改作业负责人");
                    return;
                }
                getSubCompany(1006);
                break;
            // 选择相关审批
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            // 删除交底人
            case R.id.iv_jdr:
                deleteJdr();
                break;
            // 删除 被监护人
            case R.id.iv_over:
                deleteOver();
                break;
            // 选择 用电人
            case R.id.tv_electric_ydr_select:
                // Multi-person pick under request 10087. The returned names are appended to
                // et_electric_ydr.
                selectApproveUser(10087);
                break;
            case R.id.iv_edu_user: // 删除 执行人
                deleteEduUser();
                break;
            case R.id.tv_edu_user: // 选择执行人
                isFireUser = 8;
                toConfirmOrLookUser(2);
                break;
            // 选择 相关人员
            case R.id.tv_add_reviewer:
                getSubCompany(1005);
                break;
            case R.id.tv_base: // 基础信息
                hideOrOpenBase();
                break;
            case R.id.tv_electron_fence: // 电子围栏
                selectFence();
                break;
            case R.id.tv_other: // 其他信息
                hideOrOpenOther();
                break;
            case R.id.tv_check_ticket_people: // 检修人员出入证办理（身份证）
                isFireUser = 2;
                toConfirmOrLookUser(2);
                break;
            case R.id.iv_check_ticket_people: // 删除检修人员出入证办理（身份证）
                deleteCheckTicketPeople();
                break;
            case R.id.tv_work_analysis_add: // 作业分析人员
                isFireUser = 1;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_relation_other_work_add: // 选择关联其它作业票
                relationOtherWork(1007);
                break;
            case R.id.tv_jdr: // 交底人
                isFireUser = 3;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_over: //  被监护人
                isFireUser = 4;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_electric_dgz_select: // 指定电工选择
                isFireUser = 7;
                // The special-worker list answers request 101 with result code 102. With
                // isFireUser 7, only the picked certificate number is written into
                // et_electric_dgz.
                toFireLookUser();
                break;
            case R.id.tv_accept_jdr: // 选择 受电地点交底人
                selectApproveUser(10086);
                break;
            case R.id.tv_add_fire_user_1:
                isFireUser = 0;
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2: // 从外协人员选择
                isFireUser = 0;
                // Outsourced workers also answer request 101 with result 102, where isFireUser 0
                // adds them to mWorkUsers.
                JobTicketOutsourceUserActivity.startActivityResult(mContext, 1, mEnterpriseId, 101);
                break;
            case R.id.tv_add_fire_user_3: // 手动输入
                getWorkUserInfoByInput();
                break;
            case R.id.iv_video_num:  // 删除摄像头
                deleteVideoNum();
                break;
            case R.id.tx_video_num:  // 选择摄像头
                selectVideoEquipment();
                break;
            case R.id.tv_start_time: // 作业开始时间
                setYmd(true);
                break;
            case R.id.tv_end_time: // 作业结束时间
                setYmd(false);
                break;
            case R.id.tv_check_people_add:
                isFireUser = 5;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_device: //  技防设备
                selectDevice();
                break;
            case R.id.iv_device: //  技防设备
                deleteAnalysisDevice();
                break;
            case R.id.tv_early_warning_time:
                // The picked threshold text is only stored in tv_early_warning_time; checkInfo
                // parses it into outDuration at submit.
                new WheelViewBottomDialog(JobTicketApplyModify7TemporaryActivity.this, WorkUtil.EARLY_WARNING_TIME, 0, (position, value) -> setEarlyWarningTime(position, value)).show();
                break;
            case R.id.tv_add_cc_user: // 抄送人员选择
                getSubCompany(1010);
                break;
            case R.id.tv_add_aqcs: // 安全措施交底人选择
                // With the multi-person setting on, each tap adds one empty assignment row;
                // otherwise a single person is picked under request 1008.
                if(isOpenMultiplePeople == 1){
                    multipleAqcs();
                }else{
                    getSubCompany(1008);
                }
                break;
            case R.id.tv_add_xcjh: // 现场监护人选择
                // Typed certificate data is saved first, so the row rebuild after the pick keeps
                // it.
                getJhrData();
                getSubCompany(1009);
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.tv_work_place:
                // Drawing the fence area first requires a same-day job and guardians who pass the
                // location-tag check.
                checkGuardian();
                break;
            case R.id.tv_work_user_title:
                hideOrOpenWorkUser();
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            default:
                break;
        }
    }

    /**
     * With ename "2" the whole node is removed. Otherwise the node stays and its people are
     * replaced by one blank entry (id 0, empty name), which checkInfo counts as unfilled and
     * rejects when the node is mandatory.
     */
    @Override
    public void onDeleteApprove(int position, int operationType, String ename) {
        if (TextUtils.equals("2", ename)) { // 删除
            mApproveBeans.remove(position);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        } else {
            List<JobTicketApproveNodeList> tzyApproveNodeList = new ArrayList<>();
            JobTicketApproveNodeList list = new JobTicketApproveNodeList();
            list.userId = 0;
            list.userName = "";
            tzyApproveNodeList.add(list);
            mApproveBeans.get(position).tzyApproveNodeList = tzyApproveNodeList;
            mJobTicketApproveAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView, so the bus stops delivering to this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only refresh events from the two face-verification screens are handled. Type 1 sends
     * mParamBean to confirmModifyJobTicket in preview mode (entry type 4) and to
     * addOrModifyJobTicket otherwise, and type 2 sends mUpdateApproveBean to
     * jobTicketUpdateApprove. Both objects are sent as they stand, so they must be filled before
     * face verification starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            String className = event.className;
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className)
                    || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
                if (event.type == 1) {
                    loadingDialog.show();
                    if (mActivityType == 4) {
                        mPresenter.confirmModifyJobTicket(mParamBean);
                    } else {
                        mPresenter.addOrModifyJobTicket(mParamBean);
                    }
                } else if (event.type == 2) {
                    loadingDialog.show();
                    mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list_device) {
        this.list_device = new ArrayList<>();
        // Null devices are skipped in both lists, so indexes in mListDevice match list_device.
        // Labels read "idCard-name" and are appended to what the list already holds.
        for (FxDeviceBean.ObjectBean object : list_device) {
            if(object != null){
                this.list_device.add(object);
                mListDevice.add(object.getDevIdCard() + "-" + object.getDevName());
            }
        }
    }

    @Override
    public void onGetAqcsDataError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    /**
     * An empty result keeps whatever list_aqcs_data already held.
     */
    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> list_data) {
        if(CollectionUtil.notEmpty(list_data)){
            list_aqcs_data = list_data;
        }
    }

    @Override
    public void onGetEducationStateError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean objectBean) {
        // State 1 shows the education section and feeds the required-field check for approvals in
        // checkInfo; any other value hides it.
        isEducationState = objectBean.getIsExistZyEduProcess();
        ll_education.setVisibility(isEducationState == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetRiskPointListError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    /**
     * Builds picker labels in pointList order so setWorkArea can index both lists: area "A" with
     * name "B" gives "A-B", and an empty area gives just "B". Labels are appended to
     * list_select_point, and an empty result hides the work-area row.
     */
    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        if(CollectionUtil.notEmpty(list)){
            pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String riskpointarea = StringUtil.empty(list.get(i).getRiskpointarea());
                String riskpointname = StringUtil.empty(list.get(i).getRiskpointname());
                if(TextUtils.isEmpty(riskpointarea)){
                    list_select_point.add(riskpointname);
                }else{
                    list_select_point.add(riskpointarea + "-" + riskpointname);
                }
            }
        }else{
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSetUpAqcsError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean objectBean) {
        if(objectBean != null){
            isOpenMultiplePeople = objectBean.getIsOpenSecuMeasUser();
            // The multi-person measure list is only fetched when the setting is on and
            // mActivityType is 1. In other modes a ticket already shown gets its multi-person rows.
            if(isOpenMultiplePeople == 1 && mActivityType == 1){
                getAqcsListData();
            } else if (isOpenMultiplePeople == 1 && mLoadedBean != null) {
                mAqcsPeopleList.clear();
                ll_aqcs.removeAllViews();
                showModifyMultipleAqcs(mLoadedBean);
            }
        }
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        // selectApproveUser passes this list to PeopleChooseMultiActivity as the companies to
        // choose from.
        mCompanyList = list;
    }

    /**
     * Parses a JSON array of {grade, content} entries and uses only the first, reading its content
     * as whole hours. Content "8" sets the limit to 8, the label to "8小时" and the end time to
     * start + 8 h. A parse error is printed and the previous limit kept. Only entry type 1
     * requests this; loaded tickets take the limit from validTime.
     */
    @Override
    public void onGetTimeLimitSuccess(String data) {
        try {
            List<Pair<Integer, String>> list_spinner = new ArrayList<>();
            JSONArray objects = new JSONArray(data);
            for (int i = 0; i < objects.length(); i++) {
                JSONObject object = objects.optJSONObject(i);
                int first = object.optInt("grade");
                String second = object.optString("content");
                list_spinner.add(new Pair<>(first, second));
            }
            if(CollectionUtil.notEmpty(list_spinner)){
                typeDelayPosHour = Integer.parseInt(list_spinner.get(0).second);
                tv_limit_time.setText(formatLimitTime(typeDelayPosHour));
                setEndDate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetZyFenceListError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    /**
     * zyFlag 1 shows the fence row and makes a fence choice mandatory in checkInfo. Names are
     * appended in fenceList order, so setFence can index fenceList by the wheel position.
     */
    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean objectBean) {
        zyFlag = objectBean.getZyFlag();
        fenceList = objectBean.getFenceList();
        ll_electron_fence.setVisibility(zyFlag == 1 ? View.VISIBLE : View.GONE);
        if(CollectionUtil.notEmpty(fenceList)){
            for (int i = 0; i < fenceList.size(); i++) {
                list_select_fence.add(StringUtil.empty(fenceList.get(i).getFenceName()));
            }
        }
    }

    @Override
    public void getJobTicketApproveInfoError(String msg) {

    }

    @Override
    public void onJudgeDateIsHolidayError(String msg) {

    }

    @Override
    public void onJudgeDateIsHolidaySuccess(int value) {

    }

    /**
     * Opens the multi-person picker under 10085 with mIsAddApprove false, so the result replaces
     * the people of node mSelectApprovePosition. An operation type of "2" marks the node as an
     * extra approver.
     */
    @Override
    public void onSelectApprove(String operationType, int position) {
        mIsChangeOtherApprove = "2".equals(operationType);
        mIsAddApprove = false;
        mSelectApprovePosition = position;
        selectApproveUser(10085);
    }
    private int isMe;

    /**
     * Creates a fresh adapter over the given list and adopts the list as mApproveBeans. An empty
     * list leaves the previous adapter and list in place. addApprovePeople also calls this to
     * create the adapter on first use.
     */
    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            mApproveBeans = list;

            // 设置审批列表样式
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    /**
     * The saved or submitted ticket is posted as a JobTicket event with type 1 for subscribed
     * screens before this one closes.
     */
    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse addOrModifyTicketResponse) {
        loadingDialog.dismiss();
        DebugUtil.toast(addOrModifyTicketResponse.message);
        EventBus.getDefault().post(new MainBus.JobTicket(addOrModifyTicketResponse.object, 1));
        finish();
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse commonResponse) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        // 更新列表
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    /**
     * Fills the form from the ticket, then finds the first approval entry of type 12. Its id
     * becomes mApplyId and its first node becomes approveNodeBean, both used by
     * submitJobTicketApprove. Without such an entry, both keep their defaults: 0 and an empty
     * node.
     */
    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord record) {
        loadingDialog.dismiss();
        FireParamBean bean = record.object;
        if (bean != null) {
            showModifyBaseData(bean);
            List<ApproveBean.DataBean> list = bean.getCurrentTzyApprove();
            if (CollectionUtil.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    ApproveBean.DataBean dataBean = list.get(i);
                    if (dataBean != null && dataBean.getType() == 12) {
                        mApplyId = dataBean.getId();
                        List<JobTicketApproveNodeList> approveList = dataBean.tzyApproveNodeList;
                        if (CollectionUtil.notEmpty(approveList)) {
                            approveNodeBean = approveList.get(0);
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

    //初始化view 绑定listener 等操作
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
		// Sets up the acting user, title bar, focus handling, empty lists and photo requirements.
		setTitleStr("临时用电");
		mContext = this;
		mActivity = this;
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        DebugUtil.log("approvalUserId="+approvalUserId+", approvalUserName="+approvalUserName+", mUserId="+mUserId);
        // An acting user who differs from the logged-in one replaces mUserId and mUserName for
        // everything that follows. isMe 1 stops the cached "psd" signature from being preloaded.
        if (approvalUserId != 0 && approvalUserId != mUserId) {
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }
		titleLayout.setBackClickListener(view -> onBackClick(view));
		setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"),
				(position, view) -> showPolicies(position, view));

		// 点击空白处，清除edittext焦点
		scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		scroll_view.setFocusable(true);
		scroll_view.setFocusableInTouchMode(true);
		scroll_view.setOnTouchListener((view, event) -> onTouchClearFocus(view, event));

		// The rest of the class appends to these lists without null checks, so they are created
		// here.
		mListDevice = new ArrayList<>();
		ccUsers = new ArrayList();
		//审核人
		mReviewerList = new ArrayList<>();

		mAqcsPeopleList = new ArrayList<>();
		mWorkAnalysisList = new ArrayList<>();
		mXcjhPeopleList = new ArrayList<>();
		mCheckPeopleList = new ArrayList<>();

		mVideoEquipments = new ArrayList<>();
		mVideoNames = new ArrayList<>();

		mApproveBeans = new ArrayList<>();

		mOtherApproveList = new ArrayList<>();
		mOtherApproveIdList = new ArrayList<>();
		mRelationOtherList = new ArrayList<>();

		if (mUserInfo != null) JobTicketFaceUtil.getFaceState(mUserId,mUserInfo.enterpriseId);
		// The cached face state decides verification: 0 turns it off, 2 picks
		// FaceDetectExpandActivity and any other non-zero value picks FaceHomeActivity.
		mFaceState = SPUtil.getInt("face_state");
		jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
		// With jobTicketIsPhoto 1, the photo labels get a star icon, and checkInfo and
		// approveUploadData demand at least the first photo.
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

    @Override
    public void initData() {
        // Only a new form (entry type 1) asks for the approval template and the time limit; other
        // modes take both from the loaded ticket.
        if (mActivityType == 1) {
            mPresenter.getJobTicketApproveInfo(mEnterpriseId, 7);
            mPresenter.getTimeLimit(mEnterpriseId,7);
        }
        // The same enterId map is passed to the risk-point, education and fence requests.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        // 获取可能诱发事故的危险有害因素
        mPresenter.getRiskPointList(map);
        // 获取可执行设备
        mPresenter.getVideoEquipmentInfo(mEnterpriseId);
        // 获取下属企业
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        // 获取分析设备
        mPresenter.getAnalysisDevices(mEnterpriseId);
        // 获取教育状态
        mPresenter.getEducationState(map);
        mPresenter.getZyFenceList(map); // 电子围栏
    }

    //设置view
    @Override
    public void initView() {
		// The certificate layout takes a single image.
		img_video_zjz.setOnlyOne(1);

		// Registered here and unregistered in onDestroy, so face-verification results reach
		// onEventBus while the screen lives.
		EventBus.getDefault().register(this);

		//添加输入限制
		inputFilter();

		rv_approve_info.setNestedScrollingEnabled(false);

		showStart();
		//设置签字的监听
		common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
			@Override
			public void onOriginalSignFile(String currTimeStr) {
				// The loading dialog opened when the signature file is produced is closed in
				// onUploadSignReturn, whatever the outcome.
				loadingDialog.show();
			}

			@Override
			public void onUploadSignReturn(boolean isSuccess, String url) {
				// The returned url is stored only when the upload succeeded.
				if (isSuccess && !TextUtils.isEmpty(url)) {
					mFinalSignUrl = url;
				}
				loadingDialog.dismiss();
			}
		});

        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        // The answer arrives in onGetSetUpAqcsSuccess, which chooses between single-person and
        // multi-person safety-measure assignment.
        selectAqcsPresenter.getEnterSecuMeas(map);
		// A new form is prefilled locally; every other mode loads the ticket by mWorkId.
		if (mActivityType == 1) {
            initAddPage();
		} else {
			getData();
		}

		if (mActivityType == 3) {
			//审核
			common_sign_widget.setCanSign(false);
			// The approval screen swaps the save and submit bar for the approval panel, and the
			// applicant signature stays read-only.
			initReviewUi();
		} else if (mActivityType == 4) {
			// 预览
			common_sign_widget.setCanSign(false);
			ll_approve_people.setVisibility(View.GONE);
			recycler_view_aqcs.setVisibility(View.VISIBLE);

            ll_confirm.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            // Preview also loads the safety-measure approval items into recycler_view_aqcs, and
            // shows only the confirm bar.
            getAqcsData();
		} else {
            ll_save_commit.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            fl_review_layout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes every returned result: picker results by request code, worker picks by result
        // code 102, the measure screen by 2003, and everything else to the media handler.
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no data is dropped before the request code is looked at; this includes
        // cancelled pickers.
        if (data == null) return;
        // Picker screens answer with result code 101, and the request code then selects the field
        // to fill.
        if (resultCode == 101) {
            if (requestCode == 1001) {
                //相关联项目
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // A project pick shows the clear icon, which iv_project_docking's click hides
                // again.
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                setAssessmentData(data);
            } else if (requestCode == 1003) {
                et_work_place.setText(data.getStringExtra("data"));
            } else if (requestCode == 1005) {
                //审核人
                setReviewerData(data, true);
            } else if (requestCode == 1051) {
                //审核人
                setReviewerData(data, false);
            } else if (requestCode == 1004) {
                //用电人员
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                et_electric_ydr.setText(bean.userName);
            }  else if (requestCode == 1006) {
                //作业负责人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // jobUserId is remembered because checkInfo requires this person in the approval
                // node for the work head.
                jobUserId = bean.userId;
                et_work_charge_person.setText(bean.userName);
            }  else if (requestCode == 1007) {
                // 其他相关作业
                setRelationOtherWorkData(data);
            }  else if (requestCode == 1008) {
                // 安全措施确认人
                setAqcsPeopleData(data, true);
            }  else if (requestCode == 1081) {
                // 安全措施确认人
                setAqcsPeopleData(data, false);
            }  else if (requestCode == 1009) {
                setXcjhPeopleData(data, true);
            }  else if (requestCode == 1091) {
                setXcjhPeopleData(data, false);
            }  else if (requestCode == 1010) {
                // 抄送人
                setCcData(data, true);
            }  else if (requestCode == 1011) {
                // 抄送人
                setCcData(data, false);
            } else if (requestCode == 100) {
                selectDataByJobTicketUserActivity(data);
            }else if (requestCode == 1012) {
                // A non-empty polygon shows "已绘制" and the alarm-threshold row. An empty one clears
                // the threshold and outDuration and hides the row, so no alarm is sent.
                groupId = data.getIntExtra("groupId", 0);
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                Gson gson = new Gson();
                points = gson.toJson(mPoints);
                DebugUtil.log("kl=", "收到坐标集合=" + points);
                if (!CollectionUtil.isEmpty(mPoints)) {
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                } else {

                    tv_early_warning_time.setText("");
                    outDuration = 0;

                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            }

            else if (requestCode == 10080) {
                // 安全措施编号
                getAqcsNumberData(data);
            }  else if (requestCode == 10081) {
                // 安全措施确认人
                getAqcsPeopleData(data);
            } else if (requestCode == 10085) {
                //审批节点人员
                ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
                // Each returned person becomes one node entry. The list goes to the open add
                // dialog or replaces the people of node mSelectApprovePosition.
                if (CollectionUtil.isEmpty(peopleList)) {
                    return;
                }
                List<JobTicketApproveNodeList> nodeList = new ArrayList<>();
                for (int i = 0; i < peopleList.size(); i++) {
                    JobTicketApproveNodeList check = new JobTicketApproveNodeList();
                    check.userId = peopleList.get(i).peopleId;
                    check.userName = peopleList.get(i).peopleName;
                    nodeList.add(check);
                }

                if (mIsAddApprove) {
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.tzyApproveNodeList = nodeList;
                    mAddApprovePeopleDialog.setSelectUser(bean);
                } else {
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = nodeList;
                }
                if (mJobTicketApproveAdapter != null) {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10086) {
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                // Names are joined with commas and the trailing comma dropped, so people A and B
                // give "A,B", which replaces the field.
                StringBuilder sb_enterName = new StringBuilder();
                for (SubEnterpriseRecord.People peo : people) {
                    sb_enterName.append(peo.peopleName).append(",");
                }
                if (sb_enterName.length() > 0) {
                    sb_enterName.delete(sb_enterName.length() - 1, sb_enterName.length());
                    et_accept_jdr.setText(sb_enterName.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }  else if (requestCode == 10087) {
                // 用电人员
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                StringBuilder sb_enterName = new StringBuilder();
                for (SubEnterpriseRecord.People peo : people) {
                    sb_enterName.append(peo.peopleName).append(",");
                }
                if (sb_enterName.length() > 0) {
                    sb_enterName.delete(sb_enterName.length() - 1, sb_enterName.length());
                }
                // Unlike 10086, the new names are appended to what the field holds: "A" plus
                // picked "B,C" gives "A,B,C", and the cursor moves to the end.
                String currentString=et_electric_ydr.getText().toString();
                if(TextUtils.isEmpty(currentString))
                {
                    et_electric_ydr.setText(sb_enterName.toString());
                }else
                {
                    et_electric_ydr.setText(currentString+","+sb_enterName.toString());
                }
                et_electric_ydr.setSelection(et_electric_ydr.getText().length());
            }
        }  else if (requestCode == 101 && resultCode == 102) {
            // Worker and certificate picks made under request 101 answer with result code 102.
            // isFireUser decides whether the bean joins mWorkUsers or only its certificate number
            // is used.
            SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
            if (isFireUser == 0) {
                //作业人员
                addWorkUserInfo(bean);
            } else if (isFireUser == 7) {
                //电工证编号
                et_electric_dgz.setText(bean.certNum);
            }
        }  else if (requestCode == 2003) {
            // Returning from JobTicketAqCsActivity reloads the measure approval list.
            getAqcsData();
        } else {
            // Everything else is handed to the media-picker handler.
            setImgVideoSelect(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation and finishes only on confirm; nothing is saved.
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息", "确定", "取消", () -> finish()).show();
    }
    /**
     * 1 means an approval needs at least two acceptors; taken from the loaded ticket.
     */
    private int isOpenManyAccept;
    /**
     * Taken from the loaded ticket by showAqcsUi and passed on to JobTicketAqCsActivity.
     */
    private int isTwoSign;
    private int jobTicketIsPhoto;
    /**
     * Set by the work-head pick (1006) or the loaded ticket. checkInfo requires this id among the
     * people of the work-head approval node.
     */
    private int jobUserId;
    private List<FxDeviceBean.ObjectBean> list_device;
    private FragmentActivity mActivity;
    private int mActivityType;
    private int mApplyId;
    /**
     * Original applicant of a loaded ticket. They are 0 and null on a new form, so checkInfo sends
     * the acting user instead.
     */
    private int mApplyUserId;
    private String mApplyUserName;
    private ApproveAdapter mApproveAdapter;
    /**
     * Last JSON of hazard photos. It is replaced only when ivl holds a photo, so a loaded ticket's
     * photos are sent again unchanged.
     */
    private String mBstPhotos;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private Context mContext;
    private int mEduCheckId;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private int mFaceState;
    /**
     * -1 selects the certificate layout; any other value is a guardian row index into
     * list_img_video.
     */
    private int mIndex;
    private boolean mIsTakePhoto;
    private List<AnyItem> mItems;
    private int mJdrId;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<String> mListDevice;
    /**
     * 1 for save and 2 for submit; it stays 0 until one of those buttons is used.
     */
    private int mOperationType;
    private int mOverId;
    /**
     * Bean parked while face verification runs; onEventBus sends it when the face screen reports
     * type 1.
     */
    private FireParamBean mParamBean;
    private int mPassType;
    private JobTicketApplyModifyPresenter mPresenter;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private int mSelectApprovePosition;
    /**
     * Approval record parked while face verification runs; onEventBus sends it when the face
     * screen reports type 2.
     */
    private UpdateApproveBean mUpdateApproveBean;
    private int mUserId;
    private LoginRecord.object mUserInfo;
    /**
     * Kept so onGetSetUpAqcsSuccess can rebuild the multi-person rows when its answer arrives
     * after the ticket.
     */
    private FireParamBean mLoadedBean; // 已加载的作业票
    private String mUserName;
    private String mWorkId;
    /**
     * Builds the approval record from mApplyId, the ticket id, approveNodeBean's id, the advice,
     * the approver signature as JSON, the pass flag and step type 12. Photos are attached as JSON
     * only when the list holds items. With faceCheck, the record is parked in mUpdateApproveBean
     * and camera permission requested with type 2, and onEventBus sends it once the face screen
     * reports back; otherwise it is sent at once.
     */
    private void submitJobTicketApprove(String advice, ArrayList photoList, boolean faceCheck, FireParamBean fireParamBean) {
        UpdateJobTicketBean bean = new UpdateJobTicketBean(mApplyId + "", mWorkId, approveNodeBean.id,
                advice, WorkUtil.getSignToJson(mFinalReviewSignUrl),
                mPassType, 12, mUserName, WorkUtil.getNameByKind(7));
        if(CollectionUtil.notEmpty(photoList)){ bean.setPhoto(new Gson().toJson(photoList));}
        bean.userId=mUserId;
        if (faceCheck) {
            mUpdateApproveBean = new UpdateApproveBean(fireParamBean, bean);//人脸识别后提交
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(new UpdateApproveBean(fireParamBean, bean));
        }
    }

    private void onDateSet(boolean isStartDate, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so 1 is added before padding: monthOfYear 2 and day 5
        // give "03" and "05".
        String temp = String.valueOf(monthOfYear + 1);
        if (temp.length() == 1) temp = "0" + temp;
        String day = String.valueOf(dayOfMonth);
        if (day.length() == 1) day = "0" + day;
        String mDate = year + "-" + temp + "-" + day;
        if (isStartDate) startDate = mDate;
        else endDate = mDate;
        // Once the date is stored, the time wheel opens for the same end, so a date change always
        // continues into a time choice.
        setTime(isStartDate);
    }

    private void hideKeyboard(){
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }

    private void openGalleryForImgVideoZjz(String path) {
        GalleryUtil.toGallery(mActivity, path, img_video_zjz);
    }

    private void addFireUser(SpecialOperatingVosRecord.ListBean listBean) {
        // addWorkUserInfo ignores anything unless isFireUser is 0, so it is forced here for input
        // typed into the dialog.
        isFireUser = 0;
        addWorkUserInfo(listBean);
        closeSoft();
    }

    /**
     * Camera for the hazard-photo layout as filled by a loaded ticket. It behaves like
     * showImgVideoPicker: type 1, slot mIvPosition1, photo-only at slot 0.
     */
    private void openCameraForPosition1(int position) {
        mIvPosition1 = position;
        mImgVideoType = 1;
        if (position == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void openGalleryForIvl(String path) {
        GalleryUtil.toGallery(mActivity, path, ivl);
    }

    /**
     * A new dialog is built on every tap, after the previous one's data is reset. A commit appends
     * the node to mApproveBeans and creates the adapter if none exists yet. Choosing people inside
     * the dialog sets mIsAddApprove, so the 10085 result is handed to this dialog.
     */
    private void addApprovePeople() {
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog.OnDialogClickListener() {
            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean userBean) {
                mApproveBeans.add(userBean);
                if (mJobTicketApproveAdapter == null) {
                    getJobTicketApproveInfoOk(mApproveBeans);
                } else {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSelectJhr() {
                mIsAddApprove = true;
                selectApproveUser(10085);
            }
        });
        mAddApprovePeopleDialog.show();
    }

    /**
     * Rebuilds every row from mAqcsPeopleList. Each row's delete and name listeners capture its
     * index, so every list change must be followed by a full rebuild.
     */
    private void addAqcsPeopleData() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(listBean.userName);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeAqcsPeople(finalI, view1));
            tv_name.setOnClickListener(view1 -> startSelectAqcsPeople(finalI, view1));
            ll_aqcs.addView(view);
        }
    }


    /**
     * One row per assignment in list_aqcs_view, showing the person and the measure number. Tapping
     * the name picks a person (10081); tapping the number picks measures (10080) and needs a name
     * first; delete frees that person's measures before removing the row.
     */
    private void addAqcsView() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout, null);
            TextView tv_checkUserName = (TextView) view.findViewById(R.id.tv_checkUserName);
            TextView tv_aqcsNumber = (TextView) view.findViewById(R.id.tv_aqcsNumber);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            int finalI = i;


            String checkUserName = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            int checkUserId = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            tv_checkUserName.setText(checkUserName);
            tv_aqcsNumber.setText(StringUtil.empty(list_aqcs_view.get(i).getNum()));

            tv_aqcsNumber.setSelected(true);

            tv_checkUserName.setOnClickListener(v -> chooseAqcsCompany(finalI, v));
            tv_aqcsNumber.setOnClickListener(v -> checkAndSelectAqcsNumber(tv_checkUserName, finalI, checkUserName, checkUserId, v));
            iv_delete.setOnClickListener(v -> removeAqcsView(checkUserId, finalI, v));
            ll_aqcs.addView(view);
        }
    }

    private void addCCView() {
        ll_cc_users.removeAllViews();
        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean user = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(user.userName);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeCcUser(finalI, v));
            tv_name.setOnClickListener(v -> chooseCcCompany(finalI, v));
            ll_cc_users.addView(view);
        }
        // With two rows, the add button is disabled and greyed; removing one enables it again, so
        // new recipients can be added only while fewer than two are listed.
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
            SearchUserBarbarismRecord.ListBean listBean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(listBean.userName);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeCheckPeople(finalI, view1));
            tv_name.setOnClickListener(view1 -> chooseCheckPeople(finalI, view1));
            ll_check_people.addView(view);
        }
    }

    /**
     * Rebuilds the worker rows; a missing kind or certificate number is shown as "暂无".
     */
    private void addFireView() {
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean user = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            ((TextView) view.findViewById(R.id.tv_name)).setText("姓名：" + user.name);
            ((TextView) view.findViewById(R.id.tv_kind)).setText("作业证类型：" + (TextUtils.isEmpty(user.workKind) ? "暂无" : user.workKind));
            ((TextView) view.findViewById(R.id.tv_num)).setText("证件号：" + (TextUtils.isEmpty(user.certNum) ? "暂无" : user.certNum));
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeFireUser(finalI, v));
            ll_fire_users.addView(view);
        }
    }

    /**
     * Submit (mOperationType 2) asks for confirmation first, and the button text tells whether
     * face verification follows. Verification applies only when mFaceState is non-zero and the
     * launcher passed type 0. Saving skips both the dialog and the face check and goes straight to
     * addOrModifyJobTicket, even in entry type 4.
     */
    private void addModifyUploadData(FireParamBean fireParamBean) {
        if (mOperationType == 2) { //修改
            boolean isFaceCheck = mFaceState != 0 && type == 0;
            String btn = isFaceCheck ? "人脸识别提交" : "确定";
            CommonDialog mOneInfoApproveDialog = new CommonDialog(mContext, "提示",
                    "是否确认提交当前作业票？", btn, "取消", () -> submitJobTicket(isFaceCheck, fireParamBean));
            mOneInfoApproveDialog.show();
        } else {
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(fireParamBean);
        }
    }

    /**
     * Each related ticket is labelled "type-num", with a delete icon that removes it by index.
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean listBean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            ((TextView) view.findViewById(R.id.tv_name)).setText(listBean.type + "-" + listBean.num);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> deleteRelationOtherWork(finalI, view1));
            ll_relation_other_work.addView(view);
        }
    }

    private void addReviewerData() {
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(listBean.userName);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> deleteReviewer(finalI, view1));
            tv_name.setOnClickListener(view1 -> chooseReviewerCompany(finalI, view1));
            ll_reviewer.addView(view);
        }
    }

    private void addWorkAnalysisData() {
        ll_work_analysis.removeAllViews();
        for (int i = 0; i < mWorkAnalysisList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mWorkAnalysisList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(listBean.userName);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> deleteWorkAnalysis(finalI, view1));
            tv_name.setOnClickListener(view1 -> chooseWorkAnalysisUser(finalI, view1));
            ll_work_analysis.addView(view);
        }
    }

    /**
     * Acts only for isFireUser 0. A worker counts as already added only when both name and
     * certificate number match, so the same name with another certificate becomes a separate
     * entry.
     */
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean infoBean) {
        if (0 == isFireUser) {
            boolean isAdd = false; // 标志是否已添加过
            if (mWorkUsers != null) {
                for (SpecialOperatingVosRecord.ListBean infoBean1 : mWorkUsers) {
                    if (TextUtils.equals(infoBean1.name, infoBean.name) && TextUtils.equals(infoBean1.certNum, infoBean.certNum)) {
                        isAdd = true;
                        break;
                    }
                }
                if (!isAdd) {
                    mWorkUsers.add(infoBean);
                    addFireView();
                }else{
                    DebugUtil.toast("已经添加过了~");
                }
            } else {
                mWorkUsers = new ArrayList<>();
                mWorkUsers.add(infoBean);
                addFireView();
            }
        }
    }

    /**
     * Rebuilds the guardian rows and list_img_video together, so index i in both refers to row i;
     * setImgVideoSelect and getJhrData depend on that. Each row shows its stored certificate
     * number, with its photo in slot 0 of a three-slot list.
     */
    private void addXcjhPeopleData() {
        ll_xcjh.removeAllViews();
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mXcjhPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            EditText et_number = view.findViewById(R.id.et_number);
            ImgVideoLayout iv_zjz = view.findViewById(R.id.iv_zjz);
            tv_name.setText(listBean.userName);
            et_number.setText(listBean.certNum);
            iv_zjz.setOnlyOne(1);//监护人证件照
            list_img_video.add(iv_zjz); //添加进集合，方便获取图片
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> deleteXcjhPeople(finalI, view1));
            tv_name.setOnClickListener(view1 -> chooseXcjhCompany(finalI, view1));

            ArrayList<String> zjzUrls = new ArrayList<>();
            zjzUrls.add(StringUtil.empty(listBean.certPic));
            zjzUrls.add("");
            zjzUrls.add("");
            iv_zjz.setLocalPickWithUrls(mActivity, 200, null, zjzUrls, position -> chooseMediaForIndex(finalI, position), url -> openGallery(iv_zjz, url));

            ll_xcjh.addView(view);
        }
        // The add button is hidden while exactly five guardians are listed.
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size() == 5 ? View.GONE : View.VISIBLE);
    }

    /**
     * Entry type 3 path. Advice, a first photo when jobTicketIsPhoto is 1, and the approver
     * signature are required in that order; then a dialog confirms approval or rejection before
     * submitJobTicketApprove runs.
     */
    private void approveUploadData(FireParamBean fireParamBean) {
        String advice = et_review_yj.getText().toString().trim();
        if (TextUtils.isEmpty(advice)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }
        ArrayList photoList = il_review_st.getLocalUpList();//上传审核图片
        if(1==jobTicketIsPhoto){
            if (TextUtils.isEmpty(((CharSequence) photoList.get(0)))) {
                DebugUtil.toast("请添加现场视图照片~");
                return;
            }
        }
        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }
        String text = (mPassType == 1) ?
                "是否确认审核通过？" : "是否确认审核不通过？";
        boolean isFaceCheck = mFaceState != 0 && type == 0;
        String btn = isFaceCheck ? "人脸识别并提交" : "确定";
        CommonDialog mOneInfoApproveDialog = new CommonDialog(JobTicketApplyModify7TemporaryActivity.this, "提示",
                text, btn, "取消", () -> submitJobTicketApprove(advice,
                photoList, isFaceCheck, fireParamBean));
        mOneInfoApproveDialog.show();
    }

    private void showPolicies(int position, View view) {
        // Opens the policy page for kind "7".
        WorkUtil.zyPolicies("7",mActivity);
    }

    /**
     * Camera for the approval-photo layout as filled by a loaded ticket: type 5, slot
     * mIvPosition4, photo-only at slot 0.
     */
    private void openCameraForPosition4(int position) {
        mIvPosition4 = position;
        mImgVideoType = 5;//标记来源为审核
        if (mIvPosition4 == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
        }
    }

    /**
     * Submit path when a fence area is drawn. A guardian and an alarm threshold are needed, then
     * the asynchronous guardian check runs with checkGuardianType 1, so checkSuccess continues
     * into checkInfo. Without a drawn area, submit goes straight to checkInfo.
     */
    private void checkFence() {
        if(CollectionUtil.notEmpty(mPoints)){
            if(CollectionUtil.isEmpty(mXcjhPeopleList)){
                DebugUtil.toast_LONG("使用电子围栏预警请先添加监护人！");
                return;
            }
            if(TextUtils.isEmpty(tv_early_warning_time.getText().toString())){
                DebugUtil.toast_LONG("使用电子围栏预警请选择报警阈值！");
                return;
            }
            checkGuardianType=1;
            checkXcjhPeopleList();
        }else{
            checkInfo();
        }
    }

    /**
     * The area can be drawn only when startDate equals endDate and at least one guardian is
     * listed. checkGuardianType 0 then makes checkSuccess open the map.
     */
    private void checkGuardian() {
        if(!TextUtils.equals(startDate,endDate)){
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }
        if(CollectionUtil.isEmpty(mXcjhPeopleList)){
            DebugUtil.toast("请添加监护人！");
            return;
        }
        checkGuardianType=0;
        checkXcjhPeopleList();
    }
    /**
     * Alarm threshold parsed from tv_early_warning_time and sent as data.outDuration; 0 means
     * none.
     */
    private int outDuration;
    /**
     * Workflow step of the loaded ticket; checkInfo sends it back only in entry type 4 and sends 1
     * otherwise.
     */
    private int process;

    @Override
    public void getJobTicketAddModifyError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
    private int type;
    /**
     * Allowed job duration in hours; it sets the end time, the label and the duration check in
     * checkInfo.
     */
    private int typeDelayPosHour;
    private ImgVideoLayout zjz_img_video;
    /**
     * 1 when electronic fences are enabled for this enterprise; it makes a fence choice mandatory
     * on submit.
     */
    private int zyFlag;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

    /**
     * Every section starts open; the hideOrOpen methods flip these flags.
     */
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;
    /**
     * Drawn fence polygon. A non-empty list makes checkFence require a guardian and a threshold
     * before submit.
     */
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    /**
     * list_aqcs_data holds every measure with the person it is assigned to; list_aqcs_view holds
     * the rows the user edits. checkInfo sends both.
     */
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private SelectAqcsPresenter selectAqcsPresenter;
    /**
     * Empty when no analysis device is chosen; setVideoEquipment may fill it from the camera's
     * linked device.
     */
    private String devIdCard = "";
    /**
     * Enterprise setting from onGetSetUpAqcsSuccess; 1 switches safety measures to per-person
     * assignment rows.
     */
    private int isOpenMultiplePeople = 0;

    /**
     * Validates the form, builds one FireParamBean from every field and hands it to the approval
     * or save/submit path.
     */
    private void checkInfo() {
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }

        // check decides whether required fields are enforced: save gives 0 and submit 1. In entry
        // type 3 an approval forces 1, while a rejection keeps the value from mOperationType,
        // which stays 0 on that screen because save and submit are hidden. Drafts and rejections
        // can therefore go through half filled.
        int check = mOperationType == 2 ? 1 : 0;
        if ((mActivityType == 3) && (mPassType != 2)) {
            check = 1;
        }

        String workNum = et_work_num.getText().toString().trim();
        if (TextUtils.isEmpty(workNum) && check == 1) {
            DebugUtil.toast("请输入作业编号");
            return;
        }

        String applyUnit = tv_apply_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(applyUnit) && check == 1) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }

        String workContent = et_work_content.getText().toString().trim();
        if(TextUtils.isEmpty(workContent) && check == 1) {
            DebugUtil.toast("请输入作业内容");
            return;
        }

        String workAddr = et_work_place.getText().toString().trim();
        if(TextUtils.isEmpty(workAddr) && check == 1) {
            DebugUtil.toast("请输入或选择作业地点");
            return;
        }

        String headName = et_work_charge_person.getText().toString().trim();
        if(TextUtils.isEmpty(headName) && check == 1) {
            DebugUtil.toast("请输入或选择作业负责人");
            return;
        }

        String electricPlace = et_electric_place.getText().toString().trim();
        if (TextUtils.isEmpty(electricPlace) && check == 1) {
            DebugUtil.toast("请输入电源接入点！");
            return;
        }

        String allowPower = et_w.getText().toString().trim();
        if (TextUtils.isEmpty(allowPower) && check == 1) {
            DebugUtil.toast("请输入许可用电功率！");
            return;
        }
        String workVoltage = et_power.getText().toString().trim();
        if (TextUtils.isEmpty(workVoltage) && check == 1) {
            DebugUtil.toast("请输入工作电压！");
            return;
        }

        String electricName = et_electric_sb_name.getText().toString().trim();
        if (TextUtils.isEmpty(electricName) && check == 1) {
            DebugUtil.toast("请输入用电设备名称！");
            return;
        }

        String electricGl = et_electric_ed_gl.getText().toString().trim();
        if (TextUtils.isEmpty(electricGl) && check == 1) {
            DebugUtil.toast("请输入额定功率！");
            return;
        }

        String electricDgz = et_electric_dgz.getText().toString().trim();
        if (TextUtils.isEmpty(electricDgz) && check == 1) {
            DebugUtil.toast("请输入负责人电工证！");
            return;
        }

        String electricYer = et_electric_ydr.getText().toString().trim();
        if (TextUtils.isEmpty(electricYer) && check == 1) {
            DebugUtil.toast("请输入或选择用电人！");
            return;
        }

        String riskResult = et_risk_result.getText().toString().trim();
        if(TextUtils.isEmpty(riskResult) && check == 1) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        ArrayList<String> localUpList = ivl.getLocalUpList();

        // Slot 0 of the hazard photos must hold a photo when photos are required.
        if(jobTicketIsPhoto == 1 && TextUtils.isEmpty(localUpList.get(0)) && check == 1) {
            DebugUtil.toast("请拍辨识视图");
            return;
        }

        // Approval photos are sent as they are, without a required check.
        ArrayList<String> approvePhotoList = iv_approve_photo.getLocalUpList();

        String startTime = tv_start_time.getText().toString();
        if(TextUtils.isEmpty(startTime) && check == 1) {
            DebugUtil.toast("请选择开始时间");
            return;
        }

        String endTime = tv_end_time.getText().toString();
        if(TextUtils.isEmpty(endTime) && check == 1) {
            DebugUtil.toast("请选择结束时间");
            return;
        }

        // When fences are enabled, a fence must have been chosen through setFence.
        if(TextUtils.isEmpty(fenceName) && check == 1 && zyFlag == 1) {
            DebugUtil.toast("请选择作业电子围栏");
            return;
        }

        long start = DateUtil.getStringToDateh(startTime);
        long end = DateUtil.getStringToDateh(endTime);
        long difference = end - start;
        // The limit converted to milliseconds: 8 h gives 28,800,000, and the final 1000L makes the
        // product long. A start of 08:00:00 and an end of 20:00:00 differ by 12 h, which exceeds
        // an 8 h limit and stops with a toast.
        long delayPosLongHour = typeDelayPosHour * 60 * 60 * 1000L;
        if (difference > delayPosLongHour && check == 1) {
            DebugUtil.toast("作业最长时长为" + typeDelayPosHour + "小时");
            return;
        }

        if(CollectionUtil.isEmpty(mWorkUsers) && check == 1) {
            DebugUtil.toast("请选添加作业人信息");
            return;
        }
        if(CollectionUtil.isEmpty(mReviewerList) && check == 1) {
            DebugUtil.toast("请选择审核人");
            return;
        }

        if(TextUtils.isEmpty(mFinalSignUrl) && check == 1) {
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        // In multi-person mode, every assignment row must be complete before submit.
        if (isOpenMultiplePeople ==1 && check == 1) {
            if( !WorkUtil.getAqcsComplete(list_aqcs_view) ){
                DebugUtil.toast("请先填完安全措施");
                return;
            }
        }

        // Pulls typed guardian certificate data into mXcjhPeopleList before it is serialized
        // below.
        getJhrData();

        if(check == 1) {
            if (!CollectionUtil.notEmpty(mApproveBeans)) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            // Counts nodes whose first person has no name. A mandatory node (isMustAppr 1) without
            // a name stops at once, naming the node by its showName.
            int isEmptyCount = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean approveBean = mApproveBeans.get(i);
                if (approveBean == null) {
                    continue;
                }
                if (TextUtils.isEmpty(approveBean.tzyApproveNodeList.get(0).userName)) {
                    isEmptyCount++;
                }
                if (approveBean.isMustAppr == 1 && TextUtils.isEmpty(approveBean.tzyApproveNodeList.get(0).userName)) {
                    DebugUtil.toast("请选择" + (TextUtils.isEmpty(approveBean.showName) ? "审批人" : approveBean.showName));
                    return;
                }
            }
            // If every node is empty, the submit is refused even when no node is mandatory.
            if (isEmptyCount == mApproveBeans.size()) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            // 审批列表中作业负责人相关
            int isExistJobUserFlag = 0;
            // A node whose showName is the work-head title must list jobUserId among its people:
            // with jobUserId 15, people [15, 20] pass and [20] fails. With no such node the flag
            // stays 0 and the submit is refused as well.
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean approveBean = mApproveBeans.get(i);
                if (approveBean == null) {
                    continue;
                }
                if ("作业负责人".equals(approveBean.showName)) {   // 包含 作业负责人
                    List<JobTicketApproveNodeList> approveNodeList = approveBean.tzyApproveNodeList;
                    for (int j =0; j < approveNodeList.size(); j++) {
                        if (approveNodeList.get(j).userId == jobUserId) {
                            isExistJobUserFlag = 1;
                        }
                    }
                }
            }
            if (isExistJobUserFlag == 0) {
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }
        }

        // Approving additionally requires guardians, analysts, safety-measure people, the
        // single-role owners and acceptors; submitting the ticket does not.
        if((mActivityType == 3) && (mPassType == 1)) {
            if(CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast("请添加监护人！");
                return;
            }

            if(CollectionUtil.isEmpty(mWorkAnalysisList)) {
                DebugUtil.toast("请选择分析人！");
                return;
            }

            if (isOpenMultiplePeople ==1) {
                if(CollectionUtil.isEmpty(list_aqcs_view)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
                // In multi-person mode, every measure must also be assigned to someone.
                if (!WorkUtil.getAqcsAllSelect(list_aqcs_data)) {
                    DebugUtil.toast("请将安全措施全部分配！");
                    return;
                }
            }else{
                if(CollectionUtil.isEmpty(mAqcsPeopleList)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
            }

            if (isEducationState == 1&&TextUtils.isEmpty(tv_edu_user.getText().toString().trim())) {
                DebugUtil.toast("请选择现场教育审批人！");
                return;
            }
            if(TextUtils.isEmpty(tv_jdr.getText().toString().trim())) {
                DebugUtil.toast("请选择交底人！");
                return;
            }

            if(TextUtils.isEmpty(tv_check_ticket_people.getText().toString().trim())) {
                DebugUtil.toast("请选择验票人！");
                return;
            }

            if(TextUtils.isEmpty(tv_over.getText().toString().trim())) {
                DebugUtil.toast("请选择结束人！");
                return;
            }
            if(CollectionUtil.isEmpty(mCheckPeopleList)) {
                DebugUtil.toast("请选择验收人！");
                return;
            }

            // With the many-acceptor setting, a single acceptor is refused.
            if (isOpenManyAccept == 1) {
                if (mCheckPeopleList.size() == 1) {
                    DebugUtil.toast("验收人至少2人！");
                    return;
                }
            }
        }

        if(ll_early_warning_time.getVisibility() == View.VISIBLE) {
            String timeStr = tv_early_warning_time.getText().toString();
            if (!TextUtils.isEmpty(timeStr)) {
                    // Drops the two-character unit from the threshold text: "30分钟" becomes "30",
                    // giving outDuration 30.
                    int hour = Integer.parseInt(timeStr.substring(0, timeStr.length() - 2));
                    outDuration = hour;
                    DebugUtil.log("kl=",outDuration+"");
            }
        }


        FireParamBean data = new FireParamBean();

        int modifyId = mModifyId;
        // A new form has mModifyId 0 and is sent without an id.
        if (modifyId != 0) {
            data.setId(modifyId);
        }
        data.setTypes(7);
        data.setEnterpriseId(mEnterpriseId);

        // Preview keeps the loaded process value; every other mode sends step 1.
        if (mActivityType == 4) {
            data.setProcess(process);
        } else {
            data.setProcess(1);
        }

        // Falls back to the acting user when no original applicant was loaded.
        data.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);
        data.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);
        data.setNum(workNum);
        data.setApplyDept(applyUnit);

        data.setContent(workContent);
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        data.setValidTime(typeDelayPosHour);
        data.setProjectCounterpart(tv_project_docking.getText().toString());
        data.setRiskAssessment(riskResult);

        // mBstPhotos is replaced only when ivl holds a photo in one of its three slots (see
        // stringListIsEmpty); otherwise the loaded value is kept.
        if (!stringListIsEmpty(localUpList)) {
            mBstPhotos = new Gson().toJson(localUpList);
        }
        data.setDangerIdentPic(mBstPhotos);

        data.setPlace(workAddr);
        data.setPowerPoint(electricPlace);
        data.setAllowPower(allowPower);
        data.setVoltage(workVoltage);
        data.setPowerName(electricName);
        data.setDevicePower(electricGl);
        data.setPowerPersonNum(electricDgz);
        data.setUsePowerName(electricYer);

        data.setApproveNames(getStrByJobTicketBean(mReviewerList));

        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            data.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
        }

        data.setJobUserName(headName);
        data.jobUserId = jobUserId;

        data.settZyOpers(mWorkUsers);
        data.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));
        data.setApplyTime(tv_work_apply_time.getText().toString());
        data.settZyApprove(mApproveBeans);
        data.setAnalysisPersionStr(getStrByJobTicketBean(mWorkAnalysisList));

        data.setDevIdCard(devIdCard);
        data.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));
        data.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));

        int eduCheckId = mEduCheckId;
        // Each single-role id of 0 is replaced by mUserId, matching the names prefilled by
        // initHuanJieData.
        data.setEduApproveUserId(eduCheckId == 0 ? mUserId : eduCheckId);
        data.setEduApproveUserName(tv_edu_user.getText().toString());

        // 验票人
        int checkTicketPeopleId = mCheckTicketPeopleId;
        data.setCheckTicketPersion(checkTicketPeopleId == 0 ? mUserId : checkTicketPeopleId);
        data.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());

        int confideUserId = mJdrId;
        data.setConfideUserId(confideUserId == 0 ? mUserId : confideUserId);
        data.setConfideUserName(tv_jdr.getText().toString());

        // 结束人
        int overId = mOverId;
        data.setFinishUserId(overId == 0 ? mUserId : overId);
        data.setFinishUserName(tv_over.getText().toString());
        data.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));

        // Copy recipients go out as JSON, or null when none are listed.
        data.setCopyInformation(ccUsers.size() == 0 ? null : GsonUtil.getGson().toJson(ccUsers));
        data.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo) ? "" : mVideoDeviceNo);
        data.setOperationType(mOperationType);
        data.points = points;
        data.groupId = groupId;
        data.outDuration = outDuration;

        // Assignment rows go out as JSON, and as an empty string when none exist.
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            data.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
        }else{
            data.secuMeasUserStr = "";
        }

        data.secuMeasNewList = list_aqcs_data;
        data.fenceId = fenceId;
        data.fenceName = fenceName;
        data.riskPointId = riskPointId;
        data.posType = posType;

        data.approvePhoto = new Gson().toJson(approvePhotoList);
        data.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=",new Gson().toJson(data));

        // Entry type 3 sends an approval decision; every other mode saves or submits the ticket.
        if (mActivityType == 3) {
            approveUploadData(data);
        } else {
            addModifyUploadData(data);
        }
    }

    /**
     * Sends the guardian list as User JSON with the enterprise id. The loading dialog shown here
     * is dismissed by checkSuccess or checkError.
     */
    private void checkXcjhPeopleList() {
        Map<String, Object> param = new HashMap<>();
        param.put("guardian", getStrByJobTicketBean(mXcjhPeopleList));
        param.put("enterId", mEnterpriseId);
        DebugUtil.log("data=",new Gson().toJson(param));
        loadingDialog.show();
        mPresenter.checkGuardian(param);
    }
    /**
     * Each label list shares indexes with the bean list above it, so a wheel position picks the
     * matching bean.
     */
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();

    /**
     * Kept index-aligned with mVideoEquipments and mVideoNames so setVideoEquipment can read the
     * camera's linked device.
     */
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();

    /**
     * Unlike the device list, null entries become "" placeholders instead of being skipped, so
     * mVideoEquipments, mVideoNames and list_spjc stay index-aligned for setVideoEquipment.
     */
    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> objectBeans) {
        list_spjc = objectBeans;
        for (int i = 0; i < objectBeans.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean objectBean = objectBeans.get(i);
            mVideoEquipments.add(objectBean == null ? "" : objectBean.getId());
            mVideoNames.add(objectBean == null ? "" : objectBean.getVname());
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Selects the white theme and this screen's layout.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_temporary;
    }

    /**
     * Certificate layouts of the guardian rows, in row order; addXcjhPeopleData refills it on
     * every rebuild.
     */
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();

	/**
	 * 设置安全措施 人员信息
	 */
	private void setAqcsPeopleData(Intent data, boolean isAdd) {
		// Duplicates are found by comparing stored userIds with the picked bean's id. A bean with
		// userId 0 takes its id, so later comparisons use the same number. isAdd appends (request
		// 1008); otherwise row mClickAqcsPeopleIndex is replaced (request 1081).
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
			for (SearchUserBarbarismRecord.ListBean listBean : mAqcsPeopleList) {
				if (listBean.userId == bean.id) {
					isContain = true;
					break;
				}
			}
		}

		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			mAqcsPeopleList.add(bean);
		} else {
			mAqcsPeopleList.remove(mClickAqcsPeopleIndex);
			mAqcsPeopleList.add(mClickAqcsPeopleIndex, bean);
		}
		addAqcsPeopleData();
	}

	/**
	 * 设置风险评估内容
	 */
	private void setAssessmentData(Intent data) {
		// Joins the returned contents with commas and appends them to existing text: "A" plus
		// ["B","C"] gives "A,B,C". The cursor then moves to the end.
		ArrayList<SelectByTypeAndIdRecord.ObjectBean> records = data.getParcelableArrayListExtra("result");
		StringBuilder record = new StringBuilder();
		if (records != null && records.size() > 0) {
			for (int i = 0; i < records.size(); i++) {
				if (i != 0) record.append(",");
				record.append(records.get(i).content);
			}
		}
		String content = et_risk_result.getText().toString();
		if (TextUtils.isEmpty(content)) {
			et_risk_result.setText(record.toString());
		} else {
			et_risk_result.setText(content + "," + record.toString());
		}

		DebugUtil.log("et_length: " + et_risk_result.getText().length());
		//带上光标
		et_risk_result.setSelection(et_risk_result.getText().length());
	}

	/**
	 * 抄送人员添加
	 */
	private void setCcData(Intent data, boolean isAdd) {
		// Duplicates are found by id. isAdd comes from request 1010; request 1011 replaces row
		// mClickCcPeopleIndex.
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		for (SearchUserBarbarismRecord.ListBean listBean : ccUsers) {
			if (listBean.id == bean.id) {
				isContain = true;
				break;
			}
		}
		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			ccUsers.add(bean);
		} else {
			ccUsers.remove(mClickCcPeopleIndex);
			ccUsers.add(mClickCcPeopleIndex, bean);
		}
		addCCView();
	}

	/**
	 * 检查人员添加
	 */
	private void setCheckPeopleData(Intent data, boolean isAdd) {
		// Compares each stored userId with the picked person's userId, or with the id when userId
		// is 0. isFireUser 5 appends; 55 replaces row mClickCheckPeopleIndex.
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		if (CollectionUtil.notEmpty(mCheckPeopleList)) {
			for (SearchUserBarbarismRecord.ListBean listBean : mCheckPeopleList) {
				if (listBean.userId == (bean.userId == 0 ? bean.id : bean.userId)) {
					isContain = true;
					break;
				}
			}
		}

		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			mCheckPeopleList.add(bean);
		} else {
			mCheckPeopleList.remove(mClickCheckPeopleIndex);
			mCheckPeopleList.add(mClickCheckPeopleIndex, bean);
		}
		addCheckPeopleData();
	}

	/**
	 * End = start + typeDelayPosHour. "10:00:00" plus 8 gives "18:00:00" on the same day;
	 * "20:00:00" plus 8 gives "04:00:00", and endDate moves to the next day. A parse failure is
	 * printed and leaves the end unchanged.
	 */
	private void setEndDate() {
		try {
			SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = sdft.parse(startDate + " " + startHms);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(Calendar.HOUR, typeDelayPosHour);//往后增加小时
			String endDateAndHms = sdft.format(calendar.getTime());
			String[] array = endDateAndHms.split(" ");
			endDate = array[0];
			endHms = array[1];
			tv_end_time.setText(endDate + " " + endHms);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置选择照片
	 */
	private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
		// Uses the first picked path only. Without Wi-Fi or mobile data the pick is refused with a
		// toast, unless the target layout is in offline mode.
		List<String> select;
		select = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
		if (CollectionUtil.notEmpty(select)) {
			String path = select.get(0);
			if (mImgVideoType == 1) {
				if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl.isOffLineModel()) {
					DebugUtil.toast("请检查网络~");
				} else {
					ivl.setLocalImgByIndex(mIvPosition1, path, true);
				}
			}else if (mImgVideoType == 2) {
				if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)&& !il_review_st.isOffLineModel()) {
					DebugUtil.toast("请检查网络~");
				} else {
					il_review_st.setLocalImgByIndex(mIvPosition2, path, true);
				}
			}else if (mImgVideoType == 3) {
				// For type 3 the target layout is chosen by mIndex from list_img_video, or is
				// img_video_zjz when mIndex is -1, and is also kept in zjz_img_video.
				zjz_img_video = mIndex < 0 ? img_video_zjz : list_img_video.get(mIndex);
				if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)&& !zjz_img_video.isOffLineModel()) {
					DebugUtil.toast("请检查网络~");
				} else {
					zjz_img_video.setLocalImgByIndex(0, path, mIsTakePhoto, false);
				}
			} else if (mImgVideoType == 5) {
				if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)&& !iv_approve_photo.isOffLineModel()) {
					DebugUtil.toast("请检查网络~");
				} else {
					iv_approve_photo.setLocalImgByIndex(mIvPosition4, path, true);
				}
			}
		}
	}

	/**
	 * 展示复审人列表
	 */
	private void setModifyReviewer(FireParamBean bean) {
		// Rebuilds the mReviewerList rows from the approveNames JSON, appending to what the list
		// already holds.
		String approveNames = bean.getApproveNames();
		if (TextUtils.isEmpty(approveNames)) return;
		Type listType = new TypeToken<List<JobTicketBean.User>>() {
		}.getType();
		List<JobTicketBean.User> datas = GsonUtil.getGson().fromJson(approveNames, listType);
		if (CollectionUtil.notEmpty(datas)) {
			for (int i = 0; i < datas.size(); i++) {
				JobTicketBean.User user = datas.get(i);
				SearchUserBarbarismRecord.ListBean data = new SearchUserBarbarismRecord.ListBean();
				data.setUserName(user.getName());
				data.setUserId(user.getId());
				mReviewerList.add(data);
			}
			addReviewerData();
		}
	}

	/**
	 * 设置相关作业
	 */
	private void setOtherZyData(FireParamBean bean) {
		// Replaces mRelationOtherList with the parsed list when it is non-empty; a parse error is
		// printed and the list left as it was.
		String otherZy = bean.getOtherZy();
		try {
			if (!TextUtils.isEmpty(otherZy)) {
				ArrayList<RelationJobTicketResultBean> relationWorkList = GsonUtil.getGson().fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
				}.getType());
				if (CollectionUtil.notEmpty(relationWorkList)) {
					//赋默认值
					mRelationOtherList = relationWorkList;
					addRelationOtherWorkData();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置相关作业
	 */
	private void setRelationOtherWorkData(Intent data) {
		// Merges by id, skipping nulls: existing ids {3, 5} plus returned {5, 7} give {3, 5, 7}.
		// The labelled continue jumps to the next returned item as soon as a match is found.
		ArrayList<RelationJobTicketResultBean> relationOtherList = data.getParcelableArrayListExtra("result");
		if (CollectionUtil.notEmpty(relationOtherList)) {
			if (!CollectionUtil.isEmpty(mRelationOtherList)) {
				OUTER:
				for (RelationJobTicketResultBean otherBean : relationOtherList) {
					if (otherBean == null) continue;

					for (int i = 0; i < mRelationOtherList.size(); i++) {
						RelationJobTicketResultBean bean = mRelationOtherList.get(i);
						if (bean == null) continue;
						if (otherBean.id == bean.id) {
							continue OUTER;
						}
					}
					mRelationOtherList.add(otherBean);
				}
			} else {//全部新增
				mRelationOtherList.addAll(relationOtherList);
			}
		}
		if (CollectionUtil.notEmpty(mRelationOtherList)) {
			addRelationOtherWorkData();
		}
	}

	/**
	 * 设置复审人数据
	 */
	private void setReviewerData(Intent data, boolean isAdd) {
		// Duplicates are found by id. isAdd comes from request 1005; request 1051 replaces row
		// mClickReviewerIndex.
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		if (CollectionUtil.notEmpty(mReviewerList)) {
			for (SearchUserBarbarismRecord.ListBean listBean : mReviewerList) {
				if (listBean.id == bean.id) {
					isContain = true;
					break;
				}
			}
		}

		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			mReviewerList.add(bean);
		} else {
			mReviewerList.remove(mClickReviewerIndex);
			mReviewerList.add(mClickReviewerIndex, bean);
		}
		addReviewerData();
	}

	/**
	 * Splits the stored "HH:mm:ss" into three ints to preselect the wheel; the choice goes to
	 * setStartOrEndTime.
	 */
	private void setTime(final boolean isStart) {
		String time = isStart ? startHms : endHms;
		String[] kk = time.split(":");
		int hour = Integer.parseInt(kk[0]);
		int minute = Integer.parseInt(kk[1]);
		int second = Integer.parseInt(kk[2]);
		WheelViewHMSBottomDialog wv = new WheelViewHMSBottomDialog(this, hour, minute, second, (hour1, minute1, second1, hms1, hms2, hms3) -> {
				setStartOrEndTime(isStart, hour1, minute1, second1, hms1, hms2, hms3);
		});
		wv.show();
	}

	/**
	 * 设置分析人数据显示
	 */
	private void setWorkAnalysisData(Intent data, boolean isAdd) {
		// Duplicates are found by id. isFireUser 1 appends; 11 replaces row
		// mClickWorkAnalysisIndex.
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		if (CollectionUtil.notEmpty(mWorkAnalysisList)) {
			for (SearchUserBarbarismRecord.ListBean listBean : mWorkAnalysisList) {
				if (listBean.id == bean.id) {
					isContain = true;
					break;
				}
			}
		}

		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			mWorkAnalysisList.add(bean);
		} else {
			mWorkAnalysisList.remove(mClickWorkAnalysisIndex);
			mWorkAnalysisList.add(mClickWorkAnalysisIndex, bean);
		}
		addWorkAnalysisData();
	}

	/**
	 * 设置监护人员信息
	 */
	private void setXcjhPeopleData(Intent data, boolean isAdd) {
		// Duplicates are found by id. isAdd comes from request 1009; request 1091 replaces row
		// mClickXcjhPeopleIndex. Callers save typed row data through getJhrData before this
		// rebuild.
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
			for (SearchUserBarbarismRecord.ListBean listBean : mXcjhPeopleList) {
				if (listBean.id == bean.id) {
					isContain = true;
					break;
				}
			}
		}

		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			mXcjhPeopleList.add(bean);
		} else {
			mXcjhPeopleList.remove(mClickXcjhPeopleIndex);
			mXcjhPeopleList.add(mClickXcjhPeopleIndex, bean);
		}
		addXcjhPeopleData();
	}

	/**
	 * Splits the stored "yyyy-MM-dd" into its parts to preselect the calendar. A chosen date goes
	 * through onDateSet, which then opens the time wheel.
	 */
	private void setYmd(final boolean isStart) {
		String ymd = isStart ? startDate : endDate;
		String[] kk = ymd.split("-");
		showCalendarDialog(kk, true, (view, year, month, dayOfMonth) -> {
				onDateSet(isStart, view, year, month, dayOfMonth);
		});

	}

	/**
	 * Builds the safety-measure approval list of a loaded ticket. Only entries of type 13 with a
	 * non-empty measure list become items, each expanded. Tapping an item opens
	 * JobTicketAqCsActivity under request 2003, and the return reloads this list through
	 * getAqcsData.
	 */
	private void showAqcsUi(FireParamBean bean) {
		//安全措施加签开关
		isTwoSign = bean.isOpenSecuMeasManySign;
		List<ApproveBean> acsList = bean.getAlreadyTZyApproveList();
		if (CollectionUtil.isEmpty(acsList)) return;
		mItems = new ArrayList<>();
		recycler_view_aqcs.setNestedScrollingEnabled(false);
		mApproveAdapter = new  ApproveAdapter(mActivity, mContext, 7, bean.getProcess());
		mApproveAdapter.setAdapterData(mItems, false);
		recycler_view_aqcs.setAdapter(mApproveAdapter);

		mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
			@Override
			public void clickAqcItem(int index, AqCsItemBean item) {
				// An item with HTML content is marked as needing input before its screen opens.
				if (!TextUtils.isEmpty(StringUtil.empty(item.getHtmlContent()))) {
					// 有html 就必须输入
					item.setNeedInput(1);
				}
				item.setCanSubmit(true);
				JobTicketAqCsActivity.startActivityResult(mContext, item, isMe, mUserName, mUserId, isTwoSign,
						2003);
			}

			@Override
			public void clickZyfItem(WorkAnalysisBean workAnalysisBean) {
			}

			@Override
			public void clickZyfMore(int index) {

			}
		});
		// 拿到对应的安全措施数据
		for (int i = 0, size = acsList.size(); i < size; i++) {
			ApproveBean approveBean = acsList.get(i);
			if (approveBean == null) continue;
			List<ApproveBean.DataBean> list = approveBean.getTzyTZyApproveList();
			if (CollectionUtil.isEmpty(list)) continue;
			for (ApproveBean.DataBean item: list) {
				if (item == null) continue;
				if (item.getType() == 13) { // 安全措施
					// 是否显示安全措施审批部分
					if (CollectionUtil.isEmpty(item.getTzyApplySecuMeasList())) continue;
					item.setOpen(true);
					AnyItem qrcodeItem = new AnyItem(1, item);
					mItems.add(qrcodeItem);
				}
			}
		}
		// The adapter is first given the empty list and is given it again here once all items are
		// added.
		mApproveAdapter.setAdapterData(mItems, true);
	}

	/**
	 * 显示图片
	 */
	private void showCertificatePhoto(String certificatePhoto) {
		ArrayList<String> imgList = new ArrayList<>();
		imgList.add(certificatePhoto);
		imgList.add("");
		imgList.add("");
		img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, imgList, (index) -> {
				chooseMediaForIndex(-1, index);
		}, (imgUrl) -> {
				openGalleryForImgVideoZjz(imgUrl);
		});
	}

	/**
	 * 修改审批信息
	 */
	private void showModifyApproveData(FireParamBean data) {
		// Keeps only entries of type 1. If none remain, the previous adapter and mApproveBeans are
		// left in place.
		List<SearchUserBarbarismRecord.ListBean> approveBeans = data.gettZyApprove();
		if (CollectionUtil.notEmpty(approveBeans)) {
			List<SearchUserBarbarismRecord.ListBean> listBeans = new ArrayList<>();
			for (int i = 0; i < approveBeans.size(); i++) {
				SearchUserBarbarismRecord.ListBean listBean = approveBeans.get(i);
				if (listBean != null && listBean.getType() == 1) {
					listBeans.add(listBean);
				}
			}
			if (CollectionUtil.notEmpty(listBeans)) {
				mApproveBeans = listBeans;
				initOtherApproveData(listBeans);
				mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
				mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
				rv_approve_info.setAdapter(mJobTicketApproveAdapter);
				mJobTicketApproveAdapter.setApproveAdapterListener(this);
			}
		}
	}

	/**
	 * 展示安全措施
	 */
	private void showModifyAqcs(FireParamBean response) {
		// Single-person mode: each parsed user becomes one row of mAqcsPeopleList, and null users
		// are skipped.
		String secuMeasStr = response.getSecuMeasStr();
		if (TextUtils.isEmpty(secuMeasStr)) return;
		Type listType = new TypeToken<List<JobTicketBean.User>>() {
		}.getType();
		List<JobTicketBean.User> datas = GsonUtil.getGson().fromJson(secuMeasStr, listType);
		if (CollectionUtil.notEmpty(datas)) {
			for (int i = 0; i < datas.size(); i++) {
				JobTicketBean.User user = datas.get(i);
				if (user == null) continue;
				SearchUserBarbarismRecord.ListBean data = new SearchUserBarbarismRecord.ListBean();
				data.setUserId(user.getId());
				data.setUserName(user.getName());
				mAqcsPeopleList.add(data);
			}
			if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
				addAqcsPeopleData();
			}
		}
	}
    /**
     * Starts as an empty node, so an approval sent without a type-12 entry carries that empty
     * node's id.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    /**
     * 提交作业票信息
     *
     * @param isCommit 为true时先申请权限并暂存参数，否则直接提交
     */
    private void submitJobTicket(boolean isCommit, FireParamBean params) {
        if (isCommit) {
            // mParamBean is read only when the face screen posts its RefreshEvent, which arrives
            // after this method has returned.
            requestPermission(1);
            mParamBean = params;
        } else {
            loadingDialog.show();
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
        // Removes by index, then rebuilds so the remaining rows capture new indexes.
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
        // Removes by index, then rebuilds so the remaining rows capture new indexes.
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
        // Request 1051 makes setReviewerData replace row mClickReviewerIndex.
        mClickReviewerIndex = position;
        getSubCompany(1051);
    }

    /**
     * 设置提前告警时间
     *
     * @param position
     * @param warningTime
     */
    private void setEarlyWarningTime(int position, String warningTime) {
        // The wheel position is ignored; only the text is kept, and checkInfo parses it later.
        tv_early_warning_time.setText(warningTime);
    }

    /**
     * 删除对应的票种
     *
     * @param position
     * @param view
     */
    private void deleteWorkAnalysis(int position, View view) {
        // Removes by index, then rebuilds so the remaining rows capture new indexes.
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
        // A denied permission does nothing and shows no message. mFaceState 2 opens the detection
        // screen with the user id; other states open the face home screen. The request type, 1 for
        // the ticket and 2 for an approval, travels in the FaceEntry.
        if (permission.granted) {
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
        // isFireUser 11 makes the shared request-100 result replace row mClickWorkAnalysisIndex.
        mClickWorkAnalysisIndex = position;
        isFireUser = 11;
        toConfirmOrLookUser(2);
    }

    /**
     * The wheel index is used to read the device id from list_device.
     */
    private void setDevice(int position, String deviceName) {
        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(deviceName);
        devIdCard = list_device.get(position).getDevIdCard();
    }

    /**
     * 删除巡查监护人
     *
     * @param position
     * @param view
     */
    private void deleteXcjhPeople(int position, View view) {
        // Typed certificate data is saved first, so the rebuild keeps it for the remaining rows.
        getJhrData();
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    /**
     * Last chosen fence index; selectFence opens its wheel there.
     */
    private int fencePosition;
    private int fenceId;
    private String fenceName;

    /**
     * 选择作业围栏
     *
     * @param position
     * @param fence
     */
    private void setFence(int position, String fence) {
        // The wheel index is used to look up the fence id in fenceList, which shares its order
        // with list_select_fence.
        fencePosition = position;
        fenceName = fence;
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
        // Saves typed row data, then opens the picker under 1091 to replace this guardian.
        getJhrData();
        mClickXcjhPeopleIndex = position;
        getSubCompany(1091);
    }

    private String posType;

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord jobTicketDetailRecord) {
        // Only a non-null ticket builds the measure approval list.
        FireParamBean bean = jobTicketDetailRecord.object;
        if (bean != null) {
            showAqcsUi(bean);
        }
    }

    /**
     * Answers with result code 102; onActivityResult then reads isFireUser to decide what to do
     * with the bean.
     */
    private void toFireLookUser() {
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Turns a missing id into 0, which checkInfo later replaces with mUserId.
     */
    private int transformInteger(Integer data) {
        if (data == null){
            return 0;
        }
        return data.intValue();
    }

    /**
     * Adopts the loaded assignments, and fetches the full measure list when the ticket has none.
     * Rows are parsed from secuMeasUserStr and replace list_aqcs_view.
     */
    private void showModifyMultipleAqcs(FireParamBean bean) {
        String secuMeasUserStr = bean.secuMeasUserStr;
        list_aqcs_data = bean.secuMeasNewList;
        if (CollectionUtil.isEmpty(list_aqcs_data)) {
            getAqcsListData();
        }
        if (!TextUtils.isEmpty(secuMeasUserStr)) {
            Type type = new TypeToken<ArrayList<SelectAqcsViewBean>>() {}.getType();
            ArrayList<SelectAqcsViewBean> viewBeans = GsonUtil.getGson().fromJson(secuMeasUserStr, type);
            list_aqcs_view = viewBeans;
            addAqcsView();
        }

    }

    /**
     * The star icons appear only on the approval screen, matching the extra fields checkInfo
     * requires when approving.
     */
    private void showStart() {
            ll_analysis.setVisibility(View.VISIBLE);
            if (mActivityType == 3) {
                iv_start_analysis.setVisibility(View.VISIBLE);
                iv_start_aqcs.setVisibility(View.VISIBLE);
                iv_start_xcjh.setVisibility(View.VISIBLE);
                iv_start_check_ticket.setVisibility(View.VISIBLE);
                iv_start_jdr.setVisibility(View.VISIBLE);
                iv_start_over.setVisibility(View.VISIBLE);
                iv_start_check_people.setVisibility(View.VISIBLE);
                iv_start_edu.setVisibility(View.VISIBLE);
            } else {
                iv_start_analysis.setVisibility(View.GONE);
                iv_start_aqcs.setVisibility(View.GONE);
                iv_start_xcjh.setVisibility(View.GONE);
                iv_start_check_ticket.setVisibility(View.GONE);
                iv_start_jdr.setVisibility(View.GONE);
                iv_start_over.setVisibility(View.GONE);
                iv_start_check_people.setVisibility(View.GONE);
                iv_start_edu.setVisibility(View.GONE);
            }

    }

    /**
     * Each parsed user becomes one analyst row; nothing is shown when the text is empty or parses
     * to no users.
     */
    private void showModifyWorkAnalysis(FireParamBean bean) {
        String analysisPersionStr = bean.getAnalysisPersionStr();
        if (TextUtils.isEmpty(analysisPersionStr)) {
            return;
        }
        Type type = new TypeToken<List<JobTicketBean.User>>() {}.getType();
        List<JobTicketBean.User> analysisUsers = GsonUtil.getGson().fromJson(analysisPersionStr, type);
        if (analysisUsers == null || analysisUsers.isEmpty()) {
            return;
        }
        for (int i = 0; i < analysisUsers.size(); i++) {
            JobTicketBean.User fireUser = analysisUsers.get(i);
            if (fireUser == null) {
                continue;
            }
            SearchUserBarbarismRecord.ListBean item = new SearchUserBarbarismRecord.ListBean();
            item.setUserId(fireUser.getId());
            item.setUserName(fireUser.getName());
            mWorkAnalysisList.add(item);

        }
        if (!mWorkAnalysisList.isEmpty()){
            addWorkAnalysisData();
        }
    }
/**
 * Copies every base field of a loaded ticket into the form and the matching state fields, then
 * hands the people sections to showModifyOtherData.
 */
private void showModifyBaseData(FireParamBean bean) {
    // process and isOpenManyAccept are kept for checkInfo.
    process = bean.process;
    isOpenManyAccept = bean.isOpenManyAccept;
    et_accept_jdr.setText(StringUtil.empty(bean.acceptConfideUserName));
    mApplyUserId = bean.getApplyUserId();
    mApplyUserName = bean.getApplyUserName();
    mModifyId = bean.getId();
    et_work_num.setText(bean.num);
    tv_apply_work_unit.setText(bean.getApplyDept());
    et_work_content.setText(bean.content);
    String projectCounterpart = StringUtil.empty(bean.getProjectCounterpart());
    if (!TextUtils.isEmpty(projectCounterpart)){
        iv_project_docking.setVisibility(View.VISIBLE);
    }
    tv_project_docking.setText(projectCounterpart);
    et_risk_result.setText(bean.getRiskAssessment());
    String startTime = bean.startTime;
    if (!TextUtils.isEmpty(startTime)) {
        tv_start_time.setText(startTime);
        // Splits "yyyy-MM-dd HH:mm:ss" at the space into the date and time halves used by setYmd
        // and setTime.
        String[] split = startTime.split(" ");
        if (split.length > 1) {
            startDate = split[0];
            startHms = split[1];
        }
    }
    String endTime = bean.endTime;
    if (!TextUtils.isEmpty(endTime)) {
        tv_end_time.setText(endTime);
        String[] split = endTime.split(" ");
        if (split.length > 1) {
            endDate = split[0];
            endHms = split[1];
        }
    }
    // The loaded limit replaces the one a new form would request in initData.
    typeDelayPosHour = bean.getValidTime();
    tv_limit_time.setText(formatLimitTime(typeDelayPosHour));
    mBstPhotos = bean.getDangerIdentPic();
    // Loaded photos are shown from their URLs, with cameras wired through openCameraForPosition1
    // and openCameraForPosition4.
    ivl.setLocalPickWithUrls(mActivity,
            200,
            null,
            getNetImg(mBstPhotos),
            position -> openCameraForPosition1(position),
            path -> openGalleryForIvl(path)
    );
    iv_approve_photo.setLocalPickWithUrls(mActivity,
            200,
            null,
            getNetImg(bean.approvePhoto),
            position -> openCameraForPosition4(position),
            path -> openApprovePhotoGallery(path)
    );
     et_work_place.setText(bean.place);
     et_electric_place.setText(bean.powerPoint);

    et_power.setText(bean.voltage);
    et_w.setText(bean.allowPower);
    et_electric_sb_name.setText(bean.powerName);
    et_electric_ed_gl.setText(bean.devicePower);

    et_electric_dgz.setText(bean.powerPersonNum);
    et_electric_ydr.setText(bean.usePowerName);
    setModifyReviewer(bean);
    setOtherZyData(bean);

    et_work_charge_person.setText(bean.getJobUserName());
    jobUserId = bean.jobUserId;
    List<SpecialOperatingVosRecord.ListBean> tZyOpers = bean.tZyOpers;
    if (CollectionUtil.notEmpty(tZyOpers)) {
        mWorkUsers = tZyOpers;
        addFireView();
    }
    // The stored sign is converted back to a URL; the widget is refreshed only when one exists.
    mFinalSignUrl = WorkUtil.getSignToSting(bean.applySign);
    if (!TextUtils.isEmpty(mFinalSignUrl)) {
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
    }
    // Existing tickets (entry types 3 and 4) keep their apply time, others show the current time
    if (mActivityType != 3 && mActivityType != 4) {
        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
    } else {
        tv_work_apply_time.setText(bean.getApplyTime());
    }
    // Stored before showModifyOtherData so onGetSetUpAqcsSuccess can rebuild the multi-person rows
    // when its answer comes later.
    mLoadedBean = bean;
    showModifyOtherData(bean);
    String points2 = bean.points;
    points = StringUtil.empty(points2);
    // Restores the drawn polygon; groupId and the threshold row are applied only when points
    // exist.
    mPoints = (ArrayList<FMMapCoord>) GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {
    }.getType());
    if (CollectionUtil.notEmpty(mPoints)) {
        tv_work_place.setText("已绘制");
        groupId = bean.groupId;
        ll_early_warning_time.setVisibility(View.VISIBLE);
        // outDuration 30 is shown as "30分钟", the form checkInfo strips back to 30.
        if (bean.outDuration != 0) {
            tv_early_warning_time.setText(bean.outDuration + "分钟");
        }
    }
    riskPointId = bean.riskPointId;
    posType = StringUtil.empty(bean.posType);
    String posArea = bean.riskPointArea;
    String posName = bean.riskPointName;
    // The area label follows the same "area-name" or "name" format as onGetRiskPointListSuccess.
    if (TextUtils.isEmpty(posArea) && !TextUtils.isEmpty(posName)) {
        tv_work_area.setText(posName);
        iv_work_area.setVisibility(View.VISIBLE);
    } else if (!TextUtils.isEmpty(posArea) && !TextUtils.isEmpty(posName)) {
        tv_work_area.setText(posArea + "-" + posName);
        iv_work_area.setVisibility(View.VISIBLE);
    }
    fenceId = bean.fenceId;
    fenceName = StringUtil.empty(bean.fenceName);
    tv_electron_fence.setText(fenceName);

}

    /**
     * The stored JSON is parsed straight into copy-recipient beans, replacing ccUsers when it is
     * non-empty.
     */
    private void showModifyCcData(FireParamBean bean) {
        if (!TextUtils.isEmpty(bean.copyInformation)) {
            List<SearchUserBarbarismRecord.ListBean> copyUsers = GsonUtil.getGson().fromJson(bean.copyInformation, new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {}.getType());
            if (CollectionUtil.notEmpty(copyUsers)) {
                ccUsers = copyUsers;
                addCCView();
            }

        }
    }
    /**
     * Each parsed user becomes one acceptor row with userId set, which setCheckPeopleData compares
     * against.
     */
    private void showModifyCheckPeople(FireParamBean bean) {
        String checkUserStr = bean.getCheckUserStr();
        if (TextUtils.isEmpty(checkUserStr)) {
            return;
        }
        Type type = new TypeToken<List<JobTicketBean.User>>() {}.getType();
        List<JobTicketBean.User> checkUsers = GsonUtil.getGson().fromJson(checkUserStr, type);
        if (checkUsers == null || checkUsers.isEmpty()) {
            return;
        }
        for (int i = 0; i < checkUsers.size(); i++) {
            JobTicketBean.User fireUser = checkUsers.get(i);
            if (fireUser == null) {
                continue;
            }
            SearchUserBarbarismRecord.ListBean item = new SearchUserBarbarismRecord.ListBean();
            item.setUserId(fireUser.getId());
            item.setUserName(fireUser.getName());
            mCheckPeopleList.add(item);

        }
        if (!mCheckPeopleList.isEmpty()){
            addCheckPeopleData();
        }
    }

    /**
     * Sets both id and userId to the loaded user id, because setXcjhPeopleData's duplicate check
     * compares ids.
     */
    private void showModifyXcjh(FireParamBean bean) {
        List<JobTicketXcjBean> currentGuardianList = bean.getCurrentGuardianList();
        if (CollectionUtil.isEmpty(currentGuardianList)) {
            return;
        }
        for (int i = 0; i < currentGuardianList.size(); i++) {
            JobTicketXcjBean fireUser = currentGuardianList.get(i);
            if (fireUser == null) {
                continue;
            }
            SearchUserBarbarismRecord.ListBean item = new SearchUserBarbarismRecord.ListBean();
            item.id = fireUser.getUserId();
            item.setUserId(fireUser.getUserId());
            item.setUserName(fireUser.getUserName());
            item.certNum = fireUser.getCertNo();
            item.certPic = fireUser.getCertPhoto();
            mXcjhPeopleList.add(item);

        }
        if (!mXcjhPeopleList.isEmpty()){
            addXcjhPeopleData();
        }
    }
    /**
     * Fills the approver, analyst, device, safety-measure, guardian, single-role, acceptor, copy
     * and camera sections of a loaded ticket, choosing multi-person or single-person measures by
     * isOpenMultiplePeople.
     */
    private void showModifyOtherData(FireParamBean bean) {
        showModifyApproveData(bean);

        showModifyWorkAnalysis(bean);

        String devIdCard1 = bean.devIdCard;
        devIdCard = StringUtil.empty(devIdCard1);
        tv_device.setText(StringUtil.empty(devIdCard1));
        iv_device.setVisibility(TextUtils.isEmpty(bean.devIdCard) ? View.GONE : View.VISIBLE);
        if (isOpenMultiplePeople ==1) {
            showModifyMultipleAqcs(bean);
        }else {
            showModifyAqcs(bean);
        }
        showModifyXcjh(bean);

        mEduCheckId = transformInteger(bean.getEduApproveUserId());
        String eduUserName = bean.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduUserName));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduUserName) ? View.GONE : View.VISIBLE);
        mCheckTicketPeopleId = bean.getCheckTicketPersion();
        String checkUserName = bean.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(checkUserName));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(checkUserName) ? View.GONE : View.VISIBLE);

        mJdrId =transformInteger(bean.getConfideUserId());
        String  jdrUserName=  bean.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(jdrUserName));
        iv_jdr.setVisibility(TextUtils.isEmpty(jdrUserName) ? View.GONE : View.VISIBLE);
        mOverId = transformInteger(bean.getFinishUserId());
        String overUserName = bean.getFinishUserName();
        tv_over.setText(StringUtil.empty(overUserName));
        iv_over.setVisibility(TextUtils.isEmpty(overUserName) ? View.GONE : View.VISIBLE);

        showModifyCheckPeople(bean);
        showModifyCcData(bean);

        mVideoDeviceNo = bean.getVideoDeviceNo();
        String vname = bean.getVname();
        tx_video_num.setText(StringUtil.empty(vname));
        if (!TextUtils.isEmpty(vname)) {
            iv_video_num.setVisibility(View.VISIBLE);
        } else {
            iv_video_num.setVisibility(View.GONE);
        }
    }

    /**
     * Launcher for this screen; the extra keys written here are the ones bindMvp reads.
     */
    public static void start(Context context, int activityType, String workId, int userId, String userName,int userType) {
        Intent intent = new Intent(context, JobTicketApplyModify7TemporaryActivity.class);
        intent.putExtra("entryType", activityType);
        intent.putExtra("workId", workId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("type", userType);
        context.startActivity(intent);
    }

    /**
     * True when the list is missing, is not exactly three slots long, or all three slots are
     * empty. ["", "u", ""] gives false, and a two-item list gives true.
     */
    private boolean stringListIsEmpty(ArrayList<String> list) {
        if (CollectionUtil.isEmpty(list)) {
            return true;
        }
        if (list.size() != 3) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (!TextUtils.isEmpty(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Result returns under request 100 to selectDataByJobTicketUserActivity, which uses isFireUser
     * to pick the field.
     */
    private void toConfirmOrLookUser(int confirmOrBack){
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", confirmOrBack);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList(int type,SubEnterpriseRecord.ObjectBean objectBean) {
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", "" + objectBean.subEnterId);
        intent.putExtra("enterpriseName", objectBean.subEnterName);
        startActivityForResult(intent, type);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList2() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        intent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(mActivity);
    }

    private void removeCheckPeople(int position, View view) {
        mCheckPeopleList.remove(position);
        addCheckPeopleData();
    }
    /**
     * isFireUser 55 makes setCheckPeopleData replace row mClickCheckPeopleIndex.
     */
    private void chooseCheckPeople(int position, View view) {
        mClickCheckPeopleIndex = position;
        isFireUser = 55;
        toConfirmOrLookUser(2);
    }


    /**
     * addFireView rebuilds every row after the entry is removed, so the indexes captured by the
     * delete listeners stay current.
     */
    private void removeFireUser(int position, View view) {
        mWorkUsers.remove(position);
        ll_fire_users.removeViewAt(position);
        addFireView();
    }
    private int pointPosition;
    private int riskPointId;

    /**
     * 选择作业风险区域
     *
     * @param position
     * @param areaName
     */
    private void setWorkArea(int position, String areaName) {
        // The wheel index is used to look up the risk point's id and posType in pointList, which
        // shares its order with list_select_point.
        pointPosition = position;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();// 作业区域位置类型
        tv_work_area.setText(areaName);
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
        // Records the target layout (-1 for the certificate, otherwise a guardian row) before the
        // source dialog opens.
        mIndex = position;
        chooseMedia(ivPosition);
    }

    private String mVideoDeviceNo;
    private List<String> mVideoNames;

    /**
     * Switches the bottom bar to the approval panel and wires the approval photos (type 2) and the
     * approver signature.
     */
    private void initReviewUi() {
        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);
        //配置ImagView
        il_review_st.setLocalPick(mActivity, "审核视图", (position)->{
            openCameraForIvPosition2(position);
        }, (path)->{
            showReviewPhoto(path);
        });

        // When isMe is 0, the signature cached under "psd" is preloaded for the approver too.
        if(isMe == 0){//isMe=0 时读取缓存
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }

        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字", mFinalReviewSignUrl));
        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String signFile) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String url) {
                // The returned URL is stored only when the upload succeeded; the dialog is
                // dismissed either way.
                if (success && !TextUtils.isEmpty(url)) {
                    mFinalReviewSignUrl = url;
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void inputFilter() {
        // Caps each field's length with a LengthFilter and installs counters for several fields;
        // each counter shows 0 for blank text, so "   " counts as 0.
        et_work_num.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))});
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});
        et_work_place.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});
        et_work_charge_person.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_electric_place.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))});
        et_power.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))});
        et_w.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});
        et_electric_sb_name.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制100个字~"))});

        et_electric_ed_gl.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制100个字~"))});
        et_electric_dgz.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制100个字~"))});
        et_electric_ydr.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});
        et_risk_result.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String text = s.toString();
                    tv_risk_result_num.setText(text.length() + "");
                    if (text.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_risk_result_num.setText("0");
                }
            }
        });
        et_electric_ydr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String text = s.toString();
                    tv_electric_ydr_num.setText(text.length() + "");
                    if (text.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_electric_ydr_num.setText("0");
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
                    String text = s.toString();
                    tv_word_content_num.setText(text.length() + "");
                    if (text.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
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
                    String text = s.toString();
                    tv_word_place_num.setText(text.length() + "");
                    if (text.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_word_place_num.setText("0");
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
                    String text = s.toString();
                    tv_review_num.setText(text.length() + "");
                    if (text.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                } else {
                    tv_review_num.setText("0");
                }
            }
        });
    }

    /**
     * 选择安全措施人员所在的企业
     *
     * @param index
     */
    private void chooseAqcsCompany(int index, View view) {
        // Request 10081 goes to getAqcsPeopleData, which assigns the picked person to row
        // mClickAqcsPeopleIndex.
        mClickAqcsPeopleIndex = index;
        getSubCompany(10081);
    }

    /**
     * 配置安全措施的 相机
     *
     * @param position
     */
    private void openCameraForIvPosition4(int position) {
        // Same behaviour as openCameraForPosition4: type 5, slot mIvPosition4, photo-only at slot
        // 0.
        mIvPosition4 = position;
        mImgVideoType = 5;
        if (mIvPosition4 == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            picker.withMaxVideoSelectable(0);
            picker.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            picker.build().show();
        }


    }

    /**
     * 检查安全措施的人 并且选择措施
     *
     * @param et_name  安全措施人员
     * @param position 当前安全措施的索引
     * @param nameStr  安全措施人的姓名
     * @param personId 安全措施人的id
     * @param view     安全措施 单个
     */
    private void checkAndSelectAqcsNumber(TextView et_name, int position, String nameStr, int personId, View view) {
        // Reads the row's current text at click time rather than relying on the name captured when
        // the row was built.
        String nameTmp = et_name.getText().toString();
        if (TextUtils.isEmpty(nameTmp)) {
            DebugUtil.toast("请先选择人员");
        } else {
            mClickAqcsPeopleIndex = position;
            selectAqcsNumber(nameStr, personId, 10080);
        }
    }

    /**
     * 查看审批照片
     *
     * @param url
     */
    private void showApprovePhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    /**
     * 安全措施 新增一条
     *
     *
     */
    private void multipleAqcs() {
        // A new empty row is added only when every existing row is complete, so at most one
        // unfinished row exists at a time.
        boolean isAqcsComplete = WorkUtil.getAqcsComplete(list_aqcs_view);
        if (isAqcsComplete) {
            SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean("", "", "");
            //新增一条空的安全措施
            list_aqcs_view.add(selectAqcsViewBean);
            addAqcsView();
        } else {
            DebugUtil.toast("请先填完安全措施");
        }

    }

    /**
     * 安全措施 删除当前本身
     * @param position
     * @param needClickIntValue
     * @param view
     */
    private void removeAqcsView(int position, int needClickIntValue, View view) {
        //先删除数据
        deleteAqcsData(position);
        //再移除视图
        list_aqcs_view.remove(needClickIntValue);
        // addAqcsView passes the row's person id as the first argument and the row index as the
        // second: that person's measures are freed, the row removed, and the rows rebuilt with
        // fresh indexes.
        addAqcsView();
    }

    /**
     * 展示照片 点击后放大
     * @param url
     */
    private void showZjzPhoto(String url) {
        GalleryUtil.toGallery(this, url, img_video_zjz);
    }

    /**
     * 删除其中的抄送人
     *
     * @param index
     */
    private void removeCcUser(int index, View view) {
        // Removes by index; the rebuild in addCCView also re-enables the add button when fewer
        // than two remain.
        ccUsers.remove(index);
        addCCView();
    }

    /**
     * 配置会审视图的 相机
     *
     * @param position
     */
    private void openCameraForIvPosition2(int position) {
        // Always photo-only, whatever the slot.
        mIvPosition2 = position;
        mImgVideoType = 2;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        picker.withMaxVideoSelectable(0);
        picker.build().show();
    }

    /**
     * 选择其他作业票
     *
     * @param stepNum
     */
    private void relationOtherWork(int stepNum) {
        // Picked tickets return under the given request code (1007) and are merged by id in
        // setRelationOtherWorkData.
        Intent intent = new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent, stepNum);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 申请相机权限
     *
     * @param requestType
     */
    @SuppressLint("CheckResult")
    private void requestPermission(int requestType) {
        // RxPermissions emits one Permission for the camera, which onFacePermissionResult checks
        // before starting face verification.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach("android.permission.CAMERA")
                .subscribe(permission -> {
                    onFacePermissionResult(requestType, permission);
                });
    }

    /**
     * 选择抄送人所在的企业
     *
     * @param index
     */
    private void chooseCcCompany(int index, View view) {
        // Request 1011 makes setCcData replace row mClickCcPeopleIndex.
        mClickCcPeopleIndex = index;
        getSubCompany(1011);
    }

    /**
     * 查看会审实图
     *
     * @param url
     */
    private void showReviewPhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, il_review_st);
    }

    private void selectFence() {
        // The wheel opens at the last chosen fence.
        WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, list_select_fence, fencePosition, (index, name) -> {
            setFence(index, name);
        });
        wheelViewBottomDialog.show();
    }

    private void selectPoint() {
        // The wheel opens at the last chosen area.
        WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, list_select_point, pointPosition, (index, name) -> {
            setWorkArea(index, name);
        });
        wheelViewBottomDialog.show();
    }

    private void selectDevice() {
        // The device wheel always opens at index 0; an empty list only shows a toast.
        if (CollectionUtil.notEmpty(mListDevice)) {
            WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, mListDevice, 0, (index, name) -> {
                setDevice(index, name);
            });
            wheelViewBottomDialog.show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private void selectVideoEquipment() {
        // The camera wheel always opens at index 0; an empty list only shows a toast.
        if (CollectionUtil.notEmpty(mVideoNames)) {
            WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, mVideoNames, 0, (index, name) -> {
                setVideoEquipment(index, name);
            });
            wheelViewBottomDialog.show();
        } else {
            DebugUtil.toast("暂无数据");
        }

    }

    /**
     * 选择审批人员
     *
     * @param requestCode
     */
    private void selectApproveUser(int requestCode) {
        // Multi-person pick; the request code (10085, 10086 or 10087) decides in onActivityResult
        // where the people go.
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * 选择安全措施的人员
     *
     * @param requestCode
     */
    private void selectAqcsNumber(String checkUserName, int checkUserId, int requestCode) {
        // Passes the full measure list and the row's person; the updated list and row return under
        // request code 10080.
        Intent intent = new Intent(this, SelectAqcsActivity.class);
        intent.putExtra("list_all", list_aqcs_data);
        intent.putExtra("checkUserName", checkUserName);
        intent.putExtra("checkUserId", checkUserId);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 选择人员的 回调
     *
     * @param intent
     */
    private void selectDataByJobTicketUserActivity(Intent intent) {
        // Dispatches a request-100 pick by isFireUser. List fields go through their set*Data
        // helpers, and single roles store the id and name and show their clear icon.
        SearchUserBarbarismRecord.ListBean listBean = intent.getParcelableExtra("bean");
        if (isFireUser == 1) {
            setWorkAnalysisData(intent, true);
        } else if (isFireUser == 11) {
            setWorkAnalysisData(intent, false);
        } else if (isFireUser == 8) {//教育人员
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId = listBean.userId;
            tv_edu_user.setText(listBean.userName);

        } else if (isFireUser == 2) {//签发人
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId = listBean.userId;

            tv_check_ticket_people.setText(listBean.userName);

        } else if (isFireUser == 3) {//交底人
            iv_jdr.setVisibility(View.VISIBLE);
            mJdrId = listBean.userId;
            tv_jdr.setText(listBean.userName);
        } else if (isFireUser == 4) {//现场监护人 员

            iv_over.setVisibility(View.VISIBLE);
            mOverId = listBean.userId;
            tv_over.setText(listBean.userName);


        } else if (isFireUser == 5) {
            setCheckPeopleData(intent, true);
        } else if (isFireUser == 55) {
            setCheckPeopleData(intent, false);
        } else if (isFireUser == 6) {//选择审核人 66 是添加审核人
            setApproveData(listBean);
        } else if (isFireUser == 66) {
            //添加审核人弹窗中设置选中的人员
            mAddApprovePeopleDialog.setSelectUser(listBean);

        }
    }

    /**
     * 设置审核人
     *
     * @param listBean
     */
    private void setApproveData(SearchUserBarbarismRecord.ListBean listBean) {
        // For an added or extra approver, the same name and id at one index of the parallel lists
        // counts as a duplicate. Adding appends to mApproveBeans and the parallel lists; replacing
        // overwrites node mSelectApprovePosition and, for item type "2", rebuilds the parallel
        // lists from all nodes.
        String fName = listBean.userName;
        int fPerson = listBean.userId;

        if ((mIsAddApprove || mIsChangeOtherApprove) && CollectionUtil.notEmpty(mOtherApproveList)) {
            boolean alreadyAdd = false;
            for (int i = 0; i < mOtherApproveList.size(); i++) {
                if (TextUtils.equals(fName, mOtherApproveList.get(i)) && fPerson == mOtherApproveIdList.get(i)) {
                    alreadyAdd = true;
                    break;
                }
            }
            if (alreadyAdd) {
                DebugUtil.toast("已经添加过了~");
                return;
            }
        }

        if (mIsAddApprove) {
            mApproveBeans.add(listBean);
            mOtherApproveList.add(listBean.getUserName());
            mOtherApproveIdList.add(listBean.getUserId());
            if (null == mJobTicketApproveAdapter) {
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            } else {
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }
        } else {
            SearchUserBarbarismRecord.ListBean approveBean = mApproveBeans.get(mSelectApprovePosition);
            approveBean.setUserId(listBean.userId);
            approveBean.setUserName(listBean.userName);
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);

            if (TextUtils.equals("2", approveBean.getItemType())) {
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean selectApproveBean = mApproveBeans.get(i);
                    if (TextUtils.equals("2", selectApproveBean.getItemType())) {
                        mOtherApproveList.add(selectApproveBean.getUserName());
                        mOtherApproveIdList.add(selectApproveBean.getUserId());
                    }
                }
            }
        }
    }
    private List<String> mVideoEquipments;
    /**
     * 1 while the chosen camera has supplied the analysis device and locked its picker.
     */
    private int isQitiNo;

    /**
     * A camera with a linked device id fills the device field with it and disables the device
     * picker. Choosing a camera without one clears a device that came from the previous camera,
     * then enables the picker again.
     */
    private void setVideoEquipment(int position, String equipmentName) {
        iv_video_num.setVisibility(View.VISIBLE);
        mVideoDeviceNo = mVideoEquipments.get(position);
        tx_video_num.setText(equipmentName);
        String qitiNo = StringUtil.empty(list_spjc.get(position).getQitiNo());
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
                devIdCard = "";
                iv_device.setVisibility(View.GONE);
            }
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
        // Opens the gallery on the given URL within the given layout.
        GalleryUtil.toGallery(mActivity, flag, imgVideoLayout);
    }

    private void setStartOrEndTime(boolean isStart, int position, int position1, int position2, String value, String value1, String value2) {
        // Joins the three wheel values as "HH:mm:ss". A start change recomputes the end from the
        // limit; an end change only updates the label, and checkInfo checks the duration at
        // submit.
        String time = value + ":" + value1 + ":" + value2;
        if (isStart) {
            startHms = time;
            tv_start_time.setText(startDate + " " + startHms);
            setEndDate();
        } else {
            endHms = time;
            tv_end_time.setText(endDate + " " + endHms);
        }
    }

}
