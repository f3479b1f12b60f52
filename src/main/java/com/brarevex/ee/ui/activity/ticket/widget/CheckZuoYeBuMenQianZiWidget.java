/*
 * Shows the working department's sign-off, made of an opinion text and a signature image, both
 * taken from a FireParamBean.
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
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;

public class CheckZuoYeBuMenQianZiWidget extends LinearLayout{

    private TextView mTvYj;
    private CustomShapeImageView mCustomShapeImageView;

    public CheckZuoYeBuMenQianZiWidget(Context context) {
        this(context,null);
    }

    public CheckZuoYeBuMenQianZiWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CheckZuoYeBuMenQianZiWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated before initWidget so that the two child lookups find their views.
        LayoutInflater.from(context).inflate(R.layout.widget_zuo_ye_bu_men_qian_zi,this);
        setOrientation(VERTICAL);
        initWidget();
    }

    private void initWidget() {
        mTvYj = findViewById(R.id.tv_yi_jian);
        mCustomShapeImageView = findViewById(R.id.csiv_qian_zi);
    }

    /**
     * data must be non-null. The signature URL is loaded into the shaped image view, with the
     * default image drawable used as the placeholder.
     */
    public void setWidgetData(Activity activity, FireParamBean data) {
        mTvYj.setText(data.zyDeptUserMessage);
        GlideUtil.loadPic(activity, data.zyDeptUserSign, R.drawable.ic_default_image, mCustomShapeImageView);
    }
}
