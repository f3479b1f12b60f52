/*
 * Loads the mission list for one of four tabs and turns each response into MissionItem rows for
 * MissionIView. getData picks a loader by type. Each loader reads the logged-in user from
 * LoginUtil and calls one HttpUtil endpoint. It registers the subscription in the shared
 * CompositeDisposable and reports through getDataOk or getDataError. When offline, types 0 and 1
 * fall back to cached data: type 0 parses a JSON string kept in SPUtil, and type 1 reads the first
 * row of a DAO table.
 */
package com.brarevex.ee.presenter;

import com.google.gson.Gson;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MissionIView;
import com.brarevex.ee.modle.bean.GetHiddenByPersonalRecord;
import com.brarevex.ee.modle.bean.JsMissionsRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.TaskCountRecord;
import com.brarevex.ee.modle.bean.XjMissionsNotRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.modle.bean.YsMissionsRecord;
import com.brarevex.ee.modle.bean.ZgMissionsRecord;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MissionPresenter implements BasePresenter{

    public static final String TAG = "MissionPresenter";

    private MissionIView iView;

    /**
     * Every onSubscribe in this class adds its Disposable here, which lets detachView cancel loads
     * still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MissionPresenter(MissionIView iView) {
        this.iView = iView;
    }

    /**
     * Cancels pending requests so no callback reaches the view; iView stays referenced.
     */
    @Override
    public void detachView() {
        // clear() disposes the tracked subscriptions but, unlike dispose(), keeps the composite
        // usable, so a getData call after detachView still registers and can be cancelled again.
        disposables.clear();

    }

    /**
     * Loads list type 0. With no network it serves the cached copy; otherwise it posts userId and
     * enterId in a map to getXjNotMissions.
     */
    private void getListXj(final boolean isFresh, final int page, final int size, final int type) {
        if(!JudgeNetUtil.hasNet(BaseApplication.getContext())){
            showXjLocalData(isFresh);
            return;
        }
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // A missing login is reported with the same network-error text the request failures use,
        // so the view cannot tell the two apart.
        if (userInfo == null) {
            iView.getDataError(isFresh, "网络异常~");
            return;
        }
        String userId = userInfo.id + "";

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfo.id + "");
        map.put("enterId", userInfo.enterpriseId);

        HttpUtil.getInstance().getXjNotMissions(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<XjMissionsNotRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onSuccess(XjMissionsNotRecord record) {
                // Code 1 with a non-null object is the only success path; any other record, a null
                // one included, goes to getDataError.
                if(record != null && record.code == 1 && record.object != null){
                    List<MissionItem> list = new ArrayList<>();
                    if(record.object != null && record.object.size() > 0){
                        for(XjMissionsRecord.XjListBean bean : record.object){
                            // Online entries get type 1, while showXjLocalData sets cached entries
                            // to 0, so the value differs by the path that built the row.
                            bean.type = 1;
                            list.add(new MissionItem(8, bean));
                        }
                        // One null-payload item of kind 12 follows the entries, and only when at
                        // least one entry exists.
                        list.add(new MissionItem(12, null));
                    }
                    else{
                        // An empty page gets the kind 13 placeholder only on refresh; when loading
                        // a further page, an empty list with no placeholder is delivered.
                        if(isFresh){
                            list.add(new MissionItem(13, null));
                        }
                    }
                    // The third argument is false on every getDataOk call in this class.
                    iView.getDataOk(isFresh, list, false);
                }
                else{
                    iView.getDataError(isFresh, "网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error signalled by the Single lands here with the same message as a rejected
                // response.
                iView.getDataError(isFresh, "网络异常~");
            }
        });
    }

    /**
     * Loads list type 2. It has no offline fallback, and it is the only loader that sends page and
     * size to the server, converted to strings.
     */
    private void getListYs(final boolean isFresh, final int page, final int size, final int type) {

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo == null) {
            iView.getDataError(isFresh, "网络异常~");
            return;
        }
        String enterId = userInfo.enterpriseId + "";
        String userId = userInfo.id + "";

        HttpUtil.getInstance().getYsMissions(enterId, page + "", size + "", userId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<YsMissionsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onSuccess(YsMissionsRecord record) {
                if(record != null && record.code == 1 && record.object != null){
                    List<MissionItem> list = new ArrayList<>();
                    if(record.object != null && record.object.size() > 0){
                        // The whole response is serialised to JSON for a debug log before the rows
                        // are built.
                        DebugUtil.logTest(TAG, GsonUtil.getGson().toJson(record));
                        for(NotZgRiskDetailRecord.ObjectBean bean : record.object){
                            // Each tab uses its own item kind: 8 for type 0, 9 for type 1, 10 here
                            // and 11 for type 3.
                            list.add(new MissionItem(10, bean));
                        }
                        list.add(new MissionItem(12, null));
                    }
                    else{
                        if(isFresh){
                            list.add(new MissionItem(13, null));
                        }
                    }
                    iView.getDataOk(isFresh, list, false);
                }
                else{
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
     * Loads list type 1. It goes online only when hasNetWithWiFiOr4G passes, a different check
     * from the hasNet used for type 0; otherwise it serves the first stored DAO row.
     */
    private void getListZg(final boolean isFresh, final int page, final int size, final int type) {
        if(!JudgeNetUtil.hasNetWithWiFiOr4G(BaseApplication.getContext())){
            showZgLocalData(isFresh);
            return;
        }

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo == null) {
            iView.getDataError(isFresh, "网络异常~");
            return;
        }
        String enterId = userInfo.enterpriseId + "";
        String userId = userInfo.id + "";

        HttpUtil.getInstance().getZgMissions(enterId, userId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ZgMissionsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onSuccess(ZgMissionsRecord record) {
                if(record != null && record.code == 1 && record.object != null){
                    List<MissionItem> list = new ArrayList<>();
                    if(record.object != null && record.object.size() > 0){
                        DebugUtil.logTest(TAG, GsonUtil.getGson().toJson(record));
                        // filterZgData edits record.object in place, so filtered is that same list.
                        // The size check runs after filtering, so a response made only of state 2
                        // or 5 entries is handled like an empty one.
                        List<NotZgRiskDetailRecord.ObjectBean> filtered = filterZgData(record.object);
                        if(filtered.size() > 0){
                            for(NotZgRiskDetailRecord.ObjectBean bean : filtered){
                                list.add(new MissionItem(9, bean));
                            }
                            list.add(new MissionItem(12, null));
                        }
                        else{
                            if(isFresh){
                                list.add(new MissionItem(13, null));
                            }
                        }
                    }
                    else{
                        if(isFresh){
                            list.add(new MissionItem(13, null));
                        }
                    }
                    iView.getDataOk(isFresh, list, false);
                }
                else{
                    iView.getDataError(isFresh, "网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getDataError(isFresh, "网络异常~");
            }
        });
    }

    // Removes entries whose rectify state is 2 or 5
    private List<NotZgRiskDetailRecord.ObjectBean> filterZgData(List<NotZgRiskDetailRecord.ObjectBean> data){
        // Iterator.remove is used because removing through the list inside a for-each would throw
        // ConcurrentModificationException. Example: states 1, 2, 5, 3 leave 1 and 3, in their
        // original order.
        Iterator<NotZgRiskDetailRecord.ObjectBean> it = data.iterator();
        while (it.hasNext()){
            NotZgRiskDetailRecord.ObjectBean bean = it.next();
            if(bean.rectifyState != 2 && bean.rectifyState != 5){
                continue;
            }
            it.remove();
        }
        return data;
    }

    /**
     * Loads list type 3 with only enterId and userId; like type 2, it always goes to the network.
     */
    private void getListJs(final boolean isFresh, final int page, final int size, final int type) {

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo == null) {
            iView.getDataError(isFresh, "网络异常~");
            return;
        }
        String enterId = userInfo.enterpriseId + "";
        String userId = userInfo.id + "";

        HttpUtil.getInstance().getJsMissions(enterId, userId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JsMissionsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onSuccess(JsMissionsRecord record) {
                if(record != null && record.code == 1 && record.object != null){
                    List<MissionItem> list = new ArrayList<>();
                    if(record.object != null && record.object.size() > 0){
                        DebugUtil.logTest(TAG, GsonUtil.getGson().toJson(record));
                        for(JsMissionsRecord.ObjectBean bean : record.object){
                            list.add(new MissionItem(11, bean));
                        }
                        list.add(new MissionItem(12, null));
                    }
                    else{
                        if(isFresh){
                            list.add(new MissionItem(13, null));
                        }
                    }
                    iView.getDataOk(isFresh, list, false);
                }
                else{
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
     * Type 0 maps to getListXj, 1 to getListZg, 2 to getListYs and 3 to getListJs. Any other type
     * returns without touching the view, so the caller gets no callback at all.
     */
    public void getData(final boolean isFresh, final int type, final int page, final int size) {
        if(type == 0){
            getListXj(isFresh, page, size, type);
        }
        else if(type == 1){
            getListZg(isFresh, page, size, type);
        }
        else if(type == 2){
            getListYs(isFresh, page, size, type);
        }
        else if(type == 3){
            getListJs(isFresh, page, size, type);
        }
    }

    /**
     * Requests the task counts for the logged-in user; with no login it returns silently, and a
     * failed request is ignored.
     */
    public void getPop(){
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo == null) {
            return;
        }
        String enterId = userInfo.enterpriseId + "";
        String userId = userInfo.id + "";

        HttpUtil.getInstance().getTaskCount(enterId, userId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<TaskCountRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onSuccess(TaskCountRecord record) {
                if(record != null && record.code == 1){
                    TaskCountRecord.ObjectBean bean = record.object;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Offline path for type 0. It parses the JSON saved under NEW_TASK_DATA as a
     * TaskByPersonalRecord, wraps it in a one-element list, and builds rows the same way as the
     * online call.
     */
    private void showXjLocalData(final boolean isFresh) {
        String xjStr = SPUtil.getString("NEW_TASK_DATA");
        TaskByPersonalRecord record = new Gson().fromJson(xjStr, TaskByPersonalRecord.class);
        List<TaskByPersonalRecord> records = new ArrayList<>();
        records.add(record);
        // With a single argument, isNoneBlank is true only for a non-null string holding at least
        // one non-whitespace character, so a blank or absent cache reports the network error.
        if(StringUtils.isNoneBlank(xjStr)){
            TaskByPersonalRecord record1 = records.get(0);
            if(record1 != null && record1.code == 1 && record1.object != null){
                List<MissionItem> list = new ArrayList<>();
                if(record1.object != null && record1.object.size() > 0){
                    for(XjMissionsRecord.XjListBean bean : record1.object){
                        bean.type = 0;
                        list.add(new MissionItem(8, bean));
                    }
                    list.add(new MissionItem(12, null));
                }
                else{
                    // Unlike the online paths, the cached path adds the kind 13 placeholder for an
                    // empty list even when isFresh is false.
                    list.add(new MissionItem(13, null));
                }
                iView.getDataOk(isFresh, list, false);
            }
            else{
                iView.getDataError(isFresh, "网络异常~");
            }
        }
        else{
            iView.getDataError(isFresh, "网络异常~");
        }
    }

    /**
     * Offline path for type 1. It loads every row of the GetHiddenByPersonalRecord table through
     * the DAO session and uses only the first.
     */
    private void showZgLocalData(final boolean isFresh) {
        List<GetHiddenByPersonalRecord> records = BaseApplication.getInstance().getDaoSession().getGetHiddenByPersonalRecordDao().queryBuilder().list();
        // No rows, or a null first row, reports the network error before record is read.
        if(records == null || records.size() == 0 || records.get(0) == null){
            iView.getDataError(isFresh, "网络异常~");
            return;
        }
        GetHiddenByPersonalRecord record = records.get(0);
        if(record != null && record.code == 1 && record.object != null){
            List<MissionItem> list = new ArrayList<>();
            if(record.object != null && record.object.size() > 0){
                for(NotZgRiskDetailRecord.ObjectBean bean : record.object){
                    // Cached entries do not pass through filterZgData, so rectify states 2 and 5
                    // are kept here, while the online path drops them.
                    list.add(new MissionItem(9, bean));
                }
                list.add(new MissionItem(12, null));
            }
            else{
                list.add(new MissionItem(13, null));
            }
            iView.getDataOk(isFresh, list, false);
        }
        else{
            iView.getDataError(isFresh, "网络异常~");
        }
    }
}
