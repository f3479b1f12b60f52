/*
 * Feeds an ExpandableListView with groups named by the strings in folders and children taken from
 * the parallel list childData. childData.get(i) holds the items for folders.get(i), so the two
 * lists must have the same length and stay in step. Each group row shows an arrow whose icon
 * reflects whether it is expanded. The arrow view last bound at each group position is kept in
 * mIndicators, so setIndicator can flip it when a group toggles. updateLists swaps both lists, and
 * callers need notifyDataSetChanged afterwards for the view to redraw.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MaterGrid;

import java.util.List;

//可折叠式网格应急物资列表
public class MaterGridFoldAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> folders;
    private List<List<MaterGrid.ObjectBean>> childData;

    /**
     * Keyed by group position, each entry holds the arrow view most recently bound there. Entries
     * are overwritten on rebind and never removed.
     */
    private SparseArray<ImageView> mIndicators = new SparseArray<>();

    public MaterGridFoldAdapter(Context mContext, List<String> folders, List<List<MaterGrid.ObjectBean>> childData) {
        this.mContext = mContext;
        this.folders = folders;
        this.childData = childData;
    }

    @Override
    public int getGroupCount() {
        return folders.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws IndexOutOfBoundsException when childData has fewer entries than folders, which is
        // why the two lists must match in length.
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

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child ID is just the child position, so the first child of every group has ID 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // The row is inflated only when no recycled view is offered. The holder is cached in the
        // tag so later binds skip the findViewById lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_mater_grid_layout, parent, false);
            holder = new GroupViewHolder();
            holder.tvDepartmentName = (TextView) convertView.findViewById(R.id.tvDepartmentName);
            holder.ivArrow = (ImageView) convertView.findViewById(R.id.ivArrow);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvDepartmentName.setText(folders.get(groupPosition));
        // Recorded on every bind, so setIndicator reaches the arrow currently shown for this
        // position.
        mIndicators.put(groupPosition, holder.ivArrow);
        // ic_close marks an expanded group and ic_open a collapsed one; setIndicator follows the
        // same mapping.
        if (isExpanded) {
            holder.ivArrow.setImageResource(R.drawable.ic_close);
        } else {
            holder.ivArrow.setImageResource(R.drawable.ic_open);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_mater_grid_child_layout, parent, false);
            holder = new ChildViewHolder();
            holder.tvChildName = (TextView) convertView.findViewById(R.id.tvChildName);
            holder.tvPeopleName = (TextView) convertView.findViewById(R.id.tvPeopleName);
            holder.tvPhoneNumber = (TextView) convertView.findViewById(R.id.tvPhoneNumber);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.tvChildName.setText(childData.get(groupPosition).get(childPosition).getAreaName());
        // The contact name gets the fixed "联系人：" (contact) prefix, while area name and phone are
        // shown as they are.
        holder.tvPeopleName.setText("联系人：" + childData.get(groupPosition).get(childPosition).getPname());
        holder.tvPhoneNumber.setText(childData.get(groupPosition).get(childPosition).getMobile());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The group must have been bound by getGroupView first. Otherwise mIndicators has no entry,
     * get returns null, and the call throws NullPointerException.
     */
    public void setIndicator(int position, boolean isExpand) {
        if (isExpand) {
            mIndicators.get(position).setImageResource(R.drawable.ic_close);
        } else {
            mIndicators.get(position).setImageResource(R.drawable.ic_open);
        }
    }

    /**
     * Only the references are replaced; no change is signalled to the list view.
     */
    public void updateLists(List<String> folders, List<List<MaterGrid.ObjectBean>> childData) {
        this.folders = folders;
        this.childData = childData;
    }

    class ChildViewHolder {
        TextView tvChildName = null;
        TextView tvPeopleName = null;
        TextView tvPhoneNumber = null;
    }

    class GroupViewHolder {
        TextView tvDepartmentName = null;
        ImageView ivArrow = null;
    }
}
