/*
 * Lists dust alarm records for the logged-in user and enterprise, filtered by area name and,
 * optionally, by a time range chosen with two pickers. The list is fetched on open, on each edit
 * of the name box, and whenever an EventBus MyEvent with the message "dustExplosion" arrives.
 * DustWarningDataDetailActivity posts that event after a feedback submit succeeds. The picker
 * handlers only store and show dates, so a new range takes effect on the next fetch. Results come
 * back through onGetSuccess or onGetError, which dismiss the loading dialog shown by getData.
 */
package com.brarevex.ee.ui.activity.dustExplosion;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.DustWarningDataView;
import com.brarevex.ee.modle.bean.DustWarningDataBaseBean;
import com.brarevex.ee.presenter.DustWarningDataPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DustWarningDataAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class DustWarningDataActivity extends BaseActivity implements View.OnClickListener, DustWarningDataView {

    private DustWarningDataPresenter presenter;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.tv_start_time,needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time,needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.et_name)
    EditText et_name;

    private DustWarningDataAdapter mAdapter;

    private int page = 1;
    private int pageSize = 20;
    /**
     * Both stay null until a date is picked in the matching picker, and they are never reset to
     * null afterwards.
     */
    private String startDate = null;
    private String endDate = null;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_dust_warning_data;
    }

    @Override
    protected void bindMvp() {
        presenter = new DustWarningDataPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("报警数据");
        // Registered here and released in onDestroy, so the dustExplosion refresh event reaches
        // this screen only while it exists.
        EventBus.getDefault().register(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DustWarningDataAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getData();

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                DebugUtil.log("kl=",charSequence.toString());
                DustWarningDataActivity.this.getData();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        map.put("areaName",et_name.getText().toString());
        // The range is sent only when both ends are set. For example, with a start picked and the
        // end still null, the request carries no time keys at all.
        if(startDate!=null && endDate!=null){
            map.put("startTimes",startDate);
            map.put("endTimes",endDate);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_end_time:
                // Choosing a date does not call getData, so the stored range is used the next time
                // the list is fetched, either by a text edit or by the refresh event.
                new TimePickerSelectUtil(this, 3,
                        new TimePickerSelectUtil.TimePickClick() {
                            @Override
                            public void timeClick(String time) {
                                // When a start date exists, the picked end is kept only if
                                // TimeUtils.timeEqual(startDate, time) returns true. Otherwise the
                                // previous end date and its label stay unchanged and a toast says
                                // the start cannot be later than the end. With no start date, any
                                // end is accepted.
                                if(!TextUtils.isEmpty(startDate)){
                                    if(TimeUtils.timeEqual(startDate,time)){
                                        endDate = time;
                                        tv_end_time.setText(endDate);
                                    }else {
                                        DebugUtil.toast("开始时间不能大于结束时间");
                                    }
                                }else {
                                    endDate = time;
                                    tv_end_time.setText(endDate);
                                }
                            }
                        });
                break;
            case R.id.tv_start_time:
                new TimePickerSelectUtil(this, 3,
                        new TimePickerSelectUtil.TimePickClick() {
                            @Override
                            public void timeClick(String time) {
                                // Mirrors the end-date branch with the same argument order,
                                // earlier candidate first: the new start, then the stored end. A
                                // rejected pick leaves the previous start untouched.
                                if(!TextUtils.isEmpty(endDate)){
                                    if(TimeUtils.timeEqual(time,endDate)){
                                        startDate = time;
                                        tv_start_time.setText(startDate);
                                    }else {
                                        DebugUtil.toast("开始时间不能大于结束时间");
                                    }
                                }else {
                                    startDate = time;
                                    tv_start_time.setText(startDate);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onGetSuccess(List<DustWarningDataBaseBean> list) {
        loadingDialog.dismiss();
        // An empty result keeps the adapter's old items but hides them behind the no-data panel.
        if (CollectionUtil.notEmpty(list)) {
            mAdapter.setNewData(list);
            recycler_view.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        } else {
            recycler_view.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops later refresh events from calling getData on a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 使用EventBus进行数据传递
     *
     * @param event 传递过来的数据
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        // A switch on a String needs msg to be non-null. Only "dustExplosion" triggers a refetch
        // with the current filters; any other message is ignored.
        String msg = event.getMsg();
        switch (msg) {
            case "dustExplosion":
                getData();
                break;
            default:
                break;
        }
    }
}
