/*
 * Shows a bottom dialog with a search box above a non-cyclic wheel of
 * DangerNewResponse.ObjectBean.Bean entries, each labelled by getCateNameStr. Every text change
 * rebuilds list_select and installs a fresh adapter over it. An empty box gives the full list;
 * otherwise it keeps the entries whose label contains the typed text. Confirm reports the wheel
 * index, label and id from list_select, so the index refers to the filtered list, not the caller's
 * list. Cancel hides the keyboard and dismisses.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.response.DangerNewResponse;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelViewSmallDanger1Dialog extends Dialog {

    private Context mContext;
    private List<DangerNewResponse.ObjectBean.Bean> stringList;
    /**
     * The list the wheel currently shows. It is either the same object as stringList or a new
     * filtered list, and both the adapter and onConfirmClick read it.
     */
    private List<DangerNewResponse.ObjectBean.Bean> list_select;
    private int pos;
    private ItemSelectedListener itemSelectedListener;
    /**
     * Replaced by a new instance on every search change.
     */
    private MyAdapter myAdapter;
    public interface ItemSelectedListener{

        void selected(int added, String itemName, int itemId);
    }

    @SuppressLint("InflateParams")
    public WheelViewSmallDanger1Dialog(@NonNull Context context, List<DangerNewResponse.ObjectBean.Bean> stringList, int pos,
                                       ItemSelectedListener itemSelectedListener) {
        super(context, R.style.dialog_bottom);
        this.mContext = context;
        this.stringList = stringList;
        this.pos = pos;
        this.itemSelectedListener = itemSelectedListener;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_bottom_search_dialog, null);
        setContentView(view);
        init(view);
    }

    private void onCancelClick(EditText text,View view) {
        hideKeyboard(text);
        this.dismiss();
    }

    /**
     * Acts only when at least one entry is visible. With no matches, the confirm button does
     * nothing and the dialog stays open.
     */
    private void onConfirmClick(WheelView wheelView,EditText text, View view) {
        if(list_select.size() > 0){
            int p = wheelView.getCurrentItem();
            // Example: labels "A1", "B2", "A3" and search text "A" leave ["A1", "A3"]. A wheel at
            // position 1 then reports 1, "A3" and A3's id.
            itemSelectedListener.selected(p,list_select.get(p).getCateNameStr(),list_select.get(p).getId());
            // The keyboard is hidden while the search box is still attached, since its window
            // token is needed.
            hideKeyboard(text);
            this.dismiss();
        }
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
        final WheelView wheel_view = (WheelView) findViewById(R.id.wheel_view);

        final EditText et_search = (EditText) findViewById(R.id.et_search);

        // At first the visible list is the caller's list itself, not a copy.
        list_select = stringList;
        myAdapter = new MyAdapter();
        wheel_view.setAdapter(myAdapter);
        // The wheel always starts at the first entry.
        wheel_view.setCurrentItem(0);
        wheel_view.setCyclic(false);
        tv_cancel.setOnClickListener(v -> onCancelClick(et_search,v));

        tv_ok.setOnClickListener(v -> onConfirmClick(wheel_view,et_search,v));

        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                // Clearing the text restores the full list.
                if(TextUtils.isEmpty(s)){
                    list_select = stringList;
                    myAdapter = new MyAdapter();
                    wheel_view.setAdapter(myAdapter);
                }else{
                    // A fresh list, so filtering never changes the caller's stringList.
                    list_select = new ArrayList<>();
                    for(DangerNewResponse.ObjectBean.Bean bean : stringList){
                        // This is a case-sensitive substring match. Entries with a null or empty
                        // label are left out of any filtered result.
                        if(!TextUtils.isEmpty(bean.getCateNameStr()) && bean.getCateNameStr().indexOf(s) != -1){
                            list_select.add(bean);
                        }
                    }
                    // A new adapter is set so the wheel reads the new list and item count.
                    myAdapter = new MyAdapter();
                    wheel_view.setAdapter(myAdapter);
                }
            }
        });
    }

    /**
     * Asks the input method service from the dialog's context to close the soft keyboard attached
     * to the given field's window.
     */
    public void hideKeyboard(EditText et_1) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_1.getWindowToken(), 0);
    }


    /**
     * Reads list_select at call time, so it reflects whichever list was current when it was
     * installed.
     */
    class MyAdapter implements WheelAdapter {

        @Override
        public Object getItem(int i) {
            return (list_select.get(i).getCateNameStr());
        }

        @Override
        public int getItemsCount() {
            return list_select.size();
        }

        @Override
        public int indexOf(Object o) {
            return -1;
        }
    }
}
