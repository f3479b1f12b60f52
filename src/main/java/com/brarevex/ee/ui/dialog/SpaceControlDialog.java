/*
 * Asks the user to confirm a switch between two space states. The current state is shown as
 * coloured HTML, and the button label offers the opposite state. Confirm closes the dialog and
 * calls the listener, which is left to perform the switch itself. Cancel only closes it. Touches
 * outside are ignored.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SpaceControlDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.line)
    View line;

    private OnCommitClickListener mListener;
    private String locState;

    public SpaceControlDialog(@NonNull Context context, String currentState, OnCommitClickListener listener) {
        super(context,R.style.dialog);
        this.mListener = listener;
        this.locState = currentState;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_space_control,null);
        setContentView(view);
        init(view);
        initView();
    }

    private void init(final View convertView) {
        ViewInjectUtil.initNotInActivity(this,convertView);
        setCanceledOnTouchOutside(false);
    }

    private void initView(){
        // StringUtil.getNumFont wraps the state text with the given colour, and the result is
        // parsed as HTML.
        tv_state.setText(Html.fromHtml("当前状态: "+ StringUtil.getNumFont("#02A2FD",locState)));
        // Only the exact string "空闲" picks the first label; every other state gets the second.
        // locState must be non-null, because equals is called on it.
        if(locState.equals("空闲")){
            tv_ok.setText("切换为作业中");
        }else{
            tv_ok.setText("切换为空闲");
        }
    }

    /**
     * Views are injected in the constructor, so this can be called at any time after construction.
     */
    public void set_cancelTvGone(){
        tv_cancel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // The dialog is dismissed before the listener runs.
                dismiss();
                if (mListener != null) {
                    mListener.onCommitClick();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnCommitClickListener {

        void onCommitClick();
    }
}
