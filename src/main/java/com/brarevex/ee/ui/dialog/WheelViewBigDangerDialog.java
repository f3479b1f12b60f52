/*
 * Shows a bottom-anchored wheel picker over a list of danger category beans, with each row
 * labelled by its big-category name. The constructor stores the full list, inflates the search
 * layout and calls init. init points list_select at the full list and binds an adapter that reads
 * list_select on every call. A text watcher on the search field rebuilds list_select as the
 * entries whose name contains the typed text, then re-binds the wheel. Confirming reports the
 * wheel position, name and category id of the chosen entry in list_select, then hides the keyboard
 * and closes.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class WheelViewBigDangerDialog extends Dialog {
    private Context mContext;
    /**
     * Full, unfiltered input. The filter always starts from this list, so clearing the search
     * brings back every entry.
     */
    private List<DangerResponse.ObjectBean> stringList;
    /**
     * Entries the wheel currently shows: either the same list object as stringList or a filtered
     * copy. The adapter and the confirm handler both index into this list.
     */
    private List<DangerResponse.ObjectBean> list_select;
    private int pos;
    private ItemSelectedListener itemSelectedListener;
    private  MyAdapter myAdapter;

    public interface ItemSelectedListener {
        void selected(int pos,String name,int id);
    }

    @SuppressLint("InflateParams")
    public WheelViewBigDangerDialog(@NonNull Context context, List<DangerResponse.ObjectBean> stringList, int pos, ItemSelectedListener itemSelectedListener) {
        super(context, R.style.dialog_bottom);
        mContext=context;
        this.stringList = stringList;
        this.pos = pos;
        this.itemSelectedListener = itemSelectedListener;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_bottom_search_dialog, null);
        // The content view must be set before init, because the findViewById calls there search
        // this dialog's content.
        this.setContentView(view);
        init(view);
    }

    void onCancelClick(EditText et_search, View view){
        hideKeyboard(et_search);
        this.dismiss();
    }

    void onConfirmClick(WheelView wheel_view, EditText et_search, View view){
        // With nothing to show, the tap is ignored and the dialog stays open. The wheel position
        // is an index into list_select, not stringList, so after filtering it maps to the filtered
        // entry.
        if(list_select.size()>0) {
            int currentItem = wheel_view.getCurrentItem();
            itemSelectedListener.selected(currentItem,list_select.get(currentItem).getBigCateName(),list_select.get(currentItem).getBigCate());
            hideKeyboard(et_search);
            this.dismiss();
        }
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
        EditText et_search = (EditText) findViewById(R.id.et_search);
        // Shares the caller's list rather than copying it, so the wheel starts with every entry.
        list_select=stringList;
        wheel_view.setAdapter(myAdapter=new MyAdapter());
        wheel_view.setCurrentItem(0);
        wheel_view.setCyclic(false);// 是否可循环滑动
        // Hides the search row, so the picker opens on the full list.
        et_search.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(v -> onCancelClick(et_search, v));
        tv_ok.setOnClickListener(v -> onConfirmClick(wheel_view, et_search, v));
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String text) {
                if(TextUtils.isEmpty(text)){
                    list_select=stringList;
                    wheel_view.setAdapter(myAdapter=new MyAdapter());
                }else{
                    list_select=new ArrayList<>();
                    for(DangerResponse.ObjectBean objectBean:stringList){
                        // Entries with a null or empty name are skipped. Matching is a
                        // case-sensitive substring test, so text "Fire" keeps "Fire Safety" but
                        // not "fire drill".
                        if(!TextUtils.isEmpty(objectBean.getBigCateName())){
                            if(objectBean.getBigCateName().indexOf(text)!=-1){
                                list_select.add(objectBean);
                            }
                        }
                    }
                    // The fresh adapter points the wheel at the rebuilt list_select and its new
                    // item count.
                    wheel_view.setAdapter(myAdapter=new MyAdapter());
                }
            }
        });
    }
    public void hideKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field's window token tells the input method which window's keyboard to hide.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Reads list_select on every call instead of keeping its own copy, so it always reflects the
     * latest filter.
     */
    class MyAdapter implements WheelAdapter {


        @Override
        public Object getItem(int i) {
            return list_select.get(i).getBigCateName();
        }

        @Override
        public int getItemsCount() {
            return list_select.size();
        }

        @Override
        public int indexOf(Object o) {
            // Every value lookup reports not found.
            return -1;
        }
    }
}
