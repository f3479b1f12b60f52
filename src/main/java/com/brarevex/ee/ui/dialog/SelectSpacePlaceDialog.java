/*
 * Shows a bottom-sheet wheel picker over a list of strings, with a search box above it. Typing
 * rebuilds the wheel's adapter over only the entries that contain the typed text. Clearing the box
 * restores the full list. Confirm reports the wheel's current index and item from whichever list
 * is currently shown. All views are built in the constructor.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectSpacePlaceDialog extends Dialog {

    /**
     * The dialog never changes this full list. list_select either shares this reference or holds a
     * new filtered list.
     */
    private List<String> list_all ;
    private List<String> list_select; // 搜索后符合条件的集合
    private MyAdapter myAdapter;
    private final List<String> mUnitList = new ArrayList<>();
    /**
     * The starting wheel index, applied to the unfiltered list.
     */
    private final int pos;
    private final ItemSelectedListener itemSelectedListener;
    @SuppressLint("InflateParams")
    public SelectSpacePlaceDialog(@NonNull Context context, List<String> list, int currentPos, ItemSelectedListener itemSelectedListener) {
        super(context,R.style.dialog_bottom);
        pos = currentPos;
        this.itemSelectedListener = itemSelectedListener;
        this.list_all = list;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_bottom_search_dialog,null);
        setContentView(view);
        init(view);
    }

    private void onCancelClicked(View view){
        this.dismiss();
    }
    private void onConfirmClicked(WheelView wheelView , View view){
        // The dialog is dismissed first. The wheel view remains reachable through the captured
        // reference, so its current item can still be read.
        this.dismiss();
        int pos = wheelView.getCurrentItem();
        // 搜索无结果时没有可选项
        if (pos >= 0 && pos < list_select.size()) {
            // The index refers to the filtered list, not the full one. For example, with
            // ["A1","B2","A3"] and search "A" the wheel shows ["A1","A3"], and index 1 reports
            // selected(1, "A3").
            itemSelectedListener.selected(pos, list_select.get(pos));
        }
    }
    private void init(final View convertView) {
        ViewInjectUtil.initNotInActivity(this,convertView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        final TextView tvOk = findViewById(R.id.tv_ok);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        final WheelView wheelView = findViewById(R.id.wheel_view);
        final EditText et_search = findViewById(R.id.et_search);
        // Starts unfiltered, sharing the caller's list.
        list_select = list_all;
        myAdapter = new MyAdapter();
        wheelView.setAdapter(myAdapter);
        wheelView.setCurrentItem(pos);
        wheelView.setCyclic(false);
        tvCancel.setOnClickListener(v -> onCancelClicked(v));
        tvOk.setOnClickListener(v -> onConfirmClicked(wheelView, v));
        et_search.addTextChangedListener(new TxtWatchListener(){
            @Override
            public void afterChange(String s) {
                // An empty search restores the full list. A fresh adapter is installed in both
                // branches.
                if(TextUtils.isEmpty(s)){
                    list_select = list_all;
                    myAdapter = new MyAdapter();
                    wheelView.setAdapter(myAdapter);
                }else{
                    list_select = new ArrayList<>();
                    for(String temp : list_all){
                        // Uses a case-sensitive substring match through String.indexOf. Null and
                        // empty entries are always left out of the results.
                        if(!TextUtils.isEmpty(temp) && temp.indexOf(s) != -1 ){     //包含  并且不为空
                            list_select.add(temp);
                        }
                    }
                    myAdapter = new MyAdapter();
                    wheelView.setAdapter(myAdapter);
                }
            }
        });
    }

    /**
     * Reads list_select each time it is called, so its contents follow whichever list was assigned
     * last.
     */
    class MyAdapter implements WheelAdapter {

        @Override
        public Object getItem(int index) {
            return list_select.get(index);
        }

        @Override
        public int getItemsCount() {
            return list_select.size();
        }

        public int indexOf(Object o) {
            return -1;
        }
    }

    public interface ItemSelectedListener {
        /**
         * 选中
         * @param pos 选中位置
         * @param item 数据
         */
        void selected(int pos, String item);
    }
}
