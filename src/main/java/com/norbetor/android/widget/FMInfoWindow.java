/*
 * Shows a bubble view over a map and keeps it pinned to a map coordinate on screen. Each
 * constructor builds or inflates the bubble content, wraps it in a hidden RelativeLayout, adds
 * that wrapper to the given map or texture view and takes the map controller from that view.
 * setPosition stores a group id and a coordinate, then calls update. update converts them to
 * screen coordinates using mZValue and writes the result into the wrapper's margins. open shows
 * the wrapper and, when following, registers a map update listener that reruns update on each
 * refresh; close hides it and removes that listener.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapCoordZType;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMTextureView;
import com.norbetor.android.map.event.OnFMMapUpdateEvent;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.geometry.FMScreenCoord;

import java.util.Objects;

/**
 * 气泡信息窗口
 */

public class FMInfoWindow {
    /**
     * Size of the negative right and bottom margins that update sets on the wrapper.
     */
    private static final int SIZE = 2500;

    /**
     * mapview
     */
    protected FMMapView mMapView;
    /**
     * Set only by the texture view constructors; the map view constructors set mMapView instead,
     * and close uses whichever one is non-null.
     */
    protected FMTextureView textureView;
    /**
     * 地图控制类
     */
    protected FMMap mMap;
    /**
     * The title and content views exist only in the default layout; with a custom or inflated view
     * they stay null, so setTitle and setContent throw NullPointerException.
     */
    private TextView mTitleTV = null;
    private TextView mContentTV = null;
    /**
     * 气泡是否可见
     */
    protected boolean mIsVisible = false;
    /**
     * Follow flag from the last open(boolean) call, which open() reuses; it starts as true.
     */
    private boolean mFollow = true;
    /**
     * 气泡内容view，可由用户自定义，也可以使用默认布局
     */
    protected View mView;
    /**
     * 放置气泡view的布局，添加到地图view中
     */
    private RelativeLayout mLayout;
    /**
     * The wrapper's own layout params object, kept so that update can change its margins in place
     * and reapply it.
     */
    private RelativeLayout.LayoutParams mLayoutPos;
    /**
     * 气泡的宽度
     */
    protected int mWidth;
    /**
     * 气泡的高度
     */
    protected int mHeight;

    /**
     * setTitle, setContent and computeWindowSize set this flag and computeSize clears it, so
     * mWidth and mHeight are measured at most once per change.
     */
    private boolean mNeedComputeSize = true;

