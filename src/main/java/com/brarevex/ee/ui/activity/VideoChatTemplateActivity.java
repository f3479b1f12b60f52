/*
 * Shows a paged, filterable list of periodic meeting templates fetched from the server, with
 * pull-to-refresh and load-more. Filter state (type and cycle wheel positions, start/end date
 * text, search text) lives in fields and views, and getData reads it all on each request. Every
 * filter change calls refreshLayout.autoRefresh, whose refresh listener resets page to 1 before
 * fetching. Rows can open a template's records, list its attendees, delete it, or toggle its
 * stopped state through the presenter, whose updateSuccess callback triggers a reload. An EventBus
 * subscription also reloads the list when a matching MainBus.VC event is posted.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.UpdateMeetingTempStateView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FindMeetsTemplateRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MeetingPeopleRecord;
import com.brarevex.ee.presenter.UpdateMeetingTempStatePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the header filter views and as the view the presenter reports
 * state-update results to.
 */
public class VideoChatTemplateActivity extends BaseActivity implements View.OnClickListener,
        UpdateMeetingTempStateView {

    public static final String TAG = "VideoChatTemplateActivity";

    /**
     * The ids handled in onClick are exactly the fields declared here with needClick = true.
     */
    @ViewInject(id = R.id.et_risk_search)
    private EditText et_search;

    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;

    @ViewInject(id = R.id.ll_header_layout)
    private LinearLayout ll_header_layout;

    @ViewInject(id = R.id.rl_type, needClick = true)
    private RelativeLayout rl_type;

    @ViewInject(id = R.id.rl_cycle, needClick = true)
    private RelativeLayout rl_cycle;

    @ViewInject(id = R.id.rl_time_start, needClick = true)
    private RelativeLayout rl_time_start;

    @ViewInject(id = R.id.rl_time_end, needClick = true)
    private RelativeLayout rl_time_end;

    @ViewInject(id = R.id.rl_search, needClick = true)
    private RelativeLayout rl_search;

    @ViewInject(id = R.id.tv_type)
    private TextView tv_type;

    @ViewInject(id = R.id.tv_cycle)
    private TextView tv_cycle;

    @ViewInject(id = R.id.tv_time_start)
    private TextView tv_time_start;

    @ViewInject(id = R.id.tv_depart_cancel_start, needClick = true)
    private TextView tv_depart_cancel_start;

    @ViewInject(id = R.id.tv_time_end)
    private TextView tv_time_end;

    @ViewInject(id = R.id.tv_depart_cancel_end, needClick = true)
    private TextView tv_depart_cancel_end;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.listview)
    private ListView listview;
    /**
     * Reads itemList directly, so any change to itemList must be followed by notifyDataSetChanged.
     */
    private MyAdapter myAdapter;
    /**
     * Shared by the list fetch and all row actions; each request path dismisses it on both success
     * and error.
     */
    private LoadingDialog loadingDialog;

    private UpdateMeetingTempStatePresenter mPresenter;

    /**
     * Toggle label inside the right-hand title layout; its selected state means the filter header
     * is collapsed.
     */
    private TextView tv43;

    /**
     * Backing rows for the adapter: type 0 holds a template bean, type 1 is the end-of-list
     * footer, type 2 is the no-data placeholder. Stays null until the first response arrives, and
     * getCount treats null as empty.
     */
    private List<AnyItem> itemList;
    /**
     * page is 1-based and is reset to 1 on every full refresh. typePos and cyclePos are wheel
     * indexes into typeList and cycleList, where 0 is the prepended catch-all entry that means no
     * filter.
     */
    private int page = 1, pageSize = 10, typePos = 0, cyclePos = 0;

    /**
     * Each list is the catch-all entry followed by the matching Config list, so wheel index n maps
     * to Config index n - 1.
     */
    private List<String> typeList, cycleList;

    /**
     * Creates the presenter that sends template enable/disable updates and reports back through
     * updateSuccess or updateError.
     */
    @Override
    protected void bindMvp() {
        mPresenter = new UpdateMeetingTempStatePresenter(this);
    }

    /**
     * Holder for a template row; its ids resolve inside the inflated row view, not the activity,
     * so tv_type here is separate from the activity's tv_type.
     */
    static class VH1 {
        @ViewInject(id = R.id.card_view)
        CardView card_view;
        @ViewInject(id = R.id.fl_title)
        FrameLayout fl_title;
        @ViewInject(id = R.id.view_holder)
        View view_holder;
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_charge_user)
        TextView tv_charge_user;
        @ViewInject(id = R.id.tv_speaker)
        TextView tv_speaker;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_cycle)
        TextView tv_cycle;
        @ViewInject(id = R.id.tv_people)
        TextView tv_people;
        @ViewInject(id = R.id.tv_people_count)
        TextView tv_people_count;
        @ViewInject(id = R.id.tv_time_start)
        TextView tv_time_start;
        @ViewInject(id = R.id.tv_time_end)
        TextView tv_time_end;
        @ViewInject(id = R.id.tv_location)
        TextView tv_location;
        @ViewInject(id = R.id.tv_achieve)
        TextView tv_achieve;
        @ViewInject(id = R.id.tv_overdue)
        TextView tv_overdue;
        @ViewInject(id = R.id.tv_canceled)
        TextView tv_canceled;
        @ViewInject(id = R.id.tv_create_user)
        TextView tv_create_user;

        @ViewInject(id = R.id.btn_switch)
        Button btn_switch;

        @ViewInject(id = R.id.btn_delete)
        Button btn_delete;

        public VH1(View view_holder) {
            ViewInjectUtil.initNotInActivity(this, view_holder);
        }
    }

    /**
     * Footer holder with no bound views; it exists so the recycled footer view carries a tag of
     * its own type.
     */
    static class VH2 {
        public VH2(View view_holder) {
            ViewInjectUtil.initNotInActivity(this, view_holder);
        }
    }

    /**
     * Placeholder holder with no bound views, tagged on the no-data view for the same reuse check
     * as the other holders.
     */
    static class VH3 {
        public VH3(View view_holder) {
            ViewInjectUtil.initNotInActivity(this, view_holder);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.video_chat_template_activity;
    }

    /**
     * Registers with EventBus here; onDestroy unregisters, and the two must stay paired. Both
     * lists are filled before their first entry is shown, because the labels are read from them by
     * the current positions (0 at start).
     */
    @Override
    public void init() {
        setTitleStr("周期性会议模版");
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this, -1, null);
        typeList = new ArrayList<>();
        typeList.add("全部");
        typeList.addAll(Config.VC_TYPE_LIST);
        tv_type.setText(typeList.get(typePos));
        cycleList = new ArrayList<>();
        cycleList.add("全部");
        cycleList.addAll(Config.VC_CYCLE_LIST);
        tv_cycle.setText(cycleList.get(cyclePos));
        //右上角
        setRightClickViews(RIGHT_BUTTON.BUTTON_LAYOUT, Collections.singletonList(R.layout.contraction_expansion_layout),
                (i, v) -> toggleHeader(i, v));
        tv43 = findViewById(R.id.tv43);
    }

    /**
     * When tv43 is selected the header is currently hidden, so this click shows it and clears the
     * flag. Otherwise it hides the header and sets the flag.
     */
    private void toggleHeader(int i, View v) {
        if(tv43.isSelected()) {
            tv43.setSelected(false);
            tv43.setText("收起");
            ll_header_layout.setVisibility(View.VISIBLE);
        }else {
            tv43.setSelected(true);
            tv43.setText("展开");
            ll_header_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the search box, adapter and refresh listeners, then starts an automatic refresh that
     * goes through refreshData and fetches page 1.
     */
    @Override
    public void initView() {
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String searchText) {
                // The clear icon is shown only while the search box has text; clearing the text
                // through iv_delete hides it again through this same watcher.
                iv_delete.setVisibility(TextUtils.isEmpty(searchText) ? View.GONE : View.VISIBLE);
            }
        });
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData(refreshLayout));
        // The last argument false (animationOnly) lets the refresh listener fire, so refreshData
        // runs rather than just the pull animation.
        refreshLayout.autoRefresh(200, 100, 1f, false);//手动调用刷新
    }

    /**
     * Re-enables load-more, since a previous last page, empty result or error turns it off, then
     * fetches page 1 and replaces the list.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);//设置为true之后才可以加载更多
        page = 1;
        getData(true);
    }

    /**
     * Advances the page before fetching, so getData requests the next page and appends its rows.
     */
    private void loadMoreData(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_type:
                // The wheel opens on the current position, and selectType stores the new choice
                // and reloads.
                new WheelViewBottomDialog(this, typeList, typePos, (position, txt) -> {
                    selectType(position, txt);
                }).show();
                break;
            case R.id.rl_cycle:
                new WheelViewBottomDialog(this, cycleList, cyclePos, (position, txt) -> {
                    selectCycle(position, txt);
                }).show();
                break;
            case R.id.rl_time_start:
                // Seeds the date picker from the date part of the current text, for example
                // "2020-03-05 00:00:00" gives parts 2020, 03 and 05. It falls back to today's
                // short date when nothing is set yet.
                String dateStr = TextUtils.isEmpty(tv_time_start.getText()) ?
                        DateUtil.getStringDateShort() : tv_time_start.getText().toString().split(" ")[0];
                showCalendarDialogNoLimit(dateStr.split("-"), (view, year, monthOfYear, dayOfMonth) -> setStartDate(view, year, monthOfYear, dayOfMonth));
                break;
            case R.id.tv_depart_cancel_start:
                // Clearing the start date empties the text, which getData then sends as an empty
                // bound, hides the clear button and reloads.
                tv_time_start.setText("");
                tv_depart_cancel_start.setVisibility(View.GONE);
                refreshLayout.autoRefresh(200, 100, 1f, false);//手动调用刷新
                break;
            case R.id.rl_time_end:
                String dateStr2 = TextUtils.isEmpty(tv_time_end.getText()) ?
                        DateUtil.getStringDateShort() : tv_time_end.getText().toString().split(" ")[0];
                showCalendarDialogNoLimit(dateStr2.split("-"), (view, year, monthOfYear, dayOfMonth) -> setEndDate(view, year, monthOfYear, dayOfMonth));
                break;
            case R.id.tv_depart_cancel_end:
                tv_time_end.setText("");
                tv_depart_cancel_end.setVisibility(View.GONE);
                refreshLayout.autoRefresh(200, 100, 1f, false);//手动调用刷新
                break;
            // Search runs getData directly instead of through autoRefresh, so the loading dialog
            // is shown here and endSmart dismisses it.
            case R.id.rl_search:
                loadingDialog.show();
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getData(true);
                break;
            case R.id.iv_delete:
                et_search.setText("");
                break;
        }
    }

    private void selectType(int typePos, String txt) {
        this.typePos = typePos;
        tv_type.setText(txt);
        refreshLayout.autoRefresh(200, 100, 1f, false);//手动调用刷新
    }

    private void selectCycle(int cyclePos, String txt) {
        this.cyclePos = cyclePos;
        tv_cycle.setText(txt);
        refreshLayout.autoRefresh(200, 100, 1f, false);//手动调用刷新
    }

    /**
     * DatePicker months are zero-based, so monthOfYear 2 becomes "03". Single-digit months and
     * days are zero-padded, for example day 5 becomes "05".
     */
    private void setStartDate(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(dayOfMonth);
        if (day.length() == 1) {
            day = "0" + day;
        }
        // The start bound is pinned to the first second of the chosen day so the whole day is
        // included.
        String time = year + "-" + month + "-" + day + " 00:00:00";
        tv_time_start.setText(time);
        tv_depart_cancel_start.setVisibility(View.VISIBLE);
        refreshLayout.autoRefresh(200, 100, 1f, false);//手动调用刷新
    }

    private void setEndDate(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(dayOfMonth);
        if (day.length() == 1) {
            day = "0" + day;
        }
        // The end bound is pinned to the last second of the chosen day, so picking the same day
        // for both bounds covers that full day.
        String time = year + "-" + month + "-" + day + " 23:59:59";
        tv_time_end.setText(time);
        tv_depart_cancel_end.setVisibility(View.VISIBLE);
        refreshLayout.autoRefresh(200, 100, 1f, false);//手动调用刷新
    }

    /**
     * Builds the query from the current filter state and page, then either fills itemList or shows
     * the placeholder. isFresh decides whether results replace or extend the list and which
     * refresh animation endSmart stops.
     */
    public void getData(final boolean isFresh) {
        // Type position is sent as the server type code, for example wheel index 2 sends "2",
        // which the adapter later shows as Config.VC_TYPE_LIST.get(1).
        String type = typePos == 0 ? null : String.valueOf(typePos);
        String cycle;
        // Wheel positions 1 to 3 map to the cycle codes "n", "d" and "w", and any higher position
        // maps to "m". The adapter reverses this mapping when it labels rows.
        switch (cyclePos) {
            case 0:
                cycle = null;
                break;
            case 1:
                cycle = "n";
                break;
            case 2:
                cycle = "d";
                break;
            case 3:
                cycle = "w";
                break;
            default:
                cycle = "m";
                break;
        }
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Date and search filters are sent as the raw view text, so an unset date or empty search
        // goes as an empty string rather than null.
        HttpUtil.getInstance().findMeetsTemplate(userInfo.enterpriseId+"", userInfo.id+"", type, cycle,
                tv_time_start.getText().toString(), tv_time_end.getText().toString(),
                et_search.getText().toString(), page+"", pageSize+"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindMeetsTemplateRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    // A failed request stops the refresh animation and, on a refresh, replaces the
                    // list with the no-data placeholder.
                    @Override
                    public void onError(Throwable e) {
                        endSmart(isFresh);
                        setHolder(isFresh);
                    }

                    @Override
                    public void onSuccess(FindMeetsTemplateRecord record) {
                        endSmart(isFresh);
                        // Only a code of 1 with a non-empty list counts as data; any other
                        // response is handled like an error.
                        if (record != null && record.code == 1 && record.object != null && record.object.list.size() > 0) {
                            if (itemList == null) {
                                itemList = new ArrayList<>();
                            }
                            // Old rows are cleared only on a refresh, and only after new data has
                            // arrived, so the previous list stays visible until replacement rows
                            // exist.
                            if (isFresh && itemList.size() > 0) {
                                itemList.clear();
                            }
                            for (FindMeetsTemplateRecord.ObjectBean.ListBean bean : record.object.list) {
                                itemList.add(new AnyItem(0, bean));
                            }
                            // Reaching the server's page count appends the footer row and turns
                            // load-more off. For example, with pages = 3 the footer appears once
                            // page 3 has loaded.
                            if (page >= record.object.pages) {
                                itemList.add(new AnyItem(1, null));
                                refreshLayout.setEnableLoadMore(false);
                            }
                            myAdapter.notifyDataSetChanged();
                        } else {
                            setHolder(isFresh);
                        }
                    }
                });
    }

    /**
     * Used when a response has no rows or fails. Load-more is always disabled, but on a load-more
     * the rows already shown are kept. On a refresh the list becomes a single placeholder row.
     */
    private void setHolder(boolean isFresh) {
        refreshLayout.setEnableLoadMore(false);
        if (!isFresh) {
            return;
        }
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (itemList.size() > 0) {
            itemList.clear();
        }
        itemList.add(new AnyItem(2, null));
        myAdapter.notifyDataSetChanged();
    }

    /**
     * 结束刷新加载状态
     */
    private void endSmart(boolean isFresh) {
        loadingDialog.dismiss();
        if (isFresh) {
            // Finishes with a 200 ms delay; load-more finishes at once.
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Renders three row kinds taken from AnyItem.type: template rows, the end footer and the
     * no-data placeholder.
     */
    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public AnyItem getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Must be 3 to match the type values 0, 1 and 2. ListView then recycles views only within
         * one type, which keeps each convertView tag cast correct.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }


        @Override
        public int getItemViewType(int position) {
            return itemList.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            int type = getItemViewType(i);
            switch (type) {
                case 0:
                    VH1 vh1;
                    if (convertView == null) {
                        // Inflating with a null parent drops the layout params from the root of
                        // the item layout.
                        convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vc_template_item_layout, null);
                        vh1 = new VH1(convertView);
                        convertView.setTag(vh1);
                    } else {
                        vh1 = (VH1) convertView.getTag();
                    }
                    vh1.fl_title.setVisibility(View.GONE);
                    vh1.view_holder.setVisibility(View.GONE);
                    // Type 0 rows are always built with a ListBean in getData, so this cast holds
                    // for them.
                    FindMeetsTemplateRecord.ObjectBean.ListBean bean = (FindMeetsTemplateRecord.ObjectBean.ListBean) getItem(i).object;
                    vh1.tv_title.setText("  主题：" + bean.title);
                    vh1.tv_charge_user.setText("负责人：" + bean.leaderName);
                    vh1.tv_speaker.setText("主讲：" + bean.speakerName);
                    // If bean.type is out of range for VC_TYPE_LIST (for example 0), get throws.
                    // The catch then sets both the type and the cycle labels to the fallback text.
                    try {
                        vh1.tv_type.setText("会议类型：" + Config.VC_TYPE_LIST.get(bean.type - 1));
                        // Reverses getData's cycle mapping: "n", "d" and "w" take Config entries 0
                        // to 2, and any other code, including null, takes entry 3.
                        if (TextUtils.equals("n", bean.cycle)) {
                            vh1.tv_cycle.setText("会议周期：" + Config.VC_CYCLE_LIST.get(0));
                        } else if (TextUtils.equals("d", bean.cycle)) {
                            vh1.tv_cycle.setText("会议周期：" + Config.VC_CYCLE_LIST.get(1));
                        } else if (TextUtils.equals("w", bean.cycle)) {
                            vh1.tv_cycle.setText("会议周期：" + Config.VC_CYCLE_LIST.get(2));
                        } else {
                            vh1.tv_cycle.setText("会议周期：" + Config.VC_CYCLE_LIST.get(3));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        vh1.tv_type.setText("会议类型：无");
                        vh1.tv_cycle.setText("会议周期：无");
                    }
                    vh1.tv_people_count.setText("参会人数：" + bean.peopleCount + "人");
                    vh1.tv_time_start.setText("开始时间：" + bean.startTime);
                    vh1.tv_time_end.setText("结束时间：" + bean.endTime);
                    vh1.tv_location.setText("会议地址：" + bean.address);
                    // Every label prefix here is four characters long, so a span from index 4 to
                    // the end colors only the count that follows it.
                    SpannableString sps = new SpannableString("已完成：" + bean.achieve);
                    sps.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), 4, sps.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh1.tv_achieve.setText(sps);
                    sps = new SpannableString("已逾期：" + bean.overdue);
                    sps.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_red)), 4, sps.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh1.tv_overdue.setText(sps);
                    sps = new SpannableString("已取消：" + bean.canceled);
                    sps.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_999999)), 4, sps.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh1.tv_canceled.setText(sps);
                    vh1.tv_create_user.setVisibility(View.GONE);
                    // setFlags replaces all paint flags with underline only, so anti-aliasing has
                    // to be set again on the next line.
                    vh1.tv_people.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    vh1.tv_people.getPaint().setAntiAlias(true);
                    // Listeners are reassigned on every bind so that a recycled view acts on its
                    // current bean, not the one it last showed.
                    vh1.card_view.setOnClickListener(v -> openRecords(bean, v));
                    vh1.btn_delete.setOnClickListener(v -> confirmDelete(bean, v));
                    // isStop 0 means the template is active, so the button offers to stop it.
                    // confirmToggleState sends the opposite isStop value.
                    String action = bean.isStop == 0 ? "停用" : "启用";
                    vh1.btn_switch.setText(action);
                    vh1.btn_switch.setOnClickListener(v -> confirmToggleState(bean, action, v));
                    vh1.tv_people.setOnClickListener(v -> showMeetingPeople(bean, v));
                    break;
                case 1:
                    VH2 vh2;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, null);
                        vh2 = new VH2(convertView);
                        convertView.setTag(vh2);
                    } else {
                        vh2 = (VH2) convertView.getTag();
                    }
                    break;
                case 2:
                    VH3 vh3;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                        vh3 = new VH3(convertView);
                        convertView.setTag(vh3);
                    } else {
                        vh3 = (VH3) convertView.getTag();
                    }
                    break;
            }
            return convertView;
        }

        /**
         * Fetches the attendees of this template, joins their names with commas (for example
         * "A,B,C") and opens LearnUsersActivity with the result as the "name" extra. An empty list
         * shows a toast instead.
         */
        private void showMeetingPeople(FindMeetsTemplateRecord.ObjectBean.ListBean bean, View v) {
            loadingDialog.show();
            HttpUtil.getInstance().selectByMeetingId(bean.id+"")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<MeetingPeopleRecord>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(MeetingPeopleRecord taskHandedRecord) {
                            loadingDialog.dismiss();
                            if(taskHandedRecord != null&&taskHandedRecord.code==1){
                                List<MeetingPeopleRecord.ObjectBean> list = taskHandedRecord.object;
                                if(list != null&&list.size()>0){
                                    StringBuffer stringBuffer = new StringBuffer();
                                    for(int i = 0;i<taskHandedRecord.object.size();i++){
                                        if(i!= 0){
                                            stringBuffer.append(",");
                                        }
                                        stringBuffer.append(taskHandedRecord.object.get(i).peopleName);
                                    }
                                    IntentUtil.startActivityWithString(VideoChatTemplateActivity.this, LearnUsersActivity.class,
                                            "name", stringBuffer.toString());
                                }else {
                                    DebugUtil.toast("没有人员~");
                                }
                            }else {
                                // Responses without code 1 are only logged, not shown to the user.
                                DebugUtil.log(TAG,taskHandedRecord.message);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            loadingDialog.dismiss();
                            DebugUtil.log(TAG,"网络异常～");
                        }
                    });
        }



        /**
         * Compares the given id with the logged-in user's id.
         */
        private boolean isCreateUser(int id) {
            LoginRecord.object user = LoginUtil.getUserInfo();
            return id == user.id;
        }

        /**
         * 二次验证是否启用
         * @param bean
         */
        private void confirmToggleState(FindMeetsTemplateRecord.ObjectBean.ListBean bean, String action, View v) {
            Map map = new HashMap();
            map.put("id", bean.id);
            map.put("isStop", bean.isStop == 0 ? 1 : 0);
            DebugUtil.log("data=", new Gson().toJson(map));
            new CommonDialog(VideoChatTemplateActivity.this, "提示", "是否" + action + "？", "确定",
                    "取消", () -> updateTempState(map)).show();
        }

        /**
         * The dialog opened here is dismissed in updateSuccess or updateError, which the presenter
         * calls when the request ends.
         */
        private void updateTempState(Map map) {
            loadingDialog.show();
            mPresenter.updateMeetingTempState(map);
        }

        private void confirmDelete(FindMeetsTemplateRecord.ObjectBean.ListBean bean, View v) {
            new CommonDialog(VideoChatTemplateActivity.this, "提示", "是否删除？", "确定", "取消",
                    () -> deleteTemplate(bean)).show();
        }

        /**
         * On success, autoRefresh reloads from page 1, so the deleted row disappears. Failures
         * keep the list as it is and show the server message.
         */
        private void deleteTemplate(FindMeetsTemplateRecord.ObjectBean.ListBean bean) {
            loadingDialog.show();
            HttpUtil.getInstance().deleteMeetingTemplateById(bean.id + "")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<CommitsRecord>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            DebugUtil.toast("网络异常~");
                        }

                        @Override
                        public void onSuccess(CommitsRecord record) {
                            loadingDialog.dismiss();
                            if (record != null && record.code == 1) {
                                DebugUtil.toast("删除成功");
                                refreshLayout.autoRefresh(200, 100, 1f, false);//手动调用刷新
                            } else {
                                DebugUtil.toast(record.message);
                            }
                        }
                    });
        }

        /**
         * Opens the records screen for this template, passing its id as the string extra "id".
         */
        private void openRecords(FindMeetsTemplateRecord.ObjectBean.ListBean bean, View v) {
            Intent intent = new Intent();
            IntentUtil.startActivityWithString(VideoChatTemplateActivity.this, VideoChatTemplateRecordsActivity.class,
                    "id", bean.id + "");
        }
    }

    /**
     * Unregisters the EventBus subscriber registered in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the refresh can touch views directly. Both TYPE_FRESH and
     * TYPE_ALL events reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.VC vc){
        if(MainBus.VC.TYPE_FRESH == vc.type||MainBus.VC.TYPE_ALL == vc.type){
            refreshLayout.autoRefresh(200, 100, 1f, false);//手动调用刷新
        }
    }

    /**
     * Presenter callback after a state toggle. It shows the returned text and reloads, and the
     * reload goes through refreshData, which also resets page to 1.
     */
    @Override
    public void updateSuccess(String data) {
        loadingDialog.dismiss();
        DebugUtil.toast(data);
        page = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * On failure only the message is shown; the list keeps the old state until the next refresh.
     */
    @Override
    public void updateError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
