/*
 * Shows a collapsible block with a work item's actual start and end times. Tapping the title
 * toggles the time container, which starts collapsed. setWidgetData copies the bean's two time
 * strings into their text views, and views are bound from the inflated layout through ViewInject
 * annotations.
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

public class DeviceMaintenanceTimeInfoWidget extends FrameLayout implements View.OnClickListener {
    @ViewInject(id = R.id.tv_time_show, needClick = true)
    TextView tv_time_show;

    @ViewInject(id = R.id.tv_actual_start_time)
    TextView tv_actual_start_time;

    @ViewInject(id = R.id.tv_actual_end_time)
    TextView tv_actual_end_time;

    @ViewInject(id = R.id.ll_time_show)
    LinearLayout ll_time_show;

    private Activity mActivity;

    /**
     * True while the time container is expanded; it begins false, matching the GONE state set in
     * initWidget.
     */
    private boolean mBaseIsOpen = false;

    private List<SelectSpecialWorkBean> list_other_work = new ArrayList<>();

    private int id;

    public DeviceMaintenanceTimeInfoWidget(Context context) {
        this(context, null);
    }

    public DeviceMaintenanceTimeInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceMaintenanceTimeInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a null root, the XML root's layout params are ignored and FrameLayout's defaults
        // apply when the view is added.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_device_maintenance_time_info, null);
        addView(view);
        initWidget(view);
    }

    //隐藏或打开
    private void hideOrOpenBase() {
        // The old state decides the new one: an open block is hidden with the title selected, a
        // closed one is shown with selection cleared, and then the flag flips.
        ll_time_show.setVisibility(mBaseIsOpen ? GONE : VISIBLE);
        tv_time_show.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * 初始化控件
     *
     * @param view 布局View
     */
    private void initWidget(View view) {
        // The annotated fields stay null until this binds them, so it must run before any view is
        // touched.
        ViewInjectUtil.initNotInActivity(this, view);
        ll_time_show.setVisibility(GONE);
        tv_time_show.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        // Only the title is handled; taps from any other view fall through to the default branch.
        switch (view.getId()) {
            case R.id.tv_time_show:
                hideOrOpenBase();
                break;

            default:
                break;
        }
    }

    /**
     * 设置控件数据
     *
     * @param activity 当前Activity
     * @param bean     数据对象
     */
    public void setWidgetData(Activity activity, DeviceMaintenanceItemBean bean) {
        // bean must be non-null. Both times go through StringUtil.empty before display.
        mActivity = activity;
        tv_actual_start_time.setText(StringUtil.empty(bean.actualStartTime));
        tv_actual_end_time.setText(StringUtil.empty(bean.actualEndTime));
    }

    /**
     * Widget 监听
     */
    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();

        void onClickEditRelation();

    }

}
