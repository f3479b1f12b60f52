/*
 * Drives one form screen for a ticket of type 1 through four uses: filling in a new ticket,
 * editing or committing a saved one, reviewing it, and confirming it, chosen by the "entryType"
 * extra held in mActivityType. bindMvp reads the extras and builds the presenters, init resolves
 * the acting user, initView either fills defaults (mode 1) or loads the stored ticket through
 * getData, and initData requests lookup lists whose callbacks fill the picker lists. Taps open
 * picker screens under request codes, onActivityResult routes each result into a list field, and
 * the add*Data renderers rebuild the matching container from that list. Submitting runs checkFence
 * and checkInfo, which validate the form, build a FireParamBean and send it down one of two paths:
 * ticket save or commit (mSubmitDataType 2) or approval (3). Commit and approval pass a holiday
 * check and a confirm dialog, and may need face verification, which returns through the EventBus
 * before the presenter call.
 */
package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import com.google.gson.Gson;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import java.util.HashMap;
import java.util.Map;
import android.content.Intent;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.ui.activity.DrawMapActivity;
import com.brarevex.ee.ui.activity.JobTicketAssessmentActivity;
import com.brarevex.ee.ui.activity.JobTicketSelectActivity;
import com.brarevex.ee.ui.activity.JobTicketWorkPlaceActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.Manifest;
import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.LengthFilter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import org.apache.commons.lang3.StringUtils;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.utils.JudgeNetUtil;
import me.bzcoder.mediapicker.SmartMediaPicker;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import android.graphics.drawable.Drawable;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import java.util.Collections;
import org.greenrobot.eventbus.EventBus;
import android.view.KeyEvent;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.SetUpAqcsBean;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class JobTicketApplyModify1FireActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    /**
     * Same value as the literal 2003 that showAqcsUi passes when it opens the measure item screen
     * and that onActivityResult matches. On that code the measure info is reloaded whatever the
     * result code is.
     */
    private static final int CODE_AQ_CS_REQUEST = 2003;
    /**
     * The same literal 1 is also passed to setTypes when the bean is built and to getTimeLimit and
     * getJobTicketApproveInfo when lookups are requested.
     */
    private static final int JOB_TICKET_TYPE = 1;  //1动火票

    /**
     * Each view declared with needClick = true has a case in onClick's switch on the view id.
     * Views without it, such as the containers, are only filled or hidden from code.
     */
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    /**
     * Collapsible body of the base section. hideOrOpenBase toggles it from the tv_base header, and
     * mBaseIsOpen records whether it is currently shown.
     */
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

    /**
     * Shows "startDate startHms". The date picker followed by the time picker rewrites it, and
     * every start change also recomputes the end time through setEndDate.
     */
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    /**
     * Shows "endDate endHms". It is written by setEndDate (start plus the level's hour limit), by
     * the pickers, or by the loaded ticket's end time.
     */
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    /**
     * Shows the level's time limit as formatted by formatLimitTime, for example "8小时" for 8 or
     * "4天" for 100 hours.
     */
    @ViewInject(id = R.id.tv_limit_time)
    private TextView tv_limit_time;
    /**
     * The place text, typed by hand or replaced by the string returned under request 1003.
     * inputFilter caps it at 100 characters and mirrors the length into tv_word_place_num.
     */
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    /**
     * Tapping it runs checkGuardian, which on success opens the map screen. Its text shows "已绘制"
     * or "未绘制" depending on whether mPoints holds any points.
     */
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.tv_word_place_select, needClick = true)
    private TextView tv_word_place_select;
    /**
     * Character counter for et_work_place, updated by the TextWatcher in inputFilter. It shows 0
     * when the text is blank or whitespace only.
     */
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
    /**
     * Counter for et_review_yj. That field has a watcher but no LengthFilter, so its counter can
     * pass 500 and only a toast warns.
     */
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    /**
     * Risk result text. setAssessmentData appends picked entries to it with commas instead of
     * replacing it, and it is capped at 100 characters.
     */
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
    /**
     * Holds only the display name of the person in charge. The matching id is jobUserId, set from
     * request 1006 or from the loaded ticket, and checkInfo checks that id against the approval
     * rows.
     */
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.tv_work_charge_select, needClick = true)
    private TextView tv_work_charge_select;
    /**
     * Declared as an EditText. New tickets prefill it with the logged-in user's organName; loaded
     * tickets take the stored applyDept.
     */
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    /**
     * Apply time. It is the current time for new tickets and for edit modes other than 3 and 4,
     * which keep the stored apply time.
     */
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    /**
     * The confirm button bar. initView makes it visible only in mode 4.
     */
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    /**
     * Label whose trailing star icon is set in init when jobTicketIsPhoto is 1, marking the first
     * photo slot of ivl as required.
     */
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    /**
     * Shows WorkUtil.JOB_TICKET_LEVEL1 at mWorkLevelIndex. Tapping opens selectLevel, and a new
     * level recomputes the limit and the end time.
     */
    @ViewInject(id = R.id.tv_work_level, needClick = true)
    private TextView tv_work_level;
    /**
     * Row for the alarm threshold. It is visible only while a drawn area exists in mPoints; when
     * visible, checkInfo reads its text into outDuration.
     */
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;

    /**
     * Analysis device picker. It is disabled and filled automatically while the chosen video
     * device carries a number (isQitiNo 1).
     */
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    /**
     * Name shown for mJdrId. It is picked through request 100 with isFireUser 3 and defaults to
     * the current user on new tickets.
     */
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
    /**
     * The iv_start_* images are star markers that showStart shows only in mode 3, where a pass
     * requires the matching roles to be filled.
     */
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
    /**
     * Approval photo slots. Camera results for them arrive with mImgVideoType 5 and mIvPosition4
     * as the slot.
     */
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;


    /**
     * Review buttons. tv_pass sets mPassType to 1 and tv_not_pass sets 2 before checkInfo runs; a
     * value of 2 turns off nearly all required-field checks.
     */
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    /**
     * Save sets mOperationType to 1 and goes straight to checkInfo, so in modes other than 3 it
     * skips the required checks and the holiday and face steps.
     */
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    /**
     * Opens the cc picker (request 1010). addCCView disables it once two cc users are listed.
     */
    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;
    @ViewInject(id = R.id.tv_add_approve, needClick = true)
    private TextView tv_add_approve;
    /**
     * Approval rows list, driven by mJobTicketApproveAdapter over mApproveBeans.
     */
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;

    /**
     * Applicant signature. Its upload callback in initView stores the returned url in
     * mFinalSignUrl, and initView disables signing in modes 3 and 4.
     */
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    /**
     * Reviewer signature, set up in initReviewUi. Its returned url goes to mFinalReviewSignUrl,
     * which approveUploadData requires.
     */
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;

    /**
     * Root layout. A tap on it dismisses the soft keyboard through onClick.
     */
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;

    /**
     * Scroll container. init makes it focusable and clears focus on every touch, so edit fields
     * lose focus while the user scrolls.
     */
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;


    /**
     * Measure list shown only in mode 4. showAqcsUi fills it from the loaded ticket's
     * already-approved process.
     */
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;

    @ViewInject(id = R.id.tv_add_aqcs, needClick = true)
    private TextView tv_add_aqcs;
    /**
     * Shared container for measure rows. addAqcsPeopleData fills it with single-person rows and
     * addAqcsView with multi-person rows, depending on isOpenMultiplePeople; both clear it first.
     */
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;

    /**
     * Fence picker row. It is visible when the fence lookup returns zyFlag 1, which also makes a
     * fence name required on checked submits.
     */
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    /**
     * Risk point row. It is visible only when the risk point lookup returns at least one point.
     */
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;

    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;

    /**
     * Video device picker. Its list is mVideoNames, filled by onVideoEquipmentInfoReturned.
     */
    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;

    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;

    /**
     * Identification photo slots. Results arrive with mImgVideoType 1, and checkInfo serializes
     * getLocalUpList into mBstPhotos only when stringListIsEmpty says the three-slot list has
     * content.
     */
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    /**
     * Review section wrapper. It is visible in mode 3 and hidden in the plain edit modes.
     */
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;

    /**
     * Review photo slots. Results arrive with mImgVideoType 2; when jobTicketIsPhoto is 1, the
     * first slot is required by approveUploadData.
     */
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;

    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;

    @ViewInject(id = R.id.tv_add_reviewer, needClick = true)
    private TextView tv_add_reviewer;

    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;


    /**
     * Adds a guardian through request 1009. addXcjhPeopleData hides it once five guardians are
     * listed.
     */
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;

    /**
     * Guardian rows, each with an editable cert number and a one-photo layout. getJhrData copies
     * those inputs back into mXcjhPeopleList by row index.
     */
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;

    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;

    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;

    /**
     * Education row. Its visibility follows isEducationState from onGetEducationStateSuccess.
     */
    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;



    @ViewInject(id = R.id.ll_work_analysis)
    private LinearLayout ll_work_analysis;
    /**
     * Analysis people. Entries added through request 100 with isFireUser 1, or replaced at
     * mClickWorkAnalysisIndex with isFireUser 11.
     */
    private List<com.brarevex.ee.modle.bean.SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    @ViewInject(id = R.id.tv_work_analysis_add, needClick = true)
    private TextView tv_work_analysis_add;


    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;

    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;

    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;


    /**
     * Text of accepting people's names, written as a comma-joined list by request 10086 and sent
     * as acceptConfideUserName.
     */
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;

    /**
     * Review opinion. approveUploadData refuses to continue when its trimmed text is empty.
     */
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;


    /**
     * Save and commit bar. initView shows it only in modes other than 3 and 4; initReviewUi hides
     * it.
     */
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

    /**
     * Approval people section. It is hidden in mode 4.
     */
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;

    /**
     * Container rendered from mWorkUsers by addFireView, one row per added work user.
     */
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

    /**
     * Approval payload built by approveUploadData. It is sent by submitApprove, or by onEventBus
     * after face verification when submitApprove asked for permission first.
     */
    private UpdateApproveBean mUpdateApproveBean;
    private JobTicketApplyModifyPresenter mPresenter;
    /**
     * mVideoNames and mVideoEquipments are filled index for index with list_spjc by
     * onVideoEquipmentInfoReturned, so a wheel position picks the matching id and device entry.
     */
    private List<String> mVideoNames;
    private List<String> mVideoEquipments;
    /**
     * Device id of the chosen video device. It is sent as videoDeviceNo, with null turned into an
     * empty string.
     */
    private String mVideoDeviceNo;
    /**
     * Names of approvers whose itemType is "2", kept index-aligned with mOtherApproveIdList.
     * setApproveData reads both to reject a name and id pair that is already present.
     */
    private List<String> mOtherApproveList;
    /**
     * True when the row being changed has flag "2". It lets setApproveData run its duplicate check
     * on replacements too, not only on additions.
     */
    private boolean mIsChangeOtherApprove;
    private List<Integer> mOtherApproveIdList;
    /**
     * Decides where a 10085 result goes: true sends the picked nodes to the add-approver dialog,
     * false writes them into mApproveBeans at mSelectApprovePosition.
     */
    private boolean mIsAddApprove;
    private FragmentActivity mActivity;
    /**
     * True for the camera and false for the gallery in chooseMedia. It is passed on when a cert
     * photo result is stored into the guardian row layout.
     */
    private boolean mIsTakePhoto;
    /**
     * Tells setImgVideoSelect which layout a media result belongs to: 1 ivl, 2 il_review_st, 3 the
     * guardian layout at mIndex, 5 iv_approve_photo. It must be set before the picker opens.
     */
    private int mImgVideoType;
    /**
     * Row index of the guardian whose cert photo is being picked. It indexes list_img_video, which
     * addXcjhPeopleData keeps in row order.
     */
    private int mIndex;
    /**
     * Read from the stored "face_state" value in init. A non-zero value with type 0 makes submits
     * go through face verification, and 2 chooses FaceDetectExpandActivity over FaceHomeActivity.
     */
    private int mFaceState;
    /**
     * Work users to submit. addWorkUserInfo appends only entries whose name and certNum pair is
     * new; a loaded ticket's tZyOpers replaces the list.
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    /**
     * Stored setting read in init. When it is 1, the first slot of ivl (on checked submits) and of
     * il_review_st (on approval) must hold a photo.
     */
    private int jobTicketIsPhoto;
    /**
     * JSON of the identification photo urls. It starts as the loaded ticket's value and is
     * overwritten in checkInfo only when a slot holds something.
     */
    private String mBstPhotos;
    /**
     * 1 for pass, 2 for fail. In mode 3 a value of 2 makes isCheck false, and a value of 1 adds
     * the review pass checks.
     */
    private int mPassType;

    /**
     * Entry mode from the "entryType" extra: 1 new ticket with defaults, 3 review, 4 confirm; any
     * other value loads the ticket with save and commit shown.
     */
    private int mActivityType;
    /**
     * Zero-based index into WorkUtil.JOB_TICKET_LEVEL1, sent as grade index + 1. It defaults to 2,
     * and the holiday dialog blocks submission outright while it is 2.
     */
    private int mWorkLevelIndex = 2;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;

    /**
     * Analysis device id sent as devIdCard. It is set by onDeviceSelected, or by the video
     * device's number while isQitiNo is 1.
     */
    private String devIdCard = "";

    /**
     * Education approver id. A value of 0 (unset or cleared) makes checkInfo send mUserId.
     */
    private int mEduCheckId;

    private Context mContext;
    /**
     * Sub-enterprises from getSubEnterprisesAll. They are handed to PeopleChooseMultiActivity by
     * selectApproveUser.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    /**
     * Acting user name and id. They come from the login record, or from the intent's userId and
     * userName when those name a different user, in which case isMe becomes 1.
     */
    private String mUserName;
    private int mUserId;
    /**
     * The five section flags are true while the section's body is shown. Each hideOrOpen method
     * hides or shows the body by the current flag, marks the header selected, then flips the flag.
     */
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;
    /**
     * Map points of the drawn area from request 1012 or the loaded ticket. checkFence treats a
     * non-empty list as a request for the fence alarm.
     */
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    /**
     * Wheel labels "devIdCard-devName", kept index-aligned with list_device so onDeviceSelected
     * can use the wheel position directly.
     */
    private List<String> mListDevice;
    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list_device) {
        this.list_device = new ArrayList<>();
        for (FxDeviceBean.ObjectBean item : list_device) {
            if (item != null) {
                this.list_device.add(item);
                mListDevice.add(item.getDevIdCard()+"-" + item.getDevName()) ;
            }
        }
    }

    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> list_data) {
        if (CollectionUtil.notEmpty(list_data)) {
            list_aqcs_data = list_data;
        }
    }

    @Override
    public void onGetAqcsDataError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

            @Override
            public void onGetEducationStateSuccess(EducationStateBean.ObjectBean bean) {

             isEducationState = bean.getIsExistZyEduProcess();
             ll_education.setVisibility(isEducationState == 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onGetEducationStateError(String errMsg) {
            DebugUtil.toast(errMsg);
        }


    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            pointList = list;
         ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String riskpointarea = StringUtil.empty(list.get(i).getRiskpointarea());
                String riskpointname = StringUtil.empty(list.get(i).getRiskpointname());
                if (TextUtils.isEmpty(riskpointarea)) {
                    list_select_point.add(riskpointname);
                } else {
                    list_select_point.add(riskpointarea + "-" + riskpointname);
                }
            }
        } else {
           ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRiskPointListError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onJudgeDateIsHolidaySuccess(int isHolidayTime) {
        loadingDialog.dismiss();
        if (isHolidayTime == 1) {
            // 作业时间包含节假日，提示升级作业等级
            if (mWorkLevelIndex == 2) {
                new CommonDialog(mContext, "提示", "作业时间包含节假日，请按照法律规定遇节假日注意升级对应作业等级，动火级别请勿选择最低等级！", "取消").show();
            } else {
                new CommonDialog(mContext, "提示", "作业时间包含节假日，请按照法律规定遇节假日注意升级对应作业等级", "继续提交", "取消",
                        this::submitData).show();
            }
        } else {
            submitData();
        }
    }

    @Override
    public void onJudgeDateIsHolidayError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean bean) {
        zyFlag = bean.getZyFlag();
        fenceList = bean.getFenceList();
        ll_electron_fence.setVisibility(zyFlag == 1 ? View.VISIBLE : View.GONE);
        if (CollectionUtil.notEmpty(fenceList)) {
            for (int i = 0; i < fenceList.size(); i++) {
                list_select_fence.add(StringUtil.empty(fenceList.get(i).getFenceName()));
            }
        }
    }

    @Override
    public void onGetZyFenceListError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> objectBeanArrayList) {
        mCompanyList = objectBeanArrayList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean bean) {
        if (bean == null) {
            return;
        }
        isOpenMultiplePeople = bean.getIsOpenSecuMeasUser();
        // Loading the measure list happens only when multiple users are enabled and mActivityType
        // is 1. In other modes a ticket already shown gets its multi-person rows.
        if (isOpenMultiplePeople == 1) {
            if(mActivityType == 1) {
                getAqcsListData();
            } else if (mLoadedBean != null) {
                // The ticket may have been shown before this callback arrived, while the flag was
                // still 0, so single-person rows could already be in the container; both the list
                // and the views are cleared before the multi-person rows are drawn.
                mAqcsPeopleList.clear();
                ll_aqcs.removeAllViews();
                showModifyMultipleAqcs(mLoadedBean);
            }
           }
    }
    @Override
    public void onGetSetUpAqcsError(String errMsg) {
        DebugUtil.toast(errMsg);
    }
    /**
     * Ids chosen for the jdr and over roles. A value of 0 makes checkInfo send mUserId, as it does
     * for mEduCheckId and mCheckTicketPeopleId.
     */
    private int mJdrId;
    /**
     * Signature urls for the review and the applicant. When isMe is 0 both start from the stored
     * "psd" value; otherwise they are set only by a successful upload.
     */
    private String mFinalReviewSignUrl;
    private String mFinalSignUrl;
    private int mOverId;
    /**
     * Login record from LoginUtil.getUserInfo. checkInfo stops with a toast when it is null.
     */
    private LoginRecord.object mUserInfo;
    private FireParamBean mLoadedBean; // 已加载的作业票


    /**
     * list_aqcs_data is the full measure list, each item carrying the check user it is assigned
     * to. list_aqcs_view holds one row per check user, with that user's number text.
     */
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();

    /**
     * Approval rows. Each has a tzyApproveNodeList whose first node's userName checkInfo reads, so
     * each row must keep at least one node.
     */
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private ApproveAdapter mApproveAdapter;
    /**
     * Row index being changed when a 10085 result comes back with mIsAddApprove false.
     */
    private int mSelectApprovePosition;

    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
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
        // The tapped slot and media type 5 are stored before the picker opens; setImgVideoSelect
        // reads both when the result arrives. Slot 0 sets the video limit to 0, so only a photo
        // can be taken there.
        this.mIvPosition4 = mIvPosition4;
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

    private void openGalleryApprovePhoto(String s) {
        GalleryUtil.toGallery(mActivity, s, iv_approve_photo);
    }

    private void addSelectedWorkUser(SpecialOperatingVosRecord.ListBean bean) {
        // addWorkUserInfo ignores beans unless isFireUser is 0, so it is reset here. The keyboard
        // from the input dialog is then closed after a short delay.
        isFireUser = 0;
        addWorkUserInfo(bean);
        closeSoft();
    }

    /**
     * The flag is the face-verification flag from submitData. When it is set, the call waits for
     * the camera permission and the face screen, and onEventBus makes the same presenter call on
     * event type 1. Mode 4 confirms the modification; the other modes add or modify.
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
     * Same as submitJobTicket for approvals: permission position 2 leads to event type 2, which
     * sends mUpdateApproveBean.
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
        // Both arguments are ignored; the right title button always opens the policies for "1".
        WorkUtil.zyPolicies("1", mActivity);
    }

    private boolean clearFocusOnTouch(View view, MotionEvent event) {
        // Clears focus from whatever view holds it and returns false, so the touch still reaches
        // the scroll view.
        View v = this.getWindow().getDecorView().findFocus();
        if (v != null) {
            v.clearFocus();//清除焦点
        }
        return false;
    }

    private void addApprovePeople() {
        // The previous dialog is reset before a new one replaces it. onSelectJhr sets
        // mIsAddApprove so the 10085 result goes into this dialog instead of an existing row.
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
                // With no adapter yet, getJobTicketApproveInfoOk builds one; its non-empty check
                // holds because a bean was just added.
                if (mJobTicketApproveAdapter == null) {
                    getJobTicketApproveInfoOk(mApproveBeans);
                } else {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            }
        });
        mAddApprovePeopleDialog.show();
    }

    private void addAqcsPeopleData() {
        // Every row captures its index when it is built, so all callers re-render the whole list
        // after any removal or replacement to keep the captured indexes right.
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
        // Name taps pick a new user (request 10081), number taps pick numbers (10080, refused
        // while the name is empty), and delete releases the row user's items in list_aqcs_data
        // before the row is dropped.
        ll_aqcs.removeAllViews();
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout, null);
            TextView tv_checkUserName = (TextView) view.findViewById(R.id.tv_checkUserName);
            TextView tv_aqcsNumber = (TextView) view.findViewById(R.id.tv_aqcsNumber);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            String userName = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            // checkUserId is a string. WorkUtil.getInt turns it into the id that is later matched
            // against each item's checkUserId.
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
        // Tapping a name goes through selectFireUser, which sets isFireUser 55 so the returned
        // person replaces this row instead of being appended.
        ll_check_people.removeAllViews();

        for (int i = 0; i < mCheckPeopleList.size(); i++) {

            SearchUserBarbarismRecord.ListBean bean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            int finalI = i;
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeCheckPeople(finalI, v));
            tv_name.setOnClickListener(v -> selectFireUser(finalI, v));
            ll_check_people.addView(view);

        }
    }

    private void addFireView() {
        // A missing work kind or cert number shows "暂无". Only delete is wired on these rows.
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText("姓名：" + bean.name);
            TextView tv_kind = view.findViewById(R.id.tv_kind);
            tv_kind.setText("作业证类型：" + (!TextUtils.isEmpty(bean.workKind) ? bean.workKind : "暂无"));
            TextView tv_num = view.findViewById(R.id.tv_num);
            tv_num.setText("证件号：" + (!TextUtils.isEmpty(bean.certNum) ? bean.certNum : "暂无"));
            int finalI = i;
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeWorkUser(finalI, v));
            ll_fire_users.addView(view);
        }
    }

    //--------------------------------作业分析---------------------------------

    private void addWorkAnalysisData() {
        // Tapping a name goes through onWorkAnalysisClick, which sets isFireUser 11 so the result
        // replaces this row.
        ll_work_analysis.removeAllViews();

        for (int i = 0; i < mWorkAnalysisList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mWorkAnalysisList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            int finalI = i;
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeWorkAnalysis(finalI, v));
            tv_name.setOnClickListener(v -> onWorkAnalysisClick(finalI, v));
            ll_work_analysis.addView(view);

        }
    }

    // 添加作业人员，按姓名和证件号去重
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean bean) {
        // Only isFireUser 0 is accepted; the callers reset it before opening a source. A pair is a
        // duplicate only when both name and certNum match, so the same name with another cert
        // number is added.
        if (isFireUser == 0) {
            if (mWorkUsers != null) {
                boolean exists = false;
                for (SpecialOperatingVosRecord.ListBean user : mWorkUsers) {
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
            mWorkUsers = new ArrayList<>();
            mWorkUsers.add(bean);
            addFireView();
        }
    }

    private void addXcjhPeopleData() {
        // list_img_video is rebuilt in the same order as the rows, so mIndex from onImgVideoClick
        // addresses the right row's photo layout. Callers run getJhrData first, because each row
        // is refilled from the bean and text typed into the old views would otherwise be lost.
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
            iv_zjz.setOnlyOne(1);
            list_img_video.add(iv_zjz);
            int finalI = i;
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeXcjhPeople(finalI, v));
            tv_name.setOnClickListener(v -> onXcjhPeopleClick(finalI, v));

            // The layout receives three urls with the cert photo first; getJhrData later reads
            // index 0 of the layout's upload list back as certPic.
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(StringUtil.empty(bean.certPic));
            imgUrlList.add("");
            imgUrlList.add("");
            iv_zjz.setLocalPickWithUrls(mActivity, 200,
                    null, imgUrlList,
                    index -> onImgVideoClick(finalI, index),
                    s -> openGallery(iv_zjz, s));

            ll_xcjh.addView(view);

        }
        // At exactly five guardians the add button hides; removing one brings it back.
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
            tv_name.setOnClickListener(v -> onReviewerClick(finalI, v));
            ll_reviewer.addView(view);

        }
    }

    private void addCCView() {
        ll_cc_users.removeAllViews();

        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            int finalI = i;
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeCcUser(finalI, v));
            tv_name.setOnClickListener(v -> chooseCcPeople(finalI, v));
            ll_cc_users.addView(view);

        }
        // Compares the rendered row count, so one cc user keeps the add button enabled and a
        // second one disables and greys it.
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
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            // Rows are labelled "type-num". Only delete is wired, so a linked ticket cannot be
            // swapped in place.
            tv_name.setText(bean.type + "-" + bean.num);
            int finalI = i;
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeRelationOther(finalI, v));
            ll_relation_other_work.addView(view);

        }
    }

    private void addModifyUploadData(FireParamBean bean1) {
        // Commit (operation type 2) stores the bean and passes through the holiday check and
        // confirm dialog. Save calls addOrModifyJobTicket at once, with no dialog and no face
        // check.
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
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(imgList.get(0))) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }
        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }

        // mApplyId and approveNodeBean come from the first type-12 node of the loaded ticket,
        // found in getJobTicketGetInfoOk. Until the load finishes they hold 0 and an empty node.
        UpdateJobTicketBean bean1 = new UpdateJobTicketBean(mApplyId + "", mWorkId, approveNodeBean.id, yj,
                WorkUtil.getSignToJson(mFinalReviewSignUrl), mPassType, 12, mUserName,
                WorkUtil.getNameByKind(1));
        if (CollectionUtil.notEmpty(imgList)) {
            bean1.setPhoto(new Gson().toJson(imgList));
        }
        bean1.userId = mUserId;
        // Type 3 makes onJudgeDateIsHolidaySuccess lead into the approval branch of submitData.
        mSubmitDataType = 3;
        mUpdateApproveBean = new UpdateApproveBean(bean, bean1);
        loadingDialog.show();
        mPresenter.judgeDateIsHoliday(tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim());

    }

    private void openCameraPosition1(int mIvPosition1) {
        // Same as openCameraPosition4 but for ivl, with media type 1.
        this.mIvPosition1 = mIvPosition1;
        mImgVideoType = 1;
        if (mIvPosition1 == 0) {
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

    private void checkFence() {
        // A drawn area needs at least one guardian and a threshold. The server guardian check then
        // runs with checkGuardianType 1, so checkSuccess continues into checkInfo. Without an
        // area, checkInfo runs at once.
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
        // Allowed only when start and end fall on the same date. checkGuardianType 0 makes
        // checkSuccess open the map (request 1012) once the guardians pass the server check.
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
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    /**
     * Row indexes stored by the row tap handlers before a picker opens. The replace branches of
     * the set*Data methods read them when the result arrives.
     */
    private int mClickCheckPeopleIndex;
    private int mClickXcjhPeopleIndex;
    private int mClickReviewerIndex;
    private int mClickAqcsPeopleIndex;


    private String formatLimitTime(int limitTime){
        // Up to 72 hours stays in hours; above that, whole days by integer division. For example
        // 72 gives "72小时" and 100 gives 100 / 24 = "4天".
        String s = "";
        if(limitTime <= 72){
            s = limitTime + "小时";
        }else {
            s = limitTime / 24 + "天";

        }
        return s;
    }

    private void removeAqcsPeople(int pos, View v){
        mAqcsPeopleList.remove(pos);
        addAqcsPeopleData();
    }

    private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> list ) {
        // Turns non-null entries into JobTicketBean.User pairs of userId and userName and returns
        // them as a JSON array. A null or empty list, or one holding only nulls, gives "".
        if ( CollectionUtil.notEmpty(list)) {
            List<JobTicketBean.User> result = new ArrayList<>();
            for ( SearchUserBarbarismRecord.ListBean t : list ) {
                if ( t != null ) {
                    result.add(new JobTicketBean.User(t.userId, t.userName));
                }
            }
            if ( CollectionUtil.notEmpty(result)) {
                return GsonUtil.getGson().toJson(result);
            }
        }
        return "";
    }

    private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> list) {
        // Maps each non-null entry to a JobTicketXcjBean, copying certNo and certPic. A null or
        // empty list gives an empty list.
        List<JobTicketXcjBean> result = new ArrayList<>();
        if (CollectionUtil.notEmpty(list)) {
            for (SearchUserBarbarismRecord.ListBean t : list) {
                if (t != null) {
                    JobTicketXcjBean xcjBean = new JobTicketXcjBean();
                    xcjBean.setUserId(t.userId);
                    xcjBean.setUserName(t.userName);
                    xcjBean.setCertNo(t.certNo);
                    xcjBean.setCertPhoto(t.certPic);
                    result.add(xcjBean);
                }
            }
        }
        return result;
    }

    // 各环节人员默认为当前用户
    private void initHuanJieData() {
        // Only names are filled here; the ids stay 0, and checkInfo sends mUserId for each 0 id,
        // so the defaults submit the current user.
        iv_edu_user.setVisibility(View.VISIBLE);
        tv_edu_user.setText(mUserName);

        iv_check_ticket_people.setVisibility(View.VISIBLE);
        tv_check_ticket_people.setText(mUserName);

        iv_jdr.setVisibility(View.VISIBLE);
        tv_jdr.setText(mUserName);

        iv_over.setVisibility(View.VISIBLE);
        tv_over.setText(mUserName);
    }

    private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> list) {
        // 其它审批人员
        for (SearchUserBarbarismRecord.ListBean t : list) {
            // Only entries with itemType "2" are appended, and the list is not cleared first, so
            // callers start from the lists made in init.
            if (t != null && TextUtils.equals("2", t.getItemType())) {
                mOtherApproveList.add(t.getUserName());
                mOtherApproveIdList.add(t.getUserId());
            }
        }
    }

    private void getAqcsListData() {
        // Asks for the enterprise's measure list with types 1. The answer arrives in
        // onGetAqcsDataSuccess and fills list_aqcs_data.
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        params.put("types", 1);
        selectAqcsPresenter.getAqcsData(params);
    }

    private void initReviewUi() {
        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);
        il_review_st.setLocalPick(mActivity, "审核视图",
            this::openCameraPicker2, this::showGallery);
        // When acting for the logged-in user (isMe 0), the stored signature is preset; when acting
        // for someone else, the reviewer must sign.
        if (isMe == 0) {
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }
        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字", mFinalReviewSignUrl));

        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                loadingDialog.show();
            }
            @Override
            public void onUploadSignReturn(boolean s, String imgUrl) {
                if (s && !TextUtils.isEmpty(imgUrl)) {
                    mFinalReviewSignUrl = imgUrl;
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void initAddPage() {
        try {
            // Prefills a 17-digit timestamp as the work number; the user may overwrite it, up to
            // 50 characters.
            et_work_num.setText(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_apply_work_unit.setText(mUserInfo.organName);

        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));

        // 默认开始时间
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String month_str = month < 10 ? "0" + month : "" + month;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String day_str = day < 10 ? "0" + day : "" + day;
        // startDate and endDate both start as today in zero-padded "yyyy-MM-dd" form, with the
        // month shifted from Calendar's 0-based value.
        startDate = year + "-" + month_str + "-" + day_str;
        endDate = year + "-" + month_str + "-" + day_str;

        // 默认时间
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 加1
        int hour_plus = hour + 1;
        String hour_plus_str = "" + hour_plus;
        // The default start is the next whole hour, capped at 22: hour 8 gives "09", hour 21 gives
        // "22" (23 is not above 23), and hours 22 and 23 also give "22" because hour + 2 passes
        // 23.
        if (hour_plus > 23 || (hour + 2) > 23) {
            hour_plus_str = "22";
        }

        if (hour_plus_str.length() == 1) {
            hour_plus_str = "0" + hour_plus_str;
        }
        startHms = hour_plus_str + ":00:00";
        endHms = hour_plus_str + ":00:00";

        // Only the start is shown here. The end is filled by setEndDate once the time limit lookup
        // arrives and updateLevel runs.
        tv_start_time.setText(startDate + " " + startHms);

        initHuanJieData();

        // 视频图片
        ivl.setLocalPick(mActivity, "",
            this::openCameraPosition1, this::previewIvlImage);
        // 审批照片
        iv_approve_photo.setLocalPick(mActivity, "",
            this::pickMediaFromCamera, this::previewApprovePhoto);
        if (isMe == 0) {
            mFinalSignUrl = SPUtil.getString("psd");
        }
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));

        // The default index 2 is shown before the limit lookup returns.
        tv_work_level.setText(WorkUtil.JOB_TICKET_LEVEL1.get(mWorkLevelIndex));
    }

    private void previewIvlImage(String path) {
        GalleryUtil.toGallery(mActivity, path, ivl);
    }

    private void previewApprovePhoto(String path) {
        GalleryUtil.toGallery(mActivity, path, iv_approve_photo);
    }

    private void pickMediaFromCamera(int type) {
        // The tapped slot and media type 5 are kept in fields before the picker opens. The branch
        // depends on the slot just stored.
        this.mIvPosition4 = type;
        mImgVideoType = 5;
        // Slot 0 sets the video limit to 0, so only a photo can be taken there.
        if(mIvPosition4 ==0){
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
        }else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
        }
    }

    private void getData() {
        // The answer arrives in getJobTicketGetInfoOk or getJobTicketGetInfoError, which both
        // dismiss the dialog.
        loadingDialog.show();
        // 请求参数
        mPresenter.getJobTicketInfo(mWorkId, mUserId);
    }

    private void getAqcsData() {
        // Used in mode 4 and after returning from the measure item screen. The answer arrives in
        // getAqcsInfoOk.
        mPresenter.getAqcsInfo(mWorkId, mUserId);
    }

    private ArrayList<String> getNetImg(String json) {
        ArrayList<String> list = new ArrayList<>();
        // Only text containing both brackets is parsed. Anything else, such as a bare url, or a
        // parse failure gives an empty list.
        if (!TextUtils.isEmpty(json) && json.contains("[") && json.contains("]")) {
            try {
                list = GsonUtil.getGson().fromJson(json, new TypeToken<List<String>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    // 跳转作业区域
    private void getDrawMap(int requestCode) {
        // Passes the current points and groupId with draw 1, so the map can open on the existing
        // area. The result returns under 1012 with new points and groupId.
        Intent intent = new Intent(mContext, DrawMapActivity.class);
        intent.putExtra("map_points", mPoints);
        intent.putExtra("groupId", groupId);
        intent.putExtra("draw", 1);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    // 其它
    private void getSelectList(int requestCode, int idx) {
        Intent intent = new Intent(mContext, JobTicketSelectActivity.class);
        intent.putExtra("types", idx);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    // 获取评估单
    private void getAssessment(int requestCode) {
        // Opens the assessment list with types 1. Its result returns under 1002 and is appended by
        // setAssessmentData.
        Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
        intent.putExtra("types", 1);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    // 获取安措编号数据
    private void getAqcsNumberData(Intent responseData) {
        // The returned full list replaces list_aqcs_data, because the number screen records its
        // assignments in it. The row at mClickAqcsPeopleIndex is rebuilt, and the temporary name,
        // id and number fields are reset to empty.
        ArrayList<SelectAqcsResultBean> allList = responseData.getParcelableArrayListExtra("list_all");
        checkUserName = responseData.getStringExtra("checkUserName");
        checkUserId = responseData.getStringExtra("checkUserId");
        aqcsNumber = responseData.getStringExtra("aqcsNumber");
        list_aqcs_data = allList;
        SelectAqcsViewBean bean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
        list_aqcs_view.remove( mClickAqcsPeopleIndex );
        list_aqcs_view.add( mClickAqcsPeopleIndex, bean );
        aqcsNumber = "";
        checkUserName = "";
        checkUserId = "";
        addAqcsView();
    }

    // 获取安措人员数据
    private void getAqcsPeopleData(Intent responseData) {
        SearchUserBarbarismRecord.ListBean temp = responseData.getParcelableExtra("bean");
        boolean isExist = false;
        if (CollectionUtil.notEmpty( list_aqcs_view )) {
            for (SelectAqcsViewBean t : list_aqcs_view) {
                // A duplicate is a row whose check user id equals the picked bean's id.
                if (WorkUtil.getInt(t.getCheckUserId()) == temp.id) {
                    isExist = true;
                    break;
                }
            }
        }
        if ( isExist ) {
            DebugUtil.toast("已经添加过了~");
        }else {
            if (temp.userId == 0) {
                temp.userId = temp.id;
            }
            // 删除安措人员
            int checkUserIdQ = WorkUtil.getInt( list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId() );
            deleteAqcsData( checkUserIdQ );
            // 设置数据
            checkUserName = temp.userName;
            checkUserId = String.valueOf( temp.userId );
            SelectAqcsViewBean bean  = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
            list_aqcs_view.remove( mClickAqcsPeopleIndex );
            list_aqcs_view.add( mClickAqcsPeopleIndex, bean );
            addAqcsView();
        }
   }

    // 删除安措选择
    private void deleteAqcsData(int num) {
        // Every item assigned to num is unassigned. With num 0, the items already unassigned match
        // and are rewritten unchanged.
        for (int i =0; i< list_aqcs_data.size(); i++) {
            if ( list_aqcs_data.get(i).getCheckUserId() == num ) {
                list_aqcs_data.get(i).setCheckUserId(0);
                list_aqcs_data.get(i).setCheckUserName("");
            }
        }
    }

    private void deleteOver() {
        // Setting mOverId to 0 makes checkInfo send mUserId as the finish user id, while the name
        // sent is the now-empty text; the other delete methods work the same for their roles.
        iv_over.setVisibility(View.GONE);
        mOverId = 0;
        tv_over.setText("");
        tv_over.setHint("请选择结束人");
    }

    private void deleteJdr() {
        iv_jdr.setVisibility(View.GONE);
        mJdrId = 0;
        tv_jdr.setText("");
        tv_jdr.setHint("请选择交底人");
    }

    private void deleteCheckTicketPeople() {
        iv_check_ticket_people.setVisibility(View.GONE);
        mCheckTicketPeopleId = 0;
        tv_check_ticket_people.setText("");
        tv_check_ticket_people.setHint("请选择验票人");
    }

    private void deleteEduUser() {
        iv_edu_user.setVisibility(View.GONE);
        mEduCheckId = 0;
        tv_edu_user.setText("");
        tv_edu_user.setHint("请选择现场教育审批人");
    }

    private void deleteVideoNum() {
        iv_video_num.setVisibility(View.GONE);
        mVideoDeviceNo = "";
        tx_video_num.setText("");
        tx_video_num.setHint("请选择移动视频");

        // The analysis device was filled and locked from this video device's number, so it is
        // cleared and unlocked along with it.
        if (isQitiNo == 1) {
            isQitiNo = 0;
            deleteAnalysisDevice();
            tv_device.setEnabled(true);
        }
    }

    private void deleteAnalysisDevice() {
        iv_device.setVisibility(View.GONE);
        tv_device.setText("");
        devIdCard = "";
        tv_device.setHint("请选择分析设备");
    }

    private void getSubCompany(int requestCode) {
        // Single person picker with type 2. The request code decides how onActivityResult uses the
        // returned bean.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getWorkPlace(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketWorkPlaceActivity.class);
        intent.putExtra("enterpriseId", mEnterpriseId+"");
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    // 输入信息
    private void getWorkUserInfoByInput() {
        JobTicketUserInfoInputDialog dialog = new JobTicketUserInfoInputDialog(mContext, 1, bean -> {
            // 添加人员
            addSelectedWorkUser(bean);
        });
        dialog.show();
    }

    private void getJhrData() {
        // Row i is assumed to belong to mXcjhPeopleList entry i, which addXcjhPeopleData
        // guarantees. Each row's typed cert number and first photo url are copied back so a
        // rebuild or submit does not lose them.
        if (ll_xcjh.getChildCount() > 0) {
            for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
                View child = ll_xcjh.getChildAt(i);
                EditText et_number = child.findViewById(R.id.et_number);
                ImgVideoLayout iv_zjz = child.findViewById(R.id.iv_zjz);
                mXcjhPeopleList.get(i).certNum = et_number.getText().toString();
                mXcjhPeopleList.get(i).certPic = iv_zjz.getLocalUploadList().get(0);
            }
            DebugUtil.log("data=", new Gson().toJson(mXcjhPeopleList));
        }
    }

    private void hideOrOpenBase() {
        // Example: at start the flag is true, so the body hides, the header is marked selected and
        // the flag becomes false; the next tap reverses all three.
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
    private void chooseAqcsPeople(int idx, View v) {
        // Single-person measure row replacement: the index is stored, then request 1081 returns
        // the person.
        mClickAqcsPeopleIndex = idx;
        getSubCompany(1081);
    }
    private void hideOrOpenOther() {
        ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
        tv_other.setSelected(mOtherIsOpen);
        mOtherIsOpen = !mOtherIsOpen;
    }
    private int mClickWorkAnalysisIndex;

    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;

    private String aqcsNumber;
    private SelectAqcsPresenter selectAqcsPresenter;


    /**
     * Stays 0 until onGetSetUpAqcsSuccess reports the multi-person setting. It picks the measure
     * row layout, the add action and which checks apply.
     */
    private int isOpenMultiplePeople = 0;
    private int mClickCcPeopleIndex;

    private void setWorkAnalysisData(Intent data,boolean isAdd) {
        // A duplicate has the same id. A bean with userId 0 takes its id as userId. isAdd appends;
        // otherwise the entry at mClickWorkAnalysisIndex is swapped in place.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit=false;
        if(CollectionUtil.notEmpty(mWorkAnalysisList)){
            for(SearchUserBarbarismRecord.ListBean pBean: mWorkAnalysisList){
                if(pBean.id==bean.id){
                    isExit=true;
                    break;
                }
            }
        }
        if(isExit){
            DebugUtil.toast("已经添加过了~");
        }else {
            if(bean.userId==0)bean.userId=bean.id;
            if(isAdd){
                mWorkAnalysisList.add(bean);
            }else {
                mWorkAnalysisList.remove(mClickWorkAnalysisIndex );
                mWorkAnalysisList.add(mClickWorkAnalysisIndex ,bean);
            }
            addWorkAnalysisData();
        }
    }
    private void setWorkTypeData(Intent data) {
        // Picked contents are joined with commas and replace the field. A null or empty result
        // clears it.
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> selectWorkType = data.getParcelableArrayListExtra("result");
        StringBuilder pq = new StringBuilder();
        if (selectWorkType != null && selectWorkType.size() > 0) {
            for (int i = 0; i < selectWorkType.size(); i++) {
                if (i != 0) {
                    pq.append(",");
                }
                SelectByTypeAndIdRecord.ObjectBean resultBean = selectWorkType.get(i);
                pq.append(resultBean.content);
            }
        }
        et_work_type.setText(pq.toString());
    }


    private void setXcjhPeopleData(Intent data,boolean isAdd) {
        // Same add-or-replace rule as setWorkAnalysisData, using mClickXcjhPeopleIndex, followed
        // by a full row rebuild.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit=false;
        if(CollectionUtil.notEmpty(mXcjhPeopleList)){
            for(SearchUserBarbarismRecord.ListBean pBean: mXcjhPeopleList){
                if(pBean.id==bean.id){
                    isExit=true;
                    break;
                }
            }
        }
        if(isExit){
            DebugUtil.toast("已经添加过了~");
        }else {
            if(bean.userId==0)bean.userId=bean.id;
            if(isAdd){
                mXcjhPeopleList.add(bean);
            }else {
                mXcjhPeopleList.remove(mClickXcjhPeopleIndex );
                mXcjhPeopleList.add(mClickXcjhPeopleIndex , bean);
            }
            addXcjhPeopleData();
        }
    }

    private void setYmd(boolean isStart) {
        // Splits the stored "yyyy-MM-dd" date into the calendar dialog's starting values.
        // onDateSelected then stores the new date and opens the time picker.
        String dataStr =  isStart ? startDate : endDate;
        String[] split = dataStr.split("-");
        showCalendarDialog(split, true, (view12, year, monthOfYear, dayOfMonth) -> {
            onDateSelected(isStart, view12, year, monthOfYear, dayOfMonth);
        });
    }


    private void showAqcsUi(FireParamBean fireParamBean) {
        // Only process entries of type 13 that carry a measure list are shown, each expanded. The
        // adapter gets an empty list first and the filled list at the end.
        isTwoSign = fireParamBean.isOpenSecuMeasManySign;
        List<ApproveBean> process = fireParamBean.getAlreadyTZyApproveList();    // 安全措施
        if (CollectionUtil.isEmpty(process)) {
            return;
        }
        mItems = new ArrayList<>();
        recycler_view_aqcs.setNestedScrollingEnabled(false);
        mApproveAdapter = new ApproveAdapter(mActivity, mContext, 1, fireParamBean.getProcess());
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view_aqcs.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
            @Override
            public void clickZyfMore(int type) {

            }

            @Override
            public void clickZyfItem(WorkAnalysisBean bean) {

            }

            @Override
            public void clickAqcItem(int i, AqCsItemBean bean) {
                // An item with html content is marked as needing input. Every item is allowed to
                // submit. The measure screen returns under 2003, which reloads this list.
                String stringNotEmptyAndNull = StringUtil.empty(bean.getHtmlContent());
                if (!TextUtils.isEmpty(stringNotEmptyAndNull)) {
                    bean.setNeedInput(1);
                }
                bean.setCanSubmit(true);
                JobTicketAqCsActivity.startActivityResult(mContext, bean, isMe, mUserName, mUserId, isTwoSign,2003);
            }
        });
        int size = process.size();
        for (int i = 0; i < size; i++) {
            ApproveBean itemBean = process.get(i);
            if (itemBean != null) {
                List<ApproveBean.DataBean> aqcsList = itemBean.getTzyTZyApproveList();
                if (CollectionUtil.notEmpty(aqcsList)) {
                    for (ApproveBean.DataBean dataBean : aqcsList) {

                        if (dataBean != null && dataBean.getType() == 13
                                && CollectionUtil.notEmpty(dataBean.getTzyApplySecuMeasList())) {
                            dataBean.setOpen(true);
                            mItems.add(new AnyItem(1, dataBean));
                        }
                    }
                }
            }
        }
        mApproveAdapter.setAdapterData(mItems, true);
    }

    private void showModifyApproveData(FireParamBean fireParamBean) {

        List<SearchUserBarbarismRecord.ListBean> listBeans = fireParamBean.gettZyApprove();
        if (CollectionUtil.notEmpty(listBeans)) {
            List<SearchUserBarbarismRecord.ListBean> beans = new ArrayList<>();
            for (int i = 0; i < listBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean lBean = listBeans.get(i);
                if (lBean != null && lBean.getType() == 1) {
                    beans.add(lBean);
                }
            }
            if (CollectionUtil.notEmpty(beans)) {
                mApproveBeans = beans;
                initOtherApproveData(mApproveBeans);
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(JobTicketApplyModify1FireActivity.this);
            }
        }
    }

    private void showModifyAqcs(FireParamBean fireParamBean) {
        // Parses secuMeasStr as a JSON array of id and name pairs into single-person rows. Empty
        // text leaves the list cleared.
        mAqcsPeopleList.clear();

        String jsonStr = fireParamBean.getSecuMeasStr();
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        java.lang.reflect.Type beanType = new TypeToken<List<JobTicketBean.User>>() {
        }.getType();
        List<JobTicketBean.User> userBeans = GsonUtil.getGson().fromJson(jsonStr, beanType);
        if (CollectionUtil.notEmpty(userBeans)) {
            for (int i = 0; i < userBeans.size(); i++) {
                JobTicketBean.User model = userBeans.get(i);
                if (model != null) {
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.setUserId(model.getId());
                    bean.setUserName(model.getName());
                    mAqcsPeopleList.add(bean);
                }
            }
            if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
                addAqcsPeopleData();
            }
        }
    }
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private String guardianPhoto;
    /**
     * Passed to the measure screen as the two-signature setting from the loaded ticket.
     */
    private int isTwoSign;

    /**
     * 0 when acting as the logged-in user, 1 when the intent named another approver; it decides
     * whether the stored signature is preset.
     */
    private int isMe;

    /**
     * When 1, a review pass needs at least two check people.
     */
    private  int  isOpenManyAccept;

    private int approvalUserId;
    private String approvalUserName;
    private String checkUserId;
    private String checkUserName;

    /**
     * 0 makes checkSuccess open the map, 1 makes it continue into checkInfo.
     */
    private int checkGuardianType;

    private void setEarlyWarningTime(int position, String item) {
        // Only the label is stored. checkInfo later parses it by dropping its last two characters,
        // so "30分钟" gives 30.
        tv_early_warning_time.setText(item);
    }


    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, even for code 2003, so the measure list is not
        // reloaded then.
        if (data == null) {
            return;
        }
        // Picker screens answer with 101. The one-by-one work user screen answers with 102 under
        // request 101, and media pickers go to the last branch.
        if (resultCode == 101) {
            if (requestCode == 1001) { // 项目对接人(工程师)
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) { // 风险辨识评估
                setAssessmentData(data);
            } else if (requestCode == 1003) { // 作业地点
                et_work_place.setText(data.getStringExtra("data"));
            } else if (requestCode == 1004) { // 作业种类
                setWorkTypeData(data);
            } else if (requestCode == 1005) { // 审批人
                setReviewerData(data, true);
            } else if (requestCode == 1051) { // 审批人
                setReviewerData(data, false);
            } else if (requestCode == 1006) { // 作业责任人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                jobUserId = bean.userId;
                et_work_charge_person.setText(bean.userName);
            } else if (requestCode == 1007) { // 关联其他作业单
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) { // 作业单位
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                et_work_unit.setText(bean.organName);
            } else if (requestCode == 1008) {
                setAqcsPeopleData(data, true);
            } else if (requestCode == 1081) {
                setAqcsPeopleData(data, false);
            } else if (requestCode == 1009) {
                setXcjhPeopleData(data, true);
            } else if (requestCode == 1091) {
                setXcjhPeopleData(data, false);
            } else if (requestCode == 1010) { // 抄送人
                setCcData(data, true);
            } else if (requestCode == 1011) { // 抄送人
                setCcData(data, false);
            } else if (requestCode == 100) {
                selectDataByJobTicketUserActivity(data);
            } else if (requestCode == 1012) {
                // An empty point list clears the threshold and sets outDuration to 0, so no alarm
                // duration is sent.
                groupId = data.getIntExtra("groupId", 0);
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                points = new Gson().toJson(mPoints);
                DebugUtil.log("kl=","收到坐标集合="+points);
                if (!CollectionUtil.isEmpty(mPoints)){
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                }else {
                    tv_early_warning_time.setText("");
                    outDuration = 0;
                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            } else if (requestCode == 10080) {
                getAqcsNumberData(data);
            } else if (requestCode == 10081) {
                getAqcsPeopleData(data);
            } else if (requestCode == 10085) { // 审批节点人员
                // The picked people become the nodes of one approval row. An empty pick changes
                // nothing.
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                List<JobTicketApproveNodeList> nodeLists = new ArrayList<>();
                for (int i = 0; i < people.size(); i++) {
                    JobTicketApproveNodeList nodeList = new JobTicketApproveNodeList();
                    nodeList.userId = people.get(i).peopleId;
                    nodeList.userName = people.get(i).peopleName;
                    nodeLists.add(nodeList);
                }
                if (mIsAddApprove) {
                    SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                    listBean.tzyApproveNodeList = nodeLists;
                    mAddApprovePeopleDialog.setSelectUser(listBean);
                } else {
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = nodeLists;
                }
                if (mJobTicketApproveAdapter != null) {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10086) {
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                // Names are joined with commas and the final comma is cut: ["A", "B"] gives
                // "A,B,", then "A,B".
                StringBuilder accept = new StringBuilder();
                for (SubEnterpriseRecord.People p : people) {
                    accept.append(p.peopleName).append(",");
                }
                if (accept.length() > 0) {
                    accept.delete(accept.length() - 1, accept.length());
                    et_accept_jdr.setText(accept.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }
        } else if (requestCode == 101 && resultCode == 102) { // 选择作业用户每一条数据的回调
            SpecialOperatingVosRecord.ListBean listBean = data.getParcelableExtra("bean");
            addWorkUserInfo(listBean);
        } else if (requestCode == 2003) {
            getAqcsData();
        } else { // 图片或者视频选择
            setImgVideoSelect(requestCode, resultCode, data);
        }
    }


    private ImgVideoLayout zjz_img_video;

 
    private void setCcData(Intent data,boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit=false;
        // ccUsers is never null here, since init creates it and showModifyCcData only replaces it
        // with a non-empty list. A duplicate has the same id.
        for (SearchUserBarbarismRecord.ListBean b: ccUsers){
            if(b.id==bean.id){
                isExit=true;
                break;
            }
        }
        if(!isExit){
            if(bean.userId==0)bean.userId=bean.id;
            if(isAdd){
                ccUsers.add(bean);
            }else {
                ccUsers.remove(mClickCcPeopleIndex);
                ccUsers.add(mClickCcPeopleIndex,bean);
            }
            addCCView();
        }else{
            DebugUtil.toast("已经添加过了~");
        }
    }
    /**
     * Same add-or-replace rule as setCcData, applied to the check-people list. Matching is by user
     * id, and a null or empty list counts as having no duplicates.
     */
    private void setCheckPeopleData(Intent data,boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit=false;
        if(CollectionUtil.notEmpty(mCheckPeopleList)){
            for(SearchUserBarbarismRecord.ListBean pBean: mCheckPeopleList){
                if(pBean.userId==(bean.userId==0?bean.id:bean.userId)){
                    isExit=true;
                    break;
                }
            }
        }
        if(isExit){
            DebugUtil.toast("已经添加过了~");
        }else {
            if(bean.userId==0)bean.userId=bean.id;
            if(isAdd){
                mCheckPeopleList.add(bean);
            }else {
                mCheckPeopleList.remove(mClickCheckPeopleIndex );
                mCheckPeopleList.add(mClickCheckPeopleIndex ,bean);
            }
            addCheckPeopleData();
        }
    }
 
    private void setEndDate() {
        // The end is the start plus typeDelayPosHour hours, so 08:00:00 with 8 gives 16:00:00, and
        // 22:00:00 with 4 rolls to 02:00:00 the next day, which makes checkGuardian refuse
        // drawing. A start that cannot be parsed, such as one still unset, is caught and the end
        // is left unchanged.
        try {
            String timeFormat = "yyyy-MM-dd HH:mm:ss";
            // 定义日期格式转换器
            SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
            // 要转换的日期字符串
            Date userSelectDate = sdf.parse(startDate + " " + startHms);
            // 获取日历类的实例
            Calendar calendar = Calendar.getInstance();
            // 设置日历的时间，即时间点
            calendar.setTime(userSelectDate);
            // 使用add()方法进行计算
            // 参数1：要增加的字段（Calendar.HOUR表示小时）
            // 参数2：要增加的数量（负数表示减少）
            calendar.add(Calendar.HOUR, typeDelayPosHour);
            // 获取计算后的时间
            String newDateTime = sdf.format(calendar.getTime());
            String[] split = newDateTime.split(" ");
            endDate=split[0];
            endHms=split[1];
            tv_end_time.setText(endDate + " " + endHms);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        // Only the first returned path is used. Each target accepts it only on WiFi or mobile
        // data, or when that layout is in offline mode.
        List<String> selectList = SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(selectList)) {
            String path = selectList.get(0);
            if (mImgVideoType == 1) {// 照片
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext)||ivl.isOffLineModel()) {
                    ivl.setLocalImgByIndex(mIvPosition1, path, true);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }  else if (mImgVideoType == 2) {  // 审核意见的照片和视频
            	   if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext)||il_review_st.isOffLineModel()) {
            	    il_review_st.setLocalImgByIndex(mIvPosition2, path, true);
            	   } else {
            	    DebugUtil.toast("请检查网络~");
            	   }
            }   else if (mImgVideoType == 3) {   // 证件照
                // The guardian layout is found by mIndex in list_img_video, and the photo always
                // goes into slot 0.
                zjz_img_video = list_img_video.get(mIndex);
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext)||zjz_img_video.isOffLineModel()) {
                    zjz_img_video.setLocalImgByIndex(0, path, mIsTakePhoto,false);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }  
             else if (mImgVideoType == 5) {   // 审批意见的照片和视频
            	   if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext)||iv_approve_photo.isOffLineModel()) {
            	    iv_approve_photo.setLocalImgByIndex(mIvPosition4, path, true);
            	   } else {
            	    DebugUtil.toast("请检查网络~");
            	   }
            } 
        }
    }

    private void setModifyReviewer(FireParamBean fireParamBean) {
        // Reviewers come from approveNames, a JSON array of id and name pairs; empty text leaves
        // the list cleared.
        mReviewerList.clear();

        String jsonStr = fireParamBean.getApproveNames();
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        java.lang.reflect.Type beanType = new TypeToken<List<JobTicketBean.User>>() {
        }.getType();
        List<JobTicketBean.User> userBeans = GsonUtil.getGson().fromJson(jsonStr, beanType);
        if (CollectionUtil.notEmpty(userBeans)) {
            for (int i = 0; i < userBeans.size(); i++) {
                JobTicketBean.User model = userBeans.get(i);
                SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                bean.setUserName(model.getName());
                bean.setUserId(model.getId());
                mReviewerList.add(bean);
            }
            addReviewerData();
        }
    }


    private void setOtherZyData(FireParamBean fireParamBean) {
        // Any failure while parsing the linked tickets is caught and leaves mRelationOtherList
        // unchanged.
        String otherZy = fireParamBean.getOtherZy();
        try {
            if (!TextUtils.isEmpty(otherZy)) {
                java.lang.reflect.Type managerListType = new TypeToken<List<RelationJobTicketResultBean>>() {
                }.getType();
                ArrayList<RelationJobTicketResultBean> listBeans = GsonUtil.getGson().fromJson(otherZy, managerListType);
                if (CollectionUtil.notEmpty(listBeans)) {
                    mRelationOtherList = listBeans;
                    addRelationOtherWorkData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private int	zyFlag;

    /**
     * Date parts in "yyyy-MM-dd" and time parts in "HH:mm:ss". setTime and setEndDate split them
     * on these separators.
     */
    private String startDate;
    private String startHms;
    private String endDate;
    private String endHms;
    /**
     * Chosen fence id and name. fencePosition is the wheel's starting position for the next pick.
     */
    private int fenceId;
    private String fenceName;
    private int fencePosition;
    /**
     * Pairs of grade and hour text from the time limit lookup. updateLevel looks up
     * mWorkLevelIndex + 1 among the grades.
     */
    private List<Pair<Integer, String>> gradeList;
    @Override
    public void onGetTimeLimitSuccess(String data) {
        try {
            // Reads each object's grade and content, so [{"grade":3,"content":"8"}] with level
            // index 2 gives an 8 hour limit. Any parse failure is caught after the list has been
            // cleared.
            gradeList.clear();
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                int grade = jsonObject.optInt("grade");
                String content = jsonObject.optString("content");
                gradeList.add(new Pair<Integer, String>(grade, content));
            }

            updateLevel();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> list_spjc) {
        this.list_spjc = list_spjc;
        // Null entries still add "" to both lists so positions stay aligned with list_spjc.
        for (int i = 0; i < list_spjc.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean objectBean = list_spjc.get(i);
            mVideoEquipments.add(objectBean == null ? "" : objectBean.getId());
            mVideoNames.add(objectBean == null ? "" : objectBean.getVname());
        }
    }
    private int groupId;
    /**
     * 1 when the enterprise has an education process, which shows the row and makes it required on
     * a review pass.
     */
    private int isEducationState;


    private void checkInfo() {
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        // 是否需要检查
        boolean isCheck = mOperationType == 2 || (mActivityType == 3 &&
                mPassType != 2);
        //申请信息
        String applyNum = et_work_num.getText().toString().trim();
        if (TextUtils.isEmpty(applyNum) && isCheck) {
            DebugUtil.toast("请输入作业编号");
            return;
        }
        String applyUnit = tv_apply_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(applyUnit) && isCheck) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }
        String workContent = et_work_content.getText().toString().trim();
        if (TextUtils.isEmpty(workContent) && isCheck) {
            DebugUtil.toast("请输入作业内容");
            return;
        }
        //作业信息
        String workPlace = et_work_place.getText().toString().trim();
        if (TextUtils.isEmpty(workPlace) && isCheck) {
            DebugUtil.toast("请输入或选择动火地点/部位");
            return;
        }
        String workUnit = et_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(workUnit) && isCheck) {
            DebugUtil.toast("请输入或选择作业单位");
            return;
        }
        String workChargePersion = et_work_charge_person.getText().toString().trim();
        if (TextUtils.isEmpty(workChargePersion) && isCheck) {
            DebugUtil.toast("请选择作业负责人");
            return;
        }
        String workType = et_work_type.getText().toString().trim();
        if (TextUtils.isEmpty(workType) && isCheck) {
            DebugUtil.toast("请输入或选择动火方式");
            return;
        }
        String riskResult = et_risk_result.getText().toString().trim();
        if (TextUtils.isEmpty(riskResult) && isCheck) {
            DebugUtil.toast("请输入或选择风险辨识结果");
            return;
        }
        ArrayList<String> bstPhotoList = ivl.getLocalUpList();
        if ((jobTicketIsPhoto ==1 && TextUtils.isEmpty(bstPhotoList.get(0))) && isCheck) {
            DebugUtil.toast("请拍辨识视图");
            return;
        }
        ArrayList<String> approvePhotoList = iv_approve_photo.getLocalUpList();
        String startTime = tv_start_time.getText().toString();
        if (TextUtils.isEmpty(startTime) && isCheck) {
            DebugUtil.toast("请选择开始时间");
            return;
        }
        String endTime = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(endTime) && isCheck) {
            DebugUtil.toast("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(fenceName) && isCheck && zyFlag == 1) {
            DebugUtil.toast("请选择作业电子围栏");
            return;
        }
        // The span may not exceed the level's hours: with an 8 hour limit, 08:00 to 17:00 (9
        // hours) is refused.
        long start = DateUtil.getStringToDateh(startTime);
        long end = DateUtil.getStringToDateh(endTime);
        long diff = end - start;
        if (diff > typeDelayPosHour * 60 * 60 * 1000L && isCheck) {
            DebugUtil.toast("作业最长时长为" + typeDelayPosHour + "小时");
            return;
        }

        //作业人信息
        if (CollectionUtil.isEmpty(mWorkUsers) && isCheck) {
            DebugUtil.toast("请添加作业人信息");
            return;
        }
        //作业审批人
        if (CollectionUtil.isEmpty(mReviewerList) && isCheck) {
            DebugUtil.toast("请选择审核人");
            return;
        }

        if (TextUtils.isEmpty(mFinalSignUrl) && isCheck) {
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        if(isOpenMultiplePeople==1 && isCheck && !WorkUtil.getAqcsComplete(list_aqcs_view)){
            DebugUtil.toast("请先填完安全措施");
            return;
        }

        // Copies the typed guardian cert numbers and photos into the list before it is serialized
        // below.
        getJhrData();
        if (isCheck) {
            if (!CollectionUtil.notEmpty(mApproveBeans)) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
            int nameCount = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(i);
                if (listBean != null) {
                    // Only the first node of each row is read. A row whose mandatory flag is 1
                    // must have a name there, and at least one row must be named.
                    String name = TextUtils.isEmpty(listBean.tzyApproveNodeList.get(0).userName) ? "" : listBean.tzyApproveNodeList.get(0).userName;
                    if (TextUtils.isEmpty(name)) {
                        nameCount++;
                    }
                    //必填人员校验
                    if (listBean.isMustAppr == 1 && TextUtils.isEmpty(name)) {
                        DebugUtil.toast("请选择" + (TextUtils.isEmpty(listBean.showName) ? "审批人" : listBean.showName));
                        return;
                    }
                }
            }
            if (nameCount == mApproveBeans.size()) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            boolean isApprove = false;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(i);

                if (listBean != null) {
                    // The row labelled "作业负责人" must list jobUserId among its nodes; with jobUserId
                    // 57 a row with nodes 12 and 57 passes. With no such row, the submit is
                    // refused too.
                    if (TextUtils.equals(listBean.showName, "作业负责人")) {
                        List<JobTicketApproveNodeList> tzyApproveNodeList = listBean.tzyApproveNodeList;
                        for (int k = 0; k < tzyApproveNodeList.size(); k++) {
                            if (tzyApproveNodeList.get(k).userId == jobUserId) {
                                isApprove = true;
                            }
                        }
                    }
                }
            }

            if (!isApprove) {
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }
        }
        boolean zyModule = mActivityType == 3;
        // A review pass also needs every role and people list filled. In multi-person mode it
        // needs at least one measure row and every measure assigned; otherwise at least one
        // single-person measure checker.
        if(zyModule && mPassType == 1){
            if(CollectionUtil.isEmpty(mXcjhPeopleList) ){
                DebugUtil.toast("请添加监护人！");
                return;
            }
            if(CollectionUtil.isEmpty(mWorkAnalysisList) ){
                DebugUtil.toast("请选择分析人！");
                return;
            }
            if(isOpenMultiplePeople == 1){
                if(CollectionUtil.isEmpty(list_aqcs_view)){
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
                if(!WorkUtil.getAqcsAllSelect(list_aqcs_data)){
                    DebugUtil.toast("请将安全措施全部分配！");
                    return;
                }
            }else {
                if(CollectionUtil.isEmpty(mAqcsPeopleList) ){
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
            }

            if(isEducationState == 1 ){
                if(TextUtils.isEmpty(tv_edu_user.getText().toString().trim())){
                    DebugUtil.toast("请选择现场教育审批人！");
                    return;
                }
            }
            if(TextUtils.isEmpty(tv_jdr.getText().toString().trim())){
                DebugUtil.toast("请选择交底人！");
                return;
            }
            if(TextUtils.isEmpty(tv_check_ticket_people.getText().toString().trim())){
                DebugUtil.toast("请选择验票人！");
                return;
            }
            if(TextUtils.isEmpty(tv_over.getText().toString().trim())){
                DebugUtil.toast("请选择结束人！");
                return;
            }
            if(CollectionUtil.isEmpty(mCheckPeopleList) ){
                DebugUtil.toast("请选择验收人！");
                return;
            }
            if(isOpenManyAccept == 1 && mCheckPeopleList.size() == 1){
                DebugUtil.toast("验收人至少2人！");
                return;
            }
        }
        if(ll_early_warning_time.getVisibility() == View.VISIBLE) {
            String timeStr = tv_early_warning_time.getText().toString();
            if(!TextUtils.isEmpty(timeStr)){
               // Drops the last two characters of the label, as described at setEarlyWarningTime.
               outDuration = Integer.parseInt(timeStr.substring(0,timeStr.length() - 2));
                DebugUtil.log("kl=",""+outDuration);
            }
        }
        FireParamBean bean = new FireParamBean();
        // A new ticket has mModifyId 0 and sends no id.
        if (mModifyId != 0) {
            bean.setId(mModifyId);
        }

        bean.setTypes(1);
        bean.setEnterpriseId(mEnterpriseId);
        // Mode 4 sends back the loaded process value; every other mode sends 1.
        if (mActivityType == 4){
            bean.setProcess(process);
        }else{
            bean.setProcess(1);
        }

        // A loaded ticket keeps its original applicant; a new ticket uses the acting user.
        bean.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);
        bean.setApplyUserName(TextUtils.isEmpty(mApplyUserName)?mUserName: mApplyUserName);

        bean.setNum(applyNum);
        bean.setApplyDept(applyUnit);
        bean.setContent(workContent);
        // Converts the zero-based level back to grade, so index 2 sends grade 3.
        bean.setGrade(mWorkLevelIndex + 1);
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        bean.setValidTime(typeDelayPosHour);
        bean.setProjectCounterpart(tv_project_docking.getText().toString());
        bean.setRiskAssessment(riskResult);
        //风险辨识图片转 json
        if (!stringListIsEmpty(bstPhotoList)) {
            Gson gson = new Gson();
            mBstPhotos = gson.toJson(bstPhotoList);
        }
        bean.setDangerIdentPic(mBstPhotos);

        bean.setPlace(workPlace);
        bean.setWay(workType);
        bean.setApproveNames(getStrByJobTicketBean(mReviewerList));

        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            bean.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
        }

        bean.setJobUserName(workChargePersion);
        bean.jobUserId = jobUserId;

        bean.setZyDept(workUnit);

        bean.settZyOpers(mWorkUsers);
        bean.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));
        bean.setApplyTime(tv_work_apply_time.getText().toString());
        bean.settZyApprove(mApproveBeans);

        bean.setAnalysisPersionStr(getStrByJobTicketBean(mWorkAnalysisList));
        bean.setDevIdCard(devIdCard);
        bean.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));
        bean.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));

        // Each role id of 0 falls back to the acting user, while the name is whatever the field
        // shows.
        bean.setEduApproveUserId(mEduCheckId == 0 ? mUserId: mEduCheckId);
        bean.setEduApproveUserName(tv_edu_user.getText().toString());

        bean.setCheckTicketPersion(mCheckTicketPeopleId ==0?mUserId:mCheckTicketPeopleId);
        bean.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());

        bean.setConfideUserId(mJdrId == 0 ? mUserId: mJdrId);
        bean.setConfideUserName(tv_jdr.getText().toString());

        bean.setFinishUserId(mOverId == 0 ? mUserId: mOverId);
        bean.setFinishUserName(tv_over.getText().toString());

        bean.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));
        // 抄送人
        bean.setCopyInformation(ccUsers.size()==0 ? null : GsonUtil.getGson().toJson(ccUsers));
        bean.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo)?"":mVideoDeviceNo);
        bean.setOperationType(mOperationType);

        bean.points = points;
        bean.groupId = groupId;
        bean.outDuration = outDuration;
        if(CollectionUtil.notEmpty(list_aqcs_view)){

            bean.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
        }else {
            bean.secuMeasUserStr = "";
        }
        bean.secuMeasNewList = list_aqcs_data;
        bean.fenceId = fenceId;
        bean.fenceName = fenceName;
        bean.riskPointId = riskPointId;
        bean.posType = posType;
        // Sent as a JSON array of the slot list, even when every slot is empty.
        bean.approvePhoto = new Gson().toJson(approvePhotoList);
        bean.acceptConfideUserName = et_accept_jdr.getText().toString();
        DebugUtil.log("data=", new Gson().toJson(bean));
        // Review mode builds an approval around this bean; the other modes save or commit the bean
        // itself.
        if(mActivityType ==3){
            approveUploadData(bean);
        }else {
            addModifyUploadData(bean);
        }


    }
    /**
     * 监护人接口校验
     */
    private void checkXcjhPeopleList(){
        // Sends the guardians as id and name JSON with the enterprise id. checkSuccess or
        // checkError dismisses the dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("guardian",getStrByJobTicketBean(mXcjhPeopleList));
        map.put("enterId",mEnterpriseId);
        DebugUtil.log("data=",new Gson().toJson(map));
        loadingDialog.show();
        mPresenter.checkGuardian(map);
    }

    private void chooseMedia(int type) {
        // The type argument is not read. The camera branch allows only photos; both branches set
        // media type 3, so the result goes to the guardian row at mIndex.
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                JobTicketApplyModify1FireActivity.this.mImgVideoType = 3;
                JobTicketApplyModify1FireActivity.this.mIsTakePhoto = true;
                // 打开相机拍照
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(JobTicketApplyModify1FireActivity.this.mActivity);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.withMaxVideoSelectable(0);
                builder.build().show();
            }

            @Override
            public void photo() {
                JobTicketApplyModify1FireActivity.this.mImgVideoType = 3;
                JobTicketApplyModify1FireActivity.this.mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(JobTicketApplyModify1FireActivity.this.mActivity, false);
            }
        }).show();
    }

    private void closeSoft(){
        // The 300 ms delay lets the input dialog close before the keyboard is dismissed.
        scroll_view.postDelayed(() -> dismissKeyboard(),300);
    }
    /**
     * Routes a code-100 result and gates addWorkUserInfo. 0 work user, 1 and 11 add or replace
     * analysis, 2 check ticket, 3 jdr, 4 over, 5 and 55 add or replace check people, 6 approver,
     * 66 add dialog, 8 education.
     */
    private int isFireUser;
    /**
     * 1 while the analysis device was filled from the chosen video device's number; the device
     * field is then locked.
     */
    private int isQitiNo;
    private int jobUserId;
    private List<FxDeviceBean.ObjectBean> list_device;
    /**
     * Id of the first type-12 approval node of the loaded ticket, sent in the approval.
     */
    private int mApplyId;
    private int mApplyUserId;
    private String mApplyUserName;
    private int mCheckTicketPeopleId;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private List<AnyItem> mItems;
    /**
     * Id of the loaded ticket, or 0 for a new one.
     */
    private int mModifyId;
    /**
     * 1 for save and 2 for commit or confirm, set by onClick before validation.
     */
    private int mOperationType;
    /**
     * Bean kept for submitJobTicket and for the face-verified path in onEventBus.
     */
    private FireParamBean mParamBean;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    private void setRelationOtherWorkData(Intent data) {
        // Only tickets whose id is not yet linked are appended. With an empty list, all results
        // are added as they are.
        ArrayList<RelationJobTicketResultBean> result = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(result)) {
            if (!CollectionUtil.isEmpty(mRelationOtherList)) {
                // 只添加尚未关联的作业
                for (int i = 0; i < result.size(); i++) {
                    RelationJobTicketResultBean bean = result.get(i);
                    if (bean != null) {
                        boolean isExit=false;
                        for (int j = 0; j < mRelationOtherList.size(); j++) {
                            RelationJobTicketResultBean bean1 = mRelationOtherList.get(j);
                            if (bean1 != null&&bean.id==bean1.id) {
                                isExit=true;
                                break;
                            }
                        }
                        if(!isExit)mRelationOtherList.add(bean);
                    }
                }
            } else {
                mRelationOtherList.addAll(result);
            }
        }
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }
    private void setReviewerData(Intent data,boolean isAdd) {
        // Same add-or-replace rule as setWorkAnalysisData, using mClickReviewerIndex.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit=false;
        if(CollectionUtil.notEmpty(mReviewerList)){
            for(SearchUserBarbarismRecord.ListBean pBean: mReviewerList){
                if(pBean.id==bean.id){
                    isExit=true;
                    break;
                }
            }
        }
        if(isExit){
            DebugUtil.toast("已经添加过了~");
        }else {
            if(bean.userId==0)bean.userId=bean.id;
            if(isAdd){
                mReviewerList.add(bean);
            }else {
                mReviewerList.remove(mClickReviewerIndex );
                mReviewerList.add(mClickReviewerIndex ,bean);
            }
            addReviewerData();
        }
    }
    

    private void setTime(boolean isStart) {     // 选择开始或结束的时分秒
        // Splits the current "HH:mm:ss" value into the wheel's starting hour, minute and second.
        String timeStr = isStart ? startHms : endHms;
        String[] split = timeStr.split(":");
        int startHour = Integer.parseInt(split[0]);
        int startMinute = Integer.parseInt(split[1]);
        int startSecond = Integer.parseInt(split[2]);
        WheelViewHMSBottomDialog dialog = new WheelViewHMSBottomDialog(this, startHour, startMinute, startSecond, (hour, minute, second, showHour, showMinute, showSecond) -> {
            onTimeSelected(isStart, hour, minute, second, showHour, showMinute, showSecond);
        });
        dialog.show();
    }
    /**
     * 2 for a ticket submit, 3 for an approval; submitData picks its dialog by it.
     */
    private int mSubmitDataType;
    private String mWorkId;
    /**
     * Alarm threshold in minutes, parsed in checkInfo and reset to 0 when the drawn area is
     * cleared.
     */
    private int outDuration;
    private int pointPosition;
    /**
     * JSON of mPoints as received from the map or the loaded ticket, sent unchanged.
     */
    private String points;
    private String posType;
    /**
     * Process value of the loaded ticket, sent back only in mode 4.
     */
    private int process;

    private void showModifyBaseData(FireParamBean list) {
        process = list.process;
        isOpenManyAccept = list.isOpenManyAccept;
        et_accept_jdr.setText(StringUtil.empty(list.acceptConfideUserName));
        mApplyUserId = list.getApplyUserId();
        mApplyUserName = list.getApplyUserName();
        mModifyId = list.getId();
        et_work_num.setText(list.num);
        //作业单位
        tv_apply_work_unit.setText(list.getApplyDept());
        et_work_content.setText(list.content);
        String projectDocking = StringUtil.empty(list.getProjectCounterpart());
        if (!TextUtils.isEmpty(projectDocking)) {
            iv_project_docking.setVisibility(View.VISIBLE);
        }
        tv_project_docking.setText(projectDocking);
        et_risk_result.setText(list.getRiskAssessment());
        //作业级别
        mWorkLevelIndex = list.grade - 1;
        if (mWorkLevelIndex < 0) {
            mWorkLevelIndex = 0;
        }
        tv_work_level.setText(WorkUtil.JOB_TICKET_LEVEL1.get(mWorkLevelIndex));
        // updateLevel recomputes the end time from the start, but the loaded end time is written
        // after it, so the stored end wins.
        updateLevel();
        String startTime = list.startTime;
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
            String[] split = startTime.split(" ");
            if (split.length > 1) {
                startDate = split[0];
                startHms = split[1];
            }
        }
        String endTime = list.endTime;
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
            String[] split = endTime.split(" ");
            if (split.length > 1) {
                endDate = split[0];
                endHms = split[1];
            }
        }

        mBstPhotos = list.getDangerIdentPic();
        // Stored photo urls seed the three slots. Taps open the camera for the slot, or the
        // gallery for a filled one.
        ivl.setLocalPickWithUrls(mActivity, 200,
                null,
                getNetImg(mBstPhotos),
                position -> {
                    openCameraPosition1(position);
                },
                localPath -> {
                    openGalleryIvl(localPath);
                });

        iv_approve_photo.setLocalPickWithUrls(mActivity, 200,
                null,
                getNetImg(list.approvePhoto),
                position -> {
                    openCameraPosition4(position);
                },
                localPath -> {
                    openGalleryApprovePhoto(localPath);
                });
        //作业地点
        et_work_place.setText(list.place);
        //作业类型
        et_work_type.setText(list.way);

        setModifyReviewer(list);

        //作业单位
        setOtherZyData(list);
        et_work_unit.setText(list.zyDept);
        //作业负责人
        et_work_charge_person.setText(list.getJobUserName());
        jobUserId = list.jobUserId;
        List<SpecialOperatingVosRecord.ListBean> tZyOpers = list.tZyOpers;
        if (CollectionUtil.notEmpty(tZyOpers)) {
            mWorkUsers = tZyOpers;
            addFireView();
        }

        mFinalSignUrl = WorkUtil.getSignToSting(list.applySign);
        if (!TextUtils.isEmpty(mFinalSignUrl)) {
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
        }

        if (mActivityType == 3 || mActivityType == 4) {
            tv_work_apply_time.setText(list.getApplyTime());
        } else {
            tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        }

