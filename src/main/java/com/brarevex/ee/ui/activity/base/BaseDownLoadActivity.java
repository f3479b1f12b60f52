/*
 * Adds two background jobs for subclasses: an app self-update flow, and a retry loop that uploads
 * cached offline records once the network answers. checkUpDate deletes the previous installer and
 * asks the server for the latest version. If the version is newer, or the update was requested by
 * hand, it shows an update dialog; accepting it passes the unknown-sources permission check,
 * downloads the APK with a progress dialog and launches the system installer. startCache checks
 * for pending rows, marks the upload as running and drives a Handler that runs ping on a worker
 * thread, retries each second, and on success starts the offline loader on the main thread.
 * upLoadState, isShowing and DOWN_LOAD_STATE_2 are shared flags that keep each flow from starting
 * twice.
 */
package com.brarevex.ee.ui.activity.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.dbHelper.offLine.OffLineLoaderUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.LatestVersionRecord;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.UpdataBottomDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.UpdateDialog;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("Registered")
public class BaseDownLoadActivity extends BaseActivity {
    private static final int REQUEST_CODE_APP_INSTALL_PERMISSION = 666;
    /**
     * Request code for the unknown-sources settings screen; onActivityResult uses it to tell that
     * return apart from any other result.
     */
    private static final int REQUEST_CODE_APP_INSTALL = 667;
    /**
     * Handle for the running xUtils download; onDestroy cancels it, and so does the cancel prompt
     * shown in manual mode.
     */
    private org.xutils.common.Callback.Cancelable cancelable;
    /**
     * Target path computed in startDownloadApk; onError falls back to installing whatever file
     * exists at this path.
     */
    private String localPath;

    enum DOWN_LOAD_STATE {//下载状态
        DOWNLOAD_ING,//下载中
        DOWNLOAD_IDLE//空闲
    }

    /**
     * Set to DOWNLOAD_ING by onStarted and onLoading, and back to idle on success, error or user
     * cancel; automatic checks are skipped while a download runs.
     */
    private DOWN_LOAD_STATE DOWN_LOAD_STATE_2 = DOWN_LOAD_STATE.DOWNLOAD_IDLE;

    private Dialog dialog_down;
    private ProgressBar load_progressBar;
    private TextView tv_pro;
    private TextView tv_size;
    private String downUrl;
    /**
     * When true the user may not decline: cancel then exits the process, and mustFinish only
     * finishes the activity when this is set.
     */
    private boolean mustUpdate;
    /**
     * Download file name built from the current local version code, e.g. version code 12 gives
     * "12.apk".
     */
    private String APP_DOWN_NAME;
    private DecimalFormat decimalFormat;
    private NumberFormat percentFormat;

