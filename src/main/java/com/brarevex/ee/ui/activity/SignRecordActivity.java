/*
 * Lists the attendance records for one jid and tExamWXUserId pair. init reads both from the Intent
 * along with the logged-in user's ids, initView sets up the list and starts the single request,
 * and onSuccess swaps between the list and an empty placeholder.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.SignRecordView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SignRecord;
import com.brarevex.ee.presenter.SignRecordPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.SignRecordAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.List;

public class SignRecordActivity extends BaseActivity implements SignRecordView {
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private int jId;
    private int tExamWXUserId;
    private int userId;
    private int enterId;
    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;
    private SignRecordPresenter mPresenter;
    private SignRecordAdapter signRecordAdapter;
    /**
     * Page 1 with a page size of 10000 fetches everything in one request; no later page is ever
     * requested.
     */
    private int page = 1;
    private int pageSize = 10000;
    private LoadingDialog loadingDialog;

    @Override
    protected void bindMvp() {
        super.bindMvp();
        mPresenter = new SignRecordPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("出勤记录");
        // The extra key here is lowercase "jid". A missing extra leaves 0, which is still sent.
        jId = getIntent().getIntExtra("jid",0);
        tExamWXUserId = getIntent().getIntExtra("tExamWXUserId",0);
        LoginRecord.object user = LoginUtil.getUserInfo();
        // With no logged-in user, userId and enterId keep their default 0, and the request goes
        // out with userId 0.
        if (user != null) {
            enterId = user.enterpriseId;
            userId = user.id;
        }
        loadingDialog = new LoadingDialog(this,-1,null);
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        signRecordAdapter = new SignRecordAdapter();
        recycler_view.setAdapter(signRecordAdapter);
        loadingDialog.show();
        mPresenter.getData(userId, jId, page, pageSize, tExamWXUserId);
    }

    /**
     * Only closes the dialog. The list and placeholder keep their layout visibility, and no
     * message is shown.
     */
    @Override
    public void onError(String error) {
        loadingDialog.dismiss();
    }

    private List<SignRecord.ObjectBean> list_data;
    @Override
    public void onSuccess(List<SignRecord.ObjectBean> list) {
        loadingDialog.dismiss();
        list_data = list;
        // A null or empty result shows ll_no_data instead of the list, and the adapter keeps
        // whatever data it had.
        if (list_data != null && list_data.size() > 0) {
            signRecordAdapter.setNewData(list_data);
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_sign_record;
    }
}
