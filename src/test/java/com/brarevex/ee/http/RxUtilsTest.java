/*
 * Runs a Gson-parsed envelope through RxUtils.toSimpleSingle and checks that it arrives once, on
 * the main looper's thread, with its fields unchanged.
 */
package com.brarevex.ee.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.google.gson.Gson;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every server call goes through RxUtils.toSimpleSingle and hands a {code, message, object} envelope to the main thread. */
@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {
  @Test
  public void envelopeArrivesOnTheMainThread() throws Exception {
    // The subscriber lambda can only capture effectively final locals, so it records the result
    // and the thread it ran on in these lists.
    List<BaseRecord> got = new ArrayList<>();
    List<Thread> threads = new ArrayList<>();
    Single.fromCallable(() -> new Gson().fromJson("{\"code\":1,\"message\":\"ok\",\"object\":[1]}", BaseRecord.class))
        .compose(RxUtils::toSimpleSingle)
        .subscribe(r -> { got.add(r); threads.add(Thread.currentThread()); });
    // Polls for up to about 2 s (100 rounds of 20 ms), idling the paused main looper each round so
    // that deliveries posted to it run; the loop stops as soon as a result arrives.
    for (int i = 0; i < 100 && got.isEmpty(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(1, got.size());
    assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    assertEquals(1, got.get(0).code);
    assertEquals("ok", got.get(0).message);
    assertTrue(got.get(0).object instanceof List);
  }
}
