/*
 * Shows the question categories for the logged-in user's enterprise and lets the user pick one.
 * The categories are fetched once when the screen starts. Tapping a row fetches that category's
 * questions, stores them as JSON in SPUtil under "TraiItemQuizList" and finishes with result code
 * 101. SafeExaminationActivity reads its questions from that same key. Both requests add their
 * Disposable to one shared CompositeDisposable, and onDestroy clears it.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.SafeChooseTrainAdapter;
import com.brarevex.ee.modle.bean.SafeChooseTrainRecord;
import com.brarevex.ee.modle.bean.SafeTrainDetailRecord;
import com.brarevex.ee.modle.bean.TraiQuizBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 试题分类
 */
public class SafeChooseTrainActivity extends BaseActivity implements SafeChooseTrainAdapter.ItemClick {
    public static final String TAG = SafeChooseTrainActivity.class.getSimpleName();
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    /**
     * List the adapter is built with; a successful fetch replaces this reference, so the adapter
     * only sees new data through setItemList.
     */
    List<SafeChooseTrainRecord.ObjectBean> datas = new ArrayList<>();
    SafeChooseTrainAdapter adapter;
    /**
     * Last fetched question list for a category; it is only used to build the JSON written to
     * SPUtil.
     */
    private ArrayList<TraiQuizBean> traiItemQuizList = new ArrayList<>();
    /**
     * Shared by both requests so that onDestroy can dispose any call still in flight.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void init() {
        setTitleStr("试题分类");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        // The activity is passed twice, first as the context and then as the ItemClick listener
        // whose click method handles row taps.
        adapter = new SafeChooseTrainAdapter(this, datas, this);
        recycler_view.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Dismissed in both onSuccess and onError, so the dialog closes whatever the outcome.
        loadingDialog.show();
        // The enterprise id is turned into a string by concatenation; this needs
        // LoginUtil.getUserInfo() to return a logged-in user.
        HttpUtil.getInstance().getTrainList(LoginUtil.getUserInfo().enterpriseId + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SafeChooseTrainRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(SafeChooseTrainRecord safeChooseTrainRecord) {
                        loadingDialog.dismiss();
                        // Success needs all three checks: a record, code equal to 1 and a non-null
                        // object list. A record with code 0 takes the failure toast even if it
                        // carries data.
                        if (safeChooseTrainRecord != null && safeChooseTrainRecord.code == 1 && safeChooseTrainRecord.object != null) {
                             datas = safeChooseTrainRecord.object;
                             // The adapter still holds the list it was constructed with, so this
                             // call is what makes the new categories appear.
                             adapter.setItemList(datas);
                        } else {
                            DebugUtil.toast("获取试题分类失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("获取试题分类失败");
                    }
                });
    }

    /**
     * Both ids arrive as strings built in click; on success the activity closes itself instead of
     * showing the details.
     */
    private void getTrain(String enterId, String classifyId) {
        HttpUtil.getInstance().getTrainDetail(enterId, classifyId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SafeTrainDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(SafeTrainDetailRecord safeTrainDetailRecord) {
                        loadingDialog.dismiss();
                        if (safeTrainDetailRecord != null && safeTrainDetailRecord.code == 1 && safeTrainDetailRecord.object != null) {
                            traiItemQuizList = safeTrainDetailRecord.object;
                            Intent intent = new Intent();
                            // The questions travel through SPUtil rather than the intent, and the
                            // key must stay identical to the one SafeExaminationActivity.init
                            // reads.
                            SPUtil.put("TraiItemQuizList",new Gson().toJson(traiItemQuizList));
                            // The result intent carries no extras; code 101 only tells the caller
                            // that the questions have been stored.
                            setResult(101, intent);
                            finish();
                        } else {
                            DebugUtil.toast("获取试题详情失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("获取试题详情失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that callbacks arriving late do not touch the dialog
        // or call finish on a destroyed activity.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.safe_chooes_train_activity;
    }

    /**
     * Called by SafeChooseTrainAdapter when a category row is tapped.
     */
    @Override
    public void click(SafeChooseTrainRecord.ObjectBean bean) {
        // Argument order matters: the bean's enterprise id goes in as enterId, and the bean's own
        // id goes in as classifyId.
        getTrain(bean.getEnterpriseId() + "", bean.getId() + "");
    }
}
