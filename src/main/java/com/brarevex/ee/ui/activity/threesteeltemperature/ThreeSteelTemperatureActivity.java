/*
 * Shows a header of statistics and a paged list of records for the logged-in user's organisation,
 * and opens a record's detail screen either from the list or from a scanned QR code. init wires
 * the refresh and load-more listeners, hands the shared list to ThreeSteelDealAdapter, then starts
 * a refresh and the statistics request. Every list callback edits that same list in place and
 * calls notifyDataSetChanged. The page counter is reset by refresh and advanced by load-more.
 * getInfo stores comnth and times, which the later scan lookup sends, and onActivityResult handles
 * both scanner results and returns from detail screens.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelDataDetailRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataRecord;
import com.brarevex.ee.modle.bean.ThreeSteelStatisticsRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.threesteeltemperature.adapter.ThreeSteelDealAdapter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ThreeSteelTemperatureActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private ThreeSteelDealAdapter adapter;
    /**
     * The same list instance is given to the adapter in init, so it is only mutated in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<AnyItem> list = new ArrayList<>();
    /**
     * 1-based page number sent with each list request; reloadFirstPage resets it to 1 and
     * loadNextPage increments it before requesting.
     */
    private int page = 1;
    /**
     * A page that comes back with exactly this many rows is taken to mean more may follow, so
     * load-more stays enabled; fewer rows end paging.
     */
    private int pageSize = 20;//默认20条每页

    @ViewInject(id = R.id.name_tv)
    private TextView name_tv;
    @ViewInject(id = R.id.depart_tv)
    private TextView depart_tv;
    @ViewInject(id = R.id.cycle_tv)
    private TextView cycle_tv;
    @ViewInject(id = R.id.monitor_ed_tv)
    private TextView monitor_ed_tv;
    @ViewInject(id = R.id.monitor_un_tv)
    private TextView monitor_un_tv;
    @ViewInject(id = R.id.exception_card,needClick = true)
    private CardView exception_card;
    @ViewInject(id = R.id.monitor_card,needClick = true)
    private CardView monitor_card;
    @ViewInject(id = R.id.scan_card,needClick = true)
    private CardView scan_card;//扫描二维码


    /**
     * Load-more is re-enabled first because a short last page or a failed response turns it off,
     * and a fresh first page must be able to page again.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    /**
     * Filled only by getInfo when the statistics return a non-blank cmonth; until then a scan
     * lookup sends "" and 0.
     */
    private String comnth = "";
    private int times = 0;

    /**
     * Requests one page for the user's organisation and enterprise and turns each row into a type
     * 0 AnyItem; isRefresh chooses between replacing and appending, and which refresh-layout
     * animation to end. organId is parsed to an int here but sent as a string by getScanInfo.
     */
    private void getData(final boolean isRefresh) {
        HttpUtil.getInstance().getThreeSteelData(Integer.parseInt(LoginUtil.getUserInfo().organId),
                LoginUtil.getUserInfo().enterpriseId,
                page,
                pageSize).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeSteelDataRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(ThreeSteelDataRecord result) {
                // A code other than 1 or a missing object ends the refresh or load-more and appends
                // a type 1 placeholder; on refresh it replaces the rows already in the list.
                if(result == null || result.code != 1 || result.object == null){
                    DebugUtil.toast(result.message);
                    refreshLayout.setEnableLoadMore(false);
                    if (isRefresh) {
                        list.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    list.add(new AnyItem(1,null));
                    adapter.notifyDataSetChanged();
                    return;
                }
                List<ThreeSteelDataRecord.ObjectBean.ListBean> list1 = result.getObject().getList();
                if (isRefresh) {
                    list.clear();
                    refreshLayout.finishRefresh();
                    // A refresh that returns no rows leaves the list empty with no placeholder
                    // row, unlike the failure paths.
                    if(list1 != null && list1.size() > 0){
                        for(ThreeSteelDataRecord.ObjectBean.ListBean bean : list1){
                            list.add(new AnyItem(0,bean));
                        }
                    }
                    // Example: 20 rows keep load-more on; 7 rows turn it off, and the first page
                    // then ends without a footer row.
                    refreshLayout.setEnableLoadMore(list1 != null && list1.size() == pageSize);
                } else {
                    refreshLayout.finishLoadMore();
                    // On load-more a full page of 20 is appended and paging continues; a short
                    // page of, say, 5 rows is appended followed by a type 2 footer row, and paging
                    // stops.
                    if(list1 != null && list1.size() == pageSize){
                        //满一页
                        refreshLayout.setEnableLoadMore(true);   //这个有数据还有 所以不显示底部
                        for(ThreeSteelDataRecord.ObjectBean.ListBean bean : list1){
                            list.add(new AnyItem(0,bean));
                        }
                    }else{
                        //不足20条
                        if(list1 != null){
                            for(ThreeSteelDataRecord.ObjectBean.ListBean bean : list1){
                                list.add(new AnyItem(0,bean));
                            }
                        }
                        // The footer's object is only a non-null marker; the adapter binds nothing
                        // for type 2.
                        list.add(new AnyItem(2,new Object()));
                        refreshLayout.setEnableLoadMore(false);
                    }

                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Load-more is not disabled on this path. After a failed load-more, page keeps its
                // incremented value, so the next load-more asks for the page after it, and the
                // type 1 row lands below the rows already shown.
                if (isRefresh) {
                    list.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                DebugUtil.toast("网络异常~");
                list.add(new AnyItem(1,null));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the header card; on a code other than 1 or a missing object the header stays as it was
     * and no message is shown.
     */
    private void getInfo() {
        HttpUtil.getInstance().getThreeSteelStatistics(Integer.parseInt(LoginUtil.getUserInfo().organId),
                LoginUtil.getUserInfo().enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeSteelStatisticsRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(ThreeSteelStatisticsRecord result) {
                if(result.getCode() != 1 || result.getObject() == null){
                    return;
                }
                ThreeSteelStatisticsRecord.ObjectBean object = result.getObject();
                name_tv.setText(LoginUtil.getUserInfo().userName);
                depart_tv.setText(LoginUtil.getUserInfo().organName);
                if(StringUtils.isNoneBlank(object.getCmonth())){
                    // Example: cmonth M and times 3 display as "M  第3轮".
                    cycle_tv.setText(object.getCmonth()+"  第"+object.getTimes()+"轮");
                    comnth = object.getCmonth();
                    times = object.getTimes();
                }
                monitor_ed_tv.setText(""+object.getYijiance());
                monitor_un_tv.setText(""+object.getWeijiance());
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Looks up the record for the scanned code sbm within the stored cmonth and round; on success
     * the detail screen opens with type 1, the same type the list rows pass.
     */
    private void getScanInfo(String sbm){
        HttpUtil.getInstance().getThreeSteelScanData(comnth,
                LoginUtil.getUserInfo().organId,
                sbm,
                times).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeSteelDataDetailRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(ThreeSteelDataDetailRecord result) {
                if(result.object != null && result.code == 1){
                    Intent intent = new Intent(ThreeSteelTemperatureActivity.this,ThreeSteelExceptionDetailActivity.class);
                    intent.putExtra("title",result.getObject().getIname());
                    intent.putExtra("taskId",result.getObject().getId());
                    intent.putExtra("type",1);
                    // Started without a request code, so returning from this screen does not reach
                    // the RESULT_OK refresh in onActivityResult.
                    startActivity(intent);
                }else{
                    DebugUtil.toast(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Page is advanced before the request, so getData sends the new page number.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        // 显示加载更多
        page++;
        getData(false);
    }

    @Override
    public void init() {
        setTitleStr("三钢温度");
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        // The adapter must exist before autoRefresh below, because the refresh callback ends in
        // adapter.notifyDataSetChanged.
        adapter = new ThreeSteelDealAdapter(this, list);
        recycler_view.setAdapter(adapter);
        // autoRefresh fires the refresh listener, which loads page 1; getInfo runs alongside it,
        // so either response may arrive first.
        refreshLayout.autoRefresh();
        getInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exception_card:
                startActivity(new Intent(this,ThreeSteelExceptionActivity.class));
                break;
            case R.id.monitor_card:
                startActivity(new Intent(this,MonitorRecordActivity.class));
                break;
            // With camera permission the scanner opens at once; otherwise requestPermission asks
            // and opens it on grant.
            case R.id.scan_card:
                if(PermissionUtils.checkCameraPermission(this)){
                    Intent intent = new Intent(this,CaptureActivity.class);
                    intent.putExtra("scan_type","4");
                    // Request code 10086 is not checked on return; onActivityResult dispatches on
                    // resultCode only.
                    startActivityForResult(intent,10086);
                }else{
                    requestPermission();
                }
                break;
        }
    }

    /**
     * 申请照相机权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        // The granted branch repeats the scanner launch from onClick with the same scan_type and
        // request code.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)  // 申请相机权限
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean){
                            Intent intent = new Intent(ThreeSteelTemperatureActivity.this,CaptureActivity.class);
                            intent.putExtra("scan_type","4");
                            startActivityForResult(intent,10086);
                        }else{
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, including from the detail screen the adapter starts with request code
        // 10000, reloads the list from page 1.
        if(resultCode == Activity.RESULT_OK){
            refreshLayout.autoRefresh();
        } else if (resultCode == 101) {
            //处理扫描结果
            String scanResult = data.getStringExtra("result");
            // The text must hold "djcId=" with something after it. Example: "x?djcId=AB&k=1"
            // splits into "x?" and "AB&k=1", and "AB&k=1" is sent; "x?djcId=" splits to just "x?"
            // because trailing empty parts are dropped, so it is rejected.
            if(StringUtils.isNoneBlank(scanResult) && scanResult.contains("djcId") && scanResult.split("djcId=").length > 1){
                String[] split = scanResult.split("djcId=");
                getScanInfo(split[1]);
            }else{
                DebugUtil.toast("二维码有误，请重新扫码~");
            }
            Log.e("result",scanResult);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        //传递对应的layoutId
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.three_steel_temperature_activity;
    }
}
