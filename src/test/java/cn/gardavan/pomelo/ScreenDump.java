/*
 * Finds the app's launcher activity through the package manager, grants it every permission the
 * manifest requests, and starts it under Robolectric. A loop then lets the main looper run and
 * checks whether the current screen started another activity. Each activity found is built and set
 * up in turn, so the screen left standing is the one the start flow ends on. Its decor view is
 * printed as an indented tree by dump, then drawn into a bitmap that is written out as a PNG.
 */
package cn.gardavan.pomelo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Starts the app": starts the stand-in server, launches the manifest's launcher activity with the
 * permissions granted (a user accepting them), follows the activities the start flow opens, then
 * prints the views of the screen it ends on and saves it as a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenDump extends AppTest {
  @Test
  public void launch() throws Exception {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(main, 0);
    // The first launcher match is taken; if there is none, get(0) throws and the run stops.
    String name = found.get(0).activityInfo.name;
    System.out.println("launcher activity: " + name);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
    ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
    // requestedPermissions holds every permission the manifest asks for, so the app finds none of
    // them missing.
    app.grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
        .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS)
        .requestedPermissions);
    Activity a = Robolectric.buildActivity(cls).setup().get();
    Intent next;
    do {
      // Each round advances the looper clock by 25 s in 100 ms steps and also waits about 5 s of
      // real time (250 × 20 ms). This gives both delayed messages and work on other threads time
      // to finish before the next started activity is checked.
      for (int i = 0; i < 250; i++) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
      }
      // The loop ends only on a round in which no new activity was started, so a screen that keeps
      // starting others keeps it running.
      next = app.getNextStartedActivity();
      if (next != null) {
        System.out.println("started: " + next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        a = Robolectric.buildActivity(nextCls, next).setup().get();
      }
    } while (next != null);

    View root = a.getWindow().getDecorView();
    dump(root, "");
    // Width and height come from the laid-out decor view, and the bitmap needs both to be above
    // zero.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    // The output path comes from the screen.png system property and defaults to screen.png in the
    // working directory.
    String out = System.getProperty("screen.png", "screen.png");
    try (FileOutputStream fos = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    System.out.println("saved " + root.getWidth() + "x" + root.getHeight() + " screen to " + new java.io.File(out).getAbsolutePath());
  }

  /** Takes an Object: JUnit reads this class's method signatures outside Robolectric, where View is unknown. */
  private static void dump(Object view, String indent) {
    View v = (View) view;
    // A view that is not VISIBLE is skipped together with its whole subtree.
    if (v.getVisibility() != View.VISIBLE) return;
    String id = "";
    if (v.getId() != View.NO_ID) {
      // A lookup that throws, as it does for an id with no resource entry name, leaves the id out
      // of the line.
      try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = ""; }
    }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    // Each view prints as one line, e.g. two levels deep: four spaces, then TextView #title "Hi"
    // [0,48 1080x96]. Left and top are relative to the parent.
    System.out.println(indent + v.getClass().getSimpleName() + id + text
        + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }
}
