/*
 * Drives a form that creates a device record or, when the entry type is 3, loads an existing one
 * and saves changes to it. On startup the presenter is asked for the tag, repair-team and
 * use-state pick lists, and in modify mode for the device detail, which onDeviceDetailSuccess
 * copies into the fields. Each picker, whether a child activity routed back through
 * onActivityResult or a dialog, writes the shown text into its EditText and the matching id into
 * an m-field. submitData checks four required fields, builds an AddDeviceBean from those ids and
 * texts, and confirms before the presenter adds or modifies. The location icon checks permission
 * and GPS, then starts a LocationClient that fills the address and coordinates.
 */
package com.brarevex.ee.ui.activity.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IDeviceAddOrModifyView;
import com.brarevex.ee.modle.bean.AddDeviceBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;
import com.brarevex.ee.modle.bean.response.DeviceRepairTeamResponse;
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse;
import com.brarevex.ee.presenter.DeviceAddOrModifyPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.DeviceRepairTeamDialog;
import com.brarevex.ee.ui.dialog.DeviceUseDetailDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.SelectDeviceTagDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备新增或修改
 */

public class DeviceAddOrModifyActivity extends BaseActivity implements View.OnClickListener, IDeviceAddOrModifyView {

    /**
     * Posted inside MainBus.RefreshEvent after a successful add or modify, so receivers can tell
     * which screen saved.
     */
    private static final String TAG = DeviceAddOrModifyActivity.class.getSimpleName();
    /**
     * Request codes for the pickers started here. onActivityResult also uses 100 for the people
     * picker and 10086 for the settings screens as literals, and sends any other code to the
     * media-picker handler.
     */
    private final static int REQUEST_CODE_DEVICE_SELECT_CATEGORY = 1001;  // 设备类别
    private final static int REQUEST_CODE_CHOSE_USER = 1002;  // 资产负责人
    private final static int REQUEST_CODE_CHOSE_DEPARTMENT = 1003;  // 使用部门

    /**
     * init makes this view focusable and grabs focus on touch, so tapping outside an EditText
     * takes focus away from it.
     */
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    // 设备基本信息
    @ViewInject(id = R.id.tv_device_info_expand, needClick = true)
    private TextView tv_device_info_expand;
    @ViewInject(id = R.id.et_she_bei_ming_cheng)
    private EditText et_she_bei_ming_cheng;  // 设备名称
    @ViewInject(id = R.id.et_gui_ge_xing_hao)
    private EditText et_gui_ge_xing_hao;  // 规格型号
    @ViewInject(id = R.id.et_she_bei_lei_bie, needClick = true)
    private EditText et_she_bei_lei_bie;  // 设备类别
    @ViewInject(id = R.id.et_she_bei_biao_ji, needClick = true)
    private EditText et_she_bei_biao_ji;  // 设备标记
    @ViewInject(id = R.id.et_gou_zhi_shi_jian, needClick = true)
    private EditText et_gou_zhi_shi_jian;  // 购置时间
    @ViewInject(id = R.id.et_fu_ze_ren, needClick = true)
    private EditText et_fu_ze_ren;  // 资产负责人
    @ViewInject(id = R.id.et_shi_yong_shou_ming)
    private EditText et_shi_yong_shou_ming;  // 使用寿命
    @ViewInject(id = R.id.et_sheng_chan_chang_shang)
    private EditText et_sheng_chan_chang_shang;  // 生产厂商
    @ViewInject(id = R.id.et_gong_ying_shang)
    private EditText et_gong_ying_shang;  // 供应商
    @ViewInject(id = R.id.img_video_select)
    private ImgVideoLayout img_video_select;  // 设备图片

    // 其他设备基本信息
    @ViewInject(id = R.id.ll_device_info_other)
    private LinearLayout ll_device_info_other;  // 其他设备基本信息
    @ViewInject(id = R.id.et_shi_yong_bu_men, needClick = true)
    private EditText et_shi_yong_bu_men;  // 使用部门
    @ViewInject(id = R.id.et_she_bei_wei_zhi)
    private EditText et_she_bei_wei_zhi;  // 设备位置
    @ViewInject(id = R.id.et_di_li_wei_zhi, needClick = true)
    private EditText et_di_li_wei_zhi;  // 地理位置
    @ViewInject(id = R.id.iv_location, needClick = true)
    private ImageView mIvLocation;
    @ViewInject(id = R.id.et_shi_yong_zhuang_kuang, needClick = true)
    private EditText et_shi_yong_zhuang_kuang;  // 使用状况
    @ViewInject(id = R.id.et_cao_zuo_ren_yuan, needClick = true)
    private EditText et_cao_zuo_ren_yuan;  // 操作人员
    @ViewInject(id = R.id.et_wei_xiu_ban_zu, needClick = true)
    private EditText et_wei_xiu_ban_zu;  // 维修班组
    @ViewInject(id = R.id.et_bei_zhu)
    private EditText et_bei_zhu;  // 备注

    // 设备状态
    @ViewInject(id = R.id.ll_device_state)
    private LinearLayout ll_device_state;  // 设备状态

    @ViewInject(id = R.id.tv_device_state_expand, needClick = true)
    private TextView tv_device_state_expand;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;

