/*
 * Shows one air-liquid job ticket's details and, for the current stage, the controls to approve,
 * reject, sign, record analyses or fill in safety measures. init reads the entry bean, and getData
 * asks the presenter for the ticket by applyPlanId. onGetSuccess then runs showView, which fills
 * the base-info widget and the history list, and builds the stage view only when activityType is
 * 2. Signatures are uploaded one at a time into shared lists. The submit methods check those lists
 * together with signType and state, confirm in a dialog and call the presenter. Each success
 * callback posts a "LiquidAirJobTicket" MyEvent and closes the screen; EventBus registration lasts
 * from init to onDestroy.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.AirLiquidTicketDetailView;
import com.brarevex.ee.modle.bean.AirLiquidEnterApplyBean;
import com.brarevex.ee.modle.bean.AirLiquidEnterApproveBean;
import com.brarevex.ee.modle.bean.AirLiquidIsAnalysisBean;
import com.brarevex.ee.modle.bean.AirLiquidIsYanShouBean;
import com.brarevex.ee.modle.bean.AirLiquidProcessListBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketAqcsBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketRayBean;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ApplyOrderGuardianListBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.presenter.AirLiquidTicketDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.ticket.activity.WorkAnalysisActivity;
import com.brarevex.ee.ui.adapter.AirLiquidTicketApproveAdapter;
import com.brarevex.ee.ui.adapter.AirLiquidTicketAqcsAdapter;
import com.brarevex.ee.ui.dialog.AirLiquidTicketAqcsInputDialog;
import com.brarevex.ee.ui.dialog.AirLiquidTicketInPutDialog;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo10BreakWidget;
import com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo1LicenceWidget;
import com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo2ElectricWidget;
import com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo3FireWidget;
import com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo4SpaceWidget;
import com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo5HoistingWidget;
import com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo6HighWidget;
import com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo7EarthWidget;
import com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo8RayWidget;
import com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo9BlindWidget;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 工作票审批详情
 */
public class AirLiquidTicketApproveDetailActivity extends BaseActivity implements View.OnClickListener, AirLiquidTicketDetailView, AirLiquidTicketApproveAdapter.OnAdapterItemClickListener {
    /**
     * Request code for the add-safety-measure screen started by addAqCs; its result is handled by
     * dealAqCs.
     */
    private static final int CODE_AQ_CS_REQUEST = 2003;
    /**
     * Request code for WorkAnalysisActivity started from ll_zyfx_layout; its result is handled by
     * dealWorkAnalysisResult.
     */
    private static final int CODE_WORK_ANALYSIS_REQUEST = 2004;

    /**
     * Views are bound through ViewInject by resource id, and every view below flagged needClick
     * has a matching case in onClick.
     */
    @ViewInject(id = R.id.fl_aqcs_layout)
    private FrameLayout fl_aqcs_layout;
    @ViewInject(id = R.id.fl_zyfx)
    private FrameLayout fl_zyfx;

