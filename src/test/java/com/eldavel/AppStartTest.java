package com.eldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J0: the launcher opens Splash, which sends a logged-out user to Login and a logged-in one to Main. */
@RunWith(RobolectricTestRunner.class)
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

  /** Main stays open, and its start-up calls (the profile by the user's token) keep the user logged in. */
  @Test
  public void loggedInStartOpensMain() throws Exception {
    ReportScreens.INSTANCE.logIn("+60123000001");
    Activity main = lastReached();
    assertEquals("com.eldavel.ui.MainActivity", main.getClass().getName());
    assertFalse(main.isFinishing());
    assertNotNull(PreferenceManager.getDefaultSharedPreferences(app).getString("key_user", null));
  }

  /** The last screen reached from the launcher intent, each started one followed as the harness does. */
  private Activity lastReached() throws Exception {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    List<Activity> reached = StartHarness.follow(app, launcher, Duration.ofSeconds(3));
    return reached.get(reached.size() - 1);
  }
}
