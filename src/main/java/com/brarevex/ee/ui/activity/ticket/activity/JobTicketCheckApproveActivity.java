/*
 * Drives the screen where a job ticket is reviewed, approved, signed or changed at whatever step
 * its process value marks. init reads the launch bean and the login user, initData asks
 * CheckApprovePresenter for the ticket, and getJobTicketInfoOk fills the history list, the
 * base-info widget and a bottom panel chosen by activity type and process. Each submit path checks
 * the inputs on screen, builds a request and confirms it with a dialog. It then either sends the
 * request at once or, when face recognition is on, parks it in a field and replays it from
 * onEventBus after a face check. Signatures are drawn in a dialog, uploaded, and routed by a slot
 * code into per-step key lists, and successful submits post EventBus refreshes and close the
 * screen.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.EnterprisePermissionView;
import com.brarevex.ee.iview.ICheckApproveView;
import com.brarevex.ee.modle.adapter.AqCsCheckAdapter;
import com.brarevex.ee.modle.bean.AddJobTicketToolBean;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.AnalysisStandardBean;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.JobTicketStartBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.ProcessModifyRequest;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;
import com.brarevex.ee.modle.bean.XcjItemBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.presenter.CheckApprovePresenter;
import com.brarevex.ee.presenter.EnterprisePermissionPresenter;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketLogActivity;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.VideoPlayActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.activity.ticket.widget.JobTicketCheckApproveBaseInfoWidget;
import com.brarevex.ee.ui.activity.ticket.widget.JobTicketLeaderCustodyWidget;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.JobTicketCancelDialog;
import com.brarevex.ee.ui.dialog.JobTicketChangeJhrDialog;
import com.brarevex.ee.ui.dialog.JobTicketChangeStateDialog;
import com.brarevex.ee.ui.dialog.JobTicketRestartDialog;
import com.brarevex.ee.ui.dialog.JobTicketReturnDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.FileUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as the view for CheckApprovePresenter and EnterprisePermissionPresenter, and as the click
 * listener for its own views, the history adapter and the base-info widget. Most of its public
 * methods are therefore callbacks invoked by those collaborators, not entry points.
 */
