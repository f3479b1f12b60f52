/*
 * Shows a menu of four text buttons whose labels are set in initView. onClick maps each button id
 * to one screen and starts it without extras. Only the plan button checks the logged-in user
 * first.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * 应急管理 (FirstPage and GridPage module): raise or follow an emergency alarm
 * (EmergencyAlarmActivity), the accident reports (EmergencyAccidentActivity), the emergency plans
 * (GridPlanActivity for grid users, unitType 2, EmergencyContingencyActivity otherwise) and the
 * emergency materials (MaterialGridActivity).
 */
public class EmergencyRescueActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "EmergencyRescueActivity";

    @ViewInject(id = R.id.tv_alarm, needClick = true)
    private TextView tv_alarm;
    @ViewInject(id = R.id.tv_accident, needClick = true)
    private TextView tv_accident;
    @ViewInject(id = R.id.tv_plan, needClick = true)
    private TextView tv_plan;
    @ViewInject(id = R.id.tv_material, needClick = true)
    private TextView tv_material;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.emergency_rescue_activity;
    }

    @Override
    public void init() {
        // The title is set in init, before initView sets the button labels.
        setTitleStr("应急管理");
    }

    @Override
    public void initView() {
        tv_alarm.setText("应急报警");
        tv_accident.setText("事故快报");
        tv_plan.setText("应急预案");
        tv_material.setText("应急物资");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_alarm:
                IntentUtil.startActivity(this, EmergencyAlarmActivity.class);
                break;
            case R.id.tv_accident:
                IntentUtil.startActivity(this, EmergencyAccidentActivity.class);
                break;
            case R.id.tv_plan:
                LoginRecord.object userInfo = LoginUtil.getUserInfo();
                // A missing user record or any unitType other than 2 falls through to
                // EmergencyContingencyActivity. Only unitType 2 opens GridPlanActivity.
                if (userInfo != null && userInfo.unitType == 2) {
                    IntentUtil.startActivity(this, GridPlanActivity.class);
                } else {
                    IntentUtil.startActivity(this, EmergencyContingencyActivity.class);
                }
                break;
            // Material opens the same screen for every user type, unlike the plan button above.
            case R.id.tv_material:
                IntentUtil.startActivity(this, MaterialGridActivity.class);
                break;
        }
    }
}
