/*
 * Loads every sub-enterprise for a user and passes them to SubEnterprisesAllView as
 * SubEnterpriseRecord items. getSubEnterprisesAll calls the endpoint with the user id as text and
 * a fixed second argument "1". It then copies each returned id and name into a new
 * SubEnterpriseRecord.ObjectBean, so the view receives that record's item type rather than the
 * reply's own.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public class SubEnterprisesAllPresenter {

    private final SubEnterprisesAllView iView;

    public SubEnterprisesAllPresenter(SubEnterprisesAllView subEnterprisesAllView) {
        this.iView = subEnterprisesAllView;
    }

    public void getSubEnterprisesAll(int userId) {
        // userId + "" turns the int into its decimal text, so 42 becomes "42".
        HttpUtil.getInstance()
                .getSubEnterprisesAll(userId + "", "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SubEnterpriseAllRecord recordBean) {
                        // An empty list counts as an error here, as do a code other than 1 and a
                        // null object. In each of these cases the server message is reported.
                        if (1 == recordBean.code && recordBean.object != null && recordBean.object.size() > 0) {
                            // Only id and name are copied, into subEnterId and subEnterName, and
                            // the items keep the reply's order. For example, a reply item with id
                            // 7 and name "A" becomes an item with subEnterId 7 and subEnterName
                            // "A".
                            ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                            for (SubEnterpriseAllRecord.ObjectBean item : recordBean.object) {
                                SubEnterpriseRecord.ObjectBean newItem = new SubEnterpriseRecord.ObjectBean();
                                newItem.subEnterId = item.id;
                                newItem.subEnterName = item.name;
                                list.add(newItem);
                            }
                            iView.onGetSubEnterprisesAllSuccess(list);
                        } else {
                            iView.onGetSubEnterprisesAllError(recordBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Forwards the exception's own message, which may be null.
                        iView.onGetSubEnterprisesAllError(e.getMessage());
                    }
                });
    }
}
