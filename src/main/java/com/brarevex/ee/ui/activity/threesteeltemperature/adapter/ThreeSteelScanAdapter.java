/*
 * Lists check items, each shown as a name above a nested vertical RecyclerView. The nested list
 * gets one row per count from the item's getRows(), and each of those rows is driven by a new
 * ThreeSteelScanChildAdapter. The task id, month, times, item id and mode given to the constructor
 * are passed unchanged to every child adapter. Because getItemViewType returns the position, each
 * position gets its own holder rather than sharing one with other rows.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelDataDetailRecord;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ThreeSteelScanAdapter extends RecyclerView.Adapter {

    private List<AnyItem> list = new ArrayList<>();
    /**
     * Rebuilt on every bind and handed to that bind's child adapter.
     */
    List<AnyItem> childList = new ArrayList<>();
    private Activity activity;
    /**
     * Holds only the child adapter from the latest bind.
     */
    private ThreeSteelScanChildAdapter adapter;
    private int id;
    private String cmonth;
    private String times;
    private int itemId;
    private int type;


    public ThreeSteelScanAdapter(Activity act, List<AnyItem> list ,int id,String cmonth,String times,int itemId,int type) {
        this.activity = act;
        this.list = list;
        this.id=id;
        this.cmonth=cmonth;
        this.times=times;
        this.itemId=itemId;
        this.type=type;
    }

    @Override
    public int getItemCount() {
        return (list != null ? list.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type stops RecyclerView from reusing one row's holder at
        // another position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnyItem item = list.get(position);
        VH1 vh = (VH1) holder;
        ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean object = (ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean) item.object;
        // A fresh list for each bind, so the child adapter from an earlier bind keeps its own
        // rows.
        childList = new ArrayList<>();
        if (object != null) {
            if (StringUtils.isNoneBlank(object.getIname())) {vh.name_tv.setText(object.getIname());}
            // A count of zero or less leaves the nested list without a new adapter. With 4 rows,
            // the child gets 4 items, each of type 0 wrapping the same object.
            if(object.getRows()>0){
                for(int i=0;i<object.getRows();i++){
                    childList.add(new AnyItem(0,object));
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                vh.recycler_view.setLayoutManager(linearLayoutManager);
                adapter = new ThreeSteelScanChildAdapter(activity, childList,id,cmonth,times,itemId,type);
                vh.recycler_view.setAdapter(adapter);
                // Keeps up to 1000 off-screen child rows alive, so their input cells are not
                // rebuilt while scrolling.
                vh.recycler_view.setItemViewCacheSize(1000);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Inflating with the parent and attachToRoot false keeps the layout params declared in
        // XML.
        View v = LayoutInflater.from(activity).inflate(R.layout.three_steel_scan_item, parent, false);
        holder = new VH1(v);
        return holder;
    }

    public void setList(List<AnyItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The name and nested list are looked up directly with findViewById.
     */
    class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.ll_root)
        LinearLayout ll_root;
        TextView name_tv;
        RecyclerView recycler_view;

        public VH1(View v) {
            super(v);
            recycler_view = (RecyclerView)itemView.findViewById( R.id.recycler_view );
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }

    /**
     * Shows replacer when value is null or empty, otherwise the value itself.
     */
    protected void setText(TextView textView, String value, String replacer) {
        if (TextUtils.isEmpty(value)) {
            textView.setText(replacer);
        } else {
            textView.setText(value);
        }
    }
}