//        调用相关列表接口为list_aqcs_data 赋值
        mLoadedBean = list;
        showModifyOtherData(list);

        // 绘制电子围栏
        points = StringUtil.empty(list.points);
        // The stored point JSON restores the area, the threshold row and groupId. The threshold
        // label is rebuilt as the minutes followed by "分钟".
        mPoints = GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {}.getType());
        if (CollectionUtil.notEmpty(mPoints)) {
            tv_work_place.setText("已绘制");
            ll_early_warning_time.setVisibility(View.VISIBLE);
            groupId = list.groupId;
            if (list.outDuration != 0) {
                tv_early_warning_time.setText(list.outDuration + "分钟");
            }
        }

        //风险点
        riskPointId = list.riskPointId;
        posType = StringUtil.empty(list.posType);
        String riskPointArea = list.riskPointArea;
        String riskPointName = list.riskPointName;
        // The risk point shows "area-name" when both parts exist, or the name alone when the area
        // is empty.
        if (TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText(riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText(riskPointArea + "-" + riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }

        // 绑定电子围栏
        fenceId = list.fenceId;
        fenceName = StringUtil.empty(list.fenceName);
        tv_electron_fence.setText(fenceName);

    }

    private void showModifyCcData(FireParamBean list) {
        //抄送人
        if (!TextUtils.isEmpty(list.copyInformation)) {
            List<SearchUserBarbarismRecord.ListBean> users = GsonUtil.getGson().fromJson(list.copyInformation, new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {
            }.getType());
            if (CollectionUtil.notEmpty(users)) {
                ccUsers = users;
                addCCView();
            }
        }
    }

    private void showModifyCheckPeople(FireParamBean list) {
        // Check people come from checkUserStr as id and name pairs; only userId is filled, which
        // setCheckPeopleData compares against.
        mCheckPeopleList.clear();
        String checkUserStr = list.getCheckUserStr();
        if (TextUtils.isEmpty(checkUserStr)) {
            return;
        }
        List<JobTicketBean.User> users = GsonUtil.getGson().fromJson(checkUserStr, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (CollectionUtil.notEmpty(users)) {
            for (JobTicketBean.User user : users) {
                if (user == null) {
                    continue;
                }
                SearchUserBarbarismRecord.ListBean checkPeople = new SearchUserBarbarismRecord.ListBean();
                checkPeople.setUserId(user.getId());
                checkPeople.setUserName(user.getName());
                mCheckPeopleList.add(checkPeople);
            }
            if (CollectionUtil.notEmpty(mCheckPeopleList)) {
                addCheckPeopleData();
            }
        }
    }

    private void showModifyMultipleAqcs(FireParamBean list) {
        // A stored empty measure list triggers a fresh lookup. The saved rows are restored from
        // secuMeasUserStr.
        String secuMeasUserStr = list.secuMeasUserStr;
        List<SelectAqcsResultBean> lists = list.secuMeasNewList;
        list_aqcs_data = (ArrayList) lists;
        if (CollectionUtil.isEmpty(list_aqcs_data)) {
            getAqcsListData();
        }
        if (!TextUtils.isEmpty(secuMeasUserStr)) {
            list_aqcs_view = GsonUtil.getGson().fromJson(secuMeasUserStr, new TypeToken<ArrayList<SelectAqcsViewBean>>() {
            }.getType());
            addAqcsView();
        }
    }

    private void showModifyOtherData(FireParamBean list) {
        showModifyApproveData(list);
        showModifyWorkAnalysis(list);
        //设备
        devIdCard = StringUtil.empty(list.devIdCard);
        tv_device.setText(devIdCard);
        iv_device.setVisibility(TextUtils.isEmpty(list.devIdCard) ? View.GONE : View.VISIBLE);
        // 安全措施
        if (isOpenMultiplePeople == 1) {
            showModifyMultipleAqcs(list);
        } else {
            showModifyAqcs(list);
        }
        //消防监护人
        showModifyXcjh(list);

        //教育人id
        mEduCheckId = transformInteger(list.getEduApproveUserId());
        // eduName is reused for each role's name. Each delete icon is shown only when that name is
        // non-empty.
        String eduName = list.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduName));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduName) ? View.GONE : View.VISIBLE);
        //审核人
        mCheckTicketPeopleId = list.getCheckTicketPersion();
        eduName = list.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(eduName));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(eduName) ? View.GONE : View.VISIBLE);
        //交底人
        mJdrId = transformInteger(list.getConfideUserId());
        eduName = list.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(eduName));
        iv_jdr.setVisibility(TextUtils.isEmpty(eduName) ? View.GONE : View.VISIBLE);
        //完善人id
        mOverId = transformInteger(list.getFinishUserId());
        eduName = list.getFinishUserName();
        tv_over.setText(StringUtil.empty(eduName));
        iv_over.setVisibility(TextUtils.isEmpty(eduName) ? View.GONE : View.VISIBLE);

        showModifyCheckPeople(list);
        //抄送人
        showModifyCcData(list);
        //视频

        mVideoDeviceNo = list.getVideoDeviceNo();
        eduName = list.getVname();
        tx_video_num.setText(StringUtil.empty(eduName));
        iv_video_num.setVisibility(TextUtils.isEmpty(eduName) ? View.GONE : View.VISIBLE);

    }

    private void showModifyWorkAnalysis(FireParamBean list) {
        // Analysis people from analysisPersionStr, parsed the same way as the check people.
        mWorkAnalysisList.clear();
        String analysisPersionStr = list.getAnalysisPersionStr();
        if (TextUtils.isEmpty(analysisPersionStr)) {
            return;
        }
        List<JobTicketBean.User> users = GsonUtil.getGson().fromJson(analysisPersionStr, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (CollectionUtil.notEmpty(users)) {
            for (JobTicketBean.User user : users) {
                if (user == null) {
                    continue;
                }
                SearchUserBarbarismRecord.ListBean workAnalysis = new SearchUserBarbarismRecord.ListBean();
                workAnalysis.setUserId(user.getId());
                workAnalysis.setUserName(user.getName());
                mWorkAnalysisList.add(workAnalysis);
            }
            if (CollectionUtil.notEmpty(mWorkAnalysisList)) {
                addWorkAnalysisData();
            }
        }
    }

    private void showModifyXcjh(FireParamBean list) {
        mXcjhPeopleList.clear();
        List<JobTicketXcjBean> currentGuardianList = list.getCurrentGuardianList();
        if (CollectionUtil.notEmpty(currentGuardianList)) {
            for (JobTicketXcjBean guardian : currentGuardianList) {
                if (guardian == null) {
                    continue;
                }
                SearchUserBarbarismRecord.ListBean xcRecord = new SearchUserBarbarismRecord.ListBean();
                // Both id and userId take the guardian's user id, so the id-based duplicate check
                // in setXcjhPeopleData also covers loaded guardians.
                xcRecord.id=guardian.getUserId();
                xcRecord.setUserId(guardian.getUserId());
                xcRecord.setUserName(guardian.getUserName());
                xcRecord.certNum = guardian.getCertNo();
                xcRecord.certPic = guardian.getCertPhoto();
                mXcjhPeopleList.add(xcRecord);
            }
            if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
                addXcjhPeopleData();
            }
        }
    }

    private void showStart() {
        // The analysis section is always visible. Only the required-marker stars depend on review
        // mode.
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

    public static void start(Context context, int entryType, String workId, int userId, String userName, int type) {
        // Extras read back in bindMvp: entryType gives the mode, userId and userName the approver
        // to act as, and type takes part in the face decision.
        Intent StartIntent = new Intent(context, JobTicketApplyModify1FireActivity.class);
        StartIntent.putExtra("entryType", entryType);
        StartIntent.putExtra("workId", workId);
        StartIntent.putExtra("userId", userId);
        StartIntent.putExtra("userName", userName);
        StartIntent.putExtra("type", type);
        context.startActivity(StartIntent);
    }


    /**
     * 列表为空、长度不为3或各项均为空时返回true
     *
     * @param list
     * @return
     */
    private boolean stringListIsEmpty(ArrayList<String> list) {
        if (CollectionUtil.isEmpty(list)) {
            return true;
        }
        // Exactly three slots are expected: ["", "u", ""] gives false, while a list of any other
        // length counts as empty.
        if (list.size() != 3) {
            return true;
        }
        for (int index = 0; index < list.size(); index++) {
            if (!TextUtils.isEmpty(list.get(index))) {
                return false;
            }
        }
        return true;
    }

    private void submitData() {
        // Face verification applies when a face state is stored and the "type" extra is 0. The
        // dialog's confirm button then reads "人脸识别提交".
        boolean isFaceSubmit = mFaceState != 0 && type == 0;
        if (mSubmitDataType == 2) {
            new CommonDialog(mContext, "提示", "是否确认提交当前作业票？",
                    isFaceSubmit ? "人脸识别提交" : "确定",
                    "取消", () -> {
                submitJobTicket(isFaceSubmit);
            }).show();
        } else if (mSubmitDataType == 3) {
            String msg = mPassType == 1 ? "是否确认审核通过？" : "是否确认审核不通过？";
            new CommonDialog(this, "提示", msg,
                    isFaceSubmit ? "人脸识别提交" : "确定",
                    "取消", () -> {
                submitApprove(isFaceSubmit);
            }).show();
        }

    }

    private void removeCheckPeople(int index, View v) {
        mCheckPeopleList.remove(index);
        addCheckPeopleData();
    }

    private void toConfirmOrLookUser(int type) {
        // Single person picker answering under 100. Callers set isFireUser first so
        // selectDataByJobTicketUserActivity knows the target.
        Intent ccIntent = new Intent(mContext, PeopleChoseSingleActivity.class);
        ccIntent.putExtra("type", type);
        startActivityForResult(ccIntent, 100);
        IntentUtil.startAnim(mActivity);
    }

    private void toFireLookUser() {
        // The work user picker answers under 101 with result 102 and a single bean, which
        // addWorkUserInfo adds.
        Intent jdxzIntent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(jdxzIntent, 101);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean temp) {
        // Opens the user list of the given sub-enterprise. The result returns under the request
        // code passed in.
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", "" + temp.subEnterId);
        intent.putExtra("enterpriseName", temp.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList2() {
        // 组织结构图
        Intent siteConditionIntent = new Intent(mContext, OrgListDangerActivity.class);
        siteConditionIntent.putExtra("enterpriseId", "" + mEnterpriseId);
        siteConditionIntent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(siteConditionIntent, 141);
        IntentUtil.startAnim(mActivity);
    }

    private int transformInteger(Integer integer) {
        return integer == null ? 0 : integer;
    }

    private void updateLevel() {
        // Finds the grade equal to mWorkLevelIndex + 1, so index 1 uses grade 2. Empty content
        // there falls back to the first entry; no match leaves "0", so the limit becomes 0 hours.
        // A bad number is caught.
        try {
            String defLimitTime = "0";
            if (CollectionUtil.notEmpty(gradeList)) {
                for (int i = 0; i < gradeList.size(); i++) {
                    Pair<Integer, String> pair = gradeList.get(i);
                    if (pair.first == mWorkLevelIndex + 1) {
                        defLimitTime = gradeList.get(i).second;
                        break;
                    }
                }
                typeDelayPosHour = Integer.parseInt(TextUtils.isEmpty(defLimitTime) ? gradeList.get(0).second : defLimitTime);
            }
            tv_limit_time.setText(formatLimitTime(typeDelayPosHour));
            setEndDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private int riskPointId;
    private int type;
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_fire;
    }

    @Override
    public void onBackPressed() {
        // Back always asks first; only the confirm button finishes the screen.
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息", "确定", "取消", this::finish).show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Confirm and commit both use operation type 2 and save uses 1. The type must be
                // set before checkFence or checkInfo; confirm and commit check the fence first.
                mOperationType = 2;
                checkFence();
                break;
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_commit:
                mOperationType = 2;
                checkFence();
                break;
            case R.id.tv_work_level:
                selectLevel();
                break;
            case R.id.tv_electron_fence:
                selectFence();
                break;
            case R.id.tx_video_num:
                selectVideoEquipment();
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;
            case R.id.iv_over:
                deleteOver();
                break;
            case R.id.iv_check_ticket_people:
                deleteCheckTicketPeople();
                break;
            case R.id.iv_device:
                deleteAnalysisDevice();
                break;
            case R.id.iv_video_num:
                deleteVideoNum();
                break;
            case R.id.iv_edu_user:
                deleteEduUser();
                break;
            case R.id.tv_early_warning_time:
                new WheelViewBottomDialog(this, WorkUtil.EARLY_WARNING_TIME, 0, this::setEarlyWarningTime).show();
                break;
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            // In confirm mode the person in charge is locked.
            case R.id.tv_work_charge_select:
                if (mActivityType == 4) {
                    DebugUtil.toast("不能修改作业负责人");
                    return;
                }
                getSubCompany(1006);
                break;
            case R.id.tv_add_fire_user_1:
                // isFireUser must be 0 so the 102 result is accepted by addWorkUserInfo; the
                // outsource screen below also answers under 101.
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

            case R.id.tv_not_pass:
                mPassType = 2;
                checkInfo();
                break;
            case R.id.tv_pass:
                mPassType = 1;
                checkInfo();
                break;
            case R.id.tv_jdr:
                isFireUser = 3;
                toConfirmOrLookUser(2);
                break;
            case R.id.iv_jdr:
                deleteJdr();
                break;
            case R.id.tv_work_unit_select:
                toOrgList2();
                break;
            case R.id.tv_project_docking:
                getSubCompany(1001);
                break;
            case R.id.tv_add_cc_user:
                getSubCompany(1010);
                break;
            case R.id.tv_over:
                isFireUser = 4;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_word_type_select:
                getSelectList(1004, 100);
                break;
            case R.id.tv_word_place_select:
                getWorkPlace(1003);
                break;
            case R.id.tv_device:
                selectDevice();
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_other:
                hideOrOpenOther();
                break;
            case R.id.iv_project_docking:
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.tv_work_user_title:
                hideOrOpenWorkUser();
                break;
            case R.id.tv_risk_result:
                getAssessment(1002);
                break;
            case R.id.tv_check_people_add:
                isFireUser = 5;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_check_ticket_people:
                isFireUser = 2;
                toConfirmOrLookUser(2);
                break;

            case R.id.tv_work_place:
                checkGuardian();
                break;
            case R.id.tv_accept_jdr:
                selectApproveUser(10086);
                break;
            case R.id.tv_add_reviewer:
                getSubCompany(1005);
                break;
            case R.id.tv_work_analysis_add:
                isFireUser = 1;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_add_xcjh:
                // Saves typed guardian cert numbers first, because the returned pick triggers a
                // full row rebuild.
                getJhrData();
                getSubCompany(1009);
                break;
            case R.id.tv_add_aqcs:
                // In multi-person mode a blank row is added locally; otherwise a single person is
                // picked under 1008.
                if (isOpenMultiplePeople == 1) {
                    multipleAqcs();
                } else {
                    getSubCompany(1008);
                }
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;

            case R.id.tv_start_time:
                // 开始时间
                setYmd(true);
                break;
            case R.id.tv_end_time:
                // 结束时间
                setYmd(false);
                break;
            case R.id.iv_work_area:
                tv_work_area.setText("");
                iv_work_area.setVisibility(View.GONE);
                // Clearing the point also clears its id and posType, so neither is sent.
                riskPointId = 0;
                posType = null;
                break;
            case R.id.tv_edu_user:
                isFireUser = 8;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
        }
    }

    @Override
    public void onDeleteApprove(int position, int index, String flag) {
        // Flag "2" removes the whole row. Any other flag keeps the row with one blank node, so
        // checkInfo's read of node 0 still finds an entry.
        if (TextUtils.equals("2", flag)) {
            mApproveBeans.remove(position);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        } else {
            List<JobTicketApproveNodeList> jobTicketApproveNodeLists = new ArrayList<>();
            JobTicketApproveNodeList jobTicketApproveNodeList = new JobTicketApproveNodeList();
            jobTicketApproveNodeList.userId = 0;
            jobTicketApproveNodeList.userName = "";
            jobTicketApproveNodeLists.add(jobTicketApproveNodeList);
            mApproveBeans.get(position).tzyApproveNodeList = jobTicketApproveNodeLists;
            mJobTicketApproveAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onSelectApprove(String flag, int position) {
        // Marks a replacement of row position; the 10085 result is written into that row.
        mIsChangeOtherApprove = TextUtils.equals("2", flag);
        mIsAddApprove = false;
        mSelectApprovePosition = position;
        selectApproveUser(10085);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (null == event) {
            return;
        }
        String className = event.className;
        // Only events posted by the two face screens count. Type 1 repeats the ticket submit from
        // submitJobTicket and type 2 the approval from submitApprove, matching the position given
        // to FaceEntry.
        if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className) || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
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
    /**
     * Hour limit for the current level. It stays 0 until the time limit lookup arrives or a level
     * is picked.
     */
    private int typeDelayPosHour;
    /**
     * Slot indexes last tapped in ivl, il_review_st and iv_approve_photo, read when a media result
     * arrives.
     */
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition4 = 0;
    /**
     * fenceList and list_select_fence, and likewise pointList and list_select_point, are filled
     * index for index so a wheel position selects the matching bean.
     */
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();

    private void inputFilter(){
        // Each LengthFilter caps input and calls its toast when the cap is hit. The watchers below
        // mirror lengths into counters, showing 0 for blank or whitespace-only text.
        et_work_num.setFilters(new InputFilter[]{new LengthFilter(50, () -> {
            DebugUtil.toast("限制50个字~");
        })});
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> {
            DebugUtil.toast("限制300个字~");
        })});
        et_work_place.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_work_type.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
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
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_risk_result_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=100){
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                }else{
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
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_word_content_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=300){
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                }else{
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
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_word_place_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=100){
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                }else{
                    tv_word_place_num.setText("0");
                }
            }
        });
        et_work_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_word_type_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=100){
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                }else{
                    tv_word_type_num.setText("0");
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
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_work_unit_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=100){
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                }else{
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
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_review_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=500){
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                }else{
                    tv_review_num.setText("0");
                }
            }
        });
    }

    /**
     * INFO:选择作业安全措施负责人
     */
    private void chooseAqcsPeople2(int index,View v){
        // Multi-person rows: the row index is stored and request 10081 returns the new check
        // person.
        mClickAqcsPeopleIndex=index;
       getSubCompany(10081);
    }


    private void openCameraPicker2(int position){
        // Slot and media type 2 are stored for setImgVideoSelect; only photos can be taken.
        mIvPosition2 = position;
        mImgVideoType = 2;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        picker.withMaxVideoSelectable(0);
        picker.build().show();
    }

    /**
     * INFO:选择作业安全措施编号
     */
    private void chooseAqcsNumber(TextView tv_choose_people,int index,String checkUserName,int checkUserId,View v){
        // A row needs a person before numbers can be picked. The name and id are passed so the
        // number screen knows whose items to assign.
        if(TextUtils.isEmpty(tv_choose_people.getText().toString())){
            DebugUtil.toast("请先选择人员");
        }else{
            mClickAqcsPeopleIndex=index;
            selectAqcsNumber(checkUserName,checkUserId, 10080);
        }
    }

    /**
     * INFO:选择安全措施编号
     */
    private void selectAqcsNumber(String checkUserName,int checkUserId,int requestCode) {
        // Passes the full measure list; the screen returns it under 10080 with the new
        // assignments.
        Intent intent=new Intent(this,SelectAqcsActivity.class);
        intent.putExtra("list_all",list_aqcs_data);
        intent.putExtra("checkUserName",checkUserName);
        intent.putExtra("checkUserId",checkUserId);
        startActivityForResult(intent,requestCode);
    }

    /**
     * INFO:删除作业安全措施
     */
    private void removeAqcsView(int aqcsPeopleIndex, int index,View v){
        // The first argument carries the row's check user id, not an index, so that user's
        // measures are released before the row goes.
        deleteAqcsData(aqcsPeopleIndex);
        list_aqcs_view.remove(index);
        addAqcsView();
    }

    /**
     * INFO:删除抄送人
     */
    private void removeCcUser(int index,View v){
        ccUsers.remove(index);
        addCCView();
    }

    /**
     * INFO:选择抄送人
     */
    private void chooseCcPeople(int index,View v){
        mClickCcPeopleIndex=index;
        getSubCompany(1011);
    }

    private void showGallery(String path) {
        GalleryUtil.toGallery(mActivity, path, il_review_st);
    }
    /**
     * INFO:添加作业安全措施
     */
    private void multipleAqcs() {
        // A new blank row is allowed only when WorkUtil.getAqcsComplete accepts every existing
        // row.
        if(!WorkUtil.getAqcsComplete(list_aqcs_view)){
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        SelectAqcsViewBean  viewBean=new SelectAqcsViewBean("","","");
        list_aqcs_view.add(viewBean);
        addAqcsView();
    }

    /**
     * INFO:关联其他作业票
     */
    private void relationOtherWork(int requestCode) {
        Intent intent=new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * INFO:申请相机权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission(int position){
        // Position 1 is a ticket submit and 2 an approval; onFacePermissionResult passes it on to
        // the face screen.
        new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(perssion -> onFacePermissionResult(position,perssion));
    }
    /**
     * INFO:选择人员
     */
    private void selectApproveUser(int requestCode) {
        // Multi-select people picker seeded with mCompanyList. Results return under the given
        // code, 10085 or 10086.
        Intent intent=new Intent(this,PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(this);
    }
    /**
     * INFO:处理选人返回结果
     */
    private void selectDataByJobTicketUserActivity(Intent data) {
        // The bean is read once for the role branches. The list branches read it again from the
        // same intent.
        SearchUserBarbarismRecord.ListBean bean=data.getParcelableExtra("bean");
        if(isFireUser ==1){
            setWorkAnalysisData(data,true);
        }else if(isFireUser ==11){
            setWorkAnalysisData(data,false);
        }
        else if(isFireUser ==8){
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId=bean.userId;
            tv_edu_user.setText(bean.userName);
        }else if(isFireUser ==2){
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId=bean.userId;
            tv_check_ticket_people.setText(bean.userName);
        }
        else if(isFireUser ==3){
            iv_jdr.setVisibility(View.VISIBLE);
            mJdrId=bean.userId;
            tv_jdr.setText(bean.userName);
        }
        else if(isFireUser ==4){
            iv_over.setVisibility(View.VISIBLE);
            mOverId=bean.userId;
            tv_over.setText(bean.userName);
        }

        else if(isFireUser==5){
            setCheckPeopleData(data,true);

        }else if(isFireUser==55){
            setCheckPeopleData(data,false);
        }
        else if(isFireUser==6){//审批人
           setApproveData(bean);
        }else if(isFireUser==66){
            mAddApprovePeopleDialog.setSelectUser(bean);
        }
    }

    /**
     * INFO:选择作业等级
     */
    private void selectLevel() {
        // Starts the wheel at the current level; a pick updates the limit and the end time.
        new WheelViewBottomDialog(mContext, WorkUtil.JOB_TICKET_LEVEL1,mWorkLevelIndex,(position, value) -> {
            onWorkLevelSelected(position,value);
        }).show();
    }


    /**
     * INFO:作业区域
     */
    private void selectPoint() {
        // Starts at the last chosen point; pointList and list_select_point share positions.
        new WheelViewBottomDialog(mContext, list_select_point,pointPosition,(position, value) -> {
            onWorkAreaSelected(position,value);
        }).show();
    }

    /**
     * INFO:选择围栏
     */
    private void selectFence() {
        new WheelViewBottomDialog(mContext, list_select_fence,fencePosition,(position, value) -> {
           onFenceSelected(position,value);
        }).show();
    }

    /**
     * INFO:选择视频设备
     */
    private void selectVideoEquipment() {
        // An empty list only shows "暂无数据".
        if(CollectionUtil.notEmpty(mVideoNames)){
            new WheelViewBottomDialog(mContext, mVideoNames,0,(position, value) -> {
                onVideoDeviceSelected(position,value);
            }).show();
        }else {
            DebugUtil.toast("暂无数据");
        }

    }


    /**
     * INFO:选择设备名称
     */
    private void selectDevice() {
        if(CollectionUtil.notEmpty(mListDevice)){
            new WheelViewBottomDialog(mContext, mListDevice,0,(position, value) -> {
                onDeviceSelected(position,value);
            }).show();
        }else {
            DebugUtil.toast("暂无数据");
        }
    }
    /**
     * INFO:辨识结果选择返回，追加到辨识结果输入框
     */
    private void setAssessmentData(Intent data){
        // Appends instead of replacing: existing "a" with picks b and c gives "a,b,c". The caret
        // is then moved to the end.
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> pickedItems = data.getParcelableArrayListExtra("result");
        StringBuilder builder = new StringBuilder();
        if(pickedItems!=null && pickedItems.size()>0){
            for (int i=0;i<pickedItems.size();i++) {
                SelectByTypeAndIdRecord.ObjectBean item = pickedItems.get(i);
                if(i!=0){
                    builder.append(",");
                }
                builder.append(item.content);
            }
        }
        String content = et_risk_result.getText().toString();
        if(TextUtils.isEmpty(content)){
            et_risk_result.setText(builder.toString());
        }else {
            et_risk_result.setText(content+","+builder.toString());
        }
        DebugUtil.log("et_length: "+et_risk_result.getText().length() );
        et_risk_result.setSelection(et_risk_result.getText().length());

    }

    /**
     * INFO:设置审批人
     */
    private void setApproveData(SearchUserBarbarismRecord.ListBean bean) {
        boolean hasApprove=false;
        String userName = bean.userName;
        int userId = bean.userId;
        // Duplicates by name and id are checked only when adding, or when changing a row of type
        // "2".
        if ((mIsAddApprove || mIsChangeOtherApprove)&&CollectionUtil.notEmpty(mOtherApproveList)) {
            for (int i = 0; i < mOtherApproveList.size(); i++) {
                if(TextUtils.equals(userName,mOtherApproveList.get(i)) && userId==mOtherApproveIdList.get(i)){
                    hasApprove=true;
                    break;
                }
            }
        }
        if(hasApprove) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if(mIsAddApprove){
            // A new approver is appended to the rows and to both duplicate lists; the adapter is
            // created on first use.
            mApproveBeans.add(bean);
            mOtherApproveList.add(bean.getUserName());
            mOtherApproveIdList.add(bean.getUserId());
            if(mJobTicketApproveAdapter==null){
                mJobTicketApproveAdapter=new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            }else {
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }

        }else {
            SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(mSelectApprovePosition);//选择的那条数据
            listBean.setUserId(userId);
            listBean.setUserName(userName);
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);
            String itemType = listBean.getItemType();
            // After a type "2" row changes, both duplicate lists are rebuilt from every type "2"
            // row.
            if(TextUtils.equals("2",itemType)) {
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean listBean1 = mApproveBeans.get(i);
                    String itemType1 = listBean1.getItemType();
                    if(TextUtils.equals("2",itemType1)){
                        mOtherApproveList.add(listBean1.getUserName());
                        mOtherApproveIdList.add(listBean1.getUserId());
                    }
                }
            }
        }
    }
    /**
     * INFO:设置安全措施人员
     */
    private void setAqcsPeopleData(Intent data,boolean isAdd) {
        // Stored userId is compared with the picked bean's id. A bean with userId 0 takes its id;
        // isAdd appends, otherwise the row at mClickAqcsPeopleIndex is swapped.
        boolean isSelectSame=false;
        SearchUserBarbarismRecord.ListBean bean=data.getParcelableExtra("bean");
        if(CollectionUtil.notEmpty(mAqcsPeopleList)){
            for (SearchUserBarbarismRecord.ListBean listBean : mAqcsPeopleList) {
                int userId = listBean.userId;
                if(userId==bean.id){
                    isSelectSame=true;
                    break;
                }
            }
        }
        if(isSelectSame){
            DebugUtil.toast("已经添加过了~");
        }else {
            if(bean.userId==0){//没有userId时使用id
                bean.userId=bean.id;
            }
            if(isAdd){
                mAqcsPeopleList.add(bean);
            }else {
                mAqcsPeopleList.remove(mClickAqcsPeopleIndex);
                mAqcsPeopleList.add(mClickAqcsPeopleIndex,bean);
            }
            addAqcsPeopleData();
        }

    }
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    /**
     * Guardian photo layouts in row order, rebuilt by addXcjhPeopleData.
     */
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    /**
     * Empty node until getJobTicketGetInfoOk finds a type-12 node; approveUploadData sends its id.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    @Override
    protected void bindMvp() {
        Intent intent = getIntent();
        // Without an intent the mode, ids and type keep their defaults of 0 and null.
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

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        setTitleStr("动火作业");
        mContext = this;
        mActivity = this;

        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;

            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;

        }

        DebugUtil.log("approvalUserId="+approvalUserId+", approvalUserName="+approvalUserName +", mUserId="+mUserId);
        // A different approver from the intent replaces the acting user, and isMe 1 stops the
        // stored signature from being preset.
        if (approvalUserId != 0) {//当前用户不同,使用选中的审批人id
            if (approvalUserId != mUserId) {
                mUserId = approvalUserId;
                mUserName = approvalUserName;
                isMe = 1;
            }
        }
        titleLayout.setBackClickListener(this::onBackClick);
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"),this::showPolicies);
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener((v,e)->clearFocusOnTouch(v,e));

        gradeList = new ArrayList<>();
        mListDevice = new ArrayList<>();
        ccUsers = new ArrayList<>();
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
        // Starts the face state lookup, then reads the value already stored under "face_state".
        if (mUserInfo != null) JobTicketFaceUtil.getFaceState(mUserId, mUserInfo.enterpriseId);

        mFaceState = SPUtil.getInt("face_state");
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        if (jobTicketIsPhoto == 1) {
            Drawable nav_up = getResources().getDrawable(R.drawable.ic_star);
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null, null, nav_up, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, nav_up, null);
        } else {
            tv_is_Photo.setCompoundDrawables(null, null, null, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void initData() {
        // Only new tickets load the approval template; other modes take the rows from the loaded
        // ticket.
        if (mActivityType == 1) {
            mPresenter.getJobTicketApproveInfo(mEnterpriseId, 1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        mPresenter.getRiskPointList(map);
        mPresenter.getVideoEquipmentInfo(mEnterpriseId); // 视频设备
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        mPresenter.getAnalysisDevices(mEnterpriseId);
        mPresenter.getTimeLimit(mEnterpriseId,1); // 获取时间限制
        mPresenter.getEducationState(map); // 教育状态
        mPresenter.getZyFenceList(map); // 电子围栏

    }

    @Override
    public void initView() {
        // EventBus registration comes first so face events can arrive; onDestroy unregisters.
        EventBus.getDefault().register(this);
        inputFilter();
        rv_approve_info.setNestedScrollingEnabled(false);
        showStart();
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                // The loading dialog spans from sign capture to upload return. The returned url is
                // stored only when isSuccess reports success.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String url) {
                if (isSuccess && !TextUtils.isEmpty(url)) {
                    mFinalSignUrl = url;
                }

                loadingDialog.dismiss();
            }
        });
        // The measure setting lookup is started before the ticket load, and either answer may
        // arrive first, which is why onGetSetUpAqcsSuccess checks mLoadedBean.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId",mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(map);

        if (mActivityType == 1) {
            initAddPage();
        } else {
            getData();
        }
        if (mActivityType == 3) {
            common_sign_widget.setCanSign(false);
            initReviewUi();
        } else if (mActivityType == 4) {
            common_sign_widget.setCanSign(false);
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

    @Override
    public void checkError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // Unbound guardians stop both paths. Otherwise checkGuardianType picks the map (0) or
        // continues to checkInfo (1).
        if (bean.getIsBindCard() == 0) {
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        } else if (checkGuardianType == 0) {
            getDrawMap(1012);
        } else {
            checkInfo();
        }
    }

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord record) {
        FireParamBean bean = record.object;
        if (bean != null) {
            showAqcsUi(bean);
        }
    }

    @Override
    public void getJobTicketAddModifyError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        EventBus.getDefault().post(new MainBus.JobTicket(response.object, 1));
        finish();
    }

    @Override
    public void getJobTicketApproveInfoError(String s) {
        DebugUtil.toast(s);
    }

    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> approveBeans) {
        // An empty template keeps the current rows.
        if (CollectionUtil.notEmpty(approveBeans)) {
            mApproveBeans = approveBeans;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    @Override
    public void getJobTicketGetInfoError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord record) {
        loadingDialog.dismiss();
        FireParamBean bean = record.object;
        if (bean != null) {
            showModifyBaseData(bean);
            List<ApproveBean.DataBean> currentTzyApprove = bean.getCurrentTzyApprove();
            if (CollectionUtil.notEmpty(currentTzyApprove)) {
                // 取第一个类型为 12 的审批节点
                for (ApproveBean.DataBean approve : currentTzyApprove) {
                    if (approve != null && approve.getType() == 12) {
                        mApplyId = approve.getId();
                        List<JobTicketApproveNodeList> nodeList = approve.tzyApproveNodeList;
                        if (CollectionUtil.notEmpty(nodeList)) {
                            approveNodeBean = nodeList.get(0);
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void getJobTicketUpdateApproveError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    private void removeWorkUser(int position, View v) {
        // The row view is removed, and then addFireView rebuilds every row so the delete indexes
        // match the list.
        mWorkUsers.remove(position);
        ll_fire_users.removeViewAt(position);
        addFireView();
    }

    private void selectFireUser(int position, View v) {
        // Stores the row and sets isFireUser 55 so the code-100 result replaces this check person.
        mClickCheckPeopleIndex = position;
        isFireUser = 55;
        toConfirmOrLookUser(2);
    }


    private void onFacePermissionResult(int index, com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        // A denied permission does nothing. Face state 2 opens detection with the user id; any
        // other state opens the face home screen.
        if (permission.granted) {
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, index, "" + mUserId));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, index));
            }
        }
    }

    private void removeRelationOther(int index, View view) {
        mRelationOtherList.remove(index);
        addRelationOtherWorkData();
    }

    private void onDeviceSelected(int position, String item) {
        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(item);
        // The wheel position indexes list_device, which is aligned with mListDevice.
        devIdCard = list_device.get(position).getDevIdCard();
    }

    private void removeReviewer(int position, View view) {
        mReviewerList.remove(position);
        addReviewerData();
    }

    private void onFenceSelected(int fencePosition, String fenceName) {
        this.fencePosition = fencePosition;
        this.fenceName = fenceName;
        // Position indexes fenceList, which shares order with the wheel labels.
        fenceId = fenceList.get(fencePosition).getFenceId();
        tv_electron_fence.setText(this.fenceName);
    }

    private void onReviewerClick(int mClickReviewerIndex, View view) {
        this.mClickReviewerIndex = mClickReviewerIndex;
        getSubCompany(1051);
    }

    private void onWorkLevelSelected(int mWorkLevelIndex, String levelName) {
        // Shows the new level and recomputes the limit and the end time.
        this.mWorkLevelIndex = mWorkLevelIndex;
        tv_work_level.setText(levelName);
        updateLevel();
    }

    private void removeWorkAnalysis(int position, View view) {
        mWorkAnalysisList.remove(position);
        addWorkAnalysisData();
    }

    private void onWorkAreaSelected(int pointPosition, String areaName) {
        this.pointPosition = pointPosition;
        // The point id and posType both come from pointList at the chosen position.
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(this.pointPosition).getPosType();
        tv_work_area.setText(areaName);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    private void onWorkAnalysisClick(int mClickWorkAnalysisIndex, View view) {
        this.mClickWorkAnalysisIndex = mClickWorkAnalysisIndex;
        // Code 11 makes the code-100 result replace the analysis person at the stored index.
        isFireUser = 11;
        toConfirmOrLookUser(2);
    }

    /**
     * When the chosen camera carries a device number, it fills in and locks the device field.
     */
    private void onVideoDeviceSelected(int position, String videoName) {
        iv_video_num.setVisibility(View.VISIBLE);
        mVideoDeviceNo = mVideoEquipments.get(position);
        tx_video_num.setText(videoName);
        String qitiNo = StringUtil.empty(list_spjc.get(position).getQitiNo());
        if (!TextUtils.isEmpty(qitiNo)) {
            isQitiNo = 1;
            tv_device.setText(qitiNo);
            devIdCard = qitiNo;
            tv_device.setEnabled(false);
            iv_device.setVisibility(View.GONE);
        } else {
            // Switching to a device without a number after one that had a number clears the locked
            // value before the field is unlocked.
            if (isQitiNo == 1) {
                isQitiNo = 0;
                tv_device.setText("");
                devIdCard = "";
                iv_device.setVisibility(View.GONE);
            }
            tv_device.setEnabled(true);
        }
    }

    private void removeXcjhPeople(int position, View view) {
        // Typed cert numbers are saved before the removal triggers a rebuild.
        getJhrData();
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    private void onTimeSelected(boolean isStart, int hour, int minute, int second, String hourText, String minuteText, String secondText) {
        String time = hourText + ":" + minuteText + ":" + secondText;
        // Changing the start recomputes the end from the hour limit, while changing the end leaves
        // the start alone.
        if (isStart) {
            startHms = time;
            tv_start_time.setText(startDate + " " + time);
            setEndDate();
        } else {
            endHms = time;
            tv_end_time.setText(endDate + " " + time);
        }
    }

    private void onXcjhPeopleClick(int mClickXcjhPeopleIndex, View view) {
        // Saves typed guardian inputs before the replacement pick returns and triggers a rebuild.
        getJhrData();
        this.mClickXcjhPeopleIndex = mClickXcjhPeopleIndex;
        getSubCompany(1091);
    }

    private void onDateSelected(boolean isStart, DatePicker picker, int year, int month, int dayOfMonth) {
        // DatePicker months are 0-based, so month 2 and day 5 give "-03-05". The time picker opens
        // next for the same side.
        String monthText = String.valueOf(month + 1);
        String paddedMonth = monthText.length() == 1 ? "0" + monthText : monthText;
        String dayText = String.valueOf(dayOfMonth);
        String date = year + "-" + paddedMonth + "-" + (dayText.length() == 1 ? "0" + dayText : dayText);
        if (isStart) {
            startDate = date;
        } else {
            endDate = date;
        }
        setTime(isStart);
    }

    private void onImgVideoClick(int mIndex, int mediaPosition) {
        // Stores the guardian row so the media result reaches that row's layout.
        this.mIndex = mIndex;
        chooseMedia(mediaPosition);
    }

    private void onPhotoOptionSelected(int mIvPosition1) {
        // Same behavior as openCameraPosition1: slot stored, media type 1, photo only for slot 0.
        this.mIvPosition1 = mIvPosition1;
        mImgVideoType = 1;
        if (mIvPosition1 == 0) {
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
}
