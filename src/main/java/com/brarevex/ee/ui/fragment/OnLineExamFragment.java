/*
 * Shows one exam question inside a host OnLineStudyExaminationActivity and records the learner's
 * answer on the FindExamQuizRecord.ObjectBean passed in. getInstance stores the page index in the
 * arguments and init reads it back. setData then binds a question: it picks the choice list or the
 * true/false images by whether subjectType contains 单 or 多, restores saved picks and wires the
 * click handlers. Each handler writes the answer fields of that same item, calls notifyList on the
 * host and calls showParse, which shows graded results and the explanation only in mode "2" once
 * an answer exists. On the last page the submit card opens a confirm dialog whose callback calls
 * commitExam on the host.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.ui.activity.OnLineStudyExaminationActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.Objects;

/**
 * 考试
 */
public class OnLineExamFragment extends BaseFragment {

    /**
     * Divider under option A, made visible together with tv_answer1 in setData. Each of the other
     * lineN views follows its own option the same way, and line3 to line5 are also hidden when
     * their option text is empty.
     */
    @ViewInject(id = R.id.line1)
    private View line1;
    @ViewInject(id = R.id.line2)
    private View line2;
    @ViewInject(id = R.id.line3)
    private View line3;
    @ViewInject(id = R.id.line4)
    private View line4;
    @ViewInject(id = R.id.line5)
    private View line5;

    // 题目类型
    @ViewInject(id = R.id.tv_sub_title1)
    private TextView tv_sub_title1;
    // 题目
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;

    // 选择布局
    @ViewInject(id = R.id.ll_choose_layout)
    private LinearLayout ll_choose_layout;

    // 判断布局
    @ViewInject(id = R.id.fl_judgement_layout)
    private FrameLayout fl_judgement_layout;

    // 解析布局
    @ViewInject(id = R.id.ll_parse_layout)
    private LinearLayout ll_parse_layout;

    // 选项A
    @ViewInject(id = R.id.tv_answer1)
    private TextView tv_answer1;

    // 选项B
    @ViewInject(id = R.id.tv_answer2)
    private TextView tv_answer2;

    // 选项C
    @ViewInject(id = R.id.tv_answer3)
    private TextView tv_answer3;

    // 选项D
    @ViewInject(id = R.id.tv_answer4)
    private TextView tv_answer4;

    // 选项E
    @ViewInject(id = R.id.tv_answer5)
    private TextView tv_answer5;

    // 判断
    @ViewInject(id = R.id.iv_ok)
    private ImageView iv_ok;

    // 判断
    @ViewInject(id = R.id.iv_error)
    private ImageView iv_error;

    // 答题结果
    @ViewInject(id = R.id.tv_result)
    private TextView tv_result;
    // 答案解析
    @ViewInject(id = R.id.tv_parse_content)
    private TextView tv_parse_content;

    // 左右切换提示
    @ViewInject(id = R.id.tv_left_and_right_change)
    private TextView tv_left_and_right_change;
    // 考试确定按钮
    @ViewInject(id = R.id.card_sure)
    private CardView card_sure;
    // 考试交卷按钮
    @ViewInject(id = R.id.card_commit)
    private CardView card_commit;


    /**
     * Zero-based page position of this fragment, read from the "index" argument in init. setData
     * compares it with position minus one to decide whether this is the last page. It stays 0 when
     * no arguments were set.
     */
    private int index;

    public static final String TAG = "ExamFragment";

    /**
     * Puts the page index into the argument Bundle under the key "index", which init reads back.
     * Building the fragment with the plain constructor leaves index at 0.
     */
    public static OnLineExamFragment getInstance(int index) {
        OnLineExamFragment ExamFragment = new OnLineExamFragment();
        Bundle bundle  = new Bundle();
        bundle.putInt("index", index);
        ExamFragment.setArguments(bundle);
        return ExamFragment;
    }

