/*
 * Binds each certificate record to a row showing its name and a two-column grid of its photos. The
 * photos arrive as a JSON array string in the record. Gson parses that string into a list of URLs,
 * which feeds a new LookCertificatePhotoAdapter on every bind. The nested grid carries a single
 * MyDecoration that pads each cell.
 */
package com.brarevex.ee.ui.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LookCertificateBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class LookCertificateAdapter2 extends BaseQuickAdapter<LookCertificateBean, LookCertificateAdapter2.MyViewHolder> {

    public LookCertificateAdapter2() {
        super(R.layout.adapter_look_certificate);
    }

    @Override
    protected void convert(MyViewHolder helper, LookCertificateBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getCertName()));
        // A new two-column layout manager is installed on every bind, so a recycled row never
        // keeps a layout manager tied to an earlier item.
        helper.recycler_view.setLayoutManager(new GridLayoutManager(mContext, 2));
        // a recycled holder already carries the decoration; adding it again would stack the offsets
        if (helper.recycler_view.getItemDecorationCount() == 0) {
            helper.recycler_view.addItemDecoration(new MyDecoration());
        }
        // The photo field must be a JSON array of strings: a value like ["a.jpg","b.jpg"] yields a
        // two-item list and two grid cells. Text that is not valid JSON makes Gson throw
        // JsonSyntaxException while the row binds.
        List<String> strings = new Gson().fromJson(item.getCertPhoto(), new TypeToken<List<String>>(){}.getType());
        BaseQuickAdapter<String, LookCertificatePhotoAdapter.MyViewHolder> adapter = new LookCertificatePhotoAdapter();
        adapter.setNewData(strings);
        helper.recycler_view.setAdapter(adapter);

        final int position = helper.getAdapterPosition();
    }

    /**
     * Only added while the nested list has no decoration, so each grid holds exactly one of these.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Offsets are in pixels on all four sides, so two neighbouring cells end up 20 pixels
            // apart.
            outRect.set(10, 10, 10, 10);
        }
    }

    /**
     * convert reads recycler_view and tv_name, so the constructor's injection call must bind them
     * from the item view before any bind runs.
     */
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.rv_list)
        RecyclerView recycler_view;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
