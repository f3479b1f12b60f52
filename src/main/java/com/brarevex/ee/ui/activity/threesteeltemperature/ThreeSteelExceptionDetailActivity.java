/*
 * Shows a task's check items as tabs, with one fragment per item, and submits the values entered
 * in them. init reads title, taskId and type from the intent, registers with EventBus and starts
 * loading. For type 1 it requests the detail directly; otherwise it first requests monitor data,
 * stores its data list in SPUtil under "monitor_record", then requests the detail. Each
 * DjcDataList event is merged into the JSON list stored under "djc-"+taskId. onClick reads that
 * list back, checks it against the cell count taken from the detail, and sends it through submit,
 * which clears the stored keys and finishes on success.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataDetailRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataSubmitRecord;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorDataRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ThreeSteelExceptionDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG=ThreeSteelExceptionDetailActivity.class.getSimpleName();
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(id = R.id.status_tv)
    private TextView status_tv;
    @ViewInject(id = R.id.time_tv)
    private TextView time_tv;

    /**
     * One fragment per check item, in the same order as titles and datas, so tab position i
     * indexes all three lists.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles = new ArrayList<>();
    private String title = "";
    private int taskId = 0;
    private String times = "";
    private String cmonth = "";
    ThreeSteelDataSubmitRecord record;
    List<ThreeSteelDataSubmitRecord.DjcDataList> lists;
    /**
     * Static, so it belongs to the class rather than one screen; init clears it each time the
     * activity starts.
     */
    public static List<ThreeSteelDataSubmitRecord.DjcDataList> sumbitDatas=new ArrayList<>();
    /**
     * Expected number of cells across all check items, summed in getData as cols*rows of every
     * sub-item.
     */
    public int total=0;
    /**
     * Check items from the last detail response; onClick uses the current pager position as an
     * index into it.
     */
    public List<ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX> datas=new ArrayList<>();
    @ViewInject(id = R.id.submit_cv,needClick = true)
    private CardView submit_cv;
    /**
     * The value 1 skips the monitor-data request and shows the submit card; the value is also
     * handed to every fragment.
     */
    public int type=0;
    /**
     * Status from the detail response; 1 makes onClick validate every tab, and any other value
     * validates only the visible tab.
     */
    private int status;
    /**
     * Holds the subscriptions of all three requests so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.three_steel_exception_detail_activity;
    }

    @Override
    public void init() {
        title=getIntent().getStringExtra("title");
        taskId=getIntent().getIntExtra("taskId",0);
        type=getIntent().getIntExtra("type",0);
        setTitleStr(title);
        // Emptied before any loading starts.
        sumbitDatas.clear();
        fragments = new ArrayList<>();
        // Registration lasts until onDestroy; submitData receives events only in that window.
        EventBus.getDefault().register(this);
        getNetData();
        // The dialog is shown only by submit, which runs from a click.
        loadingDialog = new LoadingDialog(this, -1, "正在提交");
    }
    /**
     * Chooses the loading path by type; for other types, getData runs only after the monitor
     * request succeeds.
     */
    private void getNetData(){
        if(type==1){
            getData();
        }else {
            HttpUtil.getInstance().getThreeSteelRecordData(taskId).compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<ThreeSteelMonitorDataRecord>() {
                        @Override
                        public void onError(Throwable e) {
                            DebugUtil.toast("网络异常~");
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(ThreeSteelMonitorDataRecord record) {
                            // Only code 1 counts as success; the cached list is written before the
                            // detail request is made.
                            if (null != record && record.code == 1) {
                                SPUtil.put("monitor_record",new Gson().toJson(record.getObject().getDjcDataList()));
                                getData();
                            } else {
                                // Any other code shows the server message, and no detail request
                                // is made, so the tabs stay empty.
                                DebugUtil.toast(record.message);
                            }
                        }
                    });
        }
    }
    /**
     * Sends the assembled record with the loading dialog shown, and dismisses the dialog in every
     * outcome.
     */
    private void submit(ThreeSteelDataSubmitRecord record){
        loadingDialog.show();
        HttpUtil.getInstance().submitThreeSteelData(record).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        if (null != record && record.code == 1) {
                            // On success, both stored drafts for this task are overwritten with
                            // empty strings. RESULT_OK then goes back to the caller before the
                            // activity closes.
                            SPUtil.put("djc-"+taskId,"");
                            SPUtil.put("djc-new"+taskId,"");
                            DebugUtil.toast(record.message);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            DebugUtil.toast(record.message);
                        }
                        loadingDialog.dismiss();
                    }
                });
    }
    /**
     * Requests the task detail. It builds the tabs, fills month, round and status, and sums the
     * expected cell count into total.
     */
    public void getData() {
        HttpUtil.getInstance().getThreeSteelDetailData(taskId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ThreeSteelDataDetailRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(ThreeSteelDataDetailRecord record) {
                        if (null != record && record.code == 1) {
                            // Nothing is shown unless the item list is non-empty; the submit card
                            // is then visible only for type 1.
                            if(record.object.getDjcChkItemList()!=null && record.object.getDjcChkItemList().size()>0){
                                if(type==1){
                                    submit_cv.setVisibility(View.VISIBLE);
                                }else {
                                    submit_cv.setVisibility(View.GONE);
                                }
                                datas=record.object.getDjcChkItemList();
                                // A single pass fills titles, fragments and total; each fragment
                                // receives its item plus month, round, status and type.
                                for (int i = 0; i < datas.size(); i++) {
                                    ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX bean=datas.get(i);
                                    titles.add(record.object.getDjcChkItemList().get(i).getIname());
                                    fragments.add(ExceptionDetailFragment.newInstance(record.object.getDjcChkItemList().get(i),taskId,record.object.getCmonth(),record.object.getTimes(),record.object.getStatus(),type));
                                    List<ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean> lists=bean.getDjcChkItemList();
                                    for (int j = 0; j <lists.size() ; j++) {
                                        ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean sub=lists.get(j);
                                        // For example, sub-items of 3 cols by 4 rows and 5 cols by
                                        // 2 rows add 12 + 10 = 22 to total.
                                        total= total+sub.getCols()*sub.getRows();
                                    }
                                }
                                Log.e("total",""+total);
                                // Month and round are shown and kept only when both are non-blank;
                                // otherwise times and cmonth stay "" and are submitted that way.
                                if(StringUtils.isNoneBlank(record.object.getCmonth()) && StringUtils.isNoneBlank(record.object.getTimes())){
                                    time_tv.setText(record.object.getCmonth()+"  第"+record.object.getTimes()+"轮");
                                    times=record.object.getTimes();
                                    cmonth=record.object.getCmonth();
                                }
                                // Statuses 1 and 2 set both text and colour, statuses 3 and 4 set
                                // only text, and any other value leaves the view unchanged.
                                if(record.object.getStatus()==1){
                                    status_tv.setText("待监测");
                                    status_tv.setTextColor(getResources().getColor(R.color.common_main_red));
                                }else if(record.object.getStatus()==2){
                                    status_tv.setText("已监测");
                                    status_tv.setTextColor(getResources().getColor(R.color.cl_main_blue));
                                }else if(record.object.getStatus()==3){
                                    status_tv.setText("已超期");
                                }else if(record.object.getStatus()==4){
                                    status_tv.setText("已取消");
                                }
                                status=record.object.getStatus();
                                // A limit of 1000 keeps every tab's fragment alive, so pages out
                                // of view are not destroyed while the user switches tabs.
                                viewPager.setOffscreenPageLimit(1000);
                                viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

                                    @Override
                                    public int getCount() {
                                        return fragments.size();
                                    }

                                    @Override
                                    public Fragment getItem(int i) {
                                        return fragments.get(i);
                                    }


                                    @Nullable
                                    @Override
                                    public CharSequence getPageTitle(int position) {
                                        return titles.get(position);
                                    }
                                });
                                // Tab labels come from getPageTitle, meaning the item names
                                // collected in titles.
                                tabLayout.setupWithViewPager(viewPager);
                            }
                        } else {
                            DebugUtil.toast(record.message);
                        }
                    }
                });
    }

    /**
     * Builds a submit record from the logged-in user, month, round and taskId, takes its data from
     * the stored list, and validates it before sending.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_cv:
                record=new ThreeSteelDataSubmitRecord();
                record.setCheckUserId(LoginUtil.getUserInfo().id);
                record.setCmonth(cmonth);
                record.setTimes(times);
                record.setDeptId(LoginUtil.getUserInfo().organId);
                record.setId(taskId);
                // The stored list is read fresh on every click; a null result counts as nothing
                // entered.
                lists=GsonUtil.getGson().fromJson(SPUtil.getString("djc-"+taskId), new TypeToken<List<ThreeSteelDataSubmitRecord.DjcDataList>>(){}.getType());
                if(status==1){//待监测：提交全部页的数据
                    if(lists!=null){
                        Log.e("lists-一进来总的数据量",""+lists.size());
                        // With status 1, the stored entries must cover at least total cells. For
                        // example, 20 stored entries against a total of 22 are rejected.
                        if(lists.size()<total){
                            DebugUtil.toast("有未填项，请仔细检查填写完后提交~");
                            return;
                        }
                        for (int i = 0; i <lists.size() ; i++) {
                            // Even when the count is met, one blank value stops the submission.
                            if(StringUtils.isBlank(lists.get(i).getV())){
                                DebugUtil.toast("有未填项，请仔细检查填写完后提交~");
                                return;
                            }
                        }
                    }else {
                        DebugUtil.toast("有未填项，请仔细检查填写完后提交~");
                        return;
                    }
                    record.setDjcDataList(lists);
                }else {//其他状态：只提交当前页的数据
                    // With any status other than 1, only the visible tab is checked; this local
                    // total covers that item's sub-items alone.
                    int page=viewPager.getCurrentItem();
                    ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX bean=datas.get(page);
                    List<ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean> lists1=bean.getDjcChkItemList();
                    int total=0;
                    for (int j = 0; j <lists1.size() ; j++) {
                        ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean sub=lists1.get(j);
                        total= total+sub.getCols()*sub.getRows();
                    }
                    List<ThreeSteelDataSubmitRecord.DjcDataList> current=new ArrayList<>();
                    if(lists!=null){
                        for (int j = 0; j <lists.size() ; j++) {
                            ThreeSteelDataSubmitRecord.DjcDataList childDatas=lists.get(j);
                            // Stored entries belong to the visible tab when their itemId equals
                            // the item's id.
                            if(bean.getId()==childDatas.getItemId()){
                                current.add(lists.get(j));
                            }
                        }
                    }
                    Log.e("当前tab对应的总数",""+total);
                    Log.e("当前tab储存到的list总数",""+current.size());
                    // The visible tab needs at least one entry, at least as many entries as its
                    // cells, and no blank value.
                    if(current.size()>0){
                        if(current.size()<total){
                            DebugUtil.toast("当前页有未填项，请仔细检查填写完后提交~");
                            return;
                        }
                        for (int k = 0; k <current.size() ; k++) {
                            if(StringUtils.isBlank(current.get(k).getV())){
                                DebugUtil.toast("当前页有未填项，请仔细检查填写完后提交~");
                                return;
                            }
                        }
                    }else {
                        DebugUtil.toast("当前页有未填项，请仔细检查填写完后提交~");
                        return;
                    }
                    record.setDjcDataList(current);
                }
                Log.e("json",new Gson().toJson(record));
                submit(record);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are disposed first, so their callbacks cannot reach a finishing
        // activity.
        disposables.dispose();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitData(ThreeSteelDataSubmitRecord.DjcDataList djcDataList) {
        lists=GsonUtil.getGson().fromJson(SPUtil.getString("djc-"+taskId), new TypeToken<List<ThreeSteelDataSubmitRecord.DjcDataList>>(){}.getType());
        if(lists!=null){
            for (int i = 0; i <lists.size() ; i++) {
                ThreeSteelDataSubmitRecord.DjcDataList list=lists.get(i);
                if(list.getCols()==djcDataList.getCols() && list.getRows()==djcDataList.getRows() && list.getSubItemId()==djcDataList.getSubItemId() && list.getItemId()==djcDataList.getItemId()){
                    lists.remove(list);
                    lists.add(djcDataList);
                }
            }
            SPUtil.put("djc-"+taskId,new Gson().toJson(lists));
            SPUtil.put("djc-new"+taskId,new Gson().toJson(lists));
            Log.v("json",new Gson().toJson(lists));
        }

    }
}
