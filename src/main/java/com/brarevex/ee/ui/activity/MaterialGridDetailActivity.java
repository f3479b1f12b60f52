/*
 * Lists the items of one grid unit in a RecyclerView, with a keyword filter. The unit id comes
 * from the int extra "mgai" and defaults to 0 when absent. getListsData sends that id and
 * mSearchName to the server and copies the reply into mLists, the list the adapter was built with.
 * The search icon searches only for non-blank text. Clearing the box reloads the unfiltered list.
 */
package com.brarevex.ee.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.MaterialDetailGrid;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.MaterialDetailGridAdapter;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MaterialGridDetailActivity extends BaseActivity{
    private EditText mEtSearchName;
    private ImageView mIvSearch;
    private TextView mTvEmptyData;
    private RecyclerView mRvLists;
    private MaterialDetailGridAdapter mAdapter;
    /**
     * The adapter receives this instance at construction, and each refresh refills it in place.
     */
    private List<MaterialDetailGrid.ObjectBean> mLists = new ArrayList<>();
    /**
     * Empty string means no filter.
     */
    private String mSearchName = "";
    private int mAreaID;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_material_grid_detail;
    }

    @Override
    public void init() {
        setTitleStr("应急物资详情");
    }

    @Override
    public void initView() {
        // Read before the first getListsData call below, which sends it to the server.
        mAreaID = getIntent().getIntExtra("mgai", 0);
        mEtSearchName = (EditText) findViewById(R.id.searchName);
        mIvSearch = (ImageView) findViewById(R.id.search);
        mTvEmptyData = (TextView) findViewById(R.id.emptyData);
        mRvLists = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new MaterialDetailGridAdapter(mLists);
        mRvLists.setLayoutManager(new LinearLayoutManager(this));
        mRvLists.setAdapter(mAdapter);

        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so blank input keeps the previous keyword and sends no request.
                String searchName = mEtSearchName.getText().toString().trim();
                if(!TextUtils.isEmpty(searchName)){
                    mSearchName = searchName;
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
                // Fires only when the box has just become empty. It resets the keyword to "" and
                // reloads everything. Non-empty edits trigger nothing.
                if(TextUtils.isEmpty(editable.toString())){//监听是否没有输入
                    mSearchName = editable.toString();
                    getListsData();
                }
            }
        });
        getListsData();
    }

    private void getListsData() {
        HttpUtil.getInstance().getMaterialDetailGridLists(mAreaID, mSearchName).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MaterialDetailGrid>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MaterialDetailGrid gridRecord) {
                        if (gridRecord != null && gridRecord.getCode() == 1) {
                            // An empty result shows the empty hint and clears the previous rows
                            // from screen.
                            if(gridRecord.getObject().size()>0){
                                mTvEmptyData.setVisibility(View.GONE);
                                // Clears and refills the same list instance instead of assigning a
                                // new one. That instance is then handed to setNewData again.
                                mLists.clear();
                                mLists.addAll(gridRecord.getObject());
                                mAdapter.setNewData(mLists);
                                mAdapter.notifyDataSetChanged();
                            }else{
                                mTvEmptyData.setVisibility(View.VISIBLE);
                                // Clears the instance the adapter was given, then notifies it; no
                                // setNewData call is made on this path.
                                mLists.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Codes other than 1 toast the server message and leave the rows
                            // unchanged.
                            DebugUtil.toast(gridRecord.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed requests toast the throwable's message.
                        DebugUtil.toast(e.getMessage());
                    }
                });
    }
}
