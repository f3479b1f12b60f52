/*
 * Shows a follow-up consent dialog with one tappable link in its title plus agree and exit
 * buttons. It is built the same way as the privacy dialog, but the link opens no page: it closes
 * this dialog and calls back on the listener, leaving the caller to decide what to show next. Each
 * button and the link close the dialog and then call one of the listener's three methods.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PrivacyTipsDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.exit_tv,needClick = true)
    TextView exit_tv;

    @ViewInject(id = R.id.agree_tv,needClick = true)
    TextView agree_tv;

    @ViewInject(id = R.id.title_tv)
    TextView title_tv;

    /**
     * Must be non-null; neither onClick nor the link span checks it.
     */
    OnOKCancelListener listener;

    Context context;

    public interface OnCommitClickListener {
        void onCommitClick();
    }

    public PrivacyTipsDialog(@NonNull Context context, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.privacy_tips_dialog_layout, null);
        setContentView(view);
        init(view);
    }

    private void init(View view){
        // Bind first, since the span setup below reads title_tv.
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.dialog_style);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String str=title_tv.getText().toString();
        spannable.append(str);
        // The link covers ten characters from the first 《, so the title must hold at least ten
        // characters from that mark.
        int start=str.indexOf("《");
        spannable.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View view) {
                // Closes this dialog, then asks the listener to go back; nothing is opened from
                // here.
                dismiss();
                listener.back();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.common_main_blue));
                ds.setUnderlineText(false);
            }
        },start,start+10,0);
        // Needed for the span to respond to taps.
        title_tv.setMovementMethod(LinkMovementMethod.getInstance());
        title_tv.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        // Agree reports ok and exit reports cancel, each after the dialog is dismissed.
        switch (v.getId()) {
            case R.id.agree_tv:
                dismiss();
                listener.ok();
                break;
            case R.id.exit_tv:
                dismiss();
                listener.cancel();
                break;
        }
    }


    /**
     * back is reached only through the title link; ok and cancel come from the two buttons.
     */
    public interface OnOKCancelListener {
        void ok();
        void cancel();
        void back();
    }

}
