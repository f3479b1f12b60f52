package com.brarevex.ee.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.brarevex.ee.greendao.DaoMaster;
import com.brarevex.ee.greendao.DaoSession;
import com.brarevex.ee.jpush.TagAliasOperatorHelper;
import com.brarevex.ee.net.NetWork;
import com.brarevex.ee.utils.ActivityCounter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.greendao.database.Database;
import org.xutils.x;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: opens the offline database once and sets up what the screens rely on (xUtils
 * downloads, push alias handling, the resumed-activity count).
 */
public class BaseApplication extends Application {

    private static final String DB_NAME = "safety.db";

    private static BaseApplication instance;

    private DaoSession daoSession;

    // The layouts' SmartRefreshLayouts carry no header or footer of their own; without these the
    // screens' autoRefresh() and load-more never reach their listeners.
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Simple class name of the activity last created or resumed, i.e. the one in front.
     */
    private static volatile String foregroundActivityName;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * The application itself, usable where no activity is at hand (starting activities needs
     * FLAG_ACTIVITY_NEW_TASK).
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initDatabase();
        // x.http() in the download screens needs the application set first.
        x.Ext.init(this);
        // The positioning server's requests (NetWork.getInstance()) need this first.
        NetWork.init();
        JPushInterface.init(this);
        TagAliasOperatorHelper.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    /**
     * The rows waiting for upload must survive an app update, so an upgrade only adds the tables
     * that are missing and drops nothing.
     */
    private void initDatabase() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true);
            }
        };
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static String getForegroundActivityName() {
        return foregroundActivityName;
    }

    /**
     * Keeps ActivityCounter's count of resumed, not yet paused activities, and the name of the
     * activity in front.
     */
    private static class ActivityCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            foregroundActivityName = activity.getClass().getSimpleName();
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            foregroundActivityName = activity.getClass().getSimpleName();
            ActivityCounter.onActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ActivityCounter.onActivityPaused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
