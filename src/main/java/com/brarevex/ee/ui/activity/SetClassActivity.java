/*
 * Shows the enterprise's inspection shifts, lets the user mark one, and then either assigns the
 * current user to it or resets the user's risk assessment task. initData takes the enterprise and
 * user ids from LoginUtil and asks SetClassPresenter for the shift data, which returns through
 * getDataSuccess or getDataError. The confirm and task buttons in onClick report back through the
 * other SetClassView callbacks. On the presenter path, shiftId gets a non-zero value only from a
 * row tap, so confirming is refused until a row is picked. A successful assignment posts a
 * "setClass" EventBus event and reloads the shift data.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SetClassView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ClassInfomationRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.trainApp.SetClassInfoRecord;
import com.brarevex.ee.presenter.SetClassPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ClassListAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SetClassActivity extends BaseActivity implements View.OnClickListener, SetClassView {

    @ViewInject(id = R.id.tv_confirm, needClick = true)
    TextView tv_confirm;
    @ViewInject(id = R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(id = R.id.tv_task,needClick = true)
    TextView tv_task;

    /**
     * 班次信息展示区域，包括班次名称和时间
     */
    @ViewInject(id = R.id.ll_class_info)
    LinearLayout ll_class_info;
    @ViewInject(id = R.id.tv_class_name)
    TextView tv_class_name;
    @ViewInject(id = R.id.tv_class_time)
    TextView tv_class_time;

    /**
     * Adapter for the shift rows. Its data is replaced with setNewData, and child clicks on
     * iv_select drive the selection.
     */
    private ClassListAdapter classListAdapter;

    /**
     * The same list object the adapter shows, so the selection loop in init changes the rows the
     * user sees.
     */
    private List<ClassInfomationRecord.ObjectBean.TinspectShiftsBean> list;

    private LoadingDialog loadingDialog;
    private SetClassPresenter setClassPresenter;
    /**
     * The shift to assign. 0 means nothing is picked, and onClick refuses to confirm in that case.
     */
    private int shiftId = 0;


    /**
     * Both ids are copied from the login info in initData and stay 0 if no user info is available.
     */
    private int enterId;
    private int userId;

    /**
     * Sends the same assignment as the presenter path in onClick, but calls HttpUtil directly.
     * Here onError only closes the dialog and shows no message.
     */
    private void confirm(){
        SetClassInfoRecord infoRecord = new SetClassInfoRecord();
        infoRecord.setEnterId(enterId);
        infoRecord.setUserId(userId);
        infoRecord.setShiftId(shiftId);

        loadingDialog.show();
        HttpUtil.getInstance().setTInspectShiftUser(infoRecord)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(BaseRecord baseRecord) {
                        DebugUtil.toast(baseRecord.message);
                        loadingDialog.dismiss();
                        EventBus.getDefault().post(new MyEvent("setClass"));
                        // The reload goes through the presenter, so its result is handled by
                        // getDataSuccess and not by getClassInfo.
                        setClassPresenter.getClassInfo(enterId,String.valueOf(userId));
                    }
                });
    }


    /**
     * Unlike getDataSuccess, this sets shiftId to the user's current shift and never makes the
     * header or task button visible again. It also expects the loading dialog to be showing
     * already.
     */
    private void getClassInfo(int enterId,String userId){
        HttpUtil.getInstance().getClassInfo(enterId,userId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ClassInfomationRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ClassInfomationRecord classInfomationRecord) {
                        loadingDialog.dismiss();
                        if (classInfomationRecord != null && classInfomationRecord.getCode() == 1) {
                            list = classInfomationRecord.getObject().getTinspectShifts();
                            // An empty shift list leaves the adapter's previous rows in place.
                            if (list != null && list.size()>0){
                                classListAdapter.setNewData(list);
                            }
                            if (classInfomationRecord.getObject().getTinspectShiftUser().getId() == 0){
                                ll_class_info.setVisibility(View.GONE);
                                tv_task.setVisibility(View.GONE);
                            }else {
                                shiftId = classInfomationRecord.getObject().getTinspectShiftUser().getId();
                                tv_class_name.setText(classInfomationRecord.getObject().getTinspectShiftUser().getSname());

                                tv_class_time.setText(classInfomationRecord.getObject().getTinspectShiftUser().getStartTime() + "-" + classInfomationRecord.getObject().getTinspectShiftUser().getEndTime());

                            }
                        }
                    }
                });
    }

    /**
     * Resets the user's risk assessment task with a direct HttpUtil call; the result is only shown
     * as a toast.
     */
    private void getTask(){
        loadingDialog.show();
        HttpUtil.getInstance().reseRiskTaskByShiftUser(userId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(BaseRecord baseRecord) {
                        DebugUtil.toast(baseRecord.message);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void bindMvp() {
        // The base setup runs first, and then the presenter is created so initData can use it.
        super.bindMvp();
        setClassPresenter = new SetClassPresenter(this);
    }

    @Override
    public void confirmError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void confirmSuccess(String data) {
        loadingDialog.dismiss();
        DebugUtil.toast(data);
        EventBus.getDefault().post(new MyEvent("setClass"));
        // Reloading refreshes both the shift list and the header for the new assignment.
        setClassPresenter.getClassInfo(enterId,String.valueOf(userId));
    }

    @Override
    public void getDataError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void getDataSuccess(ClassInfomationRecord data) {
        loadingDialog.dismiss();
        if (data != null && data.getCode() == 1) {
            // Only a non-empty result replaces list and the adapter data. An empty result keeps
            // the old rows, and list still matches them, so row taps index into what is on screen.
            if (data.getObject().getTinspectShifts() != null && data.getObject().getTinspectShifts().size()>0){
                list = data.getObject().getTinspectShifts();
                classListAdapter.setNewData(list);
            }
            if (data.getObject().getTinspectShiftUser() == null || StringUtils.isBlank(String.valueOf(data.getObject().getTinspectShiftUser().getId())))
                /**
                 * 没有班次用户信息时不更新显示
                 */
                return;

            // An id of 0 means the user has no shift yet, so the header and the reset-task button
            // are hidden.
            if (data.getObject().getTinspectShiftUser().getId() == 0){
                ll_class_info.setVisibility(View.GONE);
                tv_task.setVisibility(View.GONE);
            }else {
                ll_class_info.setVisibility(View.VISIBLE);
                tv_task.setVisibility(View.VISIBLE);
                // Cleared even though the user already has a shift, so confirming needs a new pick
                // from the list. For example, a user on shift 7 who taps confirm without tapping a
                // row gets the "choose first" toast.
                shiftId = 0;
                if (StringUtils.isNotBlank(data.getObject().getTinspectShiftUser().getSname())) {
                    setText(tv_class_name, data.getObject().getTinspectShiftUser().getSname(), "");
                }else{
                    tv_class_name.setText("");
                }

                // The time shows only when both ends are present. Start "08:00" and end "16:00"
                // show as "08:00-16:00"; if either is blank, the text is cleared.
                if (StringUtils.isNotBlank(data.getObject().getTinspectShiftUser().getStartTime())
                        && StringUtils.isNotBlank(data.getObject().getTinspectShiftUser().getEndTime())){
                    setText(tv_class_time, data.getObject().getTinspectShiftUser().getStartTime() + "-" + data.getObject().getTinspectShiftUser().getEndTime(), "");
                }else {
                    tv_class_time.setText("");
                }
            }
        }
    }

    @Override
    public void getTaskError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void getTaskSuccess(String data) {
        loadingDialog.dismiss();
        DebugUtil.toast(data);
    }

    @Override
    public void init() {
        setTitleStr("班次维护");
        loadingDialog = new LoadingDialog(this, -1, null);

        // Starts empty so the selection loop has a list before the first load replaces it.
        list = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        classListAdapter = new ClassListAdapter();
        recyclerView.setAdapter(classListAdapter);
        classListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 更新数据
                switch (view.getId()) {
                    case R.id.iv_select://班次选择
                        // Single selection. With three rows and a tap on position 1, rows 0 and 2
                        // get isDefault 0, row 1 gets 1, and shiftId becomes row 1's id.
                        for(int i = 0; i< list.size();i++){
                            list.get(i).setIsDefault(0);
                        }
                        list.get(position).setIsDefault(1);
                        classListAdapter.notifyDataSetChanged();
                        shiftId = list.get(position).getId();
                        DebugUtil.log("kl= shiftId=", shiftId + "");
                        break;

                }
            }
        });


    }

    @Override
    public void initData() {
        super.initData();
        LoginRecord.object myInfo = LoginUtil.getUserInfo();
        // Without login info, no request is made and the ids stay 0. This step relies on init
        // having already created loadingDialog.
        if (myInfo == null) return;
        enterId = myInfo.enterpriseId;
        userId = myInfo.id;

        loadingDialog.show();
        setClassPresenter.getClassInfo(myInfo.enterpriseId , String.valueOf(myInfo.id));
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_set_class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm://确认
                if(shiftId == 0){
                    DebugUtil.toast("请先选择班组");
                    return;
                }
                // The dialog is closed in confirmSuccess or confirmError.
                loadingDialog.show();

                SetClassInfoRecord setClassInfoRecord = new SetClassInfoRecord();
                setClassInfoRecord.setEnterId(enterId);
                setClassInfoRecord.setUserId(userId);
                setClassInfoRecord.setShiftId(shiftId);

                setClassPresenter.confirm(setClassInfoRecord);
                break;
            case R.id.tv_task://重置风险研判任务
                loadingDialog.show();
                // The outcome comes back through getTaskSuccess or getTaskError, which close the
                // dialog.
                setClassPresenter.getTask(userId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
