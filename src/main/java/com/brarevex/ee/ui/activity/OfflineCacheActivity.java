/*
 * Shows and refreshes the state of the app's offline caches: risk points, users, tasks,
 * hidden-danger tasks, xj data and danger sources. init reads one CacheVersionBean row per cache
 * name from the greenDAO table and fills each card's status, version and update-time labels. Each
 * update button first checks for a network connection. The task and hd buttons then start their
 * cache directly; the others fetch the login record, save user info to SPUtil, and start their
 * cache with the version taken from that record. onEventOffline re-reads a single row whenever an
 * OfflineBean arrives on EventBus, which init registers for and onDestroy unregisters from.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.dbHelper.cacheTask.DangerSourceCache;
import com.brarevex.ee.dbHelper.cacheTask.PushTasksCache;
import com.brarevex.ee.dbHelper.cacheTask.RectifyTasksCache;
import com.brarevex.ee.dbHelper.cacheTask.RiskPointCache;
import com.brarevex.ee.dbHelper.cacheTask.UserCache;
import com.brarevex.ee.dbHelper.cacheTask.XjDataCache;
import com.brarevex.ee.greendao.CacheVersionBeanDao;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CacheVersionBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OfflineBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every field marked needClick holds a view whose id has a case in onClick, so a new clickable
 * view needs both the annotation and a switch case.
 */
public class OfflineCacheActivity extends BaseActivity implements View.OnClickListener{


    @ViewInject(id = R.id.rish_update_tv, needClick = true)
    TextView rish_update_tv;

    @ViewInject(id = R.id.people_update_tv, needClick = true)
    TextView people_update_tv;

    @ViewInject(id = R.id.task_update_tv, needClick = true)
    TextView task_update_tv;

    @ViewInject(id = R.id.hidden_update_tv, needClick = true)
    TextView hidden_update_tv;

    @ViewInject(id = R.id.xj_update_tv, needClick = true)
    TextView xj_update_tv;

    @ViewInject(id = R.id.rish_version_tv)
    TextView rish_version_tv;

    @ViewInject(id = R.id.rish_status_tv)
    TextView rish_status_tv;

    @ViewInject(id = R.id.people_version_tv)
    TextView people_version_tv;

    @ViewInject(id = R.id.people_status_tv)
    TextView people_status_tv;

    @ViewInject(id = R.id.task_status_tv)
    TextView task_status_tv;

    @ViewInject(id = R.id.hidden_status_tv)
    TextView hidden_status_tv;

    @ViewInject(id = R.id.xj_status_tv)
    TextView xj_status_tv;

    @ViewInject(id = R.id.task_update_time_tv)
    TextView task_update_time_tv;

    @ViewInject(id = R.id.hidden_update_time_tv)
    TextView hidden_update_time_tv;

    @ViewInject(id = R.id.people_update_time_tv)
    TextView people_update_time_tv;

    @ViewInject(id = R.id.rish_update_time_tv)
    TextView rish_update_time_tv;

    @ViewInject(id = R.id.xj_update_time_tv)
    TextView xj_update_time_tv;

    @ViewInject(id = R.id.cv_user,needClick = true)
    CardView cv_user;

    @ViewInject(id = R.id.cd_task,needClick = true)
    CardView cd_task;

    @ViewInject(id = R.id.cv_risk_point,needClick = true)
    CardView cv_risk_point;

    /**
     * Fetched from the application's DaoSession in init and fetched again in each onEventOffline
     * call, so it is set before any label is refreshed.
     */
    CacheVersionBeanDao cacheDao;

    @ViewInject(id = R.id.danger_update_tv, needClick = true)
    TextView danger_update_tv;
    @ViewInject(id = R.id.danger_status_tv)
    TextView danger_status_tv;
    @ViewInject(id = R.id.danger_update_time_tv)
    TextView danger_update_time_tv;
    /**
     * Holds the last row read for the "risk" name, or null when no such row exists. It is
     * rewritten by init and by onEventOffline, and the same holds for the five fields below it for
     * their own names.
     */
    CacheVersionBean rishCache;
    CacheVersionBean hdCache;
    CacheVersionBean userCache;
    CacheVersionBean taskCache;
    CacheVersionBean xjCache;
    CacheVersionBean dangerCache;



