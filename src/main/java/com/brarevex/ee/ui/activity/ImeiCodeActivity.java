/*
 * Shows and binds the phone's IMEI for the logged-in user through ImeiCodePresenter, which reports
 * back through the ImeiCodeView callbacks. initView fills in the explanatory HTML text and
 * immediately requests the currently bound IMEI. The OK button validates the input and sends it
 * with the user id for binding. Every request shows the loading dialog, and every callback
 * dismisses it. A successful bind clears the input and requests the bound value again so the label
 * shows the new code.
 */
package com.brarevex.ee.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ImeiCodeView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.ImeiCodePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class ImeiCodeActivity extends BaseActivity implements View.OnClickListener, ImeiCodeView {
    private ImeiCodePresenter presenter;
    @ViewInject(id = R.id.et_solution)
    EditText et_solution; //输入IMEI码
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_imei)
    TextView tv_imei;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.tv_desc2)
    TextView tv_desc2;

    private LoadingDialog loadingDialog;

    private LoginRecord.object mUserInfo;

    @Override
    protected void bindMvp() {
        presenter = new ImeiCodePresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("IMEI码");
        loadingDialog = new LoadingDialog(this, -1, null);
        tv_desc.setText(Html.fromHtml("因为上传隐患排查数据需要同时上传设备绑定的IMEI码，" + StringUtil.getNumFont("#FF0000", "否则无法进行隐患排查上报") + "，请先输入本手机IMEI码进行绑定。"));
        tv_desc2.setText(Html.fromHtml("IMEI码获取方式:在手机拨号界面输入" + StringUtil.getNumFont("#FF0000","*#06#") +"进行获取，如有多个，请填写第一个。"));
        // The user info must be non-null here, because both getData and the OK handler read its
        // id.
        mUserInfo = LoginUtil.getUserInfo();
        getData();
    }

    private void getData(){
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserInfo.id);
        DebugUtil.gsonString(params);
        presenter.getImei(params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Only the length is checked, so any 15 characters pass and a 14-character entry
                // is rejected with the toast.
                String code = "" + et_solution.getText().toString();
                if(TextUtils.isEmpty(code) || code.length() != 15){
                    DebugUtil.toast("请输入15位的IMEI码");
                    return;
                }
                loadingDialog.show();
                Map<String, Object> params = new HashMap<>();
                params.put("imei", code);
                params.put("userId", mUserInfo.id);
                DebugUtil.gsonString(params);
                presenter.updateImei(params);
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_imei_code;
    }

    @Override
    public void getImeiSuccess(String object) {
        loadingDialog.dismiss();
        // An empty result shows the not-bound text; otherwise the returned code is appended to the
        // bound-IMEI label.
        String content = StringUtil.empty(object);
        if(TextUtils.isEmpty(content)){
            tv_imei.setText("暂未绑定IMEI码");
        } else{
            tv_imei.setText("已绑定IMEI码：" + content);
        }
    }

    @Override
    public void getImeiError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void bindImeiSuccess(String object) {
        loadingDialog.dismiss();
        DebugUtil.toast(object);
        et_solution.setText("");
        // Re-fetches after binding so tv_imei reflects the server's stored value rather than the
        // typed one.
        getData();
    }

    @Override
    public void bindImeiError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }
}
