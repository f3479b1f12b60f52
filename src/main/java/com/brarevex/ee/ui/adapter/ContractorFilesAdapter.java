/*
 * Lists contractor companies with name, credit type, person in charge, their phone, and a
 * review-state badge. convert maps the numeric status to the badge's text and background color.
 * Status 2 is green, 3 is red, and every other value is orange. All fields go through
 * StringUtil.empty before display.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ContractorFilesBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ContractorFilesAdapter extends BaseQuickAdapter<ContractorFilesBean.ObjectBean.ListBean, ContractorFilesAdapter.MyViewHolder> {

	public ContractorFilesAdapter() {
		super(R.layout.adapter_contractor_files);
	}

	@Override
	protected void convert(MyViewHolder holder, ContractorFilesBean.ObjectBean.ListBean item) {
		holder.tv_name.setText(StringUtil.empty(item.getJobEnterName()));
		// A TextView with marquee ellipsizing scrolls only while selected, so this lets a long
		// company name scroll if the layout uses marquee.
		holder.tv_name.setSelected(true);
		holder.tv_aptitude.setText(StringUtil.empty(item.getCreditType()));
		holder.tv_person_in_charge.setText(StringUtil.empty(item.getChargePerson()));
		holder.tv_phone_number.setText(StringUtil.empty(item.getChargePersonPhone()));

		int status = item.getStatus(); // 状态 2：审核通过 3：审核不通过 其余：审核中
		// For example, status 0, 1 or 5 all fall to the last branch. Every branch sets both text
		// and background, so a recycled row never keeps an earlier badge.
		if(status == 2) {
			holder.tv_state.setText("审核通过");
			holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_green_bottom6);
		} else if(status == 3) {
			holder.tv_state.setText("审核不通过");
			holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
		} else {
			holder.tv_state.setText("审核中");
			holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
		}

		// 获取当前位置 position
		int position = holder.getAdapterPosition();
	}

	public class MyViewHolder extends BaseViewHolder {
		public MyViewHolder(View view) {
			super(view);
			ViewInjectUtil.initNotInActivity(this, view);
		}

		@ViewInject(id = R.id.tv_name)
		TextView tv_name;
		@ViewInject(id = R.id.tv_aptitude)
		TextView tv_aptitude;
		@ViewInject(id = R.id.tv_person_in_charge)
		TextView tv_person_in_charge;
		@ViewInject(id = R.id.tv_phone_number)
		TextView tv_phone_number;
		@ViewInject(id = R.id.tv_state)
		TextView tv_state;
	}

}
