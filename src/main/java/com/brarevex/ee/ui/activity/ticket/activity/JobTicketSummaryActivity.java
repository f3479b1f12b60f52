/*
 * Shows a paged, pull-to-refresh list of work tickets of one kind and lets the user act on each
 * row: hand over, cancel, accept or refuse a guardian transfer, upgrade, recycle, add tools,
 * change operators, and open JSA, video, progress or detail pages. init reads the launch extras,
 * sets the title and starts the first refresh. getData asks JobTicketSummaryPresenter for one
 * page, and jobTicketSummarySuccess turns the reply into typed AnyItem rows that MyAdapter draws.
 * Row actions first store shared state (applyId, acceptUserId, mSignUrl), which
 * JobTicketTransferGuardianPresenter requests then read. Each successful action reloads from page
 * 1 through onSuccess.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketSummaryView;
import com.brarevex.ee.iview.JobTicketTransferGuardianView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.JobTicketTransferGuardianBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PeopleUserBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.modle.bean.ZyAndEnterpriseRecord;
import com.brarevex.ee.presenter.JobTicketSummaryPresenter;
import com.brarevex.ee.presenter.JobTicketTransferGuardianPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobShowDetailActivity;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobTicketSpeedActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.JobTicketRecycleDialog;
import com.brarevex.ee.ui.dialog.JobTicketUpgradeDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.qiniu.android.http.ResponseInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 作业票汇总
 */
public class JobTicketSummaryActivity extends BaseActivity implements View.OnClickListener, IJobTicketSummaryView, JobTicketTransferGuardianView {

    /**
     * Next page to request, 1-based. refreshData and onSuccess reset it to 1, and
     * jobTicketSummarySuccess adds one after each page arrives, so load-more asks for the
     * following page.
     */
    private int page = 1;
    /**
     * Used both as the request size and as the test for more data: a page with exactly 20 rows
     * keeps load-more on, and a shorter page ends the list.
     */
    private int pageSize = 20;
    /**
     * Ticket kind from the "types" extra. It picks the title, the row name, which buttons appear
     * and the content label. Values outside 1–7 fall to the 盲板抽堵 label.
     */
    private int mWorkType;
    /**
     * Rows shown by MyAdapter. Each AnyItem type is 0 for a ticket, 1 for the end-of-list footer
     * and 2 for the no-data placeholder.
     */
    private List<AnyItem> mList;
    /**
     * From the "isAll" extra. When it is 1 the title reads 汇总 and getData passes null instead of
     * "6" to the summary request.
     */
    private int isAll;

    @ViewInject(id = R.id.et_num)
    private EditText et_num;
    @ViewInject(id = R.id.iv_search_num, needClick = true)
    private ImageView iv_search_num;
    @ViewInject(id = R.id.et_content)
    private EditText et_content;
    @ViewInject(id = R.id.iv_search_content, needClick = true)
    private ImageView iv_search_content;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    /**
     * Reads mList directly, so every change to mList must be followed by a notify call on this
     * adapter.
     */
    private MyAdapter myAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Trimmed text of et_num, kept up to date by a TextWatcher. It is only sent when a search or
     * refresh runs.
     */
    private String mNum;
    /**
     * Trimmed text of et_content. The standard query sends it as content, and the isZdy query
     * sends it as zname.
     */
    private String mContent;
    /**
     * Signature sent as acceptSign by goTransfer. showSign seeds it from the stored "psd" value
     * and replaces it with the uploaded key when a new signature is drawn.
     */
    private String mSignUrl;
    private LoginRecord.object mUserInfo;
    /**
     * Sends the transfer, cancel, accept/refuse, upgrade and recycle requests, and reports back
     * through onSuccess or onError. It is created in bindMvp.
     */
    private JobTicketTransferGuardianPresenter presenter;
    /**
     * Loads the list pages and reports back through jobTicketSummarySuccess or
     * jobTicketSummaryError. It is created in init.
     */
    private JobTicketSummaryPresenter mJobTicketSummaryPresenter;
    /**
     * Ticket the pending action targets. Each row action writes it before its request is built, so
     * a request reads the ticket last clicked.
     */
    private int applyId;  // 申请id
    private int approveId;
    private String acceptUserName; //  接收人姓名
    /**
     * Receiver picked in the single-person chooser (request 100). submitTransfer reads it right
     * after onActivityResult sets it.
     */
    private int acceptUserId;  // 接收人id
    private JobTicketRecycleDialog recycleDialog;
    /**
     * Set to 1 once a recycle dialog has been opened. onSuccess then dismisses recycleDialog and
     * clears the chosen copy recipients.
     */
    private int recycleShow;
    /**
     * Sub-enterprises filled by getSubEnterprisesAll. It stays as it was unless the server returns
     * code 1 with a non-empty list.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
    /**
     * Copy recipients for a recycle request, capped at two in onActivityResult. It is also handed
     * to the multi-person chooser as the current selection.
     */
    private ArrayList<SubEnterpriseRecord.People> mPeopleList = new ArrayList<>();

    /**
     * From the "isZdy" extra. A value of 1 switches to the map-based query, the 自定义作业票 row layout,
     * the custom progress page and the custom detail page.
     */
    private int isZdy;
    private String ztype;
    /**
     * From the "processType" extra. It is sent in the isZdy query, and a value of 2 gives the 汇总
     * title instead of 未完成.
     */
    private int processType;
    /**
     * Pull-to-refresh handler. It restarts from page 1 and replaces the list when the reply
     * arrives.
     */
    @SuppressLint("CheckResult")
    private void onRefreshPulled(RefreshLayout layout) {
        refreshData();
    }

