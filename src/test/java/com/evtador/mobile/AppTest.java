/*
 * Robolectric tests that check the packaged app against its build settings: the manifest's
 * package, version, debug flag, label, icons and theme; every id generated in R; and the colours
 * and drawables that the two themes resolve. All three tests read from the one Application that
 * RuntimeEnvironment provides.
 */
package com.evtador.mobile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startsFromTheManifestAsBuildConfigSays() throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    ApplicationInfo application = info.applicationInfo;
    // Robolectric must be configured to emulate SDK 35, or this assertion fails before any
    // manifest check runs.
    assertEquals(35, Build.VERSION.SDK_INT);
    assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    // The debuggable flag in the merged manifest must agree with the build type, so a debug build
    // must be debuggable and a release build must not be.
    assertEquals(BuildConfig.DEBUG, (application.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    assertEquals(R.string.app_name, application.labelRes);
    assertEquals(R.mipmap.ic_launcher, application.icon);
    assertEquals(R.mipmap.ic_launcher_round, application.roundIconRes);
    assertEquals(R.style.AppTheme, application.theme);
  }

  @Test
  public void everyIdInRGivesItsResource() throws Exception {
    Resources res = app.getResources();
    // Each nested class of R holds the ids for one resource type, and its simple name, such as
    // "string", is that type's name.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        // R fields are static, so a null receiver is enough to read them.
        int id = field.getInt(null);
        assertEquals(typeName, res.getResourceTypeName(id));
        String name = field.getName();
        // R replaces dots in style names with underscores, so Theme_App_SplashScreen must map back
        // to the entry Theme.App.SplashScreen.
        assertEquals(typeName.equals("style") ? name.replace('_', '.') : name, res.getResourceEntryName(id));
        // Loading each resource by its type makes a missing or unreadable one throw; any type not
        // listed, mipmaps included, is loaded as a drawable.
        switch (typeName) {
          case "color": res.getColor(id, null); break;
          case "integer": res.getInteger(id); break;
          case "raw": res.openRawResource(id).close(); break;
          case "string": res.getString(id); break;
          case "style": res.newTheme().applyStyle(id, true); break;
          default: res.getDrawable(id, null);
        }
      }
    }
    assertEquals(BuildConfig.VERSION_NAME, res.getString(R.string.expo_runtime_version));
  }

  @Test
  public void themesApplyTheAppsColoursAndDrawables() {
    int[] attrs = {android.R.attr.editTextBackground, android.R.attr.colorPrimary,
      android.R.attr.colorPrimaryDark, android.R.attr.windowSplashScreenBackground,
      android.R.attr.windowSplashScreenAnimatedIcon};
    int[] ids = {R.drawable.rn_edit_text_material, R.color.colorPrimary, R.color.colorPrimaryDark,
      R.color.splashscreen_background, R.drawable.splashscreen_logo};
    for (int style : new int[] {R.style.AppTheme, R.style.Theme_App_SplashScreen}) {
      Resources.Theme theme = app.getResources().newTheme();
      theme.applyStyle(style, true);
      TypedArray values = theme.obtainStyledAttributes(attrs);
      // AppTheme sets the first three; the splash theme adds the last two
      for (int i = 0; i < (style == R.style.AppTheme ? 3 : attrs.length); i++) {
        // A default of 0 makes an attribute the theme leaves unset fail, because no real id is 0.
        assertEquals(ids[i], values.getResourceId(i, 0));
      }
    }
  }
}
