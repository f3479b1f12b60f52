/*
 * Shows one exam question and records the user's answer on the question bean it is given. setData
 * reads the bean's subject type to choose between the option list (types containing 单 or 多) and
 * the true/false pair (all others). It then restores the saved selection and attaches click
 * handlers that capture that bean. Each click writes the answer back into the bean, asks the host
 * UnderExaminationActivity to refresh through notifyList, and calls showParse, which in type "2"
 * grades the answer against standardAnswer and reveals the explanation. The host activity is cast
 * to UnderExaminationActivity to read type and to call notifyList and commitExam.
 */
package com.brarevex.ee.ui.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.ui.activity.UnderExaminationActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class ExamFragment extends BaseFragment {

    public static final String TAG = "ExamFragment";
    /**
     * Each view field carries the layout id it stands for; tv_answer1 to tv_answer5 are the A to E
     * rows, and line1 to line5 are the divider paired with each row.
     */
    @ViewInject(id = R.id.tv_sub_title1)
    private TextView tv_sub_title1;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;
    /**
     * Position of this question, read from the arguments in init; setData compares it with its own
     * argument to decide whether the commit card shows.
     */
    private int index;
    @ViewInject(id = R.id.tv_answer1)
    private TextView tv_answer1;
    @ViewInject(id = R.id.line1)
    private View line1;
    @ViewInject(id = R.id.tv_answer2)
    private TextView tv_answer2;
    @ViewInject(id = R.id.tv_answer3)
    private TextView tv_answer3;
    @ViewInject(id = R.id.line2)
    private View line2;
    @ViewInject(id = R.id.line3)
    private View line3;
    @ViewInject(id = R.id.line4)
    private View line4;
    @ViewInject(id = R.id.line5)
    private View line5;
    @ViewInject(id = R.id.tv_answer4)
    private TextView tv_answer4;
    @ViewInject(id = R.id.tv_answer5)
    private TextView tv_answer5;
    @ViewInject(id = R.id.card_sure)
    private CardView card_sure;
    @ViewInject(id = R.id.tv_result)
    private TextView tv_result;
    @ViewInject(id = R.id.tv_parse_content)
    private TextView tv_parse_content;
    @ViewInject(id = R.id.tv_left_and_right_change)
    private TextView tv_left_and_right_change;
    @ViewInject(id = R.id.card_commit)
    private CardView card_commit;
    @ViewInject(id = R.id.iv_ok)
    private ImageView iv_ok;
    @ViewInject(id = R.id.iv_error)
    private ImageView iv_error;
    @ViewInject(id = R.id.fl_judgement_layout)
    private FrameLayout fl_judgement_layout;
    @ViewInject(id = R.id.ll_choose_layout)
    private LinearLayout ll_choose_layout;
    @ViewInject(id = R.id.ll_parse_layout)
    private LinearLayout ll_parse_layout;

    /**
     * The index goes into the arguments bundle rather than only a field, so init can read it back
     * when the framework recreates the fragment.
     */
    public static ExamFragment getInstance(int index) {
        ExamFragment fragment = new ExamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // Without arguments index keeps its default 0, and getInt also yields 0 when the key is
        // missing.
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
     * Can be called again for another bean: each call replaces every click listener, so later
     * clicks act on the most recent bean. A null bean leaves all views as they were.
     */
    public void setData(int index, FindExamQuizRecord.ObjectBean objectBean) {
        if (objectBean == null) {
            return;
        }
        // Any exception inside is only printed, so a failure at one step leaves the later views
        // and listeners unchanged.
        try {
            String subjectType = objectBean.subjectType;
            // For example, subjectType "单选题" with titleScore 2 gives "单选题（2分/每题）"; an empty type
            // shows "无" and drops the score.
            tv_sub_title1.setText(!TextUtils.isEmpty(subjectType) ? subjectType + "（" + objectBean.titleScore + "分/每题）" : "无");
            String title = objectBean.title;
            tv_content.setText(!TextUtils.isEmpty(title) ? title : "无");
            // The question kind is found by substring: a type containing 单 is single choice, one
            // containing 多 is multiple choice, and anything else, including empty, falls to the
            // true/false layout.
            boolean isSingle = !TextUtils.isEmpty(subjectType) && subjectType.contains("单");
            boolean isMulti = !TextUtils.isEmpty(subjectType) && subjectType.contains("多");

            // type is read from the host on every call; "2" is the mode the code's own comments
            // call the mock exam, where answers lock once given.
            String type = ((UnderExaminationActivity) getActivity()).type;

            ll_choose_layout.setVisibility((isSingle || isMulti) ? VISIBLE : GONE);
            //多选题、模拟考试且尚未提交答案时显示确认按钮
            boolean showSureBtn = isMulti && "2".equals(type) && TextUtils.isEmpty(objectBean.chooseAnswerMulti1);
            card_sure.setVisibility(showSureBtn ? VISIBLE : GONE);
            String optionA = objectBean.optionA;
            // Rows A and B are only ever made visible here, while C to E are also hidden when
            // their text is empty, so a two-option question shows only A and B.
            if (!TextUtils.isEmpty(optionA)) {
                tv_answer1.setText("A、" + optionA);
                tv_answer1.setVisibility(VISIBLE);
                line1.setVisibility(VISIBLE);
                // The lambda captures isMulti, type and objectBean as they are at this call, so
                // the handler needs no lookup when clicked.
                tv_answer1.setOnClickListener(v -> onOptionAClick(isMulti, type, objectBean, v));
            }
            String optionB = objectBean.optionB;
            if (!TextUtils.isEmpty(optionB)) {
                tv_answer2.setText("B、" + optionB);
                tv_answer2.setVisibility(VISIBLE);
                line2.setVisibility(VISIBLE);
                tv_answer2.setOnClickListener(v -> onOptionBClick(isMulti, type, objectBean, v));
            }
            String optionC = objectBean.optionC;
            if (!TextUtils.isEmpty(optionC)) {
                tv_answer3.setText("C、" + optionC);
                tv_answer3.setVisibility(VISIBLE);
                line3.setVisibility(VISIBLE);
                tv_answer3.setOnClickListener(v -> onOptionCClick(isMulti, type, objectBean, v));
            } else {
                tv_answer3.setVisibility(GONE);
                line3.setVisibility(GONE);
            }
            String optionD = objectBean.optionD;
            if (!TextUtils.isEmpty(optionD)) {
                tv_answer4.setText("D、" + optionD);
                tv_answer4.setVisibility(VISIBLE);
                line4.setVisibility(VISIBLE);
                tv_answer4.setOnClickListener(v -> onOptionDClick(isMulti, type, objectBean, v));
            } else {
                tv_answer4.setVisibility(GONE);
                line4.setVisibility(GONE);
            }
            String optionE = StringUtil.empty(objectBean.optionE);
            if (!TextUtils.isEmpty(optionE)) {
                tv_answer5.setText("E、" + optionE);
                tv_answer5.setVisibility(VISIBLE);
                line5.setVisibility(VISIBLE);
                tv_answer5.setOnClickListener(v -> onOptionEClick(isMulti, type, objectBean, v));
            } else {
                tv_answer5.setVisibility(GONE);
                line5.setVisibility(GONE);
            }

            // Multi answers are stored as a letter string such as "A,C"; each row is selected when
            // its letter appears in it, and an empty or null string clears all five rows.
            if (isMulti) {
                if (!TextUtils.isEmpty(objectBean.chooseAnswerMulti1) && objectBean.chooseAnswerMulti1.contains("A")) {
                    tv_answer1.setSelected(true);
                } else {
                    tv_answer1.setSelected(false);
                }
                if (!TextUtils.isEmpty(objectBean.chooseAnswerMulti1) && objectBean.chooseAnswerMulti1.contains("B")) {
                    tv_answer2.setSelected(true);
                } else {
                    tv_answer2.setSelected(false);
                }
                if (!TextUtils.isEmpty(objectBean.chooseAnswerMulti1) && objectBean.chooseAnswerMulti1.contains("C")) {
                    tv_answer3.setSelected(true);
                } else {
                    tv_answer3.setSelected(false);
                }
                if (!TextUtils.isEmpty(objectBean.chooseAnswerMulti1) && objectBean.chooseAnswerMulti1.contains("D")) {
                    tv_answer4.setSelected(true);
                } else {
                    tv_answer4.setSelected(false);
                }
                tv_answer5.setSelected(!TextUtils.isEmpty(objectBean.chooseAnswerMulti1) && objectBean.chooseAnswerMulti1.contains("E"));
            } else {
                // chooseAnswer1 holds the option index, 0 for A through 4 for E, so -1 leaves
                // every row unselected.
                tv_answer1.setSelected(objectBean.chooseAnswer1 == 0);
                tv_answer2.setSelected(objectBean.chooseAnswer1 == 1);
                tv_answer3.setSelected(objectBean.chooseAnswer1 == 2);
                tv_answer4.setSelected(objectBean.chooseAnswer1 == 3);
                tv_answer5.setSelected(objectBean.chooseAnswer1 == 4);
            }

            // The true/false pair is the complement of the option list, so exactly one of the two
            // layouts is visible.
            fl_judgement_layout.setVisibility((isSingle || isMulti) ? GONE : VISIBLE);
            iv_ok.setOnClickListener(v -> {
                onJudgeOkClick(type, objectBean, v);
            });
            iv_error.setOnClickListener(v -> {
                onJudgeErrorClick(type, objectBean, v);
            });
            // selectAnswer1 is 0 for the ok image and 1 for the error image; -1 leaves both
            // unselected.
            int selectAnswer1 = objectBean.selectAnswer1;
            iv_ok.setSelected(selectAnswer1 == 0);
            iv_error.setSelected(selectAnswer1 == 1);
            // Called here so a question that already has an answer in type "2" shows its verdict
            // again when revisited.
            showParse(type, objectBean);
            // The commit card replaces the left/right hint only when this fragment's index equals
            // the argument minus one; e.g. an argument of 10 shows the commit card only on the
            // fragment created with index 9.
            if (this.index == index - 1) {
                if (tv_left_and_right_change.getVisibility() != GONE)
                    tv_left_and_right_change.setVisibility(GONE);
                if (card_commit.getVisibility() != VISIBLE)
                    card_commit.setVisibility(VISIBLE);
            } else {
                if (tv_left_and_right_change.getVisibility() != VISIBLE)
                    tv_left_and_right_change.setVisibility(VISIBLE);
                if (card_commit.getVisibility() != GONE)
                    card_commit.setVisibility(GONE);
            }
            // This listener only matters when the confirm card was made visible above, which
            // happens for multi questions in type "2" with no stored answer.
            card_sure.setOnClickListener(v -> {
                submitMultiAnswer(objectBean, type, v);
            });
            card_commit.setOnClickListener(v -> {
                showCommitDialog(v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The five option handlers share one shape. In type "2" an existing answer blocks the click
     * with a toast. Otherwise multi questions toggle the row, and single questions select it
     * exclusively, store its index (0 here) and regrade.
     */
    private void onOptionAClick(boolean isMulti, String type, FindExamQuizRecord.ObjectBean objectBean, View v) {

        if (isMulti) {
            // In type "2" chooseAnswerMulti1 stays empty while rows are toggled, because
            // chooseMulti does not write it in that mode. Only submitMultiAnswer fills it, so
            // toggling stays open until the confirm card is pressed.
            if ("2".equals(type) && !TextUtils.isEmpty(objectBean.chooseAnswerMulti1)) {
                DebugUtil.toast("模拟考试不能修改答案！");
                return;
            }
            chooseMulti(0, type, objectBean);
        } else {
            if ("2".equals(type) && objectBean.chooseAnswer1 != -1) {
                DebugUtil.toast("模拟考试不能修改答案！");
                return;
            }
            // choose updates the rows first; showParse must follow the write to chooseAnswer1 so
            // it grades the new index.
            choose(0);
            objectBean.chooseAnswer1 = 0;
            showParse(type, objectBean);
        }
    }

    /**
     * Same as onOptionAClick, with index 1 for B.
     */
    private void onOptionBClick(boolean isMulti, String type, FindExamQuizRecord.ObjectBean objectBean, View v) {

        if (isMulti) {
            if ("2".equals(type) && !TextUtils.isEmpty(objectBean.chooseAnswerMulti1)) {
                DebugUtil.toast("模拟考试不能修改答案！");
                return;
            }
            chooseMulti(1, type, objectBean);
        } else {
            if ("2".equals(type) && objectBean.chooseAnswer1 != -1) {
                DebugUtil.toast("模拟考试不能修改答案！");
                return;
            }
            choose(1);
            objectBean.chooseAnswer1 = 1;
            showParse(type, objectBean);
        }
    }

    /**
     * Same as onOptionAClick, with index 2 for C.
     */
    private void onOptionCClick(boolean isMulti, String type, FindExamQuizRecord.ObjectBean objectBean, View v) {

        if (isMulti) {
            if ("2".equals(type) && !TextUtils.isEmpty(objectBean.chooseAnswerMulti1)) {
                DebugUtil.toast("模拟考试不能修改答案！");
                return;
            }
            chooseMulti(2, type, objectBean);
        } else {
            if ("2".equals(type) && objectBean.chooseAnswer1 != -1) {
                DebugUtil.toast("模拟考试不能修改答案！");
                return;
            }
            choose(2);
            objectBean.chooseAnswer1 = 2;
            showParse(type, objectBean);
        }
    }

    /**
     * Same as onOptionAClick, with index 3 for D.
     */
    private void onOptionDClick(boolean isMulti, String type, FindExamQuizRecord.ObjectBean objectBean, View v) {

        if (isMulti) {
            if ("2".equals(type) && !TextUtils.isEmpty(objectBean.chooseAnswerMulti1)) {
                DebugUtil.toast("模拟考试不能修改答案！");
                return;
            }
            chooseMulti(3, type, objectBean);
        } else {
            if ("2".equals(type) && objectBean.chooseAnswer1 != -1) {
                DebugUtil.toast("模拟考试不能修改答案！");
                return;
            }
            choose(3);
            objectBean.chooseAnswer1 = 3;
            showParse(type, objectBean);
        }
    }

    /**
     * Same as onOptionAClick, with index 4 for E.
     */
    private void onOptionEClick(boolean isMulti, String type, FindExamQuizRecord.ObjectBean objectBean, View v) {

        if (isMulti) {
            if ("2".equals(type) && !TextUtils.isEmpty(objectBean.chooseAnswerMulti1)) {
                DebugUtil.toast("模拟考试不能修改答案！");
                return;
            }
            chooseMulti(4, type, objectBean);
        } else {
            if ("2".equals(type) && objectBean.chooseAnswer1 != -1) {
                DebugUtil.toast("模拟考试不能修改答案！");
                return;
            }
            choose(4);
            objectBean.chooseAnswer1 = 4;
            showParse(type, objectBean);
        }
    }

    /**
     * Selects exactly the row at option and clears the rest; an index outside 0 to 4 clears all
     * five.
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
     * Flips only the clicked row, so earlier picks stay. Outside type "2" the bean's answer is
     * rebuilt from all five rows after each flip.
     */
    private void chooseMulti(int option, String type, FindExamQuizRecord.ObjectBean objectBean) {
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

        // 模拟考试的多选答案由确认按钮统一提交
        if (!"2".equals(type)) {
            // With A and C selected the buffer becomes "A,C,", and the trailing comma is cut to
            // give "A,C"; with no row selected the stored answer becomes the empty string.
            StringBuffer stringBuffer = new StringBuffer();
            if (tv_answer1.isSelected()) {
                stringBuffer.append("A");
                stringBuffer.append(",");
            }
            if (tv_answer2.isSelected()) {
                stringBuffer.append("B");
                stringBuffer.append(",");
            }
            if (tv_answer3.isSelected()) {
                stringBuffer.append("C");
                stringBuffer.append(",");
            }
            if (tv_answer4.isSelected()) {
                stringBuffer.append("D");
                stringBuffer.append(",");
            }
            if (tv_answer5.isSelected()) {
                stringBuffer.append("E");
                stringBuffer.append(",");
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            }

            objectBean.chooseAnswerMulti1 = stringBuffer.toString();
        }
        notifyList();
    }

    /**
     * submitExam is handed to the dialog as its action, so the host's commitExam is reached
     * through the dialog rather than directly from the card.
     */
    private void showCommitDialog(View v) {
        new CommonDialog(getActivity(), "是否提交答题卡？", "提交即结束答题！", "确认", "取消", this::submitExam).show();
    }

    private void submitExam() {
        ((UnderExaminationActivity) getActivity()).commitExam(false);
    }

    /**
     * Marks the error image; in type "2" any earlier answer on either image blocks the change.
     */
    private void onJudgeErrorClick(String type, FindExamQuizRecord.ObjectBean objectBean, View v) {
        if ("2".equals(type) && objectBean.selectAnswer1 != -1) {
            DebugUtil.toast("模拟考试不能修改答案！");
            return;
        }
        select(1);
        objectBean.selectAnswer1 = 1;
        showParse(type, objectBean);
    }

    /**
     * Marks the ok image, with the same type "2" lock as onJudgeErrorClick.
     */
    private void onJudgeOkClick(String type, FindExamQuizRecord.ObjectBean objectBean, View v) {
        if ("2".equals(type) && objectBean.selectAnswer1 != -1) {
            DebugUtil.toast("模拟考试不能修改答案！");
            return;
        }
        select(0);
        objectBean.selectAnswer1 = 0;
        showParse(type, objectBean);
    }

    /**
     * Keeps the two images mutually exclusive: 0 selects ok and 1 selects error.
     */
    private void select(int option) {
        iv_ok.setSelected(option == 0);
        iv_error.setSelected(option == 1);
        notifyList();
    }

    /**
     * Every answer change ends here, so the host can refresh its list from the updated bean.
     */
    private void notifyList() {
        ((UnderExaminationActivity) getActivity()).notifyList();
    }

    /**
     * Shows the verdict and explanation only in type "2", and only once some answer field is set;
     * in every other case the parse layout is hidden.
     */
    private void showParse(String type, FindExamQuizRecord.ObjectBean objectBean) {
        boolean isSingle = !TextUtils.isEmpty(objectBean.subjectType) && objectBean.subjectType.contains("单");
        int chooseAnswer1 = objectBean.chooseAnswer1;
        boolean isMulti = !TextUtils.isEmpty(objectBean.subjectType) && objectBean.subjectType.contains("多");
        String chooseAnswerMulti1 = objectBean.chooseAnswerMulti1;
        int selectAnswer1 = objectBean.selectAnswer1;
        if ("2".equals(type) && (chooseAnswer1 != -1 || !TextUtils.isEmpty(chooseAnswerMulti1) || selectAnswer1 != -1)) {
            ll_parse_layout.setVisibility(VISIBLE);
            // Single answers map the index to a letter: 0 to 2 are A to C, and any other index
            // compares as E when it is 4 and as D otherwise. For example, index 4 with
            // standardAnswer "E" shows "回答正确" in blue.
            if (isSingle) {
                if (chooseAnswer1 == 0) {
                    if (!"A".equals(objectBean.standardAnswer)) {
                        tv_result.setText("回答错误，正确答案 " + objectBean.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    } else {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    }
                } else if (chooseAnswer1 == 1) {
                    if (!"B".equals(objectBean.standardAnswer)) {
                        tv_result.setText("回答错误，正确答案 " + objectBean.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    } else {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    }
                } else if (chooseAnswer1 == 2) {
                    if (!"C".equals(objectBean.standardAnswer)) {
                        tv_result.setText("回答错误，正确答案 " + objectBean.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    } else {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    }
                } else {
                    if (!(chooseAnswer1 == 4 ? "E" : "D").equals(objectBean.standardAnswer)) {
                        tv_result.setText("回答错误，正确答案 " + objectBean.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    } else {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    }
                }
            } else if (isMulti) {
                // Multi grading: any chosen letter absent from the key marks the answer wrong.
                // Otherwise a match of equal length is correct, and fewer letters reads as partly
                // correct in orange.
                String[] select = chooseAnswerMulti1.split(",");
                String[] standard = objectBean.standardAnswer.split(",");
                boolean errorSelect = false;

                // Empty pieces of the key are dropped, so "A,,C" becomes "A,C" both for comparison
                // and for the text shown.
                StringBuffer normal = new StringBuffer();
                for (int i = 0; i < standard.length; i++) {
                    if (!TextUtils.isEmpty(standard[i])) {
                        normal.append(standard[i]);
                        normal.append(",");
                    }
                }
                normal.delete(normal.length() - 1, normal.length());
                String normalText = normal.toString();

                String[] normalArray = normalText.split(",");
                for (int i = 0; i < select.length; i++) {
                    boolean isFind = false;
                    for (int j = 0; j < normalArray.length; j++) {
                        if (TextUtils.equals(select[i], normalArray[j])) {
                            isFind = true;
                            break;
                        }
                    }
                    if (!isFind) {
                        errorSelect = true;
                        break;
                    }
                }

                if (errorSelect) {
                    tv_result.setText("回答错误，正确答案 " + normalText);
                    tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                } else if (select.length == normalArray.length) {
                    tv_result.setText("回答正确");
                    tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                } else {
                    tv_result.setText("回答不全对，正确答案 " + normalText);
                    tv_result.setTextColor(getResources().getColor(R.color.cl_orange));
                }
            } else {
                // True/false: selectAnswer1 0 is checked against the key 正确 and 1 against 错误; any
                // other value leaves tv_result as it was.
                if (selectAnswer1 == 0) {
                    if (!"正确".equals(objectBean.standardAnswer)) {
                        tv_result.setText("回答错误，正确答案 " + objectBean.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    } else {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    }
                } else if (selectAnswer1 == 1) {
                    if (!"错误".equals(objectBean.standardAnswer)) {
                        tv_result.setText("回答错误，正确答案 " + objectBean.standardAnswer);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                    } else {
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    }
                }

            }

            // An empty explanation shows the placeholder "暂无答案解析" instead of a blank area.
            String answerExplain = objectBean.answerExplain;
            if (!TextUtils.isEmpty(answerExplain)) {
                tv_parse_content.setText(answerExplain);
            } else {
                tv_parse_content.setText("暂无答案解析");
            }
        } else {
            ll_parse_layout.setVisibility(GONE);
        }
    }

    /**
     * Confirm handler for multi questions in type "2". It refuses once an answer is stored, and
     * otherwise builds the letter string from the rows in A to E order. It then stores and grades
     * the answer and hides the confirm card, which fixes the answer.
     */
    private void submitMultiAnswer(FindExamQuizRecord.ObjectBean objectBean, String type, View v) {
        if (!TextUtils.isEmpty(objectBean.chooseAnswerMulti1)) {
            DebugUtil.toast("模拟考试不能修改答案！");
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (tv_answer1.isSelected()) {
            stringBuffer.append("A");
            stringBuffer.append(",");
        }
        if (tv_answer2.isSelected()) {
            stringBuffer.append("B");
            stringBuffer.append(",");
        }
        if (tv_answer3.isSelected()) {
            stringBuffer.append("C");
            stringBuffer.append(",");
        }
        if (tv_answer4.isSelected()) {
            stringBuffer.append("D");
            stringBuffer.append(",");
        }
        if (tv_answer5.isSelected()) {
            stringBuffer.append("E");
            stringBuffer.append(",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());

            objectBean.chooseAnswerMulti1 = stringBuffer.toString();
            showParse(type, objectBean);
            card_sure.setVisibility(GONE);
        } else {
            // With no row selected nothing is stored and the card stays visible, so the user can
            // still pick.
            DebugUtil.toast("至少选择一项");
        }
    }

}
