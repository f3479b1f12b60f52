/*
 * Shows the MapGridding1Fragment board above a list of the grids one level below the current one,
 * with a breadcrumb of the path taken. levelIds and levelNames work as a stack: subEnter pushes a
 * level and onBackPressed pops one. Both then call getData, which redraws the breadcrumb and loads
 * the sub-grids of the top id. Tapping a row opens CompanyInfoBottomDialog for that grid and
 * passes it this activity.
 */
package com.brarevex.ee.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CompanyInfoBottomDialog;
import com.brarevex.ee.ui.fragment.MapGridding1Fragment;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 调度地图 (FirstPage module, bottom tab): the enterprise's hidden-danger rectification totals
 * (MapGridding1Fragment) above the grids of the current level. A grid opens its statistics sheet
 * (CompanyInfoBottomDialog), whose "下级网格" calls subEnter to step into that grid; back steps out
 * again.
 */
public class MapGriddingActivity extends BaseActivity {
    public static final String TAG = "MapGriddingActivity";

    @ViewInject(id = R.id.tv_level)
    private TextView tv_level;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Enterprise ids from the user's own down to the grid now listed, with their names.
     */
    private List<Integer> levelIds = new ArrayList<>();
    /**
     * Kept the same length as levelIds: entry i is the name shown for entry i of levelIds.
     */
    private List<String> levelNames = new ArrayList<>();
    /**
     * Sub-grids of the current level, shared by getData, subEnter and the adapter.
     */
    private List<SubEnterpriseAllRecord.ObjectBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.map_gridding_activity;
    }

    @Override
    public void init() {
        setTitleStr("调度地图");
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        // The board fragment is added once here and stays in place while the grid levels change
        // below it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_board, MapGridding1Fragment.getFragment()).commit();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // The user's own enterprise is the bottom of the stack and is never popped.
        levelIds.add(LoginUtil.getUserInfo().enterpriseId);
        levelNames.add(LoginUtil.getUserInfo().enterpriseName);
        getData();
    }

    /**
     * Steps into the grid enterpriseId (from CompanyInfoBottomDialog) and lists its sub-grids.
     */
    public void subEnter(int enterpriseId) {
        String name = "";
        // The name comes from the rows now listed. If the id is not among them the name stays
        // empty, and if ids repeat the last match wins.
        for (SubEnterpriseAllRecord.ObjectBean bean : list) {
            if (bean.id == enterpriseId) {
                name = bean.name;
            }
        }
        levelIds.add(enterpriseId);
        levelNames.add(name);
        getData();
    }

    @Override
    public void onBackPressed() {
        // Example: the stack [10, 25] pops 25 and reloads the grids of 10. With only [10] left,
        // the normal back action closes the screen.
        if (levelIds.size() > 1) {
            levelIds.remove(levelIds.size() - 1);
            levelNames.remove(levelNames.size() - 1);
            getData();
            return;
        }
        super.onBackPressed();
    }

    private void getData() {
        StringBuilder sb = new StringBuilder();
        // Builds the breadcrumb: names A, B, C give "A > B > C", and a null name shows as an empty
        // part.
        for (int i = 0; i < levelNames.size(); i++) {
            if (i > 0) {
                sb.append(" > ");
            }
            sb.append(levelNames.get(i) == null ? "" : levelNames.get(i));
        }
        tv_level.setText(sb.toString());
        // The top of the stack is the level whose sub-grids are loaded. It is final so the
        // callback can compare against it.
        final int enterpriseId = levelIds.get(levelIds.size() - 1);
        loadingDialog.show();
        HttpUtil.getInstance().getGridEnterprisesAll("" + enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord record) {
                        loadingDialog.dismiss();
                        // The list is cleared before the code check, so a failed response leaves
                        // it empty and shows tv_empty.
                        list.clear();
                        if (record != null && record.code == 1) {
                            if (record.object != null) {
                                for (SubEnterpriseAllRecord.ObjectBean bean : record.object) {
                                    // The list holds the level itself too; only its sub-grids are rows.
                                    if (bean.id != enterpriseId) {
                                        list.add(bean);
                                    }
                                }
                            }
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                        tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void showGrid(SubEnterpriseAllRecord.ObjectBean bean) {
        new CompanyInfoBottomDialog(this, this, bean.name, bean.id).show();
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so VH sets the layout params itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            SubEnterpriseAllRecord.ObjectBean bean = list.get(position);
            holder.tv_title.setText(bean.name);
            holder.tv_info.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            // The lambda captures this row's bean, so a tap opens the grid that was bound to the
            // row.
            holder.itemView.setOnClickListener(v -> showGrid(bean));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_info)
        TextView tv_info;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        VH(View itemView) {
            super(itemView);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the
            // content. These replace the params lost by inflating without a parent.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // Fills this holder's @ViewInject fields from itemView.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
