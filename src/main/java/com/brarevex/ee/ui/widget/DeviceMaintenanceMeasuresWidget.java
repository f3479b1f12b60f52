/*
 * Shows one stage's safety-measure result as a collapsible section. setWidgetData sets the title
 * from the stage type, lists the measure items through a RecyclerView adapter, and builds
 * read-only signature rows split into two containers by signer role. Tapping the title toggles the
 * content container. Tapping the modify button opens ModifyMeasuresActivity with the bean, id and
 * type from the last setWidgetData call, so setWidgetData must run before that button is usable.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.deviceMaintenance.MeasuresResultBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SafeMeasuresItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SafeMeasuresSignBean;
import com.brarevex.ee.ui.activity.deviceMaintenance.ModifyMeasuresActivity;
import com.brarevex.ee.ui.adapter.deviceMaintenance.DeviceMaintenanceAqcsAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceMaintenanceMeasuresWidget extends FrameLayout implements View.OnClickListener {
    @ViewInject(id = R.id.tv_aqcs1, needClick = true)
    TextView tv_aqcs1;
    @ViewInject(id = R.id.tv_submit_time)
    TextView tv_submit_time;

    @ViewInject(id = R.id.recycler_view_aqcs1)
    RecyclerView recycler_view_aqcs1;

    @ViewInject(id = R.id.ll_aqcs_contain1)
    LinearLayout ll_aqcs_contain1;

    @ViewInject(id = R.id.ll_use_unit_sign1)
    LinearLayout ll_use_unit_sign1;

    @ViewInject(id = R.id.ll_work_unit_sign1)
    LinearLayout ll_work_unit_sign1;

    @ViewInject(id = R.id.tv_modify_aqcs,needClick = true)
    TextView tv_modify_aqcs;

    /**
     * True while the content container is expanded; it starts false to match the GONE state set in
     * initWidget.
     */
    private boolean mBaseIsOpen = false;

    private Activity mActivity;

    private DeviceMaintenanceAqcsAdapter mAqCsAdapter;

    /**
     * Both lists are replaced by the bean's own lists in setWidgetData.
     */
    private List<SafeMeasuresItemBean> list_measuresItem = new ArrayList<>();
    private List<SafeMeasuresSignBean> list_measuresSign = new ArrayList<>();

    /**
     * The bean, id and type are kept only so they can be forwarded as extras to the modify screen.
     */
    private MeasuresResultBean itemBean;

    private int id;
    private int type;

    public DeviceMaintenanceMeasuresWidget(Context context) {
        this(context, null);
    }

    public DeviceMaintenanceMeasuresWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceMaintenanceMeasuresWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because no parent is passed, the layout params of the XML root are dropped and addView
        // applies FrameLayout's defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_device_maintenance_aqcs_show, null);
        addView(view);
        initWidget(view);
    }

    //隐藏或打开
    private void hideOrOpenBase() {
        // The state is read before it is flipped. An open section is hidden and the title marked
        // selected, and a closed one is shown with selection cleared, so "selected" means
        // collapsed, as initWidget sets up.
        ll_aqcs_contain1.setVisibility(mBaseIsOpen ? GONE : VISIBLE);
        tv_aqcs1.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * 初始化控件
     *
     * @param view 布局View
     */
    private void initWidget(View view) {
        // Binds every annotated field from the inflated view; every field access below depends on
        // this having run.
        ViewInjectUtil.initNotInActivity(this, view);
        // Starts collapsed: the container is hidden and the title is selected, consistent with
        // mBaseIsOpen being false.
        ll_aqcs_contain1.setVisibility(GONE);
        tv_aqcs1.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_aqcs1:
                hideOrOpenBase();
                break;

            case R.id.tv_modify_aqcs:
                Intent intent = new Intent(getContext(), ModifyMeasuresActivity.class);
                // putExtra has no Object overload, so MeasuresResultBean must be Parcelable or
                // Serializable for this call to compile.
                intent.putExtra("itemBean", itemBean);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                getContext().startActivity(intent);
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
    public void setWidgetData(Activity activity, int id, int type, MeasuresResultBean bean, boolean canEdit) {
        // bean must be non-null because its lists are read directly. mActivity is stored here and
        // is later used to inflate the signature rows.
        mActivity = activity;
        this.type = type;
        this.id = id;
        this.itemBean = bean;

        if(canEdit){
            tv_modify_aqcs.setVisibility(VISIBLE);
        }else {
            tv_modify_aqcs.setVisibility(GONE);
        }

        tv_aqcs1.setText(WorkUtil.getStageName(type));
        list_measuresItem = bean.getMeasureItemList();
        // An adapter is built only when there are items; with an empty or null list the
        // RecyclerView keeps whatever adapter it had.
        if (CollectionUtil.notEmpty(list_measuresItem)) {
            mAqCsAdapter = new DeviceMaintenanceAqcsAdapter(2);
            mAqCsAdapter.setNewData(list_measuresItem);
            recycler_view_aqcs1.setAdapter(mAqCsAdapter);
        }

        list_measuresSign = bean.getSignLogList();
        if (CollectionUtil.notEmpty(list_measuresSign)) {
            List<SafeMeasuresSignBean> confirmerSigns = new ArrayList<>();
            List<SafeMeasuresSignBean> otherSigns = new ArrayList<>();
            // Splits signers by exact role-name match. For example, three signs where one carries
            // the matching role name put one row in the use-unit container and two in the
            // work-unit container.
            for (SafeMeasuresSignBean signBean : list_measuresSign) {
                if ("设备使用单位确认人".equals(signBean.signRoleName)) {
                    confirmerSigns.add(signBean);
                } else {
                    otherSigns.add(signBean);
                }
            }
            addMeasuresSignView(1, confirmerSigns);//设备使用单位确认人
            addMeasuresSignView(2, otherSigns);//其他签字人
        }

    }

    /**
     * 动态添加内容
     */
    private void addMeasuresSignView(int signType, List<SafeMeasuresSignBean> signList) {
        // Only the target container is cleared first, so repeated setWidgetData calls replace rows
        // rather than appending duplicates.
        if (signType == 1) {
            ll_use_unit_sign1.removeAllViews();
        } else {
            ll_work_unit_sign1.removeAllViews();
        }
        for (int i = 0; i < signList.size(); i++) {
            // Inflates with mActivity, which setWidgetData assigns before calling this method.
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_measure_sign_item, null);
            TextView tv_select_people = contentView.findViewById(R.id.tv_select_people);
            CommonSignWidget common_sign_widget = contentView.findViewById(R.id.common_sign_widget);
            ImageView iv_delete = contentView.findViewById(R.id.iv_delete);


            tv_select_people.setText(StringUtil.empty(signList.get(i).userName));
            // Removing the compound drawables and hiding the delete icon turn the shared sign-item
            // layout into a display-only row.
            tv_select_people.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            iv_delete.setVisibility(View.GONE);



            String whiteBoard = StringUtil.empty(signList.get(i).signatureImgUrl);
            // Signing is switched off so the widget only shows the stored signature image.
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", whiteBoard));
            common_sign_widget.setCanSign(false);
            if (signType == 1) {
                ll_use_unit_sign1.addView(contentView);
            } else {
                ll_work_unit_sign1.addView(contentView);
            }
        }
    }


    /**
     * Widget 监听
     */
    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();

        void onClickEditRelation();

    }

}
