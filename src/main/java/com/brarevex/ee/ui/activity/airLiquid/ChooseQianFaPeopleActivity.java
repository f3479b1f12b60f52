/*
 * Loads the enterprise's issuer list once in initData into allList, sorts it, and keeps it as the
 * unfiltered source. Every edit of the search box, and the end of the load itself, runs filter,
 * which copies matching entries from allList into a new list for the adapter. Tapping a row
 * returns that person to the caller and closes the screen.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SearchUserRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the issuer (签发人) of an air-liquid job ticket from the people the enterprise allows to
 * issue, filtered by the name typed in et_search. The pick goes back as "bean" with result 101.
 */
public class ChooseQianFaPeopleActivity extends BaseActivity {

    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Full sorted list from the server. filter never changes it and only copies matching entries
     * out of it.
     */
    private List<SearchUserBarbarismRecord.ListBean> allList = new ArrayList<>();
    private Adapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_choose_qian_fa_people;
    }

    @Override
    public void initView() {
        setTitleStr("选择签发人");
        // Starts with no data; the first filter call after loading fills it.
        mAdapter = new Adapter(null);
        // getItem reads the adapter's current filtered data, so the position matches the row that
        // was tapped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> choose(mAdapter.getItem(position)));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every change. While loading, allList is empty, so the result is an
                // empty list with the empty text.
                filter(s.toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        // Only the logged-in user's enterprise id is sent.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        loadingDialog.show();
        HttpUtil.getInstance().getApplyOrderQianFaList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SearchUserRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SearchUserRecord record) {
                loadingDialog.dismiss();
                if (record == null || record.code != 1) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    return;
                }
                // Only a code 1 reply gets here, and it replaces the whole list; a null object
                // leaves it empty.
                allList.clear();
                if (record.object != null) {
                    for (SearchUserBarbarismRecord.ListBean bean : record.object) {
                        // Null names become empty before sorting, so every entry in allList has a
                        // non-null userName.
                        bean.setUserName(bean.userName == null ? "" : bean.userName);
                        allList.add(bean);
                    }
                    // Ordered by ListBean's own compareTo.
                    Collections.sort(allList);
                }
                // Applies whatever was typed during the load, so the shown list matches the box.
                filter(et_search.getText().toString().trim());
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void filter(String key) {
        List<SearchUserBarbarismRecord.ListBean> list = new ArrayList<>();
        for (SearchUserBarbarismRecord.ListBean bean : allList) {
            // An empty key keeps everyone. Otherwise the test is a case-sensitive substring match,
            // so key ab matches xaby but not AB.
            if (TextUtils.isEmpty(key) || (bean.userName != null && bean.userName.contains(key))) {
                list.add(bean);
            }
        }
        // A new list on each call, so the adapter never holds allList itself.
        mAdapter.setNewData(list);
        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void choose(SearchUserBarbarismRecord.ListBean bean) {
        // Nothing happens when getItem returned no entry.
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        // Result code 101 with the chosen person in the bean extra, which the caller reads from
        // the result intent.
        setResult(101, intent);
        finish();
    }

    static class Adapter extends BaseQuickAdapter<SearchUserBarbarismRecord.ListBean, BaseViewHolder> {

        Adapter(@Nullable List<SearchUserBarbarismRecord.ListBean> data) {
            super(R.layout.adapter_choose_qian_fa_people_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchUserBarbarismRecord.ListBean item) {
            // Null names and organisations show as empty text.
            helper.setText(R.id.tv_name, item.userName == null ? "" : item.userName);
            helper.setText(R.id.tv_organ, item.organName == null ? "" : item.organName);
        }
    }
}
