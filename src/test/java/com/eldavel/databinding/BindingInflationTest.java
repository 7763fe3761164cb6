/*
 * Finds every generated binding class in the compiled databinding package, creates each one
 * through its static inflate or bind method, and checks that the root and every public field are
 * views in the resulting tree. A set of layouts used without bindings is inflated directly as
 * well. All failures are gathered and reported together in one assertion. The number of binding
 * classes found is pinned, so an added or removed layout shows up.
 */
package com.eldavel.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every binding class inflates its layout (or binds it, for bind-only layouts) and each field is a
 * view of that layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    ActivityController<AppCompatActivity> controller =
        Robolectric.buildActivity(AppCompatActivity.class);
    AppCompatActivity activity = controller.get();
    // The Material theme is set before create so the activity, and views inflated from its
    // inflater later, carry that theme's attributes.
    activity.setTheme(
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
    controller.create();
    LayoutInflater inflater = activity.getLayoutInflater();

    List<String> failures = new ArrayList<>();
    // A TreeSet, so the classes are tried in name order.
    TreeSet<String> names = bindingClassNames();
    for (String name : names) {
      try {
        ViewBinding binding = create(Class.forName(name), inflater, activity);
        checkFields(binding);
      } catch (Throwable t) {
        // Reflective calls wrap the real error, sometimes several levels deep, so the innermost
        // cause is reported.
        Throwable cause = t;
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        failures.add(name.substring(name.lastIndexOf('.') + 1) + ": " + cause);
      }
    }
    // Layouts the code inflates without a binding (map markers and chips).
    for (String layout : new String[] {"chip_filter_layout", "filter_chip", "instruction_marker",
        "item_marker", "item_single_filter_chip", "layout_chip", "map_marker", "marker",
        "marker_periodic", "marker_view", "model_chip_item", "report_text_view"}) {
      try {
        // getIdentifier returns 0 for a missing layout and inflating 0 throws, so a renamed layout
        // lands in failures.
        inflater.inflate(activity.getResources().getIdentifier(layout, "layout",
            activity.getPackageName()), null, false);
      } catch (Throwable t) {
        failures.add(layout + ": " + t);
      }
    }
    assertEquals(String.join("\n", failures), 0, failures.size());
    // Pins the number of binding classes found to 236.
    assertEquals(236, names.size());
  }

  /**
   * Uses the first public inflate found that takes three parameters (called with no parent and not
   * attached) or two with a ViewGroup parent, the form generated for merge layouts; classes with
   * neither fall through to bind.
   */
  private static ViewBinding create(Class<?> cls, LayoutInflater inflater,
      AppCompatActivity activity) throws Exception {
    FrameLayout parent = new FrameLayout(activity);
    for (Method m : cls.getMethods()) {
      if (!m.getName().equals("inflate")) {
        continue;
      }
      Class<?>[] p = m.getParameterTypes();
      if (p.length == 3) {
        return (ViewBinding) m.invoke(null, inflater, null, false);
      }
      if (p.length == 2 && p[1] == ViewGroup.class) {
        return (ViewBinding) m.invoke(null, inflater, parent);
      }
    }
    // Bind-only: the layout is named after the class, as the views and Epoxy models inflate it.
    String simple = cls.getSimpleName().replaceAll("Binding$", "");
    // The layout name comes from the class name: ItemRouteRowBinding gives ItemRouteRow, then
    // item_route_row.
    String layout = simple.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
    // A missing layout gives 0; the retry adds an underscore between a letter and a digit, so
    // item_step2 becomes item_step_2.
    if (id == 0) {
      id = activity.getResources().getIdentifier(layout.replaceAll("([a-z])(\\d)", "$1_$2"),
          "layout", activity.getPackageName());
    }
    Method bind = cls.getMethod("bind", View.class);
    // A binding whose getRoot is declared as plain View is treated here as a merge binding.
    if (bind.getReturnType().getMethod("getRoot").getReturnType() == View.class) {
      // A <merge> layout: the custom view inflates it into itself and binds itself.
      inflater.inflate(id, parent, true);
      return (ViewBinding) bind.invoke(null, parent);
    }
    // Otherwise the layout is inflated without attaching it to parent, and bind reads the views
    // from its root.
    return (ViewBinding) bind.invoke(null, inflater.inflate(id, parent, false));
  }

  /**
   * Each public instance field must be a view, or an included binding whose root is used instead,
   * inside the binding's root; a null or outside view fails with the field's name.
   */
  private static void checkFields(ViewBinding binding) throws Exception {
    View root = binding.getRoot();
    assertTrue("root", root != null);
    for (Field f : binding.getClass().getFields()) {
      if (Modifier.isStatic(f.getModifiers())) {
        continue;
      }
      Object value = f.get(binding);
      View view = value instanceof ViewBinding ? ((ViewBinding) value).getRoot() : (View) value;
      if (view == null || !isInside(view, root)) {
        throw new AssertionError(f.getName() + " is not a view of the layout");
      }
    }
  }

  private static boolean isInside(View view, View root) {
    // Walks up the parent chain until it reaches root or leaves the view hierarchy.
    ViewParent p = view.getParent();
    if (view == root) {
      return true;
    }
    while (p instanceof View) {
      if (p == root) {
        return true;
      }
      p = p.getParent();
    }
    return false;
  }

  /**
   * The package directory is located through one known binding class file, so the classes must be
   * on disk in a directory, not in a jar.
   */
  private static TreeSet<String> bindingClassNames() throws Exception {
    File dir = new File(BindingInflationTest.class.getClassLoader()
        .getResource("com/eldavel/databinding/ActivityAcceptInstructionBinding.class").toURI())
        .getParentFile();
    TreeSet<String> names = new TreeSet<>();
    for (String file : dir.list()) {
      // Only files ending in Binding.class count; nested class files end in a $ suffix instead.
      if (file.endsWith("Binding.class")) {
        names.add("com.eldavel.databinding." + file.replace(".class", ""));
      }
    }
    return names;
  }
}
