package com.brarevex.ee.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;

/**
 * The one version-update prompt of the app: a title, the release notes and two buttons. Both
 * buttons (bt_permision_ok and bt_permision_cancel) go to the caller's listener, which tells them
 * apart by id and closes the prompt with close() when it should go.
 */
public class UpdateDialog {

    private static Dialog dialog;

    /**
     * Replaces any prompt already showing. The back key and outside taps do not close it. An empty
     * content hides the notes.
     */
    public static void showDialog(Context context, String title, String content, String okText,
                                  String cancelText, View.OnClickListener listener) {
        close();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView bt_ok = dialog.findViewById(R.id.bt_permision_ok);
        TextView bt_cancel = dialog.findViewById(R.id.bt_permision_cancel);

        tv_title.setText(title);
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(content);
            tv_content.setVisibility(View.VISIBLE);
        }
        bt_ok.setText(okText);
        bt_cancel.setText(cancelText);
        bt_ok.setOnClickListener(listener);
        bt_cancel.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Closes the prompt if one is showing.
     */
    public static void close() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dialog = null;
        }
    }
}
