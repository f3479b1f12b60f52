/*
 * Shows a record awaiting approval, with the applicant name, term and delay reason taken from the
 * bean, and collects an approval opinion. Either button requires a non-empty opinion, writes a
 * state and the opinion into that same bean, and passes it to the listener. Views are inflated and
 * filled in the constructor rather than in onCreate, so the bean must be non-null when the dialog
 * is constructed.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
import com.brarevex.ee.modle.bean.response.ThreeIllegalApproveResponse;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ThreeIllegalApproveDialog extends Dialog implements View.OnClickListener {
    @ViewInject(id = R.id.iv_close, needClick = true)
    ImageView iv_close;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.et_content)
    EditText et_content;

    /**
     * Kept as passed in, with no copy made here. onClick writes state and advice into it, so the
     * caller's object carries the result.
     */
    private final ThreeIllegalApproveResponse.ObjectBean mBean;
    private final OnCommitClickListener mListener;

    public ThreeIllegalApproveDialog(@NonNull Context context, ThreeIllegalApproveResponse.ObjectBean bean, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        mBean = bean;
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_three_illegal_approve, null);
        setContentView(view);
        init(view);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this,view);

        this.setCanceledOnTouchOutside(false);
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Reads three getters from mBean during construction, so a null bean throws here.
        tv_name.setText(mBean.getApplyUserName());
        tv_time.setText(mBean.getRectifyTerm());
        tv_desc.setText(mBean.getDelayReason());
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        String content = et_content.getText().toString().trim();
        switch (v.getId()){
            case R.id.tv_cancel:
                // Both buttons check the trimmed opinion first. When it is empty, a toast is shown
                // and the return skips dismiss, keeping the dialog open for input.
                if(TextUtils.isEmpty(content)){
                    DebugUtil.toast("请输入审核意见");
                    return;
                }
                // With no listener the bean is left unchanged, but the dialog still closes below.
                if(mListener != null){
                    // Cancel stores state 2 and OK stores state 1. Each then stores the opinion
                    // before the callback, so the listener sees both fields set.
                    mBean.setState(2);
                    mBean.setApproveAdvice(content);
                    mListener.onCommitClick(mBean);
                }
                break;
            case R.id.tv_ok:
                if(TextUtils.isEmpty(content)){
                    DebugUtil.toast("请输入审核意见");
                    return;
                }
                if(mListener != null){
                    mBean.setState(1);
                    mBean.setApproveAdvice(content);
                    mListener.onCommitClick(mBean);
                }
                break;
            default:
                break;
        }
        // Reached by either button after a valid opinion, and by the close icon, which falls to
        // default and closes without a callback.
        this.dismiss();
    }

    public interface OnCommitClickListener {
        void onCommitClick(ThreeIllegalApproveResponse.ObjectBean bean);
    }
}
