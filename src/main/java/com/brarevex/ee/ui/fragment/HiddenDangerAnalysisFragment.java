/*
 * Shows an enterprise's hidden-danger statistics for a chosen year-month as two grouped bar
 * charts, two pie charts with RecyclerView legends, a summary line and a per-type list, and can
 * share a snapshot of the page. init reads the logged-in user's enterprise and organ ids, creates
 * the presenter and fills in the default year-month; initView then builds the loading dialog and
 * typefaces, applies the static chart styling and requests data. The presenter answers through
 * getDataOk or getDataError, and getDataOk feeds one response object to every chart and widget.
 * Tapping the time field opens a year-month picker whose choice runs the same request again with
 * the loading dialog shown.
 */
package com.brarevex.ee.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IDangerAnalysisView;
import com.brarevex.ee.modle.bean.LegendBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.response.DangerAnalysisResponse;
import com.brarevex.ee.presenter.DangerAnalysisInfoPresenter;
import com.brarevex.ee.ui.adapter.AccidentAdapter;
import com.brarevex.ee.ui.adapter.PieLegendAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewYmBottomDialog;
import com.brarevex.ee.ui.widget.AccidentsCausesWidget;
import com.brarevex.ee.ui.widget.GeneratingDepartmentWidget;
import com.brarevex.ee.ui.widget.SpacesItemDecoration;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import com.github.mikephil.charting.animation.Easing;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 隐患分析
 */


public class HiddenDangerAnalysisFragment extends BaseFragment implements IDangerAnalysisView, View.OnClickListener {

    @ViewInject(id = R.id.generating_department_bar_chart)
    private BarChart mDepartmentBarChart;
    @ViewInject(id = R.id.accident_causes_pie_chart)
    private PieChart mCausesPieChart;
    @ViewInject(id = R.id.accident_causes_widget)
    private AccidentsCausesWidget mAccidentsCausesWidget;
    @ViewInject(id = R.id.accident_type_pie_chart)
    private PieChart mAccidentPieChart;
    @ViewInject(id = R.id.tv_select_time, needClick = true)
    private TextView mTvSelectTime;
    @ViewInject(id = R.id.tv_department_tip)
    private TextView mTvDepartmentTip;
    @ViewInject(id = R.id.accident_type_recycler_view)
    private RecyclerView mAccidentRecyclerView;
    @ViewInject(id = R.id.generating_department_widget)
    private GeneratingDepartmentWidget mGeneratingDepartmentWidget;
    @ViewInject(id = R.id.danger_comparison_bar_char)
    private BarChart mComparisonBarChart;
    @ViewInject(id = R.id.current_year)
    private TextView mTvCurrentYear;
    @ViewInject(id = R.id.last_year)
    private TextView mTvLastYear;
    @ViewInject(id = R.id.tv_company_name)
    private TextView mCompanyName;
    @ViewInject(id = R.id.accident_legend_recycler_view)
    private RecyclerView mRvAccidentPie;
    @ViewInject(id = R.id.type_legend_recycler_view)
    private RecyclerView mRvTypePie;
    @ViewInject(id = R.id.root_layout)
    private LinearLayout mRootLayout;

    /**
     * Receives this fragment as its IDangerAnalysisView, so responses come back through getDataOk
     * and getDataError.
     */
    private DangerAnalysisInfoPresenter mPresenter;
    /**
     * Set in init from getContext(); initView and every later method use it, so init has to run
     * before them.
     */
    private Context mContext;
    /**
     * tfRegular and tfLight are loaded in initView before the chart setup methods run, because the
     * pie setup passes them straight to the charts.
     */
    private Typeface tfRegular;
    private Typeface tfLight;
    /**
     * Year-month string sent with each request, kept as "year-month"; init and applySelectedTime
     * write it, and getDataOk replaces it with the response's year.
     */
    private String mSelectTime;
    /**
     * mEnterpriseId and mOrganId keep their defaults (0 and null) when LoginUtil returns no user
     * info, and getData sends them as they are.
     */
    private int mEnterpriseId;
    private String mOrganId;

