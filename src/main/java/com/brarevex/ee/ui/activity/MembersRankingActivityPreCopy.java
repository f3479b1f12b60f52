/*
 * Shows a refreshable list of the direct members of a user in an enterprise, and uses the
 * logged-in user when no userId extra is given. init picks the ids and the title, and initView
 * builds the adapter and starts an automatic refresh. Each refresh asks MembersPresenter for
 * direct members. The presenter answers through getMembersOk or getMembersError, which end the
 * refresh animation and put either rows or an error holder into the adapter.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.MembersIView;
import com.brarevex.ee.modle.adapter.MembersRankingAdapterCopy;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MembersRecord;
import com.brarevex.ee.presenter.MembersPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class MembersRankingActivityPreCopy extends BaseActivity implements View.OnClickListener, MembersIView {
    public static final String TAG = "MembersRankingActivity";
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    /**
     * Created in bindMvp and used by getData, so bindMvp has to run before the first refresh
     * fires.
     */
    private MembersPresenter presenter;
    private MembersRankingAdapterCopy myadapter;
    private String enterpriseId = "";
    private String userId = "";
    private String userName = "";
    private MembersRecord.ObjectBean bean;

    /**
     * Both pull refresh and auto refresh land here; the layout argument is not used because
     * getData reads the activity's own id fields.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onClick(View v) {

    }

    private void getData() {

        presenter.getDirectMembers(enterpriseId, userId, null, null);
    }

    @Override
    protected void bindMvp() {
        presenter = new MembersPresenter(this);
    }

    @Override
    public void getMembersError(String errStr) {
        // The 200 ms delay holds the refresh header briefly before it closes, the same as on the
        // success path.
        refreshLayout.finishRefresh(200);
        DebugUtil.toast(errStr);
        myadapter.setErrorHolder();
    }

    @Override
    public void getMembersOk(List<AnyItem> list, MembersRecord.ObjectBean parentBean) {
        // The parent row is inserted with type 0 at index 0 so it sits above the member rows; with
        // no parent the list is shown as received.
        if (parentBean != null) {
            //首位加入上级信息item
            list.add(0, new AnyItem(0, parentBean));
        }
        refreshLayout.finishRefresh(200);
        myadapter.setDatas(list);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            enterpriseId = intent.getStringExtra("enterpriseId");
            userId = intent.getStringExtra("userId");
            userName = intent.getStringExtra("userName");
            bean = intent.getParcelableExtra("bean");
        }
        // Without a userId extra the screen shows the current login's own members; if there is no
        // stored user either, the ids keep whatever the extras gave.
        if (TextUtils.isEmpty(userId)) {
            LoginRecord.object user = LoginUtil.getUserInfo();
            if (user != null) {
                userId = "" + user.id;
                enterpriseId = "" + user.enterpriseId;
            }
            setTitleStr("我的下属");
        } else {
            setTitleStr(userName + "的下属");
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Integer.parseInt throws on an empty, null or non-numeric string, so userId must already
        // hold a number here.
        myadapter = new MembersRankingAdapterCopy(this, Integer.parseInt(userId), enterpriseId);
        recycler_view.setAdapter(myadapter);
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        // Starts a refresh after 200 ms that is not animation-only, so it calls onPullRefresh and
        // performs the first load without any user action.
        refreshLayout.autoRefresh(200, 100, 1f, false);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.members_ranking_activity_copy;
    }


}
