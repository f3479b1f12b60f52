/*
 * Loads and shows the two person lists (handlers and warned people) for one alarm-push post.
 * initView reads the post id from the intent and builds two vertical lists, each with its own
 * adapter. It then shows a loading dialog and passes the post id and the logged-in user's
 * enterprise id to the presenter. The presenter answers through onGetSuccess, which stores the
 * bean and fills the lists, or through onError, which shows a toast. Both callbacks close the
 * dialog.
 */
package com.brarevex.ee.ui.activity.mineVideo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.WarningPushDetailView;
import com.brarevex.ee.modle.bean.WarningPushInfoBean;
import com.brarevex.ee.presenter.WarningPushDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.EarlyWarningPersonAdapter;
import com.brarevex.ee.ui.adapter.WarningDealPersonAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 告警推送详情
 */
public class WarningPushDetailActivity extends BaseActivity implements WarningPushDetailView{

    @ViewInject(id = R.id.rv_deal_person)
    RecyclerView rv_deal_person;
    @ViewInject(id = R.id.rv_early_warning_person)
    RecyclerView rv_early_warning_person;
    /**
     * Built in bindMvp; getData relies on it being set before initView runs.
     */
    private WarningPushDetailPresenter presenter;
    private WarningDealPersonAdapter dealPersonAdapter;
    private EarlyWarningPersonAdapter warningPersonAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Holds the last successful response; showView reads only this field, so it must be assigned
     * before showView is called.
     */
    private WarningPushInfoBean bean;
    /**
     * Read from the "posId" intent extra; it is 0 when the extra is absent, and 0 is sent to the
     * server as is.
     */
    private int posId;

    @Override
    protected void bindMvp() {
        presenter = new WarningPushDetailPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_warning_push_detail;
    }

    @Override
    public void initView() {
        setTitleStr("告警分级推送");
        posId = getIntent().getIntExtra("posId",0);
        // Created before getData runs, because getData shows this dialog at once.
        loadingDialog = new LoadingDialog(this,-1,null);
        rv_deal_person.setLayoutManager(new LinearLayoutManager(this));
        dealPersonAdapter = new WarningDealPersonAdapter();
        rv_deal_person.setAdapter(dealPersonAdapter);
        rv_early_warning_person.setLayoutManager(new LinearLayoutManager(this));
        warningPersonAdapter = new EarlyWarningPersonAdapter();
        rv_early_warning_person.setAdapter(warningPersonAdapter);
        RecyclerViewHelper.recycleviewAndScrollView(rv_deal_person);
        RecyclerViewHelper.recycleviewAndScrollView(rv_early_warning_person);
        // Runs last so that the adapters and the dialog exist before any presenter callback can
        // touch them.
        getData();
    }

    private void getData(){
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("posId",posId);
        // The enterprise id is read straight from the stored user info, so a logged-in user is a
        // precondition.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Each list replaces its adapter's data only when it is non-empty; a null or empty list leaves
     * the adapter as it was, which on first load means an empty list.
     */
    private void showView(){
        List<WarningPushInfoBean.PersonListBean> data = bean.getDealPersonList();
        if(CollectionUtil.notEmpty(data)){
            dealPersonAdapter.setNewData(data);
        }
        List<WarningPushInfoBean.PersonListBean> listBeans = bean.getWarnPersonList();
        if(CollectionUtil.notEmpty(listBeans)){
            warningPersonAdapter.setNewData(listBeans);
        }
    }

    @Override
    public void onError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSuccess(WarningPushInfoBean bean) {
        // Assigned before showView, which reads the field rather than taking a parameter.
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }
}
