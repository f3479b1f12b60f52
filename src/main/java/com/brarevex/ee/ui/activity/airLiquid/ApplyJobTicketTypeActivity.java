/*
 * Shows a set of ticket-type cards. A tap on card1 builds an apply bean with activity type 1 and
 * opens the licence application screen with it.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AirLiquidEnterApplyBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * 申请作业票-类型选择
 */
public class ApplyJobTicketTypeActivity  extends BaseActivity implements View.OnClickListener {
    /**
     * needClick is set on every card, and onClick switches on the tapped view's id.
     */
    @ViewInject(id = R.id.card1, needClick = true)
    CardView card1;

    @ViewInject(id = R.id.card2, needClick = true)
    CardView card2;

    @ViewInject(id = R.id.card3, needClick = true)
    CardView card3;

    @ViewInject(id = R.id.card4, needClick = true)
    CardView card4;

    @ViewInject(id = R.id.card5, needClick = true)
    CardView card5;

    @ViewInject(id = R.id.card6, needClick = true)
    CardView card6;

    @ViewInject(id = R.id.card7, needClick = true)
    CardView card7;

    @ViewInject(id = R.id.card8, needClick = true)
    CardView card8;

    @ViewInject(id = R.id.card9, needClick = true)
    CardView card9;

    @ViewInject(id = R.id.card10, needClick = true)
    CardView card10;


    @Override
    public void initView() {
        setTitleStr("申请作业票类型");
    }

    @Override
    public void onClick(View v) {
        // A new bean with activity type 1 is built on every click, before the view id is checked.
        AirLiquidEnterApplyBean bean = new AirLiquidEnterApplyBean();
        bean.setActivityType(1);
        switch (v.getId()) {
            case R.id.card1:
                AirLiquidTicketApply1LicenceActivity.start(this, bean);

                break;
        }
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_apply_job_ticket_type;
    }

}
