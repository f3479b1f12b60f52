/*
 * Sends five separate selectHiddenRate requests, one for the whole current year and one for each
 * quarter. Each reply writes only its own TextView, so the blocks fill in any order and a failed
 * request leaves its view as it was. The year is read once and shared by the requests and the
 * detail screen, so both cover the same year. Index 0 to 4 ties each view to its request and to
 * its detail extras.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SelectHiddenRateRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Hidden-danger statistics of the user's enterprise for this year and each of its quarters: the
 * count, rectified and unrectified, the rectification rate, on time and overdue. Tapping a period
 * lists its hidden dangers in DangerStatisticsDetailActivity.
 */
public class DangerStatisticsActivity extends BaseActivity {

    @ViewInject(id = R.id.tv_year)
    private TextView tv_year;
    @ViewInject(id = R.id.tv_quarter1)
    private TextView tv_quarter1;
    @ViewInject(id = R.id.tv_quarter2)
    private TextView tv_quarter2;
    @ViewInject(id = R.id.tv_quarter3)
    private TextView tv_quarter3;
    @ViewInject(id = R.id.tv_quarter4)
    private TextView tv_quarter4;

    private LoginRecord.object mUserInfo;
    /**
     * Taken from the device calendar when the screen opens.
     */
    private int year;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_danger_statistics;
    }

    @Override
    public void init() {
        mUserInfo = LoginUtil.getUserInfo();
        year = Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    public void initView() {
        setTitleStr("隐患统计");
        TextView[] views = {tv_year, tv_quarter1, tv_quarter2, tv_quarter3, tv_quarter4};
        for (int i = 0; i < views.length; i++) {
            // Copied for the lambda: 0 opens the whole year and 1 to 4 open the quarters.
            int quarter = i;
            views[i].setOnClickListener(v -> openDetail(quarter));
        }
    }

    @Override
    public void initData() {
        getData(tv_year, 0, year + "年");
        getData(tv_quarter1, 1, "第一季度");
        getData(tv_quarter2, 2, "第二季度");
        getData(tv_quarter3, 3, "第三季度");
        getData(tv_quarter4, 4, "第四季度");
    }

    /**
     * quarter 0 asks for the whole year.
     */
    private void getData(TextView view, int quarter, String label) {
        Map<String, String> map = new HashMap<>();
        // "unitType" is sent only for users whose unitType is 2 and is left out otherwise.
        if (mUserInfo.unitType == 2) {
            map.put("unitType", "2");
        }
        map.put("enterpriseId", mUserInfo.enterpriseId + "");
        map.put("year", year + "");
        // Quarter 0 sends no quarter key, so the request covers the whole year.
        if (quarter > 0) {
            map.put("quarter", quarter + "");
        }
        HttpUtil.getInstance().selectHiddenRate(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SelectHiddenRateRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SelectHiddenRateRecord response) {
                if (response == null || response.code != 1) {
                    DebugUtil.toast(response == null ? "网络异常~" : response.message);
                    return;
                }
                // A missing object becomes a default bean, so the text is still built from its
                // default field values.
                SelectHiddenRateRecord.ObjectBean bean = response.object == null ? new SelectHiddenRateRecord.ObjectBean() : response.object;
                view.setText(label
                        + "\n隐患数:" + bean.numberOfEnterpriseRisks
                        + "    已整改:" + bean.numberOfRectification
                        + "    未整改:" + (bean.noNumberOfRectification == null ? 0 : bean.noNumberOfRectification)
                        + "\n整改率:" + bean.rectificationRate + "%"
                        + "    按期改:" + bean.numberOfRectificationAnShi + "(" + bean.rectificationRateAnShi + "%)"
                        + "    超期改:" + bean.numberOfRectificationChaoShi + "(" + bean.rectificationRateChaoShi + "%)");
            }

            @Override
            public void onError(Throwable e) {
                // No retry; the block keeps its previous text.
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void openDetail(int quarter) {
        Intent intent = new Intent(this, DangerStatisticsDetailActivity.class);
        intent.putExtra("year", year + "");
        // The detail screen gets year and quarter as strings, and no quarter for the whole year.
        if (quarter > 0) {
            intent.putExtra("quarter", quarter + "");
        }
        startActivity(intent);
    }
}
