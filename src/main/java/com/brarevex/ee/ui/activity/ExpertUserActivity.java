/*
 * Shows a paged list of experts filtered by a province and city chosen from wheel dialogs, and
 * lets the user phone an expert from a card. getData sends the selected areas' organCode values
 * with page and pageSize, then adds the results to list as typed AnyItem rows. MyAdapter renders
 * those rows as expert cards, a no-data placeholder or a footer. The pull-to-refresh and load-more
 * listeners drive getData through the shared page counter, and each filter change triggers a
 * refresh from page one. Tapping a card stores phone and userName, obtains CALL_PHONE permission
 * if needed, and then asks for confirmation before dialing.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.AreaRecord;
import com.brarevex.ee.modle.bean.ExpertRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CheckPermissonUtil;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpertUserActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ExpertUserActivity";
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    /**
     * Rows backing MyAdapter; each AnyItem carries a type (0 expert, 1 no data, 2 footer) and its
     * payload, and getData both clears and fills it.
     */
    private List<AnyItem> list;
    private MyAdapter myAdapter;
    /**
     * Contact of the most recently tapped card, written by onContactClicked and read later by call
     * and dialNumber, so a dialog always refers to the last card tapped.
     */
    private String phone;
    private String userName;

    /**
     * Next 1-based page to request; getData sets it to the requested page plus one only after a
     * successful response with a non-null object, and refreshFirstPage resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also the test for more data: only a batch of exactly 20
     * rows keeps load-more enabled.
     */
    private int pageSize = 20;

    @ViewInject(id = R.id.ll_header_layout)
    private LinearLayout ll_header_layout;
    private TextView tv43;

    @ViewInject(id = R.id.rl_provice, needClick = true)
    private RelativeLayout rl_provice;
    @ViewInject(id = R.id.rl_city, needClick = true)
    private RelativeLayout rl_city;
    /**
     * Province beans and their labels are kept index-aligned, with index 0 an empty placeholder
     * bean paired with the label "全部", so provicePos selects both the text shown and the organCode
     * sent; the city lists follow the same scheme.
     */
    private List<AreaRecord.ObjectBean> proviceBeanList;
    private List<String> proviceList;
    private int provicePos = 0;
    @ViewInject(id = R.id.tv_provice)
    private TextView tv_provice;
    private List<AreaRecord.ObjectBean> cityBeanList;
    private List<String> cityList;
    private int cityPos = 0;
    @ViewInject(id = R.id.tv_city)
    private TextView tv_city;
    private LoadingDialog loadingDialog;

    /**
     * tv43's selected state is the flag for a hidden header, so tapping while it is selected
     * clears it and shows the header, and tapping while it is unselected sets it and hides the
     * header.
     */
    private void toggleHeader(int position,View view) {
        if(tv43.isSelected()){
            tv43.setSelected(false);
            tv43.setText("收起");
            ll_header_layout.setVisibility(View.VISIBLE);
        }else{
            tv43.setSelected(true);
            tv43.setText("展开");
            ll_header_layout.setVisibility(View.GONE);
        }
    }

    private void getData(){
        // The page is captured before the request so that the success handler clears the list and
        // advances the counter from the page actually asked for; the finish calls below read the
        // live page field instead.
        final int requestPage = page;
        // Index 0 of either area list is the placeholder bean, so choosing "全部" sends that bean's
        // organCode.
        HttpUtil.getInstance().findExpert(proviceBeanList.get(provicePos).organCode,
                cityBeanList.get(cityPos).organCode,
                page+"",
                pageSize+"")
        .compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<ExpertRecord>() {
            @Override
            public void onError(Throwable e) {
                // A page of 1 means a pull-to-refresh is in progress, so that spinner is stopped
                // with a 200 ms delay; otherwise the load-more indicator is stopped.
                if(page==1) {
                    refreshLayout.finishRefresh(200);
                }else{
                    refreshLayout.finishLoadMore();
                }
                DebugUtil.toast("网络异常~");
            }
            @Override
            public void onSuccess(ExpertRecord expertRecord) {
                if(page==1) {
                    refreshLayout.finishRefresh(200);
                }else{
                    refreshLayout.finishLoadMore();
                }
                if (expertRecord != null && expertRecord.code == 1) {
                    ExpertRecord.ObjectBean object = expertRecord.object;
                    if (object != null) {
                        List<ExpertRecord.ObjectBean.ListBean> listBinds  = object.list;
                        // Load-more stays enabled only when a full page arrived: 20 rows enable
                        // it, while 7 rows or none disable it.
                        if(listBinds!=null&&listBinds.size()==pageSize){
                            refreshLayout.setEnableLoadMore(true);
                        }else{
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // A fresh first page replaces the old rows instead of adding to them.
                        if(requestPage == 1){
                            list.clear();
                        }
                        if (listBinds != null && listBinds.size() > 0) {
                            for (ExpertRecord.ObjectBean.ListBean rx : listBinds) {//遍历实体对象数据，加入到条目对象中
                                list.add(new AnyItem(0,rx));
                            }
                            // A short batch is the last one, so a footer row (type 2) marks the
                            // end of the list.
                            if(listBinds!=null&&listBinds.size()<pageSize) {
                                list.add(new AnyItem(2, new Object()));
                            }
                        }else{
                            // An empty batch after earlier rows also ends the list with a footer;
                            // an empty first page gets no footer here and gets the no-data row
                            // below instead.
                            if(list.size()>0){
                                list.add(new AnyItem(2, new Object()));
                            }
                        }
                        // Only an empty list gets the single no-data row (type 1).
                        if(list.size() == 0){
                            list.add(new AnyItem(1, new Object()));
                        }
                        myAdapter.notifyDataSetChanged();//刷新列表
                        // Example: the first page returns 20 rows, giving 20 expert rows,
                        // load-more on and page 2; the next load returns 7, adding 7 rows plus a
                        // footer, turning load-more off and setting page 3.
                        page = requestPage + 1;
                    } else {
                        // A success without an object leaves the rows and page unchanged and only
                        // stops further loading.
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    DebugUtil.toast("网络异常~");
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Pull-to-refresh handler: restarts from page 1, while the rows are cleared only when that
     * page's response arrives, so the old rows stay visible in the meantime.
     */
    private void refreshFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    /**
     * Load-more handler: requests whatever page the last successful getData left in page.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        getData();
    }


        @Override
    public void init() {
        // Both area lists start with only their placeholder, so the first province tap has to
        // fetch provinces from the server. The row list and adapter are created here because
        // initView attaches myAdapter to the RecyclerView.
        loadingDialog = new LoadingDialog(this,-1,null);
        proviceBeanList = new ArrayList<>();
        proviceBeanList.add(new AreaRecord.ObjectBean());
        proviceList = new ArrayList<>();
        proviceList.add("全部");
        provicePos = 0;
        tv_provice.setText(proviceList.get(0));
        cityBeanList = new ArrayList<>();
        cityBeanList.add(new AreaRecord.ObjectBean());
        cityList = new ArrayList<>();
        cityList.add("全部");
        cityPos = 0;
        tv_city.setText(cityList.get(0));
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        setTitleStr("专家库");
        // Adds the expand/collapse layout as the title bar's right button, with toggleHeader as
        // its click callback; tv43 is looked up only after this call.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_LAYOUT, Collections.singletonList(R.layout.contraction_expansion_layout),
                this::toggleHeader);
        tv43 = findViewById(R.id.tv43);
        refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        // Starts a refresh in code after a 200 ms delay; because it is not animation-only, it
        // fires the refresh listener, which reloads page 1.
        refreshLayout.autoRefresh(200,100,1,false);
    }

    /**
     * Renders list by row type; only expert rows are bound to data, while the no-data and footer
     * rows are static layouts.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than 0 or 1 gets the footer holder. Items are inflated without a
            // parent, so each holder sets MATCH_PARENT width and WRAP_CONTENT height itself.
            if (viewType == 0) {//专家信息
                return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.expert_user_item, null));
            } else if (viewType == 1) {//无数据
                return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            } else {//底部
                return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
        }

        /**
         * Confirms using the name stored by onContactClicked; confirming runs dialNumber.
         */
        private void call(){
            new CommonDialog(ExpertUserActivity.this, "拨打电话",
                    "是否拨打" + userName + "的电话",
                    "确定", "取消", ()->dialNumber()).show();
        }

        private void dialNumber(){
            // ACTION_CALL places the call directly, which needs CALL_PHONE; any exception from
            // starting it is caught and only printed, so the screen stays open.
            try {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.tv1)
            TextView tv1;
            @ViewInject(id = R.id.tv2)
            TextView tv2;
            @ViewInject(id = R.id.tv3)
            TextView tv3;
            @ViewInject(id = R.id.tv4)
            TextView tv4;
            @ViewInject(id = R.id.card)
            CardView card;
            public VH1(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                // Binds the @ViewInject fields above from the inflated item view.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        /**
         * Stores the card's contact in the activity fields. If CALL_PHONE is already granted, it
         * confirms right away; otherwise it shows an explanation dialog while the system
         * permission request runs.
         */
        private void onContactClicked(ExpertRecord.ObjectBean.ListBean dataBean,View view){
            phone = dataBean.phone;
            userName = dataBean.name;
            if (PermissionUtils.checkCallPhonePermission(ExpertUserActivity.this)) {
                call();
            } else {
                permissionDialog = new PermissionDescriptionDialog(ExpertUserActivity.this, getResources()
                        .getString(R.string.call_phone_permission),
                        getResources().getString(R.string.call_phone_permission_content));
                permissionDialog.show();
                requestPermission();
            }
        }

        private PermissionDescriptionDialog permissionDialog;

        @SuppressLint("CheckResult")
        private void requestPermission() {
            // The explanation dialog is dismissed whatever the answer; a grant leads to the same
            // confirmation as the already-granted path, and a denial tells the user to enable the
            // permission in settings.
            RxPermissions rxPermissions = new RxPermissions(ExpertUserActivity.this);
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                permissionDialog.dismiss();
                                call();
                            } else {
                                permissionDialog.dismiss();
                                DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                            }
                        }
                    });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem item = list.get(position);
            if (getItemViewType(position) == 0) {
                VH1 vh = (VH1) holder;
                ExpertRecord.ObjectBean.ListBean dataBean = (ExpertRecord.ObjectBean.ListBean) item.object;
                vh.tv_name.setText(dataBean.name);
                // Fields are joined into labelled strings; the province and city names are joined
                // with no separator.
                vh.tv1.setText(dataBean.position+" | 最高学历："+dataBean.education+" ｜ 从业年限："+dataBean.workingYears+"年");
                vh.tv2.setText("服务区域："+dataBean.serviceProvinceName+dataBean.serviceCityName);
                vh.tv3.setText("业务范围："+dataBean.businessScope);
                vh.tv4.setText("擅长专业："+dataBean.goodScope);

                // Each bind reattaches the card listener with the current dataBean, so a recycled
                // holder never dials a previous row's contact.
                vh.card.setOnClickListener(view -> onContactClicked(dataBean, view));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_provice: {
                // More than the single placeholder means provinces were already fetched, so the
                // cached list is shown at the current selection.
                if (proviceList.size() > 1) {
                    new WheelViewBottomDialog(ExpertUserActivity.this, proviceList, provicePos, (pos, province) -> {
                        provicePos = pos;
                        tv_provice.setText(province);
                        // Changing province resets the city label and position to the placeholder
                        // at index 0, so the next query filters by province only, and then the
                        // list reloads from page 1.
                        cityList.clear();
                        cityList.add("全部");
                        cityPos = 0;
                        tv_city.setText(cityList.get(cityPos));
                        refreshLayout.autoRefresh(200,100,1,false);
                    }).show();
                } else {
                    // On the first tap, top-level areas are fetched with id "0" behind a loading
                    // dialog, the province lists are rebuilt around the placeholder, and the wheel
                    // opens at "全部".
                    loadingDialog.show();
                    String areaId = "0";
                    HttpUtil.getInstance().getArea(areaId)
                            .compose(RxUtils::toSimpleSingle)
                            .subscribe(new SingleObserver<AreaRecord>() {
                                @Override
                                public void onError(Throwable e) {
                                    loadingDialog.dismiss();
                                    DebugUtil.toast("网络异常~");
                                }

                                @Override
                                public void onSuccess(AreaRecord areaRecord) {
                                    loadingDialog.dismiss();
                                    proviceBeanList.clear();
                                    proviceBeanList.add(new AreaRecord.ObjectBean());
                                    proviceList.clear();
                                    proviceList.add("全部");
                                    for (AreaRecord.ObjectBean ele : areaRecord.object) {
                                        proviceBeanList.add(ele);
                                        proviceList.add(ele.organName);
                                    }
                                    provicePos = 0;
                                    new WheelViewBottomDialog(ExpertUserActivity.this, proviceList, provicePos, (pos, startTimeStr) -> {
                                        provicePos = pos;
                                        tv_provice.setText(startTimeStr);
                                        cityList.clear();
                                        cityList.add("全部");
                                        cityPos = 0;
                                        tv_city.setText(cityList.get(cityPos));
                                        refreshLayout.autoRefresh(200,100,1,false);
                                    }).show();
                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                            });
                }
                break;
            }
            case R.id.rl_city: {
                // Cities depend on the province code, so a province must be chosen first; cities
                // are fetched again on every tap.
                if (provicePos == 0) {
                    DebugUtil.toast("请选择省份");
                    break;
                }
                loadingDialog.show();
                String areaId = proviceBeanList.get(provicePos).organCode;
                HttpUtil.getInstance().getArea(areaId)
                        .compose(RxUtils::toSimpleSingle)
                        .subscribe(new SingleObserver<AreaRecord>() {
                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                DebugUtil.toast("网络异常~");
                            }

                            @Override
                            public void onSuccess(AreaRecord areaRecord) {
                                loadingDialog.dismiss();
                                cityBeanList.clear();

                                cityBeanList.add(new AreaRecord.ObjectBean());
                                cityList.clear();
                                cityList.add("全部");
                                for (AreaRecord.ObjectBean ele : areaRecord.object) {
                                    cityBeanList.add(ele);
                                    cityList.add(ele.organName);
                                }
                                // Keeps the previous city selection when it still fits the new
                                // list; for example, cityPos 5 against a list of 4 entries falls
                                // back to 0.
                                cityPos = cityPos < cityBeanList.size() ? cityPos : 0;
                                new WheelViewBottomDialog(ExpertUserActivity.this, cityList, cityPos, (pos, startTimeStr) -> {
                                    cityPos = pos;
                                    tv_city.setText(startTimeStr);
                                    refreshLayout.autoRefresh(200,100,1,false);
                                }).show();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 111 only, checks CALL_PHONE again after the system result and prompts
        // the user if it is still missing.
        switch (requestCode) {
            case 111:
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.CALL_PHONE);
                if(!CheckPermissonUtil.hasPermission(this, permissionList)) {
                    DebugUtil.toast("请打开拨打电话权限~");
                }
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Supplies the white theme and this screen's layout resource.
        this.activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.expert_user_activity;
    }


}
