/*
 * Shows a list of photos by loading each UrlBean's url into the row's rounded image view through
 * GlideUtil, using the activity given at construction as the loading context.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PersonAccessPhotoAdapter extends BaseQuickAdapter<UrlBean, PersonAccessPhotoAdapter.MyViewHolder> {

    /**
     * Held for the adapter's lifetime as the Glide context.
     */
    private BaseActivity activity;

    public PersonAccessPhotoAdapter(BaseActivity activity) {
        super(R.layout.adapter_person_access_photo);
        this.activity = activity;
    }

    @Override
    protected void convert(MyViewHolder holder, UrlBean item) {
        // This loads on every bind, so a recycled row always gets the current item's url
        // requested; the -1 argument is passed to GlideUtil unchanged.
        GlideUtil.loadPic(activity, item.url, -1, holder.iv_img);

        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.iv_img)
        CustomShapeImageView iv_img;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
