/*
 * Menu screen for hazardous-chemical management, with three clickable cards; each card opens its
 * own screen through IntentUtil.startActivity. The tip text views are bound from the layout, but
 * this class does not set their text.
 */
package com.brarevex.ee.ui.activity.dangerChemical;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * 危化品管理
 * */
public class DangerChemicalManagerActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.card1,needClick = true)
    CardView card1;
    @ViewInject(id = R.id.card2,needClick = true)
    CardView card2;
    @ViewInject(id = R.id.card3,needClick = true)
    CardView card3;
    @ViewInject(id = R.id.tv_tip1)
    TextView tv_tip1;
    @ViewInject(id = R.id.tv_tip2)
    TextView tv_tip2;
    @ViewInject(id = R.id.tv_tip3)
    TextView tv_tip3;


    @Override
    public void initView() {
        setTitleStr("危化品管理");
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_danger_chemical;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // card1 opens StoragePointActivity, card2 opens DangerChemicalListActivity and card3 opens
        // OutEnterRecordActivity; clicks on any other view id are ignored.
        switch (id) {
            case R.id.card1:
                IntentUtil.startActivity(this, StoragePointActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, DangerChemicalListActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(this, OutEnterRecordActivity.class);
                break;
        }
    }

}
