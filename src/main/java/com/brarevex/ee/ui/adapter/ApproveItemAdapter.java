/*
 * Shows approver entries, each with a title, an opinion text, an ImgVideoLayout of photos and a
 * row of signature images. setAdapterData must supply the list before the RecyclerView asks for
 * the item count, because getItemCount and onBindViewHolder read that field directly. The list is
 * kept by reference, and the adapter issues no notify calls itself, so the caller must refresh the
 * RecyclerView after changing the data. Tapping a photo opens the gallery through GalleryUtil with
 * the Activity given at construction.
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
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ApproveItemAdapter extends RecyclerView.Adapter<ApproveItemAdapter.Holder> {
    private final Activity mActivity;
    private List<ApproveBean.DataBean> mListBeans;

    public ApproveItemAdapter(Activity activity){
        this.mActivity = activity;
    }

    /**
     * Holder fields are bound by annotation, in the constructor, from the
     * item_job_ticket_leader_shen_pi view.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.csi_qz)
        CustomShapeImageView csi_qz;
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_yj_txt)
        TextView tv_yj_txt;
        @ViewInject(id = R.id.ivl_st)
        ImgVideoLayout ivl_st;
        @ViewInject(id = R.id.ll_xcjd_sign)
        LinearLayout ll_xcjd_sign;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Opens the tapped photo through GalleryUtil, handing it ivl_st along with the photo.
     */
    private void openGallery(Holder holder, String photo) {
        GalleryUtil.toGallery(mActivity, photo, holder.ivl_st);
    }

    @Override
    public int getItemCount() {
        return mListBeans.size();
    }

    public void setAdapterData(List<ApproveBean.DataBean> listBeans) {
        this.mListBeans = listBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ApproveBean.DataBean bean = mListBeans.get(position);
        // A null entry skips all binding, so the recycled row keeps the views from its previous
        // bind.
        if (bean != null) {
            String title = bean.getShowName();
            // A null or empty show name falls back to the "其他审批人" label.
            if (TextUtils.isEmpty(title)) {
                title = "其他审批人";
            }
            holder.tv_title.setText(title);
            holder.tv_yj_txt.setText(bean.getMessage());
            holder.ivl_st.setNetData(mActivity, "审核视图", bean.getPhoto(), (photo) -> openGallery(holder, photo));
            String signUrl = bean.getSign();
            List<String> urlList = new ArrayList<>();
            // several signatures arrive as a JSON array, a single one as a plain URL
            if(signUrl.contains(",")){
                Gson gson=GsonUtil.getGson();
                Type listType=new TypeToken<List<String>>(){}.getType();
                // Example: a value like ["u1","u2"] parses into a list of two URLs, and each URL
                // then gets its own image below.
                urlList = gson.fromJson(signUrl,listType);
            }else{
                urlList.add(signUrl);
            }
            // Rows are recycled, so the old signature views are removed first; without this, each
            // rebind would append more images to the row.
            holder.ll_xcjd_sign.removeAllViews();
            for(String item:urlList){
                // Blank URLs are skipped. Each remaining URL gets its own inflated
                // work_ticket_sign_layout view, loaded through GlideUtil with ic_default_image
                // passed as the default image.
                if (!TextUtils.isEmpty(item)) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.work_ticket_sign_layout, null);
                    CustomShapeImageView sign = view.findViewById(R.id.iv_signature_edu);
                    GlideUtil.loadPic(mActivity, item, R.drawable.ic_default_image, sign);
                    holder.ll_xcjd_sign.addView(view);
                }
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_ticket_leader_shen_pi, parent, false);
        return new Holder(view);
    }
}
