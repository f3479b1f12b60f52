package com.norbetor.android.map.animator;

import com.norbetor.android.utils.FMLog;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FMAnimation {
	protected OnFMAnimationListener mListener;
	protected FMInterpolator mInterpolator;
	protected TimerTask mTask;
	protected String mName;
	/**
	 * Default length of one pass in milliseconds when no duration is set.
	 */
	protected long mDuration = 800;
	protected long mStartOffset = 0;
	protected long mStartTime = 0;
    protected long mGoingTime = 0;
	/**
	 * Subclasses read 0 as one pass, a positive count as that many extra passes, and -1 as
	 * repeating without end.
	 */
	protected int mRepeatCount = 0;
	protected FMAnimationRepeatMode mRepeatMode = FMAnimationRepeatMode.RESTART;
	/**
	 * Atomic because the timer task reads it in update() while start() and stop() are called from
	 * other threads.
	 */
	protected AtomicBoolean mAnimating=new AtomicBoolean(false);
	/**
	 * ofFlying scales the second coordinate by this factor, so 500 becomes 50.
	 */
	protected static final float FlyingFactor = 0.1f;

    public enum FMAnimationRepeatMode
    {
        RESTART,
        REVERSE,
        INFINITE,
    }
    
    public FMAnimation(String name) {
		mName = name;
		// Linear interpolation unless an interpolator is set.
		mInterpolator = new FMLinearInterpolator();
	}
    
    
    
    /**
	 * 获取动画参数插值器
	 * @return 动画参数插值器
	 */
	public final FMInterpolator getInterpolator() {
		return mInterpolator;
	}
	
	/**
	 * 获取动画名
	 * @return 动画名
	 */
	public final String getName() {
		return mName;
	}
	
	/**
	 * 获取动画事件监听器
	 * @return 动画事件监听器
	 */
	public final OnFMAnimationListener getOnFMAnimationListener() {
		return mListener;
	}
	
	/**
	 * 获取动画的当前状态 
	 */
	public final boolean isAnimating() {
		return mAnimating.get();
	}
	
	/**
	 * 设置动画参数插值器
	 * @param interpolator {@link com.norbetor.android.map.animator.FMInterpolator}
	 * @return See {@link FMAnimation}
	 */
	public final FMAnimation setInterpolator(FMInterpolator interpolator) {
		mInterpolator = interpolator;
		return this;
	}
	
	/**
	 * 设置动画监听事件
	 * @param listener 动画事件 {@link OnFMAnimationListener}
	 */
	public final void setOnFMAnimationListener(OnFMAnimationListener listener) {
		mListener = listener;
	}
	
	/**
	 * 设置插值器
	 * @param clazz (FMInterpolator) 插值器类型
	 * @return See {@link FMAnimation}
	 */
	public final FMAnimation setInterpolator(Class<? extends FMInterpolator> clazz) {
		try {
			// The class needs an accessible no-argument constructor. On failure the error is
			// logged, the previous interpolator is kept, and the chain still returns this.
			mInterpolator = (FMInterpolator)Class.forName(clazz.getName()).newInstance();
		} catch (InstantiationException e) {
			FMLog.le("FMAnimation#setInterpolator", e.getMessage());
		} catch (IllegalAccessException e) {
			FMLog.le("FMAnimation#setInterpolator", e.getMessage());
		} catch (ClassNotFoundException e) {
			FMLog.le("FMAnimation#setInterpolator", e.getMessage());
		}
		return this;
	}
	
	/**
	 * 开启动画
	 */
	public abstract void start();
	
	/**
	 * 关闭动画
	 */
	public abstract void stop();
	
	/**
	 * 更新动画
	 */
	protected abstract void update();
	
	/**
	 * 销毁动画数据，释放资源
	 */
	protected void destroy() {
		
	}
	
	/**
	 * 动画状态变化监听器
	 */
	public interface OnFMAnimationListener {
		/**
		 * 动画开始前的事件
		 * @param name 动画名
		 */
		void beforeAnimation(String name);
		/**
		 * 动画结束后的事件
		 * @param name 动画名
		 */
		void afterAnimation(String name);
		
		/**
		 * 动画刷新事件，每帧触发一次本函数
		 * @param name 动画名
		 * @param param1 结对变量，Double -&gt; Double {@link FMMapCoord} -&gt; {@link FMMapCoord} {@link FMScreenCoord} -&gt; {@link FMScreenCoord}
		 * @param param2 结对变量，Double -&gt; Double {@link FMMapCoord} -&gt; {@link FMMapCoord} {@link FMScreenCoord} -&gt; {@link FMScreenCoord}
		 */
		void updateAnimationFrame(String name, Object param1, Object param2);
	}
}
