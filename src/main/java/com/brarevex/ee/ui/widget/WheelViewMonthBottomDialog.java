package com.brarevex.ee.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom year and month picker. It opens on the month of the given time and reports the chosen
 * month as the time of its first moment (day 1, 00:00:00.000, local time).
 */
public class WheelViewMonthBottomDialog extends Dialog {

    private final List<Integer> mYears = new ArrayList<>();
    private final List<Integer> mMonths = new ArrayList<>();
    private int mPositionY;
    private int mPositionM;
    private final OnMonthSelectedListener listener;

    public interface OnMonthSelectedListener {
        void onMonthSelected(long monthStartTime);
    }

    @SuppressLint("InflateParams")
    public WheelViewMonthBottomDialog(long time, @NonNull Context context, OnMonthSelectedListener listener) {
        super(context, R.style.dialog_bottom);
        this.listener = listener;
        initData(time);
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_ym_bottom_dialog, null);
        setContentView(view);
        init();
    }

    /**
     * Years run from 1970 to the later of the current year and the given one.
     */
    private void initData(long time) {
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int lastYear = Math.max(thisYear, year);
        for (int y = 1970; y <= lastYear; y++) {
            if (y == year) {
                mPositionY = mYears.size();
            }
            mYears.add(y);
        }
        for (int m = 1; m <= 12; m++) {
            mMonths.add(m);
        }
        mPositionM = month - 1;
    }

    private void init() {
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        final WheelView wheelView1 = (WheelView) findViewById(R.id.wheel_view1);
        wheelView1.setAdapter(new MyAdapter(mYears, "年"));
        wheelView1.setCurrentItem(mPositionY);
        wheelView1.setCyclic(false);
        final WheelView wheelView2 = (WheelView) findViewById(R.id.wheel_view2);
        wheelView2.setAdapter(new MyAdapter(mMonths, "月"));
        wheelView2.setCurrentItem(mPositionM);
        wheelView2.setCyclic(false);

        tv_cancel.setOnClickListener(v -> dismiss());
        tv_ok.setOnClickListener(v -> onConfirmClick(wheelView1, wheelView2, v));
    }

    private void onConfirmClick(WheelView wheelView1, WheelView wheelView2, View view) {
        dismiss();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYears.get(wheelView1.getCurrentItem()), mMonths.get(wheelView2.getCurrentItem()) - 1, 1, 0, 0, 0);
        if (listener != null) {
            listener.onMonthSelected(calendar.getTimeInMillis());
        }
    }

    static class MyAdapter implements WheelAdapter {

        private final List<Integer> values;
        private final String unit;

        MyAdapter(List<Integer> values, String unit) {
            this.values = values;
            this.unit = unit;
        }

        @Override
        public Object getItem(int i) {
            return values.get(i) + unit;
        }

        @Override
        public int getItemsCount() {
            return values.size();
        }

        @Override
        public int indexOf(Object o) {
            return -1;
        }
    }
}
