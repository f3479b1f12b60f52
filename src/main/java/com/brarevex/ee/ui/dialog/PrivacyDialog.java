/*
 * Shows a consent dialog whose title text gets two tappable links, each opening WebActivity with a
 * page title and a web address as extras. The constructor inflates the layout, then init binds the
 * annotated views, sets the window animation and rebuilds the title as spannable text. Taps on the
 * agree and exit views reach onClick, which closes the dialog and then reports ok or cancel to the
 * listener given at construction.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PrivacyDialog extends Dialog implements View.OnClickListener{

    /**
     * Marked needClick; onClick handles taps on this id.
     */
    @ViewInject(id = R.id.exit_tv,needClick = true)
    TextView exit_tv;

    @ViewInject(id = R.id.agree_tv,needClick = true)
    TextView agree_tv;

    @ViewInject(id = R.id.title_tv)
    TextView title_tv;

    /**
     * Must be non-null, because onClick calls it without a null check.
     */
    OnOKCancelListener listener;

    /**
     * Kept for the link spans, which start activities and read colors long after the constructor
     * returns.
     */
    Context context;

    public interface OnCommitClickListener {
        void onCommitClick();
    }

    public PrivacyDialog(@NonNull Context context, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.privacy_dialog_layout, null);
        setContentView(view);
        init(view);
    }

    private void init(View view){
        // Binding has to come first, since every step below reads title_tv.
        ViewInjectUtil.initNotInActivity(this, view);
        getWindow().setWindowAnimations(R.style.dialog_style);
        // Taps outside the window do not close it, so the buttons are the intended way out.
        setCanceledOnTouchOutside(false);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // The layout's title text is copied into a builder so spans can be laid over it.
        String str=title_tv.getText().toString();
        spannable.append(str);
        // The first link covers six characters from the first 《, so the title needs a 《 with at
        // least six characters from it; for example 《 plus four characters plus 》 is exactly six.
        int start=str.indexOf("《");
        spannable.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View view) {
                // Opens the user agreement page; WebActivity receives the page title under "title"
                // and the address under "weburl".
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("weburl", "https://www.appvendor.example/secpol/user_qy.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Link text is drawn in the main blue color and without the default underline.
                ds.setColor(context.getResources().getColor(R.color.common_main_blue));
                ds.setUnderlineText(false);
            }
        },start,start+6,0);
        // lastIndexOf finds the second 《; if the title holds only one, both spans start at the
        // same place.
        int end=str.lastIndexOf("《");
        spannable.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebActivity.class);
                // Same pattern as the first link, but for the privacy policy page.
                intent.putExtra("title", "隐私政策");
                intent.putExtra("weburl", "https://www.appvendor.example/secpol/appindex_qy.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.common_main_blue));
                ds.setUnderlineText(false);
            }
        },end,end+6,0);
        // LinkMovementMethod is what lets ClickableSpans receive taps; without it the links would
        // be drawn but not clickable.
        title_tv.setMovementMethod(LinkMovementMethod.getInstance());
        title_tv.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        // Each button closes the dialog before calling the listener, so the callback runs with the
        // dialog already dismissed.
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
     * ok is reported for the agree view and cancel for the exit view.
     */
    public interface OnOKCancelListener {
        void ok();
        void cancel();
    }

}
