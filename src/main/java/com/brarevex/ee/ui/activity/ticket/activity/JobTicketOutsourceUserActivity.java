/*
 * Shows the outsourced staff of one enterprise and lets the user filter them or pick one. Callers
 * launch it through start or startActivityResult, passing an activity type and an enterprise id.
 * init reads those, sets up the presenter, lists and dialog, and keeps the trimmed search text;
 * initData then asks the presenter for the staff. The full result is kept in mOldBeans, while
 * mBeans is the list handed to the adapter, and each search refills mBeans from mOldBeans in
 * place. A tapped item is either returned to the caller with result code 102 or opened in a detail
 * screen, depending on the activity type.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IGetEnterpriseOutsourceInfoView;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.response.OutsourceResponse;
import com.brarevex.ee.presenter.GetEnterpriseOutsourceInfoPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.OutsourceUserInfoAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class JobTicketOutsourceUserActivity extends BaseActivity implements View.OnClickListener,IGetEnterpriseOutsourceInfoView, OutsourceUserInfoAdapter.OnAdapterListener {

    /**
     * Intent keys that init reads and both launch helpers write.
     */
    private static final String ENTRY_ACTIVITY_TYPE = "activityType";
    private static final String ENTRY_ENTERPRISE_ID = "enterpriseId";
    private static final String EXTRA_BEAN = "bean";

    @ViewInject(id = R.id.et_content)
    private EditText et_name;
    @ViewInject(id = R.id.et_num)
    private EditText et_enter;
    @ViewInject(id = R.id.iv_search_content, needClick = true)
    private ImageView iv_search_name;
    @ViewInject(id = R.id.iv_search_num, needClick = true)
    private ImageView iv_search_enter;
    @ViewInject(id = R.id.ll_no_data)
    private LinearLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;

    private GetEnterpriseOutsourceInfoPresenter mPresenter;
    private OutsourceUserInfoAdapter mAdapter;
    /**
     * Rows currently shown; the adapter holds this same list, so searches refill it in place and
     * then notify.
     */
    private List<OutsourceResponse.ObjectBean> mBeans;
    /**
     * Full unfiltered result from the server; searches read from it and leave it unchanged.
     */
    private ArrayList<OutsourceResponse.ObjectBean> mOldBeans;
    private LoadingDialog loadingDialog;
    private String mEnterpriseName;
    private String mName;
    private int mActivityType;// 1：选择作业人并返回  其它：查看外包人员详情
    private int mEnterpriseId;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_enterprise_outsource_user_info;
    }

    @Override
    public void init() {
        setTitleStr("外包人员");
        Intent intent = getIntent();
        if(intent!=null){
            mActivityType = intent.getIntExtra(ENTRY_ACTIVITY_TYPE, 0);
            mEnterpriseId = intent.getIntExtra(ENTRY_ENTERPRISE_ID, 0);
        }
        mPresenter = new GetEnterpriseOutsourceInfoPresenter(this);
        mOldBeans = new ArrayList<>();
        mBeans = new ArrayList<>();
        loadingDialog = new LoadingDialog(this, -1, null);

        et_enter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept trimmed, so text made only of spaces counts as empty and a search then
                // restores the full list.
                mEnterpriseName =s.toString().trim();
            }
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mName =s.toString().trim();
            }
        });
    }

    @Override
    public void initData() {
        loadingDialog.show();
        mPresenter.getEnterpriseOutsourceInfo(mEnterpriseId);
    }

    @Override
    public void onClick(View v) {
        // Before data loads, or when the server returned nothing, the search buttons do nothing.
        if (CollectionUtil.isEmpty(mOldBeans)) {
            return;
        }

        // iv_search_num filters by company name typed in et_enter, and iv_search_content filters
        // by person name typed in et_name.
        if(v.getId() == R.id.iv_search_num){
            if (TextUtils.isEmpty(mEnterpriseName)) {
                if (CollectionUtil.notEmpty(mBeans)) {
                    mBeans.clear();
                }
                // An empty query shows the full list again.
                mBeans.addAll(mOldBeans);
            } else {
                mBeans = searchList(1);
            }
        }else if(v.getId() == R.id.iv_search_content){
            if (TextUtils.isEmpty(mName)) {
                if (CollectionUtil.notEmpty(mBeans)) {
                    mBeans.clear();
                }
                mBeans.addAll(mOldBeans);
            } else {
                mBeans = searchList(2);
            }
        }

        // Once data has loaded the adapter already exists, so normally only the notify branch
        // runs.
        if(mAdapter==null){
            mAdapter = new OutsourceUserInfoAdapter();
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnAdapterListener(this);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    public static void start(Context context, int type, int enterpriseId){
        Intent intent = new Intent(context, JobTicketOutsourceUserActivity.class);
        intent.putExtra(ENTRY_ACTIVITY_TYPE, type);
        intent.putExtra(ENTRY_ENTERPRISE_ID, enterpriseId);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity because of the cast; the result goes to that activity's
     * onActivityResult with the given code.
     */
    public static void startActivityResult(Context context, int type, int enterpriseId,int code){
        Intent intent = new Intent(context, JobTicketOutsourceUserActivity.class);
        intent.putExtra(ENTRY_ACTIVITY_TYPE, type);
        intent.putExtra(ENTRY_ENTERPRISE_ID, enterpriseId);
        ((Activity)context).startActivityForResult(intent,code);
    }

    @Override
    public void getEnterpriseOutsourceInfoOk(List<OutsourceResponse.ObjectBean> outsourceBeans) {
        loadingDialog.dismiss();
        if(CollectionUtil.isEmpty(outsourceBeans)){
            ll_no_data.setVisibility(View.VISIBLE);
        }else{
            ll_no_data.setVisibility(View.GONE);
            // Both lists get the same items; mOldBeans keeps the full set for later searches.
            mOldBeans.addAll(outsourceBeans);
            mBeans.addAll(outsourceBeans);
            mAdapter = new OutsourceUserInfoAdapter();
            mAdapter.setAdapterData(mBeans);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnAdapterListener(this);
        }
    }

    @Override
    public void getEnterpriseOutsourceInfoError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onItemClick(OutsourceResponse.ObjectBean objectBean) {
        // Type 1 returns the person and closes this screen; any other type opens the detail screen
        // and leaves this one open.
        if(mActivityType==1){
            //将选中的人员返回给调用方
            SpecialOperatingVosRecord.ListBean bean = transformData(objectBean);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_BEAN, bean);
            // 102 is the result code JobTicketModifyOperatorActivity checks for.
            setResult(102, intent);
            finish();
        }else{
            JobTicketOutsourceUserDetailActivity.start(this,objectBean);
        }
    }

    /**
     * Only name, id, workKind and certNum are filled, with workType mapped to workKind and certNo
     * mapped to certNum.
     */
    private SpecialOperatingVosRecord.ListBean transformData(OutsourceResponse.ObjectBean objectBean) {
        SpecialOperatingVosRecord.ListBean bean = new SpecialOperatingVosRecord.ListBean();
        bean.name = objectBean.getName();
        bean.id = objectBean.getId();
        bean.workKind = objectBean.getWorkType();
        bean.certNum = objectBean.getCertNo();
        return bean;
    }

    private List<OutsourceResponse.ObjectBean> searchList(int type) {
        // Clears the shown list and refills it with matches, then returns the same list object, so
        // the assignment in onClick keeps the adapter's list.
        if (CollectionUtil.notEmpty(mBeans)) {
            mBeans.clear();
        }
        for (int i = 0; i < mOldBeans.size(); i++) {
            OutsourceResponse.ObjectBean bean = mOldBeans.get(i);
            if (bean != null) {
                if (type == 1) {
                    // Case-sensitive substring match: the query "ab" matches "xabc" but not "AB".
                    if (bean.getCompanyName().contains(mEnterpriseName)) {
                        mBeans.add(bean);
                    }
                } else {
                    if (bean.getName().contains(mName)) {
                        mBeans.add(bean);
                    }
                }

            }
        }
        return mBeans;
    }
}
