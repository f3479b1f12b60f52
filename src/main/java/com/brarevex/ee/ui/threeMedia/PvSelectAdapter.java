/*
 * Binds PvSelectBean items to rows holding a thumbnail, play icon, delete icon and add slot, and
 * turns taps into calls on one ItemClickListener. The owner gives the list through setAdapterData
 * and the listener through setItemClickListener; the adapter keeps the list reference, so the
 * owner's edits show once it notifies the adapter. Each dispatch method does nothing when no
 * listener is set, and the View argument it receives is not used.
 */
package com.brarevex.ee.ui.threeMedia;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PvSelectBean;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.ImgUtil;

import java.util.List;

public class PvSelectAdapter extends RecyclerView.Adapter<PvSelectAdapter.Holder> {
    private List<PvSelectBean> mBeans;
    private ItemClickListener mItemClickListener;

    /**
     * Must be called before the RecyclerView asks for the item count, since getItemCount reads
     * mBeans with no null check.
     */
    public void setAdapterData(List<PvSelectBean> beans){
        mBeans = beans;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @NonNull
    @Override
    public PvSelectAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pic_video_select, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PvSelectBean bean = mBeans.get(position);
        String path = bean.getPath();
        boolean isVideo = bean.isVideo();
        // An item with an empty path, such as the add slot built with path "", loads no thumbnail
        // and gets no thumbnail listeners.
        if(!TextUtils.isEmpty(path)){
            if(isVideo){
                ImgUtil.loadNetVideo(holder.mIvImg, path);
                // Video taps go through the play icon only.
                holder.mIvPlay.setOnClickListener(v -> dispatchPlayVideo(path,v));
                // Clears a listener a recycled holder may keep from showing a picture, so tapping
                // a video thumbnail opens no gallery.
                holder.mIvImg.setOnClickListener(null);
            }else{
                ImgUtil.loadNetImg(holder.mIvImg, path);
                holder.mIvImg.setOnClickListener(v -> dispatchDisplayImg(path,v));
            }
        }

        // The play icon shows only for video items.
        holder.mIvPlay.setVisibility(isVideo?View.VISIBLE:View.GONE);
        // The add slot always hides the delete icon, whatever its edit flag says.
        if(bean.isShowAdd()){
            holder.mIvDelete.setVisibility(View.GONE);
            holder.mViewAdd.setVisibility(View.VISIBLE);
            // The position is captured at bind time, so it stays right only if the owner rebinds
            // after removing items, as PvSelectWidget.deleteItem does with notifyDataSetChanged.
            holder.mViewAdd.setOnClickListener(v -> dispatchChooseImg(position,v));
        }else{
            holder.mViewAdd.setVisibility(View.GONE);
            // A non-add item shows the delete icon only when it is editable.
            if(bean.isCanEdit()){
                holder.mIvDelete.setVisibility(View.VISIBLE);
                holder.mIvDelete.setOnClickListener(v->dispatchDeleteItem(position,v));
            }else{
                holder.mIvDelete.setVisibility(View.GONE);
            }
        }
    }

    private void dispatchPlayVideo(String path, View v) {
        if(mItemClickListener != null){
            mItemClickListener.playVideo(path);
        }
    }

    private void dispatchDisplayImg(String path, View v) {
        if(mItemClickListener != null){
            mItemClickListener.displayImg(path);
        }
    }

    private void dispatchChooseImg(int position, View v) {
        if(mItemClickListener != null){
            mItemClickListener.chooseImg(position);
        }
    }

    private void dispatchDeleteItem(int position, View v) {
        if(mItemClickListener != null){
            mItemClickListener.deleteItem(position);
        }
    }

    /**
     * Receives taps from the rows: a path for play and display, a list position for choose and
     * delete.
     */
    public interface ItemClickListener{
        void playVideo(String videoPath);
        void displayImg(String imgPath);
        void chooseImg(int positon);
        void deleteItem(int position);
    }

    /**
     * Looks up the four child views once per inflated row so binding does not search the tree
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        CustomShapeImageView mIvImg;
        ImageView mIvPlay;
        ImageView mIvDelete;
        View mViewAdd;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_img);
            mIvPlay = itemView.findViewById(R.id.iv_play);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
            mViewAdd = itemView.findViewById(R.id.view_add);
        }
    }
}
