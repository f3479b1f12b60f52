/*
 * Feeds an ExpandableListView with groups from folders and child rows from childData.
 * childData.get(i) holds the children of folders.get(i), so both lists must keep the same length
 * and order. A group row keeps its expanded flag in its bean and reports taps through
 * OnGroupArrowClickListener, which leaves the caller to expand or collapse the list. A tap on a
 * child's name goes to OnLookVideoClickListener with the group and child positions. Arrow views
 * are remembered per group position so that setIndicator can change one later without a rebind.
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
import com.brarevex.ee.modle.bean.WarnVideoListBean;
import com.brarevex.ee.utils.StringUtil;

import java.util.List;

public class VideoListExpandAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private List<WarnVideoListBean.ObjectBean> folders;
	private List<List<WarnVideoListBean.ObjectBean.PositionListBean>> childData;
	/**
	 * Maps a group position to the arrow view last bound for it. It is filled only in
	 * getGroupView, so a group that has never been drawn has no entry.
	 */
	private SparseArray<ImageView> mIndicators = new SparseArray<>();
	private OnLookVideoClickListener onLookVideoClickListener;

	/** 定义展开/收起的接口对象*/
	private OnGroupArrowClickListener mListener;

	/**
	 * 构造
	 *
	 * @param context
	 */
	public VideoListExpandAdapter(Context context,List<WarnVideoListBean.ObjectBean> folders,List<List<WarnVideoListBean.ObjectBean.PositionListBean>> childData) {
		mContext = context;
		this.folders = folders;
		this.childData = childData;
	}


	/**
	 * 更新列表
	 *
	 * @param folders
	 * @param childData
	 */
	public void updateLists(List<WarnVideoListBean.ObjectBean> folders,List<List<WarnVideoListBean.ObjectBean.PositionListBean>> childData) {
		// Only swaps the two references. The caller still has to call notifyDataSetChanged for the
		// list to redraw from them, and the two lists must match each other group for group.
		this.folders = folders;
		this.childData = childData;
	}

	/**
	 * 设置指示器的打开和关闭效果
	 *
	 * @param groupPosition
	 * @param isExpanded
	 */
	public void setIndicator(int groupPosition, boolean isExpanded) {
		// 根据是否展开显示不同的图片
		if (isExpanded) {
			// Precondition: getGroupView has already run for groupPosition, since that is the only
			// place an arrow is stored.
			mIndicators.get(groupPosition).setImageResource(R.drawable.triangle_down);
		} else {
			mIndicators.get(groupPosition).setImageResource(R.drawable.triangle_right);
		}
	}

	/** 点击事件*/
	private void dispatchLookVideoClick(int groupPosition,int childPosition, View v) {
		// OnUpdateClickListener must be called before any child is tapped. The view argument is
		// not passed on.
		onLookVideoClickListener.onLookVideoClick(groupPosition,childPosition); //调用回调接口的方法
	}

	/**事件回调，暴露接口*/
	public interface OnLookVideoClickListener{
		void onLookVideoClick(int groupPosition,int childPosition);  //回调点击的父级和子级位置
	}

	/** 回调接口*/
	public void OnUpdateClickListener(OnLookVideoClickListener onLookVideoClickListener) {
		this.onLookVideoClickListener=onLookVideoClickListener;
	}

	/**
	 * ExpandableListView的每一个子选项视图的样式和布局
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
							 ViewGroup parent) {
		ChildViewHolder holder = null;
		if (convertView == null) {
			// The row is inflated against parent without being attached. The holder is cached in
			// the tag, so a recycled view skips findViewById.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_video_list_child, parent, false);
			holder = new ChildViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(childData.get(groupPosition).get(childPosition).getAname());
		// A new listener is set on every bind, so the captured positions always match the child
		// this recycled view shows now.
		holder.tv_name.setOnClickListener(v -> {
			dispatchLookVideoClick(groupPosition,childPosition, v);
		});
		return convertView;
	}

	/**
	 * ExpandableListView的每一个父级选项视图的样式和布局
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_video_list_parent, parent, false);
			holder = new GroupViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.ivArrow = (ImageView) convertView.findViewById(R.id.ivArrow);
			holder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Re-stored on every bind, so the saved arrow follows whichever view currently shows this
		// group.
		mIndicators.put(groupPosition, holder.ivArrow);

		holder.tv_name.setText(StringUtil.empty(folders.get(groupPosition).getAname()));

		// The arrow is drawn from the bean's own expand flag, not from isExpanded, so the flag is
		// what decides the image.
		if(folders.get(groupPosition).isExpand()){
			holder.ivArrow.setImageResource(R.drawable.triangle_down);
		}else{
			holder.ivArrow.setImageResource(R.drawable.triangle_right);
		}

		holder.ll_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the bean's flag first and then passes the new value on. For example, a
				// collapsed group's flag becomes true, and mListener is told true for that
				// position. addOnGroupArrowClickListener must have been called before any group is
				// tapped.
				folders.get(groupPosition).setExpand(!folders.get(groupPosition).isExpand());
				mListener.onArrowClick(groupPosition, folders.get(groupPosition).isExpand());
			}
		});

		// Making the whole group view clickable lets it take its own taps, so the list's default
		// tap-to-expand on a group row doesn't run. Expanding is left to the ll_all listener.
		convertView.setClickable(true);
		return convertView;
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

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group, so they are unique only within one group. Group
		// ids equal group positions.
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
	 * 设置父级展开/收起的监听
	 *
	 * @param listener
	 */
	public void addOnGroupArrowClickListener(OnGroupArrowClickListener listener) {
		mListener = listener;
	}

	/**
	 * 父级展开/收起的监听接口
	 */
	public interface OnGroupArrowClickListener {
		void onArrowClick(int groupPosition, boolean isChecked);
	}

	class GroupViewHolder {
		TextView tv_name;
		ImageView ivArrow;
		LinearLayout ll_all;
	}

	class ChildViewHolder {
		TextView tv_name;
	}

}
