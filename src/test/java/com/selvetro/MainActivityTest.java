/*
 * Checks the generated resources and launch setup under Robolectric: R ids map back to matching
 * names, the launch theme draws a white splash with a centered bitmap before MainActivity switches
 * to AppTheme, and bundled fonts and images decode.
 */
package com.selvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.view.Gravity;
import android.widget.EditText;
import java.awt.Font;
import java.lang.reflect.Field;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private final Resources res = app.getResources();

  @Test
  public void everyIdResolves() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field f : type.getFields()) {
        // getResourceName yields package:type/entry, and swapping dots for underscores mirrors R
        // field naming, so com.selvetro:drawable/a.b must equal com_selvetro:drawable/a_b.
        assertEquals("com_selvetro:" + type.getSimpleName() + "/" + f.getName(), res.getResourceName(f.getInt(null)).replace('.', '_'));
      }
    }
  }

  @Test
  public void launchShowsSplashThenAppTheme() throws Exception {
    Intent start = app.getPackageManager().getLaunchIntentForPackage("com.selvetro");
    int splashTheme = app.getPackageManager().getActivityInfo(start.getComponent(), 0).theme;
    // The launch theme's windowBackground must be a layer list with a white color at index 0 and a
    // centered bitmap at index 1; any other shape fails on a cast.
    LayerDrawable splash = (LayerDrawable) app.obtainStyledAttributes(splashTheme, new int[] {android.R.attr.windowBackground}).getDrawable(0);
    assertEquals(Color.WHITE, ((ColorDrawable) splash.getDrawable(0)).getColor());
    assertEquals(Gravity.CENTER, ((BitmapDrawable) splash.getDrawable(1)).getGravity());
    // setup runs onCreate, where setTheme replaces the splash theme.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
    assertEquals("selvetro", activity.getTitle());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    // A view created with the activity context picks up AppTheme's EditText style, checked through
    // its top padding and shared background state.
    EditText text = new EditText(activity);
    assertEquals(0, text.getPaddingTop());
    assertEquals(res.getDrawable(R.drawable.rn_edit_text_material, null).getConstantState(), text.getBackground().getConstantState());
  }

  @Test
  public void devServerPortIsPackagerDefault() {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void bundledFontsAndIconsDecode() throws Exception {
    for (Field f : R.raw.class.getFields()) {
      // createFont throws unless each raw resource reads as a TrueType font.
      Font.createFont(Font.TRUETYPE_FONT, res.openRawResource(f.getInt(null)));
    }
    for (Field f : R.drawable.class.getFields()) {
      if (f.getName().startsWith("node_modules")) {
        // ImageIO.read returns null for formats it cannot decode.
        assertNotNull(ImageIO.read(res.openRawResource(f.getInt(null))));
      }
    }
  }
}
