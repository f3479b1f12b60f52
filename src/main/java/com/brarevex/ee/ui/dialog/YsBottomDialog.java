/*
 * Shows a bottom-anchored dialog that either collects a handwritten signature or shows a refusal
 * panel, chosen by isAccept at construction. Both constructors store their arguments, inflate the
 * same layout and call init, which places the window at the bottom and wires the buttons of
 * whichever panel is visible. In signing mode the confirm button checks the pad, saves it to a
 * file and hands that file to SignOrRefuseListener.signOk before closing.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.brarevex.ee.utils.sigcap.SignatureInputView;

import java.io.File;

public class YsBottomDialog extends Dialog {

    private String msg;

    private boolean isAccept;

    private SignOrRefuseListener signOkListener;

    @SuppressLint("InflateParams")
    public YsBottomDialog(@NonNull Context context, String msg, boolean isAccept,
        SignOrRefuseListener signOkListener) {
        super(context, R.style.dialog_bottom);
        // Fields must be set before init runs, because init reads isAccept to pick the panel and
        // msg to label the confirm button.
        this.msg = msg;
        this.isAccept = isAccept;
        this.signOkListener = signOkListener;

        View view = LayoutInflater.from(context).inflate(R.layout.ys_bottom_dialog, null);
        setContentView(view);
        init(view);
    }

    @SuppressLint("InflateParams")
    public YsBottomDialog(@NonNull Context context,boolean isAccept,SignOrRefuseListener signOkListener) {
        super(context, R.style.dialog_bottom);
        this.isAccept = isAccept;
        this.signOkListener = signOkListener;

        View view = LayoutInflater.from(context).inflate(R.layout.ys_bottom_dialog, null);
        setContentView(view);
        init(view);
    }


    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        // A touch outside the sheet cancels it, closing the dialog without any listener call.
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();

        if (window != null) {
            //设置从下网上弹出动画
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout ll_sign = findViewById(R.id.ll_sign);
        LinearLayout ll_refuse = findViewById(R.id.ll_refuse);

        // Only signing mode wires click handlers here; in refusal mode the panel is just made
        // visible.
        if (isAccept) {
            ll_sign.setVisibility(View.VISIBLE);
            ll_refuse.setVisibility(View.GONE);

            SignatureInputView signaturePad = findViewById(R.id.signature_pad);
            TextView tv_clear = findViewById(R.id.tv_clear);

            tv_clear.setOnClickListener(view1 -> {
                signaturePad.clear();
            });

            TextView tv_ok = findViewById(R.id.tv_ok);

            if (!TextUtils.isEmpty(msg)){
                tv_ok.setText(msg);
            }

            TextView tv_refuse = findViewById(R.id.tv_refuse);

            tv_ok.setOnClickListener(view1 -> confirmSignature(signaturePad,view1));

            tv_refuse.setOnClickListener(view1 -> onRefuseClick(view1));
        }else {
            ll_sign.setVisibility(View.GONE);
            ll_refuse.setVisibility(View.VISIBLE);
        }


    }

    /**
     * An empty pad shows a toast and keeps the dialog open. A failed save also shows a toast and
     * keeps the dialog open, so the signature is not lost.
     */
    private void confirmSignature(SignatureInputView signaturePad, View view) {
        if (!signaturePad.isSignatureInputAvailable()){
            DebugUtil.toast("请签名！");
            return;
        }

        // signOk runs before dismiss, so an exception thrown by the listener lands in the same
        // catch as a failed save and also leaves the dialog open.
        try {
            File file = signaturePad.saveSignature();
            signOkListener.signOk(file);
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("签名保存失败，请重试！");
        }
    }

    /**
     * Closes the dialog only; signOkListener is not called from here.
     */
    private void onRefuseClick(View view1) {
        dismiss();
    }

    /**
     * Callback for the signing outcome; signOk receives the file produced by
     * SignatureInputView.saveSignature.
     */
    public interface SignOrRefuseListener {
        void refue();

        void signOk(File file);
    }
}
