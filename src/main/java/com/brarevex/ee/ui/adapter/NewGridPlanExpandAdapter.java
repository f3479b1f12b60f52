/*
 * Backs an ExpandableListView of plan categories, each with a numbered list of plan entries, where
 * folders holds the groups and childData the children, matched by index. Group views record their
 * arrow ImageView in mIndicators by position. Tapping a group's layout flips the bean's expand
 * flag and reports the new value through OnGroupArrowClickListener, which is left to expand or
 * collapse the group and may call setIndicator to change the arrow.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.NewGridPlan;

import java.util.List;

public class NewGridPlanExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * childData.get(i) holds the entries of folders.get(i), so both lists need the same length or
     * getChildrenCount and getChildView throw for the extra groups.
     */
    private List<NewGridPlan.ObjectBean> folders;
    private List<List<NewGridPlan.ObjectBean.GdPlanListBean>> childData;
    /**
     * Maps a group position to the arrow view it was last bound into; list rows are recycled, so
     * an entry can point to a view now showing another group.
     */
    private SparseArray<ImageView> mIndicators = new SparseArray<>();
    private OnGroupArrowClickListener mListener;

    public NewGridPlanExpandAdapter(Context context, List<NewGridPlan.ObjectBean> folders, List<List<NewGridPlan.ObjectBean.GdPlanListBean>> childData) {
        this.mContext = context;
        this.folders = folders;
        this.childData = childData;
    }

    @Override
    public int getGroupCount() {
        return folders.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return folders.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are the positions themselves, for example group 2 has id 2 and its third child also has
     * id 2.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_grid_plan, parent, false);
            holder = new GroupViewHolder();
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvNumber = convertView.findViewById(R.id.tvNumber);
            holder.ivArrow = convertView.findViewById(R.id.ivArrow);
            holder.layout = convertView.findViewById(R.id.layout);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        mIndicators.put(groupPosition, holder.ivArrow);
        holder.tvName.setText(folders.get(groupPosition).getCate());
        holder.tvNumber.setText("" + folders.get(groupPosition).getNumber());
        // The arrow follows the bean's isExpand flag, not the isExpanded argument passed in by the
        // list.
        if (folders.get(groupPosition).isExpand()) {
            holder.ivArrow.setImageResource(R.drawable.icon_arrow_close);
        } else {
            holder.ivArrow.setImageResource(R.drawable.icon_arrow_open);
        }
        // A new listener capturing this groupPosition is set on each bind. mListener must be
        // registered through addOnGroupArrowClickListener before any tap.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folders.get(groupPosition).setExpand(!folders.get(groupPosition).isExpand());
                mListener.onArrowClick(groupPosition, folders.get(groupPosition).isExpand());
            }
        });
        // The clickable root consumes touches, so the list's own group click handling does not run
        // and expansion goes only through the layout listener above.
        convertView.setClickable(true);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_grid_plan_child, parent, false);
            holder = new ChildViewHolder();
            holder.tvNO = convertView.findViewById(R.id.tvNO);
            holder.tvTitle = convertView.findViewById(R.id.tvTitle);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.tvNO.setText("" + (childPosition + 1));
        holder.tvTitle.setText(childData.get(groupPosition).get(childPosition).getPname());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The position must have been bound by getGroupView first, or the lookup returns null. This
     * sets ic_close or ic_open while getGroupView sets icon_arrow_close or icon_arrow_open, so the
     * next rebind of that group replaces what this sets.
     */
    public void setIndicator(int position, boolean isExpand) {
        if (isExpand) {
            mIndicators.get(position).setImageResource(R.drawable.ic_close);
        } else {
            mIndicators.get(position).setImageResource(R.drawable.ic_open);
        }
    }

    /**
     * Only swaps the list references; the caller has to notify the adapter before the list
     * redraws, and mIndicators keeps its old entries.
     */
    public void updateLists(List<NewGridPlan.ObjectBean> folders, List<List<NewGridPlan.ObjectBean.GdPlanListBean>> childData) {
        this.folders = folders;
        this.childData = childData;
    }

    class GroupViewHolder {
        TextView tvName;
        TextView tvNumber;
        ImageView ivArrow;
        LinearLayout layout;
    }

    class ChildViewHolder {
        TextView tvNO;
        TextView tvTitle;
    }

    public interface OnGroupArrowClickListener {
        void onArrowClick(int groupPosition, boolean isExpand);
    }

    public void addOnGroupArrowClickListener(OnGroupArrowClickListener mOnGroupArrowClickListener) {
        mListener = mOnGroupArrowClickListener;
    }

}
