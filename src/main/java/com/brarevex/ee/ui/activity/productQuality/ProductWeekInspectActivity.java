/*
 * Shows a paged, filterable list of weekly inspection tasks. The filters are the name field, the
 * year written into tv_year, a week wheel and a status wheel. Every filter change goes through
 * refreshData, which resets page to 1 and starts a refresh. getData then builds the request from
 * the current widget texts and the state field and hands it to the presenter. Results come back in
 * onGetDataSuccess or onGetDataError, which use the shared page field to decide between replacing
 * and appending, or to roll back a failed page. A "WeekInspectSubmit" event on EventBus also
 * reloads the list; the register call in initView is paired with unregister in onDestroy.
 */
package com.brarevex.ee.ui.activity.productQuality;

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
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ProductWeekInspectAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 周排查报告
 */
public class ProductWeekInspectActivity extends BaseActivity implements View.OnClickListener, ProductWeekInspectListView {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.tv_clean,needClick = true)
    TextView tv_clean;
    @ViewInject(id = R.id.tv_year,needClick = true)
    TextView tv_year;
    @ViewInject(id = R.id.tv_week,needClick = true)
    TextView tv_week;
    @ViewInject(id = R.id.tv_state,needClick = true)
    TextView tv_state;

    /**
     * Index into list_week of the last chosen week. It is passed back to the wheel so the wheel
     * reopens on that week, and clean() resets it to 0.
     */
    private int weekPosition;
    private List<String> list_week = new ArrayList<>();
    private LoginRecord.object userInfo;
    /**
     * One-based page index shared by getData and both result callbacks. Load-more increments it,
     * every refresh sets it back to 1, and an error on a later page decrements it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Status filter taken from the type of the chosen BaseWheelViewBean: 0 or 1 from the wheel, or
     * 2. It starts at 2 to match the first wheel entry.
     */
    private int state=2;
    /**
     * Wheel index of the chosen status, kept apart from state because listBean is ordered 2, 0, 1.
     * For example, index 1 holds type 0.
     */
    private int typePos;
    private ProductWeekInspectAdapter mAdapter;
    private ProductWeekInspectListPresenter presenter;
    private List<BaseWheelViewBean> listBean=new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.fragment_product_week_inspect;
    }

    @Override
    protected void bindMvp() {
        presenter = new ProductWeekInspectListPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_clean:clean();break;
            case R.id.tv_year:
                // The picker callback writes the year into tv_year, which getData sends as
                // "years", and then reloads from page 1.
                new TimePickerSelectUtil(this, 1, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String year) {
                        tv_year.setText(year);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_week:
                // weekPosition is passed so the wheel opens on the previously chosen week.
                new WheelViewBottomDialog(ProductWeekInspectActivity.this, list_week, weekPosition,
                        (position, time) -> onWeekSelected(position, time)).show();
                break;
            case R.id.tv_state:
                selectType();
                break;

        }
    }

    @Override
    public void initView() {
        setTitleStr("周排查报告");
        EventBus.getDefault().register(this);
        // The default year is the current time formatted as "yyyy", the same value clean()
        // restores.
        tv_year.setText(TimeUtils.getStrTime("" + System.currentTimeMillis(), "yyyy"));
        // Builds 53 week labels, each equal to its index + 1, so position 0 is "1" and position 52
        // is "53".
        for(int i=0;i<53;i++){
            list_week.add(""+(i+1));
        }
        // This insertion order fixes the mapping from wheel index to type: 0 maps to 2, 1 maps to
        // 0, and 2 maps to 1.
        listBean.add(new BaseWheelViewBean(2,"全部"));
        listBean.add(new BaseWheelViewBean(0,"未完成"));
        listBean.add(new BaseWheelViewBean(1,"已完成"));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductWeekInspectAdapter(0);
        recycler_view.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        // Fires the refresh listener, so the first page is loaded as soon as the screen opens.
        refreshLayout.autoRefresh();
        // afterTextChanged runs on every edit, so each change to the name sends a fresh page-1
        // request.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                DebugUtil.log("kl=",editable.toString());
                refreshData();
            }
        });
    }

    /**
     * Restores every filter to its initial value (current year, no week, status 2, empty name) and
     * reloads from page 1.
     */
    private void clean() {
        tv_year.setText(TimeUtils.getStrTime("" + System.currentTimeMillis(), "yyyy"));
        tv_week.setText("");
        tv_state.setText("");
        weekPosition=0;
        typePos=0;
        state=2;
        et_name.setText("");
        refreshData();
    }

    /**
     * Re-enables load-more because an earlier empty first page may have turned it off.
     * finishRefresh runs as soon as the request is handed to the presenter, not when the result
     * arrives.
     */
    private void onPullRefresh(RefreshLayout layout) {
        page=1;
        layout.setEnableLoadMore(true);
        getData();
        layout.finishRefresh();
    }

    /**
     * enterId and userId are read from LoginUtil on each call. An unset week or status label sends
     * "weeks" as the empty text, while status 2 omits "state" altogether.
     */
    private void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("prodName",et_name.getText().toString());
        map.put("years", tv_year.getText().toString());
        map.put("weeks", tv_week.getText().toString());
        // state 2 means "all", so no filter is sent
        if(state!=2){
            map.put("state", state);
        }
        DebugUtil.gsonString(map);
        presenter.getTaskData(map);
    }

    /**
     * page is advanced before the request, and onGetDataError undoes the step if the request
     * fails.
     */
    private void onLoadMore(RefreshLayout layout) {
        page++;
        getData();
        layout.finishLoadMore();
    }

    private void onWeekSelected(int pos, String time) {
        weekPosition = pos;
        tv_week.setText(time);
        refreshData();
    }

    /**
     * When autoRefresh reports that it did not start a refresh, the refresh handler is called
     * directly, so the reload request is still sent.
     */
    private void refreshData() {
        page=1;
        if (!refreshLayout.autoRefresh()) {
            onPullRefresh(refreshLayout);
        }
    }

    /**
     * The dialog returns both the position, kept for reopening the wheel, and the type, which
     * becomes the status filter.
     */
    private void selectType() {
        new BaseWheelViewBottomDialog(ProductWeekInspectActivity.this, listBean, typePos,
                new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int position, String name, int type) {
                tv_state.setText(name);
                typePos=position;
                state=type;
                refreshData();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The detail screen posts "WeekInspectSubmit" after a successful submit; any other message is
     * ignored.
     */
    @Subscribe
    public void onEvent(MyEvent event){
        switch (event.getMsg()){
            case "WeekInspectSubmit":
                refreshData();
                break;
        }
    }

    @Override
    public void onGetDataSuccess(List<ProductWeekInspectTaskBean> list) {
        // On page 1 the data replaces the list, and on later pages it is appended. An empty page 1
        // shows the no-data view and disables load-more. An empty later page marks the end of the
        // data.
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);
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

    @Override
    public void onGetDataError(String msg) {
        DebugUtil.toast(msg);
        // Rolls back a failed load-more so the next attempt asks for the same page again; page 1
        // never drops to 0.
        if (page > 1) {
            page--;
        }
    }
}
