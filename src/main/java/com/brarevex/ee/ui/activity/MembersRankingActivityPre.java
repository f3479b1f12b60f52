/*
 * Shows a member's own task and hidden counts for a chosen period, a colored status icon, and a
 * member list fed by MembersPresenter. init resolves enterpriseId, userId and userName, falling
 * back to login info, and builds the period dialog. initView creates the adapter and starts an
 * automatic refresh that calls getData. Choosing a period or tapping search also calls getData.
 * The presenter answers through getMembersOk or getMembersError, and both dismiss the loading
 * dialog and end the refresh animation.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.MembersIView;
import com.brarevex.ee.modle.adapter.MembersRankingAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MembersRecord;
import com.brarevex.ee.presenter.MembersPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.MembersRankingDialog;
import com.brarevex.ee.ui.widget.WheelViewStatisticsBottomDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.List;

public class MembersRankingActivityPre extends BaseActivity implements View.OnClickListener, MembersIView {
	public static final String TAG = "MembersRankingActivity";
	@ViewInject(id = R.id.ll_self,needClick = true)
	private LinearLayout ll_self;
	@ViewInject(id = R.id.tv_dept)
	private TextView tv_dept;
	@ViewInject(id = R.id.tv_name)
	private TextView tv_name;
	@ViewInject(id = R.id.tv_approve)
	private TextView tv_approve;
	@ViewInject(id = R.id.tv1)
	private TextView tv1;
	@ViewInject(id = R.id.tv2)
	private TextView tv2;
	@ViewInject(id = R.id.tv3)
	private TextView tv3;
	@ViewInject(id = R.id.tv4)
	private TextView tv4;
	@ViewInject(id = R.id.tv5)
	private TextView tv5;
	@ViewInject(id = R.id.tv6)
	private TextView tv6;
	@ViewInject(id = R.id.tv4_task_out)
	private TextView tv4_task_out;
	@ViewInject(id = R.id.tv5_task_out)
	private TextView tv5_task_out;
	@ViewInject(id = R.id.tv_time,needClick = true)
	private TextView tv_time;
	@ViewInject(id = R.id.tv_search,needClick = true)
	private TextView tv_search;
	@ViewInject(id = R.id.et_name)
	private EditText et_name;
	@ViewInject(id = R.id.iv_people)
	private ImageView iv_people;
	@ViewInject(id = R.id.recycler_view)
	private RecyclerView recycler_view;
	@ViewInject(id = R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.tv_year_on_year,needClick = true)
	private TextView tv_year_on_year;

	private WheelViewStatisticsBottomDialog timeDialog;
	private LoadingDialog loadingDialog;

	private MembersRankingAdapter myadapter;
	private MembersPresenter presenter;
	private String userId = "";
	private String userName = "";
	private String enterpriseId = "";
	
	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.members_ranking_activity;
	}

	/**
	 * Opens a MembersRankingDialog with a confirm label, whichever right-side button was tapped.
	 */
	private void showRankingDialog(int buttonType, View view) {
		new MembersRankingDialog( MembersRankingActivityPre.this, "确认", null).show();
	}

	
	@Override
	public void init() {
		Intent intent = getIntent();
		if(intent != null) {
			enterpriseId = intent.getStringExtra("enterpriseId");
			userId = intent.getStringExtra("userId");
			userName = intent.getStringExtra("userName");
		}
		// Login info replaces all three values only when the intent gave no enterpriseId. In that
		// case any userId or userName from the intent is overwritten too.
		if(TextUtils.isEmpty(enterpriseId)) {
			LoginRecord.object userInfo = LoginUtil.getUserInfo();
			if(userInfo != null) {
				userId = userInfo.id + "";
				userName = userInfo.userName + "";
				enterpriseId = userInfo.enterpriseId + "";
			}
		}
		setTitleStr("人员分级管控网格");
		// One question-mark image button on the right, whose tap opens the help dialog.
		setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.ic_question),
				this::showRankingDialog);
		loadingDialog = new LoadingDialog(this, -1,null);
		timeDialog = new WheelViewStatisticsBottomDialog(true, this, this::onTimeSelected);
		// Starts with the dialog's default year and period labels. getTime reads the dialog
		// itself, not this text.
		tv_time.setText(timeDialog.getYearLabel() + timeDialog.getPeriodLabel());
	}

	/**
	 * Called after a period is picked. It relabels the field, shows the loading dialog and
	 * reloads.
	 */
	private void onTimeSelected(String yearLabel, String periodLabel) {
		tv_time.setText(yearLabel + periodLabel);
		loadingDialog.show();
		getData();
	}

	@Override
	protected void bindMvp() {
		presenter = new MembersPresenter(this);
	}

	@Override
	public void initView() {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		recycler_view.setLayoutManager(manager);
		// userId must hold a decimal integer by now, or parseInt throws NumberFormatException.
		myadapter = new MembersRankingAdapter(this, Integer.parseInt(userId), enterpriseId);
		recycler_view.setAdapter(myadapter);

		refreshLayout.setOnRefreshListener(this::onRefreshRequested);
		// Triggers the first load: the automatic refresh invokes onRefreshRequested, which calls
		// getData.
		refreshLayout.autoRefresh(200,100,1,false);
	}

	private void onRefreshRequested(RefreshLayout refreshLayout) {
		getData();
	}

	private void getData(){
		// The name filter is sent untrimmed, and the period comes from getTime, which may be null.
		presenter.getDirectMembers(enterpriseId,userId,getTime(),et_name.getText().toString());
	}

	/**
	 * Builds a year-month string from the dialog's selection, padding single-digit months. For
	 * year Y and period "3月" it returns "Y-03", and for "12月" it returns "Y-12". A period label
	 * without 月 returns null, as does a month part that does not parse, because the exception is
	 * caught.
	 */
	public String getTime() {
		String month_with_string = timeDialog.getPeriodLabel();

		String time = null;

		String year = timeDialog.getYear()+"";
		try{
			if(month_with_string.contains("月")){
				int month_int = Integer.parseInt(month_with_string.replace("月",""));
				time = year + "-" + (month_int < 10 ? "0" + month_int : month_int + "");
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return time;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_self:
				// Opens the member's own list with the id, the enterprise and the current getTime
				// value as string extras.
				IntentUtil.startActivityWithThreeString(this,UserXjListActivity.class,"id",""+userId,"enterpriseId",""+enterpriseId,"time",getTime());
				break;
			case R.id.tv_time:
				timeDialog.show();
				break;
			case R.id.tv_search:
				loadingDialog.show();
				getData();
				break;
			case R.id.tv_year_on_year:
				IntentUtil.startActivityWithTwoString(this,YearOnYearGriddingActivity.class,"userId",userId,"userName",userName);
				break;
		}
	}
	
	/**
	 * Fills the list before the null check, so the list refreshes even when no header data came
	 * back.
	 */
	@Override
	public void getMembersOk(List<AnyItem> list, MembersRecord.ObjectBean objectBean) {
		loadingDialog.dismiss();
		refreshLayout.finishRefresh(200);
		myadapter.setDatas(list);
		if(objectBean == null){
			return;
		}

		// For TextViews set to marquee ellipsizing, being selected is what starts long text
		// scrolling.
		tv_dept.setSelected(true);
		tv_name.setSelected(true);
		tv_approve.setSelected(true);

		tv_dept.setText(objectBean.organName);
		tv_name.setText(objectBean.userName);
		// appoName is wrapped in full-width parentheses, or shown as nothing when empty.
		tv_approve.setText(!TextUtils.isEmpty(objectBean.appoName) ? "（" + objectBean.appoName + "）" : "");


		tv1.setText(objectBean.currentCountTask + "");
		tv2.setText(objectBean.monthCountTask + "");

		tv3.setText(objectBean.monthCountHidden + "");

		tv4.setText(objectBean.currentAchieveTask + "");
		tv5.setText(objectBean.monthAchieveTask + "");
		tv6.setText(objectBean.monthAchieveHidden + "");

		// Out-of-task inspection counts appear in parentheses only when positive. Otherwise the
		// view is hidden and its text cleared.
		if(objectBean.taskOutInspCntCurrent>0){
			tv4_task_out.setVisibility(View.VISIBLE);
			tv4_task_out.setText("(" + objectBean.taskOutInspCntCurrent + ")");
		}else{
			tv4_task_out.setVisibility(View.GONE);
			tv4_task_out.setText("");
		}

		if(objectBean.taskOutInspCnt>0){
			tv5_task_out.setVisibility(View.VISIBLE);
			tv5_task_out.setText("(" + objectBean.taskOutInspCnt+ ")");
		}else{
			tv5_task_out.setVisibility(View.GONE);
			tv5_task_out.setText("");
		}
		// rate = (monthAchieveTask + taskOutInspCnt) * 100 / ((monthCountTask - currentCountTask)
		// + taskOutInspCnt), using float division. For example, 12 month tasks with 2 current and
		// 0 out-of-task give 10, and 7 achieved gives 70, shown orange. A denominator of 0 or less
		// skips the division and counts as 100.
		float rate = 100;
		int monthCount = (objectBean.monthCountTask - objectBean.currentCountTask) + objectBean.taskOutInspCnt;
		if(monthCount > 0){
			int monthAchieve = objectBean.monthAchieveTask + objectBean.taskOutInspCnt;
			rate = (monthAchieve * 100f / monthCount);
		}else{
			rate = 100;
		}
		// Thresholds: below 60 red, 60 to under 80 orange, 80 to under 90 yellow, 90 and above
		// green.
		if(rate < 60){
			iv_people.setImageResource(R.drawable.ic_person_red);
		}else if(rate < 80){
			iv_people.setImageResource(R.drawable.ic_person_orange);
		}else if(rate < 90){
			iv_people.setImageResource(R.drawable.ic_person_yellow);
		}else{
			iv_people.setImageResource(R.drawable.ic_person_green);
		}
	}

	@Override
	public void getMembersError(String msg) {
		loadingDialog.dismiss();
		refreshLayout.finishRefresh(200);
		DebugUtil.toast(msg);
		myadapter.setErrorHolder();
	}
}
