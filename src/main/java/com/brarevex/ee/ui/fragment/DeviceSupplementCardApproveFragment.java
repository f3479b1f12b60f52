/*
 * Lists device supplement-card approval records for the signed-in user and, in entry type 1, lets
 * that user approve a record through a dialog. The entry type comes from the "index" argument set
 * by getInstance and is read in bindMvp; init fills the user info that initData later needs.
 * initData shows the loading dialog and asks the presenter for the list, passing the entry type,
 * user id and trimmed name filter. A successful load installs a fresh adapter whose card taps lead
 * to showApproveDialog and submitApprove. A successful submit notifies the optional listener and
 * reloads.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IDeviceSupplementCardApproveListView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.DeviceSupplementCardApproveListResponse;
import com.brarevex.ee.modle.bean.response.DeviceSupplementCardApproveListResponse.ObjectBean;
import com.brarevex.ee.presenter.DeviceSupplementCardApproveListPresenter;
import com.brarevex.ee.ui.dialog.DeviceSupplementCardApproveDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.List;

public class DeviceSupplementCardApproveFragment extends BaseFragment implements IDeviceSupplementCardApproveListView, View.OnClickListener {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;

    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    @ViewInject(id = R.id.cv_search)
    private CardView cv_search;

    @ViewInject(id = R.id.et_name)
    private EditText et_name;

    @ViewInject(id = R.id.iv_search,needClick = true)
    private ImageView iv_search;

    /**
     * Filled in init; initData reads its id, so init must have run before the first load.
     */
    private LoginRecord.object mUserInfo;
    private Context mContext;
    /**
     * Taken from the "index" argument and defaults to 0 when no arguments exist; the value 1 hides
     * the search card and enables the approve dialog.
     */
    private int mEntryType;

    private DeviceSupplementCardApproveListPresenter mPresenter;

    private WaitApproveListener mWaitApproveListener;

    @Override
    protected void bindMvp() {
        // The presenter is created only once, even if bindMvp runs again.
        if (mPresenter == null) {
            mPresenter = new DeviceSupplementCardApproveListPresenter(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            mEntryType = bundle.getInt("index", 0);
        }
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_device_supplement_card_approve;
    }

    @Override
    public void init() {
        mContext = getContext();
        mUserInfo = LoginUtil.getUserInfo();
    }

    public static DeviceSupplementCardApproveFragment getInstance(int index) {
        DeviceSupplementCardApproveFragment fragment = new DeviceSupplementCardApproveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // The name filter is trimmed and sent as an empty string when the field is blank.
        cv_search.setVisibility(mEntryType == 1?View.GONE:View.VISIBLE);
        loadingDialog.show();
        mPresenter.getDeviceSupplementCardApproveList(mEntryType, mUserInfo.id,et_name.getText().toString().trim());
    }

    /**
     * iv_search is the only view here marked needClick, so this reruns the query with the current
     * name text.
     */
    @Override
    public void onClick(View view) {
        initData();
    }

    /**
     * 获取待办数据成功
     *
     * @param list
     */
    @Override
    public void onGetGoOutApproveListSuccess(List<ObjectBean> list) {
        loadingDialog.dismiss();
        mRecyclerView.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);
        // Each successful load builds a new adapter over the returned list, and the child-click
        // listener reads positions from that same list.
        WaitAdapter adapter = new WaitAdapter(R.layout.item_device_supplement_card_approve, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> showApproveDialog(list, adapter1, view, position));
    }

    /**
     * 获取待办数据失败
     *
     * @param msg
     */
    @Override
    public void onGetGoOutApproveListError(String msg) {
        mRecyclerView.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * 提交成功
     */
    @Override
    public void onSubmitApproveSuccess() {
        // The host listener, if set, is told before the list reloads.
        if(mWaitApproveListener != null) {
            mWaitApproveListener.onSubmitApproveSuccess();
        }
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功！");
        initData();
    }

    /**
     * 提交失败
     *
     * @param msg
     */
    @Override
    public void onSubmitApproveError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * mContext inside this static nested class is the adapter's own field from BaseQuickAdapter,
     * because a static class cannot read the fragment's mContext.
     */
    static class WaitAdapter extends BaseQuickAdapter<DeviceSupplementCardApproveListResponse.ObjectBean, BaseViewHolder> {
        public WaitAdapter(int layoutResId, @Nullable List<ObjectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceSupplementCardApproveListResponse.ObjectBean item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_person = helper.getView(R.id.tv_person);
            TextView tv_time_area = helper.getView(R.id.tv_time_area);
            TextView tv_state = helper.getView(R.id.tv_state);
            TextView tv_reason = helper.getView(R.id.tv_reason);

            tv_title.setText(item.getPlanName());
            tv_person.setText(item.getApplyUserName());
            tv_time_area.setText(item.getStartTime() + " 至 " + item.getEndTime());
            tv_reason.setText(item.getReason());
            int state = item.getState();
            // Only states 3, 0 and 4 set a label and colour; any other state clears the label.
            if (state == 3) {
                tv_state.setText("待审批");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FF9100));
            }else if (state == 0) {
                tv_state.setText("未完成");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_EE3131));
            } else if (state == 4) {
                tv_state.setText("已完成");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
            } else {
                tv_state.setText("");
            }
            // Registers cv_container so that tapping the card reaches the item child click
            // listener set in onGetGoOutApproveListSuccess.
            helper.addOnClickListener(R.id.cv_container);
        }
    }

    /**
     * Only entry type 1 opens the dialog, so taps do nothing in other modes; the type the dialog
     * reports goes to submitApprove with the record.
     */
    private void showApproveDialog(List list,BaseQuickAdapter adapter, View view, int position) {
        DeviceSupplementCardApproveListResponse.ObjectBean objectBean = (DeviceSupplementCardApproveListResponse.ObjectBean) list.get(position);
        if (mEntryType == 1) {
            DeviceSupplementCardApproveDialog dialog = new DeviceSupplementCardApproveDialog(mContext,objectBean.getReason());
            dialog.setOnDialogClickListener(type -> submitApprove(objectBean, type));
            dialog.show();
        }
    }

    /**
     * 提交审批信息
     *
     * @param objectBean
     * @param approveType
     */
    private void submitApprove(ObjectBean objectBean, int approveType) {
        // The loading dialog stays until onSubmitApproveSuccess or onSubmitApproveError dismisses
        // it.
        loadingDialog.show();
        mPresenter.submitDeviceSupplementCardApprove(approveType, objectBean.getId());
    }

    /**
     * Lets a host react after each successful approval submit; setWaitApproveListener registers it
     * and may leave it null.
     */
    public interface WaitApproveListener{
        void onSubmitApproveSuccess();
    }

    public void setWaitApproveListener(WaitApproveListener waitApproveListener) {
        mWaitApproveListener = waitApproveListener;
    }
}
