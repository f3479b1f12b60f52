/*
 * Collects one analysis entry (a project, a unit, a type, a fetched standard and a typed value)
 * and passes it to the caller as a WorkAnalysisDataBean. Clicks go through onClick to picker
 * dialogs, and each picker's callback fills its TextView. Picking a project clears unit, type and
 * standard, and rebuilds the unit choices from the project's comma-separated unit string. The
 * standard is then fetched from the server: when the constructor's type is "4", a different
 * endpoint is called on unit selection, which also stores a maximum and adds a watcher that trims
 * input above it. The ok button validates the fields, rejects duplicates found in the passed list,
 * commits the entry and dismisses.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AirLiquidTicketStandardBean;
import com.brarevex.ee.modle.bean.BaseRecordTwo;
import com.brarevex.ee.modle.bean.WorkAnalysisDataBean;
import com.brarevex.ee.modle.bean.response.WorkAnalysisProjectResponse;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * onClick handles cancel, ok, project, unit and type; et_value and tv_standard are also marked
 * needClick but fall to the default branch.
 */
public class WorkAnalysisDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.line)
    View line;
    @ViewInject(id = R.id.et_value, needClick = true)
    EditText et_value;
    @ViewInject(id = R.id.tv_project, needClick = true)
    TextView tv_project;
    @ViewInject(id = R.id.tv_unit, needClick = true)
    TextView tv_unit;
    @ViewInject(id = R.id.tv_type, needClick = true)
    TextView tv_type;
    @ViewInject(id = R.id.tv_standard, needClick = true)
    TextView tv_standard;
    private OnCommitClickListener mListener;
    private Context mContext;
    private int position_project;
    /**
     * Index of the last picked type, passed back to the type wheel so it reopens on the previous
     * choice.
     */
    private int position_type;
    /**
     * Index of the last picked unit, used the same way for the unit list; a new project pick does
     * not reset it.
     */
    private int position_unit;
    /**
     * Set only by getYkStandard and read by the watcher from setEditText; null or empty means no
     * upper limit.
     */
    private String standardMax;
    private String standard;
    /**
     * Filled anew on each project pick and shown by the unit picker.
     */
    private List<String> mUnitList = new ArrayList<>();
    /**
     * Entries already added by the caller, used only for the duplicate check in checkData.
     */
    private ArrayList<WorkAnalysisDataBean> mDataList;
    /**
     * The caller's mode string, not the picked type; "4" moves the standard lookup from type
     * selection to unit selection.
     */
    private String type;
    /**
     * Source for the project picker; when empty, tapping the project field does nothing.
     */
    private List<WorkAnalysisProjectResponse.ObjectBean> mProjectBeans;

    public WorkAnalysisDialog(@NonNull Context context, String type, List<WorkAnalysisProjectResponse.ObjectBean> projectBeans,
                              ArrayList<WorkAnalysisDataBean> dataList, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mListener = listener;
        this.mProjectBeans = projectBeans;
        this.mDataList = dataList;
        this.type = type;
        // Views are injected in init, so init must run before initView or any field access.
        View view = LayoutInflater.from(context).inflate(R.layout.work_analysis_dialog_layout, null);
        setContentView(view);
        init(view);
        initView();
    }

    /**
     * pos is ignored. Clearing unit, type and standard forces them to be picked again, so a
     * standard from the previous project cannot be committed.
     */
    private void onProjectSelected(int pos, String projectName, String unit) {
        tv_project.setText(projectName);
        tv_unit.setText("");
        tv_standard.setText("");
        tv_type.setText("");
        mUnitList.clear();
        // Example: "kg,m3" gives two units, "kg" and "m3", while "kg" gives one; split drops
        // trailing empty parts, so "kg," also gives one.
        if(unit.contains(",")){
            String[] strings = unit.split(",");
            for (int i = 0; i < strings.length; i++) {
                mUnitList.add(strings[i]);
            }
        }else{
            mUnitList.add(unit);
        }
    }

    private void onTypeSelected(int pos, String type) {
        position_type = pos;
        tv_type.setText(type);
        // In mode "4" the standard depends only on project and unit, so picking a type fetches
        // nothing.
        if(!this.type.equals("4")){
            getStandard();
        }
    }

    /**
     * Checks run in field order, and the first empty field shows a toast and returns with the
     * dialog still open.
     */
    private void checkData(){
        String project = tv_project.getText().toString();
        if(TextUtils.isEmpty(project)){
            DebugUtil.toast("请选择项目");
            return;
        }
        String unit = tv_unit.getText().toString();
        if(TextUtils.isEmpty(unit)){
            DebugUtil.toast("请选择单位");
            return;
        }
        String type = tv_type.getText().toString();
        if(TextUtils.isEmpty(type)){
            DebugUtil.toast("请选择类型");
            return;
        }
        String value = et_value.getText().toString();
        if(TextUtils.isEmpty(value)){
            DebugUtil.toast("请输入数值");
            return;
        }
        //去重操作
        if(CollectionUtil.notEmpty(mDataList)){
            for (int i = 0; i < mDataList.size(); i++) {
                WorkAnalysisDataBean dataBean = mDataList.get(i);
                // Only name, unit and type are compared: an entry with the same three but a
                // different value or standard is still rejected.
                if(TextUtils.equals(project,dataBean.getName()) && TextUtils.equals(unit,dataBean.getUnit())
                && TextUtils.equals(type,dataBean.getType())){
                    DebugUtil.toast("请勿添加重复项目");
                    return;
                }
            }
        }
        WorkAnalysisDataBean bean = new WorkAnalysisDataBean();
        bean.setName(project);
        bean.setUnit(unit);
        bean.setType(type);
        // setHint does not change the text, so when no standard is configured this stores an empty
        // string.
        bean.setStander(tv_standard.getText().toString());
        bean.setValue(value);
        // With no listener the dialog still dismisses and the entry is dropped.
        if(mListener != null){
            mListener.onCommitClick(bean);
        }
        dismiss();
    }

    private void onUnitSelected(int pos, String unit) {
        position_unit = pos;
        tv_unit.setText(unit);
        // In mode "4" the other endpoint is called right after a unit is picked, and it needs no
        // type.
        if(!type.equals("4")){
            getStandard();
        }else {
            getYkStandard();
        }
    }

    private void getStandard(){
        // Whichever of unit or type is picked last triggers the request; before then this returns
        // silently.
        if(TextUtils.isEmpty(tv_project.getText().toString()) || TextUtils.isEmpty(tv_unit.getText().toString())
                || TextUtils.isEmpty(tv_type.getText().toString())){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("name",tv_project.getText().toString());
        map.put("unit",tv_unit.getText().toString());
        map.put("zyType",tv_type.getText().toString());
        DebugUtil.gsonString(map);
        HttpUtil.getInstance().getAnalysisStander(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecordTwo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onSuccess(BaseRecordTwo bean) {
                // Any code other than 1, or a null object, shows the server message and leaves the
                // standard field unchanged.
                if(bean.code == 1 && bean.object != null){
                    String result = StringUtil.empty(bean.object);
                    tv_standard.setText(result);
                    if(TextUtils.isEmpty(result)){
                        tv_standard.setHint("暂未配置");
                    }
                }else{
                    DebugUtil.toast(bean.message);
                }
            }
            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常：" + e.getMessage());
            }
        });
    }

    /**
     * Sends no zyType; the project is known to be set because selectUnit refuses to open without
     * one.
     */
    private void getYkStandard(){
        Map<String,Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("name",tv_project.getText().toString());
        map.put("unit",tv_unit.getText().toString());
        DebugUtil.gsonString(map);
        HttpUtil.getInstance().getAnalysisStanderNew(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<AirLiquidTicketStandardBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onSuccess(AirLiquidTicketStandardBean bean) {
                if(bean.code == 1 && bean.object != null){
                    // Max is kept for the range check in setEditText. It may be empty.
                    standard = StringUtil.empty(bean.object.getStander());
                    // Not passed through StringUtil.empty, so this can be null; the watcher's
                    // TextUtils.isEmpty check treats null like empty.
                    standardMax = bean.object.getMax();

                    // With no standard, no watcher is added, so no maximum is enforced.
                    if(TextUtils.isEmpty(standard)){
                        tv_standard.setText("");
                        tv_standard.setHint("暂未配置");
                    }else{
                        tv_standard.setText(standard);
                        //更改输入框功能
                        setEditText();
                    }
                }else{
                    DebugUtil.toast(bean.message);
                }
            }
            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常：" + e.getMessage());
            }
        });
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        // Touches outside do not close the dialog; cancel or a successful commit closes it.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
    }

    private void selectProject(){
        if(CollectionUtil.notEmpty(mProjectBeans)){
            // The picker opens on item 0 each time, and its pos argument is not used here.
            new WorkAnalysisProjectDialog(mContext, mProjectBeans, 0, (pos, name, unit) -> {
                onProjectSelected(pos,name,unit);
            }).show();
        }
    }

    private void selectType(){
        new WheelViewBottomDialog(mContext, WorkUtil.Analysis_Type,position_type,(id, content) -> {
            onTypeSelected(id,content);
        }).show();
    }

    private void selectUnit(){
        if(TextUtils.isEmpty(tv_project.getText().toString())){
            DebugUtil.toast("请先选择项目");
            return;
        }
        // Shows the units of the current project, opening on the last picked unit index.
        new NameSelectDialog(mContext, mUnitList,position_unit,(id, content) -> {
            onUnitSelected(id,content);
        }).show();
    }

    /**
     * 更改输入框功能
     */
    private void setEditText(){
        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Observable.create(emitter -> {
                    emitter.onNext(1L);
                }).delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    String string = et_value.getText().toString();
                    if(TextUtils.isEmpty(string)){
                        return;
                    }
                    //验证是否为"."开头
                    if(string.charAt(0) == '.'){
                        // Removes the last character, not the leading dot: "." becomes "", and the
                        // empty-text check then stops the next pass.
                        et_value.setText(string.substring(0, string.length()-1));
                        et_value.setSelection(et_value.getText().length());
                    }else {
                        //验证范围
                        float value =Float.parseFloat(string);
                        DebugUtil.log("" + value);
                        // Only the maximum is checked while typing: the value is built digit by
                        // digit, so a first digit below the minimum must stay. Without a maximum
                        // any number is kept.
                        if(!TextUtils.isEmpty(standardMax)){
                            if(value > Float.parseFloat(standardMax)){
                                // setText fires the watcher again, so trimming repeats one
                                // character per pass. With max 5, a pasted "99" becomes "9" and
                                // then "".
                                et_value.setText(string.substring(0, string.length()-1));
                                et_value.setSelection(et_value.getText().length());
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                checkData();
                break;
            case R.id.tv_project:
                selectProject();
                break;
            case R.id.tv_unit:
                selectUnit();
                break;
            case R.id.tv_type:
                selectType();
                break;
            default:
                break;
        }
    }

    /**
     * Called only after all checks in checkData pass, just before the dialog dismisses.
     */
    public interface OnCommitClickListener {
        void onCommitClick(WorkAnalysisDataBean bean);
    }
}
