/*
 * Shows per-company statistics as one horizontally draggable CombinedChart: a list of
 * CombinedChartBean records from the launching Intent becomes three grouped bars per company on
 * the left axis and a completion-rate curve on the right axis. initView fills companyNames, styles
 * the axes with setupChart, builds the data with loadCombinedData and then registers the tap
 * listener. loadCombinedData records the x position of every "未整改" bar in completeBarXValues, and
 * both the curve and the tap handler use that list to line up with bar groups. Tapping a bar maps
 * it back to its company and shows a PopupWindow with that company's numbers beside the tap.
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
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.huiLong.CombinedChartBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HiddenDangerChartActivity extends BaseActivity{

    @ViewInject(id = R.id.combined_chart)
    private CombinedChart combinedChart;

    /**
     * Company records in chart order: index i is bar group i, x label i and the popup data for
     * group i. initView replaces the whole list with the one carried by the Intent.
     */
    private ArrayList<CombinedChartBean>list_hidden_danger = new ArrayList<>();
    /**
     * X-axis labels, parallel to list_hidden_danger. Its size also sets the x-axis maximum in
     * setupChart, so it must be filled before setupChart runs.
     */
    private List<String>companyNames = new ArrayList<>();

    // 弹窗
    private PopupWindow popupWindow;
    // 记录每组数据的x轴坐标（用于查找点击的是哪组数据）
    private List<Float> completeBarXValues = new ArrayList<>();

    private static final float X_AXIS_TEXT_SIZE = 10f;
    private static final float X_AXIS_ROTATION_ANGLE = -40f;
    /**
     * Width of the viewport in x units. Each group spans exactly one unit, so 8 companies show at
     * a time and the rest are reached by dragging.
     */
    private static final int VISIBLE_COUNT = 8;

    /**
     * Builds three bar data sets with one entry per company, all at x = i at first, then lets
     * groupBars move them side by side. The values are taskNumber, completeNumber and delayNumber
     * in that order, which is also the data set index order 0, 1, 2.
     */
    private com.github.mikephil.charting.data.BarData createBarData() {
        List<BarEntry> entries1 = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        List<BarEntry> entries3 = new ArrayList<>();

        //生成分组和数据
        for (int i = 0; i < list_hidden_danger.size(); i++) {
            CombinedChartBean item = list_hidden_danger.get(i);
            entries1.add(new BarEntry(i, item.taskNumber));
            entries2.add(new BarEntry(i, item.completeNumber));
            entries3.add(new BarEntry(i, item.delayNumber));

        }

        com.github.mikephil.charting.data.BarDataSet dataSet1 = new com.github.mikephil.charting.data.BarDataSet(entries1, "上报数");
        dataSet1.setColor(getResources().getColor(R.color.cl_red));
        dataSet1.setValueTextColor(Color.BLACK);
        dataSet1.setValueTextSize(10f);
        dataSet1.setHighLightColor(getResources().getColor(R.color.cl_red));
        // Values are not drawn on the bars; the popup shows them instead.
        dataSet1.setDrawValues(false);

        // loadCombinedData finds this data set by its label text, so renaming "未整改" here leaves
        // completeBarXValues empty.
        com.github.mikephil.charting.data.BarDataSet dataSet2 = new com.github.mikephil.charting.data.BarDataSet(entries2, "未整改");
        dataSet2.setColor((getResources().getColor(R.color.cl_orange)));
        dataSet2.setValueTextColor(Color.BLACK);
        dataSet2.setValueTextSize(10f);
        dataSet2.setHighLightColor(getResources().getColor(R.color.cl_orange));
        dataSet2.setDrawValues(false);

        com.github.mikephil.charting.data.BarDataSet dataSet3 = new com.github.mikephil.charting.data.BarDataSet(entries3, "已整改");
        dataSet3.setColor((getResources().getColor(R.color.cl_02A2FD)));
        dataSet3.setValueTextColor(Color.BLACK);
        dataSet3.setValueTextSize(10f);
        dataSet3.setHighLightColor(getResources().getColor(R.color.cl_02A2FD));
        dataSet3.setDrawValues(false);


        List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet1);
        dataSets.add(dataSet2);
        dataSets.add(dataSet3);
        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(dataSets);
        // Group width is groupSpace + 3 × (barWidth + barSpace) = 0.16 + 3 × 0.28 = 1.0, so group
        // i covers x from i to i+1. Bar centres land at i+0.22, i+0.50 and i+0.78, which puts the
        // middle "未整改" bar at each group's centre. If width or spacing change so the sum is no
        // longer 1, groups drift away from the integer x labels.
        barData.setBarWidth(0.26f);
        barData.groupBars(0, 0.16f, 0.02f);
        return barData;
    }

    /**
     * 创建折线数据
     */
    private LineData createLineData() {
        List<Entry> entries = new ArrayList<>();

        //3. 完成率趋势数据（使用未整改柱子的x坐标对齐）
        for (int i = 0; i < list_hidden_danger.size(); i++) {
            // completeBarXValues must already hold one value per company. loadCombinedData fills
            // it, and get(i) throws IndexOutOfBoundsException if that list is shorter than
            // list_hidden_danger.
            CombinedChartBean item = list_hidden_danger.get(i);
            // 使用未整改柱子的x坐标，确保对齐
            float x = completeBarXValues.get(i);
            // completionRate is plotted as a percentage against the right axis, which is fixed to
            // 0–100; for example, 66.70 sits two thirds of the way up.
            float y = (float) item.completionRate;
            entries.add(new Entry(x, y));
        }

        // 配置完成率折线数据集
        LineDataSet dataSet4 = new LineDataSet(entries, "完成率趋势");
        dataSet4.setColor(getResources().getColor(R.color.cl_orange));
        dataSet4.setLineWidth(3f);
        dataSet4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet4.setCubicIntensity(0.2f);
        // The curve never takes a highlight from a tap.
        dataSet4.setHighlightEnabled(false);
        dataSet4.setDrawCircles(false);
        dataSet4.setDrawValues(false);
        dataSet4.setDrawFilled(true);
        dataSet4.setFillColor(getResources().getColor(R.color.cl_orange));
        dataSet4.setFillAlpha(60);
        // 折线使用右侧Y轴
        dataSet4.setAxisDependency(YAxis.AxisDependency.RIGHT);

        return new LineData(dataSet4);
    }

    /**
     * Builds the bars first, collects their grouped x positions, then builds the curve from them.
     * This order is required because createLineData reads completeBarXValues.
     */
    private void loadCombinedData() {
        // 1. 创建柱状图数据（左轴）
        com.github.mikephil.charting.data.BarData barData = createBarData();
        // 提取"未整改"柱子的x坐标
        completeBarXValues.clear();
        // The x values are read after groupBars has moved the entries, so for group i they are
        // i+0.5. Only the data set labelled "未整改" feeds the list, and the clear() above stops a
        // second call from appending duplicates.
        List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> barDataSets = barData.getDataSets();
        for (IDataSet dataSet : barDataSets) {
            if ("未整改".equals(dataSet.getLabel())) {
                for (int i = 0; i < dataSet.getEntryCount(); i++) {
                    BarEntry entry = (BarEntry)dataSet.getEntryForIndex(i);
                    completeBarXValues.add(entry.getX());
                }
                break;
            }
        }

        // 2. 创建折线图数据（右轴，坐标值0-100对应百分比）
        LineData lineData = createLineData();

        // 3. 组合图表数据（关键：同时设置bar和line）
        com.github.mikephil.charting.data.CombinedData combinedData = new com.github.mikephil.charting.data.CombinedData();
        // CombinedData holds one BarData and one LineData; both calls are needed for both layers
        // to draw.
        combinedData.setData(barData);   // 设置柱状图
        combinedData.setData(lineData);   // 设置折线图

        // 4. 设置到组合图表
        combinedChart.setData(combinedData);

        // 5. 优化显示
        combinedChart.setVisibleXRangeMaximum(VISIBLE_COUNT);
        // Minimum and maximum are both 8, which fixes the viewport width. They are repeated after
        // setData because the library derives the viewport scale from the data's x range.
        combinedChart.setVisibleXRangeMinimum(VISIBLE_COUNT);
        // Starts the view at the first company group.
        combinedChart.moveViewToX(0);
        combinedChart.invalidate();
    }


    /**
     * 设置数据
     */
    private void setData() {
        list_hidden_danger.clear();
        companyNames.clear();
        list_hidden_danger.add(new CombinedChartBean("示例企业1", 145, 85,
                80, 50.5));
        list_hidden_danger.add(new CombinedChartBean("示例企业2", 200, 180,
                20, 90));
        list_hidden_danger.add(new CombinedChartBean("示例企业3", 100, 30,
                70, 30));
        list_hidden_danger.add(new CombinedChartBean("示例企业4", 240, 200,
                40, 60));
        list_hidden_danger.add(new CombinedChartBean("示例企业5", 180, 120,
                60, 66.70));
        list_hidden_danger.add(new CombinedChartBean("示例企业6", 95, 55,
                40, 57.90));
        list_hidden_danger.add(new CombinedChartBean("示例企业7", 200, 150,
                50, 75));
        list_hidden_danger.add(new CombinedChartBean("示例企业8", 75, 45,
                30, 60));
        list_hidden_danger.add(new CombinedChartBean("示例企业9", 160, 100,
                60, 62.5));
        list_hidden_danger.add(new CombinedChartBean("示例企业10", 100, 10,
                90, 10));

        for (CombinedChartBean item : list_hidden_danger){
            companyNames.add(item.companyName);
        }
    }

    /**
     * 初始化图表样式
     */
    private void setupChart() {
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawBorders(false);
        combinedChart.setNoDataText("暂无数据");
        combinedChart.animateY(1500);

        // 可拖动，不可缩放
        combinedChart.setDragEnabled(true);
        // Scaling is off so the viewport stays at VISIBLE_COUNT groups; only horizontal dragging
        // moves it.
        combinedChart.setScaleEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.setDoubleTapToZoomEnabled(false);
        combinedChart.setDragDecelerationEnabled(true);
        combinedChart.setDragDecelerationFrictionCoef(0.9f);
        // Both tap and drag highlights reach the listener set in setupChartClickListener.
        combinedChart.setHighlightPerTapEnabled(true);
        combinedChart.setHighlightPerDragEnabled(true);

        combinedChart.setVisibleXRangeMaximum(VISIBLE_COUNT);
        combinedChart.setVisibleXRangeMinimum(VISIBLE_COUNT);
        // 隐藏图例
        combinedChart.getLegend().setEnabled(false);

        // X轴
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps one label per group.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(X_AXIS_TEXT_SIZE);
        xAxis.setTextColor(Color.parseColor("#666666"));

        xAxis.setLabelRotationAngle(X_AXIS_ROTATION_ANGLE);
        xAxis.setAvoidFirstLastClipping(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The cast truncates toward zero, so any x from i up to just below i+1 names
                // company i. Values outside the list's range get an empty label.
                int index = (int)v;
                if (index >= 0 && index < companyNames.size()) {
                    return companyNames.get(index);
                }
                return "";
            }
        });

        xAxis.setAxisMinimum(0);
        // With 10 companies the axis runs from 0 to 10.5: the groups end at 10, and the extra half
        // unit is blank space after the last group.
        xAxis.setAxisMaximum(0.5f+companyNames.size());
        // 左轴
        YAxis axisLeft = combinedChart.getAxisLeft();
        axisLeft.setAxisMinimum(0);
        // Left-axis counts step in multiples of 20, and the formatter drops decimals.
        axisLeft.setGranularity(20f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#E0E0E0"));
        axisLeft.setTextColor(Color.BLACK);
        axisLeft.setTextSize(11f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)value);
            }
        });

        // 右轴
        YAxis axisRight = combinedChart.getAxisRight();
        axisRight.setAxisMinimum(0);
        // The range is fixed at 0–100 so completionRate reads as a percentage whatever the bar
        // counts on the left are.
        axisRight.setAxisMaximum(100);
        axisRight.setGranularity(20f);
        axisRight.setDrawGridLines(false);
        axisRight.setTextColor(Color.RED);
        axisRight.setTextSize(11f);
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int)value + "%";
            }
        });
    }

    /**
     * 设置图表点击监听
     */
    private void setupChartClickListener() {
        // Runs on each highlight. It keeps only bar entries, works out the group index from the
        // entry's x and opens the popup for that company.
        combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                DebugUtil.log("ChartClick", "点击触发了！e=" + e + ", h=" + h);
                // 1. 只在点击柱状图时显示弹窗
                if (h.getDataSetIndex() >= 3) {
                    DebugUtil.log("ChartClick", "点击的是折线图，忽略");
                    return;
                }

                // 2. 检查e是否是BarEntry
                if (!(e instanceof BarEntry)) {
                    DebugUtil.log("ChartClick", "不是 BarEntry，是 " + e.getClass().getSimpleName());
                    return;
                }

                // Curve points are plain Entry objects and have already returned above, so only
                // bar taps reach this point.
                DebugUtil.log("ChartClick", "是 BarEntry，开始处理");

                // 3. 手动设置高亮
                combinedChart.highlightValue(h);

                // 4. 根据点击的x坐标找到对应的分组索引
                float clickedX = e.getX();
                // Nearest-centre search: a tapped bar is at most 0.28 from its own group's centre
                // and at least 0.72 from a neighbour's. For example, tapping the third bar of
                // group 2 gives x = 2.78, which is 0.28 from 2.50 and 0.72 from 3.50, so
                // groupIndex is 2.
                int groupIndex = -1;
                float minDistance = Float.MAX_VALUE;

                // 遍历所有分组x坐标，找到最接近的
                for (int i = 0; i < completeBarXValues.size(); i++) {
                    float distance = Math.abs(completeBarXValues.get(i) - clickedX);
                    if (distance < minDistance) {
                        minDistance = distance;
                        groupIndex = i;
                    }
                }

                // 检查距离是否足够近（阈值0.5）
                if (groupIndex == -1 || minDistance > 0.5f) {
                    DebugUtil.log("ChartClick", "未匹配到有效的组索引");
                    return;
                }

                DebugUtil.log("ChartClick", "clickedX=" + clickedX +
                        ", groupIndex=" + groupIndex + ", dataSetIndex=" + h.getDataSetIndex());

                // 5. 检查groupIndex是否有效并直接使用
                if (groupIndex < 0 || groupIndex >= list_hidden_danger.size()) {
                    DebugUtil.log("ChartClick", "groupIndex 超出范围: " + groupIndex);
                    return;
                }

                // groupIndex indexes list_hidden_danger directly, which relies on
                // completeBarXValues having been built in the same company order.
                CombinedChartBean bean = list_hidden_danger.get(groupIndex);
                // 6. 显示弹窗
                showPopupWindow(bean, h);
            }

            @Override
            public void onNothingSelected() {
                DebugUtil.log("ChartClick", "onNothingSelected 触发");
                // 不做任何操作，保持弹窗显示
            }
        });
    }

    /**
     * 显示弹窗（在点击位置旁）
     */
    private void showPopupWindow(CombinedChartBean bean, com.github.mikephil.charting.highlight.Highlight h) {
        // 如果已有弹窗，先关闭
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // 使用 LayoutInflater 创建弹窗布局
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_hidden_danger_chart, null);

        // 初始化弹窗组件
        TextView tvTask = popupView.findViewById(R.id.tv_popup_task);
        TextView tvComplete = popupView.findViewById(R.id.tv_popup_complete);
        TextView tvDelay = popupView.findViewById(R.id.tv_popup_delay);
        TextView tvRate = popupView.findViewById(R.id.tv_popup_rate);
        View arrowLeft = popupView.findViewById(R.id.v_popup_arrow_left);
        View arrowRight = popupView.findViewById(R.id.v_popup_arrow_right);

        // 使用 DecimalFormat 格式化百分比
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // 填充数据
        tvTask.setText("上报数: " + bean.taskNumber);
        // The popup labels match the bar data sets: completeNumber is shown as "未整改" and
        // delayNumber as "已整改".
        tvComplete.setText("未整改: " + bean.completeNumber);
        tvDelay.setText("已整改: " + bean.delayNumber);
        // The "0.00" pattern always prints two decimals, so 66.7 shows as 66.70%.
        tvRate.setText("完成率: " + decimalFormat.format(bean.completionRate) + "%");

        // 创建弹窗
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background, together with outside-touchable and the focusable flag passed
        // above, lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));  // 设置为透明背景
        popupWindow.setOutsideTouchable(true);

        // 设置弹窗关闭监听器，关闭时清除图表选择
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 清除图表的选择状态
                combinedChart.highlightValue(null);
            }
        });

        // 测量弹窗大小
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, which the
        // edge checks below need.
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();

        // 计算弹窗位置（在点击位置旁）
        int[] location = new int[2];
        combinedChart.getLocationOnScreen(location);

        // 获取点击的x坐标（像素位置）
        float pixelX = h.getXPx();
        // Converts the tap to screen pixels: the chart's screen x plus the highlight's x inside
        // the chart, shifted 80 px left.
        int targetX = location[0] + (int) pixelX - 80;

        // 纵向居中于图表
        int targetY = location[1] + combinedChart.getHeight() / 2 - popupHeight / 2;

        // 获取屏幕尺寸，确保弹窗不会超出屏幕
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // 默认显示在右侧，如果右侧没有足够空间，则显示在左侧
        int finalX = targetX+ 30;
        // Right-side placement puts the popup's left edge at the tap minus 50 px. For example,
        // with the chart at x 0, a tap at 900 and a popup 300 wide on a 1080 screen, 850 + 300
        // exceeds 1060, so the popup flips left to 820 − 300 − 30 = 490 and the right arrow is
        // shown.
        int padding = 20;

        // 检查是否超出右边界，如果超出则显示在左侧
        if (finalX + popupWidth > screenWidth - padding) {
            finalX = targetX - popupWidth - 30;
            // 切换箭头方向到右侧
            arrowLeft.setVisibility(View.GONE);
            arrowRight.setVisibility(View.VISIBLE);
        } else {
            // 默认箭头在左侧
            arrowLeft.setVisibility(View.VISIBLE);
            arrowRight.setVisibility(View.GONE);
        }

        // 确保不超出左边界
        if (finalX < padding) {
            finalX = padding;
        }

        // 确保不超出右边界
        if (finalX + popupWidth > screenWidth - padding) {
            finalX = screenWidth - popupWidth - padding;
        }

        // 确保不超出上下边界
        if (targetY < padding) {
            // The same 20 px margin applies vertically. The bottom check runs last, so it wins
            // when both apply.
            targetY = padding;
        }
        if (targetY + popupHeight > screenHeight - padding) {
            targetY = screenHeight - popupHeight - padding;
        }

        // 显示弹窗
        popupWindow.showAtLocation(combinedChart, Gravity.NO_GRAVITY, finalX, targetY);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("隐患统计");
        // Expects the launching Intent to carry a parcelable list under "list", whose order fixes
        // each company's x position. companyNames must be filled before setupChart, and setupChart
        // must run before loadCombinedData.
        list_hidden_danger = getIntent().getParcelableArrayListExtra("list");
        for (CombinedChartBean item : list_hidden_danger){
            companyNames.add(item.companyName);
        }
        setupChart();
        loadCombinedData();

        // 设置图表点击监听
        setupChartClickListener();
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_hidden_danger_chart;
    }
}
