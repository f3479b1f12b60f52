/*
 * Shows a bottom dialog with a year wheel and a month wheel. initData runs inside init before the
 * adapters are built. It fills the years from 1000 up to the current year and the months 1 to 12.
 * It also sets the wheels to start at the current year and month. Confirm passes the year text and
 * a two-digit month text to the listener, and cancel only dismisses.
 */
package com.brarevex.ee.ui.dialog;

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

import com.contrarywind.view.WheelView;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelViewYmBottomDialog extends Dialog {

    /**
     * Start indices computed by initData and applied in init. The year index is the last year
     * entry; the month index is the current month minus one.
     */
    private int mPositionY;
    private int mPositionM;

    private List<String> mYears;
    /**
     * Stored as plain integers. Zero padding happens only in onConfirmClick.
     */
    private List<Integer> mMonths;
    private ItemSelectedListener itemSelectedListener;

    public interface ItemSelectedListener{
        /**
         * Receives the selected year text first and the two-digit month text second.
         */
        void selected(String date, String type);
    }

    @SuppressLint("InflateParams")
    public WheelViewYmBottomDialog(@NonNull Context context, ItemSelectedListener itemSelectedListener) {
        super(context, R.style.dialog_bottom);
        this.itemSelectedListener = itemSelectedListener;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_ym_bottom_dialog, null);
        setContentView(view);
        init(view);
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onConfirmClick(WheelView wheelView1,WheelView wheelView2, View view) {
        this.dismiss();
        int year = wheelView1.getCurrentItem();
        int month = wheelView2.getCurrentItem();
        // Maps the wheel index to a month number, then pads it. Index 2 gives 3 and "03", while
        // index 10 gives 11 and "11".
        int m = mMonths.get(month);
        String month_str = (m < 10 ? "0" : "") + m;
        itemSelectedListener.selected(mYears.get(year), month_str);
    }

    private void init(View rootView) {
        ViewInjectUtil.initNotInActivity(this, rootView);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Must run before the adapters and setCurrentItem calls below, because they read mYears,
        // mMonths and the two positions.
        initData();

        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        final WheelView wheelView1 = (WheelView) findViewById(R.id.wheel_view1);
        wheelView1.setAdapter(new MyAdapter1());
        wheelView1.setCurrentItem(mPositionY);
        // Non-cyclic, so the years do not wrap from the current year back to 1000.
        wheelView1.setCyclic(false);
        final WheelView wheelView2 = (WheelView) findViewById(R.id.wheel_view2);
        wheelView2.setAdapter(new MyAdapter2());
        wheelView2.setCurrentItem(mPositionM);
        wheelView2.setCyclic(false);

        tv_cancel.setOnClickListener(v -> onCancelClick(v));

        tv_ok.setOnClickListener(v -> onConfirmClick(wheelView1,wheelView2,v));
    }

    private void initData() {
        mYears=new ArrayList<>();
        mMonths = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        // The list holds (current year − 999) entries. Its last index, (current year − 1000), is
        // the current year, which is the start position.
        for(int y = 1000; y <= year; y++){
            mYears.add(y+"");
        }
        mPositionY = mYears.size()-1;
        for(int m = 1; m <= 12; m++){
            // Records the current month's index. For month 1 this is index 0.
            if (m == month){
                mPositionM = m-1;
            }
            mMonths.add(m);
        }
    }

    /**
     * Shows each year string at its list position.
     */
    class MyAdapter1 implements WheelAdapter{

        @Override
        public Object getItem(int i) {
            return mYears.get(i);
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

    /**
     * Shows months unpadded, as 1 to 12. Only the confirmed value gets a leading zero.
     */
    class MyAdapter2 implements WheelAdapter{

        @Override
        public Object getItem(int i) {
            return mMonths.get(i);
        }

        @Override
        public int getItemsCount() {
            return mMonths.size();
        }

        @Override
        public int indexOf(Object o) {
            return -1;
        }
    }
}
