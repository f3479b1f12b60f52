/*
 * Shows a paged list of points for one device, whose id and name come from the starting intent.
 * Pull-to-refresh resets page to 1 and load-more increments it. getData sends the device id, page
 * and page size to the presenter, whose callbacks onGetSuccess and onGetError update the adapter
 * and the empty view. The search button opens ProcessPointSearchActivity with the same id and
 * name.
 */
package com.brarevex.ee.ui.activity.processAlarm;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.processAlarm.ProcessPointView;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointItemBean;
import com.brarevex.ee.presenter.processAlarm.ProcessPointPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.processAlarm.ProcessPointAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*设备点位列表*/
public class ProcessPointActivity extends BaseActivity implements ProcessPointView {
	private ProcessPointPresenter presenter;
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	@ViewInject(id = R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.ll_no_data)
	RelativeLayout ll_no_data;
	private ProcessPointAdapter mAdapter;
	/**
	 * One-based page number of the next request; onRefresh resets it and onLoadMore advances it.
	 */
	private int page = 1;
	private int pageSize = 10;
	private int id;
	private String deviceName;

	@Override
	protected void bindMvp() {
		presenter = new ProcessPointPresenter(this);
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		ProcessPointActivity.this.activity_layoutId = R.layout.activity_base_recycle_view;
	}

	/*打开搜索页面*/
	private void openSearch(int flag,View v) {
		Intent intent=new Intent(this,ProcessPointSearchActivity.class);
		intent.putExtra("id",id);
		intent.putExtra("deviceName",deviceName);
		startActivity(intent);
	}
	
	@Override
	public void initView() {
		setTitleStr("点位");
		setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.search_blue), (flag,v)-> openSearch(flag,v));
		// Defaults to 0 when the intent has no "id" extra.
		id = getIntent().getIntExtra("id", 0);
		deviceName=getIntent().getStringExtra("deviceName");
		// 设置列表，初始化adapter
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new ProcessPointAdapter();
		recycler_view.setAdapter(mAdapter);
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(refreshLayout1 ->
				onRefresh(refreshLayout1));
		refreshLayout.setOnLoadMoreListener(refreshLayout1 ->
				onLoadMore(refreshLayout1));
	}

	/*刷新*/
	private void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		getData();
		// The refresh indicator is closed right after the request is handed to the presenter, not
		// when the result arrives.
		refreshLayout.finishRefresh();
	}

	private void onLoadMore(RefreshLayout refreshLayout) {
		// The page is raised before the request; onGetError lowers it again if the load fails.
		page++;
		getData();
		refreshLayout.finishLoadMore();
	}
	
	private void getData() {
		Map<String, Object> map = new HashMap<>();
		// deviceId is always sent, even when the intent gave 0.
		map.put("deviceId", id);
		map.put("page", page);
		map.put("pageSize", pageSize);
		DebugUtil.gsonString(map);
		presenter.getData(map);
	}




	@Override
	public void onGetSuccess(List<ProcessPointItemBean> list) {
		if (CollectionUtil.notEmpty(list)) {
			// Page 1 replaces the adapter data and re-enables load-more; later pages are appended.
			if (page == 1) {
				refreshLayout.setEnableLoadMore(true);
				mAdapter.setNewData(list);
			} else {
				mAdapter.addData(list);
			}
			ll_no_data.setVisibility(View.GONE);
			recycler_view.setVisibility(View.VISIBLE);
		} else {
			// An empty first page shows the no-data view and turns off load-more; an empty later
			// page marks the list as complete.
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
	public void onGetError(String message) {
		// Errors toast. page is moved back after a failed load-more so the same page is asked again.
		DebugUtil.toast(message);
		if (page > 1) {
			page--;
		}
	}
}
