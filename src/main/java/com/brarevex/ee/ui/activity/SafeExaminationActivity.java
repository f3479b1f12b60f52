/*
 * Runs a quiz with one SafeExamFragment per question inside a ViewPager, with arrow buttons, an
 * index/count label and an answer-card dialog for jumping to any question. init loads the
 * questions from the JSON stored under the SPUtil key "TraiItemQuizList", and initView builds the
 * fragments from that list, so initView depends on init having run first. fragmentList and
 * traiItemQuizList are kept index-aligned: a delete removes the same position from both. The list
 * goes back with result code 101 either from commit, which asks for confirmation when questions
 * are unanswered, or from back navigation, but back sends it only after a deletion.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.TraiQuizBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.SafeExamBottomDialog;
import com.brarevex.ee.ui.fragment.SafeExamFragment;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SafeExaminationActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "SafeExaminationActivity";
    /**
     * Read from the "canDelete" extra; it only decides whether the delete button is shown.
     */
    private boolean canDelete;
    /**
     * Read from the "isOnline" extra; it picks the title and the right-button label and is passed
     * to every fragment and to the answer dialog.
     */
    private boolean isOnline;
    /**
     * Set by the first deletion; titleBackClick returns the edited list only when this is true.
     */
    private boolean delete;
    private MyAdapter myAdapter;
    private ArrayList<TraiQuizBean> traiItemQuizList;
    /**
     * Parallel to traiItemQuizList, one fragment per question at the same index.
     */
    private List<SafeExamFragment> fragmentList;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    @ViewInject(id = R.id.iv_exam_right, needClick = true)
    private ImageView iv_exam_right;
    @ViewInject(id = R.id.iv_exam_left, needClick = true)
    private ImageView iv_exam_left;
    @ViewInject(id = R.id.tv_index)
    private TextView tv_index;
    @ViewInject(id = R.id.tv_count)
    private TextView tv_count;
    @ViewInject(id = R.id.tv_delete, needClick = true)
    private TextView tv_delete;

    public void next() {
        // With 5 questions the last index is 4, so at index 4 the call does nothing rather than
        // going past the end.
        if (view_pager.getCurrentItem() < fragmentList.size() - 1) {
            view_pager.setCurrentItem(view_pager.getCurrentItem() + 1, true);
        }
    }

    public void pre() {
        if (view_pager.getCurrentItem() > 0) {
            view_pager.setCurrentItem(view_pager.getCurrentItem() - 1, true);
        }
    }

    private void commitSure() {
        Intent intent = new Intent();
        // The list is sent as a Parcelable ArrayList under "traiItemQuizList", including each
        // question's myAnswer.
        intent.putParcelableArrayListExtra("traiItemQuizList", traiItemQuizList);
        setResult(101, intent);
        finish();
    }

    /**
     * The target of the unanswered-questions dialog in commit; confirming leads to the same submit
     * path as a fully answered quiz.
     */
    private void confirmCommit() {
        commitSure();
    }

    private void goToPage(int index) {
        // Jumps without animation, because the answer card may move across many pages.
        view_pager.setCurrentItem(index, false);
    }

    private void showAnswerList(int position, View v){
        SafeExamBottomDialog dialog = new SafeExamBottomDialog(this);
        // The dialog reports a question index, which maps straight to a pager page because the two
        // lists stay aligned.
        dialog.setItemClick(position1 -> goToPage(position1));
        dialog.setList(isOnline, traiItemQuizList);
        dialog.show();
    }

    private void deleteCurrent() {
        try {
            // Both removals read getCurrentItem before notifyDataSetChanged, so they hit the same
            // index. After the notify, the pager position may have moved.
            fragmentList.remove(view_pager.getCurrentItem());
            traiItemQuizList.remove(view_pager.getCurrentItem());
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page, so the
            // removed fragment does not stay on screen.
            myAdapter.notifyDataSetChanged();
            // The label reads the pager position after the rebuild rather than the deleted index.
            tv_index.setText((view_pager.getCurrentItem() + 1) + "");
            tv_count.setText(traiItemQuizList.size() + "");
            delete = true;
            // Deleting the last question leaves through titleBackClick; since delete is now true,
            // the caller gets the empty list.
            if (traiItemQuizList.size()  == 0) {
                titleBackClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void init() {
        clickBackFinish = false;
        isOnline = getIntent().getBooleanExtra("isOnline", false);
        canDelete = getIntent().getBooleanExtra("canDelete", false);
        String traiItemQuiz = SPUtil.getString("TraiItemQuizList");
        // Gson returns null when the stored string is null or empty; the check below turns that
        // into an empty list.
        traiItemQuizList = GsonUtil.getGson().fromJson(traiItemQuiz,new TypeToken<ArrayList<TraiQuizBean>>() {
        }.getType());
        setTitleStr(isOnline ? "答题记录" : "考试");
        if (traiItemQuizList == null) {
            traiItemQuizList = new ArrayList<>();
        }
        // A single text button is shown; tapping it opens the answer list dialog.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList(isOnline ? "列表" : "答题卡"), (position, v) -> showAnswerList(position, v));
        setRightTextSize(15);
        tv_delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        tv_index.setText("1");
        tv_count.setText(traiItemQuizList.size() + "");
        fragmentList = new ArrayList<>();
        for (int i = 0; i < traiItemQuizList.size(); i++) {
            // The third argument is true only for the final question; with 3 questions, only i ==
            // 2 gets true.
            fragmentList.add(SafeExamFragment.getInstance(traiItemQuizList.get(i), isOnline, i == traiItemQuizList.size() - 1));
        }
        myAdapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(myAdapter);
        // Only onPageSelected does any work, keeping the 1-based index label in step with swipes
        // and jumps.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                tv_index.setText(String.valueOf(index + 1));
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    @Override
    protected void titleBackClick() {
        // Without a deletion no result is set, so the caller sees the activity's default result.
        if (delete) {
            Intent intent = new Intent();
            intent.putExtra("traiItemQuizList", traiItemQuizList);
            setResult(101, intent);
        }
        finish();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.safe_examination_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exam_left:
                pre();
                break;
            case R.id.iv_exam_right:
                next();
                break;
            case R.id.tv_delete:
                CommonDialog commonDialog = new CommonDialog(this,
                        "提示",
                        "确定删除吗？",
                        "确认",
                        "取消",
                        () -> deleteCurrent());
                commonDialog.show();
                break;
        }
    }

    /**
     * Reads fragmentList on each call, so changes to the list take effect at the next
     * notifyDataSetChanged.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale on a data change, which deleteCurrent needs
            // to drop removed fragments.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    /**
     * Counts questions whose myAnswer is null or empty; with 10 questions and 3 blank, the dialog
     * reports 3 and submits only on confirm.
     */
    public void commit() {
        int count = 0;
        for (int i = 0; i < traiItemQuizList.size(); i++) {
            if (TextUtils.isEmpty(traiItemQuizList.get(i).myAnswer)) {
                count++;
            }
        }
        if (count > 0) {
            CommonDialog commonDialog = new CommonDialog(this,
                    "提示",
                    "您还有"+count+"道题目没有作答，是否提交？",
                    "确认",
                    "取消",
                    () -> confirmCommit());
            commonDialog.show();
        } else {
            commitSure();
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back takes the same path as the title-bar back, so both return a result under
        // the same rule.
        titleBackClick();
    }
}
