/*
 * Feeds an ExpandableListView with one group per enterprise and one child row per person. Groups
 * come from folders and children from childData, a parallel list indexed by the same group
 * position, so both must keep the same length and order. Group rows use one of two layouts chosen
 * by grid level, and only the non-level-3 layout has a card whose tap sends the enterprise id to
 * the registered listener. The arrow image of each bound group is tracked by position so
 * setIndicator can change it without a rebind. updateLists swaps both lists without notifying, so
 * the caller must call notifyDataSetChanged afterwards.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.RescueTeamChildGrid;

import java.util.List;

public class RescueTeamChildFoldAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<RescueTeamChildGrid.ObjectBean> folders;
    private List<List<RescueTeamChildGrid.ObjectBean.ResultAreaNameBean.ResultPersonBean>> childData;
    /**
     * Maps a group position to the arrow ImageView currently showing that group. It is filled only
     * in getGroupView, so positions never bound have no entry.
     */
    private SparseArray<ImageView> mIndicators = new SparseArray<>();
    private OnGroupItemChildViewClickListener listener;

    public RescueTeamChildFoldAdapter(Context context, List<RescueTeamChildGrid.ObjectBean> folders,
                             List<List<RescueTeamChildGrid.ObjectBean.ResultAreaNameBean.ResultPersonBean>> childData) {
        this.mContext = context;
        this.folders = folders;
        this.childData = childData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are looked up in childData at the group's index, not inside the group bean
        // itself.
        return childData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Views are inflated only when no recycled view is offered. Otherwise the holder stored in
        // the view's tag is reused, so every field must be reset on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_child_layout_rt, parent, false);
            holder = new ChildViewHolder();
            holder.tvChildName = convertView.findViewById(R.id.tvChildName);
            holder.tvChildPost = convertView.findViewById(R.id.tvChildPost);
            holder.tvChildNumber = convertView.findViewById(R.id.tvChildNumber);
            holder.dividerBack = convertView.findViewById(R.id.dividerBack);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The name line reads duty level, a full-width colon, then the person's name. The post
        // line gets a label prefix, and the mobile number is shown as is.
        holder.tvChildName.setText(childData.get(groupPosition).get(childPosition).getDutyLevel() + "："
                + childData.get(groupPosition).get(childPosition).getPname());
        holder.tvChildPost.setText("职位："+childData.get(groupPosition).get(childPosition).getDuty());
        holder.tvChildNumber.setText(childData.get(groupPosition).get(childPosition).getMobile());

        return convertView;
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
    public int getGroupCount() {
        return folders.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupTypeCount() {
        // Two group view types, which must match the two values getGroupType returns so the list
        // only offers a recycled group view built from the same layout.
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Grid level 3 is type 1 (the crt2 layout). Every other level is type 0 (the crt layout
        // with the cvLowerDepartment card).
        return folders.get(groupPosition).getGridLevel() != 3 ? 0 : 1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // The layout choice must agree with getGroupType, since a recycled view is only passed
            // back for groups of the same type.
            if (folders.get(groupPosition).getGridLevel() != 3) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_list_layout_crt, parent, false);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_list_layout_crt2, parent, false);
            }
            holder = new GroupViewHolder();
            holder.tvGroupName = convertView.findViewById(R.id.tvGroupName);
            // Only the type-0 layout has the card, so cvLowerDepartment stays null in holders for
            // level-3 groups.
            if (folders.get(groupPosition).getGridLevel() != 3) {
                holder.cvLowerDepartment = convertView.findViewById(R.id.cvLowerDepartment);
            }
            holder.tvGroupPeople = convertView.findViewById(R.id.tvGroupPeople);
            holder.ivGroupArrow = convertView.findViewById(R.id.ivGroupArrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.tvGroupName.setText(folders.get(groupPosition).getEnterpriseName());
        // The people count reads only the first area's person list, so each group needs at least
        // one area entry. Five persons there shows "救援人员：5人".
        holder.tvGroupPeople.setText("救援人员："+folders.get(groupPosition).getResultAreaName().get(0).getResultPerson().size()+"人");
        if (folders.get(groupPosition).getGridLevel() != 3) {
            // The card listener is reset on every bind so a recycled card reports the position it
            // now shows.
            holder.cvLowerDepartment.setOnClickListener((view) -> onGroupCardClick(groupPosition, view));
        }
        // A recycled arrow view may still be registered under the group it showed before. Removing
        // that entry first keeps each ImageView mapped to one position, so setIndicator on the old
        // position finds nothing instead of changing another group's arrow.
        int oldIndex = mIndicators.indexOfValue(holder.ivGroupArrow);
        if (oldIndex >= 0) {
            mIndicators.removeAt(oldIndex);
        }
        mIndicators.put(groupPosition, holder.ivGroupArrow);

        // Expanded groups show ic_close and collapsed ones show ic_open. Both are set because the
        // arrow view may be recycled from a group in the other state.
        if (isExpanded) {
            holder.ivGroupArrow.setImageResource(R.drawable.ic_close);
        } else {
            holder.ivGroupArrow.setImageResource(R.drawable.ic_open);
        }
        return convertView;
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
     * Does nothing for a position with no registered arrow, such as a group that has not been
     * bound. isOpen true gives ic_close, the same image getGroupView uses for an expanded group.
     */
    public void setIndicator(int position, boolean isOpen) {
        ImageView indicator = mIndicators.get(position);
        if (indicator == null) {
            return;
        }
        if (isOpen) {
            indicator.setImageResource(R.drawable.ic_close);
        } else {
            indicator.setImageResource(R.drawable.ic_open);
        }
    }

    class GroupViewHolder {
        TextView tvGroupName;
        CardView cvLowerDepartment;
        TextView tvGroupPeople;
        ImageView ivGroupArrow;
    }

    class ChildViewHolder {
        TextView tvChildName;

        TextView tvChildPost;
        TextView tvChildNumber;

        View dividerBack;
    }

    public void setOnGroupItemChildViewClickListener(OnGroupItemChildViewClickListener listener){
        this.listener = listener;
    }

    public interface OnGroupItemChildViewClickListener {
        void onItemQueryClick(int id);
    }

    /**
     * Sends the enterprise id of the group at the tapped position.
     * setOnGroupItemChildViewClickListener must have been called before any card can be tapped.
     */
    private void onGroupCardClick(int position, View view) {
       listener.onItemQueryClick(folders.get(position).getEnterId());
        Log.e("adapter",""+folders.get(position).getEnterId());
    }

    /**
     * Both lists are replaced together so group and child indexes stay aligned. Arrows registered
     * in mIndicators still refer to the old positions until the groups are bound again.
     */
    public void updateLists(List<RescueTeamChildGrid.ObjectBean> folders,
                            List<List<RescueTeamChildGrid.ObjectBean.ResultAreaNameBean.ResultPersonBean>> childData) {
        this.folders = folders;
        this.childData = childData;
    }
}
