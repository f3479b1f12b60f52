/*
 * Binds process task records into rows for the site exploration step, showing the task name, a
 * pass or fail result taken from opinion, site photos and the signature image. Tapping a photo
 * opens the gallery. The activity passed in is used both for media loading and for the gallery.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class MineJobTicketSiteExplorationAdapter extends BaseQuickAdapter<ProcessTaskListBean, MineJobTicketSiteExplorationAdapter.MyViewHolder>{

    private BaseActivity activity;
    public MineJobTicketSiteExplorationAdapter(BaseActivity activity){
        super(R.layout.adapter_mine_job_ticket_site_exploration);
        this.activity = activity;
    }

    private void openGallery(MyViewHolder holder, String data){
        GalleryUtil.toGallery(activity, data, holder.img_video);
    }

    @Override
    protected void convert(MyViewHolder holder, ProcessTaskListBean bean) {
        holder.tv_unit_name.setText(StringUtil.empty(bean.getTaskName()));
        // Exactly 1 gives 通过; any other opinion value, including 0, gives 不通过, so there is no
        // neutral or pending text.
        String result = bean.getOpinion() == 1 ? "通过" : "不通过";
        holder.tv_result.setText(result);
        holder.img_video.setNetData(activity, "现场视图", StringUtil.empty(bean.getPhoto()), data -> openGallery(holder, data));
        // The -1 argument matches every other loadPic call in this package; the signature source
        // comes straight from the bean, not through StringUtil.empty.
        GlideUtil.loadPic(activity, bean.getSign(), -1, holder.iv_sign);
        int positions = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id = R.id.tv_unit_name)
        TextView tv_unit_name;
        @ViewInject(id = R.id.tv_result)
        TextView tv_result;
        @ViewInject(id = R.id.img_video)
        ImgVideoLayout img_video;
        @ViewInject(id = R.id.iv_sign)
        CustomShapeImageView iv_sign;
        public MyViewHolder(View itemView){
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
