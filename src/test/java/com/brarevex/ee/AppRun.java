package com.brarevex.ee;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app in its host, Robolectric, from the manifest's launcher activity, and walks it through the steps given in
 * the system property app.steps (run by tools/run-app.sh; not part of the test suite), against the platform server
 * stand-in. Steps, separated by ";": type:ID=TEXT (into the view with resource id ID), tap:ID or tap:TEXT (a view with
 * that id or that visible text), back, wait:MS. After the start and after each step it prints the screen (activity,
 * visible texts, the newest toast) and saves a screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
  private final AppDriver app = new AppDriver();
  private int shot;
  private Toast lastToast;

  @Test
  public void run() throws Exception {
    app.launch();
    show("start");
    for (String step : System.getProperty("app.steps", "").split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      if (step.startsWith("type:")) {
        int eq = step.indexOf('=');
        app.type(step.substring(5, eq), step.substring(eq + 1));
      } else if (step.startsWith("tap:")) {
        app.tap(step.substring(4));
      } else if (step.equals("back")) {
        app.back();
      } else if (step.startsWith("wait:")) {
        app.settle(Long.parseLong(step.substring(5)));
      } else {
        throw new IllegalArgumentException("unknown step " + step);
      }
      app.settle(1500);
      show(step);
    }
  }

  private void show(String step) throws Exception {
    System.out.println("== " + step + " -> " + app.top().getClass().getName());
    System.out.println("   " + String.join(" | ", app.texts()));
    Toast toast = ShadowToast.getLatestToast();
    if (toast != null && toast != lastToast) System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
    lastToast = toast;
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
