package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.bdTranslate.BdPhotoViewActivity;
import com.brarevex.ee.bdTranslate.Const;
import com.brarevex.ee.bdTranslate.data.BdConfig;
import com.brarevex.ee.bdTranslate.data.BdTranslateBean;
import com.brarevex.ee.bdTranslate.http.HttpStringCallback;
import com.brarevex.ee.bdTranslate.pic.PicTranslate;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.dbHelper.cacheTask.RectifyTasksCache;
import com.brarevex.ee.greendao.DaoSession;
import com.brarevex.ee.greendao.RectifyFileBeanDao;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RewardView;
import com.brarevex.ee.iview.ZgOrTransIView;
import com.brarevex.ee.modle.bean.AddSuggestionRecord;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CheckPermissionRecord;
import com.brarevex.ee.modle.bean.ChooseUserBean;
import com.brarevex.ee.modle.bean.CommitAdviceBean;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.DeptapproveRecord;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.FileUploadBean;
import com.brarevex.ee.modle.bean.GetHiddenByPersonalRecord;
import com.brarevex.ee.modle.bean.GetZgUsersRecord;
import com.brarevex.ee.modle.bean.HdDispatchRecord;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.LawSubmitAdviceRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.RectifyFileBean;
import com.brarevex.ee.modle.bean.RewardDialogBean;
import com.brarevex.ee.modle.bean.RewardPermissionRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.modle.bean.UserBean;
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.presenter.RewardPresenter;
import com.brarevex.ee.presenter.ZgOrTransPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChooseAhOrNotActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleOnlineActivityTwo;
import com.brarevex.ee.ui.activity.grid.DispatchUserChooseActivity;
import com.brarevex.ee.ui.activity.grid.DispatchUserChooseActivity2;
import com.brarevex.ee.ui.adapter.ZgAdviceHistoryAdapter;
import com.brarevex.ee.ui.dialog.CancelTaskDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.CommonDialog2;
import com.brarevex.ee.ui.dialog.CommonInPutDialog;
import com.brarevex.ee.ui.dialog.DangerApplyDialog;
import com.brarevex.ee.ui.dialog.DangerExamineDialog;
import com.brarevex.ee.ui.dialog.DangerUpdateDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.RewardDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.BottomDialog;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.NaviUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.brarevex.ee.utils.sp.HiddenDangerSp;
import com.qiniu.android.http.ResponseInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;
import org.json.JSONObject;

/**
 * Implements ZgOrTransIView so the presenter can call showData and permissionResult, RewardView
 * for the reward permission and result callbacks, and BottomDialog.ViewClick so the navigation
 * sheet can hand its inflated view back to viewClick for button wiring.
 */
public class ZgStartOrTransActivity extends BaseActivity implements ZgOrTransIView, View.OnClickListener, BottomDialog.ViewClick, RewardView {
	public static final String TAG = "ZgStartOrTransActivity";
	@ViewInject(id = R.id.zg_advice_history_rv)
	private RecyclerView zg_advice_history_rv;
	@ViewInject(id = R.id.rectify_addvice_tv)
	private TextView rectify_addvice_tv;
	@ViewInject(id = R.id.rectify_addvice_ll)
	private LinearLayout rectify_addvice_ll;
	@ViewInject(id = R.id.upload_area_ll)
	private LinearLayout upload_area_ll;
	@ViewInject(id = R.id.upload_area_tv)
	private TextView upload_area_tv;

	@ViewInject(id = R.id.tv_desc)
	private TextView tv_desc;

	@ViewInject(id = R.id.tv_reward, needClick = true)
	private TextView tv_reward;
	@ViewInject(id = R.id.tv_navi, needClick = true)
	private TextView tv_navi;
	@ViewInject(id = R.id.tv_cancel_task, needClick = true)
	private CardView tv_cancel_task;
	@ViewInject(id = R.id.delay_apply_cv, needClick = true)
	private CardView delay_apply_cv;
	@ViewInject(id = R.id.delay_examine_cv, needClick = true)
	private CardView delay_examine_cv;
	@ViewInject(id = R.id.danger_apply_cv, needClick = true)
	private CardView danger_apply_cv;
	@ViewInject(id = R.id.ll_zd_layout)
	private LinearLayout ll_zd_layout;
	@ViewInject(id = R.id.longji_layout)
	LinearLayout longji_layout;
	@ViewInject(id = R.id.tv_inspect_type)
	TextView tv_inspect_type;
	@ViewInject(id = R.id.tv_subclass)
	TextView tv_subclass;
	@ViewInject(id = R.id.tv_repeat)
	TextView tv_repeat;
	@ViewInject(id = R.id.tv_opinion)
	TextView tv_opinion;
	@ViewInject(id = R.id.tv_hidden_danger_type)
	TextView tv_hidden_danger_type;
	@ViewInject(id = R.id.tv_duty_area)
	TextView tv_duty_area;
	@ViewInject(id = R.id.ll_add_layout)
	private LinearLayout ll_add_layout;
	@ViewInject(id = R.id.ll_add_device_time)
	LinearLayout ll_add_device_time;
	@ViewInject(id = R.id.tv_add_time, needClick = true)
	private TextView tv_add_time;
	@ViewInject(id = R.id.tv_add_suggestion)
	private TextView tv_add_suggestion;
	@ViewInject(id = R.id.tv_cc_name)
	private TextView tv_cc_name;
	@ViewInject(id = R.id.et_add_content)
	private EditText et_add_content;
	@ViewInject(id = R.id.img_video_bottom)
	private ImgVideoLayout img_video_bottom;
	@ViewInject(id = R.id.fl1_bottom)
	private FrameLayout fl1_bottom;
	@ViewInject(id = R.id.ll1_bottom)
	private LinearLayout ll1_bottom;
	@ViewInject(id = R.id.card_zg)
	private CardView card_zg;
	@ViewInject(id = R.id.tv_zg, needClick = true)
	private TextView tv_zg;
	@ViewInject(id = R.id.tv_now_time)
	private TextView tv_now_time;
	@ViewInject(id = R.id.tv_deptapprove_ok, needClick = true)
	private TextView tv_deptapprove_ok;
	@ViewInject(id = R.id.iv_ssp)
	private ImageView iv_ssp;
	@ViewInject(id = R.id.tv_deptapprove_refuse, needClick = true)
	private TextView tv_deptapprove_refuse;
	@ViewInject(id = R.id.ll_deptapprove)
	private LinearLayout ll_deptapprove;
	@ViewInject(id = R.id.card_others, needClick = true)
	private CardView card_others;
	@ViewInject(id = R.id.tv_others)
	private TextView tv_others;
	@ViewInject(id = R.id.et_spend)
	private EditText et_spend;
	@ViewInject(id = R.id.ll_danger_source)
	private LinearLayout ll_danger_source;
	@ViewInject(id = R.id.tv_danger_source)
	private TextView tv_danger_source;
	@ViewInject(id = R.id.tv_set_zg_time, needClick = true)
	private TextView tv_set_zg_time;
	@ViewInject(id = R.id.et_reason)
	private EditText et_reason;
	@ViewInject(id = R.id.tv_reason_num)
	private TextView tv_reason_num;
	@ViewInject(id = R.id.tv_reason_total)
	private TextView tv_reason_total;
	@ViewInject(id = R.id.et_solution)
	private EditText et_solution;
	@ViewInject(id = R.id.tv_word_num)
	private TextView tv_word_num;
	@ViewInject(id = R.id.tv_word_total)
	private TextView tv_word_total;
	@ViewInject(id = R.id.tv_set_zpuser, needClick = true)
	private TextView tv_set_zpuser;
	@ViewInject(id = R.id.iv_log, needClick = true)
	private ImageView iv_log;
	@ViewInject(id = R.id.ll_csr)
	private LinearLayout ll_csr;
	@ViewInject(id = R.id.tv_csr, needClick = true)
	private TextView tv_csr;
	@ViewInject(id = R.id.tv_csr_show)
	private TextView tv_csr_show;
	@ViewInject(id = R.id.ll_fd_layout)
	private LinearLayout ll_fd_layout;
	@ViewInject(id = R.id.card_send_others)
	private CardView card_send_others;
	@ViewInject(id = R.id.card_send_others2)
	private CardView card_send_others2;
	@ViewInject(id = R.id.ll_related_user)
	private LinearLayout ll_related_user;
	@ViewInject(id = R.id.tv_send_others, needClick = true)
	private TextView tv_send_others;
	@ViewInject(id = R.id.tv_send_others2, needClick = true)
	private TextView tv_send_others2;
	@ViewInject(id = R.id.unqualified_img_video)
	private ImgVideoLayout unqualified_img_video;
	@ViewInject(id = R.id.root_view, needClick = true)
	private CardView root_view;
	@ViewInject(id = R.id.tv_spend_his)
	private TextView tv_spend_his;
	@ViewInject(id = R.id.ll_own_layout)
	private LinearLayout ll_own_layout;
	@ViewInject(id = R.id.card_add_suggestion, needClick = true)
	private CardView card_add_suggestion;
	@ViewInject(id = R.id.ll_last_time)
	private LinearLayout ll_last_time;
	@ViewInject(id = R.id.tv_last_time)
	private TextView tv_last_time;
	@ViewInject(id = R.id.tv_zg_lx)
	private TextView tv_zg_lx;
	@ViewInject(id = R.id.tv_set_zguser, needClick = true)
	private TextView tv_set_zguser;
	@ViewInject(id = R.id.tv_set_zguser_title)
	private TextView tv_set_zguser_title;
	@ViewInject(id = R.id.tv_discover_name)
	private TextView tv_discover_name;
	@ViewInject(id = R.id.tv_found_time)
	private TextView tv_found_time;
	@ViewInject(id = R.id.tv_source)
	TextView tv_source;
	@ViewInject(id = R.id.ll_delay_reason)
	private LinearLayout ll_delay_reason;
	@ViewInject(id = R.id.tv_delay_reason)
	private TextView tv_delay_reason;
	@ViewInject(id = R.id.ll_delay_result)
	LinearLayout ll_delay_result;
	@ViewInject(id = R.id.tv_delayApprPeron)
	TextView tv_delayApprPeron;
	@ViewInject(id = R.id.tv_delayApprResult)
	TextView tv_delayApprResult;
	@ViewInject(id = R.id.tv_delayApprOpinion)
	TextView tv_delayApprOpinion;
	@ViewInject(id = R.id.tv_delayApprTime)
	TextView tv_delayApprTime;
	@ViewInject(id = R.id.tv_consequence)
	private TextView tv_consequence;
	@ViewInject(id = R.id.tv_danger_position)
	private TextView tv_danger_position;
	@ViewInject(id = R.id.tv_risk_level1)
	private TextView tv_risk_level1;
	@ViewInject(id = R.id.tv_risk_level2)
	private TextView tv_risk_level2;
	@ViewInject(id = R.id.tv_risk_classify)
	private TextView tv_risk_classify;
	@ViewInject(id = R.id.tv_risk_subClassify)
	private TextView tv_risk_subClassify;
	@ViewInject(id = R.id.tv_check_type)
	private TextView tv_check_type;
	@ViewInject(id = R.id.tv_rectifyhis)
	private TextView tv_rectifyhis;
	@ViewInject(id = R.id.ll_rectifyhis)
	private LinearLayout ll_rectifyhis;
    @ViewInject(id = R.id.tv_rectify_measures)
    private TextView tv_rectify_measures;
	@ViewInject(id = R.id.history_rectify_layout)
	private LinearLayout history_rectify_layout;
	@ViewInject(id = R.id.tv_dispatcher_his, needClick = true)
	private TextView tv_dispatcher_his;
	@ViewInject(id = R.id.ll_dispatcher_his)
	private LinearLayout ll_dispatcher_his;

	@ViewInject(id = R.id.img_video_bottom_his)
	private ImgVideoLayout img_video_bottom_his;
	@ViewInject(id = R.id.tv_now_time_his)
	private TextView tv_now_time_his;
	@ViewInject(id = R.id.tv_solution_his)
	private TextView tv_solution_his;
	@ViewInject(id = R.id.tv_zg_user_name_his)
	private TextView tv_zg_user_name_his;
	@ViewInject(id = R.id.tv_state_his)
	private TextView tv_state_his;
	@ViewInject(id = R.id.tv_state)
	private TextView tv_state;
	@ViewInject(id = R.id.ll_med_layout)
	private View ll_med_layout;
	@ViewInject(id = R.id.tv_med_solution)
	private TextView tv_med_solution;
	@ViewInject(id = R.id.tv_med_time)
	private TextView tv_med_time;

	@ViewInject(id = R.id.ll_zg_content)
	private View ll_zg_content;
	@ViewInject(id = R.id.ll_now_time)
	private LinearLayout ll_now_time;
	@ViewInject(id = R.id.scroll_view)
	private ScrollView scroll_view;
	@ViewInject(id = R.id.ll_delay_time)
	private LinearLayout ll_delay_time;
	@ViewInject(id = R.id.tv_delay_time)
	private TextView tv_delay_time;
	@ViewInject(id = R.id.ll_check_type)
	private LinearLayout ll_check_type;
	@ViewInject(id = R.id.et_set_zg_content)
	private EditText et_set_zg_content;
	@ViewInject(id = R.id.tv_zg_user_name)
	private TextView tv_zg_user_name;
	@ViewInject(id = R.id.img_video)
	private ImgVideoLayout img_video_top;
	@ViewInject(id = R.id.cv_cancel1)
	private CardView cv_cancel1;
	@ViewInject(id = R.id.tv_cancel1, needClick = true)
	private TextView tv_cancel1;
	/**
	 * Detail of the task shown, when it comes from the server or from the intent with type 0. Most
	 * server actions read bean.id from it and return early or show a toast while it is still null.
	 */
	private NotZgRiskDetailRecord.ObjectBean bean;
	/**
	 * Set together with canDispatch from permissionResult; the pair decides the label of the send
	 * card and whether tv_set_zpuser opens the report picker or the dispatch picker.
	 */
	private boolean canReport;
	private boolean canDispatch;
	@ViewInject(id = R.id.tv_cancel, needClick = true)
	private TextView tv_cancel;
	@ViewInject(id = R.id.tv_commit, needClick = true)
	private TextView tv_commit;
	@ViewInject(id = R.id.tv_commit1,needClick = true)
	private TextView tv_commit1;

	@ViewInject(id = R.id.tv_accept_user, needClick = true)
	private TextView tvAcceptUser;
	@ViewInject(id = R.id.ivClearTxt, needClick = true)
	private ImageView ivClearTxt;
	@ViewInject(id = R.id.ll_front1)
	private LinearLayout ll_front1;
	@ViewInject(id = R.id.ll_front)
	private LinearLayout ll_front;
	private LoadingDialog loadingDialog;
	@ViewInject(id = R.id.iv_star)
	private ImageView iv_star;
	private String id;
	/**
	 * Source selector read from the intent: 0 means a detail bean, 5 means dongTaibean, 6 means
	 * hiddenBean plus xjBean. It also picks the validation and submit method when rectifying.
	 */
	private int type;
	private String task_type;
	private String disUserId;
	private String desc;
	/**
	 * Which form the shared commit button serves: -1 for none, 0 for the assign/dispatch form
	 * opened by shouldSend, 1 for the advice form opened by shouldAdd. shouldCommitNotZg ignores
	 * clicks while it is -1, and toOriginal resets it.
	 */
	private int flag = -1;
	/**
	 * Slot of the picture layout that the pending photo pick belongs to; openPhotoPicker stores it
	 * and onActivityResult writes the picked file into that slot.
	 */
	private int photoPo = 0;
	private boolean canChoosePhoto;
	/**
	 * Big category and sub category ids of the danger. getSmallDangerList filters by bigCateType,
	 * goChooseAcceptUser sends cateShortId, and updateHidden sends both after the edit dialog
	 * changes them.
	 */
	private int bigCateType, cateShortId;
	private BottomDialog bottomDialog;
	private String longitude, latitude;
	/**
	 * Reward state from the detail: -1 no reward, 0 not yet rewarded, 1 rewarded. Only state 0
	 * lets a tap on tv_reward ask for the reward permission.
	 */
	private int rewardState;
	private RewardPresenter rewardPresenter;
	private ZgOrTransPresenter presenter;
	private HiddenDangers hiddenBean;
	private int hiddenIndex;
	private UpLoadParamBean xjBean;
	private DynamicUploadParamBean dongTaibean;
	private boolean canChangeTime = false;
	private boolean canSelectUser = false;
	private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
	private ArrayList<SearchUserBarbarismRecord.ListBean> zpUsers;
	/**
	 * Value sent as the assignment type in checkZpInfo. null is sent as a null string, 1 and 2 are
	 * set by the report and dispatch branches; only "2" makes checkZpInfo attach the related
	 * people as copyFor.
	 */
	private Integer dispatcherType = null;
	/**
	 * Person the task will be handed to. initView starts it with the current user, the pickers and
	 * events overwrite it, and permissionResult clears it when againPersonButton is 3 so that a
	 * real choice is needed.
	 */
	private int endUserId;
	private String endUserName;
	private int chooseType;//0：上报  1：调度
	/**
	 * Safety officer taken from the detail when delayTimes is above zero; on a repeat delay
	 * application this person becomes the only reminder recipient.
	 */
	private int safetyOfficerId;
	private String safetyOfficer = "";
	/**
	 * Zero-based index into Config.COMMON_DANGER_LIST. showData derives it as riskPointLevel minus
	 * 1, and checkZpInfo sends it plus 1, so wheel index 0 goes out as level 1.
	 */
	private int commonDangerPos = 0;
	private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();//相关处置人

