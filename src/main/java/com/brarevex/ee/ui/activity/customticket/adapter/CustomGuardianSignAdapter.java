/*
 * Shows CustomGuardianSignBean entries as rows with a user name, that user's photos and a
 * signature image. The bean's fields are read directly: userName goes through setText, photo is
 * handed unchanged to ImgVideoLayout.setNetData, and sign is loaded into the rounded image view by
 * GlideUtil.loadPic. Tapping a photo opens it in the gallery through GalleryUtil, anchored on the
 * row's img_video. setList replaces the rows and redraws, and a null list gives zero rows.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.ui.activity.customticket.bean.CustomGuardianSignBean;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomGuardianSignAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private DetailClick detailClick;
    private List<CustomGuardianSignBean> list;


    public CustomGuardianSignAdapter(Activity activity, List<CustomGuardianSignBean> list, DetailClick detailClick) {
        this.activity = activity;
        this.detailClick = detailClick;
        this.list = list;
    }

    public List<CustomGuardianSignBean> getList() {
        return list;
    }

    /**
     * The tapped row's img_video is passed as the view the gallery opens from.
     */
    private void openGallery(CustomGuardianSignViewHolder myViewHolder, String url) {
        GalleryUtil.toGallery(activity, url, myViewHolder.img_video);
    }

    /**
     * Turns a JSON string array into one with at least three entries by appending empty strings,
     * then serializes it. For example, ["x"] becomes ["x","",""], null input becomes three empty
     * strings, and four entries stay four.
     */
    public String getPics(String picStrArr) {
        List<String> picList = GsonUtil.getGson().fromJson(picStrArr, new TypeToken<ArrayList<String>>() {
        }.getType());
        // Gson gives null for null or empty input, and that case is filled with three empty slots.
        if(picList == null){
            picList = new ArrayList<>();
            for(int i = 0; i < 3; i++){
                picList.add("");
            }
        }else{
            // Sizes zero to two are padded up to three; larger lists fall through unchanged.
            if(picList.size() == 0){
                picList.add("");
                picList.add("");
                picList.add("");
            }else if(picList.size() == 1){
                picList.add("");
                picList.add("");
            }else if(picList.size() == 2){
                picList.add("");
            }
        }
        return new Gson().toJson(picList);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomGuardianSignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_guardian_sign_item, parent, false));
    }

    public void setDetailClick(DetailClick detailClick) {
        this.detailClick = detailClick;
    }

    public void setList(List<CustomGuardianSignBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CustomGuardianSignViewHolder myViewHolder = (CustomGuardianSignViewHolder) holder;
        CustomGuardianSignBean bean = list.get(position);
        // A null entry returns before binding, leaving the holder's earlier name and images.
        if (bean == null) return;
        // An empty or null user name is shown as "".
        setText(myViewHolder.tv_name, bean.userName, "");
        // The label is empty here, and photo goes in exactly as stored on the bean.
        myViewHolder.img_video.setNetData(activity, "", bean.photo, picUrl -> {
            openGallery(myViewHolder, picUrl);
        });
        // The signature URL and -1 are passed straight to GlideUtil.loadPic for the rounded view.
        GlideUtil.loadPic(activity, bean.sign,-1, myViewHolder.examine_iv_signature_apply);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Falls back to def for null or empty text; the only caller here passes "".
     */
    protected void setText(TextView textView, String value, String def) {
        if (TextUtils.isEmpty(value)) {
            textView.setText(def);
        } else {
            textView.setText(value);
        }
    }

    public interface DetailClick {
        void toDetail(int position, String str);
    }

    /**
     * Views are bound by ViewInjectUtil from the ids in custom_guardian_sign_item when the holder
     * is built.
     */
    static class CustomGuardianSignViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.img_video)
        ImgVideoLayout img_video;
        @ViewInject(id = R.id.examine_iv_signature_apply)
        CustomShapeImageView examine_iv_signature_apply;

        public CustomGuardianSignViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
