/*
 * Pages the enterprise's duty cards into a RecyclerView inside a SmartRefreshLayout. A refresh
 * resets mPage to 1, while load-more keeps the current page. getData requests page mPage with
 * mPageSize rows, filtered by mDeptId once a department is chosen. On success it appends the rows
 * to mItemList as AnyItem entries and advances mPage. The inner Adapter reads only mItemList,
 * whose entry types pick a card, end footer or empty placeholder. depart changes the filter and
 * starts a fresh refresh.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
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
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.DutyCardRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.ui.activity.DutyCardDetailActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Third tab of ZrDutyActivity: the paged emergency cards (应急处置卡) of the enterprise's posts,
 * optionally narrowed to one department. The department is picked in OrgListDangerActivity under
 * request 110; ZrDutyActivity receives the result and hands it to depart. A row opens
 * DutyCardDetailActivity.
 */
public class DutyCardFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_depart, needClick = true)
    private TextView tv_depart;

    /**
     * Logged-in user, read once in init. Its enterpriseId and id go into every request, and the
     * picker also gets the enterprise.
     */
    private LoginRecord.object mUserInfo;
    /**
     * Department filter; it is null until depart is called and is passed to the request as it
     * stands.
     */
    private String mDeptId;
    /**
     * Next page to request. After the first page arrives it becomes 2, which the next load-more
     * then asks for.
     */
    private int mPage = 1;
    /**
     * Also the full-page test: a page of exactly 20 rows keeps load-more on.
     */
    private int mPageSize = 20;
    /**
     * Backs the adapter. It holds card rows typed 0, followed by a footer (1) when a short page
     * ends the list, or a placeholder (2) when nothing came back.
     */
    private List<AnyItem> mItemList;
    private Adapter mAdapter;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_duty_card;
    }

    @Override
    public void init() {
        mUserInfo = LoginUtil.getUserInfo();
        mItemList = new ArrayList<>();
        // Refresh goes through loadFirstPage to reset the page, while load-more calls getData with
        // the current mPage.
        refreshLayout.setOnRefreshListener(this::loadFirstPage);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Adapter();
        recycler_view.setAdapter(mAdapter);
        // Because animationOnly is false, this fires the refresh listener after the delay, so the
        // first page loads without a pull.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    private void loadFirstPage(RefreshLayout refreshLayout) {
        mPage = 1;
        getData();
    }

    /**
     * Called by ZrDutyActivity with the department picked in OrgListDangerActivity.
     */
    public void depart(OrgListRecord.ObjectBean bean) {
        if (bean == null) {
            return;
        }
        // Kept as a string for the request; for example, id 12 becomes "12".
        mDeptId = bean.id + "";
        tv_depart.setText(bean.organName);
        // Reloads from page 1 with the new filter through the refresh listener.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_depart) {
            Intent intent = new Intent(getActivity(), OrgListDangerActivity.class);
            // The picker gets the user's enterprise so it can list that enterprise's departments.
            intent.putExtra("enterpriseId", mUserInfo.enterpriseId + "");
            intent.putExtra("enterpriseName", mUserInfo.enterpriseName);
            // Started from the activity so that ZrDutyActivity.onActivityResult gets request 110.
            getActivity().startActivityForResult(intent, 110);
        }
    }

    private void getData() {
        // Every argument is sent as a string, and mDeptId stays null while no department is
        // chosen.
        HttpUtil.getInstance().selectByAllCardwithPage(mUserInfo.enterpriseId + "", mUserInfo.id + "", null, mDeptId, mPage + "", mPageSize + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DutyCardRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DutyCardRecord result) {
                // mPage still holds the requested page here, since it is advanced only at the end.
                // That is how this picks which indicator to stop.
                if (mPage == 1) {
                    refreshLayout.finishRefresh(200);
                } else {
                    refreshLayout.finishLoadMore();
                }
                // A failed answer turns off load-more but leaves mPage and the shown rows
                // untouched, so a later refresh starts over cleanly.
                if (result == null || result.getCode() != 1) {
                    DebugUtil.toast(result == null ? "网络异常~" : result.getMessage());
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                DutyCardRecord.ObjectBean object = result.getObject();
                List<DutyCardRecord.ObjectBean.ListBean> list = null;
                if (object != null) {
                    list = object.getList();
                }
                // Only a full page of 20 rows suggests more; 19 rows or none ends paging.
                refreshLayout.setEnableLoadMore(list != null && list.size() == mPageSize);
                // Cleared only now, after a good answer, so a failed refresh keeps the old rows on
                // screen.
                if (mPage == 1) {
                    mItemList.clear();
                }
                if (CollectionUtil.notEmpty(list)) {
                    for (DutyCardRecord.ObjectBean.ListBean bean : list) {
                        mItemList.add(new AnyItem(0, bean));
                    }
                    // A short page, such as 7 of 20, is the last one, so the end footer follows
                    // its rows.
                    if (list.size() < mPageSize) {
                        mItemList.add(new AnyItem(1, new Object()));
                    }
                } else if (mItemList.size() > 0) {
                    mItemList.add(new AnyItem(1, new Object()));
                }
                // The list is empty here after a first page with no rows, and the placeholder then
                // fills it.
                if (mItemList.size() == 0) {
                    mItemList.add(new AnyItem(2, new Object()));
                }
                mAdapter.notifyDataSetChanged();
                // Advanced only on success, so a failed load-more asks for the same page again.
                mPage++;
            }

            @Override
            public void onError(Throwable e) {
                // Stops the indicator but keeps mPage, the rows and the load-more state, so
                // pulling again retries the same page.
                if (mPage == 1) {
                    refreshLayout.finishRefresh(200);
                } else {
                    refreshLayout.finishLoadMore();
                }
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Passes the card's department, post and content to the detail screen as extras, then calls
     * IntentUtil.startAnim on the host activity.
     */
    private void openDetail(DutyCardRecord.ObjectBean.ListBean bean, View view) {
        Intent intent = new Intent(getActivity(), DutyCardDetailActivity.class);
        intent.putExtra("organName", bean.getOrganName());
        intent.putExtra("appoName", bean.getAppoName());
        intent.putExtra("content", bean.getContent());
        startActivity(intent);
        IntentUtil.startAnim(getActivity());
    }

    /**
     * Type 0 is a card (duty_item), 1 the end-of-list footer, 2 the no-data row.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated without a parent, so each holder sets its own layout params.
            switch (viewType) {
                case 0:
                    return new ItemData(LayoutInflater.from(parent.getContext()).inflate(R.layout.duty_item, null));
                case 1:
                    return new ItemOther(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
                // Type 2, and any other value, gets the no-data layout.
                default:
                    return new ItemOther(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            }
        }

        @Override
        public int getItemCount() {
            return mItemList == null ? 0 : mItemList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type stored in each AnyItem decides which layout onCreateViewHolder builds.
            return mItemList.get(position).type;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Footer and placeholder rows have nothing to bind.
            if (viewHolder instanceof ItemData) {
                ItemData holder = (ItemData) viewHolder;
                DutyCardRecord.ObjectBean.ListBean bean = (DutyCardRecord.ObjectBean.ListBean) mItemList.get(position).object;
                // The title and state lines of the duty_item layout are hidden for these cards.
                holder.tv_title.setVisibility(View.GONE);
                holder.tv_state.setVisibility(View.GONE);
                // Missing names become empty, so a card with only a post reads as that post plus
                // 应急管理卡.
                String organName = TextUtils.isEmpty(bean.getOrganName()) ? "" : bean.getOrganName();
                String appoName = TextUtils.isEmpty(bean.getAppoName()) ? "" : bean.getAppoName();
                holder.tv_name.setText(organName + appoName + "应急管理卡");
                holder.tv_content.setText("部门：" + organName + "       职位：" + appoName);
                holder.card.setOnClickListener(v -> openDetail(bean, v));
            }
        }

        class ItemData extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.card)
            CardView card;
            @ViewInject(id = R.id.tv_title)
            TextView tv_title;
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.tv_content)
            TextView tv_content;
            @ViewInject(id = R.id.tv_state)
            TextView tv_state;

            public ItemData(View itemView) {
                super(itemView);
                // Inflated with no parent, the row has no layout params of its own; this makes it
                // span the list width.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class ItemOther extends RecyclerView.ViewHolder {
            public ItemOther(View itemView) {
                super(itemView);
                // Same width fix for the footer and placeholder rows.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
