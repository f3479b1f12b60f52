/*
 * Shows visit records for the logged-in user, fetched by enterprise id, user id, state 0 and a
 * name filter, in a RecyclerView with an empty-data label. initView creates the list and adapter,
 * sends row taps through getViewHolder to the detail screen and starts the first fetch.
 * setRefreshData changes the name filter and repeats the fetch. On code 1 the rows are replaced in
 * place and the label shows only when the result is empty; otherwise the server message or a fixed
 * network-error text is toasted and the old rows stay.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.VisitRecord;
import com.brarevex.ee.ui.activity.VisitDetailActivity;
import com.brarevex.ee.ui.adapter.VisitRecordAdapter;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VisitWaitFragment extends BaseFragment{

    public static final String TAG = "SamsonFragment";

    @ViewInject(id = R.id.recycleView)
    private RecyclerView mRecycleView;

    @ViewInject(id = R.id.emptyData)
    private TextView mEmptyData;
    /**
     * Single list instance shared with the adapter; getViewHolder indexes it directly, so it is
     * only cleared and refilled, never reassigned after initView.
     */
    private List<VisitRecord.ObjectBean> mList;
    private VisitRecordAdapter mAdapter;

    /**
     * State filter sent with every request; fixed at 0 here.
     */
    private Integer mQueryState = 0;
    /**
     * Name filter; empty at first, replaced by setRefreshData.
     */
    private String mQueryName = "";

    /**
     * Opens the detail screen for row position, passing state 0 and the tapped record. position
     * must index mList, which backs the adapter.
     */
    private void getViewHolder(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent(getActivity(), VisitDetailActivity.class);
        intent.putExtra("vrtst",0);
        intent.putExtra("vrdd",mList.get(position));
        IntentUtil.startActivityWithIntent(getActivity(),intent);

    }

    private void getLists(){
        LoginRecord.object user=LoginUtil.getUserInfo();
        // Unlike a plain enterprise query, the current user's id is passed too; enterpriseId is
        // stringified by concatenation with "".
        HttpUtil.getInstance().getVisitRecordLists(""+user.enterpriseId,user.id,mQueryName,mQueryState)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<VisitRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(VisitRecord trainSwapList) {
                // A response counts as success only when its code is exactly 1.
                if (trainSwapList != null && trainSwapList.getCode() == 1) {
                    // Clear before adding so a refresh replaces old rows rather than stacking new
                    // ones after them.
                    mList.clear();
                    if(trainSwapList.getObject().size()>0){
                        // INVISIBLE rather than GONE, so the label still takes up its layout
                        // space.
                        mEmptyData.setVisibility(View.INVISIBLE);
                        mList.addAll(trainSwapList.getObject());
                    }else{
                        mEmptyData.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setNewData(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if(!TextUtils.isEmpty(trainSwapList.getMessage())){
                        DebugUtil.toast(trainSwapList.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport and parsing failures alike end here with one fixed network-error
                // toast; the rows already shown are kept.
                DebugUtil.toast("网络异常~");
            }

        });



    }


    @Override
    public void initView() {
        // Created before the adapter, which is built around this list, and before getLists writes
        // into it.
        mList=new ArrayList<>();
        mAdapter = new VisitRecordAdapter(mList,getActivity());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mAdapter);
        // Each row tap is routed to getViewHolder with the tapped position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> getViewHolder(adapter, view, position));
        getLists();
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.visit_not_fragment;
    }

    public void setRefreshData(String key) {
        // The new key takes effect in the request made right away; rows change only once its
        // response arrives.
        mQueryName = key;
        getLists();
    }


}
