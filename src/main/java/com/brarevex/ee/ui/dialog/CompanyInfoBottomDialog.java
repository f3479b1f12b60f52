/*
 * Shows a bottom sheet with statistics for one grid, looked up by enterpriseId. The constructor
 * finds the views, styles three pie charts, sets up a period selector that starts on the current
 * month and starts the first load. Picking a period in WheelViewBottomDialog stores the new index
 * and reloads; getData disposes the previous request before starting a new one, so only the latest
 * response updates the views. A successful response sets the name, fills the three charts and
 * rebuilds the dispatcher rows. The sub-company button closes the sheet and hands enterpriseId to
 * the hosting activity.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindGridEnterDetailRecord;
import com.brarevex.ee.ui.activity.MapGriddingActivity;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CompanyInfoBottomDialog extends Dialog {
    TextView tv_close;
    TextView tv_subcompany;
    TextView tv_name;

    PieChart mPieChart1;
    PieChart mPieChart2;
    PieChart mPieChart3;
    LinearLayout ll2;
    LinearLayout ll_dispatch;
    /**
     * Hosting activity; it is used only to call subEnter with this sheet's enterpriseId.
     */
    MapGriddingActivity fragment;
    String enterpriseName;
    TextView tv_type;
    /**
     * Period labels: current day, month, quarter and year. The index stored in typePos is sent to
     * the server as typePos + 1, so the type values are "1" to "4".
     */
    List<String> typeList;
    int typePos;
    int enterpriseId;
    /**
     * Subscription of the most recent getData call, kept so that the next call can cancel it.
     */
    Disposable dataDisposable;

    public CompanyInfoBottomDialog(Context context, MapGriddingActivity fragment, String enterpriseName, int enterpriseId) {
        super(context, R.style.dialog_bottom);
        View mView = LayoutInflater.from(context).inflate(R.layout.company_bottom_info_dialog, null);
        setContentView(mView);
        this.fragment = fragment;
        this.enterpriseName = enterpriseName;
        this.enterpriseId = enterpriseId;
        tv_close = findViewById(R.id.tv_close);
        tv_subcompany = findViewById(R.id.tv_subcompany);
        tv_name = findViewById(R.id.tv_name);
        tv_type = findViewById(R.id.tv_type);
        mPieChart1 = findViewById(R.id.mPieChart1);
        mPieChart2 = findViewById(R.id.mPieChart2);
        mPieChart3 = findViewById(R.id.mPieChart3);
        // Each chart is styled once here, before any setData fills it.
        initChart(mPieChart1);
        initChart(mPieChart2);
        initChart(mPieChart3);
        ll2 = findViewById(R.id.ll2);
        ll_dispatch = findViewById(R.id.ll_dispatch);
        tv_close.setOnClickListener(this::onCloseClick);
        tv_subcompany.setOnClickListener(view -> onSubCompanyClick(fragment, enterpriseId, view));

        typeList = new ArrayList<>();
        typeList.add("当天");
        typeList.add("当月");
        typeList.add("当前季度");
        typeList.add("当前年");
        // Index 1 is the current month, so the first request sends type "2".
        typePos = 1;
        tv_type.setText(typeList.get(typePos));
        tv_type.setOnClickListener(view -> {
            showTypePicker(view);
        });
        tv_name.setSelected(true);
        // This placeholder uses the name passed in; a successful response replaces it with the
        // server's shortName.
        tv_name.setText("网格名称：" + enterpriseName);
        // The request is asynchronous, so the window is configured below before any result can
        // arrive.
        getData();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            // A full-width sheet anchored to the bottom, with height fitted to its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onCloseClick (View view) {
        dismiss();
    }
    /**
     * Dismisses first and then lets the activity show the sub-entities of this id.
     */
    private void onSubCompanyClick(MapGriddingActivity fragment, int enterpriseId, View view) {
        dismiss();
        fragment.subEnter(enterpriseId);
    }

    /**
     * Called from the picker. Storing the index before getData is required, because getData builds
     * the type parameter from typePos.
     */
    private void onTypeSelected(int index, String item) {
        typePos = index;
        tv_type.setText(item);
        getData();
    }

    private void showTypePicker(View view) {
        // The picker opens on the period currently selected.
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(getContext(), typeList, typePos, (index, item) -> {
            onTypeSelected(index, item);
        });
        dialog.show();
    }

    private void getData() {
        // Disposing stops callbacks from an earlier request, so a slow old response cannot
        // overwrite data for a newer period.
        if (dataDisposable != null) dataDisposable.dispose();
        // The id and the period index are sent as strings. For example, typePos 3 (current year)
        // sends "4".
        HttpUtil.getInstance().findGridEnterDetail("" + enterpriseId, "" + (typePos + 1))
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindGridEnterDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dataDisposable = d;

                    }

                    @Override
                    public void onSuccess(FindGridEnterDetailRecord record) {
                        // Data is applied only when code is 1 and object is present; any other
                        // response shows the server message and hides the dispatcher section.
                        if (record != null && record.code == 1 && record.object != null) {
                            tv_name.setText("网格名称：" + record.object.shortName);
                            // The three charts get two, three and three values. The colors in
                            // setData follow this same order.
                            setData(mPieChart1, record.object.hiddenUpByPeople, record.object.hiddenUpByGrid);
                            setData(mPieChart2, record.object.hiddenAccept, record.object.hiddenRectify, record.object.hiddenNoRectify);
                            setData(mPieChart3, record.object.firstLevelGrid, record.object.secondLevelGrid, record.object.thirdLevelGrid);
                            List<FindGridEnterDetailRecord.ObjectBean.ListBean> list = record.object.list;
                            // A null or empty list hides the dispatcher section.
                            if (list != null && list.size() > 0) {
                                ll2.setVisibility(View.VISIBLE);
                                // Old rows are cleared so that a reload replaces them instead of
                                // appending.
                                ll_dispatch.removeAllViews();
                                for (int i = 0; i < record.object.list.size(); i++) {
                                    FindGridEnterDetailRecord.ObjectBean.ListBean bean =  record.object.list.get(i);
                                    LinearLayout rowLayout = new LinearLayout(getContext());
                                    rowLayout.setGravity(Gravity.CENTER_VERTICAL);
                                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Each row sits 5dp below the previous one.
                                    lp1.topMargin = UIUtil.dip2px(5.0);
                                    rowLayout.setLayoutParams(lp1);

                                    // Zero width with weight 1, shared by both text views, splits
                                    // each row into two equal halves.
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                                    TextView name = new TextView(getContext());
                                    name.setLayoutParams(lp);
                                    name.setTextColor(getContext().getResources().getColor(R.color.cl_101010));
                                    name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                    name.setText("调度员: "+bean.userName);
                                    rowLayout.addView(name);
                                    TextView phone = new TextView(getContext());
                                    phone.setLayoutParams(lp);
                                    phone.setTextColor(getContext().getResources().getColor(R.color.cl_101010));
                                    phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                    phone.setText("联系方式: "+bean.userPhone);
                                    rowLayout.addView(phone);
                                    ll_dispatch.addView(rowLayout);
                                }
                            } else {
                                ll2.setVisibility(View.GONE);
                            }
                        } else {
                            DebugUtil.toast(record.message);
                            ll2.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the toast is the only feedback; the charts and rows keep
                        // whatever they showed before.
                        DebugUtil.toast("网络异常～");
                    }
                });

    }

    /**
     * Shared styling for all three charts; setData adds values and colors later.
     */
    private void initChart(PieChart mPieChart) {
        mPieChart.setNoDataText("暂无数据");
        mPieChart.setHoleColor(Color.TRANSPARENT);

        // MPAndroidChart reads these radii as percentages of the chart radius. Giving both the
        // same value means no translucent ring shows beyond the hole.
        mPieChart.setHoleRadius(55f);  //半径
        mPieChart.setTransparentCircleRadius(55f); // 半透明圈
        mPieChart.setDrawCenterText(true);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setRotationAngle(90);
        // 触摸旋转
        mPieChart.setRotationEnabled(false);//false 禁止旋转
        // Slices show the raw counts, not percentages; the formatter in setData prints them as
        // whole numbers.
        mPieChart.setUsePercentValues(false);
        Description description = new Description();
        // An empty description suppresses the chart's default description label.
        description.setText("");
        mPieChart.setDescription(description);
        mPieChart.getLegend().setEnabled(false);
    }

    /**
     * Builds one slice per value and shows the total in the centre. For example, values 3, 5 and 2
     * give slices 3, 5 and 2 and the centre text "总数\n10".
     */
    private void setData(PieChart mPieChart, int... data) {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        int sum = 0;
        for (int i = 0; i < data.length; i++) {
            sum += data[i];
            yVals1.add(new PieEntry(data[i]));
        }

        SpannableString s = new SpannableString("总数\n" + sum);
        // The bold span covers only the digits of the total: for a sum of 10 it runs from length −
        // 2 to length.
        s.setSpan(new StyleSpan(Typeface.BOLD), s.length() - String.valueOf(sum).length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPieChart.setCenterText(s);

        ArrayList<Integer> colors = new ArrayList<>();
        PieDataSet dataSet;
        // The chart passed in is compared by reference to pick the label and the color list; any
        // chart other than the first two takes the third branch.
        if (mPieChart == mPieChart1) {
            dataSet = new PieDataSet(yVals1, "隐患上报途径");
            colors.add(getContext().getResources().getColor(R.color.cl_orange));
            colors.add(getContext().getResources().getColor(R.color.cl_red));
        } else if (mPieChart == mPieChart2) {
            dataSet = new PieDataSet(yVals1, "隐患整改情况");
            colors.add(getContext().getResources().getColor(R.color.cl_1692DB));
            colors.add(getContext().getResources().getColor(R.color.cl_orange));
            colors.add(getContext().getResources().getColor(R.color.cl_red));
        } else {
            dataSet = new PieDataSet(yVals1, "隐患调度情况");
            colors.add(getContext().getResources().getColor(R.color.cl_green));
            colors.add(getContext().getResources().getColor(R.color.cl_green2));
            colors.add(getContext().getResources().getColor(R.color.colorPrimary));
        }
        dataSet.setColors(colors);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(14f);
        dataSet.setValueTextSize(9f);
        dataSet.setValueTypeface(Typeface.DEFAULT);
        dataSet.setValueTextColor(getContext().getResources().getColor(R.color.cl_101010));

        //设置Y值的样式
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // Pattern "0" rounds to a whole number, so 4.0 prints as "4".
                return new DecimalFormat("0").format(v);
            }
        });
        // Labels are drawn outside the slices and joined to them by two-part lines with the
        // lengths set below.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart1OffsetPercentage(50f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.3f);
        PieData pieData = new PieData(dataSet);
        mPieChart.setData(pieData);
        // The animation runs on every setData call, so each period change animates the charts
        // again.
        mPieChart.animateXY(1000, 1000);
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }
}
