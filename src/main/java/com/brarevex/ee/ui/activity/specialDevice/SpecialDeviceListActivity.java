/*
 * Shows a paged, filterable list of devices for the signed-in user's enterprise, and opens a
 * device's detail or picture preview on tap. Every filter change (search text, category,
 * department, the filter screen's result, the clear button or a matching EventBus event) goes
 * through refreshData, which resets to page 1 and calls getData. getData hands all filter fields
 * to DeviceListPresenter. The presenter answers through onGetDeviceListSuccess or
 * onGetDeviceListError, which stop the refresh or load-more animation and rebuild mItems. The
 * inner Adapter turns mItems into rows by each AnyItem's type: 0 is a device, 1 the no-data
 * placeholder and 2 the end-of-list footer.
 */
package com.brarevex.ee.ui.activity.specialDevice;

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
import com.brarevex.ee.ui.activity.device.DeviceAddOrModifyActivity;
import com.brarevex.ee.ui.activity.device.DeviceListSelectActivity;
import com.brarevex.ee.ui.activity.device.DeviceSelectCategoryActivity;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on EventBus from init until onDestroy, so device add or modify events can reload the
 * list while it exists.
 */
public class SpecialDeviceListActivity extends BaseActivity implements View.OnClickListener, IDeviceListView {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.iv_search_content, needClick = true)
    private ImageView mIvSearch;
    @ViewInject(id = R.id.tv_clear, needClick = true)
    private TextView tv_clear;
    @ViewInject(id = R.id.tv_shi_yong_bu_men, needClick = true)
    private TextView tv_shi_yong_bu_men;
    @ViewInject(id = R.id.tv_she_bei_lei_bie, needClick = true)
    private TextView tv_she_bei_lei_bie;
    @ViewInject(id = R.id.et_select)
    private EditText mEtSearch;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;
    @ViewInject(id = R.id.tv_select, needClick = true)
    private TextView tv_select;
    @ViewInject(id = R.id.tv_device_count)
    private TextView mTvDeviceCount;


    private LoginRecord.object mUserInfo;
    private DeviceListPresenter mPresenter;

    /**
     * Next page number to request: set to 1 by refreshData and raised by one after each successful
     * response, so a load-more asks for the page after the last one shown.
     */
    private int mPage = 1;
    /**
     * Page size sent to the presenter and also the test for more pages: a response of exactly 10
     * rows keeps load-more on, and anything shorter ends the list.
     */
    private final int mPageSize = 10;

    private Adapter mAdapter;
    private Context mContext;
    private FragmentActivity mActivity;
    /**
     * Rows the adapter shows, as AnyItem pairs of view type and payload; created in initView and
     * cleared only when page 1 arrives.
     */
    private List<AnyItem> mItems;

    private static final int REQUEST_CODE_DEVICE_SELECT_CATEGORY = 1001;

    private static final int REQUEST_CODE_CHOSE_DEPARTMENT = 1003;
    /**
     * mDeviceTypeId and mDepartmentId hold 0 when nothing is chosen, after the clear button, or
     * when the category picker returns entry type "1".
     */
    private int mDeviceTypeId;
    private int mDepartmentId;
    private static final int REQUEST_CODE_DEVICE_SELECT = 1004;

    private int mEnterpriseId;
    private int type;

    /**
     * These values are copied from DeviceListSelectActivity's result; mTypeCode is also
     * overwritten by the search box, and mUseBehavior starts at 3 when the screen is opened with
     * type 1.
     */
    private String mInstallAddress;
    private String mOperateManName;
    private String mSpecifications;
    private int mTagId;
    private String mTypeCode;
    private int mUseBehavior;
    private String kind;
    private String classify;
    private String breed;
    /**
     * Device id taken from a type-1 RefreshEvent and sent with every later request; nothing here
     * resets it.
     */
    private int mDeviceId;

    /**
     * The type travels in the "id" extra; 1 limits the list to use behavior 3, and any other value
     * leaves that filter at 0.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SpecialDeviceListActivity.class);
        intent.putExtra("id", type);
        context.startActivity(intent);
    }

    @Override
    protected void bindMvp() {
        // Creates the presenter only once, so a repeated bindMvp call keeps the same instance.
        if (mPresenter == null) {
            mPresenter = new DeviceListPresenter(this);
        }
    }

    @Override
    public void init() {
        setTitleStr("设备信息");
        TitleBarUtil.setStatusBar(getWindow());
        // Paired with the unregister in onDestroy, so onEventAdd only receives events while this
        // activity exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("id", 0);
            if (type == 1) {
                // type 1 lists only devices with use behavior 3
                mUseBehavior = 3;
            }
        }
        mContext = this;
        mActivity = this;
        mUserInfo = LoginUtil.getUserInfo();
        // Without a logged-in user the enterprise id stays 0 and is sent as 0.
        if (mUserInfo != null) {
            mEnterpriseId = mUserInfo.enterpriseId;
        }
    }

    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onPullLoadMore(refreshLayout));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItems = new ArrayList<>();
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        // Starts a refresh from code; because animationOnly is false the refresh listener runs,
        // and that makes the first request for page 1.
        mRefreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning an intent changes no filter.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_DEVICE_SELECT_CATEGORY) {
            String entryType = data.getStringExtra("entryType");
            // Entry type "1" means the category filter is cleared: the label goes back to the
            // default and the id to 0. Otherwise the returned id is used even when the name is
            // empty, in which case the old label stays.
            if (TextUtils.equals("1", entryType)) {
                tv_she_bei_lei_bie.setText("设备类别");
                mDeviceTypeId = 0;
            } else {
                String name = data.getStringExtra("name");
                int id = data.getIntExtra("id", 0);
                mDeviceTypeId = id;
                if (!TextUtils.isEmpty(name)) {
                    tv_she_bei_lei_bie.setText(name);
                }
            }
            refreshData();

        } else if (requestCode == REQUEST_CODE_CHOSE_DEPARTMENT) {
            OrgListRecord.ObjectBean objectBean = data.getParcelableExtra("bean");
            // The department changes and the list reloads only when a bean came back; its name
            // replaces the label only when it is non-empty.
            if (objectBean != null) {
                String organName = objectBean.organName;
                if (!TextUtils.isEmpty(organName)) {
                    tv_shi_yong_bu_men.setText(organName);
                }

                mDepartmentId = objectBean.id;
                refreshData();
            }
        } else if (requestCode == REQUEST_CODE_DEVICE_SELECT) {
            // The filter screen's result is read from the "name" extra, and each field it carries
            // overwrites the current filter, including the mUseBehavior set for type 1.
            DeviceListSelectBean parcelableExtra = data.getParcelableExtra("name");
            if (parcelableExtra != null) {
                mInstallAddress = parcelableExtra.getInstallAddress();
                mOperateManName = parcelableExtra.getOperateManName();
                mSpecifications = parcelableExtra.getSpecifications();
                mTagId = parcelableExtra.getTagId();
                mTypeCode = parcelableExtra.getTypeCode();
                mUseBehavior = parcelableExtra.getUseBehavior();
                kind = parcelableExtra.getKind();
                classify = parcelableExtra.getClassify();
                breed = parcelableExtra.getBreed();
                refreshData();
            }
        }
    }


    /**
     * Requests page mPage with every current filter; the presenter answers through
     * onGetDeviceListSuccess or onGetDeviceListError.
     */
    private void getData() {
        mPresenter.getDeviceCategory(mDeviceId, mDeviceTypeId, mEnterpriseId, mInstallAddress, mOperateManName, mDepartmentId, mPage, mPageSize, mSpecifications, mTagId, mTypeCode, mUseBehavior, kind, classify, breed);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_content:
                // The trimmed search text replaces the type code filter; an empty box sends an
                // empty string.
                mTypeCode = mEtSearch.getText().toString().trim();
                refreshData();

                break;
            case R.id.tv_she_bei_lei_bie:
                DeviceSelectCategoryActivity.startActivityResult(mContext, REQUEST_CODE_DEVICE_SELECT_CATEGORY);
                break;
            case R.id.tv_shi_yong_bu_men:
                choseDepartment();
                break;
            // Clears only category, department, kind, classify and breed; the search text, use
            // behavior and the other filter-screen values stay in effect.
            case R.id.tv_clear:
                tv_she_bei_lei_bie.setText("设备类别");
                tv_shi_yong_bu_men.setText("使用部门");
                mDeviceTypeId = 0;
                mDepartmentId = 0;
                kind = "";
                classify = "";
                breed = "";
                refreshData();
                break;
            case R.id.tv_select:
                //筛选
                DeviceListSelectActivity.startActivityResult(mContext, REQUEST_CODE_DEVICE_SELECT);
                break;
        }
    }


    private void choseDepartment() {
        Intent thisIntent = new Intent(mContext, OrgListDangerActivity.class);
        // The enterprise id is passed as a string extra.
        thisIntent.putExtra("enterpriseId", mUserInfo.enterpriseId + "");
        thisIntent.putExtra("enterpriseName", mUserInfo.enterpriseName);
        startActivityForResult(thisIntent, REQUEST_CODE_CHOSE_DEPARTMENT);
        IntentUtil.startAnim(mActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdd(MainBus.RefreshEvent eventFromAdd) {
        if (eventFromAdd != null) {
            // A RefreshEvent from DeviceAddOrModifyActivity reloads with unchanged filters;
            // otherwise an event of type 1 also sets mDeviceId before reloading.
            if (TextUtils.equals(DeviceAddOrModifyActivity.class.getSimpleName(), eventFromAdd.className)) {
                refreshData();
            } else if (1 == eventFromAdd.type) {
                mDeviceId = eventFromAdd.id;
                refreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Resets to page 1 so that onGetDeviceListSuccess replaces mItems instead of appending to
     * them.
     */
    private void refreshData() {
        mPage = 1;
        getData();
    }

    /**
     * Leaves mPage alone: it already points to the next page because the last success raised it.
     */
    private void onPullLoadMore(RefreshLayout refreshLayout) {
        getData();

    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onGetDeviceListSuccess(DeviceListResponse.ObjectBean data) {
        // The total comes from the server's count, not from the number of rows loaded so far.
        String count = "共" + data.getTotal() + "台";
        mTvDeviceCount.setText(count);
        // mPage is still the page just requested, so 1 means this answer ends a refresh rather
        // than a load-more.
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        List<DeviceListResponse.ObjectBean.ListBean> list = data.getList();
        // Load-more stays on only after a full page: with mPageSize 10, a page of 10 rows allows
        // another request, while 7 rows or a null list ends it.
        mRefreshLayout.setEnableLoadMore(list != null && list.size() == mPageSize);


        // Page 1 replaces the list; later pages append to it.
        if (mPage == 1) {
            mItems.clear();
        }
        if (CollectionUtil.notEmpty(list)) {
            for (DeviceListResponse.ObjectBean.ListBean ListBean : list) {
                AnyItem item = new AnyItem(0, ListBean);
                mItems.add(item);
            }
            // A short page, for example 7 of 10 rows, is the last one, so the footer row (type 2)
            // goes after it.
            if (list.size() < mPageSize) {
                AnyItem footerItem = new AnyItem(2, new Object());
                mItems.add(footerItem);
            }
        } else {
            // An empty later page adds the footer after the rows already shown; an empty first
            // page adds nothing here, so the no-data row below becomes the only row.
            if (mItems.size() > 0) {
                AnyItem footerItem = new AnyItem(2, new Object());
                mItems.add(footerItem);
            }
        }
        if (mItems.size() == 0) {
            AnyItem noDataItem = new AnyItem(1, new Object());
            mItems.add(noDataItem);
        }

        mAdapter.notifyDataSetChanged();

        // Raised only on success; an error leaves mPage as it is, so the next pull or load-more
        // asks for the same page again.
        mPage++;
    }

    @Override
    public void onGetDeviceListError() {
        // Only stops the running animation; mItems and mPage stay unchanged.
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        DebugUtil.toast("网络异常~");
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_list;
    }


    /**
     * A holder with no bound fields; onCreateViewHolder uses it for every view type other than 0
     * and 1, with the footer layout.
     */
    class NoData extends RecyclerView.ViewHolder {
        NoData(View root) {
            super(root);
        }
    }


    /**
     * A holder with no bound fields; onCreateViewHolder uses it for view type 1, with the no-data
     * layout.
     */
    class Footer extends RecyclerView.ViewHolder {

        Footer(View root) {
            super(root);
        }
    }


    class Item extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.iv_device)
        CustomShapeImageView iv_device;
        @ViewInject(id = R.id.tv_device_name)
        TextView tv_device_name;
        @ViewInject(id = R.id.tv_bu_men)
        TextView tv_bu_men;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_wei_zi)
        TextView tv_wei_zi;

        Item(View root) {
            super(root);
            // Fills the @ViewInject fields above from the inflated row, since the holder is not an
            // activity.
            ViewInjectUtil.initNotInActivity(this, root);
        }
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public int getItemCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The AnyItem type doubles as the view type: 0 is a device, 1 no data and 2 the
            // footer.
            return mItems.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Placeholder and footer rows have nothing to bind.
            if (holder instanceof Item) {
                Item item = (Item) holder;
                AnyItem anyItem = mItems.get(position);
                DeviceListResponse.ObjectBean.ListBean data = (DeviceListResponse.ObjectBean.ListBean) anyItem.object;
                if (data != null) {
                    item.tv_device_name.setText(data.getDevName());

                    item.tv_type.setText("设备种类：" + formatString(data.getKind()));
                    item.tv_bu_men.setText("使用部门：" + formatString(data.getUsingDeptName()));
                    item.tv_wei_zi.setText("设备位置：" + formatString(data.getInstallAddress()));

                    // The same first URL feeds the thumbnail and the preview; when it is empty,
                    // tapping the picture does nothing (see previewImage).
                    String urlImg = getImgUrl(data.getPics());
                    GlideUtil.loadPic(mActivity, urlImg, R.drawable.ic_photo_holder, item.iv_device);

                    // Listeners are set again on each bind, so a recycled row opens the device it
                    // now shows.
                    item.itemView.setOnClickListener(v -> openDeviceDetail(data, v));
                    item.iv_device.setOnClickListener(v -> previewImage(urlImg, v));

                }
            }
        }

        private void openDeviceDetail(DeviceListResponse.ObjectBean.ListBean data, View v) {
            SpecialDeviceInformationActivity.start(mContext, data.getId());
        }


        private String formatString(String str) {
            // Turns null into an empty string so the labels never show the text "null" after
            // concatenation.
            return TextUtils.isEmpty(str) ? "" : str;
        }

        private void previewImage(String urlImg, View v) {
            if (!TextUtils.isEmpty(urlImg)) {
                ArrayList<UrlBean> urlBeans = getUrlBean(urlImg);
                GalleryActivity.start(mContext, urlBeans, 0);
            }
        }

        /**
         * Returns the first non-empty URL from a JSON string array, so ["", "a.jpg"] gives a.jpg.
         * A value without both brackets, an array with no non-empty entry, or a string Gson cannot
         * parse gives an empty string.
         */
        private String getImgUrl(String str) {
            String result = "";
            if (!TextUtils.isEmpty(str)) {
                if (str.contains("[") && str.contains("]")) {
                    try {
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> strings = GsonUtil.getGson().fromJson(str, type);
                        if (CollectionUtil.notEmpty(strings)) {
                            for (int i = 0; i < strings.size(); i++) {
                                String url = strings.get(i);
                                if (!TextUtils.isEmpty(url)) {
                                    return url;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }

        private ArrayList<UrlBean> getUrlBean(String urlImg) {
            ArrayList<UrlBean> urlBeans = new ArrayList<>();
            UrlBean urlBean = new UrlBean(1, urlImg, "");
            urlBeans.add(urlBean);
            return urlBeans;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Type 0 is a device row. Type 1, the no-data marker, gets the no-data layout in a
            // Footer holder; every other type, including the footer marker 2, gets the footer
            // layout in a NoData holder.
            switch (viewType) {
                case 0:
                    return new Item(LayoutInflater.from(context).inflate(R.layout.item_special_device_list, parent, false));
                case 1:
                    return new Footer(LayoutInflater.from(context).inflate(R.layout.mission_holder_no_data_layout, parent, false));
                default:
                    return new NoData(LayoutInflater.from(context).inflate(R.layout.mission_footer_layout, parent, false));
            }

        }
    }
}
