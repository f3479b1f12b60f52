/*
 * Shows the shift-confirmation screen for a clock-in: the signed-in user's name and organisation,
 * today's date, and the user's duty shifts fetched through ClassesConfirmPresenter. The FaceEntry
 * taken from the launching Intent is passed unchanged to CaptureActivity when the user continues.
 * The presenter answers through onGetOnDutySuccess or onGetOnDutyError, and each callback closes
 * the loading dialog opened in initData. initData and initView both read mUserInfo, so they depend
 * on init having run first.
 */
package com.brarevex.ee.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IClassesConfirmView;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;
import com.brarevex.ee.presenter.ClassesConfirmPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;

import java.util.List;

/**
 * 打卡, 班次确认
 */
public class ClassesConfirmActivity extends BaseActivity implements IClassesConfirmView, View.OnClickListener {

	/**
	 * needClick = true marks the view for click wiring, so this activity's onClick receives its
	 * taps.
	 */
	@ViewInject(id = R.id.tv_cancel, needClick = true)
	private TextView tv_cancel;
	@ViewInject(id = R.id.tv_name)
	private TextView tv_name;
	@ViewInject(id = R.id.tv_time)
	private TextView tv_time;
	@ViewInject(id = R.id.recycler_view)
	private RecyclerView recycler_view;
	@ViewInject(id = R.id.tv_tip1)
	private TextView tv_tip1;
	@ViewInject(id = R.id.tv_tip2)
	private TextView tv_tip2;
	@ViewInject(id = R.id.tv_continue, needClick = true)
	private TextView tv_continue;
	private ClassesConfirmPresenter mPresenter;
	private LoginRecord.object mUserInfo;
	/**
	 * Read in bindMvp and only forwarded to CaptureActivity. It stays null when the activity is
	 * started without an Intent.
	 */
	private FaceEntry mEntry;

	/**
	 * Puts the entry under the key "entryType", which is the key bindMvp reads back with
	 * getParcelableExtra.
	 */
	public static void start(Context context, FaceEntry entryType) {
		Intent intent = new Intent(context, ClassesConfirmActivity.class);
		intent.putExtra("entryType", entryType);
		context.startActivity(intent);
	}

	@Override
	protected void bindMvp() {
		mPresenter = new ClassesConfirmPresenter(this);
		Intent intent = getIntent();
		if(intent != null){
			mEntry = intent.getParcelableExtra("entryType");
		}
	}

	@Override
	public void init() {
		setTitleStr("班次确认");
		mUserInfo = LoginUtil.getUserInfo();

	}

	@Override
	public void initData() {
		loadingDialog.show();
		// The request is keyed by the user's enterprise id and user id. The dialog shown here is
		// closed in both presenter callbacks.
		mPresenter.getDeviceDetailData(mUserInfo.enterpriseId, mUserInfo.id);
	}

	@Override
	public void initView() {
		// For example, userName "Li" and organName "Sales" give "Li-Sales".
		String nameText = mUserInfo.userName + "-" + mUserInfo.organName;
		tv_name.setText(nameText);
		String time = TimeUtils.millisecond2String(System.currentTimeMillis(), "yyyy-MM-dd");
		tv_time.setText(time);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.tv_continue:
				// finish() after starting the capture screen drops this screen from the back
				// stack, so pressing back there does not return here.
				CaptureActivity.start(this, mEntry);
				finish();
				break;
		}
	}


	@Override
	public void onGetOnDutyError(String error) {
		loadingDialog.dismiss();
		DebugUtil.toast(error);
	}

	@Override
	public void onGetOnDutySuccess(OnDutyResponse.ObjectBean object) {
		loadingDialog.dismiss();
		// An isSetUp value of 0 hides the list and shows both tip texts. Any other value hides the
		// tips and shows the list only when it has entries. If the list is empty, the RecyclerView
		// keeps whatever visibility it had.
		if(object.getIsSetUp() == 0){ //未设置
			recycler_view.setVisibility(View.GONE);
			tv_tip1.setVisibility(View.VISIBLE);
			tv_tip2.setVisibility(View.VISIBLE);
		}else{ //已设置
			tv_tip1.setVisibility(View.GONE);
			tv_tip2.setVisibility(View.GONE);
			List<OnDutyResponse.ObjectBean.KqCycleUserListBean> list = object.getKqCycleUserList();
			if(CollectionUtil.notEmpty(list)) {
				recycler_view.setVisibility(View.VISIBLE);
				Adapter mAdapter = new Adapter(R.layout.item_clock_in_bc, list);
				recycler_view.setAdapter(mAdapter);
			}
		}
	}

	/**
	 * Renders one text row per shift with a fixed grey text colour.
	 */
	static class Adapter extends BaseQuickAdapter<OnDutyResponse.ObjectBean.KqCycleUserListBean, BaseViewHolder> {
		public Adapter(int layoutResId, @Nullable List<OnDutyResponse.ObjectBean.KqCycleUserListBean> data) {
			super(layoutResId, data);
		}
		@Override
		protected void convert(BaseViewHolder helper, OnDutyResponse.ObjectBean.KqCycleUserListBean item) {
			TextView tv_1 = helper.getView(R.id.tv1);
			tv_1.setTextColor(ContextCompat.getColor(mContext, R.color.cl_7B7F80));
			// For example, cname "Day", itemName "A", stime "09:00", etime "18:00" give "Day-A
			// 09:00-18:00". When isNextDay is 1, "(次日)" is appended.
			String classText = item.getCname() + "-" + item.getItemName() + " " + item.getStime() + "-" + item.getEtime();
			if(item.getIsNextDay() == 1){
				classText += "(次日)";
			}
			tv_1.setText(classText);
		}
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_classes_confirm;
	}

}
