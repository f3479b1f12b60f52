/*
 * Works out three month strings in init, then builds the title and the array of three text views
 * in initView. initData starts one request per month: getSubEnterUser when a userId is given,
 * otherwise getRiskPointCount. Each callback writes only views[index], so replies may arrive in
 * any order and each still lands on its own line. A missing or failed reply shows a no-data line
 * for that month, while a network error only toasts and leaves that line untouched.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MembersRecord;
import com.brarevex.ee.modle.bean.RiskPointCountBean;
import com.brarevex.ee.modle.bean.SubEnterUserRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Locale;

/**
 * Patrol figures of this month next to last month (环比) and the same month a year ago (同比).
 * With "userId" (and "userName") the figures are that member's monthly tasks from
 * getSubEnterUser; with "riskPointId"/"riskPointName" they are that risk point's task counts;
 * with no extras they are the whole enterprise's task counts from getRiskPointCount.
 */
public class YearOnYearGriddingActivity extends BaseActivity {

    @ViewInject(id = R.id.tv_title)
    private TextView tv_title;
    @ViewInject(id = R.id.tv_current)
    private TextView tv_current;
    @ViewInject(id = R.id.tv_last_month)
    private TextView tv_last_month;
    @ViewInject(id = R.id.tv_last_year)
    private TextView tv_last_year;

    /**
     * The logged-in user, read once. Its enterpriseId goes into both requests, and its
     * enterpriseName is the fallback title.
     */
    private LoginRecord.object mUserInfo;
    private String userId, userName, riskPointId, riskPointName;
    /**
     * The three months compared, as year-MM: this month, last month, this month a year ago.
     */
    private String[] months = new String[3];
    /**
     * Indexed like months and labels: 0 is this month, 1 last month, 2 the same month a year ago.
     */
    private TextView[] views;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_year_on_year_gridding;
    }

    @Override
    public void init() {
        mUserInfo = LoginUtil.getUserInfo();
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        riskPointId = getIntent().getStringExtra("riskPointId");
        riskPointName = getIntent().getStringExtra("riskPointName");
        Calendar calendar = Calendar.getInstance();
        months[0] = format(calendar);
        // Calendar carries the year, so January steps back to December of the previous year.
        calendar.add(Calendar.MONTH, -1);
        months[1] = format(calendar);
        // Eleven more months back makes twelve in all. Starting from March, the first step gives
        // February and the second gives March of the year before.
        calendar.add(Calendar.MONTH, -11);
        months[2] = format(calendar);
    }

    private String format(Calendar calendar) {
        // Calendar.MONTH counts from 0, hence the +1; %02d pads, so month index 2 prints as 03.
        return String.format(Locale.CHINA, "%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public void initView() {
        setTitleStr("管控环同比");
        views = new TextView[]{tv_current, tv_last_month, tv_last_year};
        // Title priority: the member's name when a userId is given (empty without a userName),
        // then the risk point name, then the enterprise name.
        if (!TextUtils.isEmpty(userId)) {
            tv_title.setText(TextUtils.isEmpty(userName) ? "" : userName);
        } else if (!TextUtils.isEmpty(riskPointName)) {
            tv_title.setText(riskPointName);
        } else {
            tv_title.setText(mUserInfo.enterpriseName);
        }
    }

    @Override
    public void initData() {
        String[] labels = {"本月", "上月（环比）", "去年同月（同比）"};
        // One request per month. userId alone picks the mode, so the risk point extras are ignored
        // whenever a userId is present.
        for (int i = 0; i < months.length; i++) {
            if (!TextUtils.isEmpty(userId)) {
                getMemberData(i, labels[i]);
            } else {
                getRiskPointData(i, labels[i]);
            }
        }
    }

    private void getMemberData(int index, String label) {
        // The last argument is passed empty.
        HttpUtil.getInstance().getSubEnterUser(mUserInfo.enterpriseId + "", userId, months[index], "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterUserRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SubEnterUserRecord record) {
                if (record == null || record.code != 1 || record.object == null) {
                    views[index].setText(label + " " + months[index] + "：暂无数据");
                    return;
                }
                // The reply can hold several members, so the one whose userId matches is picked.
                // userId is compared as text, so a numeric 12 matches the extra "12".
                MembersRecord.ObjectBean self = null;
                for (MembersRecord.ObjectBean bean : record.object) {
                    if ((bean.userId + "").equals(userId)) {
                        self = bean;
                        break;
                    }
                }
                // A reply that lacks this member counts as no data for that month.
                if (self == null) {
                    views[index].setText(label + " " + months[index] + "：暂无数据");
                    return;
                }
                views[index].setText(label + " " + months[index]
                        + "\n月任务：" + self.totalTask
                        + "    已完成：" + self.monthFinishTask
                        + "    未完成：" + self.monthUnfinishTask
                        + "\n超期：" + self.monthCaoqiTask
                        + "    越界巡检：" + self.taskOutInspCnt);
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Writes the counts for months[index] into views[index]; both percentages are shown as
     * received, with a percent sign added.
     */
    private void getRiskPointData(int index, String label) {
        // A null name or level drops that filter, so no extras gives the enterprise's totals.
        HttpUtil.getInstance().getRiskPointCount(mUserInfo.enterpriseId + "", months[index], riskPointName, null, null)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskPointCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RiskPointCountBean bean) {
                if (bean == null || bean.code != 1 || bean.object == null) {
                    views[index].setText(label + " " + months[index] + "：暂无数据");
                    return;
                }
                RiskPointCountBean.ObjectBean o = bean.object;
                // empty turns each missing count into 0, so a partial reply still prints every
                // field; a null overdue count prints as 超期：0.
                views[index].setText(label + " " + months[index]
                        + "\n任务总数：" + empty(o.taskTotalCount)
                        + "    已巡检：" + empty(o.alreadyTaskTotalCount) + "（" + empty(o.alreadyTaskPecent) + "%）"
                        + "\n未巡检：" + empty(o.notTaskTotalCount)
                        + "    超期：" + empty(o.overDateTaskTotalCount) + "（" + empty(o.overTaskPecent) + "%）");
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Null and empty both read as 0.
     */
    private String empty(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }
}
