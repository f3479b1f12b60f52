// Stand-in for RongCloud IMKit's chat input bar view (io.rong.imkit).
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {

    public RongExtension(Context context) {
        super(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
