/*
 * Exam menu screen with five cards, a right-hand "exam records" button and two badge views.
 * initData fetches the enterprise's exam rule and keeps its time limit, question count and pass
 * score for the formal-exam card. Each onResume asks EducationRedPresenter for menu marks, and
 * getRedSuccess uses them to show or hide the daily-answer card and the two badges.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EducationRedView;
import com.brarevex.ee.modle.EducationRedRecord;
import com.brarevex.ee.modle.bean.FindRuleByCategoryRecord;
import com.brarevex.ee.presenter.EducationRedPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import java.util.Collections;
import java.util.List;

/***
 * 教育
 */
public class EducationExamActivity extends BaseActivity implements View.OnClickListener , EducationRedView {

    public static final String TAG = "EducationExamActivity";

    @ViewInject(id = R.id.card1, needClick = true)
    private CardView card1;

    @ViewInject(id = R.id.card2, needClick = true)
    private CardView card2;

    @ViewInject(id = R.id.card3, needClick = true)
    private CardView card3;

    @ViewInject(id = R.id.card4, needClick = true)
    private CardView card4;

    @ViewInject(id = R.id.card5, needClick = true)
    private CardView card5;

    @ViewInject(id = R.id.iv_red1)
    ImageView iv_red1;

    @ViewInject(id = R.id.iv_red2)
    ImageView iv_red2;

    private LoadingDialog loadingDialog;
    private EducationRedPresenter educationRedPresenter;
    /**
     * Filled from the rule response; they stay 0 until it arrives, and the first card treats a 0
     * time or count as no data.
     */
    private int titleCount, examTime,passScore;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.education_exama_ctivity;
    }

    @Override
    protected void bindMvp() {
        super.bindMvp();
        educationRedPresenter = new EducationRedPresenter(this);
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, -1, null);
        setTitleStr("考试专栏");
        // The single right-hand button opens the exam record list; the position and view passed in
        // are not used.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("考试记录"), (position, view) -> openExamRecords(position, view));
    }

    @Override
    public void initData() {
        // This observer never dismisses the dialog; it is dismissed in getRedSuccess or
        // getRedError.
        loadingDialog.show();
        HttpUtil.getInstance().findRuleByCategory(""+LoginUtil.getUserInfo().enterpriseId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FindRuleByCategoryRecord>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(FindRuleByCategoryRecord record) {
                // The values are stored only when code is 1 and object is present; otherwise the
                // record's message is shown.
                if (record != null && record.code == 1 && record.object != null) {
                    examTime = record.object.examTime;
                    titleCount = record.object.titleCount;
                    passScore = record.object.passScore;
                } else {
                    DebugUtil.toast(record.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void openExamRecords(int position, View view) {
        IntentUtil.startActivity(this, ExamRecordListActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card1:
                // Both the time limit and the question count must be non-zero, while passScore is
                // not checked. For example, a count of 20 and a limit of 30 start
                // UnderExaminationActivity with name "", type "2", count "20", limit "30" and the
                // pass score, all passed as strings.
                if (examTime != 0 && titleCount != 0) {
                    IntentUtil.startActivityWithFiveString(this, UnderExaminationActivity.class, "name", "", "type", "2", "count", "" + titleCount, "limit", "" + examTime,"passScore",""+passScore);
                }else {
                    DebugUtil.toast("无数据~");
                }
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, FormalEducationActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(this, DailyAnswerActivity.class);
                break;
            case R.id.card4:
                IntentUtil.startActivity(this, AnswerQuestionsBeforeClassActivity.class);
                break;
            case R.id.card5:
                IntentUtil.startActivity(this, SpecialSkillsExaminationActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getRedSuccess(EducationRedRecord.ObjectBean educationRedRecord) {
        loadingDialog.dismiss();
        List<EducationRedRecord.ObjectBean.MenuRolesBean> menuRolesBeans = educationRedRecord.getMenuRoles();
        // The daily-answer card is visible only when getCanDailyExam() returns 1.
        card3.setVisibility(educationRedRecord.getCanDailyExam() == 1 ? View.VISIBLE : View.GONE);
        if (menuRolesBeans != null && menuRolesBeans.size()>0){
            for (int i=0 ;i<menuRolesBeans.size();i++){
                // Menu entries are matched by exact name: a mark above 0 shows that badge, and 0
                // or less hides it. Other names are ignored, and a badge whose entry is missing
                // keeps its previous state.
                if (menuRolesBeans.get(i).getMenuName().equals("正式考试")){
                    if (menuRolesBeans.get(i).getMark()>0){
                        iv_red1.setVisibility(View.VISIBLE);
                    }else {
                        iv_red1.setVisibility(View.GONE);
                    }
                }else if (menuRolesBeans.get(i).getMenuName().equals("日常答题")){
                    if (menuRolesBeans.get(i).getMark()>0){
                        iv_red2.setVisibility(View.VISIBLE);
                    }else {
                        iv_red2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void getRedError(String error) {
        loadingDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, so the badges refresh after the user
        // returns from an exam page.
        educationRedPresenter.getMenuMark(LoginUtil.getUserInfo().enterpriseId, LoginUtil.getUserInfo().id);
    }
}
