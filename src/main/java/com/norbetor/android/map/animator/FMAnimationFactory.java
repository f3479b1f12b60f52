package com.norbetor.android.map.animator;

import java.util.HashMap;
import java.util.Set;

/**
 * 动画工厂类
 */
public class FMAnimationFactory {
	/**
	 * Keyed by animation name, so each name maps to at most one animation.
	 */
	private HashMap<String,FMValueAnimation> animations;
	
	FMAnimationFactory() {
		animations = new HashMap<String, FMValueAnimation>();
	}
	
	private static volatile FMAnimationFactory instance = null;
	
	/**
	 * 获取动画工厂单件
	 * @return 动画工厂类 {@link FMAnimationFactory}
	 */
	public static FMAnimationFactory getFactory() {
		if (instance == null) {
			synchronized (FMAnimationFactory.class) {
				if (instance == null) {
					instance = new FMAnimationFactory();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 移除所有动画
	 */
	public void clear() {
		// Each animation is destroyed before the map is emptied, so running ones stop and lose
		// their listeners.
		for (FMValueAnimation animation : animations.values()) {
			animation.destroy();
		}
		animations.clear();
	}
	
	/**
	 * 创建动画
	 * @param name (String) 动画名
	 * @return See {@link FMValueAnimation}
	 */
	public FMValueAnimation createFMValueAnimation(String name) {
		// An existing name returns the same instance with its earlier settings instead of a new
		// one.
		if (!animations.containsKey(name)) {
			FMValueAnimation fa = new FMValueAnimation(name);
			animations.put(name, fa);
		}
		return animations.get(name);
	}
	
	/**
	 * 移除某个动画
	 * @param name (String) 动画名
	 * @return (boolean) 删除是否成功
	 */
	public boolean destroyFMValueAnimation(String name) {
		FMValueAnimation fa = animations.remove(name);
		// An unknown name destroys nothing and reports false.
		if (fa == null) {
			return false;
		} else {
			fa.destroy();
			return true;
		}
	}
	
	/**
	 * 依靠动画名获取动画
	 * @param name (String) 动画名
	 * @return FMValueAnimation
	 */
	public FMValueAnimation getFMValueAnimation(String name) {
		return animations.get(name);
	}
	
	/**
	 * 获取当前所有动画的集合
	 * @return (Set&lt;String&gt;)动画名集合
	 */
	public Set<String> visitNames() {
		// This is a live view of the map keys, so it changes as animations are created or removed.
		return animations.keySet();
	}
}
