/*
 * Builds the signed-in user's profile page: it shows the name and head picture, opens other
 * screens from its entries, and writes offline-stored records to the debug log. A portrait change
 * runs tap head, permission check or request, chooseMedia, onActivityResult, compressPicture,
 * uploadQiNiu, handleQiNiuUploadResult, uploadHeadPicture, and finally onUploadSuccess or
 * onUploadError from the presenter. headPicture carries the storage key from the storage callback
 * to the presenter request and then to the image reload. loadingDialog is created in initView, so
 * initView must have run before any upload starts.
 */
package com.brarevex.ee.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.UploadPortraitView;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.presenter.UploadPortraitPresenter;
import com.brarevex.ee.ui.activity.BasicInformationActivity;
import com.brarevex.ee.ui.activity.CompanyUserActivity;
import com.brarevex.ee.ui.activity.EarlyWarmingActivity;
import com.brarevex.ee.ui.activity.ExpertUserActivity;
import com.brarevex.ee.ui.activity.OfflineCacheActivity;
import com.brarevex.ee.ui.activity.PermissionExplainActivity;
import com.brarevex.ee.ui.activity.PersonalSignatureActivity;
import com.brarevex.ee.ui.activity.SettingActivity;
import com.brarevex.ee.ui.activity.feedback.FeedBackActivity;
import com.brarevex.ee.ui.activity.safelibrary.CollectActivity;
import com.brarevex.ee.ui.activity.setting.CustomerActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OwnFragment extends BaseFragment implements View.OnClickListener, UploadPortraitView {
    /**
     * Log tag passed to every DebugUtil.logTest call in this fragment.
     */
    private static final String TAG = "OwnFragment";
    private static final String HAS_RECORD_FACE = "hasRecordFace";
    @ViewInject(id = R.id.ll_head, needClick = true)
    private View ll_head;
    @ViewInject(id = R.id.iv_head, needClick = true)
    private CustomShapeImageView iv_head;
    @ViewInject(id = R.id.tv_name)
    private TextView tv_name;
    @ViewInject(id = R.id.tv_basic_information, needClick = true)
    private TextView tv_basic_information;
    @ViewInject(id = R.id.tv_offline_cache, needClick = true)
    private TextView tv_offline_cache;
    @ViewInject(id = R.id.tv_permission, needClick = true)
    private TextView tv_permission;
    @ViewInject(id = R.id.tv_comnpany_user, needClick = true)
    private TextView tv_comnpany_user;
    @ViewInject(id = R.id.tv_customer_service, needClick = true)
    private TextView tv_customer_service;
    @ViewInject(id = R.id.tv_feedback, needClick = true)
    private TextView tv_feedback;
    @ViewInject(id = R.id.tv_setting, needClick = true)
    private TextView tv_setting;
    @ViewInject(id = R.id.tv_collect, needClick = true)
    private TextView tv_collect;
    @ViewInject(id = R.id.tv_expert, needClick = true)
    private TextView tv_expert;
    @ViewInject(id = R.id.tv_early_warming, needClick = true)
    private TextView tv_early_warming;
    @ViewInject(id = R.id.tvPeopleSign, needClick = true)
    private TextView tvPeopleSign;
    @ViewInject(id = R.id.tv_offline_task, needClick = true)
    private TextView tv_offline_task;
    @ViewInject(id = R.id.tv_dynamic, needClick = true)
    private TextView tv_dynamic;
    @ViewInject(id = R.id.tv_xj, needClick = true)
    private TextView tv_xj;
    @ViewInject(id = R.id.tv_files, needClick = true)
    private TextView tv_files;
    @ViewInject(id = R.id.tv_rectify, needClick = true)
    private TextView tv_rectify;
    @ViewInject(id = R.id.tv_files_zg, needClick = true)
    private TextView tv_files_zg;
    @ViewInject(id = R.id.tv_risks, needClick = true)
    private TextView tv_risks;
    @ViewInject(id = R.id.tv_tasks, needClick = true)
    private TextView tv_tasks;
    @ViewInject(id = R.id.tv_hiddens, needClick = true)
    private TextView tv_hiddens;
    @ViewInject(id = R.id.ll_offline_task, needClick = true)
    private RelativeLayout ll_offline_task;

    /**
     * Created in onClick just before requestPermission runs, and dismissed in that request's
     * onComplete, which depends on this order to find it set.
     */
    private PermissionDescriptionDialog permissionDialog;

    /**
     * Built in bindMvp; uploadHeadPicture sends the portrait request through it, and it answers
     * through onUploadSuccess or onUploadError.
     */
    private UploadPortraitPresenter uploadPortraitPresenter;
    /**
     * Shown while the storage upload and the portrait request run; each result handler dismisses
     * it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Key returned by the storage upload. handleQiNiuUploadResult sets it only on success, so a
     * failed upload leaves the previous value.
     */
    private String headPicture;

    @Override
    public void setLayoutId() {
        this.layoutId = R.layout.own_fragment;
    }

    @Override
    protected void bindMvp() {
        // The presenter receives this fragment as its UploadPortraitView, which is how the upload
        // callbacks below get called.
        uploadPortraitPresenter = new UploadPortraitPresenter(this);
    }

    @Override
    public void init() {
        // Runs setCache to fill in the pending-upload count from the local database.
        setCache();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Created before the logged-in check so the upload flow always has a dialog, even when the
        // early return below skips the rest.
        loadingDialog = new LoadingDialog(getActivity(), -1, null);
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // With no logged-in user the widgets keep their layout defaults; tabClick calls this
        // method again later.
        if (userInfo == null) return;
        Config.showHeadPicture(getActivity(), iv_head);
        // The concatenation turns the field into a String, so a null name would appear as the text
        // "null".
        tv_name.setText("" + userInfo.userName);
        tv_comnpany_user.setText("单位通讯录");
        // The customer-service entry is hidden on tablets and shown on phones.
        tv_customer_service.setVisibility(AppUtil.isTabletDevice(getActivity()) ? View.GONE : View.VISIBLE);

        // Only the value "1" shows the offline-cache entry; any other value hides it. The
        // offline-task row is hidden in both branches.
        if (userInfo.isUseCache.equals("1")) {
            tv_offline_cache.setVisibility(View.VISIBLE);
            ll_offline_task.setVisibility(View.GONE);
        }else{
            tv_offline_cache.setVisibility(View.GONE);
            ll_offline_task.setVisibility(View.GONE);
        }
    }

    /**
     * 本地缓存计数
     */
    @SuppressLint("SetTextI18n")
    private void setCache() {
        // Reads the JSON stored under this preferences key; Gson returns null for a missing
        // string, so the list below can hold a single null.
        String newData = SPUtil.getString("NEW_RICK_DATA");
        GetRiskOfflineRecord  record0 = (new Gson()).fromJson(newData, GetRiskOfflineRecord.class);
        ArrayList<GetRiskOfflineRecord> arr = new ArrayList<>();
        arr.add(record0);

        int hiddenNum = 0;
        // Adds the row counts of three local tables, counting a null list as zero. For example, 2
        // dynamic rows, 1 inspection row and 0 rectify rows give "待上传：3个".
        List<DynamicUploadParamBean> dynamicList = BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao().queryBuilder().list();
        hiddenNum += dynamicList == null ? 0 : dynamicList.size();
        List<UpLoadParamBean> xjList = BaseApplication.getInstance().getDaoSession().getUpLoadParamBeanDao().queryBuilder().list();
        hiddenNum += xjList == null ? 0 : xjList.size();
        List<ZgCommitBean> zgList = BaseApplication.getInstance().getDaoSession().getZgCommitBeanDao().queryBuilder().list();
        hiddenNum += zgList == null ? 0 : zgList.size();
        tv_offline_task.setText("待上传：" + hiddenNum + "个");
        // The listener is attached only when at least one record is waiting.
        if(hiddenNum>0){
            tv_offline_task.setOnClickListener(view -> {
            });
        }
    }

    private void getHiddens(){
        // Dumps every stored row of this table as JSON to the debug log without showing anything
        // on screen.
        List hid = BaseApplication.getInstance().getDaoSession().getGetHiddenByPersonalRecordDao().queryBuilder().list();
        DebugUtil.logTest(TAG, "list=" + GsonUtil.getGson().toJson(hid));

    }

    private void getTasks(){
        String newData = SPUtil.getString("NEW_TASK_DATA");
        // Parses the stored task JSON into one record and wraps it in a one-element list, so the
        // log shows the same list shape as the other dumps.
        TaskByPersonalRecord record = (new Gson()).fromJson(newData, TaskByPersonalRecord.class);
        ArrayList<TaskByPersonalRecord> arr = new ArrayList<>();
        arr.add(record);
        DebugUtil.logTest(TAG, "list=" + GsonUtil.getGson().toJson(arr));
    }

    private void  getRisks(){
        String newData = SPUtil.getString("NEW_RICK_DATA");
        // Uses the same preferences key as setCache and logs the parsed record inside a
        // one-element list.
        GetRiskOfflineRecord  record = (new Gson()).fromJson(newData, GetRiskOfflineRecord.class);
        ArrayList<GetRiskOfflineRecord> arr = new ArrayList<>();
        arr.add(record);
        DebugUtil.logTest(TAG, "list=" + GsonUtil.getGson().toJson(arr));
    }

    private void showDynamicData(){
        // Logs each stored record and its files on separate lines so the attachments can be read
        // on their own.
        List<DynamicUploadParamBean> list = BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao().queryBuilder().list();
        for (DynamicUploadParamBean bean : list) {
            DebugUtil.logTest(TAG, "bean=" + GsonUtil.getGson().toJson(bean));
            DebugUtil.logTest(TAG, "files=" + GsonUtil.getGson().toJson(bean.getFiles()));
        }
    }

    private void showRectifyData(){
        // Works like showDynamicData, but reads the rectify-commit table.
        List<ZgCommitBean> list = BaseApplication.getInstance().getDaoSession().getZgCommitBeanDao().queryBuilder().list();
        for (ZgCommitBean bean : list) {
            DebugUtil.logTest(TAG, "bean=" + GsonUtil.getGson().toJson(bean));
            DebugUtil.logTest(TAG, "files=" + GsonUtil.getGson().toJson(bean.getFiles()));
        }
    }

    private void showFileData(){
        // Logs the whole file-upload table at once rather than record by record.
        List list = BaseApplication.getInstance().getDaoSession().getFileUploadBeanDao().queryBuilder().list();
        DebugUtil.logTest(TAG, "showFileData=" + GsonUtil.getGson().toJson(list));
    }

    private void showXjData(){
        // Works like showDynamicData, but reads the inspection-upload table.
        List<UpLoadParamBean> list = BaseApplication.getInstance().getDaoSession().getUpLoadParamBeanDao().queryBuilder().list();
        for (UpLoadParamBean bean : list) {
            DebugUtil.logTest(TAG, "bean=" + GsonUtil.getGson().toJson(bean));
            DebugUtil.logTest(TAG, "files=" + GsonUtil.getGson().toJson(bean.getFiles()));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Most entries open a screen, while the dynamic, xj, files,
        // rectify, tasks, risks and hiddens entries only write stored data to the debug log.
        switch (v.getId()) {
            case R.id.iv_head:
                // With camera and photo permission already granted, the picker opens at once.
                // Otherwise the explanation dialog stays up while the system asks, and
                // requestPermission's onComplete dismisses it and opens the picker again.
                if (PermissionUtils.checkCameraPhotoPermission(getActivity())) {
                    chooseMedia();
                } else {
                    permissionDialog = new PermissionDescriptionDialog(getActivity(), getActivity().getResources().getString(R.string.camera_photo_permission), getActivity().getResources().getString(R.string.camera_photo_permission_content));
                    permissionDialog.show();
                    requestPermission();
                }

                break;
            case R.id.tvPeopleSign:
                IntentUtil.startActivity(getActivity(), PersonalSignatureActivity.class);
                break;
            case R.id.tv_setting:
                toSetting();
                break;
            case R.id.tv_feedback:
                IntentUtil.startActivity(getActivity(), FeedBackActivity.class);
                break;
            case R.id.tv_comnpany_user:
                IntentUtil.startActivity(getActivity(), CompanyUserActivity.class);
                break;
            case R.id.tv_customer_service:
                IntentUtil.startActivity(getActivity(), CustomerActivity.class);
                break;
            case R.id.tv_basic_information:
                IntentUtil.startActivity(getActivity(), BasicInformationActivity.class);
                break;
            case R.id.tv_collect:
                IntentUtil.startActivity(getActivity(), CollectActivity.class);
                break;
            case R.id.tv_early_warming:
                IntentUtil.startActivity(getActivity(), EarlyWarmingActivity.class);
                break;
            case R.id.tv_dynamic:
                showDynamicData();
                break;
            case R.id.tv_xj:
                showXjData();
                break;
            case R.id.tv_files:
                showFileData();
                break;
            case R.id.tv_files_zg:
                shoZgFile();
                break;
            case R.id.tv_rectify:
                showRectifyData();
                break;
            case R.id.tv_tasks:
                getTasks();
                break;
            case R.id.tv_risks:
                getRisks();
                break;
            case R.id.tv_permission:
                // This screen is started through its own static start method rather than
                // IntentUtil.
                PermissionExplainActivity.start(getContext());
                break;
            case R.id.tv_hiddens:
                getHiddens();
                break;
            case R.id.tv_expert:
                IntentUtil.startActivity(getActivity(), ExpertUserActivity.class);
                break;
            case R.id.tv_offline_cache:
                IntentUtil.startActivity(getActivity(), OfflineCacheActivity.class);
                break;
            default:
                break;
        }
    }

    private void shoZgFile() {
    }

    private void toSetting() {
        IntentUtil.startActivity(getActivity(), SettingActivity.class);
    }

    private void chooseMedia() {
        // Offers two choices. Camera opens SmartMediaPicker in camera mode with zero selectable
        // videos, so it takes photos only. Photo opens a single-photo gallery pick. Both hand back
        // their result through onActivityResult.
        new PhotoSelBottomDialog(getActivity(), new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                //拍摄照片
                SmartMediaPicker.Builder b = SmartMediaPicker.builder(getActivity());
                b.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                b.withMaxVideoSelectable(0);
                b.build().show();
            }

            @Override
            public void photo() {
                PhotoSelUtil.singlePhoto(getActivity(), false);
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets SmartMediaPicker read the result from the request and result codes; a null or empty
        // list means nothing was picked, and nothing happens.
        List<String> pathList = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
        if (pathList != null && pathList.size() > 0) {
            // Only the first picked path is used, since a portrait is a single image.
            String path = pathList.get(0);
            // The network is checked here, before compressing, because a successful compression
            // goes straight on to the upload.
            if (JudgeNetUtil.hasNet(getActivity())) {
                DebugUtil.log("touxiang: " + path);
                compressPicture(path);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
    }

    /**
     * 压缩图片
     *
     * @param imgPath 图片路径
     */
    private void compressPicture(String imgPath) {
        // Luban compresses the image in the background and leaves files under 100 KB uncompressed;
        // the filter skips empty paths.
        Luban.Builder b = Luban.with(getActivity());
        b.load(imgPath);
        b.ignoreBy(100);
        b.filter(path -> !TextUtils.isEmpty(path));

        // No loading dialog is shown until uploadQiNiu runs, so a compression error only logs, tells
        // the user and has nothing to dismiss.
        b.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                DebugUtil.logTest(TAG, "即将开始压缩");
            }

            @Override
            public void onSuccess(File file) {
                // The compressed file, not the original pick, is what gets uploaded.
                uploadQiNiu(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.logTest(TAG, "图片压缩失败，请重试");
                DebugUtil.toast("图片压缩失败，请重试");
            }
        });
        // Starts the compression; the listener above receives the result asynchronously.
        b.launch();
    }

    /**
     * 请求存储、相机权限
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // requestEach emits one Permission per requested permission. Those emissions are ignored,
        // and the decision waits for onComplete.
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Permission permission) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Closes the explanation dialog shown in onClick, then checks the
                        // permissions again instead of reading the individual results; a denial
                        // only shows a toast.
                        permissionDialog.dismiss();
                        if (PermissionUtils.checkCameraPhotoPermission(getActivity())) {
                            chooseMedia();
                        } else {
                            DebugUtil.toast("权限已拒绝，如需使用请在设置中打开权限");
                        }
                    }
                });
    }

    @Override
    public void onUploadSuccess(String result) {
        // Posts an "uploadPortrait" event so other EventBus subscribers can react to the new
        // portrait.
        EventBus.getDefault().post(new MyEvent("uploadPortrait"));

        // Reloads the head image from the key saved by handleQiNiuUploadResult, then sets a white
        // border.
        GlideUtil.loadPic(getActivity(), headPicture, 0, iv_head);
        iv_head.setBorderColor(getResources().getColor(R.color.white));
        loadingDialog.dismiss();
        DebugUtil.toast(result);
    }

    @Override
    public void onUploadError(String msg) {
        // The error path only dismisses the dialog and shows the presenter's message; headPicture
        // keeps the new key.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    private void uploadHeadPicture() {
        // Shows the dialog again, which handleQiNiuUploadResult dismissed just before calling this
        // method.
        loadingDialog.show();
        Map<String, Object> paramMap = new HashMap<>();
        // The request pairs the user id with the storage key, not with a local file path.
        paramMap.put("loginUserId", LoginUtil.getUserInfo().id);
        paramMap.put("portrait", headPicture);
        DebugUtil.gsonString(paramMap);
        uploadPortraitPresenter.uploadPortrait(paramMap);
    }

    private void handleQiNiuUploadResult(String key, ResponseInfo info, JSONObject response) {
        // An empty key, a missing ResponseInfo or a response that is not OK counts as a failure;
        // the dialog is dismissed and the portrait request is never sent.
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            loadingDialog.dismiss();
            DebugUtil.toast("网络异常~");
            return;
        }
        loadingDialog.dismiss();
        // The key is stored before uploadHeadPicture, which reads it into the request.
        headPicture = key;
        DebugUtil.log("touxiang: " + headPicture);
        uploadHeadPicture();
    }

    private void uploadQiNiu(String imgPath) {
        loadingDialog.show();
        // Uploads the compressed file under the "hycg/" prefix; the callback forwards key, info
        // and response to handleQiNiuUploadResult.
        QiNiuUploadUtil.upLoadImg(imgPath, "hycg/", true, (key, info, response) -> handleQiNiuUploadResult(key, info, response), null);
    }

    @Override
    public void tabClick() {
        // The view is null when the tab is selected before the layout exists; in that case
        // initView would touch unbound widgets, so it is skipped.
        if (getView() == null) {
            return;
        }
        // Refreshes the name, head picture and entry visibility each time the tab is selected.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
