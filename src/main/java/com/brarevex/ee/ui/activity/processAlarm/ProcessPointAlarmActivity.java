/*
 * Lists point alarms in pages, filtered by device, department and a tag-name text. Two presenters
 * are used: one loads the device list once for the picker dialog, the other loads alarm pages
 * through getData, which reads the current filters each time. Every filter change goes through
 * refreshData, which resets to page 1 and triggers a refresh. The department comes back from
 * ProcessOrgListActivity through onActivityResult with request code 1003 and result code 101.
 * Paging raises page before a request and lowers it on failure.
 */
package com.brarevex.ee.ui.activity.processAlarm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.processAlarm.ProcessDeviceView;
import com.brarevex.ee.iview.processAlarm.ProcessPointAlarmListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessDeviceBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessOrgListRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmItemBean;
import com.brarevex.ee.presenter.processAlarm.ProcessDevicePresenter;
import com.brarevex.ee.presenter.processAlarm.ProcessPointAlarmListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.processAlarm.PointPositionAlarmAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*点位报警列表*/
public class ProcessPointAlarmActivity extends BaseActivity implements View.OnClickListener,ProcessDeviceView, ProcessPointAlarmListView {
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	@ViewInject(id = R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.ll_no_data)
	RelativeLayout ll_no_data;
	/**
	 * One-based page of the next alarm request.
	 */
	private int page = 1;
	private int pageSize = 10;
	private PointPositionAlarmAdapter mAdapter;
	private ProcessDevicePresenter devicePresenter;

	private LoginRecord.object mUserInfo;
	/**
	 * 0 means no device is chosen, so getData leaves deviceId out of the request.
	 */
	private int deviceId;
	private String deviceName;
	@ViewInject(id = R.id.et_name)
	EditText et_name;
	@ViewInject(id = R.id.iv_search,needClick = true)
	ImageView iv_search;
	@ViewInject(id = R.id.tv_department,needClick = true)
	TextView tv_department;
	@ViewInject(id = R.id.tv_device_name,needClick = true)
	TextView tv_device_name;
	private int mEnterpriseId;
	private String mEnterpriseName;
	private ProcessPointAlarmListPresenter presenter;
	/**
	 * 0 means no department filter; set from the bean returned by the department picker.
	 */
	private int deptId;
	private String deptName;
	/**
	 * Picker entries built from the device list; each successful device load appends to it.
	 */
	private List<BaseWheelViewBean> list_device = new ArrayList<>();
	/**
	 * Index of the last picked device, passed back to the dialog so it opens on that entry.
	 */
	private int devicePos;

	@Override
	protected void bindMvp() {
		presenter = new ProcessPointAlarmListPresenter(this);
		devicePresenter=new ProcessDevicePresenter(this);
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		ProcessPointAlarmActivity.this.activity_layoutId = R.layout.activity_point_position_alarm;
	}

	
	@Override
	public void initView() {
		setTitleStr("报警");
		mUserInfo = LoginUtil.getUserInfo();
		mEnterpriseName=mUserInfo.enterpriseName;
		mEnterpriseId=mUserInfo.enterpriseId;
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new PointPositionAlarmAdapter(1);
		recycler_view.setAdapter(mAdapter);
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(refreshLayout1 ->
				onRefresh(refreshLayout1));
		refreshLayout.setOnLoadMoreListener(refreshLayout1 ->
				onLoadMore(refreshLayout1));
		//模糊搜索监听
		et_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				DebugUtil.log("kl=",s.toString());
				refreshData();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		//获取装置列表
		getDeviceList();
	}

	/*刷新*/
	private void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		getData();
		refreshLayout.finishRefresh();
	}


	private void getData() {
		Map<String, Object> map = new HashMap<>();
		// Filters with value 0 are omitted, so only the ones the user picked are sent; tagName is
		// always sent, as an empty string when the box is blank.
		if(deviceId!=0){
			map.put("deviceId",deviceId);
		}
		map.put("page", page);
		map.put("pageSize", pageSize);
		if(deptId!=0){
			map.put("deptId",deptId);
		}
		map.put("tagName",et_name.getText().toString());
		DebugUtil.gsonString(map);
		presenter.getData(map);
	}
	/**
	 * 获取装置列表
	 */
	private void getDeviceList() {
		Map<String, Object> map = new HashMap<>();
		// One page of 100000 entries fetches the whole device list in a single request.
		map.put("page", 1);
		map.put("pageSize", 100000);
		DebugUtil.gsonString(map);
		devicePresenter.getData(map);
	}
	private void onLoadMore(RefreshLayout refreshLayout) {
		page++;
		getData();
		refreshLayout.finishLoadMore();
	}

	/*刷新数据*/
	private void refreshData() {
		page = 1;
		// If autoRefresh does not start a refresh, onRefresh runs directly so the request is still
		// sent with page 1.
		if (!refreshLayout.autoRefresh()) {
			onRefresh(refreshLayout);
		}
	}

	@Override
	public void onGetSuccess(List<ProcessPointAlarmItemBean> list) {
		if (CollectionUtil.notEmpty(list)) {
			// Page 1 replaces the adapter data and re-enables load-more; later pages are appended.
			// An empty first page shows the no-data view, and an empty later page marks the end.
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
	public void onGetError(String message) {
		// Undoes the increment from onLoadMore so the failed page is asked for again next time.
		if (page > 1) {
			page--;
		}
		DebugUtil.toast(message);
	}
	/*选择装置*/
	private void selectDevice() {
		new BaseWheelViewBottomDialog(this, list_device, devicePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
			@Override
			public void selected(int pos, String name, int id) {
				// The picked id becomes the device filter and the list reloads from page 1.
				devicePos = pos;
				deviceId = id;
				tv_device_name.setText("装置：" + name);
				tv_device_name.setSelected(true);
				refreshData();
			}
		}).show();
	}
	@SuppressLint("SetTextI18n")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1003: // 选择部门
				// Only result code 101, set by ProcessOrgListActivity when a department row is
				// tapped, carries the "bean" extra; a back press leaves the filter unchanged.
				if(resultCode==101){
					ProcessOrgListRecord.ObjectBean objectBean=data.getParcelableExtra("bean");
					deptId=objectBean.id;
					deptName=objectBean.deptName;
					tv_department.setText(deptName);
					refreshData();
				}
				break;
			default:
		}
	}

	/*跳转部门页面*/
	private void toDepartmentList(int requestCode) {
		Intent intent = new Intent(this, ProcessOrgListActivity.class);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_search:
				refreshData();
				break;
			case R.id.tv_department:
				// 1003 is the request code onActivityResult matches for the department result.
				toDepartmentList(1003);
				break;
			case R.id.tv_device_name:
				selectDevice();
				break;
		}
	}

	/*装置获取错误*/
	@Override
	public void onGetDeviceError(String message) {
		DebugUtil.toast(message);
	}
	/*装置获取成功*/
	@Override
	public void onGetDeviceSuccess(List<ProcessDeviceBean.ObjectBean.ListBean> list) {
		if (CollectionUtil.notEmpty(list)) {
			// Each device becomes a wheel entry of id and device name, the pair that selected()
			// hands back.
			for(int i=0;i<list.size();i++){
				list_device.add(new BaseWheelViewBean(list.get(i).getId(),list.get(i).getDeviceName()));
			}
		}
	}
}
