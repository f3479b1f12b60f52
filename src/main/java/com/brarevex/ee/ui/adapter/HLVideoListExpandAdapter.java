/*
 * Drives an accordion-style expandable list of video folders. Each group bean carries its own
 * expand flag, and getChildrenCount reports children only for a flagged group, so expansion is
 * decided here rather than by the list view's own state. A tap on a group row goes through
 * toggleGroupExpanded, which collapses any other expanded group, clears the child selection,
 * notifies the arrow listener and redraws everything. A tap on a child records one selection
 * encoded from its group and child positions, redraws, then reports the positions to the video
 * callback. updateLists and setDefaultExpandedGroup reset or set the same shared state from
 * outside.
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
import com.brarevex.ee.modle.bean.ExpandableListViewBean;
import com.brarevex.ee.utils.StringUtil;

import java.util.List;

public class HLVideoListExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<ExpandableListViewBean> folders;
    /**
     * Child lists are indexed in step with folders: childData.get(i) holds the children of
     * folders.get(i).
     */
    private List<List<ExpandableListViewBean>> childData;

    private OnLookVideoClickListener onLookVideoClickListener; // 影像视频回调

    private SparseArray<ImageView> mIndicators;
    private OnGroupArrowClickListener mListener;

    // 当前展开的父节点位置
    private int expandedGroupPosition = -1;

    // 记录当前选中的子节点位置（全局唯一）
    private int selectedChildPosition = -1;

    private boolean isAnimating = false; // 标记动画状态，防止重复操作

    /**
     * The constructor keeps the given lists as they are and collapses every folder bean, so
     * folders must be non-null and the caller's beans are changed.
     */
    public HLVideoListExpandAdapter(Context context, List<ExpandableListViewBean> folders,
                           List<List<ExpandableListViewBean>> childData) {

        mContext = context;
        this.folders = folders;
        this.childData = childData;
        mIndicators = new SparseArray<>();

        // 初始化所有父项为折叠状态
        for (int i = 0; i < folders.size(); i++) {
            folders.get(i).setExpand(false);
        }
    }

    /** 子节点点击回调 */
    private void onChildVideoClick(int selectedPos, int groupPosition, int childPosition, View v) {
        // The selection is stored before the redraw so the rebound child rows can compare their
        // own encoded key against it; the callback runs after the redraw is requested.
        selectedChildPosition = selectedPos;
        notifyDataSetChanged();
        if (onLookVideoClickListener != null) onLookVideoClickListener.onLookVideoClick(groupPosition, childPosition);
    }

    /** 父节点点击回调（展开/折叠切换） */
    private void toggleGroupExpanded(ExpandableListViewBean collapseGroupAdapter, int groupPosition, View v) {
        // 防止快速点击导致状态混乱
        if (isAnimating) {
            return;
        }
        // Both branches clear this flag again before the method returns, so it only blocks a call
        // that arrives while this one is still running.
        isAnimating = true;

        if (collapseGroupAdapter.isExpand()) {
            // 收起逻辑
            collapseGroupAdapter.setExpand(false);
            // No group stays expanded after a collapse, and -1 tells the next expansion that there
            // is no earlier group to collapse.
            expandedGroupPosition = -1;
            // 清除选中状态
            selectedChildPosition = -1;

            if (mListener != null) {
                mListener.onArrowClick(groupPosition, false);
            }

            notifyDataSetChanged();
            isAnimating = false;
        } else {
            // 展开逻辑
            // 折叠之前展开的父节点
            if (expandedGroupPosition != -1 && expandedGroupPosition != groupPosition) {
                // Only the earlier group's flag is cleared; its child rows disappear on the redraw
                // below because getChildrenCount then returns 0 for it.
                ExpandableListViewBean lastExpandedGroup = folders.get(expandedGroupPosition);
                if (lastExpandedGroup != null) {
                    lastExpandedGroup.setExpand(false);
                }
            }

            // 展开当前节点
            collapseGroupAdapter.setExpand(true);
            // Example: with group 1 expanded, tapping group 3 clears group 1's flag, sets group
            // 3's flag and stores 3 here.
            expandedGroupPosition = groupPosition;
            // 清除选中状态
            selectedChildPosition = -1;

            if (mListener != null) {
                mListener.onArrowClick(groupPosition, true);
            }

            notifyDataSetChanged();
            isAnimating = false;
        }
    }

    /**
     * Sets the callback that child taps report to; until it is set, a child tap only updates the
     * selection and the redraw.
     */
    public void OnUpdateClickListener(OnLookVideoClickListener onLookVideoClickListener) {
        this.onLookVideoClickListener = onLookVideoClickListener;
    }

    /**
     * 添加加号/减号图标点击事件
     */
    public void addOnGroupArrowClickListener(OnGroupArrowClickListener l) {
        mListener = l;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return folders != null ? folders.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are counted only for a group whose bean is flagged expanded. A collapsed group,
        // a null child list or a group index beyond childData gives 0, which hides that group's
        // rows.
        if (childData != null && childData.size() > groupPosition && childData.get(groupPosition) != null
                && folders.get(groupPosition).isExpand()) {
            return childData.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return folders != null && folders.size() > groupPosition ? folders.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (childData != null && childData.size() > groupPosition && childData.get(groupPosition) != null) {
            return childData.get(groupPosition).get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are just their positions, so a child's id repeats across groups.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;

        if (convertView == null) {
            // The layout is inflated only when no recycled view is supplied; the holder stored as
            // the tag lets later binds skip the findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_hui_long_video_list_parent, parent, false);
            holder = new GroupViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.ivArrow = convertView.findViewById(R.id.ivArrow);
            holder.ll_all = convertView.findViewById(R.id.ll_all);
            holder.vLineTop = convertView.findViewById(R.id.v_line_top);
            holder.vLineBottom = convertView.findViewById(R.id.v_line_bottom);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Get group data
        final ExpandableListViewBean collapseGroupAdapter = folders.get(groupPosition);
        holder.tv_name.setText(StringUtil.empty(collapseGroupAdapter.getName()));

        //第一个冒泡线处理
        if (groupPosition == 0){
            // The first group has nothing above it, so its top connector line is hidden while
            // still keeping its space.
            holder.vLineTop.setVisibility(View.INVISIBLE);
        }else {
            holder.vLineTop.setVisibility(View.VISIBLE);
        }

        // The bottom connector is hidden only for the last group when nothing follows it, that is,
        // when it is collapsed or expanded with no children. Example: with 3 groups, a collapsed
        // group 2 hides it, while group 2 expanded with 4 children shows it so the line runs on
        // into the child rows.
        if (collapseGroupAdapter.isExpand()) {
            //最后一个冒泡线处理
            if (groupPosition == getGroupCount() - 1 &&
                    getChildrenCount(groupPosition) == 0) {
                // 最后一个且没有子项时隐藏
                holder.vLineBottom.setVisibility(View.INVISIBLE);
            }else {
                holder.vLineBottom.setVisibility(View.VISIBLE);
            }
        }else {
            //最后一个冒泡线处理
            if (groupPosition == getGroupCount() - 1) {
                holder.vLineBottom.setVisibility(View.INVISIBLE);
            }else {
                holder.vLineBottom.setVisibility(View.VISIBLE);
            }
        }

        // 根据展开状态设置UI
        if (collapseGroupAdapter.isExpand()) {
            // The selected name and the minus icon mark the expanded group, and collapsed groups
            // get the plus icon. The click listener below is set again on every bind because a
            // recycled view would otherwise still hold an earlier group's bean and position.
            holder.tv_name.setSelected(true);
            holder.ivArrow.setImageResource(R.drawable.hui_long_minus);
        } else {
            holder.tv_name.setSelected(false);
            holder.ivArrow.setImageResource(R.drawable.hui_long_add);
        }

        // 设置点击监听
        holder.ll_all.setOnClickListener(v -> toggleGroupExpanded(collapseGroupAdapter, groupPosition, v));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_hui_long_video_list_child, parent, false);
            holder = new ChildViewHolder();

            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.vLineChild = convertView.findViewById(R.id.v_line_child);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // 获取子节点数据
        ExpandableListViewBean child = childData.get(groupPosition).get(childPosition);
        // Children are read directly here; the list view only asks for the rows that
        // getChildrenCount reported, and those exist only for an expanded group.
        holder.tv_name.setText(child.getName());

        // Because children are counted only for expanded groups, rows bound here normally belong
        // to an expanded group and show the connector.
        if (folders.get(groupPosition).isExpand()) {
            holder.vLineChild.setVisibility(View.VISIBLE);
        }else {
            holder.vLineChild.setVisibility(View.GONE);
        }

        // 计算当前子节点的唯一选中标识（组位置 + 子位置）
        int selectedPos = groupPosition * 1000 + childPosition;

        // 仅当前选中的子节点为true，其他均为false
        boolean isSelected = (selectedChildPosition == selectedPos);
        // The selection key is groupPosition * 1000 + childPosition, so group 2, child 5 gives
        // 2005. Keys stay distinct while every group has fewer than 1000 children, and only the
        // row whose key equals selectedChildPosition is highlighted.
        holder.tv_name.setSelected(isSelected);

        // 设置点击监听
        holder.tv_name.setOnClickListener(v -> onChildVideoClick(selectedPos, groupPosition, childPosition, v));

        // The tap listener is rebound with this row's key and positions each time, since a
        // recycled row would otherwise report a different child.
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 父节点ViewHolder
    class GroupViewHolder {
        TextView tv_name;
        ImageView ivArrow;
        LinearLayout ll_all;
        View vLineTop;
        View vLineBottom;
    }

    // 子节点ViewHolder
    class ChildViewHolder {
        TextView tv_name;
        View vLineChild;
    }

    /**
     * Expands only the given group and records it, ignoring positions out of range; it leaves the
     * child selection alone and does not call the arrow listener. Example: with 4 groups, passing
     * 2 expands group 2 and collapses groups 0, 1 and 3.
     */
    public void setDefaultExpandedGroup(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < folders.size()) {
            expandedGroupPosition = groupPosition;
            // 设置指定组为展开状态
            for (int i = 0; i < folders.size(); i++) {
                folders.get(i).setExpand(i == groupPosition);
            }
            notifyDataSetChanged();
        }
    }

    // 添加一个方法来更新数据
    public void updateLists(List<ExpandableListViewBean> folders, List<List<ExpandableListViewBean>> childData) {
        // Replaces both lists, resets expansion and selection, then collapses every new folder.
        // The new folders list must be non-null, and childData must stay index-aligned with it.
        this.folders = folders;
        this.childData = childData;
        this.expandedGroupPosition = -1;
        this.selectedChildPosition = -1;
        for (ExpandableListViewBean folder : folders) {
            folder.setExpand(false);
        }
        notifyDataSetChanged();
    }

    public interface OnGroupArrowClickListener {
        /**
         * Receives the tapped group's position and whether it is now expanded; it is called after
         * the flag changes and before the redraw.
         */
        void onArrowClick(int groupPosition, boolean isExpand);
    }

    /**
     * 影像视频回调
     */
    public interface OnLookVideoClickListener {
        /**
         * Receives the group and child positions of a tapped child row, after that row's selection
         * key has been stored.
         */
        void onLookVideoClick(int groupPosition, int childPosition);
    }
}
