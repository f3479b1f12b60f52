/*
 * Loads a safety responsibility list for the organisation named by the "organCode" and "organId"
 * extras and shows it in a pull-to-refresh list. Opening the screen starts a refresh, which calls
 * getData. The server response is flattened into typed items: the logged-in user's own entry, then
 * the next-level organisations, then the other employees, or a single placeholder when there is
 * nothing to show.
 */
package com.brarevex.ee.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.DutyAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.ZrDutyRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DutyActivity extends BaseActivity {
    public static final String TAG = "DutyActivity";

    private String organCode,organId;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<AnyItem> list;
    private DutyAdapter myAdapter;

    @Override
    public void init() {
        organCode = getIntent().getStringExtra("organCode");
        organId = getIntent().getStringExtra("organId");
        list = new ArrayList<>();
        myAdapter = new DutyAdapter(list,this);
    }

    @Override
    public void initView() {
        setTitleStr("安全责任清单");
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        // Starts a refresh automatically after a short delay, which triggers the listener and so
        // loads the data when the screen opens.
        refreshLayout.autoRefresh(200,100, 1, false);
    }

    private void onRefresh(RefreshLayout refreshLayout){
        getData();
    }

    private void getData() {
        LoginRecord.object user = LoginUtil.getUserInfo();
        // Enterprise id and user id are turned into strings by concatenation before being sent.
        HttpUtil.getInstance().getDutyApp(user.enterpriseId + "", user.id + "", organCode, organId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ZrDutyRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(ZrDutyRecord result) {
                // The refresh spinner is stopped on success and on error alike.
                refreshLayout.finishRefresh(200);
                // A response code of 1 means success; any other code shows the server message and
                // leaves the list as it was.
                if (result == null || result.getCode() != 1) {
                    DebugUtil.toast(result.getMessage());
                    return;
                }
                list.clear();
                if (result.getObject() != null){
                    if (result.getObject().getEmp() != null && result.getObject().getEmp().size() > 0){
                        // An iterator lets the user's own entry be removed from the employee list,
                        // so that person appears once, at the top, as type 0; only the first match
                        // is taken.
                        Iterator<ZrDutyRecord.ObjectBean.EmpBean> iterator = result.getObject().getEmp().iterator();
                        while (iterator.hasNext()){
                            ZrDutyRecord.ObjectBean.EmpBean bean = iterator.next();
                            if (bean.getId() == LoginUtil.getUserInfo().id){
                                list.add(new AnyItem(0,bean));
                                iterator.remove();
                                break;
                            }
                        }
                    }

                    if (result.getObject().getNextOrg() != null && result.getObject().getNextOrg().size() > 0){
                        for (int i = 0; i < result.getObject().getNextOrg().size(); i++) {
                            ZrDutyRecord.ObjectBean.NextOrgBean bean = result.getObject().getNextOrg().get(i);
                            // isFirst is true only for index 0 of each section.
                            bean.isFirst = (i == 0);
                            list.add(new AnyItem(1,bean));
                        }
                    }

                    // This loop sees the employee list after the user's own entry was removed. For
                    // example, employees [me, A, B] become a type 0 item for me, then type 2 items
                    // A with isFirst and B.
                    if (result.getObject().getEmp() != null && result.getObject().getEmp().size() > 0){
                        for (int i = 0; i < result.getObject().getEmp().size(); i++) {
                            ZrDutyRecord.ObjectBean.EmpBean bean = result.getObject().getEmp().get(i);
                            bean.isFirst = (i == 0);
                            list.add(new AnyItem(2,bean));
                        }
                    }
                }
                // When no items were added, one type 3 placeholder item is shown instead.
                if (list.size() == 0){
                    list.add(new AnyItem(3,new Object()));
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

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.duty_activity;
    }
}
