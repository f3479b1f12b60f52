/*
 * Fetches sub-enterprise users through HttpUtil.getGridSubEnterUser and turns them into a flat
 * list of AnyItem rows for the MembersIView given at construction. Both public methods build that
 * list the same way. One forwards the caller's organId; the other always sends an empty string.
 * Every failure, whether a bad code, a missing object or a transport error, reaches the view as
 * the same fixed message. A private helper can reorder a member list so that one user comes first.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MembersIView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.MembersRecord;
import com.brarevex.ee.modle.bean.SubEnterUserRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GridMenberPresenter {


    /**
     * Sole receiver of results; set once in the constructor.
     */
    private MembersIView iView;

    public GridMenberPresenter(MembersIView iView) {
        this.iView = iView;

    }


    // Moves the user with the given id to the front; falls back to the first entry if not found
    private List<MembersRecord.ObjectBean> listUsers(List<MembersRecord.ObjectBean> users, String input) {
        // Starts at 0, so when no id matches, the first element is moved to index 0, which leaves
        // the list unchanged.
        int indexofCurrentUser = 0;
        for (int i = 0; i < users.size(); i++) {
            MembersRecord.ObjectBean user = users.get(i);
            int userId = user.userId;
            // The input is parsed again on every pass. A non-numeric input throws
            // NumberFormatException on the first element, while an empty list never parses it at
            // all.
            if (userId == Integer.parseInt(input)) {
                indexofCurrentUser = i;
                break;
            }
        }
        // The caller's list is changed in place and returned. For example, ids [5, 7, 9] with
        // input "9" become [9, 5, 7]. An empty list makes remove(0) throw
        // IndexOutOfBoundsException.
        MembersRecord.ObjectBean remove = users.remove(indexofCurrentUser);
        users.add(0, remove);
        return users;

    }





    // 获取网格直接下属企业用户
    public void getDirectActivityMembers(String enterpriseId, String userId, String time, String organName) {
        // Same request as getDirectMembers, but always with an empty organId.
        HttpUtil.getInstance().getGridSubEnterUser(enterpriseId, userId, time, organName,"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterUserRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterUserRecord memberRecord) {

                        // A null record, a code other than 1 and a null object all fall through to
                        // the same error as a transport failure, so the view cannot tell them
                        // apart.
                        if (memberRecord != null && memberRecord.code == 1 && memberRecord.object != null) {
                            List<AnyItem> list = new ArrayList<>();
                            // Each member becomes a type-0 row, followed by one type-1 row. An
                            // empty result becomes a single type-2 row instead. For example, 3
                            // members give 4 rows typed 0, 0, 0, 1, and 0 members give one row
                            // typed 2.
                            if (memberRecord.object.size() > 0) {
                                for (MembersRecord.ObjectBean bean : memberRecord.object) {
                                    list.add(new AnyItem(0, bean));
                                }
                                list.add(new AnyItem(1, null));
                            } else {
                                list.add(new AnyItem(2, null));
                            }

                            // The second argument is always null from this presenter.
                            iView.getMembersOk(list, null);
                        } else {
                            iView.getMembersError("网络异常~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getMembersError("网络异常~");
                    }
                });
    }


    // 获取网格直接下属企业用户
    public void getDirectMembers(String enterpriseId, String userId, String time, String organName, String organId) {
        // Differs from getDirectActivityMembers only in forwarding the caller's organId instead of
        // an empty string.
        HttpUtil.getInstance().getGridSubEnterUser(enterpriseId, userId, time, organName,organId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterUserRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterUserRecord memberRecord) {
                        // The same checks apply: a code-1 reply with a null object still reports
                        // an error.
                        if (memberRecord != null && memberRecord.code == 1 && memberRecord.object != null) {
                            List<AnyItem> list = new ArrayList<>();
                            // The rows are built as above: one type-0 row per member and a
                            // trailing type-1 row, or a lone type-2 row when the list is empty.
                            if (memberRecord.object.size() > 0) {
                                for (MembersRecord.ObjectBean bean : memberRecord.object) {
                                    list.add(new AnyItem(0, bean));
                                }
                                list.add(new AnyItem(1, null));
                            } else {
                                list.add(new AnyItem(2, null));
                            }
                            iView.getMembersOk(list, null);
                        } else {
                            iView.getMembersError("网络异常~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is discarded; the view gets the same text as for a bad
                        // server reply.
                        iView.getMembersError("网络异常~");
                    }
                });
    }


}
