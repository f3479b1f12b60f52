/*
 * Menu screen with two cards, one opening the report screen and one opening the control screen.
 */
package com.brarevex.ee.ui.activity.sw;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ThreeIllegalManagementActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.cv_sb, needClick = true)
    private CardView mCvSb;
    @ViewInject(id = R.id.cv_zl, needClick = true)
    private CardView mCvZl;

    @ViewInject(id = R.id.tv_sb)
    private TextView mTvSb;
    @ViewInject(id = R.id.tv_zl)
    private TextView mTvZl;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_three_illegal_management;
    }

    @Override
    public void initView() {
        setTitleStr("三违管理");

        // Titles, cards and text views are listed in the same order so UIUtil.updateMenu receives
        // matching entries at each index.
        String[] arr = {"三违上报", "三违治理"};
        List<CardView> cardViews = new ArrayList<>();
        cardViews.add(mCvSb);
        cardViews.add(mCvZl);
        List<TextView> views = new ArrayList<>();
        views.add(mTvSb);
        views.add(mTvZl);
        UIUtil.updateMenu(cardViews, views, arr);
    }

    @Override
    public void onClick(View v) {
        // Only the two card ids start a screen; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()){
            case R.id.cv_sb: ThreeIllegalReportActivity.start(this); break;
            case R.id.cv_zl: ThreeIllegalControlActivity.start(this); break;
        }
    }
}
