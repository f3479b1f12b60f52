/*
 * Tweens between two doubles, map coordinates or screen coordinates over mDuration ms. With
 * ofFlying it instead moves a screen point from a start position at a velocity. An of* method
 * picks the value type, and start() schedules update() every 24 ms on the shared AnimationTimer.
 * Each tick computes the frame on the timer thread and posts it to an Android Handler. The handler
 * passes the previous and the current value to updateAnimationFrame, and calls afterAnimation
 * after stop(). FMAnimationFactory creates instances and keeps them by name.
 */
package com.norbetor.android.map.animator;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.geometry.FMScreenCoord;

import java.util.TimerTask;

public final class FMValueAnimation extends FMAnimation {
	private FMMapCoord mapCoord;
	private FMScreenCoord screenCoord;
	private FMMapCoord lastMapCoord;
	private FMScreenCoord lastScreenCoord;
	private double lastDouble;
	private Object[] values;
	private Class valueType;
	/**
	 * This is the previous tick's elapsed time. Finding it already at mDuration is what ends a
	 * pass.
	 */
	private long lastGoingTime=0;
	private boolean flying;
	
	FMValueAnimation(String name) {
		super(name);
		mapCoord = new FMMapCoord();
		screenCoord = new FMScreenCoord();
		lastMapCoord = null;
		lastScreenCoord = null;
		lastDouble = 0;
	}

	/**
	 * Seeds the previous value that the first frame of a pass reports with the start value.
	 */
	private void loadValues() {
		if (valueType == Double.class) {
			lastDouble = (Double)values[0];
		} else if (valueType == FMScreenCoord.class) {
			lastScreenCoord = (FMScreenCoord)values[0];
		} else {
			lastMapCoord = (FMMapCoord)values[0];
		}
	}
	
	@Override
	protected void destroy() {
		stop();
		// afterAnimation arrives later through the handler, so when that message is handled after
		// this line no listener is called.
		mListener = null;
	}
	
	public FMValueAnimation ofDouble(double from, double to) {
		flying = false;
		valueType = Double.class;
		values = new Object[] { from, to };
		return this;
	}
	
	public FMValueAnimation ofFlying(FMScreenCoord ca, FMScreenCoord cb) {
		flying = true;
		valueType = FMScreenCoord.class;
		// Scales cb in place, which changes the caller's object: (500, -200) becomes (50, -20).
		cb.x = cb.x * FlyingFactor;
		cb.y = cb.y * FlyingFactor;
		this.values = new Object[] { ca, cb };
		return this;
	}

	public FMValueAnimation ofPosition(FMMapCoord ca, FMMapCoord cb) {
		flying = false;
		valueType = FMMapCoord.class;
		values = new Object[] { ca, cb };
		return this;
	}
	
	public FMValueAnimation ofPosition(FMScreenCoord ca, FMScreenCoord cb) {
		flying = false;
		valueType = FMScreenCoord.class;
		values = new Object[] { ca, cb };
		return this;
	}

	private void dispatchFrame() {
		if (mListener == null) {
			return;
		}
		
		if (valueType.equals(FMMapCoord.class)) {
			animatePosition();
		} else if (valueType.equals(FMScreenCoord.class)) {
			animateScreen();
		} else {
			animateDouble();
		}
	}
	
	public FMValueAnimation setDuration(long duration) {
		mDuration = duration;
		return this;
	}

	public FMValueAnimation setRepeatCount(int repeatCount) {
		// update() treats -1 as endless repeating.
		if (repeatCount < 0) {
			mRepeatCount = -1;
		} else {
			mRepeatCount = repeatCount;
		}
		return this;
	}

	public FMValueAnimation setRepeatMode(FMAnimationRepeatMode mode) {
		// onRepeat() reverses only for REVERSE, so INFINITE replays forward. A later
		// setRepeatCount() can overwrite the -1.
		if (mode == FMAnimationRepeatMode.INFINITE) {
			mRepeatCount = -1;
		}
		mRepeatMode = mode;
		return this;
	}

	public FMValueAnimation setStartDelay(long delay) {
		mStartOffset = delay;
		return this;
	}

	@Override
	public void start() {

		if (isAnimating()) {
			return;
		}

		if (values == null || values.length == 0) {
			return;
		}
		
		loadValues();

		mTask=new TimerTask() {
			
			@Override
			public void run() {
				update();
				
			}
		};
		
		// Left at 0 so that the first tick stamps the time and the start delay is not counted.
		mStartTime = 0;
		mAnimating.set(true);
		AnimationTimer.getTimer().scheduleAtFixedRate(mTask, mStartOffset, 24);
		if (mListener != null) {
			mListener.beforeAnimation(mName);
		}
	}