    private void getData() {
        // Two request shapes. The standard one sends the current user and enterprise ids, the
        // ticket kind, paging and both filters as strings. The isZdy one builds a map instead.
        if (isZdy != 1) {
            mJobTicketSummaryPresenter.getSummaryData("" + mUserInfo.id, "" + mUserInfo.enterpriseId, ""+mWorkType, isAll == 1 ? null : "6", ""+page, ""+pageSize, mNum, mContent);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
            map.put("processType", processType);
            map.put("ztype", ztype);
            map.put("page", page);
            map.put("pageSize", pageSize);
            // Empty filters are left out of the map rather than sent as empty strings.
            if(!TextUtils.isEmpty(mNum)){
                map.put("num",mNum);
            }
            if(!TextUtils.isEmpty(mContent)){
                map.put("zname",mContent);
            }
            DebugUtil.gsonString(map);
            mJobTicketSummaryPresenter.getWorkTicketInfoList(map);
        }

    }

    /**
     * Load-more handler. It reuses the current page, which the last success already advanced, so
     * no page arithmetic happens here.
     */
    @SuppressLint("CheckResult")
    private void onLoadMorePulled(RefreshLayout layout) {
        getData();
    }


    private void refreshData() {
        page = 1;
        getData();
    }

    /**
     * Builds the hand-over request from applyId (set by onTransferClick) and acceptUserId (set by
     * onActivityResult). The current login user is the sender and the login enterprise is enterId.
     */
    private void submitTransfer() {
        JobTicketTransferGuardianBean guardianBean = new JobTicketTransferGuardianBean();
        guardianBean.setApplyId(applyId);
        guardianBean.setEnterId(LoginUtil.getUserInfo().enterpriseId);
        guardianBean.setAcceptUserId(acceptUserId);
        guardianBean.setTransferUserId(LoginUtil.getUserInfo().id);
        DebugUtil.log("data=", new Gson().toJson(guardianBean));
        // The loading dialog shown here is closed in onSuccess or onError.
        loadingDialog.show();
        presenter.submitZyTransfer(guardianBean);
    }

    /**
     * Creates the transfer presenter. Every dialog or chooser action that ends in a presenter call
     * depends on it existing.
     */
    @Override
    protected void bindMvp() {
        presenter = new JobTicketTransferGuardianPresenter(this);
    }

