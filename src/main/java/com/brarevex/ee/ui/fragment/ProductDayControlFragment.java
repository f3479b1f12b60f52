/*
 * Shows a filterable, paged list of daily-control records for the logged-in user's enterprise and
 * opens a detail screen when a row is tapped. The filters live in fields (person id, start and end
 * date, state) and in the product-name box. Taps on the filter views open a person picker, date
 * pickers or a state wheel, and each completed choice calls refreshData. refreshData resets page
 * to 1 and either starts the layout's automatic refresh or, if that call returns false, calls
 * reloadFirstPage directly. Both routes reach getData, which turns the current filters into a
 * request for the presenter. The presenter replies through onGetDataSuccess or onGetDataError, and
 * the shared page counter decides whether rows are replaced or appended.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.DayControlListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.DayControlTaskBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.presenter.DayControlRecordListPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.productQuality.DayControlRecordDetailActivity;
import com.brarevex.ee.ui.adapter.DayControlListAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDayControlFragment extends BaseFragment implements View.OnClickListener, DayControlListView {
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    // 下拉刷新
    @ViewInject(id= R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DayControlListAdapter mAdapter;
    private DayControlRecordListPresenter presenter;

    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.tv_safe_office,needClick = true)
    TextView tv_safe_office;
    @ViewInject(id = R.id.tv_start_time,needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time,needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_state,needClick = true)
    TextView tv_state;
    @ViewInject(id = R.id.tv_clean,needClick = true)
    TextView tv_clean;
    /**
     * Pull-down handler: resets to page 1 and re-enables load-more, which onGetDataSuccess turns
     * off after an empty first page, then requests data.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);//恢复刷新没有数据  状态
        getData();
        //结束刷新
        refreshLayout.finishRefresh();
    }
    /**
     * Load-more handler: page is advanced before the request so getData sends the next page
     * number; onGetDataError steps it back on failure.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        //加载下一页
        getData();
        refreshLayout.finishLoadMore();//刷新完成 关闭动画
    }

    /**
     * Puts every filter back to its "no filter" value (person id 0, null dates, state 3), so
     * getData leaves those keys out, and then reloads from page 1. Clearing et_name also passes
     * through the text watcher set in initView, which calls refreshData too.
     */
    private void cleanData() {
        et_name.setText("");
        tv_safe_office.setText("");
        safeOfficeId = 0;
        tv_start_time.setText("");
        tv_end_time.setText("");
        startDate = null;
        endDate = null;
        tv_state.setText("");
        state = 3;
        refreshData();
    }


    /**
     * Looks up the tapped row in mAdapter by its position and passes the row's id to the detail
     * screen as the "id" extra.
     */
    private void openRecordDetail(BaseQuickAdapter adapter, View view, int position) {
        int id = mAdapter.getItem(position).getId();
        Intent intent = new Intent(getActivity(), DayControlRecordDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private String safeOfficeName;
    /**
     * A value of 0 means no person filter, and getData then omits userId.
     */
    private int safeOfficeId;
    /**
     * Index of the chosen entry in listBean; it is handed back to the wheel dialog so the dialog
     * opens at the current choice.
     */
    private int typePos;
    private int page = 1;
    private int pageSize = 20;
    private List<BaseWheelViewBean> listBean = new ArrayList<>();
    /**
     * The dates are sent only when both are set; a single chosen date is kept in its field but
     * getData ignores it.
     */
    private String startDate = null;
    private String endDate = null;
    /**
     * The value 3 is the "all" entry in listBean and means no state filter; the values 0, 1 and 2
     * are sent as they are.
     */
    private int state = 3;
    /**
     * Example: with person 57 chosen, state 1 and no dates, the map holds enterId, userId=57,
     * page, pageSize, state=1 and prodName. prodName is always sent, as an empty string when the
     * box is empty.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        if(safeOfficeId != 0) {
            map.put("userId", safeOfficeId);
        }
        map.put("page",page);
        map.put("pageSize",pageSize);
        if (state != 3){
            map.put("state",state);
        }

        map.put("prodName",et_name.getText().toString());
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
            map.put("startTime",startDate);
            map.put("endTime",endDate);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Opens the single-person picker with type 2; its answer arrives in onActivityResult under the
     * same request code, which onClick sets to 1001.
     */
    private void getSubCompany(int requestCode) {
        Intent intent = new Intent(getActivity(), PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(getActivity());
    }
    public static ProductDayControlFragment newInstance(int type) {
        ProductDayControlFragment fragment = new ProductDayControlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * autoRefresh returns false when the layout does not start a refresh; calling reloadFirstPage
     * directly in that case makes sure the new filters are still requested.
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }
    @Override
    protected void bindMvp() {
        super.bindMvp();
        presenter=new DayControlRecordListPresenter(this);
    }
    @Override
    public void initView() {
        // The order here is the order shown in the state wheel, and typePos indexes into it; each
        // entry's id becomes state.
        listBean.add(new BaseWheelViewBean(3,"全部"));
        listBean.add(new BaseWheelViewBean(0,"未巡检"));
        listBean.add(new BaseWheelViewBean(1,"已巡检"));
        listBean.add(new BaseWheelViewBean(2,"超期未巡检"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        mAdapter = new DayControlListAdapter(1);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener((adapter, view, position) -> openRecordDetail(adapter, view, position));

        // Every edit of the name box restarts from page 1, so each keystroke sends a new request.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                DebugUtil.log("kl=",editable.toString());
                refreshData();
            }
        });

    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_product_day_control;
    }

    @Override
    public void tabClick() {
        getView();
    }


    /**
     * Only the person picker's reply (request 1001 with result 101) is handled; a null Intent is
     * ignored before any code is checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1001 && resultCode == 101) {
            SearchUserBarbarismRecord.ListBean safeOffice = data.getParcelableExtra("bean");
            DebugUtil.log("人名：" + safeOffice.userName + ",id: " + safeOffice.id);
            safeOfficeName = safeOffice.userName;
            safeOfficeId = safeOffice.id;
            tv_safe_office.setText(safeOfficeName);

            refreshData();
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_safe_office:
                getSubCompany(1001);
                break;
            case R.id.tv_start_time:

                // If an end date exists, the picked start is accepted only when
                // TimeUtils.timeEqual(time, endDate) returns true, and the list then reloads.
                // Without an end date, the start is stored and shown with no reload, and the user
                // is asked to pick the end date.
                new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        if (!TextUtils.isEmpty(endDate)){
                            if (TimeUtils.timeEqual(time,endDate)){
                                startDate = time;
                                tv_start_time.setText(startDate);
                                refreshData();
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            startDate = time;
                            tv_start_time.setText(startDate);
                            DebugUtil.toast("请选择结束时间");
                        }
                    }
                });
                break;
            case R.id.tv_end_time:

                // Mirrors the start picker with the arguments in start-then-end order: the end is
                // accepted only when timeEqual(startDate, time) holds. Without a start date it is
                // stored without a reload.
                new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        if (!TextUtils.isEmpty(startDate)){
                            if (TimeUtils.timeEqual(startDate,time)){
                                endDate = time;
                                tv_end_time.setText(endDate);
                                refreshData();
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            endDate = time;
                            tv_end_time.setText(endDate);
                            DebugUtil.toast("请选择开始时间");
                        }
                    }
                });
                break;
            case R.id.tv_state:
                selectType();
                break;
            case R.id.tv_clean:
                cleanData();
                break;
        }
    }

    /**
     * The dialog reports the chosen position and that entry's id; the id becomes the state filter
     * and the position is kept for the next time the dialog opens.
     */
    private void selectType(){
        BaseWheelViewBottomDialog dialog = new BaseWheelViewBottomDialog(getActivity(), listBean,typePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int postion, String data, int id) {
                tv_state.setText(data);
                typePos = postion;
                state = id;
                refreshData();
            }
        });
        dialog.show();
    }

    /**
     * Undoes the load-more increment so a retry asks for the same page; page 1 stays at 1.
     */
    @Override
    public void onGetDataError(String error) {
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(error);
    }

    /**
     * Page 1 replaces the rows and later pages append. An empty first page shows the no-data view
     * and disables load-more. An empty later page marks the end of the data until the next
     * pull-down re-enables load-more.
     */
    @Override
    public void onGetDataSuccess(List<DayControlTaskBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);//恢复刷新没有数据  状态
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
