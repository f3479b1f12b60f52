/*
 * Square image button whose background is a single-layer drawable holding either a normal or a
 * selected icon, switched by setSelected. The two factories load an image pair through the SDK
 * resource manager and then call setSelected so the first icon matches the given state.
 * setButtonEffectResource only stores drawables, so a setSelected call must follow before the
 * change shows. The size is kept in dp and converted with the device density both for the layout
 * params and in onMeasure.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;

class FMImageButton extends ImageButton {
	/**
	 * Side length in dp; updateSize and onMeasure both multiply it by the device density, so 40 at
	 * density 2 gives 80 px.
	 */
	private int mSize;
	private Drawable mIconDrawable;
	private Drawable mNormalIconDrawable;
	private Drawable mSelectedIconDrawable;
	/**
	 * Kept apart from View's own selected state, which setSelected never passes to super;
	 * isSelected reports this field instead.
	 */
	private boolean mIsSelected;

	FMImageButton(Context context){
		super(context);
		mSize = 40;
		mIsSelected = false;
		init();
	}

	FMImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSize = 40;
		mIsSelected = false;
		init();
	}

	public static FMImageButton create3DControllerButton(Context context, boolean isOpen){
		FMImageButton imgButton = new FMImageButton(context);
		try {
			Drawable normalDrawable= FMMapSDK.getFMResourceManager().getDrawable("pic/3d_normal.png");
			Drawable pressDrawable= FMMapSDK.getFMResourceManager().getDrawable("pic/3d_press.png");
			imgButton.setButtonEffectResource(normalDrawable, pressDrawable);
		}catch (Exception e){
		}
		imgButton.setSelected(isOpen);
		return imgButton;
	}

	public static FMImageButton createMultiFloorControllerButton(Context context, boolean isOpen){
		FMImageButton imgButton = new FMImageButton(context);
		try {
			Drawable normalDrawable= FMMapSDK.getFMResourceManager().getDrawable("pic/multi_normal.png");
			Drawable pressDrawable= FMMapSDK.getFMResourceManager().getDrawable("pic/multi_press.png");
			imgButton.setButtonEffectResource(normalDrawable, pressDrawable);
		}catch (Exception e){
		}
		imgButton.setSelected(isOpen);
		return imgButton;
	}


	@SuppressWarnings("deprecation")
	private Drawable getNormalIconDrawable() {
		// Falls back to the other state's icon and then to a transparent ColorDrawable, so
		// setIconDrawable never receives null.
		if (mNormalIconDrawable != null) {
			return this.mNormalIconDrawable;
		} else if (mSelectedIconDrawable != null) {
			return this.mSelectedIconDrawable;
		} else {
			return new ColorDrawable(0);
		}
	}

	@SuppressWarnings("deprecation")
	private Drawable getSelectedIconDrawable() {
		if (this.mSelectedIconDrawable != null) {
			return this.mSelectedIconDrawable;
		} else if (this.mNormalIconDrawable != null) {
			return this.mNormalIconDrawable;
		} else {
			return new ColorDrawable(0);
		}
	}

	private void init() {
		setSize(mSize);
		// Green stays only until the first setSelected call replaces the background with the icon
		// layer.
		setBackgroundColor(Color.GREEN);
	}

	private void setBackgroundCompat(Drawable background) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			setBackground(background);
		} else {
			setBackgroundDrawable(background);
		}
	}

	private void setIconDrawable(Drawable icon) {
		// Skips rebuilding when the same drawable is passed again, but each fallback ColorDrawable
		// is a new object and always triggers a rebuild.
		if (this.mIconDrawable != icon) {
			this.mIconDrawable = icon;
			updateBackground();
		}
	}

	private void updateBackground() {
		setBackgroundCompat(new LayerDrawable(new Drawable[]{this.getIconDrawable()}));
	}

	private void updateSize() {
		int realSize = (int) (mSize * FMDevice.getDeviceDensity());
		ViewGroup.LayoutParams lp = getLayoutParams();
		// A button not yet attached may have no params, so new ones are created; otherwise the
		// existing ones are resized in place.
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(realSize, realSize);
			setLayoutParams(lp);
		} else {
			lp.width = realSize;
			lp.height = realSize;
		}
		this.requestLayout();
	}

	public Drawable getIconDrawable(){
		return this.mIconDrawable;
	}

	public int getSize(){
		return this.mSize;
	}

	@Override
	public boolean isSelected() {
		return mIsSelected;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores both measure specs, so the button keeps this size even when the parent offers
		// less room.
		int realSize = (int) (mSize * FMDevice.getDeviceDensity());
		setMeasuredDimension(realSize, realSize);
	}

	public void setButtonEffectResource(Drawable normalDrawable, Drawable selectedDrawable) {
		this.mNormalIconDrawable = normalDrawable;
		this.mSelectedIconDrawable = selectedDrawable;
	}

	@Override
	public void setSelected(boolean selected) {
		if (selected) {
			this.setIconDrawable(getSelectedIconDrawable());
		} else {
			this.setIconDrawable(getNormalIconDrawable());
		}
		mIsSelected = selected;
	}

	public void setSize(int size){
		mSize = size;
		updateSize();
	}

}