	//申请弹窗
	private String mAcceptUserId = "";
	private String mAcceptUserName = "";//重大隐患受理人员id和名字

	//审核弹窗
	private String delayApprPeron = "";
	private String delayApprPeronName = "";
	/**
	 * Reminder people for the delay application, at most three; dialogUsers is the same list
	 * turned into ChooseUserBean for the JSON sent with the application.
	 */
	private ArrayList<SubEnterpriseRecord.People> peopleListDialog = new ArrayList<>();
	/**
	 * Copy-to people for a report, at most two; csrUsers is the JSON form sent by checkZpInfo.
	 */
	private ArrayList<SubEnterpriseRecord.People> csr = new ArrayList<>();
	private ArrayList<ChooseUserBean> csrUsers = new ArrayList<>();
	private ArrayList<ChooseUserBean> dialogUsers = new ArrayList<>();
	private int isDialogChoose = 0;//0：相关处置人，1：提醒人，2：抄送人

	private YsBottomDialogTwo ysBottomDialog;
	/**
	 * Signature sent with a rectification. It starts with the stored "psd" preference, then
	 * becomes a local file path when saved offline or the upload key after onSignUploaded.
	 */
	private String rectifySign;
    private TreeMap<Integer, String> mSignUrl = new TreeMap<>();

	/**
	 * Server flag for the on-the-spot-rectification card; up() flips it and keeps card_others
	 * enabled and selected only while it is 1.
	 */
	private int isUp;

	/**
	 * Current rectifier of the task; a new assignee equal to this id is refused both in
	 * onActivityResult and in checkZpInfo.
	 */
	private int rectifyUserId;

	/**
	 * list_danger holds every category from the cached JSON, list_big_danger one entry per big
	 * category, and list_small_danger the entries of the current bigCateType; the offline display
	 * methods resolve category names from them.
	 */
	private List<DangerResponse.ObjectBean> list_danger = new ArrayList<>();
	private List<DangerResponse.ObjectBean> list_big_danger = new ArrayList<>();
	private List<DangerResponse.ObjectBean> list_small_danger = new ArrayList<>();
	private DangerUpdateDialog mDangerUpdateDialog;
	/**
	 * Danger level of the task; showData keeps the rectify controls hidden for level 2 even for
	 * the assigned rectifier.
	 */
	private int dangerLevel;
	private int taskType;
	/**
	 * Unit type of the logged-in user. Value 2 switches the department label to the enterprise
	 * name, shows dispatch status, related people and the dispatch pickers, and changes
	 * dispatcherType in shouldSend.
	 */
	private int mUnitType;
	@ViewInject(id = R.id.ll_dispatcher_user)
	private LinearLayout ll_dispatcher_user;
	@ViewInject(id = R.id.ll_set_zguser)
	private LinearLayout ll_set_zguser;
	@ViewInject(id = R.id.ll_set_zpuser)
	private LinearLayout ll_set_zpuser;
	@ViewInject(id = R.id.ll_zg_user_depart)
	private LinearLayout ll_zg_user_depart;
	@ViewInject(id = R.id.tv_zg_user_depart)
	private TextView tv_zg_user_depart;
	@ViewInject(id = R.id.tv_dispatcher_user)
	private TextView tv_dispatcher_user;
	@ViewInject(id = R.id.ll_dispatcher_time)
	private LinearLayout ll_dispatcher_time;
	@ViewInject(id = R.id.tv_dispatcher_time)
	private TextView tv_dispatcher_time;

	@ViewInject(id = R.id.ll_delay_user)
	private LinearLayout ll_delay_user;
	@ViewInject(id = R.id.tv_delay_user)
	private TextView tv_delay_user;
	@ViewInject(id = R.id.tv_related_user, needClick = true)
	private TextView tv_related_user;
	@ViewInject(id = R.id.ll_disptch_status)
	private LinearLayout ll_disptch_status;
	@ViewInject(id = R.id.tv_state2)
	private TextView tv_state2;
	@ViewInject(id = R.id.tv_danger_name)
	TextView tv_danger_name;
	@ViewInject(id = R.id.tv_danger_updata, needClick = true)
	TextView tv_danger_updata;

	@ViewInject(id = R.id.ll_zg_advice_history)
	private LinearLayout ll_zg_advice_history;
	@ViewInject(id = R.id.tv_set_zg_risk_type, needClick = true)
	private TextView tv_set_zg_risk_type;
	@ViewInject(id = R.id.tv_refuse_name)
	private TextView tv_refuse_name;
	@ViewInject(id = R.id.tv_refuse_time)
	private TextView tv_refuse_time;
	@ViewInject(id = R.id.tv_refuse_reason)
	private TextView tv_refuse_reason;

	@ViewInject(id = R.id.tv_common_danger_type)
	private TextView tv_risk_name;

	/**
	 * Number of earlier delay applications; above zero the delay dialog locks the reminder to
	 * safetyOfficer and hides its sign view.
	 */
	private int delayTimes = 0;

	private int showReward;

	@Override
	protected void bindMvp() {
		presenter = new ZgOrTransPresenter(this, this);
		rewardPresenter = new RewardPresenter(this);
	}

