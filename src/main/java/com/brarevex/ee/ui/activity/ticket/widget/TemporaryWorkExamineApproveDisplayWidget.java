/*
 * Builds the approval display for a temporary-work ticket as a RecyclerView list. setWidgetData
 * keeps only non-null records whose type is 1 and puts the user names with sort 1, 2 and 3 under
 * three fixed labelled rows. It then appends one row for each record whose sort is missing or
 * above 3, and only the first of these gets the heading "其他审批人". The Adapter hides a row's title
 * view whenever its title is empty, so the later extra rows appear without a heading. The
 * constructors inflate the layout before initWidget looks up the RecyclerView.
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

public class TemporaryWorkExamineApproveDisplayWidget extends LinearLayout {

    private RecyclerView mRecyclerView;
    /**
     * Set while the extra-approver rows are built, so that only the first one gets the heading.
     * setWidgetData resets it to false afterwards, so each call starts fresh.
     */
    private boolean mAlreadyAddOther;

    public TemporaryWorkExamineApproveDisplayWidget(Context context) {
        this(context, null);
    }

    private void initWidget() {
        mRecyclerView = findViewById(R.id.approve_display_recycler);
    }

    /**
     * Returns the three fixed labelled rows with empty names. It is used when there is nothing of
     * type 1 to show.
     */
    private List<TemporaryWorkExamineApproveDisplayWidget.Bean> getEmptyData(){
        List<TemporaryWorkExamineApproveDisplayWidget.Bean> data = new ArrayList<>();
        String title1 = "作业单位";
        String name1 = "";
        TemporaryWorkExamineApproveDisplayWidget.Bean b1 = new TemporaryWorkExamineApproveDisplayWidget.Bean(title1, name1);

        String title2 = "配送电单位";
        String name2 = "";
        TemporaryWorkExamineApproveDisplayWidget.Bean b2 = new TemporaryWorkExamineApproveDisplayWidget.Bean(title2, name2);

        String title3 = "审批部门";
        String name3 = "";
        TemporaryWorkExamineApproveDisplayWidget.Bean b3 = new TemporaryWorkExamineApproveDisplayWidget.Bean(title3, name3);

        data.add(b1);
        data.add(b2);
        data.add(b3);
        return data;
    }


    public void setWidgetData(List<SearchUserBarbarismRecord.ListBean> listBeans) {
        List<TemporaryWorkExamineApproveDisplayWidget.Bean> data = new ArrayList<>();
        // Input rejected by CollectionUtil.isEmpty, or input with no record of type 1, yields just
        // the three labelled rows with empty names.
        if (CollectionUtil.isEmpty(listBeans)) {
            data = getEmptyData();
        } else {
            List<SearchUserBarbarismRecord.ListBean> temp = new ArrayList<>();
            for (int i = 0; i < listBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean itemBean = listBeans.get(i);
                if (itemBean == null) {
                    continue;
                }
                // Only records of type 1 are shown; all others are dropped before any sort
                // handling.
                if (1==itemBean.type){
                    temp.add(itemBean);
                }
            }

            if (CollectionUtil.isEmpty(temp)){
                data = getEmptyData();
            }else {
                String name1 = "";
                String name2 = "";
                String name3 = "";
                // The first pass fills the fixed slots. A repeated sort keeps the last name seen,
                // and a slot with no matching record stays empty.
                for (int i = 0; i < temp.size(); i++) {
                    SearchUserBarbarismRecord.ListBean itemBean = temp.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    Integer sort = itemBean.sort;
                    // A missing sort becomes -1, which the second pass treats as an extra
                    // approver.
                    sort = sort == null ? -1 : sort;
                    String name = itemBean.userName;
                    if (sort == 1) {
                        name1 = name;
                    } else if (sort == 2) {
                        name2 = name;
                    }else if (sort == 3) {
                        name3 = name;
                    }
                }
                String title1 = "作业单位";
                TemporaryWorkExamineApproveDisplayWidget.Bean b1 = new TemporaryWorkExamineApproveDisplayWidget.Bean(title1, name1);

                String title2 = "配送电单位";
                TemporaryWorkExamineApproveDisplayWidget.Bean b2 = new TemporaryWorkExamineApproveDisplayWidget.Bean(title2, name2);

                String title3 = "审批部门";
                TemporaryWorkExamineApproveDisplayWidget.Bean b3 = new TemporaryWorkExamineApproveDisplayWidget.Bean(title3, name3);

                data.add(b1);
                data.add(b2);
                data.add(b3);
                // The second pass appends extra approvers in input order. A sort of 0, or a
                // negative sort other than -1, is neither a fixed slot nor an extra approver, so
                // that record is not shown at all.
                for (int i = 0; i < temp.size(); i++) {
                    SearchUserBarbarismRecord.ListBean itemBean = temp.get(i);
                    if (itemBean == null) {
                        continue;
                    }
                    Integer sort = itemBean.sort;
                    sort = sort == null ? -1 : sort;
                    // Example: type-1 records with sorts 2, null, 5, 1 give the three fixed rows
                    // with the third name empty. Then comes a row headed "其他审批人" with "姓名：" and
                    // the null-sort name, followed by an untitled row for the sort-5 name.
                    if (sort == -1 || sort > 3) {
                        if (mAlreadyAddOther) {
                            String name = itemBean.userName;
                            String title = "姓名：" + name;
                            TemporaryWorkExamineApproveDisplayWidget.Bean bean = new TemporaryWorkExamineApproveDisplayWidget.Bean("", title);
                            data.add(bean);
                        } else {
                            String name = itemBean.userName;
                            String title = "姓名：" + name;
                            TemporaryWorkExamineApproveDisplayWidget.Bean bean = new TemporaryWorkExamineApproveDisplayWidget.Bean("其他审批人", title);
                            data.add(bean);
                            mAlreadyAddOther = true;
                        }

                    }
                }
                mAlreadyAddOther = false;
            }
        }
        // A new Adapter is attached on every call, including the empty case, so the shown list is
        // always replaced.
        Adapter adapter = new Adapter();
        adapter.setAdapterData(data);
        mRecyclerView.setAdapter(adapter);
    }


    public TemporaryWorkExamineApproveDisplayWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemporaryWorkExamineApproveDisplayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout must contain approve_display_recycler for initWidget to find the
        // list.
        LayoutInflater.from(context).inflate(R.layout.widget_fire_work_examine_approve_display, this);
        setOrientation(LinearLayout.VERTICAL);
        initWidget();
    }

    /**
     * One row: a heading, which may be empty, and the text shown for it.
     */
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

        private List<TemporaryWorkExamineApproveDisplayWidget.Bean> mBeans;

        @Override
        public int getItemCount() {
            return mBeans.size();
        }

        /**
         * Stores the list object itself and sends no change notification. It must be set before
         * getItemCount runs, because getItemCount reads it directly.
         */
        public void setAdapterData(List<TemporaryWorkExamineApproveDisplayWidget.Bean> beans) {
            mBeans = beans;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            TemporaryWorkExamineApproveDisplayWidget.Bean bean = mBeans.get(position);
            if (bean != null) {
                String title = bean.getTitle();
                // An empty or null title hides the title view and clears its text, so a recycled
                // holder never shows an earlier row's heading.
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

        @Override
        public TemporaryWorkExamineApproveDisplayWidget.Adapter.Holder onCreateViewHolder(ViewGroup parent, int type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fire_work_examine_approve_display, parent, false);
            return new TemporaryWorkExamineApproveDisplayWidget.Adapter.Holder(view);
        }

        public static class Holder extends RecyclerView.ViewHolder {

            TextView mTitleTextView;
            TextView mNameTextView;


            public Holder(View view) {
                super(view);
                mTitleTextView = view.findViewById(R.id.title);
                mNameTextView = view.findViewById(R.id.tv_confirm_users1);
            }
        }
    }

}
