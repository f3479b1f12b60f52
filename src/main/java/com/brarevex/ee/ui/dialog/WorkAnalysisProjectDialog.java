/*
 * Shows the project beans in a bottom wheel picker with a search box that filters them by a
 * combined "name-show" label. init writes that label into each bean of the passed list, so the
 * caller's objects are changed. The wheel adapter reads list_select, which is either list_all
 * itself or a filtered copy rebuilt on every text change. On ok, the wheel's current index is
 * looked up in list_select and that bean's name and unit go to the listener, so the index passed
 * back refers to the filtered list, not the original one.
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
import com.brarevex.ee.modle.bean.response.WorkAnalysisProjectResponse;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目dialog
 *
 */
public class WorkAnalysisProjectDialog extends Dialog {

    /**
     * Replaced by a new adapter, set on the wheel, on every search change.
     */
    private MyAdapter myAdapter;
    /**
     * Initial wheel item, applied once in init.
     */
    private final int pos;
    private final List<String> mNameList = new ArrayList<>();
    private final List<String> mShowList = new ArrayList<>();
    private final List<String> mUnitList = new ArrayList<>();
    private final ItemSelectedListener itemSelectedListener;
    /**
     * The adapter's backing list; it is the same object as list_all while the search is empty.
     */
    private List<WorkAnalysisProjectResponse.ObjectBean> list_select;
    private List<WorkAnalysisProjectResponse.ObjectBean> list_all;

    @SuppressLint("InflateParams")
    public WorkAnalysisProjectDialog(@NonNull Context context,List<WorkAnalysisProjectResponse.ObjectBean> list, int pos, ItemSelectedListener itemSelectedListener) {
        super(context, R.style.dialog_bottom);
        this.pos = pos;
        this.itemSelectedListener = itemSelectedListener;
        this.list_all = list;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_bottom_search_dialog, null);
        setContentView(view);
        init(view);
    }


    private void onCancelClick(View view){
        dismiss();
    }

    /**
     * The dialog is dismissed first, so an out-of-range index closes it without notifying the
     * listener.
     */
    private void onOkClick(WheelView wheelView, View view){
        dismiss();
        int currentItem = wheelView.getCurrentItem();
        // the search may leave the list empty
        if (currentItem < 0 || currentItem >= list_select.size()) {
            return;
        }
        itemSelectedListener.selected(currentItem,list_select.get(currentItem).getName(),list_select.get(currentItem).getUnit());
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(true);
        // Shows the dialog as a full-width sheet at the bottom of the screen.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setLayout(lp.width, lp.height);
        }


        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        WheelView wheelView = findViewById(R.id.wheel_view);
        EditText et_search = findViewById(R.id.et_search);

            // Example: name "A" and show "B" give "A-B"; a null show gives "A-null" through string
            // concatenation.
            for (int i = 0; i < list_all.size(); i++) {
                WorkAnalysisProjectResponse.ObjectBean objectBean = list_all.get(i);
                list_all.get(i).setNameShow(objectBean.getName()+"-"+objectBean.getShow());
            }

        list_select = list_all;
        myAdapter = new MyAdapter();
        wheelView.setAdapter(myAdapter);
        // set selection
        wheelView.setCurrentItem(pos);
        wheelView.setCyclic(false);

        tv_cancel.setOnClickListener(v -> onCancelClick(v));
        tv_ok.setOnClickListener(v -> onOkClick(wheelView,v));

        // 给et_search  addTextChangedListener
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String text) {
                if(TextUtils.isEmpty(text)){
                    list_select = list_all;
                    myAdapter = new MyAdapter();
                    wheelView.setAdapter(myAdapter);
                }else {
                    list_select = new ArrayList<>();
                    for (WorkAnalysisProjectResponse.ObjectBean s : list_all) {
                        if (!TextUtils.isEmpty(s.getNameShow()) && s.getNameShow().indexOf(text) != -1) {
                            list_select.add(s);
                        }
                    }
                    myAdapter = new MyAdapter();
                    wheelView.setAdapter(myAdapter);
                }
            }
        });
    }

    private void initData(List<WorkAnalysisProjectResponse.ObjectBean> list){
        for (WorkAnalysisProjectResponse.ObjectBean bean : list) {
            if(bean != null){
                mNameList.add(bean.getName());
                mUnitList.add(bean.getUnit());
                mShowList.add(bean.getName()+"-"+bean.getShow());
                }
            }
        }


    public interface ItemSelectedListener {
        void selected(int pos, String content, String unit);
    }


    /**
     * Reads list_select at call time, so item count and items follow the latest filter; indexOf
     * reports no match for any object.
     */
    class MyAdapter implements WheelAdapter {

        @Override
        public Object getItem(int index) {
            return list_select.get(index).getNameShow();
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
