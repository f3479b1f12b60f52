/*
 * Lists the risk-control check items of a product ledger entry as a numbered list, with a divider
 * under every row except the last. setData must receive the item count before binding for the
 * divider rule to work.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProductLedgerItemBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ProductDetailRiskInfoAdapter extends BaseQuickAdapter<ProductLedgerItemBean.ProductRiskControlListBean,
        ProductDetailRiskInfoAdapter.MyViewHolder> {

    private int size;

    public ProductDetailRiskInfoAdapter() {
        super(R.layout.adapter_product_detail_risk_info);
    }

    public void setData(int size){
        this.size = size;
    }

    @Override
    protected void convert(MyViewHolder holder, ProductLedgerItemBean.ProductRiskControlListBean bean) {
        int position = holder.getAdapterPosition();
        // Numbers are 1-based adapter positions, so position 0 shows '1' and position 4 shows '5'.
        // Any header rows added to the adapter would shift them.
        holder.tv_number.setText((position+1)+"");
        holder.tv_content.setText(StringUtil.empty(bean.getCheckContent()));
        // With size 5, only position 4 hides its line. The check compares adapter positions, so
        // header rows would shift it as well.
        if(position == size - 1){
            holder.view_line.setVisibility(View.GONE);
        }else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_number)
        TextView tv_number;

        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        @ViewInject(id = R.id.view_line)
        View view_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
