/*
 * Shows one earlier feedback report, passed in as the serializable "bean" extra: its category
 * label, creation time, message text, attached images and the reply. The category number is turned
 * back into the same four labels FeedBackActivity offers, and numbers outside 1 to 4 leave the
 * type view untouched. The attachment JSON is read for its src values, padded to three entries and
 * handed to ImgVideoLayout, whose images open in the gallery when tapped. If the report has no
 * attachments, the image layout is hidden.
 */
package com.brarevex.ee.ui.activity.feedback;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.FeedBackListBean;
import com.brarevex.ee.modle.bean.FeedBackImgBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FeedBackDetailActivity extends BaseActivity {

    @ViewInject(id = R.id.type_tv)
    private TextView type_tv;
    @ViewInject(id = R.id.time_tv)
    private TextView time_tv;
    @ViewInject(id = R.id.advice_tv)
    private TextView advice_tv;
    @ViewInject(id = R.id.img_video_layout)
    private ImgVideoLayout img_video_layout;
    @ViewInject(id = R.id.reply_tv)
    private TextView reply_tv;

    FeedBackListBean.ObjectBean.ListBean bean;

    @Override
    public void init() {
        setTitleStr("意见反馈详情");
        // May be null when the extra is missing; initView then leaves every view unfilled.
        bean = (FeedBackListBean.ObjectBean.ListBean)getIntent().getSerializableExtra("bean");

    }

    @Override
    public void initView() {

        if(bean!=null){
            if(bean.getCate()==1){
                setText(type_tv,"功能异常：功能故障或不可用","");
            }else if(bean.getCate()==2){
                setText(type_tv,"产品建议：用的鸡肋，我有建议","");
            }else if(bean.getCate()==3){
                setText(type_tv,"安全问题：密码、隐私、欺诈等","");
            }else if(bean.getCate()==4){
                setText(type_tv,"其他问题","");
            }

            setText(time_tv,bean.getCreateTime(),"");

            setText(advice_tv,bean.getContent(),"");

            List<String> imgs = new ArrayList<>();
            if(StringUtils.isNoneBlank(bean.getAttr())){
                // The attr string is the JSON array FeedBackActivity sends, a list of objects with
                // type and src, so each entry's src is an image path or URL.
                List<FeedBackImgBean> beans =
                        GsonUtil.getGson().fromJson(bean.getAttr(), new TypeToken<List<FeedBackImgBean>>() {
                        }.getType());

                for (int i = 0; i < beans.size(); i++) {
                    imgs.add(beans.get(i).getSrc());
                }
            }
            // Pad to three slots for the image layout
            if(imgs.size()==1){
                imgs.add("");
                imgs.add("");
            }
            else if(imgs.size()==2){
                imgs.add("");
            }

            String content = new Gson().toJson(imgs);
            // With no attachments the list stays empty and the layout is hidden; lists of three or
            // more entries are passed on unpadded, so one image becomes ["x","",""].
            if(imgs.size()>0){
                img_video_layout.setNetData(this, "意见反馈", content, path -> {
                    openImage(path);
                });
            }else{
                img_video_layout.setVisibility(View.GONE);
            }

            setText(reply_tv,bean.getReplyContent(),"");


        }


    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_feed_back_detail;
    }

    /**
     * Opens the tapped image in the gallery viewer, anchored on the same layout.
     */
    private void openImage(String path) {
        GalleryUtil.toGallery(this, path, img_video_layout);
    }

}
