/*
 * Shows read-only details for one process point: its identity, type, current value, four alarm
 * limits with dead zones, and online state. initView reads the id extra and calls getData, which
 * shows a loading dialog and passes an id-only map to the presenter. The loaded record arrives in
 * onGetSuccess, replaces the placeholder bean and is drawn by showView. The one handled click
 * closes the screen.
 */
package com.brarevex.ee.ui.activity.processAlarm;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.processAlarm.ProcessPointDetailView;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointItemBean;
import com.brarevex.ee.presenter.processAlarm.ProcessPointDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class ProcessPointDetailActivity extends BaseActivity implements View.OnClickListener, ProcessPointDetailView {

    @ViewInject(id = R.id.tv_back,needClick = true)
    TextView tv_back;

    @ViewInject(id = R.id.tv_type)
    TextView tv_type;
    @ViewInject(id = R.id.tv_point_name)
    TextView tv_point_name;
    @ViewInject(id = R.id.tv_point_number)
    TextView tv_point_number;
    @ViewInject(id = R.id.tv_point_position, needClick = true)
    TextView tv_point_position;
    @ViewInject(id = R.id.tv_data)
    TextView tv_data;
    @ViewInject(id = R.id.tv_high_high_number)
    TextView tv_high_high_number;
    @ViewInject(id = R.id.tv_high_number)
    TextView tv_high_number;
    @ViewInject(id = R.id.tv_low_number)
    TextView tv_low_number;
    @ViewInject(id = R.id.tv_low_low_number)
    TextView tv_low_low_number;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.tv_device_name)
    TextView tv_device_name;
    @ViewInject(id = R.id.tv_department)
    TextView tv_department;

    /**
     * Point id taken from the intent; it is 0 when the extra is missing.
     */
    private int id;

    private LoadingDialog loadingDialog;
    private ProcessPointDetailPresenter presenter;

    /**
     * Placeholder until onGetSuccess supplies the loaded record.
     */
    private ProcessPointItemBean bean = new ProcessPointItemBean();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_point_position_detail;
    }

    @Override
    protected void bindMvp() {
        presenter = new ProcessPointDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("查看详情");
        // Dismissed in both onGetSuccess and onGetError, so each load must end in one of them.
        loadingDialog = new LoadingDialog(this, -1, null);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        getData();
    }

    //获取数据
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled here.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }


    private void showView() {
        tv_point_number.setText(StringUtil.empty(bean.getTag()));
        tv_point_name.setText(StringUtil.empty(bean.getTagName()));
        tv_point_position.setText(StringUtil.empty(bean.getPosition()));
        // Config.getPointTypeStr turns the point type code into display text.
        tv_type.setText(Config.getPointTypeStr(bean.getTargetType()));
        tv_data.setText(StringUtil.empty(bean.getValue()));
        // Each of the four limits (high-high, high, low, low-low) follows the same rule. When its
        // dead-zone text after StringUtil.empty is empty, the value is shown alone; otherwise the
        // dead zone follows in parentheses, so a value of 100 with dead zone 5 reads "100(±5)".
        String highHigh = StringUtil.empty(bean.getUpupVal());
        String highHighDead = StringUtil.empty(bean.getUpupDeadZone());
        if(TextUtils.isEmpty(highHighDead)){
            tv_high_high_number.setText(highHigh);
        }else{
            tv_high_high_number.setText(highHigh+"(±"+highHighDead+")");
        }

        String high = StringUtil.empty(bean.getUpVal());
        String highDead = StringUtil.empty(bean.getUpDeadZone());
        if(TextUtils.isEmpty(highDead)){
            tv_high_number.setText(high);
        }else{
            tv_high_number.setText(high+"(±"+highDead+")");
        }

        String low = StringUtil.empty(bean.getDownVal());
        String lowDead = StringUtil.empty(bean.getDownDeadZone());
        if(TextUtils.isEmpty(lowDead)){
            tv_low_number.setText(low);
        }else{
            tv_low_number.setText(low+"(±"+lowDead+")");
        }

        String lowLow = StringUtil.empty(bean.getDowndownVal());
        String lowLowDead = StringUtil.empty(bean.getDowndownDeadZone());
        if(TextUtils.isEmpty(lowLowDead)){
            tv_low_low_number.setText(lowLow);
        }else{
            tv_low_low_number.setText(lowLow+"(±"+lowLowDead+")");
        }

        // State 0 shows a grey 离线 (offline), 1 a green 在线 (online), and 9 a red 报警 (alarm). Any
        // other value leaves the label's text and colour unchanged.
        int state = bean.getState();
        if (state == 0) {
            tv_state.setText("离线");
            tv_state.setTextColor(getResources().getColor(R.color.cl_A2A2A2));
        } else if (state == 1) {
            tv_state.setText("在线");
            tv_state.setTextColor(getResources().getColor(R.color.cl_1CC45E));
        } else if (state == 9) {
            tv_state.setText("报警");
            tv_state.setTextColor(getResources().getColor(R.color.cl_FF0000));
        }
        tv_device_name.setText(StringUtil.empty(bean.getDeviceName()));
        tv_department.setText(StringUtil.empty(bean.getDeptName()));
    }


    /**
     * Stores the record in the field before showView runs, because showView reads only that field.
     */
    @Override
    public void onGetSuccess(ProcessPointItemBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    /**
     * Shows the error message; the fields keep whatever they held before.
     */
    @Override
    public void onGetError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

}
