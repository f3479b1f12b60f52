/*
 * A modal "loading" dialog that the user cannot cancel by touching outside it or pressing back.
 * When progressType is -1 it shows an animated progress drawable, which show() starts and
 * dismiss() stops. The message defaults to a loading text when none is given.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.drawable.ProgressDrawable;

// 加载中
public class LoadingDialog extends Dialog {

    @ViewInject(id = R.id.iv_pro)
    ImageView iv_pro;

    @ViewInject(id = R.id.tv_loading_info)
    TextView tv_loading_info;

    // 下拉刷新动画
    private ProgressDrawable progressDrawable;

    public LoadingDialog(@NonNull Context context, int progressType, String loadingInfo) {
        super(context, R.style.dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        setContentView(contentView);
        init(contentView);
        initView(progressType, loadingInfo);
    }

    private void init(View contentView) {
        ViewInjectUtil.initNotInActivity(this,contentView);
        setCanceledOnTouchOutside(false);
        // Together with onKeyDown, this keeps the dialog up until code calls dismiss.
        setCancelable(false);
    }

    private void initView(int progressType, String loadingInfo){
        // Any other progressType leaves the layout's own image in place and progressDrawable null,
        // so show and dismiss skip the animation.
        if (progressType == -1) {
            progressDrawable = new ProgressDrawable();
            progressDrawable.setColor(-1);
            iv_pro.setImageDrawable(progressDrawable);
        }

        // A null or empty loadingInfo falls back to the default text.
        tv_loading_info.setText(TextUtils.isEmpty(loadingInfo)? "加载中...": loadingInfo);
    }

    @Override
    public void dismiss() {
        // The animation is stopped before the window goes away, and only if it is running.
        if (progressDrawable!=null&&progressDrawable.isRunning()){
            progressDrawable.stop();
        }
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning true consumes the back key so it never reaches the default cancel
            // handling.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void show() {
        // The animation starts only after the dialog is showing.
        super.show();
        if (progressDrawable!=null){
            progressDrawable.start();
        }
    }
}
