/*
 * Shows one custom job-ticket application read-only and lets the current user act on it according
 * to role and process stage. init reads the application id, title, query type and entry type from
 * the launching Intent, and initData fetches the detail record, copies it into fields and calls a
 * fixed chain of init* helpers that fill RecyclerViews, set card visibility and pick the approval
 * node being acted on. Taps go through onClick. An applicant can pass, modify or delete a ticket
 * still at process 1, and an approver passes or rejects the current node after checkContent
 * validates it. Every action is posted through sumbit, which finishes the screen when the server
 * answers code 1. The photo pickers record which layout and slot they serve in shared fields, so
 * onActivityResult can route the picked file, and child screens return request codes that trigger
 * a full reload.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.AqCsAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CustomJobTicketRecord;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.customticket.adapter.ConfirmMultAdapter1;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCheckContentAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCheckData1Adapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCheckInfoAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomCommentAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomGuardianSignAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobDetailShowAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobShowAdapter;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobXJAdapter;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckDataListBean;
import com.brarevex.ee.ui.activity.customticket.bean.CommentPicBean;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmCheckContent;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmUserBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCheckPersonBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCopyPeopleBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomGuardianSignBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobShowDetailBean;
import com.brarevex.ee.ui.activity.customticket.bean.CzyApplyAppraiseBean;
import com.brarevex.ee.ui.activity.customticket.bean.InspectContent;
import com.brarevex.ee.ui.activity.customticket.bean.StanderNodeInfoVOList;
import com.brarevex.ee.ui.activity.customticket.bean.SumbitCustomShowBean;
import com.brarevex.ee.ui.adapter.CustomApplyCheckAdapter;
import com.brarevex.ee.ui.adapter.CustomWorkCheckOnlyAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.CommonInPutDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget3;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CustomJobShowDetailActivity extends BaseActivity implements View.OnClickListener, CustomJobXJAdapter.DetailClick, CustomCheckData1Adapter.DetailClick, CustomCheckContentAdapter.DetailClick {

    /**
     * Tag used only for the test log of the signature file size in getSign.
     */
    public static final String TAG = CustomJobShowDetailActivity.class.getSimpleName();
    /**
     * Read from the "applyId" Intent extra, defaulting to 0; used for the detail request and
     * passed on to the analyse, modify and guardian-sign screens, while the submit bodies use
     * workticketApply.getId() from the response instead.
     */
    private int applyId;
    private String title;
    /**
     * Role selector from the Intent: "APPLY" or "WDSP" shows the applicant action row and "APPR"
     * shows the approver area; initXJList calls equals on it, so the extra must be present.
     */
    private String qryType;
    private CustomJobXJAdapter xjAdapter;
    private CustomJobDetailShowAdapter jcAdapter;
    private CustomCommentAdapter commetAdapter;
    private List<AnyItem> jcList = new ArrayList<>();
    /**
     * Entry type from the Intent, default 0; initJhUser shows the guardian-sign card only when
     * this is 1.
     */
    private int inType;
    private int icPosPhoto = 0;
    private int icPos;
    /**
     * Slot indexes recorded by the two photo pickers so onActivityResult writes the picked file
     * into the same slot of the examine or comment layout.
     */
    private int icExaminePos = 0;
    private int commentPos = 0;
    /**
     * Which picker was opened last: showExaminePhotoPicker sets 2 and showCommentPhotoPicker sets
     * 3, and onActivityResult branches on this value to choose the ImgVideoLayout that gets the
     * file.
     */
    private int type = 0;
    /**
     * These four lists are filled in step in initXJList, so index i in each refers to the same
     * check item; initData clears them before every reload because initXJList only appends.
     */
    private List<String> xjContentList = new ArrayList<>(); // 检查列表的检查内容
    private List<String> xjResultList = new ArrayList<>(); // 检查列表的检查结果
    private List<List<String>> xjContentPhotoList = new ArrayList<>(); // 检查列表的检查内容拍照
    private List<String> xjDescList = new ArrayList<>(); // 检查列表的文字描述
    /**
     * Holds one entry per check item, null where no hidden danger matched;
     * toDetail(int,int,Object) serializes the entry at the tapped position.
     */
    private List<HiddenDangers> dangerList = new ArrayList<>(); // 检查列表对应的隐患
    private List<InspectContent> inspectContents = new ArrayList<>();
    /**
     * JSON list of photo URLs from the before-check info; pass parses it and requires at least one
     * photo through hasPic when apXjPhoto is 1.
     */
    private String xjPhoto; // 巡检视图
    private String xcPhoto; // 现场视图
    /**
     * Approval signature key: initView seeds it from the "psd" preference, the signature widget
     * and onSignUploaded replace it on successful uploads, and checkContent requires it when the
     * node's isSign is "1".
     */
    private String sign;
    /**
     * Set to true in initJhUser when a guardian id equals the logged-in user id; it is the only
     * assignment in this class.
     */
    private boolean isGuardian;
    /**
     * Process stage copied from the response; initJhUser shows the guardian-sign card for stages
     * 2, 3 and 4.
     */
    private int process;
    /**
     * True when the logged-in user's isCzyForcePhoto is 1; then both pickers offer a
     * camera-or-album dialog, otherwise they open the camera directly.
     */
    private boolean canChoosePhoto;
    /**
     * Photo flags from the response: apXjPhoto and apXcPhoto of 1 add a star to their titles and
     * make pass require inspection and site photos; jsPhoto and ysPhoto decide spPhoto at the "结束"
     * and "验收" nodes.
     */
    private int apXjPhoto;
    private int apXcPhoto;
    private int jsPhoto;
    private int ysPhoto;
    JobTickeTempleDetailRecord.ObjectBean allBean;
    /**
     * Copied from the response in initWorkCheck; value 2 relabels the check-number column as
     * minutes.
     */
    private int checkType;
    /**
     * On-site confirmation entries taken from workticketApply in initConfirmList; chooseList keeps
     * the entries with selected == 1, is edited through request 10086 and is sent as JSON with the
     * approval, and confirmCheckContentList1 is the top-level read-only list.
     */
    List<ConfirmCheckContent> confirmCheckContentList = new ArrayList<>();
    List<ConfirmCheckContent> confirmCheckContentList1 = new ArrayList<>();
    List<ConfirmCheckContent> chooseList = new ArrayList<>();
    /**
     * Base-info attribute rows rebuilt from extAttrs on each load; jcAdapter shows them and
     * checkBaseInfoNeedInput validates them.
     */
    private List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> jcData = new ArrayList<>();
    private List<CzyApplyAppraiseBean> commentData = new ArrayList<>();
    /**
     * Start as empty beans so reads before the first response do not hit null; initData replaces
     * them from the response.
     */
    private CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean beforeCheckInfo = new CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean();
    private CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean workticketApply = new CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean();
    private List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> applyNodeInfos = new ArrayList<>();
    /**
     * The node whose status is 2, chosen in initXJList; its isMessage, isPhoto, isSign and
     * isConfirmCheck drive checkContent, and approve or reject fills it and sends it back.
     */
    private CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos applyNodeInfo = new CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos();
    /**
     * Before-check data rows; toDetail(int,String) writes the entered values back here and pass
     * requires every row to have a value when the inspection card is visible.
     */
    private List<BeforeCheckDataListBean> checkData = new ArrayList<>();
    /**
     * Applicant signature copied from workticketApply in initXJList; pass is blocked while it is
     * blank.
     */
    private String applyUserSign;
    private CustomCheckData1Adapter mCustomCheckDataAdapter;
    /**
     * Comment text and its media JSON, set by collectComment just before sumbitComment reads them.
     */
    private String comment = "";
    /**
     * Passed to setLocalImgByIndex for the examine and comment layouts; the album path sets it
     * false.
     */
    private boolean mIsTakePhoto;// 是否拍照处理
    /**
     * Check-person rows from the response; notFinishAllCheckPerson validates them before pass.
     */
    private List<CustomCheckPersonBean> mCustomCheckPersonBeans;

    private String commentPic = "";
    /**
     * The whole response object, kept for getApplyByStanderList, initWorkCheck and the guardian
     * check in pass.
     */
    private CustomJobShowDetailBean.ObjectBean mObjectBean;
    private List<StanderNodeInfoVOList> mOriginalApplyBeans = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance of this screen and outlives it.
     * initApplyData replaces it with the response's approver rows, or clears it when there are none, and
     * jumpCustomApplyHasNoNameData reads it when "pass" is tapped.
     */
    private static List<StanderNodeInfoVOList> mShowApplyBeans;
    private CustomCheckContentAdapter checkContentAdapter;
    /**
     * Copied from applyNodeInfo in initConfirmList; when 1, the current node shows the chosen
     * confirm entries and approving requires each to be done.
     */
    int isConfirmCheck;
    private CustomCheckInfoAdapter checkInfoAdapter;
    /**
     * Set from processType "common" in initData before initApplyData runs, which then shows every
     * approver row without matching.
     */
    private boolean mIsPublicApply;// 是否是部门车间共用的申请
    /**
     * Signature widget looked up in initView; initXJList reconfigures it when the current node
     * needs no signature.
     */
    private CommonSignWidget3 mCommonSignWidget;
    /**
     * Guardian signature rows from the response, shown by initGuardianSign.
     */
    private List<CustomGuardianSignBean> list_guardian = new ArrayList<>();

    /**
     * Each ViewInject annotation names the layout id of its field; the ones with needClick=true
     * are the views whose ids onClick handles.
     */
    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;
    @ViewInject(id = R.id.img_video_photo)
    private ImgVideoLayout img_video_photo;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mXjRecyclerView;
    @ViewInject(id = R.id.comment_recycler_view)
    private RecyclerView comment_recycler_view;

    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;

    @ViewInject(id = R.id.tv_check_number)
    private TextView tv_check_number;
    @ViewInject(id = R.id.check_info_rv)
    private RecyclerView check_info_rv;
    @ViewInject(id = R.id.check_info_rv1)
    private RecyclerView check_info_rv1;
    @ViewInject(id = R.id.check_info_cv)
    private CardView check_info_cv;
    @ViewInject(id = R.id.check_info_cv1)
    private CardView check_info_cv1;
    @ViewInject(id = R.id.jc_recycler_view)
    private RecyclerView jc_recycler_view;
    /**
     * The applicant signature button is hidden in initXJList and the signature is shown as an
     * image instead.
     */
    @ViewInject(id = R.id.card_signature_apply,needClick = true)
    private CardView card_signature_apply;
    /**
     * Opens getSign; onSignUploaded hides it once an approval signature has been uploaded.
     */
    @ViewInject(id = R.id.examine_card_signature_apply,needClick = true)
    private CardView examine_card_signature_apply;
    @ViewInject(id = R.id.examine_yes_cv,needClick = true)
    private CardView examine_yes_cv;
    @ViewInject(id = R.id.examine_no_cv,needClick = true)
    private CardView examine_no_cv;

    /**
     * Applicant action row, shown for "APPLY" and "WDSP"; its pass, modify and delete buttons
     * appear only at process 1.
     */
    @ViewInject(id = R.id.deal_ll)
    private LinearLayout deal_ll;
    @ViewInject(id = R.id.pass_cv,needClick = true)
    private CardView pass_cv;
    @ViewInject(id = R.id.modify_cv,needClick = true)
    private CardView modify_cv;
    @ViewInject(id = R.id.delete_cv,needClick = true)
    private CardView delete_cv;

    /**
     * Approver area, shown only for "APPR".
     */
    @ViewInject(id = R.id.examine_ll)
    private LinearLayout examine_ll;
    @ViewInject(id = R.id.examine_comment_cv,needClick = true)
    private CardView examine_comment_cv;
    @ViewInject(id = R.id.examine_comment_cv1,needClick = true)
    private CardView examine_comment_cv1;
    @ViewInject(id = R.id.examine_recycler_view)
    private RecyclerView examine_recycler_view;
    @ViewInject(id = R.id.examine_title_tv)
    private TextView examine_title_tv;
    @ViewInject(id = R.id.examine_content_edt)
    private EditText examine_content_edt;
    @ViewInject(id = R.id.examine_cv)
    private CardView examine_cv;
    @ViewInject(id = R.id.examine_take_pic_tv)
    private TextView examine_take_pic_tv;
    @ViewInject(id = R.id.examine_sign_tv)
    private TextView examine_sign_tv;
    @ViewInject(id = R.id.examine_iv_signature_apply)
    private CustomShapeImageView examine_iv_signature_apply;
    @ViewInject(id = R.id.iv_signature_apply)
    private CustomShapeImageView iv_signature_apply;
    @ViewInject(id = R.id.custom_job_num_edt)
    private EditText custom_job_num_edt;
    @ViewInject(id = R.id.custom_job_name_edt)
    private EditText custom_job_name_edt;
    @ViewInject(id = R.id.custom_job_content_edt)
    private EditText custom_job_content_edt;
    /**
     * Approver photo slots; checkContent reads their local upload list and approve or reject sends
     * it as JSON.
     */
    @ViewInject(id = R.id.examine_img_video)
    private ImgVideoLayout examine_img_video;
    @ViewInject(id = R.id.sign_cv)
    private CardView sign_cv;
    /**
     * Holds one inflated row per work user, rebuilt by addFireView.
     */
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.tv_cs_user)
    private TextView tv_cs_user;
    @ViewInject(id = R.id.tv_jh_user)
    private TextView tv_jh_user;
    @ViewInject(id = R.id.tv_address)
    TextView tv_address;
    @ViewInject(id = R.id.tv_title6)
    TextView tv_title6;
    @ViewInject(id = R.id.check_user_tv)
    private TextView check_user_tv;
    @ViewInject(id = R.id.tv_ticket_type)
    TextView tv_ticket_type;
    @ViewInject(id = R.id.tv_persons)
    TextView tv_persons;
    @ViewInject(id = R.id.tv_start_time)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_on_live)
    TextView tv_on_live;
    @ViewInject(id = R.id.tv_work_plan_name ,needClick = true)
    TextView tv_work_plan_name;
    @ViewInject(id = R.id.xc_confirm_rv)
    private RecyclerView xc_confirm_rv;
    private ConfirmMultAdapter1 confirmMultiAdapter;
    @ViewInject(id = R.id.xc_confirm_cv)
    private CardView xc_confirm_cv;
    @ViewInject(id = R.id.custom_comment_layout)
    private CardView custom_comment_layout;
    @ViewInject(id = R.id.examine_addvice_tv)
    private TextView examine_addvice_tv;
    @ViewInject(id = R.id.submit_cv)
    private CardView submit_cv;
    @ViewInject(id = R.id.checkout_data_ll)
    private LinearLayout checkout_data_ll;
    @ViewInject(id = R.id.check_recycler_view)
    private RecyclerView check_recycler_view;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.cv_guardian_sign)
    private CardView cv_guardian_sign;
    @ViewInject(id = R.id.ll_sign)
    LinearLayout ll_sign;
    @ViewInject(id = R.id.rv_guardian_sign)
    private RecyclerView rv_guardian_sign;
    @ViewInject(id = R.id.cv_sign, needClick = true)
    private CardView cv_sign;
    @ViewInject(id = R.id.cv_cs_user)
    private CardView cv_cs_user;
    @ViewInject(id = R.id.cv_work_check)
    private CardView cv_work_check;
    @ViewInject(id = R.id.rv_work_check)
    private RecyclerView mRvWorkCheck;
    /**
     * Its visibility decides whether pass validates check data and the inspection photo.
     */
    @ViewInject(id = R.id.fl_xj_layout)
    private CardView fl_xj_layout;
    @ViewInject(id = R.id.rv_aqcs)
    private RecyclerView mRvAqcs;
    /**
     * 1 when the current node requires an approval photo; computed in initXJList and read by
     * checkContent.
     */
    private int spPhoto;
    /**
     * Image layout of the most recent comment dialog, replaced each time initDialog runs.
     */
    ImgVideoLayout commentImgLayout;
    private CustomGuardianSignAdapter guardianSignAdapter;

    @ViewInject(id = R.id.cv_analyse,needClick = true)
    CardView cv_analyse;
    @ViewInject(id = R.id.cv_modify,needClick = true)
    CardView cv_modify;
    @ViewInject(id = R.id.ll_modify_analyse)
    LinearLayout ll_modify_analyse;
    /**
     * Approver-row list and its card, filled or hidden by initApplyData.
     */
    @ViewInject(id = R.id.widget_custom_apply_select_recycler)
    private RecyclerView mRvApply;
    @ViewInject(id = R.id.custom_apply_select_widget)
    private CardView mCvApply;
    /**
     * Work users from the response, drawn by addFireView; pass requires at least one and a
     * certificate number for each.
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    /**
     * Path of the work plan document, opened as a PDF from tv_work_plan_name; empty string when
     * absent.
     */
    private String programme;

    /**
     * Rebuilds the list from scratch, clearing old rows first so repeated calls never stack
     * duplicates; "暂无" is shown for an empty kind or certificate number, and the delete icon is
     * hidden, so the rows are display-only here.
     */
    private void addFireView() {
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            final SpecialOperatingVosRecord.ListBean workUsersBean = mWorkUsers.get(i);
            // Captured as a final copy so each row's listener keeps its own index.
            final int position = i;
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText("姓名：" + workUsersBean.name);
            TextView tv_kind = view.findViewById(R.id.tv_kind);
            tv_kind.setText("作业证类型：" + (TextUtils.isEmpty(workUsersBean.workKind) ? "暂无" : workUsersBean.workKind));
            TextView tv_num = view.findViewById(R.id.tv_num);
            tv_num.setText("证件号：" + (TextUtils.isEmpty(workUsersBean.certNum) ? "暂无" : workUsersBean.certNum));
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(View.GONE);
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeFireUser(position, v));
            ll_fire_users.addView(view);
        }
    }

    // 检查基础信息是否填写完整、正确
    private boolean checkBaseInfoNeedInput() {
        // Walks the attribute rows and stops at the first failure, toasting and returning true, so
        // true means "blocked"; an empty list returns false.
        List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list = jcAdapter.getList();
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                final JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean = list.get(i);
                // A required row (rq "1") with a blank value fails.
                if (StringUtils.isBlank(bean.getValue())
                        && TextUtils.equals("1", bean.getRq())) {
                    DebugUtil.toast("请完成所有带星号的基础信息！");
                    return true;
                }
                // A numeric row (ftype "1", dtype "2") fails on a malformed decimal: ".5", "3."
                // and "-.2" are rejected while "0.5" and "-0.2" pass.
                if (TextUtils.equals("1", bean.getFtype())
                        && TextUtils.equals("2", bean.getDtype())
                        && StringUtils.isNoneBlank(bean.getValue())
                        && (bean.getValue().startsWith(".") || bean.getValue().endsWith(".") || bean.getValue().startsWith("-."))) {
                    DebugUtil.toast("请输入正确的"+bean.getName()+"数值！");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes the user from the list and the view, then rebuilds so every row's captured position
     * matches the new indexes; removing index 0 of three users leaves rows with positions 0 and 1.
     */
    private void removeFireUser(int position, View view) {
        mWorkUsers.remove(position);
        ll_fire_users.removeViewAt(position);
        addFireView();
    }

    // 匹配到的申请人列表
    private List<StanderNodeInfoVOList> getApplyByStanderList(List<StanderNodeInfoVOList> originalList) {
        List<StanderNodeInfoVOList> showList = new ArrayList<>();
        if (CollectionUtil.notEmpty(originalList)) {
            final CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean bean = mObjectBean.getWorkticketApply();
            if (bean != null) {
                final List<CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean> extAttrs = bean.getExtAttrs();
                // 如果输入的数据扩展属性列表不为空
                if (CollectionUtil.notEmpty(extAttrs)) {
                    // 遍历
                    for (int i = 0; i < extAttrs.size(); i++) {
                        final CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean extAttrsBean =
                                extAttrs.get(i);
                        if (extAttrsBean != null) {
                            // 名称
                            final String extAttrsBeanName = extAttrsBean.getName();
                            final String extAttrsBeanValue = extAttrsBean.getValue();
                            // 特级时按原始数据第一条的流程属性名称和值匹配
                            if (TextUtils.equals("特级", extAttrsBeanValue)) {
                                final String fName = originalList.get(0).getFlowPropName();
                                final String fValue = originalList.get(0).getPropValue();
                                for (int j = 0; j < originalList.size(); j++) {
                                    final StanderNodeInfoVOList standerNodeInfoVOList = originalList.get(j);
                                    if (standerNodeInfoVOList != null
                                            && TextUtils.equals(fName, standerNodeInfoVOList.getFlowPropName())
                                            && TextUtils.equals(fValue, standerNodeInfoVOList.getPropValue())) {
                                        showList.add(standerNodeInfoVOList);
                                    }
                                }
                                // 其他按扩展属性的名称和值匹配
                            } else {
                                // Otherwise a row matches when its flow property name equals the
                                // attribute name and its property value equals the attribute
                                // value.
                                for (int j = 0; j < originalList.size(); j++) {
                                    final StanderNodeInfoVOList standerNodeInfoVOList = originalList.get(j);
                                    if (standerNodeInfoVOList != null
                                            && TextUtils.equals(extAttrsBeanName, standerNodeInfoVOList.getFlowPropName())
                                            && TextUtils.equals(extAttrsBeanValue, standerNodeInfoVOList.getPropValue())) {
                                        showList.add(standerNodeInfoVOList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return showList;
    }

    // 将检查项转换为安全措施数据
    private List<AqCsResponse.ObjectBean> getAqcsData(List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> inspectList) {
        List<AqCsResponse.ObjectBean> resultList = new ArrayList<>();
        if (CollectionUtil.notEmpty(inspectList)) {
            for (int i = 0; i < inspectList.size(); i++) {
                final CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean checkItemBean =
                        inspectList.get(i);
                if (checkItemBean != null) {
                    AqCsResponse.ObjectBean bean = new AqCsResponse.ObjectBean();
                    bean.setContent(checkItemBean.getContent());
                    bean.setSign(checkItemBean.getSign());
                    bean.setIsConform(checkItemBean.getIsConform());
                    bean.setPreparePerson(checkItemBean.getPreparePerson());
                    bean.setOrginContent(checkItemBean.getOrginContent());
                    bean.setHtmlContent(checkItemBean.getHtmlContent());
                    bean.setNeedInput(checkItemBean.getNeedInput());
                    bean.setSelected(true);
                    resultList.add(bean);
                }
            }
        }
        return resultList;
    }

    /**
     * Shows a signature dialog; a confirmed signature file is uploaded with the loading dialog
     * shown, and onSignUploaded dismisses it, while refusing does nothing.
     */
    private void getSign() {
        YsBottomDialog dialog = new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            @Override
            public void signOk(File file) {
                DebugUtil.logTest(TAG, "file size=" + file.length());
                loadingDialog.show();
                upLoadImg(file.getPath());
            }

            @Override
            public void refue() {
            }
        });
        dialog.show();

    }


    /**
     * Opens the analysis record screen with the process, the application id as "workId" and the
     * role; it is started without a result, so nothing reloads on return.
     */
    private void goAnalyse() {
        Intent intent = new Intent(this, CustomWorkAnalysisRecordActivity.class);
        intent.putExtra("process", workticketApply.getProcess());
        intent.putExtra("workId", applyId);
        intent.putExtra("qryType", qryType);
        startActivity(intent);
    }

    /**
     * Opens the modify screen with modifyType 1 under request 550; onActivityResult reloads on
     * RESULT_OK.
     */
    private void goModify() {
        Intent intent = new Intent(this, CustomJobModifyDetailActivity.class);
        intent.putExtra("applyId", applyId);
        intent.putExtra("title", title);
        intent.putExtra("modifyType", 1);
        startActivityForResult(intent, 550);
    }


    /**
     * Callback of the comment dialog: empty text only toasts, otherwise the text is stored and
     * every non-blank media slot becomes one entry tagged "p" when GlideUtil.isPic accepts the
     * path and "v" otherwise, serialized as JSON before sumbitComment sends it.
     */
    private void collectComment(String ccontent) {
        if (TextUtils.isEmpty(ccontent)) {
            DebugUtil.toast("请输入内容");
            return;
        }
        comment = ccontent;
        final ArrayList<String> localUploadList = commentImgLayout.getLocalUploadList();

        List<CommentPicBean> list = new ArrayList<>();
        for (int i = 0; i < localUploadList.size(); i++) {
            if (StringUtils.isNoneBlank(localUploadList.get(i))) {
                CommentPicBean bean = new CommentPicBean();
                if (GlideUtil.isPic(localUploadList.get(i))) {
                    bean.setT("p");
                } else {
                    bean.setT("v");
                }
                bean.setPath(localUploadList.get(i));
                list.add(bean);
            }
        }
        commentPic = new Gson().toJson(list);
        sumbitComment();
    }

    /**
     * True only when the list has exactly three entries and at least one is non-empty: ["",
     * "a.jpg", ""] passes while ["a.jpg"] or null fails.
     */
    private boolean hasPic(List<String> photoList){
        if(photoList==null || photoList.size()!=3){
            return false;
        }
        for(String path:photoList){
            if(!TextUtils.isEmpty(path)){
                return true;
            }
        }
        return false;
    }
    /**
     * 处理申请项数据
     *
     * @param beans 原始数据
     */
    private void initApplyData(List<StanderNodeInfoVOList> beans) {
        // Each load builds a fresh list in the shared static field; a shared "common" process
        // shows all rows, otherwise rows are matched through getApplyByStanderList.
        if (CollectionUtil.notEmpty(beans)) {
            mShowApplyBeans = new ArrayList<>();
            // 不匹配规则直接用公共的
            if (mIsPublicApply) {
                mShowApplyBeans.addAll(beans);
            } else {
                // 先填充匹配到的数据
                mShowApplyBeans.addAll(getApplyByStanderList(beans));

                // 如果匹配到的数据为空，则取与原始数据第一条属性值相同的数据
                if (CollectionUtil.isEmpty(mShowApplyBeans)) {
                    // Fallback when nothing matched: keep every row whose property value equals
                    // the first row's; values [A, B, A] keep rows 0 and 2.
                    final String fValue = beans.get(0).getPropValue();
                    for (int i = 0; i < beans.size(); i++) {
                        if (TextUtils.equals(fValue, beans.get(i).getPropValue())) {
                            mShowApplyBeans.add(beans.get(i));
                        }
                    }
                }
            }

            // A new adapter per load, so the shown rows always mirror the list just built.
            final CustomApplyCheckAdapter adapter = new CustomApplyCheckAdapter(this);
            adapter.setAdapterData(mShowApplyBeans);
            mRvApply.setAdapter(adapter);
            mRvApply.setNestedScrollingEnabled(false);
            mCvApply.setVisibility(View.VISIBLE);
        } else {
            mShowApplyBeans = null;
            mCvApply.setVisibility(View.GONE);
        }
    }
    /**
     * 处理安全措施
     *
     * @param beans 原始数据
     */

    private void initAqcs(List<AqCsResponse.ObjectBean> beans) {
        // With no safety measures the RecyclerView keeps whatever adapter it had.
        if (CollectionUtil.isEmpty(beans)) {
            return;
        }
        final AqCsAdapter adapter = new AqCsAdapter(this);
        adapter.setAdapterData(beans);
        mRvAqcs.setAdapter(adapter);
    }

    /**
     * Joins the non-empty names of the non-null copy recipients with commas; names [X, "", Y] show
     * "X,Y", and the card is hidden when there are none.
     */
    private void initCcPeople(List<CustomCopyPeopleBean> beans) {
        if (CollectionUtil.notEmpty(beans)) {
            cv_cs_user.setVisibility(View.VISIBLE);
            final StringBuilder builder = new StringBuilder();
            final int length = beans.size();
            for (int i = 0; i < length; i++) {
                final CustomCopyPeopleBean copyPeopleBean = beans.get(i);
                if (copyPeopleBean != null) {
                    final String userCode = copyPeopleBean.getName();
                    if (!TextUtils.isEmpty(userCode)) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(userCode);
                    }
                }
            }
            tv_cs_user.setText(builder.toString());
        } else {
            cv_cs_user.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter gets this activity as its DetailClick, so each edited value returns through
     * toDetail(int,String) into checkData.
     */
    private void initCheckList() {
        if (checkData != null && checkData.size() > 0) {
            checkout_data_ll.setVisibility(View.VISIBLE);
            check_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            mCustomCheckDataAdapter = new CustomCheckData1Adapter(this, checkData, this);
            check_recycler_view.setAdapter(mCustomCheckDataAdapter);
            check_recycler_view.setNestedScrollingEnabled(false);
        } else {
            checkout_data_ll.setVisibility(View.GONE);
        }
    }

    private void initComments() {
        if (commentData == null || commetAdapter.getList().size() <= 0) {
            custom_comment_layout.setVisibility(View.GONE);
        } else {
            custom_comment_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after initXJList, which sets applyNodeInfo and the role-based visibility of both
     * confirm cards; the visibility set here comes later and overrides it.
     */
    private void initConfirmList(CustomJobShowDetailBean.ObjectBean mObjectBean) {
        confirmCheckContentList.clear();
        chooseList.clear();
        if (mObjectBean.getWorkticketApply().getConfirmCheckContentList() != null &&
                mObjectBean.getWorkticketApply().getConfirmCheckContentList().size() > 0) {
            // The field is pointed at the response's own list, so chooseList below holds the same
            // entry objects.
            confirmCheckContentList = mObjectBean.getWorkticketApply().getConfirmCheckContentList();
        }

        if (confirmCheckContentList != null && confirmCheckContentList.size() > 0) {
            xc_confirm_rv.setLayoutManager(new LinearLayoutManager(this));
            confirmMultiAdapter = new ConfirmMultAdapter1(this, confirmCheckContentList, null);
            xc_confirm_rv.setAdapter(confirmMultiAdapter);
            xc_confirm_rv.setNestedScrollingEnabled(false);
            xc_confirm_cv.setVisibility(View.VISIBLE);

            for (int i = 0; i < confirmCheckContentList.size(); i++) {
                if (confirmCheckContentList.get(i).getSelected() == 1) {
                    chooseList.add(confirmCheckContentList.get(i));
                }
            }
        } else {
            xc_confirm_cv.setVisibility(View.GONE);
        }

        // The chosen entries appear as editable rows only when the current node is a confirm node
        // (1) and at least one entry is selected.
        isConfirmCheck = applyNodeInfo.getIsConfirmCheck();
        if (isConfirmCheck == 1) {
            if (chooseList != null && chooseList.size() > 0) {
                check_info_rv.setLayoutManager(new LinearLayoutManager(this));
                checkContentAdapter = new CustomCheckContentAdapter(this, chooseList, this);
                check_info_rv.setAdapter(checkContentAdapter);
                check_info_cv.setVisibility(View.VISIBLE);
            } else {
                check_info_cv.setVisibility(View.GONE);
            }
        } else {
            check_info_cv.setVisibility(View.GONE);
        }

        // The top-level confirm list is read-only; its adapter gets no click callback.
        if (confirmCheckContentList1 != null && confirmCheckContentList1.size() > 0) {
            check_info_rv1.setLayoutManager(new LinearLayoutManager(this));
            checkInfoAdapter = new CustomCheckInfoAdapter(this, confirmCheckContentList1, null);
            check_info_rv1.setAdapter(checkInfoAdapter);
            check_info_rv1.setNestedScrollingEnabled(false);
            check_info_cv1.setVisibility(View.VISIBLE);
        } else {
            check_info_cv1.setVisibility(View.GONE);
        }
    }

    CommonInPutDialog inPutDialog;

    /**
     * Builds a new dialog on every tap and points commentImgLayout at its image layout, so
     * collectComment and onActivityResult type 3 use the dialog currently open.
     */
    private void initDialog() {
        inPutDialog = new CommonInPutDialog(this, "评论", "请输入内容", "确认", "取消",
                this::collectComment);
        inPutDialog.show();
        commentImgLayout = inPutDialog.getImgLayout();
        commentImgLayout.setLocalPick(this, "自定义作业票", index -> showCommentPhotoPicker(index),
                path -> openCommentGallery(path));
    }

    /**
     * Only ever shows the card; with no guardian rows it keeps its layout visibility.
     */
    private void initGuardianSign() {
        if (CollectionUtil.notEmpty(list_guardian)) {
            rv_guardian_sign.setLayoutManager(new LinearLayoutManager(this));
            guardianSignAdapter = new CustomGuardianSignAdapter(this, list_guardian, null);
            rv_guardian_sign.setAdapter(guardianSignAdapter);
            rv_guardian_sign.setNestedScrollingEnabled(false);
            cv_guardian_sign.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the guardian JSON array and shows each user as "name-phone" separated by commas, such
     * as "A-111,B-222"; malformed JSON is caught here so the rest of initData still runs.
     */
    private void initJhUser(CustomJobShowDetailBean.ObjectBean mObjectBean) {
        try {
            final CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean bean = mObjectBean.getWorkticketApply();
            if (bean != null) {
                final List<ConfirmUserBean> confirmUserBeans = GsonUtil.getGson().fromJson(bean.getGuardian(), new TypeToken<List<ConfirmUserBean>>() {
                }.getType());
                if (CollectionUtil.notEmpty(confirmUserBeans)) {
                    final StringBuilder builder = new StringBuilder();
                    final int length = confirmUserBeans.size();
                    for (int i = 0; i < length; i++) {
                        final ConfirmUserBean confirmUserBean = confirmUserBeans.get(i);
                        if (confirmUserBean != null) {

                            builder.append(confirmUserBean.getName() + "-" + confirmUserBean.getPhone());
                            builder.append(i == length - 1 ? "" : ",");
                            // 是监护人
                            if (confirmUserBean.getId() == LoginUtil.getUserInfo().id) {
                                isGuardian = true;
                            }
                        }
                    }
                    tv_jh_user.setText(builder.toString());
                    // The guardian-sign card appears only when the screen was opened with inType
                    // 1, the user is a guardian and the process stage is 2, 3 or 4.
                    if (inType == 1) {
                        // 并且是监护人
                        if (isGuardian) {
                            if (process == 2 || process == 3 || process == 4) {
                                cv_sign.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the acceptUsers JSON array and lists the acceptance users' names, comma-separated, in
     * check_user_tv.
     */
    private void initUser(CustomJobShowDetailBean.ObjectBean mObjectBean) {
        final CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean bean = mObjectBean.getWorkticketApply();
        if (bean != null) {
            final List<ConfirmUserBean> confirmUserBeans = GsonUtil.getGson().fromJson(bean.getAcceptUsers(), new TypeToken<List<ConfirmUserBean>>() {
            }.getType());
            if (CollectionUtil.notEmpty(confirmUserBeans)) {
                final StringBuilder builder = new StringBuilder();
                final int length = confirmUserBeans.size();
                for (int i = 0; i < length; i++) {
                    final ConfirmUserBean confirmUserBean = confirmUserBeans.get(i);
                    if (confirmUserBean != null) {
                        builder.append(confirmUserBean.getName());
                        builder.append(i == length - 1 ? "" : ",");
                    }
                }
                check_user_tv.setText(builder.toString());
            }
        }
    }

    /**
     * 处理抽查人数据
     *
     * @param beans 原始数据
     */
    private void initWorkCheck(List<CustomCheckPersonBean> beans) {
        // Reads mObjectBean, so it must run after initData stores the response; an empty or null
        // list hides the card.
        checkType = mObjectBean.getCheckType();
        if (checkType == 2) {
            tv_check_number.setText("时间（分钟）");
        }
        mCustomCheckPersonBeans = new ArrayList<>();
        mCustomCheckPersonBeans = beans;
        if (CollectionUtil.isEmpty(mCustomCheckPersonBeans)) {
            cv_work_check.setVisibility(View.GONE);
            return;
        }
        cv_work_check.setVisibility(View.VISIBLE);
        final CustomWorkCheckOnlyAdapter adapter = new CustomWorkCheckOnlyAdapter();
        adapter.setAdapterData(mCustomCheckPersonBeans);
        mRvWorkCheck.setAdapter(adapter);
        mRvWorkCheck.setNestedScrollingEnabled(false);
    }

    /**
     * Turns the check items into rows for the inspection list, fills the parallel lists and danger
     * slots, shows the inspection text and photos read-only, then sets role-based visibility and
     * picks the current approval node with its photo and signature rules.
     */
    private void initXJList(List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> mList,
                            List<HiddenDangers> hiddenDangers) {
        ArrayList<CustomJobTicketRecord.ObjectBean> list = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int j = 0; j < mList.size(); j++) {
                CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean bean = mList.get(j);
                // A null item still adds an empty bean and a null danger slot, keeping every index
                // aligned with the check items.
                CustomJobTicketRecord.ObjectBean bean1 = new CustomJobTicketRecord.ObjectBean();
                if (bean != null) {
                    bean1.content = bean.getCnt();
                    bean1.inspectDesc = bean.getDetail();
                    bean1.inspectResult = bean.getRemark();
                    // The photo URL JSON is parsed three times so the displayed, network and local
                    // lists are separate list objects.
                    bean1.inspectUrl = GsonUtil.getGson().fromJson(bean.getPhotoUrl(),new TypeToken<List<String>>(){}.getType());
                    bean1.netList = GsonUtil.getGson().fromJson(bean.getPhotoUrl(),new TypeToken<List<String>>(){}.getType());
                    bean1.localList = GsonUtil.getGson().fromJson(bean.getPhotoUrl(),new TypeToken<List<String>>(){}.getType());
                }
                list.add(bean1);
                dangerList.add(null);
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mXjRecyclerView.setLayoutManager(manager);
        xjAdapter = new CustomJobXJAdapter(this, this);
        mXjRecyclerView.setAdapter(xjAdapter);
        xjAdapter.setList(list);
        for (int i = 0; i < list.size(); i++) {
            CustomJobTicketRecord.ObjectBean bean1 = list.get(i);
            if (bean1 != null) {
                xjContentList.add(bean1.content);
                xjResultList.add(bean1.inspectResult);
                xjContentPhotoList.add(bean1.inspectUrl);
                xjDescList.add(bean1.inspectDesc);
                // 遍历危险检查列表
                if (hiddenDangers != null && hiddenDangers.size() > 0) {
                    for (int k = 0; k < hiddenDangers.size(); k++) {
                        final HiddenDangers dangers = hiddenDangers.get(k);
                        // 同名称为一条数据
                        if (StringUtils.isNoneBlank(bean1.content) && bean1.content.equals(dangers.dangerPosition)) {
                            bean1.hiddenDangers = dangers;
                            dangerList.set(i, dangers);
                        }
                    }
                }
            }
        }
        Log.e("dangerList", new Gson().toJson(dangerList));
        // The inspection description and photos are only displayed; the text field is always
        // disabled.
        if (beforeCheckInfo != null) {
            if (StringUtils.isNoneBlank(beforeCheckInfo.getInspectResult())) {
                et_desc.setText(beforeCheckInfo.getInspectResult());
            }
            et_desc.setEnabled(false);
            xjPhoto = beforeCheckInfo.getInspectPhoto();
            img_video.setNetData(this, "隐患视图", xjPhoto, path ->
                    openHiddenDangerGallery(path));
        }

        submit_cv.setVisibility(View.GONE);
        card_signature_apply.setVisibility(View.GONE);
        iv_signature_apply.setVisibility(View.VISIBLE);

        if(workticketApply!=null){
            if(StringUtils.isNoneBlank(workticketApply.getApplyUserSign())){
                applyUserSign = workticketApply.getApplyUserSign();
                GlideUtil.loadPic(this,workticketApply.getApplyUserSign(),-1, iv_signature_apply);
            }
            // Applicant view: modify, delete and pass are offered only at process 1, analysis is
            // always offered and the approver-only cards are hidden.
            if (qryType.equals("APPLY") || qryType.equals("WDSP")) {
                deal_ll.setVisibility(View.VISIBLE);
                if (workticketApply.getProcess() == 1) {
                    modify_cv.setVisibility(View.VISIBLE);
                    delete_cv.setVisibility(View.VISIBLE);
                    pass_cv.setVisibility(View.VISIBLE);
                } else {
                    modify_cv.setVisibility(View.GONE);
                    delete_cv.setVisibility(View.GONE);
                    pass_cv.setVisibility(View.GONE);
                }
                ll_modify_analyse.setVisibility(View.VISIBLE);
                cv_analyse.setVisibility(View.VISIBLE);
                cv_modify.setVisibility(View.GONE);
                examine_cv.setVisibility(View.GONE);
                examine_comment_cv1.setVisibility(View.VISIBLE);
                check_info_cv.setVisibility(View.GONE);
                xc_confirm_cv.setVisibility(View.GONE);
            }else if(qryType.equals("APPR")){
                examine_ll.setVisibility(View.VISIBLE);
                ll_modify_analyse.setVisibility(View.VISIBLE);
                if(workticketApply.getProcess() == 2||workticketApply.getProcess() == 3){
                    cv_modify.setVisibility(View.VISIBLE);
                }else{
                    cv_modify.setVisibility(View.GONE);
                }
                cv_analyse.setVisibility(View.VISIBLE);
                if(workticketApply.getProcess() == 2){
                    examine_no_cv.setVisibility(View.VISIBLE);
                    // 下滑到最底部
                    scroll_view.postDelayed(() -> scrollToBottom(),100);
                }else{
                    examine_no_cv.setVisibility(View.GONE);
                }
                examine_cv.setVisibility(View.VISIBLE);
                check_info_cv.setVisibility(View.VISIBLE);
                xc_confirm_cv.setVisibility(View.VISIBLE);
            }

            List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> payApplyNodeInfos = new ArrayList<>();
            if (applyNodeInfos != null && applyNodeInfos.size() > 0) {
                for (int k = 0; k < applyNodeInfos.size(); k++) {
                    // Status 2 marks the node now awaiting this approver and becomes
                    // applyNodeInfo; status 3 marks finished nodes, listed in
                    // examine_recycler_view as history.
                    if(applyNodeInfos.get(k).getStatus() == 2){
                        applyNodeInfo = applyNodeInfos.get(k);
                        examine_title_tv.setText(applyNodeInfo.getNodeName());
                    }
                    if(applyNodeInfos.get(k).getStatus() == 3){
                        payApplyNodeInfos.add(applyNodeInfos.get(k));
                    }
                }
                examine_recycler_view.setVisibility(View.VISIBLE);
                CustomJobShowAdapter adapter = new CustomJobShowAdapter(this, payApplyNodeInfos);
                examine_recycler_view.setLayoutManager(new LinearLayoutManager(this));
                examine_recycler_view.setAdapter(adapter);
                examine_recycler_view.setNestedScrollingEnabled(false);
                // When isMessage is "0" the required-star drawable is removed from the opinion
                // label; checkContent requires an opinion only for "1".
                if (StringUtils.isNoneBlank(applyNodeInfo.getIsMessage()) && applyNodeInfo.getIsMessage().equals("0")) {
                    examine_addvice_tv.setCompoundDrawables(null, null, null, null);
                }
                // 节点名称
                String nodeName = StringUtil.empty(applyNodeInfo.getNodeName());
                // spPhoto decides whether approval needs a photo: at the "结束" node it follows
                // jsPhoto, at "验收" it follows ysPhoto, elsewhere isPhoto "0" turns it off; for
                // example a "验收" node with ysPhoto 0 gives spPhoto 0 and no star.
                if(nodeName.equals("结束")){
                    if(jsPhoto==0){
                        examine_take_pic_tv.setCompoundDrawables(null,null,null,null);
                        spPhoto = 0;
                    }else {
                        spPhoto = 1;
                    }
                }else if(nodeName.equals("验收")){
                    if(ysPhoto==0){
                        examine_take_pic_tv.setCompoundDrawables(null,null,null,null);
                        spPhoto = 0;
                    }else {
                        spPhoto = 1;
                    }
                }else if (StringUtils.isNoneBlank(applyNodeInfo.getIsPhoto()) && applyNodeInfo.getIsPhoto().equals("0")) {
                    examine_take_pic_tv.setCompoundDrawables(null, null, null, null);
                    spPhoto = 0;
                }else{
                    spPhoto = 1;
                }
                // When the node needs no signature the widget is reconfigured with its second flag
                // false, keeping any existing sign value.
                if (StringUtils.isNoneBlank(applyNodeInfo.getIsSign()) && applyNodeInfo.getIsSign().equals("0")) {
                    // 不需要签字
                    mCommonSignWidget.setWidgetConfig(new CommonSignWidget3.WidgetConfig(true, false, "确认签字", sign));
                }
            }
        }
    }
    // 展示拍照选择框
    private void showCommentPhotoPicker(int which) {
        commentPos = which;
        type = 3;
        mIsTakePhoto = true;
        if (canChoosePhoto) {
            new PhotoSelBottomDialog(CustomJobShowDetailActivity.this, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    mIsTakePhoto = true;
                    if (which == 0) {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomJobShowDetailActivity.this);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.withMaxVideoSelectable(0);
                        builder.build().show();
                    } else {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomJobShowDetailActivity.this);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.build().show();
                    }
                }

                @Override
                public void photo() {
                    mIsTakePhoto = false;
                    PhotoSelUtil.singlePhoto(CustomJobShowDetailActivity.this, false);
                }
            }).show();
        } else {
            if (which == 0) {
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.withMaxVideoSelectable(0);
                builder.build().show();
            } else {
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.build().show();
            }
        }
    }
    // 是否有非标准节点尚未选择审批人
    private boolean jumpCustomApplyHasNoNameData() {
        if (CollectionUtil.notEmpty(mShowApplyBeans)) {
            for (int i = 0; i < mShowApplyBeans.size(); i++) {
                final StanderNodeInfoVOList standerNodeInfoVOList = mShowApplyBeans.get(i);
                if (standerNodeInfoVOList != null
                        && TextUtils.equals(standerNodeInfoVOList.getIsStander(), "0")
                        && CollectionUtil.isEmpty(standerNodeInfoVOList.getNewPname())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the gallery for a comment photo, handing over the comment layout.
     */
    private void openCommentGallery(String path) {
        GalleryUtil.toGallery(this, path, commentImgLayout);
    }

    // 展示拍照选择框
    private void showExaminePhotoPicker(int which) {
        icExaminePos = which;
        type = 2;
        mIsTakePhoto = true;
        if (canChoosePhoto) {
            new PhotoSelBottomDialog(CustomJobShowDetailActivity.this, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    mIsTakePhoto = true;
                    if (which == 0) {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomJobShowDetailActivity.this);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.withMaxVideoSelectable(0);
                        builder.build().show();
                    } else {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomJobShowDetailActivity.this);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.build().show();
                    }
                }

                @Override
                public void photo() {
                    mIsTakePhoto = false;
                    PhotoSelUtil.singlePhoto(CustomJobShowDetailActivity.this, false);
                }
            }).show();
        } else {
            if (which == 0) {
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.withMaxVideoSelectable(0);
                builder.build().show();
            } else {
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.build().show();
            }
        }
    }

    /**
     * Blocks pass when a check person has no name or a frequency of null or 0, toasting the first
     * problem; an empty or null list passes.
     */
    private boolean notFinishAllCheckPerson(){
        if (CollectionUtil.notEmpty(mCustomCheckPersonBeans)) {
            for (int i = 0; i < mCustomCheckPersonBeans.size(); i++) {
                final CustomCheckPersonBean bean = mCustomCheckPersonBeans.get(i);
                if(TextUtils.isEmpty(bean.getName())){
                    DebugUtil.toast("请选择检查人！");
                    return true;
                }
                final Integer times = bean.getTimes();
                if (times == null || times == 0) {
                    DebugUtil.toast("检查人" + bean.getName() + "的检查频率请输入大于0的整数！");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the gallery for an approval photo, handing over the examine layout.
     */
    private void openExamineGallery(String path) {
        GalleryUtil.toGallery(this, path, examine_img_video);
    }

    /**
     * Opens the gallery for an inspection photo, handing over the inspection layout.
     */
    private void openHiddenDangerGallery(String path) {
        GalleryUtil.toGallery(this, path, img_video);
    }

    /**
     * Sends every action: dealType "2" pass by the applicant, "3" approval with optionFlag "1"
     * approve or "0" reject, and "4" delete; on code 1 the submitted bean is posted on the default
     * EventBus and the screen finishes, and the server message is toasted in both cases.
     */
    private void sumbit(SumbitCustomShowBean sumbitCustomShowBean) {
        Log.e("SumbitCustomShowBean",new Gson().toJson(sumbitCustomShowBean));
        loadingDialog.show();
        HttpUtil.getInstance().customJobDeal(sumbitCustomShowBean).compose(RxUtils::toSimpleSingle)
         .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d){
                    }

                    @Override
                    public void onSuccess(BaseRecord recordHttpResult){
                        loadingDialog.dismiss();
                        if (recordHttpResult.code == 1) {
                            EventBus.getDefault().post(sumbitCustomShowBean);
                            finish();
                        }
                        DebugUtil.toast(recordHttpResult.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~" + e.getMessage());
                    }

                });
    }

    /**
     * Sends the comment for the current application under the logged-in user's id and name; on
     * code 1 initData reloads the whole screen so the new comment appears.
     */
    private void sumbitComment() {
        CzyApplyAppraiseBean bean = new CzyApplyAppraiseBean();
        bean.setApplyId(workticketApply.getId());
        bean.setContent(comment);
        bean.setPic(commentPic);
        bean.setAppraiseId(LoginUtil.getUserInfo().id);
        bean.setAppraiseName(LoginUtil.getUserInfo().userName);

        HttpUtil.getInstance().submitComment(bean).compose(RxUtils::toSimpleSingle)
         .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d){
                    }

                    @Override
                    public void onSuccess(BaseRecord recordHttpResult){
                        if (recordHttpResult.code == 1) {
                            initData();
                        }
                        DebugUtil.toast(recordHttpResult.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常～");
                    }

                });
    }

    /**
     * Scrolls the page to its last child, used after the reject button is shown.
     */
    private void  scrollToBottom() {
        // 下滑到最底部
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Opens guardian signing under request 560; onActivityResult reloads on RESULT_OK.
     */
    private void toGuardianSign() {
        Intent intent = new Intent(this, CustomGuardianSignActivity.class);
        intent.putExtra("applyId", applyId);
        startActivityForResult(intent, 560);
    }

    /**
     * Uploads the signature file under the "hycg/" prefix and routes the callback to
     * onSignUploaded.
     */
    private void upLoadImg(String path) {
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (s, responseInfo, jsonObject) -> {
            onSignUploaded(s, responseInfo, jsonObject);
        }, null);
    }

    /**
     * Accepts the upload only with a non-empty key and an OK response; the key becomes sign and
     * replaces the button with the image, and the loading dialog from getSign is dismissed on both
     * paths.
     */
    private void onSignUploaded(String key, ResponseInfo info, JSONObject res) {
        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
            loadingDialog.dismiss();
            sign = key;
            examine_card_signature_apply.setVisibility(View.GONE);
            examine_iv_signature_apply.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(this, key, -1,  examine_iv_signature_apply);
        } else {
            loadingDialog.dismiss();
            DebugUtil.toast("网络异常~");
        }
    }
    /**
     * Validates an approval before sending; type 2 approve and 1 reject, and only approving on a
     * confirm node requires every chosen entry to be marked done.
     */
    public boolean checkContent(int type){
        if(isConfirmCheck ==1 && type == 2) {
            for(int i =0;i<chooseList.size();i++){
                if(!chooseList.get(i).isHasXj()){
                    DebugUtil.toast("请完成所有的现场确认条目");
                    return false;
                }
            }
        }


        // Order of checks: confirm entries, then opinion when isMessage is "1", then photo when
        // spPhoto is 1, then signature when isSign is "1"; the first failure toasts and returns
        // false.
        if("1".equals(applyNodeInfo.getIsMessage()) && StringUtils.isBlank(examine_content_edt.getText().toString())){
            DebugUtil.toast("请输入审批意见~");
            return false;
        }
        if(spPhoto ==1){
            final ArrayList<String> localUpList = examine_img_video.getLocalUpList();
            // Blocks only when the layout reports exactly three slots and all are empty; ["",
            // "p.jpg", ""] passes.
            if(localUpList!=null && localUpList.size()==3 && TextUtils.isEmpty(localUpList.get(0)) && TextUtils.isEmpty(localUpList.get(1)) && TextUtils.isEmpty(localUpList.get(2))){
                DebugUtil.toast("请拍摄照片！");
                return false;
            }

        }
        if("1".equals(applyNodeInfo.getIsSign()) && StringUtils.isBlank(sign)){
            DebugUtil.toast("请签名~");
            return false;
        }

        return true;
    }

    /**
     * Reads the launch extras; applyId and inType default to 0 when absent.
     */
    @Override
    public void init() {
        applyId = getIntent().getIntExtra("applyId", 0);
        title = getIntent().getStringExtra("title");
        qryType = getIntent().getStringExtra("qryType");
        inType = getIntent().getIntExtra("inType", 0);

        setTitleStr("自定义作业票");
    }

    /**
     * Reloads the whole screen; used first and again after a comment, a modify or a guardian
     * signature.
     */
    @Override
    public void initData() {
        loadingDialog.show();
        // The lists are cleared first because the init helpers append to them, and a reload would
        // otherwise duplicate rows.
        xjContentList.clear();
        xjResultList.clear();
        xjContentPhotoList.clear();
        xjDescList.clear();
        dangerList.clear();
        if (commentData != null) {
            commentData.clear();
        }
        jcData.clear();
        if (applyNodeInfos != null) {
            applyNodeInfos.clear();
        }
        loadingDialog.show();
        HttpUtil.getInstance().getCustomjobCheckDetail(applyId).compose(RxUtils::toSimpleSingle)
         .subscribe(new SingleObserver<CustomJobShowDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d){
                    }

                    @Override
                    public void onSuccess(CustomJobShowDetailBean recordHttpResult){
                        loadingDialog.dismiss();
                        if (recordHttpResult == null || recordHttpResult.code != 1 || recordHttpResult.object == null) {
                            DebugUtil.toast(recordHttpResult.message);
                            return;
                        }
                        mObjectBean = recordHttpResult.object;
                        // Must be set before initConfirmList reads it later in this callback.
                        confirmCheckContentList1 = mObjectBean.getConfirmCheckContentList();
                        // 流程类型
                        final String processType = mObjectBean.getProcessType();
                        // 是否是部门车间共用的申请
                        mIsPublicApply = TextUtils.equals("common", processType);
                        // 处理申请项
                        initApplyData(mObjectBean.getStanderNodeInfoVOList());

                        List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list = new ArrayList<>();
                        List<CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean> extAttrs = mObjectBean.getWorkticketApply().getExtAttrs();
                        // This local shadows the field; the field itself is replaced further down,
                        // after these values are copied.
                        CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean workticketApply = mObjectBean.getWorkticketApply();
                        process = workticketApply.getProcess();
                        apXjPhoto = workticketApply.getApXjPhoto();
                        apXcPhoto = workticketApply.getApXcPhoto();
                        jsPhoto = workticketApply.getJsPhoto();
                        ysPhoto = workticketApply.getYsPhoto();
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
                        // setCompoundDrawables draws a drawable at its bounds, so the bounds are
                        // set to the intrinsic size first or the star would not show.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        if(apXjPhoto==1){
                            tv_title6.setCompoundDrawables(null, null, drawable, null);
                        }
                        if(apXcPhoto==1){
                            tv_on_live.setCompoundDrawables(null, null, drawable, null);
                        }

                        commentData = mObjectBean.getCzyApplyAppraiseList();
                        // checkData is cleared and refilled only when the response has
                        // before-check rows.
                        if (mObjectBean.getBeforeCheckInfo().getBeforeCheckDataList() != null && mObjectBean.getBeforeCheckInfo().getBeforeCheckDataList().size() > 0) {
                            checkData.clear();
                            List<BeforeCheckDataListBean> beforeCheckDataList = mObjectBean.getBeforeCheckInfo().getBeforeCheckDataList();
                            checkData.addAll(beforeCheckDataList);
                        }
                        // The number, name and content fields are display-only here; pass still
                        // checks that they are not blank.
                        custom_job_num_edt.setEnabled(false);
                        custom_job_name_edt.setEnabled(false);
                        custom_job_content_edt.setEnabled(false);
                        custom_job_num_edt.setText(workticketApply.getNum());
                        custom_job_name_edt.setText(workticketApply.getZname());
                        custom_job_content_edt.setText(workticketApply.getContent());
                        programme = StringUtil.empty(workticketApply.getProgramme());
                        tv_ticket_type.setText(StringUtil.empty(workticketApply.getZtype()));
                        tv_start_time.setText(StringUtil.empty(workticketApply.getStartTime()));
                        tv_end_time.setText(StringUtil.empty(workticketApply.getEndTime()));
                        tv_address.setText(StringUtil.empty(workticketApply.getZyAddress()));

                        // mWorkUsers is replaced and redrawn only when the response lists work
                        // users.
                        List<SpecialOperatingVosRecord.ListBean> workUsers = workticketApply.czyOperList;
                        if (CollectionUtil.notEmpty(workUsers)) {
                            mWorkUsers = workUsers;
                            addFireView();
                        }
                        beforeCheckInfo = mObjectBean.getBeforeCheckInfo();
                        CustomJobShowDetailActivity.this.workticketApply = mObjectBean.getWorkticketApply();
                        applyNodeInfos = mObjectBean.getApplyNodeInfos();
                        // Each extended attribute is copied into an attribute row carrying the
                        // type, required flag and value that checkBaseInfoNeedInput tests.
                        for (CustomJobShowDetailBean.ObjectBean.WorkticketApplyBean.ExtAttrsBean bean : extAttrs) {
                            JobTickeTempleDetailRecord.ObjectBean.AttrListBean bean1 = new JobTickeTempleDetailRecord.ObjectBean.AttrListBean();
                            bean1.setFtype(bean.getFtype());
                            bean1.setName(bean.getName());
                            bean1.setDtype(bean.getDtype());
                            bean1.setRq(bean.getRq());
                            bean1.setOp(bean.getOp());
                            bean1.setValue(bean.getValue());
                            list.add(bean1);
                        }
                        jcData.addAll(list);
                        jc_recycler_view.setLayoutManager(new LinearLayoutManager(CustomJobShowDetailActivity.this));
                        jcAdapter = new CustomJobDetailShowAdapter(CustomJobShowDetailActivity.this, jcData, false);
                        jc_recycler_view.setAdapter(jcAdapter);
                        jc_recycler_view.setNestedScrollingEnabled(false);
                        comment_recycler_view.setLayoutManager(new LinearLayoutManager(CustomJobShowDetailActivity.this));
                        commetAdapter = new CustomCommentAdapter(CustomJobShowDetailActivity.this, commentData);
                        comment_recycler_view.setAdapter(commetAdapter);
                        comment_recycler_view.setNestedScrollingEnabled(false);
                        initComments();
                        List<CustomJobShowDetailBean.ObjectBean.BeforeCheckInfoBean.CheckItemBean> checkItem = mObjectBean.getBeforeCheckInfo().getCheckItem();
                        List<HiddenDangers> hiddenDangers = mObjectBean.getBeforeCheckInfo().getHiddenDangers();
                        // Order matters: initXJList sets applyNodeInfo and role visibility before
                        // initConfirmList reads isConfirmCheck and overrides the confirm cards.
                        initXJList(checkItem, hiddenDangers);
                        initCheckList();
                        initAqcs(getAqcsData(checkItem));
                        initWorkCheck(mObjectBean.getCheckPersonList());
                        initCcPeople(mObjectBean.getCcopyForVOList());
                        initConfirmList(mObjectBean); // 现场确认信息
                        initJhUser(mObjectBean);//监护人信息
                        list_guardian = mObjectBean.getCzyGuardianSignList();
                        initGuardianSign();// 监护人签字信息
                        initUser(mObjectBean);
                        // Site photo JSON that pass checks with hasPic when apXcPhoto is 1.
                        xcPhoto = workticketApply.getPhoto();
                        img_video_photo.setNetData(CustomJobShowDetailActivity.this, "审核视图", xcPhoto, path ->
                                showPhotoGallery(path));
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    // Opens the gallery for a site photo, handing over the site-photo layout.
                    private void showPhotoGallery(String path) {
                        GalleryUtil.toGallery(CustomJobShowDetailActivity.this, path, img_video_photo);
                    }

                });


    }

    @Override
    public void initView() {
        // Runs the base setup before the sign widget and photo layout are configured.
        super.initView();

        // Checked once here; pickers opened later read this flag.
        canChoosePhoto = LoginUtil.getUserInfo().isCzyForcePhoto == 1;

        // Slot taps open the approval photo picker and photo taps open the gallery.
        examine_img_video.setLocalPick(this, "自定义作业票", index -> showExaminePhotoPicker(index), path -> openExamineGallery(path));
        ll_sign.setVisibility(View.GONE);
        mCommonSignWidget = (CommonSignWidget3) findViewById(R.id.common_sign_widget);
        mCommonSignWidget.setVisibility(View.VISIBLE);
        mCommonSignWidget.setOnCommonSignWidgetListener(new CommonSignWidget3.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalPath) {
                // The loading dialog opened here is dismissed by onUploadSignReturn.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String signPath) {
                // A failed upload keeps the previous signature.
                if (isSuccess) {
                    sign = signPath;
                }
                loadingDialog.dismiss();
            }
        });
        // 设置签字配置
        String sign1 = SPUtil.getString("psd");
        // A saved signature from the "psd" preference becomes the starting sign and is handed to
        // the widget, so checkContent can pass without signing again.
        if(!TextUtils.isEmpty(sign1)){
            sign = sign1;
        }
        mCommonSignWidget.setWidgetConfig(new CommonSignWidget3.WidgetConfig(true, true, "确认签字", sign));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> mSelectPath;
        // Every result is first checked for picker media, whatever the request code; only when no
        // paths come back do the request-code branches run.
        mSelectPath = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);

        if (mSelectPath != null && mSelectPath.size() > 0) {
            if (type == 1) {
                // Without Wi-Fi or mobile data the file is accepted only if the target layout is
                // in offline mode; only the first picked path is used.
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                img_video.setLocalImgByIndex(icPos, mSelectPath.get(0), true);
            } else if (type == 2) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !examine_img_video.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                examine_img_video.setLocalImgByIndex(icExaminePos, mSelectPath.get(0), mIsTakePhoto);
            } else if (type == 3) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !commentImgLayout.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                commentImgLayout.setLocalImgByIndex(commentPos, mSelectPath.get(0), mIsTakePhoto);
            }

        } else if (requestCode == 520 && resultCode == Activity.RESULT_OK) {
            // 修改成功 刷新数据
            initData();
        } else if (requestCode == 550 && resultCode == Activity.RESULT_OK) {
            // 修改成功 刷新数据
            initData();
        } else if(requestCode == 10086 && resultCode== Activity.RESULT_OK){ // 更新现场确认条目
            // The confirm-entry screen returns the edited entry and its position, which replaces
            // the entry in chooseList before the adapter redraws.
            final int position = data.getIntExtra("position", 0);
            final ConfirmCheckContent bean = (ConfirmCheckContent) data.getSerializableExtra("bean");
            chooseList.set(position,bean);
            checkContentAdapter.notifyDataSetChanged();
        }else if (requestCode == 560 && resultCode == Activity.RESULT_OK) {
            // 签字成功 刷新数据
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh request bean per click, so fields set by one action never leak into another.
        SumbitCustomShowBean sumbitCustomShowBean = new SumbitCustomShowBean();
        switch (v.getId()) {
            case R.id.cv_analyse:
                goAnalyse();
                break;
            case R.id.cv_modify:
                goModify();
                break;
            case R.id.cv_sign:// 增加签字
                toGuardianSign();
                break;
            case R.id.delete_cv:// 删除
                // Delete asks for confirmation first and then sends dealType "4" with the
                // application id only.
                new CommonDialog(this, "提示", "确认删除？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        sumbitCustomShowBean.setApplyId(workticketApply.getId());
                        sumbitCustomShowBean.setDealType("4");
                        sumbit(sumbitCustomShowBean);
                    }
                }).show();
                break;
            case R.id.examine_card_signature_apply:// 审批签字
                getSign();
                break;
            case R.id.examine_yes_cv:// 审批通过
                // Approval fills the current node with the user's id as a string, name, opinion,
                // photo JSON, signature and chosen confirm entries, then sends it as the only
                // node.
                if(!checkContent(2)){
                    return;
                }
                sumbitCustomShowBean.setApplyId(workticketApply.getId());
                sumbitCustomShowBean.setDealType("3");
                sumbitCustomShowBean.setOptionFlag("1");
                SumbitCustomShowBean.WorkticketApplyDetailVO vo2 = new SumbitCustomShowBean.WorkticketApplyDetailVO();

                List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> list2 = new ArrayList<>();
                applyNodeInfo.setDealUserId(""+LoginUtil.getUserInfo().id);
                applyNodeInfo.setDealUserName(LoginUtil.getUserInfo().userName);
                applyNodeInfo.setMessage(examine_content_edt.getText().toString());
                applyNodeInfo.setPhoto(new Gson().toJson(examine_img_video.getLocalUpList()));
                applyNodeInfo.setSign(sign);
                applyNodeInfo.setConfirmCheckContent(new Gson().toJson(chooseList));

                list2.add(applyNodeInfo);

                vo2.setApplyNodeInfos(list2);
                sumbitCustomShowBean.setWorkticketApplyDetailVO(vo2);
                sumbit(sumbitCustomShowBean);
                break;
            case R.id.examine_no_cv:// 审批不通过
                // Reject sends the same node fields with optionFlag "0"; checkContent(1) skips the
                // confirm-entry requirement.
                if(!checkContent(1)){
                    return;
                }
                sumbitCustomShowBean.setApplyId(workticketApply.getId());
                sumbitCustomShowBean.setDealType("3");
                sumbitCustomShowBean.setOptionFlag("0");
                SumbitCustomShowBean.WorkticketApplyDetailVO vo3 = new SumbitCustomShowBean.WorkticketApplyDetailVO();

                List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> list3 = new ArrayList<>();
                applyNodeInfo.setDealUserId(""+LoginUtil.getUserInfo().id);
                applyNodeInfo.setDealUserName(LoginUtil.getUserInfo().userName);
                applyNodeInfo.setMessage(examine_content_edt.getText().toString());
                applyNodeInfo.setPhoto(new Gson().toJson(examine_img_video.getLocalUpList()));
                applyNodeInfo.setSign(sign);
                applyNodeInfo.setConfirmCheckContent(new Gson().toJson(chooseList));

                list3.add(applyNodeInfo);

                vo3.setApplyNodeInfos(list3);
                sumbitCustomShowBean.setWorkticketApplyDetailVO(vo3);
                sumbit(sumbitCustomShowBean);
                break;
            case R.id.examine_comment_cv:
            case R.id.examine_comment_cv1:
                initDialog();// 评论
                break;

            // Opens the modify screen without modifyType under request 520.
            case R.id.modify_cv:// 修改
                Intent intent1 = new Intent(this, CustomJobModifyDetailActivity.class);
                intent1.putExtra("applyId", applyId);
                intent1.putExtra("title", title);
                startActivityForResult(intent1, 520);
                break;
            case R.id.pass_cv:// 通过
            {
                // Pass validates in a fixed order and stops at the first failure: number, name,
                // content, base info, work users and their certificates, approvers, check persons,
                // inspection data and photo, guardian, site photo, applicant signature.
                if (StringUtils.isBlank(custom_job_num_edt.getText().toString())) {
                    DebugUtil.toast("请输入作业编号！");
                    return;
                }
                if (StringUtils.isBlank(custom_job_name_edt.getText().toString())) {
                    DebugUtil.toast("请输入作业名称！");
                    return;
                }
                if (StringUtils.isBlank(custom_job_content_edt.getText().toString())) {
                    DebugUtil.toast("请输入作业内容！");
                    return;
                }
                if(checkBaseInfoNeedInput()){
                    return;
                }
                if (CollectionUtil.isEmpty(mWorkUsers)) {
                    DebugUtil.toast("请选添加作业人信息");
                    return;
                }
                for (int i = 0; i < mWorkUsers.size(); i++) {
                    if (TextUtils.isEmpty(mWorkUsers.get(i).certNum)) {
                        DebugUtil.toast("作业人证件号不能为空！");
                        return;
                    }
                }
                // 处理验证审批人不合法数据
                if (jumpCustomApplyHasNoNameData()) {
                    DebugUtil.toast("请选择审批人");
                    return;
                }
                // 检查人是否已经全部选择完毕
                if(notFinishAllCheckPerson()){
                    return;
                }
                // Inspection data and photo are required only while the inspection card is
                // visible.
                if(fl_xj_layout.getVisibility()==View.VISIBLE){
                    for(int i=0;i<checkData.size();i++){
                        if(TextUtils.isEmpty(checkData.get(i).getDataValue())){
                            DebugUtil.toast("请完成所有检查数据！");
                            return;
                        }
                    }
                    if(apXjPhoto==1) {
                        List<String> inspectPhotoList = GsonUtil.getGson().fromJson(xjPhoto, new TypeToken<List<String>>() {
                        }.getType());
                        if (!hasPic(inspectPhotoList)) {
                            DebugUtil.toast("请拍摄巡检视图！");
                            return;
                        }
                    }
                }
                // The guardian is the raw JSON string from the response; an empty string blocks
                // pass.
                final String guardian = mObjectBean.getWorkticketApply().getGuardian();
                if (TextUtils.isEmpty(guardian)) {
                    DebugUtil.toast("请选择监护人");
                    return;
                }

                if(apXcPhoto==1) {
                    List<String> checkPhotoList = GsonUtil.getGson().fromJson(xcPhoto, new TypeToken<List<String>>() {
                    }.getType());
                    if (!hasPic(checkPhotoList)) {
                        DebugUtil.toast("请拍摄现场视图！");
                        return;
                    }
                }

                if(StringUtils.isBlank(applyUserSign)){
                    DebugUtil.toast("请输入申请人签字！");
                    return;
                }

                // Sends dealType "2" with the whole workticketApply from the last load.
                sumbitCustomShowBean.setApplyId(workticketApply.getId());
                sumbitCustomShowBean.setDealType("2");
                SumbitCustomShowBean.WorkticketApplyDetailVO vo = new SumbitCustomShowBean.WorkticketApplyDetailVO();
                vo.setWorkticketApply(workticketApply);
                sumbitCustomShowBean.setWorkticketApplyDetailVO(vo);
                sumbit(sumbitCustomShowBean);
                break;
            }
            case R.id.tv_work_plan_name:
                // The work plan opens as a PDF of display type 3; an empty programme only toasts.
                if (TextUtils.isEmpty(programme)) {
                    DebugUtil.toast("暂无数据");
                    return;
                }

                PdfDisplayActivity.start(this, new PdfDisplayBean(3, programme));
                break;
            default:
                break;
        }
    }

    /**
     * Resets the ck_* preference keys that toDetail(int,int,Object) writes to 0, null or false
     * when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", 0);
        SPUtil.put("ck_size", 0);
        SPUtil.put("ck_bean", null);
        SPUtil.put("ck_danger", null);
        SPUtil.put("ck_custom", false);
    }

    /**
     * Applies the same ck_* reset on every key press, then lets the base class handle the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", 0);
        SPUtil.put("ck_size", 0);
        SPUtil.put("ck_bean", null);
        SPUtil.put("ck_danger", null);
        SPUtil.put("ck_custom", false);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Selects the white theme and the detail layout used by the base class.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_custom_job_show_detail;
    }

    /**
     * Opens the confirm-entry screen under request 10086 with the entry and its position; the
     * edited entry comes back through onActivityResult.
     */
    @Override
    public void toDetail(int position, ConfirmCheckContent bean) {
        Intent intent = new Intent(CustomJobShowDetailActivity.this, CustomJobDetailCheckActivity1.class);
        intent.putExtra("bean", bean);
        intent.putExtra("position", position);
        startActivityForResult(intent,10086);
    }

    /**
     * Stores a check value typed in the check-data list at its row; pass later requires every row
     * to have one.
     */
    @Override
    public void toDetail(int position, String value) {
        checkData.get(position).setDataValue(value);
    }

    /**
     * Hands the tapped inspection item to the detail screen through preferences: its position, the
     * isDanger value under "ck_size", the item and its matched danger as JSON, and "ck_custom"
     * true.
     */
    @Override
    public void toDetail(int position, int isDanger, Object object) {
        CustomJobTicketRecord.ObjectBean bean1 = (CustomJobTicketRecord.ObjectBean) object;
        Intent intent = new Intent(CustomJobShowDetailActivity.this, CustomJobDetailCheckActivity.class);
        SPUtil.put("ck_model", 0);
        SPUtil.put("ck_position", position);
        SPUtil.put("ck_size", isDanger);
        SPUtil.put("ck_bean", new Gson().toJson(object));
        SPUtil.put("ck_danger", new Gson().toJson(dangerList.get(position)));
        SPUtil.put("ck_custom", true);
        startActivityForResult(intent, 200);
    }
}
