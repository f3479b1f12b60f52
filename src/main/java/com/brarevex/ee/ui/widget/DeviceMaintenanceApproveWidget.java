/*
 * A collapsible approval-record panel. A toggle label shows or hides a section containing a
 * RecyclerView of approval records. The constructor inflates the layout, adds it as a child and
 * binds the annotated view fields through ViewInjectUtil, and the panel starts collapsed.
 * setWidgetData keeps only records whose signList is non-empty and shows them with a new
 * DeviceMaintenanceApproveAdapter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.deviceMaintenance.ApprovalRecordItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.MeasuresResultBean;
import com.brarevex.ee.ui.adapter.deviceMaintenance.DeviceMaintenanceApproveAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：设备检维修 审批流程
 */
public class DeviceMaintenanceApproveWidget extends FrameLayout implements View.OnClickListener {
    @ViewInject(id = R.id.tv_modify_sp, needClick = true)TextView tv_modify_sp;
    @ViewInject(id = R.id.tv_sp_show, needClick = true)TextView tv_sp_show;
    @ViewInject(id = R.id.ll_sp_show)LinearLayout ll_sp_show;
    @ViewInject(id = R.id.recycler_view_sp_show)RecyclerView recycler_view_sp_show;

    private MeasuresResultBean itemBean;
    private Activity mActivity;
    private int id;
    private int type;

    public interface OnBseInfoWidgetListener{
        void onClickSubmitRelation();
        void onClickEditRelation();
    }

    /**
     * Tracks whether the record list is expanded; it starts false to match the GONE state set in
     * initWidget.
     */
    private boolean mBaseIsOpen = false;

    public DeviceMaintenanceApproveWidget(Context context) {
        this(context, null);
    }

    /**
     * The injected fields are null until ViewInjectUtil runs, so the visibility and selection
     * calls must come after it. Selected true on the toggle marks the collapsed state.
     */
    private void initWidget(View inflate) {
        ViewInjectUtil.initNotInActivity(this, inflate);

        ll_sp_show.setVisibility(View.GONE);
        tv_sp_show.setSelected(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sp_show:
                hideOrOpenBase();
                break;
        }
    }

    private void hideOrOpenBase(){
        // Visibility and selection use the old flag before it flips. Trace from closed: the list
        // becomes VISIBLE, the toggle is unselected and the flag becomes true; the next tap
        // reverses all three.
        ll_sp_show.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_sp_show.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * A null or empty list changes nothing, so any records shown before stay. For example, three
     * records where the second has an empty signList show two rows. Each non-empty call installs a
     * new adapter.
     */
    public void setWidgetData(Activity activity, int res, List<ApprovalRecordItemBean> itemList) {
        this.mActivity = activity;
        this.id = res;
        if(CollectionUtil.notEmpty(itemList)){
            List<ApprovalRecordItemBean> temp = new ArrayList<>();
            for(int i=0;i<itemList.size();i++){
                if(CollectionUtil.notEmpty(itemList.get(i).signList)){
                    temp.add(itemList.get(i));
                }
            }
            BaseQuickAdapter<ApprovalRecordItemBean, DeviceMaintenanceApproveAdapter.MyViewHolder> adapter = new DeviceMaintenanceApproveAdapter();
            recycler_view_sp_show.setAdapter(adapter);
            adapter.setNewData(temp);
        }
    }

    public DeviceMaintenanceApproveWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceMaintenanceApproveWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a null parent the layout root's layout_* attributes are not applied; addView then
        // gives it this FrameLayout's default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_device_maintenance_sp_show, null);
        addView(inflate);
        initWidget(inflate);
    }
}
