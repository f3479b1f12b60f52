/*
 * Shows a collapsible panel of signatures for one maintenance item and offers actions to edit it
 * or view two PDFs. The constructor inflates the layout and injects the annotated views. The host
 * then calls setWidgetData, which stores the activity, id and bean and splits the bean's signature
 * log into three read-only rows by role. onClick reads those stored values and the two static PDF
 * paths on DeviceMaintenanceApproveActivity, so clicks that open screens rely on setWidgetData
 * having run first.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.MeasuresResultBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SafeMeasuresSignBean;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.deviceMaintenance.DeviceMaintenanceApproveActivity;
import com.brarevex.ee.ui.activity.deviceMaintenance.ModifySafeDiscloseActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceMaintenanceAqjdWidget  extends FrameLayout implements View.OnClickListener{

    /**
     * The views marked needClick are the ones whose ids onClick handles.
     */
    @ViewInject(id = R.id.tv_aqjd_show, needClick = true)
    TextView tv_aqjd_show;
    @ViewInject(id = R.id.ll_aqjd_show)
    LinearLayout ll_aqjd_show;
    @ViewInject(id = R.id.tv_submit_time)
    TextView tv_submit_time;
    @ViewInject(id = R.id.ll_jdr_sign_show)
    LinearLayout ll_jdr_sign_show;
    @ViewInject(id = R.id.ll_jhr_sign_show)
    LinearLayout ll_jhr_sign_show;
    @ViewInject(id = R.id.ll_js_jhr_sign_show)
    LinearLayout ll_js_jhr_sign_show;
    @ViewInject(id = R.id.tv_modify_aqjd, needClick = true)
    TextView tv_modify_aqjd;
    /**
     * Tracks whether ll_aqjd_show is visible. It starts false to match initWidget hiding the
     * panel, and only hideOrOpenBase changes it.
     */
    private boolean mBaseIsOpen = false;
    private int id;
    private MeasuresResultBean itemBean;
    private Activity mActivity;
    private int type;
    /**
     * setWidgetData replaces this with the bean's own list, so the empty list only exists until
     * that call.
     */
    private List<SafeMeasuresSignBean> list_sign = new ArrayList<>();

    @ViewInject(id = R.id.tv_agreement_show,needClick = true)
    TextView tv_agreement_show;
    @ViewInject(id = R.id.tv_plan_show,needClick = true)
    TextView tv_plan_show;

    public DeviceMaintenanceAqjdWidget(Context context) {
        this(context, null);
    }

    public DeviceMaintenanceAqjdWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceMaintenanceAqjdWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a null root, the inflated layout's root layout_ attributes are not applied; addView
        // then attaches it with this FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_device_maintenance_aqjd_show, null);
        this.addView(view);
        initWidget(view);
    }

    /**
     * itemBean is dereferenced at once, so it must not be null. mActivity is stored before
     * addSignView runs because the sign rows are inflated from it. When the signature list is
     * empty, the three containers are left as they were.
     */
    public void setWidgetData(Activity mActivity, int id, MeasuresResultBean itemBean, boolean modify) {
        this.mActivity = mActivity;
        this.id = id;
        this.itemBean = itemBean;
        tv_modify_aqjd.setVisibility(modify?View.VISIBLE:View.GONE);
        list_sign = itemBean.getSignLogList();
        if (CollectionUtil.notEmpty(list_sign)) {
            // 安全交底人签字
            List<SafeMeasuresSignBean> list_jdr = new ArrayList<>();
            // 监护人
            List<SafeMeasuresSignBean> list_jhr = new ArrayList<>();
            // 其他角色签字
            List<SafeMeasuresSignBean> list_js_jhr = new ArrayList<>();
            // Role names must match exactly. Any other value, including null, goes to the third
            // list; e.g. roles 安全交底人, 监护人, 班长 give one row in each container.
            for (SafeMeasuresSignBean signBean : list_sign) {
                if ("安全交底人".equals(signBean.signRoleName)) {
                    list_jdr.add(signBean);
                } else if ("监护人".equals(signBean.signRoleName)) {
                    list_jhr.add(signBean);
                }else{
                    list_js_jhr.add(signBean);
                }
            }
            // addSignView clears each container first, so repeated calls replace rows instead of
            // appending them.
            addSignView(ll_jdr_sign_show, list_jdr);
            addSignView(ll_jhr_sign_show, list_jhr);
            addSignView(ll_js_jhr_sign_show, list_js_jhr);
        }
    }


    private void initWidget(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        ll_aqjd_show.setVisibility(View.GONE);
        // A hidden panel starts with the toggle selected; hideOrOpenBase keeps selected equal to
        // the old open flag, so the two stay in step.
        tv_aqjd_show.setSelected(true);
    }

    /**
     * Uses the old flag before flipping it. Starting closed (false), the panel becomes visible,
     * the toggle is deselected and the flag becomes true; the next call reverses all three.
     */
    private void hideOrOpenBase() {
        ll_aqjd_show.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_aqjd_show.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private void addSignView(LinearLayout ll_content, List<SafeMeasuresSignBean> list_sign) {
        ll_content.removeAllViews();
        for (int i = 0; i < list_sign.size(); i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_measure_sign_item, null);
            TextView tv_select_people = (TextView) view.findViewById(R.id.tv_select_people);
            CommonSignWidget common_sign_widget = (CommonSignWidget) view.findViewById(R.id.common_sign_widget);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            tv_select_people.setText(StringUtil.empty(list_sign.get(i).userName));
            // 去除下拉图
            tv_select_people.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The hidden delete icon and setCanSign(false) keep each row display-only.
            iv_delete.setVisibility(View.GONE);
            String imgUrl = StringUtil.empty(list_sign.get(i).signatureImgUrl);
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", imgUrl));
            common_sign_widget.setCanSign(false);
            ll_content.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_aqjd_show:
                hideOrOpenBase();
                break;
            case R.id.tv_modify_aqjd:
                Intent intent = new Intent(getContext(), ModifySafeDiscloseActivity.class);
                intent.putExtra("itemBean",itemBean);
                intent.putExtra("id",id);
                // Both PDF paths are read from static fields at click time, so the new screen gets
                // whatever values those fields hold then.
                intent.putExtra("agreementPdf",DeviceMaintenanceApproveActivity.agreementPdf);
                intent.putExtra("planPdf",DeviceMaintenanceApproveActivity.planPdf);
                getContext().startActivity(intent);
                break;
            case R.id.tv_agreement_show:
                lookPdf(DeviceMaintenanceApproveActivity.agreementPdf);
                break;
            case R.id.tv_plan_show:
                lookPdf(DeviceMaintenanceApproveActivity.planPdf);
                break;
        }
    }

    private void lookPdf(String path) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the toast and opens
        // nothing.
        if (TextUtils.isEmpty(path)){
            DebugUtil.toast("文件未上传");
            return;
        }
        PdfDisplayActivity.start(mActivity,new PdfDisplayBean(3,path));
    }

    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();

        void onClickEditRelation();
    }
}
