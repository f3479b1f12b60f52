/*
 * Shows visit records for the logged-in user's enterprise, fetched with state 2, no user id and a
 * name filter, in a RecyclerView with an empty-data label. initView builds the backing list and
 * adapter, sends row taps to the detail screen and starts the first fetch; setRefreshData swaps
 * the name filter and fetches again. A response with code 1 replaces mList in place and toggles
 * the label. Any other response only toasts the server message, and a request error toasts a fixed
 * network-error text, leaving the list as it was.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitNoFragment extends BaseFragment{

    public static final String TAG = "SamsonFragment";

    @ViewInject(id = R.id.recycleView)
    private RecyclerView mRecycleView;

    @ViewInject(id = R.id.emptyData)
    private TextView mEmptyData;
    /**
     * Backing list handed to the adapter and read by the click handler; created once in initView
     * and only cleared and refilled afterwards, so every reader keeps the same instance.
     */
    private List<VisitRecord.ObjectBean> mList;
    private VisitRecordAdapter mAdapter;

    /**
     * State filter sent with every request; fixed at 2 in this fragment.
     */
    private Integer mQueryState =2;
    /**
     * Name filter sent with every request; empty until setRefreshData replaces it.
     */
    private String mQueryName = "";

    private void getLists(){
        LoginRecord.object user=LoginUtil.getUserInfo();
        // The enterprise id becomes a string by concatenation with "", and the user id argument is
        // null here.
        HttpUtil.getInstance().getVisitRecordLists(""+user.enterpriseId,null,mQueryName,mQueryState)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<VisitRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(VisitRecord trainSwapList) {
                // Only code 1 is treated as success.
                if (trainSwapList != null && trainSwapList.getCode() == 1) {
                    // Clearing first makes each response replace the rows instead of appending to
                    // them.
                    mList.clear();
                    if(trainSwapList.getObject().size()>0){
                        // INVISIBLE hides the label but keeps its space in the layout, unlike
                        // GONE.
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
                DebugUtil.toast("网络异常~");
            }

        });



    }


    @Override
    public void initView() {
        // The list must exist before the adapter is built around it and before getLists fills it.
        mList=new ArrayList<>();
        mAdapter = new VisitRecordAdapter(mList,getActivity());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent=new Intent(getActivity(), VisitDetailActivity.class);
                intent.putExtra("vrtst",2);
                // The cast picks the putExtra(String, Serializable) overload; "vrtst" carries
                // state 2 alongside the record.
                intent.putExtra("vrdd",(Serializable) mList.get(position));
                IntentUtil.startActivityWithIntent(getActivity(),intent);

            }
        });

        // First load runs with the empty name filter.
        getLists();
    }


    @Override
    public void setLayoutId() {
        layoutId = R.layout.visit_no_fragment;
    }

    public void setRefreshData(String key) {
        mQueryName = key;
        getLists();
    }

}
