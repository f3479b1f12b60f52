/*
 * Menu screen of fourteen cards, each opening a different activity, plus a badge driven by a count
 * from GovernmentInspectRedPresenter. init collects cards and their labels in one shared order and
 * hands them with originalTitles to UIUtil.updateMenu. onClick maps each card id to its target
 * screen. Every onResume shows a loading dialog and asks the presenter for a count for the
 * signed-in user. getRedSuccess or getRedError closes the dialog and then either sets the badge or
 * shows the error.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.GovernmentInspectRedView;
import com.brarevex.ee.presenter.GovernmentInspectRedPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.electronticket.ElectronTicketActivity;
import com.brarevex.ee.ui.activity.safeCommit.SafeCommitBookListActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskGriddingActivity extends BaseActivity implements GovernmentInspectRedView, View.OnClickListener {

    public static final String TAG = "RiskGriddingActivity";
    /**
     * The card ids declared here are the ones onClick switches on; each card opens one screen.
     */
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
    @ViewInject(id = R.id.card6, needClick = true)
    private CardView card6;
    @ViewInject(id = R.id.card7, needClick = true)
    private CardView card7;
    @ViewInject(id = R.id.card8, needClick = true)
    private CardView card8;
    @ViewInject(id = R.id.card9, needClick = true)
    private CardView card9;
    @ViewInject(id = R.id.card10, needClick = true)
    private CardView card10;
    @ViewInject(id = R.id.card11, needClick = true)
    private CardView card11;
    @ViewInject(id = R.id.card12, needClick = true)
    private CardView card12;
    @ViewInject(id = R.id.card13, needClick = true)
    private CardView card13;
    @ViewInject(id = R.id.card14, needClick = true)
    private CardView card14;
    private LoadingDialog loadingDialog;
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
    @ViewInject(id = R.id.tv_card6)
    private TextView tv_card6;
    @ViewInject(id = R.id.tv_card7)
    private TextView tv_card7;
    @ViewInject(id = R.id.tv_card8)
    private TextView tv_card8;
    @ViewInject(id = R.id.tv_card9)
    private TextView tv_card9;
    @ViewInject(id = R.id.tv_card10)
    private TextView tv_card10;
    @ViewInject(id = R.id.tv_card11)
    private TextView tv_card11;
    @ViewInject(id = R.id.tv_card12)
    private TextView tv_card12;
    @ViewInject(id = R.id.tv_card13)
    private TextView tv_card13;
    @ViewInject(id = R.id.tv_card14)
    private TextView tv_card14;
    /**
     * Badge shown only while the presenter reports a positive count.
     */
    @ViewInject(id = R.id.iv_red11)
    ImageView iv_red11;
    private GovernmentInspectRedPresenter presenter;
    /**
     * Menu labels in display order; index i goes with position i in the card and label lists built
     * in init.
     */
    private String[] originalTitles = new String[]{
            "两单两卡",
            "组织架构",
            "风险网格管理",
            "员工考核",
            "员工奖惩",
            "部门奖惩",
            "安环员工奖罚",
            "电子罚单",
            "交接班记录",
            "包保责任制",
            "政府专项检查",
            "安全生产责任书",
            "双重预防机制运行效果",
            "企业安全承诺公告书"
    };

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.risk_gridding_activity;
    }

    @Override
    public void init() {
        // Created once and reused on every resume; getData and both presenter callbacks depend on
        // it existing.
        loadingDialog = new LoadingDialog(this, -1, null);
        setTitleStr("网格责任");

        List<CardView> cardList = new ArrayList<>();
        List<TextView> textViewList = new ArrayList<>();
        cardList.add(card1);
        cardList.add(card2);
        cardList.add(card3);
        cardList.add(card4);
        cardList.add(card5);
        // card9 sits sixth in both lists, matching "部门奖惩" at index 5 and the
        // OrganRewardAndPunishmentActivity it opens; cards, labels and titles must stay in step
        // when entries are added or moved.
        cardList.add(card9);
        cardList.add(card6);
        cardList.add(card7);
        cardList.add(card8);
        cardList.add(card10);
        cardList.add(card11);
        cardList.add(card12);
        cardList.add(card13);
        cardList.add(card14);
        textViewList.add(tv_card1);
        textViewList.add(tv_card2);
        textViewList.add(tv_card3);
        textViewList.add(tv_card4);
        textViewList.add(tv_card5);
        textViewList.add(tv_card9);
        textViewList.add(tv_card6);
        textViewList.add(tv_card7);
        textViewList.add(tv_card8);
        textViewList.add(tv_card10);
        textViewList.add(tv_card11);
        textViewList.add(tv_card12);
        textViewList.add(tv_card13);
        textViewList.add(tv_card14);
        UIUtil.updateMenu(cardList, textViewList, originalTitles);
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        // The count is requested for the signed-in user's id, so a user must be stored before this
        // screen resumes.
        map.put("taskUserId", LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        // Answers arrive through getRedSuccess or getRedError; presenter must already exist, as
        // set in bindMvp.
        presenter.getData(map);
    }

    @Override
    public void onClick(View view) {
        // Cases follow no numeric order; each of the fourteen card ids maps to exactly one target
        // activity.
        switch (view.getId()) {
            case R.id.card1:
                IntentUtil.startActivity(this, ZrDutyActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, MembersRankingActivityPreCopy.class);
                break;
            case R.id.card9:
                IntentUtil.startActivity(this, OrganRewardAndPunishmentActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(this, RiskGridManagementActivity.class);
                break;
            case R.id.card4:
                IntentUtil.startActivity(this, UsersExamineActivity.class);
                break;
            case R.id.card5:
                IntentUtil.startActivity(this, RewardAndPunishmentActivity.class);
                break;
            case R.id.card6:
                IntentUtil.startActivity(this, RewardAHActivity.class);
                break;
            case R.id.card8:
                IntentUtil.startActivity(this, HandoverClassRecordActivity.class);
                break;
            case R.id.card7:
                IntentUtil.startActivity(this, ElectronTicketActivity.class);
                break;
            case R.id.card10:
                IntentUtil.startActivity(this, SafetyDutyActivity.class);
                break;
            case R.id.card11:
                IntentUtil.startActivity(this, GovernmentInspectActivity.class);
                break;
            case R.id.card12:
                IntentUtil.startActivity(this, SafeProduceDutyBookActivity.class);
                break;
            case R.id.card13:
                IntentUtil.startActivity(this, RunningResultActivity.class);
                break;
            case R.id.card14:
                IntentUtil.startActivity(this, SafeCommitBookListActivity.class);
                break;
        }
    }

    @Override
    protected void bindMvp() {
        // The presenter reports back to this activity through the GovernmentInspectRedView
        // callbacks.
        presenter = new GovernmentInspectRedPresenter(this);
    }

    @Override
    public void getRedError(String error) {
        // Both callbacks dismiss the dialog, so it never stays up after an answer.
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void getRedSuccess(int count) {
        loadingDialog.dismiss();
        // A count of 0 or less removes the badge from the layout entirely.
        iv_red11.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates the badge after returning from any card's screen.
        getData();
    }

}
