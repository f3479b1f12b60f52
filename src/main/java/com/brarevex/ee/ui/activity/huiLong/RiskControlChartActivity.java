/*
 * Draws a scrollable combined chart for each company: three grouped bars (task, completed and
 * overdue counts) against the left axis, and a smoothed, filled completion-rate line against a
 * 0–100 right axis. The data is the CombinedChartBean list that the launching intent carries under
 * "list". initView fills companyNames from that list, then setupChart styles the chart and axes.
 * loadCombinedData builds the bars, records the grouped x of every completed bar in
 * completeBarXValues and builds the line at those x values. setupChartClickListener maps a tapped
 * bar back to its company through the nearest recorded position and shows that company's figures
 * in a popup beside the tap. completeBarXValues must be filled before createLineData runs, since
 * the line reads it index by index.
 */
package com.brarevex.ee.ui.activity.huiLong;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.huiLong.CombinedChartBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RiskControlChartActivity extends BaseActivity {

    @ViewInject(id = R.id.combined_chart)
    private CombinedChart combinedChart;

    /**
     * initView replaces this with the intent's list. Index i is the company for bar group i and
     * for companyNames.get(i).
     */
    private ArrayList<CombinedChartBean> list_risk_control = new ArrayList<>();

    // X轴旋转角度
    private static final float X_AXIS_ROTATION_ANGLE = -40f;
    // 可见的公司数量
    private static final int VISIBLE_COUNT = 8;
    // X轴文字大小
    private static final float X_AXIS_TEXT_SIZE = 10f;
    // 存储完整的公司名称列表
    private List<String> companyNames = new ArrayList<>();
    // 存储完成数据在X轴的位置（用于折线图和点击识别）
    private List<Float> completeBarXValues = new ArrayList<>();
    // 数据详情弹窗
    private PopupWindow popupWindow;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_risk_control_chart;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("风险管控统计");

        // 接收传递过来的数据
        list_risk_control = getIntent().getParcelableArrayListExtra("list");

        // 提取公司名称列表
        for (CombinedChartBean bean : list_risk_control) {
            companyNames.add(bean.companyName);
        }

        setupChart();
        // Builds and sets the chart data. The completed-bar positions it records are what both the
        // line and the tap handler later read.
        loadCombinedData();
        setupChartClickListener();
    }

    // 创建柱状图数据集（3组：任务数、已完成、已超期）
    private BarData createBarData() {
        // 任务数数据
        List<BarEntry> taskEntries = new ArrayList<>();
        // 完成数数据
        List<BarEntry> completeEntries = new ArrayList<>();
        // 超期数数据
        List<BarEntry> delayEntries = new ArrayList<>();

        for (int i = 0; i < list_risk_control.size(); i++) {
            CombinedChartBean bean = list_risk_control.get(i);
            // 使用索引作为 X 轴值
            float x = i;
            // x = i is only a starting value, because groupBars in this method rewrites every
            // entry's x to its slot inside group i.
            taskEntries.add(new BarEntry(x, (float) bean.taskNumber));
            completeEntries.add(new BarEntry(x, (float) bean.completeNumber));
            delayEntries.add(new BarEntry(x, (float) bean.delayNumber));
        }

        // 任务数数据集
        BarDataSet taskBarDataSet = new BarDataSet(taskEntries, "任务数");
        taskBarDataSet.setColor(getResources().getColor(R.color.cl_green));
        taskBarDataSet.setValueTextColor(Color.BLACK);
        taskBarDataSet.setValueTextSize(10f);
        taskBarDataSet.setHighLightColor(getResources().getColor(R.color.cl_green));
        // Values are not drawn on any of the three bar sets; the figures appear only in the tap
        // popup.
        taskBarDataSet.setDrawValues(false); // 禁用数值显示

        // 完成数数据集
        BarDataSet completeBarDataSet = new BarDataSet(completeEntries, "已完成");
        completeBarDataSet.setColor(getResources().getColor(R.color.cl_02A2FD));
        completeBarDataSet.setValueTextColor(Color.BLACK);
        completeBarDataSet.setValueTextSize(10f);
        completeBarDataSet.setHighLightColor(getResources().getColor(R.color.cl_02A2FD));
        completeBarDataSet.setDrawValues(false); // 禁用数值显示

        // 超期数数据集
        BarDataSet delayBarDataSet = new BarDataSet(delayEntries, "已超期");
        delayBarDataSet.setColor(getResources().getColor(R.color.cl_red));
        delayBarDataSet.setValueTextColor(Color.BLACK);
        delayBarDataSet.setValueTextSize(10f);
        delayBarDataSet.setHighLightColor(getResources().getColor(R.color.cl_red));
        delayBarDataSet.setDrawValues(false); // 禁用数值显示

        // 创建BarData - 收集所有数据集（3个）
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(taskBarDataSet);
        dataSets.add(completeBarDataSet);
        dataSets.add(delayBarDataSet);

        BarData barData = new BarData(dataSets);
        // With bar width 0.26, bar space 0.02 and group space 0.16, one group is 3 × (0.26 + 0.02)
        // + 0.16 = 1.0 x units, so groupBars from 0 puts group i on [i, i+1]. Inside it the task,
        // completed and overdue bars are centered at i+0.22, i+0.50 and i+0.78, so the completed
        // bar sits at the middle of the group.
        barData.setBarWidth(0.26f);

        // 将3组柱子分组排列
        barData.groupBars(0f, 0.16f, 0.02f);

        return barData;
    }

    // 创建折线图数据
    private LineData createLineData() {
        List<Entry> lineEntries = new ArrayList<>();

        for (int i = 0; i < list_risk_control.size(); i++) {
            CombinedChartBean bean = list_risk_control.get(i);
            // The rate is plotted as-is against the right axis, whose fixed 0 to 100 range treats
            // it as a percentage.
            float completionRate = (float) bean.completionRate;
            // 使用完成数柱子在X轴上的位置
            float completeXValue = completeBarXValues.get(i);
            // Reading completeBarXValues by the same index i requires one recorded position per
            // bean, as loadCombinedData provides. Each point lands on its group's completed bar,
            // e.g. 2.50 for the third company.
            lineEntries.add(new Entry(completeXValue, completionRate));
        }

        // 完成率折线图
        LineDataSet completeRateLineDataSet = new LineDataSet(lineEntries, "完成率趋势");
        completeRateLineDataSet.setColor(getResources().getColor(R.color.cl_orange));
        completeRateLineDataSet.setLineWidth(3f);
        // 曲线模式：CUBIC_BEZIER（平滑曲线）
        completeRateLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        completeRateLineDataSet.setCubicIntensity(0.2f); // 设置曲线平滑度
        // Highlighting is off for the line set, so taps select bars rather than line points.
        completeRateLineDataSet.setHighlightEnabled(false); // 不显示圆点
        completeRateLineDataSet.setDrawCircles(false);
        completeRateLineDataSet.setDrawValues(false); // 不显示数据值标签
        completeRateLineDataSet.setDrawFilled(true); // 启用填充区域
        completeRateLineDataSet.setFillColor(getResources().getColor(R.color.cl_orange));
        // A fill alpha of 60 out of 255 keeps the orange area translucent, so the bars behind it
        // stay visible.
        completeRateLineDataSet.setFillAlpha(60);
        // 设置使用右侧Y轴
        completeRateLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        return new LineData(completeRateLineDataSet);
    }

    // 加载组合图数据
    private void loadCombinedData() {
        BarData barData = createBarData();

        // 记录"已完成"数据集中各柱子的X轴位置
        completeBarXValues.clear();
        for (IBarDataSet dataSet : barData.getDataSets()) {
            // The completed set is found by its label, so this string must match the one given in
            // createBarData. If the two differ, nothing is recorded and createLineData's get(i)
            // throws an IndexOutOfBoundsException on the first bean.
            if ("已完成".equals(dataSet.getLabel())) {
                for (int i = 0; i < dataSet.getEntryCount(); i++) {
                    BarEntry entry = (BarEntry) dataSet.getEntryForIndex(i);
                    // These are the post-grouping x values, e.g. 0.50, 1.50 and 2.50 for the first
                    // three companies.
                    completeBarXValues.add(entry.getX());
                }
                break;
            }
        }

        CombinedData combinedData = new CombinedData();
        combinedData.setData(barData);
        // Both data kinds go into one CombinedData before the chart receives it, so the bars and
        // the line share the X axis.
        combinedData.setData(createLineData());
        combinedChart.setData(combinedData);

        // 设置可见的条目数
        combinedChart.setVisibleXRangeMaximum(VISIBLE_COUNT);
        // A maximum and minimum of 8 fix the window at eight one-unit groups per screen.
        // moveViewToX(0) then starts the view at the axis minimum of 0.
        combinedChart.setVisibleXRangeMinimum(VISIBLE_COUNT);

        // 设置初始显示位置
        combinedChart.moveViewToX(0f);

        // 刷新图表
        combinedChart.invalidate();
    }

    // 设置数据（未被调用，使用传递过来的数据）
    private void setData() {
        list_risk_control.clear();
        // Names are cleared with the beans so both lists stay index-aligned after the samples are
        // added.
        companyNames.clear();

        // 风险管控数据 format: {"任务数", "完成数", "超期数", "完成率"}
        list_risk_control.add(new CombinedChartBean("示例企业1", 145, 85, 80, 50.5));
        list_risk_control.add(new CombinedChartBean("示例企业2", 200, 180, 20, 90.0));
        list_risk_control.add(new CombinedChartBean("示例企业3", 100, 30, 70, 30.0));
        list_risk_control.add(new CombinedChartBean("示例企业4", 240, 200, 40, 60.0));
        list_risk_control.add(new CombinedChartBean("示例企业5", 180, 120, 60, 66.7));
        list_risk_control.add(new CombinedChartBean("示例企业6", 95, 55, 40, 57.9));
        list_risk_control.add(new CombinedChartBean("示例企业7", 200, 150, 50, 75.0));
        list_risk_control.add(new CombinedChartBean("示例企业8", 75, 45, 30, 60.0));
        list_risk_control.add(new CombinedChartBean("示例企业9", 160, 100, 60, 62.5));
        list_risk_control.add(new CombinedChartBean("示例企业10", 100, 10, 90, 10.0));

        // 提取公司名称列表
        for (CombinedChartBean bean : list_risk_control) {
            companyNames.add(bean.companyName);
        }
    }

    // 设置图表
    private void setupChart() {
        // 基本设置
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawBorders(false);
        combinedChart.setNoDataText("暂无数据");
        // Bars and line rise from the axis over 1500 ms when the chart first draws.
        combinedChart.animateY(1500); // 动画时长

        // 交互设置 - 只允许拖拽，禁用缩放
        combinedChart.setDragEnabled(true);
        combinedChart.setScaleEnabled(false); // 禁用缩放
        combinedChart.setPinchZoom(false); // 禁用双指缩放
        combinedChart.setDoubleTapToZoomEnabled(false); // 禁用双击缩放
        combinedChart.setDragDecelerationEnabled(true);
        combinedChart.setDragDecelerationFrictionCoef(0.9f);

        // 【重要】启用点击高亮
        combinedChart.setHighlightPerTapEnabled(true);

        // 【重要】启用拖动高亮
        combinedChart.setHighlightPerDragEnabled(true);

        // 图例设置
        combinedChart.getLegend().setEnabled(false);

        // X轴设置
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Centered labels are drawn half an interval to the right of the value they format, so the
        // name for index i shows under the middle of group i, near i+0.5.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(X_AXIS_TEXT_SIZE);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setLabelRotationAngle(X_AXIS_ROTATION_ANGLE);
        // Keeps the first and last labels from being clipped at the chart edges. The axis range
        // set below runs from 0 to size + 0.5, e.g. 10.5 for ten companies, so every group on [i,
        // i+1] fits with half a unit to spare.
        xAxis.setAvoidFirstLastClipping(true);

        // 设置X轴标签格式化器
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // The formatter receives the uncentered tick value, an integer index under
                // granularity 1. Ticks outside companyNames, such as 10 when there are ten
                // companies, get an empty label.
                if (index >= 0 && index < companyNames.size()) {
                    return companyNames.get(index);
                }
                return "";
            }
        });

        // 设置X轴位置 - 设置最大可滚动范围，确保所有数据可以通过滚动查看
        xAxis.setAxisMinimum(0f); // 从0开始
        // 设置最大值为 size + 0.5，确保最后一个组完全可见
        xAxis.setAxisMaximum(companyNames.size() + 0.5f);

        // 左侧Y轴设置（对应柱状图数量）
        YAxis axisLeft = combinedChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        // Left-axis ticks step by at least 20 counts, and the formatter below cuts their labels to
        // whole numbers.
        axisLeft.setGranularity(20f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#E0E0E0"));
        axisLeft.setTextColor(Color.BLACK);
        axisLeft.setTextSize(11f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // 右侧Y轴设置（对应"完成率"）
        YAxis axisRight = combinedChart.getAxisRight();
        axisRight.setAxisMinimum(0f);
        // The rate range is fixed at 0 to 100, independent of the bar counts on the left axis.
        axisRight.setAxisMaximum(100f);
        axisRight.setGranularity(20f);
        axisRight.setDrawGridLines(false);
        axisRight.setTextColor(Color.RED);
        axisRight.setTextSize(11f);
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates to int and appends a percent sign, e.g. 60.0 becomes 60%.
                return (int) value + "%";
            }
        });
    }

    // 设置点击监听
    private void setupChartClickListener() {
        combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                DebugUtil.log("ChartClick", "点击触发了！e=" + e + ", h=" + h);

                // 【重点】只处理柱状图（DataSet 0, 1, 2），忽略折线图（DataSet 3）
                int dataSetIndex = h.getDataSetIndex();
                if (dataSetIndex >= 3) {
                    DebugUtil.log("ChartClick", "点击的是折线图，忽略");
                    return;
                }

                // 获取点击的数据项
                if (e instanceof BarEntry) {
                    // Line points are plain Entry objects, so only bar taps pass the instanceof
                    // check and reach the popup logic.
                    DebugUtil.log("ChartClick", "是 BarEntry，开始处理");

                    // 手动高亮被点击的柱子
                    combinedChart.highlightValue(h);

                    // 获取点击的X轴位置
                    float clickXValue = e.getX();

                    // 查找最接近的组索引
                    int groupIndex = -1;
                    // Finds the group whose completed-bar x is nearest the tapped bar's x. For
                    // example, tapping the overdue bar of group 2 at 2.78 gives a distance of 0.28
                    // to 2.50 and 0.72 to 3.50, so groupIndex is 2. A bar is at most 0.28 from its
                    // own group's middle, and on a tie the strict comparison keeps the earlier
                    // group.
                    float minDistance = Float.MAX_VALUE;

                    // 遍历所有组中心位置，找到最接近的
                    for (int i = 0; i < completeBarXValues.size(); i++) {
                        float groupCenter = completeBarXValues.get(i);
                        float distance = Math.abs(groupCenter - clickXValue);
                        if (distance < minDistance) {
                            minDistance = distance;
                            groupIndex = i;
                        }
                    }

                    // 如果最小距离超过0.5，说明点击的不是有效的组
                    if (groupIndex == -1 || minDistance > 0.5f) {
                        // Reached when completeBarXValues is empty, which leaves groupIndex at -1,
                        // or when no group middle lies within 0.5 of the tap.
                        DebugUtil.log("ChartClick", "未匹配到有效的组索引");
                        return;
                    }

                    DebugUtil.log("ChartClick", "clickedX=" + clickXValue + ", groupIndex=" + groupIndex + ", dataSetIndex=" + dataSetIndex);

                    // 校验 groupIndex
                    if (groupIndex < 0 || groupIndex >= list_risk_control.size()) {
                        // Guards the lookup in case completeBarXValues holds more positions than
                        // list_risk_control has beans.
                        DebugUtil.log("ChartClick", "groupIndex 超出范围: " + groupIndex);
                        return;
                    }

                    CombinedChartBean bean = list_risk_control.get(groupIndex);
                    // The Highlight is passed along because its pixel x is used to place the
                    // popup.
                    showPopupWindow(bean, h);
                } else {
                    DebugUtil.log("ChartClick", "不是 BarEntry，是 " + e.getClass().getSimpleName());
                }
            }

            @Override
            public void onNothingSelected() {
                // 未点击任何数据项时触发（如空白区域）
                DebugUtil.log("ChartClick", "onNothingSelected 触发");
            }
        });
    }

    // 显示气泡弹窗
    private void showPopupWindow(CombinedChartBean bean, Highlight h) {
        // 关闭已弹出的窗口
        if (popupWindow != null && popupWindow.isShowing()) {
            // Only one popup is kept at a time: a showing one is dismissed before a new one
            // replaces the field.
            popupWindow.dismiss();
        }

        // 创建布局
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_risk_control_chart, null);

        // 设置数据
        TextView tvTask = popupView.findViewById(R.id.tv_popup_task);
        TextView tvComplete = popupView.findViewById(R.id.tv_popup_complete);
        TextView tvDelay = popupView.findViewById(R.id.tv_popup_delay);
        TextView tvRate = popupView.findViewById(R.id.tv_popup_rate);
        View arrowLeft = popupView.findViewById(R.id.v_popup_arrow_left);
        // The layout has an arrow on each side. Exactly one is made visible below, depending on
        // which side of the tap the popup opens.
        View arrowRight = popupView.findViewById(R.id.v_popup_arrow_right);

        // 格式化完成率为两位小数
        DecimalFormat df = new DecimalFormat("0.00");

        tvTask.setText("任务数: " + bean.taskNumber);
        tvComplete.setText("已完成: " + bean.completeNumber);
        tvDelay.setText("已超期: " + bean.delayNumber);
        // The rate is formatted with two decimals, e.g. 66.7 shows as 66.70%.
        tvRate.setText("完成率: " + df.format(bean.completionRate) + "%");

        // 创建弹窗
        popupWindow = new PopupWindow(popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true);
        // The popup is focusable and outside-touchable with a transparent background, so a tap
        // outside it dismisses it and runs the listener that clears the bar highlight.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        // 设置关闭监听，清除高亮
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 关闭 popup 时清除高亮
                combinedChart.highlightValue(null);
            }
        });

        // 计算弹窗位置
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The view is measured with UNSPECIFIED specs because it is not yet attached; this gives
        // its natural size for the placement math.
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();

        // 获取图表在屏幕上的位置（相对于整个屏幕）
        int[] chartLocation = new int[2];
        // This is the chart's origin on screen. Adding the highlight's pixel x, which is relative
        // to the chart, turns the tap position into a screen x.
        combinedChart.getLocationOnScreen(chartLocation);

        // 直接使用触摸位置的X坐标（相对于图表）
        float xInChart = h.getXPx();
        // 转换为相对于屏幕的坐标
        int popupX = chartLocation[0] + (int) xInChart;

        // 弹窗垂直居中于图表
        int popupY = chartLocation[1] + combinedChart.getHeight() / 2 - popupHeight / 2;

        // 向左偏移80像素
        popupX = popupX - 80;

        // 屏幕宽高
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // 屏幕边缘留出20像素
        int paddingPx = 20;
        int safeScreenWidth = screenWidth;
        // The usable area is the full display size, and paddingPx is what keeps the popup away
        // from the edges.
        int safeScreenHeight = screenHeight;

        // 【重要】边界检测 - 如果右侧（间距30px）超出屏幕，弹到左边
        if (popupX + 30 + popupWidth > safeScreenWidth - paddingPx) {
            // Example: with screen width 1080, popup width 300 and a popupX of 800 after the 80 px
            // left shift, 800 + 30 + 300 = 1130 exceeds 1060. The popup therefore moves to 800 -
            // 300 - 30 = 470, left of the tap, with its right arrow showing. Otherwise it opens 30
            // px to the right with its left arrow.
            popupX = popupX - popupWidth - 30; // 向左弹出，间距30px
            // 显示右侧箭头
            arrowLeft.setVisibility(View.GONE);
            arrowRight.setVisibility(View.VISIBLE);
        } else {
            popupX = popupX + 30; // 向右弹出，间距30px
            // 显示左侧箭头
            arrowLeft.setVisibility(View.VISIBLE);
            arrowRight.setVisibility(View.GONE);
        }

        // 确保不超出左边界
        if (popupX < paddingPx) {
            popupX = paddingPx;
        }

        // 再次检查右边界
        if (popupX + popupWidth > safeScreenWidth - paddingPx) {
            // These clamps run after the side is chosen, so a popup near either edge is pulled
            // back to 20 px inside the screen even if that shifts it away from its arrow's side.
            popupX = safeScreenWidth - popupWidth - paddingPx;
        }

        // 上下边界检测（加上paddingPx）
        if (popupY < paddingPx) {
            popupY = paddingPx;
        }
        if (popupY + popupHeight > safeScreenHeight - paddingPx) {
            // The popup starts vertically centered on the chart and is then kept 20 px inside the
            // top and bottom of the screen.
            popupY = safeScreenHeight - popupHeight - paddingPx;
        }

        // 显示弹窗
        popupWindow.showAtLocation(combinedChart, Gravity.NO_GRAVITY, popupX, popupY);
    }
}
