/*
 * Binds process task records into approval rows for a job ticket, each with a file name, a unit
 * line, a result line, site photos and a signature image. The type given at construction picks
 * which bean fields fill the unit and result lines. The activity is kept for loading media and for
 * opening the gallery when a photo is tapped.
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
import com.brarevex.ee.utils.SDAdaptiveTextView;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class MineJobTicketFireApproveAdapter extends BaseQuickAdapter<ProcessTaskListBean, MineJobTicketFireApproveAdapter.MyViewHolder>{

    private BaseActivity activity;
    /**
     * Fixed for the adapter's life: 1 selects task name and note, and any other value selects user
     * type and opinion.
     */
    private int type;
    public MineJobTicketFireApproveAdapter(BaseActivity activity, int type){
        super(R.layout.adapter_mine_job_ticket_fire_approve);
        this.activity = activity;
        this.type = type;
    }

    private void openGallery(MyViewHolder holder, String data){
        GalleryUtil.toGallery(activity, data, holder.img_video);
    }

    @Override
    protected void convert(MyViewHolder holder, ProcessTaskListBean bean) {
        String fileName = StringUtil.empty(bean.getFileName());
        holder.tv_pdf.setText(fileName);
        // The text is set at once, then set again through setAdaptiveText in a runnable posted to
        // the view, which runs later on the UI thread after this bind has returned.
        holder.tv_pdf.post(() -> holder.tv_pdf.setAdaptiveText(fileName));
        if(type == 1){
            holder.tv_unit_name.setText(StringUtil.empty(bean.getTaskName()));
            holder.tv_result.setText(StringUtil.empty(bean.getNote()));
        }else{
            holder.tv_unit_name.setText(StringUtil.empty(bean.getUserType()));
            // Only an opinion of exactly 1 shows 通过; 0, 2 or any other value shows 不通过.
            String result = bean.getOpinion() == 1 ? "通过" : "不通过";
            holder.tv_result.setText(result);
        }
        // The tap callback hands the tapped item's data and this row's media layout to
        // GalleryUtil.
        holder.img_video.setNetData(activity, "现场视图", StringUtil.empty(bean.getPhoto()), data -> openGallery(holder, data));
        GlideUtil.loadPic(activity, bean.getSign(), -1, holder.iv_sign);
        int positions = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id = R.id.tv_unit_name)
        TextView tv_unit_name;
        @ViewInject(id = R.id.tv_pdf)
        SDAdaptiveTextView tv_pdf;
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
