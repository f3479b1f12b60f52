/*
 * Lets the user enter the names of accompanying people, typed or appended from a people picker,
 * and returns the text on OK. The Builder creates the dialog and sets its OnCommitClickListener,
 * which has no public setter. Views are looked up by id in onCreate, so they exist only after the
 * dialog is shown. The name icon asks the host to pick people, and the host then calls
 * setResultStr to append the result.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class IntoWellAccompanyDialog extends Dialog implements View.OnClickListener {
    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.iv_name)
    ImageView iv_name;
    @ViewInject(id = R.id.tv_cancel)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok)
    TextView tv_ok;
    private OnCommitClickListener mListener;
    private final Context mContext;

    public IntoWellAccompanyDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    /**
     * build returns the same instance every time, with whatever listener was set last.
     */
    public static class Builder {
        private final IntoWellAccompanyDialog mDialog;

        public Builder(Context context) {
            mDialog = new IntoWellAccompanyDialog(context);
        }

        public IntoWellAccompanyDialog build() {
            return mDialog;
        }

        public Builder setOnDialogClickListener(OnCommitClickListener listener) {
            mDialog.setOnDialogClickListener(listener);
            return this;
        }
    }

    private void initView() {
        // This is where the views are bound: each is found with findViewById and given this dialog
        // as its click listener. The @ViewInject annotations above are not processed in this
        // class.
        et_name = findViewById(R.id.et_name);
        iv_name = findViewById(R.id.iv_name);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);
        iv_name.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    private void setOnDialogClickListener(OnCommitClickListener listener) {
        this.mListener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_name:
                if(mListener!=null){
                    mListener.onSelectPeople();
                }
                break;
            case R.id.tv_cancel:
                // The keyboard is closed before dismissing, as it is on OK.
                KeyBoardUtil.closeKeybord(et_name);
                dismiss();
                break;
            case R.id.tv_ok:
                // The name is not trimmed, so a field holding only spaces passes the check.
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    DebugUtil.toast("姓名不能为空~");
                    return;
                }
                KeyBoardUtil.closeKeybord(et_name);
                if(mListener!=null){
                    mListener.onCommitClick(name);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_into_well_accompany);
        initView();
    }

    /**
     * Appends to what is already typed, using a full-width comma as the separator. With "A" in the
     * field, setResultStr("B") gives "A，B"; an empty field gets just "B". It needs onCreate to
     * have run, because et_name is assigned there.
     */
    public void setResultStr(String resultStr) {
        String people = et_name.getText().toString();
        if (!TextUtils.isEmpty(people)) {
            people += "，";
        }
        et_name.setText(people + resultStr);
    }

    public interface OnCommitClickListener {

        void onCommitClick(String name);

        void onSelectPeople();
    }
}
