/*
 * Loads one of three board lists for an organization and turns it into MissionItem rows for a
 * BoardMissionIView. getData picks the Xj, Zg or Ys loader by type. Each loader first requires a
 * logged-in user, then subscribes to the matching HttpUtil call through RxUtils.toSimpleSingle and
 * reports either getDataOk or getDataError. In all three, rows are built the same way: one row per
 * record, tagged with a loader-specific kind, then a closing row of kind 12. When nothing remains
 * and the load is a refresh, a single kind-13 row is produced instead. The Zg path also drops
 * records through filterZgData before building rows.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.BoardMissionIView;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.XjBoardListRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.modle.bean.ZgBoardListRecord;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BoardMissionPresenter implements BasePresenter {

    /**
     * Tag passed to DebugUtil.logTest when a raw response is dumped as JSON.
     */
    public static final String TAG = "MissionPresenter";

    /**
     * View that receives every result; it is set once in the constructor and used from the Rx
     * callbacks.
     */
    private BoardMissionIView iView;

    public BoardMissionPresenter(BoardMissionIView iView) {
        this.iView = iView;
    }

    @Override
    public void detachView() {

    }

    /**
     * @param type 0 巡检, 1 整改, 2 验收
     */
    public void getData(final boolean isFresh, int type, int departmentId, int employeeId, String orgId){
        // Any type other than 0, 1 or 2 matches no branch, so no request is made and the view gets
        // no callback at all.
        if(type == 0){
            getListXjBoard(isFresh, departmentId, employeeId, type, orgId);
        }else if(type == 1){
            getListZgBoard(isFresh, departmentId, employeeId, type, orgId);
        }else if(type == 2){
            getListYsBoard(isFresh, departmentId, employeeId, type, orgId);
        }
    }

    /**
     * Fetches the Zg board for orgId. Example: three records, one with rectifyState 2, yield two
     * kind-9 rows plus the kind-12 row. If all three have rectifyState 2, a refresh yields one
     * kind-13 row and a non-refresh yields an empty list.
     */
    private void getListZgBoard(final boolean isFresh, int departmentId, int employeeId, int type, String orgId){
        // Without a logged-in user no request is sent, and the view gets the same error text used
        // for network failures.
        if(LoginUtil.getUserInfo() == null){
            iView.getDataError(isFresh, "网络异常~");
            return;
        }
        HttpUtil.getInstance().getListZgBoard(orgId).compose(RxUtils::toSimpleSingle).subscribe(new io.reactivex.SingleObserver<ZgBoardListRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onSuccess(ZgBoardListRecord t) {
                // A null response or any code other than 1 is an error; only code 1 with a
                // non-null object produces rows.
                if(t != null && t.code == 1){
                    if(t.object != null){
                        List<MissionItem> missionItems = new ArrayList<>();
                        if(t.object.size() > 0){
                            // Logging happens before filtering, so the dumped JSON still contains
                            // records that filterZgData is about to drop.
                            DebugUtil.logTest(TAG, GsonUtil.getGson().toJson(t));
                            // The returned list is t.object itself, now shortened, not a copy.
                            List<NotZgRiskDetailRecord.ObjectBean> list = filterZgData(t.object);
                            if(list.size() > 0){
                                for (NotZgRiskDetailRecord.ObjectBean item:list) {
                                    missionItems.add(new MissionItem(9, item));
                                }
                                // The closing kind-12 row is appended only when at least one
                                // record survived the filter.
                                missionItems.add(new MissionItem(12, null));
                            }else{
                                // On a non-refresh load an empty result adds nothing, so getDataOk
                                // receives an empty list.
                                if(isFresh){
                                    missionItems.add(new MissionItem(13, null));
                                }
                            }
                        }else{
                            if(isFresh){
                                missionItems.add(new MissionItem(13, null));
                            }
                        }
                        // The third argument is false in every loader here.
                        iView.getDataOk(isFresh, missionItems, false);
                    }else{
                        iView.getDataError(isFresh, "网络异常~");
                    }
                }else{
                    iView.getDataError(isFresh, "网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getDataError(isFresh, "网络异常~");
            }
        });
    }


    /**
     * Fetches the Ys board. The flow matches the Zg loader but skips filtering, and records become
     * kind-10 rows. It reuses ZgBoardListRecord as its response type.
     */
    private void getListYsBoard(final boolean isFresh, int departmentId, int employeeId, int type, String orgId){
        if(LoginUtil.getUserInfo() == null){
            iView.getDataError(isFresh, "网络异常~");
            return;
        }
        HttpUtil.getInstance().getListYsBoard(orgId).compose(RxUtils::toSimpleSingle).subscribe(new io.reactivex.SingleObserver<ZgBoardListRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onSuccess(ZgBoardListRecord t) {
                if(t != null && t.code == 1){
                    if(t.object != null){
                        List<MissionItem> missionItems = new ArrayList<>();
                        if(t.object.size() > 0){
                            DebugUtil.logTest(TAG, GsonUtil.getGson().toJson(t));
                            for (NotZgRiskDetailRecord.ObjectBean item:t.object) {
                                missionItems.add(new MissionItem(10, item));
                            }
                            missionItems.add(new MissionItem(12, null));
                        }else {
                            if(isFresh){
                                missionItems.add(new MissionItem(13, null));
                            }
                        }
                        iView.getDataOk(isFresh, missionItems, false);
                    }else{
                        iView.getDataError(isFresh, "网络异常~");
                    }
                }else{
                    iView.getDataError(isFresh, "网络异常~");
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.getDataError(isFresh, "网络异常~");
            }
        });
    }

    /**
     * Fetches the Xj board, whose records are XjMissionsRecord.XjListBean items that become kind-8
     * rows; otherwise the flow matches the Ys loader.
     */
    private void getListXjBoard(final boolean isFresh, int departmentId, int employeeId, int type, String orgId){
        if(LoginUtil.getUserInfo() == null){
            iView.getDataError(isFresh, "网络异常~");
            return;
        }
        HttpUtil.getInstance().getListXjBoard(orgId).compose(RxUtils::toSimpleSingle).subscribe(new io.reactivex.SingleObserver<XjBoardListRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onSuccess(XjBoardListRecord t) {
                if(t != null && t.code == 1){
                    if(t.object != null){
                        List<MissionItem> missionItems = new ArrayList<>();
                        if(t.object.size() > 0){
                            DebugUtil.logTest(TAG, GsonUtil.getGson().toJson(t));
                            for (XjMissionsRecord.XjListBean item:t.object) {
                                missionItems.add(new MissionItem(8, item));
                            }
                            missionItems.add(new MissionItem(12, null));
                        }else {
                            if(isFresh){
                                missionItems.add(new MissionItem(13, null));
                            }
                        }
                        iView.getDataOk(isFresh, missionItems, false);
                    }else{
                        iView.getDataError(isFresh, "网络异常~");
                    }
                }else{
                    iView.getDataError(isFresh, "网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getDataError(isFresh, "网络异常~");
            }
        });
    }

    // Removes items whose rectifyState is 2 from the given list in place
    private List<NotZgRiskDetailRecord.ObjectBean> filterZgData(List<NotZgRiskDetailRecord.ObjectBean> source){
        // Removing through the Iterator lets elements be dropped mid-loop without a
        // ConcurrentModificationException. Example: rectifyState values [1, 2, 0] leave [1, 0].
        Iterator<NotZgRiskDetailRecord.ObjectBean> iterator = source.iterator();
        while (iterator.hasNext()){
            NotZgRiskDetailRecord.ObjectBean tmp = iterator.next();
            if(tmp.rectifyState == 2){
                iterator.remove();
            }
        }
        // Returns the same list object it was given.
        return source;
    }
}
