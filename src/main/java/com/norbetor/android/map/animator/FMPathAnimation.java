/*
 * Moves a map coordinate along the polyline in coords at a fixed speed, and eases a value taken
 * from values alongside it. start() sets up the first segment and schedules update() on the shared
 * AnimationTimer every 30 ms. Each tick interpolates within the current segment. When the
 * segment's time is used up, the tick steps index by direction to the next segment. Once index
 * leaves either end, advanceSegment() restarts, turns back or stops. Frames go to
 * OnFMPathAnimationUpdateListener from the timer task, and start/stop notify the base listener.
 */
package com.norbetor.android.map.animator;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;
import java.util.TimerTask;

final class FMPathAnimation extends FMAnimation {
	private ArrayList<FMMapCoord> coords;
	private FMMapCoord position;
	/**
	 * normalizeAngleDelta treats these as degrees. Reverse travel reads values[lastIndex] and a
	 * restart reads values[1], so there should be one entry per coord.
	 */
	private double[] values;
	/**
	 * Distance units per second. A segment's mDuration is its length / speed * 1000 ms, so length
	 * 40 at speed 10 gives 4000 ms.
	 */
	private float speed;
	private int index;
	private int direction;
	private int lastIndex;
	private double deltaX;
	private double deltaY;
	private double deltaValue;
	private FMMapCoord startCoord;
	private FMMapCoord endCoord;
	private double startValue;
	private double endValue;
	/**
	 * This is the start of the current segment, not of the whole path. When it is 0, the next
	 * update() stamps it, so mStartOffset is not charged to the first segment.
	 */
	private long lastUpdateTime;
	
	public interface OnFMPathAnimationUpdateListener {
		void update(FMMapCoord coord, float ta);
	}

	protected FMPathAnimation(ArrayList<FMMapCoord> coords, double[] values, float speed,
			OnFMPathAnimationUpdateListener updateListener) {
		super(null);
		this.coords = coords;
		this.values = values;
		this.speed = speed;
		this.updateListener = updateListener;
		position = new FMMapCoord();
	}
	
	/**
	 * Builds the segment from coords[index] to coords[index + direction], with the value going
	 * from values[index] to values[index + direction]. Callers must set index and direction first.
	 */
	private void prepareSegment() {
		startCoord = coords.get(index);
		endCoord = coords.get(index + direction);
		
		startValue = values[index];
		endValue = values[index + direction];
		//两点之间的距离
		mDuration = (long)(calcSegmentLength() / speed * 1000);
		deltaX = endCoord.x - startCoord.x;
		deltaY = endCoord.y - startCoord.y;
		deltaValue = endValue - startValue;
		deltaValue = normalizeAngleDelta(deltaValue);
		
		lastUpdateTime = System.currentTimeMillis();
	}

	private void resetToFirstSegment() {
		index = 0;
		startCoord = coords.get(index);
		endCoord = coords.get(index + 1);
		
		startValue = values[index];
		endValue = values[index + 1];
		mDuration = (long)(calcSegmentLength() / speed * 1000);
		deltaX = endCoord.x - startCoord.x;
		deltaY = endCoord.y - startCoord.y;
		deltaValue = endValue - startValue;
		deltaValue = normalizeAngleDelta(deltaValue);
		
		lastUpdateTime = System.currentTimeMillis();
	}
	
	/**
	 * Uses the larger of |dx| and |dy| rather than the straight-line distance, so (0,0) to (30,40)
	 * measures 40.
	 */
	private double calcSegmentLength() {
		double deltaX = Math.abs(endCoord.x - startCoord.x);
		double deltaY = Math.abs(endCoord.y - startCoord.y);
		return deltaX > deltaY ? deltaX : deltaY;
	}
	
