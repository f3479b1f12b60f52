/*
 * Shows exception records for one enterprise, filtered by a month, a times value and a cut-off
 * date. init first requests the available month and times pairs. When that list comes back
 * non-empty, the activity fills two parallel string lists, shows the first pair and calls getData,
 * which loads records into a five-column grid. The user can then change the date through a picker
 * and the month or times through wheel dialogs, and the query button reloads with what is shown.
 * Every subscription goes into one CompositeDisposable that is cleared in onDestroy.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionTitleRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.threesteeltemperature.adapter.ThreeSteelExceptionAdapter;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ThreeSteelExceptionActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ThreeSteelExceptionActivity.class.getSimpleName();

    @ViewInject(id = R.id.iron_year_tv)
    private TextView iron_year_tv;
    @ViewInject(id = R.id.iron_year_cv, needClick = true)
    private CardView iron_year_cv;
    @ViewInject(id = R.id.three_num_tv)
    private TextView three_num_tv;
    @ViewInject(id = R.id.three_year_cv, needClick = true)
    private CardView three_year_cv;
    @ViewInject(id = R.id.three_year_tv)
    private TextView three_year_tv;
    @ViewInject(id = R.id.three_num_cv, needClick = true)
    private CardView three_num_cv;
    @ViewInject(id = R.id.query_cv, needClick = true)
    private CardView query_cv;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * Created anew on each successful getData and null until the first one, which is why the
     * failure paths check it before notifying.
     */
    private ThreeSteelExceptionAdapter adapter;

    private com.bigkoo.pickerview.view.TimePickerView timePickerView;
    private List<AnyItem> list = new ArrayList<>();
    /**
     * Filled in step by getExceptionTitle, so years.get(i) and nums.get(i) come from the same
     * title record. The two are picked independently later, so any month may be combined with any
     * times value.
     */
    List<String> years = new ArrayList<>();
    List<String> nums = new ArrayList<>();
    /**
     * Last wheel positions, passed back to WheelViewBottomDialog so it reopens on the previous
     * choice. Both start at 0, matching the first pair shown.
     */
    private int yearPos = 0;
    private int numPos = 0;

    /**
     * Cut-off sent with each request: the date field's text plus " 23:59:59", so the whole chosen
     * day is included.
     */
    private String time = "";

    /**
     * Holding every subscription here lets onDestroy dispose them, so a response that arrives
     * after the screen closes does not reach the observers.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only changes the date text; the new date takes effect the next time getData runs, for
     * instance from the query button.
     */
    private void onDatePicked(Date date, View view) {
        iron_year_tv.setText(TimeFormat.getTimeYMD(date));
    }

    /**
     * Sends the enterprise id and the month, times and date texts exactly as shown. A loading
     * dialog covers the request, and each outcome dismisses it.
     */
    private void getData() {
        time = iron_year_tv.getText().toString() + " 23:59:59";
        loadingDialog.show();
        HttpUtil.getInstance()
                .getThreeSteelExceptionData(LoginUtil.getUserInfo().enterpriseId,
                        three_year_tv.getText().toString(), three_num_tv.getText().toString(), time)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeSteelDataExceptionRecord>() {
            @Override
            public void onError(Throwable e) {
                // A failure keeps the previous rows and appends a type-1 item with no payload; the
                // notify is skipped if no adapter exists yet.
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
                list.add(new AnyItem(1, null));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(ThreeSteelDataExceptionRecord amountRecord) {
                // Any delivered response clears the old rows first, so a failed code or null
                // object leaves only the type-1 item.
                list.clear();
                if (amountRecord != null && amountRecord.code == 1) {

                    List<ThreeSteelDataExceptionRecord.ObjectBean> bean = amountRecord.object;
                    if (bean != null) {
                        for (ThreeSteelDataExceptionRecord.ObjectBean listBean : bean) {
                            list.add(new AnyItem(0, listBean));
                        }

                        // Every successful load sets a new five-column layout manager and a new
                        // adapter, each wrapping the same list.
                        GridLayoutManager manager = new GridLayoutManager(ThreeSteelExceptionActivity.this, 5);
                        recycler_view.setLayoutManager(manager);
                        adapter = new ThreeSteelExceptionAdapter(ThreeSteelExceptionActivity.this, list);
                        recycler_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        DebugUtil.toast(amountRecord.message);
                        list.add(new AnyItem(1, null));
                    }
                } else {
                    DebugUtil.toast(amountRecord.message);
                    list.add(new AnyItem(1, null));
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Called from init. The title records fill years and nums, and only when at least one exists
     * is the first pair shown and getData run. An empty or failed answer shows a toast and never
     * loads records.
     */
    public void getExceptionTitle() {
        HttpUtil.getInstance()
                .getThreeSteelExceptionTitle(LoginUtil.getUserInfo().enterpriseId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeSteelDataExceptionTitleRecord>() {
            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
                // This type-1 item is only added to the list; no adapter is notified here.
                list.add(new AnyItem(1, null));
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(ThreeSteelDataExceptionTitleRecord amountRecord) {
                if (amountRecord != null && amountRecord.code == 1) {

                    List<ThreeSteelDataExceptionTitleRecord.ObjectBean> bean = amountRecord.object;
                    if (bean != null && bean.size() > 0) {
                        for (int i = 0; i < bean.size(); i++) {
                            nums.add("" + bean.get(i).getTimes());
                            years.add(bean.get(i).getCmonth());
                        }
                        // The first title record becomes the default filter, matching yearPos and
                        // numPos of 0.
                        three_year_tv.setText(years.get(0));
                        three_num_tv.setText(nums.get(0));
                        getData();
                    } else {
                        DebugUtil.toast(amountRecord.message);
                        list.add(new AnyItem(1, null));
                    }
                } else {
                    DebugUtil.toast(amountRecord.message);
                    list.add(new AnyItem(1, null));
                }
            }
        });
    }

    /**
     * getData, called from the title response, builds the cut-off from whatever the date field
     * holds at that moment.
     */
    @Override
    public void init() {
        setTitleStr("异常电解槽");
        initTimePicker();
        getExceptionTitle();
        iron_year_tv.setText(DateUtil.getStringDateShort());
    }

    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this range runs from 1 January 1980 to 31 December
        // 2099; the picker shows year, month and day only.
        startDate.set(1980, 0, 1);
        endDate.set(2099, 11, 31);

        com.bigkoo.pickerview.builder.TimePickerBuilder timeListener = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> ThreeSteelExceptionActivity.this.onDatePicked(date, v));
        timeListener.setType(new boolean[]{true, true, true, false, false, false});
        timeListener.setCancelText("取消");//取消按钮文字
        timeListener.setSubmitText("确定");//确认按钮文字
        timeListener.setContentTextSize(18);//滚轮文字大小
        timeListener.setTitleSize(20);//标题文字大小
        timeListener.setTitleText("");//标题文字
        // With this false, tapping outside the picker does not close it.
        timeListener.setOutSideCancelable(false);//是否循环滚动
        timeListener.isCyclic(false);
        timeListener.setTitleColor(Color.BLACK);//标题文字颜色
        timeListener.setSubmitColor(ContextCompat.getColor(this, R.color.cl_main_blue));//确定按钮文字颜色
        timeListener.setCancelColor(ContextCompat.getColor(this, R.color.cl_main_blue));//取消按钮文字颜色
        timeListener.setDate(selectedDate);
        timeListener.setRangDate(startDate, endDate);//起始终止年月日设定
        timeListener.setLabel("年", "月", "日", "时", "分", "秒");
        timeListener.isCenterLabel(false);//是否显示为对话框样式
        timeListener.isDialog(false);
        timePickerView = timeListener.build();// 时间选择器对象

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iron_year_cv:
                timePickerView.show();
                break;
            // Reloads with the current texts. Choosing a month, a times value or a date on its own
            // sends no request.
            case R.id.query_cv:
                getData();
                break;
            case R.id.three_year_cv:
                // The wheel reports the chosen index and string; the index is kept in yearPos and
                // the string becomes the month filter text.
                new WheelViewBottomDialog(this, years, yearPos,
                        (position, year) -> {
                            ThreeSteelExceptionActivity.this.onYearSelected(position, year);
                        })
                        .show();
                break;
            case R.id.three_num_cv:
                // Works like the month wheel, keeping the index in numPos and showing the chosen
                // times value.
                new WheelViewBottomDialog(this, nums, numPos,
                        (position, num) -> {
                            ThreeSteelExceptionActivity.this.onNumSelected(position, num);
                        })
                        .show();
                break;
        }
    }

    private void onYearSelected(int position, String year) {
        yearPos = position;
        three_year_tv.setText(year);
    }

    private void onNumSelected(int position, String num) {
        numPos = position;
        three_num_tv.setText(num);
    }

    @Override
    protected void onDestroy() {
        // Cleared before the base teardown so callbacks from pending requests no longer run
        // against this activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.three_steel_exception_activity;
    }
}
