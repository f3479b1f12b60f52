/*
 * Screen for writing one new training quiz question and sending it back to the caller. init copies
 * the caller's question list out of the intent and starts in single-choice mode. Clicks on the
 * three type tabs switch between the four-option panel and the true/false panel, and clicks on
 * option letters toggle which answers are correct. The commit click checks the inputs, builds a
 * TraiQuizBean, appends it to the list and returns the whole list with result code 101.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.TraiQuizBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

public class SafeTrainQuestionAddActivity extends BaseActivity implements View.OnClickListener{
	public static final String TAG = "SafeTrainQuestionAddActivity";

	/**
	 * Commit button; its click runs validation and, when that passes, returns the question.
	 */
	@ViewInject(id = R.id.card_commit,needClick = true)
	private CardView card_commit;

	/**
	 * The three tabs set subjectType to "单选" (single choice), "多选" (multiple choice) or "判断"
	 * (true/false), and only the tapped tab shows as selected.
	 */
	@ViewInject(id = R.id.tv1, needClick = true)
	private TextView tv1;
	@ViewInject(id = R.id.tv2, needClick = true)
	private TextView tv2;
	@ViewInject(id = R.id.tv3, needClick = true)
	private TextView tv3;

	/**
	 * Question text; the commit step copies it into title and rejects it when empty.
	 */
	@ViewInject(id = R.id.et4)
	private EditText et4;
	/**
	 * Score field; it must be non-empty and parse as an int, or commit shows an error toast.
	 */
	@ViewInject(id = R.id.et5)
	private EditText et5;
	/**
	 * Optional answer explanation, copied into answerExplain with no check.
	 */
	@ViewInject(id = R.id.et6)
	private EditText et6;
	/**
	 * Current question type, one of the three Chinese literals; both the validation and the answer
	 * encoding branch on it.
	 */
	private String subjectType;

	@ViewInject(id = R.id.ll_choice)
	private LinearLayout ll_choice;
	/**
	 * Each option letter is a toggle: while selected its text is cleared, and when deselected its
	 * letter (A to D) is restored.
	 */
	@ViewInject(id = R.id.tv_option1, needClick = true)
	private TextView tv_option1;
	@ViewInject(id = R.id.et_option1)
	private EditText et_option1;
	@ViewInject(id = R.id.tv_option2, needClick = true)
	private TextView tv_option2;
	@ViewInject(id = R.id.et_option2)
	private EditText et_option2;
	@ViewInject(id = R.id.tv_option3, needClick = true)
	private TextView tv_option3;
	@ViewInject(id = R.id.et_option3)
	private EditText et_option3;
	@ViewInject(id = R.id.tv_option4, needClick = true)
	private TextView tv_option4;
	@ViewInject(id = R.id.et_option4)
	private EditText et_option4;

	/**
	 * True/false panel; the two rows stand for the fixed answers A (正确) and B (错误).
	 */
	@ViewInject(id = R.id.ll_judge)
	private LinearLayout ll_judge;
	@ViewInject(id = R.id.ll_judge1, needClick = true)
	private LinearLayout ll_judge1;
	@ViewInject(id = R.id.tv_judge1)
	private TextView tv_judge1;
	@ViewInject(id = R.id.ll_judge2, needClick = true)
	private LinearLayout ll_judge2;
	@ViewInject(id = R.id.tv_judge2)
	private TextView tv_judge2;

	/**
	 * List passed in by the caller; the new question is appended and the whole list is handed
	 * back.
	 */
	private ArrayList<TraiQuizBean> traiItemQuizList;

	@Override
	public void init() {
		// A missing extra yields null, so an empty list is used and the result then holds only the
		// new question.
		traiItemQuizList = getIntent().getParcelableArrayListExtra("traiItemQuizList");
		if(traiItemQuizList == null){
			traiItemQuizList = new ArrayList<>();
		}

		subjectType = "单选";
		tv1.setSelected(true);
		tv2.setSelected(false);
		tv3.setSelected(false);

	}

	@Override
	public void initView() {
		setTitleStr("新增教育培训试题");
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.safe_train_question_add_activity;
	}


	/**
	 * Dispatches every click registered through needClick, so the tabs, option letters, judge rows
	 * and commit button all share this one handler.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.card_commit:
				// Validation runs in a fixed order and stops at the first failure with a toast, so
				// nothing is returned until every check passes.
				try{
					//先判断各项的值
					if(TextUtils.isEmpty(et4.getText())){
						DebugUtil.toast("请输入试题内容");
						return;
					}
					if(TextUtils.isEmpty(et5.getText())){
						DebugUtil.toast("请输入试题分数");
						return;
					}
					// True/false needs one of the two rows selected; the judge rows keep their
					// selection exclusive, so at most one can be.
					if(TextUtils.equals(subjectType,"判断")){
						if(!tv_judge1.isSelected()&&!tv_judge2.isSelected()){
							DebugUtil.toast("至少选择一个选项为正确答案");
							return;
						}
					}else {

						if(TextUtils.isEmpty(et_option1.getText())){
							DebugUtil.toast("请输入A选项内容");
							return;
						}
						if(TextUtils.isEmpty(et_option2.getText())){
							DebugUtil.toast("请输入B选项内容");
							return;
						}
						if(TextUtils.isEmpty(et_option3.getText())){
							DebugUtil.toast("请输入C选项内容");
							return;
						}
						if(TextUtils.isEmpty(et_option4.getText())){
							DebugUtil.toast("请输入D选项内容");
							return;
						}
						// Counts the selected option letters, e.g. A and C selected gives size 2,
						// which passes the multiple-choice minimum of two.
						int size = 0;
						if(tv_option1.isSelected()){
							size++;
						}
						if(tv_option2.isSelected()){
							size++;
						}
						if(tv_option3.isSelected()){
							size++;
						}
						if(tv_option4.isSelected()){
							size++;
						}
						if(TextUtils.equals(subjectType,"多选")){
							if(size <2 ){
								DebugUtil.toast("至少选择两个选项为正确答案");
								return;
							}
						}
						// The single-choice check only needs at least one, because the option
						// click handler already clears the other three.
						if(TextUtils.equals(subjectType,"单选")){
							if(size <1 ){
								DebugUtil.toast("至少选择一个选项为正确答案");
								return;
							}
						}
					}

					TraiQuizBean traiQuizBean = new TraiQuizBean();
					traiQuizBean.subjectType = subjectType;
					traiQuizBean.title = et4.getText().toString();
					// Non-numeric input such as "abc" throws NumberFormatException here; the catch
					// below turns it into the data-format toast.
					traiQuizBean.score = Integer.parseInt(et5.getText().toString());
					traiQuizBean.answerExplain = et6.getText().toString();


					// True/false questions store fixed option texts and answer "A" when the first
					// row is selected, otherwise "B".
					if(TextUtils.equals(subjectType,"判断")){
						traiQuizBean.optionA = "正确";
						traiQuizBean.optionB = "错误";
						if(tv_judge1.isSelected()){
							traiQuizBean.standardAnswer = "A";
							}else {
							traiQuizBean.standardAnswer = "B";
							}
					}else {
						traiQuizBean.optionA = et_option1.getText().toString();
						traiQuizBean.optionB = et_option2.getText().toString();
						traiQuizBean.optionC = et_option3.getText().toString();
						traiQuizBean.optionD = et_option4.getText().toString();


						// Correct letters are joined in A to D order regardless of click order,
						// e.g. D then B selected gives "BD".
						StringBuffer buffer = new StringBuffer();
						if(tv_option1.isSelected()){
							buffer.append("A");
						}
						if(tv_option2.isSelected()){
							buffer.append("B");
						}
						if(tv_option3.isSelected()){
							buffer.append("C");
						}
						if(tv_option4.isSelected()){
							buffer.append("D");
						}
						traiQuizBean.standardAnswer = buffer.toString();
						
						}



					traiItemQuizList.add(traiQuizBean);
					Intent i = new Intent();
					i.putExtra("traiItemQuizList", traiItemQuizList);
					// The caller must read the list from the result under the same
					// "traiItemQuizList" key.
					setResult(101, i);
					finish();
					
				}catch (Exception e){
					e.printStackTrace();
					DebugUtil.toast("数据格式错误~");
				}

				break;

			// Switching type clears every option selection and restores the letters, so answers
			// chosen under another type never carry over.
			case R.id.tv1:
				//单选
				subjectType = "单选";
				tv1.setSelected(true);
				tv2.setSelected(false);
				tv3.setSelected(false);
				ll_choice.setVisibility(View.VISIBLE);
				ll_judge.setVisibility(View.GONE);
				tv_option1.setSelected(false);tv_option1.setText("A");
				tv_option2.setSelected(false);tv_option2.setText("B");
				tv_option3.setSelected(false);tv_option3.setText("C");
				tv_option4.setSelected(false);tv_option4.setText("D");


				break;
			case R.id.tv2:
				//多选
				subjectType = "多选";
				tv1.setSelected(false);
				tv2.setSelected(true);
				tv3.setSelected(false);
				ll_choice.setVisibility(View.VISIBLE);
				ll_judge.setVisibility(View.GONE);
				tv_option1.setSelected(false);tv_option1.setText("A");
				tv_option2.setSelected(false);tv_option2.setText("B");
				tv_option3.setSelected(false);tv_option3.setText("C");
				tv_option4.setSelected(false);tv_option4.setText("D");
				break;

			// Only the judge selections are reset here; the four-option panel is just hidden.
			case R.id.tv3:
				//判断
				subjectType = "判断";
				tv1.setSelected(false);
				tv2.setSelected(false);
				tv3.setSelected(true);
				ll_choice.setVisibility(View.GONE);
				ll_judge.setVisibility(View.VISIBLE);
				tv_judge1.setSelected(false);
				tv_judge2.setSelected(false);
				break;

			case R.id.tv_option1:
			case R.id.tv_option2:
			case R.id.tv_option3:
			case R.id.tv_option4:
				// The inner switch tells the four letters apart after the outer cases have been
				// grouped together.
				switch (v.getId()){
					case R.id.tv_option1:
						// In single-choice mode the other three letters are cleared first and this
						// one is then toggled. Tapping an already selected letter therefore leaves
						// no letter selected.
						if (TextUtils.equals(subjectType, "单选")) {
							//单选，其他选项置为不选中状态
							tv_option2.setSelected(false);
							tv_option2.setText("B");
							tv_option3.setSelected(false);
							tv_option3.setText("C");
							tv_option4.setSelected(false);
							tv_option4.setText("D");
						}
						if (tv_option1.isSelected()) {
							tv_option1.setSelected(false);
							tv_option1.setText("A");
						} else {
							tv_option1.setSelected(true);
							tv_option1.setText("");
						}

						break;
					case R.id.tv_option2:
						if (TextUtils.equals(subjectType, "单选")) {
							//单选，其他选项置为不选中状态
							tv_option1.setSelected(false);
							tv_option1.setText("A");
							tv_option3.setSelected(false);
							tv_option3.setText("C");
							tv_option4.setSelected(false);
							tv_option4.setText("D");
						}
						if (tv_option2.isSelected()) {
							tv_option2.setSelected(false);
					tv_option2.setText("B");
						} else {
							tv_option2.setSelected(true);
							tv_option2.setText("");
						}

						break;
					case R.id.tv_option3:
						if (TextUtils.equals(subjectType, "单选")) {
							//单选，其他选项置为不选中状态
							tv_option1.setSelected(false);
							tv_option1.setText("A");
							tv_option2.setSelected(false);
							tv_option2.setText("B");
							tv_option4.setSelected(false);
							tv_option4.setText("D");
						}
						if (tv_option3.isSelected()) {
							tv_option3.setSelected(false);
					tv_option3.setText("C");
						} else {
							tv_option3.setSelected(true);
							tv_option3.setText("");
						}

						break;
					case R.id.tv_option4:
						if (TextUtils.equals(subjectType, "单选")) {
							//单选，其他选项置为不选中状态
							tv_option1.setSelected(false);
							tv_option1.setText("A");
							tv_option2.setSelected(false);
							tv_option2.setText("B");
							tv_option3.setSelected(false);
							tv_option3.setText("C");
						}
						if (tv_option4.isSelected()) {
							tv_option4.setSelected(false);
					tv_option4.setText("D");
						} else {
							tv_option4.setSelected(true);
							tv_option4.setText("");
						}

						break;
				}
				break;

			// Tapping a judge row selects it and clears the other, so the true/false answer is
			// always exclusive.
			case R.id.ll_judge1:
				tv_judge1.setSelected(true);
				tv_judge2.setSelected(false);
				break;
			case R.id.ll_judge2:
				tv_judge1.setSelected(false);
				tv_judge2.setSelected(true);
				break;

			default:
				break;
		}
	}

}
