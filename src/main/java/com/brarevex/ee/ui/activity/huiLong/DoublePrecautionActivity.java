/*
 * Shows two per-company combined charts for one enterprise and year, each pairing three grouped
 * bars with a completion-rate line on a 0–100 right axis. initView fills year and month from the
 * calendar, adds a search button and calls getData, which sends one request map to both
 * presenters. Each success callback rebuilds its bean list and name list, configures the chart,
 * then builds the combined data. The middle bar's X values must be captured before the line is
 * built, because the line reuses them. A tap on a bar is matched to the nearest captured X and
 * opens a popup with that bean's numbers; dismissing the popup clears the highlight, and the
 * header icons pass the current bean list to a detail activity.
 */
package com.brarevex.ee.ui.activity.huiLong;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.huiLong.HLHiddenDangerView;
import com.brarevex.ee.iview.huiLong.HLRiskControlView;
import com.brarevex.ee.modle.bean.huiLong.CombinedChartBean;
import com.brarevex.ee.modle.bean.huiLong.HLHiddenDangerBean;
import com.brarevex.ee.modle.bean.huiLong.HLRiskControlBean;
import com.brarevex.ee.presenter.huiLong.HLHiddenDangerPresenter;
import com.brarevex.ee.presenter.huiLong.HLRiskControlPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.HuiLongSearchTimeDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 双重预防管控
 */
public class DoublePrecautionActivity extends BaseActivity implements View.OnClickListener, HLRiskControlView, HLHiddenDangerView {
    /**
     * Handled in onClick, which opens the risk-control detail screen with list_risk_control.
     */
    @ViewInject(id = R.id.iv_risk_control, needClick = true)
    ImageView iv_risk_control;
    @ViewInject(id = R.id.iv_hidden_danger, needClick = true)
    ImageView iv_hidden_danger;
    /**
     * Filled by getRiskCombinedData and cleared by onRiskSuccess when the response is empty; its
     * tap listener is registered once in setupChartClickListener.
     */
    @ViewInject(id = R.id.chart_risk_control)
    CombinedChart chart_risk_control;
    @ViewInject(id = R.id.chart_hidden_danger)
    CombinedChart chart_hidden_danger;
    /**
     * One bean per company, in response order; index i here matches bar group i, label index i and
     * riskControlXValues index i. It is sent to the detail screen as a Parcelable list extra.
     */
    private ArrayList<CombinedChartBean> list_risk_control = new ArrayList<>();
    /**
     * Read by index from the X-axis formatter in setupChart, which holds this list by reference,
     * so clearing or refilling it changes the labels drawn.
     */
    private List<String> list_fxgk_companyNames = new ArrayList<>();
    /**
     * Same index contract as list_risk_control, for the hidden-danger chart and its detail screen.
     */
    private ArrayList<CombinedChartBean> list_hidden_danger = new ArrayList<>();
    private List<String> list_yhpc_companyNames = new ArrayList<>();
    /**
     * Sent to both presenters as statYear; month is only handed to the search dialog as its
     * starting value.
     */
    private String year;        //查询年
    private String month;       //查询月
    private LinearLayout ll_search; //右侧搜索控件
    private HLRiskControlPresenter riskControlPresenter;
    private HLHiddenDangerPresenter hiddenDangerPresenter;
    // 常量定义
    private static final float X_AXIS_ROTATION_ANGLE = -40f;  // 旋转角度
    private static final float X_AXIS_TEXT_SIZE = 10f;        // 字体大小
    /**
     * Used as both the maximum and the minimum visible X range, which fixes the window at 4 X
     * units; each group is 1 unit wide, so about four companies show at once and the rest are
     * reached by dragging.
     */
    private static final int VISIBLE_COUNT = 4;                // 可视数量

    // 存储风险管控图表的柱子X坐标
    private List<Float> riskControlXValues = new ArrayList<>();
    // 存储隐患排查图表的柱子X坐标
    private List<Float> hiddenDangerXValues = new ArrayList<>();

    // PopupWindow 引用
    private PopupWindow riskPopupWindow;
    private PopupWindow dangerPopupWindow;

    @Override
    public void setThemeAndLayoutId() {
        // Read by BaseActivity to choose the theme and inflate the layout.
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_double_precaution;
    }

    @Override
    protected void bindMvp() {
        // Both presenters report back through the HLRiskControlView and HLHiddenDangerView
        // callbacks this activity implements.
        riskControlPresenter = new HLRiskControlPresenter(this);
        hiddenDangerPresenter = new HLHiddenDangerPresenter(this);
    }

