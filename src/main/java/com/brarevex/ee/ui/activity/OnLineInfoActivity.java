/*
 * Shows the online-monitoring menu: eight cards whose titles are set in init, with each click
 * opening a monitoring screen. Seven cards start their activity directly. card9 first sends the
 * logged-in user's enterprise id and user id to VideoGbPermissionPresenter. The reply arrives
 * through onDataSuccess or onDataError, which close the loading dialog and then either open
 * VideoGbActivity or show a toast. bindMvp supplies the presenter and init creates the loading
 * dialog, so both must have run before card9 is tapped.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.VideoGbPermissionView;
import com.brarevex.ee.presenter.VideoGbPermissionPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.monitor.activity.MonitorAccidentActivity;
import com.brarevex.ee.ui.activity.survey.ElectricalFireActivity;
import com.brarevex.ee.ui.activity.survey.GasDetailActivity;
import com.brarevex.ee.ui.activity.survey.GongKongMonitorActivity;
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

public class OnLineInfoActivity extends BaseActivity implements View.OnClickListener, VideoGbPermissionView {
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
    @ViewInject(id = R.id.card7, needClick = true)
    private CardView card7;
    @ViewInject(id = R.id.card8, needClick = true)
    private CardView card8;
    @ViewInject(id = R.id.card9, needClick = true)
    private CardView card9;
    @ViewInject(id = R.id.tv_card1)
    private TextView tv_card1;
    @ViewInject(id = R.id.tv_card5)
    private TextView tv_card5;
    @ViewInject(id = R.id.tv_card2)
    private TextView tv_card2;
    @ViewInject(id = R.id.tv_card3)
    private TextView tv_card3;
    @ViewInject(id = R.id.tv_card4)
    private TextView tv_card4;
    @ViewInject(id = R.id.tv_card7)
    private TextView tv_card7;
    @ViewInject(id = R.id.tv_card8)
    private TextView tv_card8;
    @ViewInject(id = R.id.tv_card9)
    private TextView tv_card9;
    private LoadingDialog loadingDialog;
    private VideoGbPermissionPresenter presenter;

    /**
     * Titles in display order; title i belongs to entry i of the card and label lists built in
     * init, so all three must keep the same length and order.
     */
    private String[] originalTitles = new String[]{"实时视频监测", "消防设施监测", "气体实时监测","电气火灾监测","工控物联网监测","视频AI分析","移动作业监测","实时视频监测-国标"};

    /**
     * Shows the loading dialog before the request; both reply callbacks dismiss it again.
     */
    private void getVideoGbPermission() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("userId", LoginUtil.getUserInfo().id);
        this.presenter.getVideoGbPermission(map);
    }

    @Override
    protected void bindMvp() {
        this.presenter = new VideoGbPermissionPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("在线监测");

        loadingDialog = new LoadingDialog(this, -1, null);

        // Cards and labels are listed in title order, not numeric order: card5 comes second
        // because the second title is the fire-facility one that the click handler also gives
        // card5.
        List<CardView> cardViewList = new ArrayList<>();
        List<TextView> textViewList = new ArrayList<>();
        cardViewList.add(card1);
        cardViewList.add(card5);
        cardViewList.add(card2);
        cardViewList.add(card3);
        cardViewList.add(card4);
        cardViewList.add(card7);
        cardViewList.add(card8);
        cardViewList.add(card9);

        textViewList.add(tv_card1);
        textViewList.add(tv_card5);
        textViewList.add(tv_card2);
        textViewList.add(tv_card3);
        textViewList.add(tv_card4);
        textViewList.add(tv_card7);
        textViewList.add(tv_card8);
        textViewList.add(tv_card9);

        // updateMenu receives the three parallel sequences, so adding a card means inserting its
        // view, label and title at the same index.
        UIUtil.updateMenu(cardViewList, textViewList, originalTitles);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the eight injected cards have cases, and any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.card1://实时视频监测
                IntentUtil.startActivity(this, VideosActivity.class);
                break;
            case R.id.card2://气体实时监测
                IntentUtil.startActivity(this, GasDetailActivity.class);
                break;
            case R.id.card3://电气火灾监测
                IntentUtil.startActivity(this, ElectricalFireActivity.class);
                break;
            case R.id.card4://工控物联网监测
                IntentUtil.startActivity(this, GongKongMonitorActivity.class);
                break;
            case R.id.card5://消防设施监测
                IntentUtil.startActivity(this,MonitorAccidentActivity.class);
                break;

            case R.id.card7://视频AI分析
                // card7 goes through VideoAiAnalyseActivity's own start helper rather than
                // IntentUtil.
                VideoAiAnalyseActivity.start(this);
                break;
            case R.id.card8://移动作业监测
                IntentUtil.startActivity(this,MonitorDataActivity.class);
                break;

            case R.id.card9://实时视频监测-国标
                // card9 does not navigate here; navigation waits for the permission reply in
                // onDataSuccess.
                getVideoGbPermission();
                break;
        }
    }


    @Override
    public void onDataError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onDataSuccess(int data) {
        loadingDialog.dismiss();
        if(data==1){
            IntentUtil.startActivity(this, VideoGbActivity.class);
        }else {
            DebugUtil.toast("您没用权限查看！");
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.on_line_info_activity;
    }
}
