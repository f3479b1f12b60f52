/*
 * Shows hidden-danger rectification statistics for the login user's enterprise for one chosen
 * year: four totals and a rectification rate drawn on a circular progress ring. initView builds
 * the year labels, selects the current year and loads it. Tapping the year opens a wheel dialog
 * whose selection goes through onYearSelected, which stores the index and calls loadData again.
 * loadData turns the selected label into a numeric year before requesting the statistics.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindHiddenRectifyRecord;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.littlejie.circleprogress.CircleProgress;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MapGridding1Fragment extends BaseFragment implements View.OnClickListener{

    public static final String TAG = "MapGridding1Fragment";
    @ViewInject(id = R.id.circle_progress_bar)
    private CircleProgress circle_progress_bar;
    @ViewInject(id = R.id.tv_year, needClick = true)
    private TextView tv_year;
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv4)
    private TextView tv4;

    /**
     * Index into yearList for the selected label; loadData and the wheel dialog both read it.
     */
    private int yearPos;
    private List<String> yearList;

    public static MapGridding1Fragment getFragment(){
        MapGridding1Fragment fragment=new MapGridding1Fragment();
        Bundle bd=new Bundle();
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public void setLayoutId() {
        this.layoutId = R.layout.map_gridding1_fragment;
    }

    @Override
    public void initView() {
        yearList=new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Explicit labels are added for 2019 up to three years before the current year, followed
        // by the relative labels. For example, in 2024 the list is 2019年, 2020年, 2021年, 2022年, 去年,
        // 今年, where 去年 stands for 2023.
        if(year>2019){
            for(int i=0;i<year-2020;i++){
                yearList.add(2019+i+"年");
            }
            yearList.add("去年");
            yearList.add("今年");
        }else{
            yearList.add("今年");
        }
        // The last entry, 今年, is selected by default.
        yearPos=yearList.size()-1;
        tv_year.setText(yearList.get(yearPos));
        // All three gradient stops use the same color, so the ring is drawn in one solid color.
        circle_progress_bar.setGradientColors(new int[] { getResources().getColor(R.color.cl_green2), getResources().getColor(R.color.cl_green2), getResources().getColor(R.color.cl_green2) });
        loadData();
    }

    @Override
    public void loadData() {
        String curYear = yearList.get(yearPos);
        // Relative labels become the current year or the year before it; explicit labels lose
        // their 年 suffix, so "2021年" becomes "2021".
        String searchYear="";
        if(TextUtils.equals(curYear,"今年")){
            searchYear=""+ Calendar.getInstance().get(Calendar.YEAR);
        }else if(TextUtils.equals(curYear,"去年")){
            searchYear=""+(Calendar.getInstance().get(Calendar.YEAR)-1);
        }else{
            searchYear=curYear.replace("年","");
        }
        HttpUtil.getInstance().findHiddenRectify(""+ LoginUtil.getUserInfo().enterpriseId,searchYear)
            .compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<FindHiddenRectifyRecord>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(FindHiddenRectifyRecord bean) {
                    // Only a response with code 1 and a non-null object fills the views; any other
                    // response shows its message.
                    if(bean!=null&&bean.code==1&&bean.object!=null){
                        tv1.setText(""+bean.object.upPersonTotal);
                        // The money total is always shown with two decimals, so 12.5 becomes
                        // "12.50".
                        tv2.setText(new DecimalFormat("0.00").format(bean.object.rectifyMoneyTotal));
                        tv3.setText(""+bean.object.hiddenTotal);
                        tv4.setText(""+bean.object.rectifyHiddenTotal);
                        try{
                            // The rate arrives as a percent string, so "87.5%" becomes 87.5f. If
                            // parsing fails, the ring keeps its previous value.
                            float rectifyRate = Float.parseFloat(bean.object.rectifyRate.replaceAll("%", ""));
                            circle_progress_bar.setValue(rectifyRate);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{

                        DebugUtil.toast(bean.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    DebugUtil.toast("网络异常~");
                }

            });
    }

    private void onYearSelected(int pos,String data){
        // pos is an index into yearList and is passed back to the dialog as the initial selection
        // next time.
        yearPos=pos;
        tv_year.setText(data);
        loadData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_year:
                new WheelViewBottomDialog(getContext(), yearList, yearPos, (pos, data) -> onYearSelected(pos, data)).show();
                break;
        }
    }
}
