/*
 * Loads one page of records per request into a list that the RecyclerView adapter shows.
 * Pull-to-refresh, the search button and the first load after view setup all start again from page
 * 1 and replace the list, while load-more appends the next page. The page counter moves on only
 * after a good reply, and load-more is switched off once the server's page count is reached. Every
 * request ends the refresh or load-more spinner through endSmart, whatever the outcome.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SchAttendanceRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤管理 (FirstPage module): the attendance and leave records of the students in the user's
 * charge (schGrade/selectByAllSchAttendancewithPage), searchable by student name and paged.
 */
public class AttendanceManageActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "AttendanceManageActivity";

    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.tv_search, needClick = true)
    private TextView tv_search;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * The next page to request, counting from 1. It is reset on refresh and raised after each good
     * reply.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * Shared by the activity and MyAdapter. It is cleared only when a refresh reply succeeds, so a
     * failed refresh leaves the old rows on screen.
     */
    private List<SchAttendanceRecord.ObjectBean.ListBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.attendance_manage_activity;
    }

    @Override
    public void init() {
        setTitleStr("考勤管理");
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        et_search.setHint("请输入学员姓名");
        tv_search.setText("搜索");
        // Both listeners reload through getData, so the text in the search box applies to refresh
        // and load-more alike.
        refreshLayout.setOnRefreshListener(layout -> getData(true));
        refreshLayout.setOnLoadMoreListener(layout -> getData(false));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // The first load on opening starts from page 1 with whatever the search box holds.
        getData(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // Closes the keyboard before searching; a new keyword always starts again from page 1.
            KeyBoardUtil.closeKeybord(et_search);
            getData(true);
        }
    }

    private void getData(boolean isFresh) {
        if (isFresh) {
            page = 1;
        }
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Sent as enterpriseId, userId, type, leaveType, studentName, time, classId, page and
        // pageSize.
        HttpUtil.getInstance().selectByAllSchAttendancewithPage("" + userInfo.enterpriseId, "" + userInfo.id, "", "",
                et_search.getText().toString().trim(), "", "", "" + page, "" + pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SchAttendanceRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SchAttendanceRecord record) {
                        endSmart(isFresh);
                        // Only code 1 with an object counts as success. Any other reply shows its
                        // message as a toast and leaves the list and the page unchanged.
                        if (record != null && record.code == 1 && record.object != null) {
                            if (isFresh) {
                                // Cleared only once the refresh reply has arrived, so the old rows
                                // stay visible while loading.
                                list.clear();
                            }
                            if (record.object.list != null) {
                                list.addAll(record.object.list);
                            }
                            // For example, with pages = 3, load-more stays on after pages 1 and 2;
                            // after page 3 the test 3 < 3 is false, so it turns off. The page is
                            // raised only after this check.
                            refreshLayout.setEnableLoadMore(page < record.object.pages);
                            page++;
                        } else {
                            // A null reply gets the generic network message instead of the
                            // server's.
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                        // The empty hint follows the list rather than the reply, so a failed page
                        // over existing rows leaves the hint hidden.
                        tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list, the page and the empty hint stay as they were; only the
                        // spinner stops.
                        endSmart(isFresh);
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void endSmart(boolean isFresh) {
        if (isFresh) {
            // A refresh ends after a 200 ms delay, while load-more ends at once.
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Turns null or empty text into "", so labels never show null.
     */
    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so VH sets the row's layout params itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            SchAttendanceRecord.ObjectBean.ListBean bean = list.get(position);
            // Title line: name, type and leave type, joined by two spaces.
            holder.tv_title.setText(text(bean.name) + "  " + text(bean.type) + "  " + text(bean.leaveType));
            holder.tv_info.setText("事由：" + text(bean.leaveReason) + "    班主任：" + text(bean.directorName));
            holder.tv_time.setText(text(bean.startTime) + " ~ " + text(bean.endTime));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_info)
        TextView tv_info;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        VH(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // Fills the @ViewInject fields from the row view.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
