/*
 * Lets the user pick one shift cycle from a list and submit it as their first clock-in. initView
 * prepares the list and the submit button, initData requests the cycles, and onGetOnDutySuccess
 * builds an OnDutyAdapter whose expand and select clicks come back to this activity. Submitting
 * needs a selection, then a confirmation dialog, then the presenter request. On success a
 * RefreshEvent is posted, so DeviceManagementActivity reloads its duty list, and the screen
 * closes.
 */
package com.brarevex.ee.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IOnDutyView;
import com.brarevex.ee.modle.bean.ClockInSubmitBean;
import com.brarevex.ee.modle.bean.CycleViewListBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;
import com.brarevex.ee.presenter.OnDeviceDutyPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.OnDutyAdapter;
import com.brarevex.ee.ui.dialog.ChooseClassesTipsDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceOnDutyActivity extends BaseActivity implements IOnDutyView, OnDutyAdapter.OnAdapterClickListener, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private LoginRecord.object mUserInfo;
    private Context mContext;
    private OnDeviceDutyPresenter mPresenter;
    private List<CycleViewListBean> mFirstListBeans;
    private OnDutyAdapter mOnDutyAdapter;
    /**
     * Index of the selected cycle in mFirstListBeans, or -1 when none is selected; the submit
     * button checks for -1.
     */
    private int mSelectIndex = -1;


    public static void start(Context context) {
        Intent intent = new Intent(context, DeviceOnDutyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void bindMvp() {
        mPresenter = new OnDeviceDutyPresenter(this);
    }

    @Override
    public void initData() {
        // The loading dialog shown here is dismissed in both onGetOnDutySuccess and
        // onGetOnDutyError.
        loadingDialog.show();
        mPresenter.getDeviceOnDutyList(mUserInfo.enterpriseId, mUserInfo.id);
    }

    @Override
    public void initView() {
        mContext = this;
        this.setTitleStr("在岗");
        mUserInfo = LoginUtil.getUserInfo();
        mFirstListBeans = new ArrayList<>();
        mRecyclerView = findViewById(R.id.recycler_view_first);
        this.findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            if (mSelectIndex == -1) {
                DebugUtil.toast("请选择班次！");
            } else {
                submitChooseClasses();
            }
        }
    }

    @Override
    public void onClickOpen(int position) {
        // Toggles the expanded flag on the bean itself and redraws only that row.
        boolean isOpen = mFirstListBeans.get(position).isOpened();
        mFirstListBeans.get(position).setOpened(!isOpen);
        mOnDutyAdapter.setAdapterData(mFirstListBeans);
        mOnDutyAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickSelect(int selectIndex) {
        // Tapping the row that is already selected clears the selection and sets the index back to
        // -1; tapping any other row selects it and clears the rest.
        mSelectIndex = selectIndex;
        if (mFirstListBeans.get(selectIndex).isSelected()) {
            mSelectIndex = -1;
            mFirstListBeans.get(selectIndex).setSelected(false);
            mOnDutyAdapter.setAdapterData(mFirstListBeans);
            mOnDutyAdapter.notifyItemChanged(selectIndex);
        } else {
            // A full redraw is needed because the previously selected row may be anywhere: with
            // row 1 selected, tapping row 2 sets the index to 2, unselects 1 and selects 2.
            for (int i = 0; i < mFirstListBeans.size(); i++) {
                CycleViewListBean cycleViewListBean = mFirstListBeans.get(i);
                if (null != cycleViewListBean) {
                    cycleViewListBean.setSelected(mSelectIndex == i);
                }
            }
            mOnDutyAdapter.setAdapterData(mFirstListBeans);
            mOnDutyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetOnDutyError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onGetOnDutySuccess(OnDutyResponse.ObjectBean bean) {
        loadingDialog.dismiss();
        // The list is replaced by the server's list; when it is empty no adapter is set, so no
        // expand or select callbacks can fire.
        mFirstListBeans = bean.getCycleViewList();
        if (CollectionUtil.notEmpty(mFirstListBeans)) {
            mOnDutyAdapter = new OnDutyAdapter(mContext);
            mOnDutyAdapter.setAdapterData(mFirstListBeans);
            mRecyclerView.setAdapter(mOnDutyAdapter);
            mOnDutyAdapter.setOnAdapterClickListener(this);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.activity_device_on_duty;
    }

    private void submitChooseClasses() {
        CycleViewListBean cycleViewListBean = mFirstListBeans.get(mSelectIndex);
        ChooseClassesTipsDialog dialog = new ChooseClassesTipsDialog(mContext, cycleViewListBean);
        // The clock-in is sent only after the dialog's confirm callback runs; closing the dialog
        // any other way sends nothing.
        dialog.setOnDialogClickListener(() -> {
            submitFirstClockIn(cycleViewListBean);
        });
        dialog.show();
    }

    private void submitFirstClockIn(CycleViewListBean cycleViewListBean) {
        loadingDialog.show();
        // Sends the chosen cycle's id together with the user's enterpriseId and id.
        mPresenter.submitDeviceFirstClockIn(new ClockInSubmitBean(cycleViewListBean.getId(), mUserInfo.enterpriseId, mUserInfo.id));
    }

    @Override
    public void onSubmitFirstBanCiError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSubmitFirstBanCiSuccess() {
        // DeviceManagementActivity reloads its duty list when the event's className equals this
        // class's simple name.
        EventBus.getDefault().post(new MainBus.RefreshEvent(super.TAG));
        DebugUtil.toast("选择班次成功！");
        finish();
    }
}
