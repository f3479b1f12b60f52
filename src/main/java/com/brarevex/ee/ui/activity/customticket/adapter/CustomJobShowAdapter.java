/*
 * Lists entries from a CustomJobShowDetailBean as read-only cards, each with a title, a message in
 * a disabled text field, a strip of network photos or videos, and a signature image. All rows
 * share one layout and one holder type. Tapping a photo in the strip hands it to previewImage,
 * which opens it in the gallery.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobShowDetailBean;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class CustomJobShowAdapter extends RecyclerView.Adapter{

    private List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> list;

    private Activity activity;

    private DetailClick detailClick;

    public CustomJobShowAdapter(final Activity activity, List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> list){
        this.activity = activity;
        this.detailClick = detailClick;
        this.list = list;
    }

    public void setList(List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list reference, the one given to the constructor or the latest
     * setList.
     */
    public List<CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos> getList(){
        return list;
    }

    public void setDetailClick(DetailClick detailClick) {
        this.detailClick = detailClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the layout root's own params
        // apply and the holder sets none.
        return new ShowDetailHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_job_detail_item1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ShowDetailHolder holder = (ShowDetailHolder) viewHolder;
        final CustomJobShowDetailBean.ObjectBean.ApplyNodeInfos bean = list.get(i);
        if(bean != null) {
            holder.examine_title_tv.setText(bean.getNodeName());
            // Disabling the field makes the message display-only.
            holder.examine_content_edt.setEnabled(false);
            holder.examine_content_edt.setText(bean.getMessage());
            // The lambda receives the tapped photo and passes it to previewImage together with
            // this row's holder.
            holder.examine_img_video.setNetData(activity, "隐患视图", bean.getPhoto(), photo -> previewImage(holder, photo));
            GlideUtil.loadPic(activity, bean.getSign(), -1, holder.examine_iv_signature_apply);

        }
    }

    /**
     * Opens the gallery for the given photo, passing the row's media strip view along to
     * GalleryUtil.toGallery.
     */
    private void previewImage(ShowDetailHolder holder, String photo) {
        GalleryUtil.toGallery(activity, photo, holder.examine_img_video);
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Callback for a detail action keyed by row position and a RiskXjChildBean; it is stored
     * through setDetailClick.
     */
    public interface DetailClick{
        void toDetail(int position, RiskXjChildBean bean);
    }

    /**
     * Static, so the holder keeps no reference to the adapter; its annotated fields rely on
     * ViewInjectUtil.initNotInActivity running in the constructor.
     */
    static class ShowDetailHolder extends RecyclerView.ViewHolder{

        @ViewInject(id = R.id.examine_title_tv)
        TextView examine_title_tv;

        @ViewInject(id = R.id.examine_content_edt)
        EditText examine_content_edt;

        @ViewInject(id = R.id.examine_img_video)
        ImgVideoLayout examine_img_video;

        @ViewInject(id = R.id.examine_iv_signature_apply)
        CustomShapeImageView examine_iv_signature_apply;

        public ShowDetailHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
