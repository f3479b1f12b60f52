/*
 * Shows one VideoGbListBean per row, writing only its vname, passed through StringUtil.empty, into
 * the single text view that MyViewHolder binds from R.id.tv_name.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.VideoGbListBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class VideoGbAdapter extends BaseQuickAdapter<VideoGbListBean, VideoGbAdapter.MyViewHolder> {

	public VideoGbAdapter() {
		super(R.layout.adapter_video_gb);
	}

	@Override
	protected void convert(final MyViewHolder holder, VideoGbListBean bean) {
		holder.tv_name.setText(StringUtil.empty(bean.getVname()));
		final int dataPosition = holder.getAdapterPosition();
	}

	public class MyViewHolder extends BaseViewHolder {

		@ViewInject(id = R.id.tv_name)
		TextView tv_name;

		public MyViewHolder(View itemView) {
			super(itemView);
			// Fills tv_name from its @ViewInject id on this row's view, so convert needs no
			// lookup.
			ViewInjectUtil.initNotInActivity(this, itemView);
		}
	}

}
