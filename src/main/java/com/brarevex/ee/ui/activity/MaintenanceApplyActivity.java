/*
 * Collects and submits a repair request for a device or facility: report time, reporter, operator,
 * device name, fault description, photos and urgency. initView defaults the reporter to the
 * logged-in user and the time to now, and starts loading the sub-enterprise list used to pick
 * another reporter. Scanning goes through the camera permission to the scanner (request 1001); the
 * scanned id is looked up through devicePresenter, and onDeviceSuccess hands the result to
 * showDevice. showDevice either fills the form or opens a trouble-point picker (request 1002).
 * submitData validates the form, asks for confirmation and sends it through presenter;
 * onAddSuccess broadcasts an event and closes the screen.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.MaintenanceApplyView;
import com.brarevex.ee.iview.MaintenanceDeviceView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.AddDeviceMaintenanceBean;
import com.brarevex.ee.modle.bean.DeviceRepairTroublePointListBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MaintenanceDeviceBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.MaintenanceApplyPresenter;
import com.brarevex.ee.presenter.MaintenanceDevicePresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MaintenanceApplyActivity extends BaseActivity implements View.OnClickListener,
        SubEnterprisesAllView, MaintenanceApplyView, MaintenanceDeviceView {

    @ViewInject(id = R.id.tv_time, needClick = true)
    TextView tv_time;//报修时间
    @ViewInject(id = R.id.tv_apply_name, needClick = true)
    TextView tv_apply_name;//报修人
    @ViewInject(id = R.id.et_operator)
    EditText et_operator;//操作人员
    @ViewInject(id = R.id.iv_device, needClick = true)
    ImageView iv_device;//扫码
    @ViewInject(id = R.id.et_device_name)
    EditText et_device_name;//设备名称
    @ViewInject(id = R.id.iv_fault, needClick = true)
    ImageView iv_fault;//故障现象
    @ViewInject(id = R.id.et_fault)
    EditText et_fault;//故障现象
    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;//照片
    @ViewInject(id = R.id.rb_no)
    RadioButton rb_no;//不紧急
    @ViewInject(id = R.id.rb_yes)
    RadioButton rb_yes;//紧急
    @ViewInject(id = R.id.rg_urgent)
    RadioGroup rg_urgent;//是否紧急
    @ViewInject(id = R.id.tv_commit, needClick = true)
    TextView tv_commit;
    /**
     * Slot index reported by ImgVideoLayout, stored in chooseMedia so onActivityResult puts the
     * picked file back into the same slot.
     */
    private int photoIndex = 0;//图片 视频索引
    /**
     * Set just before the picker opens and passed on to setLocalImgByIndex with the returned path.
     */
    private boolean mIsTakePhoto;//是否是照相
    private LoadingDialog loadingDialog;
    private LoginRecord.object mUserInfo;
    /**
     * Stays empty until onGetSubEnterprisesAllSuccess replaces it, so tapping the reporter before
     * the list arrives does nothing.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    private MaintenanceApplyPresenter presenter;
    /**
     * Starts as the logged-in user's id, is replaced by a request-1000 result, and is sent as
     * reportUser.
     */
    private int applyNameId;
    private String applyName;
    private String scanResult;
    /**
     * Stays 0 until a scan succeeds, so a device name typed by hand is submitted without a
     * deviceId.
     */
    private int deviceType;
    /**
     * Set only for type 1; a later scan of another type keeps the old value, but submitData skips
     * it because deviceType changes.
     */
    private String deviceId;
    private MaintenanceDevicePresenter devicePresenter;
    private List<DeviceRepairTroublePointListBean> list_device = new ArrayList<>();
    /**
     * Choices for the fault wheel: every trouble-point description of a scanned device, or the
     * single description returned by request 1002.
     */
    private List<String> list_fault = new ArrayList<>();
    private PermissionDescriptionDialog permissionDialog;
    private MaintenanceDeviceBean.ObjectBean deviceBean;
    /**
     * Last wheel index chosen, passed back as the wheel's starting selection the next time it
     * opens.
     */
    private int faultPosition;
    /**
     * Sent unchanged as isUrgent; the radio listener sets it to 0 for rb_no and 1 for rb_yes.
     */
    private int isUrgent = 0;
    @Override
    protected void bindMvp() {
        // initView calls subEnterprisesAllPresenter, so the presenters have to exist before it
        // runs; each receives this activity as its view callback.
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new MaintenanceApplyPresenter(this);
        devicePresenter = new MaintenanceDevicePresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_maintenance_apply;
    }

    @Override
    public void initView() {
        setTitleStr("申请");

        loadingDialog = new LoadingDialog(this, -1, null);

        subEnterprisesAllPresenter.getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId);

        mUserInfo = LoginUtil.getUserInfo();
        // The current epoch milliseconds are formatted to minute precision; submitData sends this
        // text unchanged as reportTime.
        tv_time.setText(TimeUtils.getStrTime(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm"));
        applyName = mUserInfo.userName;
        applyNameId = mUserInfo.id;
        tv_apply_name.setText(applyName);

        // The first callback receives a slot index and opens the photo/camera chooser; the second
        // receives a stored path and opens it in the gallery.
        img_video.setLocalPick(this, "现场视图", index -> chooseMedia(index), path -> openGallery(path));

        rg_urgent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves isUrgent at its previous value.
                if (R.id.rb_no == checkedId) {
                    isUrgent = 0;
                } else if (R.id.rb_yes == checkedId) {
                    isUrgent = 1;
                }

                DebugUtil.log("isUrgent=" + isUrgent);
            }
        });
    }

    private void openGallery(String path) {
        GalleryUtil.toGallery(this, path, img_video);
    }

    //选择照片或摄像
    private void chooseMedia(int index) {
        // Both picker branches return through onActivityResult, which needs this index to know
        // which slot to fill.
        photoIndex = index;
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder helper = me.bzcoder.mediapicker.SmartMediaPicker.builder(MaintenanceApplyActivity.this);
                helper.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                // A limit of zero selectable videos keeps the camera picker to still photos.
                helper.withMaxVideoSelectable(0);
                helper.build().show();
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(MaintenanceApplyActivity.this, false);
            }
        }).show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every result, including requests 1000–1002, and uses only the first returned
        // path.
        List<String> selectList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (selectList != null && selectList.size() > 0) {
            String path = selectList.get(0);
            // With no network and the layout not in offline mode, the picked file is dropped and a
            // toast is shown instead.
            if (!JudgeNetUtil.hasNet(this) && !img_video.isOffLineModel()) {
                DebugUtil.toast("请检查网络~");
            } else {
                img_video.setLocalImgByIndex(photoIndex, path, mIsTakePhoto);
            }
        }

        // Each request code pairs with one launcher: 1000 from getSubCompany, 1001 from
        // toCaptureActivity and 1002 from showDevice; each branch acts only on result code 101.
        if (requestCode == 1000 && resultCode == 101) {
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            applyName = bean.userName;
            applyNameId = bean.id;
            tv_apply_name.setText(applyName);
        } else if (requestCode == 1001 && resultCode == 101) {//扫码
            scanResult = data.getStringExtra("scanResult");
            DebugUtil.log("data= scanResult:" + scanResult);
            deviceInfo();
        } else if (requestCode == 1002 && resultCode == 101) {
            DeviceRepairTroublePointListBean bean = data.getParcelableExtra("bean");
            et_device_name.setText(bean.getSheshiName());
            et_fault.setText(bean.getDescs());
            // Replacing the choices with this one description keeps the fault wheel from offering
            // points of an earlier device.
            list_fault.clear();
            list_fault.add(bean.getDescs());
        }
    }

    private void deviceInfo() {
        // The loading dialog opened here is dismissed in onDeviceSuccess or onDeviceError.
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        // The scanned text is sent as the deviceId parameter of the lookup.
        params.put("deviceId", scanResult);
        DebugUtil.gsonString(params);
        devicePresenter.getDeviceData(params);
    }

    /**
     * 选择人员
     */
    private void getSubCompany(int requestCode) {
        // With exactly one company, the user list for that enterprise opens directly; with
        // several, a company list opens first. Both screens return on the same request code.
        if (CollectionUtil.notEmpty(mCompanyList)) {
            if (mCompanyList.size() == 1) {
                Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
                intent.putExtra("enterpriseId", mCompanyList.get(0).subEnterId + "");
                intent.putExtra("enterpriseName", mCompanyList.get(0).subEnterName);

                startActivityForResult(intent, requestCode);
                IntentUtil.startAnim(this);
            } else {
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", mCompanyList);
                startActivityForResult(intent, requestCode);
                IntentUtil.startAnim(this);
            }
        }
    }

    private void gotoScan() {
        // Without the camera permission, an explanation dialog stays up while the system request
        // runs; requestPermission dismisses it on either outcome.
        if (PermissionUtils.checkCameraPermission(this)) {
            toCaptureActivity();
        } else {
            permissionDialog = new PermissionDescriptionDialog(this,
                    this.getResources().getString(R.string.scan_permission),
                    this.getResources().getString(R.string.scan_permission_content));
            permissionDialog.show();
            requestPermission();
        }
    }

    private boolean hasPhoto(List<String> list) {
        return list != null && (!TextUtils.isEmpty(list.get(0)) || !TextUtils.isEmpty(list.get(1)) || !TextUtils.isEmpty(list.get(2)));
    }

    private void setFaultText(int position,String content){
        // Remembered so the next wheel opens at this entry; the cursor moves to the end so typing
        // continues after the chosen text.
        faultPosition = position;
        et_fault.setText(content);
        et_fault.setSelection(et_fault.getText().length());
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        //此方法是获取权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // Only a grant opens the scanner; a denial leaves the form unchanged apart from the toast.
        rxPermissions.request("android.permission.CAMERA").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    permissionDialog.dismiss();
                    toCaptureActivity();
                } else {
                    permissionDialog.dismiss();
                    DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                }
            }
        });
    }

    private void selectFault(){
        // An empty list, meaning no scan yet or a device without trouble points, shows a toast
        // instead of the wheel.
        if (CollectionUtil.notEmpty(list_fault)) {
            new WheelViewBottomDialog(this, list_fault, faultPosition, (position, content) -> setFaultText(position, content)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private void showDevice() {
        // Both lists are cleared before refilling so choices from a previous scan do not mix in.
        list_fault.clear();
        list_device.clear();
        deviceType = deviceBean.getType();

        // Example: a device with three trouble points shows the first description in et_fault and
        // offers all three in the wheel.
        if (deviceType == 1) {//表示设备
            list_device = deviceBean.getDeviceVO().getDeviceRepairTroublePointList();
            deviceId = deviceBean.getDeviceVO().getId() + "";
            et_device_name.setText(deviceBean.getDeviceVO().getDevName());

            if (CollectionUtil.notEmpty(list_device)) {
                et_fault.setText(list_device.get(0).getDescs());
                for (int i = 0; i < list_device.size(); i++) {
                    list_fault.add(list_device.get(i).getDescs());
                }
            }
        } else {//表示设施
            // For any other type, a selection screen gets the bean's own trouble-point list, and
            // the chosen point comes back on request 1002.
            Intent intent = new Intent(this, MaintenanceSelectActivity.class);
            intent.putParcelableArrayListExtra("data", deviceBean.getDeviceRepairTroublePointList());
            startActivityForResult(intent, 1002);
        }
    }

    private void submitData() {
        String timeStr = tv_time.getText().toString();
        // Checks run in form order, and only the first failure is toasted. The reporter is checked
        // through applyName rather than the text view.
        if (TextUtils.isEmpty(timeStr)) {
            DebugUtil.toast("请选择报修时间");
            return;
        }
        if (TextUtils.isEmpty(applyName)) {
            DebugUtil.toast("请选择报修人");
            return;
        }
        if (TextUtils.isEmpty(et_device_name.getText().toString())) {
            DebugUtil.toast("请扫码获取设备名称");
            return;
        }
        if (TextUtils.isEmpty(et_fault.getText().toString())) {
            DebugUtil.toast("请输入或者选择故障现象");
            return;
        }

        ArrayList<String> uploadList = img_video.getLocalUploadList();
        final AddDeviceMaintenanceBean bean = new AddDeviceMaintenanceBean();
        bean.enterId = mUserInfo.enterpriseId;
        bean.reportTime = tv_time.getText().toString();
        bean.operators = et_operator.getText().toString();
        bean.reportUser = applyNameId;
        bean.reportUserName = applyName;
        bean.deviceName = et_device_name.getText().toString();
        bean.descs = et_fault.getText().toString();
        // Photo paths are sent as one JSON array string in pic.
        bean.pic = GsonUtil.getGson().toJson(uploadList);
        bean.isUrgent = isUrgent;
        if (deviceType == 1) {//选择设施的时候不传设备id
            bean.deviceId = deviceId;
        }
        DebugUtil.log("data= ", new Gson().toJson(bean));
        // Nothing is sent until the user confirms; the loading dialog shown on confirm is
        // dismissed in onAddSuccess or onAddError.
        new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.addDeviceRepairRecord(bean);
            }
        }).show();
    }

    private void toCaptureActivity() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("scan_type", "8");
        // The scanner's result comes back on request 1001 and starts the device lookup.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> companyList) {
        // Replaces the list reference; getSubCompany reads it on the next reporter tap.
        mCompanyList = companyList;
    }

    @Override
    public void onGetSubEnterprisesAllError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onAddSuccess(String msg) {//提交完成返回
        loadingDialog.dismiss();
        // Posts a "maintenanceRecord" event to any EventBus subscriber before this screen closes.
        EventBus.getDefault().post(new MyEvent("maintenanceRecord"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onAddError(String msg) {
        // The activity stays open with its entered data, so the user can submit again.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onClick(View v) {
        // The cases match the five views whose field annotations set needClick.
        switch (v.getId()) {
            case R.id.tv_apply_name:
                getSubCompany(1000);
                break;
            case R.id.iv_device:
                gotoScan();
                break;
            case R.id.iv_fault:
                selectFault();
                break;
            case R.id.tv_commit:
                submitData();
                break;
            case R.id.tv_time:
                // The chosen time string replaces tv_time's text, which submitData checks and
                // sends as reportTime.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_time.setText(time);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeviceSuccess(MaintenanceDeviceBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // Stored before showDevice runs, because showDevice reads the type and trouble points from
        // this field.
        deviceBean = bean;
        showDevice();
    }

    @Override
    public void onDeviceError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
