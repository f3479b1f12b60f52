/*
 * Builds a collapsible panel that shows one training record: a document link, a video entry,
 * training photos and two rows of signature images. The constructors inflate the layout and bind
 * the child views in initWidget, and tapping the title toggles the content area, whose state is
 * kept in mIsOpen. setWidgetData must run after construction to fill the views from a
 * FireParamBean. Its click handlers open the PDF viewer, the video player or the gallery for the
 * tapped item.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.VideoPlayActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.FileUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;

import java.util.List;

public class CheckFieldEducationWidget extends LinearLayout implements View.OnClickListener {

    private TextView mTvKj;
    private ViewGroup mIvlSp;
    private ImgVideoLayout mImgVideoLayout;
    private LinearLayout mPxrCustomShapeImageView; // 培训人签字
    private LinearLayout mSxrCustomShapeImageView;
    private TextView tv_title;
    private LinearLayout ll_contain;
    /**
     * Starts false to match the content area hidden in initWidget, and onClick flips it after each
     * toggle.
     */
    private boolean mIsOpen;

    public CheckFieldEducationWidget(Context context) {
        this(context,null);
    }

    public CheckFieldEducationWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CheckFieldEducationWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this widget as root attaches the layout's children directly to it, which
        // is what lets initWidget find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.widget_check_field_education, this);
        setOrientation(VERTICAL);
        initWidget();
    }


    private void openGallery(Activity activity, String url) {
        GalleryUtil.toGallery(activity, url, mImgVideoLayout);
    }

    private void initWidget() {
        mTvKj = (TextView) findViewById(R.id.field_education_kj);
        mIvlSp = (ViewGroup) findViewById(R.id.field_education_sp);
        mImgVideoLayout = (ImgVideoLayout) findViewById(R.id.field_education_ivl);
        mPxrCustomShapeImageView = (LinearLayout) findViewById(R.id.field_education_pxr_qz); // 培训人签字
        mSxrCustomShapeImageView = (LinearLayout) findViewById(R.id.field_education_sxr_qz);
        tv_title=(TextView) findViewById(R.id.tv_title);
        ll_contain=(LinearLayout) findViewById(R.id.ll_contain);
        // The title starts selected while the content is hidden, so a selected title means
        // collapsed throughout.
        tv_title.setSelected(true);
        ll_contain.setVisibility(GONE);
        tv_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // On the first tap mIsOpen is false, so the content becomes VISIBLE, the title is
        // deselected and mIsOpen turns true. The next tap reverses all three.
        ll_contain.setVisibility(mIsOpen?GONE:VISIBLE);
        tv_title.setSelected(mIsOpen);
        mIsOpen=!mIsOpen;

    }

    public void setWidgetData(Activity activity, FireParamBean bean){
        String pdfUrl = bean.getPdfUrl();

        // pdfUrl is read once here, so both the label and the click handler use the value the bean
        // held when this method ran.
        mTvKj.setText(TextUtils.isEmpty(pdfUrl)?"":pdfUrl);
        mTvKj.setOnClickListener(v -> {
            // Only a non-empty URL whose extension is exactly "pdf" opens the viewer. Any other
            // text is still shown, but tapping it does nothing.
            if(!TextUtils.isEmpty(pdfUrl) && TextUtils.equals("pdf", FileUtil.getFileExtensionName(pdfUrl))){
                PdfDisplayActivity.start(activity,new PdfDisplayBean(pdfUrl));
            }
        });

        mIvlSp.setOnClickListener(v -> {
            // Unlike pdfUrl, the video URL is read from the bean on every tap, so a change made to
            // the bean after binding is picked up here.
            String mp4Url = bean.getMp4Url();
            if(!TextUtils.isEmpty(mp4Url)){
                AddVideoLogBean videoLogBean=new AddVideoLogBean();
                videoLogBean.setUrl(mp4Url);
                VideoPlayActivity.start(activity,videoLogBean);
            }

        });

        String trainPhoto = bean.trainPhoto;
        if (!TextUtils.isEmpty(trainPhoto)) {
            // Tapping an image passes its URL to openGallery, which gives GalleryUtil both that
            // URL and this layout.
            mImgVideoLayout.setNetData(activity, "审核视图", trainPhoto, s1 -> openGallery(activity, s1));
        }

        String trainSign = bean.trainSign;
        if(!TextUtils.isEmpty(trainSign)){
            Gson gson = GsonUtil.getGson();
            // trainSign is parsed as a JSON array of image URLs. Malformed JSON makes Gson throw
            // out of this method before any trainer signature is added.
            List<String> pxrSign = gson.fromJson(trainSign, new TypeToken<List<String>>() {
            }.getType());
            for(String item:pxrSign){
                // Blank entries are skipped so no empty signature frame is added.
                if(TextUtils.isEmpty(item)) continue;
                // The view is inflated without a parent, so it gets default layout params when
                // added below. The container is never cleared, so calling setWidgetData again
                // appends a second set.
                View signView = LayoutInflater.from(activity).inflate(R.layout.work_ticket_sign_layout, null);
                CustomShapeImageView pxrSignimageView = (CustomShapeImageView) signView.findViewById(R.id.iv_signature_edu);
                GlideUtil.loadPic(activity, item, R.drawable.ic_default_image, pxrSignimageView);
                mPxrCustomShapeImageView.addView(signView);
            }
        }

        String stuSign = bean.stuSign;
        if(!TextUtils.isEmpty(stuSign)){
            Gson gson = GsonUtil.getGson();
            // The student signatures go through the same parse, skip-blank and append steps as the
            // trainer signatures above, but into the second container.
            List<String> sxrSign = gson.fromJson(stuSign, new TypeToken<List<String>>() {
            }.getType());
            for(String item:sxrSign){
                if(TextUtils.isEmpty(item)) continue;
                View signView = LayoutInflater.from(activity).inflate(R.layout.work_ticket_sign_layout, null);
                CustomShapeImageView sxrSignImageView = (CustomShapeImageView) signView.findViewById(R.id.iv_signature_edu);
                GlideUtil.loadPic(activity, item, R.drawable.ic_default_image, sxrSignImageView);
                mSxrCustomShapeImageView.addView(signView);
            }
        }
    }


}
