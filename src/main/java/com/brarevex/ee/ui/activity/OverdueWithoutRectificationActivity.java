/*
 * An empty BaseActivity subclass that overrides nothing and inherits all its behavior.
 */
package com.brarevex.ee.ui.activity;

import com.brarevex.ee.ui.activity.base.BaseActivity;

public class OverdueWithoutRectificationActivity extends BaseActivity {
}
