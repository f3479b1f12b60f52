/*
 * Loads one manager record and fills six text views from it. init reads the id from the
 * "managerId" intent extra and creates the loading dialog, and initView needs both, so init must
 * run first. initView shows the dialog and requests the detail for that id. The dialog is
 * dismissed on success and on error.
 */
package com.brarevex.ee.ui.activity;

import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindManagerDetailRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 安全管理人员详情
 */
public class ManagerDetailActivity extends BaseActivity {

	public static final String TAG = ManagerDetailActivity.class.getSimpleName();
	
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
	
	private String managerId;
	
	private LoadingDialog loadingDialog;
	
	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.manager_detail;
	}
	
	@Override
	public void init() {
		// Null when the launching intent has no "managerId" extra; it is passed to the request
		// unchanged.
		managerId = getIntent().getStringExtra("managerId");
		loadingDialog = new LoadingDialog(this, -1, null);
	}
	
	@Override
	public void initView() {
		setTitleStr("安全管理人员");
		loadingDialog.show();
		HttpUtil.getInstance().findManagerDetail(managerId).compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<FindManagerDetailRecord>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onSuccess(FindManagerDetailRecord records) {
						loadingDialog.dismiss();
						// Code 1 marks success. A successful reply with a null object leaves every
						// view as it was.
						if(records != null && records.code == 1) {
							if(records.object != null) {
								tv1.setText(records.object.userName);
								tv2.setText(records.object.duty);
								// Start and end of the validity period are joined into one line
								// with a separator between them.
								tv3.setText(records.object.validStartDate + " 至 " + records.object.validEndDate);
								tv4.setText(records.object.remark);
								tv5.setText(records.object.restudyDate);
								
								// A restudy state of exactly 0 gets the red label. Any other
								// value, including unexpected ones, gets the green label.
								if(records.object.restudyState == 0) {
									tv6.setText("未复训");
									tv6.setTextColor(getResources().getColor(R.color.cl_red));
								} else {
									tv6.setText("已复训");
									tv6.setTextColor(getResources().getColor(R.color.cl_green));
								}
							}
						} else {
							// Any code other than 1 shows the server's message as a toast.
							DebugUtil.toast(records.message);
						}
					}
					
					@Override
					public void onError(Throwable e) {
						loadingDialog.dismiss();
						DebugUtil.toast("网络异常~");
					}
				});
	}
	
}
