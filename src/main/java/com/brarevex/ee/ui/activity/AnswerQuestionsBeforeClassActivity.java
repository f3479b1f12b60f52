/*
 * Static screen for answering questions before a shift; it only sets its title, white theme and
 * layout, and adds no behaviour of its own.
 */
package com.brarevex.ee.ui.activity;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;

public class AnswerQuestionsBeforeClassActivity extends BaseActivity {
    public static final String TAG = "AnswerQuestionsBeforeClassActivity";
    @Override
    public void init() {
        setTitleStr("班前答题");
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.answer_questions_before_class_activity;
    }

}
