package com.brarevex.ee.jpush;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.b;

import com.brarevex.ee.R;

import d.e.a.k_2;

/**
 * Holds static helpers only. The private constructor prevents instances.
 */
public class ToastHelper {

    private ToastHelper() {
    }

    /**
     * The layout is inflated with no parent, so the layout_ attributes on the root of
     * d_toast_customs are not applied.
     */
    public static void showOk(Context context, String msg) {
        //设置提示信息(加载资源布局文件)
        View view = LayoutInflater.from(context).inflate(R.layout.d_toast_customs,null);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        Drawable drawable = b.d(context, R.drawable.d_ic_toast_ok);
        iv_icon.setImageDrawable(drawable);
        k_2.k(view);
        k_2.g(Gravity.CENTER, 0, 0);
        k_2.l(msg);
    }

    /**
     * Same steps as showOk. Only the icon drawable differs.
     */
    public static void showOther(Context context, String msg) {
        //设置提示信息(加载资源布局文件)
        View view = LayoutInflater.from(context).inflate(R.layout.d_toast_customs,null);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        Drawable drawable = b.d(context, R.drawable.d_ic_toast_other);
        iv_icon.setImageDrawable(drawable);
        k_2.k(view);
        k_2.g(Gravity.CENTER, 0, 0);
        k_2.l(msg);
    }
}
