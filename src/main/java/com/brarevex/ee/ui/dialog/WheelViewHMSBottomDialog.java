/*
 * Shows a bottom-anchored dialog with three non-cyclic wheels offering two-digit hours (00–23),
 * minutes (00–59) and seconds (00–59). The constructor stores the caller's starting indices and
 * inflates the layout, then calls init, which builds one adapter per wheel. Each adapter's
 * constructor fills its own backing list, so the three lists exist only once init has run. Confirm
 * reads the three wheel positions and passes both the indices and the matching padded strings to
 * the listener. Cancel only dismisses.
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
import java.util.List;

public class WheelViewHMSBottomDialog extends Dialog {

    /**
     * Starting wheel positions from the caller. They are applied with setCurrentItem after each
     * adapter has filled its list, so they index 24, 60 and 60 entries.
     */
    private int pos1;
    private int pos2;
    private int pos3;
    /**
     * These are null until the matching adapter is built in init. After that, the adapters and
     * onConfirmClick share them.
     */
    private List<String> stringList1;
    private List<String> stringList2;
    private List<String> stringList3;
    private ItemSelectedListener itemSelectedListener;

    public interface ItemSelectedListener{

         void selected(int hourIndex, int minuteIndex, int secondIndex, String hourText, String minuteText, String secondText);
    }

    @SuppressLint("InflateParams")
    public WheelViewHMSBottomDialog(@NonNull Context context, int pos1, int pos2, int pos3, ItemSelectedListener itemSelectedListener) {
        super(context, R.style.dialog_bottom);
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.pos3 = pos3;
        this.itemSelectedListener = itemSelectedListener;
        // setContentView must run before init, because init finds the wheels and buttons in this
        // content view.
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_hms_bottom_dialog, null);
        setContentView(view);
        init(view);
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    /**
     * The wheel index doubles as the list index, because each adapter returns list element i for
     * position i. For example, an hour wheel resting at 9 reports hourIndex 9 and hourText "09".
     */
    private void onConfirmClick(WheelView wheelView1,WheelView wheelView2,WheelView wheelView3, View view) {
        this.dismiss();
        int hourIndex = wheelView1.getCurrentItem();
        int minuteIndex = wheelView2.getCurrentItem();
        int secondIndex = wheelView3.getCurrentItem();
        // There is no null check on the listener, so the constructor must be given a non-null one
        // or confirm will throw here.
        itemSelectedListener.selected(hourIndex,minuteIndex,secondIndex,stringList1.get(hourIndex),stringList2.get(minuteIndex),stringList3.get(secondIndex));
    }

    private void init(View rootView) {
        ViewInjectUtil.initNotInActivity(this, rootView);
        setCanceledOnTouchOutside(true);

        // Pins the dialog to the bottom of the screen at full width and content height. This is
        // skipped if the dialog has no window.
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }


        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        final WheelView wheelView1 = (WheelView) findViewById(R.id.wheel_view1);
        // Building the adapter fills stringList1 before setCurrentItem moves the wheel to pos1.
        wheelView1.setAdapter(new MyAdapter1());
        wheelView1.setCurrentItem(pos1);
        // Non-cyclic: scrolling stops at 00 and at the last value instead of wrapping around.
        wheelView1.setCyclic(false);
        final WheelView wheelView2 = (WheelView) findViewById(R.id.wheel_view2);
        wheelView2.setAdapter(new MyAdapter2());
        wheelView2.setCurrentItem(pos2);
        wheelView2.setCyclic(false);
        final WheelView wheelView3 = (WheelView) findViewById(R.id.wheel_view3);
        wheelView3.setAdapter(new MyAdapter3());
        wheelView3.setCurrentItem(pos3);
        wheelView3.setCyclic(false);

        // Cancel, touching outside the dialog, or the back key all close the dialog without
        // calling the listener.
        tv_cancel.setOnClickListener(v -> onCancelClick(v));

        tv_ok.setOnClickListener(v -> onConfirmClick(wheelView1,wheelView2,wheelView3,v));
    }


    /**
     * Fills stringList1 with the 24 hour labels. Clearing first keeps the list at 24 entries even
     * if the adapter is built again.
     */
    class MyAdapter1 implements WheelAdapter {
        public MyAdapter1() {
            if (null == stringList1) {
                stringList1 = new ArrayList<>();
            }
            if (stringList1.size() > 0) {
                stringList1.clear();
            }
            for (int i = 0; i < 24; i++) {
                String str = i + "";
                // Pads single digits so every label has two characters: 7 becomes "07", while 15
                // stays "15".
                if (str.length() == 1) {
                    str = "0" + str;
                }
                stringList1.add(str);
            }
        }

        @Override
        public Object getItem(int i) {
            return (stringList1.get(i));
        }

        @Override
        public int getItemsCount() {
            return stringList1.size();
        }

        @Override
        public int indexOf(Object o) {
            // Lookup by value is not supported. Wheel positions are set only through
            // setCurrentItem.
            return -1;
        }
    }


    /**
     * Same scheme as MyAdapter1, but for 60 minute labels "00" to "59" in stringList2.
     */
    class MyAdapter2 implements WheelAdapter {
        public MyAdapter2() {
            if (null == stringList2) {
                stringList2 = new ArrayList<>();
            }
            if (stringList2.size() > 0) {
                stringList2.clear();
            }
            for (int i = 0; i < 60; i++) {
                String str = i + "";
                if (str.length() == 1) {
                    str = "0" + str;
                }
                stringList2.add(str);
            }
        }

        @Override
        public Object getItem(int i) {
            return (stringList2.get(i));
        }

        @Override
        public int getItemsCount() {
            return stringList2.size();
        }

        @Override
        public int indexOf(Object o) {
            return -1;
        }
    }

    /**
     * Same scheme again, for 60 second labels "00" to "59" in stringList3.
     */
    class MyAdapter3 implements WheelAdapter {
        public MyAdapter3() {
            if (null == stringList3) {
                stringList3 = new ArrayList<>();
            }
            if (stringList3.size() > 0) {
                stringList3.clear();
            }
            for (int i = 0; i < 60; i++) {
                String str = i + "";
                if (str.length() == 1) {
                    str = "0" + str;
                }
                stringList3.add(str);
            }
        }

        @Override
        public Object getItem(int i) {
            return (stringList3.get(i));
        }

        @Override
        public int getItemsCount() {
            return stringList3.size();
        }

        @Override
        public int indexOf(Object o) {
            return -1;
        }
    }
}
