/*
 * Turns touches into map pan, zoom, rotate and tilt, and turns detector callbacks into tap,
 * double-tap, long-press and fling actions. onTouchEvent passes each event to the GestureDetector
 * first. When map gestures are enabled, it then runs handleTouchEvent, which keeps the pointer
 * points and the last angle and distance between events. FMGestureListener picks a layer object,
 * and when nothing handles the gesture it calls onGesture. Fling, double-tap zoom and post-gesture
 * easing all run through mSceneAnimation, whose frames come back through updateAnimationFrame. A
 * subclass constructor must set the protected fields before any touch arrives.
 */
package com.norbetor.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.norbetor.android.FMDevice;
import com.norbetor.android.map.animator.FMAnimation;
import com.norbetor.android.map.animator.FMValueAnimation;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.event.FMGestureHandler;
import com.norbetor.android.map.event.OnFMMapClickListener;
import com.norbetor.android.map.event.OnFMMapLongPressListener;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.geometry.FMScreenCoord;
import com.norbetor.android.map.marker.FMNode;

import java.util.ArrayList;

/**
 * MapView负责响应地图手势
 */
class MapView extends RelativeLayout implements FMAnimation.OnFMAnimationListener, FMGestureHandler {

	/** 单点滑动手势就绪标识位 */
	private boolean swipeReady = false;

	/** 当前手势第一次接触屏幕的坐标点 */
	private FMScreenCoord firstPoint = new FMScreenCoord();
	/** 当前手势第二次接触屏幕的坐标点 */
	private FMScreenCoord secondPoint = new FMScreenCoord();
	/** 当前正在滑动的坐标点 */
	private FMScreenCoord currentPoint = new FMScreenCoord();
	/** 当前第二移动手指的坐标点 */
	private FMScreenCoord currentSecondPoint = new FMScreenCoord();

	private boolean dragging;
	private boolean rotating;
	private boolean scaling;
	private boolean tilting;
	/** 双击等待标志位 */
	private boolean doubleTapPending;

	// the distance (or scale) we get each time
	/** 手势缩放系数 */
	private float scaleRatio = 1;
	/** 旋转角度 */
	private float rotateDelta = 0;
	/** 两指滑动产生的倾斜角度 */
	private float tiltAngle = 0;

	// the last distance (or scale) we get each time
	/** 上一次手势缩放系数 */
	private float lastScale;
	/** 上一次手势旋转角度 */
	private float lastRotationDelta;
	/** 上一次倾斜角度 */
	private float lastTilt;
	/** 已添加的组件视图 */
	private ArrayList<View> addedViews = new ArrayList<View>();

	// record the angle between current line and previous
	// used to recognize the rotating direction
	/** 上一次两指连线的角度 */
	private double lastAngle;

	/** 判断手势发生移动 */
	private boolean gestureMoved = false;

