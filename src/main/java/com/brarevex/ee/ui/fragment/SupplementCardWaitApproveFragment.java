/*
 * Shows pending supplement-card requests and lets the user decide each one in a dialog. initData
 * loads the unfiltered list with type 0 for the logged-in user, and on success builds a
 * WaitAdapter whose child clicks open SupplementCardApproveDialog for the tapped row. The dialog's
 * state and reason go through submitApprove to the presenter's submitBkApprove. A successful
 * submission notifies the optional WaitApproveListener, toasts and reloads the list, while a
 * failure only toasts.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ISupplementCardApproveListView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.SupplementCardApproveListResponse;
import com.brarevex.ee.presenter.SupplementCardApproveListPresenter;
import com.brarevex.ee.ui.dialog.SupplementCardApproveDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.List;

public class SupplementCardWaitApproveFragment extends BaseFragment implements ISupplementCardApproveListView {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;

    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Set in init and used to build the approve dialog.
     */
    private Context mContext;

    private LoginRecord.object mUserInfo;
    private SupplementCardApproveListPresenter mPresenter;

    public static SupplementCardWaitApproveFragment getInstance(){
        SupplementCardWaitApproveFragment fragment = new SupplementCardWaitApproveFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new SupplementCardApproveListPresenter(this);
        }
    }

    @Override
    public void init() {
        mContext = getContext();
        mUserInfo = LoginUtil.getUserInfo();
    }

    @Override
    public void initData() {
        loadingDialog.show();
        // Empty dates and name with type 0 mean no filtering; the loading dialog is closed by
        // either list callback.
        mPresenter.getSupplementCardApproveList("","",0, mUserInfo.id, "");
    }

    @Override
    public void onGetGoOutApproveListSuccess(List<SupplementCardApproveListResponse.ObjectBean> list) {
        loadingDialog.dismiss();

        mRecyclerView.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);

        WaitAdapter waitAdapter = new WaitAdapter(R.layout.item_supplement_card_approve, list);
        mRecyclerView.setAdapter(waitAdapter);
        // The lambda captures the same list handed to the adapter, so the position it receives
        // indexes the matching item.
        waitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            showApproveDialog(list, adapter, view, position);

        });
    }

    static
    class WaitAdapter extends BaseQuickAdapter<SupplementCardApproveListResponse.ObjectBean, BaseViewHolder> {

        public WaitAdapter(int layoutResId, @Nullable List<SupplementCardApproveListResponse.ObjectBean> data) {
            super(layoutResId, data);
        }

        // 1:过去  2:未来  3:当前
        private int judgeTime(String start, String end) {
            // Converts both bounds and checks end first: end at or before now gives 1, start at or
            // after now gives 2, otherwise 3.
            long startTimeLong = TimeUtils.string2Long(start);
            long endTimeLong = TimeUtils.string2Long(end);
            long today = System.currentTimeMillis();
            if (endTimeLong <= today) {
                return 1;
            } else if (startTimeLong >= today) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SupplementCardApproveListResponse.ObjectBean item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_date = helper.getView(R.id.tv_date);
            TextView tv_time_area = helper.getView(R.id.tv_time_area);
            TextView tv_state = helper.getView(R.id.tv_state);
            LinearLayout ll_reason = helper.getView(R.id.ll_reason);
            TextView tv_reason = helper.getView(R.id.tv_reason);
            LinearLayout ll_opinion = helper.getView(R.id.ll_opinion);
            TextView tv_opinion = helper.getView(R.id.tv_opinion);
            // The action view here is tv_apply, made visible for every row.
            TextView tv_apply = helper.getView(R.id.tv_apply);
            // 标题:用户名-组织名
            tv_title.setText(item.getUserName() + "-" + item.getOrgName());
            // 日期
            String kqDate = item.getKqDate();
            tv_date.setText(kqDate);
            // 时间段
            String startTime = item.getStartTime();
            String endTime = item.getEndTime();
            tv_time_area.setText(startTime + "-" + endTime);
            // 状态 0：没有打卡   2:外出打卡  3:补卡
            int state = item.getState();
            // Only states 0, 2 and 3 set a label and colour; any other state clears the label.
            if (state == 2) {
                // 外出
                tv_state.setText("外出");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FFC300));
            } else if (state == 3) {
                // 补卡
                tv_state.setText("补卡");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FFC300));
            } else if (state == 0) {
                // 未打卡
                int judgeDay = judgeTime(kqDate + " " + startTime, kqDate + " " + endTime);
                tv_state.setText("未打卡");
                if (judgeDay == 1) {
                    // 过去，红色
                    tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_EE3131));
                } else if (judgeDay == 2) {
                    // 未来，灰色
                    tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_9A9A9A));
                } else if (judgeDay == 3) {
                    // 今天，蓝色
                    tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_2680EB));
                }
            } else {
                tv_state.setText("");
            }

            String applyCardReson = item.getApplyCardReson();
            if (TextUtils.isEmpty(applyCardReson)) {
                ll_reason.setVisibility(View.GONE);
            } else {
                ll_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(applyCardReson);
            }

            String approveReson = item.getApproveReson();
            if (TextUtils.isEmpty(approveReson)) {
                ll_opinion.setVisibility(View.GONE);
            } else {
                ll_opinion.setVisibility(View.VISIBLE);
                tv_opinion.setText(approveReson);
            }

            // Both tv_apply and cv_container are registered as child-click targets, and the
            // fragment's listener does not check which one, so a tap on either opens the dialog.
            tv_apply.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_apply);
            helper.addOnClickListener(R.id.cv_container);
        }

    }

    private void showApproveDialog(List<SupplementCardApproveListResponse.ObjectBean> list,
                                   BaseQuickAdapter adapter,
                                   View view,
                                   int position) {

        // The item is fixed when the dialog opens, so the later submission always refers to the
        // tapped row.
        SupplementCardApproveListResponse.ObjectBean item = list.get(position);

        SupplementCardApproveDialog dialog = new SupplementCardApproveDialog(mContext);
        // The dialog hands back the chosen state and reason, which are forwarded with the item's
        // id.
        dialog.setOnDialogClickListener((state, approveReason) -> {
            submitApprove(item, state, approveReason);
        });
        dialog.show();
    }

    private void submitApprove(SupplementCardApproveListResponse.ObjectBean item,
                               int state,
                               String approveReason) {
        // The loading dialog stays up until onSubmitApproveSuccess or onSubmitApproveError
        // dismisses it.
        loadingDialog.show();
        mPresenter.submitBkApprove(approveReason, state, item.getId());
    }

    @Override
    public void onGetGoOutApproveListError(String msg) {
        mRecyclerView.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSubmitApproveSuccess() {
        // Registration through setWaitApproveListener is optional, hence the null check; the
        // listener hears of success before the list reloads.
        if (mWaitApproveListener != null) {
            mWaitApproveListener.onSubmitApproveSuccess();
        }
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功！");
        // Reloads the pending list through the same presenter call as the first load.
        initData();
    }

    @Override
    public void onSubmitApproveError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void setLayoutId() {
        this.layoutId = R.layout.fragment_recycler_and_empty_view;
    }

    /**
     * Callback for code outside this fragment that needs to know an approval was submitted.
     */
    public interface WaitApproveListener{
        void onSubmitApproveSuccess();
    }

    private WaitApproveListener mWaitApproveListener;
    public void setWaitApproveListener(WaitApproveListener waitApproveListener) {
        mWaitApproveListener = waitApproveListener;
    }
}
