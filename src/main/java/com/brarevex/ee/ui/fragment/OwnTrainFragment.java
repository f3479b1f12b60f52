/*
 * Shows a paged, pull-to-refresh list of pre-job training sessions for the logged-in teacher, and
 * opens a detail screen when a card is tapped. Refresh and load-more gestures set the page counter
 * and call getData. Its single network result goes to setData on success or to setHolder on
 * failure. Both rebuild the shared items list, which the inner adapter reads directly. Load-more
 * is turned off on errors, empty pages and the last page, and only a pull-to-refresh turns it back
 * on.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.FindPreJobTrainTemplateRecord;
import com.brarevex.ee.modle.bean.FindPreTrainByTeacherIdRecord;
import com.brarevex.ee.ui.activity.PreWorkDetailActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OwnTrainFragment extends BaseFragment{
	public static final String TAG = "OwnTrainFragment";
	/**
	 * initView and the network callbacks use both injected views without null checks.
	 */
	@ViewInject(id=R.id.refreshLayout) private SmartRefreshLayout refreshLayout;
	@ViewInject(id=R.id.recycler_view) private RecyclerView recycler_view;

	private MyAdapter myAdapter;
	/**
	 * Page numbers start at 1; a refresh resets the counter and each load-more increments it
	 * before the request is sent.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * Load-more must be turned back on here because the error, empty and last-page paths all turn
	 * it off.
	 */
	private void refreshFirstPage(RefreshLayout refreshlayout) {
		refreshlayout.setEnableLoadMore( true);
		page = 1;
		getData(true);
	}

	private void loadNextPage(RefreshLayout refreshlayout) {
		page = page+1;
		getData(false);
	}

	/**
	 * Closes whichever indicator the starting gesture opened; the refresh indicator closes after a
	 * 200 ms delay.
	 */
	private void endSmart(boolean isFresh) {
		if (isFresh) {
			refreshLayout.finishRefresh(200);
		} else {
			refreshLayout.finishLoadMore();
		}
	}

	/**
	 * Adapter rows: type 0 carries a ListBean, types 1 and 2 carry null. The list stays null until
	 * the first result, and the adapter reports zero rows until then.
	 */
	private List<AnyItem> items;

	private void getData(final boolean isFresh){
		// The user id, page and page size are sent as strings. Both outcomes close the running
		// indicator before the list is touched.
		HttpUtil.getInstance().findPreTrainByTeacherId(LoginUtil.getUserInfo().id + "", page  + "", pageSize + "").compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<FindPreTrainByTeacherIdRecord>() {
			@Override public void onSubscribe(Disposable d) {
			}
			@Override public void onSuccess(FindPreTrainByTeacherIdRecord resp) {
				endSmart(isFresh);
				setData(resp, isFresh);
			}
			@Override public void onError(Throwable e) {
				endSmart(isFresh);
				refreshLayout.setEnableLoadMore( false);
				DebugUtil.toast("网络异常~");
				setHolder(isFresh);
			}
		});
	}

	public static OwnTrainFragment getInstance(int index) {
		OwnTrainFragment fragment = new OwnTrainFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("index", index);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * A code other than 1 counts as a failure. For an empty list, a refresh or a list that has
	 * never loaded shows the placeholder. A later empty page instead appends the footer, so the
	 * rows already loaded stay visible.
	 */
	private void setData(FindPreTrainByTeacherIdRecord response, boolean isRefresh) {
		if(response==null || response.code!=1){
			DebugUtil.toast("网络异常~");
			refreshLayout.setEnableLoadMore( false);
			setHolder(isRefresh);
			return;
		}
		if(response.object==null || response.object.list==null || response.object.list.size()<=0) {
			if (isRefresh || items == null || items.size() <= 0) {
				setHolder(isRefresh);
			} else {
				items.add(new AnyItem(1, null));
				myAdapter.notifyDataSetChanged();
			}
			refreshLayout.setEnableLoadMore( false);
			return;
		}
		if(items==null){
			items = new ArrayList<>();
		}
		// A refresh replaces the old rows, while a load-more appends new rows after them.
		if(items.size()>0&& isRefresh){
			items.clear();
		}
		for(FindPreJobTrainTemplateRecord.ListBean listBean : response.object.list){
			items.add(new AnyItem(0,listBean));
		}
		// last page reached: append the footer and stop further loading
		if (!(page < response.object.pages)) {
			items.add(new AnyItem(1, null));
			refreshLayout.setEnableLoadMore( false);
		}
		myAdapter.notifyDataSetChanged();
	}

	/**
	 * Acts only on a refresh, which shows a single placeholder row. After a failed load-more, the
	 * rows already loaded stay as they were.
	 */
	private void setHolder(boolean isRefresh) {
		if (isRefresh) {
			if(items==null){
				items = new ArrayList<>();
			}
			if(items.size()>0){
				items.clear();
			}
			items.add(new AnyItem(2, null));
			myAdapter.notifyDataSetChanged();
		}
	}

	@Override public void initView() {
		refreshLayout.setOnRefreshListener(this::refreshFirstPage);
		refreshLayout.setOnLoadMoreListener(this::loadNextPage);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recycler_view.setLayoutManager(layoutManager);
		myAdapter = new MyAdapter();
		recycler_view.setAdapter(myAdapter);
	}

	class MyAdapter extends RecyclerView.Adapter {
		/**
		 * The id is sent as a string extra, and the type extra is fixed to "1".
		 */
		private void startDetail(FindPreJobTrainTemplateRecord.ListBean listBean, View view) {
			Intent intent = new Intent(getActivity(), PreWorkDetailActivity.class);
			intent.putExtra("id",listBean.id+"");
			intent.putExtra("type","1");
			intent.putExtra("trainPhoto",listBean.trainPhoto);
			startActivity(intent);
		}

		@Override
		public int getItemCount() {
			return items!=null?items.size():0;
		}

		@Override public int getItemViewType(int position) {
			return items.get(position).type;
		}

		@SuppressLint("SetTextI18n")
		@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// Footer and placeholder holders are not bound here; only item rows get data.
			if (holder instanceof VH1) {
				VH1 vh1 = (VH1) holder;
				FindPreJobTrainTemplateRecord.ListBean listBean = (FindPreJobTrainTemplateRecord.ListBean) items.get(position).object;
				if(listBean==null){
					return;
				}
				vh1.card_root.setOnClickListener(v -> {
					startDetail(listBean, v);
				});
				vh1.tv_title.setText("培训主题："+ listBean.title);
				vh1.tv_teacher.setText(listBean.teacherName + "-" + listBean.orgName);
				// State 1 shows the blue in-progress badge, and any other value shows the green
				// completed badge.
				if(listBean.state == 1){
					vh1.tv_state.setText("培训中");
					vh1.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
				}else {
					vh1.tv_state.setText("已完成");
					vh1.tv_state.setBackgroundResource(R.drawable.bg_drawable_green);
				}
				vh1.tv_time.setVisibility(View.VISIBLE);
				vh1.tv_time.setText(listBean.createDate);
			}
		}

		// view types: 0 = train item, 1 = footer, anything else = no-data placeholder
		@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			switch (viewType){
				case 0:
					return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.scene_new_item, parent, false));
				case 1:
					return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));
			}
			return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
		}
	}

	static class VH1 extends RecyclerView.ViewHolder {
		@ViewInject(id=R.id.card_root)
		CardView card_root;
		@ViewInject(id=R.id.tv_title)
		TextView tv_title;
		@ViewInject(id=R.id.tv_content)
		TextView tv_content;
		@ViewInject(id=R.id.tv_extra)
		TextView tv_extra;
		@ViewInject(id=R.id.tv_teacher)
		TextView tv_teacher;
		@ViewInject(id=R.id.tv_state) TextView tv_state;
		@ViewInject(id=R.id.tv_time) TextView tv_time;

		VH1(View itemView) {
			super(itemView);
			// Fills this holder's annotated fields from the inflated item view.
			ViewInjectUtil.initNotInActivity(this, itemView);
		}
	}

	static class VH2 extends RecyclerView.ViewHolder {
		VH2(View itemView) {
			super(itemView);
			ViewInjectUtil.initNotInActivity(this, itemView);
		}
	}

	static class VH3 extends RecyclerView.ViewHolder {
		VH3(View itemView) {
			super(itemView);
			ViewInjectUtil.initNotInActivity(this, itemView);
		}
	}


	@Override
	public void tabClick() {
		// refreshLayout comes from the fragment's view, so nothing happens before the view exists.
		// Because animationOnly is false, the refresh listener fires and refreshFirstPage reloads
		// page 1.
		if (getView() != null) {
			refreshLayout.autoRefresh(200, 100, 1.0f, false);
		}
	}

	@Override
	public void setLayoutId() {
		layoutId = R.layout.own_train_fragment;
	}
}
