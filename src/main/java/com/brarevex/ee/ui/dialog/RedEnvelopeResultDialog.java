/*
 * Shows the result of opening a red envelope: the giver's name plus either the amount received or
 * an empty-envelope panel. All content arrives through the constructor and is applied once in
 * initView; the only interaction is the close icon.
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
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class RedEnvelopeResultDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.iv_cancel,needClick = true)
    ImageView iv_cancel;

    @ViewInject(id = R.id.ll_have_money)
    LinearLayout ll_have_money;

    @ViewInject(id = R.id.ll_no_money)
    LinearLayout ll_no_money;

    @ViewInject(id = R.id.tv_company_name)
    TextView tv_company_name;

    @ViewInject(id = R.id.tv_money)
    TextView tv_money;

    private OnOKCancelListener mListener;

    public interface OnOKCancelListener {
        void open();
    }

    /**
     * type 1 shows the money panel with money; any other value shows the empty panel and ignores
     * money.
     */
    public RedEnvelopeResultDialog(@NonNull Context context, int type, String money, String companyName) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_random_red_envelope_result, null);
        setContentView(view);
        init(view);

        initView(type, money, companyName);
    }

    private void init(View view){
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
    }

    private void initView(int type, String money, String companyName){
        // Appends 的红包 to the name, so a name X shows as X的红包; a null name shows as null的红包 through
        // string concatenation.
        tv_company_name.setText(companyName+"的红包");
        tv_company_name.setSelected(true);
        // Only exactly 1 takes this branch; 0, 2 or negative values all show the empty panel.
        if(type == 1){
            // Both panels are set in each branch, so the layout's default visibilities do not
            // matter.
            ll_no_money.setVisibility(View.GONE);
            ll_have_money.setVisibility(View.VISIBLE);
            // The money text is shown exactly as passed in, with no formatting.
            tv_money.setText(money);
        }else{
            ll_no_money.setVisibility(View.VISIBLE);
            ll_have_money.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is wired; the panels have no click handling.
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

}
