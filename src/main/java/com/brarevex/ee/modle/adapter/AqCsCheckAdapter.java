/*
 * Shows a checkable list of AqCsItemBean rows, each with a 1-based index, content text, a delete
 * icon, a selection icon and a state badge. The caller supplies the list with setAdapterData,
 * registers up to three listeners (content tap, delete, sign), and sets the isDelete and
 * permission flags that decide which icons appear. onBindViewHolder derives each row's look from
 * the bean's status, isSelect and isConform values. Each click goes through a private handler that
 * writes the bound position into the bean with setItemIndex before passing it on. setPermission
 * rebinds every row, while setDelete and setAdapterData only change state that later binds pick
 * up.
 */
package com.brarevex.ee.modle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.utils.BackgroundUtil;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class AqCsCheckAdapter extends RecyclerView.Adapter<AqCsCheckAdapter.Holder> {
    /**
     * Starts true, so selected rows show the delete icon until setDelete(false) is called; it is
     * only read while binding.
     */
    private boolean isDelete = true;
    private final Context mContext;
    private List<AqCsItemBean> mList;
    private OnAdapterDeleteClickListener mOnAdapterDeleteClickListener;
    private OnAdapterItemClickListener mOnAdapterItemClickListener;
    private OnAdapterSignClickListener mOnAdapterSignClickListener;
    /**
     * Only the exact value "1" shows the selection icon; null, empty or any other value hides it.
     */
    private String permission;

    public interface OnAdapterDeleteClickListener {
        void delete(int index, AqCsItemBean object);
    }

    public interface OnAdapterItemClickListener {
        void clickItem(int position, AqCsItemBean objectBean);
    }

    public interface OnAdapterSignClickListener {
        void sign(int index, AqCsItemBean object);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView iv_delete;
        ImageView iv_sel;
        TextView mTvContent;
        TextView mTvIndex;
        TextView mTvState;

        public Holder(View view) {
            super(view);
            this.mTvIndex = (TextView) view.findViewById(R.id.aq_cs_index);
            this.mTvContent = (TextView) view.findViewById(R.id.aq_cs_content);
            this.mTvState = (TextView) view.findViewById(R.id.aq_cs_state);
            this.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            this.iv_sel = (ImageView) view.findViewById(R.id.iv_sel);
        }
    }

    public AqCsCheckAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Does not refresh the list, so rows already on screen keep their delete icon until they are
     * rebound.
     */
    public void setDelete(boolean deleted) {
        isDelete = deleted;
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    /**
     * getItemCount dereferences this list, so it must be set before the adapter is attached;
     * replacing it does not notify the RecyclerView.
     */
    public void setAdapterData(List<AqCsItemBean> list) {
        this.mList = list;
    }

    public void setAdapterItemClickListener(OnAdapterItemClickListener onAdapterItemClickListener) {
        this.mOnAdapterItemClickListener = onAdapterItemClickListener;
    }

    public void setAdapterDeleteClickListener(OnAdapterDeleteClickListener onAdapterDeleteClickListener) {
        this.mOnAdapterDeleteClickListener = onAdapterDeleteClickListener;
    }

    public void setAdapterSignClickListener(OnAdapterSignClickListener onAdapterSignClickListener) {
        this.mOnAdapterSignClickListener = onAdapterSignClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final AqCsItemBean objectBean = this.mList.get(position);
        if (objectBean != null) {
            TextView indexView = holder.mTvIndex;
            indexView.setText((position + 1) + "");
            String orginContent = objectBean.getOrginContent();

            TextView contentView = holder.mTvContent;
            if (TextUtils.isEmpty(orginContent)) {
                orginContent = "无";
            }
            contentView.setText(orginContent);
            // Status 1 marks the row as selected: blue content outline, visible badge and, if
            // isDelete is set, the delete icon; any other status hides both.
            boolean selected = objectBean.getStatus() == 1;
            BackgroundUtil.setViewBackground(holder.mTvContent, selected ? R.drawable.broke_line_blue2 : R.drawable.broke_line);
            holder.mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onContentClick(objectBean, position, view);
                }
            });

            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onDeleteClick(objectBean, position, view);
                }
            });

            holder.iv_sel.setVisibility(TextUtils.isEmpty(permission) || !permission.equals("1") ? View.GONE : View.VISIBLE);
            // The icon's selected state mirrors isSelect == 1 and is set on every bind, so a
            // recycled holder never keeps the previous row's state.
            holder.iv_sel.setSelected(objectBean.getIsSelect() == 1);
            holder.iv_sel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onSignClick(objectBean, position, view);
                }
            });


            if (selected) {
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.iv_delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
                Integer isConform = objectBean.getIsConform();
                // Null is read as 1, so a selected row without a value shows the blue badge.
                if (isConform == null) {
                    isConform = 1;
                }
                // Kept for values other than 1 and -1, such as 0, which get the gray badge.
                String stateText = "不涉及";
                if (1 == isConform) {
                    holder.mTvState.setTextColor(ContextCompat.getColor(this.mContext, R.color.cl_main_blue));
                    BackgroundUtil.setViewBackground(holder.mTvState, R.drawable.broke_line_blue2);
                    stateText = "是";
                } else if (-1 == isConform) {
                    holder.mTvState.setTextColor(ContextCompat.getColor(this.mContext, R.color.cl_red));
                    // For -1 the blue content outline chosen above is reverted to plain, leaving
                    // the red badge as the only marker.
                    BackgroundUtil.setViewBackground(holder.mTvContent, R.drawable.broke_line);
                    BackgroundUtil.setViewBackground(holder.mTvState, R.drawable.broke_line);
                    stateText = "不满足";
                } else {
                    holder.mTvState.setTextColor(ContextCompat.getColor(this.mContext, R.color.common_main_black2));
                    BackgroundUtil.setViewBackground(holder.mTvState, R.drawable.broke_line_gray);
                }
                holder.mTvState.setText(stateText);

            } else {
                // Unselected rows hide both the badge and the delete icon whatever isDelete holds,
                // which also clears any state left on a recycled holder.
                holder.mTvState.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The bean's item index is written only when a listener is set, so without one the tap changes
     * nothing; position is the one captured at bind time.
     */
    private void onSignClick(AqCsItemBean objectBean, int position, View view) {
        OnAdapterSignClickListener onAdapterSignClickListener = this.mOnAdapterSignClickListener;
        if (onAdapterSignClickListener != null) {
            objectBean.setItemIndex(position);
            onAdapterSignClickListener.sign(position, objectBean);
        }
    }

    /**
     * Same pattern as onSignClick: stamps the bean with its bound position, then hands both to the
     * delete listener.
     */
    private void onDeleteClick(AqCsItemBean objectBean, int position, View view) {
        OnAdapterDeleteClickListener onAdapterDeleteClickListener = this.mOnAdapterDeleteClickListener;
        if (onAdapterDeleteClickListener != null) {
            objectBean.setItemIndex(position);
            onAdapterDeleteClickListener.delete(position, objectBean);
        }
    }

    /**
     * Stamps the bean with its bound position before the item listener sees it, so the listener
     * can read the index from the bean as well as from the argument.
     */
    private void onContentClick(AqCsItemBean objectBean, int position, View view) {
        OnAdapterItemClickListener onAdapterItemClickListener = this.mOnAdapterItemClickListener;
        if (onAdapterItemClickListener != null) {
            objectBean.setItemIndex(position);
            onAdapterItemClickListener.clickItem(position, objectBean);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the same row layout as AqCsAdapter; the delete and selection icons are looked
        // up by id in it in the Holder constructor.
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_an_quan_cuo_shi, viewGroup, false));
    }

    /**
     * Unlike the other setters it calls notifyDataSetChanged, so every visible row checks its
     * selection icon again at once.
     */
    public void setPermission(String permission) {
        this.permission = permission;
        notifyDataSetChanged();
    }
}