	@Override
	public void stop() {
		if (!isAnimating()) {
			return;
		}

		mAnimating.set(false);

		if (mTask!=null) {
			mTask.cancel();
			AnimationTimer.getTimer().purge();
			mTask=null;
		}
		// Frame messages still queued are skipped in the handler because isAnimating() is now
		// false.
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void update() {
		if (!isAnimating()) {
			return;
		}
		
		if (mStartTime == 0) {
			mStartTime = System.currentTimeMillis();
		}

		mGoingTime = System.currentTimeMillis() - mStartTime;
		if (mGoingTime < 3) {
			//至少3ms
			mGoingTime = 3;
		}
		// With mDuration 800, a tick at 816 ms is clamped to 800 so the end value is sent. The
		// next tick sees lastGoingTime 800 and repeats or stops without a frame.
		if (mGoingTime >= mDuration) {
			if (lastGoingTime >= mDuration) {
				if (mRepeatCount > 0) {
					--mRepeatCount;
					onRepeat();
				} else if (mRepeatCount == -1) {
					onRepeat();
				} else {
					stop();
				}
				return;
			} else {
				mGoingTime = mDuration;
			}
		}

		if (values.length == 2) {
			dispatchFrame();
		}

		lastGoingTime = mGoingTime;
	}
	
	private void animatePosition() {
		FMMapCoord a = (FMMapCoord) values[0];
		FMMapCoord b = (FMMapCoord) values[1];
		if (mapCoord == null || a == null || b == null) {
			return;
		}

		mapCoord.x = mInterpolator.getInterpolatedValue(mGoingTime, a.x, b.x
				- a.x, mDuration);
		mapCoord.y = mInterpolator.getInterpolatedValue(mGoingTime, a.y, b.y
				- a.y, mDuration);
		mapCoord.z = mInterpolator.getInterpolatedValue(mGoingTime, a.z, b.z
				- a.z, mDuration);

		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.obj = mapCoord.clone();
		handler.sendMessage(msg);
	}
	
	private void animateScreen() {
		FMScreenCoord a = (FMScreenCoord) values[0];
		FMScreenCoord b = (FMScreenCoord) values[1];
		if (flying) {
			// Here b is a velocity. v comes from the interpolator with begin -b and change 0, then
			// negated, and x = a.x + v * t / 1000. For example, v 50 after 400 ms gives a.x + 20.
			double vx = mInterpolator.getInterpolatedValue(mGoingTime, 
					-b.x, 0, mDuration);
			double vy = mInterpolator.getInterpolatedValue(mGoingTime, 
					-b.y, 0, mDuration);
			vx = -vx;
			vy = -vy;
			screenCoord.x = (float)(a.x + vx * mGoingTime / 1000);
			screenCoord.y = (float)(a.y + vy * mGoingTime / 1000);
		} else {
			screenCoord.x = (float)mInterpolator.getInterpolatedValue(mGoingTime, a.x, b.x
					- a.x, mDuration);
			screenCoord.y = (float)mInterpolator.getInterpolatedValue(mGoingTime, a.y, b.y
					- a.y, mDuration);
		}
		
		Message msg = handler.obtainMessage();
		msg.what = 2;
		msg.obj = screenCoord.clone();
		handler.sendMessage(msg);
	}
	
	private void animateDouble() {
		double a = (Double) values[0];
		double b = (Double) values[1];

		double value = mInterpolator
				.getInterpolatedValue(mGoingTime, a, b - a, mDuration);

		Message msg = handler.obtainMessage();
		msg.what = 3;
		msg.obj = value;
		handler.sendMessage(msg);
	}

	private void onRepeat() {
		mStartTime = System.currentTimeMillis();
		// Swapping keeps the previous value continuous, because the old end is the new start.
		// Other modes reset it to the start with loadValues().
		if (mRepeatMode == FMAnimationRepeatMode.REVERSE) {
			if (values.length <= 2) {
				Object tmp = values[0];
				values[0] = values[1];
				values[1] = tmp;
			}
		} else if (values.length <= 2) {
			loadValues();
		}
	}
	
	/**
	 * Built during construction, the no-argument Handler binds to that thread's Looper, so
	 * listeners run there. what 0 ends the animation, and 1 to 3 are map, screen and double
	 * frames. Each frame reports last and new, then stores new as last.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (mListener != null) {
					mListener.afterAnimation(mName);
				}
				break;
			case 1:
				if (mListener != null && isAnimating()) {
					mListener.updateAnimationFrame(
							mName, lastMapCoord.clone(), ((FMMapCoord) msg.obj).clone());
					lastMapCoord = ((FMMapCoord) msg.obj).clone();
				}
				break;
			case 2:
				if (mListener != null && isAnimating()) {
					mListener.updateAnimationFrame(mName,
						lastScreenCoord.clone(), ((FMScreenCoord) msg.obj).clone());
					lastScreenCoord = ((FMScreenCoord) msg.obj).clone();
				}
				break;
			case 3:
				// The double travels in the message, as do copies of the coordinate frames.
				double value = (Double)msg.obj;
				if (mListener != null && isAnimating()) {
					mListener.updateAnimationFrame(mName,
					lastDouble, value);
					lastDouble = value;
				}
				break;
			}
		}
	};
}
