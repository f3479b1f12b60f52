/*
 * Shows a contractor-management menu of four cards and opens a separate screen for whichever card
 * is tapped. The needClick flag on each injected card sends its taps to onClick here.
 */
package com.brarevex.ee.ui.activity.contractor;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class ContractorManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fills the theme and layout fields inherited from BaseActivity with the white theme and this
     * screen's layout.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_contractor_manage;
    }

    @ViewInject(id = R.id.card1, needClick = true)
    private CardView card1;
    @ViewInject(id = R.id.card2, needClick = true)
    private CardView card2;
    @ViewInject(id = R.id.card3, needClick = true)
    private CardView card3;
    @ViewInject(id = R.id.card4, needClick = true)
    private CardView card4;
    
    @Override
    public void initView() {
        super.initView();
        setTitleStr("承包商管理");
    }

    @Override
    public void onClick(View v) {
        // Each card id maps to exactly one target activity, and a view id not listed here does
        // nothing.
        switch (v.getId()) {
            case R.id.card1:
                IntentUtil.startActivity(this, ContractorFilesActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, AdmissionApprovalActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(this, EntryFactoryApprovalActivity.class);
                break;
            case R.id.card4:
                IntentUtil.startActivity(this, ProjectManageActivity.class);
                break;
        }
    }
}
