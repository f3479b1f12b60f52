/*
 * Fetches a detail list for one id over a time range and description, and turns each entry into a
 * typed MissionItem for the view. A successful reply always yields a non-empty list. It holds the
 * entries as type 8 items followed by one type 12 item, or a lone type 13 item when nothing came
 * back.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.UserMissionIView;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.modle.bean.PersionGridDetailRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserMissionPresenter implements BasePresenter {

    public static final String TAG = "MissionPresenter";

    private UserMissionIView iView;

    public UserMissionPresenter(UserMissionIView iView){
        this.iView = iView;
    }

    /**
     * id is converted to a String; the time values and description are passed through unchanged.
     */
    public void getData(int id, String timeStar, String timeEnd, String description){
        HttpUtil.getInstance().persionGridDetail(String.valueOf(id),timeStar,timeEnd,description).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<PersionGridDetailRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(PersionGridDetailRecord response) {
                if (response != null && response.code == 1){
                    List<MissionItem> list = new ArrayList<>();
                    // A null object is treated the same as an empty one and ends in the type 13
                    // item.
                    if (response.object != null && response.object.size() > 0) {
                        for (XjMissionsRecord.XjListBean item : response.object) {
                            MissionItem missionItem = new MissionItem(8,item);
                            list.add(missionItem);
                        }
                        // For example, three entries give four items with types 8, 8, 8 and 12.
                        MissionItem missionItem = new MissionItem(12,null);
                        list.add(missionItem);
                    }else {
                        MissionItem missionItem = new MissionItem(13,null);
                        list.add(missionItem);
                    }

                    iView.getDataOk(list);

                }else {
                    // A reply with a code other than 1 forwards the server's own message; a failed
                    // request uses a fixed literal below.
                    iView.getDataError(response.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getDataError("网络异常~");
            }
        });

    }


    /**
     * No subscriptions are held, so there is nothing to release here.
     */
    @Override
    public void detachView() {

    }

}
