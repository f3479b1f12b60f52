/*
 * Shows a vertical floor picker for a map: a rounded white column with an up arrow, a scrolling
 * list of floor names and a down arrow. setFloorDataFromFMMapInfo loads floors from the FMMapInfo
 * groups into mFloorDatas and sizes the list. FloorAdapter draws each row from that list and
 * highlights the row at mCurrentSelectedPosition. A tap asks the registered listener and moves the
 * highlight only if the listener returns true. The observer callback action moves the highlight to
 * the map's focus group, and after each scroll or selection change dealHasItemFlag swaps the arrow
 * images to show whether more rows lie above or below.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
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
 * Acts as an FMObserver so the map can push floor changes through action, and as a LinearLayout
 * that holds the two rounded sections built in init.
 */
class MegviiFloorControllerComponent extends LinearLayout implements FMObserver {
    /**
     * Upper bound on rows shown at once; checkMaxItemCount lowers it to the floor count when
     * sizing the list.
     */
    private int mMaxItemCount = 5;
    /**
     * Starts as dip values and is turned into pixels in init, so 36 becomes 36 dp of list width. A
     * later setItemSize replaces it with raw pixels.
     */
    private int mItemWidth = 36;
    private int mItemHeight = 36;
    /**
     * Side of each row's square text view and the per-row height that checkMaxItemCount multiplies
     * by, so rows are 30 dp tall while the list is 36 dp wide.
     */
    private int iv_size = (int) FMDevice.applyDimension(FMDevice.UNIT_DIP, 30);
    private float mFontSize = 12F;
    /**
     * Arrow spacings in dip, converted to pixels in init; each arrow gets the larger margin on its
     * outer side and the smaller one next to the list.
     */
    private int mSharpMarginTop = 5;
    private int mSharpMarginBottom = 11;
    private ArrayList<FloorData> mFloorDatas = new ArrayList<FloorData>();
    /**
     * Index into mFloorDatas of the highlighted row, or -1 when no row is highlighted; getView
     * compares each position against it.
     */
    private int mCurrentSelectedPosition = -1;
    private int mSelectedColor;
    private int mNormalColor;
    private FloorAdapter mFloorAdapter;
    private ListView mListView;
    private ImageView mSharpTop;
    private ImageView mSharpBottom;
    private Drawable mTopNormalDrawable;
    private Drawable mBottomNormalDrawable;
    private Drawable mTopGrayDrawable;
    private Drawable mBottomGrayDrawable;
    private OnFMFloorControllerComponentListener mListener;
    private int upFloorId = 0;

    /**
     * When false, taps on rows are ignored, but setSelected and map-driven changes still move the
     * highlight.
     */
    private boolean floorChangeEnable = true;

    public void setFloorChangeEnable(boolean enable) {
        floorChangeEnable = enable;
    }

    public MegviiFloorControllerComponent(Context context) {
        this(context, null);
    }

    public MegviiFloorControllerComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Clamps the visible row count to the number of floors and sizes the list to fit. For example,
     * 8 floors with a maximum of 5 gives 5 * iv_size; 3 floors gives 3 * iv_size. The clamp is for
     * this data set only, so a later, longer one can show up to the maximum again.
     */
    private void checkMaxItemCount() {
        int visibleCount = mMaxItemCount;
        if (visibleCount > mFloorDatas.size()) {
            visibleCount = mFloorDatas.size();
        }
        mListView.getLayoutParams().width = mItemWidth;
        mListView.getLayoutParams().height = visibleCount * iv_size;
        requestLayout();
    }

