/*
 * Displays the approvers of one ticket: records with sort 1 and sort 2 are written into two fixed
 * text views, and every other non-null record becomes a RecyclerView row with its user name and a
 * selected-state image. setWidgetData turns the records into Bean rows and hands them to a fresh
 * Adapter, whose Holder binds the name and the selection. Every constructor leads into the
 * three-argument one, which inflates the layout before initWidget looks up the views; the lookups
 * depend on that order.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 受限空间作业
 */

public class SpaceOperationApproveDisplayWidget extends LinearLayout {

    private RecyclerView mRecyclerView;
    private TextView tv_confirm_users1;
    private TextView tv_confirm_users2;

    public SpaceOperationApproveDisplayWidget(Context context) {
        this(context, null);
    }

    /**
     * Must run after the layout is inflated into this view, or findViewById finds nothing.
     */
    private void initWidget() {
        mRecyclerView = findViewById(R.id.approve_display_recycler);
        tv_confirm_users1 = findViewById(R.id.tv_confirm_users1);
        tv_confirm_users2 = findViewById(R.id.tv_confirm_users2);
    }


    public void setWidgetData(List<SearchUserBarbarismRecord.ListBean> listBeans) {
        List<Bean> data = new ArrayList<>();
        // When CollectionUtil.notEmpty rejects the input, nothing changes: the text views keep
        // their text and the RecyclerView keeps whatever adapter it had.
        if (CollectionUtil.notEmpty(listBeans)) {
            for (int i = 0; i < listBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean itemBean = listBeans.get(i);
                if (itemBean == null) {
                    continue;
                }
                Integer sort = itemBean.sort;
                // A missing sort becomes -1, so it matches neither fixed slot and the record falls
                // through to a list row.
                sort = sort == null ? -1 : sort;
                // Sorts 1 and 2 fill the fixed slots and are left out of the list. If two records
                // share a sort, the later name wins. Example: sorts 1, 2, null, 3 fill both slots
                // and give two rows.
                if (sort == 1) {
                    tv_confirm_users1.setText(itemBean.userName);
                    continue;
                }
                if (sort == 2) {
                    tv_confirm_users2.setText(itemBean.userName);
                    continue;
                }
                String title = "";
                String name = itemBean.userName;
                // The title is always empty here, and the image is selected only when isNeedCheck
                // equals 1.
                Bean b = new Bean(title, name, itemBean.isNeedCheck == 1);
                data.add(b);
            }
            Adapter adapter = new Adapter();
            adapter.setAdapterData(data);
            mRecyclerView.setAdapter(adapter);
        }

    }


    public SpaceOperationApproveDisplayWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpaceOperationApproveDisplayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_space_approve_display, this);
        setOrientation(LinearLayout.VERTICAL);
        initWidget();
    }

    /**
     * One list row: a title, a user name and whether its image is drawn in the selected state.
     */
    public static class Bean {
        private String title;
        private String name;
        private boolean isSelect;

        public Bean(String title, String name, boolean isSelect) {
            this.title = title;
            this.name = name;
            this.isSelect = isSelect;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return isSelect;
        }
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        private List<Bean> mBeans;

        @Override
        public int getItemCount() {
            return mBeans.size();
        }

        /**
         * Keeps the given list object itself. It must be set before the adapter is attached,
         * because getItemCount reads it directly.
         */
        public void setAdapterData(List<Bean> beans) {
            mBeans = beans;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Bean bean = mBeans.get(position);
            if (bean != null) {
                holder.mNameTextView.setText(bean.getName());
                // Only the name and the selection are bound, and the holder's title view is left
                // as inflated.
                holder.mSelectImageView.setSelected(bean.isSelect());

            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoisting_approve_display, parent, false);
            return new Holder(view);
        }

        public static class Holder extends RecyclerView.ViewHolder {

            TextView mTitleTextView;
            TextView mNameTextView;
            ImageView mSelectImageView;


            public Holder(View view) {
                super(view);
                mTitleTextView = view.findViewById(R.id.title);
                mNameTextView = view.findViewById(R.id.tv_confirm_users1);
                mSelectImageView = view.findViewById(R.id.iv_confirm_users_sel1);
            }
        }
    }
}