	@Override
	public void init() {
		getBigDangerList();
		EventBus.getDefault().register(this);
		canChoosePhoto = LoginUtil.canChoosePhoto();
		loadingDialog = new LoadingDialog(this, -1, null);
		setTitleStr("隐患治理");
		Intent intent = getIntent();
		if (null != intent) {
			id = intent.getStringExtra("id");
			DebugUtil.log("id=", id);
			task_type = intent.getStringExtra("task_type");
			disUserId = intent.getStringExtra("disUserId");
			type = intent.getIntExtra("type", 0);
			// Only one source is read: a non-zero type takes the type 5 or type 6 extras and
			// leaves bean null, while type 0 reads the cached detail bean.
			if (type != 0) {
				if (type == 5) {
					dongTaibean = intent.getParcelableExtra("dongTaibean");
				} else if (type == 6) {
					hiddenBean = intent.getParcelableExtra("hiddenBean");
					hiddenIndex = intent.getIntExtra("index", 0);
					xjBean = intent.getParcelableExtra("xjBean");
				}
			} else {
				bean = intent.getParcelableExtra("bean");
			}
		}
		// The single share icon in the title bar sends a capture of root_view through
		// shareScreenshot.
		setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.icon_share), (index, view) -> shareScreenshot(index, view));
		// The star marker is shown when the user's isChoosePhoto flag is 1, the same flag that
		// makes toZg, updateDongTai and updateXj demand at least one photo.
		if (LoginUtil.getUserInfo().isChoosePhoto == 1) {
			iv_star.setVisibility(View.VISIBLE);
		} else {
			iv_star.setVisibility(View.GONE);
		}
		// Must run after the views are bound; without network it hides the edit button and, with
		// the cache option on, puts the bottom picture layout into offline mode, which toZgSubmit
		// later reads to choose local storage.
		checkNet();
		rectifySign = SPUtil.getString("psd");
	}

	//截取页面分享到微信
	private void shareScreenshot(int index, View view) {
		// The bitmap takes root_view's current size, so the view must already be laid out; a zero
		// width or height makes createBitmap throw, and that case, like any sharing error, ends in
		// the toast below.
		try {
			Bitmap bitmap = Bitmap.createBitmap(root_view.getWidth(), root_view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			root_view.draw(canvas);
			UMImage image = new UMImage(this, bitmap);
			// A 200 by 200 thumbnail is cut from the same capture and attached as the share
			// preview image.
			image.setThumb(new UMImage(this, ThumbnailUtils.extractThumbnail(bitmap, 200, 200)));
			new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
		} catch (Exception e) {
			e.printStackTrace();
			DebugUtil.toast("分享失败");
		}
	}

	@Override
	public void initData() {
		// With WiFi or mobile data the server detail and advice history are loaded; otherwise the
		// screen is filled from the intent data chosen by type, and a type 0 start without a bean
		// only shows a network toast.
		if (JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
			presenter.loadDetailData(id, loadingDialog);
			getZgAdviceHistory(id);
		} else {
			if (type == 5) {
				showDongTaiDanger();
			} else if (type == 6) {
				showXjDanger();
			} else {
				if (bean != null) {
					showData(bean, true);
				} else {
					DebugUtil.toast("网络异常~");
				}
			}
			// Offline, the cached enterprise list becomes companyList so the company pickers still
			// have entries; an empty cache leaves companyList as it was.
			ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
			if (enterprises != null && enterprises.size() > 0) {
				companyList = enterprises;
			}
		}
	}


	@Override
	public void initView() {

		// The advice deadline defaults to the day from DateUtil.getDelayDayYMD at the last second
		// of the day, matching the format that setAddTimeFromPicker writes.
		String delayDays = DateUtil.getDelayDayYMD() + " 23:59:59";
		tv_add_time.setText(delayDays);//设置添加建议的日期

		// The current user is the default assignee and the source of mUnitType; when no user info
		// is stored these stay at their defaults.
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		if (userInfo != null) {
			endUserName = userInfo.userName;
			endUserId = userInfo.id;
			mUnitType = userInfo.unitType;
			// The category edit button needs both network and the safety-officer flag equal to 1.
			if (JudgeNetUtil.hasNet(this)) {
				int isSafetyOfficer = userInfo.isSafetyOfficer;
				tv_danger_updata.setVisibility(isSafetyOfficer == 1 ? View.VISIBLE : View.GONE);
			} else {
                tv_danger_updata.setVisibility(View.GONE);
			}
		}
		// Picking opens openPhotoPicker for the tapped slot; tapping an existing picture previews
		// it with the other layouts.
		img_video_bottom.setLocalPick(this, "隐患视图", (index) -> openPhotoPicker(index), (photoUrl) -> previewLocalPhotos(photoUrl));

        // Gaining focus clears the amount so the user can type at once; leaving it empty puts "0"
        // back, so after a blur the empty-amount check in toZg does not fire.
        et_spend.setOnFocusChangeListener(new View.OnFocusChangeListener() {//设置金额默认值
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				if (hasFocus) {
					et.setText("");
				} else {
					String real_content = et.getText().toString().trim();
					if (TextUtils.isEmpty(real_content)) {
						et.setText("0");
					}
				}
			}
		});

        // The counter only changes labels: above 250 characters it shows the over-limit text and
        // hides the total, and an empty or blank text shows 0. It does not block typing.
        et_reason.addTextChangedListener(new TextWatcher() {//监听隐患原因的输入字数
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(StringUtils.isNoneBlank(editable)){
                    String content = editable.toString();
                    if(content.length()>250){
                        tv_reason_num.setText("输入长度超过限制");
                        tv_reason_total.setVisibility(View.GONE);
                    }else {
                        tv_reason_num.setText(content.length() + "");
                        tv_reason_total.setVisibility(View.VISIBLE);
                    }
                }else {
                    tv_reason_num.setText("0");
                }
            }
        });

        // Same counting as the reason field; for this field toZg, updateDongTai and updateXj also
        // refuse more than 250 characters at submit time.
        et_solution.addTextChangedListener(new TextWatcher() {//监听整改措施的输入字数
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(StringUtils.isNoneBlank(editable)){
                    String content = editable.toString();
                    if(content.length()>250){
                        tv_word_num.setText("输入长度超过限制");
                        tv_word_total.setVisibility(View.GONE);
                    }else {
                        tv_word_num.setText(content.length() + "");
                        tv_word_total.setVisibility(View.VISIBLE);
                    }
                }else {
                    tv_word_num.setText("0");
                }
            }
        });
	}

	private void openPhotoPicker(int index) {
		// Stored before the picker opens because the result arrives later in onActivityResult,
		// which has no other way to know the target slot.
		photoPo = index;
		// When photo choice is allowed the user gets camera or gallery; otherwise only the camera
		// opens.
		if (canChoosePhoto) {
			new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
				@Override
				public void camera() {
					// Slot 0 allows zero videos, so the camera there gives photos only; the other
					// slots keep the picker's default video setting.
					if (index == 0) {
						me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(ZgStartOrTransActivity.this);
						builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
						builder.withMaxVideoSelectable(0);
						builder.build().show();
					} else {
						me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(ZgStartOrTransActivity.this);
						builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
						builder.build().show();
					}
				}

				@Override
				public void photo() {
					PhotoSelUtil.singlePhoto(ZgStartOrTransActivity.this, false);
				}
			}).show();
		} else {
			me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
			builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
			builder.build().show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
		try {
			super.onActivityResult(requestCode, resultCode, intent);
			// The media picker's result is checked first; only when it returns nothing are the
			// other request codes tried.
			List<String> resultPath = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, intent);
			if (resultPath != null && resultPath.size() > 0) {
				String imagePath = resultPath.get(0);
				// A picked file is accepted with network or when the layout is in offline mode;
				// otherwise it is dropped with a toast.
				if (JudgeNetUtil.hasNetWithWiFiOr4G(this) || img_video_bottom.isOffLineModel()) {
					img_video_bottom.setLocalImgByIndex(photoPo, imagePath, true);
				} else {
					DebugUtil.toast("请检查网络~");
				}
			} else if (requestCode == 0 && resultCode == RESULT_OK && null != intent) {
				ArrayList<String> photos = intent.getStringArrayListExtra("result");
				String imagePath = photos.get(0);
				if (JudgeNetUtil.hasNet(this) || img_video_bottom.isOffLineModel()) {
					img_video_bottom.setLocalImgByIndex(photoPo, imagePath, false);
				} else {
					DebugUtil.toast("请检查网络~");
				}
			} else if (requestCode == 100 && resultCode == 101) {//隐患整改负责人
				if (null != intent) {
					SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
					if (ll_set_zguser.getVisibility() == View.VISIBLE) {
						dispatcherType = null;
						tv_set_zguser.setText(bean.userName + "");
					} else {
						dispatcherType = 2;
						tv_set_zpuser.setText(bean.userName + "");
					}
					endUserName = bean.userName;
					endUserId = bean.userId;
				}
			} else if (requestCode == 101 && resultCode == 101) { //隐患整改负责人
				if (null != intent) {
					dispatcherType = null;
					GetZgUsersRecord.ObjectBean bean = intent.getParcelableExtra("bean");
					if(rectifyUserId == bean.getUserId()){
						DebugUtil.toast("指定整改人不能是原整改负责人！");
					}else {
						tv_set_zguser.setText(bean.getUserName());
						endUserName = bean.getUserName();
						endUserId = bean.getUserId();
					}
				}
			} else if (requestCode == 102 && resultCode == 101) { //调度负责人
				if (null != intent) {
					SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
					if (ll_set_zguser.getVisibility() == View.VISIBLE) {
						dispatcherType = null;
						tv_set_zguser.setText(bean.userName + "");
					} else {
						dispatcherType = 1;
						tv_set_zpuser.setText(bean.userName + "");
					}
					endUserName = bean.userName;
					endUserId = bean.userId;
				}
			} else if (requestCode == 104) {
				SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
				tvAcceptUser.setText(bean.userName);
				mAcceptUserId = String.valueOf(bean.userId);
				mAcceptUserName = bean.userName;
				ivClearTxt.setVisibility(View.VISIBLE);
			} else if (requestCode == 140 && resultCode == 101) {
				if (null != intent) {
					ArrayList<SelectByTypeAndIdRecord.ObjectBean> dataList = intent.getParcelableArrayListExtra("result");
					StringBuilder stringBuilder = new StringBuilder();
					if (CollectionUtil.notEmpty(dataList)) {
						for (int i = 0; i < dataList.size(); i++) {
							if (i != 0) {
								stringBuilder.append(",");
							}
							stringBuilder.append(dataList.get(i).content);
						}
					}
					mDangerUpdateDialog.setResultStr(stringBuilder.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_log:
				// The log list needs bean.id, so it is not available for the type 5 and type 6
				// local sources.
				if (bean != null) {
					Intent intent = new Intent(this, LogListActivity.class);
					intent.putExtra("id", bean.id);
					startActivity(intent);
				} else {
					DebugUtil.toast("数据异常~");
				}
				break;
			case R.id.tv_navi:
				String lat = latitude;
				String longti = longitude;
				// Navigation needs both coordinates and at least one of the two map apps detected
				// by package name; the bottom sheet then calls viewClick with its view.
				if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(longti)) {
					boolean baidu = NaviUtil.isAvilible(this, "com.baidu.BaiduMap");
					boolean gaode = NaviUtil.isAvilible(this, "com.autonavi.minimap");
					if (baidu || gaode) {
						bottomDialog = new BottomDialog(ZgStartOrTransActivity.this, R.layout.navi_pop, false, this);
					} else {
						Toast.makeText(this, "请安装高德地图、百度地图中的最少一个", Toast.LENGTH_LONG).show();
					}
				} else {
					DebugUtil.toast("暂无隐患位置信息！");
				}

				break;
			case R.id.tv_reward:
				// Asking for reward permission is only done while the task is not rewarded; the
				// answer comes back in permissionSuccess or permissionError.
				if (rewardState == 0) {
					rewardPresenter.qryRewardPermission(LoginUtil.getUserInfo().id, LoginUtil.getUserInfo().enterpriseId, Integer.parseInt(id), loadingDialog);
				}
				break;
			case R.id.tv_commit1:
				// Both major-danger dialogs pass their reason to confirmTerribleRisk, with flag
				// "1" to confirm and "0" to downgrade.
				new CancelTaskDialog(this, "确认重大隐患", "是否确认为重大安全隐患？请输入原因", "", "确认", "取消", reason -> confirmTerribleRiskYes(reason)).show();
				break;
			case R.id.tv_cancel1:
				new CancelTaskDialog(this, "降级一般隐患", "降级一般隐患？请输入原因", "", "确认", "取消", reason -> confirmTerribleRiskNo(reason)).show();
				break;
			case R.id.root_view:
				KeyBoardUtil.dismissSoftKeyboard(this);
				break;
			case R.id.ivClearTxt:
				tvAcceptUser.setText("");
				mAcceptUserId = "";
				mAcceptUserName = "";
				ivClearTxt.setVisibility(View.INVISIBLE);
				break;
			case R.id.tv_accept_user:
				goChooseAcceptUser();
				break;
			case R.id.tv_add_time:
				setTime2();
				break;
			case R.id.tv_cancel_task:
				new CancelTaskDialog(this, "是否取消误报任务？", "取消原因", "", "确认", "取消", reason -> cancelTaskWithReason(reason)).show();
				break;
			case R.id.delay_apply_cv:
				// The dialog is kept in a field so the listener can dismiss it; time and reason
				// are checked before anything is sent.
				applyDialog = new DangerApplyDialog(this, new DangerApplyDialog.OnCommitClickListener() {
					@Override
					public void onCommitClick(String timeStr, String reason, String people) {
						if (StringUtils.isBlank(timeStr)) {
							DebugUtil.toast("请选择时间");
							return;
						}
						// The picked day is widened to its last second before comparing with the
						// planned term shown in tv_last_time, in the same shape that
						// dangerDelayApply sends.
						String delayDate = timeStr + " 23:59:59";
						int compareSize = TimeFormat.getTimeCompareSize(tv_last_time.getText().toString(), delayDate);
						// Any comparison result other than 3 is refused with the message that the
						// delay date cannot be earlier than the planned term.
						if (compareSize != 3) {
							DebugUtil.toast("延期日期不能小于计划整改时间");
							return;
						}
						if (StringUtils.isBlank(reason)) {
							DebugUtil.toast("请输入延期原因");
							return;
						}
						applyDialog.dismiss();
						dangerDelayApply(reason, timeStr, people);
					}

					@Override
					public void chooseUser() {//提醒人
						// Marks the coming people event as the reminder choice, so onEventFresh
						// fills peopleListDialog and the dialog's tip text.
						isDialogChoose = 1;
						Intent intent = new Intent(ZgStartOrTransActivity.this, DispatchUserChooseActivity2.class);
						intent.putExtra("chooseType", "2");
						intent.putParcelableArrayListExtra("people", peopleListDialog);
						startActivityForResult(intent, 110);
					}
				});
				delay_apply_tip_tv = applyDialog.getTiptv();
				// On a repeat application the reminder is fixed to the safety officer and cannot
				// be changed; on the first one it stays open for picking.
				if (delayTimes > 0) {
					delay_apply_tip_tv.setEnabled(false);
					delay_apply_tip_tv.setText(safetyOfficer);
					applyDialog.getApply_sign_tv().setVisibility(View.GONE);
				} else {
					applyDialog.getApply_sign_tv().setVisibility(View.VISIBLE);
					delay_apply_tip_tv.setEnabled(true);
				}
				applyDialog.show();
				break;
			case R.id.tv_send_others:
				//上报有权限：0
				//调度有权限：1
				if (canReport && canDispatch) {
					chooseType = 1;
				} else if (canReport) {
					chooseType = 0;
				} else if (canDispatch) {
					chooseType = 1;
				}
				shouldSend();
				break;
			case R.id.tv_send_others2:
				chooseType = 0;
				shouldSend();
				break;
			case R.id.card_others:
				new CommonDialog(this, "确认", "您是否确认此条隐患可以即时整改，不用上传监管部门，此操作无法恢复？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
					@Override
					public void onCommitClick() {
						// The toggle sends the opposite of isUp: 0 sends 1 and 1 sends 0; any
						// other stored value sends nothing.
						if (isUp == 0) {
							up(1);
						} else if (isUp == 1) {
							up(0);
						}
					}
				}).show();
				break;
			case R.id.tv_deptapprove_refuse:
				new CommonInPutDialog(ZgStartOrTransActivity.this, "审核不通过", "输入原因...", "确认", "取消", opinion -> rejectByDept(opinion)).show();
				break;
			case R.id.danger_apply_cv:
				new CommonDialog2(this, "提示", "请您选择是否将该条涉及重大危险源隐患上报到上级监管部门", "上报", "不上报", "取消", new CommonDialog2.OnOKCancelListener() {
					@Override
					public void ok() {
						// The danger-source dialog sends 1 for report upward and -1 for do not
						// report; cancel does nothing.
						getRiskApprove(1);
					}

					@Override
					public void no() {
						getRiskApprove(-1);
					}

					@Override
					public void cancel() {

					}
				}).show();
				break;
			case R.id.tv_deptapprove_ok:
				new CommonDialog(this, "审核通过", "是否审核通过？", "确定", "取消", () -> approveByDept()).show();
				break;
			case R.id.tv_set_zpuser:
				// With both rights the form's chooseType picks report or dispatch; in dispatch
				// mode a unit of type 2 opens the dispatch chooser without a request code, so its
				// pick returns through the DiapatchUserLog event, while other units go through the
				// company list.
				if (canReport && canDispatch) {
					if (chooseType == 0) {
						Log.d("Morgan", "3");
						//一般隐患上报
						selectDispatchUser();
					} else {  //隐患调度
						if (mUnitType == 2) {
							isDialogChoose = 0;
							Intent intent = new Intent(ZgStartOrTransActivity.this, DispatchUserChooseActivity.class);//调度人员
							intent.putExtra("chooseType", "1");
							startActivity(intent);
							IntentUtil.startAnim(this);
							Log.d("Morgan", "4");
						} else { //选择公司
							getSubCompany1();
						}
					}
				} else if (canReport) {//一般隐患上报
					Log.d("Morgan", "5");
					selectDispatchUser();
				} else if (canDispatch) {
					Log.d("Morgan", "6");
					getSubCompany();
				}
				break;
			case R.id.delay_examine_cv:
				// Applicant, time, reason and copy names were stored by showData; approve sends
				// state "1" and reject "2", and both need an opinion.
				examineDialog = new DangerExamineDialog(this, applyPerson, applyTime, applyReason, delayCopyFor, new DangerExamineDialog.OnOKCancelListener() {
					@Override
					public void ok(String opinion) {
						if (StringUtils.isBlank(opinion)) {
							DebugUtil.toast("请输入审核意见");
							return;
						}
                        examineDialog.dismiss();
						dangerDelayExamine(delayApprPeron, delayApprPeronName, opinion, "1", id);
					}

					@Override
					public void cancel(String opinion) {
						if (StringUtils.isBlank(opinion)) {
							DebugUtil.toast("请输入审核意见");
							return;
						}
                        examineDialog.dismiss();
						dangerDelayExamine(delayApprPeron, delayApprPeronName, opinion, "2", id);
					}
				});
				examineDialog.show();
				break;
			case R.id.card_add_suggestion:
				shouldAdd();
				break;
			case R.id.tv_csr://抄送人
				// Copy-to choice: isDialogChoose 2 makes onEventFresh fill csr and csrUsers,
				// limited to two people.
				isDialogChoose = 2;
				Intent intent = new Intent(this, DispatchUserChooseActivity.class);
				intent.putExtra("chooseType", "2");
				intent.putParcelableArrayListExtra("people", csr);
				startActivityForResult(intent, 110);
				break;
			case R.id.tv_related_user://相关处置人
				// Related-people choice: isDialogChoose 0 routes the returned list into
				// peopleList, limited to twenty people.
				isDialogChoose = 0;
				intent = new Intent(this, DispatchUserChooseActivity.class);
				intent.putParcelableArrayListExtra("people", peopleList);
				intent.putExtra("chooseType", "2");
				startActivity(intent);
				IntentUtil.startAnim(this);
				break;
			case R.id.tv_dispatcher_his:
				intent = new Intent(this, DispatcherHisActivity.class);
				// dispatcherHis is filled by hdDispatcherHis only for dispatch units with history;
				// otherwise null is passed.
				intent.putExtra("dispatcherHis", dispatcherHis);
				startActivity(intent);
				IntentUtil.startAnim(this);
				break;

			case R.id.tv_danger_updata:
				updateDanger();
				break;

			case R.id.tv_commit:
				// One commit button serves both forms; flag set by shouldSend or shouldAdd decides
				// which submission runs.
				shouldCommitNotZg();
				break;
			case R.id.tv_cancel:
				toOriginal();
				break;
			case R.id.tv_set_zg_time:
				// canChangeTime comes from permissionResult; without it a dialog explains that
				// changing the time is not allowed.
				if (canChangeTime) {
					setTime1();
				} else {
					new VerifyDialog(this, "非安环部人员无权限修改时间！", "确定", null).show();
				}
				break;
			case R.id.tv_set_zg_risk_type://一般隐患危险类型
				new WheelViewBottomDialog(this, Config.COMMON_DANGER_LIST, commonDangerPos, (pos, content) -> onCommonDangerSelected(pos, content)).show();
				break;
			case R.id.tv_set_zguser:
				// Both permitted branches open ChooseAhOrNotActivity with request code 101, so
				// either ends in the same request 101 result branch.
				if (canChangeTime) {
					getSubCompany();
					Log.d("Morgan", "1");

				} else if (canSelectUser) {
					//选择整改负责人
					Log.d("Morgan", "2");
					selectUser();
				} else {
					new VerifyDialog(this, "未找到安全负责人和法人！", "确定", null).show();
				}
				break;
			case R.id.tv_zg://确定
				// Types 5 and 6 use their own checks that skip the reason field; the detail path
				// uses toZg.
				int type = this.type;
				if (type == 5 || type == 6) {
					if (type == 5) {
						updateDongTai();
					} else {
						updateXj();
					}
				} else {
					toZg();
				}
				break;
			default:
				break;
		}
	}

	private void goChooseAcceptUser() {
		// The chooser is limited to the user's own enterprise and the current sub category; the
		// pick comes back as request 104.
		Intent intent = new Intent(this, ChoosePeopleOnlineActivityTwo.class);
		intent.putExtra("enterpriseId", "" + LoginUtil.getUserInfo().enterpriseId);
		intent.putExtra("enterpriseName", LoginUtil.getUserInfo().enterpriseName);
		intent.putExtra("classify", cateShortId);
		startActivityForResult(intent, 104);
	}

	private void cancelTaskWithReason(String reason) {
		cancelTask(reason);
	}

	private void confirmTerribleRiskNo(String reason) {
		// Downgrading sends flag "0" and confirming sends "1"; both go through
		// confirmTerribleRisk, which does nothing while bean is null.
		confirmTerribleRisk("0", reason);
	}

	private void confirmTerribleRiskYes(String reason) {
		confirmTerribleRisk("1", reason);
	}

	private void selectDispatchUser() {
		// zpUsers is built in permissionResult from the server's rectiUsers; an empty list means
		// no report target is known.
		if (zpUsers != null && zpUsers.size() > 0) {
			Intent intent = new Intent(ZgStartOrTransActivity.this, GetZpUserActivity.class);
			intent.putParcelableArrayListExtra("zpUsers", zpUsers);
			startActivityForResult(intent, 102);
			IntentUtil.startAnim(this);
		} else {
			new VerifyDialog(this, "无上级单位或上级单位未找到调度员！", "确定", null).show();
		}
	}

	private void selectUser() {
		Intent intent = new Intent(this, ChooseAhOrNotActivity.class);
		intent.putParcelableArrayListExtra("companyList", companyList);
		startActivityForResult(intent, 101);
		IntentUtil.startAnim(this);
	}

	@SuppressLint("SetTextI18n")
	private void setTime1() {
		// The current term text is expected as "yyyy-MM-dd HH:mm:ss"; the date part is split on
		// "-" so the calendar opens at that day.
		String nowYMD = tv_set_zg_time.getText().toString().split(" ")[0];
		String[] split = nowYMD.split("-");
		showCalendarDialog(split, true, (picker, year, monthOfYear, dayOfMonth) -> {
			setZgTimeFromPicker(picker, year, monthOfYear, dayOfMonth);
		});
	}

	@SuppressLint("SetTextI18n")
	private void setTime2() {
		String nowYMD = tv_add_time.getText().toString().split(" ")[0];
		String[] split = nowYMD.split("-");
		showCalendarDialog(split, true, (picker, year, monthOfYear, dayOfMonth) -> {
			setAddTimeFromPicker(picker, year, monthOfYear, dayOfMonth);
		});
	}

	private void shouldAdd() {
		if (bean == null) {
			DebugUtil.toast("网络异常~");
			return;
		}
		// Opening only happens when the advice form is hidden, so repeated taps do not reset the
		// form.
		if (ll_add_layout.getVisibility() != View.VISIBLE) {
			flag = 1;
			ll_add_layout.setVisibility(View.VISIBLE);
            ll_add_device_time.setVisibility(View.GONE);
			if (ll1_bottom.getVisibility() == View.VISIBLE) {
				ll1_bottom.setVisibility(View.GONE);
			}
			if (ll_front.getVisibility() != View.VISIBLE) {
				ll_front.setVisibility(View.VISIBLE);
			}
			tv_commit.setText("提交整改建议");
			tv_cancel.setText("返回");
			// The scroll is delayed by 100 ms so the newly shown form has been measured before
			// scrolling to the bottom.
			final int delay = 100;
			scroll_view.postDelayed(() -> scrollToBottomForAdd(), delay);
		}
	}

	private void scrollToBottomForAdd() {
		scroll_view.fullScroll(View.FOCUS_DOWN);
	}

	private void shouldCommitNotZg() {
		// flag 0 sends the assignment after checkZpInfo's checks; flag 1 sends the advice text,
		// which must not be empty; flag -1 does nothing.
		if (flag == 0) {
			checkZpInfo();
		} else if (flag == 1) {
			String advice = et_add_content.getText().toString();
			if (TextUtils.isEmpty(advice)) {
				DebugUtil.toast("请输入内容");
				return;
			}
			commitAdvise(advice);
		}
	}

	private void shouldSend() {
		if (ll_zd_layout.getVisibility() != View.VISIBLE) {
			flag = 0;
			ll_zd_layout.setVisibility(View.VISIBLE);
			if (ll1_bottom.getVisibility() == View.VISIBLE) {
				ll1_bottom.setVisibility(View.GONE);
			}
			if (ll_front.getVisibility() != View.VISIBLE) {
				ll_front.setVisibility(View.VISIBLE);
			}
			// The person row starts empty each time the form opens, but endUserName keeps its
			// earlier value until a new pick.
			tv_set_zpuser.setText("");
			if (chooseType == 0) {
				tv_set_zguser_title.setText("任务上报");
				ll_csr.setVisibility(View.VISIBLE);
			} else {
				tv_set_zguser_title.setText("任务调度");
				ll_csr.setVisibility(View.GONE);
			}
			// For unit type 2, dispatch sets dispatcherType 2 and report sets 1; a report with no
			// chosen person defaults to the first report candidate. Other units send no type.
			if (mUnitType == 2) {
				if (chooseType == 1) {
					dispatcherType = 2;
				} else {
					dispatcherType = 1;
					if (zpUsers != null && zpUsers.size() > 0) {
						if (TextUtils.isEmpty(endUserName)) {
							tv_set_zpuser.setText(zpUsers.get(0).userName);
							endUserName = zpUsers.get(0).userName;
							endUserId = zpUsers.get(0).userId;
						}
					}
				}
			} else {
				dispatcherType = null;
			}
			tv_commit.setText("提交调度负责人");
			tv_cancel.setText("返回");
			final int delay = 100;
			scroll_view.postDelayed(() -> scrollToBottomForSend(), delay);
			if (mUnitType == 2) {
				ll_related_user.setVisibility(View.VISIBLE);
			} else {
				ll_related_user.setVisibility(View.GONE);
			}
		}
	}

	private void scrollToBottomForSend() {
		scroll_view.fullScroll(View.FOCUS_DOWN);
	}

	private void getSubCompany() {
		Intent intent = new Intent(this, ChooseAhOrNotActivity.class);
		intent.putParcelableArrayListExtra("companyList", companyList);
		startActivityForResult(intent, 101);
		IntentUtil.startAnim(this);
	}

	private void getSubCompany1() {
		if (companyList != null && companyList.size() > 0) {
			// A single company goes straight to its organisation list; several open the company
			// list; no companies do nothing. Both paths answer on request 100.
			if (companyList.size() == 1) {
				toOrgList(companyList.get(0));
			} else {
				Intent intent = new Intent(ZgStartOrTransActivity.this, CompanyListUserActivity1.class);
				intent.putParcelableArrayListExtra("companyList", companyList);
				startActivityForResult(intent, 100);
				IntentUtil.startAnim(this);
			}
		}
	}

	private void toOrgList(SubEnterpriseRecord.ObjectBean company) {
		Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
		intent.putExtra("enterpriseId", "" + company.subEnterId);
		intent.putExtra("enterpriseName", company.subEnterName);
		startActivityForResult(intent, 100);
		IntentUtil.startAnim(this);
	}

	public void up(int state) {
		// The new state is applied to isUp and to card_others only after the server answers with
		// code 1; other answers only show the server message.
		loadingDialog.show();
		HttpUtil.getInstance().hiddenDangerIsUp(id, state + "").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(CommitsRecord permissionRecord) {
				loadingDialog.dismiss();
				if (permissionRecord != null && permissionRecord.code == 1) {
					isUp = state;
					if (isUp == 1) {
						card_others.setEnabled(true);
						tv_others.setSelected(true);
					} else {
						card_others.setEnabled(false);
						tv_others.setSelected(false);
					}
				} else {
					DebugUtil.toast(permissionRecord.message);
				}
			}

			@Override
			public void onError(Throwable e) {
				loadingDialog.dismiss();
				DebugUtil.toast("网络异常！");
			}
		});
	}


	private void getBigDangerList() {
		// Categories come from the cached JSON in HiddenDangerSp; with nothing cached the list
		// stays as initialised.
		final String json = new HiddenDangerSp().get();
		if (!TextUtils.isEmpty(json)) {
			DangerResponse dangerResponse = new Gson().fromJson(json, DangerResponse.class);
			list_big_danger = dangerResponse.getObject();
			if (list_big_danger != null && list_big_danger.size() > 0) {
				// Keeps the first entry of each big category. The inner loop runs from the end so
				// a removal never shifts an index that is still to be checked; entries 1,2,1,3 by
				// bigCate become 1,2,3.
				for (int i = 0; i < list_big_danger.size(); i++) {
					for (int j = list_big_danger.size() - 1; j > i; j--) {
						if (list_big_danger.get(i).getBigCate() == list_big_danger.get(j).getBigCate()) {
							list_big_danger.remove(j);
						}
					}
				}
			}
		}
	}

	private void getSmallDangerList() {
		// Must run after bigCateType is set, since the filter below uses it; the list is rebuilt
		// from scratch on each call.
		final String json = new HiddenDangerSp().get();
		if (!TextUtils.isEmpty(json)) {
			DangerResponse dangerResponse = new Gson().fromJson(json, DangerResponse.class);
			list_danger = dangerResponse.getObject();
		}
		list_small_danger.clear();
		if (list_danger != null && list_danger.size() > 0) {
			for (int i = 0; i < list_danger.size(); i++) {
				// The display name gets the short type code as a prefix when there is one, for
				// example "code: name"; otherwise it is the category name alone.
				if (!TextUtils.isEmpty(list_danger.get(i).getReTypeShort().trim())) {
					list_danger.get(i).setCateNameStr(list_danger.get(i).getReTypeShort() + ": " + list_danger.get(i).getCateName());
				} else {
					list_danger.get(i).setCateNameStr(list_danger.get(i).getCateName());
				}
				if (bigCateType == list_danger.get(i).getBigCate()) {
					list_small_danger.add(list_danger.get(i));
				}
			}
		}
	}

	//审核
	private void dangerDelayExamine(String userId, String userName, String opinion, String state, String hiddenId) {
		// Approver id and name come from delayApprPeron and delayApprPeronName set at the end of
		// showData; success returns RESULT_OK to the caller and closes the screen.
		if (bean == null) {
			return;
		}
		loadingDialog.show();
		HttpUtil.getInstance().dangerDelayExamine(userId, userName, opinion, state, hiddenId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(BaseRecord record) {
				loadingDialog.dismiss();
				if (record != null && record.code == 1) {
					DebugUtil.toast(record.message);
                    setResult(RESULT_OK);
					finish();
				} else {
					DebugUtil.toast(record.message);
				}
			}

			@Override
			public void onError(Throwable e) {
				loadingDialog.dismiss();
				DebugUtil.toast("网络异常~");
			}
		});
	}

	//申请
	private void dangerDelayApply(String reason, String timeStr, String people) {
        // The delay date is sent at the last second of the chosen day; the applicant is the
        // logged-in user.
        String delayRectifyDate = timeStr + " 23:59:59";
		Map<String, String> map = new HashMap<>();
		map.put("delayReason", reason);
		map.put("hiddenId", id);
		map.put("delayRectifyDate", delayRectifyDate);
		map.put("userId", LoginUtil.getUserInfo().id + "");
		map.put("userName", LoginUtil.getUserInfo().userName);
		// Repeat applications copy only the safety officer, and nothing when there is none; a
		// first application copies the people picked in the dialog, possibly an empty list.
		if (delayTimes > 0) {
			if (StringUtils.isNoneBlank(safetyOfficer)) {
				dialogUsers.clear();
				ChooseUserBean chooseUserBean = new ChooseUserBean();
				chooseUserBean.setUserName(safetyOfficer);
				chooseUserBean.setId(safetyOfficerId);
				dialogUsers.add(chooseUserBean);
				map.put("delayCopyFor", new Gson().toJson(dialogUsers));
			}
		} else {
			map.put("delayCopyFor", new Gson().toJson(dialogUsers));
		}
		// The request is built before this check, but nothing is sent while bean is null.
		if (bean == null) {
			return;
		}
		loadingDialog.show();
		HttpUtil.getInstance().dangerDelayApply(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(BaseRecord record) {
				loadingDialog.dismiss();
				if (record != null && record.code == 1) {
					DebugUtil.toast(record.message);
					setResult(RESULT_OK);
					finish();
				} else {
					DebugUtil.toast(record.message);
				}
			}

			@Override
			public void onError(Throwable e) {
				loadingDialog.dismiss();
				DebugUtil.toast("网络异常~");
			}
		});
	}

	private void approveByDept() {
		// Approval sends state 1 with an empty opinion; rejection sends state 2 with the typed
		// reason.
		deptapprove(1, "");
	}

	private void rejectByDept(String reason) {
		deptapprove(2, reason);
	}

	private void deptapprove(int state, String opinion) {
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		if (userInfo == null || bean == null) {
			DebugUtil.toast("网络异常~");
			return;
		}
		loadingDialog.show();
		HttpUtil.getInstance().deptApprove(userInfo.id + "", bean.id + "", state + "", opinion).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DeptapproveRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(DeptapproveRecord deptapproveRecord) {
				loadingDialog.dismiss();
				// After approval the mission list is refreshed through FreshMission, the screen
				// closes, and, when caching is on with network, the cached rectify tasks are
				// rebuilt; errors from that rebuild are only printed.
				if (deptapproveRecord != null && deptapproveRecord.code == 1) {
					DebugUtil.toast("操作成功~");
					EventBus.getDefault().post(new MainBus.FreshMission());
					finish();
					if (LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(ZgStartOrTransActivity.this)) {
                        try {
                            RectifyTasksCache.getInstance().startCache(false, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
					}
				} else {
					DebugUtil.toast("网络异常~");
				}
			}

			@Override
			public void onError(Throwable e) {
				loadingDialog.dismiss();
				DebugUtil.toast("网络异常~");
			}
		});
	}

	private void checkNet() {
		// Offline mode is only set when there is no WiFi or mobile data and the cache option is
		// on; toZgSubmit then stores locally instead of sending.
		if (!JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
			tv_danger_updata.setVisibility(View.GONE);
			if (LoginUtil.isCacheOpen()) {
				img_video_bottom.setOffLineModel();
			}
		}
	}

	private void checkZpInfo() {
		if (LoginUtil.getUserInfo() == null || bean == null) {
			DebugUtil.toast("网络异常！");
			return;
		}
		// endUserName is cleared by permissionResult in report/dispatch mode, so this check forces
		// a pick there; elsewhere it still holds the current user.
		if (TextUtils.isEmpty(endUserName)) {
			DebugUtil.toast("请选择人员");
			return;
		}
		// Compared again here because the assignee can also come from the event handler or from
		// the default in shouldSend, which skip the check in onActivityResult.
		if (rectifyUserId == endUserId) {
			DebugUtil.toast("指定整改人不能是原整改负责人！");
			return;
		}
		String sourceDesc = et_set_zg_content.getText().toString();
		String id = this.bean.id + "";
		String term = tv_set_zg_time.getText().toString();
		String userName = endUserName;
		String userId = endUserId + "";
		Integer dispatcherType = this.dispatcherType;
		String type = dispatcherType == null ? null : dispatcherType + "";
		String copyFor = "";
		// Related people are sent as a JSON list of id and name only for dispatch type 2;
		// otherwise copyFor stays an empty string.
		if ("2".equals(type)) {
			List<UserBean> userBeans = new ArrayList<>();
			if (peopleList != null && peopleList.size() > 0) {
				for (int i = 0; i < peopleList.size(); i++) {
					UserBean userBean = new UserBean();
					userBean.id = peopleList.get(i).peopleId;
					userBean.userName = peopleList.get(i).peopleName;
					userBeans.add(userBean);
				}
				copyFor = GsonUtil.getGson().toJson(userBeans);
			}
		}
		int pos = commonDangerPos + 1;
		Log.e("endUserId", endUserId + "");
		// Both the detail id and the intent id are passed, together with task_type; the copy-to
		// list from csrUsers is always sent as JSON, even when empty.
		presenter.setZgUserNew(this, id, term, userName, userId, sourceDesc, type, loadingDialog, copyFor, pos, new Gson().toJson(csrUsers), this.id, task_type);
	}

	private void toZg() {
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		// Checks run in order: reason, measures, measures length of at most 250, amount, and the
		// photo rule when isChoosePhoto is 1; the first failure shows its toast and stops before
		// the signature step.
		if (bean == null || userInfo == null) {
			DebugUtil.toast("网络异常~");
			return;
		}
		if (TextUtils.isEmpty(et_reason.getText().toString())) {
			DebugUtil.toast("请填写原因分析~");
			return;
		}
		if (TextUtils.isEmpty(et_solution.getText().toString())) {
			DebugUtil.toast("请填写整改措施~");
			return;
		}
		if (et_solution.getText().length() > 250) {
			DebugUtil.toast("整改措施字数限制250字以内~");
			return;
		}
		if (TextUtils.isEmpty(et_spend.getText().toString())) {
			DebugUtil.toast("请填写资金花费~");
			return;
		}
		ArrayList<String> uploadList = img_video_bottom.getLocalUploadList();
		if (LoginUtil.getUserInfo().isChoosePhoto == 1 && !hasPhoto(uploadList)) {
			DebugUtil.toast("请最少添加一张照片！");
			return;
		}
		// Submission goes on only after the signature dialog reports a signature.
		getSign(uploadList, userInfo);
	}

	private void toZgSubmit(List<String> uploadList, LoginRecord.object userInfo) {
		String id = this.bean.id + "";
		String rectifyDes = et_reason.getText().toString();//原因分析
		String rectifyMeasures = et_solution.getText().toString();
		String rectifyMoney = et_spend.getText().toString();
		String rectifyPhoto = GsonUtil.getGson().toJson(uploadList);
		// The planned term is taken from the loaded detail, not from the term field; the rectify
		// time is the current time shown when the detail was displayed.
		String rectifyTerm = this.bean.rectifyTerm + "";
		String rectifyTime = tv_now_time.getText().toString();
		String rectifyUserId = userInfo.id + "";
		String rectifyUserName = userInfo.userName;
		String acceptUserId = mAcceptUserId;
		String acceptUserName = mAcceptUserName;
		ZgCommitBean reportBean = new ZgCommitBean();
		reportBean.hiddenDangerId = id;
		reportBean.rectifyMeasure = rectifyMeasures;
		reportBean.rectifyMoney = rectifyMoney;
		reportBean.rectifyPhoto = rectifyPhoto;
		reportBean.rectifyTerm = rectifyTerm;
		reportBean.rectifyTime = rectifyTime;
		reportBean.rectifyUserId = rectifyUserId;
		reportBean.rectifyUserName = rectifyUserName;
		reportBean.reasonAnalysis = rectifyDes;
		// An empty acceptance choice is sent as null rather than as an empty string.
		if ("".equals(acceptUserId)) {
			reportBean.acceptUserId = null;
		} else {
			reportBean.acceptUserId = acceptUserId;
		}
		if ("".equals(acceptUserName)) {
			reportBean.acceptUserName = null;
		} else {
			reportBean.acceptUserName = acceptUserName;
		}
		reportBean.rectifySign = rectifySign;
		// The offline mode of the picture layout chooses between the server call and storing the
		// report locally.
		if (!img_video_bottom.isOffLineModel()) {
			presenter.toZg(this, reportBean, loadingDialog, this.id, task_type);
		} else {
			//断网就保存到本地缓存
			if(!hasYes){
				hasYes = true;
				DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
				AbstractDao zgCommitBeanDao = daoSession.getZgCommitBeanDao();
				AbstractDao uploadBeanDao = daoSession.getFileUploadBeanDao();
				// The insert returns the new row id; each photo and the signature are stored as
				// FileUploadBean rows linked to it through setToFileId2, with empty paths skipped
				// and netUrl empty until uploaded.
				long insertDangerId = zgCommitBeanDao.insert(reportBean);
				for (String imgStr : uploadList) {
					if (TextUtils.isEmpty(imgStr)) {
						continue;
					}
					FileUploadBean uploadBean = new FileUploadBean();
					uploadBean._id = null;
					uploadBean.localUrl = imgStr;
					uploadBean.netUrl = "";
					uploadBean.setToFileId2(insertDangerId);
					uploadBeanDao.insert(uploadBean);
				}
				if (!TextUtils.isEmpty(rectifySign)) {
					DebugUtil.log("sign2=", rectifySign);
					FileUploadBean uploadBean = new FileUploadBean();
					uploadBean._id = null;
					uploadBean.localUrl = rectifySign;
					uploadBean.netUrl = "";
					uploadBean.setToFileId2(insertDangerId);
					uploadBeanDao.insert(uploadBean);
				}
				DebugUtil.toast("数据已经缓存，请勿清除app数据~");
				// The task is removed from the cached personal list so it no longer shows as open
				// while offline.
				updateLocalData();
				EventBus.getDefault().post(new MainBus.FreshMission());
				finish();
			}
		}
	}

	private void updateLocalData() {
		// Works on the first stored list record only; the first entry whose id text equals id is
		// removed and the record is written back. With no such entry the record is written back
		// unchanged.
		if (TextUtils.isEmpty(id)) {
			return;
		}
		AbstractDao hiddenDao = BaseApplication.getInstance().getDaoSession().getGetHiddenByPersonalRecordDao();
		List hiddenList = hiddenDao.queryBuilder().list();
		if (hiddenList != null && hiddenList.size() > 0) {
			GetHiddenByPersonalRecord hiddenRecord = (GetHiddenByPersonalRecord) hiddenList.get(0);
			if (hiddenRecord != null && hiddenRecord.code == 1 && hiddenRecord.object != null && hiddenRecord.object.size() > 0) {
				Iterator<NotZgRiskDetailRecord.ObjectBean> iterator = hiddenRecord.object.iterator();
				while (iterator.hasNext()) {
					NotZgRiskDetailRecord.ObjectBean object = iterator.next();
					if (object != null && id.equals(object.id + "")) {
						iterator.remove();
						break;
					}
				}
				hiddenDao.update(hiddenRecord);
			}
		}
	}

	private boolean hasYes = false;

	/**
	 * Whether or not there is network, this path only updates local rows; the task row gets state
	 * 2 and the current time.
	 */
	private void toDongTaiSubmit(List<String> uploadList, LoginRecord.object userInfo) {
		dongTaibean.rectifyMeasure = et_solution.getText().toString();
		dongTaibean.rectifyMoney = et_spend.getText().toString();
		dongTaibean.rectifyPhoto = GsonUtil.getGson().toJson(uploadList);
		dongTaibean.rectifyTime = DateUtil.getNowTime();
		dongTaibean.rectifyState = 2;
		dongTaibean.rectifySign = rectifySign;
		dongTaibean.reasonAnalysis = et_reason.getText().toString();
		AbstractDao uploadBeanDao = BaseApplication.getInstance().getDaoSession().getFileUploadBeanDao();
		// Photos and signature are linked to the existing dynamic row through setToFileId1, with
		// empty paths skipped.
		long id = dongTaibean._id;
		for (String imgStr : uploadList) {
			if (TextUtils.isEmpty(imgStr)) {
				continue;
			}
			FileUploadBean uploadBean = new FileUploadBean();
			uploadBean._id = null;
			uploadBean.localUrl = imgStr;
			uploadBean.netUrl = "";
			uploadBean.setToFileId1(id);
			long picId = uploadBeanDao.insert(uploadBean);
			DebugUtil.log("PicId", "PicId=" + picId);
		}
		if (!TextUtils.isEmpty(rectifySign)) {
			FileUploadBean uploadBean = new FileUploadBean();
			uploadBean._id = null;
			uploadBean.localUrl = rectifySign;
			uploadBean.netUrl = "";
			uploadBean.setToFileId1(id);
			uploadBeanDao.insert(uploadBean);
		}
		// The screen closes even if the row update fails; in that case the success toast and
		// refresh event are skipped.
		try {
			AbstractDao updateBeanDao = BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao();
			updateBeanDao.update(dongTaibean);
			EventBus.getDefault().post(new MainBus.FreshMission());
			DebugUtil.toast("数据已经缓存，请勿清除app数据~");
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	private void toXjSubmit(List<String> uploadList, LoginRecord.object userInfo) {
		hiddenBean.rectifyMeasure = et_solution.getText().toString();
		hiddenBean.rectifyMoney = et_spend.getText().toString();
		hiddenBean.rectifyPhoto = GsonUtil.getGson().toJson(uploadList);
		hiddenBean.rectifyTime = DateUtil.getNowTime();
		hiddenBean.rectifyState = 2;
		hiddenBean.rectifySign = rectifySign;
		hiddenBean.reasonAnalysis = et_reason.getText().toString();
		DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
		AbstractDao uploadBeanDao = daoSession.getFileUploadBeanDao();
		// Photos and signature are linked to the parent inspection row through setToFileId3, not
		// to the danger itself.
		long id = xjBean._id;
		for (String imgStr : uploadList) {
			if (TextUtils.isEmpty(imgStr)) {
				continue;
			}
			FileUploadBean uploadBean = new FileUploadBean();
			uploadBean._id = null;
			uploadBean.localUrl = imgStr;
			uploadBean.netUrl = "";
			uploadBean.setToFileId3(id);
			uploadBeanDao.insert(uploadBean);
		}
		if (!TextUtils.isEmpty(rectifySign)) {
			FileUploadBean uploadBean = new FileUploadBean();
			uploadBean._id = null;
			uploadBean.localUrl = rectifySign;
			uploadBean.netUrl = "";
			uploadBean.setToFileId3(id);
			uploadBeanDao.insert(uploadBean);
		}
		try {
			AbstractDao updateBeanDao = BaseApplication.getInstance().getDaoSession().getUpLoadParamBeanDao();
			// The edited danger replaces the element at hiddenIndex in the parent's list before
			// the parent row is updated.
			xjBean.getHiddenDangers().set(hiddenIndex, hiddenBean);
			updateBeanDao.update(xjBean);
			EventBus.getDefault().post(new MainBus.FreshMission());
			DebugUtil.toast("数据已经缓存，请勿清除app数据~");
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	private void getSign(List<String> finalUploadList, LoginRecord.object userInfo) {
		// The dialog opens with the current rectifySign; signOk decides between submitting at
		// once, uploading the signature first, or saving it locally.
		ysBottomDialog = new YsBottomDialogTwo(this, "确认签名", rectifySign, true, new YsBottomDialogTwo.SignOrRefuseListener() {
			@Override
			public void signOk(File file, String path) {
				// With network and a non-empty path the current rectifySign is submitted as is; an
				// empty path means the new signature file is uploaded first, and onSignUploaded
				// continues the submit.
				if (JudgeNetUtil.hasNet(ZgStartOrTransActivity.this)) {
					if (!TextUtils.isEmpty(path)) {
						int type = ZgStartOrTransActivity.this.type;
						if (type == 5 || type == 6) {
							if (type == 5) {
								toDongTaiSubmit(finalUploadList, userInfo);
							} else {
								toXjSubmit(finalUploadList, userInfo);
							}
						} else {
							toZgSubmit(finalUploadList, userInfo);
						}
					} else {
						DebugUtil.log("file size=", file.length() + "");
						loadingDialog.show();
						upLoadImg(file.getPath(), finalUploadList, userInfo);
					}
				} else {
					// Without network the signature file is decoded and saved locally at quality
					// 80, and that local path becomes rectifySign; a file that cannot be decoded
					// stops the submit.
					Bitmap scaleBitmap = BitmapFactory.decodeFile(file.getPath());
					if (scaleBitmap != null) {
						rectifySign = BitmapSaveUtil.saveBitmap(ZgStartOrTransActivity.this, 80, scaleBitmap);
						DebugUtil.log("sign=", rectifySign);
						int type = ZgStartOrTransActivity.this.type;
						if (type == 5 || type == 6) {
							if (type == 5) {
								toDongTaiSubmit(finalUploadList, userInfo);
							} else {
								toXjSubmit(finalUploadList, userInfo);
							}
						} else {
							toZgSubmit(finalUploadList, userInfo);
						}
					} else {
						DebugUtil.toast("获取签名失败~");
					}
				}
			}

			@Override
			public void refuse() {

			}
		});
		ysBottomDialog.show();
	}


	private void upLoadImg(String imagePath, List<String> uploadList, LoginRecord.object userInfo) {
		// The upload runs with the key prefix given here, and its callback hands the key to
		// onSignUploaded.
		QiNiuUploadUtil.upLoadImg(imagePath, "hycg/", true, (sign, info, res) -> onSignUploaded(uploadList, userInfo, sign, info, res), null);
	}

	private void onSignUploaded(List<String> uploadList, LoginRecord.object userInfo, String sign, ResponseInfo info, JSONObject res) {
		// A missing key or a failed response ends the flow and closes the loading dialog opened in
		// signOk; on success the key replaces rectifySign and the submit chosen by type runs.
		if (TextUtils.isEmpty(sign) || info == null || !info.isOK()) {
			loadingDialog.dismiss();
			DebugUtil.toast("签名网络异常~");
			return;
		}
		rectifySign = sign;
		int type = this.type;
		if (type == 5 || type == 6) {
			if (type == 5) {
				toDongTaiSubmit(uploadList, userInfo);
			} else {
				toXjSubmit(uploadList, userInfo);
			}
		} else {
			toZgSubmit(uploadList, userInfo);
		}
	}

	private void commitAdvise(String advice) {
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		CommitAdviceBean commitAdviceBean = new CommitAdviceBean();
		commitAdviceBean.setAdvice(advice);
		// The advice is tied to the intent id parsed as an integer; a success with a message
		// closes the screen, and any other answer shows the message or a network toast.
		commitAdviceBean.setHiddenId(Integer.valueOf(id));
		commitAdviceBean.setOrganName(userInfo.organName);
		commitAdviceBean.setUserId(userInfo.id);
		commitAdviceBean.setUserName(userInfo.userName);
		commitAdviceBean.setPost(userInfo.appoName);
		DebugUtil.log("data=", new Gson().toJson(commitAdviceBean));
		HttpUtil.getInstance().addAdvise(commitAdviceBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(BaseRecord advise) {
				if (null != advise && advise.code == 1 && null != advise.message) {
					DebugUtil.toast(advise.message);
					finish();
				} else {
					if (null != advise) {
						DebugUtil.toast(advise.message);
					} else {
						DebugUtil.toast("网络异常~");
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.toast("网络异常~");
			}
		});
	}

	private void commitSuggestion(String suggestion) {
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		if (userInfo == null) {
			DebugUtil.toast("网络异常~");
			return;
		}
		// The suggestion carries the deadline chosen in tv_add_time and the current time; a
		// non-null answer counts as success and leads to a form reset, reload, cache refresh, list
		// refresh and closing.
		String hiddenDangerId = bean.id + "";
		String nowTime = DateUtil.getNowTime();
		String userName = userInfo.userName;
		String userId = userInfo.id + "";
		String rectifyTime = tv_add_time.getText().toString();
		HttpUtil.getInstance().addSuggestion(hiddenDangerId, nowTime, suggestion, userName, userId, rectifyTime).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<AddSuggestionRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(AddSuggestionRecord record) {
				if (record != null) {
					DebugUtil.toast("添加成功~");
					toOriginal();
					initData();
					if (LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(ZgStartOrTransActivity.this)) {
						try {
							RectifyTasksCache.getInstance().startCache(false, null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					EventBus.getDefault().post(new MainBus.FreshMission());
					finish();
				} else {
					DebugUtil.toast("网络异常~");
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.toast("网络异常~");
			}
		});
	}

	public void toOriginal() {
		// Returns to the start: form flag cleared, related people emptied, main action bar shown,
		// and the assign and advice forms hidden.
		flag = -1;
		if (peopleList != null) {
			peopleList.clear();
			tv_related_user.setText("");
		}
		if (ll1_bottom.getVisibility() != View.VISIBLE) {
			ll1_bottom.setVisibility(View.VISIBLE);
		}
		if (ll_front.getVisibility() == View.VISIBLE) {
			ll_front.setVisibility(View.GONE);
		}
		if (ll_zd_layout.getVisibility() == View.VISIBLE) {
			ll_zd_layout.setVisibility(View.GONE);
		}
		if (ll_add_layout.getVisibility() == View.VISIBLE) {
			ll_add_layout.setVisibility(View.GONE);
		}
	}

	//dispatcher
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventFresh(MainBus.DiapatchUserListLog logRecord) {
		// isDialogChoose, set by the click that opened the chooser, decides which list the
		// returned people fill.
		if (isDialogChoose == 1) {
			if (logRecord != null) {
				ArrayList<SubEnterpriseRecord.People> peoples = logRecord.list;
				peopleListDialog.clear();
				dialogUsers.clear();
				// More than three reminders are cut to the first three, so a pick of five keeps
				// the first three and shows a toast.
				if (peoples.size() > 3) {
					DebugUtil.toast("提醒人最多选择三人");
					for (int i = 0; i < 3; i++) {
						peopleListDialog.add(peoples.get(i));
					}
				} else {
					peopleListDialog.addAll(peoples);
				}
				StringBuffer buffer = new StringBuffer();
				for (SubEnterpriseRecord.People people : peopleListDialog) {
					buffer.append(people.peopleName);
					buffer.append("，");
					ChooseUserBean chooseUserBean = new ChooseUserBean();
					chooseUserBean.setId(people.peopleId);
					chooseUserBean.setUserName(people.peopleName);
					dialogUsers.add(chooseUserBean);
				}
				// Names are joined with full-width commas and the trailing one is removed; an
				// empty list only sets the hint.
				if (buffer.length() > 0) {
					buffer.delete(buffer.length() - 1, buffer.length());
					delay_apply_tip_tv.setText(buffer.toString());
				} else {
					delay_apply_tip_tv.setHint("请选择");
				}
			}
		} else if (isDialogChoose == 2) {
			if (logRecord != null) {
				ArrayList<SubEnterpriseRecord.People> peoples = logRecord.list;
				csr.clear();
				csrUsers.clear();
				// More than two copy-to people are cut to the first two; csrUsers is rebuilt to
				// match csr.
				if (peoples.size() > 2) {
					DebugUtil.toast("抄送人最多选择两人");
					for (int i = 0; i < 2; i++) {
						csr.add(peoples.get(i));
					}
				} else {
					csr.addAll(peoples);
				}
				StringBuffer buffer = new StringBuffer();
				for (SubEnterpriseRecord.People people : csr) {
					buffer.append(people.peopleName);
					buffer.append("，");

					ChooseUserBean chooseUserBean = new ChooseUserBean();
					chooseUserBean.setId(people.peopleId);
					chooseUserBean.setUserName(people.peopleName);
					csrUsers.add(chooseUserBean);
				}
				if (buffer.length() > 0) {
					buffer.delete(buffer.length() - 1, buffer.length());
					tv_csr.setText(buffer.toString());
				} else {
					tv_csr.setHint("请选择抄送人");

				}
			}
		} else {
			if (logRecord != null) {
				ArrayList<SubEnterpriseRecord.People> peoples = logRecord.list;
				peopleList.clear();
				// More than twenty related people are cut to the first twenty; an empty result
				// puts the prompt text into the field.
				if (peoples.size() > 20) {
					DebugUtil.toast("相关处置人最多选择20人");
					for (int i = 0; i < 20; i++) {
						peopleList.add(peoples.get(i));
					}
				} else {
					peopleList.addAll(peoples);
				}
				StringBuffer buffer = new StringBuffer();
				for (SubEnterpriseRecord.People people : peopleList) {
					buffer.append(people.peopleName);
					buffer.append("，");
				}
				if (buffer.length() > 0) {
					buffer.delete(buffer.length() - 1, buffer.length());
					tv_related_user.setText(buffer.toString());
				} else {
					tv_related_user.setText("请选择相关处置人");
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventFresh(MainBus.DiapatchUserLog logRecord) {
		// The single dispatch pick fills the dispatch row and becomes the assignee; its id string
		// is parsed into endUserId.
		if (logRecord != null) {
			tv_set_zpuser.setText(logRecord.logBean.getShowName());
			endUserName = logRecord.logBean.getShowName();
			endUserId = Integer.valueOf(logRecord.logBean.getId());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// hasYes is reset and the EventBus registration from init is removed.
		hasYes = false;
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.zg_start_activity;
	}


	@Override
	public void showData(NotZgRiskDetailRecord.ObjectBean bean, boolean isOnline) {
		// Coordinates are stored for the navigation button; a missing source is shown as the
		// default manual source colour.
		this.bean = bean;
		latitude = bean.latitude;
		longitude = bean.longitude;
		String source = StringUtil.empty(bean.source);
		if (TextUtils.isEmpty(source)) {
			tv_source.setText("人工排查");
			tv_source.setTextColor(getResources().getColor(R.color.cl_02A2FD));
		} else {
			tv_source.setText(source);
			switch (source) {
				case "人工排查":
					tv_source.setTextColor(getResources().getColor(R.color.cl_02A2FD));
					break;
				case "定位围栏":
					tv_source.setTextColor(getResources().getColor(R.color.cl_FF9100));
					break;
				case "工控监测":
					tv_source.setTextColor(getResources().getColor(R.color.cl_ff2d55));
					break;
				case "微信上报":
					tv_source.setTextColor(getResources().getColor(R.color.cl_36BF11));
					break;
				case "视频分析":
					tv_source.setTextColor(getResources().getColor(R.color.cl_F3D000));
					break;
				default:
					break;
			}
		}
		taskType = bean.taskType;
		// The major-danger downgrade card is offered only for taskType 0.
		cv_cancel1.setVisibility(taskType == 0 ? View.VISIBLE : View.GONE);
		//延期审核结果
		if (!TextUtils.isEmpty(StringUtil.empty(bean.delayApprPeron)) && bean.delayApprResult.intValue() != 0) {
			ll_delay_result.setVisibility(View.VISIBLE);
			tv_delayApprPeron.setText(StringUtil.empty(bean.delayApprPeron));
			if (bean.delayApprResult.intValue() == 1) {
				tv_delayApprResult.setText("同意");
			} else if (bean.delayApprResult.intValue() == 2) {
				tv_delayApprResult.setText("不同意");
			}
			tv_delayApprOpinion.setText(StringUtil.empty(bean.delayApprOpinion));
			tv_delayApprTime.setText(StringUtil.empty(bean.delayApprTime));
		}

		// Reward controls need a discoverer; state -1 hides the button, 0 shows it as clickable, 1
		// shows it as rewarded.
		if (bean.discoverUserId != 0) {
			rewardState = bean.rewardState;
			if (rewardState == -1) {
				tv_reward.setText("不奖励");
				tv_reward.setBackgroundResource(R.drawable.bg_drawable_orange6);
				tv_reward.setVisibility(View.GONE);
			} else if (rewardState == 0) {
				tv_reward.setText("未奖励");
				tv_reward.setBackgroundResource(R.drawable.bg_drawable_red6);
				tv_reward.setVisibility(View.VISIBLE);
			} else if (rewardState == 1) {
				tv_reward.setText("已奖励");
				tv_reward.setBackgroundResource(R.drawable.bg_drawable_blue6);
				tv_reward.setVisibility(View.VISIBLE);
			}
		} else {
			tv_reward.setVisibility(View.GONE);
		}


		rectifyUserId = bean.rectifyUserId;

		isUp = bean.isUp;
		if (isUp == 1) {
			card_others.setEnabled(true);
			tv_others.setSelected(true);
		} else {
			card_others.setEnabled(false);
			tv_others.setSelected(false);
		}
		ll_check_type.setVisibility(View.VISIBLE);
		tv_check_type.setText(bean.checkType);

		// Earlier rectifiers are listed as "name: term", one per line without a trailing newline.
		List<NotZgRiskDetailRecord.ObjectBean.RectifyHisBean> rectifyHisList = bean.hiddenDangerRectifyHisList;
		if (null != rectifyHisList && rectifyHisList.size() > 0) {
			ll_rectifyhis.setVisibility(View.VISIBLE);
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < bean.hiddenDangerRectifyHisList.size(); i++) {
				NotZgRiskDetailRecord.ObjectBean.RectifyHisBean rectifyHisBean = bean.hiddenDangerRectifyHisList.get(i);
				sb.append(rectifyHisBean.rectifyUserName);
				sb.append(": ");
				sb.append(rectifyHisBean.rectifyTerm);
				if (i != bean.hiddenDangerRectifyHisList.size() - 1) {
					sb.append("\n");
				}
			}
			tv_rectifyhis.setText(sb.toString());

		} else {
			ll_rectifyhis.setVisibility(View.GONE);
		}


		// The rectifier's unit is the enterprise name for unit type 2 and the organisation name
		// otherwise; it is hidden when that name is empty.
		if (mUnitType == 2) {
			if (TextUtils.isEmpty(bean.rectifyEnterpriseName)) {
				ll_zg_user_depart.setVisibility(View.GONE);
			} else {
				ll_zg_user_depart.setVisibility(View.VISIBLE);
				tv_zg_user_depart.setText(bean.rectifyEnterpriseName);
			}
		} else {
			if (TextUtils.isEmpty(bean.rectifyOrganName)) {
				ll_zg_user_depart.setVisibility(View.GONE);
			} else {
				ll_zg_user_depart.setVisibility(View.VISIBLE);
				tv_zg_user_depart.setText(bean.rectifyOrganName);
			}
		}

		tv_set_zg_time.setText(bean.rectifyTerm);
		iv_ssp.setVisibility(bean.hiddenType == 1 ? View.VISIBLE : View.GONE);
		tv_risk_name.setText(bean.dangerName);
		tv_danger_position.setText(bean.dangerPosition);
		dangerLevel = bean.dangerLevel;
		tv_risk_level1.setText(LevelUtil.getRiskType(dangerLevel));
		tv_risk_level2.setText(LevelUtil.getDangerNumToLmType(bean.riskPointLevel));
		tv_zg_lx.setText(bean.rectifyTypeName);
		tv_set_zg_risk_type.setText(LevelUtil.getDangerNumToLmType(bean.riskPointLevel));//隐患等级
		// The wheel index is one less than the level, so level 1 maps to index 0; level 1, 2 and 3
		// get red, orange and yellow, any other value blue.
		commonDangerPos = bean.riskPointLevel - 1;
		if (bean.riskPointLevel == 1) {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_red));
		} else if (bean.riskPointLevel == 2) {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_orange));
		} else if (bean.riskPointLevel == 3) {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_yellow));
		} else {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_main_blue));
		}
		bigCateType = bean.classify;
		tv_risk_classify.setText(StringUtil.empty(bean.bigCateName));//大类型
		cateShortId = bean.subClassify;
		tv_risk_subClassify.setText(StringUtil.empty(bean.cateNameStr)); //小类型
		if (StringUtils.isNoneBlank(bean.dangerSourceName)) {
			tv_danger_source.setText("" + bean.dangerSourceName);
			ll_danger_source.setVisibility(View.VISIBLE);
		} else {
			ll_danger_source.setVisibility(View.GONE);
		}
		tv_consequence.setText(StringUtil.empty(bean.effects));
		tv_found_time.setText("" + bean.discoverTime);
		String dangerPhotos = bean.dangerPhoto;
		// When the flag is true, cached local files replace matching network URLs before the
		// pictures are shown.
		dangerPhotos = getPhoto(isOnline, dangerPhotos);
		img_video_top.setNetData(this, "隐患视图", dangerPhotos, photos -> previewDangerPhotos(photos));

        //不合格图片
        if(StringUtils.isNoneBlank(bean.acceptPhoto)){
            // The rejection photo is padded with two empty entries so the list has the three slots
            // the picture layout works with.
            final List list = new ArrayList();
            list.add(bean.acceptPhoto);
            list.add("");
            list.add("");
            unqualified_img_video.setNetData(this, "否定视图", new Gson().toJson(list), photos -> previewUnqualifiedPhotos(photos));
            unqualified_img_video.setVisibility(View.VISIBLE);
        }else {
            unqualified_img_video.setVisibility(View.GONE);
        }

		tv_desc.setText("" + bean.dangerDesc);
		tv_rectify_measures.setText(StringUtil.empty(bean.rectifyMeasures)); //整改措施
		tv_discover_name.setText("" + bean.discoverUserName);
		tv_discover_name.setOnLongClickListener(v -> showDiscoverUserDetail(bean, v));
		// The extra detail block is shown only when the "longji" preference is 1 and there is
		// network; it is never hidden here.
		if (SPUtil.getInt("longji") == 1 && JudgeNetUtil.hasNet(this)) {
			longji_layout.setVisibility(View.VISIBLE);
		}
		tv_inspect_type.setText(StringUtil.empty(bean.hiddenCheckType));
		tv_subclass.setText(StringUtil.empty(bean.hiddenLevelSub));
		tv_repeat.setText(StringUtil.empty(bean.repeatShow));
		tv_opinion.setText(StringUtil.empty(bean.awardAdvice));
		tv_hidden_danger_type.setText(StringUtil.empty(bean.hiddenLgType));
		tv_duty_area.setText(StringUtil.empty(bean.dutyArea));

		// copyFor is parsed as a JSON list of users; names are joined with full-width commas and
		// the trailing one removed.
		List<UserBean> userBeans = GsonUtil.getGson().fromJson(bean.copyFor, new TypeToken<List<UserBean>>() {
		}.getType());
		if (userBeans != null && userBeans.size() > 0) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < userBeans.size(); i++) {
				buffer.append(userBeans.get(i).userName);
				buffer.append("，");
			}
			buffer.delete(buffer.length() - 1, buffer.length());
			tv_cc_name.setText(buffer.toString());
		}

		// The earlier rectification block needs both a rectify time and measures.
		boolean hasHistory = !TextUtils.isEmpty(bean.rectifyTime) && !TextUtils.isEmpty(bean.rectifyMeasure);
		history_rectify_layout.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
		if (hasHistory) {
			tv_now_time_his.setText("" + bean.rectifyTime);
			tv_solution_his.setText("" + bean.rectifyMeasure);
			String hisPhotos = bean.rectifyPhoto;
			img_video_bottom_his.setNetData(this, "隐患视图", hisPhotos, photos -> previewRectifyPhotos(photos));
			tv_spend_his.setText("" + bean.rectifyMoney);
			tv_zg_user_name_his.setText("" + bean.rectifyUserName);
			tv_zg_user_name_his.setOnLongClickListener(v -> showRectifyUserDetailFromHistory(bean, v));
			// States 1 to 6 map to their labels; any other value is shown as not rectified.
			int state = bean.rectifyState;
			if (state == 1) {
				tv_state_his.setText("未整改");
			} else if (state == 2) {
				tv_state_his.setText("待验收");
			} else if (state == 3) {
				tv_state_his.setText("已验收");
			} else if (state == 4) {
				tv_state_his.setText("整改不合格，重新整改");
			} else if (state == 5) {
				tv_state_his.setText("已取消");
			} else if (state == 6) {
				tv_state_his.setText("超期未整改");
			} else {
				tv_state_his.setText("未整改");
			}
		}

		tv_last_time.setText("" + bean.rectifyTerm);

		if (StringUtils.isNoneBlank(bean.delayReason)) {
			setText(tv_delay_reason, bean.delayReason, "");
			ll_delay_reason.setVisibility(View.VISIBLE);
		} else {
			ll_delay_reason.setVisibility(View.GONE);
		}

		if (StringUtils.isNoneBlank(bean.rectifyRequire)) {
			setText(rectify_addvice_tv, bean.rectifyRequire, "");
			rectify_addvice_ll.setVisibility(View.VISIBLE);
		} else {
			rectify_addvice_ll.setVisibility(View.GONE);
		}

		if (StringUtils.isNoneBlank(bean.hdArea)) {
			setText(upload_area_tv, bean.hdArea, "");
			upload_area_ll.setVisibility(View.VISIBLE);
		} else {
			upload_area_ll.setVisibility(View.GONE);
		}

		tv_now_time.setText(DateUtil.getNowTime());
		// A previous term means the task was delayed, so the original term is shown.
		boolean needDelay = !TextUtils.isEmpty(bean.oldRectifyTerm);
		ll_delay_time.setVisibility(needDelay ? View.VISIBLE : View.GONE);
		if (needDelay) {
			tv_delay_time.setText(bean.oldRectifyTerm);
		}
		tv_zg_user_name.setText("" + bean.rectifyUserName);
		tv_zg_user_name.setOnLongClickListener(v -> showRectifyUserDetail(bean, v));
		// The safety officer is only taken over when the task has earlier delays, matching its use
		// in the delay dialog.
		delayTimes = bean.delayTimes;
		if (delayTimes > 0) {
			safetyOfficer = bean.safetyOfficer;
			safetyOfficerId = bean.safetyOfficerId;
		}
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		if (userInfo != null) {
			tv_set_zguser.setText(userInfo.userName);
			tv_set_zguser.setOnLongClickListener(v -> showEndUserDetail(v));
		}


		//隐患整改流程
		int state = bean.rectifyState;

		// The rejection block shows only for state 4.
		ll_fd_layout.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
		tv_refuse_name.setText("" + bean.acceptUserName);
		tv_refuse_name.setOnLongClickListener(v -> showAcceptUserDetail(bean, v));
		tv_refuse_time.setText("" + bean.acceptTime);
		tv_refuse_reason.setText(!TextUtils.isEmpty(bean.stateChangedReason) ? bean.stateChangedReason : "无");
		ll_own_layout.setVisibility(userInfo.id == bean.rectifyUserId ? View.VISIBLE : View.GONE);

		// When the flag is false the server is asked for action rights and permissionResult sets
		// the buttons; when true the rectify controls are shown directly if the current user is
		// the rectifier and the level is not 2.
		if (!isOnline) {
			//新隐患权限接口
			presenter.checkPermission(disUserId, id);
		} else {
			int currentUserId = userInfo.id;
			if (bean.rectifyUserId == currentUserId && dangerLevel != 2) {
				ll1_bottom.setVisibility(View.VISIBLE);
				card_zg.setVisibility(View.VISIBLE);
				ll_now_time.setVisibility(View.VISIBLE);
				card_send_others.setVisibility(View.GONE);
				card_send_others2.setVisibility(View.GONE);
				card_add_suggestion.setVisibility(View.GONE);
				ll_own_layout.setVisibility(View.VISIBLE);
			}
		}

		// Stored for the review dialog opened from delay_examine_cv.
		applyPerson = bean.rectifyUserName;
		applyTime = bean.delayRectifyDate;
		applyReason = bean.delayReason;

		// Delay copy-to names are joined with plain commas into delayCopyFor, which the review
		// dialog also receives.
		if (StringUtils.isNoneBlank(bean.delayCopyFor)) {
			List<ChooseUserBean> chooseUserBeans = GsonUtil.getGson().fromJson(bean.delayCopyFor, new TypeToken<List<ChooseUserBean>>() {
			}.getType());
			StringBuffer buffer = new StringBuffer();
			if (chooseUserBeans == null || chooseUserBeans.size() <= 0) {
				ll_delay_user.setVisibility(View.GONE);
			} else {
				for (int i = 0; i < chooseUserBeans.size(); i++) {
					if (i == chooseUserBeans.size() - 1) {
						buffer.append(chooseUserBeans.get(i).getUserName());
					} else {
						buffer.append(chooseUserBeans.get(i).getUserName() + ",");
					}
				}
				delayCopyFor = buffer.toString();
				ll_delay_user.setVisibility(View.VISIBLE);
				tv_delay_user.setText(delayCopyFor);
			}
		}

		// The current user becomes the delay reviewer sent by dangerDelayExamine.
		delayApprPeron = LoginUtil.getUserInfo().id + "";
		delayApprPeronName = LoginUtil.getUserInfo().userName;

	}


	private boolean showAcceptUserDetail(NotZgRiskDetailRecord.ObjectBean bean, View v) {
		// The long-press handlers return true so the long press is consumed and opens the user
		// detail.
		LoginUtil.toUserDetail(ZgStartOrTransActivity.this, bean.acceptUserId, bean.acceptUserName);
		return true;
	}

	private boolean showEndUserDetail(View v) {
		LoginUtil.toUserDetail(ZgStartOrTransActivity.this, endUserId, endUserName);
		return true;
	}

	private boolean showRectifyUserDetailFromHistory(NotZgRiskDetailRecord.ObjectBean bean, View v) {
		LoginUtil.toUserDetail(ZgStartOrTransActivity.this, bean.rectifyUserId, bean.rectifyUserName);
		return true;
	}

	private boolean showRectifyUserDetail(NotZgRiskDetailRecord.ObjectBean bean, View v) {
		LoginUtil.toUserDetail(this, bean.rectifyUserId, bean.rectifyUserName);
		return true;
	}

	//缓存数据时把网络图片地址换成本地文件地址
	private String getPhoto(boolean isOnline, String uri) {
		// A false flag returns the text unchanged; otherwise only a text containing brackets is
		// parsed as a JSON list.
		if (!isOnline) {
			return uri;
		}
		if (!TextUtils.isEmpty(uri) && uri.contains("[") && uri.contains("]")) {
			DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
			AbstractDao fileDao = daoSession.getRectifyFileBeanDao();
			List<String> localUrls = GsonUtil.getGson().fromJson(uri, new TypeToken<List<String>>() {
			}.getType());
			for (String url : localUrls) {
				if (TextUtils.isEmpty(url)) {
					continue;
				}
				// Each non-empty URL is looked up in RectifyFileBean by NetUrl and swapped for its
				// local path; ["u1","u2"] with only u2 stored becomes ["u1", local path of u2].
				List queryList = fileDao.queryBuilder().where(RectifyFileBeanDao.Properties.NetUrl.eq(url)).list();
				if (queryList != null && queryList.size() > 0 && queryList.get(0) != null) {
					RectifyFileBean fileUploadBean = (RectifyFileBean) queryList.get(0);
					localUrls.set(localUrls.indexOf(url), fileUploadBean.localUrl);
				}
			}
			return GsonUtil.getGson().toJson(localUrls);
		}
		return uri;
	}

	private boolean showDiscoverUserDetail(NotZgRiskDetailRecord.ObjectBean bean, View v) {
		LoginUtil.toUserDetail(ZgStartOrTransActivity.this, bean.discoverUserId, bean.discoverUserName);
		return true;
	}

	private void updateDanger() {
		// The "三违登记" name is passed to the dialog as a flag, based on the displayed danger name.
		boolean isThreeDanger = TextUtils.equals("三违登记", tv_risk_name.getText().toString());
		mDangerUpdateDialog = new DangerUpdateDialog.Builder(this)
				.setDialogData(bean.bigCateName, bean.cateNameStr, bigCateType, cateShortId, bean.effects, bean.dangerDesc, isThreeDanger, bean.hiddenLgType, bean.rectifyMeasures)
				.setOnDialogClickListener(new DangerUpdateDialog.OnDialogClickListener() {
					@Override
					public void onClickConfirm(int bigCateType, int cateShortId, String effects, String desc, String rectifyMeasures, String hiddenLgType) {
						// The chosen categories are stored first because updateHidden sends the
						// fields, not the dialog values.
						ZgStartOrTransActivity.this.bigCateType = bigCateType;
						ZgStartOrTransActivity.this.cateShortId = cateShortId;
						updateHidden(effects, desc, rectifyMeasures, hiddenLgType);
					}

					@Override
					public void onClickDangerResult() {
						// Opens the consequence list on request 140; its answer is written back
						// into mDangerUpdateDialog in onActivityResult.
						getConsequence(140);
					}
				}).build();
		mDangerUpdateDialog.show();
	}

	private void updateHidden(String effects, String desc, String rectifyMeasures, String hiddenLgType) {
		loadingDialog.show();
		HttpUtil.getInstance().updateHiddenType(bean.id, bigCateType, cateShortId, effects, desc, rectifyMeasures, hiddenLgType).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(BaseRecord record) {
				loadingDialog.dismiss();
				// A successful change reloads the detail so the new categories appear.
				if (record != null && record.code == 1) {
					presenter.loadDetailData(id, loadingDialog);
					DebugUtil.toast(record.message);
				} else {
					DebugUtil.toast(record.message);
				}
			}

			@Override
			public void onError(Throwable e) {
				loadingDialog.dismiss();
				DebugUtil.toast("网络异常！");
			}
		});
	}

	private void getRiskApprove(int state) {
		loadingDialog.show();
		HttpUtil.getInstance().getDangerRiskApprove(bean.id, state).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(BaseRecord record) {
				loadingDialog.dismiss();
				// After a successful choice both the detail and the action rights are reloaded,
				// since the rights depend on the danger-source approval.
				if (record != null && record.code == 1) {
					presenter.loadDetailData(id, loadingDialog);
					presenter.checkPermission(disUserId, id);
					DebugUtil.toast(record.message);
				} else {
					DebugUtil.toast(record.message);
				}
			}

			@Override
			public void onError(Throwable e) {
				loadingDialog.dismiss();
				DebugUtil.toast("网络异常！");
			}
		});
	}

	private void updateDongTai() {
		// Types 5 and 6 check the measures, their length, the amount and the photo rule, but not
		// the reason field.
		if (TextUtils.isEmpty(et_solution.getText().toString())) {
			DebugUtil.toast("请填写整改措施~");
			return;
		}
		if (et_solution.getText().length() > 250) {
			DebugUtil.toast("整改措施字数限制250字以内~");
			return;
		}
		if (TextUtils.isEmpty(et_spend.getText().toString())) {
			DebugUtil.toast("请填写资金花费~");
			return;
		}
		ArrayList<String> uploadList = img_video_bottom.getLocalUploadList();
		if (LoginUtil.getUserInfo().isChoosePhoto == 1 && !hasPhoto(uploadList)) {
			DebugUtil.toast("请最少添加一张照片！");
			return;
		}
		getSign(uploadList, LoginUtil.getUserInfo());
	}

	private void updateXj() {
		if (TextUtils.isEmpty(et_solution.getText().toString())) {
			DebugUtil.toast("请填写整改措施~");
			return;
		}
		if (et_solution.getText().length() > 250) {
			DebugUtil.toast("整改措施字数限制250字以内~");
			return;
		}
		if (TextUtils.isEmpty(et_spend.getText().toString())) {
			DebugUtil.toast("请填写资金花费~");
			return;
		}
		ArrayList<String> uploadList = img_video_bottom.getLocalUploadList();
		if (LoginUtil.getUserInfo().isChoosePhoto == 1 && !hasPhoto(uploadList)) {
			DebugUtil.toast("请最少添加一张照片！");
			return;
		}
		getSign(uploadList, LoginUtil.getUserInfo());
	}

	private boolean hasPhoto(List<String> list) {
		// A photo counts when any of the first three slots has a path; the list must have at least
		// three entries.
		return list != null && (!TextUtils.isEmpty(list.get(0)) || !TextUtils.isEmpty(list.get(1)) || !TextUtils.isEmpty(list.get(2)));
	}

	@Override
	public void permissionResult(CheckPermissionRecord record) {
		boolean canRectify;

		// Rectify candidates from the server become the list used by selectDispatchUser, with
		// userId copied into both userId and id.
		int rectificationButton = record.object.rectificationButton;
		ArrayList<SearchUserBarbarismRecord.ListBean> tempretList = new ArrayList<>();
		if (record.object.rectiUsers != null && record.object.rectiUsers.size() > 0) {
			for (int i = 0; i < record.object.rectiUsers.size(); i++) {
				CheckPermissionRecord.UserBean userBean = record.object.rectiUsers.get(i);
				SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
				listBean.userId = userBean.userId;
				listBean.id = userBean.userId;
				listBean.userName = userBean.userName;
				listBean.organName = userBean.enterName;
				listBean.setUserName(userBean.userName);
				listBean.uLevel = userBean.ulevel;
				tempretList.add(listBean);
			}
		}
		zpUsers = tempretList;
		canRectify = rectificationButton == 1;
		// A user who can rectify does not also get the advice card, because addOpinionButton is
		// forced to 0 here.
		if (canRectify) {
			record.object.addOpinionButton = 0;
			ll_own_layout.setVisibility(View.VISIBLE);
			tv_zg_user_name.setText(LoginUtil.getUserInfo().userName);
		}
		// With no rectify, reassign or advice right the bottom actions are hidden; otherwise,
		// unless dangerLevelButton is 1, the card visibility and the time and person rights are
		// set. canChangeTime and canSelectUser keep earlier values when this branch is skipped.
		if (record.object.rectificationButton == 0 && record.object.againPersonButton == 0 && record.object.addOpinionButton == 0) {
			ll1_bottom.setVisibility(View.GONE);
			ll_own_layout.setVisibility(View.GONE);
		} else if (record.object.dangerLevelButton != 1) {
			ll1_bottom.setVisibility(View.VISIBLE);
			card_zg.setVisibility(canRectify ? View.VISIBLE : View.GONE);
			ll_own_layout.setVisibility(canRectify ? View.VISIBLE : View.GONE);
			ll_now_time.setVisibility(canRectify ? View.VISIBLE : View.GONE);
			card_send_others.setVisibility(record.object.againPersonButton != 0 ? View.VISIBLE : View.GONE);
			card_add_suggestion.setVisibility(record.object.addOpinionButton == 1 ? View.VISIBLE : View.GONE);
			canChangeTime = record.object.againPersonButton == 1 || record.object.canDispatch == 1;
			canSelectUser = record.object.againPersonButton == 2 || record.object.canDispatch == 1;
		}
		if (record.object.delayApplyButton == 0) {
			delay_apply_cv.setVisibility(View.GONE);
		} else {
			delay_apply_cv.setVisibility(View.VISIBLE);
		}

		if (record.object.delayApproveButton == 0) {
			delay_examine_cv.setVisibility(View.GONE);
		} else {
			delay_examine_cv.setVisibility(View.VISIBLE);
		}

		if (record.object.dangerSourceApprButton == 0) {
			danger_apply_cv.setVisibility(View.GONE);
		} else {
			danger_apply_cv.setVisibility(View.VISIBLE);
		}
		canReport = record.object.canReport == 1;
		canDispatch = record.object.canDispatch == 1;

		card_send_others2.setVisibility(View.GONE);

		if (mUnitType == 2) {
			ll_disptch_status.setVisibility(View.VISIBLE);
			tv_state2.setText(record.object.isDispatch == 1 ? "调度中" : "未调度");
		} else {
			ll_disptch_status.setVisibility(View.GONE);

		}
		// againPersonButton 3 switches to report/dispatch mode: the dispatch row replaces the
		// reassign row and the assignee is cleared so a new one must be picked.
		if (record.object.againPersonButton == 3) {
			ll_set_zpuser.setVisibility(View.VISIBLE);
			ll_set_zguser.setVisibility(View.GONE);
			endUserId = 0;
			endUserName = null;
			dispatcherType = null;
			if (canReport) {//有上报权限
				// With both rights the main card reads dispatch and the second card offers report;
				// with neither, the send card is hidden.
				if (canDispatch) {//既有上报也有调度
					tv_send_others.setText("隐患调度");
					card_send_others2.setVisibility(View.VISIBLE);
				} else {//只有上报
					tv_send_others.setText("隐患上报");
				}
			} else {//只有调度权限
				if (canDispatch) {
					tv_send_others.setText("隐患调度");
				} else {
					if (card_send_others.getVisibility() == View.VISIBLE) {
						card_send_others.setVisibility(View.GONE);
					}
				}
			}
		} else {
			ll_set_zpuser.setVisibility(View.GONE);
			ll_set_zguser.setVisibility(View.VISIBLE);
			tv_send_others.setText("调度/上报隐患");
		}

		// Dispatch units load all sub enterprises with "0" and the dispatch history; other units
		// load with "1" and hide the dispatcher rows.
		if (record.object.unitType == 2) {
			//调度
			getSubEnterprisesAll("0");
			hdDispatcherHis();
			if (record.object.isDispatch == 1) {
				ll_dispatcher_user.setVisibility(View.VISIBLE);
				ll_dispatcher_time.setVisibility(View.VISIBLE);
				tv_dispatcher_user.setText(record.object.disUserName);
				tv_dispatcher_time.setText(record.object.disTime);
			} else {
				ll_dispatcher_user.setVisibility(View.GONE);
				ll_dispatcher_time.setVisibility(View.GONE);
			}
		} else {
			//上报
			getSubEnterprisesAll("1");
			ll_dispatcher_user.setVisibility(View.GONE);
			ll_dispatcher_time.setVisibility(View.GONE);
		}

		// The bottom picture area is shown for rectify or advice rights; otherwise it and the time
		// row are hidden.
		if (record.object.rectificationButton == 1 || record.object.addOpinionButton == 1) {
			fl1_bottom.setVisibility(View.VISIBLE);
		} else {
			fl1_bottom.setVisibility(View.GONE);
			ll_now_time.setVisibility(View.GONE);
		}
		if (record.object.hiddenCancelButton == 1) {
			tv_cancel_task.setVisibility(View.VISIBLE);
		} else {
			tv_cancel_task.setVisibility(View.GONE);
		}

		if (record.object.jiGaiButton == 1) {
            card_others.setVisibility(View.VISIBLE);
		} else {
			card_others.setVisibility(View.GONE);
		}

		// The major-danger confirmation block is only shown here, never hidden again by this
		// method.
		if (record.object.dangerLevelButton == 1) {
			ll_front1.setVisibility(View.VISIBLE);
		}
		if (record.object.deptApproveButton == 1) {
			ll_deptapprove.setVisibility(View.VISIBLE);
		} else {
			ll_deptapprove.setVisibility(View.GONE);
		}


		final int delay = 100;
		scroll_view.postDelayed(() -> scrollToBottomAfterPermission(), delay);
	}

	@Override
	public void permissionSuccess(RewardPermissionRecord.ObjectBean bean) {
		// flag 1 means the user may reward; the dialog gets the amount range and the discoverer
		// and category of the shown task.
		if (bean.getFlag() == 1) {
			RewardDialogBean rewardDialogBean = new RewardDialogBean();
			rewardDialogBean.amount = bean.getAmount();
			rewardDialogBean.rewardType = bean.getRewardType();
			rewardDialogBean.hdRewardType = bean.getHdRewardType();
			rewardDialogBean.userName = this.bean.discoverUserName;
			rewardDialogBean.dangerSmall = this.bean.cateNameStr;
			rewardDialogBean.minRange = bean.getRewardLow();
			rewardDialogBean.maxRange = bean.getRewardUp();
			RewardDialog dialog = new RewardDialog(this, rewardDialogBean, new RewardDialog.OnCommitClickListener() {
				@Override
				public void onCommitClick(int state, String rewardMoney) {
					DebugUtil.log("state=", state + ", amount=" + rewardMoney);
					Map<String, Object> map = new HashMap<>();
					map.put("hdId", Integer.parseInt(id));
					map.put("userId", LoginUtil.getUserInfo().id);
					map.put("userName", LoginUtil.getUserInfo().userName);
					map.put("state", state);
					map.put("rewardType", bean.getRewardType());
					map.put("hdRewardType", bean.getHdRewardType());
					map.put("cateId", ZgStartOrTransActivity.this.bean.subClassify);//类别id
					// Reward type "G" sends the server's fixed amount; other types send the amount
					// typed in the dialog.
					if (bean.getHdRewardType().equals("G")) {
						map.put("amount", bean.getAmount());
					} else {
						map.put("amount", rewardMoney);
					}
					DebugUtil.gsonString(map);
					rewardPresenter.rewardMoney(map, loadingDialog);
				}
			});
			dialog.show();
		} else {
			DebugUtil.toast("您没有隐患奖励权限");
		}
	}

	@Override
	public void permissionError(String msg) {

	}

	@Override
	public void rewardSuccess(String msg) {
		// A granted reward reloads the detail so the reward state and button update.
		presenter.loadDetailData(id, loadingDialog);
	}

	@Override
	public void rewardError(String msg) {
	}

	@Override
	public void viewClick(View view) {
		// The sheet's view holds the map buttons and the cancel button; each map button checks its
		// app again and closes the sheet afterwards.
		RelativeLayout gaodeBtn = (RelativeLayout) view.findViewById(R.id.gaode_rl);
		RelativeLayout baiduBtn = (RelativeLayout) view.findViewById(R.id.baidu_rl);
		RelativeLayout cancelBtn = (RelativeLayout) view.findViewById(R.id.cancel);
		gaodeBtn.setOnClickListener(v -> navigateByGaode(v));
		baiduBtn.setOnClickListener(v -> navigateByBaidu(v));
		cancelBtn.setOnClickListener(v -> dismissBottomDialog(v));
	}

	private void dismissBottomDialog(View v) {
		bottomDialog.dismiss();
	}

	private void navigateByBaidu(View v) {
		boolean baidu = NaviUtil.isAvilible(ZgStartOrTransActivity.this, "com.baidu.BaiduMap");
		if (baidu) {
			if (StringUtils.isNoneBlank(latitude) && StringUtils.isNoneBlank(longitude)) {
				NaviUtil.goBaiduMap(ZgStartOrTransActivity.this, latitude, longitude);
			} else {
				Toast.makeText(this, "当前位置返回异常", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "请安装百度地图", Toast.LENGTH_LONG).show();
		}
		bottomDialog.dismiss();
	}

	private void navigateByGaode(View v) {
		boolean gaode = NaviUtil.isAvilible(ZgStartOrTransActivity.this, "com.autonavi.minimap");
		if (gaode) {

			if (StringUtils.isNoneBlank(latitude) && StringUtils.isNoneBlank(longitude)) {
				NaviUtil.goGaodeMap(ZgStartOrTransActivity.this, latitude, longitude);
			} else {
				Toast.makeText(this, "当前位置返回异常", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "请安装高德地图", Toast.LENGTH_LONG).show();
		}
		bottomDialog.dismiss();
	}

	private String getRectifyType(int type) {
		List<String> str_type = Config.COMMON_ZHENG_GAI_LEI_XING;
		String typeStr = "";
		// Indexes the rectify type names; a type at or beyond the list size gives an empty string.
		if (str_type.size() > type) {
			typeStr = str_type.get(type);
		}
		return typeStr;
	}

	private void getConsequence(int requestCode) {
		Intent intent = new Intent(this, RiskConsequenceListActivity.class);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	private void setZgTimeFromPicker(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		// The picker's month starts at 0, so monthOfYear 8 becomes "09" and dayOfMonth 7 becomes
		// "07"; the term is stored at the last second of the day.
		String month = String.valueOf(monthOfYear + 1);
		if (month.length() == 1) {
			month = "0" + month;
		}
		String day = String.valueOf(dayOfMonth);
		if (day.length() == 1) {
			day = "0" + day;
		}
		tv_set_zg_time.setText(year + "-" + month + "-" + day + " 23:59:59");
	}

	private void setAddTimeFromPicker(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		String month = String.valueOf(monthOfYear + 1);
		if (month.length() == 1) {
			month = "0" + month;
		}
		String day = String.valueOf(dayOfMonth);
		if (day.length() == 1) {
			day = "0" + day;
		}
		tv_add_time.setText(year + "-" + month + "-" + day + " 23:59:59");
	}

	private void getZgAdviceHistory(String dangerId) {
		// The id is parsed as an integer; a non-empty list is shown with its own layout manager
		// and adapter, and an empty one hides the section.
		HttpUtil.getInstance().getZgAdviceHistory(Integer.valueOf(dangerId)).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LawSubmitAdviceRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(LawSubmitAdviceRecord record) {
				if (null != record && record.code == 1 && null != record.object) {
					if (record.object.size() > 0) {
						ll_zg_advice_history.setVisibility(View.VISIBLE);
						LinearLayoutManager manager = new LinearLayoutManager(ZgStartOrTransActivity.this);
						zg_advice_history_rv.setLayoutManager(manager);
						ZgAdviceHistoryAdapter adapter = new ZgAdviceHistoryAdapter(ZgStartOrTransActivity.this, record.object);
						zg_advice_history_rv.setAdapter(adapter);
					} else {
						ll_zg_advice_history.setVisibility(View.GONE);
					}
				} else {
					DebugUtil.toast("网络异常~");
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.toast("网络异常~");
			}
		});
	}

	private void getSubEnterprisesAll(String unitType) {
		HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId + "", unitType).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(SubEnterpriseAllRecord record) {
				// Only a successful, non-empty answer replaces companyList; failures leave the
				// cached list in place.
				if (null != record && record.code == 1) {
					if (null != record.object && record.object.size() > 0) {
						ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
						for (SubEnterpriseAllRecord.ObjectBean object : record.object) {
							SubEnterpriseRecord.ObjectBean bean = new SubEnterpriseRecord.ObjectBean();
							bean.subEnterId = object.id;
							bean.subEnterName = object.name;
							list.add(bean);
						}
						companyList = list;
					}
				}
			}

			@Override
			public void onError(Throwable e) {
			}
		});
	}

	private void hdDispatcherHis() {
		if (bean == null) {
			return;
		}
		HttpUtil.getInstance().getHdDispatchHis(bean.id + "").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HdDispatchRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onSuccess(HdDispatchRecord record) {
				// The history link appears only when there is at least one dispatch record.
				if (record != null && record.code == 1) {
					if (record.object != null && record.object.size() > 0) {
						dispatcherHis = record.object;
						ll_dispatcher_his.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.toast("网络异常~");
			}
		});
	}

	private ArrayList<HdDispatchRecord.ObjectBean> dispatcherHis;

	private void onCommonDangerSelected(int pos, String content) {
		commonDangerPos = pos;
		tv_set_zg_risk_type.setText(content);
	}

	private void cancelTask(String reason) {
		if (LoginUtil.getUserInfo() == null || bean == null) {
			DebugUtil.toast("网络异常~");
			return;
		}
		// Cancelling sends the detail id, the reason, the intent id and task_type to the
		// presenter.
		presenter.cancelTask(this, bean.id + "", reason, loadingDialog, this.id, task_type);
	}

	private void confirmTerribleRisk(String flag, String reason) {
		if (bean == null) {
			return;
		}
		presenter.confirmOrCancelTerribleRisk(this, flag, bean.id + "", reason, loadingDialog);
	}

	//截取页面并调用图片翻译
	private void toTranslate() {
		// The captured page is saved at quality 80 and its path is put into Const.FILE_PATH, which
		// the config then uses as the picture to translate.
		loadingDialog.show();
		Bitmap bitmap = Bitmap.createBitmap(root_view.getWidth(), root_view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root_view.draw(canvas);
		Const.FILE_PATH = BitmapSaveUtil.saveBitmap(this, 80, bitmap);
		DebugUtil.log("图片的file:" + Const.FILE_PATH);
		BdConfig config = new BdConfig("", "");
		config.lang("zh", "th");
		config.pic(Const.FILE_PATH);
		config.erase(0);
		config.paste(1);
		PicTranslate translate = new PicTranslate();
		translate.setConfig(config);
		translate.trans(new HttpStringCallback() {
			@Override
			protected void onFailure(Throwable e) {
				super.onFailure(e);
				// Dismissal is posted with runOnUiThread so it happens on the main thread
				// whichever thread delivers the callback.
				ZgStartOrTransActivity.this.runOnUiThread(() -> loadingDialog.dismiss());
				DebugUtil.log(e.getMessage());
			}

			@Override
			protected void onSuccess(String result) {
				super.onSuccess(result);
				ZgStartOrTransActivity.this.runOnUiThread(() -> loadingDialog.dismiss());
				DebugUtil.log(new Gson().toJson(result));
				BdTranslateBean translateBean = new Gson().fromJson(result, BdTranslateBean.class);
				// Error code "0" means success: the returned image is stored in the "bdTranslate"
				// preference before the viewer opens; any other code is logged and shown with its
				// message.
				if (translateBean.getError_code().equals("0")) {
					String pasteImg = translateBean.getData().pasteImg;
					DebugUtil.log(pasteImg);
					SPUtil.put("bdTranslate", pasteImg);
					Intent intent = new Intent(ZgStartOrTransActivity.this, BdPhotoViewActivity.class);
					ZgStartOrTransActivity.this.startActivity(intent);
				} else {
					DebugUtil.log("翻译失败：" + translateBean.getError_msg() + "错误码：" + translateBean.getError_code());
					DebugUtil.toast("翻译失败：" + translateBean.getError_msg() + "错误码：" + translateBean.getError_code());
				}
			}
		});
	}

	private void previewDangerPhotos(String photos) {
		// The gallery receives the picture layouts that may hold the tapped image; the type 5 and
		// type 6 previews pass only the top and bottom layouts.
		GalleryUtil.toGallery(this, photos, img_video_top, img_video_bottom_his, img_video_bottom);
	}

	private void previewUnqualifiedPhotos(String photos) {
        GalleryUtil.toGallery(this, photos, unqualified_img_video);
    }

	private void previewLocalPhotos(String photos) {
		GalleryUtil.toGallery(this, photos, img_video_top, img_video_bottom_his, img_video_bottom);
	}

	private void previewRectifyPhotos(String photos) {
		GalleryUtil.toGallery(this, photos, img_video_top, img_video_bottom_his, img_video_bottom);
	}

	private void previewXjPhotos(String photos) {
		GalleryUtil.toGallery(this, photos, img_video_top, img_video_bottom);
	}

	private void previewDongTaiPhotos(String photos) {
		GalleryUtil.toGallery(this, photos, img_video_top, img_video_bottom);
	}

	private void scrollToBottomAfterPermission() {
		scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
	}

	@SuppressLint("SetTextI18n")
	private void showXjDanger() {
		tv_source.setText("人工排查");
		tv_source.setTextColor(getResources().getColor(R.color.cl_02A2FD));
		latitude = hiddenBean.latitude;
		longitude = hiddenBean.longitude;
		tv_risk_name.setText(hiddenBean.dangerName);
		tv_danger_position.setText(hiddenBean.dangerPosition);
		dangerLevel = hiddenBean.dangerLevel;
		tv_risk_level1.setText(LevelUtil.getRiskType(dangerLevel));
		ll_check_type.setVisibility(View.GONE);
		tv_risk_level2.setText(LevelUtil.getDangerNumToLmType(hiddenBean.riskPointLevel));
		tv_zg_lx.setText(getRectifyType(hiddenBean.rectifyType));
		tv_set_zg_risk_type.setText(LevelUtil.getDangerNumToLmType(hiddenBean.riskPointLevel));//隐患等级
		commonDangerPos = hiddenBean.riskPointLevel - 1;
		if (hiddenBean.riskPointLevel == 1) {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_red));
		} else if (hiddenBean.riskPointLevel == 2) {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_orange));
		} else if (hiddenBean.riskPointLevel == 3) {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_yellow));
		} else {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_main_blue));
		}
		if (hiddenBean != null) {
			bigCateType = hiddenBean.classify;
			String cateName = null;
			String bigCateName = null;
			// The last matching entry sets the name; no match leaves the label empty.
			for (int i = 0; i < list_big_danger.size(); i++) {
				if (bigCateType == list_big_danger.get(i).getBigCate()) {
					bigCateName = list_big_danger.get(i).getBigCateName();
				}
			}
			tv_risk_classify.setText(bigCateName);//大类型
			cateShortId = hiddenBean.subClassify;
			// bigCateType is set just above, so the small list filters by this danger's big
			// category.
			getSmallDangerList();
			for (int i = 0; i < list_small_danger.size(); i++) {
				if (cateShortId == list_small_danger.get(i).getId()) {
					cateName = list_small_danger.get(i).getCateNameStr();
				}
			}
			tv_risk_subClassify.setText(cateName); //小类型
		}
		tv_consequence.setText(StringUtil.empty(hiddenBean.effects));
		tv_found_time.setText("" + hiddenBean.discoverTime);
		if (StringUtils.isNoneBlank(hiddenBean.hdArea)) {
			setText(upload_area_tv, hiddenBean.hdArea, "");
			upload_area_ll.setVisibility(View.VISIBLE);
		} else {
			upload_area_ll.setVisibility(View.GONE);
		}

		if (StringUtils.isNoneBlank(hiddenBean.rectifyRequire)) {
			setText(rectify_addvice_tv, hiddenBean.rectifyRequire, "");
			rectify_addvice_ll.setVisibility(View.VISIBLE);
		} else {
			rectify_addvice_ll.setVisibility(View.GONE);
		}
		ll_delay_reason.setVisibility(View.GONE);
		String dangerPhotos = hiddenBean.dangerPhoto;
		// The flag is true, so cached local files replace network URLs for the pictures.
		dangerPhotos = getPhoto(true, dangerPhotos);
		img_video_top.setNetData(this, "隐患视图", dangerPhotos, photos -> previewXjPhotos(photos));
		tv_desc.setText("" + hiddenBean.dangerDesc);
		tv_rectify_measures.setText(StringUtil.empty(hiddenBean.rectifyMeasures));
		tv_discover_name.setText("" + hiddenBean.discoverUserName);
		tv_discover_name.setOnLongClickListener(v -> showHiddenDiscoverDetail(v));
		List<UserBean> userBeans = GsonUtil.getGson().fromJson(hiddenBean.copyFor, new TypeToken<List<UserBean>>() {
		}.getType());
		if (userBeans != null && userBeans.size() > 0) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < userBeans.size(); i++) {
				buffer.append(userBeans.get(i).userName);
				buffer.append("，");
			}
			buffer.delete(buffer.length() - 1, buffer.length());
			tv_cc_name.setText(buffer.toString());
		}
		ll_fd_layout.setVisibility(View.GONE);
		ll_own_layout.setVisibility(View.VISIBLE);

		tv_last_time.setText("" + hiddenBean.rectifyTerm);

		tv_now_time.setText(DateUtil.getNowTime());
		ll_delay_time.setVisibility(View.GONE);

		tv_zg_user_name.setText("" + hiddenBean.rectifyUserName);

		ll1_bottom.setVisibility(View.VISIBLE);
		card_zg.setVisibility(View.VISIBLE);
		ll_now_time.setVisibility(View.VISIBLE);
		card_send_others.setVisibility(View.GONE);
		card_send_others2.setVisibility(View.GONE);
		card_add_suggestion.setVisibility(View.GONE);
	}

	private void showDongTaiDanger() {
		// Offline display of a danger from the dynamic upload record, following the same steps as
		// showXjDanger and also showing the danger source.
		tv_source.setText("人工排查");
		tv_source.setTextColor(getResources().getColor(R.color.cl_02A2FD));
		iv_ssp.setVisibility(View.VISIBLE);
		tv_risk_name.setText(dongTaibean.dangerName);
		tv_danger_position.setText(dongTaibean.dangerPosition);
		dangerLevel = dongTaibean.dangerLevel;
		tv_risk_level1.setText(LevelUtil.getRiskType(dangerLevel));
		ll_check_type.setVisibility(View.GONE);
		tv_risk_level2.setText(LevelUtil.getDangerNumToLmType(dongTaibean.riskPointLevel));
		tv_zg_lx.setText(dongTaibean.rectifyTypeName);
		tv_set_zg_risk_type.setText(LevelUtil.getDangerNumToLmType(dongTaibean.riskPointLevel));//隐患等级
		commonDangerPos = dongTaibean.riskPointLevel - 1;
		if (dongTaibean.riskPointLevel == 1) {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_red));
		} else if (dongTaibean.riskPointLevel == 2) {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_orange));
		} else if (dongTaibean.riskPointLevel == 3) {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_yellow));
		} else {
			tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_main_blue));
		}
		if (dongTaibean != null) {
			bigCateType = dongTaibean.classify;
			String cateName = null;
			String bigCateName = null;
			for (int i = 0; i < list_big_danger.size(); i++) {
				if (bigCateType == list_big_danger.get(i).getBigCate()) {
					bigCateName = list_big_danger.get(i).getBigCateName();
				}
			}
			tv_risk_classify.setText(bigCateName);//大类型
			getSmallDangerList();
			cateShortId = dongTaibean.subClassify;
			for (int i = 0; i < list_small_danger.size(); i++) {
				if (cateShortId == list_small_danger.get(i).getId()) {
					cateName = list_small_danger.get(i).getCateNameStr();
				}
			}
			tv_risk_subClassify.setText(cateName);//小类型
		}
		if (StringUtils.isNoneBlank(dongTaibean.dangerSourceName)) {
			tv_danger_source.setText("" + dongTaibean.dangerSourceName);
			ll_danger_source.setVisibility(View.VISIBLE);
		} else {
			ll_danger_source.setVisibility(View.GONE);
		}
		tv_consequence.setText(StringUtil.empty(dongTaibean.effects));
		tv_found_time.setText("" + dongTaibean.discoverTime);
		String dangerPhotos = dongTaibean.dangerPhoto;
		dangerPhotos = getPhoto(true, dangerPhotos);
		img_video_top.setNetData(this, "隐患视图", dangerPhotos, photos -> previewDongTaiPhotos(photos));
		tv_desc.setText("" + dongTaibean.dangerDesc);
		tv_rectify_measures.setText(StringUtil.empty(dongTaibean.rectifyMeasures));
		// A missing discoverer name is shown as anonymous.
		tv_discover_name.setText(TextUtils.isEmpty(dongTaibean.discoverUserName) ? "匿名" : "" + dongTaibean.discoverUserName);
		tv_discover_name.setOnLongClickListener(v -> showDongTaiDiscoverDetail(v));
		latitude = dongTaibean.latitude;
		longitude = dongTaibean.longitude;
		List<UserBean> userBeans = GsonUtil.getGson().fromJson(dongTaibean.copyFor, new TypeToken<List<UserBean>>() {
		}.getType());
		if (userBeans != null && userBeans.size() > 0) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < userBeans.size(); i++) {
				buffer.append(userBeans.get(i).userName);
				buffer.append("，");
			}
			buffer.delete(buffer.length() - 1, buffer.length());
			tv_cc_name.setText(buffer.toString());
		}
		ll_fd_layout.setVisibility(View.GONE);
		ll_own_layout.setVisibility(View.VISIBLE);

		tv_last_time.setText("" + dongTaibean.rectifyTerm);
		tv_now_time.setText(DateUtil.getNowTime());
		ll_delay_time.setVisibility(View.GONE);
		tv_zg_user_name.setText("" + dongTaibean.rectifyUserName);

		if (StringUtils.isNoneBlank(dongTaibean.hdArea)) {
			setText(upload_area_tv, dongTaibean.hdArea, "");
			upload_area_ll.setVisibility(View.VISIBLE);
		} else {
			upload_area_ll.setVisibility(View.GONE);
		}

		if (StringUtils.isNoneBlank(dongTaibean.rectifyRequire)) {
			setText(rectify_addvice_tv, dongTaibean.rectifyRequire, "");
			rectify_addvice_ll.setVisibility(View.VISIBLE);
		} else {
			rectify_addvice_ll.setVisibility(View.GONE);
		}

		ll_delay_reason.setVisibility(View.GONE);
		ll1_bottom.setVisibility(View.VISIBLE);
		card_zg.setVisibility(View.VISIBLE);
		ll_now_time.setVisibility(View.VISIBLE);
		card_send_others.setVisibility(View.GONE);
		card_send_others2.setVisibility(View.GONE);
		card_add_suggestion.setVisibility(View.GONE);
	}

	private boolean showDongTaiDiscoverDetail(View v) {
		LoginUtil.toUserDetail(ZgStartOrTransActivity.this, dongTaibean.discoverUserId, dongTaibean.discoverUserName);
		return true;
	}

	private boolean showHiddenDiscoverDetail(View v) {
		LoginUtil.toUserDetail(ZgStartOrTransActivity.this, hiddenBean.discoverUserId, hiddenBean.discoverUserName);
		return true;
	}

	/**
	 * Both dialogs are held in fields so their listeners can dismiss them; delay_apply_tip_tv is
	 * kept so the reminder event can write into the open dialog, and the apply strings are filled
	 * by showData for the review dialog.
	 */
	DangerExamineDialog examineDialog;
	private TextView delay_apply_tip_tv;//延期提醒人
	private String applyPerson = "";
	private String applyTime = "";
	private String applyReason = "";
	private String delayCopyFor = "";
	DangerApplyDialog applyDialog;
}
