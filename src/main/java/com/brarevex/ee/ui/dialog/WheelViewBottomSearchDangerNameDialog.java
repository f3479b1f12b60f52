/*
 * Shows a bottom-anchored, searchable wheel picker over work-place record beans, with each row
 * labelled by its risk point name. init points list_select at the full list and binds a single
 * adapter that reads list_select on every call. Typing in the search field rebuilds list_select as
 * the entries whose name contains the text, then re-binds that same adapter. Cycling is on for the
 * full list and off when nothing matches. Confirming with a non-empty list reports the wheel
 * position and the name shown there, then hides the keyboard and closes.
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
import com.brarevex.ee.modle.bean.WorkPlaceRecordNew;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class WheelViewBottomSearchDangerNameDialog extends Dialog {
    private WheelView wheel_view;
    /**
     * Kept so hideKeyboard can reach the input method service.
     */
    private Context mContext;
    /**
     * Unfiltered source list. Clearing the search restores it, and each filter pass scans it from
     * the start.
     */
    private List<WorkPlaceRecordNew.ObjectBean> stringList;
    /**
     * The list shown on the wheel, either stringList itself or a filtered copy. Adapter labels and
     * the confirmed index both come from here.
     */
    private List<WorkPlaceRecordNew.ObjectBean> list_select;
    private int pos;
    private ItemSelectedListener itemSelectedListener;
    private  MyAdapter myAdapter;

    public interface ItemSelectedListener {
        void selected(int pos,String strItem);
    }

    @SuppressLint("InflateParams")
    public WheelViewBottomSearchDangerNameDialog(@NonNull Context context, List<WorkPlaceRecordNew.ObjectBean> stringList, int pos, ItemSelectedListener itemSelectedListener) {
        super(context, R.style.dialog_bottom);
        mContext=context;
        this.stringList = stringList;
        this.pos = pos;
        this.itemSelectedListener = itemSelectedListener;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_bottom_search_dialog, null);
        this.setContentView(view);
        init(view);
    }

    void onCancelClick(EditText et_search, View view){
        hideKeyboard(et_search);
        this.dismiss();
    }

    void onConfirmClick(WheelView wheel_view, EditText et_search, View view){
        // Nothing happens while list_select is empty, so a search with no match keeps the dialog
        // open.
        if(list_select.size()>0) {
            int currentItem = wheel_view.getCurrentItem();
            // The callback fires before the keyboard is hidden and the dialog dismissed.
            itemSelectedListener.selected(currentItem,list_select.get(currentItem).getRiskPointName());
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
        // Starts with the caller's full list, shared rather than copied.
        list_select=stringList;
                wheel_view.setAdapter(myAdapter=new MyAdapter());
        // Always starts on the first row, whatever position was passed in.
        wheel_view.setCurrentItem(0);
        wheel_view.setCyclic(true);// 是否可循环滑动
        tv_cancel.setOnClickListener(v -> onCancelClick(et_search, v));
        tv_ok.setOnClickListener(v -> onConfirmClick(wheel_view, et_search, v));
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String text) {
                if(TextUtils.isEmpty(text)){
                    list_select=stringList;
                    wheel_view.setCyclic(true);// 是否可循环滑动
                    // The same adapter instance is reused. It reads list_select live, so
                    // re-binding shows the restored full list.
                    wheel_view.setAdapter(myAdapter);
                }else{
                    list_select=new ArrayList<>();
                    for(WorkPlaceRecordNew.ObjectBean objectBean:stringList){
                        // Blank or null names are skipped. The substring test is case-sensitive,
                        // so text "Boiler" keeps "Boiler Room 2" but drops "boiler".
                        if(!TextUtils.isEmpty(objectBean.getRiskPointName())){
                            if(objectBean.getRiskPointName().indexOf(text)!=-1){
                                list_select.add(objectBean);
                            }
                        }
                    }
                    // With at least one match the wheel keeps cycling. An empty result turns
                    // cycling off.
                    wheel_view.setCyclic(!CollectionUtil.isEmpty(list_select));// 是否可循环滑动
                    wheel_view.setAdapter(myAdapter);
                }
            }
        });
    }
    public void hideKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field's window token tells the input method which window's keyboard to hide.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    class MyAdapter implements WheelAdapter {


        @Override
        public Object getItem(int i) {
            // The label comes from list_select, the same list and index the confirm handler reads.
            return list_select.get(i).getRiskPointName();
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
