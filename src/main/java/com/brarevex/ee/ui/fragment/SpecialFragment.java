/*
 * Shows one of three paged, searchable lists in a RecyclerView, chosen by the int "type" argument:
 * type 0 requests findSpecialOpe filtered by a certificate category, type 1 requests
 * findSpecialEqu filtered by a certificate name, and type 2 requests findSpecialManager filtered
 * by an organisation name, each also filtered by the text typed into et_name. initView fetches the
 * three sets of filter options for the bottom wheel dialog, wires pull-to-refresh and load-more,
 * then auto-refreshes to load page 1. Typing, searching or picking a filter restarts from page 1
 * through getDatas, which first cancels the in-flight list request. All three list requests share
 * page, list and listDisposable, and every subscription goes into disposables, which is cleared
 * when the view is destroyed. MyAdapter renders list entries by AnyItem type: 0 is a data row, 1
 * an empty-result placeholder, 2 an end-of-list footer.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.FindSpecialEquNameBean;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SpecialEquRecord;
import com.brarevex.ee.modle.bean.SpecialManagerRecord;
import com.brarevex.ee.modle.bean.SpecialOpeRecord;
import com.brarevex.ee.modle.bean.SpecialOpeTypeBean;
import com.brarevex.ee.ui.activity.ManagerDetailActivity;
import com.brarevex.ee.ui.activity.SpecialEquDetailActivity;
import com.brarevex.ee.ui.activity.SpecialOpeDetailActivity;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Create it through getInstance so the "type" argument is present; without arguments init leaves
 * type at 0.
 */