    @ViewInject(id = R.id.ll_zyfx_all)
    private LinearLayout ll_zyfx_all;
    @ViewInject(id = R.id.ll_zyfx_contain)
    private LinearLayout ll_zyfx_contain;
    @ViewInject(id = R.id.tv_zyfx_more)
    private TextView tv_zyfx_more;
    @ViewInject(id = R.id.tv_zyfx_open, needClick = true)
    private TextView tv_zyfx_open;
    @ViewInject(id = R.id.ll_zyfx_layout, needClick = true)
    private LinearLayout ll_zyfx_layout;
    @ViewInject(id = R.id.tv_record_time)
    private TextView tv_record_time;
    @ViewInject(id = R.id.tv_record_name)
    private TextView tv_record_name;
    @ViewInject(id = R.id.ll_record_dh_data_layout)
    private LinearLayout ll_record_dh_data_layout;
    @ViewInject(id = R.id.ll_record_kj_data_layout)
    private LinearLayout ll_record_kj_data_layout;
    @ViewInject(id = R.id.tv_record_ydjz_data)
    private TextView tv_record_ydjz_data;
    @ViewInject(id = R.id.tv_record_krqt_data)
    private TextView tv_record_krqt_data;
    @ViewInject(id = R.id.tv_record_fxsj_data)
    private TextView tv_record_fxsj_data;
    @ViewInject(id = R.id.tv_record_hyl_data)
    private TextView tv_record_hyl_data;
    /**
     * Shows the analysis record's pictures from the returned WorkAnalysisBean; tapping one opens
     * previewRecordImage.
     */
    @ViewInject(id = R.id.ivl_record_img_video_layout)
    private ImgVideoLayout ivl_record_img_video_layout;
    @ViewInject(id = R.id.tv_record_people_name)
    private TextView tv_record_people_name;
    @ViewInject(id = R.id.csi_record_sign)
    private CustomShapeImageView csi_record_sign;
    @ViewInject(id = R.id.ll_aqcs_contain)
    private LinearLayout ll_aqcs_contain;
    @ViewInject(id = R.id.tv_aqcs_open, needClick = true)
    private TextView tv_aqcs_open;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_aqcs_data)
    private LinearLayout ll_aqcs_data;
    @ViewInject(id = R.id.tv_add_aqcs_sign, needClick = true)
    private TextView tv_add_aqcs_sign;
    /**
     * List of safety measures; it gets its adapter only in setSafeMeasure, and only when the
     * current process has measures.
     */
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    @ViewInject(id = R.id.add_aqcs, needClick = true)
    private TextView add_aqcs;
    @ViewInject(id = R.id.ll_aqcs_sign)
    private LinearLayout ll_aqcs_sign;
    @ViewInject(id = R.id.ll_aqcs_sign_view)
    private LinearLayout ll_aqcs_sign_view;
    @ViewInject(id = R.id.ll_multiple_sign)
    private LinearLayout ll_multiple_sign;
    @ViewInject(id = R.id.ll_multiple_sign_one)
    private LinearLayout ll_multiple_sign_one;
    @ViewInject(id = R.id.ll_multiple_sign_two)
    private LinearLayout ll_multiple_sign_two;
    @ViewInject(id = R.id.tv_multiple_sign_hint_one)
    private TextView tv_multiple_sign_hint_one;
    @ViewInject(id = R.id.ll_show_multiple_sign_one)
    private LinearLayout ll_show_multiple_sign_one;
    @ViewInject(id = R.id.tv_add_multiple_sign_one, needClick = true)
    private TextView tv_add_multiple_sign_one;
    @ViewInject(id = R.id.tv_multiple_sign_hint_two)
    private TextView tv_multiple_sign_hint_two;
    @ViewInject(id = R.id.ll_show_multiple_sign_two)
    private LinearLayout ll_show_multiple_sign_two;
    @ViewInject(id = R.id.tv_add_multiple_sign_two, needClick = true)
    private TextView tv_add_multiple_sign_two;
    /**
     * Single-signature widget used when signType is 1; its uploaded URL is stored in signUrl.
     */
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.rg_finish_work)
    private RadioGroup rg_finish_work;
    @ViewInject(id = R.id.rb_finish_work_yes)
    private RadioButton rb_finish_work_yes;
    @ViewInject(id = R.id.rb_finish_work_no)
    private RadioButton rb_finish_work_no;
    @ViewInject(id = R.id.ll_fxbz_layout)
    private LinearLayout ll_fxbz_layout;
    @ViewInject(id = R.id.ll_fxbz)
    private LinearLayout ll_fxbz;
    @ViewInject(id = R.id.et_device)
    private EditText et_device;
    /**
     * Local photo picker for the ray ticket; picked files arrive in onActivityResult and are sent
     * as JSON in submitRayAqcsData.
     */
    @ViewInject(id = R.id.img_video_ray)
    private ImgVideoLayout img_video_ray;
    @ViewInject(id = R.id.et_Xy_ray)
    private EditText et_Xy_ray;
    @ViewInject(id = R.id.et_pressure)
    private EditText et_pressure;
    @ViewInject(id = R.id.et_type)
    private EditText et_type;
    @ViewInject(id = R.id.et_strength)
    private EditText et_strength;
    @ViewInject(id = R.id.et_data)
    private EditText et_data;
    @ViewInject(id = R.id.ll_asqc_ray)
    private LinearLayout ll_asqc_ray;
    @ViewInject(id = R.id.ll_bzr_sign)
    private LinearLayout ll_bzr_sign;
    @ViewInject(id = R.id.et_analysis_standard_oxygen)
    private EditText et_analysis_standard_oxygen;
    @ViewInject(id = R.id.et_analysis_standard_gas)
    private EditText et_analysis_standard_gas;
    @ViewInject(id = R.id.et_analysis_standard_media)
    private EditText et_analysis_standard_media;
    @ViewInject(id = R.id.ll_ssr_sign)
    private LinearLayout ll_ssr_sign;
    @ViewInject(id = R.id.tv_add_ssr_sign, needClick = true)
    private TextView tv_add_ssr_sign;
    @ViewInject(id = R.id.tv_add_bzr_sign, needClick = true)
    private TextView tv_add_bzr_sign;
    @ViewInject(id = R.id.rb_tong_feng_no)
    private RadioButton rb_tong_feng_no;
    @ViewInject(id = R.id.rb_tong_feng_yes)
    private RadioButton rb_tong_feng_yes;
    @ViewInject(id = R.id.ll_tong_feng)
    private LinearLayout ll_tong_feng;
    @ViewInject(id = R.id.rg_tong_feng)
    private RadioGroup rg_tong_feng;

    @ViewInject(id = R.id.ll_cancel_modify)
    private LinearLayout ll_cancel_modify;
    @ViewInject(id = R.id.tv_approve_title)
    private TextView tv_approve_title;
    @ViewInject(id = R.id.ll_approve)
    private LinearLayout ll_approve;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.tv_modify, needClick = true)
    private TextView tv_modify;
    @ViewInject(id = R.id.tv_modify2, needClick = true)
    private TextView tv_modify2;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_hint)
    private TextView tv_hint;
    @ViewInject(id = R.id.ll_approve_base_layout)
    private LinearLayout ll_approve_base_layout;
    @ViewInject(id = R.id.base_info_licence)
    private AirLiquidTicketBaseInfo1LicenceWidget base_info_licence;
    @ViewInject(id = R.id.base_info_electric)
    private AirLiquidTicketBaseInfo2ElectricWidget base_info_electric;
    @ViewInject(id = R.id.base_info_fire)
    private AirLiquidTicketBaseInfo3FireWidget base_info_fire;
    @ViewInject(id = R.id.base_info_space)
    private AirLiquidTicketBaseInfo4SpaceWidget base_info_space;
    @ViewInject(id = R.id.base_info_hoisting)
    private AirLiquidTicketBaseInfo5HoistingWidget base_info_hoisting;
    @ViewInject(id = R.id.base_info_high)
    private AirLiquidTicketBaseInfo6HighWidget base_info_high;
    @ViewInject(id = R.id.base_info_earth)
    private AirLiquidTicketBaseInfo7EarthWidget base_info_earth;
    @ViewInject(id = R.id.base_info_ray)
    private AirLiquidTicketBaseInfo8RayWidget base_info_ray;
    @ViewInject(id = R.id.base_info_blind)
    private AirLiquidTicketBaseInfo9BlindWidget base_info_blind;
    @ViewInject(id = R.id.base_info_break)
    private AirLiquidTicketBaseInfo10BreakWidget base_info_break;

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_confirm_cancel, needClick = true)
    private TextView tv_confirm_cancel;
    @ViewInject(id = R.id.ll_check_and_accept)
    private LinearLayout ll_check_and_accept;
    @ViewInject(id = R.id.tv_finish_title)
    private TextView tv_finish_title;
    @ViewInject(id = R.id.tv_start_or_finish, needClick = true)
    private TextView tv_start_or_finish;
    @ViewInject(id = R.id.ll_submit)
    private LinearLayout ll_submit;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;

    /**
     * Shown before every presenter request and sign upload, and dismissed in the matching success,
     * error or upload callback.
     */
    private LoadingDialog loadingDialog;
    private int userId;
    /**
     * Ticket id taken from the entry bean; every request map sends it as applyPlanId. It stays 0
     * if the entry bean is missing.
     */
    private int id;
    /**
     * From the entry bean: 2 makes showView build the stage controls, and 1 with ticket type 1 can
     * show the cancel/modify row.
     */
    private int activityType;
    /**
     * setApproval, setClose, setFinish and showSignTitle set this value, and submitApproval and
     * checkMultipleSign read it to choose which signature rule applies.
     */
    private int signType;//类型，1单个签字，2多人签字，3两组签字

    /**
     * Name of the first current process from the server; setApproval and the submit checks compare
     * it exactly or by substring.
     */
    private String processName;
    /**
     * Stage taken from the entry bean and never reloaded, so a refresh through getData keeps the
     * same stage layout.
     */
    private int process;
    /**
     * 1 for the yes radio and 0 for no; at stage 7, a value of 0 stops a pass before any request
     * is sent.
     */
    private int finish_work = 1;
    /**
     * The submit steps fill this object with sign1, sign2, state and the reason, and the approval
     * request posts it as its body.
     */
    private AirLiquidProcessListBean currentBean;//当前审批数据
    /**
     * Group titles kept for the toasts in checkMultipleSign, which name the group that still lacks
     * a signature.
     */
    private String multiple_sign_hint_one;
    private String multiple_sign_hint_two;
    /**
     * Uploaded signature keys for group one. Upload types 1 and 3 both append here, so the
     * multi-sign one rows and the compiler rows show the same list.
     */
    private List<String> list_multipleSignOne = new ArrayList<>();
    /**
     * Group-two signature keys, appended by upload types 2 and 4 and shown by both
     * addMultipleSignTow and addShiShiSign.
     */
    private List<String> list_multipleSignTwo = new ArrayList<>();

    private LoginRecord.object mUserInfo;
    private int enterId;
    /**
     * Photo slot and camera flag saved by chooseMedia, because the picked file only comes back
     * later in onActivityResult.
     */
    private int photoIndex = 0;
    private boolean mIsTakePhoto;
    private FragmentActivity mActivity;
    private Context mContext;
    /**
     * Set to a new-analysis bean in setZuoYeFenXi, then replaced by the bean WorkAnalysisActivity
     * returns; submitWorkAnalysis reads it.
     */
    private WorkAnalysisBean mWorkAnalysisBean;
    /**
     * History items for mApproveAdapter; showApprovalInfo clears and refills them on every load.
     */
    private List<AnyItem> mItems = new ArrayList<>();
    private AirLiquidTicketApproveAdapter mApproveAdapter;
    private AirLiquidTicketDetailPresenter presenter;
    /**
     * Guardian and issuer lists copied from the loaded bean in showView; getPermission checks the
     * current user against such a list.
     */
    private List<ApplyOrderGuardianListBean> list_jianHu = new ArrayList<>();
    private List<ApplyOrderGuardianListBean> list_qianFa = new ArrayList<>();
    /**
     * After setSafeMeasure this holds the same list object as currentBean's measure list, so edits
     * here also change currentBean's data.
     */
    private List<AqCsItemBean> mAqCsItemBeans = new ArrayList<>();
    private AirLiquidTicketAqcsAdapter mAqCsAdapter;
    /**
     * Open flags for the two collapsible sections; the toggle methods read the old value before
     * flipping it.
     */
    private boolean mAqCsIsOpen;
    private boolean mZyFxIsOpen;
    private AirLiquidTicketBaseInfoBean bean;
    /**
     * Starts as the "psd" preference value and is replaced only by a successful upload from
     * common_sign_widget; checkSingleSign needs it to be non-empty.
     */
    private String signUrl;
    /**
     * Only getQfrSignNumber and getAqcsSignNumber read this value, and they scan it for single
     * characters to decide how many signatures are needed.
     */
    private String applyWorkClass;//级别
    private int jobTicketType;//工作票类型
    private int state;//1同意 2不通过
    /**
     * Ventilation choice for ticket type 4, changed by rg_tong_feng; submitWorkAnalysis sends it
     * only for that type.
     */
    private String isNeedTongfeng = "1";
    /**
     * Safety-measure signature keys from upload type 5; onClick limits the list to three entries.
     */
    private List<String> list_aqcsSign = new ArrayList<>();


    /**
     * The presenter gets this activity as its view, so its results come back through the
     * onGet…Success, on…Success and onBaseError callbacks.
     */
    @Override
    protected void bindMvp() {
        presenter = new AirLiquidTicketDetailPresenter(this);
    }

    /**
     * 审批：删除危害辩识安全技措
     */
    private void deleteAqCsItem(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete icon removes a row. The position indexes the shared list, and resetting
        // the adapter data redraws the rows after the removal.
        switch (view.getId()) {
            case R.id.iv_delete:
                mAqCsItemBeans.remove(position);
                mAqCsAdapter.setNewData(mAqCsItemBeans);
                break;
        }
    }

    /**
     * Posted with a delay by showBaseInfo, so the scroll runs after the new content has been laid
     * out and reaches the real bottom.
     */
    private void scrollToBottomAfterLayout() {
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Posted after a signature upload, so the newly added signature row comes into view.
     */
    private void scrollToBottom() {
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Starts the screen with the entry bean as a Parcelable extra under "entryBean", the key that
     * init reads back.
     */
    public static void start(Context context, AirLiquidEnterApproveBean bean) {
        Intent intent = new Intent(context, AirLiquidTicketApproveDetailActivity.class);
        intent.putExtra("entryBean", bean);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mActivity = this;
        mContext = this;
        EventBus.getDefault().register(this);
        // The id, activityType, process and jobTicketType fields come only from this bean; if it
        // is missing, all of them stay 0.
        AirLiquidEnterApproveBean bean = getIntent().getParcelableExtra("entryBean");
        if (bean != null) {
            id = bean.getId();
            activityType = bean.getActivityType();
            process = bean.getProcess();
            jobTicketType = bean.getJobTicketType();
        }

        // Must be created before getData runs, because getData shows this dialog straight away.
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        userId = mUserInfo.id;
        enterId = mUserInfo.enterpriseId;

        getData();

        // The cancel/modify row appears only for ticket type 1 opened with activityType 1, and not
        // when process is 9, 10 or -9.
        if (activityType == 1
                && jobTicketType == 1) {
            if (process != 9
                    && process != 10
                    && process != -9) {
                ll_cancel_modify.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        // The title is looked up in WorkUtil's name map by ticket type.
        setTitleStr(WorkUtil.AirLiquidJobTicketType.get(jobTicketType));
        initRadioGroup();
        initSign();

        // The adapter starts with the empty mItems list; showApprovalInfo later fills the list and
        // refreshes the adapter.
        mApproveAdapter = new AirLiquidTicketApproveAdapter(mActivity, mContext, jobTicketType, process);
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(this);

        // The photo layout passes the tapped slot index to chooseMedia, and an image path to
        // previewRayImage for preview.
        img_video_ray.setLocalPick(this, "照片", index -> chooseMedia(index), path -> previewRayImage(path));
    }

    private void initRadioGroup() {
        // Keeps finish_work in step with the radio buttons; submitApproval checks it at stage 7.
        rg_finish_work.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_finish_work_yes == checkedId) {
                    finish_work = 1;
                } else if (R.id.rb_finish_work_no == checkedId) {
                    finish_work = 0;
                }
                DebugUtil.log("finish_work=" + finish_work);
            }
        });
    }

    private void initSign() {
        signUrl = SPUtil.getString("psd");
        // Preloads the widget with the stored signature value, so the single-sign check can pass
        // without a new drawing.
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", signUrl));
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                // An original sign file means an upload is starting; onUploadSignReturn hides the
                // dialog again whether or not it worked.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String url) {
                // A failed upload leaves signUrl unchanged, so any earlier signature stays in use.
                if (isSuccess) {
                    signUrl = url;
                }
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zyfx_open:
                openOrCloseZyFx();
                break;
            case R.id.ll_zyfx_layout:
                WorkAnalysisActivity.startActivityResult(mContext, mWorkAnalysisBean, 0, "", 0, CODE_WORK_ANALYSIS_REQUEST);
                break;
            case R.id.tv_aqcs_open:
                openOrCloseAqCs();
                break;
            case R.id.tv_add_multiple_sign_one:
                getSign(1);
                break;
            case R.id.tv_add_multiple_sign_two:
                getSign(2);
                break;
            case R.id.tv_add_aqcs_sign:
                // All three add-sign buttons below are capped at three signatures for their own
                // list; the bzr and ssr buttons check the shared group-one and group-two lists.
                if (list_aqcsSign.size() >= 3) {
                    DebugUtil.toast("最多三人签字");
                    return;
                }
                getSign(5);
                break;
            case R.id.tv_add_bzr_sign:
                if (list_multipleSignOne.size() >= 3) {
                    DebugUtil.toast("编制人最多三人签字");
                    return;
                }
                getSign(3);
                break;
            case R.id.tv_add_ssr_sign:
                if (list_multipleSignTwo.size() >= 3) {
                    DebugUtil.toast("实施人最多三人签字");
                    return;
                }
                getSign(4);
                break;
            case R.id.tv_confirm_cancel:
                cancelTicket();
                break;
            // state must be set before submitting, because checkSingleSign, checkMultipleSign and
            // submitApprovalData read it to choose between reject and pass.
            case R.id.tv_not_pass://不通过
                state = 2;
                submitApproval();
                break;
            case R.id.tv_modify2:
            case R.id.tv_modify://修改
                modifyJobTicket();
                break;
            case R.id.tv_pass://审批通过
                state = 1;
                submitApproval();
                break;
            case R.id.tv_start_or_finish://开始/作业结束
                state = 1;
                // Start or end first asks the server whether a new analysis is needed;
                // onGetAnalysisSuccess submits only when the answer is 0.
                getIsNeedAddAnalysis();
                break;
            case R.id.tv_submit://提交
                state = 1;
                submitData();
                break;
            case R.id.add_aqcs:
                addAqCs();
                break;
        }
    }

    private void addAqCs() {
        // Builds a blank measure bound to this ticket and enterprise and sends it to the measure
        // editor; the edited bean comes back to dealAqCs.
        AqCsItemBean bean = new AqCsItemBean();
        bean.setIsAdd(1);
        bean.setIsConform(1);
        bean.setApplyPlanId(id);
        bean.setEnterId(enterId);
        bean.setCanSubmit(true);
        AirLiquidTicketAqCsActivity.startActivityResult(mContext, bean, CODE_AQ_CS_REQUEST);
    }

    /**
     * 审批：展开或收起安全措施
     */
    private void openOrCloseAqCs() {
        // Uses the old flag value: closed (false) makes the section VISIBLE and unselected, then
        // the flag becomes true, and the next tap reverses both.
        ll_aqcs.setVisibility(mAqCsIsOpen ? View.GONE : View.VISIBLE);
        tv_aqcs_open.setSelected(mAqCsIsOpen);
        mAqCsIsOpen = !mAqCsIsOpen;
    }

    /**
     * 审批：展开或收起作业分析
     */
    private void openOrCloseZyFx() {
        // Same toggle as the safety section, applied to the analysis section.
        ll_zyfx_layout.setVisibility(mZyFxIsOpen ? View.GONE : View.VISIBLE);
        tv_zyfx_open.setSelected(mZyFxIsOpen);
        mZyFxIsOpen = !mZyFxIsOpen;
    }

    private void modifyJobTicket() {
        // Opens the licence apply screen in activityType 3 for this ticket id; this screen reloads
        // when the "ModifyLiquidAirJobTicket" event arrives.
        AirLiquidEnterApplyBean bean = new AirLiquidEnterApplyBean();
        bean.setId(id);
        bean.setActivityType(3);
        AirLiquidTicketApply1LicenceActivity.start(this, bean);
    }

    /**
     * Default-thread subscriber; only the "ModifyLiquidAirJobTicket" message triggers a reload,
     * and any other message is ignored.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        switch (msg) {
            case "ModifyLiquidAirJobTicket":
                getData();
                break;
        }
    }

    /**
     * Reloads only when the refresh event names WorkAnalysisActivity; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event == null) {
            return;
        }
        if (TextUtils.equals(WorkAnalysisActivity.class.getSimpleName(), event.className)) {
            getData();
        }
    }

    @Override
    public void onGetSuccess(AirLiquidTicketBaseInfoBean bean) {
        // The bean is stored before showView runs, because every show method reads the field
        // rather than a parameter.
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetAnalysisSuccess(AirLiquidIsAnalysisBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // A value of 0 submits with the state set by the start/finish click; any other value only
        // shows a toast, and nothing is sent.
        if (bean.getIsNeedAddAnalysis() == 0) {
            submitApprovalData();
        } else {
            DebugUtil.toast("分析已超期，请先分析");
        }
    }

    @Override
    public void onGetYanShouSuccess(AirLiquidIsYanShouBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // Any successful acceptance check moves on to the multi-signature check, whatever the
        // returned bean holds.
        checkMultipleSign();
    }

    @Override
    public void clickZyfMore(int id) {
        Intent intent = new Intent(AirLiquidTicketApproveDetailActivity.this, AirLiquidAnalysisRecordActivity.class);
        // The record list is opened with this ticket's id field, not the id the adapter passes in.
        intent.putExtra("workId", this.id);
        startActivity(intent);
    }

    @Override
    public void clickAqcItem(int position, AqCsItemBean bean) {
    }

    @Override
    public void clickZyfItem(WorkAnalysisBean bean) {

    }

    /**
     * Request code 1100 marks the add-sign screen; onActivityResult reloads the ticket when that
     * screen returns data.
     */
    @Override
    public void clickAddSign(AirLiquidProcessListBean bean) {
        Intent intent = new Intent(this, AirLiquidTicketAddSignActivity.class);
        intent.putExtra("bean", bean);
        startActivityForResult(intent, 1100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取选择的多媒体
        List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (pathList != null && pathList.size() > 0) {
            // Only the first picked file is used, and it is placed in the slot saved by
            // chooseMedia.
            String path = pathList.get(0);
            // A picked image is accepted only with a network connection or when the layout is in
            // offline mode.
            if (JudgeNetUtil.hasNet(this) || img_video_ray.isOffLineModel()) {
                img_video_ray.setLocalImgByIndex(photoIndex, path, mIsTakePhoto, false);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
        // Results with no data intent skip all three cases, so returning from the add-sign screen
        // without data does not reload.
        if (data != null) {
            switch (requestCode) {
                case CODE_AQ_CS_REQUEST:
                    dealAqCs(data);
                    break;
                case CODE_WORK_ANALYSIS_REQUEST:
                    dealWorkAnalysisResult(data);
                    break;
                case 1100:
                    getData();
                    break;
            }
        }
    }

    protected void dealAqCs(Intent data) {
        AqCsItemBean aqCsItemBean = data.getParcelableExtra("entryBean");
        if (aqCsItemBean != null) {
            // Appends to the shared measure list; this relies on setSafeMeasure having already
            // created mAqCsAdapter.
            mAqCsItemBeans.add(aqCsItemBean);
            mAqCsAdapter.setNewData(mAqCsItemBeans);
        }
    }

    private void dealWorkAnalysisResult(Intent data) {
        // The returned bean replaces the pre-built one, so submitWorkAnalysis later reads the
        // values the user entered.
        mWorkAnalysisBean = data.getParcelableExtra("entryBean");
        if (mWorkAnalysisBean == null) {
            return;
        }

        // Delayed so the scroll runs after the filled record views have been laid out.
        scroll_view.postDelayed(() -> scrollToEnd(), 100);

        String analysisTime = mWorkAnalysisBean.getAnalysisTime();
        tv_record_time.setText(analysisTime);

        String place = mWorkAnalysisBean.getPlace();
        tv_record_name.setText(place);

        String allData = mWorkAnalysisBean.getAllData();
        tv_record_fxsj_data.setText(allData);

        String analysisImg = mWorkAnalysisBean.getAnalysisImg();
        if (!TextUtils.isEmpty(analysisImg)) {
            ivl_record_img_video_layout.setNetData(mActivity, analysisImg, (s) -> previewRecordImage(s));
        }

        String analysisPeopleName = mWorkAnalysisBean.getAnalysisPeopleName();
        tv_record_people_name.setText(analysisPeopleName);

        // The returned signature is a JSON array of strings; only its first element is shown in
        // the record view.
        String signUrl = mWorkAnalysisBean.getSignUrl();
        if (!TextUtils.isEmpty(signUrl)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> list = GsonUtil.getGson().fromJson(signUrl, type);
            if (CollectionUtil.notEmpty(list)) {
                GlideUtil.loadPic(mActivity, list.get(0), -1, csi_record_sign);
            }
        }
    }

    private void scrollToEnd() {
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * 审批：查看作业分析图片
     */
    private void previewRecordImage(String imgUrl) {
        GalleryUtil.toGallery(mActivity, imgUrl, ivl_record_img_video_layout);
    }

    private void showSignTitle(String oneTitle, String twoTitle) {
        ll_multiple_sign.setVisibility(View.VISIBLE);
        // Two-group mode: unless the ticket is type 1 at the "作业人" stage, checkMultipleSign
        // requires at least one signature in each group.
        signType = 3;
        multiple_sign_hint_one = oneTitle;
        multiple_sign_hint_two = twoTitle;
        tv_multiple_sign_hint_one.setText(multiple_sign_hint_one);
        tv_multiple_sign_hint_two.setText(multiple_sign_hint_two);
    }

    /**
     * 审批：显示安全技措列表
     */
    private void setSafeMeasure() {
        // The field is switched to currentBean's list, so later adds and deletes change that list
        // too. If the list is empty, nothing is shown and the adapter is left as it was.
        mAqCsItemBeans = currentBean.getSecuMeasList();
        if (CollectionUtil.notEmpty(mAqCsItemBeans)) {
            mAqCsAdapter = new AirLiquidTicketAqcsAdapter();
            for (AqCsItemBean aqCsItemBean : mAqCsItemBeans) {
                // Marks every loaded measure as submittable before the adapter binds them.
                aqCsItemBean.setCanSubmit(true);
            }
            mAqCsAdapter.setNewData(mAqCsItemBeans);
            recycler_view_aqcs.setAdapter(mAqCsAdapter);
            mAqCsAdapter.setOnItemClickListener((adapter, view, position) -> onAqCsItemClick(adapter, view, position));
            mAqCsAdapter.setOnItemChildClickListener((adapter, view, position) -> deleteAqCsItem(adapter, view, position));
            fl_aqcs_layout.setVisibility(View.VISIBLE);
            // The measures replace the plain approval block; ticket type 8 also shows the ray
            // equipment fields used by submitRayAqcsData.
            ll_approve_base_layout.setVisibility(View.GONE);
            if (jobTicketType == 8) {
                ll_asqc_ray.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 审批：需要填写内容的安全技措弹出输入框
     */
    private void onAqCsItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only measures with needInput equal to 1 open the input dialog; tapping any other row
        // does nothing.
        if (mAqCsAdapter.getItem(position).getNeedInput() == 1) {
            new AirLiquidTicketAqcsInputDialog(this, mAqCsAdapter.getItem(position), new AirLiquidTicketAqcsInputDialog.OnCommitClickListener() {
                @Override
                public void onCommitClick(String content) {
                    // The entered text is written to both content and orginContent, and only that
                    // row is redrawn.
                    mAqCsItemBeans.get(position).setContent(content);
                    mAqCsItemBeans.get(position).setOrginContent(content);
                    mAqCsAdapter.notifyItemChanged(position);
                }
            }).show();
        }
    }

    /**
     * 审批
     */
    private void setApproval() {
        // Ticket type 1 branches on exact process names, and a name that matches none leaves
        // signType as it was. Other types branch on substrings, so any name containing 监护, 监督 or
        // 签发 uses group-one multi-sign.
        if (jobTicketType == 1) {
            tv_not_pass.setVisibility(View.GONE);
            tv_modify.setVisibility(View.VISIBLE);
            switch (processName) {
                case "作业人"://提交
                    tv_pass.setText("提交");
                    tv_hint.setText(getResources().getString(R.string.yk_licence_approval_hint1));
                    // At this stage either group may sign; checkMultipleSign's type 1 "作业人" rule
                    // needs only one signature in either list.
                    showSignTitle("液空员工", "承包商");
                    tv_multiple_sign_hint_one.setCompoundDrawables(null, null, null, null);
                    tv_multiple_sign_hint_two.setCompoundDrawables(null, null, null, null);
                    break;
                case "作业监督人审批"://审批
                    signType = 1;
                    tv_hint.setText(getResources().getString(R.string.yk_licence_approval_hint2));
                    common_sign_widget.setVisibility(View.VISIBLE);
                    break;
                case "作业签发人审批"://审批
                    signType = 2;
                    tv_hint.setText(getResources().getString(R.string.yk_licence_approval_hint3));
                    ll_multiple_sign.setVisibility(View.VISIBLE);
                    ll_multiple_sign_two.setVisibility(View.GONE);
                    break;
            }
        } else {
            if (processName.contains("监护") || processName.contains("监督") || processName.contains("签发")) {
                signType = 2;
                ll_multiple_sign.setVisibility(View.VISIBLE);
                ll_multiple_sign_two.setVisibility(View.GONE);
            } else {
                signType = 1;
                common_sign_widget.setVisibility(View.VISIBLE);
            }
            // Type 3 gets yk_fire_approval_hint, and every other type gets
            // yk_electric_approval_hint.
            if (jobTicketType != 3) {
                tv_hint.setText(getResources().getString(R.string.yk_electric_approval_hint));
            } else {
                tv_hint.setText(getResources().getString(R.string.yk_fire_approval_hint));
            }
        }
        tv_hint.setVisibility(View.VISIBLE);
        ll_approve.setVisibility(View.VISIBLE);
    }

    /**
     * 审批：验收&关闭
     */
    private void setClose() {
        // Type 3 closes with group-one multi-sign, which submitApproval requires twice when
        // getQfrSignNumber is 2; every other type uses the single-sign widget.
        if (jobTicketType == 3) {
            signType = 2;
            ll_multiple_sign.setVisibility(View.VISIBLE);
            ll_multiple_sign_two.setVisibility(View.GONE);
        } else {
            signType = 1;
            common_sign_widget.setVisibility(View.VISIBLE);
        }
        tv_hint.setText(getResources().getString(R.string.yk_close_approval_hint));
        tv_hint.setVisibility(View.VISIBLE);
        ll_approve.setVisibility(View.VISIBLE);
    }

    /**
     * 审批：是否工作完成
     */
    private void setFinish() {
        // Completion always uses group-one multi-sign; only the finish title text depends on the
        // ticket type.
        signType = 2;
        if (jobTicketType == 3) {
            tv_finish_title.setText("完工验收(清理现场，确认无残留火种)：");
        } else if (jobTicketType == 8) {
            tv_finish_title.setText("工作完成，X/y射线发生器已经安全封存运走：");
        } else {
            tv_finish_title.setText("是否工作完成：");
        }
        ll_check_and_accept.setVisibility(View.VISIBLE);
        ll_multiple_sign.setVisibility(View.VISIBLE);
        ll_multiple_sign_two.setVisibility(View.GONE);
        ll_approve.setVisibility(View.VISIBLE);
    }

    /**
     * 审批：气体分析
     */
    private void setZuoYeFenXi() {
        // Only type 4 shows the ventilation choice; its listener keeps isNeedTongfeng up to date.
        if (jobTicketType == 4) {
            ll_tong_feng.setVisibility(View.VISIBLE);
            rg_tong_feng.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (R.id.rb_tong_feng_yes == checkedId) {
                        isNeedTongfeng = "1";
                    } else if (R.id.rb_tong_feng_no == checkedId) {
                        isNeedTongfeng = "0";
                    }
                    DebugUtil.log("isNeedTongfeng=" + isNeedTongfeng);
                }
            });
        }
        // This local id is the current process's id, not the ticket id, and it is sent as the
        // analysis bean's id.
        int id = currentBean.getId();
        int applyPlanId = currentBean.getApplyPlanId();
        tv_zyfx_open.setText("气体分析");
        tv_zyfx_more.setText("添加分析");
        fl_zyfx.setVisibility(View.VISIBLE);
        ll_zyfx_layout.setVisibility(View.VISIBLE);
        tv_zyfx_open.setSelected(false);
        // The section starts open, so the flag is set to true to match the layout made visible
        // above.
        mZyFxIsOpen = true;
        tv_zyfx_more.setVisibility(View.GONE);
        BackgroundUtil.setViewBackground(ll_zyfx_contain, R.drawable.bg_rec_corners_dp4_bottom_stroke_red_dp2);
        ll_record_dh_data_layout.setVisibility(View.VISIBLE);
        ll_record_kj_data_layout.setVisibility(View.GONE);
        // Pre-built bean handed to WorkAnalysisActivity when ll_zyfx_layout is clicked: marked as
        // a new analysis with work ticket type "4", whatever jobTicketType is.
        WorkAnalysisBean bean = new WorkAnalysisBean();
        bean.setWorkTicketType("4");
        bean.setAddNewWorkAnalysis(true);
        bean.setNeedSubmitInCurrentPage(false);
        bean.setId(id + "");
        bean.setApplyId(applyPlanId);
        mWorkAnalysisBean = bean;
        ll_approve_base_layout.setVisibility(View.GONE);
        ll_submit.setVisibility(View.VISIBLE);
    }

    private void showView() {
        // Copies the person lists and work class before the show methods run, because
        // getQfrSignNumber and getAqcsSignNumber read applyWorkClass.
        list_jianHu = bean.applyOrderGuardianList;
        list_qianFa = bean.qianfaUserConfigList;
        applyWorkClass = StringUtil.empty(bean.applyWorkClass);
        showBaseInfo();
        showApprovalInfo();
        // Only activityType 2 gets stage controls; any other type shows the base info and history
        // only.
        if (activityType == 2) {
            showApprovalView();
        }
    }

    /**
     * 基础信息
     */
    private void showBaseInfo() {
        // Types 1 to 10 each fill and show their own widget; any other value leaves every widget
        // hidden.
        switch (jobTicketType) {
            case 1:
                base_info_licence.setWidgetData(this, bean);
                base_info_licence.setVisibility(View.VISIBLE);
                break;
            case 2:
                base_info_electric.setWidgetData(this, bean);
                base_info_electric.setVisibility(View.VISIBLE);
                break;
            case 3:
                base_info_fire.setWidgetData(this, bean);
                base_info_fire.setVisibility(View.VISIBLE);
                break;
            case 4:
                base_info_space.setWidgetData(this, bean);
                base_info_space.setVisibility(View.VISIBLE);
                break;
            case 5:
                base_info_hoisting.setWidgetData(this, bean);
                base_info_hoisting.setVisibility(View.VISIBLE);
                break;
            case 6:
                base_info_high.setWidgetData(this, bean);
                base_info_high.setVisibility(View.VISIBLE);
                break;
            case 7:
                base_info_earth.setWidgetData(this, bean);
                base_info_earth.setVisibility(View.VISIBLE);
                break;
            case 8:
                base_info_ray.setWidgetData(this, bean);
                base_info_ray.setVisibility(View.VISIBLE);
                break;
            case 9:
                base_info_blind.setWidgetData(this, bean);
                base_info_blind.setVisibility(View.VISIBLE);
                break;
            case 10:
                base_info_break.setWidgetData(this, bean);
                base_info_break.setVisibility(View.VISIBLE);
                break;
        }
        //显示审批详情后，界面滚动到底部
        if (activityType == 2) {
            scroll_view.postDelayed(() -> scrollToBottomAfterLayout(), 100);
        }
    }

    /**
     * 审批信息
     */
    private void showApprovalInfo() {
        // Clears the history first, so a reload after an edit or a new analysis does not add the
        // items twice.
        if (CollectionUtil.notEmpty(mItems)) {
            mItems.clear();
            if (mApproveAdapter != null) {
                mApproveAdapter.setAdapterData(mItems, true);
            }
        }
        List<AirLiquidProcessListBean> processAlreadyLists = bean.processAlreadyLists;
        if (CollectionUtil.notEmpty(processAlreadyLists)) {
            // Item kinds: processType 1 on ticket type 1, or 3, 11, 5, 6, 7 or 8, gives kind 0.
            // Type 1 with measures gives kind 1, and type 2 with analyses gives kind 2. For
            // example, type 1 on ticket type 3 with no measures is skipped.
            for (int i = 0; i < processAlreadyLists.size(); i++) {
                AirLiquidProcessListBean processListBean = processAlreadyLists.get(i);
                int processType = processListBean.getProcessType();
                if (processType == 1 && jobTicketType == 1) {
                    mItems.add(new AnyItem(0, processListBean));
                } else if (processType == 3
                        || processType == 11
                        || processType == 5 || processType == 6
                        || processType == 7 || processType == 8) {
                    mItems.add(new AnyItem(0, processListBean));
                } else if (processType == 1 && CollectionUtil.notEmpty(processListBean.getSecuMeasList())) {
                    mItems.add(new AnyItem(1, processListBean));
                } else if (processType == 2 && CollectionUtil.notEmpty(processListBean.getApplyAnalysisList())) {
                    mItems.add(new AnyItem(2, processListBean));
                }
            }
            mApproveAdapter.setAdapterData(mItems, true);
        }
    }

    /**
     * 审批流程界面
     */
    private void showApprovalView() {
        List<AirLiquidProcessListBean> processCurrentLists = bean.processCurrentLists;
        if (CollectionUtil.notEmpty(processCurrentLists)) {
            // Only the first current process is used, and it becomes the bean that the submit
            // steps fill and post.
            currentBean = processCurrentLists.get(0);
            processName = currentBean.getProcessName();
            tv_approve_title.setText(processName);
            ll_approve_base_layout.setVisibility(View.VISIBLE);
            // The layout is chosen by the process value from the entry bean; a value not listed
            // here shows only the title and the base approval block.
            switch (process) {
                case 11://审批环节
                    setApproval();
                    break;
                case 1:
                    ll_submit.setVisibility(View.VISIBLE);
                    // At stage 1, ticket type 1 collects two signature groups; every other type
                    // shows the safety-measure checklist.
                    if (jobTicketType == 1) {
                        tv_modify2.setVisibility(View.VISIBLE);
                        showSignTitle("参与危害分析人员", "安全措施确认");
                    } else {
                        setSafeMeasure();
                    }
                    break;
                case 2://气体分析
                    setZuoYeFenXi();
                    break;
                case 3://安全交底
                    ll_submit.setVisibility(View.VISIBLE);
                    tv_hint.setText(getResources().getString(R.string.yk_jiao_di_hint));
                    tv_hint.setVisibility(View.VISIBLE);
                    showSignTitle("安全交底人", "接受交底人");
                    break;
                case 5:
                    // Stage 5 keeps the button's default text, while stage 6 relabels it; both go
                    // through getIsNeedAddAnalysis.
                    tv_start_or_finish.setVisibility(View.VISIBLE);
                    break;
                case 6://作业结束
                    tv_start_or_finish.setVisibility(View.VISIBLE);
                    tv_start_or_finish.setText("作业结束");
                    break;
                case 7://作业完成
                    setFinish();
                    break;
                case 8://验收&关闭
                    setClose();
                    break;
            }
        }
    }

    @Override
    public void onApprovalSuccess(String msg) {
        // Every success posts the same refresh event for other screens and then closes this one.
        loadingDialog.dismiss();
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onCancelTicketSuccess(String msg) {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onSubmitWorkAnalysisSuccess(String msg) {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onBaseError(String msg) {
        // On error, the screen stays open with everything entered so far, so the user can retry.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * 审批： 不通过、通过
     */
    private void submitApproval() {
        if (process == 7) {//完工验收
            // A pass is blocked while the no radio is checked; a reject is still allowed.
            if (finish_work == 0 && state == 1) {
                DebugUtil.toast("工作没有完成不能通过");
                return;
            }
            // A pass waits for the server's acceptance check, which leads to checkMultipleSign
            // through onGetYanShouSuccess; a reject goes straight to checkMultipleSign.
            if (state == 1) {//同意才验收，拒绝不验收
                getIsCanYanShou();
            } else {
                checkMultipleSign();
            }
        } else if (process == 8) {//验收&关闭
            if (jobTicketType == 3) {
                // For type 3 at close, when two issuer signatures are needed, fewer than two
                // group-one signatures stops the submit.
                if (getQfrSignNumber() == 2 && list_multipleSignOne.size() < 2) {
                    DebugUtil.toast("请至少添加两个签字！");
                    return;
                }
                checkMultipleSign();
            } else {
                checkSingleSign();
            }
        } else if (process == 11) {//审批环节
            // At the approval stage, a process name containing 签发 needs two group-one signatures
            // when getQfrSignNumber returns 2. For process values other than 7, 8 and 11, nothing
            // happens.
            if (processName.contains("签发") && getQfrSignNumber() == 2 && list_multipleSignOne.size() < 2) {
                DebugUtil.toast("请至少添加两个签字！");
                return;
            }
            if (signType == 1) {
                checkSingleSign();
            } else {
                checkMultipleSign();
            }
        }
    }


    private int getQfrSignNumber() {
        // Returns 1 for an empty class. Type 6 needs 2 only when the class contains 三 or 特, and
        // other types only when it contains 一 or 特. For example, type 6 with "三级" gives 2, while
        // type 3 with "二级" gives 1.
        if (TextUtils.isEmpty(applyWorkClass)
                || (jobTicketType == 6 ?
                !applyWorkClass.contains("三") && !applyWorkClass.contains("特")
                : (!applyWorkClass.contains("一")
                && !applyWorkClass.contains("特")))
        ) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 安全措施检查表需要的签字人数
     */
    private int getAqcsSignNumber() {
        // 3 when the class contains 一 or 特, otherwise 2: "一级" needs three checklist signatures and
        // an empty class needs two. Type 6 is not treated differently here.
        if (!TextUtils.isEmpty(applyWorkClass)
                && (applyWorkClass.contains("一") || applyWorkClass.contains("特"))) {
            return 3;
        } else {
            return 2;
        }
    }

    private boolean getPermission(List<ApplyOrderGuardianListBean> list) {
        boolean hasPermission = false;
        // Null or empty lists give false; otherwise the result is true if any entry's userId
        // equals the logged-in user.
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (userId == list.get(i).getUserId()) {
                    hasPermission = true;
                }
            }
        }
        return hasPermission;
    }

    private void checkSingleSign() {
        if (TextUtils.isEmpty(signUrl)) {
            DebugUtil.toast("请签字");
            return;
        }
        // Group one is replaced by the single signature, so any group-one signatures added earlier
        // are dropped from sign1.
        list_multipleSignOne.clear();
        list_multipleSignOne.add(signUrl);
        currentBean.setSign1(new Gson().toJson(list_multipleSignOne));
        // A reject first asks for a reason, and inputReason then continues to submitApprovalData.
        if (state == 2) {
            inputReason();
        } else {
            submitApprovalData();
        }
    }

    private void checkMultipleSign() {
        // Ticket type 1 at the "作业人" stage needs only one signature in either group. Otherwise
        // signType 3 needs both groups, and any other signType needs group one.
        if (jobTicketType == 1 && processName.equals("作业人")) {
            if (CollectionUtil.isEmpty(list_multipleSignOne) && CollectionUtil.isEmpty(list_multipleSignTwo)) {
                DebugUtil.toast("请至少签一个字");
                return;
            }
        } else {
            if (signType == 3) {
                if (CollectionUtil.isEmpty(list_multipleSignOne)) {
                    DebugUtil.toast(multiple_sign_hint_one + "请签字");
                    return;
                }
                if (CollectionUtil.isEmpty(list_multipleSignTwo)) {
                    DebugUtil.toast(multiple_sign_hint_two + "请签字");
                    return;
                }
            } else {
                if (CollectionUtil.isEmpty(list_multipleSignOne)) {
                    DebugUtil.toast("请签字");
                    return;
                }
            }
        }
        // sign1 is always written, even as an empty JSON array in the "作业人" case; sign2 is written
        // only when group two has signatures.
        currentBean.setSign1(new Gson().toJson(list_multipleSignOne));
        if (CollectionUtil.notEmpty(list_multipleSignTwo)) {
            currentBean.setSign2(new Gson().toJson(list_multipleSignTwo));
        }
        if (state == 2) {
            inputReason();
        } else {
            submitApprovalData();
        }
    }

    private void submitApprovalData() {
        // state goes into the bean before the dialog opens; the request is sent only after the
        // user confirms.
        currentBean.setState(state);
        DebugUtil.log("data=", new Gson().toJson(currentBean));
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.postDealApplyProcess(currentBean);
            }
        }).show();
    }

    /**
     * 审批：原因
     */
    private void inputReason() {
        new AirLiquidTicketInPutDialog(this, new AirLiquidTicketInPutDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String content) {
                // The reason is stored as the process statement before the usual confirmation and
                // submit.
                currentBean.setProcessStatement(content);
                submitApprovalData();
            }
        }).show();
    }

    /**
     * 审批：提交（安全措施、气体分析、安全交底）
     */
    private void submitData() {
        // Stage 1 goes to the group check for type 1, to the ray checklist for type 8 and to the
        // plain checklist otherwise; process values not listed here do nothing.
        switch (process) {
            case 1:
                if (jobTicketType == 1) {
                    checkMultipleSign();
                } else if (jobTicketType == 8) {
                    submitRayAqcsData();
                } else {
                    submitAqcsData();
                }
                break;
            case 3://安全交底
                checkMultipleSign();
                break;
            case 2://气体分析
                submitWorkAnalysis();
                break;
        }
    }

    /**
     * 审批：提交安全措施检查表
     */
    private void submitAqcsData() {
        int i;
        // Every measure must have a status other than 0. One unchecked item stops the whole submit
        // before anything is changed.
        for (i = 0; i < mAqCsItemBeans.size(); i++) {
            if (mAqCsItemBeans.get(i).getStatus() == 0) {
                DebugUtil.toast("请完成所有的安全措施检查");
                return;
            }
        }
        // Each measure is marked with the current user as checker before the signature checks, so
        // the marks remain if a signature check then fails.
        for (i = 0; i < mAqCsItemBeans.size(); i++) {
            mAqCsItemBeans.get(i).setCheckUserId(userId);
            mAqCsItemBeans.get(i).setCheckUserName(mUserInfo.userName);
        }
        if (CollectionUtil.isEmpty(list_aqcsSign)) {
            DebugUtil.toast("请签字");
            return;
        }
        // With "特级" three signatures are needed; since onClick caps the list at three, the list
        // must then be full.
        int number = getAqcsSignNumber();
        if (list_aqcsSign.size() < getAqcsSignNumber()) {
            DebugUtil.toast("至少" + number + "人签字");
            return;
        }
        AirLiquidTicketAqcsBean bean = new AirLiquidTicketAqcsBean();
        // The payload is the measure list plus the checklist signatures as a JSON array, sent by
        // submitApplySecuMeas after confirmation.
        bean.applyOrderSecuMeasList = mAqCsItemBeans;
        bean.sign = new Gson().toJson(list_aqcsSign);
        DebugUtil.log(new Gson().toJson(bean));
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitApplySecuMeas(bean);
            }
        }).show();
    }

    private void submitRayAqcsData() {
        int i;
        // Same measure and checklist-signature checks as submitAqcsData, followed by the ray-only
        // checks below.
        for (i = 0; i < mAqCsItemBeans.size(); i++) {
            if (mAqCsItemBeans.get(i).getStatus() == 0) {
                DebugUtil.toast("请完成所有的安全措施检查");
                return;
            }
        }
        for (i = 0; i < mAqCsItemBeans.size(); i++) {
            mAqCsItemBeans.get(i).setCheckUserId(userId);
            mAqCsItemBeans.get(i).setCheckUserName(mUserInfo.userName);
        }
        if (CollectionUtil.isEmpty(list_aqcsSign)) {
            DebugUtil.toast("请签字");
            return;
        }
        int number = getAqcsSignNumber();
        if (list_aqcsSign.size() < getAqcsSignNumber()) {
            DebugUtil.toast("至少" + number + "人签字");
            return;
        }
        // The ray checklist also needs at least one compiler signature in group one and one
        // implementer signature in group two.
        if (CollectionUtil.isEmpty(list_multipleSignOne)) {
            DebugUtil.toast("请编制人签字");
            return;
        }
        if (CollectionUtil.isEmpty(list_multipleSignTwo)) {
            DebugUtil.toast("请实施人签字");
            return;
        }
        AirLiquidTicketRayBean bean = new AirLiquidTicketRayBean();
        bean.applyPlanId = id + "";
        bean.enterId = enterId + "";
        // The ray fields are sent as raw text from the inputs without any check, and the photos as
        // a JSON array of the layout's upload list.
        bean.photo = new Gson().toJson(img_video_ray.getLocalUploadList());
        bean.deviceInfo = et_device.getText().toString();
        bean.shexianProductInfo = et_Xy_ray.getText().toString();
        bean.zengdaguanya = et_pressure.getText().toString();
        bean.mifengyuanxinghao = et_type.getText().toString();
        bean.qiangdu = et_strength.getText().toString();
        bean.jiandingshujv = et_data.getText().toString();
        bean.bianzhirenSign = new Gson().toJson(list_multipleSignOne);
        bean.shishirenSign = new Gson().toJson(list_multipleSignTwo);
        bean.secuMeasList = mAqCsItemBeans;
        bean.sign = new Gson().toJson(list_aqcsSign);
        DebugUtil.log(new Gson().toJson(bean));
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitApplySecuMeasSheXian(bean);
            }
        }).show();
    }

    /**
     * 读取需要填写的安全措施网页中的内容
     */
    public List<AqCsItemBean> getAqcsList() {
        // For each measure with needInput 1, runs getSTR() in that row's web view; the cast
        // assumes the view with that id is a WebView.
        for (int i = 0; i < mAqCsItemBeans.size(); i++) {
            if (mAqCsItemBeans.get(i).getNeedInput() == 1) {
                // The index is captured for the callback. The content arrives only when each
                // script's callback runs, so it may not be in the list when this method returns.
                final int index = i;
                ((WebView) mAqCsAdapter.getViewByPosition(recycler_view_aqcs, i, R.id.aq_cs_web_view))
                        .evaluateJavascript("javascript:getSTR()", value -> setAqCsInputContent(index, value));
            }
        }
        return mAqCsItemBeans;
    }

    /**
     * value is the raw result of the script and is decoded by WorkUtil.decodeScriptValue before
     * it is stored.
     */
    private void setAqCsInputContent(int index, String value) {
        // The callback writes into the measure at the captured index in the current mAqCsItemBeans
        // list.
        String content = WorkUtil.decodeScriptValue(value);
        DebugUtil.log(content);
        mAqCsItemBeans.get(index).setContent(content);
    }

    private void getData() {
        // Loads the ticket by applyPlanId; the result comes back through onGetSuccess or
        // onBaseError, and both hide the dialog.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("applyPlanId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * 审批：判断是否需要添加分析
     */
    private void getIsNeedAddAnalysis() {
        // Asks whether a new analysis is due for this ticket and ticket type; the answer goes to
        // onGetAnalysisSuccess.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("applyPlanId", id);
        map.put("types", jobTicketType);
        DebugUtil.gsonString(map);
        presenter.getIsNeedAddAnalysis(map);
    }

    /**
     * 完工验收
     */
    private void getIsCanYanShou() {
        // Asks whether acceptance can go ahead; a success moves on to checkMultipleSign through
        // onGetYanShouSuccess.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("applyPlanId", id);
        map.put("types", jobTicketType);
        DebugUtil.gsonString(map);
        presenter.getIsCanYanShou(map);
    }

    /**
     * 审批：提交气体分析
     */
    private void submitWorkAnalysis() {
        // Relies on mWorkAnalysisBean, which setZuoYeFenXi creates for stage 2 and
        // dealWorkAnalysisResult may replace.
        SubmitWorkAnalysisBean bean = new SubmitWorkAnalysisBean();
        // Place, analysis data and signer signature are each required, and they are checked in
        // that order.
        String place = mWorkAnalysisBean.getPlace();
        if (TextUtils.isEmpty(place)) {
            DebugUtil.toast("请输入分析点名称~");
            return;
        }
        String dataFxSj = mWorkAnalysisBean.getDataFxSj();
        if (TextUtils.isEmpty(dataFxSj)) {
            DebugUtil.toast("请输入分析数据~");
            return;
        }
        String signUrl = mWorkAnalysisBean.getSignUrl();
        if (TextUtils.isEmpty(signUrl)) {
            DebugUtil.toast("请分析人签字~");
            return;
        }
        bean.setEnterId(enterId);
        bean.setApplyPlanId(id);
        bean.setAnaTime(mWorkAnalysisBean.getAnalysisTime());
        bean.setPerson(mWorkAnalysisBean.getAnalysisPeopleName());
        bean.setPhoto(mWorkAnalysisBean.getAnalysisImg());
        bean.setTaskPerson(userId);
        bean.setPosition(place);
        bean.setSign(signUrl);
        // content carries the structured submit data and contentStr the analysis text; both come
        // from the work analysis bean.
        bean.setContent(mWorkAnalysisBean.getSubmitData());
        bean.setContentStr(dataFxSj);
        // The ventilation flag is sent only for type 4, the only type where setZuoYeFenXi shows
        // the choice.
        if (jobTicketType == 4) {
            bean.setIsNeedTongfeng(isNeedTongfeng);
        }
        DebugUtil.log(new Gson().toJson(bean));
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitYkApplyAnalysis(bean);
            }
        }).show();
    }

    /**
     * 选择照片
     */
    private void chooseMedia(int photoIndex) {
        // The slot and the camera flag are saved here because the picked file returns in
        // onActivityResult, which reads both.
        this.photoIndex = photoIndex;
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(AirLiquidTicketApproveDetailActivity.this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                // The camera picker is limited to no videos, so it takes photos only.
                builder.withMaxVideoSelectable(0);
                builder.build().show();
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(AirLiquidTicketApproveDetailActivity.this, false);
            }
        }).show();
    }

    /**
     * 查看照片原图
     */
    private void previewRayImage(String imgUrl) {
        GalleryUtil.toGallery(this, imgUrl, img_video_ray);
    }

    /**
     * 签字
     */
    private void getSign(int type) {
        // The dialog gives back the drawn signature file, which is uploaded under the given type.
        new BottomSignDialog.Builder(this)
                .setConfirmStr("确认签名")
                .setOnDialogClickListener(file -> uploadSignFile(type, file))
                .build().show();
    }

    /**
     * 上传签字
     */
    private void uploadSignFile(int type, File file) {
        // The dialog stays up until handleUploadResult runs, whether the upload worked or failed.
        loadingDialog.show();
        String path = file.getPath();
        upLoadImg(path, type);
    }

    /**
     * 上传签字图片
     * type  1第一组签字  2第二组签字  3编制人签字  4实施人签字  5安全措施签字
     */
    private void upLoadImg(String path, int type) {
        // Uploads through QiNiuUploadUtil under the prefix given here; the callback passes the
        // type on so the key lands in the right list.
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, response) -> handleUploadResult(type, key, info, response), null);
    }

    private void handleUploadResult(int type, String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // Success needs a non-empty key and an OK response; the key itself is what gets stored and
        // later shown.
        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
            if (type == 1) {
                list_multipleSignOne.add(key);
                addMultipleSignOne();
            } else if (type == 2) {
                list_multipleSignTwo.add(key);
                addMultipleSignTow();
            } else if (type == 3) {
                list_multipleSignOne.add(key);
                addBianZhiSign();
            } else if (type == 4) {
                list_multipleSignTwo.add(key);
                addShiShiSign();
            } else if (type == 5) {
                list_aqcsSign.add(key);
                addAqcsSign();
            }
            // Scrolls to the bottom after any upload except a checklist signature on a ray ticket.
            if (jobTicketType != 8 || type != 5) {
                scroll_view.postDelayed(() -> scrollToBottom(), 100);
            }
        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    private void addBianZhiSign() {
        // Each rebuild clears the container and adds one row per entry. Each delete handler
        // captures its row's index, so the index stays correct only while the rows and the list
        // match.
        ll_bzr_sign.removeAllViews();
        for (int i = 0; i < list_multipleSignOne.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_signature_edu = view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this, list_multipleSignOne.get(i), R.drawable.ic_default_image, iv_signature_edu);
            final int index = i;
            iv_delete.setOnClickListener(v -> removeBianZhiSign(index, v));
            ll_bzr_sign.addView(view);
        }
    }

    private void removeBianZhiSign(int index, View view) {
        // Removes the entry and rebuilds at once, so the indices held by the remaining delete
        // handlers match the list again.
        list_multipleSignOne.remove(index);
        addBianZhiSign();
    }

    private void addShiShiSign() {
        // Same rebuild for group two in the implementer container.
        ll_ssr_sign.removeAllViews();
        for (int i = 0; i < list_multipleSignTwo.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_signature_edu = view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this, list_multipleSignTwo.get(i), R.drawable.ic_default_image, iv_signature_edu);
            final int index = i;
            iv_delete.setOnClickListener(v -> removeShiShiSign(index, v));
            ll_ssr_sign.addView(view);
        }
    }

    private void addAqcsSign() {
        // Same rebuild for the checklist signatures.
        ll_aqcs_sign.removeAllViews();
        for (int i = 0; i < list_aqcsSign.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_signature_edu = view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this, list_aqcsSign.get(i), R.drawable.ic_default_image, iv_signature_edu);
            final int index = i;
            iv_delete.setOnClickListener(v -> removeAqcsSign(index, v));
            ll_aqcs_sign.addView(view);
        }
    }

    private void addMultipleSignOne() {
        // Rebuilds the group-one rows in the multi-sign container; this is the same list the
        // compiler rows show.
        ll_show_multiple_sign_one.removeAllViews();
        for (int i = 0; i < list_multipleSignOne.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_signature_edu = view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this, list_multipleSignOne.get(i), R.drawable.ic_default_image, iv_signature_edu);
            final int index = i;
            iv_delete.setOnClickListener(v -> removeMultipleSignOne(index, v));
            ll_show_multiple_sign_one.addView(view);
        }
    }

    private void addMultipleSignTow() {
        // Rebuilds the group-two rows in the multi-sign container, using the list the implementer
        // rows also show.
        ll_show_multiple_sign_two.removeAllViews();
        for (int i = 0; i < list_multipleSignTwo.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_signature_edu = view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this, list_multipleSignTwo.get(i), R.drawable.ic_default_image, iv_signature_edu);
            final int index = i;
            iv_delete.setOnClickListener(v -> removeMultipleSignTwo(index, v));
            ll_show_multiple_sign_two.addView(view);
        }
    }

    private void removeAqcsSign(int index, View view) {
        // Each remove method below updates its list and then rebuilds only its own container.
        list_aqcsSign.remove(index);
        addAqcsSign();
    }

    private void removeShiShiSign(int index, View view) {
        list_multipleSignTwo.remove(index);
        addShiShiSign();
    }

    private void removeMultipleSignOne(int index, View view) {
        list_multipleSignOne.remove(index);
        addMultipleSignOne();
    }

    private void removeMultipleSignTwo(int index, View view) {
        list_multipleSignTwo.remove(index);
        addMultipleSignTow();
    }

    /**
     * 作废
     */
    private void cancelTicket() {
        // Cancelling asks for a reason first, then sends it with the ticket id; success arrives in
        // onCancelTicketSuccess.
        new AirLiquidTicketInPutDialog(this, new AirLiquidTicketInPutDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String content) {
                Map<String, Object> map = new HashMap<>();
                map.put("applyPlanId", id);
                map.put("cannelReason", content);
                DebugUtil.gsonString(map);
                loadingDialog.show();
                presenter.cancelTicket(map);
            }
        }).show();
    }

    @Override
    public void setThemeAndLayoutId() {
        // Supplies the theme and layout to BaseActivity through its fields.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_approve_datail;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber that init registered, so both event methods stop receiving
        // events after this point.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
