/*
 * Lists the chemicals at a storage point, each row showing the CAS number and the name, with a
 * divider line under every row except the last. The caller must pass the item count through
 * setData so convert can find the last row.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.StoragePointInfoBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class StorageChemicalAdapter extends BaseQuickAdapter<StoragePointInfoBean.RelsBean,StorageChemicalAdapter.MyViewHolder> {
    /**
     * Item count used only to find the last row. Until setData is called it stays 0, so size-1 is
     * -1, which matches no position, and every divider stays visible.
     */
    private int size;

    public StorageChemicalAdapter() {
        super(R.layout.adapter_storage_chemical_layout);
    }
    public void setData(int size){
        this.size = size;
    }

    @Override
    protected void convert(MyViewHolder helper, StoragePointInfoBean.RelsBean item) {
        helper.tv_number.setText(StringUtil.empty(item.getChemicalsCas()));
        helper.tv_name.setText(StringUtil.empty(item.getChemicalsName()));

        // With size 3, the row at adapter position 2 loses its divider while rows 0 and 1 keep
        // theirs. Both branches set visibility because reused holders would otherwise keep the
        // state of an earlier row.
        if(helper.getAdapterPosition() == size-1){
            helper.view_line.setVisibility(View.GONE);
        }else{
            helper.view_line.setVisibility(View.VISIBLE);
        }


    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_number)
        TextView tv_number;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.view_line)
        View view_line;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