    /**
     * Shows the gray top arrow when row 0 is visible and the normal one otherwise; the bottom
     * arrow turns gray only when the final row is visible and its index is above 0. With a single
     * floor the last visible index is 0, so the bottom arrow keeps its normal image. Each image is
     * set only when it differs from the current one, and a null drawable from a failed load leaves
     * that arrow unchanged.
     */
    private void dealHasItemFlag() {
        int firstVisibleItem = mListView.getFirstVisiblePosition();
        int lastVisibleItem = mListView.getLastVisiblePosition();
        if (firstVisibleItem == 0) {
            if (mTopGrayDrawable != null) {
                if (mTopGrayDrawable != mSharpTop.getDrawable()) {
                    mSharpTop.setImageDrawable(mTopGrayDrawable);
                }
            }
        } else {
            if (mTopNormalDrawable != null) {
                if (mTopNormalDrawable != mSharpTop.getDrawable())
                    mSharpTop.setImageDrawable(mTopNormalDrawable);
            }
        }
        if (lastVisibleItem > 0 && lastVisibleItem == mFloorDatas.size() - 1) {
            if (mBottomGrayDrawable != null) {
                if (mBottomGrayDrawable != mSharpBottom.getDrawable()) {
                    mSharpBottom.setImageDrawable(mBottomGrayDrawable);
                }
            }
        } else {
            if (mBottomNormalDrawable != null) {
                if (mBottomNormalDrawable != mSharpBottom.getDrawable())
                    mSharpBottom.setImageDrawable(mBottomNormalDrawable);
            }
        }
    }

    private GradientDrawable bottomDrawable;

