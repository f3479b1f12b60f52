/*
 * Shows a paged, filterable list of government inspection records for the logged-in user's
 * enterprise. initView creates three presenters' requests: the sub-enterprise list and the hazard
 * list are fetched once and cached in fields for the pickers, and the first page is loaded through
 * the refresh layout. The filter fields (task name, hazardCode, startDate, endDate, taskUserId)
 * are read fresh each time getData builds the request map, so a filter change becomes visible only
 * after refreshData resets page to 1 and reloads. The page counter is shared between the request
 * side (refresh, load more, getData) and the response side (onSuccess replaces or appends by it,
 * onError rolls it back). EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.DangerListView;
import com.brarevex.ee.iview.GovernmentInspectRecordView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.DangerListBean;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.DangerListPresenter;
import com.brarevex.ee.presenter.GovernmentInspectRecordPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.CompanyListUserActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.GovernmentInspectRecordDetailActivity;
import com.brarevex.ee.ui.adapter.GovernmentInspectRecordAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 政府检查记录
 */
public class GovernmentInspectRecordFragment extends BaseFragment implements IEventBus, View.OnClickListener, GovernmentInspectRecordView
        , SubEnterprisesAllView, DangerListView {
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GovernmentInspectRecordPresenter presenter;
    private GovernmentInspectRecordAdapter mAdapter;
    /**
     * 1-based page index sent as "page"; advanced before a load-more request and stepped back in
     * onError.
     */
    private int page = 1;
    private int pageSize = 20;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    /**
     * Empty until onGetSubEnterprisesAllSuccess arrives, so tapping the user field before then
     * does nothing.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();

    @ViewInject(id = R.id.et_task_name)
    EditText et_task_name;
    @ViewInject(id = R.id.tv_start_time,needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time,needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_user_name,needClick = true)
    TextView tv_user_name;
    @ViewInject(id = R.id.tv_search,needClick = true)
    TextView tv_search;
    /**
     * Null means no date bound, so getData leaves the checkDateStart/checkDateEnd keys out.
     */
    private String startDate=null;
    private String endDate=null;
    private int taskId;
    /**
     * 0 means no user filter; set from the picker result in onActivityResult and reset by
     * clearData.
     */
    private int taskUserId;
    private LoadingDialog loadingDialog;
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;

    @ViewInject(id = R.id.tv_danger_name,needClick = true)
    TextView tv_danger_name;
    private List<DangerListBean.ObjectBean> list_danger = new ArrayList<>();
    /**
     * Source number of the selected hazard; null or empty means the hazardCode key is omitted from
     * the request.
     */
    private String hazardCode;
    private DangerListPresenter dangerListPresenter;
    /**
     * Index into list_danger that the wheel dialog opens on, so reopening it shows the last
     * choice.
     */
    private int dangerListPosition;


    public static GovernmentInspectRecordFragment newInstance() {
        GovernmentInspectRecordFragment fragment = new GovernmentInspectRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void bindMvp() {
        presenter = new GovernmentInspectRecordPresenter(this);
        subEnterprisesAllPresenter=new SubEnterprisesAllPresenter(this);
        dangerListPresenter = new DangerListPresenter(this);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_government_inspect_record;
    }

    @Override
    public void initView() {
        loadingDialog =new LoadingDialog(getActivity(),-1,null);

        // Subscribes this fragment to MyEvent posts; a "governmentInspect" message reloads page 1.
        EventBus.getDefault().register(this);
        // Fetched asynchronously; the result only replaces mCompanyList and triggers no picker by
        // itself.
        subEnterprisesAllPresenter.getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId);

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GovernmentInspectRecordAdapter() ;
        recycler_view.setAdapter(mAdapter);

        // Until this list arrives, selectDangerList only shows a no-data toast.
        getDangerListData();

        refreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));

        refreshLayout.setOnLoadMoreListener(layout -> onPullLoadMore(layout));

        // Starts the refresh animation, which invokes the refresh listener and so loads page 1
        // with the current (empty) filters.
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener(( adapter, view, position) -> openDetail(adapter,view,position));

        et_task_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DebugUtil.log("kl=",s.toString());
               // Reloads page 1 on every character change, with no delay between keystrokes.
               refreshData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Re-enables load more because onSuccess turns it off when page 1 comes back empty; the
     * refresh indicator is finished right after issuing the request, not when the response
     * arrives.
     */
    private void onPullRefresh(RefreshLayout layout){
        page = 1 ;
        layout.setEnableLoadMore(true);
        getData() ;
        layout.finishRefresh();
    }

    /**
     * Example: with page 2 shown, this asks for page 3; if that fails onError restores 2, so the
     * next pull asks for 3 again.
     */
    private void onPullLoadMore(RefreshLayout layout){
        page = page + 1 ;
        getData() ;
        layout.finishLoadMore();
    }

    /**
     * autoRefresh returns false when the layout cannot start a refresh, for example while one is
     * already running; calling onPullRefresh directly still sends a request with the new filters.
     */
    private void refreshData(){
        page = 1 ;
        if (!refreshLayout.autoRefresh()) {
            onPullRefresh(refreshLayout);
        }
    }

    /**
     * Resets every filter to its unset value; it sends no request itself, and the reload depends
     * on the task-name watcher reacting to setText("").
     */
    private void clearData(){
        et_task_name.setText("");
        tv_danger_name.setText("");
        hazardCode=null;
        dangerListPosition = 0;
        tv_start_time.setText("");
        tv_end_time.setText("");
        startDate=null;
        endDate=null;
        tv_user_name.setText("");
        taskUserId=0;
    }

    /**
     * Passes the tapped record's id as the "id" extra to the detail screen.
     */
    private void openDetail(BaseQuickAdapter adapter, View view, int position){
        Intent intent = new Intent(getActivity(), GovernmentInspectRecordDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).getId());
        startActivity(intent);
    }

    private void getDangerListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        dangerListPresenter.getData(map);
    }

    /**
     * taskName is always sent, even when empty, while the other filters are added only when set.
     * Example: with only a hazard chosen the map holds enterId, page, pageSize, taskName "" and
     * hazardCode.
     */
    private void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("taskName",et_task_name.getText().toString());
        if (!TextUtils.isEmpty(hazardCode)) {
            map.put("hazardCode",hazardCode);
        }

        if(taskUserId!=0){
            map.put("taskUserId",taskUserId);
        }
        if(!TextUtils.isEmpty(startDate)){
            map.put("checkDateStart",startDate);
        }
        if(!TextUtils.isEmpty(endDate)){
            map.put("checkDateEnd",endDate);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Subscribe
    public void onEvent(MyEvent myEvent){
        switch (myEvent.getMsg()){
            case "governmentInspect":
                refreshData();
                break;
        }
    }

    /**
     * Names are added in list_danger order, so the wheel position chosen maps straight back to the
     * same list_danger entry in onDangerSelected.
     */
    private void selectDangerList(){
        if(CollectionUtil.notEmpty(list_danger)){
            List<String> listString=new ArrayList<>();
            for (int i=0;i<list_danger.size();i++){
                listString.add(list_danger.get(i).getSourceName());
            }
            new WheelViewBottomDialog(getActivity(), listString,dangerListPosition, (position, text) -> onDangerSelected(position,text)).show();
        }else{
            DebugUtil.toast("暂无数据");
        }
    }

    private void onDangerSelected(int position,String name){
        dangerListPosition = position;
        hazardCode = list_danger.get(position).getDangerSourceNo();
        tv_danger_name.setText(name);
        refreshData();
    }

    /**
     * With one cached sub-enterprise the user picker opens directly for it; with several, a
     * company picker opens first; with none, nothing happens. requestCode is checked again in
     * onActivityResult.
     */
    private void getSubCompany(int requestCode){
        if(CollectionUtil.notEmpty(mCompanyList)){
            if(mCompanyList.size()==1){
                toOrgList(requestCode,mCompanyList.get(0));
            }else{
                Intent intent=new Intent(getActivity(),CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList",mCompanyList);
                startActivityForResult(intent,requestCode);
                IntentUtil.startAnim(getActivity());
            }
        }
    }

    private void toOrgList(int requestCode,SubEnterpriseRecord.ObjectBean transferCompany){
        Intent intent=new Intent(getActivity(),GetDynamicUpLoadUserActivity.class);
        // Concatenating with "" turns subEnterId into a String for the extra.
        intent.putExtra("enterpriseId",""+transferCompany.subEnterId);
        intent.putExtra("enterpriseName",transferCompany.subEnterName);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(getActivity());
    }

    /**
     * Only requestCode 100 with resultCode 101 and non-null data is handled; the chosen user's id
     * becomes the taskUserId filter and its name is shown before reloading.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100&&resultCode==101&&data!=null){
            SearchUserBarbarismRecord.ListBean user=data.getParcelableExtra("bean");
            this.taskUserId=user.id;
            tv_user_name.setText(user.userName);
            refreshData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_danger_name:
                selectDangerList();
                break;
            case R.id.tv_start_time:
                new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // The picker's time string is both shown and sent unchanged as
                        // checkDateStart; it is not compared with endDate.
                        startDate = time;
                        tv_start_time.setText(startDate);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        endDate = time;
                        tv_end_time.setText(endDate);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_user_name:
                getSubCompany(100);
                break;
            case R.id.tv_search:
                // The search button clears all filters rather than applying them, since each
                // filter already reloads when it changes.
                clearData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rolling page back keeps it in step with the rows shown, so a failed page is requested again
     * on the next load more; page 1 is never decremented.
     */
    @Override
    public void onError(String error) {
        if(page > 1){
            page--;
        }
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        // Replaces the cached reference with the presenter's list.
        this.mCompanyList=list;
    }

    @Override
    public void onGetDangerListError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetDangerListSuccess(List<DangerListBean.ObjectBean> list) {
        this.list_danger=list;
    }

    /**
     * A non-empty page 1 replaces the rows and a later page appends them. An empty page 1 shows
     * the no-data view and disables load more; an empty later page marks the end of data. Example:
     * 20 rows on page 1 and 0 on page 2 leave the 20 rows shown and stop further loading.
     */
    @Override
    public void onSuccess(List<GovernmentInspectRecordBean.ObjectBean.ListBean> list) {
        if(CollectionUtil.notEmpty(list)){
            if(page == 1){
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(list);
            }else{
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else{
            if(page==1){
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void tabClick() {
        getView();
    }
}
