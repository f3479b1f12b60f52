/*
 * Shows a bottom-anchored dialog with a non-cyclic wheel of work analysis projects and reports the
 * picked project's index, name and unit to an ItemSelectedListener. The constructor copies the
 * beans into three parallel lists before building the views, and the wheel starts at pos. OK
 * dismisses the dialog first and then calls back if the wheel index is in range, while Cancel only
 * dismisses it.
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
import com.brarevex.ee.modle.bean.response.WorkAnalysisProjectResponse;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkAnalysisBottomDialog extends Dialog {
    /**
     * initData fills mNameList, mUnitList and mShowList together, so one index refers to the same
     * project in all three.
     */
    private final List<String> mNameList = new ArrayList<>();
    private final List<String> mUnitList = new ArrayList<>();
    private final List<String> mShowList = new ArrayList<>();
    private final int pos;
    private final ItemSelectedListener itemSelectedListener;


    @SuppressLint("InflateParams")
    public WorkAnalysisBottomDialog(@NonNull Context context, List<WorkAnalysisProjectResponse.ObjectBean> list, int pos, ItemSelectedListener listener) {
        super(context, R.style.dialog_bottom);
        // This runs before the views exist because the wheel adapter reads mShowList. The list
        // must not be null, or the loop throws.
        initData(list);
        this.pos = pos;
        this.itemSelectedListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_bottom_dialog, null);
        setContentView(view);
        init(view);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onOkClicked(WheelView wheelView, View v) {
        // The dialog closes even when no callback follows.
        dismiss();
        int currentItem = wheelView.getCurrentItem();
        // This guards the empty case: with no projects the wheel reports 0, which equals the list
        // size, so the listener is not called.
        if (currentItem >= mNameList.size()) {
            return;
        }
        itemSelectedListener.selected(currentItem, mNameList.get(currentItem), mUnitList.get(currentItem));
    }


    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            // Bottom gravity with full width and wrap-content height makes the dialog span the
            // bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        final TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
        final TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        final WheelView wheelView = (WheelView) findViewById(R.id.wheel_view);
        wheelView.setAdapter(new MyAdapter());
        // pos indexes the filtered lists, so it counts only the non-null beans.
        wheelView.setCurrentItem(pos);
        wheelView.setCyclic(false);
        tv_cancel.setOnClickListener(this::onCancelClicked);
        tv_ok.setOnClickListener(v -> onOkClicked(wheelView, v));
    }

    private void initData(List<WorkAnalysisProjectResponse.ObjectBean> list) {
        for(WorkAnalysisProjectResponse.ObjectBean object : list){
            // A null bean is dropped from all three lists at once, which keeps them the same
            // length.
            if(object != null){
                mNameList.add(object.getName());
                mUnitList.add(object.getUnit());
                // The wheel text joins name and show with a hyphen, so a name "A" and show "B"
                // display as "A-B".
                mShowList.add(object.getName()+"-"+object.getShow());
            }
        }
    }

    class MyAdapter implements WheelAdapter{

        @Override
        public Object getItem(int index) {
            return mShowList.get(index);
        }

        @Override
        public int getItemsCount() {
            return mShowList.size();
        }

        public int indexOf(Object o) {
            // This reports "not found" for any argument.
            return -1;
        }
    }

    public interface ItemSelectedListener{
        void selected(int pos,String name,String unit);
    }

}
