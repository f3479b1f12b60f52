/*
 * Validates the form, builds a FireParamBean from the fields and the logged-in user, and sends it
 * with addFireWork while a loading dialog shows. Only a response with code 1 posts the event and
 * closes the screen. Any other outcome keeps the form filled so the user can submit again.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Applies for an "other work" ticket (ticket type 9, the type OtherWorkActivity lists): content,
 * place, planned start and end and a description, sent by the logged-in user. On success a
 * MainBus.JobTicket event refreshes the ticket lists.
 */
public class OtherWorkAddActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.et_content)
    private EditText et_content;
    @ViewInject(id = R.id.et_place)
    private EditText et_place;
    @ViewInject(id = R.id.et_start_time)
    private EditText et_start_time;
    @ViewInject(id = R.id.et_end_time)
    private EditText et_end_time;
    @ViewInject(id = R.id.et_other_desc)
    private EditText et_other_desc;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_other_work_add;
    }

    @Override
    public void initView() {
        setTitleStr("其他作业申请");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * Only content and place are required. Start time, end time and description are sent trimmed
     * as typed, so they may be empty, and no time format is checked.
     */
    private void submit() {
        String content = et_content.getText().toString().trim();
        String place = et_place.getText().toString().trim();
        // Checks run in order, so an empty content is reported even if place is also empty.
        if (TextUtils.isEmpty(content)) {
            DebugUtil.toast("请输入作业内容");
            return;
        }
        if (TextUtils.isEmpty(place)) {
            DebugUtil.toast("请输入作业地点");
            return;
        }
        // The applicant's enterprise, id and name come from the logged-in user, not from the form.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        FireParamBean bean = new FireParamBean();
        bean.types = 9;
        bean.enterpriseId = userInfo.enterpriseId;
        bean.applyUserId = userInfo.id;
        bean.applyUserName = userInfo.userName;
        bean.content = content;
        bean.place = place;
        bean.startTime = et_start_time.getText().toString().trim();
        bean.endTime = et_end_time.getText().toString().trim();
        bean.otherDesc = et_other_desc.getText().toString().trim();
        // The inherited loadingDialog is dismissed first in both onSuccess and onError.
        loadingDialog.show();
        HttpUtil.getInstance().addFireWork(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommitsRecord record) {
                loadingDialog.dismiss();
                if (record != null && record.code == 1) {
                    DebugUtil.toast("提交成功");
                    // The event is posted before finish so listening ticket lists reload while
                    // this screen closes.
                    EventBus.getDefault().post(new MainBus.JobTicket());
                    finish();
                } else {
                    // A null record shows the generic network message; otherwise the server's
                    // message is shown and the form stays as it was.
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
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
