/*
 * Shows one special-inspection record for supplementary entry (补录) and submits it. The check items
 * come from the presenter, using taskId and recordId from the intent. The base info is parsed from
 * a JSON string saved under "buluDetail". Items are listed in a searchable RecyclerView, and the
 * inspector opens each one in GovernmentDetailListActivity. The edited item comes back as a
 * MainBus.Risks4 event and is stored in taskContentVO, which runs parallel to list_task by index.
 * onGetSuccess must run showView before clicks or events arrive, because showView sets bean and
 * pads taskContentVO. On submit, the non-null entries are wrapped in a
 * GovernmentInspectSubmitBean.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.GovernmentInspectBuLuView;
import com.brarevex.ee.iview.MajorDangerListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.DangerListBean;
import com.brarevex.ee.modle.bean.GovernmentInspectItemBean;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordDetailBean;
import com.brarevex.ee.modle.bean.GovernmentInspectSubmitBean;
import com.brarevex.ee.modle.bean.ItemsBean;
import com.brarevex.ee.presenter.GovernmentInspectBuLuPresenter;
import com.brarevex.ee.presenter.MajorDangerListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.GovernmentInspectDetailAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：专项检查补录
 */
public class GovernmentInspectBuLuActivity extends BaseActivity implements View.OnClickListener, MajorDangerListView, GovernmentInspectBuLuView {
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	@ViewInject(id = R.id.tv_describe)
	TextView tv_describe;
	@ViewInject(id = R.id.tv_commit, needClick = true)
	TextView tv_commit;
	@ViewInject(id = R.id.tv_base, needClick = true)
	TextView tv_base;
	@ViewInject(id = R.id.tv_name)
	TextView tv_name;
	@ViewInject(id = R.id.ll_base_container)
	LinearLayout ll_base_container;
	@ViewInject(id = R.id.tv_danger_name, needClick = true)
	TextView tv_danger_name;
	@ViewInject(id = R.id.tv_type)
	TextView tv_type;
	@ViewInject(id = R.id.tv_check_type, needClick = true)
	TextView tv_check_type;
	@ViewInject(id = R.id.et_search)
	EditText et_search;
	@ViewInject(id = R.id.ll_type)
	LinearLayout ll_type;

	/**
	 * Index into list_danger. It is the starting selection of the hazard wheel and is reset to 0
	 * whenever the check type changes.
	 */
	private int dangerListPosition; // 重大隐患清单下标

	private MajorDangerListPresenter dangerListPresenter;
	private LoadingDialog loadingDialog;

	private int dataPosition;
	/**
	 * True while ll_base_container is visible. The tv_base click flips it.
	 */
	private boolean mBaseIsOpen = true;
	private int userId;
	private int enterId;
	private boolean isTaskUser = true;// 当前用户是否是检查人，true是检查人，false不是检查人
	private GovernmentInspectBuLuPresenter presenter;
	private int taskId;
	private int recordId;
	/**
	 * Full item list from the last successful load. Search results live in list_select, and detail
	 * lookups map back to this list by item id.
	 */
	private  List<ItemsBean> list_task = new ArrayList<>();
	/**
	 * Same indexes as list_task. A null entry means the item has not been edited yet, and
	 * submitData skips it.
	 */
	private  List<GovernmentInspectItemBean> taskContentVO = new ArrayList<>();

	private int typePos;
	private List<BaseWheelViewBean> listBean = new ArrayList<>();
	private String hazardCode;
	private int checkType;
	private GovernmentInspectDetailAdapter mAdapter;

	private int typeList;
	/**
	 * Code of the last failed danger-list request. A successful load sets it back to 0.
	 */
	private int checkCode;
	private String message;
	private List<DangerListBean.ObjectBean> list_danger = new ArrayList<>();
	/**
	 * Base info parsed in showView. openTaskDetail and submitData read from it.
	 */
	private GovernmentInspectRecordDetailBean.ObjectBean bean;
	private List<ItemsBean> list_select = new ArrayList<>();


