/*
 * Draws two twelve-month line charts for a chosen year and an optional department. initView builds
 * the year list and both charts, then requests data. getData turns the selected year label into a
 * first-of-January date and asks the presenter for two data sets using the enterprise id and
 * department id. The presenter replies through the view callbacks, which pass each response
 * through handData, turning each record into one line, and then setChartData, which styles and
 * draws the lines. Changing the year, picking a department or clearing it each sends a fresh
 * request.
 */
package com.brarevex.ee.ui.activity.sw;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IThreeIllegalYoyView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.response.ThreeIllegalYoyResponse;
import com.brarevex.ee.presenter.ThreeIllegalYoyPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ThreeIllegalYearOnYearActivity extends BaseActivity implements View.OnClickListener, IThreeIllegalYoyView {

    @ViewInject(id = R.id.rl_time, needClick = true)
    private LinearLayout rl_time;
    @ViewInject(id = R.id.ll_depart, needClick = true)
    private LinearLayout ll_depart;

    @ViewInject(id = R.id.mBarChart1)
    private LineChart mBarChart1;
    @ViewInject(id = R.id.mBarChart2)
    private LineChart mBarChart2;

    @ViewInject(id = R.id.tv_depart)
    private TextView tv_depart;
    @ViewInject(id = R.id.tv_depart_cancel, needClick = true)
    private TextView tv_depart_cancel;
    @ViewInject(id = R.id.tv_time)
    private TextView tv_time;

    private LoadingDialog mLoadingDialog;

    private LoginRecord.object mUserInfo;

    private ThreeIllegalYoyPresenter mPresenter;
    private Context mContext;
    /**
     * Department filter: 0 until a department is picked, and set back to 0 when the choice is
     * cleared.
     */
    private int mOrgId;

    /**
     * Year labels for the picker; getData depends on their format, either 今年, 去年 or a number
     * followed by 年.
     */
    private List<String> mYearList;
    /**
     * Index into mYearList of the selected label.
     */
    private int mYearPos;
    
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_three_illegal_year_on_year;
    }

    @Override
    protected void bindMvp() {
        if(mPresenter==null){
            mPresenter = new ThreeIllegalYoyPresenter(this);
        }
        // initView builds the loading dialog with mContext, so bindMvp has to run before initView.
        mContext = this;
    }

    @Override
    public void initView() {
        setTitleStr("环同比");

        mLoadingDialog = new LoadingDialog(mContext, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        mYearList = new ArrayList<>();
        // For a current year Y above 2019, num is Y - 2020, so the loop adds 2019年 through (Y-2)年,
        // and 去年 then covers Y-1, leaving no gap; when Y is 2020, num is 0 and only 去年 and 今年 are
        // offered.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (currentYear > 2019) {
            int num = currentYear - 2020;
            for (int i = 0; i < num; i++) {
                mYearList.add((i + 2019) + "年");
            }
            mYearList.add("去年");
        }
        mYearList.add("今年");
        // Selection starts on the last label, 今年.
        mYearPos = mYearList.size() - 1;
        tv_time.setText(mYearList.get(mYearPos));
        
        initChart(mBarChart1);
        initChart(mBarChart2);
        
        // First load for the current year with no department filter.
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the department picker's reply is handled: 100 is the request code used by
        // startChooseDepartmentActivity, and 101 is the result code expected along with a "bean"
        // extra.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            OrgListRecord.ObjectBean organBean = data.getParcelableExtra("bean");
            // The chosen department's id filters every later request until it is cleared.
            mOrgId = organBean.id;
            tv_depart.setText(organBean.organName);
            tv_depart_cancel.setVisibility(View.VISIBLE);

            getData();
        }
    }

    /**
     * 选择年
     * @param pos 位置
     * @param item 内容
     */
    private void selectYear(int pos, String item) {
        // pos comes from the wheel dialog, which was given this same mYearList, so it indexes the
        // same labels.
        mYearPos = pos;
        tv_time.setText(item);
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        String date;
        String yearStr = mYearList.get(mYearPos);
        // Relative labels are resolved against the clock when the request is made; any other label
        // has its 年 stripped, so a label N年 yields N-01-01.
        if (TextUtils.equals(yearStr,"今年")){
            date = Calendar.getInstance().get(Calendar.YEAR) + "";
        } else if (TextUtils.equals(yearStr,"去年")){
            date = (Calendar.getInstance().get(Calendar.YEAR) -1 ) + "";
        } else {
            date = yearStr.replace("年","");
        }
        date += "-01-01";
        getData(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The picker opens on the current selection and reports the new choice through
            // selectYear.
            case R.id.rl_time: new WheelViewBottomDialog(mContext, mYearList, mYearPos, (pos, item) -> selectYear(pos, item)).show(); break;
            case R.id.ll_depart: startChooseDepartmentActivity(); break;
            case R.id.tv_depart_cancel:
                // Clearing restores the initial state, with id 0 and the placeholder text, and
                // reloads both charts.
                mOrgId = 0;
                tv_depart.setText("选择部门");
                tv_depart_cancel.setVisibility(View.GONE);
                getData();
                break;
        }
    }

    /**
     * 处理数据
     * @param lineChart 控件
     */
    private void handData(LineChart lineChart, ThreeIllegalYoyResponse record) {
        List<ArrayList<Entry>> entriesList;
        final String[] data = {"1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};
        List<String> labels = new ArrayList<>();
        entriesList = new ArrayList<>();
        List<ThreeIllegalYoyResponse.ObjectBean> list = new ArrayList<>();
        // If CollectionUtil does not report record.object as non-empty, one default bean is used
        // instead, so one line is still drawn and labels stays the same length as entriesList.
        if(CollectionUtil.notEmpty(record.object)){
            list = record.object;
        }else {
            list.add(new ThreeIllegalYoyResponse.ObjectBean());
        }

        for (int i = 0; i< list.size(); i++){
            ArrayList<Entry> values = new ArrayList<>();
            // Months are read in calendar order, so x index j is month j+1: 0 is January and 11 is
            // December.
            float[] val = {list.get(i).january,list.get(i).february,list.get(i).march,list.get(i).april
            ,list.get(i).may,list.get(i).june,list.get(i).july,list.get(i).august,list.get(i).september
            ,list.get(i).october,list.get(i).november,list.get(i).december};
            for (int j = 0; j < data.length; j++) {
                // BarEntry is a subclass of Entry, so it fits the list that LineDataSet later
                // takes.
                values.add(new BarEntry(j, val[j]));
            }
            // Legend text depends on which chart the record is for: type -1 is the total, types 1
            // to 3 have chart-specific names, and any other type gets an empty label.
            if(lineChart == mBarChart1){
                if(list.get(i).type == -1){
                    labels.add("总数");
                }else  if(list.get(i).type == 1){
                    labels.add("未整改");
                }else if(list.get(i).type == 2){
                    labels.add("未验收");
                }else if(list.get(i).type == 3){
                    labels.add("已验收");
                }else {
                    labels.add("");
                }
            }else if(lineChart == mBarChart2){
                if(list.get(i).type == -1){
                    labels.add("总数");
                }else if(list.get(i).type == 1){
                    labels.add("违章作业");
                }else if(list.get(i).type == 2){
                    labels.add("违章指挥");
                }else if(list.get(i).type == 3){
                    labels.add("违反劳动纪律");
                }else {
                    labels.add("");
                }
            }else {
                labels.add("");
            }
            
            // The entry list is added in the same iteration as its label, so index i of labels and
            // entriesList describe the same record in setChartData.
            entriesList.add(values);
        }
        // Requests 11 axis labels across the 12 month positions.
        lineChart.getXAxis().setLabelCount(11);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String result = "";
                try {
                    // Axis values are rounded to the nearest month index; for example, 2.4 becomes
                    // 2 and shows 3月. A value outside 0 to 11 throws, the exception is caught, and
                    // the label is left empty.
                    int index = Math.round(value); // 四舍五入的值
                    result = data[index];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
        setChartData(lineChart, labels, entriesList);
    }

    /**
     * 初始化图表
     * @param lineChart 控件
     */
    private void initChart(LineChart lineChart) {
        //是否绘制 Description 的内容
        lineChart.getDescription().setEnabled(false);

        //是否允许双指同时缩放 x 轴和 y 轴
        lineChart.setPinchZoom(false);
        //设置是否有背景颜色
        lineChart.setDrawGridBackground(false);
        //没有数据时显示的文字
        lineChart.setNoDataText("暂无数据");

        //X轴设置显示位置在底部
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否绘制 x 轴上的对应值
        xAxis.setDrawGridLines(false);

        //是否绘制 y 轴上的对应值
        lineChart.getAxisLeft().setDrawGridLines(false);

        // 设置比例图标示
        //设置是否绘制 图标和label都会被绘制，设置了false ，注释就无法显示。
        lineChart.getLegend().setEnabled(true);
        // Legend spacing is given in dp and converted to pixels by UIUtil.dip2px.
        lineChart.getLegend().setXEntrySpace(UIUtil.dip2px(5.0));
        lineChart.getLegend().setFormToTextSpace(UIUtil.dip2px(1.0));
        lineChart.getLegend().setWordWrapEnabled(true);
    }

    /**
     * 设置数据
     * @param lineChart 要操作的控件
     * @param labels 数据头
     * @param entriesList 数据内容
     */
    private void setChartData(BarLineChartBase lineChart, List<String> labels, List<ArrayList<Entry>> entriesList) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < entriesList.size(); i++) {
            //单条记录的对象
            LineDataSet lineDataSet = new LineDataSet(entriesList.get(i), labels.get(i));
            //设置线的颜色
            int[] colors;
            // Each chart has its own palette: four colours for the first chart and three for the
            // second.
            if(lineChart == mBarChart1){
                colors = new int[]{getResources().getColor(R.color.cl_red), getResources().getColor(R.color.cl_main_blue),
                        getResources().getColor(R.color.cl_orange), getResources().getColor(R.color.cl_yellow)};
            }else if(lineChart == mBarChart2){
                colors = new int[]{getResources().getColor(R.color.cl_red), getResources().getColor(R.color.cl_green),
                        getResources().getColor(R.color.cl_yellow)};
            }else {
                colors = new int[]{getResources().getColor(R.color.cl_red), getResources().getColor(R.color.cl_orange),
                        getResources().getColor(R.color.cl_yellow), getResources().getColor(R.color.cl_main_blue),
                        getResources().getColor(R.color.cl_green)};
            }
            // Data sets beyond the palette all reuse colors[0] rather than cycling; with three
            // colours, the fourth set (i = 3) gets colors[0] again.
            int index = i < colors.length ? i : 0;
            lineDataSet.setColors(colors[index]);

            lineDataSet.setDrawValues(true);
            // 折线上面的值的字体大小
            lineDataSet.setValueTextSize(9f);

            //线模式为圆滑曲线
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            dataSets.add(lineDataSet);
        }

        com.github.mikephil.charting.data.ChartData<ILineDataSet> lineData = new LineData(dataSets);
        // Point values are shown as whole numbers; DecimalFormat("0") rounds them, so 3.6 shows as
        // 4.
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return new DecimalFormat("0").format(value);
            }
        });
        lineChart.setData(lineData);
        lineChart.invalidate();
        // invalidate redraws the chart with the new data, and animateXY then replays it over 300
        // ms on both axes.
        lineChart.animateXY(300, 300);

    }

    @Override
    public void onGetRectifyInfoSuccess(ThreeIllegalYoyResponse response) {
        // Only this callback and the error callback dismiss the loading dialog; the type callback
        // leaves it as it is.
        mLoadingDialog.dismiss();
        handData(mBarChart1, response);
    }

    @Override
    public void onGetRectifyInfoError() {
        mLoadingDialog.dismiss();
    }

    /**
     * The no-argument overload has an empty body.
     */
    @Override
    public void onGetTypeInfoSuccess() {

    }

    @Override
    public void onGetTypeInfoSuccess(ThreeIllegalYoyResponse response) {
        // The second chart is filled from the type request's response.
        handData(mBarChart2, response);
    }

    /**请求数据
     * @param date 年月日
     */
    private void getData(String date){
        // One dialog covers both requests, which are sent one after the other with the same
        // enterprise, department and date.
        mLoadingDialog.show();;
        mPresenter.getThreeIllegalRectify(mUserInfo.enterpriseId, mOrgId, date);
        mPresenter.getThreeIllegalType(mUserInfo.enterpriseId, mOrgId, date);
    }

    /**
     * 启动部门选择页面
     */
    private void startChooseDepartmentActivity() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        // The enterprise id is passed as a string extra, while the name is passed unchanged.
        intent.putExtra("enterpriseId", "" + mUserInfo.enterpriseId);
        intent.putExtra("enterpriseName", mUserInfo.enterpriseName);
        // Request code 100 is the value that onActivityResult checks for.
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    /**
     * 启动
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ThreeIllegalYearOnYearActivity.class);
        context.startActivity(intent);
    }
}
