/*
 * Binds each analysis entry to one list row. Camera name, exception name and creation time go into
 * text views through StringUtil.empty, while two integer fields each pick a label and a colour.
 * MyViewHolder fills its TextView fields from their @ViewInject ids in its constructor, so convert
 * can use them directly.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.VideoAiAnalyseBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class VideoAiAnalyseAdapter extends BaseQuickAdapter<VideoAiAnalyseBean.ObjectBean.ListBean, VideoAiAnalyseAdapter.MyViewHolder> {

	public VideoAiAnalyseAdapter() {
		super(R.layout.adapter_video_ai_analyse);
	}

	@Override
	protected void convert(final MyViewHolder holder, VideoAiAnalyseBean.ObjectBean.ListBean bean) {
		holder.tv_position.setText(StringUtil.empty(bean.getCameraName()));
		holder.tv_type.setText(StringUtil.empty(bean.getExceptionName()));
		holder.tv_time.setText(StringUtil.empty(bean.getCreateTime()));

		// State 0 gets the first label with cl_FF0000. Every other value, negative ones included,
		// falls into the second branch with color_02A2FD.
		if(bean.getState() == 0){
			holder.tv_handle_state.setText("未处理");
			holder.tv_handle_state.setTextColor(mContext.getResources().getColor(R.color.cl_FF0000));
		}else{
			holder.tv_handle_state.setText("已处理");
			holder.tv_handle_state.setTextColor(mContext.getResources().getColor(R.color.color_02A2FD));
		}

		// Upload state has three known values: -1, 0 and 1. Any other value sets neither text nor
		// colour, so a recycled row keeps whatever the previous entry showed there.
		int uploadState = bean.getUploadState();
		if(uploadState == -1){
			holder.tv_report_state.setText("不上传");
			holder.tv_report_state.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
		}else if(uploadState == 0){
			holder.tv_report_state.setText("待上传");
			holder.tv_report_state.setTextColor(mContext.getResources().getColor(R.color.tx_FF9100));
		}else if(uploadState == 1){
			holder.tv_report_state.setText("已上传");
			holder.tv_report_state.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
		}

		final int dataPosition = holder.getAdapterPosition();
	}

	public class MyViewHolder extends BaseViewHolder {

		@ViewInject(id = R.id.tv_type)
		TextView tv_type;
		@ViewInject(id = R.id.tv_position)
		TextView tv_position;
		@ViewInject(id = R.id.tv_time)
		TextView tv_time;
		@ViewInject(id = R.id.tv_handle_state)
		TextView tv_handle_state;
		@ViewInject(id = R.id.tv_report_state)
		TextView tv_report_state;

		public MyViewHolder(View itemView) {
			super(itemView);
			// Binds the annotated fields against itemView rather than an activity. It must run
			// before convert reads any of them.
			ViewInjectUtil.initNotInActivity(this, itemView);
		}
	}

}
