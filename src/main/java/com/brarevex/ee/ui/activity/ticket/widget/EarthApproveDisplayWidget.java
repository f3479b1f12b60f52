/*
 * Shows a record's approvers by sorting each entry on its sort value: sorts 1, 2 and 4 go to three
 * fixed text views, sort 3 goes to a second list, and every other sort goes to a first list. Each
 * list is shown by its own RecyclerView through the nested Adapter. The Adapter binds each Bean's
 * name to a row and marks the row's image view as selected when the Bean's flag is set. Child
 * views are looked up once in the constructor, so setWidgetData needs the inflated layout to hold
 * every id it uses.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class EarthApproveDisplayWidget extends LinearLayout {

    private TextView tv_confirm_users1;
    private TextView tv_confirm_users2;
    private TextView tv_confirm_users3;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView2;

    public EarthApproveDisplayWidget(Context context) {
        this(context, null);
    }

    public EarthApproveDisplayWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The layout is inflated into this LinearLayout before initWidget
     * runs, because the findViewById calls only find the children once they exist.
     */
    public EarthApproveDisplayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.widget_earth_approve_display, this);
        setOrientation(VERTICAL);
        initWidget();
    }

    /**
     * Caches the child views. It must run after the inflate call, and setWidgetData uses these
     * fields without null checks.
     */
    private void initWidget() {
        mRecyclerView = findViewById(R.id.approve_display_recycler);
        mRecyclerView2 = findViewById(R.id.approve_display_recycler2);
        tv_confirm_users1 = findViewById(R.id.tv_confirm_users1);
        tv_confirm_users2 = findViewById(R.id.tv_confirm_users2);
        tv_confirm_users3 = findViewById(R.id.tv_confirm_users3);
    }

    /**
     * Routes each non-null entry by its sort value, and a missing sort counts as -1. For example,
     * sorts [1, 3, null, 7] fill the first text view, put one row in the second list and put two
     * rows in the first list. When CollectionUtil reports the data as empty, nothing is updated,
     * so the views keep what an earlier call set.
     */
    public void setWidgetData(List<SearchUserBarbarismRecord.ListBean> data) {
        List<Bean> resultBeans = new ArrayList<>();
        List<Bean> resultBeans2 = new ArrayList<>();
        if (CollectionUtil.notEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = data.get(i);
                if (bean != null) {
                    int sort = bean.sort == null ? -1 : bean.sort;
                    if (sort == 1) {
                        tv_confirm_users1.setText(bean.userName);
                    } else if (sort == 2) {
                        tv_confirm_users2.setText(bean.userName);
                    }else if (sort == 3) {
                        // The row's flag is true only when isNeedCheck equals 1. Any other value
                        // gives an unselected icon.
                        resultBeans2.add(new Bean("", bean.userName, bean.isNeedCheck == 1));
                    }else if (sort == 4) {
                        tv_confirm_users3.setText(bean.userName);
                    } else {
                        resultBeans.add(new Bean("", bean.userName, bean.isNeedCheck == 1));
                    }
                }
            }
            // New adapters are built on every call, and each one gets its list before it is
            // attached, because getItemCount reads mBeans without a null check.
            Adapter adapter = new Adapter();
            adapter.setAdapterData(resultBeans);
            mRecyclerView.setAdapter(adapter);
            Adapter adapter2 = new Adapter();
            adapter2.setAdapterData(resultBeans2);
            mRecyclerView2.setAdapter(adapter2);
        }
    }

    /**
     * Row model shared by both lists. Here its title is always passed as an empty string.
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

    /**
     * setAdapterData must be called before the adapter is attached. The list is kept by reference.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        private List<Bean> mBeans;

        @Override
        public int getItemCount() {
            return mBeans.size();
        }

        public void setAdapterData(List<Bean> beans) {
            this.mBeans = beans;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Bean bean = mBeans.get(position);
            if (bean != null) {
                holder.mNameTextView.setText(bean.getName());
                holder.mSelectImageView.setSelected(bean.isSelect());
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_hoisting_approve_display, parent, false);
            return new Holder(itemView);
        }

        public static class Holder extends RecyclerView.ViewHolder {

            TextView mTitleTextView;
            TextView mNameTextView;
            ImageView mSelectImageView;

            /**
             * Looks up the item layout's views by id once per created row, so binding does not
             * search the view tree again.
             */
            public Holder(@NonNull View itemView) {
                super(itemView);
                this.mTitleTextView = itemView.findViewById(R.id.title);
                this.mNameTextView = itemView.findViewById(R.id.tv_confirm_users1);
                this.mSelectImageView = itemView.findViewById(R.id.iv_confirm_users_sel1);
            }
        }
    }
}
