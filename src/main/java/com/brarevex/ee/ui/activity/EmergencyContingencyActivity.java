/*
 * Shows the user's emergency plans as a list grouped by plan type, where each group is a type
 * header followed by its plans, plus an empty-state row or an end-of-list row. A pull-to-refresh
 * resets the page to 1 and calls getData, whose success callback rebuilds the shared list of
 * AnyItem rows that MyAdapter reads directly. The row type values are 0 for a header, 1 for a
 * plan, 2 for empty and 3 for the footer. Tapping a plan either returns its id and name to the
 * caller in choose mode, or loads its detail and opens the detail screen with request code 1. A
 * RESULT_OK coming back from that screen triggers another refresh.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.EmergencyContingencyDetailRecord;
import com.brarevex.ee.modle.bean.EmergencyContingencyRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 应急预案列表
 */
public class EmergencyContingencyActivity extends BaseActivity {

    public static final String TAG = "EmergencyContingencyActivity";


    /**
     * Pull-to-refresh container whose refresh listener runs every list load, including the first
     * one and the reload after returning from the detail screen.
     */
    @ViewInject(
            id = R.id.refreshLayout
    )
    private SmartRefreshLayout refreshLayout;

    @ViewInject(
            id = R.id.recycler_view
    )
    private RecyclerView recycler_view;

