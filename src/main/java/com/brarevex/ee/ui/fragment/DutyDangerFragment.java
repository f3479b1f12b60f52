/*
 * Loads the risk points the user answers for from selectByAllRiskPointwithPage, 20 per page, and
 * shows them as typed AnyItem rows in a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh
 * and load-more go through getData without the loading dialog, while the search icon and the level
 * picker reset to page 1 and show the dialog. mPage, mLevelPos and mSelectName are shared state:
 * every request reads the current level and typed name, and only a successful response with an
 * object advances mPage. Rows are type 0 for a risk point, 1 for the end-of-list footer layout and
 * 2 for the no-data layout.
 */
package com.brarevex.ee.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.DutyRiskPointRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.RiskNotificationCardActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Second tab of ZrDutyActivity: the paged list of risk points the user is responsible for,
 * filtered by level and by the name typed in et_name. A row opens that point's notification card.
 */
public class DutyDangerFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.tv_name, needClick = true)
    TextView tv_name;
    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.iv_search, needClick = true)
    ImageView iv_search;
    private LoginRecord.object mUserInfo;
    /**
     * Next page to request, 1-based; it is reset to 1 before a fresh load and incremented after
     * each successful page, so a failed request retries the same page.
     */
    private int mPage = 1;
    /**
     * Page size; a response with exactly this many rows is the only case that keeps load-more
     * enabled.
     */
    private int mPageSize = 20;
    // data
    private List<AnyItem> mItemList;
    private Adapter mAdapter;
    private List<String> mLevelList;
    /**
     * Index into mLevelList; 0 means all levels, and 1 to 4 are sent as they are as the level
     * filter.
     */
    private int mLevelPos = 0;
    /**
     * Trimmed text of et_name, updated on every edit but only used when the next request is made.
     */
    private String mSelectName;
    /**
     * Holds the in-flight requests so onDestroyView can cancel them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();



    /**
     * Refresh listener: restarts from page 1 without the dialog, because the refresh header
     * already shows progress and finishRefresh closes it.
     */
    private void loadFirstPage(RefreshLayout refreshLayout) {
        mPage = 1;
        getData(false);
    }

    /**
     * Load-more listener: fetches mPage, which the last success already advanced.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        getData(false);
    }

    /**
     * Callback of the level wheel dialog: stores the position, shows its label and reloads from
     * page 1.
     */
    private void onLevelSelected(int pos, String content) {
        mLevelPos = pos;
        tv_name.setText(content);
        getDataBySelect();
    }

    /**
     * showLoading decides which indicator gets closed later: the dialog when true, otherwise the
     * refresh header on page 1 or the load-more footer on later pages.
     */
    private void getData(boolean showLoading) {
        if(showLoading) {
            loadingDialog.show();
        }
        // The level position becomes the type filter: position 0 sends null for all levels, and
        // position 3 sends "3".
        String typeId = mLevelPos == 0?null:String.valueOf(mLevelPos);
        HttpUtil.getInstance().selectByAllRiskPointwithPage(mUserInfo.enterpriseId+"",mUserInfo.id+"",typeId,mSelectName, mPage+"",mPageSize+"")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DutyRiskPointRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keep the subscription so it can be cleared together with the view.
                mDisposables.add(d);
            }

            @Override
            public void onSuccess(@NonNull DutyRiskPointRecord where) {
                // The indicator is closed before the result code is checked, so it stops spinning
                // whatever the answer is.
                if(showLoading) {
                    loadingDialog.dismiss();
                }else {
                    if(mPage==1) {
                        refreshLayout.finishRefresh(200);
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }
                if (where.getCode() == 1) {
                    if(where.getObject() != null) {
                        List<DutyRiskPointRecord.ObjectBean.ListBean> list = where.getObject().getList();
                        // Only a full page suggests there are more rows: with a page size of 20, a
                        // page of 20 keeps load-more on, while a page of 7 or a null list turns it
                        // off.
                        if (list == null || list.size() != mPageSize) {
                            refreshLayout.setEnableLoadMore(false);
                        }else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if (mPage == 1) {
                            mItemList.clear();
                        }
                        if (CollectionUtil.notEmpty(list)) {
                            for (DutyRiskPointRecord.ObjectBean.ListBean bean:list) {
                                mItemList.add(new AnyItem(0,bean));
                            }
                            // A short page is the last one, so the end-of-list footer row goes
                            // after its items.
                            if(list.size() < mPageSize) {
                                mItemList.add(new AnyItem(1,new Object()));
                            }
                        }else {
                            // An empty later page also ends the list; the footer is added only if
                            // there are rows to close off.
                            if(mItemList.size() > 0) {
                                mItemList.add(new AnyItem(1,new Object()));
                            }
                        }
                        // When there is nothing at all to show, a single no-data row is added so
                        // the list is never blank.
                        if(mItemList.size() == 0) {
                            mItemList.add(new AnyItem(2,new Object()));
                        }
                        mAdapter.notifyDataSetChanged();
                        // Advance only after the page has been applied, so the next load-more asks
                        // for the following page.
                        mPage++;
                    }else {
                        // A success answer with no object stops paging; on page 1 the old rows are
                        // replaced by the no-data row, and on later pages the rows stay.
                        refreshLayout.setEnableLoadMore(false);
                        if (mPage == 1) {
                            mItemList.clear();
                            mItemList.add(new AnyItem(2,new Object()));
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // A non-success code shows the server message and stops paging but keeps the
                    // rows already shown.
                    DebugUtil.toast(where.getMessage());
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network error the indicator closes the same way and mPage is left
                // unchanged, so pulling again repeats the same page.
                if(showLoading) {
                    loadingDialog.dismiss();
                }else {
                    if(mPage==1) {
                        refreshLayout.finishRefresh(200);
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Reload started by the user: back to page 1 with the blocking dialog.
     */
    private void getDataBySelect() {
        mPage = 1;
        getData(true);
    }

    @Override
    public void init() {
        // Read once; each request uses this user's enterprise and id.
        mUserInfo = LoginUtil.getUserInfo();
        mItemList = new ArrayList<>();
        mLevelList = new ArrayList<>();
        // Labels are in the order the level positions mean: index 0 for all levels, then levels
        // one to four.
        mLevelList.add("全部");
        mLevelList.add("Ⅰ级");
        mLevelList.add("Ⅱ级");
        mLevelList.add("Ⅲ级");
        mLevelList.add("Ⅳ级");
        // Created here because it needs the hosting activity; requireNonNull throws if the
        // fragment is not attached.
        loadingDialog = new LoadingDialog(Objects.requireNonNull(getActivity()),-1,null);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; the search icon or the next refresh sends it.
                mSelectName = s.toString().trim();
            }
        });
        tv_name.setText(mLevelList.get(mLevelPos));
        refreshLayout.setOnRefreshListener(this::loadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Adapter();
        recycler_view.setAdapter(mAdapter);
        // Plays the refresh animation and fires the refresh listener, so the first page loads
        // through loadFirstPage.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                getDataBySelect();
                break;
            case R.id.tv_name:
                // The dialog opens on the current position and reports the choice to
                // onLevelSelected.
                new WheelViewBottomDialog(Objects.requireNonNull(getContext()), mLevelList, mLevelPos, this::onLevelSelected).show();
                break;
        }
    }


    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View types follow the AnyItem type: 0 is a risk point row, 1 the end-of-list footer
            // layout, and any other value the no-data layout.
            switch (viewType) {
                case 0:
                    return new ItemData(LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_notification_item, null));
                case 1:
                    return new ItemEmpty(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
                default:
                    return new ItemFooter(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            }
        }

        @Override
        public int getItemCount() {
            return (mItemList==null)?0:mItemList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Types come straight from the AnyItem objects built in getData.
            return mItemList.get(position).type;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Only risk point rows need binding; the footer and no-data rows are static.
            if(viewHolder instanceof ItemData) {
                ItemData holder = (ItemData) viewHolder;
                DutyRiskPointRecord.ObjectBean.ListBean bean = ((DutyRiskPointRecord.ObjectBean.ListBean)mItemList.get(position).object);
                String riskpointname = bean.getRiskpointname();
                // A missing value prints an empty text after the label instead of "null".
                String name = "风险单元名称："+(TextUtils.isEmpty(riskpointname)?"":riskpointname);
                holder.tv_name.setText(name);
                holder.tv_name.setSelected(true);
                String riskLevel = bean.getRiskLevel();
                String level = "风险等级："+(TextUtils.isEmpty(riskLevel) ? "" : riskLevel);
                holder.tv_level.setText(level);
                String inchargeUserName = bean.getInchargeUserName();
                String classify = "负责人："+(TextUtils.isEmpty(inchargeUserName) ? "" : inchargeUserName);
                holder.tv_classify.setText(classify);
                // The level text is mapped to a number that picks the icon and the stripe color;
                // any value other than 1, 2 or 3 gets the fourth-level style.
                if (LevelUtil.getDangerLmToNumType1(bean.getRiskLevel()) == 1) {
                    holder.iv_level.setImageResource(R.drawable.ic_lv1);
                    BackgroundUtil.setViewBackground(holder.view_indicator, R.color.cl_FF0000);
                } else if (LevelUtil.getDangerLmToNumType1(bean.getRiskLevel()) == 2) {
                    holder.iv_level.setImageResource(R.drawable.ic_lv2);
                    BackgroundUtil.setViewBackground(holder.view_indicator, R.color.tx_FF9100);
                } else if (LevelUtil.getDangerLmToNumType1(bean.getRiskLevel()) == 3) {
                    holder.iv_level.setImageResource(R.drawable.ic_lv3);
                    BackgroundUtil.setViewBackground(holder.view_indicator, R.color.cl_yellow);
                } else {
                    holder.iv_level.setImageResource(R.drawable.ic_lv4);
                    BackgroundUtil.setViewBackground(holder.view_indicator, R.color.cl_02A2FD);
                }
                // The listener is set on each bind so that a recycled card opens the point that is
                // now bound to it.
                holder.card.setOnClickListener(view -> onItemClick(bean,view));
            }
        }

        private void onItemClick(DutyRiskPointRecord.ObjectBean.ListBean object,View view) {
            // Passes the point's id as a string.
            RiskNotificationCardActivity.start(getActivity(),object.getId()+"");
        }

        class ItemData extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.tv_level)
            TextView tv_level;
            @ViewInject(id = R.id.tv_classify)
            TextView tv_classify;
            @ViewInject(id = R.id.card)
            CardView card;
            @ViewInject(id = R.id.view_indicator)
            View view_indicator;
            @ViewInject(id = R.id.iv_level)
            ImageView iv_level;

            public ItemData(View itemView) {
                super(itemView);
                // The item was inflated with no parent, so its own layout params are lost; these
                // restore full width with the height fitted to the content.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class ItemFooter extends RecyclerView.ViewHolder {
            public ItemFooter(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class ItemEmpty extends RecyclerView.ViewHolder {
            public ItemEmpty(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // clear cancels pending requests so no callback touches the views or the dialog after the
        // view is gone, and it leaves the container usable if the view is built again.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_risk_notification;
    }
}
