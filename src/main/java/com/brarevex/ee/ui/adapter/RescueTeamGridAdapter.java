/*
 * Binds a list of strings to rows of the rescue team item layout; convert sets nothing, so each
 * row shows the layout as inflated.
 */
package com.brarevex.ee.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;

import java.util.List;

public class RescueTeamGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RescueTeamGridAdapter(int layoutResId, @Nullable List<String> data) {
        // The layout is always item_rescue_team, whatever layoutResId is passed.
        super(R.layout.item_rescue_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
