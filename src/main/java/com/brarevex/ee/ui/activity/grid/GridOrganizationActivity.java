/*
 * Fetches the logged-in user's grid organization and flattens it into one list of typed AnyItem
 * rows for a single-layout RecyclerView. getData stores the response in data and calls buildItems.
 * buildItems adds a title and grid rows for each non-empty section (superior, own, sibling,
 * subordinate), and under each grid marked open it adds that grid's members. The open state is
 * kept on the grid beans, so a grid tap flips it and rebuilds the list from data without a new
 * request, while pull-to-refresh reloads data. Tapping a member opens the dialer.
 */
package com.brarevex.ee.ui.activity.grid;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GridOrganizationBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构-网格 (GridPage): the grid the user belongs to, with its superior, sibling and
 * subordinate grids. Tapping a grid opens or closes its member list; tapping a member dials them.
 */
public class GridOrganizationActivity extends BaseActivity {
    public static final String TAG = "GridOrganizationActivity";

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * Item types: 0 section title (String), 1 grid (UserInfo), 2 member (User), 3 no data.
     */
    private List<AnyItem> items = new ArrayList<>();
    /**
     * The last successful response; buildItems reads only this, so a failed refresh leaves the old
     * rows in place.
     */
    private GridOrganizationBean.ObjectBean data;
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.grid_organization_activity;
    }

    @Override
    public void init() {
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        setTitleStr("组织架构");
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh is the only reload; load-more is switched off.
        refreshLayout.setOnRefreshListener(layout -> getData());
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    private void getData() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Only the enterprise id and user id are filled in; the second and fourth arguments are
        // sent as empty strings.
        HttpUtil.getInstance().getGridOrganzitionUser("" + userInfo.enterpriseId, "", "" + userInfo.id, "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GridOrganizationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(GridOrganizationBean bean) {
                        // Ends the refresh header after a 200 ms delay; this also runs for the
                        // first load from initData, when no refresh gesture is active.
                        refreshLayout.finishRefresh(200);
                        if (bean != null && bean.code == 1) {
                            data = bean.object;
                            buildItems();
                        } else {
                            DebugUtil.toast(bean == null ? "网络异常~" : bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishRefresh(200);
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void buildItems() {
        // Rebuilt from scratch each time, so items always reflects data and the current open
        // flags.
        items.clear();
        if (data != null) {
            addSection("上级网格", data.superGridsOrgList);
            // The own grid is a single object; wrapping it in a list lets addSection handle it
            // like the other sections, and a null own grid adds no section.
            List<GridOrganizationBean.UserInfo> own = new ArrayList<>();
            if (data.gridsOrgThis != null) {
                own.add(data.gridsOrgThis);
            }
            addSection("本级网格", own);
            addSection("同级网格", data.siblingGridsOrgList);
            addSection("下级网格", data.subordinateGridsOrg);
        }
        // When data is null or every section is empty, a single type-3 row shows the no-data text.
        // For example, one superior grid, the own grid, no siblings, and two subordinates of which
        // the first is open with three members give 10 rows: title, grid, title, grid, title, open
        // grid, three members, grid.
        if (items.size() == 0) {
            items.add(new AnyItem(3, null));
        }
        adapter.notifyDataSetChanged();
    }

    private void addSection(String title, List<GridOrganizationBean.UserInfo> grids) {
        // An empty or null section adds nothing, not even its title.
        if (grids == null || grids.size() == 0) {
            return;
        }
        items.add(new AnyItem(0, title));
        for (GridOrganizationBean.UserInfo grid : grids) {
            items.add(new AnyItem(1, grid));
            // A grid marked open with a null member list shows no members.
            if (grid.isOpen() && grid.getOrganList() != null) {
                for (GridOrganizationBean.User user : grid.getOrganList()) {
                    items.add(new AnyItem(2, user));
                }
            }
        }
    }

    private void onGridClick(GridOrganizationBean.UserInfo grid) {
        // Flips the flag on the bean held in data and then rebuilds; the state lasts until data is
        // replaced by the next successful load.
        grid.setOpen(!grid.isOpen());
        buildItems();
    }

    private void onUserClick(GridOrganizationBean.User user) {
        if (TextUtils.isEmpty(user.getPhone())) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
        // members without a phone are ignored above.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhone()));
        startActivity(intent);
    }

    /**
     * Maps null or empty to "" so the concatenations below never print "null".
     */
    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_choose_item, null));
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            AnyItem item = items.get(position);
            // Defaults are applied before the switch; only types 1 and 2 set a click listener, so
            // titles and the no-data row do nothing when tapped.
            holder.cb_choose.setVisibility(View.GONE);
            holder.tv_sub.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
            switch (item.type) {
                case 0:
                    holder.tv_name.setText((String) item.object);
                    holder.tv_sub.setVisibility(View.GONE);
                    break;
                case 1:
                    GridOrganizationBean.UserInfo grid = (GridOrganizationBean.UserInfo) item.object;
                    // Falls back to the short name when the grid name is empty; for example,
                    // gridName "" and shortName "A" show "▶ A" while the grid is closed.
                    String name = TextUtils.isEmpty(grid.getGridName()) ? text(grid.getShortName()) : grid.getGridName();
                    holder.tv_name.setText((grid.isOpen() ? "▼ " : "▶ ") + name);
                    holder.tv_sub.setText("网格长：" + text(grid.getUserName()) + "  " + text(grid.getPhone())
                            + "  人数：" + text(grid.getPersonNum()));
                    holder.itemView.setOnClickListener(v -> onGridClick(grid));
                    break;
                case 2:
                    GridOrganizationBean.User user = (GridOrganizationBean.User) item.object;
                    // Leading spaces indent members under their grid.
                    holder.tv_name.setText("    " + text(user.getUserName()) + "  " + text(user.getAppoName()));
                    holder.tv_sub.setText("    " + text(user.getOrganName()) + "  " + text(user.getPhone()));
                    holder.itemView.setOnClickListener(v -> onUserClick(user));
                    break;
                default:
                    holder.tv_name.setText("暂无数据");
                    holder.tv_sub.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_sub)
        TextView tv_sub;
        @ViewInject(id = R.id.cb_choose)
        CheckBox cb_choose;

        VH(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
