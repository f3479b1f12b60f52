/*
 * A collapsible button menu: a fixed menu button toggles a set of item buttons between hidden and
 * shown, and the view resizes and lays them out along one of four directions. Clicking the menu
 * button runs toggle, whose expand and collapse branches flip the visibility of every child after
 * the first, update the button's selected look and notify the menu listener. onMeasure sizes the
 * view to just the menu button while collapsed and to the full row or column while expanded.
 * onLayout pins the menu button to an edge and stacks the visible items away from it with
 * density-scaled spacing.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;

/**
 * Index 0 is the menu button, because both constructors add it before anything else; collapse,
 * expand and onMeasure rely on that position.
 */
class FMButtonMenuComponent extends ViewGroup {
	public static final int EXPAND_DOWN = 0;
	public static final int EXPAND_UP = 1;
	public static final int EXPAND_LEFT = 2;
	public static final int EXPAND_RIGHT = 3;

	/** 扩展方向 */
	public enum FMExpandDirection {
	}

	/**
	 * Holds one of the EXPAND_ constants; any other value makes onLayout place nothing, and while
	 * expanded onMeasure then reports 0 by 0.
	 */
	private int mExpandDirection = EXPAND_DOWN;
	/**
	 * Spacing in density-independent units; onLayout and onMeasure multiply it by the device
	 * density, so 5 at density 2 gives 10 pixels.
	 */
	private int mButtonSpacing = 5;
	private boolean mIsExpanded;
	private OnFMButtonMenuListener mListener;
	private FMImageButton mMenuButton;
	private OnFMButtonItemListener mItemListener;
	/** 监听item是否已设置 */
	private boolean mIsMonitorItem = false;

	FMButtonMenuComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		createMenuButton(context);
	}

	FMButtonMenuComponent(Context context) {
		super(context);
		createMenuButton(context);
	}

	public void addFMButton(FMImageButton b) {
		if (b != mMenuButton) {
			// Items start hidden so the menu opens collapsed, while the menu button stays visible.
			b.setVisibility(GONE);
		}
		addView(b);
	}

	private void collapse() {
		if (mIsExpanded) {
			mIsExpanded = false;
			mMenuButton.setSelected(false);
			int count = getChildCount();
			// skip first one
			for (int i = 1; i < count; ++i) {
				View child = getChildAt(i);
				child.setVisibility(View.GONE);
			}
			if (mListener != null) {
				mListener.onMenuCollapsed();
			}
		}
	}

	private void createMenuButton(Context context) {
		mMenuButton = new FMImageButton(context);
		addFMButton(mMenuButton);
		// 默认大小为42
		mMenuButton.setSize(42);
		mMenuButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				toggle();
			}
		});
		// If either icon cannot be loaded the exception is swallowed and construction carries on.
		try {
			mMenuButton.setButtonEffectResource(FMMapSDK
					.getFMResourceManager().getDrawable("pic/menu_normal.png"),
					FMMapSDK.getFMResourceManager().getDrawable(
							"pic/menu_press.png"));
		} catch (Exception e) {

		}
		mMenuButton.setSelected(false);
	}

	private void expand() {
		if (!mIsExpanded) {
			mIsExpanded = true;
			mMenuButton.setSelected(true);
			int count = getChildCount();
			// skip first one
			for (int i = 1; i < count; ++i) {
				View child = getChildAt(i);
				child.setVisibility(View.VISIBLE);
				// Click forwarders are attached only on the first expand that has at least one
				// item, and they replace any click listener an item already had; items added after
				// that expand get no forwarder.
				if (!mIsMonitorItem) {
					child.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mItemListener != null) {
								mItemListener.onFMButtonClick(v);
							}
						}
					});
				}
			}
			if (count > 1) {
				mIsMonitorItem = true;
			}
			if (mListener != null) {
				mListener.onMenuExpanded();
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int buttonSpacing = (int) (mButtonSpacing * FMDevice.getDeviceDensity());

		if (mExpandDirection == EXPAND_DOWN || mExpandDirection == EXPAND_UP) {
			final boolean expandUp = mExpandDirection == EXPAND_UP;
			// Children centered horizontally on the menu button
			final int menuX = (r - l) - mMenuButton.getMeasuredWidth();
			final int menuY = expandUp ? (b - t) - mMenuButton.getMeasuredHeight() : 0;
			mMenuButton.layout(menuX, menuY, menuX
					+ mMenuButton.getMeasuredWidth(),
					menuY + mMenuButton.getMeasuredHeight());

			// When expanding up, y tracks the bottom edge of the next item, so its height is
			// subtracted before layout; when expanding down, y is the item's top edge.
			int y = expandUp ? menuY - buttonSpacing
					: menuY + mMenuButton.getMeasuredHeight() + buttonSpacing;
			for (int i = 0; i < count; ++i) {
				View child = getChildAt(i);
				if (child == mMenuButton || child.getVisibility() == GONE) {
					continue;
				}

				// Centres the item on the menu button: a 42-pixel button and a 30-pixel item give
				// childX = menuX + 6.
				final int childX = menuX
						+ (mMenuButton.getMeasuredWidth() - child
								.getMeasuredWidth()) / 2;

				if (expandUp) {
					y -= child.getMeasuredHeight();
				}

				child.layout(childX, y, childX + child.getMeasuredWidth(), y
						+ child.getMeasuredHeight());

				if (expandUp) {
					y -= buttonSpacing;
				} else {
					y += child.getMeasuredHeight() + buttonSpacing;
				}
			}

		} else if (mExpandDirection == EXPAND_LEFT
				|| mExpandDirection == EXPAND_RIGHT) {
			final boolean expandLeft = mExpandDirection == EXPAND_LEFT;

			// Children centered vertically on the menu button
			final int menuX = expandLeft ? (r - l) - mMenuButton.getMeasuredWidth() : 0;
			final int menuY = (b - t) - mMenuButton.getMeasuredHeight();
			mMenuButton.layout(menuX, menuY, menuX
					+ mMenuButton.getMeasuredWidth(),
					menuY + mMenuButton.getMeasuredHeight());

			int x = expandLeft ? menuX - buttonSpacing
					: menuX + mMenuButton.getMeasuredWidth() + buttonSpacing;
			for (int i = 0; i < count; ++i) {
				View child = getChildAt(i);
				if (child == mMenuButton || child.getVisibility() == GONE) {
					continue;
				}

				final int childY = menuY
						+ (mMenuButton.getMeasuredHeight() - child
								.getMeasuredHeight()) / 2;

				if (expandLeft) {
					x -= child.getMeasuredWidth();
				}

				child.layout(x, childY, x + child.getMeasuredWidth(), childY
						+ child.getMeasuredHeight());

				if (expandLeft) {
					x -= buttonSpacing;
				} else {
					x += child.getMeasuredWidth() + buttonSpacing;
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = 0;
		int h = 0;
		int count = getChildCount();
		int buttonSpacing = (int) (mButtonSpacing * FMDevice.getDeviceDensity());

		// Collapsed, only the menu button is measured, so hidden items take no space.
		if (!mIsExpanded) {
			View child = getChildAt(0);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			w = child.getMeasuredWidth();
			h = child.getMeasuredHeight();
		} else {
			// Expanded, the visible children, the menu button included, are summed along the
			// expand axis and the largest sets the other side; three 42-pixel buttons expanding
			// down at density 2 give 126 + 2 × 10 = 146 high and 42 wide.
			for (int i = 0; i < count; ++i) {
				View child = getChildAt(i);
				if (child.getVisibility() == GONE) {
					continue;
				}
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
				if (mExpandDirection == EXPAND_DOWN
						|| mExpandDirection == EXPAND_UP) {
					h += child.getMeasuredHeight();
					w = Math.max(w, child.getMeasuredWidth());
				} else if (mExpandDirection == EXPAND_LEFT
						|| mExpandDirection == EXPAND_RIGHT) {
					w += child.getMeasuredWidth();
					h = Math.max(h, child.getMeasuredHeight());
				}
			}

			if (count > 1) {
				if (mExpandDirection == EXPAND_DOWN
						|| mExpandDirection == EXPAND_UP) {
					h += buttonSpacing * (count - 1);
				} else if (mExpandDirection == EXPAND_LEFT
						|| mExpandDirection == EXPAND_RIGHT) {
					w += buttonSpacing * (count - 1);
				}
			}
		}

		setMeasuredDimension(w, h);
	}

	public void removeFMButton(FMImageButton b) {
		removeView(b);
	}

	/**
	 * Only stores the value; it takes effect at the next measure and layout pass, which this
	 * method does not request.
	 */
	public void setExpandDirection(int direction) {
		mExpandDirection = direction;
	}

	public void setOnFMButtonItemListener(OnFMButtonItemListener l) {
		mItemListener = l;
	}

	public void setOnFMButtonMenuListener(OnFMButtonMenuListener listener) {
		mListener = listener;
	}

	/**
	 * Run by the menu button's click; expand and collapse each re-check the flag, so a call that
	 * finds the state already set does nothing.
	 */
	private void toggle() {
		if (!mIsExpanded) {
			expand();
		} else {
			collapse();
		}
	}

	public interface OnFMButtonItemListener {
		public void onFMButtonClick(View v);
	}

	public interface OnFMButtonMenuListener {
		public void onMenuCollapsed();

		public void onMenuExpanded();
	}
}
