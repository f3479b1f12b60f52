/*
 * Shows a rank string as the text of its single button. Tapping that button dismisses the dialog
 * and then calls the optional close listener. A touch outside dismisses the dialog without calling
 * close, and a fade animation is applied when the window exists.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brarevex.ee.R;

//排行
public class MembersRankingDialog extends Dialog {


    public MembersRankingDialog(Context context, String rank,CloseListener listener) {
        super(context, R.style.dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.members_ranking_dialog, null);
        setContentView(contentView);
        Window window = getWindow();
        if (window!=null) {
            window.setWindowAnimations(R.style.per_fade);
        }
        setCanceledOnTouchOutside(true);

        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        tv_ok.setText(rank);
        // Dismisses first, then notifies; the listener may be null.
        tv_ok.setOnClickListener(v -> {
            dismiss();
            if (listener!=null){
               listener.close();
            }
        });
    }
    public interface CloseListener{
        void close();
    }
}
