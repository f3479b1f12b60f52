/*
 * Map view that builds its own FMMap, a gesture detector driven by an inner listener, and the
 * animator, gesture and layer switch controllers, then binds one scene animation to itself. The
 * two shorter constructors chain to the three-argument one, so this setup runs whichever
 * constructor is used.
 */
package com.norbetor.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import com.norbetor.android.map.animator.FMDecelerateInterpolator;

/**
 * 地图视图：创建自己的FMMap、手势识别和各项开关，并绑定场景动画
 */
public class FMMapView extends MapView {

	public FMMapView(Context context) {
		this(context, null);
	}

	public FMMapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FMMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(true);
		setClickable(true);
		setFocusable(true);

		map = new FMMap(this);

		gestureDetector = new GestureDetector(context, this.new FMGestureListener());
		animatorStatues = new FMAnimatorEnableController();
		mapGestureStatues = new FMMapGestureEnableController();
		layerStatues = new FMLayerEnableController();

		// Animations are keyed by this view's hash code as a string, so the one already registered
		// under that key is reused and a new one is made only when the lookup returns null.
		if ((mSceneAnimation = map.getAnimationFactory().getFMValueAnimation("" + FMMapView.this.hashCode())) == null) {
			mSceneAnimation = map.getAnimationFactory().createFMValueAnimation("" + FMMapView.this.hashCode());
		}
		mSceneAnimation.setInterpolator(new FMDecelerateInterpolator());
		mSceneAnimation.setOnFMAnimationListener(this);
	}

	@Override
	public FMMapGestureEnableController getFMMapGestureEnableController() {
		return super.getFMMapGestureEnableController();
	}
}
