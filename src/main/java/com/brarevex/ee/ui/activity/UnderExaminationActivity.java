/*
 * Runs a timed exam screen. init reads the exam settings from the intent and the logged-in user,
 * initView builds one ExamFragment page per question behind a header countdown and an answer-card
 * dialog, and initData asks the presenter for the questions. When getDataOk delivers the list, the
 * first page is filled and the countdown starts, while later pages are filled as they are
 * selected. Submitting goes from commitExam through an optional unanswered-question warning to the
 * signature dialog, an optional signature upload, and then commit. commit grades beanList locally
 * into semicolon-joined strings and sends them through the presenter call chosen by type, and
 * commitOk opens the score screen.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.FormalExamIView;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.FormalExamPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.ExamBottomDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.fragment.ExamFragment;
import com.brarevex.ee.ui.widget.ExamHeaderLayout;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:考试activity
 */
public class UnderExaminationActivity extends BaseActivity implements FormalExamIView {
    public static final String TAG = "UnderExaminationActivity";
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(id = R.id.exam_header_layout)
    private ExamHeaderLayout exam_header_layout;
    private LoadingDialog loadingDialog;
    /**
     * One page per expected question, built in initView before any data arrives; index i shows
     * beanList.get(i) once loaded.
     */
    private List<ExamFragment> fragmentList;
    private ExamBottomDialog examBottomDialog;
    /**
     * Chooses the load request in initData, the submit call and cardType in commit, and whether
     * titleScore overrides the loaded scores ("3" and "4").
     */
    public String type;
    private String count;               // 题数
    private String limitTime;           // 限制时间
    private FormalExamPresenter formalExamPresenter;
    /**
     * Null until getDataOk runs; each bean carries the user's choices (chooseAnswer1,
     * chooseAnswerMulti1, selectAnswer1) that commitExam and commit read.
     */
    private List<FindExamQuizRecord.ObjectBean> beanList;
    /**
     * Sent with the load request, every submit call and the score screen intent.
     */
    private String examPaperId = "";  // 试卷id,用于提交试卷
    /**
     * Starts as the value stored under "psd" (set in initView) and is replaced by the upload key
     * after a successful signature upload; it is sent as the signature.
     */
    private String mSignUrl; // 签名

    /**
     * Used only when the total score has exactly one significant decimal, e.g. 85.5 gives "85.5";
     * format2 covers the rest, e.g. 85.25 gives "85.25".
     */
    private DecimalFormat format1 = new DecimalFormat("0.0");//保留1位小数,不足以0补足.
    private DecimalFormat format2 = new DecimalFormat("0.00");//保留2位小数,不足以0补足.

