/*
 * Binds process task records into rows for the post-work check step, showing who checked, their
 * note, the approval time, photos and a signature. One extra line, the evacuation answer from
 * isCanFinish, appears only on records flagged by isLaster. Photo taps open the gallery through
 * the activity passed at construction, which is also the context for loading the signature image.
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

public class MineJobTicketOverCheckAdapter extends BaseQuickAdapter<ProcessTaskListBean, MineJobTicketOverCheckAdapter.MyViewHolder>{

    private BaseActivity activity;
    public MineJobTicketOverCheckAdapter(BaseActivity activity){
        super(R.layout.adapter_mine_job_ticket_over_check);
        this.activity = activity;

    }

    private void openGallery(MyViewHolder holder, String data){
        GalleryUtil.toGallery(activity, data, holder.img_video);
    }

    @Override
    protected void convert(MyViewHolder holder, ProcessTaskListBean bean) {
        holder.tv_unit_name.setText(StringUtil.empty(bean.getUserType()));
        holder.tv_result.setText(StringUtil.empty(bean.getNote()));
        // Only isLaster == 1 shows the evacuation block; 0 or any other value hides it.
        // tv_evacuate is filled either way, so a hidden block still holds the text.
        holder.ll_select_evacuate.setVisibility(bean.getIsLaster() == 1 ? View.VISIBLE : View.GONE);
        holder.tv_evacuate.setText(StringUtil.empty(bean.getIsCanFinish()));
        holder.tv_time.setText(StringUtil.empty(bean.getApproveTime()));

        // The gallery callback captures this holder, so GalleryUtil gets the tapped data together
        // with this row's media layout.
        holder.img_video.setNetData(activity, "现场视图", StringUtil.empty(bean.getPhoto()), data -> openGallery(holder, data));
        // Passes -1 alongside the signature source, as the other adapters in this package do.
        GlideUtil.loadPic(activity, bean.getSign(), -1, holder.iv_sign);
        int positions = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id = R.id.tv_unit_name)
        TextView tv_unit_name;
        @ViewInject(id = R.id.tv_result)
        TextView tv_result;
        @ViewInject(id = R.id.ll_select_evacuate)
        LinearLayout ll_select_evacuate;
        @ViewInject(id = R.id.tv_evacuate)
        TextView tv_evacuate;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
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
