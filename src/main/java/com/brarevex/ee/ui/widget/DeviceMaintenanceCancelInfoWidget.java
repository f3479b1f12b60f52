/*
 * Shows a ticket's cancellation reason and time in a section that starts collapsed and expands or
 * collapses when its header is tapped. setWidgetData only fills the two text views, and
 * hideOrOpenBase flips the shared mBaseIsOpen flag from the collapsed starting state that
 * initWidget sets.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SelectSpecialWorkBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceMaintenanceCancelInfoWidget extends FrameLayout implements View.OnClickListener{

    @ViewInject(id = R.id.tv_cancel_show,needClick = true) TextView tv_cancel_show;
    @ViewInject(id = R.id.ll_cancel_show) LinearLayout ll_cancel_show;

    @ViewInject(id = R.id.tv_cancel_reason) TextView tv_cancel_reason;
    @ViewInject(id = R.id.tv_cancel_time) TextView tv_cancel_time;

    private Activity mActivity;
    private boolean mBaseIsOpen = false;
    private List<SelectSpecialWorkBean> list_other_work = new ArrayList<>();
    private int id;

    public DeviceMaintenanceCancelInfoWidget(Context context) {
        this(context, null);
    }

    public DeviceMaintenanceCancelInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The layout is inflated and attached before initWidget, so field injection can find the views
     * in it.
     */
    public DeviceMaintenanceCancelInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_device_maintenance_cancel_info,null);
        addView(view);
        initWidget(view);
    }


    /**
     * Same toggle as the base-info widget: the first tap shows ll_cancel_show and unselects the
     * header, and the second tap hides it again. A selected header means collapsed.
     */
    private void hideOrOpenBase(){
        ll_cancel_show.setVisibility(mBaseIsOpen?View.GONE:View.VISIBLE);
        tv_cancel_show.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * Binds the annotated fields, then hides the details with the header selected, matching
     * mBaseIsOpen starting false.
     */
    private void initWidget(View view){
        ViewInjectUtil.initNotInActivity(this,view);
        ll_cancel_show.setVisibility(GONE);
        tv_cancel_show.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel_show:
                hideOrOpenBase();
                break;
        }
    }

    /**
     * Both values pass through StringUtil.empty before display. The parent only shows this widget
     * when cancelTime is non-empty.
     */
    public void setWidgetData(Activity activity, DeviceMaintenanceItemBean itemBean){
        mActivity = activity;
        tv_cancel_reason.setText(StringUtil.empty(itemBean.cancelReason));
        tv_cancel_time.setText(StringUtil.empty(itemBean.cancelTime));
    }

    public interface OnBseInfoWidgetListener{
        void onClickSubmitRelation();
        void onClickEditRelation();
    }
}
