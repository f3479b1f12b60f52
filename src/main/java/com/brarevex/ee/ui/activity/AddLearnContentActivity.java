/*
 * Screen where the user writes a learning note and submits it for the "uid" passed in the
 * launching Intent. Tapping tv_zg trims the text, rejects empty input with a toast, and otherwise
 * sends it through HttpUtil.updateExperience. On a response with code 1 it posts a
 * MainBus.VideoLog event on the default EventBus and closes. Any other outcome shows a
 * network-error toast and leaves the screen open.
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
import com.brarevex.ee.modle.bean.UpdateExperienceRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加学习心得活动页
 */
public class AddLearnContentActivity extends BaseActivity implements View.OnClickListener{

	public static final String TAG = "AddLearnContentActivity";

	private String uid;
	
	@ViewInject(id = R.id.tv_zg, needClick = true)
	private TextView tv_zg;
	
	@ViewInject(id = R.id.et_suggestion)
	private EditText et_suggestion;
	
	@Override
	public void init() {
		setTitleStr("添加学习心得");

		Intent intent = getIntent();
		// getStringExtra returns null when the launcher sent no "uid", and that null is then
		// passed on to the request.
		this.uid = intent.getStringExtra("uid");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_zg:
			// Trimming first means input made only of spaces or newlines counts as empty and is
			// rejected.
			String learnContent = et_suggestion.getText().toString().trim();
			if(!TextUtils.isEmpty(learnContent)) {
				commit(learnContent);
			} else {
				DebugUtil.toast("心得不能为空~");
			}
			break;
			default:break;
		}
	}
	
	private void commit(String learnContent) {
		HttpUtil.getInstance().updateExperience(learnContent, this.uid)
		.compose(RxUtils::toSimpleSingle)
		.subscribe(new SingleObserver<UpdateExperienceRecord>() {
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onSuccess(UpdateExperienceRecord updateExperienceRecord) {
				// A missing body and any code other than 1 are both treated as failure; only code
				// 1 counts as success.
				if(updateExperienceRecord == null || updateExperienceRecord.code != 1) {
					DebugUtil.toast("网络异常~");
					return;
				}
				// The event is posted before finish() so subscribers elsewhere hear about the new
				// note.
				EventBus.getDefault().post(new MainBus.VideoLog());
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
        activity_layoutId = R.layout.add_learn_content_activity;
    }

}
