/*
 * Loads the comments for one regId and submits new comments, reporting each outcome to the view
 * given at construction. Each method issues one HttpUtil call, composes it with
 * RxUtils.toSimpleSingle and maps the response code to a success or error callback. The two calls
 * are independent and share only the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ICommentListView;
import com.brarevex.ee.modle.bean.SubmitCommentBean;
import com.brarevex.ee.modle.bean.response.CommentListResponse;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class CommentListPresenter {

    private final ICommentListView iView;

    public CommentListPresenter(ICommentListView iView) {
        this.iView = iView;
    }

    public void getCommentList(int regId){
        HttpUtil.getInstance().getCommentList(regId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommentListResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommentListResponse commentBeans) {
                // Even when code is 1, a list that fails CollectionUtil.notEmpty is treated as a
                // failure, so the success callback only receives lists that pass that check.
                if(commentBeans.code == 1 && CollectionUtil.notEmpty(commentBeans.object)){
                    iView.onGetCommentListSuccess(commentBeans.object);
                }else{
                    // Only code 0 forwards the server message. Code 1 with no comments, and any
                    // other code, send an empty string, so the view gets an empty string for the
                    // no-data case.
                    iView.onGetCommentListError(commentBeans.code == 0 ? commentBeans.message : "");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetCommentListError("网络异常");
            }
        });
    }

    public void submitComment(SubmitCommentBean submitCommentBean){
        HttpUtil.getInstance().submitComment(submitCommentBean).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        if(commonResponse.code == 1){
                            iView.onSubmitCommentSuccess();
                        }else{
                            // The server message is passed through as it is, with no fallback, so
                            // it may be null or empty here.
                            iView.onSubmitCommentError(commonResponse.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors from the Single report 提交失败 instead of the 网络异常 text used by
                        // getCommentList.
                        iView.onSubmitCommentError("提交失败");
                    }
                });
    }
}
