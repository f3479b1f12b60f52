/*
 * Shows one confirmation step of a violation approval as a collapsible panel whose header tv_base
 * also carries the step name. The constructor inflates the layout and binds the views.
 * setWidgetData then writes the name, result, time and signature from a
 * ThreeViolationApprovalBean, and shows the disagreement block only for result type 2. Header
 * clicks fold and unfold the container through mIsOpen, which starts true.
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

public class ThreeViolationConfirmWidget extends FrameLayout implements View.OnClickListener{
    /**
     * Assigned at the start of setWidgetData, before the signature load that reads it.
     */
    private Activity mActivity;

    private boolean mIsOpen;

    private TextView tv_base;
    private TextView tv_result;
    private LinearLayout ll_disagree;
    private TextView tv_reason;
    private TextView tv_objection;
    private TextView tv_time;
    private LinearLayout ll_base;
    private CustomShapeImageView iv_sign;

    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();

    public ThreeViolationConfirmWidget(Context context) {
        this(context, null);
    }

    public ThreeViolationConfirmWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeViolationConfirmWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated into this view before initWidget looks up its children.
        LayoutInflater.from(context).inflate(R.layout.three_violation_confirm_layout, this);
        initWidget();
    }

    private void initWidget() {
        mIsOpen = true;

        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        tv_result = findViewById(R.id.tv_result);
        ll_disagree = findViewById(R.id.ll_disagree);
        tv_reason = findViewById(R.id.tv_reason);
        tv_objection = findViewById(R.id.tv_objection);
        tv_time = findViewById(R.id.tv_time);
        iv_sign = findViewById(R.id.iv_sign);

        tv_base.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base:
                // Reads mIsOpen before flipping it: when open, the click hides the container and
                // selects the header; when closed, it shows the container and deselects.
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
        // The result comes straight from the bean's result field and, unlike the other texts, is
        // not passed through StringUtil.empty.
        tv_result.setText(detailBean.result);
        // Result type 2 fills and shows the reconsideration reason and score objection; any other
        // type hides that block without clearing its texts.
        if(detailBean.getResultType() == 2){
            tv_reason.setText(StringUtil.empty(detailBean.getReconsidReson()));
            tv_objection.setText(StringUtil.empty(detailBean.getScoreObjection()));
            ll_disagree.setVisibility(VISIBLE);
        }else{
            ll_disagree.setVisibility(GONE);
        }
        tv_time.setText(StringUtil.empty(detailBean.getApproveTime()));
        String sign = StringUtil.empty(detailBean.getSign());
        // With an empty signature the load is skipped and iv_sign keeps its current content.
        if(!TextUtils.isEmpty(sign)){
            GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, iv_sign);
        }
    }

    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();

        void onClickEditRelation();
    }
}
