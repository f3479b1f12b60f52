/*
 * Adapts a list of MissionItem to a RecyclerView. getItemViewType returns each item's type, which
 * picks the layout in onCreateViewHolder and the fields in onBindViewHolder. A board row's counts
 * come from the XjBoardRecord.ObjectBean carried as the item's object. New pages arrive through
 * setDatas and failures through setErrorHolder. Both change the list in place or swap it, then
 * redraw everything with notifyDataSetChanged.
 */
package com.brarevex.ee.modle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.modle.bean.XjBoardRecord;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Board of organisations or people with their monthly counts. Type 8 rows show inspection tasks
 * (this month, done, not done, overdue), type 9 rows hidden dangers (this month, rectified, not
 * rectified, overdue); 12 is the footer, 13 the no-data row and 14 the error row.
 */
public class BoardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * 0 for the inspection board, anything else for the hidden-danger board.
     */
    private final int index;
    private final String enterpriseId;
    private List<MissionItem> missionItemList;

    public BoardsAdapter(Activity activity, int index, String enterpriseId) {
        this.activity = activity;
        this.index = index;
        this.enterpriseId = enterpriseId;
    }

    static class BoardViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv1)
        TextView tv1;
        @ViewInject(id = R.id.tv2)
        TextView tv2;
        @ViewInject(id = R.id.tv3)
        TextView tv3;
        @ViewInject(id = R.id.tv4)
        TextView tv4;

        BoardViewHolder(@NonNull View itemView) {
            super(itemView);
            // Injection runs in the constructor, before any bind reads the fields; without it each
            // TextView would be null.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Used for the footer, no-data and error layouts, which have nothing to bind.
     */
    static class PlainViewHolder extends RecyclerView.ViewHolder {
        PlainViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the first data
        // arrives.
        return missionItemList != null ? missionItemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView calls this only for positions below getItemCount, so the list is non-null
        // whenever it runs.
        return missionItemList.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case MissionItem.TYPE_MISSION_HOLDER_NO_DATA:
                return new PlainViewHolder(inflater.inflate(R.layout.mission_holder_no_data_layout, parent, false));
            case MissionItem.TYPE_MISSION_FOOTER:
                return new PlainViewHolder(inflater.inflate(R.layout.mission_footer_layout, parent, false));
            case MissionItem.TYPE_MISSION_HOLDER_ERROR:
                return new PlainViewHolder(inflater.inflate(R.layout.mission_holder_error_layout, parent, false));
            // Every type other than footer, no-data and error gets the board row, including 8 and
            // 9.
            default:
                return new BoardViewHolder(inflater.inflate(R.layout.adapter_board_item, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Plain rows are skipped here, so the error item's null object is never cast or read.
        if (!(holder instanceof BoardViewHolder)) {
            return;
        }
        BoardViewHolder viewHolder = (BoardViewHolder) holder;
        MissionItem missionItem = missionItemList.get(position);
        // Board-row items must carry an XjBoardRecord.ObjectBean; any other object type throws
        // ClassCastException.
        XjBoardRecord.ObjectBean bean = (XjBoardRecord.ObjectBean) missionItem.object;
        // A person's row is named after the person, an organisation's after the organisation.
        String name = TextUtils.isEmpty(bean.userName) ? bean.organName : bean.userName;
        // When both userName and organName are null or empty, the row shows "" rather than the
        // text "null".
        viewHolder.tv_name.setText(TextUtils.isEmpty(name) ? "" : name);
        // Only type 8 shows task counts; any other board type falls to the hidden-danger counts.
        // The numbers are printed as they are, so a monthTask of 12 shows "本月任务：12".
        if (missionItem.type == MissionItem.TYPE_MISSION_XJ) {
            viewHolder.tv1.setText("本月任务：" + bean.monthTask);
            viewHolder.tv2.setText("已完成：" + bean.finishTask);
            viewHolder.tv3.setText("未完成：" + bean.unFinishTask);
            viewHolder.tv4.setText("已超期：" + bean.overDueTask);
        } else {
            viewHolder.tv1.setText("本月隐患：" + bean.monthHiddenDanger);
            viewHolder.tv2.setText("已整改：" + bean.rectifyHiddenDanger);
            viewHolder.tv3.setText("未整改：" + bean.unRectifyHiddenDanger);
            viewHolder.tv4.setText("已超期：" + bean.overDueHiddenDanger);
        }
    }

    /**
     * A refresh shows the given list itself; a later page is appended. A null or empty batch
     * changes nothing.
     */
    public void setDatas(boolean isRefresh, List<MissionItem> missionItems) {
        // Because of this early return, an empty refresh does not clear the board; the previous
        // rows stay on screen.
        if (missionItems == null || missionItems.size() == 0) {
            return;
        }
        if (isRefresh) {
            // The caller's list object itself is kept, so later appends and setErrorHolder change
            // that same list.
            missionItemList = missionItems;
        } else {
            if (missionItemList == null) {
                missionItemList = new ArrayList<>();
            }
            missionItemList.addAll(missionItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces everything shown with a single error row.
     */
    public void setErrorHolder() {
        // clear() empties the current list object, which after a refresh is the caller's own list.
        if (missionItemList == null) {
            missionItemList = new ArrayList<>();
        } else {
            missionItemList.clear();
        }
        // This item's object is null, which only works because onBindViewHolder returns before
        // casting plain rows.
        missionItemList.add(new MissionItem(MissionItem.TYPE_MISSION_HOLDER_ERROR, null));
        notifyDataSetChanged();
    }
}
