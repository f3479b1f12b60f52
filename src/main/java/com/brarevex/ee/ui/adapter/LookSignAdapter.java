/*
 * Shows each signature image string as a tappable cell that opens PhotoViewActivity. It works like
 * LookCertificatePhotoAdapter, except the string first passes through StringUtil.empty, and that
 * normalized value goes to both the image loader and the viewer.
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
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class LookSignAdapter extends BaseQuickAdapter<String, LookSignAdapter.MyViewHolder> {

    public LookSignAdapter() {
        super(R.layout.adapter_look_sign);
    }

    private void openPhotoView(String item, View view) {
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra("content", item);
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(MyViewHolder helper, String item) {
        // Computed once so the loaded image and the opened viewer always receive the same string.
        String photoUrl = StringUtil.empty(item);
        GlideUtil.loadPicWithContext(mContext, photoUrl, -1, helper.iv_photo);
        // The lambda captures the local photoUrl. Since the listener is reset on every bind, a
        // recycled view always opens its current item.
        helper.iv_photo.setOnClickListener(v -> openPhotoView(photoUrl, v));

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
