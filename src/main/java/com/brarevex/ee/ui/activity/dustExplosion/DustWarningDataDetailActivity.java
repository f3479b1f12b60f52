/*
 * Shows one dust alarm record, fetched by the id passed in the intent, and in feedback mode lets
 * the user submit feedback text for it. The intent's "type" extra selects the mode. A value of 1
 * hides the existing-feedback card and keeps the input card and submit button; any other value
 * hides the input and submit button. getData sends only the id to the presenter, and onGetSuccess
 * stores the returned bean before filling the views. A confirmed, successful submit posts a
 * "dustExplosion" MyEvent so the warning list fetches again, then closes this screen.
 */
package com.brarevex.ee.ui.activity.dustExplosion;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.DustWarningDataDetailView;
import com.brarevex.ee.modle.bean.DustWarningDataBaseBean;
import com.brarevex.ee.presenter.DustWarningDataDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 * 类说明：粉尘涉爆数据反馈
 */
public class DustWarningDataDetailActivity extends BaseActivity implements View.OnClickListener, DustWarningDataDetailView {


    private DustWarningDataDetailPresenter presenter;
    private DustWarningDataBaseBean bean;
    /**
     * Taken from the intent with a default of 0. It is the key for both the fetch and the submit.
     */
    private int id;
    private int type;

    @ViewInject(id = R.id.tv_position)
    TextView tv_position;
    @ViewInject(id = R.id.tv_scene)
    TextView tv_scene;
    @ViewInject(id = R.id.tv_device_number)
    TextView tv_device_number;
    @ViewInject(id = R.id.tv_warning_number)
    TextView tv_warning_number;
    @ViewInject(id = R.id.tv_warning_time)
    TextView tv_warning_time;
    @ViewInject(id = R.id.tv_duration)
    TextView tv_duration;
    @ViewInject(id = R.id.tv_warning_cancel)
    TextView tv_warning_cancel;
    @ViewInject(id = R.id.tv_feedback_info)
    TextView tv_feedback_info;
    @ViewInject(id = R.id.tv_feedback_people)
    TextView tv_feedback_people;
    @ViewInject(id = R.id.tv_feedback_time)
    TextView tv_feedback_time;
    @ViewInject(id = R.id.et_feedback)
    EditText et_feedback;
    @ViewInject(id = R.id.cv_feedback)
    CardView cv_feedback;
    @ViewInject(id = R.id.cv_feedback_info)
    CardView cv_feedback_info;

    @ViewInject(id = R.id.tv_submit,needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_dust_warning_data_detail;
    }

    @Override
    protected void bindMvp() {
        presenter = new DustWarningDataDetailPresenter(this);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",0);
        // A missing "type" extra reads as 0 and so opens the view-only layout.
        if(type ==1){
            setTitleStr("反馈");
            cv_feedback_info.setVisibility(View.GONE);
        }else {
            setTitleStr("查看详情");
            cv_feedback.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        }

        getData();

    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void showView() {
        // showView expects bean to be set. It is called only from onGetSuccess, right after the
        // assignment.
        tv_position.setText(StringUtil.empty(bean.getArea()));
        tv_scene.setText(StringUtil.empty(bean.getFacility()));
        // Concatenating with "" produces a String. If these getters return numbers, passing them
        // straight to setText would pick the resource-id overload.
        tv_device_number.setText(""+bean.getFacilityId());
        tv_warning_number.setText(StringUtil.empty(bean.getVal()));
        tv_warning_time.setText(StringUtil.empty(bean.getStartTime()));
        tv_duration.setText(""+bean.getDuration());
        String cancelTime = StringUtil.empty(bean.getCancelTime());
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank cancel time shows the
        // not-cancelled label and any other value shows the cancelled label.
        tv_warning_cancel.setText(TextUtils.isEmpty(cancelTime) ? "未消警" : "已消警");

        tv_feedback_info.setText(StringUtil.empty(bean.getFeedback()));
        tv_feedback_people.setText(StringUtil.empty(bean.getFeedUser()));
        tv_feedback_time.setText(StringUtil.empty(bean.getFeedTime()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_submit:
                submitData();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void submitData() {
        String feedback = et_feedback.getText().toString();
        // Empty feedback is rejected before any dialog opens. Text made only of spaces still
        // passes this check.
        if(TextUtils.isEmpty(feedback)){
            DebugUtil.toast("请输入反馈信息");
            return;
        }
        // The map is captured by the dialog's anonymous listener, so it must be final. It is built
        // before the dialog, so the text sent is what the box held when submit was tapped.
        final Map<String,Object> map = new HashMap<>();
        map.put("feedUser", LoginUtil.getUserInfo().userName);
        map.put("id",id);
        map.put("feedback",feedback);
        DebugUtil.gsonString(map);
        new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                // The loading dialog and the request start only after the user confirms. Choosing
                // the dialog's cancel option sends nothing.
                loadingDialog.show();
                presenter.submitData(map);
            }
        }).show();
    }


    @Override
    public void onGetSuccess(DustWarningDataBaseBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    @Override
    public void onGetError(String error){
        // The screen stays open after an error, so the user can retry.
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // The event is posted before finish, while the registered list screen still exists, so its
        // onEvent fetches the list again.
        EventBus.getDefault().post(new MyEvent("dustExplosion"));
        finish();
    }
}
