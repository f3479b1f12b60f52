/*
 * A bottom sheet for choosing a year and a month from two 4-column grids: the current year and the
 * two years before it, and the months 1 to 12. The choice is stored twice, as a suffixed label
 * string (year, month) and as a select flag on each list bean; a click clears every flag in that
 * list and sets one. Confirm strips the suffixes, pads the month to two digits, passes both to the
 * listener and closes the dialog. Reset goes back to the current year and month.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.BaseSelectBean;
import com.brarevex.ee.ui.adapter.HuiLongSearchTimeAdapter;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择
 */
public class HuiLongSearchTimeDialog extends Dialog implements View.OnClickListener {

    /**
     * The three fields marked needClick match the ids handled in onClick.
     */
    @ViewInject(id = R.id.iv_close,needClick = true)
    ImageView iv_close;
    @ViewInject(id = R.id.rv_year)
    RecyclerView rv_year;
    @ViewInject(id = R.id.rv_month)
    RecyclerView rv_month;
    @ViewInject(id = R.id.tv_reset,needClick = true)
    TextView tv_reset;
    @ViewInject(id = R.id.tv_confirm,needClick = true)
    TextView tv_confirm;

    private List<BaseSelectBean> list_year = new ArrayList<>();
    private List<BaseSelectBean> list_month = new ArrayList<>();

    private HuiLongSearchTimeAdapter yearAdapter;
    private HuiLongSearchTimeAdapter monthAdapter;

    private OnOKCancelListener mListener;
    public interface OnOKCancelListener {
        void ok(String year, String month);
    }
    private Activity activity;

    private String year;
    private String month;

    /**
     * y and m get the same suffixes as the generated labels so the matching items start selected.
     * m must be unpadded: "3" becomes "3月" and matches, but "03" becomes "03月" and no month is
     * selected.
     */
    public HuiLongSearchTimeDialog(@NonNull Activity activity, String y,String m,OnOKCancelListener callback) {
        super(activity, R.style.dialog);
        this.mListener = callback;
        this.activity = activity;

        // Set before initView, because getYears and getMonth compare against these strings to set
        // the initial selection.
        year = y+"年";
        month = m+"月";

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_hui_long_search_time, null);
        setContentView(view);
        init(view);
        initView();
    }


    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The offsets are raw pixels, not dp: 5 on the left and right, 10 on the top and
            // bottom.
            outRect.set(5,10,5,10);
        }
    }

    private void init(View view) {
        // Injection must run before initView, which uses rv_year and rv_month.
        ViewInjectUtil.initNotInActivity(this,view);

        Window mWindow = this.getWindow();
        if (mWindow != null) {
            mWindow.setWindowAnimations(R.style.main_menu_animstyle);
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        list_year = getYears();
        rv_year.setLayoutManager(new GridLayoutManager(activity,4));
        rv_year.addItemDecoration(new MyDecoration());
        yearAdapter = new HuiLongSearchTimeAdapter();
        yearAdapter.setNewData(list_year);
        rv_year.setAdapter(yearAdapter);
        yearAdapter.setOnItemClickListener((adapter, view, position) -> {
            onYearItemClick(adapter, view, position);
        });

        list_month = getMonth();
        rv_month.setLayoutManager(new GridLayoutManager(activity,4));
        rv_month.addItemDecoration(new MyDecoration());
        monthAdapter = new HuiLongSearchTimeAdapter();
        monthAdapter.setNewData(list_month);
        rv_month.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMonthItemClick(adapter, view, position);
        });
    }

    private void onYearItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseSelectBean bean = (BaseSelectBean) yearAdapter.getItem(position);
        year = bean.name;
        // setNoSelect clears the flags in place, then only the tapped item is flagged and
        // setNewData redraws the grid.
        list_year = setNoSelect(list_year);
        list_year.get(position).select = 1;
        yearAdapter.setNewData(list_year);
    }

    private void onMonthItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseSelectBean bean = (BaseSelectBean) monthAdapter.getItem(position);
        month = bean.name;
        list_month = setNoSelect(list_month);
        list_month.get(position).select = 1;
        monthAdapter.setNewData(list_month);
    }


    /**
     * Calendar.MONTH counts from 0, so 1 is added; a MONTH of 0 gives "1月". The lists are rebuilt,
     * so the flags follow the reset strings.
     */
    private void reset(){
        year = Calendar.getInstance().get(Calendar.YEAR)+"年";
        month = (Calendar.getInstance().get(Calendar.MONTH)+1)+"月";
        list_year = getYears();
        list_month = getMonth();
        yearAdapter.setNewData(list_year);
        monthAdapter.setNewData(list_month);
    }


    private List<BaseSelectBean> setNoSelect(List<BaseSelectBean> list){
        for(int i = 0; i<list.size(); i++){
            BaseSelectBean bean = list.get(i);
            bean.select = 0;
        }
        return list;
    }


    private List<BaseSelectBean> getYears() {
        List<BaseSelectBean> list = new ArrayList<>();

        // If the current year is Y, the list is Y, Y-1, Y-2. A preset year outside that window
        // selects no item but stays in year, so confirm still returns it.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);  //获取当前系统时间

        list.add(new BaseSelectBean(0,0,currentYear+"年"));
        list.add(new BaseSelectBean(0,0,(currentYear-1)+"年"));
        list.add(new BaseSelectBean(0,0,(currentYear-2)+"年"));

        for(int i = 0; i < list.size(); i++){
            BaseSelectBean bean = list.get(i);
            if(bean.name.equals(year)){
                bean.select = 1;
            }
        }

        return list;
    }

    public List<BaseSelectBean> getMonth() {
        List<BaseSelectBean> list = new ArrayList<>();
        // Month labels are unpadded ("1月" to "12月"), which is why confirm pads them later.
        for(int i = 1; i <= 12; i++){
            list.add(new BaseSelectBean(0,0,i+"月"));
        }

        for(int i = 0; i < list.size(); i++){
            BaseSelectBean bean = list.get(i);
            if(bean.name.equals(month)){
                bean.select = 1;
            }
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id== R.id.iv_close){
            dismiss();
        }else if(id == R.id.tv_reset){
            reset();
        }else if(id == R.id.tv_confirm){
            // Example: "3月" becomes "3" and then "03", while "11月" stays "11". The year is
            // returned with its suffix removed.
            String y = year.replace("年","");
            String m = month.replace("月","");
            String paddedMonth = m.length() == 2 ? m : "0"+m;
            if(mListener != null){
                mListener.ok(y,paddedMonth);
            }
            dismiss();
        }
    }


}
