package com.brarevex.ee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app in its host, Robolectric, from the manifest's launcher activity, and walks it through the steps given in
 * the system property app.steps (run by tools/run-app.sh; not part of the test suite), against the platform server
 * stand-in. Steps, separated by ";":
 * type:ID=TEXT (into the view with resource id ID), tap:ID or tap:TEXT (a view with that id or that visible text),
 * back, wait:MS. After the start and after each step it prints the screen (activity, visible texts) and saves a
 * screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  private int shot;

  @Test
  public void run() throws Exception {
    PlatformStandIn.start();
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    start(launch);
    show("start");
    for (String step : System.getProperty("app.steps", "").split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      if (step.startsWith("type:")) {
        int eq = step.indexOf('=');
        View v = find(step.substring(5, eq));
        ((EditText) v).setText(step.substring(eq + 1));
      } else if (step.startsWith("tap:")) {
        View v = find(step.substring(4));
        if (v instanceof CompoundButton) ((CompoundButton) v).toggle();
        if (!v.performClick() && v.getParent() instanceof View) ((View) v.getParent()).performClick();
      } else if (step.equals("back")) {
        top().onBackPressed();
      } else if (step.startsWith("wait:")) {
        settle(Long.parseLong(step.substring(5)));
      } else {
        throw new IllegalArgumentException("unknown step " + step);
      }
      settle(1500);
      show(step);
    }
  }

  private void start(Intent intent) throws Exception {
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    stack.add(Robolectric.buildActivity(cls, intent).setup());
    settle(1500);
  }

  private Activity top() {
    return stack.get(stack.size() - 1).get();
  }

  /** Runs the main looper (delayed posts too) and lets server replies arrive, following the activities started. */
  private void settle(long ms) throws Exception {
    long end = System.currentTimeMillis() + ms;
    do {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      Thread.sleep(50);
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        start(next);
        end = System.currentTimeMillis() + ms;
      }
      for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
        if (stack.get(i).get().isFinishing()) stack.remove(i).pause().stop().destroy();
      }
    } while (System.currentTimeMillis() < end);
  }

  private View root() {
    Dialog d = ShadowDialog.getLatestDialog();
    if (d != null && d.isShowing()) return d.getWindow().getDecorView();
    return top().getWindow().getDecorView();
  }

  private View find(String key) {
    View root = root();
    int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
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

  private void show(String step) throws Exception {
    View root = root();
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    System.out.println("== " + step + " -> " + top().getClass().getName());
    System.out.println("   " + String.join(" | ", texts));
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    File dir = new File("target/screens");
    dir.mkdirs();
    File f = new File(dir, String.format("%02d-%s.png", shot++, top().getClass().getSimpleName()));
    try (FileOutputStream out = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("   screenshot " + f);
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
