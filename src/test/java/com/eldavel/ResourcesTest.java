/*
 * Checks under Robolectric that the literal resource ids in the code match their named R
 * resources, that the manifest sends launcher and deep-link intents to the splash screen, and that
 * the FileProvider authorities cover the app's temp-image folder. Every test reads from the
 * application context held in a field. resolve() asks the package manager for the best matching
 * activity, which is null when no filter matches.
 */
package com.eldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The numeric ids written in the code, the names beside them and the manifest entries resolve. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

  private final Context context = ApplicationProvider.getApplicationContext();

  @Test
  public void numericIdsResolveToTheirPinnedResources() {
    assertEquals(context.getString(R.string.selected_routes_format, 3), context.getString(2131952900, 3));
    // The argument 3 must appear in the result, so the format string really uses its argument and
    // does not just match the named one.
    assertTrue(context.getString(2131952900, 3).contains("3"));
    assertEquals(ContextCompat.getColor(context, R.color.report_alert),
        ContextCompat.getColor(context, 2131099678));
    assertTrue(ContextCompat.getDrawable(context, 2131231304) instanceof VectorDrawable);
    // Wrapping the context in the theme id and reading colorPrimary shows the id is a theme whose
    // primary colour is the app's colorPrimary.
    TypedArray a = new ContextThemeWrapper(context, 2132017525)
        .obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary});
    assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), a.getColor(0, 0));
    // Gives the TypedArray back to the framework's pool once its one value is read.
    a.recycle();
    assertEquals("Section 12", context.getString(R.string.text_section_template_1, "12"));
  }

  @Test
  public void launcherAndDeepLinksOpenSplash() {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.getPackageName());
    assertEquals("com.eldavel.ui.SplashActivity", resolve(launcher).activityInfo.name);
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.service.example/link/report/7"))
        .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.getPackageName());
    assertEquals("com.eldavel.ui.SplashActivity", resolve(link).activityInfo.name);
    Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.service.example/news/7"))
        .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.getPackageName());
    // A path outside /link/ must match no filter, so resolveActivity returns null.
    assertNull(resolve(other));
  }

  @Test
  public void fileProviderSharesAppFiles() {
    File file = new File(new File(context.getFilesDir(), "temp-image"), "a.jpg");
    Uri uri = FileProvider.getUriForFile(context, "com.lapor.bdb.provider", file);
    assertEquals("com.lapor.bdb.provider", uri.getAuthority());
    // getUriForFile throws IllegalArgumentException when an authority's paths do not cover the
    // file, so a non-null result shows that the package-based authority covers it too.
    assertNotNull(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
  }

  private ResolveInfo resolve(Intent intent) {
    return context.getPackageManager().resolveActivity(intent, 0);
  }
}
