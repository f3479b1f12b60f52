// Stand-in for codbking PickTime DatePickDialog (com.codbking.widget): a bottom dialog of date/time wheels that hands back the confirmed date.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends Dialog {

    private int yearLimit = 10;
    private String title;
    private DateType type = DateType.TYPE_YMDHM;
    private String messageFormat;
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;

    private final WheelView[] wheels = new WheelView[5];
    private TextView messageView;
    private int firstYear;

    public DatePickDialog(Context context) {
        super(context);
    }

    /** Years offered: this many before and after the current year. */
    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    /** SimpleDateFormat pattern of the line that shows the date being picked. */
    public void setMessageFormat(String format) {
        this.messageFormat = format;
    }

    public void setOnChangeLisener(OnChangeLisener listener) {
        this.onChangeLisener = listener;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        this.onSureLisener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(context);
        titleView.setText(title == null ? "" : title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad / 2);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(0xFF666666);
        messageView.setPadding(pad, 0, pad, pad / 2);
        root.addView(messageView);

        Calendar now = Calendar.getInstance();
        firstYear = now.get(Calendar.YEAR) - yearLimit;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        String[] labels = {"年", "月", "日", "时", "分"};
        int[] values = {now.get(Calendar.YEAR) - firstYear, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) - 1,
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(i > 0);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        int[][] ranges = {{firstYear, firstYear + 2 * yearLimit}, {1, 12}, {1, daysIn(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)},
                {0, 23}, {0, 59}};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setAdapter(new NumberAdapter(ranges[i][0], ranges[i][1], labels[i]));
            wheels[i].setCurrentItem(values[i]);
            final int column = i;
            wheels[i].setOnItemSelectedListener(index -> onWheelChanged(column));
        }
        root.addView(row);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = button(context, "确定", pad);
        sure.setOnClickListener(v -> {
            dismiss();
            if (onSureLisener != null) {
                onSureLisener.onSure(selectedDate());
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showMessage();
    }

    private static TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF057DFF);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void onWheelChanged(int column) {
        if (column <= 1) {
            int day = wheels[2].getCurrentItem() + 1;
            int max = daysIn(firstYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem() + 1);
            wheels[2].setAdapter(new NumberAdapter(1, max, "日"));
            wheels[2].setCurrentItem(Math.min(day, max) - 1);
        }
        showMessage();
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(selectedDate());
        }
    }

    private void showMessage() {
        if (messageView == null) {
            return;
        }
        String pattern = messageFormat != null ? messageFormat : "yyyy-MM-dd HH:mm";
        messageView.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(selectedDate()));
    }

    private Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int year = firstYear + wheels[0].getCurrentItem();
        int month = wheels[1].getCurrentItem();
        int day = Math.min(wheels[2].getCurrentItem() + 1, daysIn(year, month + 1));
        c.set(year, month, day, wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), 0);
        return c.getTime();
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static class NumberAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;
        private final String label;

        NumberAdapter(int min, int max, String label) {
            this.min = min;
            this.max = max;
            this.label = label;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            int v = min + index;
            return (v < 10 ? "0" + v : String.valueOf(v)) + label;
        }

        @Override
        public int indexOf(String o) {
            for (int i = 0; i < getItemsCount(); i++) {
                if (getItem(i).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
