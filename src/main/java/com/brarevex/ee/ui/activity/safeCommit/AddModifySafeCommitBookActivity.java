/*
 * Shows a form for creating or editing a safety commitment record, and the "type" intent extra
 * picks the mode. In create mode NewSafeCommitBookPresenter is asked for a starting record keyed
 * by the user's enterprise id. Otherwise SafeCommitBookDetailPresenter loads the record named by
 * the "id" extra. The loaded SafeCommitBookItemBean is held in bean and copied into the widgets by
 * showView; submitData copies it back, validates it, asks for confirmation and sends it through
 * SafeCommitBookOperatePresenter. Each request method shows loadingDialog first, and each result
 * method dismisses it.
 */
package com.brarevex.ee.ui.activity.safeCommit;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.SafeCommitBookDetailView;
import com.brarevex.ee.iview.SafeCommitBookOperateView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;
import com.brarevex.ee.presenter.NewSafeCommitBookPresenter;
import com.brarevex.ee.presenter.SafeCommitBookDetailPresenter;
import com.brarevex.ee.presenter.SafeCommitBookOperatePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加/修改 安全承诺书
 */
public class AddModifySafeCommitBookActivity extends BaseActivity implements View.OnClickListener,
	SafeCommitBookDetailView,SafeCommitBookOperateView{

	/**
	 * All three presenters are built with this activity as their view: presenter loads an existing
	 * record, newPresenter loads data for create mode, and operatePresenter saves.
	 */
	private SafeCommitBookDetailPresenter presenter;
	private NewSafeCommitBookPresenter newPresenter;
	private SafeCommitBookOperatePresenter operatePresenter;

	@ViewInject(id = R.id.et_blindplateNumber)
	EditText et_blindplateNumber;

	@ViewInject(id = R.id.et_changedTaskNumber)
	EditText et_changedTaskNumber;

	@ViewInject(id = R.id.et_cleanTankNumber)
	EditText et_cleanTankNumber;

	@ViewInject(id = R.id.et_commitContent)
	EditText et_commitContent;


	@ViewInject(id = R.id.et_contractorNumber)
	EditText et_contractorNumber;

	@ViewInject(id = R.id.et_dangerProcessNumber)
	EditText et_dangerProcessNumber;

	@ViewInject(id = R.id.et_drainingNumber)
	EditText et_drainingNumber;

	@ViewInject(id = R.id.et_electricityworkNumber)
	EditText et_electricityworkNumber;

	@ViewInject(id = R.id.et_fire1Number)
	EditText et_fire1Number;

	@ViewInject(id = R.id.et_fire2Number)
	EditText et_fire2Number;

	@ViewInject(id = R.id.et_firesNumber)
	EditText et_firesNumber;

	@ViewInject(id = R.id.et_highworkNumber)
	EditText et_highworkNumber;

	@ViewInject(id = R.id.et_inspectionNumber)
	EditText et_inspectionNumber;

	@ViewInject(id = R.id.et_liftingworkNumber)
	EditText et_liftingworkNumber;


	@ViewInject(id = R.id.et_notWorkNumber)
	EditText et_notWorkNumber;


	@ViewInject(id = R.id.et_openParkingNumber)
	EditText et_openParkingNumber;

	@ViewInject(id = R.id.et_overhaulWorkNumber)
	EditText et_overhaulWorkNumber;

	@ViewInject(id = R.id.et_parkNumber)
	EditText et_parkNumber;

	@ViewInject(id = R.id.et_pourOutNumber)
	EditText et_pourOutNumber;

	@ViewInject(id = R.id.et_roadworkNumber)
	EditText et_roadworkNumber;

	@ViewInject(id = R.id.et_runNumber)
	EditText et_runNumber;

	@ViewInject(id = R.id.et_soilworkNumber)
	EditText et_soilworkNumber;

	@ViewInject(id = R.id.tv_spaceworkNumber)
	EditText et_spaceworkNumber;


	@ViewInject(id = R.id.et_testNumber)
	EditText et_testNumber;


	@ViewInject(id = R.id.et_unitsNumber)
	EditText et_unitsNumber;

	@ViewInject(id = R.id.et_workNumber)
	EditText et_workNumber;

	@ViewInject(id = R.id.et_commitment)
	EditText et_commitment;


	/**
	 * The tv_ fields flagged needClick are exactly the ids dispatched in onClick; apart from
	 * tv_submit, their text is set by pickers rather than typed.
	 */
	@ViewInject(id = R.id.tv_commitTime,needClick = true)
	TextView tv_commitTime;

	@ViewInject(id = R.id.tv_contractor,needClick = true)
	TextView tv_contractor;

	@ViewInject(id = R.id.tv_mhazards,needClick = true)
	TextView tv_mhazards;

	@ViewInject(id = R.id.tv_openParking,needClick = true)
	TextView tv_openParking;

	@ViewInject(id = R.id.tv_riskGrade,needClick = true)
	TextView tv_riskGrade;

	@ViewInject(id = R.id.tv_test,needClick = true)
	TextView tv_test;

	@ViewInject(id = R.id.tv_trialProduction,needClick = true)
	TextView tv_trialProduction;

	@ViewInject(id = R.id.tv_submit,needClick = true)
	TextView tv_submit;


	/**
	 * The record being edited stays null until onSuccess stores one, and submitData refuses to run
	 * while it is null. Its fields are overwritten in place on submit, and the same object is
	 * sent.
	 */
	private SafeCommitBookItemBean bean;

	
	/**
	 * 1: 新增，其他: 修改
	 */
	private int type;

	private String id;
	
	private LoadingDialog loadingDialog;

	/**
	 * Codes for the picker-driven fields, kept as strings as the bean stores them: "1"/"0" for the
	 * yes/no choices and "1" to "4" for riskGrade. showView fills them from the loaded bean, and a
	 * user pick replaces them.
	 */
	private String riskGrade;
	private String contractor;
	private String mhazards;
	private String openParking;
	private String test;
	private String trialProduction;


	/**
	 * Fixed picker options. The int given to each BaseWheelViewBean is the id passed back to the
	 * selection listener and stored as the code; for example, picking "一般风险" yields riskGrade "3".
	 */
	private List<BaseWheelViewBean> list_riskGrade = new ArrayList<>();
	private List<BaseWheelViewBean> list_state = new ArrayList<>();

	@Override
	protected void bindMvp() {
		presenter = new SafeCommitBookDetailPresenter(this);
		newPresenter = new NewSafeCommitBookPresenter(this);
		operatePresenter = new SafeCommitBookOperatePresenter(this);
	}



	/**
	 * Called only from the confirmation dialog in submitData. Type 1 posts a new record and any
	 * other value modifies the existing one; onOperateSuccess or onOperateError closes the dialog
	 * shown here.
	 */
	private void submitOrModifyData(){
		loadingDialog.show();
		if(type == 1){
			operatePresenter.submitData(bean);
		}else{
			operatePresenter.modifyData(bean);
		}
	}
	
	/**
	 * Edit mode requests the record whose id came from the intent, and the answer arrives in
	 * onSuccess or onError.
	 */
	private void getData(){
		loadingDialog.show();
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("id", id);
		presenter.getData(params);
	}


	/**
	 * In create mode the request carries the logged-in user's enterpriseId under "enterId" instead
	 * of a record id.
	 */
	private void getNewCommitData(){
		loadingDialog.show();
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
		newPresenter.getData(params);
	}
	
	@Override
	public void initView() {
		// A missing "type" extra reads as 0, which falls into edit mode like any value other than
		// 1.
		type = getIntent().getIntExtra("type", 0);
		setTitleStr(type == 1 ? "新增" : "修改");
		id = getIntent().getStringExtra("id");
		// Must be created before the load call below, because both load methods call
		// loadingDialog.show().
		loadingDialog = new LoadingDialog(this, -1, null);

		if(type == 1){
			getNewCommitData();
		}else{
			getData();
		}

		// The options are filled after the load request starts; they are only read when a picker
		// opens from a click, after initView returns.
		list_riskGrade.add(new BaseWheelViewBean(1,"高风险"));
		list_riskGrade.add(new BaseWheelViewBean(2,"较大风险"));
		list_riskGrade.add(new BaseWheelViewBean(3,"一般风险"));
		list_riskGrade.add(new BaseWheelViewBean(4,"低风险"));

		list_state.add(new BaseWheelViewBean(0,"否"));
		list_state.add(new BaseWheelViewBean(1,"是"));
	}

	private void selectRiskGrade(){
		new BaseWheelViewBottomDialog(this, list_riskGrade,0,new BaseWheelViewBottomDialog.ItemSelectedListener() {
			@Override
			public void selected(int index, String name, int id) {
				// The listener's id parameter shadows the activity's record id field; here it is
				// the picked option's id, turned into a string code.
				riskGrade = id+"";
				tv_riskGrade.setText(name);
			}
		}).show();
	}

	/**
	 * The type parameter shadows the activity's mode field and selects which yes/no field gets the
	 * pick: 1 contractor, 2 mhazards, 3 openParking, 4 test, 5 trialProduction, matching the calls
	 * in onClick. Any other value ignores the pick. Picking "是" stores "1", which showView maps
	 * back to the same label.
	 */
	private void selectState(final int type){
		new BaseWheelViewBottomDialog(this, list_state,0,new BaseWheelViewBottomDialog.ItemSelectedListener() {
			@Override
			public void selected(int index, String name, int id) {
				switch (type){
					case 1:
						contractor = id+"";
						tv_contractor.setText(name);
						break;
					case 2:
						mhazards = id+"";
						tv_mhazards.setText(name);
						break;
					case 3:
						openParking = id+"";
						tv_openParking.setText(name);
						break;
					case 4:
						test = id+"";
						tv_test.setText(name);
						break;
					case 5:
						trialProduction = id+"";
						tv_trialProduction.setText(name);
						break;
					default:
						break;
				}
			}
		}).show();
	}


	/**
	 * Copies every bean field into its widget. Each code-valued field is copied to its string
	 * field first, and its label is set only when the code is non-empty, so an unset choice keeps
	 * the layout's text. Any yes/no code other than "1" shows as "否".
	 */
	private void showView(){
		et_blindplateNumber.setText(StringUtil.empty(bean.blindplateNumber));

		et_changedTaskNumber.setText(StringUtil.empty(bean.changedTaskNumber));

		et_cleanTankNumber.setText(StringUtil.empty(bean.cleanTankNumber));

		et_commitment.setText(StringUtil.empty(bean.commitment));

		et_commitContent.setText(StringUtil.empty(bean.commitContent));

		tv_commitTime.setText(StringUtil.empty(bean.commitTime));

		contractor = StringUtil.empty(bean.contractor);
		if(!TextUtils.isEmpty(contractor)){
			tv_contractor.setText(TextUtils.equals(contractor,"1") ? "是" : "否");
		}

		et_contractorNumber.setText(StringUtil.empty(bean.contractorNumber));

		et_dangerProcessNumber.setText(StringUtil.empty(bean.dangerProcessNumber));

		et_electricityworkNumber.setText(StringUtil.empty(bean.electricityworkNumber));

		et_drainingNumber.setText(StringUtil.empty(bean.drainingNumber));

		et_fire1Number.setText(StringUtil.empty(bean.fire1Number));

		et_fire2Number.setText(StringUtil.empty(bean.fire2Number));

		et_firesNumber.setText(StringUtil.empty(bean.firesNumber));

		et_highworkNumber.setText(StringUtil.empty(bean.highworkNumber));

		et_inspectionNumber.setText(StringUtil.empty(bean.inspectionNumber));

		et_liftingworkNumber.setText(StringUtil.empty(bean.liftingworkNumber));

		mhazards = StringUtil.empty(bean.mhazards);
		if(!TextUtils.isEmpty(mhazards)){
			tv_mhazards.setText(TextUtils.equals(mhazards,"1") ? "是" : "否");
		}

		et_notWorkNumber.setText(StringUtil.empty(bean.notWorkNumber));

		openParking = StringUtil.empty(bean.openParking);
		if(!TextUtils.isEmpty(openParking)){
			tv_openParking.setText(TextUtils.equals(openParking,"1") ? "是" : "否");
		}

		et_openParkingNumber.setText(StringUtil.empty(bean.openParkingNumber));

		et_overhaulWorkNumber.setText(StringUtil.empty(bean.overhaulWorkNumber));

		et_parkNumber.setText(StringUtil.empty(bean.parkNumber));

		et_pourOutNumber.setText(StringUtil.empty(bean.pourOutNumber));

		// Unlike the yes/no fields, the grade label comes from WorkUtil rather than from
		// list_riskGrade.
		riskGrade = StringUtil.empty(bean.riskGrade);
		if(!TextUtils.isEmpty(riskGrade)){
			tv_riskGrade.setText(WorkUtil.getRiskGradeString(riskGrade));
		}

		et_roadworkNumber.setText(StringUtil.empty(bean.roadworkNumber));

		et_runNumber.setText(StringUtil.empty(bean.runNumber));

		et_soilworkNumber.setText(StringUtil.empty(bean.soilworkNumber));

		et_spaceworkNumber.setText(StringUtil.empty(bean.spaceworkNumber));

		test = StringUtil.empty(bean.test);
		if(!TextUtils.isEmpty(test)){
			tv_test.setText(TextUtils.equals(test,"1") ? "是" : "否");
		}

		et_testNumber.setText(StringUtil.empty(bean.testNumber));


		trialProduction = StringUtil.empty(bean.trialProduction);
		if(!TextUtils.isEmpty(trialProduction)){
			tv_trialProduction.setText(TextUtils.equals(trialProduction,"1") ? "是" : "否");
		}

		et_unitsNumber.setText(StringUtil.empty(bean.unitsNumber));

		et_workNumber.setText(StringUtil.empty(bean.workNumber));

	}

	/**
	 * The checks run in order and stop at the first failure with a toast: loaded record,
	 * commitment content, commitment time, major-hazard choice, trial choice. No other field is
	 * checked, so riskGrade, contractor, openParking, trialProduction and all typed numbers may be
	 * empty.
	 */
	private void submitData(){
		if(bean == null){
			DebugUtil.toast("数据未加载");
			return;
		}
		String commitContent = et_commitContent.getText().toString();
		if(TextUtils.isEmpty(commitContent)){
			DebugUtil.toast("请输入承诺内容");
			return;
		}

		String commitTime = tv_commitTime.getText().toString();
		if(TextUtils.isEmpty(commitTime)){
			DebugUtil.toast("请选择承诺时间");
			return;
		}

		if(TextUtils.isEmpty(mhazards)){
			DebugUtil.toast("请选择有无重大隐患");
			return;
		}

		if(TextUtils.isEmpty(test)){
			DebugUtil.toast("请选择是否开展中(扩)试");
			return;
		}

		// Every form value is written into bean before confirmation, so cancelling the dialog
		// leaves bean changed but sends nothing. The next submit rewrites the same fields.
		bean.blindplateNumber = et_blindplateNumber.getText().toString();
		bean.changedTaskNumber = et_changedTaskNumber.getText().toString();
		bean.cleanTankNumber = et_cleanTankNumber.getText().toString();
		bean.commitment = et_commitment.getText().toString();
		bean.commitContent = commitContent;
		bean.commitTime = commitTime;
		bean.contractor = contractor;
		bean.contractorNumber = et_contractorNumber.getText().toString();
		bean.dangerProcessNumber = et_dangerProcessNumber.getText().toString();
		bean.electricityworkNumber = et_electricityworkNumber.getText().toString();
		bean.drainingNumber = et_drainingNumber.getText().toString();
		bean.fire1Number = et_fire1Number.getText().toString();
		bean.fire2Number = et_fire2Number.getText().toString();
		bean.firesNumber= et_firesNumber.getText().toString();
		bean.highworkNumber= et_highworkNumber.getText().toString();
		bean.inspectionNumber= et_inspectionNumber.getText().toString();
		bean.liftingworkNumber= et_liftingworkNumber.getText().toString();
		bean.mhazards = mhazards;
		bean.notWorkNumber = et_notWorkNumber.getText().toString();
		bean.openParking = openParking;
		bean.openParkingNumber = et_openParkingNumber.getText().toString();
		bean.overhaulWorkNumber = et_overhaulWorkNumber.getText().toString();
		bean.parkNumber = et_parkNumber.getText().toString();
		bean.pourOutNumber = et_pourOutNumber.getText().toString();
		bean.riskGrade = riskGrade;
		bean.roadworkNumber = et_roadworkNumber.getText().toString();
		bean.runNumber = et_runNumber.getText().toString();
		bean.soilworkNumber = et_soilworkNumber.getText().toString();
		bean.spaceworkNumber = et_spaceworkNumber.getText().toString();
		bean.test = test;
		bean.testNumber = et_testNumber.getText().toString();
		bean.trialProduction = trialProduction;
		bean.unitsNumber = et_unitsNumber.getText().toString();
		bean.workNumber = et_workNumber.getText().toString();

		// Logs the outgoing record as JSON for debugging before asking the user to confirm.
		Gson gson = new Gson();
		DebugUtil.log(gson.toJson(bean));

		// The save request starts only from the dialog's confirm action.
		new CommonDialog(this, "提示", "是否提交?", "确定", "取消",
				() -> submitOrModifyData()).show();


	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_safe_commit_book_add;
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_commitTime:
			// The picked time string is written to tv_commitTime, which submitData later reads as
			// commitTime and requires to be non-empty.
			new TimePickerSelectUtil(this, 4, new TimePickerSelectUtil.TimePickClick() {
				@Override
				public void timeClick(String time) {
					tv_commitTime.setText(time);
				}
			});
			break;

			case R.id.tv_riskGrade:
				selectRiskGrade();
				break;

			case R.id.tv_contractor:
				selectState(1);
				break;

			case R.id.tv_mhazards:
				selectState(2);
				break;

			case R.id.tv_openParking:
				selectState(3);
				break;

			case R.id.tv_test:
				selectState(4);
				break;

			case R.id.tv_trialProduction:
				selectState(5);
				break;

			case R.id.tv_submit:
				submitData();
				break;
		default:
			break;
		}
	}


	/**
	 * Replaces bean with the loaded record and fills the form; this is the only place bean is
	 * assigned.
	 */
	@Override
	public void onSuccess(SafeCommitBookItemBean bean) {
		loadingDialog.dismiss();
		this.bean = bean;
		showView();
	}

	/**
	 * A load failure dismisses the dialog and shows the message; bean stays as it was, so submit
	 * keeps refusing if nothing was ever loaded.
	 */
	@Override
	public void onError(String msg) {
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	/**
	 * After a save succeeds, posts a MyEvent tagged "SafeCommitBook" on the default EventBus for
	 * any subscriber to react to, then closes the screen.
	 */
	@Override
	public void onOperateSuccess(String msg) {
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
		EventBus.getDefault().post(new MyEvent("SafeCommitBook"));
		finish();
	}

	/**
	 * A failed save keeps the screen open with the form as entered, so the user can submit again.
	 */
	@Override
	public void onOperateError(String msg) {
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}
}
