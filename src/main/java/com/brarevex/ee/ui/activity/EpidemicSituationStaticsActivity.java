/*
 * Shows two independent figures: close-contact totals for an area and the enterprise's current
 * daily report beside the previous one. initData fires both requests at once; each fills only its
 * own text view, and neither waits for or depends on the other.
 */
package com.brarevex.ee.ui.activity;

import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.ContactPersionStaticsRecord;
import com.brarevex.ee.modle.bean.EpidemicQryCurrentRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Epidemic statistics: the close-contact figures of the area ("areaCode") and the enterprise's
 * latest daily report next to the one before.
 */
public class EpidemicSituationStaticsActivity extends BaseActivity {

    @ViewInject(id = R.id.tv_contact)
    private TextView tv_contact;
    @ViewInject(id = R.id.tv_report)
    private TextView tv_report;

    /**
     * Read once in init from the "areaCode" extra and passed unchanged to the statistics request;
     * it stays null when the extra is absent.
     */
    private String areaCode;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_epidemic_situation_statics;
    }

    @Override
    public void init() {
        areaCode = getIntent().getStringExtra("areaCode");
    }

    @Override
    public void initView() {
        setTitleStr("疫情统计");
    }

    @Override
    public void initData() {
        HttpUtil.getInstance().contactPersionTongJi(areaCode).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ContactPersionStaticsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ContactPersionStaticsRecord record) {
                // On failure the toast shows the server message, and tv_contact keeps its layout
                // text.
                if (record == null || record.code != 1 || record.object == null) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    return;
                }
                ContactPersionStaticsRecord.ObjectBean o = record.object;
                tv_contact.setText("密接人员：" + o.total
                        + "\n隔离中：" + o.isolation
                        + "\n已解除：" + o.relieve
                        + "\n已确诊：" + o.confirm);
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
        HttpUtil.getInstance().epidemicQryCurrentData(LoginUtil.getUserInfo().enterpriseId + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<EpidemicQryCurrentRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(EpidemicQryCurrentRecord record) {
                // Any unsuccessful answer, including a null object, is shown as "今日未填报"; only a
                // transport error reaches onError and toasts.
                if (record == null || record.code != 1 || record.object == null) {
                    tv_report.setText("今日未填报");
                    return;
                }
                EpidemicQryCurrentRecord.ObjectBean o = record.object;
                // Each current count is followed by its "Bef" counterpart from the previous
                // report.
                tv_report.setText("疑似：" + o.susp + "（上次 " + o.suspBef + "）"
                        + "\n治愈：" + o.ok + "（上次 " + o.okBef + "）"
                        + "\n确诊：" + o.fix + "（上次 " + o.fixBef + "）"
                        + "\n重症：" + o.serious + "（上次 " + o.seriousBef + "）"
                        + "\n死亡：" + o.dead + "（上次 " + o.deadBef + "）");
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }
}
