/*
 * Shows each photo URL as an image cell, and opens PhotoViewActivity with that URL in the
 * "content" extra when the cell is tapped.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.message.PhotoViewActivity;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class LookCertificatePhotoAdapter extends BaseQuickAdapter<String, LookCertificatePhotoAdapter.MyViewHolder> {

    public LookCertificatePhotoAdapter() {
        super(R.layout.adapter_look_certificate_photo);
    }

    private void openPhotoView(String item, View view) {
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        // PhotoViewActivity reads the URL under the "content" key, the same key LookSignAdapter
        // uses.
        intent.putExtra("content", item);
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(MyViewHolder helper, String item) {
        GlideUtil.loadPicWithContext(mContext, item, -1, helper.iv_photo);
        // The listener is replaced on every bind, so a recycled cell opens the URL it currently
        // shows and not the one from its previous item.
        helper.iv_photo.setOnClickListener(v -> openPhotoView(item, v));

        final int position = helper.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.iv_photo)
        ImageView iv_photo;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