    @Override
    public void initView() {
        // getYearMonth must run before the search button and getData, because the dialog lambda
        // and the request both read year and month.
        super.initView();
        setTitleStr("双重预防管控");

        getYearMonth();
        //添加搜索按钮
        setRightClickViews(RIGHT_BUTTON.BUTTON_LAYOUT, Collections.singletonList(R.layout.hui_long_search),
                (postion, view) -> showSearchTimeDialog(postion, view));
        // The search layout is added just above by setRightClickViews, so the lookup has to follow
        // that call.
        ll_search = findViewById(R.id.ll_search);

        // The request is asynchronous; the listener registered on the next line is in place long
        // before the charts receive data.
        getData();
        setupChartClickListener();
    }

    /**
     * Both requests share one map and one loading dialog; each success and error callback
     * dismisses the dialog, so it closes on whichever response arrives first.
     */
    private void getData() {
        loadingDialog.show();
        if (month.length() != 2) {
            String paddedMonth = "0" + month;
        }
        Map<String, Object> map_search = new HashMap<>();
        // Depends on a logged-in user; getUserInfo() must return non-null here.
        map_search.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map_search.put("statYear", year);
        DebugUtil.gsonString(map_search);
        riskControlPresenter.getData(map_search);
        hiddenDangerPresenter.getData(map_search);
    }

    //显示搜索弹窗
    private void showSearchTimeDialog(int postion, View view) {
        // The callback parameters shadow the fields, hence the this. prefix; the new values
        // replace the query and a fresh getData redraws both charts.
        new HuiLongSearchTimeDialog(this, year, month, (year, month) -> {
            DebugUtil.log("year=" + year + " , month=" + month);
            this.year = year;
            this.month = month;
            getData();
        }).show();
    }

    //设置组合图表
    private void setupChart(CombinedChart chart, List<String> list_name) {
        // 基本设置
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawBorders(false);
        chart.setNoDataText("暂无数据");
        chart.animateY(1500);
        // 设置拖动
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false); // 禁用缩放
        chart.setPinchZoom(true);
        chart.setDoubleTapToZoomEnabled(true);
        // 开启惯性效果
        chart.setDragDecelerationEnabled(true);
        // The friction coefficient lies in [0, 1); at 0.9 a fling keeps gliding for a long time
        // before it stops.
        chart.setDragDecelerationFrictionCoef(0.9f);
        // 开启点击
        chart.setHighlightPerTapEnabled(true);
        chart.setHighlightPerDragEnabled(true);

        // 图例设置
        chart.getLegend().setEnabled(false);

