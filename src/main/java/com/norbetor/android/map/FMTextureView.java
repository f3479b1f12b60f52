/*
 * Builds the concrete map view. The three-argument constructor creates the map, the gesture
 * detector and the three enable controllers that MapView reads while handling touches. It then
 * reuses or creates a scene animation keyed by this view's hash code, with a decelerating
 * interpolator and this view as the listener.
 */
package com.norbetor.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import com.norbetor.android.map.animator.FMDecelerateInterpolator;

public class FMTextureView extends MapView {

	public FMTextureView(Context context) {
		this(context, null);
	}

	@Override
	public FMMapGestureEnableController getFMMapGestureEnableController() {
		return super.getFMMapGestureEnableController();
	}

	public FMTextureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FMTextureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The view must be clickable, because MapView.onTouchEvent drops every touch when it is
		// not.
		setWillNotDraw(true);
		setClickable(true);
		setFocusable(true);

		map = new FMMap(this);

		gestureDetector = new GestureDetector(context, this.new FMGestureListener());
		animatorStatues = new FMAnimatorEnableController();
		mapGestureStatues = new FMMapGestureEnableController();
		layerStatues = new FMLayerEnableController();

		// 以视图的hashCode为名复用或创建场景动画
		if ((mSceneAnimation = map.getAnimationFactory().getFMValueAnimation("" + FMTextureView.this.hashCode())) == null) {
			mSceneAnimation = map.getAnimationFactory().createFMValueAnimation("" + FMTextureView.this.hashCode());
		}
		mSceneAnimation.setInterpolator(new FMDecelerateInterpolator());
		mSceneAnimation.setOnFMAnimationListener(this);
	}

}
