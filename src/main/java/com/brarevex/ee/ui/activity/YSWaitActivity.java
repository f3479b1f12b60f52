/*
 * Shows one hidden-danger record that is waiting for acceptance and lets the current user accept
 * it, reject it, approve or reject it at department level, edit its classification, report it
 * upward, or start a reward. init reads the record and discoverer ids from the intent, starts
 * location updates used for photo watermarks and adds a share button. initData then loads the
 * record, renders it through showData and asks which action bars this user may see. Acceptance
 * runs from getSign through an optional photo upload and a signature upload to commit, while
 * rejection posts the typed reason with any uploaded rejection photo. Accept, reject and
 * department decisions post a refresh event and finish the screen; edits, reports and rewards
 * reload the record through initData instead.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.dbHelper.cacheTask.RectifyTasksCache;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ReasonModifyView;
import com.brarevex.ee.iview.RewardView;
import com.brarevex.ee.iview.ZgOrTransIView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CheckPermissionRecord;
import com.brarevex.ee.modle.bean.DeptapproveRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.RewardDialogBean;
import com.brarevex.ee.modle.bean.RewardPermissionRecord;
import com.brarevex.ee.modle.bean.RiskYsRecord;
import com.brarevex.ee.modle.bean.RiskYsRefuseRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.UserBean;
import com.brarevex.ee.modle.bean.YSOkBean;
import com.brarevex.ee.presenter.ReasonModifyPresenter;
import com.brarevex.ee.presenter.RewardPresenter;
import com.brarevex.ee.presenter.ZgOrTransPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.CommonDialog2;
import com.brarevex.ee.ui.dialog.CommonInPutDialog;
import com.brarevex.ee.ui.dialog.DangerUpdateDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.RewardDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GPSUtils;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WaterMarkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.cameralibrary.util.FileUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class YSWaitActivity extends BaseActivity implements View.OnClickListener, ZgOrTransIView, RewardView, ReasonModifyView {

    public static final String TAG = "YSWaitActivity";
    /**
     * Scrolled to its end after the permission answer, so any action bar that has just been shown
     * comes into view.
     */
    @ViewInject(id = R.id.scroll_view)
    private ScrollView scroll_view;

    /**
     * Called from showPermission after a 100 ms delay, which gives the layout time to apply the
     * new visibilities before fullScroll measures the content.
     */
    private void scrollToBottom() {
        scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private String state;
    /**
     * Record id from the intent, kept as a string; it goes to the detail and permission queries
     * and is parsed with Integer.parseInt for reward calls, so a non-numeric value throws
     * NumberFormatException there.
     */
    private String id;
    /**
     * Passed unchanged to both permission checks together with the record id.
     */
    private String disUserId;
    /**
     * One loading indicator shared by most requests: each caller shows it before a call and the
     * callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Signature key: preloaded from the "psd" preference in init, handed to the acceptance dialog,
     * and replaced by the uploaded key in onSignUploaded just before commit.
     */
    private String mSignUrl;
    /**
     * Login user captured once in init; reasonUpdate reads its id and name, while other requests
     * fetch the user again from LoginUtil.
     */
    private LoginRecord.object userInfo;
    /**
     * Latest address text from the location listener, used as watermark text; getMarkBitmapPath
     * falls back to GPSUtils when no fix has set it yet.
     */
    private String address;
    public LocationClient mLocationClient = null;
    /**
     * Record loaded by initData; most actions read bean.id or its category fields, so they depend
     * on the load having finished.
     */
    private NotZgRiskDetailRecord.ObjectBean bean;
    /**
     * Uploaded keys of the acceptance photo and the rejection photo; commit sends acceptPhoto and
     * refuse sends unAcceptPhoto, and each stays null until its upload succeeds.
     */
    private String acceptPhoto,unAcceptPhoto;
    /**
     * Local paths of the uploaded photos; acceptPhotoLocal is handed to the editor when the
     * acceptance photo is tapped again, and dangerPhoto keeps the record's danger media string.
     */
    private String acceptPhotoLocal,unAcceptPhotoLocal,dangerPhoto,rectifyPhoto;
    /**
     * Decides where a finished photo goes in upLoadYsImg: 0 after the accept button, 1 after the
     * reject button.
     */
    private int mTakePhotoType;
    private int icPos = 0;
    /**
     * Rejection input dialog and its image view, created anew on each reject tap; upLoadYsImg only
     * uploads a type-1 photo while this dialog is showing.
     */
    CommonInPutDialog unqualified;
    ImageView unqualifiedImg;


    /**
     * Media strips for the danger photos and the rectification photos; both are passed to every
     * gallery preview call so previews can include either set.
     */
    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video_top;
    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;

    @ViewInject(id = R.id.tv_common_danger_type)
    private TextView tv_risk_name;
    @ViewInject(id = R.id.tv_danger_position)
    private TextView tv_danger_position;
    @ViewInject(id = R.id.tv_risk_level1)
    private TextView tv_risk_level1;
    @ViewInject(id = R.id.tv_risk_level2)
    private TextView tv_risk_level2;
    @ViewInject(id = R.id.tv_zg_lx)
    private TextView tv_zg_lx;
    @ViewInject(id = R.id.tv_check_type)
    private TextView tv_check_type;
    @ViewInject(id = R.id.tv_risk_classify)
    private TextView tv_risk_classify;
    @ViewInject(id = R.id.tv_risk_subClassify)
    private TextView tv_risk_subClassify;
    @ViewInject(id = R.id.tv_danger_source)
    private TextView tv_danger_source;
    @ViewInject(id = R.id.ll_danger_source)
    private LinearLayout ll_danger_source;
    @ViewInject(id = R.id.tv_consequence)
    private TextView tv_consequence;
    @ViewInject(id = R.id.tv_found_time)
    private TextView tv_found_time;
    @ViewInject(id = R.id.tv_desc)
    private TextView tv_desc;
    @ViewInject(id = R.id.tv_rectify_measures)
    private TextView tv_rectify_measures;
    @ViewInject(id = R.id.tv_discover_name)
    private TextView tv_discover_name;
    @ViewInject(id = R.id.tv_state)
    private TextView tv_state;
    @ViewInject(id = R.id.tv_last_time)
    private TextView tv_last_time;
    @ViewInject(id = R.id.tv_now_time)
    private TextView tv_now_time;
    @ViewInject(id = R.id.tv_reason)
    private TextView tv_reason;
    @ViewInject(id = R.id.tv_solution)
    private TextView tv_solution;
    /**
     * Opens an input dialog whose text replaces the record's cause analysis through reasonUpdate.
     */
    @ViewInject(id = R.id.tv_reason_update, needClick = true)
    private TextView tv_reason_update;
    @ViewInject(id = R.id.tv_spend)
    private TextView tv_spend;
    @ViewInject(id = R.id.tv_zg_user_name)
    private TextView tv_zg_user_name;
    @ViewInject(id = R.id.tv_danger_name)
    TextView tv_danger_name;
    /**
     * Shown only to users whose isSafetyOfficer flag is 1; a tap opens the classification edit
     * dialog.
     */
    @ViewInject(id = R.id.tv_danger_updata, needClick = true)
    TextView tv_danger_updata;

    /**
     * Made visible only when the "longji" preference equals 1.
     */
    @ViewInject(id = R.id.longji_layout)
    LinearLayout longji_layout;
    @ViewInject(id = R.id.ll_rectifyhis)
    private LinearLayout ll_rectifyhis;
    @ViewInject(id = R.id.tv_rectifyhis)
    private TextView tv_rectifyhis;

    private String desc;
    /**
     * Sub-category id from the record; the edit dialog's confirm callback overwrites it before it
     * is sent to updateHiddenType.
     */
    private int cateShortId;

    /**
     * Acceptance bar (accept and reject buttons), visible only when the permission answer's
     * acceptanceButton is 1.
     */
    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;
    /**
     * Visible only when the record's hiddenType is 1.
     */
    @ViewInject(id = R.id.iv_ssp)
    private ImageView iv_ssp;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    private TextView tv_ok;
    @ViewInject(id = R.id.tv_refuse, needClick = true)
    private TextView tv_refuse;
    /**
     * Text, background and visibility follow rewardState as set in showData; taps only act while
     * the state is 0.
     */
    @ViewInject(id = R.id.tv_reward, needClick = true)
    private TextView tv_reward;
    /**
     * Rectifier signature thumbnail, hidden when the record has no signature.
     */
    @ViewInject(id = R.id.iv_ys)
    private CustomShapeImageView iv_ys;
    @ViewInject(id = R.id.iv_log, needClick = true)
    private ImageView iv_log;
    @ViewInject(id = R.id.ysPeople)
    private TextView ysPeople;

    /**
     * Acceptance dialog from the latest getSign call; upLoadYsImg looks up its photo view, so a
     * type-0 photo result needs this dialog to exist.
     */
    private YsBottomDialogTwo ysBottomDialog;
    private ReasonModifyPresenter modifyPresenter;

    @ViewInject(id = R.id.tv_hidden_danger_type)
    TextView tv_hidden_danger_type;// 隐患类型
    /**
     * Department approval bar, visible only when the permission answer's deptApproveButton is 1.
     */
    @ViewInject(id = R.id.ll_deptapprove)
    private LinearLayout ll_deptapprove;
    @ViewInject(id = R.id.tv_deptapprove_ok, needClick = true)
    private TextView tv_deptapprove_ok;
    @ViewInject(id = R.id.tv_deptapprove_refuse, needClick = true)
    private TextView tv_deptapprove_refuse;
    @ViewInject(id = R.id.ll_risk_location)
    private LinearLayout ll_risk_location;// 定位围栏
    /**
     * Card drawn into a bitmap by shareScreenshot.
     */
    @ViewInject(id = R.id.root_view)
    private CardView root_view;

    @ViewInject(id = R.id.tv_inspect_type)
    TextView tv_inspect_type;// 排查方式
    @ViewInject(id = R.id.tv_subclass)
    TextView tv_subclass;// 子级
    @ViewInject(id = R.id.tv_repeat)
    TextView tv_repeat;// 是否重复
    @ViewInject(id = R.id.tv_source)
    TextView tv_source;// 隐患来源
    @ViewInject(id = R.id.tv_opinion)
    TextView tv_opinion;// 奖惩意见
    @ViewInject(id = R.id.ll_delay_result)
    LinearLayout ll_delay_result;// 延期审批信息
    @ViewInject(id = R.id.tv_delayApprPeron)
    TextView tv_delayApprPeron;// 延期审批信息
    @ViewInject(id = R.id.tv_delayApprResult)
    TextView tv_delayApprResult;// 延期审批信息
    @ViewInject(id = R.id.tv_delayApprOpinion)
    TextView tv_delayApprOpinion;// 延期审批信息
    @ViewInject(id = R.id.tv_delayApprTime)
    TextView tv_delayApprTime;// 延期审批信息
    @ViewInject(id = R.id.ll_delay_reason)
    private LinearLayout ll_delay_reason;// 延期原因
    @ViewInject(id = R.id.tv_delay_reason)
    private TextView tv_delay_reason;// 延期原因
    @ViewInject(id = R.id.rectify_addvice_ll)
    private LinearLayout rectify_addvice_ll;// 建议
    @ViewInject(id = R.id.rectify_addvice_tv)
    private TextView rectify_addvice_tv;// 建议
    @ViewInject(id = R.id.tv_duty_area)
    TextView tv_duty_area;// 责任区域（或地点）
    @ViewInject(id = R.id.tv_cc_name)
    private TextView tv_cc_name;// 抄送对象
    @ViewInject(id = R.id.upload_area_ll)
    private LinearLayout upload_area_ll;// 整改上传区域
    @ViewInject(id = R.id.upload_area_tv)
    private TextView upload_area_tv;// 整改上传区域内容

    /**
     * Used here only for checkPermission; its answer arrives in permissionResult and controls the
     * report-upward card.
     */
    private ZgOrTransPresenter presenter;
    @ViewInject(id = R.id.danger_apply_cv, needClick = true)
    private CardView danger_apply_cv;


    /**
     * Creates the presenters for the report-upward permission check, rewards and cause-analysis
     * edits, passing this activity, which implements the matching view interfaces.
     */
    @Override
    protected void bindMvp() {
        presenter = new ZgOrTransPresenter(this,this);
        rewardPresenter = new RewardPresenter(this);
        modifyPresenter = new ReasonModifyPresenter(this);
    }

    /**
     * Signature upload callback: a blank key, missing info or failed response ends the flow with a
     * toast; otherwise the returned key becomes the signature and commit submits the acceptance
     * while the loading dialog stays up.
     */
    private void onSignUploaded(String key, ResponseInfo info, JSONObject res) {
        if(TextUtils.isEmpty(key) || info == null || !info.isOK() ){
            loadingDialog.dismiss();
            DebugUtil.toast("网络异常~");
            return;
        }
        mSignUrl = key;
        commit(mSignUrl);
    }

    /**
     * Stores both the local path and the uploaded key, then shows the uploaded image in the
     * dialog's photo view; once acceptPhoto is set, the next tap on that view opens the editor
     * instead of the camera.
     */
    private void onAcceptPhotoUploaded(String localUrl, ImageView imageView, final String key, ResponseInfo info, JSONObject res) {
        loadingDialog.dismiss();
        if(TextUtils.isEmpty(key) || info == null || !info.isOK() ){
            DebugUtil.toast("网络异常~");
            return;
        }
        acceptPhotoLocal = localUrl;
        acceptPhoto = key;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadPic(YSWaitActivity.this, acceptPhoto, R.drawable.ic_default_image, imageView);
    }

    /**
     * Same checks as the acceptance photo, but the result fills the rejection dialog's image view
     * and is later sent by refuse.
     */
    private void onUnAcceptPhotoUploaded(String localUrl, final String key, ResponseInfo info, JSONObject res) {
        loadingDialog.dismiss();
        if(TextUtils.isEmpty(key) || info == null || !info.isOK() ){
            DebugUtil.toast("网络异常~");
            return;
        }
        unAcceptPhotoLocal = localUrl;
        unAcceptPhoto = key;
        unqualifiedImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadPic(YSWaitActivity.this, unAcceptPhoto, R.drawable.ic_default_image, unqualifiedImg);
    }


    /**
     * Builds the acceptance payload from the uploaded photo key, the given signature key, the
     * current time and the login user, then posts it. Code 1 posts FreshMission so listening
     * screens reload, then closes this one; any other code or an error only shows a toast.
     */
    private void commit(String accpetSign){
        loadingDialog.show();
        LoginRecord.object user = LoginUtil.getUserInfo();
        if(user == null){
            DebugUtil.toast("网络异常~");
            return;
        }

        // The local bean shadows the field, so the danger id is read through this.bean.
        YSOkBean bean = new YSOkBean();
        bean.acceptPhoto = acceptPhoto;
        bean.acceptSign = accpetSign;
        bean.acceptTime = DateUtil.getNowTime();
        bean.acceptUserId = user.id + "";
        bean.acceptUserName = user.userName + "";
        bean.hiddenDangerId = this.bean.id + "";
        bean.state = "3"; // 隐患状态：3-验收合格
        HttpUtil.getInstance().ysOk(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskYsRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RiskYsRecord result) {
                        loadingDialog.dismiss();
                        if(result == null || result.code != 1){
                            DebugUtil.toast( "网络异常~");
                            return;
                        }
                        DebugUtil.toast("验收成功~");
                        EventBus.getDefault().post(new MainBus.FreshMission());
                        finish();
                    }
                });
    }

    /**
     * Sends a department decision for the loaded record: approveDept passes 1 with an empty
     * opinion and rejectDept passes 2 with the typed reason. A missing login user or record stops
     * before the loading dialog is shown.
     */
    private void deptapprove(int deptApproveResult,String suggests){
        LoginRecord.object user = LoginUtil.getUserInfo();
        if(user == null || bean == null){
            DebugUtil.toast("网络异常~");
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().deptApprove(user.id + "",bean.id + "",deptApproveResult + "",suggests)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeptapproveRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DeptapproveRecord result) {
                        loadingDialog.dismiss();
                        if(result == null || result.code != 1){
                            DebugUtil.toast( "网络异常~");
                            return;
                        }
                        DebugUtil.toast("操作成功~");
                        EventBus.getDefault().post(new MainBus.FreshMission());
                        // The cache refresh below still runs after finish(), because finish only
                        // schedules teardown; it runs only when caching is enabled and the device
                        // is online, and any exception from it is printed and ignored.
                        finish();

                        // 离线缓存
                        if(LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(YSWaitActivity.this)){
                            try { RectifyTasksCache.getInstance().startCache(false,null);
                            } catch (Exception e) {e.printStackTrace();}
                        }

                    }
                });
    }


    /**
     * Prepares what initData relies on: the intent extras, the loading dialog, the login user and
     * the location client. It also registers this activity on EventBus, which onDestroy undoes.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
        setTitleStr("待验收");
        Intent intent = getIntent();
        if(intent != null){
            state = intent.getStringExtra("state");
            id = intent.getStringExtra("id");
            disUserId = intent.getStringExtra("disUserId");
        }
        loadingDialog = new LoadingDialog(this,-1,null);
        userInfo = LoginUtil.getUserInfo();
        if(userInfo != null){
            mUnitType = userInfo.unitType;
            tv_danger_updata.setVisibility(userInfo.isSafetyOfficer == 1 ? View.VISIBLE : View.GONE);
        }
        // Requests high-accuracy fixes in bd09ll coordinates with address and location
        // description, so the listener can build watermark text.
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocationClient.setLocOption(option);
        // Each fix with a non-empty address overwrites address as the address, two spaces, then
        // the description or nothing when the description is null.
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (!TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    address = bdLocation.getAddrStr()+"  "+(bdLocation.getLocationDescribe() == null ? "" : bdLocation.getLocationDescribe());
                }
            }
        });
        mLocationClient.start();

        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{R.drawable.icon_share}),
                (position, view) -> shareScreenshot(position, view));

        mSignUrl = SPUtil.getString("psd");
    }

    /**
     * Also re-run after edits, reports, rewards and cause changes, so it reloads everything: it
     * starts the presenter's report-upward check, then fetches the record with the current user's
     * id and name. On success it stores and renders the record before asking for the action bars,
     * so getPermission runs only after a record is loaded.
     */
    @Override
    public void initData() {
        presenter.checkPermission(disUserId, id);
        loadingDialog.show();
        HttpUtil.getInstance().getNotZgRiskData(id,"" + LoginUtil.getUserInfo().id, LoginUtil.getUserInfo().userName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<NotZgRiskDetailRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常！");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(NotZgRiskDetailRecord result) {
                        loadingDialog.dismiss();
                        if(result == null || result.code != 1 || result.object == null){
                            DebugUtil.toast(result.message);
                            return;
                        }
                        bean = result.object;
                        showData(result.object);
                        getPermission();
                    }
                });

    }

    private int amount;
    /**
     * bigCateType starts as the record's classify value and is replaced by the edit dialog's
     * choice; rewardState is -1 (no reward), 0 (not yet rewarded) or 1 (rewarded), and only 0 lets
     * a tap on the reward button query permission.
     */
    private int bigCateType,showReward = 0,rewardState = 0;


    /**
     * Renders one record and captures the values later actions send back: bean, bigCateType,
     * cateShortId, rewardState and dangerPhoto. Optional sections are hidden when their text is
     * blank.
     */
    private void showData(NotZgRiskDetailRecord.ObjectBean maData) {
        bean = maData;

        // 隐患来源
        String source = StringUtil.empty(maData.source);
        // Known source labels each get their own color; an unknown non-empty label keeps the
        // layout color, and an empty source is shown as manual inspection (人工排查) with that label's
        // color.
        if(!TextUtils.isEmpty(source)){
            tv_source.setText(source);
            switch (source){
                case "微信上报":
                    tv_source.setTextColor(getResources().getColor(R.color.cl_36BF11));
                    break;
                case "人工排查":
                    tv_source.setTextColor(getResources().getColor(R.color.cl_02A2FD));
                    break;
                case "视频分析":
                    tv_source.setTextColor(getResources().getColor(R.color.cl_F3D000));
                    break;
                case "工控监测":
                    tv_source.setTextColor(getResources().getColor(R.color.cl_ff2d55));
                    break;
                case "定位围栏":
                    tv_source.setTextColor(getResources().getColor(R.color.cl_FF9100));
                    break;
            }
        }else {
            tv_source.setText("人工排查");
            tv_source.setTextColor(getResources().getColor(R.color.cl_02A2FD));
        }

        // 延期审批信息
        if(TextUtils.isEmpty(StringUtil.empty(maData.delayApprPeron)) || maData.delayApprResult == 0){//延期未审批
        }else {//延期已审批
            // Reached only when an approver name exists and the result is non-zero; 1 shows agree,
            // 2 shows disagree, and any other value leaves the result text as laid out.
            ll_delay_result.setVisibility(View.VISIBLE);
            tv_delayApprPeron.setText(StringUtil.empty(maData.delayApprPeron));
            if(maData.delayApprResult == 1 ){
                tv_delayApprResult.setText("同意");
            }else if(maData.delayApprResult == 2){
                tv_delayApprResult.setText("不同意");
            }
            tv_delayApprOpinion.setText(StringUtil.empty(maData.delayApprOpinion));
            tv_delayApprTime.setText(StringUtil.empty(maData.delayApprTime));
        }

        // Reward UI appears only when the record has a discoverer (discoverUserId != 0); state -1
        // sets the text but keeps the button hidden, and a value outside -1..1 leaves the button
        // as laid out.
        if(maData.discoverUserId != 0){
            rewardState = maData.rewardState;
            if(rewardState == -1){
                tv_reward.setText("不奖励");
                tv_reward.setBackgroundResource(R.drawable.bg_drawable_orange6);
                tv_reward.setVisibility(View.GONE);
            }else if(rewardState == 0){
                tv_reward.setText("未奖励");
                tv_reward.setBackgroundResource(R.drawable.bg_drawable_red6);
                tv_reward.setVisibility(View.VISIBLE);
            }else if(rewardState == 1){
                tv_reward.setText("已奖励");
                tv_reward.setBackgroundResource(R.drawable.bg_drawable_blue6);
                tv_reward.setVisibility(View.VISIBLE);
            }
        }else {
            tv_reward.setVisibility(View.GONE);
        }

        // Marker shown only for hiddenType 1.
        iv_ssp.setVisibility(maData.hiddenType==1?View.VISIBLE:View.GONE);

        tv_risk_name.setText(maData.dangerName);
        tv_danger_position.setText(maData.dangerPosition);
        tv_risk_level1.setText(LevelUtil.getRiskType(maData.dangerLevel));
        tv_check_type.setText(maData.checkType);
        tv_risk_level2.setText(LevelUtil.getDangerNumToLmType(maData.riskPointLevel));
        tv_zg_lx.setText(maData.rectifyTypeName);
        int riskPointLevel = maData.riskPointLevel;
        // Point levels 1, 2 and 3 get red, orange and yellow text; any other value, including 0,
        // falls back to the main blue color.
        if(riskPointLevel == 1){
            tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_red));
        }else if(riskPointLevel == 2){
            tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_orange));
        }else if(riskPointLevel == 3){
            tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_yellow));
        }else {
            tv_risk_level2.setTextColor(getResources().getColor(R.color.cl_main_blue));
        }
        bigCateType = maData.classify;
        tv_risk_classify.setText(StringUtil.empty(maData.bigCateName));
        cateShortId = maData.subClassify;
        tv_risk_subClassify.setText(StringUtil.empty(maData.cateNameStr));

        // With one argument, isNoneBlank is true only for a non-null string that is not all
        // whitespace, so an empty source name hides the whole row.
        if(StringUtils.isNoneBlank(maData.dangerSourceName)){
            tv_danger_source.setText("" + maData.dangerSourceName);
            ll_danger_source.setVisibility(View.VISIBLE);
        }else {
            ll_danger_source.setVisibility(View.GONE);
        }

        tv_consequence.setText(StringUtil.empty(maData.effects));
        tv_found_time.setText(maData.discoverTime + "");

        dangerPhoto = maData.dangerPhoto;
        // Extra gallery entries for both media previews: the rectifier signature with its caption
        // when the record has one, otherwise nothing.
        List<Pair<String, String>> copyList = new ArrayList<>();
        if(!TextUtils.isEmpty(maData.rectifySign)) {
            copyList.add(new Pair<>(maData.rectifySign, "整改人签名"));
        }
        img_video_top.setNetData(this, "隐患视图", dangerPhoto, key -> {
            previewTopImages(copyList,key);
        });

        tv_desc.setText(maData.dangerDesc + "");
        tv_rectify_measures.setText(StringUtil.empty(maData.rectifyMeasures));
        // An empty or null discoverer name is shown as anonymous (匿名).
        tv_discover_name.setText(TextUtils.isEmpty(maData.discoverUserName) ? "匿名" : ( maData.discoverUserName + ""));
        // A long press opens the discoverer's detail screen; returning true consumes the press.
        tv_discover_name.setOnLongClickListener(v -> {
            return showDiscoverUser(maData,v);
        });

        if(SPUtil.getInt("longji") == 1){
            longji_layout.setVisibility(View.VISIBLE);
        }
        tv_inspect_type.setText(StringUtil.empty(maData.hiddenCheckType)); // 排查方式
        tv_subclass.setText(StringUtil.empty(maData.hiddenLevelSub)); // 子级
        tv_repeat.setText(StringUtil.empty(maData.repeatShow)); // 是否重复
        tv_opinion.setText(StringUtil.empty(maData.awardAdvice)); // 奖惩意见
        tv_hidden_danger_type.setText(StringUtil.empty(maData.hiddenLgType)); // 隐患类型
        tv_duty_area.setText(StringUtil.empty(maData.dutyArea)); // 责任区域（或地点）
        // copyFor is parsed as a JSON array of users whose names are joined with full-width
        // commas; a null or empty list leaves the copy-to field untouched.
        List<UserBean> userBeanList = GsonUtil.getGson().fromJson(maData.copyFor, new TypeToken<List<UserBean>>() {}.getType());
        if (userBeanList != null && userBeanList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < userBeanList.size(); i++) {
                stringBuffer.append(userBeanList.get(i).userName);
                stringBuffer.append("，");
            }
            // Drops the comma after the last name, so users A and B give "A，B" rather than "A，B，".
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            tv_cc_name.setText(stringBuffer.toString());
        }

        // 整改历史
        List<NotZgRiskDetailRecord.ObjectBean.RectifyHisBean> hisList = maData.hiddenDangerRectifyHisList;
        // Each history entry becomes "name：term", with a newline between entries but none after
        // the last, so two entries give two lines.
        if(hisList != null && hisList.size() > 0){
            ll_rectifyhis.setVisibility(View.VISIBLE);
            StringBuffer info = new StringBuffer();
            for (int i = 0; i < maData.hiddenDangerRectifyHisList.size(); i++) {
                NotZgRiskDetailRecord.ObjectBean.RectifyHisBean hisBean = maData.hiddenDangerRectifyHisList.get(i);
                info.append(hisBean.rectifyUserName);
                info.append("：");
                info.append(hisBean.rectifyTerm);
                if(i != maData.hiddenDangerRectifyHisList.size() - 1){
                    info.append("\n");
                }
            }
            tv_rectifyhis.setText(info.toString());
        }else {
            ll_rectifyhis.setVisibility(View.GONE);
        }

        tv_last_time.setText("" + maData.rectifyTerm);
        tv_now_time.setText("" + maData.rectifyTime);


        // Both times must parse as yyyy-MM-dd HH:mm:ss; a null or differently formatted value
        // throws, is printed, and leaves the color unchanged.
        try {
            // 整改时间晚于整改期限时标红
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String rectifyEndTime = maData.rectifyTime;
            String checkTime = maData.rectifyTerm;
            Date endDate = date.parse(rectifyEndTime);
            Date toDate = date.parse(checkTime);
            long rectifyEndTimeLong = endDate.getTime();
            long toDateTime = toDate.getTime();
            // Only a rectification time strictly later than the term turns red; equal times keep
            // the default color.
            if(rectifyEndTimeLong > toDateTime){
                tv_now_time.setTextColor(getResources().getColor(R.color.cl_red));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_reason.setText(StringUtil.empty(maData.reasonAnalysis));
        tv_solution.setText(maData.rectifyMeasure + "");

        String rectifyPhoto = maData.rectifyPhoto;
        img_video_bottom.setNetData(this, "整改后视图", rectifyPhoto, key -> {
            previewBottomImages(copyList,key);
        });
        tv_spend.setText(maData.rectifyMoney + "");
        tv_zg_user_name.setText(maData.rectifyUserName + "");
        tv_zg_user_name.setOnLongClickListener(v -> {
            return showRectifyUser(maData,v);
        });

        // Taps on the thumbnail open the gallery at the signature; with no signature the view is
        // hidden and gets no listener.
        if(!TextUtils.isEmpty(maData.rectifySign)){
            GlideUtil.loadPic(this, maData.rectifySign, R.drawable.ic_photo_holder, iv_ys);
            iv_ys.setOnClickListener(v -> {
                previewSign(maData, copyList,v);
            });
        }else {
            iv_ys.setVisibility(View.GONE);
        }

        // The log button appears only once a record has loaded, and the click handler also checks
        // bean before opening the log list.
        iv_log.setVisibility(View.VISIBLE);

        if("".equals(maData.acceptUserName)){
            ysPeople.setText("");
        }else {
            ysPeople.setText(maData.acceptUserName);
        }

        if(StringUtils.isNoneBlank(maData.delayReason)){
            ll_delay_reason.setVisibility(View.VISIBLE);
            setText(tv_delay_reason,maData.delayReason,"");
        }else {
            ll_delay_reason.setVisibility(View.GONE);
        }

        // 整改要求
        if(StringUtils.isNoneBlank(maData.rectifyRequire)){
            rectify_addvice_ll.setVisibility(View.VISIBLE);
            setText(rectify_addvice_tv,maData.rectifyRequire,"");
        }else {
            rectify_addvice_ll.setVisibility(View.GONE);
        }

        // 整改上传区域
        if(StringUtils.isNoneBlank(maData.hdArea)){
            upload_area_ll.setVisibility(View.VISIBLE);
            setText(upload_area_tv,maData.hdArea,"");
        }else {
            upload_area_ll.setVisibility(View.GONE);
        }

    }


    /**
     * Opens the rectifier's detail screen; returning true consumes the long press.
     */
    private boolean showRectifyUser(NotZgRiskDetailRecord.ObjectBean maData, View v) {
        LoginUtil.toUserDetail(this,maData.rectifyUserId,maData.rectifyUserName);
        return true;
    }

    /**
     * Opens the gallery at the rectifier signature key, with the same extra list and both media
     * strips as the other previews.
     */
    private void previewSign(NotZgRiskDetailRecord.ObjectBean maData, List<Pair<String, String>> list , View view) {

        GalleryUtil.toGallery(this, maData.rectifySign ,list, img_video_top, img_video_bottom);
    }

    /**
     * Both strip previews call the gallery the same way; only the tapped key differs.
     */
    private void previewBottomImages(List<Pair<String, String>> copyList , final String key) {
        GalleryUtil.toGallery(this,key, copyList ,img_video_top, img_video_bottom);
    }

    private boolean showDiscoverUser(NotZgRiskDetailRecord.ObjectBean maData, View v) {
        LoginUtil.toUserDetail(this,maData.discoverUserId,maData.discoverUserName);
        return true;
    }

    private void previewTopImages(List<Pair<String, String>> copyList , final String key) {
        GalleryUtil.toGallery(this,key, copyList ,img_video_top, img_video_bottom);
    }

    /**
     * Sends the edited cause text with the record id and the init-time login user, so it needs
     * both a loaded record and a logged-in user. The outcome arrives in modifySuccess or
     * modifyError.
     */
    private void reasonUpdate(String operator) {
        Map<String,Object> params  = new HashMap<>();
        params.put("hiddenDangerId",bean.id);
        params.put("loginUserId",userInfo.id);
        params.put("loginUserName",userInfo.userName);
        params.put("reasonAnalysis",operator);
        DebugUtil.gsonString(params);
        modifyPresenter.reasonModify(params);
    }

    /**
     * Reloads the record so the new cause text is shown.
     */
    @Override
    public void modifySuccess(String result) {
        loadingDialog.dismiss();
        DebugUtil.toast(result);
        initData();
    }

    @Override
    public void modifyError(String result) {
        loadingDialog.dismiss();
        DebugUtil.toast(result);
    }

    /**
     * Handles two kinds of results: the consequence list started by getConsequence, and camera
     * results from the media picker. Exceptions from either path are printed and the result is
     * dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Joins the selected items' content fields with commas into the open edit dialog, so
            // two items give "c1,c2" and an empty selection gives an empty string.
            if(requestCode == 140 && resultCode == 101){ // 选择后果
                if(data != null){
                    ArrayList results = data.getParcelableArrayListExtra("result");
                    StringBuilder ids = new StringBuilder();
                    if(CollectionUtil.notEmpty(results)){
                        for (int i = 0; i < results.size(); i++) {
                            if(i != 0){
                                ids.append(",");
                            }
                            ids.append(((SelectByTypeAndIdRecord.ObjectBean) results.get(i)).content);
                        }
                    }
                    mDangerUpdateDialog.setResultStr(ids.toString());
                }
                // Returning here keeps consequence results away from the media picker parser
                // below.
                return;
            }
            // Only the first returned photo is used; it is stamped, the original file deleted and
            // the stamped copy uploaded.
            List<String> photos = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode,data);
            if (photos != null && photos.size() > 0) {
                final String path = photos.get(0);
                String photo = getMarkBitmapPath(path);
                FileUtil.deleteFile(path);
                upLoadYsImg(photo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_reason_update:// 原因分析修改
                new CommonInPutDialog(this, "原因分析", "请输入", true, "确认", "取消", this::reasonUpdate).show();
                break;
            case R.id.tv_ok: // 通过
                // Set before the dialog opens so a photo taken from inside it is routed to the
                // acceptance view.
                mTakePhotoType = 0;
                getSign();
                break;
            case R.id.tv_refuse: // 验收不合格
                mTakePhotoType = 1;
                // The reason typed here is sent by refuse together with any rejection photo
                // already uploaded.
                unqualified = new CommonInPutDialog(this, "验收不合格", "", "确认", "取消", this::refuseWithReason);
                unqualifiedImg = unqualified.getImg_iv();
                // The dialog's image view is the camera trigger; upload results are shown back in
                // the same view.
                unqualifiedImg.setOnClickListener(view -> pickUnqualifiedPhoto(view));
                unqualified.show();
                break;
            case R.id.tv_deptapprove_ok: // 审核通过
                new CommonDialog(this,"审核通过","是否审核通过？","确定","取消", () -> approveDept()).show();
                break;
            case R.id.tv_deptapprove_refuse: // 审核不通过
                new CommonInPutDialog(this, "审核不通过", "输入原因...", "确认", "取消", this::rejectDept).show();
                break;
            case R.id.tv_danger_updata: // 修改
                updateDanger();
                break;
            case R.id.iv_log: // 操作日志
                if(bean != null){
                    Intent intent = new Intent(this, LogListActivity.class);
                    intent.putExtra("id",bean.id);
                    startActivity(intent);
                }else {
                    DebugUtil.toast("数据异常~");
                }
                break;
            // "Report" sends 1 and "don't report" sends -1 to getRiskApprove; cancel sends
            // nothing.
            case R.id.danger_apply_cv: // 重大危险源隐患上报上级
                new CommonDialog2(this,"提示","请您选择是否将该条涉及重大危险源隐患上报到上级监管部门","上报","不上报","取消", new CommonDialog2.OnOKCancelListener() {
                    @Override
                    public void ok() {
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
            case R.id.tv_reward:// 发起奖励
                // Only an unrewarded record (state 0) queries reward permission; the answer
                // arrives in permissionSuccess or permissionError.
                if(rewardState == 0)
                rewardPresenter.qryRewardPermission(LoginUtil.getUserInfo().id,LoginUtil.getUserInfo().enterpriseId,Integer.parseInt(id),loadingDialog);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the report-upward decision for the loaded record; code 1 reloads everything, which
     * also repeats the permission check behind the report card.
     */
    private void getRiskApprove(int isOk){
        loadingDialog.show();
        HttpUtil.getInstance().getDangerRiskApprove(bean.id,isOk)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常！");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord result) {
                        loadingDialog.dismiss();
                        if(result == null || result.code != 1){
                            DebugUtil.toast(result.message);
                            return;
                        }
                        initData();
                        DebugUtil.toast(result.message);
                    }
                });
    }

    /**
     * Stops location updates before the base teardown, then removes the EventBus registration made
     * in init.
     */
    @Override
    protected void onDestroy() {
        if(mLocationClient != null){
            mLocationClient.stop();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.PhotoEditEvent event){
        // Only events carrying this activity's hashCode are handled, so edits meant for another
        // screen are ignored; the path then follows the same routing as a camera result.
        if(event == null|| event.hashCode != hashCode()){
            return;
        }
        upLoadYsImg(event.markPath);
    }

    /**
     * Asks which action bars the current user gets. An error, a code other than 1 or a missing
     * object hides both bars through showPermission(0,0); without a login user nothing changes.
     */
    private void getPermission() {
        LoginRecord.object user = LoginUtil.getUserInfo();
        if(user == null){
            return;
        }
        HttpUtil.getInstance().checkPermission(disUserId, id, user.id + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CheckPermissionRecord>() {

                    @Override
                    public void onError(Throwable e) {
                        showPermission(0,0);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CheckPermissionRecord result) {
                        if(result == null || result.code != 1 || result.object == null){
                            showPermission(0,0);
                            return;
                        }
                        CheckPermissionRecord.ObjectBean bean = result.object;
                        showPermission(bean.acceptanceButton,bean.deptApproveButton);

                    }
                });
    }

    /**
     * Only the value 1 shows a bar; every other value hides it.
     */
    private void showPermission(int yanshouPermission,int departmentPermission) {
        ll_bottom.setVisibility(yanshouPermission == 1 ? View.VISIBLE : View.GONE);
        ll_deptapprove.setVisibility(departmentPermission == 1 ? View.VISIBLE : View.GONE);

        scroll_view.postDelayed(() -> {
            scrollToBottom();
        }, 100);

    }

    private void approveDept(){
        deptapprove(1,"");
    }

    private void rejectDept(String opinion){
        deptapprove(2,opinion);
    }

    private void refuseWithReason(String operator) {
        refuse(operator);
    }

    /**
     * Posts the rejection with the reason and the rejection photo key, which is null when none was
     * uploaded. This path shows no loading dialog; code 1 posts FreshMission and closes the
     * screen.
     */
    private void refuse(String cause) {
        LoginRecord.object user = LoginUtil.getUserInfo();
        if(user == null || bean == null){
            DebugUtil.toast("网络异常~");
            return;
        }
        HttpUtil.getInstance().ysRefuse(""+ bean.id,""+ user.id,""+user.userName, cause,unAcceptPhoto)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskYsRefuseRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RiskYsRefuseRecord result) {
                        if(result == null || result.code != 1){
                            DebugUtil.toast( "网络异常~");
                            return;
                        }
                        DebugUtil.toast("操作成功~");
                        EventBus.getDefault().post(new MainBus.FreshMission());
                        finish();
                    }
                });
    }

    /**
     * Requests storage, camera, audio and fine location together; callers return right after, so
     * the camera opens only on a later tap once checkImgVideoPermission passes.
     */
    private void requestPermission(FragmentActivity context){
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Routes a finished photo by mTakePhotoType: type 0 fills the acceptance dialog's photo view,
     * type 1 fills the rejection dialog only while it is showing. Both upload under the "hycg/"
     * prefix; an empty path shows a toast instead.
     */
    private void upLoadYsImg(String photo){
        if(mTakePhotoType == 0){
            ImageView imageView = ysBottomDialog.findViewById(R.id.iv_photo);
            if(imageView != null) {
                if (!TextUtils.isEmpty(photo)) {
                    loadingDialog.show();
                    QiNiuUploadUtil.upLoadImg(photo, "hycg/", true, (key, info, res) -> onAcceptPhotoUploaded(photo, imageView, key, info, res), null);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }
        }else {
            // A photo arriving after the rejection dialog has closed is dropped without upload.
            if(unqualified.isShowing() && unqualifiedImg != null){
                if (!TextUtils.isEmpty(photo)) {
                    loadingDialog.show();
                    QiNiuUploadUtil.upLoadImg(photo, "hycg/", true, (key, info, res) -> onUnAcceptPhotoUploaded(photo,key, info, res), null);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }
        }
    }

    /**
     * Clears any earlier acceptance photo so each acceptance starts without one, then opens the
     * dialog with the stored signature key.
     */
    private void getSign(){
        acceptPhotoLocal = null;
        acceptPhoto = null;
        ysBottomDialog = new YsBottomDialogTwo(this, "验收合格", mSignUrl, true, new YsBottomDialogTwo.SignOrRefuseListener() {
            @Override
            public void signOk(File file, String comment) {
                DebugUtil.logTest(TAG,"file size="+file.length());
                // With a comment, the stored signature key is committed directly; without one, the
                // drawn signature file is uploaded first and commit runs from onSignUploaded.
                if(!TextUtils.isEmpty(comment)) {
                    commit(mSignUrl);
                }else {
                    upLoadImg(file.getPath());
                }
            }

            @Override
            public void refuse() {

            }
        });

        // The photo view is made visible and wired to editAcceptPhoto, so the acceptance photo is
        // optional but can be taken before signing.
        ImageView imageView = ysBottomDialog.findViewById(R.id.iv_photo);
        imageView.setVisibility(View.VISIBLE);

        imageView.setOnClickListener(view -> editAcceptPhoto(view));

        ysBottomDialog.show();
    }

    /**
     * Uploads the drawn signature; onSignUploaded continues to commit only when the upload
     * succeeds.
     */
    private void upLoadImg(String signatureImagePath) {
        loadingDialog.show();
        QiNiuUploadUtil.upLoadImg(signatureImagePath, "hycg/", true, (key, info, res) -> onSignUploaded(key, info, res), null);
    }

    /**
     * Draws the card into an ARGB_8888 bitmap of its current size, attaches a 200x200 thumbnail
     * and shares to the WEIXIN platform. A card with zero width or height makes createBitmap
     * throw, which lands in the catch and shows the failure toast.
     */
    private void shareScreenshot(int index, View view){
        try {
            // 生成Bitmap
            Bitmap bitmap = Bitmap.createBitmap(root_view.getWidth(), root_view.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // Drawing the card, not the window, limits the image to the record's content.
            root_view.draw(canvas);

            // 创建UMImage对象
            UMImage imageMedia = new UMImage(this, bitmap);
            // 设置缩略图
            UMImage thumbImage = new UMImage(this, ThumbnailUtils.extractThumbnail(bitmap, 200, 200));
            imageMedia.setThumb(thumbImage);

            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(imageMedia)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("分享失败");
        }
    }

    /**
     * Sends the new classification using bigCateType and cateShortId, which the dialog callback
     * sets just before, and reloads the record on code 1.
     */
    private void updateHidden(String hiddenTypeStr, String hiddenSubType, String dangerResultStr, String measuresStr) {
        loadingDialog.show();
        HttpUtil.getInstance().updateHiddenType(bean.id, bigCateType, cateShortId, hiddenTypeStr, hiddenSubType, dangerResultStr, measuresStr)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常！");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord result) {
                        loadingDialog.dismiss();
                        if(result == null || result.code != 1){
                            DebugUtil.toast(result.message);
                            return;
                        }
                        initData();
                        DebugUtil.toast(result.message);
                    }
                });

    }

    /**
     * Kept so onActivityResult can pass chosen consequences back into the open edit dialog.
     */
    private DangerUpdateDialog mDangerUpdateDialog;
    private int mUnitType;

    private void updateDanger() {
        // True only when both labels hold exactly those two texts; the dialog receives it with the
        // current category, consequence, description, type and measures.
        boolean realDanger = tv_danger_name.getText().toString().equals("隐患位置") && tv_risk_name.getText().toString().equals("三违登记");
        mDangerUpdateDialog = new DangerUpdateDialog.Builder(this)
                .setDialogData(bean.bigCateName, bean.cateNameStr, bigCateType, cateShortId, bean.effects, bean.dangerDesc, realDanger, bean.hiddenLgType, bean.rectifyMeasures)
                .setOnDialogClickListener(new DangerUpdateDialog.OnDialogClickListener() {
                    @Override
                    public void onClickConfirm(int hiddenType, int bigCategory, String hiddenTypeStr, String hiddenSubType, String dangerResultStr, String measuresStr) {
                        // The chosen ids are stored before the request so updateHidden sends them
                        // and later edits start from them.
                        bigCateType = hiddenType;
                        cateShortId = bigCategory;
                        updateHidden(hiddenTypeStr, hiddenSubType, dangerResultStr, measuresStr);
                    }

                    @Override
                    public void onClickDangerResult() {
                        getConsequence(140);
                    }
                })
                .build();
        mDangerUpdateDialog.show();
    }

    // 后果
    private void getConsequence(int requestCode){
        // Request code 140 is the value onActivityResult checks, together with result code 101, to
        // recognise the consequence list.
        Intent intent = new Intent(this, RiskConsequenceListActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Supplies the layout and theme the base class applies.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_layoutId = R.layout.ys_wait_activity;
        activity_theme = APP_THEME.WHITE_THEME;
    }





    /**
     * Stamps the address onto the photo, saves the stamped bitmap and returns the saved path for
     * upload.
     */
    private String getMarkBitmapPath(String photo) {
        // Without a location fix yet, the address comes from GPSUtils instead.
        if(TextUtils.isEmpty(address)){
            address = GPSUtils.getLocation(this);
        }
        return BitmapSaveUtil.saveBitmap(this,80, WaterMarkUtil.addWaterMark(this, photo, address));
    }

    /**
     * Without the image and video permissions it only requests them; the camera opens on a later
     * tap.
     */
    private void editAcceptPhoto(View v) {
        if(!PermissionUtils.checkImgVideoPermission(this)){
            requestPermission(this);
            return;
        }

        // No uploaded photo yet opens a camera-only picker with zero videos allowed; after an
        // upload, the tap opens the editor with the uploaded key and local path.
        if(TextUtils.isEmpty(acceptPhoto)){
            me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            picker.withMaxVideoSelectable(0);
            picker.build().show();
        }else {
            GalleryUtil.toOnePicByEdit(this,acceptPhoto,"验收视图",acceptPhotoLocal);
        }
    }

    // 验收不合格时拍照
    private void pickUnqualifiedPhoto(View v) {
        // Always opens the camera, so a new photo replaces the previous rejection photo once it
        // uploads.
        if(!PermissionUtils.checkImgVideoPermission(this)){
            requestPermission(this);
            return;
        }
        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        picker.withMaxVideoSelectable(0);
        picker.build().show();
    }

    @Override
    public void showData(NotZgRiskDetailRecord.ObjectBean maData, boolean isFromZg) {

    }

    /**
     * Any non-zero dangerSourceApprButton shows the report-upward card; 0 hides it.
     */
    @Override
    public void permissionResult(CheckPermissionRecord maData) {
        if(maData.object.dangerSourceApprButton == 0){// 不显示
            danger_apply_cv.setVisibility(View.GONE);
        }else {
            danger_apply_cv.setVisibility(View.VISIBLE);
        }
    }

    private RewardPresenter rewardPresenter;

    /**
     * Flag 1 opens the reward dialog prefilled from the permission answer and the loaded record;
     * any other flag shows a toast saying the user has no reward permission.
     */
    @Override
    public void permissionSuccess(RewardPermissionRecord.ObjectBean record) {
        if (record.getFlag() == 1) {
            RewardDialogBean bean = new RewardDialogBean();
            bean.amount = record.getAmount();
            bean.rewardType = record.getRewardType();
            bean.hdRewardType = record.getHdRewardType();
            bean.userName = this.bean.discoverUserName;
            bean.dangerSmall = this.bean.cateNameStr;
            bean.minRange = record.getRewardLow();
            bean.maxRange = record.getRewardUp();
            new RewardDialog(this, bean, new RewardDialog.OnCommitClickListener() {
                @Override
                public void onCommitClick(int state, String amount) {
                    DebugUtil.log("state=", state + ", amount=" + amount);

                    Map<String, Object> map = new HashMap<>();
                    map.put("hdId", Integer.parseInt(id));
                    map.put("userId", LoginUtil.getUserInfo().id);
                    map.put("userName", LoginUtil.getUserInfo().userName);
                    map.put("state",state);
                    map.put("rewardType", record.getRewardType());
                    map.put("hdRewardType", record.getHdRewardType());
                    map.put("cateId",YSWaitActivity.this.bean.subClassify);
                    // A fixed reward type "G" sends the amount from the permission answer; any
                    // other type sends the amount typed in the dialog.
                    if(record.getHdRewardType().equals("G")){
                        map.put("amount",record.getAmount());
                    }else {
                        map.put("amount",amount);
                    }
                    DebugUtil.gsonString(map);
                    rewardPresenter.rewardMoney(map,loadingDialog);
                }
            }).show();
        }else{
            DebugUtil.toast("您没有隐患奖励权限");
        }
    }
    @Override
    public void permissionError(String msg) {

    }

    /**
     * Reloads the record so the reward button reflects the new reward state.
     */
    @Override
    public void rewardSuccess(String msg) {
        initData();
    }

    @Override
    public void rewardError(String msg) {

    }
}
