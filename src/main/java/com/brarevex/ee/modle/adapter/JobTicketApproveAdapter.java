/*
 * Binds a list of approval steps to rows that show the step name, the approvers of its nodes
 * joined by commas, a delete icon, and an ivStart marker for required steps. Taps on the name or
 * the delete icon only call an OnApproveAdapterListener with the row's item type and position; the
 * adapter itself never changes the list. mBeans is read directly by getItemCount and
 * onBindViewHolder, so setAdapterData must supply a list before the RecyclerView first asks for
 * rows. setAdapterData only stores the reference and posts no change notification.
 */
package com.brarevex.ee.modle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;

import java.util.List;

public class JobTicketApproveAdapter extends RecyclerView.Adapter<JobTicketApproveAdapter.ApproveViewHolder> {

    private final LayoutInflater mLayoutInflater;
    /**
     * Held as passed in, and indexed by adapter position.
     */
    private List<SearchUserBarbarismRecord.ListBean> mBeans;
    /**
     * May stay null, in which case both click handlers do nothing.
     */
    private OnApproveAdapterListener mOnApproveAdapterListener;

    public JobTicketApproveAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ApproveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_job_ticket_approve_1, parent, false);
        return new ApproveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApproveViewHolder holder, int position) {
        // A null element skips all binding, so a recycled holder keeps whatever it showed for its
        // previous row.
        SearchUserBarbarismRecord.ListBean data = mBeans.get(position);
        if (data != null) {
            holder.tvTitle.setText(data.getShowName());
            StringBuilder sb = new StringBuilder();
            List<JobTicketApproveNodeList> tzyApproveNodeList = data.tzyApproveNodeList;
            // The delete icon is shown only when the step already has approver nodes; an empty or
            // null node list hides it and clears the name text.
            if (CollectionUtil.notEmpty(tzyApproveNodeList)) {
                for (int i = 0; i < tzyApproveNodeList.size(); i++) {
                    // Each node's userName passes through StringUtil.empty before it is appended
                    // with a trailing comma.
                    sb.append(StringUtil.empty(tzyApproveNodeList.get(i).userName)).append(",");
                }
                // This branch runs only for a non-empty list, so there is always one trailing
                // comma to drop; for example, nodes A and B build "A,B," and end as "A,B".
                sb.delete(sb.length() - 1, sb.length());
                String nameStr = sb.toString();
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.tvName.setText(nameStr);
            } else {
                // The text is cleared explicitly because recycled holders still carry the previous
                // row's names.
                holder.tvName.setText("");
                holder.ivDelete.setVisibility(View.GONE);
            }

            // The lambdas capture the position and item at bind time, and those values are what
            // the listener later receives.
            holder.tvName.setOnClickListener(v -> this.selectApprove(data, position, v));
            holder.ivDelete.setOnClickListener(v -> this.deleteApprove(position, data, v));
            // Only a getIsMustAppr value of exactly 1 shows ivStart; every other value hides it.
            holder.ivStart.setVisibility(data.getIsMustAppr() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void selectApprove(SearchUserBarbarismRecord.ListBean item, int position, View view) {
        if (mOnApproveAdapterListener != null) {
            mOnApproveAdapterListener.onSelectApprove(item.getItemType(), position);
        }
    }

    private void deleteApprove(int position, SearchUserBarbarismRecord.ListBean item, View view) {
        if (mOnApproveAdapterListener != null) {
            // Sends the row item's own userId, not the id of any approver node.
            mOnApproveAdapterListener.onDeleteApprove(position, item.userId, item.getItemType());
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public void setAdapterData(List<SearchUserBarbarismRecord.ListBean> beans) {
        this.mBeans = beans;
    }

    public void setApproveAdapterListener(OnApproveAdapterListener onApproveAdapterListener) {
        this.mOnApproveAdapterListener = onApproveAdapterListener;
    }

    static class ApproveViewHolder extends RecyclerView.ViewHolder {

        ImageView ivStart;
        TextView tvTitle;
        TextView tvName;
        ImageView ivDelete;

        public ApproveViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ivDelete = itemView.findViewById(R.id.iv_delete);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.tvName = itemView.findViewById(R.id.tv_name);
            this.ivStart = itemView.findViewById(R.id.iv_start);
        }
    }

    /**
     * The two callbacks take position and item type in opposite argument order.
     */
    public interface OnApproveAdapterListener {
        void onDeleteApprove(int position, int userId, String itemType);

        void onSelectApprove(String itemType, int position);
    }

}
