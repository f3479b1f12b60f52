/*
 * Loads a page of documents and turns it into typed AnyItem rows for a list view, reporting
 * through DocumentIView with the caller's isFresh flag passed back unchanged. Each row has a kind:
 * 0 wraps a document, 1 is the footer added when no more pages remain, and 2 is the placeholder
 * for a page with no data. hasMore comes from comparing the page argument with the server's pages
 * count. A missing logged-in user short-circuits before any request is made.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DocumentIView;
import com.brarevex.ee.modle.DocumentListRecord;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.utils.LoginUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DocumentPresenter {

    private DocumentIView iView;

    public DocumentPresenter(DocumentIView mView) {
        this.iView = mView;
    }

    /**
     * Removes null entries and entries with an empty docName in place through the iterator, so the
     * list passed in is modified and also returned; that list must support remove.
     */
    private List<DocumentListRecord.ListBean> filterList(List<DocumentListRecord.ListBean> list){
        Iterator<DocumentListRecord.ListBean> iter = list.iterator();
        while (iter.hasNext()) {
            DocumentListRecord.ListBean filter = iter.next();
            // 移除空项以及没有文档名的项
            if(filter == null || TextUtils.isEmpty(filter.docName)){
                iter.remove();
            }
        }
        return list;
    }

    /**
     * Without a logged-in user no request is sent and the error callback fires at once. page
     * is the current page number and must parse as an integer whenever the list comes back
     * non-empty.
     */
    public void getDocumentKind(boolean isFresh, String state, String enterpriseId, String docName, String page, String pageSize) {
        if(LoginUtil.getUserInfo() == null){
            iView.getDataError(isFresh, "网络异常~");
            return;
        }
        HttpUtil.getInstance().getDocumentList(state, enterpriseId, docName, page, pageSize).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DocumentListRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DocumentListRecord documentListRecord) {
                List<AnyItem> anyItems = new ArrayList<AnyItem>();
                boolean hasMore = false;
                // A null record, object or list and an empty list are all treated as no data. The
                // placeholder row is added only on a fresh load, so a later page with nothing
                // yields an empty list and hasMore false.
                if (documentListRecord == null || documentListRecord.object == null || documentListRecord.object.list == null || documentListRecord.object.list.size() <= 0) {
                    //这里加入页面无数据
                    if (isFresh) {
                        anyItems.add(new AnyItem(2, null));
                    }
                } else {
                    List<DocumentListRecord.ListBean> list = documentListRecord.object.list;
                    // Example: page "2" with pages 3 gives hasMore true and no footer. Page "3"
                    // gives false and appends the footer after the rows.
                    if (list.size() > 0) {
                        for (DocumentListRecord.ListBean item : list) {
                            anyItems.add(new AnyItem(0, item));
                        }
                        //判断是否还有更多
                        hasMore = Integer.parseInt(page) < documentListRecord.object.pages;
                        //没有更多时加入底部项
                        if (!hasMore) {
                            anyItems.add(new AnyItem(1, null));
                        }
                    } else {//这里加入页面无数据
                        if (isFresh) {
                            anyItems.add(new AnyItem(2, null));
                        }
                    }
                }
                // getDataOk is called on every successful response, even when anyItems is empty,
                // so getDataError is reached only through onError or the missing-user check.
                iView.getDataOk(isFresh, anyItems, hasMore);
            }

            @Override
            public void onError(Throwable e) {
                iView.getDataError(isFresh, "网络异常~");
            }
        });
    }

}
