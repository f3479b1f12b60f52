/*
 * Renders a safety-library channel's articles from a mixed AnyItem list, where each row's type
 * picks its layout, and turns a tap on an article into a numeric id callback. The caller owns the
 * list, including the no-data and end-of-list marker rows, and the adapter reads it live on each
 * bind. Article rows must carry a ChannelDataBean ListBean in their object field, because binding
 * casts it without a check.
 */
package com.brarevex.ee.ui.activity.safelibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.adapter.EmptyHolder;
import com.brarevex.ee.modle.adapter.NoMoreHolder;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDataBean;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;

import java.util.List;

/**
 * Articles of a safety-library channel over the caller's AnyItem list: type 0 is an article,
 * type 1 the no-data row and type 2 the end-of-list row. Tapping an article reports its id.
 */
public class ChannelDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The caller's list; it is read directly, so callers change it and call notifyDataSetChanged.
     */
    private final List<AnyItem> list;
    private final RootClick rootClick;

    public ChannelDataAdapter(Context context, List<AnyItem> list, RootClick rootClick) {
        this.context = context;
        this.list = list;
        this.rootClick = rootClick;
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is returned as it is, so onCreateViewHolder must handle it; any value
        // other than 0 or 2 gets the no-data layout.
        return list.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                return new ChannelHolder(inflater.inflate(R.layout.adapter_channel_data, parent, false));
            case 2:
                return new NoMoreHolder(inflater.inflate(R.layout.mission_footer_layout, parent, false));
            default:
                return new EmptyHolder(inflater.inflate(R.layout.mission_holder_no_data_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only article rows have data to bind; the footer and empty holders are shown just as they
        // were inflated.
        if (!(holder instanceof ChannelHolder)) {
            return;
        }
        ChannelHolder channelHolder = (ChannelHolder) holder;
        // This cast is unchecked, so a type-0 row whose object is of another class throws
        // ClassCastException here.
        ChannelDataBean.ObjectBean.ListBean bean = (ChannelDataBean.ObjectBean.ListBean) list.get(position).object;
        channelHolder.tv_title.setText(StringUtil.empty(bean.getTitle()));
        channelHolder.tv_content.setText(StringUtil.empty(bean.getSubTitle()));
        GlideUtil.loadPicWithContext(context, StringUtil.empty(bean.getCoverPic()), R.drawable.ic_photo_holder, channelHolder.iv_cover);
        // The listener captures this bind's bean and is replaced on every rebind, so a recycled
        // view reports the row it now shows.
        channelHolder.itemView.setOnClickListener(v -> onArticleClick(bean, v));
    }

    /**
     * Reports the article id as a number; a row whose id is missing or not numeric does nothing.
     */
    private void onArticleClick(ChannelDataBean.ObjectBean.ListBean bean, View view) {
        if (rootClick == null) {
            return;
        }
        String id = String.valueOf(bean.getId());
        // The int id is turned into text so that only plain digit strings reach parseInt. For
        // example, id 42 becomes "42" and reports 42, while id -5 becomes "-5", fails isDigitsOnly
        // because of the minus sign, and reports nothing.
        if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
            return;
        }
        rootClick.click(Integer.parseInt(id));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView asks for no position.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the three article views once per inflated row, so binding does not call
     * findViewById again.
     */
    static class ChannelHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;
        ImageView iv_cover;

        ChannelHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    public interface RootClick {
        void click(int id);
    }
}
