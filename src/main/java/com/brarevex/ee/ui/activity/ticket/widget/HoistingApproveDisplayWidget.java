/*
 * Shows the approvers of a record by sending each entry's name to one of five fixed text views
 * when its sort is 1 to 5. Entries with any other sort, or none, go into a RecyclerView list. That
 * list is built as Beans inside setWidgetData and bound by the nested Adapter. The Adapter shows
 * each name and marks the row's image view as selected when the entry's isNeedCheck equals 1. The
 * constructor inflates the layout and caches the views that setWidgetData later writes to without
 * null checks.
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

public class HoistingApproveDisplayWidget extends LinearLayout {

    private TextView tv_confirm_users1;
    private TextView tv_confirm_users2;
    private TextView tv_confirm_users3;
    private TextView tv_confirm_users4;
    private TextView tv_confirm_users5;
    private RecyclerView mRecyclerView;

    public HoistingApproveDisplayWidget(Context context) {
        this(context, null);
    }

    public HoistingApproveDisplayWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor reaches this one. The layout must be inflated into this view before
     * initWidget looks up its children.
     */
    public HoistingApproveDisplayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.widget_hoisting_approve_display, this);
        setOrientation(VERTICAL);
        initWidget();
    }

    /**
     * Stores the list and the five text views, which must all exist in the inflated layout.
     */
    private void initWidget() {
        mRecyclerView = findViewById(R.id.approve_display_recycler);
        tv_confirm_users1 = findViewById(R.id.tv_confirm_users1);
        tv_confirm_users2 = findViewById(R.id.tv_confirm_users2);
        tv_confirm_users3 = findViewById(R.id.tv_confirm_users3);
        tv_confirm_users4 = findViewById(R.id.tv_confirm_users4);
        tv_confirm_users5 = findViewById(R.id.tv_confirm_users5);
    }

    /**
     * Routes each non-null entry by its sort value, with a missing sort read as -1. For example,
     * sorts [2, 5, 0, null] fill the second and fifth text views and put two rows in the list. If
     * CollectionUtil reports the data as empty, nothing runs, so the text views and any earlier
     * adapter stay as they were.
     */
    public void setWidgetData(List<SearchUserBarbarismRecord.ListBean> data) {
        List<Bean> resultBeans = new ArrayList<>();
        if (CollectionUtil.notEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = data.get(i);
                if (bean != null) {
                    int sort = bean.sort == null ? -1 : bean.sort;
                    if (sort == 1) {
                        tv_confirm_users1.setText(bean.userName);
                    } else if (sort == 2) {
                        tv_confirm_users2.setText(bean.userName);
                    } else if (sort == 3) {
                        tv_confirm_users3.setText(bean.userName);
                    } else if (sort == 4) {
                        tv_confirm_users4.setText(bean.userName);
                    } else if (sort == 5) {
                        tv_confirm_users5.setText(bean.userName);
                    } else {
                        // The selection flag is true only when isNeedCheck is exactly 1.
                        resultBeans.add(new Bean("", bean.userName, bean.isNeedCheck == 1));
                    }
                }
            }
            // A new adapter is created per call and given its list before it is attached, because
            // getItemCount would fail on a null mBeans.
            Adapter adapter = new Adapter();
            adapter.setAdapterData(resultBeans);
            mRecyclerView.setAdapter(adapter);
        }
    }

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
     * The list passed to setAdapterData is kept by reference, and it must be set before the
     * RecyclerView asks for the item count.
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
             * The name and selection views are looked up once per created row from the item
             * layout's ids.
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
