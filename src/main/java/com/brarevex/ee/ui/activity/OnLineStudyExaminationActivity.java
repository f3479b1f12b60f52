/*
 * Runs an online-study quiz. The id passed to start is read back in setThemeAndLayoutId, init asks
 * the presenter for the questions, and onExaminationSuccess builds one pager fragment per
 * question, handing each fragment its question when its page is selected. The answer-sheet dialog
 * jumps between pages. commitExam checks that every question has an answer, commit grades the
 * questions in order, and finalSubmit either closes the screen with a refresh event or asks for a
 * retry. The flags mIsAnswerOver and mAnswerIsRight are shared across these steps, so grading
 * depends on commitExam running first.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.OnLineStudyExaminationView;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.presenter.OnLineStudyExaminationPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.ExamBottomDialog;
import com.brarevex.ee.ui.fragment.OnLineExamFragment;
import com.brarevex.ee.ui.widget.ExamHeaderLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnLineStudyExaminationActivity extends BaseActivity implements OnLineStudyExaminationView {

    @ViewInject(id = R.id.exam_header_layout)
    private ExamHeaderLayout exam_header_layout;

    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;

    /**
     * Placeholder count until the questions arrive; onExaminationSuccess replaces it with the real
     * size before any fragment is created.
     */
    private int titleCount = 10;
    private List<OnLineExamFragment> fragmentList;
    private List<FindExamQuizRecord.ObjectBean> beanList;
    private boolean mIsAnswerOver;//判断答题是否完成
    private boolean mAnswerIsRight;//判断答案是否正确

    private ExamBottomDialog examBottomDialog;
    private OnLineStudyExaminationPresenter onLineStudyExaminationPresenter;
    private int mId; //传过来得id

    /**
     * Packs the question id as the "id" extra that setThemeAndLayoutId reads back into mId.
     */
    public static void start(Context context, int id){
        Intent starter = new Intent(context, OnLineStudyExaminationActivity.class);
        starter.putExtra("id",id);
        context.startActivity(starter);
    }

    @Override
    protected void bindMvp() {
        onLineStudyExaminationPresenter = new OnLineStudyExaminationPresenter(this);
    }

    /**
     * A question counts as answered if any one of its three answer fields is set: the two index
     * fields use -1 for none and the multi answer uses an empty string. If no questions have
     * loaded, it just closes the screen.
     */
    public void commitExam() {
        //判断所有题是否做完了
        if (beanList != null) {
            mIsAnswerOver = true;
            for (FindExamQuizRecord.ObjectBean objectBean : beanList) {
                if (!(objectBean.selectAnswer1 != -1 || !TextUtils.isEmpty(objectBean.chooseAnswerMulti1) || objectBean.chooseAnswer1 != -1)) {
                    mIsAnswerOver=false;
                    break;
                }
            }

            if (!mIsAnswerOver) {
                // Confirming submits anyway; because mIsAnswerOver is false, commit then marks the
                // result wrong and the retry dialog appears.
                new CommonDialog(this, "提示", "还有题目没有作答，是否先完成所有答题？", "确认", "取消", ()-> commit()).show();
            } else {
                commit();
            }
        }else{
            finish();
        }
    }

    /**
     * Grades the questions in list order and stops at the first wrong one. The judge methods only
     * ever clear mAnswerIsRight, so resetting it to true before the loop is what lets a fully
     * correct paper pass.
     */
    private void commit() {
        if (mIsAnswerOver) {//答题是否完成
            mAnswerIsRight = true;//判断答案是否正确
            StringBuilder standardAnswers = new StringBuilder();//题目id
            StringBuilder singleChooseAnswers = new StringBuilder();//题目类型
            StringBuilder selectAnswers = new StringBuilder();//标准答案
            for (int i = 0; i < beanList.size(); i++) {
                FindExamQuizRecord.ObjectBean bean = beanList.get(i);
                standardAnswers.append(bean.id).append(";");//记录题目id
                String standardAnswer = bean.standardAnswer;
                selectAnswers.append(standardAnswer).append(";");
                singleChooseAnswers.append(bean.subjectType).append(";");

                // The type is matched by substring: a type containing 单 is single choice, one
                // containing 多 is multiple choice, and anything else, including an empty type, is
                // graded as a true/false question.
                if(!TextUtils.isEmpty(bean.subjectType) && bean.subjectType.contains("单")){//单选
                    //选择题判断对错
                    mAnswerIsRight = judgeSingleChoiceQuestion(bean.chooseAnswer1, standardAnswer);
                }else if(!TextUtils.isEmpty(bean.subjectType) && bean.subjectType.contains("多")){//多选
                    mAnswerIsRight = judgeMultipleChoiceQuestion(bean);
                }else{//判断题
                    mAnswerIsRight = judgeJudgmentalQuestion(bean.selectAnswer1, standardAnswer);
                }
                if(!mAnswerIsRight){//两者有不一样的 都结束
                    break;
                }
            }
        } else {
            mAnswerIsRight = false;
        }
        finalSubmit();
    }

    private void finalSubmit() {
        // A wrong answer keeps the user on the quiz; success finishes the screen and posts a
        // RefreshEvent carrying TAG.
        if (!mAnswerIsRight) {
            new CommonDialog(this, "提示", "存在错误答案，请重新答题", "确认").show();
        } else {
            finish();
            EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        }
    }

    /**
     * Both arguments from the title-bar callback are ignored; this only opens the answer sheet.
     */
    private void showAnswerSheet(int pos, View views) {
        examBottomDialog.show();
    }

    private void selectPage(int pos) {
        // Jumps to the page without a scroll animation; when the page changes, the page-change
        // listener still pushes that question into its fragment.
        view_pager.setCurrentItem(pos,false);
    }

    /**
     * 判断选择题
     * @param selectAnswer 选择的答案
     * @param rightAnswer 正确答案
     * @return 是否正确
     */
    private boolean judgeSingleChoiceQuestion(int selectAnswer, String rightAnswer) {
        // Indexes 0, 1 and 2 map to A, B and C, and any other answered index is taken as D.
        // Example: index 2 with standard answer "C" leaves the flag true, while index 3 with "C"
        // clears it.
        if (-1 == selectAnswer) {
            mAnswerIsRight = false;
        }else {//有答案的时候
            if(selectAnswer == 0){//选A
                if(!"A".equals(rightAnswer)){
                    mAnswerIsRight = false;
                }
            }else if(1 == selectAnswer){//选择B
                if(!"B".equals(rightAnswer)){
                    mAnswerIsRight = false;
                }
            }else if(2 == selectAnswer){//选择C
                if(!"C".equals(rightAnswer)){
                    mAnswerIsRight = false;
                }
            }else{//选择D
                if(!"D".equals(rightAnswer)){
                    mAnswerIsRight = false;
                }
            }
        }
        return mAnswerIsRight;
    }


    private boolean judgeMultipleChoiceQuestion(FindExamQuizRecord.ObjectBean bean) {
        // Both the chosen and the standard answers are comma-separated. Every chosen item must
        // appear in the standard list and both lists must have the same length, so order does not
        // matter: "C,A" against "A,C" passes, but "A" against "A,C" fails on length. An empty
        // choice fails.
        String mult = bean.chooseAnswerMulti1;
        if (!TextUtils.isEmpty(mult)) {
            String[] m = mult.split(",");
            String a = bean.standardAnswer;
            String[] answer = a.split(",");

            boolean hasChoiceNotInAnswer = false;
            for (String value : m) {
                boolean inAnswer = false;
                for (String s : answer) {
                    if (TextUtils.equals(value, s)) {
                        inAnswer = true;
                        break;
                    }
                }
                // Reassigned on each pass, but the loop breaks as soon as it turns true, so it
                // ends true only if some choice was not found.
                hasChoiceNotInAnswer = !inAnswer;
                if (hasChoiceNotInAnswer) {
                    break;
                }
            }

            if (hasChoiceNotInAnswer) {
                mAnswerIsRight = false;
            } else {
                if (m.length != answer.length) {
                    mAnswerIsRight = false;
                }
            }
        } else {
            mAnswerIsRight = false;
        }
        return mAnswerIsRight;
    }

    /**
     * 判断题
     * @param selectAnswer 选择的答案
     * @param rightAnswer 正确答案
     * @return 是否正确
     */
    private boolean judgeJudgmentalQuestion(int selectAnswer, String rightAnswer) {
        if (-1 == selectAnswer) {
            mAnswerIsRight = false;
        }else {//有答案的时候
            // Option 0 must match "正确"; any other answered option must match "错误".
            if(selectAnswer == 0){//选对
                if(!"正确".equals(rightAnswer)){
                    mAnswerIsRight = false;
                }
            }else{//选择错
                if(!"错误".equals(rightAnswer)){
                    mAnswerIsRight = false;
                }
            }
        }
        return mAnswerIsRight;
    }

    @Override
    public void init() {
        setTitleStr("考试题目");
        // The single title-bar button opens the answer sheet.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("答题卡"), (pos, views) -> {
            showAnswerSheet(pos, views);
        });
        clickBackFinish = false;
        loadingDialog.show();
        // mId comes from the intent; without the extra it is 0.
        onLineStudyExaminationPresenter.getData(mId);
    }

    @Override
    public void initView() {
        examBottomDialog = new ExamBottomDialog(this);
        // Tapping an item in the answer sheet selects that question's page.
        examBottomDialog.setItemClick(this::selectPage);
    }

    public void notifyList() {
        examBottomDialog.notifyData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exam_header_layout.cancelTimer();
    }

    @Override
    public void onExaminationSuccess(List<FindExamQuizRecord.ObjectBean> data) {
        loadingDialog.dismiss();
        // For an empty result, beanList stays null and no pages are built, so a later commitExam
        // just closes the screen.
        if (CollectionUtil.notEmpty(data)) {
            beanList = data;
            titleCount = data.size();
            setFirstPageData();
        }
    }

    //点击返回键时提示
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through the abandon-exam confirmation instead of closing the
        // screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            titleBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onExaminationError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Requires a non-empty beanList, because fragment 0 is filled directly from its first element.
     */
    public void setFirstPageData() {
        exam_header_layout.startExam(false, 0);
        exam_header_layout.setTimeVisibility(false);
        exam_header_layout.setTitleName("在线学习");
        exam_header_layout.setTotalIndex(titleCount);
        exam_header_layout.setCurrentIndex(1);
        //答题内容 封装集合
        fragmentList = new ArrayList<>();
        for (int i = 0; i < titleCount; i++) {
            fragmentList.add(OnLineExamFragment.getInstance(i));
        }
        // A negative margin makes neighbouring pages overlap by 20dp.
        view_pager.setPageMargin(-UIUtil.dip2px(20.0));

        view_pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                exam_header_layout.setCurrentIndex(position + 1);
                // Fragments receive their question only when their page is selected; the size
                // check guards positions past the list.
                if (beanList != null && position<beanList.size())
                    fragmentList.get(position).setData(beanList.size(),beanList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        DebugUtil.toast("开始答题~");
        // Page 0 is shown at setup without a selection change, so its question is pushed here
        // rather than by the listener.
        fragmentList.get(0).setData(beanList.size(),beanList.get(0));
        examBottomDialog.setList("2",beanList);

    }

    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.under_examination_activity;
        Intent intent =getIntent();
        if (intent!=null){
            // Read here so that mId is ready when init requests the questions.
            mId = intent.getIntExtra("id",0);
        }
    }

    @Override
    protected void titleBackClick() {
        new CommonDialog(this, "是否放弃考试？", "放弃即取消本次考试！", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                // Posts an abandoningExams event before closing; cancelling the dialog keeps the
                // quiz open.
                MyEvent myEvent = new MyEvent("abandoningExams");
                EventBus.getDefault().post(myEvent);
                finish();
            }
        }).show();
    }

    /**
     * Serves the prebuilt fragments and is attached only after fragmentList has been filled.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return CollectionUtil.size(fragmentList);
        }
    }

}
