/*
 * Lets the user register one stock movement of a chemical at a storage point, either outbound
 * ("出库") or inbound ("入库"). On start it sets today's date, loads the logged-in user, and asks two
 * presenters for the full chemical and storage-point lists. Their success callbacks fill parallel
 * name lists that feed wheel pickers, and each pick writes back a position, an entity id and
 * derived text (CAS number or unit). Submitting validates every field, builds an
 * AddOutEnterRecordBean, confirms through a dialog and posts it via AddOutEnterPresenter. That
 * presenter's callbacks close the loading dialog and, on success, broadcast an event and finish
 * the screen.
 */
package com.brarevex.ee.ui.activity.dangerChemical;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.AddOutEnterView;
import com.brarevex.ee.iview.SelectDangerChemicalListView;
import com.brarevex.ee.iview.SelectStoragePointListView;
import com.brarevex.ee.modle.bean.AddOutEnterRecordBean;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.DangerChemicalInfoBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.StoragePointInfoBean;
import com.brarevex.ee.presenter.AddOutEnterPresenter;
import com.brarevex.ee.presenter.SelectDangerChemicalListPresenter;
import com.brarevex.ee.presenter.SelectStoragePointListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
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

public class RegisterOutEnterActivity extends BaseActivity implements View.OnClickListener, SelectDangerChemicalListView, SelectStoragePointListView, AddOutEnterView {

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_chemical_name, needClick = true)
    TextView tv_chemical_name;
    @ViewInject(id = R.id.tv_cas_code)
    TextView tv_cas_code;
    @ViewInject(id = R.id.tv_storage_address, needClick = true)
    TextView tv_storage_address;
    @ViewInject(id = R.id.et_number)
    EditText et_number;
    @ViewInject(id = R.id.tv_unit_name)
    TextView tv_unit_name;
    @ViewInject(id = R.id.tv_type, needClick = true)
    TextView tv_type;
    @ViewInject(id = R.id.tv_register_time, needClick = true)
    TextView tv_register_time;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    TextView tv_commit;

    /**
     * Read in initView; its enterpriseId scopes both list queries and the submitted record.
     */
    private LoginRecord.object userInfo;
    private LoadingDialog loadingDialog;

    private SelectDangerChemicalListPresenter dangerChemicalListPresenter;
    /**
     * Replaced by the server list on success. list_chemicalName holds the names in the same order,
     * so one picker position indexes both lists.
     */
    private List<DangerChemicalInfoBean> list_dangerChemical = new ArrayList<>();
    private List<String> list_chemicalName = new ArrayList<>();
    /**
     * Holds the picker position of the current chemical, not a name. It is passed back to the
     * wheel as its initial selection and defaults to 0.
     */
    private int chemicalName;
    /**
     * Server id of the selected chemical. It is sent alongside the displayed name so the record
     * refers to the picked entry.
     */
    private int chemicalsId;

    private SelectStoragePointListPresenter storagePointListPresenter;
    private List<StoragePointInfoBean> list_storagePoint = new ArrayList<>();
    private List<String> list_pointName = new ArrayList<>();
    /**
     * Picker position of the current storage point, mirroring chemicalName.
     */
    private int pointName;
    private int houseId;

    /**
     * Holds the two options built in initView: value 0 for outbound and 1 for inbound.
     */
    private List<BaseWheelViewBean> listBean = new ArrayList<>();
    /**
     * type is the option value sent to the server and typePos is its wheel position. Both start at
     * 0, but tv_type stays empty until the user picks, so checkInfo still demands a choice.
     */
    private int type;
    private int typePos;

    private AddOutEnterPresenter presenter;

    /**
     * Checks the fields top to bottom and stops at the first empty one, so only one toast shows
     * per tap. Only emptiness is checked, so a quantity such as "0" passes. The CAS and unit
     * fields are filled by the pickers, so they stay empty until the matching picker has been
     * used.
     */
    private void checkInfo() {
        String cname = tv_chemical_name.getText().toString();
        if (TextUtils.isEmpty(cname)) {
            DebugUtil.toast("请选择化学品名称");
            return;
        }
        String cas = tv_cas_code.getText().toString();
        if (TextUtils.isEmpty(cas)) {
            DebugUtil.toast("CAS号不能为空");
            return;
        }
        String sname = tv_storage_address.getText().toString();
        if (TextUtils.isEmpty(sname)) {
            DebugUtil.toast("请选择存储点");
            return;
        }
        String quantity = et_number.getText().toString();
        if (TextUtils.isEmpty(quantity)) {
            DebugUtil.toast("请输入数量");
            return;
        }
        String unit = tv_unit_name.getText().toString();
        if (TextUtils.isEmpty(unit)) {
            DebugUtil.toast("单位不能为空");
            return;
        }
        String typeStr = tv_type.getText().toString();
        if (TextUtils.isEmpty(typeStr)) {
            DebugUtil.toast("请选择类型");
            return;
        }
        String time = tv_register_time.getText().toString();
        if (TextUtils.isEmpty(time)) {
            DebugUtil.toast("请选择时间");
            return;
        }
        // The ids come from the picker state rather than the labels, and enterId ties the record
        // to the user's enterprise.
        AddOutEnterRecordBean request = new AddOutEnterRecordBean();
        request.cname = cname;
        request.chemicalsId = chemicalsId;
        request.cas = cas;
        request.houseId = houseId;
        request.quantity = quantity;
        request.unit = unit;
        request.type = type;
        request.regTime = time;
        request.enterId = userInfo.enterpriseId;
        // Logs the request as JSON before confirmation.
        DebugUtil.log(new Gson().toJson(request));
        // Nothing is sent until the callback passed to the confirmation dialog calls submitRecord.
        new CommonDialog(this, "提示", "是否提交？", "确定", "取消", () -> {
            submitRecord(request);
        }).show();
    }

    private void submitRecord(AddOutEnterRecordBean request) {
        // The loading dialog stays up until onAddError or onAddSuccess dismisses it.
        loadingDialog.show();
        presenter.postData(request);
    }

    /**
     * One map serves both presenters. Page 1 with pageSize 10000 requests the whole enterprise
     * list in a single page for the pickers.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", userInfo.enterpriseId);
        map.put("page", 1);
        map.put("pageSize", 10000);
        DebugUtil.gsonString(map);
        dangerChemicalListPresenter.getData(map);
        storagePointListPresenter.getData(map);
    }

    /**
     * position indexes list_dangerChemical directly; this holds because list_chemicalName was
     * built from it in the same order. For example, picking the third name gives position 2, and
     * that entry supplies chemicalsId and the CAS text.
     */
    private void setChemical(int position, String chemicalName) {
        tv_chemical_name.setText(chemicalName);
        this.chemicalName = position;
        chemicalsId = list_dangerChemical.get(position).getId();
        tv_cas_code.setText(StringUtil.empty(list_dangerChemical.get(this.chemicalName).getCas()));
    }

    /**
     * Uses the same scheme as setChemical: the position picks the list entry, whose id becomes
     * houseId and whose unit fills the unit field. The unit therefore follows the storage point
     * rather than the chemical.
     */
    private void setStoragePoint(int position, String pointName) {
        tv_storage_address.setText(pointName);
        this.pointName = position;
        houseId = list_storagePoint.get(position).getId();
        tv_unit_name.setText(StringUtil.empty(list_storagePoint.get(this.pointName).getUnit()));
    }

    /**
     * If no chemicals are loaded, because the request failed or is still pending, it toasts
     * instead of opening an empty wheel.
     */
    private void selectChemical() {
        if (CollectionUtil.isEmpty(list_dangerChemical)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        new WheelViewBottomDialog(this, list_chemicalName, chemicalName, (position, chemicalName) -> {
            setChemical(position, chemicalName);
        }).show();
    }

    private void selectPoint() {
        if (CollectionUtil.isEmpty(list_storagePoint)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        new WheelViewBottomDialog(this, list_pointName, pointName,(position, pointName) -> {
            setStoragePoint(position, pointName);
        }).show();
    }

    /**
     * The listener hands back position, label and value; the label is shown and the value becomes
     * the submitted type.
     */
    private void selectType() {
        new BaseWheelViewBottomDialog(this, listBean, typePos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int position, String title, int techValue) {
                tv_type.setText(title);
                typePos = position;
                type = techValue;
            }
        }).show();
    }

    @Override
    protected void bindMvp() {
        // getData in initView uses these presenters, so they must exist before initView runs.
        dangerChemicalListPresenter = new SelectDangerChemicalListPresenter(this);
        storagePointListPresenter = new SelectStoragePointListPresenter(this);
        presenter = new AddOutEnterPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("登记出入库");
        loadingDialog = new LoadingDialog(this, -1, null);
        // Sets the registration date to today as yyyy-MM-dd, so the time check passes unless the
        // user changes the field.
        tv_register_time.setText(TimeUtils.getStrTime(System.currentTimeMillis() + "", "yyyy-MM-dd"));
        userInfo = LoginUtil.getUserInfo();

        listBean.add(new BaseWheelViewBean(0, "出库"));
        listBean.add(new BaseWheelViewBean(1, "入库"));

        // Runs after userInfo is set because the query reads its enterpriseId.
        getData();
    }

    @Override
    public void onAddError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onAddSuccess(String msg) {
        // Posted before finish so screens subscribed to "addOutEnter" can react to the new record.
        MyEvent myEvent = new MyEvent("addOutEnter");
        EventBus.getDefault().post(myEvent);
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_chemical_name:
                selectChemical();
                break;
            case R.id.tv_commit:
                checkInfo();
                break;
            case R.id.tv_register_time:
                // The picker callback only replaces the time text; that string goes to regTime
                // unchanged.
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_register_time.setText(time);
                    }
                });
                break;
            case R.id.tv_storage_address:
                selectPoint();
                break;
            case R.id.tv_type:
                selectType();
                break;
        }
    }

    @Override
    public void onGetDangerChemicalListError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetDangerChemicalListSuccess(final List<DangerChemicalInfoBean> list) {
        // An empty or missing result leaves the previous lists untouched, so selectChemical keeps
        // reporting no data. Names are appended in list order to keep picker positions aligned.
        if (CollectionUtil.notEmpty(list)) {
            list_dangerChemical = list;
            for (int i = 0; i < list_dangerChemical.size(); i++) {
                list_chemicalName.add(list_dangerChemical.get(i).getCname());
            }
        }
    }

    @Override
    public void onGetStoragePointListError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetStoragePointListSuccess(List<StoragePointInfoBean> list) {
        // Handles the result the same way as the chemical list, filling list_pointName from each
        // point's name.
        if (CollectionUtil.notEmpty(list)) {
            list_storagePoint = list;
            for (int i = 0; i < list_storagePoint.size(); i++) {
                list_pointName.add(list_storagePoint.get(i).getSname());
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_register_out_enter;
    }
}
