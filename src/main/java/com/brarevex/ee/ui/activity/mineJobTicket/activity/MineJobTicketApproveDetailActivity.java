/*
 * Shows one job ticket's approval detail, either to the person who started it (activity type 1) or
 * to an approver (type 2), and sends that approver's decision for the current step. start() passes
 * an entry bean that initView reads for the step number, page type and ticket id. initView then
 * loads the sub-enterprise list, sets which sections are visible, loads the stored signature and
 * requests the detail. onSuccess hands the detail to showView, which fills one read-only widget
 * per finished step, and to showApproveView, which prefills the current task. A pass or reject tap
 * runs checkData, which checks the step's own fields, then the photos, then the signature, copies
 * the inputs into submitBean and submits only after a confirm dialog. The screen listens for
 * EventBus messages from init until onDestroy.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.MineJobTicketApproveView;
import com.brarevex.ee.iview.MineJobTicketDetailView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MineJobTicketDetailBean;
import com.brarevex.ee.modle.bean.MineJobTicketEntryBean;
import com.brarevex.ee.modle.bean.MineJobTicketProcessListBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.MineJobTicketApprovePresenter;
import com.brarevex.ee.presenter.MineJobTicketDetailPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.CompanyListUserActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.widget.MineJobTicketBaseInfoWidget;
import com.brarevex.ee.ui.activity.mineJobTicket.widget.MineJobTicketFireApproveWidget;
import com.brarevex.ee.ui.activity.mineJobTicket.widget.MineJobTicketOverCheckWidget;
import com.brarevex.ee.ui.activity.mineJobTicket.widget.MineJobTicketSiteCheckWidget;
import com.brarevex.ee.ui.activity.mineJobTicket.widget.MineJobTicketSiteExplorationWidget;
import com.brarevex.ee.ui.activity.mineJobTicket.widget.MineJobTicketWaterSprayWidget;
import com.brarevex.ee.ui.activity.mineJobTicket.widget.MineJobTicketWorkAfterCheckWidget;
import com.brarevex.ee.ui.activity.mineJobTicket.widget.MineJobTicketWorkTimeWidget;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.FileChooseUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 作业票管理 - 审批详情页面
 */
public class MineJobTicketApproveDetailActivity extends BaseActivity implements View.OnClickListener, IEventBus, SubEnterprisesAllView, MineJobTicketDetailView, MineJobTicketApproveView {

    // 当前流程节点
    private int mProcess;
    // 页面类型：1 - 发起人查看，2 - 审批人查看
    private int mActivityType;

    /**
     * 作业票管理 - 启动审批详情页面
     */
    public static void start(Context context, MineJobTicketEntryBean bean) {
        // The extra key "entryBean" must match the key initView reads, and the bean is read back
        // with getParcelableExtra, so it must be Parcelable.
        Intent intent = new Intent(context, MineJobTicketApproveDetailActivity.class);
        intent.putExtra("entryBean", bean);
        context.startActivity(intent);
    }

    /**
     * Read-only widgets, one for each finished step; showView shows and fills them from the
     * detail's already-processed list.
     */
    @ViewInject(id = R.id.base_info_widget)
    private MineJobTicketBaseInfoWidget base_info_widget;
    @ViewInject(id = R.id.on_site_exploration_widget)
    private MineJobTicketSiteExplorationWidget on_site_exploration_widget;
    @ViewInject(id = R.id.fire_approve_widget)
    private MineJobTicketFireApproveWidget fire_approve_widget;
    @ViewInject(id = R.id.safe_tell_widget)
    private MineJobTicketFireApproveWidget safe_tell_widget;
    @ViewInject(id = R.id.site_check_widget)
    private MineJobTicketSiteCheckWidget site_check_widget;
    @ViewInject(id = R.id.start_time_widget)
    private MineJobTicketWorkTimeWidget start_time_widget;
    @ViewInject(id = R.id.end_time_widget)
    private MineJobTicketWorkTimeWidget end_time_widget;
    @ViewInject(id = R.id.water_spray_widget)
    private MineJobTicketWaterSprayWidget water_spray_widget;
    @ViewInject(id = R.id.work_after_check_widget)
    private MineJobTicketWorkAfterCheckWidget work_after_check_widget;
    @ViewInject(id = R.id.over_check_widget)
    private MineJobTicketOverCheckWidget over_check_widget;

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    // 各审批节点的填写布局
    @ViewInject(id = R.id.ll_mine_approve_base_layout)
    LinearLayout ll_mine_approve_base_layout;
    @ViewInject(id = R.id.ll_mine_approve_fire)
    LinearLayout ll_mine_approve_fire;
    @ViewInject(id = R.id.ll_mine_approve_site_check)
    LinearLayout ll_mine_approve_site_check;
    @ViewInject(id = R.id.ll_mine_approve_water)
    LinearLayout ll_mine_approve_water;
    @ViewInject(id = R.id.ll_mine_approve_end_check)
    LinearLayout ll_mine_approve_end_check;
    @ViewInject(id = R.id.ll_mine_approve_over_check)
    LinearLayout ll_mine_approve_over_check;
    // 底部布局 - 消防审批布局
    @ViewInject(id = R.id.ll_fire_approve)
    LinearLayout ll_fire_approve;
    // 是否可以动火选择
    @ViewInject(id = R.id.ll_select_fire)
    LinearLayout ll_select_fire;
    @ViewInject(id = R.id.ll_select_evacuate, needClick = true)
    LinearLayout ll_select_evacuate;
    // 不同场景下 - 审批人填写审批意见
    @ViewInject(id = R.id.et_fire_approve)
    EditText et_fire_approve;
    @ViewInject(id = R.id.et_site_check)
    EditText et_site_check;
    @ViewInject(id = R.id.et_water_approve)
    EditText et_water_approve;
    @ViewInject(id = R.id.et_work_end_approve)
    EditText et_work_end_approve;
    @ViewInject(id = R.id.et_over_check)
    EditText et_over_check;
    // 底部布局 - 开始时间、结束时间（第6、7审批节点）
    @ViewInject(id = R.id.ll_start_end_time)
    LinearLayout ll_start_end_time;
    @ViewInject(id = R.id.tv_approve_title)
    TextView tv_approve_title;

