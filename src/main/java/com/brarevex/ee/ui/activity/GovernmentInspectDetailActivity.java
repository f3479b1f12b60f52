/*
 * Shows one inspection task's detail screen. It loads the task through
 * GovernmentInspectDetailPresenter and lists its check items in a RecyclerView that can be
 * filtered by search text. The assigned task user picks a check type and a major danger source,
 * the latter fetched through MajorDangerListPresenter. Per-item results arrive over EventBus.
 * After each change the whole state is written as JSON to SPUtil under "zfzx" plus taskId, and
 * showView restores it on the next visit. Submitting confirms with a dialog, posts the collected
 * items, clears the cache and posts a "governmentInspect" MyEvent.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.GovernmentInspectDetailView;
import com.brarevex.ee.iview.MajorDangerListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.DangerListBean;
import com.brarevex.ee.modle.bean.GovernmentInspectDetailBean;
import com.brarevex.ee.modle.bean.GovernmentInspectItemBean;
import com.brarevex.ee.modle.bean.GovernmentInspectSubmitBean;
import com.brarevex.ee.modle.bean.ItemsBean;
import com.brarevex.ee.modle.bean.SaveGovernmentInspectBean;
import com.brarevex.ee.presenter.GovernmentInspectDetailPresenter;
import com.brarevex.ee.presenter.MajorDangerListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.GovernmentInspectDetailAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GovernmentInspectDetailActivity extends BaseActivity implements View.OnClickListener, MajorDangerListView, GovernmentInspectDetailView {

    /**
     * checkType holds the chosen option id (1 to 4), or 0 while none is chosen. checkCode is the
     * last code from the danger list request. typeList is 1 when that request came from choosing a
     * check type, so no picker opens, and 0 when the danger name was tapped.
     */
    private int taskId, checkCode, checkType, dataPosition, typePos, dangerListPosition, typeList;
    /**
     * message keeps the error text from the danger list request; it is shown again whenever
     * checkCode is -2.
     */
    private String hazardCode, message;
    @ViewInject(id = R.id.tv_type)
    TextView tv_type;
    @ViewInject(id = R.id.tv_check_type, needClick = true)
    TextView tv_check_type;
    @ViewInject(id = R.id.tv_danger_name, needClick = true)
    TextView tv_danger_name;
    /**
     * True only when the logged-in user id equals the task's taskUserId; only that user can open
     * items or submit.
     */
    private boolean isTaskUser;
    private GovernmentInspectDetailAdapter mAdapter;

    @ViewInject(id = R.id.tv_commit, needClick = true)
    TextView tv_commit;
    private int userId;
    private GovernmentInspectDetailPresenter presenter;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_describe)
    TextView tv_describe;
    private GovernmentInspectDetailBean.ObjectBean bean;

    private LoadingDialog loadingDialog;

    @ViewInject(id = R.id.et_search)
    EditText et_search;

    private MajorDangerListPresenter dangerListPresenter;
    private List<DangerListBean.ObjectBean> list_danger = new ArrayList<>();
    /**
     * Tracks whether the base info container is expanded; it starts expanded.
     */
    private boolean mBaseIsOpen = true;
    private int enterId;

    /**
     * Holds every item of the task, while the adapter may show the filtered list_select instead,
     * so positions are mapped by item id.
     */
    private List<ItemsBean> list_task = new ArrayList<>();   //总数据
    /**
     * Index-aligned with list_task, one result per item, with null for items not yet checked.
     */
    private List<GovernmentInspectItemBean> taskContentVO = new ArrayList<>();

    private SaveGovernmentInspectBean  saveBean;
    private List<BaseWheelViewBean> listBean = new ArrayList<>();
    private List<ItemsBean> list_select = new ArrayList<>();

    /**
     * Set once state has been saved or restored; it makes the back action ask for confirmation
     * instead of closing at once.
     */
    private boolean hasCache = false;

    /**
     * Both presenters take this activity as their view, so their callbacks land in the onGet...
     * and onSubmit... methods below.
     */
    @Override
    protected void bindMvp() {
        super.bindMvp();
        dangerListPresenter = new MajorDangerListPresenter(this);
        presenter = new GovernmentInspectDetailPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_government_inspect_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("专项检查");
        titleLayout.setBackClickListener(this::onBackClick);
        loadingDialog = new LoadingDialog(this,-1,null);
        // Registered before the task is loaded so item results can be received; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        taskId = getIntent().getIntExtra("taskId", 0);
        userId = LoginUtil.getUserInfo().id;
        enterId = LoginUtil.getUserInfo().enterpriseId;

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GovernmentInspectDetailAdapter();
        recycler_view.setAdapter(mAdapter);
        // These ids become checkType and are sent as taskType and checkType.
        listBean.add(new BaseWheelViewBean(1,"企业自查"));
        listBean.add(new BaseWheelViewBean(2,"市级及以下检查"));
        listBean.add(new BaseWheelViewBean(3,"省级检查"));
        listBean.add(new BaseWheelViewBean(4,"部级检查 "));
        getData();

        mAdapter.setOnItemClickListener((adapter, view, position) -> openItemDetail(adapter, view, position));
        // A non-empty query keeps items whose checkContent contains the text, matched
        // case-sensitively. Items with empty content are dropped. An empty query shows the full
        // list again. Nothing changes while list_task is empty.
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                if(TextUtils.isEmpty(s)){
                    if(list_task!=null&&list_task.size()>0){
                        list_select = list_task;
                        mAdapter.setNewData(list_select);
                    }
                }else {
                    if(list_task!=null&&list_task.size()>0){
                        list_select = new ArrayList<>();
                        for (ItemsBean bean:list_task){
                            if(!TextUtils.isEmpty(bean.getCheckContent())){
                                if (bean.getCheckContent().indexOf(s)!=-1){
                                    list_select.add(bean);
                                }
                            }
                        }
                        mAdapter.setNewData(list_select);
                    }
                }
            }
        });
    }

    /**
     * Confirming the dialog finishes the activity but leaves the cached JSON in place for the next
     * visit.
     */
    @Override
    public void onBackPressed() {
        if(hasCache){
            CommonDialog dialog = new CommonDialog(this, "提示",
                    "已检查的内容已保存，请勿删除应用缓存数据", "确定",
                    "取消", () -> finishActivity());
            dialog.show();
        }else {
            finish();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The danger sources depend on the enterprise, the task and the chosen check type, so a type
     * must be chosen first.
     */
    private void getDangerListData() {
        if(checkType==0){
            DebugUtil.toast("请先选择检查类型");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("taskId", taskId);
        map.put("taskType", checkType);
        DebugUtil.gsonString(map);
        dangerListPresenter.getData(map);
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        presenter.getData(map);
    }

    /**
     * A checkCode of -2 blocks opening items. The tapped row's id is looked up in list_task
     * because the adapter may show a filtered list. Example: with the filter showing ids 7 and 9,
     * tapping row 1 finds id 9, say at index 4. That passes position 4 and taskContentVO.get(4).
     */
    private void openItemDetail(BaseQuickAdapter adapter, View view, int position) {
        if(checkCode==-2){
            DebugUtil.toast(message);
            return;
        }
        if(isTaskUser){
            for (int j=0;j<list_task.size();j++){
                if(list_task.get(j).getId() == mAdapter.getItem(position).getId()){
                    dataPosition = j;
                }
            }
            DebugUtil.log("dataPosition: "+dataPosition);
            Intent intent = new Intent(this, GovernmentDetailListActivity.class);
            intent.putExtra("position", dataPosition);
            intent.putExtra("checkTaskDangers", taskContentVO.get(dataPosition));
            intent.putExtra("bean", (Parcelable) list_task.get(dataPosition));
            intent.putExtra("companyCode", bean.getCompanyCode());
            startActivity(intent);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                submitData();
                break;
            case R.id.tv_check_type:
                typeList = 1;
                selectCheckType();
                break;
            case R.id.tv_danger_name:
                typeList = 0;
                getDangerListData();
                break;
            case R.id.tv_base:
                // Hides the container while it is open and shows it while it is closed, then flips
                // the flag.
                ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
        }
    }

    private void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * riskEvent.position is used as an index into both taskContentVO and list_task. The matching
     * adapter row is then found by id. A null result or any hasDanger other than 2 marks the row
     * with 1. The new state is cached afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCheckData(MainBus.Risks4 riskEvent) {
        DebugUtil.log("data= riskEvent=" + new Gson().toJson(riskEvent));
        int position = riskEvent.position;
        GovernmentInspectItemBean itemBean = riskEvent.itemBean;
        taskContentVO.set(position, itemBean);//将位置返回的itemBean传值给taskContentVO
        //更新数据
        int mPosition=0;
        for (int j=0;j<mAdapter.getItemCount();j++){//第2个参数需要最总list的id值
            if(mAdapter.getItem(j).getId() == list_task.get(position).getId()){
                mPosition = j;
            }
        }

        DebugUtil.log("mPosition: "+mPosition);
        ItemsBean item = mAdapter.getItem(mPosition);
        if (itemBean != null && itemBean.hasDanger == 2) {
            item.hasDanger = 2;
        } else {
            item.hasDanger=1;
        }

        mAdapter.notifyDataSetChanged();
        saveData();
    }

    /**
     * The code and message are kept and cached, so a -2 code keeps blocking item opening and
     * submission even after the app restarts.
     */
    @Override
    public void onGetDangerListError(int code,String msg) {
        message = msg;
        checkCode = code;
        saveData();
        DebugUtil.toast(msg);
    }

    /**
     * Success resets checkCode to 0. The picker only opens when the list was requested by tapping
     * the danger name.
     */
    @Override
    public void onGetDangerListSuccess(List<DangerListBean.ObjectBean> list) {
        list_danger = list;
        checkCode = 0;
        saveData();
        if (typeList != 1) {
            selectDangerList();
        }
    }

    @Override
    public void onGetError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * showView needs bean, so it runs only once the detail has arrived.
     */
    @Override
    public void onGetSuccess(GovernmentInspectDetailBean.ObjectBean detail) {
        loadingDialog.dismiss();
        bean = detail;
        showView();
    }


    private void doSubmit(GovernmentInspectSubmitBean submitBean) {
        loadingDialog.show();
        presenter.submitData(submitBean);
    }


    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Removes the cached draft before finishing, so reopening the task starts from the server
     * data.
     */
    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        SPUtil.remove("zfzx" + taskId);
        DebugUtil.toast(msg);
        EventBus.getDefault().post(new MyEvent("governmentInspect"));
        finish();
    }

    /**
     * pos indexes list_danger, whose order matches the picker's string list.
     */
    private void onDangerSelected(int pos, String dangerName) {
        dangerListPosition = pos;
        hazardCode = list_danger.get(pos).getDangerSourceNo();
        tv_danger_name.setText(dangerName);
        saveData();
    }


    /**
     * Writes the full state, including both item lists, on every change, so a closed or killed
     * screen can resume from it.
     */
    private void saveData() {
        SaveGovernmentInspectBean saveBean = new SaveGovernmentInspectBean();
        saveBean.hazardCode = hazardCode;
        saveBean.hazardName = tv_danger_name.getText().toString();
        saveBean.checkType = checkType;
        saveBean.list_task = list_task;
        saveBean.taskContentVO = taskContentVO;

        saveBean.dangerListPosition = dangerListPosition;
        saveBean.typePos = typePos;
        saveBean.checkCode = checkCode;
        saveBean.message = message;
        String json = new Gson().toJson(saveBean);
        DebugUtil.log("saveData=", json);
        SPUtil.put("zfzx" + taskId, json);
        hasCache = true;
    }

    /**
     * Choosing a type clears the danger selection, because sources depend on the type. It then
     * refetches the list with typeList 1, so no picker opens on success.
     */
    private void selectCheckType() {
        BaseWheelViewBottomDialog dialog = new BaseWheelViewBottomDialog(this, listBean, typePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int pos, String typeName,int id) {
                typePos = pos;
                checkType = id;
                tv_check_type.setText(typeName);
                dangerListPosition = 0;
                hazardCode = "";
                tv_danger_name.setText("");
                getDangerListData();
                saveData();
            }
        });
        dialog.show();
    }

    /**
     * Reopens the wheel at the last chosen index.
     */
    private void selectDangerList() {
        if (CollectionUtil.notEmpty(list_danger)) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < list_danger.size(); i++) {
                stringList.add(list_danger.get(i).getSourceName());
            }
            WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, stringList, dangerListPosition, (pos, dangerName) -> onDangerSelected(pos, dangerName));
            dialog.show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }



    /**
     * For any other user, the type and danger fields are disabled and the submit button is hidden.
     */
    private void showView() {
        isTaskUser = userId == bean.getTaskUserId();
        if (!isTaskUser) {
            tv_danger_name.setEnabled(false);
            tv_check_type.setEnabled(false);
            tv_commit.setVisibility(View.GONE);
        }
        tv_name.setText(StringUtil.empty(bean.getTaskName()));
        tv_type.setText(StringUtil.empty(bean.getTaskTypeName()));
        tv_describe.setText(StringUtil.empty(bean.getTaskContent()));
        list_task = bean.getItems();
        String cacheSaveData = SPUtil.getString("zfzx" + taskId);
        // A cached draft replaces the server's item list and restores every selection, the error
        // code and the message.
        if (!TextUtils.isEmpty(cacheSaveData)) {
            Gson gson = new Gson();
            saveBean = gson.fromJson(cacheSaveData, SaveGovernmentInspectBean.class);
            list_task = saveBean.getList_task();
            taskContentVO = saveBean.getTaskContentVO();
            hazardCode = saveBean.getHazardCode();
            tv_danger_name.setText(StringUtil.empty(saveBean.hazardName));
            checkType = saveBean.getCheckType();
            dangerListPosition = saveBean.dangerListPosition;
            typePos = saveBean.typePos;
            checkCode = saveBean.checkCode;
            message = saveBean.message;
            if(checkType!=0){
                // The label is rebuilt from the numeric type, since only the id is cached.
                tv_check_type.setText(WorkUtil.getCheckTypeString(checkType+""));
            }
            hasCache = true;
        }
        if (CollectionUtil.notEmpty(list_task)) {
            mAdapter.setNewData(list_task);
            // Fills taskContentVO with nulls so it has one slot per item and the index-based set
            // in onEventCheckData works.
            if (CollectionUtil.isEmpty(taskContentVO)) {
                for (int i = 0; i < list_task.size(); i++) {
                    taskContentVO.add(null);
                }
            }
        }
    }


    /**
     * Checks run in order: a type must be chosen, then a -2 code stops with its message. A hazard
     * code is required unless the code is -9. Only non-null item results are sent.
     */
    private void submitData() {
        if (checkType==0) {
            DebugUtil.toast("请选择检查类型");
            return;
        }
        if(checkCode==-2){
            DebugUtil.toast(message);
            return;
        }
        if(checkCode!=-9&&TextUtils.isEmpty(hazardCode)){
            DebugUtil.toast("请选择重大危险源");
            return;
        }
        List<GovernmentInspectItemBean> itemBeans = new ArrayList<>();
        for (int i = 0; i < taskContentVO.size(); i++) {
            if (taskContentVO.get(i) != null) {
                itemBeans.add(taskContentVO.get(i));
            }
        }

        GovernmentInspectSubmitBean submitBean = new GovernmentInspectSubmitBean();
        // The check date is today's date on the device, formatted as year-month-day.
        submitBean.checkDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        submitBean.checkType = checkType + "";
        submitBean.taskNo = bean.getTaskNo();
        submitBean.companyCode = bean.getCompanyCode();
        submitBean.enterId = bean.getEnterId();
        submitBean.hazardCode = hazardCode;
        submitBean.hazardName = tv_danger_name.getText().toString();

        // Both id and taskId are filled from the detail's id.
        submitBean.id = bean.getId();
        submitBean.items = itemBeans;
        submitBean.taskId = bean.getId();

        submitBean.taskUserId = bean.getTaskUserId();
        submitBean.taskUserName = bean.getTaskUserName();
        submitBean.taskName = bean.getTaskName();

        DebugUtil.log("data= submitBean=" + new Gson().toJson(submitBean));

        // The request is only sent after the user confirms; doSubmit shows the loading dialog
        // until a submit callback dismisses it.
        CommonDialog dialog = new CommonDialog(this, "提示", "是否提交数据？",
                "确定", "取消", () -> doSubmit(submitBean));
        dialog.show();

    }

}
