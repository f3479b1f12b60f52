/*
 * Lists the people attached to a product ledger entry, one row per person, with a role label, a
 * name and a divider line below. The owner must pass the list length to setData so that convert
 * can hide the divider under the last row.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProductLedgerItemBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ProductDetailPersonInfoAdapter extends BaseQuickAdapter<ProductLedgerItemBean.PersonListBean,
        ProductDetailPersonInfoAdapter.MyViewHolder> {

    /**
     * The item count, set by setData. Until setData is called it stays 0, so size - 1 is -1, no
     * row matches it, and every divider stays visible.
     */
    private int size;

    public ProductDetailPersonInfoAdapter() {
        super(R.layout.adapter_product_detail_person_info);
    }

    public void setData(int size){
        this.size = size;
    }

    @Override
    protected void convert(MyViewHolder holder, ProductLedgerItemBean.PersonListBean bean) {
        int type = bean.getRoleType();
        // Role 1 reads '负责人' (person in charge) and 2 reads '安全总监' (safety director). Every other
        // value falls back to '安全员' (safety officer).
        if(type == 1){
            holder.tv_role.setText("负责人");
        }else if(type == 2){
            holder.tv_role.setText("安全总监");
        }else {
            holder.tv_role.setText("安全员");
        }

        holder.tv_user_name.setText(bean.getName());
        if(holder.getAdapterPosition() == size - 1){
            holder.view_line.setVisibility(View.GONE);
        }else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_role)
        TextView tv_role;

        @ViewInject(id = R.id.tv_user_name)
        TextView tv_user_name;

        @ViewInject(id = R.id.view_line)
        View view_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
