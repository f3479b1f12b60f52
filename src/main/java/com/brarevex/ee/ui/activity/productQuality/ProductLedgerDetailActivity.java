/*
 * Shows one product ledger record, fetched by the id passed in the "id" intent extra. init reads
 * the id, creates the loading dialog and requests the record through the presenter.
 * onGetDataSuccess stores the returned bean, and showView copies its fields into the text views
 * and the two lists. The loading dialog is dismissed on both success and error.
 */
package com.brarevex.ee.ui.activity.productQuality;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ProductLedgerDetailView;
import com.brarevex.ee.modle.bean.ProductLedgerItemBean;
import com.brarevex.ee.presenter.ProductLedgerDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ProductDetailPersonInfoAdapter;
import com.brarevex.ee.ui.adapter.ProductDetailRiskInfoAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductLedgerDetailActivity extends BaseActivity implements ProductLedgerDetailView {
    @ViewInject(id = R.id.tv_product_name)
    TextView tv_product_name;
    @ViewInject(id = R.id.tv_product_type)
    TextView tv_product_type;
    @ViewInject(id = R.id.tv_number)
    TextView tv_number;
    @ViewInject(id = R.id.tv_date_of_issue)
    TextView tv_date_of_issue;
    @ViewInject(id = R.id.tv_expiration_date)
    TextView tv_expiration_date;
    @ViewInject(id = R.id.tv_production_address)
    TextView tv_production_address;
    @ViewInject(id = R.id.tv_product_specification)
    TextView tv_product_specification;
    @ViewInject(id = R.id.tv_issuing_unit)
    TextView tv_issuing_unit;
    @ViewInject(id = R.id.tv_register_time)
    TextView tv_register_time;
    @ViewInject(id = R.id.tv_product_description)
    TextView tv_product_description;

    @ViewInject(id = R.id.ll_person_info)
    LinearLayout ll_person_info;
    @ViewInject(id = R.id.rv_person_info)
    RecyclerView rv_person_info;
    @ViewInject(id = R.id.ll_risk_info)
    LinearLayout ll_risk_info;
    @ViewInject(id = R.id.rv_risk_info)
    RecyclerView rv_risk_info;

    /**
     * Record id from the list screen. It is 0 when the extra is missing, and that value is still
     * sent in the request.
     */
    private int id;
    private ProductLedgerDetailPresenter presenter;
    private LoadingDialog loadingDialog;

    private ProductDetailPersonInfoAdapter personInfoAdapter;
    private ProductDetailRiskInfoAdapter riskInfoAdapter;
    /**
     * Last record received. showView reads this field, so it must be set before showView runs.
     */
    private ProductLedgerItemBean bean;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_product_ledger_detail;
    }

    @Override
    protected void bindMvp() {
        presenter = new ProductLedgerDetailPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // The loading dialog is created before getData because getData shows it first. getData
        // also needs presenter, which is set in bindMvp.
        id = getIntent().getIntExtra("id", 0);
        loadingDialog = new LoadingDialog(this, -1, null);
        getData();
    }

    @Override
    public void initView() {
        setTitleStr("查看详情");

        RecyclerViewHelper.recycleviewAndScrollView(rv_person_info);
        RecyclerViewHelper.recycleviewAndScrollView(rv_risk_info);

        // Both adapters start empty and receive rows only in showView.
        personInfoAdapter = new ProductDetailPersonInfoAdapter();
        rv_person_info.setAdapter(personInfoAdapter);

        riskInfoAdapter = new ProductDetailRiskInfoAdapter();
        rv_risk_info.setAdapter(riskInfoAdapter);
    }


    /**
     * Sends only the record id. The result arrives in onGetDataSuccess or onGetDataError, and both
     * close the dialog shown here.
     */
    private void getData() {
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void showView(){
        tv_product_name.setText(StringUtil.empty(bean.getProdName()));
        tv_product_type.setText(StringUtil.empty(bean.getProdType()));
        tv_number.setText(StringUtil.empty(bean.getLicenseNumber()));
        tv_date_of_issue.setText(StringUtil.empty(bean.getIssueDate()));
        tv_expiration_date.setText(StringUtil.empty(bean.getValidPeriod()));
        tv_production_address.setText(StringUtil.empty(bean.getAddress()));
        tv_product_specification.setText(StringUtil.empty(bean.getProdSpecs()));
        tv_issuing_unit.setText(StringUtil.empty(bean.getLicenseOrg()));
        tv_register_time.setText(StringUtil.empty(bean.getSendTime()));
        tv_product_description.setText(StringUtil.empty(bean.getProdDesc()));

        // The person list always has exactly three entries, with codes 1, 2 and 3, each built from
        // one field of the bean even when that field is empty.
        List<ProductLedgerItemBean.PersonListBean> listPerson = new ArrayList<>();
        listPerson.add(new ProductLedgerItemBean.PersonListBean(1,StringUtil.empty(bean.getFuzeren())));
        listPerson.add(new ProductLedgerItemBean.PersonListBean(2,StringUtil.empty(bean.getAnquanzongjian())));
        listPerson.add(new ProductLedgerItemBean.PersonListBean(3,StringUtil.empty(bean.getAnquanyuan())));
        // The item count is passed through setData before the rows themselves, and here it is
        // always 3.
        personInfoAdapter.setData(listPerson.size());
        personInfoAdapter.setNewData(listPerson);

        List<ProductLedgerItemBean.ProductRiskControlListBean> listRisk = bean.getProductRiskControlList();
        // An empty or missing risk list leaves the risk adapter untouched, so it keeps whatever it
        // showed before.
        if(CollectionUtil.notEmpty(listRisk)){
            riskInfoAdapter.setData(listRisk.size());
            riskInfoAdapter.setNewData(listRisk);
        }
    }

    @Override
    public void onGetDataError(String msg) {
        // Only the dialog is closed and the message shown, so the screen keeps any fields filled
        // earlier.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetDataSuccess(ProductLedgerItemBean bean) {
        loadingDialog.dismiss();
        // Stored before showView, which reads the field rather than this parameter.
        this.bean = bean;
        showView();
    }
}
