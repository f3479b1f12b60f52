package com.brarevex.ee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import androidx.core.content.FileProvider;
import com.contrarywind.view.WheelView;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app in its host, Robolectric, from the manifest's launcher activity, and walks it through the steps given in
 * the system property app.steps (run by tools/run-app.sh; not part of the test suite), against the platform server
 * stand-in. Steps, separated by ";" (KEY is a resource id, a visible text or a link's words in a text, KEY#N the N-th such view: AppDriver.find):
 * type:KEY=TEXT, tap:KEY, back (the back key, to the showing dialog, else the screen), wait:MS, grant:PERMISSION[,PERMISSION]
 * and deny:PERMISSION (answer the open permission prompt; names after android.permission.),
 * pick:FILE (the newest camera, gallery or file request answered with that file), scan:FILE (the top scanner screen
 * sees that picture), net:off and net:on (the device's network), wheel:KEY=N (a wheel turned to item N; KEY a number: the KEY-th wheel on show, as a date picker's day), start:CLASS (a
 * screen of the app started, as another app or the system would), view:FILE (another app shares the file), stroke:KEY (a finger stroke),
 * hold:KEY=MS (a finger held on the view for MS ms; the microphone records meanwhile). As
 * Android does, a finished screen's result goes back to the screen that started it for a result. After the start and
 * after each step it prints the screen (activity, visible texts, the newest toast, the stand-in's new request lines) and
 * saves a screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppDriver.Microphone.class, qualifiers = "w1080dp-h1920dp")
public class AppRun {
  private final AppDriver app = new AppDriver();
  private int shot;
  private Toast lastToast;
  private long logMark;
  private Object answered;
  private ShadowActivity.IntentForResult picker;
  private Activity pickerOwner;
  private NetworkInfo network;
  private final StringBuilder notes = new StringBuilder();

  @Test
  public void run() throws Exception {
    logMark = PlatformStandIn.LOG.length();
    app.deliverResults().launch();
    show("start");
    for (String step : System.getProperty("app.steps", "").split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      String arg = step.substring(step.indexOf(':') + 1);
      if (step.startsWith("type:")) {
        app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
      } else if (step.startsWith("tap:")) {
        app.tap(arg);
      } else if (step.equals("back")) {
        app.back();
      } else if (step.startsWith("wait:")) {
        app.settle(Long.parseLong(arg));
      } else if (step.startsWith("grant:") || step.startsWith("deny:")) {
        answer(step.startsWith("grant:"), arg.split(","));
      } else if (step.startsWith("pick:")) {
        pick(new File(arg).getAbsoluteFile());
      } else if (step.startsWith("scan:")) {
        // the scanner's camera frame: a picture the top screen (CaptureActivity) decodes
        app.newIntent(new Intent().putExtra("image_path", new File(arg).getAbsolutePath()));
      } else if (step.equals("net:off") || step.equals("net:on")) {
        // the device's network: none, or the one it had
        ShadowConnectivityManager cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        if (step.equals("net:off") && network == null) network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        cm.setActiveNetworkInfo(step.equals("net:off") ? null : network);
      } else if (step.startsWith("wheel:")) {
        // a wheel by its id, or by its place among the wheels on show (a date picker's year, month, day have no id)
        String key = arg.substring(0, arg.indexOf('='));
        List<WheelView> wheels = new ArrayList<>();
        wheels(app.root(), wheels);
        (key.matches("\\d+") ? wheels.get(Integer.parseInt(key) - 1) : (WheelView) app.find(key)).setCurrentItem(Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
      } else if (step.startsWith("start:")) {
        app.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), arg));
      } else if (step.startsWith("view:")) {
        // another app shares the file (a content:// Uri of a file provider): the app's screen that views its type starts with it
        File shared = new File(RuntimeEnvironment.getApplication().getCacheDir(), new File(arg).getName());
        Files.copy(new File(arg).toPath(), shared.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
            "com.brarevex.ee.installapkly", shared), URLConnection.guessContentTypeFromName(arg))
            .setPackage(RuntimeEnvironment.getApplication().getPackageName()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.start(view.setClassName(RuntimeEnvironment.getApplication(),
            RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name));
      } else if (step.startsWith("locate:")) {
        // the phone's position, as the location SDK (stubs/java/com/baidu/location) reports it
        System.setProperty("location.lat", arg.split(",")[0]);
        System.setProperty("location.lng", arg.split(",")[1]);
      } else if (step.startsWith("stroke:")) {
        AppDriver.stroke(app.find(arg));
      } else if (step.startsWith("hold:")) {
        app.hold(app.find(arg.substring(0, arg.indexOf('='))), Long.parseLong(arg.substring(arg.indexOf('=') + 1)));
      } else {
        throw new IllegalArgumentException("unknown step " + step);
      }
      app.settle(1500);
      show(step);
    }
  }

  /** The user answers the top screen's permission prompt: the named permissions granted or denied, the rest as they are. */
  private void answer(boolean grant, String[] names) {
    for (String name : names) {
      String p = "android.permission." + name.trim();
      if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p);
      else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(p);
    }
    ShadowActivity.PermissionsRequest asked = shadowOf(app.top()).getLastRequestedPermission();
    if (asked == null || asked == answered) return;
    answered = asked;
    int[] results = new int[asked.requestedPermissions.length];
    for (int i = 0; i < results.length; i++) results[i] = app.top().checkSelfPermission(asked.requestedPermissions[i]);
    notes.append("   prompt " + Arrays.toString(asked.requestedPermissions) + " -> " + Arrays.toString(results) + "\n");
    // delivered as the system delivers a prompt's answer, which also closes the screen's pending request
    Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
    ReflectionHelpers.callInstanceMethod(Activity.class, app.top(), "dispatchRequestPermissionsResult",
        ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
  }

  /** Collects the wheels under the view, in their order on screen. */
  private static void wheels(View v, List<WheelView> found) {
    if (v instanceof WheelView) found.add((WheelView) v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), found);
  }

  /** The newest camera, gallery or file request is answered with the file, as the system picker's result Intent is. */
  private void pick(File file) throws Exception {
    if (picker == null) throw new IllegalArgumentException("no camera, gallery or file request open");
    notes.append("   pick: " + file + " for " + picker.intent + " of " + pickerOwner.getClass().getSimpleName() + "\n");
    AppDriver.pick(pickerOwner, picker, file);
    picker = null;
  }

  private void show(String step) throws Exception {
    ShadowActivity.IntentForResult newest = AppDriver.pickerRequest(app.top());
    if (newest != null) {
      picker = newest;
      pickerOwner = app.top();
    }
    System.out.println("== " + step + " -> " + app.top().getClass().getName());
    System.out.println("   " + String.join(" | ", app.texts()));
    System.out.print(notes);
    notes.setLength(0);
    Toast toast = ShadowToast.getLatestToast();
    if (toast != null && toast != lastToast) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
    lastToast = toast;
    String sent = PlatformStandIn.logSince(logMark);
    sent = sent.substring(0, sent.lastIndexOf('\n') + 1);  // whole lines only
    logMark += sent.getBytes("UTF-8").length;
    for (String line : sent.split("\n")) if (!line.isEmpty()) System.out.println("   > " + line);
    View root = app.root();
    Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    for (int pass = 0; pass < 2; pass++) {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
    }
    root.draw(new Canvas(b));
    File dir = new File("target/screens");
    dir.mkdirs();
    File f = new File(dir, String.format("%02d-%s.png", shot++, app.top().getClass().getSimpleName()));
    try (FileOutputStream out = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("   screenshot " + f);
  }
}
