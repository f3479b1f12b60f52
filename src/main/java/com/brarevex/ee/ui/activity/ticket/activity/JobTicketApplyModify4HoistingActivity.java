/*
 * Runs the screen for a hoisting job ticket in several modes, chosen by the "entryType" extra: 1
 * creates a new ticket, 3 reviews one (pass or not pass), 4 confirms its safety measures, and any
 * other value edits an existing ticket. bindMvp reads the extras and builds two presenters; init,
 * initData and initView then load user data, stored flags and server lists, and the view callbacks
 * below fill fields and lists as results arrive. Pickers are started with startActivityForResult,
 * and onActivityResult routes each answer by request code into a list of chosen people, each
 * rebuilt into a LinearLayout by an add…Data or add…View method. Saving or submitting runs
 * checkFence or checkGuardian, then checkInfo, which validates and builds a FireParamBean, then a
 * holiday check, a confirm dialog and an optional face check reported over EventBus, and finally
 * the presenter upload.
 */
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import com.google.gson.Gson;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.utils.CollectionUtil;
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
import com.brarevex.ee.ui.activity.SelectCommandUserActivity;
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
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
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
import com.tbruyelle.rxpermissions2.Permission;
import java.util.Collections;
import org.greenrobot.eventbus.EventBus;
import android.view.KeyEvent;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.SetUpAqcsBean;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 ***  吊装作业票申请修改
 **/
