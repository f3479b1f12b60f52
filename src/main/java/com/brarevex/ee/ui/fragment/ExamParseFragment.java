/*
 * Shows one answered exam question in review mode: its type and score, the options, the user's
 * choice, and a graded result with an explanation. The host creates it through getInstance with a
 * page index and then calls setData with a position and the question bean. setData fills the
 * question views and calls showParse, which grades chooseAnswer against standardAnswer and colours
 * the result. The question kind comes from subjectType: containing 单 means single choice,
 * containing 多 means multiple choice, and anything else shows the judgement layout. When index
 * equals position minus one, the page swaps tv_left_and_right_change for a 返回 button that finishes
 * the host activity.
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

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class ExamParseFragment extends BaseFragment{
    public static final String TAG = "ExamParseFragment";

    @ViewInject(id = R.id.tv_sub_title1)
    private TextView tv_sub_title1;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;

    @ViewInject(id = R.id.ll_choose_layout)
    private LinearLayout ll_choose_layout;//选择题性质
    @ViewInject(id = R.id.tv_answer1)
    private TextView tv_answer1;
    @ViewInject(id = R.id.tv_answer2)
    private TextView tv_answer2;
    @ViewInject(id = R.id.tv_answer3)
    private TextView tv_answer3;
    @ViewInject(id = R.id.tv_answer4)
    private TextView tv_answer4;
    @ViewInject(id = R.id.tv_answer5)
    private TextView tv_answer5;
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

    @ViewInject(id = R.id.fl_judgement_layout)
    private FrameLayout fl_judgement_layout;
    @ViewInject(id = R.id.iv_ok)
    private ImageView iv_ok;
    @ViewInject(id = R.id.iv_error)
    private ImageView iv_error;

    @ViewInject(id = R.id.ll_parse_layout)
    private LinearLayout ll_parse_layout;
    @ViewInject(id = R.id.tv_result)
    private TextView tv_result;
    @ViewInject(id = R.id.tv_parse_content)
    private TextView tv_parse_content;

    @ViewInject(id = R.id.tv_left_and_right_change)
    private TextView tv_left_and_right_change;
    @ViewInject(id = R.id.card_commit)
    private CardView card_commit;
    @ViewInject(id = R.id.tv_commit)
    private TextView tv_commit;


    /**
     * Page index from the arguments; it stays 0 if no arguments were set. setData compares it with
     * position to decide which bottom control to show.
     */
    private int index;

    public static ExamParseFragment  getInstance(int index) {
        ExamParseFragment fragment = new ExamParseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void init() {
        Bundle bundle = getArguments();
        if(bundle != null){
            index = bundle.getInt("index");
        }

    }

    /**
     * Can be called again with another bean on the same views, because options C to E, every
     * selection state and both bottom controls are set either way on each call. Options A and B
     * are only ever made visible here.
     */
    public void setData(int position, FindExamQuizRecord.ObjectBean item) {
        if(item == null){
            return;
        }
        // Any exception is printed and the views stay partly filled.
        try {

            String subjectType = item.subjectType;
            // For example, subjectType 单选题 with titleScore 2 gives 单选题（2分/每题）; an empty type shows
            // 无 without the score.
            tv_sub_title1.setText(TextUtils.isEmpty(subjectType) ? "无" : (subjectType+"（"+item.titleScore+"分/每题）"));
            String title = item.title;
            tv_content.setText(TextUtils.isEmpty(title) ? "无" : title);

            // Both flags are substring tests, so a type containing both characters is handled as
            // multiple choice for selection and for grading.
            boolean danXuan = !TextUtils.isEmpty(subjectType) && subjectType.contains("单");
            boolean duoxuan = !TextUtils.isEmpty(subjectType) && subjectType.contains("多");
            // The option list appears only for choice questions; other types use
            // fl_judgement_layout instead.
            ll_choose_layout.setVisibility((danXuan || duoxuan) ? View.VISIBLE : View.GONE);

            String optionA = item.optionA;
            if(!TextUtils.isEmpty(optionA)){
                tv_answer1.setText("A、"+optionA);
                tv_answer1.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
            }
            String optionB = item.optionB;
            if(!TextUtils.isEmpty(optionB)){
                tv_answer2.setText("B、"+optionB);
                tv_answer2.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
            }
            String optionC = item.optionC;
            if(!TextUtils.isEmpty(optionC)){
                tv_answer3.setText("C、"+optionC);
                tv_answer3.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
            }else{
                tv_answer3.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
            }
            String optionD = item.optionD;
            if(!TextUtils.isEmpty(optionD)){
                tv_answer4.setText("D、"+optionD);
                tv_answer4.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
            }else{
                tv_answer4.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
            }

            String optionE = StringUtil.empty(item.optionE);
            if(!TextUtils.isEmpty(optionE)){
                tv_answer5.setText("E、"+optionE);
                tv_answer5.setVisibility(View.VISIBLE);
                line5.setVisibility(View.VISIBLE);
            }else{
                tv_answer5.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
            }

            // Only the whole answer is trimmed. The single-choice checks below need an exact
            // letter such as "B", while the multiple-choice checks match a letter anywhere in the
            // string, e.g. "A,C" selects options A and C.
            String myAnswer = item.chooseAnswer == null ? "" : item.chooseAnswer.trim();
            if(duoxuan){
                if(!TextUtils.isEmpty(myAnswer) && myAnswer.contains("A")){
                    tv_answer1.setSelected(true);
                }else{
                    tv_answer1.setSelected(false);
                }

                if(!TextUtils.isEmpty(myAnswer) && myAnswer.contains("B")){
                    tv_answer2.setSelected(true);
                }else{
                    tv_answer2.setSelected(false);
                }

                if(!TextUtils.isEmpty(myAnswer) && myAnswer.contains("C")){
                    tv_answer3.setSelected(true);
                }else{
                    tv_answer3.setSelected(false);
                }

                if(!TextUtils.isEmpty(myAnswer) && myAnswer.contains("D")){
                    tv_answer4.setSelected(true);
                }else{
                    tv_answer4.setSelected(false);
                }

                if(!TextUtils.isEmpty(myAnswer) && myAnswer.contains("E")){
                    tv_answer5.setSelected(true);
                }else{
                    tv_answer5.setSelected(false);
                }
            }else{
                //单选
                tv_answer1.setSelected("A".equals(myAnswer));
                tv_answer2.setSelected("B".equals(myAnswer));
                tv_answer3.setSelected("C".equals(myAnswer));
                tv_answer4.setSelected("D".equals(myAnswer));
            }

            // Judgement answers are matched against the exact words 正确 and 错误; a letter answer
            // matches neither, so both icons end up deselected.
            fl_judgement_layout.setVisibility((danXuan || duoxuan) ? View.GONE : View.VISIBLE);//判断题
            iv_ok.setSelected("正确".equals(myAnswer));
            iv_error.setSelected("错误".equals(myAnswer));

            showParse(item);
            // For example, index 9 with position 10 hides tv_left_and_right_change and shows
            // card_commit labelled 返回; any other pair shows the text and hides the card. The label
            // is written only when the card changes to visible.
            if(index == position-1){
                if(tv_left_and_right_change.getVisibility() != View.GONE){
                    tv_left_and_right_change.setVisibility(View.GONE);
                }
                if(card_commit.getVisibility() != View.VISIBLE){
                    card_commit.setVisibility(View.VISIBLE);
                    tv_commit.setText("返回");
                }
            }else{
                if(tv_left_and_right_change.getVisibility() != View.VISIBLE){
                    tv_left_and_right_change.setVisibility(View.VISIBLE);
                }
                if(card_commit.getVisibility() != View.GONE){
                    card_commit.setVisibility(View.GONE);
                }
            }
            // The listener is attached on every call, whether or not the card is visible; tapping
            // it finishes the host activity, so the fragment has to still be attached.
            card_commit.setOnClickListener(this::finishActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishActivity(View view) {
        getActivity().finish();
    }

    /**
     * Always shows the parse section. An empty answer is reported as unanswered, with
     * standardAnswer in red. Multiple-choice answers are compared as comma-separated sets, and
     * every other type needs an exact match with standardAnswer. Exceptions raised here end up in
     * setData's catch.
     */
    private void showParse(FindExamQuizRecord.ObjectBean item) {
        ll_parse_layout.setVisibility(View.VISIBLE);
        String chooseResult = item.chooseAnswer == null ? "" : item.chooseAnswer.trim();    //他的答案
        String standardAnswer = item.standardAnswer;//标准答案
        if(TextUtils.isEmpty(chooseResult)){
            tv_result.setText("没有回答，正确答案 "+item.standardAnswer);
            tv_result.setTextColor(getResources().getColor(R.color.cl_red));
        }else{
            //如果是多选
            boolean duoxuan = !TextUtils.isEmpty(item.subjectType) && item.subjectType.contains("多");
            if(duoxuan){
                // Entries are compared exactly as written, so a space after a comma keeps that
                // letter from matching.
                String[] myAnswerArr = chooseResult.split(",");
                String[] rightArr = standardAnswer.split(",");
                StringBuffer sb = new StringBuffer();
                // Rebuilds the correct answer without empty entries, e.g. "A,,C" splits into A,
                // empty and C, and becomes "A,C" once the trailing comma is deleted. The cleaned
                // string is both shown to the user and split again for matching.
                for(int i=0;i<rightArr.length;i++){
                    if(!TextUtils.isEmpty(rightArr[i])){
                        sb.append(rightArr[i]);
                        sb.append(",");
                    }
                }
                sb.delete(sb.length()-1,sb.length());
                String ok = sb.toString();
                String[] split = ok.split(",");//去掉空的逗号
                boolean nextError = false;
                // The first chosen letter missing from the correct set marks the whole answer
                // wrong, whatever else was chosen.
                for(int i=0;i<myAnswerArr.length;i++){
                    boolean myAnswerInRight = false;
                    for(int j=0;j<split.length;j++){
                        if(TextUtils.equals(myAnswerArr[i],split[j])){
                            myAnswerInRight = true;
                            break;
                        }
                    }
                    if(!myAnswerInRight){
                        nextError = true;
                        break;
                    }
                }
                if(nextError){
                    tv_result.setText("回答错误，正确答案 "+ok);
                    tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                }else{
                    // Once every chosen letter is correct, an equal count means fully right and a
                    // lower count means incomplete. With correct answer A,C: choosing C,A is right
                    // in either order, A alone is incomplete (orange), and A,B is wrong (red).
                    if(myAnswerArr.length == split.length){
                        tv_result.setText("回答正确");
                        tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                    }else{
                        tv_result.setText("回答不全对，正确答案 "+ok);
                        tv_result.setTextColor(getResources().getColor(R.color.cl_orange));
                    }

                }
            }else{
                // Exact, case-sensitive match of the trimmed answer against standardAnswer, which
                // is not trimmed.
                if(chooseResult.equals(standardAnswer)){
                    tv_result.setText("回答正确");
                    tv_result.setTextColor(getResources().getColor(R.color.cl_1692DB));
                }else{
                    tv_result.setText("回答错误，正确答案 "+standardAnswer);
                    tv_result.setTextColor(getResources().getColor(R.color.cl_red));
                }
            }
        }
        String answerExplain = item.answerExplain;
        // Falls back to 暂无答案解析, so a previous question's explanation does not stay on screen.
        if(!TextUtils.isEmpty(answerExplain)){
            tv_parse_content.setText(answerExplain);
        }else{
            tv_parse_content.setText("暂无答案解析");
        }

    }


    @Override
    public void setLayoutId() {
        layoutId = R.layout.exam_fragment;
    }

}
