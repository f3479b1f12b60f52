/*
 * Shows pending tasks. The bean's type string chooses an icon and a prefix for the task id, and
 * the state and content fields are written as they are. Views come from MyViewHolder's @ViewInject
 * fields, which are bound in its constructor.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.jpush.WaitingDoTaskBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class WaitingDoTaskAdapter extends BaseQuickAdapter<WaitingDoTaskBean, WaitingDoTaskAdapter.MyViewHolder> {

	public WaitingDoTaskAdapter() {
		super(R.layout.adapter_waiting_do_task);
	}

	@Override
	protected void convert(final MyViewHolder holder, WaitingDoTaskBean bean) {
		// bean.type must not be null, since equals is called on it. The first three types must
		// match exactly, but the last only has to contain "zy_sp", so "zy_sp_1" still matches. A
		// type that matches none leaves the icon and id text as the recycled row had them.
		if(bean.type.equals("xj_tk")){
			holder.iv_task_icon.setBackgroundResource(R.mipmap.task_xjrw);
			holder.tv_task_id.setText("巡检任务-"+bean.bid);
		}else if(bean.type.equals("hd_zg")){
			holder.iv_task_icon.setBackgroundResource(R.mipmap.task_yhzg);
			holder.tv_task_id.setText("隐患整改-"+bean.bid);
		}else if(bean.type.equals("ks_zs")){
			holder.iv_task_icon.setBackgroundResource(R.mipmap.task_zsks);
			holder.tv_task_id.setText("正式考试-"+bean.bid);
		}else if(bean.type.contains("zy_sp")){
			holder.iv_task_icon.setBackgroundResource(R.mipmap.task_zysp);
			holder.tv_task_id.setText("作业审批-"+bean.bid);
		}
		holder.tv_task_state.setText(bean.st);
		holder.tv_task_name.setText(bean.cnt);
		final int dataPosition = holder.getAdapterPosition();
	}

	public class MyViewHolder extends BaseViewHolder {
		@ViewInject(id = R.id.iv_task_icon)
		ImageView iv_task_icon;

		@ViewInject(id = R.id.tv_task_state)
		TextView tv_task_state;

		@ViewInject(id = R.id.tv_task_id)
		TextView tv_task_id;

		@ViewInject(id = R.id.tv_task_name)
		TextView tv_task_name;

		public MyViewHolder(View itemView) {
			super(itemView);
			ViewInjectUtil.initNotInActivity(this, itemView);
		}
	}

}
