/*
 * Loads the check items for one ticket type, lets the user toggle each item, then sends the whole
 * check in one update. initData fills JobTicketInspectAdapter from selectByTypeAndId. Each tap on
 * a row comes back through toDetail, which flips inspectResult on that row's bean. submit reads
 * the list back from the adapter, so the toggled values are what get sent, both as joined strings
 * and as the JSON of the whole list.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.JobTicketInspectAdapter;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.JobTicketInspectBean;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * On-site check of a job ticket ("zyId") against the check items of its ticket type ("type").
 * Tapping an item marks it checked or unchecked; tv_submit sends the check, passed when every item
 * is checked and not passed otherwise.
 */
public class JobTicketInspectActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;

    /**
     * Ticket id and ticket type from the starting Intent. type picks which check items are loaded,
     * and zyId is the ticket the result is written to.
     */
    private String zyId;
    private String type;
    private JobTicketInspectAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_inspect;
    }

    @Override
    public void init() {
        zyId = getIntent().getStringExtra("zyId");
        type = getIntent().getStringExtra("type");
        adapter = new JobTicketInspectAdapter(this);
    }

    @Override
    public void initView() {
        setTitleStr("作业检查");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The dialog is dismissed in both onSuccess and onError, so every path closes it.
        loadingDialog.show();
        // checkType "1" asks for the items used when checking a ticket.
        HttpUtil.getInstance().selectByTypeAndId(LoginUtil.getUserInfo().enterpriseId + "", type, "1")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SelectByTypeAndIdRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SelectByTypeAndIdRecord record) {
                loadingDialog.dismiss();
                // A null record or any code other than 1 counts as a failure: the server's message
                // is shown and the list is left as it was.
                if (record == null || record.code != 1) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    return;
                }
                // A null object is treated as no items, which shows tv_empty and hands the adapter
                // an empty list.
                ArrayList<SelectByTypeAndIdRecord.ObjectBean> list = record.object == null ? new ArrayList<>() : record.object;
                tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setList(list);
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Called by JobTicketInspectAdapter for a tapped item: toggles it between checked ("1") and
     * not yet checked.
     */
    public void toDetail(int position, int size, SelectByTypeAndIdRecord.ObjectBean bean) {
        // Empty or null becomes "1", and any non-empty value becomes empty, so a second tap undoes
        // the first.
        bean.inspectResult = TextUtils.isEmpty(bean.inspectResult) ? "1" : "";
        // Only the tapped row is redrawn to show its new state.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> list = adapter.getList();
        // With no items there is nothing to check, so no request is made.
        if (list == null || list.isEmpty()) {
            DebugUtil.toast("暂无检查项");
            return;
        }
        StringBuilder content = new StringBuilder();
        StringBuilder result = new StringBuilder();
        boolean allPassed = true;
        for (SelectByTypeAndIdRecord.ObjectBean bean : list) {
            // The separator goes before every item except the first, so both strings hold one
            // entry per item in the same order. Example: items A, B, C with results "1", empty and
            // "1" give content "A;B;C" and result "1;0;1".
            if (content.length() > 0) {
                content.append(";");
                result.append(";");
            }
            content.append(bean.content);
            // An unchecked item is sent as "0", and it also makes the whole check not passed.
            result.append(TextUtils.isEmpty(bean.inspectResult) ? "0" : bean.inspectResult);
            if (TextUtils.isEmpty(bean.inspectResult)) {
                allPassed = false;
            }
        }
        // Check time as local time in yyyy-MM-dd HH:mm:ss form.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The overall result is "1" when every item is checked and "2" when any is not, so the
        // example above gives "2". The full item list is also sent as JSON.
        JobTicketInspectBean bean = new JobTicketInspectBean(null, zyId, "1", content.toString(), result.toString(),
                null, GsonUtil.getGson().toJson(list), allPassed ? "1" : "2", null, date, null);
        bean.inspectUserName = LoginUtil.getUserInfo().userName;
        loadingDialog.show();
        HttpUtil.getInstance().updateByPrimaryKey(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommitsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommitsRecord record) {
                loadingDialog.dismiss();
                if (record != null && record.code == 1) {
                    DebugUtil.toast("提交成功");
                    // Result code 101 tells the starting activity that the check was stored before
                    // this screen closes.
                    setResult(101);
                    finish();
                } else {
                    // On failure the screen stays open with the toggles kept, so the user can
                    // submit again.
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }
}
