/*
 * A vertical floor picker for a map: an up arrow, a scrolling list of floor names and a down
 * arrow. setFloorDataFromFMMapInfo fills the shared mFloorDatas list from the map's groups, and
 * FloorAdapter draws rows from that list and from mCurrentSelectedPosition. Taps on a row or an
 * arrow ask OnFMFloorControllerComponentListener first, and only move the selection if it returns
 * true. Map focus changes come in through action and select the matching row without calling that
 * listener. After scrolling or selecting, dealHasItemFlag swaps the arrow images to match which
 * end of the list is visible.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMGroupInfo;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapInfo;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 楼层切换组件
 */
class OppoFloorControllerComponent extends LinearLayout implements FMObserver {

	/**
	 * Upper bound on visible rows; checkMaxItemCount sizes the list to fewer rows when there are
	 * fewer floors.
	 */
	private int mMaxItemCount = 5;
	/**
	 * Set in dp here, and turned into pixels by init, so after construction it holds pixels. Both
	 * setItemSize overloads overwrite it.
	 */
	private int mItemWidth = 36;
	private int mItemHeight = 36;
	/**
	 * Side length in pixels of each square row and its text view; list height is a multiple of it.
	 */
	private int iv_size = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30);
	/**
	 * Text sizes go to TextView.setTextSize without a unit, so they are read as sp. The larger one
	 * is for the selected row.
	 */
	private float mFontSize = 12f;
	private float mSelectFontSize = 18f;

	/**
	 * dp values turned into pixels in init. The top arrow gets mSharpMarginBottom above it and
	 * mSharpMarginTop below it.
	 */
	private int mSharpMarginTop = 5;
	private int mSharpMarginBottom = 11;
    private int padding = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP,12);
	/**
	 * 单击监听*
	 */
	private OnFMFloorControllerComponentListener mListener;

	/**
	 * 楼层列表
	 */
	private ArrayList<FloorData> mFloorDatas = new ArrayList<>();

	/**
	 * Row index of the selected floor in mFloorDatas, or -1 when none is selected.
	 */
	private int mCurrentSelectedPosition = -1;
	/**
	 * 蒙版楼层
	 */
	private int upFloorId = 0;
	/**
	 * 是否响应楼层切换
	 */
	private boolean floorChangeEnable = true;


	/**
	 * 楼层切换的Listener*
	 */
	private FloorChangeListener floorChangeListener;


	/**
	 * ListView*
	 */
	private ListView mListView;
	/**
	 * Text colours for unselected and selected rows, read by FloorAdapter each time a row is
	 * drawn.
	 */
	private int mNormalColor;
	private int mSelectedColor;

	private FloorAdapter mFloorAdapter;

	/**
	 * Arrow images. If loading fails they stay null, and dealHasItemFlag then leaves the arrow's
	 * current image as it is.
	 */
	private Drawable mTopNormalDrawable;
	private Drawable mBottomNormalDrawable;
	/**
	 * 首尾楼层时显示未激活状态*
	 */
	private Drawable mTopGrayDrawable;
	private Drawable mBottomGrayDrawable;

	private ImageView mSharpTop;
	private ImageView mSharpBottom;
	/**
	 * Lazily built backgrounds, cached so each getter returns the same instance on every call.
	 */
	private GradientDrawable drawable;
	private GradientDrawable topDrawable;
    private GradientDrawable bottomDrawable;

	public OppoFloorControllerComponent (Context context) {
		// Delegates with no attributes, so both constructors go through init.
		this(context, null);
	}

	public OppoFloorControllerComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 初始化*
	 */
	private void init(Context context) {
		// The root holds two stacked sections: topLayout (up arrow, then the list) and
		// bottomLayout (an empty inner layout, then the down arrow).
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// setElevation exists only from Lollipop on, so older devices get neither the root
		// background nor the shadow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setBackground(getBackDrawable());
			setElevation(10);
		}
		this.mSelectedColor = Color.rgb(0xff, 0xff, 0xff);
		this.mNormalColor = Color.rgb(0x66, 0x66, 0x66);
		// Convert the dp defaults to pixels once. Calling init a second time would convert values
		// that are already pixels.
		mItemWidth = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemWidth);
		mItemHeight = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemHeight);
		mSharpMarginTop = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mSharpMarginTop);
		mSharpMarginBottom = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mSharpMarginBottom);
		LinearLayout topLayout=new LinearLayout(context);
		topLayout.setOrientation(VERTICAL);
		topLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			topLayout.setBackground(getTopBackDrawable());
		}
		LinearLayout bottomLayout=new LinearLayout(context);
		bottomLayout.setOrientation(VERTICAL);
		bottomLayout.setGravity(Gravity.CENTER);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			bottomLayout.setBackground(getBottomBackDrawable());
		}
		LayoutParams params = new LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(topLayout,params);
		addView(bottomLayout,params);
		// 初始化 ListView
		mListView = new ListView(context);
		// ViewIdGenerator supplies the id.
		mListView.setId(ViewIdGenerator.generateViewId());
		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// The adapter reads mFloorDatas directly, so callers must call notifyDataSetChanged after
		// changing that list.
		mFloorAdapter = new FloorAdapter(context);
		mListView.setClipChildren (false);
		mListView.setAdapter(mFloorAdapter);
		mListView.setBackgroundColor(0);
		mListView.setDivider(null);
		mListView.setFocusable(false);
		mListView.setFocusableInTouchMode(false);
		mListView.setVerticalScrollBarEnabled(false);
		// Row taps are ignored while floor change is disabled or when the tapped row is already
		// selected. The arrow images are refreshed and cancelCenter is called whenever the tap
		// gets past those checks, even if the listener rejects the change.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long index) {
				if(!floorChangeEnable) {
					return;
				}
				if (mCurrentSelectedPosition == position) {
					return;
				}

				// With no listener set, a tap never changes the selection.
				if (mListener != null) {
					FloorData data = mFloorDatas.get(position);
					if (mListener.onItemSelected(data.mGroupId, data.mName)) {
						mFloorAdapter.notifyDataSetChanged();
						mCurrentSelectedPosition = position;
					}
				}
				dealHasItemFlag();
				if(floorChangeListener!=null){
					floorChangeListener.cancelCenter();
				}
			}
		});

		// Refresh the arrow images on every scroll, since which ends of the list are visible can
		// change.
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				dealHasItemFlag();
			}
		});

		// 初始化 sharpTop
		mSharpTop = new ImageView(context);
		mSharpTop.setScaleType(ImageView.ScaleType.FIT_XY);
		mSharpTop.setPadding(padding,padding,padding,padding);
		mSharpTop.setId(ViewIdGenerator.generateViewId());
		mTopNormalDrawable = getDrawable("pic/ico_arrowup.png");
		mTopGrayDrawable=getDrawable("pic/ico_arrowup.png");
		if (mTopNormalDrawable != null) {
			mSharpTop.setImageDrawable(mTopNormalDrawable);
		}
		// 初始化 sharpBottom
		mSharpBottom = new ImageView(context);
		mSharpBottom.setScaleType(ImageView.ScaleType.FIT_XY);
		mSharpBottom.setPadding(padding,padding,padding,padding);
		mBottomNormalDrawable = getDrawable("pic/ico_arrowdown.png");
		mBottomGrayDrawable = getDrawable("pic/ico_arrowdown.png");
		if (mBottomNormalDrawable != null) {
			mSharpBottom.setImageDrawable(mBottomNormalDrawable);
		}
		// Up arrow: moves to the row above. Nothing happens when no row is selected (-1) or the
		// first row is selected. floorChangeEnable is not checked here.
		mSharpTop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int index = getSelectedPosition();
				if (index <= 0) {
					return;
				}
				if (mListener != null) {
					// The position moves, and the list is scrolled and redrawn, only when the
					// listener accepts.
					int newPosition = index - 1;
					FloorData data = mFloorDatas.get(newPosition);
					if (mListener.onItemSelected(data.mGroupId, data.mName)) {
						mCurrentSelectedPosition = newPosition;
						mListView.setSelection(mCurrentSelectedPosition);
						mListView.smoothScrollToPosition(mCurrentSelectedPosition);
						mFloorAdapter.notifyDataSetChanged();
					}
				}
				if(floorChangeListener!=null){
					floorChangeListener.cancelCenter();
				}
			}
		});

		// Down arrow: moves to the row below. With nothing selected, index -1 becomes 0, so the
		// first row gets picked; e.g. with 3 floors the target is row 0. With an empty list, -1 >=
		// -1 returns early.
		mSharpBottom.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int index = getSelectedPosition();
				if (index >= getFloorDatas().size() - 1) {
					return;
				}
				if (mListener != null) {
					int newPosition = index + 1;
					FloorData data = mFloorDatas.get(newPosition);
					if (mListener.onItemSelected(data.mGroupId, data.mName)) {
						mCurrentSelectedPosition = newPosition;
						mListView.setSelection(mCurrentSelectedPosition);
						mListView.smoothScrollToPosition(mCurrentSelectedPosition);
						mFloorAdapter.notifyDataSetChanged();
					}
				}
				if(floorChangeListener!=null){
					floorChangeListener.cancelCenter();
				}
			}
		});

		// Arrow views are square, mItemWidth on each side, with a third of that width as side
		// margin.
		LayoutParams topParams = new LayoutParams(mItemWidth, mItemWidth);
		topParams.topMargin = mSharpMarginBottom;
		topParams.bottomMargin = mSharpMarginTop;
		topParams.leftMargin=mItemWidth/3;
		topParams.rightMargin=mItemWidth/3;
		topParams.gravity=Gravity.CENTER_HORIZONTAL;
		topLayout.addView(mSharpTop,topParams);
		// The list starts with zero height and is hidden until checkMaxItemCount gives it a height
		// once data arrives.
		LayoutParams listViewParams=new LayoutParams(mItemWidth,0);
		listViewParams.gravity=Gravity.CENTER_HORIZONTAL;
		topLayout.addView(mListView, listViewParams);
		LinearLayout linearLayout=new LinearLayout(context);
		linearLayout.setOrientation(VERTICAL);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		bottomLayout.addView(linearLayout,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		LayoutParams bottomParams=new LayoutParams(mItemWidth,mItemWidth);
		bottomParams.gravity=Gravity.CENTER;
		bottomLayout.addView(mSharpBottom, bottomParams);
		// A zero-colour selector removes the default press highlight. The selected row is marked
		// by its own background instead.
		mListView.setSelector(new ColorDrawable(0));
	}

	/**
	 * Needs mListView already added to a parent so getLayoutParams is not null, which init makes
	 * sure of.
	 */
	private void checkMaxItemCount() {
		// Limits the visible row count to the floor count for this list only, so a later, longer
		// list can show up to the maximum again.
		int visibleCount = mMaxItemCount;
		if (visibleCount > mFloorDatas.size()) {
			visibleCount = mFloorDatas.size();
		}
		mListView.getLayoutParams().width = mItemWidth;
		// e.g. with 8 floors and a maximum of 5 the height is 5 * iv_size. With 3 floors it is 3 *
		// iv_size, so no empty space appears.
		mListView.getLayoutParams().height = visibleCount * iv_size;
		requestLayout();
	}

	/**
	 * 获取floorData*
	 * 
	 * @param position
	 *            当前楼层的position
	 */
	public FloorData getFloorData(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list.
		return mFloorDatas.get(position);
	}

	/**
	 * 获取楼层列表*
	 */
	public ArrayList<FloorData> getFloorDatas() {
		// Returns the live list, not a copy. Changing it without updateData leaves the adapter out
		// of step.
		return mFloorDatas;
	}

	/**
	 * 获取position*
	 */
	public int getSelectedPosition() {
		return mCurrentSelectedPosition;
	}

	/**
	 * Only row taps check this flag. The arrows and programmatic selection ignore it.
	 */
	public void setFloorChangeEnable(boolean floorChangeEnable) {
		this.floorChangeEnable = floorChangeEnable;
	}

	public void setFloorChangeListener(FloorChangeListener floorChangeListener) {
		this.floorChangeListener = floorChangeListener;
	}

	/**
	 * 设置楼层集合*
	 * 
	 * @param fmMapInfo
	 *            fmmapinfo
	 * @param selectedGroupId
	 *            selectedGroupId
	 */
	public void setFloorDataFromFMMapInfo(FMMapInfo fmMapInfo,
                                          int selectedGroupId,int upFloorId) {
		// upFloorId is the 1-based index of the lowest group to include. Zero or below is logged
		// and the call returns, keeping the old data.
		if(upFloorId<=0){
			FMLog.le("setUpFloorId ERROR","floorId must be greater than 1");
			return;
		}
		this.upFloorId=upFloorId;

		// Reset before rebuilding, so the selection stays -1 if selectedGroupId matches no group.
		mFloorDatas.clear();
		this.mCurrentSelectedPosition = -1;
		ArrayList<FMGroupInfo> list = fmMapInfo.getGroups();
		int size = list.size();
		int pos = 0;
		// Groups are added from the last one down, so row 0 is the last group. e.g. with 5 groups
		// and upFloorId 2, i runs 4,3,2,1, and group index 0 is left out.
		for (int i = size - 1; i >= upFloorId-1; i--) {
			FMGroupInfo groupInfo = list.get(i);
			int id = groupInfo.getGroupId();
			String name = groupInfo.getGroupName().toUpperCase();
			if (id == selectedGroupId) {
				this.mCurrentSelectedPosition = pos;
				this.mListView.setSelection(pos);
				mFloorAdapter.notifyDataSetChanged();
			}
			mFloorDatas.add(new FloorData(id, name));
			pos++;
		}

		// Resizes the list to the new floor count and redraws the rows.
		updateData();
	}

	/**
	 * The size of item *
	 * 
	 * @param width
	 *            fm_floor_component_item_width *
	 * @param height
	 *            fm_floor_component_item_height
	 */
	public void setItemSize(int width, int height) {
		// Takes raw pixel values, unlike the three-argument overload, which converts from the
		// given unit.
		this.mItemWidth = width;
		this.mItemHeight = height;
		requestLayout();
	}

	public void setItemSize(int unit, int width, int height) {
		this.mItemWidth = (int) FMDevice.applyDimension(unit, width);
		this.mItemHeight = (int) FMDevice.applyDimension(unit, height);
		requestLayout();
	}

	/**
	 * Takes effect at the next checkMaxItemCount, i.e. the next data load or setSelected.
	 */
	public void setMaxItemCount(int count) {
		this.mMaxItemCount = count;
	}

	public void setNormalColor(int color) {
		this.mNormalColor = color;
	}

	public void setOnFMFloorControllerComponentListener(
			OnFMFloorControllerComponentListener listener) {
		this.mListener = listener;
	}

	/**
	 * Programmatic selection. Out-of-range positions, including -1, are ignored, and the selection
	 * listener is never called.
	 */
	public void setSelected(int position) {
		if (position > mFloorDatas.size() - 1 || position < 0) {
			return;
		}
		this.mCurrentSelectedPosition = position;
		updateData();
		mListView.setSelection(position);
		dealHasItemFlag();
	}

	void setSelectedByGroupId(int groupId) {
		// The position is the row holding this group id. setSelected drops -1, which is used
		// when no row holds the group.
		int position = -1;
		for (int i = 0; i < mFloorDatas.size(); i++) {
			if (mFloorDatas.get(i).mGroupId == groupId) {
				position = i;
				break;
			}
		}
		// Skipping the call when the row is already selected avoids a needless relayout.
		if( position != mCurrentSelectedPosition){
			setSelected(position);
		}
	}

	public void setSelectedColor(int color) {
		this.mSelectedColor = color;
	}

	public void setTextSize(float size) {
		this.mFontSize = size;
	}

	/**
	 * 更新当前数据*
	 */
	private void updateData() {
		// Runs before the redraw, so the list has its new height when the rows are laid out again.
		checkMaxItemCount();
		mFloorAdapter.notifyDataSetChanged();
	}

	private void dealHasItemFlag() {
		// The top arrow shows its gray image when row 0 is visible. The bottom arrow shows gray
		// when the last row is visible, but only if that row's index is above 0, so a single-floor
		// list keeps the normal bottom image.
		int pos_first = mListView.getFirstVisiblePosition();
		int pos_last = mListView.getLastVisiblePosition();
		if (pos_first == 0) {
			if (mTopGrayDrawable != null
					&& mTopGrayDrawable != mSharpTop.getDrawable()) {
				mSharpTop.setImageDrawable(mTopGrayDrawable);
			}
		} else {
			if (mTopNormalDrawable != null
					&& mTopNormalDrawable != mSharpTop.getDrawable()) {
				mSharpTop.setImageDrawable(mTopNormalDrawable);
			}
		}

		if (pos_last > 0 && pos_last == mFloorDatas.size() -1) {
			if (mBottomGrayDrawable != null
					&& mBottomGrayDrawable != mSharpBottom.getDrawable()) {
				mSharpBottom.setImageDrawable(mBottomGrayDrawable);
			}
		} else {
			if (mBottomNormalDrawable != null
					&& mBottomNormalDrawable != mSharpBottom.getDrawable()) {
				mSharpBottom.setImageDrawable(mBottomNormalDrawable);
			}
		}
	}

	/**
	 * Returning true accepts the change and lets the component move its selection; false leaves it
	 * where it is.
	 */
	public interface OnFMFloorControllerComponentListener{
		public boolean onItemSelected(int groupId, String name);
	}

	public enum FMFloorMode {

		/**
		 * if you want to display only one layer *
		 */
		SINGLE,

		/**
		 * if you need to load a superposition of multiple layers *
		 */
		MULTIPLE,
	}

	/**
	 * Called after a row or arrow tap has been handled, whether or not the selection changed.
	 */
	public interface FloorChangeListener {
		void cancelCenter();
	}


	@Override
	public void action(byte type, FMMap map) {
		// 1: 焦点楼层变化
		if (type == 1){
			this.setSelectedByGroupId(map.getFocusGroupId());
		}
	}

	private class FloorAdapter extends BaseAdapter {

		Context context;

		FloorAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return mFloorDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return mFloorDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are just positions, since rows are rebuilt whenever the data changes.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row and its holder stored in the tag, and builds a new holder
			// only for fresh rows.
			ItemHolder holder = null;
			View v = null;
			if (null == convertView) {
				holder = new ItemHolder(context);
				v = holder.linearLayout;
				v.setTag(holder);
			} else {
				v = convertView;
				holder = (ItemHolder) v.getTag();
			}
			String name = mFloorDatas.get(position).mName.toUpperCase();
			// The row shows the upper-cased name without its first character.
			name = name.substring(1);
			holder.mTVFloorName.setText(name);

			// Colour, background and size are set in both branches, because a recycled row may
			// have been drawn as selected before.
			if (mCurrentSelectedPosition == position) {
				holder.mTVFloorName.setTextColor(mSelectedColor);
				// Every selected row shares the same cached GradientDrawable from
				// getTextViewDrawable.
				holder.mTVFloorName.setBackgroundDrawable(getTextViewDrawable());
				holder.mTVFloorName.setTextSize(mSelectFontSize);
			} else {
				holder.mTVFloorName.setTextColor(mNormalColor);
				holder.mTVFloorName.setBackgroundColor(0);
				holder.mTVFloorName.setTextSize(mFontSize);
			}
			return v;
		}
	}

	/**
	 * Each row is a horizontal layout that centres one square text view, iv_size on each side. The
	 * text view starts with a white background until getView replaces it.
	 */
	private class ItemHolder {
        LinearLayout linearLayout;
		TextView mTVFloorName;
		ItemHolder(Context context) {
		    linearLayout=new LinearLayout(context);
		    linearLayout.setGravity(Gravity.CENTER);
		    linearLayout.setOrientation(HORIZONTAL);
			mTVFloorName = new TextView(context);
			mTVFloorName.setTextSize(mFontSize);
			mTVFloorName.setGravity(Gravity.CENTER);
			mTVFloorName.getPaint().setFakeBoldText(true);
			mTVFloorName.setBackgroundColor(Color.WHITE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					iv_size, iv_size);
			params.gravity=Gravity.CENTER_HORIZONTAL;
			mTVFloorName.setLayoutParams(params);
			linearLayout.addView(mTVFloorName);
		}
	}

	/**
	 * One list row: the map group id passed to the listener and the upper-cased group name. It is
	 * an inner class, so instances need an outer component.
	 */
	public class FloorData {
		private int mGroupId;
		private String mName;

		public FloorData(int id, String name) {
			this.mGroupId = id;
			this.mName = name;
		}

		public int getGroupId() {
			return this.mGroupId;
		}

		public String getName() {
			return this.mName;
		}
	}

	/**
	 * Loads an image from the SDK resource manager, logging any exception and returning null
	 * instead of throwing.
	 */
	private Drawable getDrawable(String name) {
		Drawable drawable = null;
		try {
			drawable = FMMapSDK.getFMResourceManager().getDrawable(name);
		} catch (Exception e) {
			FMLog.le("getDrawable", e.getMessage());
		}
		return drawable;
	}

	/**
	 * 选中状态的提示框 *
	 */
	private GradientDrawable getTextViewDrawable() {
		// Built on first use and kept in the field, so the selected-row background is allocated
		// once.
		if (drawable == null) {
			drawable = new GradientDrawable();
			drawable.setCornerRadius(50);
			drawable.setColor(Color.parseColor("#2AD181"));
		}
		return drawable;
	}

	/**
	 * Unlike the other background getters this one is not cached, but init calls it only once.
	 */
	private GradientDrawable getBackDrawable(){
		GradientDrawable drawable=new GradientDrawable();
		drawable.setCornerRadius(50);
		drawable.setColor(Color.parseColor("#00FFFFFF"));
		return drawable;
	}

	private GradientDrawable getTopBackDrawable(){
        if (topDrawable == null) {
            topDrawable = new GradientDrawable();
            // Corner radii come in x,y pairs from top-left clockwise, so only the top two corners
            // are rounded.
            topDrawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
            topDrawable.setColor(Color.parseColor("#00FFFFFF"));
        }
        return topDrawable;
    }

    private GradientDrawable getBottomBackDrawable() {
        if (bottomDrawable == null) {
            bottomDrawable = new GradientDrawable();
            // Here only the bottom-right and bottom-left corners are rounded, mirroring the top
            // section.
            bottomDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 50, 50, 50, 50});
            bottomDrawable.setColor(Color.parseColor("#00F1F1F1"));
        }
        return bottomDrawable;
    }

}
