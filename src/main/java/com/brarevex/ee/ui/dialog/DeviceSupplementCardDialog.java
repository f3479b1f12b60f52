/*
 * Collects a free-text reason and hands it to OnClickOkListener when OK is pressed. onCreate
 * inflates the layout and injects the views before initView centres and widens the window. The
 * listener is fixed at construction. Cancel only dismisses.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DeviceSupplementCardDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.et_reason)
    EditText et_reason;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;

    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    private final OnClickOkListener mListener;

    private final Context mContext;

    public DeviceSupplementCardDialog(@NonNull Context context, OnClickOkListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mListener = listener;
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                break;
            // With a listener set, an empty or whitespace-only reason shows a toast and returns
            // before dismiss, so the dialog stays open for another try. With no listener, OK
            // dismisses without checking the text.
            case R.id.tv_ok:
                if (mListener != null){
                    // Trimming means the listener gets the reason without leading or trailing
                    // spaces.
                    String reason = et_reason.getText().toString().trim();
                    if (TextUtils.isEmpty(reason)){
                        DebugUtil.toast("请输入原因");
                        return;
                    }
                    mListener.onClickOk(reason);
                }
                break;
            default:
                break;
        }
        // Reached for cancel, for unknown ids, and for OK after a successful hand-off.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_device_supplement_card, null);
        setContentView(view);
        // Injection needs the inflated view, so it follows setContentView and comes before
        // initView.
        ViewInjectUtil.initNotInActivity(this, view);
        initView();
    }


    public interface OnClickOkListener {
        void onClickOk(String reason);
    }

}
