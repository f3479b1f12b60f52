/*
 * Shows the approval progress of one custom job ticket as a list of nodes. The ticket id arrives
 * as an int extra, which init reads into mId. initData passes mId to the presenter, which answers
 * through onJobTicketSpeedReturned or onJobTicketSpeedFailed. So bindMvp and init must run before
 * initData, or the presenter is null or the id stays 0. On success a fresh MyAdapter is built from
 * the node list. Each node's status (1, 2 or 3) picks the text colour, state icon and connector
 * colour of its row.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.CustomJobTicketSpeedView;
import com.brarevex.ee.modle.bean.CustomJobSpeedBean;
import com.brarevex.ee.presenter.CustomJobTicketSpeedPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.List;

/**
 * 自定义作业票 作业进度
 */

public class CustomJobTicketSpeedActivity extends BaseActivity implements CustomJobTicketSpeedView  {

    private static final String ENTRY_ID = "id";

    private int mId;
    private RecyclerView mRecyclerView;
    private CustomJobTicketSpeedPresenter mPresenter;
    private int isZdy;

    /**
     * Opens the progress screen for ticket id; the id travels under the ENTRY_ID key that init
     * reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CustomJobTicketSpeedActivity.class);
        intent.putExtra(ENTRY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void bindMvp() {
        mPresenter = new CustomJobTicketSpeedPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("作业进度");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, and that 0 is still sent to the presenter in initData.
            mId = intent.getIntExtra(ENTRY_ID, 0);
        }
    }

    @Override
    public void initData() {
        mPresenter.getWorkTicketNodeInfo(mId);
    }


    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.job_ticket_speed_recycler_view);
    }

    @Override
    public void onJobTicketSpeedFailed(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onJobTicketSpeedReturned(List<CustomJobSpeedBean.ObjectBean> objectBeans) {
        // Each result replaces the whole adapter rather than updating an existing one, so a
        // repeated callback simply rebuilds the list.
        MyAdapter myAdapter = new MyAdapter(this);
        myAdapter.setAdapterData(objectBeans);
        mRecyclerView.setAdapter(myAdapter);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_speed;
    }

    /**
     * Renders the node list. setAdapterData must be given a non-null list before the adapter is
     * attached, because getItemCount reads its size directly.
     */
    static class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {

        private final Context mContext;
        private List<CustomJobSpeedBean.ObjectBean> mBeans;

        public MyAdapter(Context context) {
            mContext = context;
        }

        /**
         * Keeps the caller's list reference; no copy is made and no change notification is sent,
         * so it is meant to be called before setAdapter.
         */
        public void setAdapterData(List<CustomJobSpeedBean.ObjectBean> jobSpeedObject) {
            mBeans = jobSpeedObject;
        }

        @Override
        public int getItemCount() {
            return mBeans.size();
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            CustomJobSpeedBean.ObjectBean objectBean = mBeans.get(position);
            if (objectBean != null) {
                int status = objectBean.getStatus();
                String approveDate = objectBean.getApproveDate();
                String dealUserName = objectBean.getDealUserName();
                // A null approval date becomes "" so that the status 3 concatenation below never
                // appends the text "null".
                approveDate = TextUtils.isEmpty(approveDate) ? "" : approveDate;
                holder.mTvName.setText(StringUtil.empty(objectBean.getNodeName()));
                // The department line is hidden on every row and never filled in.
                holder.mTvDepartment.setVisibility(View.GONE);
                // Only finished nodes (status 3) show the approval time after the handler name,
                // separated by two spaces. For example, handler "A" with date "D" shows "A  D";
                // with no date it shows "A  ".
                if (status == 3){
                    dealUserName = dealUserName + "  " + approveDate;
                }
                holder.mTvTime.setText(dealUserName);
                changeItemUi(holder,status);
                // The connector below a row is hidden only on the last row, so a list of 4 nodes
                // draws connectors under rows 0 to 2.
                holder.mTvSplit.setVisibility(position == (mBeans.size() - 1) ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Applies one colour to the name, department, time and connector, and picks the state
         * icon: status 1 uses color_333333 with ic_job_speed_3, status 2 uses tx_FF9100 with
         * ic_job_speed_2, and status 3 uses cl_02A2FD with ic_job_speed_1. Any other status
         * changes nothing, so a recycled holder keeps the styling it had from its previous row.
         */
        private void changeItemUi(Holder holder,int status) {
            switch (status){
                case 1:
                    holder.mTvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                    BackgroundUtil.setViewBackground(holder.mIvState,R.drawable.ic_job_speed_3);
                    BackgroundUtil.setViewBackground(holder.mTvSplit,R.color.color_333333);
                    holder.mTvDepartment.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                    holder.mTvTime.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
                    break;
                case 2:
                    holder.mTvName.setTextColor(ContextCompat.getColor(mContext,R.color.tx_FF9100));
                    BackgroundUtil.setViewBackground(holder.mIvState,R.drawable.ic_job_speed_2);
                    BackgroundUtil.setViewBackground(holder.mTvSplit,R.color.tx_FF9100);
                    holder.mTvDepartment.setTextColor(ContextCompat.getColor(mContext,R.color.tx_FF9100));
                    holder.mTvTime.setTextColor(ContextCompat.getColor(mContext,R.color.tx_FF9100));
                    break;
                case 3:
                    holder.mTvName.setTextColor(ContextCompat.getColor(mContext,R.color.cl_02A2FD));
                    BackgroundUtil.setViewBackground(holder.mIvState,R.drawable.ic_job_speed_1);
                    BackgroundUtil.setViewBackground(holder.mTvSplit,R.color.cl_02A2FD);
                    holder.mTvDepartment.setTextColor(ContextCompat.getColor(mContext,R.color.cl_02A2FD));
                    holder.mTvTime.setTextColor(ContextCompat.getColor(mContext,R.color.cl_02A2FD));
                    break;
            }

        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_job_ticket_speend, parent, false);
            return new Holder(itemView);
        }

        /**
         * Caches the five row views so binding does not repeat findViewById for every row.
         */
        static class Holder extends RecyclerView.ViewHolder {

            TextView mTvName;
            ImageView mIvState;
            TextView mTvSplit;
            TextView mTvDepartment;
            TextView mTvTime;

            public Holder(View itemView) {
                super(itemView);
                mTvName = (TextView) itemView.findViewById(R.id.adapter_job_ticket_name);
                mIvState = (ImageView) itemView.findViewById(R.id.adapter_job_ticket_state);
                mTvSplit = (TextView) itemView.findViewById(R.id.adapter_job_ticket_split);
                mTvDepartment = (TextView) itemView.findViewById(R.id.adapter_job_ticket_department_name);
                mTvTime = (TextView) itemView.findViewById(R.id.adapter_job_ticket_time);
            }

        }
    }

}
