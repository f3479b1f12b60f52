/*
 * Shows a paged list of hidden dangers for one inspection score item and lets the task owner add a
 * supplementary record for it. Pull-to-refresh and load-more both go through getData, which
 * fetches by recordId and scoreId and rebuilds itemList for HiddenAdapter. The "补录" button opens a
 * wheel dialog and then GovernmentDetailCheckActivity. The result returns as a MainBus.Risks3
 * event, which is merged with the cached inspection detail into a GovernmentInspectRecordAddBean
 * and posted by the presenter. On a successful post the list reloads from page 1 and a MyEvent is
 * broadcast.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GovernmentInspectDangerView;
import com.brarevex.ee.modle.adapter.HiddenAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GovernmentCheckTaskDangersBean;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordAddBean;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordDetailBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.ItemScoresBean;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.RiskWithMultipleConditionRecord;
import com.brarevex.ee.presenter.GovernmentInspectDangerPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GovernmentInspectDangerActivity extends BaseActivity implements GovernmentInspectDangerView {

    /**
     * One-based page index sent to the server; refresh resets it to 1 and load-more increments it
     * before the request.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Adapter rows: type 0 wraps a danger, type 1 is added after the last page, type 2 replaces
     * the list when a refresh returns no data, and type 3 when the refresh request fails.
     */
    private List<AnyItem> itemList;
    private HiddenAdapter hiddenAdapter;
    /**
     * Inspection detail parsed from the JSON cached under "buluDetail"; it supplies the task owner
     * and every record field copied into the post.
     */
    private GovernmentInspectRecordDetailBean.ObjectBean bean;
    /**
     * recordId and scoreId come from the launching intent (default 0) and are the filter keys for
     * every page request.
     */
    private int recordId;
    private int scoreId;
    private int currposition;//当前判定结果单项是第几项
    private int itemsPosition;//当前判定依据是第几项
    private int enterId;
    private int userId;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private GovernmentInspectDangerPresenter presenter;


    @Override
    protected void bindMvp() {
        presenter = new GovernmentInspectDangerPresenter(this);

    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("隐患列表");
        recordId =  getIntent().getIntExtra("recordId", 0);
        scoreId =  getIntent().getIntExtra("scoreId", 0);
        itemsPosition =  getIntent().getIntExtra("itemsPosition", 0);
        currposition =  getIntent().getIntExtra("position", 0);
        // Created before autoRefresh, because a bus event can call loadingDialog.show().
        loadingDialog = new LoadingDialog(this, -1,null);
        // Registered here and unregistered in onDestroy, so onEventCheckData only fires while this
        // screen exists.
        EventBus.getDefault().register(this);
        String string = SPUtil.getString("buluDetail");
        Gson gson = new Gson();
        bean = gson.fromJson(string, GovernmentInspectRecordDetailBean.ObjectBean.class);
        userId = LoginUtil.getUserInfo().id;
        enterId = LoginUtil.getUserInfo().enterpriseId;
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("补录"), (position, view) -> {
            showSupplementDialog(position,view);
        });

        setRightTextColor(getResources().getColor(R.color.cl_02A2FD));

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        hiddenAdapter = new HiddenAdapter(this);
        recycler_view.setAdapter(hiddenAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData(refreshLayout));
        // Triggers the refresh listener, so the first page loads through refreshData rather than a
        // direct getData call.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }



    /**
     * isRefresh decides whether the returned rows replace itemList or are appended to it, and
     * which SmartRefreshLayout animation endSmartLayout closes.
     */
    private void getData(boolean isRefresh){
        Map<String, Object> params = new HashMap<>();
        params.put("recordId", recordId);
        params.put("scoreId", scoreId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        DebugUtil.gsonString(params);
        HttpUtil.getInstance().getHiddenDangerByScoreNo(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskWithMultipleConditionRecord>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RiskWithMultipleConditionRecord record) {
                        // Closes the spinner first, so it stops on every success path, including
                        // the empty-result branch.
                        endSmartLayout(isRefresh);
                        // A response counts as data only when code is 1 and the list is non-empty;
                        // otherwise a refresh shows the type 2 placeholder.
                        if(record != null && record.code == 1 && record.object != null

                                && record.object.list != null && record.object.list.size() > 0){
                            List<NotZgRiskDetailRecord.ObjectBean> objectBeanList =  record.object.list;
                            if(objectBeanList != null && objectBeanList.size() > 0){
                                if(itemList == null){
                                    itemList = new ArrayList<>();
                                }
                                if(isRefresh){
                                    // Old rows are cleared only once new data has arrived, so they
                                    // stay visible while the refresh runs.
                                    itemList.clear();
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                for (NotZgRiskDetailRecord.ObjectBean hidden : objectBeanList) {
                                    itemList.add(new AnyItem(0, hidden));
                                }
                                // Example: with pages = 3, receiving page 3 appends the type 1 row
                                // and disables load-more; page 2 leaves load-more on.
                                if(page >= record.object.pages){
                                    itemList.add(new AnyItem(1,null));
                                    refreshLayout.setEnableLoadMore(false);
                                }
                                hiddenAdapter.setItemList(itemList);
                            }else {
                                setHolderOrError(isRefresh,true);
                            }
                        }else {
                            setHolderOrError(isRefresh,true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends the spinner and passes isNotNetWork = false, which
                        // shows the network toast.
                        endSmartLayout(isRefresh);
                        setHolderOrError(isRefresh,false);
                    }
                });

    }

    private void endSmartLayout(boolean isRefresh) {

        if(isRefresh){
            // SmartRefreshLayout keeps the refresh header visible for a 200 ms delay before it
            // closes.
            refreshLayout.finishRefresh(200);
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Only the user whose id equals the detail's taskUserId may add a record; anyone else gets a
     * toast and nothing opens.
     */
    private void showSupplementDialog(int position,View view) {
        if(userId != bean.getTaskUserId()){
            DebugUtil.toast("只有任务人才能补录");
            return;
        }
        ItemScoresBean itemScoresBean = new ItemScoresBean();
        // Only the score id is set, so this bean identifies the score item for the detail screen.
        itemScoresBean.setId(scoreId);
        // The dialog offers the Config.GOVERNMENT_INSPECT2 choices; the chosen type is passed on
        // as checkType.
        new WheelViewBottomDialog(this, Config.GOVERNMENT_INSPECT2, 0, (type, typeName) -> {
                startCheckDetail(itemScoresBean,type,typeName);
        }).show();
    }

    private void startCheckDetail(ItemScoresBean itemScoresBean, int type, String typeName) {
        Intent intent = new Intent(this, GovernmentDetailCheckActivity.class);
        intent.putExtra("position",currposition);
        intent.putExtra("bean",itemScoresBean);
        intent.putExtra("checkType",type);
        startActivity(intent);

    }



    private void refreshData(RefreshLayout refreshlayout) {
        page = 1;
        getData(true);
    }

    private void loadMoreData(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    /**
     * isNotNetWork is true for an empty result and false for a request error. Only a refresh
     * replaces the list with a single placeholder row; both cases switch load-more off.
     */
    private void setHolderOrError(boolean isRefresh,boolean isNotNetWork){
        if(!isNotNetWork){
            DebugUtil.toast("网络异常~");
        }
        if(isRefresh){
            if(itemList == null){
                itemList = new ArrayList<>();
            }
            if(itemList.size() > 0){
                itemList.clear();
            }
            if(isNotNetWork){
                itemList.add(new AnyItem(2,null));
            }else {
                itemList.add(new AnyItem(3,null));
            }
            hiddenAdapter.setItemList(itemList);
        }else {
            page++;
        }
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Runs on the main thread because it shows the loading dialog and starts a network post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData(MainBus.Risks3 riskEvent){
        DebugUtil.log("补录直接提交 riskEvent=" + new Gson().toJson(riskEvent));
        int position = riskEvent.position;
        int type = riskEvent.checkType;
        HiddenDangers riskBeans = riskEvent.dan;
        GovernmentCheckTaskDangersBean governmentCheckTaskDangersBean = riskEvent.dan2;
        // Evaluated left to right as (type + 1) + "", so a checkType of 0 becomes the string "1".
        governmentCheckTaskDangersBean.harmType = type+1 +"";
        // The event's position selects the score within the item chosen by itemsPosition. That
        // score supplies checkPay and checkScoreId, and the item supplies itemId.
        governmentCheckTaskDangersBean.checkPay = bean.getItems().get(itemsPosition).getItemScores().get(position).getCheckPay();
        governmentCheckTaskDangersBean.checkScoreId = bean.getItems().get(itemsPosition).getItemScores().get(position).getId();
        governmentCheckTaskDangersBean.itemId = bean.getItems().get(itemsPosition).getId();


        // The post always carries exactly one danger, the one just entered.
        List<GovernmentCheckTaskDangersBean> data2 = new ArrayList<>();
        data2.add(governmentCheckTaskDangersBean);

        GovernmentInspectRecordAddBean addBean = new GovernmentInspectRecordAddBean();
        addBean.checkTaskDangers = data2;

        // The basis, content and way come from the selected item; the date, type, codes, record id
        // and task id come from the cached detail as a whole.
        addBean.checkBasis = bean.getItems().get(itemsPosition).getCheckBasis();
        addBean.checkContent = bean.getItems().get(itemsPosition).getCheckContent();
        addBean.checkDate = bean.getCheckDate();
        addBean.checkType = bean.getCheckType();
        addBean.checkWay = bean.getItems().get(itemsPosition).getCheckWay();
        addBean.companyCode = bean.getCompanyCode();
        addBean.enterId = bean.getEnterId();
        addBean.hazardCode = bean.getHazardCode();
        addBean.recordId = bean.getId();
        addBean.itemId = bean.getItems().get(itemsPosition).getItemId();
        addBean.taskId = bean.getTaskId();
        DebugUtil.log("补录直接提交 addBean=" + new Gson().toJson(addBean));


        // The dialog stays up until onPostSuccess or onPostError dismisses it.
        loadingDialog.show();
        presenter.postData(addBean);
    }

    @Override
    public void onPostSuccess(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
        // Reloads from page 1 so the new danger appears in the list.
        page = 1;
        getData(true);

        // Broadcasts "governmentInspectBuLu" so other subscribers to this event can update.
        EventBus.getDefault().post(new MyEvent("governmentInspectBuLu"));
    }

    @Override
    public void onPostError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void setThemeAndLayoutId() {
        // Selects the white theme and the layout that holds recycler_view, refreshLayout and
        // ll_no_data, which the ViewInject fields bind to.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_government_inspect_danger;
    }

}
