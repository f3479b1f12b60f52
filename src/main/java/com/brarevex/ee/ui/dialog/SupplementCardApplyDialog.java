/*
 * Shows the approver's name and asks for a reason for a supplementary card application. Confirm
 * needs a non-blank reason, passes the trimmed text to the listener and closes the dialog. Cancel
 * just closes it. Views are inflated and injected in onCreate, so the annotated fields stay null
 * until the dialog is first shown.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

/**
 * PackgeName: com.brarevex.ee.ui.dialog
 */
public class SupplementCardApplyDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    private TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    private TextView tv_ok;
    @ViewInject(id = R.id.tv_name)
    private TextView tv_name;

    @ViewInject(id = R.id.et_desc)
    EditText et_desc;

    private OnDialogClickListener mOnDialogClickListener;

    private final Context mContext;

    private final String mApproveUserName;

    /**
     * Only stores its inputs. All view work waits for onCreate.
     */
    public SupplementCardApplyDialog(@NonNull Context context, String approveUserName) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mApproveUserName = approveUserName;
    }

    private void initView() {
        // Touches outside do not close the dialog, so it only closes through its buttons.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tv_name.setText(mApproveUserName);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Because of the trim, a reason made only of whitespace counts as empty. It shows
                // a toast and leaves the dialog open.
                String desc = et_desc.getText().toString().trim();
                if (TextUtils.isEmpty(desc)) {
                    DebugUtil.toast("请输入原因！");
                    return;
                }
                if (null != mOnDialogClickListener) {
                    mOnDialogClickListener.onCommitClick(desc);
                }
            // With no break, tv_ok falls through to this point and then to dismiss. Every click
            // that reaches this switch, other than a blank-reason confirm, closes the dialog.
            default:
                break;
        }
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_supplement_card_apply, null);
        setContentView(view);
        // Injection has to follow setContentView and precede initView, which reads tv_name.
        ViewInjectUtil.initNotInActivity(this, view);
        initView();
    }

    /**
     * The listener is read only at click time, so it may be set before or after the dialog is
     * shown.
     */
    public void setOnDialogClickListener(OnDialogClickListener onOrOffListener) {
        this.mOnDialogClickListener = onOrOffListener;
    }

    public interface OnDialogClickListener {

        void onCommitClick(String desc);
    }
}
