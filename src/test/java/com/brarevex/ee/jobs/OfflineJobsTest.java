package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarevex.ee.AppDriver;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.ui.activity.OfflineCacheActivity;
import com.brarevex.ee.ui.activity.RiskListActivity;
import com.brarevex.ee.ui.activity.SettingActivity;
import com.brarevex.ee.ui.activity.TaskCacheDetailActivity;
import com.brarevex.ee.ui.activity.ZgStartOrTransActivity;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Offline jobs: the download caches and the upload of data kept offline. */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest {

  @After
  public void closeTheScreens() throws Exception {
    AppDriver.closeAll();
  }

  /** A user with offline caching on refreshes the people and task caches from the own tab; his tasks are kept. */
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
   * A hidden danger entered while the phone has no network is kept on the phone; back online, Settings counts
   * it as waiting and its upload (ping, then FileLoader, DynamicLoader, XJLoader, RectifyLoader) sends it and empties
   * the table.
   */
  @Test
  public void settingsUploadsPendingOfflineData() throws Exception {
    AppDriver app = new AppDriver().login("zhouba", "123456").until("tv_tab5");
    AppDriver.grantMediaPermissions();
    NetworkInfo network = goOffline();
    app.tap("tv_tab4").type("et_name", "配电室门未上锁").type("et_position", "配电室").type("et_desc", "门锁损坏").tap("tv_commit");
    assertEquals("数据已缓存~", ShadowToast.getTextOfLatestToast());
    app.tap("tv_tab5").tap("tv_setting");
    assertEquals(SettingActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.texts().contains("tv_offline_task=待上传：1个"));
    goOnline(network);
    app.tap("tv_offline_task");
    untilUploaded(app, BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao());
    assertTrue(app.texts().toString(), app.shows("上传成功！"));
  }

  /**
   * A risk point of a cached task (周八's 配电室), scanned with no network, is checked within that task, not
   * as a patrol outside his tasks, and kept on the phone; back online, Settings uploads it.
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for the list's footer with 上传巡检数据 (a user scrolls to it)
  public void aCachedTasksPointPatrolledOfflineIsUploadedOnline() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    AppDriver app = new AppDriver().login("zhouba", "123456").until("tv_tab5");
    app.tap("tv_tab5").tap("tv_offline_cache").tap("task_update_tv").settle(1500).tap("rish_update_tv").settle(1500).back();
    NetworkInfo network = goOffline();
    app.tap("tv_tab3").newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "501")).until("检查配电柜接地是否可靠");
    assertEquals(RiskListActivity.class, app.top().getClass());
    assertFalse(app.texts().toString(), app.shows("本次为任务外：动态巡检"));
    app.tap("检查配电柜接地是否可靠").tap("tv_commit").tap("检查绝缘垫是否完好").tap("tv_commit").tap("tv_commit");
    assertEquals("数据已缓存~", ShadowToast.getTextOfLatestToast());
    goOnline(network);
    app.tap("tv_tab5").tap("tv_setting").tap("tv_offline_task");
    untilUploaded(app, BaseApplication.getInstance().getDaoSession().getUpLoadParamBeanDao());
  }

  /**
   * A danger I reported, cached as my rectify task, is rectified with no network (风险管控 › 任务清单 ›
   * 待整改; the row hands its danger to the rectify screen) and kept on the phone; back online, Settings uploads it.
   */
  @Test
  public void aCachedDangerRectifiedOfflineIsUploadedOnline() throws Exception {
    AppDriver app = new AppDriver().login("zhouba", "123456").until("tv_tab4");
    AppDriver.grantMediaPermissions();
    app.tap("tv_tab4").type("et_name", "消防通道堵塞").type("et_position", "二号厂房").type("et_desc", "通道堆放杂物").tap("tv_commit");
    app.until("tv_tab5").tap("tv_tab5").tap("tv_offline_cache").tap("hidden_update_tv").settle(1500).back();
    NetworkInfo network = goOffline();
    app.tap("tv_tab1").tap("风险管控").until("card_view").tap("card_view").tap("待整改").until("隐患描述：通道堆放杂物");
    app.tap("隐患描述：通道堆放杂物");
    assertEquals(ZgStartOrTransActivity.class, app.top().getClass());
    app.type("et_reason", "堆放杂物").type("et_solution", "清理通道").type("et_spend", "0").tap("tv_zg");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok");
    assertEquals(1, BaseApplication.getInstance().getDaoSession().getZgCommitBeanDao().count());
    goOnline(network);
    app.back().back().tap("tv_tab5").tap("tv_setting").tap("tv_offline_task");
    untilUploaded(app, BaseApplication.getInstance().getDaoSession().getZgCommitBeanDao());
  }

  /** Takes the phone off the network; answers the network it had, for goOnline. */
  private static NetworkInfo goOffline() {
    ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkInfo network = manager.getActiveNetworkInfo();
    shadowOf(manager).setActiveNetworkInfo(null);
    return network;
  }

  private static void goOnline(NetworkInfo network) {
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
  }

  /** Lets Settings' upload run until the table of what was kept offline holds nothing. */
  private static void untilUploaded(AppDriver app, AbstractDao<?, ?> kept) throws Exception {
    for (int i = 0; i < 40 && kept.count() > 0; i++) app.settle(500);
    assertEquals(0, kept.count());
  }
}