    /**
     * Loads all sub-enterprises of the login enterprise with flag "1", using
     * RxUtils::toSimpleSingle. It copies id and name into the SubEnterpriseRecord shape stored in
     * companyList.
     */
    public void getSubEnterprisesAll() {
        HttpUtil.getInstance().getSubEnterprisesAll("" + LoginUtil.getUserInfo().enterpriseId, "1")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull SubEnterpriseAllRecord responseData) {
                // A null body, a code other than 1 and an empty list all leave companyList
                // unchanged. Errors are ignored as well.
                if (responseData == null) {
                    return;
                }
                if (responseData.code != 1) {
                    return;
                }
                if (responseData.object != null && responseData.object.size() > 0) {
                    ArrayList<SubEnterpriseRecord.ObjectBean> lists = new ArrayList<>();
                    for (SubEnterpriseAllRecord.ObjectBean objectBean : responseData.object) {
                        SubEnterpriseRecord.ObjectBean bean = new SubEnterpriseRecord.ObjectBean();
                        bean.subEnterId = objectBean.id;
                        bean.subEnterName = objectBean.name;
                        lists.add(bean);
                    }
                    companyList = lists;

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Called once to set things up. It creates the list presenter, registers for EventBus events
     * (undone in onDestroy), reads the launch extras and wires the list. Then it starts the first
     * load and fetches sub-enterprises.
     */
    @Override
    public void init() {
        mJobTicketSummaryPresenter = new JobTicketSummaryPresenter(this);
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this,-1,null);
        mWorkType = getIntent().getIntExtra("types", 0);
        isAll = getIntent().getIntExtra("isAll", 0);
        isZdy= getIntent().getIntExtra("isZdy", 0);
        ztype= getIntent().getStringExtra("ztype");
        processType = getIntent().getIntExtra("processType", 0);

        mUserInfo = LoginUtil.getUserInfo();
        if (isZdy != 1) {
            // Default label for mWorkType values that no case matches, such as 0 when the extra is
            // missing.
            String typeName = "盲板抽堵";
            switch (mWorkType) {
                case 1:
                    typeName = "动火作业";
                    break;
                case 2:
                    typeName = "受限空间";
                    break;
                case 3:
                    typeName = "高处作业";
                    break;
                case 4:
                    typeName = "吊装作业";
                    break;
                case 5:
                    typeName = "断路作业";
                    break;
                case 6:
                    typeName = "动土作业";
                    break;
                case 7:
                    typeName = "临时用电";
                    break;
            }
            // With isAll 1 and types 3 the title is 高处作业汇总. Otherwise it is 未完成高处作业.
            setTitleStr(isAll == 1 ? typeName + "汇总" : "未完成" + typeName);
        } else {
            if (processType == 2) {
                setTitleStr(ztype + "汇总");
            } else {
                setTitleStr("未完成" + ztype);
            }
        }

        // mList must exist before autoRefresh fires, because the adapter and the success callback
        // both read it.
        mList = new ArrayList<>();
        myAdapter = new MyAdapter(this);
        refreshLayout.setOnRefreshListener(this::onRefreshPulled);
        refreshLayout.setOnLoadMoreListener(this::onLoadMorePulled);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);


        //触发自动刷新
        refreshLayout.autoRefresh(200, 100, 1f, false);
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text. Results change when a search icon is tapped or the list is
                // refreshed.
                mNum = s.toString().trim();
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContent = s.toString().trim();
            }
        });

        getSubEnterprisesAll();

    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_summary;
    }

    @Override
    public void jobTicketSummaryStart() {

    }

    /**
     * Closes whichever indicator is running, chosen by page, and turns load-more off. page is not
     * advanced, so a pull-to-refresh is needed to page again.
     */
    @Override
    public void jobTicketSummaryError(String msg) {
        if (page == 1) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
        refreshLayout.setEnableLoadMore(false);
        DebugUtil.toast(msg);
    }

    /**
     * page still holds the page just requested. On 1 the old rows are cleared first, and page is
     * advanced only at the end.
     */
    @Override
    public void jobTicketSummarySuccess(ZyAndEnterpriseRecord.ObjectBean objectBean) {
        if (page == 1) {
            mList.clear();
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
        List<TZyApplyPageInfoRecord.ListBean> list = objectBean.list;
        // Load-more stays on only for a full page. With pageSize 20, a reply of 20 rows keeps it
        // on, and 7 rows turns it off.
        refreshLayout.setEnableLoadMore(list != null && list.size() == pageSize);
        // 条目类型：0 作业票 1 底部 2 无数据
        if (CollectionUtil.notEmpty(list)) {
            for (TZyApplyPageInfoRecord.ListBean listBean : list) {
                mList.add(new AnyItem(0, listBean));
            }
            // A short, non-empty page appends the footer row. A later page that comes back empty
            // adds neither footer nor placeholder while earlier rows remain.
            if (list.size() < pageSize) {
                mList.add(new AnyItem(1, new Object()));
            }
        }
        // Only when nothing at all is listed does the single no-data row appear, for example when
        // page 1 returns an empty list.
        if (CollectionUtil.isEmpty(mList)) {
            mList.add(new AnyItem(2, new Object()));
        }
        myAdapter.notifyDataSetChanged();
        page++;
    }

    /**
     * Holder for a ticket row (type 0). Its annotated views are filled from the inflated
     * item_job_ticket_summary layout by ViewInjectUtil.initNotInActivity.
     */
    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_transfer_hint)
        TextView tv_transfer_hint;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_task_transfer)
        TextView tv_task_transfer;
        @ViewInject(id = R.id.tv_operator_change)
        TextView tv_operator_change;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_state1)
        TextView tv_state1;
        @ViewInject(id = R.id.iv_video)
        ImageView iv_video;
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.iv_arrow)
        ImageView iv_arrow;
        @ViewInject(id = R.id.ll_task_transfer)
        LinearLayout ll_task_transfer;
        @ViewInject(id = R.id.tv_confirm)
        TextView tv_confirm;
        @ViewInject(id = R.id.tv_refuse)
        TextView tv_refuse;
        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;
        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;
        @ViewInject(id = R.id.tv_state2)
        TextView tv_state2;
        @ViewInject(id = R.id.ll_recycle)
        LinearLayout ll_recycle;
        @ViewInject(id = R.id.tv_job_upgrade)
        TextView tv_job_upgrade;
        @ViewInject(id = R.id.tv_jsa)
        TextView tv_jsa;
        @ViewInject(id = R.id.ll_upgrade)
        LinearLayout ll_upgrade;
        @ViewInject(id = R.id.ll_bottom)
        LinearLayout ll_bottom;
        @ViewInject(id = R.id.tv_job_ticket_recycle)
        TextView tv_job_ticket_recycle;
        @ViewInject(id = R.id.tv_add_tool)
        TextView tv_add_tool;
        @ViewInject(id = R.id.tv_time1)
        TextView tv_time1;
        @ViewInject(id = R.id.tv_time2)
        TextView tv_time2;
        @ViewInject(id = R.id.tv_time3)
        TextView tv_time3;


        VH1(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }

    }

    /**
     * Holder for the footer row (type 1). It has no injected fields.
     */
    static class VH2 extends RecyclerView.ViewHolder {
        VH2(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Holder for the no-data row (type 2), also used for any unknown view type.
     */
    static class VH3 extends RecyclerView.ViewHolder {
        VH3(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }


    /**
     * Shared success path for transfer, cancel, accept/refuse, upgrade and recycle. It closes
     * dialogs, shows the message and reloads from page 1 so rows show their new state.
     */
    @Override
    public void onSuccess(String msg) {
        if (recycleShow == 1) {
            recycleDialog.dismiss();
            mPeopleList = new ArrayList<>();
        }
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        page = 1;
        refreshLayout.autoRefresh(200, 100, 1f, false);
    }

    /**
     * Only closes the loading dialog and shows the message. The list and the stored ids are left
     * as they were.
     */
    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 101 comes from the single-person chooser opened by
        // getSubCompany. The picked person becomes the receiver and the transfer is sent at once.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                acceptUserName = "" + listBean.userName;
                acceptUserId = listBean.id;
                DebugUtil.log("data=", new Gson().toJson(listBean));
                submitTransfer();
            }
        } else if (requestCode == 110 && resultCode == 101) {
            if (data != null) {
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                mPeopleList.clear();
                // Only the first two picks are kept. Picking A, B and C shows the limit toast and
                // keeps A and B.
                if (people.size() > 2) {
                    DebugUtil.toast("抄送人最多选择2人");
                    for (int i = 0; i < 2; i++) {
                        mPeopleList.add(people.get(i));
                    }
                } else {
                    mPeopleList.addAll(people);
                }
                StringBuilder builder = new StringBuilder();
                for (SubEnterpriseRecord.People bean : mPeopleList) {
                    builder.append(bean.peopleName);
                    builder.append("，");
                }
                // Joins names with a full-width comma and drops the trailing one. A and B become
                // "A，B", and no people gives an empty string.
                if (builder.length() > 0) {
                    builder.delete(builder.length() - 1, builder.length());
                    recycleDialog.setResultStr(builder.toString());
                } else {
                    recycleDialog.setResultStr("");
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Both search icons do the same thing: reset to page 1 and query with the current number
        // and content text.
        switch (v.getId()) {
            case R.id.iv_search_content:
                refreshData();
                break;
            case R.id.iv_search_num:
                refreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Unregisters from EventBus, balancing the register call in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread. It empties the visible list at once, then reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket jobTicket) {
        if (jobTicket != null) {
            if (CollectionUtil.notEmpty(mList) && myAdapter != null) {
                mList.clear();
                myAdapter.notifyDataSetChanged();
            }
            refreshData();
        }
    }

    /**
     * Inner, non-static adapter: it reads mList, mWorkType and isZdy, and row actions write the
     * activity's shared fields.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context mContext;

        public MyAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The AnyItem type is the view type that onCreateViewHolder switches on.
            return mList.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@io.reactivex.annotations.NonNull RecyclerView.ViewHolder holder, int position) {
            // Footer and no-data holders need no binding.
            if (holder instanceof VH1) {
                VH1 holder1 = (VH1) holder;
                TZyApplyPageInfoRecord.ListBean bean = (TZyApplyPageInfoRecord.ListBean) mList.get(position).object;
                if (bean == null) {
                    return;
                }
                // transferState is normalised through StringUtil.empty before comparison. "2"
                // means no hand-over yet, "0" a pending outgoing hand-over, "3" an incoming one,
                // and other values hide all transfer controls.
                String driveTransfer = StringUtil.empty(bean.transferState);

                // Button visibility is set only in this branch. With isZdy 1 these views keep
                // whatever visibility they already have.
                if (isZdy != 1) {
                    // 转交监护 appears on tv_task_transfer. onTransferClick treats "2" as a new
                    // hand-over.
                    if (TextUtils.equals(driveTransfer, "2")) {
                        //未转交 可以转交监护
                        holder1.tv_task_transfer.setText("转交监护");
                        holder1.tv_task_transfer.setVisibility(View.VISIBLE);
                        holder1.tv_transfer_hint.setVisibility(View.GONE);

                        holder1.tv_state.setVisibility(View.GONE);
                        holder1.ll_task_transfer.setVisibility(View.GONE);
                    } else if (TextUtils.equals(driveTransfer, "0")) {
                        //转交状态 可以取消转交
                        holder1.tv_task_transfer.setText("取消转交");
                        holder1.tv_task_transfer.setVisibility(View.VISIBLE);
                        holder1.tv_transfer_hint.setText("监护转交给" + bean.receiveGuardianPerson + ",待处理");
                        holder1.tv_transfer_hint.setVisibility(View.VISIBLE);

                        holder1.tv_state.setText("转交中");
                        holder1.tv_state.setVisibility(View.VISIBLE);
                        holder1.ll_task_transfer.setVisibility(View.GONE);
                    } else if (TextUtils.equals(driveTransfer, "3")) {
                        //接收状态 有接收、拒绝的按钮
                        holder1.tv_task_transfer.setVisibility(View.GONE);
                        holder1.tv_transfer_hint.setText("收到" + bean.transferGuardianName + "的监护转交,待处理");
                        holder1.tv_transfer_hint.setVisibility(View.VISIBLE);

                        holder1.tv_state.setText("待接收");
                        holder1.tv_state.setVisibility(View.VISIBLE);
                        holder1.ll_task_transfer.setVisibility(View.VISIBLE);
                    } else {
                        holder1.tv_task_transfer.setVisibility(View.GONE);

                        holder1.tv_state.setVisibility(View.GONE);
                        holder1.ll_task_transfer.setVisibility(View.GONE);
                        holder1.tv_transfer_hint.setVisibility(View.GONE);
                    }

                    //升级按钮
                    holder1.ll_upgrade.setVisibility(View.VISIBLE);
                    // Upgrade is offered only for ticket kinds 1, 3 and 4. Its container is shown
                    // for every kind.
                    if (mWorkType == 1 || mWorkType == 3 || mWorkType == 4) {
                        holder1.tv_job_upgrade.setVisibility(View.VISIBLE);
                    } else {
                        holder1.tv_job_upgrade.setVisibility(View.GONE);
                    }

                    //JSA按钮
                    holder1.tv_jsa.setVisibility(bean.jsaFlag==1 ? View.VISIBLE : View.GONE);

                    //单独的回收按钮
                    if (bean.isCanRecycleApply==1||(bean.isAddTool==1&&mWorkType==2)) {
                        holder1.ll_recycle.setVisibility(View.VISIBLE);
                    } else {
                        holder1.ll_recycle.setVisibility(View.GONE);
                    }

                    //回收按钮
                    holder1.tv_job_ticket_recycle.setVisibility(bean.isCanRecycleApply==1
                            ? View.VISIBLE : View.GONE);

                    //增加工具
                    holder1.tv_add_tool.setVisibility(bean.isAddTool==1&&mWorkType==2 ? View.VISIBLE : View.GONE);
                }
                //增加工具
                holder1.tv_add_tool.setOnClickListener(view->openAddTool(bean,view));
                //回收按钮
                holder1.tv_job_ticket_recycle.setOnClickListener(v -> showRecycleDialog(bean, v));

                //升级按钮
                holder1.tv_job_upgrade.setOnClickListener(v -> showUpgradeDialog(bean, v));

                //交接班
                holder1.tv_operator_change.setOnClickListener(v -> openOperatorChange(bean, v));

                //jsa分析
                holder1.tv_jsa.setOnClickListener(v -> openJsaAnalysis(bean, v));

                //转交
                holder1.tv_task_transfer.setOnClickListener(v -> onTransferClick(bean, driveTransfer, v));

                // 接收
                holder1.tv_confirm.setOnClickListener(v -> acceptTransfer(bean, v));

                //拒绝
                holder1.tv_refuse.setOnClickListener(v -> refuseTransfer(bean, v));

                holder1.fl_root.setOnClickListener(v -> openApplyDetail(bean, v));

                // tv_num is marked selected so a marquee ellipsize, if the layout sets one, can
                // scroll long numbers.
                holder1.iv_arrow.setVisibility(View.VISIBLE);

                holder1.tv_num.setText("作业编号：" + bean.num);
                holder1.tv_num.setSelected(true);

                holder1.tv_start_time.setText("开始时间：" + StringUtil.empty(bean.startTime));
                holder1.tv_end_time.setText("结束时间：" + StringUtil.empty(bean.endTime));
                String contentPrefix = "作业内容：";
                holder1.tv_time1.setVisibility(View.VISIBLE);
                holder1.tv_time2.setVisibility(View.VISIBLE);
                holder1.tv_time3.setVisibility(View.VISIBLE);
                // Missing actual start and end times leave the label with no value, not "null".
                String time1 = TextUtils.isEmpty(bean.startTimeFact) ? "" : bean.startTimeFact;
                holder1.tv_time1.setText("实际开始：" + time1);
                String time2 = TextUtils.isEmpty(bean.endTimeFact) ? "" : bean.endTimeFact;
                holder1.tv_time2.setText("实际结束：" + time2);
                if (!TextUtils.isEmpty(bean.estimateEndTime)) {
                    // The suffix shows 超时 when timeState is "1" and 未超时 otherwise.
                    SpannableString spannableString = new SpannableString("预计结束：" + bean.estimateEndTime + (TextUtils.equals("1", bean.timeState) ? " (超时)" : " (未超时)"));
                    if (TextUtils.equals("1", bean.timeState)) {
                        // The prefix 预计结束： is 5 characters, so the colour span starts right after
                        // the estimated time and covers only the suffix. With a 16-character time
                        // it runs from index 21 to the end.
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_red)), bean.estimateEndTime.length() + 5,
                                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), bean.estimateEndTime.length() + 5,
                                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder1.tv_time3.setText(spannableString);
                } else {
                    holder1.tv_time3.setText("预计结束：");
                }


                //流程为0时  作业审批流程时  相当于草稿状态  不显示右边的速览图标
                holder1.ll_bottom.setVisibility(View.VISIBLE);
                // A process of 0 hides the progress shortcut. Other values show it and pick the
                // standard or custom progress page.
                if (bean.process == 0) {
                    holder1.tv_state2.setVisibility(View.GONE);
                } else {
                    holder1.tv_state2.setVisibility(View.VISIBLE);

                    if (isZdy != 1) {
                        holder1.tv_state2.setOnClickListener(v -> openSpeedPage(bean, v));
                    } else {
                        holder1.tv_state2.setOnClickListener(v -> openCustomSpeed(bean, v));
                    }
                }

                if (isZdy != 1) {
                    // Row name follows mWorkType with the same labels as the title. Any unmatched
                    // kind shows 盲板抽堵.
                    switch (mWorkType) {
                        case 1:
                            holder1.tv_name.setText("动火作业");
                            break;
                        case 2:
                            holder1.tv_name.setText("受限空间");
                            break;
                        case 3:
                            holder1.tv_name.setText("高处作业");
                            break;
                        case 4:
                            holder1.tv_name.setText("吊装作业");
                            break;
                        case 5:
                            holder1.tv_name.setText("断路作业");
                            break;
                        case 6:
                            holder1.tv_name.setText("动土作业");
                            break;
                        case 7:
                            holder1.tv_name.setText("临时用电");
                            break;
                        default:
                            holder1.tv_name.setText("盲板抽堵");
                            break;
                    }
                    // Status label and colour for standard tickets. 8 is green, 9 and the negative
                    // states are gray, the rest listed are blue, and any other value shows 未知状态 in
                    // red.
                    switch (bean.process) {
                        case 0:
                            holder1.tv_state1.setText("待提交");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 2:
                            holder1.tv_state1.setText("待初审");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 3:
                            holder1.tv_state1.setText("待审批");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 4:
                            holder1.tv_state1.setText("待现场教育");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 6:
                            holder1.tv_state1.setText("待结束");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 7:
                            holder1.tv_state1.setText("待验收");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 8:
                            holder1.tv_state1.setText("已验收");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_green);
                            break;
                        case 9:
                            holder1.tv_state1.setText("已取消");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                            break;
                        case 10:
                            holder1.tv_state1.setText("待验票");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 11:
                            holder1.tv_state1.setText("待交底");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 12:
                            holder1.tv_state1.setText("待审核");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 13:
                            holder1.tv_state1.setText("待检查");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 14:
                            holder1.tv_state1.setText("待分析");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 15:
                            holder1.tv_state1.setText("待监护");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case -1:
                            holder1.tv_state1.setText("中断中");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                            break;
                        case -2:
                            holder1.tv_state1.setText("回收中");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                            break;
                        case -3:
                            holder1.tv_state1.setText("升级中");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                            break;
                        default:
                            holder1.tv_state1.setText("未知状态");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_red);
                            break;
                    }

                    // The video icon is hidden for processes 8 and 9. Otherwise it appears only
                    // when the ticket has a deviceId.
                    if (bean.process == 8 || bean.process == 9) {
                        holder1.iv_video.setVisibility(View.GONE);
                    } else {
                        holder1.iv_video.setVisibility(!TextUtils.isEmpty(bean.deviceId) ? View.VISIBLE : View.GONE);
                        holder1.iv_video.setOnClickListener(v -> openVideo(bean, v));
                    }

                    // 断路原因
                    // 吊物内容
                    // 作业内容
                    if (mWorkType == 5) {
                        contentPrefix = "断路原因：";
                    } else if (mWorkType == 4) {
                        contentPrefix = "吊物内容：";
                    }
                } else {  // 自定义作业票
                    holder1.tv_name.setText("自定义作业票");
                    // Custom-ticket status. In case 4 the label depends on isAccept: 0 gives 已结束
                    // and any other value gives 待验收.
                    switch (bean.process) {
                        case 1:
                            holder1.tv_state1.setText("待确认");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 2:
                            holder1.tv_state1.setText("待审批");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 3:
                            holder1.tv_state1.setText("作业中");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 4:
                            if (bean.isAccept == 0) {
                                holder1.tv_state1.setText("已结束");
                                holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            } else {
                                holder1.tv_state1.setText("待验收");
                                holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            }
                            break;
                        case 5:
                            holder1.tv_state1.setText("已验收");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                        case 6:
                            holder1.tv_state1.setText("取消");
                            holder1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                            break;
                    }

                }
                // Appends bean.content to the prefix chosen above.
                holder1.tv_content.setText(contentPrefix + bean.content);
            }
        }

        /**
         * 审批速览 进度条
         * @param bean
         * @param v
         */
        private void openSpeedPage(TZyApplyPageInfoRecord.ListBean bean, View v) {
            // Standard progress page, keyed by ticket id and mWorkType.
            JobTicketSpeedActivity.start(mContext, bean.id, mWorkType);
        }

        /**
         * 自定义作业票的速览
         * @param bean
         * @param v
         */
        private void openCustomSpeed(TZyApplyPageInfoRecord.ListBean bean, View v) {
            // Custom progress page, keyed by ticket id only.
            CustomJobTicketSpeedActivity.start(mContext, bean.id);
        }


        /**
         * 增加工具
         * @param bean
         * @param v
         */
        private void openAddTool(TZyApplyPageInfoRecord.ListBean bean, View v) {
            // Opens the add-tool page with the ticket id and the shared transition animation. Only
            // kind-2 rows with isAddTool 1 show the button.
            Intent intent = new Intent(mContext, AddJobTicketToolActivity.class);
            intent.putExtra("id", bean.id);
            startActivity(intent);
            IntentUtil.startAnim(JobTicketSummaryActivity.this);
        }

        /**
         * 回收弹窗
         * @param bean
         * @param v
         */
        private void showRecycleDialog(TZyApplyPageInfoRecord.ListBean bean, View v) {
            // A new dialog replaces recycleDialog each time, so onActivityResult and onSuccess act
            // on the latest one.
            recycleShow = 1;
            recycleDialog = new JobTicketRecycleDialog(mContext, new JobTicketRecycleDialog.OnClickOkListener() {
                @Override
                public void onClickPeople() {
                    // Passes the current recipients so the chooser opens with them selected. The
                    // reply comes back as request 110.
                    Intent intent = new Intent(mContext, PeopleChooseMultiActivity.class);
                    intent.putParcelableArrayListExtra("people", mPeopleList);
                    startActivityForResult(intent, 110);
                }

                @Override
                public void onCommitClick(String remark) {
                    // applyId is set only at commit, so the ticket recorded when the dialog opened
                    // is the one recycled.
                    applyId = bean.id;
                    // Recipients are sent as a JSON array of id and name objects built from
                    // mPeopleList.
                    List<PeopleUserBean> mData = new ArrayList<>();
                    for (int i = 0; i < mPeopleList.size(); i++) {
                        PeopleUserBean bean = new PeopleUserBean();
                        bean.id = mPeopleList.get(i).peopleId;
                        bean.name = mPeopleList.get(i).peopleName;
                        mData.add(bean);
                    }
                    String param3 = GsonUtil.getGson().toJson(mData);
                    jobTicketRecycle(remark, param3);
                }

                @Override
                public void onCancel() {
                    // Cancelling drops the picked recipients so the next recycle dialog starts
                    // empty.
                    mPeopleList = new ArrayList<>();
                }

            });
            recycleDialog.show();
        }


        /**
         * Standard tickets open the check or approve page, and isZdy tickets open the custom
         * detail page.
         */
        private void openApplyDetail(TZyApplyPageInfoRecord.ListBean bean, View view) {
            if (isZdy != 1) {
                goActivity(bean);
            } else {
                startZdyActivity(bean);
            }
        }

        /**
         * Refusal is passed on as state -1. It reaches the server as transferState after
         * confirmation and signing.
         */
        private void refuseTransfer(TZyApplyPageInfoRecord.ListBean bean, View view) {
            applyId = bean.id;
            int fabricState = -1; // 拒绝
            dealTransfer(fabricState);
        }

        /**
         * Acceptance is passed on as state 1, through the same confirm and sign path as refusal.
         */
        private void acceptTransfer(TZyApplyPageInfoRecord.ListBean bean, View view) {
            applyId = bean.id;
            int fabricState = 1; // 接收
            dealTransfer(fabricState);
        }

        /**
         * approveId is stored as well. "2" starts a new hand-over by opening the person chooser,
         * "0" asks to cancel, and other states do nothing.
         */
        private void onTransferClick(TZyApplyPageInfoRecord.ListBean bean, String driveTransfer, View v) {
            applyId = bean.id;
            approveId = bean.approveId;
            if (TextUtils.equals(driveTransfer, "2")) {
                getSubCompany();
            } else if (TextUtils.equals(driveTransfer, "0")) {
                cancelTransfer();
            }
        }

        /**
         * JSA分析
         *
         * @param bean
         * @param v
         */
        private void openJsaAnalysis(TZyApplyPageInfoRecord.ListBean bean, View v) {
            // Opens the JSA page with the ticket id and number. The button appears only when
            // jsaFlag is 1.
            Intent intent = new Intent(mContext, JsaAnalysisActivity.class);
            intent.putExtra("id", bean.id);
            intent.putExtra("num", bean.num);
            startActivity(intent);
            IntentUtil.startAnim(JobTicketSummaryActivity.this);
        }

        /**
         * 变更作业人员
         *
         * @param bean
         * @param v
         */
        private void openOperatorChange(TZyApplyPageInfoRecord.ListBean bean, View v) {
            // Opens the operator-change page for this ticket and kind as request 1001.
            Intent intent = new Intent(mContext, JobTicketModifyOperatorActivity.class);
            intent.putExtra("id", bean.id);
            intent.putExtra("mWorkType", mWorkType);
            startActivityForResult(intent, 1001);
            IntentUtil.startAnim(JobTicketSummaryActivity.this);
        }

        /**
         * 查看作业视频
         *
         * @param bean
         * @param v
         */
        private void openVideo(TZyApplyPageInfoRecord.ListBean bean, View v) {
            // Builds a player page address from vname, deviceId and channelId, then opens it in
            // WebActivity under the "weburl" extra.
            String url = "https://www.platform.example/wx/dist/index.html#/player"
                    + "?vname=" + bean.vname + "&deviceId=" + bean.deviceId
                    + "&channelId=" + bean.channelId;
            IntentUtil.startActivityWithString(JobTicketSummaryActivity.this, WebActivity.class, "weburl", url);
        }

        /**
         * 当升级时弹窗
         *
         * @param bean
         */
        private void showUpgradeDialog(TZyApplyPageInfoRecord.ListBean bean, View view) {
            // The dialog gets the kind and the ticket's current grade. On commit it supplies the
            // new level, reason and signature address.
            JobTicketUpgradeDialog upgradeDialog = new JobTicketUpgradeDialog(mContext, mWorkType,bean.grade,new JobTicketUpgradeDialog.OnDialogClickListener() {
                @Override
                public void onCommitClick(int level, String desc,String url) {
                    DebugUtil.log("level=" + level + ",desc=" + desc);
                    // applyId is set when the upgrade is committed, just before the request is
                    // built.
                    applyId = bean.id;
                    goUpgrade(level, desc,url);
                }
            });

            upgradeDialog.show();
        }

        /**
         * Opens the custom detail page with the ticket id, its zname as the title, query type
         * "APPLY" and inType 1.
         */
        private void startZdyActivity(TZyApplyPageInfoRecord.ListBean listBean) {
            Intent intent = new Intent(JobTicketSummaryActivity.this, CustomJobShowDetailActivity.class);
            intent.putExtra("applyId", listBean.id);
            intent.putExtra("title", listBean.zname);
            intent.putExtra("qryType", "APPLY");
            intent.putExtra("inType", 1);
            mContext.startActivity(intent);
        }

        /**
         * Builds the same entry bean as goActivity but with activity type 4.
         */
        private void startDetailActivity(TZyApplyPageInfoRecord.ListBean listBean) {
            int process = listBean.process;
            JobTicketEntryCheckBean mData = new JobTicketEntryCheckBean();
            mData.setWorkId(listBean.id);
            mData.setProcess(process);
            mData.setActivityType(4);
            mData.setJobTicketType(mWorkType);
            JobTicketCheckApproveActivity.start(mContext, mData);
        }

        /**
         * The switch has only a default branch, so every process value opens the check or approve
         * page with activity type 1.
         */
        private void goActivity(TZyApplyPageInfoRecord.ListBean listBean) {
            int process = listBean.process;
            switch (process) {
                default:
                    JobTicketEntryCheckBean mData = new JobTicketEntryCheckBean();
                    mData.setWorkId(listBean.id);
                    mData.setProcess(process);
                    mData.setActivityType(1);
                    mData.setJobTicketType(mWorkType);
                    JobTicketCheckApproveActivity.start(mContext, mData);
                    break;
            }
        }

        private void cancelTransfer() {
            // The cancel request is sent only if the user confirms. It uses the applyId set by
            // onTransferClick.
            CommonDialog dialog = new CommonDialog(mContext, "提示", "是否取消转交？", "确认", "取消", () -> doCancelTransfer());
            dialog.show();
        }

        /**
         * 拒绝或者接收作业票
         *
         * @param type 1 接收 -1 拒绝
         */
        private void dealTransfer(int type) {
            // The prompt depends on type: 1 asks to confirm receipt, and any other value asks to
            // confirm refusal.
            String msg = "是否确认接收？";
            if (type != 1) {
                msg = "是否拒绝接收？";
            }
            // Confirming goes to the signature sheet before any request is sent.
            CommonDialog dialog = new CommonDialog(mContext, "提示", msg, "确认", "取消", () -> confirmTransfer(type));
            dialog.show();
        }

        private void doCancelTransfer() {
            Map<String, Object> map = new HashMap<>();
            map.put("applyId", applyId);
            loadingDialog.show();
            presenter.cancelTransfer(map);
        }

        /**
         * Both accept and refuse need a signature, so this only opens the sign sheet with the
         * chosen state.
         */
        private void confirmTransfer(int type) {
            showSign(type);
        }

        /**
         * Single-person chooser with type 2. Its result, request 100, carries the receiver used by
         * submitTransfer.
         */
        private void getSubCompany() {
            Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 100);
            IntentUtil.startAnim(JobTicketSummaryActivity.this);
        }

        /**
         * state is 1 or -1 from dealTransfer, and the signature comes from mSignUrl as set by
         * showSign.
         */
        private void goTransfer(int state) {
            Map<String, Object> map = new HashMap<>();
            map.put("applyId", applyId);
            map.put("transferState", state);
            map.put("acceptSign", mSignUrl);
            DebugUtil.gsonString(map);
            loadingDialog.show();
            presenter.dealTransfer(map);
        }

        /**
         * Sends the new grade, reason and signature for applyId, with the login enterprise and
         * user as the upgrader.
         */
        private void goUpgrade(int level, String desc,String signUrl) {
            Map<String, Object> map = new HashMap<>();
            map.put("applyId", applyId);
            map.put("grade", level);
            map.put("upReason", desc);
            map.put("sign", signUrl);
            map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
            map.put("upUserId", LoginUtil.getUserInfo().id);
            map.put("upUserName", LoginUtil.getUserInfo().userName);
            DebugUtil.gsonString(map);
            loadingDialog.show();
            presenter.goUpgrade(map);
        }

        /**
         * Sends the recycle reason and the JSON recipient list for applyId, with the login user
         * recorded as the actor.
         */
        private void jobTicketRecycle(String cancelReason, String peopleJson) {
            Map<String, Object> map = new HashMap<>();
            map.put("applyId", applyId);
            map.put("cancelReason", cancelReason);
            map.put("recycleCopyUser", peopleJson);
            map.put("loginUserId", LoginUtil.getUserInfo().id);
            map.put("loginUserName", LoginUtil.getUserInfo().userName);
            DebugUtil.gsonString(map);
            loadingDialog.show();
            presenter.recycle(map);
        }

        @io.reactivex.annotations.NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@io.reactivex.annotations.NonNull ViewGroup parent, int viewType) {
            // View types match the AnyItem types set in jobTicketSummarySuccess. Any other type
            // falls back to the no-data layout.
            switch (viewType) {
                case 0:
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_ticket_summary, parent, false));
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));
                case 2:
                    return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
            }
            return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
        }

        private void showSign(int type) {
            // Starts from the stored "psd" value so the sheet can offer an existing signature,
            // which is sent unchanged if the user accepts it.
            mSignUrl = SPUtil.getString("psd");
            YsBottomDialogTwo dialogTwo = new YsBottomDialogTwo(mContext, "确认签名", mSignUrl, true,
                    new YsBottomDialogTwo.SignOrRefuseListener() {
                @Override
                public void signOk(File file, String filePath) {
                    DebugUtil.log("file size=", "" + file.length());
                    // A non-empty filePath sends the request with the current mSignUrl. Otherwise
                    // the drawn file is uploaded first and its key replaces mSignUrl.
                    if (!TextUtils.isEmpty(filePath)) {
                        goTransfer(type);
                    } else {
                        loadingDialog.show();
                        QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, (String s, ResponseInfo responseInfo, JSONObject jsonObject) -> {
                            loadingDialog.dismiss();
                            // The transfer is sent only when a key is returned and the response is
                            // OK. Any other outcome shows a network toast and closes this screen.
                            if (!TextUtils.isEmpty(s) && null != responseInfo) {
                                if (responseInfo.isOK()) {
                                    mSignUrl = s;
                                    goTransfer(type);
                                }
                                else{
                                    DebugUtil.toast("网络异常~");
                                    finish();
                                }
                            }else {
                                DebugUtil.toast("网络异常~");
                                finish();
                            }
                        }, null);
                    }
                }

                @Override
                public void refuse() {

                }
            });
            dialogTwo.show();
        }
    }

}
