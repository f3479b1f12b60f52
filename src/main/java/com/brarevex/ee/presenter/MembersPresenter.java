/*
 * Loads the direct members under an enterprise for a MembersIView and shapes them into typed
 * AnyItem rows. The member whose id matches the caller's userId is taken out of the rows and
 * reported separately as myself. A trailing marker row tells the view whether the response held
 * any members.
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
import java.util.Iterator;
import java.util.List;

public class MembersPresenter {

    private MembersIView iView;

    public MembersPresenter(MembersIView iView) {
        this.iView = iView;
    }

    //把指定用户移到列表最前，找不到时移动第一个
    private List<MembersRecord.ObjectBean> listUsers(List<MembersRecord.ObjectBean> list, String userId) {
        int userIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).userId == Integer.parseInt(userId)) {
                userIndex = i;
                break;
            }
        }

        MembersRecord.ObjectBean member = list.remove(userIndex);
        list.add(0, member);

        return list;
    }

    //获取成员信息
    public void getDirectMembers(String enterId,String userId, String time, String userName){
        HttpUtil.getInstance().getSubEnterUser(enterId, userId, time, userName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterUserRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(SubEnterUserRecord record) {
                        if (record == null || record.code != 1  || record.object == null) {
                            iView.getMembersError("网络异常~");
                        } else {
                            List<AnyItem> list = new ArrayList<>();

                            int size = record.object.size();
                            MembersRecord.ObjectBean myself = null;
                            // Row types are 0 for another member, 1 appended after the members
                            // whenever the response held any entry, and 2 alone for an empty
                            // response. With ids [3,8,4] and userId "8", the view gets [0:3, 0:4,
                            // 1] with member 8 as myself; a response holding only the caller
                            // yields just [1].
                            if (size > 0) {
                                Iterator<MembersRecord.ObjectBean> iterator = record.object.iterator();
                                while (iterator.hasNext()) {
                                    MembersRecord.ObjectBean superiorBean = iterator.next();
                                    if (superiorBean.userId == Integer.parseInt(userId)) {
                                        // Removing through the iterator avoids
                                        // ConcurrentModificationException and also drops the
                                        // caller from the response's own list. myself stays null
                                        // when no id matches.
                                        iterator.remove();
                                        myself = superiorBean;
                                    } else {
                                        list.add(new AnyItem(0, superiorBean));
                                    }
                                }

                                list.add(new AnyItem(1, null));
                            } else {
                                list.add(new AnyItem(2, null));
                            }

                            iView.getMembersOk(list, myself);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        iView.getMembersError("网络异常~");
                    }
                });
    }



}
