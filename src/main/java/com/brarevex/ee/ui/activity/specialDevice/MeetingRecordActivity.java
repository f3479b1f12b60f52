/*
 * Loads one meeting record for the logged-in user, shows its six content fields and its remark in
 * seven text boxes, and lets the user edit and submit them. initView reads the id, creates the
 * loading dialog and calls getData, which sends the id and user id to the presenter.
 * onDetailSuccess stores the returned bean, and showView fills the boxes and locks them when the
 * user is not an attendee or the state is 3. submit requires every box to be filled, writes the
 * text back into the same bean and sends the whole bean; a successful submit closes the screen.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.MonthMeetingDetailView;
import com.brarevex.ee.modle.bean.MonthMeetingDetailBean;
import com.brarevex.ee.presenter.MonthMeetingDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class MeetingRecordActivity extends BaseActivity implements View.OnClickListener, MonthMeetingDetailView {

    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.et_content_1)
    EditText et_content_1;
    @ViewInject(id = R.id.et_content_2)
    EditText et_content_2;
    @ViewInject(id = R.id.et_content_3)
    EditText et_content_3;
    @ViewInject(id = R.id.et_content_4)
    EditText et_content_4;
    @ViewInject(id = R.id.et_content_5)
    EditText et_content_5;
    @ViewInject(id = R.id.et_content_6)
    EditText et_content_6;
    @ViewInject(id = R.id.et_content_7)
    EditText et_content_7;

    /**
     * Defaults to 0 when the intent has no "id" extra, and is sent as-is in the detail request.
     */
    private int id;
    private MonthMeetingDetailPresenter mPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Null until the detail arrives, which makes submit do nothing; after that it is edited in
     * place and sent back whole.
     */
    private MonthMeetingDetailBean.ObjectBean bean;

    @Override
    protected void bindMvp() {
        mPresenter = new MonthMeetingDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("会议记录");
        id = getIntent().getIntExtra("id", 0);
        loadingDialog = new LoadingDialog(this, -1, null);
        // Runs after loadingDialog is created on the line above, because getData shows it at once.
        getData();
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Requires a logged-in user, since getUserInfo().id is read without a null check.
        map.put("userId", LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        mPresenter.getData(map);
    }

    private void showView() {
        // 非参会人或状态为 3 时不可编辑
        if (bean.getIsMeetter() == 0 || bean.getState() == 3) {
            et_content_1.setEnabled(false);
            et_content_2.setEnabled(false);
            et_content_3.setEnabled(false);
            et_content_4.setEnabled(false);
            et_content_5.setEnabled(false);
            et_content_6.setEnabled(false);
            et_content_7.setEnabled(false);
            tv_submit.setVisibility(View.GONE);
        }
        et_content_1.setText(StringUtil.empty(bean.getCnt01()));
        et_content_2.setText(StringUtil.empty(bean.getCnt02()));
        et_content_3.setText(StringUtil.empty(bean.getCnt03()));
        et_content_4.setText(StringUtil.empty(bean.getCnt04()));
        et_content_5.setText(StringUtil.empty(bean.getCnt05()));
        et_content_6.setText(StringUtil.empty(bean.getCnt06()));
        // The seventh box holds the remark, not a seventh content field.
        et_content_7.setText(StringUtil.empty(bean.getRemark()));
    }

    private void submit() {
        if (bean == null) {
            return;
        }
        String content1 = et_content_1.getText().toString();
        String content2 = et_content_2.getText().toString();
        String content3 = et_content_3.getText().toString();
        String content4 = et_content_4.getText().toString();
        String content5 = et_content_5.getText().toString();
        String content6 = et_content_6.getText().toString();
        String content7 = et_content_7.getText().toString();
        // isEmpty tests only for zero length, so a box holding only spaces passes this check.
        if (TextUtils.isEmpty(content1) || TextUtils.isEmpty(content2) || TextUtils.isEmpty(content3) || TextUtils.isEmpty(content4)
        || TextUtils.isEmpty(content5) || TextUtils.isEmpty(content6) || TextUtils.isEmpty(content7)) {
            DebugUtil.toast("请全部填完");
            return;
        }
        // Writing into the loaded bean sends every other field the server returned, such as its id
        // and state, back unchanged.
        bean.setCnt01(content1);
        bean.setCnt02(content2);
        bean.setCnt03(content3);
        bean.setCnt04(content4);
        bean.setCnt05(content5);
        bean.setCnt06(content6);
        bean.setRemark(content7);
        DebugUtil.log("data=",new Gson().toJson(bean));
        loadingDialog.show();
        mPresenter.submitMeetMonth(bean);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_meeting_record;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    public void onDetailError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onDetailSuccess(MonthMeetingDetailBean.ObjectBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }
}
