package com.brarevex.ee;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Drives the app as a user would, under Robolectric: starts an activity from an Intent, follows the activities it
 * starts, types into and taps views by resource id or visible text, and lets server replies arrive.
 */
public class AppDriver {
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  private final List<ActivityController<? extends Activity>> paused = new ArrayList<>();
  /** The drivers a test started, until it ends (closeAll). */
  private static final List<AppDriver> DRIVERS = new ArrayList<>();

  /** Starts the manifest's launcher activity, as Android does. */
  public AppDriver launch() throws Exception {
    PlatformStandIn.start();
    return start(RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
  }

  public AppDriver start(Intent intent) throws Exception {
    PlatformStandIn.start();
    if (!DRIVERS.contains(this)) DRIVERS.add(this);
    // The framework's clock (Robolectric's, from 1970) set to this machine's, which the app's own code reads: a date
    // picker limited to today compares the two.
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    stack.add(Robolectric.buildActivity(cls, intent).setup());
    settle(1500);
    return this;
  }

  /**
   * The newest request for a result that no screen of the app answers (no component: a system camera, gallery or file
   * picker) that the activity made since the last call, else null.
   */
  public static ShadowActivity.IntentForResult pickerRequest(Activity activity) {
    ShadowActivity.IntentForResult newest = null;
    for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
      // a permission prompt is answered by grant: and deny:, not picked
      if (newest == null && r.intent.getComponent() == null && r.requestCode >= 0 && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(r.intent.getAction())) newest = r;
    }
    return newest;
  }

  /** Answers a picker request with the file, as the system camera, gallery or file picker's result Intent does. */
  public static void pick(Activity owner, ShadowActivity.IntentForResult request, File file) {
    Intent asked = request.intent;
    if (Intent.ACTION_CHOOSER.equals(asked.getAction())) asked = asked.getParcelableExtra(Intent.EXTRA_INTENT);
    Intent result = new Intent();
    Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    if (out != null) {
      // the camera writes its picture where it was asked to
      shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(out, () -> {
        try {
          return new FileInputStream(file);
        } catch (FileNotFoundException e) {
          throw new UncheckedIOException(e);
        }
      });
    } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
      result.putExtra("data", BitmapFactory.decodeFile(file.getPath()));
    } else {
      result.setData(Uri.fromFile(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    shadowOf(owner).receiveResult(request.intent, Activity.RESULT_OK, result);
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

  /** Lets replies arrive until the stand-in's log since the mark holds the text, for up to 10 s; the log since the mark. */
  public String untilLogged(long mark, String text) throws Exception {
    for (int i = 0; i < 20 && !PlatformStandIn.logSince(mark).contains(text); i++) settle(500);
    return PlatformStandIn.logSince(mark);
  }

  /** Logs in a user of two enterprises (zhangsan) and takes the first one offered, 101. */
  public AppDriver loginToFirstEnterprise(String name, String password) throws Exception {
    return login(name, password).until("tv_ok").tap("tv_ok");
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

  /** Holds a finger on a view for ms milliseconds while the app runs (a voice button records while it is held). */
  public void hold(View v, long ms) throws Exception {
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
    settle(ms);
    v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
  }

  /** The device's microphone: a recording leaves its file at the recorder's output path when it stops. */
  @Implements(MediaRecorder.class)
  public static class Microphone extends ShadowMediaRecorder {
    @Implementation
    @Override
    protected void stop() {
      super.stop();
      try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
        out.write(new byte[4096]);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  /** The user has allowed camera, storage, audio and location, as tab 4 and the photo pickers ask. */
  public static void grantMediaPermissions() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /** Hands the top screen a new Intent, as Android does for a screen already on top. */
  public AppDriver newIntent(Intent intent) throws Exception {
    stack.get(stack.size() - 1).newIntent(intent);
    settle(1500);
    return this;
  }

  public Activity top() {
    return stack.get(stack.size() - 1).get();
  }

  public AppDriver type(String key, String text) throws Exception {
    ((EditText) find(key)).setText(text);
    settle(300);
    return this;
  }

  /**
   * Taps the view, or its nearest ancestor that takes clicks, as a finger does (a list row's text taps the row); a link's
   * words in a text (a ClickableSpan's) are touched where they are drawn, so the text's movement method takes the touch
   * (native graphics: the legacy mode does not measure text as drawn).
   */
  public AppDriver tap(String key) throws Exception {
    View v = find(key);
    ClickableSpan link = link(v, key);
    if (link != null) {
      TextView text = (TextView) v;
      Layout l = text.getLayout();
      int at = (((Spanned) text.getText()).getSpanStart(link) + ((Spanned) text.getText()).getSpanEnd(link)) / 2, line = l.getLineForOffset(at);
      float x = l.getPrimaryHorizontal(at) + text.getTotalPaddingLeft(), y = (l.getLineTop(line) + l.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
      long t = SystemClock.uptimeMillis();
      v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
      v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
      return settle(1500);
    }
    while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View
        && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
    if (v.getParent() instanceof AdapterView && !v.isClickable() && !v.hasOnClickListeners()) {
      AdapterView<?> list = (AdapterView<?>) v.getParent();
      int at = list.getPositionForView(v);
      list.performItemClick(v, at, list.getItemIdAtPosition(at));
    } else {
      v.performClick();
    }
    settle(1500);
    return this;
  }

  /** The back key, pressed and let go as the system sends it, to the top screen's newest showing dialog, else the screen. */
  public AppDriver back() throws Exception {
    root().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    root().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    settle(1500);
    return this;
  }

  /**
   * At a test's end: lets the replies its screens wait for arrive while they still live, then destroys them, top first,
   * so that a reply coming later finds its screen gone (the app's own guards), not the next test's empty settings.
   */
  public static void closeAll() throws Exception {
    // the main looper and the replies are shared: one wait serves every driver of the test
    if (!DRIVERS.isEmpty()) DRIVERS.get(DRIVERS.size() - 1).settle(1000);
    for (AppDriver d : DRIVERS) for (int i = d.stack.size() - 1; i >= 0; i--) d.destroy(d.stack.remove(i));
    DRIVERS.clear();
  }

  /** Destroys a screen taken off the stack: a paused one at once, the shown one after pausing and stopping it. */
  private void destroy(ActivityController<? extends Activity> c) {
    (paused.remove(c) ? c : c.pause().stop()).destroy();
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
        // the screen a new one covers is paused and stopped, and restarted when it shows again
        paused.add(stack.get(stack.size() - 1).pause().stop());
        stack.add(Robolectric.buildActivity(cls, parcelled(next)).setup());
        end = System.currentTimeMillis() + ms;
      }
      for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
        if (stack.get(i).get().isFinishing()) {
          if (i > 0 && deliverResults) deliverResult(stack.get(i - 1).get(), stack.get(i).get());
          boolean shown = i == stack.size() - 1;
          destroy(stack.remove(i));
          if (shown && paused.remove(stack.get(stack.size() - 1))) stack.get(stack.size() - 1).restart().resume();
        }
      }
    } while (System.currentTimeMillis() < end);
    // a frame drawn, as the screen shows one: what moves in draw (a drawer's slide, a scroller) reaches its place
    View shown = top().getWindow().getDecorView();
    if (shown.getWidth() > 0) shown.draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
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
      // Robolectric keeps the request code each Intent was started with, -1 for a plain startActivity: no result then
      Method started = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
      started.setAccessible(true);
      Object request = started.invoke(shadowOf(ShadowInstrumentation.getInstrumentation()), done.getIntent());
      Field code = request.getClass().getDeclaredField("requestCode");
      code.setAccessible(true);
      if (code.getInt(request) < 0) return;
      Intent result = shadowOf(done).getResultIntent();
      shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), result == null ? null : parcelled(result));
    } catch (ReflectiveOperationException | RuntimeException notForResult) {
      // started without a request code: nothing to hand back
    }
  }

  /** A copy of the Intent through a Parcel, as Android hands one between screens: the two never share an extra. */
  private static Intent parcelled(Intent intent) {
    Parcel parcel = Parcel.obtain();
    try {
      intent.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      Intent copy = Intent.CREATOR.createFromParcel(parcel);
      copy.setExtrasClassLoader(AppDriver.class.getClassLoader());
      return copy;
    } finally {
      parcel.recycle();
    }
  }

  /** The showing dialogs of the top screen (or of no screen), newest first. */
  public List<Dialog> dialogs() {
    List<Dialog> showing = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      Context c = d.getContext();
      while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
      if (d.isShowing() && (c == top() || !(c instanceof Activity))) showing.add(0, d);
    }
    return showing;
  }

