/*
 * Binds each HandoverClassItemBean into one row of adapter_handover_class_detail, showing
 * inspection content, its result and a strip of site photos. BaseQuickAdapter builds MyViewHolder,
 * whose constructor fills the @ViewInject fields from the row view. convert then writes the item
 * into those fields. A tap on a photo in the ImgVideoLayout calls showPhotoGallery, which passes
 * that photo and the row's iv_photo to GalleryUtil together with the activity given at
 * construction.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.HandoverClassItemBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class HandoverClassDetailAdapter extends BaseQuickAdapter<HandoverClassItemBean, HandoverClassDetailAdapter.MyViewHolder> {

    /**
     * The activity is stored so that it can be handed to iv_photo on every bind and to GalleryUtil
     * on every photo tap.
     */
    public HandoverClassDetailAdapter(BaseActivity baseActivity ) {
        super(R.layout.adapter_handover_class_detail);
        this.baseActivity = baseActivity;
    }

    private BaseActivity baseActivity;

    @Override
    protected void convert(MyViewHolder helper, HandoverClassItemBean item) {
        helper.tv_content.setText(StringUtil.empty(item.getInspectContent()));
        helper.tv_result.setText(StringUtil.empty(item.getInspectContentResult()));
        // The lambda captures this helper, so showPhotoGallery receives the iv_photo of the row
        // whose photo was tapped.
        helper.iv_photo.setNetData(baseActivity, "现场照片", StringUtil.empty(item.getInspectContentPhoto()), photo -> showPhotoGallery(helper, photo));



        helper.getAdapterPosition();


    }

    private void showPhotoGallery(MyViewHolder holder, String photo) {
        GalleryUtil.toGallery(baseActivity, photo, holder.iv_photo);
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id=R.id.tv_content)
        TextView tv_content;
        @ViewInject(id=R.id.tv_result)
        TextView tv_result;
        @ViewInject(id = R.id.iv_photo)
        ImgVideoLayout iv_photo;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The @ViewInject fields are filled from itemView here, before any convert call reads
            // them.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
