/*
 * Shows one device's stored information and lets the user refresh its geographic position. init
 * reads the "id" extra, registers with EventBus and asks DeviceInformationPresenter to load that
 * id. The presenter answers through onDeviceDetailSuccess, which fills the text views and the
 * image banner, or through onDeviceDetailError. A RefreshEvent from DeviceAddOrModifyActivity
 * triggers a reload of the same id. A click runs checkLocation and then getLocation, which starts
 * a Baidu LocationClient whose callback writes the resolved address over tv_di_li_wei_zhi;
 * onDestroy stops that client and unregisters from EventBus.
 */
package com.brarevex.ee.ui.activity.device;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IDeviceInformationView;
import com.brarevex.ee.modle.bean.BannerBean;
import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;
import com.brarevex.ee.presenter.DeviceInformationPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.widget.Banner;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceInformationActivity extends BaseActivity implements View.OnClickListener, IDeviceInformationView {

    private DeviceInformationPresenter mPresenter;

    /**
     * Set from the "id" intent extra in init and reused by each reload in onEventAdd.
     */
    private int mId;

    @ViewInject(id = R.id.banner)
    private Banner mBanner;

    @ViewInject(id = R.id.tv_she_bei_ming_cheng)
    private TextView tv_she_bei_ming_cheng;

    @ViewInject(id = R.id.tv_gui_ge_xing_hao)
    private TextView tv_gui_ge_xing_hao;

    @ViewInject(id = R.id.tv_she_bei_lei_bie)
    private TextView tv_she_bei_lei_bie;

    @ViewInject(id = R.id.tv_gou_zhi_ri_qi)
    private TextView tv_gou_zhi_ri_qi;

    @ViewInject(id = R.id.tv_shi_yong_bu_men)
    private TextView tv_shi_yong_bu_men;

    @ViewInject(id = R.id.tv_gong_ying_shang)
    private TextView tv_gong_ying_shang;

    @ViewInject(id = R.id.tv_zi_chan_fu_ze_ren)
    private TextView tv_zi_chan_fu_ze_ren;

    @ViewInject(id = R.id.tv_shi_yong_shou_ming)
    private TextView tv_shi_yong_shou_ming;

    @ViewInject(id = R.id.tv_sheng_chan_chang_jia)
    private TextView tv_sheng_chan_chang_jia;

    @ViewInject(id = R.id.tv_she_bei_biao_ji)
    private TextView tv_she_bei_biao_ji;

    @ViewInject(id = R.id.tv_she_bei_wei_zhi)
    private TextView tv_she_bei_wei_zhi;

    @ViewInject(id = R.id.tv_di_li_wei_zhi)
    private TextView tv_di_li_wei_zhi;

    @ViewInject(id = R.id.tv_shi_yong_zhuang_kuang)
    private TextView tv_shi_yong_zhuang_kuang;

    @ViewInject(id = R.id.tv_chao_zuo_ren_yuan)
    private TextView tv_chao_zuo_ren_yuan;

    @ViewInject(id = R.id.tv_bei_zhu)
    private TextView tv_bei_zhu;

    @ViewInject(id = R.id.tv_wei_xiu_ban_zu)
    private TextView tv_wei_xiu_ban_zu;

    @ViewInject(id = R.id.iv_location, needClick = true)
    private ImageView mIvLocation;

    @ViewInject(id = R.id.tv_kind)
    TextView tv_kind;                //设备分类
    @ViewInject(id = R.id.tv_classify)
    TextView tv_classify;            //小分类
    @ViewInject(id = R.id.tv_breed)
    TextView tv_breed;               //类别

    /**
     * Set to this activity in init and used wherever a Context is needed, including inside
     * anonymous listeners.
     */
    private Context mContext;

    /**
     * Holds only the most recently started client, so that onDestroy can stop it.
     */
    private LocationClient mLocationClient = null;

    /**
     * Written by checkLocation and read by getLocation, so both flags reflect the state at the
     * moment of the last click.
     */
    private boolean mLocationPermission;

    private boolean mGpsOpen;

    @Override
    protected void bindMvp() {
        if(mPresenter == null){
            mPresenter = new DeviceInformationPresenter(this);
        }
    }

    @Override
    public void init() {
        mContext = this;
        setTitleStr("设备信息");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the default 0, and the presenter is then asked for id 0.
            mId = intent.getIntExtra("id", 0);
        }
        // Required for onEventAdd to receive events; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        setRightTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
        // Assumes bindMvp has already set mPresenter; if it has not, this call throws a
        // NullPointerException.
        mPresenter.getDeviceInformationData(mId);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_infomation;
    }

    /**
     * The view argument is never checked, so any click routed to this listener runs the full
     * location flow.
     */
    @Override
    public void onClick(View v) {
        //判断手机GPS和权限
        checkLocation();
        //获取定位
        getLocation();
    }

    /**
     * The permission request runs asynchronously, while getLocation runs right after this method
     * returns and reads the flag from the synchronous check. A grant made in the dialog therefore
     * only takes effect on the next click. Missing permission and disabled GPS are checked
     * independently, so both prompts can appear together.
     */
    private void checkLocation() {
        //        获得手机管理器
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //获取权限标识
        mLocationPermission = PermissionUtils.checkLocationPermission(mContext);
        //获取GPS状态
        mGpsOpen = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //检测权限
        if (!mLocationPermission) {
            //没有权限弹出对话框
            new RxPermissions(this)
                    .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(this::onLocationPermissionResult);
        }

        // With GPS off, a non-cancelable dialog offers to open the system location source
        // settings. Cancel only closes the dialog.
        if (!mGpsOpen) {
            Dialog dialog = new CommonDialog(mContext, "提示", "未获取到位置信息，请打开GPS重新获取", "重新获取", "返回", new CommonDialog.OnOKCancelListener() {
                @Override
                public void ok() {
                    Intent inten = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(inten, 10086);
                }

                @Override
                public void cancel() {
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    /**
     * Handles the permission request result. When permission.granted is false, it offers to open the app
     * details settings for the package named below.
     */
    private void onLocationPermissionResult(Permission permission) throws Exception {
        // requestEachCombined emits a single combined Permission, so granted is false if either
        // location permission is denied.
        if (!permission.granted) {
            Dialog dialog = new CommonDialog(mContext, "提示", "未获取到位置信息，请打开GPS重新获取", "重新获取", "返回", new CommonDialog.OnOKCancelListener() {
                @Override
                public void ok() {
                    Intent mIntent = new Intent();
                    mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    mIntent.setData(Uri.fromParts("package", "com.brarevex.wg", null));
                    startActivityForResult(mIntent, 10086);
                }

                @Override
                public void cancel() {
                }
            });
            // Non-cancelable, so the user has to pick one of the two buttons to dismiss the
            // dialog.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void getLocation() {
        //判断GPS和权限
        if (mLocationPermission && mGpsOpen) {
            // Every tap that passes the check stops the previous client and builds a new one. The
            // latest one is kept in mLocationClient and stopped in onDestroy.
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            // The application context is passed here, not the activity, so the client does not
            // hold a reference to this screen.
            mLocationClient = new LocationClient(getApplicationContext());

            LocationClientOption mOption = new LocationClientOption();
            // High-accuracy mode with bd09ll coordinates. Address and location description are
            // switched on so that getAddress and getLocationDescribe carry the data used in the
            // callback.
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mLocationClient.setLocOption(mOption);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The five address parts are joined with no separator, then two spaces and the
                    // description are appended. For example, province "P", city "C", district "D",
                    // street "S", number "7" and description "near gate" give "PCDS7  near gate".
                    // A null part appears as the text "null".
                    String address = bdLocation.getAddress().province + bdLocation.getAddress().city + bdLocation.getAddress().district + bdLocation.getAddress().street + bdLocation.getAddress().streetNumber + "  " + bdLocation.getLocationDescribe();
                    tv_di_li_wei_zhi.setText(address);
                }
            });
            mLocationClient.start();
        }
    }
    /**
     * Only a non-empty value containing both '[' and ']' is parsed; any other text returns early
     * and leaves the banner as it is.
     */
    private void showBanner(String pics) {
        if (TextUtils.isEmpty(pics)) {
            return;
        }
        if (pics.contains("[") && pics.contains("]")) {
            try {
                // Parsed with Gson as a JSON array of strings. A parse failure lands in the catch
                // block below, which only prints the stack trace and leaves the banner unchanged.
                List<String> imagePaths = GsonUtil.getGson().fromJson(pics, new TypeToken<List<String>>() {
                }.getType());
                List<BannerBean> mImageUrls = new ArrayList<>();
                if (CollectionUtil.notEmpty(imagePaths)) {
                    for (int i = 0; i < imagePaths.size(); i++) {
                        String imagePath = imagePaths.get(i);
                        // Null or empty entries are skipped, so ["a.jpg",null,"b.jpg"] yields two
                        // banner images.
                        if (!TextUtils.isEmpty(imagePath)) {
                            mImageUrls.add(new BannerBean(imagePath));
                        }
                    }
                }
                if (CollectionUtil.notEmpty(mImageUrls)) {
                    mBanner.setImageValues(mContext, this, mImageUrls);
                }else{
                    // If every entry was empty, or the array itself was empty, the banner is
                    // hidden instead of showing nothing.
                    mBanner.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, DeviceInformationActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onDeviceDetailSuccess(DeviceDetailResponse.ObjectBean detailBean) {
        tv_she_bei_ming_cheng.setText(detailBean.getDevName());
        tv_gui_ge_xing_hao.setText(detailBean.getSpecifications());
        tv_she_bei_lei_bie.setText(detailBean.getTypeName());
        // Only these three values pass through StringUtil.empty; the other fields are passed to
        // setText directly.
        tv_kind.setText(StringUtil.empty(detailBean.getKind()));
        tv_classify.setText(StringUtil.empty(detailBean.getClassify()));
        tv_breed.setText(StringUtil.empty(detailBean.getBreed()));
        tv_she_bei_biao_ji.setText(detailBean.getTagName());
        tv_gou_zhi_ri_qi.setText(detailBean.getPurchaseTime());
        tv_zi_chan_fu_ze_ren.setText(detailBean.getAssetsManName());
        // The service life is concatenated with the year unit, so a value of 5 shows as "5年".
        tv_shi_yong_shou_ming.setText(detailBean.getServiceLife() + "年");
        tv_sheng_chan_chang_jia.setText(detailBean.getManufacturer());
        tv_gong_ying_shang.setText(detailBean.getSupplier());
        tv_bei_zhu.setText(detailBean.getRemark());
        tv_shi_yong_bu_men.setText(detailBean.getUsingDeptName());
        tv_she_bei_wei_zhi.setText(detailBean.getInstallAddress());
        // Shows the stored position text, which the location callback overwrites once a fix
        // arrives.
        tv_di_li_wei_zhi.setText(detailBean.getPositionTxt());
        tv_shi_yong_zhuang_kuang.setText(detailBean.getUseBehaviorName());
        tv_chao_zuo_ren_yuan.setText(detailBean.getOperateManName());
        tv_wei_xiu_ban_zu.setText(detailBean.getRepairGroupName());
        // Called last, so an exception inside the banner parsing cannot stop the text fields from
        // being filled.
        showBanner(detailBean.getPics());
    }

    @Override
    public void onDeviceDetailError() {
        DebugUtil.toast("网络异常~");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdd(MainBus.RefreshEvent event) {
        if (event != null) {
            // Only events whose className matches DeviceAddOrModifyActivity's simple name trigger
            // a reload; all other RefreshEvents are ignored.
            if (TextUtils.equals(DeviceAddOrModifyActivity.class.getSimpleName(), event.className)) {
                // Reloads with the same mId read in init, so the screen shows the edited data.
                mPresenter.getDeviceInformationData(mId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the client here ends location updates, so the callback no longer writes to this
        // activity's views after it is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stop();          //关闭定位SDK
            mLocationClient = null;
        }
        // Unregisters before super.onDestroy so no further events reach this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
