/*
 * Shows one feedback warning, passed in as the Parcelable extra "data", with its time, user,
 * message, type and reply status. When the logged-in user's phone matches the warning's user
 * phone, that user can type and submit a reply. Submission asks for confirmation, then sends the
 * record id, reply text and phone through the presenter. On success the screen returns RESULT_OK
 * with an empty Intent, so the caller reloads its feedback list.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.RunningResultFeedbackView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RunningResultFeedbackBean;
import com.brarevex.ee.presenter.RunningResultFeedbackPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class RunningResultFeedbackActivity extends BaseActivity implements View.OnClickListener, RunningResultFeedbackView {


    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.tv_user_name)
    TextView tv_user_name;
    @ViewInject(id = R.id.tv_info)
    TextView tv_info;
    @ViewInject(id = R.id.tv_score)
    TextView tv_score;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.cv_feedback)
    CardView cv_feedback;
    @ViewInject(id = R.id.tv_feedback_info)
    TextView tv_feedback_info;
    @ViewInject(id = R.id.et_feedback)
    EditText et_feedback;
    @ViewInject(id = R.id.tv_feedback_time)
    TextView tv_feedback_time;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;

    private RunningResultFeedbackBean.ObjectBean bean;
    private RunningResultFeedbackPresenter presenter;

    @Override
    public void init() {
        super.init();
        // Created here because submitData's confirm callback shows it.
        loadingDialog = new LoadingDialog(this, -1, null);
        presenter = new RunningResultFeedbackPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("详情");

        // Read under the same "data" key that RunningResultActivity writes.
        bean = getIntent().getParcelableExtra("data");

        DebugUtil.log(new Gson().toJson(bean));
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Only the user the warning was sent to, matched by phone number, sees the reply card and
        // the submit button.
        if (userInfo.phone.equals(bean.getWarmUserPhone())) {
            cv_feedback.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.VISIBLE);
        } else {
            cv_feedback.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        }
        tv_time.setText(StringUtil.empty(bean.getWarmDate()));
        tv_user_name.setText(StringUtil.empty(bean.getWarmUserName()));
        tv_info.setText(StringUtil.empty(bean.getWarmMsg()));
        int warmType = bean.getWarmType();
        // Type 1 and type 2 each get a fixed label. Any other type shows an empty label.
        if (warmType == 1) {
            tv_score.setText("评分中、差");
        } else if (warmType == 2) {
            tv_score.setText("超期未整改");
        } else {
            tv_score.setText("");
        }

        // Only a reply status of 1 counts as answered.
        tv_state.setText(bean.getReplyStatus() == 1 ? "已反馈" : "未反馈");
        tv_feedback_info.setText(StringUtil.empty(bean.getReplyMsg()));
        tv_feedback_time.setText(StringUtil.empty(bean.getReplyTime()));

    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_running_result_feedback;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        String feedback = et_feedback.getText().toString();
        // isEmpty rejects only zero-length text. The text is sent untrimmed.
        if (TextUtils.isEmpty(feedback)) {
            DebugUtil.toast("请输入反馈信息");
            return;
        }
        // Parameters are built before confirmation and captured by the dialog callback, so edits
        // made while the dialog is open are not sent.
        Map<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("replyMsg", feedback);
        params.put("loginUserPhone", LoginUtil.getUserInfo().phone);
        DebugUtil.gsonString(params);
        CommonDialog tipDialog = new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                // The loading dialog appears only after the user confirms. onSubmitSuccess or
                // onGetError dismisses it.
                loadingDialog.show();
                presenter.submitData(params);
            }
        });
        tipDialog.show();
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // The Intent is empty but non-null, which the caller's onActivityResult requires before it
        // reloads feedback.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onGetError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }
}
