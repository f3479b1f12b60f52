/*
 * Lets the user search clauses by text and pick one, handing it back to the screen that started
 * this one. initView turns off both refresh gestures and asks the presenter for data once. After
 * that, every edit of the search box sends a new request with the box text and the user's
 * enterprise id. The presenter answers through onGetSuccess or onGetError, which switch between
 * the list and the no-data view and close the loading dialog. Tapping a row returns that item
 * under the extra "bean" with result code 101 and finishes the activity.
 */
package com.brarevex.ee.ui.activity.threeViolation;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ThreeViolationClauseView;
import com.brarevex.ee.modle.bean.SelectClauseBean;
import com.brarevex.ee.presenter.ThreeViolationClausePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.SelectClauseAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectClauseActivity extends BaseActivity implements ThreeViolationClauseView {

    @ViewInject(id = R.id.et_clause)
    EditText et_clause;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SelectClauseAdapter mAdapter;

    /**
     * Holds the tapped item; it is only written in onClauseSelected, just before the result is set
     * and the activity finishes.
     */
    private SelectClauseBean.ObjectBean bean;
    private LoadingDialog loadingDialog;
    private ThreeViolationClausePresenter presenter;

    @Override
    protected void bindMvp() {
        presenter = new ThreeViolationClausePresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("选择条款");
        // Created before the first getData call, because getData shows this dialog straight away.
        loadingDialog = new LoadingDialog(this, -1, null);
        // With both gestures disabled, requests come only from initView and from text changes.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getData();
        et_clause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every change, so typing three characters sends three requests and shows
                // the dialog each time.
                getData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectClauseAdapter();
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onClauseSelected(adapter, view, position));
    }

    private void onClauseSelected(BaseQuickAdapter adapter, View view, int position){
        // Reads from the list most recently set by onGetSuccess, so the position matches what the
        // user sees.
        bean = mAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        // The caller reads the extra "bean" and uses code 101 to tell this result apart; putExtra
        // needs the bean to be Parcelable or Serializable.
        setResult(101,intent);
        finish();
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        // The filter is whatever the box holds at call time, so each request reflects the latest
        // edit.
        map.put("content", et_clause.getText().toString());
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onGetSuccess(List<SelectClauseBean.ObjectBean> list) {
        // On an empty answer the adapter keeps its old rows; they are only hidden behind the
        // no-data view.
        if(CollectionUtil.notEmpty(list)){
            mAdapter.setNewData(list);
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            ll_no_data.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
        // Dismissed on both branches so the dialog shown in getData always closes.
        loadingDialog.dismiss();
    }

    @Override
    public void onGetError(String errMsg) {
        // Failures close the dialog and show the message, but leave the list and no-data views as
        // they were.
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_select_clause;
    }
}
