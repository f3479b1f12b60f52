package com.brarevex.ee.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The row-tap listener of the quick adapters under its short name, so it can be handed straight
 * to BaseQuickAdapter.setOnItemClickListener.
 */
public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
}