    // 通过
    @ViewInject(id = R.id.tv_pass, needClick = true)
    TextView tv_pass;
    // 不通过
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    TextView tv_not_pass;
    @ViewInject(id = R.id.tv_fire_ok, needClick = true)
    TextView tv_fire_ok;
    @ViewInject(id = R.id.tv_fire_no, needClick = true)
    TextView tv_fire_no;
    // 是否可以撤离
    @ViewInject(id = R.id.tv_evacuate_ok, needClick = true)
    TextView tv_evacuate_ok;
    @ViewInject(id = R.id.tv_evacuate_no, needClick = true)
    TextView tv_evacuate_no;

    // 底部布局 - PDF、现场照片、签字
    @ViewInject(id = R.id.ll_approve)
    LinearLayout ll_approve;
    // 发起人 - 取消、修改按钮布局
    @ViewInject(id = R.id.ll_cancel_modify)
    LinearLayout ll_cancel_modify;
    @ViewInject(id = R.id.tv_confirm_modify, needClick = true)
    TextView tv_confirm_modify;
    @ViewInject(id = R.id.tv_confirm_cancel, needClick = true)
    TextView tv_confirm_cancel;

    @ViewInject(id = R.id.iv_delete_pdf, needClick = true)
    ImageView iv_delete_pdf;
    @ViewInject(id = R.id.tv_post_pdf, needClick = true)
    TextView tv_post_pdf;
    // PDF查看状态
    @ViewInject(id = R.id.tv_pdf_state)
    TextView tv_pdf_state;
    @ViewInject(id = R.id.tv_look_pdf, needClick = true)
    TextView tv_look_pdf;
    @ViewInject(id = R.id.tv_img_video)
    TextView tv_img_video;
    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.common_sign_widget)
    CommonSignWidget2 common_sign_widget;
    @ViewInject(id = R.id.rl_submit_pdf)
    RelativeLayout rl_submit_pdf;

    // 选择检查人 - 审批节点：第8步
    @ViewInject(id = R.id.tv_inspect_people, needClick = true)
    TextView tv_inspect_people;
    // 检查时间 - 审批节点：第9步
    @ViewInject(id = R.id.tv_work_end_time, needClick = true)
    TextView tv_work_end_time;
    // 喷水时间 - 审批节点：第8步
    @ViewInject(id = R.id.tv_water_time, needClick = true)
    TextView tv_water_time;
    // 撤离时间 - 审批节点：第10步
    @ViewInject(id = R.id.tv_evacuate_time, needClick = true)
    TextView tv_evacuate_time;
    // 现场照片布局
    @ViewInject(id = R.id.ll_img_video)
    LinearLayout ll_img_video;


    // 安全技术措施PDF：1 - 需上传PDF，2 - 需查看PDF
    private int isSecurityMeasures;
    private MineJobTicketDetailPresenter presenter;
    /**
     * Ticket detail from the server. It is null until onSuccess, so showView and showApproveView
     * run only from that callback.
     */
    private MineJobTicketDetailBean.ObjectBean bean;
    // 开始/结束时间 - 审批节点：第6、7步
    @ViewInject(id = R.id.tv_start_end_time, needClick = true)
    TextView tv_start_end_time;
    // 开始/结束时间标题 - 审批节点：第6、7步
    @ViewInject(id = R.id.tv_start_end_title)
    TextView tv_start_end_title;

    // 是否可以动火
    private String isCanStart;
    /**
     * Taken from the current task. checkData demands at least one photo when it is 1, except in
     * steps 6 and 7.
     */
    private int isPhoto; // 1 - 需要上传现场照片

    /**
     * Come from the detail in steps 3 and 4 or from a finished upload, are cleared by the delete
     * icon, and are copied into submitBean whatever the step.
     */
    private String pdfName;
    private String pdfUrl;

    private String mUserName;
    /**
     * Stays 0 when no login info is found, and getData still sends it.
     */
    private int mUserId;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private int mWorkId;
    private FragmentActivity mActivity;
    private Context mContext;
    private LoginRecord.object mUserInfo; // 用户信息
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    // 公司列表
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    // 是否拍照
    private boolean mIsTakePhoto;
    /**
     * 0 means no inspector is chosen, and step 8 blocks submission on 0. It is set by the user
     * picker result or prefilled from the current task in step 8.
     */
    private int checkUserId;
    /**
     * The first task of the first current process. checkData fills it in place and submitApprove
     * sends it, so it holds the inputs of the last attempt.
     */
    private ProcessTaskListBean submitBean;
    /**
     * Signature URL, read from the stored "psd" value and replaced after each successful signature
     * upload. checkData refuses to submit while it is empty.
     */
    private String mSignUrl;
    /**
     * Media slot picked in chooseMedia. It is kept so that onActivityResult, which returns later,
     * puts the result in the same slot.
     */
    private int photoIndex = 0;
    /**
     * Passed as the viewing time to the PDF screen in step 4 reading mode. The matching warning
     * asks the user to read for at least one minute.
     */
    private int lookTime = 60;
    /**
     * Set to 1 only by the "finishReading" event and never reset on this screen. Step 4 with
     * isSecurityMeasures 2 blocks submission until it is 1.
     */
    private int finishReading;
    // 是否最后一层
    private int isLaster;
    // 第十步结束时是否可以撤离
    private String isCanFinish;
    /**
     * Sends the cancel and submit requests. Submit results come back through onSubmitSuccess and
     * onSubmitError.
     */
    private MineJobTicketApprovePresenter approvePresenter;
    // 当前审批数据
    private MineJobTicketProcessListBean approveBean;
    // 已处理的流程
    private List<MineJobTicketProcessListBean> alreadyProcessList;
    private List<MineJobTicketProcessListBean> currentProcessList;


    @Override
    public void setThemeAndLayoutId() {
        // Only assigns the base class's theme and layout fields. It inflates nothing.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_mine_job_ticket_approve_datail;
    }

    @Override
    protected void bindMvp() {
        // Each presenter gets this activity as its view. initView calls two of them, so they must
        // exist before it runs.
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new MineJobTicketDetailPresenter(this);
        approvePresenter = new MineJobTicketApprovePresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // One loading dialog is shared by every request below. Each callback dismisses it, so a
        // missed callback leaves it showing.
        loadingDialog = new LoadingDialog(this, -1, null);
        // Needed for the "modify" and "finishReading" events. It is paired with unregister in
        // onDestroy, and a second register on the same instance would make EventBus throw.
        EventBus.getDefault().register(this);
        mContext = this;
        mActivity = this;
    }

    @Override
    public void initView() {
        setTitleStr("作业票");
        Intent intent = getIntent();
        // With no intent or no bean, the step, page type and ticket id stay 0. showButtonView then
        // changes nothing, and the detail is requested for id 0.
        if (intent != null) {
            MineJobTicketEntryBean bean = intent.getParcelableExtra("entryBean");
            if (bean != null) {
                mProcess = bean.getProcess();
                mActivityType = bean.getActivityType();
                mWorkId = bean.getWorkId();
            }
        }
        // With no stored login the enterprise id and user id stay 0, and those zeros go to the
        // sub-enterprise and detail requests.
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        // 获取下属企业列表
        subEnterprisesAllPresenter.getSubEnterprisesAll(mEnterpriseId);
        // 根据页面类型和流程节点显示按钮和布局
        showButtonView();
        // 获取电子签名
        showLocalSign();
        // 本地图片选择
        img_video.setLocalPick(this, "现场视图", position -> chooseMedia(position), position -> openGallery(position));
        // 获取作业票审批详情
        getData();
    }

    private void cancelJobTicket() {
        // The cancel request is sent only from the confirm button's callback. Dismissing the
        // dialog sends nothing.
        CommonDialog commonDialog = new CommonDialog(this, "提示", "是否取消作业票？", "确定", "取消", () -> {
            // 取消作业票
            requestCancelJob();
        });
        commonDialog.show();
    }

    private void requestCancelJob() {
        loadingDialog.show();
        // The ticket id goes under the key "zyId". The result comes back through the approve
        // presenter.
        Map<String, Object> map = new HashMap<>();
        map.put("zyId", mWorkId);
        DebugUtil.gsonString(map);
        approvePresenter.cancelJobTicket(map);
    }

    private void showButtonView() {
        // The initiator sees only the modify and cancel bar. Modify appears only at step 1, and
        // the whole bar hides at step 11, the cancelled state, so step 11 hides modify too.
        if (mActivityType == 1) {
            // 发起人查看
            // 流程节点为1时显示修改按钮
            tv_confirm_modify.setVisibility(mProcess == 1 ? View.VISIBLE : View.GONE);
            // 不是已取消的显示取消作业票按钮 11-已取消
            ll_cancel_modify.setVisibility(mProcess != 11 ? View.VISIBLE : View.GONE);
        } else if (mActivityType == 2) {
            // 审批人查看
            ll_mine_approve_base_layout.setVisibility(View.VISIBLE);
            // Each step opens only its own input section. Steps outside 3–10 open no section but
            // still get the bottom approval bar below.
            switch (mProcess) {
                case 3:
                    // 第3步 - 动火审批
                    ll_mine_approve_fire.setVisibility(View.VISIBLE);
                    break;
                // Step 4 reuses the fire section but hides the opinion box and the upload button.
                // It shows the read state and the view link instead, so the approver can only open
                // the PDF.
                case 4:
                    ll_mine_approve_fire.setVisibility(View.VISIBLE);
                    ll_fire_approve.setVisibility(View.GONE);
                    tv_post_pdf.setVisibility(View.GONE);
                    tv_pdf_state.setVisibility(View.VISIBLE);
                    tv_look_pdf.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    ll_mine_approve_site_check.setVisibility(View.VISIBLE);
                    break;
                // Steps 6 and 7 take a time instead of photos, so the photo block is hidden. The
                // reject button is relabelled, but it still calls checkData(-1).
                case 6:
                case 7:
                    // 第6步 - 开始动火
                    // 第7步 - 结束动火
                    ll_start_end_time.setVisibility(View.VISIBLE);
                    ll_img_video.setVisibility(View.GONE);
                    tv_not_pass.setText("取消作业");
                    tv_not_pass.setBackgroundResource(R.drawable.bg_drawable_orange6);
                    break;
                case 8:
                    // 第8步 - 喷水情况
                    ll_mine_approve_water.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    ll_mine_approve_end_check.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    ll_mine_approve_over_check.setVisibility(View.VISIBLE);
                    break;
            }
            // Shown for every approver step, because signature, photos and buttons are shared by
            // all steps.
            ll_approve.setVisibility(View.VISIBLE);
            // 第6步：开始动火，第7步结束动火
            if (mProcess == 6) {
                tv_pass.setText("开始动火");
                tv_start_end_title.setText("开始时间");
            } else if (mProcess == 7) {
                tv_pass.setText("结束动火");
                tv_start_end_title.setText("结束时间");
            }
            // The scroll is delayed by 100 ms so the sections made visible above are laid out
            // before the view scrolls to the end.
            scroll_view.postDelayed(() -> scrollToBottomDelayed(), 100);
        }
    }

    private void scrollToBottomDelayed() {
        // 滚动到底部
        scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Preloads the stored signature URL so an approver who has signed before can submit without
     * signing again.
     */
    private void showLocalSign() {
        mSignUrl = SPUtil.getString("psd");
        common_sign_widget.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, "审批人签字", mSignUrl));
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String localPath) {
                // The loading dialog opened when a signature file is produced is closed when its
                // upload returns. A successful upload replaces mSignUrl with the returned url.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String signOssUrl) {
                // A failed or empty upload keeps the previous URL, so an earlier signature stays
                // in use.
                if (success && !TextUtils.isEmpty(signOssUrl)) {
                    mSignUrl = signOssUrl;
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void scrollToBottom() {
        // 滚动到底部
        scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the media picker first. A non-empty list means a
        // media pick, and only its first path is used.
        List<String> mSelectPath = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (mSelectPath != null && mSelectPath.size() > 0) {
            String imgPath = mSelectPath.get(0);
            // Offline, the pick is dropped with a toast unless the media layout is in offline
            // mode.
            if (!JudgeNetUtil.hasNet(this) && !img_video.isOffLineModel()) {
                DebugUtil.toast("请检查网络~");
            } else {
                // Puts the file in the slot remembered by chooseMedia. mIsTakePhoto tells the
                // layout whether it came from the camera or the gallery.
                img_video.setLocalImgByIndex(photoIndex, imgPath, mIsTakePhoto);
            }
        }
        // Request code 1000 comes from getSubCompany, and result 101 is what the user picker
        // returns with the chosen person under "bean".
        if (requestCode == 1000 && resultCode == 101) {
            // 选择检查人 - 第8步审批节点
            SearchUserBarbarismRecord.ListBean userBean = data.getParcelableExtra("bean");
            checkUserId = userBean.id;
            tv_inspect_people.setText(userBean.userName);
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            // 上传PDF（由ACTION_OPEN_DOCUMENT选择的文件）
            Uri uri = data.getData();
            if (uri == null) {
                DebugUtil.toast("获取文件失败");
                return;
            }
            // 复制到私有目录，得到绝对路径（用于上传）
            File copyFile = FileChooseUtil.copyUriToPrivateDir(this, uri, null);
            if (copyFile == null) {
                DebugUtil.toast("文件读取失败");
                return;
            }
            // The upload needs a file path, so the picked document is first copied to the app's
            // own storage and its absolute path is used.
            String targetFilePath = copyFile.getAbsolutePath();
            uploadFile(targetFilePath);
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // "modify" comes after the initiator resubmits an edited ticket and reloads the detail.
        // "finishReading" comes from the PDF screen once the required viewing is done.
        switch (event.getMsg()) {
            case "modify":
                // 修改作业票重新提交成功 - 刷新数据
                getData();
                break;
            case "finishReading":
                // PDF查看满时长后标记已查看
                finishReading = 1;
                tv_pdf_state.setText("已查看");
                tv_pdf_state.setTextColor(getResources().getColor(R.color.cl_02A2FD));
                break;
        }
    }

    /**
     * Requests the detail for this ticket and user. The result arrives in onSuccess, or in onError
     * with the loading dialog closed.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> data = new HashMap<>();
        data.put("id", mWorkId);
        data.put("userId", mUserId);
        DebugUtil.gsonString(data);
        presenter.getData(data);
    }

    @Override
    public void onSuccess(MineJobTicketDetailBean.ObjectBean detailBean) {
        loadingDialog.dismiss();
        // The detail must be stored before showView runs, because both rendering methods read this
        // field.
        bean = detailBean;
        showView();
    }

    private void showView() {
        // The server's step number replaces the one from the intent. Only the modify button is
        // updated here; the other sections chosen by showButtonView stay as they were set.
        if (mProcess != bean.getProcess()) {
            // 流程节点变化时更新mProcess
            mProcess = bean.getProcess();
            tv_confirm_modify.setVisibility(mProcess == 1 ? View.VISIBLE : View.GONE);
        }
        // 显示基本信息
        base_info_widget.setWidgetData(this, bean);
        // 对应审批节点的基本信息
        alreadyProcessList = bean.getAlreadyProcessList();
        // Every finished step whose number is 2–10 opens its widget; other numbers are skipped. If
        // a step number appears twice, the later entry overwrites the widget.
        if (CollectionUtil.notEmpty(alreadyProcessList)) {
            for (int i = 0; i < alreadyProcessList.size(); i++) {
                int process = alreadyProcessList.get(i).getProcess();
                String processName = StringUtil.empty(alreadyProcessList.get(i).getProcessName());
                List<ProcessTaskListBean> processTaskList = alreadyProcessList.get(i).getKszyProcessTaskList();
                if (2 == process) {
                    // 现场勘察
                    on_site_exploration_widget.setVisibility(View.VISIBLE);
                    on_site_exploration_widget.setWidgetData(this, processName, processTaskList);
                } else if (3 == process) {
                    // 动火审批
                    fire_approve_widget.setVisibility(View.VISIBLE);
                    // The same widget class serves step 3 and step 4, and the last argument (1
                    // here, 2 for safe_tell_widget) tells them apart.
                    fire_approve_widget.setWidgetData(this, processName, processTaskList, 1);

                } else if (4 == process) {
                    // 安全告知
                    safe_tell_widget.setVisibility(View.VISIBLE);
                    safe_tell_widget.setWidgetData(this, processName, processTaskList, 2);
                } else if (5 == process) {
                    // 现场条件验收
                    site_check_widget.setVisibility(View.VISIBLE);
                    site_check_widget.setWidgetData(this, processName, processTaskList);
                } else if (6 == process) {
                    // 开始动火
                    start_time_widget.setVisibility(View.VISIBLE);
                    // The start and end widgets share one class; 1 marks the start time and 2
                    // marks the end time.
                    start_time_widget.setWidgetData(this, processName, processTaskList, 1);
                } else if (7 == process) {
                    // 结束动火
                    end_time_widget.setVisibility(View.VISIBLE);
                    end_time_widget.setWidgetData(this, processName, processTaskList, 2);
                } else if (8 == process) {
                    // 喷水情况
                    water_spray_widget.setVisibility(View.VISIBLE);
                    water_spray_widget.setWidgetData(this, processName, processTaskList);
                } else if (9 == process) {
                    // 作业后检查
                    work_after_check_widget.setVisibility(View.VISIBLE);
                    work_after_check_widget.setWidgetData(this, processName, processTaskList);
                } else if (10 == process) {
                    // 完工验收
                    over_check_widget.setVisibility(View.VISIBLE);
                    over_check_widget.setWidgetData(this, processName, processTaskList);
                }
            }
        }
        // 显示当前需要审批的数据
        showApproveView();
    }

    /**
     * Only the first current process and its first task are used. If either list is empty,
     * submitBean stays null and checkData later refuses with "no approval task".
     */
    private void showApproveView() {
        currentProcessList = bean.getCurrentProcessList();
        if (CollectionUtil.notEmpty(currentProcessList)) {
            approveBean = currentProcessList.get(0);
            if (CollectionUtil.notEmpty(approveBean.getKszyProcessTaskList())) {
                submitBean = approveBean.getKszyProcessTaskList().get(0);
                // 第4、5、10步显示人员类型，其余显示任务名称
                if (mProcess == 4 || mProcess == 5 || mProcess == 10) {
                    tv_approve_title.setText(StringUtil.empty(submitBean.getUserType()));
                } else {
                    tv_approve_title.setText(StringUtil.empty(submitBean.getTaskName()));
                }
                // 是否需要上传现场照片
                isPhoto = submitBean.getIsPhoto();
                isLaster = submitBean.getIsLaster();
                isSecurityMeasures = submitBean.getIsSecurityMeasures();
                // When photos are not required, the marker drawable is removed from the photo
                // label.
                if(isPhoto != 1) {
                    tv_img_video.setCompoundDrawables(null, null, null, null);
                }
                switch (mProcess) {
                    // In step 3, a task with isSecurityMeasures other than 1 swaps the upload
                    // button for a view link. The PDF URL and name are loaded either way.
                    case 3:
                        // 动火审批
                        pdfUrl = StringUtil.empty(bean.getSecurityMeasures());
                        pdfName = StringUtil.empty(bean.getFileName());
                        // 安全技术措施 1 需要上传PDF，否则只查看
                        if (isSecurityMeasures != 1) {
                            tv_post_pdf.setVisibility(View.GONE);
                            tv_look_pdf.setVisibility(View.VISIBLE);
                            tv_look_pdf.setText(pdfName);
                        }
                        pdfUrl = StringUtil.empty(bean.getSecurityMeasures());
                        pdfName = StringUtil.empty(bean.getFileName());
                        tv_look_pdf.setText(pdfName);
                        break;
                    case 4:
                        pdfUrl = StringUtil.empty(bean.getSecurityMeasures());
                        pdfName = StringUtil.empty(bean.getFileName());
                        tv_look_pdf.setText(pdfName);
                        break;
                    // A note saved earlier is put back in the check box, and the can-start choice
                    // appears only on the last level.
                    case 5:
                        // 验收情况
                        String note = StringUtil.empty(submitBean.getNote());
                        if (!TextUtils.isEmpty(note)) {
                            et_site_check.setText(note);
                        }
                        // 最后一层时显示是否可以动火选择
                        ll_select_fire.setVisibility(isLaster == 1 ? View.VISIBLE : View.GONE);
                        break;
                    // Prefills the inspector, so step 8 can pass its check without picking again
                    // when the server already has one.
                    case 8:
                        // 检查人
                        checkUserId = submitBean.getCheckUserId();
                        tv_inspect_people.setText(StringUtil.empty(submitBean.getCheckUserName()));
                        break;
                    // Only the last level sees the evacuate choice and gets the saved note. Other
                    // levels hide the choice, and checkData then skips its evacuate checks.
                    case 10:
                        if (isLaster == 1) {
                            // 最后一层时显示是否可以撤离
                            ll_select_evacuate.setVisibility(View.VISIBLE);
                            et_over_check.setText(StringUtil.empty(submitBean.getNote()));
                        } else {
                            ll_select_evacuate.setVisibility(View.GONE);
                        }
                        break;
                }
            }
            // Same delayed scroll as in showButtonView, done again after the detail has filled the
            // sections.
            scroll_view.postDelayed(() -> scrollToBottom(), 100);
        }
    }

    private void openGallery(String position) {
        GalleryUtil.toGallery(this, position, img_video);
    }

    @Override
    public void onError(String message) {
        // Shows the message and closes the loading dialog opened by the request.
        DebugUtil.toast(message);
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription made in init, so no event reaches this screen after it is
        // destroyed.
        super.onDestroy();
        // 解绑
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the system document picker for any file type with a fixed initial location. The chosen
     * file returns under request code 1111 in onActivityResult.
     */
    private void openPdf() {
        String primary = "content://com.android.externalstorage.documents/document/primary:";
        String dir = "%2fDownload%2fWeiXin%2f";
        String url = primary + dir;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        startActivityForResult(intent, 1111);
    }

    /**
     * 七牛云上传PDF回调
     */
    private void onUploadPdfResult(String url, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // Success needs a non-blank URL and a non-null, OK response. Only then is the URL kept and
        // the view and delete controls shown.
        if (StringUtils.isNoneBlank(url) && null != info && info.isOK()) {
            pdfUrl = url;
            tv_look_pdf.setVisibility(View.VISIBLE);
            tv_look_pdf.setText(pdfName);
            iv_delete_pdf.setVisibility(View.VISIBLE);
        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    private void uploadFile(String targetFilePath) {
        loadingDialog.show();
        // The name is taken from the copied file before the upload starts, so the callback can
        // show it as the link text.
        pdfName = new File(targetFilePath).getName();
        // 上传文件到七牛云
        QiNiuUploadUtil.upLoadFile(targetFilePath, "hycg/", (url, info, response) -> onUploadPdfResult(url, info, response), null);
    }

    private void chooseMedia(int index) {
        // Remembered for onActivityResult, which returns after the picker closes.
        photoIndex = index;
        PhotoSelBottomDialog dialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                // Slot 0 opens the camera with at most 0 videos. Other slots keep the picker's
                // default video setting.
                if (photoIndex == 0) {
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

            @Override
            public void photo() {
                mIsTakePhoto = false;
                // Gallery picks also come back through onActivityResult, with mIsTakePhoto false.
                PhotoSelUtil.singlePhoto(mActivity, false);

            }
        });
        dialog.show();
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        mCompanyList = list;
    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    /**
     * Does nothing while the company list is empty, for example before the sub-enterprise request
     * returns. With exactly one company the company list is skipped.
     */
    private void getSubCompany(int requestCode) {
        // 选择本单位人员
        if (CollectionUtil.notEmpty(mCompanyList)) {
            if (mCompanyList.size() == 1) {
                toOrgList(requestCode, mCompanyList.get(0));
            } else {
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", mCompanyList);
                startActivityForResult(intent, requestCode);
                IntentUtil.startAnim(this);
            }
        }
    }

    private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        // The enterprise id is passed as a string, and the picker's result arrives under the same
        // request code.
        intent.putExtra("enterpriseId", bean.subEnterId + "");
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_inspect_people:
                // 选择检查人
                getSubCompany(1000);
                break;
            case R.id.tv_start_end_time:
                // 选择开始/结束时间
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String date) {
                        tv_start_end_time.setText(date);
                    }
                });
                break;
            case R.id.tv_water_time:
                // 选择喷水时间
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String date) {
                        tv_water_time.setText(date);
                    }
                });
                break;
            case R.id.tv_evacuate_time:
                // 选择撤离时间
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String date) {
                        tv_evacuate_time.setText(date);
                    }
                });
                break;
            case R.id.tv_work_end_time:
                // 选择检查时间
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String date) {
                        tv_work_end_time.setText(date);
                    }
                });
                break;
            case R.id.tv_fire_ok:
                // 是
                isCanStart = "是";
                tv_fire_ok.setSelected(true);
                tv_fire_no.setSelected(false);
                break;
            case R.id.tv_fire_no:
                // 否
                isCanStart = "否";
                tv_fire_ok.setSelected(false);
                tv_fire_no.setSelected(true);
                break;
            case R.id.tv_evacuate_ok:
                // 是
                isCanFinish = "是";
                tv_evacuate_ok.setSelected(true);
                tv_evacuate_no.setSelected(false);
                break;
            case R.id.tv_evacuate_no:
                // 否
                isCanFinish = "否";
                tv_evacuate_ok.setSelected(false);
                tv_evacuate_no.setSelected(true);
                break;
            case R.id.tv_look_pdf:
                // 第4步需查看PDF时，按lookTime限定查看时长
                if (mProcess == 4 && isSecurityMeasures == 2) {
                    PdfDisplayActivity.start(this, new PdfDisplayBean(lookTime, 5, pdfUrl));
                } else {
                    PdfDisplayActivity.start(this, new PdfDisplayBean(3, pdfUrl));
                }
                break;
            case R.id.tv_post_pdf:
                openPdf();
                break;
            case R.id.iv_delete_pdf:
                // Clearing both fields makes step 3 ask for an upload again when
                // isSecurityMeasures is 1.
                pdfUrl = null;
                pdfName = null;
                tv_look_pdf.setVisibility(View.GONE);
                tv_look_pdf.setText("");
                iv_delete_pdf.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm_modify:
                // 重新编辑
                MineJobTicketApplyModifyActivity.start(this, 2, mWorkId);
                break;
            case R.id.tv_confirm_cancel:
                // 取消作业
                cancelJobTicket();
                break;
            case R.id.tv_pass:
                // 通过
                checkData(1);
                break;
            case R.id.tv_not_pass:
                // 不通过
                checkData(-1);
                break;
        }
    }

    /**
     * Each check stops at its first failure with a toast. Example: in step 8 with a time and a
     * note but checkUserId 0, it toasts "choose inspector" and goes no further.
     */
    private void checkData(int opinion) {
        String surePass;
        String note = null;
        String approveTime = null;
        // Steps with no case here, such as 1 or 2, skip straight to the photo and signature
        // checks, with note and approveTime null.
        switch (mProcess) {
            case 3:
                // 动火审批
                if (isSecurityMeasures == 1) {
                    // PDF上传判断
                    if (TextUtils.isEmpty(pdfUrl)) {
                        DebugUtil.toast("请上传PDF");
                        return;
                    }
                }
                note = et_fire_approve.getText().toString();
                if (TextUtils.isEmpty(note)) {
                    DebugUtil.toast("请输入审批意见");
                    return;
                }
                break;
            case 4:
                // Blocks submission until the PDF screen has reported the required viewing.
                if(isSecurityMeasures == 2 && finishReading != 1) {
                    DebugUtil.toast("请查看PDF至少1分钟");
                    return;
                }
                break;
            case 5:
                // 验收情况
                note = et_site_check.getText().toString();
                if (TextUtils.isEmpty(note)) {
                    DebugUtil.toast("请输入动火作业现场条件验收情况");
                    return;
                }
                // 最后一层时需选择是否可以动火
                if (isLaster == 1 && TextUtils.isEmpty(isCanStart)) {
                    DebugUtil.toast("请选择是否可以动火");
                    return;
                }
                break;
            case 6:
                // 开始动火
                if (opinion == 1) {
                    approveTime = tv_start_end_time.getText().toString();
                    if (TextUtils.isEmpty(approveTime)) {
                        DebugUtil.toast("请选择开始时间");
                        return;
                    }
                }
                break;
            case 7:
                // 结束动火
                if (opinion == 1) {
                    approveTime = tv_start_end_time.getText().toString();
                    if (TextUtils.isEmpty(approveTime)) {
                        DebugUtil.toast("请选择结束时间");
                        return;
                    }
                }
                break;
            case 8:
                // 喷水时间
                approveTime = tv_water_time.getText().toString();
                if (TextUtils.isEmpty(approveTime)) {
                    DebugUtil.toast("请选择喷水时间");
                    return;
                }
                note = et_water_approve.getText().toString();
                if (TextUtils.isEmpty(note)) {
                    DebugUtil.toast("请输入喷水情况");
                    return;
                }
                // 选择检查人
                if (checkUserId == 0) {
                    DebugUtil.toast("请选择检查人");
                    return;
                }
                break;
            case 9:
                // 检查意见和检查时间
                note = et_work_end_approve.getText().toString();
                if (TextUtils.isEmpty(note)) {
                    DebugUtil.toast("请输入检查意见");
                    return;
                }
                approveTime = tv_work_end_time.getText().toString();
                if (TextUtils.isEmpty(approveTime)) {
                    DebugUtil.toast("请选择检查时间");
                    return;
                }

                break;
            case 10:
                note = et_over_check.getText().toString();
                if (TextUtils.isEmpty(note)) {
                    DebugUtil.toast("请输入动火作业完工验收情况");
                    return;
                }
                if (isLaster == 1 && TextUtils.isEmpty(isCanFinish)) {
                    DebugUtil.toast("请选择是否可以撤离");
                    return;
                }
                // The evacuate time is read on every level but required only on the last, so on
                // other levels an empty string is sent.
                approveTime = tv_evacuate_time.getText().toString();
                if (isLaster == 1 && TextUtils.isEmpty(approveTime)) {
                    DebugUtil.toast("请选择撤离时间");
                    return;
                }

                break;
        }
        // 判断是否需要上传现场照片
        ArrayList<String> photoList = img_video.getLocalUploadList();
        // Steps 6 and 7 hide the photo block, so they are never asked for photos.
        if(mProcess != 6 && mProcess != 7 && isPhoto == 1 && !hasPhoto(photoList)) {
            DebugUtil.toast("请上传现场照片！");
            return;
        }
        // The signature is the last gate, checked after every per-step field. mSignUrl comes from
        // the stored "psd" value or from the last successful signature upload.
        if (!TextUtils.isEmpty(mSignUrl)) {
            if (submitBean == null) {
                DebugUtil.toast("暂无审批任务");
                return;
            }
            // Fields that the step did not touch go as null or 0. Example: passing step 4 sends
            // opinion 1 with a null note and approveTime.
            submitBean.setOpinion(opinion);
            submitBean.setSecurityMeasures(pdfUrl);
            submitBean.setFileName(pdfName);
            submitBean.setNote(note);
            submitBean.setIsCanStart(isCanStart);
            submitBean.setApproveTime(approveTime);
            submitBean.setCheckUserId(checkUserId);
            submitBean.setIsCanFinish(isCanFinish);
            // The photo list is sent as one JSON array string.
            submitBean.setPhoto(GsonUtil.getGson().toJson(photoList));
            submitBean.setSign(mSignUrl);
            DebugUtil.log("data=", new Gson().toJson(submitBean));
            // The confirm text follows the opinion, and only its positive button sends the
            // request.
            surePass = opinion == 1 ? "通过?" : "不通过?";
            CommonDialog commonDialog = new CommonDialog(this, "提示", "是否确认" + surePass, "确定", "取消", () -> {
                // 提交审批
                submitApprove();
            });
            commonDialog.show();
        } else {
            DebugUtil.toast("请签字");
        }
    }

    /**
     * True when any of the first three slots holds a path; a null list gives false.
     */
    private boolean hasPhoto(List<String> photoList){
        if(photoList != null) {
            if(!TextUtils.isEmpty(photoList.get(0)) || !TextUtils.isEmpty(photoList.get(1)) ||
                    !TextUtils.isEmpty(photoList.get(2))) {
                return true;
            }
        }
        return false;
    }

    private void submitApprove() {
        // The loading dialog stays up until onSubmitSuccess or onSubmitError closes it.
        loadingDialog.show();
        approvePresenter.submitApproveData(submitBean);
    }

    @Override
    public void onSubmitSuccess(String message) {
        // Posts "mineJobTicket" before finishing, so other screens subscribed to that message can
        // react to the change.
        EventBus.getDefault().post(new MyEvent("mineJobTicket"));
        DebugUtil.toast(message);
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void onSubmitError(String error) {
        // On failure the screen stays open with its inputs and submitBean filled, so the user can
        // try again.
        DebugUtil.toast(error);
        loadingDialog.dismiss();
    }
}
