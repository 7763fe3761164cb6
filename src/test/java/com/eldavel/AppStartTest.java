package com.eldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The launcher opens Splash, which sends a logged-out user to Login and a logged-in one to Main. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

  private final Application app = ApplicationProvider.getApplicationContext();

  @BeforeClass
  public static void startBackend() throws Exception {
    StartHarness.startBackendForApp();
  }

  @AfterClass
  public static void stopBackend() {
    StartHarness.stopBackend();
  }

  @Test
  public void loggedOutStartOpensLogin() throws Exception {
    assertEquals("com.eldavel.ui.LoginActivity", lastReached().getClass().getName());
  }

  /**
   * Main stays open, and its start-up calls (the profile by the user's token) keep the user logged in.
   * Its bottom bar sits at the bottom of the screen, the add button in the bar's cradle (screenshot in target/screens).
   */
  @Test
  public void loggedInStartOpensMain() throws Exception {
    ReportScreens.INSTANCE.logIn("+60123000001");
    StartHarness.screens = new File("target/screens");
    Activity main = lastReached();
    assertEquals("com.eldavel.ui.MainActivity", main.getClass().getName());
    assertFalse(main.isFinishing());
    assertNotNull(PreferenceManager.getDefaultSharedPreferences(app).getString("key_user", null));

    View content = main.findViewById(android.R.id.content);
    View bar = main.findViewById(R.id.bottomBar);
    View add = main.findViewById(R.id.addReport);
    assertEquals(bottom(content), bottom(bar));
    assertEquals(left(bar) + bar.getWidth() / 2, left(add) + add.getWidth() / 2);
    assertTrue(top(add) < top(bar) && bottom(add) > top(bar));
  }

  private static int left(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return at[0];
  }

  private static int top(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return at[1];
  }

  private static int bottom(View view) {
    return top(view) + view.getHeight();
  }

  /** The last screen reached from the launcher intent, each started one followed as the harness does. */
  private Activity lastReached() throws Exception {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    List<Activity> reached = StartHarness.follow(app, launcher, Duration.ofSeconds(3));
    return reached.get(reached.size() - 1);
  }
}
