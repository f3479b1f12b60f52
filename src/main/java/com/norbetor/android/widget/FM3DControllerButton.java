/*
 * A 3D toggle button that shows one of two icons above its label and keeps its selected flag in
 * step with the map's 2D/3D view mode. As an observer it receives view-mode events through action,
 * which calls setSelected only when the map's mode and the flag disagree; setSelected stores the
 * flag and swaps the top icon. Icons come from the SDK resource manager at construction or from
 * setDrawables, whose icons only appear at the next setSelected call.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMViewMode;
import com.norbetor.android.utils.FMLog;

/**
 * 3D模式控制按钮控件
 * 作为观察者监听FMMap 2D、3D切换事件，同步按钮状态
 * 也可主动调用setSelected方法，改变控制按钮的状态
 */
public final class FM3DControllerButton extends FMTextButton implements FMObserver {
	private static final String TAG = "FM3DControllerButton";
	/**
	 * 3D模式按钮状态
	 */
	private boolean mSelected = false;
	
	private static final String BUTTON_LABEL_3D = "3D";

	private Drawable mNormalD = null;
	private Drawable mSelectedD = null;

	public FM3DControllerButton(Context context) {
		super(context);
		// A failed load is only logged; the icons stay null and setSelected then shows no top
		// icon.
		try {
		    mNormalD = FMMapSDK.getFMResourceManager().getDrawable("pic/3d_normal.png");
		    mSelectedD = FMMapSDK.getFMResourceManager().getDrawable("pic/3d_press.png");
        } catch (Exception e) {
            FMLog.le(TAG, e.getMessage());
        }
	}
	
	public FM3DControllerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
            mNormalD = FMMapSDK.getFMResourceManager().getDrawable("pic/3d_normal.png");
            mSelectedD = FMMapSDK.getFMResourceManager().getDrawable("pic/3d_press.png");
        } catch (Exception e) {
            FMLog.le(TAG, e.getMessage());
        }
	}

	/**
	 * Reads mSelected, which the overriding setSelected keeps without calling the superclass.
	 */
	@Override
	public boolean isSelected() {
		return mSelected;
	}

	@Override
	public void action(byte type, FMMap map) {
		// Floor-switch events are ignored, and a view-mode event that already matches the flag
		// changes nothing.
		if (type == FMComponentObservable.EVENT_TYPE_VIEW_MODE) {
			if (map.getCurrentFMViewMode() == FMViewMode.FMVIEW_MODE_2D && mSelected) {
				setSelected(false);
			} else if(map.getCurrentFMViewMode() == FMViewMode.FMVIEW_MODE_3D && !mSelected){
				setSelected(true);
			}
		}
	}

	@Override
	public void setSelected(boolean selected) {
		mSelected = selected;
		Drawable initDrawable;
		if (mSelected) {
			initDrawable = mSelectedD;
		} else {
			initDrawable = mNormalD;
		}
		
		if (initDrawable != null) {
			// The icon is a square with side mSize / 2.5 truncated to int, so mSize 40 gives a 16
			// by 16 icon.
			initDrawable.setBounds(0, 0, (int) (mSize / 2.5), (int) (mSize / 2.5));
		}
		setCompoundDrawables(null, initDrawable, null, null);
	}
	
	public void setDrawables(Drawable normalDrawable,Drawable selectDrawable){
		mNormalD = normalDrawable;
		mSelectedD = selectDrawable;
	}
	
	public void initState(boolean selected){
		setSelected(selected);
		setText(BUTTON_LABEL_3D);
		setTextColor(Color.parseColor("#666666"));
		setTextSize(8);
		mSelected = selected;
	}
}
