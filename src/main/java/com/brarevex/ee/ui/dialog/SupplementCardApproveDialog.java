/*
 * Shows a centered, full-width dialog with a free-text note, and hands the trimmed note plus a
 * flag to the registered listener when cancel or OK is clicked, then closes. The layout is
 * inflated in onCreate, so the injected views exist only after the dialog is first shown. The
 * listener must be set before a click, or nothing is reported.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SupplementCardApproveDialog extends Dialog implements View.OnClickListener{
    private final Context mContext;
    @ViewInject(id = R.id.iv_close, needClick = true)
    private ImageView iv_close;
    @ViewInject(id = R.id.et_desc)
    EditText et_desc;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    private TextView  tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    private TextView  tv_ok;
    private OnDialogClickListener mOnDialogClickListener;

    public SupplementCardApproveDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's own layout params are dropped and the window
        // size set in initView governs the width.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_supplement_card_approve, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this,view);
        initView();
    }


    private void initView() {
        this.setCanceledOnTouchOutside(false);
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The note is read before the listener check and only trimmed, so it can be empty; no
        // empty check is made for either button.
        String desc = et_desc.getText().toString().trim();
        // Without a listener the click returns before dismiss, so the dialog stays open.
        if(mOnDialogClickListener == null){
            return;
        }
        switch (v.getId()){
            case R.id.tv_cancel:
                // Cancel reports flag -1 and OK reports flag 1, each with the same note. The close
                // icon matches neither case, so it falls to default and reaches dismiss without a
                // callback.
                mOnDialogClickListener.onCommitClick(-1,desc);
                break;
            case R.id.tv_ok:

                mOnDialogClickListener.onCommitClick(1,desc);
                break;
            default:
                break;
        }
        this.dismiss();
    }

    /**
     * 设置提交按钮的点击监听
     */
    public void setOnDialogClickListener(OnDialogClickListener onCommitClickListener){
        mOnDialogClickListener = onCommitClickListener;
    }

    /**
     * 提交按钮的点击监听
     */
    public interface  OnDialogClickListener{
        void onCommitClick(int flag, String desc);
    }
}
