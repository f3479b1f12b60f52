/*
 * Lists spare parts by name and count, with a divider under each row except the last. setData must
 * be given the total row count, because convert compares each row's adapter position with size - 1
 * to decide whether to hide the divider.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SparePartBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ChangeComponentAdapter extends BaseQuickAdapter<SparePartBean, ChangeComponentAdapter.MyViewHolder> {

	/**
	 * Row count from setData. It starts at 0, which makes size - 1 equal to -1, so until setData
	 * is called no row hides its divider.
	 */
	private int size;

	public ChangeComponentAdapter() {
		super(R.layout.change_component_show_layout);
	}

	public void setData(int size) {
		this.size = size;
	}

	@Override
	protected void convert(MyViewHolder holder, SparePartBean item) {
		holder.tv_name.setText(StringUtil.empty(item.name));
		holder.tv_count.setText(StringUtil.empty(item.count));

		// 获取当前位置 position
		int position = holder.getAdapterPosition();
		// With size 3, position 2 hides the line and positions 0 and 1 show it. The else branch is
		// needed because a recycled holder may carry GONE from an earlier last row.
		if(position == size - 1) {
			holder.view_line.setVisibility(View.GONE);
		} else {
			holder.view_line.setVisibility(View.VISIBLE);
		}
	}

	public class MyViewHolder extends BaseViewHolder {
		public MyViewHolder(View view) {
			super(view);
			ViewInjectUtil.initNotInActivity(this, view);
		}

		@ViewInject(id = R.id.tv_name)
		TextView tv_name;
		@ViewInject(id = R.id.tv_count)
		TextView tv_count;
		@ViewInject(id = R.id.view_line)
		View view_line;
	}

}
