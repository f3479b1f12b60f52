package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarevex.ee.AppDriver;
import com.brarevex.ee.ui.activity.DynamicHiddenDangerEntryActivity;
import com.brarevex.ee.ui.activity.HiddenDangerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the hidden-danger part (jobs.md §2 C, jobs 29-36). */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerJobsTest {

  /** Job 29 (report from tab 4) and job 33 (the ledger lists it): FP 隐患治理 → HiddenDangerActivity. */
  @Test
  public void reportAHiddenDangerAndFindItInTheLedger() throws Exception {
    AppDriver app = until(new AppDriver().login("lisi", "123456"), "tv_tab4").tap("tv_tab4");
    assertEquals(DynamicHiddenDangerEntryActivity.class, app.top().getClass());
    System.out.println("ENTRY " + app.texts());
    app.type("et_name", "配电室").type("et_position", "二号厂房").type("et_desc", "电缆桥架盖板缺失");
    app.tap("tv_commit");
    System.out.println("AFTER " + app.top().getClass() + " " + app.texts());
    until(app, "隐患治理").tap("隐患治理");
    System.out.println("LEDGER " + app.top().getClass() + " " + app.texts());
    assertEquals(HiddenDangerActivity.class, app.top().getClass());
    assertTrue(app.shows("电缆桥架盖板缺失"));
  }

  /** Lets replies arrive until the view is on screen (the machine may be slow), at most 20 s. */
  private static AppDriver until(AppDriver app, String key) throws Exception {
    for (int i = 0; i < 40; i++) {
      try {
        app.find(key);
        return app;
      } catch (IllegalArgumentException notYet) {
        app.settle(500);
      }
    }
    return app;
  }
}
