// Stand-in for Snake's Utils (com.youngfeng.snake.util): dp to pixel conversion.
package com.youngfeng.snake.util;

import android.content.Context;

public class Utils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
