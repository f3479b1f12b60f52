/*
 * Shows the reconsideration-result step of a violation approval as a collapsible panel. The
 * constructor inflates the layout and binds only the header, container, time and signature views.
 * setWidgetData writes the step name into the header, then the approval time, and loads the
 * signature image when one is given. Clicks on the header fold and unfold the container, tracked
 * by mIsOpen starting at true.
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

public class ThreeViolationReconsiderResultWidget extends FrameLayout implements View.OnClickListener{
    /**
     * Assigned in setWidgetData and used there as the context for the signature load.
     */
    private Activity mActivity;

    private boolean mIsOpen;

    private TextView tv_base;
    private TextView tv_time;
    private LinearLayout ll_base;
    private CustomShapeImageView iv_sign;

    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();

    public ThreeViolationReconsiderResultWidget(Context context) {
        this(context, null);
    }

    public ThreeViolationReconsiderResultWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeViolationReconsiderResultWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating into this before initWidget is what lets its findViewById calls find the
        // children.
        LayoutInflater.from(context).inflate(R.layout.three_violation_reconsider_result_layout, this);
        initWidget();
    }

    private void initWidget() {
        mIsOpen = true;

        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        tv_time = findViewById(R.id.tv_time);
        iv_sign = findViewById(R.id.iv_sign);

        tv_base.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base:
                // The old mIsOpen decides both the visibility and the header selection before it
                // is inverted, so the header is selected exactly while the container is hidden.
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
        // The header doubles as the title, so the step name replaces whatever header text the
        // layout set.
        tv_base.setText(StringUtil.empty(detailBean.getProcessName()));
        tv_time.setText(StringUtil.empty(detailBean.getApproveTime()));
        String sign = StringUtil.empty(detailBean.getSign());
        // No signature means no load, and iv_sign keeps its previous image.
        if(!TextUtils.isEmpty(sign)){
            GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, iv_sign);
        }
    }

    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();

        void onClickEditRelation();
    }
}
