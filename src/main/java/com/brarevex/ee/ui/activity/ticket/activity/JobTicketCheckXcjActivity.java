/*
 * Shows a saved inspection or supervision record read-only: start passes a type and a
 * JobTicketXcjBean as a parcelable extra, and initView fills the note text, the attachment grid
 * and the signature image from that bean. A null bean leaves every view empty, with only the title
 * set.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * 作业票现场检查/监护
 */
public class JobTicketCheckXcjActivity extends BaseActivity{

    private static final String ENTRY_ACTIVITY_TYPE = "activityType";
    /**
     * The key string is "id", but it carries the whole parcelable bean rather than an id.
     */
    private static final String ENTRY_BEAN = "id";

    @ViewInject(id = R.id.ivl_img_video)
    private ImgVideoLayout ivl_img_video;

    @ViewInject(id = R.id.csi)
    private CustomShapeImageView csi;

    @ViewInject(id = R.id.et_content)
    private TextView et_content;

    private JobTicketCheckXcjActivity mActivity;
    private int mActivityType;
    private JobTicketXcjBean mBean;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_check_scj;
        Intent intent = getIntent();
        if (intent != null) {
            // Type 1 gives the "现场检查" title; any other value, including the default 0, gives
            // "现场监护".
            mActivityType = intent.getIntExtra(ENTRY_ACTIVITY_TYPE, 0);
            mBean = intent.getParcelableExtra(ENTRY_BEAN);
        }
    }

    private void previewImage(String currentPosition) {
        GalleryUtil.toGallery(mActivity, currentPosition, ivl_img_video);
    }

    public static void start(Context context, int activityType, JobTicketXcjBean bean) {
        Intent intent = new Intent(context, JobTicketCheckXcjActivity.class);
        intent.putExtra(ENTRY_ACTIVITY_TYPE, activityType);
        intent.putExtra(ENTRY_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mActivity = this;
        setTitleStr(mActivityType == 1 ? "现场检查" : "现场监护");
        if (mBean != null){
            et_content.setText(mBean.getCnt());
            String atta = mBean.getAtta();
            // The atta JSON string goes to setNetData, and tapping an item opens the gallery
            // preview; an empty value leaves the grid blank.
            if (!TextUtils.isEmpty(atta)){
                ivl_img_video.setNetData(mActivity, "", atta, (position)->{
                    previewImage(position);
                });
            }

            String sign = mBean.getSign();
            if (!TextUtils.isEmpty(sign)){
                // ic_default_image is passed to GlideUtil along with the URL; an empty sign skips
                // loading altogether.
                GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, csi);
            }

        }
    }
}
