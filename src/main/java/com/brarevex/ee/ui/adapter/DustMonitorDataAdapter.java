/*
 * Binds each monitoring object to a row showing its name and a nested RecyclerView that lists the
 * object's facility readings through DustMonitorDataListAdapter. ViewInjectUtil fills the holder's
 * annotated fields when the holder is built, and convert then reads those fields for every bind.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.DustMonitorDataBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class DustMonitorDataAdapter extends BaseQuickAdapter<DustMonitorDataBean.ObjectBean, DustMonitorDataAdapter.MyViewHolder> {


    public DustMonitorDataAdapter() {
        super(R.layout.adapter_dust_monitor_data);
    }

    @Override
    protected void convert(MyViewHolder holder, DustMonitorDataBean.ObjectBean item) {

        holder.tv_name.setText(StringUtil.empty(item.getName()));
        final List<DustMonitorDataBean.ObjectBean.FcFacilityViewListBean> list = item.getFcFacilityViewList();
        // A new inner adapter is created and filled only when the facility list has entries;
        // otherwise the adapter of rv_data is cleared.
        if(CollectionUtil.notEmpty(list)){
            BaseQuickAdapter<DustMonitorDataBean.ObjectBean.FcFacilityViewListBean,DustMonitorDataListAdapter.MyViewHolder> adapter= new DustMonitorDataListAdapter();
            holder.rv_data.setAdapter(adapter);
            adapter.setNewData(list);
        }else{
            // Clearing matters because holders are reused: without it, a row with no facilities
            // would keep showing the readings of the row last bound to this holder.
            holder.rv_data.setAdapter(null);
        }



        int position = holder.getAdapterPosition();
    }




    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.rv_data)
        RecyclerView rv_data;

        public MyViewHolder(View view) {
            super(view);
            // Must run in the constructor, because tv_name and rv_data are assigned nowhere else
            // in this class and convert uses both on every bind.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
