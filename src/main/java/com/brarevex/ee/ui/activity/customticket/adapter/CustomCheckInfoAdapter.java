/*
 * Shows ConfirmCheckContent records as rows of handler name, approval date, content and opinion,
 * plus a strip of photos. The photo field arrives as a JSON array of URL strings, which getPics
 * pads to at least three entries before ImgVideoLayout.setNetData draws it. Tapping a photo calls
 * openGallery, which hands the URL and that row's img_video to GalleryUtil. The list can be
 * replaced through setList, and a null list counts as zero rows.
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
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmCheckContent;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomCheckInfoAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private DetailClick detailClick;
    private List<ConfirmCheckContent> list;


    public CustomCheckInfoAdapter(Activity activity, List<ConfirmCheckContent> list, DetailClick detailClick) {
        this.activity = activity;
        this.detailClick = detailClick;
        this.list = list;
    }

    public List<ConfirmCheckContent> getList() {
        return list;
    }

    /**
     * Anchors the gallery on the tapped row's own img_video view.
     */
    private void openGallery(CustomCheckInfoViewHolder myViewHolder, String url) {
        GalleryUtil.toGallery(activity, url, myViewHolder.img_video);
    }

    /**
     * Parses picStrArr as a JSON string array and returns it re-serialized with empty strings
     * appended until there are at least three entries; longer arrays come back unchanged.
     */
    public String getPics(String picStrArr) {
        List<String> picList = GsonUtil.getGson().fromJson(picStrArr, new TypeToken<ArrayList<String>>() {
        }.getType());
        // Gson yields null for null or empty input, which here becomes three empty slots:
        // "[\"\",\"\",\"\"]".
        if(picList == null){
            picList = new ArrayList<>();
            for(int i = 0; i < 3; i++){
                picList.add("");
            }
        }else{
            // For example, ["a.jpg"] becomes ["a.jpg","",""], and ["a","b"] becomes ["a","b",""].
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
        return new CustomCheckInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_check_info_item, parent, false));
    }

    public void setDetailClick(DetailClick detailClick) {
        this.detailClick = detailClick;
    }

    public void setList(List<ConfirmCheckContent> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CustomCheckInfoViewHolder myViewHolder = (CustomCheckInfoViewHolder) holder;
        ConfirmCheckContent bean = list.get(position);
        // A null record leaves the row's previous text and photos on screen.
        if (bean == null) return;
        // Missing fields are set to "" so text from a recycled row does not remain.
        setText(myViewHolder.tv_name, bean.getDealUserName(), "");
        setText(myViewHolder.tv_time, bean.getApproveDate(), "");
        setText(myViewHolder.tv_content, bean.getCnt(), "");
        // The photo strip always gets at least three slots from getPics; the lambda opens the
        // tapped URL in the gallery.
        myViewHolder.img_video.setNetData(activity, "正确示范", getPics(bean.getPhoto()), picUrl -> {
            openGallery(myViewHolder, picUrl);
        });
        setText(myViewHolder.tv_detail, bean.getOpinion(), "");
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Shows def when value is null or empty, otherwise value; every caller here passes "" as def.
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

    static class CustomCheckInfoViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.img_video)
        ImgVideoLayout img_video;
        @ViewInject(id = R.id.tv_detail)
        TextView tv_detail;

        public CustomCheckInfoViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
