/*
 * Lets the user record, for each person on a job ticket, the tools carried out and the out time,
 * then submits the whole list. initView takes the parcelable list from the intent, gives every
 * entry at least one blank out-tool row, inflates one card per entry and asks the abnormal-type
 * presenter for the unit names used by the unit picker. While the user edits, the on-screen fields
 * hold the current values. Before any row is added or removed, and before submit, their text is
 * copied back into list_add, and then only that entry's out-tool rows are rebuilt. Submit
 * validates, asks for confirmation and sends list_add through JobTicketAddToolPresenter; on
 * success the screen returns RESULT_OK and closes.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.AbnormalTypeView;
import com.brarevex.ee.iview.JobTicketAddToolView;
import com.brarevex.ee.modle.bean.AbnormalTypeBean;
import com.brarevex.ee.modle.bean.AddInToolListBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolListBean;
import com.brarevex.ee.modle.bean.AddOutToolListBean;
import com.brarevex.ee.presenter.AbnormalTypePresenter;
import com.brarevex.ee.presenter.JobTicketAddToolPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * 类描述:新增作业票 添加器具
  */
public class AddOutToolActivity extends BaseActivity implements View.OnClickListener, AbnormalTypeView, JobTicketAddToolView {

	@ViewInject(id = R.id.tv_submit, needClick = true)
	TextView tv_submit;

	@ViewInject(id = R.id.ll_add_all)
	LinearLayout ll_add_all;

	@ViewInject(id = R.id.scroll_view)
	NestedScrollView scroll_view;

	private JobTicketAddToolPresenter presenter;

	/**
	 * One bean per person, replaced in initView by the intent extra; the rendered cards and the
	 * submitted payload both follow its order, so card i belongs to entry i.
	 */
	private ArrayList<AddJobTicketToolListBean> list_add = new ArrayList<>();

	private AbnormalTypePresenter abnormalTypePresenter;

	/**
	 * Unit names for the picker; null until the unit request succeeds, so the picker shows a toast
	 * until then.
	 */
	private List<String> list_unit;

	private LoadingDialog loadingDialog;

	@Override
	protected void bindMvp() {
		abnormalTypePresenter = new AbnormalTypePresenter(this);
		presenter = new JobTicketAddToolPresenter(this);
	}

	@Override
	public void initView() {
		setTitleStr("人员器具登记");
		list_add = getIntent().getParcelableArrayListExtra("zyLimitToolList");
		loadingDialog = new LoadingDialog(this,-1,null);
		addNewItem();
		// Blank rows are added before rendering so each card starts with at least one editable
		// out-tool row.
		addAllView();
		// Units load asynchronously, so the picker can be opened before this request completes.
		getUnitData();
	}

	/**
	 * 确保每条记录至少有一个空的带出器具
	 */
	private void addNewItem(){
		for (int i = 0; i < list_add.size(); i++) {
			AddJobTicketToolListBean addJobTicketToolListBean = list_add.get(i);
			// A null list is replaced so the blank row, and later add and remove calls, have a
			// list to work on.
			if(addJobTicketToolListBean.zyLimitOutToolList == null){
				addJobTicketToolListBean.zyLimitOutToolList =  new ArrayList<>();
			}
			if(addJobTicketToolListBean.zyLimitOutToolList.isEmpty()){
				addJobTicketToolListBean.zyLimitOutToolList.add(new AddOutToolListBean("","",""));
			}
		}
	}

	private void getUnitData(){
		Map<String,Object> map = new HashMap<>();
		map.put("dtype","limitToolUnit");
		abnormalTypePresenter.getAbnormalType(map);
	}

	@Override
	public void onAbnormalTypeSuccess(List<AbnormalTypeBean.ObjectBean> list) {
		// Rebuilt on each response; a null or empty result leaves an empty list, which
		// showUnitPicker treats like no data.
		list_unit = new ArrayList<>();
		if(CollectionUtil.notEmpty(list)){
			for (int i = 0; i < list.size(); i++) {
				list_unit.add(list.get(i).getDname());
			}
		}
	}

	@Override
	public void onAbnormalTypeError(String errorMsg) {
		DebugUtil.toast(errorMsg);
	}

