/*
 * Fetches the sub-enterprise list and the config that a three-illegal report needs, submits the
 * finished report, and passes each result to the view held in iView. Each method starts its own
 * request through HttpUtil and handles the reply in an anonymous SingleObserver. The methods share
 * no state besides the view, so they may be called in any order. A reply counts as good only when
 * its code is 1, and only submitData tells the view about failures.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IThreeIllegalReportView;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.ThreeIllegalReportBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public class ThreeIllegalReportPresenter {
    private final IThreeIllegalReportView iView;

    public ThreeIllegalReportPresenter(IThreeIllegalReportView iView){
        this.iView = iView;
    }

    public void getSubEnterprisesAll(int enterpriseId) {
        // The id is sent as text, so 42 becomes "42"; the second argument is always the string
        // "1".
        String enterId = "" + enterpriseId;
        HttpUtil.getInstance().getSubEnterprisesAll(enterId, "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SubEnterpriseAllRecord record) {
                        // Unless the code is 1 and the list is non-empty, the view is not called
                        // at all.
                        if (record.code == 1 && CollectionUtil.notEmpty(record.object)) {
                            ArrayList<SubEnterpriseRecord.ObjectBean> temp = new ArrayList<>();
                            for (SubEnterpriseAllRecord.ObjectBean dataItem : record.object) {
                                // Only the source id and name are copied, into subEnterId and
                                // subEnterName.
                                SubEnterpriseRecord.ObjectBean item = new SubEnterpriseRecord.ObjectBean();
                                item.subEnterId = dataItem.id;
                                item.subEnterName = dataItem.name;
                                temp.add(item);
                            }
                            // 移除无效子公司
                            Iterator<SubEnterpriseRecord.ObjectBean> iterator = temp.iterator();
                            // Removal goes through the iterator because removing from temp
                            // directly inside this loop would throw
                            // ConcurrentModificationException.
                            while (iterator.hasNext()) {
                                SubEnterpriseRecord.ObjectBean item = iterator.next();
                                // Drops entries with a null or empty name or with id 0: {3,"A"},
                                // {0,"B"}, {5,""} leaves only {3,"A"}; if every entry is dropped,
                                // the view still gets an empty list.
                                if (item == null || TextUtils.isEmpty(item.subEnterName) || item.subEnterId == 0) {
                                    iterator.remove();
                                }
                            }
                            iView.onGetSubEnterpriseSuccess(temp);
                        }
                    }

                    // A failed request is not passed to the view.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Loads the config for enterId. The view hears only of a code-1 reply that carries an object;
     * every other outcome is silent.
     */
    public void getThreeIllegalConfig(int enterId){
        HttpUtil.getInstance().getThreeIllegalConfig(enterId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ThreeIllegalConfigResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ThreeIllegalConfigResponse response) {
                        if (response.code == 1 && response.object != null){
                            iView.onGetConfigSuccess(response.object);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Every outcome reaches the view: code 1 calls onSubmitReportSuccess, another code sends the
     * server's message to onSubmitReportError, and a transport error sends a fixed text there
     * instead.
     */
    public void submitData(ThreeIllegalReportBean bean){
        HttpUtil.getInstance().submitThreeIllegal(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        if (response.code == 1){
                            iView.onSubmitReportSuccess();
                        }else {
                            iView.onSubmitReportError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onSubmitReportError("上报失败");
                    }
                });
    }
}
