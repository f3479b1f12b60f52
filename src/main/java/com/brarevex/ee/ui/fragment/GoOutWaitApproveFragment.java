/*
 * Shows one unpaged list of go-out approval records, fetched with the value 0 and no date or name
 * filter. initData opens the loading dialog and calls GoOutApproveListPresenter. The presenter's
 * success or error callback closes the dialog and switches between the list and the empty view.
 * Tapping a card opens GoingOutApproveOrDetailActivity for that record with mode 1.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IGoOutApproveListView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.GoOutApproveListResponse;
import com.brarevex.ee.presenter.GoOutApproveListPresenter;
import com.brarevex.ee.ui.activity.clock.GoingOutApproveOrDetailActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.List;

public class GoOutWaitApproveFragment extends BaseFragment implements IGoOutApproveListView {
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    private GoOutApproveListPresenter mPresenter;
    private Context mContext;
    private LoginRecord.object mUserInfo;

    @Override
    protected void bindMvp() {
        // Created once and reused for every load.
        if (mPresenter == null) {
            mPresenter = new GoOutApproveListPresenter(this);
        }
    }

    public static GoOutWaitApproveFragment getInstance() {
        GoOutWaitApproveFragment fragment = new GoOutWaitApproveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        mContext = getContext();
        // Read here because initData sends its id, so init must run first.
        mUserInfo = LoginUtil.getUserInfo();
    }

    @Override
    public void initData() {
        loadingDialog.show();
        // Empty start, end and name mean no filter. The 0 is the argument that the approved-list
        // fragment sends as 1.
        mPresenter.getGoOutApproveList("", "", 0, mUserInfo.id, "");
    }

    @Override
    public void setLayoutId() {
        this.layoutId = R.layout.fragment_recycler_and_empty_view;
    }

    @Override
    public void onGetGoOutApproveListError(String error) {
        // On error the list is hidden and the empty view is shown, whatever was displayed before.
        mRecyclerView.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onGetGoOutApproveListSuccess(final List<GoOutApproveListResponse.ObjectBean> list) {
        loadingDialog.dismiss();
        // A null or empty reply shows the empty view instead of the list, but the adapter is still
        // built on that same list.
        boolean empty = list == null || list.isEmpty();
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        tv_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        // A new adapter is built for each reply. The click lambda captures this same list, so
        // positions match its rows.
        WaitAdapter adapter = new WaitAdapter(R.layout.item_go_out_approve_list, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                onItemChildClick(list, adapter1, view, position));
    }

    /**
     * Binds the title, times, reason and clock-in state for each card, with no approval tag. As a
     * static class, its mContext is the one BaseQuickAdapter provides, not the fragment's.
     */
    static class WaitAdapter extends BaseQuickAdapter<GoOutApproveListResponse.ObjectBean, BaseViewHolder> {

        public WaitAdapter(int layoutResId, @Nullable List<GoOutApproveListResponse.ObjectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoOutApproveListResponse.ObjectBean goOutApproveItem) {
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_start_time = (TextView) holder.getView(R.id.tv_start_time);
            TextView tv_end_time = (TextView) holder.getView(R.id.tv_end_time);
            TextView tv_reason = (TextView) holder.getView(R.id.tv_reason);
            TextView tv_state = (TextView) holder.getView(R.id.tv_state);

            tv_title.setText(goOutApproveItem.getUserName() + "-" + goOutApproveItem.getOrgName());
            tv_start_time.setText(goOutApproveItem.getStartTime());
            tv_end_time.setText(goOutApproveItem.getEndTime());
            tv_reason.setText(goOutApproveItem.getReason());
            // kqState 0 shows "未打卡" in orange, and any other value shows "已打卡" in blue.
            if (goOutApproveItem.getKqState() == 0) {
                tv_state.setText("未打卡");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.tx_FF9100));
            } else {
                tv_state.setText("已打卡");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
            }

            // Makes the card a child click target for the listener set in
            // onGetGoOutApproveListSuccess.
            holder.addOnClickListener(R.id.cv_container);
        }
    }

    /**
     * Opens the record found at that position in the captured list, with mode 1.
     */
    private void onItemChildClick(final List<GoOutApproveListResponse.ObjectBean> mList, BaseQuickAdapter adapter, View view, int position) {
        GoOutApproveListResponse.ObjectBean bean = mList.get(position);
        GoingOutApproveOrDetailActivity.start(mContext, bean.getId(), 1);
    }

}
