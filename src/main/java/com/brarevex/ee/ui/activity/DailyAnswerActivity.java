/*
 * Loads the enterprise's daily-answer rule once and keeps its question count, time limit in
 * minutes and pass score in fields. Those fields feed both the rule text and the extras of the
 * start button. Until the rule loads they stay zero, and the start button refuses to begin. The
 * other buttons and the title-bar button only start screens with fixed extras.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindRuleByCategoryRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

/**
 * 日常答题 (EducationExamActivity card3, pending list): shows the enterprise's daily-answer rule
 * and starts the day's questions (UnderExaminationActivity type "0"); also opens the statistics
 * (ExamStaticsActivity type "0"), the department summary (DepartmentDailySummaryActivity) and, in
 * the title bar, the answer records (ExamRecordListActivity type "0").
 */
public class DailyAnswerActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "DailyAnswerActivity";

    @ViewInject(id = R.id.tv_rule)
    private TextView tv_rule;
    @ViewInject(id = R.id.tv_start, needClick = true)
    private TextView tv_start;
    @ViewInject(id = R.id.tv_statics, needClick = true)
    private TextView tv_statics;
    @ViewInject(id = R.id.tv_department, needClick = true)
    private TextView tv_department;

    /**
     * Zero until a rule arrives; zero in examTime or titleCount means no usable rule.
     */
    private int examTime;
    private int titleCount;
    private int passScore;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.daily_answer_activity;
    }

    @Override
    public void init() {
        setTitleStr("日常答题");
        // The click ignores the index because only one title button is added.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("答题记录"),
                (i, view) -> IntentUtil.startActivityWithString(this, ExamRecordListActivity.class, "type", "0"));
    }

    @Override
    public void initView() {
        tv_start.setText("开始答题");
        tv_statics.setText("答题统计");
        tv_department.setText("部门答题汇总");
    }

    @Override
    public void initData() {
        super.initData();
        loadingDialog.show();
        // The request sends the enterprise id as text.
        HttpUtil.getInstance().findRuleByCategory("" + LoginUtil.getUserInfo().enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindRuleByCategoryRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FindRuleByCategoryRecord record) {
                        loadingDialog.dismiss();
                        // The fields change only on code 1 with a rule object. On any failure they
                        // keep their earlier values, zero at first.
                        if (record != null && record.code == 1 && record.object != null) {
                            examTime = record.object.examTime;
                            titleCount = record.object.titleCount;
                            passScore = record.object.passScore;
                            tv_rule.setText("题目数量：" + titleCount + "    答题时间：" + examTime + "分钟    及格分数：" + passScore);
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                // Needs both a question count and a time limit; a pass score of 0 is allowed. E.g.
                // a rule of 10 questions, 30 minutes and 60 points passes count "10", limit "30"
                // and passScore "60".
                if (examTime != 0 && titleCount != 0) {
                    IntentUtil.startActivityWithFiveString(this, UnderExaminationActivity.class, "name", "日常答题",
                            "type", "0", "count", "" + titleCount, "limit", "" + examTime, "passScore", "" + passScore);
                } else {
                    DebugUtil.toast("无数据~");
                }
                break;
            case R.id.tv_statics:
                // The daily type sends empty paper name and id.
                IntentUtil.startActivityWithThreeString(this, ExamStaticsActivity.class, "type", "0",
                        "examPaperName", "", "examPaperId", "");
                break;
            case R.id.tv_department:
                IntentUtil.startActivity(this, DepartmentDailySummaryActivity.class);
                break;
        }
    }
}
