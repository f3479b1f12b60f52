/*
 * Binds emergency supply detail items to rows that show the item's name plus its quantity, type
 * and model. The last three each follow a fixed Chinese label. The list is passed to the
 * constructor, and views are looked up through the plain BaseViewHolder on each bind.
 */
package com.brarevex.ee.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MaterialDetailGrid;

import java.util.List;

/**
 * 应急物资明细adapter
 */

public class MaterialDetailGridAdapter extends BaseQuickAdapter<MaterialDetailGrid.ObjectBean, BaseViewHolder> {

    public MaterialDetailGridAdapter(@Nullable List<MaterialDetailGrid.ObjectBean> data) {
        super(R.layout.item_material_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialDetailGrid.ObjectBean item) {
        TextView name = (TextView) helper.getView(R.id.name);
        TextView number = (TextView) helper.getView(R.id.number);
        TextView type = (TextView) helper.getView(R.id.type);
        TextView size = (TextView) helper.getView(R.id.size);
        // The name is shown raw, with no label.
        name.setText(item.getGname());
        // Labels are prefixed by concatenation: a count of 5 shows "数量：5" (quantity). The type and
        // model lines follow the same pattern.
        number.setText("数量：" + item.getCounts());
        type.setText("类型：" + item.getTypes());
        size.setText("型号：" + item.getModel());
    }
}
