/*
 * Builds a vertical floor picker for a map view. From top to bottom it holds a mode toggle button,
 * a thin divider, an up arrow, a scrolling list of floor names and a down arrow, each placed with
 * BELOW rules inside this layout. setFloorDataFromFMMapInfo fills mFloorDatas in the reverse of
 * the map's group order, and the adapter reads that array and mCurrentSelectedPosition to colour
 * each row. Taps on rows and on the toggle go to the registered listener, and its answer decides
 * whether a tapped row becomes selected. action lets the map push its displayed groups and focus
 * in, and scrolling or selecting refreshes the arrow images.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMGroupInfo;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapInfo;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

public class FMFloorControllerComponent extends RelativeLayout implements FMObserver {
    /** 单层楼层集合显示 */
    private static final String SINGLE_FLOOR_IMAGE_PATH = "pic/layer_single.png";
    /** 多层楼层集合显示 */
    private static final String MULTIPLE_FLOOR_IMAGE_PATH = "pic/layer_multi.png";
    /** 上箭头 可点击状态*/
    private static final String TOP_NORMAL_IMAGE_PATH = "pic/arrow_top_normal.png";
    /** 上箭头 不可点击状态*/
    private static final String TOP_GRAY_IMAGE_PATH = "pic/arrow_top_gray.png";
    /** 下箭头 可点击状态*/
    private static final String BOTTOM_NORMAL_IMAGE_PATH = "pic/arrow_bottom_normal.png";
    /** 下箭头 不可点击状态*/
    private static final String BOTTOM_GRAY_IMAGE_PATH = "pic/arrow_bottom_gray.png";
    /** listview 每项分割线*/
    private static final String DIVIDER_IMAGE_PATH = "pic/divider.png";
    /** 背景 */
    private static final String BACKGROUND_IMAGE_PATH = "pic/button_bg.9.png";

    private ImageView mMultiFloorController;
    /**
     * Flipped by a tap on the toggle button or set through setFloorMode; it picks which of the two
     * layer icons the button shows.
     */
    private FMFloorMode mFloorMode;

    private ListView mListView;
    /**
     * This is an index into mFloorDatas, not a group id; the adapter paints the row at this index
     * with mSelectedColor.
     */
    private int mCurrentSelectedPosition;
    private FloorAdapter mFloorAdapter;
    /**
     * Held in pixels once init converts the 36 dp default. The list, the toggle button, the arrows
     * (a quarter of it) and the divider insets are all sized from it.
     */
    private int mItemWidth;
    private int mItemHeight;
    private int mSelectedColor;
    private int mNormalColor;
    private float mFontSize;
    private OnFMFloorControllerComponentListener mListener;
    /**
     * Rows are in top-to-bottom order, which is the reverse of the map's group list.
     */
    private FloorData[] mFloorDatas;
    /**
     * Only checkMaxItemCount reads this, so a new value shows on the next data load or selection
     * change.
     */
    private int mMaxItemCount = 5;

    private ImageView mSharpTop;
    private ImageView mSharpBottom;
    /**
     * init multiplies this by the device density and truncates the result, so 5 becomes 10 px at
     * density 2.
     */
    private int mSharpMarginTopAndBottom = 5;//margin for top and bottom

    /**
     * A gray arrow means there is nothing more to scroll to in that direction. Any of these four
     * may be null when loading fails, and dealHasItemFlag then leaves the arrow's image unchanged.
     */
    private Drawable mTopNormalDrawable;
    private Drawable mBottomNormalDrawable;
    private Drawable mTopGrayDrawable;
    private Drawable mBottomGrayDrawable;

    public FMFloorControllerComponent(Context context) {
        this(context, null);
    }

    /**
     * The defaults are in dp and sp. init converts the width and height to pixels, so they must be
     * assigned before init runs.
     */
    public FMFloorControllerComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFloorDatas = new FloorData[0];
        mFloorMode = FMFloorMode.SINGLE;
        mItemWidth = 36;
        mItemHeight = 36;
        mFontSize = 15;
        mCurrentSelectedPosition = 0;
        init(context);
    }

    private void checkMaxItemCount() {
        // Limits the visible row count to the floor count for this list only, so a later, longer
        // list can show up to the maximum again. With 0 floors the list gets a height of 0.
        int visibleCount = mMaxItemCount;
        if(visibleCount > mFloorDatas.length){
            visibleCount = mFloorDatas.length;
        }
        // Writes into the list's existing params, which init created with a height of 0. With 3
        // floors, a maximum of 5 and 36 dp items at density 2, the list becomes 3 * 72 = 216 px
        // tall and does not scroll.
        ViewGroup.LayoutParams lp = mListView.getLayoutParams();
        lp.width = mItemWidth;
        lp.height = visibleCount * mItemHeight;
        this.requestLayout();
    }

    /**
     * Sets each arrow to gray or normal from where the list sits. The top arrow is gray while row
     * 0 is the first visible row, and the bottom arrow is gray once the last floor is visible.
     * Comparing with the current drawable first avoids setting the same image again on every
     * scroll callback.
     */
    private void dealHasItemFlag(){
        int index1 = mListView.getFirstVisiblePosition();
        int index2 = mListView.getLastVisiblePosition();
        if(index1 == 0){
            if(mTopGrayDrawable != null && mTopGrayDrawable != mSharpTop.getDrawable())
                mSharpTop.setImageDrawable(mTopGrayDrawable);
        }else{
            if(mTopNormalDrawable != null && mTopNormalDrawable != mSharpTop.getDrawable())
                mSharpTop.setImageDrawable(mTopNormalDrawable);
        }

        // When the last visible index is 0 or less, the bottom arrow stays normal, so a list with
        // a single floor shows it normal.
        if(index2 > 0 && index2 == mFloorDatas.length - 1){
            if(mBottomGrayDrawable != null && mBottomGrayDrawable != mSharpBottom.getDrawable())
                mSharpBottom.setImageDrawable(mBottomGrayDrawable);
        }else{
            if(mBottomNormalDrawable != null && mBottomNormalDrawable != mSharpBottom.getDrawable())
                mSharpBottom.setImageDrawable(mBottomNormalDrawable);
        }
    }

    /**
     * Loads through the SDK resource manager. Any exception is logged and null is returned, so
     * each caller has to cope with a missing image.
     */
    private Drawable getDrawable(String path){
        Drawable drawable = null;
        try {
            drawable = FMMapSDK.getFMResourceManager().getDrawable(path);
        } catch (Exception e) {
            FMLog.le("getDrawable", e.getMessage());
        }
        return drawable;
    }

    private void init(Context context) {
        this.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        mSelectedColor = Color.rgb(0x1e, 0x82, 0xfa);
        mNormalColor = Color.rgb(0x99, 0x99, 0x99);

        // set background
        this.setBackgroundDrawable(getDrawable(BACKGROUND_IMAGE_PATH));

        // Converts the dp defaults to pixels once; setItemSize later overwrites these fields
        // directly.
        mItemWidth = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemWidth);
        mItemHeight = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemHeight);

        mSharpMarginTopAndBottom *= FMDevice.getDeviceDensity();

        // floor switch button
        mMultiFloorController = new ImageView(context);
        mMultiFloorController.setId(ViewIdGenerator.generateViewId());
        // Does nothing while no listener is set. Otherwise the icon is updated before the listener
        // is told the new mode.
        mMultiFloorController.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    if (mFloorMode == FMFloorMode.SINGLE) {
                        mFloorMode = FMFloorMode.MULTIPLE;
                    } else {
                        mFloorMode = FMFloorMode.SINGLE;
                    }
                    setMultiFloorControllerDrawable(mFloorMode);//改变显示状态
                    mListener.onSwitchFloorMode(view, mFloorMode);//触发显示楼层
                }
            }
        });
        Drawable drawable = getDrawable(SINGLE_FLOOR_IMAGE_PATH);
        if (drawable != null) {
            mMultiFloorController.setImageDrawable(drawable);
        }
        int padding = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6);
        mMultiFloorController.setPadding(padding, padding, padding, padding);

        //floor listview
        mListView = new ListView(context);
        mListView.setId(ViewIdGenerator.generateViewId());
        mFloorAdapter = new FloorAdapter(context);
        mListView.setAdapter(mFloorAdapter);
        // Clears the platform default divider, so rows sit flush if the divider image fails to
        // load.
        mListView.setDivider(null);
        mListView.setCacheColorHint(Color.argb(0x00, 0x00, 0x00, 0x00));
        mListView.setFadingEdgeLength(0);
        mListView.setVerticalScrollBarEnabled(false);
        // add divider
        Drawable divider = getDrawable(DIVIDER_IMAGE_PATH);
        // Indents the divider by a quarter of the item width on each side, so it spans the middle
        // half of a row.
        int dividerInset = mItemWidth / 4;
        InsetDrawable insetDrawable = new InsetDrawable(divider, dividerInset, 0, dividerInset, 0);
        if (divider != null) {
            mListView.setDivider(insetDrawable);
            mListView.setDividerHeight(1);
        }
        // add listener
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // check if is current selected
                if (mCurrentSelectedPosition == position) {
                    return;
                }
                if (mListener != null) {
                    FloorData floorData = mFloorDatas[position];
                    // The listener decides the outcome: only a true result redraws the rows and
                    // moves the selection to the tapped position.
                    if (mListener.onItemSelected(floorData.mGroupId, floorData.mName)) {
                        mFloorAdapter.notifyDataSetChanged();
                        mCurrentSelectedPosition = position;
                    }
                }
                dealHasItemFlag();
            }
        });
        // onScroll fires as rows move, which keeps the arrow images in step with the visible
        // range.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                dealHasItemFlag();
            }
        });

        //sharp Top
        mSharpTop = new ImageView(context);
        mSharpTop.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mSharpTop.setId(ViewIdGenerator.generateViewId());
        mTopNormalDrawable = getDrawable(TOP_NORMAL_IMAGE_PATH);
        mTopGrayDrawable = getDrawable(TOP_GRAY_IMAGE_PATH);
        if(mTopNormalDrawable != null)
            mSharpTop.setImageDrawable(mTopNormalDrawable);

        //sharp Bottom
        mSharpBottom = new ImageView(context);
        mSharpBottom.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBottomNormalDrawable = getDrawable(BOTTOM_NORMAL_IMAGE_PATH);
        mBottomGrayDrawable = getDrawable(BOTTOM_GRAY_IMAGE_PATH);
        if(mBottomNormalDrawable != null)
            mSharpBottom.setImageDrawable(mBottomNormalDrawable);

        //整体布局
        LayoutParams lp = new LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(lp);
        RelativeLayout.LayoutParams lpFloorController = new RelativeLayout.LayoutParams(mItemWidth, mItemHeight);
        addView(mMultiFloorController,lpFloorController);

        //分割线
        Drawable dividerUp = getDrawable(DIVIDER_IMAGE_PATH);
        // A 1 px line half an item wide, centred under the toggle button.
        RelativeLayout.LayoutParams dividerLayoutParams = new RelativeLayout.LayoutParams(
                mItemWidth / 2, 1);
        ImageView dividerImageView = new ImageView(context);
        dividerImageView.setId(ViewIdGenerator.generateViewId());
        dividerImageView.setBackgroundDrawable(dividerUp);
        dividerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dividerLayoutParams.addRule(RelativeLayout.BELOW, mMultiFloorController.getId());
        addView(dividerImageView,dividerLayoutParams);

        //Top箭头
        RelativeLayout.LayoutParams topSharpLayoutParams = new RelativeLayout.LayoutParams(mItemWidth/4,mItemWidth/4);
        topSharpLayoutParams.topMargin = mSharpMarginTopAndBottom;
        topSharpLayoutParams.bottomMargin = mSharpMarginTopAndBottom;
        topSharpLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topSharpLayoutParams.addRule(RelativeLayout.BELOW, dividerImageView.getId());
        addView(mSharpTop,topSharpLayoutParams);

        //层列表
        RelativeLayout.LayoutParams listViewLayoutParams = new RelativeLayout.LayoutParams(mItemWidth, 0);
        listViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        listViewLayoutParams.addRule(RelativeLayout.BELOW, mSharpTop.getId());
        addView(mListView,listViewLayoutParams);

        //Bottom箭头
        RelativeLayout.LayoutParams bottomSharpLayoutParams = new RelativeLayout.LayoutParams(mItemWidth/4,mItemWidth/4);
        bottomSharpLayoutParams.topMargin = mSharpMarginTopAndBottom;
        bottomSharpLayoutParams.bottomMargin = mSharpMarginTopAndBottom;
        bottomSharpLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Placed below the list, so the bottom arrow follows the list's height as it changes.
        bottomSharpLayoutParams.addRule(RelativeLayout.BELOW, mListView.getId());
        addView(mSharpBottom,bottomSharpLayoutParams);
    }

    /**
     * set multiple floor controller button icon
     * 设置图标按钮状态
     */
    private void setMultiFloorControllerDrawable(FMFloorMode mode) {
        // Picks the icon from mFloorMode, which each caller assigns before calling. If the image
        // fails to load, the current icon stays.
        Drawable drawable = null;
        if (mFloorMode == FMFloorMode.MULTIPLE) {
            drawable = getDrawable(MULTIPLE_FLOOR_IMAGE_PATH);
        } else {
            drawable = getDrawable(SINGLE_FLOOR_IMAGE_PATH);
        }
        if (drawable != null) {
            mMultiFloorController.setImageDrawable(drawable);
        }
    }

    /**
     * Resizes the list for the current floor count first, then asks the adapter to rebind the rows
     * with the current selection.
     */
    private void updateData(){
        checkMaxItemCount();
        mFloorAdapter.notifyDataSetChanged();
    }

    @Override
    public void action(byte state, FMMap map) {
        // Only state 1 is handled. Exactly one displayed group means single mode and any other
        // count means multiple; the selection then follows the map's focus.
        switch (state) {
            case 1:
                boolean isMultiFloor = map.getDisplayGroupIds().length != 1;
                if (isMultiFloor) {
                    setFloorMode(FMFloorMode.MULTIPLE);
                } else {
                    setFloorMode(FMFloorMode.SINGLE);
                }
                setSelectedByGroupId(map.getFocus());
                break;
            default:
                break;
        }
    }

    /**
     * No bounds check, so an out-of-range position throws ArrayIndexOutOfBoundsException.
     */
    public FloorData getFloorData(int position) {
        return mFloorDatas[position];
    }

    /**
     * Returns the internal array itself, so any change a caller makes shows up in the list on its
     * next rebind.
     */
    public FloorData[] getFloorDatas() {
        return mFloorDatas;
    }

    public int getSelectedPosition() {
        return mCurrentSelectedPosition;
    }

    /**
     * Walks the groups from last to first, so the last group becomes row 0. For example, groups
     * [A, B, C] become rows [C, B, A], and passing B's id selects position 1. Names are
     * upper-cased here and again in getView.
     */
    public void setFloorDataFromFMMapInfo(FMMapInfo mapInfo, int selectedGroupId) {
        ArrayList<FMGroupInfo> groupInfoArrayList = mapInfo.getGroups();
        int size = groupInfoArrayList.size();
        mFloorDatas = new FloorData[size];
        for(int i = size-1,j=0;i >= 0;i--,j++){
            FMGroupInfo info = groupInfoArrayList.get(i);
            int id = info.getGroupId();
            String floorname = info.getGroupName().toUpperCase();
            // If no group matches selectedGroupId, mCurrentSelectedPosition keeps its previous
            // value.
            if (id == selectedGroupId) {
                mCurrentSelectedPosition = j;
                mListView.setSelection(mCurrentSelectedPosition);
                mFloorAdapter.notifyDataSetChanged();
            }
            mFloorDatas[j] = new FloorData(id, floorname);
        }
        updateData();
    }

    /**
     * set display mode
     * @param mode 设置楼层显示模式，单层/多层显示
     */
    public void setFloorMode(FMFloorMode mode) {
        mFloorMode = mode;
        setMultiFloorControllerDrawable(mFloorMode);
    }

    /**
     * set each item width & height, unit px
     * @param widthDp 宽
     * @param heightDp 高
     */
    public void setItemSize(int widthDp, int heightDp) {
        mItemWidth = widthDp;
        mItemHeight = heightDp;
        FMFloorControllerComponent.this.requestLayout();
    }

    /**
     * set each item width & height
     * @param unit dimension unit {@link android.util.TypedValue}
     * @param width item width
     * @param height item height
     */
    public void setItemSize(int unit, int width, int height) {
        mItemWidth = (int)FMDevice.applyDimension(unit, width);
        mItemHeight = (int)FMDevice.applyDimension(unit, height);
        FMFloorControllerComponent.this.requestLayout();
    }

    /**
     * set max display number
     * @param maxCount 最大显示数
     */
    public void setMaxItemCount(int maxCount){
        mMaxItemCount = maxCount;
    }
    /**
     * set multiple floor controller button icon in common
     * @param bitmap 楼层按钮的样式位图
     */
    public void setMultiFloorControllerImageIcon(Bitmap bitmap) {
        mMultiFloorController.setImageBitmap(bitmap);
    }

    /**
     * set normal font color
     * @param color 文字颜色
     */
    public void setNormalColor(int color) {
        mNormalColor = color;
    }

    /**
     * set OnFMFloorControllerComponentListener
     * @param listener 监听器
     */
    public void setOnFMFloorControllerComponentListener(OnFMFloorControllerComponentListener listener) {
        mListener = listener;
    }

    /**
     * set one item selected 设置选中哪一层
     * @param position 选中楼层的集合mFloorDatas中的索引值
     */
    public void setSelected(int position){
        // Drops any out-of-range position, so on an empty list every position is ignored.
        if(position > mFloorDatas.length-1 || position < 0){
            return;
        }
        mCurrentSelectedPosition = position;
        updateData();
        // Scrolls the chosen row into view before the arrows are refreshed from the new visible
        // range.
        mListView.setSelection(position);
        dealHasItemFlag();
    }

    /**
     * select by group id
     * 选中哪一层
     * @param groupId 选中楼层的分组索引，由地图的一个属性决定
     */
    void setSelectedByGroupId(int groupId){
        int len = mFloorDatas.length-1;
        if(len-groupId == mCurrentSelectedPosition){
            return;
        }
        setSelected(len-groupId);
    }

    /**
     * set selected font color 选中字体颜色
     * @param color 文字颜色
     */
    public void setSelectedColor(int color) {
        mSelectedColor = color;
    }

    /**
     * set font size, unit sp
     * @param fontSize 大小
     */
    public void setTextSize(float fontSize) {
        this.mFontSize = fontSize;
    }

    /**
     * Each row is a bare TextView one item in size. The holder is stored as the view's tag so that
     * recycled rows skip construction.
     */
    private class ItemHolder {
        TextView mTVFloorName;

        @SuppressWarnings("deprecation")
        ItemHolder(Context context) {
            mTVFloorName = new TextView(context);
            mTVFloorName.setTextSize(mFontSize);
            mTVFloorName.setGravity(Gravity.CENTER);
            android.widget.AbsListView.LayoutParams lp = new android.widget.AbsListView.LayoutParams(mItemWidth, mItemHeight);
            mTVFloorName.setLayoutParams(lp);
        }
    }

    public static enum FMFloorMode {
        SINGLE, MULTIPLE
    }

    /**
     * Building floor list, floor option click listener.
     */
    public interface OnFMFloorControllerComponentListener {
        /**
         * FM楼层列表选项被单击时调用。
         * @param groupId FMGroupInfo对象的GroupId属性
         * @param groupName FMGroupInfo对象的GroupName属性
         * @return true 时更新选中的楼层
         */
        boolean onItemSelected(int groupId, String groupName);

        /**
         * on click, single/multiple switching
         * 单层/多层切换控件被单击时调用，函数中可以设置控件样式
         * @param view 响应的View控件
         * @param mode 楼层显示状态
         */
        void onSwitchFloorMode(View view, FMFloorMode mode);
    }

    /**
     * Holds the group id and display name of one row.
     */
    public class FloorData {
        private int mGroupId;
        private String mName;

        public FloorData(int groupId, String name) {
            this.mGroupId = groupId;
            this.mName = name;
        }

        public int getGroupId() {
            return mGroupId;
        }

        public String getName() {
            return mName;
        }
    }

    private class FloorAdapter extends BaseAdapter {
        Context mContext;

        FloorAdapter(Context ctx) {
            this.mContext = ctx;
        }

        @Override
        public int getCount() {
            return mFloorDatas.length;
        }

        @Override
        public Object getItem(int position) {
            return mFloorDatas[position];
        }

        /**
         * The row position serves as the id, so ids shift whenever the floor list changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its tagged holder when one is supplied. Text and colour are set
         * on every bind because a recycled row may have shown another floor.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            View view;
            if (convertView == null) {
                holder = new ItemHolder(this.mContext);
                view = holder.mTVFloorName;
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ItemHolder) view.getTag();
            }

            holder.mTVFloorName.setText(mFloorDatas[position].mName.toUpperCase());
            if (mCurrentSelectedPosition == position) {
                holder.mTVFloorName.setTextColor(mSelectedColor);
            } else {
                holder.mTVFloorName.setTextColor(mNormalColor);
            }
            return view;
        }
    }
}
