/*
 * Shows a paged, filterable list of video AI alarm records and opens the detail screen for a
 * tapped row. initView builds the filter choices, requests the alarm type dictionary through
 * AbnormalTypePresenter and starts a pull refresh. Refresh and load-more both adjust page and call
 * getData, which builds the query from the filter fields and hands it to VideoAiAnalysePresenter;
 * the result comes back in onDataSuccess or onDataError. The filter dialogs and time pickers only
 * change fields, and a new query runs through refreshData. When the detail screen posts a
 * MainBus.VideoAiAnalyse event, the row remembered in dataPosition is updated in place.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.AbnormalTypeView;
import com.brarevex.ee.iview.VideoAiAnalyseView;
import com.brarevex.ee.modle.bean.AbnormalTypeBean;
import com.brarevex.ee.modle.bean.VideoAiAnalyseBean;
import com.brarevex.ee.presenter.AbnormalTypePresenter;
import com.brarevex.ee.presenter.VideoAiAnalysePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.VideoAiAnalyseAdapter;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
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
import org.greenrobot.eventbus.ThreadMode;

public class VideoAiAnalyseActivity extends BaseActivity implements View.OnClickListener, AbnormalTypeView, VideoAiAnalyseView {
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.tv_check, needClick = true)
    private TextView tv_check;
    @ViewInject(id = R.id.tv_state, needClick = true)
    private TextView tv_state;
    @ViewInject(id = R.id.tv_time_end, needClick = true)
    private TextView tv_time_end;
    @ViewInject(id = R.id.tv_time_start, needClick = true)
    private TextView tv_time_start;
    @ViewInject(id = R.id.tv_type, needClick = true)
    private TextView tv_type;

    private VideoAiAnalyseAdapter mAdapter;

    /**
     * 1-based page number sent as "page". Every refresh sets it to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    private int pageSize = 20;

    private AbnormalTypePresenter abnormalTypePresenter;
    private VideoAiAnalysePresenter videoAiAnalysePresenter;

    private List<String> list;
    private List<String> list_state;
    // 异常类别
    private List<String> list_type;
    /**
     * Alarm type entries from the dictionary request. Index i here matches index i + 1 in
     * list_type, because list_type starts with an extra leading entry.
     */
    private List<AbnormalTypeBean.ObjectBean> list_type_data;

    /**
     * Adapter position of the row last opened in the detail screen; onEventFresh uses it to pick
     * the row to update.
     */
    private int dataPosition;

    /**
     * 2 means no state filter, because getData sends "state" only when it differs from 2.
     * selectState maps the dialog choices to 2, 0 and 1.
     */
    private int state = 2;
    /**
     * 0 means no type filter, because getData sends "taskId" only when it is non-zero.
     */
    private int taskId = 0;
    /**
     * Empty until a start time is picked, and sent as createTimeStart even when empty.
     */
    private String startTime = "";
    private String endTime = "";


    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, VideoAiAnalyseActivity.class));
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_video_ai_analyse;
    }

    @Override
    protected void bindMvp() {
        abnormalTypePresenter = new AbnormalTypePresenter(this);
        videoAiAnalysePresenter = new VideoAiAnalysePresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("\u89c6\u9891AI\u5206\u6790");
        // Registering here lets onEventFresh receive results from the detail screen. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        for (int i = 0; i < 5; i++) list.add("" + i);

        list_state = new ArrayList<>();
        list_state.add("\u5168\u90e8");
        list_state.add("\u672a\u5904\u7406");
        list_state.add("\u5df2\u5904\u7406");
        // The type dialog can open only after this request has filled list_type_data. Until then,
        // tapping tv_type shows a toast.
        getAbnormalType();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        mAdapter = new VideoAiAnalyseAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> resetAndLoad(refreshLayout));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        // Triggers the refresh listener, so the first page loads through resetAndLoad.
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(adapter, view, position));
    }


    /**
     * 重置数据并加载
     */
    private void resetAndLoad(RefreshLayout refreshlayout) {
        // A reload starts from the first page, and load-more is enabled again for the new query.
        page = 1;
        refreshlayout.setEnableLoadMore(true);
        getData();
        refreshlayout.finishRefresh();
    }

    /**
     * 加载下一页
     */
    private void loadNextPage(RefreshLayout refreshlayout) {
        // The page is raised before the request. onDataError lowers it again, so the next
        // load-more asks for the same page.
        page += 1;
        // 获取数据
        getData();
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                refreshData();
                break;
            case R.id.tv_state:
                new WheelViewBottomDialog(this, list_state, 0, (position, content) -> selectState(position, content)).show();
                break;
            // Picking a time only stores and shows it. The list reloads with it after tv_check is
            // tapped or the state or type filter changes.
            case R.id.tv_time_end:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        endTime = time;
                        tv_time_end.setText(time);
                    }
                });
                break;
            case R.id.tv_time_start:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        startTime = time;
                        tv_time_start.setText(time);
                    }
                });
                break;
            case R.id.tv_type:
                // The type dialog needs list_type_data loaded and non-empty; otherwise only a
                // toast is shown.
                if (CollectionUtil.notEmpty(list_type_data)) {
                    new WheelViewBottomDialog(this, list_type, 0, (position, content) -> selectType(position, content)).show();
                } else {
                    DebugUtil.toast("\u6682\u65e0\u6570\u636e\uff01");
                }
                break;
        }
    }

    /**
     * Reloads the first page with the current filters. autoRefresh normally runs resetAndLoad
     * through the refresh listener. When it returns false because no refresh was started,
     * resetAndLoad is called directly so the query still runs.
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            resetAndLoad(refreshLayout);
        }
    }


    /**
     * Position 0 clears the filter with state 2. Position 1 gives state 0 and position 2 gives
     * state 1; for example, 2 - 1 = 1.
     */
    private void selectState(int position, String content) {
        if (position == 0) {
            state = 2;
        } else {
            state = position - 1;
        }
        refreshData();
        tv_state.setText(content);
    }

    private void selectType(int position, String content) {
        if (position == 0) {
            taskId = position;
        } else {
            // The offset of one skips the leading entry of list_type. For position 3, the dvalue
            // of list_type_data[2] is parsed, and a non-numeric dvalue makes parseInt throw
            // NumberFormatException.
            taskId = Integer.parseInt(list_type_data.get(position - 1).getDvalue());
        }
        tv_type.setText(content);
        refreshData();
    }


    private void getAbnormalType() {
        Map<String, Object> params = new HashMap<>();
        // Asks the dictionary for entries of type aiWarnType; these become the type filter
        // choices.
        params.put("dtype", "aiWarnType");
        abnormalTypePresenter.getAbnormalType(params);
    }


    @Override
    public void onAbnormalTypeError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onAbnormalTypeSuccess(List<AbnormalTypeBean.ObjectBean> attachRecordList) {
        list_type_data = attachRecordList;
        // list_type is rebuilt on every response. Its leading entry is added only when data
        // exists, so an empty response leaves it empty and the type dialog disabled.
        list_type = new ArrayList<>();
        if (CollectionUtil.notEmpty(list_type_data)) {
            list_type.add("\u5168\u90e8");
            for (int i = 0; i < list_type_data.size(); i++) {
                list_type.add(list_type_data.get(i).getDname());
            }
        }
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // Enterprise and user ids are read from the logged-in user on every request.
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        params.put("userId", LoginUtil.getUserInfo().id);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("createTimeStart", startTime);
        params.put("createTimeEnd", endTime);
        if (taskId != 0) {
            params.put("taskId", taskId);
        }
        if (state != 2) {
            params.put("state", state);
        }
        // The search box text is sent as cameraName on every request, including empty text.
        params.put("cameraName", et_search.getText().toString());
        DebugUtil.gsonString(params);
        videoAiAnalysePresenter.getData(params);
    }

    @Override
    public void onDataError(String msg) {
        DebugUtil.toast(msg);
        // Only a later page is rolled back, so page never drops below 1.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void onDataSuccess(List<VideoAiAnalyseBean.ObjectBean.ListBean> attachRecordList) {
        // A first page with data replaces the adapter contents and clears the no-more-data flag. A
        // later page with data is appended.
        if (CollectionUtil.notEmpty(attachRecordList)) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(attachRecordList);
            } else {
                mAdapter.addData(attachRecordList);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows the empty view in place of the list. An empty later page
            // marks the end, so load-more stops offering more pages.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        dataPosition = position;
        Intent intent = new Intent(this, VideoAiAnalyseDetailActivity.class);
        // The item id is passed as the "id" extra that VideoAiAnalyseDetailActivity reads with
        // getIntExtra.
        intent.putExtra("id", mAdapter.getItem(position).getId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    // 接收上报结果地方 更新 界面显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.VideoAiAnalyse bus) {
        if (null == bus) {
            return;
        }
        // An uploadState of 0 and a state of 2 mean no change. Each field is copied to the row
        // only when the event carries another value. The detail screen posts these events after a
        // successful handle or report.
        if (bus.uploadState != 0) {
            mAdapter.getItem(dataPosition).setUploadState(bus.uploadState);
            mAdapter.notifyDataSetChanged();
        }
        if (bus.state != 2) {
            mAdapter.getItem(dataPosition).setState(bus.state);
            mAdapter.notifyDataSetChanged();
        }
    }

}