public class JobTicketCheckApproveActivity extends BaseActivity implements View.OnClickListener, ICheckApproveView, EnterprisePermissionView,
        ApproveAdapter.OnAdapterItemClickListener, JobTicketCheckApproveBaseInfoWidget.OnBseInfoWidgetListener {

    /**
     * Holds the already-approved groups that showCheckUi builds. initView turns its nested
     * scrolling off so that the outer scroll_view does the scrolling.
     */
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    @ViewInject(id = R.id.base_info_widget)
    private JobTicketCheckApproveBaseInfoWidget base_info_widget;

    /**
     * Each view flagged needClick in this class has a matching branch in onClick. Tapping the root
     * hides the soft keyboard.
     */
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    /**
     * fl_approve and fl_check are mutually exclusive: initView shows fl_approve only for activity
     * types 2 and 3, and fl_check for every other type.
     */
    @ViewInject(id = R.id.fl_approve)
    private FrameLayout fl_approve;
    @ViewInject(id = R.id.ll_approve)
    private LinearLayout ll_approve;
    @ViewInject(id = R.id.tv_modify, needClick = true)
    private TextView tv_modify;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_return, needClick = true)
    private TextView tv_return;
    @ViewInject(id = R.id.tv_restart, needClick = true)
    private TextView tv_restart;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;

    @ViewInject(id = R.id.fl_check)
    private FrameLayout fl_check;
    @ViewInject(id = R.id.tv_check_open, needClick = true)
    private TextView tv_check_open;
    @ViewInject(id = R.id.ll_check_open)
    private LinearLayout ll_check_open;
    /**
     * Action row for activity type 1 at any process other than 0, 8 and 9. showCheckBottomUi shows
     * or hides each of its buttons from the ticket's 0/1 flags.
     */
    @ViewInject(id = R.id.ll_change)
    private LinearLayout ll_change;
    @ViewInject(id = R.id.tv_xg_spr, needClick = true)
    private TextView tv_xg_spr;
    @ViewInject(id = R.id.tv_xc_jc, needClick = true)
    private TextView tv_xc_jc;
    @ViewInject(id = R.id.tv_xc_jh, needClick = true)
    private TextView tv_xc_jh;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    private TextView tv_cancel;
    @ViewInject(id = R.id.tv_back, needClick = true)
    private TextView tv_back;
    /**
     * Shown only when the ticket's current check list is non-empty. showData then hands it the
     * process and the ticket data.
     */
    @ViewInject(id = R.id.widget_check_jc_jh)
    private JobTicketLeaderCustodyWidget widget_check_jc_jh;

    /**
     * Input panel for the opinion text, site photos and signature that most approval steps use.
     * setBottomNeedInputUi makes it visible and decides which signature rows appear.
     */
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.fl_confirm_or_look_layout)
    private FrameLayout fl_confirm_or_look_layout;
    @ViewInject(id = R.id.tv_confirm_title)
    private TextView tv_confirm_title;
    @ViewInject(id = R.id.confirm_sign_title)
    private TextView confirm_sign_title;
    @ViewInject(id = R.id.et_confirm_desc_content)
    private EditText et_confirm_desc_content;
    @ViewInject(id = R.id.tv_confirm_num)
    private TextView tv_confirm_num;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    /**
     * Photo slots for the approval step. pickConfirmImage and dealImgVideo fill a slot by index,
     * and the submit paths read the layout's local upload list.
     */
    @ViewInject(id = R.id.ivl_confirm_img_video)
    private ImgVideoLayout ivl_confirm_img_video;
    /**
     * Single-signer row backed by mCurrentSignUrl. ll_sign_multi is the multi-signer row, and its
     * images are drawn into ll_approve_jd_sign.
     */
    @ViewInject(id = R.id.ll_sign_single)
    private LinearLayout ll_sign_single;
    @ViewInject(id = R.id.ll_sign_multi)
    private LinearLayout ll_sign_multi;
    @ViewInject(id = R.id.tv_sign_title_multi)
    private TextView tv_sign_title_multi;
    @ViewInject(id = R.id.confirm_custom_shape_image_view, needClick = true)
    private CustomShapeImageView confirm_custom_shape_image_view;
    @ViewInject(id = R.id.tv_confirm_sign, needClick = true)
    private TextView tv_confirm_sign;
    @ViewInject(id = R.id.tv_confirm_cancel, needClick = true)
    private TextView tv_confirm_cancel;
    @ViewInject(id = R.id.tv_confirm_modify, needClick = true)
    private TextView tv_confirm_modify;
    @ViewInject(id = R.id.tv_confirm_back, needClick = true)
    private TextView tv_confirm_back;
    /**
     * Opens a wheel of two preset opinions that overwrite the text. It is made visible only at
     * process 3 and 10.
     */
    @ViewInject(id = R.id.iv_hint, needClick = true)
    private ImageView iv_hint;
    /**
     * Names the person who receives the safety disclosure. It is shown only at process 11.
     */
    @ViewInject(id = R.id.tv_jiao_di_hint)
    private TextView tv_jiao_di_hint;
    @ViewInject(id = R.id.ll_jiao_di_hint)
    private LinearLayout ll_jiao_di_hint;

    //现场教育
    @ViewInject(id = R.id.fl_education_layout)
    private FrameLayout fl_education_layout;
    /**
     * Education panel for process 4. It holds the learning status for the PDF and the video, the
     * site photos, and separate trainer and trainee signature rows.
     */
    @ViewInject(id = R.id.tv_xcjy_open, needClick = true)
    private TextView tv_xcjy_open;
    @ViewInject(id = R.id.ll_xcjy_open)
    private LinearLayout ll_xcjy_open;
    @ViewInject(id = R.id.confirm_education_kj)
    private TextView confirm_education_kj;
    @ViewInject(id = R.id.confirm_education_kj_ywc)
    private TextView confirm_education_kj_ywc;
    @ViewInject(id = R.id.confirm_education_sp)
    private FrameLayout confirm_education_sp;
    @ViewInject(id = R.id.confirm_education_sp_ywc)
    private TextView confirm_education_sp_ywc;
    @ViewInject(id = R.id.confirm_education_shi_tu)
    private ImgVideoLayout confirm_education_shi_tu;
    @ViewInject(id = R.id.tv_confirm_education_pxr_sign, needClick = true)
    private TextView tv_confirm_education_pxr_sign;
    @ViewInject(id = R.id.tv_confirm_education_sxr_sign, needClick = true)
    private TextView tv_confirm_education_sxr_sign;
    @ViewInject(id = R.id.ll_education_user_sign)
    private LinearLayout ll_education_user_sign;
    @ViewInject(id = R.id.ll_educationed_user_sign)
    private LinearLayout ll_educationed_user_sign;

    /**
     * Safety measure panel, shown at process 13 when the activity type is 2. Its adapter is
     * rebuilt every time the measures are reloaded.
     */
    @ViewInject(id = R.id.fl_aqcs_layout)
    private FrameLayout fl_aqcs_layout;
    @ViewInject(id = R.id.tv_aqcs_open, needClick = true)
    private TextView tv_aqcs_open;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_aqcs_contain)
    private LinearLayout ll_aqcs_contain;
    @ViewInject(id = R.id.add_aqcs, needClick = true)
    private TextView add_aqcs;
    /**
     * Opens the batch signing screen with list_aqCs_select. It is disabled and greyed whenever
     * that selection is empty.
     */
    @ViewInject(id = R.id.add_sign, needClick = true)
    private TextView add_sign;
    /**
     * Selects every measure at once. It is hidden unless the enterprise permission request returns
     * "1".
     */
    @ViewInject(id = R.id.add_all, needClick = true)
    private TextView add_all;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;

    /**
     * Work analysis panel for process 14. setZuoYeFenXi shows it only for ticket types 1, 2, 7 and
     * 10.
     */
    @ViewInject(id = R.id.tv_zyfx_open, needClick = true)
    private TextView tv_zyfx_open;
    @ViewInject(id = R.id.fl_zyfx)
    private FrameLayout fl_zyfx;
    /**
     * Tapping this row opens WorkAnalysisActivity, but only at process 14 with activity type 2.
     */
    @ViewInject(id = R.id.ll_zyfx_layout, needClick = true)
    private LinearLayout ll_zyfx_layout;
    @ViewInject(id = R.id.ll_zyfx_all)
    private LinearLayout ll_zyfx_all;
    @ViewInject(id = R.id.ll_zyfx_contain)
    private LinearLayout ll_zyfx_contain;
    @ViewInject(id = R.id.tv_zyfx_more)
    private TextView tv_zyfx_more;
    /**
     * The three analysis standard fields for ticket type 10. They are prefilled from the ticket's
     * JSON list and read again in submitWorkAnalysis.
     */
    @ViewInject(id = R.id.et_analysis_standard_media)
    private EditText et_analysis_standard_media;
    @ViewInject(id = R.id.et_analysis_standard_gas)
    private EditText et_analysis_standard_gas;
    @ViewInject(id = R.id.et_analysis_standard_oxygen)
    private EditText et_analysis_standard_oxygen;
    @ViewInject(id = R.id.ll_fxbz_layout)
    private LinearLayout ll_fxbz_layout;
    @ViewInject(id = R.id.ll_fxbz)
    private LinearLayout ll_fxbz;
    /**
     * ll_record_dh_data_layout shows the single data line for types 1, 2 and 7.
     * ll_record_kj_data_layout shows three separate readings for type 10.
     */
    @ViewInject(id = R.id.ll_record_dh_data_layout)
    private LinearLayout ll_record_dh_data_layout;
    @ViewInject(id = R.id.tv_record_fxsj_data)
    private TextView tv_record_fxsj_data;
    @ViewInject(id = R.id.ll_record_kj_data_layout)
    private LinearLayout ll_record_kj_data_layout;
    @ViewInject(id = R.id.tv_record_time)
    private TextView tv_record_time;
    @ViewInject(id = R.id.tv_record_name)
    private TextView tv_record_name;
    @ViewInject(id = R.id.tv_record_ydjz_data)
    private TextView tv_record_ydjz_data;
    @ViewInject(id = R.id.tv_record_krqt_data)
    private TextView tv_record_krqt_data;
    @ViewInject(id = R.id.tv_record_hyl_data)
    private TextView tv_record_hyl_data;
    @ViewInject(id = R.id.ivl_record_img_video_layout)
    private ImgVideoLayout ivl_record_img_video_layout;
    @ViewInject(id = R.id.tv_record_people_name)
    private TextView tv_record_people_name;
    @ViewInject(id = R.id.csi_record_sign)
    private CustomShapeImageView csi_record_sign;

    /**
     * Disclosure signatures are split between two rows: entries stored with a '#' marker go to
     * ll_jdr_sign_show, and the rest go to ll_approve_jd_sign.
     */
    @ViewInject(id = R.id.ll_jdr_sign_show)
    private LinearLayout ll_jdr_sign_show;
    @ViewInject(id = R.id.ll_jdr_sign)
    private LinearLayout ll_jdr_sign;
    /**
     * Shared target row: addXcJdSign, addXcJhOrHuiQianSign and addYanPiaoSign each clear it and
     * refill it from their own list. Whichever of them ran last decides what is shown.
     */
    @ViewInject(id = R.id.ll_approve_jd_sign)
    private LinearLayout ll_approve_jd_sign;
    /**
     * One button serves several steps. onClick maps process 3 to slot 7, process 11 to slot 4 as a
     * receiver, process 15 to slot 5 and process 10 to slot 6.
     */
    @ViewInject(id = R.id.tv_approve_jd_sign, needClick = true)
    private TextView tv_approve_jd_sign;
    /**
     * Signs as the disclosing person. It sets isJiaoDi, so onSignUploaded stores the key with a
     * leading '#'.
     */
    @ViewInject(id = R.id.tv_jdr_sign, needClick = true)
    private TextView tv_jdr_sign;
    @ViewInject(id = R.id.tv_change_jhr, needClick = true)
    private TextView tv_change_jhr;
    @ViewInject(id = R.id.tv_add_information, needClick = true)
    private TextView tv_add_information;

    /**
     * Grade upgrade section for process -3. It is shown only when the ticket reports the upgrade
     * button flag as 1.
     */
    @ViewInject(id = R.id.tv_upgrade_title, needClick = true)
    private TextView tv_upgrade_title;
    @ViewInject(id = R.id.fl_upgrade_approve)
    private FrameLayout fl_upgrade_approve;
    @ViewInject(id = R.id.ll_upgrade)
    private LinearLayout ll_upgrade;
    @ViewInject(id = R.id.tv_upgrade_approve_level)
    private TextView tv_upgrade_approve_level;
    @ViewInject(id = R.id.tv_upgrade_approve_level_old)
    private TextView tv_upgrade_approve_level_old;
    @ViewInject(id = R.id.tv_upgrade_approve_name)
    private TextView tv_upgrade_approve_name;
    @ViewInject(id = R.id.tv_upgrade_approve_time)
    private TextView tv_upgrade_approve_time;
    @ViewInject(id = R.id.tv_upgrade_approve_reason)
    private TextView tv_upgrade_approve_reason;
    @ViewInject(id = R.id.csi_sign_upgrade_approve)
    private CustomShapeImageView csi_sign_upgrade_approve;
    @ViewInject(id = R.id.tv_upgrade_sign, needClick = true)
    private TextView tv_upgrade_sign;
    @ViewInject(id = R.id.csi_upgrade, needClick = true)
    private CustomShapeImageView csi_upgrade;

    // 作业分析记录相关
    private static final int CODE_WORK_ANALYSIS_REQUEST = 2004;
    /**
     * Request codes routed in onActivityResult, next to the literal codes 1007, 1009, 1222 and
     * 13000 used when launching screens. CODE_PDF_REQUEST and CODE_VIDEO_REQUEST are declared
     * further down.
     */
    private static final int CODE_AQ_CS_REQUEST = 2003;
    /**
     * Created in bindMvp. init already calls it, so bindMvp has to run before init.
     */
    private CheckApprovePresenter mCheckApprovePresenter;
    private Context mContext;
    private FragmentActivity mActivity;
    private ApproveAdapter mApproveAdapter;
    private AqCsCheckAdapter mAqCsAdapter;
    private List<AqCsItemBean> mAqCsItemBeans;
    private List<AnyItem> mItems;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private WorkAnalysisBean mWorkAnalysisBean;
    /**
     * The logged-in user from LoginUtil. Its enterpriseId is sent with the permission, process and
     * sub-enterprise requests.
     */
    private LoginRecord.object mUserInfo;
    private String mLoginUserName, anaTime;
    /**
     * userId and mLoginUserName name the acting user, who is the approver from the launch bean
     * when that approver differs from the login. type also comes from the launch bean: most submit
     * paths use face recognition unless type is 1, while cancel uses it only when type is 0.
     */
    private int userId, mWorkId, mProcess, type;
    /**
     * mActivityType picks the check layout (1) or the approve layouts (2 and 3). mJobTicketType is
     * the ticket kind, counted from 1. isTwoSign is copied from the ticket and forwarded to the
     * safety measure screens.
     */
    private int mActivityType, mJobTicketType, approvalUserId, isTwoSign;
    private ArrayList<AddJobTicketToolBean> zyLimitToolList;
    private String mWorkIdStr;
    /**
     * Key of the single signature used by the process steps and by the upgrade section. It is
     * preloaded from the saved preference only when acting as oneself.
     */
    private String mCurrentSignUrl;
    /**
     * Id of the first current approve entry. It is sent as the approve id in UpdateJobTicketBean
     * and as the record id of a state change.
     */
    private int mSubmitId;
    /**
     * mChangeJhrIndex remembers which guardian row is being replaced while the person picker is
     * open. mFaceState 0 sends requests directly with a plain confirm label; 2 selects the detect
     * screen.
     */
    private int mChangeJhrIndex, mFaceState;
    /**
     * mCurXcJhBeans holds the guardians of the last already-approved group and seeds the change
     * dialog. mEditJhrBeans keeps the edited list so it can be sent after a face check.
     */
    private List<JobTicketXcjBean> mCurXcJhBeans, mEditJhrBeans;
    private String mTaskType, approvalUserName;
    /**
     * 0 when acting as the logged-in user and 1 when acting for another approver. It is forwarded
     * to dialogs and sub-screens, and a value of 1 stops showLocalSign from loading the saved
     * signature.
     */
    private int isMe;
    /**
     * isHuiQian marks a process 3 countersign step, which merges mXcJhSignUrls into the submitted
     * signatures. isJiaoDi tells onSignUploaded whether a slot 4 signature came from the
     * disclosing side.
     */
    private boolean isHuiQian, isJiaoDi;
    private boolean pass20Min, pass30Min;//是否时间过了20分钟、30分钟
    //是否刷新巡查监护界面
    private boolean mRefreshDataByModifyJhr, mRefreshAqCsData;
    /**
     * mOldGrade comes from the ticket and seeds the state dialog. mNewGrade comes from the break
     * record and is sent on upgrade approval.
     */
    private int mOldGrade, mNewGrade;
    private boolean mCanUpgradeApprove;
    /**
     * Waits under face code 27. Like the other parked requests, it is only sent once onEventBus
     * receives that code.
     */
    private SubmitWorkAnalysisBean mSubmitWorkAnalysisBean;
    //面部识别登录相关
    private JobTicketStartBean mCancelJobTicketBean;
    /**
     * mUpdateApproveBean waits under code 23, mXcJyBean under 24 and mOverWorkBean under 28.
     */
    private UpdateApproveBean mUpdateApproveBean, mXcJyBean, mOverWorkBean;
    /**
     * mUpgradeApproveBean waits under code 25, mJobStateModifyBean under 26 and mRestartWorkBean
     * under 29. mBreakReason is different: it is the ticket's break record, read by the upgrade
     * section and the restart dialog.
     */
    private ProcessModifyRequest mBreakReason, mUpgradeApproveBean, mJobStateModifyBean, mRestartWorkBean;
    /**
     * Record id from the ticket, sent as the id of restart and upgrade requests.
     */
    private int mResetId;

    /**
     * Type of the current approve entry, sent as the node type in submitApprove.
     */
    private int mHjType;
    /**
     * Uploaded signature keys for each step: disclosure (entries with '#' belong to the
     * discloser), guardian or countersign, education trainer, education trainee, and ticket check.
     */
    private List<String> mXcJdSignUrls, mXcJhSignUrls, mEduPxrSignUrls, mEduSxrSignUrls, mYanPiaoSignUrls;

    //现场教育
    private int mHasStudy = 0, mPhotoPos = 0, mShiTuType = 0;

    /**
     * Returned by the PDF and video viewers. onActivityResult checks these before its null-data
     * guard.
     */
    private static final int CODE_PDF_REQUEST = 2001, CODE_VIDEO_REQUEST = 2002;
    //是否打开安全措施详细
    private boolean mAqCsIsOpen;
    /**
     * Measures picked for batch signing. The select-all button rebuilds it, and it is cleared when
     * the batch sign screen returns.
     */
    private ArrayList<AqCsItemBean> list_aqCs_select = new ArrayList<>();
    //是否必须添加现场视图照片
    private int jobTicketIsPhoto;
    /**
     * Body of the safety measure submit. It is filled in submitAqcs, so the face replay under code
     * 30 sends the same values.
     */
    private Map<String, Object> aqcsMap = new HashMap<>();

    /**
     * Asks whether the one-key sign attribute is enabled. The answer arrives in
     * onPermissionSuccess.
     */
    private EnterprisePermissionPresenter permissionPresenter;

    private boolean mZyFxIsOpen;
    /**
     * Receiver name shown in the disclosure hint and given to the history adapter.
     */
    private String acceptConfideUserName;

    //是否打开审核信息排查的内容
    private boolean mCheckOpen;

    //退回
    private Map<String, Object> returnMap = new HashMap<>();
    /**
     * Id of the current approve entry, sent as approveId when the ticket is returned.
     */
    private int approveId;
    /**
     * Starts as a blank node so that its id can be read even when no node matches the acting user.
     * getJobTicketInfoOk replaces it with the matching node.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    /**
     * Both presenters take this activity as their view, so their results arrive through the
     * callback methods below.
     */
    @Override
    protected void bindMvp() {
        mCheckApprovePresenter = new CheckApprovePresenter(this);
        permissionPresenter = new EnterprisePermissionPresenter(this);
    }

    /**
     * The bean travels as a parcelable extra under "entryBean", the key that init reads back.
     */
    public static void start(Context context, JobTicketEntryCheckBean entryBean) {
        Intent intent = new Intent(context, JobTicketCheckApproveActivity.class);
        intent.putExtra("entryBean", entryBean);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mActivity = JobTicketCheckApproveActivity.this;
        mContext = JobTicketCheckApproveActivity.this;
        Intent intent = getIntent();
        if (intent != null) {
            JobTicketEntryCheckBean entryBean = intent.getParcelableExtra("entryBean");
            if (entryBean != null) {
                mProcess = entryBean.getProcess();
                mActivityType = entryBean.getActivityType();
                mTaskType = entryBean.getTaskType();
                mJobTicketType = entryBean.getJobTicketType();
                updateWorkId(entryBean.getWorkId());
                approvalUserId = entryBean.getUserId();
                approvalUserName = entryBean.getUserName();
                type = entryBean.getType();
                DebugUtil.log("process= " + mProcess);
            }
        }
        // The sub-enterprise list requested here arrives in getSubEnterprisesAllOk and becomes
        // mCompanyList.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        mUserInfo = userInfo;
        if (userInfo != null) {
            mLoginUserName = userInfo.userName;
            userId = userInfo.id;
            mCheckApprovePresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        }
        //传入的审批人不是当前登录人时，以审批人身份操作
        DebugUtil.log("approvalUserId=" + approvalUserId + ", approvalUserName=" + approvalUserName + ", mUserId=" + userId);
        // A nonzero approver id that differs from the login makes the screen act for that
        // approver. Every later request then carries their id and name, and isMe becomes 1.
        if (approvalUserId != 0 && approvalUserId != userId) {
            userId = approvalUserId;
            mLoginUserName = approvalUserName;
            isMe = 1;
        }
        // These lists must exist before any presenter result or signature upload arrives, because
        // those paths append to them directly.
        mItems = new ArrayList<>();
        mCurXcJhBeans = new ArrayList<>();
        mCompanyList = new ArrayList<>();
        mAqCsItemBeans = new ArrayList<>();

        mXcJdSignUrls = new ArrayList<>();
        mXcJhSignUrls = new ArrayList<>();
        mEduPxrSignUrls = new ArrayList<>();
        mEduSxrSignUrls = new ArrayList<>();
        mYanPiaoSignUrls = new ArrayList<>();

        // mFaceState is read from the stored preference right after this call. A value of 0 sends
        // every request directly.
        JobTicketFaceUtil.getFaceState(userId, mUserInfo.enterpriseId);
        mFaceState = SPUtil.getInt("face_state");
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        // A value of 1 marks the photo label with a star, and the input-panel checks then require
        // at least one site photo. Any other value clears the icon.
        if (jobTicketIsPhoto == 1){
            Drawable img = getResources().getDrawable(R.drawable.ic_star);
            img.setBounds(0,0,img.getIntrinsicWidth(),img.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null,null,img,null);
        }else{
            tv_is_Photo.setCompoundDrawables(null,null,null,null);
        }
    }

    /**
     * Loads the ticket for the acting user. The answer comes back in getJobTicketInfoOk or
     * getJobTicketInfoError, and the loading dialog is skipped during a safety measure refresh.
     */
    @Override
    public void initData() {
        if (!mRefreshAqCsData) {
            loadingDialog.show();
        }
        mCheckApprovePresenter.getJobTicketInfo(mWorkIdStr, userId);
    }

    @Override
    public void initView() {
        // Titles are indexed from zero while ticket types start at 1, so type 1 reads entry 0.
        setTitleStr(WorkUtil.FIRE_WORK_TYPES.get(mJobTicketType - 1));
        // A single right-hand image button that opens the ticket's log.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Collections.singletonList(R.drawable.ic_log_list), (index, bean) -> openJobTicketLog(index, bean));
        EventBus.getDefault().register(this);

        recycler_view.setNestedScrollingEnabled(false);
        // The adapter shares mItems. showCheckUi appends to that list and then passes it back with
        // setAdapterData.
        mApproveAdapter = new ApproveAdapter(mActivity, mContext, mJobTicketType, mProcess);
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(this);

        boolean isOpenCheckApproveWork = (mActivityType == 2 || mActivityType == 3);
        fl_approve.setVisibility(isOpenCheckApproveWork ? View.VISIBLE : View.GONE);
        fl_check.setVisibility(isOpenCheckApproveWork ? View.GONE : View.VISIBLE);

        setInputFilter();
        ivl_confirm_img_video.setLocalPick(mActivity, "审核视图", position -> pickConfirmImage(position), url -> previewConfirmImage(url));
        // The approval panel starts with the stored signature when acting as oneself.
        showLocalSign(tv_confirm_sign, confirm_custom_shape_image_view);

        //现场教育
        confirm_education_shi_tu.setLocalPick(mActivity, "审核视图", position -> pickEducationImage(position), url -> previewEducationImage(url));
    }

    /**
     * Caps the opinion at 500 characters and keeps the character counter in step with the text.
     */
    private void setInputFilter() {
        et_confirm_desc_content.setFilters(new InputFilter[]{new LengthFilter(500, () -> {
            DebugUtil.toast("限制500个字~");
        })});
        et_confirm_desc_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text shows a count of 0; otherwise the raw length is
                // shown, so 12 characters show "12". Reaching 500 characters also shows a toast.
                if (StringUtils.isNoneBlank(s)){
                    String entry = s.toString();
                    tv_confirm_num.setText(""+entry.length());
                    if (entry.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                }else{
                    tv_confirm_num.setText("0");
                }
            }
        });
    }

    /**
     * Routes a loaded ticket to one of three refreshes. After a guardian change only the history
     * list is rebuilt; during a safety measure refresh at process 13 only the measure adapter is
     * rebuilt; otherwise showData renders everything.
     */
    @Override
    public void getJobTicketInfoOk(JobTicketDetailRecord record) {
        // Read before the branch, so every refresh mode updates the sign mode and the tool list.
        FireParamBean data = record.object;
        //设置是否打开多次措施签名
        isTwoSign = data.isOpenSecuMeasManySign;
        //获取作业工具信息
        zyLimitToolList = data.zyLimitToolList;

        //查找当前用户对应的审批节点
        List<ApproveBean.DataBean> approveBeans = data.getCurrentTzyApprove();
        // Only the first current approve group is searched. If several of its nodes match the
        // acting user, the last one wins.
        if (CollectionUtil.notEmpty(approveBeans)){
            List<JobTicketApproveNodeList> nodeList = approveBeans.get(0).tzyApproveNodeList;
            if (CollectionUtil.notEmpty(nodeList)) {
                for (int i = 0; i < nodeList.size(); i++) {
                    if (userId == nodeList.get(i).userId){
                        approveNodeBean = nodeList.get(i);
                    }
                }
            }
        }

        // Set by modifyJhrOk and cleared here, so the next load renders fully again.
        if (mRefreshDataByModifyJhr) {
            mRefreshDataByModifyJhr = false;
            loadingDialog.dismiss();
            if (CollectionUtil.notEmpty(mItems)) {
                mItems.clear();
                if (mApproveAdapter != null) {
                    mApproveAdapter.setAdapterData(mItems, true);
                }
            }
            showCheckUi(data);
        } else if (mRefreshAqCsData && mActivityType == 2 && mProcess == 13) {
            List<ApproveBean.DataBean> dataBeen = data.getCurrentTzyApprove();
            if (CollectionUtil.notEmpty(dataBeen)) {
                ApproveBean.DataBean bean = dataBeen.get(0);
                if (bean == null) {
                    return;
                }
                mSubmitId = bean.getId();
                mAqCsItemBeans = bean.getTzyApplySecuMeasList();
                if (CollectionUtil.notEmpty(mAqCsItemBeans)) {
                    mAqCsAdapter = new AqCsCheckAdapter(mContext);
                    for (AqCsItemBean item : mAqCsItemBeans) {
                        item.setCanSubmit(true);
                    }
                    mAqCsAdapter.setAdapterData(mAqCsItemBeans);
                    recycler_view_aqcs.setAdapter(mAqCsAdapter);
                    // Called after the adapter exists, because onPermissionSuccess passes the
                    // result into it.
                    getPermission();
                    mAqCsAdapter.setAdapterItemClickListener((position, bean1) -> openAqCsDetailOnLoad(position, bean1));
                    mAqCsAdapter.setAdapterDeleteClickListener((position, bean1) -> removeAqCsItem(position, bean1));
                    mAqCsAdapter.setAdapterSignClickListener((pos, checkBean) -> toggleAqCsItemSelect(pos, checkBean));
                }
            }
        } else {
            showData(data);
        }
    }

    /**
     * Keeps the loading dialog in line with initData, which did not show it during a safety
     * measure refresh.
     */
    @Override
    public void getJobTicketInfoError(String errorMsg) {
        if (!mRefreshAqCsData) {
            loadingDialog.dismiss();
        }
        DebugUtil.toast(errorMsg);
    }

    /**
     * Full render. It resets the history, copies process, grade and id from the server, then fills
     * the check widget, the base-info widget, the history list and the bottom panel for the
     * activity type.
     */
    private void showData(FireParamBean data) {
        loadingDialog.dismiss();
        acceptConfideUserName = StringUtil.empty(data.acceptConfideUserName);
        // showCheckUi appends to mItems, so the old entries are cleared first and the adapter is
        // given the empty list.
        if (CollectionUtil.notEmpty(mItems)) {
            mItems.clear();
            if (mApproveAdapter != null) {
                mApproveAdapter.setAdapterData(mItems, true);
            }
        }
        // The server's process replaces the one from the launch bean and drives every later
        // branch.
        mProcess = data.process;
        mOldGrade = data.grade;
        updateWorkId(data.id);

        if (CollectionUtil.isEmpty(data.getCurrentCheckList())) {
            widget_check_jc_jh.setVisibility(View.GONE);
        } else {
            widget_check_jc_jh.setVisibility(View.VISIBLE);
            widget_check_jc_jh.setWidgetData(mProcess, data);
        }
        base_info_widget.setWidgetData(mActivity, data, mJobTicketType);
        base_info_widget.setOnBseInfoWidgetListener(this);
        showCheckUi(data);
        // Must be set before showApproveUi and showApproveBottomUi, which read it to decide on the
        // upgrade section.
        mCanUpgradeApprove = (data.getIsUpApproveButton() == 1);
        if (mActivityType == 1) {
            showCheckBottomUi(data);
        } else {
            // Steps 6 and 7 are excluded from the analysis time limit.
            if((mActivityType == 2 || mActivityType == 3) && mProcess != 6 && mProcess != 7){ //作业分析加时间限制
                anaTime = StringUtil.empty(data.anaTime);
                compareAnalyseTime(data.id);
            }
            showApproveUi(data);
            showApproveBottomUi(data);
        }
    }

    /**
     * Applies the analysis time limit using the two flags from TimeUtils.dateCompare at 20 and at
     * 30. If only the 20 flag is true, a warning is shown. If the 30 flag is true, the dialog
     * offers to notify through sendApplyMessage, and all five bottom actions are greyed out and
     * disabled. An empty analysis time skips both checks.
     */
    private void compareAnalyseTime(int id){
        if (!TextUtils.isEmpty(anaTime)){
            pass20Min = TimeUtils.dateCompare(anaTime,20);
            pass30Min = TimeUtils.dateCompare(anaTime,30);
            if (pass20Min && !pass30Min){
                //小于30分钟 大于20分钟
                new CommonDialog(JobTicketCheckApproveActivity.this,"提示","作业分析即将超期，请加快审批速度","确认","", () -> { }).show();
            }else if (pass30Min){
                //大于30分钟
                new CommonDialog(JobTicketCheckApproveActivity.this,"提示","作业分析有效期已过，请您通知分析人，在【作业分析】中重新进行作业分析","通知","取消", () -> {
                    sendApplyMessage(id);
                }).show();
                tv_submit.setEnabled(false);
                tv_submit.setBackgroundResource(R.drawable.bg_drawable_gray_4);
                tv_not_pass.setEnabled(false);
                tv_not_pass.setBackgroundResource(R.drawable.bg_drawable_gray_4);
                tv_pass.setEnabled(false);
                tv_pass.setBackgroundResource(R.drawable.bg_drawable_gray_4);
                tv_return.setEnabled(false);
                tv_return.setBackgroundResource(R.drawable.bg_drawable_gray_4);
                tv_restart.setEnabled(false);
                tv_restart.setBackgroundResource(R.drawable.bg_drawable_gray_4);
            }
        }
    }

    /**
     * Turns every already-approved group into adapter items. First comes a guardian item, when the
     * group has guardians or the ticket has a guardian photo. Then comes one item per approve
     * entry, mapped to a view type by its node type.
     */
    private void showCheckUi(FireParamBean data) {
        List<ApproveBean> beans = data.getAlreadyTZyApproveList();
        if (CollectionUtil.isEmpty(beans)) return;
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            ApproveBean check_bean = beans.get(i);
            if (check_bean == null) continue;
            List<JobTicketXcjBean> list_xcjh = check_bean.getTzyGuardianList();
            //巡查监护
            String guardianPhoto = StringUtil.empty(data.guardianPhoto);
            if (CollectionUtil.notEmpty(list_xcjh) || !TextUtils.isEmpty(guardianPhoto)) {
                mItems.add(new AnyItem(5, new XcjItemBean(guardianPhoto, list_xcjh,false)));
            }
            // Only the last group's guardian list reaches the change dialog, and it may be null if
            // that group had none.
            if(i == size-1){
                //保存最后一组的巡查监护人
                mCurXcJhBeans = list_xcjh;
            }

            //工作节点审批
            List<ApproveBean.DataBean> list_approve = check_bean.getTzyTZyApproveList();
            if (CollectionUtil.notEmpty(list_approve)) {
                for (ApproveBean.DataBean approve_bean : list_approve) {
                    if (approve_bean == null) continue;
                    int type = approve_bean.getType();
                    // Node types map to view types as follows: 2, 5, 10, 11 and 15 map to 0; 13
                    // maps to 1, but only when it has measures; 14 maps to 2; 4 maps to 3; 1, 3
                    // and 12 map to 4. Any other type adds nothing.
                    switch (type) {
                        case 2:
                        case 5:
                        case 10:
                        case 11:
                        case 15:
                            mItems.add(new AnyItem(0, approve_bean));
                            break;
                        case 13:
                            List<AqCsItemBean> list_aqcs = approve_bean.getTzyApplySecuMeasList();
                            if (CollectionUtil.notEmpty(list_aqcs)) {
                                mItems.add(new AnyItem(1, approve_bean));
                            }
                            break;
                        case 14:
                            mItems.add(new AnyItem(2, approve_bean));
                            break;
                        case 4:
                            mItems.add(new AnyItem(3, approve_bean));
                            break;
                        case 1:
                        case 3:
                        case 12:
                            mItems.add(new AnyItem(4, approve_bean));
                            break;
                    }
                }
            }
        }
        // The tools and the receiver name are set before the data call that refreshes the list.
        mApproveAdapter.setToolData(data.zyLimitToolList);
        mApproveAdapter.setAcceptConfideUserName(acceptConfideUserName);
        mApproveAdapter.setAdapterData(mItems, true);
    }

    /**
     * Bottom panel for activity type 1. Process 0 shows the input panel, 8 shows only a back
     * button, and 9 hides the frame. Any other value shows the action row, with each button gated
     * by its flag from the ticket.
     */
    private void showCheckBottomUi(FireParamBean data) {
        switch (mProcess) {
            case 0:
                ll_confirm.setVisibility(View.VISIBLE);
                ll_change.setVisibility(View.GONE);
                tv_back.setVisibility(View.GONE);
                break;
            case 8:
                ll_confirm.setVisibility(View.GONE);
                ll_change.setVisibility(View.GONE);
                tv_back.setVisibility(View.VISIBLE);
                break;
            //作废
            case 9:
                fl_check.setVisibility(View.GONE);
                break;
            default:
                ll_confirm.setVisibility(View.GONE);
                ll_change.setVisibility(View.VISIBLE);
                tv_back.setVisibility(View.GONE);
                tv_xc_jc.setVisibility(data.getIsCurrentCheck() == 1 ? View.VISIBLE : View.GONE);
                tv_xg_spr.setVisibility(data.getIsUpdateApproveUser() == 1 ? View.VISIBLE : View.GONE);
                tv_xc_jh.setVisibility(data.getIsGuardian() == 1 ? View.VISIBLE : View.GONE);
                tv_cancel.setVisibility(data.getIsCancel() == 1 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Bottom buttons for activity types 2 and 3. Type 3 shows them only for an allowed upgrade at
     * -3, or at step 6 with just the optional modify button. Type 2 turns steps 13, 14, 4 and 6
     * into a single submit button, hides the bar at -1 and -2, and shows the bar at any other
     * step.
     */
    private void showApproveBottomUi(FireParamBean data) {
        boolean isCheck = (mActivityType == 3);
        if (isCheck) {
            if (mProcess == -3 && mCanUpgradeApprove) {
                ll_approve.setVisibility(View.VISIBLE);
            } else if (mProcess == 6) {
                ll_approve.setVisibility(View.VISIBLE);
                tv_not_pass.setVisibility(View.GONE);
                tv_pass.setVisibility(View.GONE);
                tv_return.setVisibility(View.GONE);
                tv_modify.setVisibility(data.getIsUpdateApplyButton() == 1 ? View.VISIBLE : View.GONE);
            }
        } else {
            if (mProcess == 13 || mProcess == 14 || mProcess == 4 || mProcess == 6) {
                ll_approve.setVisibility(View.VISIBLE);
                tv_not_pass.setVisibility(View.GONE);
                tv_pass.setVisibility(View.GONE);
                tv_submit.setVisibility(View.VISIBLE);
                if (mProcess == 6) {
                    tv_submit.setText("结束作业");
                    tv_modify.setVisibility(data.getIsUpdateApplyButton() == 1 ? View.VISIBLE : View.GONE);
                } else {
                    tv_submit.setText("提交");
                }
            } else if (mProcess == -1 || mProcess == -2) {
                tv_submit.setVisibility(View.GONE);
                ll_approve.setVisibility(View.GONE);
            } else if (mProcess == -3) {
                ll_approve.setVisibility(mCanUpgradeApprove ? View.VISIBLE : View.GONE);
            } else {
                ll_approve.setVisibility(View.VISIBLE);
            }
        }
        // Restart is offered only at -1 or -2, and only when the ticket reports the reset flag as
        // 1. Otherwise the button keeps its layout default.
        if (data.getIsResetButton() == 1) {
            tv_restart.setVisibility(mProcess == -1 || mProcess == -2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fills the input panel for the current step when the activity type is 2. For either approve
     * type, it also fills the upgrade section at -3. Along the way it records the current entry's
     * id, node type, break record and reset id, which later submits use.
     */
    private void showApproveUi(FireParamBean data) {
        boolean isCheck = (mActivityType == 2);
        mRefreshDataByModifyJhr = false;
        mBreakReason = data.getTzyBreakRcd();
        mResetId = data.getResetId();

        //滑动至底部
        scroll_view.postDelayed(() -> scrollToBottomOnShow(), 100);

        List<ApproveBean.DataBean> dataBeen = data.getCurrentTzyApprove();
        if (CollectionUtil.notEmpty(dataBeen)) {
            ApproveBean.DataBean bean = dataBeen.get(0);
            // A null first entry stops here, before the step panels or the upgrade section are
            // filled.
            if (bean == null) return;
            approveId = bean.getId();
            mHjType = bean.getType();
            String showName = bean.getShowName();
            mSubmitId = bean.getId();
            if (isCheck) {
                int process = mProcess;
                switch (process) {
                    case 2: // 初审
                        setBottomNeedInputUi(showName, "初审签字");
                        break;
                    case 3:
                        // A missing name falls back to a generic label. A type 1 entry whose name
                        // equals the countersign text switches to multi-signature mode through
                        // isHuiQian.
                        if (TextUtils.isEmpty(showName)) showName = "其他审批人";
                        tv_confirm_title.setText(showName);
                        confirm_sign_title.setText("审批签字");
                        fl_confirm_or_look_layout.setVisibility(View.VISIBLE);
                        if (bean.getType() == 1) {
                            String user = "有关水、电、汽、工艺、设备、消防、安全等部门会签";
                            if (showName.equals(user)) {
                                isHuiQian = true;
                                ll_sign_multi.setVisibility(View.VISIBLE);
                                tv_sign_title_multi.setVisibility(View.GONE);
                            }
                        }
                        // Process 3 and 10 prefill the agreeing opinion and show the
                        // preset-opinion picker.
                        et_confirm_desc_content.setText("措施已落实，同意作业");
                        iv_hint.setVisibility(View.VISIBLE);
                        break;
                    case 4: // 现场教育
                        setBottomXianChangJiaoYu(data);
                        break;
                    case 6: // 结束作业
                        setBottomNeedInputUi(showName, "结束作业人签字");
                        break;
                    case 7: // 验收
                        setBottomNeedInputUi(showName, "验收人签字");
                        break;
                    case 10:
                        setBottomNeedInputUi(showName, "验票人签字");
                        et_confirm_desc_content.setText("措施已落实，同意作业");
                        iv_hint.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        setBottomNeedInputUi(showName, "安全交底人签字");
                        break;
                    case 15:
                        setBottomNeedInputUi(showName, "");
                        break;
                    case 13:
                        //安全措施审批
                        mAqCsItemBeans = bean.getTzyApplySecuMeasList();
                        add_sign.setEnabled(false);
                        add_sign.setBackgroundResource(R.drawable.bg_drawable_gray_4);
                        if (CollectionUtil.notEmpty(mAqCsItemBeans)) {
                            mAqCsAdapter = new AqCsCheckAdapter(mContext);
                            for (AqCsItemBean item : mAqCsItemBeans) {
                                item.setCanSubmit(true);
                            }
                            mAqCsAdapter.setAdapterData(mAqCsItemBeans);
                            recycler_view_aqcs.setAdapter(mAqCsAdapter);
                            getPermission();
                            mAqCsAdapter.setAdapterItemClickListener((pos, bean1) -> openAqCsDetail(pos, bean1));
                            mAqCsAdapter.setAdapterDeleteClickListener((pos, bean1) -> removeAqCsEntry(pos, bean1));
                            mAqCsAdapter.setAdapterSignClickListener((pos, bean1) -> toggleAqCsItemSign(pos, bean1));
                        }
                        fl_aqcs_layout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        setZuoYeFenXi(data);
                        break;
                }
            }
            // Applies to both approve types. The old and new grades are shown as level names.
            if (mProcess == -3 && mCanUpgradeApprove) {
                if (mBreakReason != null) {
                    mNewGrade = mBreakReason.getNewGrade();
                    tv_upgrade_approve_level.setText(getLevelByGrade(mBreakReason.getNewGrade()));
                    tv_upgrade_approve_level_old.setText(getLevelByGrade(mBreakReason.getOldGrade()));
                    tv_upgrade_approve_name.setText(mBreakReason.getBreakUserName());
                    tv_upgrade_approve_time.setText(mBreakReason.getBreakTime());
                    tv_upgrade_approve_reason.setText(mBreakReason.getBreakReason());
                    GlideUtil.loadPic(mActivity, mBreakReason.getBreakSign(), -1, csi_sign_upgrade_approve);
                }
                fl_upgrade_approve.setVisibility(View.VISIBLE);
                showLocalSign(tv_upgrade_sign, csi_upgrade);
            }
        }
    }

    /**
     * Education panel: the courseware text is the PDF url, and the tap handlers set mHasStudy when
     * they open a viewer.
     */
    private void setBottomXianChangJiaoYu(FireParamBean data) {
        fl_education_layout.setVisibility(View.VISIBLE);
        String pdfUrl = StringUtil.empty(data.getPdfUrl());
        confirm_education_kj.setText(pdfUrl);
        confirm_education_kj.setOnClickListener(view -> openEducationPdf(pdfUrl, view));
        confirm_education_sp.setOnClickListener(view -> openEducationVideo(data, view));
    }

    /**
     * Prepares the work analysis bean handed to WorkAnalysisActivity, using the first current
     * approve entry's id and apply id. Types 1, 2 and 7 use work ticket type "1" and the single
     * data layout. Type 10 uses "2", the three-reading layout and the standards panel. Any other
     * type leaves mWorkAnalysisBean as it was.
     */
    private void setZuoYeFenXi(FireParamBean data) {
        List<ApproveBean.DataBean> list_approve = data.getCurrentTzyApprove();
        // This local approveId shadows the field of the same name. Both default to 0 when there is
        // no entry.
        int approveId = 0, applyId = 0;
        if (CollectionUtil.notEmpty(list_approve)) {
            ApproveBean.DataBean approve_bean = list_approve.get(0);
            if (approve_bean != null) {
                approveId = approve_bean.getId();
                applyId = approve_bean.getApplyId();
            }
        }
        switch (mJobTicketType) {
            case 1:
            case 2:
            case 7:
                fl_zyfx.setVisibility(View.VISIBLE);
                ll_zyfx_layout.setVisibility(View.VISIBLE);
                tv_zyfx_open.setSelected(false);
                tv_zyfx_more.setVisibility(View.GONE);
                BackgroundUtil.setViewBackground(ll_zyfx_contain, R.drawable.bg_rec_corners_dp4_bottom_stroke_red_dp2);
                ll_record_dh_data_layout.setVisibility(View.VISIBLE);
                ll_record_kj_data_layout.setVisibility(View.GONE);
                WorkAnalysisBean workAnalysisBean = new WorkAnalysisBean();
                workAnalysisBean.setWorkTicketType("1");
                workAnalysisBean.setAddNewWorkAnalysis(true);
                workAnalysisBean.setNeedSubmitInCurrentPage(false);
                workAnalysisBean.setPlace(data.place);
                workAnalysisBean.setId("" + approveId);
                workAnalysisBean.setApplyId(applyId);
                this.mWorkAnalysisBean = workAnalysisBean;
                break;
            case 10:
                fl_zyfx.setVisibility(View.VISIBLE);
                ll_fxbz.setVisibility(View.VISIBLE);
                ll_record_dh_data_layout.setVisibility(View.GONE);
                ll_record_kj_data_layout.setVisibility(View.VISIBLE);
                ll_zyfx_layout.setVisibility(View.VISIBLE);
                ll_zyfx_all.setVisibility(View.VISIBLE);
                tv_zyfx_open.setSelected(false);
                tv_zyfx_more.setVisibility(View.GONE);
                BackgroundUtil.setViewBackground(ll_zyfx_contain, R.drawable.bg_rec_corners_dp4_bottom_stroke_red_dp2);
                // The standard is a JSON list of strings read by position: 0 is media, 1 is gas
                // and 2 is oxygen. A list with fewer than three entries fills the fields it
                // reaches, and then the index error is caught by the handler below.
                String list_string = data.getJobAnalyzeStandard();
                if (!TextUtils.isEmpty(list_string)) {
                    try {
                        List<String> list = GsonUtil.getGson().fromJson(list_string, new TypeToken<List<String>>() {
                        }.getType());
                        if (CollectionUtil.notEmpty(list)) {
                            et_analysis_standard_media.setText(list.get(0));
                            et_analysis_standard_gas.setText(list.get(1));
                            et_analysis_standard_oxygen.setText(list.get(2));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WorkAnalysisBean workAnalysisBean2 = new WorkAnalysisBean();
                workAnalysisBean2.setWorkTicketType("2");
                workAnalysisBean2.setAddNewWorkAnalysis(true);
                workAnalysisBean2.setNeedSubmitInCurrentPage(false);
                workAnalysisBean2.setPlace(data.place);
                workAnalysisBean2.setId("" + approveId);
                workAnalysisBean2.setApplyId(applyId);
                this.mWorkAnalysisBean = workAnalysisBean2;
                break;
        }
    }

    private void scrollToBottomOnShow() {
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Keeps the numeric id and its string form in step, since some requests use one and some the
     * other.
     */
    private void updateWorkId(int id) {
        mWorkId = id;
        mWorkIdStr = mWorkId + "";
    }

    /**
     * Chooses the signature rows for a step. Steps 15 and 10 use the multi-signer row. Step 11
     * replaces the single sign button with the discloser row, adds the receiver row and prefills
     * the opinion. Other steps show only the single row.
     */
    private void setBottomNeedInputUi(String group_name, String title) {
        if (mProcess == 15) {
            ll_sign_single.setVisibility(View.GONE);
            ll_sign_multi.setVisibility(View.VISIBLE);
            tv_sign_title_multi.setText("现场监护人签字");
        } else if (mProcess == 10) {
            ll_sign_single.setVisibility(View.GONE);
            ll_sign_multi.setVisibility(View.VISIBLE);
            tv_sign_title_multi.setText(title);
        } else {
            ll_sign_single.setVisibility(View.VISIBLE);
            if (mProcess == 11) {
                //安全交底
                tv_confirm_sign.setVisibility(View.GONE);
                confirm_custom_shape_image_view.setVisibility(View.GONE);
                ll_jdr_sign.setVisibility(View.VISIBLE);
                ll_sign_multi.setVisibility(View.VISIBLE);
                tv_sign_title_multi.setText("接受交底人签字");
                ll_jiao_di_hint.setVisibility(View.VISIBLE);
                tv_jiao_di_hint.setText("接受交底人: "+acceptConfideUserName);
                et_confirm_desc_content.setText("我方所有施工作业人员已明确该项目的风险并清楚了危害、防范措施和其它注意事项。");
            } else {
                ll_sign_multi.setVisibility(View.GONE);
            }
        }
        fl_confirm_or_look_layout.setVisibility(View.VISIBLE);
        tv_check_open.setSelected(false);
        tv_confirm_title.setText(group_name);
        //签字title
        confirm_sign_title.setText(title);
    }

    /**
     * PDF and video returns are handled before the null-data guard, because the viewers may come
     * back without data. mHasStudy was set on launch, so any return marks that material as
     * learned. Other results need data and are routed by request code, and an unknown code is
     * treated as a media picker result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_PDF_REQUEST) {
            if (mHasStudy == 1) {
                confirm_education_kj_ywc.setText("已学习");
                confirm_education_kj_ywc.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.cl_green));
            }
            return;
        }

        if (requestCode == CODE_VIDEO_REQUEST) {
            if (mHasStudy == 2) {
                confirm_education_sp_ywc.setText("已学习");
                confirm_education_sp_ywc.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.cl_green));
            }
            return;
        }

        if (data == null) return;

        switch (requestCode) {
            case 1007:
                ArrayList<RelationJobTicketResultBean> list = data.getParcelableArrayListExtra("result");
                if (CollectionUtil.notEmpty(list)) {
                    base_info_widget.setRelationOtherWorkData(list,mActivity);
                }
                break;

            // Reply from the person picker opened by the change dialog. The picked user replaces
            // the guardian at the index saved in onSelectJhr.
            case 1009:
                SearchUserBarbarismRecord.ListBean bean1 = data.getParcelableExtra("bean");
                if (bean1 != null) {
                    mJobTicketChangeJhrDialog.changeJhr(bean1, mChangeJhrIndex);
                }
                break;

            // The tool editor has returned, so the ticket is reloaded.
            case 1222:
                initData();
                break;

            // The batch sign screen has returned: the old selection is discarded before the
            // reload.
            case 13000:
                list_aqCs_select.clear();
                initData();
                break;

            case CODE_WORK_ANALYSIS_REQUEST:
                dealWorkAnalysisResult(data);
                break;
            case CODE_AQ_CS_REQUEST:
                dealAqCs(data);
                break;
            default:
                dealImgVideo(data, requestCode, resultCode);
                break;
        }
    }

    /**
     * Reloads in safety measure mode and posts a JobTicket event. The returned bean can also ask
     * this screen to close.
     */
    protected void dealAqCs(Intent data) {
        AqCsItemBean bean = data.getParcelableExtra("entryBean");
        if (bean == null) return;
        mRefreshAqCsData = true;
        initData();
        EventBus.getDefault().post(new MainBus.JobTicket());
        if (bean.isNeedFinishActivity()) {
            finish();
        }
    }

    /**
     * Shows the analysis record returned by WorkAnalysisActivity and keeps the bean for
     * submitWorkAnalysis. Types 1, 2 and 7 show the combined data and pass the sign through
     * WorkUtil.getSignToSting. Type 10 shows three readings and loads the sign key as it is.
     */
    private void dealWorkAnalysisResult(Intent data) {
        WorkAnalysisBean return_bean = data.getParcelableExtra("entryBean");
        if (return_bean != null) {
            mWorkAnalysisBean = return_bean;
            scroll_view.postDelayed(() -> scrollToBottomAfterAnalysis(), 100);

            switch (mJobTicketType) {
                case 2:
                case 1:
                case 7:
                    String time = return_bean.getAnalysisTime();
                    tv_record_time.setText(time);
                    String name = return_bean.getPlace();
                    tv_record_name.setText(name);
                    String all = return_bean.getAllData();
                    tv_record_fxsj_data.setText(all);
                    String image = return_bean.getAnalysisImg();
                    if (!TextUtils.isEmpty(image)) {
                        ivl_record_img_video_layout.setNetData(mActivity, image, url -> previewAnalysisImage(url));
                    }
                    String name_people = return_bean.getAnalysisPeopleName();
                    tv_record_people_name.setText(name_people);
                    String sign = return_bean.getSignUrl();
                    sign = WorkUtil.getSignToSting(sign);
                    if (!TextUtils.isEmpty(sign)) {
                        GlideUtil.loadPic(mActivity, sign, -1, csi_record_sign);
                    }
                    break;
                case 10:
                    String time_kj = return_bean.getAnalysisTime();
                    tv_record_time.setText(time_kj);
                    String name_kj = return_bean.getPlace();
                    tv_record_name.setText(name_kj);
                    tv_record_ydjz_data.setText(return_bean.getDataYdJz());
                    tv_record_krqt_data.setText(return_bean.getDataKrQt());
                    tv_record_hyl_data.setText(return_bean.getDataHyl());
                    String image_kj = return_bean.getAnalysisImg();
                    if (!TextUtils.isEmpty(image_kj)) {
                        ivl_record_img_video_layout.setNetData(mActivity, image_kj, url -> previewKjAnalysisImage(url));
                    }
                    String name_people_kj = return_bean.getAnalysisPeopleName();
                    tv_record_people_name.setText(name_people_kj);
                    String sign_kj = return_bean.getSignUrl();
                    if (!TextUtils.isEmpty(sign_kj)) {
                        GlideUtil.loadPic(mActivity, sign_kj, -1, csi_record_sign);
                    }
                    break;
            }
        }
    }

    private void previewAnalysisImage(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl_record_img_video_layout);
    }

    private void previewKjAnalysisImage(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl_record_img_video_layout);
    }

    /**
     * Places the first picked file into the slot chosen by pickConfirmImage or pickEducationImage,
     * using mShiTuType and mPhotoPos. When JudgeNetUtil reports no Wi-Fi or mobile network, the
     * pick is dropped with a toast. Picker errors are caught and printed.
     */
    private void dealImgVideo(Intent data, int requestCode, int resultCode) {
        try {
            List<String> selectList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
            if (CollectionUtil.notEmpty(selectList)) {
                String path = selectList.get(0);
                //如果有网可以上传——宽带、流量
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext)) {
                    if (mShiTuType == 1) {
                        ivl_confirm_img_video.setLocalImgByIndex(mPhotoPos, path, true);
                    } else if (mShiTuType == 2) {
                        confirm_education_shi_tu.setLocalImgByIndex(mPhotoPos, path, true);
                    }
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToBottomAfterAnalysis() {
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Two preset opinions, one agreeing and one disagreeing. Choosing one replaces the opinion
     * text.
     */
    private void showHintDialog() {
        List<String> list = Arrays.asList("措施已落实，同意作业", "措施未落实到位，不同意作业");
        new WheelViewBottomDialog(this, list, 0, new WheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int index, String item) {
                et_confirm_desc_content.setText(item);
            }
        }).show();
    }

    /**
     * When acting as oneself, mCurrentSignUrl is reloaded from the saved preference. The label
     * then reads "modify signature" when a key exists and "tap to sign" when it does not. When
     * acting for another approver, whatever key is already held is kept.
     */
    private void showLocalSign(TextView tv_sign, CustomShapeImageView iv_sign) {
        if (isMe == 0) {
            mCurrentSignUrl = SPUtil.getString("psd");
        }
        if (TextUtils.isEmpty(mCurrentSignUrl)) {
            tv_sign.setText("点击签字");
        } else {
            tv_sign.setText("修改签字");
            GlideUtil.loadPic(mActivity, mCurrentSignUrl, -1, iv_sign);
        }
    }

    /**
     * Created in clickChangeJhr and needed again when the person picker returns under 1009.
     */
    private JobTicketChangeJhrDialog mJobTicketChangeJhrDialog;
    /**
     * Dispatches every clickable view by id. Pass and fail call toSubmitApprove with 1 and 2, and
     * the generic submit goes through clickSubmit. The signature buttons pass a slot code to
     * getSign, and onSignUploaded later switches on that code.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_root) {
            KeyBoardUtil.dismissSoftKeyboard(mActivity);
        } else if (id == R.id.iv_hint) {
            showHintDialog();
        } else if (id == R.id.confirm_custom_shape_image_view) {
            getSign(0);
        } else if (id == R.id.tv_back || id == R.id.tv_confirm_back) {
            onBackPressed();
        } else if (id == R.id.tv_modify) {
            clickModify();
        } else if (id == R.id.tv_not_pass) {
            toSubmitApprove(2);
        } else if (id == R.id.tv_pass) {
            toSubmitApprove(1);
        } else if (id == R.id.tv_submit) {
            clickSubmit();
        } else if (id == R.id.tv_confirm_sign) {
            getSign(0);
        } else if (id == R.id.tv_confirm_modify) {
            modifyJobTicket();
        } else if (id == R.id.tv_xg_spr) {
            JobTicketModifyApproveActivity.start(mContext, mWorkId);
        } else if (id == R.id.tv_xc_jc) {
            JobTicketCheckCustodyActivity.start(mContext, 1, mWorkId);
        } else if (id == R.id.tv_xc_jh) {
            JobTicketCheckCustodyActivity.start(mContext, 2, mWorkId);
        } else if (id == R.id.tv_cancel || id == R.id.tv_confirm_cancel) {
            clickCancel();
        } else if (id == R.id.tv_check_open) {
            openOrCloseBottomApprove();
        } else if (id == R.id.tv_xcjy_open) {
            openOrCloseEdu();
        } else if (id == R.id.tv_change_jhr) {
            clickChangeJhr();
        } else if (id == R.id.tv_restart) {
            clickRestart();
        } else if (id == R.id.tv_upgrade_title) {
            openOrCloseUpgradeApprove();
        } else if (id == R.id.csi_upgrade || id == R.id.tv_upgrade_sign) {
            getSign(3);
        } else if (id == R.id.tv_aqcs_open) {
            openOrCloseAqCs();
        } else if (id == R.id.add_aqcs) {
            addAqCs();
        } else if (id == R.id.add_sign) {
            // Uses request 13000, which clears the selection and reloads when the batch sign
            // screen returns.
            JobTicketAqCsOneSignActivity.startActivityResult(mContext, list_aqCs_select, isMe, mLoginUserName, userId, isTwoSign, 13000);
        } else if (id == R.id.add_all) {
            // The selection is rebuilt from scratch, so repeated taps never add an entry twice.
            list_aqCs_select.clear();
            for (int i = 0; i < mAqCsItemBeans.size(); i++) {
                mAqCsItemBeans.get(i).setIsSelect(1);
                list_aqCs_select.add(mAqCsItemBeans.get(i));
            }
            mAqCsAdapter.notifyDataSetChanged();
            add_sign.setEnabled(true);
            add_sign.setBackgroundResource(R.drawable.bg_rec_corner_dp4_blue);
        } else if (id == R.id.ll_zyfx_layout) {
            // Same guard as clickZyfItem: only the analysis step in approve type 2 opens the
            // editor.
            if (mProcess == 14 && mActivityType == 2) {
                WorkAnalysisActivity.startActivityResult(mContext, mWorkAnalysisBean, isMe, mLoginUserName, userId, CODE_WORK_ANALYSIS_REQUEST);
            }
        } else if (id == R.id.tv_zyfx_open) {
            openOrCloseZyFx();
        } else if (id == R.id.tv_confirm_education_pxr_sign) {
            getSign(1);
        } else if (id == R.id.tv_confirm_education_sxr_sign) {
            //审批课件学习人签字
            getSign(2);
        } else if (id == R.id.tv_jdr_sign) {
            //交底签字
            isJiaoDi = true;
            getSign(4);
        } else if (id == R.id.tv_add_information) {
            addTool();
        } else if (id == R.id.tv_approve_jd_sign) {
            if (mProcess == 3) {
                getSign(7);
            } else if (mProcess == 11){
                isJiaoDi = false;
                getSign(4);
            } else if (mProcess == 15){
                getSign(5);
            } else if (mProcess == 10){
                getSign(6);
            }
        } else if (id == R.id.tv_return){
            returnJobTicket();
        }
    }

    /**
     * Passes the ticket id and the current tool list. Returning under 1222 reloads the ticket.
     */
    private void addTool() {
        Intent intent = new Intent(this,AddJobTicketToolActivity.class);
        intent.putExtra("id",mWorkId);
        intent.putParcelableArrayListExtra("zyLimitToolList", zyLimitToolList);
        startActivityForResult(intent,1222);
    }

    /**
     * The dialog returns one signature and a reason, and the signature is wrapped in a one-element
     * JSON array. The map is filled before the face branch, so a replay under code 31 sends the
     * same values.
     */
    private void returnJobTicket() {
        new JobTicketReturnDialog(this,isMe, (sign, reason) -> {
            List<String> list = new ArrayList<>();
            list.add(sign);
            returnMap.put("applyId",mWorkId);
            returnMap.put("approveId",approveId);
            returnMap.put("userId",userId);
            returnMap.put("userName",mLoginUserName);
            returnMap.put("sign",new Gson().toJson(list));
            returnMap.put("reason",reason);
            DebugUtil.gsonString(returnMap);

            if (mFaceState != 0 && type !=1){
                requestPermission(31);
            }else{
                loadingDialog.show();
                mCheckApprovePresenter.returnJobTicket(returnMap);
            }

        }).show();
    }

    /**
     * Asks for the one-key sign attribute of the user's enterprise. The answer shows or hides the
     * batch buttons.
     */
    private void getPermission() {
        Map<String, Object> params = new HashMap<>();
        params.put("attrCode", "isEquJobSlipOneKeySign");
        params.put("enterId", mUserInfo.enterpriseId);
        permissionPresenter.getData(params);
    }

    private void openJobTicketLog(int index, View view) {
        JobTicketLogActivity.start(mContext, mWorkIdStr, mJobTicketType);
    }

    /**
     * The dialog returns a flag, a new grade, a signature and a reason, which modifyJobTicketState
     * turns into a process request.
     */
    private void clickModify() {
        JobTicketChangeStateDialog dialog = new JobTicketChangeStateDialog(mContext, mJobTicketType, mOldGrade,isMe);
        dialog.setOnDialogClickListener((flag, newGrade, sign, reason) -> {
            modifyJobTicketState(flag, newGrade, sign, reason);
        });
        dialog.show();
    }

    /**
     * requestCode here is a signature slot, not an activity request code: 0 is approval, 1
     * trainer, 2 trainee, 3 upgrade, 4 disclosure, 5 and 7 guardian or countersign, and 6 ticket
     * check.
     */
    private void getSign(int requestCode) {
        new BottomSignDialog.Builder(mContext).setConfirmStr("确认签名").setOnDialogClickListener(sign_bitmap -> {
            uploadSignFile(requestCode,sign_bitmap);
        }).build().show();
    }

    /**
     * The single submit button: step 13 submits safety measures, step 14 submits work analysis,
     * and every other step goes through the pass route.
     */
    private void clickSubmit() {
        if (mProcess == 13) {
            //安全措施提交
            submitAqcs();
        } else if (mProcess == 14) {
            //作业分析提交
            submitWorkAnalysis();
        } else {
            toSubmitApprove(1);
        }
    }

    /**
     * Checks and submits the current step, with process set to 1 for pass and 2 for fail. Steps 4
     * and 6 ignore that value, and steps not listed here do nothing.
     */
    private void toSubmitApprove(int process) {
        if (mProcess == 2) {
            checkZuoYeChuShenRenInfo(process);
        } else if (mProcess == 4) {
            checkXianChangJiaoYuInfo();
        } else if (mProcess == 3) {
            checkShenPiInfo(process);
        } else if (mProcess == 10) {
            checkYanPiaoInfo(process);
        } else if (mProcess == 11) {
            checkXianChangJiaoDiInfo(process);
        } else if (mProcess == 6) {
            checkJieShuZuoYeInfo();
        } else if (mProcess == 7) {
            checkYanShouInfo(process);
        } else if (mProcess == -3) {
            checkUpgradeApprove(process);
        } else if (mProcess == 15) {
            checkXianChangJianHuInfo(process);
        }
    }

    /**
     * The dialog edits mCurXcJhBeans. Picking a person opens the picker and remembers the row
     * index. Committing sends the edited list at once, or after a face check under code 20.
     */
    private void clickChangeJhr() {
        mJobTicketChangeJhrDialog = new JobTicketChangeJhrDialog(mContext, mCurXcJhBeans,mWorkId);
        mJobTicketChangeJhrDialog.setOnDialogClickListener(new JobTicketChangeJhrDialog.OnDialogClickListener() {
            @Override
            public void onSelectJhr(int index) {
                mChangeJhrIndex = index;
                getSubCompany();
            }
            @Override
            public void onCommitClick(List<JobTicketXcjBean> beans) {
                if (mFaceState != 0 && type !=1){
                    mEditJhrBeans = beans;
                    requestPermission(20);
                }else{
                    loadingDialog.show();
                    mCheckApprovePresenter.modifyJhr(beans);
                }
            }
        });
        mJobTicketChangeJhrDialog.show();
    }

    /**
     * The dialog's result is passed on as the sign field of the cancel request.
     */
    private void clickCancel() {
        new JobTicketCancelDialog(mContext, reason -> {
            cancelJobTicketWithReason(reason);
        }).show();
    }

    /**
     * The dialog gets the break record and returns one signature for the restart request.
     */
    private void clickRestart() {
        JobTicketRestartDialog dialog = new JobTicketRestartDialog(mContext,mProcess,mBreakReason,isMe);
        dialog.setOnDialogClickListener(sign -> {
            resetJobTicketProcess(sign);
        });
        dialog.show();
    }

    /**
     * This toggle, openOrCloseEdu and openOrCloseBottomApprove all read and flip the same
     * mCheckOpen. Opening one of these sections therefore flips the state the other two see.
     */
    private void openOrCloseUpgradeApprove() {
        ll_upgrade.setVisibility(mCheckOpen ? View.GONE : View.VISIBLE);
        tv_upgrade_title.setSelected(mCheckOpen);
        mCheckOpen = !mCheckOpen;
    }

    /**
     * Shows the loading dialog, which onSignUploaded dismisses whatever the upload outcome.
     */
    private void uploadSignFile(int requestCode, File file){
        loadingDialog.show();
        upLoadImg(file.getPath(), requestCode);
    }

    private void openOrCloseEdu() {
        ll_xcjy_open.setVisibility(mCheckOpen ? View.GONE : View.VISIBLE);
        tv_xcjy_open.setSelected(mCheckOpen);
        mCheckOpen = !mCheckOpen;
    }

    private void openOrCloseBottomApprove() {
        ll_check_open.setVisibility(mCheckOpen ? View.GONE : View.VISIBLE);
        tv_check_open.setSelected(mCheckOpen);
        mCheckOpen = !mCheckOpen;
    }

    /**
     * The safety measure and work analysis sections each keep their own open flag, unlike the
     * three sections that share mCheckOpen.
     */
    private void openOrCloseAqCs() {
        ll_aqcs.setVisibility(mAqCsIsOpen ? View.GONE : View.VISIBLE);
        tv_aqcs_open.setSelected(mAqCsIsOpen);
        mAqCsIsOpen = !mAqCsIsOpen;
    }

    private void openOrCloseZyFx() {
        ll_zyfx_layout.setVisibility(mZyFxIsOpen ? View.GONE : View.VISIBLE);
        tv_zyfx_open.setSelected(mZyFxIsOpen);
        mZyFxIsOpen = !mZyFxIsOpen;
    }

    /**
     * The education step checks, in order, that a viewer was opened, that at least one photo is
     * non-empty (required here whatever jobTicketIsPhoto says), and that trainer and trainee
     * signatures exist. Trainer signatures go into the approve record; trainee signatures go into
     * the apply record's student sign field.
     */
    private void checkXianChangJiaoYuInfo() {
        if (mHasStudy != 1 && mHasStudy != 2) {
            DebugUtil.toast("请查看课件或视频~");
            return;
        }
        ArrayList<String> list_video = confirm_education_shi_tu.getLocalUpList();
        if (judgePhotosIsEmpty(list_video)) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }
        if (CollectionUtil.isEmpty(mEduPxrSignUrls)) {
            DebugUtil.toast("请添加培训人签字~");
            return;
        }
        if (CollectionUtil.isEmpty(mEduSxrSignUrls)) {
            DebugUtil.toast("请添加受训人签字~");
            return;
        }

        Gson gson = GsonUtil.getGson();
        // The value 1 and node type 4 sit in the positions that submitApprove uses for pass/fail
        // and mHjType. The opinion and sign stay blank until they are set below.
        UpdateJobTicketBean updateJobTicketBean = new UpdateJobTicketBean(mSubmitId + "", mWorkIdStr,approveNodeBean.id, "", "",
                1, 4, mLoginUserName, WorkUtil.getNameByKind(mJobTicketType));
        updateJobTicketBean.setPhoto(gson.toJson(list_video));
        updateJobTicketBean.setSign(gson.toJson(mEduPxrSignUrls));
        updateJobTicketBean.userId = userId;

        FireParamBean fireParamBean = new FireParamBean();
        fireParamBean.setId(mWorkId);
        fireParamBean.setStuSign(gson.toJson(mEduSxrSignUrls));

        UpdateApproveBean updateApproveBean = new UpdateApproveBean();
        updateApproveBean.setTzyApprove(updateJobTicketBean);
        updateApproveBean.setTzyApply(fireParamBean);

        // The confirm label says face recognition submit unless face recognition is off or type is
        // 1, matching the branch in submitXcJyApprove.
        String sure = "人脸识别提交";
        if (mFaceState == 0 || type ==1){
            sure = "确定";
        }
        new CommonDialog(mContext, "提示", "是否确认提交？", sure, "取消", () -> {
            submitXcJyApprove(updateApproveBean);
        }).show();
    }

    /**
     * Upgrade approval sends flag 6 with the reset id, the new grade from the break record and the
     * current signature. pass becomes the approval state.
     */
    private void checkUpgradeApprove(int pass) {
        if (TextUtils.isEmpty(mCurrentSignUrl)) {
            DebugUtil.toast("请添加签字~");
            return;
        }
        ProcessModifyRequest request = new ProcessModifyRequest();
        request.setApplyId(mWorkId);
        request.setApproveState(pass);
        request.setEnterId(mUserInfo.enterpriseId);
        request.setFlag(6);
        request.setId(mResetId);
        request.setNewGrade(mNewGrade);
        request.setResetSign(mCurrentSignUrl);
        request.setResetUserId(userId);
        request.setResetUserName(mLoginUserName);
        if (mFaceState != 0 && type !=1){
            mUpgradeApproveBean = request;
            requestPermission(25);
        }else{
            loadingDialog.show();
            mCheckApprovePresenter.modifyProcess(request);
        }
    }

    /**
     * End-of-work step: it needs an opinion, photos when they are required, and a signature. It
     * then builds an approve record with 1 in the pass/fail position and node type 5.
     */
    private void checkJieShuZuoYeInfo() {
        String content = et_confirm_desc_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入结束作业人描述~");
            return;
        }
        ArrayList<String> list_photos = ivl_confirm_img_video.getLocalUpList();
        if (jobTicketIsPhoto == 1){
            if (judgePhotosIsEmpty(list_photos)) {
                DebugUtil.toast("请添加现场视图照片~");
                return;
            }
        }
        if (TextUtils.isEmpty(mCurrentSignUrl)) {
            DebugUtil.toast("请添加结束作业人签字~");
            return;
        }

        String sign_array_json = WorkUtil.getSignToJson(mCurrentSignUrl);
        UpdateJobTicketBean updateJobTicketBean = new UpdateJobTicketBean(mSubmitId + "", mWorkIdStr,approveNodeBean.id, content,
                "", 1, 5, mLoginUserName, WorkUtil.getNameByKind(mJobTicketType));
        // The photos are serialized from the layout's local upload list, even when that list is
        // empty.
        updateJobTicketBean.setPhoto(new Gson().toJson(ivl_confirm_img_video.getLocalUpList()));
        updateJobTicketBean.setSign(sign_array_json);
        updateJobTicketBean.userId = userId;
        UpdateApproveBean updateApproveBean = new UpdateApproveBean();
        updateApproveBean.setTzyApprove(updateJobTicketBean);

        String sure = "人脸识别提交";
        if (mFaceState == 0 || type ==1){
            sure = "确定";
        }
        new CommonDialog(mContext, "提示", "是否确认结束作业？", sure, "取消", () -> {
            submitEndWorkApprove(updateApproveBean);
        }).show();
    }

    /**
     * Maps the current process to the restart flag: -1 gives 4, -2 gives 5, and anything else
     * gives 0.
     */
    private void resetJobTicketProcess(String sign) {
        ProcessModifyRequest request = new ProcessModifyRequest();
        request.setApplyId(mWorkId);
        request.setEnterId(mUserInfo.enterpriseId);
        int flag;
        if (mProcess == -1) {
            flag = 4;
        } else if (mProcess == -2) {
            flag = 5;
        } else {
            flag = 0;
        }
        request.setFlag(flag);
        request.setId(mResetId);
        request.setResetSign(sign);
        request.setResetUserId(userId);
        request.setResetUserName(mLoginUserName);
        if (mFaceState != 0 && type !=1){
            mRestartWorkBean = request;
            requestPermission(29);
        }else{
            loadingDialog.show();
            mCheckApprovePresenter.modifyProcess(request);
        }
    }

    /**
     * The new grade is sent only with flag 3. The record id is the current approve entry's id.
     */
    private void modifyJobTicketState(int flag, int grade, String sign, String desc) {
        ProcessModifyRequest request = new ProcessModifyRequest();
        request.setApplyId(mWorkId);
        request.setBreakReason(desc);
        request.setBreakSign(sign);
        request.setBreakUserId(userId);
        request.setBreakUserName(mLoginUserName);
        request.setEnterId(mUserInfo.enterpriseId);
        request.setFlag(flag);
        request.setId(mSubmitId);
        if (flag == 3) {
            request.setNewGrade(grade);
        }
        if (mFaceState != 0 && type !=1){
            mJobStateModifyBean = request;
            requestPermission(26);
        }else{
            loadingDialog.show();
            mCheckApprovePresenter.modifyProcess(request);
        }
    }

    /**
     * Acceptance step: it needs an opinion, photos when they are required, and the single
     * signature, then shows a confirm worded for pass or fail.
     */
    private void checkYanShouInfo(int process) {
        String content = et_confirm_desc_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入验收描述~");
            return;
        }
        ArrayList<String> list_photos = ivl_confirm_img_video.getLocalUpList();
        if (jobTicketIsPhoto == 1){
            if (judgePhotosIsEmpty(list_photos)) {
                DebugUtil.toast("请添加现场视图照片~");
                return;
            }
        }
        if (TextUtils.isEmpty(mCurrentSignUrl)) {
            DebugUtil.toast("请添加验收签字~");
            return;
        }
        String sign_array_json = WorkUtil.getSignToJson(mCurrentSignUrl);
        String title_hint = "是否确认验收通过？";
        if (process != 1) {
            title_hint = "是否确认验收不通过？";
        }
        String entry = "人脸识别提交";
        if (mFaceState == 0 || type ==1){//非人脸识别处理
            entry = "确定";
        }

        new CommonDialog(mContext, "提示", title_hint, entry, "取消", () -> {
            submitYanShouApprove(content, sign_array_json, process);
        }).show();
    }

    /**
     * Ticket check step: like the other steps, but signed by one or more people through
     * mYanPiaoSignUrls, which is sent as a JSON array.
     */
    private void checkYanPiaoInfo(int process) {
        String content = et_confirm_desc_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入验票人意见~");
            return;
        }
        ArrayList<String> list_photos = ivl_confirm_img_video.getLocalUpList();
        if (jobTicketIsPhoto == 1){
            if (judgePhotosIsEmpty(list_photos)) {
                DebugUtil.toast("请添加现场视图照片~");
                return;
            }
        }
        if (CollectionUtil.isEmpty(mYanPiaoSignUrls)) {
            DebugUtil.toast("请添加验票人签字~");
            return;
        }
        String sign_array_json = new Gson().toJson(mYanPiaoSignUrls);
        String title_hint = "是否确认验票通过？";
        if (process != 1) {
            title_hint = "是否确认验票不通过？";
        }
        String entry = "人脸识别提交";
        if (mFaceState == 0 || type ==1){//非人脸识别处理
            entry = "确定";
        }

        new CommonDialog(mContext, "提示", title_hint, entry, "取消", () -> {
            submitYanPiaoApprove(content, sign_array_json, process);
        }).show();
    }

    /**
     * Disclosure step. Entries containing '#' are discloser signatures, counted after their first
     * character is dropped; the rest are receiver signatures. At least one discloser and two
     * receivers are required, so ["#a", "b", "c"] passes while ["#a", "b"] fails.
     */
    private void checkXianChangJiaoDiInfo(int process) {
        String content = et_confirm_desc_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入现场交底人意见~");
            return;
        }
        ArrayList<String> list_photos = ivl_confirm_img_video.getLocalUpList();
        if (jobTicketIsPhoto == 1){
            if (judgePhotosIsEmpty(list_photos)) {
                DebugUtil.toast("请添加现场视图照片~");
                return;
            }
        }
        List<String> list_jiao_di_ren = new ArrayList<>();
        List<String> list_jieshou_jiao_di_ren = new ArrayList<>();
        if (CollectionUtil.isEmpty(mXcJdSignUrls)){
            DebugUtil.toast("请添加交底人签字~");
            return;
        }
        for (int i = 0; i < mXcJdSignUrls.size(); i++) {
            if (mXcJdSignUrls.get(i).contains("#")){
                list_jiao_di_ren.add(mXcJdSignUrls.get(i).substring(1));
            }else{
                list_jieshou_jiao_di_ren.add(mXcJdSignUrls.get(i));
            }
        }
        if (CollectionUtil.isEmpty(list_jiao_di_ren)){
            DebugUtil.toast("请添加安全交底人签字~");
            return;
        }
        if (CollectionUtil.isEmpty(list_jieshou_jiao_di_ren)){
            DebugUtil.toast("请添加接受交底人签字~");
            return;
        }
        if (list_jieshou_jiao_di_ren.size() < 2){
            DebugUtil.toast("接受交底至少两人签字~");
            return;
        }
        // The full list is sent with its '#' markers included.
        String sign_array_json = new Gson().toJson(mXcJdSignUrls);
        String title_hint = "是否确认现场交底通过？";
        if (process != 1) {
            title_hint = "是否确认现场交底不通过？";
        }
        String entry = "人脸识别提交";
        if (mFaceState == 0 || type ==1){//非人脸识别处理
            entry = "确定";
        }

        new CommonDialog(mContext, "提示", title_hint, entry, "取消", () -> {
            submitXianChangJiaoDiApprove(content, sign_array_json, process);
        }).show();
    }

    /**
     * Site guardian step: its signatures come from mXcJhSignUrls, the multi-signer row.
     */
    private void checkXianChangJianHuInfo(int process) {
        String content = et_confirm_desc_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入现场监护人意见~");
            return;
        }
        ArrayList<String> list_photos = ivl_confirm_img_video.getLocalUpList();
        if (jobTicketIsPhoto == 1){
            if (judgePhotosIsEmpty(list_photos)) {
                DebugUtil.toast("请添加现场视图照片~");
                return;
            }
        }

        if (CollectionUtil.isEmpty(mXcJhSignUrls)) {
            DebugUtil.toast("请添加监护人签字~");
            return;
        }
        String sign_array_json = new Gson().toJson(mXcJhSignUrls);
        String title_hint = "是否确认现场监护通过？";
        if (process != 1) {
            title_hint = "是否确认现场监护不通过？";
        }
        String entry = "人脸识别提交";
        if (mFaceState == 0 || type ==1){//非人脸识别处理
            entry = "确定";
        }

        new CommonDialog(mContext, "提示", title_hint, entry, "取消", () -> {
            submitXianChangJianHuApprove(content, sign_array_json, process);
        }).show();
    }

    /**
     * First review always shows a plain confirm label, but submitApprove still applies the face
     * check when it is enabled.
     */
    private void checkZuoYeChuShenRenInfo(int process) {
        String content = et_confirm_desc_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入初审描述~");
            return;
        }
        ArrayList<String> list_photos = ivl_confirm_img_video.getLocalUpList();
        if (jobTicketIsPhoto == 1){
            if (judgePhotosIsEmpty(list_photos)) {
                DebugUtil.toast("请添加现场视图照片~");
                return;
            }
        }
        if (TextUtils.isEmpty(mCurrentSignUrl)) {
            DebugUtil.toast("请添加初审签字~");
            return;
        }
        String sign_array_json = WorkUtil.getSignToJson(mCurrentSignUrl);
        String title_hint = "是否确认初审通过？";
        if (process != 1) {
            title_hint = "是否确认初审不通过？";
        }

        new CommonDialog(mContext, "提示", title_hint, "确定", "取消", () -> {
            submitChuShenApprove(content, sign_array_json, process);
        }).show();
    }

    /**
     * For countersigning, the approver's own signature goes first and the collected ones follow:
     * own key s with collected [a, b] sends [s, a, b].
     */
    private void checkShenPiInfo(int process) {
        String content = et_confirm_desc_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入审批描述~");
            return;
        }
        ArrayList<String> list_photos = ivl_confirm_img_video.getLocalUpList();
        if (jobTicketIsPhoto == 1){
            if (judgePhotosIsEmpty(list_photos)) {
                DebugUtil.toast("请添加现场视图照片~");
                return;
            }
        }
        if (TextUtils.isEmpty(mCurrentSignUrl)) {
            DebugUtil.toast("请添加审批签字~");
            return;
        }

        String sign_array_json;
        if (isHuiQian) {
            List<String> huiQianSigns = new ArrayList<>(mXcJhSignUrls);
            huiQianSigns.add(0, mCurrentSignUrl);
            sign_array_json = new Gson().toJson(huiQianSigns);
        } else {
            sign_array_json = WorkUtil.getSignToJson(mCurrentSignUrl);
        }
        String title_hint = "是否确认审批通过？";
        if (process != 1) {
            title_hint = "是否确认审批不通过？";
        }

        String entry = "人脸识别提交";
        if (mFaceState == 0 || type ==1){//非人脸识别处理
            entry = "确定";
        }

        new CommonDialog(mContext, "提示", title_hint, entry, "取消", () -> {
            submitShenPiApprove(content, sign_array_json, process);
        }).show();
    }

    /**
     * Sends now, or parks the request under face code 28.
     */
    private void submitEndWorkApprove(UpdateApproveBean updateApproveBean) {
        if (mFaceState != 0 && type !=1){
            mOverWorkBean = updateApproveBean;
            requestPermission(28);
        }else{
            loadingDialog.show();
            mCheckApprovePresenter.jobTicketUpdateApprove(updateApproveBean);
        }
    }

    private void previewEducationImage(String url) {
        GalleryUtil.toGallery(mActivity, url, confirm_education_shi_tu);
    }

    /**
     * Only a url whose extension is pdf opens. mHasStudy is set before the launch, so the return
     * marks the PDF as learned.
     */
    private void openEducationPdf(String url, View view) {
        //点击预览PDF
        if (!TextUtils.isEmpty(url) && TextUtils.equals("pdf", FileUtil.getFileExtensionName(url))) {
            mHasStudy = 1;
            PdfDisplayActivity.startActivityResult(mActivity,new PdfDisplayBean(3,url),CODE_PDF_REQUEST);
        }
    }

    /**
     * Any non-empty video url opens. A later PDF or video tap overwrites mHasStudy with its own
     * value.
     */
    private void openEducationVideo(FireParamBean fireParamBean, View view) {
        //点击预览视频
        String value = fireParamBean.getMp4Url();
        if (!TextUtils.isEmpty(value)){
            mHasStudy = 2;
            AddVideoLogBean bean = new AddVideoLogBean();
            bean.setUrl(value);
            VideoPlayActivity.startActivityResult(mActivity, bean , CODE_VIDEO_REQUEST);
        }
    }

    private void submitXcJyApprove(UpdateApproveBean updateApproveBean) {
        if (mFaceState != 0 && type !=1){
            mXcJyBean = updateApproveBean;
            requestPermission(24);
        }else{
            loadingDialog.show();
            mCheckApprovePresenter.jobTicketUpdateApprove(updateApproveBean);
        }
    }

    /**
     * Records which layout and slot the pick is for before opening the camera picker. Slot 0 also
     * sets the number of selectable videos to zero.
     */
    private void pickEducationImage(int pos) {
        mShiTuType = 2;
        mPhotoPos = pos;
        if (pos == 0) {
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
     * Rebuilds the trainer row (type 1) or the trainee row from its list. Each delete button
     * removes by the index it was built with, and the row is rebuilt after every removal so the
     * indices stay current.
     */
    private void addEducationSign(int type){
        if (type == 1) {
            ll_education_user_sign.removeAllViews();
            for (int i = 0; i < mEduPxrSignUrls.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.aqcs_sign_layout, null);
                CustomShapeImageView iv_sign =  view.findViewById(R.id.iv_signature_edu);
                ImageView iv_delete =  view.findViewById(R.id.iv_delete);

                GlideUtil.loadPic(mActivity,mEduPxrSignUrls.get(i),R.drawable.ic_default_image, iv_sign);

                int finalI = i;
                iv_delete.setOnClickListener((v) -> removePxrSign(finalI,type,v));

                ll_education_user_sign.addView(view);
            }
        }else{
            ll_educationed_user_sign.removeAllViews();
            for (int i = 0; i < mEduSxrSignUrls.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.aqcs_sign_layout, null);
                CustomShapeImageView iv_sign =  view.findViewById(R.id.iv_signature_edu);
                ImageView iv_delete =  view.findViewById(R.id.iv_delete);

                GlideUtil.loadPic(mActivity,mEduSxrSignUrls.get(i),R.drawable.ic_default_image, iv_sign);

                int finalI = i;
                iv_delete.setOnClickListener((v) -> removeSxrSign(finalI,type,v));

                ll_educationed_user_sign.addView(view);
            }
        }
    }

    private void removePxrSign(int pos,int type,View view){
        mEduPxrSignUrls.remove(pos);
        addEducationSign(type);
    }

    private void removeSxrSign(int pos,int type,View view){
        mEduSxrSignUrls.remove(pos);
        addEducationSign(type);
    }

    private void pickConfirmImage(int pos) {
        mShiTuType = 1;
        mPhotoPos = pos;
        if (pos == 0) {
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

    private void previewConfirmImage(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl_confirm_img_video);
    }

    /**
     * True when the list is null or empty, or when every entry is blank: ["", ""] counts as empty,
     * ["", "x"] does not.
     */
    private boolean judgePhotosIsEmpty(ArrayList<String> list_photos) {
        if (CollectionUtil.isEmpty(list_photos)) return true;
        int size = list_photos.size();
        int empty_num = 0;
        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(list_photos.get(i))) {
                empty_num++;
            }
        }
        return empty_num == size;
    }

    /**
     * These per-step wrappers all forward to submitApprove unchanged.
     */
    private void submitShenPiApprove(String content, String sign_array_json, int process) {
        submitApprove(content, sign_array_json, process);
    }

    private void submitChuShenApprove(String content, String sign_array_json, int process) {
        submitApprove(content, sign_array_json, process);
    }

    private void submitXianChangJianHuApprove(String content, String sign_array_json, int process) {
        submitApprove(content, sign_array_json, process);
    }

    private void submitXianChangJiaoDiApprove(String content, String sign_array_json, int process) {
        submitApprove(content, sign_array_json, process);
    }

    private void submitYanPiaoApprove(String content, String sign,int process){
        submitApprove(content, sign, process);
    }

    private void submitYanShouApprove(String content, String sign_array_json, int process) {
        submitApprove(content, sign_array_json, process);
    }

    /**
     * Builds the approve record from the current entry id, the ticket id, the matched node id, the
     * opinion, the signature JSON, pass or fail, and the node type. Photos are added only when the
     * list is non-empty, and the record is sent now or under face code 23.
     */
    private void submitApprove(String content, String sign_array_json, int process) {
        UpdateApproveBean updateApproveBean = new UpdateApproveBean();
        UpdateJobTicketBean updateJobTicketBean = new UpdateJobTicketBean(mSubmitId + "", mWorkIdStr,approveNodeBean.id, content,
                sign_array_json, process, mHjType, mLoginUserName, WorkUtil.getNameByKind(mJobTicketType));
        ArrayList<String> list = ivl_confirm_img_video.getLocalUpList();
        if (CollectionUtil.notEmpty(list)) {
            updateJobTicketBean.setPhoto(new Gson().toJson(list));
        }
        updateJobTicketBean.userId = userId;
        updateApproveBean.setTzyApprove(updateJobTicketBean);
        if (mFaceState != 0 && type !=1){
            mUpdateApproveBean = updateApproveBean;
            requestPermission(23);
        }else{
            loadingDialog.show();
            mCheckApprovePresenter.jobTicketUpdateApprove(updateApproveBean);
        }
    }

    /**
     * Every measure must have a non-zero status before submitting; any measure still at 0 blocks
     * the submit with a toast.
     */
    private void submitAqcs() {
        for (int i = 0; i < mAqCsItemBeans.size(); i++) {
            if (mAqCsItemBeans.get(i).getStatus() == 0) {
                DebugUtil.toast("请检查完所有安全措施再提交！");
                return;
            }
        }
        aqcsMap.put("applyId", mWorkId);
        aqcsMap.put("loginUserId", userId);
        DebugUtil.gsonString(aqcsMap);
        String entry = "人脸识别提交";
        if (mFaceState == 0 || type ==1){//没有开启人脸识别处理
            entry = "确定";
        }
        new CommonDialog(mContext, "提示", "是否提交安全措施", entry, "取消", () -> {
            confirmSubmitAqcs();
        }).show();
    }

    /**
     * Builds the work analysis submit from mWorkAnalysisBean. Types 1, 2 and 7 need a place, data
     * and a signature. Type 10 needs the three standard fields plus a place, three readings and a
     * signature. Any other type goes straight to the confirm with an empty bean.
     */
    private void submitWorkAnalysis() {
        SubmitWorkAnalysisBean submitWorkAnalysisBean = new SubmitWorkAnalysisBean();
        if (mJobTicketType == 1
                || mJobTicketType == 7
                || mJobTicketType == 2) {
            String fxsj_data = mWorkAnalysisBean.getDataFxSj();
            submitWorkAnalysisBean.setApplyId(mWorkId);
            // For enterprise 5747 an empty data set is allowed: after confirmation, a bean
            // carrying only the apply id is sent without a face check.
            if (mUserInfo.enterpriseId == 5747 && TextUtils.isEmpty(fxsj_data)){
                new CommonDialog(mContext, "提示", "确认本次作业无需进行作业分析", "确认", "取消", () -> {
                    updateWorkAnalysisDirect(submitWorkAnalysisBean);
                }).show();
                return;
            }
            String place = mWorkAnalysisBean.getPlace();
            if (TextUtils.isEmpty(place)) {
                DebugUtil.toast("请输入分析点名称~");
                return;
            }
            if (TextUtils.isEmpty(fxsj_data)) {
                DebugUtil.toast("请输入分析数据~");
                return;
            }
            String sign_json = mWorkAnalysisBean.getSignUrl();
            if (TextUtils.isEmpty(sign_json)) {
                DebugUtil.toast("请分析人签字~");
                return;
            }
            submitWorkAnalysisBean.setAnaTime(mWorkAnalysisBean.getAnalysisTime());
            submitWorkAnalysisBean.setPerson(mWorkAnalysisBean.getAnalysisPeopleName());
            submitWorkAnalysisBean.setPhoto(mWorkAnalysisBean.getAnalysisImg());
            submitWorkAnalysisBean.setTaskPerson(userId);
            submitWorkAnalysisBean.setPosition(place);
            submitWorkAnalysisBean.setSign(sign_json);

            submitWorkAnalysisBean.setContent(mWorkAnalysisBean.getSubmitData());
            submitWorkAnalysisBean.setContentStr(fxsj_data);
        } else if (mJobTicketType == 10) {
            //气体检测数据分析
            String hyl = et_analysis_standard_media.getText().toString().trim();
            if (TextUtils.isEmpty(hyl)) {
                DebugUtil.toast("请输入有毒有害介质！");
                return;
            }

            String ydjz = et_analysis_standard_gas.getText().toString().trim();
            if (TextUtils.isEmpty(ydjz)) {
                DebugUtil.toast("请输入可燃气！");
                return;
            }

            String krqt = et_analysis_standard_oxygen.getText().toString().trim();
            if (TextUtils.isEmpty(krqt)) {
                DebugUtil.toast("请输入氧含量！");
                return;
            }

            String place = mWorkAnalysisBean.getPlace();
            if (TextUtils.isEmpty(place)) {
                DebugUtil.toast("请输入分析点名称~");
                return;
            }
            String ydjz_json = mWorkAnalysisBean.getDataYdJz();
            if (TextUtils.isEmpty(ydjz_json)) {
                DebugUtil.toast("请输入有毒介质~");
                return;
            }
            String krqt_json = mWorkAnalysisBean.getDataKrQt();
            if (TextUtils.isEmpty(krqt_json)) {
                DebugUtil.toast("请输入可燃气体~");
                return;
            }
            String hyl_json = mWorkAnalysisBean.getDataHyl();
            if (TextUtils.isEmpty(hyl_json)) {
                DebugUtil.toast("请输入含氧量~");
                return;
            }
            String sign_json = mWorkAnalysisBean.getSignUrl();
            if (TextUtils.isEmpty(sign_json)) {
                DebugUtil.toast("请分析人签字~");
                return;
            }
            List<AnalysisStandardBean> list_standard = new ArrayList<>();
            // The constructor takes ydjz, hyl and krqt in that order, which are the gas, media and
            // oxygen field texts.
            AnalysisStandardBean analysisStandardBean = new AnalysisStandardBean(ydjz, hyl, krqt);
            list_standard.add(analysisStandardBean);
            submitWorkAnalysisBean.setApplyId(mWorkId);
            submitWorkAnalysisBean.setAnaTime(mWorkAnalysisBean.getAnalysisTime());
            submitWorkAnalysisBean.setContent(ydjz_json);
            submitWorkAnalysisBean.setPerson(mWorkAnalysisBean.getAnalysisPeopleName());
            submitWorkAnalysisBean.setPhoto(mWorkAnalysisBean.getAnalysisImg());
            submitWorkAnalysisBean.setPosition(place);
            submitWorkAnalysisBean.setSign(sign_json);
            submitWorkAnalysisBean.setTaskPerson(userId);
            submitWorkAnalysisBean.setYdjz(ydjz_json);
            submitWorkAnalysisBean.setKrqt(krqt_json);
            submitWorkAnalysisBean.setHyl(hyl_json);
            submitWorkAnalysisBean.setJobAnalyzeStandard(GsonUtil.getGson().toJson(list_standard));
        }
        DebugUtil.log(new Gson().toJson(submitWorkAnalysisBean));

        String entry = "人脸识别提交";
        if (mFaceState == 0 || type ==1){//非人脸识别处理
            entry = "确定";
        }

        new CommonDialog(mContext, "提示", "是否提交作业分析", entry, "取消", () -> {
            confirmSubmitWorkAnalysis(submitWorkAnalysisBean);
        }).show();
    }

    /**
     * Uploads the signature file under the given key prefix. The callback passes the stored key
     * and the response, together with the slot code, into onSignUploaded.
     */
    private void upLoadImg(String path, int signFileType) {
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, res) -> {
            onSignUploaded(signFileType, key, info, res);
        }, null);
    }

    /**
     * A missing key or a failed response discards the signature with a toast. Otherwise the key
     * goes wherever the slot code says, and the view scrolls to show it.
     */
    private void onSignUploaded(int signFileType, String key, ResponseInfo info, JSONObject res) {
        loadingDialog.dismiss();
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            DebugUtil.toast("网络异常~");
            return;
        }
        if (signFileType == 0) {
            //常规审批签字
            tv_confirm_sign.setText("修改签字");
            mCurrentSignUrl = key;
            GlideUtil.loadPic(mActivity, key, -1, confirm_custom_shape_image_view);
        } else if (signFileType == 1 || signFileType == 2) {
            //现场教育培训人、受训人签字
            if (signFileType == 1){
                mEduPxrSignUrls.add(key);
            }else{
                mEduSxrSignUrls.add(key);
            }
            addEducationSign(signFileType);
        } else if (signFileType == 3) {
            //升级签字
            tv_upgrade_sign.setText("修改签字");
            mCurrentSignUrl = key;
            GlideUtil.loadPic(mActivity, key, -1, csi_upgrade);
        } else if (signFileType == 4) {
            //现场交底签字，交底人签字以#开头
            if (isJiaoDi){
                key = "#"+key;
            }
            mXcJdSignUrls.add(key);
            addXcJdSign();
        } else if (signFileType == 5 || signFileType == 7) {
            //多人签字
            mXcJhSignUrls.add(key);
            addXcJhOrHuiQianSign();
        } else if (signFileType == 6){
            //多人签字
            mYanPiaoSignUrls.add(key);
            addYanPiaoSign();
        }
        //滑动至底部
        scroll_view.postDelayed(() -> scrollToBottomAfterSign(), 100);
    }

    private void scrollToBottomAfterSign() {
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Clears both disclosure rows and redraws every entry, dropping the first character of '#'
     * entries before the image is loaded.
     */
    private void addXcJdSign() {
        ll_jdr_sign_show.removeAllViews();
        ll_approve_jd_sign.removeAllViews();
        for (int i = 0; i < mXcJdSignUrls.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_sign = (CustomShapeImageView) view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);

            String url = mXcJdSignUrls.get(i);
            if (url.contains("#")){
                url = url.substring(1);
            }

            GlideUtil.loadPic(mActivity, url, R.drawable.ic_default_image, iv_sign);

            int finalI = i;
            iv_delete.setOnClickListener((v) -> removeXcJdSign(finalI, v));

            if (mXcJdSignUrls.get(i).contains("#")){
                ll_jdr_sign_show.addView(view);
            }else{
                ll_approve_jd_sign.addView(view);
            }
        }
    }

    private void removeXcJdSign(int index, View view) {
        mXcJdSignUrls.remove(index);
        addXcJdSign();
    }

    /**
     * Redraws the guardian or countersign signatures into the shared row.
     */
    private void addXcJhOrHuiQianSign() {
        ll_approve_jd_sign.removeAllViews();
        for (int i = 0; i < mXcJhSignUrls.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_sign = (CustomShapeImageView) view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);

            GlideUtil.loadPic(mActivity, mXcJhSignUrls.get(i), R.drawable.ic_default_image, iv_sign);

            int finalI = i;
            iv_delete.setOnClickListener((v) -> removeXcJhSign(finalI, v));

            ll_approve_jd_sign.addView(view);
        }
    }

    /**
     * Redraws the ticket check signatures. The add button hides once there are three: 3 keys hide
     * it, and deleting one brings it back.
     */
    private void addYanPiaoSign(){
        ll_approve_jd_sign.removeAllViews();
        for (int i = 0; i < mYanPiaoSignUrls.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_sign = (CustomShapeImageView) view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);

            GlideUtil.loadPic(mActivity, mYanPiaoSignUrls.get(i), R.drawable.ic_default_image, iv_sign);

            int finalI = i;
            iv_delete.setOnClickListener((v) -> removeYanPiaoSign(finalI, v));

            ll_approve_jd_sign.addView(view);
        }

        tv_approve_jd_sign.setVisibility(mYanPiaoSignUrls.size() >= 3 ? View.GONE : View.VISIBLE);
    }

    private void removeXcJhSign(int index, View view) {
        mXcJhSignUrls.remove(index);
        addXcJhOrHuiQianSign();
    }

    private void removeYanPiaoSign(int pos,View view){
        mYanPiaoSignUrls.remove(pos);
        addYanPiaoSign();
    }

    /**
     * Sends the analysis immediately, without a face check.
     */
    private void updateWorkAnalysisDirect(SubmitWorkAnalysisBean submitWorkAnalysisBean) {
        loadingDialog.show();
        mCheckApprovePresenter.updateWorkAnalysis(submitWorkAnalysisBean);
    }

    private void confirmSubmitWorkAnalysis(SubmitWorkAnalysisBean submitWorkAnalysisBean) {
        if (mFaceState != 0 && type !=1){
            mSubmitWorkAnalysisBean = submitWorkAnalysisBean;
            requestPermission(27);
        }else{
            loadingDialog.show();
            mCheckApprovePresenter.updateWorkAnalysis(submitWorkAnalysisBean);
        }
    }

    /**
     * Posting both events lets the ticket lists and the to-do lists refresh before this screen
     * closes.
     */
    @Override
    public void updateWorkAnalysisOk(WorkAnalysisNetResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        //刷新待办
        EventBus.getDefault().post(new MainBus.JobTicket());
        EventBus.getDefault().post(new MainBus.WaitingDoTask(mTaskType, mWorkId));
        finish();
    }

    @Override
    public void updateWorkAnalysisError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Pairs with the EventBus.getDefault().register(this) call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refresh type 1 points the screen at the event's ticket id before reloading, type 2 reloads
     * the current ticket, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket event) {
        if (event == null) return;
        int type = event.getRefreshType();

        if (type == 1){
            updateWorkId(event.getId());
            initData();
        }else if (type == 2){
            initData();
        }
    }

    /**
     * Reloads when the sign screen or the analysis screen reports. Face screens report with the
     * code that was given to requestPermission, and the matching parked request is then sent.
     * Codes not listed do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event == null) {
            return;
        }
        String className = event.className;
        if (TextUtils.equals(JobTicketAddSignActivity.class.getSimpleName(), className)) {
            initData();
        } else if (TextUtils.equals(WorkAnalysisActivity.class.getSimpleName(), className)) {
            initData();
        } else if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(),className) ||
                TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(),className)){
            int type = event.type;
            if (type == 9){
                //作业票取消
                loadingDialog.show();
                mCheckApprovePresenter.cancelJobTicket(mCancelJobTicketBean);
            } else if (type == 20){
                //作业票修改监护人
                loadingDialog.show();
                mCheckApprovePresenter.modifyJhr(mEditJhrBeans);
            } else if (type == 23){
                //通用审批提交
                loadingDialog.show();
                mCheckApprovePresenter.jobTicketUpdateApprove(mUpdateApproveBean);
            } else if (type == 24){
                //现场教育审批提交
                loadingDialog.show();
                mCheckApprovePresenter.jobTicketUpdateApprove(mXcJyBean);
            } else if (type == 25){
                //升级审批提交
                loadingDialog.show();
                mCheckApprovePresenter.modifyProcess(mUpgradeApproveBean);
            } else if (type == 26){
                //作业状态修改提交
                loadingDialog.show();
                mCheckApprovePresenter.modifyProcess(mJobStateModifyBean);
            } else if (type == 27){
                //提交作业分析
                loadingDialog.show();
                mCheckApprovePresenter.updateWorkAnalysis(mSubmitWorkAnalysisBean);
            } else if (type == 28){
                //提交结束作业
                loadingDialog.show();
                mCheckApprovePresenter.jobTicketUpdateApprove(mOverWorkBean);
            } else if (type == 29){
                //提交重开
                loadingDialog.show();
                mCheckApprovePresenter.modifyProcess(mRestartWorkBean);
            } else if (type == 30){
                //提交安全措施
                loadingDialog.show();
                mCheckApprovePresenter.submitAqcs(aqcsMap);
            } else if (type == 31){
                //提交退回
                loadingDialog.show();
                mCheckApprovePresenter.returnJobTicket(returnMap);
            }
        }
    }

    @Override
    public void modifyJhrOk(CommonResponse response) {
        // Set before the reload, so getJobTicketInfoOk rebuilds only the history list.
        mRefreshDataByModifyJhr = true;
        initData();
        loadingDialog.dismiss();
        DebugUtil.toast("编辑成功~");
    }

    @Override
    public void modifyJhrError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Reloads after a measure is deleted. getJobTicketInfoOk picks its branch from whatever
     * refresh flags are set at that moment.
     */
    @Override
    public void deleteSuccess(String info) {
        mCheckApprovePresenter.getJobTicketInfo(mWorkIdStr, userId);
        loadingDialog.dismiss();
        DebugUtil.toast(info);
    }

    @Override
    public void deleteError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Opens the analysis editor with the page's own bean rather than the clicked one, and only at
     * step 14 in approve type 2.
     */
    @Override
    public void clickZyfItem(WorkAnalysisBean bean) {
        if (mProcess == 14 && mActivityType == 2) {
            WorkAnalysisActivity.startActivityResult(mContext, mWorkAnalysisBean, isMe, mLoginUserName, userId, CODE_WORK_ANALYSIS_REQUEST);
        }
    }

    /**
     * The record list receives the ticket type as a string, plus the acting user and the tapped
     * index.
     */
    @Override
    public void clickZyfMore(int index) {
        WorkAnalysisRecordActivity.start(mContext, mJobTicketType + "", mWorkId, mProcess, isMe, mLoginUserName, userId, index);
    }

    /**
     * Opens the measure editor. Its result comes back under CODE_AQ_CS_REQUEST into dealAqCs.
     */
    @Override
    public void clickAqcItem(int pos, AqCsItemBean checkBean) {
        JobTicketAqCsActivity.startActivityResult(mContext, checkBean, isMe, mLoginUserName, userId, isTwoSign, CODE_AQ_CS_REQUEST);
    }

    /**
     * "1" shows the select-all and batch sign buttons, and any other value hides them; the adapter
     * always gets the raw value. getPermission is only called after mAqCsAdapter has been created.
     */
    @Override
    public void onPermissionSuccess(String data) {
        if (data.equals("1")){
            //全选
            add_sign.setVisibility(View.VISIBLE);
            add_all.setVisibility(View.VISIBLE);
        } else{
            //不全选
            add_sign.setVisibility(View.GONE);
            add_all.setVisibility(View.GONE);
        }
        mAqCsAdapter.setPermission(data);
    }

    @Override
    public void onPermissionError(String error) {
        DebugUtil.toast(error);
    }

    /**
     * Grades count from 1, so grade 2 reads index 1. Only ticket types 1, 3 and 4 have level
     * lists; other types and grades below 1 give an empty string.
     */
    private String getLevelByGrade(int grade) {
        List<String> list = new ArrayList<>();
        if (mJobTicketType == 1) {
            list = WorkUtil.JOB_TICKET_LEVEL1;
        } else if (mJobTicketType == 3) {
            list = WorkUtil.JOB_TICKET_HIGHT;
        } else if (mJobTicketType == 4) {
            list = WorkUtil.JOB_TICKET_LEVEL4;
        }
        grade = grade - 1;
        if (grade >= 0 && CollectionUtil.notEmpty(list)) {
            return list.get(grade);
        }
        return "";
    }

    /**
     * Keeps the non-null entries whose type is 1.
     */
    private List<ApproveBean.DataBean> getMultiApprove(List<ApproveBean.DataBean> list) {
        List<ApproveBean.DataBean> list_multi = new ArrayList<>();
        for (ApproveBean.DataBean bean : list) {
            if (bean != null && bean.getType() == 1) {
                list_multi.add(bean);
            }
        }
        return list_multi;
    }

    /**
     * Copies the id and name of each sub-enterprise into SubEnterpriseRecord beans and replaces
     * mCompanyList with them.
     */
    @Override
    public void getSubEnterprisesAllOk(ArrayList<SubEnterpriseAllRecord.ObjectBean> list) {
        ArrayList<SubEnterpriseRecord.ObjectBean> list_new = new ArrayList<>();
        for (SubEnterpriseAllRecord.ObjectBean objectBean : list) {
            SubEnterpriseRecord.ObjectBean bean = new SubEnterpriseRecord.ObjectBean();
            bean.subEnterId = objectBean.id;
            bean.subEnterName = objectBean.name;
            list_new.add(bean);
        }
        mCompanyList = list_new;
    }

    @Override
    public void getSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    /**
     * Opens the single-person picker. Its reply under 1009 becomes the replacement guardian.
     */
    private void getSubCompany() {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, 1009);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Uses request 1009 as well, so its reply is also handled as a guardian replacement.
     */
    private void toOrgList(SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", "" + bean.subEnterId);
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, 1009);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_check_approve;
    }

    /**
     * Shared by every approve-record submit: it shows the server message, refreshes the lists and
     * closes the screen.
     */
    @Override
    public void getJobTicketUpdateApproveOk(String data) {
        loadingDialog.dismiss();
        DebugUtil.toast(data);
        //刷新待办
        EventBus.getDefault().post(new MainBus.JobTicket());
        EventBus.getDefault().post(new MainBus.WaitingDoTask(mTaskType, mWorkId));
        finish();
    }

    @Override
    public void getJobTicketUpdateApproveError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    //作废
    @Override
    public void cancelJobTicketOk(CommonResponse response) {
        // Same close-out as a successful approval.
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        //刷新待办
        EventBus.getDefault().post(new MainBus.JobTicket());
        EventBus.getDefault().post(new MainBus.WaitingDoTask(mTaskType, mWorkId));
        finish();
    }

    @Override
    public void cancelJobTicketError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void modifyProcessOk(CommonResponse response) {
        // Shared by restart, upgrade approval and state change.
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        //刷新待办
        EventBus.getDefault().post(new MainBus.JobTicket());
        EventBus.getDefault().post(new MainBus.WaitingDoTask(mTaskType, mWorkId));
        finish();
    }

    @Override
    public void modifyProcessError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onClickEditRelation() {
        // Opens the relation picker. Its list returns under 1007 into the base-info widget.
        startActivityForResult(new Intent(mContext, RelationJobTicketActivity.class), 1007);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    public void onClickSubmitRelation() {
        // Nothing is sent when no related tickets are chosen.
        ArrayList<RelationJobTicketResultBean> relationOtherList = base_info_widget.getRelationOtherList();
        if (CollectionUtil.notEmpty(relationOtherList)) {
            loadingDialog.show();
            mCheckApprovePresenter.editRelationJobTicket(GsonUtil.getGson().toJson(relationOtherList),mWorkId);
        }
    }

    @Override
    public void editRelationJobTicketOk() {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
    }

    @Override
    public void editRelationJobTicketError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void sendMessageError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    @Override
    public void sendMessageSuccess(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    /**
     * Sends a notice for the ticket whose analysis time ran out. The result arrives in
     * sendMessageSuccess or sendMessageError.
     */
    private void sendApplyMessage(int applyid){
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", applyid);
        mCheckApprovePresenter.sendMessage(map);
    }

    /**
     * Cancel sends status "9" with the dialog's result. Here the face check applies only when type
     * is 0, whereas the other paths use it whenever type is not 1.
     */
    private void cancelJobTicketWithReason(String sign_json) {
        JobTicketStartBean bean = new JobTicketStartBean(mWorkIdStr, "9", sign_json);
        if (mFaceState != 0 && type ==0){
            mCancelJobTicketBean = bean;
            requestPermission(9);
        }else{
            loadingDialog.show();
            mCheckApprovePresenter.cancelJobTicket(bean);
        }
    }

    /**
     * Requests the camera permission. onFacePermissionResult then opens a face screen carrying
     * requestCode, the same code that onEventBus later switches on.
     */
    @SuppressLint("CheckResult")
    private void requestPermission(int requestCode){
        new com.tbruyelle.rxpermissions2.RxPermissions(mActivity).requestEach("android.permission.CAMERA").subscribe(permission -> {
            onFacePermissionResult(requestCode, permission);
        });
    }

    /**
     * Nothing opens unless permission.granted is true. A face state of 2 opens FaceDetectExpandActivity
     * with the acting user's id; any other value opens FaceHomeActivity without it.
     */
    private void onFacePermissionResult(int requestCode, com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        if (permission.granted) {
            boolean original = mFaceState == 2;
            if (original){
                FaceDetectExpandActivity.start(mContext,new FaceEntry(5, requestCode, userId +""));
            }else{
                FaceHomeActivity.start(mContext,new FaceEntry(5, requestCode));
            }
        }
    }

    /**
     * Sends aqcsMap, which submitAqcs filled, either now or after face code 30.
     */
    private void confirmSubmitAqcs() {
        if (mFaceState != 0 && type !=1){
            requestPermission(30);
        }else{
            loadingDialog.show();
            mCheckApprovePresenter.submitAqcs(aqcsMap);
        }
    }

    /**
     * Opens the edit screen that matches ticket types 1 to 8; any other type does nothing.
     */
    private void modifyJobTicket() {
        switch (mJobTicketType) {
            case 1:
                JobTicketApplyModify1FireActivity.start(mContext, 2, mWorkIdStr,0,"",0);
                break;
            case 2:
                JobTicketApplyModify2SpaceActivity.start(mContext, 2, mWorkIdStr,0,"",0);
                break;
            case 3:
                JobTicketApplyModify3HighActivity.start(mContext, 2, mWorkIdStr,0,"",0);
                break;
            case 4:
                JobTicketApplyModify4HoistingActivity.start(mContext, 2, mWorkIdStr,0,"",0);
                break;
            case 5:
                JobTicketApplyModify5BreakActivity.start(mContext, 2, mWorkIdStr,0,"",0);
                break;
            case 6:
                JobTicketApplyModify6EarthActivity.start(mContext, 2, mWorkIdStr,0,"",0);
                break;
            case 7:
                JobTicketApplyModify7TemporaryActivity.start(mContext, 2, mWorkIdStr,0,"",0);
                break;
            case 8:
                JobTicketApplyModify8BlindActivity.start(mContext, 2, mWorkIdStr,0,"",0);
                break;
        }
    }

    /**
     * Attached by the safety measure refresh path. Like openAqCsDetail, it opens the measure
     * editor with the tapped bean.
     */
    private void openAqCsDetailOnLoad(int pos, AqCsItemBean bean) {
        JobTicketAqCsActivity.startActivityResult(mContext, bean, isMe, mLoginUserName, userId, isTwoSign,CODE_AQ_CS_REQUEST);
    }

    private void removeAqCsItem(int pos, AqCsItemBean bean) {
        DeleteAqcs(bean.getId());
    }

    /**
     * pos indexes mAqCsItemBeans, the same list the adapter was given. The selection list gains or
     * loses the bean, and the batch button stays enabled while anything is selected.
     */
    private void toggleAqCsItemSelect(int pos, AqCsItemBean checkBean) {
        if (mAqCsItemBeans.get(pos).getIsSelect() == 0) {
            mAqCsItemBeans.get(pos).setIsSelect(1);
            list_aqCs_select.add(checkBean);
        } else {
            mAqCsItemBeans.get(pos).setIsSelect(0);
            list_aqCs_select.remove(checkBean);
        }
        if (CollectionUtil.isEmpty(list_aqCs_select)) {
            add_sign.setEnabled(false);
            add_sign.setBackgroundResource(R.drawable.bg_drawable_gray_4);
        } else {
            add_sign.setEnabled(true);
            add_sign.setBackgroundResource(R.drawable.bg_rec_corner_dp4_blue);
        }
        mAqCsAdapter.notifyItemChanged(pos);
    }

    /**
     * A new measure starts marked as added, conforming and submittable for this ticket.
     */
    private void addAqCs() {
        AqCsItemBean bean = new AqCsItemBean();
        bean.setIsAdd(1);
        bean.setIsConform(1);
        bean.setApplyId(mWorkId);
        bean.setCanSubmit(true);
        JobTicketAqCsActivity.startActivityResult(mContext, bean, isMe, mLoginUserName, userId, isTwoSign,CODE_AQ_CS_REQUEST);
    }

    private void openAqCsDetail(int pos, AqCsItemBean bean) {
        JobTicketAqCsActivity.startActivityResult(mContext, bean, isMe, mLoginUserName, userId, isTwoSign,CODE_AQ_CS_REQUEST);
    }

    private void removeAqCsEntry(int pos, AqCsItemBean bean) {
        DeleteAqcs(bean.getId());
    }

    /**
     * Same toggle as toggleAqCsItemSelect, but attached by the full-render path.
     */
    private void toggleAqCsItemSign(int pos, AqCsItemBean bean) {
        if (mAqCsItemBeans.get(pos).getIsSelect() == 0) {
            mAqCsItemBeans.get(pos).setIsSelect(1);
            list_aqCs_select.add(bean);
        } else {
            mAqCsItemBeans.get(pos).setIsSelect(0);
            list_aqCs_select.remove(bean);
        }
        if (CollectionUtil.isEmpty(list_aqCs_select)) {
            add_sign.setEnabled(false);
            add_sign.setBackgroundResource(R.drawable.bg_drawable_gray_4);
        } else {
            add_sign.setEnabled(true);
            add_sign.setBackgroundResource(R.drawable.bg_rec_corner_dp4_blue);
        }
        mAqCsAdapter.notifyItemChanged(pos);
    }

    /**
     * Deletes one measure by id. The loading dialog is closed in deleteSuccess or deleteError.
     */
    private void DeleteAqcs(int id){
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        loadingDialog.show();
        mCheckApprovePresenter.deleteAqcs(map);
    }
}
