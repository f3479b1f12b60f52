/*
 * Shows the formal exam papers available to the current user and lets them start an exam or open
 * its statistics. getData replaces the shared list in one request, since paging is off, and the
 * adapter reads that list directly. An EventBus event named "getRed" triggers the same reload,
 * keeping the list current after an exam is submitted. The subscription starts in init and ends in
 * onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.ExamPaperBean;
import com.brarevex.ee.modle.bean.GainPaperListRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 正式考试 (EducationExamActivity card2): the formal exam papers open to the user. A row starts the
 * exam (UnderExaminationActivity type "1"), its "统计" opens ExamStaticsActivity for the paper; the
 * title bar opens the exam records (ExamRecordListActivity type "1").
 */
public class FormalEducationActivity extends BaseActivity {
    public static final String TAG = "FormalEducationActivity";

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Backing store for MyAdapter; it is changed only in onSuccess, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<ExamPaperBean.ObjectBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.formal_education_activity;
    }

    @Override
    public void init() {
        adapter = new MyAdapter();
        // Paired with unregister in onDestroy; the class's @Subscribe method onEvent is what
        // EventBus registers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setTitleStr("正式考试");
        // Exam records are opened with type "1", the same type value used for starting and
        // summarising formal exams.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("考试记录"),
                (i, view) -> IntentUtil.startActivityWithString(this, ExamRecordListActivity.class, "type", "1"));
        // The whole list comes in one response, so only pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> getData());
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // The first load is started directly rather than through autoRefresh, so no refresh header
        // is shown for it.
        getData();
    }

    /**
     * A submitted exam posts "getRed"; the list is reloaded so the paper's state follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so getData can touch views from
        // here.
        if ("getRed".equals(event.getMsg())) {
            getData();
        }
    }

    private void getData() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Both ids are sent as strings: the enterprise and the user.
        HttpUtil.getInstance().gainPaperList("" + userInfo.enterpriseId, "" + userInfo.id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GainPaperListRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(GainPaperListRecord record) {
                        refreshLayout.finishRefresh(200);
                        // The list is cleared only on success; a failed answer keeps the old rows
                        // and only toasts.
                        if (record != null && record.code == 1) {
                            list.clear();
                            if (record.object != null) {
                                list.addAll(record.object);
                            }
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                        // The empty hint follows the list size after the update, including the
                        // unchanged list after a failure.
                        tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the list and adapter are left untouched.
                        refreshLayout.finishRefresh(200);
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void startExam(ExamPaperBean.ObjectBean data) {
        // Passes six key/value pairs; "limit" is the answer time in minutes, as shown on the row,
        // and the sixth pair is empty.
        IntentUtil.startActivityWithSixString(this, UnderExaminationActivity.class,
                "name", data.exampaperName, "type", "1",
                "count", data.titleCount + "", "limit", data.answertimeRange + "",
                "id", data.id + "", "passScore", data.passScore + "", "", "");
    }

    private void openStatics(ExamPaperBean.ObjectBean data) {
        // Opens the statistics with the same type "1" plus the paper's name and id.
        IntentUtil.startActivityWithThreeString(this, ExamStaticsActivity.class, "type", "1",
                "examPaperName", data.exampaperName, "examPaperId", "" + data.id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner class so it can read list and call startExam and openStatics on the activity.
     */
    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item layout's own size is lost; the VH constructor
            // sets the width and height instead.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            ExamPaperBean.ObjectBean bean = list.get(position);
            holder.tv_title.setText(bean.exampaperName);
            holder.tv_info.setText("题数：" + bean.titleCount + "    时长：" + bean.answertimeRange + "分钟    及格：" + bean.passScore
                    + "    统计 >");
            // Missing start or stop times print as empty on either side of " ~ ".
            holder.tv_time.setText((bean.startTime == null ? "" : bean.startTime) + " ~ " + (bean.stopTime == null ? "" : bean.stopTime));
            // Listeners are set again on every bind and capture this row's bean, so a recycled
            // view acts on the row it now shows.
            holder.itemView.setOnClickListener(v -> startExam(bean));
            // tv_info has its own listener, so a tap on it opens the statistics instead of
            // starting the exam.
            holder.tv_info.setOnClickListener(v -> openStatics(bean));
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
            // Matches the parent's width and wraps its height, replacing the parameters lost by
            // inflating with a null parent.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // Fills the @ViewInject fields above from itemView, since this holder is not an
            // activity.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
