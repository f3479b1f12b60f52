/*
 * A toggle button for showing one floor or several, whose icon and selected state follow the map's
 * displayed groups. As an observer, it becomes selected on action 1 whenever the map displays
 * anything other than exactly one group id. setSelected keeps its own flag, the fixed text and the
 * matching top icon in step.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.utils.FMLog;

/**
 * 多层显示切换按钮
 */
public final class FMMultiFloorControllerButton
        extends FMTextButton implements FMObserver {

    /**
     * 是否处于选中状态
     */
    private boolean mSelected = false;

    /**
     * 正常状态下的Drawable
     */
    private Drawable mNormalD = null;

    /**
     * 选中状态下的Drawable
     */
    private Drawable mSelectedD = null;

    public FMMultiFloorControllerButton(Context context) {
        super(context);

        // Both icons come from the SDK resources; if loading fails, the error is logged and the
        // drawables stay null.
        try {
            mNormalD = FMMapSDK.getFMResourceManager().getDrawable("pic/multi_normal.png");
            mSelectedD = FMMapSDK.getFMResourceManager().getDrawable("pic/multi_press.png");
        } catch (Exception e) {
            FMLog.le("FMMultiFloorControllerButton", e.getMessage());
        }
    }

    public FMMultiFloorControllerButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            mNormalD = FMMapSDK.getFMResourceManager().getDrawable("pic/multi_normal.png");
            mSelectedD = FMMapSDK.getFMResourceManager().getDrawable("pic/multi_press.png");
        } catch (Exception e) {
            FMLog.le("FMMultiFloorControllerButton", e.getMessage());
        }
    }

    @Override
    public void action(byte action, FMMap map) {
        if (action == 1) {
            // Any count other than one, including zero, counts as multi-floor and selects the
            // button; other action codes are ignored.
            setSelected(map.getDisplayGroupIds().length == 1 ? false : true);
        }
    }

    /**
     * Applies the initial state plus a gray text style at size 8.
     */
    public void initState(boolean selected) {
        setSelected(selected);
        setTextColor(Color.parseColor("#666666"));
        setTextSize(8);
        mSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    /**
     * New icons take effect only on the next setSelected or initState call.
     */
    public void setDrawables(Drawable normalDrawable, Drawable selectedDrawable) {
        mNormalD = normalDrawable;
        mSelectedD = selectedDrawable;
    }

    /**
     * 设置选中或者反选状态
     *
     * @param selected 是否选中状态，true：选中；false：没选中
     */
    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        Drawable drawable = mSelected ? mSelectedD : mNormalD;
        setText("多层");

        // A failed load in the constructor leaves the drawables null; then no icon is shown.
        // The icon edge is mSize / 2.5, so 100 gives 40 px.
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (mSize / 2.5), (int) (mSize / 2.5));
        }
        // A null drawable here clears the top icon.
        setCompoundDrawables(null, drawable, null, null);
    }

}
