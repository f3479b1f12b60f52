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
 * Bottom picker of a statistics period: a year wheel and a period wheel. The period is a month
 * ("3月"), or, unless the dialog is month-only, a quarter ("第一季度") or the whole year ("全年").
 * It opens on the current year and month, and the getters read that selection until OK replaces
 * it; cancel keeps the last confirmed one.
 */
public class WheelViewStatisticsBottomDialog extends Dialog {

    private static final String[] QUARTERS = {"第一季度", "第二季度", "第三季度", "第四季度"};

    private final List<Integer> mYears = new ArrayList<>();
    private final List<String> mPeriods = new ArrayList<>();
    private int mPositionY;
    private int mPositionP;
    private final ItemSelectedListener itemSelectedListener;
    private WheelView wheelView1;
    private WheelView wheelView2;

    public interface ItemSelectedListener {
        /**
         * yearLabel is the year label, e.g. "2020年"; periodLabel the period label, e.g. "3月".
         */
        void selected(String yearLabel, String periodLabel);
    }

    /**
     * Year, quarters and months.
     */
    public WheelViewStatisticsBottomDialog(@NonNull Context context, ItemSelectedListener itemSelectedListener) {
        this(false, context, itemSelectedListener);
    }

    /**
     * With onlyMonth the period wheel lists the twelve months only.
     */
    @SuppressLint("InflateParams")
    public WheelViewStatisticsBottomDialog(boolean onlyMonth, @NonNull Context context, ItemSelectedListener itemSelectedListener) {
        super(context, R.style.dialog_bottom);
        this.itemSelectedListener = itemSelectedListener;
        initData(onlyMonth);
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_ym_bottom_dialog, null);
        setContentView(view);
        init();
    }

    private void initData(boolean onlyMonth) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // The ten years up to and including the current one; the current year is selected.
        for (int y = year - 9; y <= year; y++) {
            mYears.add(y);
        }
        mPositionY = mYears.size() - 1;
        if (!onlyMonth) {
            mPeriods.add("全年");
            for (String quarter : QUARTERS) {
                mPeriods.add(quarter);
            }
        }
        for (int m = 1; m <= 12; m++) {
            mPeriods.add(m + "月");
            if (m == month) {
                mPositionP = mPeriods.size() - 1;
            }
        }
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
        wheelView1 = (WheelView) findViewById(R.id.wheel_view1);
        wheelView1.setAdapter(new YearAdapter());
        wheelView1.setCurrentItem(mPositionY);
        wheelView1.setCyclic(false);
        wheelView2 = (WheelView) findViewById(R.id.wheel_view2);
        wheelView2.setAdapter(new PeriodAdapter());
        wheelView2.setCurrentItem(mPositionP);
        wheelView2.setCyclic(false);

        tv_cancel.setOnClickListener(v -> onCancelClick(v));
        tv_ok.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public void show() {
        // The wheels open on the confirmed selection, not on where they were left by a cancel.
        wheelView1.setCurrentItem(mPositionY);
        wheelView2.setCurrentItem(mPositionP);
        super.show();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        dismiss();
        mPositionY = wheelView1.getCurrentItem();
        mPositionP = wheelView2.getCurrentItem();
        if (itemSelectedListener != null) {
            itemSelectedListener.selected(getYearLabel(), getPeriodLabel());
        }
    }

    /**
     * The selected year as a label, e.g. "2020年".
     */
    public String getYearLabel() {
        return getYear() + "年";
    }

    /**
     * The selected period label: "3月", "第一季度" or "全年".
     */
    public String getPeriodLabel() {
        return mPeriods.get(mPositionP);
    }

    public int getYear() {
        return mYears.get(mPositionY);
    }

    class YearAdapter implements WheelAdapter {

        @Override
        public Object getItem(int i) {
            return mYears.get(i) + "年";
        }

        @Override
        public int getItemsCount() {
            return mYears.size();
        }

        @Override
        public int indexOf(Object o) {
            return -1;
        }
    }

    class PeriodAdapter implements WheelAdapter {

        @Override
        public Object getItem(int i) {
            return mPeriods.get(i);
        }

        @Override
        public int getItemsCount() {
            return mPeriods.size();
        }

        @Override
        public int indexOf(Object o) {
            return -1;
        }
    }
}
