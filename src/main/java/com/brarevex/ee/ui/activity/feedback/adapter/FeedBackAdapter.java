/*
 * Selection lives only in selectedPosition. convert compares each row's adapter position with it
 * and sets the selected state on both the label and the check icon. The click handler stores the
 * new position and calls notifyDataSetChanged, so every row is rebound, including the previously
 * chosen one.
 */
package com.brarevex.ee.ui.activity.feedback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

/**
 * Single-choice list of feedback categories. Tapping a row marks it as the only chosen one and
 * reports its 0-based position and text. Nothing is chosen at first.
 */
public class FeedBackAdapter extends BaseQuickAdapter<String, FeedBackAdapter.MyViewHolder> {

    private final OnTypeSelectedListener listener;
    /**
     * -1 matches no adapter position, so no row is drawn as selected until the first click.
     */
    private int selectedPosition = -1;

    public FeedBackAdapter(List<String> data, OnTypeSelectedListener listener) {
        super(R.layout.adapter_feed_back, data);
        this.listener = listener;
    }

    @Override
    protected void convert(MyViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        helper.tv_name.setText(item);
        boolean selected = position == selectedPosition;
        helper.tv_name.setSelected(selected);
        helper.iv_check.setSelected(selected);
        // The position is captured at bind time; it stays current because every selection change
        // rebinds all rows.
        helper.itemView.setOnClickListener(v -> onRowClick(position, item));
    }

    private void onRowClick(int position, String item) {
        selectedPosition = position;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onTypeSelected(position, item);
        }
    }

    public interface OnTypeSelectedListener {
        /**
         * type receives the 0-based row position, not a category code; for example, the third row
         * gives 2.
         */
        void onTypeSelected(int type, Object item);
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.iv_check)
        ImageView iv_check;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
