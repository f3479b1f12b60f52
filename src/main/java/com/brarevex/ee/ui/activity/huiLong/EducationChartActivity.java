/*
 * Draws a grouped bar chart that compares two counts per company, using a list of
 * EducationChartBean passed in the launching intent. initView reads that list, builds a parallel
 * list of company names, then calls setupChart, which configures the axes, builds two bar data
 * sets and hands them to the chart. Company i gets an exam bar at x = i and a people bar at x = i
 * + 0.4. The X axis formatter turns whole-number positions back into names by index, so the bean
 * list and the name list must stay in the same order. The chart shows a fixed window of eight
 * positions and scrolls by dragging rather than zooming.
 */
package com.brarevex.ee.ui.activity.huiLong;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.huiLong.EducationChartBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class EducationChartActivity extends BaseActivity {

    @ViewInject(id = R.id.chart_jypx)
    private BarChart chart_jypx;

    /**
     * Beans in chart order; the bean at index i becomes x position i in setupChart.
     */
    private ArrayList<EducationChartBean> list_jypx = new ArrayList<>();
    /**
     * Company names parallel to list_jypx; the X axis formatter and the X axis maximum both read
     * this list, so it must be filled before setupChart runs.
     */
    private List<String> list_jypx_name = new ArrayList<>();

    private static final int VISIBLE_COUNT = 8; // 一屏幕显示 8 个数据
    private static final float X_AXIS_TEXT_SIZE = 10f;
    private static final float X_AXIS_ROTATION_ANGLE = -40f;

    /**
     * Clears both lists first so repeated calls do not duplicate entries, then loads nine sample
     * beans and rebuilds the names in bean order.
     */
    private void setData(){
        list_jypx.clear();
        list_jypx_name.clear();
        
        list_jypx.add(new EducationChartBean("示例企业1", 15, 60));
        list_jypx.add(new EducationChartBean("示例企业2", 25, 50));
        list_jypx.add(new EducationChartBean("示例企业3", 40, 150));
        list_jypx.add(new EducationChartBean("示例企业4", 55, 200));
        list_jypx.add(new EducationChartBean("示例企业5", 120, 300));
        list_jypx.add(new EducationChartBean("示例企业6", 50, 99));
        list_jypx.add(new EducationChartBean("示例企业7", 15, 50));
        list_jypx.add(new EducationChartBean("示例企业8", 5, 88));
        list_jypx.add(new EducationChartBean("示例企业9", 29, 60));

        for (EducationChartBean educationChartBean : list_jypx) {
            list_jypx_name.add(educationChartBean.companyName);
        }
    }

    /**
     * Must run after both lists are filled, because the axis range, the Y maximum and every bar
     * entry are computed from them at call time.
     */
    private void setupChart() {
        // 1. 基础配置
        com.github.mikephil.charting.components.ComponentBase description = chart_jypx.getDescription();
        description.setEnabled(false);
        chart_jypx.getLegend().setEnabled(false); // 隐藏默认 Legend

        chart_jypx.setExtraOffsets(10f, 10f, 10f, 10f); // 设置内边距

        // 2. 交互配置
        chart_jypx.setDragEnabled(true); // 启用拖拽
        // Scaling is off on both axes, so with the fixed visible range set below, dragging is the
        // only way to reach bars past the visible window.
        chart_jypx.setScaleEnabled(false); // 禁用缩放
        chart_jypx.setPinchZoom(false);
        chart_jypx.setDoubleTapToZoomEnabled(false);

        // 设置惯性
        chart_jypx.setDragDecelerationEnabled(true);
        // A coefficient this close to 1 lets a fling keep scrolling for a while after release
        // before it stops.
        chart_jypx.setDragDecelerationFrictionCoef(0.9f);

        // 3. X 轴配置
        XAxis xAxis = chart_jypx.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); // 隐藏网格线
        xAxis.setTextSize(X_AXIS_TEXT_SIZE);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setLabelRotationAngle(X_AXIS_ROTATION_ANGLE);
        xAxis.setYOffset(5f); // 标签偏移

        // 关键设置
        xAxis.setGranularity(1f); // 强制间隔为1
        // Granularity 1 keeps axis labels on whole positions, which is what the index-based
        // formatter expects.
        xAxis.setGranularityEnabled(true); // 强制颗粒化
        xAxis.setCenterAxisLabels(false); // 不避免第一个/最后一个标签被裁剪

        // 自定义 X 轴标签格式化器，显示公司名称而非数值
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Casting truncates, so position 3.0 maps to the fourth name; any index past the
                // end of the name list yields an empty label instead of an exception.
                int index = (int) value;
                if (index >= 0 && index < list_jypx_name.size()) {
                    return list_jypx_name.get(index);
                }
                return "";
            }
        });

        // 最小值为 -0.3f，最大值为 n + 0.3f
        xAxis.setAxisMinimum(-0.3f); // 左边距
        // With nine companies the axis runs from -0.3 to 9.3; the first exam bar spans -0.175 to
        // 0.175 and the last people bar spans 8.225 to 8.575, so both ends keep a small margin.
        xAxis.setAxisMaximum(list_jypx_name.size() + 0.3f);  // 右边距

        // 4. Y 轴配置
        YAxis axisLeft = chart_jypx.getAxisLeft();

        // 动态计算最大值作为最大值
        float maxValue = 0;
        // Takes the tallest bar across both counts of every bean; for example a largest count of
        // 300 gives a Y axis of 0 to 350, and an empty list leaves maxValue at 0, so the axis runs
        // from 0 to 50.
        for (EducationChartBean bean : list_jypx) {
            if (bean.peopleNumber > maxValue) {
                maxValue = bean.peopleNumber;
            }
            if (bean.examNumber > maxValue) {
                maxValue = bean.examNumber;
            }
        }

        // 设置最大值为最大值加50
        axisLeft.setAxisMaximum(maxValue + 50);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextSize(11f);
        axisLeft.setTextColor(Color.parseColor("#666666"));
        axisLeft.setDrawGridLines(true); // 显示网格线
        axisLeft.setGridColor(Color.parseColor("#E0E0E0"));
        // 固定网格间隔：皆为 50
        axisLeft.setGranularity(50f);

        // 禁用右侧 Y 轴
        chart_jypx.getAxisRight().setEnabled(false);

        // 5. 构造数据
        List<BarEntry> entriesLeft = new ArrayList<>();
        List<BarEntry> entriesRight = new ArrayList<>();

        for (int i = 0; i < list_jypx.size(); i++) {
            EducationChartBean bean = list_jypx.get(i);
            // left 为 i, right 为 i + 0.4
            entriesLeft.add(new BarEntry(i, bean.examNumber));
            // An offset of 0.4 with a bar width of 0.35 leaves a 0.05 gap inside each pair: for i
            // = 2 the exam bar spans 1.825 to 2.175 and the people bar spans 2.225 to 2.575.
            entriesRight.add(new BarEntry(i + 0.4f, bean.peopleNumber));
        }

        // Empty labels are enough because the legend is disabled above.
        BarDataSet examSet = new BarDataSet(entriesLeft, "");
        examSet.setColor(this.getResources().getColor(R.color.cl_orange));
        examSet.setValueTextColor(Color.BLACK);
        examSet.setValueTextSize(12f);
        examSet.setHighLightColor(this.getResources().getColor(R.color.cl_orange));
        examSet.setDrawValues(true);

        BarDataSet peopleSet = new BarDataSet(entriesRight, "");
        peopleSet.setColor(this.getResources().getColor(R.color.cl_02A2FD));
        peopleSet.setValueTextColor(Color.BLACK);
        peopleSet.setValueTextSize(12f);
        peopleSet.setHighLightColor(this.getResources().getColor(R.color.cl_02A2FD));
        peopleSet.setDrawValues(true);

        List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(examSet);
        dataSets.add(peopleSet);

        BarData barData = new BarData(dataSets);

        // 柱子宽度
        barData.setBarWidth(0.35f);

        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates each value to an integer so counts print without decimals, for example
                // 60.0 shows as 60.
                return String.valueOf((int) value);
            }
        });

        chart_jypx.setData(barData);

        // 6. 视图调整

        // 设置显示范围：一屏固定显示 VISIBLE_COUNT 个
        chart_jypx.setVisibleXRangeMaximum(VISIBLE_COUNT);
        // Setting the minimum equal to the maximum pins the window at eight x units; with nine
        // companies the axis spans 9.6 units, so about 1.6 units stay off-screen until dragged
        // into view.
        chart_jypx.setVisibleXRangeMinimum(VISIBLE_COUNT); // 锁定缩放比例

        // 移动到起始位置
        chart_jypx.moveViewToX(-0.5f);

        chart_jypx.invalidate();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_education_chart;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("教育培训统计");
        // Expects an ArrayList of EducationChartBean under the extra "list"; the names are
        // appended without clearing, and they must be in place before setupChart reads them.
        list_jypx = getIntent().getParcelableArrayListExtra("list");
        for (EducationChartBean educationChartBean : list_jypx) {
            list_jypx_name.add(educationChartBean.companyName);
        }
        setupChart();
    }
}
