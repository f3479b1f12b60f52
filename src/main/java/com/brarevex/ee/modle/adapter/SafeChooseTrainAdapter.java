/*
 * Shows training categories in a RecyclerView, one text row per item showing its classify name. A
 * tap on the text hands the item to the ItemClick callback given to the constructor. setItemList
 * swaps in a new list and redraws everything.
 */
package com.brarevex.ee.modle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SafeChooseTrainRecord;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class SafeChooseTrainAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<SafeChooseTrainRecord.ObjectBean> itemList;
    private ItemClick itemClick;

    public SafeChooseTrainAdapter(Activity activity, List<SafeChooseTrainRecord.ObjectBean> itemList, ItemClick itemClick) {
        this.activity = activity;
        this.itemList = itemList;
        this.itemClick = itemClick;
    }

    public void setItemList(List<SafeChooseTrainRecord.ObjectBean> itemList) {
        this.itemList = itemList;
        // Every row is redrawn because the whole list is replaced.
        notifyDataSetChanged();
    }

    public interface ItemClick {
        void click(SafeChooseTrainRecord.ObjectBean bean);
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VH1.
        VH1 vh1 = (VH1) holder;
        SafeChooseTrainRecord.ObjectBean bean = itemList.get(position);
        setText(vh1.content_tv, bean.getClassifyName(), "");
        vh1.content_tv.setOnClickListener(v -> handleItemClick(bean, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false applies the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.safe_choose_item, parent, false);
        return new VH1(view);
    }

    /**
     * Shows defaultValue when value is null or empty, so a recycled row never keeps text from its
     * previous item.
     */
    protected void setText(TextView textView, String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            textView.setText(defaultValue);
        } else {
            textView.setText(value);
        }
    }

    private void handleItemClick(SafeChooseTrainRecord.ObjectBean bean, View view) {
        // The callback is called directly, so a non-null ItemClick must be passed to the
        // constructor.
        itemClick.click(bean);
    }


    class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.content_tv)
        TextView content_tv;

        public VH1(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
