/*
 * Shows a paged list of data records for one point, with optional start and end times picked by
 * the user. The point's id comes from the launching intent's "id" extra. Pull-to-refresh and
 * load-more gestures on the SmartRefreshLayout call reloadFirstPage and loadNextPage. Both set the
 * shared page counter and call getData, which sends a query map to the presenter. The presenter
 * answers through onGetSuccess or onGetError, which use that same page counter to replace or
 * append rows, show the empty view, or step the page back.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.PointDataView;
import com.brarevex.ee.modle.bean.PointDataBean;
import com.brarevex.ee.modle.bean.SelectPointStateBean;
import com.brarevex.ee.presenter.PointDataPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.PointDataAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointDataActivity extends BaseActivity implements View.OnClickListener, PointDataView {

	@ViewInject(id = R.id.ll_no_data)
	RelativeLayout ll_no_data;
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	@ViewInject(id = R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.tv_end_time, needClick = true)
	TextView tv_end_time;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
	private PointDataAdapter mAdapter;
	private PointDataPresenter presenter;
	private int id;
	private List<SelectPointStateBean> list_select = new ArrayList<>();
	private int position;
	private String mState = "";
	private int page = 1;
	private int pageSize = 20;
	private String startDate = null;
	private String endDate = null;

	/**
	 * Resets to page 1 and re-enables load-more, which onGetSuccess may have turned off with
	 * finishLoadMoreWithNoMoreData. finishRefresh runs right after the request is handed to the
	 * presenter, not after its reply arrives.
	 */
	private void reloadFirstPage(RefreshLayout refreshLayout) {
		page = 1;
		refreshLayout.setEnableLoadMore(true);
		getData();
		refreshLayout.finishRefresh();
	}

	/**
	 * Builds the query from the current fields. startTime and endTime are added only after a time
	 * has been picked, so the first query holds just pointId, page and pageSize, e.g. {pointId: 7,
	 * page: 1, pageSize: 20}.
	 */
	private void getData() {
		Map<String, Object> map = new HashMap<>();
		map.put("pointId", id);
		map.put("page", page);
		map.put("pageSize", pageSize);
		if(startDate != null){
            map.put("startTime", startDate);
        }
		if(endDate != null){
            map.put("endTime", endDate);
        }
		DebugUtil.gsonString(map);
		presenter.getData(map);
	}

	/**
	 * Advances the page before requesting it. If that request fails, onGetError steps it back, so
	 * a failed page 3 leaves page at 2 and the next load-more asks for page 3 again.
	 */
	private void loadNextPage(RefreshLayout refreshLayout) {
		page++;
		getData();
		refreshLayout.finishLoadMore();
	}

	/**
	 * If autoRefresh does not start a refresh, the first page is loaded directly, so a newly
	 * picked time still reloads the list.
	 */
	private void refreshData() {
		page = 1;
		if (!refreshLayout.autoRefresh()) {
			reloadFirstPage(refreshLayout);
		}
	}

	@Override
	protected void bindMvp() {
		presenter = new PointDataPresenter(this);
	}

	@Override
	public void init() {
		setTitleStr("数据");
	}

	@Override
	public void initView() {
		// Falls back to 0 when the intent carries no "id" extra.
		id = getIntent().getIntExtra("id", 0);
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new PointDataAdapter();
		recycler_view.setAdapter(mAdapter);
		refreshLayout.setOnRefreshListener(layout -> reloadFirstPage(layout));
		refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
		// Fires the refresh listener, so the first load goes through reloadFirstPage.
		refreshLayout.autoRefresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_end_time:
			// The picked time string is stored unchanged, sent as endTime, shown on the label, and
			// the list restarts from page 1.
			new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
				@Override
				public void timeClick(String time) {
                    endDate = time;
                    tv_end_time.setText(endDate);
                    refreshData();
                }
			});
			break;
        case R.id.tv_start_time:
            new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                @Override
                public void timeClick(String time) {
                    startDate = time;
                    tv_start_time.setText(startDate);
                    refreshData();
                }
            });
            break;

		}
	}

	@Override
	public void onGetError(String error) {
		// A failed first page stays at 1; only a failed load-more is undone.
		if (page > 1) {
			page--;
		}
		DebugUtil.toast(error);
	}

	@Override
	public void onGetSuccess(List<PointDataBean.ObjectBean.ListBean> data) {
		// A non-empty first page replaces the adapter's rows and clears the no-more-data state;
		// later pages are appended.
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
			// An empty first page swaps the list for the empty placeholder; an empty later page
			// marks the end of the data.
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
		 activity_layoutId = R.layout.activity_point_data;
	}
}
