/*
 * Shows a searchable list of rule-violation behaviours fetched from the server for the logged-in
 * user's enterprise, and returns the tapped one to the calling screen. initView sets up the
 * RecyclerView and calls getData, which loads the full list into list_fxpg and wraps each entry as
 * a type-0 AnyItem in list, the list the adapter reads. Each edit of the search box filters
 * list_fxpg into list_setlect, and setItemList rebuilds list from that subset. Tapping a row puts
 * its name, item and basis into a result Intent and finishes the activity. The pending request is
 * disposed in onDestroy.
 */
package com.brarevex.ee.ui.activity.electronticket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ElectronIllegalBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectIllegalActivity extends BaseActivity {


	@ViewInject(id = R.id.et_search)
	private EditText et_search;

	@ViewInject(id = R.id.recycler_view)
	private RecyclerView recycler_view;
	@ViewInject(id = R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;
	/**
	 * Full, unfiltered result of the last successful request; it is the source every search
	 * filters from.
	 */
	private List<ElectronIllegalBean.ObjectBean> list_fxpg = new ArrayList<>();
	/**
	 * Subset of list_fxpg matching the current search text; setItemList copies it into list.
	 */
	private List<ElectronIllegalBean.ObjectBean> list_setlect = new ArrayList<>();

	/**
	 * Rows the adapter actually displays; each AnyItem's type drives getItemViewType, and its
	 * object holds the ObjectBean.
	 */
	private List<AnyItem> list;
	private MyAdapter myAdapter;
	private int types;
	private LoadingDialog loadingDialog;
	/**
	 * Kept from onSubscribe so onDestroy can cancel a request still in flight.
	 */
	private Disposable disposable;

	@Override
	public void init() {
		loadingDialog = new LoadingDialog(this,-1,null);
		types = getIntent().getIntExtra("types", 0);
		setTitleStr("选择违规行为");
		list = new ArrayList<>();
		myAdapter = new MyAdapter();
	}

	@Override
	public void initView() {
		// Pull-to-refresh is switched off, so the list is loaded only once, when the view is set
		// up.
		refreshLayout.setEnableRefresh(false);
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		recycler_view.setAdapter(myAdapter);

		// The request starts before the search watcher is attached; until it succeeds list_fxpg is
		// empty, and typing changes nothing.
		getData();
		et_search.addTextChangedListener(new TxtWatchListener() {
			@Override
			public void afterChange(String text) {
				DebugUtil.log("list_fxpg=",new Gson().toJson(list_fxpg));
				if (TextUtils.isEmpty(text)){
					if (null!=list_fxpg&&list_fxpg.size()>0){
						// An empty query points list_setlect at the same list object as list_fxpg,
						// restoring every row.
						list_setlect = list_fxpg;
						setItemList();
					}
				} else {
					if (null!=list_fxpg&&list_fxpg.size()>0){
						list_setlect = new ArrayList<>();
						for (ElectronIllegalBean.ObjectBean objectBean : list_fxpg) {
							// This is a case-sensitive substring match, and entries with a null or
							// empty name never match; for example, a query of "消防" keeps only
							// names that contain that text anywhere.
							if (!TextUtils.isEmpty(objectBean.getName())&&objectBean.getName().indexOf(text)!=-1){
								list_setlect.add(objectBean);
							}
						}
						setItemList();
					}
				}
			}
		});
	}

	/**
	 * Rebuilds the displayed rows from list_setlect, all as type 0, then redraws the whole list.
	 */
	private void setItemList() {
		if (list == null) {
			list = new ArrayList<>();
		}
		if (list.size() > 0) {
			list.clear();
		}
		for (int i = 0; i < list_setlect.size(); i++) {
			list.add(new AnyItem(0, list_setlect.get(i)));
		}
		myAdapter.notifyDataSetChanged();
	}

	private void getData() {
		loadingDialog.show();
		// All three lists are emptied before the request so that rows from an earlier load cannot
		// survive a failed or empty response.
		list.clear();
		list_fxpg.clear();
		list_setlect.clear();
		HttpUtil.getInstance().qryConfigList(LoginUtil.getUserInfo().enterpriseId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<ElectronIllegalBean>() {
					@Override
					public void onSubscribe(Disposable d) {
						disposable = d;
					}

					@Override
					public void onSuccess(ElectronIllegalBean bean) {
						loadingDialog.dismiss();
						// A code of 1 marks success; any other code shows the server's message
						// instead of rows.
						if (null != bean && bean.getCode() == 1) {
							list_fxpg = bean.getObject();
							if (null != list_fxpg && list_fxpg.size() > 0) {
								for (int i = 0; i < list_fxpg.size(); i++) {
									list.add(new AnyItem(0, list_fxpg.get(i)));
								}
								myAdapter.notifyDataSetChanged();
							}
						} else {
							DebugUtil.toast(bean.getMessage());
						}
					}

					@Override
					public void onError(Throwable e) {
						loadingDialog.dismiss();
						DebugUtil.toast("网络异常！");
					}
				});
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.job_ticket_assessment_activity;
	}


	class MyAdapter extends RecyclerView.Adapter {


		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// View type 0 is a selectable row, 1 is the no-data layout and any other value is the
			// footer; getData and setItemList create only type-0 items.
			switch (viewType) {
				case 0:
					return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_work_place_item, null));
				case 1:
					return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
				default:
					return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
			}
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
			AnyItem item = list.get(position);
			// Only type-0 rows are bound; the other holders show their layout as inflated.
			if (getItemViewType(position) == 0) {
				VH1 vh = (VH1) holder;
				ElectronIllegalBean.ObjectBean illegalBean = (ElectronIllegalBean.ObjectBean) item.object;
				vh.tv_name.setText(illegalBean.getName());

				// Return the chosen behaviour to the caller
				vh.ll_name.setOnClickListener(v -> {
					Intent i = new Intent();
					i.putExtra("name", illegalBean.getName());
					i.putExtra("item", illegalBean.getItem());
					i.putExtra("basis", illegalBean.getBasis());
					// The result code is 101 rather than RESULT_OK, so the caller must test for
					// 101 to read the name, item and basis extras.
					setResult(101, i);
					finish();
				});
			}
		}

		@Override
		public int getItemCount() {
			return list != null ? list.size() : 0;
		}

		@Override
		public int getItemViewType(int position) {
			return list.get(position).type;
		}

		class VH1 extends RecyclerView.ViewHolder {
			@ViewInject(id = R.id.tv_name)
			TextView tv_name;
			@ViewInject(id = R.id.ll_name)
			LinearLayout ll_name;

			public VH1(@NonNull View itemView) {
				super(itemView);
				// The params are set here
				// because the row was inflated with a null parent, so the layout's own root params
				// are not applied.
				itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
				// Fills the @ViewInject fields of this holder from the row view, which is why
				// tv_name and ll_name are usable in onBindViewHolder.
				ViewInjectUtil.initNotInActivity(this, itemView);
			}
		}

		class VH2 extends RecyclerView.ViewHolder {

			public VH2(@NonNull View itemView) {
				super(itemView);
				itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
				ViewInjectUtil.initNotInActivity(this, itemView);
			}
		}

		class VH3 extends RecyclerView.ViewHolder {
			public VH3(@NonNull View itemView) {
				super(itemView);
				itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
				ViewInjectUtil.initNotInActivity(this, itemView);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK reacts; it asks the refresh layout to run a refresh
		// programmatically.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
					refreshLayout.autoRefresh(200, 100, 1f, false);

					break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Disposing here stops onSuccess or onError from touching the dialog and adapter after the
		// activity is gone.
		if (disposable != null) {
			disposable.dispose();
		}
		super.onDestroy();
	}
}
