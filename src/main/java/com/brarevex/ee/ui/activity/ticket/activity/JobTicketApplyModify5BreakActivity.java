/*
 * Runs one job-ticket form of type 5 in several modes, read from the launching intent:
 * mActivityType 1 builds a new ticket, 3 reviews one, 4 confirms one, and any other value loads an
 * existing ticket for editing. bindMvp reads the extras, init settles who is acting, initData
 * starts the lookups that fill the pickers, and initView either seeds a blank form or calls
 * getData, whose callback fills every section. Pickers return through onActivityResult to
 * per-section setters that rebuild their rows from a backing list. Every save, commit, pass or
 * reject ends in checkInfo, which validates, fills a FireParamBean and uploads it, waiting for
 * face recognition first when that is enabled.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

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
 * 断路作业
 */
public class JobTicketApplyModify5BreakActivity extends JobTicketBaseActivity implements View.OnClickListener
        , JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    /**
     * Sets mPassType to 2 before checkInfo. In review mode isRequired is false then (unless
     * mOperationType is 2), so most required-field checks are skipped and only approveUploadData's
     * opinion, photo and signature checks still apply.
     */
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    /**
     * Certificate-photo layout kept to one slot by initView. chooseMediaForIndex(-1, …) sets
     * mIndex to -1 so setImgVideoSelect writes the picked image here rather than into a row of
     * list_img_video.
     */
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    /**
     * Both this and mContext are set to the activity itself in init, so listeners and lambdas can
     * pass it where a FragmentActivity or a Context is required.
     */
    private FragmentActivity mActivity;
    private Context mContext;

    /**
     * 监护人证件照
     */
    private ImgVideoLayout zjz_img_video;

    /**
     * Used for the approver template lookup, the face-recognition entries and
     * WorkUtil.getNameByKind. checkInfo, getAqcsListData and getAssessment pass the literal 5 on
     * their own, so changing this constant does not change those calls.
     */
    private final static int JOB_TICKET_TYPE = 5;// 作业票类型

    /**
     * 安全措施页面请求码
     */
    private final static int CODE_AQ_CS_REQUEST = 2003;

    /**
     * Made visible only by initReviewUi; add and edit modes hide it in initView, and confirm mode
     * leaves it as the layout defines it.
     */
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;

    /**
     * 工单id
     */
    private String mWorkId;
    /**
     * Server id of the loaded ticket, set by showModifyBaseData. checkInfo copies it into the bean
     * only when it is non-zero, so a new ticket goes out with no id set.
     */
    private int mModifyId;

    /**
     * 子企业列表
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    /**
     * 起止日期
     */
    private String startDate, endDate;

    /**
     * Taken from the logged-in user in init, never from the intent, so every lookup and every
     * saved bean uses the logged-in user's enterprise even while acting for another user.
     */
    private int mEnterpriseId;
    /**
     * Handed to OrgListDangerActivity by toOrgList2 together with mEnterpriseId.
     */
    private String mEnterpriseName;

    /**
     * 分析设备
     */
    private List<FxDeviceBean.ObjectBean> list_device;

    /**
     * Coordinates of the drawn work area, from DrawMapActivity (request 1012) or parsed from a
     * loaded ticket's points. checkFence treats a non-empty list as the fence warning being in use
     * and then demands guardians and a warning threshold before checkInfo runs.
     */
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();

    /**
     * 分析设备名称
     */
    private List<String> mListDevice;

    /**
     * Filled by the 10086 result with the picked people's names joined by commas and sent as
     * acceptConfideUserName; only the names are kept, not the ids.
     */
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    /**
     * 作业编号
     */
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;

    /**
     * 断路原因
     */
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;

    /**
     * 风险辨识结果
     */
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;

    /**
     * 作业单位
     */
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;

    /**
     * 作业负责人
     */
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;

    /**
     * 审批人
     */
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;

    /**
     * 现场拍摄辨识图
     */
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    /**
     * 保存/提交按钮
     */
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;

    /**
     * 交底人
     */
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    /**
     * Delete icon for tv_jdr. deleteJdr hides it and resets mJdrId to 0, and checkInfo then sends
     * mUserId as that role's id.
     */
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    /**
     * 结束人
     */
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    /**
     * Delete icon for tv_over. deleteOver resets mOverId to 0, which checkInfo also replaces with
     * mUserId.
     */
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;

    /**
     * 项目联系人
     */
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;

    /**
     * Clearing through this icon empties only the text. checkInfo sends the text view's content as
     * the project counterpart, so there is no id to reset.
     */
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;

    /**
     * 现场拍摄辨识图上次图片
     */
    private String mBstPhotos;
    /**
     * 作业简图上次图片
     */
    private String mZyjtPhotos;

    /**
     * 审批照片
     */
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;

    /**
     * 作业简图
     */
    @ViewInject(id = R.id.ivl_syt)
    private ImgVideoLayout ivl_syt;
    /**
     * 其它说明事项
     */
    @ViewInject(id = R.id.et_sm)
    private EditText et_sm;

    /**
     * 相关的安全作业票
     */
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;

    /**
     * 开始时间
     */
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;

    /**
     * 结束时间
     */
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;

    /**
     * Typed free text, capped at 100 characters by inputFilter. An organisation picked through
     * request 142 replaces its text.
     */
    @ViewInject(id = R.id.et_relation_unit)
    private EditText et_relation_unit;
    /**
     * Opens RelationJobTicketActivity with request 1007. setRelationOtherWorkData merges what
     * comes back into mRelationOtherList by id.
     */
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    /**
     * Opens the organisation picker with request 141, whose result writes the organName into
     * et_work_unit.
     */
    @ViewInject(id = R.id.tv_work_unit_select, needClick = true)
    private TextView tv_work_unit_select;
    /**
     * An EditText despite its tv_ prefix. Add mode fills it with the user's organName, and
     * checkInfo requires it to be non-blank whenever isRequired.
     */
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    /**
     * Opens the organisation picker with request 142, whose result overwrites et_relation_unit.
     */
    @ViewInject(id = R.id.tv_relation_unit_select, needClick = true)
    private TextView tv_relation_unit_select;
    /**
     * Refused in confirm mode. Otherwise it picks one person with request 1006, which sets both
     * jobUserId and the charge-person text.
     */
    @ViewInject(id = R.id.tv_work_charge_select, needClick = true)
    private TextView tv_work_charge_select;

    /**
     * A tap runs checkGuardian before the map opens. onActivityResult 1012 sets its text to the
     * drawn or the not-drawn label, depending on whether coordinates came back.
     */
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    /**
     * 审核人员
     */
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    /**
     * Adds a reviewer through the single-person picker with request 1005. setReviewerData refuses
     * an id that is already listed.
     */
    @ViewInject(id = R.id.tv_add_reviewer, needClick = true)
    private TextView tv_add_reviewer;

    /**
     * 审核人签字
     */
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;
    /**
     * Applicant signature URL. In add mode it starts from the stored 'psd' preference when isMe is
     * 0, each successful upload replaces it, and checkInfo requires it whenever isRequired.
     */
    private String mFinalSignUrl;
    /**
     * Reviewer signature URL, seeded the same way in initReviewUi. approveUploadData requires it
     * for both pass and reject.
     */
    private String mFinalReviewSignUrl;

    /**
     * 申请人签字
     */
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;

    /**
     * init puts a star on this label and on tv_approve_is_Photo when jobTicketIsPhoto is 1,
     * marking the first identification slot as mandatory.
     */
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;

    /**
     * 申请时间
     */
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;

    /**
     * 作业人员标题
     */
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;

    /**
     * 进行现场作业的人员
     */
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    /**
     * Three ways to add a work user: pick from a list (request 101), add an outside person through
     * JobTicketOutsourceUserActivity, or type details into a dialog. All three set isFireUser to 0
     * and end in addWorkUserInfo.
     */
    @ViewInject(id = R.id.tv_add_fire_user_1, needClick = true)
    private TextView tv_add_fire_user_1;
    /**
     * Uses request 101 like the list picker. onActivityResult accepts that request only when the
     * result code is 102.
     */
    @ViewInject(id = R.id.tv_add_fire_user_2, needClick = true)
    private TextView tv_add_fire_user_2;
    /**
     * Opens JobTicketUserInfoInputDialog through getWorkUserInfoByInput; no other screen is
     * started.
     */
    @ViewInject(id = R.id.tv_add_fire_user_3, needClick = true)
    private TextView tv_add_fire_user_3;

    /**
     * 分析设备
     */
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    /**
     * Disabled while the selected video equipment supplies a qitiNo, which is then shown here and
     * used as devIdCard; onVideoEquipmentSelected and deleteVideoNum enable it again.
     */
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    /**
     * Delete icon for the analysis device; it stays hidden while the value comes from the video
     * equipment.
     */
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;

    /**
     * 现场监护人
     */
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    /**
     * Hidden once mXcjhPeopleList holds five entries. The click first saves typed certificate data
     * through getJhrData so a later rebuild does not lose it, then picks a person with request
     * 1009.
     */
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;
    /**
     * Holds one inflated row per entry of mXcjhPeopleList, in the same order. getJhrData relies on
     * child i belonging to list index i.
     */
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;

    /**
     * 抄送
     */
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    /**
     * addCCView disables and greys it once two copy recipients are listed, and enables it again
     * when one or none remain.
     */
    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;

    /**
     * 移动视频
     */
    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    /**
     * Delete icon for the video equipment. deleteVideoNum also clears the analysis device when
     * that device came from the video equipment.
     */
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    /**
     * 审批人列表
     */
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;

    /**
     * 展开布局
     */
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    /**
     * Each collapsible container (this one, ll_work_user_container, ll_jcsb_container,
     * ll_jhr_container, ll_other) is toggled by its hideOrOpen method, and the title's selected
     * state is true while the container is collapsed.
     */
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;

    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;

    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;

    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;

    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;

    @ViewInject(id = R.id.ll_qtjc_container)
    private LinearLayout ll_qtjc_container;

    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;

    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;

    /**
     * init lets the scroll view take focus before its children and clears the focused field on
     * every touch, so scrolling takes focus away from the field being edited.
     */
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    /**
     * 断路原因字数
     */
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;

    /**
     * 风险辨识结果字数
     */
    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;

    /**
     * Opens JobTicketAssessmentActivity with request 1002. setAssessmentData appends the chosen
     * items to et_risk_result instead of replacing its text.
     */
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;

    /**
     * 其它说明事项字数
     */
    @ViewInject(id = R.id.tv_sm_num)
    private TextView tv_sm_num;

    /**
     * 关联单位字数
     */
    @ViewInject(id = R.id.tv_relation_unit_num)
    private TextView tv_relation_unit_num;

    /**
     * 作业单位字数
     */
    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;

    /**
     * 审核意见字数
     */
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;

    /**
     * 安全措施
     */
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;

    /**
     * Shown in confirm mode. showAqcsUi fills it with the approval entries of type 13 that carry
     * safety measures.
     */
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;

    /**
     * With isOpenMultiplePeople 1 it appends an empty allocation row through multipleAqcs;
     * otherwise it picks one checker with request 1008.
     */
    @ViewInject(id = R.id.tv_add_aqcs, needClick = true)
    private TextView tv_add_aqcs;

    /**
     * Opens JobTicketAddApprovePeopleDialog, whose commit appends a new approver group to
     * mApproveBeans.
     */
    @ViewInject(id = R.id.tv_add_approve, needClick = true)
    private TextView tv_add_approve;

    /**
     * Opens the multi-person picker with request 10086; the result only fills et_accept_jdr with
     * names.
     */
    @ViewInject(id = R.id.tv_accept_jdr, needClick = true)
    private TextView tv_accept_jdr;

    /**
     * 确认提交
     */
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    /**
     * Made visible only in confirm mode, where tv_confirm follows the same submit path as
     * tv_commit.
     */
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;

    /**
     * 审核
     */
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    /**
     * Review photo slots. When jobTicketIsPhoto is 1, approveUploadData requires the first slot
     * for both pass and reject.
     */
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    /**
     * Sets mPassType to 1, which turns on isRequired in checkInfo plus the extra pass-only checks
     * on guardians, checkers and the single-person roles.
     */
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    /**
     * Shares its handler with tv_confirm: it sets mOperationType to 2 and goes through checkFence,
     * which may check guardians on the server before checkInfo runs.
     */
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    /**
     * Sets mOperationType to 1, so isRequired is false outside review mode and addModifyUploadData
     * posts at once without a confirmation dialog.
     */
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    /**
     * A click on the root hides the soft keyboard.
     */
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;

    /**
     * Review payload kept while face recognition runs. onEventBus sends it when a face screen
     * reports type 2.
     */
    private UpdateApproveBean mUpdateApproveBean;

    /**
     * 审核意见
     */
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;

    /**
     * 当前选择的图片位置
     */
    private int mIvPosition1 = 0;
    /**
     * mIvPosition2, 3 and 4 are the slots last tapped in the sketch, review and approval layouts,
     * paired with mImgVideoType 2, 3 and 5; setImgVideoSelect writes the picked image back into
     * that slot.
     */
    private int mIvPosition2 = 0;
    private int mIvPosition3 = 0;
    private int mIvPosition4 = 0;

    /**
     * 交底人Id
     */
    private int mJdrId;

    /**
     * 结束人Id
     */
    private int mOverId;

    /**
     * 当前选择人员的类型
     */
    private int isFireUser;

    /**
     * 作业人员
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

    /**
     * 从上个页面传过来的用户
     */
    private int approvalUserId;
    /**
     * Name passed with approvalUserId; init adopts it as mUserName when acting for another user.
     */
    private String approvalUserName;

    /**
     * 分析设备编号
     */
    private String devIdCard = "";

    /**
     * 申请人ID
     */
    private int mApplyUserId;

    /**
     * 申请人姓名
     */
    private String mApplyUserName;

    /**
     * 添加审批人弹框
     */
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;

    /**
     * Workflow step of the loaded ticket. Only confirm mode sends it back unchanged; every other
     * mode sends 1.
     */
    private int process;

    /**
     * 1:新增 3:审核 4:确认
     */
    private int mActivityType;

    /**
     * 是否展开
     */
    private boolean mBaseIsOpen = true;

    /**
     * Like mBaseIsOpen, each section flag starts true (expanded) and its hideOrOpen method flips
     * it after switching visibility.
     */
    private boolean mWorkUserIsOpen = true;

    private boolean mJhrIsOpen = true;

    private boolean mJcsbIsOpen = true;

    private boolean mOtherIsOpen = true;

    /**
     * 1通过 2不通过
     */
    private int mPassType;

    /**
     * The 'type' extra. Face recognition is offered only when it is 0 and mFaceState is non-zero.
     */
    private int type;

    /**
     * Handles every ticket request and answers through the IJobTicketApplyModifyView callbacks in
     * this class; selectAqcsPresenter answers through the SelectAqcsView ones.
     */
    private JobTicketApplyModifyPresenter mPresenter;
    private SelectAqcsPresenter selectAqcsPresenter;

    /**
     * 审核人
     */
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;

    /**
     * Every assignable safety measure, each holding the checker id it is assigned to (0 when
     * free). SelectAqcsActivity returns a full replacement; deleteAqcsData frees the measures of
     * one checker.
     */
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();

    /**
     * One row per checker in allocation mode, holding the name, the id as a string and the chosen
     * measure numbers. checkInfo serialises it as secuMeasUserStr.
     */
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();

    /**
     * 安全措施检查人
     */
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;

    /**
     * 现场监护人
     */
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;

    /**
     * 验收人
     */
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;

    /**
     * 抄送人
     */
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;

    /**
     * 审批节点id
     */
    private int mApplyId;

    /**
     * Row index remembered before a picker opens. The allocation rows and the plain checker rows
     * both write it, so whichever result arrives uses the index tapped last.
     */
    private int mClickAqcsPeopleIndex;

    /**
     * aqcsNumber, checkUserName and checkUserId carry picker results into a new
     * SelectAqcsViewBean; getAqcsNumberData resets them to empty strings afterwards.
     */
    private String aqcsNumber;// 安全措施编号

    private String checkUserName;// 检查人员

    private String checkUserId;// 检查人员id

    /**
     * Time of day as 'HH:mm:ss', kept apart from startDate and endDate so the date picker and then
     * the time picker each change one half. setTime splits it on ':' and reads three parts.
     */
    private String startHms, endHms;

    /**
     * 审批人
     */
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;

    /**
     * -1 targets img_video_zjz; any other value indexes list_img_video, meaning the certificate
     * layout of that row in ll_xcjh.
     */
    private int mIndex;// 当前点击的是哪个监护人

    /**
     * True when the certificate image came from the camera; passed on to setLocalImgByIndex for
     * mImgVideoType 4.
     */
    private boolean mIsTakePhoto;// 是否是拍照

    /**
     * Chooses which layout setImgVideoSelect writes the next picker result into: 1 identification,
     * 2 sketch, 3 review, 4 certificate, 5 approval photo.
     */
    private int mImgVideoType;// 当前选择图片对应的控件

    /**
     * Filled in parallel by onVideoEquipmentInfoReturned, so index i in both lists and in
     * list_spjc refers to one device; a null entry adds empty strings to keep the indexes aligned.
     */
    private List<String> mVideoEquipments, mVideoNames;// 视频设备

    /**
     * Sent as videoDeviceNo, with null turned into an empty string by checkInfo.
     */
    private String mVideoDeviceNo;// 视频设备编号

    /**
     * Position in mApproveBeans of the approver group whose people are being replaced through
     * request 10085.
     */
    private int mSelectApprovePosition;

    /**
     * Created by whichever of getJobTicketApproveInfoOk, showModifyApproveData or setApproveData
     * first has data; most callers check it for null before notifying it.
     */
    private JobTicketApproveAdapter mJobTicketApproveAdapter;

    /**
     * Confirm-mode adapter built in showAqcsUi over mItems, with ticket type 5 and the loaded
     * process.
     */
    private ApproveAdapter mApproveAdapter;// 安全措施适配器

    /**
     * Rows for mApproveAdapter, each an AnyItem of kind 1 wrapping an approval entry of type 13.
     */
    private List<AnyItem> mItems;

    /**
     * 单位审批人
     */
    private List<String> mOtherApproveList;

    /**
     * Parallel to mOtherApproveList: together they hold the name and id of approvers whose
     * itemType is "2", which setApproveData uses to refuse duplicates.
     */
    private List<Integer> mOtherApproveIdList;

    /**
     * True when the 10085 result should go into the add-approver dialog; false when it replaces
     * the node list of the group at mSelectApprovePosition.
     */
    private boolean mIsAddApprove;// 是否是新增

    /**
     * Set by onSelectApprove when the group tapped has itemType "2"; setApproveData then also runs
     * its duplicate check.
     */
    private boolean mIsChangeOtherApprove;

    /**
     * 相关作业
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    /**
     * These indexes are stored before a picker opens so the replace branch of the matching setter
     * knows which entry to overwrite.
     */
    private int mClickReviewerIndex;// 当前点击审核人的index
    private int mClickXcjhPeopleIndex;// 当前点击现场监护人的index

    private int mClickCheckPeopleIndex;// 当前点击验收人的index

    /**
     * Copy-recipient row to replace when request 1011 returns.
     */
    private int mClickCcPeopleIndex;

    /**
     * Sets isFireUser to 5 and opens the picker with request 100;
     * selectDataByJobTicketUserActivity then adds an accepting person through setCheckPeopleData.
     */
    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;

    /**
     * One row per entry of mCheckPeopleList, rebuilt whole by addCheckPeopleData.
     */
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;

    /**
     * 是否启用作业电子围栏 1启用
     */
    private int zyFlag;

    /**
     * Shown only when onGetZyFenceListSuccess reports zyFlag 1, which also makes a fence mandatory
     * in checkInfo.
     */
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    /**
     * Opens the fence wheel through selectFence.
     */
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;

    /**
     * 电子围栏
     */
    private int fenceId;
    /**
     * checkInfo requires it when isRequired and zyFlag is 1. A loaded ticket restores it together
     * with fenceId.
     */
    private String fenceName;
    /**
     * 作业区域坐标
     */
    private String points;

    /**
     * Id returned by DrawMapActivity with the coordinates and handed back to it by getDrawMap, so
     * a redraw edits the same drawing.
     */
    private int groupId;
    /**
     * 电子围栏条目
     */
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    /**
     * 电子围栏名称集合
     */
    private List<String> list_select_fence = new ArrayList<>();
    /**
     * 当前选择的电子围栏位置
     */
    private int fencePosition;
    /**
     * Warning threshold in minutes. checkInfo parses it from the picker label by dropping the last
     * two characters, so '30分钟' gives 30; it is reset to 0 when an empty drawing comes back.
     */
    private int outDuration;

    /**
     * 当前选择的作业区域id
     */
    private int riskPointId;

    /**
     * Type of the selected work area, copied from the chosen pointList entry and cleared with the
     * area.
     */
    private String posType;

    /**
     * 当前选择的作业区域位置
     */
    private int pointPosition;

    /**
     * 作业区域集合
     */
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();

    /**
     * 作业区域名称集合
     */
    private List<String> list_select_point = new ArrayList<>();

    /**
     * Shown only when onGetRiskPointListSuccess receives a non-empty list.
     */
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;

    /**
     * Delete icon: clears the area text, riskPointId and posType.
     */
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;

    /**
     * Opens the area wheel through selectPoint.
     */
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;

    /**
     * Visible only while a work area is drawn. checkInfo parses the threshold only while this row
     * is visible.
     */
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;

    /**
     * Offers the WorkUtil.EARLY_WARNING_TIME labels; the chosen label is parsed into outDuration
     * later.
     */
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;

    /**
     * 是否开启现场教育
     */
    private int isEducationState;

    /**
     * 现场教育审批人
     */
    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    /**
     * One of the required markers showStart shows in review mode only.
     */
    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;
    /**
     * Sets isFireUser to 8 and opens the picker with request 100.
     */
    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    /**
     * Delete icon for the education approver; deleteEduUser resets mEduCheckId to 0.
     */
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;

    /**
     * 验票人
     */
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    /**
     * Delete icon for the ticket checker; deleteCheckTicketPeople resets mCheckTicketPeopleId to
     * 0.
     */
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;

    /**
     * 是否启用安全措施分配
     */
    private int isOpenMultiplePeople = 0;

    /**
     * 审核时的必填标记
     **/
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

    /**
     * 0为本人操作
     */
    private int isMe;

    /**
     * 是否是多签
     */
    private int isTwoSign;

    /**
     * Logged-in user from LoginUtil. If it is null, init skips the face-state lookup and checkInfo
     * refuses to run.
     */
    private LoginRecord.object mUserInfo;
    /**
     * Ticket last shown by showModifyBaseData. onGetSetUpAqcsSuccess uses it to redraw measures in
     * allocation mode when the setting arrives after the ticket.
     */
    private FireParamBean mLoadedBean; // 已加载的作业票

    /**
     * Acting user: the logged-in id, or the intent's userId when that differs (isMe then 1).
     * checkInfo uses it as the id for every single-person role left unset.
     */
    private int mUserId;
    /**
     * Shown as the default name of the single-person roles in add mode and passed to the
     * safety-measure screen.
     */
    private String mUserName;

    /**
     * With mCheckTicketPeopleId, the id of a picked single-person role; 0 means unset, and
     * checkInfo then sends mUserId.
     */
    private int mEduCheckId;
    private int mCheckTicketPeopleId;

    /**
     * 判断电子围栏后的操作
     */
    private int checkGuardianType;

    /**
     * 是否开启人脸识别
     */
    private int mFaceState;

    /**
     * Read from preferences in init. 1 makes the first identification slot required in checkInfo
     * and the first review slot required in approveUploadData.
     */
    private int jobTicketIsPhoto;

    /**
     * 是否开启多人验收
     */
    private int isOpenManyAccept;

    /**
     * Id of the charge person, from request 1006 or the loaded ticket. checkInfo requires some
     * approver group named 作业负责人 to contain a node with this id.
     */
    private int jobUserId;// 作业负责人Id

    /**
     * 1 while tv_device holds the qitiNo of the selected video equipment. Picking equipment
     * without one, or deleting the equipment, resets it and clears the device.
     */
    private int isQitiNo;

    private String guardianPhoto;

    /**
     * Bean kept while face recognition runs before a submit. onEventBus type 1 sends it through
     * confirmModifyJobTicket in confirm mode, otherwise through addOrModifyJobTicket.
     */
    private FireParamBean mParamBean;

    /**
     * Raw video equipment list, indexed like mVideoNames so onVideoEquipmentSelected can read the
     * chosen entry's qitiNo.
     */
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();

    /**
     * 监护人证件照控件
     */
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();

    /**
     * First node of the type-12 entry in the loaded ticket's current approvals, set by
     * getJobTicketGetInfoOk; its id goes into the review update. It starts as a fresh node, not
     * null.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    /**
     * 1 for save and 2 for submit. A value of 2 makes every field required in checkInfo and brings
     * up the confirmation dialog in addModifyUploadData.
     */
    private int mOperationType;// 1保存 2提交

    /**
     * Reads the extras written by start. If there is no intent, mActivityType stays 0, which
     * initView handles like edit mode.
     */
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
        // Both presenters take this activity as their view, so their results come back through the
        // callback methods below.
        mPresenter = new JobTicketApplyModifyPresenter(this);
        selectAqcsPresenter = new SelectAqcsPresenter(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        setTitleStr("断路作业");
        mContext = this;
        mActivity = this;
        // Supplies the enterprise, name and id for the whole form; each later lookup uses these
        // copies.
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        // Logs both identities before the acting-user switch below.
        DebugUtil.log("approvalUserId=" + approvalUserId
                + ", approvalUserName=" + approvalUserName + ", mUserId=" + mUserId);
        // 代他人操作
        if (approvalUserId != 0 && approvalUserId != mUserId) {
            // From here every id and name fallback uses the passed user. isMe 1 keeps the stored
            // 'psd' signature from being filled in as theirs.
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }
        // Routes the title's back button through onBackPressed, so the exit confirmation appears
        // there too.
        titleLayout.setBackClickListener(this::onBackClick);

        // The single right-hand text button opens the regulations page through showSafetyPolicies.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"), this::showSafetyPolicies);

        // The scroll view takes focus ahead of its children, so clearing a field's focus does not
        // pass it to another input.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener(this::clearFocusOnTouch);

        // The backing lists are created here rather than at declaration; the lookups from initData
        // and the picker results add to them later.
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
        /**
         * 查询是否开启人脸识别
         */
        if (mUserInfo != null) JobTicketFaceUtil.getFaceState(mUserId, mUserInfo.enterpriseId);
        // 0 turns face recognition off, 2 selects FaceDetectExpandActivity, and any other non-zero
        // value FaceHomeActivity (see onCameraPermissionResult).
        mFaceState = SPUtil.getInt("face_state");
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        if (jobTicketIsPhoto == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null, null, drawable, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_is_Photo.setCompoundDrawables(null, null, null, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Sends the back arrow to onBackPressed so it asks before closing.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Drops focus from whichever view holds it and returns false, so the scroll view still handles
     * the touch.
     */
    private boolean clearFocusOnTouch(View view, MotionEvent event) {
        View focus = getWindow().getDecorView().findFocus();
        if (focus != null) {
            focus.clearFocus();
        }
        return false;
    }

    /**
     * Starts independent lookups whose callbacks fill the picker lists. A picker opened before its
     * callback arrives sees an empty list. The approver template is fetched only in add mode;
     * other modes take approvers from the loaded ticket.
     */
    @Override
    public void initData() {

        // 获取审批列表
        if (mActivityType == 1) {
            mPresenter.getJobTicketApproveInfo(mEnterpriseId, JOB_TICKET_TYPE);
        }

        // The same map, holding only enterId, is reused for the education-state and fence lookups
        // below.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        mPresenter.getRiskPointList(map);
        mPresenter.getVideoEquipmentInfo(mEnterpriseId);
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        mPresenter.getAnalysisDevices(mEnterpriseId);

        mPresenter.getEducationState(map);
        mPresenter.getZyFenceList(map); // 电子围栏
    }

    @Override
    public void initView() {

        // The sketch and certificate layouts hold a single image each.
        ivl_syt.setOnlyOne(1);
        img_video_zjz.setOnlyOne(1);
        // Registered here and unregistered in onDestroy; onEventBus must be registered to resume
        // an upload after face recognition.
        EventBus.getDefault().register(this);
        /**
         * 隐藏分析设备
         */
        ll_analysis.setVisibility(View.GONE);
        // Length caps and character counters for the free-text fields.
        inputFilter();// 输入长度限制

        rv_approve_info.setNestedScrollingEnabled(false);

        // Relies on mActivityType being read already; it shows the required markers only in review
        // mode.
        showStart();

        // onOriginalSignFile shows the loading dialog while the signature uploads;
        // onUploadSignReturn hides it and keeps the old URL if the upload failed or returned
        // nothing.
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {

            @Override
            public void onOriginalSignFile(String originalFilePath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String signUrl) {
                if (success && !TextUtils.isEmpty(signUrl)) {
                    mFinalSignUrl = signUrl;
                }
                loadingDialog.dismiss();
            }

        });

        // Asks for the allocation setting. onGetSetUpAqcsSuccess may fetch assignable measures or
        // redraw a loaded ticket's measures, depending on which arrives first.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(map);

        // Only add mode starts blank; review, confirm and edit all load the ticket through
        // getData.
        if (mActivityType == 1) {
            initAddPage();
        } else {
            getData();
        }

        if (mActivityType == 3) {
            // 审核时申请人签字不可修改
            common_sign_widget.setCanSign(false);
            initReviewUi();
        } else if (mActivityType == 4) {
            common_sign_widget.setCanSign(false);
            // Confirm mode hides the approver section, shows the safety-measure list and the
            // confirm bar, and loads measures through getAqcsData.
            ll_approve_people.setVisibility(View.GONE);
            recycler_view_aqcs.setVisibility(View.VISIBLE);
            ll_confirm.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            getAqcsData();
        } else {
            // Add and edit modes show the save/commit bar and hide every review element.
            ll_save_commit.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            fl_review_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化新增页面
     */
    private void initAddPage() {
        // The ticket number is the current time formatted yyyyMMddHHmmssSSS, 17 digits, so two
        // tickets opened in different milliseconds get different defaults.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            et_work_num.setText(sdf.format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads mUserInfo without a null check, unlike init.
        tv_apply_work_unit.setText(mUserInfo.organName);
        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        initStartEndTime();
        // The single-person roles default to the acting user, and initStartEndTime sets the
        // default times.
        initHuanJieData();
        // New tickets start with empty layouts; the Alt callbacks record the slot and open the
        // camera or preview just like the versions used for loaded tickets.
        ivl.setLocalPick(mActivity, "", this::pickIdentPhotoAlt, this::previewIdentPhotoAlt);
        iv_approve_photo.setLocalPick(mActivity, "", this::pickApprovePhotoAlt, this::previewApprovePhotoAlt);
        ivl_syt.setLocalPick(this, "", this::selectPhotoOrDraw, this::previewSketchPhotoAlt);
        // -1 routes the certificate image to img_video_zjz in setImgVideoSelect.
        img_video_zjz.setLocalPick(this, "证件照", index -> chooseMediaForIndex(-1, index), this::previewCertificatePhotoAlt);

        // 申请人签字
        if (isMe == 0) {
            // Only when acting as oneself is the stored signature preloaded; acting for another
            // user starts with none.
            mFinalSignUrl = SPUtil.getString("psd");
        }
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
    }

    /**
     * Fills the four single-person roles with the acting user's name and shows their delete icons.
     * Their ids stay 0, and checkInfo sends mUserId for them.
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
     * 初始化开始时间结束时间
     */
    private void initStartEndTime() {
        // Defaults both dates to today and both times to the next whole hour, capped at 22:00.
        Calendar mCalendar = Calendar.getInstance();
        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so one is added before padding; the sixth month becomes
        // "06".
        mMonth++;
        String mMonthStr;
        if (mMonth < 10) {
            mMonthStr = "0" + mMonth;
        } else {
            mMonthStr = "" + mMonth;
        }
        int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        String mDayStr;
        if (mDay < 10) {
            mDayStr = "0" + mDay;
        } else {
            mDayStr = "" + mDay;
        }
        startDate = mYear + "-" + mMonthStr + "-" + mDayStr;
        // Start and end begin on the same day, so checkGuardian allows the fence until a different
        // date is picked.
        endDate = startDate;
        int mHH = mCalendar.get(Calendar.HOUR_OF_DAY);
        // An hour of 14 gives 15. An hour of 22 gives 22, because 22 + 2 exceeds 23, and so does
        // 23; an hour of 8 gives 9, padded below to "09:00:00".
        String mHHStr = String.valueOf(mHH + 1 > 23 || mHH + 2 > 23 ? 22 : mHH + 1);
        startHms = (mHHStr.length() == 1 ? "0" + mHHStr : mHHStr) + ":00:00";
        endHms = startHms;
    }

    /**
     * 审核页面
     */
    private void initReviewUi() {
        // Swaps the save/commit bar for the review bar and shows the review block.
        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);

        // Review photos are taken only with the camera, through pickReviewPhoto.
        il_review_st.setLocalPick(mActivity, "审核视图",
                this::pickReviewPhoto, this::previewReviewPhoto);

        // 审核人签字
        if (isMe == 0) {
            // As for the applicant, the stored signature is preloaded only when acting as oneself.
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }
        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字", mFinalReviewSignUrl));
        // Works like the applicant signature listener but writes mFinalReviewSignUrl.
        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {

            @Override
            public void onOriginalSignFile(String originalFilePath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String signUrl) {
                if (success && !TextUtils.isEmpty(signUrl)) {
                    mFinalReviewSignUrl = signUrl;
                }
                loadingDialog.dismiss();
            }

        });
    }

    /**
     * 审核时显示必填标记
     */
    private void showStart() {
        // The markers flag the fields that become required when a reviewer passes the ticket.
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
    public void setThemeAndLayoutId() {
        // Selects the white theme and the layout whose view ids the @ViewInject fields refer to.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_break;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Dispatches by view id. The role pickers set isFireUser before opening request 100 so the
        // shared result handler knows which field to fill.
        switch (v.getId()) {
            case R.id.iv_video_num:
                deleteVideoNum();
                break;
            case R.id.iv_device:
                deleteAnalysisDevice();
                break;
            case R.id.ll_root:
                /*隐藏键盘*/
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;
            case R.id.tv_over:
                /*结束人*/
                isFireUser = 4;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_jdr:
                /*交底人*/
                isFireUser = 3;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_check_ticket_people:
                /*验票人*/
                isFireUser = 2;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_edu_user:
                /*现场教育审批人*/
                isFireUser = 8;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_accept_jdr:
                // 10086 uses the multi-person picker; its result only writes names into
                // et_accept_jdr.
                selectApproveUser(10086);
                break;
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            case R.id.tv_relation_unit_select:
                // 选择关联单位
                toOrgList2(142);
                break;
            case R.id.tv_work_charge_select:
                // 选择作业负责人
                if (mActivityType == 4) {
                    // In confirm mode the charge person cannot change, since jobUserId must keep
                    // matching an approver node.
                    DebugUtil.toast("不能修改作业负责人");
                    return;
                }
                getSubCompany(1006);
                break;
            case R.id.tv_work_unit_select:
                // 选择作业单位
                toOrgList2(141);
                break;
            case R.id.tv_work_user_title:
                // 进行现场作业的人员
                hideOrOpenWorkUser();
                break;
            case R.id.tv_base:
                // 基本信息
                hideOrOpenBase();
                break;
            case R.id.tv_jhr_title:
                // 现场监护人
                hideOrOpenJhr();
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.tv_other:
                // 其他
                hideOrOpenOther();
                break;
            case R.id.iv_work_area:
                // 删除作业区域
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.iv_project_docking:
                //删除项目联系人
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.iv_jdr:
                deleteJdr();
                break;
            case R.id.iv_check_ticket_people:
                deleteCheckTicketPeople();
                break;
            case R.id.iv_edu_user:
                deleteEduUser();
                break;
            case R.id.iv_over:
                deleteOver();
                break;
            case R.id.tv_save:
                // 保存
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_pass:
                // 审核通过
                mPassType = 1;
                checkInfo();
                break;
            case R.id.tv_not_pass:
                // 审核不通过
                mPassType = 2;
                checkInfo();
                break;
            case R.id.tv_commit:
            case R.id.tv_confirm:
                /*提交*/
                mOperationType = 2;
                checkFence();
                break;
            case R.id.tv_start_time:
                // 选择开始时间
                setYmd(true);
                break;
            case R.id.tv_end_time:
                // 选择结束时间
                setYmd(false);
                break;
            case R.id.tv_relation_other_work_add:
                // 添加相关的安全作业票
                relationOtherWork(1007);
                break;
            case R.id.tv_add_reviewer:
                // 添加审核人
                getSubCompany(1005);
                break;
            case R.id.tv_device:
                // 选择分析设备
                selectDevice();
                break;
            case R.id.tx_video_num:
                // 选择视频设备
                selectVideoEquipment();
                break;
            case R.id.tv_add_fire_user_1:
                // 进行现场作业的人员1--选择已有人员
                isFireUser = 0;
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                // 进行现场作业的人员2--外部人员
                isFireUser = 0;
                // Same request code as the list picker, answered with result code 102.
                JobTicketOutsourceUserActivity.startActivityResult(mContext, 1, mEnterpriseId, 101);
                break;
            case R.id.tv_add_fire_user_3:
                // 进行现场作业的人员3--手动输入
                getWorkUserInfoByInput();
                break;
            case R.id.tv_add_xcjh:
                // 添加现场监护人
                getJhrData();
                getSubCompany(1009);
                break;
            case R.id.tv_add_cc_user:
                // 添加抄送人
                getSubCompany(1010);
                break;
            case R.id.tv_project_docking:
                getSubCompany(1001);
                break;
            case R.id.tv_risk_result:
                // 风险辨识结果
                getAssessment(1002);
                break;
            case R.id.tv_add_aqcs:
                // 添加安全措施
                if (isOpenMultiplePeople == 1) {
                    multipleAqcs();
                } else {
                    getSubCompany(1008);
                }
                break;
            case R.id.tv_check_people_add:
                // 添加验收人
                isFireUser = 5;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_electron_fence:
                // 选择电子围栏
                selectFence();
                break;
            case R.id.tv_work_place:
                // 作业地点电子围栏
                checkGuardian();
                break;
            case R.id.tv_early_warning_time:
                // Starts at position 0 on every opening; the label chosen is stored by
                // setEarlyWarningTime.
                new WheelViewBottomDialog(this, WorkUtil.EARLY_WARNING_TIME, 0, (position, name) -> {
                    setEarlyWarningTime(position, name);
                }).show();
                break;
            case R.id.tv_work_area:
                // 选择作业区域
                selectPoint();
                break;
            default:
                break;
        }
    }

    /**
     * Only the label is kept; checkInfo derives outDuration from it when saving.
     */
    private void setEarlyWarningTime(int position, String name) {
        tv_early_warning_time.setText(name);
    }

    /**
     * 选择作业电子围栏
     */
    private void selectFence() {
        // fenceList and list_select_fence are built in the same order by onGetZyFenceListSuccess,
        // so the wheel position indexes both; the wheel reopens at fencePosition.
        new WheelViewBottomDialog(mContext, list_select_fence, fencePosition, (position, name) -> {
            fencePosition = position;
            fenceName = name;
            fenceId = fenceList.get(position).getFenceId();
            tv_electron_fence.setText(fenceName);
        }).show();
    }

    /**
     * 选择作业区域
     */
    private void selectPoint() {
        // Opens at the last chosen position; list_select_point and pointList share indexes.
        new WheelViewBottomDialog(mContext, list_select_point, pointPosition, (position, name) -> onPointSelected(position, name)).show();
    }

    /**
     * Stores the id and posType of the chosen point and shows the delete icon.
     */
    private void onPointSelected(int position, String name) {
        pointPosition = position;
        riskPointId = pointList.get(position).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(name);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    /**
     * 选择分析设备
     */
    private void selectDevice() {
        // An empty device list only shows a toast.
        if (CollectionUtil.notEmpty(mListDevice)) {
            new WheelViewBottomDialog(mContext, mListDevice, 0, (position, name) -> onDeviceSelected(position, name)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    /**
     * Indexes match because onGetAnalysisDevicesSuccess adds to list_device and mListDevice
     * together for each non-null bean.
     */
    private void onDeviceSelected(int position, String name) {
        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(name);
        devIdCard = list_device.get(position).getDevIdCard();
    }

    /**
     * 选择视频设备
     */
    private void selectVideoEquipment() {
        // The wheel always starts at position 0, whatever was picked before.
        if (CollectionUtil.notEmpty(mVideoNames)) {
            new WheelViewBottomDialog(mContext, mVideoNames, 0, (position, name) -> onVideoEquipmentSelected(position, name)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    /**
     * Picking equipment whose qitiNo is set fills and locks the analysis device with that value;
     * picking one without it clears the device only if it had come from equipment (isQitiNo 1),
     * then unlocks it.
     */
    private void onVideoEquipmentSelected(int position, String name) {
        iv_video_num.setVisibility(View.VISIBLE);
        mVideoDeviceNo = mVideoEquipments.get(position);
        tx_video_num.setText(name);
        // 视频设备绑定了气体检测设备时自动带出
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
     * 作业地点电子围栏前校验监护人
     */
    private void checkGuardian() {
        // 多天作业不能使用电子围栏
        if (!TextUtils.equals(startDate, endDate)) {
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }
        if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
            DebugUtil.toast("请添加监护人！");
            return;
        }
        // Type 0 makes checkSuccess open the map drawing; checkFence uses type 1 to continue into
        // checkInfo.
        checkGuardianType = 0;
        checkXcjhPeopleList();

    }

    /**
     * Sends mXcjhPeopleList as a JSON list of JobTicketBean.User built from userId and userName.
     * The loading dialog stays up until checkSuccess or checkError dismisses it.
     */
    private void checkXcjhPeopleList() {
        Map<String, Object> map = new HashMap<>();
        map.put("guardian", getStrByJobTicketBean(mXcjhPeopleList));
        map.put("enterId", mEnterpriseId);
        DebugUtil.log("data=", new Gson().toJson(map));
        loadingDialog.show();
        mPresenter.checkGuardian(map);
    }

    /**
     * 输入长度限制
     */
    private void inputFilter() {

        // Each LengthFilter caps a field and shows the toast when input is cut; the watchers below
        // only update counters.
        et_work_num.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))});

        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});

        et_relation_unit.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_sm.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_work_unit.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_work_charge_person.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_risk_result.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        /*字数统计*/
        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isNoneBlank with one value is true when the text has a non-whitespace character.
                // Whitespace-only text shows 0, while '  ab ' shows 5 because spaces are counted.
                if (StringUtils.isNoneBlank(s)) {
                    String Length = s.toString();
                    tv_risk_result_num.setText("" + Length.length());
                    // The toast also appears at exactly 100 characters, the most the filter lets
                    // in.
                    if (Length.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_risk_result_num.setText("0");
                }
            }
        });

        /*字数统计*/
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
                    String length = s.toString();
                    tv_word_content_num.setText("" + length.length());
                    // Same counter pattern with the 300-character cap of et_work_content.
                    if (length.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });

        /*字数统计*/
        et_sm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String length = s.toString();
                    tv_sm_num.setText("" + length.length());
                    if (length.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_sm_num.setText("0");
                }
            }
        });

        /*字数统计*/
        et_relation_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String length = s.toString();
                    tv_relation_unit_num.setText("" + length.length());
                    if (length.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_relation_unit_num.setText("0");
                }
            }
        });

        /*字数统计*/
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
                    String length = s.toString();
                    tv_work_unit_num.setText("" + length.length());
                    if (length.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_work_unit_num.setText("0");
                }
            }
        });

        /*字数统计*/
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
                    String length = s.toString();
                    tv_review_num.setText("" + length.length());
                    // The review opinion has no length filter here; only this counter and a toast
                    // at 500 characters or more.
                    if (length.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                } else {
                    tv_review_num.setText("0");
                }
            }
        });
    }

    /**
     * A drawn area needs at least one guardian and a threshold, and then a server check of the
     * guardians (type 1) that calls checkInfo from checkSuccess. Without a drawing, checkInfo runs
     * at once.
     */
    private void checkFence() {

        if (CollectionUtil.notEmpty(mPoints)) {
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast_LONG("使用电子围栏预警请先添加监护人！");
                return;
            }
            if (TextUtils.isEmpty(tv_early_warning_time.getText().toString())) {
                DebugUtil.toast_LONG("使用电子围栏预警请选择报警阈值！");
                return;
            }
            // checkSuccess reads type 1 as 'continue into checkInfo' rather than 'open the map'.
            checkGuardianType = 1;
            checkXcjhPeopleList();
        } else {
            checkInfo();// 检测信息
        }
    }

    /**
     * Validates the form, builds one FireParamBean from every section, and sends it to
     * approveUploadData in review mode or addModifyUploadData otherwise. Each failed check shows a
     * toast and returns before anything is sent.
     */
    private void checkInfo() {
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }

        /**
         * 提交或审核通过时校验必填项
         */
        boolean isRequired = mOperationType == 2 || (mActivityType == 3 && mPassType != 2);

        String workNum = et_work_num.getText().toString().trim();
        if (TextUtils.isEmpty(workNum) && isRequired) {
            DebugUtil.toast("请输入作业编号");
            return;
        }

        String applyUnit = tv_apply_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(applyUnit) && isRequired) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }

        String content = et_work_content.getText().toString().trim();
        if (TextUtils.isEmpty(content) && isRequired) {
            DebugUtil.toast("请输入断路原因");
            return;
        }

        String workUnit = et_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(workUnit) && isRequired) {
            DebugUtil.toast("请输入或选择作业单位");
            return;
        }

        String chargePerson = et_work_charge_person.getText().toString().trim();
        if (TextUtils.isEmpty(chargePerson) && isRequired) {
            DebugUtil.toast("请输入或选择作业负责人");
            return;
        }

        ArrayList<String> identPhotos = ivl.getLocalUpList();
        // When photos are mandatory, only the first of the layout's slots must be filled.
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(identPhotos.get(0)) && isRequired) {
            DebugUtil.toast("请拍辨识视图");
            return;
        }

        ArrayList<String> approvePhotos = iv_approve_photo.getLocalUpList();

        String startTime = tv_start_time.getText().toString();
        if (TextUtils.isEmpty(startTime) && isRequired) {
            DebugUtil.toast("请选择开始时间");
            return;
        }

        String endTime = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(endTime) && isRequired) {
            DebugUtil.toast("请选择结束时间");
            return;
        }

        // A fence name is needed only when the enterprise has fences on (zyFlag 1).
        if (TextUtils.isEmpty(fenceName) && isRequired && zyFlag == 1) {
            DebugUtil.toast("请选择作业电子围栏");
            return;
        }

        // Both times are parsed by DateUtil; the check below only applies when isRequired.
        long start = DateUtil.getStringToDateh(startTime);
        long end = DateUtil.getStringToDateh(endTime);
        if (start > end && isRequired) {
            DebugUtil.toast("开始时间不能早于结束时间");
            return;
        }

        //风险辨识结果
        String result = et_risk_result.getText().toString().trim();
        if (TextUtils.isEmpty(result) && isRequired) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        if (CollectionUtil.isEmpty(mWorkUsers) && isRequired) {
            DebugUtil.toast("请选添加作业人信息");
            return;
        }

        // 审核人
        if (CollectionUtil.isEmpty(mReviewerList) && isRequired) {
            DebugUtil.toast("请选择审核人");
            return;
        }

        if (TextUtils.isEmpty(mFinalSignUrl) && isRequired) {
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        // In allocation mode every row must be complete, as multipleAqcs also requires before
        // adding one.
        if (isOpenMultiplePeople == 1 && isRequired) {
            if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
                DebugUtil.toast("请先填完安全措施");
                return;
            }
        }

        /**
         * 读取监护人填写的证件信息
         */
        getJhrData();

        if (isRequired) {
            // Every approver group is checked: a group with isMustAppr 1 must name a person, and
            // at least one group overall must.
            if (!CollectionUtil.notEmpty(mApproveBeans)) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
            // total counts groups whose first node has no name; with three groups all empty, total
            // equals 3 and the submit is refused.
            int total = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = mApproveBeans.get(i);
                if (bean != null) {
                    // Only the first node of each group is looked at.
                    if (TextUtils.isEmpty(bean.tzyApproveNodeList.get(0).userName)){
                        total++;
                    }
                    if (bean.isMustAppr == 1 && TextUtils.isEmpty(bean.tzyApproveNodeList.get(0).userName)) {
                        String content2 = TextUtils.isEmpty(bean.showName)?"审批人":bean.showName;
                        DebugUtil.toast("请选择"+content2);
                        return;
                    }
                }
            }
            if (total == mApproveBeans.size()){
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            /**
             *  审批中的作业负责人需包含基本信息的作业负责人
             */
            boolean isTrue = false;
            // Some group named 作业负责人 must contain jobUserId; if that group lists ids 7 and 9 and
            // jobUserId is 9, the check passes.
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = mApproveBeans.get(i);
                if (bean != null && TextUtils.equals(bean.showName, "作业负责人")){
                    List<JobTicketApproveNodeList> list = bean.tzyApproveNodeList;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).userId == jobUserId){
                            isTrue = true;
                        }
                    }
                }
            }
            if (!isTrue){
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }

        }

        // Review mode decides the upload route below.
        boolean isApprove = mActivityType == 3;

        if (isApprove && mPassType == 1) {

            // Passing a review also needs guardians, checkers, the single-person roles and
            // accepting people.
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast("请添加监护人！");
                return;
            }

            // Allocation mode needs at least one row and every measure in list_aqcs_data assigned;
            // plain mode needs at least one checker.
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

            // The education approver is required only when the enterprise runs an education step.
            if (isEducationState == 1 && TextUtils.isEmpty(tv_edu_user.getText().toString().trim())) {
                DebugUtil.toast("请选择现场教育审批人！");
                return;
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

            /**
             * 验收人
             */
            if (CollectionUtil.isEmpty(mCheckPeopleList)) {
                DebugUtil.toast("请选择验收人！");
                return;
            }

            /**
             * 是否开启了多人验收
             */
            if (isOpenManyAccept == 1) {
                // With isOpenManyAccept 1 a single accepting person is refused; the empty case was
                // already refused above.
                if (mCheckPeopleList.size() == 1) {
                    DebugUtil.toast("验收人至少2人！");
                    return;
                }
            }

        }

        // outDuration is refreshed only while the threshold row is shown, so it keeps its last
        // value otherwise.
        if (ll_early_warning_time.getVisibility() == View.VISIBLE) {
            String earlytime = tv_early_warning_time.getText().toString();
            if (!TextUtils.isEmpty(earlytime)) {
                // 去掉末尾的“分钟”
                outDuration = Integer.parseInt(earlytime.substring(0, earlytime.length() - 2));
                DebugUtil.log("kl=", "" + outDuration);
            }
        }

        /**
         * 作业简图
         */
        ArrayList<String> mZyjtPhotos_ = ivl_syt.getLocalUpList();
        // stringListIsEmpty also treats a list whose size is not 3 as empty.
        if (!stringListIsEmpty(mZyjtPhotos_)) {
            mZyjtPhotos = GsonUtil.getGson().toJson(mZyjtPhotos_);
        }

        FireParamBean bean = new FireParamBean();
        /**编辑时带上id**/
        if (mModifyId != 0) {
            bean.setId(mModifyId);
        }
        // The type is the literal 5 here, not JOB_TICKET_TYPE.
        bean.setTypes(5);
        bean.setEnterpriseId(mEnterpriseId);

        // Confirm mode keeps the loaded process; every other mode resets it to 1.
        if (mActivityType == 4) {
            bean.setProcess(process);
        } else {
            bean.setProcess(1);
        }

        //申请人
        bean.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);
        bean.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);

        /**作业编号**/
        bean.setNum(workNum);
        /**申请单位**/
        bean.setApplyDept(applyUnit);
        /**断路原因 **/
        bean.setContent(content);
        /**开始时间**/
        bean.setStartTime(StringUtil.empty(startTime));
        /**结束时间**/
        bean.setEndTime(StringUtil.empty(endTime));
        /**
         *项目联系人
         */
        bean.setProjectCounterpart(tv_project_docking.getText().toString());
        /**
         * 风险辨识结果
         */
        bean.setRiskAssessment(result);
        /**
         * 关联单位
         */
        bean.setZyDeptRela(et_relation_unit.getText().toString().trim());
        /**
         * 其它说明事项
         */
        bean.setOtherDesc(et_sm.getText().toString().trim());
        /**拍摄辨识图片**/
        if (!stringListIsEmpty(identPhotos)) {
            mBstPhotos = new Gson().toJson(identPhotos);
        }
        bean.setDangerIdentPic(mBstPhotos);
        /**作业简图**/
        bean.setPicture(mZyjtPhotos);
        /**审核人**/
        bean.setApproveNames(getStrByJobTicketBean(mReviewerList));
        /**相关作业**/
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            // Related tickets go out as JSON only when there are any; otherwise the field is left
            // unset.
            bean.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
        }
        /**作业负责人**/
        bean.setJobUserName(chargePerson);
        // The id comes from request 1006 or the loaded ticket, independent of the text typed
        // above.
        bean.jobUserId = jobUserId;
        /**作业单位**/
        bean.setZyDept(workUnit);
        /**作业人员**/
        bean.settZyOpers(mWorkUsers);
        /**申请人签名**/
        bean.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));
        /**申请时间**/
        bean.setApplyTime(tv_work_apply_time.getText().toString());
        /**审批人**/
        bean.settZyApprove(mApproveBeans);
        /**分析设备**/
        bean.setDevIdCard(devIdCard);

        /**
         * 安全措施人员
         */
        bean.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));

        /**现场监护人**/
        bean.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));

        /**
         *现场教育审批人
         */
        bean.setEduApproveUserId(mEduCheckId == 0 ? mUserId : mEduCheckId);
        // The id above becomes mUserId when none was picked, while the name is whatever the text
        // view shows, so a cleared role goes out with mUserId and an empty name.
        bean.setEduApproveUserName(tv_edu_user.getText().toString());

        /**
         *验票人
         */
        bean.setCheckTicketPersion(mCheckTicketPeopleId == 0 ? mUserId : mCheckTicketPeopleId);
        // Same pairing for the ticket checker: the id falls back to mUserId, the name is the
        // trimmed text.
        bean.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());

        /**
         *交底人
         */
        bean.setConfideUserId(mJdrId == 0 ? mUserId : mJdrId);
        // Same pairing for tv_jdr.
        bean.setConfideUserName(tv_jdr.getText().toString());

        /**
         *结束人
         */
        bean.setFinishUserId(mOverId == 0 ? mUserId : mOverId);
        // Same pairing for tv_over.
        bean.setFinishUserName(tv_over.getText().toString());

        /**
         * 验收人
         */
        bean.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));
        /***
         * 抄送人
         */
        bean.setCopyInformation(ccUsers.size() == 0 ? null : GsonUtil.getGson().toJson(ccUsers));

        /**
         * 视频设备编号
         */
        bean.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo) ? "" : mVideoDeviceNo);

        /**
         * 上传方式
         */
        bean.setOperationType(mOperationType);

        // points, groupId and outDuration stay at their last values; an empty drawing comes back
        // as the JSON of an empty list.
        bean.points = points;//坐标集合
        bean.groupId = groupId;//绘图组件关联的数据id
        bean.outDuration = outDuration;//超时预警时间

        /**
         *安全措施分配数据
         */
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            // Allocation rows go out as JSON, or an empty string when there are none.
            bean.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
        } else {
            bean.secuMeasUserStr = "";
        }

        // The full measure list with assignments, sent as an object rather than a string.
        bean.secuMeasNewList = list_aqcs_data;

        // The fence fields are sent even when the fence is off; they then keep whatever was loaded
        // or picked.
        bean.fenceId = fenceId;
        bean.fenceName = fenceName;

        // riskPointId is 0 and posType null once the area is cleared.
        bean.riskPointId = riskPointId;
        bean.posType = posType;

        // Always JSON, even when every approval slot is empty.
        bean.approvePhoto = new Gson().toJson(approvePhotos);

        // Only the names typed or picked through 10086 are sent.
        bean.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=", new Gson().toJson(bean));

        /**
         * 审核
         */
        if (isApprove) {
            // Review mode sends the bean with the review data; otherwise it is uploaded as an add
            // or an edit.
            approveUploadData(bean);
        }

        /**
         * 添加或编辑
         */
        else {
            addModifyUploadData(bean);
        }
    }

    /**
     * 提交审核信息
     */
    private void updateApprove(String reviewContent, ArrayList<String> reviewPhotos, boolean isFaceState, FireParamBean fireParamBean) {

        // Packs the review: approval node id (mApplyId as text), ticket id, node id from
        // approveNodeBean, opinion, signature JSON, pass type and the fixed value 12, the reviewer
        // name and the ticket type name.
        UpdateJobTicketBean updateJobTicketBean = new UpdateJobTicketBean(
                mApplyId + "",
                mWorkId,
                approveNodeBean.id,
                reviewContent,// 审核意见
                WorkUtil.getSignToJson(mFinalReviewSignUrl),
                mPassType,
                12,
                mUserName,
                WorkUtil.getNameByKind(JOB_TICKET_TYPE)
        );

        /**
         * 审核照片
         */
        if (CollectionUtil.notEmpty(reviewPhotos)) {
            // The photo list is attached only when it has entries; an all-empty slot list still
            // counts as entries.
            updateJobTicketBean.setPhoto(new Gson().toJson(reviewPhotos));
        }
        // The acting user, which may be the person passed in the intent.
        updateJobTicketBean.userId = mUserId;

        /**
         * 启动人脸识别
         */
        if (isFaceState) {
            // The combined payload waits in mUpdateApproveBean; requestPermission(2) starts face
            // recognition, and onEventBus type 2 sends it.
            mUpdateApproveBean = new UpdateApproveBean(fireParamBean, updateJobTicketBean);
            requestPermission(2);
        } else {
            // Without face recognition the review goes out at once; the loading dialog is
            // dismissed in the Ok or Error callback.
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(new UpdateApproveBean(fireParamBean, updateJobTicketBean));
        }

    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse addModify) {

        // Posts the server's returned object with 1 on MainBus.JobTicket so other screens can
        // refresh, then closes.
        loadingDialog.dismiss();
        DebugUtil.toast(addModify.message);
        EventBus.getDefault().post(new MainBus.JobTicket(addModify.object, 1));
        finish();
    }

    @Override
    public void getJobTicketAddModifyError(String errorInfo) {
        // The form stays open with its data, so the user can correct it and send again.
        loadingDialog.dismiss();
        DebugUtil.toast(errorInfo);
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse response) {
        // Posts an empty JobTicket event and closes after a successful review.
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    @Override
    public void getJobTicketUpdateApproveError(String errorInfo) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorInfo);
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the title arrow ask first; confirming runs finish without saving.
        new CommonDialog(this, "是否退出？",
                "退出后将不保存当前作业信息", "确定", "取消", this::finish).show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result routing: resultCode 101 carries people, organisations, drawings and the other
        // picker results, sorted by request code; 101/102 adds a work user; CODE_AQ_CS_REQUEST
        // reloads measures; anything else is treated as a camera or media result.
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent is ignored, so even the safety-measure reload is skipped when the screen
        // returns no data.
        if (data == null) {
            return;
        }
        if (resultCode == 101) {
            if (requestCode == 1001) {
                /**项目联系人**/
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // Only the name is kept; the project counterpart is sent as text.
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                /**风险辨识结果**/
                setAssessmentData(data);
            } else if (requestCode == 1005) {
                /**新增审核人**/
                setReviewerData(data, true);
            } else if (requestCode == 1051) {
                // 替换审核人
                setReviewerData(data, false);
            } else if (requestCode == 1006) {
                /**作业负责人**/
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // Stores the id for the approver check in checkInfo as well as the displayed name.
                jobUserId = bean.userId;
                et_work_charge_person.setText(bean.userName);
            } else if (requestCode == 1007) {
                /**相关作业**/
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) {
                /**作业单位**/
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                et_work_unit.setText(bean.organName);
            } else if (requestCode == 142) {
                /**关联单位**/
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                et_relation_unit.setText(bean.organName);
            } else if (requestCode == 1008) {
                // 添加安全措施检查人
                setAqcsPeopleData(data, true);
            } else if (requestCode == 1081) {
                // 替换安全措施检查人
                setAqcsPeopleData(data, false);
            } else if (requestCode == 1009) {
                // 新增现场监护人
                setXcjhPeopleData(data, true);
            } else if (requestCode == 1091) {
                // 替换现场监护人
                setXcjhPeopleData(data, false);
            } else if (requestCode == 1010) {
                // 新增抄送人
                setCcData(data, true);
            } else if (requestCode == 1011) {
                // 替换抄送人
                setCcData(data, false);
            } else if (requestCode == 100) {
                /**返回选择的人员**/
                selectDataByJobTicketUserActivity(data);
            } else if (requestCode == 1012) {
                /**返回坐标集合**/
                groupId = data.getIntExtra("groupId", 0);
                // The picker returns the same ArrayList of FMMapCoord that getDrawMap sent, now
                // edited; it is stored both as the list and as JSON in points.
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                points = new Gson().toJson(mPoints);
                DebugUtil.log("kl=", "收到坐标集合=" + points);
                // A non-empty drawing shows the threshold row; an empty one clears the threshold,
                // resets outDuration to 0 and hides the row.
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
                // 选择安全措施编号
                getAqcsNumberData(data);
            } else if (requestCode == 10081) {
                // 替换安全措施检查人
                getAqcsPeopleData(data);
            } else if (requestCode == 10082) {
                //手绘图
                String url = data.getStringExtra("result");
                // Offline, the hand drawing is kept only if the sketch layout works in offline
                // mode; otherwise just a toast appears.
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)) {
                    if (!ivl_syt.isOffLineModel()) {
                        DebugUtil.toast("请检查网络~");
                    } else {
                        ivl_syt.setLocalImgByIndex(mIvPosition2, url, false, false);
                    }
                } else {
                    ivl_syt.setLocalImgByIndex(mIvPosition2, url, false, false);
                }
            } else if (requestCode == 10085) {
                // Turns the picked people into approval nodes, in the order picked. An empty pick
                // leaves the group unchanged.
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                List<JobTicketApproveNodeList> list = new ArrayList<>();
                for (int i = 0; i < people.size(); i++) {
                    JobTicketApproveNodeList bean = new JobTicketApproveNodeList();
                    bean.userId = people.get(i).peopleId;
                    bean.userName = people.get(i).peopleName;
                    list.add(bean);
                }
                // When the add-approver dialog asked, the nodes go into it; otherwise they replace
                // the group at mSelectApprovePosition.
                if (mIsAddApprove) {
                    SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                    listBean.tzyApproveNodeList = list;
                    mAddApprovePeopleDialog.setSelectUser(listBean);
                } else {
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = list;
                }

                if (mJobTicketApproveAdapter != null) {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10086) {
                // Joins names with commas and then removes the trailing comma, so picks A and B
                // give 'A,B'.
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (SubEnterpriseRecord.People people1 : people) {
                    sb.append(people1.peopleName).append(",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                    et_accept_jdr.setText(sb.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }
        }

        /**
         * 添加作业人员
         */
        else if (requestCode == 101 && resultCode == 102) {
            // Result code 102 on request 101 carries one work user, whether from the list or the
            // outsourced-person screen.
            SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
            addWorkUserInfo(bean);

        } else if (requestCode == CODE_AQ_CS_REQUEST) {
            // The safety-measure screen returned, so confirm mode reloads the measures from the
            // server.
            getAqcsData();
        } else {
            // 选择照片视频
            setImgVideoSelect(requestCode, resultCode, data);
        }
    }

    /**
     * Loads the ticket's safety-measure approvals for the acting user; getAqcsInfoOk displays
     * them.
     */
    private void getAqcsData() {
        mPresenter.getAqcsInfo(mWorkId, mUserId);
    }

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord jobTicketDetailRecord) {
        // A response without an object leaves the list as it was.
        FireParamBean mAqcs_approve = jobTicketDetailRecord.object;
        if (mAqcs_approve != null) {
            showAqcsUi(mAqcs_approve);
        }
    }

    /**
     * 显示安全措施数据
     */
    private void showAqcsUi(FireParamBean response) {

        // Keeps the multi-signature setting for the safety-measure screen, then builds an adapter
        // over the entries of type 13 that have measures.
        isTwoSign = response.isOpenSecuMeasManySign;
        List<ApproveBean> list = response.getAlreadyTZyApproveList();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        mItems = new ArrayList<>();
        recycler_view_aqcs.setNestedScrollingEnabled(false);
        mApproveAdapter = new ApproveAdapter(mActivity, mContext, 5, response.getProcess());
        // The adapter is bound to the empty list first and given the filled list again at the end.
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view_aqcs.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
            @Override
            public void clickZyfMore(int parentPosition) {
            }

            @Override
            public void clickZyfItem(WorkAnalysisBean itemBean) {
            }

            @Override
            public void clickAqcItem(int itemPosition, AqCsItemBean aqCsItemBean) {
                // An item with HTML content is marked as needing input before it opens.
                if (!TextUtils.isEmpty(StringUtil.empty(aqCsItemBean.getHtmlContent()))) {
                    aqCsItemBean.setNeedInput(1);
                }
                aqCsItemBean.setCanSubmit(true);
                // The measure screen returns with CODE_AQ_CS_REQUEST, which reloads this list.
                JobTicketAqCsActivity.startActivityResult(mContext, aqCsItemBean, isMe, mUserName, mUserId, isTwoSign, CODE_AQ_CS_REQUEST);
            }
        });
        for (int i = 0; i < list.size(); i++) {
            ApproveBean aqcs = list.get(i);
            if (aqcs != null) {
                List<ApproveBean.DataBean> tzyTZyApproveList = aqcs.getTzyTZyApproveList();
                if (CollectionUtil.notEmpty(tzyTZyApproveList)) {
                    for (int j = 0; j < tzyTZyApproveList.size(); j++) {
                        ApproveBean.DataBean bean = tzyTZyApproveList.get(j);
                        if (bean != null) {
                            // Only entries of type 13 whose measure list is non-empty become rows,
                            // each shown expanded.
                            if (bean.getType() == 13) {
                                // 安全措施列表为空就不添加
                                if (CollectionUtil.notEmpty(bean.getTzyApplySecuMeasList())) {
                                    bean.setOpen(true);
                                    mItems.add(new AnyItem(1, bean));
                                }
                            }
                        }
                    }
                }
            }
        }
        mApproveAdapter.setAdapterData(mItems, true);
    }

    /**
     * 显示证件照
     *
     * @param url String
     */
    private void showCertificatePhoto(String url) {
        // The layout expects three slots: the URL fills the first and the other two stay empty.
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        list.add("");
        list.add("");
        img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, list, index -> chooseMediaForIndex(-1, index), this::previewCertificatePhoto);
    }

    /**
     * 获取可分配的安全措施
     */
    private void getAqcsListData() {
        // Fetches the assignable measures for ticket type 5; onGetAqcsDataSuccess keeps them only
        // if the list is non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        map.put("types", 5);
        selectAqcsPresenter.getAqcsData(map);
    }

    /**
     * 选择安全措施编号返回
     *
     * @param data Intent
     */
    private void getAqcsNumberData(Intent data) {
        // SelectAqcsActivity returns the whole measure list with updated assignments plus the
        // row's checker and numbers; the row at mClickAqcsPeopleIndex is replaced and redrawn.
        ArrayList<SelectAqcsResultBean> list_new = data.getParcelableArrayListExtra("list_all");
        checkUserName = data.getStringExtra("checkUserName");
        checkUserId = data.getStringExtra("checkUserId");
        aqcsNumber = data.getStringExtra("aqcsNumber");
        String number = aqcsNumber;
        list_aqcs_data = list_new;
        SelectAqcsViewBean bean = new SelectAqcsViewBean(checkUserName, checkUserId, number);
        // Remove then insert at the same index swaps the row in place.
        list_aqcs_view.remove(mClickAqcsPeopleIndex);
        list_aqcs_view.add(mClickAqcsPeopleIndex, bean);
        // The scratch fields are emptied so the next row starts fresh.
        aqcsNumber = "";
        checkUserName = "";
        checkUserId = "";
        addAqcsView();
    }

    /**
     * 替换安全措施检查人
     *
     * @param data Intent
     */
    private void getAqcsPeopleData(Intent data) {
        // Replaces the checker of one allocation row. An id already used by any row is refused;
        // otherwise the old checker's measures are freed and the row keeps its numbers under the
        // new person.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExist = false;
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            for (int i = 0; i < list_aqcs_view.size(); i++) {
                // Row ids are strings, converted by WorkUtil.getInt before comparing with the
                // picked bean's id.
                if (WorkUtil.getInt(list_aqcs_view.get(i).getCheckUserId()) == bean.id) {
                    isExist = true;
                    break;
                }
            }
        }

        if (isExist) {
            DebugUtil.toast("已经添加过了~");
        } else {
            // Some picker results leave userId at 0; the bean's id is used instead.
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            // Frees every measure still assigned to the row's old checker before the name changes.
            deleteAqcsData(WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId()));
            checkUserName = bean.userName;
            checkUserId = String.valueOf(bean.userId);
            // aqcsNumber is empty here after getAqcsNumberData, so the replaced row starts with no
            // numbers.
            SelectAqcsViewBean select = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
            list_aqcs_view.remove(mClickAqcsPeopleIndex);
            list_aqcs_view.add(mClickAqcsPeopleIndex, select);
            addAqcsView();
        }

    }

    /**
     * 清除该检查人已分配的安全措施
     *
     * @param removeCheckUserId 检查人Id
     */
    private void deleteAqcsData(int removeCheckUserId) {
        // Sets checker id 0 and an empty name on every measure assigned to that checker, returning
        // them to the pool.
        for (int i = 0; i < list_aqcs_data.size(); i++) {
            if (list_aqcs_data.get(i).getCheckUserId() == removeCheckUserId) {
                list_aqcs_data.get(i).setCheckUserId(0);
                list_aqcs_data.get(i).setCheckUserName("");
            }
        }
    }

    /**
     * 分配模式下添加安全措施检查人
     */
    private void multipleAqcs() {
        // A new row is allowed only when all existing rows are complete.
        if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        SelectAqcsViewBean bean = new SelectAqcsViewBean("", "", "");
        list_aqcs_view.add(bean);
        addAqcsView();
    }

    /**
     * 展示分配的安全措施
     */
    private void addAqcsView() {
        // Rebuilds every allocation row from list_aqcs_view, so indexes captured in the listeners
        // match the list after each change.
        ll_aqcs.removeAllViews();
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout, null);
            TextView name = (TextView) view.findViewById(R.id.tv_checkUserName);
            TextView Number = (TextView) view.findViewById(R.id.tv_aqcsNumber);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            String checkUserName = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            // The row's id string becomes an int for the number picker and the delete action.
            int checkUserId = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            name.setText(checkUserName);
            Number.setText(StringUtil.empty(list_aqcs_view.get(i).getNum()));
            Number.setSelected(true);
            // A copy of i for the lambdas below, which need an effectively final index.
            int index = i;
            name.setOnClickListener(v -> onAqcsNameClick(index, v));
            // The number picker needs a person first; onAqcsNumberClick checks the name text.
            Number.setOnClickListener(v -> onAqcsNumberClick(name, index, checkUserName, checkUserId, v));
            iv_delete.setOnClickListener(v -> removeAqcsView(checkUserId, index, v));
            ll_aqcs.addView(view);
        }
    }

    /**
     * 重选安全措施的人员
     *
     * @param parentPosition int
     * @param view           View
     */
    private void onAqcsNameClick(int parentPosition, View view) {
        // Remembers the row and picks a person with request 10081.
        mClickAqcsPeopleIndex = parentPosition;
        getSubCompany(10081);
    }

    /**
     * 选择安全措施编号
     *
     * @param name           name
     * @param parentPosition int
     * @param view           View
     * @param index          检查人Id
     */
    private void onAqcsNumberClick(TextView name, int parentPosition, String checkUserName, int index, View view) {
        // The fourth argument is the row's checker id, passed on to selectAqcsNumber.
        if (TextUtils.isEmpty(name.getText().toString())) {
            DebugUtil.toast("请先选择人员");
            return;
        }
        mClickAqcsPeopleIndex = parentPosition;
        selectAqcsNumber(checkUserName, index, 10080);
    }

    /**
     * 删除安全措施
     *
     * @param index          检查人Id
     * @param parentPosition int
     * @param view           View
     */
    private void removeAqcsView(int index, int parentPosition, View view) {
        // Frees the checker's measures before the row goes, then redraws, which renumbers the
        // remaining rows.
        deleteAqcsData(index);
        list_aqcs_view.remove(parentPosition);
        addAqcsView();
    }

    /**
     * entryType is 1 add, 3 review or 4 confirm; type 0 allows face recognition.
     */
    public static void start(Context context, int entryType, String workId, int userId, String userName, int type) {
        Intent intent = new Intent(context, JobTicketApplyModify5BreakActivity.class);
        intent.putExtra("entryType", entryType);/*1:新增 3:审核 4:确认*/
        intent.putExtra("workId", workId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The layouts report three slots. A list that is null, not of size 3, or all empty counts as
     * empty; ['', 'a', ''] is not.
     */
    private boolean stringListIsEmpty(ArrayList<String> strings) {
        if (CollectionUtil.isEmpty(strings)) {
            return true;
        }
        int totalSize = strings.size();
        if (totalSize != 3) {
            return true;
        }
        for (int i = 0; i < strings.size(); i++) {
            if (!TextUtils.isEmpty(strings.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 添加审核人
     *
     * @param data Intent
     */
    private void setReviewerData(Intent data, boolean isAdd) {
        // Refuses a person whose id is already a reviewer, then either appends or replaces the
        // entry at mClickReviewerIndex.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isCheck = false;
        if (CollectionUtil.notEmpty(mReviewerList)) {
            for (SearchUserBarbarismRecord.ListBean bean1 : mReviewerList) {
                if (bean1.id == bean.id) {
                    isCheck = true;
                    break;
                }
            }
        }
        if (isCheck) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        // Copies id into userId when the picker left userId at 0, so it serialises with a real id.
        if (bean.userId == 0) {
            bean.userId = bean.id;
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
     * 添加抄送人
     *
     * @param data Intent
     */
    private void setCcData(Intent data, boolean isAdd) {
        // Same flow for copy recipients, replacing at mClickCcPeopleIndex when isAdd is false.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isCheck = false;
        for (SearchUserBarbarismRecord.ListBean listBean : ccUsers) {
            if (listBean.id == bean.id) {
                isCheck = true;
                break;
            }
        }
        if (isCheck) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if (bean.userId == 0) {
            bean.userId = bean.id;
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
     * 展示抄送人，最多两人
     */
    private void addCCView() {
        // Rebuilds the rows; with two or more rows the add button is disabled and greyed.
        ll_cc_users.removeAllViews();
        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            name.setText(bean.userName);
            int parentPosition = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeCcUser(parentPosition, v));
            name.setOnClickListener(v -> onCcUserClick(parentPosition, v));
            ll_cc_users.addView(view);
        }
        if (ll_cc_users.getChildCount() > 1) {
            tv_add_cc_user.setEnabled(false);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_999);
        } else {
            tv_add_cc_user.setEnabled(true);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_blue);
        }
    }

    /**
     * Redraws so the captured indexes match the shortened list.
     */
    private void removeCcUser(int index, View view) {
        ccUsers.remove(index);
        addCCView();
    }

    private void onCcUserClick(int parentPosition, View view) {
        mClickCcPeopleIndex = parentPosition;
        getSubCompany(1011);
    }

    /**
     * 添加现场监护人
     *
     * @param data Intent
     */
    private void setXcjhPeopleData(Intent data, boolean isAdd) {
        // Same add-or-replace flow for mXcjhPeopleList, refusing an id already present.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isCheck = false;
        if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean bean1 : mXcjhPeopleList) {
                if (bean1.id == bean.id) {
                    isCheck = true;
                    break;
                }
            }
        }
        if (isCheck) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if (bean.userId == 0) {
            bean.userId = bean.id;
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
     * 添加安全措施检查人员
     *
     * @param data Intent
     */
    private void setAqcsPeopleData(Intent data, boolean isAdd) {
        // An existing entry counts as a duplicate when its userId equals the picked bean's id.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isCheck = false;
        if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean bean1 : mAqcsPeopleList) {
                if (bean1.userId == bean.id) {
                    isCheck = true;
                    break;
                }
            }
        }
        if (isCheck) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if (bean.userId == 0) {
            bean.userId = bean.id;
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
     * 展示安全措施检查人
     */
    private void addAqcsPeopleData() {
        // Plain-mode checker rows share ll_aqcs with the allocation rows, so this wipes whatever
        // was shown there.
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            name.setText(bean.userName);
            int parentPosition = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeAqcsPeople(parentPosition, v));
            name.setOnClickListener(v -> onAqcsPeopleClick(parentPosition, v));
            ll_aqcs.addView(view);
        }
    }

    private void removeAqcsPeople(int index, View view) {
        mAqcsPeopleList.remove(index);
        addAqcsPeopleData();
    }

    private void onAqcsPeopleClick(int parentPosition, View view) {
        mClickAqcsPeopleIndex = parentPosition;
        getSubCompany(1081);
    }

    /**
     * 添加选择验收人数据
     *
     * @param data Intent
     * @param add  是否是添加
     */
    private void setCheckPeopleData(Intent data, boolean add) {
        // The picked person's effective id is userId, or id when userId is 0; it is compared with
        // each entry's userId.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isAdd = false;
        if (CollectionUtil.notEmpty(mCheckPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean look : mCheckPeopleList) {
                if (look.userId == (bean.userId == 0 ? bean.id : bean.userId)) {
                    isAdd = true;
                    break;
                }
            }
        }
        if (isAdd) {
            DebugUtil.toast("已经添加过了~");
            return;
        }

        if (bean.userId == 0) {
            bean.userId = bean.id;
        }
        if (add) {
            mCheckPeopleList.add(bean);
        } else {
            mCheckPeopleList.remove(mClickCheckPeopleIndex);
            mCheckPeopleList.add(mClickCheckPeopleIndex, bean);
        }
        addCheckPeopleData();
    }

    /**
     * 选择安全措施编号
     *
     * @param name        检查人名称
     * @param i           检查人Id
     * @param requestCode 请求码
     */
    private void selectAqcsNumber(String name, int i, int requestCode) {
        // Hands over the full measure list so the picker can show which measures other checkers
        // already hold.
        Intent intent = new Intent(this, SelectAqcsActivity.class);
        intent.putExtra("list_all", list_aqcs_data);
        intent.putExtra("checkUserName", name);
        intent.putExtra("checkUserId", i);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 绘制作业区域
     *
     * @param index int
     */
    private void getDrawMap(int index) {
        // Passes the current coordinates and groupId so the drawing opens as it was; 'draw' 1 is
        // sent unchanged.
        Intent intent = new Intent(mContext, DrawMapActivity.class);
        intent.putExtra("map_points", mPoints);
        intent.putExtra("groupId", groupId);
        intent.putExtra("draw", 1);
        startActivityForResult(intent, index);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 添加作业人员
     */
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean bean) {
        // Only isFireUser 0 adds. A person with the same name and certificate number as an entry
        // is refused; a new entry is appended and the rows are redrawn.
        if (isFireUser == 0) {
            if (mWorkUsers == null) {
                mWorkUsers = new ArrayList<>();
                mWorkUsers.add(bean);
                addFireView();
            } else {
                boolean isNewUser = false;
                for (SpecialOperatingVosRecord.ListBean addBean : mWorkUsers) {
                    // Both fields must match, so the same name with a different certificate number
                    // is added.
                    if (TextUtils.equals(addBean.name, bean.name) && TextUtils.equals(addBean.certNum, bean.certNum)) {
                        isNewUser = true;
                        break;
                    }
                }
                if (isNewUser) {
                    DebugUtil.toast("已经添加过了~");
                } else {
                    mWorkUsers.add(bean);
                    addFireView();
                }
            }
        }

    }

    /**
     * 展示作业人员
     */
    private void addFireView() {
        // Rebuilds every row, showing '暂无' where the kind or certificate number is empty.
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            name.setText("姓名：" + bean.name);
            TextView kind = (TextView) view.findViewById(R.id.tv_kind);
            kind.setText("作业证类型：" + (!TextUtils.isEmpty(bean.workKind) ? bean.workKind : "暂无"));
            TextView num = (TextView) view.findViewById(R.id.tv_num);
            num.setText("证件号：" + (!TextUtils.isEmpty(bean.certNum) ? bean.certNum : "暂无"));
            int parentPosition = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeWorkUser(parentPosition, v));
            ll_fire_users.addView(view);
        }
    }

    /**
     * 移除作业人员
     *
     * @param index int
     * @param view  View
     */
    private void removeWorkUser(int index, View view) {
        // Removes the entry and then redraws all rows from the list.
        mWorkUsers.remove(index);
        ll_fire_users.removeViewAt(index);
        addFireView();
    }

    /**
     * 添加或编辑提交
     */
    private void addModifyUploadData(FireParamBean bean) {
        // Submit asks for confirmation first; save posts straight away.
        if (mOperationType == 2) {
            // Face recognition applies only when enabled and the intent's type was 0; the button
            // label then reads 人脸识别提交.
            boolean isFaceState = mFaceState != 0 && type == 0 ? true : false;
            String content = isFaceState ? "人脸识别提交" : "确定";
            new CommonDialog(mContext, "提示", "是否确认提交当前作业票？", content, "取消",
                    () -> {
                        submitJobTicket(isFaceState, bean);
                    }).show();
        } else {
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(bean);
        }
    }

    private void submitJobTicket(boolean isFaceState, FireParamBean bean) {

        if (isFaceState) {
            requestPermission(1);
            // The bean waits in mParamBean until onEventBus type 1 uploads it.
            mParamBean = bean;

        } else {
            loadingDialog.show();
            // Confirm mode sends the bean through confirmModifyJobTicket; all other modes through
            // addOrModifyJobTicket.
            if (mActivityType == 4) {
                mPresenter.confirmModifyJobTicket(bean);
            } else {
                mPresenter.addOrModifyJobTicket(bean);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermission(int type) {
        /**
         * 相机权限
         */
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits a result per permission; the type is passed through so the face screen
        // reports which upload to resume.
        rxPermissions.requestEach("android.permission.CAMERA")
                .subscribe(granted -> onCameraPermissionResult(type, granted));
    }

    private void onCameraPermissionResult(int type, Permission granted) throws Exception {
        // A denied permission ends the flow silently and the bean stays parked.
        if (granted.granted) {
            if (mFaceState == 2) {
                // Face state 2 uses the detect screen with the acting user's id; other values use
                // FaceHomeActivity.
                FaceDetectExpandActivity.start(mContext, new FaceEntry(JOB_TICKET_TYPE, type, "" + mUserId));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(JOB_TICKET_TYPE, type));
            }
        }
    }

    /**
     * 审核提交
     */
    private void approveUploadData(FireParamBean bean) {
        //审核意见
        String content = et_review_yj.getText().toString().trim();
        // Both pass and reject need an opinion and a signature, and a first review photo when
        // photos are mandatory.
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }
        ArrayList<String> antiUrl = il_review_st.getLocalUpList();
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(antiUrl.get(0))) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }
        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }
        String msg = mPassType == 1 ? "是否确认审核通过？"
                : "是否确认审核不通过？";
        // Same face rule as submit: enabled and intent type 0.
        boolean isFaceState = mFaceState != 0 && type == 0 ? true : false;
        String content2 = isFaceState ? "人脸识别提交" : "确定";
        new CommonDialog(this, "提示", msg, content2, "取消",
                () -> updateApprove(content, antiUrl, isFaceState, bean)).show();
    }

    private void showSafetyPolicies(int index, View v) {
        // Opens the regulations for ticket type "5"; the index and view are ignored.
        WorkUtil.zyPolicies("5", mActivity);
    }

    /**
     * 读取监护人填写的证件号和证件照
     */
    private void getJhrData() {
        // Reads every ll_xcjh row back into the same index of mXcjhPeopleList: the typed
        // certificate number and the first image of the row's layout.
        if (ll_xcjh.getChildCount() > 0) {
            for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
                View view = ll_xcjh.getChildAt(i);
                EditText certNum = (EditText) view.findViewById(R.id.et_number);
                ImgVideoLayout certPic = (ImgVideoLayout) view.findViewById(R.id.iv_zjz);
                mXcjhPeopleList.get(i).certNum = certNum.getText().toString();
                ArrayList<String> localImgs = certPic.getLocalUploadList();
                mXcjhPeopleList.get(i).certPic = localImgs.get(0);
            }
            DebugUtil.log("data=", new Gson().toJson(mXcjhPeopleList));
        }
    }

    /**
     * Both previews open the gallery on img_video_zjz.
     */
    private void previewCertificatePhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, img_video_zjz);
    }

    private void previewCertificatePhotoAlt(String url) {
        GalleryUtil.toGallery(this, url, img_video_zjz);
    }

    private void chooseMedia(int index) {
        // Sets type 4 so the result goes to the certificate layout chosen by mIndex; the slot
        // index is not used, since certificates always use slot 0.
        PhotoSelBottomDialog dialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mImgVideoType = 4;
                mIsTakePhoto = true;
                // Camera mode with no video allowed.
                me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                createHandler.withMaxVideoSelectable(0);
                createHandler.build().show();
            }

            @Override
            public void photo() {
                mImgVideoType = 4;
                mIsTakePhoto = false;
                // Single photo from the gallery; mIsTakePhoto false tells the layout it was not
                // taken by the camera.
                PhotoSelUtil.singlePhoto(mActivity, false);
            }
        });
        dialog.show();
    }

    private void closeSoft() {
        // Waits 300 ms after the input dialog closes before hiding the keyboard.
        scroll_view.postDelayed(() -> hideKeyboard(), 300);
    }

    private void hideKeyboard() {
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }

    /**
     * 删除交底人
     */
    private void deleteJdr() {
        // Clears the id, so checkInfo falls back to mUserId, and restores the hint.
        iv_jdr.setVisibility(View.GONE);
        mJdrId = 0;
        tv_jdr.setText("");
        tv_jdr.setHint("请选择交底人");
    }

    /**
     * 删除验票人
     */
    private void deleteCheckTicketPeople() {
        iv_check_ticket_people.setVisibility(View.GONE);
        mCheckTicketPeopleId = 0;
        tv_check_ticket_people.setText("");
        tv_check_ticket_people.setHint("请选择验票人");
    }

    /**
     * 删除现场教育审批人
     */
    private void deleteEduUser() {
        iv_edu_user.setVisibility(View.GONE);
        mEduCheckId = 0;
        tv_edu_user.setText("");
        tv_edu_user.setHint("请选择现场教育审批人");
    }

    /**
     * Clears the tv_over person and its id.
     */
    private void deleteOver() {
        iv_over.setVisibility(View.GONE);
        mOverId = 0;
        tv_over.setText("");
        tv_over.setHint("请选择结束人");
    }

    /**
     * Clears the device text and devIdCard; it does not re-enable the picker.
     */
    private void deleteAnalysisDevice() {
        iv_device.setVisibility(View.GONE);
        tv_device.setText("");
        devIdCard = "";
        tv_device.setHint("请选择分析设备");
    }

    private void showModifyOtherData(FireParamBean response) {
        // Fills the later sections of a loaded ticket: approvers, device, measures, guardians,
        // roles, accepting people, copy recipients and video equipment.
        showModifyApproveData(response);

        devIdCard = StringUtil.empty(response.devIdCard);
        tv_device.setText(devIdCard);
        iv_device.setVisibility(TextUtils.isEmpty(response.devIdCard) ? View.GONE : View.VISIBLE);

        // Follows the allocation setting known at load time; onGetSetUpAqcsSuccess redraws if the
        // setting arrives later.
        if (isOpenMultiplePeople == 1) {
            showModifyMultipleAqcs(response);
        } else {
            showModifyAqcs(response);
        }
        showModifyXcjh(response);
        // Null ids from the server become 0, so checkInfo sends mUserId for roles that were never
        // set.
        mEduCheckId = transformInteger(response.getEduApproveUserId());
        String eduUserName = response.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduUserName));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduUserName) ? View.GONE : View.VISIBLE);

        mCheckTicketPeopleId = response.getCheckTicketPersion();
        String checkPeopleName = response.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(checkPeopleName));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(checkPeopleName) ? View.GONE : View.VISIBLE);

        mJdrId = transformInteger(response.getConfideUserId());
        String jdrName = response.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(jdrName));
        iv_jdr.setVisibility(TextUtils.isEmpty(jdrName) ? View.GONE : View.VISIBLE);

        mOverId = transformInteger(response.getFinishUserId());
        String overName = response.getFinishUserName();
        tv_over.setText(StringUtil.empty(overName));
        iv_over.setVisibility(TextUtils.isEmpty(overName) ? View.GONE : View.VISIBLE);

        showModifyCheckPeople(response);
        showModifyCcData(response);

        // The video equipment number is restored without matching it against mVideoEquipments.
        mVideoDeviceNo = response.getVideoDeviceNo();
        String videoName = response.getVname();
        tx_video_num.setText(StringUtil.empty(videoName));
        iv_video_num.setVisibility(TextUtils.isEmpty(videoName) ? View.GONE : View.VISIBLE);
    }

    /**
     * Converts a nullable Integer id, with null becoming 0.
     */
    private int transformInteger(Integer integer) {
        return integer == null ? 0 : integer.intValue();
    }

    /**
     * 展示申请数据
     */
    private void showModifyBaseData(FireParamBean response) {
        // Fills the whole form from a loaded ticket, then hands over to showModifyOtherData. It
        // also records mModifyId, the applicant and the process for checkInfo.
        process = response.process;
        isOpenManyAccept = response.isOpenManyAccept;
        et_accept_jdr.setText(StringUtil.empty(response.acceptConfideUserName));
        // The applicant is kept so an edit does not reassign the ticket to the acting user.
        mApplyUserId = response.getApplyUserId();
        mApplyUserName = response.getApplyUserName();
        mModifyId = response.getId();
        et_work_num.setText(response.num);
        tv_apply_work_unit.setText(response.getApplyDept());
        et_work_content.setText(response.content);
        et_risk_result.setText(response.getRiskAssessment());
        et_relation_unit.setText(response.getZyDeptRela());
        et_sm.setText(response.getOtherDesc());

        // StringUtil.empty guards the text, and the delete icon shows only when there is a name.
        String projectName = StringUtil.empty(response.getProjectCounterpart());
        if (!TextUtils.isEmpty(projectName)) {
            iv_project_docking.setVisibility(View.VISIBLE);
        }
        tv_project_docking.setText(projectName);

        String startTime = response.startTime;
        String endTime = response.endTime;
        // If either time is missing, both halves get the defaults first, then any time present
        // overrides its own half.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            initStartEndTime();
        }

        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
            // A value like 'yyyy-MM-dd HH:mm:ss' splits on the space into date and time; a value
            // without a space keeps the defaults for that half.
            String[] dateAndTime = startTime.split(" ");
            if (dateAndTime.length > 1) {
                startDate = dateAndTime[0];
                startHms = dateAndTime[1];
            }
        }

        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
            String[] dateAndTime = endTime.split(" ");
            if (dateAndTime.length > 1) {
                endDate = dateAndTime[0];
                endHms = dateAndTime[1];
            }
        }

        /**
         * 拍摄辨识照片
         */
        mBstPhotos = response.getDangerIdentPic();
        // getNetImg returns an empty list for anything not shaped like a JSON array.
        ArrayList<String> identPhotos = getNetImg(mBstPhotos);
        // Loaded photo slots use the non-Alt callbacks, which behave the same as the add-mode
        // ones.
        ivl.setLocalPickWithUrls(mActivity, 200, null, identPhotos, this::pickIdentPhoto, this::previewIdentPhoto);

        /**
         * 审批照片
         */
        ArrayList<String> approvePhoto = getNetImg(response.approvePhoto);
        iv_approve_photo.setLocalPickWithUrls(mActivity, 200, null, approvePhoto, this::pickApprovePhoto, this::previewApprovePhoto);

        /**
         * 作业简图
         */
        mZyjtPhotos = response.picture;
        // mZyjtPhotos keeps the loaded JSON, sent again unless a slot changes.
        ArrayList<String> sketchPhotos = getNetImg(mZyjtPhotos);
        ivl_syt.setLocalPickWithUrls(mActivity, 200, null, sketchPhotos, this::pickSketchPhoto, this::previewSketchPhoto);

        // Reviewers, related tickets and work users are rebuilt from the ticket's JSON fields.
        setModifyReviewer(response);

        /**
         * 相关作业
         */
        setOtherZyData(response);

        /**
         * 作业单位
         */
        et_work_unit.setText(response.zyDept);

        /**
         * 作业负责人
         */
        et_work_charge_person.setText(response.getJobUserName());

        // The charge person's id matters for the approver-group check in checkInfo.
        jobUserId = response.jobUserId;
        /**
         * 作业人员
         */
        List<SpecialOperatingVosRecord.ListBean> list = response.tZyOpers;
        // An empty list keeps the prepared empty mWorkUsers.
        if (CollectionUtil.notEmpty(list)) {
            mWorkUsers = list;
            addFireView();
        }

        /**
         * 申请人签名
         */
        mFinalSignUrl = WorkUtil.getSignToSting(response.applySign);
        // The signature widget is reconfigured only when the loaded ticket has a signature.
        if (!TextUtils.isEmpty(mFinalSignUrl)) {
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
        }

        /**
         * 申请时间
         */
        if (mActivityType == 3 || mActivityType == 4) {
            // Review and confirm show the stored application time; edit mode shows the current
            // time, which is then sent.
            tv_work_apply_time.setText(response.getApplyTime());
        } else {
            tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        }
        // Stored before showModifyOtherData so a later allocation setting can redraw the measures.
        mLoadedBean = response;
        showModifyOtherData(response);
        /**
         * 电子围栏
         */
        //坐标集合
        points = StringUtil.empty(response.points);
        // An empty points string makes Gson return null, so mPoints can be null after this line.
        mPoints = GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {
        }.getType());
        // Only a stored drawing restores the groupId and shows the threshold row; a threshold of 0
        // leaves the label empty.
        if (CollectionUtil.notEmpty(mPoints)) {
            tv_work_place.setText("已绘制");
            //绘图组件关联的数据id
            groupId = response.groupId;
            /*超时预警*/
            ll_early_warning_time.setVisibility(View.VISIBLE);
            if (response.outDuration != 0) {
                tv_early_warning_time.setText(response.outDuration + "分钟");
            }
        }

        riskPointId = response.riskPointId;
        posType = StringUtil.empty(response.posType);
        String areaName = response.riskPointArea;
        String pointName = response.riskPointName;
        // An area and a point name give 'area-point'; a point alone shows just its name; without a
        // point name the text stays as it was.
        if (TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(pointName)) {
            tv_work_area.setText(pointName);
            iv_work_area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(pointName)) {
            tv_work_area.setText(areaName + "-" + pointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }

        // Restored as stored; the wheel position is not matched to the id.
        fenceId = response.fenceId;
        fenceName = StringUtil.empty(response.fenceName);
        tv_electron_fence.setText(fenceName);
    }

    /**
     * Parses a JSON string array; '["a",""]' gives two entries, while null, '' or text without
     * both brackets gives an empty list. A parse error is printed and an empty list returned.
     */
    private ArrayList<String> getNetImg(String json) {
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
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> list) {
        // An empty result keeps the list already held.
        if (CollectionUtil.notEmpty(list)) {
            list_aqcs_data = list;
        }
    }

    @Override
    public void onGetAqcsDataError(String info) {
        DebugUtil.toast(info);
    }

    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean objectBean) {
        // isOpenMultiplePeople 1 switches safety measures to allocation mode. In add mode the
        // assignable measures are fetched now; in edit mode showModifyMultipleAqcs fetches them
        // only when the ticket has none, and a ticket already shown gets its multi-person rows.
        if (objectBean != null) {
            isOpenMultiplePeople = objectBean.getIsOpenSecuMeasUser();
            /**
             * 新增时获取可分配的安全措施
             */
            if (isOpenMultiplePeople == 1 && mActivityType == 1) {
                getAqcsListData();
            } else if (isOpenMultiplePeople == 1 && mLoadedBean != null) {
                // The plain checker rows share ll_aqcs, so they and mAqcsPeopleList are dropped
                // before the allocation rows are drawn.
                mAqcsPeopleList.clear();
                ll_aqcs.removeAllViews();
                showModifyMultipleAqcs(mLoadedBean);
            }
        }
    }

    @Override
    public void onGetSetUpAqcsError(String info) {
        DebugUtil.toast(info);
    }

    /**
     * 展示分配模式的安全措施
     */
    private void showModifyMultipleAqcs(FireParamBean response) {
        // Takes the ticket's measures; if it has none, the assignable set is fetched fresh. Rows
        // are drawn only when the ticket stored some.
        String secuMeasUserStr = response.secuMeasUserStr;
        list_aqcs_data = response.secuMeasNewList;
        if (CollectionUtil.isEmpty(list_aqcs_data)) {
            getAqcsListData();
        }
        if (!TextUtils.isEmpty(secuMeasUserStr)) {
            list_aqcs_view = GsonUtil.getGson().fromJson(secuMeasUserStr, new TypeToken<ArrayList<SelectAqcsViewBean>>() {
            }.getType());
            addAqcsView();
        }
    }

    /**
     * 显示现场监护人
     */
    private void showModifyXcjh(FireParamBean response) {
        // Appends the loaded guardians to mXcjhPeopleList, using the user id as both id and userId
        // so duplicate checks work.
        List<JobTicketXcjBean> list = response.getCurrentGuardianList();
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                JobTicketXcjBean bean = list.get(i);
                if (bean != null) {
                    SearchUserBarbarismRecord.ListBean xcjh = new SearchUserBarbarismRecord.ListBean();
                    xcjh.id = bean.getUserId();
                    xcjh.setUserId(bean.getUserId());
                    xcjh.setUserName(bean.getUserName());
                    xcjh.certNum = bean.getCertNo();
                    xcjh.certPic = bean.getCertPhoto();
                    mXcjhPeopleList.add(xcjh);
                }
            }
            if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
                addXcjhPeopleData();
            }
        }
    }

    /**
     * 展示现场监护人，最多5人
     */
    private void addXcjhPeopleData() {
        // Rebuilds every row and list_img_video in the same order; the add button hides at exactly
        // five entries.
        ll_xcjh.removeAllViews();
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mXcjhPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            EditText noNum = (EditText) view.findViewById(R.id.et_number);
            ImgVideoLayout noPic = (ImgVideoLayout) view.findViewById(R.id.iv_zjz);
            name.setText(bean.userName);
            noNum.setText(bean.certNum);
            noPic.setOnlyOne(1);
            list_img_video.add(noPic);
            int parentPosition = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeXcjhPeople(parentPosition, v));
            name.setOnClickListener(v -> onXcjhPeopleClick(parentPosition, v));

            // Three slots with the certificate photo first, as the layout expects.
            ArrayList<String> picList = new ArrayList<>();
            picList.add(StringUtil.empty(bean.certPic));
            picList.add("");
            picList.add("");
            // The row index is captured so setImgVideoSelect writes into this row's layout.
            noPic.setLocalPickWithUrls(mActivity, 200, null, picList, index -> {
                chooseMediaForIndex(parentPosition, index);
            }, url -> previewLayoutImage(noPic, url));
            ll_xcjh.addView(view);
        }
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size() == 5 ? View.GONE : View.VISIBLE);
    }

    /**
     * Saves typed data first, since the rebuild recreates every row from the list.
     */
    private void removeXcjhPeople(int index, View view) {
        getJhrData();
        mXcjhPeopleList.remove(index);
        addXcjhPeopleData();
    }

    /**
     * Saves typed data and remembers the row, then replaces the person through request 1091.
     */
    private void onXcjhPeopleClick(int parentPosition, View view) {
        getJhrData();
        mClickXcjhPeopleIndex = parentPosition;
        getSubCompany(1091);
    }

    /**
     * mIndex must be set before the picker opens, because setImgVideoSelect reads it when the
     * result comes back.
     */
    private void chooseMediaForIndex(int parentPosition, int itemPosition) {
        mIndex = parentPosition;
        chooseMedia(itemPosition);
    }

    /**
     * Opens the gallery on the tapped row's own layout.
     */
    private void previewLayoutImage(ImgVideoLayout layout, String url) {
        GalleryUtil.toGallery(mActivity, url, layout);
    }

    /**
     * 显示审批人数据
     */
    private void showModifyApproveData(FireParamBean response) {
        // Keeps only approver groups of type 1 and builds the adapter over them, replacing any
        // template list.
        List<SearchUserBarbarismRecord.ListBean> list = response.gettZyApprove();
        if (CollectionUtil.notEmpty(list)) {
            List<SearchUserBarbarismRecord.ListBean> approveList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = list.get(i);
                if (bean != null) {
                    int totalType = bean.getType();
                    if (totalType == 1) {
                        approveList.add(bean);
                    }
                }
            }
            if (CollectionUtil.notEmpty(approveList)) {
                mApproveBeans = approveList;
                // Records the itemType "2" approvers for duplicate checks.
                initOtherApproveData(mApproveBeans);
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            }
        }
    }

    /**
     * Appends name and id in step so both lists keep the same indexes.
     */
    private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> list) {
        for (SearchUserBarbarismRecord.ListBean bean : list) {
            if (bean != null && TextUtils.equals("2", bean.getItemType())) {
                mOtherApproveList.add(bean.getUserName());
                mOtherApproveIdList.add(Integer.valueOf(bean.getUserId()));
            }
        }
    }

    /**
     * 显示抄送人
     */
    private void showModifyCcData(FireParamBean response) {
        // Copy recipients are stored as JSON; a non-empty parse replaces ccUsers.
        if (!TextUtils.isEmpty(response.copyInformation)) {
            List<SearchUserBarbarismRecord.ListBean> list = GsonUtil.getGson().fromJson(response.copyInformation,
                    new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {
                    }.getType());
            if (CollectionUtil.notEmpty(list)) {
                ccUsers = list;
                addCCView();
            }
        }
    }

    /**
     * 显示验收人员列表
     */
    private void showModifyCheckPeople(FireParamBean response) {
        // Accepting people come back as JSON users and are appended to mCheckPeopleList.
        String checkUserStr = response.getCheckUserStr();
        if (TextUtils.isEmpty(checkUserStr)) {
            return;
        }
        List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(checkUserStr,
                new TypeToken<List<JobTicketBean.User>>() {
                }.getType());
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                JobTicketBean.User user = list.get(i);
                if (user != null) {
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.setUserId(user.getId());
                    bean.setUserName(user.getName());
                    mCheckPeopleList.add(bean);
                }
            }
            if (CollectionUtil.notEmpty(mCheckPeopleList)) {
                addCheckPeopleData();
            }
        }
    }

    /**
     * 编辑页面显示审核人
     */
    private void setModifyReviewer(FireParamBean response) {
        // Reviewers are rebuilt with only userId and name, appended to mReviewerList.
        String approveNames = response.getApproveNames();
        if (TextUtils.isEmpty(approveNames)) {
            return;
        }
        List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(approveNames,
                new TypeToken<List<JobTicketBean.User>>() {}.getType());
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                JobTicketBean.User user = list.get(i);
                SearchUserBarbarismRecord.ListBean reviewer = new SearchUserBarbarismRecord.ListBean();
                reviewer.setUserName(user.getName());
                reviewer.setUserId(user.getId());
                mReviewerList.add(reviewer);
            }
            addReviewerData();
        }
    }

    /**
     * 编辑显示相关作业数据
     */
    private void setOtherZyData(FireParamBean response) {
        // A parse error is printed and leaves mRelationOtherList unchanged.
        String otherZy = response.getOtherZy();
        try {
            if (!TextUtils.isEmpty(otherZy)) {
                List<RelationJobTicketResultBean> list = GsonUtil.getGson().fromJson(otherZy,
                        new TypeToken<List<RelationJobTicketResultBean>>() {
                        }.getType());
                if (CollectionUtil.notEmpty(list)) {
                    mRelationOtherList = (ArrayList<RelationJobTicketResultBean>) list;
                    addRelationOtherWorkData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑页面显示安全措施检查人
     */
    private void showModifyAqcs(FireParamBean response) {
        // Same rebuild for the plain-mode checkers.
        String secuMeasStr = response.getSecuMeasStr();
        if (TextUtils.isEmpty(secuMeasStr)) {
            return;
        }
        List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(secuMeasStr,
                new TypeToken<List<JobTicketBean.User>>() {}.getType());
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                JobTicketBean.User user = list.get(i);
                if (user != null) {
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.setUserId(user.getId());
                    bean.setUserName(user.getName());
                    mAqcsPeopleList.add(bean);
                }
            }
            if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
                addAqcsPeopleData();
            }
        }
    }

    /**
     * Turns people into a JSON list of JobTicketBean.User built from userId and userName, skipping
     * null entries; no people gives an empty string.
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

    /**
     * Builds guardian records from userId, userName and certNo, skipping nulls; an empty input
     * gives an empty list.
     */
    private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> list) {
        List<JobTicketXcjBean> result = new ArrayList<>();
        if (CollectionUtil.notEmpty(list)) {
            for (SearchUserBarbarismRecord.ListBean bean : list) {
                if (bean != null) {
                    JobTicketXcjBean xcjBean = new JobTicketXcjBean();
                    xcjBean.setUserId(bean.userId);
                    xcjBean.setUserName(bean.userName);
                    xcjBean.setCertNo(bean.certNo);
                    result.add(xcjBean);
                }
            }
        }
        return result;
    }

    /**
     * The adapter reports which group to change; the picked people then replace its node list
     * through request 10085.
     */
    @Override
    public void onSelectApprove(String itemType, int position) {
        mIsChangeOtherApprove = TextUtils.equals("2", itemType) ? true : false;
        mIsAddApprove = false;
        mSelectApprovePosition = position;
        selectApproveUser(10085);
    }

    /**
     * An itemType "2" group is removed whole; other groups keep their place with a single empty
     * node, so the required-approver check sees them unfilled.
     */
    @Override
    public void onDeleteApprove(int parentPosition, int childPosition, String itemType) {
        if (TextUtils.equals("2", itemType)) {
            mApproveBeans.remove(parentPosition);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        } else {
            List<JobTicketApproveNodeList> list = new ArrayList<>();
            JobTicketApproveNodeList node = new JobTicketApproveNodeList();
            node.userId = 0;
            node.userName = "";
            list.add(node);
            mApproveBeans.get(parentPosition).tzyApproveNodeList = list;
            mJobTicketApproveAdapter.notifyItemChanged(parentPosition);
        }
    }

    /**
     * Sets the approver template as mApproveBeans and binds a new adapter; addApprovePeople also
     * calls this when no adapter exists yet.
     */
    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            mApproveBeans = list;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    @Override
    public void getJobTicketApproveInfoError(String errorInfo) {
    }

    /**
     * Fills the form, then finds the first current approval of type 12 and keeps its id and first
     * node for the review update.
     */
    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord jobTicketDetailRecord) {
        loadingDialog.dismiss();
        FireParamBean response = jobTicketDetailRecord.object;
        if (response != null) {
            showModifyBaseData(response);
            List<ApproveBean.DataBean> list = response.getCurrentTzyApprove();
            if (CollectionUtil.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    ApproveBean.DataBean dataBean = list.get(i);
                    if (dataBean != null) {
                        int type = dataBean.getType();
                        if (type == 12) {
                            mApplyId = dataBean.getId();
                            List<JobTicketApproveNodeList> approveNodeLists = dataBean.tzyApproveNodeList;
                            if (CollectionUtil.notEmpty(approveNodeLists)) {
                                approveNodeBean = approveNodeLists.get(0);
                            }
                            // Stops at the first type-12 entry.
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getJobTicketGetInfoError(String errorInfo) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorInfo);
    }

    /**
     * The dialog is dismissed in getJobTicketGetInfoOk or its error callback.
     */
    private void getData() {
        loadingDialog.show();
        mPresenter.getJobTicketInfo(mWorkId, mUserId);
    }

    /**
     * 选择单个人员
     *
     * @param requestCode int
     */
    private void getSubCompany(int requestCode) {
        // Always opens the single-person picker with type 2; only the request code decides which
        // section the result fills.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 选择人员，结果按 isFireUser 分发
     */
    private void toConfirmOrLookUser(int type) {
        // Every call uses request 100; isFireUser, set just before, decides the target in
        // selectDataByJobTicketUserActivity.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 选择作业人员
     */
    private void toFireLookUser() {
        // Returns with result code 102 on request 101.
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Opens the upload-user picker for the given sub-enterprise, passing its id as text.
     */
    private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", "" + bean.subEnterId);
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 添加审批人
     */
    private void addApprovePeople() {
        // Resets the previous dialog's data before a new dialog replaces it.
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog.OnDialogClickListener() {
            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean bean) {
                mApproveBeans.add(bean);
                // The first group added creates the adapter through getJobTicketApproveInfoOk.
                if (mJobTicketApproveAdapter == null) {
                    getJobTicketApproveInfoOk(mApproveBeans);
                } else {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSelectJhr() {
                // Marks the 10085 result for the dialog instead of an existing group.
                mIsAddApprove = true;
                selectApproveUser(10085);
            }
        });
        mAddApprovePeopleDialog.show();
    }

    /**
     * Passes mCompanyList, which stays null until onGetSubEnterprisesAllSuccess arrives.
     */
    private void selectApproveUser(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Redraws so the remaining rows get fresh indexes.
     */
    private void removeReviewer(int index, View view) {
        mReviewerList.remove(index);
        addReviewerData();
    }

    /**
     * 选择按钮隐藏和展开
     */
    private void hideOrOpenBase() {
        // Hides the base section when it is open and shows it when closed, then flips the flag.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen ? true : false);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * 选择按钮隐藏和展开
     */
    private void hideOrOpenWorkUser() {
        ll_work_user_container.setVisibility(mWorkUserIsOpen ? View.GONE : View.VISIBLE);
        tv_work_user_title.setSelected(mWorkUserIsOpen ? true : false);
        mWorkUserIsOpen = !mWorkUserIsOpen;
    }

    /**
     * 选择按钮隐藏和展开
     */
    private void hideOrOpenJhr() {
        ll_jhr_container.setVisibility(mJhrIsOpen ? View.GONE : View.VISIBLE);
        tv_jhr_title.setSelected(mJhrIsOpen ? true : false);
        mJhrIsOpen = !mJhrIsOpen;
    }

    /**
     * 选择按钮隐藏和展开
     */
    private void hideOrOpenJcsb() {
        ll_jcsb_container.setVisibility(mJcsbIsOpen ? View.GONE : View.VISIBLE);
        tv_jcsb_title.setSelected(mJcsbIsOpen ? true : false);
        mJcsbIsOpen = !mJcsbIsOpen;
    }

    /**
     * 选择按钮隐藏和展开
     */
    private void hideOrOpenOther() {
        ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
        tv_other.setSelected(mOtherIsOpen ? true : false);
        mOtherIsOpen = !mOtherIsOpen;
    }

    private void selectDataByJobTicketUserActivity(Intent data) {
        // Routes the request-100 result by isFireUser: roles 8, 2, 3 and 4 set an id, a name and a
        // delete icon; 5 and 55 add or replace accepting people; 6 and 66 feed the approver data
        // or the dialog.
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
            // setCheckPeopleData reads the bean from the Intent again and runs its own duplicate
            // check.
            setCheckPeopleData(data, true);
        } else if (isFireUser == 55) {
            setCheckPeopleData(data, false);
        } else if (isFireUser == 6) {
            setApproveData(bean);
        } else if (isFireUser == 66) {
            mAddApprovePeopleDialog.setSelectUser(bean);
        }
    }

    /**
     * 设置审批人
     */
    private void setApproveData(SearchUserBarbarismRecord.ListBean bean) {
        // 是否已包含名称和Id相同的其他单位人员
        boolean isCheck = false;
        // Refuses a person already among the itemType "2" approvers when adding or changing such a
        // group; then appends a new group or overwrites the selected group's person.
        String userName = bean.userName;
        int userId = bean.userId;
        if ((mIsAddApprove || mIsChangeOtherApprove) && CollectionUtil.notEmpty(mOtherApproveList)) {
            for (int i = 0; i < mOtherApproveList.size(); i++) {
                String nameAll = mOtherApproveList.get(i);
                int IdAll = mOtherApproveIdList.get(i);
                if (TextUtils.equals(userName, nameAll) && userId == IdAll) {
                    isCheck = true;
                    break;
                }
            }
            if (isCheck) {
                DebugUtil.toast("已经添加过了~");
                return;
            }
        }
        // 新增审批人
        if (mIsAddApprove) {
            // A new group also goes into both duplicate lists, keeping them in step.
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
            // Only the group's userId and name change here; the adapter row is refreshed.
            SearchUserBarbarismRecord.ListBean bean1 = mApproveBeans.get(mSelectApprovePosition);
            bean1.setUserId(bean.userId);
            bean1.setUserName(bean.userName);
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);
            // When the edited group has itemType "2", both duplicate lists are rebuilt from all
            // such groups.
            if (TextUtils.equals("2", bean1.getItemType())) {
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean bean2 = mApproveBeans.get(i);
                    if (TextUtils.equals("2", bean2.getItemType())) {
                        mOtherApproveList.add(bean2.getUserName());
                        mOtherApproveIdList.add(bean2.getUserId());
                    }
                }
            }
        }
    }

    /**
     * 手动输入作业人员
     */
    private void getWorkUserInfoByInput() {
        // The dialog is opened for type 5 and returns one filled-in person.
        new JobTicketUserInfoInputDialog(mContext, 5, bean -> {
            onWorkUserPicked(bean);
        }).show();
    }

    private void onWorkUserPicked(SpecialOperatingVosRecord.ListBean bean) {
        // Sets isFireUser to 0 so addWorkUserInfo accepts the person.
        isFireUser = 0;
        addWorkUserInfo(bean);
        closeSoft();
    }

    private void relationOtherWork(int i) {
        // Returns selected tickets under 'result' with request 1007.
        Intent intent = new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent, i);
        IntentUtil.startAnim(mActivity);
    }

    private void getAssessment(int requestCode) {
        // Asks for assessment items of type 5.
        Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
        intent.putExtra("types", 5);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 风险辨识结果追加到输入框
     */
    private void setAssessmentData(Intent data) {
        // Joins the items' content with commas and appends after a comma when the field already
        // has text, so 'a' plus items b and c gives 'a,b,c'.
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> list = data.getParcelableArrayListExtra("result");
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(list.get(i).content);
            }
        }
        String old = et_risk_result.getText().toString();
        if (TextUtils.isEmpty(old)) {
            et_risk_result.setText(builder.toString());
        } else {
            et_risk_result.setText(old + "," + builder.toString());
        }
        DebugUtil.log("et_length: " + et_risk_result.getText().length());
        // Puts the cursor at the end of the new text.
        et_risk_result.setSelection(et_risk_result.getText().length());
    }

    /**
     * 添加相关作业，已存在的不重复添加
     */
    private void setRelationOtherWorkData(Intent data) {
        // New related tickets are added unless their id is already listed; the first batch is
        // added as is.
        ArrayList<RelationJobTicketResultBean> list = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(list)) {
            if (CollectionUtil.isEmpty(mRelationOtherList)) {
                mRelationOtherList.addAll(list);
            } else {
                for (RelationJobTicketResultBean bean : list) {
                    if (bean == null) {
                        continue;
                    }
                    boolean exists = false;
                    for (int i = 0; i < mRelationOtherList.size(); i++) {
                        RelationJobTicketResultBean old = mRelationOtherList.get(i);
                        if (old != null && bean.id == old.id) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        mRelationOtherList.add(bean);
                    }
                }
            }
        }
        // Redraws only when there is something to show, so an empty result leaves the rows as they
        // were.
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }

    /**
     * 辨识图片
     */
    private void pickIdentPhoto(int index) {
        // Slot 0 takes photos only (no video); other slots use the picker's default limits. Both
        // open the camera.
        mIvPosition1 = index;
        mImgVideoType = 1;
        if (index == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            createHandler.withMaxVideoSelectable(0);
            createHandler.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            createHandler.build().show();
        }
    }

    /**
     * Same as pickIdentPhoto, used by add mode.
     */
    private void pickIdentPhotoAlt(int index) {
        mIvPosition1 = index;
        mImgVideoType = 1;
        if (index == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            createHandler.withMaxVideoSelectable(0);
            createHandler.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            createHandler.build().show();
        }
    }

    /**
     * Both previews open the gallery on the identification layout.
     */
    private void previewIdentPhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl);
    }

    private void previewIdentPhotoAlt(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl);
    }

    /**
     * 审批照片
     */
    private void pickApprovePhoto(int index) {
        // Records slot and type 5 for the approval layout; slot 0 allows no video.
        mIvPosition4 = index;
        mImgVideoType = 5;
        if (index == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            createHandler.withMaxVideoSelectable(0);
            createHandler.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            createHandler.build().show();
        }
    }

    private void pickApprovePhotoAlt(int index) {
        mIvPosition4 = index;
        mImgVideoType = 5;
        if (index == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            createHandler.withMaxVideoSelectable(0);
            createHandler.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            createHandler.build().show();
        }
    }

    private void previewApprovePhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    private void previewApprovePhotoAlt(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    /**
     * 作业简图
     */
    private void pickSketchPhoto(int index) {
        // Loaded tickets use the same photo-or-draw choice as add mode.
        selectPhotoOrDraw(index);
    }

    private void previewSketchPhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl_syt);
    }

    /**
     * 预览作业简图
     *
     * @param url String
     */
    private void previewSketchPhotoAlt(String url) {
        GalleryUtil.toGallery(this, url, ivl_syt);
    }

    /**
     * 审核图片
     */
    private void pickReviewPhoto(int index) {
        // Review photos always use the camera with no video.
        mIvPosition3 = index;
        mImgVideoType = 3;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        createHandler.withMaxVideoSelectable(0);
        createHandler.build().show();
    }

    private void previewReviewPhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, il_review_st);
    }

    /**
     * 拍照或选图返回
     *
     * @param requestCode int
     * @param resultCode  int
     * @param intent      Intent
     */
    private void setImgVideoSelect(int requestCode, int resultCode, Intent intent) {
        // Reads the picker's result and writes its first path into the layout chosen by
        // mImgVideoType at its remembered slot. Offline, a layout not in offline mode gets a toast
        // instead.
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, intent);
        if (CollectionUtil.notEmpty(list)) {
            String url = list.get(0);
            if (mImgVideoType == 1) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)) {
                    if (!ivl.isOffLineModel()) {
                        DebugUtil.toast("请检查网络~");
                    } else {
                        ivl.setLocalImgByIndex(mIvPosition1, url, true);
                    }
                } else {
                    ivl.setLocalImgByIndex(mIvPosition1, url, true);
                }
            } else if (mImgVideoType == 2) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)) {
                    if (!ivl_syt.isOffLineModel()) {
                        DebugUtil.toast("请检查网络~");
                    } else {
                        ivl_syt.setLocalImgByIndex(mIvPosition2, url, true);
                    }
                } else {
                    ivl_syt.setLocalImgByIndex(mIvPosition2, url, true);
                }
            } else if (mImgVideoType == 3) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)) {
                    if (!il_review_st.isOffLineModel()) {
                        DebugUtil.toast("请检查网络~");
                    } else {
                        il_review_st.setLocalImgByIndex(mIvPosition3, url, true);
                    }
                } else {
                    il_review_st.setLocalImgByIndex(mIvPosition3, url, true);
                }
            } else if (mImgVideoType == 4) {
                // -1 selects the certificate layout; any other mIndex selects that guardian row's
                // layout.
                zjz_img_video = mIndex < 0 ? img_video_zjz : list_img_video.get(mIndex);
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)) {
                    if (!zjz_img_video.isOffLineModel()) {
                        DebugUtil.toast("请检查网络~");
                    } else {
                        // A certificate photo always goes into slot 0.
                        zjz_img_video.setLocalImgByIndex(0, url, mIsTakePhoto, false);
                    }
                } else {
                    zjz_img_video.setLocalImgByIndex(0, url, mIsTakePhoto, false);
                }
            } else if (mImgVideoType == 5) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)) {
                    if (!iv_approve_photo.isOffLineModel()) {
                        DebugUtil.toast("请检查网络~");
                    } else {
                        iv_approve_photo.setLocalImgByIndex(mIvPosition4, url, true);
                    }
                } else {
                    iv_approve_photo.setLocalImgByIndex(mIvPosition4, url, true);
                }
            }
        }
    }

    /**
     * 选择单位
     *
     * @param requestCode int
     */
    private void toOrgList2(int requestCode) {
        // Opens the organisation picker for the user's own enterprise.
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        intent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 展示审核人数据
     */
    private void addReviewerData() {
        // Rebuilds every reviewer row; the delete and rename listeners capture the row index.
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            name.setText(bean.userName);
            int parentPosition = i;
            //删除审核人
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeReviewer(parentPosition, v));
            //重选审核人
            name.setOnClickListener(v -> onReviewerClick(parentPosition, v));
            ll_reviewer.addView(view);
        }
    }

    /**
     * 展示相关作业数据
     */
    private void addRelationOtherWorkData() {
        // Each row shows 'type-num' and a delete icon.
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            name.setText(bean.type + "-" + bean.num);
            int parentPosition = i;
            //移除相关作业
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeRelationOtherWork(parentPosition, v));
            ll_relation_other_work.addView(view);
        }
    }

    /**
     * 移除相关作业
     */
    private void removeRelationOtherWork(int index, View view) {
        // Redraws so later rows move up one index.
        mRelationOtherList.remove(index);
        addRelationOtherWorkData();
    }

    /**
     * Clears the equipment and, when the device came from it, also clears and unlocks the device.
     */
    private void deleteVideoNum() {
        iv_video_num.setVisibility(View.GONE);
        mVideoDeviceNo = "";
        tx_video_num.setText("");
        tx_video_num.setHint("请选择移动视频");
        if (isQitiNo == 1) {
            isQitiNo = 0;
            deleteAnalysisDevice();
            tv_device.setEnabled(true);
        }
    }

    /**
     * 选择时分秒
     *
     * @param isStart 是否是开始时间
     */
    private void setTime(boolean isStart) {

        // 'HH:mm:ss' is split into three ints for the wheel; '09:00:00' opens at 9, 0, 0.
        String[] mTime = isStart ? startHms.split(":") : endHms.split(":");
        int chooseH = Integer.parseInt(mTime[0]);
        int chooseM = Integer.parseInt(mTime[1]);
        int chooseS = Integer.parseInt(mTime[2]);

        WheelViewHMSBottomDialog wheelViewHMSBottomDialog = new WheelViewHMSBottomDialog(this, chooseH, chooseM, chooseS,
                (selectHour, selectminute, selectsecond, hourString, minuteSrting, secondSrting) -> {
                    if (isStart) {
                        // The label joins the date already chosen with the picked time, and
                        // startHms keeps the time alone.
                        tv_start_time.setText(startDate + " " + hourString + ":" + minuteSrting + ":" + secondSrting);
                        startHms = hourString + ":" + minuteSrting + ":" + secondSrting;
                    } else {
                        tv_end_time.setText(endDate + " " + hourString + ":" + minuteSrting + ":" + secondSrting);
                        endHms = hourString + ":" + minuteSrting + ":" + secondSrting;
                    }
                });
        wheelViewHMSBottomDialog.show();
    }

    /**
     * 选择日期，之后选择时分秒
     *
     * @param isStart 是否是开始时间
     */
    private void setYmd(boolean isStart) {

        // Splits the current 'yyyy-MM-dd' into parts to open the calendar there; the picked date
        // is stored before the time picker opens.
        String currentTime = isStart ? startDate : endDate;

        String[] time = currentTime.split("-");
        showCalendarDialog(time, true, (datePicker, year, month, day) -> {

            String mMonthStr, mDayStr;

            // The picker's month counts from 0; it is padded after adding one, so 0 becomes "01".
            int newMonth = month + 1;
            if (newMonth < 10) {
                mMonthStr = "0" + newMonth;
            } else {
                mMonthStr = "" + newMonth;
            }

            if (day < 10) {
                mDayStr = "0" + day;
            } else {
                mDayStr = "" + day;
            }

            String time_ = year + "-" + mMonthStr + "-" + mDayStr;
            if (isStart) {
                startDate = time_;
            } else {
                endDate = time_;
            }
            // Goes straight on to the time of day, so the label updates only after both steps.
            setTime(isStart);
        });
    }

    /**
     * 点击重选审核人
     *
     * @param parentPosition int
     * @param view           View
     */
    private void onReviewerClick(int parentPosition, View view) {
        // The reviewer at this row is replaced through request 1051.
        mClickReviewerIndex = parentPosition;
        getSubCompany(1051);
    }

    /**
     * 展示验收人
     */
    private void addCheckPeopleData() {
        // Rebuilds the accepting people rows with index-capturing listeners.
        ll_check_people.removeAllViews();
        for (int i = 0; i < mCheckPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView name = (TextView) view.findViewById(R.id.tv_name);
            name.setText(bean.userName);
            int parentPosition = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeCheckPeople(parentPosition, v));
            name.setOnClickListener(v -> onCheckPeopleClick(parentPosition, v));
            ll_check_people.addView(view);
        }
    }

    /**
     * 移除验收人
     */
    private void removeCheckPeople(int index, View view) {
        mCheckPeopleList.remove(index);
        addCheckPeopleData();
    }

    /**
     * 点击重选验收人
     *
     * @param parentPosition int
     * @param view           View
     */
    private void onCheckPeopleClick(int parentPosition, View view) {
        // isFireUser 55 makes the request-100 result replace this row.
        mClickCheckPeopleIndex = parentPosition;
        isFireUser = 55;
        toConfirmOrLookUser(2);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        // Kept for the multi-person picker.
        mCompanyList = list;
    }

    /**
     * 作业简图：拍照或手绘
     */
    private void selectPhotoOrDraw(int index) {
        // The dialog offers the camera (type 2, result through setImgVideoSelect) or the
        // hand-drawing screen (request 10082).
        mIvPosition2 = index;
        new PhotoSelBottomDialog(this, "绘 图", new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mImgVideoType = 2;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder createHandler = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                createHandler.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                createHandler.withMaxVideoSelectable(0);
                createHandler.build().show();
            }

            @Override
            public void photo() {
                goDraw(10082);
            }
        }).show();
    }

    private void goDraw(int requestCode) {
        // The drawing screen returns its image URL under 'result'.
        startActivityForResult(new Intent(mContext, HuaBanActivity.class), requestCode);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    public void checkError(String errorInfo) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorInfo);
    }

    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        // A guardian without a location tag stops the flow; otherwise type 0 opens the map and
        // type 1 continues into checkInfo.
        loadingDialog.dismiss();
        if (bean.getIsBindCard() == 0) {
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        } else if (checkGuardianType == 0) {
            getDrawMap(1012);
        } else {
            checkInfo();
        }
    }

    /**
     * 人脸识别完成后提交
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        // Only events from the two face screens resume an upload: type 1 sends mParamBean and type
        // 2 sends mUpdateApproveBean.
        if (event != null) {
            String className = event.className;
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className)
                    || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
                int type = event.type;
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

    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list) {
        // list_device is replaced while mListDevice is appended to, and both get exactly the
        // non-null beans.
        list_device = new ArrayList<>();
        for (FxDeviceBean.ObjectBean bean : list) {
            if (bean != null) {
                list_device.add(bean);
                mListDevice.add(bean.getDevIdCard() + "-" + bean.getDevName());
            }
        }
    }

    @Override
    public void onGetEducationStateError(String errorInfo) {
        DebugUtil.toast(errorInfo);
    }

    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean bean) {
        // 1 shows the education section, which checkInfo then requires on pass.
        isEducationState = bean.getIsExistZyEduProcess();
        ll_education.setVisibility(isEducationState == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetRiskPointListError(String errorInfo) {
        DebugUtil.toast(errorInfo);
    }

    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        // Builds the labels in pointList order: 'area-name', or just the name when there is no
        // area; an empty result hides the section.
        if (CollectionUtil.notEmpty(list)) {
            pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String area = StringUtil.empty(list.get(i).getRiskpointarea());
                String name = StringUtil.empty(list.get(i).getRiskpointname());
                if (TextUtils.isEmpty(area)) {
                    list_select_point.add(name);
                } else {
                    list_select_point.add(area + "-" + name);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetZyFenceListError(String errorInfo) {
        DebugUtil.toast(errorInfo);
    }

    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean bean) {
        // Shows the fence row when zyFlag is 1 and appends the fence names in fenceList order for
        // selectFence.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key to the base class; the back key reaches onBackPressed that way.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> list) {
        // Index i in list_spjc, mVideoEquipments and mVideoNames describes the same device.
        list_spjc = list;
        for (int i = 0; i < list.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean bean = list.get(i);
            mVideoEquipments.add(bean == null ? "" : bean.getId());
            mVideoNames.add(bean == null ? "" : bean.getVname());
        }
    }

    @Override
    public void onGetTimeLimitSuccess(String info) {
    }

    @Override
    public void onJudgeDateIsHolidayError(String errorInfo) {
    }

    @Override
    public void onJudgeDateIsHolidaySuccess(int isHoliday) {
    }
}
