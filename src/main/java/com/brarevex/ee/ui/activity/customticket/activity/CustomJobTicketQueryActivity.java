/*
 * Search screen for tickets: the user sets a date range, free text, a person and a job type, then
 * loads pages of results into a RecyclerView through SmartRefreshLayout. The filters live in
 * fields (startTime, endTime, ztype, userId) that getData reads on every request. The query button
 * checks the dates and calls autoRefresh, which runs onPullDownRefresh and getData(true);
 * scrolling to the end runs onLoadMore and getData(false). initData fills the type list for the
 * wheel dialog, and the chosen person arrives through onActivityResult. The adapter shares list:
 * AnyItem type 0 holds a record, type 1 is added when there is nothing to show or a request
 * failed, and type 2 follows the last page.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleActivity;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobTempleAdapter;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobApplyBean;
import com.brarevex.ee.ui.activity.customticket.bean.CustomJobTypeBean;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CustomJobTicketQueryActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = CustomJobTicketQueryActivity.class.getSimpleName();
    @ViewInject(id = R.id.start_time_tv)
    private TextView start_time_tv;
    @ViewInject(id = R.id.end_time_tv)
    private TextView end_time_tv;
    //开始时间-结束
    @ViewInject(id = R.id.start_time_cv,needClick = true)
    private CardView start_time_cv;
    @ViewInject(id = R.id.end_time_cv,needClick = true)
    private CardView end_time_cv;
    @ViewInject(id = R.id.content_edt)
    private EditText content_edt;
    @ViewInject(id = R.id.user_cv,needClick = true)
    private CardView user_cv;
    @ViewInject(id = R.id.user_tv)
    private TextView user_tv;
    //作业类型
    @ViewInject(id = R.id.type_cv,needClick = true)
    private CardView type_cv;
    @ViewInject(id = R.id.type_tv)
    private TextView type_tv;
    @ViewInject(id = R.id.query_cv,needClick = true)
    private CardView query_cv;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    /**
     * Bound to list, so every change to list must be followed by notifyDataSetChanged.
     */
    private CustomJobTempleAdapter adapter;

    /**
     * One-based page. onLoadMore increments it before the request, and getData decrements it again
     * when a load-more request fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * A load-more reply with exactly this many items means more may follow; a shorter one ends
     * paging.
     */
    private int pageSize = 20;
    /**
     * Full timestamps sent to the server. init sets them to today 00:00:00 through today 23:59:59,
     * and they change only when the query button is pressed.
     */
    String startTime="";
    String endTime="";

    /**
     * Filled by initData with "全部" at index 0 followed by the server types; empty until that reply
     * arrives.
     */
    List<String> types = new ArrayList<>();
    /**
     * Last chosen index, handed back to the wheel dialog so it opens on the current choice.
     */
    private int typesPos = 0;
    /**
     * 0 means the start date is being picked and 1 means the end date; set before the shared
     * picker is shown and read in onTimeSelected.
     */
    private int timeRequest;
    private com.bigkoo.pickerview.view.TimePickerView timePickerView;
    /**
     * Empty until a person is chosen, then sent with every request.
     */
    private String userId="";

    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
    private List<AnyItem> list = new ArrayList<>();

    /**
     * An empty value sends no type filter; it is set in onTypeSelected.
     */
    String ztype="";

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.custom_job_ticket_query_activity;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            // Both date cards share one picker, and timeRequest tells onTimeSelected which text
            // view to fill.
            case R.id.end_time_cv:
                timeRequest=1;
                timePickerView.show();
                break;
            case R.id.start_time_cv:
                timeRequest=0;
                timePickerView.show();
                break;
            case R.id.type_cv:
                // The dialog opens on typesPos and reports the choice to onTypeSelected.
                new WheelViewBottomDialog(this, types, typesPos, (pos, content) -> onTypeSelected(pos, content)).show();
                break;
            case R.id.query_cv:
                if(!StringUtils.isNoneBlank(start_time_tv.getText().toString()) && !StringUtils.isNoneBlank(end_time_tv.getText().toString())){
                    //未填写时间
                    if(StringUtils.isNoneBlank(start_time_tv.getText().toString())){
                        startTime = start_time_tv.getText().toString()+" 00:00;00";
                    }
                    if(StringUtils.isNoneBlank(end_time_tv.getText().toString())){
                        endTime = end_time_tv.getText().toString()+" 23:59;59";
                    }
                }else{
                    //同时填写时间
                    if(StringUtils.isNoneBlank(start_time_tv.getText().toString()) && StringUtils.isNoneBlank(end_time_tv.getText().toString())){
                         startTime = start_time_tv.getText().toString()+" 00:00:00";
                         endTime = end_time_tv.getText().toString()+" 23:59:59";

                        // A result of 1 stops the query with a toast that the end can't be before
                        // the start; any other result continues to the refresh.
                        int tag = DateUtil.getTimeCompareSize(startTime,endTime);
                        if(tag==1){
                            DebugUtil.toast("结束时间不能小于开始时间");
                            return;
                        }
                    }else {//只填写一个时间
                        if(StringUtils.isNoneBlank(start_time_tv.getText().toString())){
                            DebugUtil.toast("请输入结束时间~");
                        }else{
                            DebugUtil.toast("请输入开始时间~");
                        }
                        // With only one date filled, no request is made.
                        return;
                    }
                }
                // autoRefresh fires the refresh listener, which resets to page 1 and calls
                // getData(true) with the updated fields.
                refreshLayout.autoRefresh();
                break;
            //选择人员
            case R.id.user_cv:
                // Request code 100 is matched in onActivityResult together with result code 101.
                Intent intent = new Intent(this, ChoosePeopleActivity.class);
                intent.putParcelableArrayListExtra("companyList", companyList);
                startActivityForResult(intent, 100);
                IntentUtil.startAnim(this);
                break;
        }
    }

    @Override
    public void init() {
        setTitleStr("自定义作业票");
        // The default range is today only, so the first load shows today's records.
        start_time_tv.setText(DateUtil.getStringDateShort());
        end_time_tv.setText(DateUtil.getStringDateShort());
        startTime=start_time_tv.getText().toString()+" 00:00:00";
        endTime=end_time_tv.getText().toString()+" 23:59:59";
        // The picker is built here so it exists before either date card can be tapped.
        initTimePicker();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        adapter=new CustomJobTempleAdapter(this,list,"APPLY");
        recycler_view.setAdapter(adapter);

        refreshLayout.setOnRefreshListener((l) -> onPullDownRefresh(l));
        refreshLayout.setOnLoadMoreListener((l) -> onLoadMore(l));
        // Loads the first page as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    /**
     * Load more is turned back on because a previous last page or failed reply turned it off.
     */
    private void onPullDownRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData(true);
    }
    /**
     * fresh replaces the list with page 1; otherwise results are appended. The text field is read
     * at call time, so text typed but not yet queried also applies to the next load more.
     */
    private void getData(boolean fresh){
        HttpUtil.getInstance().getCustomjobApplyData2(LoginUtil.getUserInfo().enterpriseId,ztype,content_edt.getText().toString(),userId,startTime,endTime,page,pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CustomJobApplyBean>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onSuccess(CustomJobApplyBean bean) {
                        // Only code 1 with an object counts as success; anything else toasts the server message.
                        if(bean==null || bean.code != 1 || bean.object==null){
                            DebugUtil.toast(bean.message);
                            // A failed fresh load empties the list, and a failed load more rolls
                            // the page back; either way only the type 1 row is added after this.
                            if (fresh) {
                                list.clear();
                                refreshLayout.finishRefresh();
                            } else {
                                page--;
                                refreshLayout.finishLoadMore();
                            }
                            // Paging stops after a failed reply until the next pull-down refresh
                            // turns it back on.
                            refreshLayout.setEnableLoadMore(false);
                            list.add(new AnyItem(1, null));
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        List<CustomJobApplyBean.ObjectBean.ListBean> items = bean.getObject().getList();
                            if (fresh) {
                                list.clear();
                                refreshLayout.finishRefresh();
                                // An empty first page shows a single type 1 row instead of a blank
                                // list.
                                if (items != null && items.size() > 0) {
                                    for (CustomJobApplyBean.ObjectBean.ListBean item : items) {
                                        list.add(new AnyItem(0,item));
                                    }
                                } else {
                                    list.add(new AnyItem(1, null));
                                }
                            }else {
                                refreshLayout.finishLoadMore();
                                // Example with pageSize 20: a reply of 20 items appends them and
                                // keeps load more on; a reply of 7 appends 7 rows, then a type 2
                                // row, and turns load more off.
                                if (items != null && items.size() == pageSize) {
                                    refreshLayout.setEnableLoadMore(true);
                                    for (CustomJobApplyBean.ObjectBean.ListBean item : items) {
                                        list.add(new AnyItem(0,item));
                                    }
                                } else {
                                    if (items != null) {
                                        for (CustomJobApplyBean.ObjectBean.ListBean item : items) {
                                            list.add(new AnyItem(0,item));
                                        }
                                    }
                                    list.add(new AnyItem(2, new Object()));
                                    refreshLayout.setEnableLoadMore(false);
                                }
                            }
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Same rollback as a failed reply: a fresh load clears the list and a load
                        // more restores the page number.
                        if (fresh) {
                            list.clear();
                            refreshLayout.finishRefresh();
                        }else{
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        DebugUtil.toast("网络异常~");
                        list.add(new AnyItem(1, null));
                        adapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * The page is advanced before the request; getData undoes this if the request fails.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    /**
     * Loads job types for the wheel dialog. "全部" is placed first only on success, so index 0
     * always means all types in onTypeSelected.
     */
    @Override
    public void initData() {
        //获取类别
        HttpUtil.getInstance().getCustomjobType(LoginUtil.getUserInfo().enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CustomJobTypeBean>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onSuccess(CustomJobTypeBean bean) {
                        if(bean.code ==1 && bean.object!=null && bean.object.size()>0){
                            types.add("全部");
                            for(int i=0;i<bean.object.size();i++){
                                types.add(bean.object.get(i).getZtype());
                            }
                        }else{
                            DebugUtil.toast(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常～");
                    }
                });
    }

    /**
     * Index 0 is "全部" and clears the type filter; any other index sends the shown type name as
     * ztype.
     */
    private void onTypeSelected(int selectIndex, String content) {
        typesPos = selectIndex;
        type_tv.setText(content);
        if(typesPos==0){
            ztype="";
        }else{
            ztype=content;
        }
    }

    /**
     * The picker shows only year, month and day, opens on today and allows 1 Jan 1980 to 31 Dec
     * 2099, since Calendar months count from 0 (00 is January, 11 is December). Tapping outside
     * does not close it.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1980, 00, 01);
        endDate.set(2099, 11, 31);
        com.bigkoo.pickerview.builder.TimePickerBuilder pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> onTimeSelected(date, v));
        //只显示年月日
        pvTime.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(0xFF000000)
                .setSubmitColor(ContextCompat.getColor(this, R.color.cl_main_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.cl_main_blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);
        timePickerView = pvTime.build();
    }

    /**
     * Only the shown text changes; startTime and endTime are rebuilt from these texts when the
     * query button is pressed.
     */
    private void onTimeSelected(Date date, View v) {
        if(timeRequest==0){
            start_time_tv.setText(TimeFormat.getTimeYMD(date));
        }else{
            end_time_tv.setText(TimeFormat.getTimeYMD(date));
        }
    }

    // 选择人员返回到界面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match and data must be present; the person's userId is stored as a
        // string for the next getData.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            SearchUserBarbarismRecord.ListBean userBean = data.getParcelableExtra("bean");
            user_tv.setText(userBean.userName);
            userId=userBean.userId+"";
        }
    }

}
