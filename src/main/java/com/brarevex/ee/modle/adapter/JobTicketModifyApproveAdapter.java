/*
 * Lists approval steps that can be modified, each row showing the step name, the approvers' names
 * joined by a full-width comma, a name field for choosing approvers, and a submit button. Taps are
 * only forwarded to an OnAdapterClickListener: a name tap sends the row position, and a submit tap
 * sends the bound bean itself. getItemCount and onBindViewHolder read mBean directly, so
 * setAdapterData must be called before the RecyclerView queries rows. setAdapterData stores the
 * reference without posting any change notification.
 */
package com.brarevex.ee.modle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;

import java.util.List;

public class JobTicketModifyApproveAdapter extends RecyclerView.Adapter<JobTicketModifyApproveAdapter.Holder> {

    /**
     * May be null, in which case taps are ignored.
     */
    private OnAdapterClickListener mOnAdapterClickListener;
    private List<JobTicketUpdateApproveBean> mBean;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_job_ticket_modify_approve, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A null element skips binding entirely, including the click listeners, so a recycled
        // holder keeps its previous row's handlers.
        JobTicketUpdateApproveBean data = mBean.get(position);
        if (data != null) {
            holder.mTvTitle.setText(data.getShowName());
            StringBuilder sb = new StringBuilder();
            List<JobTicketApproveNodeList> tzyApproveNodeList = data.tzyApproveNodeList;
            if (CollectionUtil.notEmpty(tzyApproveNodeList)) {
                for (int i = 0; i < tzyApproveNodeList.size(); i++) {
                    // The separator is the full-width comma, unlike the ASCII comma used by
                    // JobTicketApproveAdapter, and each userName passes through StringUtil.empty
                    // first.
                    sb.append(StringUtil.empty(tzyApproveNodeList.get(i).userName)).append("，");
                }
                // The loop ran at least once, so one trailing separator always exists to remove;
                // for example, names A and B end as "A，B".
                sb.delete(sb.length() - 1, sb.length());
                String nameStr = sb.toString();
                holder.mTvName.setText(nameStr);
            } else {
                // Cleared so that recycled holders do not show stale names.
                holder.mTvName.setText("");
            }
            // The position is captured when the row is bound.
            holder.mTvName.setOnClickListener(v -> this.selectApproverName(position, v));
            // The listener receives the same bean object that is stored in mBean, not a copy.
            holder.mTvSubmit.setOnClickListener(v -> this.submitApprove(data, v));
        }
    }

    // 选择审批人
    private void selectApproverName(int position, View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onSelectName(position);
        }
    }

    // 提交审批
    private void submitApprove(JobTicketUpdateApproveBean item, View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onSubmit(item);
        }
    }

    @Override
    public int getItemCount() {
        return mBean.size();
    }

    public void setAdapterClickListener(OnAdapterClickListener adapterClickListener) {
        this.mOnAdapterClickListener = adapterClickListener;
    }

    public void setAdapterData(List<JobTicketUpdateApproveBean> bean) {
        this.mBean = bean;
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView mTvTitle;
        TextView mTvName;
        TextView mTvSubmit;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.mTvTitle = itemView.findViewById(R.id.tv_title);
            this.mTvName = itemView.findViewById(R.id.tv_name);
            this.mTvSubmit = itemView.findViewById(R.id.tv_submit);
        }
    }

    /**
     * onSelectName identifies the step only by position, while onSubmit carries the whole bean.
     */
    public interface OnAdapterClickListener {

        void onSelectName(int position);

        void onSubmit(JobTicketUpdateApproveBean item);
    }

}
