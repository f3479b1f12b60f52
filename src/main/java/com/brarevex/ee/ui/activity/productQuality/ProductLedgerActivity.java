/*
 * Lists the product ledger for the logged-in user's enterprise as a paged, filterable list and
 * opens a detail screen for a tapped row. The filter controls (name box, start and end dates,
 * status wheel) write into fields such as startDate, endDate and state. Every filter change goes
 * through refreshData, which resets page to 1 and starts a pull refresh. getData builds the
 * request map from those fields and passes it to the presenter, which answers through
 * onGetDataSuccess or onGetDataError. Those callbacks replace or append adapter rows depending on
 * page.
 */
package com.brarevex.ee.ui.activity.productQuality;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ProductLedgerListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.ProductLedgerItemBean;
import com.brarevex.ee.presenter.ProductLedgerListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ProductLedgerAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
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

public class ProductLedgerActivity extends BaseActivity implements View.OnClickListener, ProductLedgerListView {
	@ViewInject(id = R.id.tv_start_time, needClick = true)
	TextView tv_start_time;
	@ViewInject(id = R.id.tv_end_time, needClick = true)
	TextView tv_end_time;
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
	@ViewInject(id = R.id.et_name)
	EditText et_name;


	private ProductLedgerAdapter mAdapter;
	private ProductLedgerListPresenter presenter;
	private LoginRecord.object userInfo;

	/**
	 * Current page, starting at 1. Load-more raises it before the request, and onGetDataError
	 * lowers it again if that request fails, so a retry asks for the same page.
	 */
	private int page = 1;
	private int pageSize = 20;
	private String startDate = null;
	private String endDate = null;
	/**
	 * Status filter. 2 is the "all" entry from listBean and is left out of the request, while 0
	 * and 1 are sent as status.
	 */
	private int state = 2;




	/**
	 * Wheel entries for the status dialog, filled in initView. typePos is the index of the last
	 * chosen entry, so the dialog reopens on it.
	 */
	private List<BaseWheelViewBean> listBean = new ArrayList<>();
	private int typePos;


	/**
	 * Resets every filter to its default and reloads from the first page. Clearing et_name also
	 * fires its text watcher, which calls refreshData as well.
	 */
	private void cleanData(){
		et_name.setText("");
		tv_start_time.setText("");
		tv_end_time.setText("");
		startDate=null;
		endDate=null;
		tv_state.setText("");
		state = 2;
		typePos = 0;

		refreshData();
	}

	/**
	 * Restarts at page 1 and turns load-more back on, because an empty first page turns it off in
	 * onGetDataSuccess.
	 */
	private void onPullRefresh(RefreshLayout refreshLayout) {
		page = 1;
		refreshLayout.setEnableLoadMore(true);
		getData();
		// The indicator is closed as soon as the request is issued, not when the presenter
		// answers.
		refreshLayout.finishRefresh();
	}

	private void getData() {
		Map<String,Object> map = new HashMap<>();
		map.put("enterId",userInfo.enterpriseId);
		map.put("prodName",et_name.getText().toString());
		map.put("page",page);
		map.put("pageSize",pageSize);
		// For example, state 2 sends no status key, and state 1 sends status=1.
		if(state != 2){
			map.put("status",state);
		}
		// The date range is sent only when both ends are set, so a single chosen date has no
		// effect on the query.
		if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
			map.put("sendStartTime",startDate);
			map.put("sendEndTime",endDate);
		}
		DebugUtil.gsonString(map);
		presenter.getData(map);
	}

	/**
	 * Moves to the next page before requesting it. onGetDataSuccess then sees page > 1 and appends
	 * instead of replacing.
	 */
	private void onPullLoadMore(RefreshLayout refreshLayout) {
		page++;
		getData();
		refreshLayout.finishLoadMore();
	}

	/**
	 * Passes the row's id under the "id" extra, which ProductLedgerDetailActivity reads to fetch
	 * the full record.
	 */
	private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		ProductLedgerItemBean data = mAdapter.getItem(position);
		int id = data.getId();

		Intent intent = new Intent(ProductLedgerActivity.this, ProductLedgerDetailActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * autoRefresh() returns false when the layout does not start a refresh itself, so the reload
	 * is then run directly to make sure the new filters are applied.
	 */
	private void refreshData() {
		page = 1;
		if (!refreshLayout.autoRefresh()) {
			onPullRefresh(refreshLayout);
		}
	}

	private void selectType() {
		// pos is kept to preselect the same entry next time. id, the entry's id, becomes the
		// status filter.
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
		activity_layoutId = R.layout.activity_product_ledger;
	}

	@Override
	protected void bindMvp() {
		presenter = new ProductLedgerListPresenter(this);
	}

	@Override
	public void initView() {
		setTitleStr("产品台账");
		userInfo = LoginUtil.getUserInfo();

		// Entry ids match the state codes used by getData, where 2 means no status filter.
		listBean.add(new BaseWheelViewBean(2, "全部"));
		listBean.add(new BaseWheelViewBean(0, "正常"));
		listBean.add(new BaseWheelViewBean(1, "已过期"));

		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new ProductLedgerAdapter();
		recycler_view.setAdapter(mAdapter);
		refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
		refreshLayout.setOnLoadMoreListener(refreshLayout -> onPullLoadMore(refreshLayout));
		// Starts the first load through the refresh listener set just above, so the listeners must
		// be attached before this call.
		refreshLayout.autoRefresh();


		mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));


		// Every edit of the name box reloads from page 1 with the new prodName.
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
				refreshData();
			}
		});


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_start_time:
				new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
					@Override
					public void timeClick(String time) {
						// With no end date yet, the start is stored without reloading, since
						// getData ignores a half-filled range.
						if(TextUtils.isEmpty(endDate)){
							startDate = time;
							tv_start_time.setText(startDate);
							DebugUtil.toast("请选择结束时间");
							return;
						}
						// A false result from timeEqual rejects the pick and keeps the previous
						// start date. The message says the start may not be later than the end.
						if(!TimeUtils.timeEqual(time,endDate)){
							DebugUtil.toast("开始时间不能大于结束时间");
							return;
						}
						startDate = time;
						tv_start_time.setText(startDate);

						refreshData();
					}
				});

				break;
			case R.id.tv_end_time:
				new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
					@Override
					public void timeClick(String time) {
						// Mirrors the start-date rule: with no start date the end is only stored,
						// and otherwise the pair is checked with startDate as the first argument.
						if(TextUtils.isEmpty(startDate)){
							endDate = time;
							tv_end_time.setText(endDate);
							DebugUtil.toast("请选择开始时间");
							return;
						}
						if(!TimeUtils.timeEqual(startDate,time)){
							DebugUtil.toast("开始时间不能大于结束时间");
							return;
						}
						endDate = time;
						tv_end_time.setText(endDate);

						refreshData();
					}
				});

				break;
			case R.id.tv_state:
				selectType();
				break;
			case R.id.tv_clean:
				cleanData();
				break;
			default:
				break;
		}
	}

	@Override
	public void onGetDataError(String msg) {
		// Undoes the increment made by onPullLoadMore so the failed page is requested again next
		// time. Page 1 stays as it is.
		if (page > 1) {
			page--;
		}
		DebugUtil.toast(msg);
	}

	@Override
	public void onGetDataSuccess(List<ProductLedgerItemBean> data) {
		// Page 1 replaces the adapter rows and later pages append. An empty page 1 shows the
		// no-data view and turns load-more off, while an empty later page marks the end of the
		// list.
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
