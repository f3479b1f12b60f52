/*
 * Shows a paged, pull-to-refresh list for the logged-in user, fetched from one of two endpoints
 * chosen by qryType. "WDSP" selects getQryApplyExistsAppr, and any other value selects
 * getCustomjobApplyData with qryType passed through. refreshData resets to page 1 and replaces the
 * list, loadMoreData advances page and appends, and both funnel into getData, whose two observers
 * treat responses the same way. Rows, placeholders and the end marker are AnyItem entries in the
 * list the adapter shows. init caches the user and wires the listeners once; a posted
 * SumbitCustomShowBean or a tab click starts a refresh.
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
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobTempleAdapter;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobApplyBean;
import com.brarevex.ee.ui.activity.customticket.bean.SumbitCustomShowBean;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.CollectionUtil;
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

public class CustomJobTicketFragment extends BaseFragment {

	public static final String TAG = CustomJobTicketFragment.class.getSimpleName();
	@ViewInject(id = R.id.recycler_view)
	private RecyclerView recycler_view;
	@ViewInject(id = R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;
	private CustomJobTempleAdapter adapter;
	/**
	 * Backing data handed to the adapter in init; each change is followed by notifyDataSetChanged.
	 */
	private List<AnyItem> list = new ArrayList<>();
	/**
	 * Lets the setup in init run once per fragment instance.
	 */
	private boolean isFirst = true;
	/**
	 * page is 1-based; failed load-more requests step it back so the same page is asked for again.
	 */
	private int page = 1;
	private int pageSize = 20;
	private int type;
	private String qryType;
	/**
	 * Reloaded on every init call, before the isFirst check, so requests use the current login's
	 * enterprise and user ids.
	 */
	private LoginRecord.object mUserInfo;

	/**
	 * Load-more is re-enabled here because a short last page or a failure may have switched it
	 * off.
	 */
	private void refreshData(RefreshLayout refreshLayout) {
		page = 1;
		refreshLayout.setEnableLoadMore(true);
		getData(true);
	}

	/**
	 * Replaces what is shown with a single kind-1 item. When the list still holds rows, it clears
	 * them and notifies first; for example, 20 shown rows and a failed refresh leave one kind-1
	 * item. The add itself is not notified, so each caller notifies afterwards. Right after
	 * list.clear the guard fails and only the add runs.
	 */
	private void addErrorData() {
		if(CollectionUtil.notEmpty(list) && adapter != null) {
			list.clear();
			adapter.notifyDataSetChanged();
		}
		list.add(new AnyItem(1, null));
	}

	/**
	 * Advances page before the request; getData steps it back if the request fails.
	 */
	private void loadMoreData(RefreshLayout refreshLayout) {
		page++;
		getData(false);
	}

	private void getData(boolean isRefresh) {
		// equals is called on qryType, so it must be set before the first request; init reads it
		// from the arguments before starting the refresh.
		if(qryType.equals("WDSP")) {
			HttpUtil.getInstance().getQryApplyExistsAppr(mUserInfo.enterpriseId,
							mUserInfo.id, page, pageSize)
					.compose(RxUtils::toSimpleSingle)
					.subscribe(new SingleObserver<CustomJobApplyBean>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onSuccess(CustomJobApplyBean bean) {
							if (bean != null && bean.code == 1) {
								if (bean.object != null) {
									List<CustomJobApplyBean.ObjectBean.ListBean> data = bean.getObject().getList();
									// On refresh the list is replaced, and an empty or null page
									// leaves a lone kind-1 item. Load-more stays enabled even when
									// this page is short, so a later load-more for page 2 with no
									// rows is what ends the list.
									if (isRefresh) {
										list.clear();
										refreshLayout.finishRefresh();
										if (data != null && data.size() > 0) {
											for (CustomJobApplyBean.ObjectBean.ListBean listBean : data) {
												list.add(new AnyItem(0, listBean));
											}
										}
										else {
											addErrorData();
										}
									} else {
										refreshLayout.finishLoadMore();
										// A full page of 20 rows means more may follow; anything
										// shorter is the last page. With 45 records, page 3
										// returns 5 rows, which are appended along with a kind-2
										// end item while load-more is switched off.
										if (data != null && data.size() == pageSize) {
											refreshLayout.setEnableLoadMore(true);
											for (CustomJobApplyBean.ObjectBean.ListBean listBean : data) {
												list.add(new AnyItem(0, listBean));
											}
										} else {
											if (data != null) {
												for (CustomJobApplyBean.ObjectBean.ListBean listBean : data) {
													list.add(new AnyItem(0, listBean));
												}
											}
											list.add(new AnyItem(2, new Object()));
											refreshLayout.setEnableLoadMore(false);
										}
									}
									adapter.notifyDataSetChanged();
								} else {
									DebugUtil.toast(bean.message);
									refreshLayout.setEnableLoadMore(false);
									addErrorData();
								}
							} else {
								DebugUtil.toast(bean.message);
								// A non-1 code switches load-more off on both paths; a refresh
								// also swaps the list for the kind-1 item.
								refreshLayout.setEnableLoadMore(false);
								// If a load-more response fails, the rows that were already
								// loaded are kept.
								if (isRefresh) {
									refreshLayout.finishRefresh();
									addErrorData();
								} else {
									page--;
									refreshLayout.finishLoadMore();
								}
								adapter.notifyDataSetChanged();
							}
						}

						@Override
						public void onError(Throwable e) {
							// The list is already cleared here, so addErrorData only appends the
							// kind-1 item.
							if (isRefresh) {
								list.clear();
								refreshLayout.finishRefresh();
								addErrorData();
							} else {
								// Rows already shown stay; page goes back so the next load-more
								// retries the same page.
								page--;
								refreshLayout.finishLoadMore();
							}
							DebugUtil.toast("网络异常~");
							adapter.notifyDataSetChanged();
						}
					});
		}
		else {
			// Handled the same way as the WDSP branch; this request sends the user id twice, along
			// with qryType, page and pageSize.
			HttpUtil.getInstance().getCustomjobApplyData(mUserInfo.enterpriseId,
							mUserInfo.id, mUserInfo.id, qryType, page, pageSize)
					.compose(RxUtils::toSimpleSingle)
					.subscribe(new SingleObserver<CustomJobApplyBean>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onSuccess(CustomJobApplyBean bean) {
							if (bean != null && bean.code == 1) {
								if (bean.object != null) {
									List<CustomJobApplyBean.ObjectBean.ListBean> data = bean.getObject().getList();
									if (isRefresh) {
										list.clear();
										refreshLayout.finishRefresh();
										if (data != null && data.size() > 0) {
											for (CustomJobApplyBean.ObjectBean.ListBean listBean : data) {
												list.add(new AnyItem(0, listBean));
											}
										}
										else {
											addErrorData();
										}
									} else {
										refreshLayout.finishLoadMore();
										if (data != null && data.size() == pageSize) {
											refreshLayout.setEnableLoadMore(true);
											for (CustomJobApplyBean.ObjectBean.ListBean listBean : data) {
												list.add(new AnyItem(0, listBean));
											}
										} else {
											if (data != null) {
												for (CustomJobApplyBean.ObjectBean.ListBean listBean : data) {
													list.add(new AnyItem(0, listBean));
												}
											}
											list.add(new AnyItem(2, new Object()));
											refreshLayout.setEnableLoadMore(false);
										}
									}
									adapter.notifyDataSetChanged();
								} else {
									DebugUtil.toast(bean.message);
									refreshLayout.setEnableLoadMore(false);
									addErrorData();
								}
							} else {
								DebugUtil.toast(bean.message);
								refreshLayout.setEnableLoadMore(false);
								if (isRefresh) {
									refreshLayout.finishRefresh();
									addErrorData();
								} else {
									page--;
									refreshLayout.finishLoadMore();
								}
								adapter.notifyDataSetChanged();
							}
						}

						@Override
						public void onError(Throwable e) {
							if (isRefresh) {
								list.clear();
								refreshLayout.finishRefresh();
								addErrorData();
							} else {
								page--;
								refreshLayout.finishLoadMore();
							}
							DebugUtil.toast("网络异常~");
							adapter.notifyDataSetChanged();
						}
					});
		}
	}


	/**
	 * The arguments go into the bundle under the same keys init reads them back from.
	 */
	public static CustomJobTicketFragment newInstance(int type, String qryType) {
		CustomJobTicketFragment fragment = new CustomJobTicketFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putString("qryType", qryType);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setLayoutId() {
		layoutId = R.layout.custom_job_ticket_fragment;
	}

	@Override
	public void tabClick() {
		if (refreshLayout != null) {
			// Starts a refresh with its animation; because it is not animation-only, the listener
			// set in init runs refreshData.
			refreshLayout.autoRefresh(200, 100, 1f, false);
		}
	}

	@Override
	public void init() {
		mUserInfo = LoginUtil.getUserInfo();
		if (isFirst) {
			isFirst = false;
			type = getArguments().getInt("type");
			qryType = getArguments().getString("qryType");

			LinearLayoutManager manager = new LinearLayoutManager(getContext());
			recycler_view.setLayoutManager(manager);
			// The adapter receives qryType, so it can tell which query the rows came from.
			adapter = new CustomJobTempleAdapter(getContext(), list, qryType);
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
	public void onRefresh(SumbitCustomShowBean object) {
		refreshLayout.autoRefresh();
	}
}
