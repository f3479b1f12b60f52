/*
 * Shows a fixed list of text choices for the user to tick, then hands the ticked ones back to the
 * caller. init reads the "types" extra, and initView attaches the adapter and calls setData.
 * setData copies one of the WorkUtil.LOCK_Method lists into list_fxpg and wraps each entry as a
 * row in list. Tapping a row flips its bean in result, and the "完成" title button returns result.
 * The search box filters list_fxpg into list_select and rebuilds list through setItemList,
 * although initView hides that box.
 */
package com.brarevex.ee.ui.activity.yingDe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectMethodActivity extends BaseActivity {

	@ViewInject(id = R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.recycler_view)
	private RecyclerView recycler_view;
	private LoadingDialog loadingDialog;
	private MyAdapter myAdapter;
	/**
	 * Rows the adapter actually shows. Every row built in this class has view type 0, so only VH1
	 * holders are bound with data.
	 */
	private List<AnyItem> list;
	/**
	 * Beans the user has ticked. Membership is tested with List.contains, so it depends on
	 * ObjectBean equality; finishWithResult returns the whole list.
	 */
	private ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = new ArrayList<>();
	private LoginRecord.object userInfo;
	/**
	 * Full set of choices loaded by setData. The search filter reads from it and never changes it.
	 */
	private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_fxpg = new ArrayList<>();
	@ViewInject(id = R.id.et_search)
	private EditText et_search;
	/**
	 * Current filter result. On an empty query it points at list_fxpg itself rather than at a
	 * copy.
	 */
	private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_select = new ArrayList<>();
	/**
	 * Value of the "types" extra, 0 when absent, which decides the WorkUtil list that setData
	 * loads.
	 */
	private int types;

	@Override
	public void setThemeAndLayoutId() {
		this.activity_theme = APP_THEME.WHITE_THEME;
		this.activity_layoutId = R.layout.job_ticket_assessment_activity;
	}

	@Override
	public void init() {
		types = getIntent().getIntExtra("types", 0);
		setTitleStr("请选择");
		list = new ArrayList<>();
		myAdapter = new MyAdapter();
		userInfo = LoginUtil.getUserInfo();
	}

	@Override
	public void initView() {
		// Tapping "完成" ends the screen with the ticked beans; index and view do not change what is
		// returned.
		setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("完成"), ((index, view1) -> {
			finishWithResult(index, view1);
		}));
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setEnableRefresh(false);
		refreshLayout.autoRefresh();

		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		recycler_view.setAdapter(myAdapter);
		// setData runs after the adapter is attached, so its notifyDataSetChanged draws the loaded
		// rows.
		setData();
		et_search.setVisibility(View.GONE);
		et_search.addTextChangedListener(new TxtWatchListener() {
			@Override
			public void afterChange(String content) {
				DebugUtil.log("list_fxpg=", new Gson().toJson(list_fxpg));

				// An empty query restores the full list. With no loaded choices, both branches
				// leave the rows as they are.
				if (TextUtils.isEmpty(content)) {
					if (list_fxpg != null && list_fxpg.size() > 0) {
						list_select = list_fxpg;
						setItemList();
					}
				} else {
					if (list_fxpg != null && list_fxpg.size() > 0) {
						list_select = new ArrayList<>();
						for (SelectByTypeAndIdRecord.ObjectBean entity : list_fxpg) {
							String hazard = entity.content;
							// Case-sensitive substring match: a query "ab" keeps "xaby" but not
							// "AB".
							if (!TextUtils.isEmpty(hazard) && hazard.indexOf(content) != -1) {
								list_select.add(entity);
							}
						}
						setItemList();
					}
				}
			}
		});

	}

	/**
	 * Types 1, 2 and 3 pick LOCK_Method1, LOCK_Method2 and LOCK_Method3, and each string becomes a
	 * bean's content. Any other types value, including the default 0, leaves the screen empty.
	 */
	private void setData() {
		if (types == 1){
			for (int i = 0; i < WorkUtil.LOCK_Method1.size(); i++) {
				SelectByTypeAndIdRecord.ObjectBean entity = new SelectByTypeAndIdRecord.ObjectBean();
				entity.content = WorkUtil.LOCK_Method1.get(i);
				list_fxpg.add(entity);
			}
		}else if (types == 2){
			for (int i = 0; i < WorkUtil.LOCK_Method2.size(); i++) {
				SelectByTypeAndIdRecord.ObjectBean entity = new SelectByTypeAndIdRecord.ObjectBean();
				entity.content = WorkUtil.LOCK_Method2.get(i);
				list_fxpg.add(entity);
			}
		}else if (types == 3){
			for (int i = 0; i < WorkUtil.LOCK_Method3.size(); i++) {
				SelectByTypeAndIdRecord.ObjectBean entity = new SelectByTypeAndIdRecord.ObjectBean();
				entity.content = WorkUtil.LOCK_Method3.get(i);
				list_fxpg.add(entity);
			}
		}
		DebugUtil.log("list_fxpg=", new Gson().toJson(list_fxpg));
		for (int i = 0; i < list_fxpg.size(); i++) {
			list.add(new AnyItem(0,list_fxpg.get(i)));
		}
		myAdapter.notifyDataSetChanged();
	}

	/**
	 * Clears list and refills it from list_select, so the shown rows match the latest filter.
	 */
	private void setItemList() {
		if (list == null) {
			list = new ArrayList<>();
		}
		if (list.size() > 0) {
			list.clear();
		}
		for (int i = 0; i < list_select.size(); i++) {
			list.add(new AnyItem(0,list_select.get(i)));
		}
		myAdapter.notifyDataSetChanged();
	}

	private void setAdapter() {
		for (int i = 0; i < list_fxpg.size(); i++) {
			list.add(new AnyItem(0,list_fxpg.get(i)));
		}
		myAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 1) {
			refreshLayout.autoRefresh(200, 100, 1.0F, false);
		}
	}

	class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * Ticks a bean that is absent from result and unticks it otherwise. It then rebinds every
		 * row so each iv_sel state follows result.
		 */
		private void toggleSelection(SelectByTypeAndIdRecord.ObjectBean object, View view){
			if (result.contains(object)){
				result.remove(object);
			}else{
				result.add(object);
			}
			notifyDataSetChanged();
		}

		class VH1 extends RecyclerView.ViewHolder {

			@ViewInject(id = R.id.ll_name)
			LinearLayout ll_name;
			@ViewInject(id = R.id.tv_name)
			TextView tv_name;
			@ViewInject(id = R.id.iv_sel)
			ImageView iv_sel;

			public VH1(View itemView) {
				super(itemView);
				// The row is inflated with no parent, so its size is set here: -1 is MATCH_PARENT
				// and -2 is WRAP_CONTENT.
				itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
				ViewInjectUtil.initNotInActivity(this, itemView);
			}
		}

		class VH2 extends RecyclerView.ViewHolder {

			public VH2(View itemView) {
				super(itemView);
				itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
				ViewInjectUtil.initNotInActivity(this, itemView);
			}
		}

		class VH3 extends RecyclerView.ViewHolder {

			public VH3(View itemView) {
				super(itemView);
				itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
				ViewInjectUtil.initNotInActivity(this, itemView);
			}
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			AnyItem item = list.get(position);
			if (getItemViewType(position) == 0) {
				VH1 viewHolder = (VH1) holder;
				SelectByTypeAndIdRecord.ObjectBean bean = (SelectByTypeAndIdRecord.ObjectBean) item.object;
				viewHolder.tv_name.setSelected(true);
				viewHolder.tv_name.setText(bean.content);
				// The tick icon's selected state mirrors whether this bean is in result, so
				// recycled holders show the right tick.
				viewHolder.iv_sel.setSelected(result.contains(bean));
				viewHolder.ll_name.setOnClickListener(v -> toggleSelection(bean, v));
			}
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			if (viewType == 0) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_assessment_item2, null);
				RecyclerView.ViewHolder holder = new VH1(view);
				return holder;
			} else if (viewType == 1) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
				RecyclerView.ViewHolder holder = new VH2(view);
				return holder;
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);
				RecyclerView.ViewHolder holder = new VH3(view);
				return holder;
			}
		}

		@Override
		public int getItemViewType(int position) {
			return list.get(position).type;
		}

		@Override
		public int getItemCount() {
			return list != null ? list.size() : 0;
		}
	}

	/**
	 * Returns result under the "result" key with result code 101, not RESULT_OK, so the caller has
	 * to check for 101.
	 */
	private void finishWithResult(int index, View view){
		Intent data = new Intent();
		data.putParcelableArrayListExtra("result", result);
		setResult(101, data);
		finish();
	}
}