public class SpecialFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "UrgeFragment";

    /**
     * Free-text query sent with every list request; its hint depends on type, and each text change
     * re-queries from page 1.
     */
    @ViewInject(
            id = R.id.et_name
    )
    EditText et_name;

    /**
     * Tapping it opens the filter dialog for the current type, and it then shows the picked
     * option.
     */
    @ViewInject(
            id = R.id.tv_name,
            needClick = true
    )
    TextView tv_name;

    /**
     * Tapping it hides the keyboard and re-queries from page 1.
     */
    @ViewInject(
            id = R.id.iv_search,
            needClick = true
    )
    ImageView iv_search;

    /**
     * Shows list through myAdapter with a vertical LinearLayoutManager set in initView.
     */
    @ViewInject(
            id = R.id.recycler_view
    )
    private RecyclerView recycler_view;

    /**
     * Backing list read directly by MyAdapter; it is cleared only when a page-1 response succeeds,
     * so load-more pages append to it.
     */
    private List<AnyItem> list;

    private MyAdapter myAdapter;

    @ViewInject(
            id = R.id.refreshLayout
    )
    private SmartRefreshLayout refreshLayout;

    /**
     * Next page to request: reset to 1 by refresh and new queries, and incremented after each
     * successful response that has an object. Example: a first page of 20 rows makes it 2, so the
     * next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Also the test for more data: only a response with exactly 20 rows enables load-more.
     */
    private int pageSize = 20;
    /**
     * Set once in init from the arguments; it selects the endpoint, the filter field, the filter
     * option list and how rows are bound.
     */
    private int type;

    /**
     * Raw category options from getFindSpecialOpeType; list_tzzs is built from their certificate
     * categories for the type 0 dialog.
     */
    private List<SpecialOpeTypeBean.ObjectBean> list_OpeType=new ArrayList<>();
    /**
     * Raw equipment-name options from getFindSpecialEquName; list_tzsb is built from their
     * certificate names for the type 1 dialog.
     */
    private List<FindSpecialEquNameBean.ObjectBean> list_EquName=new ArrayList<>();
    /**
     * Dialog entries for type 0; when the source is non-empty, "全部" comes first, then one entry
     * per category. Entries are appended, never replaced.
     */
    private List<String> list_tzzs=new ArrayList<>();
    /**
     * Dialog entries for type 1, built the same way as list_tzzs.
     */
    private List<String> list_tzsb=new ArrayList<>();
    /**
     * Dialog entries for type 2, built from the organisation names returned by getOrgList.
     */
    private List<String> list_selfPeople=new ArrayList<>();

    /**
     * Holds every subscription made here. clear() in onDestroyView disposes them but leaves the
     * container usable, so a recreated view can add new subscriptions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Subscription of the most recent list request, kept so getDatas can cancel it before starting
     * a new query.
     */
    private Disposable listDisposable;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.special_share_fragment;
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view goes away stops late responses from touching refreshLayout,
        // list or the adapter.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Pull-to-refresh handler: page 1 makes the response clear the list and end the refresh
     * header. Any type other than 1 or 2 falls to getData; the layout argument is not used.
     */
    private void refreshData(RefreshLayout refreshLayout){
        page = 1;
        switch (type) {
            default:
                getData();
                break;
            case 1:
                getData2();
                break;
            case 2:
                getData3();
                break;
        }

    }

    /**
     * Load-more handler: page is left as is because the last success already advanced it to the
     * next page.
     */
    private void loadMoreData(RefreshLayout refreshLayout){
        switch (type) {
            default:
                getData();
                break;
            case 1:
                getData2();
                break;
            case 2:
                getData3();
                break;
        }

    }

    /**
     * Restarts the query after the text, filter or search button changes. Unlike refreshData, only
     * types 0, 1 and 2 issue a request.
     */
    private void getDatas(){
        if (listDisposable != null && !listDisposable.isDisposed()) {
            // A disposed request gets no more callbacks, so the load-more footer is ended here or
            // it would keep spinning.
            listDisposable.dispose();
            refreshLayout.finishLoadMore();
        }
        // Page 1 makes the new query's response replace the old rows rather than append to them.
        page = 1;
        switch (type) {
            case 0:
                getData();
                break;
            case 1:
                getData2();
                break;
            case 2:
                getData3();
                break;
        }
    }

    /**
     * Loads the equipment-name options used by the type 1 filter. It runs for every type because
     * initView always calls it, and a result code of 1 means success.
     */
    private void getFindSpecialEquName() {
        HttpUtil.getInstance().getFindSpecialEquName(LoginUtil.getUserInfo().enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindSpecialEquNameBean>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(FindSpecialEquNameBean bean) {
                        if(bean!=null && bean.getCode()==1){
                            if(bean.getObject()!=null){
                                list_EquName=bean.getObject();
                                if(list_EquName.size()>0){
                                    // "全部" goes first so that picking it in the dialog clears
                                    // certificateName.
                                    list_tzsb.add("全部");
                                    for (int i = 0; i < list_EquName.size(); i++) {
                                        list_tzsb.add(list_EquName.get(i).getCerificateName());
                                    }
                                }
                            }else{
                                // Success code but no object: the server message is shown and the
                                // options stay empty.
                                DebugUtil.toast(bean.getMessage());
                            }
                        }else{
                            if(bean.getCode()==1){
                                DebugUtil.toast(bean.getMessage());
                            }else{
                                DebugUtil.toast("网络异常~");
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only added to disposables and not to listDisposable, so getDatas never
                        // cancels option loading.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Loads the certificate-category options used by the type 0 filter, with the same success and
     * error handling as getFindSpecialEquName.
     */
    private void getFindSpecialOpeType() {
        HttpUtil.getInstance().getFindSpecialOpeType(LoginUtil.getUserInfo().enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SpecialOpeTypeBean>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(SpecialOpeTypeBean bean) {
                        if(bean!=null && bean.getCode()==1){
                            if(bean.getObject()!=null){
                                list_OpeType=bean.getObject();
                                if(list_OpeType.size()>0){
                                    // Leading "全部" lets the type 0 dialog clear
                                    // certificateCategory.
                                    list_tzzs.add("全部");
                                    for (int i = 0; i < list_OpeType.size(); i++) {
                                        list_tzzs.add(list_OpeType.get(i).getCertificateCategory());
                                    }
                                }
                            }else{
                                DebugUtil.toast(bean.getMessage());
                            }
                        }else{
                            if(bean.getCode()==1){
                                DebugUtil.toast(bean.getMessage());
                            }else{
                                DebugUtil.toast("网络异常~");
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Factory that stores type in the fragment arguments under "type", the key init reads.
     * Fragment arguments are kept when the system recreates the fragment.
     */
    public static SpecialFragment getInstance(int type) {
        SpecialFragment sf = new SpecialFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        sf.setArguments(b);
        return sf;
    }

    /**
     * Passed as the starting position to all three dialogs. It is not assigned anywhere in this
     * class, so it stays 0.
     */
    private int tzzs_position;
    private int tzsb_position;
    /**
     * Type 0 filter; an empty string means no category filter and is sent as is.
     */
    private String certificateCategory="";
    /**
     * Type 1 filter; an empty string means no name filter.
     */
    private String certificateName="";
    /**
     * Type 2 filter; an empty string means no organisation filter.
     */
    private String orgName="";
    @Override
    public void init() {
        Bundle b = getArguments();
        if (b != null) {
            type = b.getInt("type");
        }
        DebugUtil.log("type=", type + "");
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        // Type 1 asks for a site internal number, the other types for a holder name. setText("")
        // here fires no request because the text watcher is added later in initView.
        if (type == 1) {
            et_name.setText("");
            et_name.setHint("请输入场内编号");
        } else {
            et_name.setText("");
            et_name.setHint("请输入持证人");
        }
    }

    /**
     * Loads the organisation names for the type 2 filter. On success it dismisses the inherited
     * loadingDialog and toasts when the result list is empty.
     */
    private void getOrgList(){
        HttpUtil.getInstance().getOrgList(LoginUtil.getUserInfo().enterpriseId+"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<OrgListRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(OrgListRecord record) {
                        loadingDialog.dismiss();
                        if(record != null && record.code == 1){
                            if(record.object.size()>0){
                                // As with the other option lists, "全部" is only added when there is
                                // at least one organisation.
                                list_selfPeople.add("全部");
                                for (int i = 0; i < record.object.size(); i++) {
                                    list_selfPeople.add(record.object.get(i).organName);
                                }
                            }else{
                                DebugUtil.toast("没有数据~");
                            }
                        }else{
                            DebugUtil.toast("网络异常~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        DebugUtil.toast("网络异常~");

                    }
                });
    }

    @Override
    public void initView() {
        // All three option sets are loaded whatever the type, so the dialog for the current type
        // has entries once its request returns.
        getFindSpecialOpeType();
        getFindSpecialEquName();
        getOrgList();

        // The lambda parameter shadows the refreshLayout field; both refer to the layout that
        // fired the event.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData(refreshLayout);
        });

        // The adapter is attached before autoRefresh so the first page has somewhere to render.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(myAdapter);

        // SmartRefreshLayout autoRefresh(delayed, duration, dragRate, animationOnly): after 200 ms
        // it animates the header for 100 ms, and because animationOnly is false the refresh
        // listener runs, calling refreshData for page 1.
        refreshLayout.autoRefresh(200, 100, 1.0f, false);

        // Each change to the text re-queries. Because getDatas cancels the pending request, only
        // the latest text's response is shown. Example: typing "ab" sends a query for "a", then
        // cancels it if still pending and queries "ab".
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getDatas();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Receives clicks for the views marked needClick, here tv_name and iv_search.
        switch (view.getId()) {
            //查询
            case R.id.iv_search:
                // The keyboard is hidden before querying so the results are not covered.
                KeyBoardUtil.closeKeybord(et_name);
                getDatas();
                break;
            //按指定类型查询
            case R.id.tv_name:
                // The query fired on selection restarts from page 1, so it replaces the list
                // instead of appending to it.
                if (type == 0) {
                    // Type 0 filter over list_tzzs. "全部" maps to an empty filter, any other entry
                    // becomes certificateCategory, and tv_name shows the chosen text.
                    new WheelViewBottomDialog(getActivity(), list_tzzs, tzzs_position, new WheelViewBottomDialog.ItemSelectedListener() {
                        @Override
                        public void selected(int position, String item) {
                            if(item.equals("全部")){
                                certificateCategory="";
                            }else{
                                certificateCategory=item;
                            }
                            tv_name.setText(item);
                            getDatas();
                        }
                    }).show();
                } else if(type == 1){
                    // Type 1 filter over list_tzsb; the choice goes into certificateName.
                    new WheelViewBottomDialog(getActivity(), list_tzsb, tzzs_position, new WheelViewBottomDialog.ItemSelectedListener() {
                        @Override
                        public void selected(int position, String item) {
                            if(item.equals("全部")){
                                certificateName="";
                            }else{
                                certificateName=item;
                            }
                            tv_name.setText(item);
                            getDatas();
                        }
                    }).show();
                }else if(type == 2){
                    // Type 2 filter over list_selfPeople; the choice goes into orgName.
                    new WheelViewBottomDialog(getActivity(), list_selfPeople, tzzs_position, new WheelViewBottomDialog.ItemSelectedListener() {
                        @Override
                        public void selected(int position, String item) {
                            if(item.equals("全部")){
                                orgName="";
                            }else{
                                orgName=item;
                            }
                            tv_name.setText(item);
                            getDatas();
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Type 0 list request. It sends the enterprise id, page and pageSize as strings,
     * certificateCategory and the current et_name text. Its response handling is repeated in
     * getData2 and getData3.
     */
    public void getData() {
        HttpUtil.getInstance().findSpecialOpe(LoginUtil.getUserInfo().enterpriseId + "", "" + page, "" + pageSize,
                certificateCategory,et_name.getText().toString())
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SpecialOpeRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure, page and list stay unchanged, so the next refresh or
                        // load-more asks for the same page again.
                        if (page == 1) {
                            refreshLayout.finishRefresh(200);
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(SpecialOpeRecord record) {

                        // The value of page when the response arrives decides whether the refresh
                        // header or the load-more footer is ended.
                        if (page == 1) {
                            refreshLayout.finishRefresh(200);// 1、请求成功后调用
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        if (record != null && record.getCode() == 1) {
                            if(record.getObject()!=null){
                                List<SpecialOpeRecord.ObjectBean.ListBean> list_special_ope = record.getObject().getList();

                                // Only a full page enables load-more. Example: 20 rows leave it
                                // enabled, while 7 rows or a null list disable it.
                                if (list_special_ope!=null && list_special_ope.size() == pageSize) {
                                    refreshLayout.setEnableLoadMore(true);
                                } else {
                                    refreshLayout.setEnableLoadMore(false);
                                }

                                // A first-page response replaces everything shown, including any
                                // old footer or placeholder.
                                if (page == 1) {
                                    list.clear();
                                }
                                if (list_special_ope!=null && list_special_ope.size() > 0) {
                                    for (SpecialOpeRecord.ObjectBean.ListBean ListBean : list_special_ope) {
                                        list.add(new AnyItem(0, ListBean));
                                    }
                                    // A short page appends the type 2 footer to mark the end.
                                    // Example: 7 rows give 7 data items plus 1 footer.
                                    if(list_special_ope!=null && list_special_ope.size() < pageSize){
                                        list.add(new AnyItem(2, new Object()));
                                    }
                                } else {
                                    //没有更多了
                                    if (list.size() > 0) {
                                        list.add(new AnyItem(2, new Object()));
                                    }
                                }

                                // An empty first page shows the type 1 placeholder instead of a
                                // blank list.
                                if (list.size() == 0) {
                                    list.add(new AnyItem(1, new Object()));
                                }
                                myAdapter.notifyDataSetChanged();
                                // page only advances after a successful page has been applied, so
                                // a response without an object leaves it unchanged.
                                page++;
                            }else{
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // Failure result code: load-more is turned off and the server's
                            // message is shown.
                            refreshLayout.setEnableLoadMore(false);
                            DebugUtil.toast(record.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Remembered so the next getDatas can cancel this request; it is also
                        // added to disposables for view teardown.
                        listDisposable = d;
                        disposables.add(d);
                    }
                });

    }

    /**
     * Type 1 list request, filtered by certificateName and the typed text. The response is applied
     * exactly as in getData, with SpecialEquRecord rows.
     */
    public void getData2() {
        HttpUtil.getInstance().findSpecialEqu(LoginUtil.getUserInfo().enterpriseId + "", "" + page, "" + pageSize,
                certificateName,et_name.getText().toString())
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SpecialEquRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        if (page == 1) {
                            refreshLayout.finishRefresh(200);
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(SpecialEquRecord record) {

                        if (page == 1) {
                            refreshLayout.finishRefresh(200);// 1、请求成功后调用
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        if (record != null && record.getCode() == 1) {
                            if(record.getObject()!=null){
                                List<SpecialEquRecord.ObjectBean.ListBean> record_special_equ = record.getObject().getList();

                                if (record_special_equ!=null && record_special_equ.size() == pageSize) {
                                    refreshLayout.setEnableLoadMore(true);
                                } else {
                                    refreshLayout.setEnableLoadMore(false);
                                }

                                if (page == 1) {
                                    list.clear();
                                }
                                if (record_special_equ!=null && record_special_equ.size() > 0) {
                                    for (SpecialEquRecord.ObjectBean.ListBean ListBean : record_special_equ) {
                                        list.add(new AnyItem(0, ListBean));
                                    }
                                    if(record_special_equ!=null && record_special_equ.size() < pageSize){
                                        list.add(new AnyItem(2, new Object()));
                                    }
                                } else {
                                    //没有更多了
                                    if (list.size() > 0) {
                                        list.add(new AnyItem(2, new Object()));
                                    }
                                }

                                if (list.size() == 0) {
                                    list.add(new AnyItem(1, new Object()));
                                }
                                myAdapter.notifyDataSetChanged();
                                page++;
                            }else{
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                            DebugUtil.toast(record.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        listDisposable = d;
                        disposables.add(d);
                    }
                });

    }

    /**
     * Type 2 list request, filtered by orgName and the typed text. The response is applied exactly
     * as in getData, with SpecialManagerRecord rows.
     */
    public void getData3() {
        HttpUtil.getInstance().findSpecialManager(LoginUtil.getUserInfo().enterpriseId + "", "" + page, "" + pageSize,
                orgName,et_name.getText().toString())
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SpecialManagerRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        if (page == 1) {
                            refreshLayout.finishRefresh(200);
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(SpecialManagerRecord record) {

                        if (page == 1) {
                            refreshLayout.finishRefresh(200);// 1、请求成功后调用
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        if (record != null && record.getCode() == 1) {
                            if(record.getObject()!=null){
                                List<SpecialManagerRecord.ObjectBean.ListBean> record_special_manager = record.getObject().getList();

                                if (record_special_manager!=null && record_special_manager.size() == pageSize) {
                                    refreshLayout.setEnableLoadMore(true);
                                } else {
                                    refreshLayout.setEnableLoadMore(false);
                                }

                                if (page == 1) {
                                    list.clear();
                                }
                                if (record_special_manager!=null && record_special_manager.size() > 0) {
                                    for (SpecialManagerRecord.ObjectBean.ListBean ListBean : record_special_manager) {
                                        list.add(new AnyItem(0, ListBean));
                                    }
                                    if(record_special_manager!=null && record_special_manager.size() < pageSize){
                                        list.add(new AnyItem(2, new Object()));
                                    }
                                } else {
                                    //没有更多了
                                    if (list.size() > 0) {
                                        list.add(new AnyItem(2, new Object()));
                                    }
                                }

                                if (list.size() == 0) {
                                    list.add(new AnyItem(1, new Object()));
                                }
                                myAdapter.notifyDataSetChanged();
                                page++;
                            }else{
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                            DebugUtil.toast(record.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        listDisposable = d;
                        disposables.add(d);
                    }
                });

    }

    /**
     * Adapter over the fragment's list. The view type is the AnyItem type code, and row content
     * depends on the fragment's type field.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemViewType(int position) {
            // Returns 0, 1 or 2 as set by the getData methods; onCreateViewHolder maps each to its
            // layout.
            return list.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            if (type == 0) {
                // Inflated with no parent, so the root's layout params are lost; each holder
                // constructor sets MATCH_PARENT width and WRAP_CONTENT height itself.
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.special_share_item, null);
                return new VH1(v);
            } else if (type == 1) {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                return new VH2(v);
            } else {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, null);
                return new VH3(v);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            AnyItem item = list.get(position);
            // Only data rows are bound; the placeholder and footer layouts have nothing to fill
            // in.
            if (getItemViewType(position) == 0) {
                VH1 vh = (VH1) viewHolder;
                // The switch uses the fragment's type, not the view type. The cast is consistent
                // because every data item comes from the request matching that type, with default
                // pairing with getData's ope records.
                switch (type) {
                    default:
                        SpecialOpeRecord.ObjectBean.ListBean opeRecord = (SpecialOpeRecord.ObjectBean.ListBean) item.object;
                        // TextUtils.isEmpty is true for null or "", so a missing field shows "无".
                        vh.tv_name.setText("持证人：" + (TextUtils.isEmpty(opeRecord.getEmployeeName()) ? "无" : opeRecord.getEmployeeName()));
                        vh.tv1.setText("证书编号：" + (TextUtils.isEmpty(opeRecord.getSerialNumber()) ? "无" : opeRecord.getSerialNumber()));
                        vh.tv3.setText("作业类别：" + (TextUtils.isEmpty(opeRecord.getCertificateCategory()) ? "无" : opeRecord.getCertificateCategory()));
                        vh.tv2.setText("证书有效期：" + (TextUtils.isEmpty(opeRecord.getValidityDateEnd()) ? "无" : opeRecord.getValidityDateEnd()));
                        // The click listener is set on every bind, replacing the one from the row
                        // this holder showed before.
                        vh.card.setOnClickListener(view -> openOpeDetail(opeRecord, view));
                        break;
                    case 1:
                        SpecialEquRecord.ObjectBean.ListBean equRecord = (SpecialEquRecord.ObjectBean.ListBean) item.object;
                        vh.tv_name.setText("设备名称：" + (TextUtils.isEmpty(equRecord.getName()) ? "无" : equRecord.getName()));
                        vh.tv1.setText("负责人：" + (TextUtils.isEmpty(equRecord.getUserName()) ? "无" : equRecord.getUserName()));
                        vh.tv2.setText("场内编号：" + (TextUtils.isEmpty(equRecord.getInternalSerialNumber()) ? "无" : equRecord.getInternalSerialNumber()));
                        // Hidden for equipment rows. A fragment's type never changes after init,
                        // so no holder hidden here is later reused for a type 0 row.
                        vh.tv3.setVisibility(View.GONE);
                        vh.card.setOnClickListener(view -> openEquDetail(equRecord, view));
                        break;
                    case 2:
                        SpecialManagerRecord.ObjectBean.ListBean managerRecord = (SpecialManagerRecord.ObjectBean.ListBean) item.object;
                        vh.tv_name.setText("名称：" + (TextUtils.isEmpty(managerRecord.getUserName()) ? "无" : managerRecord.getUserName()));
                        vh.tv1.setText("职务：" + (TextUtils.isEmpty(managerRecord.getDuty()) ? "无" : managerRecord.getDuty()));
                        vh.tv2.setText("备注：" + (TextUtils.isEmpty(managerRecord.getRemark()) ? "无" : managerRecord.getRemark()));
                        // Manager rows also show only three fields, so tv3 is hidden as for
                        // equipment.
                        vh.tv3.setVisibility(View.GONE);
                        vh.card.setOnClickListener(view -> openManagerDetail(managerRecord, view));
                        break;
                }
            }
        }

        /**
         * Opens the operator detail screen with the row id as the string extra "operatingId"; the
         * view argument is not used.
         */
        private void openOpeDetail(SpecialOpeRecord.ObjectBean.ListBean bean, View view) {
            IntentUtil.startActivityWithString(getActivity(), SpecialOpeDetailActivity.class, "operatingId", bean.getId() + "");
        }

        /**
         * Opens the equipment detail screen with the row id as the string extra "equipmentId".
         */
        private void openEquDetail(SpecialEquRecord.ObjectBean.ListBean bean, View view) {
            IntentUtil.startActivityWithString(getActivity(), SpecialEquDetailActivity.class, "equipmentId", bean.getId() + "");
        }

        /**
         * Opens the manager detail screen with the row id as the string extra "managerId".
         */
        private void openManagerDetail(SpecialManagerRecord.ObjectBean.ListBean bean, View view) {
            IntentUtil.startActivityWithString(getActivity(), ManagerDetailActivity.class, "managerId", bean.getId() + "");
        }

        @Override
        public int getItemCount() {
            // Returns 0 when list is null; init normally creates list before the adapter is
            // attached.
            return list != null ? list.size() : 0;
        }

        /**
         * Holder for data rows. ViewInjectUtil.initNotInActivity fills its annotated fields from
         * itemView, as the fragment's own fields are filled by id.
         */
        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(
                    id = R.id.tv_name
            )
            TextView tv_name;
            @ViewInject(
                    id = R.id.tv1
            )
            TextView tv1;
            @ViewInject(
                    id = R.id.tv2
            )
            TextView tv2;
            @ViewInject(
                    id = R.id.tv3
            )
            TextView tv3;

            @ViewInject(
                    id = R.id.card
            )
            CardView card;


            public VH1(@NonNull View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        /**
         * Holder for the empty-result placeholder; it has no fields, so binding leaves it as
         * inflated.
         */
        class VH2 extends RecyclerView.ViewHolder {

            public VH2(@NonNull View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        /**
         * Holder for the end-of-list footer, also static after inflation.
         */
        class VH3 extends RecyclerView.ViewHolder {

            public VH3(@NonNull View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);

            }
        }
    }
}
