/*
 * Displays a money amount in a popup that closes only through its cancel icon or the back key. The
 * amount string is shown exactly as passed, with no formatting. Touching outside is disabled, but
 * the back key still cancels because cancelable is left at its default.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class FixedRedEnvelopeDialog extends Dialog implements View.OnClickListener {


    @ViewInject(id = R.id.iv_cancel, needClick = true)
    ImageView iv_cancel;

    @ViewInject(id = R.id.tv_money)
    TextView tv_money;


    public FixedRedEnvelopeDialog(@NonNull Context context, String money) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fixed_red_envelope, null);
        setContentView(view);
        init(view);
        initView(money);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this,view);
        setCanceledOnTouchOutside(false);
    }

    private void initView(String money) {
        tv_money.setText(money);

    }

    @Override
    public void onClick(View v) {
        // iv_cancel is the only view registered for clicks, so this is the sole branch; it closes
        // without notifying anyone.
        switch (v.getId()){
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }
}
