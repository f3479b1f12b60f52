/*
 * Adapts approval records to RecyclerView rows. Each row shows a title (其他审批人 when showName is
 * empty), the approver name, the opinion, a signature image and attached media. setAdapterData
 * stores the Activity and the list together and must be called before the adapter is attached,
 * since getItemCount and binding read both fields. Binding is handed to the static Holder, which
 * receives the Activity on each call to load images and open the gallery.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;

import java.util.List;

/**
 * 领导审批适配器
 */
public class ShenPiAdapter extends RecyclerView.Adapter<ShenPiAdapter.Holder> {

    private Activity mActivity;
    /**
     * Kept by reference, so binding reads the caller's list as it is at bind time.
     */
    private List<SearchUserBarbarismRecord.ListBean> mBeans;

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Stores the Activity used for loading and the gallery, and the list to display.
     */
    public void setAdapterData(Activity activity, List<SearchUserBarbarismRecord.ListBean> beans) {
        mActivity = activity;
        mBeans = beans;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SearchUserBarbarismRecord.ListBean listBean = mBeans.get(position);
        if (listBean != null) {
            holder.setHolderData(mActivity, listBean);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layout params come from parent because attachToRoot is false.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_check_shen_pi, parent, false);
        return new Holder(itemView);
    }

    /**
     * Static, so it holds no adapter reference; the Activity arrives through setHolderData.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvName;
        TextView mTvDesc;
        CustomShapeImageView mCustomShapeImageView;
        ImgVideoLayout mImgVideoLayout;

        public Holder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.widget_check_leader_sign_title);
            mTvName = itemView.findViewById(R.id.widget_check_leader_sign_name);
            mTvDesc = itemView.findViewById(R.id.widget_check_leader_sign_desc);
            mCustomShapeImageView = itemView.findViewById(R.id.widget_check_leader_sign_csi);
            mImgVideoLayout = itemView.findViewById(R.id.widget_check_leader_sign_ivl);
        }

        private void openGallery(Activity activity, String path) {
            GalleryUtil.toGallery(activity, path, mImgVideoLayout);
        }

        /**
         * Reads the bean's fields directly and loads the sign URL into the signature view with a
         * default image as placeholder. A media tap opens the gallery with the tapped path on
         * mImgVideoLayout.
         */
        public void setHolderData(Activity activity, SearchUserBarbarismRecord.ListBean listBean) {
            mTvTitle.setText(TextUtils.isEmpty(listBean.showName) ? "其他审批人" : listBean.showName);
            mTvName.setText(listBean.userName);
            mTvDesc.setText(listBean.message);
            GlideUtil.loadPic(activity,listBean.sign,R.drawable.ic_default_image,mCustomShapeImageView);
            mImgVideoLayout.setNetData(activity, "审核视图", listBean.photo, (netPath) -> {
                openGallery(activity, netPath);
            });
        }
    }
}
