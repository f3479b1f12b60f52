/*
 * Shows a job ticket's check records as a collapsible card. setWidgetData reads paramBean's
 * current check list, hides the whole card when that list is empty, and otherwise rebuilds one row
 * per record showing time, name and content. The header toggle set up in initWidget flips
 * mIsOpenJc and the list's visibility, and tapping a row opens JobTicketCheckXcjActivity for that
 * record.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketCheckXcjActivity;
import com.brarevex.ee.utils.CollectionUtil;

import java.util.List;

/**
 * 工作票详情 - 监护
 */
public class JobTicketLeaderCustodyWidget extends LinearLayout {

    private CardView cv_jc;
    private TextView tv_title_jc;
    private LinearLayout ll_jc;
    private final Context mContext;
    /**
     * True while ll_jc is expanded; the header is selected while the list is collapsed.
     */
    private boolean mIsOpenJc;

    public JobTicketLeaderCustodyWidget(Context context) {
        this(context, null);
    }

    public JobTicketLeaderCustodyWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobTicketLeaderCustodyWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_job_ticket_leader_custody, this);
        setOrientation(LinearLayout.VERTICAL);
        // 初始化控件
        initWidget();
    }

    private void initWidget() {
        cv_jc = (CardView) findViewById(R.id.cv_jc);
        tv_title_jc = (TextView) findViewById(R.id.tv_title_jc);
        ll_jc = (LinearLayout) findViewById(R.id.ll_jc);

        tv_title_jc.setSelected(true);
        ll_jc.setVisibility(GONE);

        // 监护列表收起/展开
        tv_title_jc.setOnClickListener(view -> {
            // Starting closed, one tap shows ll_jc and clears the header's selected state, and the
            // next tap reverses both.
            ll_jc.setVisibility(mIsOpenJc ? GONE : VISIBLE);
            tv_title_jc.setSelected(mIsOpenJc);
            mIsOpenJc = !mIsOpenJc;
        });
    }

    /**
     * paramBean must be non-null. The empty-list return happens before ll_jc is cleared, so
     * earlier rows stay under the hidden card.
     */
    public void setWidgetData(int type, FireParamBean paramBean) {
        List<JobTicketXcjBean> checkList = paramBean.getCurrentCheckList();
        if (CollectionUtil.isEmpty(checkList)) {
            cv_jc.setVisibility(GONE);
            return;
        }
        cv_jc.setVisibility(VISIBLE);
        // Clearing first keeps repeated calls from stacking duplicate rows.
        ll_jc.removeAllViews();
        for (int i = 0; i < checkList.size(); i++) {
            JobTicketXcjBean bean = checkList.get(i);
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.job_ticket_xcj_item, null);
            TextView tv_time = itemView.findViewById(R.id.tv_time);
            tv_time.setText(bean.getCreateTime());
            TextView tv_name = itemView.findViewById(R.id.tv_name);
            tv_name.setText(bean.getUserName());
            TextView tv_content = itemView.findViewById(R.id.tv_content);
            tv_content.setText(bean.getCnt());
            // The lambda captures this iteration's bean, so each row opens its own record.
            itemView.findViewById(R.id.fl_layout).setOnClickListener(v -> {
                openCheckActivity(bean, v);
            });
            ll_jc.addView(itemView);
        }
    }

    private void openCheckActivity(JobTicketXcjBean bean, View v) {
        // Starts the detail screen with mContext, the fixed value 1 and the tapped record.
        JobTicketCheckXcjActivity.start(mContext, 1, bean);
    }
}
