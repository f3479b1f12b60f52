/*
 * Shows a fixed list of earlier rule versions. init copies the "data" extra into list once, and
 * initView sets the empty view from its size and attaches MyAdapter. Each bind turns one
 * RegulationHis into a JsonObject with the app's Gson and reads fields from it by name.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.RulesRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 修订记录 of a rule (RulesDetailActivity / RulseDetailActivity tv6): the earlier versions handed in
 * as the extra "data", a list of RulesRecord.RegulationHis.
 */
public class RevisionRecordActivity extends BaseActivity {
    public static final String TAG = "RevisionRecordActivity";

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Never null; stays empty when the extra is missing, and nothing changes it after init.
     */
    private List<RulesRecord.RegulationHis> list = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.revision_record_activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        setTitleStr("修订记录");
        List<RulesRecord.RegulationHis> data = (List<RulesRecord.RegulationHis>) getIntent().getSerializableExtra("data");
        // A missing extra gives null, leaving list empty so initView shows tv_empty.
        if (data != null) {
            list.addAll(data);
        }
    }

    @Override
    public void initView() {
        tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(new MyAdapter());
    }

    /**
     * Returns "" for an absent key or JSON null; a number such as times 2 comes back as "2". It
     * suits primitive values only, since Gson's getAsString on an object or array throws.
     */
    private static String text(JsonObject bean, String key) {
        JsonElement e = bean.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops layout params, which is why VH sets them itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Read through the JSON form, so only the fields the bean carries are shown.
            JsonObject bean = GsonUtil.getGson().toJsonTree(list.get(position)).getAsJsonObject();
            holder.tv_title.setText(text(bean, "name") + "  " + text(bean, "version"));
            String content = text(bean, "content");
            // Example: times 2 and empty content give "修订次数：2" with no second line; non-empty
            // content goes on its own line.
            holder.tv_info.setText("修订次数：" + text(bean, "times") + (TextUtils.isEmpty(content) ? "" : "\n" + content));
            holder.tv_time.setText("实施日期：" + text(bean, "setDate") + "    废止日期：" + text(bean, "invalidDate"));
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
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so rows fill the width and wrap their
            // height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
