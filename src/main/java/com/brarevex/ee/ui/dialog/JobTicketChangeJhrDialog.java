/*
 * Edits a list of JobTicketXcjBean rows shown by ChangeJhrAdapter. Rows can be added at the top,
 * deleted, given a certificate number or assigned a user. Assigning is left to the caller: the
 * adapter's onSelectPeople is forwarded as onSelectJhr(position), and the caller answers with
 * changeJhr for the same position. The constructor's list is edited in place unless it is empty,
 * in which case a new list replaces it. After each change the list is set on the adapter again and
 * the adapter is notified.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.ui.adapter.ChangeJhrAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class JobTicketChangeJhrDialog extends Dialog implements View.OnClickListener, ChangeJhrAdapter.OnAdapterClickListener {

    @ViewInject(id = R.id.tv_add_jhr, needClick = true)
    private TextView tv_add_jhr;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    private TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    private TextView tv_ok;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private final Context mContext;
    private OnDialogClickListener mOnDialogClickListener;
    private ChangeJhrAdapter mAdapter;
    /**
     * Written onto every row that changeJhr fills.
     */
    private final int mApplyId;
    /**
     * Row indexes match adapter positions, and every adapter callback indexes straight into this
     * list.
     */
    private List<JobTicketXcjBean> mXcjBeans;

    public JobTicketChangeJhrDialog(@NonNull Context context, List<JobTicketXcjBean> list, int applyId) {
        super(context, R.style.dialog);
        mContext = context;
        mXcjBeans = list;
        mApplyId = applyId;
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.CENTER);
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (CollectionUtil.isEmpty(mXcjBeans)){
            mXcjBeans = new ArrayList<>();
        }
        mAdapter = new ChangeJhrAdapter();
        mAdapter.setAdapterData(mXcjBeans);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnAdapterClickListener(this);
        int state = SPUtil.getInt("face_state");
        tv_ok.setText(state==0?"确定":"人脸识别提交");
    }

    /**
     * Refuses a user id already present on any row, including the row at position itself, so
     * picking the same person again only toasts. Otherwise it overwrites that row's name, id and
     * apply id and refreshes just that item; position must be a valid index.
     */
    public void changeJhr(SearchUserBarbarismRecord.ListBean recordBean, int position) {
        int userId = recordBean.id;
        boolean isContain = false;
        for (JobTicketXcjBean xcjBean : mXcjBeans) {
            if (xcjBean != null && userId == xcjBean.getUserId()) {
                isContain = true;
                DebugUtil.toast("已经添加过了~");
                break;
            }
        }
        if (!isContain){
            JobTicketXcjBean bean = mXcjBeans.get(position);
            bean.setUserName(recordBean.userName);
            bean.setUserId(userId);
            bean.setApplyId(mApplyId);
            mAdapter.setAdapterData(mXcjBeans);
            mAdapter.notifyItemChanged(position);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_jhr:
                // A blank row inserted at index 0 shifts every existing row down by one, so the
                // whole data set is refreshed rather than one item.
                mXcjBeans.add(0, new JobTicketXcjBean());
                mAdapter.setAdapterData(mXcjBeans);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Every non-null row needs a user name, and the first blank one toasts and keeps
                // the dialog open. An empty list skips both the check and the commit, and the
                // dialog just closes.
                if (CollectionUtil.notEmpty(mXcjBeans)){
                    for (JobTicketXcjBean bean : mXcjBeans) {
                        if (bean != null && TextUtils.isEmpty(bean.getUserName())){
                            DebugUtil.toast("请选择监护人");
                            return;
                        }
                    }
                    if (mOnDialogClickListener != null) {
                        mOnDialogClickListener.onCommitClick(mXcjBeans);
                    }
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_ticket_change_jhr, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this, view);
        initView();
    }

    @Override
    public void onDelete(int position) {
        // Removing a row shifts all later rows up, hence the full refresh.
        mXcjBeans.remove(position);
        mAdapter.setAdapterData(mXcjBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInputCount(int position, String count) {
        // This has the same effect as setting certNo on the row at position. A position outside 0
        // to size minus 1 matches no index and changes nothing: with 3 rows, position 5 leaves
        // every row as it was.
        for (int i=0;i<mXcjBeans.size();i++){
            if (i == position){
                JobTicketXcjBean bean = mXcjBeans.get(i);
                bean.setCertNo(count);
            }
        }
    }

    @Override
    public void onSelectPeople(int position) {
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.onSelectJhr(position);
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mOnDialogClickListener = listener;
    }

    public interface OnDialogClickListener {
        void onSelectJhr(int position);

        void onCommitClick(List<JobTicketXcjBean> list);
    }
}
