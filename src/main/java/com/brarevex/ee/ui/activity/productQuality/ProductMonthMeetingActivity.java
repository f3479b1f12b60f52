/*
 * Lists monthly scheduling meetings for the logged-in user's enterprise, filtered by year, month
 * number and completion state, with pull-to-refresh paging. The filter pickers write into the text
 * views and the state field, and each change calls refreshData to reload from page 1. getData
 * reads the year and month straight from the text views. The screen also listens on EventBus and
 * reloads when a "MonthMeetingSubmit" event arrives, so it registers in initView and unregisters
 * in onDestroy. Presenter results arrive in onGetDataSuccess and onGetDataError, which replace,
 * append or roll back pages.
 */
package com.brarevex.ee.ui.activity.productQuality;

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
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ProductMonthMeetingAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ProductMonthMeetingActivity extends BaseActivity implements View.OnClickListener, ProductMonthMeetingListView {
	@ViewInject(id = R.id.tv_year, needClick = true)
	TextView tv_year;
	@ViewInject(id = R.id.tv_week, needClick = true)
	TextView tv_week;
	@ViewInject(id = R.id.tv_state, needClick = true)
	TextView tv_state;
	@ViewInject(id = R.id.tv_clean, needClick = true)
	TextView tv_clean;
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	@ViewInject(id = R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.ll_no_data)
	RelativeLayout ll_no_data;

	private ProductMonthMeetingAdapter mAdapter;
	private LoginRecord.object userInfo;

	/**
	 * Picker labels "1" to "12", filled in initView. weekPosition is the index last chosen, so the
	 * wheel reopens on it.
	 */
	private List<String> list_week = new ArrayList<>();
	private int page = 1;
	private int pageSize = 20;
	/**
	 * Completion filter. 2 means all and is left out of the request, while 0 and 1 are sent as
	 * state.
	 */
	private int state = 2;
	private int weekPosition;


	private List<BaseWheelViewBean> listBean = new ArrayList<>();
	private int typePos;


	private ProductMonthMeetingListPresenter presenter;

	/**
	 * Unlike the other filters, the year is reset to the current year rather than cleared, so the
	 * query always carries a year.
	 */
	private void clean(){
		tv_year.setText(TimeUtils.getStrTime(System.currentTimeMillis()+"","yyyy"));
		tv_week.setText("");
		tv_state.setText("");
		weekPosition = 0;
		typePos = 0;
		state = 2;

		refreshData();
	}

	private void onPullRefresh(RefreshLayout refreshLayout) {
		page = 1;
		refreshLayout.setEnableLoadMore(true);
		getData();
		refreshLayout.finishRefresh();
	}

	/**
	 * Year and month are taken from the text views, so the shown text is exactly what is sent. A
	 * month that was never chosen goes out as an empty string.
	 */
	private void getData() {
		Map<String,Object> map = new HashMap<>();
		map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
		map.put("userId",LoginUtil.getUserInfo().id);
		map.put("page",page);
		map.put("pageSize",pageSize);
		map.put("years",tv_year.getText().toString());
		map.put("months",tv_week.getText().toString());
		if(state != 2){
			map.put("state",state);
		}
		DebugUtil.gsonString(map);
		presenter.getTaskData(map);
	}

	/**
	 * Page is advanced before the request, and onGetDataError rolls it back if the request fails.
	 */
	private void onPullLoadMore(RefreshLayout refreshLayout) {
		page++;
		getData();
		refreshLayout.finishLoadMore();
	}

	/**
	 * Keeps the index so the month wheel reopens on it, shows the label, and reloads from page 1.
	 */
	private void onWeekSelected(int pos,String week) {
		weekPosition = pos;
		tv_week.setText(week);
		refreshData();
	}

	/**
	 * autoRefresh() returns false when it does not start a refresh, and the reload is then run
	 * directly so the filter change is not lost.
	 */
	private void refreshData() {
		page = 1;
		if (!refreshLayout.autoRefresh()) {
			onPullRefresh(refreshLayout);
		}
	}

	private void selectType() {
		BaseWheelViewBottomDialog dialog = new BaseWheelViewBottomDialog(this, listBean, typePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
			@Override
			public void selected(int pos, String itemName, int id) {
				tv_state.setText(itemName);
				typePos = pos;
				state = id;
				refreshData();
			}
		});
		dialog.show();
	}



	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.fragment_product_month_meeting;
	}

	@Override
	protected void bindMvp() {
		presenter = new ProductMonthMeetingListPresenter(this);
	}

	@Override
	public void initView() {
		setTitleStr("月调度会议");
		EventBus.getDefault().register(this);

		// The current time in milliseconds is passed as a string and formatted with the "yyyy"
		// pattern into a four-digit year.
		tv_year.setText(TimeUtils.getStrTime(System.currentTimeMillis()+"","yyyy"));
		// i from 0 to 11 gives the labels "1" through "12".
		for(int i=0;i<12;i++){
			list_week.add((i + 1) + "");
		}
		listBean.add(new BaseWheelViewBean(2, "全部"));
		listBean.add(new BaseWheelViewBean(0, "未完成"));
		listBean.add(new BaseWheelViewBean(1, "已完成"));

		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new ProductMonthMeetingAdapter(0);
		recycler_view.setAdapter(mAdapter);
		refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
		refreshLayout.setOnLoadMoreListener(refreshLayout -> onPullLoadMore(refreshLayout));
		// Listeners are attached first because this call starts the initial load through
		// onPullRefresh.
		refreshLayout.autoRefresh();

	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_year:
				new TimePickerSelectUtil(ProductMonthMeetingActivity.this, 1, new TimePickerSelectUtil.TimePickClick() {
					@Override
					public void timeClick(String time) {
						tv_year.setText(time);
						refreshData();
					}
				});
				break;
			case R.id.tv_week:
				// The wheel opens on weekPosition and hands both the index and the label to
				// onWeekSelected.
				new WheelViewBottomDialog(ProductMonthMeetingActivity.this, list_week, weekPosition, (pos, week) -> {
					onWeekSelected(pos,week);
				}).show();
				break;
			case R.id.tv_state:
				selectType();
				break;
			case R.id.tv_clean:
				clean();
				break;
			default:
				break;
		}
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initView, so the bus stops delivering events to this
		// screen once it is destroyed.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Only the "MonthMeetingSubmit" message is handled, and it reloads from page 1. Any other
	 * message is ignored.
	 */
	@Subscribe
	public void onEvent(MyEvent event) {
		switch (event.getMsg()) {
			case "MonthMeetingSubmit":
				refreshData();
				break;
			default:
				break;
		}
	}


	@Override
	public void onGetDataError(String msg) {
		// Steps back the page that onPullLoadMore advanced, so the next load-more retries it.
		if (page > 1) {
			page--;
		}
		DebugUtil.toast(msg);
	}

	@Override
	public void onGetDataSuccess(List<ProductMonthMeetingItemBean> data) {
		// Page 1 replaces the list, and an empty page 1 shows the no-data view with load-more off.
		// Later pages append, and an empty later page marks the end of the data.
		if (CollectionUtil.notEmpty(data)) {
			if (page == 1) {
				refreshLayout.setEnableLoadMore(true);
				mAdapter.setNewData(data);
			} else {
				mAdapter.addData(data);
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