    @Override
    public void init() {
        // getArguments returns null when setArguments was never called; index then keeps its
        // default 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
        }
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.exam_fragment;
    }

    /**
     * Binds one question to the views, so it has to be called once the injected view fields exist,
     * because every one of them is dereferenced. A null item returns at once and leaves the
     * previous content on screen. The whole body sits in a try block, so any exception is printed
     * and the remaining binding steps are skipped.
     */
    public void setData(int position, FindExamQuizRecord.ObjectBean item) {
        if (item == null) return;
        try {
            boolean isSingleChoice = false;
            boolean isMultipleChoice = false;
            // 题目类型
            String subjectType = item.subjectType;

            // Example: subjectType "单选" with titleScore "2" gives "单选（2分/每题）". When the score text
            // counts as empty, only "单选" shows, and an empty type gives "无" in both branches.
            if (TextUtils.isEmpty(StringUtil.empty(item.titleScore))) {
                tv_sub_title1.setText(!TextUtils.isEmpty(subjectType) ? subjectType : "无");
            } else {
                // 题目类型（分值）
                tv_sub_title1.setText(!TextUtils.isEmpty(subjectType) ? (subjectType + "（" + item.titleScore + "分/每题）") : "无");
            }

            // 题目
            String title = item.title;
            tv_content.setText(!TextUtils.isEmpty(title) ? title : "无");
            // 单选
            if (!TextUtils.isEmpty(subjectType) && subjectType.contains("单")) {
                isSingleChoice = true;
            }
            // 多选
            if (!TextUtils.isEmpty(subjectType) && subjectType.contains("多")) {
                isMultipleChoice = true;
            }

            // A type text containing both characters sets both flags. The list shows for either
            // kind of choice question, and neither flag means a true/false question.
            if (isSingleChoice || isMultipleChoice) {
                ll_choose_layout.setVisibility(View.VISIBLE);
            } else {
                ll_choose_layout.setVisibility(View.GONE);
            }

            // The confirm card is hidden on every bind; submitMultiAnswer also hides it after
            // storing an answer.
            card_sure.setVisibility(View.GONE);

            // A
            String optionA = item.optionA;
            if (!TextUtils.isEmpty(optionA)) {
                tv_answer1.setText("A、" +optionA);
                tv_answer1.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                // Copies the flag into a final local because isMultipleChoice is assigned after
                // its declaration, so the lambda cannot capture it directly. Every listener here
                // passes mode "1", so the mode "2" lock checks in the handlers do not apply to
                // clicks wired by setData.
                final boolean finalIsMulti = isMultipleChoice;
                tv_answer1.setOnClickListener(v -> onOptionAClick(finalIsMulti, "1",item,v));
            }

            // B
            String optionB = item.optionB;
            if (!TextUtils.isEmpty(optionB)) {
                tv_answer2.setText("B、" +optionB);
                tv_answer2.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                final boolean finalIsMulti = isMultipleChoice;
                tv_answer2.setOnClickListener(v -> onOptionBClick(finalIsMulti, "1",item,v));
            }

            // C
            String optionC = item.optionC;
            if (!TextUtils.isEmpty(optionC)) {
                tv_answer3.setText("C、" +optionC);
                tv_answer3.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                final boolean finalIsMulti = isMultipleChoice;
                tv_answer3.setOnClickListener(v -> onOptionCClick(finalIsMulti, "1",item,v));
            } else {
                // C, D and E are hidden along with their dividers when their text is empty, so
                // empty D and E leave those rows out.
                tv_answer3.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
            }

            // D
            String optionD = item.optionD;
            if (!TextUtils.isEmpty(optionD)) {
                tv_answer4.setText("D、" +optionD);
                tv_answer4.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                final boolean finalIsMulti = isMultipleChoice;
                tv_answer4.setOnClickListener(v -> onOptionDClick(finalIsMulti, "1",item,v));
            } else {
                tv_answer4.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
            }

            // E
            String optionE = StringUtil.empty(item.optionE);
            if (!TextUtils.isEmpty(optionE)) {
                tv_answer5.setText("E、" +optionE);
                tv_answer5.setVisibility(View.VISIBLE);
                line5.setVisibility(View.VISIBLE);
                final boolean finalIsMulti = isMultipleChoice;
                tv_answer5.setOnClickListener(v -> onOptionEClick(finalIsMulti, "1",item,v));
            } else {
                tv_answer5.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
            }

            if (isMultipleChoice) {
                // Multi-choice picks are restored from the comma-joined letters in
                // chooseAnswerMulti1 by substring tests. For example, "A,C" selects the first and
                // third options, and a null or empty string clears all five.
                if (!TextUtils.isEmpty(item.chooseAnswerMulti1) && item.chooseAnswerMulti1.contains("A")) {
                    tv_answer1.setSelected(true);
                } else {
                    tv_answer1.setSelected(false);
                }
                if (!TextUtils.isEmpty(item.chooseAnswerMulti1) && item.chooseAnswerMulti1.contains("B")) {
                    tv_answer2.setSelected(true);
                } else {
                    tv_answer2.setSelected(false);
                }
                if (!TextUtils.isEmpty(item.chooseAnswerMulti1) && item.chooseAnswerMulti1.contains("C")) {
                    tv_answer3.setSelected(true);
                } else {
                    tv_answer3.setSelected(false);
                }
                if (!TextUtils.isEmpty(item.chooseAnswerMulti1) && item.chooseAnswerMulti1.contains("D")) {
                    tv_answer4.setSelected(true);
                } else {
                    tv_answer4.setSelected(false);
                }
                tv_answer5.setSelected(!TextUtils.isEmpty(item.chooseAnswerMulti1) && item.chooseAnswerMulti1.contains("E"));
            } else {
                // Otherwise chooseAnswer1 holds the picked index, 0 for A up to 4 for E. The value
                // -1, which the handlers treat as unanswered, selects none. True/false questions
                // also go through this branch.
                tv_answer1.setSelected(item.chooseAnswer1 == 0);
                tv_answer2.setSelected(item.chooseAnswer1 == 1);
                tv_answer3.setSelected(item.chooseAnswer1 == 2);
                tv_answer4.setSelected(item.chooseAnswer1 == 3);
                tv_answer5.setSelected(item.chooseAnswer1 == 4);
            }

            // 判断题
            if (!isSingleChoice && !isMultipleChoice) {
                // With neither 单 nor 多 in the type, the two image buttons replace the option list.
                fl_judgement_layout.setVisibility(View.VISIBLE);
            } else {
                fl_judgement_layout.setVisibility(View.GONE);
            }
            // Both image listeners are attached for every question type; only the visibility of
            // the judgement layout decides whether they can be tapped.
            iv_ok.setOnClickListener(v -> onJudgeOkClick("1", item,v));

            iv_error.setOnClickListener(v -> onJudgeErrorClick("1",item,v));

            int selectAnswer1 = item.selectAnswer1;
            // selectAnswer1 is 0 for the iv_ok image and 1 for iv_error; -1 selects neither.
            iv_ok.setSelected(selectAnswer1 == 0);
            iv_error.setSelected(selectAnswer1 == 1);

            // With mode "1", showParse hides the explanation panel, so binding never leaves a
            // result panel showing.
            showParse("1", item);



            // Example: index 9 with position 10 counts as the last page, so the swipe hint is
            // hidden and the submit card is shown. Every other index does the reverse.
            if (this.index == (position -1)) {
                if (tv_left_and_right_change.getVisibility() != View.GONE) {
                    tv_left_and_right_change.setVisibility(View.GONE);
                }

                if (card_commit.getVisibility() != View.VISIBLE) {
                    card_commit.setVisibility(View.VISIBLE);
                }
            } else {
                if (tv_left_and_right_change.getVisibility() != View.VISIBLE) {
                    tv_left_and_right_change.setVisibility(View.VISIBLE);
                }

                if (card_commit.getVisibility() != View.GONE) {
                    card_commit.setVisibility(View.GONE);
                }
            }


            // 多选提交
            card_sure.setOnClickListener(v -> submitMultiAnswer(item, "1",v));
            // 确认交卷
            card_commit.setOnClickListener(v -> showSubmitDialog(v));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tap on option E; the other four option handlers differ only in the index. For a
     * multi-choice question it toggles E through chooseMulti, unless mode "2" already has a stored
     * multi answer. For a single-choice question it selects only E, stores 4 in chooseAnswer1 and
     * refreshes the result. In mode "2" an existing answer other than -1 only brings up a toast.
     */
    private void onOptionEClick(boolean finalIsMulti, String mode, FindExamQuizRecord.ObjectBean item, View v) {
        if (finalIsMulti) {
            // 多选
            if ("2".equals(mode) && !TextUtils.isEmpty(item.chooseAnswerMulti1)) {
                DebugUtil.toast("模拟考试不能修改答案！");
            } else {
                chooseMulti(4, mode, item);
            }
        } else {
            // 单选
            if ("2".equals(mode) && item.chooseAnswer1 != -1) {
                DebugUtil.toast("模拟考试不能修改答案！");
            }else {
                choose(4);
                item.chooseAnswer1 = 4;
                showParse(mode, item);
            }
        }
    }

    /**
     * Stores 0 in selectAnswer1 for the iv_ok image and updates the images through select. In mode
     * "2" an answer already stored (not -1) blocks the change with a toast; otherwise the result
     * is refreshed.
     */
    private void onJudgeOkClick(String mode, FindExamQuizRecord.ObjectBean item, View v) {
        if ("2".equals(mode) && item.selectAnswer1 != -1) {
            DebugUtil.toast("模拟考试不能修改答案！");
        } else {
            select(0);
            item.selectAnswer1 = 0;
            showParse(mode, item);
        }
    }

    /**
     * Same as onJudgeOkClick but stores 1, which showParse grades against the text 错误.
     */
    private void onJudgeErrorClick(String mode, FindExamQuizRecord.ObjectBean item, View v) {
        if ("2".equals(mode) && item.selectAnswer1 != -1) {
            DebugUtil.toast("模拟考试不能修改答案！");
        } else {
            select(1);
            item.selectAnswer1 = 1;
            showParse(mode, item);
        }
    }

    /**
     * Passes the title, message and two button labels to CommonDialog, with submitExam as the
     * callback. Submitting itself is left to commitExam on the host activity.
     */
    private void showSubmitDialog(View v) {
        new CommonDialog(getActivity(),
                "是否提交答题卡？",
                "提交即结束答题！",
                "确认", "取消",
                () -> submitExam()).show();
    }

    /**
     * Confirms a multi-choice answer from the current selection states of the views rather than
     * from item. It refuses whenever chooseAnswerMulti1 is already non-empty, in any mode.
     * Example: A and C selected build "A,C", which is stored and graded; with nothing selected a
     * toast appears and item is left unchanged.
     */
    private void submitMultiAnswer(FindExamQuizRecord.ObjectBean item, String mode, View v) {
        // 分析是否做过题
        if (!TextUtils.isEmpty(item.chooseAnswerMulti1)) {
            DebugUtil.toast("模拟考试不能修改答案！");
            return;
        }

        // Builds in letter order from A to E, the same comma-joined form showParse splits.
        StringBuffer stringBuffer = new StringBuffer();
        if (tv_answer1.isSelected()) {
            stringBuffer.append("A").append(",");
        }
        if (tv_answer2.isSelected()) {
            stringBuffer.append("B").append(",");
        }
        if (tv_answer3.isSelected()) {
            stringBuffer.append("C").append(",");
        }
        if (tv_answer4.isSelected()) {
            stringBuffer.append("D").append(",");
        }
        if (tv_answer5.isSelected()) {
            stringBuffer.append("E").append(",");
        }
        if (stringBuffer.length() > 0){
            // Drops the trailing comma, turning "A,C," into "A,C" before it is stored.
            stringBuffer.delete(stringBuffer.length() -1,stringBuffer.length());
            item.chooseAnswerMulti1 = stringBuffer.toString();
            showParse(mode ,item);
            card_sure.setVisibility(View.GONE);
        }
        else {
            DebugUtil.toast("至少选择一项");
        }
    }

    /**
     * Same as onOptionEClick, for option D with index 3.
     */
    private void onOptionDClick(boolean finalIsMulti, String mode, FindExamQuizRecord.ObjectBean item, View v) {
        if (finalIsMulti) {
            // 多选
            if ("2".equals(mode) && !TextUtils.isEmpty(item.chooseAnswerMulti1)) {
                DebugUtil.toast("模拟考试不能修改答案！");
            } else {
                chooseMulti(3, mode, item);
            }
        } else {
            // 单选
            if ("2".equals(mode) && item.chooseAnswer1 != -1) {
                DebugUtil.toast("模拟考试不能修改答案！");
            } else {
                choose(3);
                item.chooseAnswer1 = 3;
                showParse(mode, item);
            }
        }
    }

    /**
     * Same as onOptionEClick, for option C with index 2.
     */
    private void onOptionCClick(boolean finalIsMulti, String mode, FindExamQuizRecord.ObjectBean item, View v) {
        if (finalIsMulti) {
            // 多选
            if ("2".equals(mode) && !TextUtils.isEmpty(item.chooseAnswerMulti1)) {
                DebugUtil.toast("模拟考试不能修改答案！");
            } else {
                chooseMulti(2, mode, item);
            }
        } else {
            // 单选
            if ("2".equals(mode) && item.chooseAnswer1 != -1) {
                DebugUtil.toast("模拟考试不能修改答案！");
            } else {
                choose(2);
                item.chooseAnswer1 = 2;
                showParse(mode, item);
            }
        }
    }

    /**
     * Same as onOptionEClick, for option B with index 1.
     */
    private void onOptionBClick(boolean finalIsMulti, String mode, FindExamQuizRecord.ObjectBean item, View v) {
        if (finalIsMulti) {
            // 多选
            if ("2".equals(mode) && !TextUtils.isEmpty(item.chooseAnswerMulti1)) {
                DebugUtil.toast("模拟考试不能修改答案！");
            } else {
                chooseMulti(1, mode, item);
            }
        } else {
            // 单选
            if ("2".equals(mode) && item.chooseAnswer1 != -1) {
                DebugUtil.toast("模拟考试不能修改答案！");
            } else {
                choose(1);
                item.chooseAnswer1 = 1;
                showParse(mode, item);
            }
        }
    }

    /**
     * Same as onOptionEClick, for option A with index 0, which showParse compares with "A" for
     * single-choice questions.
     */
    private void onOptionAClick(boolean finalIsMulti, String mode, FindExamQuizRecord.ObjectBean item, View v) {
        if (finalIsMulti) {
            // 多选
            if ("2".equals(mode) && !TextUtils.isEmpty(item.chooseAnswerMulti1)) {
                DebugUtil.toast("模拟考试不能修改答案！");
            } else {
                chooseMulti(0, mode, item);
            }
        } else {
            // 单选
            if ("2".equals(mode) && item.chooseAnswer1 != -1) {
                DebugUtil.toast("模拟考试不能修改答案！");
            } else {
                choose(0);
                item.chooseAnswer1 = 0;
                showParse(mode, item);
            }
        }
    }

    /**
     * Counterpart of choose for true/false questions: 0 highlights iv_ok, 1 highlights iv_error,
     * and any other value clears both. The host is then notified.
     */
    private void select(int option) {
        iv_ok.setSelected(option == 0);
        iv_error.setSelected(option == 1);
        notifyList();
    }

    /**
     * For option from 0 to 4 exactly one of A to E stays selected; any other value clears all five.
     */
    private void choose(int option) {
        tv_answer1.setSelected(option == 0);
        tv_answer2.setSelected(option == 1);
        tv_answer3.setSelected(option == 2);
        tv_answer4.setSelected(option == 3);
        tv_answer5.setSelected(option == 4);
        notifyList();
    }

    /**
     * Toggles only the tapped option, 0 for A up to 4 for E, and leaves the other selections as
     * they are. An index outside 0 to 4 toggles nothing but still notifies the host.
     */
    private void chooseMulti(int option, String mode, FindExamQuizRecord.ObjectBean item) {
        if (option == 0) {
            tv_answer1.setSelected(!tv_answer1.isSelected());
        } else if (option == 1) {
            tv_answer2.setSelected(!tv_answer2.isSelected());
        } else if (option == 2) {
            tv_answer3.setSelected(!tv_answer3.isSelected());
        } else if (option == 3) {
            tv_answer4.setSelected(!tv_answer4.isSelected());
        } else if (option == 4) {
            tv_answer5.setSelected(!tv_answer5.isSelected());
        }

        // Outside mode "2" the stored answer follows every toggle: the five states are read in
        // letter order and joined. For example, B and D selected give "B,D", and clearing all
        // gives an empty string. In mode "2" item is not written here; only submitMultiAnswer
        // stores the answer.
        if (!"2".equals(mode)) {
            StringBuffer stringBuffer = new StringBuffer();
            if (tv_answer1.isSelected()) {
                stringBuffer.append("A").append(",");
            }
            if (tv_answer2.isSelected()) {
                stringBuffer.append("B").append(",");
            }
            if (tv_answer3.isSelected()) {
                stringBuffer.append("C").append(",");
            }
            if (tv_answer4.isSelected()) {
                stringBuffer.append("D").append(",");
            }
            if (tv_answer5.isSelected()) {
                stringBuffer.append("E").append(",");
            }

            if (stringBuffer.length() > 0){
                stringBuffer.delete(stringBuffer.length() -1,stringBuffer.length());
            }
            item.chooseAnswerMulti1 = stringBuffer.toString();
        }
        notifyList();
    }

    /**
     * The host must be an OnLineStudyExaminationActivity. Objects.requireNonNull throws
     * NullPointerException when the fragment has no activity, and a host of another type fails the
     * cast.
     */
    private void notifyList() {
        FragmentActivity activity = getActivity();
        ((OnLineStudyExaminationActivity) Objects.requireNonNull(activity)).notifyList();
    }

    /**
     * 提交考试结果
     */
    private void submitExam() {
        ((OnLineStudyExaminationActivity) getActivity()).commitExam();
    }

    /**
     * Grades the stored answer and fills in the result and the explanation. The panel shows only
     * in mode "2", and only once chooseAnswer1 or selectAnswer1 is not -1 or chooseAnswerMulti1 is
     * non-empty; every other call hides it. Single choice is tested before multiple choice, so a
     * type containing both characters is graded as single choice, and a type with neither is
     * graded as true/false.
     */
    private void showParse(String mode, FindExamQuizRecord.ObjectBean item) {
        boolean isSingleChoice = false;
        boolean isMultipleChoice = false;
        String subjectType = item.subjectType;
        if (!TextUtils.isEmpty(subjectType) && subjectType.contains("单")) {
            isSingleChoice = true;
        }
        int chooseAnswer1 = item.chooseAnswer1;
        if (!TextUtils.isEmpty(subjectType) && subjectType.contains("多")) {
            isMultipleChoice = true;
        }
        String chooseAnswerMulti1 = item.chooseAnswerMulti1;
        int selectAnswer1 = item.selectAnswer1;

        boolean isDo = false;
        if ("2".equals(mode)) {
            // 模拟考试模式
            if (chooseAnswer1 != -1 || (!TextUtils.isEmpty(chooseAnswerMulti1)) || selectAnswer1 != -1) {
                isDo = true;
            }
        }


        if (isDo) {
            ll_parse_layout.setVisibility(View.VISIBLE);
            if (isSingleChoice) {
                // Indexes 0, 1 and 2 are compared with the letters A, B and C. A match shows 回答正确
                // in cl_1692DB; a mismatch names standardAnswer in cl_red.
                if (chooseAnswer1 == 0) {
                    // 选择A
                    if ("A".equals(item.standardAnswer)) {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    } else {
                        tv_result.setText("回答错误，正确答案 "+ item.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    }
                } else if (chooseAnswer1 == 1) {
                    // 选择B
                    if ("B".equals(item.standardAnswer)) {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    } else {
                        tv_result.setText("回答错误，正确答案 "+ item.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    }
                } else if (chooseAnswer1 == 2) {
                    // 选择C
                    if ("C".equals(item.standardAnswer)) {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    } else {
                        tv_result.setText("回答错误，正确答案 "+ item.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    }
                } else {
                    // 选择D
                    if ((chooseAnswer1 == 4 ? "E" : "D").equals(item.standardAnswer)) {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    } else {
                        tv_result.setText("回答错误，正确答案 "+ item.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    }
                }
            } else if (isMultipleChoice) {
                // Every chosen letter must appear in the comma list of standardAnswer. The first
                // letter that does not appear marks the answer wrong and ends the scan.
                boolean hasError = false;
                String[] chosenAnswers = chooseAnswerMulti1.split(",");
                String[] standardAnswers = item.standardAnswer.split(",");
                for (int i = 0; i < chosenAnswers.length; i++) {
                    boolean contains = false;
                    for (int j = 0; j < standardAnswers.length; j++) {
                        if (TextUtils.equals(chosenAnswers[i], standardAnswers[j])) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        hasError = true;
                        break;
                    }
                }
                // 选择多项
                if (hasError) {
                    tv_result.setText("回答错误，正确答案 "+ item.standardAnswer);
                    tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                } else {
                    // With no wrong letter, equal counts mean fully correct and any other count
                    // gets the partly-right text in cl_orange. Example with standard "A,C,D":
                    // chosen "A,C" gives 回答不全对, chosen "A,B" gives 回答错误 because B is absent, and
                    // chosen "A,C,D" gives 回答正确.
                    if (chosenAnswers.length == standardAnswers.length) {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    } else {
                        tv_result.setText("回答不全对，正确答案 "+ item.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_orange));
                    }
                }
            } else {
                // 判断题
                if (selectAnswer1 == 0) {
                    // For true/false, selectAnswer1 0 is correct only when standardAnswer is 正确,
                    // and 1 only when it is 错误. With any other value tv_result keeps its earlier
                    // text.
                    if ("正确".equals(item.standardAnswer)) {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    } else {
                        tv_result.setText("回答错误，正确答案 "+ item.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    }
                } else if (selectAnswer1 == 1) {
                    if ("错误".equals(item.standardAnswer)) {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    } else {
                        tv_result.setText("回答错误，正确答案 "+ item.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    }
                }
            }

            // 答案解析
            String answerExplain = item.answerExplain;
            // An empty or null answerExplain shows 暂无答案解析 instead.
            if (!TextUtils.isEmpty(answerExplain)) {
                tv_parse_content.setText(answerExplain);
            } else {
                tv_parse_content.setText("暂无答案解析");
            }
        } else {
            ll_parse_layout.setVisibility(View.GONE);
        }
    }

}
