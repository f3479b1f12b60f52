/*
 * Shows a paged list of devices for the signed-in user's enterprise, with filters for category,
 * department, search text and a separate filter screen. Every filter lives in a field, and each
 * change calls refreshData, which resets to page 1 and calls getData. getData passes all filters
 * to DeviceListPresenter, and the result comes back through onGetDeviceListSuccess or
 * onGetDeviceListError. The success handler rebuilds mItems, the shared list that the inner
 * Adapter reads, where each entry is a device row, a footer or a no-data placeholder. EventBus is
 * registered in init and unregistered in onDestroy, so refresh events from other screens can
 * reload the list.
 */
package com.brarevex.ee.ui.activity.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IDeviceListView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.DeviceListSelectBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.modle.bean.response.DeviceListResponse;
import com.brarevex.ee.presenter.DeviceListPresenter;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceListActivity extends BaseActivity implements View.OnClickListener, IDeviceListView {

    private FragmentActivity mActivity;
    private Context mContext;
    private LoginRecord.object mUserInfo;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.tv_clear, needClick = true)
    private TextView tv_clear;
    @ViewInject(id = R.id.tv_select, needClick = true)
    private TextView tv_select;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;
    @ViewInject(id = R.id.tv_device_count)
    private TextView mTvDeviceCount;
    @ViewInject(id = R.id.et_select)
    private EditText mEtSearch;
    @ViewInject(id = R.id.iv_search_content, needClick = true)
    private ImageView mIvSearch;
    @ViewInject(id = R.id.tv_she_bei_lei_bie, needClick = true)
    private TextView tv_she_bei_lei_bie;
    @ViewInject(id = R.id.tv_shi_yong_bu_men, needClick = true)
    private TextView tv_shi_yong_bu_men;
    /**
     * Number of the next page to request; it starts at 1, is reset to 1 by refreshData and goes up
     * by one only after a successful response.
     */
    private int mPage = 1;
    /**
     * Used both as the requested page size and to decide whether another page may exist: a full
     * page of 10 keeps load-more enabled.
     */
    private final int mPageSize = 10;
    private DeviceListPresenter mPresenter;
    /**
     * Rows shown by the adapter; each AnyItem carries one of the Adapter's TYPE_ constants plus
     * its payload.
     */
    private List<AnyItem> mItems;
    private Adapter mAdapter;

    /**
     * Filter state sent with every request; a 0 int or an empty string is what the clear action
     * and the category "no limit" choice write back.
     */
    private int mDeviceId;
    private int mDeviceTypeId;
    private int mEnterpriseId;
    private String mInstallAddress;
    private String mOperateManName;
    private String mSpecifications;
    private int mDepartmentId;
    private int mTagId;
    private String mTypeCode;
    private int mUseBehavior;
    private String kind;
    private String classify;
    private String breed;

    /**
     * Request codes that onActivityResult uses to tell which picker returned.
     */
    private static final int REQUEST_CODE_DEVICE_SELECT_CATEGORY = 1001;
    private static final int REQUEST_CODE_CHOSE_DEPARTMENT = 1003;
    private static final int REQUEST_CODE_DEVICE_SELECT = 1004;

    @Override
    protected void bindMvp() {
        if(mPresenter == null){
            mPresenter = new DeviceListPresenter(this);
        }
    }

    @Override
    public void init() {
        setTitleStr("设备列表");
        TitleBarUtil.setStatusBar(getWindow());
        // 注册eventBus
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if(intent != null) {
            // Device id from the launching intent, defaulting to 0 when the extra is absent; a
            // refresh event of type 1 can replace it later.
            mDeviceId = intent.getIntExtra("id", 0);
        }
        mContext = this;
        mActivity = this;
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            // The enterprise id is set only when user info exists, so otherwise it stays 0 for
            // every request.
            mEnterpriseId = mUserInfo.enterpriseId;
        }
    }

    @Override
    public void initView() {
        // Pull-to-refresh reloads from page 1, while load-more requests the page held in mPage.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mItems and mAdapter must exist before the automatic refresh below, because the success
        // callback writes into them.
        mItems = new ArrayList<>();
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        // Starts a refresh as if the user pulled, which fires onRefresh and so loads the first
        // page without an explicit call.
        mRefreshLayout.autoRefresh(200, 100, 1,false);
    }


    private void choseDepartment() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        // The enterprise id is sent as a string extra, built by appending an empty string to the
        // int.
        intent.putExtra("enterpriseId", mUserInfo.enterpriseId + "");
        intent.putExtra("enterpriseName", mUserInfo.enterpriseName);
        startActivityForResult(intent, REQUEST_CODE_CHOSE_DEPARTMENT);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any returned intent is applied, and a picker closed
        // without data leaves the filters unchanged.
        if (data == null) return;
        switch (requestCode) {
            case REQUEST_CODE_DEVICE_SELECT_CATEGORY:
                // 设备类别
                String entryType = data.getStringExtra("entryType");
                // An entryType of "1" clears the category filter to 0 and restores the placeholder
                // label; any other value takes the id extra, defaulting to 0.
                if (TextUtils.equals("1", entryType)) {// 不限
                    tv_she_bei_lei_bie.setText("设备类别");
                    mDeviceTypeId = 0;
                } else {
                    String name = data.getStringExtra("name");
                    mDeviceTypeId = data.getIntExtra("id", 0);
                    // The label changes only when a name came back, but the id is stored either
                    // way.
                    if (!TextUtils.isEmpty(name)) {
                        tv_she_bei_lei_bie.setText(name);
                    }
                }
                refreshData();
                break;
            case REQUEST_CODE_CHOSE_DEPARTMENT:// 选择部门
                // The department is applied only when a bean is returned; without one, neither the
                // label nor the list changes.
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                if (null != bean) {
                    String companyName = bean.organName;
                    if (!TextUtils.isEmpty(companyName)) {
                        tv_shi_yong_bu_men.setText(companyName);
                    }
                    mDepartmentId = bean.id;
                    refreshData();
                }
                break;
            case REQUEST_CODE_DEVICE_SELECT:    // 筛选条件回调
                // The filter screen returns its bean under the "name" key, and every field it
                // carries overwrites the current one, including mTypeCode.
                DeviceListSelectBean selectBean = data.getParcelableExtra("name");
                if (selectBean != null) {
                    mInstallAddress = selectBean.getInstallAddress();
                    mOperateManName = selectBean.getOperateManName();
                    mSpecifications = selectBean.getSpecifications();
                    mTagId = selectBean.getTagId();
                    mTypeCode = selectBean.getTypeCode();
                    mUseBehavior = selectBean.getUseBehavior();
                    kind = selectBean.getKind();
                    classify = selectBean.getClassify();
                    breed = selectBean.getBreed();
                    refreshData();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The ids handled here are those of the fields marked needClick in their ViewInject
        // annotations.
        switch (view.getId()) {
            case R.id.iv_search_content:// 按输入内容搜索
                // The trimmed search text goes into mTypeCode, the same field the filter screen
                // writes, so whichever was applied last is sent.
                mTypeCode = mEtSearch.getText().toString().trim();
                refreshData();
                break;
            case R.id.tv_clear:// 清空 选项
                tv_she_bei_lei_bie.setText("设备类别");
                tv_shi_yong_bu_men.setText("使用部门");
                // Clearing resets only category, department and the kind, classify and breed
                // fields; address, operator, specifications, tag, type code and use behavior keep
                // their values.
                mDeviceTypeId = 0;
                mDepartmentId = 0;
                kind = "";
                classify = "";
                breed = "";

                refreshData();
                break;
            case R.id.tv_select:
                DeviceListSelectActivity.startActivityResult(mContext, REQUEST_CODE_DEVICE_SELECT);
                break;
            case R.id.tv_she_bei_lei_bie: // 选择设备类别
                DeviceSelectCategoryActivity.startActivityResult(mContext, REQUEST_CODE_DEVICE_SELECT_CATEGORY);
                break;
            case R.id.tv_shi_yong_bu_men:
                choseDepartment();
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may update the refresh state and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdd(MainBus.RefreshEvent event) {
        if (null != event) {
            // A save from DeviceAddOrModifyActivity reloads with the current filters; otherwise
            // only type 1 events switch the device id before reloading.
            if (TextUtils.equals(DeviceAddOrModifyActivity.class.getSimpleName(), event.className)) {
                refreshData();
            } else if (1 == event.type) {
                this.mDeviceId = event.id;
                refreshData();
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Unlike refreshData, mPage is left as is, so this asks for the page after the last one
        // that loaded.
        getData();
    }

    private void refreshData() {
        mPage = 1;
        getData();
    }

    private void getData() {
        mPresenter.getDeviceCategory(mDeviceId, mDeviceTypeId, mEnterpriseId, mInstallAddress, mOperateManName,
                mDepartmentId, mPage, mPageSize, mSpecifications, mTagId, mTypeCode, mUseBehavior,kind,classify,breed);
    }

    /**
     * mPage is not advanced on failure, so the next refresh or load-more asks for the same page
     * again.
     */
    @Override
    public void onGetDeviceListError() {
        // The page number tells which indicator is running: page 1 means a refresh, anything
        // higher means a load-more.
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        DebugUtil.toast("网络异常~");
    }

    @Override
    public void onGetDeviceListSuccess(DeviceListResponse.ObjectBean result) {
        String deviceCount = "共" + result.getTotal() + "台";
        mTvDeviceCount.setText(deviceCount);
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        List<DeviceListResponse.ObjectBean.ListBean> list = result.getList();
        // Load-more stays enabled only for a full page; for example, 10 rows keep it on, while 4
        // rows or a null list turn it off.
        mRefreshLayout.setEnableLoadMore(list != null && list.size() == mPageSize);
        // The first page replaces existing rows, and later pages append to them.
        if (mPage == 1) {
            mItems.clear();
        }
        if (CollectionUtil.notEmpty(list)) {
            for (DeviceListResponse.ObjectBean.ListBean bean : list) {
                mItems.add(new AnyItem(Adapter.TYPE_ITEM, bean));
            }
            // A short page ends the list with a footer; for example, a second page of 4 rows adds
            // 4 items and one footer, and mPage becomes 3.
            if (list.size() < mPageSize) {
                mItems.add(new AnyItem(Adapter.TYPE_FOOTER, new Object()));
            }
        } else {
            // An empty later page still adds a footer after the rows already loaded, but an empty
            // first page adds none, so the no-data row can show instead.
            if (mItems.size() > 0) {
                mItems.add(new AnyItem(Adapter.TYPE_FOOTER, new Object()));
            }
        }
        if (mItems.size() == 0) {
            mItems.add(new AnyItem(Adapter.TYPE_NO_DATA, new Object()));
        }
        mAdapter.notifyDataSetChanged();
        // Advanced after every successful response, so load-more requests the next page.
        mPage++;
    }

    /**
     * Reads the activity's mItems directly, so any change to that list must be followed by a
     * notify call, as the success handler does.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_ITEM = 0;
        private static final int TYPE_NO_DATA = 1;
        private static final int TYPE_FOOTER = 2;

        @Override
        public int getItemCount() {
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The row type is the one stored in AnyItem when the row was added, so the ordering
            // decided in the success handler drives which holder is created.
            return mItems.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only device rows are bound, because footer and no-data rows show fixed layouts.
            if (holder instanceof Item) {
                Item item = (Item) holder;
                DeviceListResponse.ObjectBean.ListBean bean = (DeviceListResponse.ObjectBean.ListBean) mItems
                        .get(position).object;
                if (bean != null) {
                    item.tv_device_name.setText(bean.getDevName());
                    String use = "使用部门："  + formatString(bean.getUsingDeptName());
                    item.tv_bu_men.setText(use);
                    String weiZhi = "设备位置：" + formatString(bean.getInstallAddress());
                    item.tv_wei_zi.setText(weiZhi);
                    // 获取第一张图片.
                    String pics = bean.getPics();
                    String first = getImgUrl(pics);
                    GlideUtil.loadPic(mActivity, first, R.drawable.ic_photo_holder, item.iv_device);

                    // Listeners are set again on each bind, so a recycled view opens the bean and
                    // image of its current position.
                    item.itemView.setOnClickListener(view -> openDetail(bean, view));
                    item.iv_device.setOnClickListener(view -> previewImage(first, view));
                }
            }
        }

        private void openDetail(DeviceListResponse.ObjectBean.ListBean bean, View view) {
            // 打开设备信息
            DeviceInformationActivity.start(mContext, bean.getId());
        }

        private String formatString(String str) {
            // A null or empty value becomes an empty string, so the label shows only its prefix.
            if (TextUtils.isEmpty(str)) return "";
            return str;
        }

        private void previewImage(String url, View view) {
            // The gallery gets one image, the first URL found for the row, and opens at index 0.
            ArrayList<UrlBean> list = getUrlBean(url);
            // 预览图片
            GalleryActivity.start(mContext, list, 0);
        }

        /**
         * Returns the first non-empty entry of a JSON string array; for example "[\"\",\"a.jpg\"]"
         * gives "a.jpg". Input without both brackets, input that fails to parse, or an array of
         * only empty entries gives an empty string.
         */
        private String getImgUrl(String pics){
            if(!TextUtils.isEmpty(pics)) {
                if (pics.contains("[") && pics.contains("]")) {
                    try {
                        List<String> list = GsonUtil.getGson().fromJson(pics, new TypeToken<List<String>>() {
                        }.getType());
                        if (CollectionUtil.notEmpty(list)) {
                            for (int i = 0;i < list.size(); i++) {
                                String url = list.get(i);
                                if(!TextUtils.isEmpty(url)) return url;
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure is only printed, and the method falls through to return
                        // an empty string.
                        e.printStackTrace();
                    }
                }
            }
            return "";
        }

        private ArrayList<UrlBean> getUrlBean(String pics) {
            ArrayList<UrlBean> list = new ArrayList<>();
            // Wraps the single URL in the list format GalleryActivity.start takes.
            list.add(new UrlBean(1, pics, ""));
            return list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            switch (viewType) {
                case TYPE_NO_DATA:
                    return new NoData(LayoutInflater.from(context).inflate(R.layout.mission_holder_no_data_layout,
                            parent, false));
                case TYPE_FOOTER:
                    return new Footer(LayoutInflater.from(context).inflate(R.layout.mission_footer_layout, parent, false));
                case TYPE_ITEM:
                // Any type other than the no-data and footer types falls back to a device row.
                default:
                    return new Item(LayoutInflater.from(context).inflate(R.layout.item_device_list, parent, false));
            }
        }
    }

    class Item extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.iv_device)
        CustomShapeImageView iv_device;
        @ViewInject(id = R.id.tv_device_name)
        TextView tv_device_name;
        @ViewInject(id = R.id.tv_bu_men)
        TextView tv_bu_men;
        @ViewInject(id = R.id.tv_wei_zi)
        TextView tv_wei_zi;

        Item(View view) {
            super(view);
            // Fills the ViewInject-annotated fields above from this row view.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    class NoData extends RecyclerView.ViewHolder {
        NoData(View itemView) {
            super(itemView);
        }
    }

    class Footer extends RecyclerView.ViewHolder {
        Footer(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Sets the inherited theme and layout fields.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_list;
    }

    /**
     * Puts the device id under the "id" key that init reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

}
