/*
 * Loads one of two board lists for an organisation and turns the records into MissionItem rows for
 * BoardKindIView. getBoardKind picks the request by type; both requests send the logged-in user's
 * enterpriseId and organId from LoginUtil plus the given orgId. Records become one item each
 * followed by a closing item, or a single placeholder item on a refresh with no records, and the
 * list goes to getDataOk with isFresh passed through.
 */
package com.brarevex.ee.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.BoardKindIView;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.modle.bean.XjBoardRecord;
import com.brarevex.ee.modle.bean.ZgBoardRecord;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BoardKindPresenter implements BasePresenter {

    public static final String TAG = "BoardKindPresenter";
    private Activity activity;
    private BoardKindIView iView;

    public BoardKindPresenter(Activity activity, BoardKindIView iView) {
        this.activity = activity;
        this.iView = iView;
    }
    /**
     * Removes null records and records with an empty organName in place through the iterator, so
     * the caller's own list is changed and then returned. For example, [A, null, B with organName
     * ""] becomes [A].
     */
    private List<XjBoardRecord.ObjectBean>  filterList(List<XjBoardRecord.ObjectBean> object){
        Iterator<XjBoardRecord.ObjectBean> it = object.iterator();
        while(it.hasNext()){
            XjBoardRecord.ObjectBean x = it.next();
            if(x == null||TextUtils.isEmpty(x.organName)){
                it.remove();
            }
        }
        return object;
    }

    /**
     * Requests the first board kind and builds items of type 8, one per record.
     */
    private void getBoardKindXj( final boolean isFresh, String orgId) {
        // The "" + prefixes turn the ids and orgId into strings. A null orgId is sent as the
        // text "null" here, while getBoardKindZg passes orgId unchanged.
        HttpUtil.getInstance().getXjBoardNew(
                "" + LoginUtil.getUserInfo().enterpriseId,
                "" + LoginUtil.getUserInfo().organId,
                "" + orgId ).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<XjBoardRecord>() {
                    @Override public void onSubscribe( Disposable d) {}

                    @Override
                    public void onError( Throwable e) {
                        iView.getDataError(isFresh, "网络异常~");
                    }

                    @Override
                    public void onSuccess( XjBoardRecord xjBoardRecord) {
                        // A new list is built for each response. On a non-refresh call with no
                        // records it stays empty and still goes to getDataOk, so the view gets an
                        // empty list rather than the placeholder.
                        List<MissionItem> list = new ArrayList<>();
                        // A null response, a null object and an empty object are handled alike, so
                        // they produce rows instead of a getDataError call.
                        if( xjBoardRecord != null && xjBoardRecord.object != null && xjBoardRecord.object.size() > 0) {
                            List<XjBoardRecord.ObjectBean> object = xjBoardRecord.object;
                            DebugUtil.logTest(TAG, GsonUtil.getGson().toJson( xjBoardRecord ));
                            if( object.size() > 0) {
                                for( XjBoardRecord.ObjectBean objectBean : object) {
                                    list.add( new MissionItem( 8, objectBean));
                                }
                                // One item of type 12 with no payload is appended after the
                                // records; for example, three records give four items typed 8, 8,
                                // 8, 12.
                                list.add( new MissionItem( 12, null));
                            } else if( isFresh) {
                                list.add( new MissionItem( 13, null));
                            }
                        } else if( isFresh) {
                            // Only a refresh gets the type-13 placeholder when nothing came back.
                            list.add( new MissionItem( 13, null));
                        }
                        iView.getDataOk(isFresh, list, false);
                    }
                });
    }

    /**
     * Second board kind: the same flow as getBoardKindXj, except that records are built as type-9
     * items.
     */
    private void getBoardKindZg( final boolean isFresh, String orgId ) {
        HttpUtil.getInstance().getZgBoardNew(
                "" + LoginUtil.getUserInfo().enterpriseId,
                "" + LoginUtil.getUserInfo().organId,
                orgId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ZgBoardRecord>() {
                    @Override public void onSubscribe( Disposable d) { }

                    @Override
                    public void onError( Throwable e) {
                        iView.getDataError(isFresh, "网络异常~");
                    }

                    @Override
                    public void onSuccess( ZgBoardRecord zgBoardRecord) {
                        List<MissionItem> list = new ArrayList<>();
                        if( zgBoardRecord != null && zgBoardRecord.object != null && zgBoardRecord.object.size() > 0) {
                            // The Zg response carries XjBoardRecord.ObjectBean records, so both
                            // kinds share one record type and differ only in the item type.
                            List<XjBoardRecord.ObjectBean> object = zgBoardRecord.object;
                            DebugUtil.logTest(TAG, GsonUtil.getGson().toJson( zgBoardRecord ));
                            if( object.size() > 0) {
                                for( XjBoardRecord.ObjectBean objectBean : object) {
                                    list.add( new MissionItem( 9, objectBean));
                                }
                                list.add( new MissionItem( 12, null));
                            } else if( isFresh) {
                                list.add( new MissionItem( 13, null));
                            }
                        }  else if( isFresh) {
                            list.add( new MissionItem( 13, null));
                        }
                        iView.getDataOk(isFresh, list, false);
                    }
                });
    }

    @Override
    public void detachView() {

    }


    /**
     * Type 0 selects getBoardKindXj and type 1 selects getBoardKindZg; any other type sends no
     * request and calls no view method.
     */
    public void getBoardKind(boolean isFresh, int type, String orgId ) {
        if( type == 0 ) {
            getBoardKindXj(isFresh, orgId);
        } else if( type == 1 ) {
            getBoardKindZg(isFresh, orgId);
        }
    }
}
