/*
 * Lists camera entries from VideoGbListBean, showing each entry's getVname value in the tv_name
 * label of adapter_camera_show.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.VideoGbListBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class CameraShowAdapter extends BaseQuickAdapter<VideoGbListBean, CameraShowAdapter.MyViewHolder> {
    public CameraShowAdapter() {
        super(R.layout.adapter_camera_show);
    }

    @Override
    protected void convert(MyViewHolder holder, VideoGbListBean item) {
        holder.tv_name.setText(item.getVname());
        // Marking the label selected lets it scroll as a marquee when the layout uses marquee
        // ellipsizing, so long names are not simply cut off.
        holder.tv_name.setSelected(true);

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds tv_name by annotation before convert runs.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