  /** The view tree the user sees: the top screen's showing dialog's, else the top activity's. */
  public View root() {
    List<Dialog> showing = dialogs();
    return showing.isEmpty() ? top().getWindow().getDecorView() : showing.get(0).getWindow().getDecorView();
  }

  /**
   * The shown view with that resource id, else with that visible text, in the top screen's showing dialogs (newest first),
   * else in the screen. KEY#N is the N-th visible such view (from 1; text views without text or clicks are not counted); where
   * there is only one and it is a group that takes no clicks (a title bar's ll_title_right), its N-th child.
   */
  public View find(String key) {
    int n = key.matches(".+#\\d+") ? Integer.parseInt(key.substring(key.lastIndexOf('#') + 1)) : 0;
    if (n > 0) key = key.substring(0, key.lastIndexOf('#'));
    int id = RuntimeEnvironment.getApplication().getResources()
        .getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
    List<View> roots = new ArrayList<>();
    for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
    if (roots.isEmpty()) roots.add(top().getWindow().getDecorView());
    for (View root : roots) {
      // only a shown view: a finger can't tap, type into or draw on a hidden one
      View v = n == 0 && id != 0 ? root.findViewById(id) : null;
      if (v != null && v.isShown()) return v;
      List<View> found = new ArrayList<>();
      find(root, key, id, found);
      if (n == 0 && !found.isEmpty()) return found.get(0);
      v = found.size() == 1 ? found.get(0) : null;
      if (v instanceof ViewGroup && !v.isClickable() && ((ViewGroup) v).getChildCount() >= n) return ((ViewGroup) v).getChildAt(n - 1);
      if (n > 0 && found.size() >= n) return found.get(n - 1);
    }
    throw new IllegalArgumentException("no view " + key + (n > 0 ? "#" + n : "") + " on " + top().getClass().getSimpleName());
  }

  /** Collects the visible views with that id or text (a text view that shows no text and takes no clicks is left out). */
  private static void find(View v, String text, int id, List<View> found) {
    if (v.getVisibility() != View.VISIBLE) return;
    boolean blank = v instanceof TextView && !(v instanceof EditText) && ((TextView) v).length() == 0 && !v.isClickable();
    if (id != 0 && v.getId() == id && !blank || v instanceof TextView && text.contentEquals(((TextView) v).getText()) || link(v, text) != null) found.add(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, id, found);
    }
  }

  /** The link (ClickableSpan) of the text view whose words are the text, else null. */
  private static ClickableSpan link(View v, String text) {
    if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) return null;
    Spanned s = (Spanned) ((TextView) v).getText();
    for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class)) {
      if (text.contentEquals(s.subSequence(s.getSpanStart(c), s.getSpanEnd(c)))) return c;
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
