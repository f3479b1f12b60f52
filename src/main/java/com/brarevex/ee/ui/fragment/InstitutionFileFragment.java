/*
 * Lists institution files page by page for one type and opens a screen for the tapped item.
 * Pull-to-refresh and load-more move a page counter, which getData sends to
 * InstitutionFilePresenter together with the login ids and the search text. Results come back in
 * onGetSuccess or onGetError, which replace or append rows and keep the counter in step. Editing
 * the search box, tapping the search button and receiving a "fileSign" event all restart from page
 * one through refreshData. The fragment registers with EventBus in init and unregisters in
 * onDestroy.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.InstitutionFileView;
import com.brarevex.ee.modle.bean.InstitutionFilesBean;
import com.brarevex.ee.presenter.InstitutionFilePresenter;
import com.brarevex.ee.ui.activity.InstitutionFileDetailActivity;
import com.brarevex.ee.ui.activity.InstitutionFileSignActivity;
import com.brarevex.ee.ui.adapter.InstitutionFilesAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * 制度附件，type= 1 打开详情，其它打开签字页面
 */
public class InstitutionFileFragment extends BaseFragment implements View.OnClickListener, IEventBus, InstitutionFileView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.tv_search, needClick = true)
    private TextView tv_search;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    /**
     * Read from the arguments in init; it is sent with every request and checked on item click.
     */
    private int type;
    /**
     * Pages start at 1. The counter is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    private int pageSize = 20;

    private InstitutionFilesAdapter mAdapter;
    private InstitutionFilePresenter presenter;

    public static InstitutionFileFragment newInstance(int type) {
        InstitutionFileFragment fragment = new InstitutionFileFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新列表
     */
    private void refreshData(){
        page = 1;
        // autoRefresh returns false when the layout does not start a new refresh. In that case the
        // first page is loaded directly, so the new search text still reaches the server.
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        // Re-enables load more and ends the refresh animation as soon as the request is sent, not
        // when the answer arrives. The no-more-data mark is cleared later, in onGetSuccess, and
        // only for a non-empty first page.
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }
    private void loadNextPage(RefreshLayout refreshLayout) {
        // The page advances before the request; onGetError steps it back, so the failed page is
        // requested again on the next load more.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void getData() {
        // getUserInfo is read on every request and must not be null here. fname carries the search
        // text, which may be empty.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("fname", et_search.getText().toString());
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    protected void bindMvp() {
        super.bindMvp();
        presenter = new InstitutionFilePresenter(this);
    }

    @Override
    public void init() {
        // Needs the argument bundle from newInstance; a fragment created without one would fail
        // here.
        type = getArguments().getInt("type");
        // Paired with unregister in onDestroy, so onEvent stops being delivered once the fragment
        // is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        mAdapter = new InstitutionFilesAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        // Fires the refresh listener, so the first page loads through reloadFirstPage.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Type 1 passes only the item id. Other types also pass the file and its state,
                // along with the id.
                if (type == 1){
                    intent = new Intent(getActivity(), InstitutionFileDetailActivity.class);
                    intent.putExtra("id", mAdapter.getItem(position).getId());
                }else {
                    intent = new Intent(getActivity(), InstitutionFileSignActivity.class);
                    intent.putExtra("mFileName", mAdapter.getItem(position).getFile());
                    intent.putExtra("state", mAdapter.getItem(position).getState());
                    intent.putExtra("id", mAdapter.getItem(position).getId());
                }
                startActivity(intent);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=", s.toString());
                // Every change resets to page one and sends a new request, so each edit to the
                // search box causes its own request.
                refreshData();
            }
        });
    }

    public void hideKeyboard(EditText editText) {
        // Hides the soft keyboard using the given field's window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_institution_files;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only the "fileSign" message reloads the list; any other message is ignored.
        switch (event.getMsg()){
            case "fileSign":
                refreshData();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Closes the keyboard, then reloads from page one with the current search text.
                KeyBoardUtil.closeKeybord(et_search);
                refreshData();
                break;
        }
    }

    @Override
    public void onGetError(String msg) {
        // Undoes the increment from loadNextPage so the same page is requested next time; page 1
        // is left as it is.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<InstitutionFilesBean.ObjectBean.ListBean> listBeans) {
        // For a non-empty result, page 1 replaces the rows and clears any no-more-data mark, and
        // later pages append. An empty page 1 swaps the list for the no-data view. An empty later
        // page only marks the end, so load more stops asking.
        if (CollectionUtil.notEmpty(listBeans)){
            if (page == 1){
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(listBeans);
            }else {
                mAdapter.addData(listBeans);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            if (page == 1){
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void tabClick() {
        View view = getView();
        if (view != null){
            // Refreshes only once the view exists. The delayed autoRefresh fires the refresh
            // listener and reloads page one.
            refreshLayout.autoRefresh(200, 100, 1, false);
        }
    }
}
