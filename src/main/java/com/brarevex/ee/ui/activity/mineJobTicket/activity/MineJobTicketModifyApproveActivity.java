/*
 * Lets the user reassign the people attached to one job ticket and submit each change separately.
 * The ticket id comes from the intent. initView fires two requests: one loads the sub-enterprise
 * list into mCompanyList for the pickers, and one loads the ticket detail, which arrives in
 * onGetDataSuccess and is drawn by showView. Tapping a name field opens a picker activity with a
 * request code, and onActivityResult writes the chosen person into the matching field or list row.
 * Nothing is sent until the paired submit control is tapped. After a successful submit the ticket
 * is reloaded, so the screen redraws from the stored data.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.MineJobTicketModifyApproveView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MineJobTicketModifyApproveBean;
import com.brarevex.ee.modle.bean.MineJobTicketWorkUserBean;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.MineJobTicketModifyApprovePresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.CompanyListUserActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.adapter.MineJobTicketApproveAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for two presenters: the sub-enterprise presenter and the ticket-approver
 * presenter. Also handles clicks on the fixed name and submit fields.
 */
public class MineJobTicketModifyApproveActivity extends BaseActivity implements View.OnClickListener,
        SubEnterprisesAllView, MineJobTicketModifyApproveView {

    @ViewInject(id = R.id.cv_xckt)
    CardView cv_xckt;
    @ViewInject(id = R.id.rv_site_check)
    RecyclerView rv_site_check;
    @ViewInject(id = R.id.cv_dhsp)
    CardView cv_dhsp;
    @ViewInject(id = R.id.rv_fire)
    RecyclerView rv_fire;
    @ViewInject(id = R.id.tv_sgdw_name, needClick = true)
    TextView tv_sgdw_name;
    @ViewInject(id = R.id.tv_sgdw_submit, needClick = true)
    TextView tv_sgdw_submit;
    @ViewInject(id = R.id.tv_aqsc_name, needClick = true)
    TextView tv_aqsc_name;
    @ViewInject(id = R.id.tv_aqsc_submit, needClick = true)
    TextView tv_aqsc_submit;
    @ViewInject(id = R.id.tv_jhr_name, needClick = true)
    TextView tv_jhr_name;
    @ViewInject(id = R.id.tv_jhr_submit, needClick = true)
    TextView tv_jhr_submit;
    @ViewInject(id = R.id.tv_zyr_name, needClick = true)
    TextView tv_zyr_name;
    @ViewInject(id = R.id.tv_zyr_submit, needClick = true)
    TextView tv_zyr_submit;
    @ViewInject(id = R.id.tv_back, needClick = true)
    TextView tv_back;

    /**
     * Adapters for the two approver lists. Each row has a name child and a submit child, handled
     * by onXcktItemChildClick and onDhspItemChildClick.
     */
    private MineJobTicketApproveAdapter xcktAdapter;
    private MineJobTicketApproveAdapter dhspAdapter;
    private MineJobTicketModifyApproveBean.ObjectBean bean;
    /**
     * The lists handed to the adapters in showView. onActivityResult edits their rows in place and
     * then calls notifyDataSetChanged on the matching adapter.
     */
    private List<ProcessTaskListBean> list_xckt;
    private List<ProcessTaskListBean> list_dhsp;
    /**
     * Row index of the last tapped child in each list. It is stored before the picker opens so the
     * returned person is written to that row and later submitted from it.
     */
    private int xcktPosition;
    private int dhspPosition;
    // 施工单位id
    private int workUserId;
    private String workUserName;
    // 安全生产管理人员id
    private int safeUserId;
    private String safeUserName;
    // 作业监护人id
    private int guardianUserId;
    private String guardianUserName;
    /**
     * Worker list as a JSON string. showView parses it into names; submitUpdatePerson(3) rebuilds
     * it from mPeopleList.
     */
    private String workers;
    private MineJobTicketModifyApprovePresenter presenter;
    private LoginRecord.object mUserInfo;
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    /**
     * Stays empty until onGetSubEnterprisesAllSuccess replaces it. Until then getSubCompany opens
     * no picker.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    /**
     * Current worker selection. It is passed to the multi-picker as preselected people and sent
     * when the workers are submitted.
     */
    private ArrayList<SubEnterpriseRecord.People> mPeopleList;
    /**
     * Ticket id from the intent, 0 if the extra is absent. It is sent as "id" when loading and as
     * "zyId" on person updates.
     */
    private int id;
    private LoadingDialog loadingDialog;
    private  List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();

    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new MineJobTicketModifyApprovePresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_mine_job_ticket_modify_approve;
    }

    @Override
    public void initView() {
        setTitleStr("修改审批人");
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        // Missing extra falls back to 0, and that value is still used for the load request.
        id = getIntent().getIntExtra("id", 0);
        mCompanyList = new ArrayList<>();
        mPeopleList = new ArrayList<>();
        xcktAdapter = new MineJobTicketApproveAdapter();
        rv_site_check.setAdapter(xcktAdapter);
        dhspAdapter = new MineJobTicketApproveAdapter();
        rv_fire.setAdapter(dhspAdapter);
        // Uses the logged-in user's enterpriseId, so LoginUtil.getUserInfo must have returned a
        // user.
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        getData();
        adapterClickListener();
    }

    private void adapterClickListener() {
        xcktAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onXcktItemChildClick(adapter, view, position);
        });
        dhspAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onDhspItemChildClick(adapter, view, position);
        });
    }

    /**
     * Records the row before acting. The name child opens a picker with request code 1005, whose
     * result lands on this row. The submit child sends this row through submitModifyData(1).
     */
    private void onXcktItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        xcktPosition = position;
        switch (view.getId()) {
            case R.id.tv_name:
                getSubCompany(1005);
                break;
            case R.id.tv_submit:
                submitModifyData(1);
                break;

            default:
                break;
        }
    }


    /**
     * Same as onXcktItemChildClick for the second list, using request code 1006 and submit type 2.
     */
    private void onDhspItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        dhspPosition = position;
        switch (view.getId()) {
            case R.id.tv_name:
                getSubCompany(1006);
                break;
            case R.id.tv_submit:
                submitModifyData(2);
                break;

            default:
                break;
        }
    }

    /**
     * Sends {"id": id}. The loading dialog opened here is closed by onGetDataSuccess or
     * onGetDataError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);

    }

    /**
     * An empty approver list hides its whole card instead of showing an empty list. The three
     * single-person fields take both id and name from the bean, so a later submit without picking
     * resends the loaded values.
     */
    private void showView() {
        list_xckt = bean.getXcktKszyProcessTaskList();
        if (CollectionUtil.notEmpty(list_xckt)) {
            xcktAdapter.setNewData(list_xckt);
        } else {
            cv_xckt.setVisibility(View.GONE);
        }
        list_dhsp = bean.getDhspKszyProcessTaskList();
        if (CollectionUtil.notEmpty(list_dhsp)) {
            dhspAdapter.setNewData(list_dhsp);
        } else {
            cv_dhsp.setVisibility(View.GONE);
        }
        workUserId = bean.getWorkUserId();
        workUserName = StringUtil.empty(bean.getWorkUserName());
        tv_sgdw_name.setText(workUserName);

        safeUserId = bean.getSafeUserId();
        safeUserName = StringUtil.empty(bean.getSafeUserName());
        tv_aqsc_name.setText(safeUserName);

        guardianUserId = bean.getGuardianUserId();
        guardianUserName = StringUtil.empty(bean.getGuardianUserName());
        tv_jhr_name.setText(guardianUserName);

        workers = StringUtil.empty(bean.getWorkers());
        // The worker text and mPeopleList are only rebuilt when workers is non-empty; otherwise
        // they keep their previous content.
        if (!TextUtils.isEmpty(workers)) {
            mPeopleList.clear();
            list_user = GsonUtil.getGson().fromJson(workers,new TypeToken<List<MineJobTicketWorkUserBean>>(){}.getType());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list_user.size(); i++) {
                // This local bean shadows the field bean, so inside the loop it is one worker, not
                // the ticket.
                MineJobTicketWorkUserBean bean = list_user.get(i);
                builder.append(bean.name).append(",");
                // Each parsed worker is turned into a People entry so the multi-picker can show it
                // as already selected.
                mPeopleList.add(new SubEnterpriseRecord.People(bean.id,bean.name,0,"",bean.no));
            }
            DebugUtil.log("data= 作业人：",new Gson().toJson(mPeopleList));
            // Drops the trailing comma, so "A,B," becomes "A,B".
            if (builder.length() > 0) {
                builder.delete(builder.length()-1, builder.length());
            }
            tv_zyr_name.setText(builder);
        }
    }

    /**
     * Name fields open pickers with request codes 1000 (construction unit), 1001 (safety manager),
     * 1004 (guardian) and 110 (workers). Submit fields send userType 1, 2, 4 and 3 respectively.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sgdw_name:
                getSubCompany(1000);
                break;
            case R.id.tv_sgdw_submit:
                submitUpdatePerson(1);
                break;
            case R.id.tv_aqsc_name:
                getSubCompany(1001);
                break;
            case R.id.tv_aqsc_submit:
                submitUpdatePerson(2);
                break;
            case R.id.tv_jhr_name:
                getSubCompany(1004);
                break;
            case R.id.tv_jhr_submit:
                submitUpdatePerson(4);
                break;
            case R.id.tv_zyr_name:
                selectMultiUser(110);
                break;
            case R.id.tv_zyr_submit:
                submitUpdatePerson(3);
                break;

            default:
                break;
        }
    }

    /**
     * Copies peopleId, peopleName and certNum into id, name and no, skipping null entries. Returns
     * an empty list when CollectionUtil.notEmpty rejects the input.
     */
    private List<MineJobTicketWorkUserBean> getStrByWorkUserBean(List<SubEnterpriseRecord.People> personList) {
        List<MineJobTicketWorkUserBean> peopleList = new ArrayList<>();
        if(!CollectionUtil.notEmpty(personList)){
            return peopleList;
        }
        for (SubEnterpriseRecord.People people : personList) {
            if (people != null ) {
                MineJobTicketWorkUserBean userBean = new MineJobTicketWorkUserBean();
                userBean.setId(people.peopleId);
                userBean.setName(people.peopleName);
                userBean.setNo(people.certNum);
                peopleList.add(userBean);
            }
        }

        return peopleList;
    }

    /**
     * The id parameter is the request code that is passed on to the picker. With exactly one
     * company it goes straight to that company's user list; with several it opens the company
     * chooser first; with none nothing happens.
     */
    private void getSubCompany(int id) {
        if (CollectionUtil.notEmpty(mCompanyList)) {
            if (mCompanyList.size() == 1) {
                toOrgList(id, mCompanyList.get(0));
            } else {
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", mCompanyList);
                startActivityForResult(intent, id);
                IntentUtil.startAnim(this);
            }
        }


    }

    /**
     * activity回调
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A result without data, such as a cancelled picker, changes nothing.
        if (resultData == null) {
            return;
        }
        // Only result code 101 is accepted. Each branch only updates the stored id and name and
        // the text shown; the server is not called until the matching submit.
        if (requestCode == 1000 && resultCode == 101) {
            final SearchUserBarbarismRecord.ListBean bean =  resultData.getParcelableExtra("bean");
            workUserName = bean.userName;
            workUserId = bean.id;
            tv_sgdw_name.setText(workUserName);
        }else if(requestCode == 1001 && resultCode == 101){
            final SearchUserBarbarismRecord.ListBean bean =  resultData.getParcelableExtra("bean");
            safeUserName = bean.userName;
            safeUserId = bean.id;
            tv_aqsc_name.setText(safeUserName);
        }else if(requestCode == 1004 && resultCode == 101){
            final SearchUserBarbarismRecord.ListBean bean =  resultData.getParcelableExtra("bean");
            guardianUserId = bean.id;
            guardianUserName = bean.userName;
            tv_jhr_name.setText(guardianUserName);
        }
        else if (requestCode == 110 && resultCode == 101) {
            if (resultData != null) {
                ArrayList<SubEnterpriseRecord.People> personList = resultData.getParcelableArrayListExtra("people");
                mPeopleList.clear();
                mPeopleList.addAll(personList);
                StringBuilder peopleName = new StringBuilder();
                for (SubEnterpriseRecord.People people : mPeopleList) {
                    peopleName.append(people.peopleName).append("，");
                }
                if (peopleName.length() > 0) {
                    peopleName.delete(peopleName.length()-1,peopleName.length());
                    tv_zyr_name.setText(peopleName.toString());
                } else {
                    tv_zyr_name.setText("请选择抄送人");
                }

            }
        }else if(requestCode == 1005 && resultCode == 101){
            final SearchUserBarbarismRecord.ListBean bean =  resultData.getParcelableExtra("bean");
            // Writes the picked user into the row tapped before the picker opened.
            list_xckt.get(xcktPosition).setUserId(bean.id);
            list_xckt.get(xcktPosition).setUserName(bean.userName);
            xcktAdapter.notifyDataSetChanged();
        }else if(requestCode == 1006 && resultCode == 101){
            final SearchUserBarbarismRecord.ListBean bean =  resultData.getParcelableExtra("bean");
            list_dhsp.get(dhspPosition).setUserId(bean.id);
            list_dhsp.get(dhspPosition).setUserName(bean.userName);
            dhspAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The type parameter is the request code, 110 from onClick. It must match the branch in
     * onActivityResult.
     */
    private void selectMultiUser(int type) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", mPeopleList);
        startActivityForResult(intent, type);
        IntentUtil.startAnim(this);
    }

    /**
     * Type 1 submits the tapped row of the first list; any other value submits the tapped row of
     * the second list. The whole row object, with any picked user, is sent.
     */
    private void submitModifyData(int type) {
        ProcessTaskListBean data = new ProcessTaskListBean();
        if(type == 1){
            data = list_xckt.get(xcktPosition);
        }else {
            data = list_dhsp.get(dhspPosition);
        }
        DebugUtil.log("data=",new Gson().toJson(data));

        loadingDialog.show();
        presenter.modifyXckyDhsp(data);
    }

    /**
     * Every request carries enterId, userType and zyId. Types 1, 2 and 4 add the stored userId and
     * userName for that role. Type 3 instead sends "works" as JSON built from mPeopleList.
     */
    private void submitUpdatePerson(int i) {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mUserInfo.enterpriseId);
        map.put("userType", i);
        map.put("zyId", id);
        if (i == 1) {
            map.put("userId", workUserId);
            map.put("userName", workUserName);
        } else if(i == 2){
            map.put("userId", safeUserId);
            map.put("userName", safeUserName);
        }else if(i == 3){
            // Also overwrites the workers field, so it matches what was sent.
            workers = new Gson().toJson(getStrByWorkUserBean(mPeopleList));
            map.put("works", workers);
        }else {
            map.put("userId", guardianUserId);
            map.put("userName", guardianUserName);
        }
        DebugUtil.gsonString(map);
        presenter.submitUpdatePerson(map);
    }

    /**
     * The enterprise id is passed as a string extra; the name is passed for display. The request
     * code is passed on so the chosen user comes back to the right branch.
     */
    private void toOrgList(int requstCode, SubEnterpriseRecord.ObjectBean objectBean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", objectBean.subEnterId + "");
        intent.putExtra("enterpriseName", objectBean.subEnterName);
        startActivityForResult(intent, requstCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Replaces the list reference; later pickers use this list.
     */
    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        mCompanyList = list;

    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    /**
     * Stores the ticket before showView, which reads every field from it.
     */
    @Override
    public void onGetDataSuccess(MineJobTicketModifyApproveBean.ObjectBean objectBean) {
        loadingDialog.dismiss();
        bean = objectBean;
        showView();
    }

    @Override
    public void onGetDataError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Reloads the ticket after a submit succeeds, so rows and names reflect the stored state;
     * getData shows the loading dialog again.
     */
    @Override
    public void onModifySuccess(String msg) {
        loadingDialog.dismiss();
        getData();
        DebugUtil.toast(msg);
    }

    @Override
    public void onModifyError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }
}
