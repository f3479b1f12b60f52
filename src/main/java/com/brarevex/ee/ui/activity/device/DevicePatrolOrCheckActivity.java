/*
 * Loads one patrol or check task by the task id passed in the start intent, shows its items in a
 * list, and lets the user fill them in and submit them when the task state is 0. Data flows from
 * start into init, which asks the presenter for the task; onGetPatrolInfoSuccess keeps the bean,
 * shows the banner and photos, and hands the item list to initRecyclerViewData, which prepares
 * each item before initRecyclerView binds the adapter. Adapter callbacks edit the shared item list
 * in place and refresh the checked and abnormal counters. The submit button runs
 * prepareSubmitData, then submitData, then a confirm dialog, then confirmSubmit, and the
 * presenter's submit callbacks close the loading dialog.
 */
package com.brarevex.ee.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IDevicePatrolOrCheckView;
import com.brarevex.ee.modle.bean.BannerBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PatrolInfoBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.presenter.DevicePatrolOrCheckPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.PatrolOrCheckAdapter;
import com.brarevex.ee.ui.dialog.AddOrCheckRemarkDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.Banner;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡检或点检
 */
public class DevicePatrolOrCheckActivity extends BaseActivity implements View.OnClickListener, IDevicePatrolOrCheckView,
        PatrolOrCheckAdapter.OnAdapterClickListener{

    /**
     * Puts the FaceEntry under the key "entryType", which init reads back to get the title, the
     * task state and the task id.
     */
    public static void start(Context context, FaceEntry faceEntry){
        Intent starter = new Intent(context, DevicePatrolOrCheckActivity.class);
        starter.putExtra("entryType", faceEntry);
        context.startActivity(starter);
    }

    private static final String TAG = DevicePatrolOrCheckActivity.class.getSimpleName();

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    @ViewInject(id = R.id.tv_all_count)
    private TextView tv_all_count;

    @ViewInject(id = R.id.tv_check_count)
    private TextView tv_check_count;

    @ViewInject(id = R.id.tv_yc_count)
    private TextView tv_yc_count;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;

    @ViewInject(id = R.id.img_video_select)
    private ImgVideoLayout img_video_select;

    @ViewInject(id = R.id.fl_add_photo)
    private FrameLayout fl_add_photo;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;

    @ViewInject(id = R.id.ll_submit)
    private LinearLayout ll_submit;

    @ViewInject(id = R.id.ll_banner)
    private LinearLayout ll_banner;

    @ViewInject(id = R.id.banner)
    private Banner mBanner;

    /**
     * Index of the picker slot that openCamera was opened for, so that onActivityResult writes the
     * captured photo back into that same slot.
     */
    private int mIvPosition = 0;

    /**
     * Opens the media picker in camera mode with no videos allowed. The result comes back through
     * onActivityResult, so the slot position has to be stored before the picker is shown.
     */
    private void openCamera(int position){
        this.mIvPosition = position;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        builder.withMaxVideoSelectable(0);
        builder.build().show();
    }

    /**
     * 从pics中取出第一张非空的图片地址
     */
    private String getImgByPics(String pics){
        // A value that lacks either bracket is not parsed at all, so a plain URL string gives ""
        // here rather than a Gson error.
        if (TextUtils.isEmpty(pics) || !(pics.contains("[") && pics.contains("]"))) {
            return "";
        }
        try {
            // Returns the first non-empty entry, so ["", "a.jpg", "b.jpg"] gives "a.jpg". A list
            // with only empty entries, or a parse error caught below, falls through to "".
            List<String> list = GsonUtil.getGson().fromJson(pics, new TypeToken<List<String>>() {
            }.getType());
            if (CollectionUtil.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i);
                    if (!TextUtils.isEmpty(s)) {
                        return s;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void openGallery(String uri){
        GalleryUtil.toGallery(mActivity, uri, img_video_select);
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(List<PatrolInfoBean.ItemBean> itemBeans){
        // The counter texts are reset only in editable mode. In read-only mode they keep what they
        // already show, because setYjText and setYcText are only called from the edit callbacks
        // and from submitData.
        if (mCanSubmit) {
            String allTitle = "共"+itemBeans.size()+"项";
            tv_all_count.setText(allTitle);
            tv_check_count.setText("已检0项");
            tv_yc_count.setText("异常0项");
        }
        // mItemBeans is the same list object as mBean's items, so every later edit made through
        // the adapter callbacks also changes the bean that confirmSubmit sends.
        mItemBeans = itemBeans;
        mAdapter = new PatrolOrCheckAdapter(mActivity, mContext);
        mAdapter.setAdapterData(mItemBeans);
        mAdapter.setOnAdapterClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Runs once per loaded task to fill the display and answer fields of each item before the
     * adapter sees them. Null entries are skipped but stay in the list.
     */
    private void initRecyclerViewData(List<PatrolInfoBean.ItemBean> itemBeans){
        for (int i = 0; i < itemBeans.size(); i++) {
            PatrolInfoBean.ItemBean itemBean = itemBeans.get(i);
            if (itemBean != null) {
                itemBean.setCanEdit(mCanSubmit);
                itemBean.setPic(getImgByPics(itemBean.getPicStd()));
                String minVal = itemBean.getMinVal();
                String maxVal = itemBean.getMaxVal();
                String method = itemBean.getMethod();
                // A null default is turned into "", so the D/T prefill below never stores null in
                // val.
                String defaultVal = TextUtils.isEmpty(itemBean.getDefaultVal()) ? "" : itemBean.getDefaultVal();
                if (mCanSubmit) {// 可提交时，补充默认值
                    // In editable mode, D and T items start with their default as the answer, so
                    // an item with a default already counts as checked in setYjText.
                    if (TextUtils.equals("D", method) || TextUtils.equals("T", method)) {
                        itemBean.setVal(defaultVal);
                    }
                }
                String val = itemBean.getVal();
                // 数字类型的，有区间值，补充区间显示
                if (!(TextUtils.isEmpty(minVal) || TextUtils.isEmpty(maxVal) || TextUtils.equals(minVal, maxVal))) {
                    // An interval is shown only when both bounds are set and differ; min "0" and
                    // max "100" give "（0~100）", while min "5" and max "5" give no interval and no
                    // abnormal check.
                    String intervalValue = "（"+minVal+"~"+maxVal+"）";
                    itemBean.setIntervalValue(intervalValue);
                    // 并且补充是否异常
                    if (TextUtils.equals("D", method)) {
                        // Only D items are flagged at load time. Both D and T items with an
                        // interval are flagged later in onInputContent. A D item whose prefilled
                        // default is empty stays unflagged, because a parse failure counts as in
                        // range.
                        itemBean.setException(!jumpValueInInterval(val, minVal, maxVal));
                    }
                }
                // 选择类型，填充数据
                if (TextUtils.equals("S", method) || TextUtils.equals("M", method)) {
                    // Normal options come before exception options in the list, so optionNormal
                    // "OK/Good" and optionExcep "Bad" give three beans, in the order OK, Good,
                    // Bad, with only Bad marked as an exception. The adapter's select index refers
                    // to this order.
                    String optionNormal = itemBean.getOptionNormal();
                    List<PatrolInfoBean.ItemBean.SelectBean> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(optionNormal)) {
                        if (optionNormal.contains("/")) {
                            String[] split = optionNormal.split("/");
                            for (String s : split) {
                                PatrolInfoBean.ItemBean.SelectBean bean = new PatrolInfoBean.ItemBean.SelectBean(s, false, false);
                                list.add(bean);
                            }
                        } else {
                            PatrolInfoBean.ItemBean.SelectBean bean = new PatrolInfoBean.ItemBean.SelectBean(optionNormal, false, false);
                            list.add(bean);
                        }
                    }
                    String optionExcep = itemBean.getOptionExcep();
                    if (!TextUtils.isEmpty(optionExcep)) {
                        if (optionExcep.contains("/")) {
                            String[] split = optionExcep.split("/");
                            for (String s : split) {
                                PatrolInfoBean.ItemBean.SelectBean bean = new PatrolInfoBean.ItemBean.SelectBean(s, false, true);
                                list.add(bean);
                            }
                        } else {
                            PatrolInfoBean.ItemBean.SelectBean bean = new PatrolInfoBean.ItemBean.SelectBean(optionExcep, false, true);
                            list.add(bean);
                        }
                    }
                    // The stored answer is split the same way submitData joins it, so "OK/Good/"
                    // becomes ["OK", "Good"], because Java's split drops trailing empty strings.
                    List<String> valList = new ArrayList<>();
                    if (!TextUtils.isEmpty(val)) {
                        if (val.contains("/")) {
                            Collections.addAll(valList, val.split("/"));
                        } else {
                            valList.add(val);
                        }
                    }
                    if (CollectionUtil.notEmpty(list)) {
                        if (mCanSubmit) {// 可提交
                            // In editable mode only the option whose name equals the default value
                            // is preselected, so a default that matches no name leaves nothing
                            // selected.
                            for (int k = 0; k < list.size(); k++) {
                                PatrolInfoBean.ItemBean.SelectBean selectBean = list.get(k);
                                boolean select = TextUtils.equals(defaultVal, selectBean.getName());
                                selectBean.setSelected(select);
                            }
                        } else {
                            // In read-only mode every option named in the saved answer is marked
                            // selected; names with no matching option are ignored.
                            for (int j = 0; j < valList.size(); j++) {
                                String s = valList.get(j);
                                for (int k = 0; k < list.size(); k++) {
                                    PatrolInfoBean.ItemBean.SelectBean selectBean = list.get(k);
                                    if (selectBean != null && TextUtils.equals(s, selectBean.getName())) {
                                        selectBean.setSelected(true);
                                    }
                                }
                            }
                        }
                        // selectBeans is set only when at least one option was parsed, so a choice
                        // item with no options keeps whatever getSelectBeans held before.
                        itemBean.setSelectBeans(list);
                    }
                }
            }
        }
        // Binding happens after every item is prepared, so the adapter draws intervals, selections
        // and exception flags on its first pass.
        initRecyclerView(itemBeans);
    }

    /**
     * 判断数值是否在设置的区间内
     * @param val 数值
     * @param minVal 最小值
     * @param maxVal 最大值
     * @return true在区间内，false区间外，解析失败时返回true
     */
    private boolean jumpValueInInterval(String val, String minVal, String maxVal){
        // Inclusion is strict and the value must parse as a number. With min "10" and max "20", both
        // 10 and 20 count as out of range, and 15 is in range. Any parse failure returns true, so
        // an empty value is never flagged as abnormal.
        try {
            double intVal = Double.parseDouble(val);
            double minRealVal = Double.parseDouble(minVal);
            double maxRealVal = Double.parseDouble(maxVal);
            return intVal > minRealVal && intVal < maxRealVal;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Same gallery call as openGallery, registered in onGetPatrolInfoSuccess for the photos that
     * come from the server in read-only mode.
     */
    private void openNetGallery(String uri){
        GalleryUtil.toGallery(mActivity, uri, img_video_select);
    }

    /**
     * JSON photo list, set either from the local photos in prepareSubmitData or from the server
     * photos in read-only mode.
     */
    private String mImgVideoStr;

    /**
     * Writes the remark only when pos is a valid index, then resets the adapter data and redraws
     * just that row.
     */
    private void setItemRemark(int pos, String remark){
        if (CollectionUtil.notEmpty(mItemBeans)) {
            for (int i = 0; i < mItemBeans.size(); i++) {
                if (pos == i) {
                    mItemBeans.get(pos).setRemark(remark);
                    mAdapter.setAdapterData(mItemBeans);
                    mAdapter.notifyItemChanged(pos);
                }
            }
        }
    }

    /**
     * The loading dialog shown here is dismissed by both onSubmitPatrolInfoError and
     * onSubmitPatrolInfoSuccess.
     */
    private void confirmSubmit(){
        mLoadingDialog.show();
        mPresenter.submitPatrolInfo(mBean);
    }

    /**
     * 准备提交的内容
     */
    private void prepareSubmitData(){
        // Validation runs in a fixed order: the photo requirement first, then item completeness,
        // and only then submitData. Any failing check shows a toast and returns without changing
        // the counters.
        ArrayList<String> localUpList = img_video_select.getLocalUpList();
        // Photos are written to mBean before the completeness check, so a later failed check still
        // leaves them set on the bean.
        if (!stringListIsEmpty(localUpList)) {
            // 有拍照
            String imgUrl = (new Gson()).toJson(localUpList);
            mImgVideoStr = imgUrl;
            mBean.setPhotos(imgUrl);
        } else {
            // 无拍照
            if (mNeedTakePhoto) {
                DebugUtil.toast("请添加现场照片~");
                return;
            }
        }
        // 判断数据是否填写完整
        if (CollectionUtil.isEmpty(mItemBeans)) {
            DebugUtil.toast("请完成所有巡检项~");
            return;
        }
        int size = mItemBeans.size();
        int count = 0;
        // Uses the same rule as setYjText: a choice item counts when any option is selected, and a
        // D or T item counts when its val is not empty. Null entries, and methods other than S, M,
        // D and T, never count, so the total can then never reach size.
        for (int i = 0; i < mItemBeans.size(); i++) {
            PatrolInfoBean.ItemBean itemBean = mItemBeans.get(i);
            if (itemBean != null) {
                String method = itemBean.getMethod();
                // 选择类型有选择，数字类型有输入
                if (TextUtils.equals("S", method) || TextUtils.equals("M", method)) {
                    // 选择类型，有选择
                    List<PatrolInfoBean.ItemBean.SelectBean> selectBeans = itemBean.getSelectBeans();
                    if (CollectionUtil.notEmpty(selectBeans)) {
                        for (int j = 0; j < selectBeans.size(); j++) {
                            PatrolInfoBean.ItemBean.SelectBean selectBean = selectBeans.get(j);
                            if (selectBean != null && selectBean.isSelected()) {
                                count++;
                                break;
                            }
                        }
                    }
                } else if (TextUtils.equals("D", method) || TextUtils.equals("T", method)) {
                    if (!TextUtils.isEmpty(itemBean.getVal())) {
                        count++;
                    }
                }
            }
        }
        // For example, 5 items with 4 answered gives count 4, which is not equal to 5, so the
        // toast is shown and nothing is sent.
        if (count == size) {
            submitData();
        } else {
            DebugUtil.toast("请完成所有巡检项~");
        }
    }

    private DevicePatrolOrCheckPresenter mPresenter;

    /**
     * Creates the presenter only once, even if this runs again. init uses mPresenter without
     * creating it, so it must already exist by then.
     */
    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new DevicePatrolOrCheckPresenter(this);
        }
    }

    /**
     * Set from isPhoto == 1 on load; it controls both whether the photo area is shown and whether
     * prepareSubmitData demands a photo.
     */
    private boolean mNeedTakePhoto;

    private int mTaskId;
    private int mTaskState;

    /**
     * True only for task state 0. Without an intent or a FaceEntry, mTaskState keeps its default
     * of 0, so the screen opens in editable mode.
     */
    private boolean mCanSubmit;

    private LoadingDialog mLoadingDialog;
    private FragmentActivity mActivity;

    private LoginRecord.object mUserInfo;
    /**
     * Written by setYjText and setYcText, and copied into mBean by submitData as the checked and
     * abnormal counts.
     */
    private int mAllCount;
    private int mExceptionCount;

    private PatrolOrCheckAdapter mAdapter;
    private List<PatrolInfoBean.ItemBean> mItemBeans;
    /**
     * Null until onGetPatrolInfoSuccess runs, so the submit path depends on the task having
     * loaded.
     */
    private PatrolInfoBean mBean;

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the FaceEntry is missing, the title is not set and mTaskId stays 0, and that id
            // is still requested below.
            FaceEntry faceEntry = intent.getParcelableExtra("entryType");
            if (faceEntry != null) {
                String title = faceEntry.getDeviceName();
                setTitleStr(title);
                mTaskState = faceEntry.getTaskState();
                mTaskId = faceEntry.getTaskId();
            }
        }
        mContext = this;
        mActivity = this;
        mUserInfo = LoginUtil.getUserInfo();
        mLoadingDialog = new LoadingDialog(this, -1, null);
        mCanSubmit = mTaskState == 0;
        ll_submit.setVisibility(mCanSubmit ? View.VISIBLE : View.GONE);
        // Nested scrolling is turned off for the list so that the NestedScrollView alone handles
        // scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The scroll view takes focus on touch before its children; returning false leaves the
        // touch unconsumed, so scrolling still works.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener((v, event) -> {
            v.requestFocusFromTouch();
            return false;
        });
        if (mCanSubmit) {
            // The local photo picker is wired up only in editable mode; read-only mode uses
            // setNetData once the task has loaded.
            img_video_select.setLocalPick(mActivity, "审核视图", this::openCamera, this::openGallery);
        }
        // The only load request. Its result arrives through onGetPatrolInfoSuccess or
        // onGetPatrolInfoError.
        mPresenter.getPatrolInfo(mTaskId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only the first returned path is used, and it is placed in the slot saved by openCamera.
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(list)) {
            String uri = list.get(0);
            // The photo is accepted only with a Wi-Fi or 4G connection, or when the layout is in
            // offline mode; otherwise it is dropped with a toast.
            if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext) || img_video_select.isOffLineModel()) {
                img_video_select.setLocalImgByIndex(mIvPosition, uri, true);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_device_patrol_or_check;
    }

    /**
     * Every click delivered to this listener starts the submit checks, whichever view it came
     * from.
     */
    @Override
    public void onClick(View v) {
        // 提交
        prepareSubmitData();
    }

    @Override
    public void onGetPatrolInfoError() {
        DebugUtil.toast("网络异常~");
    }

    private Context mContext;

    /**
     * In this order: store the bean, show the banner, show the server photos in read-only mode,
     * apply the photo rule, then prepare the items. An empty item list skips the last step, so
     * mAdapter and mItemBeans stay null.
     */
    @Override
    public void onGetPatrolInfoSuccess(PatrolInfoBean patrolInfoBean) {
        mBean = patrolInfoBean;
        String picMng = patrolInfoBean.getPicMng();
        showBanner(picMng);
        if (!mCanSubmit) {
            String photos = patrolInfoBean.getPhotos();
            mImgVideoStr = photos;
            img_video_select.setNetData(mActivity, "", photos, this::openNetGallery);
        }
        // Any isPhoto value other than 1 hides the photo area and drops the photo requirement.
        mNeedTakePhoto = (patrolInfoBean.getIsPhoto() == 1);
        fl_add_photo.setVisibility(mNeedTakePhoto ? View.VISIBLE : View.GONE);
        List<PatrolInfoBean.ItemBean> list0 = mBean.getItem();
        if (CollectionUtil.notEmpty(list0)) {
            initRecyclerViewData(list0);
        }
    }

    @Override
    public void onInputContent(int pos, String content, boolean isCount) {
        // Stores the typed text as the answer. When the item has an interval, it recomputes the
        // abnormal flag, so with the range 10 to 20 the input "15" clears the flag and "25" sets
        // it.
        for (int i = 0; i < mItemBeans.size(); i++) {
            if (pos == i) {
                PatrolInfoBean.ItemBean itemBean = mItemBeans.get(pos);
                if (itemBean != null) {
                    itemBean.setVal(content);
                    if (!TextUtils.isEmpty(itemBean.getIntervalValue())) {// 有区间值，去检查异常
                        itemBean.setException(!jumpValueInInterval(content, itemBean.getMinVal(), itemBean.getMaxVal()));
                        break;
                    }
                }
            }
        }
        setYjText();
        setYcText();
    }

    /**
     * Toggles only the tapped option, so several options can stay selected at once. An
     * out-of-range select index changes nothing.
     */
    @Override
    public void onItemMultiClick(int pos, int select) {
        // 点击完成后，更新数据
        for (int i = 0; i < mItemBeans.size(); i++) {
            if (pos == i) {
                List<PatrolInfoBean.ItemBean.SelectBean> selectBeans = mItemBeans.get(pos).getSelectBeans();
                for (int j = 0; j < selectBeans.size(); j++) {
                    if (select == j) {
                        PatrolInfoBean.ItemBean.SelectBean selectBean = selectBeans.get(select);
                        boolean isSelected = selectBean.isSelected();
                        selectBean.setSelected(!isSelected);// 多选
                        break;
                    }
                }
                break;
            }
        }
        // 计算已检项
        setYjText();
        setYcText();
    }

    /**
     * Toggles the tapped option and clears all others. Tapping the option that is already selected
     * therefore leaves the item with no selection, and it stops counting as checked.
     */
    @Override
    public void onItemSingleClick(int pos, int select) {
        // 点击完成后，更新数据
        for (int i = 0; i < mItemBeans.size(); i++) {
            if (pos == i) {
                List<PatrolInfoBean.ItemBean.SelectBean> selectBeans = mItemBeans.get(pos).getSelectBeans();
                for (int j = 0; j < selectBeans.size(); j++) {
                    PatrolInfoBean.ItemBean.SelectBean selectBean = selectBeans.get(j);
                    if (select == j) {
                        boolean isSelected = selectBean.isSelected();
                        selectBean.setSelected(!isSelected);// 单选
                    } else {
                        selectBean.setSelected(false);
                    }
                }
                break;
            }
        }
        // 计算已检项
        setYjText();
        setYcText();
    }

    @Override
    public void onRemarkClick(int pos, String remark) {
        // Passes 2 in editable mode and 1 otherwise; a confirmed remark goes through setItemRemark
        // into both the item and its row.
        AddOrCheckRemarkDialog dialog = new AddOrCheckRemarkDialog.Builder(mContext)
                .setDialogData(mCanSubmit ? 2 : 1, remark)
                .setOnDialogClickListener(remark1 -> {
                    setItemRemark(pos, remark1);
                }).build();
        dialog.show();
    }

    @Override
    public void onSubmitPatrolInfoError(String msg) {
        // The server message is used when present, otherwise a default failure text.
        String message = "提交失败！";
        if (!TextUtils.isEmpty(msg)) {
            message = msg;
        }
        DebugUtil.toast(message);
        mLoadingDialog.dismiss();
    }

    @Override
    public void onSubmitPatrolInfoSuccess(CommonResponse response) {
        DebugUtil.toast("提交成功！");
        // Posts a refresh event tagged with this class's simple name before closing, so
        // subscribers can reload the task list.
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        mLoadingDialog.dismiss();
        finish();
    }

    /**
     * A photo list counts as filled only when it has exactly three slots and at least one of them
     * is non-empty; any other size counts as empty.
     */
    private boolean stringListIsEmpty(ArrayList<String> strings){
        if (CollectionUtil.isEmpty(strings)) return true;
        if (strings.size() != 3) return true;
        for (int i = 0; i < strings.size(); i++) {
            String s = strings.get(i);
            if (!TextUtils.isEmpty(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提交
     */
    private void submitData(){
        // Writes the choice answers into val just before sending. D and T items keep the text
        // typed in onInputContent.
        for (int i = 0; i < mItemBeans.size(); i++) {
            PatrolInfoBean.ItemBean itemBean = mItemBeans.get(i);
            if (itemBean != null) {
                String method = itemBean.getMethod();
                StringBuilder builder = new StringBuilder();
                List<PatrolInfoBean.ItemBean.SelectBean> selectBeans = itemBean.getSelectBeans();
                // Only the first selected option is used, with a trailing slash, so a selected
                // "OK" stores "OK/".
                if (TextUtils.equals("S", method)) {// 单选拼接
                    if (CollectionUtil.notEmpty(selectBeans)) {
                        for (int j = 0; j < selectBeans.size(); j++) {
                            PatrolInfoBean.ItemBean.SelectBean selectBean = selectBeans.get(j);
                            if (selectBean != null && selectBean.isSelected()) {
                                builder.append(selectBean.getName()).append("/");
                                break;
                            }
                        }
                        String res = builder.toString();
                        if (!TextUtils.isEmpty(res)) {
                            itemBean.setVal(res);
                        }
                    }
                } else if (TextUtils.equals("M", method)) {// 多选拼接
                    // Every selected option is joined with a trailing slash, so "OK" and "Good"
                    // give "OK/Good/". When nothing is selected, val keeps its earlier value.
                    if (CollectionUtil.notEmpty(selectBeans)) {
                        for (int j = 0; j < selectBeans.size(); j++) {
                            PatrolInfoBean.ItemBean.SelectBean selectBean = selectBeans.get(j);
                            if (selectBean != null && selectBean.isSelected()) {
                                builder.append(selectBean.getName()).append("/");
                            }
                        }
                        String res = builder.toString();
                        if (!TextUtils.isEmpty(res)) {
                            itemBean.setVal(res);
                        }
                    }
                }
            }
        }
        // These counts come from setYcText and setYjText, run again here so prefilled defaults
        // are counted.
        setYjText();
        setYcText();
        // The counters, the user id and the user name are written to mBean before the confirm
        // dialog opens. Only the dialog's confirm action calls confirmSubmit; cancelling leaves
        // the bean updated but unsent.
        mBean.setExcepInspICnt(mExceptionCount);
        mBean.setHaveInspICnt(mAllCount);// 已检项信息
        mBean.setInspectUserId(mUserInfo.id);
        mBean.setInspectUserName(mUserInfo.userName);// 巡检人
        // 是否确定提交
         new CommonDialog(mContext, "提示", "是否确认新增当前巡检信息？", "确定", "取消",
                () -> confirmSubmit()).show();
    }

    /**
     * A choice item counts as abnormal when any selected option comes from the exception list. A D
     * or T item counts as abnormal when its exception flag is set. Each item adds at most one.
     */
    private void setYcText(){
        int ycCount = 0;
        for (int i = 0; i < mItemBeans.size(); i++) {
            PatrolInfoBean.ItemBean itemBean = mItemBeans.get(i);
            if (itemBean != null) {
                String method = itemBean.getMethod();
                // 选择类型有选择，数字类型有输入
                if (TextUtils.equals("S", method) || TextUtils.equals("M", method)) {
                    // 选择类型，有选择
                    List<PatrolInfoBean.ItemBean.SelectBean> selectBeans = itemBean.getSelectBeans();
                    if (CollectionUtil.notEmpty(selectBeans)) {
                        for (int j = 0; j < selectBeans.size(); j++) {
                            PatrolInfoBean.ItemBean.SelectBean selectBean = selectBeans.get(j);
                            if (selectBean != null && selectBean.isSelected() && selectBean.isException()) {
                                ycCount++;
                                break;
                            }
                        }
                    }
                } else if (TextUtils.equals("D", method) || TextUtils.equals("T", method)) {
                    if (itemBean.isException()) {
                        ycCount++;
                    }
                }
            }
        }
        mExceptionCount = ycCount;
        String text = "异常"+ycCount+"项";
        tv_yc_count.setText(text);
    }


    /**
     * Counts the items that have an answer and stores the total in mAllCount, which submitData
     * sends as the checked count.
     */
    private void setYjText(){
        int count = 0;
        for (int i = 0; i < mItemBeans.size(); i++) {
            PatrolInfoBean.ItemBean itemBean = mItemBeans.get(i);
            if (itemBean != null) {
                String method = itemBean.getMethod();
                // 选择类型有选择，数字类型有输入
                if (TextUtils.equals("S", method) || TextUtils.equals("M", method)) {
                    // 选择类型，有选择
                    List<PatrolInfoBean.ItemBean.SelectBean> selectBeans = itemBean.getSelectBeans();
                    if (CollectionUtil.notEmpty(selectBeans)) {
                        for (int j = 0; j < selectBeans.size(); j++) {
                            PatrolInfoBean.ItemBean.SelectBean selectBean = selectBeans.get(j);
                            if (selectBean != null && selectBean.isSelected()) {
                                count++;
                                break;
                            }
                        }
                    }
                } else if (TextUtils.equals("D", method) || TextUtils.equals("T", method)) {
                    if (!TextUtils.isEmpty(itemBean.getVal())) {
                        count++;
                    }
                }
            }
        }
        mAllCount = count;
        String text = "已检"+count+"项";
        tv_check_count.setText(text);
    }

    /**
     * Parses the JSON list the same way getImgByPics does and shows every non-empty entry. Input
     * without brackets, or a parse error, returns without changing the banner's visibility.
     */
    private void showBanner(String pics){
        if (TextUtils.isEmpty(pics) || !(pics.contains("[") && pics.contains("]"))) {
            return;
        }
        try {
            List<String> list = GsonUtil.getGson().fromJson(pics, new TypeToken<List<String>>() {
            }.getType());
            List<BannerBean> beans = new ArrayList<>();
            if (CollectionUtil.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i);
                    if (!TextUtils.isEmpty(s)) {
                        beans.add(new BannerBean(s));
                    }
                }
            }
            // The banner row is hidden when the list parsed but held no usable path.
            if (CollectionUtil.notEmpty(beans)) {
                ll_banner.setVisibility(View.VISIBLE);
                mBanner.setImageValues(mContext, this, beans);
            } else {
                ll_banner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