	/** 上一次两指间的距离 */
	private double lastDistance;
	/** 手势动画原点 */
	private FMMapCoord gestureOrigin = new FMMapCoord(1, 0, 0);
	/** 地图手势、倾斜等属性控制 */
	protected FMMapGestureEnableController mapGestureStatues;
	/** 图层手势开关控制 */
	protected FMLayerEnableController layerStatues;
	/** 地图对象 */
	protected FMMap map;
	/** 手势分析功能 */
	protected GestureDetector gestureDetector;
	/** 地图动画属性 */
	protected FMAnimatorEnableController animatorStatues;
	/** 场景动画 */
	protected FMValueAnimation mSceneAnimation;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 
	 * @param fing  手势
	 * @param obj   选中图层要素node
	 * @param me1   down事件
	 * @param me2   move 和up事件
	 * @param distanceX2Fling   水平距离
	 * @param distanceY2Fling   垂直距离
	 * @param velocityX2Fling   滑动的速度x
	 * @param velocityY2Fling   滑动的速度y
	 * @return 双击与滑动手势返回true，其余返回false
	 */
	@Override
	public boolean onGesture(FMGesture fing, Object obj, MotionEvent me1, MotionEvent me2,
			float distanceX2Fling, float distanceY2Fling, float velocityX2Fling,
			float velocityY2Fling) {

		// 双击
		if (fing == FMGesture.DOUBLETAP) {
			// Only records the double tap here; the zoom itself starts on the next ACTION_UP in
			// onTouchUp.
			doubleTapPending = true;
			return true;

		} else if (fing == FMGesture.SWIPE) {
			// Fing手指快速触屏滑动屏幕的操作
			FMScreenCoord coord = new FMScreenCoord(me2.getX(), me2.getY());

			// swipeReady is set by a first finger down and cleared when a second pointer lands, so
			// a fling that ends a two-finger gesture does not throw the map.
			if (mapGestureStatues.isEnableMapSwipe() && swipeReady) {
				if (mSceneAnimation.getOnFMAnimationListener() == null)
					mSceneAnimation.setOnFMAnimationListener(this);
					// The animation starts at the lift point and gets the fling velocity as its
					// second coordinate; its frames arrive as FMScreenCoord pairs handled by
					// map.move in updateAnimationFrame.
					mSceneAnimation.ofFlying(coord,new FMScreenCoord(velocityX2Fling, velocityY2Fling)).start();
			}
			return true;
		} else if (fing == FMGesture.SINGLETAP) {
			// 单击
			OnFMMapClickListener onFMMapClickListener = map.getOnMapClickListener();
			if (onFMMapClickListener != null) {
				if (mapGestureStatues.isEnableMapSingleTap()) {
					// For taps, only me1 is passed, so the click reports the coordinates of that
					// event.
					onFMMapClickListener.onMapClick(me1.getX(), me1.getY());
				}
			}
		} else if (fing == FMGesture.LONGPRESS) {
			// 长按
			OnFMMapLongPressListener mapLongPressListener = map.getOnMapLongPressListener();
			if (mapLongPressListener != null) {
				if (mapGestureStatues.isEnableMapLongPress()) {
					mapLongPressListener.onMapLongPress(me1.getX(), me1.getY());
				}
			}
		}
		// Single tap and long press return false even when a listener ran.
		return false;
	}

	/**
	 * 向当前Map中添加Component
	 *
	 * @param component 组件
	 * @param x         左边距
	 * @param y         上边距
	 */
	public void addComponent(View component, int x, int y) {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Wrap-content params with these margins place the component's top-left corner at (x, y)
		// within this layout.
		param.leftMargin = x;
		param.topMargin = y;
		this.addView(component, param);
		// Tracked so that clearView removes only the components added here and leaves other
		// children in place.
		addedViews.add(component);
		// Component监听地图变化
		getFMMap().registerViewObserver(component);
	}

	/**
	 * 清除当前Map中添加的Component
	 */
	public void clearView() {
		for (View view : addedViews) {
			removeViewInLayout(view);
		}
		addedViews.clear();
	}

	protected FMAnimatorEnableController getFMAnimatorEnableController() {
		return animatorStatues;
	}

	FMLayerEnableController getFMLayerGestureEnableController() {
		return layerStatues;
	}

	public FMMap getFMMap() {
		return this.map;
	}

	public FMMapGestureEnableController getFMMapGestureEnableController() {
		return mapGestureStatues;
	}

