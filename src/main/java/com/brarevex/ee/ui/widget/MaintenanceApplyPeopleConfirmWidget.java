/*
 * A collapsible card showing the reporter's confirmation of a maintenance job: remark,
 * satisfaction, name, confirmation time and signature image. The header tv_open shows or hides the
 * content block, and setWidgetData fills the views from a MaintenanceDetailBean.
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.modle.bean.MaintenanceDetailBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;

public class MaintenanceApplyPeopleConfirmWidget extends FrameLayout implements View.OnClickListener {
    /**
     * Starts true, so the content counts as shown at first. The first header click hides it and
     * selects the header, and the second shows it and clears the selection.
     */
    private boolean mIsOpen = true;
    private TextView tv_open, tv_remark, tv_satisfaction, tv_user_name, tv_time;
    private LinearLayout ll_base;
    private CustomShapeImageView iv_sign;


    public MaintenanceApplyPeopleConfirmWidget(Context context) {
        this(context, null);
    }

    public MaintenanceApplyPeopleConfirmWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaintenanceApplyPeopleConfirmWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this makes the layout's views children of the card so initWidget can find
        // them by id.
        LayoutInflater.from(context).inflate(R.layout.maintenanc_apply_people_comfirm, this);
        initWidget();
    }

    private void initWidget() {
        tv_open = (TextView) findViewById(R.id.tv_open);
        ll_base = (LinearLayout) findViewById(R.id.ll_base);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_satisfaction = (TextView) findViewById(R.id.tv_satisfaction);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_sign = (CustomShapeImageView) findViewById(R.id.iv_sign);
        tv_open.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                ll_base.setVisibility(mIsOpen ? GONE : VISIBLE);
                tv_open.setSelected(mIsOpen);
                mIsOpen = !mIsOpen;
                break;
            default:
                break;
        }
    }

    /**
     * Can be called again for new details; each view is overwritten and the open state is not
     * touched.
     */
    public void setWidgetData(BaseActivity activity, MaintenanceDetailBean detailBean) {
        tv_remark.setText(StringUtil.empty(detailBean.getReportUserConfirm()));
        // Config.getSatisfaction turns the stored evaluation value into display text rather than
        // showing it as is.
        tv_satisfaction.setText(Config.getSatisfaction(detailBean.getEvaluate()));
        tv_user_name.setText(StringUtil.empty(detailBean.getReportUserName()));
        tv_time.setText(StringUtil.empty(detailBean.getReportUserConfirmTime()));
        // The signature is loaded as an image from the bean's value, with the activity passed in
        // for the image request.
        GlideUtil.loadPic(activity, detailBean.getReportUserConfirmSign(), -1, iv_sign);
    }
}
