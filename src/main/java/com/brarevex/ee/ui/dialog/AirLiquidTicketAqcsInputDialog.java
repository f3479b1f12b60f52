/*
 * Shows a safety-measure item as an HTML page in a WebView and returns what the page reports. The
 * constructor inflates the layout, binds the annotated views and loads bean.getHtmlContent() with
 * JavaScript enabled, so the page is ready before the dialog is shown. On OK the page's getSTR()
 * runs, receiveJsValue decodes its result into myValue, and commitValue passes that value to the
 * listener and closes the dialog. An unusable result leaves the dialog open with a toast. Cancel
 * closes the dialog without a result.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class AirLiquidTicketAqcsInputDialog extends Dialog implements View.OnClickListener {
    private final OnCommitClickListener mListener;
    @ViewInject(id = R.id.aq_cs_web_view)
    WebView aq_cs_web_view;
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;
    /**
     * Source of the HTML. It must be non-null when the constructor runs, because the page is
     * loaded there.
     */
    private AqCsItemBean bean;
    /**
     * Holds the most recent decoded script result. It is overwritten on each OK tap just before
     * commitValue reads it.
     */
    private String myValue;

    public AirLiquidTicketAqcsInputDialog(@NonNull Context context, AqCsItemBean aqCsItemBean, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        this.bean = aqCsItemBean;
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.air_liquid_aqcs_input_dialog_layout, null);
        this.setContentView(inflate);
        init(inflate);
    }

    private void init(View inflate) {
        ViewInjectUtil.initNotInActivity(this, inflate);
        // Outside touches do not close the dialog, so anything entered in the page is kept until
        // cancel or a successful OK.
        setCanceledOnTouchOutside(false);

        loadWebView(aq_cs_web_view);
    }

    /**
     * The raw value is the string that evaluateJavascript hands back. WorkUtil.decodeScriptValue
     * turns it into the text given to the listener.
     */
    private void receiveJsValue(String value){
        DebugUtil.log("value: "+value);
        myValue = WorkUtil.decodeScriptValue(value);
    }

    private void commitValue(Object value)throws Exception{
        DebugUtil.log("myValue: "+myValue);
        // Rejects the literal text "null" as well as an empty string, so a page that returns
        // nothing produces a toast instead of a commit.
        if (!TextUtils.isEmpty(myValue) && !myValue.equals("null")) {
            mListener.onCommitClick(myValue);
            dismiss();
        } else {
            DebugUtil.toast("获取安全措施内容异常");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void loadWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.requestFocus();
        // Takes focus on both press and release so that input fields inside the page can receive
        // typing. Returning false lets the WebView still handle the touch itself.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_DOWN:
                        if (!view.hasFocus()){
                            view.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
        // The HTML is loaded with a null base URL and is read as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, bean.getHtmlContent(), "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                try {
                    // The script result is delivered later through the callback, not by this call.
                    // Commit runs from the callback once this tap's result has arrived. With no
                    // listener, OK does nothing and the dialog stays open.
                    aq_cs_web_view.evaluateJavascript("javascript:getSTR()", value -> {
                        receiveJsValue(value);
                        if (mListener!=null){
                            try {
                                // The callback runs on the UI thread, so the toast and dismiss
                                // happen there.
                                commitValue(value);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }

    }

    public interface OnCommitClickListener {
        void onCommitClick(String value);
    }
}
