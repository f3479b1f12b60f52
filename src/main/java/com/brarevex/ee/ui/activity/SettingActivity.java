/*
 * Settings screen for a logged-in user: it shows cache size, offline-sync status and pending
 * uploads, update progress, face enrollment and account actions such as logout and account
 * deletion. init creates the face-check presenter, registers with EventBus and fills the cache
 * label, while initView asks SettingPresenter whether the user is an officer. Results come back
 * through the ISettingView and ICheckFaceInfoView callbacks, which toggle row visibility. EventBus
 * handlers update download and install labels, recompute the offline labels, or finish the screen.
 * mHasRecordFace is shared by the face callback, the click handler and the refresh event.
 * buglyUpdate is shared by the update events and the update row click.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.iview.ICheckFaceInfoView;
import com.brarevex.ee.iview.ISettingView;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FaceStateBean;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SelectPhoneRecord;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.presenter.CheckFaceInfoPresenter;
import com.brarevex.ee.presenter.SettingPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.base.BaseDownLoadActivity;
import com.brarevex.ee.ui.activity.bd.FaceDisplayActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.utils.ClearCacheManagerUtils;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseDownLoadActivity implements View.OnClickListener,ISettingView, ICheckFaceInfoView {

    private static final String TAG = SettingActivity.class.getSimpleName();

    /**
     * Intent extra keys that startActivityResult uses to store the two face flags for the launched
     * screen.
     */
    private static final String HAS_RECORD_FACE = "hasRecordFace";
    private static final String NEED_CHECK_FACE = "needCheckFace";

    /**
     * Views marked needClick are click targets, and most of their ids appear as cases in onClick.
     */
    @ViewInject(id = R.id.rl_reload,needClick = true)
    private RelativeLayout rl_reload;

    @ViewInject(id = R.id.rl_cache, needClick = true)
    private RelativeLayout rl_cache;

    @ViewInject(id = R.id.rl_offline_cache,needClick = true)
    private RelativeLayout rl_offline_cache;

    @ViewInject(id = R.id.rl_offline_task,needClick = true)
    private RelativeLayout rl_offline_task;

    /**
     * Shows the total cache size; getCache rewrites it on start and after a confirmed clear.
     */
    @ViewInject(id = R.id.tv_cache)
    private TextView tv_cache;

    @ViewInject(id = R.id.tv_login_or_out, needClick = true)
    private TextView tv_login_or_out;

    @ViewInject(id = R.id.tv_logout, needClick = true)
    private TextView tv_logout;

    @ViewInject(id = R.id.tv_sound, needClick = true)
    private TextView tv_sound;

    @ViewInject(id = R.id.rl_update, needClick = true)
    private RelativeLayout rl_update;

    /**
     * Download and install progress label; while its text is non-empty, tapping rl_update does not
     * start another update check.
     */
    @ViewInject(id = R.id.tv_update_event)
    private TextView tv_update_event;

    @ViewInject(id = R.id.tv_change_pwd, needClick = true)
    private TextView tv_change_pwd;

    /**
     * Offline status label set by setCache; it gets a click listener only in the "re-cache" state.
     */
    @ViewInject(id = R.id.tv_offline_scan)
    private TextView tv_offline_scan;

    /**
     * Shows the count of pending offline uploads, summed by setCache over three DAO tables.
     */
    @ViewInject(id = R.id.tv_offline_task)
    private TextView tv_offline_task;

    @ViewInject(id = R.id.tv_customer_service, needClick = true)
    private TextView tv_customer_service;

    @ViewInject(id = R.id.tv_notice,needClick = true)
    private TextView tv_notice;

    @ViewInject(id = R.id.tv_imei,needClick = true)
    private TextView tv_imei;

    @ViewInject(id = R.id.tv_set_class,needClick = true)
    private TextView tv_set_class;

    @ViewInject(id = R.id.tvSettingPersonalSign,needClick = true)
    private TextView tvSettingPersonalSign;

    @ViewInject(id = R.id.tv_about,needClick = true)
    private TextView tv_about;

    @ViewInject(id = R.id.tv_face, needClick = true)
    private TextView tv_face;

    /**
     * A value of 1 means yes for both flags; both are filled by onCheckFaceInfoSuccess and
     * together decide what tv_face shows and opens.
     */
    private int mNeedCheckFace;
    private int mHasRecordFace;

    private Context mContext;

    private SettingPresenter mPresenter;

    /**
     * Read in init; when null, initView skips the officer check.
     */
    private LoginRecord.object mUserInfo;

    /**
     * Set to true by update event type 4 (check in progress) and cleared 1000 ms after types 1 to
     * 3; while true, rl_update taps are ignored.
     */
    private boolean buglyUpdate = false;

    /**
     * The context is cast to Activity, so callers must pass an Activity; the result comes back to
     * the caller's onActivityResult under requestCode.
     */
    public static void startActivityResult(Context context, int requestCode, int needCheckFace, int hasRecordFace) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra(NEED_CHECK_FACE, needCheckFace);
        intent.putExtra(HAS_RECORD_FACE, hasRecordFace);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The null check keeps a single presenter if bindMvp runs more than once.
     */
    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new SettingPresenter(this);
        }
    }

    /**
     * Without stored user info this returns early, skipping the face check, back listener,
     * EventBus registration and cache label.
     */
    @Override
    public void init() {
        super.init();
        mContext = this;
        setTitleStr("设置");

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (null == userInfo) {
            return;
        }
        if (mCheckFaceInfoPresenter == null) {
            mCheckFaceInfoPresenter = new CheckFaceInfoPresenter(this, userInfo.id, userInfo.enterpriseId);
        }
        // Asynchronous; the outcome arrives in onCheckFaceInfoSuccess or onCheckFaceInfoError.
        mCheckFaceInfoPresenter.checkFaceInfo();

        titleLayout.setBackClickListener(this::onBackClick);
        // Registration lets the @Subscribe methods below receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The offline-cache row is always hidden here.
        rl_offline_cache.setVisibility(View.GONE);
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null){
            // The offline task row is shown only when isUseCache equals "1".
            if(StringUtil.empty(mUserInfo.isUseCache).equals("1")){
                rl_offline_task.setVisibility(View.VISIBLE);
            }
            // The account-deletion entry is shown only for accounts whose isTryAccount is 1.
            tv_logout.setVisibility(mUserInfo.isTryAccount == 1 ? View.VISIBLE : View.GONE);
        }
        getCache();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // setCache reads preferences and three database tables; if any step throws, fixed fallback
        // texts are shown ("no offline needed", zero pending).
        try {
            setCache();
        }catch (Exception e){
            e.printStackTrace();
            tv_offline_scan.setText("不需要使用离线");
            tv_offline_task.setText("待上传：0个");
        }
    }

    @Override
    public void initView() {
        // mUserInfo is assigned in init, so the officer check runs only if init has already set
        // it.
        boolean isLogin = LoginUtil.isLogin();
        tv_login_or_out.setText(isLogin ? R.string.str_log_out : R.string.str_login);
        if (mUserInfo != null) {
            mPresenter.checkOfficer(mUserInfo.enterpriseId+"", mUserInfo.phone);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22200 is the request code fileManagerPermissionAz uses to open the all-files-access
        // screen; on return, API 30+ re-checks the grant and calls checkUpDate(-1) only if it was
        // given.
        if (requestCode == 22200 && Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                checkUpDate(-1);
            } else {
                DebugUtil.toast("请设置中打开允许管理所有文件！");
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_setting;
    }

    @Override
    public void onCheckOfficerSuccess(SelectPhoneRecord.ObjectBean object) {
        int isLegal = object.getIsLegal();
        int isOfficer = object.getIsOfficer();
        if (isLegal == 1 || isOfficer == 1){
            if (SPUtil.getInt("IS_OUT_SOURCING") == 0){
                tv_sound.setVisibility(View.VISIBLE);
            }else {
                tv_sound.setVisibility(View.GONE);
            }
        }else {
            tv_sound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckOfficerError() {

    }

    /**
     * Does nothing when not logged in; otherwise logout runs only after the user confirms the
     * dialog.
     */
    private void loginOrOut() {
        if (LoginUtil.isLogin()) {
            new CommonDialog(this, "是否退出？", "退出后无法接受消息", "确定", "取消", () -> logout()).show();
        }
    }

    /**
     * Local data is wiped before the login screen opens; posting MainBus(0) makes every subscriber
     * handling type 0 finish, including this screen's own handler.
     */
    private void logout() {
        clearData();
        LoginActivity.start(mContext, "1");
        finish();
        EventBus.getDefault().post(new MainBus(0));
    }

    /**
     * Saves the preferences that must survive logout, wipes the store, then writes them back. The
     * password is restored only when either remember flag is true, and the offline tables are then
     * emptied.
     */
    private void clearData() {
        // The pre-increment gives each call a new sequence number; the first call passes 1.
        JPushInterface.deleteAlias(this, ++sequence);
        String name = SPUtil.getString("login_name");
        String pwd = SPUtil.getString("password");
        String city = SPUtil.getString("user_location");
        String region = SPUtil.getString("user_location_num");
        boolean isChecked = SPUtil.getBoolean("user_pwd_remember");
        boolean isChecked1 = SPUtil.getBoolean("user_login_remember");
        String imeiList = SPUtil.getString("imeiList");

        SPUtil.clear();
        SPUtil.put("imeiList",imeiList);
        SPUtil.put("login_name", name);
        SPUtil.put("login_name", name);
        SPUtil.put("user_pwd_remember", isChecked);
        SPUtil.put("user_login_remember", isChecked1);
        if (isChecked || isChecked1) {
            SPUtil.put("password", pwd);
        }
        SPUtil.put("user_location", city);
        SPUtil.put("user_location_num", region);

        // Resets the login-init flag and empties the cached task and risk JSON; setCache reads
        // NEW_RICK_DATA to choose its label.
        SPUtil.put("login_init", Boolean.FALSE);
        SPUtil.put("NEW_TASK_DATA", "");
        SPUtil.put("NEW_RICK_DATA", "");

        //清空所有表数据
        BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getFileUploadBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getGetHiddenByPersonalRecordDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getGetRiskOfflineRecordDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getRectifyFileBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getTaskByPersonalRecordDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getUpLoadParamBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getZgCommitBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getCacheVersionBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getDangerSourceBeanDao().deleteAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getCache() {
        // Recomputes the size label from ClearCacheManagerUtils each time, so it reflects any
        // clearing just done.
        String totalSize = ClearCacheManagerUtils.getTotalCacheSize(this);
        tv_cache.setText("缓存：" + totalSize);
    }

    /**
     * Posted with a delay from onEventMain(UpdateEvent) so rl_update becomes usable again after a
     * check ends.
     */
    private void resetBuglyUpdateFlag() {
        buglyUpdate = false;
    }

    /**
     * Delayed reset used when the update check reports the latest version (event type 3).
     */
    private void resetBuglyUpdateFlagOnLatest() {
        buglyUpdate = false;
    }

    /**
     * Method-reference target for the title bar's back button; it routes to the normal back
     * handling.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvSettingPersonalSign:
                IntentUtil.startActivity(this,PersonalSignatureActivity.class);
                break;
            case R.id.tv_imei:
                IntentUtil.startActivity(this,ImeiCodeActivity.class);
                break;
            // The cache is cleared only after the user confirms, and the label is refreshed
            // immediately afterward.
            case R.id.rl_cache:
                new CommonDialog(this, "提示", "是否清除缓存？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        ClearCacheManagerUtils.clearAllCache(SettingActivity.this);
                        getCache();
                    }
                }).show();
                break;

            case R.id.rl_offline_cache:
                IntentUtil.startActivity(this,OfflineCacheActivity.class);
                break;

            case R.id.tv_login_or_out:
                loginOrOut();
                break;

            case R.id.rl_reload:
                // Starts the update check directly with argument -1, with no permission check
                // first.
                checkUpDate(-1);
                break;

            case R.id.tv_logout:
                // After confirmation, sends the user's id as "ids" plus enterpriseId; the outcome
                // arrives in onLogoutSuccess or onLogoutError.
                new CommonDialog(this, "提示", "注销账号后此账号就无法再登录，是否注销账号？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        Map<String,Object> params = new HashMap<>();
                        params.put("ids",LoginUtil.getUserInfo().id);
                        params.put("enterpriseId",LoginUtil.getUserInfo().enterpriseId);
                        DebugUtil.gsonString(params);
                        mPresenter.logout(params);
                    }
                }).show();
                break;

            case R.id.tv_sound:
                IntentUtil.startActivity(this, SoundAddActivity.class);
                break;

            case R.id.tv_notice:
                IntentUtil.startActivity(this,NoticeActivity.class);
                break;

            case R.id.rl_update:
                // The check runs only when no download or install text is shown and no earlier
                // check is still marked in progress.
                if (TextUtils.isEmpty(tv_update_event.getText()) && !buglyUpdate){
                    checkUpDate(1);
                }
                break;

            case R.id.tv_change_pwd:
                IntentUtil.startActivity(this, EditActivity.class);
                break;

            case R.id.tv_customer_service:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;

            case R.id.tv_set_class:
                IntentUtil.startActivity(this, SetClassActivity.class);
                break;
            case R.id.tv_about:
                IntentUtil.startActivity(this, AboutUsActivity.class);
                break;

            // If a face is already recorded, opens its display. Otherwise it opens enrollment with
            // FaceEntry(2), first asking for camera permission if it is missing.
            case R.id.tv_face:
                if (1 == mHasRecordFace) {
                    FaceDisplayActivity.start(mContext);
                } else {
                    if (PermissionUtils.checkCameraPermission(mContext)) {
                        FaceHomeActivity.start(this, new FaceEntry(2));
                    } else {
                        // Stored in the field because the permission callback dismisses this
                        // dialog.
                        permissionDialog = new PermissionDescriptionDialog(this, getResources().getString(R.string.scan_permission),
                                "录入、识别人脸需要调用相机，所有需要相机权限");
                        permissionDialog.show();
                        requestPermission();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shared between the click paths and the RxPermissions callbacks; it must be assigned before
     * requestPermission or requestPermissionAz runs, since their callbacks dismiss it.
     */
    private PermissionDescriptionDialog permissionDialog;
    /**
     * Starts at 0 and is pre-incremented by clearData for each JPush alias deletion.
     */
    private int sequence;
    /**
     * 获取权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            permissionDialog.dismiss();
                            FaceHomeActivity.start(SettingActivity.this, new FaceEntry(2));
                        } else {
                            permissionDialog.dismiss();
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void requestPermissionAz() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEach reports each permission separately. shouldShowRequestPermissionRationale
                        // means a plain denial, and the last branch is a denial with no further
                        // prompts, so the user is pointed to settings. The explanation dialog is
                        // dismissed in every case.
                        if (permission.granted) {
                            permissionDialog.dismiss();
                            checkUpDate(-1);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            permissionDialog.dismiss();
                            //只是拒绝
                        } else {
                            permissionDialog.dismiss();
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                        }
                    }
                });
    }

    /**
     * Picks the permission route by API level. On 30+ it uses the all-files-access settings
     * screen, resumed in onActivityResult. On 23 to 29 it uses the runtime storage permission.
     * Below 23 nothing runs.
     */
    public void fileManagerPermissionAz() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager()) {
                    checkUpDate(-1);
                } else {
                    new CommonDialog(this, "提示", "需要获取文件读取权限,开启后也可以在设置-权限管理中关闭", "确认", "取消", new CommonDialog.OnCommitClickListener() {
                        @Override
                        public void onCommitClick() {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 22200);
                        }
                    }).show();
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                if (PermissionUtils.checkStoragePermission(this)) {
                    checkUpDate(-1);
                } else {
                    permissionDialog = new PermissionDescriptionDialog(this, getResources().getString(R.string.read_permission),
                            "重新下载安装包，所以需要存储权限");
                    permissionDialog.show();
                    requestPermissionAz();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MainBus.UpdateEvent event){
        if (tag == 1){
            switch (event.type) {
                case 1:
                    tv_update_event.postDelayed(this::resetBuglyUpdateFlag,1000);
                    break;
                case 2:
                    tv_update_event.postDelayed(this::resetBuglyUpdateFlag,1000);
                    break;
                case 3:
                    tv_update_event.postDelayed(this::resetBuglyUpdateFlagOnLatest,1000);
                    Toast.makeText(this,"你已经是最新版了",Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    buglyUpdate = true;
                    Toast.makeText(this,"正在检查，请稍候...",Toast.LENGTH_SHORT).show();
                    break;
                default:

                    break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MainBus event) {
        switch (event.type) {
            case 0:
                needFinishAnim = false;
                finish();
                break;
            case 3:
                try {
                    setCache();
                }catch (Exception e){
                    e.printStackTrace();
                    tv_offline_scan.setText("不需要使用离线");
                    tv_offline_task.setText("待上传：0个");
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MainBus.HotUpdateEvent event){
        if (tag == 1){
            switch (event.type) {
                case 1:
                    tv_update_event.setText("（下载中..."+event.progress+"%）");
                    break;
                case 2:
                    tv_update_event.setText("");
                    new VerifyDialog(this, "下载失败！", "确定", null).show();
                    break;
                case 3:
                    tv_update_event.setText("（安装中...）");
                    break;
                case 4:
                    tv_update_event.setText("");
                    new VerifyDialog(this, "安装失败！", "确定", null).show();
                    break;
                case 5:
                    tv_update_event.setText("");
                    new VerifyDialog(this, "安装成功，请手动重启应用！", "确定", null).show();
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setCache(){
        String riskOffline = SPUtil.getString("NEW_RICK_DATA");
        GetRiskOfflineRecord getRiskOfflineRecord = new Gson().fromJson(riskOffline, GetRiskOfflineRecord.class);
        List<GetRiskOfflineRecord> getRiskOfflineRecordList = new ArrayList<>();
        getRiskOfflineRecordList.add(getRiskOfflineRecord);
        if (LoginUtil.isCacheOpen() && StringUtils.isNoneBlank(riskOffline)){
            tv_offline_scan.setEnabled(false);
            tv_offline_scan.setText("已缓存");
        }else if (!LoginUtil.isCacheOpen()){
            tv_offline_scan.setEnabled(false);
            tv_offline_scan.setText("不需要使用离线");
        }else {
            tv_offline_scan.setEnabled(true);
            tv_offline_scan.setText("请重新缓存数据");
            tv_offline_scan.setOnClickListener(this::onOfflineScanClick);
        }
        // Sums rows from three upload tables; for example 2 dynamic + 1 upload + 0 rectify rows
        // gives "待上传：3个".
        int size = 0;
        List<DynamicUploadParamBean> dynamicUploadParamBeanList = BaseApplication.getInstance().getDaoSession()
                .getDynamicUploadParamBeanDao().queryBuilder().list();
        if (dynamicUploadParamBeanList != null) {
            size = size + dynamicUploadParamBeanList.size();
        }
        List<UpLoadParamBean> upLoadParamBeanList = BaseApplication.getInstance().getDaoSession()
                .getUpLoadParamBeanDao().queryBuilder().list();
        if (upLoadParamBeanList != null) {
            size = size + upLoadParamBeanList.size();
        }
        List<ZgCommitBean> zgCommitBeanList = BaseApplication.getInstance().getDaoSession()
                .getZgCommitBeanDao().queryBuilder().list();
        if (zgCommitBeanList != null) {
            size = size + zgCommitBeanList.size();
        }
        tv_offline_task.setText("待上传："+size+"个");
        // The task label gets its click listener only when at least one upload is pending.
        if (size > 0){
            tv_offline_task.setOnClickListener(this::onOfflineTaskClick);
        }
    }

    /**
     * Needs a network. When the inherited upload state is idle it starts caching; otherwise it
     * shows the busy dialog.
     */
    private void onOfflineScanClick(View view){
        if (JudgeNetUtil.hasNet(this)){
            if (upLoadState == UP_LOAD_DATA_STATE_IDLE) {
                startCache();
            }else {
                showDialog();
            }
        }else {
            DebugUtil.toast("请联网后重试！");
        }
    }

    /**
     * Same idle check as the scan click, but without testing the network.
     */
    private void onOfflineTaskClick(View view){
        if (upLoadState == UP_LOAD_DATA_STATE_IDLE) {
            startCache();
        }else {
            showDialog();
        }
    }

    @Override
    public void onLogoutSuccess(String msg) {
        DebugUtil.toast(msg);
        SPUtil.clear();
        logout();
    }

    @Override
    public void onLogoutError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * Created once in init with the user's id and enterpriseId.
     */
    private CheckFaceInfoPresenter mCheckFaceInfoPresenter;

    @Override
    public void onCheckFaceInfoSuccess(FaceStateBean faceBean) {
        mNeedCheckFace = faceBean.isFace;
        mHasRecordFace = faceBean.hasRecordFace;
        if (1 == mNeedCheckFace) {
            tv_face.setVisibility(View.VISIBLE);
            tv_face.setText(1 == mHasRecordFace ? "人脸信息" : "人脸录入");
        } else {
            tv_face.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckFaceInfoError(String error) {
        DebugUtil.toast(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event){
        if(event!=null){
            if(TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(),event.className)){
                mHasRecordFace = 1;
                tv_face.setText("人脸信息");
            }
        }
    }

}
