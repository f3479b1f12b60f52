/*
 * Builds an approval table from type-1 entries. Sorts 1 to 4 each fill one of four fixed titled
 * rows, and entries with no sort or a sort above 4 follow as extra rows, of which only the first
 * carries the "other" heading. It reuses the same widget and item layouts as the fire-work table
 * and has the same structure, differing only in the row count and the sort bound. setWidgetData
 * assembles the rows and attaches a new Adapter. getEmptyData provides the four titled rows with
 * blank names whenever no type-1 entry is present. The mAlreadyAddOther field is set and reset
 * within a single call.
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

public class HighWorkExamineApproveDisplayWidget extends LinearLayout {

    private RecyclerView mRecyclerView;

    public HighWorkExamineApproveDisplayWidget(Context context) {
        this(context, null);
    }

    public HighWorkExamineApproveDisplayWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors delegate here. Inflation must come before initWidget so that the
     * RecyclerView can be found.
     */
    public HighWorkExamineApproveDisplayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.widget_fire_work_examine_approve_display, this);
        setOrientation(VERTICAL);
        initWidget();
    }

    private void initWidget() {
        mRecyclerView = findViewById(R.id.approve_display_recycler);
    }

    /**
     * Gives a new list on each call, with the same titles and order that the populated case uses.
     */
    private List<Bean> getEmptyData() {
        List<Bean> resultBeans = new ArrayList<>();
        Bean rowOneBean = new Bean("生产单位作业负责人", "");
        Bean rowTwoBean = new Bean("作业单位负责人", "");
        Bean rowThreeBean = new Bean("审核部门", "");
        Bean rowFourBean = new Bean("审批部门", "");
        resultBeans.add(rowOneBean);
        resultBeans.add(rowTwoBean);
        resultBeans.add(rowThreeBean);
        resultBeans.add(rowFourBean);
        return resultBeans;
    }

    /**
     * Always ends by attaching a new adapter. Null or empty data, and data without type-1 entries,
     * both lead to the blank four-row table.
     */
    public void setWidgetData(List<SearchUserBarbarismRecord.ListBean> data) {
        List<Bean> resultBeans = new ArrayList<>();
        if (CollectionUtil.isEmpty(data)) {
            resultBeans = getEmptyData();
        } else {
            List<SearchUserBarbarismRecord.ListBean> type1Beans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = data.get(i);
                // Entries whose type is not 1 take no part in either pass below.
                if (bean != null && 1 == bean.type) {
                    type1Beans.add(bean);
                }
            }
            if (!CollectionUtil.isEmpty(type1Beans)) {
                String rowOneName = "";
                String rowTwoName = "";
                String rowThreeName = "";
                String rowFourName = "";
                // The first pass only assigns names to the fixed rows. When a sort value repeats,
                // the last entry with that sort sets the name.
                for (int i = 0; i < type1Beans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean bean = type1Beans.get(i);
                    if (bean != null) {
                        int sort = bean.sort == null ? -1 : bean.sort;
                        String userName = bean.userName;
                        if (sort == 1) {
                            rowOneName = userName;
                        } else if (sort == 2) {
                            rowTwoName = userName;
                        } else if (sort == 3) {
                            rowThreeName = userName;
                        } else if (sort == 4) {
                            rowFourName = userName;
                        }
                    }
                }
                // The four fixed rows are always added first, in sort order, whether or not their
                // names were found.
                Bean rowOneBean = new Bean("生产单位作业负责人", rowOneName);
                Bean rowTwoBean = new Bean("作业单位负责人", rowTwoName);
                Bean rowThreeBean = new Bean("审核部门", rowThreeName);
                Bean rowFourBean = new Bean("审批部门", rowFourName);
                resultBeans.add(rowOneBean);
                resultBeans.add(rowTwoBean);
                resultBeans.add(rowThreeBean);
                resultBeans.add(rowFourBean);

                // The second pass keeps input order for the extra rows. For example, sorts [2, 6,
                // null, 4] fill rows two and four, then append the 6 entry with the heading and
                // the null entry with an empty title.
                for (int i = 0; i < type1Beans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean bean = type1Beans.get(i);
                    if (bean != null) {
                        int sort = bean.sort == null ? -1 : bean.sort;
                        // A sort of 0 or a negative value other than -1 matches neither pass, so
                        // that entry is not shown.
                        if (sort == -1 || sort > 4) {
                            // After the heading has been used once, further extra rows pass an
                            // empty title, which makes the adapter hide their title view.
                            if (mAlreadyAddOther) {
                                resultBeans.add(new Bean("", "姓名：" + bean.userName));
                            } else {
                                resultBeans.add(new Bean("其他审批人", "姓名：" + bean.userName));
                                mAlreadyAddOther = true;
                            }
                        }
                    }
                }
                // Clearing the flag makes the next call start with the heading unused again.
                mAlreadyAddOther = false;
            } else {
                resultBeans = getEmptyData();
            }
        }
        // The list is set before the adapter is attached, because getItemCount does not guard
        // against a null mBeans.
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
             * Caches the title and name views found in the shared item layout when the row is
             * created.
             */
            public Holder(@NonNull View itemView) {
                super(itemView);
                this.mTitleTextView = itemView.findViewById(R.id.title);
                this.mNameTextView = itemView.findViewById(R.id.tv_confirm_users1);
            }
        }
    }
}
