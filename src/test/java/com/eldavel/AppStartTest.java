package com.eldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    assumeTrue("the Dagger graph builds once every activity does",
        exists("com.eldavel.di.DaggerAppComponent"));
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
    JsonObject user = loginAtBackend("+60123000001");
    Application app = ApplicationProvider.getApplicationContext();
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    preferences.edit().putString("key_user", user.toString()).commit();
    assertEquals("com.eldavel.ui.MainActivity", lastReached());
  }

  private static String lastReached() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    List<Activity> reached = StartHarness.follow(app, launcher, Duration.ofSeconds(2));
    return reached.get(1).getClass().getName();
  }

  /** Signs a phone number in at the backend stand-in (code request, printed code, verification). */
  static JsonObject loginAtBackend(String phone) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      post("auth/whatsapp", "{\"phone_number\":\"" + phone + "\"}");
    } finally {
      System.setOut(out);
    }
    Matcher code = Pattern.compile("one-time code for \\Q" + phone + "\\E: (\\d+)").matcher(printed.toString());
    code.find();
    JsonObject answer = post("auth/whatsapp",
        "{\"phone_number\":\"" + phone + "\",\"verify_code\":\"" + code.group(1) + "\"}");
    return answer.getAsJsonObject("user_info");
  }

  private static JsonObject post(String path, String json) throws Exception {
    HttpURLConnection c =
        (HttpURLConnection) new URL(StartHarness.backendUrl() + "api/" + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream body = c.getOutputStream()) {
      body.write(json.getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = c.getInputStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject();
    }
  }

  private static boolean exists(String name) {
    try {
      Class.forName(name);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
