/*
 * Shows grid plans for a category as groups that stay expanded in an ExpandableListView, each
 * group showing at most its first two plans until its arrow opens the full list. getListsData
 * fetches the plans and hands them to setFoldersData. setFoldersData fills folders and allFolders
 * with the same beans and builds the shortened childData. An arrow click rebuilds folders and
 * childData from allFolders, and every rebuild expands each group again because group clicks are
 * consumed. Tapping a plan opens GridPlanDetailedActivity with that plan's id.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.NewGridPlan;
import com.brarevex.ee.ui.activity.GridPlanDetailedActivity;
import com.brarevex.ee.ui.adapter.NewGridPlanAdapter;
import com.brarevex.ee.ui.adapter.NewGridPlanExpandAdapter;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewGridPlanTabFragment extends BaseFragment {

    @ViewInject(id = R.id.teamLists)
    private ExpandableListView teamLists;
    @ViewInject(id = R.id.emptyData)
    private TextView emptyData;
    private NewGridPlanExpandAdapter expandAdapter;
    /**
     * folders is what the adapter shows. allFolders keeps the full server list that each rebuild
     * starts from. childData is parallel to folders by index.
     */
    private List<NewGridPlan.ObjectBean> folders = new ArrayList<>();
    private List<NewGridPlan.ObjectBean> allFolders = new ArrayList<>();
    private List<List<NewGridPlan.ObjectBean.GdPlanListBean>> childData = new ArrayList<>();
    private List<NewGridPlan.ObjectBean> mList = new ArrayList<>();


    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private NewGridPlanAdapter adapter;
    private boolean mListRYItemIShow = false;


    private int index;

    /**
     * Stores the tab index in the arguments, where init reads it back.
     */
    public static NewGridPlanTabFragment getBoardsFragment(int index) {
        NewGridPlanTabFragment fragment = new NewGridPlanTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_new_grid_plan_tab_page;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            index = arguments.getInt("index");
        }
    }

    @Override
    public void initView() {
        //二级折叠列表
        expandAdapter = new NewGridPlanExpandAdapter(getActivity(), folders, childData);
        // Removes the built-in group indicator; the adapter's own arrow drives opening through the
        // listener below.
        teamLists.setGroupIndicator(null);
        teamLists.setAdapter(expandAdapter);
        // Consuming group clicks keeps every group expanded, as the design requires.
        teamLists.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        teamLists.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(getActivity(), GridPlanDetailedActivity.class);
                // The shortened child list is a prefix of getGdPlanList, so childPosition picks
                // the same plan in the full list.
                intent.putExtra("gpii", folders.get(groupPosition).getGdPlanList().get(childPosition).getId());
                IntentUtil.startActivityWithIntent(getActivity(), intent);
                return false;
            }
        });

        expandAdapter.addOnGroupArrowClickListener(new NewGridPlanExpandAdapter.OnGroupArrowClickListener() {
            @Override
            public void onArrowClick(int groupPosition, boolean isExpand) {
                // Rebuilt from allFolders on every arrow click. Only the clicked group gets its full
                // list, and all others fall back to two, so at most one group is open.
                folders.clear();
                childData.clear();
                folders.addAll(allFolders);
                // When isExpand is true, the clicked group gets its full list. When it is false,
                // every group is shortened, e.g. groups with 5, 1 and 0 plans show 2, 1 and 0
                // rows.
                if (isExpand) {
                    for (int i = 0; i < folders.size(); i++) {
                        if (i == groupPosition) {
                            childData.add(folders.get(i).getGdPlanList());
                        } else {
                            List<NewGridPlan.ObjectBean.GdPlanListBean> newList;
                            newList = setFilterData(folders.get(i).getGdPlanList());
                            childData.add(newList);
                        }
                    }
                } else {
                    for (int i = 0; i < folders.size(); i++) {
                        List<NewGridPlan.ObjectBean.GdPlanListBean> newList;
                        newList = setFilterData(folders.get(i).getGdPlanList());
                        childData.add(newList);
                    }
                }
                expandAdapter.updateLists(folders, childData);
                expandAdapter.notifyDataSetChanged();
                // After the data change each group is expanded again, because groups cannot be
                // toggled by tapping.
                for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
                    teamLists.expandGroup(i);
                }
            }
        });
    }

    /**
     * Returns a new list holding at most the first two entries: 5 entries give 2, 1 gives 1 and 0
     * give none. The input list must not be null.
     */
    private List<NewGridPlan.ObjectBean.GdPlanListBean> setFilterData(List<NewGridPlan.ObjectBean.GdPlanListBean> list) {
        List<NewGridPlan.ObjectBean.GdPlanListBean> newList = new ArrayList<>();//折叠起来的行中间数据
        if (list.size() >= 2) {
            for (int i = 0; i < 2; i++) {
                newList.add(list.get(i));
            }
        } else if (list.size() == 1) {
            newList.add(list.get(0));
        }
        return newList;
    }

    /**
     * Replaces all group and child data. folders and allFolders hold the same bean objects, so the
     * expand flag reset here shows in both.
     */
    private void setFoldersData(List<NewGridPlan.ObjectBean> object) {
        folders.clear();
        allFolders.clear();
        childData.clear();
        folders.addAll(object);
        allFolders.addAll(object);
        List<NewGridPlan.ObjectBean.GdPlanListBean> newList;
        for (int i = 0; i < folders.size(); i++) {
            folders.get(i).setExpand(false);
            newList = setFilterData(folders.get(i).getGdPlanList());
            childData.add(newList);
        }
        expandAdapter.updateLists(folders, childData);
        expandAdapter.notifyDataSetChanged();
        for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
            teamLists.expandGroup(i);
        }
    }

    public void getListsData(String category) {
        // Needs a logged-in user, because the user info is read without a null check.
        HttpUtil.getInstance().getNewGridPlanListsData(LoginUtil.getUserInfo().enterpriseId, category)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<NewGridPlan>() {
            @Override
            public void onError(Throwable e) {
                // On failure only a toast is shown, and the current groups stay as they are.
                DebugUtil.toast(e.getMessage());

            }

            @Override
            public void onSuccess(NewGridPlan newEngineerList) {
                mList.clear();
                // An empty result clears the folders of the category shown before, and shows the
                // empty label and a toast.
                if (newEngineerList.getObject().size() > 0) {
                    emptyData.setVisibility(View.INVISIBLE);
                    setFoldersData(newEngineerList.getObject());
                } else {
                    setFoldersData(newEngineerList.getObject());
                    emptyData.setVisibility(View.VISIBLE);
                    DebugUtil.toast("暂无数据~");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
