/*
 * Shows a training menu of five cards, each opening its own training screen, with red-dot markers
 * on the first four. init pairs the cards with their title views in matching order and hands them
 * to UIUtil.updateMenu together with the five original titles. initData registers on EventBus,
 * shows the loading dialog and asks the presenter for menu marks with the user's enterprise id and
 * user id. getRedSuccess matches each returned menu name against four of the titles and toggles
 * the dot for that card. A "getRed" event repeats the request, and onDestroy unregisters from
 * EventBus.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.EducationRedView;
import com.brarevex.ee.modle.EducationRedRecord;
import com.brarevex.ee.presenter.EducationRedPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SafeTrainActivity extends BaseActivity implements View.OnClickListener, EducationRedView, IEventBus {
    public static final String TAG = "SafeTrainActivity";

    private LoadingDialog loadingDialog;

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
     * Red dots exist only for cards 1 to 4; card 5 has no marker.
     */
    @ViewInject(id = R.id.iv_red1)
    ImageView iv_red1;

    @ViewInject(id = R.id.iv_red2)
    ImageView iv_red2;

    @ViewInject(id = R.id.iv_red3)
    ImageView iv_red3;

    @ViewInject(id = R.id.iv_red4)
    ImageView iv_red4;

    private EducationRedPresenter educationRedPresenter;

    /**
     * Same order as card1 to card5 and as the lists built in init, so index i pairs a card, its
     * title view and its title.
     */
    private String[] originalTitles = new String[]{"现场教育", "在线学习", "安全教育", "岗前培训", "三级教育"};

    @Override
    protected void bindMvp() {
        super.bindMvp();
        educationRedPresenter = new EducationRedPresenter(this);

    }

    /**
     * On failure the dots keep whatever visibility they already had.
     */
    @Override
    public void getRedError(String msg) {
        loadingDialog.dismiss();

    }

    @Override
    public void getRedSuccess(EducationRedRecord.ObjectBean bean) {
        loadingDialog.dismiss();
        // A null or empty list changes nothing. A mark above 0 shows the dot, 0 or less hides it.
        // For example {"在线学习", mark 3} shows iv_red2. Names that match none of the four titles,
        // including "三级教育", are ignored. If a name appears twice, the later entry decides.
        List<EducationRedRecord.ObjectBean.MenuRolesBean> menuRoles =  bean.getMenuRoles();
        if (menuRoles!=null&&menuRoles.size()>0){
            for (int i = 0; i < menuRoles.size(); i++) {
                if (menuRoles.get(i).getMenuName().equals("现场教育")){
                    if (menuRoles.get(i).getMark()>0){
                        iv_red1.setVisibility(View.VISIBLE);
                    }else {
                        iv_red1.setVisibility(View.GONE);
                    }
                }else if (menuRoles.get(i).getMenuName().equals("在线学习")){
                    if (menuRoles.get(i).getMark()>0){
                        iv_red2.setVisibility(View.VISIBLE);
                    }else {
                        iv_red2.setVisibility(View.GONE);
                    }
                }else if(menuRoles.get(i).getMenuName().equals("安全教育")){
                    if (menuRoles.get(i).getMark()>0){
                        iv_red3.setVisibility(View.VISIBLE);
                    }else {
                        iv_red3.setVisibility(View.GONE);
                    }
                }else if (menuRoles.get(i).getMenuName().equals("岗前培训")){
                    if (menuRoles.get(i).getMark()>0){
                        iv_red4.setVisibility(View.VISIBLE);
                    }else {
                        iv_red4.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, -1, null);
        setTitleStr("安全培训");
        List<CardView> viewList = new ArrayList<>();
        List<TextView> textViewList = new ArrayList<>();

        viewList.add(card1);
        viewList.add(card2);
        viewList.add(card3);
        viewList.add(card4);
        viewList.add(card5);

        textViewList.add(tv_card1);
        textViewList.add(tv_card2);
        textViewList.add(tv_card3);
        textViewList.add(tv_card4);
        textViewList.add(tv_card5);
        // The two lists are built in the same card order so updateMenu receives each card next to
        // its title view.
        UIUtil.updateMenu(viewList, textViewList, originalTitles);

    }
    @Override
    public void initData() {
        super.initData();
        // Registration here is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Dismissed by getRedSuccess or getRedError.
        loadingDialog.show();
        educationRedPresenter.getMenuMark(LoginUtil.getUserInfo().enterpriseId, LoginUtil.getUserInfo().id);
    }
    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.safe_training_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card1: //现场教育
                IntentUtil.startActivity(this, SceneTrainActivity.class);
                break;
            case R.id.card2: // 在线学习
                IntentUtil.startActivity(this, OnLineTrainActivity.class);
                break;
            case R.id.card3: // 安全教育
                IntentUtil.startActivity(this, SafeWorkTrainActivity.class);
                break;
            case R.id.card4: // 岗前培训
                IntentUtil.startActivity(this, PreWorkTrainActivity.class);
                break;
            case R.id.card5: // 三级教育
                IntentUtil.startActivity(this, ThreeLevelEducationActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        // Only "getRed" is handled and other messages are ignored. The refresh does not show the
        // loading dialog, though both callbacks still dismiss it.
        switch (msg) {
            case "getRed"://刷新菜单红点
                educationRedPresenter.getMenuMark(LoginUtil.getUserInfo().enterpriseId, LoginUtil.getUserInfo().id);
                break;
        }
    }
}
