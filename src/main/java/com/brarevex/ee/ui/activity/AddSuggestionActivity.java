/*
 * Screen for adding a comment to the record passed in the "bean" Intent extra. Tapping tv_zg
 * checks that the text is not empty. It then reads the logged-in user from LoginUtil and sends the
 * record id, the current time, the text and the user's name and id to HttpUtil.addSuggestion. A
 * non-null response toasts success and closes the screen. A null response, an error, or missing
 * user info shows a network-error toast instead.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AddSuggestionRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class AddSuggestionActivity extends BaseActivity implements View.OnClickListener {

	public static final String TAG = "AddSuggestionActivity";
	
	@ViewInject(id = R.id.tv_zg, needClick = true)
	private TextView tv_zg;
	
	@ViewInject(id = R.id.et_suggestion)
	private EditText et_suggestion;
	/**
	 * Filled from the launching Intent in init; commitSuggestion reads its id as the job id, so
	 * init must run before any submit.
	 */
	private NotZgRiskDetailRecord.ObjectBean bean;
	
	@Override
	public void init() {
		setTitleStr("添加意见");
		Intent intent = getIntent();
		if (intent!=null) {
			bean = intent.getParcelableExtra("bean");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_zg:
			// Unlike the learning-note screen, the text is not trimmed, so only a zero-length
			// entry is rejected and whitespace-only text is sent.
			String suggestion = et_suggestion.getText().toString();
			if(!TextUtils.isEmpty(suggestion)) {
				commitSuggestion(suggestion);
			} else {
				DebugUtil.toast("不能为空~");
			}
			break;
			default:break;
		}
	}
	
	/**
	 * 添加意见
	 * */
	private void commitSuggestion(String suggestion) {
		// The user's name and id go into the request, so without stored login info nothing is
		// sent.
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		if(userInfo == null)	{
			DebugUtil.toast("网络异常~");
			return;
		}
		// Concatenating with "" turns the numeric id into the String the request expects, for
		// example 42 becomes "42".
		String jobId = ""+bean.id;
		String currentPatrolTime = DateUtil.getNowTime();
		String currentPatrolUserName = userInfo.userName;
		String currentPatrolPersonId = userInfo.id + "";
		HttpUtil.getInstance().addSuggestion(jobId,currentPatrolTime,suggestion,currentPatrolUserName,currentPatrolPersonId,"").compose(RxUtils::toSimpleSingle)
		.subscribe(new SingleObserver<AddSuggestionRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onSuccess(AddSuggestionRecord addSuggestionRecord) {
				// Only a null body counts as failure here; no status field is checked, so any
				// non-null record is treated as added.
				if(addSuggestionRecord == null) {
					DebugUtil.toast("网络异常~");
					return;
				}
				DebugUtil.toast("添加成功~");
				finish();
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.toast("网络异常~");
			}
		});
	}
	
	
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.add_suggestion_activity;
    }

}
