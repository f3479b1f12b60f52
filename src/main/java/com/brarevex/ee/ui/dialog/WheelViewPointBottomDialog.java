/*
 * Shows a bottom dialog with one non-cyclic wheel listing the name of each SelectPointStateBean in
 * the caller's list, starting at index pos. Confirm dismisses, then reports the wheel index with
 * that entry's name and state, but only if the index falls inside the list. Cancel only dismisses.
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
import com.brarevex.ee.modle.bean.SelectPointStateBean;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class WheelViewPointBottomDialog extends Dialog {

    /**
     * Stored as passed. The adapter and onConfirmClick both read it at call time.
     */
    private List<SelectPointStateBean> stringList;
    private int pos;
    private ItemSelectedListener itemSelectedListener;

    public interface ItemSelectedListener{

        void selected(int added, String itemName, String itemState);
    }

    @SuppressLint("InflateParams")
    public WheelViewPointBottomDialog(@NonNull Context context, List<SelectPointStateBean> stringList, int pos, ItemSelectedListener itemSelectedListener) {
        super(context, R.style.dialog_bottom);
        this.stringList = stringList;
        this.pos = pos;
        this.itemSelectedListener = itemSelectedListener;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_bottom_dialog, null);
        setContentView(view);
        init(view);
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    /**
     * The dialog is dismissed before the bounds check, so an out-of-range index closes it
     * silently.
     */
    private void onConfirmClick(WheelView wheelView, View view) {
        this.dismiss();
        int p = wheelView.getCurrentItem();
        // With an empty list, any index is at least size 0, so the listener is never called.
        if (p >= stringList.size()) {
            return;
        }
        // Position p maps to list element p, because the adapter shows element i at position i.
        itemSelectedListener.selected(p,stringList.get(p).name,stringList.get(p).state);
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


        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        final WheelView wheelView = (WheelView) findViewById(R.id.wheel_view);
        wheelView.setAdapter(new MyAdapter());
        // The wheel starts at the caller's pos, which should lie within the list.
        wheelView.setCurrentItem(pos);
        wheelView.setCyclic(false);

        tv_cancel.setOnClickListener(v -> onCancelClick(v));

        tv_ok.setOnClickListener(v -> onConfirmClick(wheelView,v));
    }


    /**
     * Labels each position with the bean's name field. The state field is used only in the confirm
     * callback.
     */
    class MyAdapter implements WheelAdapter {


        @Override
        public Object getItem(int i) {
            return (stringList.get(i).name);
        }

        @Override
        public int getItemsCount() {
            return stringList.size();
        }

        @Override
        public int indexOf(Object o) {
            // Lookup by value is not supported. The start position comes only from setCurrentItem.
            return -1;
        }
    }
}
