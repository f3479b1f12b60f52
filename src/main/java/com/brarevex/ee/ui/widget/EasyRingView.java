/*
 * Draws a ring chart of coloured arcs whose sweep angles total 360 degrees. setAngleAndColorList
 * turns ratio and colour-string pairs into angle segments, adjusts their total to a full circle
 * and invalidates. onDraw then paints the segments clockwise from the top with round caps. Until
 * data is set, one full ring in the default colour is drawn.
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.brarevex.ee.R;
import com.youngfeng.snake.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EasyRingView extends View {

    private final Context mContext;
    private Paint mPaint;
    /**
     * Used both as the stroke width and to inset the arc bounds in onDraw.
     */
    private float mRingWidth;
    private int mDefaultColor;
    /**
     * After construction and after every setAngleAndColorList call, this list holds at least one
     * segment and its angles add up to 360.
     */
    private List<AngleAndColorBean> mAngleAndColorList;

    public EasyRingView(Context context) {
        this(context, null);
    }

    public EasyRingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        // The default ring thickness is 8dp, converted to pixels.
        mRingWidth = Utils.dp2px(mContext, 8F);
        mPaint.setStrokeWidth(mRingWidth);
        // Round caps extend each arc past its end angles, so neighbouring segments overlap at
        // their boundaries; onDraw orders the drawing to control which cap lies on top.
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mDefaultColor = ContextCompat.getColor(mContext, R.color.cl_gray);
        mAngleAndColorList = new ArrayList<>();
        mAngleAndColorList.add(new AngleAndColorBean(360, mDefaultColor));
    }

    /**
     * The drawArc overload taking float bounds needs API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAngleAndColorList == null || mAngleAndColorList.size() == 0) {
            return;
        }

        // The stroke is centred on the arc path, so insetting by half its width keeps the whole
        // ring inside the view.
        float left = mRingWidth / 2;
        float top = mRingWidth / 2;
        float right = getMeasuredWidth() - mRingWidth / 2;
        float bottom = getMeasuredHeight() - mRingWidth / 2;

        float startAngle;
        if (mAngleAndColorList.size() > 1) {
            //绘制第一段
            AngleAndColorBean bean1 = mAngleAndColorList.get(0);

            mPaint.setColor(bean1.getColor());
            // Segment 0 is drawn first, clockwise from the top (-90 degrees).
            canvas.drawArc(left, top, right, bottom, -90, bean1.getAngle(), false, mPaint);
            startAngle = -90F;
            //绘制后面段
            for (int i = mAngleAndColorList.size() - 1; i > 0; i--) {
                AngleAndColorBean bean2 = mAngleAndColorList.get(i);

                mPaint.setColor(bean2.getColor());
                canvas.drawArc(left, top, right, bottom, startAngle - bean2.getAngle(), bean2.getAngle(), false, mPaint);
                startAngle = startAngle - bean2.getAngle();
            }

            //绘制第一段一半
            mPaint.setColor(bean1.getColor());
            // Redraws only the second half of segment 0, from a0/2-90 to a0-90. Its end cap then
            // covers the start of segment 1, drawn later, while its start stays under the cap of
            // the last segment, so every segment overlaps the next one clockwise.
            canvas.drawArc(left, top, right, bottom, bean1.getAngle() / 2 - 90, bean1.getAngle() / 2, false, mPaint);
        } else {
            AngleAndColorBean bean1 = mAngleAndColorList.get(0);
            mPaint.setColor(bean1.getColor());
            // With a single segment, a plain full circle is drawn.
            canvas.drawArc(left, top, right, bottom, 0, 360, false, mPaint);
        }
    }

    /**
     * 设置角度及颜色列表
     *
     * @param autoCalculateAngle true自动计算成360°
     * @param data               下标0：角度比例（范围0.00~1.00）
     *                           下标1：颜色字符串
     */
    public void setAngleAndColorList(boolean autoCalculateAngle, @NonNull List<String[]> data) {
        // Every call replaces the previous segments entirely.
        mAngleAndColorList.clear();
        if (data.size() != 0) {
            float fullAngle = 0.0F;
            for (String[] datum : data) {
                //下标0--角度
                float angle = 0.0F;
                try {
                    // A ratio becomes degrees, for example "0.25" gives 90. A non-numeric ratio
                    // leaves the angle at 0, so that entry is dropped below.
                    angle = 360F * Float.parseFloat(datum[0]);
                } catch (NumberFormatException ignored) {
                }
                //下标1--颜色
                int color;
                try {
                    // Any failure to parse the colour, such as a missing or malformed string,
                    // falls back to the default colour.
                    color = Color.parseColor(datum[1]);
                } catch (Exception ignored) {
                    color = mDefaultColor;
                }
                // Only entries with a positive angle become segments and count toward the total.
                if (angle > 0) {
                    mAngleAndColorList.add(new AngleAndColorBean(angle, color));
                    fullAngle += angle;
                }
            }
            // Example: ratios 0.5 and 0.3 give 180 + 108 = 288. autoCalculateAngle adds a
            // 72-degree default-colour segment; otherwise the last segment grows to 180. With
            // ratios 0.7 and 0.5, the total is 432, and the first segment shrinks by 72 to 180.
            if (mAngleAndColorList.size() == 0) {
                mAngleAndColorList.add(new AngleAndColorBean(360, mDefaultColor));
            } else if (fullAngle > 360) {
                //角度总和超过360，减第一段的角度
                mAngleAndColorList.get(0).setAngle(mAngleAndColorList.get(0).getAngle() - (fullAngle - 360));
            } else if (fullAngle < 360) {
                //角度总和不足360°
                if (autoCalculateAngle) //自动添加一段
                    mAngleAndColorList.add(new AngleAndColorBean(360 - fullAngle, mDefaultColor));
                else //加到最后一段结束
                    mAngleAndColorList.get(mAngleAndColorList.size() - 1).setAngle(mAngleAndColorList.get(mAngleAndColorList.size() - 1).getAngle() + (360 - fullAngle));
            }
        } else {
            // 给个灰色的默认样式
            mAngleAndColorList.add(new AngleAndColorBean(360, mDefaultColor));
        }
        invalidate();
    }

    /**
     * 设置环的宽度
     */
    public void setRingWidth(float width) {
        // The width is stored before the redraw because onDraw insets the arc bounds by half of
        // it.
        mRingWidth = width;
        if (mPaint != null) {
            mPaint.setStrokeWidth(width);
            invalidate();
        }
    }

    /**
     * angle is mutable so setAngleAndColorList can adjust the first or last segment in place when
     * making the total 360.
     */
    private class AngleAndColorBean {
        AngleAndColorBean(float angle, int color) {
            this.angle = angle;
            this.color = color;
        }

        private float angle;
        private int color;

        float getAngle() {
            return angle;
        }

        public int getColor() {
            return color;
        }

        void setAngle(float angle) {
            this.angle = angle;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
