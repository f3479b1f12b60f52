/*
 * Shows a list of string options as tappable rows and keeps the set of options the user has
 * picked. Rows come from AnyItem entries whose type picks the row layout, and only type 0 rows
 * carry an option string and react to taps. Each tap flips that option in or out of result and
 * then rebinds every row, so the selection marks match result; callers read the picks through
 * getList.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomJobMultiChooseAdapter extends RecyclerView.Adapter{

    /**
     * Entries to display; each AnyItem's type selects the view type and, for type 0, its object
     * must be a String option. Replaced wholesale by setList.
     */
    private List<AnyItem> list = new ArrayList<>();

    /**
     * Options currently picked, in the order they were first tapped; toggleSelection adds an
     * option only when it is absent, so no value appears twice.
     */
    private ArrayList<String> result = new ArrayList<>();

    private Activity activity;

    public CustomJobMultiChooseAdapter(final Activity activity, List<AnyItem> list){
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).type;
    }

    /**
     * Returns the result field itself, so later taps keep changing what the caller holds; setList
     * does not clear it, so picks survive a list replacement.
     */
    public ArrayList<String> getList(){
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final AnyItem anyItem = list.get(i);
        int type = getItemViewType(i);
        if(type == 0){
            MultiChooseItemHolder holder = (MultiChooseItemHolder) viewHolder;
            // The cast throws ClassCastException if a type 0 entry holds anything other than a
            // String.
            String option = (String) anyItem.object;

            holder.tv_name.setSelected(true);
            holder.tv_name.setText(option);
            // The mark is recomputed from result on every bind, so a recycled row never keeps the
            // previous row's selection state.
            holder.iv_sel.setSelected(result.contains(option));
            // Matching uses String equality, so two rows with the same text are picked and
            // unpicked together.
            holder.ll_name.setOnClickListener(view -> toggleSelection(option, view));
        }

    }

    private void toggleSelection(String option, View view) {
        if(result.contains(option)){
            result.remove(option);
        } else {
            result.add(option);
        }
        // Rebinding every row is what flips the tapped row's iv_sel, since onBindViewHolder reads
        // result again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View types: 0 is an option row, 1 the no-data placeholder, and any other value the
        // footer.
        switch (i){
            case 0:
                // Inflated with a null parent, so the layout root's XML params are dropped; each
                // holder sets MATCH_PARENT width and WRAP_CONTENT height itself.
                View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jobticket_assessment_item, null);
                return new MultiChooseItemHolder(item);

            case 1:
                View noData = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                return new MultiChooseNoDataHolder(noData);

            default:
                View footer = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, null);
                return new MultiChooseFooterHolder(footer);
        }
    }

    public void setList(List<AnyItem> list){
        this.list = list;
        notifyDataSetChanged();
    }

    class MultiChooseItemHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.iv_sel)
        ImageView iv_sel;

        @ViewInject(id = R.id.ll_name)
        LinearLayout ll_name;

        /**
         * onBindViewHolder reads the annotated fields directly, so they rely on
         * ViewInjectUtil.initNotInActivity running here against itemView.
         */
        public MultiChooseItemHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class MultiChooseNoDataHolder extends RecyclerView.ViewHolder{
        public MultiChooseNoDataHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class MultiChooseFooterHolder extends RecyclerView.ViewHolder{
        public MultiChooseFooterHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    protected void setText(TextView tv, String text, String hint){
        if(TextUtils.isEmpty(text)){
            tv.setText(hint);
        } else {
            tv.setText(text);
        }
    }
}
