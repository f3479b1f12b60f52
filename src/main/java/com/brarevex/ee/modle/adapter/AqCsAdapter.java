/*
 * Shows a list of AqCsResponse.ObjectBean rows in a RecyclerView, each with a 1-based index, its
 * content text and, for rows whose sign is non-empty, a state badge. The caller supplies the list
 * with setAdapterData and may register an OnAdapterItemClickListener. onBindViewHolder styles each
 * row from the bean's sign and isConform values, and routes taps on the content text through
 * onContentClick to that listener. A row whose content is empty shows a fixed placeholder text
 * instead.
 */
package com.brarevex.ee.modle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
import com.brarevex.ee.utils.BackgroundUtil;

import java.util.List;

public class AqCsAdapter extends RecyclerView.Adapter<AqCsAdapter.Holder> {
    private final Context mContext;
    /**
     * Held by reference, not copied, and getItemCount reads it directly, so setAdapterData must be
     * called before the adapter is attached to a RecyclerView.
     */
    private List<AqCsResponse.ObjectBean> mList;
    /**
     * Optional; while it is null, onContentClick ignores content taps.
     */
    private OnAdapterItemClickListener mOnAdapterItemClickListener;

    public interface OnAdapterItemClickListener {
        void clickItem(int position, AqCsResponse.ObjectBean objectBean);
    }

    public AqCsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    /**
     * Only swaps the reference and triggers no refresh, so a caller that changes data on a live
     * list must notify the adapter itself.
     */
    public void setAdapterData(List<AqCsResponse.ObjectBean> list) {
        this.mList = list;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mTvContent;
        TextView mTvIndex;
        TextView mTvState;

        public Holder(View view) {
            super(view);
            this.mTvIndex = (TextView) view.findViewById(R.id.aq_cs_index);
            this.mTvContent = (TextView) view.findViewById(R.id.aq_cs_content);
            this.mTvState = (TextView) view.findViewById(R.id.aq_cs_state);
        }
    }

    public void setAdapterItemClickListener(OnAdapterItemClickListener onAdapterItemClickListener) {
        this.mOnAdapterItemClickListener = onAdapterItemClickListener;
    }

    public List<AqCsResponse.ObjectBean> getList() {
        return this.mList;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final AqCsResponse.ObjectBean objectBean = this.mList.get(position);
        if (objectBean != null) {
            TextView indexView = holder.mTvIndex;
            // Position is 0-based, so the first row reads 1 and the tenth reads 10.
            indexView.setText((position + 1) + "");
            String orginContent = objectBean.getOrginContent();
            TextView contentView = holder.mTvContent;
            if (TextUtils.isEmpty(orginContent)) {
                orginContent = "无";
            }
            contentView.setText(orginContent);
            // A row counts as signed when its sign string is non-empty; signed rows get the blue
            // outline on the content and show the badge, others get the plain outline.
            boolean signed = !TextUtils.isEmpty(objectBean.getSign());
            BackgroundUtil.setViewBackground(holder.mTvContent, signed ? R.drawable.broke_line_blue2 : R.drawable.broke_line);
            // The handler captures this bind's position and bean; each rebind of a recycled holder
            // replaces it, so a tap always reports the row currently shown.
            holder.mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onContentClick(position, objectBean, view);
                }
            });
            if (signed) {
                // Holders are recycled, so the badge is set visible here and hidden at the end for
                // unsigned rows.
                holder.mTvState.setVisibility(View.VISIBLE);
                Integer isConform = objectBean.getIsConform();
                // A missing conform value is read as 1, so a signed row with no value shows the
                // blue badge.
                if (isConform == null) {
                    isConform = 1;
                }
                // Default badge text, kept for any value other than 1 and -1, for example 0 or 2,
                // which also get the gray style.
                String stateText = "不涉及";
                if (1 == isConform.intValue()) {
                    holder.mTvState.setTextColor(ContextCompat.getColor(this.mContext, R.color.cl_main_blue));
                    BackgroundUtil.setViewBackground(holder.mTvState, R.drawable.broke_line_blue2);
                    stateText = "满足";
                } else if (-1 == isConform.intValue()) {
                    holder.mTvState.setTextColor(ContextCompat.getColor(this.mContext, R.color.cl_red));
                    // For -1 the blue content outline chosen above is put back to plain, so a
                    // signed but non-conforming row differs from an unsigned one only by its red
                    // badge.
                    BackgroundUtil.setViewBackground(holder.mTvContent, R.drawable.broke_line);
                    BackgroundUtil.setViewBackground(holder.mTvState, R.drawable.broke_line);
                    stateText = "不满足";
                } else {
                    holder.mTvState.setTextColor(ContextCompat.getColor(this.mContext, R.color.common_main_black2));
                    BackgroundUtil.setViewBackground(holder.mTvState, R.drawable.broke_line_gray);
                }
                holder.mTvState.setText(stateText);
                // Returning here means the GONE below runs only for unsigned rows.
                return;
            }
            holder.mTvState.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the bound position and bean unchanged; with no listener set the tap does nothing.
     */
    private void onContentClick(int position, AqCsResponse.ObjectBean objectBean, View view) {
        OnAdapterItemClickListener onAdapterItemClickListener = this.mOnAdapterItemClickListener;
        if (onAdapterItemClickListener != null) {
            onAdapterItemClickListener.clickItem(position, objectBean);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; viewType is not read, so
        // every row uses this one layout.
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_an_quan_cuo_shi, viewGroup, false));
    }
}
