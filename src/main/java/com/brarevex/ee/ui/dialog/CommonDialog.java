/*
 * A general two-button message dialog with a title, a message, and OK and cancel labels. Three
 * constructors build the same layout and differ only in the listener: a single OK callback, a
 * paired OK and cancel callback, or no listener with OK hidden. A blank button label hides that
 * button along with the divider line. Either button closes the dialog first and then calls
 * whichever listener the constructor stored.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import org.apache.commons.lang3.StringUtils;

public class CommonDialog extends Dialog implements View.OnClickListener{
    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.line)
    View line;

    public interface OnCommitClickListener{
        void onCommitClick();
    }

    public interface OnOKCancelListener{
        void ok();
        void cancel();
    }

    /**
     * Set only by the first constructor and used only on OK. Each constructor sets at most one of
     * the two listener fields.
     */
    private OnCommitClickListener mListener;

    /**
     * Set only by the second constructor and used on both OK and cancel.
     */
    private OnOKCancelListener mListener1;

    public CommonDialog(@NonNull Context context, String title, String desc, String okText, String cancelText, OnCommitClickListener listener){
        super(context, R.style.dialog);
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title,desc,okText,cancelText);
    }

    private void init(View view){
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
    }

    private void initView(String title,String desc, String okText, String cancelText){
        tv_title.setText(title);
        tv_desc.setText(desc);
        tv_ok.setText(okText);
        tv_cancel.setText(cancelText);
        // StringUtils.isBlank treats null, "" and text made only of spaces as blank. For example,
        // an okText of " " hides OK and the line, leaving only cancel.
        if (StringUtils.isBlank(okText)){
            tv_ok.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Either blank label hides the line, so the line shows only when both buttons remain.
        if(StringUtils.isBlank(cancelText)) {
            tv_cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:{
                // Dismiss runs before the callbacks, so they run with the dialog already closing.
                dismiss();
                if(mListener1 != null) {
                    mListener1.cancel();
                }
            }
            break;
            case R.id.tv_ok:{
                dismiss();
                if (mListener != null){
                    mListener.onCommitClick();
                }
                if(mListener1 != null) {
                    mListener1.ok();
                }
            }
            break;

        }
    }

    /**
     * Hides only the cancel button; the divider line stays visible.
     */
    public void set_cancelTvGone() {
        tv_cancel.setVisibility(View.GONE);
    }

    public CommonDialog(@NonNull Context context, String title, String desc, String okText, String cancelText, OnOKCancelListener listener){
        super(context, R.style.dialog);
        mListener1 = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title,desc,okText,cancelText);
    }

    /**
     * Passing "" as okText makes initView hide OK and the line, so only cancel remains, and it
     * just closes the dialog.
     */
    public CommonDialog(@NonNull Context context, String title, String desc, String cancelText){
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title,desc,"", cancelText);
    }
}
