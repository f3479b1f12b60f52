/*
 * Shows the per-device rows of one patrol record. A presenter is created in bindMvp; init reads
 * the entry type and task id from the arguments built by getInstance and asks the presenter for
 * the detail. The presenter answers through onPatrolRecordDetailSuccess or
 * onPatrolRecordDetailError. On success the response list replaces mBeans and a fresh Adapter is
 * attached, which reads mBeans and mEntryType from the fragment on every bind. The entry type
 * decides which count rows each item shows and, when it is 1, makes the fragment also forward the
 * whole response on the EventBus.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IPatrolRecordDetailView;
import com.brarevex.ee.modle.bean.response.PatrolRecordDetailResponse;
import com.brarevex.ee.presenter.PatrolRecordDetailPresenter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PatrolRecordDetailFragment extends BaseFragment implements IPatrolRecordDetailView {

    private PatrolRecordDetailPresenter mPresenter;
    /**
     * Set by the caller of getInstance; 1, 2 and 0 each select a row layout in onBindViewHolder,
     * and only 1 also publishes the response on the EventBus.
     */
    private int mEntryType;
    private int mTaskId;
    /**
     * Shared with Adapter, which reads it through the fragment on each call, and replaced
     * wholesale on each successful response rather than refilled.
     */
    private List<PatrolRecordDetailResponse.ObjectBean.TsbInspectRecordContentListBean> mBeans;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.tv_no_data)
    private TextView tv_no_data;

    /**
     * The argument keys written here must match the ones read in init; the id is later sent to the
     * presenter as the task id.
     */
    public static PatrolRecordDetailFragment getInstance(int entryType, int id){
        PatrolRecordDetailFragment fragment=new PatrolRecordDetailFragment();
        Bundle b=new Bundle();
        b.putInt("entryType", entryType);
        b.putInt("id", id);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        // The guard keeps one presenter per fragment instance even if bindMvp runs again.
        if (mPresenter==null){
            mPresenter=new PatrolRecordDetailPresenter(this);
        }
    }

    @Override
    public void init() {
        // Without arguments, or with a key missing, both values stay 0, so entry type 0 and task
        // id 0 go to the presenter.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEntryType = arguments.getInt("entryType", 0);
            mTaskId = arguments.getInt("id", 0);
        }

        // Starts empty so mBeans is not null before the first response arrives.
        mBeans = new ArrayList<>();
        // Uses mPresenter, so bindMvp must have run before init.
        mPresenter.getPatrolRecordDetail(mEntryType, mTaskId);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_patrol_record_detail;
    }

    class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_record_detail,parent,false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PatrolRecordDetailResponse.ObjectBean.TsbInspectRecordContentListBean bean = mBeans.get(position);
            if (bean != null) {
                holder.tv_name.setText(bean.getDeviceName());
                holder.tv_gui_ge_xing_hao.setText(bean.getSpecifications());
                // Counts are concatenated with an empty string because TextView.setText(int) would
                // treat a bare int as a string resource id.
                holder.tv_normal_count.setText(bean.getHaveInspICnt() + "");
                holder.tv_exception_count.setText(bean.getExcepInspICnt() + "");
                holder.tv_uncheck_count.setText(bean.getUnInspICnt() + "");

                // Example: entry type 1 collapses both rows; 0 keeps the exception row's space
                // with INVISIBLE but shows the uncheck row; any other value leaves visibility as
                // the layout or the recycled holder's last bind set it.
                if (mEntryType == 1) {
                    holder.ll_exception.setVisibility(View.GONE);
                    holder.ll_uncheck.setVisibility(View.GONE);
                } else if (mEntryType == 2) {
                    holder.ll_exception.setVisibility(View.VISIBLE);
                    holder.ll_uncheck.setVisibility(View.VISIBLE);
                }else if (mEntryType == 0) {
                    holder.ll_exception.setVisibility(View.INVISIBLE);
                    holder.ll_uncheck.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mBeans.size();
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_gui_ge_xing_hao)
        TextView tv_gui_ge_xing_hao;
        @ViewInject(id = R.id.tv_normal_count)
        TextView tv_normal_count;
        @ViewInject(id = R.id.tv_exception_count)
        TextView tv_exception_count;
        @ViewInject(id = R.id.tv_uncheck_count)
        TextView tv_uncheck_count;
        @ViewInject(id = R.id.ll_exception)
        LinearLayout ll_exception;
        @ViewInject(id = R.id.ll_uncheck)
        LinearLayout ll_uncheck;
        Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from the item view, so each of these view ids must exist
            // in item_patrol_record_detail.
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    @Override
    public void onPatrolRecordDetailSuccess(PatrolRecordDetailResponse.ObjectBean object) {
        if(mEntryType==1){
            // The event carries the whole response object, not just the device list.
            EventBus.getDefault().post(new MainBus.PatrolRecordDetail(object));
        }

        // Replaces the empty list from init; a new Adapter is created below each time rather than
        // notifying an existing one.
        mBeans = object.getTsbInspectRecordContentList();

        if (CollectionUtil.isEmpty(mBeans)) {
            tv_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            Adapter adapter=new Adapter();
            mRecyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onPatrolRecordDetailError() {
        // Shows the same views as an empty result, plus a toast.
        tv_no_data.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        DebugUtil.toast("网络异常~");
    }

}
