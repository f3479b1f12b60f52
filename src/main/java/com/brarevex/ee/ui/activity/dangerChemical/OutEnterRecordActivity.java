/*
 * Shows a paged, filterable list of stock-out and stock-in records for the logged-in user's
 * enterprise. The filters are held in fields: chemical, storage point, date range and record type.
 * Every filter change resets to page 1 and starts the refresh layout, whose listeners call getData
 * to build a request map for the record presenter. Results come back through onGetListSuccess or
 * onGetListError, which replace or append adapter data and adjust paging. The chemical and storage
 * point choices are fetched once from initView by two other presenters and back the wheel dialogs.
 * The EventBus registration made in initView and removed in onDestroy reloads the list when an
 * "addOutEnter" message arrives.
 */
package com.brarevex.ee.ui.activity.dangerChemical;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.OutEnterRecordListView;
import com.brarevex.ee.iview.SelectDangerChemicalListView;
import com.brarevex.ee.iview.SelectStoragePointListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.DangerChemicalInfoBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OutEnterRecordListBean;
import com.brarevex.ee.modle.bean.StoragePointInfoBean;
import com.brarevex.ee.presenter.OutEnterRecordListPresenter;
import com.brarevex.ee.presenter.SelectDangerChemicalListPresenter;
import com.brarevex.ee.presenter.SelectStoragePointListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.OutEnterRecordAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OutEnterRecordActivity extends BaseActivity implements OutEnterRecordListView, View.OnClickListener, IEventBus, SelectDangerChemicalListView, SelectStoragePointListView{

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.tv_chemical_name, needClick = true)
    TextView tv_chemical_name;
    @ViewInject(id = R.id.tv_storage_address, needClick = true)
    TextView tv_storage_address;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_type, needClick = true)
    TextView tv_type;
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;

    private OutEnterRecordAdapter mAdapter;
    private OutEnterRecordListPresenter presenter;
    private LoginRecord.object userInfo;

    /**
     * One-based page number: loadNextPage raises it before requesting, and onGetListError lowers
     * it again on failure.
     */
    private int page = 1;
    private int pageSize = 20;

    private String startDate = null;
    private String endDate = null;

    /**
     * The value 2 is never sent: getData leaves out the "type" key for it, so no type filter
     * applies.
     */
    private int type = 2; // 2全部 0出库 1入库

    /**
     * list_dangerChemical and list_chemicalName are kept in step, so name i belongs to bean i and
     * a wheel position picks the bean at the same index; the storage point lists below follow the
     * same rule.
     */
    private List<DangerChemicalInfoBean> list_dangerChemical = new ArrayList<>();
    private List<String> list_chemicalName = new ArrayList<>();
    private List<StoragePointInfoBean> list_storagePoint = new ArrayList<>();
    private List<String> list_pointName = new ArrayList<>();

    private SelectDangerChemicalListPresenter dangerChemicalListPresenter;
    private SelectStoragePointListPresenter storagePointListPresenter;

    /**
     * Each entry pairs a type value with its label; the type dialog hands back the value, which
     * becomes the type field.
     */
    private List<BaseWheelViewBean> listBean = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_out_enter_record;
    }

    @Override
    protected void bindMvp() {
        dangerChemicalListPresenter = new SelectDangerChemicalListPresenter(this);
        storagePointListPresenter = new SelectStoragePointListPresenter(this);
        presenter = new OutEnterRecordListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("出入库记录");
        EventBus.getDefault().register(this);
        // The right-hand image button opens RegisterOutEnterActivity; the position and view passed
        // in are not used.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE,
                Collections.singletonList(R.drawable.register_out_enter), (position, view) -> startRegister(position, view));

        // userInfo has to be set here, before getSelectData and the first refresh, because both
        // request builders read its enterpriseId.
        userInfo = LoginUtil.getUserInfo();

        listBean.add(new BaseWheelViewBean(2,"全部"));
        listBean.add(new BaseWheelViewBean(0,"出库"));
        listBean.add(new BaseWheelViewBean(1,"入库"));

        getSelectData();

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OutEnterRecordAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));

        // Starting the refresh fires the onRefresh listener, so reloadFirstPage issues the first
        // record request.
        refreshLayout.autoRefresh();
    }

    private void startRegister(int position, View view) {
        IntentUtil.startActivity(this, RegisterOutEnterActivity.class);
    }

    /**
     * chemicalName, pointName and typePos hold wheel positions, used to open each dialog on the
     * last choice; chemicalsId and houseId hold the chosen ids, where 0 means no filter.
     */
    private int chemicalName;
    public int chemicalsId;
    private int pointName;
    public int houseId;
    private int typePos;

    /**
     * Returns every filter to its unfiltered state, both the fields and their labels, then reloads
     * from page 1.
     */
    private void cleanData(){
        chemicalName = 0;
        pointName = 0;
        typePos = 0;
        tv_chemical_name.setText("");
        chemicalsId = 0;
        tv_storage_address.setText("");
        houseId = 0;
        tv_start_time.setText("");
        tv_end_time.setText("");

        startDate = null;
        endDate = null;
        tv_type.setText("");
        type = 2;

        refreshData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", userInfo.enterpriseId);
        // A zero id means the filter is unset, so its key is left out of the request.
        if (chemicalsId != 0){
            map.put("chemicalsId", chemicalsId);
        }
        if (houseId != 0){
            map.put("houseId", houseId);
        }
        if (type != 2){
            map.put("type", type);
        }
        // The date range is sent only when both ends are set; a lone start or end date shows in
        // its label but does not narrow the query.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
            map.put("regTimeStart", startDate);
            map.put("regTimeEnd", endDate);
        }
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void getSelectData(){
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", userInfo.enterpriseId);
        map.put("page", 1);
        // One large page is asked for so that each selector list comes back in a single response;
        // both presenters share the same map.
        map.put("pageSize", 10000);
        DebugUtil.gsonString(map);
        dangerChemicalListPresenter.getData(map);
        storagePointListPresenter.getData(map);
    }

    /**
     * finishRefresh runs right after the request is issued, not when the response arrives, so the
     * refresh indicator stops before the data is shown.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout){
        page = 1;
        // Load more is enabled again because an empty first page turns it off in onGetListSuccess.
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * finishLoadMore likewise runs as soon as the next page is requested.
     */
    private void loadNextPage(RefreshLayout refreshLayout){
        page ++ ;
        getData();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_chemical_name:
                selectChemical();
                break;
            case R.id.tv_storage_address:
                selectPoint();
                break;
            case R.id.tv_start_time:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String mTime) {
                        // With an end date already chosen, the new start is kept only when
                        // TimeUtils.timeEqual(start, end) returns true; otherwise the old start
                        // stays and the message about start after end is shown.
                        if (!TextUtils.isEmpty(endDate)){
                            //比较时间
                            boolean equal = TimeUtils.timeEqual(mTime, endDate);
                            if (equal){
                                startDate = mTime;
                                tv_start_time.setText(startDate);
                                refreshData();
                            }else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else{
                            // With no end date yet, the start is stored and shown but no reload
                            // happens, since getData ignores a range that has only one end.
                            startDate = mTime;
                            tv_start_time.setText(startDate);
                            DebugUtil.toast("请选择结束时间");
                        }
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String mTime) {
                        // This mirrors the start picker, with the stored start date and the new
                        // end passed to TimeUtils.timeEqual in that order.
                        if (!TextUtils.isEmpty(startDate)){
                            //比较时间
                            boolean equal = TimeUtils.timeEqual(startDate, mTime);
                            if (equal){
                                endDate = mTime;
                                tv_end_time.setText(endDate);
                                refreshData();
                            }else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else{
                            // The end date is stored without a reload until a start date exists.
                            endDate = mTime;
                            tv_end_time.setText(endDate);
                            DebugUtil.toast("请选择开始时间");
                        }
                    }
                });
                break;
            case R.id.tv_type:
                selectType();
                break;
            case R.id.tv_clean:
                cleanData();
                break;
            default:
                break;
        }
    }

    /**
     * autoRefresh returns false when the layout cannot start a refresh, for example while one is
     * already running; the first page is then loaded directly, so the new filter is not lost.
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    private void selectChemical(){
        // The list stays empty until the chemical presenter returns a non-empty result, so the
        // dialog is not opened with nothing to show.
        if (CollectionUtil.isEmpty(list_dangerChemical)){
            DebugUtil.toast("暂无数据");
            return;
        }
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, list_chemicalName, chemicalName, (position, text) -> {
            tv_chemical_name.setText(text);
            chemicalName = position;
            // The id comes from the bean at the chosen wheel position in the parallel list.
            chemicalsId = list_dangerChemical.get(chemicalName).getId();
            refreshData();
        });
        dialog.show();
    }

    private void selectPoint(){
        // The list stays empty until the storage point presenter returns a non-empty result.
        if (CollectionUtil.isEmpty(list_storagePoint)){
            DebugUtil.toast("暂无数据");
            return;
        }
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, list_pointName, pointName, (position, text) -> {
            tv_storage_address.setText(text);
            pointName = position;
            houseId = list_storagePoint.get(pointName).getId();
            refreshData();
        });
        dialog.show();
    }

    private void selectType(){
        // The index is kept so the dialog reopens on it, and the id (2, 0 or 1 from listBean)
        // becomes the type filter.
        BaseWheelViewBottomDialog dialog = new BaseWheelViewBottomDialog(this, listBean, typePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int index, String text, int id) {
                tv_type.setText(text);
                typePos = index;
                type = id;
                refreshData();
            }
        });
        dialog.show();
    }

    @Override
    public void onGetListSuccess(List<OutEnterRecordListBean.ObjectBean.ListBean> recordList) {
        // A non-empty first page replaces the adapter data and a later page is appended, so page
        // must still hold the number that was requested.
        if (CollectionUtil.notEmpty(recordList)){
            if (page == 1){
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(recordList);
            }else{
                mAdapter.addData(recordList);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else{
            // An empty first page shows the no-data view and turns off load more; an empty later
            // page marks the end of the list instead.
            if (page == 1){
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetListError(String error) {
        // This undoes the increment from loadNextPage, so the next load-more asks for the same
        // page again; page 1 is never lowered.
        if (page > 1){
            page--;
        }
        DebugUtil.toast(error);
    }

    @Override
    public void onGetDangerChemicalListSuccess(List<DangerChemicalInfoBean> list) {
        if (CollectionUtil.notEmpty(list)){
            // The bean list is swapped only for a non-empty result, and each cname is appended to
            // the name list at the matching index.
            list_dangerChemical = list;
            for (int i = 0; i<list_dangerChemical.size(); i++){
                list_chemicalName.add(list_dangerChemical.get(i).getCname());
            }
        }
    }

    @Override
    public void onGetDangerChemicalListError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetStoragePointListSuccess(List<StoragePointInfoBean> list) {
        if (CollectionUtil.notEmpty(list)){
            // Each sname is appended so that list_pointName stays index-aligned with
            // list_storagePoint.
            list_storagePoint = list;
            for (int i = 0; i<list_storagePoint.size(); i++){
                list_pointName.add(list_storagePoint.get(i).getSname());
            }
        }
    }

    @Override
    public void onGetStoragePointListError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    protected void onDestroy(){
        // The unregister pairs with the register call in initView, so this activity stops
        // receiving events once it is destroyed.
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event){
        String msg = event.getMsg();
        // Only "addOutEnter" has an effect: it reloads the list from page 1 with the current
        // filters kept, and any other message is ignored.
        switch (msg) {
            case "addOutEnter":
                refreshData();
                break;
            default:
                break;
        }
    }
}
