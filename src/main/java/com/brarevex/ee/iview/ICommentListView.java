/*
 * Callbacks for two operations, submitting a comment and loading the comment list. A submit
 * success carries no data, the list success delivers CommentListResponse ObjectBean entries, and
 * each error carries a message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.CommentListResponse;

import java.util.List;

public interface ICommentListView {
    void onSubmitCommentSuccess();
    void onSubmitCommentError(String error);
    void onGetCommentListSuccess(List<CommentListResponse.ObjectBean> objectBean);
    void onGetCommentListError(String error);
}