	private void addAllView(){
		// Clearing first keeps the card count equal to list_add.size(), which the save and refresh
		// methods rely on when they look up card i.
		ll_add_all.removeAllViews();
		for (int i = 0; i < list_add.size() ; i++) {
			final AddJobTicketToolListBean addJobTicketToolListBean = list_add.get(i);
			View view_result = LayoutInflater.from(this).inflate(R.layout.job_ticket_add_out_tool,null);
			TextView tv_name = view_result.findViewById(R.id.tv_name);
			TextView tv_in_time = view_result.findViewById(R.id.tv_in_time);
			TextView tv_out_time = view_result.findViewById(R.id.tv_out_time);
			LinearLayout ll_in_tool = view_result.findViewById(R.id.ll_in_tool);
			LinearLayout ll_out_tool = view_result.findViewById(R.id.ll_out_tool);
			TextView tv_add_out = view_result.findViewById(R.id.tv_add_out);


			tv_name.setText(addJobTicketToolListBean.userName);
			tv_in_time.setText(addJobTicketToolListBean.inTime);
			tv_out_time.setText(addJobTicketToolListBean.outTime);
			// In-tool rows are shown as read-only text; an entry with none leaves that section
			// empty.
			if(CollectionUtil.notEmpty(addJobTicketToolListBean.zyLimitInToolList)){
				addInToolViews(ll_in_tool,addJobTicketToolListBean.zyLimitInToolList,i);
			}
			if(CollectionUtil.notEmpty(addJobTicketToolListBean.zyLimitOutToolList)){
				addOutToolViews(ll_out_tool,addJobTicketToolListBean.zyLimitOutToolList,i);
			}

			final int index = i;
			// index is captured per card so the button adds a row to the right entry; the out-time
			// listener writes straight into this card's TextView.
			tv_add_out.setOnClickListener(v -> addBlankOutTool(index, v));
			tv_out_time.setOnClickListener(v -> pickOutTime(tv_out_time, v));

			ll_add_all.addView(view_result);
		}
	}