    /**
     * Anchor coordinate; update passes it to toFMScreenCoord together with mGroupId and mZValue.
     */
    protected FMMapCoord mPosition;
    protected int mGroupId;
    /**
     * 气泡的位置偏移
     */
    protected float mOffsetX = 0, mOffsetY = 0;
    /**
     * z值
     */
    protected double mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_EXTENT);

    /**
     * 地图view更新事件，主要用于当地图view重新刷新的时候，让气泡跟着变换
     */
    private OnFMMapUpdateEvent mOnFMMapUpdateEvent = new OnFMMapUpdateEvent() {
        @Override
        public void onMapUpdate(long time) {
            // Runs on every map refresh while registered, which is only between open(true) and
            // close.
            update();
        }
    };

    /**
     * 构建
     * 传入mapview，使用默认布局
     */
    public FMInfoWindow(FMMapView mapView) {
        this(mapView, null);
    }

    /**
     * 构建
     * 传入mapview，使用外部自定义布局
     *
     * @param view    由用户自定义，为null时使用默认布局
     */
    public FMInfoWindow(FMMapView mapView, View view) {
        // The default layout is a bubble background holding a title, with a content line below it.
        if (view == null) {
            RelativeLayout layout = new RelativeLayout(mapView.getContext());
            Drawable drawable = null;
            // If the bubble image is missing or fails to load, the error is ignored and the layout
            // simply has no background.
            try {
                drawable = FMMapSDK.getFMResourceManager().getDrawable("pic/bubble.9.png");
            } catch (Exception e) {
            }
            if (drawable != null)
                layout.setBackgroundDrawable(drawable);
            // Sizes scale with device density: at density 2 the padding is 20 px, the bottom
            // padding is 40 px and the content sits 6 px below the title.
            int padding = (int) (FMDevice.getDeviceDensity() * 10);
            int contentTop = (int) (FMDevice.getDeviceDensity() * 3);
            int contentBottom = (int) (FMDevice.getDeviceDensity() * 10);
            layout.setPadding(padding, padding, padding, padding + contentBottom);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The title gets a generated id so that the content view can be placed BELOW it.
            int id = ViewIdGenerator.generateViewId();
            mTitleTV = new TextView(mapView.getContext());
            mTitleTV.setId(id);
            mTitleTV.setTextSize(12);
            mTitleTV.setTextColor(Color.BLACK);
            layout.addView(mTitleTV, layoutParams);

            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mContentTV = new TextView(mapView.getContext());
            mContentTV.setTextSize(10);
            mContentTV.setTextColor(Color.DKGRAY);
            layoutParams.setMargins(0, contentTop, 0, 0);
            layoutParams.addRule(RelativeLayout.BELOW, id);
            layout.addView(mContentTV, layoutParams);

            mView = layout;
        } else {
            mView = view;
        }

        Context context;
        context = mapView.getContext();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Whichever way mView was made, the wrapper always holds it, and the wrapper is what gets
        // shown, hidden and positioned.
        mLayout = new RelativeLayout(context);
        mLayout.setWillNotDraw(true);
        mLayout.setLayoutParams(layoutParams);

        mLayoutPos = layoutParams;
        mView.setDrawingCacheEnabled(true);
        mLayout.addView(mView);

        // The bubble starts hidden and appears only after open.
        mIsVisible = false;
        mLayout.setVisibility(View.GONE);
        mMapView = mapView;
        mMap = mapView.getFMMap();
        mapView.addView(mLayout);
    }

    /**
     * 构建
     * 传入textureView，使用默认布局
     */
    public FMInfoWindow(FMTextureView textureView) {
        this(textureView, null);
    }

    /**
     * 构建
     * 传入textureView，使用外部自定义布局
     *
     * @param view        由用户自定义，为null时使用默认布局
     */
    public FMInfoWindow(FMTextureView textureView, View view) {
        // Same steps as the map view constructor, except that the map controller comes from the
        // texture view and mMapView stays null.
        if (view == null) {
            RelativeLayout layout = new RelativeLayout(textureView.getContext());
            Drawable drawable = null;
            try {
                drawable = FMMapSDK.getFMResourceManager().getDrawable("pic/bubble.9.png");
            } catch (Exception e) {
            }
            if (drawable != null)
                layout.setBackgroundDrawable(drawable);
            int padding = (int) (FMDevice.getDeviceDensity() * 10);
            int contentTop = (int) (FMDevice.getDeviceDensity() * 3);
            int contentBottom = (int) (FMDevice.getDeviceDensity() * 10);
            layout.setPadding(padding, padding, padding, padding + contentBottom);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            int id = ViewIdGenerator.generateViewId();
            mTitleTV = new TextView(textureView.getContext());
            mTitleTV.setId(id);
            mTitleTV.setTextSize(12);
            mTitleTV.setTextColor(Color.BLACK);
            layout.addView(mTitleTV, layoutParams);

            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mContentTV = new TextView(textureView.getContext());
            mContentTV.setTextSize(10);
            mContentTV.setTextColor(Color.DKGRAY);
            layoutParams.setMargins(0, contentTop, 0, 0);
            layoutParams.addRule(RelativeLayout.BELOW, id);
            layout.addView(mContentTV, layoutParams);

            mView = layout;
        } else {
            mView = view;
        }

        Context context;
        context = textureView.getContext();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        mLayout = new RelativeLayout(context);
        mLayout.setWillNotDraw(true);
        mLayout.setLayoutParams(layoutParams);

        mLayoutPos = layoutParams;
        mView.setDrawingCacheEnabled(true);
        mLayout.addView(mView);

        mIsVisible = false;
        mLayout.setVisibility(View.GONE);
        this.textureView = textureView;
        mMap = textureView.getFMMap();
        textureView.addView(mLayout);
    }

    /**
     * Inflates layoutId against the map view's parent, which supplies layout params, without
     * attaching it to that parent; no default title or content views are created.
     */
    public FMInfoWindow(FMMapView mapView, int layoutId) {
        ViewGroup mapViewParent = (ViewGroup) mapView.getParent();
        Context context = mapView.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(layoutId, mapViewParent, false);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayout = new RelativeLayout(context);
        mLayout.setWillNotDraw(true);
        mLayout.setLayoutParams(layoutParams);

        mLayoutPos = layoutParams;
        mView.setDrawingCacheEnabled(true);
        mLayout.addView(mView);

        mIsVisible = false;
        mLayout.setVisibility(View.GONE);
        mMapView = mapView;
        mMap = mapView.getFMMap();
        mapView.addView(mLayout);
    }

    public FMInfoWindow(FMTextureView textureView, int layoutId) {
        ViewGroup parent = (ViewGroup) textureView.getParent();
        Context context = textureView.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(layoutId, parent, false);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayout = new RelativeLayout(context);
        mLayout.setWillNotDraw(true);
        mLayout.setLayoutParams(layoutParams);

        mLayoutPos = layoutParams;
        mView.setDrawingCacheEnabled(true);
        mLayout.addView(mView);

        mIsVisible = false;
        mLayout.setVisibility(View.GONE);
        this.textureView = textureView;
        mMap = textureView.getFMMap();
        textureView.addView(mLayout);
    }

    /**
     * 计算气泡宽高
     */
    private void computeSize() {
        if (mNeedComputeSize) {
            // A zero measure spec means UNSPECIFIED, so the wrapper is measured at its natural
            // wrap-content size.
            mLayout.measure(0, 0);
            mWidth = mLayout.getMeasuredWidth();
            mHeight = mLayout.getMeasuredHeight();
            mNeedComputeSize = false;
        }
    }

    /**
     * 关闭气泡
     */
    public void close() {
        // Closing a bubble that is already closed does nothing.
        if (mIsVisible) {
            mIsVisible = false;
            mLayout.setVisibility(View.GONE);
            // Only one of mMapView and textureView is set, depending on which constructor was
            // used.
            if (mMapView == null) {
                textureView.getFMMap().removeMapUpdateEvent(mOnFMMapUpdateEvent);
            } else {
                mMapView.getFMMap().removeMapUpdateEvent(mOnFMMapUpdateEvent);
            }
        }
    }

    /**
     * 若布局大小有改变时，需要调用此接口，让该info window重新计算大小
     */
    public void computeWindowSize() {
        // Needed after changing a custom view's contents, because the size is otherwise cached;
        // the new size is used on the next update or size query.
        mNeedComputeSize = true;
    }

    /**
     * 获取默认布局内容textview
     */
    public TextView getDefaultTextViewContent() {
        return mContentTV;
    }

    /**
     * 获得默认布局内容标题textview
     */
    public TextView getDefaultTextViewTitle() {
        return mTitleTV;
    }

    /**
     * 获取气泡view，用户自定义view 或 默认布局的view
     *
     * @return view
     */
    public View getView() {
        return mView;
    }

    /**
     * 获取气泡框的高度
     */
    public int getWindowHeight() {
        computeSize();
        return mHeight;
    }

    /**
     * 获取气泡框的宽度
     */
    public int getWindowWidth() {
        computeSize();
        return mWidth;
    }

    /**
     * 气泡框是否打开
     */
    public boolean isOpened() {
        return mIsVisible;
    }

    /**
     * 打开气泡，默认跟随地图移动
     */
    public void open() {
        open(mFollow);
    }

    /**
     * 打开气泡
     * true表示跟随地图移动，false则不跟随移动
     */
    public void open(boolean follow) {
        // Stored so that a later open() call reuses this choice.
        this.mFollow = follow;

        // Removing first means a reopen does not leave an older listener registered; with follow
        // false, the bubble stays where the last update placed it.
        mMap.removeMapUpdateEvent(mOnFMMapUpdateEvent);
        if (follow)
            mMap.registerMapUpdateEvent(mOnFMMapUpdateEvent);

        mView.buildDrawingCache();
        // open does not reposition the bubble; it shows it where the last update placed it.
        mLayout.setVisibility(View.VISIBLE);
        mIsVisible = true;
    }

    /**
     * 设置 内容
     */
    public void setContent(String content) {
        Objects.requireNonNull(mContentTV, "TextView is null...");
        mContentTV.setText(content);
        mNeedComputeSize = true;
    }

    /**
     * 设置气泡偏移量，是相对于position点的偏移， 正数表示向右下角，负数表示向左上角。默认气泡底边中点为 position点
     *
     * @param offsetX x偏移量
     * @param offsetY y偏移量
     */
    public void setOffset(float offsetX, float offsetY) {
        // Only stored here; the offset is applied on the next update, such as from setPosition or
        // a map refresh while following.
        this.mOffsetX = offsetX;
        this.mOffsetY = offsetY;
    }

    /**
     * 设置气泡位置
     *
     * @param groupId 楼层id
     * @param pos     坐标点
     */
    public void setPosition(int groupId, FMMapCoord pos) {
        mGroupId = groupId;
        mPosition = pos;
        // Repositions the bubble at once, even while it is closed.
        update();
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        Objects.requireNonNull(mTitleTV, "TextView is null...");
        mTitleTV.setText(title);
        mNeedComputeSize = true;
    }

    /**
     * 更新气泡位置
     */
    protected void update() {
        computeSize();
        FMScreenCoord screenCoord = this.mMap.toFMScreenCoord(this.mGroupId, mZValue, mPosition);
        // The offsets are in screen pixels and are added after the map-to-screen conversion.
        screenCoord.x += mOffsetX;
        screenCoord.y += mOffsetY;
        // Centers the bubble horizontally and puts its bottom edge on the anchor: screen point
        // (300, 500) with offset (0, -20) and size 200 by 80 gives left 200 and top 400.
        mLayoutPos.leftMargin = (int) (screenCoord.x - mWidth / 2);
        mLayoutPos.topMargin = (int) (screenCoord.y - mHeight);
        // The large negative right and bottom margins keep those sides' margins from constraining
        // the bubble as it nears the right or bottom edge.
        mLayoutPos.rightMargin = -SIZE;
        mLayoutPos.bottomMargin = -SIZE;
        // Reapplying the params and requesting layout moves the wrapper on the next layout pass.
        mLayout.setLayoutParams(mLayoutPos);
        mLayout.requestLayout();
    }
}