        // X轴设置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // 最小间隔 1
        xAxis.setGranularityEnabled(true);
        // With groups of width 1 starting at 0, centred labels sit at i + 0.5, halfway between
        // grid steps, which is under the middle bar of each group.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(X_AXIS_TEXT_SIZE); // 10dp
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setLabelRotationAngle(X_AXIS_ROTATION_ANGLE); // -40度
        xAxis.setAvoidFirstLastClipping(true);
        // 按索引显示公司名称
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncation maps the centred position back to the company: a label at 2.5 gives
                // index 2, and a position outside the list gives an empty label.
                int index = (int) value;
                if (index < 0 || index >= list_name.size()) return "";
                return list_name.get(index);
            }
        });
        xAxis.setAxisMinimum(0f); // 最小值
        // Groups span [0, n], so with 10 companies the axis runs to 10.5 and leaves half a unit of
        // padding on the right.
        xAxis.setAxisMaximum(list_name.size() + 0.5f); // 最大值(给右侧留点空)
        // Y轴左侧设置（柱状图数值）
        com.github.mikephil.charting.components.YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);                    // 最小值 0
        // Left axis labels are drawn at multiples of 20 at the finest; the formatter then drops
        // decimals.
        axisLeft.setGranularity(20f);                   // 最小间隔 20
        axisLeft.setDrawGridLines(true);               // 开启网格线（横向）
        axisLeft.setGridColor(Color.parseColor("#E0E0E0")); // 网格线颜色
        axisLeft.setTextColor(Color.BLACK);
        axisLeft.setTextSize(11f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // Y轴右侧设置（百分比）
        com.github.mikephil.charting.components.YAxis axisRight = chart.getAxisRight();
        axisRight.setAxisMinimum(0f);
        // Fixed to 0–100 because the completion-rate line is bound to the RIGHT axis and its
        // values are percentages.
        axisRight.setAxisMaximum(100f);
        axisRight.setGranularity(20f);
        axisRight.setDrawGridLines(false);    // 不画网格线，避免与左侧重合
        axisRight.setTextColor(Color.RED);
        axisRight.setTextSize(11f);
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "%";
            }
        });

    }

    // 设置图表点击监听器
    private void setupChartClickListener() {
        // ========== 风险管控图表点击 ==========
        chart_risk_control.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                DebugUtil.log("ChartClick", "点击触发了！e=" + e + ", h=" + h);

                // 过滤折线图
                if (h.getDataSetIndex() >= 3) {
                    DebugUtil.log("ChartClick", "点击的是折线图，忽略");
                    return;
                }

                if (e instanceof BarEntry) {
                    DebugUtil.log("ChartClick", "是 BarEntry，开始处理");

                    // The dismiss listener of the popup later calls highlightValue(null) on the same chart.
                    chart_risk_control.highlightValue(h);

                    // After groupBars this is the shifted bar position, not the company index: for
                    // company 2 the three bars sit at 2.22, 2.50 and 2.78.
                    float clickX = e.getX();  // 点击位置对应的实际 x 值

                    // 在 riskControlXValues 中找最近的
                    int groupIndex = -1;
                    // Linear search for the middle-bar X closest to the tapped bar; e.g. a tap at
                    // 2.22 is 0.28 from 2.50 and selects group 2.
                    float minDistance = Float.MAX_VALUE;

                    for (int i = 0; i < riskControlXValues.size(); i++) {
                        float xValue = riskControlXValues.get(i);
                        float distance = Math.abs(xValue - clickX);

                        if (distance < minDistance) {
                            minDistance = distance;
                            groupIndex = i;
                        }
                    }

                    // 阈值：距离不超过 0.5
                    if (groupIndex == -1 || minDistance > 0.5f) {
                        DebugUtil.log("ChartClick", "未匹配到有效的组索引");
                        return;
                    }

                    DebugUtil.log("ChartClick", "clickedX=" + clickX + ", groupIndex=" + groupIndex + ", dataSetIndex=" + h.getDataSetIndex());

                    // riskControlXValues and list_risk_control are rebuilt together with one entry
                    // per bean, so this check rejects an index that has no bean.
                    if (groupIndex < 0 || groupIndex >= list_risk_control.size()) {
                        DebugUtil.log("ChartClick", "groupIndex 超出范围: " + groupIndex);
                        return;
                    }

                    // Bean order equals bar-group order, because getRiskBarData builds group i
                    // from list_risk_control.get(i).
                    CombinedChartBean bean = list_risk_control.get(groupIndex);

                    showRiskPopupWindow(bean, h);
                }else {
                    DebugUtil.log("ChartClick", "不是 BarEntry，是 " + e.getClass().getSimpleName());
                }
            }

            @Override
            public void onNothingSelected() {
                DebugUtil.log("ChartClick", "onNothingSelected 触发");
            }
        });
        // ========== 隐患排查图表点击 ==========
        chart_hidden_danger.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                DebugUtil.log("ChartClick", "点击触发了！e=" + e + ", h=" + h);

                // 过滤折线图
                if (h.getDataSetIndex() >= 3) {
                    DebugUtil.log("ChartClick", "点击的是折线图，忽略");
                    return;
                }

                if (e instanceof BarEntry) {
                    DebugUtil.log("ChartClick", "是 BarEntry，开始处理");

                    // Same flow as the risk chart, but matched against hiddenDangerXValues, which
                    // is captured from the "未整改" bars.
                    chart_hidden_danger.highlightValue(h);

                    float clickX = e.getX();  // 点击位置对应的实际 x 值

                    // 在 hiddenDangerXValues 中找最近的
                    int groupIndex = -1;
                    float minDistance = Float.MAX_VALUE;

                    // Same nearest-X search; with identical bar geometry, each hidden-danger tap
                    // also lands within 0.28 of its group's middle bar.
                    for (int i = 0; i < hiddenDangerXValues.size(); i++) {
                        float xValue = hiddenDangerXValues.get(i);
                        float distance = Math.abs(xValue - clickX);

                        if (distance < minDistance) {
                            minDistance = distance;
                            groupIndex = i;
                        }
                    }

                    // 阈值：距离不超过 0.5
                    if (groupIndex == -1 || minDistance > 0.5f) {
                        DebugUtil.log("ChartClick", "未匹配到有效的组索引");
                        return;
                    }

                    DebugUtil.log("ChartClick", "clickedX=" + clickX + ", groupIndex=" + groupIndex + ", dataSetIndex=" + h.getDataSetIndex());

                    if (groupIndex < 0 || groupIndex >= list_hidden_danger.size()) {
                        DebugUtil.log("ChartClick", "groupIndex 超出范围: " + groupIndex);
                        return;
                    }

                    CombinedChartBean bean = list_hidden_danger.get(groupIndex);

                    showDangerPopupWindow(bean, h);
                }else {
                    DebugUtil.log("ChartClick", "不是 BarEntry，是 " + e.getClass().getSimpleName());
                }
            }

            @Override
            public void onNothingSelected() {
                DebugUtil.log("ChartClick", "onNothingSelected 触发");
            }
        });
    }

    // 显示风险管控图表弹窗
    private void showRiskPopupWindow(CombinedChartBean bean, com.github.mikephil.charting.highlight.Highlight h) {
        if (riskPopupWindow != null && riskPopupWindow.isShowing()) {
            riskPopupWindow.dismiss();
        }

        // Inflating with a null root means the layout's own root params are ignored; the
        // PopupWindow sizes it with WRAP_CONTENT instead.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_risk_control_chart, null);

        TextView tvTask = popupView.findViewById(R.id.tv_popup_task);
        TextView tvComplete = popupView.findViewById(R.id.tv_popup_complete);
        TextView tvDelay = popupView.findViewById(R.id.tv_popup_delay);
        TextView tvRate = popupView.findViewById(R.id.tv_popup_rate);
        View arrowLeft = popupView.findViewById(R.id.v_popup_arrow_left);
        View arrowRight = popupView.findViewById(R.id.v_popup_arrow_right);

        // Rates always show two decimals, e.g. 66.7 becomes "66.70%".
        DecimalFormat df = new DecimalFormat("0.00");
        tvTask.setText("任务数: " + bean.taskNumber);
        tvComplete.setText("已完成: " + bean.completeNumber);
        tvDelay.setText("已超期: " + bean.delayNumber);
        tvRate.setText("完成率: " + df.format(bean.completionRate) + "%");

        // A focusable popup with a background drawable lets an outside tap or the back key dismiss
        // it, which in turn triggers the listener below.
        riskPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        riskPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        riskPopupWindow.setOutsideTouchable(true);
        // Every dismissal calls highlightValue(null), including the explicit dismiss at the top of this method
        // when another bar is tapped.
        riskPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chart_risk_control.highlightValue(null);
            }
        });

        // The popup has no size until it is shown, so it is measured here with unbounded specs to
        // get the width and height the placement math needs.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();

        // The highlight's pixel position is relative to the chart view; adding the chart's screen
        // location converts it to screen coordinates.
        float[] pos = {h.getXPx(), h.getYPx()};

        int[] location = new int[2];
        chart_risk_control.getLocationOnScreen(location);

        int chartRight = location[0] + chart_risk_control.getWidth();
        int popupX;
        // The popup goes right of the bar only if it fits with 50 px to spare. E.g. chart at x 0
        // and 1080 wide, popup 300 wide: a tap at 700 gives 1050 < 1080, so right at 730. A tap at
        // 800 gives 1150, so left at 800 − 300 − 30 = 470.
        boolean showOnRight = location[0] + (int) pos[0] + popupWidth + 50 < chartRight;

        if (showOnRight) {
            popupX = location[0] + (int) pos[0] + 30;
            arrowLeft.setVisibility(View.VISIBLE);
            arrowRight.setVisibility(View.GONE);
        } else {
            popupX = location[0] + (int) pos[0] - popupWidth - 30;
            arrowLeft.setVisibility(View.GONE);
            arrowRight.setVisibility(View.VISIBLE);
        }

        // The vertical position ignores the tap height and centres the popup on the chart.
        int popupY = location[1] + chart_risk_control.getHeight() / 2 - popupHeight / 2;

        int chartLeft = location[0];
        int chartTop = location[1];
        int chartBottom = location[1] + chart_risk_control.getHeight();

        // These clamps pull the popup back inside the chart with a 10 px margin; the right and
        // bottom clamps run last, so they win when both sides overflow.
        if (popupX < chartLeft) popupX = chartLeft + 10;
        if (popupX + popupWidth > chartRight) popupX = chartRight - popupWidth - 10;
        if (popupY < chartTop) popupY = chartTop + 10;
        if (popupY + popupHeight > chartBottom) popupY = chartBottom - popupHeight - 10;

        // NO_GRAVITY makes x and y absolute offsets, which matches the screen coordinates computed
        // above.
        riskPopupWindow.showAtLocation(chart_risk_control, Gravity.NO_GRAVITY, popupX, popupY);
    }

    // 显示隐患排查图表弹窗
    private void showDangerPopupWindow(CombinedChartBean bean, com.github.mikephil.charting.highlight.Highlight h) {
        if (dangerPopupWindow != null && dangerPopupWindow.isShowing()) {
            dangerPopupWindow.dismiss();
        }

        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_hidden_danger_chart, null);

        TextView tvTask = popupView.findViewById(R.id.tv_popup_task);
        TextView tvComplete = popupView.findViewById(R.id.tv_popup_complete);
        TextView tvDelay = popupView.findViewById(R.id.tv_popup_delay);
        TextView tvRate = popupView.findViewById(R.id.tv_popup_rate);
        View arrowLeft = popupView.findViewById(R.id.v_popup_arrow_left);
        View arrowRight = popupView.findViewById(R.id.v_popup_arrow_right);

        DecimalFormat df = new DecimalFormat("0.00");
        tvTask.setText("上报数: " + bean.taskNumber);
        tvComplete.setText("未整改: " + bean.completeNumber);
        tvDelay.setText("已整改: " + bean.delayNumber);
        tvRate.setText("完成率: " + df.format(bean.completionRate) + "%");

        dangerPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dangerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dangerPopupWindow.setOutsideTouchable(true);
        // Clears the hidden-danger chart's highlight on every dismissal, including the one at the
        // top of this method.
        dangerPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chart_hidden_danger.highlightValue(null);
            }
        });

        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();

        float[] pos = {h.getXPx(), h.getYPx()};

        int[] location = new int[2];
        chart_hidden_danger.getLocationOnScreen(location);

        int chartRight = location[0] + chart_hidden_danger.getWidth();
        int popupX;
        boolean showOnRight = location[0] + (int) pos[0] + popupWidth + 50 < chartRight;

        if (showOnRight) {
            popupX = location[0] + (int) pos[0] + 30;
            arrowLeft.setVisibility(View.VISIBLE);
            arrowRight.setVisibility(View.GONE);
        } else {
            popupX = location[0] + (int) pos[0] - popupWidth - 30;
            arrowLeft.setVisibility(View.GONE);
            arrowRight.setVisibility(View.VISIBLE);
        }

        int popupY = location[1] + chart_hidden_danger.getHeight() / 2 - popupHeight / 2;

        int chartLeft = location[0];
        int chartTop = location[1];
        int chartBottom = location[1] + chart_hidden_danger.getHeight();

        if (popupX < chartLeft) popupX = chartLeft + 10;
        if (popupX + popupWidth > chartRight) popupX = chartRight - popupWidth - 10;
        if (popupY < chartTop) popupY = chartTop + 10;
        if (popupY + popupHeight > chartBottom) popupY = chartBottom - popupHeight - 10;

        dangerPopupWindow.showAtLocation(chart_hidden_danger, Gravity.NO_GRAVITY, popupX, popupY);
    }



    //设置示例组合图表数据
    private void setData() {
        list_risk_control.clear();
        list_fxgk_companyNames.clear();
        list_fxgk_companyNames.clear();

        list_risk_control.add(new CombinedChartBean("示例企业1", 145, 85, 80, 50.5));
        list_risk_control.add(new CombinedChartBean("示例企业2", 200, 180, 20, 90.0));
        list_risk_control.add(new CombinedChartBean("示例企业3", 100, 30, 70, 30.0));
        list_risk_control.add(new CombinedChartBean("示例企业4", 120, 70, 65, 60.0));
        list_risk_control.add(new CombinedChartBean("示例企业5", 180, 120, 60, 66.7));
        list_risk_control.add(new CombinedChartBean("示例企业6", 95, 55, 40, 57.9));
        list_risk_control.add(new CombinedChartBean("示例企业7", 200, 150, 50, 75.0));
        list_risk_control.add(new CombinedChartBean("示例企业8", 75, 45, 30, 60.0));
        list_risk_control.add(new CombinedChartBean("示例企业9", 160, 100, 60, 62.5));
        list_risk_control.add(new CombinedChartBean("示例企业10", 100, 10, 90, 10.0));
        list_hidden_danger = list_risk_control;
        for (CombinedChartBean bean : list_hidden_danger) {
            list_fxgk_companyNames.add(bean.companyName);
        }
        for (CombinedChartBean bean : list_hidden_danger) {
            list_yhpc_companyNames.add(bean.companyName);
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches pass the current list under the key "list"; after an empty response that
        // list is empty.
        switch (v.getId()) {
            case R.id.iv_risk_control:
                Intent intent = new Intent(this, RiskControlChartActivity.class);
                intent.putParcelableArrayListExtra("list", list_risk_control);
                startActivity(intent);
                break;
            case R.id.iv_hidden_danger:
                Intent hiddenDangerIntent = new Intent(this, HiddenDangerChartActivity.class);
                hiddenDangerIntent.putParcelableArrayListExtra("list", list_hidden_danger);
                startActivity(hiddenDangerIntent);
                break;
        }
    }

    @Override
    public void onRiskSuccess(List<HLRiskControlBean.ObjectBean> list) {
        loadingDialog.dismiss();
        // An empty or missing list clears both the chart and the lists from the previous query.
        if (CollectionUtil.notEmpty(list)) {
            list_risk_control.clear();
            list_fxgk_companyNames.clear();
            for (int i = 0; i < list.size(); i++) {
                HLRiskControlBean.ObjectBean info = list.get(i);
                // completedCount goes into completeNumber and overdueCount into delayNumber; the
                // bar sets and the popup read those two fields back.
                list_risk_control.add(new CombinedChartBean(info.getEnterName(), info.getTaskCount(), info.getCompletedCount(), info.getOverdueCount(), info.getCompletionRate()));
            }
            for (CombinedChartBean bean : list_risk_control) {
                list_fxgk_companyNames.add(bean.companyName);
            }
            setupChart(chart_risk_control, list_fxgk_companyNames);
            getRiskCombinedData();
        } else {
            list_risk_control.clear();
            list_fxgk_companyNames.clear();
            riskControlXValues.clear();
            // Clearing the chart makes it draw its no-data text ("暂无数据") until the next non-empty
            // response.
            chart_risk_control.clear();
        }
    }

    @Override
    public void onRiskError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onHiddenSuccess(List<HLHiddenDangerBean.ObjectBean> list) {
        // Like onRiskSuccess, an empty or missing list clears both the chart and the lists from
        // the previous query.
        loadingDialog.dismiss();
        if (CollectionUtil.notEmpty(list)) {
            list_hidden_danger.clear();
            list_yhpc_companyNames.clear();
            for (int i = 0; i < list.size(); i++) {
                HLHiddenDangerBean.ObjectBean info = list.get(i);
                // Field mapping: reportCount → taskNumber, unrectifiedCount → completeNumber,
                // rectifiedCount → delayNumber, rectifyRate → completionRate.
                list_hidden_danger.add(new CombinedChartBean(info.getEnterName(), info.getReportCount(), info.getUnrectifiedCount(), info.getRectifiedCount(), info.getRectifyRate()));
            }
            for (CombinedChartBean bean : list_hidden_danger) {
                list_yhpc_companyNames.add(bean.companyName);
            }
            //先设置图表
            setupChart(chart_hidden_danger, list_yhpc_companyNames);
            getDangerCombinedData();
        } else {
            list_hidden_danger.clear();
            list_yhpc_companyNames.clear();
            hiddenDangerXValues.clear();
            chart_hidden_danger.clear();
        }
    }

    @Override
    public void onHiddenError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    // 获取风险管控数据
    private void getRiskCombinedData() {
        // 1. 柱状图数据
        com.github.mikephil.charting.data.BarData barData = getRiskBarData();

        // 2. 获取柱子的 X 坐标（用于和折线对齐）
        riskControlXValues.clear();
        // 取中间那个数据集的坐标（"已完成"那组，对应折线位置）
        for (com.github.mikephil.charting.interfaces.datasets.IBarDataSet iDataSet : barData.getDataSets()) {
            IDataSet set = (IDataSet) iDataSet;
            // This label must match the one given to the middle set in getRiskBarData; if they
            // differ, nothing is captured and building the line fails.
            if ("已完成".equals(set.getLabel())) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry barEntry = (BarEntry) set.getEntryForIndex(i);
                    // With the grouping in getRiskBarData this yields i + 0.5 for company i, the
                    // same point as the centred axis label.
                    riskControlXValues.add(barEntry.getX());
                }
                break;
            }
        }

        // 3. 折线数据
        LineData lineData = getRiskLineData();

        // 4. 组合
        CombinedData combinedData = new CombinedData();
        // CombinedData keeps one data object per chart type, so the bars and the line are each set
        // once.
        combinedData.setData(barData);    // 柱状图做基础
        combinedData.setData(lineData);   // 折线补充

        chart_risk_control.setData(combinedData);

        // 5. 强制设置可视范围（防止压缩）
        chart_risk_control.setVisibleXRangeMaximum(VISIBLE_COUNT);
        chart_risk_control.setVisibleXRangeMinimum(VISIBLE_COUNT);

        // 6. 滚动到起始位置
        chart_risk_control.moveViewToX(0f);
        chart_risk_control.invalidate();
    }

    // 获取隐患排查数据
    private void getDangerCombinedData() {
        // 1. 柱状图数据
        com.github.mikephil.charting.data.BarData barData = getDangerBarData();

        // 2. 获取柱子的 X 坐标（用于和折线对齐）
        hiddenDangerXValues.clear();
        // 取中间那个数据集的坐标（"未整改"那组，对应折线位置）
        for (com.github.mikephil.charting.interfaces.datasets.IBarDataSet iDataSet : barData.getDataSets()) {
            IDataSet set = (IDataSet) iDataSet;
            // Must match the middle set's label in getDangerBarData.
            if ("未整改".equals(set.getLabel())) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry barEntry = (BarEntry) set.getEntryForIndex(i);
                    hiddenDangerXValues.add(barEntry.getX());
                }
                break;
            }
        }

        // 3. 折线数据
        LineData lineData = getDangerLineData();

        // 4. 组合
        CombinedData combinedData = new CombinedData();
        combinedData.setData(barData);    // 柱状图做基础
        combinedData.setData(lineData);   // 折线补充

        chart_hidden_danger.setData(combinedData);

        // 5. 强制设置可视范围（防止压缩）
        chart_hidden_danger.setVisibleXRangeMaximum(VISIBLE_COUNT);
        chart_hidden_danger.setVisibleXRangeMinimum(VISIBLE_COUNT);

        // 6. 滚动到起始位置
        chart_hidden_danger.moveViewToX(0f);

        chart_hidden_danger.invalidate();
    }

    // 隐患排查--柱状图
    private com.github.mikephil.charting.data.BarData getDangerBarData() {
        // 创建3个Entry列表
        List<BarEntry> entoriesTask = new ArrayList<>();
        List<BarEntry> entoriesComplete = new ArrayList<>();
        List<BarEntry> entoriesDelay = new ArrayList<>();

        for (int i = 0; i < list_hidden_danger.size(); i++) {
            CombinedChartBean bean = list_hidden_danger.get(i);
            entoriesTask.add(new BarEntry(i, bean.taskNumber));
            entoriesComplete.add(new BarEntry(i, bean.completeNumber));
            entoriesDelay.add(new BarEntry(i, bean.delayNumber));
        }

        // 创建3个DataSet
        com.github.mikephil.charting.data.BarDataSet set1 = new com.github.mikephil.charting.data.BarDataSet(entoriesTask, "上报数");
        set1.setColor(getResources().getColor(R.color.cl_red));
        set1.setValueTextColor(Color.BLACK);
        set1.setValueTextSize(10f);
        set1.setHighLightColor(getResources().getColor(R.color.cl_red));
        set1.setDrawValues(false); // 不显示柱子数值

        com.github.mikephil.charting.data.BarDataSet set2 = new com.github.mikephil.charting.data.BarDataSet(entoriesComplete, "未整改");
        set2.setColor(getResources().getColor(R.color.cl_orange));
        set2.setValueTextColor(Color.BLACK);
        set2.setValueTextSize(10f);
        set2.setHighLightColor(getResources().getColor(R.color.cl_orange));
        set2.setDrawValues(false);

        com.github.mikephil.charting.data.BarDataSet set3 = new com.github.mikephil.charting.data.BarDataSet(entoriesDelay, "已整改");
        set3.setColor(getResources().getColor(R.color.cl_02A2FD));
        set3.setValueTextColor(Color.BLACK);
        set3.setValueTextSize(10f);
        set3.setHighLightColor(getResources().getColor(R.color.cl_02A2FD));
        set3.setDrawValues(false);

        // 添加到DataSet列表
        List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);

        // 创建BarData
        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(dataSets);

        // 设置柱宽（3组柱子紧凑）
        float groupSpace = 0.16f;
        float barSpace = 0.02f;

        barData.setBarWidth(0.26f);
        // The group width is 3 × (0.26 + 0.02) + 0.16 = 1.00, so group i spans [i, i+1] with bars
        // at i + 0.22, i + 0.50 and i + 0.78. Grouping relies on all three sets having the same
        // entry count, which the single loop above guarantees.
        barData.groupBars(0, groupSpace, barSpace);

        return barData;
    }

    // 隐患排查--折线图
    private LineData getDangerLineData() {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list_hidden_danger.size(); i++) {
            CombinedChartBean bean = list_hidden_danger.get(i);
            // 关键：使用柱子数据中 "未整改" 组的 X 坐标
            float xPos = hiddenDangerXValues.get(i);
            float ratio = (float) bean.completionRate;
            entries.add(new Entry(xPos, ratio));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, "完成率趋势");
        lineDataSet.setColor(getResources().getColor(R.color.cl_orange));
        lineDataSet.setLineWidth(3f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setCubicIntensity(0.2f);
        // Highlighting is turned off on the line so that taps resolve to bar entries.
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setDrawCircles(false);
        // 不显示折线的值
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(getResources().getColor(R.color.cl_orange));
        // The alpha is out of 255, so 60 gives a light translucent fill under the curve.
        lineDataSet.setFillAlpha(60);
        lineDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

        return new LineData(lineDataSet);
    }

    // 风险管控--柱状图
    private com.github.mikephil.charting.data.BarData getRiskBarData() {
        List<BarEntry> entoriesTask = new ArrayList<>();
        List<BarEntry> entoriesComplete = new ArrayList<>();
        List<BarEntry> entoriesDelay = new ArrayList<>();

        for (int i = 0; i < list_risk_control.size(); i++) {
            CombinedChartBean bean = list_risk_control.get(i);
            entoriesTask.add(new BarEntry(i, bean.taskNumber));
            entoriesComplete.add(new BarEntry(i, bean.completeNumber));
            entoriesDelay.add(new BarEntry(i, bean.delayNumber));
        }

        com.github.mikephil.charting.data.BarDataSet set1 = new com.github.mikephil.charting.data.BarDataSet(entoriesTask, "任务数");
        set1.setColor(getResources().getColor(R.color.cl_green));
        set1.setValueTextColor(Color.BLACK);
        set1.setValueTextSize(10f);
        set1.setHighLightColor(getResources().getColor(R.color.cl_green));
        set1.setDrawValues(false); // 不显示柱子的值

        com.github.mikephil.charting.data.BarDataSet set2 = new com.github.mikephil.charting.data.BarDataSet(entoriesComplete, "已完成");
        set2.setColor(getResources().getColor(R.color.cl_02A2FD));
        set2.setValueTextColor(Color.BLACK);
        set2.setValueTextSize(10f);
        set2.setHighLightColor(getResources().getColor(R.color.cl_02A2FD));
        set2.setDrawValues(false);

        com.github.mikephil.charting.data.BarDataSet set3 = new com.github.mikephil.charting.data.BarDataSet(entoriesDelay, "已超期");
        set3.setColor(getResources().getColor(R.color.cl_red));
        set3.setValueTextColor(Color.BLACK);
        set3.setValueTextSize(10f);
        set3.setHighLightColor(getResources().getColor(R.color.cl_red));
        set3.setDrawValues(false);

        List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);

        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(dataSets);

        // 柱宽设置
        float groupSpace = 0.16f;
        float barSpace = 0.02f;

        barData.setBarWidth(0.26f);
        barData.groupBars(0, groupSpace, barSpace);

        return barData;
    }

    // 风险管控折线图
    private LineData getRiskLineData() {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list_risk_control.size(); i++) {
            CombinedChartBean bean = list_risk_control.get(i);
            // 关键：使用柱子数据中 "已完成" 组的 X 坐标
            float xPos = riskControlXValues.get(i);
            float ratio = (float) bean.completionRate;
            entries.add(new Entry(xPos, ratio));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, "完成率趋势");
        lineDataSet.setColor(getResources().getColor(R.color.cl_orange));
        lineDataSet.setLineWidth(3f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setDrawCircles(false);
        // 不显示折线的值
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(getResources().getColor(R.color.cl_orange));
        lineDataSet.setFillAlpha(60);
        lineDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);

        return new LineData(lineDataSet);
    }

    /**
     * Calendar.MONTH is zero-based, so March gives 2 + 1 = 3; the int sum is computed before the
     * concatenation and produces "3", with no leading zero.
     */
    private void getYearMonth() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR) + "";
        month = calendar.get(Calendar.MONTH) + 1 + "";
    }
}
