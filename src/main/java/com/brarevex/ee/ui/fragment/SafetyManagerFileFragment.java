/*
 * Shows a paged, searchable list of files for the logged-in user's enterprise, filtered by the
 * type passed to newInstance. Pull-to-refresh, load-more, edits in the name box and the search
 * button all end in getData, which builds a request map from the shared page counter and the
 * current text and hands it to the presenter. The presenter answers through onGetDataSuccess or
 * onGetDataError, which replace or append adapter rows, switch between list and empty view, and
 * roll back the page counter. Tapping a row opens its file URL in the PDF viewer.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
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
import com.brarevex.ee.iview.SafetyManagerFileView;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SafetyManagerFileBean;
import com.brarevex.ee.presenter.SafetyManagerFilePresenter;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.adapter.SafetyManagerFileAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafetyManagerFileFragment extends BaseFragment implements View.OnClickListener,SafetyManagerFileView {
	private SafetyManagerFilePresenter presenter;


	@ViewInject(id = R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	@ViewInject(id = R.id.ll_no_data)
	RelativeLayout ll_no_data;
	private SafetyManagerFileAdapter mAdapter;
	@ViewInject(id = R.id.tv_search,needClick = true)
	private TextView tv_search;
	@ViewInject(id = R.id.et_name)
	private EditText et_name;


	/**
	 * One-based page counter: refresh resets it to 1, load-more raises it before requesting, and a
	 * failed request past page 1 lowers it again.
	 */
	private int page = 1;
	private int pageSize = 20;
	private int type;

	public static SafetyManagerFileFragment newInstance(int index){
		SafetyManagerFileFragment fragment = new SafetyManagerFileFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type",index);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void bindMvp() {
		super.bindMvp();
		presenter = new SafetyManagerFilePresenter(this);
	}

	@Override
	public void init() {
		// Relies on the fragment being built through newInstance, which is what puts the "type"
		// argument in the bundle.
		type = getArguments().getInt("type");

	}

	@Override
	public void initView() {
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		recycler_view.setLayoutManager(manager);
		mAdapter = new SafetyManagerFileAdapter();
		recycler_view.setAdapter(mAdapter);
		refreshLayout.setOnRefreshListener((refreshLayout1)->onRefresh(refreshLayout1));
		refreshLayout.setOnLoadMoreListener((refreshLayout1)->onLoadMore(refreshLayout1));
		// Triggers the refresh listener, so page 1 loads as soon as the view is set up.
		refreshLayout.autoRefresh();

		et_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				DebugUtil.log("kl=",editable.toString());
				// Every edit reloads page 1 with the new text as fileName, so each keystroke sends
				// its own request.
				refreshData();
			}
		});
		mAdapter.setOnItemClickListener((adapter, view, position)->onItemClick(adapter,view,position));
	}


	@Override
	public void setLayoutId() {
		layoutId = R.layout.fragment_safety_manager_file;
	}

	@Override
	public void tabClick() {
		View view = getView();
	}



	private void onRefresh(RefreshLayout refreshlayout){
		page = 1;
		refreshlayout.setEnableLoadMore(true);
		getData();
		// Runs as soon as getData returns, not from the result callbacks, so the spinner does not
		// wait for the data.
		refreshlayout.finishRefresh();
	}
	private void onLoadMore(RefreshLayout refreshlayout){
			page++;
			getData();
		refreshlayout.finishLoadMore();
	}

	private void refreshData(){
		 page = 1;
		// When autoRefresh reports that it did not start, onRefresh is called directly so the
		// reload still happens.
		if (!refreshLayout.autoRefresh()) {
			onRefresh(refreshLayout);
		}
	}





	private void onItemClick(BaseQuickAdapter adapter,View view,int position){

		String fileUrl = StringUtil.empty(mAdapter.getItem(position).getFileUrl());
		PdfDisplayActivity.start(getActivity(),new PdfDisplayBean(3,fileUrl));
	}

	private void getData(){
		Map<String,Object> map = new HashMap<>();
		map.put("enterId", LoginUtil.getUserInfo().enterpriseId);

		map.put("type",type);
		map.put("page",page);
		map.put("pageSize",pageSize);
		map.put("fileName",et_name.getText().toString());
		DebugUtil.gsonString(map);
		presenter.getData(map);
	}




	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.tv_search:
				KeyBoardUtil.closeKeybord(et_name);
				refreshData();
				break;
			default:
		}
	}

	@Override
	public void onGetDataError(String msg) {
		// Undoes the increment from onLoadMore so the next load-more asks for the same page again;
		// page 1 is never lowered.
		if(page > 1){
			page--;
		}

		DebugUtil.toast(msg);
	}

	@Override
	public void onGetDataSuccess(List<SafetyManagerFileBean.ObjectBean.ListBean> object) {
		// For example, page 1 with 20 rows replaces the adapter data, while page 3 with no rows
		// keeps the list and marks that there is no more data.
		boolean firstPage = page == 1;

		if(CollectionUtil.notEmpty(object)){
			if(firstPage) {
				refreshLayout.setEnableLoadMore(true);
				mAdapter.setNewData(object);
			}else{
				mAdapter.addData(object);
			}
			ll_no_data.setVisibility(View.GONE);
			recycler_view.setVisibility(View.VISIBLE);
		}else{

			// An empty first page hides the list and shows the no-data view, and load-more stays
			// off until the next refresh turns it on.
			if(firstPage) {
				refreshLayout.setEnableLoadMore(false);
				ll_no_data.setVisibility(View.VISIBLE);
				recycler_view.setVisibility(View.GONE);
			}else{
				refreshLayout.finishLoadMoreWithNoMoreData();
			}
		}
	}
}