public class JobTicketApplyModify4HoistingActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    /**
     * Identification photo layout. Its list is read in checkInfo, where the first slot is required
     * when jobTicketIsPhoto is 1 and full checks apply; picker results reach it through
     * setImgVideoSelect with mImgVideoType 1 and slot mIvPosition1.
     */
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    /**
     * Applicant signature widget. Its upload callback stores the returned URL in mFinalSignUrl,
     * which checkInfo requires on full checks; modes 3 and 4 turn signing off.
     */
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    /**
     * Certificate photo layout, limited to one image in initView. Picker results land here when
     * mImgVideoType is 3 and mIndex is -1.
     */
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    /**
     * Review section container, made visible only by initReviewUi in mode 3 and hidden in the
     * default branch of initView.
     */
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    /**
     * Approval photo layout whose local list is sent as the approvePhoto JSON; picks use
     * mImgVideoType 5 and slot mIvPosition4.
     */
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    /**
     * Reviewer signature in mode 3; its upload callback fills mFinalReviewSignUrl, which
     * approveUploadData refuses to go on without.
     */
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;
    /**
     * Review photo layout (mImgVideoType 2, slot mIvPosition2); approveUploadData requires its
     * first slot when jobTicketIsPhoto is 1.
     */
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    /**
     * Same value as the literal 2003 that showAqcsUi passes to the measure screen and that
     * onActivityResult answers by reloading the measure data.
     */
    private static final int CODE_AQ_CS_REQUEST = 2003;
    /**
     * Matches the literal 4 that this screen sends as the ticket kind: setTypes(4), the "types"
     * extras and maps, the approve-info request and the policy lookup.
     */
    private static final int JOB_TICKET_TYPE = 4;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    /**
     * One row per entry of mWorkUsers; addFireView rebuilds all rows, so a row's index always
     * matches its list position.
     */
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
    /**
     * Approval levels list; initView turns off its nested scrolling so it scrolls with the outer
     * NestedScrollView instead of on its own.
     */
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    /**
     * Tells setImgVideoSelect which layout the next picker result belongs to: 1 identification
     * photos, 2 review photos, 3 certificate photos, 5 approval photos. It must be set before the
     * picker opens, since the result arrives later in onActivityResult.
     */
    private int mImgVideoType;
    private Context mContext;
    private FragmentActivity mActivity;
    /**
     * Ticket id from the "workId" extra; used to load the ticket, to load the measures in mode 4
     * and as the ticket id in the review bean.
     */
    private String mWorkId;
    /**
     * Start as the logged-in user in init, then replaced by the "userId" and "userName" extras
     * when those name a different user; every save, review and picker call uses these values.
     */
    private String mUserName;
    private int mUserId;
    private LoginRecord.object mUserInfo;
    /**
     * Ticket as loaded by showModifyBaseData. onGetSetUpAqcsSuccess uses it to redraw the
     * multi-person measure rows if the setting arrives after the ticket.
     */
    private FireParamBean mLoadedBean; // 已加载的作业票
    private JobTicketApplyModifyPresenter mPresenter;
    /**
     * Bean kept for upload while the holiday check, confirm dialog and face check run;
     * addModifyUploadData stores it and both submitJobTicket and onEventBus send it.
     */
    private FireParamBean mParamBean;
    /**
     * Id of the first approval record of type 12 in the loaded ticket; approveUploadData sends it
     * as the first field of the review bean.
     */
    private int mApplyId;
    /**
     * Applicant of the loaded ticket. When the id is 0 or the name empty, checkInfo sends the
     * current user instead, so an edited ticket keeps its first applicant.
     */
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

    /**
     * Previews a guardian's certificate layout; addXcjhPeopleData passes the row's own layout, so
     * each preview shows that row's photos.
     */
    private void openGallery(ImgVideoLayout imgVideo, String title) {
        GalleryUtil.toGallery(mActivity, title, imgVideo);
    }

    /**
     * Confirm bar, shown only in mode 4; its button shares the submit path with tv_commit.
     */
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    /**
     * Save and submit bar, shown in every mode except 3 and 4.
     */
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_pass,needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_not_pass,needClick = true)
    private TextView tv_not_pass;
    /**
     * Review payload built by approveUploadData; sent after the holiday check, either directly or
     * by onEventBus after face recognition.
     */
    private UpdateApproveBean mUpdateApproveBean;
    @ViewInject(id = R.id.tv_confirm,needClick = true)
    private TextView tv_confirm;
    /**
     * Approval levels. checkInfo reads node 0 of each entry's tzyApproveNodeList as the chosen
     * approver, so every level is expected to carry at least one node (onDeleteApprove keeps an
     * empty one).
     */
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private ApproveAdapter mApproveAdapter;

    /**
     * Callback of the level wheel. The index points into WorkUtil.JOB_TICKET_LEVEL4, and checkInfo
     * sends it plus one as the grade.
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
    /**
     * The four time parts keep a date as "yyyy-MM-dd" and a time as "HH:mm:ss". setYmd and setTime
     * split them, so they must be filled first, by initStartEndTime or showModifyBaseData, before
     * the time pickers open.
     */
    private String startDate;
    private String startHms;
    private String endHms;
    private String endDate;
    /**
     * Tells selectDataByJobTicketUserActivity which field a request-100 result fills: 8 education
     * approver, 2 ticket checker, 3 jdr, 4 finish person, 5 add an acceptance person, 55 replace
     * one, 6 and 66 approval. addWorkUserInfo adds a worker only while it is 0.
     */
    private int isFireUser;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;

    /**
     * Screen mode read from the "entryType" extra in bindMvp; see the values handled in initView.
     */
    private int mActivityType;
    /**
     * Set by onGetZyFenceListSuccess; 1 shows the fence row and makes checkInfo require a chosen
     * fence on full checks.
     */
    private int zyFlag;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;

    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    /**
     * Reviewers shown in ll_reviewer; checkInfo needs at least one on full checks and sends them
     * as the approveNames JSON.
     */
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
    /**
     * Id of the education approver; 0 means none chosen, and checkInfo then sends the current
     * user's id.
     */
    private int mEduCheckId;

    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;
    /**
     * Id of the finish person; 0 means none, and checkInfo then sends the current user's id.
     */
    private int mOverId;

    /**
     * Shows the character count of the weight field, not the weight itself; the weight watcher in
     * inputFilter writes it.
     */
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
    /**
     * From the loaded ticket; when 1, a review pass needs at least two acceptance people.
     */
    private int isOpenManyAccept;
    /**
     * Where a guardian check began: 0 from the place row, so success opens the drawing map; 1 from
     * commit, so success goes on to checkInfo.
     */
    private int checkGuardianType;

    // Opens face detection once the permission is granted
    private void onFacePermission(int i, Permission permission) throws Exception {
        // The int is 1 when requested by submitJobTicket and 2 by submitApprove; onEventBus
        // branches on the same two values when the face screen reports back. mFaceState 2 opens
        // the detect screen with the user id, any other value the face home screen.
        if (permission.granted) {
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, i, "" + mUserId));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, i));
            }
        }
    }

    /**
     * Removes the entry and its row, then rebuilds every row so the delete listeners again carry
     * indexes that match the list.
     */
    private void removeWorkUser(int i, View view) {
        mWorkUsers.remove(i);
        ll_fire_users.removeViewAt(i);
        addFireView();
    }

    /**
     * The wheel index matches list_device because onGetAnalysisDevicesSuccess fills list_device
     * and mListDevice in one loop that skips the same null entries.
     */
    private void onDeviceSelected(int i, String s) {
        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(s);
        devIdCard = list_device.get(i).getDevIdCard();
    }

    /**
     * Reads the launch extras before init, initData and initView use them; with no intent every
     * value keeps its default, so the mode is 0 (edit) and no approval user is set.
     */
    @Override
    protected void bindMvp() {
        Intent intent = getIntent();
        if (intent != null) {
            mActivityType = intent.getIntExtra("entryType", 0);
            mWorkId = intent.getStringExtra("workId");
            // start puts its fourth argument under "userId"; 0 means the screen acts as the
            // logged-in user.
            approvalUserId = intent.getIntExtra("userId", 0);
            approvalUserName = intent.getStringExtra("userName");
            type = intent.getIntExtra("type", 0);
        }
        mPresenter = new JobTicketApplyModifyPresenter(this);
        selectAqcsPresenter = new SelectAqcsPresenter(this);
    }

    /**
     * Error path of the guardian check started by checkXcjhPeopleList; it only closes the loading
     * dialog and shows the message.
     */
    @Override
    public void checkError(String errorStr) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorStr);
    }

    /**
     * Guardian check result. An unbound location tag stops both paths with a long toast; otherwise
     * checkGuardianType decides between opening the fence drawing map (request 1012) and going on
     * with validation.
     */
    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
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
     * Mode 4 measure data from getAqcsData; a null record leaves the list as it was.
     */
    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord object) {
        FireParamBean record = object.object;
        if (null != record) {
            showAqcsUi(record);
        }
    }

    /**
     * Sets up user data and stored flags. The lists created here must exist before any presenter
     * callback or picker result adds to them.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        setTitleStr("吊装作业");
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
        // When the extras name another user, the screen acts as that user and isMe becomes 1,
        // which stops initAddPage and initReviewUi from filling the stored signature.
        if (approvalUserId != 0 && approvalUserId != mUserId) {
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }

        titleLayout.setBackClickListener(this::onBackClick);
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"), this::showZyPolicies);

        // The scroll view takes focus ahead of its children and clears the focused view on each
        // touch, so an edit box loses focus as soon as the user touches the page.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener(this::clearFocusOnTouch);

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
        // mFaceState comes from stored preferences: 0 makes submitData skip face recognition, and
        // 2 picks the detect screen in onFacePermission.
        if (mUserInfo != null) JobTicketFaceUtil.getFaceState(mUserId, mUserInfo.enterpriseId);
        mFaceState = SPUtil.getInt("face_state");

        // A value of 1 puts a required-star icon on both photo titles and makes the first photo
        // slot mandatory in checkInfo and approveUploadData.
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        if (jobTicketIsPhoto == 1) {
            // setCompoundDrawables uses the drawable's bounds as they are, so they are set to the
            // intrinsic size first or the icon would not show.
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
     * A new ticket (mode 1) fetches the approval template; other modes take their levels from the
     * loaded ticket. The remaining requests run in every mode, and their callbacks fill the risk
     * point, video, company, device, education and fence data.
     */
    @Override
    public void initData() {
        if (mActivityType == 1) {
            mPresenter.getJobTicketApproveInfo(mEnterpriseId, 4);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        mPresenter.getRiskPointList(params);
        mPresenter.getVideoEquipmentInfo(mEnterpriseId);
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        mPresenter.getAnalysisDevices(mEnterpriseId);
        mPresenter.getEducationState(params);
        mPresenter.getZyFenceList(params); // 电子围栏
    }


    /**
     * Registers for EventBus, paired with the unregister in onDestroy, then picks the layout for
     * the mode. Mode 1 fills defaults; every other mode loads the ticket by mWorkId.
     */
    @Override
    public void initView() {
        img_video_zjz.setOnlyOne(1);
        EventBus.getDefault().register(this);
        ll_analysis.setVisibility(View.GONE);
        inputFilter();
        rv_approve_info.setNestedScrollingEnabled(false);
        showStart();

        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String signPath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String signUrl) {
                // The returned url is stored only when the upload succeeded.
                if (isSuccess && !TextUtils.isEmpty(signUrl)) {
                    mFinalSignUrl = signUrl;
                }
                loadingDialog.dismiss();
            }
        });

        // 获取措施、专项培训
        Map<String, Object> params = new HashMap<>();
        // The measure setting request; onGetSetUpAqcsSuccess uses its answer to choose between
        // single-person and multi-person measure rows.
        params.put("enterId", mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(params);

        if (mActivityType == 1) {
            initAddPage();
        } else {
            getData();
        }

        // Review mode turns off applicant signing and shows the review section. Mode 4 shows only
        // the measure list and confirm bar and also loads the measures; all other modes show save
        // and submit.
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

    /**
     * Fills the form from the loaded ticket, then looks for the first current approval of type 12.
     * Its id becomes mApplyId and its first node becomes approveNodeBean, and both go into the
     * review bean.
     */
    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord object) {
        loadingDialog.dismiss();

        FireParamBean record = object.object;
        if (null != record) {
            showModifyBaseData(record);

            List<ApproveBean.DataBean> currentTzyApprove = record.getCurrentTzyApprove();
            if (CollectionUtil.notEmpty(currentTzyApprove)) {
                for (int i = 0; i < currentTzyApprove.size(); i++) {
                    ApproveBean.DataBean dataBean = currentTzyApprove.get(i);
                    if (null != dataBean && dataBean.getType()==12) {
                        mApplyId = dataBean.getId();
                        List<JobTicketApproveNodeList> tzyApproveNodeList = dataBean.tzyApproveNodeList;
                        if (CollectionUtil.notEmpty(tzyApproveNodeList)) {
                            approveNodeBean = tzyApproveNodeList.get(0);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void getJobTicketGetInfoError(String errorStr) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorStr);
    }

    /**
     * Posts the saved ticket with flag 1 on EventBus so other screens can refresh, then closes.
     */
    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse passResponse) {
        loadingDialog.dismiss();
        DebugUtil.toast(passResponse.message);
        EventBus.getDefault().post(new MainBus.JobTicket(passResponse.object, 1));
        finish();
    }

    @Override
    public void getJobTicketAddModifyError(String errorStr) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorStr);
    }

    /**
     * Posts an empty JobTicket event after a review is sent, then closes.
     */
    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse passResponse) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");

        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    @Override
    public void getJobTicketUpdateApproveError(String errorStr) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorStr);
    }

    /**
     * Also used by addApprovePeople when no adapter exists yet. An empty list leaves the adapter
     * unset, so later code that calls the adapter needs it to have been created.
     */
    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> passList) {
        if (CollectionUtil.notEmpty(passList)) {
            mApproveBeans = passList;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    /**
     * Picker answers arrive with result code 101 and are routed by request code. Request 101 with
     * result 102 carries a worker, request 2003 with any other result code reloads measures, and
     * everything else is passed to the media picker. A null intent is ignored, even for 2003.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 101) {
            if (requestCode == 1001) {
                // A chosen project contact is shown by name, and its delete icon is revealed so it
                // can be cleared.
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                setAssessmentData(data);
            } else if (requestCode == 1003) {
                et_work_place.setText(data.getStringExtra("data"));
            } else if (requestCode == 300) {
                setGongJuData(data);
            } else if (requestCode == 1005) {
                setReviewerData(data, true);
            } else if (requestCode == 1051) {
                setReviewerData(data, false);
            } else if (requestCode == 10016) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                et_si_suo_person.setText(bean.userName);
            } else if (requestCode == 10017) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                et_command_person.setText(bean.userName);
                // Fills the commander's certificate number from the chosen user, or an empty
                // string when none is set.
                et_command_person_cert.setText(StringUtil.empty(bean.certNum));
            } else if (requestCode == 1007) {
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) {
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                // Organisation chosen through toOrgList2 fills the work unit field.
                et_work_unit.setText(bean.organName);

            } else if (requestCode == 1008) {
                setAqcsPeopleData(data, true);
            } else if (requestCode == 1081) {
                setAqcsPeopleData(data, false);
            } else if (requestCode == 1009) {
                setXcjhPeopleData(data, true);
            } else if (requestCode == 1091) {
                setXcjhPeopleData(data, false);
            } else if (requestCode == 1010) {
                setCcData(data, true);
            } else if (requestCode == 1011) {
                setCcData(data, false);
            } else if (requestCode == 100) {
                selectDataByJobTicketUserActivity(data);

            } else if (requestCode == 1012) {
                // Fence drawing result. The points are kept both as a list and as JSON in points,
                // which checkInfo sends. A cleared drawing also clears the alarm threshold, sets
                // outDuration to 0 and hides its row.
                groupId = data.getIntExtra("groupId",0);
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                points = new Gson().toJson(mPoints);
                DebugUtil.log("kl=", "收到坐标集合=" + points);
                if(!CollectionUtil.isEmpty(mPoints)){
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                }else{
                    tv_early_warning_time.setText("");
                    outDuration = 0;
                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            }else if (requestCode == 10080) {
                // 安全措施
                getAqcsNumberData(data);
            } else if (requestCode == 10081) {
                // 安全措施 人员
                getAqcsPeopleData(data);
            } else if (requestCode == 10085) {
                // 选择审批层级 审批人
                ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
                // Approvers chosen for a level. Each person becomes one node, so picking two
                // people gives a level with two nodes. The nodes go to the add dialog when it
                // started the pick, or replace the nodes of the level at mSelectApprovePosition.
                if (CollectionUtil.isEmpty(peopleList)) {
                    return;
                }
                List<JobTicketApproveNodeList> userInfoBeans = new ArrayList<>();
                for (int i = 0; i < peopleList.size(); i++) {
                    JobTicketApproveNodeList nodeList = new JobTicketApproveNodeList();
                    nodeList.userId = peopleList.get(i).peopleId;
                    nodeList.userName = peopleList.get(i).peopleName;
                    userInfoBeans.add(nodeList);
                }
                if (this.mIsAddApprove) {
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.tzyApproveNodeList = userInfoBeans;
                    this.mAddApprovePeopleDialog.setSelectUser(bean);
                } else {
                    mApproveBeans.get(this.mSelectApprovePosition).tzyApproveNodeList = userInfoBeans;
                }
                if (mJobTicketApproveAdapter != null) {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10086) {
                // Names of the chosen people are joined with commas into the accept-jdr field.
                ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(peopleList)) {
                    return;
                }
                StringBuilder nameStr = new StringBuilder();
                for (SubEnterpriseRecord.People people : peopleList) {
                    nameStr.append(people.peopleName).append(",");
                }
                // Drops the trailing comma: "A," and "B," appended give "A,B,", stored as "A,B".
                if (nameStr.length() > 0) {
                    nameStr.delete(nameStr.length() - 1, nameStr.length());
                    et_accept_jdr.setText(nameStr.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }
        } else if (requestCode == 101 && resultCode == 102) {
            // A worker picked by the special-worker or outsource screen; addWorkUserInfo adds it
            // only while isFireUser is 0.
            SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
            addWorkUserInfo(bean);

        } else if (requestCode == 2003) {
            // Returning from the measure screen reloads the mode 4 measures, so confirmed items
            // show their new state.
            getAqcsData();
        } else {
            setImgVideoSelect(requestCode, resultCode, data);
        }
    }
    /**
     * Copy recipients; addCCView turns the add button off once there are two rows.
     */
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

    /**
     * Scratch values of the measure row being edited, with the id kept as a string;
     * getAqcsNumberData resets them to empty after use.
     */
    private String checkUserId;
    private String checkUserName;

    private int mCheckTicketPeopleId;
    private Integer commandUserId;
    private String commandUserName;

    /**
     * JSON of mPoints, sent as the ticket's fence drawing.
     */
    private String points;
    /**
     * Id of the chosen risk point; 0 and a null posType mean none, as set by the delete icon.
     */
    private int riskPointId;
    /**
     * 1 when the enterprise uses an education step: the education row is shown and a review pass
     * needs an education approver.
     */
    private int isEducationState;
    private int fencePosition;
    private String fenceName;




    /**
     * Copies a loaded ticket into the form. Grades are stored 1-based, so grade 1 maps to index 0
     * and a grade of 0 or less is clamped to index 0. Guardians, measures and people lists are
     * appended to the lists set up in init.
     */
    private void showModifyBaseData(FireParamBean data) {
        process = data.process;
        isOpenManyAccept = data.isOpenManyAccept;

        et_accept_jdr.setText(StringUtil.empty(data.acceptConfideUserName));
         mApplyUserId = data.getApplyUserId();
         mApplyUserName = data.getApplyUserName();
         mModifyId = data.getId();

        et_work_num.setText(data.num);
        tv_apply_work_unit.setText(data.getApplyDept());
        et_work_content.setText(data.content);

        mWorkLevelIndex = data.grade - 1;
        if (mWorkLevelIndex < 0) {
            mWorkLevelIndex = 0;
        }
        tv_work_level.setText(WorkUtil.JOB_TICKET_LEVEL4.get(mWorkLevelIndex));
        String startTimeStr = data.startTime;
        String endTimeStr = data.endTime;
        // If either time is missing, both parts are first set to defaults; a stored time then
        // overwrites only its own parts, so a ticket with a start but no end keeps the default end
        // parts for the pickers.
        if(TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)){
            initStartEndTime();
        }
        if (!TextUtils.isEmpty(startTimeStr)) {
            tv_start_time.setText(startTimeStr);
            // A time like "yyyy-MM-dd HH:mm:ss" splits on the space into the date and the clock
            // parts; a value without a space leaves the parts unchanged.
            String[] split = startTimeStr.split(" ");
            if (null != split && split.length > 1) {
                startDate = split[0];
                startHms = split[1];
            }
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            tv_end_time.setText(endTimeStr);
            String[] split = endTimeStr.split(" ");
            if (null != split && split.length > 1) {
                endDate = split[0];
                endHms = split[1];
            }
        }

        // The stored JSON is kept, so checkInfo resends it unless new identification photos were
        // taken.
        mBstPhotos = data.getDangerIdentPic();


        // Text that is not a JSON list gives an empty list from getNetImg, so the layout then
        // opens with no stored photos.
        ivl.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mBstPhotos), pos -> {
                    openCameraForSlot1(pos);
                },
                url -> previewIvlImage(url));
        iv_approve_photo.setLocalPickWithUrls(mActivity, 200, null, getNetImg(data.approvePhoto), pos -> {
                    openCameraForSlot4(pos);
                },
                url -> previewApprovePhoto(url));



        et_work_place.setText(data.place);
        et_work_weight.setText(data.liftingWeightMass);
        setModifyReviewer(data);
        setOtherZyData(data);
        et_tool.setText(data.tool);// 工具

        String projectDocking = StringUtil.empty(data.getProjectCounterpart());
        if (!TextUtils.isEmpty(projectDocking)) {
            iv_project_docking.setVisibility(View.VISIBLE);
        }
        tv_project_docking.setText(projectDocking);

        et_risk_result.setText(data.riskAssessment);
        et_work_unit.setText(data.zyDept);
        et_si_suo_person.setText(data.siSuoPerson);
        et_command_person_cert.setText(StringUtil.empty(data.commandUserCert));
        et_command_person.setText(StringUtil.empty(data.getCommandUserName()));
        List<SpecialOperatingVosRecord.ListBean> workList = data.tZyOpers;
        if (CollectionUtil.notEmpty(workList)) {
            // 消防作业人员
            mWorkUsers = workList;
           addFireView();
        }

        // The stored signature is shown and, being in mFinalSignUrl, counts as signed for
        // checkInfo.
        mFinalSignUrl = WorkUtil.getSignToSting(data.applySign);
        if(!TextUtils.isEmpty(mFinalSignUrl)){
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字",mFinalSignUrl));
        }


        // Review and confirm modes show the stored application time; other modes stamp the current
        // time, and checkInfo sends whatever this field shows.
        if(mActivityType == 3 || mActivityType == 4){
               tv_work_apply_time.setText(data.getApplyTime());
        }else{
            tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        }
        mLoadedBean = data;
        showModifyOtherData(data);

        points = StringUtil.empty(data.points);
        mPoints = GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {
        }.getType());

        // Only an existing drawing shows the "drawn" label, restores the group and shows the
        // threshold row; an outDuration of 0 leaves the threshold blank.
        if (CollectionUtil.notEmpty(mPoints)) {
            tv_work_place.setText("已绘制");
            groupId = data.groupId;

            ll_early_warning_time.setVisibility(View.VISIBLE);
            if (0 != data.outDuration) {
                tv_early_warning_time.setText(data.outDuration + "分钟");
            }
        }


        riskPointId = data.riskPointId;
        posType = StringUtil.empty(data.posType);

        // The area label is "area-name" when both parts exist, the name alone when there is no
        // area, and nothing when the name is empty.
        String riskPointArea = data.riskPointArea;
        String riskPointName = data.riskPointName;
        if (TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText(riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
            tv_work_area.setText(riskPointArea + "-" + riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }

        fenceId = data.fenceId;
        fenceName = StringUtil.empty(data.fenceName);
        tv_electron_fence.setText(fenceName);


    }

    /**
     * Copy recipients are stored as a JSON list; an empty field or list leaves ccUsers as it was.
     */
    private void showModifyCcData(FireParamBean data) {
        if(TextUtils.isEmpty(data.copyInformation)){
            return;
        }
        List<SearchUserBarbarismRecord.ListBean> list = GsonUtil.getGson().fromJson(data.copyInformation, new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {}.getType());
        if (CollectionUtil.notEmpty(list)) {
            ccUsers = list;
            addCCView();
        }
    }

    /**
     * The checker JSON holds id and name pairs, each turned into a person bean; null entries are
     * skipped and the rows are drawn only when something was added.
     */
    private void showModifyCheckPeople(FireParamBean data) {
        String checkUserStr = data.getCheckUserStr();
        if(TextUtils.isEmpty(checkUserStr)){
            return;
        }
       List<JobTicketBean.User> list =  GsonUtil.getGson().fromJson(checkUserStr, new TypeToken<List<JobTicketBean.User>>(){}.getType());
        if(CollectionUtil.isEmpty(list)){
            return;
        }
        for(JobTicketBean.User item : list){
            if(item == null){
                continue;
            }
            SearchUserBarbarismRecord.ListBean person = new SearchUserBarbarismRecord.ListBean();
            person.setUserId(item.getId());
            person.setUserName(item.getName());
            mCheckPeopleList.add(person);
        }
        if (CollectionUtil.notEmpty(mCheckPeopleList)) {
          addCheckPeopleData();
        }
    }

    /**
     * In multi-person mode the ticket carries the measure list with assigned checkers and the rows
     * as JSON. An empty list requests the full measure list from the server, and the rows are
     * drawn only when their JSON is present.
     */
    private void showModifyMultipleAqcs(FireParamBean data) {
        String secuMeasUserStr = data.secuMeasUserStr;
        list_aqcs_data =  data.secuMeasNewList;
        if(CollectionUtil.isEmpty(list_aqcs_data)){
            getAqcsListData(); //列表为空时请求安全措施列表
        }
        if(!TextUtils.isEmpty(secuMeasUserStr)){
            list_aqcs_view = GsonUtil.getGson().fromJson(secuMeasUserStr, new TypeToken<ArrayList<SelectAqcsViewBean>>() {}.getType());
            addAqcsView();
        }
    }

    /**
     * Guardians keep their certificate number and photo. Both id and userId are set to the user id
     * because the duplicate check and the rows read different fields.
     */
    private void showModifyXcjh(FireParamBean data) {
        List<JobTicketXcjBean> currentGuardianList = data.getCurrentGuardianList();
        if(CollectionUtil.isEmpty(currentGuardianList)){
            return;
        }
        for(JobTicketXcjBean item : currentGuardianList){
            if(null == item){
                continue;
            }
            SearchUserBarbarismRecord.ListBean person = new SearchUserBarbarismRecord.ListBean();
            person.id = item.getUserId();
            person.setUserId(item.getUserId());
            person.setUserName(item.getUserName());
            person.certNum = item.getCertNo();
            person.certPic = item.getCertPhoto();
            mXcjhPeopleList.add(person);
        }

        if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
            addXcjhPeopleData();
        }
    }

    /**
     * isOpenMultiplePeople is still 0 here if the measure setting has not arrived. In that case
     * the single-person rows are drawn, and onGetSetUpAqcsSuccess later clears them and redraws
     * the multi-person rows from mLoadedBean.
     */
    private void showModifyOtherData(FireParamBean data) {
        showModifyApproveData(data);

        devIdCard = StringUtil.empty(data.devIdCard);
        tv_device.setText(devIdCard);
        iv_device.setVisibility(TextUtils.isEmpty(data.devIdCard) ? View.GONE : View.VISIBLE);
        if (isOpenMultiplePeople == 1) { //1 开  0 为关
            showModifyMultipleAqcs(data);
        }else{
            showModifyAqcs(data);
        }

        showModifyXcjh(data);
        // Null ids become 0, which later makes checkInfo fall back to the current user.
        mEduCheckId = transformInteger(data.getEduApproveUserId());
        String eduApproveUserName = data.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduApproveUserName));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduApproveUserName) ? View.GONE : View.VISIBLE);

        mCheckTicketPeopleId = data.getCheckTicketPersion();
        String checkTicketPersionName = data.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(checkTicketPersionName));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(checkTicketPersionName) ? View.GONE : View.VISIBLE);

        mJdrId = transformInteger(data.getConfideUserId());
        String confideUserName = data.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(confideUserName));
        iv_jdr.setVisibility(TextUtils.isEmpty(confideUserName) ? View.GONE : View.VISIBLE);


        mOverId = transformInteger(data.getFinishUserId());
        String finishUserName = data.getFinishUserName();
        tv_over.setText(StringUtil.empty(finishUserName));
        iv_over.setVisibility(TextUtils.isEmpty(finishUserName) ? View.GONE : View.VISIBLE);


        showModifyCheckPeople(data);

        showModifyCcData(data);

        mVideoDeviceNo = data.getVideoDeviceNo();
        String vname = data.getVname();
        tx_video_num.setText(StringUtil.empty(vname));
        iv_video_num.setVisibility(TextUtils.isEmpty(vname) ? View.GONE : View.VISIBLE);

    }

    /**
     * The required-star markers for the role rows are shown only in review mode, the only mode
     * whose pass path checks those roles.
     */
    private void showStart() {
        if(mActivityType == 3){
            iv_start_aqcs.setVisibility(View.VISIBLE);
            iv_start_xcjh.setVisibility(View.VISIBLE);
            iv_start_check_ticket.setVisibility(View.VISIBLE);
            iv_start_jdr.setVisibility(View.VISIBLE);
            iv_start_over.setVisibility(View.VISIBLE);
            iv_start_check_people.setVisibility(View.VISIBLE);
            iv_start_edu.setVisibility(View.VISIBLE);
        }else{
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
     * Fourth and fifth arguments travel as the "userId" and "userName" extras; a non-zero type
     * makes submitData skip face recognition.
     */
    public static void start(Context context, int entryType, String id, int hasKy, String jfUserName,int type) {
        Intent intent = new Intent(context, JobTicketApplyModify4HoistingActivity.class);
        intent.putExtra("entryType", entryType);
        intent.putExtra("workId", id);
        intent.putExtra("userId", hasKy);
        intent.putExtra("userName", jfUserName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Returns false only for a list of exactly three entries with at least one non-empty: ["",
     * "a", ""] gives false, while ["", "", ""], a two-entry list or null gives true. checkInfo
     * uses it to decide whether new photos replace mBstPhotos.
     */
    private boolean stringListIsEmpty(ArrayList<String> list) {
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

    /**
     * Face recognition applies when mFaceState is non-zero and the type extra is 0, and it only
     * changes the button label and the path taken after confirmation. mSubmitDataType 2 confirms a
     * ticket upload and 3 a review, as set by addModifyUploadData and approveUploadData.
     */
    private void submitData() {
        boolean isSubmitFace = (mFaceState != 0 && type == 0);
        if (mSubmitDataType == 2) {
            String surce = isSubmitFace ? "人脸识别提交" : "确定";
            new CommonDialog(mContext, "提示", "是否确认提交" +
                    "当前作业票？",
                    surce, "取消", () -> submitJobTicket(isSubmitFace)).show();
        } else if (mSubmitDataType == 3) {
            String text = mPassType == 1 ? "是否确认审核通过？" : "是否确认审核不通过？";
            String surce2 = isSubmitFace ? "人脸识别提交" : "确定";
            new CommonDialog(JobTicketApplyModify4HoistingActivity.this, "提示", text,
                    surce2, "取消", () -> submitApprove(isSubmitFace)).show();
        }
    }


    /**
     * 筛选人员
     */
    private void toConfirmOrLookUser(int seleType) {
        // Request 100 is answered by selectDataByJobTicketUserActivity, which reads isFireUser, so
        // callers set isFireUser before calling.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type",seleType);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }


    /**
     * Request 101 comes back with result code 102 and goes to addWorkUserInfo, which needs
     * isFireUser to be 0.
     */
    private void toFireLookUser() {
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList(int type, SubEnterpriseRecord.ObjectBean item) {
        // The request code is the given type, so the answer reaches whichever onActivityResult
        // branch matches that code.
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", item.subEnterId + "");
        intent.putExtra("enterpriseName", item.subEnterName);
        startActivityForResult(intent, type);
        IntentUtil.startAnim(mActivity);
    }



    private void toOrgList2() {
        // Answered as request 141, which writes the organisation name into the work unit field.
        Intent intent = new Intent(mContext, OrgListDangerActivity.class); //选择组织机构 位置
        intent.putExtra("enterpriseId",mEnterpriseId + "");
        intent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(mActivity);
    }
    private int transformInteger(Integer integer) {
        if (integer == null) {
            return 0;
        }
        return integer;
    }


    /**
     * Deleting rebuilds all rows so the remaining rows get indexes that match the list.
     */
    private void removeCheckPeople(int position,View view) {
        mCheckPeopleList.remove(position);
        addCheckPeopleData();
    }


    /**
     * Sets the level index from the weight in tonnes: above 100 gives index 0, below 40 gives
     * index 2, anything else index 1. So "120" gives 0, "100" and "40" give 1, and "39.5" gives 2.
     * Text that does not parse as a number is caught and leaves the level as it was.
     */
    private void updateWorkLevel(String s) {
        try {
            double value = Double.valueOf(s);
            DebugUtil.log("吊物质量: " + value);
            if (value > 100) {
                mWorkLevelIndex = 0;
            } else if (value < 40) {
                mWorkLevelIndex = 2;
            } else {
                mWorkLevelIndex = 1;
            }
            tv_work_level.setText(WorkUtil.JOB_TICKET_LEVEL4.get(mWorkLevelIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The threshold text is parsed later in checkInfo by dropping its last two characters, so a
     * choice like "30分钟" gives 30 minutes.
     */
    private void setEarlyWarningTime(int position, String s) {
        tv_early_warning_time.setText(s);
    }

    private void chooseCheckPeople(int position,View view) {
        // Code 55 makes the request-100 result replace the acceptance person at the clicked index
        // instead of adding one.
        mClickCheckPeopleIndex = position;
        isFireUser = 55;
        toConfirmOrLookUser(2);
    }
    private int fenceId;
    private int type;
    /**
     * 1 when the ticket asks for two signatures on measures; passed on to the measure screen.
     */
    private int isTwoSign;

    /**
     * Joins the chosen contents with commas and appends them to what is already typed: existing
     * "A" plus picks "B" and "C" gives "A,B,C". With no picks the builder is empty, so a non-empty
     * field gets a trailing comma. The cursor then moves to the end.
     */
    private void setAssessmentData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");

        StringBuilder builder = new StringBuilder();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(result.get(i).content);
            }
        }

        String content = et_risk_result.getText().toString();

        if (TextUtils.isEmpty(content)) {
            et_risk_result.setText(builder.toString());
        } else {
            et_risk_result.setText(content + "," + builder.toString());
        }
        DebugUtil.log("et_length: " + et_risk_result.getText().length());
        et_risk_result.setSelection(et_risk_result.getText().length());

    }

    /**
     * A person counts as present when an entry's userId equals the pick's userId, or its id when
     * userId is 0. New beans get userId copied from id so later checks compare the same field;
     * replacing uses mClickCheckPeopleIndex.
     */
    private void setCheckPeopleData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        if (CollectionUtil.notEmpty(mCheckPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mCheckPeopleList) {
                if (listBean.userId == (bean.userId == 0 ? bean.id : bean.userId)) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                mCheckPeopleList.add(bean);
            } else {
                mCheckPeopleList.remove(mClickCheckPeopleIndex);
                mCheckPeopleList.add(mClickCheckPeopleIndex, bean);
            }

            addCheckPeopleData();
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    /**
     * Guardians are compared by id. A replace removes and reinserts at mClickXcjhPeopleIndex, and
     * the rebuild redraws every guardian row with its certificate slot.
     */
    private void setXcjhPeopleData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mXcjhPeopleList) {
                if (listBean.id == bean.id) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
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
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    /**
     * Reviewers are compared by id, and a replacement lands at mClickReviewerIndex, the row tapped
     * in addReviewerData.
     */
    private void setReviewerData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        if (CollectionUtil.notEmpty(mReviewerList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mReviewerList) {
                if (listBean.id == bean.id) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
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
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    /**
     * Here an entry's userId is compared with the pick's id, and a replacement lands at
     * mClickAqcsPeopleIndex.
     */
    private void setAqcsPeopleData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mAqcsPeopleList) {
                if (listBean.userId == bean.id) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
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
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    /**
     * ccUsers is created in init and replaced only by a parsed non-empty list, so the loop needs
     * no empty check. A replacement lands at mClickCcPeopleIndex.
     */
    private void setCcData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        for (SearchUserBarbarismRecord.ListBean listBean : ccUsers) {
            if (listBean.id == bean.id) {
                contains = true;
                break;
            }
        }
        if (!contains) {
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
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    /**
     * Unlike setAssessmentData, this replaces the tool text with the comma-joined picks, so an
     * empty pick clears the field.
     */
    private void setGongJuData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");

        StringBuilder builder = new StringBuilder();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(result.get(i).content);
            }
        }
        et_tool.setText(builder.toString());


    }

    /**
     * Merges the picked tickets into mRelationOtherList by id, skipping nulls and ones already
     * listed; isContains is reset after each duplicate so the next pick is tested afresh. Picking
     * ids 1 and 2 when 2 is listed adds only 1.
     */
    private void setRelationOtherWorkData(Intent data) {
        ArrayList<RelationJobTicketResultBean> list = data.getParcelableArrayListExtra("result");
        boolean isContains = false;
        if (CollectionUtil.notEmpty(list)) {
            if (CollectionUtil.isEmpty(mRelationOtherList)) {
                mRelationOtherList.addAll(list);
            } else {
                for (RelationJobTicketResultBean bean : list) {
                    if (bean != null) {
                        for (int i = 0; i < mRelationOtherList.size(); i++) {
                            RelationJobTicketResultBean tempBean = mRelationOtherList.get(i);
                            if (tempBean != null) {
                                if (bean.id == tempBean.id) {
                                    isContains = true;
                                    break;
                                }
                            }
                        }
                        if (!isContains) {
                            mRelationOtherList.add(bean);
                        } else {
                            isContains = false;
                        }

                    }
                }
            }

        }
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }

    /**
     * Reviewers are stored as a JSON list of id and name pairs and appended to mReviewerList.
     */
    private void setModifyReviewer(FireParamBean fireParamBean) {
        String gson = fireParamBean.getApproveNames();
        if (TextUtils.isEmpty(gson)) return;
        List<JobTicketBean.User> userList = GsonUtil.getGson().fromJson(gson, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (!CollectionUtil.notEmpty(userList)) return;
        for (int i = 0; i < userList.size(); i++) {
            JobTicketBean.User user = userList.get(i);
            SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
            listBean.setUserName(user.getName());
            listBean.setUserId(user.getId());
            mReviewerList.add(listBean);
        }
        addReviewerData();
    }

    /**
     * Bad JSON is caught, leaving the list and rows unchanged.
     */
    private void setOtherZyData(FireParamBean fireParamBean) {
        String gson = fireParamBean.getOtherZy();
        try {
            if (!TextUtils.isEmpty(gson)) {
                ArrayList<RelationJobTicketResultBean> list = GsonUtil.getGson().fromJson(gson, new TypeToken<List<RelationJobTicketResultBean>>() {
                }.getType());
                if (CollectionUtil.notEmpty(list)) {
                    mRelationOtherList = list;
                    addRelationOtherWorkData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first returned path is used. Each branch needs a Wi-Fi or mobile connection unless
     * the target layout is in offline mode, and the slot comes from the position saved when the
     * picker opened.
     */
    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(pathList)) {
            String path = pathList.get(0);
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
                // Type 3 picks the certificate layout when mIndex is -1, otherwise the layout at
                // mIndex in list_img_video. The result always goes into slot 0 of that layout.
                zjz_img_video = mIndex < 0 ? img_video_zjz : list_img_video.get(mIndex);
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !zjz_img_video.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                } else {
                    // mIsTakePhoto tells the layout whether the image came from the camera or the
                    // gallery.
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

    /**
     * The stored date is split into year, month and day for the calendar. The pick updates the
     * date and then opens the time picker, so a date change is followed by a time change.
     */
    private void setYmd(boolean isStart) {
        String ymd = isStart ? startDate : endDate;
        String[] ymdSplit = ymd.split("-");
        showCalendarDialog(ymdSplit, true, (view, year, month, day) -> {
            setDate(isStart, view, year, month, day);
        });
    }

    /**
     * Expects three colon-separated numbers, such as "14:00:00" giving 14, 0 and 0, to seed the
     * wheel; the pick rewrites the shown time.
     */
    private void setTime(boolean isStart) {
        String time = isStart ? startHms : endHms;
        String[] timeSplit = time.split(":");
        int hour = Integer.parseInt(timeSplit[0]);
        int minute = Integer.parseInt(timeSplit[1]);
        int second = Integer.parseInt(timeSplit[2]);
        WheelViewHMSBottomDialog dialog = new WheelViewHMSBottomDialog(this, hour, minute, second,
                (hourOfDay, mTimePickerMinute, mTimePickerSecond,
                 hourOfDayString, mTimePickerMinuteString, mTimePickerSecondString) -> {
                    setStartEndHms(isStart, hourOfDay, mTimePickerMinute, mTimePickerSecond, hourOfDayString, mTimePickerMinuteString, mTimePickerSecondString);
                });
        dialog.show();
    }

    /**
     * Mode 4 list: from every finished approval it collects each type-13 item that has measures,
     * opens it and wraps it as AnyItem type 1. The adapter is first bound to the empty list and
     * refreshed once the loop ends. Tapping a measure opens the measure screen with request 2003,
     * and its return reloads this data.
     */
    private void showAqcsUi(FireParamBean fireParamBean) {
        isTwoSign = fireParamBean.isOpenSecuMeasManySign;
        List<ApproveBean> alreadyList = fireParamBean.getAlreadyTZyApproveList();
        if (CollectionUtil.isEmpty(alreadyList)) return;

        mItems = new ArrayList<>();
        recycler_view_aqcs.setNestedScrollingEnabled(false);
        mApproveAdapter = new ApproveAdapter(mActivity, mContext, 4, fireParamBean.getProcess());
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view_aqcs.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
            @Override
            public void clickAqcItem(int position, AqCsItemBean item) {
                if (!TextUtils.isEmpty(item.getHtmlContent())) {
                    item.setNeedInput(1);
                }
                item.setCanSubmit(true);
                JobTicketAqCsActivity.startActivityResult(mContext, item, isMe, mUserName, mUserId, isTwoSign, 2003);
            }

            @Override
            public void clickZyfItem(WorkAnalysisBean item) {

            }

            @Override
            public void clickZyfMore(int zyfIndex) {

            }
        });
        for (int i = 0, size = alreadyList.size(); i < size; i++) {
            ApproveBean item = alreadyList.get(i);
            if (item != null) {
                List<ApproveBean.DataBean> tzyTZyApproveList = item.getTzyTZyApproveList();
                if (CollectionUtil.notEmpty(tzyTZyApproveList)) {
                    for (ApproveBean.DataBean bean : tzyTZyApproveList) {
                        if (bean != null && bean.getType() == 13) {
                            if (CollectionUtil.notEmpty(bean.getTzyApplySecuMeasList())) {
                                bean.setOpen(true);
                                mItems.add(new AnyItem(1, bean));
                            }
                        }
                    }
                }
            }
        }
        mApproveAdapter.setAdapterData(mItems, true);
    }

    private void showCertificatePhoto(String url) {
        // the first slot shows the given photo, the other two stay empty
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        urls.add("");
        urls.add("");
        img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, urls, index -> chooseMediaAt(-1, index), path -> openZjzGallery(path));
    }

    /**
     * Only levels of type 1 are shown. Levels of item type "2" are also recorded in the
     * other-approve lists that setApproveData checks for duplicates.
     */
    private void showModifyApproveData(FireParamBean fireParamBean) {
        List<SearchUserBarbarismRecord.ListBean> list = fireParamBean.gettZyApprove();
        if (!CollectionUtil.notEmpty(list)) return;
        List<SearchUserBarbarismRecord.ListBean> approveList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = list.get(i);
            if (bean != null && bean.getType() == 1) {
                approveList.add(bean);
            }
        }
        if (CollectionUtil.notEmpty(approveList)) {
            mApproveBeans = approveList;
            initOtherApproveData(approveList);
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    /**
     * Single-person measure checkers are stored as id and name pairs; null entries are skipped.
     */
    private void showModifyAqcs(FireParamBean fireParamBean) {
        String gson = fireParamBean.getSecuMeasStr();
        if (TextUtils.isEmpty(gson)) return;
        List<JobTicketBean.User> userList = GsonUtil.getGson().fromJson(gson, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (!CollectionUtil.notEmpty(userList)) return;
        for (int i = 0; i < userList.size(); i++) {
            JobTicketBean.User user = userList.get(i);
            if (user != null) {
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.setUserId(user.getId());
                listBean.setUserName(user.getName());
                mAqcsPeopleList.add(listBean);
            }
        }
        if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
            addAqcsPeopleData();
        }
    }
    /**
     * Starts at index 2; a new ticket shows that level until the user or the weight changes it.
     */
    private int mWorkLevelIndex = 2;

	/**
	 * Validates and builds the upload bean. Full checks apply on submit (mOperationType 2) and in
	 * review unless the choice is not-pass, so a save or a rejection can go through with fields
	 * empty. A review pass adds the role checks, and the bean goes to approveUploadData in review
	 * mode and to addModifyUploadData otherwise.
	 */
	private void checkInfo() {
        if(mUserInfo == null){
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        boolean checkAll = false;
        if(mOperationType == 2 ||
				(mActivityType == 3 && mPassType != 2)){
            checkAll = true;
        }

		String num = et_work_num.getText().toString().trim();
		if (TextUtils.isEmpty(num) && checkAll) {
			DebugUtil.toast("请输入作业编号");
			return;
		}

		String applyUnit = tv_apply_work_unit.getText().toString().trim();
		if (TextUtils.isEmpty(applyUnit) && checkAll) {
			DebugUtil.toast("请输入作业申请单位");
			return;
		}

		String content = et_work_content.getText().toString().trim();
		if (TextUtils.isEmpty(content) && checkAll) {
			DebugUtil.toast("请输入吊物内容");
			return;
		}

		String place = et_work_place.getText().toString().trim();
		if (TextUtils.isEmpty(place) && checkAll) {
			DebugUtil.toast("请输入或选择吊装地点");
			return;
		}

		String workUnit = et_work_unit.getText().toString().trim();
		if (TextUtils.isEmpty(workUnit) && checkAll) {
			DebugUtil.toast("请输入或选择作业单位");
			return;
		}

		String tool = et_tool.getText().toString().trim();
		if (TextUtils.isEmpty(tool) && checkAll) {
			DebugUtil.toast("请输入或选择吊具名称");
			return;
		}

		String siSuoPerson = et_si_suo_person.getText().toString().trim();
		if (TextUtils.isEmpty(siSuoPerson) && checkAll) {
			DebugUtil.toast("请输入或选择司索人");
			return;
		}

		String commandPerson = et_command_person.getText().toString().trim();
		if (TextUtils.isEmpty(commandPerson) && checkAll) {
			DebugUtil.toast("请输入或选择指挥人");
			return;
		}

		String weight = et_work_weight.getText().toString().trim();
		if (TextUtils.isEmpty(weight) && checkAll) {
			DebugUtil.toast("请输入吊物质量(吨)");
			return;
		}

		String result = et_risk_result.getText().toString().trim();
		if (TextUtils.isEmpty(result) && checkAll) {
			DebugUtil.toast("请选择风险辨识结果");
			return;
		}

        // The first slot is required only when the photo setting is on and full checks apply.
        ArrayList<String> bstList = ivl.getLocalUpList();
		if(jobTicketIsPhoto == 1 && TextUtils.isEmpty(bstList.get(0))){
			if (checkAll) {
                DebugUtil.toast("请拍辨识视图");
                return;
            }
		}

        ArrayList<String> approvePhotos = iv_approve_photo.getLocalUpList();

		String startTime = tv_start_time.getText().toString();
		if (TextUtils.isEmpty(startTime) && checkAll) {
			DebugUtil.toast("请选择开始时间");
			return;
		}

		String endTime = tv_end_time.getText().toString();
		if (TextUtils.isEmpty(endTime) && checkAll) {
			DebugUtil.toast("请选择结束时间");
			return;
		}
        if (TextUtils.isEmpty(fenceName)&&checkAll&&zyFlag == 1) {
			DebugUtil.toast("请选择作业电子围栏");
			return;
		}

		// Both times become numbers and start must not be later than end; equal times pass.
		Long start = DateUtil.getStringToDateh(startTime);
		Long end = DateUtil.getStringToDateh(endTime);
		if (start > end && checkAll) {
			DebugUtil.toast("开始时间不能晚于结束时间");
			return;
		}
        if (CollectionUtil.isEmpty(mWorkUsers) && checkAll) {
            DebugUtil.toast("请选添加作业人信息");
            return;
        }

		if (CollectionUtil.isEmpty(mReviewerList) && checkAll) {
			DebugUtil.toast("请选择审核人");
			return;
		}

		if (TextUtils.isEmpty(mFinalSignUrl) && checkAll) {
			DebugUtil.toast("请添加申请人签名！");
			return;
		}

		// In multi-person mode every measure row must be complete before a full-check submit.
		if(isOpenMultiplePeople == 1&&checkAll&&!WorkUtil.getAqcsComplete(list_aqcs_view)){
			DebugUtil.toast("请先填完安全措施");
			return;
		}

        // Copies typed certificate numbers and photos from the guardian rows into mXcjhPeopleList
        // before it is serialised below.
        getJhrData();

		// 判断审批人
        if(checkAll) {
            if (!CollectionUtil.notEmpty(mApproveBeans)) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
        }
        // Counts levels whose first node has no name. A mandatory level left empty stops at once,
        // and if every level is empty the submit stops too: with three levels and one filled, the
        // count is 2, so it passes unless an empty level is mandatory.
        int approveNum = 0;
        if(checkAll) {
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = mApproveBeans.get(i);
                if(bean == null){
                    continue;
                }
                if((TextUtils.isEmpty(bean.tzyApproveNodeList.get(0).userName))){
                    approveNum ++;

                }
                if (bean.isMustAppr == 1 &&
                        (TextUtils.isEmpty(bean.tzyApproveNodeList.get(0).userName))) {
                    DebugUtil.toast("请选择" + (TextUtils.isEmpty(bean.showName) ? "审批人" : bean.showName));
                    return;
                }
            }
            if (approveNum == mApproveBeans.size()){
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
        }

		// These role checks apply only to a review pass.
		boolean needReCheckUserInfo2 = mActivityType == 3 && mPassType == 1;

		if(needReCheckUserInfo2) {
		    // 常规校验
			if(CollectionUtil.isEmpty(mXcjhPeopleList)){
				DebugUtil.toast("请添加监护人！");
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
			}else if(CollectionUtil.isEmpty(mAqcsPeopleList)){
				DebugUtil.toast("请添加安全措施检查人！");
				return;
			}

            if(isEducationState==1&&TextUtils.isEmpty(tv_edu_user.getText().toString().trim())){
				DebugUtil.toast("请选择现场教育审批人！");
				return;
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

			if(CollectionUtil.isEmpty(mCheckPeopleList)){
				DebugUtil.toast("请选择验收人！");
				return;
			}

            // 多人验收时验收人至少两人
            if(isOpenManyAccept == 1 && mCheckPeopleList.size() == 1){
                DebugUtil.toast("验收人至少2人！");
				return;
            }
        }

        // The threshold is read only while its row is visible: "30分钟" drops its last two
        // characters and becomes 30.
        if(ll_early_warning_time.getVisibility()==View.VISIBLE){
            String timeStr = tv_early_warning_time.getText().toString();
            if(!TextUtils.isEmpty(timeStr)){
                String minutesText = timeStr.substring(0, timeStr.length() - 2);
                outDuration=Integer.parseInt(minutesText);
                DebugUtil.log("kl=",outDuration+"");
            }
        }

        // A fresh bean on each run, so values from an earlier attempt are not carried over.
        FireParamBean mParamBean = new FireParamBean();
		// An id of 0 means a new ticket, so no id is sent and the server creates one.
		if(mModifyId!=0){
            mParamBean.setId(mModifyId);
        }
        mParamBean.setTypes(4);
        mParamBean.setEnterpriseId(mEnterpriseId);

        // Confirm mode keeps the loaded process value; all other modes send 1.
        if (mActivityType == 4) {
            mParamBean.setProcess(process);
        } else {
            mParamBean.setProcess(1);
        }
		mParamBean.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);
		mParamBean.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);
		mParamBean.setNum(num);
		mParamBean.setApplyDept(applyUnit);
		mParamBean.setContent(content);
		mParamBean.setGrade(mWorkLevelIndex + 1);
		mParamBean.setStartTime(startTime);
		mParamBean.setEndTime(endTime);
		mParamBean.setTool(tool);
		mParamBean.setSiSuoPerson(siSuoPerson);
		mParamBean.setLiftingWeightMass(weight);
        mParamBean.setProjectCounterpart(tv_project_docking.getText().toString());
		mParamBean.setRiskAssessment(result);
        // New photos replace the stored JSON only when stringListIsEmpty finds a filled three-slot
        // list; otherwise the loaded photos are resent.
        if(!stringListIsEmpty(bstList)) {
            mBstPhotos = new Gson().toJson(bstList);
        }
        mParamBean.setDangerIdentPic(mBstPhotos);
		mParamBean.setPlace(place);
		mParamBean.setApproveNames(getStrByJobTicketBean(mReviewerList));
		if (CollectionUtil.notEmpty(mRelationOtherList)) {
			mParamBean.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
		}
        mParamBean.setZyDept(workUnit);
		mParamBean.settZyOpers(mWorkUsers);

        mParamBean.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));
        mParamBean.setApplyTime(tv_work_apply_time.getText().toString());

		mParamBean.settZyApprove(mApproveBeans);
        mParamBean.setDevIdCard(devIdCard);

		mParamBean.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));
        mParamBean.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));
		// Role ids of 0 fall back to the current user, while the names are sent exactly as the
		// fields show them.
		mParamBean.setEduApproveUserId(mEduCheckId==0?mUserId:mEduCheckId);
		mParamBean.setEduApproveUserName(tv_edu_user.getText().toString());

		mParamBean.setCheckTicketPersion(mCheckTicketPeopleId==0?mUserId:mCheckTicketPeopleId);
		mParamBean.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());
		mParamBean.setConfideUserId(mJdrId==0?mUserId:mJdrId);
		mParamBean.setConfideUserName(tv_jdr.getText().toString());
		mParamBean.setFinishUserId(mOverId==0?mUserId:mOverId);
		mParamBean.setFinishUserName(tv_over.getText().toString());
		mParamBean.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));
		// Copy recipients are sent as null when there are none.
		mParamBean.setCopyInformation(ccUsers.size()==0?null:GsonUtil.getGson().toJson(ccUsers));
		mParamBean.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo)?"":mVideoDeviceNo);
		mParamBean.setOperationType(mOperationType);
		mParamBean.points = points;
		mParamBean.groupId = groupId;
        mParamBean.outDuration =outDuration;
		if(CollectionUtil.notEmpty(list_aqcs_view)){
			mParamBean.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
		}else {
			mParamBean.secuMeasUserStr = "";
		}
		mParamBean.secuMeasNewList = list_aqcs_data;
		mParamBean.fenceId = fenceId;
		mParamBean.fenceName = fenceName;
		mParamBean.riskPointId = riskPointId;
		mParamBean.posType = posType;

		mParamBean.setCommandUserName(commandPerson);
		mParamBean.commandUserCert = et_command_person_cert.getText().toString();
		mParamBean.approvePhoto = new Gson().toJson(approvePhotos);
		mParamBean.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=", new Gson().toJson(mParamBean));

		if(mActivityType == 3){
			approveUploadData(mParamBean);
		}else{
			addModifyUploadData(mParamBean);
		}
	}

	/**
	 * Sends the guardians as id and name JSON with the enterprise id; checkSuccess or checkError
	 * then closes the loading dialog.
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
	 * Both choices set mImgVideoType 3, so the result goes to the certificate branch, where mIndex
	 * chosen by chooseMediaAt picks the layout. The camera sets mIsTakePhoto and allows no video;
	 * the gallery clears it.
	 */
	private void chooseMedia(int operType) {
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
	/**
	 * 关闭软键盘
	 */
	private void closeSoft(){
		// Hides the keyboard 300 ms later through the scroll view's message queue.
		scroll_view.postDelayed(this::hideKeyboard,300);
	}

	/**
	 * Clears the analysis device and its id, so checkInfo sends an empty devIdCard.
	 */
	private void deleteAnalysisDevice(){
		iv_device.setVisibility(View.GONE);
		tv_device.setText("");
		devIdCard = "";
		tv_device.setHint("请选择分析设备");
	}

	/**
	 * Unassigns every measure whose checker is this user, so the measures can be given to someone
	 * else; a checker id of 0 also matches measures that are unassigned already.
	 */
	private void deleteAqcsData(int userId){
		for(int i=0;i<list_aqcs_data.size();i++){
			if(list_aqcs_data.get(i).getCheckUserId() == userId){
				list_aqcs_data.get(i).setCheckUserId(0);
				list_aqcs_data.get(i).setCheckUserName("");
			}
		}

	}
    private String posType;
    private String mFinalSignUrl;
    private String mVideoDeviceNo;
    private String aqcsNumber;

	/**
	 * Defaults for a new ticket. The work number is the current time down to milliseconds, 17
	 * digits in the shown pattern. The four role fields default to the current user, and the photo
	 * layouts start empty.
	 */
	private void initAddPage(){
		try {
			et_work_num.setText(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		tv_apply_work_unit.setText(mUserInfo.organName);
		tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
		initStartEndTime();
		initHuanJieData();
		ivl.setLocalPick(mActivity, "", this::openCameraForSlot1Alt, this::previewIvlPhoto);
		iv_approve_photo.setLocalPick(mActivity, "", this::openCameraForSlot4Alt, this::previewApprovePhoto2);
		img_video_zjz.setLocalPick(JobTicketApplyModify4HoistingActivity.this,"证件照",index -> chooseMediaAt(-1, index),this::previewCertImage);

		// Only when acting as oneself is the stored signature filled in.
		if (isMe == 0) {
			mFinalSignUrl = SPUtil.getString("psd");
		}
		common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
		tv_work_level.setText(WorkUtil.JOB_TICKET_LEVEL4.get(mWorkLevelIndex));
	}

	/**
	 * Review mode swaps save and submit for the review section. The reviewer signature is filled
	 * in from storage only when acting as oneself.
	 */
	private void initReviewUi(){
		ll_save_commit.setVisibility(View.GONE);
		ll_review.setVisibility(View.VISIBLE);
		fl_review_layout.setVisibility(View.VISIBLE);
		il_review_st.setLocalPick(mActivity,"审核视图",this::takeReviewPhoto,this::previewImage);

		if (isMe == 0) {
			mFinalReviewSignUrl = SPUtil.getString("psd");
		}
		cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字", mFinalReviewSignUrl));
		cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
			@Override
			public void onOriginalSignFile(String originalSingImgPath) {
				loadingDialog.show();
			}

			@Override
			public void onUploadSignReturn(boolean isSuccess, String signUrl) {
				// The returned URL is stored only when the upload succeeded.
				if (isSuccess && !TextUtils.isEmpty(signUrl)) {
					mFinalReviewSignUrl = signUrl;
				}
				loadingDialog.dismiss();
			}
		});
	}

	/**
	 * Records levels of item type "2" by name and id, for the duplicate check in setApproveData.
	 */
	private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> list){
		for (SearchUserBarbarismRecord.ListBean bean : list){
			if (bean!=null && TextUtils.equals("2",bean.getItemType())){
				mOtherApproveList.add(bean.getUserName());
				mOtherApproveIdList.add(bean.getUserId());
			}
		}
	}

	/**
	 * A new ticket names the current user as education approver, ticket checker, jdr and finish
	 * person, with delete icons shown; the ids stay 0, and checkInfo sends 0 as the current user's
	 * id.
	 */
	private void initHuanJieData(){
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
     * Level being edited when an approver pick returns as request 10085 with mIsAddApprove false.
     */
    private int mSelectApprovePosition;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;


    // =====================安全措施=====================
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;

    /**
     * Full measure list with each measure's assigned checker, and the multi-person rows of checker
     * name, id as text and measure numbers; both are sent by checkInfo.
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


    /**
     * Leaving asks for confirmation first, because nothing on the form is saved.
     */
    @Override
    public void onBackPressed() {
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息", "确定", "取消",
                this::finish).show();
    }

    /**
     * Dispatches the form's taps. Pickers that share request 100 set isFireUser first, and the
     * save, submit, confirm, pass and not-pass buttons set mOperationType or mPassType before
     * validation.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check_ticket_people:
                deleteCheckTicketPeople();
                break;
            case R.id.iv_device:
                deleteAnalysisDevice();
                break;
            case R.id.iv_edu_user:
                deleteEduUser();
                break;
            case R.id.iv_jdr:
                deleteJdr();
                break;
            case R.id.iv_over:
                deleteOver();
                break;
            case R.id.iv_project_docking:
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.iv_video_num:
                deleteVideoNum();
                break;
            case R.id.iv_work_area:
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;
            case R.id.tv_accept_jdr:
                // 10086 fills the accept-jdr field with the names of the chosen people.
                selectApproveUser(10086);
                break;
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            case R.id.tv_add_aqcs:
                // Multi-person mode adds a blank measure row; otherwise a single checker is picked
                // with request 1008.
                if (isOpenMultiplePeople == 1) {
                    multipleAqcs();
                } else {
                    getSubCompany(1008);
                }
                break;
            case R.id.tv_add_cc_user:
                getSubCompany(1010);
                break;
            case R.id.tv_add_fire_user_1:
                isFireUser = 0;
                toFireLookUser();
                break;
            // The outsource screen answers as request 101, like the special-worker screen, so the
            // worker goes through addWorkUserInfo.
            case R.id.tv_add_fire_user_2:
                isFireUser = 0;
                JobTicketOutsourceUserActivity.startActivityResult(mContext, 1, mEnterpriseId, 101);

                break;
            case R.id.tv_add_fire_user_3:
                getWorkUserInfoByInput();
                break;
            case R.id.tv_add_reviewer:
                getSubCompany(1005);
                break;
            case R.id.tv_add_xcjh:
                // Guardian rows are rebuilt when the pick returns, so typed certificate details
                // are copied to the list first.
                getJhrData();
                getSubCompany(1009);
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_check_people_add:
                isFireUser = 5;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_check_ticket_people:
                isFireUser = 2;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_command_person:
                selectCommandUser(10017);
                break;
            // Commit and confirm share one path through the fence check. mOperationType 2 marks a
            // submit, and save below uses 1.
            case R.id.tv_commit:
            case R.id.tv_confirm:
                mOperationType = 2;
                checkFence();
                break;
            case R.id.tv_device:
                selectDevice();
                break;
            case R.id.tv_early_warning_time:
                new WheelViewBottomDialog(this, WorkUtil.EARLY_WARNING_TIME, 0, (i, s) -> setEarlyWarningTime(i, s)).show();
                break;
            case R.id.tv_edu_user:
                isFireUser = 8;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_electron_fence:
                selectFence();
                break;
            case R.id.tv_end_time:
                setYmd(false);
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.tv_jdr:
                isFireUser = 3;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            // Not-pass sets mPassType 2, which turns off the full checks in checkInfo.
            case R.id.tv_not_pass:
                mPassType = 2;
                checkInfo();
                break;
            case R.id.tv_other:
                hideOrOpenOther();
                break;
            case R.id.tv_over:
                isFireUser = 4;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_pass:
                mPassType = 1;
                checkInfo();
                break;
            case R.id.tv_project_docking:
                getSubCompany(1001);
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;
            case R.id.tv_risk_result:
                getAssessment(1002);
                break;
            // Save uses operation 1, skipping the fence check and the holiday check, and goes
            // straight to upload.
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_si_suo_select:
                getSubCompany(10016);
                break;
            case R.id.tv_start_time:
                setYmd(true);
                break;
            case R.id.tv_tool_select:
                // Request 300 with list type 101 fills the tool field through setGongJuData.
                getSelectList(300, 101);
                break;
            case R.id.tv_word_place_select:
                getWorkPlace(1003);
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.tv_work_level:
                selectLevel();
                break;
            case R.id.tv_work_place:
                // The place row checks guardians first; only success with checkGuardianType 0
                // opens the drawing map.
                checkGuardian();
                break;
            case R.id.tv_work_unit_select:
                toOrgList2();
                break;
            case R.id.tv_work_user_title:
                hideOrOpenWorkUser();
                break;
            case R.id.tx_video_num:
                selectVideoEquipment();
                break;
            default:
                break;
        }
    }


    /**
     * A level of node type "2" is removed entirely. Any other level keeps its place with a single
     * empty node, so checkInfo can still read node 0.
     */
    @Override
    public void onDeleteApprove(int position, int childPosition, String nodeType) {
        if (TextUtils.equals("2", nodeType)) {
            mApproveBeans.remove(position);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        } else {
            List<JobTicketApproveNodeList> tzyApproveNodeList = new ArrayList<>();
            JobTicketApproveNodeList jobTicketApproveNodeList = new JobTicketApproveNodeList();
            jobTicketApproveNodeList.userId = 0;
            jobTicketApproveNodeList.userName = "";
            tzyApproveNodeList.add(jobTicketApproveNodeList);
            mApproveBeans.get(position).tzyApproveNodeList = tzyApproveNodeList;
            mJobTicketApproveAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Unregisters before the base teardown so no event reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles only refresh events from the two face screens. Type 1 sends the ticket kept in
     * mParamBean (confirm in mode 4, add-or-modify otherwise), and type 2 sends the review kept in
     * mUpdateApproveBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event == null) {
            return;
        }
        String name = event.className;
        if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), name) || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), name)) {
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
     * Wheel labels are "id-name"; null entries are skipped in both lists together so indexes stay
     * aligned.
     */
    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list_device) {
        this.list_device = new ArrayList<>();
        for (FxDeviceBean.ObjectBean bean : list_device) {
            if (bean != null) {
                this.list_device.add(bean);
                mListDevice.add(bean.getDevIdCard() + "-" + bean.getDevName());
            }
        }
    }

    @Override
    public void getJobTicketApproveInfoError(String error) {

    }

    @Override
    public void onGetAqcsDataError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * An empty result keeps the previous measure list.
     */
    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            list_aqcs_data = list;
        }
    }

    @Override
    public void onGetEducationStateError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * 1 shows the education row and makes a review pass require an education approver.
     */
    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean bean) {
        isEducationState = bean.getIsExistZyEduProcess();
        ll_education.setVisibility(isEducationState == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetRiskPointListError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * Labels are "area-name", or the name alone when the area is empty, and line up with pointList
     * for selectWorkArea. An empty list hides the area row.
     */
    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String fenceName = StringUtil.empty(list.get(i).getRiskpointarea());
                String pointName = StringUtil.empty(list.get(i).getRiskpointname());
                if (TextUtils.isEmpty(fenceName)) {
                    list_select_point.add(pointName);
                } else {
                    list_select_point.add(fenceName + "-" + pointName);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetSetUpAqcsError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * The multiple-person measure list is fetched only when the option is on (1) and mActivityType
     * is 1. In other modes a ticket already shown gets its multi-person rows.
     */
    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean objectBean) {
        // When the setting arrives after the ticket, the single-person rows are cleared before the
        // multi-person rows are drawn from the stored ticket.
        if (objectBean != null) {
            isOpenMultiplePeople = objectBean.getIsOpenSecuMeasUser();
            if (isOpenMultiplePeople == 1 && mActivityType == 1) {
                getAqcsListData();
            } else if (isOpenMultiplePeople == 1 && mLoadedBean != null) {
                mAqcsPeopleList.clear();
                ll_aqcs.removeAllViews();
                showModifyMultipleAqcs(mLoadedBean);
            }
        }
    }

    /**
     * Kept for selectApproveUser, which passes it to the multi-person chooser; until this arrives
     * it is null.
     */
    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList) {
        this.mCompanyList = mCompanyList;
    }

    @Override
    public void onGetTimeLimitSuccess(String workTimeLimit) {

    }

    @Override
    public void onGetZyFenceListError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * Fence labels line up with fenceList, so a wheel position picks the matching fence id in
     * selectElectronFence.
     */
    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean objectBean) {
        zyFlag = objectBean.getZyFlag();
        fenceList = objectBean.getFenceList();

        ll_electron_fence.setVisibility(zyFlag == 1 ? View.VISIBLE : View.GONE);
        if (CollectionUtil.notEmpty(fenceList)) {
            for (int i = 0; i < fenceList.size(); i++) {
                list_select_fence.add(StringUtil.empty(fenceList.get(i).getFenceName()));
            }
        }
    }

    @Override
    public void onJudgeDateIsHolidayError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * On a holiday, level index 2 blocks with a dialog offering only cancel, since its message
     * forbids the lowest level; other levels can continue to submitData. A normal day goes
     * straight to submitData.
     */
    @Override
    public void onJudgeDateIsHolidaySuccess(int isHoliday) {
        loadingDialog.dismiss();
        if (isHoliday == 1) {
            if (mWorkLevelIndex == 2) {
                new CommonDialog(mContext, "提示", "作业时间包含节假日，请按照法律规定遇节假日注意升级对应作业等级，作业级别请勿选择最低等级！", "取消").show();
            } else {
                new CommonDialog(mContext, "提示", "作业时间包含节假日，请按照法律规定遇节假日注意升级对应作业等级", "继续提交", "取消", this::submitData).show();
            }
        } else {
            submitData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Node type "2" marks a change to an added approver, which brings in the duplicate check in
     * setApproveData. Request 10085 is answered with mIsAddApprove false.
     */
    @Override
    public void onSelectApprove(String nodeType, int position) {
        if (TextUtils.equals("2", nodeType)) {
            mIsChangeOtherApprove = true;
        } else {
            mIsChangeOtherApprove = false;
        }
        mIsAddApprove = false;
        mSelectApprovePosition = position;
        selectApproveUser(10085);
    }

    /**
     * Ids and names are added in step with list_spjc, with "" for null entries, so a wheel
     * position means the same device in all three lists.
     */
    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> list_spjc) {
        this.list_spjc = list_spjc;
        for (int i = 0; i < list_spjc.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean objectBean = list_spjc.get(i);
            mVideoEquipments.add(objectBean == null ? "" : objectBean.getId());
            mVideoNames.add(objectBean == null ? "" : objectBean.getVname());
        }
    }


    /**
     * Chooses the white theme and the hoisting layout used by the base class.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_hoisting;
    }
    private List<String> mVideoEquipments;

    /**
     * Set from the extras in bindMvp; 0 means act as the logged-in user.
     */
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
    /**
     * 1 when acting for another user, which stops stored signatures being filled in and is passed
     * to the measure screen.
     */
    private int isMe;
    /**
     * 1 while the analysis device is locked to a video device's gas number; deleting or changing
     * the video device then clears the device too.
     */
    private int isQitiNo;

	/**
	 * Serialises people as a JSON list of userId and name pairs, skipping nulls; returns "" when
	 * there is nobody to send.
	 */
	private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> characeterBeanList){
		if (CollectionUtil.notEmpty(characeterBeanList)){
			List<JobTicketBean.User> userList = new ArrayList<>();
			for (SearchUserBarbarismRecord.ListBean bean : characeterBeanList){
				if (bean!=null){
					userList.add(new JobTicketBean.User(bean.userId,bean.userName));
				}
			}
			if (CollectionUtil.notEmpty(userList)){
				return GsonUtil.getGson().toJson(userList);
			}
		}
		return "";
	}

	/**
	 * Builds guardian beans with userId, userName and certNo, skipping nulls; null or empty input
	 * gives an empty list.
	 */
	private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> characeterBeanList){
		List<JobTicketXcjBean> xcjList = new ArrayList<>();
		if (CollectionUtil.notEmpty(characeterBeanList)){
			for (SearchUserBarbarismRecord.ListBean bean : characeterBeanList){
				if (bean!=null){
					JobTicketXcjBean ticketXcjBean = new JobTicketXcjBean();
					ticketXcjBean.setUserId(bean.userId);
					ticketXcjBean.setUserName(bean.userName);
					ticketXcjBean.setCertNo(bean.certNo);
					xcjList.add(ticketXcjBean);
				}
			}
		}
		return xcjList;
	}

	/**
	 * Each toggle hides a shown section or shows a hidden one, mirroring the collapsed state in
	 * the title's selected state.
	 */
	private void hideOrOpenBase(){
		ll_base.setVisibility(mBaseIsOpen?View.GONE:View.VISIBLE);
		tv_base.setSelected(mBaseIsOpen);
		mBaseIsOpen = !mBaseIsOpen;
	}
	private void hideOrOpenWorkUser(){
		ll_work_user_container.setVisibility(mWorkUserIsOpen?View.GONE:View.VISIBLE);
		tv_work_user_title.setSelected(mWorkUserIsOpen);
		mWorkUserIsOpen = !mWorkUserIsOpen;
	}
	private void hideOrOpenJhr(){
		ll_jhr_container.setVisibility(mJhrIsOpen?View.GONE:View.VISIBLE);
		tv_jhr_title.setSelected(mJhrIsOpen);
		mJhrIsOpen = !mJhrIsOpen;
	}
	private void hideOrOpenJcsb(){
		ll_jcsb_container.setVisibility(mJcsbIsOpen?View.GONE:View.VISIBLE);
		tv_jcsb_title.setSelected(mJcsbIsOpen);
		mJcsbIsOpen = !mJcsbIsOpen;
	}
	private void hideOrOpenOther(){
		ll_other.setVisibility(mOtherIsOpen?View.GONE:View.VISIBLE);
		tv_other.setSelected(mOtherIsOpen);
		mOtherIsOpen = !mOtherIsOpen;
	}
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
    /**
     * 输入过滤操作
     */
    private void inputFilter() {
        // Caps each field's length with a toast, then adds watchers that show the current length
        // in each counter and warn at the limit.
        et_work_num.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))});

        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});

        et_work_place.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_tool.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_work_unit.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_si_suo_person.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_work_weight.setFilters(new InputFilter[]{new LengthFilter(10, () -> DebugUtil.toast("限制10个字~"))});

        et_risk_result.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_risk_result_num.setText("" + s.length());
                    if (s.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_risk_result_num.setText("0");
                }
            }
        });

        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_word_content_num.setText("" + s.length());
                    if (s.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });

        et_work_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the text length. Text over 10 characters only warns, and a
                // leading zero followed by digits, such as "012", is rejected. Anything else
                // updates the level, so "0.5" passes and sets index 2.
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_work_weight.setText("" + s.length());
                    if (s.length() > 10) {
                        DebugUtil.toast("输入长度超过限制10字内");
                    } else {
                        if (isInvalidZeroNumber(s)) {
                            DebugUtil.toast("输入有误,不能以 0 开头后跟数字");
                        } else {
                            updateWorkLevel(s);
                        }
                    }
                } else {
                    tv_work_weight.setText("0");
                }
            }
        });

        et_work_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_word_place_num.setText("" + s.length());
                    if (s.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_word_place_num.setText("0");
                }
            }
        });

        et_tool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_tool_num.setText("" + s.length());
                    if (s.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_tool_num.setText("0");
                }
            }
        });

        et_work_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_work_unit_num.setText("" + s.length());
                    if (s.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_work_unit_num.setText("0");
                }
            }
        });

        et_si_suo_person.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_si_suo_num.setText("" + s.length());
                    if (s.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_si_suo_num.setText("0");
                }
            }
        });

        et_review_yj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_review_num.setText("" + s.length());
                    if (s.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                } else {
                    tv_review_num.setText("0");
                }
            }
        });
    }

    /**
     * 是否为非法的以 0 开头的字符串
     *
     * @param str 待验证的字符串
     * @return 是否非法
     */
    public static boolean isInvalidZeroNumber(String str) {
        // Matches a zero followed by one or more digits: "007" and "05" are rejected, while "0",
        // "0.5" and "10" pass.
        return str.matches("0[0-9]+");
    }

    /**
     * 选择安全措施人员
     */
    private void chooseAqcsPeople(int position, View content) {
        // Request 10081 is answered by getAqcsPeopleData, which replaces the measure row at the
        // saved index.
        mClickAqcsPeopleIndex = position;
        getSubCompany(10081);
    }


    private void previewImage(String url) {
        GalleryUtil.toGallery(mActivity, url, il_review_st);
    }

    /**
     * 安全环保措施编号点击
     */
    private void onAqcsNumberClick(TextView tv, int position, String checkUserName, int checkUserId, View content) {
        // Measure numbers can only be chosen after the row has a checker; the row's checker name
        // and id go to the selector.
        if (TextUtils.isEmpty(tv.getText().toString())) {
            DebugUtil.toast("请先选择人员");
            return;
        }
        mClickAqcsPeopleIndex = position;
        selectAqcsNumber(checkUserName, checkUserId, 10080);
    }


    /**
     * 多条记录安全措施
     */
    private void multipleAqcs() {
        // 控制已经检测安全环保措施是否完成
        boolean isCompelet = WorkUtil.getAqcsComplete(list_aqcs_view);
        // A new blank row is added only after every existing row is complete.
        if (!isCompelet) {
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        SelectAqcsViewBean viewBean = new SelectAqcsViewBean("", "", "");
        list_aqcs_view.add(viewBean);
        addAqcsView();
    }


    /**
     * 点击删除安全措施
     */
    private void onDeleteAqcs(int position, int aqcsPosition, View content) {
        // The first argument is the row's checker id as passed by addAqcsView: that checker's
        // measures are unassigned before the row is removed.
        deleteAqcsData(position);
        list_aqcs_view.remove(aqcsPosition);
        addAqcsView();
    }

    /**
     * 删除抄送人员
     */
    private void onDeleteCc(int index, View view) {
        // Deleting rebuilds the rows, which also turns the add button back on when fewer than two
        // remain.
        ccUsers.remove(index);
        addCCView();
    }

    /**
     * 选择关联其他作业票
     */
    private void relationOtherWork(int requestCode) {
        // The chosen tickets come back through setRelationOtherWorkData, which merges them by id.
        Intent intent = new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 去拍照申请权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission(final int type) {
        // Asks for the camera; requestEach reports each permission, and the face screen opens only
        // when it is granted.
        new RxPermissions(this).
                requestEach(Manifest.permission.CAMERA).
                subscribe(permission -> onFacePermission(type, permission));
    }

    /**
     * 抄送用户
     */
    private void chooseCcPeople(int position, View content) {
        // Request 1011 replaces the copy recipient at the tapped index.
        mClickCcPeopleIndex = position;
        getSubCompany(1011);
    }


    /**
     * 选择审批流程人员
     */
    private void selectApproveUser(int requestCode) {
        // The chooser gets the company list, which stays null until the sub-enterprise request
        // returns.
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }


    /**
     * 选择安全环保措施
     */
    private void selectAqcsNumber(String checkUserName, int checkUserId, int requestCode) {
        // The full measure list goes to the selector together with the row's checker; the answer
        // arrives as request 10080.
        Intent i = new Intent(this, SelectAqcsActivity.class);
        i.putExtra("list_all", list_aqcs_data);
        i.putExtra("checkUserName", checkUserName);
        i.putExtra("checkUserId", checkUserId);
        startActivityForResult(i, requestCode);
    }


    /**
     * 选择特殊作业监护人
     */
    private void selectCommandUser(int requestCode) {
        // The commander picker answers as request 10017 with name and certificate number.
        Intent intent = new Intent(mContext, SelectCommandUserActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }


    /**
     * Routes a single-person pick by isFireUser. The four role codes set both id and name, 5 and
     * 55 add or replace an acceptance person, 6 updates approvals and 66 hands the person to the
     * add dialog.
     */
    private void selectDataByJobTicketUserActivity(Intent data) {
        SearchUserBarbarismRecord.ListBean selectUser = data.getParcelableExtra("bean");
        int isUserFire = isFireUser;
        if (isUserFire == 8) {
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId = selectUser.getUserId();
            tv_edu_user.setText(selectUser.getUserName());
        } else if (isUserFire == 2) {
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId = selectUser.getUserId();
            tv_check_ticket_people.setText(selectUser.getUserName());
        } else if (isUserFire == 3) {
            iv_jdr.setVisibility(View.VISIBLE);
            mJdrId = selectUser.getUserId();
            tv_jdr.setText(selectUser.getUserName());
        } else if (isUserFire == 4) {
            iv_over.setVisibility(View.VISIBLE);
            mOverId = selectUser.getUserId();
            tv_over.setText(selectUser.getUserName());
        } else if (isUserFire == 5) {
            setCheckPeopleData(data, true);
        } else if (isUserFire == 55) {
            setCheckPeopleData(data, false);
        } else if (isUserFire == 6) {
            setApproveData(selectUser);
        } else if (isUserFire == 66) {
            mAddApprovePeopleDialog.setSelectUser(selectUser);
        }
    }

    /**
     * Device list and ids come from onGetAnalysisDevicesSuccess; without them only a toast is
     * shown.
     */
    private void selectDevice() {
        if (CollectionUtil.notEmpty(mListDevice)) {
            new WheelViewBottomDialog(mContext, mListDevice, 0, (position, s) -> onDeviceSelected(position, s)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    /**
     * The wheel opens at the last chosen fence, or at position 0.
     */
    private void selectFence() {
        new WheelViewBottomDialog(mContext, list_select_fence, fencePosition, (position, s) -> selectElectronFence(position, s)).show();
    }

    /**
     * The wheel opens at the current level index.
     */
    private void selectLevel() {
        new WheelViewBottomDialog(mContext, WorkUtil.JOB_TICKET_LEVEL4, mWorkLevelIndex, (position, s) -> setWorkLevel(position, s)).show();
    }

    private void selectPoint() {
        new WheelViewBottomDialog(mContext, list_select_point, pointPosition, (position, s) -> selectWorkArea(position, s)).show();
    }

    private void selectVideoEquipment() {
        if (CollectionUtil.notEmpty(mVideoNames)) {
            new WheelViewBottomDialog(mContext, mVideoNames, 0, (position, s) -> selectVideoDevice(position, s)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    /**
     * For added approvers, a person already recorded with the same name and id is refused. Adding
     * appends the person and records it, creating the adapter if needed. Editing rewrites the
     * chosen level's user and, for item type "2", rebuilds the records from all levels.
     */
    private void setApproveData(SearchUserBarbarismRecord.ListBean selectUser) {
        String approveName = selectUser.getUserName();
        int userId = selectUser.getUserId();
        if (mIsAddApprove || mIsChangeOtherApprove) {
            boolean isSelectUser = false;
            if (CollectionUtil.notEmpty(mOtherApproveList)) { // 添加进行审批,不能添加重复的人员
                for (int i = 0; i < mOtherApproveList.size(); i++) {
                    if (TextUtils.equals(approveName, mOtherApproveList.get(i)) &&
                            userId == mOtherApproveIdList.get(i)) {
                        isSelectUser = true;
                        break;
                    }
                }
            }
            if (isSelectUser) {
                DebugUtil.toast("已经添加过了~");
                return;
            }
        }
        if (mIsAddApprove) {
            mApproveBeans.add(selectUser);
            mOtherApproveList.add(selectUser.getUserName());
            mOtherApproveIdList.add(selectUser.getUserId());
            if (mJobTicketApproveAdapter == null) {
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            } else {
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }
        } else {
            SearchUserBarbarismRecord.ListBean checkUser = mApproveBeans.get(mSelectApprovePosition);
            checkUser.setUserId(selectUser.getUserId());
            checkUser.setUserName(selectUser.getUserName());
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);
            if (TextUtils.equals("2", checkUser.getItemType())) {
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean bean = mApproveBeans.get(i);
                    if (TextUtils.equals("2", bean.getItemType())) {
                        mOtherApproveList.add(bean.getUserName());
                        mOtherApproveIdList.add(bean.getUserId());
                    }
                }
            }
        }
    }
    private int mEnterpriseId;
    private String mEnterpriseName;
    private int mFaceState;
    private int mIndex;
    private boolean mIsChangeOtherApprove;
    private int mJdrId;
    private List<String> mListDevice;
    /**
     * Ticket id sent with the upload; 0 means a new ticket.
     */
    private int mModifyId;
    /**
     * 1 for save and 2 for submit or confirm; 2 turns on full checks and the holiday step.
     */
    private int mOperationType;
    /**
     * 1 pass and 2 not pass, sent with the review and used by checkInfo to pick its checks.
     */
    private int mPassType;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    /**
     * 2 when a ticket upload is waiting and 3 when a review is waiting; submitData reads it after
     * the holiday check.
     */
    private int mSubmitDataType;
    /**
     * Alarm threshold in minutes, parsed from the threshold text in checkInfo and reset to 0 when
     * the drawing is cleared.
     */
    private int outDuration;
    private int pointPosition;
    /**
     * Ticket process value from the loaded ticket, sent back only in confirm mode.
     */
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
    /**
     * Certificate layout that the latest type-3 pick targeted.
     */
    private ImgVideoLayout zjz_img_video;
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
	/**
	 * Opens the camera for the review photo, with video off, at the tapped slot.
	 */
	private void takeReviewPhoto(int i) {
		mIvPosition2 = i;
		mImgVideoType = 2;
		// opens the camera-only media picker
		me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
		builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
		builder.withMaxVideoSelectable(0);
		builder.build().show();
	}

	/**
	 * Request 1081 replaces a single-person measure checker through setAqcsPeopleData.
	 */
	private void onAqcsPeopleClick(int mClickAqcsPeopleIndex, View v){
		this.mClickAqcsPeopleIndex = mClickAqcsPeopleIndex;
		getSubCompany(1081);
	}

	/**
	 * Removes one single-person measure checker and redraws the rows.
	 */
	private void removeAqcsPeople(int i,View v){
		mAqcsPeopleList.remove(i);
		addAqcsPeopleData();
	}

	private void previewCertImage(String s) {
		GalleryUtil.toGallery(JobTicketApplyModify4HoistingActivity.this, s, img_video_zjz);
	}

	private void previewApprovePhoto2(String s) {
		GalleryUtil.toGallery(mActivity, s, iv_approve_photo);
	}

	/**
	 * Loads the ticket's measures for mode 4 as the current user; the answer reaches
	 * getAqcsInfoOk.
	 */
	private void getAqcsData(){
		mPresenter.getAqcsInfo(mWorkId, mUserId);
	}

	/**
	 * Requests the full measure list for hoisting tickets; the answer reaches
	 * onGetAqcsDataSuccess.
	 */
	private void getAqcsListData(){
		Map<String, Object> map = new HashMap<>();
		map.put("enterId", mEnterpriseId);
		map.put("types", 4);
		selectAqcsPresenter.getAqcsData(map);
	}

	/**
	 * The selector returns the whole updated list, which replaces list_aqcs_data. The row at
	 * mClickAqcsPeopleIndex is rebuilt with its checker and chosen numbers, and the scratch values
	 * are then emptied.
	 */
	private void getAqcsNumberData(Intent intent){
		ArrayList<SelectAqcsResultBean> resultList = intent.getParcelableArrayListExtra("list_all");
		checkUserName = intent.getStringExtra("checkUserName");
		checkUserId = intent.getStringExtra("checkUserId");
		aqcsNumber = intent.getStringExtra("aqcsNumber");
		list_aqcs_data = resultList;
		SelectAqcsViewBean viewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
		list_aqcs_view.remove(mClickAqcsPeopleIndex);
		list_aqcs_view.add(mClickAqcsPeopleIndex, viewBean);
		aqcsNumber = "";
		checkUserName = "";
		checkUserId = "";
		addAqcsView();
	}

	/**
	 * Refuses a person who already checks another row, comparing row ids with the pick's id.
	 * Otherwise it unassigns the measures of the row's previous checker and rebuilds the row with
	 * the new person and the scratch aqcsNumber, not the row's old numbers.
	 */
	private void getAqcsPeopleData(Intent intent){
		SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
		boolean alreadyAdded = false;
		if (CollectionUtil.notEmpty(list_aqcs_view)){
			for (SelectAqcsViewBean viewBean : list_aqcs_view){
				if (WorkUtil.getInt(viewBean.getCheckUserId()) == bean.id){
					alreadyAdded = true;
					break;
				}
			}
		}
		if (alreadyAdded){
			DebugUtil.toast("已经添加过了~");
		} else {
			if (bean.userId == 0){
				bean.userId = bean.id;
			}
			deleteAqcsData(WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId()));
			checkUserName = bean.userName;
			checkUserId = String.valueOf(bean.userId);
			SelectAqcsViewBean viewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
			list_aqcs_view.remove(mClickAqcsPeopleIndex);
			list_aqcs_view.add(mClickAqcsPeopleIndex, viewBean);
			addAqcsView();
		}
	}

	/**
	 * Request 1002 appends the chosen risk results through setAssessmentData.
	 */
	private void getAssessment(int requestCode){
		Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
		intent.putExtra("types", 4);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * Loads the ticket as the current user; getJobTicketGetInfoOk or its error callback closes the
	 * loading dialog.
	 */
	private void getData(){
		loadingDialog.show();
		mPresenter.getJobTicketInfo(mWorkId, mUserId);
	}

	/**
	 * Passes the current points and group so an existing drawing can be edited; the answer arrives
	 * as request 1012.
	 */
	private void getDrawMap(int requestCode){
		Intent intent = new Intent(mContext, DrawMapActivity.class);
		intent.putExtra("map_points", mPoints);
		intent.putExtra("groupId", groupId);
		intent.putExtra("draw", 1);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * Copies each guardian row's typed certificate number and first photo slot into the list at
	 * the same index. This relies on ll_xcjh holding exactly one row per list entry in list order,
	 * which addXcjhPeopleData builds.
	 */
	private void getJhrData(){
		if (ll_xcjh.getChildCount() > 0){
			for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
				View view = ll_xcjh.getChildAt(i);
				EditText et_number = (EditText) view.findViewById(R.id.et_number);
				ImgVideoLayout iv_zjz = (ImgVideoLayout) view.findViewById(R.id.iv_zjz);
				mXcjhPeopleList.get(i).certNum = et_number.getText().toString();
				mXcjhPeopleList.get(i).certPic = iv_zjz.getLocalUploadList().get(0);
			}
			DebugUtil.log("data=", new Gson().toJson(mXcjhPeopleList));
		}
	}

	/**
	 * Only text containing both brackets is parsed as a JSON list; anything else, or a parse
	 * failure, gives an empty list.
	 */
	private ArrayList<String> getNetImg(String s){
		ArrayList<String> imgs = new ArrayList<>();
		if (!TextUtils.isEmpty(s) && s.contains("[") && s.contains("]")){
			try {
				imgs = (ArrayList<String>) GsonUtil.getGson().fromJson(s, new TypeToken<List<String>>(){}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imgs;
	}

	private void getSelectList(int requestCode, int types){
		Intent intent = new Intent(mContext, JobTicketSelectActivity.class);
		intent.putExtra("types", types);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * Shared single-person chooser. The request code picks the onActivityResult branch that
	 * receives the person.
	 */
	private void getSubCompany(int requestCode){
		Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
		intent.putExtra("type", 2);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * Request 1003 writes the chosen place into the place field.
	 */
	private void getWorkPlace(int requestCode){
		Intent intent = new Intent(mContext, JobTicketWorkPlaceActivity.class);
		intent.putExtra("enterpriseId", "" + mEnterpriseId);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * Clears the video device and, if the analysis device was locked to it, clears that device too
	 * and makes it selectable again.
	 */
	private void deleteVideoNum(){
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
	private void deleteOver(){
		iv_over.setVisibility(View.GONE);
		mOverId = 0;
		tv_over.setText("");
		tv_over.setHint("请选择结束人");
	}
	private void deleteJdr(){
		iv_jdr.setVisibility(View.GONE);
		mJdrId = 0;
		tv_jdr.setText("");
		tv_jdr.setHint("请选择交底人");
	}
	private void deleteEduUser(){
		iv_edu_user.setVisibility(View.GONE);
		mEduCheckId = 0;
		tv_edu_user.setText("");
		tv_edu_user.setHint("请选择现场教育审批人");
	}
	private void deleteCheckTicketPeople(){
		iv_check_ticket_people.setVisibility(View.GONE);
		mCheckTicketPeopleId = 0;
		tv_check_ticket_people.setText("");
		tv_check_ticket_people.setHint("请选择验票人");
	}

	/**
	 * Default times: today's date and a whole hour one hour ahead. Hour 9 gives "10:00:00", while
	 * hours 22 and 23 give "22:00:00" because hour+2 passes 23. The end parts copy the start
	 * parts, so start and end begin equal.
	 */
	private void initStartEndTime(){
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		month+=1;
		String month_s = month < 10?"0"+month:month+"";
		int day = calendar.get(Calendar.DATE);
		String day_s = day<10?"0"+day:day+"";
		startDate = year+"-"+month_s+"-"+day_s;
		endDate = startDate;

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int hour_before1 = hour+1;
		int hour_1 = hour_before1 > 23?22:hour_before1;
		int hour_before2 = hour+2;
		int hour_2 = hour_before2 > 23?22:hour_before2;
		int h_2 = hour_before2>23?hour_2:hour_1;
		String hourStr = h_2 + "";
		if(hourStr.length()==1){
			hourStr = "0" + hourStr;
		}
		startHms = hourStr + ":00" + ":00";
		endHms = startHms;
	}
    private int mIvPosition4 = 0;
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();

	/**
	 * Manual entry of a worker; the dialog's bean goes through selectFireUser.
	 */
	private void getWorkUserInfoByInput(){
		JobTicketUserInfoInputDialog dialog = new JobTicketUserInfoInputDialog(mContext,4,
				bean-> selectFireUser(bean));
		dialog.show();
	}
    /**
     * 1 when measures are assigned to several people; set by onGetSetUpAqcsSuccess and read by
     * validation and the add-measure button.
     */
    private int isOpenMultiplePeople = 0;
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    /**
     * Guardian certificate layouts in row order, refilled by addXcjhPeopleData, so mIndex picks
     * the matching row's layout.
     */
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    /**
     * Starts as an empty node so approveUploadData can read an id even when the ticket had no
     * type-12 approval.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();


    /**
     * Slot 0 opens the camera with video off; other slots open the camera without that limit. The
     * result goes to the identification layout at the saved slot.
     */
    private void openCameraForSlot1(int idx) {
        mIvPosition1 = idx;
        mImgVideoType = 1;
        if (mIvPosition1 == 0) { // 跳转到系统照相机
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
     * Code 0 lets addWorkUserInfo add the manually entered worker; the keyboard is then hidden.
     */
    private void selectFireUser(SpecialOperatingVosRecord.ListBean bean) {
        isFireUser = 0;
        addWorkUserInfo(bean);
        closeSoft();
    }

    private void previewIvlImage(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void openCameraForSlot4(int idx) {
        mIvPosition4 = idx;
        mImgVideoType = 5;
        if (mIvPosition4 == 0) { // 跳转到系统照相机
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
     * Opens the policies for ticket kind "4".
     */
    private void showZyPolicies(int clickViewId, View view) {
        WorkUtil.zyPolicies("4", mActivity);
    }


    private void previewApprovePhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    /**
     * Returning false lets the scroll view still handle the touch after focus is cleared.
     */
    private boolean clearFocusOnTouch(View v, MotionEvent event) {
        View localView = getWindow().getDecorView().findFocus();
        if (null != localView) {
            localView.clearFocus();
        }
        return false;
    }


    /**
     * 更新或者完善特殊作业信息
     */
    private void submitJobTicket(boolean isDraft) {
        // 提交数据先请求权限
        if (isDraft) {
            // The face path: asks for the camera, and the upload then happens in onEventBus when
            // the face screen reports type 1.
            requestPermission(1);
        } else {
            // 执行提交数据
            loadingDialog.show();
            // Confirm mode uses the confirm endpoint; every other mode adds or modifies the
            // ticket.
            if (mActivityType == 4) {
                mPresenter.confirmModifyJobTicket(mParamBean);
            } else {
                mPresenter.addOrModifyJobTicket(mParamBean);
            }
        }
    }

    /**
     * Same picker as openCameraForSlot1, bound in initAddPage for a new ticket.
     */
    private void openCameraForSlot1Alt(int idx) {
        mIvPosition1 = idx;
        mImgVideoType = 1;
        if (mIvPosition1 == 0) { // 跳转到系统照相机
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
     * true asks for the camera and the face screen, whose type-2 event sends the review; false
     * sends it at once.
     */
    private void submitApprove(boolean isDraft) {
        if (isDraft) {
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
        }
    }


    private void previewIvlPhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl);
    }


    /**
     * Resets any earlier dialog, then opens a new one. Its approver pick sets mIsAddApprove so the
     * request-10085 answer fills the dialog, and committing appends the level, creating the
     * adapter on first use.
     */
    private void addApprovePeople() {
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog
                .OnDialogClickListener() {
            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean bean) {
                mApproveBeans.add(bean);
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
     * Rebuilds the single-person measure rows; each row's listeners carry its index for delete and
     * replace.
     */
    private void addAqcsPeopleData() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            final int index = i;
            final SearchUserBarbarismRecord.ListBean bean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);//人员
            mNameTv.setText(bean.userName);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeAqcsPeople(index, v));
            mNameTv.setOnClickListener(v -> chooseAqcsPeople(index, v));
            ll_aqcs.addView(view);
        }
    }
    /**
     * 刷新安措信息
     */
    private void addAqcsView() {
        // Rebuilds the multi-person measure rows. Each row's listeners carry its index and checker
        // id, and delete passes the checker id so its measures can be unassigned.
        ll_aqcs.removeAllViews();
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_checkUserName);//人员
            TextView mNumberTv = view.findViewById(R.id.tv_aqcsNumber);//编码
            ImageView deleteView = view.findViewById(R.id.iv_delete);//删除
            String username = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            int userId = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            mNameTv.setText(username);
            mNumberTv.setText(StringUtil.empty(list_aqcs_view.get(i).getNum()));
            mNumberTv.setSelected(true);

            int finalI = i;
            mNameTv.setOnClickListener(v -> chooseAqcsPeople(finalI, v));
            mNumberTv.setOnClickListener(v -> onAqcsNumberClick(mNameTv, finalI, username, userId, v));
            deleteView.setOnClickListener(v -> onDeleteAqcs(userId, finalI, v));
            ll_aqcs.addView(view);

        }
    }

    /**
     * Rebuilds the copy rows, then turns off the add button once two or more rows exist.
     */
    private void addCCView() {
        ll_cc_users.removeAllViews();
        for (int i = 0; i < ccUsers.size(); i++) {
            final int index = i;
            final SearchUserBarbarismRecord.ListBean bean = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);
            mNameTv.setText(bean.userName);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> onDeleteCc(index, v));
            mNameTv.setOnClickListener(v -> chooseCcPeople(index, v));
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
     * Rebuilds the acceptance rows; tapping a name replaces that person through code 55.
     */
    private void addCheckPeopleData() {
        ll_check_people.removeAllViews();
        for (int i = 0; i < mCheckPeopleList.size(); i++) {
            final int index = i;
            final SearchUserBarbarismRecord.ListBean bean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);//人员
            mNameTv.setText(bean.userName);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeCheckPeople(index, v));
            mNameTv.setOnClickListener(v -> chooseCheckPeople(index, v));
            ll_check_people.addView(view);
        }
    }

    /**
     * 动态添加作业人员数据
     */
    private void addFireView() {
        // Rebuilds worker rows, showing a fixed placeholder text when a work kind or certificate
        // number is empty.
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            final int index = i;
            final SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);
            mNameTv.setText("姓名：" + bean.name);
            TextView mKindTv = view.findViewById(R.id.tv_kind);
            mKindTv.setText("作业证类型：" + (TextUtils.isEmpty(bean.workKind) ? "暂无" : bean.workKind));
            TextView mNumTv = view.findViewById(R.id.tv_num);
            mNumTv.setText("证件号：" + (TextUtils.isEmpty(bean.certNum) ? "暂无" : bean.certNum));

            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeWorkUser(index, v));
            ll_fire_users.addView(view);
        }
    }


    /**
     * A submit stores the bean and checks the ticket dates for holidays, and the holiday callback
     * then leads to the confirm dialog. A save uploads at once.
     */
    private void addModifyUploadData(FireParamBean fireParamBean) {
        // 需要判断时候是节假日
        if (mOperationType == 2) {
            // 根据是否是节假日提交修改数据
            mSubmitDataType = 2;
            mParamBean = fireParamBean;
            loadingDialog.show();
            mPresenter.judgeDateIsHoliday(tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim());
        } else {
            // 其他时候，直接提交修改数据
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(fireParamBean);
        }
    }

    /**
     * Each linked ticket shows as "type-num" with a delete icon bound to its index.
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            final RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);
            String tempStr = bean.type + "-" + bean.num;
            mNameTv.setText(tempStr);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeRelationOtherWork(finalI, v));
            ll_relation_other_work.addView(view);

        }
    }

    /**
     * 动态添加审核人数据
     */
    private void addReviewerData() {
        // Tapping a reviewer's name replaces that reviewer through request 1051.
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            final int index = i;
            final SearchUserBarbarismRecord.ListBean bean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);//人员
            mNameTv.setText(bean.userName);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeReviewer(index, v));
            mNameTv.setOnClickListener(v -> selectReviewerCompany(index, v));
            ll_reviewer.addView(view);
        }

    }

    /**
     * Workers are duplicates when both name and certificate number match. Nothing is added unless
     * isFireUser is 0, and a null list is created with the first worker.
     */
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean bean) {
        if (isFireUser == 0) {
            boolean isAlreadyList = false;
            if (mWorkUsers != null) {
                for (SpecialOperatingVosRecord.ListBean listBean : mWorkUsers) {
                    if (TextUtils.equals(listBean.name, bean.name) &&
                            TextUtils.equals(listBean.certNum, bean.certNum)) {
                        isAlreadyList = true;
                        break;
                    }
                }
                if (!isAlreadyList) {
                    mWorkUsers.add(bean);
                } else {
                    DebugUtil.toast("已经添加过了~");
                    return;
                }
            } else {
                mWorkUsers = new ArrayList<>();
                mWorkUsers.add(bean);
            }
            addFireView();
        }
    }

    /**
     * Rebuilds guardian rows and their certificate layouts together, so list_img_video keeps the
     * same order as the list. The add button hides at five guardians.
     */
    private void addXcjhPeopleData() {
        ll_xcjh.removeAllViews();
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            final int index = i;
            final SearchUserBarbarismRecord.ListBean bean = mXcjhPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView mNameTv = view.findViewById(R.id.tv_name);//人员
            EditText mNumTv = view.findViewById(R.id.et_number);//证件号

            ImgVideoLayout mImgVideoLayout = view.findViewById(R.id.iv_zjz);
            mNameTv.setText(bean.userName);
            mNumTv.setText(bean.certNum);
            mImgVideoLayout.setOnlyOne(1);
            list_img_video.add(mImgVideoLayout);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeXcjhPeople(index, v));
            mNameTv.setOnClickListener(v -> selectXcjhCompany(index, v));
            ArrayList<String> pickList = new ArrayList<>();
            pickList.add(StringUtil.empty(bean.certPic));
            pickList.add("");
            pickList.add("");
            mImgVideoLayout.setLocalPickWithUrls(mActivity, 200, null, pickList,
                    clickTag -> chooseMediaAt(index, clickTag),
                    url -> openGallery(mImgVideoLayout, url));
            ll_xcjh.addView(view);
        }
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size() == 5 ? View.GONE : View.VISIBLE);
    }

    /**
     * 整理提交审批接口数据
     */
    private void approveUploadData(FireParamBean fireParamBean) {
        // Needs an opinion, the first review photo when photos are required, and a reviewer
        // signature. The review bean uses mApplyId, the type-12 node id, and type 12, and the
        // review is wrapped with the ticket bean. It waits for the holiday check before
        // confirmation.
        String signUrl = mFinalReviewSignUrl;
        String opinion = et_review_yj.getText().toString().trim();
        if (TextUtils.isEmpty(opinion)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }
        ArrayList<String> filePaths = il_review_st.getLocalUpList();
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(filePaths.get(0))) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }
        if (TextUtils.isEmpty(signUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }
        UpdateJobTicketBean bean = new UpdateJobTicketBean("" + mApplyId, mWorkId,
                approveNodeBean.id, opinion, WorkUtil.getSignToJson(signUrl),
                mPassType, 12,mUserName, WorkUtil.getNameByKind(4));
        if (CollectionUtil.notEmpty(filePaths)) {
            String picStr = new Gson().toJson(filePaths);
            bean.setPhoto(picStr);
        }
        bean.userId = mUserId;
        mSubmitDataType = 3;
        mUpdateApproveBean = new UpdateApproveBean(fireParamBean, bean);
        loadingDialog.show();
        mPresenter.judgeDateIsHoliday(tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim());
    }

    /**
     * Same picker as openCameraForSlot4, bound in initAddPage for a new ticket.
     */
    private void openCameraForSlot4Alt(int idx) {
        mIvPosition4 = idx;
        mImgVideoType = 5;
        if (mIvPosition4 == 0) { // 跳转到系统照相机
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
     * With a fence drawn, submit needs guardians and an alarm threshold, and then runs the
     * guardian check with type 1; without a drawing it validates at once.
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
            checkGuardianType = 1;
            checkXcjhPeopleList();
        } else {
            checkInfo();
        }
    }

    /**
     * Fences are allowed only when start and end dates are the same text, and they need at least
     * one guardian.
     */
    private void checkGuardian() {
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

    /**
     * Removing rebuilds the rows so delete indexes match the list again.
     */
    private void removeRelationOtherWork(int position, View view) {
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }

    /**
     * The wheel position picks the fence id from fenceList; the name is what checkInfo tests for
     * emptiness.
     */
    private void selectElectronFence(int fencePosition, String fenceName) {
        this.fencePosition = fencePosition;
        this.fenceName = fenceName;
        fenceId = fenceList.get(fencePosition).getFenceId();
        tv_electron_fence.setText(this.fenceName);
    }

    private void removeReviewer(int position, View view) {
        mReviewerList.remove(position);
        addReviewerData();
    }

    private void selectReviewerCompany(int position, View view) {
        mClickReviewerIndex = position;
        getSubCompany(1051);
    }

    /**
     * The position picks the risk point id and position type from pointList, which lines up with
     * the wheel labels.
     */
    private void selectWorkArea(int pointPosition, String content) {
        this.pointPosition = pointPosition;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(this.pointPosition).getPosType();
        tv_work_area.setText(content);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    /**
     * Workers to send; checkInfo requires at least one on full checks.
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

    /**
     * Analysis device id; empty means none and is sent as is.
     */
    private String devIdCard = "";

    /**
     * 选择视频设备，带有气体编号时锁定检测设备
     */
    private void selectVideoDevice(int position, String name) {
        // A video device with a gas number also sets the analysis device to that number and locks
        // the device row. A device without one releases a previous lock and clears the locked
        // value.
        iv_video_num.setVisibility(View.VISIBLE);
        mVideoDeviceNo = mVideoEquipments.get(position);
        tx_video_num.setText(name);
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
     * type 1 开始日期
     */
    private void setDate(boolean isStartTime, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so month 0, day 5 becomes "01" and "05". The date is
        // stored, and then the time picker opens for the same end.
        String month = String.valueOf(monthOfYear + 1);
        month = month.length() == 1 ? "0" + month : month;
        String day = String.valueOf(dayOfMonth);
        day = day.length() == 1 ? "0" + day : day;
        String date = year + "-" + month + "-" + day;
        if (isStartTime) {
            startDate = date;
        } else {
            endDate = date;
        }
        setTime(isStartTime);
    }

    /**
     * Typed certificate details are saved before removal, since the rows are rebuilt afterwards.
     */
    private void removeXcjhPeople(int position, View view) {
        getJhrData();
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    /**
     * Saves typed certificate details before the picker, whose request-1091 answer replaces the
     * guardian at this index and rebuilds the rows.
     */
    private void selectXcjhCompany(int position, View view) {
        getJhrData();
        mClickXcjhPeopleIndex = position;
        getSubCompany(1091);
    }

    /**
     * Joins the three string parts with colons, so "08", "30" and "00" give "08:30:00", and shows
     * the stored date, a space and that time.
     */
    private void setStartEndHms(boolean isStartTime, int year, int month, int dayOfMonth, String hour, String minute, String second) {
        String time = hour + ":" + minute + ":" + second;
        if (isStartTime) {
            startHms = time;
            tv_start_time.setText(startDate + " " + time);
        } else {
            endHms = time;
            tv_end_time.setText(endDate + " " + time);
        }
    }

    /**
     * An index of -1 targets the certificate layout and any other index the guardian row at that
     * index; setImgVideoSelect reads it when the picture returns.
     */
    private void chooseMediaAt(int position, int mediaType) {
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
