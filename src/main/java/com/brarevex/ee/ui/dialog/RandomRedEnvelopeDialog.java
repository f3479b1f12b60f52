/*
 * Presents a red envelope offer showing the signed-in user's enterprise name, with a close icon
 * and an open area. Opening closes the dialog and then calls the listener's open method, leaving
 * the caller to fetch and show the result; the close icon only dismisses. Outside taps are
 * ignored, so one of these two views has to be used.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class RandomRedEnvelopeDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.iv_cancel,needClick = true)
    ImageView iv_cancel;

    @ViewInject(id = R.id.ll_open,needClick = true)
    LinearLayout ll_open;

    @ViewInject(id = R.id.tv_company_name)
    TextView tv_company_name;

    /**
     * Optional; onClick checks it for null before calling.
     */
    private OnOKCancelListener mListener;

    public interface OnOKCancelListener {
        void open();
    }

    public RandomRedEnvelopeDialog(@NonNull Context context, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_random_red_envelope, null);
        setContentView(view);
        init(view);

        // Runs after init, so tv_company_name is bound.
        initView();
    }

    private void init(View view){
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
    }

    private void initView(){
        // The name comes from the stored login info, so LoginUtil.getUserInfo() must return a user
        // when this dialog is built.
        tv_company_name.setText(LoginUtil.getUserInfo().enterpriseName);
        // Selected state is what a marquee-style TextView needs before it scrolls a long name.
        tv_company_name.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.ll_open:
                // Dismiss comes first, so the listener runs with this dialog already closing.
                dismiss();
                if(mListener != null){
                    mListener.open();
                }
                break;
        }
    }

}