	/**
	 * Returns true when index has left 0..lastIndex and this tick only handled the boundary.
	 * RESTART, with count left or -1, begins again at point 0. Any other mode turns around at that
	 * end. A count of 0 stops.
	 */
	private boolean advanceSegment() {
		if (index > lastIndex) {
			if (mRepeatMode == FMAnimationRepeatMode.RESTART) {
				direction = 1; 
				if (mRepeatCount > 0) {
					--mRepeatCount;
					resetToFirstSegment();
				} else if (mRepeatCount == -1) {
					resetToFirstSegment();
				} else {
					stop();
				}
			} else {
				direction = -1;
				if (mRepeatCount > 0) {
					--mRepeatCount;
					index = lastIndex;
					prepareSegment();
				} else if (mRepeatCount == -1) {
					index = lastIndex;
					prepareSegment();
				} else {
					stop();
				}
			}
			
			return true;
		} else if (index < 0) {
			if (mRepeatMode == FMAnimationRepeatMode.RESTART) {
				direction = 1; 
				if (mRepeatCount > 0) {
					--mRepeatCount;
					resetToFirstSegment();
				} else if (mRepeatCount == -1) {
					resetToFirstSegment();
				} else {
					stop();
				}
			} else {
				direction = 1;
				if (mRepeatCount > 0) {
					--mRepeatCount;
					index = 0;
					prepareSegment();
				} else if (mRepeatCount == -1) {
					index = 0;
					prepareSegment();
				} else {
					stop();
				}
			}
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public void destroy() {
		// Also empties the coordinate list passed to the constructor, which is held by reference.
		stop();
		values = new double[0];
		coords.clear();
	}

	@Override
	public void start() {
		if (mAnimating.get()) {
			//如果已经在执行动画，直接返回
			return;
		}
		
		lastUpdateTime=0;
		index = 0;
		direction = 1;
		// With fewer than two points or no values, nothing is scheduled and mAnimating stays
		// false.
		if (coords.size() < 2 || values.length == 0) {
			return;
		}
		
		lastIndex = coords.size() - 1;
		
		startCoord = coords.get(index);
		endCoord = coords.get(index + 1);
		// The first segment eases the value from 0 up to values[0].
		startValue = 0;
		endValue = values[index];
		//两点之间的距离
		mDuration = (long)(calcSegmentLength() / speed * 1000);
		FMLog.le("FMPathAnimation", "mDuration: " + mDuration);
		deltaX = endCoord.x - startCoord.x;
		deltaY = endCoord.y - startCoord.y;
		deltaValue = endValue - startValue;
		deltaValue = normalizeAngleDelta(deltaValue);
		mTask=new TimerTask() {
			@Override
			public void run() {
				update();
			}
		};
		
		mAnimating.set(true);
		AnimationTimer.getTimer().scheduleAtFixedRate(mTask, mStartOffset, 30);
		if (getOnFMAnimationListener()!=null) {
			getOnFMAnimationListener().beforeAnimation(mName);
		}
	}

	@Override
	public void stop() {
		mAnimating.set(false);
		
		lastUpdateTime=0;
		lastIndex = 0;
		index = 0;
		direction = 1;
		if (mTask!=null) {
			mTask.cancel();
			AnimationTimer.getTimer().purge();
			mTask=null;
		}
		// When advanceSegment() calls stop(), afterAnimation runs on the timer thread. It is also
		// called when the animation was not running.
		if (getOnFMAnimationListener()!=null) {
			getOnFMAnimationListener().afterAnimation(mName);
		}
	}

	@Override
	protected void update() {
		if (!isAnimating()) {
			return;
		}
		if (lastUpdateTime == 0) {
			lastUpdateTime = System.currentTimeMillis();
		}
		long usedTime = System.currentTimeMillis() - lastUpdateTime;
		//利用用时计算当前位置
		if (advanceSegment()) {
			return;
		}
		// A finished segment only sets up the next one on this tick and sends no frame. The new
		// clock starts now, so the overshoot is dropped.
		if (usedTime > mDuration) {
			//本段花时过多
			startValue = values[index];
			// With 3 points (lastIndex 2), finishing segment 0 leaves index 1, and segment 1→2
			// follows. Finishing that leaves index 2, which is bumped to 3.
			index += direction;
			// At either end no segment is left. The index steps past the end, so advanceSegment()
			// handles the boundary on the next tick instead of replaying the last segment.
			if (index >= lastIndex && direction > 0 || index <= 0
					&& direction < 0) {
				index += direction;
				lastUpdateTime = System.currentTimeMillis();
				return;
			}
			endValue = values[index];
			startCoord = coords.get(index);
			endCoord = coords.get(index + direction);
			
			//两点之间的距离
			mDuration = (long)(calcSegmentLength() / speed * 1000);
			FMLog.le("FMPathAnimation", "mDuration: " + mDuration);
			
			deltaX = endCoord.x - startCoord.x;
			deltaY = endCoord.y - startCoord.y;
			deltaValue = endValue - startValue;
			deltaValue = normalizeAngleDelta(deltaValue);
			lastUpdateTime = System.currentTimeMillis();
			return;
		} else {
			position.x = mInterpolator.getInterpolatedValue(usedTime,
					startCoord.x, deltaX, mDuration);
			position.y = mInterpolator.getInterpolatedValue(usedTime,
					startCoord.y, deltaY, mDuration);
			float ta = (float) mInterpolator.getInterpolatedValue(usedTime,
					startValue, deltaValue, mDuration);
			if (direction < 0) {
				ta = -ta;
			}
			
			if (updateListener != null) {
				updateListener.update(position, ta);
			}
		}
	}
	
	/**
	 * Shifts one endpoint by 360 so the value turns the short way. Start 350 and end 10 give a
	 * delta of -340, so startValue becomes -10 and the delta 20. Start 10 and end 350 make
	 * endValue -10 and the delta -20.
	 */
	private double normalizeAngleDelta(double deltaValue) {
		if (startValue > 180 && deltaValue < -180) {
			startValue -= 360;
			deltaValue = endValue - startValue;
		}

		if (startValue < 180 && deltaValue > 180) {
			endValue -= 360;
			deltaValue = endValue - startValue;
		}

		return deltaValue;
	}
	
	private OnFMPathAnimationUpdateListener updateListener;
}