	private void addInToolViews(LinearLayout view_data, List<AddInToolListBean> list, int parentIndex) {
		view_data.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			AddInToolListBean bean = list.get(i);
			View itemView = LayoutInflater.from(this).inflate(R.layout.layout_show_tool_list, null);
			TextView tv_name = itemView.findViewById(R.id.tv_name);
			TextView tv_number = itemView.findViewById(R.id.tv_number);
			TextView tv_unit = itemView.findViewById(R.id.tv_unit);

			tv_name.setText(bean.inToolName);
			tv_number.setText(bean.inToolCount);
			tv_unit.setText(bean.inToolUnit);

			view_data.addView(itemView);
		}
	}

	private void addOutToolViews(LinearLayout view_data, List<AddOutToolListBean> list, int parentIndex) {
		// Clearing and re-inflating gives every row fresh listeners whose captured positions match
		// the list after an add or a remove.
		view_data.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			AddOutToolListBean bean = list.get(i);
			View itemView = LayoutInflater.from(this).inflate(R.layout.layout_add_tool_list, null);

			EditText et_name = itemView.findViewById(R.id.et_name);
			EditText et_number = itemView.findViewById(R.id.et_number);
			EditText et_unit = itemView.findViewById(R.id.et_unit);
			ImageView iv_unit = itemView.findViewById(R.id.iv_unit);
			ImageView iv_delete = itemView.findViewById(R.id.iv_delete);

			et_name.setText(bean.outToolName);
			et_number.setText(bean.outToolCount);
			et_unit.setText(bean.outToolUnit);

			iv_unit.setOnClickListener(view -> showUnitPicker(et_unit, view));

			final int index = i;
			// index and parentIndex are positions at render time; they stay correct because every
			// add or remove rebuilds this entry's rows.
			iv_delete.setOnClickListener(view -> removeOutTool(itemView, parentIndex, index, view));

			view_data.addView(itemView);
		}
	}

	private void addBlankOutTool(int index, View view) {
		// Copying the entry's text first keeps what the user typed, because the rebuild
		// re-inflates rows from the beans.
		saveJobTicketDataFromView(index);
		list_add.get(index).zyLimitOutToolList.add(new AddOutToolListBean("","",""));
		refreshSingleJobTicketTools(index);
	}

	private void pickOutTime(TextView tv_out_time, View view) {
		new TimePickerSelectUtil(this, 4, new TimePickerSelectUtil.TimePickClick() {
			@Override
			public void timeClick(String time) {
				// Only the TextView changes; the bean's outTime is set when the entry is next
				// saved from the view.
				tv_out_time.setText(time);
			}
		});
	}

	private void showUnitPicker(EditText et_unit, View view) {
		if(CollectionUtil.notEmpty(list_unit)){
			// Opens with the first unit selected and puts the chosen name into this row's unit
			// field.
			WheelViewBottomDialog dialog = new WheelViewBottomDialog(this,list_unit,0,(index,data)-> et_unit.setText(data));
			dialog.show();
		}else{
			DebugUtil.toast("暂无数据！");
		}
	}

	/**
	 * Copies the entry's visible text, drops this row's bean, and re-renders the entry. Removing the last row
	 * leaves the entry with no rows, and validation then checks only its out time.
	 */
	private void removeOutTool(View itemView, int parentIndex, int index, View view) {
		saveJobTicketDataFromView(parentIndex);
		// Trace: with rows A, B, C, deleting B (index 1) saves A, B, C, removes B, and rebuilds
		// the rows as A and C with indexes 0 and 1.
		list_add.get(parentIndex).zyLimitOutToolList.remove(index);
		refreshSingleJobTicketTools(parentIndex);
	}

	private void refreshSingleJobTicketTools(int parentIndex) {
		// Skips an index with no card, so a refresh never reaches past the rendered cards.
		if (parentIndex >= ll_add_all.getChildCount()) {
			return;
		}
		View parentView = ll_add_all.getChildAt(parentIndex);
		LinearLayout ll_out_tool = parentView.findViewById(R.id.ll_out_tool);
		addOutToolViews(ll_out_tool, list_add.get(parentIndex).zyLimitOutToolList, parentIndex);
	}

	private void saveAllDataFromViews(){
		for (int i = 0; i < ll_add_all.getChildCount(); i++) {
			saveJobTicketDataFromView(i);
		}
	}

	private void saveJobTicketDataFromView(int index){
		// Returns without change when either the card or the bean is missing for this index.
		if (index >= ll_add_all.getChildCount() || index >= list_add.size()) {
			return;
		}
		View view_result = ll_add_all.getChildAt(index);
		TextView tv_out_time = view_result.findViewById(R.id.tv_out_time);
		LinearLayout ll_out_tool = view_result.findViewById(R.id.ll_out_tool);

		list_add.get(index).outTime = tv_out_time.getText().toString();
		int toolChildCount = ll_out_tool.getChildCount();
		List<AddOutToolListBean> list_out_tool = list_add.get(index).zyLimitOutToolList;
		// Resizes the bean list to the number of row views so row i maps to bean i. For example, 3
		// rows and 2 beans adds one blank bean, and 2 rows and 3 beans drops the last bean. A null
		// or empty list is left as is and its rows are not read.
		if(CollectionUtil.notEmpty(list_out_tool)){
			while (list_out_tool.size() < toolChildCount) {
				list_out_tool.add(new AddOutToolListBean("", "", ""));
			}
			while (list_out_tool.size() > toolChildCount) {
				list_out_tool.remove(list_out_tool.size() - 1);
			}
			for (int i = 0; i < toolChildCount; i++) {
				View toolView = ll_out_tool.getChildAt(i);
				saveToolDataFromView(toolView, index, i);
			}
		}
	}

	private void saveToolDataFromView(View toolView, int parentIndex, int index){
		EditText et_name = toolView.findViewById(R.id.et_name);
		EditText et_number = toolView.findViewById(R.id.et_number);
		EditText et_unit = toolView.findViewById(R.id.et_unit);

		// The field lookups happen first, but nothing is written when the position is past the
		// bean list.
		if(parentIndex >= list_add.size() || index >= list_add.get(parentIndex).zyLimitOutToolList.size()){
			return;
		}
		AddOutToolListBean addOutToolListBean = list_add.get(parentIndex).zyLimitOutToolList.get(index);
		addOutToolListBean.outToolName = et_name.getText().toString();
		addOutToolListBean.outToolCount = et_number.getText().toString();
		addOutToolListBean.outToolUnit = et_unit.getText().toString();
	}

	@Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_add_out_tool;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
			case R.id.tv_submit:
				// The views hold the latest edits, so they are copied into list_add before
				// logging, validating and sending.
				saveAllDataFromViews();
				DebugUtil.log(new Gson().toJson(list_add));
				if(validateAllData()){
					// The request goes out only after the user confirms; the loading dialog stays
					// up until onAddSuccess or onAddError.
					new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
						@Override
						public void onCommitClick() {
							loadingDialog.show();
							presenter.addOutTool(list_add);
						}
					}).show();
				}
				break;
        }
    }

	private boolean validateAllData(){
		for (int i = 0; i < list_add.size(); i++) {
			AddJobTicketToolListBean addJobTicketToolListBean = list_add.get(i);
			// An entry fails when StringUtil.empty gives an empty string for its out time; the
			// first failing entry or row shows one toast and stops the check.
			if (StringUtil.empty(addJobTicketToolListBean.outTime).equals("")) {
				DebugUtil.toast("请填写完整信息");
				return false;
			}
			List<AddOutToolListBean> list_out_tool = addJobTicketToolListBean.zyLimitOutToolList;
			if(CollectionUtil.notEmpty(list_out_tool)){
				for (int j = 0; j < list_out_tool.size(); j++) {
					AddOutToolListBean addOutToolListBean = list_out_tool.get(j);
					// Each out-tool row needs a name, a count and a unit; one missing field
					// rejects the whole submit.
					if (StringUtil.empty(addOutToolListBean.outToolName).equals("") ||
							StringUtil.empty(addOutToolListBean.outToolCount).equals("") ||
							StringUtil.empty(addOutToolListBean.outToolUnit).equals("")) {
						DebugUtil.toast("请填写完整信息");
						return false;
					}
				}
			}
		}
		return true;
	}

	@Override
	public void onAddSuccess(String msg) {
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
		// Returns RESULT_OK with an empty intent so the caller can react before this screen
		// closes.
		setResult(RESULT_OK,new Intent());
		finish();
	}

	@Override
	public void onAddError(String msg) {
		loadingDialog.dismiss();
		// The screen stays open with the user's edits so the user can submit again.
		DebugUtil.toast(msg);
	}
}
