/*
 * Renders the approval chain of a work ticket as a list of title/name rows fed to a RecyclerView.
 * From the supplied records it keeps those of type 1 and fills three fixed slots, applying unit,
 * working unit and approving department, from sort values 1, 2 and 3. Records with a null sort or
 * a sort above 3 become extra rows under a single "other approvers" heading. With no usable
 * records, three placeholder rows with empty names are shown.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class BreakWorkExamineApproveDisplayWidget extends LinearLayout{
    /**
     * Per-call flag telling the extra-row loop whether the heading row has been written yet. It is
     * cleared after that loop ends.
     */
    private boolean mAlreadyAddOther;
    private RecyclerView mRecyclerView;
    public BreakWorkExamineApproveDisplayWidget(Context context) {
        this(context,null);
    }

    public BreakWorkExamineApproveDisplayWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BreakWorkExamineApproveDisplayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this LinearLayout first, so that initWidget can find the
        // recycler inside it.
        LayoutInflater.from(context).inflate(R.layout.widget_fire_work_examine_approve_display,this);
        setOrientation(VERTICAL);
        initWidget();
    }

    /**
     * Returns the three fixed titles with blank names, matching the order used when data is
     * present.
     */
    private List<Bean> getEmptyData() {
        List<Bean> list = new ArrayList<>();
        Bean bean1 = new Bean("申请单位","");
        Bean bean2 = new Bean("作业单位","");
        Bean bean5 = new Bean("审批部门","");
        list.add(bean1);
        list.add(bean2);
        list.add(bean5);
        return list;
    }

    private void initWidget() {
        mRecyclerView = findViewById(R.id.approve_display_recycler);
    }

    public void setWidgetData(List<SearchUserBarbarismRecord.ListBean> listBeans) {
        List<Bean> data = new ArrayList<>();
        // Used both for a null/empty argument and, further down, when no record has type 1.
        if (CollectionUtil.isEmpty(listBeans)) {
            data = getEmptyData();
        } else {
            List<SearchUserBarbarismRecord.ListBean> leaderList = new ArrayList<>();
            for (int i = 0; i < listBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = listBeans.get(i);
                // Null records and records of any type other than 1 are dropped before slot
                // assignment.
                if (listBean != null && 1 == listBean.type) {
                    leaderList.add(listBean);
                }
            }
            if (!CollectionUtil.isEmpty(leaderList)) {
                String applyUnit = "";
                String workUnit = "";
                String approveDepartment = "";
                int len = leaderList.size();
                for (int i = 0; i < len; i++) {
                    SearchUserBarbarismRecord.ListBean leader = leaderList.get(i);
                    if (leader != null) {
                        // A missing sort counts as -1, so it can never fill a fixed slot. When
                        // sorts repeat, the last matching record's userName wins.
                        Integer index = leader.sort == null ? -1 : leader.sort;
                        String username = leader.userName;
                        if (index == 1) {
                            applyUnit = username;
                        } else if (index == 2) {
                            workUnit = username;
                        } else if (index == 3) {
                            approveDepartment = username;
                        }
                    }
                }
                // The fixed rows are added even when some slot found no record, leaving an empty
                // name in that row.
                Bean bean1 = new Bean("申请单位",applyUnit);
                Bean bean2 = new Bean("作业单位",workUnit);
                Bean bean5 = new Bean("审批部门",approveDepartment);
                data.add(bean1);
                data.add(bean2);
                data.add(bean5);
                // 其他审批人
                for (int i = 0; i < leaderList.size(); i++) {
                    SearchUserBarbarismRecord.ListBean leader = leaderList.get(i);
                    if (leader != null) {
                        Integer index = leader.sort == null ? -1 : leader.sort;
                        // Eligible extra records are those with sort -1/null or greater than 3.
                        // Sorts of 0 or below -1 are skipped everywhere. For example, sorts [1, 4,
                        // 6] give a named applying-unit row, two blank fixed rows, a "其他审批人" row
                        // for the sort-4 name and an untitled row for the sort-6 name.
                        if (index == -1 || index > 3) {
                            // After the first extra row, each further one gets an empty title so
                            // the adapter collapses its title view. Each name is prefixed with the
                            // "姓名：" label.
                            if (mAlreadyAddOther) {
                                Bean bean = new Bean("","姓名：" + leader.userName);
                                data.add(bean);
                            } else {
                                Bean bean = new Bean("其他审批人","姓名：" + leader.userName);
                                data.add(bean);
                                mAlreadyAddOther = true;
                            }
                        }
                    }
                }
                // Without this reset, a later setWidgetData call would start with the flag still
                // true and drop the heading.
                mAlreadyAddOther = false;
            } else {
                data = getEmptyData();
            }

        }
        // Each call installs a brand-new adapter over the just-built list, replacing whatever was
        // shown before.
        Adapter adapter = new Adapter();
        adapter.setAdapterData(data);
        mRecyclerView.setAdapter(adapter);
    }

    public static class Bean {
        private String title;
        private String name;

        public Bean(String title, String name) {
            this.title = title;
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public String getTitle() {
            return this.title;
        }
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        private List<Bean> mBeans;

        @Override
        public int getItemCount() {
            // Requires setAdapterData to have been called first, which setWidgetData guarantees
            // before attaching the adapter.
            return mBeans.size();
        }

        public void setAdapterData(List<Bean> beans) {
            this.mBeans = beans;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Bean bean = mBeans.get(position);
            if (bean != null) {
                String titleText = bean.getTitle();
                // Both visibility and text are reassigned in each branch, so a recycled holder
                // never keeps a hidden or stale title from an earlier row.
                if (TextUtils.isEmpty(titleText)) {
                    holder.mTitleTextView.setVisibility(GONE);
                    holder.mTitleTextView.setText("");
                } else {
                    holder.mTitleTextView.setVisibility(VISIBLE);
                    holder.mTitleTextView.setText(titleText);
                }
                holder.mNameTextView.setText(bean.getName());
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int position) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fire_work_examine_approve_display, parent, false);
            return new Holder(view);
        }

        public static class Holder extends RecyclerView.ViewHolder {
            TextView mTitleTextView;
            TextView mNameTextView;

            public Holder(View itemView) {
                super(itemView);
                mTitleTextView = itemView.findViewById(R.id.title);
                mNameTextView = itemView.findViewById(R.id.tv_confirm_users1);
            }
        }
    }
}
