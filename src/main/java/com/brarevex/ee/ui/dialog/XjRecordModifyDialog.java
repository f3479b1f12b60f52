/*
 * Edits one record value. It shows the item name and, when type is the numeric label "数值型",
 * switches the field to signed decimal input. Ok rejects blank text and, for the numeric type, a
 * few malformed number forms, then dismisses and passes the raw text to the listener. Cancel only
 * dismisses.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class XjRecordModifyDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    @ViewInject(id = R.id.name_tv)
    TextView name_tv;
    @ViewInject(id = R.id.value_edt)
    EditText value_edt;

    private OnCommitClickListener mListener;
    private String hint;
    private String type;

    /**
     * type is compared with equals in initView and onClick, so it must not be null.
     */
    public XjRecordModifyDialog(@NonNull Context context, String name, String type, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        this.hint = hint;
        this.type = type;
        View view = LayoutInflater.from(context).inflate(R.layout.xj_record_modify_dialog, null);
        setContentView(view);
        init(view);
        initView(name);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
    }

    private void initView(String name) {
        name_tv.setText(name);
        if(type.equals("数值型")){
            value_edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

            match(value_edt.getText().toString());
        }

    }

    /**
     * Accepts an optional minus followed by an integer without a leading zero that may end in a
     * dot and digits ("12", "12.", "12.5"), a zero with a nonzero fraction ("0.50"), zeros after a
     * dot ("0.0", ".0"), or "0"; "01" and ".5" fail.
     */
    public boolean match(String string){
        String MONEY_REG="^-?([1-9]\\d*\\.?\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$";
        Pattern pattern = Pattern.compile(MONEY_REG);
        Matcher matcher =  pattern.matcher(string);
        return matcher.matches();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                if(StringUtils.isBlank(value_edt.getText().toString())){
                    DebugUtil.toast("请输入数值");
                    return;
                }
                if(type.equals("数值型")){
                    // Rejects forms the signed decimal keyboard can still produce: a leading ".",
                    // a trailing "." as in "5.", a "-." prefix, or a lone "-"; "-5" passes.
                    if(value_edt.getText().toString().startsWith(".") || value_edt.getText().toString().endsWith(".") || value_edt.getText().toString().startsWith("-.") || value_edt.getText().toString().equals("-")){
                        DebugUtil.toast("请输入正确的数值");
                        return;
                    }
                }
                // The dialog dismisses before the listener runs; the value is still read from the
                // field afterwards.
                dismiss();
                String value = ""+value_edt.getText().toString();
                if(mListener != null){
                    mListener.onCommitClick(value);
                }
                break;
        }
    }

    public interface OnCommitClickListener {
        void onCommitClick(String content);
    }
}
