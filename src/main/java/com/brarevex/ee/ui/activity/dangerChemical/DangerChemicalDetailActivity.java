/*
 * Shows the full record of one hazardous chemical, fetched by the id passed in the launching
 * Intent. bindMvp creates the presenter, which must exist before initView runs because initView
 * calls getData. getData shows a loading dialog and sends the request; the presenter answers
 * through onGetDataSuccess or onGetDataError, and both close the dialog. On success the record is
 * kept in a field and showView copies it into the text views and the storage list. Tapping the
 * base header collapses or expands the basic-info block.
 */
package com.brarevex.ee.ui.activity.dangerChemical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.DangerChemicalDetailView;
import com.brarevex.ee.modle.bean.DangerChemicalInfoBean;
import com.brarevex.ee.presenter.DangerChemicalDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.StorageInfoAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 危化品台账详情
 */
public class DangerChemicalDetailActivity extends BaseActivity implements View.OnClickListener, DangerChemicalDetailView {

    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_cas_number)
    TextView tv_cas_number;
    @ViewInject(id = R.id.tv_molecular_formula)
    TextView tv_molecular_formula;
    @ViewInject(id = R.id.tv_danger_category)
    TextView tv_danger_category;
    @ViewInject(id = R.id.tv_ju_du)
    TextView tv_ju_du;
    @ViewInject(id = R.id.tv_yi_zhi_du)
    TextView tv_yi_zhi_du;
    @ViewInject(id = R.id.tv_user_address)
    TextView tv_user_address;
    @ViewInject(id = R.id.tv_hazard_code)
    TextView tv_hazard_code;
    @ViewInject(id = R.id.tv_pack_category)
    TextView tv_pack_category;
    @ViewInject(id = R.id.tv_register_code)
    TextView tv_register_code;
    @ViewInject(id = R.id.tv_register_time)
    TextView tv_register_time;
    @ViewInject(id = R.id.tv_extinguishing)
    TextView tv_extinguishing;
    @ViewInject(id = R.id.tv_li_hua_data)
    TextView tv_li_hua_data;
    @ViewInject(id = R.id.tv_danger_features)
    TextView tv_danger_features;
    @ViewInject(id = R.id.tv_health_hazard)
    TextView tv_health_hazard;
    @ViewInject(id = R.id.tv_emergency_measures)
    TextView tv_emergency_measures;
    @ViewInject(id = R.id.tv_carry_storage)
    TextView tv_carry_storage;
    @ViewInject(id = R.id.tv_leak_emergency_handling)
    TextView tv_leak_emergency_handling;

    @ViewInject(id = R.id.ll_storage_info)
    LinearLayout ll_storage_info;
    @ViewInject(id = R.id.rv_storage_info)
    RecyclerView rv_storage_info;

    /**
     * Read from the Intent extra "id" and sent as the only request parameter; it is 0 when the
     * extra is missing.
     */
    private int id;
    private LoadingDialog loadingDialog;
    private DangerChemicalDetailPresenter presenter;
    /**
     * Starts true because the basic-info block is visible when the screen opens; onClick inverts
     * it on every tap of the header.
     */
    private boolean mBaseIsOpen = true;
    private StorageInfoAdapter adapter;
    private DangerChemicalInfoBean bean;

    @Override
    protected void bindMvp() {
        presenter = new DangerChemicalDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("查看详情");
        loadingDialog = new LoadingDialog(this, -1, null);
        id = getIntent().getIntExtra("id", 0);
        RecyclerViewHelper.recycleviewAndScrollView(rv_storage_info);
        adapter = new StorageInfoAdapter();
        rv_storage_info.setAdapter(adapter);
        getData();
    }

    private void getData(){
        // The dialog opens before the request goes out; onGetDataSuccess and onGetDataError both
        // dismiss it, so it closes on either outcome.
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        DebugUtil.gsonString(params);
        presenter.getData(params);
    }

    @Override
    public void onClick(View view) {
        // This local shadows the record id field and holds the clicked view's id, not the chemical
        // id.
        int id = view.getId();
        if (id == R.id.tv_base) {
            // Trace: on the first tap mBaseIsOpen is true, so the block is set to GONE, the header
            // becomes selected and the flag becomes false; the next tap shows the block, clears
            // the selection and sets the flag back to true.
            ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
            tv_base.setSelected(mBaseIsOpen);
            mBaseIsOpen = !mBaseIsOpen;

        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_danger_chemical_detail;
    }

    @Override
    public void onGetDataError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onGetDataSuccess(DangerChemicalInfoBean bean) {
        loadingDialog.dismiss();
        // Stored before showView runs because showView reads the record from this field, not from
        // the parameter.
        this.bean = bean;
        showView();
    }

    private void showView(){
        // Every text value passes through StringUtil.empty before it is set on its view.
        tv_name.setText(StringUtil.empty(bean.getCname()));
        tv_cas_number.setText(StringUtil.empty(bean.getCas()));
        tv_molecular_formula.setText(StringUtil.empty(bean.getChemicalsCode()));
        String dangerCategory = StringUtil.empty(bean.getDangerType());
        // The raw danger-type value is replaced by the display string WorkUtil.getDangerTypeString
        // returns for it.
        dangerCategory = WorkUtil.getDangerTypeString(dangerCategory);
        tv_danger_category.setText(dangerCategory);
        // Only 0 shows "否" (no); any other value, such as 1 or 2, shows "是" (yes). The same rule
        // applies to the toxic flag below.
        String juDu = bean.getIsHighlyToxic() == 0 ? "否" : "是";
        tv_ju_du.setText(juDu);
        String yiZhiDu = bean.getIsToxic() == 0 ? "否" : "是";
        tv_yi_zhi_du.setText(yiZhiDu);
        tv_user_address.setText(StringUtil.empty(bean.getUsePlace()));
        tv_hazard_code.setText(StringUtil.empty(bean.getHazardCode()));
        tv_pack_category.setText(StringUtil.empty(bean.getPackType()));
        tv_register_code.setText(StringUtil.empty(bean.getRegCode()));
        tv_register_time.setText(StringUtil.empty(bean.getRegTime()));
        tv_extinguishing.setText(StringUtil.empty(bean.getMhjz()));
        tv_li_hua_data.setText(StringUtil.empty(bean.getLhsj()));
        tv_danger_features.setText(StringUtil.empty(bean.getWxtx()));
        tv_health_hazard.setText(StringUtil.empty(bean.getJkwh()));
        tv_emergency_measures.setText(StringUtil.empty(bean.getJjcs()));
        tv_carry_storage.setText(StringUtil.empty(bean.getCcsx()));
        tv_leak_emergency_handling.setText(StringUtil.empty(bean.getYjcl()));

        List<DangerChemicalInfoBean.HouseChemicalsBean> list = bean.getHouseChemicals();
        // When the storage list is null or empty, the whole storage section is hidden instead of
        // showing an empty list.
        if (CollectionUtil.notEmpty(list)){
            // The adapter gets the item count through setData before it gets the items through
            // setNewData.
            adapter.setData(list.size());
            adapter.setNewData(list);
        }else {
            ll_storage_info.setVisibility(View.GONE);
        }
    }
}
