/*
 * Binds the items of one on-site check record and serves as the nested list inside
 * OnSiteInspectAdapter. Each row shows a numbered content line, a media strip only when the item
 * has a photo, and a pass or fail background with a matching icon. A tap in the media strip goes
 * through openPhotoGallery to GalleryUtil, together with the holder's media view.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class OnSiteInspectDataAdapter extends BaseQuickAdapter<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean.ItemListBean, OnSiteInspectDataAdapter.MyViewHolder> {

    private BaseActivity mActivity;

    public OnSiteInspectDataAdapter(BaseActivity activity) {
        super(R.layout.adapter_on_site_inspect_data);
        this.mActivity = activity;
    }

    /**
     * Hands the tapped path, the activity and this row's img_video to GalleryUtil.toGallery.
     */
    private void openPhotoGallery(MyViewHolder helper,String path) {
        GalleryUtil.toGallery(mActivity,path,helper.img_video);

    }

    @Override
    protected void convert(MyViewHolder helper, ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean.ItemListBean item) {
        // The holder's position gives 1-based numbering: position 2 renders as "3、" followed by
        // the content.
        int position = helper.getAdapterPosition();
        helper.tv_content.setText((position + 1) + "、" + StringUtil.empty(item.getContent()));

        // Only the exact string "1" shows the media strip; TextUtils.equals accepts null, so a
        // null or any other value hides it.
        if (TextUtils.equals("1", item.getIsPhoto())) {
            // The callback captures this holder and passes each tapped model value as the path.
            helper.img_video.setNetData(mActivity, StringUtil.empty(item.getPhotoUrl()), (model) -> {
                openPhotoGallery(helper, model);
            });
            helper.img_video.setVisibility(View.VISIBLE);
        } else {
            helper.img_video.setVisibility(View.GONE);
        }

        // The pass flag uses the same "1" rule; any other value, null included, gets the pink
        // background and the no_pass icon.
        if (TextUtils.equals("1", item.getIsPass())) {
            helper.ll_bg.setBackgroundResource(R.drawable.inspect_drawable_gray6);
            helper.iv_pass.setBackgroundResource(R.drawable.pass);
        } else {
            helper.ll_bg.setBackgroundResource(R.drawable.inspetc_drawable_pink6);
            helper.iv_pass.setBackgroundResource(R.drawable.no_pass);
        }

    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        @ViewInject(id = R.id.img_video)
        ImgVideoLayout img_video;

        @ViewInject(id = R.id.ll_bg)
        LinearLayout ll_bg;
        @ViewInject(id = R.id.iv_pass)
        ImageView iv_pass;

        /**
         * ViewInjectUtil fills the annotated fields from the row view before convert runs.
         */
        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }


    }

}
