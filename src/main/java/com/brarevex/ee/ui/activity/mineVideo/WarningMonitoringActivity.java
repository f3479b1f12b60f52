/*
 * Shows a risk-warning dashboard for the logged-in user's enterprise. Four requests are issued
 * together, and their replies fill count labels, three pie charts, a grouped bar chart and a row
 * list of warning types. initView sets up the pies, shows a loading dialog and calls getData. Each
 * presenter callback dismisses the dialog and fills only its own section. Area replies are
 * appended to three parallel label/value lists, which the bar chart's axis, label formatter and
 * data all read by index. Type replies are colored by position from all_color, and that same
 * colored list drives both the high-incidence pie and the type rows.
 */
package com.brarevex.ee.ui.activity.mineVideo;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.WarnDealCountView;
import com.brarevex.ee.iview.WarningMonitoringView;
import com.brarevex.ee.modle.bean.BarChartBean;
import com.brarevex.ee.modle.bean.WarnAreaCountBean;
import com.brarevex.ee.modle.bean.WarnDealCountBean;
import com.brarevex.ee.modle.bean.WarnRiskCountBean;
import com.brarevex.ee.modle.bean.WarnTypeCountBean;
import com.brarevex.ee.presenter.WarnDealCountPresenter;
import com.brarevex.ee.presenter.WarningMonitoringPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarningMonitoringActivity extends BaseActivity implements WarnDealCountView, WarningMonitoringView{

    @ViewInject(id = R.id.tv_no_deal_count)
    TextView tv_no_deal_count;
    @ViewInject(id = R.id.tv_upgrade_count)
    TextView tv_upgrade_count;
    @ViewInject(id = R.id.tv_supervise_count)
    TextView tv_supervise_count;
    @ViewInject(id = R.id.tv_deal_count)
    TextView tv_deal_count;
    @ViewInject(id = R.id.tv_red_risk)
    TextView tv_red_risk;
    @ViewInject(id = R.id.tv_orange_risk)
    TextView tv_orange_risk;
    @ViewInject(id = R.id.tv_yellow_risk)
    TextView tv_yellow_risk;
    @ViewInject(id = R.id.tv_blue_risk)
    TextView tv_blue_risk;
    @ViewInject(id = R.id.bc_location)
    BarChart bc_location;
    @ViewInject(id = R.id.pc_risk)
    PieChart pc_risk;
    @ViewInject(id = R.id.pc_deal)
    PieChart pc_deal;
    @ViewInject(id = R.id.pc_high_incidence)
    PieChart pc_high_incidence;
    @ViewInject(id = R.id.ll_type)
    LinearLayout ll_type;
    /**
     * Parallel lists: index i holds one area's position name, total count and handled count. Bar x
     * value i and the axis label formatter both look them up by that index.
     */
    private List<String> list_xValue = new ArrayList<>();
    private List<Float> list_yValue = new ArrayList<>();
    private List<Float> list_yValue2 = new ArrayList<>();
    private List<BarChartBean> list_bar_chart = new ArrayList<>();
    private List<WarnTypeCountBean.ObjectBean> list_type = new ArrayList<>();
    /**
     * Color resource ids given to type entries by position in onGetTypeDataSuccess. The same id
     * colors the entry's pie slice and the background of its type row.
     */
    private int[] all_color = {R.color.cl_25A6FF,R.color.cl_0576EB,R.color.cl_6AD29D,R.color.cl_EDEC7F,R.color.cl_FFB619,R.color.cl_B548EC};
    private WarnDealCountPresenter dealCountPresenter;
    private WarningMonitoringPresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_warning_monitoring;
    }

    @Override
    protected void bindMvp() {
        dealCountPresenter = new WarnDealCountPresenter(this);
        presenter = new WarningMonitoringPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("风险预警监测");
        // Shown once before the four requests go out, and dismissed by each callback, including
        // the error callbacks.
        loadingDialog = new LoadingDialog(this, -1, null);
        initPieChart(pc_risk);
        initPieChart(pc_deal);
        initPieChart(pc_high_incidence);
        loadingDialog.show();
        getData();
    }

    /**
     * Builds one parameter map holding the logged-in user's enterprise id and passes that same map
     * to all four requests: top positions, risk statistics, deal counts and top types.
     */
    private void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(map);
        presenter.getTopWarnPosition(map);
        presenter.getWarnRiskStatistics(map);
        dealCountPresenter.getData(map);
        presenter.getTopWarnType(map);
    }

    //region 条形统计图
    private void initBarChart() {
        // 隐藏描述
        bc_location.getDescription().setEnabled(false);
        // 隐藏底部说明
        bc_location.getLegend().setEnabled(false);
        // 设置视图的上下左右的偏移量
        bc_location.setExtraOffsets(0f, 0f, 0f, 10f);
        //初始化坐标轴
        setBarChartAxis();
        //初始化legend
        setBarChartLegend();
        //  注意:最后一步,赋值数据
        setBarChartData();
    }

    /**
     * 本地示例数据
     */
    private void initBarChartData() {
        list_bar_chart.add(new BarChartBean("公司大门口", "163", "325"));
        list_bar_chart.add(new BarChartBean("值班室", "596", "412"));
        list_bar_chart.add(new BarChartBean("厂房A区", "425", "663"));
        list_bar_chart.add(new BarChartBean("配电房", "53", "23"));
        list_bar_chart.add(new BarChartBean("人员出入口", "263", "202"));
        list_bar_chart.add(new BarChartBean("井下停车场", "252", "19"));
        for (int i = 0; i < list_bar_chart.size(); i++) {
            list_xValue.add(list_bar_chart.get(i).getName());
            list_yValue.add(Float.parseFloat(list_bar_chart.get(i).getNumber()));
            list_yValue2.add(Float.parseFloat(list_bar_chart.get(i).getNumber2()));
        }
    }

    /**
     * 绑定图表数据
     */
    private void setBarChartData() {
        // Raw list holding both bar data sets, so BarData draws them as side-by-side series.
        List list = new ArrayList<>();

        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < list_yValue.size(); i++) {
            float value = list_yValue.get(i);
            // The first series sits on integer x values, one per area.
            values.add(new BarEntry(i, value));
        }
        BarLineScatterCandleBubbleDataSet<BarEntry> bds = new com.github.mikephil.charting.data.BarDataSet(values, "");
        // 设置同一组数据的颜色
        bds.setValueTextColor(getResources().getColor(R.color.color_6394F9));
        // 设置显示的文字大小
        bds.setValueTextSize(10f);
        //设置值颜色
        bds.setColor(getResources().getColor(R.color.color_6394F9));
        list.add(bds);

        List<BarEntry> values2 = new ArrayList<>();
        for (int i = 0; i < list_yValue2.size(); i++) {
            float value = list_yValue2.get(i);
            // The second series is shifted by 0.4, so with the 0.3 bar width set below, area 2
            // gets bars centred at 2 and 2.4 with a 0.1 gap between them.
            values2.add(new BarEntry(i + 0.4f, value));
        }
        BarLineScatterCandleBubbleDataSet<BarEntry> set2 = new com.github.mikephil.charting.data.BarDataSet(values2, "");
        set2.setDrawValues(true);
        set2.setValueTextColor(getResources().getColor(R.color.color_61DDAA));
        set2.setValueTextSize(10f);
        //设置值颜色
        set2.setColor(getResources().getColor(R.color.color_61DDAA));
        list.add(set2);

        // list存放多柱图的每个柱中的值
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(list);

        //设置柱形图的宽度
        data.setBarWidth(0.3f);

        // 为图表设置数据
        bc_location.setData(data);
        // Forces a redraw so the newly set data appears.
        bc_location.invalidate();
    }

    /**
     * 绑定横纵轴
     */
    private void setBarChartAxis() {
        XAxis xAxis = bc_location.getXAxis();
        // 设置x轴显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 是否绘制轴线
        xAxis.setDrawGridLines(false);
        // 设置标签的个数
        xAxis.setLabelCount(list_xValue.size());
        // 设置x轴的值的字体大小
        xAxis.setTextSize(12f);
        // 设置x轴的值的字体颜色
        xAxis.setTextColor(getResources().getColor(R.color.common_main_gray3));
        //设置下侧颜色字体偏移
        xAxis.setLabelRotationAngle(-50f);
        //设置每个柱状图的标签图
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Bars sit at i and i + 0.4, so the value is truncated to an int to recover the
                // area index; 2.4 becomes 2, which picks the third name. The modulo keeps the
                // index inside the list.
                return list_xValue.get(((int) value) % list_xValue.size());
            }
        });
        // 这个是设置X轴坐标间的间距
        xAxis.setYOffset(0f);

        // Both lists are non-empty here, because initBarChart only runs after onGetAreaDataSuccess
        // has appended at least one area. get(0) seeds the maximum search.
        float max = list_yValue.get(0);
        for (float value : list_yValue) {
            if(value > max){
                max = value;
            }
        }
        DebugUtil.log("max="+max);
        float max2 = list_yValue2.get(0);
        for (float value : list_yValue2) {
            if(value > max2){
                max2 = value;
            }
        }
        DebugUtil.log("max2="+max2);
        // 获取左侧的轴线
        YAxis lAxis = bc_location.getAxisLeft();
        // 取两组数据的最大值再加2
        if(max >= max2){
            // The axis top is the larger of the two maxima plus 2. For example, totals peaking at
            // 663 and handled counts at 412 give a maximum of 665, leaving headroom over the
            // tallest bar.
            lAxis.setAxisMaximum(max+2);
        }else {
            lAxis.setAxisMaximum(max2+2);
        }
        lAxis.setAxisMinimum(0f);

        lAxis.setTextSize(10f);
        // 设置y轴的值的字体颜色
        lAxis.setTextColor(getResources().getColor(R.color.common_main_gray3));
        // 设置右侧的轴线，这里隐藏了
        YAxis rAxis = bc_location.getAxisRight();
        rAxis.setAxisMinimum(0f);
        rAxis.setEnabled(false);//设置不显示右边轴的值
    }

    /**
     * 绑定标示说明
     */
    private void setBarChartLegend() {
        // initBarChart disables this legend before calling here, so these layout settings are not
        // visible while it stays disabled.
        com.github.mikephil.charting.components.Legend mLegend = bc_location.getLegend();
        mLegend.setFormSize(12f);
        mLegend.setTextSize(12f);
        mLegend.setDrawInside(true);
        //竖直排列
        mLegend.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.VERTICAL);
        //靠右
        mLegend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.RIGHT);
        //最上方
        mLegend.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP);
        mLegend.setYOffset(55f);
        mLegend.setXOffset(30f);
    }
    //endregion

    private void initPieChart(PieChart pieChart){
        //设置初始文本内容
        pieChart.setNoDataText("暂无数据");
        //设置半透明圆环的半径
        pieChart.setTransparentCircleRadius(50f);
        pieChart.setHoleColor(Color.TRANSPARENT);//中间圆环和背景颜色
        // A reference comparison picks the smaller hole, 55 against 70, for the type chart only.
        if(pieChart == pc_high_incidence){
            pieChart.setHoleRadius(55f);//中间圆环的大小
        }else {
            pieChart.setHoleRadius(70f);//中间圆环的大小
        }
        //显示文字
        pieChart.setDrawCenterText(true);
        //是否显示圆环
        pieChart.setDrawHoleEnabled(true);
        //设置旋转角度,即起点
        pieChart.setRotationAngle(90);
        //设置能否转动
        pieChart.setRotationEnabled(false);
        //显示成百分比
        pieChart.setUsePercentValues(false);
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        //隐藏右下标识
        pieChart.getLegend().setEnabled(false);
    }

    /**
     * count means something different per chart: the total risk count for pc_risk, the handled
     * percentage for pc_deal and the number of types for pc_high_incidence. A zero count sets the
     * no-data text and returns before any data is set.
     */
    private void setPieChartData(PieChart pieChart, int count){
        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        if(pieChart == pc_risk){
            if(count == 0){
                pc_risk.setNoDataText("暂无数据");
                return;
            }
            // Slice values come from the riskBean field, so it must be assigned before this call;
            // onGetRiskDataSuccess does that first.
            pc_risk.setCenterText(Config.TaskSpannableText(this, count, "\n总数", R.color.cl_red));
            //设置饼块的颜色
            colors.add(getResources().getColor(R.color.cl_red));
            //添加值
            yVals.add(new PieEntry(Float.parseFloat(String.valueOf(riskBean.getRedRiskCount())), ""));

            colors.add(getResources().getColor(R.color.cl_orange));
            yVals.add(new PieEntry(Float.parseFloat(String.valueOf(riskBean.getOrangeRiskCount())), ""));

            colors.add(getResources().getColor(R.color.cl_yellow));
            yVals.add(new PieEntry(Float.parseFloat(String.valueOf(riskBean.getYellowRiskCount())), ""));

            colors.add(getResources().getColor(R.color.cl_02A2FD));
            yVals.add(new PieEntry(Float.parseFloat(String.valueOf(riskBean.getBlueRiskCount())), ""));
        }else if(pieChart == pc_deal){
            if(count == 0){
                pc_deal.setNoDataText("暂无数据");
                return;
            }
            pc_deal.setCenterText(Config.TaskSpannableText(this, count, "%\n处置率", R.color.cl_323232));
            //设置饼块的颜色
            colors.add(getResources().getColor(R.color.cl_25A6FF));
            //添加值
            yVals.add(new PieEntry(Float.parseFloat(String.valueOf(count)), ""));
            // A handled rate of 75 gives slices of 75 and 25. At 100 or above, only the handled
            // slice is added, so no remainder slice is created.
            int other = 100 - count;
            if(count < 100){
                colors.add(getResources().getColor(R.color.cl_DBF6FF));
                yVals.add(new PieEntry(Float.parseFloat(String.valueOf(other)), ""));
            }
        }else if(pieChart == pc_high_incidence){
            if(count == 0){
                pc_high_incidence.setNoDataText("暂无数据");
                return;
            }
            // One slice per type, colored by the resource assigned in onGetTypeDataSuccess. Each
            // count string is parsed as a float.
            for (int i = 0; i < list_type.size(); i++) {
                //设置饼块的颜色
                colors.add(getResources().getColor(list_type.get(i).getColor()));
                //添加值
                yVals.add(new PieEntry(Float.parseFloat(list_type.get(i).getCount()), ""));
            }
        }
        PieDataSet pieDataSet;
        if(pieChart == pc_risk){
            pieDataSet = new PieDataSet(yVals, "");
            // Only the risk chart separates its slices, with a 3-unit gap.
            pieDataSet.setSliceSpace(3f);
        }else {
            pieDataSet = new PieDataSet(yVals, "");
            pieDataSet.setSliceSpace(0f);
        }
        pieDataSet.setColors(colors);
        //设置拖动文本移动位置的距离
        pieDataSet.setSelectionShift(0f);
        //设置标签的字体大小
        pieDataSet.setValueTextSize(12f);
        //图表设置字体样式和颜色
        pieDataSet.setValueTypeface(Typeface.DEFAULT);
        pieDataSet.setUsingSliceColorAsValueLineColor(true);
        pieDataSet.setValueTextColor(getResources().getColor(R.color.common_main_gray3)); // 设置颜色
        // 设置值格式
        pieDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values are formatted as whole numbers.
                return new DecimalFormat("0").format(value);
            }
        });
        // 折线与文字之间的显示模式
        // OUTSIDE_SLICE指示数据点将绘制在切片的外面，并且值连接线也会在外面。
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueLinePart1OffsetPercentage(50f);
        pieDataSet.setValueLinePart1Length(0f);
        pieDataSet.setValueLinePart2Length(0f);
        // This later call replaces the 12f size set above, so value text is drawn at size 0, and
        // the value lines also have zero length.
        pieDataSet.setValueTextSize(0);
        //设置pieChartView数据
        PieData data = new PieData(pieDataSet);
        pieChart.setData(data);
        // One-second animation on both axes every time data is set.
        pieChart.animateXY(1000, 1000);
    }

    /**
     * Rebuilds one row per type. removeAllViews runs first, so repeated calls do not stack
     * duplicate rows. Each row shows the type's color, name and count.
     */
    private void showTypeView(){
        ll_type.removeAllViews();
        for (int i = 0; i < list_type.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.warn_top_type_layout, null);
            View iv_bg = view.findViewById(R.id.iv_bg);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_count = view.findViewById(R.id.tv_count);
            iv_bg.setBackgroundResource(list_type.get(i).getColor());
            tv_name.setText(StringUtil.empty(list_type.get(i).getTypeName()));
            tv_count.setText(StringUtil.empty(list_type.get(i).getCount()));

            ll_type.addView(view);
        }
    }

    /**
     * Set by onGetRiskDataSuccess and read by setPieChartData when it fills pc_risk.
     */
    private WarnRiskCountBean.ObjectBean riskBean;

    @Override
    public void onGetRiskDataSuccess(WarnRiskCountBean.ObjectBean riskBean) {
        loadingDialog.dismiss();
        // Assigned before setPieChartData, which reads the four slice values from this field.
        this.riskBean = riskBean;
        tv_red_risk.setText(""+this.riskBean.getRedRiskCount());
        tv_orange_risk.setText(""+this.riskBean.getOrangeRiskCount());
        tv_yellow_risk.setText(""+this.riskBean.getYellowRiskCount());
        tv_blue_risk.setText(""+this.riskBean.getBlueRiskCount());
        setPieChartData(pc_risk, this.riskBean.getTotalRiskCount());
    }

    @Override
    public void onGetDealCountSuccess(WarnDealCountBean.ObjectBean dataBean) {
        loadingDialog.dismiss();
        tv_no_deal_count.setText(""+dataBean.getNotHandleRiskCount());
        tv_upgrade_count.setText(""+dataBean.getAlreadyUpRiskCount());
        tv_supervise_count.setText(""+dataBean.getSupvRiskCount());
        tv_deal_count.setText(""+dataBean.getAlreadyDealRiskCount());
        // The handled percentage becomes pc_deal's count, which is split against 100.
        setPieChartData(pc_deal, dataBean.getDealPre());
    }

    @Override
    public void onError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onWarningError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    private List<WarnAreaCountBean.ObjectBean> list_area = new ArrayList<>();
    @Override
    public void onGetAreaDataSuccess(List<WarnAreaCountBean.ObjectBean> list_area) {
        loadingDialog.dismiss();
        this.list_area = list_area;
        // Nothing is drawn for an empty list. Otherwise each area appends one entry to each
        // parallel list, and initBarChart then configures the axes from those lists before binding
        // the data.
        if(CollectionUtil.notEmpty(this.list_area)){
            for (int i = 0; i < this.list_area.size(); i++) {
                list_xValue.add(this.list_area.get(i).getPositionName());
                list_yValue.add(Float.parseFloat(this.list_area.get(i).getTotalCount()));
                list_yValue2.add(Float.parseFloat(this.list_area.get(i).getHandleCount()));
            }
            initBarChart();
        }
    }

    @Override
    public void onGetTypeDataSuccess(List<WarnTypeCountBean.ObjectBean> list_type) {
        loadingDialog.dismiss();
        this.list_type = list_type;
        if(CollectionUtil.notEmpty(this.list_type)){
            for (int i = 0; i < this.list_type.size(); i++) {
                // Colors are assigned by position: the first type gets the first resource, the
                // second type the second, and so on.
                this.list_type.get(i).setColor(all_color[i]);
            }
            // The size only serves as the zero check; the slices themselves come from list_type.
            setPieChartData(pc_high_incidence, this.list_type.size());
            // Rows are built after colors are assigned, so each row background matches its pie
            // slice.
            showTypeView();
        }
    }
}
