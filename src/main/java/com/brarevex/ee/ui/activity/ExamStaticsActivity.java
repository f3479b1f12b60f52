/*
 * Shows exam statistics for one paper as a pie chart of shares and a bar chart of head counts:
 * passed, failed and did not take part. init reads the type, paper id and paper name from the
 * intent and starts the request. On success, setView draws both charts from the returned bean,
 * always in the same order of the three counts, with colours green, red and orange. Tapping the
 * department text opens an organisation picker, and its result sets orgId and runs init again,
 * which reloads the statistics for that department.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.ExamStaticsRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ExamStaticsActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ExamStaticsActivity";

    @ViewInject(id = R.id.mPieChart1)
    private PieChart mPieChart1;

    @ViewInject(id = R.id.mBarChart2)
    private BarChart mBarChart2;
    @ViewInject(id = R.id.depart_tv, needClick = true)
    private TextView depart_tv;

    /**
     * Stays null until a department is picked in onActivityResult.
     */
    private String orgId;
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;


    private String type;
    private String examPaperId;
    private String examPaperName;

    /**
     * The latest statistics from the server; each chart method reads its three counts from it and
     * needs it to be non-null.
     */
    private ExamStaticsRecord.ObjectBean bean;

    private void getData() {
        loadingDialog.show();
        // Filters by the user's enterpriseId plus the type and paper id and name from the intent,
        // and by the picked orgId once a department is chosen (null before, so left out).
        // The dialog is dismissed on every outcome.
        HttpUtil.getInstance().selectByEnterIdAndDayOrFormal(LoginUtil.getUserInfo().enterpriseId + "",type,examPaperId,examPaperName,orgId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ExamStaticsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ExamStaticsRecord record) {
                        loadingDialog.dismiss();
                        // Only code 1 counts as success; any other response shows its message.
                        if (record != null && record.code == 1) {
                            bean = record.object;
                            setView();
                        } else {
                            DebugUtil.toast(record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常～");
                    }
                });
    }

    /**
     * BarChart-横坐标处理
     * @param barChart 图表
     */
    private void handBarData(BarChart barChart) {
        // The labels are indexed by the bar x value, so their order must match dataList below.
        final String[] keyArray = {"合格人数", "不合格人数", "未参加考试人数"};
        List<ArrayList<BarEntry>> yValList = new ArrayList<>();
        List<String> yTipsList = new ArrayList<>();
        ArrayList<BarEntry> yVal = new ArrayList<>();
        // The third count drawn is participation, under the "did not take part" label.
        int[] dataList = {bean.acceptability,bean.noAcceptability,bean.participation};
        for (int n = 0; n < keyArray.length; n++) {
            BarEntry barEntry = new BarEntry(n, dataList[n]);
            yVal.add(barEntry);
        }
        // One data set holds all three bars, so the lists given to setBarChartData have one
        // element each.
        yTipsList.add("考试参加率");
        yValList.add(yVal);
        barChart.getXAxis().setLabelCount(keyArray.length);
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // Axis values may come as non-whole floats, so they are rounded to the nearest
                    // bar; any index outside 0..2 falls into the catch and gets an empty label.
                    int idx = Math.round(value);
                    return keyArray[idx];
                } catch (Exception e){
                    e.printStackTrace();
                }
                return "";
            }
        });
        setBarChartData(barChart, yTipsList, yValList);
    }

    /**
     * 初始化BarChart
     * @param barChart 图表
     */
    private void initBarChart(BarChart barChart) {
        // Drops the description, grid lines and legend, since each bar is named by its x-axis
        // label.
        Description description = barChart.getDescription();
        description.setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.setNoDataText("暂无数据");
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getLegend().setEnabled(false);
    }

    private void initChart(PieChart pieChart) {
        pieChart.setNoDataText("暂无数据");
        pieChart.setHoleColor(Color.TRANSPARENT);
        // With a zero hole radius the chart draws as a solid pie.
        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90);
        pieChart.setRotationEnabled(false);
        // Slices are shown as shares of the total; see the PercentFormatter in setData.
        pieChart.setUsePercentValues(true);
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.getLegend().setEnabled(false);
    }

    private void setBarChartData(final BarChart barChart, List<String> yTipsList, List<ArrayList<BarEntry>> yValList) {
        // The first call builds new data sets. Later calls, such as after a department change,
        // only swap the values of the existing sets and tell the chart they changed.
        ChartData data = barChart.getData();
        if (data == null || barChart.getData().getDataSetCount() <= 0) {
            ArrayList dataSets = new ArrayList<>();
            for (int i = 0; i < yValList.size(); i++) {
                BarDataSet dataSet = new BarDataSet(yValList.get(i), yTipsList.get(i));
                // Colours are used per bar in entry order: passed in green, failed in red, not
                // taken part in orange.
                dataSet.setColors(getResources().getColor(R.color.cl_green), getResources().getColor(R.color.cl_red), getResources().getColor(R.color.cl_orange));
                dataSet.setDrawValues(true);
                dataSet.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Shows whole numbers, so a count of 12.0 reads as "12".
                        return new DecimalFormat("0").format(value);
                    }
                });
                dataSet.setValueTextSize(10.0f);
                dataSets.add(dataSet);
            }
            barChart.setData(new BarData(dataSets));
            barChart.setFitBars(true);
        } else {
            for (int i = 0; i < barChart.getData().getDataSetCount(); i++) {
                BarDataSet set = (BarDataSet) barChart.getData().getDataSetByIndex(i);
                // Sets with no matching new list keep their old values.
                if (i < yValList.size()) {
                    set.setValues(yValList.get(i));
                }
            }
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        }
        barChart.invalidate();
        barChart.animateXY(1500, 1500);
    }

    private void setData(final PieChart pieChart) {
        // With all three counts zero there is nothing to share out, so no data is set.
        if(bean.acceptability==0 && bean.noAcceptability == 0 && bean.participation == 0){
            return;
        }
        ArrayList<PieEntry> yValList = new ArrayList<>();
        yValList.add(new PieEntry(bean.acceptability));
        yValList.add(new PieEntry(bean.noAcceptability));
        yValList.add(new PieEntry(bean.participation));

        ArrayList<Integer> colorList = new ArrayList<>();
        PieDataSet dataSet = new PieDataSet(yValList, "考试合格率");
        colorList.add(getResources().getColor(R.color.cl_green));
        colorList.add(getResources().getColor(R.color.cl_red));
        colorList.add(getResources().getColor(R.color.cl_orange));
        dataSet.setColors(colorList);
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(12f);
        dataSet.setValueTextColor(getResources().getColor(R.color.common_main_black2));
        dataSet.setValueTypeface(Typeface.DEFAULT);
        dataSet.setValueLinePart1Length(1f);
        dataSet.setValueLinePart2Length(1f);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLineColor(Color.parseColor("#a1a1a1"));
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置PieChart图表上文字的位置
        dataSet.setSliceSpace(0.1f);
        dataSet.setSelectionShift(14f);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter(pieChart));

        // For counts 6, 3 and 1, the slices read 60%, 30% and 10%.
        pieChart.setData(pieData);
        pieChart.animateXY(1500, 1500);
    }

    private void setView() {
        // Chart settings are reapplied on every load before the data is set.
        initChart(mPieChart1);
        if(bean!=null){
            setData(mPieChart1);
        }
        initBarChart(mBarChart2);
        if(bean!=null){
            handBarData(mBarChart2);
        }

    }

    @Override
    public void init() {
        setTitleStr("考试统计图");
        type = getIntent().getStringExtra("type");
        examPaperName = getIntent().getStringExtra("examPaperName");
        examPaperId = getIntent().getStringExtra("examPaperId");
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        if(enterprises!=null && enterprises.size()>0){
            companyList = enterprises;
        }
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the department picker started in onClick; result code 101 carries the
        // chosen organisation as the "bean" extra.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                orgId = bean.id + "";
                depart_tv.setText(bean.organName);
                // Reruns init, which reads the intent again and calls getData, now with orgId set.
                init();
            }
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.depart_tv) {
            // Passes the user's enterprise so the picker can list its organisations.
            Intent intent = new Intent(this, OrgListDangerActivity.class);
            intent.putExtra("enterpriseId", LoginUtil.getUserInfo().enterpriseId+"");
            intent.putExtra("enterpriseName", LoginUtil.getUserInfo().enterpriseName);
            startActivityForResult(intent, 100);
        }
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.exam_statics_activity;
    }


}
