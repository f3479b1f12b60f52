/*
 * Lists the points of the logged-in user's enterprise in pages, filtered by point code, name and
 * state code. Typing in either text field, picking a state in the bottom wheel dialog, and
 * pull-to-refresh all restart from page 1, while load-more advances the shared page counter.
 * getData reads the current filters on every call. Tapping a row opens PointDetailActivity with
 * the row's id, and a "modifyPointState" event from that screen reloads the list. Registration
 * with EventBus in init is undone in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.PointManageView;
import com.brarevex.ee.modle.bean.PointManageBean;
import com.brarevex.ee.modle.bean.SelectPointStateBean;
import com.brarevex.ee.presenter.PointManagePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.PointManageAdapter;
import com.brarevex.ee.ui.dialog.WheelViewPointBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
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

public class PointManageActivity extends BaseActivity implements View.OnClickListener, PointManageView, IEventBus {

	@ViewInject(id = R.id.et_name)
	EditText et_name;
	@ViewInject(id = R.id.et_point_number)
	EditText et_point_number;
	@ViewInject(id = R.id.ll_no_data)
	RelativeLayout ll_no_data;
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	@ViewInject(id = R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.tv_search, needClick = true)
	TextView tv_search;
	@ViewInject(id = R.id.tv_state, needClick = true)
	TextView tv_state;
	private PointManageAdapter mAdapter;
	private PointManagePresenter presenter;
	/**
	 * Options for the state picker. The first option's code is "", so choosing it sends an empty
	 * state filter.
	 */
	private List<SelectPointStateBean> list_select = new ArrayList<>();
	/**
	 * Index of the last chosen option, passed to the wheel dialog each time it opens.
	 */
	private int position;
	/**
	 * Code sent as the state filter; starts as "" to match the first option.
	 */
	private String mState = "";
	private int page = 1;
	private int pageSize = 20;

	private void reloadFirstPage(RefreshLayout refreshLayout) {
		page = 1;
		refreshLayout.setEnableLoadMore(true);
		getData();
		refreshLayout.finishRefresh();
	}

	/**
	 * Reads enterId from LoginUtil.getUserInfo() and the two text fields fresh on each call, so
	 * the query follows what is on screen.
	 */
	private void getData() {
		Map<String, Object> map = new HashMap<>();
		map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
		map.put("page", page);
		map.put("pageSize", pageSize);
		map.put("pcode", et_point_number.getText().toString());
		map.put("pname", et_name.getText().toString());
		map.put("state", mState);
		DebugUtil.gsonString(map);
		presenter.getData(map);
	}

	/**
	 * Advances the page before requesting it. onGetError steps it back if the request fails.
	 */
	private void loadNextPage(RefreshLayout refreshLayout) {
		page++;
		getData();
		refreshLayout.finishLoadMore();
	}

	/**
	 * position indexes the adapter's current rows, and that row's id is the one
	 * PointDetailActivity loads.
	 */
	private void openDetail(BaseQuickAdapter adapter, View view, int position) {
		Intent intent = new Intent(this, PointDetailActivity.class);
		intent.putExtra("id", mAdapter.getItem(position).getId());
		startActivity(intent);
	}

	/**
	 * If autoRefresh does not start a refresh, the first page is loaded directly, so a changed
	 * filter still reloads the list.
	 */
	private void refreshData() {
		page = 1;
		if (!refreshLayout.autoRefresh()) {
			reloadFirstPage(refreshLayout);
		}
	}

	@Override
	protected void bindMvp() {
		presenter = new PointManagePresenter(this);
	}

	@Override
	public void init() {
		setTitleStr("点位管理");
		// Must pair with the unregister in onDestroy; while registered, onEvent receives MyEvent
		// posts.
		EventBus.getDefault().register(this);
		list_select.add(new SelectPointStateBean("全部", ""));
		list_select.add(new SelectPointStateBean("正常", "A"));
		list_select.add(new SelectPointStateBean("未确认", "B"));
		list_select.add(new SelectPointStateBean("已确认", "C"));
		list_select.add(new SelectPointStateBean("未确认正常", "D"));
		list_select.add(new SelectPointStateBean("搁置", "E"));
		list_select.add(new SelectPointStateBean("抑制", "F"));
		list_select.add(new SelectPointStateBean("停用", "G"));
	}

	@Override
	public void initView() {
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new PointManageAdapter();
		recycler_view.setAdapter(mAdapter);
		refreshLayout.setOnRefreshListener(layout -> reloadFirstPage(layout));
		refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
		refreshLayout.autoRefresh();
		mAdapter.setOnItemClickListener((adapter, view, i) -> openDetail(adapter, view, i));
		// afterTextChanged fires on every edit, so each keystroke restarts the list from page 1
		// with the new name.
		et_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				DebugUtil.log("kl=", s.toString());
				refreshData();
			}
		});
		et_point_number.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				DebugUtil.log("kl=", s.toString());
				refreshData();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search:
			getData();
			break;
		case R.id.tv_state:
			// The dialog returns the chosen index, label and code. The code becomes the state
			// filter and the list reloads from page 1.
			new WheelViewPointBottomDialog(this, list_select, position, new WheelViewPointBottomDialog.ItemSelectedListener() {
				@Override
				public void selected(int index, String stateName, String code) {
					position = index;
					mState = code;
					tv_state.setText(stateName);
					refreshData();
				}
			}).show();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Only "modifyPointState" is handled; autoRefresh runs the refresh listener, which reloads
	 * page 1.
	 */
	@Subscribe
	public void onEvent(MyEvent event) {
		String msg = event.getMsg();
		switch (msg) {
		case "modifyPointState":
			refreshLayout.autoRefresh();
			break;
		}
	}

	@Override
	public void onGetError(String error) {
		// Only a failed load-more is undone; a failed first page stays at 1.
		if (page > 1) {
			page--;
		}
		DebugUtil.toast(error);
	}

	@Override
	public void onGetSuccess(List<PointManageBean.ObjectBean.ListBean> data) {
		// A non-empty first page replaces the rows and clears no-more-data; later pages append. An
		// empty first page shows the placeholder, and an empty later page ends load-more.
		if (CollectionUtil.notEmpty(data)) {
			if (page == 1) {
				refreshLayout.resetNoMoreData();
				mAdapter.setNewData(data);
			} else {
				mAdapter.addData(data);
			}
			ll_no_data.setVisibility(View.GONE);
			recycler_view.setVisibility(View.VISIBLE);
		} else {
			if (page == 1) {
				ll_no_data.setVisibility(View.VISIBLE);
				recycler_view.setVisibility(View.GONE);
			} else {
				refreshLayout.finishLoadMoreWithNoMoreData();
			}
		}
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_point_manage;
	}
}
