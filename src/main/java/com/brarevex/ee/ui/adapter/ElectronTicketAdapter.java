/*
 * Lists electronic penalty tickets with department, penalised person, amount, time and issuer.
 * Each row also has a pending-review badge whose text and visibility depend on the ticket state.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ElectronTicketBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ElectronTicketAdapter extends BaseQuickAdapter<ElectronTicketBean.ObjectBean.ListBean, ElectronTicketAdapter.MyViewHolder> {

	public ElectronTicketAdapter() {
		super(R.layout.adapter_electron_ticket);
	}


	@Override
	protected void convert(MyViewHolder holder, ElectronTicketBean.ObjectBean.ListBean item) {
		holder.tv_department_name.setText(StringUtil.empty(item.getDeptName()));
		holder.tv_be_punished_name.setText(StringUtil.empty(item.getUserName()));
		// The amount is appended directly before "元", e.g. 50 gives "50元"; how a fractional amount
		// looks depends on the type getAmount returns.
		holder.tv_punish_money.setText(item.getAmount() +"元" );
		holder.tv_punished_time.setText(StringUtil.empty(item.getCreateTime()));
		holder.tv_punish_name.setText(StringUtil.empty(item.getPunisherName()));
		
		// State 1 shows "撤销待审核" and state 2 shows "更新待审核"; any other state hides the badge. Each
		// branch sets the visibility because holders are reused, so a badge hidden for one ticket
		// must be made visible again for the next.
		if (item.getState() == 1) {
			holder.tv_revoke.setText("撤销待审核");
			holder.tv_revoke.setVisibility(View.VISIBLE);
		}else if (item.getState() == 2) {
			holder.tv_revoke.setText("更新待审核");
			holder.tv_revoke.setVisibility(View.VISIBLE);
		}else {
			holder.tv_revoke.setVisibility(View.GONE);
		}

		int position = holder.getAdapterPosition();
	}

	public class MyViewHolder extends BaseViewHolder {
		
		@ViewInject(id = R.id.tv_department_name)
		TextView tv_department_name;
		@ViewInject(id = R.id.tv_be_punished_name)
		TextView tv_be_punished_name;
		@ViewInject(id = R.id.tv_punish_money)
		TextView tv_punish_money;
		@ViewInject(id = R.id.tv_punished_time)
		TextView tv_punished_time;
		@ViewInject(id = R.id.tv_punish_name)
		TextView tv_punish_name;
		@ViewInject(id = R.id.tv_revoke)
		TextView tv_revoke;

		public MyViewHolder(View view) {
			super(view);
			ViewInjectUtil.initNotInActivity(this, view);
		}
	}
}
