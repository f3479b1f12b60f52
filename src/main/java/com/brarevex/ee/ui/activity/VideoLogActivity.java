/*
 * Shows a user's viewing records for one item as a paged list with pull-to-refresh and load-more.
 * init reads the tId, vId and type extras, and initView attaches the adapter and both listeners,
 * then starts an automatic refresh. Refresh resets page to 1 and calls getData(true); load-more
 * increments page and calls getData(false). Each response updates the shared items list that
 * MyAdapter renders: records become type 0 rows, a type 1 footer marks the last page, and a type 2
 * placeholder replaces the list when a refresh returns nothing or fails.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.QueryRecordwithPageRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoLogActivity extends BaseActivity {

    public static final String TAG="VideoLogActivity";

    @ViewInject(id = R.id.listview)
    private ListView listview;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    /**
     * Created in initView; getData callbacks call notifyDataSetChanged on it, so it must exist
     * before the first response arrives.
     */
    private MyAdapter           myAdapter;
    /**
     * Stays null until the first response; the adapter treats null as zero rows.
     */
    private List<AnyItem>       items;
    /**
     * Page numbers are 1-based. Refresh resets the page to 1 and load-more advances it by one,
     * always before the request is sent.
     */
    private int                 page = 1;
    private int                 pageSize = 10;
    private String              tId;
    private String              vId;
    /**
     * Decides which id is sent: "1" sends tId, and any other value, including null, sends vId.
     */
    private String              type;

    /**
     * Both callbacks call this first, so the header or footer animation stops whether the request
     * succeeds or fails. A refresh finishes after a 200 ms delay; a load-more finishes at once.
     */
    private void endSmart(boolean isFresh){
        if(isFresh){
            refreshLayout.finishRefresh(200);
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Load-more has to be turned back on here because reaching the last page and setHolder both
     * switch it off.
     */
    private void refreshFromStart(RefreshLayout refreshLayout){
        this.refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    /**
     * Shared by refresh and load-more. isFresh decides whether the list is replaced or appended to
     * and which indicator endSmart closes.
     */
    private void getData(boolean isFresh){
        // Converts the logged-in user's id to a string by concatenating it with an empty string.
        String userId = ""+ LoginUtil.getUserInfo().id;
        Map<String, String> map = new HashMap<>();
        map.put("page"+"",""+page);
        map.put("pageSize"+"",""+pageSize);
        if("1".equals(type)){
            map.put("tId"+"",tId);
        } else {
            map.put("vId"+"",vId);
        }
        map.put("userId"+"",userId);
        HttpUtil.getInstance().queryRecordwithPage(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<QueryRecordwithPageRecord>() {

            @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override public void onSuccess(QueryRecordwithPageRecord ret) {
                endSmart(isFresh);
                // Only code 1 counts as success; a null body or any other code takes the same
                // toast-and-placeholder path as a network error.
                if (null != ret && ret.code == 1) {
                    if (null != ret.object && null != ret.object.list && ret.object.list.size() > 0) {
                        // On a refresh, old rows are cleared only once new rows are known to
                        // exist. A load-more keeps the old rows and appends to them.
                        resetListWithFresh(isFresh);
                        for(QueryRecordwithPageRecord.ListBean ListBean : ret.object.list){
                            items.add(new AnyItem(0,ListBean));
                        }
                        // Example: pages=3. Page 2 leaves paging on. Page 3 appends the footer row
                        // (type 1) and calls setEnableLoadMore(false).
                        boolean hasNextPage = page < ret.object.pages;
                        if(!hasNextPage){
                            refreshLayout.setEnableLoadMore(false);
                            items.add(new AnyItem(1, null));
                        }
                        myAdapter.notifyDataSetChanged();
                    } else {
                        // On an empty load-more page, setHolder disables paging but keeps the rows
                        // already shown, and no footer is added.
                        DebugUtil.toast("没有数据~");
                        setHolder(isFresh);
                    }
                } else {
                    DebugUtil.toast("网络异常~");
                    setHolder(isFresh);
                }
            }

            @Override public void onError(Throwable e) {
                endSmart(isFresh);
                DebugUtil.toast("网络异常~");
                setHolder(isFresh);
            }
        });
    }

    /**
     * page stays advanced even if the request fails. setHolder then disables load-more, so the
     * next request comes from a refresh that resets the page to 1.
     */
    private void loadNextPage(RefreshLayout refreshLayout){
        page = page+1;
        getData(false);
    }

    /**
     * Always empties the list. It is used only by setHolder, right before the placeholder row is
     * added.
     */
    private void resetList() {
        if (null == items) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
    }

    /**
     * Creates the list when needed and clears it only for a refresh, so load-more results are
     * appended to the current rows.
     */
    private void resetListWithFresh(boolean isFresh) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (isFresh) {
            if (items.size() > 0)items.clear();
        }
    }

    /**
     * Load-more is always disabled. Only a refresh swaps the whole list for a single placeholder
     * row; after a failed load-more the rows already loaded stay visible.
     */
    private void setHolder(boolean isFresh) {
        refreshLayout.setEnableLoadMore(false);
        if (isFresh) {
            resetList();
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void init() {
        // Each extra may be null. getData sends whichever one the type extra selects.
        tId = getIntent().getStringExtra("tId");
        vId = getIntent().getStringExtra("vId");
        type = getIntent().getStringExtra("type");
        setTitleStr("学习日志");
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);

        refreshLayout.setOnRefreshListener(layout -> refreshFromStart(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));

        // Starts the first load with the refresh animation. Because the last argument is false,
        // the refresh listener also runs and calls refreshFromStart.
        refreshLayout.autoRefresh(200,100,1f,false);
    }

    static class VH1{

        public VH1(View view){
            ViewInjectUtil.initNotInActivity(this,view);
        }

        @ViewInject(id = R.id.tv_create_time)
        TextView tv_create_time;

        @ViewInject(id = R.id.tv_title)
        TextView tv_title;

        @ViewInject(id = R.id.tv_type)
        TextView tv_type;

        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;

        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;

        @ViewInject(id = R.id.tv_learn_time)
        TextView tv_learn_time;

        @ViewInject(id = R.id.tv_type_name)
        TextView tv_type_name;

        @ViewInject(id = R.id.tv_top)
        View tv_top;
    }


    static class VH2{

        public VH2(View view){
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }

    static class VH3{

        public VH3(View view){
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }

    /**
     * Renders the items list. Each AnyItem type is used directly as the ListView view type.
     */
    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Returns zero before the first response creates the list.
            return items!=null?items.size():0;
        }

        @Override
        public AnyItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover every AnyItem type put into items (0, 1 and 2), because getItemViewType
            // returns the type without mapping it.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            int type=getItemViewType(position);

            // 0: record row, 1: end-of-list footer, anything else: no-data placeholder
            switch (type){

                case 0:
                    // ListView passes back only views of the same type for reuse, so a non-null
                    // convertView here carries a VH1 tag.
                    VH1 holder;
                    if(null==convertView){
                        convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_video_log_mission,null);
                        holder=new VH1(convertView);
                        convertView.setTag(holder);
                    }else{
                        holder=(VH1)convertView.getTag();
                    }

                    holder.tv_top.setVisibility(View.GONE);

                    QueryRecordwithPageRecord.ListBean ListBean=(QueryRecordwithPageRecord.ListBean)getItem(position).object;
                    // A row with no bean keeps whatever text its reused view already holds.
                    if(null==ListBean){
                        break;
                    }
                    String titlePrefix = "";
                    String typeStr = "";
                    // For example, vtype 1 gets the topic prefix, the expert-lecture label and a
                    // visible expert-name line. vtype 2 gets the name prefix, the accident-case
                    // label and a hidden expert line; every other value gets the industry-video
                    // label.
                    int vType = ListBean.vtype;
                    if (vType == 1) {
                        titlePrefix = "主        题：";
                        typeStr = "专家授课";
                    } else if (vType == 2) {
                        titlePrefix = "名        称：";
                        typeStr = "事故案例";
                    } else {
                        titlePrefix = "名        称：";
                        typeStr = "行业视频";
                    }
                    holder.tv_title.setText(titlePrefix+ListBean.title);

                    holder.tv_create_time.setText("创建时间："+ListBean.createDate);

                    holder.tv_type.setText("类        型："+typeStr);
                    holder.tv_type_name.setText("专家名称："+(vType == 1?ListBean.expert:"无"));
                    holder.tv_type_name.setVisibility(vType == 1?View.VISIBLE:View.GONE);

                    holder.tv_start_time.setText("开始时间："+ListBean.startDate);
                    holder.tv_end_time.setText("结束时间："+ListBean.endDate);
                    // The duration is shown with a minutes suffix as the server sends it; no unit
                    // conversion is done.
                    holder.tv_learn_time.setText("学习时长："+ListBean.duration +"分钟");

                    break;

                case 1:

                    // The footer and the placeholder display fixed layouts and bind no data.
                    if(null==convertView){
                        convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout,null);
                        VH2 vh2=new VH2(convertView);
                        convertView.setTag(vh2);
                    }else{
                        VH2 vh2=(VH2)convertView.getTag();
                    }

                    break;

                default:

                    if(null==convertView){
                        convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout,null);
                        VH3 vh3=new VH3(convertView);
                        convertView.setTag(vh3);
                    }else{
                        VH3 vh3=(VH3)convertView.getTag();
                    }

                    break;
            }

            return convertView;
        }
    }

    /**
     * Sets the white theme and the layout that holds the list and the refresh layout.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.video_log_activity;
    }

}
