/*
 * Shows the logged-in user's duty-fulfilment figures from the findByUserId call. initView reads
 * the user once into mUserInfo, shows the name and organ, turns off load-more and starts an
 * automatic refresh whose listener calls getData. Each pull-to-refresh repeats the request for the
 * same stored user. An answer with code 1 and a body fills the rate and the ten counters; any
 * other answer, or an error, ends the spinner and shows a toast.
 */
package com.brarevex.ee.ui.activity;

import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindByUserIdRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 包保责任制: how far the logged-in user has fulfilled the duties assigned to them, as the rate
 * and the counts of each kind of duty work the server returns for the user.
 */
public class SafetyDutyActivity extends BaseActivity {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.tv_name)
    private TextView tv_name;
    @ViewInject(id = R.id.tv_percent)
    private TextView tv_percent;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;

    /**
     * Set in initView before the first refresh and reused by every getData call.
     */
    private LoginRecord.object mUserInfo;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_safety_duty;
    }

    @Override
    public void initView() {
        setTitleStr("包保责任制");
        mUserInfo = LoginUtil.getUserInfo();
        // A null organ name shows as empty; the user name is printed as it is.
        tv_name.setText(mUserInfo.userName + "    " + (mUserInfo.organName == null ? "" : mUserInfo.organName));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        // Starts the refresh animation after 200 ms. The false last argument lets it call the
        // refresh listener, so this makes the first request.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    private void getData() {
        // The second argument is sent as null.
        HttpUtil.getInstance().findByUserId(mUserInfo.id + "", null)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FindByUserIdRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(FindByUserIdRecord record) {
                // The spinner ends on every answer, before the result is checked.
                refreshLayout.finishRefresh(200);
                if (record == null || record.code != 1 || record.object == null) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    return;
                }
                FindByUserIdRecord.ObjectBean o = record.object;
                // percent is followed by a literal % sign, so a value of 80 reads "80%".
                tv_percent.setText("履职完成率：" + o.percent + "%    已完成：" + o.accomplish);
                // The counters are concatenated as they come, each on its own line.
                tv_content.setText("巡检：" + o.inspectNum
                        + "\n发现隐患：" + o.discoverNum
                        + "\n整改：" + o.rectifyNum
                        + "\n验收：" + o.acceptNum
                        + "\n日常答题：" + o.everydayNum
                        + "\n培训：" + o.trainNum
                        + "\n测试：" + o.testNum
                        + "\n考试：" + o.examNum
                        + "\n会议：" + o.mettingNum
                        + "\n视频学习任务：" + o.eduvTaskNum);
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh(200);
                DebugUtil.toast("网络异常~");
            }
        });
    }
}
