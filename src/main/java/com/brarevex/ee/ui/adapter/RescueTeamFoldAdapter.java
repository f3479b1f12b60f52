/*
 * Feeds an expandable list with rescue areas as groups and each area's people as children, reading
 * group rows from folders and child rows from childData at the same group index. getGroupView
 * binds each group row and records in mIndicators which arrow ImageView currently shows which
 * group. That record lets setIndicator switch an arrow between the open and close icons without
 * rebinding the row. Both lists must line up: childData needs an entry for every group index of
 * folders.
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
import com.brarevex.ee.modle.bean.RescueTeamGrid;

import java.util.List;

public class RescueTeamFoldAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Group rows; its size is the group count.
     */
    private List<RescueTeamGrid.ObjectBean> folders;
    /**
     * Child rows per group, indexed by the same group position as folders.
     */
    private List<List<RescueTeamGrid.ObjectBean.ResultPersonBean>> childData;
    /**
     * Maps a group position to the arrow of the row view currently bound to it; because rows are
     * recycled, getGroupView moves an entry instead of only adding one.
     */
    private SparseArray<ImageView> mIndicators = new SparseArray<ImageView>();

    /**
     * Only groups whose row has been bound have an entry, so a group not yet shown is skipped;
     * expanded shows ic_close and collapsed shows ic_open, the same mapping getGroupView uses.
     */
    public void setIndicator(int groupPosition, boolean isExpanded) {
        ImageView indicator = mIndicators.get(groupPosition);
        if (indicator == null) {
            return;
        }
        if (isExpanded) {
            indicator.setImageResource(R.drawable.ic_close);
        } else {
            indicator.setImageResource(R.drawable.ic_open);
        }
    }

    public RescueTeamFoldAdapter(Context mContext, List<RescueTeamGrid.ObjectBean> folders, List<List<RescueTeamGrid.ObjectBean.ResultPersonBean>> childData) {
        this.mContext = mContext;
        this.folders = folders;
        this.childData = childData;

    }

    /**
     * Replaces both lists together so a group index keeps pointing at its own children;
     * mIndicators stays keyed by position.
     */
    public void updateLists(List<RescueTeamGrid.ObjectBean> folders, List<List<RescueTeamGrid.ObjectBean.ResultPersonBean>> childData) {
        this.folders = folders;
        this.childData = childData;

    }


    /**
     * 获取一级目录长度
     */
    @Override
    public int getGroupCount() {
        return folders.size();
    }

    /**
     * 获取对应的二级目录的长度
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws IndexOutOfBoundsException if childData has no entry for this group position.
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
        // Ids are the plain positions.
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
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 设置一级分类的view
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Views are looked up and cached in a holder only when a row is first inflated; a recycled
        // row gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_list_layout_rt, parent, false);
            holder = new GroupViewHolder();
            holder.tvGroupName = (TextView) convertView.findViewById(R.id.tvGroupName);
            holder.tvGroupType = convertView.findViewById(R.id.tvGroupType);
            holder.tvGroupPeople = convertView.findViewById(R.id.tvGroupPeople);
            holder.ivGroupArrow = (ImageView) convertView.findViewById(R.id.ivGroupArrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // A recycled arrow may still be registered under the group it showed before. Dropping that
        // entry first keeps one group per arrow, so setIndicator cannot change a row that now
        // shows another group. Example: the arrow bound to group 0 is reused for group 5, so entry
        // 0 is removed and then 5 points to it.
        int oldIndex = mIndicators.indexOfValue(holder.ivGroupArrow);
        if (oldIndex >= 0) {
            mIndicators.removeAt(oldIndex);
        }
        mIndicators.put(groupPosition, holder.ivGroupArrow);
        holder.tvGroupName.setText(folders.get(groupPosition).getAreaName());
        holder.tvGroupType.setText("救援类型：" + folders.get(groupPosition).getType());
        // The people count is the size of the group bean's own result person list, not of
        // childData for that group.
        holder.tvGroupPeople.setText("救援人员：" + folders.get(groupPosition).getResultPerson().size() + "人");
        // The icon is set from the current expand state on every bind so a recycled row does not
        // keep the previous group's icon.
        if (isExpand) {
            holder.ivGroupArrow.setImageResource(R.drawable.ic_close);
        } else {
            holder.ivGroupArrow.setImageResource(R.drawable.ic_open);
        }

        return convertView;
    }

    /**
     * 获取二级目录的view
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Same inflate-or-reuse pattern as the group rows, with the child holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_child_layout_rt, parent, false);
            holder = new ChildViewHolder();
            holder.tvChildName = (TextView) convertView.findViewById(R.id.tvChildName);
            holder.tvChildPost = (TextView) convertView.findViewById(R.id.tvChildPost);
            holder.tvChildNumber = (TextView) convertView.findViewById(R.id.tvChildNumber);
            holder.dividerBack = convertView.findViewById(R.id.dividerBack);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Shows the duty level and the name joined by a full-width colon, then the post and the
        // mobile number of the same child.
        holder.tvChildName.setText(childData.get(groupPosition).get(childPosition).getDutyLevel() + "：" + childData.get(groupPosition).get(childPosition).getPname());
        holder.tvChildPost.setText("职位：" + childData.get(groupPosition).get(childPosition).getDuty());
        holder.tvChildNumber.setText(childData.get(groupPosition).get(childPosition).getMobile());
        return convertView;
    }


    /**
     * Caches a group row's views so findViewById runs once per inflated row.
     */
    class GroupViewHolder {
        TextView tvGroupName;

        TextView tvGroupType;
        TextView tvGroupPeople;
        ImageView ivGroupArrow;
    }

    /**
     * Caches a child row's views for the same reason.
     */
    class ChildViewHolder {
        TextView tvChildName;

        TextView tvChildPost;
        TextView tvChildNumber;
        View dividerBack;

    }

}
