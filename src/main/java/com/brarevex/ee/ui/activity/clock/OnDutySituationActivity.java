/*
 * Builds the attendance menu for the signed-in user and routes taps on it to clock-in, approval
 * and record screens. bindMvp reads the login info, creates both presenters and asks for the
 * face-recognition state. initData then keeps those of four fixed entries that the saved menu
 * setting names and, once a grid exists, asks whether the user may see everyone's records. The
 * presenter callbacks fill shared fields that later taps read: the face flags decide whether
 * scanning is allowed and which face screen opens, and a positive permission reply appends a fifth
 * entry. The screen closes itself when a refresh event names the photo clock-in screen.
 */
package com.brarevex.ee.ui.activity.clock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ICheckFaceInfoView;
import com.brarevex.ee.iview.IOnDutySituationView;
import com.brarevex.ee.modle.bean.ColumnItemBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FaceStateBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.CheckClockInRecordResponse;
import com.brarevex.ee.presenter.CheckFaceInfoPresenter;
import com.brarevex.ee.presenter.OnDutySituationPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在岗情况
 */
public class OnDutySituationActivity extends BaseActivity implements ICheckFaceInfoView, IOnDutySituationView{


    private Context mContext;
    private List<ColumnItemBean> mColumnItemBeans;
    private RecyclerView mRecyclerView;
    private Adapter mAdapter;
    private LoginRecord.object mUserInfo;
    private CheckFaceInfoPresenter mCheckFaceInfoPresenter;
    private OnDutySituationPresenter mOnDutySituationPresenter;
    /**
     * Saved menu setting; an entry is kept when this string contains its name as a substring, and
     * it is read again when the permission reply arrives.
     */
    private String mAppMenuDisplay;


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_on_duty_situation;
    }

    @Override
    protected void bindMvp() {
        // With no logged-in user neither presenter is created, so the later presenter call in
        // initData depends on its own user check.
        mUserInfo = LoginUtil.getUserInfo();
        if(mUserInfo == null){
            return;
        }
        if(mCheckFaceInfoPresenter == null){
            mCheckFaceInfoPresenter = new CheckFaceInfoPresenter(this,mUserInfo.id, mUserInfo.enterpriseId);
        }
        mOnDutySituationPresenter = new OnDutySituationPresenter(this);

        // The reply lands in onCheckFaceInfoSuccess; until then both face flags stay 0, so a scan
        // tap is refused with a toast.
        mCheckFaceInfoPresenter.checkFaceInfo();
    }

    @Override
    public void initData() {
        mAppMenuDisplay = SPUtil.getString("user_app_menu_display");
        // An empty or missing setting leaves the list null and sets no adapter, so the grid stays
        // empty and the permission check is skipped.
        if(TextUtils.isEmpty(mAppMenuDisplay)){
            return;
        }
        mColumnItemBeans = new ArrayList<>();
        String[] names = new String[]{"扫码打卡","外出审批","补卡审批","我的记录"};
        // Icons are paired with names by index, so both arrays must keep the same length and
        // order.
        Integer[] drawableIds = new Integer[]{R.drawable.ic_sm_dk,R.drawable.ic_wc_sp,R.drawable.ic_supplement_card,R.drawable.ic_wd_jl};
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            if (mAppMenuDisplay.contains(name)) {
                mColumnItemBeans.add(new ColumnItemBean(name, drawableIds[i]));
            }
        }
        // Needs mRecyclerView from initView and the presenter from bindMvp to exist already.
        if(CollectionUtil.notEmpty(mColumnItemBeans)){
            mAdapter = new Adapter(R.layout.adapter_column, mColumnItemBeans);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemChildClickListener(this::onItemChildClick);

            if (mUserInfo != null) {
                // The answer is asynchronous; onCheckClockInRecordPermissionSuccess may add the
                // all-staff entry after the grid is already shown.
                mOnDutySituationPresenter.checkClockInRecordPermission(mUserInfo.id);
            }
        }

    }

    /**
     * Entries are told apart by name: the menu setting may leave some out, so positions shift.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (mColumnItemBeans.get(position).getName()) {
            case "扫码打卡":
                // Only the value 1 from the face-info reply enables scanning; the default 0 before
                // any reply counts as off.
                if (mEnterpriseOpenFace == 1) {
                    requestPermission();
                } else {
                    DebugUtil.toast("企业尚未开启人脸识别");
                }
                break;
            case "外出审批":
                GoingOutApproveListActivity.start(mContext);
                break;
            case "补卡审批":
                SupplementCardApproveListActivity.start(mContext);
                break;
            case "我的记录":
                MineClockInRecordListActivity.start(mContext);
                break;
            case "全员记录":
                AllStaffClockInRecordListActivity.start(mContext);
                break;
        }
    }

    @Override
    public void initView() {
        mContext = this;
        setTitleStr("在岗情况");

        mRecyclerView = findViewById(R.id.recycler_view);

        // Paired with unregister in onDestroy; onEventBus receives nothing without this
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCheckClockInRecordPermissionError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onCheckClockInRecordPermissionSuccess(CheckClockInRecordResponse.ObjectBean obj) {
        // Appends to the same list the adapter holds, so the new entry shows last, and setNewData
        // redraws the grid.
        if (obj.getIsPermission() == 1) {
            if(mAppMenuDisplay.contains("全员记录")){
                mColumnItemBeans.add(new ColumnItemBean("全员记录", R.drawable.ic_qy_jl));
                if (mAdapter != null){
                    mAdapter.setNewData(mColumnItemBeans);
                }
            }

        }
    }

    /**
     * Flags from the face-info reply, each compared against 1; both hold 0 until that reply
     * arrives.
     */
    private int mEnterpriseOpenFace;
    private int mUserRecordFace;
    @Override
    public void onCheckFaceInfoError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onCheckFaceInfoSuccess(FaceStateBean bean) {
        // 是否开启人脸
        mEnterpriseOpenFace = bean.isFace;
        mUserRecordFace = bean.hasRecordFace;
    }

    static class Adapter extends BaseQuickAdapter<ColumnItemBean, BaseViewHolder>{

        public Adapter(int layoutResId, @Nullable List<ColumnItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColumnItemBean item) {
            ImageView ivDrawable = helper.getView(R.id.iv_drawable);
            TextView tvName = helper.getView(R.id.tv_name);
            ivDrawable.setImageResource(item.getDrawableId());
            tvName.setText(item.getName());
            // Registering the card as a child view is what makes taps reach onItemChildClick
            // through the listener set in initData.
            helper.addOnClickListener(R.id.cv_container);
        }
    }


    private void onCameraPermissionResult(Permission permission) throws Exception {
        // A denied camera permission does nothing; once it is granted, users with a recorded face
        // go to detection and others to the face home screen.
        if (permission.granted) {
            if(mUserRecordFace == 1){
                FaceDetectExpandActivity.start(mContext,new FaceEntry(4));
            }else{
                FaceHomeActivity.start(mContext,new FaceEntry(4));
            }
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission result per requested permission, here only the camera.
        rxPermissions.requestEach( Manifest.permission.CAMERA).subscribe(this::onCameraPermissionResult);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            // Any other class name is ignored.
            if(TextUtils.equals(ClockInTakePhotoActivity.class.getSimpleName(), event.className)){
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