    /**
     * enterId and userId stay 0 when no user info is available at init.
     */
    private int enterId; // 企业id
    private int userId; // 用户id
    /**
     * From the "jid" extra with default 0; used by the type "10" load and submit and passed on to
     * the score screen.
     */
    private int jId;
    private int tExamWXUserId;
    private String name;
    private String cusEntId;
    /**
     * Compared with the graded total to decide the pass status sent on submit.
     */
    private int passScore;
    /**
     * When task_type is non-empty, commitOk posts a WaitingDoTask event with task_id parsed as an
     * int.
     */
    private String task_type;
    private String task_id;
    /**
     * Overrides every loaded question's titleScore for types "3" and "4" in getDataOk.
     */
    private String titleScore; // 题目分数

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the header countdown, whose time-over listener opens a dialog on this activity, so
        // it does not keep running after destroy.
        exam_header_layout.cancelTimer();
    }

    @Override
    protected void bindMvp() {
        formalExamPresenter = new FormalExamPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("考试题目");
        name = getIntent().getStringExtra("name");
        // A missing or empty "name" extra falls back to the default title.
        if(TextUtils.isEmpty(name)){
            name = "模拟考试";
        }
        type = getIntent().getStringExtra("type");
        count = getIntent().getStringExtra("count");
        limitTime = getIntent().getStringExtra("limit");
        examPaperId = getIntent().getStringExtra("id");

        titleScore = getIntent().getStringExtra("titleScore");

        String passScoreStr = getIntent().getStringExtra("passScore");
        cusEntId = getIntent().getStringExtra("cusEntId");

        // The single right-hand title button opens the answer card; its index and view are not
        // used.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("答题卡"), (index, view) -> {
            showAnswerCard(index, view);
        });
        loadingDialog = new LoadingDialog(this, -1, null);
        clickBackFinish = false;
        jId = getIntent().getIntExtra("jid", 0);
        DebugUtil.log("type=", type + ",examPaperId=" + examPaperId + ",jid=" + jId);
        tExamWXUserId = getIntent().getIntExtra("tExamWXUserId", 0);
        task_type = getIntent().getStringExtra("task_type");
        task_id = getIntent().getStringExtra("task_id");

        // With no stored login, enterId and userId keep 0 and the type "10" request is sent with
        // those zeros.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            enterId = userInfo.enterpriseId;
            userId = userInfo.id;
        }
        // The "passScore" extra must be a decimal integer string, or parseInt throws here.
        passScore = Integer.parseInt(passScoreStr);
    }

    @Override
    public void initView() {
        int counter = 0;
        // A count of "0" still yields one page, so the pager and header never have zero items;
        // "20" yields 20 pages.
        if (Integer.parseInt(count) == 0) {
            counter = 1;
        } else {
            counter = Integer.parseInt(count);
        }
        exam_header_layout.setTitleName("" + name);
        exam_header_layout.setTotalIndex(counter);
        exam_header_layout.setCurrentIndex(1);
        exam_header_layout.setOnTimeOverListener(() -> showTimeUpDialog());
        fragmentList = new ArrayList<>();
        for (int i = 0; i < counter; i++) {
            fragmentList.add(ExamFragment.getInstance(i));
        }
        // The negative margin makes neighbouring pages overlap by 20dp.
        view_pager.setPageMargin(-UIUtil.dip2px(20.0));
        view_pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                exam_header_layout.setCurrentIndex(position + 1);
                if(beanList != null && position < beanList.size()){
                    ExamFragment fragment = fragmentList.get(position);
                    fragment.setData(beanList.size(), beanList.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        examBottomDialog = new ExamBottomDialog(this);
        // Tapping a question in the answer card jumps to its page without animation.
        examBottomDialog.setItemClick((position) -> {
            goToPage(position);
        });
        mSignUrl = SPUtil.getString("psd");
    }

    @Override
    public void initData() {
        // Type "10" loads by enterprise, jId and user id; every other type loads by type and paper
        // id. type must be non-null here.
        if (type.equals("10")) {
            Map<String, Object> map = new HashMap<>();
            map.put("enterId", enterId);
            map.put("jId", jId);
            map.put("loginUserId", userId);
            DebugUtil.gsonString(map);
            formalExamPresenter.getJpkData(map, loadingDialog);
        } else {
            formalExamPresenter.getData(type, examPaperId, loadingDialog);
        }
    }

    /**
     * Reached when the user confirms submitting with unanswered questions, so it skips straight to
     * signing.
     */
    private void confirmUnfinishedSubmit() {
        showSign();
    }

    private void showAnswerCard(int pos, View v) {
        examBottomDialog.show();
    }

    /**
     * Used by the time-up dialog, so the unanswered check is skipped.
     */
    private void forceCommitExam() {
        commitExam(true);
    }

    private void showTimeUpDialog() {
        // Confirming the time-up dialog forces submission, regardless of unanswered questions.
        VerifyDialog dialog = new VerifyDialog(this, "时间到，请提交答题卡！", "确认",
                () -> forceCommitExam());
        dialog.show();
    }

    /**
     * Serves the prebuilt fragments; it reports 0 pages while fragmentList is still null.
     */
    class MyAdapter extends FragmentPagerAdapter{
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    /**
     * Called from getDataOk. The limit extra is in minutes, e.g. "60" starts a 3,600,000 ms
     * countdown. Page 0 is filled here because selecting the initial page does not raise
     * onPageSelected. beanList must hold at least one question.
     */
    public void setFirstPageData(){
        exam_header_layout.startExam(true, Integer.parseInt(limitTime) * 60 * 1000);
        DebugUtil.toast("开始答题~");
        fragmentList.get(0).setData(beanList.size(), beanList.get(0));
        // The answer card gets the same list instance, so its state reflects the user's choices
        // stored in the beans.
        examBottomDialog.setList(type, beanList);
    }

    // 刷新答题卡界面
    public void notifyList(){
        examBottomDialog.notifyData();
    }

    // 跳转到指定题目
    private void goToPage(int pos) {
        view_pager.setCurrentItem(pos, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is routed through the same handler as the title back button and is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            titleBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitExam() {
        finish();
    }

    public void commitExam(boolean forceCommit) {
        // If the questions never loaded, the screen closes without submitting.
        if (beanList == null) {
            finish();
            return;
        }

        if (!forceCommit) {
            // 检查所有题目是否已答
            boolean allAnswered = true;
            for (FindExamQuizRecord.ObjectBean bean : beanList) {
                // A question counts as unanswered only when all three answer fields are unset (-1,
                // empty, -1), checked the same way for every question type.
                if (bean.selectAnswer1 == -1 && TextUtils.isEmpty(bean.chooseAnswerMulti1) && bean.chooseAnswer1 == -1) {
                     allAnswered = false;
                     break;
                }
            }

            if (!allAnswered) {
                // Confirming here still submits, via the signature step; cancelling leaves the
                // user in the exam.
                CommonDialog dialog = new CommonDialog(this,
                        "还有题目没有作答，是否先完成所有答题？",
                        "提交答题则结束考试！", "确认", "取消",
                        () -> confirmUnfinishedSubmit());
                dialog.show();
                return;
            }

            // 所有题均已答，显示签名
            showSign();
            return;
        }

        // 强制提交时直接显示签名
        showSign();
    }

    private void showSign() {
        // The dialog is prefilled with the stored signature. Refusing does nothing, so the exam
        // stays open and unsubmitted.
        new YsBottomDialogTwo(this, "确认签名", mSignUrl, true,
                new YsBottomDialogTwo.SignOrRefuseListener() {
                    @Override
                    public void signOk(File file, String url) {
                        DebugUtil.log("file size=", "" + file.length());
                        // A non-empty url means an existing signature was accepted, so commit runs
                        // with mSignUrl as it is and no upload happens.
                        if (!TextUtils.isEmpty(url)) {
                            commit();
                            return;
                        }
                        loadingDialog.show();
                        // Uploads the drawn signature under the "hycg/" prefix. On failure it
                        // shows a toast and does not submit. On success the returned key becomes
                        // mSignUrl before commit.
                        QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/",true, (key, info, res) -> {
                            if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
                                loadingDialog.dismiss();
                                DebugUtil.toast("网络异常~");
                                return;
                            }
                            loadingDialog.dismiss();
                            mSignUrl = key;
                            commit();
                        },null);
                    }

                    @Override
                    public void refuse() {

                    }
                }).show();
    }

    private void commit() {
        // 提交
        loadingDialog.show();
        LoginRecord.object userLogin = LoginUtil.getUserInfo();
        String endTime = exam_header_layout.getOverTime();
        long timeSpend = exam_header_layout.getTimeSpend();
        // A zero duration is reported as 1 so the server never gets 0.
        String answerUseTime =  (timeSpend == 0 ? 1 : timeSpend) + "";
        String startTime = exam_header_layout.getStartTime();
        // userLogin must be non-null here and below.
        String enterpriseIdStr = userLogin.enterpriseId+"";
        StringBuilder wrongIds = new StringBuilder();// 错题id 1;2;3;
        StringBuilder quizIds = new StringBuilder(); // 题目id 1;2;3;
        StringBuilder rightIds = new StringBuilder(); // 正确id 1;2;3;
        StringBuilder userAnswer = new StringBuilder(); // 用户答案 A;A;B;B

        StringBuilder selectScore = new StringBuilder(); // 每题得分
        StringBuilder quizTypeSb = new StringBuilder(); // 题目类型

        StringBuilder answerSb = new StringBuilder(); // 答案 A,B;A,C,D;A,B,C,D

        float score1 = 0;
        // Each question appends exactly one entry to quizIds, answerSb, quizTypeSb, selectScore
        // and userAnswer, and its id to exactly one of rightIds and wrongIds. The joined strings
        // therefore line up entry by entry with beanList.
        for(int i=0; i<beanList.size(); i++){
            FindExamQuizRecord.ObjectBean bean = beanList.get(i);
            quizIds.append(bean.id);
            quizIds.append(";");

            String exam_answer = bean.standardAnswer;
            answerSb.append(exam_answer);
            answerSb.append(";");

            quizTypeSb.append(bean.subjectType);
            quizTypeSb.append(";");

            // Any subjectType containing "单" is graded as single choice. chooseAnswer1 values 0, 1
            // and 2 map to A, B and C, and any other value except -1 is treated as D.
            if(!TextUtils.isEmpty(bean.subjectType) && bean.subjectType.contains("单")){
                String myAnswer;
                if(-1 == bean.chooseAnswer1){
                    // 单选没做答，按错题处理，不报错
                    wrongIds.append(bean.id);
                    wrongIds.append(";");
                    // An unanswered question is sent as a single space so the semicolon-separated
                    // answer list keeps its position.
                    myAnswer = " ";
                    selectScore.append(0);
                    selectScore.append(";");
                }else if(0 == bean.chooseAnswer1){
                    myAnswer = "A";
                    if("A".equals(exam_answer)){
                        rightIds.append(bean.id);
                        rightIds.append(";");
                        // Correct single answers add the question's titleScore, which must parse
                        // as a float.
                        score1 = score1 + Float.parseFloat(bean.titleScore);
                        selectScore.append(bean.titleScore);
                        selectScore.append(";");
                    }else {
                        wrongIds.append(bean.id);
                        wrongIds.append(";");
                        selectScore.append(0);
                        selectScore.append(";");
                    }
                }else if(1 == bean.chooseAnswer1){
                    myAnswer = "B";
                    if("B".equals(exam_answer)){
                        rightIds.append(bean.id);
                        rightIds.append(";");
                        score1 = score1 + Float.parseFloat(bean.titleScore);
                        selectScore.append(bean.titleScore);
                        selectScore.append(";");
                    }else {
                        wrongIds.append(bean.id);
                        wrongIds.append(";");
                        selectScore.append(0);
                        selectScore.append(";");
                    }
                }else if(2 == bean.chooseAnswer1){
                    myAnswer = "C";
                    if("C".equals(exam_answer)){
                        rightIds.append(bean.id);
                        rightIds.append(";");
                        score1 = score1 + Float.parseFloat(bean.titleScore);
                        selectScore.append(bean.titleScore);
                        selectScore.append(";");
                    }else {
                        wrongIds.append(bean.id);
                        wrongIds.append(";");
                        selectScore.append(0);
                        selectScore.append(";");
                    }
                }else {
                    myAnswer = "D";
                    if("D".equals(exam_answer)){
                        rightIds.append(bean.id);
                        rightIds.append(";");
                        score1 = score1 + Float.parseFloat(bean.titleScore);
                        selectScore.append(bean.titleScore);
                        selectScore.append(";");
                    }else {
                        wrongIds.append(bean.id);
                        wrongIds.append(";");
                        selectScore.append(0);
                        selectScore.append(";");
                    }
                }
                userAnswer.append(myAnswer);
                userAnswer.append(";");
            }else if(!TextUtils.isEmpty(bean.subjectType) && bean.subjectType.contains("多")){
                String myAnswerStr;
                String info = bean.chooseAnswerMulti1;
                if(TextUtils.isEmpty(info)){
                    wrongIds.append(bean.id);
                    wrongIds.append(";");
                    selectScore.append(0);
                    selectScore.append(";");
                    myAnswerStr = " ";
                }else {
                    myAnswerStr = bean.chooseAnswerMulti1;
                    String[] answers_2 = info.split(",");
                    // Empty entries are dropped from the standard answer, e.g. "A,,B," becomes
                    // "A,B". The delete below requires at least one non-empty option.
                    String[] answers_3 = bean.standardAnswer.split(",");
                    StringBuffer sb = new StringBuffer();
                    for (String s : answers_3) {
                        if (TextUtils.isEmpty(s)) continue;
                        sb.append(s).append(",");
                    }
                    sb.delete(sb.length() - 1, sb.length());
                    answers_3 = sb.toString().split(",");
                    boolean isWrong = false;
                    float score = 0;
                    out:
                    for (int s = 0; s < answers_2.length; s++) {
                        boolean isExist = false;
                        for (int k = 0; k < answers_3.length; k++) {
                            if (TextUtils.equals(answers_2[s], answers_3[k])) {
                                isExist = true;
                                // 多选题每问的分数
                                try{
                                    // If multiSelectScore does not parse, that match adds nothing
                                    // and the stack trace is printed.
                                    float score_2 = Float.parseFloat(bean.multiSelectScore);
                                    score = score + score_2;
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                        if (!isExist) {
                            // 有一个不存在就是错了
                            isWrong = true;
                            break out;
                        }
                    }
                    if (!isWrong) {
                        // 都存在，再比较长度是否相同
                        if (answers_2.length == answers_3.length) {
                            rightIds.append(bean.id);
                            rightIds.append(";");
                            // 正确
                            score1 = score1 + Float.parseFloat(bean.titleScore);
                            selectScore.append(bean.titleScore);
                            selectScore.append(";");
                        } else {
                            // 错误
                            wrongIds.append(bean.id);
                            wrongIds.append(";");
                            selectScore.append(score+"");
                            selectScore.append(";");
                            score1 = score1 + score;
                        }
                    } else {
                        // 错误
                        wrongIds.append(bean.id);
                        wrongIds.append(";");
                        selectScore.append(0);
                        selectScore.append(";");
                    }
                }
                userAnswer.append(myAnswerStr);
                userAnswer.append(";");

            }else {
                String myAnswerStr;
                if(-1 == bean.selectAnswer1){
                    // 判断题没做答，按错题处理，不报错
                    wrongIds.append(bean.id);
                    wrongIds.append(";");
                    myAnswerStr = " ";
                    selectScore.append(0);
                    selectScore.append(";");
                }else if(0 == bean.selectAnswer1){
                    myAnswerStr = "正确";
                    if("正确".equals(exam_answer)){
                        rightIds.append(bean.id);
                        rightIds.append(";");
                        score1 = score1 + Float.parseFloat(bean.titleScore);
                        selectScore.append(bean.titleScore);
                        selectScore.append(";");
                    }else {
                        wrongIds.append(bean.id);
                        wrongIds.append(";");
                        selectScore.append(0);
                        selectScore.append(";");
                    }
                }else {
                    myAnswerStr = "错误";
                    if("错误".equals(exam_answer)){
                        rightIds.append(bean.id);
                        rightIds.append(";");
                        score1 = score1 + Float.parseFloat(bean.titleScore);
                        selectScore.append(bean.titleScore);
                        selectScore.append(";");
                    }else {
                        wrongIds.append(bean.id);
                        wrongIds.append(";");
                        selectScore.append(0);
                        selectScore.append(";");
                    }
                }
                userAnswer.append(myAnswerStr);
                userAnswer.append(";");
            }
        }

        // The trailing ";" is stripped. wrong and right can be empty, so they are guarded, while
        // the quiz, type and answer builders rely on beanList being non-empty.
        if(wrongIds.length() > 0){
            wrongIds.deleteCharAt(wrongIds.length()-1);
        }
        String wrong = wrongIds.toString();
        String quizs = quizIds.deleteCharAt(quizIds.length()-1).toString();
        String quizTypes = quizTypeSb.deleteCharAt(quizTypeSb.length()-1).toString();
        String answers = answerSb.deleteCharAt(answerSb.length()-1).toString();
        String my = (userAnswer.length() > 0 ? userAnswer.deleteCharAt(userAnswer.length()-1):userAnswer).toString();
        if(rightIds.length() > 0){
            rightIds.deleteCharAt(rightIds.length()-1);
        }
        String right = rightIds.toString();

        String score2;
        // Formats the float total: a whole number such as 85.0 becomes "85", a value with one
        // decimal such as 85.3 becomes "85.3" because truncating to one place leaves the same
        // float, and others such as 85.25 use two decimals.
        BigDecimal bd = new BigDecimal((double) score1);
        if(bd.floatValue() == bd.intValue()){
            score2 = bd.intValue() + "";
        }else {
            // 保留一位或两位小数
            if(bd.floatValue() == bd.setScale(1, BigDecimal.ROUND_DOWN).floatValue()){
                score2 = format1.format((double) score1);
            }else {
                score2 = format2.format((double) score1);
            }
        }

        String selectScore2 = (selectScore.length() > 0 ? selectScore.deleteCharAt(selectScore.length()-1):selectScore).toString();
        String status;
        // Passing is inclusive: a total of 60 with passScore 60 gives status "1".
        if(score1 >= passScore){
            status = "1";
        }else {
            status = "0";
        }
        String score = score2 + "";
        String singleScore = null;
        String multiSelectScore = null; // 多选额外每个小问的分数
        String quizCount;
        String passingScore = passScore + "";

        String id = userLogin.id + "";
        String realName = userLogin.userName;

        String cardType = "";
        // Maps type to the submitted card type: "0" to "3", "1" to "2", "2" to "1", "3" to "6",
        // "4" to "7". Other types get an empty string.
        if("0".equals(type)){
            cardType = "3";
        }else if("1".equals(type)){
            cardType = "2";
        }else if("2".equals(type)){
            cardType = "1";
        }else if("3".equals(type)){
            cardType = "6";
        }else if ("4".equals(type)){
            cardType = "7";
        }

        if(beanList != null && beanList.size() > 0){
            // The per-question and per-option scores sent are taken from the first question only.
            singleScore = "" + beanList.get(0).titleScore;
            multiSelectScore = beanList.get(0).multiSelectScore;
        }

        // Types "0", "1" and "2" use the formal submit with signature, count and passing score.
        // "3" submits without signature, "4" adds cusEntId and the signature, and "10" sends
        // question types and standard answers instead of right and wrong ids.
        if("0".equals(type) || "1".equals(type) || "2".equals(type)){
            quizCount = beanList != null ? beanList.size()+"" : null;
            // 正式考试
            formalExamPresenter.commitFormal(mSignUrl, endTime, answerUseTime, startTime, enterpriseIdStr, examPaperId, name, cardType, wrong, my,
                    quizs, score, right, id, realName, selectScore2, status, singleScore,
                    multiSelectScore, quizCount, passingScore, loadingDialog);
        }else if("3".equals(type)){
            formalExamPresenter.commitQuiz(endTime, answerUseTime, startTime, enterpriseIdStr, examPaperId, name, cardType, wrong, my,
                    quizs, score, right, id, realName, selectScore2, loadingDialog);
        }else if("4".equals(type)){
            formalExamPresenter.commitOutSourcingQuiz(mSignUrl, endTime, answerUseTime, startTime, cusEntId, enterpriseIdStr, passingScore, examPaperId,
                    name, cardType, wrong, my, quizs, score, right, id, realName,
                    selectScore2, loadingDialog);
        }else if("10".equals(type)){
            formalExamPresenter.commitJpk(enterId, jId, userLogin.id, quizs, quizTypes, mSignUrl, tExamWXUserId,
                    answers, my, answerUseTime, score, selectScore2, loadingDialog);
            // This map duplicates the type "10" submit parameters for the debug log only; it is
            // built after the request is made.
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("enterId", enterId+"");
            dataMap.put("jId", jId+"");
            dataMap.put("userId", userLogin.id+"");
            dataMap.put("quizIds", quizs);
            dataMap.put("quizType", quizTypes);
            dataMap.put("sign", mSignUrl);
            dataMap.put("tExamWXUserId", tExamWXUserId+"");
            dataMap.put("trueAnswers", answers);
            dataMap.put("userAnswers", my);

            dataMap.put("answerUseTime", answerUseTime);
            dataMap.put("score", score);
            dataMap.put("selectScore", selectScore2);
            DebugUtil.log("data=", new Gson().toJson(dataMap));
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Tells the base class which theme and layout to use for this screen.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.under_examination_activity;
    }

    @Override
    public void commitOk(float score,int usedTime,String selectScore, int answerId) {
        // task_id must parse as an int whenever task_type is non-empty.
        if(!TextUtils.isEmpty(StringUtil.empty(task_type))){
            EventBus.getDefault().post(new MainBus.WaitingDoTask(task_type, Integer.parseInt(task_id)));
        }
        Intent intent = new Intent(this, ShowScoreActivity.class);
        // 考试标题
        intent.putExtra("name", name);
        // 题目分数
        intent.putExtra("titleScore", beanList.get(0).titleScore);
        // 题目总数
        intent.putExtra("size",beanList.size());
        // type
        intent.putExtra("type",type);
        // 及格分数
        intent.putExtra("passScore", passScore);
        // 考试成绩
        intent.putExtra("score",score);
        // 考试用时
        intent.putExtra("time",usedTime);
        intent.putExtra("selectScores", selectScore);
        intent.putExtra("examPaperId", examPaperId);
        intent.putExtra("jId", jId);
        intent.putExtra("answerId", answerId);
        startActivity(intent);
        IntentUtil.startAnim(this);
        needFinishAnim = false;
        // Only type "3" reports RESULT_OK to the caller.
        if(TextUtils.equals("3", type)){
            setResult(RESULT_OK);
        }
        // The "getRed" event is posted before this screen finishes.
        EventBus.getDefault().post(new MyEvent("getRed"));
        finish();
    }

    @Override
    public void error(int code) {

        // Every error code shows the same dialog, whose button closes the exam. Exceptions from
        // building or showing the dialog are printed and swallowed.
        try{
            VerifyDialog dialog = new VerifyDialog(this, "请于PC端试卷管理模块设置无误后重试", "返回上级", this::finish);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void getDataOk(List<FindExamQuizRecord.ObjectBean> mList) {
        // For types "3" and "4", the titleScore from the intent replaces each question's own score
        // before the first page is shown, so grading and the score screen use it.
        beanList = mList;
        if(TextUtils.equals("3", type) || TextUtils.equals("4", type)){
            for(FindExamQuizRecord.ObjectBean bean : mList){
                bean.titleScore = titleScore;
            }
        }
        setFirstPageData();
    }

    @Override
    public void getExamTitle(String title) {
        // Replaces the title set from the name extra with the one reported by the presenter.
        exam_header_layout.setTitleName("" + title);
    }
}
