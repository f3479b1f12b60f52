/*
 * Builds a device dashboard for the signed-in user's enterprise: init asks
 * DeviceCheckBoardPresenter for the data, and onGetDeviceCheckBoardDataSuccess passes it to three
 * builders. The type distribution becomes a pie chart whose slices show percentages and labels
 * carry raw counts. The organisation and use-state distributions become RecyclerView lists of
 * name, count and whole percentage. For those two lists, the PieChart beside each serves only as a
 * no-data placeholder: an empty list shows it, data hides it. initView loads the two typefaces and
 * configures the category chart before any data is drawn with them.
 */
package com.brarevex.ee.ui.activity.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IDeviceCheckBoardView;
import com.brarevex.ee.modle.bean.CheckBoardBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.DeviceCheckBoardResponse;
import com.brarevex.ee.presenter.DeviceCheckBoardPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.CheckBoardAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class DeviceCheckBoardActivity extends BaseActivity implements View.OnClickListener, IDeviceCheckBoardView {

    /**
     * Back arrow; needClick is set, and onClick matches its id to go back.
     */
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;

    @ViewInject(id = R.id.pc_lb)
    private PieChart mCategoryChart;

    /**
     * Never given data; shown only to display the no-data text when the organisation list is
     * empty.
     */
    @ViewInject(id = R.id.hbc_sb)
    private PieChart mDeviceChart;

    /**
     * Same placeholder role, for the use-state list.
     */
    @ViewInject(id = R.id.hbc_zt)
    private PieChart mStateChart;

    @ViewInject(id = R.id.rv_sb)
    private RecyclerView rv_sb;

    @ViewInject(id = R.id.rv_zt)
    private RecyclerView rv_zt;


    private DeviceCheckBoardPresenter mPresenter;

    /**
     * Loaded from assets in initView; tfLight goes to the chart's centre text and tfRegular to the
     * slice values.
     */
    private Typeface tfLight;

    private Typeface tfRegular;

    private Context mContext;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DeviceCheckBoardActivity.class));
    }

    @Override
    protected void bindMvp() {
        // Created once; init uses it to request the dashboard data.
        if (mPresenter == null) {
            mPresenter = new DeviceCheckBoardPresenter(this);
        }
    }

    @Override
    public void init() {
        mContext = this;
        TitleBarUtil.setStatusBar(getWindow(),false);
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // With no user, no request is made and the charts keep their initial empty state.
        if (userInfo != null) {
            mPresenter.getDeviceCheckBoardData(userInfo.enterpriseId);
        }
    }

    @Override
    public void initView() {
        // The fonts are loaded before initCategoryPieChart, which reads tfLight.
        tfLight = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        tfRegular = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        initCategoryPieChart();
        // Both lists opt out of nested scrolling with an outer scrolling parent.
        rv_sb.setNestedScrollingEnabled(false);
        rv_zt.setNestedScrollingEnabled(false);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back_arrow) {
            onBackPressed();
        }
    }

    /**
     * Returns a whole percentage. A zero count returns 0 before dividing, so a zero total with
     * zero counts never divides. current * 100.0 / total is computed in floating point and
     * rounded to the nearest whole percent: total 7, current 2 gives 28.57, rounded to 29.
     */
    private int division(int total, int current) {
        if (current == 0) {
            return current;
        }
        return (int) Math.round(current * 100.0 / total);
    }

    /**
     * Divides in int arithmetic first, so the fraction is truncated before Math.round sees it:
     * total 7 and current 2 give 200 / 7 = 28, and the /100.0 * 100.0 step returns about 28, not
     * the 29 that division gives. A total of 0 with a nonzero current throws ArithmeticException.
     */
    private float getFloatDivision(int total, int current) {
        if (current == 0) {
            return current;
        }
        return (float) (Math.round(current * 100 / total) / 100.0 * 100.0);
    }

    private void initCategoryPieChart() {
        // Slice values are shown as percentages of the total, while each entry label carries the
        // raw count.
        mCategoryChart.setUsePercentValues(true);
        mCategoryChart.getDescription().setEnabled(false);
        mCategoryChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f); //设置饼状图距离上下左右的偏移量

        mCategoryChart.setDragDecelerationFrictionCoef(0.95f);

        mCategoryChart.setCenterTextTypeface(tfLight);
        // This later call replaces the offsets set above, leaving 20 on the left and right and
        // none at the top or bottom.
        mCategoryChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        // With the hole off, the chart is a full pie; the hole and transparent-circle settings
        // below take effect only if the hole is turned back on.
        mCategoryChart.setDrawHoleEnabled(false);
        mCategoryChart.setTransparentCircleColor(Color.WHITE);
        mCategoryChart.setTransparentCircleAlpha(110);

        mCategoryChart.setEntryLabelColor(Color.BLACK); // 设置扇形图文本的颜色
        mCategoryChart.setHoleRadius(50f); //扇形图圆环的半径
        mCategoryChart.setTransparentCircleRadius(61f);

        mCategoryChart.setDrawCenterText(true); //是否绘制中心的文字
        mCategoryChart.setRotationAngle(0); //设置起始旋转角度
        mCategoryChart.setRotationEnabled(true); //是否允许用户拖动图表旋转
        mCategoryChart.setHighlightPerTapEnabled(true); //点击高亮

        mCategoryChart.animateY(1400, com.github.mikephil.charting.animation.Easing.EaseInOutQuad); //设置动画

        mCategoryChart.setEntryLabelColor(Color.BLACK); // 设置扇形图文本的颜色
        mCategoryChart.setEntryLabelTextSize(10f); //设置扇形图文本的尺寸

        // The legend is positioned but then disabled, so slice names come only from the entry
        // labels.
        Legend legend = mCategoryChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setEnabled(false);
    }

    private void setCategoryPieChart(DeviceCheckBoardResponse.ObjectBean data) {
        List<DeviceCheckBoardResponse.ObjectBean.DeviceTypeDistributeInfoListBean> beans = data.getDeviceTypeDistributeInfoList();
        // A null or empty list only sets the no-data text, which the chart shows while it has no
        // data.
        if (CollectionUtil.isEmpty(beans)) {
            mCategoryChart.setNoDataText("暂无数据");
            return;
        }
        int size = beans.size();

        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            DeviceCheckBoardResponse.ObjectBean.DeviceTypeDistributeInfoListBean bean = beans.get(i);
            if (bean != null) {
                int category = bean.getTypeCount();
                if (category == 0) {
                    continue;
                }
            }
        }
        // Null beans and zero counts are skipped so no empty slice is drawn. Each label holds the
        // name and count, for example "Pumps(4)", or "(4)" when the name is empty.
        for (int i = 0; i < size; i++) {
            DeviceCheckBoardResponse.ObjectBean.DeviceTypeDistributeInfoListBean bean = beans.get(i);
            if (bean != null) {
                int category = bean.getTypeCount();
                if (category == 0) {
                    continue;
                }
                String name = TextUtils.isEmpty(bean.getTypeName()) ? "" : bean.getTypeName();
                entries.add(new PieEntry(category, name + "(" + category + ")"));
            }
        }

        // The set label would appear only in the legend, which is disabled.
        PieDataSet dataSet = new PieDataSet(entries, "Election");

        dataSet.setSliceSpace(3f); // 设置饼状Item之间的间隙
        dataSet.setSelectionShift(5f);

        // 饼图颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // Five template palettes plus holo blue are joined into one list; the chart starts again
        // from the first colour when there are more slices than colours.
        for (int color : com.github.mikephil.charting.utils.ColorTemplate.VORDIPLOM_COLORS) colors.add(color);
        for (int color : com.github.mikephil.charting.utils.ColorTemplate.JOYFUL_COLORS) colors.add(color);
        for (int color : com.github.mikephil.charting.utils.ColorTemplate.COLORFUL_COLORS) colors.add(color);
        for (int color : com.github.mikephil.charting.utils.ColorTemplate.LIBERTY_COLORS) colors.add(color);
        for (int color : com.github.mikephil.charting.utils.ColorTemplate.PASTEL_COLORS) colors.add(color);
        colors.add(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        // Names and values are drawn outside the slices on two-part leader lines, whose first part
        // starts at 80% of the slice radius.
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.2f);

        PieDataSet.ValuePosition valuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE;
        dataSet.setXValuePosition(valuePosition);
        dataSet.setYValuePosition(valuePosition);

        ChartData<com.github.mikephil.charting.interfaces.datasets.IPieDataSet> pieData = new PieData(dataSet);
        // Given the chart, the formatter adds a percent sign while percent values are enabled,
        // which initCategoryPieChart turns on.
        pieData.setValueFormatter(new PercentFormatter(mCategoryChart));
        pieData.setValueTextSize(11f); // 设置饼状图内文本的尺寸
        pieData.setValueTextColor(Color.BLACK); //设置文本的颜色
        pieData.setValueTypeface(tfRegular); // 字体
        mCategoryChart.setData((PieData) pieData);

        // 去高亮
        mCategoryChart.highlightValues(null);
        // Redraws with the new data set.
        mCategoryChart.invalidate();
    }

    private void setDeviceBarChart(DeviceCheckBoardResponse.ObjectBean data) {
        List<DeviceCheckBoardResponse.ObjectBean.DeviceOrgDistributeInfoListBean> beans = data.getDeviceOrgDistributeInfoList();
        // A null or empty list shows the placeholder pie with its no-data text and hides the list.
        if (CollectionUtil.isEmpty(beans)) {
            mDeviceChart.setVisibility(View.VISIBLE);
            rv_sb.setVisibility(View.GONE);
            mDeviceChart.setNoDataText("暂无数据");
            return;
        }
        mDeviceChart.setVisibility(View.GONE);
        rv_sb.setVisibility(View.VISIBLE);
        List<CheckBoardBean> entries = new ArrayList<>();
        int size = beans.size();
        int count = 0;
        // The first pass totals orgCount over non-null rows; the second turns each count into a
        // whole percentage of that total, so counts 3, 5 and 2 give 30, 50 and 20. Each row is
        // rounded on its own, so the sum can miss 100: counts 1, 1 and 1 give 33 each.
        for (int i = 0; i < size; i++) {
            DeviceCheckBoardResponse.ObjectBean.DeviceOrgDistributeInfoListBean bean = beans.get(i);
            if (bean != null) {
                int category = bean.getOrgCount();
                count = count + category;
            }
        }
        for (int i = 0; i < size; i++) {
            DeviceCheckBoardResponse.ObjectBean.DeviceOrgDistributeInfoListBean bean = beans.get(i);
            if (bean != null) {
                CheckBoardBean entityBean = new CheckBoardBean();
                int category = bean.getOrgCount();
                entityBean.setName(bean.getOrgName());
                entityBean.setCount(category + "");
                // Type 1 marks organisation rows; the state list uses 2.
                entityBean.setType(1);
                entityBean.setPercent(division(count, category));
                entries.add(entityBean);
            }
        }

        // A fresh adapter is set on each load.
        if (CollectionUtil.notEmpty(entries)) {
            CheckBoardAdapter adapter = new CheckBoardAdapter();
            adapter.setAdapterData(entries);
            rv_sb.setAdapter(adapter);
        }
    }

    /**
     * Same two-pass scheme as the organisation list, summing stateCount and placing type-2 rows in
     * rv_zt.
     */
    private void setStateBarChart(DeviceCheckBoardResponse.ObjectBean data) {
        List<DeviceCheckBoardResponse.ObjectBean.DeviceUseStateDistributeInfoListBean> beans = data.getDeviceUseStateDistributeInfoList();
        if (CollectionUtil.isEmpty(beans)) {
            rv_zt.setVisibility(View.GONE);
            mStateChart.setVisibility(View.VISIBLE);
            mStateChart.setNoDataText("暂无数据");
            return;
        }
        rv_zt.setVisibility(View.VISIBLE);
        mStateChart.setVisibility(View.GONE);
        List<CheckBoardBean> entries = new ArrayList<>();
        int size = beans.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            DeviceCheckBoardResponse.ObjectBean.DeviceUseStateDistributeInfoListBean bean = beans.get(i);
            if (bean != null) {
                int category = bean.getStateCount();
                count = count + category;
            }
        }
        for (int i = 0; i < size; i++) {
            DeviceCheckBoardResponse.ObjectBean.DeviceUseStateDistributeInfoListBean bean = beans.get(i);
            if (bean != null) {
                CheckBoardBean entityBean = new CheckBoardBean();
                int category = bean.getStateCount();
                entityBean.setName(bean.getStateName());
                entityBean.setCount(category + "");
                entityBean.setType(2);
                entityBean.setPercent(division(count, category));
                entries.add(entityBean);
            }
        }

        if (CollectionUtil.notEmpty(entries)) {
            CheckBoardAdapter adapter = new CheckBoardAdapter();
            adapter.setAdapterData(entries);
            rv_zt.setAdapter(adapter);
        }
    }


    @Override
    public void onGetDeviceCheckBoardDataError() {

    }

    @Override
    public void onGetDeviceCheckBoardDataSuccess(DeviceCheckBoardResponse.ObjectBean data) {
        // Each section is filled on its own, so an empty distribution shows its placeholder
        // without hiding the others.
        setCategoryPieChart(data);
        setDeviceBarChart(data);
        setStateBarChart(data);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_device_check_broard;
    }
}
