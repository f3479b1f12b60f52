/*
 * Shows a pull-to-refresh, paged list of answer records for one category index and opens a
 * record's parse screen when its card is tapped. Pulling down, initView's startup refresh, or a
 * call to getData runs refreshList, which goes back to page 1, while scrolling to the end runs
 * loadMore, which moves to the next page. Both ask ExamRecordPresenter for data, and the fragment
 * implements ExamRecordIView so results come back through getDataOk or getDataError. Those
 * callbacks close the spinner, rewrite the shared itemList and notify MyAdapter, which picks a
 * holder for each row from AnyItem.type. mPresenter has to exist, via bindMvp, before any refresh
 * fires, and index has to come from the arguments set by getUrgeFragment.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ExamRecordIView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.FindAnswerRecord;
import com.brarevex.ee.presenter.ExamRecordPresenter;
import com.brarevex.ee.ui.activity.ExaminationParseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExamListFragment extends BaseFragment implements ExamRecordIView{

    public static final String TAG = "ExamListFragment";

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * Category sent with every presenter request; read from the "index" argument in init.
     */
    private int index;
    /**
     * currPage counts from 1; pageSize 20 is sent unchanged with every request.
     */
    private int currPage = 1,pageSize = 20;

    private ExamRecordPresenter mPresenter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list for MyAdapter; it stays null until the first presenter callback, which is why
     * getItemCount checks for null.
     */
    private List<AnyItem> itemList;
    private MyAdapter myAdapter;

    /**
     * Turns load-more back on because an earlier error or a last page may have switched it off. It
     * then requests page 1 with the refresh flag so the callbacks replace the list rather than
     * append to it.
     */
    private void refreshList(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        currPage = 1;
        mPresenter.getData(true, index, currPage, pageSize);
    }

    /**
     * The page is incremented before the request; if that request fails, getDataError steps
     * currPage back so the same page is asked for again, e.g. page 3 fails and the counter returns
     * to 2.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        ++currPage;
        mPresenter.getData(false, index, currPage, pageSize);
    }

    /**
     * Closes the spinner that matches the request type; the refresh spinner closes after a 200 ms
     * delay.
     */
    private void endSmart(boolean refresh) {
        if (refresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * Factory that stores index in the arguments; init reads them back without a null check, so
     * the fragment depends on being created here.
     */
    public static ExamListFragment getUrgeFragment(int index) {
        ExamListFragment teamAuditFragment = new ExamListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        teamAuditFragment.setArguments(bundle);
        return teamAuditFragment;
    }

    @Override
    protected void bindMvp() {
        mPresenter = new ExamRecordPresenter(this);
    }

    /**
     * refreshLayout is only usable while the fragment has a view, so the call is skipped when
     * getView is null. With animationOnly false, autoRefresh also fires the refresh listener,
     * which runs refreshList.
     */
    public void getData() {
        if(getView() == null){
            return;
        }else{
            refreshLayout.autoRefresh(200,100,1.0f,false);
        }
    }

    /**
     * A failed refresh replaces the list with a single type-2 item, which onCreateViewHolder maps
     * to the no-data layout, and switches load-more off. A failed load-more leaves the list as it
     * is and only undoes loadMore's page increment.
     */
    @Override
    public void getDataError(boolean isRefresh, String msg) {
        DebugUtil.toast(msg);
        endSmart(isRefresh);
        if(isRefresh){
            refreshLayout.setEnableLoadMore(false);
            if(itemList == null){
                itemList = new ArrayList<>();
            }
            if(itemList.size()>0){
                itemList.clear();
            }
            itemList.add(new AnyItem(2,null));//无数据
            myAdapter.notifyDataSetChanged();
        }else{
            currPage--;
        }

    }

    /**
     * A refresh clears the list and scrolls back to the top, while a load-more appends.
     * canLoadMore comes from the presenter and directly enables or disables the load-more footer.
     */
    @Override
    public void getDataOk(boolean isRefresh, List<AnyItem> list, boolean canLoadMore) {
        endSmart(isRefresh);
        refreshLayout.setEnableLoadMore(canLoadMore);
        if(itemList == null){
            itemList = new ArrayList<>();
        }
        if(isRefresh && itemList.size()>0){
            itemList.clear();
        }
        itemList.addAll(list);
        myAdapter.notifyDataSetChanged();
        if(!canLoadMore){
            currPage--;
        }
        if(isRefresh){
            linearLayoutManager.scrollToPositionWithOffset(0,0);
        }
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        index = bundle.getInt("index");
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this::refreshList);//刷新
        refreshLayout.setOnLoadMoreListener(this::loadMore);//加载
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
        refreshLayout.autoRefresh(200,100,1.0f,false);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.exam_record_fragment;
    }

    /**
     * Only type-0 rows get data bound; footer and no-data rows keep their inflated layout as is.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final AnyItem anyItem = itemList.get(position);
            if (holder instanceof VH1) {
                VH1 vh = (VH1) holder;
                // The cast relies on every type-0 AnyItem carrying a FindAnswerRecord.ListBean.
                final FindAnswerRecord.ListBean object = (FindAnswerRecord.ListBean)anyItem.object;
                String examPaperName = object.examPaperName;
                vh.tv_name.setText(TextUtils.isEmpty(examPaperName) ? "无" : examPaperName);
                // For example, titleCount 20, examTime 30 and score 85 give "20道题，30分钟，得分85".
                vh.tv_content.setText(object.titleCount+"道题，"+object.examTime+"分钟，得分"+object.score);
                vh.tv_limit.setText("答题时间："+object.createTime);
                vh.card_view.setOnClickListener((v) -> openExamParse(examPaperName,object,v));
            }
        }

        /**
         * Passes five extras, all as strings. String concatenation turns a null examPaperName into
         * the text "null" rather than an empty value, and type is sent as "-1" on every call.
         */
        private void openExamParse(String examPaperName,FindAnswerRecord.ListBean item, View v) {
            IntentUtil.startActivityWithFiveString(getActivity(), ExaminationParseActivity.class,
                    "name", ""+examPaperName,
                    "type", ""+ -1,
                    "count", ""+item.titleCount,
                    "limit",""+item.examTime,
                    "id",""+item.id
                    );
        }

        @Override
        public int getItemViewType(int position) {
            // No null check is needed here, because RecyclerView only asks for positions below
            // getItemCount, which is 0 while itemList is null.
            return itemList.get(position).type;
        }

        @Override
        public int getItemCount() {
            return itemList != null ? itemList.size() : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Any type other than 0 or 1, including the 2 added by getDataError, gets the no-data
            // layout.
            switch (viewType) {
                case 0://内容
                    holder = new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_record_item, parent, false));
                    break;
                case 1://底部
                    holder = new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));
                    break;
                default:
                    holder = new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
                    break;
            }
            return holder;
        }
    }

    static class VH3 extends RecyclerView.ViewHolder {

        public VH3(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class VH2 extends RecyclerView.ViewHolder {

        public VH2(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class VH1 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.card_view)
        private CardView card_view;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_limit)
        TextView tv_limit;

        public VH1(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated views once per holder, so onBindViewHolder only has to set texts
            // and the click listener.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

}
