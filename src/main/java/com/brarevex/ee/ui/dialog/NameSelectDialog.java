/*
 * Shows a bottom, full-width wheel picker over a list of strings and reports the chosen index and
 * string to ItemSelectedListener. The constructor inflates the layout and wires everything at
 * once, so the list and start position must be ready when the dialog is built. The wheel reads the
 * list live through MyAdapter. Cancel and touching outside only close the dialog and never call
 * the listener.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class NameSelectDialog extends Dialog {
    private final List<String> mNameList;
    /**
     * Index the wheel starts on; it is passed straight to setCurrentItem.
     */
    private final int pos;
    private final ItemSelectedListener itemSelectedListener;
    @SuppressLint("InflateParams")
    public NameSelectDialog(@NonNull Context context, List<String> mNameList, int pos, ItemSelectedListener itemSelectedListener) {
        super(context,R.style.dialog_bottom);
        this.mNameList = mNameList;
		this.pos=pos;
        this.itemSelectedListener = itemSelectedListener;
        View view= LayoutInflater.from(context).inflate(R.layout.wheel_view_bottom_dialog, null);
        setContentView(view);
        init(view);
    }
	
	private void onCancelClick(View view) {
        dismiss();
    }
	
	private void onConfirmClick(WheelView wheelView,View view) {
        dismiss();
        // Reads the centred item after dismiss() has run.
        int positon = wheelView.getCurrentItem();
        // Guards the index against the list: with three names a position of 3 or more returns
        // without a callback, and an empty list never calls back.
        if (positon >= mNameList.size()) {
            return;
        }
        itemSelectedListener.selected(positon, mNameList.get(positon));
    }
	
	 private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        if (window != null) {
        	window.setWindowAnimations(R.style.main_menu_animstyle);  
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

		 TextView tvOk = (TextView) findViewById(R.id.tv_ok);
		 TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
		 final WheelView wheelView = (WheelView) findViewById(R.id.wheel_view);
		 wheelView.setAdapter(new MyAdapter());
		 wheelView.setCurrentItem(pos);
		 // Non-cyclic, so scrolling stops at the first and last name instead of wrapping around.
		 wheelView.setCyclic(false);
		 tvCancel.setOnClickListener(v-> onCancelClick(v));
		 tvOk.setOnClickListener(v-> onConfirmClick(wheelView,v));
    }

    /**
     * Reads mNameList on every call, so the wheel shows the list's contents as they are when
     * drawn.
     */
    class MyAdapter  implements WheelAdapter{

        @Override
        public Object getItem(int index) {
            return mNameList.get(index);
        }

        @Override
        public int getItemsCount() {
            return mNameList.size();
        }

        /**
         * Returns -1 for any object, so no lookup by value is offered here.
         */
        public int indexOf(Object o) {
            return -1;
        }
    }

    public interface ItemSelectedListener {
        void selected(int pos, String name);
    }
}
