/*
 * Turns a layout resource id plus the root view's tag into the matching generated binding class,
 * and turns a tag back into a layout id. The static SparseIntArray maps R.layout ids to local
 * codes 1 to 10, which drive the switch in getDataBinder. The root's tag must then equal the one
 * string expected for that layout. InnerLayoutIdLookup is the reverse table behind getLayoutId,
 * and InnerBrLookup names the variable ids for convertBrIdToString. Both inner classes are
 * initialized only when first used.
 */
package app.obvilin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.obvilin.databinding.*;

import java.util.HashMap;

/**
 * Maps the app's binding layouts to their Impl classes; DataBindingUtil reaches it through
 * androidx.databinding.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_FRAGMENTABOUTUS = 2;

  private static final int LAYOUT_FRAGMENTCONNECT = 3;

  private static final int LAYOUT_FRAGMENTCONNECTEDDEOL = 4;

  private static final int LAYOUT_FRAGMENTLOGIN = 5;

  private static final int LAYOUT_FRAGMENTPLANS = 6;

  private static final int LAYOUT_FRAGMENTSETTTINGS = 7;

  private static final int LAYOUT_ITEMAPPSPINNER = 8;

  private static final int LAYOUT_LOGINSCRDOEL = 9;

  private static final int LAYOUT_WEBVIEWFRAGMENT = 10;

  /**
   * Initial capacity of 10, one slot for each layout put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.obvilin.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.obvilin.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.obvilin.R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.obvilin.R.layout.fragment_connected_deol, LAYOUT_FRAGMENTCONNECTEDDEOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.obvilin.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.obvilin.R.layout.fragment_plans, LAYOUT_FRAGMENTPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.obvilin.R.layout.fragment_setttings, LAYOUT_FRAGMENTSETTTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.obvilin.R.layout.item_app_spinner, LAYOUT_ITEMAPPSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.obvilin.R.layout.login_scr_doel, LAYOUT_LOGINSCRDOEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.obvilin.R.layout.web_view_fragment, LAYOUT_WEBVIEWFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, so the switch is skipped and null is returned, telling the
    // caller this mapper has no binding for that id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag cannot match any expected string, so it is rejected before the switch rather
      // than inside each case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in "_0", the single variant of that layout. A known
      // layout with any other tag throws instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASH: {
          // Example: R.layout.activity_splash maps to 1, and only a root tagged
          // "layout/activity_splash_0" produces an ActivitySplashBindingImpl.
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECT: {
          if ("layout/fragment_connect_0".equals(tag)) {
            return new FragmentConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTEDDEOL: {
          if ("layout/fragment_connected_deol_0".equals(tag)) {
            return new FragmentConnectedDeolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connected_deol is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANS: {
          if ("layout/fragment_plans_0".equals(tag)) {
            return new FragmentPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTTINGS: {
          if ("layout/fragment_setttings_0".equals(tag)) {
            return new FragmentSetttingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setttings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPSPINNER: {
          if ("layout/item_app_spinner_0".equals(tag)) {
            return new ItemAppSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSCRDOEL: {
          if ("layout/login_scr_doel_0".equals(tag)) {
            return new LoginScrDoelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_scr_doel is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWFRAGMENT: {
          if ("layout/web_view_fragment_0".equals(tag)) {
            return new WebViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the layouts has a merge root, so there is never more than one root view to bind.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_login_0" gives R.layout.fragment_login. Any string other than the
    // ten keys gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Id 0, "_all", is the data-binding id that stands for every variable at once. Ids 1 to 7 are
     * the variable names known to the app's binding layouts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "downloadSpeed");
      sKeys.put(2, "downloadVolume");
      sKeys.put(3, "uploadSpeed");
      sKeys.put(4, "uploadedVolume");
      sKeys.put(5, "sessionTime");
      sKeys.put(6, "state");
      sKeys.put(7, "attribute");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings that getDataBinder accepts, so any tag that resolves
     * here also passes the matching check there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_splash_0", app.obvilin.R.layout.activity_splash);
      sKeys.put("layout/fragment_about_us_0", app.obvilin.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_connect_0", app.obvilin.R.layout.fragment_connect);
      sKeys.put("layout/fragment_connected_deol_0", app.obvilin.R.layout.fragment_connected_deol);
      sKeys.put("layout/fragment_login_0", app.obvilin.R.layout.fragment_login);
      sKeys.put("layout/fragment_plans_0", app.obvilin.R.layout.fragment_plans);
      sKeys.put("layout/fragment_setttings_0", app.obvilin.R.layout.fragment_setttings);
      sKeys.put("layout/item_app_spinner_0", app.obvilin.R.layout.item_app_spinner);
      sKeys.put("layout/login_scr_doel_0", app.obvilin.R.layout.login_scr_doel);
      sKeys.put("layout/web_view_fragment_0", app.obvilin.R.layout.web_view_fragment);
    }
  }
}
