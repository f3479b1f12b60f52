/*
 * Shows the logged-in user's pending tasks (inspection, hazard rectification, retraining exam and
 * work approval) in one list, cached as JSON under the user's phone number. init seeds the list
 * from that cache, and a successful presenter fetch replaces both the list and the cache. The four
 * category tabs then filter the cached list by task type. Every cache change posts a "task_list"
 * event that this activity also receives, so it re-reads the cache and re-applies the current
 * filter through a Handler message. Tapping a task opens a screen chosen by its type; expired
 * inspection or exam tasks are removed from the cache instead.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WaitingDoTaskView;
import com.brarevex.ee.jpush.WaitingDoTaskBean;
import com.brarevex.ee.modle.bean.ExamPaperBean;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.presenter.WaitingDoTaskPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobShowDetailActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify1FireActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify2SpaceActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify3HighActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify4HoistingActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify5BreakActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify6EarthActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify7TemporaryActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify8BlindActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketCheckApproveActivity;
import com.brarevex.ee.ui.adapter.WaitingDoTaskAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MsgUtils;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.RiskTaskListUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//个人待办任务
public class WaitingDoTaskActivity extends BaseActivity implements View.OnClickListener, WaitingDoTaskView, IEventBus{

    /**
     * Shown in place of the RecyclerView whenever the list being displayed, full or filtered, is
     * null or empty.
     */
    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;

    /**
     * The four tabs set needClick, so their clicks arrive in onClick, where each one toggles its
     * own filter.
     */
    @ViewInject(id = R.id.ll_xjrw, needClick = true)
    LinearLayout ll_xjrw;//巡检任务

    @ViewInject(id = R.id.ll_yhzg, needClick = true)
    LinearLayout ll_yhzg;//隐患整改

    @ViewInject(id = R.id.ll_zsks, needClick = true)
    LinearLayout ll_zsks;//再生考试任务

    @ViewInject(id = R.id.ll_zysp, needClick = true)
    LinearLayout ll_zysp;//作业审批

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Always holds either list_total (no filter) or list_type (one tab selected), set through
     * setNewData.
     */
    private WaitingDoTaskAdapter waitingDoTaskAdapter;

    private Context mContext;

    private WaitingDoTaskPresenter mPresenter;

    private LoadingDialog loadingDialog;
    /**
     * Rebuilt from list_total on every filtered refresh, so edits to it never reach the cache.
     */
    private List<WaitingDoTaskBean> list_type = new ArrayList<>();// 根据点击巡检任务 隐患整改、在生考试待做的list
    /**
     * Mirrors the JSON cached under the user's phone number; saveData edits it in place and writes
     * it back.
     */
    private List<WaitingDoTaskBean> list_total = new ArrayList<>(); // 刷新之后的所有List

    /**
     * At most one flag is true at a time because each onClick branch clears the other three; all
     * false means the full list is shown.
     */
    private boolean xjrw_select,yhzg_select,zsks_select,zysp_select;
    /**
     * Shared filter key: a tab click sets it to that tab's task type, but an item tap overwrites
     * it with the tapped task's type, and the Handler refresh filters by whichever was set last.
     */
    private String type;

    /**
     * The presenter gets this activity as its view, so fetch results come back through
     * getDataSuccess or getDataError.
     */
    @Override
    protected void bindMvp() {
        super.bindMvp();
        mPresenter = new WaitingDoTaskPresenter(this);
    }

    /**
     * Only closes the loading dialog; the list keeps whatever it showed before the failed refresh.
     */
    @Override
    public void getDataError(String errorMsg) {
        loadingDialog.dismiss();
    }

    /**
     * A fresh fetch shows the full list, clears every tab selection and overwrites the cache, so
     * any filter is dropped after a refresh.
     */
    @Override
    public void getDataSuccess(List<WaitingDoTaskBean> list) {
        loadingDialog.dismiss();
        list_total = new ArrayList<>();
        list_total = list;
        waitingDoTaskAdapter.setNewData(list);
        waitingDoTaskAdapter.notifyDataSetChanged();
        recycler_view.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        xjrw_select = false;
        yhzg_select = false;
        zsks_select = false;
        zysp_select = false;
        cleanView();
        // The phone number is the cache key; init and onEvent read from the same key.
        String phone = LoginUtil.getUserInfo().phone;
        String json = new Gson().toJson(list_total);
        SPUtil.put(phone,json);
        // This activity is itself subscribed, so onEvent reloads list_total from the cache just
        // written. Because all flags are now false, the Handler refresh shows the full list.
        EventBus.getDefault().post(new MyEvent("task_list"));
    }

    /**
     * Resets all four tabs to grey; onClick then colours only the newly selected tab blue.
     */
    private void cleanView(){
        ll_xjrw.setBackgroundResource(R.color.cl_B7B7B7);
        ll_yhzg.setBackgroundResource(R.color.cl_B7B7B7);
        ll_zsks.setBackgroundResource(R.color.cl_B7B7B7);
        ll_zysp.setBackgroundResource(R.color.cl_B7B7B7);
    }

    /**
     * position and v from the title-bar button are ignored. The dialog shown here is closed by
     * getDataSuccess or getDataError.
     */
    private void refreshTasks(int position,View v) {
        loadingDialog.show();
        mPresenter.getTaskData(LoginUtil.getUserInfo().enterpriseId,LoginUtil.getUserInfo().id);
    }

    /**
     * Fetches the exam paper for a retraining task, then opens UnderExaminationActivity with eight
     * string pairs: the paper's name, count, time limit, id and pass score, a fixed type "1", and
     * the task's type and id.
     */
    private void getExamPaperById(int id, String type) {
        HttpUtil.getInstance().qryExamPaperById(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ExamPaperBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ExamPaperBean data) {
                        //code 为 1 表示成功
                        if (data == null || data.code != 1) {
                            DebugUtil.toast(data.message);
                            return;
                        }

                        if (data.getObject() != null) {
                            ExamPaperBean.ObjectBean bean = data.object;
                            // Two ids go out: "id" is the paper's id from the response, while
                            // "task_id" is the task's bid passed into this method.
                            IntentUtil.startActivityWithEightString(WaitingDoTaskActivity.this, UnderExaminationActivity.class,
                                    "name", bean.exampaperName, "type", "1", "count", bean.titleCount + "", "limit", bean.answertimeRange + "", "id",
                                    bean.id+"","passScore",bean.passScore+"","task_type",type,"task_id",
                                    id+"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only show a toast; no screen is opened.
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * Shows the full cached list, or the no-data view when it is null or empty.
     */
    private void notifyData(){
        if (list_total != null && list_total.size() > 0){
            waitingDoTaskAdapter.setNewData(list_total);
            waitingDoTaskAdapter.notifyDataSetChanged();
            recycler_view.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }else {
            recycler_view.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same as notifyData but for the filtered list built by refreshList.
     */
    private void notifySelectData(){
        if (list_type != null && list_type.size() > 0){
            waitingDoTaskAdapter.setNewData(list_type);
            waitingDoTaskAdapter.notifyDataSetChanged();
            recycler_view.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }else {
            recycler_view.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }
    /**
     * With no tab selected, the full list is shown. Otherwise the list keeps beans whose type
     * contains the key as a substring. For example, key "zy_sp" keeps "zy_sp" tasks and also
     * "czy_sp" tasks, because "czy_sp".contains("zy_sp") is true.
     */
    private void refreshList(String type){
        if (!xjrw_select && !yhzg_select && !zsks_select && !zysp_select){
            notifyData();
        }else {
            list_type = new ArrayList<>();
            if (list_total != null && list_total.size() > 0){
                for (int i = 0; i < list_total.size(); i++){
                    WaitingDoTaskBean bean = list_total.get(i);
                    if (bean != null){
                        if (bean.type.contains(type)){
                            list_type.add(list_total.get(i));
                        }
                    }
                }
            }else {
                // An empty or null cache makes list_type the same reference, so notifySelectData
                // shows the no-data view.
                list_type = list_total;
            }
            notifySelectData();
        }
    }

    @Override
    public void init() {
        setTitleStr("个人待办任务");
        // Registration is undone in onDestroy; it is what delivers both onEvent and onEventFresh.
        EventBus.getDefault().register(this);
        mContext = this;
        loadingDialog = new LoadingDialog(mContext, -1,null);
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE,
                Arrays.asList(R.mipmap.task_refresh),
                (position,v)-> refreshTasks(position,v));
        //本地 获取所有的数据个列表
        String userInfo = SPUtil.getString(LoginUtil.getUserInfo().phone);
        // Gson returns null for a null or empty cached string (saveData writes "" when the list
        // empties), and the size check below turns that into the no-data view.
        list_total = new Gson().fromJson(userInfo, new TypeToken<List<WaitingDoTaskBean>>() {
        }.getType());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        waitingDoTaskAdapter = new WaitingDoTaskAdapter();
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(waitingDoTaskAdapter);
        if (list_total != null && list_total.size() > 0){
            waitingDoTaskAdapter.setNewData(list_total);
            waitingDoTaskAdapter.notifyDataSetChanged();
            recycler_view.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }else {
            recycler_view.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
        // The tapped task's type picks the next screen. For "zy_sp" tasks, params must hold an
        // integer ticket type, because it goes through Integer.parseInt.
        waitingDoTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Overwrites the shared filter key, which changes what a later Handler refresh
                // filters by.
                type = waitingDoTaskAdapter.getData().get(position).type; //任务类型
                int id = waitingDoTaskAdapter.getData().get(position).bid;
                String params = waitingDoTaskAdapter.getData().get(position).params;
                int process = waitingDoTaskAdapter.getData().get(position).process;
                String endTime = waitingDoTaskAdapter.getData().get(position).endTime;
                int tasksCanPoint = waitingDoTaskAdapter.getData().get(position).tasksCanPoint;

                //结束时间无法解析时按已过期处理
                boolean isOutTime = true;
                try {
                    // If endTime is null or not in yyyy-MM-dd HH:mm:ss form, the exception is
                    // caught and isOutTime stays true, so the task is treated as expired.
                    Date date = new Date();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date endDate = simpleDateFormat.parse(endTime);
                    isOutTime = date.after(endDate) ? true : false;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Inspection tasks: an expired task is only reported and removed; a live one
                // either loads its risk list or opens the QR scanner.
                if (type.equals("xj_tk")){
                    if (!isOutTime){
                        // tasksCanPoint 1 goes straight to the risk list with params and the bid.
                        // Any other value requires a scan first.
                        if (tasksCanPoint == 1){
                            RiskTaskListUtil.getInstance().getRiskList(WaitingDoTaskActivity.this,"" + params,"" + id,type);
                        }else {
                            // Opens the scanner directly when camera permission is already held;
                            // otherwise the runtime request in requestPermission decides.
                            if (PermissionUtils.checkCameraPermission(WaitingDoTaskActivity.this)) {
                                IntentUtil.startActivityWithString(WaitingDoTaskActivity.this, CaptureActivity.class, "scan_type","0");
                            } else {
                                requestPermission();
                            }
                        }
                    }else {
                        DebugUtil.toast("时间已过期");
                        // Removes the expired task from the cache and re-broadcasts it, so the
                        // list redraws without it.
                        saveData(type,id);
                    }
                }else if(type.equals("hd_zg")){
                    //隐患整改
                    Intent intent = new Intent(WaitingDoTaskActivity.this, ZgStartOrTransActivity.class);
                    intent.putExtra("id", "" + id);
                    intent.putExtra("disUserId", "" + params);
                    intent.putExtra("task_type", type);
                    startActivity(intent);
                }else if(type.equals("ks_zs")){
                    //再生考试
                    if (!isOutTime){
                        // A live exam task first loads its paper; the exam screen opens only after
                        // that request succeeds.
                        getExamPaperById(id,type);
                    }else {
                        DebugUtil.toast("时间已过期");
                        saveData(type,id);
                    }
                }else if(type.equals("zy_sp")){
                    //作业审批 作业票
                    startJobTicketActivity(id, type, process, Integer.parseInt(params));
                } else if(type.equals("czy_sp")){
                    //作业审批 个性化票种
                    startCustomJobTicketActivity(id, params);
                }

            }
        });
    }

    //按任务类型筛选列表
    @Override
    public void onClick(View v) {
        // Clicking a tab that is already selected deselects it. For example, two clicks on the
        // inspection tab go from the "xj_tk" filter back to the full list.
        switch (v.getId()) {
            case R.id.ll_xjrw:
                cleanView();
                yhzg_select = false;
                zsks_select = false;
                zysp_select = false;
                if (!xjrw_select){
                    xjrw_select = true;
                    ll_xjrw.setBackgroundResource(R.color.cl_02A2FD);
                }else {
                    xjrw_select = false;
                    ll_xjrw.setBackgroundResource(R.color.cl_B7B7B7);
                }
                type = "xj_tk";
                refreshList(type);
                break;
            case R.id.ll_yhzg:
                cleanView();
                xjrw_select = false;
                zsks_select = false;
                zysp_select = false;
                if (!yhzg_select){
                    yhzg_select = true;
                    ll_yhzg.setBackgroundResource(R.color.cl_02A2FD);
                }else {
                    yhzg_select = false;
                    ll_yhzg.setBackgroundResource(R.color.cl_B7B7B7);
                }
                type = "hd_zg";
                refreshList(type);
                break;
            case R.id.ll_zsks:
                cleanView();
                xjrw_select = false;
                yhzg_select = false;
                zysp_select = false;
                if (!zsks_select){
                    zsks_select = true;
                    ll_zsks.setBackgroundResource(R.color.cl_02A2FD);
                }else {
                    zsks_select = false;
                    ll_zsks.setBackgroundResource(R.color.cl_B7B7B7);
                }
                type = "ks_zs";
                refreshList(type);
                break;
            case R.id.ll_zysp:
                cleanView();
                xjrw_select = false;
                yhzg_select = false;
                zsks_select = false;
                if (!zysp_select){
                    zysp_select = true;
                    ll_zysp.setBackgroundResource(R.color.cl_02A2FD);
                }else {
                    zysp_select = false;
                    ll_zysp.setBackgroundResource(R.color.cl_B7B7B7);
                }
                type = "zy_sp";
                refreshList(type);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init, so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread. The view update is
     * therefore handed to the Handler instead of being done here.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()){
            case "task_list":
                //本地 获取所有的数据个列表
                list_total = new ArrayList<>();
                String userInfo = SPUtil.getString(LoginUtil.getUserInfo().phone);
                list_total = new Gson().fromJson(userInfo, new TypeToken<List<WaitingDoTaskBean>>() {
                }.getType());
                // What 1000 is the only message code handleMessage acts on; it triggers
                // refreshList with the current filter key.
                MsgUtils.sendMsg(handler,1000);
                break;
            default:
                break;
        }
    }

    /**
     * Created in a field initializer during construction, so it uses the main looper, and
     * refreshList runs on the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1000:
                    refreshList(type);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_waiting_do_task;
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    IntentUtil.startActivityWithString(WaitingDoTaskActivity.this, CaptureActivity.class, "scan_type","0");
                } else {
                    DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                }
            }
        });

    }

    /**
     * Drops entries whose type and bid both match, rewrites the cache and posts "task_list" so
     * every subscriber reloads. A null list is replaced with an empty one first, so the loop and
     * size check are safe.
     */
    private void saveData(String type,int id){
        if (list_total == null){
            list_total = new ArrayList<>();
        }
        for (int i= 0;i < list_total.size();i++){
            // Both fields must match, so a task with the same bid but a different type is kept.
            if (type.equals(list_total.get(i).type) && id == list_total.get(i).bid){
                list_total.remove(i);
            }
        }
        // An emptied list is stored as "", which init and onEvent later read back as null through
        // Gson.
        if (list_total.size() > 0){
            String json = new Gson().toJson(list_total);
            SPUtil.put(LoginUtil.getUserInfo().phone,json);
        }else {
            SPUtil.put(LoginUtil.getUserInfo().phone,"");
        }
        EventBus.getDefault().post(new MyEvent("task_list"));
    }
    /**
     * Only the task's bid, as applyId, and the fixed query type "APPR" are passed. param is not
     * used.
     */
    private void startCustomJobTicketActivity (int id, String param){
        Intent intent = new Intent(this, CustomJobShowDetailActivity.class);
        intent.putExtra("applyId", id);
        intent.putExtra("qryType", "APPR");
        startActivity(intent);
    }

    /**
     * entity carries the work id, process, ticket type and task mark, but it is used only on the
     * approval path.
     */
    private void startJobTicketActivity(int id, String taskMark, int process, int type) {
        JobTicketEntryCheckBean entity = new JobTicketEntryCheckBean();
        entity.setWorkId(id);
        entity.setProcess(process);
        entity.setActivityType(2);
        entity.setTaskType(taskMark);
        entity.setJobTicketType(type);
        //process 为 12 时直接进入修改页面
        if(process == 12) {
            // Ticket types 1 to 8 each open their own modify screen with the same arguments. Any
            // other type opens nothing.
            switch (type) {
                case 1:
                    JobTicketApplyModify1FireActivity.start(mContext, 3, "" + id, 0, "", 0);
                    break;
                case 2:
                    JobTicketApplyModify2SpaceActivity.start(mContext, 3, "" + id, 0, "", 0);
                    break;
                case 3:
                    JobTicketApplyModify3HighActivity.start(mContext, 3, "" + id, 0, "", 0);
                    break;
                case 4:
                    JobTicketApplyModify4HoistingActivity.start(mContext, 3, "" + id, 0, "", 0);
                    break;
                case 5:
                    JobTicketApplyModify5BreakActivity.start(mContext, 3, "" + id, 0, "", 0);
                    break;
                case 6:
                    JobTicketApplyModify6EarthActivity.start(mContext, 3, "" + id, 0, "", 0);
                    break;
                case 7:
                    JobTicketApplyModify7TemporaryActivity.start(mContext, 3, "" + id, 0, "", 0);
                    break;
                case 8:
                    JobTicketApplyModify8BlindActivity.start(mContext, 3, "" + id, 0, "", 0);
                    break;
            }
        } else {
            // For any process other than 12, the approval screen receives the filled entity with
            // activity type 2.
            JobTicketCheckApproveActivity.start(mContext, entity);
        }
    }

    /**
     * Delivered on the main thread, so it can edit list_total directly. It removes the task
     * another screen reports by type and id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.WaitingDoTask event) {
        saveData(event.type, event.id);
    }
}
