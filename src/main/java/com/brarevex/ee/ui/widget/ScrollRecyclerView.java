/*
 * A RecyclerView that, during one drag, stops handling moves once its list is at the top and the
 * finger keeps pulling downward, returning false from onTouchEvent so an enclosing view can take
 * the rest of the gesture. ACTION_DOWN records the starting Y and re-enables scrolling, each
 * ACTION_MOVE compares the new Y with the last one and checks isTop, and ACTION_UP or
 * ACTION_CANCEL re-enable scrolling for the next gesture.
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {
    public float lastY;
    /**
     * The flag is static, so it is shared by every instance, and a touch on one list resets it for
     * all of them.
     */
    public static boolean canScroll = true;

    public ScrollRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {// 当降落在recyclerview上时，首先通过该方法来确定子控件是否自处理事件
        boolean isSelfProcess = true;// 是否自处理，默认true
        float y = e.getY();// 当前所处Y位置
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:// 开始触摸（按下）
                lastY = y;// 记录当前位置
                canScroll = true;// 默认可以相应滚动事件
                super.onTouchEvent(e);// 首次按下时认为是上下滑动操作的事件不拦截
                break;
            case MotionEvent.ACTION_MOVE:// 触摸移动
                if (!canScroll) {// 弱不可相应滚动事件，那么isSelfProcess返回false表示事件由外层控件拦截
                    isSelfProcess = false;
                    break;
                }
                // For example, lastY 100 and y 120 give -20, a downward drag; the int cast
                // truncates, so a move under one pixel counts as 0 and also hands off at the top.
                int moveY = (int) (lastY - y);// 上下滑动的方向
                lastY = y;// 记录滑动完的Y位置
                // 判断父控件，也就是外层控件是否拦截，在自控件滑动列表和外层控件相应滚动事件之间进行移交
                // 如果到了顶端并继续下滑则不在响应滚动事件
                if (isTop() && moveY <= 0) {// 如果滑动到了头，并且继续试图向下滑动
                    canScroll = false;// 不在响应滚动事件
                }
                super.onTouchEvent(e);
                // Once canScroll turns false, later moves break out before reaching
                // super.onTouchEvent until the gesture ends.
                isSelfProcess = canScroll;// 是否由自己处理事件
                break;
            case MotionEvent.ACTION_UP: // 触摸抬起
            case MotionEvent.ACTION_CANCEL:// 触摸取消
                canScroll = true;// 重新获取相应滚动事件
                super.onTouchEvent(e);// 让控件默认执行
                break;
            default:
                isSelfProcess = super.onTouchEvent(e);// 让控件默认执行
                break;
        }
        return isSelfProcess;// 返回false表示事件由父控件拦截处理
    }

    // 判断列表上下滑动是否到头了
    private boolean isTop() {
        LayoutManager layoutManager = getLayoutManager();
        // Other layout managers never count as at the top, so such a list never hands the gesture
        // off.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
        int firstItemPosition = layoutManager1.findFirstVisibleItemPosition();// 第一条展示的所在列表的位置
        View firstView = getChildAt(0);// 顶端容器对象
        return firstItemPosition <= 0 && firstView != null && firstView.getTop() >= 0;// 容器未超出上边界，并且当前第一个元素为整个列表的第一个元素，那么就是到头了
    }
}
