/*
 * Dismissable dialog whose only button shows the supplied message. Tapping the button dismisses
 * the dialog and then calls CloseListener.close, while tapping outside dismisses it without
 * calling close.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brarevex.ee.R;

public class ThreeLevelTipsDialog extends Dialog {
    public ThreeLevelTipsDialog(Context context, String msg, CloseListener closeListener) {
        super(context, R.style.dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.three_level_tips_dialog, null);
        setContentView(contentView);
        Window window = getWindow();
        if(window != null) {
            window.setWindowAnimations(R.style.per_fade);
        }
        setCanceledOnTouchOutside(true);

        TextView tvOk = contentView.findViewById(R.id.tv_ok);
        // msg becomes the button's own text, not separate body text.
        tvOk.setText(msg);
        tvOk.setOnClickListener(v -> {
            dismiss();
            if (closeListener != null) {
                closeListener.close();
            }
        });
    }

    public interface CloseListener {
        void close();
    }
}