    /**
     * Both start false while init marks the toggles selected and hides the sections. So "selected"
     * on a toggle means its section is collapsed.
     */
    private boolean mDeviceInfoIsOpen;  // 设备基本信息是否展开
    private boolean mDeviceStateIsOpen; // 设备状态是否展开

    private DeviceAddOrModifyPresenter mPresenter;
    /**
     * Shown in saveDevice and dismissed by each add or modify callback, success or error.
     */
    private LoadingDialog mLoadingDialog;  // 数据上传时转圈圈的弹框
    private FragmentActivity mActivity;  // activity
    /**
     * At most one client is kept; getLocation stops the previous one before replacing it, and
     * onDestroy stops and clears it.
     */
    private LocationClient mLocationClient = null;

    /**
     * Strings set by the location listener or parsed from the detail's position JSON, then sent at
     * submit as a JSON array in the order [latitude, longitude].
     */
    private String mLatitude;  // 纬度
    private String mLongitude;  // 经度

    /**
     * Always "yyyy-MM-dd" with zero padding, starting as today's date. It only seeds the date
     * dialog: submitData reads the purchase time from the EditText, so an untouched field is sent
     * empty in add mode.
     */
    private String mBuyTime;
    /**
     * JSON array of image paths. In modify mode it starts as the server's pics string, and
     * submitData replaces it only when the picker list counts as non-empty.
     */
    private String mImgVideoStr;
    /**
     * Image slot chosen when the camera was opened; setImgVideoSelect puts the returned path into
     * that slot.
     */
    private int mIvPosition = 0;

    /**
     * Start as empty lists in bindMvp and are replaced whole by the presenter success callbacks.
     * Their dialogs refuse to open with a toast while a list is still empty.
     */
    private List<DeviceTagResponse.ObjectBean> mTagObjectBeans;
    private List<DeviceUseDetailResponse.ObjectBean> mUseDetailBeans;
    private List<DeviceRepairTeamResponse.ObjectBean> mRepairTeamBeans;
    /**
     * Only 3 means modify; any other value, including the 0 default for a missing extra, runs add
     * mode.
     */
    private int mEntryType; // 入口类型，3为修改
    /**
     * mDeviceId from the intent is used to request the detail, while mId from the detail goes into
     * AddDeviceBean.setId. In add mode mId stays 0.
     */
    private int mId; // 详情返回的设备id
    private int mDeviceId; // 设备id
    /**
     * Comma-separated id string as given by the tag dialog, for example "4,7", or a single id with
     * no comma.
     */
    private String mSheBeiBiaoJiId; // 设备标记id
    /**
     * These int ids stay 0 until something is picked or the detail fills them, and 0 is submitted
     * as is.
     */
    private int mShiYongBuMenId; // 使用部门id
    private int mZiChanFuZeRenId; // 资产负责人id
    private int mSheBeiLeiBieId; // 设备类别id
    private int mShiYongZhuangKuangId;  // 使用状况id
    /**
     * JSON array of ints such as "[3,8]", rebuilt from mPeopleList in submitData and parsed back
     * by getPeopleList.
     */
    private String mCaoZuoRenYuanId; // 操作人员id
    private String mCaoZuoRenYuan; // 操作人员name
    private int mWeiXiuBanZuId; // 维修小组id

    private LoginRecord.object mUserInfo;
    private Context mContext;
    /**
     * Company list passed to the multi-people picker; it comes from the login cache or from
     * onEnterpriseInfoSuccess.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    /**
     * Current operator selection. It is passed into the picker for preselection and refilled in
     * place when the picker returns.
     */
    private ArrayList<SubEnterpriseRecord.People> mPeopleList;  // 操作人员

    /**
     * Snapshots taken by checkLocation. getLocation runs only when both are true, and nothing else
     * updates them, so the 10086 result path uses the values from the last check.
     */
    private boolean mLocationPermission;  // 定位权限
    private boolean mGpsOpen;  // 定位开关

    /**
     * Puts the extras that init reads back; entryType 3 opens modify mode for deviceId.
     */
    public static void start(Context context, int entryType, int deviceId) {
        Intent starter = new Intent(context, DeviceAddOrModifyActivity.class);
        starter.putExtra("entryType", entryType);
        starter.putExtra("id", deviceId);
        context.startActivity(starter);
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_device_add_or_modify;
    }

    @Override
    protected void bindMvp() {
        // The presenter is created once. The lists are made non-null here so the pickers'
        // emptiness checks and setCaoZuoRenText work before any callback arrives.
        if (mPresenter == null) {
            mPresenter = new DeviceAddOrModifyPresenter(this);
        }
        mTagObjectBeans = new ArrayList<>();
        mUseDetailBeans = new ArrayList<>();
        mRepairTeamBeans = new ArrayList<>();
        mPeopleList = new ArrayList<>();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras default to 0 when missing, which gives add mode and device id 0.
            mEntryType = intent.getIntExtra("entryType", 0);
            mDeviceId = intent.getIntExtra("id", 0);
        }
        boolean isModify = (mEntryType == 3);
        setTitleStr(isModify ? "修改设备" : "新增设备");
        tv_submit.setText(isModify ? "保存" : "提交");

