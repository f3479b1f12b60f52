/*
 * Shows check items as numbered, always-enabled checkbox rows and reports each toggle through
 * CBClick. The adapter keeps a position-to-Boolean map alongside the list, seeded false, extended
 * by addData, and read by getSelectDatas. Binding first applies the map's value, then overrides it
 * with the item's selected flag, so the displayed state equals that flag. The adapter itself
 * changes neither the map nor the flag, so a toggle persists across rebinds only if the CBClick
 * handler updates the item's flag.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmCheckContent;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmMultiAdapter2 extends RecyclerView.Adapter {
    /**
     * Keys are list indices; binding still unboxes map.get(position), so each bound position needs
     * an entry even though the item flag wins afterwards.
     */
    public HashMap<Integer, Boolean> map;
    private BaseActivity context;
    private List<ConfirmCheckContent> list;
    private CBClick click;

    public interface CBClick {
        void click(int positon, boolean isSelected);
    }

    public ConfirmMultiAdapter2(BaseActivity context, List<ConfirmCheckContent> list, CBClick click) {
        // The empty list is replaced right away, so the caller's list is shared and addData
        // appends into it.
        this.list = new ArrayList<>();
        this.context = context;
        this.list = list;
        this.click = click;
        map = new HashMap<Integer, Boolean>();
        init();
    }

    /**
     * Creates one false entry per item; a null or empty list gives an empty map.
     */
    private void init() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                map.put(i, false);
            }
        }

    }

    /**
     * Counts entries whose value is true.
     */
    private int selected(HashMap<Integer, Boolean> map) {
        int count = 0;
        for (Integer i : map.keySet()) {
            if (map.get(i)) {
                count++;
            }
        }
        return count;
    }

    public HashMap<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Uses the caller's map directly and rebinds all rows, so its keys must cover every position.
     */
    public void setMap(HashMap<Integer, Boolean> map) {
        this.map = map;
        notifyDataSetChanged();
    }

    /**
     * Keys for new items start at the pre-append size; for example, 2 items plus 3 new ones add
     * keys 2, 3 and 4.
     */
    public void addData(List<ConfirmCheckContent> datas) {
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                map.put(list.size() + i, false);
            }
            this.list.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Parentless inflate, so VH1 sets its own layout params.
        holder = new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.xc_confirm_item, null));
        return holder;
    }

    /**
     * Shared result list, which each getSelectDatas call clears before refilling it.
     */
    private List<ConfirmCheckContent> selectDatas = new ArrayList<>();

    public List<ConfirmCheckContent> getSelectDatas() {
        selectDatas.clear();
        if (map.size() > 0) {
            // Iterates in map order, and each true key must be a valid list index.
            for (int i : map.keySet()) {
                if (map.get(i)) {
                    ConfirmCheckContent cc = list.get(i);
                    selectDatas.add(cc);
                }
            }
        }
        return selectDatas;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        if (list == null || list.size() <= 0) {
            return;
        }

        final ConfirmCheckContent cc = list.get(position);
        // The view type is always the default 0 here, so every row is bound in this branch.
        if (getItemViewType(position) == 0) {
            final VH1 holder = (VH1) vh;

            // Numbers start at 1 for position 0.
            holder.tv_num.setText((position + 1) + "");

            holder.tv_content.setText(cc.getCnt());
            // Each bind resets the box to enabled, so a recycled holder never keeps a disabled
            // state.
            holder.cb.setEnabled(true);

            holder.cb.setTag(new Integer(position));
            // Detaching first keeps both setChecked calls below from firing a listener left over
            // from a previous bind.
            holder.cb.setOnCheckedChangeListener(null);
            if (map != null) {
                holder.cb.setChecked(map.get(position));
            } else {
                holder.cb.setChecked(false);
            }

            // the item's own selected flag takes precedence over the map
            if (cc.getSelected() == 1) {
                holder.cb.setChecked(true);
            } else {
                holder.cb.setChecked(false);
            }
            // Attached only after the state is set, so only user toggles reach CBClick, with the
            // position captured at bind time.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        click.click(position, true);
                    } else {
                        click.click(position, false);
                    }
                }
            });
        }
    }

    class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.cb)
        CheckBox cb;
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        public VH1(View view) {
            super(view);
            view.setLayoutParams(
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Shows d for a null or empty s, and s otherwise.
     */
    protected void setText(TextView tv, String s, String d) {
        if (TextUtils.isEmpty(s)) {
            tv.setText(d);
        } else {
            tv.setText(s);
        }
    }
}
