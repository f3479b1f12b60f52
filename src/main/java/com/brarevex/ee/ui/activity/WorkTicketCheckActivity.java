/*
 * Collects a ticket-check verdict made of an optional opinion typed into an EditText and a
 * required signature from CommonSignWidget. The widget's callbacks show the loading dialog once a
 * signature file exists, and store the uploaded key when the upload succeeds. The pass and fail
 * buttons then pack the opinion, the key and the verdict into a WorkTicketCheckBean, returned as
 * RESULT_OK under WORK_TICKET_CHECK_BEAN.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.WorkTicketCheckBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.debug.DebugUtil;

public class WorkTicketCheckActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
	public static final String WORK_TICKET_CHECK_BEAN = "work_ticket_check_bean";
	private String mOpinion;
	private String mSignUrl;

	/**
	 * The context is cast to Activity, so the caller must be an Activity; the bean arrives in its
	 * onActivityResult under this requestCode.
	 */
	public static void startActivityResult(Context context, int requestCode) {
		Intent intent = new Intent(context, WorkTicketCheckActivity.class);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_work_ticket_chck;
	}

	@Override
	public void init() {
		setTitleStr("验票");
		EditText editText = findViewById(R.id.work_ticket_check_et);
		CommonSignWidget signWidget = findViewById(R.id.work_ticket_check_common_sign);
		findViewById(R.id.work_ticket_check_pass).setOnClickListener(this);
		findViewById(R.id.work_ticket_check_fail).setOnClickListener(this);

		editText.addTextChangedListener(this);
		loadingDialog = new LoadingDialog(this, -1, null);
		signWidget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
			@Override
			public void onOriginalSignFile(String originalPath) {
				// The dialog shown here is dismissed in onUploadSignReturn whether the upload
				// succeeded or not.
				loadingDialog.show();
			}
			@Override
			public void onUploadSignReturn(boolean isSuccess, String key) {
				// Only a successful upload's key is stored. Submitting only checks that it is
				// non-empty.
				if (isSuccess && !TextUtils.isEmpty(key)) {
					mSignUrl = key;
				}
				loadingDialog.dismiss();
			}
		});
	}

	// 验票是否符合
	private void toDoSubmit(boolean isOk){
		// Without a stored key nothing is returned and the screen stays open; the opinion may
		// still be null or empty.
		if(TextUtils.isEmpty(mSignUrl)){
			DebugUtil.toast("请签字！");
		}else {
			WorkTicketCheckBean bean = new WorkTicketCheckBean();
			bean.setOpinion(mOpinion);
			bean.setSignUrl(mSignUrl);
			bean.setState(isOk);

			Intent intent = new Intent();
			intent.putExtra(WORK_TICKET_CHECK_BEAN,bean);
			setResult(RESULT_OK,intent);
			finish();
		}
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.work_ticket_check_pass:
				toDoSubmit(true);
				break;
			case R.id.work_ticket_check_fail:
				toDoSubmit(false);
				break;
			default:
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimmed, so whitespace-only input becomes an empty string; mOpinion stays null if the
		// field is never edited.
		mOpinion = s.toString().trim();
	}
}
