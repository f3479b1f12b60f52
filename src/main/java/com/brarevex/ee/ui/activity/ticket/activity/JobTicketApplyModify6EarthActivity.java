/*
 * An Android screen for one job ticket of type 6, used in four modes taken from the entryType
 * extra: 1 creates, 2 re-edits, 3 passes or fails, and 4 confirms. initView and initData send
 * presenter requests whose callbacks fill pick lists and flags such as fences, risk points, video
 * and analysis devices, the education setting and the multi-person measure setting. Picker
 * activities report back through onActivityResult, keyed by request code, and write into shared
 * lists and id fields. Save, submit, pass and fail all end in checkInfo, which validates, builds a
 * FireParamBean and sends it through the presenter. Sending may first pass a camera permission and
 * face check whose outcome returns as an EventBus event.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brarevex.ee.ui.activity.HuaBanActivity;
import com.brarevex.ee.ui.activity.JobTicketAssessmentActivity;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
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

/**
 * 描述：动土作业
 *
 */
public class JobTicketApplyModify6EarthActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {
    /**
     * Ticket kind sent as types in the saved bean, to the assessment picker, to the approve-flow
     * request and to ApproveAdapter. getAqcsListData and the policy button pass a literal 6 and
     * "6" of their own, so changing this constant leaves those two calls unchanged.
     */
    private static final int JOB_TICKET_TYPE = 6;
    /**
     * Request code for JobTicketAqCsActivity. Its result is matched in the non-101 branch of
     * onActivityResult, where it reloads the approved measures through getAqcsData instead of
     * reading anything from the returned Intent.
     */
    private static final int CODE_AQ_CS_REQUEST = 2003;
    /**
     * Set to this in init. Pickers, gallery previews and SmartMediaPicker builders take it as
     * their host.
     */
    private FragmentActivity mActivity;
    /**
     * Slots for the identification photos (mImgVideoType 1). checkInfo reads getLocalUpList and,
     * when jobTicketIsPhoto is 1, requires slot 0 to be filled. Non-empty lists are serialized to
     * JSON into mBstPhotos.
     */
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    /**
     * needClick is set on exactly the views that have a case in onClick; a view that gets a new
     * case there also needs the flag here.
     */
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    /**
     * Opinion text used only in mode 3. approveUploadData refuses an empty trimmed value. No
     * LengthFilter is installed on it, so the watcher in inputFilter only updates tv_review_num
     * and toasts once 500 characters are reached.
     */
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    @ViewInject(id = R.id.tv_word_place_num)
    private TextView tv_word_place_num;
    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    /**
     * Photo slots shown in mode 3 (mImgVideoType 3). approveUploadData reads its upload list and
     * requires slot 0 when jobTicketIsPhoto is 1.
     */
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;
    /**
     * Applicant signature widget. Modes 3 and 4 disable signing, so the url then comes only from
     * the loaded ticket through showModifyBaseData. A successful upload stores the returned url in
     * mFinalSignUrl.
     */
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    /**
     * Drawing photo slots (mImgVideoType 2). They are filled either by the camera or by the
     * HuaBanActivity result 10082, both written at mIvPosition2. A non-empty list replaces
     * mZyjtPhotos in checkInfo.
     */
    @ViewInject(id = R.id.ivl_ft)
    private ImgVideoLayout ivl_ft;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;
    @ViewInject(id = R.id.iv_start_jdr)
    private ImageView iv_start_jdr;
    @ViewInject(id = R.id.iv_start_check_ticket)
    private ImageView iv_start_check_ticket;
    @ViewInject(id = R.id.iv_start_xcjh)
    private ImageView iv_start_xcjh;
    @ViewInject(id = R.id.iv_start_aqcs)
    private ImageView iv_start_aqcs;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    /**
     * Filled from the user's organName on a new ticket, or from getApplyDept when a ticket is
     * loaded. checkInfo sends its trimmed text as the apply department.
     */
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.tv_word_place_select, needClick = true)
    private TextView tv_word_place_select;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.tv_work_unit_select, needClick = true)
    private TextView tv_work_unit_select;
    /**
     * Shows the chosen charge person; the user id is kept in jobUserId. checkInfo needs one
     * approval row named as charge person to contain that same id.
     */
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.tv_work_charge_select, needClick = true)
    private TextView tv_work_charge_select;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    @ViewInject(id = R.id.tv_add_approve, needClick = true)
    private TextView tv_add_approve;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;
    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    /**
     * Not bound from the layout. setImgVideoSelect points it at img_video_zjz or at a guardian
     * row's layout just before writing a mImgVideoType 4 result.
     */
    private ImgVideoLayout zjz_img_video;

    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;
    @ViewInject(id = R.id.iv_edu_user,needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.tv_edu_user,needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    /**
     * From onGetEducationStateSuccess. A value of 1 shows ll_education and makes tv_edu_user
     * required when passing in mode 3.
     */
    private int isEducationState;
    /**
     * 1 while tv_device and devIdCard were filled from the chosen video device's qitiNo.
     * selectVideoEquipment and deleteVideoNum use it to clear that value again once the video
     * choice changes.
     */
    private int isQitiNo;
    /**
     * Standalone certificate photo layout. Its pick callback calls chooseXcjhCertPhoto with index
     * -1, which makes setImgVideoSelect target this layout instead of a guardian row.
     */
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;


    /**
     * Shows whether a fence area has been drawn. Clicking runs checkGuardian, which may open
     * DrawMapActivity with request code 1012.
     */
    @ViewInject(id = R.id.tv_work_place,needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.tv_early_warning_time,needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;

    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    /**
     * Device ids and display names, index-aligned with list_spjc and filled in
     * onVideoEquipmentInfoReturned. A wheel selection index reads all three lists, so they must
     * keep the same length and order.
     */
    private List<String> mVideoEquipments;
    private List<String> mVideoNames;

    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    private String mVideoDeviceNo; // 选中视频编号

    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;

    @ViewInject(id = R.id.iv_start_check_people)
    private ImageView iv_start_check_people;
    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;
    /**
     * Acceptance people, kept unique by userId in setCheckPeopleData. A pass in mode 3 needs at
     * least one, or at least two when isOpenManyAccept is 1.
     */
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    /**
     * Row being replaced when a name in ll_check_people is tapped. isFireUser 55 sends the next
     * picker result to that index.
     */
    private int mClickCheckPeopleIndex;

    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;

    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;
    private int mClickCcPeopleIndex;
    /**
     * Copy recipients. They are rebuilt into ll_cc_users by addCCView and sent as JSON, or as null
     * when the list is empty.
     */
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;

    /**
     * Set by each take or choose method right before a picker opens. setImgVideoSelect reads it
     * when the result arrives to decide which layout gets the file.
     */
    private int mImgVideoType; // 1 辨识视图 2 绘图照片 3 审核视图 4 证件照 5 审批照片
    private String mBstPhotos;//辨识视图
    private String mZyjtPhotos;//绘图照片

    /**
     * Chosen analysis device id, sent as devIdCard. An empty string means none; it is set either
     * from the device wheel or from a video device's qitiNo.
     */
    private String devIdCard = "";

    /**
     * Reviewers. checkInfo requires at least one when isCheck is true and serializes them through
     * getStrByJobTicketBean into approveNames.
     */
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private ApproveAdapter mApproveAdapter;
    /**
     * Rows for mApproveAdapter. Only type 13 approval entries that carry measures are added, each
     * wrapped as AnyItem kind 1.
     */
    private List<AnyItem> mItems;
    private int mClickReviewerIndex;
    /**
     * Work users. The list loaded with a ticket replaces it, and picks from
     * JobTicketSpecialUserActivity, the outsource screen and the input dialog are added after a
     * duplicate check in addWorkUserInfo.
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    /**
     * Display strings "devIdCard-devName", index-aligned with list_device. Both lists skip null
     * devices together in onGetAnalysisDevicesSuccess.
     */
    private List<String> mListDevice;
    private List<FxDeviceBean.ObjectBean> list_device;

    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;

    /**
     * Holds one row per reviewer; addReviewerData rebuilds it from mReviewerList.
     */
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.tv_add_reviewer, needClick = true)
    private TextView tv_add_reviewer;

    /**
     * All four ids use 0 for none picked. checkInfo sends mUserId in place of 0, and the matching
     * delete methods reset them to 0.
     */
    private int mEduCheckId; // 现场教育审批人
    private int mCheckTicketPeopleId; // 验票人
    private int mJdrId; // 交底人
    private int mOverId; // 结束人

    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.tv_accept_jdr, needClick = true)
    private TextView tv_accept_jdr;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;

    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;

    @ViewInject(id = R.id.et_fnf)
    private EditText et_fnf;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;

    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;

    // 操作人信息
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
    //其他
    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;

    /**
     * Read from the entryType extra, default 0. A value of 0 is handled like re-edit: initView
     * calls getData and shows the save and commit bar.
     */
    private int mActivityType; // 1 新增页面 2 重新编辑 3 审核页面 4.确认页面
    /**
     * Request codes for getSubCompany launches. Editing a row uses other codes (1011, 1091, 1051,
     * 1081) so onActivityResult can tell adding from replacing.
     */
    private static final int COPY_MAN_CODE = 1010;
    private static final int XCJH_MAN_CODE = 1009;
    private static final int CHECK_MAN_CODE = 1005;
    private static final int WORK_USER_CODE = 1006;
    private static final int AQCS_PEOPLE_CODE = 1008;

    /**
     * Fence warning threshold in minutes. checkInfo parses it from tv_early_warning_time, and a
     * cleared drawing resets it to 0.
     */
    private int outDuration;

    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    /**
     * People for the single-person measure list, unique by userId. This list is used when
     * isOpenMultiplePeople is not 1.
     */
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private int mClickAqcsPeopleIndex;
    /**
     * Scratch values for the next SelectAqcsViewBean. getAqcsNumberData resets them to ""
     * afterwards, so a person later replaced through getAqcsPeopleData gets an empty number.
     */
    private String checkUserName;
    private String checkUserId;
    private String aqcsNumber;
    /**
     * From the type extra. Face checks are asked for only when it is 0 and mFaceState is nonzero.
     */
    private int type;
    // 现场监护
    private int mClickXcjhPeopleIndex;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;

    /**
     * Last chosen wheel indexes, used as the starting selection the next time each wheel opens.
     */
    private int fencePosition;
    private int pointPosition;
    private String fenceName;
    private String posType;//位置类型

    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    /**
     * True while the section is shown. Each hideOrOpen method hides the section when the flag is
     * true, marks the title selected, and then flips the flag.
     */
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;
    /**
     * Slot indexes in ivl, ivl_ft, il_review_st and iv_approve_photo that the next media result
     * writes into. Each is set by the matching take method before the picker opens.
     */
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition3 = 0;
    private int mIvPosition4 = 0;
    /**
     * Ticket held while a face check runs. onEventBus type 1 sends it once the face activity
     * reports back.
     */
    private FireParamBean mParamBean;
    /**
     * Lets onGetSetUpAqcsSuccess redraw the measures if the multi-person setting arrives after the
     * ticket has already been shown.
     */
    private FireParamBean mLoadedBean; // 已加载的作业票
    /**
     * 单位列表
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    @ViewInject(id = R.id.tv_add_aqcs, needClick = true)
    private TextView tv_add_aqcs;
    /**
     * 操作类型 1：保存 2：提交
     */
    private int mOperationType;
    /**
     * Signature urls. They are prefilled from the stored "psd" value when isMe is 0 and otherwise
     * come from the loaded ticket or a successful widget upload.
     */
    private String mFinalSignUrl;
    private String mFinalReviewSignUrl;
    /**
     * 1 pass, 2 fail, set by the mode 3 buttons. A value of 2 makes isCheck false in checkInfo, so
     * a failing result skips every required-field check.
     */
    private int mPassType;
    /**
     * Names and ids of approval rows with itemType "2", kept at the same indexes. setApproveData
     * matches both to refuse a person already added.
     */
    private List<Integer> mOtherApproveIdList;
    private List<String> mOtherApproveList;
    /**
     * Rows behind mJobTicketApproveAdapter. checkInfo reads the chosen user from element 0 of each
     * row's tzyApproveNodeList. The whole list is replaced by getJobTicketApproveInfoOk or
     * showModifyApproveData.
     */
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;

    private boolean mIsChangeOtherApprove; // 是否是修改其他审批
    private boolean mIsAddApprove; // 是否是添加审批人
    private int mSelectApprovePosition; // 当前选择的位置
    /**
     * 选人类型 0：作业人，2：验票人，3：交底人，4：结束人，5/55：验收人，6：审批人，8：现场教育审批人
     */
    private int isFireUser;
    /**
     * Id of the loaded ticket. checkInfo copies it into the bean only when it is nonzero, so a new
     * ticket carries no id.
     */
    private int mModifyId;
    /**
     * Linked tickets, unique by id, shown as "type-num" rows and sent as JSON through setOtherZy.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;

    /**
     * True for a camera shot and false for an album pick. It is passed on when a mImgVideoType 4
     * result is written into a certificate layout.
     */
    private boolean mIsTakePhoto;
    /**
     * From the loaded ticket. When it is 1, a pass fails with a single acceptance person, so two
     * or more are needed.
     */
    private int isOpenManyAccept; // 是否多验收
    private int mEnterpriseId;
    private String mEnterpriseName;
    /**
     * 作业编号
     */
    private String mWorkId;
    /**
     * From the userId extra. When it is nonzero and differs from the logged-in id, init makes it
     * mUserId, takes the matching name and sets isMe to 1.
     */
    private int approvalUserId;
    private String approvalUserName;
    private int mUserId;
    private String mUserName;
    private Context mContext;

    private LoginRecord.object mUserInfo;
    /**
     * 0 when acting as the logged-in user. Only then are both signature urls prefilled from the
     * stored "psd" value.
     */
    private int isMe;

    private JobTicketApplyModifyPresenter mPresenter;
    /**
     * From onGetSetUpAqcsSuccess. When it is 1, the measure section uses list_aqcs_view and
     * list_aqcs_data instead of mAqcsPeopleList.
     */
    private int isOpenMultiplePeople; // 一票一安全是否开启

    private int fenceId;// 电子围栏id
    /**
     * Fence objects and their display names at the same indexes, so selectFence can read fenceList
     * at the wheel index.
     */
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();

    private int riskPointId;
    /**
     * Risk points and their wheel labels at the same indexes. selectPoint reads id and posType
     * from pointList at the chosen index.
     */
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();

    private SelectAqcsPresenter selectAqcsPresenter;
    /**
     * All measures, each with an assigned checker id (0 when unassigned), next to the rows shown
     * in ll_aqcs. Both are sent on save in the multi-person scheme.
     */
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    /**
     * Pass or fail payload held while a face check runs; onEventBus type 2 sends it.
     */
    private UpdateApproveBean mUpdateApproveBean;
    /**
     * Applicant taken from a loaded ticket. checkInfo falls back to the current user when the id
     * is 0 or the name is empty.
     */
    private int mApplyUserId;
    private String mApplyUserName;
    /**
     * Loaded process value. It is resent only in mode 4; every other mode sends 1.
     */
    private int process;
    /**
     * Read from SPUtil right after the face-state request is issued. Nonzero means a face check is
     * needed (when type is 0); 2 selects FaceDetectExpandActivity over FaceHomeActivity.
     */
    private int mFaceState;
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    /**
     * One certificate layout per row in ll_xcjh, in mXcjhPeopleList order. addXcjhPeopleData
     * clears and refills it on every redraw.
     */
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();

    /**
     * Charge person id. checkInfo needs it to appear in the approval row named as charge person.
     */
    private int jobUserId;
    /**
     * Stored setting. 1 stars the photo titles and makes slot 0 of ivl and of il_review_st
     * required.
     */
    private int jobTicketIsPhoto;

    /**
     * From the approved-measures load and passed to JobTicketAqCsActivity.
     */
    private int isTwoSign;
    /**
     * Id of the type 12 approval entry and the first node of that entry, both found in
     * getJobTicketGetInfoOk. submitReviewResult sends them.
     */
    private int mApplyId;
    /**
     * From the fence list response. When it is 1, the fence row is shown and checkInfo requires
     * fenceName when isCheck is true.
     */
    private int zyFlag;
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();
    /**
     * Drawn fence coordinates, their JSON form and the map group. DrawMapActivity sets all three
     * and checkInfo copies them into the bean.
     */
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private String points;
    private int groupId;
    /**
     * Date parts "yyyy-MM-dd" for the two time fields. checkGuardian allows a fence only when both
     * are equal.
     */
    private String startDate;
    private String endDate;
    /**
     * Certificate target chosen by chooseXcjhCertPhoto: -1 means img_video_zjz, and any other
     * value is an index into list_img_video.
     */
    private int mIndex;

    /**
     * The extra keys here must match the ones bindMvp reads. entryType selects the mode and userId
     * may switch the acting user.
     */
    public static void start(Context mContext, int enterType, String workId, int userId, String userName, int type) {
        Intent intent = new Intent(mContext, JobTicketApplyModify6EarthActivity.class);
        intent.putExtra("entryType", enterType);
        intent.putExtra("workId", workId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void bindMvp() {
        // Missing extras give 0 or null; mActivityType 0 then takes the re-edit path.
        Intent intent = getIntent();
        if (intent != null) {
            mActivityType = intent.getIntExtra("entryType", 0);
            mWorkId = intent.getStringExtra("workId");
            approvalUserId = intent.getIntExtra("userId", 0);
            approvalUserName = intent.getStringExtra("userName");
            type = intent.getIntExtra("type", 0);
        }
        // Both presenters report back to this activity through the view interfaces it implements.
        mPresenter = new JobTicketApplyModifyPresenter(this);
        selectAqcsPresenter = new SelectAqcsPresenter(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        setTitleStr("动土作业");
        mContext = this;
        mActivity = this;
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        DebugUtil.log("approvalUserId=" + approvalUserId + ", approvalUserName=" + approvalUserName + ", mUserId=" + mUserId);
        // Example: userId extra 0, or equal to the logged-in id, keeps isMe 0. A different nonzero
        // id makes the screen act for that person, and the stored signature is then not prefilled.
        if (approvalUserId != 0 && approvalUserId != mUserId) {
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }
        titleLayout.setBackClickListener(v -> onBackPressed());
        // Opens the policy page for kind "6", passed as a string separately from JOB_TICKET_TYPE.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"), (position, view) -> {
            WorkUtil.zyPolicies("6", mActivity);
        });
        // The scroll view takes focus before its children. The touch listener clears focus from
        // any focused field and returns false, so the scroll still receives the touch.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener((v, event) -> {
            View view = getWindow().getDecorView().findFocus();
            if (view != null) {
                view.clearFocus();
            }
            return false;
        });
        // Lists created here are assumed non-null by later methods, such as the duplicate loops
        // and the row rebuilds.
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
        mRelationOtherList = new ArrayList<>();

        // The face-state request needs user info. mFaceState is then read from the stored value at
        // once and is not updated again on this screen.
        if (mUserInfo != null) JobTicketFaceUtil.getFaceState(mUserId,mUserInfo.enterpriseId);
        mFaceState = SPUtil.getInt("face_state");

        // 照片是否必填（标题加*）
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        // setCompoundDrawables uses the drawable's bounds, so they are set from its intrinsic size
        // first, or the star would not show.
        if (jobTicketIsPhoto == 1){
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null,null,drawable,null);
            tv_approve_is_Photo.setCompoundDrawables(null,null,drawable,null);
        } else {
            tv_is_Photo.setCompoundDrawables(null,null,null,null);
            tv_approve_is_Photo.setCompoundDrawables(null,null,null,null);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_earth;
    }

    @Override
    public void initView() {
        ivl_ft.setOnlyOne(1);
        img_video_zjz.setOnlyOne(1);
        // Registered here and unregistered in onDestroy. onEventBus receives the face-check
        // results.
        EventBus.getDefault().register(this);
        ll_analysis.setVisibility(View.GONE);
        inputFilter();
        rv_approve_info.setNestedScrollingEnabled(false);
        showStart();
        // The loading dialog covers the upload. Only a successful, non-empty url replaces
        // mFinalSignUrl, so a failed upload keeps the earlier signature.
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) { //签名源文件，开始上传
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String url) { //签名上传结果
                if (isSuccess && !TextUtils.isEmpty(url)) {
                    mFinalSignUrl = url;
                }
                loadingDialog.dismiss();
            }
        });

        // Asks for the enterprise's measure setting. onGetSetUpAqcsSuccess handles a reply that
        // arrives either before or after the ticket load.
        HashMap<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);

        selectAqcsPresenter.getEnterSecuMeas(map);

        // Mode 1 fills defaults locally. Every other mode loads the ticket asynchronously, and
        // getJobTicketGetInfoOk fills the form later.
        if (mActivityType == 1) {
            //新增页面
            initAddPage();
        } else {
            //重新编辑、审核页面、确认页面
            getData();
        }

        // Chooses the button bar. Mode 3 shows pass and fail with an opinion section; mode 4 shows
        // confirm and the approved measures; all others show save and commit.
        if (mActivityType == 3) {
            // 审核页面
            common_sign_widget.setCanSign(false);
            initReviewUi();
        } else if (mActivityType == 4) {
            // 修改后确认
            common_sign_widget.setCanSign(false);
            ll_approve_people.setVisibility(View.GONE);
            recycler_view_aqcs.setVisibility(View.VISIBLE);
            ll_confirm.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            // Loads the already approved measures into recycler_view_aqcs through getAqcsInfoOk.
            getAqcsData();
        } else {
            // 新增、重新编辑页面
            ll_save_commit.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            fl_review_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Only mode 3 shows the star markers. They sit next to the fields that a pass in checkInfo
     * requires.
     */
    private void showStart() {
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


    /**
     * The opinion section, photo slots and its own signature widget are set up only for mode 3.
     */
    private void initReviewUi() {
        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);
        il_review_st.setLocalPick(mActivity, "审核视图", position -> {
            takeReviewPhoto(position);
        }, url -> {
            previewReviewPhoto(url);
        });
        if (isMe == 0) {
            // 本人
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }
        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字",
                mFinalReviewSignUrl));
        // As with the applicant signature, only a successful non-empty upload replaces
        // mFinalReviewSignUrl.
        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String url) {
                if (isSuccess && !TextUtils.isEmpty(url)) {
                    mFinalReviewSignUrl = url;
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Only mode 1 fetches the approval flow, because other modes take rows from the loaded ticket.
     * The other requests run in parallel, and each callback fills one picker or flag.
     */
    @Override
    public void initData() {
        if (mActivityType == 1) {
            // 获取审批流程
            mPresenter.getJobTicketApproveInfo(mEnterpriseId, JOB_TICKET_TYPE);
        }
        // The same map with enterId is reused for the risk points, the education state and the
        // fence list.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        mPresenter.getRiskPointList(map);

        mPresenter.getVideoEquipmentInfo(mEnterpriseId); // 视频设备信息

        mPresenter.getSubEnterprisesAll(mEnterpriseId);

        mPresenter.getAnalysisDevices(mEnterpriseId); // 分析设备列表
        mPresenter.getEducationState(map); // 是否开启现场教育
        mPresenter.getZyFenceList(map); // 电子围栏
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Cases set the mode field first (mOperationType, mPassType or isFireUser) and then start
        // the flow that reads it.
        switch (v.getId()) {
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_save:
                // 保存
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_commit:
            // Commit and confirm go through checkFence so fence rules run before checkInfo. Save
            // skips those rules.
            case R.id.tv_confirm:
                // 提交
                mOperationType = 2;
                checkFence();
                break;
            case R.id.tv_pass:
                // 通过
                mPassType = 1;
                // Pass and fail both reach checkInfo. mPassType decides whether the required-field
                // checks apply.
                checkInfo();
                break;
            case R.id.tv_not_pass:
                // 不通过
                mPassType = 2;
                checkInfo();
                break;
            case R.id.tv_project_docking:
                // 项目对接人
                getSubCompany(1001);
                break;
            case R.id.tv_risk_result:
                // 风险辨识信息
                getAssessment(1002);
                break;
            case R.id.tv_word_place_select:
                // 作业地点
                getWorkPlace(1003);
                break;
            case R.id.tv_add_approve:
                // 添加审批人
                addApprovePeople();
                break;
            case R.id.tv_add_reviewer:
                // 选择审核人
                getSubCompany(CHECK_MAN_CODE);
                break;
            case R.id.tv_work_charge_select:
                // 作业负责人
                if (mActivityType == 4) {
                    DebugUtil.toast("不能修改作业负责人");
                } else {
                    getSubCompany(WORK_USER_CODE);
                }
                break;
            case R.id.tv_add_fire_user_1:
                // 直接添加
                isFireUser = 0;
                // isFireUser must be 0, because addWorkUserInfo ignores results otherwise. The
                // chosen user returns with resultCode 102 under request 101.
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                // 外来承包商
                isFireUser = 0;
                // Request 101 again. A result with resultCode 102 goes to addWorkUserInfo with the
                // returned bean.
                JobTicketOutsourceUserActivity.startActivityResult(mContext,1,mEnterpriseId,101);
                break;
            case R.id.tv_add_fire_user_3:
                getWorkUserInfoByInput();
                break;
            case R.id.tv_check_people_add:
                // All single-person picks via toConfirmOrLookUser return under request 100.
                // selectDataByJobTicketUserActivity then routes them by isFireUser.
                isFireUser = 5;
                // 添加验收人
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            case R.id.tv_work_user_title:
                hideOrOpenWorkUser();
                break;
            case R.id.tv_other:
                hideOrOpenOther();
                break;
            case R.id.tv_relation_other_work_add:
                // 添加其他作业
                relationOtherWork(1007);
                break;
            case R.id.tv_add_aqcs:
                // With the multi-person setting, a new empty row is added. Otherwise a person is
                // picked with request 1008.
                if (isOpenMultiplePeople == 1) {
                    multipleAqcs(); // 开启一票一安全 多个
                } else {
                    getSubCompany(AQCS_PEOPLE_CODE);
                }
                break;
            case R.id.tv_add_cc_user:
                // 添加抄送人
                getSubCompany(COPY_MAN_CODE);
                break;
            case R.id.tv_add_xcjh:
                // getJhrData copies typed certificate numbers and photos into mXcjhPeopleList
                // first, so the later row rebuild keeps them.
                getJhrData();
                getSubCompany(XCJH_MAN_CODE);
                break;
            case R.id.tx_video_num:
                selectVideoEquipment(); // 视频编号
                break;
            case R.id.iv_video_num:
                // 删除视频编号
                deleteVideoNum();
                break;
            case R.id.iv_device:
                // 删除分析设备
                deleteAnalysisDevice();

                break;
            case R.id.tv_device:
                // 分析设备
                selectDevice();
                break;
            case R.id.iv_project_docking:
                // 删除项目对接人
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.tv_start_time:
                setYmd(true); // 作业开始时间
                break;
            case R.id.tv_end_time:
                setYmd(false); // 作业结束时间
                break;
            case R.id.tv_check_ticket_people:
                isFireUser = 2;
                toConfirmOrLookUser(2); // 验票人
                break;
            case R.id.iv_check_ticket_people:
                // 删除验票人
                deleteCheckTicketPeople();

                break;
            case R.id.tv_jdr:
                isFireUser = 3;
                toConfirmOrLookUser(2); // 交底人
                break;
            case R.id.iv_jdr:
                // 删除交底人
                deleteJdr();
                break;
            case R.id.tv_over:
                isFireUser = 4;
                toConfirmOrLookUser(2);
                break;
            case R.id.iv_over:
                // 删除结束人
                deleteOver();
                break;
            case R.id.tv_accept_jdr:
                selectApproveUser(10086);
                break;
            case R.id.tv_work_unit_select:
                toOrgList2();
                break;
            case R.id.tv_electron_fence:
                selectFence();
                break;
            case R.id.tv_work_place:
                checkGuardian();
                break;
            case R.id.tv_early_warning_time:
                // Starts at index 0 on each opening. The chosen text is later parsed by checkInfo
                // into outDuration.
                WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(this, WorkUtil.EARLY_WARNING_TIME, 0,
                        (position, text) -> {
                            tv_early_warning_time.setText(text);
                        });
                wheelViewBottomDialog.show();

                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.iv_work_area:
                // Clears the risk point. riskPointId 0 and a null posType are then sent.
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.tv_edu_user:
                isFireUser = 8;
                toConfirmOrLookUser(2);
                break;
            case R.id.iv_edu_user:
                deleteEduUser();
                break;
            default:
                break;
        }
    }

    /**
     * Resetting the id to 0 makes checkInfo send mUserId for this role unless another person is
     * picked.
     */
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

    private void deleteJdr() {
        iv_jdr.setVisibility(View.GONE);
        mJdrId = 0;
        tv_jdr.setText("");
        tv_jdr.setHint("请选择交底人");
    }

    private void deleteOver() {
        iv_over.setVisibility(View.GONE);
        mOverId = 0;
        tv_over.setText("");
        tv_over.setHint("请选择结束人");
    }

    @Override
    public void onSelectApprove(String approveType, int position) {
        // 选择审批人
        mIsChangeOtherApprove = TextUtils.equals("2", approveType);
        // Replaces a row in place. mSelectApprovePosition marks it, and the 10085 result writes
        // the picked node list there.
        mIsAddApprove = false;
        mSelectApprovePosition = position;
        selectApproveUser(10085);
    }

    @Override
    public void onDeleteApprove(int position, int myPosition, String approveType) {
        // 删除审批人
        if (TextUtils.equals("2", approveType)) {
            // 其他审批人,直接删除
            mApproveBeans.remove(position);
            // Rows of type "2" are removed outright. Other rows keep their slot but get one empty
            // user, so checkInfo treats them as unfilled.
            mJobTicketApproveAdapter.notifyDataSetChanged();
        } else {
            // The single empty node keeps element 0 present for the reads in checkInfo.
            List<JobTicketApproveNodeList> tzyApproveNodeList = new ArrayList<>();
            JobTicketApproveNodeList bean = new JobTicketApproveNodeList();
            bean.userId = 0;
            bean.userName = "";
            tzyApproveNodeList.add(bean);
            mApproveBeans.get(position).tzyApproveNodeList = tzyApproveNodeList;
            mJobTicketApproveAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        // Reacts only to events from the two face activities. Type 1 is the submit path and 2 the
        // pass or fail path, the same numbers handed to requestPermission.
        if (event == null) {
            return;
        }
        String className = event.className;
        if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className)
                || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
            if (event.type == 1) {
                // 提交或修改作业
                loadingDialog.show();
                // Mode 4 confirms an edit; other modes add or modify. This mirrors
                // submitJobTicket.
                if (mActivityType == 4) {
                    mPresenter.confirmModifyJobTicket(mParamBean);
                } else {
                    mPresenter.addOrModifyJobTicket(mParamBean);
                }
            } else if (event.type == 2) {
                // 审核
                loadingDialog.show();
                mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no Intent changes nothing, even for media results that are handled
        // further down.
        if (data == null) {
            return;
        }
        // resultCode 101 carries picker data for each request code below. Any other result code
        // goes to the work-user, measure-reload or media branch.
        if (resultCode == 101) {
            if (requestCode == 1001) {
                //项目对接人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                //风险辨识信息
                setAssessmentData(data);
            } else if (requestCode == 1003) {
                // 作业地点
                String workPlace = data.getStringExtra("data");
                et_work_place.setText(workPlace);
            } else if (requestCode == 1005) {
                // 审核人
                setReviewerData(data, true);
            } else if (requestCode == 1051) {
                // 审核人
                setReviewerData(data, false);
            } else if (requestCode == 1006) {
                // 作业负责人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                jobUserId = bean.userId;
                et_work_charge_person.setText(bean.userName);
            } else if (requestCode == 1007) {
                // 关联作业
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) {
                //作业单位
                OrgListRecord.ObjectBean workUnit = data.getParcelableExtra("bean");
                et_work_unit.setText(workUnit.organName);
            } else if (requestCode == 1008) {
                setAqcsPeopleData(data, true);
            } else if (requestCode == 1081) {
                setAqcsPeopleData(data, false);
            } else if (requestCode == 1009) {
                // 现场监护人
                setXcjhPeopleData(data, true);
            } else if (requestCode == 1091) {
                // 现场监护人
                setXcjhPeopleData(data, false);
            } else if (requestCode == 1010) {
                // 抄送人
                setCcData(data, true);
            } else if (requestCode == 1011) {
                // 抄送人
                setCcData(data, false);
            } else if (requestCode == 100) {
                selectDataByJobTicketUserActivity(data);
            } else if (requestCode == 1012) {//绘图回调
                // An empty drawing clears the warning time, resets outDuration to 0 and hides the
                // threshold row.
                groupId = data.getIntExtra("groupId",0);
                mPoints = (ArrayList< FMMapCoord >) data.getSerializableExtra("map_points");
                points = new Gson().toJson(mPoints);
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
            } else if (requestCode == 10080) {
                // 人员安全措施
                getAqcsNumberData(data);
            } else if (requestCode == 10081) {
                getAqcsPeopleData(data);
            } else if(requestCode == 10082){
                // 绘图
                String path = data.getStringExtra("result");
                // Without Wi-Fi or mobile data, and with the layout not in offline mode, the
                // drawing is dropped with a toast. The same guard appears in setImgVideoSelect.
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl_ft.isOffLineModel()) {

                    DebugUtil.toast("请检查网络~");
                } else {
                    ivl_ft.setLocalImgByIndex(mIvPosition2, path, false, false);
                }
            } else if(requestCode == 10085){
                // Builds one node per picked person. In add mode the nodes go to the open dialog;
                // otherwise they replace the node list of the row being edited.
                ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(list)) {
                    return;
                }
                List<JobTicketApproveNodeList> list_men = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    JobTicketApproveNodeList bean = new JobTicketApproveNodeList();
                    bean.userId = list.get(i).peopleId;
                    bean.userName = list.get(i).peopleName;
                    list_men.add(bean);
                }
                if (mIsAddApprove) {
                    SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                    listBean.tzyApproveNodeList = list_men;
                    mAddApprovePeopleDialog.setSelectUser(listBean);
                } else {
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = list_men;
                }
                if (mJobTicketApproveAdapter != null) {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            } else if(requestCode == 10086){
                // Joins names with commas. For example, people A and B give "A,B", and the
                // trailing comma is cut by the delete call below.
                ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(list)) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (SubEnterpriseRecord.People bean : list) {
                    stringBuilder.append(bean.peopleName);
                    stringBuilder.append(",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    et_accept_jdr.setText(stringBuilder.toString());
                } else {
                    et_accept_jdr.setText("");
                }


            }
        } else {
            // Work users arrive under request 101 with resultCode 102. Everything not matched here
            // is passed to the media picker.
            if (requestCode == 101 && resultCode == 102){
                SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
                addWorkUserInfo(bean);
            } else if (requestCode == CODE_AQ_CS_REQUEST) {
                getAqcsData();
            } else {
                setImgVideoSelect(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks first, and only the confirm button finishes the screen without saving.
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息",
                "确定", "取消", this::finish).show();
    }

    private void toConfirmOrLookUser(int type) {
        // The result returns under request 100. isFireUser must already be set, since it decides
        // where the picked person goes.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }

    private void toFireLookUser() {
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(mActivity);
    }

    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        // Only the first returned path is used, and mImgVideoType chooses the target layout.
        List<String> mPathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(mPathList)) {
            String filePath = mPathList.get(0);
            if (mImgVideoType == 1) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl.isOffLineModel()) {

                    DebugUtil.toast("请检查网络~");
                } else {
                    ivl.setLocalImgByIndex(mIvPosition1, filePath, true);
                }
            } else if (mImgVideoType == 2) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl_ft.isOffLineModel()) {

                    DebugUtil.toast("请检查网络~");
                } else {
                    ivl_ft.setLocalImgByIndex(mIvPosition2, filePath, true);
                }
            } else if (mImgVideoType == 3) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !il_review_st.isOffLineModel()) {

                    DebugUtil.toast("请检查网络~");
                } else {
                    il_review_st.setLocalImgByIndex(mIvPosition3, filePath, true);
                }
            }else if (mImgVideoType == 4) {
                // mIndex was set by chooseXcjhCertPhoto, or to -1 for the standalone certificate
                // field. Only slot 0 is written because each layout holds one picture.
                zjz_img_video = mIndex < 0 ? img_video_zjz : list_img_video.get(mIndex);
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !zjz_img_video.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                } else {
                    zjz_img_video.setLocalImgByIndex(0, filePath, mIsTakePhoto, false);
                }
            } else if (mImgVideoType == 5) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !iv_approve_photo.isOffLineModel()) {

                    DebugUtil.toast("请检查网络~");
                } else {
                    iv_approve_photo.setLocalImgByIndex(mIvPosition4, filePath, true);
                }
            }
        }
    }

    private void setApproveData(SearchUserBarbarismRecord.ListBean bean) {
        String name = bean.userName;
        int id = bean.userId;
        // Duplicates, matched by both name and id, are refused only when adding or changing a type
        // "2" row.
        if (((mIsAddApprove || mIsChangeOtherApprove) && CollectionUtil.notEmpty(mOtherApproveList))) {
            boolean isAdd = false;
            for (int i = 0; i < mOtherApproveList.size(); i++) {
                if (TextUtils.equals(name, mOtherApproveList.get(i)) &&
                        id == mOtherApproveIdList.get(i)) {
                    isAdd = true;
                    break;
                }
            }
            if (isAdd) {
                DebugUtil.toast("已经添加过了~");
                return;
            }
        }
        // An added person becomes a new row and is recorded in both other-approver lists. The
        // adapter is created on the first add.
        if (mIsAddApprove) {// 其他审批时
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
            // When a row is replaced and it has type "2", both other-approver lists are rebuilt
            // from every type "2" row, so they stay in step with mApproveBeans.
            SearchUserBarbarismRecord.ListBean checkBean = mApproveBeans.get(mSelectApprovePosition);
            checkBean.setUserId(bean.userId);
            checkBean.setUserName(bean.userName);
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);
            if (TextUtils.equals("2", checkBean.getItemType())) {
                // 更新其他审核
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean bean1 = mApproveBeans.get(i);
                    if (TextUtils.equals("2", bean1.getItemType())) {
                        mOtherApproveList.add(bean1.getUserName());
                        mOtherApproveIdList.add(bean1.getUserId());
                    }
                }
            }
        }
    }

    /**
     * 添加审批人
     */
    private void addApprovePeople() {
        // The old dialog is reset before a new one replaces it.
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog.OnDialogClickListener() {
            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean listBean) {
                // Creates the approve adapter here when the approval flow did not create one.
                mApproveBeans.add(listBean);
                // When no approval flow created an adapter, getJobTicketApproveInfoOk creates one
                // from the list, which now holds at least this row.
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

    private int transformInteger(Integer data) {
        // Unboxes an id from the loaded ticket, with null read as 0, meaning none picked.
        return data == null ? 0 : data;
    }

    private void getData() {
        // The loading dialog is dismissed by either the success or the error callback.
        loadingDialog.show();
        mPresenter.getJobTicketInfo(mWorkId, mUserId);
    }

    @Override
    public void getJobTicketGetInfoError(String errorInfo) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorInfo);
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord bean) {
        loadingDialog.dismiss();
        // A null ticket object leaves the form empty.
        FireParamBean object = bean.object;
        if (object != null) {
            mLoadedBean = object;
            showModifyBaseData(object);
            List<ApproveBean.DataBean> tZyApprove = object.getCurrentTzyApprove();

            // Only the first type 12 entry is used. Its id and first node feed submitReviewResult,
            // and approveNodeBean keeps its empty default when the node list is empty.
            if (CollectionUtil.notEmpty(tZyApprove)) {
                for (int i = 0; i < tZyApprove.size(); i++) {
                    ApproveBean.DataBean dataBean = tZyApprove.get(i);
                    if (dataBean != null) {
                        int type = dataBean.getType();
                        if (type == 12) {
                            mApplyId = dataBean.getId();
                            List<JobTicketApproveNodeList> tZyApproveNodeList = dataBean.tzyApproveNodeList;
                            if (CollectionUtil.notEmpty(tZyApproveNodeList)) {
                                approveNodeBean = tZyApproveNodeList.get(0);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse bean) {
        loadingDialog.dismiss();
        DebugUtil.toast(bean.message);
        // Posts the ticket event with the returned object, then closes the screen.
        EventBus.getDefault().post(new MainBus.JobTicket(bean.object,1));
        finish();
    }

    @Override
    public void getJobTicketAddModifyError(String errorInfo) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorInfo);
    }

    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // An unbound guardian card blocks both drawing and submitting.
        if (bean.getIsBindCard() == 0) {
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        } else {
            // checkGuardianType, set by checkGuardian or checkFence before the request, decides
            // what a successful check goes on to do.
            if (checkGuardianType == 0) {//绘制电子围栏预警
                getDrawMap(1012);
            } else {//保存或提交
                checkInfo();
            }
        }
    }

    @Override
    public void checkError(String errorInfo) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorInfo);
    }


    @Override
    public void getJobTicketApproveInfoError(String errorInfo) {

    }

    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> list) {
        // An empty flow leaves mJobTicketApproveAdapter null. addApprovePeople later creates it
        // through this method.
        if (CollectionUtil.notEmpty(list)) {
            mApproveBeans = list;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    // ***************************************如果是修改作业需要对控件赋值
    private void showModifyBaseData(FireParamBean bean) {
        // Fills every field from a loaded ticket. It also records process, isOpenManyAccept, the
        // applicant and mModifyId, which checkInfo sends back.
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
        if (!TextUtils.isEmpty(projectCounterpart)) {
            iv_project_docking.setVisibility(View.VISIBLE);
        }
        tv_project_docking.setText(projectCounterpart);
        et_risk_result.setText(bean.getRiskAssessment());
        String startTime = bean.startTime;
        String endTime = bean.endTime;
        // If either time is missing, defaults are built first, and any time that is present then
        // overrides its half.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            initStartEndTime();
        }

        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
            // Times are expected as "yyyy-MM-dd HH:mm:ss". Without a space the text is shown, but
            // the date and time parts keep their defaults, which setYmd and setTime read.
            String[] startTimeSplit = startTime.split(" ");
            if (startTimeSplit.length > 1) {
                startDate = startTimeSplit[0];
                startHms = startTimeSplit[1];
            }
        }

        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
            String[] endTimeSplit = endTime.split(" ");
            if (endTimeSplit.length > 1) {
                endDate = endTimeSplit[0];
                endHms = endTimeSplit[1];
            }
        }
        mBstPhotos = bean.getDangerIdentPic();
        // Stored photos are JSON lists. getNetImg turns them into the url list each layout is
        // built from.
        ivl.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mBstPhotos), position -> {
            takeSitePhoto(position);
        }, url -> {
            previewSiteImage(url);
        });

        iv_approve_photo.setLocalPickWithUrls(mActivity, 200, null, getNetImg(bean.approvePhoto), position -> {
            takeApprovePhoto(position);
        }, url -> {
            previewApprovePhoto(url);
        });

        mZyjtPhotos = bean.picture;
        et_fnf.setText(bean.zyAreaWayContent);
        ivl_ft.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mZyjtPhotos), position -> {
            onDrawPhotoClick(position);
        }, url -> {
            previewDrawImage(url);
        });

        et_work_place.setText(bean.place);

        setModifyReviewer(bean);

        setOtherZyData(bean);

        et_work_unit.setText(bean.zyDept);
        et_work_charge_person.setText(bean.getJobUserName());
        jobUserId = bean.jobUserId;

        List<SpecialOperatingVosRecord.ListBean> tZyOperList = bean.tZyOpers;
        if (CollectionUtil.notEmpty(tZyOperList)) {
            mWorkUsers = tZyOperList;
            addFireView();
        }

        // The stored applicant signature is shown only when the conversion gives a url.
        mFinalSignUrl = WorkUtil.getSignToSting(bean.applySign);
        if (!TextUtils.isEmpty(mFinalSignUrl)) {
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字",
                    mFinalSignUrl));
        }

        // Modes 3 and 4 show the stored apply time. Other modes show the current time, which
        // checkInfo sends as the new apply time.
        if (mActivityType == 3 || mActivityType == 4) {

            tv_work_apply_time.setText(bean.getApplyTime());
        } else {
            tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        }

        showModifyOtherData(bean);

        // Stored points are parsed back into coordinates. A non-empty result shows the drawn state
        // and the threshold row.
        points =  StringUtil.empty(bean.points);
        mPoints = (ArrayList<FMMapCoord>) GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {
        }.getType());
        if (CollectionUtil.notEmpty(mPoints)) {
            tv_work_place.setText("已绘制");
            groupId = bean.groupId;
            ll_early_warning_time.setVisibility(View.VISIBLE);
            int duration = bean.outDuration;
            // A stored threshold of 0 leaves the text empty, so checkInfo keeps outDuration
            // unchanged.
            if (duration != 0) {
                // 不为0才更新
                tv_early_warning_time.setText(duration + "分钟");
            }
        }

        riskPointId = bean.riskPointId;
        posType = StringUtil.empty(bean.posType);
        String riskPointArea = bean.riskPointArea;
        String riskPointName = bean.riskPointName;
        // Example: area "A" with name "B" shows "A-B", and an empty area with name "B" shows "B".
        // An empty name shows nothing and keeps the clear icon hidden.
        if (TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText(riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText(riskPointArea + "-" + riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }
        fenceId = bean.fenceId;
        fenceName = StringUtil.empty(bean.fenceName);
        tv_electron_fence.setText(fenceName);
    }

    private void setOtherZyData(FireParamBean bean) {
        String otherZy = bean.getOtherZy();
        // Linked tickets are stored as JSON. A parse error is only printed, and the list stays as
        // it was.
        try {
            if (!TextUtils.isEmpty(otherZy)) {
                ArrayList<RelationJobTicketResultBean> mOther = GsonUtil.getGson().fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
                }.getType());
                if (CollectionUtil.notEmpty(mOther)) {
                    mRelationOtherList = mOther;
                    addRelationOtherWorkData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showModifyOtherData(FireParamBean bean) {
        // 其他
        showModifyApproveData(bean);

        // The device clear icon shows only when a stored id exists.
        devIdCard = StringUtil.empty(bean.devIdCard);
        tv_device.setText(devIdCard);
        iv_device.setVisibility(TextUtils.isEmpty(bean.devIdCard) ? View.GONE : View.VISIBLE);
        // Uses the multi-person flag as it stands at this moment. If the setting arrives later,
        // onGetSetUpAqcsSuccess redraws from mLoadedBean.
        if (isOpenMultiplePeople == 1) {
            showModifyMultipleAqcs(bean);
        } else {
            showModifyAqcs(bean);
        }
        showModifyXcjh(bean);
        // Each role id comes from the ticket, with null read as 0. The clear icon shows only when
        // a name is present.
        mEduCheckId = transformInteger(bean.getEduApproveUserId());
        String eduApproveName = bean.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduApproveName));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduApproveName) ? View.GONE : View.VISIBLE);

        // This getter returns an int directly, so no null conversion is made here.
        mCheckTicketPeopleId = bean.getCheckTicketPersion();
        String checkTicketPersionName = bean.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(checkTicketPersionName));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(checkTicketPersionName) ? View.GONE : View.VISIBLE);

        mJdrId = transformInteger(bean.getConfideUserId());
        String confideUserName = bean.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(confideUserName));
        iv_jdr.setVisibility(TextUtils.isEmpty(confideUserName) ? View.GONE : View.VISIBLE);

        mOverId = transformInteger(bean.getFinishUserId());
        String finishUserName = bean.getFinishUserName();
        tv_over.setText(StringUtil.empty(finishUserName));
        iv_over.setVisibility(TextUtils.isEmpty(finishUserName) ? View.GONE : View.VISIBLE);
        // 验收人
        showModifyCheckPeople(bean);

        showModifyCcData(bean);
        mVideoDeviceNo = bean.getVideoDeviceNo();
        String vname = bean.getVname();
        tx_video_num.setText(StringUtil.empty(vname));
        iv_video_num.setVisibility(TextUtils.isEmpty(vname) ? View.GONE : View.VISIBLE);

    }

    private void showModifyAqcs(FireParamBean bean) {
        // Old-scheme measure people are stored as a JSON list of users. They are added to
        // mAqcsPeopleList without any duplicate check, skipping null entries.
        String secuMeasStr = bean.getSecuMeasStr();
        if (TextUtils.isEmpty(secuMeasStr)) {
            return;
        }
        List<JobTicketBean.User> aqcsPeople = GsonUtil.getGson().fromJson(secuMeasStr, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (CollectionUtil.notEmpty(aqcsPeople)) {
            for (int i = 0; i < aqcsPeople.size(); i++) {
                JobTicketBean.User user = aqcsPeople.get(i);
                if (user == null) {
                    continue;
                }
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.setUserId(user.getId());
                listBean.setUserName(user.getName());
                mAqcsPeopleList.add(listBean);
            }
            if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
                addAqcsPeopleData();
            }
        }
    }

    private void showModifyApproveData(FireParamBean bean) {
        // Only rows of type 1 are kept as approval rows. When none remain, the adapter is not
        // created.
        List<SearchUserBarbarismRecord.ListBean> tZyApproveList = bean.gettZyApprove();
        if (CollectionUtil.notEmpty(tZyApproveList)) {
            List<SearchUserBarbarismRecord.ListBean> tempList = new ArrayList<>();
            for (int i = 0; i < tZyApproveList.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = tZyApproveList.get(i);
                if (listBean != null) {
                    if (listBean.getType() == 1) {
                        tempList.add(listBean);
                    }
                }
            }
            if (CollectionUtil.notEmpty(tempList)) {
                // The other-approver lists are filled from the loaded rows before editing starts,
                // so duplicates can be refused.
                mApproveBeans = tempList;
                initOtherApproveData(mApproveBeans); // 初始化其他审批
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            }
        }
    }

    private void showCertificatePhoto(String certPic) {
        // The certificate layout gets three slots with the url in the first, the same shape that
        // addXcjhPeopleData builds per row.
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add(certPic);
        stringArrayList.add("");
        stringArrayList.add("");
        img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, stringArrayList, position -> {
            chooseXcjhCertPhoto(-1, position);
        }, url -> {
            previewCertPhoto(url);
        });
    }

    // 初始化其他审批
    private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> mApproveBeans) {
        // Collects name and id of each type "2" row into the parallel lists that setApproveData
        // uses for duplicate checks.
        for (SearchUserBarbarismRecord.ListBean listBean : mApproveBeans) {
            if (listBean != null && TextUtils.equals("2", listBean.getItemType())) {
                mOtherApproveList.add(listBean.getUserName());
                mOtherApproveIdList.add(listBean.getUserId());
            }
        }
    }

    private void selectApproveUser(int requestCode) {
        // Multi-person picker used for approval rows (10085) and for the accepting people (10086).
        // It receives the company list loaded in initData.
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList",mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void selectDataByJobTicketUserActivity(Intent data) {
        // Routes a request 100 result by isFireUser. 5 adds and 55 replaces acceptance people; 2,
        // 3, 4 and 8 fill single role fields.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        if (isFireUser == 8) {
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId = bean.userId;
            tv_edu_user.setText(bean.userName);
        }else if (isFireUser == 2) {
            //验票人
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId = bean.userId;
            tv_check_ticket_people.setText(bean.userName);
        } else if (isFireUser == 3) {
            // 交底人
            iv_jdr.setVisibility(View.VISIBLE);
            mJdrId = bean.userId;
            tv_jdr.setText(bean.userName);
        } else if (isFireUser == 4) {
            // 结束人
            iv_over.setVisibility(View.VISIBLE);
            mOverId = bean.userId;
            tv_over.setText(bean.userName);
        } else if (isFireUser == 5) {
            // 验收人
            setCheckPeopleData(data, true);
        } else if (isFireUser == 55) {
            // 验收人
            setCheckPeopleData(data, false);
        } else if (isFireUser == 6) {
            //审批人
            setApproveData(bean);
        } else if(isFireUser == 66) {
            mAddApprovePeopleDialog.setSelectUser(bean);
        }
    }


    private void showModifyCheckPeople(FireParamBean bean) {
        // Acceptance people are stored as a JSON list of users and appended to mCheckPeopleList.
        String checkedUserStr = bean.getCheckUserStr();
        if (TextUtils.isEmpty(checkedUserStr)) {
            return;
        }
        List<JobTicketBean.User> userList = GsonUtil.getGson().fromJson(checkedUserStr,
                new TypeToken<List<JobTicketBean.User>>() {
                }.getType());
        if (CollectionUtil.notEmpty(userList)) {
            for (JobTicketBean.User user : userList) {
                if (user == null) {
                    continue;
                }
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.setUserId(user.getId());
                listBean.setUserName(user.getName());
                mCheckPeopleList.add(listBean);
            }
            if (CollectionUtil.notEmpty(mCheckPeopleList)) {
                addCheckPeopleData();
            }

        }

    }

    private void showModifyXcjh(FireParamBean bean) {
        List<JobTicketXcjBean> mGuardianList = bean.getCurrentGuardianList();
        if (CollectionUtil.notEmpty(mGuardianList)) {
            for (JobTicketXcjBean guardianBean : mGuardianList) {
                if (guardianBean == null) {
                    continue;
                }
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                // id and userId are both set to the guardian's user id, so setXcjhPeopleData,
                // which compares id, also catches people loaded from the ticket.
                listBean.id = guardianBean.getUserId();
                listBean.setUserId(guardianBean.getUserId());
                listBean.setUserName(guardianBean.getUserName());
                listBean.certNum = guardianBean.getCertNo();
                listBean.certPic = guardianBean.getCertPhoto();
                mXcjhPeopleList.add(listBean);
            }
            if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
                addXcjhPeopleData();
            }

        }
    }

    private void showModifyMultipleAqcs(FireParamBean bean) {
        String secuMeasUserStr = bean.secuMeasUserStr;
        // Uses the ticket's stored measure list. If it is empty, the full list is requested so
        // rows can still be assigned.
        list_aqcs_data = bean.secuMeasNewList;
        if(CollectionUtil.isEmpty(list_aqcs_data)){
            getAqcsListData();
        }
        if (TextUtils.isEmpty(secuMeasUserStr)) {
            return;
        }
        // Rows are rebuilt from the stored JSON; with no stored rows the section stays empty.
        list_aqcs_view =GsonUtil.getGson().fromJson(secuMeasUserStr, new TypeToken<ArrayList<SelectAqcsViewBean>>(){}.getType());
        addAqcsView();
    }

    private void showModifyCcData(FireParamBean bean) {
        // Copy recipients come back from the same JSON that checkInfo writes through
        // setCopyInformation.
        if (TextUtils.isEmpty(bean.copyInformation)) {
            return;
        }
        List<SearchUserBarbarismRecord.ListBean> ccList = GsonUtil.getGson().fromJson(bean.copyInformation,
                new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {
                }.getType());
        if (CollectionUtil.notEmpty(ccList)) {
            ccUsers = ccList;
            addCCView();
        }
    }

    /**
     * Set just before checkXcjhPeopleList. checkSuccess reads it to either open the map (0) or run
     * checkInfo (1).
     */
    private int checkGuardianType; // 0：绘制电子围栏 1：保存或提交

    private void checkGuardian() {
        // Fences are allowed only when start and end fall on the same date string.
        if (!TextUtils.equals(startDate, endDate)) {
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }
        // A guardian is needed, because the server check below works on the guardian list.
        if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
            DebugUtil.toast("请添加监护人！");
            return;
        }
        checkGuardianType = 0;
        checkXcjhPeopleList(); // 检测监护人是否绑定定位卡
    }



    private void checkFence() {
        // Fence rules apply only when an area was drawn. They need guardians and a threshold, then
        // run the guardian card check, which calls checkInfo on success.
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
            checkXcjhPeopleList(); // 检测监护人是否绑定定位卡
            return;
        }
        // Without a drawn area the guardian check is skipped.
        checkInfo();
    }

    private void checkInfo() {
        // Validates in order and stops at the first failure with a toast, then builds the bean and
        // sends it.
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        // Example: save gives mOperationType 1, and outside mode 3 isCheck is false, so only the
        // user check runs. Commit gives true. In mode 3, pass gives true and fail gives false.
        boolean isCheck = mOperationType == 2 || (mActivityType == 3 && mPassType != 2); // 提交或审核通过时校验
        String workNumber = et_work_num.getText().toString().trim();
        if (TextUtils.isEmpty(workNumber) && isCheck) {
            DebugUtil.toast("请输入作业编号");
            return;
        }
        String workApplyUnit = tv_apply_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(workApplyUnit) && isCheck) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }
        String workContext = et_work_content.getText().toString().trim();
        if (TextUtils.isEmpty(workContext) && isCheck) {
            DebugUtil.toast("请输入作业内容");
            return;
        }
        String workPlace = et_work_place.getText().toString().trim();
        if (TextUtils.isEmpty(workPlace) && isCheck) {
            DebugUtil.toast("请输入或选作业地点");
            return;
        }
        String workUnit = et_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(workUnit) && isCheck) {
            DebugUtil.toast("请输入或选择作业单位");
            return;
        }

        String workChargePerson = et_work_charge_person.getText().toString().trim();
        if (TextUtils.isEmpty(workChargePerson) && isCheck) {
            DebugUtil.toast("请输入或选择作业负责人");
            return;
        }
        String riskResult = et_risk_result.getText().toString().trim();
        if (TextUtils.isEmpty(riskResult) && isCheck) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }
        ArrayList<String> localUpList = ivl.getLocalUpList();
        // Slot 0 of the identification photos is required only when jobTicketIsPhoto is 1.
        if (jobTicketIsPhoto==1&&TextUtils.isEmpty(localUpList.get(0)) && isCheck) {
            DebugUtil.toast("请拍辨识视图");
            return;
        }
        ArrayList<String>approvePhoto = iv_approve_photo.getLocalUpList();

        String workStartTime = tv_start_time.getText().toString();
        if (TextUtils.isEmpty(workStartTime) && isCheck) {
            DebugUtil.toast("请选择开始时间");
            return;
        }

        String workEndTime = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(workEndTime) && isCheck) {
            DebugUtil.toast("请选择结束时间");
            return;
        }

        if (TextUtils.isEmpty(fenceName) && isCheck&&zyFlag == 1) {
            DebugUtil.toast("请选择作业电子围栏");
            return;
        }
        // Both texts are converted through DateUtil. The check fails when start is later than end.
        if (DateUtil.getStringToDateh(workStartTime) > DateUtil.getStringToDateh(workEndTime) && isCheck) {
            DebugUtil.toast("开始时间不能早于结束时间");
            return;
        }

        // When isCheck is true, at least one work user and one reviewer are needed, plus an
        // applicant signature url.
        if (CollectionUtil.isEmpty(mWorkUsers) && isCheck) {
            DebugUtil.toast("请选添加作业人信息");
            return;
        }

        if (CollectionUtil.isEmpty(mReviewerList) && isCheck) {
            DebugUtil.toast("请选择审核人");
            return;
        }

        if (TextUtils.isEmpty(mFinalSignUrl) && isCheck) {
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        // Every multi-person measure row must be complete before a checked send.
        if (isOpenMultiplePeople == 1 && isCheck) {
            if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
                DebugUtil.toast("请先填完安全措施");
                return;
            }
        }
        // Copies typed guardian certificate numbers and photos into mXcjhPeopleList before it is
        // serialized below.
        getJhrData();
        if (isCheck) {
            if (!CollectionUtil.notEmpty(mApproveBeans)) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
            // Counts rows whose first node has no name. Example: three rows with two empty give
            // count 2 and pass, while three empty give count 3 and fail. A mandatory row with no
            // name fails at once.
            int count = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(i);
                if (listBean != null) {
                    if (TextUtils.isEmpty(listBean.tzyApproveNodeList.get(0).userName)) {
                        count++;
                    }

                    if (listBean.isMustAppr == 1 && TextUtils.isEmpty(listBean.tzyApproveNodeList.get(0).userName)) {
                        DebugUtil.toast("请选择" + (listBean.showName != null && !TextUtils.isEmpty(listBean.showName) ? listBean.showName : "审批人"));
                        return;
                    }
                }
            }
            if (count == mApproveBeans.size()) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
            // At least one node in a row shown as charge person must carry jobUserId. If no row
            // has that name, the check fails too.
            boolean isAdd = false;
            for (int j = 0; j < mApproveBeans.size(); j++) {
                SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(j);
                if(listBean!=null&&"作业负责人".equals(listBean.showName)){
                    List<JobTicketApproveNodeList> tzyApproveNodeList = listBean.tzyApproveNodeList;
                    for (int i = 0; i < tzyApproveNodeList.size();i++){
                        if(tzyApproveNodeList.get(i).userId == jobUserId){
                            isAdd = true;
                        }
                    }

                }
            }
            if(!isAdd){
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }
        }


        // 只在点击通过后作用
        boolean isConfirmPass = mActivityType == 3;
        // Checks only for a pass in mode 3: guardians, measure people or full assignment, the
        // education approver when required, the three role names and the acceptance people.
        if (isConfirmPass && mPassType == 1) {
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast("请添加监护人！");
                return;
            }

            // With the multi-person setting, rows must exist and every measure in list_aqcs_data
            // must be assigned.
            if (isOpenMultiplePeople == 1) {
                if (CollectionUtil.isEmpty(list_aqcs_view)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }

                if (!WorkUtil.getAqcsAllSelect(list_aqcs_data)) {
                    DebugUtil.toast("请将安全措施全部分配！");
                    return;
                }
            } else {
                if (CollectionUtil.isEmpty(mAqcsPeopleList)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
            }
            if(isEducationState == 1){
                if(TextUtils.isEmpty(tv_edu_user.getText().toString().trim())){
                    DebugUtil.toast("请选择现场教育审批人！");
                    return;
                }
            }
            if ((TextUtils.isEmpty(tv_jdr.getText().toString().trim()))) {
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
            if (CollectionUtil.isEmpty(mCheckPeopleList)) {
                DebugUtil.toast("请选择验收人！");
                return;
            }
            // Example: with isOpenManyAccept 1, one acceptance person fails here, and two or more
            // pass.
            if (isOpenManyAccept == 1) {
                if (mCheckPeopleList.size() == 1) {
                    DebugUtil.toast("验收人至少2人！");
                    return;
                }
            }

        }
        // The threshold text ends with a two-character unit after the number. Example: "30" plus
        // the unit gives outDuration 30.
        if(ll_early_warning_time.getVisibility() == View.VISIBLE){
            String early = tv_early_warning_time.getText().toString();
            if(!TextUtils.isEmpty(early)){
                outDuration = Integer.parseInt(early.substring(0,early.length() - 2));
                DebugUtil.log("kl=",""+outDuration);
            }
        }
        // Drawing photos replace mZyjtPhotos only when stringListIsEmpty finds a non-empty slot,
        // so stored photos survive an untouched layout.
        ArrayList<String> drawPhotoList = ivl_ft.getLocalUpList();
        if (!stringListIsEmpty(drawPhotoList)) {
            mZyjtPhotos = GsonUtil.getGson().toJson(drawPhotoList);
        }
        FireParamBean fireParamBean = new FireParamBean();
        // An id is set only for an existing ticket.
        if (mModifyId != 0) {
            fireParamBean.setId(mModifyId);
        }
        fireParamBean.setTypes(JOB_TICKET_TYPE);
        fireParamBean.setEnterpriseId(mEnterpriseId);

        // Mode 4 resends the loaded process; every other send uses 1.
        if (mActivityType ==4) {
            fireParamBean.setProcess(process);
        } else {
            fireParamBean.setProcess(1);
        }

        // The applicant from a loaded ticket is kept. Only a new ticket takes the current user.
        fireParamBean.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);
        fireParamBean.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);
        fireParamBean.setNum(workNumber);
        fireParamBean.setApplyDept(workApplyUnit);
        fireParamBean.setContent(workContext);
        fireParamBean.setStartTime(StringUtil.empty(workStartTime));
        fireParamBean.setEndTime(StringUtil.empty(workEndTime));
        fireParamBean.setProjectCounterpart(tv_project_docking.getText().toString());
        fireParamBean.setRiskAssessment(riskResult);
        // Identification photos follow the same rule as the drawing photos: an untouched layout
        // keeps the loaded JSON.
        if (!stringListIsEmpty(localUpList)) {
            mBstPhotos = new Gson().toJson(localUpList);
        }
        fireParamBean.setDangerIdentPic(mBstPhotos);
        fireParamBean.setPicture(mZyjtPhotos);
        fireParamBean.setZyAreaWayContent(et_fnf.getText().toString().trim());
        fireParamBean.setPlace(workPlace);
        // Reviewers, old-scheme measure people and acceptance people are all serialized through
        // getStrByJobTicketBean, which gives "" for an empty list.
        fireParamBean.setApproveNames(getStrByJobTicketBean(mReviewerList));
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            fireParamBean.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
        }
        fireParamBean.setJobUserName(workChargePerson);
        fireParamBean.jobUserId = jobUserId;
        fireParamBean.setZyDept(workUnit);
        fireParamBean.settZyOpers(mWorkUsers);
        fireParamBean.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));
        fireParamBean.setApplyTime(tv_work_apply_time.getText().toString());
        fireParamBean.settZyApprove(mApproveBeans);
        fireParamBean.setDevIdCard(devIdCard);

        // 安全措施 老方案
        fireParamBean.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));
        // 监护人
        fireParamBean.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));
        // Roles left at 0 are sent as mUserId, while the name is taken from the text view as
        // shown.
        fireParamBean.setEduApproveUserId(mEduCheckId==0?mUserId:mEduCheckId);
        fireParamBean.setEduApproveUserName(tv_edu_user.getText().toString());
        fireParamBean.setCheckTicketPersion(mCheckTicketPeopleId == 0 ? mUserId : mCheckTicketPeopleId);
        fireParamBean.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());
        fireParamBean.setConfideUserId(mJdrId == 0 ? mUserId : mJdrId);
        fireParamBean.setConfideUserName(tv_jdr.getText().toString());
        fireParamBean.setFinishUserId(mOverId == 0 ? mUserId : mOverId);
        fireParamBean.setFinishUserName(tv_over.getText().toString());
        fireParamBean.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));
        // An empty recipient list is sent as null rather than "[]".
        fireParamBean.setCopyInformation(ccUsers.size() == 0 ? null : GsonUtil.getGson().toJson(ccUsers));

        // A missing video device is sent as "".
        fireParamBean.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo) ? "": mVideoDeviceNo);
        fireParamBean.setOperationType(mOperationType);

        // Fence data comes from the last drawing or the loaded ticket.
        fireParamBean.points = points;
        fireParamBean.groupId = groupId;
        fireParamBean.outDuration = outDuration;

        // 安全措施 新方案
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            // New-scheme rows are sent as JSON, or as "" when there are none, next to the full
            // measure list.
            fireParamBean.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
        } else {
            fireParamBean.secuMeasUserStr = "";
        }
        fireParamBean.secuMeasNewList = list_aqcs_data;
        fireParamBean.fenceId = fenceId;
        fireParamBean.fenceName = fenceName;
        fireParamBean.riskPointId = riskPointId;
        fireParamBean.posType = posType;
        // Approval photos are always sent as JSON, including empty slots.
        fireParamBean.approvePhoto = new Gson().toJson(approvePhoto);
        fireParamBean.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=", new Gson().toJson(fireParamBean));


        // Mode 3 sends a pass or fail with this bean attached. Other modes save or submit it.
        if (mActivityType == 3) {
            approveUploadData(fireParamBean);//审核流程上传数据
        } else {
            addModifyUploadData(fireParamBean);//添加修改上传数据
        }
    }

    private void getAssessment(int requestCode) {
        // Opens the assessment picker for this ticket kind; its results return under the given
        // code.
        Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
        intent.putExtra("types", JOB_TICKET_TYPE);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void setAssessmentData(Intent intent) {
        List<SelectByTypeAndIdRecord.ObjectBean> result = intent.getParcelableArrayListExtra("result");
        // Picked contents are joined with commas and appended to any existing text. Example: text
        // "A" with picks B and C gives "A,B,C".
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
        // Moves the cursor to the end of the new text.
        et_risk_result.setSelection(et_risk_result.getText().length());
    }


    private void getWorkPlace(int requestCode) {
        // 作业地点列表
        Intent intent = new Intent(mContext, JobTicketWorkPlaceActivity.class);
        // The enterprise id is passed as a string extra.
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse commonResponse) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        // Posts a bare JobTicket event, then closes.
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    @Override
    public void getJobTicketUpdateApproveError(String info) {
        loadingDialog.dismiss();
        DebugUtil.toast(info);
    }


    private void addFireView() {
        // Rebuilds every row, so each delete listener captures the current index.
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean listBean = mWorkUsers.get(i);
            View mView =
                    LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item,
                            null);
            TextView name = mView.findViewById(R.id.tv_name);
            name.setText("姓名：" + listBean.name);
            TextView kind = mView.findViewById(R.id.tv_kind);
            kind.setText("作业证类型：" + (TextUtils.isEmpty(listBean.workKind) ? "暂无" :
                    listBean.workKind));
            TextView num = mView.findViewById(R.id.tv_num);
            num.setText("证件号：" + (TextUtils.isEmpty(listBean.certNum) ? "暂无" :
                    listBean.certNum));
            int position = i;
            mView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                deleteFireView(position,v);
            });
            ll_fire_users.addView(mView);
        }
    }

    private void deleteFireView(int position, View view) {
        // Removes the entry, then rebuilds all rows so the later delete buttons get their new
        // indexes.
        mWorkUsers.remove(position);
        ll_fire_users.removeViewAt(position);
        addFireView();
    }

    private void setCheckPeopleData(Intent data, boolean isAdd) {
        // A picked bean with userId 0 falls back to its id for both the duplicate check and the
        // stored value.
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isAddCheckBean = false; // 是否已经添加过
        if (CollectionUtil.notEmpty(mCheckPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean bean1 : mCheckPeopleList) {
                // A person already in the list is refused, matched by user id.
                if (bean1.userId == (listBean.userId == 0 ? listBean.id : listBean.userId)) {
                    isAddCheckBean = true;
                    break;
                }
            }
        }
        if (isAddCheckBean) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        // The id is copied into userId so that serializers reading userId get a value.
        if (listBean.userId == 0) {
            listBean.userId = listBean.id;
        }
        // Replacing removes the row at mClickCheckPeopleIndex and inserts the pick there, so the
        // order is kept.
        if (isAdd) {
            mCheckPeopleList.add(listBean);
        } else {
            mCheckPeopleList.remove(mClickCheckPeopleIndex);
            mCheckPeopleList.add(mClickCheckPeopleIndex, listBean);
        }
        addCheckPeopleData();
    }

    private void removeCheckPeople(int position, View view) {
        // Deleting and rebuilding keeps each row's captured index equal to its list position.
        mCheckPeopleList.remove(position);
        addCheckPeopleData();
    }

    private void addCheckPeopleData() {
        ll_check_people.removeAllViews();
        for (int i = 0; i < mCheckPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mCheckPeopleList.get(i);
            View mView =
                    LayoutInflater.from(mContext).inflate(R.layout.select_people_layout,
                            null);
            // finalI freezes the row index for the delete and replace listeners.
            int finalI = i;
            TextView checkName = mView.findViewById(R.id.tv_name);
            checkName.setText(listBean.userName);
            mView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                removeCheckPeople(finalI, v);
            });
            checkName.setOnClickListener(v -> {
                selectCheckPeople(finalI, v);
            });
            ll_check_people.addView(mView);
        }
    }

    private void selectCheckPeople(int index, View view) {
        // isFireUser 55 makes the next request 100 result replace this row.
        mClickCheckPeopleIndex = index;
        isFireUser = 55;
        toConfirmOrLookUser(2);
    }

    private void previewSitePhoto(String url) {
        // Each preview opens the gallery at the url, with the layout the image belongs to.
        GalleryUtil.toGallery(mActivity, url, ivl);
    }

    private void previewReviewPhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, il_review_st);
    }

    private void previewDrawPhoto(String url) {
        GalleryUtil.toGallery(this, url, ivl_ft);
    }

    private void previewCertPhoto(String url) {
        GalleryUtil.toGallery(this, url, img_video_zjz);
    }

    private void previewApprovePhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    private void previewSiteImage(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl);
    }


    private void previewDrawImage(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl_ft);
    }

    private void takeSitePhoto(int index) {
        // Records the target slot and kind before the camera opens. setImgVideoSelect reads both
        // when the shot returns.
        mIvPosition1 = index;
        mImgVideoType = 1;
        // Slot 0 limits the camera to photos. Other slots leave the picker's video limit at its
        // default.
        if (index == 0) {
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

    private void takeApprovePhoto(int index) {
        // Same slot rule as takeSitePhoto, for the approval photo layout.
        mIvPosition4 = index;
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

    private void takeReviewPhoto(int index) {
        // Pass and fail photos are always photo-only, whatever the slot.
        mIvPosition3 = index;
        mImgVideoType = 3;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        picker.withMaxVideoSelectable(0);
        picker.build().show();
    }

    private void takeSitePhotoAgain(int index) {
        // Used by the new-ticket layout; behaves the same as takeSitePhoto.
        mIvPosition1 = index;
        mImgVideoType = 1;
        if (index == 0) {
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

    private void takeApprovePhotoFromList(int index) {
        // Used by the new-ticket layout; behaves the same as takeApprovePhoto.
        mIvPosition4 = index;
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

    // 获取安全措施
    private void getAqcsData(){
        // The result returns in getAqcsInfoOk. It runs on opening mode 4 and again after each
        // JobTicketAqCsActivity result.
        mPresenter.getAqcsInfo(mWorkId, mUserId);
    }

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord bean) {
        // A null ticket object leaves the measure list unchanged.
        FireParamBean object = bean.object;
        if(object != null){
            showAqcsUi(object);
        }
    }

    // 展示已审批的安全措施
    private void showAqcsUi(FireParamBean bean) {
        // Builds a fresh adapter each time and fills it with the approved measure groups.
        isTwoSign = bean.isOpenSecuMeasManySign;
        List<ApproveBean> alreadyTZyApproveList = bean.getAlreadyTZyApproveList();
        if (CollectionUtil.isEmpty(alreadyTZyApproveList)) {
            return;
        }
        mItems = new ArrayList<>();
        recycler_view_aqcs.setNestedScrollingEnabled(false);
        // The adapter gets the ticket kind and the loaded process.
        mApproveAdapter = new ApproveAdapter(mActivity, mContext, JOB_TICKET_TYPE, bean.getProcess());
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view_aqcs.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
            @Override
            public void clickAqcItem(int position, AqCsItemBean itemBean) {
                // Items with HTML content are marked as needing input. All items are marked
                // submittable before JobTicketAqCsActivity opens.
                if (!TextUtils.isEmpty(StringUtil.empty(itemBean.getHtmlContent()))) {
                    itemBean.setNeedInput(1);
                }
                itemBean.setCanSubmit(true);
                JobTicketAqCsActivity.startActivityResult(mContext, itemBean, isMe, mUserName, mUserId,
                        isTwoSign, CODE_AQ_CS_REQUEST);
            }

            @Override
            public void clickZyfItem(WorkAnalysisBean analysisBean) {

            }

            @Override
            public void clickZyfMore(int position) {

            }
        });
        // Only type 13 entries that carry measures become rows, each opened for display.
        for (int i = 0; i < alreadyTZyApproveList.size(); i++) {
            ApproveBean approveBean = alreadyTZyApproveList.get(i);
            if (approveBean == null) {
                continue;
            }
            List<ApproveBean.DataBean> dataList = approveBean.getTzyTZyApproveList();
            if (CollectionUtil.notEmpty(dataList)) {
                for (ApproveBean.DataBean dataBean : dataList) {
                    if (dataBean != null && dataBean.getType() == 13
                            && CollectionUtil.notEmpty(dataBean.getTzyApplySecuMeasList())) {
                        dataBean.setOpen(true);
                        mItems.add(new AnyItem(1, dataBean));
                    }
                }
            }
        }
        mApproveAdapter.setAdapterData(mItems, true);
    }

    // 获取安全措施列表
    private void getAqcsListData(){
        // Asks for the full measure list of kind 6. onGetAqcsDataSuccess stores a non-empty
        // answer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        map.put("types", 6);
        selectAqcsPresenter.getAqcsData(map);
    }
    // 电子围栏
    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean objectBean) {
        // Fence names are appended in list order so wheel indexes match fenceList. An empty list
        // still applies the zyFlag visibility.
        zyFlag = objectBean.getZyFlag();
        fenceList = objectBean.getFenceList();
        ll_electron_fence.setVisibility(zyFlag == 1 ? View.VISIBLE : View.GONE);
        if(CollectionUtil.notEmpty(fenceList)){
            for(int i = 0;i < fenceList.size();i++){
                list_select_fence.add(StringUtil.empty(fenceList.get(i).getFenceName()));
            }
        }
    }

    @Override
    public void onGetZyFenceListError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        // With no risk points the work-area row is hidden. Otherwise labels are "area-name", or
        // just the name when the area is empty.
        if (CollectionUtil.notEmpty(list)) {
            pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String riskpointarea = StringUtil.empty(list.get(i).getRiskpointarea());
                String riskpointname = StringUtil.empty(list.get(i).getRiskpointname());
                if(TextUtils.isEmpty(riskpointarea)){
                    list_select_point.add(riskpointname);
                } else {
                    list_select_point.add(riskpointarea +"-"+riskpointname);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetRiskPointListError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean objectBean) {
        // Only 1 shows the education row and makes it required for a pass.
        isEducationState = objectBean.getIsExistZyEduProcess();
        ll_education.setVisibility(isEducationState == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetEducationStateError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> list) {
        // Null devices become empty id and name entries, so indexes stay aligned with list_spjc.
        list_spjc = list;
        for(int i = 0;i < list.size();i++){
            VideoEquipmentInfoResponse.ObjectBean bean = list.get(i);
            mVideoEquipments.add(bean == null ? "" : bean.getId());
            mVideoNames.add(bean == null ? "" : bean.getVname());
        }
    }

    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> list_all) {
        // An empty answer keeps the current measure list.
        if(CollectionUtil.notEmpty(list_all)){
            list_aqcs_data = list_all;
        }
    }

    @Override
    public void onGetAqcsDataError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list) {
        // Null devices are skipped in both lists together, so the wheel index still matches
        // list_device.
        list_device = new ArrayList<>();
        for (FxDeviceBean.ObjectBean bean : list) {
            if (bean != null) {
                list_device.add(bean);
                mListDevice.add(bean.getDevIdCard() + "-" + bean.getDevName());
            }
        }
    }

    @Override
    public void onJudgeDateIsHolidaySuccess(int isHoliday) {

    }

    @Override
    public void onJudgeDateIsHolidayError(String error) {

    }

    @Override
    public void onGetTimeLimitSuccess(String status) {

    }

    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean objectBean) {
        if (objectBean != null) {
            // Mode 1 fetches the measure list. In other modes, if the ticket is already loaded,
            // the old-scheme people are cleared and the section is redrawn in the new scheme.
            isOpenMultiplePeople = objectBean.getIsOpenSecuMeasUser();
            if(isOpenMultiplePeople == 1){
                if(mActivityType == 1){
                    getAqcsListData();
                } else if (mLoadedBean != null) {
                    mAqcsPeopleList.clear();
                    ll_aqcs.removeAllViews();
                    showModifyMultipleAqcs(mLoadedBean);
                }
            }
        }
    }

    @Override
    public void onGetSetUpAqcsError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> objectBeanList) {
        // Kept for the multi-person picker; it may be null until this runs.
        mCompanyList = objectBeanList;


    }

    private void onDrawPhotoClick(int position) {
        // Drawing slots offer either the camera or HuaBanActivity.
        selectPhotoOrDraw(position);
    }

    private void addCCView() {
        // Rebuilds the recipient rows with captured indexes.
        ll_cc_users.removeAllViews();
        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = ccUsers.get(i);
            View mView =
                    LayoutInflater.from(this).inflate(R.layout.select_people_layout,
                            null);
            TextView name = mView.findViewById(R.id.tv_name);
            name.setText(listBean.userName);
            int position = i;
            mView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                removeCcUser(position,v);
            });
            name.setOnClickListener(v -> {
                selectCcUser(position,v);
            });
            ll_cc_users.addView(mView);
        }


        // More than one row disables the add button. Example: two recipients disable it, and
        // deleting one enables it again.
        if (ll_cc_users.getChildCount() > 1) {
            tv_add_cc_user.setEnabled(false);

            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_999);
        } else {
            tv_add_cc_user.setEnabled(true);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_blue);
        }
    }

    private void removeCcUser(int position, View view) {
        // Removes by index and redraws.
        ccUsers.remove(position);
        addCCView();
    }

    private void selectCcUser(int position, View view) {
        // Stores the row to replace; request 1011 routes to setCcData in replace mode.
        mClickCcPeopleIndex = position;
        getSubCompany(1011);
    }


    private void addReviewerData() {
        // Rebuilds reviewer rows with captured indexes for delete and replace.
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mReviewerList.get(i);
            View mView =
                    LayoutInflater.from(mContext).inflate(R.layout.select_people_layout,
                            null);
            TextView checkName = mView.findViewById(R.id.tv_name);
            checkName.setText(listBean.userName);
            int finalI = i;
            mView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                removeReviewer(finalI,v);
            });
            checkName.setOnClickListener(v -> {
                selectReviewer(finalI,v);
            });
            ll_reviewer.addView(mView);
        }
    }

    private void removeReviewer(int position, View view) {
        // Removes by index and redraws.
        mReviewerList.remove(position);
        addReviewerData();
    }

    private void selectReviewer(int position, View view) {
        // Stores the row to replace; request 1051 routes to setReviewerData in replace mode.
        mClickReviewerIndex = position;
        getSubCompany(1051);
    }

    private void setReviewerData(Intent data, boolean isAdd) {
        // Duplicates are matched on id, not userId.
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isAddCheckBean = false; // 是否已经添加过
        if (CollectionUtil.notEmpty(mReviewerList)) {
            for (SearchUserBarbarismRecord.ListBean bean1 : mReviewerList) {
                if (bean1.id == listBean.id) {
                    isAddCheckBean = true;
                    break;
                }
            }
        }
        if (isAddCheckBean) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        // The id is copied into userId when the picker left it at 0.
        if (listBean.userId == 0) {
            listBean.userId = listBean.id;
        }
        // Replacing keeps the position by removing and inserting at mClickReviewerIndex.
        if (isAdd) {
            mReviewerList.add(listBean);
        } else {
            mReviewerList.remove(mClickReviewerIndex);
            mReviewerList.add(mClickReviewerIndex, listBean);
        }
        addReviewerData();
    }

    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean listBean) {
        // Only isFireUser 0 adds work users; any other value drops the result.
        if (isFireUser == 0) {
            if (mWorkUsers != null) {
                // 是否重复
                boolean isAddWorkUserBean = false;
                // Duplicates are matched on both name and certificate number. Example: the same
                // name with a different number is added.
                for (SpecialOperatingVosRecord.ListBean bean : mWorkUsers) {
                    if (TextUtils.equals(bean.name, listBean.name) &&
                            TextUtils.equals(bean.certNum, listBean.certNum)) {
                        isAddWorkUserBean = true;
                        break;
                    }
                }
                if (!isAddWorkUserBean) {
                    mWorkUsers.add(listBean);
                    addFireView();
                } else {
                    DebugUtil.toast("已经添加过了~");
                }
            } else {
                // Recreates the list if it was null before adding.
                mWorkUsers = new ArrayList<>();
                mWorkUsers.add(listBean);
                addFireView();
            }
        }
    }

    private void closeSoft() {
        // Hides the keyboard after a 300 ms delay, posted on the scroll view after the input
        // dialog closes.
        scroll_view.postDelayed(this::dismissKeyboard, 300);
    }

    private void dismissKeyboard() {
        // Hides the soft keyboard of this activity.
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }

    private void selectAqcsPeople(int position, View view) {
        // Stores the row to replace; request 10081 routes to getAqcsPeopleData.
        mClickAqcsPeopleIndex = position;
        getSubCompany(10081);
    }

    private void getAqcsNumberData(Intent data) {
        // The picker returns the updated full list with assignments, plus the checker and number
        // for this row.
        ArrayList<SelectAqcsResultBean> list_all = data.getParcelableArrayListExtra("list_all");
        checkUserName = data.getStringExtra("checkUserName");
        checkUserId = data.getStringExtra("checkUserId");
        aqcsNumber = data.getStringExtra("aqcsNumber");
        // The returned list replaces the local one, so the assignments made in the picker take
        // effect.
        list_aqcs_data = list_all;


        SelectAqcsViewBean bean = new SelectAqcsViewBean(checkUserName,checkUserId,aqcsNumber);
        // Replaces the row at mClickAqcsPeopleIndex with the new checker and number.
        list_aqcs_view.remove(mClickAqcsPeopleIndex);
        list_aqcs_view.add(mClickAqcsPeopleIndex,bean);
        // Scratch values are reset after use.
        aqcsNumber = "";
        checkUserName = "";
        checkUserId = "";
        addAqcsView();
    }

    private void getAqcsPeopleData(Intent data) {
        // Refuses a person already used as a checker in any row, matched against the picked id.
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isCheck = false;
        if(CollectionUtil.notEmpty(list_aqcs_view)){
            for(SelectAqcsViewBean bean:list_aqcs_view){
                if(WorkUtil.getInt(bean.getCheckUserId()) == listBean.id){
                    isCheck = true;
                    break;
                }
            }
        }
        if(isCheck){
            DebugUtil.toast("已经添加过了~");
        } else {
            if(listBean.userId == 0){
                listBean.userId = listBean.id;
            }
            // Before the checker changes, measures assigned to the old checker are unassigned, and
            // the row gets the current aqcsNumber value.
            deleteAqcsData(WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId()));
            checkUserName = listBean.userName;
            checkUserId = String.valueOf(listBean.userId);
            SelectAqcsViewBean bean = new SelectAqcsViewBean(checkUserName,checkUserId,aqcsNumber);
            list_aqcs_view.remove(mClickAqcsPeopleIndex);
            list_aqcs_view.add(mClickAqcsPeopleIndex,bean);
            addAqcsView();
        }
    }

    private void setAqcsPeopleData(Intent data, boolean isAdd) {
        // Duplicates are matched by comparing stored userId with the picked id.
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isCheck = false;
        if(CollectionUtil.notEmpty(mAqcsPeopleList)){
            for(SearchUserBarbarismRecord.ListBean bean:mAqcsPeopleList){
                // A match refuses the pick; otherwise it is added or replaced at
                // mClickAqcsPeopleIndex.
                if(bean.userId == listBean.id){
                    isCheck = true;
                    break;
                }
            }
        }
        if(isCheck){
            DebugUtil.toast("已经添加过了~");
        } else {
            if(listBean.userId == 0){
                listBean.userId = listBean.id;
            }
            if(isAdd){
                mAqcsPeopleList.add(listBean);
            } else {
                mAqcsPeopleList.remove(mClickAqcsPeopleIndex);
                mAqcsPeopleList.add(mClickAqcsPeopleIndex,listBean);
            }
            addAqcsPeopleData();
        }
    }

    private void addAqcsPeopleData() {
        // Redraws the old-scheme people, each with delete and replace listeners.
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mAqcsPeopleList.get(i);
            View mView =
                    LayoutInflater.from(mContext).inflate(R.layout.select_people_layout,
                            null);
            int finalI = i;
            TextView checkName = mView.findViewById(R.id.tv_name);
            checkName.setText(listBean.userName);
            mView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                removeAqcsPeople(finalI,v);
            });
            checkName.setOnClickListener(v -> {
                selectAqcsPeopleForEdit(finalI,v);
            });
            ll_aqcs.addView(mView);
        }
    }

    private void removeAqcsPeople(int i, View view) {
        // Removes by index and redraws.
        mAqcsPeopleList.remove(i);
        addAqcsPeopleData();
    }

    private void selectAqcsPeopleForEdit(int i, View view) {
        // Request 1081 routes to setAqcsPeopleData in replace mode.
        mClickAqcsPeopleIndex = i;
        getSubCompany(1081);
    }

    private void addAqcsView(){
        // Redraws the new-scheme rows. Each row captures its index, name and checker id, where a
        // missing id is read through WorkUtil.getInt.
        ll_aqcs.removeAllViews();
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View mView = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout,null);
            TextView tv_checkUserName = mView.findViewById(R.id.tv_checkUserName);
            TextView tv_aqcsNumber = mView.findViewById(R.id.tv_aqcsNumber);
            ImageView iv_delete = mView.findViewById(R.id.iv_delete);
            String checkName = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            int checkId = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            String num = StringUtil.empty(list_aqcs_view.get(i).getNum());
            tv_checkUserName.setText(checkName);
            tv_aqcsNumber.setText(num);
            tv_aqcsNumber.setSelected(true);
            int finalI = i;
            tv_checkUserName.setOnClickListener(v -> {
                selectAqcsPeople(finalI,v);
            });
            tv_aqcsNumber.setOnClickListener(v -> {
                // Opening the number picker needs a checker name on the row.
                chooseAqcsNumber(tv_checkUserName,finalI,checkName,checkId,v);
            });
            iv_delete.setOnClickListener(v -> {
                // Deleting a row also unassigns its checker's measures in list_aqcs_data.
                removeAqcsView(checkId,finalI,v);
            });
            ll_aqcs.addView(mView);
        }
    }



    private void chooseAqcsNumber(TextView tv_checkUserName,int position,String checkName,int checkId, View view) {
        // The shown name, not the stored one, decides whether the row is ready for a number.
        String name = tv_checkUserName.getText().toString();
        if(TextUtils.isEmpty(name)){
            DebugUtil.toast("请先选择人员");
            return;
        }
        // Records the row; the 10080 result is handled in getAqcsNumberData.
        mClickAqcsPeopleIndex = position;
        selectAqcsNumber(checkName,checkId,10080);
    }




    private void selectAqcsNumber(String checkName,int checkId,int code) {
        // Sends the full measure list with the row's checker, so the picker can show and change
        // the assignments.
        Intent intent = new Intent(this,SelectAqcsActivity.class);
        intent.putExtra("list_all",list_aqcs_data);
        intent.putExtra("checkUserName",checkName);
        intent.putExtra("checkUserId",checkId);
        startActivityForResult(intent,code);
    }

    private void removeAqcsView(int checkId,int myPosition, View view) {
        // Measures are unassigned before the row is removed, since only the row knows the checker
        // id.
        deleteAqcsData(checkId);
        list_aqcs_view.remove(myPosition);
        addAqcsView();
    }

    private void deleteAqcsData(int checkId){
        // Each measure assigned to the given checker goes back to id 0 and an empty name.
        for(int i = 0;i < list_aqcs_data.size();i++){
            if(list_aqcs_data.get(i).getCheckUserId() == checkId){
                list_aqcs_data.get(i).setCheckUserId(0);
                list_aqcs_data.get(i).setCheckUserName("");
            }
        }
    }

    private void multipleAqcs() {
        // A new row is added only when every existing row is complete.
        if(!WorkUtil.getAqcsComplete(list_aqcs_view)){
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        // The new row starts empty: no checker, no id and no number.
        SelectAqcsViewBean bean = new SelectAqcsViewBean("","","");
        list_aqcs_view.add(bean);
        addAqcsView();
    }

    private void selectVideoEquipment() {
        // The selection index reads mVideoEquipments and list_spjc, which were filled in the same
        // order as mVideoNames.
        if (CollectionUtil.notEmpty(mVideoNames)) {
            new WheelViewBottomDialog(mContext, mVideoNames, 0, (selectIndex, text) -> {
                iv_video_num.setVisibility(View.VISIBLE);
                mVideoDeviceNo = mVideoEquipments.get(selectIndex);
                tx_video_num.setText(text);
                // A device with a qitiNo locks the analysis device to that value and hides its
                // clear icon.
                String qitiNo = StringUtil.empty(list_spjc.get(selectIndex).getQitiNo());
                if(!TextUtils.isEmpty(qitiNo)){
                    isQitiNo = 1;
                    tv_device.setText(qitiNo);
                    devIdCard = qitiNo;
                    tv_device.setEnabled(false);
                    iv_device.setVisibility(View.GONE);
                } else {
                    // A device without one clears a value taken from the previous device, marked
                    // by isQitiNo, and unlocks the analysis device field.
                    if(isQitiNo == 1){
                        isQitiNo = 0;
                        tv_device.setText("");
                        devIdCard = "";
                        iv_device.setVisibility(View.GONE);
                    }
                    tv_device.setEnabled(true);
                }
            }).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private void deleteVideoNum() {
        // Clearing the video device also clears an analysis device that came from it.
        iv_video_num.setVisibility(View.GONE);
        mVideoDeviceNo = "";
        tx_video_num.setText("");
        tx_video_num.setHint("请选择移动视频");
        if(isQitiNo == 1){
            isQitiNo = 0;
            deleteAnalysisDevice();
            tv_device.setEnabled(true);
        }
    }

    private void addXcjhPeopleData(){
        // Rebuilds every guardian row. Typed numbers in the old rows are lost unless getJhrData
        // ran first.
        ll_xcjh.removeAllViews();
        // list_img_video is refilled in row order, so mIndex from a row's pick callback matches.
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mXcjhPeopleList.get(i);
            View mView =
                    LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2,
                            null);
            int finalI = i;
            TextView checkName = mView.findViewById(R.id.tv_name);
            EditText et_num = mView.findViewById(R.id.et_number);
            ImgVideoLayout ivl_zjz = mView.findViewById(R.id.iv_zjz);
            checkName.setText(listBean.userName);
            et_num.setText(listBean.certNum);
            ivl_zjz.setOnlyOne(1);
            // The row's certificate layout is registered at the same index as its person.
            list_img_video.add(ivl_zjz);
            mView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                removeXcjhPeople(finalI,v);
            });
            checkName.setOnClickListener(v -> {
                selectXcjhPeople(finalI,v);
            });
            // Three slots with the stored certificate url in the first, matching the three-slot
            // shape checked by stringListIsEmpty.
            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.add(StringUtil.empty(listBean.certPic));
            stringArrayList.add("");
            stringArrayList.add("");
            ivl_zjz.setLocalPickWithUrls(mActivity, 200, null, stringArrayList, position -> {
                chooseXcjhCertPhoto(finalI, position);
            }, url -> {
                previewLayoutImage(ivl_zjz, url);
            });
            ll_xcjh.addView(mView);
        }
        // The add button hides once five guardians are listed.
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size()==5?View.GONE:View.VISIBLE);



    }

    // 监护人证件照
    private void chooseXcjhCertPhoto(int index, int position) {
        // Stores the target row (-1 for the standalone field) before the media dialog, so
        // setImgVideoSelect writes to the right layout.
        mIndex = index;
        chooseMedia(position);
    }

    private void previewLayoutImage(ImgVideoLayout imgVideoLayout, String url) {
        GalleryUtil.toGallery(mActivity, url,imgVideoLayout);
    }

    private  void removeXcjhPeople(int position, View view){
        // Syncs typed values first so the remaining rows keep them after the rebuild.
        getJhrData();
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    private void getDrawMap(int requestCode) {
        // Passes the current points and group so an existing drawing can be edited.
        Intent intent = new Intent(mContext, DrawMapActivity.class);
        intent.putExtra("map_points", mPoints);
        intent.putExtra("groupId",groupId);
        intent.putExtra("draw",1);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void selectPoint() {
        // Starts at the last choice. The index reads pointList, which is aligned with
        // list_select_point.
        WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, list_select_point, pointPosition, (position, text) -> {
            pointPosition = position;
            riskPointId = pointList.get(pointPosition).getId();
            posType = pointList.get(pointPosition).getPosType();
            tv_work_area.setText(text);
            iv_work_area.setVisibility(View.VISIBLE);
        });
        wheelViewBottomDialog.show();
    }


    private void selectFence() {
        // Stores name, id and index of the chosen fence; fenceList is aligned with
        // list_select_fence.
        WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, list_select_fence, fencePosition, (position, text) -> {
            fencePosition = position;
            fenceName = text;
            fenceId = fenceList.get(position).getFenceId();
            tv_electron_fence.setText(fenceName);
        });
        wheelViewBottomDialog.show();
    }

    private void addRelationOtherWorkData() {
        // Each linked ticket shows as "type-num" with a delete listener for its index.
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View mView =
                    LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout,
                            null);
            TextView name = mView.findViewById(R.id.tv_name);
            // Shown as "type-num" of the linked ticket.
            name.setText(bean.type + "-" + bean.num);
            int position = i;
            mView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                removeRelationOtherWork(position,v);
            });
            ll_relation_other_work.addView(mView);
        }
    }

    private void removeRelationOtherWork(int position, View view) {
        // Removes by index and redraws.
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }

    private void relationOtherWork(int requestCode) {
        // Results return under request 1007 to setRelationOtherWorkData.
        Intent intent = new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void setRelationOtherWorkData(Intent data) {
        // Adds picked tickets whose id is not already listed and skips null entries.
        ArrayList<RelationJobTicketResultBean> result = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(result)) {
            if (!CollectionUtil.isEmpty(mRelationOtherList)) {
                for (RelationJobTicketResultBean relationJobTicketResultBean : result) {
                    if (relationJobTicketResultBean != null) {
                        boolean isAdd = false;
                        for (int j = 0; j < mRelationOtherList.size(); j++) {
                            RelationJobTicketResultBean bean1 = mRelationOtherList.get(j);
                            if (bean1 != null) {
                                if (relationJobTicketResultBean.id == bean1.id) {
                                    isAdd = true;
                                    break;
                                }
                            }
                        }
                        if (isAdd) {
                            continue;
                        }
                        mRelationOtherList.add(relationJobTicketResultBean);
                    }
                }
            } else {
                // With an empty list every result is added as is.
                mRelationOtherList.addAll(result);
            }
        }
        // Redraws only when something is listed.
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }

    private void selectDevice() {
        // The selected index reads list_device, which is aligned with mListDevice.
        if (CollectionUtil.notEmpty(mListDevice)) {
            WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, mListDevice, 0, (selectIndex, text) -> {
                iv_device.setVisibility(View.VISIBLE);
                tv_device.setText(text);
                devIdCard = list_device.get(selectIndex).getDevIdCard();
            });
            wheelViewBottomDialog.show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private void toOrgList2() {
        // Picks a work unit; the result returns under request 141 and sets et_work_unit.
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        intent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(mActivity);
    }

    private void deleteAnalysisDevice() {
        // Empty devIdCard is what checkInfo sends for no device.
        devIdCard = "";
        iv_device.setVisibility(View.GONE);
        tv_device.setText("");
        tv_device.setHint("请选择分析设备");
    }



    private void getWorkUserInfoByInput() {
    // Typed work users are added through the same duplicate check. isFireUser is set to 0 first so
    // they are accepted.
    new JobTicketUserInfoInputDialog(mContext, 6, bean -> {
        isFireUser = 0;
        addWorkUserInfo(bean);
        closeSoft();
    }).show();
    }

    private void goDraw(int requestCode) {
        // The drawing result path returns under the given code; 10082 writes it into ivl_ft.
        Intent intent = new Intent(mContext, HuaBanActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void selectPhotoOrDraw(int position) {
        // Stores the slot for either option. Camera results use mImgVideoType 2, and drawings use
        // request 10082.
        mIvPosition2 = position;
        new PhotoSelBottomDialog(this, "绘 图", new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mImgVideoType = 2;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                picker.withMaxVideoSelectable(0);
                picker.build().show();
            }

            @Override
            public void photo() {
                goDraw(10082);
            }
        }).show();
    }




    private void toOrgList(int code, SubEnterpriseRecord.ObjectBean bean) {
        // Opens a user list for one sub-enterprise and returns under the given code.
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", "" + bean.subEnterId);
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(mActivity);
    }

    private ArrayList<String> getNetImg(String photo) {
        // Only strings containing both brackets are parsed as a JSON list. Anything else, or a
        // parse error, gives an empty list.
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(photo)) {
            if (photo.contains("[") && photo.contains("]")) {
                try {
                    List<String> net =
                            GsonUtil.getGson().fromJson(photo, new TypeToken<List<String>>() {
                            }.getType());
                    list.addAll(net);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    private void chooseMedia(int position) {
        // Both options set mImgVideoType 4. The camera sets mIsTakePhoto true and the album sets
        // it false.
        PhotoSelBottomDialog mPhotoSelDialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mImgVideoType = 4;
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                picker.withMaxVideoSelectable(0);
                picker.build().show();
            }

            @Override
            public void photo() {
                mImgVideoType = 4;
                mIsTakePhoto = false; // 从相册勾选
                PhotoSelUtil.singlePhoto(mActivity, false);
            }
        });
        mPhotoSelDialog.show();
    }

    private void hideOrOpenBase() {
        // Hides when open, marks the title, then flips the flag.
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

    private void hideOrOpenOther() {
        ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
        tv_other.setSelected(mOtherIsOpen);
        mOtherIsOpen = !mOtherIsOpen;
    }

    private void setYmd(boolean isStartTime) {
        // Opens the date dialog at the stored date split on "-", then continues to setTime.
        String ymd = isStartTime ? startDate : endDate;
        String[] ymdSplit = ymd.split("-");
        showCalendarDialog(ymdSplit, true, (view, year, monthOfYear, dayOfMonth) -> {
            // Pads month and day to two digits. Example: month index 2 gives "03" and day 5 gives
            // "05".
            String month = String.valueOf(monthOfYear + 1);
            String calendarMonth = month.length() == 1 ? "0" + month : month;
            String day = String.valueOf(dayOfMonth);
            String calendarDay = day.length() == 1 ? "0" + day : day;
            String date = year + "-" + calendarMonth + "-" + calendarDay;
            if (isStartTime) {
                startDate = date;
            } else {
                endDate = date;
            }
            setTime(isStartTime); // 继续选择时分秒
        });
    }

    private String startHms;
    private String endHms;

    private void setTime(boolean isStartTime) {
        // Expects "HH:mm:ss". The three parts seed the wheel, and the result is written back with
        // the stored date.
        String startHms = isStartTime ? this.startHms : this.endHms;
        String[] startHmsSplit = startHms.split(":");
        int hour = Integer.parseInt(startHmsSplit[0]);
        int minute = Integer.parseInt(startHmsSplit[1]);
        int second = Integer.parseInt(startHmsSplit[2]);
        WheelViewHMSBottomDialog wheelViewHMSBottomDialog = new WheelViewHMSBottomDialog(this, hour, minute, second, (hour1, minute1, second1, hourS, minuteS, secondS) -> {
            String hmsTime = hourS + ":" + minuteS + ":" + secondS;
            if (isStartTime) {
                this.startHms = hmsTime;
                tv_start_time.setText(startDate + " " + hmsTime);
            } else {
                this.endHms = hmsTime;
                tv_end_time.setText(endDate + " " + hmsTime);
            }
        });
        wheelViewHMSBottomDialog.show();
    }

    private void getJhrData() {
        // Copies each row's typed number and first certificate url into mXcjhPeopleList by
        // position, so the rows must match the list order.
        if (ll_xcjh.getChildCount() > 0) {
            for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
                View view = ll_xcjh.getChildAt(i);
                EditText et_number = view.findViewById(R.id.et_number);
                ImgVideoLayout ivl_zjz = view.findViewById(R.id.iv_zjz);
                mXcjhPeopleList.get(i).certNum = et_number.getText().toString();
                mXcjhPeopleList.get(i).certPic = ivl_zjz.getLocalUploadList().get(0);
            }
            DebugUtil.log("data=", new Gson().toJson(mXcjhPeopleList));
        }
    }

    private void selectXcjhPeople(int position, View view) {
        // Syncs typed values before the picker so they survive the replace and rebuild.
        getJhrData();
        mClickXcjhPeopleIndex = position;
        getSubCompany(1091);
    }

    private void setXcjhPeopleData(Intent data, boolean isAdd) {
        // Duplicates are matched on id. The id is copied into userId when the latter is 0.
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isAddCheckBean = false; // 是否已经添加过
        if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean bean1 : mXcjhPeopleList) {
                if (bean1.id == listBean.id) {
                    isAddCheckBean = true;
                    break;
                }
            }
        }
        if (isAddCheckBean) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if (listBean.userId == 0) {
            listBean.userId = listBean.id;
        }

        if(isAdd){
            mXcjhPeopleList.add(listBean);
        } else {
            mXcjhPeopleList.remove(mClickXcjhPeopleIndex);
            mXcjhPeopleList.add(mClickXcjhPeopleIndex,listBean);
        }
        addXcjhPeopleData();
    }

    private void setCcData(Intent data, boolean isAdd) {
        // Duplicates are matched on id. Adding appends, and replacing keeps the position.
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isAddCheckBean = false; // 是否已经添加过
        for (SearchUserBarbarismRecord.ListBean bean :  ccUsers) {
            if (bean.id == listBean.id) {
                isAddCheckBean = true;
                break;
            }
        }
        if (isAddCheckBean) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if (listBean.userId == 0) {
            listBean.userId = listBean.id;
        }

        if(isAdd){
            ccUsers.add(listBean);
        } else {
            ccUsers.remove(mClickCcPeopleIndex);
            ccUsers.add(mClickCcPeopleIndex,listBean);
        }
        addCCView();
    }


    private void getSubCompany(int code) {
        // Opens the single-person picker with type 2. The result returns under the given code.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(mActivity);
    }

    private void setModifyReviewer(FireParamBean bean) {
        // Reviewers are stored as a JSON list of users and appended to mReviewerList.
        String approveNames = bean.getApproveNames();
        if (TextUtils.isEmpty(approveNames)) {
            return;
        }
        List<JobTicketBean.User> userList = GsonUtil.getGson().fromJson(approveNames,
                new TypeToken<List<JobTicketBean.User>>() {
                }.getType());
        if (CollectionUtil.notEmpty(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                JobTicketBean.User user = userList.get(i);
                SearchUserBarbarismRecord.ListBean checkBean = new SearchUserBarbarismRecord.ListBean();
                checkBean.setUserName(user.getName());
                checkBean.setUserId(user.getId());
                mReviewerList.add(checkBean);
            }
            addReviewerData();
        }
    }

    private void initAddPage() {
        try {
            // The default work number is the current time formatted to milliseconds, a 17-digit
            // string.
            et_work_num.setText(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needs mUserInfo. The apply time is the current time, and the time fields get defaults.
        tv_apply_work_unit.setText(mUserInfo.organName);
        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        initStartEndTime();
        // Role names default to the current user while their ids stay 0, so checkInfo sends
        // mUserId for them.
        initHuanJieData();

        ivl.setLocalPick(mActivity, "", position -> {
            takeSitePhotoAgain(position);
        }, url -> {
            previewSitePhoto(url);
        });
        iv_approve_photo.setLocalPick(mActivity, "", position -> {
            takeApprovePhotoFromList(position);
        }, url -> {
            previewApprovePhoto(url);
        });
        ivl_ft.setLocalPick(mActivity, "", position -> {
            selectPhotoOrDraw(position);
        }, url -> {
            previewDrawPhoto(url);
        });
        img_video_zjz.setLocalPick(mActivity, "证件照", position -> {
        chooseXcjhCertPhoto(-1, position);
    }, url -> {
        previewCertPhoto(url);
    });


        // Prefills the stored signature only when acting as oneself.
        if (isMe == 0) {
            // 本人
            mFinalSignUrl = SPUtil.getString("psd");
        }
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字",
                mFinalSignUrl));
    }

    private void initHuanJieData() {
        // 给验票人等赋值
        iv_edu_user.setVisibility(View.VISIBLE);
        // Clear icons are shown so the defaulted names can be removed.
        tv_edu_user.setText(mUserName);
        iv_check_ticket_people.setVisibility(View.VISIBLE);
        tv_check_ticket_people.setText(mUserName);
        iv_jdr.setVisibility(View.VISIBLE);
        tv_jdr.setText(mUserName);
        iv_over.setVisibility(View.VISIBLE);
        tv_over.setText(mUserName);
    }

    private void initStartEndTime() {
        // Both dates default to today, padded to two digits.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        String monthS = month < 10 ? "0" + month : "" + month;
        int day = cal.get(Calendar.DATE);
        String dayS = day < 10 ? "0" + day : "" + day;
        startDate = year + "-" + monthS + "-" + dayS;
        endDate = startDate;
        // Example: at 08:xx the hour is 09 and the time is "09:00:00". At 21:xx, 22:xx or 23:xx it
        // becomes "22:00:00". The end time starts equal to the start time.
        int hour = cal.get(Calendar.HOUR_OF_DAY) + 1;
        String hourS = (hour > 23 || hour + 1 > 23) ? "22" : String.valueOf(hour);
        hourS = hourS.length() == 1 ? "0" + hourS : hourS;
        startHms = hourS + ":00:00";
        endHms = startHms;
    }

    private void inputFilter() {
        // Caps lengths with LengthFilter, which toasts when the cap is hit: 50 for the number, 300
        // for the content and 100 for the other fields.
        et_work_num.setFilters(new InputFilter[]{new LengthFilter(50, () -> {
            DebugUtil.toast("限制50个字~");
        })});
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> {
            DebugUtil.toast("限制300个字~");
        })});
        et_work_place.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_fnf.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_work_unit.setFilters(new InputFilter[]{new LengthFilter(100,
                () -> DebugUtil.toast("限制100个字~"))});
        et_work_charge_person.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_risk_result.setFilters(new InputFilter[]{new LengthFilter(100,
                () -> DebugUtil.toast("限制100个字~"))});

        // Each watcher shows the current length and toasts once the cap is reached. Blank text
        // shows 0.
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
        // No length filter is installed on et_review_yj, so this watcher only counts and warns at
        // 500.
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

    private boolean stringListIsEmpty(ArrayList<String> list) {
        // Returns false only for a three-item list with at least one non-empty item. Any other
        // size counts as empty, so the stored photos are kept.
        if (CollectionUtil.isEmpty(list)) {
            return true;
        }
        if (list.size() != 3) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    // 提交（可能需要人脸识别）或保存
    private void addModifyUploadData(FireParamBean fireParamBean) {
        // Only submitting asks for confirmation and possibly a face check. Saving sends at once.
        if (mOperationType == 2) {
            // 提交
            boolean isNeedCheckFace = mFaceState != 0 && type == 0; // 需要人脸
            // The confirm label shows whether a face check follows.
            String commit = isNeedCheckFace ? "人脸识别提交" : "确定";
            new CommonDialog(mContext, "提示", "是否确认提交当前作业票？", commit,
                    "取消", () -> {
                submitJobTicket(isNeedCheckFace, fireParamBean);
            }).show();
        } else {
            // 保存
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(fireParamBean);
        }
    }

    private void submitJobTicket(boolean isNeedCheckFace, FireParamBean fireParamBean) {
        // With a face check the bean is stored, and onEventBus sends it later. Without one it is
        // sent now, mode 4 through confirmModifyJobTicket.
        if (isNeedCheckFace) {
            requestPermission(1);
            this.mParamBean = fireParamBean;
        } else {
            loadingDialog.show();
            if (mActivityType == 4) {
                mPresenter.confirmModifyJobTicket(fireParamBean);
            } else {
                mPresenter.addOrModifyJobTicket(fireParamBean);
            }
        }
    }

    // 审核提交（可能需要人脸识别）
    private void approveUploadData(FireParamBean fireParamBean) {
        // Sending a pass or fail needs an opinion, slot 0 of the photos when jobTicketIsPhoto is
        // 1, and the signature url.
        String mProposal = et_review_yj.getText().toString().trim();
        if (TextUtils.isEmpty(mProposal)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }
        ArrayList<String> localUpList = il_review_st.getLocalUpList();
        if (jobTicketIsPhoto==1&&TextUtils.isEmpty(localUpList.get(0))) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }
        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }
        String tipStr = mPassType == 1 ? "是否确认审核通过？" : "是否确认审核不通过？";
        // Uses the same face rule as submitting: a nonzero mFaceState and type 0.
        boolean isNeedCheckFace = mFaceState != 0 && type == 0; // 需要人脸
        String commit = isNeedCheckFace ? "人脸识别提交" : "确定";
        new CommonDialog(this, "提示", tipStr, commit, "取消", () -> {
            submitReviewResult(mProposal, localUpList, isNeedCheckFace, fireParamBean);
        }).show();
    }

    private void submitReviewResult(String mProposal, ArrayList<String> localUpList, boolean isNeedCheckFace, FireParamBean fireParamBean) {
        // Carries the apply entry id, ticket id, node id, opinion, signature JSON, pass type and
        // the fixed step 12.
        UpdateJobTicketBean updateJobTicketBean = new UpdateJobTicketBean(mApplyId + "", mWorkId,
                approveNodeBean.id, mProposal, WorkUtil.getSignToJson(mFinalReviewSignUrl), mPassType, 12, mUserName,
                WorkUtil.getNameByKind(JOB_TICKET_TYPE));
        // The photo list is attached whenever it has items, including empty slots.
        if (CollectionUtil.notEmpty(localUpList))
            updateJobTicketBean.setPhoto(new Gson().toJson(localUpList));
        updateJobTicketBean.userId = mUserId;
        // With a face check the payload is stored, and onEventBus type 2 sends it.
        if (isNeedCheckFace) {
            mUpdateApproveBean = new UpdateApproveBean(fireParamBean, updateJobTicketBean);
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(new UpdateApproveBean(fireParamBean,
                    updateJobTicketBean));
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermission(int authCode) {
        // Asks for the camera permission. authCode is carried into the face screen and comes back
        // as the event type.
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> onCameraPermissionResult(authCode, permission));
    }

    private void onCameraPermissionResult(int authCode, com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        // A denied permission does nothing. mFaceState 2 opens the detection screen with the user
        // id; other values open the home screen.
        if (permission.granted) {
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, authCode, "" + mUserId));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, authCode));
            }
        }
    }

    private void checkXcjhPeopleList() {
        // Sends the guardians as the JSON user list with the enterprise id. checkSuccess or
        // checkError dismisses the loading dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("guardian", getStrByJobTicketBean(mXcjhPeopleList));
        map.put("enterId", mEnterpriseId);
        DebugUtil.log("data=", new Gson().toJson(map));
        loadingDialog.show();
        mPresenter.checkGuardian(map);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the base teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> datas) {
        // Example: users with ids 7 and 9 give a JSON array of two users. An empty or all-null
        // list gives "".
        String result = "";
        if (CollectionUtil.notEmpty(datas)) {
            List<JobTicketBean.User> users = new ArrayList<>();
            for (SearchUserBarbarismRecord.ListBean bean : datas) {
                if (bean != null) {
                    users.add(new JobTicketBean.User(bean.userId, bean.userName));
                }
            }
            if (CollectionUtil.notEmpty(users)) {
                result = GsonUtil.getGson().toJson(users);
            }
        }
        return result;
    }
    private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> datas) {
        // Builds guardian beans from userId, userName and certNo, skipping null entries; an empty
        // input gives an empty list.
        List<JobTicketXcjBean> result = new ArrayList<>();
        if (CollectionUtil.notEmpty(datas)) {
            for (SearchUserBarbarismRecord.ListBean bean : datas) {
                if (bean != null) {
                    JobTicketXcjBean xcjBean = new JobTicketXcjBean();
                    xcjBean.setUserId( bean.userId);
                    xcjBean.setUserName( bean.userName);
                    xcjBean.setCertNo( bean.certNo);
                    result.add(xcjBean);
                }
            }
        }
        return result;
    }

}
