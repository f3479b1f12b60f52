/*
 * Shows a paged, pull-to-refresh list of records fetched for the logged-in user in a RecyclerView
 * backed by the list field. A pull or auto refresh runs refreshData, which resets to page 1 and
 * replaces the list. Reaching the bottom runs loadMoreData, which advances page and appends. Both
 * go through getData, which wraps each row, placeholder or end marker in an AnyItem and then
 * notifies the adapter. init wires this up once, and a posted BeforeCheckInfo event or a tab click
 * also starts a refresh.
 */
package com.brarevex.ee.ui.activity.customticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobTempleAdapter;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckInfo;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobApplyBean;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomJobTicketCheckFragment extends BaseFragment {

	public static final String TAG = CustomJobTicketCheckFragment.class.getSimpleName();
	@ViewInject(id = R.id.recycler_view)
	private RecyclerView recycler_view;
	@ViewInject(id = R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;

	private CustomJobTempleAdapter adapter;

	/**
	 * Backing data handed to the adapter in init; every change below is followed by
	 * notifyDataSetChanged so the view matches it.
	 */
	private List<AnyItem> list = new ArrayList<>();

	/**
	 * Lets the setup in init run once per fragment instance, so a repeated init builds no second
	 * adapter or listener.
	 */
	private boolean isFirst = true;

	/**
	 * page is 1-based; a load-more request uses the next page, and a network error steps it back
	 * so the same page is retried.
	 */
	private int page = 1;
	private int pageSize = 20;

	private int type;
	private String qryType;

	/**
	 * Load-more is re-enabled here because a short last page or a failure may have switched it
	 * off.
	 */
	private void refreshData(RefreshLayout refreshLayout){
		page = 1;
		refreshLayout.setEnableLoadMore(true);
		getData(true);
	}

	private void loadMoreData(RefreshLayout refreshLayout){
		page++;
		getData(false);
	}

	/**
	 * The request sends only the logged-in user id, page and pageSize; type and qryType are not
	 * used here.
	 */
	private void getData(boolean isRefresh){
		HttpUtil.getInstance().getCustomjobCheckData(LoginUtil.getUserInfo().id,page,pageSize)
			   .compose(RxUtils::toSimpleSingle)
			   .subscribe(new SingleObserver<CustomJobApplyBean>() {
				   @Override
				   public void onSubscribe(Disposable d) {
				   }

				   @Override
				   public void onSuccess(CustomJobApplyBean bean) {
					   // Only code 1 counts as success; any other code shows the server message,
					   // switches load-more off and adds a kind-1 item.
					   if (bean != null && bean.code == 1) {
						   if (bean.object != null) {
							   List<CustomJobApplyBean.ObjectBean.ListBean> data = bean.getObject().getList();
							   // On refresh the list is replaced, and an empty or null page yields
							   // a lone kind-1 item instead of rows. Load-more stays enabled even
							   // if this first page is short: with 5 rows it stays on, and the
							   // next request for page 2 returns no rows, which ends the list.
							   if(isRefresh){
								   list.clear();
								   refreshLayout.finishRefresh();
								   if(data != null && data.size() > 0){
									   for(CustomJobApplyBean.ObjectBean.ListBean listBean : data){
										   list.add(new AnyItem(0,listBean));
									   }
								   }
								   else{
									   list.add(new AnyItem(1,null));
								   }
							   }
							   else{
								   refreshLayout.finishLoadMore();
								   // A full page of 20 rows means more may follow; anything
								   // shorter is the last page. With 45 records, pages 1 and 2 give
								   // 20 each and page 3 gives 5, which are appended with a kind-2
								   // end item while load-more is switched off.
								   if(data != null && data.size() == pageSize){
									   refreshLayout.setEnableLoadMore(true);
									   for(CustomJobApplyBean.ObjectBean.ListBean listBean : data){
										   list.add(new AnyItem(0,listBean));
									   }
								   }
								   else {
									   if(data != null){
										   for(CustomJobApplyBean.ObjectBean.ListBean listBean : data){
											   list.add(new AnyItem(0,listBean));
										   }
									   }
									   list.add(new AnyItem(2,new Object()));
									   refreshLayout.setEnableLoadMore(false);
								   }
							   }
							   adapter.notifyDataSetChanged();
						   } else {
							   if(isRefresh){
								   list.clear();
								   refreshLayout.finishRefresh();
							   }
							   else{
								   refreshLayout.finishLoadMore();
							   }
							   DebugUtil.toast(bean.message);
							   refreshLayout.setEnableLoadMore(false);
							   list.add(new AnyItem(1,null));
							   adapter.notifyDataSetChanged();
						   }
					   } else {
						   if(isRefresh){
							   list.clear();
							   refreshLayout.finishRefresh();
						   }
						   else{
							   refreshLayout.finishLoadMore();
						   }
						   DebugUtil.toast(bean.message);
						   refreshLayout.setEnableLoadMore(false);
						   list.add(new AnyItem(1,null));
						   adapter.notifyDataSetChanged();
					   }
				   }

				   @Override
				   public void onError(Throwable e) {
					   // Only a refresh clears the list; a failed load-more keeps the rows and
					   // steps page back so the next attempt asks for the same page.
					   if(isRefresh){
						   list.clear();
						   refreshLayout.finishRefresh();
					   }
					   else{
						   page--;
						   refreshLayout.finishLoadMore();
					   }
					   DebugUtil.toast("网络异常~");
					   list.add(new AnyItem(1,null));
					   adapter.notifyDataSetChanged();
				   }
			   });
	}


	/**
	 * The arguments go into the bundle under the same keys init reads them back from.
	 */
	public static CustomJobTicketCheckFragment newInstance(int type,String qryType) {
		CustomJobTicketCheckFragment fragment = new CustomJobTicketCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("qryType",qryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.custom_job_ticket_fragment;
    }

	@Override
	public void tabClick() {
		if(refreshLayout != null){
			// Starts a refresh with its animation; because it is not animation-only, the listener
			// set in init runs refreshData.
			refreshLayout.autoRefresh(200,100,1f,false);
		}
	}

	@Override
	public void init() {
		if (isFirst) {
			isFirst = false;
			type = getArguments().getInt("type");
			qryType = getArguments().getString("qryType");

			LinearLayoutManager manager = new LinearLayoutManager(getActivity());
			recycler_view.setLayoutManager(manager);
			adapter = new CustomJobTempleAdapter(getContext(),list,"");
			recycler_view.setAdapter(adapter);
			refreshLayout.setOnRefreshListener(this::refreshData);
			refreshLayout.setOnLoadMoreListener(this::loadMoreData);
			refreshLayout.autoRefresh();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Registered here and unregistered in onDestroyView, so events reach the fragment only
		// while it has a view.
		EventBus.getDefault().register(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefresh(BeforeCheckInfo object) {
		refreshLayout.autoRefresh();
	}
}
