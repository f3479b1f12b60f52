/*
 * Shows a paged list of monthly meeting records for the enterprise, filtered by year, month and
 * completion state. The year label starts at the current year and the month label starts empty.
 * getData sends the text of both labels directly as "years" and "months", so the labels themselves
 * hold the filter state. Taps on the filter views open a year picker, a 1 to 12 wheel or a state
 * wheel, and each one ends in refreshData, which resets page to 1 and reloads through the refresh
 * layout or directly. Presenter results arrive in onGetDataSuccess or onGetDataError and are
 * replaced or appended according to the shared page counter.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ProductMonthMeetingListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.ProductMonthMeetingItemBean;
import com.brarevex.ee.presenter.ProductMonthMeetingListPresenter;
import com.brarevex.ee.ui.adapter.ProductMonthMeetingAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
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

public class ProductMonthMeetingFragment extends BaseFragment implements View.OnClickListener, ProductMonthMeetingListView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    // 下拉刷新
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ProductMonthMeetingAdapter mAdapter;

    private ProductMonthMeetingListPresenter presenter;
    private LoginRecord.object userInfo;

    @ViewInject(id = R.id.tv_year, needClick = true)
    TextView tv_year;
    @ViewInject(id = R.id.tv_week, needClick = true)
    TextView tv_week;
    @ViewInject(id = R.id.tv_state, needClick = true)
    TextView tv_state;
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;
    private int typePos;
    /**
     * Index into list_week of the chosen month, so the wheel reopens at that month.
     */
    private int weekPosition;
    private List<String> list_week = new ArrayList<>();

    /**
     * Pull-down handler: goes back to page 1 and re-enables load-more, which an empty first page
     * turns off, before requesting data.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);//恢复刷新没有数据  状态
        getData();
        //结束刷新
        refreshLayout.finishRefresh();
    }

    /**
     * Load-more handler: page is advanced first so getData asks for the next page; onGetDataError
     * steps it back on failure.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        //加载下一页
        getData();
        refreshLayout.finishLoadMore();//刷新完成 关闭动画
    }


    /**
     * Restores the defaults (current year, empty month sent as an empty string, state 2 meaning
     * all) and resets both wheel positions to their first entry, then reloads from page 1.
     */
    private void clean() {
        tv_year.setText(TimeUtils.getStrTime(System.currentTimeMillis()+"","yyyy"));
        tv_week.setText("");
        tv_state.setText("");
        weekPosition = 0;
        typePos = 0;
        state = 2;
        refreshData();
    }


    private int page = 1;
    private int pageSize = 20;
    /**
     * The value 2 is the "all" entry in listBean and is left out of the request; the values 0 and
     * 1 are sent.
     */
    private int state = 2;
    private List<BaseWheelViewBean> listBean = new ArrayList<>();

    /**
     * Example: with the month wheel set to "3" and state 1, the map carries months="3" and
     * state=1, together with enterId, page, pageSize and the year label's text.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("years", tv_year.getText().toString());
        map.put("months", tv_week.getText().toString());
        if (state != 2) {
            map.put("state", state);
        }
        DebugUtil.gsonString(map);
        presenter.getRecordData(map);
    }


    public static ProductMonthMeetingFragment newInstance(int type) {
        ProductMonthMeetingFragment fragment = new ProductMonthMeetingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * If autoRefresh does not start a refresh, reloadFirstPage is called directly so the changed
     * filters are still requested.
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    @Override
    public void init() {

    }

    @Override
    protected void bindMvp() {
        presenter = new ProductMonthMeetingListPresenter(this);
    }

    @Override
    public void initView() {
        // The year is set before the first autoRefresh so the first request already carries the
        // current year.
        tv_year.setText(TimeUtils.getStrTime(System.currentTimeMillis()+"","yyyy"));
        // Wheel entries are "1" to "12", so index i stands for month i+1.
        for (int i = 0; i < 12; i++) {
            list_week.add((i+1)+"");
        }

        listBean.add(new BaseWheelViewBean(2, "全部"));
        listBean.add(new BaseWheelViewBean(0, "未完成"));
        listBean.add(new BaseWheelViewBean(1, "已完成"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);
        mAdapter = new ProductMonthMeetingAdapter(1);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.autoRefresh();

    }


    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_product_month_meeting;
    }

    @Override
    public void tabClick() {
        getView();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                // The picked string replaces the year label, and getData sends that label text
                // unchanged.
                new TimePickerSelectUtil(getActivity(), 1, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_year.setText(time);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_week:
                // The wheel opens at weekPosition and reports the new choice through selectWeek.
                WheelViewBottomDialog dialog1 = new WheelViewBottomDialog(getActivity(),list_week, weekPosition, (postion, data) -> selectWeek(postion,data));
                dialog1.show();
                break;
            case R.id.tv_state:
                selectType();
                break;
            case R.id.tv_clean:
                clean();
                break;
        }
    }
    /**
     * Stores the wheel index for the next opening and puts the month text into the label that
     * getData reads.
     */
    private void selectWeek(int postion,String data){
        weekPosition = postion;
        tv_week.setText(data);
        refreshData();
    }
    /**
     * The id of the chosen entry becomes state, and its position is kept so the dialog reopens at
     * that choice.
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
     * Undoes the load-more increment so the next attempt asks for the same page; page never drops
     * below 1.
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
     * and disables load-more, and an empty later page marks the list as finished until the next
     * pull-down.
     */
    @Override
    public void onGetDataSuccess(List<ProductMonthMeetingItemBean> list) {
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
