/*
 * Bottom-sheet picker built on a WheelView that shows the name of each BaseWheelViewBean and
 * starts at pos. OK reports the chosen index, together with that entry's name and id, to
 * ItemSelectedListener. Everything is set up in the constructor. Cancel or a tap outside closes
 * the picker without a report.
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

import com.contrarywind.view.WheelView;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class BaseWheelViewBottomDialog extends Dialog {

    /**
     * MyAdapter and onOkClicked read this list directly, without copying it, so changes the caller
     * makes to it show up in the wheel.
     */
    private List<BaseWheelViewBean> stringList;

    /**
     * Initial wheel position, passed straight to setCurrentItem.
     */
    private int pos;

    private ItemSelectedListener itemSelectedListener;

    @SuppressLint("InflateParams")
    public BaseWheelViewBottomDialog(@NonNull Context context, List<BaseWheelViewBean> stringList, int pos, ItemSelectedListener itemSelectedListener) {
        super(context, R.style.dialog_bottom);

        this.stringList = stringList;

        this.pos = pos;

        this.itemSelectedListener = itemSelectedListener;

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.wheel_view_bottom_dialog, null);
        this.setContentView(contentView);
        init(contentView);

    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this,view);
        setCanceledOnTouchOutside(true);
        // Makes the window full width and anchored at the bottom, with its height following the
        // content.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView okBtn = findViewById(R.id.tv_ok);
        TextView cancelBtn = findViewById(R.id.tv_cancel);
        WheelView wheelView = findViewById(R.id.wheel_view);
        wheelView.setAdapter(new MyAdapter());
        wheelView.setCurrentItem(pos);
        // Non-cyclic, so the wheel stops at the first and last entries instead of wrapping around.
        wheelView.setCyclic(false);

        cancelBtn.setOnClickListener(View -> onCancelClicked(View));
        okBtn.setOnClickListener(View -> onOkClicked(wheelView, View));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The dialog closes first and the listener runs afterwards. An index past the end returns
     * without a report: with an empty list the count is 0, so index 0 fails the 0 >= 0 check.
     */
    private void onOkClicked(WheelView wheelView, View view) {
        dismiss();
        int index = wheelView.getCurrentItem();
        if (index >= stringList.size()) {
            return;
        }
        // itemSelectedListener must be non-null.
        itemSelectedListener.selected(index, stringList.get(index).name, stringList.get(index).id);
    }


    /**
     * Reads stringList on every call and shows each entry's name field as the item text.
     */
    class MyAdapter implements WheelAdapter {

        @Override
        public int getItemsCount() {
            return stringList.size();
        }

        @Override
        public Object getItem(int i) {
            return stringList.get(i).name;
        }

        public int indexOf(Object o) {
            return -1;
        }
    }
    
    public interface ItemSelectedListener{
        void selected(int pos,String itemName, int id);
    }
}
