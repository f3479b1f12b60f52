/*
 * Binds workshop entries into a BaseQuickAdapter list: each row shows the organisation name and is
 * marked selected when the bean's select flag is set. Views in the holder are found through
 * @ViewInject annotations.
 */
package com.brarevex.ee.modle.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.WorkShopBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class WorkShopAdapter extends BaseQuickAdapter<WorkShopBean.ObjectBean, WorkShopAdapter.MyViewHolder> {
  public WorkShopAdapter() {
    super(R.layout.adapter_work_shop);
  }

  @Override
  protected void convert(final MyViewHolder holder, final WorkShopBean.ObjectBean jsonBean) {
    // 填充数据
    holder.tv_work_shop.setText(StringUtil.empty(jsonBean.getOrgName()));// 车间名称
    // The selected state is set in both branches, so a recycled row never keeps the previous
    // bean's selection.
    if (jsonBean.select) {
      holder.tv_work_shop.setSelected(true);
    } else {
      holder.tv_work_shop.setSelected(false);
    }
    holder.getAdapterPosition();
  }

  public class MyViewHolder extends BaseViewHolder{
    @ViewInject(id = R.id.tv_work_shop)
    TextView tv_work_shop;

    public MyViewHolder(View view) {
      super(view);
      // Fills every field marked with @ViewInject from this row's view.
      ViewInjectUtil.initNotInActivity(this,view);//找到所有用@ViewInject标记的控件
    }
  }
}
