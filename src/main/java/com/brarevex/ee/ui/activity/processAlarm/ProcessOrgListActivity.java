/*
 * Shows a department picker: departments are fetched once, grouped under letter section headers
 * that stay pinned while scrolling, and narrowed by a search box. getData stores the response in
 * both userList and beanTotalList. setItemList then turns the current userList into the flat
 * itemList that MyAdapter renders and onCharSelected searches. The search watcher swaps userList
 * between the full list and a filtered copy and rebuilds itemList each time. Tapping a department
 * row returns it to the caller with result code 101 and closes the screen.
 */
package com.brarevex.ee.ui.activity.processAlarm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtilGybj;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.processAlarm.ProcessOrgListRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProcessOrgListActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {
	/**
	 * Departments currently shown; either the same list object as beanTotalList or a filtered copy
	 * of it.
	 */
	private List<ProcessOrgListRecord.ObjectBean> userList;
	private MyAdapter myAdapter;
	@ViewInject(id = R.id.list_view)
	private PinnedSectionListView list_view;
	@ViewInject(id = R.id.index_bar)
	private FastIndexBar index_bar;
	@ViewInject(id = R.id.big_tv)
	private TextView big_tv;
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	@ViewInject(id = R.id.et_search)
	private TextView etSearch;
	/**
	 * Full list from the last successful load; the search filter always starts from it, so
	 * clearing the text restores every department.
	 */
	private List<ProcessOrgListRecord.ObjectBean> beanTotalList;
	@ViewInject(id = R.id.et_search)
	private EditText et_search;
	/**
	 * Kept from onSubscribe so onDestroy can dispose the pending request.
	 */
	private io.reactivex.disposables.Disposable disposable;
	private void getData() {
		// The dialog is dismissed in both onSuccess and onError, so each request hides it again.
		loadingDialog.show();
		HttpUtilGybj.getInstance().getBjDeptList()
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<ProcessOrgListRecord>() {
					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {
						disposable = d;
					}

					@Override
					public void onSuccess(ProcessOrgListRecord result) {
						loadingDialog.dismiss();
						// Only code 1 counts as success; any other code or a null result shows the
						// network-error toast.
						if (result != null && result.code == 1) {
							if (result.object.size() > 0) {
								// userList and beanTotalList point at one list here, so the sort
								// in setItemList also reorders beanTotalList.
								userList = result.object;
								beanTotalList=result.object;
								// Each bean's organ name is set from deptName before setItemList
								// sorts and groups the list.
								for (ProcessOrgListRecord.ObjectBean bean : result.object) {
									bean.setOrganName(bean.deptName);
								}
								setItemList();
								myAdapter.notifyDataSetChanged();
							}else{
								DebugUtil.toast("没有数据~");
							}
						} else {
							DebugUtil.toast("网络异常~");
						}
					}

					@Override
					public void onError(Throwable e) {
						loadingDialog.dismiss();
						DebugUtil.toast("网络异常~");
					}
				});
	}
	/**
	 * Flat rows for the adapter: type 0 holds a section string, type 1 holds an ObjectBean.
	 */
	private List<AnyItem> itemList;
	/**
	 * 设置数据源，itemList由排好序的userList生成
	 */
	private void setItemList() {
		// Sorting first puts equal firstLetter values next to each other, which the header loop
		// below needs because it only compares each entry with the one before it.
		Collections.sort(userList);
		if (itemList == null) {
			itemList = new ArrayList<>();
		}
		if (itemList.size() > 0) {
			itemList.clear();
		}
		for (int i = 0; i < userList.size(); i++) {
			if (i == 0) {
				// Only the first entry is mapped to "#" when its letter is outside A–Z; later
				// entries start a new section with their raw letter whenever it differs from the
				// previous one.
				if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z') {
					itemList.add(new AnyItem(0, userList.get(0).firstLetter + ""));// add section
				} else {
					itemList.add(new AnyItem(0, "#"));// add section
				}
				itemList.add(new AnyItem(1, userList.get(0)));// add first item
			} else {
				// Example: first letters A, A, B give the rows [A, dept, dept, B, dept].
				if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
					itemList.add(new AnyItem(0, userList.get(i).firstLetter + ""));// add section
				}
				itemList.add(new AnyItem(1, userList.get(i)));// add items
			}
		}
		myAdapter.notifyDataSetChanged();
		// 以下为设置索引字符串
		StringBuilder stringBuilder = new StringBuilder();
		for (AnyItem anyItem : itemList) {
			if (anyItem.type == 0) {
				stringBuilder.append((String) anyItem.object);
			}
		}
		// With an empty userList no sections exist and the index bar keeps its previous letters.
		if (!TextUtils.isEmpty(stringBuilder)) {
			index_bar.setLettersData(stringBuilder.toString());
		}
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		ProcessOrgListActivity.this.activity_layoutId = R.layout.org_list_activity;
	}

	@Override
	public void init() {
		getIntent();
		setTitleStr("请选择部门");
		loadingDialog = new LoadingDialog(this, -1, null);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void initData() {
		getData();
	}

	@Override
	public void initView() {
		myAdapter = new MyAdapter();
		list_view.setAdapter(myAdapter);
		index_bar.setOnCharSelectedListener(this);

		// Filtering is a case-sensitive substring match on deptName; nothing happens while no data
		// has been loaded yet.
		et_search.addTextChangedListener(new TxtWatchListener() {
			//文本监听
			@Override
			public void afterChange(String s) {
				if(TextUtils.isEmpty(s)){
					if(null!=beanTotalList && beanTotalList.size()>0){
						userList=beanTotalList;
						setItemList();
						myAdapter.notifyDataSetChanged();
					}
				}else{
					if(null!=beanTotalList && beanTotalList.size()>0){
						userList=new ArrayList<>();
						for (ProcessOrgListRecord.ObjectBean objectBean : beanTotalList) {
							// Departments with an empty or null deptName never match a non-empty
							// search text.
							if(!TextUtils.isEmpty(objectBean.deptName) && -1!=objectBean.deptName.indexOf(s)){
								userList.add(objectBean);
							}
						}
						setItemList();
						myAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}
	@SuppressLint("SetTextI18n")
	@Override
	public void onCharSelected(char c) {
		// Shows the chosen letter large; removing the pending dismiss before reposting keeps it
		// visible until 400 ms after the last selection.
		big_tv.setText("" + c);
		big_tv.setVisibility(View.VISIBLE);
		handler.removeCallbacks(dismissRunnable);
		handler.postDelayed(dismissRunnable, 400);
		// 以下是滚动ListView
		for (int i = 0; itemList != null && i < itemList.size(); i++) {
			if (itemList.get(i).type == 0 && c == ((String) itemList.get(i).object).charAt(0)) {
				list_view.smoothScrollToPositionFromTop(i, 0, 300);
				break;
			}
		}
	}
	@Override
	protected void onDestroy() {
		// Disposing stops the pending request so its callbacks do not run after the screen is
		// gone.
		if (disposable != null) {
			disposable.dispose();
		}
		// When no search is active userList is the same object as beanTotalList, so both are
		// emptied here.
		if(null!=userList && userList.size()>0){
			userList.clear();
			myAdapter.notifyDataSetChanged();
		}
		super.onDestroy();
	}
	// 延时处理box是否显示
	private Runnable dismissRunnable = new Runnable() {

		@Override
		public void run() {
			big_tv.setVisibility(View.GONE);
		}
	};

	private class UserHolder {
		@ViewInject(id = R.id.tv_name)
		TextView tv_name;

		UserHolder(View view) {
			ViewInjectUtil.initNotInActivity(this, view);
		}
	}

	private static class SectionHolder {
		@ViewInject(id = R.id.tv_section)
		TextView tv_section;

		SectionHolder(View view) {
			ViewInjectUtil.initNotInActivity(this, view);
		}
	}

	/**
	 * Renders itemList with two row types; section rows (type 0) are the ones
	 * PinnedSectionListView pins while scrolling.
	 */
	class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {


		/**
		 * 返回选择的相关信息
		 *
		 * @param objectBean 选择的部门信息
		 * @param v          被点击的视图
		 */
		private void returnSelectedBean(ProcessOrgListRecord.ObjectBean objectBean, View v) {
			// The chosen bean goes back under the "bean" extra with result code 101, which the
			// calling screen checks before reading it.
			Intent intent = new Intent();
			intent.putExtra("bean", objectBean);

			/* 返回的数据处理完毕 */
			ProcessOrgListActivity.this.setResult(101, intent);
			finish();
		}

		@Override
		public int getViewTypeCount() {
			// Two view types let the list recycle section and department rows separately, so each
			// convertView's tag holds the matching holder class.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return getItem(position).type;
		}

		@Override
		public int getCount() {
			// Returns 0 before the first load, while itemList is still null.
			return itemList != null ? itemList.size() : 0;
		}

		@Override
		public AnyItem getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public boolean isItemViewTypePinned(int viewType) {
			return viewType == 0;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int itemType = getItemViewType(position);
			final AnyItem anyItem = getItem(position);
			switch (itemType) {
				case 0:
					SectionHolder sectionHolder = null;
					// A view is inflated only when none is recycled; otherwise the holder stored
					// in its tag is reused.
					if (convertView == null) {
						convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
						sectionHolder = new SectionHolder(convertView);
						convertView.setTag(sectionHolder);
					} else {
						sectionHolder = (SectionHolder) convertView.getTag();
					}
					String sectionStr = (String) anyItem.object;
					sectionHolder.tv_section.setText(sectionStr);
					sectionHolder.tv_section.setOnClickListener(v->{

					});
					break;
				case 1:
					UserHolder vh = null;
					if (convertView == null) {
						convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
						vh = new UserHolder(convertView);
						convertView.setTag(vh);
					} else {
						vh = (UserHolder) convertView.getTag();
					}
					final ProcessOrgListRecord.ObjectBean objectBean = (ProcessOrgListRecord.ObjectBean) anyItem.object;
					// The click listener is set on every bind so a recycled row returns the bean
					// of its current position.
					vh.tv_name.setText("" + objectBean.deptName);
					vh.tv_name.setOnClickListener(v -> {
						returnSelectedBean(objectBean, v);
					});

					break;
			}
			return convertView;
		}
	}
}
