package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Header of the exam screens: paper name, "current/total" question counter and a clock. The clock
 * counts down from the time limit during an exam and tells the listener when it reaches zero;
 * otherwise it counts the time spent upwards.
 */
public class ExamHeaderLayout extends LinearLayout {

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private TextView tv_exam_title;
    private TextView tv_exam_index;
    private TextView tv_exam_time;

    private int totalIndex;
    private int currentIndex;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private long limitTime;
    private boolean countDown;
    private boolean timeOver;
    private OnTimeOverListener onTimeOverListener;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            updateTime();
            if (!timeOver) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public ExamHeaderLayout(Context context) {
        this(context, null);
    }

    public ExamHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.exam_header_layout, this);
        tv_exam_title = (TextView) findViewById(R.id.tv_exam_title);
        tv_exam_index = (TextView) findViewById(R.id.tv_exam_index);
        tv_exam_time = (TextView) findViewById(R.id.tv_exam_time);
    }

    public void setTitleName(String title) {
        tv_exam_title.setText(title);
    }

    public void setTotalIndex(int totalIndex) {
        this.totalIndex = totalIndex;
        showIndex();
    }

    /**
     * 1-based number of the question on screen.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        showIndex();
    }

    private void showIndex() {
        tv_exam_index.setText(currentIndex + "/" + totalIndex);
    }

    public void setTimeVisibility(boolean visible) {
        tv_exam_time.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnTimeOverListener(OnTimeOverListener listener) {
        this.onTimeOverListener = listener;
    }

    /**
     * Notes the start time and starts the clock. With countDown the clock runs down from
     * limitMillis; otherwise it shows the time spent. A new call restarts it.
     */
    public void startExam(boolean countDown, long limitMillis) {
        handler.removeCallbacks(tickRunnable);
        this.countDown = countDown;
        this.limitTime = limitMillis;
        this.timeOver = false;
        this.startTime = System.currentTimeMillis();
        handler.post(tickRunnable);
    }

    private void updateTime() {
        long spend = System.currentTimeMillis() - startTime;
        if (countDown) {
            long left = limitTime - spend;
            if (left <= 0) {
                left = 0;
                timeOver = true;
            }
            tv_exam_time.setText(formatDuration(left));
            if (timeOver && onTimeOverListener != null) {
                onTimeOverListener.onTimeOver();
            }
        } else {
            tv_exam_time.setText(formatDuration(spend));
        }
    }

    /**
     * For example 3725000 ms gives "01:02:05" and 125000 ms "02:05".
     */
    private String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /**
     * Stops the clock; call it when the screen goes away.
     */
    public void cancelTimer() {
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * The moment startExam was called, as "yyyy-MM-dd HH:mm:ss".
     */
    public String getStartTime() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(new Date(startTime));
    }

    /**
     * The present moment, taken as the end of the exam, as "yyyy-MM-dd HH:mm:ss".
     */
    public String getOverTime() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(new Date());
    }

    /**
     * Whole seconds since startExam, rounded down (the answerUseTime that ShowScoreActivity shows as mm:ss).
     */
    public long getTimeSpend() {
        return (System.currentTimeMillis() - startTime) / 1000;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }

    public interface OnTimeOverListener {
        void onTimeOver();
    }
}
