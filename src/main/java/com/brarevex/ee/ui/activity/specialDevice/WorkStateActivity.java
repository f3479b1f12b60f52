/*
 * Shows the enterprise's work-state scores as text and as a donut chart. init shows a loading
 * dialog and asks the presenter for running info by enterprise id, but only when user info exists.
 * onGetSuccess and onGetError both dismiss that dialog. On success, showView fills the score
 * labels, picks a rating word from the average and passes the average to setData. setData draws it
 * into pc_score, which initChart has styled in initView.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.WorkStateView;
import com.brarevex.ee.modle.bean.WorkStateBean;
import com.brarevex.ee.presenter.WorkStatePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 工作情况
 */
public class WorkStateActivity extends BaseActivity implements View.OnClickListener, WorkStateView {
    /**
     * The only view marked needClick; onClick handles just this id, as a back button.
     */
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.tv_score)
    TextView tv_score;
    @ViewInject(id = R.id.tv_score_day)
    TextView tv_score_day;
    @ViewInject(id = R.id.tv_score_week)
    TextView tv_score_week;
    @ViewInject(id = R.id.tv_score_month)
    TextView tv_score_month;
    @ViewInject(id = R.id.tv_score_aqjy)
    TextView tv_score_aqjy;
    @ViewInject(id = R.id.tv_score_zgl)
    TextView tv_score_zgl;
    @ViewInject(id = R.id.pc_score)
    private PieChart pc_score;

    private WorkStatePresenter presenter;
    private Context mContext;
    private LoadingDialog loadingDialog;

    /**
     * Uses a large transparent hole (radius 80) so the chart draws as a thin ring around the
     * center text, and hides the legend and the description text.
     */
    private void initChart(PieChart piechat) {
        piechat.setNoDataText("暂无数据");
        piechat.setHoleColor(Color.TRANSPARENT);
        piechat.setHoleRadius(80f);//半径
        piechat.setTransparentCircleRadius(55f); // 半透明圈
        piechat.setDrawCenterText(true);//饼状图中间可以添加文字
        piechat.setDrawHoleEnabled(true);
        piechat.setRotationAngle(90); // 初始旋转角度
        piechat.setRotationEnabled(false); // 不可手动旋转
        piechat.setUsePercentValues(false);  //不显示成百分比
        Description description = new Description();
        description.setText("");
        piechat.setDescription(description);
        Legend mLegend = piechat.getLegend();  //设置比例图
        mLegend.setEnabled(false);
    }

    /**
     * Only pc_score is handled; a score of 0 returns before any data set is built, so the chart
     * keeps its no-data text.
     */
    private void setData(PieChart mPieChart, int score) {
        ArrayList<PieEntry> yVals = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        PieDataSet pieDataSet = null;
        if (mPieChart == pc_score) {
            if (score == 0) {
                pc_score.setNoDataText("暂无数据");
                return;
            }
            mPieChart.setCenterText(score + "分");
            // Uses the same thresholds as showView's rating: above 90 and below 70 each get their
            // own color, and 70 to 90 inclusive gets the middle one.
            if (score > 90) {
                colors.add(getResources().getColor(R.color.cl_00CE1E));
            } else if (score < 70) {
                colors.add(getResources().getColor(R.color.cl_FB2103));
            } else {
                colors.add(getResources().getColor(R.color.cl_3A80FF));
            }
            // Two slices, the score and its remainder to 100: a score of 85 gives slices of 85 and
            // 15, with the second slice in the grey color added next.
            yVals.add(new PieEntry(Float.parseFloat(String.valueOf(score)), ""));
            yVals.add(new PieEntry(Float.parseFloat(String.valueOf(100 - score)), ""));
            colors.add(getResources().getColor(R.color.cl_b7b7b7));
            pieDataSet = new PieDataSet(yVals, "");
        }
        pieDataSet.setColors(colors);
        pieDataSet.setSliceSpace(0);
        pieDataSet.setSelectionShift(0.f);
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setValueTypeface(Typeface.DEFAULT);
        pieDataSet.setUsingSliceColorAsValueLineColor(true);
        pieDataSet.setValueTextColor(getResources().getColor(R.color.common_main_gray3));
        //数值取整显示，不保留小数
        pieDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return new DecimalFormat("0").format(value);
            }
        });


        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueLinePart1OffsetPercentage(50);
        pieDataSet.setValueLinePart1Length(0f);
        pieDataSet.setValueLinePart2Length(0f);
        // Overrides the earlier 12f text size, so only the center text shows the number.
        pieDataSet.setValueTextSize(0f);

        PieData pieData = new PieData(pieDataSet);
        mPieChart.setData(pieData);
        // Animates both axes for 1000 ms each.
        mPieChart.animateXY(1000, 1000);

    }

    private void showView(WorkStateBean.ObjectBean data) {
        int avgScore = data.getAvgScore();
        tv_score.setText(avgScore + "");
        // Rating words use strict bounds: 69 gives "差", 70 and 90 give "良好", and 91 gives "优秀".
        if (avgScore < 70) {
            tv_state.setText("差");
        } else if (avgScore > 90) {
            tv_state.setText("优秀");
        } else {
            tv_state.setText("良好");
        }


        tv_score_day.setText(data.getDayScore() + "分");
        tv_score_week.setText(data.getWeekScore() + "分");
        tv_score_month.setText(data.getMonthScore() + "分");
        tv_score_aqjy.setText(data.getAqScore() + "分");
        tv_score_zgl.setText(data.getHiddenScore() + "分");

        setData(pc_score, avgScore);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_work_state;
    }

    @Override
    protected void bindMvp() {
        // The guard keeps an existing presenter if bindMvp runs again.
        if (presenter == null) {
            presenter = new WorkStatePresenter(this);
        }
    }

    @Override
    public void init() {
        mContext = this;
        TitleBarUtil.setStatusBar(getWindow(), false);
        loadingDialog = new LoadingDialog(this, -1, null);
        // Without user info no request is sent and the dialog is never shown, so the screen keeps
        // its empty state.
        if (LoginUtil.getUserInfo() != null) {
            loadingDialog.show();
            Map<String, Object> map = new HashMap<>();
            map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
            presenter.getSpecRunningInfo(map);
        }
    }

    @Override
    public void initView() {
        initChart(pc_score);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onGetError(String msg) {
        // Dismisses the dialog created in init before the error toast is shown.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(WorkStateBean.ObjectBean data) {
        loadingDialog.dismiss();
        showView(data);
    }
}
