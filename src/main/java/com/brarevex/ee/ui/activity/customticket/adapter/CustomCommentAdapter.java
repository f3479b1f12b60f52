/*
 * Shows CzyApplyAppraiseBean comments as rows with author, time and text, plus an image strip when
 * the comment has pictures. The pic field holds JSON for a list of CommentPicBean; their paths are
 * collected, padded to three slots when there are one or two, serialized again and passed to
 * ImgVideoLayout. A tap on an image opens the gallery through GalleryUtil, anchored on that row's
 * image layout.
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
import com.brarevex.ee.ui.activity.customticket.bean.CommentPicBean;
import com.brarevex.ee.ui.activity.customticket.bean.CzyApplyAppraiseBean;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomCommentAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * The empty list is replaced by the constructor argument, so a null passed there gives a null
     * list, which getItemCount counts as zero rows.
     */
    private List<CzyApplyAppraiseBean> list = new ArrayList<>();

    public CustomCommentAdapter(Activity activity, List<CzyApplyAppraiseBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setList(List<CzyApplyAppraiseBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public List<CzyApplyAppraiseBean> getList() {
        return list;
    }

    /**
     * Each position is its own view type, so RecyclerView keeps holders per position and does not
     * reuse one row's holder for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the Activity's inflater; the holder then forces full-width layout params
        // on the result.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_comment_item, parent, false);
        return new CustomCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CzyApplyAppraiseBean bean = list.get(position);
        final CustomCommentViewHolder myViewHolder = (CustomCommentViewHolder) holder;
        // For a null bean nothing is set and the holder keeps its previous content.
        if (bean != null) {
            setText(myViewHolder.name_tv, bean.getAppraiseName(), "");
            setText(myViewHolder.time_tv, bean.getCreateDate(), "");
            setText(myViewHolder.content_tv, bean.getContent(), "");
            // A null or empty pic string parses to null and takes the hidden-strip branch below.
            List<CommentPicBean> picBeanList = GsonUtil.getGson().fromJson(bean.getPic(), new TypeToken<List<CommentPicBean>>() {
            }.getType());
            List<String> pics = new ArrayList<>();
            if(picBeanList != null && picBeanList.size() > 0){
                for(int i = 0; i < picBeanList.size(); i++){
                    pics.add(picBeanList.get(i).getPath());
                }
                // Pads to three slots: one path becomes [p,"",""] and two become [p,q,""]. Three
                // or more paths are passed as they are.
                if(pics.size() == 1){
                    pics.add("");
                    pics.add("");
                }else if(pics.size() == 2){
                    pics.add("");
                }
                Gson gson = new Gson();
                myViewHolder.img_video.setVisibility(View.VISIBLE);
                myViewHolder.img_video.setNetData(activity, "正确示范", gson.toJson(pics), path -> {
                    openGallery(myViewHolder, path);
                });
            }else{
                // Without pictures the strip is removed from layout entirely rather than shown
                // empty.
                myViewHolder.img_video.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    protected void setText(TextView textView, String value, String def) {
        if (TextUtils.isEmpty(value)) {
            textView.setText(def);
        } else {
            textView.setText(value);
        }
    }

    private void openGallery(CustomCommentViewHolder myViewHolder, String url) {
        GalleryUtil.toGallery(activity, url, myViewHolder.img_video);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    class CustomCommentViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.name_tv)
        TextView name_tv;
        @ViewInject(id = R.id.content_tv)
        TextView content_tv;
        @ViewInject(id = R.id.time_tv)
        TextView time_tv;
        @ViewInject(id = R.id.img_video)
        ImgVideoLayout img_video;

        public CustomCommentViewHolder(View itemView) {
            super(itemView);
            // Overrides the inflated params so every row spans the RecyclerView's width and wraps
            // its height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

}
