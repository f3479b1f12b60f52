/*
 * Draws a horizontally scrollable bar chart with one bar per company showing its ticket count,
 * using the JobTicketChartBean list that the launching intent carries under the "list" key.
 * initView puts that list into list_zyp and copies each companyName into companyNames in the same
 * order. It then calls setupChart, which styles the axes, turns bean i into a bar at x = i and
 * shows eight slots at a time. companyNames must be filled before setupChart runs, because the
 * X-axis range is sized from it and the label formatter looks names up in it by bar index.
 */
package com.brarevex.ee.ui.activity.huiLong;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.huiLong.JobTicketChartBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class JobTicketChartActivity extends BaseActivity {

    @ViewInject(id = R.id.chart_zyp)
    private BarChart chart_zyp;

    /**
     * initView replaces this with the intent's list, so the empty list is only the value before
     * that call.
     */
    private ArrayList<JobTicketChartBean> list_zyp = new ArrayList<>();

    // X轴标签旋转角度：-40度
    private static final float X_AXIS_ROTATION_ANGLE = -40f;

    // 可见的公司数量（一屏显示8个）
    private static final int VISIBLE_COUNT = 8;

    // X轴文字大小
    private static final float X_AXIS_TEXT_SIZE = 10f;

    // 存储完整的公司名称列表
    private List<String> companyNames = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_chart;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("作业票统计");

        // 接收传递过来的数据
        list_zyp = getIntent().getParcelableArrayListExtra("list");

        // 提取公司名称列表
        for (JobTicketChartBean bean : list_zyp) {
            // Names are appended in list order, so companyNames.get(i) labels the bar built from
            // list_zyp.get(i).
            companyNames.add(bean.companyName);
        }

        setupChart();
    }

    // 设置数据（未被调用，使用传递过来的数据）
    private void setData() {
        // Both lists are cleared together so the names stay index-aligned with the beans once the
        // samples are added.
        list_zyp.clear();
        companyNames.clear();

        list_zyp.add(new JobTicketChartBean(15, "示例企业1"));
        list_zyp.add(new JobTicketChartBean(25, "示例企业2"));
        list_zyp.add(new JobTicketChartBean(35, "示例企业3"));
        list_zyp.add(new JobTicketChartBean(55, "示例企业4"));
        list_zyp.add(new JobTicketChartBean(25, "示例企业5"));
        list_zyp.add(new JobTicketChartBean(70, "示例企业6"));
        list_zyp.add(new JobTicketChartBean(95, "示例企业7"));
        list_zyp.add(new JobTicketChartBean(45, "示例企业8"));
        list_zyp.add(new JobTicketChartBean(60, "示例企业9"));
        list_zyp.add(new JobTicketChartBean(80, "示例企业10"));
        list_zyp.add(new JobTicketChartBean(30, "示例企业11"));
        list_zyp.add(new JobTicketChartBean(50, "示例企业12"));

        // 提取公司名称列表
        for (JobTicketChartBean bean : list_zyp) {
            companyNames.add(bean.companyName);
        }
    }

    // 设置图表
    private void setupChart() {
        // ========== 基本图表设置 ==========
        // 禁用默认描述文本
        chart_zyp.getDescription().setEnabled(false);
        // 禁用图例（左下角的颜色标识）
        chart_zyp.getLegend().setEnabled(false);

        // ========== 视图边距设置 ==========
        // 设置图表的内边距（left, top, right, bottom）
        chart_zyp.setExtraOffsets(10f, 10f, 10f, 10f);

        // ========== 交互功能设置 ==========
        // 启用拖拽功能（左右滑动）
        chart_zyp.setDragEnabled(true);
        // 禁用缩放功能（捏合手势）
        chart_zyp.setScaleEnabled(false);
        // 禁用双指缩放
        chart_zyp.setPinchZoom(false);
        // 禁用双击放大
        chart_zyp.setDoubleTapToZoomEnabled(false);

        // ========== 滚动惯性设置 ==========
        // 设置拖拽后的减速效果（使滚动有个缓冲过程）
        chart_zyp.setDragDecelerationEnabled(true);
        // 减速摩擦系数
        chart_zyp.setDragDecelerationFrictionCoef(0.9f);

        // ========== X轴设置 ==========
        XAxis xAxis = chart_zyp.getXAxis();
        // X轴位置：底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 不绘制X轴网格线
        xAxis.setDrawGridLines(false);
        // X轴标签文字大小
        xAxis.setTextSize(X_AXIS_TEXT_SIZE);
        // X轴标签文字颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        // X轴标签旋转角度
        xAxis.setLabelRotationAngle(X_AXIS_ROTATION_ANGLE);
        // X轴标签与坐标轴的距离
        xAxis.setYOffset(5f);
        // 设置标签显示间隔：每1个标签显示一个
        xAxis.setGranularity(1f);
        // Granularity 1 keeps the axis from placing labels at fractional x values, so each label
        // falls on a whole bar index.
        xAxis.setGranularityEnabled(true);
        // Uncentered labels sit directly under the value they format, which is each bar's integer
        // x.
        xAxis.setCenterAxisLabels(false);

        // 设置X轴标签格式化器，确保显示完整的公司名称
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates the axis value to a bar index, e.g. 3.0 maps to
                // companyNames.get(3), the fourth company. Values past the last name, such as 12
                // with twelve companies, get an empty label.
                int index = (int) value;
                if (index >= 0 && index < companyNames.size()) {
                    return companyNames.get(index);
                }
                return "";
            }
        });

        // 设置X轴的最大值和最小值（用于滚动）
        xAxis.setAxisMinimum(-0.5f);
        // With twelve companies the axis spans -0.5 to 11.5, which is twelve units with each bar
        // centered in its own unit. Eight of them fit on screen and the rest are reached by
        // dragging.
        xAxis.setAxisMaximum(companyNames.size() - 0.5f);

        // ========== Y轴(左侧)设置 ==========
        YAxis axisLeft = chart_zyp.getAxisLeft();

        // 动态计算最大值：找出数据中的最大值，然后加上20
        float maxValue = 0f;
        for (JobTicketChartBean bean : list_zyp) {
            if (bean.ticketCount > maxValue) {
                maxValue = bean.ticketCount;
            }
        }
        // Adds 20 of headroom for the value labels drawn above the bars, e.g. a top count of 95
        // gives a maximum of 115. An empty list leaves maxValue at 0 and gives 20.
        axisLeft.setAxisMaximum(maxValue + 20f);

        // 设置Y轴从0开始
        axisLeft.setAxisMinimum(0f);
        // Y轴标签文字大小
        axisLeft.setTextSize(11f);
        // Y轴标签文字颜色
        axisLeft.setTextColor(Color.parseColor("#666666"));

        // Y轴网格线配置
        axisLeft.setDrawGridLines(true);
        // 网格线颜色
        axisLeft.setGridColor(Color.parseColor("#E0E0E0"));
        // Y轴刻度间隔
        axisLeft.setGranularity(20f);

        // 禁用右侧Y轴
        chart_zyp.getAxisRight().setEnabled(false);

        // ========== 设置数据 ==========
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list_zyp.size(); i++) {
            JobTicketChartBean bean = list_zyp.get(i);
            // Bar x is the list index, the same number the X-axis formatter turns back into a
            // company name.
            entries.add(new BarEntry(i, bean.ticketCount));
        }

        BarDataSet barDataSet = new BarDataSet(entries, "");

        // 设置颜色为绿色
        barDataSet.setColor(getResources().getColor(R.color.cl_green));

        // 设置顶部数据标签
        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setValueTextSize(12f);
        barDataSet.setHighLightColor(getResources().getColor(R.color.cl_green));

        // ========== 数据值标签设置 ==========
        // 启用数据值标签，显示在柱子顶部
        barDataSet.setDrawValues(true);

        BarData barData = new BarData(barDataSet);
        // Bar width is in x-axis units, so each bar fills 0.3 of the one-unit slot around its
        // index.
        barData.setBarWidth(0.3f);

        // 设置数据标签格式化器，确保显示完整的数字
        barData.setValueFormatter(new ValueFormatter() {
            // Casts the bar value to int so labels show whole counts without a decimal part, e.g.
            // 25.0 becomes 25.
            @Override
            public String getFormattedValue(float value) {
                // 直接格式化为整数
                return String.valueOf((int) value);
            }
        });

        chart_zyp.setData(barData);

        // 设置可见的条目数
        chart_zyp.setVisibleXRangeMaximum(VISIBLE_COUNT);
        // Setting both the maximum and the minimum to 8 fixes the window at eight x units. With
        // the -0.5 axis minimum, moveViewToX(-0.5) below opens on indexes 0 to 7.
        chart_zyp.setVisibleXRangeMinimum(VISIBLE_COUNT);

        // 设置初始显示位置
        chart_zyp.moveViewToX(-0.5f);

        // 刷新图表
        chart_zyp.invalidate();
    }

}
