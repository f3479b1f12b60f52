/*
 * Lists shifts with name, start-to-end time and a selection icon that reflects the default flag.
 * Taps on the icon are not handled here. addOnClickListener registers the icon for
 * BaseQuickAdapter's child-click callback, so the screen owning the adapter decides what a tap
 * does.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ClassInfomationRecord;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ClassListAdapter extends BaseQuickAdapter<ClassInfomationRecord.ObjectBean.TinspectShiftsBean, ClassListAdapter.MyViewHolder> {

	public ClassListAdapter() {
		super(R.layout.adapter_class_list);
	}

	@Override
	protected void convert(MyViewHolder holder, ClassInfomationRecord.ObjectBean.TinspectShiftsBean item) {
		holder.tv_class_name.setText(item.getSname());
		// Start and end are joined with a hyphen as they are, for example "08:00" and "17:00" give
		// "08:00-17:00".
		holder.tv_class_time.setText(item.getStartTime() + "-" + item.getEndTime());
		// Any non-zero flag counts as selected. Both branches set a background so a recycled row
		// never keeps an old icon.
		if(item.getIsDefault() != 0) {
			holder.iv_select.setBackgroundResource(R.drawable.set_class_select);
		} else {
			holder.iv_select.setBackgroundResource(R.drawable.set_class_unselect);
		}
		// Registered on every bind, and the click arrives through the adapter's child-click
		// listener.
		holder.addOnClickListener(R.id.iv_select);

		// 获取当前位置 position
		int position = holder.getAdapterPosition();
	}

	public class MyViewHolder extends BaseViewHolder {
		public MyViewHolder(View view) {
			super(view);
			ViewInjectUtil.initNotInActivity(this, view);
		}

		@ViewInject(id = R.id.tv_class_name)
		TextView tv_class_name;
		@ViewInject(id = R.id.tv_class_time)
		TextView tv_class_time;
		@ViewInject(id = R.id.iv_select)
		ImageView iv_select;
	}

}