	@Override
	protected void bindMvp() {
		super.bindMvp();
		// Both presenters report back to this activity, which implements both view interfaces.
		dangerListPresenter = new MajorDangerListPresenter(this);
		presenter = new GovernmentInspectBuLuPresenter(this);
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_government_inspect_detail;
	}

	@Override
	public void initView() {
		super.initView();
		setTitleStr("补录专项检查");
		ll_type.setVisibility(View.GONE);
		titleLayout.setBackClickListener(v -> onBackClick(v));
		loadingDialog = new LoadingDialog(this, -1, null);
		// Needed for onEventCheckData to receive events. onDestroy unregisters it.
		EventBus.getDefault().register(this);
		// A missing extra falls back to 0 for both ids.
		taskId = getIntent().getIntExtra("taskId",0);
		recordId = getIntent().getIntExtra("recordId",0);
		userId = LoginUtil.getUserInfo().id;
		enterId = LoginUtil.getUserInfo().enterpriseId;
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new GovernmentInspectDetailAdapter();
		recycler_view.setAdapter(mAdapter);
		// Options for the check-type picker. typePos is the index of the chosen option in this
		// list.
		listBean.add(new BaseWheelViewBean(1,"企业自查"));
		listBean.add(new BaseWheelViewBean(2,"市级及以下检查"));
		listBean.add(new BaseWheelViewBean(3,"省级检查"));
		listBean.add(new BaseWheelViewBean(4,"部级检查 "));
		getData();
		mAdapter.setOnItemClickListener((adapter, view, position) -> openTaskDetail(adapter, view, position));
		et_search.addTextChangedListener(new TxtWatchListener() {
			@Override
			public void afterChange(String content) {
				// An empty query shows list_task again; list_select then points to that same list
				// object rather than a copy. Otherwise the filter is a case-sensitive substring
				// match on checkContent, and items with empty content are dropped. Nothing happens
				// while list_task is empty.
				if (TextUtils.isEmpty(content)) {
					if (list_task != null && list_task.size() > 0) {
						list_select = list_task;
						mAdapter.setNewData(list_select);
					}
				} else {
					if (list_task != null && list_task.size() > 0) {
						list_select = new ArrayList<>();
						for (ItemsBean outBean_task : list_task) {
							if (!TextUtils.isEmpty(outBean_task.getCheckContent())
									&& outBean_task.getCheckContent().indexOf(content) != -1) {
								list_select.add(outBean_task);
							}
						}
						mAdapter.setNewData(list_select);
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_commit: // 提交
				submitData();
				break;
			case R.id.tv_base: // 基础信息
				// While open, this hides the container and marks tv_base selected. The flag flips
				// after both.
				ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
				tv_base.setSelected(mBaseIsOpen);
				mBaseIsOpen = !mBaseIsOpen;
				break;
			case R.id.tv_check_type: // 检查类型
				selectCheckType();
				break;
			case R.id.tv_danger_name: // 重大隐患清单
				selectDangerList();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	private void onBackClick(View v) {
		onBackPressed();
	}

	private void getDangerListData(){
		// checkType 0 means no type has been picked yet, so no request is sent.
		if(checkType == 0){
			DebugUtil.toast("请先选择检查类型");
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
		map.put("taskId", taskId);
		map.put("taskType", checkType);
		DebugUtil.gsonString(map);
		dangerListPresenter.getData(map);
	}
	private void getData(){
		// onGetSuccess or onGetError dismisses this dialog.
		loadingDialog.show();
		Map<String, Object> map = new HashMap<>();
		map.put("taskId", taskId);
		map.put("recordId",recordId);
		presenter.getData(map);
	}
	// 打开隐患内容详情
	private void openTaskDetail(BaseQuickAdapter adapter, View view, int position) {

		// Only the inspector can open details. Adapter positions refer to the filtered list, so
		// the item's index is found in list_task by id. For example, an item shown at row 0 under
		// a search that sits at index 3 in list_task gives dataPosition 3. If no id matches, the
		// previous dataPosition is kept.
		if (isTaskUser) {
			for(int i = 0;i < list_task.size(); i++){
				if(list_task.get(i).getId() == mAdapter.getItem(position).getId()){
					dataPosition = i;
				}
			}
			DebugUtil.log("dataPosition: " + dataPosition);
			Intent intent = new Intent(GovernmentInspectBuLuActivity.this, GovernmentDetailListActivity.class);
			intent.putExtra("position", dataPosition); // 父类点击的位置
			// This is null until the item has been edited once.
			intent.putExtra("checkTaskDangers", taskContentVO.get(dataPosition)); // 子类里点击的内容详情
			intent.putExtra("bean",list_task.get(dataPosition));
			intent.putExtra("companyCode",bean.getCompanyCode());
			startActivity(intent);

		}
	}
	// 选择重大隐患清单
	private void applyDangerSelection(int pos, String dangerValue) {
		dangerListPosition = pos;
		// Only the code comes from list_danger; dangerValue is just the label shown.
		hazardCode = list_danger.get(pos).getDangerSourceNo();
		tv_danger_name.setText(dangerValue);
	}

	private void submitRecord(GovernmentInspectSubmitBean bean){
		loadingDialog.show();
		presenter.submitData(bean);
	}

	private void selectCheckType() {
		new BaseWheelViewBottomDialog(this, listBean, typePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
			@Override
			public void selected(int pos, String value,int type) {
				// A new check type clears the earlier hazard choice and reloads the danger list
				// for that type.
				typePos = pos;
				checkType = type;
				tv_check_type.setText(value);
				dangerListPosition = 0;
				hazardCode = "";

				tv_danger_name.setText("");
				getDangerListData();
			}
		}).show();
	}

	private void selectDangerList() {
		if(CollectionUtil.notEmpty(list_danger)) {
			List<String> list = new ArrayList<>();
			// Labels are built in list_danger order, so the wheel index pos picks
			// list_danger.get(pos) in applyDangerSelection.
			for(int i = 0; i < list_danger.size(); i++) {
				list.add(list_danger.get(i).getSourceName());
			}
			new WheelViewBottomDialog(this, list, dangerListPosition, (pos, dangerId) -> applyDangerSelection(pos, dangerId)).show();
		}else{
			DebugUtil.toast("暂无数据");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventCheckData(MainBus.Risks4 riskEvent) {
		DebugUtil.log("补录 riskEvent="+new com.google.gson.Gson().toJson(riskEvent));
		int position = riskEvent.position;
		GovernmentInspectItemBean bean = riskEvent.itemBean;
		taskContentVO.set(position,bean);
		int mPosition = 0;
		// Finds the adapter row with the same id, since the adapter may be showing a filtered
		// list. If no row matches, row 0 is used.
		for(int i = 0 ;i < mAdapter.getItemCount();i++){
			if(mAdapter.getItem(i).getId() == list_task.get(position).getId()){
				mPosition = i;
			}
		}
		DebugUtil.log("mPosition: "+mPosition);
		ItemsBean mData = mAdapter.getItem(mPosition);
		// The row keeps hasDanger 2 only when the returned item reports 2. A null item or any
		// other value sets it to 1.
		if (bean == null) {
			mData.hasDanger = 1;
		}else{
			if (bean.hasDanger == 2) {
				mData.hasDanger = 2;
			} else {
				mData.hasDanger = 1;
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGetDangerListError(int code, String message) {
		this.message = message;
		checkCode = code;
		DebugUtil.toast(message);
	}

	@Override
	public void onGetDangerListSuccess(List<DangerListBean.ObjectBean> data) {
		list_danger = data;
		checkCode = 0;
		// While typeList is not 1, a successful load opens the hazard picker right away. Choosing
		// a check type therefore leads straight into choosing a hazard.
		if (typeList != 1) {
			selectDangerList();
		}
	}

	@Override
	public void onGetSuccess(List<ItemsBean> data) {
		loadingDialog.dismiss();
		// The new list replaces the old one before showView binds it to the adapter.
		list_task = data;
		showView();

	}

	@Override
	public void onGetError(String code) {
		loadingDialog.dismiss();
		DebugUtil.toast(code);
	}

	@Override
	public void onSubmitSuccess(String data) {
		loadingDialog.dismiss();
		DebugUtil.toast(data);
		// Tells other subscribers the record was saved, then closes the screen.
		EventBus.getDefault().post(new MyEvent("governmentInspectBuLu"));
		finish();
	}

	@Override
	public void onSubmitError(String code) {
		loadingDialog.dismiss();
		DebugUtil.toast(code);
	}

	private void showView(){
		//判断当前用户是否是检查人
		String buluDetail = SPUtil.getString("buluDetail");
		Gson gson = new Gson();
		// Base info is read from the stored JSON, not from the list response.
		bean = gson.fromJson(buluDetail,GovernmentInspectRecordDetailBean.ObjectBean.class);// 基础信息

		// Anyone other than the task's inspector gets a read-only screen: the pickers are
		// disabled, submit is hidden, and openTaskDetail ignores item clicks.
		if(userId == bean.getTaskUserId()){
			isTaskUser = true;// 当前用户是检查人
		}else{
			isTaskUser = false;// 当前用户不是检查人
			tv_danger_name.setEnabled(false);
			tv_check_type.setEnabled(false);
			tv_commit.setVisibility(View.GONE);
		}

		tv_name.setText(StringUtil.empty(bean.getTaskName()));
		tv_describe.setText(StringUtil.empty(bean.getTaskContent()));

		// This local variable hides the checkType field and is only used for display, so the field
		// keeps its value.
		String checkType = StringUtil.empty(bean.getCheckType());
		tv_check_type.setText(WorkUtil.getCheckTypeString(checkType));

		String hazardName = StringUtil.empty(bean.getHazardName());

		tv_danger_name.setText(hazardName);
		if(CollectionUtil.notEmpty(list_task)){
			mAdapter.setNewData(list_task);

			// Pads with one null per item so set(position) in onEventCheckData has a slot to fill.
			// It only runs while the list is empty, so earlier edits are kept.
			if(CollectionUtil.isEmpty(taskContentVO)){
				for(int i =0; i < this.list_task.size(); i++){
					taskContentVO.add(null);
				}
			}
		}

	}

	private void submitData(){
		// Collects only the edited items, in list_task order.
		List<GovernmentInspectItemBean> list = new ArrayList<>();
		for(int i = 0; i < taskContentVO.size(); i++){
			if(taskContentVO.get(i) != null){
				list.add(taskContentVO.get(i));
			}
		}
		GovernmentInspectSubmitBean taskRecordVO = new GovernmentInspectSubmitBean();
		// checkDate is the device's current date at submit time, in yyyy-MM-dd form.
		String datetime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		taskRecordVO.checkDate = datetime;
		// The header fields are copied from the stored base info bean.
		taskRecordVO.checkType = bean.getCheckType();
		taskRecordVO.taskNo = bean.getTaskNo();
		taskRecordVO.companyCode = bean.getCompanyCode();
		taskRecordVO.enterId = bean.getEnterId();

		taskRecordVO.hazardCode = bean.getHazardCode();
		taskRecordVO.hazardName = bean.getHazardName();

		// The record id comes from the intent extra read in initView.
		taskRecordVO.id = recordId;
		taskRecordVO.items = list;
		taskRecordVO.taskId = bean.getTaskId();
		taskRecordVO.taskUserId = bean.getTaskUserId();
		taskRecordVO.taskUserName = bean.getTaskUserName();
		taskRecordVO.taskName = bean.getTaskName();

		DebugUtil.log("补录 submitBean="+new  com.google.gson.Gson().toJson(taskRecordVO));

		// Nothing is sent until the user confirms. submitRecord then shows the loading dialog and
		// calls the presenter.
		new CommonDialog(this, "提示", "是否提交数据？", "确定", "取消", () -> {
			submitRecord(taskRecordVO);
		}).show();
	}
}
