/*
 * Shows an editable list of people, each row with a name, a certificate-number field and a delete
 * icon. Name taps, delete taps and each text edit are passed by position to the
 * OnAdapterClickListener set through setOnAdapterClickListener, and this class keeps no edits
 * itself. On each bind the field's old TextWatcher is taken off via the view tag before new text
 * and a new watcher go on, so recycled rows do not report edits under a stale position.
 * setAdapterData must be called with a non-null list before the RecyclerView lays out.
 */
package com.brarevex.ee.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;

import java.util.List;

public class ChangeJhrAdapter extends RecyclerView.Adapter<ChangeJhrAdapter.Holder> {

    /**
     * Held by reference as passed to setAdapterData, and read directly by getItemCount and
     * onBindViewHolder.
     */
    private List<JobTicketXcjBean> mXcjBeans;
    private OnAdapterClickListener mOnAdapterClickListener;

    public void setAdapterData(List<JobTicketXcjBean> xcjBeans) {
        mXcjBeans = xcjBeans;
    }

    /**
     * With no listener set, the tap does nothing.
     */
    private void selectPerson(int position, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onSelectPeople(position);
        }
    }

    private void deletePerson(int position, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onDelete(position);
        }
    }

    @Override
    public int getItemCount() {
        // Throws if setAdapterData has not been given a list yet.
        return mXcjBeans.size();
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mOnAdapterClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JobTicketXcjBean xcjBean = mXcjBeans.get(position);
        // A null entry sets nothing, so the row keeps whatever an earlier bind put in its views.
        if (xcjBean != null) {
            String userName = xcjBean.getUserName();
            holder.tvUser.setText(TextUtils.isEmpty(userName) ? "" : userName);
            // Both lambdas capture the position given to this bind and pass that number to the
            // listener.
            holder.tvUser.setOnClickListener(v -> selectPerson(position, v));
            holder.ivDelete.setOnClickListener(v -> deletePerson(position, v));
            //清除上一次的结果
            if (holder.etNum.getTag() != null && holder.etNum.getTag() instanceof TextWatcher) {
                holder.etNum.removeTextChangedListener((TextWatcher) holder.etNum.getTag());
                holder.etNum.clearFocus();
            }
            String certNo = xcjBean.getCertNo();
            // Text is set before the new watcher is added, so binding alone does not call
            // onInputCount.
            holder.etNum.setText(TextUtils.isEmpty(certNo) ? "" : certNo);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mOnAdapterClickListener != null) {
                        // The value sent is the field's current text with leading and trailing
                        // spaces trimmed, so "  12 " is reported as "12".
                        mOnAdapterClickListener.onInputCount(position, holder.etNum.getText().toString().trim());
                    }
                }
            };
            holder.etNum.addTextChangedListener(textWatcher);
            // Kept in the tag so the next bind of this holder can find and remove it.
            holder.etNum.setTag(textWatcher);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_change_jhr, parent, false);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder {

        private final TextView tvUser;
        private final EditText etNum;
        private final ImageView ivDelete;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvUser = itemView.findViewById(R.id.tv_user);
            etNum = itemView.findViewById(R.id.et_num);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Each callback gets the adapter position captured at bind time, and onInputCount also gets
     * the trimmed field text.
     */
    public interface OnAdapterClickListener {
        void onSelectPeople(int position);

        void onDelete(int position);

        void onInputCount(int position, String count);
    }
}
