/*
 * Shows a paged list of warning records for the logged-in user's enterprise, filtered by
 * monitoring-point name, warning type, state and a start/end time range. Filter edits, the clear
 * button and pull-to-refresh reset to page 1 and go through getData, while load-more advances the
 * page. getData builds the request map from the shared filter fields and hands it to
 * WarningInfoListPresenter, whose results come back through onSuccess or onError. A second
 * presenter fetches the warning types once at startup into list_type, which feeds the type picker
 * dialog.
 */
package com.brarevex.ee.ui.activity.mineVideo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.NewWarningListView;
import com.brarevex.ee.iview.WarningTypeListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.WarningInfoBean;
import com.brarevex.ee.modle.bean.WarningTypeListBean;
import com.brarevex.ee.presenter.WarningInfoListPresenter;
import com.brarevex.ee.presenter.WarningTypeListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.NewWarningAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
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

public class WarningInfoActivity extends BaseActivity implements View.OnClickListener, NewWarningListView, WarningTypeListView {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;
    @ViewInject(id = R.id.et_position)
    EditText et_position;

    @ViewInject(id = R.id.tv_type, needClick = true)
    TextView tv_type;
    @ViewInject(id = R.id.tv_state, needClick = true)
    TextView tv_state;

    /**
     * One-based page index. onSuccess reads it to decide whether results replace the list (page 1)
     * or are appended to it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Zero means no state filter. Otherwise it holds one of the ids from list_state (1, 2 or 9),
     * and getData sends it as "state".
     */
    private int state;
    /**
     * The two dates are sent only as a pair. A lone start or end date is stored and displayed but
     * has no effect on the request.
     */
    private String startDate = null;
    private String endDate = null;
    private NewWarningAdapter mAdapter;
    private WarningInfoListPresenter presenter;
    private WarningTypeListPresenter typeListPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Zero means no type filter. Otherwise it holds an id taken from list_type.
     */
    private int warnTypeId;
    /**
     * list_state is filled once in initView. list_type is filled by onGetTypeSuccess and stays
     * empty until the type request succeeds.
     */
    private List<BaseWheelViewBean> list_state = new ArrayList<>();
    private List<BaseWheelViewBean> list_type = new ArrayList<>();
    /**
     * typePos and statePos remember the wheel index last picked, so the dialog reopens on that
     * item. cleanData resets both to 0.
     */
    private int typePos;
    private int statePos;
    private int warnLevel;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_warning_info;
    }

    @Override
    protected void bindMvp() {
        presenter = new WarningInfoListPresenter(this);
        typeListPresenter = new WarningTypeListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("告警信息");
        loadingDialog = new LoadingDialog(this, -1, null);
        // Fills the state choices before any click can open the state dialog. It runs only here,
        // because a second call would add the three entries again.
        initStateData();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new NewWarningAdapter(2);
        recycler_view.setAdapter(mAdapter);

        // Requests the type list once. Until it arrives, tapping the type field shows a toast
        // instead of the dialog.
        getTypeData();

        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(layout -> onRefreshPage(layout));

        refreshLayout.setOnLoadMoreListener(layout -> onLoadNextPage(layout));


        // Each text change reruns the query from page 1, so typing a name issues one request per
        // edit.
        et_position.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DebugUtil.log("kl=",editable.toString());
                refreshData();
            }
        });
    }

    private void onLoadNextPage(RefreshLayout refreshLayout) {
        // The page is advanced before the request because onSuccess checks page == 1 to choose
        // between replacing and appending. onError steps it back if the request fails.
        page ++;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * Returns to page 1 and starts the refresh animation. If autoRefresh does not start a refresh,
     * onRefreshPage is called directly so the new filters still trigger a request.
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            onRefreshPage(refreshLayout);
        }
    }

    /**
     * finishRefresh is called right after the request is issued, not when results arrive. The
     * spinner can therefore stop before onSuccess runs.
     */
    private void onRefreshPage(RefreshLayout refreshLayout) {
        page = 1;
        getData();
        refreshLayout.finishRefresh();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_clean :
                cleanData();
                break;
            case R.id.tv_state :
                selectState();
                break;
            case R.id.tv_type:
                // Blocks the type dialog while list_type is still empty, for example before
                // onGetTypeSuccess has run or when it returned no records.
                if (CollectionUtil.isEmpty(list_type)){
                    DebugUtil.toast("暂无数据");
                    return;
                }
                selectType();
                break;
            case R.id.tv_start_time :
                // The picked start time is accepted only if TimeUtils.timeEqual(time, endDate)
                // passes; the toast states the rule as start not later than end. When no end date
                // exists yet, the time is kept without a refresh, because getData ignores a single
                // date.
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        if (!TextUtils.isEmpty(endDate)){
                            if(TimeUtils.timeEqual(time,endDate)){
                                startDate = time;
                                tv_start_time.setText(startDate);
                                refreshData();
                            }else{
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else{
                            startDate = time;
                            tv_start_time.setText(startDate);
                            DebugUtil.toast("请选择结束时间");
                        }
                    }
                });
                break;

            case R.id.tv_end_time:
                // Mirrors the start picker. The end time is checked against an existing start date
                // and triggers a refresh only when both dates are set; otherwise it is stored and
                // the user is prompted for a start date.
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        if (!TextUtils.isEmpty(startDate)){
                            if(TimeUtils.timeEqual(startDate,time)){
                                endDate = time;
                                tv_end_time.setText(endDate);
                                refreshData();
                            }else{
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else{
                            endDate = time;
                            tv_end_time.setText(endDate);
                            DebugUtil.toast("请选择开始时间");
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Puts every filter back to its "none" value: null dates, 0 for the ids and wheel positions,
     * and empty texts. Clearing et_position also fires its TextWatcher, which calls refreshData,
     * so page 1 can be requested more than once here.
     */
    private void cleanData() {
        startDate = null;
        endDate = null;
        state = 0;
        warnTypeId = 0;
        statePos = 0;
        typePos = 0;
        tv_type.setText("");
        et_position.setText("");
        tv_start_time.setText("");
        tv_end_time.setText("");
        tv_state.setText("");
        refreshData();
    }

    /**
     * 获取数据
     */
    private void getData(){
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        params.put("page",page);
        params.put("pageSize",pageSize);//pageSize
        // positionName is always sent, as an empty string when the field is blank.
        params.put("positionName",et_position.getText().toString());//监控点名称
        // Zero-valued filters are left out of the map, so the request carries no type or state key
        // when none is chosen.
        if (warnTypeId!=0){
            params.put("warnTypeId", warnTypeId);//告警名称
        }
        if (state!=0){
            params.put("state", state);//告警状态
        }
        // Both dates must be non-empty. For example, startDate set and endDate null sends neither
        // key.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            params.put("warnStartTime", startDate);
            params.put("warnEndTime", endDate);
        }
        DebugUtil.gsonString(params);
        presenter.getData(params);
    }

    /**
     * Asks for page 1 with a page size of 1000, fetching all types in a single page instead of
     * paging through them.
     */
    private void getTypeData(){
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        params.put("page",1);
        params.put("pageSize",1000);//pageSize
        DebugUtil.gsonString(params);
        typeListPresenter.getData(params);
    }

    /**
     * Each bean pairs the id sent to the server with its label. The dialog's pos is the index in
     * this list, so "已处置" is pos 2 but id 9.
     */
    private void initStateData() {
        list_state.add(new BaseWheelViewBean(1, "未处置"));
        list_state.add(new BaseWheelViewBean(2, "已升级"));
        list_state.add(new BaseWheelViewBean(9, "已处置"));
    }


    private void selectState() {
        // The listener returns the wheel index, the label and the bean id. The index is stored in
        // statePos and the id in state, and the list is then reloaded from page 1.
        BaseWheelViewBottomDialog dialog = new BaseWheelViewBottomDialog(this, list_state, this.statePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int pos, String name, int id) {
                statePos = pos;
                state = id;
                tv_state.setText(name);
                refreshData();
            }
        });
        dialog.show();
    }

    private void selectType() {
        BaseWheelViewBottomDialog dialog = new BaseWheelViewBottomDialog(this, list_type, this.typePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int pos, String name, int id) {
                typePos = pos;
                warnTypeId = id;
                tv_type.setText(name);
                refreshData();
            }
        });
        dialog.show();
    }


    /**
     * Undoes the page++ done for load-more, so the next load-more asks for the same page again. A
     * failed page-1 request leaves page at 1.
     */
    @Override
    public void onError(String msg) {
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    /**
     * Non-empty page 1 replaces the list and re-enables load-more, which an earlier empty page 1
     * may have disabled. Empty page 1 shows the no-data view and disables load-more. Empty page 3,
     * for example, keeps the two pages already shown and marks the list as fully loaded.
     */
    @Override
    public void onSuccess(List<WarningInfoBean> records) {
        if (CollectionUtil.notEmpty(records)){
            if (page==1){
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(records);
            }else{
                mAdapter.addData(records);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else{
            if (page==1){
                refreshLayout.setEnableLoadMore(false);
                //数据为空
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else{
                //已经全部加载完数据
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetTypeError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * Copies each type's id and name into a wheel bean. The entries are appended without clearing
     * list_type, so the list stays correct only because getTypeData runs once, from initView.
     */
    @Override
    public void onGetTypeSuccess(List<WarningTypeListBean.ObjectBean.ListBean> records) {
        if (CollectionUtil.notEmpty(records)){
            for (int i = 0; i < records.size(); i++) {
                BaseWheelViewBean bean = new BaseWheelViewBean();
                bean.id = records.get(i).getId();
                bean.name = records.get(i).getName();
                list_type.add(bean);
            }
        }
    }
}
