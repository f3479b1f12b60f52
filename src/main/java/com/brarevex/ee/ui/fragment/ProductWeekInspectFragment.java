/*
 * Shows a paged list of weekly product inspection tasks, filtered by product name, year, week and
 * completion state, loaded through ProductWeekInspectListPresenter into ProductWeekInspectAdapter.
 * Every filter change (typing in et_name, picking a year, week or state, or clearing) goes through
 * refreshData, which resets page to 1 and starts a pull refresh. The refresh and load-more
 * handlers call getData, which builds the request from the current view texts and the state field.
 * Results return through onGetDataSuccess or onGetDataError, which use the shared page counter to
 * decide whether to replace the list, append to it or roll back. initView must run before any
 * filter callback because it builds the adapter, the week list and the state options.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ProductWeekInspectListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.ProductWeekInspectTaskBean;
import com.brarevex.ee.presenter.ProductWeekInspectListPresenter;
import com.brarevex.ee.ui.adapter.ProductWeekInspectAdapter;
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

public class ProductWeekInspectFragment extends BaseFragment implements View.OnClickListener, ProductWeekInspectListView {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.tv_year, needClick = true)
    TextView tv_year;
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;
    @ViewInject(id = R.id.tv_week, needClick = true)
    TextView tv_week;
    @ViewInject(id = R.id.tv_state, needClick = true)
    TextView tv_state;
    /**
     * Index in list_week of the last chosen week, passed back to the week dialog as its starting
     * selection; clean resets it to 0.
     */
    private int weekPosition;
    private List<String> list_week = new ArrayList<>();

    private LoginRecord.object userInfo;
    /**
     * 1-based page sent as "page"; load-more raises it, refreshes reset it, and an error on a
     * later page steps it back.
     */
    private int page = 1;
    private int pageSize = 20;
    private ProductWeekInspectAdapter mAdapter;
    private ProductWeekInspectListPresenter presenter;
    /**
     * Index in listBean of the last chosen state option, so the state dialog reopens on it.
     */
    private int typePos;
    /**
     * 2 means no state filter (the first option); getData sends "state" only for the other values,
     * 0 or 1.
     */
    private int state = 2;
    private List<BaseWheelViewBean> listBean = new ArrayList<>();

    /**
     * The "type" argument stored here is never read back by this fragment.
     */
    public static ProductWeekInspectFragment newInstance(int type) {
        ProductWeekInspectFragment fragment = new ProductWeekInspectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        presenter = new ProductWeekInspectListPresenter(this);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_product_week_inspect;
    }

    @Override
    public void tabClick() {
        if(getView() == null){
            return;
        }
    }

    @Override
    public void initView() {
        // The year filter defaults to the current year, formatted "yyyy" from the millisecond
        // clock.
        tv_year.setText(TimeUtils.getStrTime(""+System.currentTimeMillis(),"yyyy"));
        // Builds the week choices "1" to "53", since a year can reach 53 weeks.
        for (int i=0;i<53;i++){
            list_week.add(""+ (i + 1));
        }

        // Option order matters: the position picked in the dialog becomes typePos, and the first
        // entry (value 2) means "all".
        listBean.add(new BaseWheelViewBean(2, "全部"));
        listBean.add(new BaseWheelViewBean(0, "未完成"));
        listBean.add(new BaseWheelViewBean(1, "已完成"));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProductWeekInspectAdapter(1);
        recycler_view.setAdapter(mAdapter);
        ////下拉刷新
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        //上拉加载
        refreshLayout.setOnLoadMoreListener(this::onPullLoadMore);
        // Starts the first load by triggering onPullRefresh.
        refreshLayout.autoRefresh();

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=",s.toString());
                // Every edit restarts from page 1, so each keystroke sends a new request.
                refreshData();
            }
        });
    }

    @Override
    public void init() {

    }


    //下拉刷新
    private void onPullRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Load-more is re-enabled because an empty first page disables it.
        refreshLayout.setEnableLoadMore(true);
        getData();
        // Ends the animation as soon as the request is sent; the list itself changes later, in
        // onGetDataSuccess.
        refreshLayout.finishRefresh();//模拟刷新完成
    }

    //上拉加载
    private void onPullLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request; onGetDataError steps it back if the request fails.
        page++;
        getData();
        refreshLayout.finishLoadMore();//模拟加载完成
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                new TimePickerSelectUtil(getActivity(), 1, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String timeType) {
                        tv_year.setText(timeType);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_clean:
                clean();
                break;
            case R.id.tv_week:
                // The dialog opens on the last chosen week, and the selection is handled by
                // applyWeek.
                new WheelViewBottomDialog(getActivity(), list_week, weekPosition, (selectPos, content) -> applyWeek(selectPos, content)).show();
                break;
            case R.id.tv_state:
                selectType();
                break;
            default:
                break;
        }
    }

    private void refreshData() {
        page = 1;
        // If autoRefresh does not start a refresh, the handler is called directly so the new
        // filter is still requested.
        if (!refreshLayout.autoRefresh()) {
            onPullRefresh(refreshLayout);
        }
    }

    //清空数据
    private void clean() {
        tv_year.setText(TimeUtils.getStrTime(System.currentTimeMillis()+"","yyyy"));
        // Clearing the texts means getData sends an empty "weeks"; with state set back to 2 it
        // sends no "state".
        tv_week.setText("");
        tv_state.setText("");
        weekPosition = 0;
        typePos = 0;
        state = 2;
        refreshData();
    }

    private void applyWeek(int selectPos, String content) {
        weekPosition = selectPos;
        tv_week.setText(content);
        refreshData();
    }

    //选择状态
    private void selectType() {
        new BaseWheelViewBottomDialog(getActivity(), listBean, typePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int pos, String content, int state) {
                tv_state.setText(content);
                typePos = pos;
                // Qualified with the outer this because the listener parameter state shadows the
                // field.
                ProductWeekInspectFragment.this.state = state;
                refreshData();
            }
        }).show();
    }

    //获取数据
    private void getData() {
        Map<String, Object> map = new HashMap<>();
                map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
                map.put("page", page);
                map.put("pageSize", pageSize);
        map.put("prodName",et_name.getText().toString());
        map.put("years",tv_year.getText().toString());
        // Year and week go out as their displayed text, so no chosen week gives an empty string.
        map.put("weeks",tv_week.getText().toString());

        // For example, picking the second option gives state 0, which is sent; picking the first
        // gives 2, which is left out.
        if(state!=2){
            map.put("state",state);
        }
        DebugUtil.gsonString(map);
        presenter.getRecordData(map);
    }

    @Override
    public void onGetDataSuccess(List<ProductWeekInspectTaskBean> listBeans) {
        if (CollectionUtil.notEmpty(listBeans)) {
            // A first page replaces the adapter data, and later pages are appended to it.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(listBeans);
            } else {
                mAdapter.addData(listBeans);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows the no-data view and turns off load-more; an empty later
            // page only marks the end of the data.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();//完成刷新并没有更多数据
            }
        }
    }

    @Override
    public void onGetDataError(String message) {
        // Undoes the increment from onPullLoadMore so the next load-more asks for the same page
        // again; page 1 is kept.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(message);
    }


}