    /**
     * Created once in init and bound to recycler_view in initView; it reads the activity's list
     * field rather than a copy.
     */
    private MyAdapter myAdapter;//适配器
    /**
     * Flat row model shared with MyAdapter; each AnyItem's type picks the view holder and its
     * object carries that row's data.
     */
    private List<AnyItem> list;//条目列表
    /**
     * Read from the "choose" extra and false when the extra is absent; when true, tapping a plan
     * returns it to the caller instead of opening its detail.
     */
    boolean choose;//选择页面
    /**
     * Page to request next; set back to 1 on refresh and incremented only after a successful
     * response, so during a callback it still equals the page that was requested.
     */
    private int page = 1;
    /**
     * A response holding exactly this many rows is treated as a full page and enables load-more;
     * anything shorter is treated as the last page.
     */
    private final int pageSize = 10000;
    private LoadingDialog loadingDialog;
    /**
     * Subscription of the most recent list request, kept so onDestroy can dispose it.
     */
    private Disposable listDisposable;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.emergency_contingency_activity;

    }

    @Override
    public void init() {
        // Missing extra defaults to false, which means normal browsing mode.
        choose = getIntent().getBooleanExtra("choose",false);
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        loadingDialog = new LoadingDialog(this,-1,null);
    }

    @Override
    public void initView() {
        setTitleStr("应急预案");

        refreshLayout.setOnRefreshListener(layout -> reloadFromFirstPage(layout));
        // Load-more starts off; onSuccess turns it on only after a full page arrives.
        refreshLayout.setEnableLoadMore(false);//是否启用上啦加载功能
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        // The trailing false asks the layout to run the refresh listener as well as the animation,
        // so this call performs the first load.
        refreshLayout.autoRefresh(200,100,1.0f,false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in openPlanDetail, so only the
        // detail screen returning RESULT_OK reloads the list.
        if(resultCode == RESULT_OK && requestCode == 1) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending list request keeps its callbacks from touching the refresh layout
        // and adapter after the activity is gone.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The layout argument is not used; resetting page makes the next response replace the list
     * instead of appending to it.
     */
    private void reloadFromFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    private void getData() {
        LoginRecord.object object = LoginUtil.getUserInfo();
        // With no stored user there are no enterprise, user or organ ids to send, so nothing is
        // requested and the spinner is left to the layout.
        if (object == null) {
            DebugUtil.toast("网络异常~");
            return;
        }
        HttpUtil.getInstance()
                .findPlans(object.enterpriseId+"", object.id+"", object.organId+"",page,pageSize)
                .compose( RxUtils::toSimpleSingle)
                .subscribe( new SingleObserver<EmergencyContingencyRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listDisposable = d;
                    }

                    @Override
                    public void onSuccess(@NonNull EmergencyContingencyRecord temp) {
                        // Ends whichever spinner started this request; page is still the requested
                        // value because the increment happens at the end of this method.
                        if( page == 1 ){
                            refreshLayout.finishRefresh(200);
                        }else {
                            refreshLayout.finishLoadMore();
                        }
                        refreshLayout.finishRefresh();
                        EmergencyContingencyRecord.ObjectBean object = temp.getObject();
                        // A response code other than 1 or a missing body counts as a failure; the
                        // current rows stay on screen and load-more is switched off.
                        if (temp.getCode() != 1 || object == null) {
                            DebugUtil.toast("网络异常~");
                            refreshLayout.setEnableLoadMore( false );
                            return;
                        }
                        List<EmergencyContingencyRecord.ObjectBean.ListBean> pageList = object.getList();
                        // With pageSize 10000, a page of 10000 rows enables load-more, while a
                        // page of 37 rows disables it.
                        refreshLayout.setEnableLoadMore( pageList!=null && pageList.size()==pageSize );
                        if (page == 1) {
                            // The first page replaces earlier rows, while later pages append below
                            // the existing ones.
                            list.clear();
                        }
                        if( !CollectionUtil.notEmpty( pageList ) ){
                            // An empty later page only adds the end-of-list footer; an empty first
                            // page leaves the list empty and falls through to the empty-state row
                            // below.
                            if( list.size() >0 ){
                                list.add( new AnyItem(3,new Object()) );
                            }
                        }else{
                            // LinkedHashMap keeps plan types in the order they first appear, and
                            // each type's plans keep server order. For example, types 2, 1, 2 for
                            // plans a, b, c give header 2, a, c, header 1, b.
                            Map<Integer,List<EmergencyContingencyRecord.ObjectBean.ListBean>> planTypeMap = new LinkedHashMap<>();
                            for (EmergencyContingencyRecord.ObjectBean.ListBean bean:pageList) {
                                if( !planTypeMap.containsKey( bean.getPlanType() ) ){
                                    planTypeMap.put( bean.getPlanType(),new ArrayList<>() );
                                }
                                planTypeMap.get( bean.getPlanType() ).add( bean );
                            }
                            if( planTypeMap.size() >0 ){
                                for( Map.Entry<Integer,List<EmergencyContingencyRecord.ObjectBean.ListBean>> entry: planTypeMap.entrySet() ){
                                    list.add( new AnyItem(0,entry.getKey()) );
                                    for( EmergencyContingencyRecord.ObjectBean.ListBean bean: entry.getValue() ){
                                        list.add( new AnyItem(1,bean) );
                                    }
                                }
                            }
                            //已经加载完，且已经有列表数据时，添加已经到底的item
                            if( pageList.size() < pageSize ){
                                list.add( new AnyItem(3,new Object()) );
                            }
                        }
                        // Only reached with zero rows, so the empty-state layout is shown instead
                        // of a blank list.
                        if( list.size() == 0 ){
                            list.add( new AnyItem(2,new Object()) );
                        }
                        myAdapter.notifyDataSetChanged();
                        // Advanced only on success, so a failed or rejected page is requested
                        // again with the same number.
                        page++;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the existing rows and page are kept, and the spinner is ended
                        // the same way as on success.
                        if( page == 1 ){
                            refreshLayout.finishRefresh(200);
                        }else {
                            refreshLayout.finishLoadMore();
                        }
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * Row type values are shared by getItemViewType, onCreateViewHolder and onBindViewHolder, so a
     * new row kind must be added in all three.
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AnyItem anyItem = list.get( position );
            int type = getItemViewType( position );
            switch ( type ){
                case 0:
                    VH1 vh1 = (VH1)holder;
                    // Type 1 shows "comprehensive plan", 2 shows "special plan", and every other
                    // value, including unexpected ones, shows "on-site disposal plan".
                    int planType = (Integer)anyItem.object;
                    if( planType == 1 ){
                        vh1.tv_type.setText( "综合预案" );
                    }else if(planType == 2 ){
                        vh1.tv_type.setText( "专项预案" );
                    }else{
                        vh1.tv_type.setText( "现场处置方案" );
                    }
                    break;
                case 1:
                    VH2 vh2 = (VH2)holder;
                    EmergencyContingencyRecord.ObjectBean.ListBean listBean =  (EmergencyContingencyRecord.ObjectBean.ListBean)anyItem.object;
                    vh2.tv_name.setText( listBean.getPlanName() );
                    vh2.tv_time.setText( "修订日期："+listBean.getUpdateTime() );
                    SpannableString spannableString;
                    // Review state 1 (passed) and 3 (no review needed) are colored green, 2
                    // (failed) is red, and any other value is shown as not reviewed in red. The
                    // span starts at index 3, just after the three-character "状态：" prefix, so only
                    // the status word takes the color.
                    if( listBean.getReviewState() == 1 ){
                        spannableString = new SpannableString( "状态：考核通过");
                        spannableString.setSpan(new ForegroundColorSpan( getResources().getColor( R.color.cl_green ) ), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if(listBean.getReviewState() == 2 ){
                        spannableString = new SpannableString( "状态：考核不通过" );
                        spannableString.setSpan(new ForegroundColorSpan( getResources().getColor( R.color.cl_red ) ), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if(listBean.getReviewState() == 3 ){
                        spannableString = new SpannableString( "状态：无需考核" );
                        spannableString.setSpan(new ForegroundColorSpan( getResources().getColor( R.color.cl_green ) ), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else{
                        spannableString = new SpannableString( "状态：未考核" );
                        spannableString.setSpan(new ForegroundColorSpan( getResources().getColor( R.color.cl_red ) ), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    vh2.tv_state.setText(spannableString );
                    // The listener is set again on every bind, so a recycled card always opens the
                    // bean it currently shows.
                    vh2.card.setOnClickListener( v ->{
                        openPlanDetail( listBean,v );
                    } );
                    break;
                // Empty-state rows need no data; footer rows, type 3, have no case at all because
                // their layout is static.
                case 2:
                    break;
            }
        }

        /**
         * The view argument is not used. In choose mode the plan id and name go back with result
         * code 101 and this screen closes, with no request sent.
         */
        private void openPlanDetail( EmergencyContingencyRecord.ObjectBean.ListBean listBean , View view ){

            if( choose ){
                Intent intent = new Intent();
                intent.putExtra("pid",listBean.getId() );
                intent.putExtra("name",listBean.getPlanName() );
                setResult(101,intent);
                finish();
            }else {

                // The dialog stays up until one of the two callbacks below dismisses it.
                loadingDialog.show();
                HttpUtil.getInstance()
                        .getPlanDetail(listBean.getId(), LoginUtil.getUserInfo().id+"",LoginUtil.getUserInfo().organId,  listBean.getPid())
                        .compose( RxUtils::toSimpleSingle)
                        .subscribe( new SingleObserver<EmergencyContingencyDetailRecord>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(EmergencyContingencyDetailRecord temp) {
                                loadingDialog.dismiss();
                                // A null body or a code other than 1 stops navigation and only
                                // shows the toast.
                                if (temp == null || temp.getCode() != 1) {
                                    DebugUtil.toast("网络异常~");
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setClass(EmergencyContingencyActivity.this, EmergencyContingencyDetailActivity.class);
                                intent.putExtra( "bean" , temp.getObject() );
                                // Request code 1 ties back to onActivityResult, which refreshes
                                // the list when the detail screen reports RESULT_OK.
                                startActivityForResult(intent,1);
                                IntentUtil.startAnim(EmergencyContingencyActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                DebugUtil.toast("网络异常~");
                            }
                        });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Each row stores its own view type, so the type depends only on the list contents
            // built in getData.
            AnyItem anyItem = list.get( position );
            return anyItem.type;
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType ) {
            ViewHolder viewHolder;
            switch ( viewType ){
                case 0:
                    viewHolder = new VH1( LayoutInflater.from(parent.getContext()).inflate(R.layout.emergency_contingency_head_item,null) );
                    break;
                case 1:
                    viewHolder = new VH2( LayoutInflater.from(parent.getContext()).inflate(R.layout.emergency_contingency_item,null) );
                    break;
                case 2:
                    viewHolder = new VH3( LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout,null) );
                    break;
                default:
                    viewHolder = new VH4( LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout,null) );
                    break;
            }
            return viewHolder;
        }


        /**
         * Header holder. It sets full-width, wrap-height params because inflating with a null root
         * drops the XML root params, then hands itself and the view to ViewInjectUtil so the
         * annotated field can be filled.
         */
        class VH1 extends ViewHolder {

            @ViewInject(id = R.id.tv_type )
            TextView tv_type;

            public VH1( View view ) {
                super( view );
                view.setLayoutParams(new RecyclerView.LayoutParams( RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity( this , view );
            }
        }

        /**
         * Plan row holder. Its card is the click target that binding wires to openPlanDetail.
         */
        class VH2 extends ViewHolder {

            @ViewInject(id = R.id.tv_name )
            TextView tv_name;

            @ViewInject(id = R.id.tv_state )
            TextView tv_state;

            @ViewInject(id = R.id.tv_time )
            TextView tv_time;

            @ViewInject(id = R.id.card )
            CardView card;


            public VH2( View view ) {
                super( view );
                view.setLayoutParams(new RecyclerView.LayoutParams( RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity( this , view );
            }
        }

        /**
         * Empty-state holder with no fields; it exists only to give the empty layout full width.
         */
        class VH3 extends ViewHolder {

            public VH3( View view ) {
                super( view );
                view.setLayoutParams(new RecyclerView.LayoutParams( RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity( this , view );
            }
        }

        /**
         * End-of-list footer holder, also used for any unrecognized row type.
         */
        class VH4 extends ViewHolder {

            public VH4( View view ) {
                super( view );
                view.setLayoutParams(new RecyclerView.LayoutParams( RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity( this , view );
            }
        }
    }
}
