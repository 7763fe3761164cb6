package com.eldavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J0: the launcher opens Splash, which sends a logged-out user to Login and a logged-in one to Main. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
    assertEquals("com.eldavel.ui.LoginActivity", lastReached());
  }

  @Test
  public void loggedInStartOpensMain() throws Exception {
    ReportScreens.INSTANCE.logIn("+60123000001");
    assertEquals("com.eldavel.ui.MainActivity", lastReached());
  }

  /** The screen the launcher activity (Splash) opens. */
  private static String lastReached() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    Activity splash = StartHarness.open(app, launcher);
    return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
  }
}
