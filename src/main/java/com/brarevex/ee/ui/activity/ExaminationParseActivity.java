/*
 * Shows a paged review of an exam paper's questions. The intent supplies a title, a type flag, a
 * question count, a time limit in minutes and a paper id. initView builds one ExamParseFragment
 * per counted question inside a ViewPager, and initData fetches the question list from one of two
 * endpoints depending on whether type is "10". On a successful fetch the header timer starts, the
 * list is kept in beanList, and the first page and the answer-sheet dialog are filled; every later
 * page gets its question only when it is selected. The "答题卡" title-bar button opens the
 * answer-sheet dialog, and tapping an item there jumps the pager straight to that question.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.modle.bean.FindTitleRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.ExamInfoBottomDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.fragment.ExamParseFragment;
import com.brarevex.ee.ui.widget.ExamHeaderLayout;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExaminationParseActivity extends BaseActivity {
    public static final String TAG = "ExaminationParseActivity";

    /**
     * Taken from the "type" extra; the value "10" sends initData to getExamResult, and any other
     * value sends it to findTitle, so it must not be null.
     */
    public String type;
    /**
     * Paper id from the "id" extra; getExamResult needs it parsed to an int, while findTitle takes
     * it as the raw string.
     */
    private String examPaperId="";

    @ViewInject(
            id = R.id.view_pager
    )
    private ViewPager view_pager;

    @ViewInject(
            id = R.id.exam_header_layout
    )
    private ExamHeaderLayout exam_header_layout;

    private String name;
    /**
     * Question count as a string; initView parses it to size both the header and the pager, so it
     * has to be numeric.
     */
    private String count;
    /**
     * Exam time limit in minutes, kept as a string and converted to milliseconds when the header
     * timer starts.
     */
    private String limitTime;
    private LoadingDialog loadingDialog;
    private ExamInfoBottomDialog examBottomDialog;
    /**
     * Stays null until a fetch succeeds, which is why onPageSelected checks it before handing data
     * to a page.
     */
    private List<FindExamQuizRecord.ObjectBean> beanList;
    /**
     * Holds one fragment per counted question, built before any data arrives; its size follows
     * count, not the length of the fetched list.
     */
    private List<ExamParseFragment> fragmentList;
    /**
     * Held so onDestroy can cancel whichever request is still running.
     */
    private Disposable questionDisposable;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.under_examination_activity;
    }


    @Override
    public void init() {
        setTitleStr("考试题目");
        name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name))
            name = "模拟考试";
        type = getIntent().getStringExtra("type");
        count = getIntent().getStringExtra("count");
        limitTime = getIntent().getStringExtra("limit"); //考试时间，单位：分钟
        examPaperId = getIntent().getStringExtra("id");


        // The single string button's click opens the answer-sheet dialog; the position and view
        // arguments are not used.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("答题卡"), (position, view) -> showExamSheet(position, view));
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        loadingDialog.show();
        if (type.equals("10")) {
            // Uses the logged-in user's enterpriseId together with the paper id parsed from the
            // "id" extra.
            HttpUtil.getInstance().getExamResult(LoginUtil.getUserInfo().enterpriseId, Integer.parseInt(examPaperId))
                    .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FindTitleRecord>() {
                @Override
                public void onSubscribe(Disposable d) {
                    questionDisposable = d;
                }

                @Override
                public void onSuccess(FindTitleRecord objectBeanResultRecord) {
                    loadingDialog.dismiss();
                    // Success requires code 1 and a non-empty list; anything else only shows the
                    // server message and leaves every page empty.
                    if (objectBeanResultRecord != null && objectBeanResultRecord.code == 1 && objectBeanResultRecord.object != null && objectBeanResultRecord.object.size() > 0) {
                        // Converts the minute limit to milliseconds, for example 90 minutes gives
                        // 90 * 60 * 1000 = 5,400,000 ms.
                        exam_header_layout.startExam(false, (Integer.parseInt(limitTime)) * 60 * 1000);
                        beanList = objectBeanResultRecord.object;
                        setFirstPageData();
                    } else {
                        DebugUtil.toast(objectBeanResultRecord.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常");
                }
            });
        } else {
            // Non-"10" types load the paper by id and treat the response exactly as the branch
            // above does.
            HttpUtil.getInstance().findTitle(examPaperId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FindTitleRecord>() {
                @Override
                public void onSubscribe(Disposable d) {
                    questionDisposable = d;
                }

                @Override
                public void onSuccess(FindTitleRecord objectBeanResultRecord) {
                    loadingDialog.dismiss();
                    if (objectBeanResultRecord != null && objectBeanResultRecord.code == 1 && objectBeanResultRecord.object != null && objectBeanResultRecord.object.size() > 0) {
                        exam_header_layout.startExam(false, (Integer.parseInt(limitTime)) * 60 * 1000);
                        beanList = objectBeanResultRecord.object;
                        setFirstPageData();
                    } else {
                        DebugUtil.toast(objectBeanResultRecord.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常");
                }
            });
        }
    }

    /**
     * Page 0 is filled by hand because ViewPager does not call onPageSelected for the page it
     * shows first. This relies on fragmentList and examBottomDialog from initView, and it fails if
     * fragmentList is empty.
     */
    public void setFirstPageData() {
        fragmentList.get(0).setData(beanList.size(), beanList.get(0));
        examBottomDialog.setList(beanList);
    }

    @Override
    public void initView() {

        exam_header_layout.setTitleName("" + name);
        exam_header_layout.setTotalIndex(Integer.parseInt(count));
        exam_header_layout.setCurrentIndex(1);

        fragmentList = new ArrayList<>();

        // Creates count fragments, each given its zero-based index, so count = 5 gives fragments 0
        // to 4.
        for (int i = 0; i < Integer.parseInt(count); i++) {
            fragmentList.add(ExamParseFragment.getInstance(i));
        }

        // A negative margin makes neighbouring pages overlap by 20 dp.
        view_pager.setPageMargin(-UIUtil.dip2px(20));
        view_pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The header counts from 1 while pager positions count from 0.
                exam_header_layout.setCurrentIndex(position + 1);
                // Skips pages selected before the data arrives, and pages beyond the fetched list
                // when count is larger than the list.
                if (beanList != null && position < beanList.size()) {
                    fragmentList.get(position).setData(beanList.size(), beanList.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        examBottomDialog = new ExamInfoBottomDialog(this);
        // The dialog's item position is used directly as the pager index.
        examBottomDialog.setItemClick(position -> {
            jumpToPage(position);
        });
    }

    private void jumpToPage(int index) {
        // Switching without smooth scrolling still fires onPageSelected, which fills the target
        // page.
        view_pager.setCurrentItem(index, false);
    }

    private void showExamSheet(int position, View view) {
        examBottomDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (questionDisposable != null) {
            questionDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Serves the fragments prebuilt in initView by position instead of creating them on demand.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports no pages until initView has built the list.
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
