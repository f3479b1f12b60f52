/*
 * Shows the enterprise duties screen: a single card that opens RulseActivity when tapped.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class EnterResponseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * needClick is set, and the onClick below handles this card's taps.
     */
    @ViewInject(id = R.id.card1, needClick = true)
    private CardView card1;

    @ViewInject(id = R.id.tv_card1)
    private TextView tv_card1;

    @Override
    public void initView() {
        super.initView();
        setTitleStr("企业职责");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card1:
                // Opens the rules screen without passing extras.
                IntentUtil.startActivity(this, RulseActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.enter_response_activity;
    }
}
