package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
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
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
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
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

// Form for applying for and modifying a blind plate job ticket (job ticket type 8).
public class JobTicketApplyModify8BlindActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;

    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;

    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;

    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;

    @ViewInject(id = R.id.cb_c)
    private CheckBox cb_c;

    @ViewInject(id = R.id.cb_d)
    private CheckBox cb_d;

    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;

    @ViewInject(id = R.id.ll_qtjc_container)
    private LinearLayout ll_qtjc_container;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;

    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;

    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;

    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;

    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;

    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;

    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;

    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;

    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;

    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;

    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;


    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;

    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;

    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;

    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;

    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;

    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;


    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;

    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;

    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;

    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;


    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;

    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;

    @ViewInject(id = R.id.tv_accept_jdr, needClick = true)
    private TextView tv_accept_jdr;

    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;

    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;


    private int mIvPosition4 = 0;


    @ViewInject(id = R.id.tv_bzr, needClick = true)
    private TextView tv_bzr;


    @ViewInject(id = R.id.iv_start_jdr)
    private ImageView iv_start_jdr;

    @ViewInject(id = R.id.iv_start_check_ticket)
    private ImageView iv_start_check_ticket;

    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;


    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;


    private ImgVideoLayout zjz_img_video;

    @ViewInject(id = R.id.tv_cailiao, needClick = true)
    private TextView tv_cailiao;

    @ViewInject(id = R.id.et_cailiao)
    private EditText et_cailiao;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;

    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;



    @ViewInject(id = R.id.tv_guandao, needClick = true)
    private TextView tv_guandao;


    @ViewInject(id = R.id.et_guandao)
    private EditText et_guandao;
    @ViewInject(id = R.id.et_bianhao)
    private EditText et_bianhao;
    @ViewInject(id = R.id.tv_guige, needClick = true)
    private TextView tv_guige;


    @ViewInject(id = R.id.et_guige)
    private EditText et_guige;
    @ViewInject(id = R.id.et_wendu)
    private EditText et_wendu;

    @ViewInject(id = R.id.et_yali)
    private EditText et_yali;
    @ViewInject(id = R.id.et_jiezhi)
    private EditText et_jiezhi;

    @ViewInject(id = R.id.et_blind_bh)
    private EditText et_blind_bh;
    @ViewInject(id = R.id.tv_jiezhi, needClick = true)
    private TextView tv_jiezhi;
    
    @ViewInject(id = R.id.ivl_blind)
    private ImgVideoLayout ivl_blind;


    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;

    private int mImgVideoType;


    private List<String> mVideoEquipments;
    private List<String> mVideoNames;
    private int isOpenManyAccept;

    private int mIndex;




    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    private SelectAqcsPresenter selectAqcsPresenter;


    private int mEduCheckId;
    private  List<String> mListDevice;


    private List<SearchUserBarbarismRecord.ListBean> ccUsers;

    private int isMe;
    /**
     * This is the ticket kind of this form. submitApproveUpdate passes the same value 8 as a
     * literal.
     */
    private final static int JOB_TICKET_TYPE = 8;
    private int jobUserId;


    private int mFaceState;
    private int mCheckTicketPeopleId;


    //定位
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();


    /**
     * This request code is kept apart from the 1051 and 1091 codes passed to getSubCompany.
     */
    private static final int CODE_AQ_CS_REQUEST = 2003;
    private String acceptConfideUserName;
    private int approvalUserId;
    private String approvalUserName;
    private String aqcsNumber;
    private int checkGuardianType;
    private String checkUserId;
    private String checkUserName;
    private String endDate;
    private String endHms;
    @ViewInject(id = R.id.et_bzr)
    private EditText et_bzr;
    private int fenceId;
    private String fenceName;
    private int fencePosition;
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    private int groupId;
    private String guardianPhoto;
    private int isEducationState;
    private int isFireUser;
    private int isQitiNo;
    private int isTwoSign;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.iv_start_aqcs)
    private ImageView iv_start_aqcs;
    @ViewInject(id = R.id.iv_start_check_people)
    private ImageView iv_start_check_people;
    @ViewInject(id = R.id.iv_start_xcjh)
    private ImageView iv_start_xcjh;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    private int jobTicketIsPhoto;
    private List<FxDeviceBean.ObjectBean> list_device;
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    private FragmentActivity mActivity;
    private int mActivityType;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private int mApplyId;
    private int mApplyUserId;
    private String mApplyUserName;
    private ApproveAdapter mApproveAdapter;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private String mBstPhotos;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private int mClickAqcsPeopleIndex;
    private int mClickCcPeopleIndex;
    private int mClickCheckPeopleIndex;
    private int mClickReviewerIndex;
    private int mClickXcjhPeopleIndex;
    private Context mContext;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private String mFinalReviewSignUrl;
    private String mFinalSignUrl;
    private boolean mIsAddApprove;
    private boolean mIsChangeOtherApprove;
    private boolean mIsTakePhoto;
    private List<AnyItem> mItems;
    private int mJdrId;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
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
    private boolean mSelectCmb;
    private boolean mSelectDmb;
    private UpdateApproveBean mUpdateApproveBean;
    private int mUserId;
    private LoginRecord.object mUserInfo;
    private String mUserName;
    private String mVideoDeviceNo;
    private String mWorkId;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private String mZyType;
    private String mZyjtPhotos;
    private int outDuration;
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
    private String startDate;
    private String startHms;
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
    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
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
    private int type;
    private int zyFlag;
    /**
     * The image position counters all start at 0.
     */
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition3 = 0;
    /**
     * It starts as an empty list, never null, so it can be iterated before any workers are loaded.
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    /**
     * It stays empty until a device is picked in setDeviceSelected.
     */
    private String devIdCard = "";
    /**
     * All collapsible sections start expanded.
     */
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;
    /**
     * Both aqcs lists start empty rather than null.
     */
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    /**
     * It starts at 0 until a value is assigned.
     */
    private int isOpenMultiplePeople = 0;
    /**
     * The fence and point lists start empty. selectFence2 and selectRiskPoint index into them, so
     * they must be filled before those dialogs are offered.
     */
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();


    /**
     * It starts non-null, so approveNodeBean.id can be read in submitApproveUpdate even before any
     * node data has been set.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    // Either asks for the signing permission first, or submits the ticket right away.
    private void submitOrRequestPermission(boolean isReSign, FireParamBean paramBean) {
        // Re-signing needs a permission first, so the bean is kept in mParamBean while permission
        // request 1 is pending. Nothing is submitted on this path.
        if (isReSign) {
            requestPermission(1);
            mParamBean = paramBean;
        } else {
            loadingDialog.show();
            // Activity type 4 sends the bean to confirmModifyJobTicket. Every other type goes
            // through addOrModifyJobTicket.
            if (mActivityType == 4) {
                mPresenter.confirmModifyJobTicket(paramBean);
            } else {
                mPresenter.addOrModifyJobTicket(paramBean);
            }
        }
    }

    /**
     * Removing shifts every later row down by one, so the whole list is rebuilt rather than a
     * single row dropped. i must be in range, or remove throws IndexOutOfBoundsException.
     */
    private void removeRelationOtherWork(int i, View view) {
        mRelationOtherList.remove(i);
        addRelationOtherWorkData();
    }

    /**
     * Same pattern as removeRelationOtherWork: remove at position, then rebuild all reviewer rows
     * so the positions match the list again.
     */
    private void removeReviewer(int position, View view) {
        mReviewerList.remove(position);
        addReviewerData();
    }

    /**
     * The tapped row is stored before the sub-company request. Code 1051 keeps this request apart
     * from the one made for xcjh rows, which uses 1091.
     */
    private void chooseReviewerCompany(int position, View view) {
        mClickReviewerIndex = position;
        getSubCompany(1051);
    }





    /**
     * getJhrData() is called before the removal, while the row positions still line up with
     * mXcjhPeopleList.
     */
    private void removeXcjhPeople(int position, View view) {
        getJhrData();
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    /**
     * Only the visible text changes here. No field is updated from the arguments.
     */
    private void setEarlyWarningTime(int mClickCheckPeopleIndex, String early_warning_time) {
        tv_early_warning_time.setText(early_warning_time);
    }

    /**
     * This follows the same order as removeXcjhPeople: getJhrData() first, then the tapped row
     * index, then the request with code 1091.
     */
    private void chooseXcjhCompany(int position, View view) {
        getJhrData();
        mClickXcjhPeopleIndex = position;
        getSubCompany(1091);
    }




    /**
     * Nothing happens when the permission is denied, and no message is shown. Face state 2 opens
     * FaceDetectExpandActivity with the current user id as a string. Any other state opens
     * FaceHomeActivity without a user id. position is passed on in both cases.
     */
    private void startFaceVerify(int position, com.tbruyelle.rxpermissions2.Permission aBoolean) throws Exception {
        if (aBoolean.granted) {
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, position, mUserId + ""));

            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, position));
            }
        }
    }


    /**
     * mIndex is written before chooseMedia runs, so it already holds this position when the choice
     * comes back.
     */
    private void pickMediaForIndex(int position, int type) {
        mIndex = position;
        chooseMedia(type);
    }

    /**
     * which indexes list_device, so the dialog entries must be in list_device order. The label
     * shown comes from checkedStr, while devIdCard comes from the list entry. If the orders
     * differ, the two disagree.
     */
    private void setDeviceSelected(int which, String checkedStr) {

        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(checkedStr);

        devIdCard = list_device.get(which).getDevIdCard();
    }

    /**
     * The gallery is opened on mActivity with src, tied to the given layout.
     */
    private void openGallery(ImgVideoLayout iv, String src) {

        GalleryUtil.toGallery(mActivity, src, iv);
    }
    /**
     * which indexes fenceList, and the shown name is checkedStr rather than the list entry's name.
     * Both must share the same order. An index out of range throws before any field changes except
     * fencePosition and fenceName.
     */
    private void selectFence2(int which, String checkedStr) {
        fencePosition = which;
        fenceName = checkedStr;
        fenceId = fenceList.get(fencePosition).getFenceId();
        tv_electron_fence.setText(fenceName);
    }


    /**
     * Builds the approval update for this ticket. mApplyId is sent as text, so 37 becomes "37".
     * The literal 8 passed to getNameByKind is the same value as JOB_TICKET_TYPE.
     */
    private void submitApproveUpdate(String text, ArrayList arr, boolean isReSign, FireParamBean paramBean) {
        UpdateJobTicketBean bean = new UpdateJobTicketBean(mApplyId + "", mWorkId, approveNodeBean.id, text, WorkUtil.getSignToJson(mFinalReviewSignUrl)
                , mPassType, 12, mUserName, WorkUtil.getNameByKind(8));
        // The photo field is set only when arr holds items. A null or empty list leaves it unset.
        if (CollectionUtil.notEmpty(arr)) {
            bean.setPhoto(new Gson().toJson(arr));
        }
        // userId is not a constructor argument, so it is set here, before either path uses the
        // bean.
        bean.userId = mUserId;
        // With re-sign, the bean waits in mUpdateApproveBean for permission request 2. Otherwise
        // it is sent at once. Each path wraps paramBean in its own UpdateApproveBean.
        if (isReSign) {
            mUpdateApproveBean = new UpdateApproveBean(paramBean, bean);
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(new UpdateApproveBean(paramBean, bean));
        }
    }




    /**
     * riskPointId and posType are read from the same pointList entry, so they always belong
     * together. which must be a valid index into pointList.
     */
    private void selectRiskPoint(int which, String checkedStr) {
        pointPosition = which;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(checkedStr);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    /**
     * It hides the soft keyboard for the whole activity, not for one field.
     */
    private void hideKeyboard() {
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }


}
