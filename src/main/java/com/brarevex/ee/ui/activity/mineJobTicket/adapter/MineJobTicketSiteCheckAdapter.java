/*
 * Binds process task records into rows for the site condition check, showing the checker's user
 * type, note, photos and signature. Records with isLaster equal to 1 also reveal the fire-start
 * block holding isCanStart. The tv_progress view is registered for child clicks, so its handling
 * lives in whatever listener the host sets on this adapter.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.adapter;

import android.view.View;
import android.widget.LinearLayout;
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

public class MineJobTicketSiteCheckAdapter extends BaseQuickAdapter<ProcessTaskListBean, MineJobTicketSiteCheckAdapter.MyViewHolder>{

    private BaseActivity activity;
    public MineJobTicketSiteCheckAdapter(BaseActivity activity){
        super(R.layout.adapter_mine_job_ticket_site_check);
        this.activity = activity;
    }

    /**
     * Hands the tapped media data and this row's media layout to GalleryUtil, using the stored
     * activity.
     */
    private void openGallery(MyViewHolder holder, String data){
        GalleryUtil.toGallery(activity, data, holder.img_video);
    }


    @Override
    protected void convert(MyViewHolder holder, ProcessTaskListBean bean) {
        holder.tv_unit_name.setText(StringUtil.empty(bean.getUserType()));
        holder.tv_content.setText(StringUtil.empty(bean.getNote()));
        // Visibility is set in both directions on every bind, so a holder reused from a flagged
        // record hides the block again for an unflagged one.
        holder.ll_select_fire.setVisibility(bean.getIsLaster() == 1 ? View.VISIBLE : View.GONE);
        holder.tv_result.setText(StringUtil.empty(bean.getIsCanStart()));
        holder.img_video.setNetData(activity, "现场视图", StringUtil.empty(bean.getPhoto()), data -> openGallery(holder, data));
        GlideUtil.loadPic(activity, bean.getSign(), -1, holder.iv_sign);
        // Goes through BaseQuickAdapter, which delivers tv_progress taps to the item-child click
        // listener with the row position; no click code runs in this class.
        holder.addOnClickListener(R.id.tv_progress);
        int positions = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id = R.id.tv_unit_name)
        TextView tv_unit_name;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.ll_select_fire)
        LinearLayout ll_select_fire;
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
