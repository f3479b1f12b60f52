/*
 * Shows the reconsideration-verify step of a violation approval as a collapsible panel. The
 * constructor inflates the layout and binds the header, container, verify text, time and signature
 * views. setWidgetData fills the header with the step name, the verify text with the bean's result
 * and the time with the approval time, then loads the signature when present. Header clicks toggle
 * the container through mIsOpen, which starts true.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MineJobTicketWorkUserBean;
import com.brarevex.ee.modle.bean.ThreeViolationApprovalBean;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreeViolationReconsiderVerifyWidget extends FrameLayout implements View.OnClickListener{
    /**
     * Set by setWidgetData before the signature load that uses it as the Glide context.
     */
    private Activity mActivity;

    private boolean mIsOpen;

    private TextView tv_base;
    private TextView tv_verify;
    private TextView tv_time;
    private LinearLayout ll_base;
    private CustomShapeImageView iv_sign;

    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();

    public ThreeViolationReconsiderVerifyWidget(Context context) {
        this(context, null);
    }

    public ThreeViolationReconsiderVerifyWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeViolationReconsiderVerifyWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view first so initWidget can look up its children.
        LayoutInflater.from(context).inflate(R.layout.three_violation_reconsider_verify_layout, this);
        initWidget();
    }

    private void initWidget() {
        mIsOpen = true;

        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        tv_verify = findViewById(R.id.tv_verify);
        tv_time = findViewById(R.id.tv_time);
        iv_sign = findViewById(R.id.iv_sign);

        tv_base.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base:
                // With mIsOpen true a click hides the container and selects the header, then
                // mIsOpen turns false; the next click shows and deselects.
                ll_base.setVisibility(mIsOpen ? GONE : VISIBLE);
                tv_base.setSelected(mIsOpen);
                mIsOpen = !mIsOpen;
                break;
        }
    }

    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;

    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener OnBseInfoWidgetListener) {
        mOnBseInfoWidgetListener = OnBseInfoWidgetListener;
    }

    public void setWidgetData(Activity activity, ThreeViolationApprovalBean detailBean) {
        mActivity = activity;
        tv_base.setText(StringUtil.empty(detailBean.getProcessName()));
        // The verify text shows the bean's result with no color change.
        tv_verify.setText(StringUtil.empty(detailBean.getResult()));
        tv_time.setText(StringUtil.empty(detailBean.getApproveTime()));
        String sign = StringUtil.empty(detailBean.getSign());
        // Skipping the load on an empty signature leaves iv_sign with its current image.
        if(!TextUtils.isEmpty(sign)){
            GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, iv_sign);
        }
    }

    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();

        void onClickEditRelation();
    }
}
