/*
 * Shows two horizontally scrollable bar charts per enterprise for one statistics year: a single
 * green series of job ticket counts, and paired orange and blue series of exam totals and people
 * counts. initView seeds year and month from the current date, adds a search button whose dialog
 * can change them, and calls getData, which asks the presenter for both data sets using the
 * enterprise id and year. Each success callback rebuilds a chart-bean list and a parallel name
 * list, then configures its chart. The axis label formatters read those name lists by bar index
 * whenever the chart redraws. Tapping either icon passes the current list to a detail screen.
 */
package com.brarevex.ee.ui.activity.huiLong;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.huiLong.HLZypJypxView;
import com.brarevex.ee.modle.bean.huiLong.EducationChartBean;
import com.brarevex.ee.modle.bean.huiLong.HLEducationBean;
import com.brarevex.ee.modle.bean.huiLong.HLJobTicketBean;
import com.brarevex.ee.modle.bean.huiLong.JobTicketChartBean;
import com.brarevex.ee.presenter.huiLong.HLZypJypxPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.HuiLongSearchTimeDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZypJypxActivity extends BaseActivity implements View.OnClickListener, HLZypJypxView {

    @ViewInject(id = R.id.chart_zyp)
    BarChart chart_zyp;
    @ViewInject(id = R.id.chart_jypx)
    BarChart chart_jypx;
    /**
     * onClick opens the job ticket detail screen when this image is tapped, and the education
     * detail screen for iv_jypx.
     */
    @ViewInject(id = R.id.iv_zyp, needClick = true)
    ImageView iv_zyp;
    @ViewInject(id = R.id.iv_jypx, needClick = true)
    ImageView iv_jypx;

    /**
     * Kept as strings, seeded by getYearMonth and replaced by the search dialog; the dialog also
     * receives them as its starting selection.
     */
    private String year;
    private String month;
    private HLZypJypxPresenter presenter;

    private static final float X_AXIS_TEXT_SIZE = 10f;
    private static final float X_AXIS_ROTATION_ANGLE = -40f;
    private static final int VISIBLE_COUNT = 4;

    /**
     * Declared as ArrayList rather than List because putParcelableArrayListExtra in onClick needs
     * an ArrayList of Parcelable beans.
     */
    private ArrayList<JobTicketChartBean> list_zyp = new ArrayList<>();
    /**
     * Holds companyName values in the same order as list_zyp, so bar x position i and label index
     * i name the same enterprise.
     */
    private List<String> list_zyp_name = new ArrayList<>();

    private ArrayList<EducationChartBean> list_jypx = new ArrayList<>();
    private List<String> list_jypx_name = new ArrayList<>();


    private LinearLayout ll_search;

    private void showSearchTimeDialog(int position, View v) {
        // The dialog opens on the current year and month; confirming stores the new pair and
        // reloads both charts.
        HuiLongSearchTimeDialog dialog = new HuiLongSearchTimeDialog(this, year, month, new HuiLongSearchTimeDialog.OnOKCancelListener() {
            @Override
            public void ok(String year, String month) {
                DebugUtil.log("year=" + year + " , month=" + month);
                ZypJypxActivity.this.year = year;
                ZypJypxActivity.this.month = month;
                getData();
            }
        });
        dialog.show();
    }

    private void getData() {
        // One loading dialog covers both requests; whichever presenter callback returns first
        // dismisses it.
        loadingDialog.show();
        if (month.length() != 2) {
            String monthNew = "0" + month;
        }
        Map<String, Object> map = new HashMap<>();
        // Only the enterprise id and the year go into the shared map, and the same map is used for
        // both presenter calls.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("statYear", year);
        DebugUtil.gsonString(map);
        // Requires presenter to be set already, which bindMvp does.
        presenter.getZypData(map);
        presenter.getJyPxData(map);
    }

    private void getYearMonth() {
        year = Calendar.getInstance().get(Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, hence the +1; in March this gives 2 + 1 = 3, stored as "3"
        // with no leading zero.
        month = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
    }

    private void setData() {
        list_zyp.clear();
        list_zyp_name.clear();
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
        for (JobTicketChartBean bean : list_zyp) {
            list_zyp_name.add(bean.companyName);
        }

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
        for (EducationChartBean bean : list_jypx) {
            list_jypx_name.add(bean.companyName);
        }
    }

    /**
     * Draws, for each enterprise i, an orange exam bar centred at x = i and a blue people bar at i
     * + 0.4. Both are 0.35 wide, so the pair spans i - 0.175 to i + 0.575.
     */
    private void setupJypxChart() {
        chart_jypx.getDescription().setEnabled(false);
        chart_jypx.getLegend().setEnabled(false);

        chart_jypx.setExtraOffsets(10f, 10f, 10f, 10f);

        chart_jypx.setDragEnabled(true);
        // Scaling is off and the visible range is pinned below, so the user can only drag sideways
        // through the companies.
        chart_jypx.setScaleEnabled(false);
        chart_jypx.setPinchZoom(false);
        chart_jypx.setDoubleTapToZoomEnabled(false);
        chart_jypx.setDragDecelerationEnabled(true);
        chart_jypx.setDragDecelerationFrictionCoef(0.9f);

        XAxis xAxis = chart_jypx.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(X_AXIS_TEXT_SIZE);
        xAxis.setTextColor(android.graphics.Color.parseColor("#666666"));
        xAxis.setLabelRotationAngle(X_AXIS_ROTATION_ANGLE);
        xAxis.setYOffset(5f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(false);
        // Maps an x value to a company name by truncating it to an int. For value 3.0 this returns
        // list_jypx_name[3]; indices outside the list give an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= 0 && index < list_jypx_name.size()) {
                    return list_jypx_name.get(index);
                }
                return "";
            }
        });
        // Leaves margin on both sides of the shifted pairs. With 9 companies the axis runs from
        // -0.3 to 9.3; the first exam bar starts at -0.175 and the last people bar ends at 8.575.
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setAxisMaximum(list_jypx_name.size() + 0.3f);

        YAxis axisLeft = chart_jypx.getAxisLeft();
        // Uses the larger of both series so neither bar is clipped. If the largest value is 300,
        // the axis top becomes 350, with grid steps of 50.
        float maxY = 0;
        for (EducationChartBean bean : list_jypx) {
            if (bean.peopleNumber > maxY) {
                maxY = bean.peopleNumber;
            }
            if (bean.examNumber > maxY) {
                maxY = bean.examNumber;
            }
        }
        axisLeft.setAxisMaximum(maxY + 50); // 上方留空间
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextSize(11f);
        axisLeft.setTextColor(android.graphics.Color.parseColor("#666666"));
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(android.graphics.Color.parseColor("#E0E0E0"));
        axisLeft.setGranularity(50f);

        chart_jypx.getAxisRight().setEnabled(false);

        // 创建两组柱数据
        List<BarEntry> examEntries = new ArrayList<>();
        List<BarEntry> peopleEntries = new ArrayList<>();

        for (int i = 0; i < list_jypx.size(); i++) {
            EducationChartBean bean = list_jypx.get(i);
            float x = i;

            // The exam bar sits on the integer x, so the rotated company label lines up under it.
            examEntries.add(new BarEntry(x, (float) bean.examNumber));
            peopleEntries.add(new BarEntry(x + 0.4f, (float) bean.peopleNumber));  // 人员柱子向右移动 0.4
        }

        // 第一组：考试总次数（橙色）
        com.github.mikephil.charting.data.BarDataSet examDataSet = new com.github.mikephil.charting.data.BarDataSet(examEntries, "");
        examDataSet.setColor(getResources().getColor(R.color.cl_orange));
        examDataSet.setValueTextColor(Color.BLACK);
        examDataSet.setValueTextSize(12f);
        examDataSet.setHighLightColor(getResources().getColor(R.color.cl_orange));
        examDataSet.setDrawValues(true);

        // 第二组：参考/参训人员（蓝色）
        com.github.mikephil.charting.data.BarDataSet peopleDataSet = new com.github.mikephil.charting.data.BarDataSet(peopleEntries, "");
        peopleDataSet.setColor(getResources().getColor(R.color.cl_02A2FD));
        peopleDataSet.setValueTextColor(Color.BLACK);
        peopleDataSet.setValueTextSize(12f);
        peopleDataSet.setHighLightColor(getResources().getColor(R.color.cl_02A2FD));
        peopleDataSet.setDrawValues(true);

        List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(examDataSet);
        dataSets.add(peopleDataSet);

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
        data.setBarWidth(0.35f);  // 每组内柱子宽度
        // Bar value labels drop the fraction by casting, so 15.0 shows as "15".
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        chart_jypx.setData(data);

        // Setting the same maximum and minimum fixes the viewport at 4 x units. These calls come
        // after setData because the viewport is computed from the loaded data.
        chart_jypx.setVisibleXRangeMaximum(VISIBLE_COUNT);
        chart_jypx.setVisibleXRangeMinimum(VISIBLE_COUNT);
        // Puts the left edge of the view at the start of the axis, so scrolling begins at the
        // first companies.
        chart_jypx.moveViewToX(-0.50F);
        chart_jypx.invalidate();
    }

    /**
     * Builds one green bar per enterprise, centred on integer x values with width 0.35. It follows
     * the same interaction and axis styling as setupJypxChart.
     */
    private void setupZypChart() {
        chart_zyp.getDescription().setEnabled(false);
        chart_zyp.getLegend().setEnabled(false);

        chart_zyp.setExtraOffsets(10f, 10f, 10f, 10f);

        chart_zyp.setDragEnabled(true);
        chart_zyp.setScaleEnabled(false);
        chart_zyp.setPinchZoom(false);
        chart_zyp.setDoubleTapToZoomEnabled(false);
        chart_zyp.setDragDecelerationEnabled(true);
        chart_zyp.setDragDecelerationFrictionCoef(0.9f);

        XAxis xAxis = chart_zyp.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(X_AXIS_TEXT_SIZE);
        xAxis.setTextColor(android.graphics.Color.parseColor("#666666"));
        xAxis.setLabelRotationAngle(X_AXIS_ROTATION_ANGLE);
        xAxis.setYOffset(5f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= 0 && index < list_zyp_name.size()) {
                    return list_zyp_name.get(index);
                }
                return "";
            }
        });
        // Half a unit of margin either side of the integer bar positions. With 12 companies the
        // axis runs from -0.5 to 11.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(list_zyp_name.size() - 0.5f);

        YAxis axisLeft = chart_zyp.getAxisLeft();
        // Starts at 0 and takes the highest ticket count. A top value of 95 gives an axis maximum
        // of 115 with grid steps of 20.
        float maxY = 0;
        for (JobTicketChartBean bean : list_zyp) {
            if (bean.ticketCount > maxY) {
                maxY = bean.ticketCount;
            }
        }
        axisLeft.setAxisMaximum(maxY + 20); // 上方留空间
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextSize(11f);
        axisLeft.setTextColor(android.graphics.Color.parseColor("#666666"));
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(android.graphics.Color.parseColor("#E0E0E0"));
        axisLeft.setGranularity(20f);

        chart_zyp.getAxisRight().setEnabled(false);

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list_zyp.size(); i++) {
            JobTicketChartBean bean = list_zyp.get(i);
            // Bar x equals the list index, which is what the label formatter uses to look up
            // list_zyp_name.
            entries.add(new BarEntry(i, (float) bean.ticketCount));
        }

        com.github.mikephil.charting.data.BarDataSet dataSet = new com.github.mikephil.charting.data.BarDataSet(entries, "");
        dataSet.setColor(getResources().getColor(R.color.cl_green));
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setValueTextSize(12f);
        dataSet.setHighLightColor(getResources().getColor(R.color.cl_green));
        dataSet.setDrawValues(true);

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSet);
        data.setBarWidth(0.35f);  // 柱子宽度
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        chart_zyp.setData(data);

        chart_zyp.setVisibleXRangeMaximum(VISIBLE_COUNT);
        chart_zyp.setVisibleXRangeMinimum(VISIBLE_COUNT);
        chart_zyp.moveViewToX(-0.50F);
        chart_zyp.invalidate();
    }

    @Override
    protected void bindMvp() {
        // Passes this activity as the view that receives onJobTicketSuccess, onEducationSuccess
        // and onError.
        presenter = new HLZypJypxPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("作业票与教育培训");

        getYearMonth();

        // Inflates the search layout as the title bar's right button; tapping it runs
        // showSearchTimeDialog.
        setRightClickViews(RIGHT_BUTTON.BUTTON_LAYOUT, Collections.singletonList(R.layout.hui_long_search), this::showSearchTimeDialog);
        ll_search = findViewById(R.id.ll_search);

        getData();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_zyp_jypx;
    }

    /**
     * Both branches send the current list under the key "list", so each detail screen gets
     * whatever the last successful load produced.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_zyp:
                intent = new Intent(this, JobTicketChartActivity.class);
                intent.putParcelableArrayListExtra("list", list_zyp);
                startActivity(intent);
                break;
            case R.id.iv_jypx:
                intent = new Intent(this, EducationChartActivity.class);
                intent.putParcelableArrayListExtra("list", list_jypx);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onJobTicketSuccess(List<HLJobTicketBean.ObjectBean> list) {
        loadingDialog.dismiss();
        // An empty or missing list clears the previous lists and chart. Both lists are
        // cleared together and refilled before setupZypChart, which reads their sizes and names.
        if (CollectionUtil.notEmpty(list)) {
            list_zyp.clear();
            list_zyp_name.clear();
            for (int i = 0; i < list.size(); i++) {
                HLJobTicketBean.ObjectBean bean = list.get(i);
                // Response items are copied in their original order, so chart positions follow the
                // server's ordering.
                JobTicketChartBean chartBean = new JobTicketChartBean(bean.getTicketCount(), bean.getEnterName());
                list_zyp.add(chartBean);
            }
            // The name list is rebuilt from the new chart beans, so it always has the same length
            // and order as list_zyp.
            for (JobTicketChartBean bean : list_zyp) {
                list_zyp_name.add(bean.companyName);
            }
            setupZypChart();
        } else {
            list_zyp.clear();
            list_zyp_name.clear();
            // Clearing the chart removes the old bars; otherwise they would stay visible next to
            // the emptied name lists.
            chart_zyp.clear();
        }
    }

    @Override
    public void onEducationSuccess(List<HLEducationBean.ObjectBean> list) {
        loadingDialog.dismiss();
        // Same pattern as the job ticket callback: a non-empty result replaces both lists before
        // setupJypxChart reads them. An empty or missing result clears the lists and the chart.
        if (CollectionUtil.notEmpty(list)) {
            list_jypx.clear();
            list_jypx_name.clear();
            for (int i = 0; i < list.size(); i++) {
                HLEducationBean.ObjectBean bean = list.get(i);
                EducationChartBean chartBean = new EducationChartBean(bean.getEnterName(), bean.getExamTotalCount(), bean.getExamPersonCount());
                list_jypx.add(chartBean);
            }
            // Labels come from companyName so that name index i matches bar pair i.
            for (EducationChartBean bean : list_jypx) {
                list_jypx_name.add(bean.companyName);
            }
            setupJypxChart();
        } else {
            list_jypx.clear();
            list_jypx_name.clear();
            chart_jypx.clear();
        }
    }

    @Override
    public void onError(String msg) {
        // Failure only dismisses the loading dialog and shows the message; the lists and charts
        // keep their previous contents.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
