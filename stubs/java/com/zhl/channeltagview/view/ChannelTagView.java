// Stand-in for ChannelTagView (com.zhl.channeltagview.view): the user's channels and the ones to add, as tag grids with an edit mode.
package com.zhl.channeltagview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhl.channeltagview.bean.ChannelItem;
import com.zhl.channeltagview.bean.GroupItem;
import com.zhl.channeltagview.listener.OnChannelItemClicklistener;
import com.zhl.channeltagview.listener.UserActionListener;

import java.util.ArrayList;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

public class ChannelTagView extends LinearLayout {

    public interface RedDotRemainderListener {
        boolean showUnAddedChannelBadge(BGABadgeTextView tvBadge, int position);

        boolean showAddedChannelBadge(BGABadgeTextView tvBadge, int position);

        void handleUnAddedChannelReddot(BGABadgeTextView tvBadge, int position);

        void handleAddedChannelReddot(BGABadgeTextView tvBadge, int position);

        void OnDragDismiss(BGABadgeTextView tvBadge, int position);
    }

    public interface EditListener {
        /** The user left edit mode. */
        void complete();
    }

    private static final int COLUMNS = 4;

    private final ArrayList<ChannelItem> added = new ArrayList<>();
    private final ArrayList<GroupItem> groups = new ArrayList<>();
    private boolean showCategory;
    private boolean editing;
    private RedDotRemainderListener redDotListener;
    private OnChannelItemClicklistener itemClickListener;
    private UserActionListener userActionListener;
    private EditListener editListener;

    public ChannelTagView(Context context) {
        this(context, null);
    }

    public ChannelTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Whether the not-added channels are shown under their category titles. */
    public void oPenCategory(boolean open) {
        this.showCategory = open;
        rebuild();
    }

    public void initChannels(ArrayList<ChannelItem> addedChannels, ArrayList<GroupItem> unAddedGroups, boolean editing,
                             RedDotRemainderListener listener) {
        added.clear();
        if (addedChannels != null) {
            added.addAll(addedChannels);
        }
        groups.clear();
        if (unAddedGroups != null) {
            for (GroupItem g : unAddedGroups) {
                GroupItem copy = new GroupItem();
                copy.category = g.category;
                copy.channelItems.addAll(g.channelItems);
                groups.add(copy);
            }
        }
        this.editing = editing;
        this.redDotListener = listener;
        rebuild();
    }

    public ArrayList<ChannelItem> getAddedChannels() {
        return new ArrayList<>(added);
    }

    public ArrayList<ChannelItem> getUnAddedChannels() {
        ArrayList<ChannelItem> all = new ArrayList<>();
        for (GroupItem g : groups) {
            all.addAll(g.channelItems);
        }
        return all;
    }

    public void setOnChannelItemClicklistener(OnChannelItemClicklistener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The listener is only stored; this stub has no drag reordering or swipe removal, so onMoved
     * and onSwiped are never reported as the library does.
     */
    public void setUserActionListener(UserActionListener listener) {
        this.userActionListener = listener;
    }

    public void setEditListener(EditListener listener) {
        this.editListener = listener;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    private void rebuild() {
        removeAllViews();
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(12), dp(10), dp(12), dp(6));
        TextView title = new TextView(getContext());
        title.setText("我的频道");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView edit = new TextView(getContext());
        edit.setText(editing ? "完成" : "编辑");
        edit.setTextColor(0xFFE5393B);
        edit.setOnClickListener(v -> toggleEdit());
        header.addView(edit);
        addView(header);

        addGrid(added.size(), i -> addedTag(i));

        int offset = 0;
        for (GroupItem group : groups) {
            if (showCategory) {
                TextView category = new TextView(getContext());
                category.setText(group.category == null ? "" : group.category);
                category.setTextColor(Color.BLACK);
                category.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                category.setPadding(dp(12), dp(14), dp(12), dp(6));
                addView(category);
            }
            final int start = offset;
            final GroupItem g = group;
            addGrid(group.channelItems.size(), i -> unAddedTag(g, i, start + i));
            offset += group.channelItems.size();
        }
    }

    private interface TagFactory {
        View make(int index);
    }

    private void addGrid(int count, TagFactory factory) {
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setPadding(dp(8), dp(4), dp(8), dp(4));
                addView(row);
            }
            LayoutParams lp = new LayoutParams(0, dp(36), 1f);
            lp.setMargins(dp(4), 0, dp(4), 0);
            row.addView(factory.make(i), lp);
        }
        if (row != null) {
            for (int i = count % COLUMNS; i != 0 && i < COLUMNS; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, dp(36), 1f));
            }
        }
    }

    private BGABadgeTextView tag(String text) {
        BGABadgeTextView tv = new BGABadgeTextView(getContext());
        tv.setText(text == null ? "" : text);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(0xFF333333);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF4F4F4);
        bg.setCornerRadius(dp(4));
        tv.setBackground(bg);
        return tv;
    }

    private View addedTag(int position) {
        ChannelItem item = added.get(position);
        BGABadgeTextView tv = tag(editing ? item.title + " ×" : item.title);
        if (redDotListener != null && redDotListener.showAddedChannelBadge(tv, position)) {
            tv.showCirclePointBadge();
        }
        tv.setOnClickListener(v -> {
            if (tv.isShowBadge() && redDotListener != null) {
                redDotListener.handleAddedChannelReddot(tv, position);
                tv.hiddenBadge();
            }
            if (editing) {
                ChannelItem removed = added.remove(position);
                if (groups.isEmpty()) {
                    groups.add(new GroupItem());
                }
                groups.get(0).channelItems.add(removed);
                if (itemClickListener != null) {
                    itemClickListener.onItemDrawableClickListener(v, position);
                }
                rebuild();
            } else if (itemClickListener != null) {
                itemClickListener.onAddedChannelItemClick(v, position);
            }
        });
        return tv;
    }

    private View unAddedTag(GroupItem group, int index, int position) {
        ChannelItem item = group.channelItems.get(index);
        BGABadgeTextView tv = tag("+ " + item.title);
        if (redDotListener != null && redDotListener.showUnAddedChannelBadge(tv, position)) {
            tv.showCirclePointBadge();
        }
        tv.setOnClickListener(v -> {
            if (tv.isShowBadge() && redDotListener != null) {
                redDotListener.handleUnAddedChannelReddot(tv, position);
                tv.hiddenBadge();
            }
            group.channelItems.remove(index);
            added.add(item);
            if (itemClickListener != null) {
                itemClickListener.onUnAddedChannelItemClick(v, position);
            }
            rebuild();
        });
        return tv;
    }

    private void toggleEdit() {
        editing = !editing;
        rebuild();
        if (!editing && editListener != null) {
            editListener.complete();
        }
    }
}
