/*
 * Animates this seek bar's progress by posting Runnables to the view's own message queue.
 * smoothProgressStart runs an arctangent ramp toward the maximum until smoothProgressStop removes
 * it. smoothProgressTo and smoothProgressFromTo instead step toward a target in 20 ms ticks. Each
 * kind keeps its pending Runnable in its own field, so a new request removes only the earlier task
 * of the same kind and leaves the other kind running.
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.brarevex.ee.R;

public class SmoothSeekBar extends AppCompatSeekBar {
    public static final int DELAY = 20;
    public static final int MAX = 200;
    private SmoothProgressRunable currentSmoothTask;
    private SmoothSeekBar.UpdateProgressRunabele currentUpdateTask;

    public SmoothSeekBar(Context context) {
        super(context);
        this.init();
    }

    public SmoothSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public SmoothSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
        // The range 0..200 matches the hard-coded 200.0 scale in the ramp, so the ramp's ceiling
        // is the bar's maximum.
        this.setMax(MAX);
        this.setPadding(-1, -1, -1, -1);
        this.setProgressDrawable(this.getResources().getDrawable(R.drawable.smoothseekbar_layers));
        this.setThumb(this.getResources().getDrawable(R.drawable.smoothseekbar_thumb));
    }

    public void smoothProgressFromTo(int fromProgress, int toProgress, long duration) {
        // Below one 20 ms tick there is nothing to animate, so the target is set at once.
        if (duration < 20L) {
            this.setProgress(toProgress);
        } else {
            try {
                removeCallbacks(currentUpdateTask);
            } catch (Exception e) {

            }

            // The step runnable reads the bar's current progress on each tick, so the start value
            // must be on the bar before the runnable is posted.
            this.setProgress(fromProgress);
            this.post(this.currentUpdateTask = new UpdateProgressRunabele(fromProgress, toProgress, duration));
        }

    }

    public void smoothProgressStart() {
        try {
            removeCallbacks(currentSmoothTask);
        } catch (Exception e) {

        }
        this.post(this.currentSmoothTask = new SmoothProgressRunable(0.03d));
    }

    public void smoothProgressStop() {
        try {
            removeCallbacks(currentSmoothTask);
        } catch (Exception e) {

        }
    }

    public void smoothProgressTo(int toProgress, long duration) {
        if (duration < 20L) {
            this.setProgress(toProgress);
        } else {
            try {
                removeCallbacks(this.currentUpdateTask);
            } catch (Exception e) {

            }
            this.post(this.currentUpdateTask = new SmoothSeekBar.UpdateProgressRunabele(this.getProgress(), toProgress, duration));
        }

    }

    private class SmoothProgressRunable implements Runnable {
        public static final double MIN_TIMESTEP = 0.01d;
        public static final long MIN_DELAY = 25L;
        private double time = 0.0d;
        private double timeStep;

        public SmoothProgressRunable(double timeStep_) {
            this.timeStep = timeStep_ < 0.01d ? 0.01d : timeStep_;
        }

        public void run() {
            this.time += this.timeStep;
            double finalTime = 3.141592653589793d;
            double beta = Math.atan(this.time);
            // atan(time) climbs toward pi/2, so progress nears 200 but never reaches it. After 33
            // ticks time is about 0.99, atan is about 0.780, and progress is (int)(0.780*2/pi*200)
            // = 99.
            int progress = (int) ((beta * 2.0d / finalTime) * 200.0d);
            SmoothSeekBar.this.setProgress(progress);
            // Reposts itself every 25 ms with no end condition; only smoothProgressStop ends the
            // ramp.
            SmoothSeekBar.this.postDelayed(this, 25L);
        }
    }

    private class UpdateProgressRunabele implements Runnable {
        public static final int MIN_TIME = 20;
        private int toProgress;
        private int step;

        public UpdateProgressRunabele(int fromProgress, int toProgress_, long duration) {
            this.toProgress = toProgress_;
            int deltaProgress = this.toProgress - fromProgress;
            // The per-tick step is truncated toward zero. Going from 0 to 100 over 1000 ms gives
            // 50 ticks and a step of 2. Going 7 units over 100 ms gives 1.4, truncated to 1, so it
            // takes 7 runs 20 ms apart, about 120 ms.
            this.step = (int) ((float) deltaProgress / ((float) duration / 20.0F));
            if (this.step == 0) {
                if (deltaProgress > 0) {
                    this.step = 1;
                } else {
                    this.step = -1;
                }
            }

        }

        public void run() {
            // Ends once the remaining distance fits within one step in the step's direction. It
            // then sets the exact target, so truncated steps cannot stop short or overshoot;
            // otherwise it adds one step and reposts after 20 ms.
            if ((this.step < 0 || this.toProgress - SmoothSeekBar.this.getProgress() <= this.step) && (this.step >= 0 || this.toProgress - SmoothSeekBar.this.getProgress() >= this.step)) {
                SmoothSeekBar.this.setProgress(this.toProgress);
            } else {
                SmoothSeekBar.this.setProgress(SmoothSeekBar.this.getProgress() + this.step);
                SmoothSeekBar.this.postDelayed(this, 20L);
            }

        }
    }
}
