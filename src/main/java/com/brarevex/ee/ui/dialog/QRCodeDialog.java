/*
 * Shows an image loaded from the given address in a dialog with one button that closes it. The
 * constructor binds the views first and then starts the load, so the image view exists before it
 * is filled.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class QRCodeDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.iv_qr_code)
    ImageView iv_qr_code;

    /**
     * Held so initView can pass it to the image loader.
     */
    private Context context;

    public QRCodeDialog(@NonNull Context context, String url) {
        super(context, R.style.dialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.qr_code_dialog_layout, null);
        setContentView(view);
        init(view);
        // Runs after init, so iv_qr_code is already bound.
        initView(url);
    }

    private void init(View view){
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
    }

    private void initView(String url){
        // Loading is handed to GlideUtil, so the image may appear after the dialog is already on
        // screen.
        GlideUtil.loadPicWithContext(context, url, -1, iv_qr_code);
    }

    @Override
    public void onClick(View v) {
        // Only tv_ok is handled, and it only closes the dialog.
        switch (v.getId()) {
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }

}