    /**
     * Builds the fragment with an empty argument Bundle; no arguments are read back anywhere in
     * this class.
     */
    public static HiddenDangerAnalysisFragment newInstance() {
        HiddenDangerAnalysisFragment fragment = new HiddenDangerAnalysisFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setLayoutId() {
        // Sets the inherited layoutId, which names the layout whose views the ViewInject fields
        // refer to.
        layoutId = R.layout.fragment_hidden_danger_analysis;
    }

    @Override
    public void getDataOk(DangerAnalysisResponse.ObjectBean accidentAnalysisBean) {
        // Dismisses the dialog before filling the views. The first request from initView never
        // shows the dialog, so dismissing here is only needed after applySelectedTime.
        loadingDialog.dismiss();
        mCompanyName.setText(accidentAnalysisBean.getEnterName());
        // The year from the response replaces the requested "year-month" value. mTvSelectTime
        // keeps the text the user picked.
        mSelectTime = accidentAnalysisBean.getYear();
        // Each draw step reads its own part of the bean and sets its chart's no-data text when
        // that part is missing, so one empty section does not stop the others.
        mTvDepartmentTip.setText(getDepartmentTip(accidentAnalysisBean));
        mGeneratingDepartmentWidget.setWidgetData(accidentAnalysisBean);
        initDepartmentBarChart(accidentAnalysisBean);
        mAccidentsCausesWidget.setWidgetData(accidentAnalysisBean);
        initCausesPieChart(accidentAnalysisBean);
        initAccidentPicChart(accidentAnalysisBean);
        initComparisonBarChart(accidentAnalysisBean);
        mTvCurrentYear.setText(accidentAnalysisBean.getCurrentTime());
        mTvLastYear.setText(accidentAnalysisBean.getBeforeTime());
    }


    @Override
    public void getDataError(String msg) {
        // Dismisses the loading dialog and shows the server message as a toast; the charts keep
        // whatever they last displayed.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Static styling for the department chart, applied once in initView; the overload that takes
     * the response adds the data later.
     */
    private void initDepartmentBarChart() {
        mDepartmentBarChart.getDescription().setEnabled(false);
        mDepartmentBarChart.setPinchZoom(false);
        mDepartmentBarChart.setDrawBarShadow(false);
        mDepartmentBarChart.setDrawGridBackground(false);
        // Shown by the chart whenever it holds no data, for example before the first response or
        // when the department block is empty.
        mDepartmentBarChart.setNoDataText("暂无数据");
        Legend l = mDepartmentBarChart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = mDepartmentBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 with centered labels places one label in the middle of each one-unit bar
        // group, which the grouping in the data overload relies on.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);

        YAxis leftAxis = mDepartmentBarChart.getAxisLeft();
        leftAxis.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        // Leaves 35 percent headroom above the tallest bar so the value labels drawn over the bars
        // stay inside the chart.
        leftAxis.setSpaceTop(35f);
        // A fixed zero floor keeps bars starting at the axis even when every count is small.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mDepartmentBarChart.getAxisRight();
        rightAxis.setEnabled(false);
        l.setEnabled(false);
    }

    /**
     * Same styling as the department chart without custom no-data text, so the library's default
     * text shows until the data overload sets one.
     */
    private void initComparisonBarChart() {
        mComparisonBarChart.getDescription().setEnabled(false);
        mComparisonBarChart.setPinchZoom(false);
        mComparisonBarChart.setDrawBarShadow(false);
        mComparisonBarChart.setDrawGridBackground(false);
        Legend l = mComparisonBarChart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = mComparisonBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);

        YAxis leftAxis = mComparisonBarChart.getAxisLeft();
        leftAxis.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mComparisonBarChart.getAxisRight();
        rightAxis.setEnabled(false);
        l.setEnabled(false);
    }

    @Override
    public void initView() {
        // The dialog is created here, so getDataOk, getDataError and applySelectedTime all depend
        // on initView having run.
        loadingDialog = new LoadingDialog(mContext, -1, null);
        // The typefaces have to exist before the chart setup methods below, because the pie setup
        // passes them to the charts directly.
        tfLight = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        tfRegular = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        initDepartmentBarChart();
        initCausesPieChart();
        initAccidentPicChart();
        initComparisonBarChart();
        // First request, sent with the default year-month that init computed.
        getData();
    }

    private void initCausesPieChart() {
        // With percent values on, the chart divides each slice by the sum of all slices. Slice
        // values 30 and 10 are therefore drawn as 75% and 25%, whatever the raw percent strings
        // added up to.
        mCausesPieChart.setUsePercentValues(true);
        mCausesPieChart.getDescription().setEnabled(false);
        mCausesPieChart.setExtraOffsets(5, 10, 5, 5);
        mCausesPieChart.setDragDecelerationFrictionCoef(0.95f);
        mCausesPieChart.setCenterTextTypeface(tfLight);
        mCausesPieChart.setDrawHoleEnabled(true);
        mCausesPieChart.setHoleColor(Color.WHITE);
        mCausesPieChart.setTransparentCircleColor(Color.WHITE);
        mCausesPieChart.setTransparentCircleAlpha(110);
        // Hole radius 58 with a translucent ring out to 61 gives a donut. The accident-type chart
        // switches the hole off, so it draws a full pie.
        mCausesPieChart.setHoleRadius(58f);
        mCausesPieChart.setTransparentCircleRadius(61f);
        mCausesPieChart.setDrawCenterText(true);
        mCausesPieChart.setRotationAngle(0);
        mCausesPieChart.setRotationEnabled(true);
        mCausesPieChart.setHighlightPerTapEnabled(true);
        mCausesPieChart.animateY(1400, Easing.EaseInOutQuad);
        Legend legend = mCausesPieChart.getLegend();
        legend.setEnabled(false);
        // Slice names are drawn transparent so the chart stays uncluttered; the names are shown in
        // the legend RecyclerView that the data method fills.
        mCausesPieChart.setEntryLabelColor(Color.TRANSPARENT);
        mCausesPieChart.setEntryLabelTypeface(tfRegular);
        mCausesPieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Styles the accident-type pie the same way as the causes pie, and also sets spacing and
     * nested scrolling on the per-type list that sits next to it.
     */
    private void initAccidentPicChart() {
        mAccidentPieChart.setUsePercentValues(true);
        mAccidentPieChart.getDescription().setEnabled(false);
        mAccidentPieChart.setExtraOffsets(5, 10, 5, 5);
        mAccidentPieChart.setDragDecelerationFrictionCoef(0.95f);
        mAccidentPieChart.setCenterTextTypeface(tfLight);
        mAccidentPieChart.setDrawHoleEnabled(false);
        mAccidentPieChart.setTransparentCircleColor(Color.WHITE);
        mAccidentPieChart.setTransparentCircleAlpha(110);
        mAccidentPieChart.setHoleRadius(58f);
        mAccidentPieChart.setTransparentCircleRadius(61f);
        mAccidentPieChart.setDrawCenterText(true);
        mAccidentPieChart.setRotationAngle(0);
        mAccidentPieChart.setRotationEnabled(true);
        mAccidentPieChart.setHighlightPerTapEnabled(true);
        mAccidentPieChart.animateY(1400, Easing.EaseInOutQuad);
        Legend mAccidentLegend = mAccidentPieChart.getLegend();
        mAccidentLegend.setEnabled(false);
        mAccidentPieChart.setEntryLabelColor(Color.TRANSPARENT);
        mAccidentPieChart.setEntryLabelTypeface(tfRegular);
        mAccidentPieChart.setEntryLabelTextSize(12f);
        int itemSpacing = getResources().getDimensionPixelSize(R.dimen.dimen_20);
        // addItemDecoration adds one more decoration on every call, so this setup method should
        // run only once per view.
        mAccidentRecyclerView.addItemDecoration(new SpacesItemDecoration(itemSpacing, itemSpacing, false));
        // Turning nested scrolling off lets the list scroll together with the enclosing page
        // instead of on its own.
        mAccidentRecyclerView.setNestedScrollingEnabled(false);
    }

    /*================================================================
     *                        事件响应处理
     ===============================================================*/
    @Override
    public void onClick(View v) {
        // The handler ignores the clicked view, so any view that routes clicks here opens the
        // picker. The chosen year and month are passed on to applySelectedTime.
        new WheelViewYmBottomDialog(mContext, (year, month) -> HiddenDangerAnalysisFragment.this.applySelectedTime(year,month)).show();
    }

    /*================================================================
     *                        基本方法
     ===============================================================*/
    @Override
    public void init() {
        // A missing user record leaves the enterprise and organ ids at their defaults instead of
        // failing here.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            mEnterpriseId = userInfo.enterpriseId;
            mOrganId = userInfo.organId;
        }
        mContext = getContext();
        mPresenter = new DangerAnalysisInfoPresenter(this);
        // The default is the current year and month, written to the text field before any request
        // goes out.
        mSelectTime = getDefaultSelectTime();
        mTvSelectTime.setText(mSelectTime);
    }


    private void getData() {
        // Sends the current ids and mSelectTime along with a fixed "2" as the last argument; the
        // result arrives through getDataOk or getDataError.
        mPresenter.getJobTicketSpeedInfo(mEnterpriseId, mOrganId, mSelectTime, "2");
    }

    private void applySelectedTime(String year, String month) {
        // Joins the picker's values exactly as received. Any zero-padding of the month has to come
        // from the picker, unlike getDefaultSelectTime, which pads the month itself.
        mSelectTime = year + "-" + month;
        mTvSelectTime.setText(mSelectTime);
        loadingDialog.show();
        getData();
    }

    private String getDepartmentTip(DangerAnalysisResponse.ObjectBean accidentAnalysisBean) {
        // Fills the year, total, rectified and unrectified counts into one sentence. %s prints the
        // getters' values as they are, so a null would appear as the text "null".
        return String.format("截止至%s年，隐患排查总数%s条，已整改%s条，未整改%s条。"
                , accidentAnalysisBean.getYear()
                , accidentAnalysisBean.getTotalCount()
                , accidentAnalysisBean.getAlreadTotalCount()
                , accidentAnalysisBean.getNotTotalCount());
    }

    private String getDefaultSelectTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1. A Calendar month of 2 gives 3, padded to
        // "03"; month 10 stays "10".
        int month = calendar.get(Calendar.MONTH) + 1;
        return year + "-" + (month < 10 ? "0" + month : month + "");
    }

