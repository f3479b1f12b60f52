/*
 * Shows four month-by-month line charts for one enterprise in a chosen year: hidden-danger counts,
 * rectification counts, risk-point counts and money. The charts can cover the whole enterprise or
 * one department. getData turns the chosen year label into a year string and starts a chain:
 * getData1 through getData4 each fetch one chart's data, and each step schedules the next 300 ms
 * after it finishes, whether it succeeded or failed. The loading dialog opens at the start of the
 * chain and closes only in getData4. Role flags from selectByPhone decide whether the intervention
 * buttons appear, here and in HiddenDangerInfoActivity, and those buttons send reminder messages
 * through urge. The fragment also submits yearly opinions and can share a screenshot of the
 * content area to WeChat.
 */
package com.brarevex.ee.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.HiddenComparedRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SelectPhoneRecord;
import com.brarevex.ee.modle.bean.YearAdviceBean;
import com.brarevex.ee.ui.activity.HiddenDangerInfoActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.dialog.CommonInPutDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class YearOnYearFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from the "id" and "name" arguments in init; the id scopes every chart request and is
     * passed on to the department picker.
     */
    private String enterpriseId;
    private String enterpriseName;

    @ViewInject(id = R.id.mBarChart1)
    private LineChart mBarChart1;
    @ViewInject(id = R.id.mBarChart2)
    private LineChart mBarChart2;
    @ViewInject(id = R.id.mBarChart3)
    private LineChart mBarChart3;
    @ViewInject(id = R.id.mBarChart4)
    private LineChart mBarChart4;
    @ViewInject(id = R.id.tv_time)
    private TextView tv_time;
    @ViewInject(id = R.id.rl_time, needClick = true)
    private RelativeLayout rl_time;
    @ViewInject(id = R.id.tv_urge1, needClick = true)
    private TextView tv_urge1;
    @ViewInject(id = R.id.tv_urge2, needClick = true)
    private TextView tv_urge2;
    @ViewInject(id = R.id.tv_urge3, needClick = true)
    private TextView tv_urge3;
    @ViewInject(id = R.id.tv_urge4, needClick = true)
    private TextView tv_urge4;
    @ViewInject(id = R.id.ll_advice)
    private LinearLayout ll_advice;

    @ViewInject(id = R.id.tv_depart_cancel, needClick = true)
    private TextView tv_depart_cancel;
    @ViewInject(id = R.id.ll_depart, needClick = true)
    private LinearLayout ll_depart;
    @ViewInject(id = R.id.tv_depart)
    private TextView tv_depart;
    @ViewInject(id = R.id.et_advice)
    private EditText et_advice;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    private TextView tv_ok;


    /**
     * Index into yearList of the year now shown; initView starts it at the last entry, the
     * this-year label.
     */
    private int yearPos;
    private List<String> yearList;
    private LoginRecord.object mUserInfo;
    /**
     * Department chosen in the picker, or null for the whole enterprise; every chart request sends
     * its id as a string, or null when none is chosen.
     */
    private OrgListRecord.ObjectBean orgBean;
    /**
     * Role flags filled by selectByPhone; they stay 0 until that request succeeds, so the
     * intervention buttons stay hidden until then.
     */
    private int safetySupervisionDepartment;
    private int isLegal;
    private int isOfficer;
    /**
     * Callback for the year wheel; it stores the choice and reloads all four charts for the new
     * year.
     */
    private void selectYear(int position, String year) {
        yearPos = position;
        tv_time.setText(year);
        getData();
    }

    @ViewInject(id = R.id.ll_content)
    private     LinearLayout   ll_content;

    private Context mContext;

    /**
     * Confirm handler for the per-department dialog: empty text only shows a toast, otherwise the
     * reminder goes to the selected department, or with a null id if none is selected.
     */
    private void urgeFromInput(String input) {
        if (TextUtils.isEmpty(input)) {
            DebugUtil.toast("请输入干预内容");
        }else {
            urge(input, orgBean!=null? ""+orgBean.id:null);
        }
    }

    /**
     * Sends the typed opinion together with the logged-in user's id and name and the enterprise
     * id; on success the input box is cleared so the same text isn't submitted twice.
     */
    private void commitAdvice(String advice) {
        loadingDialog.show();
        YearAdviceBean bean = new YearAdviceBean();
        bean.setOpinion(advice);
        bean.setUserId(mUserInfo.id);
        bean.setUserName(mUserInfo.userName);
        bean.setEnterId(enterpriseId);
        HttpUtil.getInstance().commitYearAdvice(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSuccess(BaseRecord record) {
                loadingDialog.dismiss();
                if (record != null && record.code == 1) {
                    DebugUtil.toast("提交成功");
                    et_advice.setText("");
                }else{
                    if (TextUtils.isEmpty(record.message)) {
                        DebugUtil.toast("网络异常~");
                    }else {
                        DebugUtil.toast(record.message);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }


            @Override
            public void onSubscribe(Disposable d) {

            }
        });


    }

    /**
     * Asks whether this user may give opinions; the server returns the answer in message, and only
     * the integer 1 shows the opinion panel. Text that doesn't parse hides it. A failed code or a
     * network error leaves the panel as the layout set it.
     */
    private void getAdvicePer() {
        HttpUtil.getInstance().getAdvicePer(""+mUserInfo.id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSuccess(BaseRecord record) {
                if (record != null && record.code == 1) {
                    try {
                        int per = Integer.valueOf(record.message);
                        if (per == 1) {
                            ll_advice.setVisibility(View.VISIBLE);
                        }else {
                            ll_advice.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ll_advice.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * The year list holds the this-year and last-year labels plus labels such as "2019年"; the
     * relative labels are resolved from the device clock, and the others have the year suffix
     * stripped. Each chart is queried from January 1 of that year, e.g. "2019年" gives
     * "2019-01-01".
     */
    private void getData() {
        String yearSelect = yearList.get(yearPos);
        String year = "";
        if (TextUtils.equals(yearSelect, "今年")) {
            year = ""+Calendar.getInstance().get(Calendar.YEAR);
        }else if (TextUtils.equals(yearSelect, "去年")){
            year = ""+(Calendar.getInstance().get(Calendar.YEAR)-1);
        }else {
            year = yearSelect.replace("年","");
        }
        getData1(year+"-01-01");
    }

    private LoadingDialog loadingDialog;
    /**
     * Collects the subscriptions of the four chart requests so that onDestroy can cancel whichever
     * request is in flight.
     */
    private final CompositeDisposable chartDisposables = new CompositeDisposable();

    /**
     * Sort key for the first chart, giving the order total, general, major, then daily management.
     * Type 1 maps to 0, type 3 to 1, type 0 to -1, and any other type (the total, -1) to -2.
     * Sorting ascending by this key puts total, general, major and daily in that order, which
     * lines up with the colour order in setChartData.
     */
    private static int hiddenTypeRank(int type) {
        if (type == 3) {//日常管理
            return 1;
        }else if (type == 1) {//重大隐患
            return 0;
        }else if (type == 0) {//一般隐患
            return -1;
        }
        return -2;//隐患总数
    }
    /**
     * First link of the chain; it shows the loading dialog that only getData4 dismisses. The next
     * request is posted on a chart view with a 300 ms delay whatever the result, so one failed
     * chart doesn't stop the others from loading.
     */
    private void getData1(final String year) {
        loadingDialog.show();
        HttpUtil.getInstance().selectHiddenCompared(enterpriseId, orgBean==null?null:""+orgBean.id, year).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HiddenComparedRecord>() {
            @Override
            public void onSuccess(HiddenComparedRecord record) {
                if (record != null && record.code == 1) {


                    try {
                        // A sort failure is caught so the chart is still drawn, in server order.
                        Collections.sort(record.object, (o1, o2) -> Integer.compare(hiddenTypeRank(o1.type), hiddenTypeRank(o2.type)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    handData(mBarChart1, record);
                }else {
                    DebugUtil.toast(record.message);
                }
                mBarChart2.postDelayed(() -> {
                    getData2(year);
                }, 300);

            }

            @Override
            public void onError(Throwable e) {
                mBarChart2.postDelayed(() -> {
                    getData2(year);
                }, 300);
            }


            @Override
            public void onSubscribe(Disposable d) {
                chartDisposables.add(d);
            }
        });
    }

    /**
     * Second link: rectification counts, sorted by ascending type, so type 0 (total), 1 (on time)
     * and then any other (overdue) get red, green and yellow in setChartData.
     */
    private void getData2(String year) {
        HttpUtil.getInstance().selectRectifyHiddenCompared(enterpriseId, orgBean==null?null:""+orgBean.id, year).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HiddenComparedRecord>() {
            @Override
            public void onSuccess(HiddenComparedRecord record) {
                if (record != null && record.code == 1) {
                    try {
                        Collections.sort(record.object, (o1, o2) -> {
                            if (o1.type < o2.type) {
                                return -1;
                            }else if (o1.type > o2.type) {
                                return 1;
                            }else {
                                return 0;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    handData(mBarChart2, record);
                }
                mBarChart3.postDelayed(() -> {
                    getData3(year);
                }, 300);
            }

            @Override
            public void onError(Throwable e) {
                mBarChart3.postDelayed(() -> {
                    getData3(year);
                }, 300);
            }


            @Override
            public void onSubscribe(Disposable d) {
                chartDisposables.add(d);
            }
        });
    }

    /**
     * Third link: one line per risk point, named after it, in the order the server sends them.
     */
    private void getData3(String year) {
        HttpUtil.getInstance().selectRiskPointCompared(enterpriseId, orgBean==null?null:""+orgBean.id, year).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HiddenComparedRecord>() {
            @Override
            public void onSuccess(HiddenComparedRecord record) {
                if (record != null && record.code == 1) {
                    handData(mBarChart3, record);
                }
                mBarChart4.postDelayed(() -> {
                    getData4(year);
                }, 300);
            }

            @Override
            public void onError(Throwable e) {
                mBarChart4.postDelayed(() -> {
                    getData4(year);
                }, 300);
            }


            @Override
            public void onSubscribe(Disposable d) {
                chartDisposables.add(d);
            }
        });
    }

    /**
     * Last link; it dismisses the loading dialog on both success and error, which ends the loading
     * state started in getData1.
     */
    private void getData4(String year) {
        HttpUtil.getInstance().selectMoneyCompared(enterpriseId,orgBean==null?null:""+orgBean.id,year).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HiddenComparedRecord>() {
            @Override
            public void onSuccess(HiddenComparedRecord record) {
                loadingDialog.dismiss();
                if (record != null && record.code == 1) {
                    handData(mBarChart4, record);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSubscribe(Disposable d) {
                chartDisposables.add(d);
            }
        });
    }

    /**
     * Turns each record entry into one line of twelve points, x = 0 for January through x = 11 for
     * December, with y taken from the month fields. The label for each line depends on which chart
     * is being filled. When the server sends no entries, one default-built entry is charted
     * instead, so the chart still gets a data set rather than showing its no-data text.
     */
    private void handData(LineChart lineChart, HiddenComparedRecord record) {
        final String[] month = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};


        List<ArrayList<Entry>> yVals1 = new ArrayList<>();

        List<String> name = new ArrayList<>();
        List<HiddenComparedRecord.ObjectBean> object = new ArrayList<>();
        if (record.object != null && record.object.size() > 0) {
            object = record.object;
        }else {
            HiddenComparedRecord.ObjectBean emptyBean = new HiddenComparedRecord.ObjectBean();
            object.add(emptyBean);
        }

        for (int i = 0; i < object.size(); i++) {
            ArrayList<Entry> yValue1 = new ArrayList<>();

            float[] count = new float[]{object.get(i).january, object.get(i).february, object.get(i).march, object.get(i).april, object.get(i).may, object.get(i).june,
                    object.get(i).july, object.get(i).august, object.get(i).september, object.get(i).october, object.get(i).november, object.get(i).december};

            for (int j = 0; j < count.length; j++) {
                yValue1.add(new BarEntry(j, count[j]));
            }

            // Charts are told apart by reference; the first maps types -1, 0, 1 and 3 to total,
            // general, major and daily labels.
            if (lineChart == mBarChart1) {
                if (object.get(i).type == -1) {
                    name.add("隐患总数");
                }else if (object.get(i).type == 0) {
                    name.add("一般隐患数");
                }else if (object.get(i).type == 1){
                    name.add("重大隐患数");
                }else if (object.get(i).type == 3){
                    name.add("日常管理数");
                }
            }else if (lineChart == mBarChart2) {
                if (object.get(i).type == 0) {
                    name.add("隐患总数");
                }else if (object.get(i).type == 1){
                    name.add("按期整改数");
                }else {
                    name.add("超期整改数");
                }
            }else if (lineChart == mBarChart3) {
                name.add(object.get(i).riskPointName);
            }else {
                // The money chart gets empty labels; initChart hides its legend for that reason.
                name.add("");
            }

            yVals1.add(yValue1);
        }
        // The formatter rounds each axis value to the nearest month index, e.g. 4.2 gives index 4
        // ("5月"). Values outside 0 to 11 make the array access throw, which is caught, and the
        // label is left blank.
        lineChart.getXAxis().setLabelCount(11);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    return "" + month[Math.round(value)];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

        });

        setChartData(lineChart, name, yVals1);
    }

    /**
     * Applies the shared look to one chart; it must run after view injection, because it compares
     * the chart with mBarChart4 to turn the legend off for the money chart only.
     */
    private void initChart(LineChart lineChart) {
        //不显示描述
        lineChart.getDescription().setEnabled(false);

        //不支持双指缩放
        lineChart.setPinchZoom(false);

        //不绘制网格背景
        lineChart.setDrawGridBackground(false);

        //没有数据时显示文字
        lineChart.setNoDataText("暂无数据");

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴在底下
        xAxis.setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawGridLines(false);

        lineChart.getLegend().setEnabled(lineChart != mBarChart4);
        lineChart.getLegend().setXEntrySpace(UIUtil.dip2px(5));
        lineChart.getLegend().setFormToTextSpace(UIUtil.dip2px(1));
        lineChart.getLegend().setWordWrapEnabled(true);
    }

    @Override
    public void init() {
        // The keys match the ones newInstance writes; without arguments, enterpriseId and
        // enterpriseName stay null.
        Bundle extras = getArguments();
        if (extras != null) {
            enterpriseId = extras.getString("id");
            enterpriseName = extras.getString("name");
        }

        mContext = getContext();
    }


    /**
     * Factory that puts the enterprise id and name into the arguments Bundle, so init can read
     * them back when the fragment is recreated.
     */
    public static YearOnYearFragment newInstance(String enterpriseId, String enterpriseName) {
        YearOnYearFragment fragment = new YearOnYearFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", enterpriseId);
        bundle.putString("name", enterpriseName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the year list, draws the empty charts, starts the first load, and fetches the user's
     * roles and opinion permission; the loading dialog uses mContext, which init sets.
     */
    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(mContext, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        yearList = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // With the current year 2020 + n (n > 0), n year labels are added, from 2019 up to two
        // years ago, and then last year and this year; e.g. n = 3 gives 2019, 2020, 2021, last
        // year, this year. In 2020 itself n is 0, so only the two relative labels appear.
        if (year > 2019) {
            int more = year -2020;
            for (int i = 0; i < more; i++) {
                yearList.add((i+2019)+"年");
            }
            yearList.add("去年");
            yearList.add("今年");
        }else {
            yearList.add("今年");
        }
        yearPos = yearList.size()-1;

        tv_time.setText(yearList.get(yearPos));

        initChart(mBarChart1);
        initChart(mBarChart2);
        initChart(mBarChart3);
        initChart(mBarChart4);
        getData();

        selectByPhone();
        getAdvicePer();
    }

    /**
     * Looks up the logged-in user's roles by enterprise id and phone. If the user is a legal
     * representative or an officer and the host activity's static tv_urge exists, the button is
     * wired to the all-departments dialog. It is hidden for unit type 2 and shown otherwise.
     */
    private void selectByPhone() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().selectByPhone(userInfo.enterpriseId + "", userInfo.phone).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SelectPhoneRecord>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(SelectPhoneRecord record) {
                if (record != null) {
                    if (record.getCode() == 1) {
                        if (record.getObject() != null) {
                            safetySupervisionDepartment = record.getObject().getSafetySupervisionDepartment();
                            isLegal = record.getObject().getIsLegal();
                            isOfficer = record.getObject().getIsOfficer();
                            if ((isLegal == 1 || isOfficer == 1) && HiddenDangerInfoActivity.tv_urge != null) {
                                if (mUserInfo != null && mUserInfo.unitType == 2) {
                                    HiddenDangerInfoActivity.tv_urge.setVisibility(View.GONE);
                                } else {
                                    HiddenDangerInfoActivity.tv_urge.setVisibility(View.VISIBLE);
                                }
                                HiddenDangerInfoActivity.tv_urge.setText("干预");
                                HiddenDangerInfoActivity.tv_urge.setOnClickListener(view1 -> {
                                    showUrgeDialog(view1);
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Dialog for reminding every department head: its confirm handler calls urge with a null
     * department id, unlike urgeDialog, which targets the selected department.
     */
    private void showUrgeDialog(View view) {

        //不限部门，提醒所有部门负责人
        CommonInPutDialog commonInPutDialog = new CommonInPutDialog(mContext, "干预",
                "隐患数据分析环同比呈现：近期隐患数量居高不下或整改时限不及时等情况，请您督促本单位/部门人员隐患治理尽职履责，此项纳入考核！请知悉。",
                "确认", "取消", input -> {
                    if (TextUtils.isEmpty(input)) {
                        DebugUtil.toast("请输入干预内容");
                    }else {
                        urge(input, null);
                    }
                });
        TextView tv_desc = commonInPutDialog.getTv_desc();
        EditText et_solution = commonInPutDialog.getEt_solution();
        ((LinearLayout.LayoutParams) et_solution.getLayoutParams()).topMargin = UIUtil.dip2px(5);
        ((LinearLayout.LayoutParams) et_solution.getLayoutParams()).bottomMargin = 0;
        tv_desc.setVisibility(View.VISIBLE);
        tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_desc.setTextColor(getResources().getColor(R.color.cl_red));
        tv_desc.setText("提醒所有部门负责人");
        Drawable drawable = getResources().getDrawable(R.drawable.ic_horn);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv_desc.setCompoundDrawables(drawable, null, null, null);
        tv_desc.setCompoundDrawablePadding(UIUtil.dip2px(5));
        et_solution.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        et_solution.setMinHeight(UIUtil.dip2px(80));
        et_solution.setText("隐患数据分析环同比呈现：近期隐患数量居高不下或整改时限不及时等情况，请您督促本单位/部门人员隐患治理尽职履责，此项纳入考核！请知悉。");
        et_solution.setSelection(et_solution.getText().length());
        commonInPutDialog.show();

    }


    @Override
    public void setLayoutId() {
        layoutId = R.layout.year_on_year_activity;
    }

    /**
     * Wraps each point list in a smoothed line data set labelled by the same index in name, so
     * both lists must have the same length and order. Colours are picked by index from a palette
     * for each chart. Set 0 gets red and each later set gets the next colour; once the palette
     * runs out, e.g. a sixth risk point with five colours, the set falls back to the first colour.
     */
    private void setChartData(BarLineChartBase barLineChartBase, List<String> name, List<ArrayList<Entry>> yValue) {
        ArrayList<ILineDataSet> sets = new ArrayList<>();

        for (int i = 0; i < yValue.size(); i++) {
            LineDataSet set1 = new LineDataSet(yValue.get(i), name.get(i));

            int colorArray[];
            if (barLineChartBase == mBarChart1) {
                colorArray = new int[]{getResources().getColor(R.color.cl_red), getResources().getColor(R.color.cl_main_blue),
                        getResources().getColor(R.color.cl_orange), getResources().getColor(R.color.cl_yellow)};
            }else if (barLineChartBase == mBarChart2){
                colorArray = new int[]{getResources().getColor(R.color.cl_red), getResources().getColor(R.color.cl_green),
                        getResources().getColor(R.color.cl_yellow)};
            }else {
                colorArray = new int[]{getResources().getColor(R.color.cl_red), getResources().getColor(R.color.cl_orange),
                        getResources().getColor(R.color.cl_yellow),  getResources().getColor(R.color.cl_main_blue),getResources().getColor(R.color.cl_green)};
            }

            if (i < colorArray.length) {
                set1.setColors(colorArray[i]);
            }else {
                set1.setColors(colorArray[0]);
            }
            set1.setDrawValues(true);
            set1.setValueTextSize(9f);

            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            sets.add(set1);
        }
        LineData lineData = new LineData(sets);
        // Point labels are shown as whole numbers: "0" rounds 3.6 to "4".
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat mFormat = new DecimalFormat("0");
                return mFormat.format(value);
            }
        });

        barLineChartBase.setData(lineData);
        barLineChartBase.invalidate();


        // Data is set before invalidate and animateXY, so each reload redraws and animates the new
        // lines.
        barLineChartBase.animateXY(300, 300);


    }

    /**
     * Cancels any chart request still running and closes the dialog, so no callback touches the
     * views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        chartDisposables.dispose();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The picker started from ll_depart with request code 100 answers with result 101 and
            // the chosen department in "bean". The four per-chart intervention buttons appear only
            // when the user is legal representative in the safety supervision department, or is an
            // officer. All charts then reload for that department.
            case 100: //选择部门界面返回
                if (resultCode == 101) {
                    if (data != null) {
                        OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                        orgBean = bean;
                        tv_depart.setText(orgBean.organName);
                        tv_depart_cancel.setVisibility(View.VISIBLE);
                        if ((safetySupervisionDepartment == 1 && isLegal == 1) || isOfficer == 1) {
                            tv_urge1.setVisibility(View.VISIBLE);
                            tv_urge2.setVisibility(View.VISIBLE);
                            tv_urge3.setVisibility(View.VISIBLE);
                            tv_urge4.setVisibility(View.VISIBLE);
                        }
                        getData();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_time:
                // The wheel opens on the current yearPos, and its callback goes through
                // selectYear, which reloads the charts.
                new WheelViewBottomDialog(mContext, yearList, yearPos, (position, year) -> {
                    selectYear(position, year);
                }).show();
                break;
            // Each chart's button passes its own number, so urgeDialog picks the default message
            // matching that chart.
            case R.id.tv_urge1:
                urgeDialog(1);
                break;
            case R.id.tv_urge2:
                urgeDialog(2);
                break;
            case R.id.tv_urge3:
                urgeDialog(3);
                break;
            case R.id.tv_urge4:
                urgeDialog(4);
                break;
            // Clearing the department returns to enterprise-wide data and hides the per-department
            // buttons, which only make sense with a department selected.
            case R.id.tv_depart_cancel: //取消选择部门
                orgBean = null;
                tv_depart.setText("选择部门");
                tv_depart_cancel.setVisibility(View.GONE);
                tv_urge1.setVisibility(View.GONE);
                tv_urge2.setVisibility(View.GONE);
                tv_urge3.setVisibility(View.GONE);
                tv_urge4.setVisibility(View.GONE);
                getData();
                break;
            case R.id.ll_depart:
                Intent intent = new Intent(mContext, OrgListDangerActivity.class);
                intent.putExtra("enterpriseId", enterpriseId);
                intent.putExtra("enterpriseName", enterpriseName);
                startActivityForResult(intent, 100);
                IntentUtil.startAnim(getActivity());
                break;
            case R.id.tv_ok:
                String information = et_advice.getText().toString().trim();
                if (TextUtils.isEmpty(information)) {
                    DebugUtil.toast("请填写您的意见");
                }else {
                    commitAdvice(information);
                }
                break;
        }
    }

    /**
     * Builds the per-department reminder dialog with a default text chosen by chart: 1 is rising
     * danger counts, 2 slow rectification, 3 frequent dangers at risk units, and any other value
     * rising rectification cost. The text is prefilled in the editable box with the cursor at its
     * end, and confirm goes through urgeFromInput.
     */
    private void urgeDialog(int dialogType) {
        String textDef;
        if (dialogType == 1){
            textDef = "您部门近期隐患数量同环比有上升趋势，请重视把风险管控挺在隐患之前，把隐患发现及治理于萌芽之中。";
        }else if (dialogType == 2){
            textDef = "您部门近期隐患整改闭环时效性较低，请重视隐患治理以防小防早为主，把隐患及时治理于萌芽之中。";
        }else if (dialogType == 3){
            textDef = "您部门管控的风险单元近期隐患发生频率较高，请重视风险源头管控。";
        }else {
            textDef = "您部门近期隐患整改闭环投入资金偏高，请合理利用安措资源。";
        }
        CommonInPutDialog commonInPutDialog = new CommonInPutDialog(mContext, "干预",
                textDef,
                "确认", "取消", this::urgeFromInput);
        TextView tv_desc = commonInPutDialog.getTv_desc();
        EditText et_solution = commonInPutDialog.getEt_solution();
        ((LinearLayout.LayoutParams) et_solution.getLayoutParams()).topMargin = UIUtil.dip2px(5);
        ((LinearLayout.LayoutParams) et_solution.getLayoutParams()).bottomMargin = 0;
        tv_desc.setVisibility(View.VISIBLE);
        tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_desc.setTextColor(getResources().getColor(R.color.cl_red));
        tv_desc.setText("催办该部门负责人");
        Drawable drawable = getResources().getDrawable(R.drawable.ic_horn);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv_desc.setCompoundDrawables(drawable, null, null, null);
        tv_desc.setCompoundDrawablePadding(UIUtil.dip2px(5));
        et_solution.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        et_solution.setMinHeight(UIUtil.dip2px(80));
        et_solution.setText(textDef);
        et_solution.setSelection(et_solution.getText().length());
        commonInPutDialog.show();
    }

    /**
     * Sends the reminder text with the current user's enterprise id, name and id; a null departId
     * targets all departments, otherwise the given department.
     */
    private void urge(String input, String departId) {
        loadingDialog.show();
        HttpUtil.getInstance().urgeHiddenDanger(LoginUtil.getUserInfo().enterpriseId+"", LoginUtil.getUserInfo().userName, LoginUtil.getUserInfo().id + "", input, departId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常～");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommitsRecord record) {
                loadingDialog.dismiss();
                if (record != null && record.code == 1) {
                    DebugUtil.toast("干预成功");
                }else {
                    DebugUtil.toast(record.message);
                }
            }
        });
    }

    /**
     * Renders ll_content into a bitmap at its current size, so it only works after layout. A zero
     * width or height makes createBitmap throw, and that case, like any failure while sharing,
     * ends in the share-failed toast.
     */
    public void shareImg(Activity activity) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(ll_content.getWidth(), ll_content.getHeight(), Bitmap.Config.ARGB_8888); //设置图片大小
            Canvas canvas = new Canvas(bitmap);
            ll_content.draw(canvas);

            UMImage umImage = new UMImage(mContext, bitmap);      //将Bitmap作为本地图片分享
            // A 200×200 centre-cropped thumbnail is attached as the preview for the WeChat share.
            Bitmap thumBmp = ThumbnailUtils.extractThumbnail(bitmap, 200, 200);           //设置预览图
            umImage.setThumb(new UMImage(mContext, thumBmp));                                 //将处理后的预览图传递给友盟

            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umImage).share();
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("分享失败");
        }
    }
}
