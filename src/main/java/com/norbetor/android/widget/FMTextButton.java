/*
 * Base text button that centers its content, clears its padding and sets mSize to 40. Both
 * constructors run the same init after the Button constructor.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * 图标在上、文字在下的文字按钮基类，边长为 mSize 像素
 */
class FMTextButton extends Button {

	protected int mSize;

	FMTextButton(Context context) {
		super(context);
		init();
	}

	FMTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mSize = 40;
		setGravity(Gravity.CENTER);
		setPadding(0, 0, 0, 0);
	}
}
