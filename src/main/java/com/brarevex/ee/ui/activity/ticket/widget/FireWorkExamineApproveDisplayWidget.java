/*
 * Builds an approval table from entries that carry a type and a sort, using only entries of type
 * 1. Sorts 1 to 3 fill three fixed titled rows, and entries with no sort or a sort above 3 become
 * extra rows under one shared "other" heading. setWidgetData assembles the Bean list and hands it
 * to a new Adapter, which hides the title view of any row whose title is empty. When no usable
 * entries exist, getEmptyData supplies the three titled rows with blank names. The
 * mAlreadyAddOther field is shared state that setWidgetData sets and resets within one call.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class FireWorkExamineApproveDisplayWidget extends LinearLayout {

    private RecyclerView mRecyclerView;

    public FireWorkExamineApproveDisplayWidget(Context context) {
        this(context, null);
    }

    public FireWorkExamineApproveDisplayWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireWorkExamineApproveDisplayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.widget_fire_work_examine_approve_display, this);
        setOrientation(VERTICAL);
        initWidget();
    }

    private void initWidget() {
        mRecyclerView = findViewById(R.id.approve_display_recycler);
    }

    /**
     * Returns a new list on each call, with the same titles and row order as the populated case,
     * so the table keeps its shape when there are no names.
     */
    private List<Bean> getEmptyData() {
        List<Bean> resultBeans = new ArrayList<>();
        Bean rowOneBean = new Bean("申请单位", "");
        Bean rowTwoBean = new Bean("安全管理部门", "");
        Bean rowThreeBean = new Bean("动火审批人", "");
        resultBeans.add(rowOneBean);
        resultBeans.add(rowTwoBean);
        resultBeans.add(rowThreeBean);
        return resultBeans;
    }

    /**
     * Unlike the other display widgets, this always attaches an adapter, even for empty input. It
     * makes two passes over the type-1 entries. The first pass picks a name for each fixed sort,
     * and the second pass appends the remaining entries in input order.
     */
    public void setWidgetData(List<SearchUserBarbarismRecord.ListBean> data) {
        List<Bean> resultBeans = new ArrayList<>();
        if (CollectionUtil.isEmpty(data)) {
            resultBeans = getEmptyData();
        } else {
            List<SearchUserBarbarismRecord.ListBean> type1Beans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = data.get(i);
                // Entries of any type other than 1 are dropped from both passes.
                if (bean != null && 1 == bean.type) {
                    type1Beans.add(bean);
                }
            }
            if (!CollectionUtil.isEmpty(type1Beans)) {
                String rowOneName = "";
                String rowTwoName = "";
                String rowThreeName = "";
                // If two entries share a sort, the later one's name wins, because each match
                // overwrites the row variable.
                for (int i = 0; i < type1Beans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean bean = type1Beans.get(i);
                    if (bean != null) {
                        int sort = bean.sort == null ? -1 : bean.sort;
                        if (sort == 1) {
                            rowOneName = bean.userName;
                        } else if (sort == 2) {
                            rowTwoName = bean.userName;
                        } else if (sort == 3) {
                            rowThreeName = bean.userName;
                        }
                    }
                }
                Bean rowOneBean = new Bean("申请单位", rowOneName);
                Bean rowTwoBean = new Bean("安全管理部门", rowTwoName);
                Bean rowThreeBean = new Bean("动火审批人", rowThreeName);
                // The fixed rows are added before any extra rows, so they always hold the top
                // three positions, even when their names stay empty.
                resultBeans.add(rowOneBean);
                resultBeans.add(rowTwoBean);
                resultBeans.add(rowThreeBean);

                for (int i = 0; i < type1Beans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean bean = type1Beans.get(i);
                    if (bean != null) {
                        int sort = bean.sort == null ? -1 : bean.sort;
                        // Example: sorts [1, 5, null] fill row one, then add the 5 entry with the
                        // heading and the null entry with an empty title. A sort of 0 or of a
                        // negative value other than -1 matches neither pass and is not shown.
                        if (sort == -1 || sort > 3) {
                            // Only the first extra row carries the heading. Later rows pass an
                            // empty title, and the adapter hides that title view.
                            if (mAlreadyAddOther) {
                                resultBeans.add(new Bean("", "姓名：" + bean.userName));
                            } else {
                                resultBeans.add(new Bean("其他审批人", "姓名：" + bean.userName));
                                mAlreadyAddOther = true;
                            }
                        }
                    }
                }
                // Resetting here lets the next call put the heading on its first extra row again.
                mAlreadyAddOther = false;
            } else {
                resultBeans = getEmptyData();
            }
        }
        // getItemCount reads mBeans without a null check, so the list is set before the adapter is
        // attached.
        Adapter adapter = new Adapter();
        adapter.setAdapterData(resultBeans);
        mRecyclerView.setAdapter(adapter);
    }

    private boolean mAlreadyAddOther;

    public static class Bean {
        private String title;
        private String name;

        public Bean(String title, String name) {
            this.title = title;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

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
                String title = bean.getTitle();
                if (TextUtils.isEmpty(title)) {
                    holder.mTitleTextView.setVisibility(GONE);
                    holder.mTitleTextView.setText("");
                } else {
                    holder.mTitleTextView.setVisibility(VISIBLE);
                    holder.mTitleTextView.setText(title);
                }
                holder.mNameTextView.setText(bean.getName());
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_fire_work_examine_approve_display, parent, false);
            return new Holder(itemView);
        }

        public static class Holder extends RecyclerView.ViewHolder {

            TextView mTitleTextView;
            TextView mNameTextView;

            /**
             * Looks up the title and name views once per created row. Both ids must exist in the
             * item layout, because binding uses them unchecked.
             */
            public Holder(@NonNull View itemView) {
                super(itemView);
                this.mTitleTextView = itemView.findViewById(R.id.title);
                this.mNameTextView = itemView.findViewById(R.id.tv_confirm_users1);
            }
        }
    }
}
