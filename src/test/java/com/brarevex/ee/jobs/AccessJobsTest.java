package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarevex.ee.AppDriver;
import com.brarevex.ee.ui.activity.LoginActivity;
import com.brarevex.ee.ui.activity.MainActivity;
import com.brarevex.ee.utils.LoginUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the access part: launch and log in. */
@RunWith(RobolectricTestRunner.class)
public class AccessJobsTest {
  @Test
  public void launchAndLogInReachesTheHomeScreen() throws Exception {
    AppDriver app = new AppDriver().launch();
    assertEquals(LoginActivity.class, app.top().getClass());
    app.login("lisi", "123456");
    assertEquals(MainActivity.class, app.top().getClass());
    assertTrue(LoginUtil.isLogin());
    assertTrue(app.shows("李四"));
  }

  @Test
  public void aWrongPasswordStaysOnTheLoginScreen() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "wrong");
    assertEquals(LoginActivity.class, app.top().getClass());
    assertTrue(!LoginUtil.isLogin());
  }
}
