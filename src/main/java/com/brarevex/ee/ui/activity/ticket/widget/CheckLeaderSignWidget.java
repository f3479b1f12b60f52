/*
 * Displays one reviewer's sign-off: a caller-supplied title, the reviewer's name and message, a
 * signature image, and a strip of photos or videos. Tapping an item in that strip opens it in the
 * gallery through GalleryUtil.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;

public class CheckLeaderSignWidget  extends LinearLayout{

    private TextView mTvTitle;
    private TextView mTvName;
    private TextView mTvDesc;
    private CustomShapeImageView mCustomShapeImageView;
    private ImgVideoLayout mImgVideoLayout;

    public CheckLeaderSignWidget(Context context) {
        this(context,null);
    }

    public CheckLeaderSignWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CheckLeaderSignWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to precede initWidget, since the child views it looks up exist only after
        // this call.
        LayoutInflater.from(context).inflate(R.layout.widget_check_leader_sign,this);
        setOrientation(VERTICAL);
        initWidget();
    }

    /**
     * Passes the media layout along with the tapped item, so the gallery can work from the
     * layout's current content.
     */
    private void openGallery(Activity context, String data) {
        GalleryUtil.toGallery(context, data, mImgVideoLayout);
    }

    private void initWidget() {
        mTvTitle = findViewById(R.id.widget_check_leader_sign_title);
        mTvName = findViewById(R.id.widget_check_leader_sign_name);
        mTvDesc = findViewById(R.id.widget_check_leader_sign_desc);
        mCustomShapeImageView = findViewById(R.id.widget_check_leader_sign_csi);
        mImgVideoLayout = findViewById(R.id.widget_check_leader_sign_ivl);
    }

    /**
     * listBean must be non-null because its fields are read directly. The Activity is used both
     * for image loading and as the gallery host in the tap callback. If the signature fails to
     * load, the default image drawable is shown in its place.
     */
    public void setWidgetData(Activity activity, String title, SearchUserBarbarismRecord.ListBean listBean) {
        mTvTitle.setText(title);
        mTvName.setText(listBean.userName);
        mTvDesc.setText(listBean.message);
        GlideUtil.loadPic(activity, listBean.sign, R.drawable.ic_default_image, mCustomShapeImageView);
        // The callback captures the same activity, so a tap on any media item opens the gallery
        // from the screen that set the data.
        mImgVideoLayout.setNetData(activity, "审核视图", listBean.photo, data -> {
            openGallery(activity, data);
        });
    }
}
