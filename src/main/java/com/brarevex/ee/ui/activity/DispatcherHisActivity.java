/*
 * Shows a read-only list of report and dispatch records that arrive as a Serializable
 * "dispatcherHis" extra; no network call is made. init reads the extra, initView attaches
 * MyAdapter, and initData fills itemList, which the adapter reads directly. Records become type 0
 * rows followed by a type 1 footer, or a single type 2 placeholder when there are none. For users
 * whose unitType is 2, each row also shows the related persons parsed from the record's disposer
 * JSON.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.HdDispatchRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.UserBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

/**上报/调度记录
 * */
public class DispatcherHisActivity extends BaseActivity {
    public static final String TAG = DispatcherHisActivity.class.getSimpleName();
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * Null when the Intent has no such extra; initData then shows the no-data placeholder.
     */
    private ArrayList<HdDispatchRecord.ObjectBean> dispatcherHis;
    /**
     * Shared with MyAdapter: type 0 is a record, type 1 is the end footer and type 2 is the
     * no-data placeholder.
     */
    private List<AnyItem> itemList;
    private MyAdapter myAdapter;

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.dispatcher_his_activity;
    }

    @Override
    public void initView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
    }

    @Override
    public void init() {
        setTitleStr("上报/调度记录");
        // The cast needs the sender to have put an ArrayList of these beans under this key.
        dispatcherHis = (ArrayList<HdDispatchRecord.ObjectBean>) getIntent().getSerializableExtra("dispatcherHis");
    }

    @Override
    public void initData() {
        // Example: 3 records give 4 items, the 3 rows plus the footer, while an empty or missing
        // list gives only the placeholder.
        if(dispatcherHis != null && dispatcherHis.size() > 0){
            if(itemList == null){
                itemList = new ArrayList<>();
            }
            if(itemList.size() > 0){
                itemList.clear();
            }
            for(HdDispatchRecord.ObjectBean data : dispatcherHis){
                itemList.add(new AnyItem(0,data));
            }
            itemList.add(new AnyItem(1,null));//到底了
            // A full refresh is used because the whole list has just been rebuilt.
            myAdapter.notifyDataSetChanged();
        }else{
            itemList = new ArrayList<>();
            itemList.add(new AnyItem(2,null));//暂无数据
            myAdapter.notifyDataSetChanged();
        }
    }

    class MyAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // Until initData runs, itemList is null and the adapter reports no items.
            return itemList != null ? itemList.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The AnyItem type value is used directly as the view type, and it picks the layout
            // below.
            return itemList.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.dispatcher_his_item,parent,false));
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout,parent,false));
                case 2:
                // Type 2 and any unknown type both use the no-data layout.
                default:
                    return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout,parent,false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VH1) {
                VH1 holder1 = (VH1) holder;
                HdDispatchRecord.ObjectBean data = (HdDispatchRecord.ObjectBean) itemList.get(position).object;
                holder1.tv1.setText(data.userName);
                holder1.tv1.setSelected(true);
                // A method value of 1 shows the report label and any other value shows the
                // dispatch label, each followed by the update time.
                holder1.tv4.setText((data.method == 1 ? "上报" : "调度") + "  " +data.updateTime);
                holder1.tv2.setText("整改人："+data.rectName);
                holder1.tv3.setText("计划整改时间：" + data.rectTerm);
                // The row is hidden first on every bind, so a recycled holder does not keep the
                // related persons of an earlier row.
                holder1.ll_related_person.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(data.disposer)){
                    LoginRecord.object userInfo = LoginUtil.getUserInfo();
                    // Related persons are only shown when the logged-in user's unitType is 2.
                    if (userInfo != null && userInfo.unitType == 2){
                        // disposer holds a JSON array of UserBean, and the names are joined with a
                        // full-width comma.
                        List<UserBean> list = GsonUtil.getGson().fromJson(data.disposer,new TypeToken<List<UserBean>>(){}.getType());
                        if(list != null && list.size() > 0){
                            StringBuffer sb  = new StringBuffer();
                            for(UserBean userBean : list){
                                sb.append(userBean.userName);
                                sb.append("，");
                            }
                            if(sb.length() > 0){
                                // Removes the trailing separator: names A and B build "A，B，",
                                // which becomes "A，B".
                                sb.delete(sb.length()-1,sb.length());
                                holder1.tv5.setText(sb.toString());
                                holder1.ll_related_person.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Holder for record rows; its fields are filled by ViewInjectUtil from the ids in the
         * annotations.
         */
        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv1)
            TextView tv1;
            @ViewInject(id = R.id.tv2)
            TextView tv2;
            @ViewInject(id = R.id.tv3)
            TextView tv3;
            @ViewInject(id = R.id.tv4)
            TextView tv4;
            @ViewInject(id = R.id.ll_related_person)
            LinearLayout ll_related_person;
            @ViewInject(id = R.id.tv5)
            TextView tv5;

            public VH1(View itemView) {
                super(itemView);
                // The item is forced to full width and wrap-content height, whatever the inflated
                // layout asked for.
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(lp);
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        /**
         * Footer holder with a fixed layout; onBindViewHolder binds nothing to it.
         */
        class VH2 extends RecyclerView.ViewHolder {

            public VH2(View view) {
                super(view);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }

        /**
         * No-data holder with a fixed layout; like the footer, it gets no binding.
         */
        class VH3 extends RecyclerView.ViewHolder {

            public VH3(View view) {
                super(view);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }
    }
}
