/*
 * Shows the reconsideration-examine step of a violation approval as a collapsible panel titled by
 * the step name. The constructor inflates the layout and binds the header, container, examine
 * text, time and signature views. setWidgetData then fills them from a ThreeViolationApprovalBean,
 * coloring the examine text by the bean's opinion. Clicking the header toggles the container,
 * tracked by mIsOpen.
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

public class ThreeViolationReconsiderExamineWidget extends FrameLayout implements View.OnClickListener{
    /**
     * Set by setWidgetData before the color lookups and signature load that depend on it.
     */
    private Activity mActivity;

    private boolean mIsOpen;

    private TextView tv_base;
    private TextView tv_examine;
    private TextView tv_time;
    private LinearLayout ll_base;
    private CustomShapeImageView iv_sign;

    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();

    public ThreeViolationReconsiderExamineWidget(Context context) {
        this(context, null);
    }

    public ThreeViolationReconsiderExamineWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeViolationReconsiderExamineWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation attaches the layout as children, so it has to come before the lookups in
        // initWidget.
        LayoutInflater.from(context).inflate(R.layout.three_violation_reconsider_examine_layout, this);
        initWidget();
    }

    private void initWidget() {
        mIsOpen = true;

        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        tv_examine = findViewById(R.id.tv_examine);
        tv_time = findViewById(R.id.tv_time);
        iv_sign = findViewById(R.id.iv_sign);

        tv_base.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base:
                // Worked toggle: mIsOpen true hides the container and selects the header, then
                // becomes false; the next click reverses both.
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
        // Opinion 1 selects cl_02A2FD and any other value, 0 included, selects cl_FF0000; only the
        // color depends on the opinion, and the text comes from getResult either way.
        if(detailBean.getOpinion() == 1){
            tv_examine.setTextColor(mActivity.getResources().getColor(R.color.cl_02A2FD));
        }else{
            tv_examine.setTextColor(mActivity.getResources().getColor(R.color.cl_FF0000));
        }
        tv_examine.setText(StringUtil.empty(detailBean.getResult()));
        tv_time.setText(StringUtil.empty(detailBean.getApproveTime()));
        String sign = StringUtil.empty(detailBean.getSign());
        // An empty signature skips the Glide load, leaving iv_sign as it was.
        if(!TextUtils.isEmpty(sign)){
            GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, iv_sign);
        }
    }

    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();

        void onClickEditRelation();
    }
}
