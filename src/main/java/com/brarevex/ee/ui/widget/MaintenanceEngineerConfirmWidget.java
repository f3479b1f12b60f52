/*
 * A collapsible card with the engineer's confirmation of a maintenance job: name, confirmation
 * time and signature image. Clicking the header tv_open shows or hides the content block, and
 * setWidgetData copies the three values from a MaintenanceDetailBean.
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
import com.brarevex.ee.modle.bean.MaintenanceDetailBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;

public class MaintenanceEngineerConfirmWidget extends FrameLayout implements View.OnClickListener {
    /**
     * Starts true, so the first header click hides the content and marks the header selected;
     * selected therefore means collapsed.
     */
    private boolean mIsOpen = true;
    private TextView tv_open, tv_user_name, tv_time;
    private LinearLayout ll_base;
    private CustomShapeImageView iv_sign;


    public MaintenanceEngineerConfirmWidget(Context context) {
        this(context, null);
    }

    public MaintenanceEngineerConfirmWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaintenanceEngineerConfirmWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this makes the layout's views children of the card so initWidget can find
        // them by id.
        LayoutInflater.from(context).inflate(R.layout.maintenanc_engineer_comfirm, this);
        initWidget();
    }

    private void initWidget() {
        tv_open = (TextView) findViewById(R.id.tv_open);
        ll_base = (LinearLayout) findViewById(R.id.ll_base);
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
     * Only fills views; calling it again overwrites them and leaves the open or closed state
     * unchanged.
     */
    public void setWidgetData(BaseActivity activity, MaintenanceDetailBean detailBean) {
        tv_user_name.setText(StringUtil.empty(detailBean.getEngineerUserConfirmName()));
        tv_time.setText(StringUtil.empty(detailBean.getEngineerUserConfirmTime()));
        // Loads the signature image through GlideUtil, with the given activity passed along.
        GlideUtil.loadPic(activity, detailBean.getEngineerUserConfirmSign(), -1, iv_sign);
    }
}