        mContext = this;
        mActivity = this;
        mLoadingDialog = new LoadingDialog(this, -1, null);
        tv_device_info_expand.setSelected(true);
        ll_device_info_other.setVisibility(View.GONE);
        tv_device_state_expand.setSelected(true);
        ll_device_state.setVisibility(View.GONE);
        // The scroll view takes focus before its children and requests focus on every touch.
        // Because the listener returns false, the touch still scrolls normally.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener((v, event) -> {
            v.requestFocusFromTouch();
            return false;
        });
        mUserInfo = LoginUtil.getUserInfo();
        // Tag and repair-team requests need the enterprise id, so they are skipped without user
        // info. The use-state request takes no argument and is always sent.
        if (mUserInfo != null) {
            mPresenter.getDeviceTag(mUserInfo.enterpriseId); // 获取设备标签数据
            mPresenter.getDeviceRepairTeam(mUserInfo.enterpriseId);  // 获取维修班组数据
        }
        mPresenter.getDeviceUseDetail(); // 获取使用状况数据
        initBuyTime();

        // Only modify mode loads the existing record. The fields are filled later in
        // onDeviceDetailSuccess.
        if (isModify) {  // 数据回显
            mPresenter.getDeviceInformationData(mDeviceId);
        }

        // In add mode the image layout gets local pick handlers now. In modify mode they are set
        // in onDeviceDetailSuccess together with the server image urls.
        if (!isModify) {  // 图片功能
            img_video_select.setLocalPick(mActivity, "审核视图", position -> {
                openCamera(position);
            }, pathNow -> openGalleryWithPath(pathNow));
        }
    }

    @Override
    public void initData() {
        // The cached enterprise list is used when present; otherwise the presenter fetches it.
        // That path reads mUserInfo.enterpriseId, so it depends on init having found user info.
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        if (CollectionUtil.notEmpty(enterprises)) {
            mCompanyList = enterprises;
        } else {
            mPresenter.getEnterpriseInfo(mUserInfo.enterpriseId + "", "1");
        }
    }

    private void initBuyTime() {
        // Calendar.MONTH is zero-based, hence the +1. Month and day are padded to two digits:
        // month index 2 and day 5 give "-03-05".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        String month = calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1) + "";
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayNow = day < 10 ? "0" + day : day + "";
        mBuyTime = year + "-" + month + "-" + dayNow;
    }

    @Override
    public void onClick(View v) {
        // Views marked needClick in their ViewInject annotations arrive here.
        switch (v.getId()) {
            case R.id.tv_device_info_expand:
                openOrCloseDeviceInfo();
                break;
            case R.id.tv_device_state_expand:
                openOrCloseStateInfo();
                break;
            case R.id.et_she_bei_lei_bie:
                DeviceSelectCategoryActivity.startActivityResult(mContext, REQUEST_CODE_DEVICE_SELECT_CATEGORY);
                break;
            case R.id.et_she_bei_biao_ji:
                choseSheBeiBiaoJi();
                break;
            case R.id.et_gou_zhi_shi_jian:
                choseGouZhiShiJian();
                break;
            case R.id.et_fu_ze_ren:
                choseUser();
                break;
            case R.id.et_shi_yong_bu_men:
                choseDepartment();
                break;
            case R.id.et_shi_yong_zhuang_kuang:
                choseShiYongZhuangKuang();
                break;
            case R.id.et_cao_zuo_ren_yuan:
                getSubCompany();
                break;
            case R.id.et_wei_xiu_ban_zu:
                choseWeiXiuBanZu();
                break;
            case R.id.iv_location:
                // checkLocation starts the permission request or GPS dialog without waiting, and
                // getLocation then runs with the flags it just read. Without permission or GPS
                // this tap does not locate; the settings return path (10086) retries.
                checkLocation();
                getLocation();
                break;
            case R.id.tv_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    // 展开或者收起设备基本信息
    private void openOrCloseDeviceInfo() {
        // With the section closed (false), it becomes VISIBLE and the toggle is unselected, then
        // the flag flips to true; the next call reverses this.
        ll_device_info_other.setVisibility(mDeviceInfoIsOpen ? View.GONE : View.VISIBLE);
        tv_device_info_expand.setSelected(mDeviceInfoIsOpen);
        mDeviceInfoIsOpen = !mDeviceInfoIsOpen;
    }

    // 展开或者收起设备状态
    private void openOrCloseStateInfo() {
        ll_device_state.setVisibility(mDeviceStateIsOpen ? View.GONE : View.VISIBLE);
        tv_device_state_expand.setSelected(mDeviceStateIsOpen);
        mDeviceStateIsOpen = !mDeviceStateIsOpen;
    }

    /**
     * 选择设备标记（标签）
     */
    private void choseSheBeiBiaoJi() {
        // The dialog needs the tag list loaded by onGetDeviceTagSuccess.
        if (CollectionUtil.isEmpty(mTagObjectBeans)) {
            DebugUtil.toast("获取设备标记数据异常~");
            return;
        }
        // 初始化选中状态
        if (!TextUtils.isEmpty(mSheBeiBiaoJiId)) {
            List<String> ids = new ArrayList<>();
            if (mSheBeiBiaoJiId.contains(",")) {
                String[] split = mSheBeiBiaoJiId.split(",");
                ids.addAll(Arrays.asList(split));
            } else {
                ids.add(mSheBeiBiaoJiId);
            }
            for (int i = 0; i < ids.size(); i++) {
                for (int j = 0; j < mTagObjectBeans.size(); j++) {
                    DeviceTagResponse.ObjectBean bean = mTagObjectBeans.get(j);
                    if (bean != null && TextUtils.equals(ids.get(i), bean.getId() + "")) {
                        bean.setSelected(true);
                        break;
                    }
                }
            }
        }

        // The dialog returns the display text and the comma-separated id string, stored together
        // by onSheBeiBiaoJiPicked.
        new SelectDeviceTagDialog.Builder(mContext).setDialogData(mTagObjectBeans).setOnDialogClickListener((showName, ids) -> {
            onSheBeiBiaoJiPicked(showName, ids);
        }).build().show();
    }

    // 选中设备标记
    private void onSheBeiBiaoJiPicked(String showName, String ids) {
        et_she_bei_biao_ji.setText(showName);
        mSheBeiBiaoJiId = ids;
    }

    /**
     * 选择购置时间
     */
    private void choseGouZhiShiJian() {
        // mBuyTime is always "yyyy-MM-dd", so splitting gives the year, month and day strings that
        // seed the calendar dialog.
        String[] timeArr = mBuyTime.split("-");
        showCalendarDialogNoLimit(timeArr, (view, year, monthOfYear, dayOfMonth) -> onBuyTimeSet(view, year, monthOfYear, dayOfMonth));
    }

    private void onBuyTimeSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based. monthOfYear 8 and dayOfMonth 3 become "09" and "03", giving
        // "year-09-03".
        String month = (monthOfYear + 1 + "").length() == 1 ? "0" + (monthOfYear + 1) : (monthOfYear + 1) + "";
        String day = (dayOfMonth + "").length() == 1 ? "0" + dayOfMonth : dayOfMonth + "";
        String buyTime = year + "-" + month + "-" + day;
        mBuyTime = buyTime;
        et_gou_zhi_shi_jian.setText(buyTime);
    }

    /**
     * 选择责任人
     */
    private void choseUser() {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        // Extra read by the single-person picker; its result returns under REQUEST_CODE_CHOSE_USER
        // as a "bean" parcelable.
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_CHOSE_USER);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 选择部门
     */
    private void choseDepartment() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        // Reads mUserInfo without a null check, so it relies on user info having loaded in init.
        intent.putExtra("enterpriseId", mUserInfo.enterpriseId + "");
        intent.putExtra("enterpriseName", mUserInfo.enterpriseName);
        startActivityForResult(intent, REQUEST_CODE_CHOSE_DEPARTMENT);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 选择使用状况
     */
    private void choseShiYongZhuangKuang() {
        // Needs the use-state list loaded by onGetDeviceUseDetailSuccess.
        if (CollectionUtil.isEmpty(mUseDetailBeans)) {
            DebugUtil.toast("获取使用状况数据异常~");
            return;
        }

        new DeviceUseDetailDialog.Builder(mContext).setDialogData(mUseDetailBeans).setOnDialogClickListener(bean -> {
            onShiYongZhuangKuangPicked(bean);
        }).build().show();
    }

    // 选中使用状况
    private void onShiYongZhuangKuangPicked(DeviceUseDetailResponse.ObjectBean bean) {
        et_shi_yong_zhuang_kuang.setText(bean.getName());
        // The bean's code, not a separate id, is what gets submitted as the use-state id.
        mShiYongZhuangKuangId = bean.getCode();
    }

    /**
     * 选择维修班组
     */
    private void choseWeiXiuBanZu() {
        // Needs the repair-team list loaded by onGetDeviceRepairTeamSuccess.
        if (CollectionUtil.isEmpty(mRepairTeamBeans)) {
            DebugUtil.toast("获取维修班组数据异常~");
            return;
        }
        new DeviceRepairTeamDialog.Builder(mContext).setDialogData(mRepairTeamBeans).setOnDialogClickListener(bean -> {
            onWeiXiuBanZuPicked(bean);
        }).build().show();
    }

    // 选中维修班组
    private void onWeiXiuBanZuPicked(DeviceRepairTeamResponse.ObjectBean bean) {
        et_wei_xiu_ban_zu.setText(bean.getGroupName());
        mWeiXiuBanZuId = bean.getId();
    }

    /**
     * 选择集团公司人员
     */
    private void getSubCompany() {
        // Sends the company list and the current selection, and expects the new list back under
        // "people" with request code 100.
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", mPeopleList);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both settings screens return with 10086. Location is retried whatever the result, before
        // the null-data check, because settings screens return no data.
        if (requestCode == 10086) {
            getLocation();
            return;
        }
        // Picker results without data, such as a cancel, change nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_DEVICE_SELECT_CATEGORY:
                String name = data.getStringExtra("name");
                String entryType = data.getStringExtra("entryType");
                // An entryType of "1" from the category picker clears the category; any other
                // value takes its name and id.
                if (TextUtils.equals("1", entryType)) {
                    et_she_bei_lei_bie.setText("");
                    mSheBeiLeiBieId = 0;
                } else {
                    et_she_bei_lei_bie.setText(name);
                    int id = data.getIntExtra("id", 0);
                    mSheBeiLeiBieId = id;
                }
                break;
            case REQUEST_CODE_CHOSE_USER:
                // When data is present, the "bean" parcelable is dereferenced directly.
                SearchUserBarbarismRecord.ListBean user = data.getParcelableExtra("bean");
                et_fu_ze_ren.setText(user.userName);
                mZiChanFuZeRenId = user.userId;
                break;
            case REQUEST_CODE_CHOSE_DEPARTMENT:
                OrgListRecord.ObjectBean department = data.getParcelableExtra("bean");
                et_shi_yong_bu_men.setText(department.organName);
                mShiYongBuMenId = department.id;
                break;
            case 100:
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                // An empty selection keeps the previous people. Otherwise the same list object is
                // cleared and refilled, then the joined names are shown.
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                if (CollectionUtil.notEmpty(mPeopleList)) {
                    mPeopleList.clear();
                }
                mPeopleList.addAll(people);
                setCaoZuoRenText();
                break;
            default:
                // Any other request code is passed to the media picker, which reads its own result
                // data from it.
                setImgVideoSelect(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onGetDeviceTagSuccess(List<DeviceTagResponse.ObjectBean> objectBeans) {
        // Success callbacks replace the lists outright. The empty error callbacks leave the
        // previous, possibly empty, lists in place.
        mTagObjectBeans = objectBeans;
    }

    @Override
    public void onGetDeviceTagError() {

    }

    @Override
    public void onGetDeviceRepairTeamSuccess(List<DeviceRepairTeamResponse.ObjectBean> objectBeans) {
        mRepairTeamBeans = objectBeans;
    }

    @Override
    public void onGetDeviceRepairTeamError() {

    }

    @Override
    public void onGetDeviceUseDetailSuccess(List<DeviceUseDetailResponse.ObjectBean> objectBeans) {
        mUseDetailBeans = objectBeans;
    }

    @Override
    public void onGetDeviceUseDetailError() {

    }


    /**
     * 提交数据
     */
    private void submitData() {

        // Checks stop at the first failure with a toast. The required fields are name, spec,
        // category text and use-state text; category and use state are checked by their shown
        // text, not their ids.
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常！");
            return;
        }
        String sheBeiMingCheng = et_she_bei_ming_cheng.getText().toString().trim();
        if (TextUtils.isEmpty(sheBeiMingCheng)) {
            DebugUtil.toast("请输入设备名称！");
            return;
        }
        String guiGeXingHao = et_gui_ge_xing_hao.getText().toString().trim();
        if (TextUtils.isEmpty(guiGeXingHao)) {
            DebugUtil.toast("请输入规格型号！");
            return;
        }
        String sheBeiLeiBie = et_she_bei_lei_bie.getText().toString().trim();
        if (TextUtils.isEmpty(sheBeiLeiBie)) {
            DebugUtil.toast("请选择设备类别！");
            return;
        }
        String shiYongZhuangKuang = et_shi_yong_zhuang_kuang.getText().toString().trim();
        if (TextUtils.isEmpty(shiYongZhuangKuang)) {  // 必填：使用状况
            DebugUtil.toast("请选择使用状况！");
            return;
        }

        // Ids come from the m-fields set by the pickers or the detail callback, and names from the
        // matching EditText text.
        AddDeviceBean bean = new AddDeviceBean();
        bean.setEnterId(mUserInfo.enterpriseId);
        bean.setId(mId);
        bean.setDevName(sheBeiMingCheng);  // 设备名称
        bean.setSpecifications(et_gui_ge_xing_hao.getText().toString().trim());  // 规格型号
        bean.setDtype(mSheBeiLeiBieId);  // 设备类别：onActivityResult
        bean.setTypeName(sheBeiLeiBie);  // 设备类别name：onActivityResult
        bean.setTagId(mSheBeiBiaoJiId);  // 设备标记：onSheBeiBiaoJiPicked
        bean.setTagName(et_she_bei_biao_ji.getText().toString().trim());  // 设备标记name：onSheBeiBiaoJiPicked
        bean.setPurchaseTime(et_gou_zhi_shi_jian.getText().toString().trim());  // 购置时间：onBuyTimeSet
        bean.setAssetsMan(mZiChanFuZeRenId);  // 资产负责人：onActivityResult
        bean.setAssetsManName(et_fu_ze_ren.getText().toString().trim());  // 资产负责人name：onActivityResult
        bean.setServiceLife(et_shi_yong_shou_ming.getText().toString().trim());  // 使用寿命
        bean.setManufacturer(et_sheng_chan_chang_shang.getText().toString().trim());  // 生产厂商
        bean.setSupplier(et_gong_ying_shang.getText().toString().trim());  // 供应商
        // A picker list that counts as empty keeps the previous mImgVideoStr: the server's pics in
        // modify mode, null in add mode.
        ArrayList<String> localUpList = img_video_select.getLocalUpList();
        if (!stringListIsEmpty(localUpList)) {
            mImgVideoStr = new Gson().toJson(localUpList);
        }
        bean.setPics(mImgVideoStr); // 图片集合
        bean.setUsingDept(mShiYongBuMenId); // 使用部门：onActivityResult
        bean.setUsingDeptName(et_shi_yong_bu_men.getText().toString().trim()); // 使用部门name：onActivityResult
        bean.setInstallAddress(et_she_bei_wei_zhi.getText().toString().trim()); // 设备位置
        // Serialised as ["lat","long"], the same shape getPosition parses back.
        List<String> position = new ArrayList<>();
        position.add(mLatitude);
        position.add(mLongitude);
        bean.setPosition(new Gson().toJson(position)); // 地址数组
        bean.setPositionTxt(et_di_li_wei_zhi.getText().toString().trim()); // 地理位置
        bean.setUseBehavior(mShiYongZhuangKuangId); // 使用状况：onShiYongZhuangKuangPicked
        // Operator ids and names go out as JSON arrays, for example "[3,8]" and "[\"A\",\"B\"]",
        // or as "" when nobody is selected.
        mCaoZuoRenYuanId = CollectionUtil.isEmpty(mPeopleList) ? "" : getPeopleIds();
        bean.setOperateMan(mCaoZuoRenYuanId);
        mCaoZuoRenYuan = CollectionUtil.isEmpty(mPeopleList) ? "" : getPeopleNames();
        bean.setOperateManName(mCaoZuoRenYuan);
        bean.setRepairGroup(mWeiXiuBanZuId); // 维修小组：onWeiXiuBanZuPicked
        bean.setRemark(et_bei_zhu.getText().toString().trim()); // 备注

        boolean isModify = (mEntryType == 3);
        String msg = isModify ? "是否确认修改当前设备？" : "是否确认新增当前设备？";
        // The bean is built before the dialog opens, so later edits are not included unless the
        // user submits again.
        new CommonDialog(mContext, "提示", msg, "确定", "取消", () -> saveDevice(isModify, bean)).show();
    }

    /**
     * 保存数据
     */
    private void saveDevice(boolean isModify, AddDeviceBean bean) {
        // The loading dialog stays up until one of the presenter's add or modify callbacks
        // dismisses it.
        mLoadingDialog.show();
        if (isModify) {
            mPresenter.modifyDevice(bean);
        } else {
            mPresenter.addNewDevice(bean);
        }
    }

    @Override
    public void onAddDeviceSuccess(CommonResponse response) {
        DebugUtil.toast("新增成功！");
        mLoadingDialog.dismiss();
        // Tells receivers to refresh, then leaves the screen.
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        onBackPressed();
    }

    @Override
    public void onAddDeviceError(String msg) {
        // Falls back to a default message when the server gives none.
        if (TextUtils.isEmpty(msg)) {
            msg = "新增失败！";
        }
        DebugUtil.toast(msg);
        mLoadingDialog.dismiss();
    }

    @Override
    public void onModifyDeviceSuccess(CommonResponse response) {
        DebugUtil.toast("修改成功！");
        mLoadingDialog.dismiss();
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        onBackPressed();
    }

    @Override
    public void onModifyDeviceError() {
        DebugUtil.toast("修改失败！");
        mLoadingDialog.dismiss();
    }

    @Override
    public void onDeviceDetailSuccess(DeviceDetailResponse.ObjectBean bean) {
        // mId from the detail is the id sent back on save.
        mId = bean.getId();
        et_she_bei_ming_cheng.setText(bean.getDevName());
        et_gui_ge_xing_hao.setText(bean.getSpecifications());
        mSheBeiLeiBieId = bean.getDtype();
        et_she_bei_lei_bie.setText(bean.getTypeName());
        mSheBeiBiaoJiId = bean.getTagId();
        et_she_bei_biao_ji.setText(bean.getTagName());
        // The purchase time goes only into the EditText, so mBuyTime stays today and the date
        // dialog still opens on today.
        et_gou_zhi_shi_jian.setText(bean.getPurchaseTime());
        mZiChanFuZeRenId = bean.getAssetsMan();
        et_fu_ze_ren.setText(bean.getAssetsManName());
        et_shi_yong_shou_ming.setText(bean.getServiceLife());
        et_sheng_chan_chang_shang.setText(bean.getManufacturer());
        et_gong_ying_shang.setText(bean.getSupplier());
        mShiYongBuMenId = bean.getUsingDept();
        et_shi_yong_bu_men.setText(bean.getUsingDeptName());
        et_she_bei_wei_zhi.setText(bean.getInstallAddress());
        // Restores mLatitude and mLongitude so that saving without relocating keeps the stored
        // coordinates.
        getPosition(bean.getPosition());
        et_di_li_wei_zhi.setText(bean.getPositionTxt());
        mShiYongZhuangKuangId = bean.getUseBehavior(); // 使用状况：onShiYongZhuangKuangPicked
        et_shi_yong_zhuang_kuang.setText(bean.getUseBehaviorName());
        mCaoZuoRenYuanId = bean.getOperateMan();
        mCaoZuoRenYuan = bean.getOperateManName();
        // People are rebuilt only when both the id and name strings are present, and text is shown
        // only when pairing gave at least one person.
        if (!TextUtils.isEmpty(mCaoZuoRenYuanId) && !TextUtils.isEmpty(mCaoZuoRenYuan)) {
            mPeopleList = getPeopleList(mCaoZuoRenYuanId, bean.getOperateManName());
            if (CollectionUtil.notEmpty(mPeopleList)) {
                setCaoZuoRenText();
            }
        }
        // The repair group arrives as a string; blank or non-numeric text becomes 0.
        int repairGroupId = parseInt(bean.getRepairGroup());
        mWeiXiuBanZuId = repairGroupId;
        et_wei_xiu_ban_zu.setText(bean.getRepairGroupName());
        et_bei_zhu.setText(bean.getRemark());

        mImgVideoStr = bean.getPics();
        // The server images come from parsing pics with getNetImg. Camera and gallery handlers are
        // set here instead of in init for modify mode.
        img_video_select.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mImgVideoStr),
                position -> {
                    openCameraAtPosition(position);
                }, pathNow -> {
                    openGalleryWithUrl(pathNow);
                });
    }

    /**
     * Expects a JSON array of strings: ["30.1","120.2"] sets latitude "30.1" and longitude
     * "120.2". Blank input returns early, and parse errors are caught and printed.
     */
    private void getPosition(String position) {
        try {
            if (TextUtils.isEmpty(position)) {
                return;
            }
            List<String> list = GsonUtil.getGson().fromJson(position, new TypeToken<List<String>>() {
            }.getType());
            if (CollectionUtil.notEmpty(list)) {
                mLatitude = list.get(0);
                mLongitude = list.get(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "12" gives 12; null, "" or "abc" give 0, with the parse exception printed.
     */
    private int parseInt(String repairGroup) {
        if (TextUtils.isEmpty(repairGroup)) {
            return 0;
        }
        try {
            return Integer.parseInt(repairGroup);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onDeviceDetailError() {
        DebugUtil.toast("网络异常！");
    }

    // 根据id获取人员数组
    private ArrayList<SubEnterpriseRecord.People> getPeopleList(String peopleIds, String peopleNames) {
        ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();
        try {
            List<Integer> ids = GsonUtil.getGson().fromJson(peopleIds, new TypeToken<List<Integer>>() {
            }.getType());
            List<String> names = getStringNames(peopleNames);
            if (CollectionUtil.notEmpty(ids) && CollectionUtil.size(ids) == CollectionUtil.size(names)) {
                for (int i = 0; i < ids.size(); i++) {
                    Integer integer = ids.get(i);
                    SubEnterpriseRecord.People people = new SubEnterpriseRecord.People(integer, names.get(i), 0);
                    peopleList.add(people);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return peopleList;
    }

    /**
     * A JSON array is parsed as a list of names. Other text is split on commas, so a string without
     * a comma becomes a one-element list. String.split drops trailing empty pieces, so "A,B,"
     * gives two names.
     */
    private List<String> getStringNames(String peopleNames) {
        List<String> names = new ArrayList<>();
        // The caller checks the names are non-empty first, since trim needs a non-null string.
        if (peopleNames.trim().startsWith("[")) {
            names = GsonUtil.getGson().fromJson(peopleNames, new TypeToken<List<String>>() {
            }.getType());
        } else if (peopleNames.contains(",")) {
            String[] split = peopleNames.split(",");
            names.addAll(Arrays.asList(split));
        } else {
            names.add(peopleNames);
        }
        return names;
    }

    /**
     * Joins names with commas, skipping null people and blank names: [A, null, B] shows "A,B".
     */
    private void setCaoZuoRenText() {
        StringBuilder sb = new StringBuilder();
        int size = mPeopleList.size();
        for (int i = 0; i < size; i++) {
            SubEnterpriseRecord.People people = mPeopleList.get(i);
            if (people == null || TextUtils.isEmpty(people.peopleName)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(people.peopleName);
        }
        et_cao_zuo_ren_yuan.setText(sb.toString());
    }

    /**
     * A null name becomes the text "null" through the + "" concatenation. The output is a JSON
     * string array that getStringNames can read back.
     */
    private String getPeopleNames() {
        List<String> peopleNames = new ArrayList<>();
        for (SubEnterpriseRecord.People people : mPeopleList) {
            if (people == null) {
                continue;
            }
            peopleNames.add(people.peopleName + "");
        }
        return GsonUtil.getGson().toJson(peopleNames);
    }

    /**
     * Produces the JSON int array, for example "[3,8]", that getPeopleList parses when the record
     * is reloaded.
     */
    private String getPeopleIds() {
        List<Integer> peopleIds = new ArrayList<>();
        for (SubEnterpriseRecord.People people : mPeopleList) {
            if (people == null) {
                continue;
            }
            peopleIds.add(people.peopleId);
        }
        return GsonUtil.getGson().toJson(peopleIds);
    }

    @Override
    public void onEnterpriseInfoSuccess(ArrayList<SubEnterpriseAllRecord.ObjectBean> arrayList) {
        ArrayList<SubEnterpriseRecord.ObjectBean> subEnterpriseInfos = new ArrayList<>();
        for (SubEnterpriseAllRecord.ObjectBean bean : arrayList) {
            SubEnterpriseRecord.ObjectBean subInfo = new SubEnterpriseRecord.ObjectBean();
            subInfo.subEnterId = bean.id;
            subInfo.subEnterName = bean.name;
            subEnterpriseInfos.add(subInfo);
        }
        mCompanyList = subEnterpriseInfos;
        filterCompanyList();
    }

    private void filterCompanyList() {
        // Removes through the iterator so the list can shrink during the loop. Entries that are
        // null, have a blank name or id 0 are dropped.
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = mCompanyList.iterator();
        while (iterator.hasNext()) {
            SubEnterpriseRecord.ObjectBean next = iterator.next();
            if (next == null || TextUtils.isEmpty(next.subEnterName) || next.subEnterId == 0) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onEnterpriseInfoError() {

    }

    /**
     * Records the slot, then opens the camera-only picker with no videos allowed; the result comes
     * back through onActivityResult's default branch.
     */
    private void openCameraAtPosition(int position) {
        mIvPosition = position;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder mConfig = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        mConfig.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        mConfig.withMaxVideoSelectable(0);
        mConfig.build().show();
    }

    private void openGalleryWithUrl(String pathNow) {
        GalleryUtil.toGallery(mActivity, pathNow, img_video_select);
    }

    private void openCamera(int position) {
        mIvPosition = position;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder mConfig = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        mConfig.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        mConfig.withMaxVideoSelectable(0);
        mConfig.build().show();
    }

    private void openGalleryWithPath(String pathNow) {
        GalleryUtil.toGallery(mActivity, pathNow, img_video_select);
    }


    /**
     * Only the first returned path is used. Without Wi-Fi or 4G it is dropped with a toast, unless
     * the layout is in offline mode.
     */
    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(list)) {
            String path = list.get(0);
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !img_video_select.isOffLineModel()) {
                DebugUtil.toast("请检查网络~");
                return;
            }
            img_video_select.setLocalImgByIndex(mIvPosition, path, true);
        }
    }

    /**
     * Parses only text that contains both brackets. Otherwise, or if parsing throws, the empty
     * list made at the start is returned.
     */
    private ArrayList<String> getNetImg(String pics) {
        ArrayList<String> netImgList = new ArrayList<>();
        if (!TextUtils.isEmpty(pics) && pics.contains("[") && pics.contains("]")) {
            try {
                netImgList = GsonUtil.getGson().fromJson(pics, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return netImgList;
    }

    /**
     * True for null or empty lists, for any size other than 3, or when all three entries are
     * blank. ["", "/a.jpg", ""] returns false.
     */
    private boolean stringListIsEmpty(ArrayList<String> pathList) {
        if (CollectionUtil.isEmpty(pathList)) {
            return true;
        }
        if (pathList.size() != 3) {
            return true;
        }
        for (int i = 0; i < pathList.size(); i++) {
            if (!TextUtils.isEmpty(pathList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both checks run on each tap, so the permission request and the GPS dialog can both appear.
     * The GPS dialog's confirm opens the system location settings with 10086.
     */
    private void checkLocation() {  // 检测权限
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mLocationPermission = PermissionUtils.checkLocationPermission(mContext);
        mGpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!mLocationPermission) { // 请求定位权限
            new RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(permission -> handleLocationPermissionResult(permission));
        }
        if (!mGpsOpen) { // 打开Gps开关
            Dialog dialog = new CommonDialog(mContext, "提示", "未获取到位置信息，请打开GPS重新获取",
                    "重新获取", "取消", new CommonDialog.OnOKCancelListener() {
                @Override
                public void ok() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 10086);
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
     * On denial it shows a non-cancelable dialog whose confirm opens the app details settings with
     * 10086. On grant it does nothing, and mLocationPermission is not updated here.
     */
    private void handleLocationPermissionResult(Permission permission) throws Exception {
        if (!permission.granted) {
            Dialog dialog = new CommonDialog(mContext, "提示", "未获取到位置信息，请打开GPS重新获取",
                    "重新获取", "取消", new CommonDialog.OnOKCancelListener() {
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
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Needs both flags from the last checkLocation. Each call builds a new high-accuracy client
     * with bd09ll coordinates and address plus location description enabled, after stopping any
     * previous client.
     */
    private void getLocation() { // 获取定位，坐标
        if (mLocationPermission && mGpsOpen) {
            // 定位初始化
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            mLocationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The address is province, city, district, street and street number joined
                    // with no separator, then two spaces and the location description.
                    String address = bdLocation.getAddress().province
                            + bdLocation.getAddress().city
                            + bdLocation.getAddress().district
                            + bdLocation.getAddress().street
                            + bdLocation.getAddress().streetNumber
                            + "  " + bdLocation.getLocationDescribe();
                    et_di_li_wei_zhi.setText(address);
                    // The doubles are kept as strings for the position JSON built in submitData.
                    mLatitude = bdLocation.getLatitude() + "";
                    mLongitude = bdLocation.getLongitude() + "";
                }
            });
            mLocationClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the activity is torn down so the listener no longer writes
        // to this screen's views.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onDestroy();
    }

}
