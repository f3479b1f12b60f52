/*
 * Shows a message through ToastUtils in a custom layout centered on screen, with an ok icon from
 * showOk or another icon from showOther. The two methods differ only in that drawable.
 */
package com.brarevex.ee.jpush;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.brarevex.ee.R;

import com.hjq.toast.ToastUtils;

public class ToastHelper {

    private ToastHelper() {
    }

    public static void showOk(Context context, String msg) {
        //设置提示信息(加载资源布局文件)
        View view = LayoutInflater.from(context).inflate(R.layout.d_toast_customs,null);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.d_ic_toast_ok);
        iv_icon.setImageDrawable(drawable);
        // View and gravity are set on ToastUtils right before show, so this call's icon is in
        // place when the message appears.
        ToastUtils.setView(view);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(msg);
    }

    public static void showOther(Context context, String msg) {
        //设置提示信息(加载资源布局文件)
        View view = LayoutInflater.from(context).inflate(R.layout.d_toast_customs,null);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.d_ic_toast_other);
        iv_icon.setImageDrawable(drawable);
        ToastUtils.setView(view);
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(msg);
    }
}
