/*
 * Shows selectable options, each a name and an indicator image whose selected state follows the
 * bean's select flag. Views come from ViewInjectUtil in the holder constructor.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.BaseSelectBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SatisfactionAdapter extends BaseQuickAdapter<BaseSelectBean, SatisfactionAdapter.MyViewHolder> {

    public SatisfactionAdapter() {
        super(R.layout.adapter_satisfaction);

    }

    @Override
    protected void convert(MyViewHolder helper, BaseSelectBean item) {
        BaseSelectBean data = item;
        helper.tv_name.setText(StringUtil.empty(data.name));
        // Only select 1 marks the image selected; any other value clears it, so a recycled row
        // does not keep the previous state.
        if (data.select == 1) {
            helper.iv.setSelected(true);
        } else {
            helper.iv.setSelected(false);
        }
    }

    public class MyViewHolder extends BaseViewHolder {

        //安排类型
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        //是否被选中
        @ViewInject(id = R.id.iv)
        ImageView iv;

        public MyViewHolder(View view) {
            super(view);
            // Binds the annotated fields from the row view.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
