/*
 * Shows a three-card menu for process alarms and, on opening, fetches the enterprise's alarm
 * configuration. initView creates the presenter and requests the configuration for the logged-in
 * user's enterprise. The presenter answers through onGetDataSuccess or onGetDataError. On success
 * the returned URL and token are checked and stored separately, so either one can be saved even
 * when the other is missing.
 */
package com.brarevex.ee.ui.activity.processAlarm;

import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.processAlarm.ProcessAlarmConfigView;
import com.brarevex.ee.modle.bean.processAlarm.ProcessAlarmConfigBean;
import com.brarevex.ee.presenter.processAlarm.ProcessAlarmConfigPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class ProcessAlarmActivity extends BaseActivity implements View.OnClickListener, ProcessAlarmConfigView {

    @ViewInject(id = R.id.card1, needClick = true)
    CardView card1;

    @ViewInject(id = R.id.card2, needClick = true)
    CardView card2;

    @ViewInject(id = R.id.card3, needClick = true)
    CardView card3;

    private ProcessAlarmConfigPresenter presenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_process_alarm;
    }

    @Override
    public void initView() {
        setTitleStr("工艺报警");
        presenter = new ProcessAlarmConfigPresenter(this);
        getData();
    }

    /**
     * Builds the only request parameter, enterId, from the current login. The response comes back
     * later through the view callbacks.
     */
    private void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        presenter.getData(map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each card opens one sub-screen, and no extras are passed along.
            case R.id.card1:
                IntentUtil.startActivity(this, ProcessDeviceActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, ProcessPointAlarmActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(this, ProcessWorkOrderActivity.class);
                break;
        }
    }

    @Override
    public void onGetDataError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetDataSuccess(ProcessAlarmConfigBean.ObjectBean bean) {
        String url = StringUtil.empty(bean.getUrl());
        String token = StringUtil.empty(bean.getToken());
        // An empty URL only raises a toast, and nothing is written for it.
        if(TextUtils.isEmpty(url)) {
            DebugUtil.toast("地址是空");
        }else {
            // Makes sure the stored URL ends with a slash: "host/api" becomes "host/api/", while
            // "host/api/" is kept as is.
            if(!url.endsWith("/")) url += "/";
            SPUtil.put("GYBJ_BASE_URL", url);
        }
        // The token is checked separately from the URL, so an empty URL does not stop the token
        // from being saved, and the reverse also holds.
        if(TextUtils.isEmpty(token)) {
            DebugUtil.toast("token是空");
        }else {
            SPUtil.put("GYBJ_BASE_TOKEN", token);
        }
    }
}
