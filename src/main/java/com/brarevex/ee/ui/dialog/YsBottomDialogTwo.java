/*
 * Shows a bottom signature dialog that can start from a previously saved signature image instead
 * of an empty pad, or show a refusal panel when isAccept is false. In signing mode with a network
 * available, a non-empty signUrl is appended to a fixed host prefix and loaded with Glide, and on
 * success the image replaces the pad. The clear button either erases the pad or abandons the
 * loaded image and brings the pad back. The confirm button reports either a freshly saved pad file
 * or a File built from signUrl through signOk, together with the current signUrl. signUrl is the
 * state these steps share: the constructor sets it, the loader reads it, clearing the image
 * empties it and confirm passes it on.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.brarevex.ee.utils.sigcap.SignatureInputView;

import java.io.File;

public class YsBottomDialogTwo extends Dialog {

    private String msg;

    private boolean isAccept;

    private Context mContext;

    /**
     * 默认为空
     */
    private String signUrl = "";

    /**
     * Assigned in init only in signing mode; onClearClick, onConfirmClick and the Glide callback
     * all read them.
     */
    private SignatureInputView signaturePad;
    private com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView common_sign;

    public interface SignOrRefuseListener {
        void refuse();

        void signOk(File file, String url);
    }

    private SignOrRefuseListener signOkListener;

    @SuppressLint("InflateParams")
    public YsBottomDialogTwo(@NonNull Context context, boolean isAccept, SignOrRefuseListener signOkListener) {
        super(context, R.style.dialog_bottom);
        this.isAccept = isAccept;
        this.signOkListener = signOkListener;

        View view = LayoutInflater.from(context).inflate(R.layout.ys_bottom_dialog, null);
        setContentView(view);
        init(view);
    }

    @SuppressLint("InflateParams")
    public YsBottomDialogTwo(@NonNull Context context, String msg, boolean isAccept,
        SignOrRefuseListener signOkListener) {
        super(context, R.style.dialog_bottom);
        this.msg = msg;
        this.isAccept = isAccept;
        this.signOkListener = signOkListener;
        this.mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.ys_bottom_dialog, null);
        setContentView(view);
        init(view);
    }

    @SuppressLint("InflateParams")
    public YsBottomDialogTwo(@NonNull Context context, String msg, String signUrl, boolean isAccept,
        SignOrRefuseListener signOkListener) {
        super(context, R.style.dialog_bottom);
        this.msg = msg;
        this.isAccept = isAccept;
        this.signOkListener = signOkListener;
        // Set before init, which reads mContext for the network check and Glide, and signUrl for
        // the preload.
        this.signUrl = signUrl;
        this.mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.ys_bottom_dialog, null);
        setContentView(view);
        init(view);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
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

        if (isAccept) {
            ll_sign.setVisibility(View.VISIBLE);
            ll_refuse.setVisibility(View.GONE);

            signaturePad = findViewById(R.id.signature_pad);
            common_sign = findViewById(R.id.common_sign);
            // No load is attempted offline or with an empty signUrl, so the pad stays visible and
            // confirm takes the pad path.
            if (JudgeNetUtil.hasNet(mContext)) {
                if (!TextUtils.isEmpty(signUrl)) {
                    signDialog("https://cdn.example/" + signUrl);
                }
            }
            TextView tv_clear = findViewById(R.id.tv_clear);

            tv_clear.setOnClickListener(view1 -> onClearClick(view1));

            TextView tv_ok = findViewById(R.id.tv_ok);

            if (!TextUtils.isEmpty(msg)) {
                tv_ok.setText(msg);
            }

            TextView tv_refuse = findViewById(R.id.tv_refuse);

            tv_ok.setOnClickListener(view1 -> onConfirmClick(view1));

            // Refusal in signing mode notifies the listener before closing.
            tv_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    signOkListener.refuse();
                    dismiss();
                }
            });
        } else {
            ll_sign.setVisibility(View.GONE);
            ll_refuse.setVisibility(View.VISIBLE);
        }


    }

    private boolean hasPhoto = false;

    /**
     * Glide fetches the image at 360x230; the swap from pad to image happens only in
     * onResourceReady, so a failed or still-pending load leaves the pad visible.
     */
    private void signDialog(String url) {
        Glide.with(mContext)
            .load(url)
            .override(360, 230)
            .into(new ImageViewTarget<Drawable>(common_sign) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    DebugUtil.log("kl=", "图片加载失败");
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    common_sign.setImageDrawable(resource);
                    signaturePad.setVisibility(View.GONE);
                    common_sign.setVisibility(View.VISIBLE);

                    DebugUtil.log("kl=", "图片加载完成");


                }

                // Left empty so ImageViewTarget does not assign the loaded image itself;
                // onResourceReady sets the drawable explicitly instead.
                @Override
                protected void setResource(@Nullable Drawable resource) {
                }
            });
    }

    /**
     * With the pad showing this just erases strokes. With the loaded image showing it discards the
     * stored signature: signUrl becomes empty and the pad returns, so a later confirm passes an
     * empty url.
     */
    private void onClearClick(View view1) {
        if (signaturePad.getVisibility() == View.VISIBLE) {
            signaturePad.clear();
        } else {
            signUrl = "";
            signaturePad.setVisibility(View.VISIBLE);
            common_sign.setVisibility(View.GONE);
        }
    }

    /**
     * The pad's visibility decides the path: a visible pad must hold strokes and is saved to a
     * file, while a hidden pad means the loaded image is accepted.
     */
    private void onConfirmClick(View view) {
        if (signaturePad.getVisibility() == View.VISIBLE) {
            if (!signaturePad.isSignatureInputAvailable()) {
                DebugUtil.toast("请签名！");
                return;
            }

            try {
                File file = signaturePad.saveSignature();
                signOkListener.signOk(file, signUrl);
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                DebugUtil.toast("签名保存失败，请重试！");
            }
        } else {
            // The File is built from signUrl as given, without the host prefix used for loading;
            // dismiss sits in finally, so unlike the pad path the dialog closes even if signOk
            // throws.
            try {
                File file = new File(signUrl);
                signOkListener.signOk(file, signUrl);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dismiss();
            }
        }
    }

}
