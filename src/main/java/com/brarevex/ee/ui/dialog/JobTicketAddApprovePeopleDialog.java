/*
 * Collects a name for a new approval step and a set of approvers, and returns them together as one
 * SearchUserBarbarismRecord.ListBean. Picking approvers is left to the caller: tapping tv_user
 * calls onSelectJhr, and the caller hands back the chosen bean through setSelectUser, which lists
 * the approver names. On confirm, the typed name and fixed item-type and type values are written
 * into that same bean before onCommitClick receives it. resetDialogData clears the bean and the
 * name so one instance can be reused.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class JobTicketAddApprovePeopleDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    private TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    private TextView tv_ok;
    @ViewInject(id = R.id.tv_user, needClick = true)
    private TextView tv_user;
    @ViewInject(id = R.id.et_name)
    private EditText et_name;
    private final Context mContext;
    private OnDialogClickListener mOnDialogClickListener;
    /**
     * Holds the caller's selection. It stays null until setSelectUser or resetDialogData runs, and
     * confirm treats null or an empty tzyApproveNodeList as no approver.
     */
    private SearchUserBarbarismRecord.ListBean mBean;

    public JobTicketAddApprovePeopleDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.CENTER);
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The step name is checked before the approvers; either failure toasts and keeps
                // the dialog open.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    DebugUtil.toast("请输入环节名称");
                    return;
                }
                if (mBean == null || CollectionUtil.isEmpty(mBean.tzyApproveNodeList)) {
                    DebugUtil.toast("请选择审批人");
                    return;
                }
                // The bean is changed in place, so the caller's own reference also sees the new
                // showName, itemType "2" and type 1. With no listener the bean is left untouched,
                // but the dialog still closes.
                if (mOnDialogClickListener != null) {
                    mBean.setShowName(name);
                    mBean.setItemType("2");
                    mBean.setType(1);
                    mOnDialogClickListener.onCommitClick(mBean);
                }
                dismiss();
                break;
            case R.id.tv_user:
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onSelectJhr();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_ticket_add_approve_people, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this, view);
        initView();
    }

    /**
     * Needs onCreate to have run, since et_name is injected there. A fresh ListBean replaces the
     * old one, so the bean committed last time is not changed again.
     */
    public void resetDialogData(){
        mBean = new SearchUserBarbarismRecord.ListBean();
        et_name.setText("");
        et_name.setHint("请输入");
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mOnDialogClickListener = listener;
    }

    /**
     * The bean and its tzyApproveNodeList must be non-null and the list non-empty, because the
     * final delete assumes at least one separator was added. For example, names A and B build
     * "A，B，", and removing the last character gives "A，B".
     */
    public void setSelectUser(SearchUserBarbarismRecord.ListBean bean) {
        mBean = bean;
        StringBuilder sb = new StringBuilder();
        List<JobTicketApproveNodeList> list = bean.tzyApproveNodeList;
        for (int i=0;i<list.size();i++){
            JobTicketApproveNodeList jtanList = list.get(i);
            sb.append(jtanList.userName);
            sb.append("，");
        }
        String content = sb.delete(sb.length() - 1, sb.length()).toString();
        tv_user.setText(content);
    }

    public interface OnDialogClickListener {
        void onSelectJhr();

        void onCommitClick(SearchUserBarbarismRecord.ListBean bean);
    }
}
