package com.eldavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Size;
import android.view.Choreographer;
import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.RecomposerInfo;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import stubs.backend.BackendServer;

/**
 * Runs the app on the Robolectric host: the manifest's application, then the launcher activity
 * started as Android starts it, following every activity each one starts. It prints each activity
 * reached and saves a screenshot of its window under target/screens/. With
 * -Dstart.activity=CLASS (and -Dstart.extras=key=value,key=value) it opens that screen instead.
 * The backend stand-in runs in-process and the app is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHarness {

  private static final int MAX_SCREENS = 8;

  private static BackendServer backend;

  /** Where follow() saves a screenshot of each screen; null saves none. */
  static File screens;

  @BeforeClass
  public static void startBackend() throws Exception {
    startBackendForApp();
  }

  /** Starts the backend stand-in and points the app's three base URLs at it. */
  static void startBackendForApp() throws Exception {
    backend = BackendServer.start(0);
    System.setProperty("eldavel.api.url", backend.baseUrl() + "api/");
    System.setProperty("eldavel.common.url", backend.baseUrl());
    System.setProperty("eldavel.storage.url", backend.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    if (backend != null) {
      backend.stop();
      backend = null;
    }
  }

  static String backendUrl() {
    return backend.baseUrl();
  }

  static BackendServer backend() {
    return backend;
  }

  @Test
  public void start() throws Exception {
    screens = new File(System.getProperty("screens.dir", "target/screens"));
    Application app = ApplicationProvider.getApplicationContext();
    System.out.println("application: " + app.getClass().getName());
    String target = System.getProperty("start.activity", "");
    Intent intent;
    if (target.isEmpty()) {
      intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(app.getPackageName());
    } else {
      intent = new Intent().setComponent(new ComponentName(app, target));
      putExtras(intent, System.getProperty("start.extras", ""));
    }
    follow(app, intent, Duration.ofSeconds(Long.getLong("start.wait", 3)));
  }

  /** Opens intent and each activity it starts in turn; returns the activities reached. */
  static List<Activity> follow(Application app, Intent intent, Duration wait) throws Exception {
    List<Activity> reached = new ArrayList<>();
    while (intent != null && reached.size() < MAX_SCREENS) {
      Activity activity = open(app, intent);
      reached.add(activity);
      settle(wait);
      System.out.println("reached: " + activity.getClass().getName());
      if (screens != null) {
        screens.mkdirs();
        File png = new File(screens,
            String.format("%02d-%s.png", reached.size(), activity.getClass().getSimpleName()));
        screenshot(activity, png);
        System.out.println("  screenshot: " + png);
      }
      intent = shadowOf(activity).getNextStartedActivity();
      if (intent == null) {
        intent = shadowOf(app).getNextStartedActivity();
      }
    }
    return reached;
  }

  static Activity open(Application app, Intent intent) throws Exception {
    crashed();
    if (hosted != app) {
      hosted = app;
      host(app);
    }
    ComponentName component = intent.getComponent();
    if (component == null) {
      ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
      component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
      intent.setComponent(component);
    }
    Class<? extends Activity> type =
        Class.forName(component.getClassName()).asSubclass(Activity.class);
    // Android hands the new activity its intent through a Parcel; Robolectric hands on the same objects.
    Parcel parcel = Parcel.obtain();
    intent.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    intent = Intent.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
    // An activity that finishes in onCreate is never started or shown, as on a device.
    if (!controller.get().isFinishing()) {
      controller.start().postCreate(null).resume().visible().topActivityResumed(true);
    }
    return controller.get();
  }

  /** The app's uncaught exception, thrown by the next open() or settle(). */
  private static volatile AssertionError uncaught;

  private static void crashed() {
    AssertionError e = uncaught;
    uncaught = null;
    if (e != null) {
      throw e;
    }
  }

  /** The application host() last set up; each test has its own. */
  private static Application hosted;

  /** What Android does for every app before its first activity and Robolectric does not. */
  private static void host(Application app) throws Exception {
    // Android's default handler ends the app on an uncaught exception (and Crashlytics hands it on to
    // it, or exits the JVM without one): here the test fails with it, at its next step on the main thread.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      if (uncaught == null) {
        uncaught = new AssertionError("App crashed on " + thread, e);
      }
    });
    // A device always has an ANDROID_ID (the app sends it at login); Robolectric's starts empty.
    if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
      Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }
    // Android names the app's process after its package where the manifest names none (WorkManager's
    // scheduler runs work only in that process); Robolectric leaves the name null.
    if (app.getApplicationInfo().processName == null) {
      app.getApplicationInfo().processName = app.getPackageName();
    }
    // A bound service gets the binder its declared service's onBind returns, not null (Firebase binds
    // one as its provider starts it).
    System.setProperty("robolectric.bindRealServices", "true");
    // Android creates the manifest's content providers (highest initOrder first) before the first activity.
    ProviderInfo[] providers = app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
    Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
    for (ProviderInfo info : providers) {
      Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
    }
    // A device on a network has the INTERNET capability on its active network.
    ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = network.getNetworkCapabilities(network.getActiveNetwork());
    if (capabilities == null) {
      capabilities = ShadowNetworkCapabilities.newInstance();
    }
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
    // A device has a back camera, which CameraX finds through camera2; Robolectric's CameraManager lists none.
    CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
    Size size = new Size(320, 240);
    shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
    shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
    shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
        .addOutputSize(ImageFormat.PRIVATE, size).addOutputSize(ImageFormat.YUV_420_888, size).build());
    shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
    ContentProvider media = new MediaStoreDelete(ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    ProviderInfo mediaInfo = new ProviderInfo();
    mediaInfo.authority = MediaStore.AUTHORITY;
    media.attachInfo(app, mediaInfo);
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
    // Android ends the app's process between runs and drops nothing an app posted on its main thread.
    // Robolectric keeps the Compose runtime of the test before, with its windows' recomposers running, and
    // empties the main looper and choreographer while Compose's main dispatcher still holds the run it had
    // posted there: nothing of Compose (recomposition, snapshot notices) would run again. Stop the recomposers
    // of the test before and post that run again.
    for (RecomposerInfo running : Recomposer.Companion.getRunningRecomposers().getValue()) {
      ((Recomposer) field(running, "this$0")).cancel();
    }
    AndroidUiDispatcher ui = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
    Object run = field(ui, "dispatchCallback");
    if ((boolean) field(ui, "scheduledTrampolineDispatch")) {
      ((Handler) field(ui, "handler")).post((Runnable) run);
    }
    if ((boolean) field(ui, "scheduledFrameDispatch")) {
      ((Choreographer) field(ui, "choreographer")).postFrameCallback((Choreographer.FrameCallback) run);
    }
  }

  private static Object field(Object o, String name) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  /**
   * Robolectric's MediaStore, except that a delete matching nothing deletes nothing and answers 0,
   * as Android's does (Robolectric's throws SecurityException).
   */
  static class MediaStoreDelete extends ContentProvider {
    private final ContentProvider media;

    MediaStoreDelete(ContentProvider media) {
      this.media = media;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      try (Cursor matches = media.query(uri, new String[] {BaseColumns._ID}, selection, args, null)) {
        return matches.getCount() == 0 ? 0 : media.delete(uri, selection, args);
      }
    }

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      return media.query(uri, projection, selection, args, order);
    }

    @Override
    public String getType(Uri uri) {
      return media.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return media.insert(uri, values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return media.update(uri, values, selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      return media.openFile(uri, mode);
    }
  }

  /**
   * Lets the main looper run what the screen posts, and background answers arrive, for wait; the
   * windows are drawn after each step, as a device draws a frame (Compose lays out when drawn).
   */
  static void settle(Duration wait) throws Exception {
    long end = System.currentTimeMillis() + wait.toMillis();
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      drawWindows();
      Thread.sleep(20);
    } while (System.currentTimeMillis() < end);
    shadowOf(Looper.getMainLooper()).idle();
    drawWindows();
    crashed();
  }

  /** The frame drawWindows draws each window into, as large as the largest window, and its canvas. */
  private static Bitmap frame;
  private static Canvas canvas;

  /** Draws each window where the host draws (native graphics; the legacy mode has no real bitmaps). */
  @SuppressWarnings("unchecked")
  private static void drawWindows() throws Exception {
    if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
      return;
    }
    Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
    Field views = global.getClass().getDeclaredField("mViews");
    views.setAccessible(true);
    for (View root : new ArrayList<>((List<View>) views.get(global))) {
      // A frame at least the size of the window: a view outside the canvas's clip is not drawn at all.
      if (root.isAttachedToWindow() && root.getWidth() > 0 && root.getHeight() > 0) {
        // Every frame into the same pixels, as a device draws each frame into the same surface: a new
        // bitmap at each step, even one freed once drawn, left its freed native memory held by the process.
        if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
          int width = Math.max(root.getWidth(), frame == null ? 0 : frame.getWidth());
          int height = Math.max(root.getHeight(), frame == null ? 0 : frame.getHeight());
          if (frame != null) {
            frame.recycle();
          }
          frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          canvas = new Canvas(frame);
        }
        root.draw(canvas);
      }
    }
  }

  static void screenshot(Activity activity, File png) throws Exception {
    View root = activity.getWindow().getDecorView();
    if (root.getWidth() == 0 || root.getHeight() == 0) {
      return;
    }
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    bitmap.recycle();
  }

  /** key=value pairs, comma-separated: true/false go in as booleans, whole numbers as ints. */
  static void putExtras(Intent intent, String extras) {
    for (String pair : extras.split(",")) {
      int eq = pair.indexOf('=');
      if (eq <= 0) {
        continue;
      }
      String key = pair.substring(0, eq).trim();
      String value = pair.substring(eq + 1).trim();
      if (value.equals("true") || value.equals("false")) {
        intent.putExtra(key, Boolean.parseBoolean(value));
      } else if (value.matches("-?\\d{1,9}")) {
        intent.putExtra(key, Integer.parseInt(value));
      } else {
        intent.putExtra(key, value);
      }
    }
  }
}
