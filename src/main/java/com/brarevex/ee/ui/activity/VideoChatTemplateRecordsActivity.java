/*
 * Fetches the template's meetings with selectMeetingByMid into the list that MyAdapter reads. This
 * happens on open and on every pull-to-refresh, and the empty text shows when that list is empty.
 * Load-more is off, so each fetch returns the whole set and replaces the list. Rows are bound from
 * that list, and tapping a row passes its meeting's id to the meeting screen.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.MeetingMidRecord;
import com.brarevex.ee.modle.bean.MeetingsRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The meetings generated from one periodic meeting template ("id", from VideoChatTemplateActivity).
 * A row opens the meeting in VideoChatStartActivity.
 */
public class VideoChatTemplateRecordsActivity extends BaseActivity {
    public static final String TAG = "VideoChatTemplateRecordsActivity";

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Template id from the launching screen and the only argument of selectMeetingByMid.
     */
    private String templateId;
    /**
     * Shared with MyAdapter. It changes only in onSuccess, and each change is followed by
     * notifyDataSetChanged so the adapter never reads a stale count.
     */
    private List<MeetingsRecord.ObjectBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.video_chat_template_records_activity;
    }

    @Override
    public void init() {
        templateId = getIntent().getStringExtra("id");
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        setTitleStr("会议记录");
        // Paging is off because getData always reloads everything, so only pull-to-refresh is
        // offered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> getData());
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // The first load runs without the pull animation.
        getData();
    }

    private void getData() {
        HttpUtil.getInstance().selectMeetingByMid(templateId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MeetingMidRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MeetingMidRecord record) {
                        // Ends the refresh indicator after 200 ms, whatever the reply.
                        refreshLayout.finishRefresh(200);
                        // A good reply replaces the list, and a null object leaves it empty. A
                        // failed reply only toasts and keeps the previous rows.
                        if (record != null && record.code == 1) {
                            list.clear();
                            if (record.object != null) {
                                list.addAll(record.object);
                            }
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                        // Worked out in both branches, so a failed first load shows the empty
                        // text.
                        tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the old rows and the empty state stay as they were.
                        refreshLayout.finishRefresh(200);
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void openMeeting(MeetingsRecord.ObjectBean bean) {
        Intent intent = new Intent(this, VideoChatStartActivity.class);
        intent.putExtra("id", "" + bean.id);
        // Always type 0, so the meeting screen offers the creator's start and cancel actions.
        intent.putExtra("type", 0);
        IntentUtil.startActivityWithIntent(this, intent);
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root's layout params from the layout are not
            // applied; VH sets its own.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            MeetingsRecord.ObjectBean bean = list.get(position);
            holder.tv_title.setText(bean.title + "  " + VideoChatActivity.stateName(bean.state));
            holder.tv_info.setText("地点：" + (TextUtils.isEmpty(bean.address) ? "" : bean.address)
                    + "    签到：" + (TextUtils.isEmpty(bean.signIn) ? "" : bean.signIn)
                    + "    签退：" + (TextUtils.isEmpty(bean.signOut) ? "" : bean.signOut));
            holder.tv_time.setText(bean.planStartTime + " ~ " + bean.planEndTime);
            // The listener is set again on every bind, so a recycled row opens the meeting it now
            // shows.
            holder.itemView.setOnClickListener(v -> openMeeting(bean));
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
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They are needed because
            // the view was inflated with no parent.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // Fills this holder's ViewInject fields from itemView, which is why the fields are
            // never assigned by hand.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
