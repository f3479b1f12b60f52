/*
 * Fetches the department's responsibility data in one getDutyApp request and flattens it into
 * typed AnyItem rows for DutyAdapter. Only pull-to-refresh and the public getData start a load;
 * paging is off because all rows come in one response. The rows are rebuilt in a fixed order so
 * the adapter can lay out the groups by type, with type 3 as the no-data row.
 */
package com.brarevex.ee.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.DutyAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.ZrDutyRecord;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * First tab of ZrDutyActivity: the safety-responsibility list of the user's own department. The
 * user's own entry comes first (type 0), then sub-departments (type 1), then colleagues (type 2);
 * a sub-department row opens DutyActivity for that department.
 */
public class DutyFragment extends BaseFragment {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    private List<AnyItem> list;
    private DutyAdapter myAdapter;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.duty_activity;
    }

    @Override
    public void init() {
        list = new ArrayList<>();
        myAdapter = new DutyAdapter(list, getActivity());
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        // Everything arrives in one response, so there is no load-more.
        refreshLayout.setEnableLoadMore(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(myAdapter);
        // Fires the refresh listener, so the first load goes through getData.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    /**
     * Reloads the list; ZrDutyActivity calls it after the user signed.
     */
    public void getData() {
        LoginRecord.object user = LoginUtil.getUserInfo();
        // No department is given, so the server answers for the user's own department.
        HttpUtil.getInstance().getDutyApp(user.enterpriseId + "", user.id + "", null, null)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ZrDutyRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ZrDutyRecord result) {
                // Close the header first so it stops even when the answer is rejected.
                refreshLayout.finishRefresh(200);
                // A null or failed answer keeps the old rows; only the toast is shown.
                if (result == null || result.getCode() != 1) {
                    DebugUtil.toast(result == null ? "网络异常~" : result.getMessage());
                    return;
                }
                list.clear();
                if (result.getObject() != null) {
                    if (result.getObject().getEmp() != null && result.getObject().getEmp().size() > 0) {
                        Iterator<ZrDutyRecord.ObjectBean.EmpBean> iterator = result.getObject().getEmp().iterator();
                        while (iterator.hasNext()) {
                            ZrDutyRecord.ObjectBean.EmpBean bean = iterator.next();
                            // The user's own entry is taken out of emp so it is not repeated among
                            // the colleagues; break stops at the first match.
                            if (bean.getId() == LoginUtil.getUserInfo().id) {
                                list.add(new AnyItem(0, bean));
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    if (result.getObject().getNextOrg() != null) {
                        for (int i = 0; i < result.getObject().getNextOrg().size(); i++) {
                            ZrDutyRecord.ObjectBean.NextOrgBean bean = result.getObject().getNextOrg().get(i);
                            // isFirst marks the first row of each group for DutyAdapter and is set
                            // on the beans themselves.
                            bean.isFirst = (i == 0);
                            list.add(new AnyItem(1, bean));
                        }
                    }
                    if (result.getObject().getEmp() != null) {
                        for (int i = 0; i < result.getObject().getEmp().size(); i++) {
                            // This loop reads the emp list after the removal: for emp [A, me, B]
                            // the rows are me as type 0, then the sub-departments, then A
                            // (isFirst) and B as type 2.
                            ZrDutyRecord.ObjectBean.EmpBean bean = result.getObject().getEmp().get(i);
                            bean.isFirst = (i == 0);
                            list.add(new AnyItem(2, bean));
                        }
                    }
                }
                if (list.size() == 0) {
                    // An empty response still shows one no-data row.
                    list.add(new AnyItem(3, new Object()));
                }
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh(200);
                DebugUtil.toast("网络异常~");
            }
        });
    }
}
