/*
 * Shows a paged, searchable list of training exams for the logged-in user's enterprise and for the
 * type given in the arguments. The list is fetched through TrainingExaminationPresenter and drawn
 * by TrainingExaminationAdapter. Every request goes through getData, which reads the search box at
 * that moment, so refresh, load-more and search all filter by whatever text is there. The
 * presenter answers through onSuccess or onError, which replace the rows, append to them or roll
 * the page back. EventBus registration lasts from init to onDestroy, and two event messages, like
 * tabClick, restart loading from page 1. Tapping a row opens WaitingExaminationActivity with that
 * exam's identifiers.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.TrainingExaminationView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.TrainingExaminationRecord;
import com.brarevex.ee.presenter.TrainingExaminationPresenter;
import com.brarevex.ee.ui.activity.WaitingExaminationActivity;
import com.brarevex.ee.ui.adapter.TrainingExaminationAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainingExaminationFragment extends BaseFragment implements View.OnClickListener, IEventBus, TrainingExaminationView {

    public static final String TAG = TrainingExaminationFragment.class.getSimpleName();


    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView iv_search;
    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;
    @ViewInject(id = R.id.cv_search)
    private CardView cv_search;


    /**
     * Page of the latest request, counted from 1; loadNextPage raises it before fetching and
     * onError lowers it back.
     */
    private int page = 1;
    /**
     * Sent with each request. Paging ends only when a page comes back empty, not when it has fewer
     * rows than this.
     */
    private int pageSize = 20;
    private int type;
    private int isTest;
    private TrainingExaminationPresenter mPresenter;
    private TrainingExaminationAdapter trainingAdapter;

    /**
     * Turns load-more back on, since finishLoadMoreWithNoMoreData may have switched it off, and
     * ends the spinner right after the request is issued.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout){
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * For example, with page at 2 this requests page 3, and if that fails onError sets page back
     * to 2.
     */
    private void loadNextPage(RefreshLayout refreshLayout){
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void getData(){
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if(userInfo == null){
            return;
        }
        // Read on every request, even when the search card is hidden for type 0.
        String keyword = et_search.getText().toString();
        mPresenter.getData(userInfo.enterpriseId,userInfo.id,type,keyword,page,pageSize);
    }


    public static TrainingExaminationFragment newInstance(int type) {
        TrainingExaminationFragment fragment = new TrainingExaminationFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        super.bindMvp();
        mPresenter = new TrainingExaminationPresenter(this);
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void init() {
        // Requires arguments; newInstance always sets them.
        type = getArguments().getInt("type");
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {

        // Type 0 hides the search card and every other type shows it.
        if (type == 0) {
            cv_search.setVisibility(View.GONE);
        } else {
            cv_search.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(linearLayoutManager);

        trainingAdapter = new TrainingExaminationAdapter();
        recycler_view.setAdapter(trainingAdapter);

        refreshLayout.setOnRefreshListener(layout -> reloadFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
        refreshLayout.autoRefresh();//第一次进入触发自动刷新

        trainingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WaitingExaminationActivity.class);
                // All four extras come from the same adapter item at the tapped position.
                intent.putExtra("jid", trainingAdapter.getItem(position).getJid());
                intent.putExtra("studyMode", trainingAdapter.getItem(position).getStudyMode());
                intent.putExtra("answerId", trainingAdapter.getItem(position).getAnswerId());
                intent.putExtra("tExamWXUserId", trainingAdapter.getItem(position).gettExamWXUserId());
                startActivity(intent);

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Runs the query from page 1 with the text now in the search box.
            case R.id.iv_search:
                KeyBoardUtil.closeKeybord(et_search);
                page = 1;
                // Calls getData directly instead of autoRefresh, so this path shows no spinner and
                // does not turn load-more back on. A non-empty page-1 result in onSuccess still
                // clears the no-more-data state.
                getData();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_training_examination;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void tabClick() {
        // Skips the refresh while there is no view for refreshLayout to belong to. With false as
        // the last argument the refresh listener still runs after the 200 ms delay, so
        // reloadFirstPage fetches page 1.
        if (getView() != null) {
            refreshLayout.autoRefresh(200, 100, 1F, false);
        }
    }

    @Subscribe
    public void onEvent(MyEvent msg) {
        String res = msg.getMsg();
        switch (res) {
            // Both messages reset the page the same way; autoRefresh then calls reloadFirstPage.
            case  "look_jpk":
                page = 1;
                refreshLayout.autoRefresh();
                break;
            case  "black_jpk":
                page = 1;
                refreshLayout.autoRefresh();
                break;

        }
    }

    @Override
    public void onSuccess(List<TrainingExaminationRecord.ObjectBean.ListBean> list) {
        // A null or empty list on page 1 shows the no-data view. On a later page it marks the end
        // of data, and page stays at that empty page number until the next refresh resets it.
        if (CollectionUtil.notEmpty(list)){
            if (page == 1) {
                // Clears an earlier no-more-data state so that a new search or refresh can page
                // again.
                refreshLayout.resetNoMoreData();
                trainingAdapter.setNewData(list);
            }  else{
                trainingAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }  else {
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Undoes the increment made by loadNextPage so the failed page is requested again next
        // time; the message is then shown as a toast.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }
}
