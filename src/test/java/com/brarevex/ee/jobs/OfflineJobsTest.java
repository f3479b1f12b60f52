package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarevex.ee.AppDriver;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.ui.activity.OfflineCacheActivity;
import com.brarevex.ee.ui.activity.SettingActivity;
import com.brarevex.ee.ui.activity.TaskCacheDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offline jobs (jobs.md §2 A, jobs 16 and 17; §3): the download caches and the upload of data kept offline. */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest {

  /** Job 16: a user with offline caching on refreshes the people and task caches from the own tab; his tasks are kept. */
  @Test
  public void offlineCacheScreenRefreshesTheCaches() throws Exception {
    AppDriver app = new AppDriver().login("zhouba", "123456").until("tv_tab5");
    app.tap("tv_tab5").tap("tv_offline_cache");
    assertEquals(OfflineCacheActivity.class, app.top().getClass());
    app.tap("people_update_tv");
    // the people cache ends after the risk-point and danger caches the same tap refreshes first
    for (int i = 0; i < 40 && !app.texts().contains("people_status_tv=已缓存"); i++) app.settle(500);
    assertTrue(app.texts().toString(), app.texts().contains("people_status_tv=已缓存"));
    app.tap("task_update_tv").settle(1500);
    assertTrue(app.texts().toString(), app.texts().contains("task_status_tv=已缓存"));
    app.tap("rish_update_tv").settle(1500);
    assertTrue(app.texts().toString(), app.texts().contains("rish_status_tv=已缓存") && app.texts().contains("rish_version_tv=1"));
    app.tap("cd_task");
    assertEquals(TaskCacheDetailActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.shows("巡检名称：配电室") && app.shows("巡检名称：储罐区"));
  }

  /**
   * Job 17: Settings counts what waits for upload and starts the upload chain (ping, then FileLoader, DynamicLoader,
   * XJLoader, RectifyLoader). The pending row is the one the hidden danger entry screen stores when offline (it needs
   * photos from the camera, so it is put in the table directly here); once uploaded it leaves the table.
   */
  @Test
  public void settingsUploadsPendingOfflineData() throws Exception {
    AppDriver app = new AppDriver().login("zhouba", "123456").until("tv_tab5");
    DynamicUploadParamBean pending = new DynamicUploadParamBean();
    pending.enterpriseId = 101;
    pending.discoverUserName = "周八";
    pending.dangerPhoto = "[]";
    BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao().insert(pending);
    app.tap("tv_tab5").tap("tv_setting");
    assertEquals(SettingActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.texts().contains("tv_offline_task=待上传：1个"));
    app.tap("tv_offline_task");
    for (int i = 0; i < 40 && BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao().count() > 0; i++) {
      app.settle(500);
    }
    assertEquals(0, BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao().count());
  }
}
