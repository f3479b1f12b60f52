package com.brarevex.ee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user would, under Robolectric: starts an activity from an Intent, follows the activities it
 * starts, types into and taps views by resource id or visible text, and lets server replies arrive.
 */
public class AppDriver {
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

  /** Starts the manifest's launcher activity, as Android does. */
  public AppDriver launch() throws Exception {
    PlatformStandIn.start();
    return start(RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
  }

  public AppDriver start(Intent intent) throws Exception {
    PlatformStandIn.start();
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    stack.add(Robolectric.buildActivity(cls, intent).setup());
    settle(1500);
    return this;
  }

  /** Logs in through the launcher and the login screen, the way a user does the first time. */
  public AppDriver login(String name, String password) throws Exception {
    launch();
    Dialog privacy = ShadowDialog.getLatestDialog();
    if (privacy != null && privacy.isShowing()) tap("agree_tv");
    type("et_name", name);
    type("et_pwd", password);
    // the app keeps the box's state (a static SPUtils outlives a test), so tick it only when it is not ticked
    if (!((android.widget.CompoundButton) find("agree_cb")).isChecked()) tap("agree_cb");
    return tap("tv_login");
  }

  /** Lets replies arrive until a view with the given id or visible text shows, for up to 20 s. */
  public AppDriver until(String key) throws Exception {
    for (int i = 0; i < 40; i++) {
      try {
        find(key);
        return this;
      } catch (IllegalArgumentException notYet) {
        settle(500);
      }
    }
    System.out.println("NOT FOUND " + key + " on " + top().getClass().getSimpleName() + ": " + texts());
    return this;
  }

  /** Draws a short finger stroke across a view, as on a signature pad. */
  public static void stroke(View v) {
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 80, 20, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 90, 25, 0));
  }

  public Activity top() {
    return stack.get(stack.size() - 1).get();
  }

  public AppDriver type(String key, String text) throws Exception {
    ((EditText) find(key)).setText(text);
    settle(300);
    return this;
  }

  public AppDriver tap(String key) throws Exception {
    View v = find(key);
    if (!v.performClick() && v.getParent() instanceof View) ((View) v.getParent()).performClick();
    settle(1500);
    return this;
  }

  public AppDriver back() throws Exception {
    top().onBackPressed();
    settle(1500);
    return this;
  }

  /** Runs the main looper (delayed posts too) and lets server replies arrive, following the activities started. */
  public AppDriver settle(long ms) throws Exception {
    long end = System.currentTimeMillis() + ms;
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, next).setup());
        end = System.currentTimeMillis() + ms;
      }
      for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
        if (stack.get(i).get().isFinishing()) {
          if (i > 0 && deliverResults) deliverResult(stack.get(i - 1).get(), stack.get(i).get());
          stack.remove(i).pause().stop().destroy();
        }
      }
    } while (System.currentTimeMillis() < end);
    return this;
  }

  private boolean deliverResults;

  /** From now on a finished screen's result goes back to the screen below it, as Android does (off by default). */
  public AppDriver deliverResults() {
    deliverResults = true;
    return this;
  }

  /** Hands a finished screen's result to the screen below it, when that one started it for a result. */
  private static void deliverResult(Activity caller, Activity done) {
    try {
      shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    } catch (RuntimeException notForResult) {
      // started without a request code: nothing to hand back
    }
  }

  /** The view tree the user sees: the showing dialog's, else the top activity's. */
  public View root() {
    Dialog d = ShadowDialog.getLatestDialog();
    if (d != null && d.isShowing()) return d.getWindow().getDecorView();
    return top().getWindow().getDecorView();
  }

  public View find(String key) {
    View root = root();
    int id = RuntimeEnvironment.getApplication().getResources()
        .getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
    View v = id != 0 ? root.findViewById(id) : null;
    if (v == null) v = byText(root, key);
    if (v == null) throw new IllegalArgumentException("no view " + key + " on " + top().getClass().getSimpleName());
    return v;
  }

  private static View byText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = byText(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }

  /** The visible texts of the screen, "id=text" where the view has a resource name. */
  public List<String> texts() {
    List<String> texts = new ArrayList<>();
    collect(root(), texts);
    return texts;
  }

  /** True when some visible text on the screen contains the given text. */
  public boolean shows(String text) {
    for (String t : texts()) {
      if (t.contains(text)) return true;
    }
    return false;
  }

  private static void collect(View v, List<String> texts) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      String id = "";
      try {
        if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()) + "=";
      } catch (RuntimeException noName) {
        // a view id made at run time has no resource name
      }
      texts.add(id + ((TextView) v).getText());
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
  }
}