    /**
     * Stores the white theme and the offline-cache layout in the fields inherited from
     * BaseActivity.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_offline_cache;
    }

    /**
     * Registration must come before anything can post an OfflineBean, or a finished cache would
     * not update this screen. Each query uses greenDAO's unique(), which returns null when no row
     * has that name and throws when more than one row does.
     */
    @Override
    public void init() {
        setTitleStr("离线缓存");
        EventBus.getDefault().register(this);
        cacheDao = BaseApplication.getInstance().getDaoSession().getCacheVersionBeanDao();
        rishCache = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("risk")).unique();
        userCache = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("user")).unique();
        taskCache = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("task")).unique();
        hdCache = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("hd")).unique();
        xjCache = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("xj")).unique();
        dangerCache = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("danger")).unique();
        // A cache counts as cached only when its row exists and its errorTimes is 0. For example,
        // a risk row with errorTimes 2 shows "缓存失败" (cache failed) and leaves the version and time
        // labels blank.
        if(rishCache!=null&&rishCache.getErrorTimes()==0){
            rish_status_tv.setText("已缓存");
            rish_version_tv.setText(rishCache.getVersion());
            rish_update_time_tv.setText(rishCache.getUpdateTime());
        }else{
            rish_status_tv.setText("缓存失败");
            rish_version_tv.setText("");
            rish_update_time_tv.setText("");
        }
        // The user cache follows the same rule and fills the people labels with the row's version
        // and update time.
        if(userCache!=null&&userCache.getErrorTimes()==0){
            people_status_tv.setText("已缓存");
            people_version_tv.setText(userCache.getVersion());
            people_update_time_tv.setText(userCache.getUpdateTime());
        }else{
            people_status_tv.setText("缓存失败");
            people_version_tv.setText("");
            people_update_time_tv.setText("");
        }
        // The task, hd, xj and danger cards have no version label, so only their status and update
        // time are set.
        if(taskCache!=null&&taskCache.getErrorTimes()==0){
            task_status_tv.setText("已缓存");
            task_update_time_tv.setText(taskCache.getUpdateTime());
        }else{
            task_status_tv.setText("缓存失败");
            task_update_time_tv.setText("");
        }
        if(hdCache!=null&&hdCache.getErrorTimes()==0){
            hidden_status_tv.setText("已缓存");
            hidden_update_time_tv.setText(hdCache.getUpdateTime());
        }else{
            hidden_status_tv.setText("缓存失败");
            hidden_update_time_tv.setText("");
        }
        if(xjCache!=null&&xjCache.getErrorTimes()==0){
            xj_status_tv.setText("已缓存");
            xj_update_time_tv.setText(xjCache.getUpdateTime());
        }else{
            xj_status_tv.setText("缓存失败");
            xj_update_time_tv.setText("");
        }
        if(dangerCache!=null&&dangerCache.getErrorTimes()==0){
            danger_status_tv.setText("已缓存");
            danger_update_time_tv.setText(dangerCache.getUpdateTime());
        }else{
            danger_status_tv.setText("缓存失败");
            danger_update_time_tv.setText("");
        }

    }

    /**
     * Five of the nine cases start a cache update. cv_user opens the people chooser, and cd_task
     * and cv_risk_point open the detail screens for the task and risk-point caches. Any other id
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rish_update_tv:
                clickRiskPointUpdate();
                break;
            case R.id.people_update_tv:
                clickPeopleUpdate();
                break;
            case R.id.task_update_tv:
                clickTaskUpdate();
                break;
            case R.id.hidden_update_tv:
                clickHiddenUpdate();
                break;
            case R.id.xj_update_tv:
                clickXjUpdate();
                break;
            case R.id.cv_user:
                getSubCompany();
                break;
            case R.id.cd_task:
                TaskCacheDetailActivity.start(this);
                break;
            case R.id.cv_risk_point:
                RiskPointCacheDetailActivity.start(this);
                break;
            case R.id.danger_update_tv:
                clickDangerUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * Unregistering here balances the register call in init, so the bus no longer holds this
     * activity or calls onEventOffline on its destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to TextViews. The event's type must not be null,
     * since equals is called on it. Each type is matched exactly against the six row names, and a
     * type that matches none of them changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOffline(OfflineBean offlineBean){
        cacheDao = BaseApplication.getInstance().getDaoSession().getCacheVersionBeanDao();
       // Only the card whose name matches is re-read, and its field is replaced even when the new
       // row is null. A missing row or a nonzero errorTimes shows "未缓存" (not cached) and clears
       // the card's other labels.
       if(offlineBean.getType().equals("risk")){
           CacheVersionBean version = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("risk")).unique();
           rishCache = version;
           if(version!=null&&version.getErrorTimes()==0){
               rish_status_tv.setText("已缓存");
               rish_version_tv.setText(version.getVersion());
               rish_update_time_tv.setText(version.getUpdateTime());
           }else{
               rish_status_tv.setText("未缓存");
               rish_version_tv.setText("");
               rish_update_time_tv.setText("");
           }
       }
       if(offlineBean.getType().equals("user")){
           CacheVersionBean version = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("user")).unique();
           userCache = version;
           if(version!=null&&version.getErrorTimes()==0){
               people_status_tv.setText("已缓存");
               people_version_tv.setText(version.getVersion());
               people_update_time_tv.setText(version.getUpdateTime());
           }else{
               people_status_tv.setText("未缓存");
               people_version_tv.setText("");
               people_update_time_tv.setText("");
           }
       }
       // Like the other branches, this one is a separate if, so the checks run one after another
       // and at most one of them matches a given type.
       if(offlineBean.getType().equals("task")){
           CacheVersionBean version = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("task")).unique();
           taskCache = version;
           if(version!=null&&version.getErrorTimes()==0){
               task_status_tv.setText("已缓存");
               task_update_time_tv.setText(version.getUpdateTime());
           }else{
               task_status_tv.setText("未缓存");
               task_update_time_tv.setText("");
           }
       }if(offlineBean.getType().equals("hd")){
           CacheVersionBean version = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("hd")).unique();
           hdCache = version;
            if(version!=null&&version.getErrorTimes()==0){
               hidden_status_tv.setText("已缓存");
               hidden_update_time_tv.setText(version.getUpdateTime());
            }else{
               hidden_status_tv.setText("未缓存");
               hidden_update_time_tv.setText("");
            }
       }
        if(offlineBean.getType().equals("xj")){
            CacheVersionBean version = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("xj")).unique();
            xjCache = version;
            if(version!=null&&version.getErrorTimes()==0){
                xj_status_tv.setText("已缓存");
                xj_update_time_tv.setText(version.getUpdateTime());
            }else{
                xj_status_tv.setText("未缓存");
                xj_update_time_tv.setText("");
            }
        }
        if(offlineBean.getType().equals("danger")){
            CacheVersionBean version = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("danger")).unique();
            dangerCache = version;
            if(version!=null&&version.getErrorTimes()==0){
                danger_status_tv.setText("已缓存");
                danger_update_time_tv.setText(version.getUpdateTime());
            }else{
                danger_status_tv.setText("未缓存");
                danger_update_time_tv.setText("");
            }
        }
    }

    /**
     * Refreshes the risk-point cache. With no network it shows a toast and sends no request.
     * Otherwise it posts the current user's id as a string and waits for the login record.
     */
    private void clickRiskPointUpdate(){
        if(!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("离线状态不能更新~");
        }else{
            /**
             * 危险源和版本号
             */
            HttpUtil.getInstance().cacheRishAndVersion(LoginUtil.getUserInfo().id+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LoginRecord>() {
                @Override
                public void onSuccess(final LoginRecord loginRecord) {
                    // Only a response with code 1 and a non-null object starts the cache. Any
                    // other code, or a null body, ends without a toast or a label change.
                    if (loginRecord != null && loginRecord.code == 1) {
                        LoginRecord.object object = loginRecord.object;
                        if (object != null) {
                            // Saves the isChoosePhoto flag and the whole object as Gson JSON under
                            // "user_info" before the cache starts, so stored user info matches the
                            // versions used for this update.
                            SPUtil.put("isChoosePhoto", object.isChoosePhoto);
                            SPUtil.put("user_info", GsonUtil.getGson().toJson(loginRecord.object));
                            // The version passed here is riskPointVersion from the fresh response.
                            // The screen is updated only when an OfflineBean for "risk" is posted,
                            // not by this call.
                            RiskPointCache.getInstance(OfflineCacheActivity.this).startCache(false,object.riskPointVersion);
                        }
                    }

                }

                // A failed request shows a toast and the displayed status stays as it was.
                @Override
                public void onError(Throwable e) {
                    DebugUtil.toast("更新失败~");
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }
            });

        }
    }

    /**
     * Refreshes the user cache with the same request as the risk-point update, passing the
     * response's userVersion to UserCache.
     */
    private void clickPeopleUpdate(){
        if(!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("离线状态不能更新~");
        }else{
            /**
             * 危险源和版本号
             */
            HttpUtil.getInstance().cacheRishAndVersion(LoginUtil.getUserInfo().id+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LoginRecord>() {
                @Override
                public void onSuccess(final LoginRecord loginRecord) {
                    if (loginRecord != null && loginRecord.code == 1) {
                        LoginRecord.object object = loginRecord.object;
                        if (object != null) {
                            SPUtil.put("isChoosePhoto", object.isChoosePhoto);
                            SPUtil.put("user_info", GsonUtil.getGson().toJson(loginRecord.object));
                            UserCache.getInstance(OfflineCacheActivity.this).startCache(false,object.userVersion);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // The loading dialog is dismissed on failure; the labels keep their previous
                    // text.
                    loadingDialog.dismiss();
                    DebugUtil.toast("更新失败~");
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }
            });

        }
    }

    /**
     * Starts the task cache with no version lookup, passing false and a null version. Its row is
     * re-read when a "task" OfflineBean arrives.
     */
    private void clickTaskUpdate(){
        if(!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("离线状态不能更新~");
        }else{
            PushTasksCache.getInstance().startCache(false,null);

        }
    }

    /**
     * Same as the task update, but it drives RectifyTasksCache, whose result is shown on the
     * hidden-danger card when an "hd" event arrives.
     */
    private void clickHiddenUpdate(){
        if(!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("离线状态不能更新~");
        }else{
            RectifyTasksCache.getInstance().startCache(false,null);

        }
    }

    /**
     * Uses the same login-record request and saves the same preferences, then starts XjDataCache
     * with the response's userVersion field.
     */
    private void clickXjUpdate(){
        if(!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("离线状态不能更新~");
        }else{
            /**
             * 危险源和版本号
             */
            HttpUtil.getInstance().cacheRishAndVersion(LoginUtil.getUserInfo().id+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LoginRecord>() {
                @Override
                public void onSuccess(final LoginRecord loginRecord) {
                    if (loginRecord != null && loginRecord.code == 1) {
                        LoginRecord.object object = loginRecord.object;
                        if (object != null) {
                            SPUtil.put("isChoosePhoto", object.isChoosePhoto);
                            SPUtil.put("user_info", GsonUtil.getGson().toJson(loginRecord.object));
                            XjDataCache.getInstance(OfflineCacheActivity.this).startCache(false,object.userVersion);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("更新失败~");
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }
            });

        }
    }

    /**
     * Refreshes the danger-source cache, passing dangerSourceVersion from the fresh login record
     * to DangerSourceCache.
     */
    private void clickDangerUpdate(){
        if(!JudgeNetUtil.hasNet(this)){
            DebugUtil.toast("离线状态不能更新~");
        }else{
            /**
             * 危险源和版本号
             */
            HttpUtil.getInstance().cacheRishAndVersion(LoginUtil.getUserInfo().id+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LoginRecord>() {
                // As in the other request-based updates, SPUtil is written only inside the code-1
                // branch, so a failed or rejected request leaves the stored user info unchanged.
                @Override
                public void onSuccess(final LoginRecord loginRecord) {
                    if (loginRecord != null && loginRecord.code == 1) {
                        LoginRecord.object object = loginRecord.object;
                        if (object != null) {
                            SPUtil.put("isChoosePhoto", object.isChoosePhoto);
                            SPUtil.put("user_info", GsonUtil.getGson().toJson(loginRecord.object));
                            DangerSourceCache.getInstance().startCache(false,object.dangerSourceVersion);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("更新失败~");
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }
            });

        }
    }

    /**
     * Opens ChoosePeopleActivity with an empty "companyList" extra under request code 100. The
     * transition animation is applied after startActivityForResult, which is the order
     * IntentUtil.startAnim is called in here.
     */
    private void getSubCompany(){
        Intent intent = new Intent(this, ChoosePeopleActivity.class);
        intent.putParcelableArrayListExtra("companyList", new ArrayList<>());
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }
}
