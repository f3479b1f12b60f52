/*
 * Runs a hub screen with ten tappable cards that each start another activity, red badges on eight
 * of them driven by per-menu marks from a presenter, and a paged list of pending items loaded from
 * HttpUtil.findWaitDeal. The list state lives in page and items. A refresh resets page to 1 and
 * replaces the rows, while a load-more raises page and appends. setData or setHolder then adds a
 * footer or empty-state row and notifies MyAdapter. Badge marks are fetched on every onResume, and
 * again with a first-page reload when a "getRed" event arrives on EventBus. Tapping a pending row
 * dispatches on its type text, sometimes after one more request.
 */
package com.brarevex.ee.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EducationRedView;
import com.brarevex.ee.iview.PersonAccessTaskCountView;
import com.brarevex.ee.modle.EducationRedRecord;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.EducationWbBean;
import com.brarevex.ee.modle.bean.ExamPaperBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PersonAccessTaskCountBean;
import com.brarevex.ee.modle.bean.VisitRecord;
import com.brarevex.ee.modle.bean.VisitRecordTwo;
import com.brarevex.ee.modle.bean.WaitDealRecord;
import com.brarevex.ee.presenter.EducationRedPresenter;
import com.brarevex.ee.presenter.PersonAccessTaskCountPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EducationalTrainingActivity extends BaseActivity implements View.OnClickListener, EducationRedView, IEventBus, PersonAccessTaskCountView {
    /**
     * Set to this in init and used as the Context for every screen launch, including those started
     * from inside MyAdapter.
     */
    private Activity mActivity;
    private LoadingDialog loadingDialog;

    /**
     * The ids of these cards are exactly the cases handled in onClick; card i pairs with tv_card i
     * and originalTitles[i].
     */
    @ViewInject(id=R.id.card0, needClick=true)
    private CardView card0;
    @ViewInject(id=R.id.card1, needClick=true)
    private CardView card1;
    @ViewInject(id=R.id.card2, needClick=true)
    private CardView card2;
    @ViewInject(id=R.id.card3, needClick=true)
    private CardView card3;
    @ViewInject(id=R.id.card4, needClick=true)
    private CardView card4;
    @ViewInject(id=R.id.card5, needClick=true)
    private CardView card5;
    @ViewInject(id=R.id.card6, needClick=true)
    private CardView card6;
    @ViewInject(id=R.id.card7, needClick=true)
    private CardView card7;
    @ViewInject(id=R.id.card8, needClick=true)
    private CardView card8;
    @ViewInject(id=R.id.card9, needClick=true)
    private CardView card9;

    /**
     * Badges exist only for cards 1 to 7 and 9, so card0 and card8 never show a mark from
     * getRedSuccess.
     */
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
    @ViewInject(id = R.id.iv_red9)
    ImageView iv_red9;

    /**
     * Title views, put into a list in init in the same index order as the cards.
     */
    @ViewInject(id=R.id.tv_card0)
    private TextView tv_card0;
    @ViewInject(id=R.id.tv_card1)
    private TextView tv_card1;
    @ViewInject(id=R.id.tv_card2)
    private TextView tv_card2;
    @ViewInject(id=R.id.tv_card3)
    private TextView tv_card3;
    @ViewInject(id=R.id.tv_card4)
    private TextView tv_card4;
    @ViewInject(id=R.id.tv_card5)
    private TextView tv_card5;
    @ViewInject(id=R.id.tv_card6)
    private TextView tv_card6;
    @ViewInject(id=R.id.tv_card7)
    private TextView tv_card7;
    @ViewInject(id=R.id.tv_card8)
    private TextView tv_card8;
    @ViewInject(id=R.id.tv_card9)
    private TextView tv_card9;

    @ViewInject(id=R.id.tv_undo)
    private TextView tv_undo;
    @ViewInject(id=R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id=R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * The 1-based page last requested. loadNextPage raises it before the call and the failure
     * paths lower it again, so after a failed load-more it points back at the last page that
     * loaded.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Rows shown by MyAdapter, null until the first response or placeholder. AnyItem type 0 is a
     * pending item carrying a WaitDealRecord list bean, 1 is the end footer and 2 is the
     * empty-state row.
     */
    private List<AnyItem> items;
    private MyAdapter myAdapter;

    /**
     * Serves getTaskCount and reports back through onTaskCountSuccess and onTaskCountError.
     */
    private PersonAccessTaskCountPresenter presenter;

    /**
     * Ten titles in card order. Adding a card means adding a title at the same index; the badge
     * names matched in getRedSuccess are separate literals and need their own change.
     */
    private String[] originalTitles = new String[]{"家属宣教","安全培训","安全会议","考试专栏","视频宣教","区域入场教育","外包入场审核","教培考","制度文件","人员准入"};

    private EducationRedPresenter educationRedPresenter;
    /**
     * Both presenters get this activity as their view, so their results arrive in the callbacks
     * below; educationRedPresenter must exist before onResume or onEvent calls getMenuMark.
     */
    @Override
    protected void bindMvp() {
        super.bindMvp();
        educationRedPresenter=new EducationRedPresenter(this);
        presenter = new PersonAccessTaskCountPresenter(this);
    }

    /**
     * Only hides the loading dialog; every badge keeps the visibility it already had.
     */
    @Override
    public void getRedError(String error) {
        loadingDialog.dismiss();
    }

    /**
     * Walks every menu role. For each of the eight names it knows, it shows that card's badge when
     * the mark is positive and hides it otherwise. Unknown names touch no badge, a repeated name
     * is decided by its last entry, and a null or empty list changes nothing. Example: mark 3 on
     * card1's name makes iv_red1 VISIBLE; mark 0 makes it GONE.
     */
    @Override
    public void getRedSuccess(EducationRedRecord.ObjectBean objectBean) {
        loadingDialog.dismiss();
        List<EducationRedRecord.ObjectBean.MenuRolesBean> menuRoles=objectBean.getMenuRoles();
        if(menuRoles!=null&&menuRoles.size()>0){
            for(int i=0;i<menuRoles.size();i++){
                if (menuRoles.get(i).getMenuName().equals("安全培训")) {
                    if(menuRoles.get(i).getMark()>0){
                        iv_red1.setVisibility(View.VISIBLE);
                    }else{
                        iv_red1.setVisibility(View.GONE);
                    }
                }else if (menuRoles.get(i).getMenuName().equals("安全会议")) {
                    if(menuRoles.get(i).getMark()>0){
                        iv_red2.setVisibility(View.VISIBLE);
                    }else{
                        iv_red2.setVisibility(View.GONE);
                    }
                }else if (menuRoles.get(i).getMenuName().equals("考试专栏")) {
                    if(menuRoles.get(i).getMark()>0){
                        iv_red3.setVisibility(View.VISIBLE);
                    }else{
                        iv_red3.setVisibility(View.GONE);
                    }
                }else if (menuRoles.get(i).getMenuName().equals("视频宣教")) {
                    if(menuRoles.get(i).getMark()>0){
                        iv_red4.setVisibility(View.VISIBLE);
                    }else{
                        iv_red4.setVisibility(View.GONE);
                    }
                }else if (menuRoles.get(i).getMenuName().equals("入场教育")) {
                    if(menuRoles.get(i).getMark()>0){
                        iv_red5.setVisibility(View.VISIBLE);
                    }else{
                        iv_red5.setVisibility(View.GONE);
                    }
                }else if (menuRoles.get(i).getMenuName().equals("外包入场审核")) {
                    if(menuRoles.get(i).getMark()>0){
                        iv_red6.setVisibility(View.VISIBLE);
                    }else{
                        iv_red6.setVisibility(View.GONE);
                    }
                } else if (menuRoles.get(i).getMenuName().equals("教培考")) {
                    if(menuRoles.get(i).getMark()>0){
                        iv_red7.setVisibility(View.VISIBLE);
                    }else{
                        iv_red7.setVisibility(View.GONE);
                    }
                }else if (menuRoles.get(i).getMenuName().equals("人员准入")) {
                    if (menuRoles.get(i).getMark() > 0) {
                        iv_red9.setVisibility(View.VISIBLE);
                    } else {
                        iv_red9.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Creates the dialog, the right-side text button and the card and title lists, and builds
     * myAdapter; initView passes myAdapter to setAdapter, so it needs init to have run first.
     */
    @Override
    public void init() {
        mActivity = this;
        loadingDialog = new LoadingDialog(this, -1, null);
        // openRewardRecord ignores both the position and the view and always opens the reward
        // record screen.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("奖励记录"), (pos, view) -> openRewardRecord(pos, view));
        setRightTextColor(getResources().getColor(R.color.cl_02A2FD));
        setRightTextSize(13);

        // Both lists are filled in the same order as originalTitles, so entry i of cards, tvs and
        // originalTitles all describe one card.
        List<CardView> cards = new ArrayList<>();
        List<TextView> tvs = new ArrayList<>();
        cards.add(card0);
        cards.add(card1);
        cards.add(card2);
        cards.add(card3);
        cards.add(card4);
        cards.add(card5);
        cards.add(card6);
        cards.add(card7);
        cards.add(card8);
        cards.add(card9);

        tvs.add(tv_card0);
        tvs.add(tv_card1);
        tvs.add(tv_card2);
        tvs.add(tv_card3);
        tvs.add(tv_card4);
        tvs.add(tv_card5);
        tvs.add(tv_card6);
        tvs.add(tv_card7);
        tvs.add(tv_card8);
        tvs.add(tv_card9);

        UIUtil.updateMenu(cards,tvs,originalTitles);

        myAdapter = new MyAdapter();
    }

    private void openRewardRecord(int pos, View v){
        IntentUtil.startActivity(mActivity, RewardRecordActivity.class);
    }

    /**
     * Pairs with the unregister call in onDestroy. EventBus throws if the same subscriber is
     * registered twice, so this must run once per instance.
     */
    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);//注册eventBus
    }

    /**
     * Users whose unitType is 2 get the shorter title; anyone else, including when no user info is
     * stored, gets the longer one. It then wires refresh and load-more to the paging methods and
     * requests page 1 as a reload.
     */
    @Override
    public void initView() {
        LoginRecord.object objects = LoginUtil.getUserInfo();
        if (objects != null && objects.unitType == 2){
            setTitleStr("教育培训");
        }else {
            setTitleStr("教育、培训、考试、考勤");
        }

        refreshLayout.setOnRefreshListener(layout -> reloadFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        RecyclerViewHelper.recycleviewAndScrollView(recycler_view); //解决recycleview嵌套滑动
        getData(true);
    }

    /**
     * Maps each card id to its target screen; card2 opens the video chat screen. Ids not listed
     * fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card0:
                IntentUtil.startActivity(mActivity, EducationFamilyActivity.class);
                break;
            case R.id.card1:
                IntentUtil.startActivity(mActivity, SafeTrainActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(mActivity, EducationExamActivity.class);
                break;
            case R.id.card4:
                IntentUtil.startActivity(mActivity, VideoEducationActivity.class);
                break;
            case R.id.card5:
                IntentUtil.startActivity(mActivity, VisitRecordActivity.class);
                break;
            case R.id.card6:
                IntentUtil.startActivity(mActivity, OutsourcingManagementActivity.class);
                break;
            case R.id.card7:
                IntentUtil.startActivity(mActivity, TrainingExaminationActivity.class);
                break;
            case R.id.card8:
                IntentUtil.startActivity(mActivity, InstitutionFileActivity.class);
                break;
            case R.id.card9:
                IntentUtil.startActivity(mActivity, PersonAccessActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(mActivity, VideoChatActivity.class);
                break;
        }
    }

    /**
     * Unregistering here stops EventBus from holding the destroyed activity and delivering events
     * to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the "getRed" message is handled. It refetches badge marks and restarts the list from
     * page 1, re-enabling the load-more that setData may have turned off at the last page; any
     * other message does nothing.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        switch (msg) {
            case "getRed":
                educationRedPresenter.getMenuMark(LoginUtil.getUserInfo().enterpriseId, LoginUtil.getUserInfo().id);
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getData(true);
                break;
        }
    }

    /**
     * Marks are refreshed each time the screen comes back to the front, so returning from a card's
     * screen updates its badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        educationRedPresenter.getMenuMark(LoginUtil.getUserInfo().enterpriseId, LoginUtil.getUserInfo().id);
    }

    /**
     * 获取人员准入任务数量
     */
    private void getTaskCount(){
        // Shows the loading dialog, which onTaskCountSuccess or onTaskCountError dismisses; the
        // user id and enterprise id are logged through DebugUtil.gsonString before the request.
        loadingDialog.show();
            Map<String, Object> params = new HashMap<>();
            params.put("userId", LoginUtil.getUserInfo().id);
            params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
            DebugUtil.gsonString(params);
            presenter.getData(params);
    }

    /**
     * Shows iv_red9 when either the approve or delay count is positive: counts 0 and 2 show it, 0
     * and 0 hide it.
     */
    @Override
    public void onTaskCountSuccess(PersonAccessTaskCountBean.ObjectBean objectBean) {
        if(objectBean.getApproveCount()>0||objectBean.getDelayCount()>0){
            iv_red9.setVisibility(View.VISIBLE);
        }else{
            iv_red9.setVisibility(View.GONE);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onTaskCountError(String err) {
        DebugUtil.toast(err);
        loadingDialog.dismiss();
    }

    /**
     * 结束刷新（true）或加载更多（false）
     * @param success
     */
    private void endSmart(boolean success){
        // finishRefresh(200) ends the header animation after a 200 ms delay, while load-more
        // finishes at once.
        if (success){
            refreshLayout.finishRefresh(200);
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 获取数据
     * @param isReload 是否第一页刷新
     */
    private void getData(boolean isReload){
        // Requests page `page` of pageSize rows for the logged-in user's enterprise and id, both
        // sent as strings. isReload tells the callbacks whether this was a refresh or a load-more.
        // That decides which animation is ended, whether rows are replaced or appended, and
        // whether page is rolled back on failure.
        LoginRecord.object loginInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().findWaitDeal(loginInfo.enterpriseId+"", loginInfo.id+"", page, pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<WaitDealRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(WaitDealRecord waitDealRecord) {
                        endSmart(isReload);
                        setData(waitDealRecord, isReload);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The animation to stop is chosen by page, not isReload, and before any
                        // rollback. A failed request for page 2 therefore still finishes
                        // load-more; page then drops to 1, so the next pull asks for page 2 again.
                        if (page == 1){
                            refreshLayout.finishRefresh(200);
                        }else {
                            refreshLayout.finishLoadMore();
                        }
                        // Refreshes keep page at 1; only a load-more undoes the increment made in
                        // loadNextPage.
                        if (!isReload){
                            page = page - 1;
                        }
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * 顶部刷新，重新拉取第一页
     * @param refreshlayout
     */
    private void reloadFirstPage(RefreshLayout refreshlayout) {
        // Load-more is re-enabled because reaching the last page or an error disables it; page
        // returns to 1 and setData will clear the old rows.
        refreshlayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    /**
     * 底部刷新，拉取下一页
     * @param refreshlayout
     */
    private void loadNextPage(RefreshLayout refreshlayout) {
        // page is raised before the request so getData asks for the next page; getData's failure
        // paths lower it again.
        page = page + 1;
        getData(false);
    }

    /**
     * 下方展开item
     * @param wdr
     * @param isReload 是否重新加载第一页数据
     */
    private void setData(WaitDealRecord wdr, boolean isReload) {
        // Code 1 is success; any other code, or a null record, takes the error branch. Rows are
        // created lazily and cleared only on a refresh, so a load-more appends. Example: with
        // pages 3, loading page 2 leaves load-more on, while page 3 adds the footer row and
        // disables it. With pages 1, the footer appears right after the first load.
        if (wdr != null && wdr.code == 1){
            if (wdr.object != null && wdr.object.list != null && wdr.object.list.size() > 0){
                if (items == null){
                    items = new ArrayList<>();
                }
                if (items.size() > 0 && isReload){
                    items.clear();
                }
                for (WaitDealRecord.ObjectBean.ListBean data :
                        wdr.object.list) {
                    items.add(new AnyItem(0, data));
                }

                // next is false once page reaches or passes the server's page count, which marks
                // the end of the list.
                boolean next = page < wdr.object.pages;
                if (!next){
                    items.add(new AnyItem(1, null));
                    refreshLayout.setEnableLoadMore(false);
                }
                myAdapter.notifyDataSetChanged();

            }else {

                // An empty load-more page appends the footer under the existing rows, and an empty
                // first page shows the empty-state row through setHolder. An empty load-more with
                // no rows changes nothing, since setHolder acts only on a refresh.
                if (!isReload && (items != null && items.size() > 0)){
                    items.add(new AnyItem(1, null));
                    myAdapter.notifyDataSetChanged();
                }else {
                    setHolder(isReload);
                }

                refreshLayout.setEnableLoadMore(false);
            }
        }else {
            DebugUtil.toast("网络异常~");
            // The page counter is rolled back as in onError, load-more stays off until the next
            // refresh, and a refresh also shows the empty-state row.
            if (!isReload){
                page = page - 1;
            }
            refreshLayout.setEnableLoadMore(false);
            setHolder(isReload);
        }
    }

    /**
     * 第一次加载异常，或者重新刷新
     * @param isReload 重新刷新，清空原来的数据
     */
    private void setHolder(boolean isReload){
        // Acts only for refreshes, replacing all rows with a single type-2 row; on load-more the
        // existing rows stay as they are.
        if (isReload){
            if (items == null){
                items = new ArrayList<>();
            }
            if (items.size() > 0){
                items.clear();
            }
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Stores the white theme and this screen's layout resource in inherited fields.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.educational_training_activity;
    }

    /**
     * Reads the activity's items list directly, so every change to items must be followed by
     * notifyDataSetChanged, as setData and setHolder do.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            // Reports zero rows while items is still null, so getItemViewType and onBindViewHolder
            // are not reached before the list exists.
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        /**
         * Only type-0 rows bind data; footer and empty-state rows show their static layouts. The
         * click listener is reset on each bind, so a recycled card opens the item now at that
         * position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem data = items.get(position);

            if (getItemViewType(position) == 0){

                VH1 vh1 = (VH1) holder;
                WaitDealRecord.ObjectBean.ListBean item = (WaitDealRecord.ObjectBean.ListBean) data.object;
                vh1.tv_name.setText("名称："+item.getName());
                vh1.tv_type.setText("类型："+item.getType());
                vh1.card.setOnClickListener(v -> onWaitDealItemClick(item, v));

            }
        }

        /**
         * 待办item点击
         * @param item
         * @param v
         */
        private void onWaitDealItemClick(WaitDealRecord.ObjectBean.ListBean item, View v){
            // Dispatches on the item's type text through TextUtils.equals, which tolerates a null
            // type; unmatched types do nothing. Some types open a screen directly. Others first
            // fetch a record by the item's id and open the detail only when the code is 1 and an
            // object is present, otherwise toasting the server message.
            if(TextUtils.equals("日常答题",item.getType())){
                IntentUtil.startActivity(mActivity, DailyAnswerActivity.class);
            }else if(TextUtils.equals("正式考试",item.getType())){
                // The item id must be decimal integer text here and in the other lookups;
                // Integer.parseInt throws NumberFormatException otherwise, before any request
                // starts.
                HttpUtil.getInstance().qryExamPaperById(Integer.parseInt(item.getId()))
                        .compose(RxUtils::toSimpleSingle)
                        .subscribe(new SingleObserver<ExamPaperBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(ExamPaperBean examPaperBean) {
                                if (examPaperBean != null && examPaperBean.code == 1){
                                    if (examPaperBean.getObject() != null){
                                        ExamPaperBean.ObjectBean data = examPaperBean.object;
                                        // Passes six key/value string pairs: paper name, type "1",
                                        // title count, answer time range under "limit", paper id
                                        // and pass score, with the sixth pair left as empty
                                        // strings.
                                        IntentUtil.startActivityWithSixString(mActivity, UnderExaminationActivity.class,
                                                "name", data.exampaperName, "type", "1",
                                                "count", data.titleCount+"", "limit", data.answertimeRange+"",
                                                "id", data.id+"", "passScore", data.passScore+"", "", "");
                                    }
                                }else {
                                    DebugUtil.toast(examPaperBean.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                DebugUtil.toast("网络异常~");
                            }
                        });
            }else if(TextUtils.equals("安全会议",item.getType())){
                IntentUtil.startActivity(mActivity, VideoChatActivity.class);
            }else if(TextUtils.equals("专家授课",item.getType())){
                // The three video branches open the same screen and differ only in the
                // selectPosition extra, 0, 1 or 2.
                Intent intent = new Intent();
                intent.setClass(mActivity,VideoEducationActivity.class);
                intent.putExtra("selectPosition",0);
                startActivity(intent);
            }else if(TextUtils.equals("事故案例",item.getType())){
                Intent intent = new Intent();
                intent.setClass(mActivity,VideoEducationActivity.class);
                intent.putExtra("selectPosition",1);
                startActivity(intent);
            }else if(TextUtils.equals("行业视频",item.getType())){
                Intent intent = new Intent();
                intent.setClass(mActivity,VideoEducationActivity.class);
                intent.putExtra("selectPosition",2);
                startActivity(intent);
            }else if(TextUtils.equals("我创建的会议",item.getType())){
                // Opens the start screen with the item id and type 0, then calls
                // IntentUtil.startAnim, as the other detail launches below do.
                Intent intent = new Intent(mActivity, VideoChatStartActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", 0);
                startActivity(intent);
                IntentUtil.startAnim(mActivity);
            }else if(TextUtils.equals("现场教育",item.getType())){
                Intent intent = new Intent(mActivity, SceneTrainingDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type","");
                startActivity(intent);
                IntentUtil.startAnim(mActivity);
            }else if(TextUtils.equals("在线学习",item.getType())){
                Intent intent = new Intent(mActivity, OnLineTrainingDetailActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
                IntentUtil.startAnim(mActivity);
            }else if(TextUtils.equals("安全教育",item.getType())){
                Intent intent = new Intent(mActivity, SafeTrainDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title",item.getName());
                startActivity(intent);
                IntentUtil.startAnim(mActivity);
            }else if(TextUtils.equals("岗前培训",item.getType())){
                // The pre-work screen gets type "0" when the item code is "1" and "1" for any
                // other code; for example, code "2" gives "1".
                String type=item.getCode().equals("1")?"0":"1";
                Intent intent = new Intent(mActivity, PreWorkDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type",type);
                startActivity(intent);
                IntentUtil.startAnim(mActivity);
            }else if(TextUtils.equals("外包入场",item.getType())){
                // Looks up the outsourcing job by the item id and opens its detail with the id
                // from the response, not the item id, plus ompt 0.
                HttpUtil.getInstance().selectByJobIdApp(Integer.parseInt(item.getId()))
                        .compose(RxUtils::toSimpleSingle)
                        .subscribe(new SingleObserver<EducationWbBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(EducationWbBean objectPackageBean) {
                                if (objectPackageBean != null && objectPackageBean.code == 1){
                                    if (objectPackageBean.object != null){
                                        Intent intent = new Intent(mActivity, OutsourcingManagementDetailActivity.class);
                                        intent.putExtra("wbJobId", objectPackageBean.object.getId());
                                        intent.putExtra("ompt", 0);
                                        IntentUtil.startActivityWithIntent(mActivity, intent);
                                    }
                                }else {
                                    DebugUtil.toast(objectPackageBean.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                DebugUtil.toast("网络异常~");
                            }
                        });
            }else if(TextUtils.equals("视频宣教",item.getType())){
                IntentUtil.startActivity(mActivity, VideoEducationActivity.class);
            }else if(TextUtils.equals("入场教育",item.getType())){
                // Fetches the entry record by enterprise id and item id, then copies it field by
                // field into a VisitRecord.ObjectBean, the type put under the "vrdd" extra. Any
                // field not copied here arrives at its default value, so a field added to both
                // beans must also be added to this list.
                HttpUtil.getInstance().findEntryRecordById(LoginUtil.getUserInfo().enterpriseId, Integer.parseInt(item.getId()))
                        .compose(RxUtils::toSimpleSingle)
                        .subscribe(new SingleObserver<VisitRecordTwo>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(VisitRecordTwo visitRecord) {
                                if (visitRecord != null && visitRecord.code == 1){
                                    if (visitRecord.object != null){
                                        List<VisitRecord.ObjectBean> visitRecords = new ArrayList<>();
                                        VisitRecord.ObjectBean temp = new VisitRecord.ObjectBean();
                                        VisitRecordTwo.ObjectBean visit = visitRecord.object;
                                        temp.areaId = visit.areaId;
                                        temp.areaName = visit.areaName;
                                        temp.callFor = visit.callFor;
                                        temp.callForName = visit.callForName;
                                        temp.createTime = visit.createTime;
                                        temp.enterId = visit.enterId;
                                        temp.enterTime = visit.enterTime;
                                        temp.id = visit.id;
                                        temp.idcard = visit.idcard;
                                        temp.leaveTime = visit.leaveTime;
                                        temp.mobile = visit.mobile;
                                        temp.msg = visit.msg;
                                        temp.name = visit.name;
                                        temp.openId = visit.openId;
                                        temp.opinion = visit.opinion;
                                        temp.photo = visit.photo;
                                        temp.purpose = visit.purpose;
                                        temp.qrcode = visit.qrcode;
                                        temp.score = visit.score;
                                        temp.scorePass = visit.scorePass;
                                        temp.state = visit.state;
                                        temp.examPass = visit.examPass;
                                        temp.validTime = visit.validTime;
                                        temp.enterName = visit.enterName;
                                        temp.startPlace = visit.startPlace;
                                        temp.temperature = visit.temperature;
                                        temp.carNum = visit.carNum;
                                        temp.address = visit.address;
                                        temp.sex = visit.sex;
                                        temp.recordApproveId = visit.recordApproveId;
                                        temp.isLastNode = visit.isLastNode;
                                        visitRecords.add(temp);
                                        Intent intent = new Intent(mActivity, VisitDetailActivity.class);
                                        intent.putExtra("vrtst", 0);
                                        intent.putExtra("vrdd", visitRecords.get(0));
                                        IntentUtil.startActivityWithIntent(mActivity, intent);
                                    }
                                }else {
                                    DebugUtil.toast(visitRecord.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                DebugUtil.toast("网络异常~");
                            }
                        });

            }
        }

        /**
         * Type 0 gets the pending-item row and type 1 the footer; any other value, which setHolder
         * only ever produces as 2, gets the empty-state layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType){
                case 0:
                    holder = new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.education_waitdeal_item, null));
                    break;
                case 1:
                    holder = new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
                    break;
                default:
                    holder = new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                    break;
            }
            return holder;
        }

        class VH1 extends RecyclerView.ViewHolder {

            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.tv_type)
            TextView tv_type;
            @ViewInject(id = R.id.card)
            CardView card;

            public VH1(View itemView) {
                super(itemView);
                // Inflating with a null parent drops the root's layout params, so they are set
                // here. Without this, rows
                // do not stretch to the list width. VH2 and VH3 do the same.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                // Fills tv_name, tv_type and card from itemView; onBindViewHolder relies on them
                // being set before the first bind.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {


            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                // The footer and empty-state holders declare no injected fields and only wrap
                // their inflated layouts.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {


            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
    }
}
