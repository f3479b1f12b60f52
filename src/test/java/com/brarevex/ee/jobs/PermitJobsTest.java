package com.brarevex.ee.jobs;

import com.brarevex.ee.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermitJobsTest {
  @Test
  public void explore() throws Exception {
    String[] mods = System.getProperty("mods", "矿山动火作业票").split(",");
    AppDriver app = new AppDriver().login("lisi", "123456");
    System.out.println("== main " + String.join(" | ", app.texts()));
    for (String m : mods) {
      try {
        app.tap(m);
        System.out.println("== " + m + " -> " + app.top().getClass().getName());
        System.out.println("   " + String.join(" | ", app.texts()));
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        app.back();
      } catch (Throwable t) {
        System.out.println("== " + m + " FAILED " + t);
        t.printStackTrace(System.out);
      }
    }
  }
}
