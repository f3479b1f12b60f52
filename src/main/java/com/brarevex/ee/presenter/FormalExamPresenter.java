/*
 * Loads exam questions and submits answer sheets for several kinds of exam, and reports each
 * result to a FormalExamIView. getData picks one of five private loaders from an examType string.
 * Each loader shows the given LoadingDialog, makes one HttpUtil request through
 * RxUtils.toSimpleSingle, and dismisses the dialog on both outcomes. It then hands a non-empty
 * question list to getDataOk or reports error(-2). The four commit methods replace an empty score
 * with "0", send the sheet, and on server code 1 call commitOk with the parsed score and answer
 * time. They only dismiss the dialog and never show it, so the caller shows it before submitting.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.FormalExamIView;
import com.brarevex.ee.modle.bean.CommitExamBean;
import com.brarevex.ee.modle.bean.CommitJpkBean;
import com.brarevex.ee.modle.bean.CommitJpkExamBean;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.modle.bean.FindMockExamRecord;
import com.brarevex.ee.modle.bean.GainPaperRecord;
import com.brarevex.ee.modle.bean.InserRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OutSourcingAnsweBean;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FormalExamPresenter implements BasePresenter{

    /**
     * The only state: the view that receives every result. It is set once in the constructor and
     * never cleared, because detachView is empty.
     */
    private FormalExamIView formalExamIView;

    public FormalExamPresenter(FormalExamIView formalExamIView){
        this.formalExamIView=formalExamIView;
    }


    //日常考核
    private void getDailyData(LoadingDialog loadingDialog){
        // The dialog is shown before the request, and onSuccess and onError each dismiss it. Any
        // new outcome branch must also dismiss it, or the dialog stays on screen.
        loadingDialog.show();
        // The numeric ids of the stored login are turned into strings by concatenation. For
        // example, id 15 and enterpriseId 3 are sent as "15" and "3".
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().findExamQuiz(userInfo.id+"", userInfo.enterpriseId+"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindExamQuizRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FindExamQuizRecord bean) {
                        loadingDialog.dismiss();
                        // Success needs four things together: a body, code 1, a non-null list and
                        // at least one question. A code-1 reply with an empty list goes to the
                        // else branch, the same as a rejected one.
                        if (bean != null && bean.code==1 && bean.object!=null && bean.object.size()>0){
                            formalExamIView.getDataOk(bean.object);
                        } else {
                            // The server's message is shown as a toast. The view then gets the
                            // same error(-2) that the network-failure path sends.
                            DebugUtil.toast(bean.message);
                            formalExamIView.error(-2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // Transport and parsing failures end in the same error(-2) as a rejected
                        // reply. The view can tell them apart only by the toast text.
                        DebugUtil.toast("网络异常~");
                        formalExamIView.error(-2);
                    }
                });
    }

    //模拟考试
    private void getMockData(LoadingDialog loadingDialog){
        loadingDialog.show();
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // The same user id and enterprise id as the daily loader are sent, but this call uses the
        // mock-exam endpoint and its own record type.
        HttpUtil.getInstance().findMockExam(userInfo.id+"", userInfo.enterpriseId+"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindMockExamRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FindMockExamRecord bean) {
                        loadingDialog.dismiss();
                        if (bean != null && bean.code==1 && bean.object!=null && bean.object.size()>0){
                            formalExamIView.getDataOk(bean.object);
                            // The title is set only after the data has been delivered. Only this
                            // loader and the emergency-plan loader set a title, so the other exam
                            // types keep the view's current one.
                            formalExamIView.getExamTitle("模拟考试");
                        } else {
                            DebugUtil.toast(bean.message);
                            formalExamIView.error(-2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                        formalExamIView.error(-2);
                    }
                });
    }

    //正式考试
    private void getFormalData(String examPapersId,LoadingDialog loadingDialog){
        loadingDialog.show();
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // The formal paper is fetched by enterprise id and the paper id given to getData. No user
        // id is sent.
        HttpUtil.getInstance().gainPaper(userInfo.enterpriseId+"",examPapersId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GainPaperRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(GainPaperRecord bean) {
                        loadingDialog.dismiss();
                        if (bean != null && bean.code==1 && bean.object!=null && bean.object.size()>0){
                            formalExamIView.getDataOk(bean.object);
                        } else {
                            DebugUtil.toast(bean.message);
                            formalExamIView.error(-2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                        formalExamIView.error(-2);
                    }
                });
    }

    //应急预案
    private void getQuizData(String reviewId,LoadingDialog loadingDialog){
        loadingDialog.show();
        // Only the review id is sent, and no login data is read. The reply uses the same record
        // type as the mock exam.
        HttpUtil.getInstance().findExamQuiz(reviewId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindMockExamRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FindMockExamRecord bean) {
                        loadingDialog.dismiss();
                        if (bean != null && bean.code==1 && bean.object!=null && bean.object.size()>0){
                            formalExamIView.getDataOk(bean.object);
                            // This title is set only after getDataOk, in the same order as in the
                            // mock loader.
                            formalExamIView.getExamTitle("应急预案考核");
                        } else {
                            DebugUtil.toast(bean.message);
                            formalExamIView.error(-2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                        formalExamIView.error(-2);
                    }
                });
    }

    //按条件获取考试题目
    public void getJpkData(Map<String,Object> map, LoadingDialog loadingDialog){
        loadingDialog.show();
        // The condition map is passed to the request as it is. This loader is public and is called
        // directly, not through getData, and it sets no title.
        HttpUtil.getInstance().findExamQues(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindMockExamRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FindMockExamRecord bean) {
                        loadingDialog.dismiss();
                        if (bean != null && bean.code==1 && bean.object!=null && bean.object.size()>0){
                            formalExamIView.getDataOk(bean.object);
                        } else {
                            DebugUtil.toast(bean.message);
                            formalExamIView.error(-2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                        formalExamIView.error(-2);
                    }
                });
    }

    //外包单位考核内容
    private void getOutSourcingQuizData(String eduContentId,LoadingDialog loadingDialog){
        loadingDialog.show();
        // The questions are looked up by the education-content id alone. The reply is parsed into
        // the same record type as the daily assessment.
        HttpUtil.getInstance().findOutSourcingQuiz(eduContentId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindExamQuizRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FindExamQuizRecord bean) {
                        loadingDialog.dismiss();
                        if (bean != null && bean.code==1 && bean.object!=null && bean.object.size()>0){
                            formalExamIView.getDataOk(bean.object);
                        } else {
                            DebugUtil.toast(bean.message);
                            formalExamIView.error(-2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                        formalExamIView.error(-2);
                    }
                });
    }

    //0日常考核 1正式考试 2模拟考试 3应急预案考核 4外包单位考核
    public void getData(String examType,String id, LoadingDialog loadingDialog){
        // Each comparison calls equals on the literal, so a null examType matches nothing. A type
        // other than "0" to "4" does nothing at all: no dialog, no request and no view callback.
        // The id is ignored for types "0" and "2".
        if ("0".equals(examType)){
            getDailyData(loadingDialog);
        } else if ("1".equals(examType)){
            getFormalData(id,loadingDialog);
        } else if ("2".equals(examType)){
            getMockData(loadingDialog);
        } else if ("3".equals(examType)){
            getQuizData(id,loadingDialog);
        } else if ("4".equals(examType)){
            getOutSourcingQuizData(id,loadingDialog);
        }
    }

    public void commitFormal(String sign,String answerTimeTerm,String answerUseTime,String createTime,
                             String enterpriseId,String examPaperId,String examPaperName,String examType,
                             String falseQuizIds,String quizAnswers,String quizIds,String score,
                             String trueQuizIds,String userId,String userName,String selectScore,
                             String isPass,String titleScore,String multiSelectScore,String titleCount,
                             String passScore,LoadingDialog loadingDialog){
        String s;
        // An empty or null score becomes "0". For example, a score of "" makes the view receive
        // 0.0f in commitOk.
        if (TextUtils.isEmpty(score)){
            s="0";
        } else {
            s=score;
        }
        // Arguments follow SubmitPaper's own order, which puts quizIds before quizAnswers.
        // Integer.valueOf throws NumberFormatException on an empty or non-numeric passScore,
        // before any request is made.
        HttpUtil.getInstance().SubmitPaper(sign,answerTimeTerm,answerUseTime,createTime,enterpriseId,
                examPaperId,examPaperName,examType,falseQuizIds,quizIds,quizAnswers,s,
                trueQuizIds,userId,userName,selectScore,isPass,titleScore,multiSelectScore,
                titleCount, Integer.valueOf(passScore))
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitExamBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitExamBean bean) {
                        loadingDialog.dismiss();
                        if (bean != null && bean.code==1){
                            DebugUtil.toast("提交成功！");
                            // An empty MyEvent is posted on the default EventBus before commitOk
                            // is called. Of the four commit methods, only this one posts it.
                            EventBus.getDefault().post(new MyEvent(""));
                            // The normalised score is parsed as a float and answerUseTime as an
                            // int. The answer id comes from the reply object. For example, "85.5"
                            // and "120" become commitOk(85.5f, 120, selectScore, id).
                            formalExamIView.commitOk(Float.parseFloat(s), Integer.parseInt(answerUseTime),selectScore,bean.getObject().getId());
                        } else {
                            // A rejected submission only shows a toast. commitOk is not called,
                            // and unlike the loaders this method has no error callback to the
                            // view.
                            DebugUtil.toast(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // The exception message is added to the failure toast. The view is not
                        // told of the failure.
                        DebugUtil.toast("提交失败！"+e.getMessage());
                    }
                });
    }

    //提交应急预案考核答卷，成绩为空时按0分处理
    public void commitQuiz(String quizIds,String answerUseTime,String quizAnswers,String quizScores,
                           String userId,String examType,String createTime,String trueQuizIds,
                           String falseQuizIds,String passingScore,String score,
                           String temp, String runType, String runTypeName,String selectScore,LoadingDialog loadingDialog){
        String s;
        if (TextUtils.isEmpty(score)){
            s="0";
        } else {
            s=score;
        }
        // passingScore is passed before falseQuizIds here, which differs from this method's own
        // parameter order. selectScore is not sent; it is only handed back to the view.
        HttpUtil.getInstance().insertAnswerRecord(quizIds,answerUseTime,quizAnswers,quizScores,userId,
                examType,createTime,trueQuizIds,passingScore,falseQuizIds,s,temp,runType,runTypeName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<InserRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(InserRecord bean) {
                        loadingDialog.dismiss();
                        if (bean != null && bean.code==1){
                            DebugUtil.toast("提交成功！");
                            // This submission returns no answer id, so commitOk gets 0 as its last
                            // argument.
                            formalExamIView.commitOk(Float.parseFloat(s), Integer.parseInt(answerUseTime),selectScore,0);
                        } else {
                            // The server's message is not shown; a rejected reply and a network
                            // failure produce the same toast.
                            DebugUtil.toast("提交失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("提交失败！");
                    }
                });
    }

    /**
     * 用一个对象统一提交参数
     */
    public void commitJpk(final int enterId, final int jid, final int loginUserId, final String quizIds, final String quizType,
                          final String sign, final int texamWXUserId, final String trueAnswers, final String userAnswers, final String answerUseTime, String scoreInput, final String selectScore,
                          LoadingDialog loadingDialog){
        String s;
        if (TextUtils.isEmpty(scoreInput)){
            s="0";
        } else {
            s=scoreInput;
        }
        // Only the ids, quiz ids, quiz type, sign and the two answer strings go into the request
        // body. answerUseTime, the score and selectScore are used only for the commitOk call.
        final CommitJpkBean bean = new CommitJpkBean();
        bean.enterId = enterId;
        bean.jid = jid;
        bean.loginUserId = loginUserId;
        bean.quizIds = quizIds;
        bean.quizType = quizType;
        bean.sign = sign;
        bean.texamWXUserId = texamWXUserId;
        bean.trueAnswers = trueAnswers;
        bean.userAnswers = userAnswers;
        // The whole request body is logged as JSON through Gson before it is sent.
        DebugUtil.log("bean=", new Gson().toJson(bean));
        // The callback reads this copy of the normalised score.
        final String finalS = s;
        HttpUtil.getInstance().submitExamRecord(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitJpkExamBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitJpkExamBean bean) {
                        loadingDialog.dismiss();
                        if (bean != null && bean.code==1){
                            // The server's message is shown on success as well as on rejection.
                            DebugUtil.toast(bean.message);
                            // The answer id passed to the view comes from getAnswerId on the reply
                            // object.
                            formalExamIView.commitOk(Float.parseFloat(finalS), Integer.parseInt(answerUseTime), selectScore, bean.getObject().getAnswerId());
                        } else {
                            DebugUtil.toast(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~提交失败！"+e.getMessage());
                    }
                });
    }

    //提交外包单位考核答卷，成绩为空时按0分处理
    public void commitOutSourcingQuiz(String sign, String answerTimeTerm, final String answerUseTime, String createTime,
                                      String cusEntId, String outEntId, String passingScore, String examPaperId,
                                      String examPaperName, String examType, String falseQuizIds, String quizAnswers,
                                      String quizIds, String score, String trueQuizIds, String userId, String userName,
                                      final String selectScore, LoadingDialog loadingDialog){
        String s;
        if (TextUtils.isEmpty(score)){
            s="0";
        } else {
            s=score;
        }
        // Every argument except selectScore and the dialog is copied into the request body. The
        // score field holds the normalised value, so "0" is sent when score was empty.
        final OutSourcingAnsweBean bean = new OutSourcingAnsweBean();
        bean.sign = sign;
        bean.answerTimeTerm = answerTimeTerm;
        bean.answerUseTime = answerUseTime;
        bean.createTime = createTime;
        bean.cusEntId = cusEntId;
        bean.outEntId = outEntId;
        bean.examPaperId = examPaperId;
        bean.examPaperName = examPaperName;
        bean.examType = examType;
        bean.falseQuizIds = falseQuizIds;
        bean.quizIds = quizIds;
        bean.quizAnswers = quizAnswers;
        bean.passingScore = passingScore;
        bean.score = s;
        bean.trueQuizIds = trueQuizIds;
        bean.userId = userId;
        bean.userName = userName;
        final String finalS = s;
        HttpUtil.getInstance().addOutSourcingAnswerRecord(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<InserRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(InserRecord bean) {
                        loadingDialog.dismiss();
                        if (bean != null && bean.code==1){
                            DebugUtil.toast("提交成功！");
                            // As in commitQuiz, this submission returns no answer id and commitOk
                            // gets 0 as its last argument.
                            formalExamIView.commitOk(Float.parseFloat(finalS), Integer.parseInt(answerUseTime), selectScore, 0);
                        } else {
                            DebugUtil.toast("提交失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("提交失败！");
                    }
                });
    }

    @Override
    public void detachView() {

    }
}
