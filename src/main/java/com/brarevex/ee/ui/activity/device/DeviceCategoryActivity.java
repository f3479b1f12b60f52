/*
 * Lists device categories for the signed-in user's enterprise and lets the user open a category's
 * children, add a category under the current parent, rename one or delete one. Each edit shows the
 * loading dialog, stores what it will need later (a name, a list index) in a field, and passes the
 * request to DeviceCategoryPresenter. The matching success or error callback then reads those
 * fields to patch mBeans and redraw, and dismisses the dialog. init calls the presenter that
 * bindMvp creates, so bindMvp has to run first. Leaving the screen posts a refresh event on the
 * default EventBus.
 */
package com.brarevex.ee.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IDeviceCategoryView;
import com.brarevex.ee.modle.bean.DeviceCategoryBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DeviceCategoryResponse;
import com.brarevex.ee.presenter.DeviceCategoryPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DeviceChangeCategoryAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.UpdateDeviceTypeDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceCategoryActivity extends BaseActivity implements View.OnClickListener
        , IDeviceCategoryView, DeviceChangeCategoryAdapter.OnAdapterClickListener{

    private static final String TAG = DeviceCategoryActivity.class.getSimpleName();

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.tv_add, needClick = true)
    private TextView mTvAdd;
    @ViewInject(id = R.id.tv_no_data)
    private TextView mTvNoData;

    private DeviceCategoryPresenter mPresenter;
    private DeviceChangeCategoryAdapter mAdapter;
    private List<DeviceCategoryBean> mBeans;

    /**
     * Read once in init; its enterpriseId drives the first load and is the fallback for mEnterId.
     */
    private LoginRecord.object mUserInfo;
    private Context mContext;
    private LoadingDialog mLoadingDialog;

    /**
     * True after the user opened a level with no children; mBeans then still holds the previous
     * level's list, which onAddDeviceTypeSuccess drops before adding.
     */
    private boolean mCurrentFloorIsEmpty;
    /**
     * Parent name shown in the add and modify dialogs; bindMvp sets it to the top-level label and
     * onClickText replaces it with the opened category's name.
     */
    private String mFatherFloorName = "";
    /**
     * Enterprise id sent with each add; taken from the first loaded category, or from the user's
     * enterpriseId when that leaves it 0.
     */
    private int mEnterId;
    /**
     * Type number of the opened category, sent as the parent of new categories; it stays null
     * until a category is opened, so adds at the top level pass null.
     */
    private String mParentCode;
    /**
     * mModifyName, mModifyIndex, mAddName and mDeleteIndex carry a request's inputs to its success
     * callback, so a second request of the same kind sent before the first answers overwrites
     * them.
     */
    private String mModifyName;
    private int mModifyIndex;
    private String mAddName;
    private int mDeleteIndex;

    /**
     * Add mode passes 1, the current parent name and an empty starting name; the name the user
     * enters goes to addDeviceTypeWithName.
     */
    private void addDeviceType() {
        new UpdateDeviceTypeDialog.Builder(mContext)
            .setDialogData(1, mFatherFloorName, "")
            .setOnDialogClickListener(this::addDeviceTypeWithName)
            .build()
            .show();
    }

    /**
     * Exactly one of the list and the no-data text is visible after each call.
     */
    private void changeEmptyUi(boolean isEmpty) {
        if (isEmpty) {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
        }
    }

    private void addDeviceTypeWithName(String addName) {
        mAddName = addName;
        mLoadingDialog.show();
        mPresenter.addDeviceType(mEnterId, mAddName, mParentCode);
    }

    private void onTitleBackClick(View view) {
        onBackPressed();
    }

    /**
     * The position is kept so onDeleteDeviceTypeSuccess removes the same row; the server call
     * itself uses only the bean id.
     */
    private void deleteDeviceType(int position, DeviceCategoryBean bean) {
        mDeleteIndex = position;
        mLoadingDialog.show();
        mPresenter.deleteDeviceType(bean.getId());
    }

    /**
     * Sends the bean's own enterId and parentNo together with the new name; position and name are
     * kept for onModifyDeviceTypeSuccess.
     */
    private void modifyDeviceType(int position, DeviceCategoryBean bean, String modifyName) {
        mModifyIndex = position;
        mModifyName = modifyName;
        mLoadingDialog.show();
        mPresenter.modifyDeviceType(bean.getId(), bean.getEnterId(), bean.getParentNo(), mModifyName);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DeviceCategoryActivity.class));
    }

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new DeviceCategoryPresenter(this);
        }
        // Starts empty so an add made before any successful load still has a list to append to.
        mBeans = new ArrayList<>();
        mFatherFloorName = "顶层";
    }

    @Override
    public void init() {
        mContext = this;
        setTitleStr("设备类别");
        mLoadingDialog = new LoadingDialog(this,-1,null );
        mUserInfo = LoginUtil.getUserInfo();
        // Without a signed-in user no load is requested, so no category callback fires for the
        // first load.
        if (mUserInfo != null) {
            mPresenter.getDeviceCategory(mUserInfo.enterpriseId);
        }
        titleLayout.setBackClickListener(v -> onTitleBackClick(v));
    }

    @Override
    public void onAddDeviceTypeError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("添加失败~");
    }

    @Override
    public void onAddDeviceTypeSuccess(DeviceCategoryBean bean) {
        changeEmptyUi(false);
        // the current level was shown as empty, so its stale list is dropped first
        if (mCurrentFloorIsEmpty && CollectionUtil.notEmpty(mBeans)) {
            mBeans.clear();
        }
        mBeans.add(bean);
        mCurrentFloorIsEmpty = false;
        // On a screen that loaded nothing, the first add creates the adapter here; otherwise the
        // existing adapter gets the list and redraws.
        if (mAdapter == null) {
            mAdapter = new DeviceChangeCategoryAdapter();
            mAdapter.setAdapterData(mBeans);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnAdapterClickListener(this);
        } else {
            mAdapter.setAdapterData(mBeans);
            mAdapter.notifyDataSetChanged();
        }
        mLoadingDialog.dismiss();
        DebugUtil.toast("添加成功~");
    }

    @Override
    public void onBackPressed() {
        // Posted before the activity finishes, tagged with this class's simple name.
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_add) {
            addDeviceType();
        }
    }

    @Override
    public void onClickDelete(int position, DeviceCategoryBean bean) {
        // Asks for confirmation first; only the confirm action starts the delete.
        String msg = "是否确认删除" + bean.getTypeName() + "？";
        new CommonDialog(mContext, "提示", msg, "确定", "取消", () -> deleteDeviceType(position, bean)).show();
    }

    @Override
    public void onClickModify(int position, DeviceCategoryBean bean) {
        // Modify mode passes 2 and the current name as the starting text; the entered name goes to
        // modifyDeviceType along with the row's position.
        new UpdateDeviceTypeDialog.Builder(mContext)
            .setDialogData(2, mFatherFloorName, bean.getTypeName())
            .setOnDialogClickListener(name -> modifyDeviceType(position, bean, name))
            .build()
            .show();
    }

    @Override
    public void onClickText(DeviceCategoryBean bean, List<DeviceCategoryBean> beans) {
        // The opened category becomes the parent for later adds and the title in dialogs, even
        // when it has no children.
        mFatherFloorName = bean.getTypeName();
        mParentCode = bean.getTypeNo();
        // An empty child list leaves mBeans and the adapter on the previous level and only
        // switches the view to the no-data text.
        if (CollectionUtil.isEmpty(beans)) {
            mCurrentFloorIsEmpty = true;
            changeEmptyUi(true);
        } else {
            mCurrentFloorIsEmpty = false;
            mBeans = beans;
            mAdapter.setAdapterData(mBeans);
            mAdapter.notifyDataSetChanged();
            changeEmptyUi(false);
        }
    }

    @Override
    public void onDeleteDeviceTypeError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("删除失败~");
    }

    @Override
    public void onDeleteDeviceTypeSuccess(CommonResponse response) {
        // Removes by the stored position, so the list must not have changed since the delete was
        // sent.
        mBeans.remove(mDeleteIndex);
        mAdapter.notifyDataSetChanged();
        mLoadingDialog.dismiss();
        DebugUtil.toast("删除成功~");
    }

    @Override
    public void onGetCategoryError() {
        changeEmptyUi(true);
        DebugUtil.toast("网络异常~");
    }

    @Override
    public void onGetCategorySuccess(DeviceCategoryResponse response) {
        // mEnterId comes from the first category: a first item with enterId 12 gives 12. An empty
        // result, or an enterId of 0, falls back to the user's enterpriseId below.
        mBeans = response.object;
        if (CollectionUtil.notEmpty(mBeans)) {
            changeEmptyUi(false);
            DeviceCategoryBean bean = mBeans.get(0);
            if (bean != null) {
                mEnterId = bean.getEnterId();
            }
            if (mAdapter == null) {
                mAdapter = new DeviceChangeCategoryAdapter();
                mAdapter.setAdapterData(mBeans);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnAdapterClickListener(this);
            }
        } else {
            changeEmptyUi(true);
        }
        if (mEnterId == 0) {
            mEnterId = mUserInfo.enterpriseId;
        }
    }

    @Override
    public void onModifyDeviceTypeError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("修改失败~");
    }

    @Override
    public void onModifyDeviceTypeSuccess(CommonResponse response) {
        // Only the row at mModifyIndex is renamed, and then only that row is redrawn.
        for (int i = 0; i < mBeans.size(); i++) {
            DeviceCategoryBean bean = mBeans.get(i);
            if (i == mModifyIndex) {
                bean.setTypeName(mModifyName);
            }
        }
        mAdapter.notifyItemChanged(mModifyIndex);
        mLoadingDialog.dismiss();
        DebugUtil.toast("修改成功~");
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_category;
    }
}
