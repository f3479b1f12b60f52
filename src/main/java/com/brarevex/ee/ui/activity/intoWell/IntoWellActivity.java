/*
 * Hub screen for shaft-entry and shift-swap management. It combines a grid of cards that open
 * sub-screens, red-dot badges on some cards, and a monthly duty table. initView registers with
 * EventBus, relabels six cards through UIUtil.updateMenu, then starts the badge requests and the
 * schedule request. Three presenters answer through separate view interfaces: red-point counts go
 * to onGetSuccess, the sign-check list to onGetCheckSuccess, and the schedule to onGetDataSuccess.
 * The schedule is laid out in showView as a top header, a left row-label column and a right grid,
 * and the left and right lists are kept scrolling together. A "getRed" event re-runs the badge
 * requests, and onDestroy unregisters from EventBus.
 */
package com.brarevex.ee.ui.activity.intoWell;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.HiddenDangerCheckView;
import com.brarevex.ee.iview.IntoWellRedPointView;
import com.brarevex.ee.iview.SchedulingView;
import com.brarevex.ee.modle.bean.HiddenDangerCheckBean;
import com.brarevex.ee.modle.bean.IntoWellRedPointBean;
import com.brarevex.ee.modle.bean.SchedulingBean;
import com.brarevex.ee.modle.bean.ShiftUserListBean;
import com.brarevex.ee.presenter.HiddenDangerCheckPresenter;
import com.brarevex.ee.presenter.IntoWellRedPointPresenter;
import com.brarevex.ee.presenter.SchedulingPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.BiaoGeAdapter;
import com.brarevex.ee.ui.adapter.BiaoGeLeftAdapter;
import com.brarevex.ee.ui.adapter.BiaoGeRightAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntoWellActivity extends BaseActivity implements View.OnClickListener, IntoWellRedPointView, IEventBus,
        SchedulingView, HiddenDangerCheckView {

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
    @ViewInject(id = R.id.tv_card1)
    TextView tv_card1;
    @ViewInject(id = R.id.tv_card2)
    TextView tv_card2;
    @ViewInject(id = R.id.tv_card3)
    TextView tv_card3;
    @ViewInject(id = R.id.tv_card4)
    TextView tv_card4;
    @ViewInject(id = R.id.tv_card5)
    TextView tv_card5;
    @ViewInject(id = R.id.tv_card6)
    TextView tv_card6;
    @ViewInject(id = R.id.tv_card7)
    TextView tv_card7;
    @ViewInject(id = R.id.iv_red1)
    ImageView iv_red1;
    @ViewInject(id = R.id.iv_red2)
    ImageView iv_red2;
    @ViewInject(id = R.id.iv_red3)
    ImageView iv_red3;
    @ViewInject(id = R.id.iv_red4)
    ImageView iv_red4;
    @ViewInject(id = R.id.iv_red5)
    ImageView iv_red5;
    @ViewInject(id = R.id.iv_red6)
    ImageView iv_red6;
    @ViewInject(id = R.id.iv_red7)
    ImageView iv_red7;

    @ViewInject(id = R.id.fl_title)
    FrameLayout fl_title;
    @ViewInject(id = R.id.recyclerView_top)
    RecyclerView recyclerViewTop;
    @ViewInject(id = R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @ViewInject(id = R.id.recyclerView_right)
    RecyclerView recyclerViewRight;

    /**
     * Labels for card1 to card6, in that order, passed to UIUtil.updateMenu. card7 has no entry
     * here.
     */
    private String[] originalTitles = { "入井审批", "入井记录", "入井接待",
            "调换班审批", "调换班记录", "调换班申请" };

    private LoadingDialog loadingDialog;

    private BiaoGeAdapter topAdapter;
    private BiaoGeLeftAdapter leftAdapter;
    private BiaoGeRightAdapter rightAdapter;
    /**
     * Schedule columns, one entry per user, as returned by the scheduling presenter. showView
     * derives list_top, list_left and list_right from it.
     */
    private List<SchedulingBean.ObjectBean> list_data = new ArrayList<>();
    private List<String> list_top = new ArrayList<>();
    /**
     * Row labels for the left column, one per shift slot: "1号", "2号", and so on.
     */
    private List<String> list_left = new ArrayList<>();
    /**
     * Grid cells in row-major order: row i holds slot i for every user, in list_top's order.
     */
    private List<ShiftUserListBean> list_right = new ArrayList<>();

    private IntoWellRedPointPresenter presenter;
    private SchedulingPresenter schedulingPresenter;
    private HiddenDangerCheckPresenter checkPresenter;


    @Override
    protected void bindMvp() {
        presenter = new IntoWellRedPointPresenter(this);
        schedulingPresenter = new SchedulingPresenter(this);
        checkPresenter = new HiddenDangerCheckPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("带班入井管理");
        loadingDialog = new LoadingDialog(this, -1, null);
        // Registered here and unregistered in onDestroy, so onEvent only receives events while
        // this activity exists.
        EventBus.getDefault().register(this);
        List<CardView> cardViewList = new ArrayList<>();
        List<TextView> textViewList = new ArrayList<>();
        cardViewList.add(card1);
        cardViewList.add(card2);
        cardViewList.add(card3);
        cardViewList.add(card4);
        cardViewList.add(card5);
        cardViewList.add(card6);
        textViewList.add(tv_card1);
        textViewList.add(tv_card2);
        textViewList.add(tv_card3);
        textViewList.add(tv_card4);
        textViewList.add(tv_card5);
        textViewList.add(tv_card6);
        // The cards and labels go in matching index order with originalTitles, so the i-th card
        // gets the i-th title. card7 and tv_card7 are not passed.
        UIUtil.updateMenu(cardViewList, textViewList, originalTitles);

        // getRedPoint also calls getSignRed, so this starts the red-point request and the
        // sign-check request, followed by the schedule request. Only the schedule request shows
        // the loading dialog.
        getRedPoint();
        getPaiBanData();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.card1: //入井审批.
            IntentUtil.startActivity(this, IntoWellApprovalActivity.class);
            break;
        case R.id.card2: //入井记录.
            IntentUtil.startActivity(this, IntoWellRecordActivity.class);
            break;
        case R.id.card3: //入井接待.
            IntentUtil.startActivity(this, IntoWellReceptionActivity.class);
            break;
        case R.id.card4: //调换班审批
            IntentUtil.startActivity(this, SwitchApprovalActivity.class);
            break;
        case R.id.card5: //调换班记录
            IntentUtil.startActivity(this, SwitchRecordActivity.class);
            break;
        case R.id.card6: // 调换班申请
            IntentUtil.startActivity(this, ApplyForSwitchActivity.class);
            break;
        // Opens the hidden-danger check list; its badge is iv_red7, set by onGetCheckSuccess.
        case R.id.card7:
            IntentUtil.startActivity(this, HiddenDangerCheckActivity.class);
            break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_into_well;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only "getRed" is acted on, by re-running both badge requests. Every other message is
        // ignored.
        switch (event.getMsg()) {
        case "getRed":
            getRedPoint();
            break;
        }
    }

    @Override
    public void onGetSuccess(IntoWellRedPointBean.ObjectBean objectBean) {
        // A count above zero shows the badge; zero or a negative value hides it. iv_red1 sits on
        // the shaft-entry approval card and iv_red4 on the shift-swap approval card.
        int isShowRedPoint = objectBean.getIsShowRedPoint();
        iv_red1.setVisibility(isShowRedPoint > 0 ? View.VISIBLE : View.GONE);

        int isShowSwitchRedPoint = objectBean.getIsShowSwitchRedPoint();
        iv_red4.setVisibility(isShowSwitchRedPoint > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetError(String msg) {
        DebugUtil.toast(msg);
    }

    private void getRedPoint() {
        Map<String, Object> data = new HashMap<>();
        data.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        data.put("loginUserId", LoginUtil.getUserInfo().id);

        presenter.getData(data);
        getSignRed();
    }

    private void openCreateSwitch(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, CreateSwitchActivity.class);
        // The clicked grid position indexes list_right directly. With 3 users, position 4 is row
        // 1, user 1, and that ShiftUserListBean is passed as the "bean" extra.
        intent.putExtra("bean", rightAdapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onGetDataSuccess(List<SchedulingBean.ObjectBean> inWellDutyList) {
        list_data = inWellDutyList;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetDataError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }

    private void getPaiBanData() {
        loadingDialog.show();
        // Requests the schedule for the current month: the current time in milliseconds is
        // formatted as "yyyy-MM".
        String strTime = TimeUtils.getStrTime("" + System.currentTimeMillis(), "yyyy-MM");
        Map<String, Object> data = new HashMap<>();
        data.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        data.put("dateTime", strTime);
        DebugUtil.gsonString(data);
        schedulingPresenter.getData(data);
    }

    private void getSignRed() {
        Map<String, Object> data = new HashMap<>();
        data.put("userId", LoginUtil.getUserInfo().id);
        data.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        // Only the first page of 20 is requested. The result only decides whether iv_red7 shows,
        // so one non-empty page is enough.
        data.put("page", 1);
        data.put("pageSize", 20);
        DebugUtil.gsonString(data);
        checkPresenter.getData(data);
    }

    private void showView() {
        if (CollectionUtil.notEmpty(list_data)) {
            topAdapter = new BiaoGeAdapter();
            // The span count equals the number of users, so each grid row holds one cell per user
            // and lines up under the header. The right grid uses the same span count.
            recyclerViewTop.setLayoutManager(new GridLayoutManager(this, list_data.size()));
            recyclerViewTop.setAdapter(topAdapter);

            leftAdapter = new BiaoGeLeftAdapter();
            recyclerViewLeft.setAdapter(leftAdapter);

            rightAdapter = new BiaoGeRightAdapter();
            recyclerViewRight.setLayoutManager(new GridLayoutManager(this, list_data.size()));
            recyclerViewRight.setAdapter(rightAdapter);

            for (int i = 0; i < list_data.size(); i++) {
                list_top.add(list_data.get(i).getUserName());
            }
            // The number of rows comes from the first user's shift list. Every other user's list
            // is then read at the same row indexes, so each needs at least that many entries.
            List<ShiftUserListBean> shiftUserList = list_data.get(0).getShiftUserList();
            if (CollectionUtil.notEmpty(shiftUserList)) {
                for (int i = 0; i < shiftUserList.size(); i++) {
                    list_left.add((i+1) + "号");
                }
                // Fills list_right row by row. With users A and B and three slots, it becomes A0,
                // B0, A1, B1, A2, B2, so a span of 2 shows slot i of A and B side by side.
                for (int i = 0; i < shiftUserList.size(); i++) {
                    for (int j = 0; j < list_top.size(); j++) {
                        // The StringUtil.empty result is not stored; the cell bean itself is what
                        // gets added.
                        StringUtil.empty(list_data.get(j).getShiftUserList().get(i).getClasses());
                        list_right.add(list_data.get(j).getShiftUserList().get(i));
                    }
                }
            }

            topAdapter.setNewData(list_top);
            leftAdapter.setNewData(list_left);
            rightAdapter.setNewData(list_right);

            // Each grid cell opens CreateSwitchActivity with that cell's bean.
            rightAdapter.setOnItemClickListener((adapter, view, position) -> openCreateSwitch(adapter, view, position));

            // keep the left and right tables scrolling together
            recyclerViewLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Forwards only while this list is being dragged or flung. scrollBy on the
                    // other list fires its onScrolled while that list is idle, so the movement is
                    // not sent back and the two lists do not echo each other.
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerViewRight.scrollBy(dx, dy);
                    }
                }
            });

            recyclerViewRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerViewLeft.scrollBy(dx, dy);
                    }
                }
            });
        }

        // Posted so it runs after layout, when the left list's width and the top list's height are
        // measured. The corner title block is sized to match them. This also runs when list_data
        // is empty.
        fl_title.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.width = recyclerViewLeft.getWidth();
                params.height = recyclerViewTop.getHeight();
                fl_title.setLayoutParams(params);
            }
        });
    }


    @Override
    public void onGetCheckSuccess(List<HiddenDangerCheckBean.ObjectBean.ListBean> beans) {
        // Any item on the first page shows the badge on card7; an empty or null list hides it.
        if (CollectionUtil.notEmpty(beans)) {
            iv_red7.setVisibility(View.VISIBLE);
        } else {
            iv_red7.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetCheckError(String msg) {
        DebugUtil.toast(msg);
    }
}
