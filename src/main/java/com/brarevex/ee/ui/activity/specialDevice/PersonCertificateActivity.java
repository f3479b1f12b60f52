/*
 * Shows a paged list of certificate records for the logged-in user's enterprise, twenty per page,
 * and opens SpecialOpeDetailActivity when a row is tapped. The refresh and load-more listeners set
 * page and call getData, which sends the enterprise id, page and page size to the presenter. The
 * presenter's onSuccess and onError callbacks then replace or append rows, toggle the empty view,
 * or roll page back.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.PersonCertificateView;
import com.brarevex.ee.modle.bean.SpecialOpeRecord;
import com.brarevex.ee.presenter.PersonCertificatePresenter;
import com.brarevex.ee.ui.activity.SpecialOpeDetailActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.PersonCertificateAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class PersonCertificateActivity extends BaseActivity implements PersonCertificateView {
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	@ViewInject(id = R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.ll_no_data)
	RelativeLayout ll_no_data;

	private PersonCertificateAdapter personCertificateAdapter;
	private PersonCertificatePresenter personCertificatePresenter;
	/**
	 * Page numbers start at 1; refresh resets page and load-more increments it.
	 */
	private int page = 1;
	private int pageSize = 20;

	@Override
	protected void bindMvp() {
		personCertificatePresenter = new PersonCertificatePresenter(this);
	}

	@Override
	public void initView() {
		setTitleStr("人员证书");
		recycler_view.setLayoutManager( new LinearLayoutManager(this));
		personCertificateAdapter = new PersonCertificateAdapter();
		recycler_view.setAdapter(personCertificateAdapter);

		// Refresh goes back to page 1 and re-enables load-more after an earlier end of data;
		// finishRefresh runs immediately rather than when the response arrives.
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			layout.setEnableLoadMore(true);
			getData();
			layout.finishRefresh();
		});
		refreshLayout.setOnLoadMoreListener(layout -> {
			page++;
			getData();
			layout.finishLoadMore();
		});
		refreshLayout.autoRefresh();

		// The row id is passed as a string under "operatingId".
		personCertificateAdapter.setOnItemClickListener((adapter,view,position)->{
			int id = personCertificateAdapter.getItem(position).getId();
			IntentUtil.startActivityWithString(PersonCertificateActivity.this, SpecialOpeDetailActivity.class,"operatingId",""+id);
		});
	}

	private void getData() {
		personCertificatePresenter.getData(LoginUtil.getUserInfo().enterpriseId,page,pageSize);
	}

	@Override
	public void onError(String msg) {
		// Undoes a failed load-more step: if page 4 fails, page returns to 3, and the next
		// load-more asks for 4 again.
		if (page > 1) {
			page--;
		}
		DebugUtil.toast(msg);
	}

	@Override
	public void onSuccess(List<SpecialOpeRecord.ObjectBean.ListBean> listBeans) {
		// Page 1 replaces the rows and resets no-more-data, and later pages append. An empty page
		// 1 shows ll_no_data and hides the list, while an empty later page only ends load-more.
		if (CollectionUtil.notEmpty(listBeans)) {
			if (page == 1) {
				refreshLayout.resetNoMoreData();
				personCertificateAdapter.setNewData(listBeans);
			} else {
				personCertificateAdapter.addData(listBeans);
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
		// Assigns the theme and layout fields inherited from BaseActivity.
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_person_certificate;
	}
}
