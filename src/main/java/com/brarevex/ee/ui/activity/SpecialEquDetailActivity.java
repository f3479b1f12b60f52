/*
 * Shows the details of one piece of special equipment. init reads the equipmentId intent extra and
 * builds the loading dialog, and initView depends on both. initView shows the dialog, requests the
 * detail through HttpUtil, and on success copies the returned fields into the ten injected text
 * views. A failed response or a network error closes the dialog and shows a toast instead. The
 * subscription is kept in detailDisposable so onDestroy can dispose it.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindSpecialEquDetailRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

public class SpecialEquDetailActivity extends BaseActivity {
    public static final String TAG = "SpecialOpeDetailActivity";
    private String equipmentId;
    private LoadingDialog loadingDialog;
    /**
     * Set in onSubscribe. Disposing it in onDestroy stops callbacks from reaching the views of a
     * destroyed activity.
     */
    private io.reactivex.disposables.Disposable detailDisposable;
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv4)
    private TextView tv4;
    @ViewInject(id = R.id.tv5)
    private TextView tv5;
    @ViewInject(id = R.id.tv6)
    private TextView tv6;
    @ViewInject(id = R.id.tv7)
    private TextView tv7;
    @ViewInject(id = R.id.tv8)
    private TextView tv8;
    @ViewInject(id = R.id.tv9)
    private TextView tv9;
    @ViewInject(id = R.id.tv10)
    private TextView tv10;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.special_equ_detail;
    }

    @Override
    public void init() {
        // Null if the launching intent carried no equipmentId extra; the value is handed to the
        // request unchanged.
        equipmentId = getIntent().getStringExtra("equipmentId");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        setTitleStr("特种设备");
        loadingDialog.show();
        HttpUtil.getInstance().findSpecialEquDetail(equipmentId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FindSpecialEquDetailRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                detailDisposable = disposable;
            }

            @Override
            public void onSuccess(FindSpecialEquDetailRecord up) {
                loadingDialog.dismiss();
                // Only code 1 counts as success, and any other code toasts the server's message. A
                // success with a null object closes the dialog and leaves the text views as the
                // layout set them.
                if (up != null && up.code == 1) {
                    if (up.object != null) {
                        tv1.setText(up.object.name);
                        tv2.setText(up.object.model);
                        tv3.setText(up.object.putIntoUseDate);
                        tv4.setText(up.object.internalSerialNumber);
                        tv5.setText(TextUtils.isEmpty(up.object.userName) ? "无" : up.object.userName);
                        // The cycle is shown in months, so a detectionCycle of 6 displays as 6月/次.
                        tv6.setText(up.object.detectionCycle + "月/次");
                        tv7.setText(up.object.lastesDetectionDate);
                        tv8.setText(up.object.manfacturingUnit);
                        // Only the remark of the last log entry is shown; a null or empty log list
                        // makes the field read 无.
                        if(up.object.logs != null && up.object.logs.size() > 0){
                            tv9.setText(up.object.logs.get(up.object.logs.size()-1).remark);
                        }else{
                            tv9.setText("无");
                        }
                        tv10.setText(up.object.nextDetectionDeadline);
                    }
                } else {
                    DebugUtil.toast(up.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }
}
