/*
 * Adapts a list of AnyItem to a RecyclerView. The type of each item picks the layout, and member
 * rows are bound from a MembersRecord.ObjectBean. Binding computes the task ratio and the rate
 * icon from the same counts. A tap is passed to the protected onMemberClick, which subclasses
 * override. activity, userId and enterpriseId are protected so those overrides can use them.
 * setDatas swaps in the caller's list, while setErrorHolder builds a new one-item list.
 */
package com.brarevex.ee.modle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.MembersRecord;
import com.brarevex.ee.ui.activity.MembersRankingActivityPre;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of the graded staff grid. Item type 0 is a member (MembersRecord.ObjectBean), 1 the
 * footer, 2 the no-data row and 3 the error row. A member row shows the person, the department,
 * the task counts and an icon coloured by the monthly completion rate; tapping it opens that
 * member's own subordinates.
 */
public class MembersRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is shared by onCreateViewHolder and setErrorHolder, so both use the same type for the
     * error row.
     */
    protected static final int TYPE_ERROR = 3;

    protected final Activity activity;
    /**
     * The user whose members are listed; that user's own row is marked.
     */
    protected final int userId;
    protected final String enterpriseId;
    /**
     * Set only through setDatas and setErrorHolder.
     */
    private List<AnyItem> itemList;

    public MembersRankingAdapter(Activity activity, int userId, String enterpriseId) {
        this.activity = activity;
        this.userId = userId;
        this.enterpriseId = enterpriseId;
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_dept)
        TextView tv_dept;
        @ViewInject(id = R.id.tv_approve)
        TextView tv_approve;
        @ViewInject(id = R.id.tv_task)
        TextView tv_task;
        @ViewInject(id = R.id.tv_hidden)
        TextView tv_hidden;
        @ViewInject(id = R.id.iv_people)
        ImageView iv_people;

        MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    static class PlainViewHolder extends RecyclerView.ViewHolder {
        PlainViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound before setDatas.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new MemberViewHolder(inflater.inflate(R.layout.adapter_members_ranking, parent, false));
            case 1:
                return new PlainViewHolder(inflater.inflate(R.layout.mission_footer_layout, parent, false));
            case TYPE_ERROR:
                return new PlainViewHolder(inflater.inflate(R.layout.mission_holder_error_layout, parent, false));
            // Type 2 and any type not listed fall here and show the no-data layout, unlike
            // BoardsAdapter, which sends unknown types to its data row.
            default:
                return new PlainViewHolder(inflater.inflate(R.layout.mission_holder_no_data_layout, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer, no-data and error rows have nothing to bind, and the error item's object is
        // null.
        if (!(holder instanceof MemberViewHolder)) {
            return;
        }
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        MembersRecord.ObjectBean bean = (MembersRecord.ObjectBean) itemList.get(position).object;
        // "（我）" is appended only when the member's id equals the adapter's userId. For example,
        // with userId 7, the row of user 7 is marked.
        viewHolder.tv_name.setText((bean.userName == null ? "" : bean.userName) + (bean.userId == userId ? "（我）" : ""));
        viewHolder.tv_dept.setText(bean.organName == null ? "" : bean.organName);
        // The appointment is wrapped in full-width brackets only when present; otherwise the line
        // is blank.
        viewHolder.tv_approve.setText(TextUtils.isEmpty(bean.appoName) ? "" : "（" + bean.appoName + "）");
        // The numerator adds out-of-plan inspections to those achieved. The denominator drops the
        // current count from the month count and adds the same out-of-plan count. With
        // monthAchieveTask 10, taskOutInspCnt 2, monthCountTask 20 and currentCountTask 5, this
        // shows "巡检：12/17".
        viewHolder.tv_task.setText("巡检：" + (bean.monthAchieveTask + bean.taskOutInspCnt) + "/" + (bean.monthCountTask - bean.currentCountTask + bean.taskOutInspCnt));
        viewHolder.tv_hidden.setText("隐患：" + bean.monthAchieveHidden + "/" + bean.monthCountHidden);
        viewHolder.iv_people.setImageResource(getRateIcon(bean));
        // The listener is set again on every bind, so a reused holder opens the bean of its
        // current row.
        viewHolder.itemView.setOnClickListener(v -> onMemberClick(bean, v));
    }

    /**
     * Same rate as the page header: (monthAchieveTask + taskOutInspCnt) * 100 over (monthCountTask
     * - currentCountTask + taskOutInspCnt), 100 when there is nothing to do. Below 60 red, below
     * 80 orange, below 90 yellow, else green.
     */
    protected int getRateIcon(MembersRecord.ObjectBean bean) {
        // Starts at 100, so a member whose adjusted count is zero or negative gets the green icon.
        float rate = 100;
        int monthCount = bean.monthCountTask - bean.currentCountTask + bean.taskOutInspCnt;
        if (monthCount > 0) {
            // The 100f makes this a float division, so fractions are kept. The example of 12 over
            // 17 gives about 70.6, which is orange.
            rate = (bean.monthAchieveTask + bean.taskOutInspCnt) * 100f / monthCount;
        }
        // The thresholds are tested from the lowest up, so exactly 60 is orange, exactly 80 yellow
        // and exactly 90 green.
        if (rate < 60) {
            return R.drawable.ic_person_red;
        } else if (rate < 80) {
            return R.drawable.ic_person_orange;
        } else if (rate < 90) {
            return R.drawable.ic_person_yellow;
        }
        return R.drawable.ic_person_green;
    }

    /**
     * Opens the member's own subordinates; a member without any only gets a toast.
     */
    protected void onMemberClick(MembersRecord.ObjectBean bean, View view) {
        // A count of zero or below only shows a toast and starts no screen.
        if (bean.subordinatesCount <= 0) {
            DebugUtil.toast("暂无下属");
            return;
        }
        // Ids go as strings, so userId 7 is passed as "7".
        IntentUtil.startActivityWithThreeString(activity, MembersRankingActivityPre.class,
                "enterpriseId", enterpriseId, "userId", "" + bean.userId, "userName", "" + bean.userName);
    }

    /**
     * Shows the given list itself.
     */
    public void setDatas(List<AnyItem> list) {
        // The caller's list is used as given, with no copy; a null list shows zero rows.
        itemList = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces everything shown with a single error row.
     */
    public void setErrorHolder() {
        // A new list is built here rather than calling clear(), so a list the caller handed to
        // setDatas is left untouched.
        itemList = new ArrayList<>();
        // A null object is enough here, since error rows return before any cast in
        // onBindViewHolder.
        itemList.add(new AnyItem(TYPE_ERROR, null));
        notifyDataSetChanged();
    }
}
