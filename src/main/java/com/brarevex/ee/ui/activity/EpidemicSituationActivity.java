/*
 * Shows a menu of five cards, each of which opens a separate epidemic-control screen. init
 * collects the cards and their labels in matching order and passes them, with the titles, to
 * UIUtil.updateMenu. onClick maps each card id to its target activity. Only the fourth card passes
 * data, namely the logged-in user's area code.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class EpidemicSituationActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "EpidemicSituationActivity";

    @ViewInject(id = R.id.tv_card1)
    private TextView tv_card1;
    @ViewInject(id = R.id.tv_card2)
    private TextView tv_card2;
    @ViewInject(id = R.id.tv_card3)
    private TextView tv_card3;
    @ViewInject(id = R.id.tv_card4)
    private TextView tv_card4;
    @ViewInject(id = R.id.tv_card5)
    private TextView tv_card5;

    /**
     * Titles are listed in card order, so index i of this array, of cardViews and of tvCards all
     * refer to the same menu entry.
     */
    private String[] originalTitles = {"外来留观（隔离）", "日疫情上报", "确诊病例通告", "疫情汇总", "民众举报"};

    @ViewInject(id = R.id.card1, needClick = true)
    private CardView card1;
    @ViewInject(id = R.id.card2, needClick = true)
    private CardView card2;
    @ViewInject(id = R.id.card3, needClick = true)
    private CardView card3;
    @ViewInject(id = R.id.card4, needClick = true)
    private CardView card4;
    @ViewInject(id = R.id.card5, needClick = true)
    private CardView card5;



    /**
     * 初始化view
     */
    @Override
    public void init() {
        setTitleStr("疫情管控");
        // The lists are filled from card1 to card5 and tv_card1 to tv_card5 so that their
        // positions match originalTitles.
        List<CardView> cardViews = new ArrayList<>();
        List<TextView> tvCards = new ArrayList<>();
        cardViews.add(card1);
        cardViews.add(card2);
        cardViews.add(card3);
        cardViews.add(card4);
        cardViews.add(card5);

        tvCards.add(tv_card1);
        tvCards.add(tv_card2);
        tvCards.add(tv_card3);
        tvCards.add(tv_card4);
        tvCards.add(tv_card5);


        // Receives the three parallel sequences; changing the order of one without the others
        // would mismatch the cards and their titles.
        UIUtil.updateMenu(cardViews, tvCards, originalTitles);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card1:
                IntentUtil.startActivity(this, EpidemicSituationManagerActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, EpidemicSituationUpActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(this, EpidemicSituationQzManagerActivity.class);
                break;
            case R.id.card4:
                // The statistics screen receives the logged-in user's area code under the key
                // "areaCode".
                IntentUtil.startActivityWithString(this, EpidemicSituationStaticsActivity.class, "areaCode", LoginUtil.getUserInfo().areaCode);
                break;
            case R.id.card5:
                // The fifth card opens HiddenDangerActivity.
                IntentUtil.startActivity(this, HiddenDangerActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.epidemic_situation_activity;
    }
}
