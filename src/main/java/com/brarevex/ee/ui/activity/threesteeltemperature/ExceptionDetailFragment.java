/*
 * Shows one check group's items in a vertical list. A caller builds the fragment through
 * newInstance, which packs the group and its context values into the argument Bundle. On the first
 * init call the fragment reads them back and keeps only the group's items whose isApp flag is 1.
 * It then hands those items to ThreeSteelScanAdapter along with id, cmonth, times, the group's own
 * id and type.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature;

import android.os.Bundle;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelDataDetailRecord;
import com.brarevex.ee.ui.activity.threesteeltemperature.adapter.ThreeSteelScanAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ExceptionDetailFragment extends BaseFragment {
    public static final String TAG = ExceptionDetailFragment.class.getSimpleName();

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.submit_cv)
    private CardView submit_cv;

    private ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX bean;
    private List<AnyItem> fatherList = new ArrayList<>();
    private ThreeSteelScanAdapter adapter;
    private int id;
    private String cmonth;
    private String times;
    private int status;
    private int type;
    private boolean isFirst = true;

    /**
     * Arguments travel in a Bundle so they are restored when the system recreates the fragment.
     * The bean must not be null, because init dereferences it without a check.
     */
    public static ExceptionDetailFragment newInstance(ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX bean, int id, String cmonth, String times, int status, int type) {
        ExceptionDetailFragment fragment = new ExceptionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("id", id);
        bundle.putString("cmonth", cmonth);
        bundle.putString("times", times);
        bundle.putInt("status", status);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        // The guard makes argument parsing and adapter creation run once per instance. A repeated
        // init call therefore neither re-adds items to fatherList nor replaces the adapter.
        if (isFirst){
            isFirst = false;
            bean = (ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX)getArguments().getSerializable("bean");
            id = getArguments().getInt("id");
            cmonth = getArguments().getString("cmonth");
            times = getArguments().getString("times");
            status = getArguments().getInt("status");
            type = getArguments().getInt("type");

            // An item becomes a type-0 row only when getIsApp() returns 1. For example, a group of
            // five items with two flagged 1 yields a two-row list, and a null or empty item list
            // yields an empty one.
            if (bean.getDjcChkItemList() != null && bean.getDjcChkItemList().size() > 0){
                for (int i = 0; i < bean.getDjcChkItemList().size(); i++) {
                    ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean bean2 = bean.getDjcChkItemList().get(i);
                    if (bean2.getIsApp() == 1){
                        fatherList.add(new AnyItem(0,bean2));
                    }
                }
            }

            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(manager);
            adapter = new ThreeSteelScanAdapter(getActivity(), fatherList, id, cmonth, times, bean.getId(), type);
            recycler_view.setAdapter(adapter);

            // With up to 1000 off-screen views cached, rows scrolled away are reattached without
            // rebinding, so their view state is kept as it was.
            recycler_view.setItemViewCacheSize(1000);//设置RecyclerView的缓存个数
        }

    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.three_steel_exception_detail_fragment;
    }
}
