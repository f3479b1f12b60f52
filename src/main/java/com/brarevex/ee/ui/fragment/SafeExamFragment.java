/*
 * Shows one exam question from a TraiQuizBean and either takes an answer or shows a graded review.
 * getInstance stores the bean and two flags as fragment arguments, and init reads them back and
 * builds the title and the option rows. Online, init disables the rows, marks the chosen options
 * right or wrong and shows the explanation; offline, it restores the earlier selection from
 * myAnswer. onClick updates the option views, rewrites bean.myAnswer and calls the host
 * SafeExaminationActivity's next() except for multi-select questions, and the commit card calls
 * its commit().
 */
package com.brarevex.ee.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.TraiQuizBean;
import com.brarevex.ee.ui.activity.SafeExaminationActivity;
import com.brarevex.ee.ui.widget.CenterAlignImageSpan;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * The host activity must be a SafeExaminationActivity, because onClick casts getActivity() to that
 * class to call next() and commit().
 */
public class SafeExamFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "SafeExamFragment";

    /**
     * The four option rows and the commit card are the views flagged needClick, and onClick
     * switches on exactly these five ids.
     */
    @ViewInject(id = R.id.ll_option1, needClick = true) private LinearLayout ll_option1;
    @ViewInject(id = R.id.ll_option2, needClick = true) private LinearLayout ll_option2;
    @ViewInject(id = R.id.ll_option3, needClick = true) private LinearLayout ll_option3;
    @ViewInject(id = R.id.ll_option4, needClick = true) private LinearLayout ll_option4;
    @ViewInject(id = R.id.card_commit, needClick = true) private CardView card_commit;
    @ViewInject(id = R.id.tv_title) private TextView tv_title;
    /**
     * Each tv_optionN shows the option letter. The letter is cleared to an empty string whenever
     * that option is selected or graded, and written back when the option is deselected.
     */
    @ViewInject(id = R.id.tv_option1) private TextView tv_option1;
    @ViewInject(id = R.id.tv_option2) private TextView tv_option2;
    @ViewInject(id = R.id.tv_option3) private TextView tv_option3;
    @ViewInject(id = R.id.tv_option4) private TextView tv_option4;
    /**
     * The _desc views hold the option texts. They share the selected state of the matching letter
     * view, and in online mode a chosen option's text turns green or red.
     */
    @ViewInject(id = R.id.tv_option1_desc) private TextView tv_option1_desc;
    @ViewInject(id = R.id.tv_option2_desc) private TextView tv_option2_desc;
    @ViewInject(id = R.id.tv_option3_desc) private TextView tv_option3_desc;
    @ViewInject(id = R.id.tv_option4_desc) private TextView tv_option4_desc;

    /**
     * The review panel holds the standard answer, the user's answer with its label, and the
     * explanation; it is shown only in online mode.
     */
    @ViewInject(id = R.id.ll_parse_layout) private LinearLayout ll_parse_layout;
    @ViewInject(id = R.id.tv_stand) private TextView tv_stand;
    @ViewInject(id = R.id.tv_myanwer) private TextView tv_myanwer;
    @ViewInject(id = R.id.tv_myanwer_label) private TextView tv_myanwer_label;
    @ViewInject(id = R.id.tv_parse_content) private TextView tv_parse_content;

    /**
     * Set once in init from the arguments, and null if none were given. onClick reads subjectType
     * from it and writes the user's choice into its myAnswer field.
     */
    private TraiQuizBean bean;
    private boolean isOnline;//是否线上的练习
    private boolean isLast;//是否最后一个

    /**
     * Arguments go in a Bundle rather than a constructor so that the framework can restore them
     * when it recreates the fragment; putParcelable requires the bean to be Parcelable.
     */
    public static SafeExamFragment getInstance(TraiQuizBean bean, boolean isOnline, boolean isLast) {
        SafeExamFragment fragment = new SafeExamFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putBoolean("isOnline", isOnline);
        bundle.putBoolean("isLast", isLast);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setLayoutId() {
        layoutId = R.layout.safe_exam_fragment;
    }

    @Override
    public void init() {
        // Without arguments, bean stays null and both flags keep their false defaults, which leads
        // to the hidden-question branch below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = bundle.getParcelable("bean");
            isOnline = bundle.getBoolean("isOnline", false);
            isLast = bundle.getBoolean("isLast", false);
        }

        if (bean != null){
            String typeStr = bean.subjectType;
            // The two leading spaces separate the type icon from the title text.
            String titleStr = "  "+bean.title;
            String scoreStr = "（"+bean.score+"分）";
            // The full string is type + title + score. The type characters are later covered by an
            // icon, and the score is coloured.
            SpannableString spanString = new SpannableString(typeStr + titleStr + scoreStr);

                int drawableId;
            // Any subjectType other than 判断题 or 多选题, including single choice and unknown values,
            // gets the subject_type1 icon.
            if (TextUtils.equals("判断题", typeStr)){
                    drawableId = R.drawable.subject_type3;
                }else if (TextUtils.equals("多选题", typeStr)){
                    drawableId = R.drawable.subject_type2;
                }else {
                    drawableId = R.drawable.subject_type1;
                }

                Drawable drawable = getResources().getDrawable(drawableId);
                // An ImageSpan sizes itself from the drawable's bounds, so they are set here to
                // the drawable's intrinsic size before the span is built.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);

                // The image span draws over the type characters, so the type word appears as an
                // icon rather than as text.
                spanString.setSpan(span, 0,  typeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The colour span starts right after the title. Example: type 单选题 (3 chars) and
                // title "  Fire" (6 chars) give a span from index 9 to the end, which covers only
                // the （N分） part.
                spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_main_blue)),  typeStr.length()+titleStr.length(),  spanString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_title.setText(spanString);

            // True/false questions reuse rows one and two, write the fixed texts 正确 and 错误 into
            // the bean, clear both letters and hide rows three and four. onClick therefore only
            // ever sees rows one and two for this type.
            if (TextUtils.equals("判断题", typeStr)){
                tv_option1.setText("");
                tv_option2.setText("");

                bean.optionA = "正确";
                bean.optionB = "错误";
                ll_option3.setVisibility(View.GONE);
                ll_option4.setVisibility(View.GONE);
            }

            tv_option1_desc.setText(bean.optionA);
            tv_option2_desc.setText(bean.optionB);
            tv_option3_desc.setText(bean.optionC);
            tv_option4_desc.setText(bean.optionD);

        }else {
            // With no question data, everything except the commit card is hidden.
            tv_title.setVisibility(View.GONE);

            ll_option1.setVisibility(View.GONE);
            ll_option2.setVisibility(View.GONE);
            ll_option3.setVisibility(View.GONE);
            ll_option4.setVisibility(View.GONE);
        }

        // The commit card shows only for the last question of an offline session; every other
        // case, including a null bean, hides it.
        card_commit.setVisibility(!isOnline && isLast ? View.VISIBLE : View.GONE);

        // The grading and restoring steps below all read bean fields, so they stop here when there
        // is no question.
        if (bean == null){
            return;
        }

        if (isOnline){
            //线上考试输出
            ll_option1.setEnabled(false);
            ll_option2.setEnabled(false);
            ll_option3.setEnabled(false);
            ll_option4.setEnabled(false);

            // Only the options the user chose are marked. A correct option the user skipped keeps
            // its letter and its plain colour.
            if (!TextUtils.isEmpty(bean.myAnswer)){
                // True/false answers are whole words and are matched with equals. Other types
                // store letters and are matched with indexOf, so "AC" marks rows one and three.
                if (bean.subjectType.contains("判断")){
                    if (bean.myAnswer.equals("正确")){
                        tv_option1.setText("");
                        // An option is right when the standard answer holds the same word or
                        // letter, so a non-null standardAnswer is needed here. For example,
                        // myAnswer "AB" with standard "A" marks A with check_right and B with
                        // check_wrong.
                        if (bean.standardAnswer.equals("正确")){
                            tv_option1.setBackgroundResource(R.drawable.check_right);
                            tv_option1_desc.setTextColor(Color.parseColor("#22FF0A"));
                        }else {
                            tv_option1.setBackgroundResource(R.drawable.check_wrong);
                            tv_option1_desc.setTextColor(getResources().getColor(R.color.cl_red));
                        }
                    }
                    if (bean.myAnswer.equals("错误")){
                        tv_option2.setText("");
                        if (bean.standardAnswer.equals("错误")){
                            tv_option2.setBackgroundResource(R.drawable.check_right);
                            tv_option2_desc.setTextColor(Color.parseColor("#22FF0A"));
                        }else {
                            tv_option2.setBackgroundResource(R.drawable.check_wrong);
                            tv_option2_desc.setTextColor(getResources().getColor(R.color.cl_red));
                        }
                    }
                }else{
                    if (bean.myAnswer.indexOf("A") != -1){
                        tv_option1.setText("");
                        if (bean.standardAnswer.indexOf("A") != -1){
                            tv_option1.setBackgroundResource(R.drawable.check_right);
                            tv_option1_desc.setTextColor(Color.parseColor("#22FF0A"));
                        }else {
                            tv_option1.setBackgroundResource(R.drawable.check_wrong);
                            tv_option1_desc.setTextColor(getResources().getColor(R.color.cl_red));
                        }
                    }
                    if (bean.myAnswer.indexOf("B") != -1){
                        tv_option2.setText("");
                        if (bean.standardAnswer.indexOf("B") != -1){
                            tv_option2.setBackgroundResource(R.drawable.check_right);
                            tv_option2_desc.setTextColor(Color.parseColor("#22FF0A"));
                        }else {
                            tv_option2.setBackgroundResource(R.drawable.check_wrong);
                            tv_option2_desc.setTextColor(getResources().getColor(R.color.cl_red));
                        }
                    }
                }
                // The C and D checks sit outside the type branch, so they also run for true/false
                // answers. The words 正确 and 错误 contain no Latin C or D, so nothing changes for
                // those answers.
                if (bean.myAnswer.indexOf("C") != -1){
                    tv_option3.setText("");
                    if (bean.standardAnswer.indexOf("C") != -1){
                        tv_option3.setBackgroundResource(R.drawable.check_right);
                        tv_option3_desc.setTextColor(Color.parseColor("#22FF0A"));
                    }else {
                        tv_option3.setBackgroundResource(R.drawable.check_wrong);
                        tv_option3_desc.setTextColor(getResources().getColor(R.color.cl_red));
                    }
                }
                if (bean.myAnswer.indexOf("D") != -1){
                    tv_option4.setText("");
                    if (bean.standardAnswer.indexOf("D") != -1){
                        tv_option4.setBackgroundResource(R.drawable.check_right);
                        tv_option4_desc.setTextColor(Color.parseColor("#22FF0A"));
                    }else {
                        tv_option4.setBackgroundResource(R.drawable.check_wrong);
                        tv_option4_desc.setTextColor(getResources().getColor(R.color.cl_red));
                    }
                }
            }

            //解析数据
            ll_parse_layout.setVisibility(View.VISIBLE);
            // Both answers are shown as the raw stored strings, such as "AB" or 正确.
            tv_stand.setText(bean.standardAnswer);
            tv_myanwer.setText(bean.myAnswer);
            // An empty answer hides the user's-answer label and value entirely, instead of showing
            // a blank line.
            if(!TextUtils.isEmpty(bean.myAnswer)){
                tv_myanwer_label.setVisibility(View.VISIBLE);
                tv_myanwer.setVisibility(View.VISIBLE);
                // Correctness here is exact string equality, so letter order matters: "AB" matches
                // "AB" but not "BA".
                if (TextUtils.equals(bean.myAnswer,bean.standardAnswer)){
                    tv_myanwer.setTextColor(Color.parseColor("#22FF0A"));
                }else {
                    tv_myanwer.setTextColor(getResources().getColor(R.color.cl_red));
                }
            }else {
                tv_myanwer_label.setVisibility(View.GONE);
                tv_myanwer.setVisibility(View.GONE);
            }

            tv_parse_content.setText(bean.answerExplain);

        }else {
            //线下考试输出
            ll_option1.setEnabled(true);
            ll_option2.setEnabled(true);
            ll_option3.setEnabled(true);
            ll_option4.setEnabled(true);

            // Re-applies a stored answer, so returning to a question shows the same choices. It
            // uses the same words-or-letters matching as the online branch, but only sets the
            // selected state and adds no right/wrong marks.
            if (!TextUtils.isEmpty(bean.myAnswer)){
                if (bean.subjectType.contains("判断")){
                    if (bean.myAnswer.equals("正确")){
                        tv_option1.setSelected(true);
                        tv_option1.setText("");
                        tv_option1_desc.setSelected(true);
                    }
                    if (bean.myAnswer.equals("错误")){
                        tv_option2.setSelected(true);
                        tv_option2.setText("");
                        tv_option2_desc.setSelected(true);
                    }
                }else{
                    if (bean.myAnswer.indexOf("A") != -1){
                        tv_option1.setSelected(true);
                        tv_option1.setText("");
                        tv_option1_desc.setSelected(true);
                    }
                    if (bean.myAnswer.indexOf("B") != -1){
                        tv_option2.setSelected(true);
                        tv_option2.setText("");
                        tv_option2_desc.setSelected(true);
                    }
                }
                if (bean.myAnswer.indexOf("C") != -1){
                    tv_option3.setSelected(true);
                    tv_option3.setText("");
                    tv_option3_desc.setSelected(true);
                }
                if (bean.myAnswer.indexOf("D") != -1){
                    tv_option4.setSelected(true);
                    tv_option4.setText("");
                    tv_option4_desc.setSelected(true);
                }
            }

            // The review panel stays hidden while the question can still be answered.
            ll_parse_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each option case follows the same order. It updates the views, removes this option from
        // myAnswer (or clears the whole answer for single choice), then adds the option back if
        // its letter view is now selected. The selected state of the letter view therefore decides
        // the stored answer.
        switch (v.getId()) {
            case R.id.ll_option1:
                // For single choice, A is selected and the other rows are reset to their letters,
                // so exactly one row stays selected.
                if (TextUtils.equals("单选题", bean.subjectType)){
                    tv_option1.setSelected(true); tv_option1.setText("");
                    tv_option2.setSelected(false); tv_option2.setText("B");
                    tv_option3.setSelected(false); tv_option3.setText("C");
                    tv_option4.setSelected(false); tv_option4.setText("D");

                    tv_option1_desc.setSelected(true);
                    tv_option2_desc.setSelected(false);
                    tv_option3_desc.setSelected(false);
                    tv_option4_desc.setSelected(false);
                }else if (TextUtils.equals("判断题", bean.subjectType)){
                    // Both true/false letters stay blank because those rows show words, not
                    // letters.
                    tv_option1.setSelected(true); tv_option1.setText("");
                    tv_option2.setSelected(false); tv_option2.setText("");

                    tv_option1_desc.setSelected(true);
                    tv_option2_desc.setSelected(false);
                }else {
                    // Any other type, such as multi-select, toggles this row without touching the
                    // others.
                    if (tv_option1.isSelected()){
                        tv_option1.setSelected(false); tv_option1.setText("A");
                        tv_option1_desc.setSelected(false);
                    }else {
                        tv_option1.setSelected(true); tv_option1.setText("");
                        tv_option1_desc.setSelected(true);
                    }
                }

                if (TextUtils.equals("单选题", bean.subjectType)){
                    // Single choice starts from an empty answer, because each click replaces the
                    // previous choice.
                    bean.myAnswer = "";
                }else if (!TextUtils.isEmpty(bean.myAnswer)){
                    if (TextUtils.equals("判断题", bean.subjectType)){
                        bean.myAnswer = bean.myAnswer.replaceAll("正确", "");
                    }else {
                        // replaceAll removes the letter wherever it appears. For example, "AC"
                        // becomes "C" before A is added back if it is still selected.
                        bean.myAnswer = bean.myAnswer.replaceAll("A", "");
                    }
                }
                if (tv_option1.isSelected()){
                    if (TextUtils.equals("判断题", bean.subjectType)){
                        bean.myAnswer = "正确";
                    }else {
                        if (!TextUtils.isEmpty(bean.myAnswer)){
                            // A is prepended so that it stays first and the letters keep A-to-D
                            // order: selecting A again with "CD" gives "ACD".
                            bean.myAnswer = "A" + bean.myAnswer;
                        }else {
                            bean.myAnswer = "A";
                        }
                    }

                    // Single choice and true/false move to the next question as soon as an option
                    // is picked, while multi-select waits for more picks. Deselecting an option
                    // never moves on.
                    if (!TextUtils.equals("多选题", bean.subjectType)){
                        ((SafeExaminationActivity)getActivity()).next();
                    }
                }

                break;

            case R.id.ll_option2:
                if (TextUtils.equals("单选题", bean.subjectType)){
                    tv_option1.setSelected(false); tv_option1.setText("A");
                    tv_option2.setSelected(true); tv_option2.setText("");
                    tv_option3.setSelected(false); tv_option3.setText("C");
                    tv_option4.setSelected(false); tv_option4.setText("D");

                    tv_option1_desc.setSelected(false);
                    tv_option2_desc.setSelected(true);
                    tv_option3_desc.setSelected(false);
                    tv_option4_desc.setSelected(false);
                }else if (TextUtils.equals("判断题", bean.subjectType)){
                    tv_option1.setSelected(false); tv_option1.setText("");
                    tv_option2.setSelected(true); tv_option2.setText("");

                    tv_option1_desc.setSelected(false);
                    tv_option2_desc.setSelected(true);
                }else {
                    if (tv_option2.isSelected()){
                        tv_option2.setSelected(false); tv_option2.setText("B");
                        tv_option2_desc.setSelected(false);
                    }else {
                        tv_option2.setSelected(true); tv_option2.setText("");
                        tv_option2_desc.setSelected(true);
                    }
                }

                if (TextUtils.equals("单选题", bean.subjectType)){
                    bean.myAnswer = "";
                }else if (!TextUtils.isEmpty(bean.myAnswer)){
                    if (TextUtils.equals("判断题", bean.subjectType)){
                        bean.myAnswer = bean.myAnswer.replaceAll("错误", "");
                    }else{
                        bean.myAnswer = bean.myAnswer.replaceAll("B", "");
                    }
                }
                if (tv_option2.isSelected()){
                    if (TextUtils.equals("判断题", bean.subjectType)){
                        bean.myAnswer = "错误";
                    }else{
                        if (!TextUtils.isEmpty(bean.myAnswer)){
                            if (bean.myAnswer.indexOf("A") != -1){
                                // B goes right after A when A is present, and at the front
                                // otherwise. Example: "ACD" with B now selected takes "AB" plus
                                // the text after A, "CD", which gives "ABCD".
                                bean.myAnswer = "AB" + bean.myAnswer.substring(bean.myAnswer.indexOf("A")+1);
                            }else {
                                bean.myAnswer = "B" + bean.myAnswer;
                            }
                        }else {
                            bean.myAnswer = "B";
                        }
                    }

                    if (!TextUtils.equals("多选题", bean.subjectType)){
                        ((SafeExaminationActivity)getActivity()).next();
                    }
                }

                break;

            case R.id.ll_option3:
                // Rows three and four test for multi-select directly, and any other type treats
                // them as single choice. True/false questions never reach here because init hides
                // these rows.
                if (TextUtils.equals("多选题", bean.subjectType)){
                    if (tv_option3.isSelected()){
                        tv_option3.setSelected(false); tv_option3.setText("C");
                        tv_option3_desc.setSelected(false);
                    }else {
                        tv_option3.setSelected(true); tv_option3.setText("");
                        tv_option3_desc.setSelected(true);
                    }
                }else{
                    tv_option1.setSelected(false); tv_option1.setText("A");
                    tv_option2.setSelected(false); tv_option2.setText("B");
                    tv_option3.setSelected(true); tv_option3.setText("");
                    tv_option4.setSelected(false); tv_option4.setText("D");

                    tv_option1_desc.setSelected(false);
                    tv_option2_desc.setSelected(false);
                    tv_option3_desc.setSelected(true);
                    tv_option4_desc.setSelected(false);
                }

                if (TextUtils.equals("单选题", bean.subjectType)){
                    bean.myAnswer = "";
                }else if (!TextUtils.isEmpty(bean.myAnswer)){
                    // This removal runs for every non-single-choice answer; a single-choice answer
                    // was already cleared above.
                    bean.myAnswer = bean.myAnswer.replaceAll("C", "");
                }
                if (tv_option3.isSelected()){
                    if (!TextUtils.isEmpty(bean.myAnswer)){
                        if (bean.myAnswer.indexOf("D") != -1){
                            // C is inserted before D when D is present: "ABD" gives "AB" plus
                            // "CD", which is "ABCD". Without D, C is appended, so "AB" becomes
                            // "ABC".
                            bean.myAnswer = bean.myAnswer.substring(0, bean.myAnswer.indexOf("D")) + "CD";
                        }else {
                            bean.myAnswer = bean.myAnswer + "C";
                        }
                    }else {
                        bean.myAnswer = "C";
                    }
                    if (!TextUtils.equals("多选题", bean.subjectType)){
                        ((SafeExaminationActivity)getActivity()).next();
                    }
                }

                break;

            case R.id.ll_option4:
                if (TextUtils.equals("多选题", bean.subjectType)){
                    if (tv_option4.isSelected()){
                        tv_option4.setSelected(false); tv_option4.setText("D");
                        tv_option4_desc.setSelected(false);
                    }else {
                        tv_option4.setSelected(true); tv_option4.setText("");
                        tv_option4_desc.setSelected(true);
                    }
                }else{
                    tv_option1.setSelected(false); tv_option1.setText("A");
                    tv_option2.setSelected(false); tv_option2.setText("B");
                    tv_option3.setSelected(false); tv_option3.setText("C");
                    tv_option4.setSelected(true); tv_option4.setText("");

                    tv_option1_desc.setSelected(false);
                    tv_option2_desc.setSelected(false);
                    tv_option3_desc.setSelected(false);
                    tv_option4_desc.setSelected(true);
                }

                if (TextUtils.equals("单选题", bean.subjectType)){
                    bean.myAnswer = "";
                }else if (!TextUtils.isEmpty(bean.myAnswer)){
                    bean.myAnswer = bean.myAnswer.replaceAll("D", "");
                }
                if (tv_option4.isSelected()){
                    if (!TextUtils.isEmpty(bean.myAnswer)){
                        // D is the last letter, so appending it keeps the A-to-D order: "AC"
                        // becomes "ACD".
                        bean.myAnswer = bean.myAnswer + "D";
                    }else {
                        bean.myAnswer = "D";
                    }

                    if (!TextUtils.equals("多选题", bean.subjectType)){
                        ((SafeExaminationActivity)getActivity()).next();
                    }
                }

                break;

            // Submitting is left to the activity, and this card is visible only on the last
            // offline question.
            case R.id.card_commit:
                ((SafeExaminationActivity)getActivity()).commit();
                break;
        }
    }
}
