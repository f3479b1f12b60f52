/*
 * Shows the detail of a hidden-danger record whose rectification has been accepted, and lets
 * permitted users act on it: edit its category, edit the reason analysis, approve or refuse it at
 * department level, report it to a higher authority, grant a reward, or share a screenshot.
 * initView reads the record id and discoverer id from the launching intent and creates the loading
 * dialog, and initData then asks the ZgOrTransPresenter for permissions and fetches the detail.
 * The private showData renders that detail and stores it in the bean field. After rendering,
 * getPermission runs a second permission query that toggles the department approval buttons and
 * scrolls to the bottom. Category edits, reason edits, reports and rewards reload through
 * initData, while department approval closes the screen instead.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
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

import androidx.cardview.widget.CardView;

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
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.UserBean;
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
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.SingleObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Every view id handled in onClick belongs to a field below that is marked needClick = true, so
 * the two must be kept in step when a clickable view is added.
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "deprecation", "unchecked"})
public class YSOkActivity extends BaseActivity implements View.OnClickListener, ZgOrTransIView, RewardView, ReasonModifyView {

    // Outer card of the detail; shareScreenshot draws exactly this view into the shared bitmap, so
    // anything outside it is not part of the screenshot.
    @ViewInject(id = R.id.root_view)
    private CardView root_view;

    @ViewInject(id = R.id.scroll_view)
    private ScrollView scroll_view;

    @ViewInject(id = R.id.ll_check_type)
    private LinearLayout ll_check_type;

    @ViewInject(id = R.id.tv_check_type)
    private TextView tv_check_type;

    @ViewInject(id = R.id.iv_ssp)
    private ImageView iv_ssp;

    @ViewInject(id = R.id.tv_danger_name)
    TextView tv_danger_name;

    @ViewInject(id = R.id.tv_danger_position)
    private TextView tv_danger_position;

    // Shows bean.dangerName; updateDanger reads this text back to decide whether the record
    // belongs to the fixed "三违登记" category.
    @ViewInject(id = R.id.tv_common_danger_type)
    private TextView tv_risk_name;

    // Opens the log list for the record; it is made visible only at the end of showData, once a
    // bean exists.
    @ViewInject(id = R.id.iv_log, needClick = true)
    private ImageView iv_log;

    @ViewInject(id = R.id.tv_risk_level1)
    private TextView tv_risk_level1;

    @ViewInject(id = R.id.tv_risk_classify)
    private TextView tv_risk_classify;

    @ViewInject(id = R.id.tv_risk_subClassify)
    private TextView tv_risk_subClassify;

    @ViewInject(id = R.id.tv_risk_level2)
    private TextView tv_risk_level2;

    @ViewInject(id = R.id.tv_zg_lx)
    private TextView tv_zg_lx;

    @ViewInject(id = R.id.tv_discover_name)
    private TextView tv_discover_name;

    @ViewInject(id = R.id.ll_danger_source)
    private LinearLayout ll_danger_source;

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

    @ViewInject(id = R.id.tv_reason)
    private TextView tv_reason;

    @ViewInject(id = R.id.tv_found_time)
    private TextView tv_found_time;

    @ViewInject(id = R.id.tv_danger_source)
    private TextView tv_danger_source;

    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video_top;

    @ViewInject(id = R.id.tv_desc)
    private TextView tv_desc;

    @ViewInject(id = R.id.tv_source)
    TextView tv_source;

    @ViewInject(id = R.id.tv_hidden_danger_type)
    TextView tv_hidden_danger_type;

    @ViewInject(id = R.id.tv_rectify_measures)
    private TextView tv_rectify_measures;

    @ViewInject(id = R.id.tv_last_time)
    private TextView tv_last_time;

    @ViewInject(id = R.id.tv_rectify_time)
    private TextView tv_rectify_time;

    @ViewInject(id = R.id.tv_solution)
    private TextView tv_solution;

    @ViewInject(id = R.id.tv_spend)
    private TextView tv_spend;

    @ViewInject(id = R.id.tv_zg_user_name)
    private TextView tv_zg_user_name;

    @ViewInject(id = R.id.ll_rectifyhis)
    private LinearLayout ll_rectifyhis;

    @ViewInject(id = R.id.tv_rectifyhis)
    private TextView tv_rectifyhis;

    @ViewInject(id = R.id.tv_ys_name)
    private TextView tv_ys_name;

    @ViewInject(id = R.id.tv_ys_time)
    private TextView tv_ys_time;

    @ViewInject(id = R.id.tv_duty_area)
    TextView tv_duty_area;

    @ViewInject(id = R.id.tv_cc_name)
    private TextView tv_cc_name;

    @ViewInject(id = R.id.tv_consequence)
    private TextView tv_consequence;

    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;

    @ViewInject(id = R.id.iv_ys)
    private CustomShapeImageView iv_ys;

    @ViewInject(id = R.id.iv_ys_photo)
    private CustomShapeImageView iv_ys_photo;

    @ViewInject(id = R.id.iv_zg)
    private CustomShapeImageView iv_zg;

    // The views marked needClick from here on are the action buttons dispatched in onClick.
    @ViewInject(id = R.id.tv_back, needClick = true)
    private TextView tv_back;

    // Shown only when the logged-in user has isSafetyOfficer == 1, as set in initView.
    @ViewInject(id = R.id.tv_danger_updata, needClick = true)
    TextView tv_danger_updata;

    @ViewInject(id = R.id.tv_reason_update, needClick = true)
    private TextView tv_reason_update;

    // Department approval button row, shown or hidden by the deptApproveButton flag returned to
    // getPermission.
    @ViewInject(id = R.id.ll_deptapprove)
    private LinearLayout ll_deptapprove;

    @ViewInject(id = R.id.tv_deptapprove_ok, needClick = true)
    private TextView tv_deptapprove_ok;

    @ViewInject(id = R.id.tv_deptapprove_refuse, needClick = true)
    private TextView tv_deptapprove_refuse;

    // Reward badge whose text, background and visibility follow rewardState in showData; a click
    // only acts while rewardState is 0.
    @ViewInject(id = R.id.tv_reward, needClick = true)
    private TextView tv_reward;

    // Report card, hidden when permissionResult receives dangerSourceApprButton == 0 and shown for
    // any other value.
    @ViewInject(id = R.id.danger_apply_cv, needClick = true)
    private CardView danger_apply_cv;

    // Delay approval result block; showData makes it visible only when an approver name exists and
    // delayApprResult is non-zero.
    @ViewInject(id = R.id.ll_delay_result)
    LinearLayout ll_delay_result;

    @ViewInject(id = R.id.tv_delayApprPeron)
    TextView tv_delayApprPeron;

    @ViewInject(id = R.id.tv_delayApprOpinion)
    TextView tv_delayApprOpinion;

    @ViewInject(id = R.id.tv_delayApprResult)
    TextView tv_delayApprResult;

    @ViewInject(id = R.id.tv_delayApprTime)
    TextView tv_delayApprTime;

    @ViewInject(id =R.id.ll_delay_reason)    private LinearLayout ll_delay_reason;

    @ViewInject(id =R.id.tv_delay_reason)    private TextView tv_delay_reason;

    @ViewInject(id = R.id.rectify_addvice_ll)
    private LinearLayout rectify_addvice_ll;

    @ViewInject(id = R.id.rectify_addvice_tv)
    private TextView rectify_addvice_tv;

    @ViewInject(id = R.id.upload_area_ll)
    private LinearLayout upload_area_ll;

    @ViewInject(id = R.id.upload_area_tv)
    private TextView upload_area_tv;

    // Discoverer id taken from the intent extra "disUserId" and sent with both permission queries.
    private String disUserId;
    // Record id from the intent extra "id"; the reward calls pass it through Integer.parseInt, so
    // it must be a decimal integer string there.
    private String id;
    private String state;
    private String desc;
    private String dangerPhoto;
    private String rectifyPhoto;
    // Last detail loaded from the server, or null until the first successful load; the action
    // methods check it before sending requests.
    private NotZgRiskDetailRecord.ObjectBean bean;
    // Sub-category id, seeded from bean.subClassify in showData and replaced by the choice
    // confirmed in the category dialog before updateHidden sends it.
    private int cateShortId;
    // Top-level category id, seeded from bean.classify in showData and replaced the same way as
    // cateShortId.
    private int bigCateType;

    private int showReward;
    private int mUnitType;
    // Created in initView, so initView must run before initData or any request method that shows
    // it.
    private LoadingDialog loadingDialog;
    private LoginRecord.object userInfo;
    private ZgOrTransPresenter presenter;
    private RewardPresenter rewardPresenter;
    private ReasonModifyPresenter modifyPresenter;
    // Copied from bean.rewardState only when the record has a discoverer: -1 means not rewarded, 0
    // pending, 1 rewarded.
    private int rewardState;
    private int amount;
    // Kept so onActivityResult can fill the chosen consequences back into the category dialog that
    // launched the consequence list.
    private DangerUpdateDialog mDangerUpdateDialog;

    // The presenters report back through the ZgOrTransIView, RewardView and ReasonModifyView
    // callbacks this activity implements.
    @Override
    protected void bindMvp() {
        presenter = new ZgOrTransPresenter(this, this);
        rewardPresenter = new RewardPresenter(this);
        modifyPresenter = new ReasonModifyPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.ys_ok_activity;
    }

    // Two permission paths run here: the presenter's checkPermission answers in permissionResult
    // (report card), and getPermission is called only after the detail arrives (department buttons
    // and scrolling).
    @Override
    public void initData() {
        loadingDialog.show();
        presenter.checkPermission(disUserId, id);

        // The detail request is keyed by the record id plus the logged-in user's id, sent as a
        // string, and user name.
        HttpUtil.getInstance().getNotZgRiskData(id,
                "" + LoginUtil.getUserInfo().id,
                LoginUtil.getUserInfo().userName ).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<NotZgRiskDetailRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onSuccess(NotZgRiskDetailRecord record) {
                        loadingDialog.dismiss();
                        // The detail is rendered only when code is 1 and an object is present; any
                        // other response just shows the server message.
                        if (record != null && record.code == 1 && record.object != null) {
                            bean = record.object;
                            showData(record.object);
                            // Runs after showData so its scroll to the bottom happens once the new
                            // content is in place.
                            getPermission();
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

    // Required by the view interface but left empty; rendering is done by the private one-argument
    // showData overload.
    @Override
    public void showData(NotZgRiskDetailRecord.ObjectBean bean, boolean isCache) {

    }

    @Override
    public void initView() {
        setTitleStr("验收通过");
        Intent intent = getIntent();
        // The extras are read only when an intent exists; otherwise id and disUserId stay null and
        // are sent as such.
        if (intent != null){
            state = intent.getStringExtra("state");
            id = intent.getStringExtra("id");
            disUserId = intent.getStringExtra("disUserId");
        }

        userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            mUnitType = userInfo.unitType;

            int isSafetyOfficer = userInfo.isSafetyOfficer;
            // Anyone who is not a safety officer (any value other than 1) has the category edit
            // button removed from the layout.
            tv_danger_updata.setVisibility(isSafetyOfficer==1? View.VISIBLE : View.GONE);
        }
        loadingDialog = new LoadingDialog(this, -1, null);

        // Adds a single image button to the title bar that shares a screenshot when tapped.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.icon_share), (position, view) -> shareScreenshot(position, view));
    }

    /**
     * 截屏分享
     */
    private void shareScreenshot(int position, View view) {
        try {
            // The bitmap takes the card's current measured size; before layout that size is zero,
            // createBitmap throws, and the catch below reports the share as failed.
            Bitmap b = Bitmap.createBitmap(root_view.getWidth(), root_view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            root_view.draw(canvas);
            UMImage image = new UMImage(YSOkActivity.this, b);
            // 缩略图
            UMImage thumb = new UMImage(this, ThumbnailUtils.extractThumbnail(b, 200, 200));
            image.setThumb(thumb);
            // Shares the screenshot directly to the WEIXIN platform through the Umeng share SDK.
            new ShareAction(YSOkActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("分享失败");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_log:
                if (bean != null) {
                    Intent intent = new Intent(this, LogListActivity.class);
                    intent.putExtra("id", bean.id);
                    startActivity(intent);
                } else {
                    DebugUtil.toast("数据异常~");
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_danger_updata:
                updateDanger();
                break;
            case R.id.tv_reason_update:
                // The text entered here is sent unchanged as the new reason analysis; the result
                // arrives in modifySuccess or modifyError.
                new CommonInPutDialog(this, "原因分析", "请输入", true, "确认", "取消", new CommonInPutDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(String text) {
                        reasonUpdate(text);
                    }
                }).show();
                break;
            case R.id.tv_deptapprove_ok:
                // Passing needs only a confirmation, while refusing needs a typed reason that
                // becomes the opinion.
                new CommonDialog(this, "审核通过", "是否审核通过？", "确定",  "取消",  () -> passDeptApprove()).show();
                break;
            case R.id.tv_deptapprove_refuse:
                new CommonInPutDialog(this, "审核不通过", "输入原因...", "确认", "取消", (text)-> refuseDeptApprove(text)).show();
                break;
            case R.id.tv_reward:
                // Pending rewards (rewardState 0) are the only case that asks for permission; the
                // answer opens the reward dialog in permissionSuccess.
                if (rewardState == 0) {
                    rewardPresenter.qryRewardPermission(LoginUtil.getUserInfo().id, LoginUtil.getUserInfo().enterpriseId, Integer.parseInt(id), loadingDialog);
                }
                break;
            case R.id.danger_apply_cv:
                // The three-button dialog maps "上报" to state 1 and "不上报" to state -1; cancelling
                // sends nothing.
                new CommonDialog2(this, "提示", "请您选择是否将该条涉及重大危险源隐患上报到上级监管部门",
                        "上报", "不上报",
                        "取消", new CommonDialog2.OnOKCancelListener() {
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
            default:
                break;
        }
    }

    /**
     * 隐患上报审批
     */
    private void getRiskApprove(int state){
        if (bean == null) {
            DebugUtil.toast("数据异常~");
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().getDangerRiskApprove(bean.id,state).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {}

                    @Override
                    public void onSuccess(BaseRecord record) {
                        loadingDialog.dismiss();
                        if (record != null && record.code == 1){
                            // Reloads before showing the message, so the loading dialog reappears
                            // while the refreshed detail is fetched.
                            initData();
                            DebugUtil.toast(record.message);
                        }else {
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

    /**
     * 部门审核不通过
     */
    private void refuseDeptApprove(String opinion){
        // State 2 marks a refusal and carries the typed reason as the opinion.
        deptapprove(2, opinion);
    }

    /**
     * 部门审核通过
     */
    private void passDeptApprove(){
        // State 1 marks approval; no opinion is sent, only an empty string.
        deptapprove(1, "");
    }

    /**
     * 部门审核
     */
    private void deptapprove(int state, String opinion){
        LoginRecord.object userInfo = LoginUtil.getUserInfo();

        if (userInfo == null || bean == null){
            DebugUtil.toast("网络异常~");
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().deptApprove(userInfo.id + "", bean.id+"", state + "", opinion).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeptapproveRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(DeptapproveRecord record) {
                        loadingDialog.dismiss();
                        if (record != null && record.code == 1){
                            DebugUtil.toast("操作成功~");
                            // Posted before finish so the screen that opened this one can refresh
                            // its mission list.
                            EventBus.getDefault().post(new MainBus.FreshMission());
                            // finish does not stop this method; the cache refresh below still runs
                            // after the activity is marked finishing.
                            finish();
                            if (LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(YSOkActivity.this)){
                                // Cache refresh failures are only logged, because the approval has
                                // already succeeded on the server.
                                try {
                                    RectifyTasksCache.getInstance().startCache(false, null);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }else{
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

    // Asks the server which buttons this user may see for the record; only the department approval
    // row is driven from here.
    private void getPermission(){
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo == null){
            return;
        }
        HttpUtil.getInstance().checkPermission(disUserId, id, userInfo.id + "").compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CheckPermissionRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(CheckPermissionRecord record) {
                        if (record != null && record.code == 1 && record.object!=null){
                           // Department buttons are shown only when deptApproveButton is exactly
                           // 1; a failed or empty answer leaves the row as it was.
                           ll_deptapprove.setVisibility(record.object.deptApproveButton == 1? View.VISIBLE : View.GONE);
                        }
                        // Both outcomes scroll to the bottom, posted 100 ms later on the UI thread
                        // so the scroll runs after the content just set by showData has been laid
                        // out.
                        scroll_view.postDelayed(() -> scrollToBottomOnSuccess(), 100);
                    }

                    @Override
                    public void onError(Throwable e) {
                        scroll_view.postDelayed(() -> scrollToBottomOnError(), 100);
                    }

                    private void scrollToBottomOnSuccess() {
                        scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                    }

                    private void scrollToBottomOnError() {
                        scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
    }

    // Opens the category edit dialog filled with the record's current category names, category
    // ids, consequences, description and rectification measures.
    private void updateDanger() {
        if (bean == null) {
            DebugUtil.toast("数据异常~");
            return;
        }
        // The flag is true only when the shown danger name exactly equals "三违登记"; the dialog
        // receives it along with the rest of the record data.
        boolean isThreeIllegal = TextUtils.equals("三违登记", tv_risk_name.getText().toString());
        mDangerUpdateDialog = new DangerUpdateDialog.Builder(this).setDialogData(bean.bigCateName, bean.cateNameStr, bigCateType, cateShortId, bean.effects, bean.dangerDesc, isThreeIllegal, bean.hiddenLgType, bean.rectifyMeasures)
                .setOnDialogClickListener(new DangerUpdateDialog.OnDialogClickListener() {
                    @Override
                    public void onClickConfirm(int type, int typeSmall, String bigType, String smallType, String result, String desc) {
                        // The chosen ids are stored first because updateHidden reads these fields
                        // rather than taking ids as arguments.
                        bigCateType = type;
                        cateShortId = typeSmall;
                        updateHidden(bigType, smallType, result, desc);
                    }

                    @Override
                    public void onClickDangerResult() {
                        // Request code 140 is the one onActivityResult matches for consequence
                        // picks.
                        getConsequence(140);
                    }
                }).build();
        mDangerUpdateDialog.show();
    }

    // Starts the consequence list for a result under the given request code and plays the shared
    // transition animation.
    private void getConsequence(int whichActivity) {
        Intent it = new Intent(YSOkActivity.this, RiskConsequenceListActivity.class);
        // 事件后果 requestcode 140
        startActivityForResult(it, whichActivity);
        IntentUtil.startAnim(this);
    }

    // Sends the edited category ids and names, consequence text and description for the loaded
    // record, then reloads the detail on code 1.
    private void updateHidden(String bigType, String smallType, String result, String desc) {
        loadingDialog.show();
        HttpUtil.getInstance().updateHiddenType(bean.id, bigCateType, cateShortId, bigType, smallType, result, desc)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {}

            @Override
            public void onSuccess(BaseRecord record) {
                loadingDialog.dismiss();
                if (record != null && record.code == 1){
                    initData();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a consequence pick (request 140) that returned result code 101 with data is
        // handled; anything else is ignored.
        if (requestCode == 140 && resultCode == 101 && data != null) {
            List<SelectByTypeAndIdRecord.ObjectBean> consequences = data.getParcelableArrayListExtra("result");
            StringBuilder sb = new StringBuilder();
            // Joins the picked contents with commas, for example "A", "B" and "C" become "A,B,C";
            // an empty or missing list gives an empty string.
            if (CollectionUtil.notEmpty(consequences)) {
                for (int i = 0; i < consequences.size(); i++) {
                    if(i != 0) {
                        sb.append(",");
                    }
                    sb.append(consequences.get(i).content);
                }
            }
            // The dialog is always the one made in updateDanger, because only that dialog can
            // launch request 140.
            mDangerUpdateDialog.setResultStr(sb.toString());
        }
    }

    // Builds the reason-analysis request from the loaded record and the user captured in initView,
    // then hands it to the presenter, which answers in modifySuccess or modifyError.
    private void reasonUpdate(String reasonAnalysis) {
        if (bean == null || userInfo == null) {
            DebugUtil.toast("数据异常~");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("hiddenDangerId", bean.id);
        map.put("loginUserId", userInfo.id);
        map.put("loginUserName", userInfo.userName);
        map.put("reasonAnalysis", reasonAnalysis);
        // Logs the request map as JSON before it is sent.
        DebugUtil.gsonString(map);
        modifyPresenter.reasonModify(map);
    }

    // Answer to the presenter's checkPermission from initData; a dangerSourceApprButton of 0 hides
    // the report card and any other value shows it.
    @Override
    public void permissionResult(CheckPermissionRecord record) {
        if (record.object.dangerSourceApprButton == 0) {
            danger_apply_cv.setVisibility(View.GONE);
        } else {
            danger_apply_cv.setVisibility(View.VISIBLE);
        }
    }

    // Opens the reward dialog only when the permission flag is 1, prefilled with the server
    // amount, reward types, allowed range, discoverer name and sub-category name.
    @Override
    public void permissionSuccess(RewardPermissionRecord.ObjectBean record) {
        if (record.getFlag() == 1) {
            // This local bean shadows the field, so the record data below is read through
            // this.bean.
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
                    // The reward request carries the record id, the rewarding user, the state
                    // chosen in the dialog, both reward types and the record's sub-category.
                    map.put("hdId", Integer.parseInt(id));
                    map.put("userId", LoginUtil.getUserInfo().id);
                    map.put("userName", LoginUtil.getUserInfo().userName);
                    map.put("state", state);
                    map.put("rewardType", record.getRewardType());
                    map.put("hdRewardType", record.getHdRewardType());
                    map.put("cateId", YSOkActivity.this.bean.subClassify);
                    // A hdRewardType of "G" sends the server-given amount; for any other type the
                    // amount typed in the dialog is sent.
                    if (record.getHdRewardType().equals("G")) {
                        map.put("amount", record.getAmount());
                    } else {
                        map.put("amount", amount);
                    }
                    DebugUtil.gsonString(map);
                    rewardPresenter.rewardMoney(map, loadingDialog);
                }
            }).show();
        } else {
            DebugUtil.toast("您没有隐患奖励权限");
        }
    }

    @Override
    public void permissionError(String errorMsg) {

    }

    // A successful reward reloads the detail, so rewardState and the badge update from the server.
    @Override
    public void rewardSuccess(String successMsg) {
        initData();
    }

    @Override
    public void rewardError(String errorMsg) {

    }

    // Renders every section of the detail and wires the gallery and user-detail handlers; it also
    // stores the record and seeds the category ids used by the edit dialog.
    @SuppressLint("SimpleDateFormat")
    private void showData(NotZgRiskDetailRecord.ObjectBean bean) {
        this.bean = bean;
        String source = StringUtil.empty(bean.source);
        // An empty source is shown as "人工排查" in the same blue as that case; a source not listed in
        // the switch keeps its text with the default color.
        if (TextUtils.isEmpty(source)) {
            tv_source.setText("人工排查");
            tv_source.setTextColor(getResources().getColor(R.color.cl_02A2FD));
        } else {
            tv_source.setText(source);

            switch (source) {
                case "人工排查":
                    tv_source.setTextColor(getResources().getColor(R.color.cl_02A2FD));
                    break;
                case "微信上报":
                    tv_source.setTextColor(getResources().getColor(R.color.cl_36BF11));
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
        }

        // Result 1 shows "同意" and 2 shows "不同意"; any other non-zero result leaves the previous
        // result text in place.
        if (!TextUtils.isEmpty(StringUtil.empty(bean.delayApprPeron))
                && bean.delayApprResult != 0) {
            ll_delay_result.setVisibility(View.VISIBLE);
            tv_delayApprPeron.setText(StringUtil.empty(bean.delayApprPeron));
            if (bean.delayApprResult == 1) {
                tv_delayApprResult.setText("同意");
            } else if (bean.delayApprResult == 2) {
                tv_delayApprResult.setText("不同意");
            }
            tv_delayApprOpinion.setText(StringUtil.empty(bean.delayApprOpinion));
            tv_delayApprTime.setText(StringUtil.empty(bean.delayApprTime));
        }

        // Only records with a discoverer (discoverUserId != 0) can show the reward badge; a state
        // outside -1 to 1 leaves the badge as it was.
        if (bean.discoverUserId != 0) {
            this.rewardState = bean.rewardState;
            if (rewardState == -1) {
                tv_reward.setText("不奖励");
                tv_reward.setBackgroundResource(R.drawable.bg_drawable_orange6);
                // The "不奖励" text and background are set even though the badge is then hidden.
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
        // The marker icon shows only for hiddenType 1.
        iv_ssp.setVisibility(1 == bean.hiddenType ? View.VISIBLE : View.GONE);
        tv_risk_name.setText(bean.dangerName);
        tv_danger_position.setText(bean.dangerPosition);
        tv_risk_level1.setText(LevelUtil.getRiskType(bean.dangerLevel));
        tv_check_type.setText(bean.checkType);
        tv_risk_level2.setText(LevelUtil.getDangerNumToLmType(bean.riskPointLevel));
        tv_zg_lx.setText(bean.rectifyTypeName);

        // Point levels 1, 2 and 3 are colored red, orange and yellow; every other level uses the
        // main blue.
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
        tv_risk_classify.setText(StringUtil.empty(bean.bigCateName));
        cateShortId = bean.subClassify;
        tv_risk_subClassify.setText(StringUtil.empty(bean.cateNameStr));

            // With one argument isNoneBlank is true only for a non-null, non-whitespace name, so a
            // blank name hides the whole row.
            if (StringUtils.isNoneBlank(bean.dangerSourceName)) {
                tv_danger_source.setText("" + bean.dangerSourceName);
                ll_danger_source.setVisibility(View.VISIBLE);
            } else {
                ll_danger_source.setVisibility(View.GONE);
            }

            tv_consequence.setText(StringUtil.empty(bean.effects));
            tv_found_time.setText(bean.discoverTime + "");

            dangerPhoto = bean.dangerPhoto;
            // Label pairs of (image URL, caption) shared by every gallery opener below, in the
            // order rectifier signature, acceptance signature, acceptance photo; an empty URL is
            // left out, so with only an acceptance photo the list holds one entry.
            List<Pair<String, String>> list = new ArrayList<>();
            if (!TextUtils.isEmpty(bean.rectifySign)) {
                list.add(new Pair<>(bean.rectifySign, "整改人签名"));
            }
            if (!TextUtils.isEmpty(bean.acceptSign)) {
                list.add(new Pair<>(bean.acceptSign, "验收签名"));
            }
            if (!TextUtils.isEmpty(bean.acceptPhoto)) {
                list.add(new Pair<>(bean.acceptPhoto, "验收照片"));
            }
            // Tapping a media item opens the gallery at that item's URL, followed by the signature
            // and photo entries in list.
            img_video_top.setNetData(this, "隐患视图", dangerPhoto, (pos) -> openTopGallery(list, pos));

            tv_desc.setText(bean.dangerDesc + "");

            tv_rectify_measures.setText(StringUtil.empty(bean.rectifyMeasures));

            // A missing discoverer name shows as "匿名"; a long press still opens the user detail
            // with the record's discoverer id.
            tv_discover_name.setText(TextUtils.isEmpty(bean.discoverUserName) ? "匿名" : bean.discoverUserName + "");
            tv_discover_name.setOnLongClickListener((view) -> showDiscoverUserDetail(bean, view));

        // The extra inspection block stays hidden unless the stored "longji" flag is 1.
        if (SPUtil.getInt("longji") == 1) {
            longji_layout.setVisibility(View.VISIBLE);
        }
        tv_inspect_type.setText(StringUtil.empty(bean.hiddenCheckType));
        tv_subclass.setText(StringUtil.empty(bean.hiddenLevelSub));
        tv_repeat.setText(StringUtil.empty(bean.repeatShow));
        tv_opinion.setText(StringUtil.empty(bean.awardAdvice));
        tv_hidden_danger_type.setText(StringUtil.empty(bean.hiddenLgType));
        tv_duty_area.setText(StringUtil.empty(bean.dutyArea));

        // copyFor holds a JSON array of users; each name is followed by a full-width comma and the
        // last comma is removed, so two users "A" and "B" give "A，B". An empty array leaves the
        // copy field unchanged.
        List<UserBean> users = GsonUtil.getGson().fromJson(bean.copyFor, new TypeToken<List<UserBean>>() {
        }.getType());
        if (users != null && users.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < users.size(); i++) {
                UserBean user = users.get(i);
                sb.append(user.userName).append("，");
            }
            sb.delete(sb.length() - 1, sb.length());
            tv_cc_name.setText(sb.toString());
        }

        // Each history entry becomes a "name：deadline" line joined by newlines with none after the
        // last; an empty or missing list hides the section.
        List<NotZgRiskDetailRecord.ObjectBean.RectifyHisBean> rectifyHisBeans = bean.hiddenDangerRectifyHisList;
            if (rectifyHisBeans != null && rectifyHisBeans.size() > 0){
                ll_rectifyhis.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < bean.hiddenDangerRectifyHisList.size(); i++) {
                    NotZgRiskDetailRecord.ObjectBean.RectifyHisBean temp = bean.hiddenDangerRectifyHisList.get(i);
                    stringBuffer.append(temp.rectifyUserName).append("：").append(temp.rectifyTerm);
                    if (i != bean.hiddenDangerRectifyHisList.size() - 1){
                        stringBuffer.append("\n");
                    }
                }
                tv_rectifyhis.setText(stringBuffer.toString());
            }else {
                ll_rectifyhis.setVisibility(View.GONE);
            }
            tv_last_time.setText(bean.rectifyTerm + "");
            tv_rectify_time.setText(bean.rectifyTime + "");

            // Both times must match "yyyy-MM-dd HH:mm:ss"; rectification finished after the
            // deadline turns the rectification time red, and a missing or differently formatted
            // value is only logged and keeps the default color.
            try {
                Date rectifyDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.rectifyTime);
                Date rectifyTermTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.rectifyTerm);
                if (rectifyDate.getTime() > rectifyTermTime.getTime()) {
                    tv_rectify_time.setTextColor(getResources().getColor(R.color.cl_red));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            tv_reason.setText(StringUtil.empty(bean.reasonAnalysis));
            tv_solution.setText(bean.rectifyMeasure + "");

            rectifyPhoto = bean.rectifyPhoto;
            // The bottom media uses the same label list, so its gallery also continues into the
            // signatures and acceptance photo.
            img_video_bottom.setNetData(this, "整改后视图", rectifyPhoto, (pos) -> openBottomGallery(list, pos));

            tv_spend.setText(bean.rectifyMoney + "");

            tv_zg_user_name.setText(bean.rectifyUserName + "");
            tv_zg_user_name.setOnLongClickListener((view) -> showRectifyUserDetail(bean, view));

        tv_ys_name.setText(bean.acceptUserName + "");
        tv_ys_name.setOnLongClickListener((view) -> showAcceptUserDetail(bean, view));
        tv_ys_time.setText(bean.acceptTime + "");

        // Each signature or photo thumbnail is loaded only when its URL is non-empty; otherwise
        // the view is removed, and a tap opens the gallery at that image.
        if (!TextUtils.isEmpty(bean.acceptSign)) {
            GlideUtil.loadPic(this, bean.acceptSign, R.drawable.ic_photo_holder, iv_ys);
            iv_ys.setOnClickListener((view) -> openAcceptSignGallery(bean, list, view));
        } else {
            iv_ys.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.acceptPhoto)) {
            GlideUtil.loadPic(this, bean.acceptPhoto, R.drawable.ic_photo_holder, iv_ys_photo);
            iv_ys_photo.setOnClickListener((view) -> openAcceptPhotoGallery(bean, list, view));
        } else {
            iv_ys_photo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.rectifySign)) {
            GlideUtil.loadPic(this, bean.rectifySign, R.drawable.ic_photo_holder, iv_zg);
            iv_zg.setOnClickListener((view) -> openRectifySignGallery(bean, list, view));
        } else {
            iv_zg.setVisibility(View.GONE);
        }
        iv_log.setVisibility(View.VISIBLE);

        // The delay reason, rectification requirement and upload area rows each show only when
        // their text is non-blank.
        if (StringUtils.isNoneBlank(bean.delayReason)){
            setText(tv_delay_reason, bean.delayReason, "");
            ll_delay_reason.setVisibility(View.VISIBLE);
        }else{
            ll_delay_reason.setVisibility(View.GONE);
        }

        if (StringUtils.isNoneBlank(bean.rectifyRequire)){
            setText(rectify_addvice_tv, bean.rectifyRequire, "");
            rectify_addvice_ll.setVisibility(View.VISIBLE);
        }else{
            rectify_addvice_ll.setVisibility(View.GONE);
        }

        if (StringUtils.isNoneBlank(bean.hdArea)){
            setText(upload_area_tv, bean.hdArea, "");
            upload_area_ll.setVisibility(View.VISIBLE);
        }else{
            upload_area_ll.setVisibility(View.GONE);
        }

    }

    // Returns true so the long press is consumed and no click is delivered afterwards; the two
    // handlers below do the same for the rectifier and the acceptor.
    private boolean showDiscoverUserDetail(NotZgRiskDetailRecord.ObjectBean bean, View view) {
        LoginUtil.toUserDetail(this, bean.discoverUserId, bean.discoverUserName);
        return true;
    }

    private boolean showRectifyUserDetail(NotZgRiskDetailRecord.ObjectBean bean, View view) {
        LoginUtil.toUserDetail(this, bean.rectifyUserId, bean.rectifyUserName);
        return true;
    }

    private boolean showAcceptUserDetail(NotZgRiskDetailRecord.ObjectBean bean, View view) {
        LoginUtil.toUserDetail(this, bean.acceptUserId, bean.acceptUserName);
        return true;
    }

    // pos is the URL of the tapped item; the gallery starts there and also gets both media
    // layouts.
    private void openTopGallery(List<Pair<String, String>> list, String pos) {
        GalleryUtil.toGallery(this, pos, list, img_video_top, img_video_bottom);
    }

    private void openBottomGallery(List<Pair<String, String>> list, String pos) {
        GalleryUtil.toGallery(this, pos, list, img_video_top, img_video_bottom);
    }

    private void openAcceptSignGallery(NotZgRiskDetailRecord.ObjectBean bean, List<Pair<String, String>> list, View view) {
        GalleryUtil.toGallery(this, bean.acceptSign, list, img_video_top, img_video_bottom);
    }

    private void openAcceptPhotoGallery(NotZgRiskDetailRecord.ObjectBean bean, List<Pair<String, String>> list, View view) {
        GalleryUtil.toGallery(this, bean.acceptPhoto, list, img_video_top, img_video_bottom);
    }

    private void openRectifySignGallery(NotZgRiskDetailRecord.ObjectBean bean, List<Pair<String, String>> list, View view) {
        GalleryUtil.toGallery(this, bean.rectifySign, list, img_video_top, img_video_bottom);
    }

    // Reason edit accepted: the message is shown and the detail reloads so the new analysis
    // appears.
    @Override
    public void modifySuccess(String successMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(successMsg);
        initData();
    }

    // On failure only the message is shown; the displayed reason stays as it was.
    @Override
    public void modifyError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }
}
