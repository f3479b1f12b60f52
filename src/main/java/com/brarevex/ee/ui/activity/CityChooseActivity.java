/*
 * Runs a city lookup on every change of the search box and lists the matches. Tapping a match
 * returns it to the caller and closes the screen. Lookups can overlap, so each answer is applied
 * only while its keyword still equals mKeyword, the latest text. A cleared box empties the list
 * without making a lookup.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：按输入的城市名查询（QWeather 城市搜索），选中后以结果码 112 返回，
 * extra "data" 为 "城市编号-城市名"（WeatherInfoDetailActivity 按 "-" 拆分）。
 */
public class CityChooseActivity extends BaseActivity {

    /**
     * Used as the result code in place of RESULT_OK.
     */
    public static final int RESULT_CITY = 112;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * The current matches, shared with MyAdapter and replaced whole on each answer that is
     * applied.
     */
    private List<GeoBean.LocationBean> list = new ArrayList<>();
    private MyAdapter myAdapter;

    /**
     * The keyword of the latest lookup. An answer for an older keyword is dropped.
     */
    private String mKeyword = "";

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_city_choose_search;
    }

    @Override
    public void init() {
        setTitleStr("选择城市");
    }

    @Override
    public void initView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                // Null text counts as empty, and the trimmed text serves both as the lookup word
                // and as the value compared against mKeyword.
                search(s == null ? "" : s.trim());
            }
        });
    }

    private void search(String keyword) {
        // Set before the lookup starts, so an answer for an earlier keyword no longer matches and
        // is ignored; for example, typing be then bei drops a late answer for be. It is set for
        // empty text too, so pending answers are dropped after the box is cleared.
        mKeyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            list.clear();
            myAdapter.notifyDataSetChanged();
            // A cleared box hides the empty hint, since no search was made.
            tv_empty.setVisibility(View.GONE);
            return;
        }
        QWeather.getGeoCityLookup(this, keyword, new QWeather.OnResultGeoListener() {
            @Override
            public void onError(Throwable throwable) {
                DebugUtil.log("CityChoose", "throwable=" + throwable.getMessage());
                // A failed lookup shows the empty hint only if it is still the latest; an older
                // failure changes nothing.
                if (TextUtils.equals(keyword, mKeyword)) {
                    list.clear();
                    myAdapter.notifyDataSetChanged();
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(GeoBean geoBean) {
                if (!TextUtils.equals(keyword, mKeyword)) {
                    return;
                }
                // Cleared first, so an answer with no locations leaves the list empty and the hint
                // shown.
                list.clear();
                if (geoBean != null && CollectionUtil.notEmpty(geoBean.getLocationBean())) {
                    list.addAll(geoBean.getLocationBean());
                }
                myAdapter.notifyDataSetChanged();
                tv_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void chooseCity(GeoBean.LocationBean bean) {
        // A match missing its id or its name cannot be returned, so the tap does nothing.
        if (TextUtils.isEmpty(bean.getId()) || TextUtils.isEmpty(bean.getName())) {
            return;
        }
        Intent intent = new Intent();
        // For example, id 123 with name 北京 gives "123-北京".
        intent.putExtra("data", bean.getId() + "-" + bean.getName());
        setResult(RESULT_CITY, intent);
        finish();
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the row keeps the layout params
            // from its XML.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_city_choose_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            GeoBean.LocationBean bean = list.get(position);
            holder.tv_name.setText(bean.getName());
            // The listener is bound again on every bind, so a recycled row always returns its
            // current bean.
            holder.itemView.setOnClickListener(v -> chooseCity(bean));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;

            Holder(View view) {
                super(view);
                // Fills tv_name from the row view.
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }
    }
}
