/*
 * Shows a paged list of maintenance records for one tab type, filtered by device name, report date
 * range and reporting user, and lets the user cancel, assign or urgently confirm a record. Every
 * filter change goes through refreshData into handleRefresh, which resets to page 1 and calls
 * getData; getData sends the current filter state to the presenter, whose onListSuccess or
 * onListError callback updates the adapter and the paging state. Row actions first store the
 * tapped record's id in the shared field id, which the later cancel, assign and urgent-confirm
 * requests read. A successful cancel or assign posts "maintenanceRecord", so every registered
 * instance reloads. init relies on bindMvp having already created both presenters.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.MaintenanceRecordListView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.MaintenanceDetailBean;
import com.brarevex.ee.modle.bean.MaintenancePeopleBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.MaintenanceRecordListPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.CompanyListUserActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.MaintenanceDetailActivity;
import com.brarevex.ee.ui.activity.MaintenancePeopleActivity;
import com.brarevex.ee.ui.adapter.MaintenanceRecordAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.UrgentConfirmDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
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

public class MaintenanceRecordFragment extends BaseFragment implements View.OnClickListener, IEventBus, SubEnterprisesAllView, MaintenanceRecordListView {

	@ViewInject(id = R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.recycler_view)
	private RecyclerView recycler_view;
	@ViewInject(id = R.id.tv_start_time, needClick = true)
	TextView tv_start_time;
	@ViewInject(id = R.id.tv_end_time, needClick = true)
	TextView tv_end_time;
	@ViewInject(id = R.id.tv_clean, needClick = true)
	TextView tv_clean;
	@ViewInject(id = R.id.tv_apply_people, needClick = true)
	TextView tv_apply_people;
	@ViewInject(id = R.id.ll_no_data)
	private RelativeLayout ll_no_data;
	@ViewInject(id = R.id.ll_search)
	LinearLayout ll_search;
	@ViewInject(id = R.id.et_device_name)
	EditText et_device_name;

	private LoadingDialog loadingDialog;

	private MaintenanceRecordAdapter mAdapter;

	/**
	 * One-based page number. It is reset to 1 for a refresh, incremented before a load-more
	 * request, and rolled back by onListError.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * Id of the row whose child button was tapped most recently. Cancel, assign and urgent-confirm
	 * read it later, after a dialog closes or an activity returns a result.
	 */
	private int id;
	/**
	 * A value of 0 means no reporter filter, and getData then leaves reportUser out of the
	 * request.
	 */
	private int reportUser;

	/**
	 * The date pair is sent only when both dates are non-empty, so a single chosen date does not
	 * filter anything.
	 */
	private String startDate = null;
	private String endDate = null;

	private int type;
	private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
	/**
	 * Starts empty and is replaced in onGetSubEnterprisesAllSuccess. While it stays empty, tapping
	 * the reporter field does nothing.
	 */
	private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
	private MaintenanceRecordListPresenter presenter;
	private int assignId;
	private String assignName;

	@Override
	public void init() {
		// This registration is paired with the unregister call in onDestroy.
		loadingDialog = new LoadingDialog(getActivity(),-1, null);
		EventBus.getDefault().register(this);
		// Loads the sub-enterprise list up front so the reporter picker in getSubCompany has data
		// to choose from.
		subEnterprisesAllPresenter.getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId);
	}

	@Override
	protected void bindMvp() {
		super.bindMvp();
		subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
		presenter = new MaintenanceRecordListPresenter(this);
	}

	@Override
	public void initView() {
		// Assumes the fragment was built by newInstance; otherwise getArguments has no "type"
		// entry.
		type = getArguments().getInt("type");
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		recycler_view.setLayoutManager(manager);
		mAdapter = new MaintenanceRecordAdapter(type);

		recycler_view.setAdapter(mAdapter);

		refreshLayout.setOnRefreshListener(this::handleRefresh);
		refreshLayout.setOnLoadMoreListener(this::handleLoadMore);
		// Triggers handleRefresh, which performs the first page load.
		refreshLayout.autoRefresh();
		mAdapter.setOnItemClickListener(this::openMaintenanceDetail);

		mAdapter.setOnItemChildClickListener(this::handleItemChildClick);

		et_device_name.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable editable) {
					DebugUtil.log("kl=",editable.toString());
					// Every edit, including each keystroke, restarts the query from page 1 with
					// the new device name.
					refreshData();
				}
			});
	}

	private void handleRefresh(RefreshLayout refreshLayout) {
		page = 1;
		getData();
		// Each refresh also posts "maintenanceCount" so other subscribers can update their counts.
		EventBus.getDefault().post(new MyEvent("maintenanceCount"));
		// The refresh animation is finished right after the request is issued, not when the
		// response arrives.
		refreshLayout.finishRefresh();
	}

	private void handleLoadMore(RefreshLayout refreshLayout) {
		// The page is advanced before the request; if the request fails, onListError steps it
		// back.
		page++;
		getData();
		refreshLayout.finishLoadMore();
	}

	private void cancelRecord() {
		// The dialog is dismissed in onCancelSuccess or onCancelError.
		loadingDialog.show();
		Map<String, Object> map = new HashMap<>();
		map.put("loginUserId", LoginUtil.getUserInfo().id);
		map.put("id", id);

		DebugUtil.gsonString(map);
		presenter.cancelRecord(map);
	}

	// 清空筛选条件
	private void cleanData() {

		// The fields are reset before the EditText is cleared, because its TextWatcher calls
		// refreshData and getData reads these fields.
		startDate = null;
		endDate = null;

		reportUser = 0;

		et_device_name.setText("");
		tv_start_time.setText("");
		tv_end_time.setText("");
		tv_apply_people.setText("");

		refreshData();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Data is null when the picker closes without returning a result, so nothing changes.
		if (data == null) {
			return;
		}

		// Request code 1000 comes from the reporter picker in getSubCompany, and 1001 from the
		// assign button. Both pickers return result code 101 with a parcelable "bean".
		if (requestCode == 1000 && resultCode == 101) {
			SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
			reportUser = bean.id;
			tv_apply_people.setText(bean.userName);
			refreshData();
		} else if(requestCode == 1001 && resultCode == 101){
			MaintenancePeopleBean.ObjectBean bean = data.getParcelableExtra("bean");
			assignName = bean.getUserName();
			assignId = bean.getUserId();

			DebugUtil.log("data= ",new Gson().toJson(bean));
			// Picking a person sends the assign request at once for the row stored in id.
			toAssign();
		}
	}

	private void openMaintenanceDetail(BaseQuickAdapter adapter, View view,
									   int position) {
		// Passes the row's id and its button-visibility flags so the detail screen shows the
		// matching actions.
		Intent intent = new Intent(getActivity(), MaintenanceDetailActivity.class);
		intent.putExtra("type",type);
		intent.putExtra("id",mAdapter.getItem(position).getId());
		intent
				.putExtra("isAcceptBtn",mAdapter.getItem(position).getIsAcceptBtn())       /*是否显示接单按钮*/
				.putExtra("isDealBtn",mAdapter.getItem(position).getIsDealBtn())			/*是否显示处理按钮*/
				.putExtra("isReportUserConfirmBtn",mAdapter.getItem(position).getIsReportUserConfirmBtn())        /*是否显示报修人确认并评价按钮*/
				.putExtra("isEngineerUserConfirmBtn",mAdapter.getItem(position).getIsEngineerUserConfirmBtn());  /*是否显示检维修经理确认按钮*/
		startActivity(intent);
	}

	private void handleItemChildClick(BaseQuickAdapter adapter, View view,
								int position) {
		// The id is stored before the switch so that whichever action follows targets this row.
		id = mAdapter.getItem(position).getId();
		switch (view.getId()){
			case R.id.tv_cancel:
				new CommonDialog(getActivity(), "提示", "您确定取消此条报修记录吗？", "是", "否", this::onCancelConfirmed).show();
				break;
			case R.id.tv_assign:
				startActivityForResult(new Intent(getActivity(),MaintenancePeopleActivity.class),1001);
				IntentUtil.startAnim(getActivity());
				break;
			case R.id.tv_urgent_confirm:
				// The dialog returns an urgency flag and a signature URL, which are forwarded to
				// urgentConfirm.
				UrgentConfirmDialog urgentConfirmDialog = new UrgentConfirmDialog(getActivity(), new UrgentConfirmDialog.OnDialogClickListener() {
					@Override
					public void onCommitClick(int isUrgent, String signUrl) {
						DebugUtil.log("isUrgent=" + isUrgent + ",signUrl=" + signUrl);
						urgentConfirm(isUrgent,signUrl);
					}
				});
				urgentConfirmDialog.show();
				break;
		}
	}

	private void onCancelConfirmed() {
		cancelRecord();
	}

	private void toAssign() {
		loadingDialog.show();
		Map<String, Object> map = new HashMap<>();
		// assignId comes from the people picker result and id from the tapped row.
		map.put("userId", assignId);
		map.put("id", id);

		DebugUtil.gsonString(map);
		presenter.sendRecord(map);
	}

	private void urgentConfirm(int isUrgent,String signUrl) {
		loadingDialog.show();
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("isUrgent", isUrgent);
		map.put("urgentUserSign", signUrl);
		// The current login user is recorded as the urgent confirmer.
		map.put("urgentUserId", LoginUtil.getUserInfo().id);
		map.put("urgentUserName", LoginUtil.getUserInfo().userName);
		DebugUtil.gsonString(map);
		presenter.urgentConfirmRecord(map);
	}

	private void getData() {
		Map<String, Object> map = new HashMap<>();
		map.put("loginUserId", LoginUtil.getUserInfo().id);
		map.put("enterId", LoginUtil.getUserInfo().enterpriseId);

		map.put("type", type);
		map.put("page", page);
		map.put("pageSize", pageSize);
		// The device name is always sent, even when it is empty.
		map.put("deviceName", et_device_name.getText().toString());

		if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
			map.put("reportStartTime", startDate);
			map.put("reportEndTime", endDate);
		}

		// A reporter id of 0 means no reporter was chosen, or the filters were cleared.
		if (reportUser != 0) {
			map.put("reportUser", reportUser);
		}

		DebugUtil.gsonString(map);
		presenter.getData(map);
	}

	public static MaintenanceRecordFragment newInstance(int type) {

		MaintenanceRecordFragment fragment = new MaintenanceRecordFragment();
		Bundle bundle = new Bundle();
		// initView reads this "type" entry.
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void refreshData() {
		page = 1;
		// If autoRefresh returns false, the layout did not start a refresh, so the handler is
		// called directly. This ensures a filter change still issues a request.
		if (!refreshLayout.autoRefresh()) {
			handleRefresh(refreshLayout);
		}
	}

	@Override
	public void tabClick() {
		if (getView() != null) {
			// The refresh runs after a 200 ms delay, lasts 100 ms and uses drag rate 1f. The false
			// argument makes it call the refresh listener rather than only play the animation.
			refreshLayout.autoRefresh(200, 100, 1f, false);//刷新
		}
	}

	@Override
	public void setLayoutId() {
		layoutId = R.layout.fragment_manitenance_record;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.tv_start_time:
				/*时间选择器*/
				new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
					@Override
					public void timeClick(String timeStr) {
						// With an end date already set, the new start is accepted only when
						// TimeUtils.timeEqual(start, end) returns true; otherwise a toast is
						// shown. Without an end date, the start is stored without a reload,
						// because getData needs both dates.
						if (!TextUtils.isEmpty(endDate)) {
							if (TimeUtils.timeEqual(timeStr, endDate)) {
								startDate = timeStr;
								tv_start_time.setText(startDate);
								refreshData();
							} else {
								DebugUtil.toast("开始时间不能大于结束时间");
							}
						} else {
							startDate = timeStr;
							tv_start_time.setText(startDate);
							DebugUtil.toast("请选择结束时间");
						}
					}
				});
				break;
			case R.id.tv_end_time:
				/*时间选择器*/
				new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
					@Override
					public void timeClick(String timeStr) {
						// Mirror of the start-time branch: the end date is accepted only when
						// timeEqual(startDate, end) returns true. If no start date exists yet, the
						// end is stored and the user is prompted for a start date.
						if (!TextUtils.isEmpty(startDate)) {
							if (TimeUtils.timeEqual(startDate, timeStr)) {
								endDate = timeStr;
								tv_end_time.setText(endDate);
								refreshData();
							} else {
								DebugUtil.toast("开始时间不能大于结束时间");
							}
						} else {
							endDate = timeStr;
							tv_end_time.setText(endDate);
							DebugUtil.toast("请选择开始时间");
						}
					}
				});
				break;
			case R.id.tv_clean:
				cleanData();
				break;
			case R.id.tv_apply_people:
				// Request code 1000 is matched in onActivityResult, which applies the chosen
				// reporter.
				getSubCompany(1000);
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(MyEvent event) {
		String msg = event.getMsg();
		switch (msg) {
			// This event is posted after a successful assign or cancel, so every registered
			// instance reloads from page 1.
			case "maintenanceRecord":
				refreshData();
				break;
		}
	}

	private void getSubCompany(int requestCode) {
		if (CollectionUtil.notEmpty(mCompanyList)) {
			// With exactly one sub-enterprise the company list is skipped and its user list opens
			// directly. With several, the company list opens first.
			if (mCompanyList.size() == 1) {
				Intent intent = new Intent(getActivity(), GetDynamicUpLoadUserActivity.class);
				intent.putExtra("enterpriseId", "" + mCompanyList.get(0).subEnterId);
				intent.putExtra("enterpriseName", mCompanyList.get(0).subEnterName);
				startActivityForResult(intent, requestCode);
				IntentUtil.startAnim(getActivity());
			} else {
				Intent intent = new Intent(getActivity(), CompanyListUserActivity.class);
				intent.putParcelableArrayListExtra("companyList", mCompanyList);
				startActivityForResult(intent, requestCode);
				IntentUtil.startAnim(getActivity());
			}
		}
	}

	@Override
	public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> object) {
		mCompanyList = object;
	}

	@Override
	public void onGetSubEnterprisesAllError(String msg) {
		DebugUtil.toast(msg);
	}

	@Override
	public void onAssignSuccess(String msg) {
		loadingDialog.dismiss();
		EventBus.getDefault().post(new MyEvent("maintenanceRecord"));
		DebugUtil.toast(msg);
	}

	@Override
	public void onAssignSlError(String msg) {
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	@Override
	public void onCancelSuccess(String msg) {
		loadingDialog.dismiss();
		EventBus.getDefault().post(new MyEvent("maintenanceRecord"));
		DebugUtil.toast(msg);
	}

	@Override
	public void onCancelError(String msg) {
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	@Override
	public void onListSuccess(List<MaintenanceDetailBean> bean) {
		// A non-empty first page replaces the data and re-enables load-more, which an earlier
		// empty result may have disabled. A non-empty later page is appended.
		if (CollectionUtil.notEmpty(bean)) {
			if (page == 1) {
				refreshLayout.setEnableLoadMore(true);
				mAdapter.setNewData(bean);
			} else {
				mAdapter.addData(bean);
			}
			ll_no_data.setVisibility(View.GONE);
			recycler_view.setVisibility(View.VISIBLE);
		} else {
			// An empty first page shows the no-data view. An empty later page marks the list as
			// having no more data.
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
	public void onListError(String msg) {
		// Rolls the page back so that the next load-more retries the page that failed. Page 1 is
		// never decremented.
		if (page > 1) {
			page--;
		}
		DebugUtil.toast(msg);
	}
}