    /**
     * Consumes the back key so the progress dialog can't be closed with back; every other key
     * returns false and is handled normally.
     */
    private DialogInterface.OnKeyListener keylistener = (dialog, keyCode, event) -> {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://屏蔽返回键
                return true;
        }
        return false;
    };

    private LatestVersionRecord bean;
    private int mLocalVersionCode;//应用程序当前版本号
    /**
     * Worker thread running the most recent ping; onDestroy interrupts it if it is still alive.
     */
    private Thread thread;
    /**
     * Consecutive failed pings in the current run; reset to 0 when a run starts and on success.
     */
    private int count = 0;
    /**
     * Built with the default constructor, so it binds to the looper of the thread creating the
     * activity and its messages run there. It sequences the ping loop: TYPE_LOOPER starts a fresh
     * run, TYPE_LOOPER_DELAY retries after a delay, TYPE_OK starts the upload.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_LOOPER: {
                    DebugUtil.log("TYPE_LOOPER", "start ping~");
                    // Reset so each new run gets its full retry budget.
                    count = 0;
                    startPing();
                    break;
                }
                case TYPE_LOOPER_DELAY:
                    // A retry waits 1000 ms on this handler, then spawns a new ping thread.
                    postDelayed(() -> startPingLoop(), 1000);
                    break;
                case TYPE_OK:
                    try {
                        // 网络可用，开始上传离线缓存数据
                        OffLineLoaderUtil.getInstance(BaseDownLoadActivity.this).getLoader().startLoad(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the loader throws, the upload flag is released and the dialog shows
                        // failure, so startCache can run again.
                        resetUpLoadState(false);
                    }
                    break;
            }
        }

        private void startPingLoop() {
            startPing();
        }
    };

    /**
     * Starts an upload run only when caching is enabled, the device reports a network, no run is
     * active and at least one record is queued. Setting UP_LOAD_DATA_STATE_ING before posting
     * TYPE_LOOPER blocks re-entry until resetUpLoadState sets it back to idle.
     */
    protected void startCache() {
        if (LoginUtil.isCacheOpen() && JudgeNetUtil.hasNet(this)) {
            if (upLoadState == UP_LOAD_DATA_STATE_IDLE) {
                if(hasData()){
                    upLoadState = UP_LOAD_DATA_STATE_ING;
                    showDialog();
                    handler.sendEmptyMessage(TYPE_LOOPER);
                }
            } else {
                DebugUtil.log("TYPE_LOOPER", "缓存中~");
            }
        } else {
            DebugUtil.log("TYPE_LOOPER", "不需要缓存");
        }
    }

    /**
     * Sums row counts across the three cached-record tables, treating a null list as 0; e.g. 0, 2
     * and 1 rows give 3, so the result is true.
     */
    private boolean hasData() {
        int size = 0;
        List<DynamicUploadParamBean> dynamicParams = BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao().queryBuilder().list();
        if(dynamicParams!=null){
            size += dynamicParams.size();
        }
        List<UpLoadParamBean> upLoadParams = BaseApplication.getInstance().getDaoSession().getUpLoadParamBeanDao().queryBuilder().list();
        if(upLoadParams!=null){
            size += upLoadParams.size();
        }
        List<ZgCommitBean> zgCommits = BaseApplication.getInstance().getDaoSession().getZgCommitBeanDao().queryBuilder().list();
        if(zgCommits!=null){
            size += zgCommits.size();
        }
        return size > 0;
    }

    private static final int TYPE_LOOPER = 0;
    private static final int TYPE_LOOPER_DELAY = 1;
    private static final int TYPE_OK = 2;
    public int tag;//判断是否手动点击升级

    /**
     * 检测版本更新，tag 为 -1 时为手动升级
     */
    public void checkUpDate(int tag){
        // Stored so the later dialog choice and onStarted know whether this run was manual.
        this.tag = tag;
        mLocalVersionCode = AppUtil.getVersionCode(this);
        // Sizes use two decimals, e.g. 5242880 bytes renders as "5.00MB".
        decimalFormat = new DecimalFormat("0.00");
        APP_DOWN_NAME = mLocalVersionCode + ".apk";
        //百分比格式
        percentFormat = NumberFormat.getPercentInstance();
        // Percentages show as whole numbers, e.g. 0.25 formats as "25%".
        percentFormat.setMinimumFractionDigits(0);
        //删除之前的安装包
        String beforeFilePath = SPUtil.getString("apk_absolute_path");
        // The path saved by the previous download is deleted and then cleared, so each check
        // starts without a stale installer.
        if (!TextUtils.isEmpty(beforeFilePath)) {
            File beforeFile = new File(beforeFilePath);
            if (beforeFile.exists()) {
                beforeFile.delete();
            }
            SPUtil.put("apk_absolute_path", "");
        }
        // The server check comes last, after the formats and file name are set, because the
        // download callbacks use them.
        checkClient();
    }

    private boolean isShowing;

    /**
     * 检查更新
     */
    private void checkUpdateData() {
        // 手动升级
        if (tag == -1) {
            // Manual mode skips the idle check and the version comparison: it always treats the
            // update as mandatory and offers a reinstall from the server's path.
            isShowing = true;
            mustUpdate = true;
            downUrl = bean.object.path;
            // An empty download path shows no dialog.
            if (!TextUtils.isEmpty(downUrl)) {
                DebugUtil.logTest("down","下载地址downUrl=" + downUrl);
                showDialog(bean.object.updateContent);
            }
        } else {
            // Automatic mode acts only when no download runs and no dialog is up, and only for a
            // strictly higher server version; e.g. local 12 against server 13 prompts, while 13
            // against 13 does nothing.
            if (DOWN_LOAD_STATE_2 == DOWN_LOAD_STATE.DOWNLOAD_IDLE && !isShowing) {
                if (mLocalVersionCode < bean.object.version) {
                    {
                        isShowing = true;
                    }
                    // A forceUpdate of 0 sets mustUpdate, so the dialog says the update is
                    // required and its cancel button exits the app; any other value lets the user
                    // postpone.
                    mustUpdate = bean.object.forceUpdate == 0;
                    downUrl = bean.object.path;
                    if (!TextUtils.isEmpty(downUrl)) {
                        DebugUtil.logTest("down","下载地址downUrl=" + downUrl);
                        showDialog(bean.object.updateContent);
                    }
                }
            }
        }

    }

    /**
     * Picks the dialog and its click handler: manual mode routes to handleInstallPermissionClick,
     * otherwise to handleUpdateDialogClick, with a default note when updateContent is empty.
     */
    private void showDialog(String updateContent) {
        if (tag == -1) {
            mustUpdate = true;
            UpdateDialog.showDialog(this, "您是否确定重新下载安装？", "",
                    "确定", "取消", view -> {
                        handleInstallPermissionClick(view);
                    });
        }else {
            UpdateDialog.showDialog(this, mustUpdate ? "发现新版本，需要立即更新" : "发现新版本,是否立即更新",
                    TextUtils.isEmpty(updateContent) ? "app bug修改，以及优化" : updateContent,
                    "开始下载", mustUpdate ? "退出应用" : "下次再说", view -> {
                        handleUpdateDialogClick(view);
                    });
        }

    }

    /**
     * 显示进度条对话框
     */
    private void showPro() {
        // A new progress dialog is built for each download; onLoading writes to the view fields
        // set here, so this must run before the request starts.
        dialog_down = new Dialog(this, R.style.dialog);
        dialog_down.setContentView(R.layout.dialog_down_progress);
        // Touching outside still cancels the dialog even though back is blocked.
        dialog_down.setCanceledOnTouchOutside(true);
        dialog_down.setOnKeyListener(keylistener);
        load_progressBar = dialog_down.findViewById(R.id.load_progressBar);
        tv_pro = dialog_down.findViewById(R.id.tv_pro);
        tv_size = dialog_down.findViewById(R.id.tv_size);
        dialog_down.show();
    }

    /**
     * 下载apk
     */
    private void startDownloadApk() {
        // Closes the update prompt before the progress dialog appears.
        UpdateDialog.close();
        showPro();
        // Saves into the app-specific external "download" folder, which is created on first use.
        File rootDir = new File(getExternalFilesDir(null), "download");
        if (!rootDir.exists()) {
            boolean mkdirs = rootDir.mkdirs();
            DebugUtil.logTest("","mkdirs=" + mkdirs);
        }
        File file = new File(rootDir, APP_DOWN_NAME);
        localPath = file.getAbsolutePath();
        RequestParams params = new RequestParams(downUrl);
        params.setAutoRename(true);
        //设置保存的路径，当文件下载成功后,会自动保存到这个目录
        params.setSaveFilePath(localPath);
        // The GET runs asynchronously; onSuccess receives the saved file, and the returned handle
        // is kept for cancelling.
        cancelable = x.http().get(params, new org.xutils.common.Callback.ProgressCallback<File>() {

            @Override
            public void onSuccess(File file) {
                // The state is reset before installing so a later automatic check is not blocked.
                DOWN_LOAD_STATE_2 = DOWN_LOAD_STATE.DOWNLOAD_IDLE;
                dialog_down.dismiss();
                DebugUtil.toast("app下载成功,即将开始安装");
                DebugUtil.logTest("down","app下载成功");
                //存储下载文件的位置
                SPUtil.put("apk_absolute_path", file.getAbsolutePath());
                // The saved path was stored just above, so the next checkUpDate deletes this file.
                installApk(file);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                DOWN_LOAD_STATE_2 = DOWN_LOAD_STATE.DOWNLOAD_IDLE;
                dialog_down.dismiss();
                DebugUtil.log("kl=",ex.getMessage());
                // Even after an error, a file found at localPath is handed to the installer;
                // failure is toasted only when no file exists.
                File zooleFile = new File(localPath);
                if (zooleFile.exists()) {
                    //存储下载文件的位置
                    SPUtil.put("apk_absolute_path", localPath);
                    installApk(zooleFile);
                } else {
                    DebugUtil.toast("下载失败");
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                // In manual mode a bottom dialog lets the user abort: it cancels the request and
                // resets isShowing and the state so a new check can start.
                DOWN_LOAD_STATE_2 = DOWN_LOAD_STATE.DOWNLOAD_ING;
                if (tag == -1) {
                    new UpdataBottomDialog(BaseDownLoadActivity.this, "下载中是否取消", "确认", () -> {
                        cancelable.cancel();
                        dialog_down.dismiss();
                        isShowing = false;
                        DOWN_LOAD_STATE_2 = DOWN_LOAD_STATE.DOWNLOAD_IDLE;
                    }).show();
                }
                DebugUtil.logTest("down","app下载中...");


            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // 当前的下载进度
                DOWN_LOAD_STATE_2 = DOWN_LOAD_STATE.DOWNLOAD_ING;
                // The bar's range and position use raw byte counts cast to int.
                load_progressBar.setMax((int) total);
                load_progressBar.setProgress((int) current);
                //以百分比显示
                String pro = percentFormat.format((float) current / total);
                tv_pro.setText(pro);
                String totalSize = decimalFormat.format((double) total / 1024 / 1024) + "MB";
                String hasDownSize = "" ;
                // Below 1024 KB the downloaded amount shows in KB, otherwise in MB; e.g. current
                // 524288 bytes is 512 KB, so with total 5242880 the label reads "5.00MB/512.00KB"
                // and the percent reads "10%".
                if((current/1024)<1024){
                    hasDownSize =  decimalFormat.format((double)current/1024) + "KB";
                }else{
                    hasDownSize =  decimalFormat.format((double)current/1024/1024) + "MB";
                }
                tv_size.setText( totalSize + "/" + hasDownSize);
            }

        });
    }


    /**
     * Fetches the latest version record. A response is kept in bean and passed on only if its code
     * is 1, its object is non-null and its appType is 0; other responses and errors end the check
     * silently.
     */
    private void checkClient() {
        HttpUtil.getInstance().getLatestVersion()
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<LatestVersionRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull LatestVersionRecord latestVersionRecord) {
                        if (latestVersionRecord.code == 1
                                && latestVersionRecord.object != null
                                && latestVersionRecord.object.appType == 0) {
                            bean = latestVersionRecord;
                            checkUpdateData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Buttons of the manual reinstall dialog: OK goes to the permission check and download, cancel
     * only closes it; either way isShowing is cleared.
     */
    private void handleInstallPermissionClick(View view) {
        switch (view.getId()) {
            case R.id.bt_permision_ok:
                checkPackageInstallsPermission();
                break;
            case R.id.bt_permision_cancel:
                UpdateDialog.close();
                break;
        }
        isShowing = false;
    }

    /**
     * On Android 8+ without unknown-sources permission, this asks to open settings; the result
     * comes back through onActivityResult, which calls this again, so the download starts once
     * permission is granted. Below Android 8, or with permission, the download starts at once.
     */
    private void checkPackageInstallsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isHasInstallPermissionWithO()) {
            CommonDialog dialog = new CommonDialog(this,
                    "提示",
                    "安装应用需要开启\"允许安装未知应用\"权限，是否前往设置中开启？",
                    "确认",
                    "取消",
                    new CommonDialog.OnOKCancelListener() {
                        @Override
                        public void ok() {
                            startInstallPermissionSettingActivity();
                        }

                        @Override
                        public void cancel() {
                            // Declining a mandatory update finishes the activity.
                            if (mustUpdate) {
                                mustFinish();
                            }
                        }
                    });
            dialog.show();
        } else {
            startDownloadApk();
        }
    }


    /**
     * Buttons of the automatic update dialog: OK follows the same permission-then-download path;
     * cancel ends the process when the update is mandatory and otherwise just closes the dialog.
     */
    private void handleUpdateDialogClick(View view) {
        switch (view.getId()) {
            case R.id.bt_permision_ok:
                checkPackageInstallsPermission();
                break;
            case R.id.bt_permision_cancel:
                if (mustUpdate) {
                    System.exit(0);
                } else {
                    UpdateDialog.close();
                }
                break;
        }
        isShowing = false;
    }

    @Override
    public void init() {
        super.init();
        // The upload dialog is created here; showDialog and updateVerifyDialogResult do nothing
        // until init has run.
        verifyDialog = new VerifyDialog(this, "上传中！", "确认", () -> {
        });
    }

    private void installApk(File file) {
        // LoginUtil.clearData runs before the permission check, so it runs even when the installer
        // is not launched.
        LoginUtil.clearData();
        // When permission is missing, returning from settings re-enters
        // checkPackageInstallsPermission, which starts a new download rather than installing this
        // file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isHasInstallPermissionWithO()) {
            CommonDialog dialog = new CommonDialog(this,
                    "提示",
                    "安装应用需要开启\"允许安装未知应用\"权限，是否前往设置中开启？",
                    "确认",
                    "取消",
                    new CommonDialog.OnOKCancelListener() {
                        @Override
                        public void ok() {
                            startInstallPermissionSettingActivity();
                        }

                        @Override
                        public void cancel() {
                            if (mustUpdate) {
                                mustFinish();
                            }
                        }
                    });
            dialog.show();
            return;
        }
        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            uri = FileProvider.getUriForFile(this, "com.brarevex.ee.installapkly", file);
            // 给目标文件临时授权
            installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        installApkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(installApkIntent);
        // After the installer is launched, a mandatory update finishes this activity.
        mustFinish();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The result arrives in onActivityResult under REQUEST_CODE_APP_INSTALL.
        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any other request code finishes the activity when mustUpdate is set.
            if (REQUEST_CODE_APP_INSTALL == requestCode) {
                checkPackageInstallsPermission();
            } else {
                if (mustUpdate) {
                    mustFinish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO() {
        // canRequestPackageInstalls reflects the user's "install unknown apps" setting for this
        // package.
        return this.getPackageManager().canRequestPackageInstalls();
    }

    private void mustFinish() {
        if (mustUpdate) {
            // needFinishAnim is cleared before finish is called.
            needFinishAnim = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancelable != null) {
            cancelable.cancel();
        }
        // Removing pending messages stops queued retries and any upload start after destroy.
        handler.removeCallbacksAndMessages(null);
        try {
            if (thread != null && thread.isAlive()) {
                // Interrupting a thread blocked in waitFor makes it throw InterruptedException;
                // checkNetworkByPing catches that and resets the upload state as a failure.
                thread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Plain public ints serve as the two upload states; upLoadState starts idle, and in this class
     * only startCache sets it to running.
     */
    public int UP_LOAD_DATA_STATE_IDLE = 0;
    public int UP_LOAD_DATA_STATE_ING = 1;
    public int upLoadState = UP_LOAD_DATA_STATE_IDLE;

    /**
     * Releases the upload flag and reports the result; it can be called from the ping thread
     * because showResult posts the dialog update with runOnUiThread.
     */
    public void resetUpLoadState(boolean isOk) {
        upLoadState = UP_LOAD_DATA_STATE_IDLE;
        showResult(isOk);
    }

    private VerifyDialog verifyDialog;

    /**
     * Shows the upload dialog unless it is already on screen.
     */
    public void showDialog() {
        if (verifyDialog != null && !verifyDialog.isShowing()) {
            verifyDialog.show();
        }
    }



    public void showResult(boolean isOk) {
        runOnUiThread(() -> updateVerifyDialogResult(isOk));
    }

    private void updateVerifyDialogResult(boolean isOk) {
        // The result text is set only on a dialog still showing.
        if (verifyDialog != null && verifyDialog.isShowing()) {
            String message = isOk ? "上传成功！" : "上传失败！";
            verifyDialog.setStr(message);
        }
    }
    /**
     * Runs on the worker thread and blocks in waitFor while ping sends 3 packets with a 100-second
     * deadline; exit status 0 means a reply came back. The host comes from the system property
     * "ee.ping.host", with a default.
     */
    private void checkNetworkByPing() {
        // Starts non-zero so that only a real exit code of 0 counts as success.
        int status = 1;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ping -c 3 -w 100 " + System.getProperty("ee.ping.host", "www.baidu.com"));
            status = process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to launch or wait ends the run as a failure without retrying.
            resetUpLoadState(false);
            return;
        }finally {
            if (process != null) {
                // The process is destroyed on every path.
                process.destroy();
            }
        }
        if (status == 0) {
            count = 0;
            DebugUtil.log("TYPE_LOOPER", "ping ok");
            // Success goes through the handler so the loader starts on the handler's thread.
            handler.sendEmptyMessage(TYPE_OK);
        } else {
            // While count is 0 to 5, each failure increments it and retries, so pings that keep
            // failing end the run on the seventh attempt, after six 1-second waits plus ping time.
            if (count > 5) {
                count = 0;
                DebugUtil.log("TYPE_LOOPER", "ping time out");
                resetUpLoadState(false);
            } else {
                ++count;
                DebugUtil.log("TYPE_LOOPER", "ping error next");
                handler.sendEmptyMessage(TYPE_LOOPER_DELAY);
            }
        }
    }

    /**
     * Each attempt uses a new thread; the field keeps only the latest one for onDestroy.
     */
    private void startPing() {
        thread = new Thread(() -> checkNetworkByPing());
        thread.start();
    }
}
