/*
 * Shows the approval chain of a hot-work ticket as a vertical list. setWidgetData keeps only
 * entries of type 1 and places those with sort 1, 2 and 3 into three fixed titled rows. Entries
 * with no sort or a sort above 3 are appended as "other approver" rows. The resulting Bean list is
 * handed to a fresh Adapter, which binds each Bean to a title/name item view. When no entry
 * qualifies, three placeholder rows with blank names are shown instead.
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

public class BlindWorkExamineApproveDisplayWidget extends LinearLayout{
    /**
     * True once the "other approvers" heading row has been emitted during the current
     * setWidgetData pass. It is reset to false after the loop so that the next call starts with a
     * titled row again.
     */
    private boolean mAlreadyAddOther;
    private RecyclerView mRecyclerView;
    public BlindWorkExamineApproveDisplayWidget(Context context) {
        this(context,null);
    }

    public BlindWorkExamineApproveDisplayWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BlindWorkExamineApproveDisplayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must come before initWidget, because findViewById only finds
        // the recycler once the layout's children are attached.
        LayoutInflater.from(context).inflate(R.layout.widget_fire_work_examine_approve_display,this);
        setOrientation(VERTICAL);
        initWidget();
    }

    /**
     * Builds three placeholder rows with the same titles and order as the filled case, but with
     * empty names. This keeps the widget's shape the same whether or not approvers exist.
     */
    private List<Bean> getEmptyData() {
        List<Bean> list = new ArrayList<>();
        Bean bean1 = new Bean("申请单位","");
        Bean bean2 = new Bean("安全管理部门","");
        Bean bean5 = new Bean("动火审批人","");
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
        // A missing or empty input skips all filtering and shows only the placeholders.
        if (CollectionUtil.isEmpty(listBeans)) {
            data = getEmptyData();
        } else {
            List<SearchUserBarbarismRecord.ListBean> leaderList = new ArrayList<>();
            for (int i = 0; i < listBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = listBeans.get(i);
                // Only non-null entries whose type is 1 take part. If none of them qualify, the
                // else branch further down falls back to the placeholders.
                if (listBean != null && 1 == listBean.type) {
                    leaderList.add(listBean);
                }
            }
            if (!CollectionUtil.isEmpty(leaderList)) {
                String applyUnit = "";
                String safetyManagementDepartment = "";
                String ictApprover = "";
                int len = leaderList.size();
                for (int i = 0; i < len; i++) {
                    SearchUserBarbarismRecord.ListBean leader = leaderList.get(i);
                    if (leader != null) {
                        // A null sort is mapped to -1 before any comparison, which avoids unboxing
                        // null and sends such entries to the "other approvers" group below. If two
                        // entries share a sort of 1, 2 or 3, the later one overwrites the earlier
                        // one's name.
                        Integer index = leader.sort == null ? -1 : leader.sort;
                        String username = leader.userName;
                        if (index == 1) {
                            applyUnit = username;
                        } else if (index == 2) {
                            safetyManagementDepartment = username;
                        } else if (index == 3) {
                            ictApprover = username;
                        }
                    }
                }
                // These three rows are always added once any type-1 entry exists, even when no
                // entry had that sort. In that case the name stays "".
                Bean bean1 = new Bean("申请单位",applyUnit);
                Bean bean2 = new Bean("安全管理部门",safetyManagementDepartment);
                Bean bean5 = new Bean("动火审批人",ictApprover);
                data.add(bean1);
                data.add(bean2);
                data.add(bean5);
                // 其他审批人
                for (int i = 0; i < leaderList.size(); i++) {
                    SearchUserBarbarismRecord.ListBean leader = leaderList.get(i);
                    if (leader != null) {
                        Integer index = leader.sort == null ? -1 : leader.sort;
                        // An entry goes to the extra rows when its sort is null, -1 or above 3. A
                        // sort of 0, or anything below -1, matches neither this test nor the 1–3
                        // slots, so that entry is not shown at all. Example: sorts [2, null, 5]
                        // produce a blank first row, a named second row, a blank third row, then
                        // "其他审批人" with the null-sort name, then an untitled row with the sort-5
                        // name.
                        if (index == -1 || index > 3) {
                            // Only the first extra entry carries the heading. Later ones get an
                            // empty title, and the adapter hides the title view for those.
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
                // Resetting here matters because the flag is a field. Without the reset, the next
                // call would emit no heading at all.
                mAlreadyAddOther = false;
            } else {
                data = getEmptyData();
            }

        }
        // A new adapter is built on every call, so the list shown is exactly the latest data with
        // nothing merged from earlier calls.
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
            // Relies on setAdapterData having run before the RecyclerView asks for a count.
            // setWidgetData does this before calling setAdapter.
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
                // Visibility and text are set in both branches because holders are recycled. A
                // holder that once showed the hidden, untitled style must be made visible again
                // when it is bound to a titled row.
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
