/*
 * Form that creates an inspection record, or edits one when the intent carries a "bean" extra,
 * whose values prefill the form. The user picks a major hazard source from a list loaded through
 * HiddenDangerListPresenter, then a responsible-person type from that source's own user list. The
 * shared fields mid, uid, dangerListPosition and typePosition keep the two pickers in step.
 * Submitting checks the fields, asks for confirmation and posts through AddInspectRecordPresenter.
 * On success it broadcasts an EventBus event and closes.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.AddInspectRecordView;
import com.brarevex.ee.iview.HiddenDangerListView;
import com.brarevex.ee.modle.bean.AddInspectDataBean;
import com.brarevex.ee.modle.bean.HiddenDangerListBean;
import com.brarevex.ee.modle.bean.InspectRecordBean;
import com.brarevex.ee.presenter.AddInspectRecordPresenter;
import com.brarevex.ee.presenter.HiddenDangerListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddInspectRecordActivity extends BaseActivity implements View.OnClickListener,HiddenDangerListView,AddInspectRecordView {

    @ViewInject(id = R.id.tv_submit,needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.tv_danger_name,needClick = true)
    TextView tv_danger_name;
    @ViewInject(id = R.id.tv_type_name,needClick = true)
    TextView tv_type_name;
    @ViewInject(id = R.id.et_content)
    EditText et_content;
    @ViewInject(id = R.id.tv_time,needClick = true)
    TextView tv_time;

    /**
     * Record id sent on submit; it stays 0 for a new record and holds the edited record's id
     * otherwise.
     */
    private int id;
    /**
     * uid of the chosen responsible-person entry; 0 means none has been chosen since the hazard
     * source last changed.
     */
    private int uid;
    /**
     * Id of the chosen hazard source; onGetDangerListSuccess looks it up to locate the source in
     * the list.
     */
    private int mid;
    private HiddenDangerListPresenter dangerListPresenter;
    private List<HiddenDangerListBean.ObjectBean> list_danger = new ArrayList<>();
    private AddInspectRecordPresenter presenter;
    private LoadingDialog loadingDialog;
    private InspectRecordBean.ObjectBean.ListBean bean;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_add_inspect_record;
    }
    @Override
    protected void bindMvp() {
        dangerListPresenter = new HiddenDangerListPresenter(this);
        presenter = new AddInspectRecordPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("新增排查记录");
        loadingDialog = new LoadingDialog(this, -1, null);
        bean = getIntent().getParcelableExtra("bean");
        // Defaults the time to now, formatted as yyyy-MM-dd HH:mm:ss; when editing, the prefill
        // below replaces it with the stored time.
        tv_time.setText(TimeUtils.getStrTime(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm:ss"));
        // The list request is made before mid is prefilled. onGetDangerListSuccess reads mid when
        // the result arrives, so a result handled after the prefill lines up with the edited
        // record's source.
        getDangerListData();
        if (bean != null){
            tv_danger_name.setText(StringUtil.empty(bean.getMajorHazardName()));
            tv_type_name.setText(StringUtil.empty(bean.getUtype()));
            tv_time.setText(StringUtil.empty(bean.getItime()));
            et_content.setText(StringUtil.empty(bean.getContent()));
            id = bean.getId();
            uid = bean.getUid();
            mid = bean.getMid();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_danger_name:
                selectDangerList();
                break;
            case R.id.tv_type_name:
                // The type list belongs to the chosen source, so a type cannot be picked before a
                // source.
                if (TextUtils.isEmpty(tv_danger_name.getText().toString())) {
                    DebugUtil.toast("请先选择重大危险源");
                    return;
                }
                selectTypeList();
                break;
            case R.id.tv_submit:
                postData();
                break;
            case R.id.tv_time:
                new TimePickerSelectUtil(this, 4, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String selectTime) {
                        tv_time.setText(selectTime);
                    }
                });
                break;
        }
    }

    /**
     * Index into list_danger for the chosen source; the danger wheel opens here, and the type list
     * is read from it.
     */
    private int dangerListPosition;
    private void selectDangerList() {
        if (CollectionUtil.notEmpty(list_danger)) {
            List<String> danger_name = new ArrayList<>();
            // Names are added in list order, so a wheel index is also an index into list_danger.
            for (int i = 0; i < list_danger.size(); i++) {
                danger_name.add(list_danger.get(i).getSourceName());
            }
            new WheelViewBottomDialog(this, danger_name, dangerListPosition, (position, selectStr) -> {
                onDangerSourceSelected(position, selectStr);
            }).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    /**
     * Wheel index for the type picker; it is reset to 0 when a different source is picked.
     */
    private int typePosition;
    private void selectTypeList() {
        // Reads types from the source at dangerListPosition, which matches the current mid once
        // the list has loaded.
        if (!CollectionUtil.notEmpty(list_danger)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        List<HiddenDangerListBean.ObjectBean.MajorHazardUserListBean> typeData = list_danger.get(dangerListPosition).getMajorHazardUserList();
        if (CollectionUtil.notEmpty(typeData)) {
            List<String> type_name = new ArrayList<>();
            for (int i = 0; i < typeData.size(); i++) {
                type_name.add(typeData.get(i).getUtype());
            }
            new WheelViewBottomDialog(this, type_name, typePosition, (position, selectStr) -> {
                onTypeSelected(typeData, position, selectStr);
            }).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    /**
     * Loads the hazard sources for the logged-in user's enterprise; the answer comes back through
     * onGetDangerListSuccess or onGetDangerListError.
     */
    private void getDangerListData() {
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        params.put("loginUserId", LoginUtil.getUserInfo().id);
        dangerListPresenter.getData(params);
    }

    /**
     * Picking the source already held keeps the type. For example, with mid 7, choosing the source
     * with id 7 again leaves uid and the type text as they were.
     */
    private void onDangerSourceSelected(int position, String selectStr) {
        // Picking a different source updates mid and clears typePosition, uid and the type text.
        if (list_danger.get(position).getId() != mid) {
            typePosition = 0;
            uid = 0;
            tv_type_name.setText("");
        }
        dangerListPosition = position;
        mid = list_danger.get(dangerListPosition).getId();
        tv_danger_name.setText(selectStr);

    }

    /**
     * typeData is the list the wheel was built from, so position indexes it directly.
     */
    private void onTypeSelected(List<HiddenDangerListBean.ObjectBean.MajorHazardUserListBean> typeData, int position,
                                String selectStr) {
        typePosition = position;
        uid = typeData.get(typePosition).getUid();
        tv_type_name.setText(selectStr);
    }
    /**
     * Checks run in order: hazard source, type, content, and the first missing one is the one
     * reported. The type text sent as utype is whatever the type view shows, and the time is read
     * from the view's text.
     */
    private void postData(){
        if (TextUtils.isEmpty(tv_danger_name.getText().toString())) {
            DebugUtil.toast("请选择重大危险源");
            return;
        }

        String type = tv_type_name.getText().toString();
        if (TextUtils.isEmpty(type)){
            DebugUtil.toast("请选择负责人类型");
            return;
        }

        String content = et_content.getText().toString();
        if(TextUtils.isEmpty(content)){
            DebugUtil.toast("请填写排查内容");
            return;
        }

        AddInspectDataBean dataBean = new AddInspectDataBean();
        dataBean.mid = mid;
        dataBean.uid = uid;
        dataBean.utype = type;
        dataBean.content = content;
        dataBean.itime = tv_time.getText().toString();
        dataBean.enterId = LoginUtil.getUserInfo().enterpriseId;
        // For a new record id is 0; when editing it carries the prefilled record id.
        dataBean.id = id;

        DebugUtil.log("data=",new Gson().toJson(dataBean));

        // Nothing is sent unless the user confirms; cancelling leaves the form as it is.
        new CommonDialog(this, "提示", "是否提交",
                "确定", "取消", () -> submitInspectRecord(dataBean)).show();

    }

    /**
     * The loading dialog shown here is dismissed by onSubmitError or onSubmitSuccess.
     */
    private void submitInspectRecord(AddInspectDataBean data){
        loadingDialog.show();
        presenter.postData(data);
    }

    /**
     * The previous list is kept, so the pickers keep working on whatever loaded before.
     */
    @Override
    public void onGetDangerListError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetDangerListSuccess(List<HiddenDangerListBean.ObjectBean> objectBeans) {
        // Replaces the list and points dangerListPosition at the source matching mid.
        list_danger = objectBeans;
        // When no source matches mid the position stays 0, the first source. This happens, for
        // example, for a new record whose mid is 0 when no source has id 0.
        dangerListPosition = 0;
        for (int i = 0; i < list_danger.size(); i++) {
            if (list_danger.get(i).getId() == mid) {
                dangerListPosition = i;
                break;
            }
        }
    }

    @Override
    public void onSubmitError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onSubmitSuccess(String message) {
        loadingDialog.dismiss();
        // Posts a MyEvent tagged "addJobPerformInspectRecord" so that EventBus subscribers for
        // that tag can react before this screen closes.
        EventBus.getDefault().post(new MyEvent("addJobPerformInspectRecord"));
        DebugUtil.toast(message);
        finish();
    }
}
