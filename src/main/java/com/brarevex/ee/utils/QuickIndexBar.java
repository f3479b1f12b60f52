/*
 * Draws a vertical strip of index letters, "#" followed by A to Z, and maps the finger position on
 * it to a letter. onSizeChanged records the view size, and onDraw splits the height into equal
 * cells, paints each letter centred in its cell and shows the touched one in gray. onTouchEvent
 * turns the touch Y into a cell index, stores it for highlighting and reports the letter to the
 * registered listener. Lifting the finger clears the highlight and calls onResert.
 */
package com.brarevex.ee.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brarevex.ee.R;

/**
 * <p>
 * 快速索引的view
 */

public class QuickIndexBar extends View {

    /**
     * 27 entries in draw order; the cell index from a touch indexes straight into this array, so
     * reordering it changes both the drawing and the callbacks.
     */
    String[] lettres = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z",};
    private Paint paint;
    private int viewWidth;
    private int cellHeight;
    private int viewHight;
    private float textHeight;
    /**
     * -1 matches no row in onDraw, so nothing is highlighted.
     */
    private int currentIndex = -1;  // 当前选中的索引，默认是-1 表示无

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setTextSize(35);
        // Initial colour only; onDraw overwrites it with gray or black for every letter.
        paint.setColor(getResources().getColor(R.color.cl_1692DB));
        paint.setAntiAlias(true);

        //获取文本的高度，
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        //ceil（）向上取整 (ascent=上线，descent=下缘)
        float height = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        textHeight = height; //文字的高度
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division: a 540-pixel view gives 540 / 27 = 20-pixel cells, and any remainder is
        // left blank at the bottom. Touch mapping reads this field too, so it uses whatever the
        // most recent draw computed.
        cellHeight = viewHight / lettres.length;
        for (int i = 0; i < lettres.length; i++) {
            String str = lettres[i];
            float strWidth = paint.measureText(str);  //文字的宽度
            if (currentIndex == i) {
            // 手指滑动时，滑到的区域 更换颜色
                paint.setColor(Color.GRAY);

            } else {
                paint.setColor(Color.BLACK);
            }
            // Centres the letter horizontally: a view width of 60 and a text width of 20 give x =
            // 30 - 10 = 20.
            float x = viewWidth / 2 - (strWidth / 2);
            // The baseline sits half a text height below the middle of the cell; with 20-pixel
            // cells, row 2 is drawn at 40 + 10 + textHeight/2.
            float y = i * cellHeight + textHeight / 2 + cellHeight / 2;
            canvas.drawText(str, x, y, paint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewHight = getMeasuredHeight();    // 控件高度
        viewWidth = getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currIndex;
        OnLetterChangeListen listen;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The cast applies to getY() before dividing, so the division is integer: with
                // 20-pixel cells, y = 45 gives 45 / 20 = 2, the letter "B".
                currIndex = (int) event.getY() / cellHeight;  // 某个字母的索引
                currentIndex = currIndex;
                // Touches above or below the letters give an index outside 0..26; it is still
                // stored, which leaves every row unhighlighted, but no letter is reported.
                if (currIndex >= 0 && currIndex <= lettres.length - 1) {
                    listen = onLetterChangeListen;
                    if (listen != null) {
                        listen.onLetterChange(lettres[currIndex]);
                    }
                }
                invalidate(); //重新绘制
                break;
            case MotionEvent.ACTION_MOVE:
                // Sliding repeats the DOWN mapping on every move event, so the listener may
                // receive the same letter many times in a row.
                currIndex = (int) event.getY() / cellHeight;  // 某个字母的索引
                currentIndex = currIndex;
                if (currIndex >= 0 && currIndex <= lettres.length - 1) {
                    listen = onLetterChangeListen;
                    if (listen != null) {
                        listen.onLetterChange(lettres[currIndex]);
                    }
                }
                invalidate(); //重新绘制
                break;
            case MotionEvent.ACTION_UP:
                // 取消选中
                currentIndex = -1;
                listen = onLetterChangeListen;
                if(listen != null){
                    listen.onResert();
                }
                invalidate(); //重新绘制
                break;

        }
        // Returning true for every event keeps this view receiving the MOVE and UP events of the
        // same gesture.
        return true;
    }

    // 对外提供接口回调
    public interface OnLetterChangeListen {

        void onResert();
        void onLetterChange(String word);
    }

    /**
     * The public field and the setter both hold the same listener; the touch handler copies it
     * into a local before each call.
     */
    public OnLetterChangeListen onLetterChangeListen;

    public void setOnLetterChangeListener(OnLetterChangeListen onLetterChangeListener) {
        onLetterChangeListen = onLetterChangeListener;
    }

    public OnLetterChangeListen getOnLetterChangeListen() {
        return onLetterChangeListen;
    }
}