    /**
     * Full pill-shaped white background for the whole component; unlike the other builders it
     * makes a new drawable on each call.
     */
    private GradientDrawable getBackDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(50F);
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        return gradientDrawable;
    }

    private GradientDrawable getBottomBackDrawable() {
        if (bottomDrawable == null) {
            bottomDrawable = new GradientDrawable();
            // Corner radii come in top-left, top-right, bottom-right, bottom-left pairs, so only
            // the two lower corners are rounded here.
            bottomDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 50, 50, 50, 50});
            bottomDrawable.setColor(Color.parseColor("#FFFFFF"));
        }
        return bottomDrawable;
    }

    /**
     * Loads an image through the SDK resource manager and logs any exception, returning null
     * instead, so callers must check for null.
     */
    private Drawable getDrawable(String assetsPath) {
        Drawable drawable = null;
        try {
            drawable = FMMapSDK.getFMResourceManager().getDrawable(assetsPath);
        } catch (Exception e) {
            FMLog.le("getDrawable", e.getMessage());
        }
        return drawable;
    }

    private GradientDrawable drawable;

    /**
     * Blue pill drawn behind the selected row's text; it is built once and the same instance is
     * reused.
     */
    private GradientDrawable getTextViewDrawable() {
        if (drawable == null) {
            drawable = new GradientDrawable();
            drawable.setCornerRadius(50F);
            drawable.setColor(Color.parseColor("#0169CA"));
        }
        return drawable;
    }

    private GradientDrawable topDrawable;

    private GradientDrawable getTopBackDrawable() {
        if (topDrawable == null) {
            topDrawable = new GradientDrawable();
            // Rounds only the two upper corners so the top section joins the square-cornered
            // bottom section into one pill.
            topDrawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
            topDrawable.setColor(Color.parseColor("#FFFFFF"));
        }
        return topDrawable;
    }

    /**
     * Builds the view tree: the top section holds the up arrow and then the list, and the bottom
     * section holds an empty inner layout and then the down arrow. The list starts 0 px tall until
     * checkMaxItemCount sets its height.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Backgrounds and elevation are applied only on API levels that have these View methods,
        // so older devices draw the sections without them.
        if (Build.VERSION.SDK_INT >= 21) {
            setBackground(getBackDrawable());
            setElevation(10F);
        }
        mSelectedColor = Color.rgb(255, 255, 255);
        mNormalColor = Color.rgb(102, 102, 102);
        mItemWidth = (int) FMDevice.applyDimension(FMDevice.UNIT_DIP, mItemWidth);
        mItemHeight = (int) FMDevice.applyDimension(FMDevice.UNIT_DIP, mItemHeight);
        mSharpMarginTop = (int) FMDevice.applyDimension(FMDevice.UNIT_DIP, mSharpMarginTop);
        mSharpMarginBottom = (int) FMDevice.applyDimension(FMDevice.UNIT_DIP, mSharpMarginBottom);

        final LinearLayout mTopBackLinearLayout = new LinearLayout(context);
        mTopBackLinearLayout.setOrientation(VERTICAL);
        mTopBackLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        if (Build.VERSION.SDK_INT >= 16) {
            mTopBackLinearLayout.setBackground(getTopBackDrawable());
        }

        final LinearLayout mBottomBackLinearLayout = new LinearLayout(context);
        mBottomBackLinearLayout.setOrientation(VERTICAL);
        mBottomBackLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        if (Build.VERSION.SDK_INT >= 16) {
            mBottomBackLinearLayout.setBackground(getBottomBackDrawable());
        }

        // One LayoutParams instance is shared by both sections, so each is mItemWidth wide and as
        // tall as its contents.
        final LayoutParams para = new LayoutParams(mItemWidth, LayoutParams.WRAP_CONTENT);
        addView(mTopBackLinearLayout, para);
        addView(mBottomBackLinearLayout, para);

        mListView = new ListView(context);
        mListView.setId(ViewIdGenerator.generateViewId());
        mListView.setOverScrollMode(OVER_SCROLL_NEVER);
        mFloorAdapter = new FloorAdapter(context);
        mListView.setClipChildren(false);
        mListView.setAdapter(mFloorAdapter);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setDivider(null);// 取消分割线
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
        mListView.setVerticalScrollBarEnabled(false);
        // Taps are dropped while floor changes are off or when the tapped row is already selected.
        // Otherwise the listener decides: the highlight moves only if it returns true, so without
        // a listener a tap never changes the selection.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (!floorChangeEnable) return;
                if (mCurrentSelectedPosition == position)
                    return;
                if (mListener != null) {
                    FloorData data = mFloorDatas.get(position);
                    if (mListener.onItemSelected(data.mGroupId, data.mName)) {
                        mFloorAdapter.notifyDataSetChanged();
                        mCurrentSelectedPosition = position;
                    }
                }
                dealHasItemFlag();
            }
        });
        // Runs on every scroll callback so the arrow images follow the visible range as the list
        // moves.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                dealHasItemFlag();
            }
        });
        mSharpTop = new ImageView(context);
        mSharpTop.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mSharpTop.setId(ViewIdGenerator.generateViewId());
        mTopNormalDrawable = getDrawable("pic/arrow_top_normal_grey.png");
        mTopGrayDrawable = getDrawable("pic/arrow_top_gray.png");

        if (mTopNormalDrawable != null) {
            mSharpTop.setImageDrawable(mTopNormalDrawable);
        }

        mSharpBottom = new ImageView(context);
        mSharpBottom.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBottomNormalDrawable = getDrawable("pic/arrow_bottom_normal_grey.png");
        mBottomGrayDrawable = getDrawable("pic/arrow_bottom_gray.png");

        if (mBottomNormalDrawable != null) {
            mSharpBottom.setImageDrawable(mBottomNormalDrawable);
        }

        // Arrows are a quarter of the item width square, for example 36 dp gives 9 dp.
        final LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
                mItemWidth / 4, mItemWidth / 4);
        // The top arrow takes the larger margin above it and the smaller one toward the list
        // below.
        topParams.topMargin = mSharpMarginBottom;
        topParams.bottomMargin = mSharpMarginTop;
        topParams.gravity = Gravity.CENTER_HORIZONTAL;
        mTopBackLinearLayout.addView(mSharpTop, topParams);
        final LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(mItemWidth,
                0);
        listParams.gravity = Gravity.CENTER_HORIZONTAL;
        mTopBackLinearLayout.addView(mListView, listParams);

        LinearLayout mSharpBottomLinearLayout = new LinearLayout(context);
        mSharpBottomLinearLayout.setOrientation(VERTICAL);
        mSharpBottomLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        mBottomBackLinearLayout.addView(mSharpBottomLinearLayout, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        final LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
                mItemWidth / 4, mItemWidth / 4);
        bottomParams.topMargin = mSharpMarginTop;
        bottomParams.bottomMargin = mSharpMarginBottom;
        bottomParams.gravity = Gravity.CENTER_HORIZONTAL;

        mBottomBackLinearLayout.addView(mSharpBottom, bottomParams);
        // A white selector keeps the press highlight the same color as the row background.
        mListView.setSelector(new ColorDrawable(Color.WHITE));
    }

    /**
     * Resizes the list for the current row count and then redraws the rows.
     */
    private void updateData() {
        checkMaxItemCount();
        mFloorAdapter.notifyDataSetChanged();
    }

    @Override
    public void action(byte type, FMMap map) {
        // Other event types are ignored.
        switch (type) {
            // Passes the map's focus group id, mapped to a row by setSelectedByGroupId.
            case 1:// 楼层切换
                setSelectedByGroupId(map.getFocusGroupId());
                break;
        }
    }

    public FloorData getFloorData(int position) {
        return mFloorDatas.get(position);
    }

    /**
     * Returns the live backing list, so changes made through it show up only after the next
     * adapter refresh.
     */
    public ArrayList<FloorData> getFloorDatas() {
        return mFloorDatas;
    }

    public int getSelectedPosition() {
        return mCurrentSelectedPosition;
    }

    public enum FMFloorMode {SINGLE,
        MULTIPLE;
    }

    /**
     * Builds rows from the last group down to index floorId - 1, so the highest group comes first.
     * For example, with 5 groups and floorId 2, indices 4, 3, 2 and 1 become rows 0 to 3, and
     * index 0 is left out. A floorId of 0 or less leaves everything unchanged. Earlier rows and
     * the selection are replaced.
     */
    public void setFloorDataFromFMMapInfo(FMMapInfo mapInfo,
                                          int focusGroupId, int floorId) {

        int index = 0;
        if (floorId <= 0) {
            FMLog.le("setUpFloorId ERROR", "floorId must be greater than 1");
            return;
        }
        // Stored only after the guard, so a rejected call keeps the earlier value.
        this.upFloorId = floorId;

        mFloorDatas.clear();
        mCurrentSelectedPosition = -1;
        final ArrayList<FMGroupInfo> list = mapInfo.getGroups();
        int size = list.size();
        for (int i = size - 1; i >= (floorId - 1); i--) {
            final FMGroupInfo info = list.get(i);
            int groupID = info.getGroupId();
            String groupName = info.getGroupName().toUpperCase();//所有楼层字母转大写
            // When no group matches focusGroupId, the position stays -1 and no row is highlighted.
            if (groupID == focusGroupId) {
                mCurrentSelectedPosition = index;
                mListView.setSelection(index);
                mFloorAdapter.notifyDataSetChanged();
            }

            mFloorDatas.add(new FloorData(groupID, groupName));
            index++;
        }
        updateData();
    }

    /**
     * Takes pixels directly, so the list width changes only when checkMaxItemCount next runs after
     * new data is set.
     */
    public void setItemSize(int w, int h) {
        mItemWidth = w;
        mItemHeight = h;
        requestLayout();
    }

    /**
     * Converts w and h from the given unit to pixels through FMDevice.applyDimension before
     * storing them.
     */
    public void setItemSize(int unit, int w, int h) {
        mItemWidth = (int) FMDevice.applyDimension(unit, w);
        mItemHeight = (int) FMDevice.applyDimension(unit, h);
        requestLayout();
    }

    /**
     * Read only by checkMaxItemCount, so the new limit applies from the next data load or
     * setSelected call.
     */
    public void setMaxItemCount(int count) {
        mMaxItemCount = count;
    }

    /**
     * Like the other color and size setters, this stores the value without redrawing, so rows show
     * it on their next getView.
     */
    public void setNormalColor(int color) {
        mNormalColor = color;
    }

    public void setOnFMFloorControllerComponentListener(
            OnFMFloorControllerComponentListener listener) {
        mListener = listener;
    }

    /**
     * Ignores positions outside 0 to size - 1, including -1. It does not consult the listener or
     * floorChangeEnable, and setSelection scrolls the chosen row to the top of the list.
     */
    public void setSelected(int position) {
        if (position > mFloorDatas.size() - 1 || position < 0) {
            return;
        }

        mCurrentSelectedPosition = position;
        updateData();
        mListView.setSelection(position);
        dealHasItemFlag();
    }

    /**
     * Selects the row holding this group id; setSelected drops -1 when no row holds it.
     */
    void setSelectedByGroupId(int groupId) {
        int position = -1;
        for (int i = 0; i < mFloorDatas.size(); i++) {
            if (mFloorDatas.get(i).mGroupId == groupId) {
                position = i;
                break;
            }
        }
        // Skips the refresh when the row is already selected, including when the group is missing
        // and nothing is selected.
        if (position == mCurrentSelectedPosition) {
            return;
        }
        setSelected(position);
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
    }

    public void setTextSize(float size) {
        mFontSize = size;
    }

    public interface OnFMFloorControllerComponentListener {
        /**
         * Returning true accepts the tapped floor and moves the highlight; returning false leaves
         * the selection where it was.
         */
        public boolean onItemSelected(int groupId, String name);
    }

    public class FloorData {
        private int mGroupId;
        private String mName;

        public FloorData(int groupId, String name) {
            mGroupId = groupId;
            mName = name;
        }

        public int getGroupId() {
            return mGroupId;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * Reads mFloorDatas and the selection directly from the outer view, so any change to them
     * needs a notifyDataSetChanged to reach the screen.
     */
    private class FloorAdapter extends BaseAdapter {
        Context mContext;

        FloorAdapter(Context context) {
            mContext = context;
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
            // Uses the position as the id because rows have no stable key apart from their index.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder = null;
            View view = convertView;
            // Recycled rows carry their ItemHolder as the view tag, so only new rows build views.
            if (convertView == null) {
                holder = new ItemHolder(mContext);
                view = holder.linearLayout;
                view.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            holder.mTVFloorName.setText(mFloorDatas.get(position).mName.toUpperCase());
            // Both branches set color and background, so a recycled row that was highlighted
            // before is reset when it is reused for another floor.
            if (mCurrentSelectedPosition == position) {// 根据记录的选中的位置来确定是否高亮

                holder.mTVFloorName.setTextColor(mSelectedColor);
                holder.mTVFloorName.setBackgroundDrawable(getTextViewDrawable());
            } else {
                holder.mTVFloorName.setTextColor(mNormalColor);
                holder.mTVFloorName.setBackgroundColor(Color.WHITE);
            }

            return view;
        }
    }

    /**
     * Builds one row: a centered horizontal layout wrapping a square text view of iv_size.
     */
    private class ItemHolder {

        LinearLayout linearLayout;
        TextView mTVFloorName;

        ItemHolder(Context context) {
            linearLayout = new LinearLayout(context);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            mTVFloorName = new TextView(context);
            // The font size is read when the holder is built, so setTextSize affects only rows
            // created afterwards; TextView takes the value in sp.
            mTVFloorName.setTextSize(mFontSize);
            mTVFloorName.setGravity(Gravity.CENTER);
            mTVFloorName.getPaint().setFakeBoldText(true);
            mTVFloorName.setBackgroundColor(Color.WHITE);
            LayoutParams layoutParams = new LayoutParams(iv_size, iv_size);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            mTVFloorName.setLayoutParams(layoutParams);
            linearLayout.addView(mTVFloorName);
        }
    }
}