	/**
	 * 在视图不可点击或地图尚未渲染完成时返回false。
	 * 地图手势关闭时只交给手势分析处理并返回true。
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Touches are ignored until the map has a renderer and its first frame is complete; by
		// Android's rules, a false return on ACTION_DOWN stops the rest of that touch stream from
		// arriving.
		if (!isClickable()) {
			return false;
		}

		if (map.getRender() == null)
			return false;

		if (!map.firstRenderCompleted.get())
			return false;

		// The detector sees every event before the gesture switch is checked, so taps, long
		// presses and flings still work while pan, zoom, rotate and tilt are off.
		gestureDetector.onTouchEvent(event);

		if (!mapGestureStatues.isEnableMapGesture()) {
			return true;
		}

		try {
			// An IllegalArgumentException raised while handling the event is turned into a false
			// return instead of propagating.
			return handleTouchEvent(event);
		}catch (IllegalArgumentException e){
			return false;
		}
	}

	private boolean handleTouchEvent(MotionEvent event) {

		int action = event.getAction();
		// Masking removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
		// finger caused them.
		switch ((action & MotionEvent.ACTION_MASK)) {
		// first pointer
		case MotionEvent.ACTION_DOWN:
			onTouchDown(event);
			break;
		// second pointer
		case MotionEvent.ACTION_POINTER_DOWN:
			onSecondPointerDown(event);
			break;
		case MotionEvent.ACTION_UP:
			onTouchUp(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if(lastAngle==Double.NaN)
				onSecondPointerDown(event);
			onTouchMove(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// When any finger lifts, the stored points, angle and distance are zeroed, so the next
			// two-finger move re-seeds them instead of computing a jump; resetGestureAnimation
			// then eases out the last step.
			firstPoint.x = 0;
			firstPoint.y = 0;
			secondPoint.x = 0;
			secondPoint.y = 0;
			lastAngle = 0;
			lastDistance = 0;
			resetGestureAnimation();
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}

	private void onSecondPointerDown(MotionEvent event) {
		// With three or more pointers nothing is recorded.
		if (event.getPointerCount() > 2)
			return;
		firstPoint.x = event.getX(0);
		firstPoint.y = event.getY(0);
		// two pointers
		if (event.getPointerCount() == 2) {
			// dragging stays true until the next ACTION_DOWN, so the finger left after a pinch
			// does not pan the map in onTouchMove.
			dragging = true;
			scaling = true;
			rotating = true;
			swipeReady = false;
			secondPoint.x = event.getX(1);
			secondPoint.y = event.getY(1);
			double dx = firstPoint.x - secondPoint.x;
			double dy = firstPoint.y - secondPoint.y;
			// Baseline angle and distance between the two fingers: points (100,100) and (200,100)
			// give dx=-100 and dy=0, so the angle is π and the distance is 100.
			lastAngle = Math.atan2(dy, dx);
			lastDistance = Math.sqrt(dx * dx + dy * dy);
		}
	}

	private void onTouchDown(MotionEvent event) {
		// A new touch halts any running fling, double-tap zoom or easing animation.
		stopGestureAnimation();
		dragging = false;
		scaling = true;
		rotating = true;
		swipeReady = true;
		gestureMoved = false;
		// A zero angle or distance means "unset"; onTouchMove seeds these on the first two-finger
		// move instead of applying a change.
		lastAngle = 0;
		lastDistance = 0;
		firstPoint.x = event.getX(0);
		firstPoint.y = event.getY(0);
	}

	private void onTouchUp(MotionEvent event) {
		if (doubleTapPending) {
			if (mapGestureStatues.isEnableMapDoubleTap()) {
				if (mSceneAnimation.getOnFMAnimationListener() == null)
					mSceneAnimation.setOnFMAnimationListener(this);
				// Zooms toward 1.5 over 500 ms; the frames arrive as Double values and are handled
				// by the Double branch of updateAnimationFrame.
				mSceneAnimation.ofDouble(1.0, 1.5).setDuration(500).start();
				doubleTapPending = false;
			}
		}

	}

	private void onTouchMove(MotionEvent event) {

		int pointerCount = event.getPointerCount();
		if (pointerCount > 2)
			return;
		// These flags are cleared on every move and set again only by the thresholds below.
		scaling = false;
		rotating = false;
		tilting = false;

		currentPoint.x = event.getX(0);
		currentPoint.y = event.getY(0);

		if (firstPoint == null) {
			firstPoint = currentPoint;
			secondPoint = currentSecondPoint;
			return;
		}

		// one pointer
		if (pointerCount == 1) {
			// Panning passes the previous and current first-pointer positions to map.move; it is
			// skipped once a second finger has set dragging.
			if (mapGestureStatues.isEnableMapDrag() && !dragging) {
				synchronized (this) {
					// 平移地图
					map.move(firstPoint, currentPoint);
					map.updateMap();
				}
			}
			firstPoint.x = currentPoint.x;
			firstPoint.y = currentPoint.y;
			// A one-finger move never arms the post-gesture easing.
			gestureMoved = false;
		}
		// two pointers
		else if (pointerCount == 2) {
			currentSecondPoint.x = event.getX(1);
			currentSecondPoint.y = event.getY(1);
			float x = currentPoint.x - currentSecondPoint.x;
			float y = currentPoint.y - currentSecondPoint.y;

			// dY is the average vertical movement of the two fingers: if both move down 20 px, the
			// sum is 40 and dY is 20.
			float dY = currentPoint.y + currentSecondPoint.y - (firstPoint.y + secondPoint.y);
			dY /= 2.0f;

			// On the first move after a reset, this only seeds the distance and returns.
			if (lastDistance == 0) {
				lastDistance = Math.sqrt(x * x + y * y);
				return;
			}

			double currentDistance = Math.sqrt(x * x + y * y);

			double currentAngle = Math.atan2(y, x);

			// A zero angle re-seeds and returns, so no rotation or zoom is applied on that step.
			if (lastAngle == 0) {
				lastAngle = currentAngle;
				return;
			}
			// The step is relative to the previous event: a change in spacing from 100 to 110
			// gives scaleRatio 1.1, and rotateDelta is in radians.
			rotateDelta = (float) (currentAngle - lastAngle);
			scaleRatio = (float) (currentDistance / lastDistance);

			if (mapGestureStatues.isEnableMapRotate()) {
				// Rotation counts only when the angle step is nonzero and under one radian, and
				// the finger spacing changed by more than 1.5 px.
				if (Math.abs(rotateDelta) < 1f) {
					if (rotateDelta != 0) {
						double distance = Math.abs(currentDistance - lastDistance);
						if (distance > 1.5) {
							rotating = true;
							dragging = true;
						}
					}
				}
			}

			if (mapGestureStatues.isEnableMapScale()) {
				// Scaling needs a ratio other than 1 and a change in spacing of more than 1.5 px.
				if (Math.abs(scaleRatio) != 1) {
					double scale = Math.abs(currentDistance - lastDistance);
					if (scale > 1.5) {
						scaling = true;
						dragging = true;
					}
				}
			}
			if (mapGestureStatues.isEnableMapTilt()) {
				// Tilt is dY as a fraction of the view height times π: 20 px on an 800 px view
				// gives about 0.0785 rad. When the fingers are within 87 units scaled by device
				// density, rotation and scaling are suppressed so that a close vertical drag reads
				// as tilt.
				tiltAngle = (float) (dY / getHeight() * Math.PI);
				if (tiltAngle != 0 && Math.abs(tiltAngle) < 1) {
					tilting = true;
					if (currentDistance >= 0 && currentDistance <= 87 * FMDevice.getDeviceDensity()) {
						rotating = false;
						scaling = false;
					}
				}
			} else {
				// The same suppression applies while tilt is disabled, so close fingers moving
				// vertically neither rotate nor zoom.
				tiltAngle = (float) (dY / getHeight() * Math.PI);
				if (tiltAngle != 0 && Math.abs(tiltAngle) < 1) {
					if (currentDistance >= 0 && currentDistance <= 87 * FMDevice.getDeviceDensity()) {
						rotating = false;
						scaling = false;
					}
				}
			}

			if (mapGestureStatues.isEnableMapTilt() && tilting) {
				map.inclineBy(tiltAngle);// 角度作为弧度使用，因此值自然小数
				gestureMoved = true;
			}
			if (mapGestureStatues.isEnableMapRotate() && rotating) {
				// The map is rotated by the negated angle step.
				map.rotateBy(-rotateDelta);
				gestureMoved = true;
			}
			if (mapGestureStatues.isEnableMapScale() && scaling) {
				map.zoomBy(scaleRatio);
				gestureMoved = true;
			}
			// The map is redrawn after every two-finger move, even when no change was applied.
			map.updateMap();
			lastTilt = tiltAngle;

			// Unwraps steps across ±π: last 3.1 and current -3.1 give -6.2, which is below -π, so
			// adding 2π gives about 0.083.
			if (currentAngle < 0 && lastAngle > 0) {
				lastRotationDelta = (float) (currentAngle - lastAngle < -Math.PI ? currentAngle - lastAngle + 2 * Math.PI : currentAngle - lastAngle);
			} else if (currentAngle > 0 && lastAngle < 0) {
				lastRotationDelta = (float) (currentAngle - lastAngle > Math.PI ? currentAngle - lastAngle - 2 * Math.PI : currentAngle - lastAngle);
			} else {
				lastRotationDelta = rotateDelta;
			}

			lastScale = scaleRatio;

			// Storing the current values makes the next move's changes incremental.
			lastAngle = currentAngle;
			lastDistance = currentDistance;

			firstPoint.x = currentPoint.x;
			firstPoint.y = currentPoint.y;
			secondPoint.x = currentSecondPoint.x;
			secondPoint.y = currentSecondPoint.y;
		}
	}

	private void resetGestureAnimation() {
		// start animation after the gesture
		if (gestureMoved && animatorStatues.isEnableGestureAnimating()) {
			FMMapCoord dst = new FMMapCoord();
			dst.z = lastTilt;
			dst.y = -lastRotationDelta;
			dst.x = lastScale;
			mSceneAnimation.ofPosition(gestureOrigin, dst).start();
			gestureMoved = false;

			lastRotationDelta = 0;
			lastScale = 1;
			lastTilt = 0;

			tilting = false;
			rotating = false;
			scaling = false;
		}
	}

	protected void stopGestureAnimation() {
		if (mSceneAnimation.isAnimating())
			mSceneAnimation.stop();
	}

	@Override
	public void beforeAnimation(String name) {

	}

	@Override
	public void updateAnimationFrame(String name, Object from, Object to) {
		// There are three payload kinds: FMMapCoord from easing, FMScreenCoord from a fling, and
		// Double from the double-tap zoom. Each is gated by the same switch that gates the live
		// gesture.
		if (to instanceof FMMapCoord) {
			FMMapCoord fromCoord = (FMMapCoord) from;
			FMMapCoord toCoord = (FMMapCoord) to;
			if (mapGestureStatues.isEnableMapScale()) {
				double scaleH = toCoord.x / fromCoord.x;
				map.zoomBy((float) scaleH);
			}
			if (mapGestureStatues.isEnableMapRotate()) {
				double rotateH = toCoord.y - fromCoord.y;
				map.rotateBy((float) rotateH);
			}
			if (mapGestureStatues.isEnableMapTilt()) {
				double tenH = toCoord.z - fromCoord.z;
				map.inclineBy((float) tenH);
			}
		} else if (to instanceof FMScreenCoord) {
			if (mapGestureStatues.isEnableMapDrag()) {
				FMScreenCoord fromCoord = (FMScreenCoord) from;
				FMScreenCoord toCoord = (FMScreenCoord) to;
				map.move(fromCoord, toCoord);
			}
		} else if (to instanceof Double) {
			if (mapGestureStatues.isEnableMapScale()) {
				double scaleH = ((Double) to / (Double) from);
				map.zoomBy((float) scaleH);

			}
		}
		// The map is redrawn after every frame, even when every switch is off.
		map.updateMap();
	}

	@Override
	public void afterAnimation(String name) {

	}

	/**
	 * FMGestureListener实现了OnGestureListener,
	 * OnDoubleTapListener接口实现手势事件的监听
	 */
	protected class FMGestureListener implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