    private void initCausesPieChart(DangerAnalysisResponse.ObjectBean accidentAnalysisBean) {
        // Uses the "New" cause list; an empty or null list hides the legend list and leaves the
        // chart on its no-data text.
        List<DangerAnalysisResponse.ObjectBean.HiddenTypeDataBean> causesList = accidentAnalysisBean.getHiddenTypeDataNew();
        if (CollectionUtil.isEmpty(causesList)) {
            mCausesPieChart.setNoDataText("暂无数据");
            mRvAccidentPie.setVisibility(View.GONE);
            return;
        }
        boolean hasCause = false;
        // hasCause becomes true when any row's percent string differs from "0.00". The comparison
        // is textual, so "0.0" or "0" would count as non-zero.
        for (int i = 0; i < causesList.size(); i++) {
            if (!causesList.get(i).getPercent().equals("0.00")) {
                hasCause = true;
            }
        }
        final List<PieEntry> entries = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();
        List<LegendBean> rvLegendList = new ArrayList<>();
        for (int i = 0; i < causesList.size(); i++) {
            DangerAnalysisResponse.ObjectBean.HiddenTypeDataBean bean = causesList.get(i);
            if (bean == null) continue;
            String causeDesc = bean.getName();
            // Rows whose count is the string "0" get no slice and no legend entry, which keeps
            // zero-width slices and their labels out of the chart.
            if (TextUtils.equals("0", bean.getCount())) continue;
            // Colors repeat every five source positions and follow i, not the slice index, so
            // skipped rows still use up a color. Row 7 takes JOYFUL_COLORS[2], the same color as
            // row 2.
            int colorValue = com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS[i % 5];
            // The percent string is parsed directly, so a value Float.parseFloat cannot read
            // throws here and stops the rest of this update.
            entries.add(new PieEntry(Float.parseFloat(bean.getPercent()), causeDesc));
            colors.add(colorValue);
            rvLegendList.add(new LegendBean(causeDesc, colorValue));
        }
        final PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setDrawIcons(false);
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setIconsOffset(new com.github.mikephil.charting.utils.MPPointF(0f, 40f));
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colors);
        final PieData pieData = new PieData(pieDataSet);
        // PercentFormatter tied to the chart adds the percent sign to the values the chart has
        // already turned into percentages.
        pieData.setValueFormatter(new PercentFormatter(mCausesPieChart));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setValueTypeface(tfLight);
        mCausesPieChart.setData(pieData);
        // Clears any highlight left from the previous data so no slice stays shifted out after a
        // reload.
        mCausesPieChart.highlightValues(null);
        mCausesPieChart.invalidate();
        // When every percent reads "0.00", the data just set is cleared again, so the chart shows
        // its no-data text and the legend list is hidden.
        if (!hasCause) {
            mCausesPieChart.clear();
            mCausesPieChart.setNoDataText("暂无数据");
            mRvAccidentPie.setVisibility(View.GONE);
        } else {
            mRvAccidentPie.setVisibility(View.VISIBLE);
            PieLegendAdapter adapter = new PieLegendAdapter();
            adapter.setAdapterData(rvLegendList);
            mRvAccidentPie.setAdapter(adapter);
            // A new adapter is built on every response instead of updating an existing one, so
            // each reload fully replaces the legend rows.
            mRvAccidentPie.setNestedScrollingEnabled(false);
        }
    }

    private void initDepartmentBarChart(DangerAnalysisResponse.ObjectBean accidentAnalysisBean) {
        // A missing statistics block or an empty data list sets the no-data text and returns,
        // without touching data set on the chart before.
        DangerAnalysisResponse.ObjectBean.HiddenStatisticsDataBean departmentBean = accidentAnalysisBean.getHiddenStatisticsData();
        if (departmentBean == null) {
            mDepartmentBarChart.setNoDataText("暂无数据");
            return;
        }
        List<DangerAnalysisResponse.ObjectBean.HiddenStatisticsDataBean.DataBean> departmentDataBeans = departmentBean.getData();
        if (CollectionUtil.isEmpty(departmentDataBeans)) {
            mDepartmentBarChart.setNoDataText("暂无数据");
            return;
        }
        final List<String> xLabels = new ArrayList<>();
        List<BarEntry> values1 = new ArrayList<>();
        List<BarEntry> values2 = new ArrayList<>();
        // Null rows are skipped but keep their index, so bars sit at x = i even when earlier rows
        // were dropped, while xLabels only holds the rows that were kept.
        for (int i = 0; i < departmentDataBeans.size(); i++) {
            DangerAnalysisResponse.ObjectBean.HiddenStatisticsDataBean.DataBean departmentData = departmentDataBeans.get(i);
            if (departmentData == null) continue;
            xLabels.add(departmentData.getOrgName());
            // Two bars per department: the total in the first set and the already rectified count
            // in the second.
            values1.add(new BarEntry(i, departmentData.getTotal()));
            values2.add(new BarEntry(i, departmentData.getAlreadCount()));
        }
        mDepartmentBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The centered labels come at x = 0.5, 1.5 and so on; the int cast gives the group
                // index, and the modulo keeps it inside the list. With three labels, 2.5 maps to
                // index 2.
                return xLabels.get((int) value % xLabels.size());
            }
        });
        BarDataSet set1 = new BarDataSet(values1, "隐患总数");
        set1.setColor(Color.rgb(100, 149, 237));
        BarDataSet set2 = new BarDataSet(values2, "已整改");
        set2.setColor(Color.rgb(104, 241, 175));
        BarData data = new BarData(set1, set2);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTypeface(tfLight);
        mDepartmentBarChart.setData(data);
        // The bar width has to be set before groupBars. Two bars of 0.43 plus 0.03 space each and
        // a 0.08 group gap make (0.43 + 0.03) × 2 + 0.08 = 1.0, so each group fills exactly one x
        // unit.
        mDepartmentBarChart.getBarData().setBarWidth(0.43f);
        mDepartmentBarChart.getXAxis().setAxisMinimum(0f);
        // Groups start at x = 0, so group i covers i to i + 1; together with the minimum of 0 and
        // the maximum of the label count, each group lines up with its centered label.
        mDepartmentBarChart.groupBars(0f, (float) 0.08, (float) 0.03);
        mDepartmentBarChart.getXAxis().setAxisMaximum(xLabels.size());
        mDepartmentBarChart.invalidate();
    }

    private void initComparisonBarChart(DangerAnalysisResponse.ObjectBean accidentAnalysisBean) {
        // The comparison needs both periods with the same number of rows, since row i of each list
        // becomes one pair of bars.
        DangerAnalysisResponse.ObjectBean.HiddenCompareDataBean comparisonBean = accidentAnalysisBean.getHiddenCompareData();
        if (comparisonBean == null) {
            mComparisonBarChart.setNoDataText("暂无数据");
            return;
        }
        List<DangerAnalysisResponse.ObjectBean.HiddenCompareDataBean.CurrentTimeDataBean> currentTimeData = comparisonBean.getCurrentTimeData();
        List<DangerAnalysisResponse.ObjectBean.HiddenCompareDataBean.BeforeTimeDataBean> beforeTimeData = comparisonBean.getBeforeTimeData();
        // Empty lists or unequal sizes show the no-data text, because the per-index pairing would
        // otherwise fail or mismatch.
        if (CollectionUtil.isEmpty(currentTimeData) || CollectionUtil.isEmpty(beforeTimeData) || currentTimeData.size() != beforeTimeData.size()) {
            mComparisonBarChart.setNoDataText("暂无数据");
            return;
        }
        final List<String> xLabels = new ArrayList<>();
        List<BarEntry> values1 = new ArrayList<>();
        List<BarEntry> values2 = new ArrayList<>();
        // The label comes from the current-period row. A null row on either side drops only that
        // side's bar at this index.
        for (int i = 0; i < currentTimeData.size(); i++) {
            DangerAnalysisResponse.ObjectBean.HiddenCompareDataBean.CurrentTimeDataBean currentTime = currentTimeData.get(i);
            if (currentTime != null) {
                xLabels.add(currentTime.getOrgName());
                values2.add(new BarEntry(i, currentTime.getTotal()));
            }
            DangerAnalysisResponse.ObjectBean.HiddenCompareDataBean.BeforeTimeDataBean beforeTime = beforeTimeData.get(i);
            if (beforeTime != null) {
                values1.add(new BarEntry(i, beforeTime.getTotal()));
            }
        }
        mComparisonBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return xLabels.get((int) value % xLabels.size());
            }
        });
        // set1 holds the earlier period's totals and set2 the current period's totals, both read
        // from getTotal, so each group shows last period next to this period.
        BarDataSet set1 = new BarDataSet(values1, "隐患总数");
        set1.setColor(Color.rgb(100, 149, 237));
        BarDataSet set2 = new BarDataSet(values2, "已整改");
        set2.setColor(Color.rgb(246, 192, 33));
        BarData data = new BarData(set1, set2);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTypeface(tfLight);
        mComparisonBarChart.setData(data);
        mComparisonBarChart.getBarData().setBarWidth(0.43f);
        mComparisonBarChart.getXAxis().setAxisMinimum(0f);
        // Same spacing as the department chart: (0.43 + 0.03) × 2 + 0.08 = 1.0 x unit per group,
        // starting at 0.
        mComparisonBarChart.groupBars(0f, (float) 0.08, (float) 0.03);
        mComparisonBarChart.getXAxis().setAxisMaximum(xLabels.size());
        mComparisonBarChart.invalidate();
    }

    private void initAccidentPicChart(DangerAnalysisResponse.ObjectBean accidentAnalysisBean) {
        // Here the list goes both to the per-type RecyclerView and to the pie; an empty or null
        // list hides only the pie's legend list and leaves the per-type list as it was.
        List<DangerAnalysisResponse.ObjectBean.HiddenResultDataBean> accidentList = accidentAnalysisBean.getHiddenResultData();
        if (CollectionUtil.isEmpty(accidentList)) {
            mAccidentPieChart.setNoDataText("暂无数据");
            mRvTypePie.setVisibility(View.GONE);
            return;
        }
        boolean hasAccident = false;
        for (int i = 0; i < accidentList.size(); i++) {
            // Same textual "0.00" test as the causes pie: hasAccident becomes true only if some
            // row's percent string is different.
            if (!accidentList.get(i).getPercent().equals("0.00")) {
                hasAccident = true;
            }
        }
        // The per-type list gets every row, including the "合计" total row and zero-count rows that
        // the pie leaves out below.
        AccidentAdapter adapter = new AccidentAdapter();
        adapter.setAdapterData(accidentList);
        mAccidentRecyclerView.setAdapter(adapter);
        final List<PieEntry> entries = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();
        List<LegendBean> legendList = new ArrayList<>();

        // A fixed palette of 21 colors, rebuilt on each response.
        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#999999"));
        colorList.add(Color.parseColor("#675cf2"));
        colorList.add(Color.parseColor("#496cef"));
        colorList.add(Color.parseColor("#aa63fa"));
        colorList.add(Color.parseColor("#58a9f5"));
        colorList.add(Color.parseColor("#F7F709"));
        colorList.add(Color.parseColor("#00574B"));
        colorList.add(Color.parseColor("#109fff"));
        colorList.add(Color.parseColor("#FF3333"));
        colorList.add(Color.parseColor("#FA8202"));
        colorList.add(Color.parseColor("#5B9BD5"));
        colorList.add(Color.parseColor("#33CC00"));
        colorList.add(Color.parseColor("#109666"));
        colorList.add(Color.parseColor("#61DDAA"));
        colorList.add(Color.parseColor("#64A1FF"));
        colorList.add(Color.parseColor("#727272"));
        colorList.add(Color.parseColor("#6785f2"));
        colorList.add(Color.parseColor("#5ccace"));
        colorList.add(Color.parseColor("#A32929"));
        colorList.add(Color.parseColor("#C6C607"));
        colorList.add(Color.parseColor("#A33329"));
        for (int i = 0; i < accidentList.size(); i++) {
            DangerAnalysisResponse.ObjectBean.HiddenResultDataBean bean = accidentList.get(i);
            if (bean == null) continue;
            String causeDesc = bean.getName();
            // The "合计" row is the total, so turning it into a slice would double every other
            // share.
            if (TextUtils.equals("合计", causeDesc)) continue;
            if (TextUtils.equals("0", bean.getCount())) continue;
            // The color is picked by source position and wraps around after the 21 entries of
            // colorList. Skipped rows, including "合计", still use up
            // their slot.
            int colorValue = colorList.get(i % colorList.size());
            colors.add(colorValue);
            // Each entry carries a drawable, but setDrawIcons(false) below means it is never drawn
            // on the chart.
            entries.add(new PieEntry(Float.parseFloat(bean.getPercent()), causeDesc, ContextCompat.getDrawable(mContext, R.drawable.shape_oval_blue)));
            legendList.add(new LegendBean(causeDesc, colorValue));
        }
        final PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setDrawIcons(false);
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setIconsOffset(new com.github.mikephil.charting.utils.MPPointF(0f, 40f));
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colors);
        final PieData pieData = new PieData(pieDataSet);
        // Like the causes pie, the chart converts slice values into shares of their sum and the
        // formatter adds the percent sign.
        pieData.setValueFormatter(new PercentFormatter(mAccidentPieChart));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setValueTypeface(tfLight);
        mAccidentPieChart.setData(pieData);
        mAccidentPieChart.highlightValues(null);
        mAccidentPieChart.invalidate();
        // An all-"0.00" result clears the data just set, so the chart shows its no-data text and
        // the legend list is hidden.
        if (!hasAccident) {
            mAccidentPieChart.clear();
            mAccidentPieChart.setNoDataText("暂无数据");
            mRvTypePie.setVisibility(View.GONE);
        } else {
            mRvTypePie.setVisibility(View.VISIBLE);
            PieLegendAdapter adapter1 = new PieLegendAdapter();
            adapter1.setAdapterData(legendList);
            mRvTypePie.setAdapter(adapter1);
            mRvTypePie.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Draws the root layout into a bitmap the size of the layout and passes it, with a 200×200
     * center-cropped thumbnail, to the WEIXIN share platform.
     */
    public void shareImg(Activity activity) {
        try {
            // Bitmap.createBitmap throws if the layout has not been measured yet (width or height
            // 0). The catch below handles that, and any share failure, with a failure toast.
            Bitmap bitmap = Bitmap.createBitmap(mRootLayout.getWidth(), mRootLayout.getHeight(), Bitmap.Config.ARGB_8888); //创建一个相同大小的bitmap
            Canvas canvas = new Canvas(bitmap); //创建一个canvas
            mRootLayout.draw(canvas);
            UMImage image = new UMImage(mContext, bitmap); //传入一个bitmap
            UMImage thumb = new UMImage(mContext, ThumbnailUtils.extractThumbnail(bitmap, 200, 200)); //压缩
            image.setThumb(thumb);
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .share();
        } catch (Exception e) {
            // Errors are printed and shown as a toast and not rethrown, so callers never see a
            // share failure.
            e.printStackTrace();
            DebugUtil.toast("分享失败");
        }
    }
}
