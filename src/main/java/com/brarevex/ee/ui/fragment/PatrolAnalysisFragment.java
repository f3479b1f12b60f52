/*
 * Shows an inspection-analysis screen. It has a date-range picker, a filter dialog (department,
 * actual inspector, planned inspector, plan name) and five presenter queries whose callbacks fill
 * four panels of counts and rates plus a two-line chart. Filter values build up in fields as
 * picker activities return results, and the dialog's text is updated at the same time. Nothing is
 * refetched until the user picks a date, confirms or cancels the dialog. Each of those calls
 * getData, which re-sends all five queries with the current field values.
 */
package com.brarevex.ee.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IPatrolAnalysisView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisZxtResponse;
import com.brarevex.ee.presenter.PatrolAnalysisPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.PatrolAnalysisSelectDialog;
import com.brarevex.ee.ui.dialog.SelectDeviceDateDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检分析
 */
public class PatrolAnalysisFragment extends BaseFragment implements View.OnClickListener,
        PatrolAnalysisSelectDialog.OnDialogClickListener,
        IPatrolAnalysisView {

    /**
     * Opens the filter dialog; clicks on it reach onClick through the R.id.iv_select case.
     */
    @ViewInject(id = R.id.iv_select, needClick = true)
    private ImageView iv_select;

    // 选择的日期
    @ViewInject(id = R.id.tv_date, needClick = true)
    private TextView tv_date;

    // 巡检状态图表
    @ViewInject(id = R.id.tv_time_range)
    private TextView tv_time_range;
    /**
     * Configured once in initView and refilled with data in onPatrolAnalysisZxtSuccess.
     */
    @ViewInject(id = R.id.line_chart)
    private LineChart mLineChart;

    // 巡检任务概况
    @ViewInject(id = R.id.tv_exception_count)
    private TextView tv_exception_count;
    @ViewInject(id = R.id.tv_normal_count)
    private TextView tv_normal_count;
    @ViewInject(id = R.id.tv_yj_count)
    private TextView tv_yj_count;
    @ViewInject(id = R.id.tv_sj_count)
    private TextView tv_sj_count;
    @ViewInject(id = R.id.tv_uncheck_count)
    private TextView tv_uncheck_count;

    // 巡检任务指标
    @ViewInject(id = R.id.tv_complete_rate)
    private TextView tv_complete_rate;
    @ViewInject(id = R.id.tv_exception_rate)
    private TextView tv_exception_rate;
    @ViewInject(id = R.id.tv_uncheck_rate)
    private TextView tv_uncheck_rate;

    // 巡检设备概况
    @ViewInject(id = R.id.tv_device_exception_count)
    private TextView tv_device_exception_count;
    @ViewInject(id = R.id.tv_device_normal_count)
    private TextView tv_device_normal_count;
    @ViewInject(id = R.id.tv_device_yj_count)
    private TextView tv_device_yj_count;
    @ViewInject(id = R.id.tv_device_sj_count)
    private TextView tv_device_sj_count;
    @ViewInject(id = R.id.tv_device_uncheck_count)
    private TextView tv_device_uncheck_count;

    // 巡检设备指标
    @ViewInject(id = R.id.tv_fu_gai_rate)
    private TextView tv_fu_gai_rate;
    @ViewInject(id = R.id.tv_yi_chang_rate)
    private TextView tv_yi_chang_rate;
    @ViewInject(id = R.id.tv_device_uncheck_rate)
    private TextView tv_device_uncheck_rate;


    private Context mContext;
    private Activity mActivity;
    private LoginRecord.object mUserInfo;
    /**
     * Labels offered by the date dialog; the dialog's callback supplies the matching day type.
     */
    private String[] mStrings;

    /**
     * Built once in init and kept for the fragment's life, so picker results update it through its
     * setters instead of recreating it.
     */
    private PatrolAnalysisSelectDialog mDialog;

    // 用来区分选择实际巡检人员(1)还是计划巡检人员(2)
    private int mChoseUserType;
    private static final int REQUEST_CODE_CHOSE_USER = 1001;
    private static final int REQUEST_CODE_CHOSE_DEPARTMENT = 1002;

    /**
     * Sent unchanged to every query; stays 1 until a date is picked in the date dialog.
     */
    private int mDayType = 1;   // 日期类型
    /**
     * Enterprise and login user ids stay 0 when LoginUtil returns no user info.
     */
    private int mEnterpriseId;
    private int mLoginUserId;
    private String mRealUserName;
    private String mPlanUserName;
    private String mPlanName;
    /**
     * 0 means no department filter; onClickCancel resets it to 0.
     */
    private int mOrgId;
    private String mOrgName;

    private PatrolAnalysisPresenter mPresenter;

    /**
     * Stores the new day type before getData so that the refetch uses it.
     */
    private void onDateChosen(String date, int dayType) {
        tv_date.setText(date);
        mDayType = dayType;

        getData();
    }

    /**
     * One picker serves both inspector filters; mChoseUserType, set by the caller, tells the
     * result handler which filter to fill.
     */
    private void choseUser() {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_CHOSE_USER);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Five independent requests with identical arguments; each reply arrives through its own view
     * callback and fills only its own panel, so no callback depends on the order of the replies.
     */
    private void getData() {
        mPresenter.getPatrolAnalysisZxt(mDayType, mEnterpriseId, mLoginUserId, mOrgId, mPlanName, mPlanUserName, mRealUserName);
        mPresenter.getPatrolAnalysisRwzb(mDayType, mEnterpriseId, mLoginUserId, mOrgId, mPlanName, mPlanUserName, mRealUserName);
        mPresenter.getPatrolAnalysisRwgk(mDayType, mEnterpriseId, mLoginUserId, mOrgId, mPlanName, mPlanUserName, mRealUserName);
        mPresenter.getPatrolAnalysisSbzb(mDayType, mEnterpriseId, mLoginUserId, mOrgId, mPlanName, mPlanUserName, mRealUserName);
        mPresenter.getPatrolAnalysisSbgk(mDayType, mEnterpriseId, mLoginUserId, mOrgId, mPlanName, mPlanUserName, mRealUserName);
    }

    /**
     * Arguments bundle is empty; all state comes from LoginUtil and user selections.
     */
    public static PatrolAnalysisFragment getInstance() {
        PatrolAnalysisFragment o = new PatrolAnalysisFragment();
        Bundle bundle = new Bundle();
        o.setArguments(bundle);
        return o;
    }

    @Override
    protected void bindMvp() {
        // Guard keeps a single presenter if bindMvp runs more than once.
        if (mPresenter == null) {
            mPresenter = new PatrolAnalysisPresenter(this);
        }
    }

    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseId = mUserInfo.enterpriseId;
            mLoginUserId = mUserInfo.id;
        }
        mStrings = new String[]{"今日", "昨日", "本周", "上周", "本月", "上月"};

        // The filter fields are passed at construction; at this point they still hold whatever
        // values they had, normally null.
        mDialog = new PatrolAnalysisSelectDialog(mContext, mOrgName, mRealUserName, mPlanUserName, mPlanName);
        mDialog.setOnDialogClickListener(this);
    }

    @Override
    public void initView() {
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setDrawGridBackground(false);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(false);

        YAxis leftAxis = mLineChart.getAxisLeft();
        // Y labels are abbreviated by LargeValueFormatter, the axis starts at 0, and 35 percent
        // headroom is left above the highest value.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mLineChart.getAxisRight();
        //是否绘制右轴
        rightAxis.setEnabled(false);

        // Shows the legend that names the two datasets added in onPatrolAnalysisZxtSuccess.
        mLineChart.getLegend().setEnabled(true);
        // 线description
        Legend description = mLineChart.getLegend();
        description.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        description.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        description.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        description.setDrawInside(false);
        // Initial load with the default day type 1 and no filters; mPresenter must already exist
        // from bindMvp.
        getData();
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_patrol_analysis;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no Intent leaves all filter state unchanged.
        if (data == null) {
            return;
        }
        if (REQUEST_CODE_CHOSE_USER == requestCode) {
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            // 1 fills the actual-inspector filter and 2 fills the planned one; neither triggers a
            // refetch, which waits for onClickConfirm.
            if (mChoseUserType == 1) {
                mRealUserName = bean.userName;
                mDialog.setShiJiXunJianRenText(mRealUserName);
            } else if (mChoseUserType == 2) {
                mPlanUserName = bean.userName;
                mDialog.setJiHuaXunJianRenText(mPlanUserName);
            }
        } else if (REQUEST_CODE_CHOSE_DEPARTMENT == requestCode) {
            OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
            // Department id goes into the queries, while the name is only for display in the
            // dialog.
            mOrgId = bean.id;
            mOrgName = bean.organName;
            mDialog.setBuMenText(mOrgName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                mDialog.show();
                break;
            case R.id.tv_date:
                // A new date dialog is built on each click.
                SelectDeviceDateDialog.Builder builder = new SelectDeviceDateDialog.Builder(mContext)
                        .setDialogData(mStrings)
                        .setOnDialogClickListener((date, dayType) -> {
                            onDateChosen(date, dayType);
                        });
                SelectDeviceDateDialog dialog = builder.build();
                dialog.show();
                break;
        }
    }

    @Override
    public void onClickShiJiXunJianRen() {
        // Marks the result as the actual inspector before opening the shared picker.
        mChoseUserType = 1;
        choseUser();
    }

    @Override
    public void onClickJiHuaXunJianRen() {
        // Marks the result as the planned inspector before opening the shared picker.
        mChoseUserType = 2;
        choseUser();
    }

    @Override
    public void onClickBuMen() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        // The enterprise id is sent as a String; string concatenation turns an id of 0 into "0".
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        intent.putExtra("enterpriseName", mUserInfo != null ? mUserInfo.enterpriseName : null);
        startActivityForResult(intent, REQUEST_CODE_CHOSE_DEPARTMENT);
        IntentUtil.startAnim(mActivity);
    }

    @Override
    public void onClickConfirm(String planName) {
        // Only the plan name comes in with confirm; the department and inspector filters were
        // already stored from picker results.
        mPlanName = planName;
        getData();
    }

    @Override
    public void onClickCancel() {
        // Clears every filter field and reloads the unfiltered data; the day type is kept.
        mOrgId = 0;
        mPlanName = "";
        mPlanUserName = "";
        mRealUserName = "";
        getData();
    }

    // 巡检任务概况
    @Override
    public void onPatrolAnalysisRwgkSuccess(PatrolAnalysisRwgkResponse.ObjectBean bean) {
        // Getter values go straight to setText, so the panel shows exactly what the response
        // holds.
        tv_exception_count.setText(bean.getExcepInspCnt());
        tv_normal_count.setText(bean.getNormalInspCnt());
        tv_yj_count.setText(bean.getNeedInspectCnt());
        tv_sj_count.setText(bean.getRealInspCnt());
        tv_uncheck_count.setText(bean.getUnInspCnt());
    }

    /**
     * Empty error handlers leave the previously displayed values on screen.
     */
    @Override
    public void onPatrolAnalysisRwgkError() {

    }

    // 巡检任务指标
    @Override
    public void onPatrolAnalysisRwzbSuccess(PatrolAnalysisRwzbResponse.ObjectBean bean) {
        tv_complete_rate.setText(bean.getAlreadyPre());
        tv_exception_rate.setText(bean.getExecPre());
        tv_uncheck_rate.setText(bean.getUnInspectPre());
    }

    @Override
    public void onPatrolAnalysisRwzbError() {

    }

    // 巡检设备概况
    @Override
    public void onPatrolAnalysisSbgkSuccess(PatrolAnalysisSbgkResponse.ObjectBean bean) {
        tv_device_exception_count.setText(bean.getExecInspectCnt());
        tv_device_normal_count.setText(bean.getNormalInspectCnt());
        tv_device_yj_count.setText(bean.getNeedInspectCnt());
        tv_device_sj_count.setText(bean.getRealInspectCnt());
        tv_device_uncheck_count.setText(bean.getUnInspectCnt());
    }

    @Override
    public void onPatrolAnalysisSbgkError() {

    }

    // 巡检设备指标
    @Override
    public void onPatrolAnalysisSbzbSuccess(PatrolAnalysisSbzbResponse.ObjectBean bean) {
        tv_fu_gai_rate.setText(bean.getDeviceOverPre());
        tv_yi_chang_rate.setText(bean.getDeviceExecPre());
        tv_device_uncheck_rate.setText(bean.getDeviceUnInspect());
    }

    @Override
    public void onPatrolAnalysisSbzbError() {

    }

    // 巡检执行图
    @Override
    public void onPatrolAnalysisZxtSuccess(List<PatrolAnalysisZxtResponse.ObjectBean> list) {
        // The Y maximum is settled before the data is set. getTimRange reads element 0, so this
        // callback needs a non-empty list.
        initLineChartY(list);
        String timeRange = "日期范围：" + getTimRange(list);
        tv_time_range.setText(timeRange);
        // Index 0 colours the uninspected-count line and index 1 the exception-count line,
        // matching the loop index below.
        int[] colors = {
                Color.rgb(106, 90, 205),
                Color.rgb(205, 149, 12)
        };
        final List<String> labelList = getLabelList(list);
        List<Integer> yList1 = new ArrayList<>();
        List<Integer> yList2 = new ArrayList<>();
        // Null beans are skipped here, in getLabelList and nowhere else, so labels and both Y
        // lists stay the same length and aligned by index.
        for (int i = 0; i < list.size(); i++) {
            PatrolAnalysisZxtResponse.ObjectBean bean = list.get(i);
            if (bean != null) {
                yList1.add(bean.getUnInspectCnt());
                yList2.add(bean.getExecInspectCnt());
            }
        }
        // With no labels the method returns early and the chart keeps its previous data.
        if (CollectionUtil.isEmpty(labelList)) {
            return;
        }
        ArrayList<ILineDataSet> datasets = new ArrayList<>();
        // Builds exactly two datasets: i == 0 for uninspected counts and i == 1 for exception
        // counts.
        for (int i = 0; i < 2; i++) {
            ArrayList<Entry> values = new ArrayList<>();
            if (i == 0) {
                for (int j = 0; j < yList1.size(); j++) {
                    values.add(new Entry(j, yList1.get(j)));
                }
            } else {
                // yList1's size bounds this loop too; both lists were filled in the same pass, so
                // their sizes match.
                for (int j = 0; j < yList1.size(); j++) {
                    values.add(new Entry(j, yList2.get(j)));
                }
            }
            String label = i == 0 ? "未检次数" : "异常次数";
            LineDataSet dataSet = new LineDataSet(values, label);
            // 线条的宽度
            dataSet.setLineWidth(2.5f);
            // 点的半径
            dataSet.setCircleRadius(4f);
            int color = colors[i];
            // 线条的颜色
            dataSet.setColor(color);
            dataSet.setCircleColor(color);
            datasets.add(dataSet);
        }
        // Maps an X value back to its day label by rounding to an index; for example 2.0 returns
        // labelList.get(2), and an index outside the list is caught and shows an empty label.
        mLineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    return labelList.get(Math.round(value));
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
        LineData lineData = new LineData(datasets);
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    @Override
    public void onPatrolAnalysisZxtError() {

    }

    /**
     * Keeps the first seven characters, so "yyyy-MM-dd" becomes "yyyy-MM"; input of seven
     * characters or fewer gives "".
     */
    private String submitDate(String date) {
        if (date.length() > 7) {
            return date.substring(0, 7);
        }
        return "";
    }

    /**
     * The start comes from the first element's date and the end from the last element's date, both
     * cut to seven characters. They are joined with "至" only when the list has more than one
     * element and both parts are non-empty; otherwise just the start is returned, which can be "".
     */
    private String getTimRange(List<PatrolAnalysisZxtResponse.ObjectBean> list) {
        String timeRangeMin = "";
        String timeRangeMax = "";
        int len = list.size();
        // Throws on an empty list; callers must pass at least one element.
        PatrolAnalysisZxtResponse.ObjectBean firstBean = list.get(0);
        if (firstBean != null) {
            String firstDate = firstBean.getDate();
            if (!TextUtils.isEmpty(firstDate)) {
                timeRangeMin = submitDate(firstDate);
            }
        }
        if (len > 1) {
            PatrolAnalysisZxtResponse.ObjectBean lastBean = list.get(len - 1);
            if (lastBean != null) {
                timeRangeMax = lastBean.getDate();
                if (!TextUtils.isEmpty(timeRangeMin) && !TextUtils.isEmpty(timeRangeMax) &&
                        !TextUtils.isEmpty(submitDate(timeRangeMax))) {
                    // A first date of "yyyy-MM-dd" and a last date in the same form give
                    // "yyyy-MM至yyyy-MM", even when both months are the same.
                    timeRangeMin = timeRangeMin + "至" + submitDate(timeRangeMax);
                }
            }
        }
        return timeRangeMin;
    }

    /**
     * One label per non-null bean, in list order, which keeps each label's index equal to the X
     * value of its chart entry.
     */
    private List<String> getLabelList(List<PatrolAnalysisZxtResponse.ObjectBean> list) {
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PatrolAnalysisZxtResponse.ObjectBean bean = list.get(i);
            if (bean != null) {
                String date = bean.getDate();
                // Only 10-character dates give a label: characters 8–9, the day-of-month part of
                // "yyyy-MM-dd". Any other length or an empty date gives "" so that the positions
                // stay aligned.
                if (!TextUtils.isEmpty(date) && date.length() == 10) {
                    labelList.add(date.substring(8, 10));
                } else {
                    labelList.add("");
                }
            }
        }
        return labelList;
    }

    /**
     * When every non-null bean has zero counts, or no bean is non-null, the left axis is fixed at
     * 0–20 so that a flat zero line still gets a usable scale. Any positive count restores
     * automatic scaling.
     */
    private void initLineChartY(List<PatrolAnalysisZxtResponse.ObjectBean> list) {
        boolean hasData = false;
        for (int i = 0; i < list.size(); i++) {
            PatrolAnalysisZxtResponse.ObjectBean bean = list.get(i);
            if (bean != null && (bean.getExecInspectCnt() > 0 || bean.getUnInspectCnt() > 0)) {
                hasData = true;
                break;
            }
        }
        if (!hasData) {
            mLineChart.getAxisLeft().setAxisMaximum(20);
        } else {
            mLineChart.getAxisLeft().resetAxisMaximum();
        }
    }
}
