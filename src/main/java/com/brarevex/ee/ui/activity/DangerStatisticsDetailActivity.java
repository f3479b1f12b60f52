/*
 * Shows a paged, pull-to-refresh list of hazard records. The filters are risk point, rectify
 * state, department, person and a year, month or quarter period, all read from the launching
 * Intent in init. initView sets the title from rectifyState and calls autoRefresh, which fires
 * onRefresh and then getData. Each successful response fills the shared list with AnyItem rows and
 * hands it to the adapter. The page field is shared by every step: refresh resets it to 1,
 * onSuccess advances it, and both callbacks read it to decide whether to end the refresh or the
 * load-more animation.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.HiddenAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.RiskWithMultipleConditionRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DangerStatisticsDetailActivity extends BaseActivity {
    public static final String TAG = DangerStatisticsDetailActivity.class.getSimpleName();

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * Next page to request. It is advanced only after a successful response with a non-null
     * object, so a failed request leaves it unchanged and the next pull asks for the same page
     * again.
     */
    private int page = 1;
    /**
     * Compared with the unfiltered size of each server page to decide whether another page may
     * exist.
     */
    private int pageSize = 20;
    /**
     * Rows handed to the adapter: type 0 wraps a record, type 1 is the end footer and type 2 is
     * the empty placeholder.
     */
    private List<AnyItem> list;
    private HiddenAdapter hiddenAdapter;
    private String riskPointId ;
    private String rectifyState;
    private String deptId;//部门id
    private String userId;//人员Id
    private String year;//年
    private String month;//月
    private String quarter;//季

    @Override
    public void init() {
        riskPointId = getIntent().getStringExtra("riskPointId");
        // An empty extra or the literal text "null" is turned into a real null, so the request
        // does not send the word as an id.
        if(TextUtils.isEmpty(riskPointId) || TextUtils.equals("null",riskPointId)){
            riskPointId = null;
        }
        rectifyState = getIntent().getStringExtra("rectifyState");
        deptId = getIntent().getStringExtra("deptId");
        userId = getIntent().getStringExtra("userId");
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        quarter = getIntent().getStringExtra("quarter");

        list = new ArrayList<>();
        hiddenAdapter = new HiddenAdapter(this);
        hiddenAdapter.setIsShowMark(1);
    }

    @Override
    public void initView() {
        // The title follows the rectifyState text: "1", "2" and "3" each have their own title, and
        // any other value, including null, shows the total title.
        if(TextUtils.equals("1",rectifyState)){
            setTitleStr("超期整改");
        }else if(TextUtils.equals("2",rectifyState)){
            setTitleStr("按时整改");
        }else if(TextUtils.equals("3",rectifyState)){
            setTitleStr("未整改");
        }else{
            setTitleStr("隐患总数");
        }
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(hiddenAdapter);

        // The last argument false means the refresh listener really fires, so the first page loads
        // without any user action.
        refreshLayout.autoRefresh(200,100,1,false);
    }


    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.danger_statistics_detail_activity;
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes getData ask for the first page and makes onSuccess clear the old
        // rows.
        page = 1;
        getData();
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Leaves page alone because the last successful response has already advanced it to the
        // next page.
        getData();
    }

    //过滤掉空项和 rectifyState 为 5 的隐患
    private List<NotZgRiskDetailRecord.ObjectBean> filterList(List<NotZgRiskDetailRecord.ObjectBean> list){
        // Removes items through the iterator, so the caller's list is changed in place and the
        // same reference is returned.
        Iterator<NotZgRiskDetailRecord.ObjectBean> objectBeans = list.iterator();
        while(objectBeans.hasNext()){
            NotZgRiskDetailRecord.ObjectBean item = objectBeans.next();
            if(item == null ||(item != null && item.rectifyState == 5)){
                objectBeans.remove();
            }
        }
        return list;
    }

    private void getData(){
        // This local holds the enterprise id and is sent as the first argument, while the person
        // filter is passed separately as this.userId.
        String userId = ""+ LoginUtil.getUserInfo().enterpriseId;
        HttpUtil.getInstance().selectByRiskPointIdwithPage(userId,riskPointId,rectifyState,deptId,this.userId,year,month,quarter,""+page,""+pageSize)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskWithMultipleConditionRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RiskWithMultipleConditionRecord response) {
                // page has not been incremented yet, so it still names the page just requested and
                // picks which animation to stop.
                if(page == 1){
                    refreshLayout.finishRefresh(200);
                }else{
                    refreshLayout.finishLoadMore();
                }
                if(response != null && response.code == 1){
                    RiskWithMultipleConditionRecord.ObjectBean objectBean  = response.object;
                    if(objectBean != null){
                        // The raw size is taken before filterList runs, because that call shrinks
                        // the list in place.
                        int rawSize = objectBean.list == null ? 0 : objectBean.list.size();
                        List<NotZgRiskDetailRecord.ObjectBean> tempList = filterList(objectBean.list);
                        // The size is checked on the server page before filtering, so a full page
                        // that loses rectifyState 5 items still allows loading more.
                        if(rawSize == pageSize){
                            refreshLayout.setEnableLoadMore(true);
                        }else{
                            refreshLayout.setEnableLoadMore(false);
                        }
                        if(page == 1){
                            // A refresh replaces earlier rows, while load-more appends to them.
                            list.clear();
                        }
                        if(tempList != null && tempList.size() > 0){
                            for(NotZgRiskDetailRecord.ObjectBean data : tempList){
                                list.add(new AnyItem(0,data));
                            }
                            // Example with pageSize 20: the server returns 12 items and 2 of them
                            // have state 5, so 10 rows are added plus a footer and load-more is
                            // turned off. A full page of 20 that loses 3 items adds 17 rows with
                            // no footer.
                            if(rawSize < pageSize){
                                list.add(new AnyItem(1,new Object()));
                            }
                        }else{
                            // An empty short page after earlier rows still adds the type 1 footer.
                            if(list.size() > 0 && rawSize < pageSize){
                                list.add(new AnyItem(1,new Object()));
                            }
                        }
                        // The placeholder appears only when nothing at all is listed, for example
                        // after a refresh that returns no usable items.
                        if(list.size() == 0){
                            list.add(new AnyItem(2,new Object()));
                        }
                        hiddenAdapter.setItemList(list);
                        // The page is advanced even if filtering removed every item, so the next
                        // load asks for the following server page.
                        page ++;
                    }else{
                        // A missing object stops paging and leaves both the rows and page
                        // unchanged.
                        refreshLayout.setEnableLoadMore(false);
                    }
                }else{
                    // Any code other than 1 shows the server message and stops paging without
                    // touching the rows.
                    DebugUtil.toast(response.message);
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network error only the animation stops and a toast is shown; page and rows
                // stay as they were.
                if(page == 1){
                    refreshLayout.finishRefresh(200);
                }else{
                    refreshLayout.finishLoadMore();
                }
                DebugUtil.toast("网络异常~");
            }
        });
    }
}
