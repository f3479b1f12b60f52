/*
 * Shows a bottom-anchored wheel picker over a list of area beans, with each row labelled by its
 * organ name and no search. The constructor stores the list and the initial position, inflates the
 * plain wheel layout and calls init. init binds an adapter over the list and scrolls to that
 * position. Confirming closes the dialog first. It then reports the position with the chosen
 * entry's name and code, unless the position falls outside the list.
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
import com.brarevex.ee.modle.bean.AreaListBean;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class WheelViewBottomAreaDialog extends Dialog{
    private List<AreaListBean.ObjectBean> stringList;
    /**
     * Initial wheel position, passed straight to setCurrentItem in init.
     */
    private int pos;
    private ItemSelectedListener itemSelectedListener;
    public interface ItemSelectedListener {
        void selected(int pos,String organName,String organCode);
    }
    @SuppressLint("InflateParams")
    public WheelViewBottomAreaDialog(@NonNull Context context, List<AreaListBean.ObjectBean> stringList, int pos, ItemSelectedListener itemSelectedListener) {
        super(context,R.style.dialog_bottom);
        this.stringList=stringList;
        this.pos=pos;
        this.itemSelectedListener=itemSelectedListener;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_bottom_dialog, null);
        // The content view must be set before init, because init looks up its views with
        // findViewById.
        this.setContentView(view);
        init(view);
    }
    void onCancelClick(View view){
        this.dismiss();
    }

    void onConfirmClick(WheelView wheelView,View view){
        // The dialog closes before the callback runs, so it is already dismissed even when the
        // range check below stops the callback.
        this.dismiss();
        int currentItem = wheelView.getCurrentItem();
        // Guards against an out-of-range position. With an empty list, for example, the wheel
        // reports 0 and the size is 0, so no callback fires.
        if (currentItem >= stringList.size()) {
            return;
        }
        itemSelectedListener.selected(currentItem,stringList.get(currentItem).getOrganName(),
                stringList.get(currentItem).getOrganCode());
    }
    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        if (window != null) {
            //设置窗口动画
            window.setWindowAnimations(R.style.main_menu_animstyle);
            //设置窗口显示位置
            window.setGravity(Gravity.BOTTOM);
            //宽度满屏，高度自适应
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        WheelView wheel_view = (WheelView) findViewById(R.id.wheel_view);
        wheel_view.setAdapter(new MyAdapter());
        // Opens the wheel on the caller's position rather than the first row.
        wheel_view.setCurrentItem(pos);
        wheel_view.setCyclic(false);// 是否可循环滑动
        tv_cancel.setOnClickListener(v -> onCancelClick(v));
        tv_ok.setOnClickListener(v -> onConfirmClick(wheel_view,v));
    }

    class MyAdapter implements WheelAdapter {


        @Override
        public Object getItem(int i) {
            // Shows only the organ name. The matching code is read again from stringList at the
            // same index on confirm.
            return stringList.get(i).getOrganName();
        }

        @Override
        public int getItemsCount() {
            return stringList.size();
        }

        @Override
        public int indexOf(Object o) {
            // Every value lookup reports not found.
            return -1;
        }
    }

}
