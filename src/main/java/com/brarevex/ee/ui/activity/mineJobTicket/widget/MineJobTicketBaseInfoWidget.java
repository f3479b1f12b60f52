/*
 * Shows the basic details of a job ticket as one collapsible section. The constructor inflates the
 * layout into this frame and looks up every child view. setWidgetData then fills those views from
 * a MineJobTicketDetailBean.ObjectBean, builds one row per worker from a JSON string in the bean,
 * and loads an optional signature image through GlideUtil. Tapping the header text toggles the
 * details container. setWidgetData only writes into views found by initWidget, so it must run
 * after construction.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.widget;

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

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.MineJobTicketDetailBean;
import com.brarevex.ee.modle.bean.MineJobTicketWorkUserBean;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MineJobTicketBaseInfoWidget extends FrameLayout implements View.OnClickListener{
    private Activity mActivity;
    /**
     * True while the details container is expanded. It starts true in initWidget and flips on each
     * header tap.
     */
    private boolean mIsOpen;
    private TextView tv_base,tv_work_num,tv_work_unit,tv_work_unit_fzr,tv_safety_management_people;
    private TextView tv_work_place,tv_work_method,tv_work_content,tv_start_time,tv_end_time,tv_guardianship;
    private TextView tv_water_spray_people,tv_work_risk;
    private LinearLayout ll_base,ll_work_users;
    private CustomShapeImageView csiv_qian_zi;
    /**
     * Workers parsed from the bean's JSON. setWidgetData replaces the whole list, and
     * addWorkPeopleView is the only method that reads it.
     */
    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();
    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;

    public MineJobTicketBaseInfoWidget(Context context) {
        this(context, null);
    }

    public MineJobTicketBaseInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation has to come before initWidget, because every findViewById there searches the
     * children that this inflate attaches to the frame.
     */
    public MineJobTicketBaseInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.mine_item_basic_info_layout,this);
        initWidget();
    }

    public interface OnBseInfoWidgetListener{
        void onClickEditRelation();
        void onClickSubmitRelation();
    }

    /**
     * Rebuilds one row per worker. Clearing first keeps repeated calls from stacking duplicate
     * rows. Each row shows the name, four spaces, the certificate-number label and then the
     * number, so name "A" with number "12" gives "A    证书编号：12". Rows are inflated from mActivity,
     * so setWidgetData must have set it before this runs.
     */
    private void addWorkPeopleView() {
        ll_work_users.removeAllViews();
        for (int j = 0; j < list_user.size(); j++) {
            MineJobTicketWorkUserBean bean = list_user.get(j);
            View childView = LayoutInflater.from(mActivity).inflate(R.layout.show_people_layout, null);
            TextView tv_name = (TextView) childView.findViewById(R.id.tv_name);
            tv_name.setText(bean.name + "    证书编号："+StringUtil.empty(bean.no));
            tv_name.setSelected(true);
            ll_work_users.addView(childView);
        }
    }

    private void initWidget() {
        mIsOpen = true;
        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        tv_work_num = findViewById(R.id.tv_work_num);
        tv_work_unit = findViewById(R.id.tv_work_unit);
        tv_work_unit_fzr = findViewById(R.id.tv_work_unit_fzr);
        tv_safety_management_people = findViewById(R.id.tv_safety_management_people);
        tv_work_place = findViewById(R.id.tv_work_place);
        tv_work_method = findViewById(R.id.tv_work_method);
        tv_work_content = findViewById(R.id.tv_work_content);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        ll_work_users = findViewById(R.id.ll_work_users);
        tv_guardianship = findViewById(R.id.tv_guardianship);
        tv_water_spray_people = findViewById(R.id.tv_water_spray_people);
        tv_work_risk = findViewById(R.id.tv_work_risk);
        csiv_qian_zi = findViewById(R.id.csiv_qian_zi);
        tv_base.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Header tap: hides the container when it is open and shows it when closed, marks the
        // header selected exactly when it becomes collapsed, then flips the flag. Because the flag
        // starts true, the first tap collapses.
        switch (v.getId()){
            case R.id.tv_base:
                ll_base.setVisibility(mIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mIsOpen);
                mIsOpen = !mIsOpen;
                break;
        }
    }

    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener listener){
        mOnBseInfoWidgetListener = listener;
    }


    /**
     * Stores the activity for row inflation and image loading, then passes each bean field through
     * StringUtil.empty before writing it into its view.
     */
    public void setWidgetData(Activity activity,MineJobTicketDetailBean.ObjectBean bean){
        mActivity = activity;
        tv_work_num.setText(StringUtil.empty(bean.getNum()));
        tv_work_unit.setText(StringUtil.empty(bean.getWorkDept()));
        tv_work_unit_fzr.setText(StringUtil.empty(bean.getWorkUserName()));
        tv_safety_management_people.setText(StringUtil.empty(bean.getSafeUserName()));
        tv_work_num.setText(StringUtil.empty(bean.getNum()));
        tv_work_place.setText(StringUtil.empty(bean.getLocation()));
        tv_work_method.setText(StringUtil.empty(bean.getMethod()));
        tv_work_content.setText(StringUtil.empty(bean.getContent()));
        tv_start_time.setText(StringUtil.empty(bean.getPlanStartTime()));
        tv_end_time.setText(StringUtil.empty(bean.getPlanEndTime()));
        String workersJson = StringUtil.empty(bean.getWorkers());
        // An empty workers string leaves list_user and the existing rows as they were. Otherwise
        // Gson reads the string as a JSON array, using the TypeToken to get the
        // List<MineJobTicketWorkUserBean> element type, and the rows are rebuilt from it.
        if(!TextUtils.isEmpty(workersJson)){
            list_user = GsonUtil.getGson().fromJson(workersJson,new TypeToken<List<MineJobTicketWorkUserBean>>(){}.getType());
            addWorkPeopleView();
        }

        tv_guardianship.setText(StringUtil.empty(bean.getGuardianUserName()));
        tv_water_spray_people.setText(StringUtil.empty(bean.getWaterUserName()));
        tv_work_risk.setText(StringUtil.empty(bean.getRisk()));

        String signUrl = StringUtil.empty(bean.getApplyUserSign());
        // The signature is loaded only for a non-empty URL, with ic_default_image given to
        // GlideUtil as the default drawable. With an empty URL, csiv_qian_zi keeps whatever it
        // showed before.
        if(!TextUtils.isEmpty(signUrl)){
            GlideUtil.loadPic(mActivity,signUrl,R.drawable.ic_default_image,csiv_qian_zi);
        }
    }
}
