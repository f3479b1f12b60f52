/*
 * Shows an enterprise's device categories as a drill-down list and returns the user's pick to the
 * calling screen as an activity result. The presenter fetches the top-level list for the logged-in
 * user's enterpriseId and reports back through onGetCategorySuccess or onGetCategoryError, which
 * build the adapter once and then reuse it. Adapter callbacks either swap in a child level
 * (onClickLevel, extending the breadcrumb in tv_floor) or toggle a single selection
 * (onClickSelect). Confirm and reset both finish with RESULT_OK, distinguished by entryType.
 * EventBus registration in init is paired with unregistration in onDestroy, so refresh events
 * reload the top level only while the screen exists.
 */
package com.brarevex.ee.ui.activity.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IDeviceSelectCategoryView;
import com.brarevex.ee.modle.bean.DeviceCategoryBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.DeviceCategoryResponse;
import com.brarevex.ee.presenter.DeviceSelectCategoryPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DeviceCategoryAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class DeviceSelectCategoryActivity extends BaseActivity implements View.OnClickListener, IDeviceSelectCategoryView, DeviceCategoryAdapter.OnAdapterClickListener {

    private Context mContext;
    private DeviceSelectCategoryPresenter mPresenter;
    private LoginRecord.object mUserInfo;
    @ViewInject(id = R.id.rv_category)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.tv_no_data)
    private TextView mTvNoData;
    /**
     * List currently on screen, replaced on every level change or reload; onClickSelect indexes
     * into it, so it must stay the same list the adapter was given.
     */
    private List<DeviceCategoryBean> mBeans;
    private DeviceCategoryAdapter mAdapter;
    @ViewInject(id = R.id.iv_device_category, needClick = true)
    private ImageView iv_device_category;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    @ViewInject(id = R.id.tv_reset, needClick = true)
    private TextView tv_reset;
    @ViewInject(id = R.id.tv_top_floor, needClick = true)
    private TextView tv_top_floor;
    /**
     * Breadcrumb built by plain concatenation with no separator: clicking "A" and then "B" shows
     * "AB". It is cleared only when a reload arrives after the adapter already exists.
     */
    private String mLevelName = "";
    private String mSelectName = "";
    /**
     * Zero means nothing is selected. Together with mSelectName it keeps the last choice even
     * after drilling into another level.
     */
    private int mSelectId;





    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_select_category;
    }

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new DeviceSelectCategoryPresenter(this);
        }
        // Initialised here so the list is non-null before any response arrives; the first
        // successful load replaces it.
        mBeans = new ArrayList<>();
    }


    @Override
    public void init() {
        mContext = this;
        setTitleStr("设备类别选择");
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            // Without a logged-in user no request is sent, and the list keeps whatever state the
            // layout starts with.
            mPresenter.getDeviceCategory(mUserInfo.enterpriseId);
        }

        EventBus.getDefault().register(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_device_category:
                DeviceCategoryActivity.start(mContext);
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // entryType "2" marks a real choice; if nothing is selected, the name is "" and
                // the id is 0.
                intent.putExtra("entryType","2");
                intent.putExtra("name",mSelectName);
                intent.putExtra("id",mSelectId);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tv_reset:
                Intent resetIntent = new Intent();
                // entryType "1" tells the caller the filter was cleared, with an empty name.
                resetIntent.putExtra("entryType","1");
                resetIntent.putExtra("name","");
                resetIntent.putExtra("id","");
                setResult(RESULT_OK,resetIntent);
                finish();
                break;

            case R.id.tv_top_floor:
                if (mUserInfo != null) {
                    // Reloads the root level; onGetCategorySuccess then clears the breadcrumb
                    // because the adapter already exists.
                    mPresenter.getDeviceCategory(mUserInfo.enterpriseId);
                }
                break;
        }
    }


    @ViewInject(id = R.id.tv_floor)
    private TextView tv_floor;

    @Override
    public void onClickLevel(List<DeviceCategoryBean> beans, String name) {
        mBeans = beans;
        // mAdapter is non-null here because this callback only comes from the adapter, which is
        // created on the first successful load.
        mAdapter.setAdapterData(mBeans);
        mAdapter.notifyDataSetChanged();
        mLevelName += name;
        tv_floor.setText(mLevelName);

    }

    @Override
    public void onClickSelect(int position) {
        // Single-select toggle. For example, if item 2 is selected and the user taps 2 again, it
        // clears and the result becomes "" and 0. Tapping item 3 instead selects 3 and clears 2.
        for (int i = 0; i < mBeans.size(); i++) {
            DeviceCategoryBean itemBean = mBeans.get(i);
            if (itemBean!=null){
                boolean isCurrentSelect = itemBean.isSelected();
                if (position == i) {
                    // 当前点击的条目，切换选中状态
                    boolean selected = !isCurrentSelect;
                    itemBean.setSelected(selected);
                    mSelectName = selected?itemBean.getTypeName():"";
                    mSelectId = selected?itemBean.getId():0;
                }else {
                    if (isCurrentSelect){
                        itemBean.setSelected(false);
                    }
                }
            }

        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }




    /**
     * 刷新事件
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdd(MainBus.RefreshEvent event) {
        // Reacts only to refresh events whose className matches DeviceCategoryActivity's simple
        // name; events from other screens are ignored.
        if (event != null && mUserInfo != null && TextUtils.equals(DeviceCategoryActivity.class.getSimpleName(), event.className)) {
            mPresenter.getDeviceCategory(mUserInfo.enterpriseId);
        }
    }

    public static void startActivityResult(Context context, int requestCode) {
        Intent intent = new Intent(context, DeviceSelectCategoryActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onGetCategorySuccess(DeviceCategoryResponse response) {
        mBeans = response.object;
        if (CollectionUtil.notEmpty(mBeans)) {
            changeEmptyUi(false);
            // The first non-empty load creates the adapter and attaches this screen as its
            // listener. Later loads reuse it and reset the breadcrumb to the top level.
            if (mAdapter == null) {
                mAdapter = new DeviceCategoryAdapter(mContext);
                mAdapter.setAdapterData(mBeans);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnAdapterClickListener(this);
            } else {
                mAdapter.setAdapterData(mBeans);
                mAdapter.notifyDataSetChanged();
                mLevelName = "";
                tv_floor.setText("");
            }

        } else {
            // Empty results only hide the list; the old adapter data stays in place behind the
            // no-data text.
            changeEmptyUi(true);
        }
    }

    @Override
    public void onGetCategoryError() {
        changeEmptyUi(true);
        DebugUtil.toast("网络异常~");
    }

    /**
     * Shows exactly one of the list or the no-data text.
     */
    private void changeEmptyUi(boolean isEmpty) {
        if (isEmpty){
            mRecyclerView.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
        }

    }


}
