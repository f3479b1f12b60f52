/*
 * Reads the content id in init, then fetches the content in initData and keeps it in content,
 * which both buttons need. Clicks before it arrives do nothing. Study opens the content's video
 * URL if one is set, otherwise its document URL, in WebActivity. Exam first fetches the content's
 * quiz to learn the question count. It then starts UnderExaminationActivity with the content's
 * limits and ids as extras and closes this screen.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.EduContentRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Entry education of outsourced staff, opened by ResultActivity after a hospital scan with the
 * int extra "eduContentId": the material (document or video) to study, then the exam
 * (UnderExaminationActivity type "4", the outsourcing quiz of this content).
 */
public class HospitalManagerEduActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "HospitalManagerEduActivity";

    @ViewInject(id = R.id.tv_title)
    private TextView tv_title;
    @ViewInject(id = R.id.tv_info)
    private TextView tv_info;
    @ViewInject(id = R.id.btn_study, needClick = true)
    private Button btn_study;
    @ViewInject(id = R.id.btn_exam, needClick = true)
    private Button btn_exam;

    /**
     * 0 when the extra is missing; it is still sent to the server, as "0".
     */
    private int eduContentId;
    /**
     * Null until the fetch succeeds and stays null after any failure, which keeps onClick inert.
     */
    private EduContentRecord.ObjectBean content;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.hospital_manager_edu_activity;
    }

    @Override
    public void init() {
        setTitleStr("入场教育");
        eduContentId = getIntent().getIntExtra("eduContentId", 0);
    }

    @Override
    public void initView() {
        btn_study.setText("学习资料");
        btn_exam.setText("开始考试");
    }

    @Override
    public void initData() {
        super.initData();
        loadingDialog.show();
        HttpUtil.getInstance().getEduContentOutSourcing("" + eduContentId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EduContentRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(EduContentRecord record) {
                        loadingDialog.dismiss();
                        // All three conditions must hold; code 1 with a null object falls into the
                        // else branch and toasts the record's message.
                        if (record != null && record.getCode() == 1 && record.getObject() != null) {
                            content = record.getObject();
                            tv_title.setText(content.getTitle());
                            // Shows the exam rules: answerTime 30, passingScore 60 and validDay
                            // 365 read as 30 minutes, pass mark 60, valid 365 days.
                            tv_info.setText("考试时长：" + content.getAnswerTime() + "分钟    及格分数：" + content.getPassingScore()
                                    + "    有效期：" + content.getValidDay() + "天");
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (content == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_study:
                // The video wins: a non-empty videoUrl is used even when docUrl is also set.
                String url = TextUtils.isEmpty(content.getVideoUrl()) ? content.getDocUrl() : content.getVideoUrl();
                if (TextUtils.isEmpty(url)) {
                    DebugUtil.toast("暂无学习资料~");
                    return;
                }
                IntentUtil.startActivityWithTwoString(this, WebActivity.class, "title", content.getTitle(), "weburl", url);
                break;
            case R.id.btn_exam:
                // the exam screen lays one page per question: their number is the content's quiz, asked first
                HttpUtil.getInstance().findOutSourcingQuiz("" + content.getId()).compose(RxUtils::toSimpleSingle)
                        .subscribe(quiz -> {
                            // A quiz answer without a list is treated like a network failure; an
                            // empty list still starts the exam, with count 0.
                            if (quiz.object == null) {
                                DebugUtil.toast("网络异常~");
                                return;
                            }
                            startExam(quiz.object.size());
                        }, error -> DebugUtil.toast("网络异常~"));
                break;
        }
    }

    /**
     * Every extra except titleScore is passed as a string. Calling finish removes this screen, so
     * leaving the exam does not return here.
     */
    private void startExam(int count) {
        Intent intent = new Intent(this, UnderExaminationActivity.class);
        intent.putExtra("name", content.getTitle());
        intent.putExtra("type", "4");
        intent.putExtra("id", "" + content.getId());
        intent.putExtra("count", "" + count);
        intent.putExtra("limit", "" + content.getAnswerTime());
        intent.putExtra("passScore", "" + content.getPassingScore());
        intent.putExtra("titleScore", content.getItemScore());
        intent.putExtra("cusEntId", "" + content.getCusEntId());
        IntentUtil.startActivityWithIntent(this, intent);
        finish();
    }
}