		private final FMMapCoord flingStart = new FMMapCoord();
		private final FMMapCoord flingEnd = new FMMapCoord();

		/**
		 * 单击手势
		 */
		private boolean singleTapHandled = false;
		/**
		 * 双击手势
		 */
		private boolean doubleTapHandled = false;
		/**
		 * 长按手势
		 */
		private boolean longPressHandled = false;
		/**
		 * 滑动手势
		 */
		private boolean scrollActive = false;

		/**
		 * 双击手势
		 * 
		 */
		@Override
		public boolean onDoubleTap(MotionEvent event) {

			/*
			 * 此处根据地图响应手势的开关状态来确定图层手势开关
			 */
			doubleTapHandled = false;
			// A miss leaves the map double-tap to run; a compass hit consumes the tap and clears
			// the pending zoom; any other hit leaves doubleTapHandled false, so the map zoom still
			// happens.
			if(MapView.this.layerStatues.isDoubleTapEnabled()) {
				Object obj = map.pick(event.getX(), event.getY());
				if (obj == null) {
					doubleTapHandled = false;
					doubleTapPending = true;
				} else {
					if (obj instanceof FMCompass) {
						doubleTapPending = false;
						doubleTapHandled = true;
					}
				}
			}
			if (!doubleTapHandled) {
				// 执行双击的响应函数
				MapView.this.onGesture(FMGesture.DOUBLETAP, null, event, null, 0, 0, 0, 0);
			}

			return false;
		}

		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent event) {

			// A compass hit calls the compass listener. Any other hit is treated as an FMNode,
			// given the map and dispatched; if nothing handles it, the map click runs.
			if (MapView.this.layerStatues.isSingleTapEnabled()) {
				Object obj = map.pick(event.getX(), event.getY());
				if (obj == null) {
					// No understandible objects are hit.
					singleTapHandled = false;
				} else {
					singleTapHandled = false;
					if (obj instanceof FMCompass) {
						// On north mark hit.
						singleTapHandled = true;
						if (map.getOnFMCompassListener() != null) {
							map.getOnFMCompassListener().onCompassClick();
						}
					} else {
						FMNode node = (FMNode) obj;
						node.setFMMap(map);
						if (map.dispatchGesture(FMGesture.SINGLETAP, node, event, null,
								0, 0, 0, 0)) {
							singleTapHandled = true;
						}
					}
				}
			} else {
				singleTapHandled = false;
			}
			if (!singleTapHandled) {
				MapView.this.onGesture(FMGesture.SINGLETAP, null, event, null, 0, 0, 0, 0);
			}
			// Reset so that the next tap starts unhandled.
			singleTapHandled = false;
			return true;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		/**
		 * 滑动手势
		 * 
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX2Fling, float velocityY2Fling) {

			// The fling is forwarded only when layer fling is enabled; onGesture further requires
			// map swipe to be enabled and swipeReady to be set.
			if (MapView.this.layerStatues.isFlingEnabled()) {
				flingStart.x = e1.getX();
				flingStart.y = e1.getY();
				flingEnd.x = e2.getX();
				flingEnd.y = e2.getY();
				MapView.this.onGesture(FMGesture.SWIPE, null, e1, e2, 0, 0, velocityX2Fling, velocityY2Fling);
			}
			return true;
		}

		/**
		 * 长按手势
		 * 
		 */
		@Override
		public void onLongPress(MotionEvent event) {

			if (MapView.this.layerStatues.isLongPressEnabled()) {
				Object obj = map.pick(event.getX(), event.getY());
				if (obj == null) {
					// No understandible objects are hit.
					longPressHandled = false;
				} else {
					// Unlike a single tap, a long press on the compass falls through to the map
					// long-press listener.
					if (obj instanceof FMCompass) {
						longPressHandled = false;
					} else {
						FMNode node = (FMNode) obj;
						node.setFMMap(map);
						if (map.dispatchGesture(FMGesture.LONGPRESS, node, event, null,
								0, 0, 0, 0)) {
							longPressHandled = true;
						}
					}
				}
			} else {
				longPressHandled = false;
			}
			if (!longPressHandled) {
				MapView.this.onGesture(FMGesture.LONGPRESS, null, event, null, 0, 0, 0, 0);
			}
			longPressHandled = false;

		}

		@Override
		public boolean onScroll(MotionEvent me1, MotionEvent me2, float distanceX2Scroll, float distanceY2Scroll) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return true;
		}

	}
}
