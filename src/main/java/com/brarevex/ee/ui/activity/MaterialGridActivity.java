/*
 * Lists the grid units of the logged-in user's enterprise in a two-group expandable list, with a
 * keyword filter. getListsData sends the enterprise id and mSearchPname to the server.
 * setFoldersData puts units whose isThis is 1 in elseLists (group 0) and all others in branchLists
 * (group 1). childData holds those same two list objects, so the adapter and the child-click
 * handler index the same lists. Tapping a child opens MaterialGridDetailActivity with the unit's
 * id in the "mgai" extra.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MaterGrid;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.MaterGridFoldAdapter;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MaterialGridActivity extends BaseActivity{
    private EditText mEtSearchName;
    private ImageView mIvSearch;
    private TextView mTvTeamName;
    private ExpandableListView mRvTeamLists;
    private TextView mTvEmptyData;
    private MaterGridFoldAdapter mAdapter;
    /**
     * Group titles; index i here matches index i of childData.
     */
    private List<String> folders = new ArrayList<>();
    /**
     * One child list per group, in the same order as folders.
     */
    private List<List<MaterGrid.ObjectBean>> childData = new ArrayList<>();
    private List<MaterGrid.ObjectBean> elseLists = new ArrayList<>();//直属单位网格单元
    private List<MaterGrid.ObjectBean> branchLists = new ArrayList<>();//下级单位网格单元
    /**
     * Empty string means no filter; it is sent as is on the first load.
     */
    private String mSearchPname = "";//搜索关键字
    /**
     * Id of the most recently tapped unit; it is only read to build the detail intent.
     */
    private int mAreaID;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_material_grid;
    }

    @Override
    public void init() {
        setTitleStr("应急物资");
    }

    @Override
    public void initView() {
        mEtSearchName = (EditText) findViewById(R.id.searchName);
        mIvSearch = (ImageView) findViewById(R.id.search);
        mTvTeamName = (TextView) findViewById(R.id.tvTeamName);
        mTvEmptyData = (TextView) findViewById(R.id.emptyData);
        mRvTeamLists = (ExpandableListView) findViewById(R.id.teamLists);
        mAdapter = new MaterGridFoldAdapter(this,folders,childData);
        // Null removes the default expand/collapse arrow drawn beside each group.
        mRvTeamLists.setGroupIndicator(null);
        mRvTeamLists.setAdapter(mAdapter);

        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so whitespace-only input starts no search and keeps the
                // previous keyword.
                String searchName = mEtSearchName.getText().toString().trim();
                if(!TextUtils.isEmpty(searchName)){
                    mSearchPname = searchName;
                    getListsData();
                }
            }
        });

        mEtSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs only once the box becomes empty, e.g. after the last character is deleted.
                // It resets the keyword to "" and reloads the full list. Typing a word reloads
                // nothing until the search icon is tapped.
                if(TextUtils.isEmpty(editable.toString())){//监听是否没有输入
                    mSearchPname = editable.toString();
                    getListsData();
                }
            }
        });

        mRvTeamLists.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Group 0 maps to elseLists and group 1 to branchLists, matching the order
                // setFoldersData adds them. childPosition indexes that list directly.
                if (groupPosition == 0) {
                    mAreaID = elseLists.get(childPosition).getId();
                } else {
                    mAreaID = branchLists.get(childPosition).getId();
                }
                Intent intent = new Intent(MaterialGridActivity.this, MaterialGridDetailActivity.class);
                intent.putExtra("mgai", mAreaID);
                IntentUtil.startActivityWithIntent(MaterialGridActivity.this,intent);
                // Returning false does not report the click as consumed.
                return false;
            }
        });
        getListsData();
    }

    private void getListsData() {
        // The result is dereferenced without a null check, so a logged-in user is assumed.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().getMaterialGridLists(userInfo.enterpriseId, mSearchPname).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MaterGrid>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MaterGrid gridRecord) {
                        if (gridRecord != null && gridRecord.getCode() == 1) {
                            // An empty result shows the empty hint and clears the previous groups
                            // from the screen.
                            if(gridRecord.getObject().size()>0){
                                mTvEmptyData.setVisibility(View.GONE);
                                setFoldersData(gridRecord.getObject());
                            }else{
                                mTvEmptyData.setVisibility(View.VISIBLE);
                                folders.clear();
                                childData.clear();
                                elseLists.clear();
                                branchLists.clear();
                                mAdapter.updateLists(folders,childData);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-1 code toasts the server message and keeps the current list on
                            // screen.
                            DebugUtil.toast(gridRecord.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures show the throwable's message as a toast.
                        DebugUtil.toast(e.getMessage());
                    }
                });
    }

    /**
     * All four lists are cleared in place rather than replaced, so the list objects the adapter
     * and click handler hold stay the same. For example, units with isThis 1, 0 and 2 put one unit
     * under group 0 and two under group 1, because only the value 1 selects the first group.
     */
    private void setFoldersData(List<MaterGrid.ObjectBean> objectBeans){
        folders.clear();
        childData.clear();
        elseLists.clear();
        branchLists.clear();
        // Both titles are always added, even when a group gets no units, so group indices 0 and 1
        // keep a fixed meaning.
        folders.add("直属单位");
        folders.add("下级单位");
        for(int i = 0;i < objectBeans.size(); i++){
            if(objectBeans.get(i).getIsThis() == 1){//1 为直属单位
                elseLists.add(objectBeans.get(i));
            }else{
                branchLists.add(objectBeans.get(i));
            }
        }
        childData.add(elseLists);
        childData.add(branchLists);
        mAdapter.updateLists(folders,childData);
        mAdapter.notifyDataSetChanged();
        // Expands every group only after the adapter is notified, so all units show without
        // tapping a header.
        int count = folders.size();
        for (int i = 0; i < count; i++) {
            mRvTeamLists.expandGroup(i);
        }
    }
}
