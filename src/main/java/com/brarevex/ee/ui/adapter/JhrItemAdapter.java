/*
 * Plain RecyclerView adapter that shows one card per JobTicketXcjBean: name, certificate number
 * and certificate photos. Only when a signature is present does it also show an attachment strip
 * and the handwritten signature image. getItemCount reads the stored list directly, so
 * setAdapterData must run before the list is laid out. Tapping an image in either ImgVideoLayout
 * opens GalleryUtil with the tapped url and that layout view.
 */
package com.brarevex.ee.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class JhrItemAdapter extends RecyclerView.Adapter<JhrItemAdapter.Holder> {

    /**
     * Used both as the context for image loading and as the host passed to the gallery.
     */
    private final Activity mActivity;

    /**
     * Stored by reference and null until setAdapterData runs.
     */
    private List<JobTicketXcjBean> mListBeans;

    public JhrItemAdapter(Activity activity){
        this.mActivity = activity;
    }

    /**
     * Gallery handler for the certificate-photo strip. It differs from showJhrAttachmentGallery
     * only in which layout view it passes.
     */
    private void showCertPhotoGallery(Holder holder, String path) {
        GalleryUtil.toGallery(mActivity, path, holder.img_video_zjz);
    }

    private void showJhrAttachmentGallery(Holder holder, String path) {
        GalleryUtil.toGallery(mActivity, path, holder.ivl_show_jhr);
    }

    @Override
    public int getItemCount() {
        return mListBeans.size();
    }

    /**
     * Replaces the list reference without any notify call, so the caller must trigger the refresh
     * itself.
     */
    public void setAdapterData(List<JobTicketXcjBean> listBeans) {
        mListBeans = listBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JobTicketXcjBean bean = mListBeans.get(position);
        // A null entry binds nothing, so the row keeps whatever the recycled holder showed before.
        if (bean != null) {
            holder.tv_name.setText("姓名："+bean.getUserName());
            String cardNumber = bean.getCertNo();
            // An empty or null number becomes "", so the label never reads "null" after the string
            // concatenation.
            if (TextUtils.isEmpty(cardNumber)) {
                cardNumber = "";
            }
            holder.tv_num.setText("证件号："+cardNumber);

            String certPhotoStr = StringUtil.empty(bean.getCertPhoto());
            // The photo string is split into a list by WorkUtil.getPicList and then serialised
            // back to JSON. So setNetData receives JSON text here, while the attachment below is
            // passed as the raw atta string.
            holder.img_video_zjz.setNetData(mActivity, "", new Gson().toJson(WorkUtil.getPicList(certPhotoStr)), url -> showCertPhotoGallery(holder, url));


            String sign = bean.getSign();
            // The whole attachment-and-signature block depends on the signature alone, so an
            // attachment is never shown when the signature is empty.
            if (TextUtils.isEmpty(sign)) {
                holder.ll_container.setVisibility(View.GONE);
            } else {
                holder.ll_container.setVisibility(View.VISIBLE);
                //附件
                String atta = bean.getAtta();
                if (!TextUtils.isEmpty(atta)) {
                    holder.ivl_show_jhr.setVisibility(View.VISIBLE);
                    holder.ivl_show_jhr.setNetData(mActivity, "", atta, url -> showJhrAttachmentGallery(holder, url));
                } else {
                    holder.ivl_show_jhr.setVisibility(View.GONE);
                }
                //手写签名
                GlideUtil.loadPic(mActivity, bean.getSign(), R.drawable.ic_default_image,holder.csi_jhr);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the RecyclerView adds the view
        // itself and the row keeps its XML layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_jhr, parent, false);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder {
        //监护人姓名
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        //证件号
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.img_video_zjz)
        ImgVideoLayout img_video_zjz;
        //监护人附件
        @ViewInject(id = R.id.ivl_show_jhr)
        ImgVideoLayout ivl_show_jhr;

        @ViewInject(id = R.id.ll_container)
        LinearLayout ll_container;

        @ViewInject(id = R.id.csi_jhr)
        CustomShapeImageView csi_jhr;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
