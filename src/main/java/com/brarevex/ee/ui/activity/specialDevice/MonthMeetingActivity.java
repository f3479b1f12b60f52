/*
 * Shows a paged, filterable list of monthly scheduling meetings for the logged-in user's
 * enterprise. From it the user can open a meeting, its attendees or its record, or start a camera
 * scan from a title-bar button. The year, month and state filters are held in three TextViews and
 * two int fields, and every filter change goes through refreshData, which goes back to page 1 and
 * triggers the refresh path. getData builds the request from those views and passes it to the
 * presenter, which answers through onSuccess or onError; these use page to decide whether to
 * replace, append or roll back. An EventBus subscription, registered in initView and released in
 * onDestroy, reloads the list when a "submitMeeting" message arrives.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.MonthMeetingView;
import com.brarevex.ee.modle.bean.DeviceTypeBean;
import com.brarevex.ee.modle.bean.MonthMeetingBean;
import com.brarevex.ee.presenter.MonthMeetingPresenter;
import com.brarevex.ee.ui.activity.LearnUsersActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.MonthMeetingAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MonthMeetingActivity extends BaseActivity implements View.OnClickListener, MonthMeetingView, IEventBus{

	/**
	 * ViewInject binds each field to its layout id; needClick is set on exactly the four views
	 * whose ids onClick switches on.
	 */
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	@ViewInject(id = R.id.tv_clean,needClick = true)
	TextView tv_clean;
	@ViewInject(id = R.id.tv_year,needClick = true)
	TextView tv_year;
	@ViewInject(id = R.id.tv_week,needClick = true)
	TextView tv_week;
	@ViewInject(id = R.id.tv_state,needClick = true)
	TextView tv_state;
	@ViewInject(id = R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.ll_no_data)
	RelativeLayout ll_no_data;

	private MonthMeetingPresenter presenter;
	private MonthMeetingAdapter mAdapter;
	private List<DeviceTypeBean.ObjectBean> list_kind;
	/**
	 * Month labels "1" to "12", filled once in initView; weekPosition is the index last picked, so
	 * the month wheel reopens on it.
	 */
	private List<String> list_week = new ArrayList<>();
	private int weekPosition;
	private int statePosition;
	/**
	 * Page numbers start at 1; load-more increments page and refresh resets it.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * state holds the same value as statePosition once a state is picked; 6 means no state filter,
	 * so getData leaves the key out.
	 */
	private int state = 6;
	private TextView tv_scan;



	/**
	 * Restores the defaults (current year, empty month and state, state 6 so no filter is sent),
	 * then reloads from page 1.
	 */
	private void clean() {
		tv_year.setText(TimeUtils.getStrTime("" + System.currentTimeMillis(), "yyyy"));
		tv_week.setText("");
		tv_state.setText("");
		weekPosition = 0;
		statePosition = 0;
		state = 6;
		refreshData();
	}

	private void scanClicked(View v) {
		toScan();
	}

	@Override
	protected void bindMvp() {
		presenter = new MonthMeetingPresenter(this);
	}

	/**
	 * The query is read from the current view texts, so a cleared month sends "months" as an empty
	 * string, and picking wheel entry "3" sends "3".
	 */
	private void getData(){
		Map<String, Object> map = new HashMap<>();
		map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
		map.put("page",page);
		map.put("pageSize",pageSize);
		map.put("year",tv_year.getText().toString());
		map.put("months",tv_week.getText().toString());
		// State 6 leaves the filter out; any other value is sent as is, e.g. wheel position 2
		// sends state 2.
		if(state!=6){
			map.put("state",state);
		}
		DebugUtil.gsonString(map);
		presenter.getData(map);
	}

	/**
	 * 扫码跳转
	 */
	private void gotoScan(){
		// Opens the scanner only if camera permission is already granted; otherwise
		// requestPermission asks for it and opens the scanner on grant.
		if (PermissionUtils.checkCameraPermission(this)) {
			IntentUtil.startActivityWithString(this, CaptureActivity.class,"scan_type","7");
		} else {
			requestPermission();
		}
	}

	@Override
	public void initView() {
		setTitleStr("月调度会议");
		// setRightClickViews inflates the right-hand title layout, and its callback attaches the
		// scan confirmation flow to tv_scan, which is found by the lookup below.
		setRightClickViews(RIGHT_BUTTON.BUTTON_LAYOUT,  Collections.singletonList(R.layout.contraction_moth_meeting_layout), (count, sv) -> {
			tv_scan.setOnClickListener(view -> {
				scanClicked(view);
			});
		});
		tv_scan = (TextView) findViewById(R.id.tv_scan);

		// 动态注册 eventbus
		EventBus.getDefault().register(this);

		tv_year.setText(TimeUtils.getStrTime(""+System.currentTimeMillis(),"yyyy"));
		for (int i=0;i<12;i++){
			list_week.add(""+(i+1));
		}

		recycler_view.setLayoutManager( new LinearLayoutManager(this));
		mAdapter = new MonthMeetingAdapter();
		recycler_view.setAdapter(mAdapter);

		// Pull-to-refresh goes back to page 1 and re-enables load-more, which
		// finishLoadMoreWithNoMoreData may have turned off. finishRefresh runs right away, not
		// when the response arrives.
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			layout.setEnableLoadMore(true);
			getData();
			layout.finishRefresh();
		});
		// Asks for the next page; onError moves page back if the request fails.
		refreshLayout.setOnLoadMoreListener(layout -> {
			page++;
			getData();
			layout.finishLoadMore();
		});
		// Starts the first load through the refresh listener above.
		refreshLayout.autoRefresh();

		// Chooses the screen from the row's state: 0 opens ConveneMeetingActivity, and 1 to 3 open
		// MeetingDetailActivity. Both receive the meeting id and state as extras.
		mAdapter.setOnItemClickListener((adapter, view, position1) -> {
			Intent intent = null;
			int id = mAdapter.getItem(position1).getId();
			int state = mAdapter.getItem(position1).getState();
			switch (state){
				case 0:
					intent = new Intent(MonthMeetingActivity.this, ConveneMeetingActivity.class);
					break;
				case 1:
				case 2:
				case 3:
					intent = new Intent(MonthMeetingActivity.this, MeetingDetailActivity.class);
					break;
			}
			intent.putExtra("id",id);
			intent.putExtra("state",state);
			startActivity(intent);
		});
		// tv_look passes the attendee names to LearnUsersActivity under "name"; tv_record opens
		// MeetingRecordActivity with the meeting id.
		mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			String userName = StringUtil.empty(mAdapter.getItem(position).getMeetingPeopleName());
			int id = mAdapter.getItem(position).getId();
			switch (view.getId()) {
				case R.id.tv_look:
					IntentUtil.startActivityWithString(MonthMeetingActivity.this, LearnUsersActivity.class,"name",userName);
					break;
				case R.id.tv_record:
					Intent intent = new Intent(MonthMeetingActivity.this, MeetingRecordActivity.class);
					intent.putExtra("id",id);
					startActivity(intent);
					break;
				default:
					break;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_clean:
				clean();
				break;
			case R.id.tv_week:
				// Stores the picked index so the wheel reopens on it, shows the month label and
				// reloads from page 1.
				new WheelViewBottomDialog(this, list_week, weekPosition, (position1, text) -> {
					weekPosition = position1;
					tv_week.setText(text);
					refreshData();
				}).show();
				break;
			case R.id.tv_state:
				// The wheel index is also used as the state code, so entry 2 of
				// Config.MEETING_STATE sends state 2.
				new WheelViewBottomDialog(this, Config.MEETING_STATE, statePosition, (position1, text) -> {
					statePosition = position1;
					state = position1;
					tv_state.setText(text);
					refreshData();
				}).show();
				break;
			case R.id.tv_year:
				new TimePickerSelectUtil(this, 1, new TimePickerSelectUtil.TimePickClick() {
					@Override
					public void timeClick(String date) {
						tv_year.setText(date);
						refreshData();
					}
				});
			default:
				break;
		}
	}

	/**
	 * Resets to page 1 and tries autoRefresh, which runs the refresh listener. When autoRefresh
	 * returns false, it re-enables load-more and loads directly.
	 */
	private void refreshData() {
		page = 1;
		if (!refreshLayout.autoRefresh()) {
			refreshLayout.setEnableLoadMore(true);
			getData();
		}
	}

	@SuppressLint("CheckResult")
	private void requestPermission() {
		// Asks for camera permission at runtime. On grant it opens the same scanner as gotoScan
		// with scan_type "7"; on denial it shows a toast pointing to settings.
		RxPermissions rxPermissions = new RxPermissions(this);
		rxPermissions.request(Manifest.permission.CAMERA)
		.subscribe(new Consumer<Boolean>() {
			@Override
			public void accept(Boolean aBoolean) throws Exception {
				if (aBoolean) {
					IntentUtil.startActivityWithString(MonthMeetingActivity.this, CaptureActivity.class, "scan_type","7");
				} else {
					DebugUtil.toast("如需使用权限，请在设置中手动打开！");
				}
			}
		});

	}
	/**
	 * Undoes the page step made by load-more, so the next attempt asks for the same page: a
	 * failure on page 3 leaves page at 2, and the next load-more requests 3 again. Page 1 is never
	 * lowered.
	 */
	@Override
	public void onError(String msg) {
		if (page > 1) {
			page--;
		}
		DebugUtil.toast(msg);
	}

	/**
	 * Page 1 with rows replaces the adapter data and clears any no-more-data state, and later
	 * pages append. An empty page 1 shows the empty view, while an empty later page only marks the
	 * list as fully loaded.
	 */
	@Override
	public void onSuccess(List<MonthMeetingBean.ObjectBean.ListBean> listBeans) {
		if (CollectionUtil.notEmpty(listBeans)) {
			if (page == 1) {
				refreshLayout.resetNoMoreData();
				mAdapter.setNewData(listBeans);
			} else {
				mAdapter.addData(listBeans);
			}
			ll_no_data.setVisibility(View.GONE);
			recycler_view.setVisibility(View.VISIBLE);
		}else{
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
		// Assigns the theme and layout fields inherited from BaseActivity.
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_month_meeting;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);//反注册EventBus
	}

	/**
	 * Only the "submitMeeting" message reloads the list; any other message is ignored.
	 */
	@Subscribe
	public void onEvent(MyEvent event) {
		String msg = event.getMsg();
		switch (msg) {
			case "submitMeeting":
				refreshData();
				break;
			default:
				break;
		}

	}


	/**
	 * 弹窗确认后打开扫码界面
	 */
	private void toScan() {
		// Asks for confirmation first; confirmScan runs only after the user confirms.
		new CommonDialog(this, "是否需要扫码签到或签退？", "确认即跳转扫码", "确认", "取消", this::confirmScan).show();
	}

	/**
	 * 确定扫码签到
	 */
	private void confirmScan() {
		gotoScan();
	}
}
