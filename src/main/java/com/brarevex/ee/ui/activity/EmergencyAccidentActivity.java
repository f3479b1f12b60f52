/*
 * Pages through accident reports. getData(true) reloads from page 1, and getData(false) appends
 * the next page. Both share list and page with MyAdapter, which reads list directly. endSmart
 * stops whichever refresh or load-more animation the request started. A row tap calls showDetail,
 * which fetches the detail and formats it with detailText for a dialog.
 */
package com.brarevex.ee.ui.activity;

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
import com.brarevex.ee.modle.bean.EmergencyAccidentDetailRecord;
import com.brarevex.ee.modle.bean.EmergencyAccidentRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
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
 * 事故快报: the accidents reported to the user's enterprise, newest first as the server sends them.
 * Opened from EmergencyRescueActivity and from the home page's today's-accident alert. A row loads
 * the accident's detail (plan, help requests and official letters) into a dialog.
 */
public class EmergencyAccidentActivity extends BaseActivity {
    public static final String TAG = "EmergencyAccidentActivity";

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * The next page to request for load-more; it starts at 1 and advances only after a successful
     * response.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * Backs MyAdapter directly; it is cleared only when a refresh succeeds, so a failed refresh
     * keeps the old rows.
     */
    private List<EmergencyAccidentRecord.ObjectBean.ListBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.emergency_accident_activity;
    }

    @Override
    public void init() {
        setTitleStr("事故快报");
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(layout -> getData(true));
        refreshLayout.setOnLoadMoreListener(layout -> getData(false));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // The first load asks for page 1 directly, without a pull gesture.
        getData(true);
    }

    private void getData(boolean isFresh) {
        // A refresh always asks for page 1, and load-more asks for the stored page. Example: after
        // the first success page is 2, so the next load-more requests page 2.
        final int reqPage = isFresh ? 1 : page;
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Sent as enterpriseId, userId, phone, type, page and pageSize.
        HttpUtil.getInstance().selectAccidentByAllwithPage("" + userInfo.enterpriseId, "" + userInfo.id, userInfo.phone, "",
                "" + reqPage, "" + pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EmergencyAccidentRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(EmergencyAccidentRecord record) {
                        endSmart(isFresh);
                        // Rows change only when code is 1 and object is non-null; otherwise a
                        // toast is shown and both list and page stay as they were.
                        if (record != null && record.getCode() == 1 && record.getObject() != null) {
                            if (isFresh) {
                                // Clearing happens after success, not before the request, so a
                                // failed refresh never empties the screen.
                                list.clear();
                            }
                            if (record.getObject().getList() != null) {
                                list.addAll(record.getObject().getList());
                            }
                            // Load-more stays enabled while the loaded page is below the total.
                            // Example: with 3 pages, loading page 3 gives 3 < 3, false, and turns
                            // it off.
                            refreshLayout.setEnableLoadMore(reqPage < record.getObject().getPages());
                            page = reqPage + 1;
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.getMessage());
                        }
                        // The empty view reflects the merged list, and this runs for the failure
                        // branch too.
                        tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error only stops the animation and toasts; list, page and
                        // the empty view are untouched.
                        endSmart(isFresh);
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void endSmart(boolean isFresh) {
        // A refresh and a load-more each have their own finish call, so the flag decides which
        // animation ends.
        if (isFresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void showDetail(EmergencyAccidentRecord.ObjectBean.ListBean bean) {
        // The loading dialog covers the detail request and is dismissed in both callbacks.
        loadingDialog.show();
        // Sent as id, userId and type.
        HttpUtil.getInstance().selectByIdAccident("" + bean.getId(), "" + LoginUtil.getUserInfo().id, "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EmergencyAccidentDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(EmergencyAccidentDetailRecord record) {
                        loadingDialog.dismiss();
                        if (record != null && record.getCode() == 1 && record.getObject() != null) {
                            // Both dialog listeners are empty, so the dialog only displays the
                            // detail text.
                            new CommonDialog(EmergencyAccidentActivity.this, "事故详情", detailText(record.getObject()),
                                    "确定", "关闭", new CommonDialog.OnOKCancelListener() {
                                @Override
                                public void ok() {

                                }

                                @Override
                                public void cancel() {

                                }
                            }).show();
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * Reporter and time lines are always written, even when empty. The plan line appears only when
     * a plan with a non-null name exists, and each help request and each letter adds one line.
     * trim removes the final newline.
     */
    private static String detailText(EmergencyAccidentDetailRecord.ObjectBean detail) {
        StringBuilder sb = new StringBuilder();
        sb.append("上报人：").append(text(detail.getFindUserName())).append("\n");
        sb.append("上报时间：").append(text(detail.getCreateTime())).append("\n");
        if (detail.getContingencyPlans() != null && detail.getContingencyPlans().getPlanName() != null) {
            sb.append("应急预案：").append(detail.getContingencyPlans().getPlanName()).append("\n");
        }
        if (detail.getAccidentHelpList() != null) {
            for (EmergencyAccidentDetailRecord.ObjectBean.AccidentHelpListBean help : detail.getAccidentHelpList()) {
                sb.append("求助：").append(text(help.getHelpUserName())).append("  ").append(text(help.getHelpMessage())).append("\n");
            }
        }
        if (detail.getOfficialLetterList() != null) {
            for (EmergencyAccidentDetailRecord.ObjectBean.OfficialLetterListBean letter : detail.getOfficialLetterList()) {
                sb.append("公函：").append(text(letter.getLetterUserName())).append("  ").append(text(letter.getLetterMessage())).append("\n");
            }
        }
        return sb.toString().trim();
    }

    /**
     * Turns null or empty into "", so appends and setText never show "null".
     */
    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Reads the outer list directly, so any change to list must be followed by
     * notifyDataSetChanged, as getData does.
     */
    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent drops the layout's root params, which VH restores.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            EmergencyAccidentRecord.ObjectBean.ListBean bean = list.get(position);
            holder.tv_title.setText("事故上报：" + text(bean.getFindUserName()));
            // The info line shows the live-video value only when one is present, and is blank
            // otherwise.
            holder.tv_info.setText(TextUtils.isEmpty(bean.getLiveVideo()) ? "" : "现场视频：" + bean.getLiveVideo());
            holder.tv_time.setText(bean.getCreateTime());
            // The row's bean is captured, so a tap fetches the detail for that accident's id.
            holder.itemView.setOnClickListener(v -> showDetail(bean));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * The fields are filled from their ViewInject ids by ViewInjectUtil.initNotInActivity in the
     * constructor.
     */
    static class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_info)
        TextView tv_info;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        VH(View itemView) {
            super(itemView);
            // Full width and wrap height replace the params lost by the parentless inflate.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
