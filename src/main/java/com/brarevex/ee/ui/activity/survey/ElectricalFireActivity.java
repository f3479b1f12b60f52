/*
 * Shows the enterprise's electrical-fire metering points through ElectricalPresenter, with this
 * activity acting as its ElectricalView. Pull-to-refresh calls getData, which asks the presenter
 * for all points of the enterprise with no status or meter filter. The presenter answers through
 * getDataSuccess or getError, and both close the refresh. Load-more is switched off, so each
 * answer replaces the whole list.
 */
package com.brarevex.ee.ui.activity.survey;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ElectricalView;
import com.brarevex.ee.modle.bean.ElectricaRecord;
import com.brarevex.ee.presenter.ElectricalPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Electrical-fire monitoring (电气火灾监测): the enterprise's metering points with their currents,
 * voltages, cable temperatures and warning state.
 */
public class ElectricalFireActivity extends BaseActivity implements ElectricalView {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    private ElectricalPresenter mPresenter;
    private Adapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_electrical_fire;
    }

    @Override
    protected void bindMvp() {
        // Created with this activity as its view, so the presenter's results come back to
        // getDataSuccess and getError.
        mPresenter = new ElectricalPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("电气火灾监测");
        mAdapter = new Adapter(null);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        // Starts the first load by running the refresh listener.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    private void getData() {
        // By position the query is enterpriseId, then status and meter address, both unfiltered.
        mPresenter.getContents(LoginUtil.getUserInfo().enterpriseId + "", null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void getDataSuccess(List<ElectricaRecord.ObjectBean> list) {
        refreshLayout.finishRefresh(200);
        // Success always hides the empty label, so an empty result shows a blank list rather than
        // the label.
        tv_empty.setVisibility(View.GONE);
        mAdapter.setNewData(list);
    }

    @Override
    public void getError(String msg) {
        refreshLayout.finishRefresh(200);
        // An error clears the rows and shows the empty label; the message is toasted only when the
        // presenter supplies one.
        mAdapter.setNewData(null);
        tv_empty.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(msg)) {
            DebugUtil.toast(msg);
        }
    }

    static class Adapter extends BaseQuickAdapter<ElectricaRecord.ObjectBean, BaseViewHolder> {

        Adapter(@Nullable List<ElectricaRecord.ObjectBean> data) {
            super(R.layout.adapter_electrical_fire_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ElectricaRecord.ObjectBean item) {
            // The first line joins area and location, then the meter address in full-width
            // brackets, so area A, location B and address 01 give "A B（01）"; missing parts print
            // as empty.
            helper.setText(R.id.tv_name, empty(item.getArea()) + " " + empty(item.getLocation())
                    + "（" + empty(item.getMeterAddr()) + "）");
            helper.setText(R.id.tv_state, "状态：" + empty(item.getStatus())
                    + (TextUtils.isEmpty(item.getWarning()) ? "" : "    预警：" + item.getWarning()));
            // The three currents, three voltages and four temperatures are each joined with
            // slashes on their own line, with the limit and time lines below.
            helper.setText(R.id.tv_content, "电流 Ia/Ib/Ic：" + empty(item.getIa()) + "/" + empty(item.getIb()) + "/" + empty(item.getIc())
                    + "\n电压 Ua/Ub/Uc：" + empty(item.getUa()) + "/" + empty(item.getUb()) + "/" + empty(item.getUc())
                    + "\n温度：" + empty(item.getTemp1()) + "/" + empty(item.getTemp2()) + "/" + empty(item.getTemp3()) + "/" + empty(item.getTemp4())
                    + "\n超限：" + empty(item.getElecLimit())
                    + "\n时间：" + empty(item.getCreateTime()));
        }

        private static String empty(String s) {
            return TextUtils.isEmpty(s) ? "" : s;
        }
    }
}
