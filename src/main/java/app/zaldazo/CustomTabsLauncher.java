/*
 * Opens a URL in a Custom Tab hosted by a browser package that both handles http VIEW intents and
 * offers a Custom Tabs service, and shows a read-more dialog instead when no such package exists
 * or the launch fails. launch stores the url and note id in fields, and then openCustomTab and the
 * dialog read them. The chosen package is held in a static field that every instance shares. The
 * context must be an Activity, because the tab is started for result from it.
 */
package app.zaldazo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentManager;

import app.prefs.AppPrefs;

import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.ca_module.views.ReadMoreDialogFragment;
import com.dornerio.tbapp.resource_module.R;

import java.util.ArrayList;
import java.util.List;

public class CustomTabsLauncher {

  private String url;
  private Context context;
  private String noteId;
  private FragmentManager fragmentManager;

  /**
   * A non-null value is reused for the rest of the process, while null means nothing was found
   * yet, so a failed search runs again on each call.
   */
  private static String cachedPackage;


  public CustomTabsLauncher(Context context,
                            FragmentManager fragmentManager) {
    this.context = context;
    this.fragmentManager = fragmentManager;
  }

  /**
   * Returns the package that will host the tab, or null. The dummy http intent stands for any web
   * link, and a handler is kept only if its own package also resolves the Custom Tabs service
   * action.
   */
  private static String findCustomTabsPackage(Context context) {
    if (cachedPackage != null) {
      return cachedPackage;
    } else {
      PackageManager pm = context.getPackageManager();
      Intent dummy = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
      ResolveInfo resolveInfo = pm.resolveActivity(dummy, 0);
      String defaultViewHandlerPackageName = null;
      if (resolveInfo != null) {
        defaultViewHandlerPackageName = resolveInfo.activityInfo.packageName;
      }

      List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(dummy, 0);
      List<String> packagesSupportingCustomTabs = new ArrayList<>();

      for (ResolveInfo info : resolvedActivityList) {
        Intent serviceIntent = new Intent();
        serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
        serviceIntent.setPackage(info.activityInfo.packageName);
        if (pm.resolveService(serviceIntent, 0) != null) {
          packagesSupportingCustomTabs.add(info.activityInfo.packageName);
        }
      }

      // With several candidates, the default browser wins only if it is among them and no handler
      // is specialised for the dummy URL. Otherwise the first Chrome channel present, in the order
      // listed, is taken, and if none is present the result stays null. For example, candidates
      // com.chrome.beta plus one other package, with no usable default, give com.chrome.beta.
      if (packagesSupportingCustomTabs.isEmpty()) {
        cachedPackage = null;
      } else if (packagesSupportingCustomTabs.size() == 1) {
        cachedPackage = packagesSupportingCustomTabs.get(0);
      } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasSpecializedHandlers(context, dummy)
          && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
        cachedPackage = defaultViewHandlerPackageName;
      } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
        cachedPackage = "com.android.chrome";
      } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
        cachedPackage = "com.chrome.beta";
      } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
        cachedPackage = "com.chrome.dev";
      } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
        cachedPackage = "com.google.android.apps.chrome";
      }
      return cachedPackage;
    }
  }

  // True if some handler declares both data authorities and data paths for the intent
  private static boolean hasSpecializedHandlers(Context context, Intent intent) {
    try {
      PackageManager pm = context.getPackageManager();
      List<ResolveInfo> handlers =
          pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
      if (handlers == null || handlers.size() == 0) {
        return false;
      }
      for (ResolveInfo resolveInfo : handlers) {
        IntentFilter filter = resolveInfo.filter;
        if (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0
            || resolveInfo.activityInfo == null) {
          continue;
        }
        return true;
      }
    } catch (RuntimeException e) {
      // A failure is treated as no specialised handler, which still lets the default browser be
      // chosen.
      Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
    }
    return false;
  }

  /**
   * Passes the current url and note id fields, so it has to run after launch has set them.
   */
  private void showReadMoreDialog() {
    ReadMoreDialogFragment readMoreDialogFragment = new ReadMoreDialogFragment();
    Bundle args = new Bundle();
    args.putString("url", url);
    args.putString("note_id", noteId);
    readMoreDialogFragment.setArguments(args);
    readMoreDialogFragment.show(fragmentManager, "ReadMoreDialogFragment");
  }

  public void openCustomTab() {
    String packageName = findCustomTabsPackage(context);

    if (packageName == null) {
      showReadMoreDialog();
    } else {
      // Saved before the launch attempt, so it is stored even when the activity is not found and
      // the dialog is shown instead.
      AppPrefs.saveCustomTabNoteId(noteId);
      CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
      builder.setToolbarColor(ThemeUtils.getColorFromAttr(context, R.attr.color_appBackgroundColor));
      builder.setShowTitle(true);
      builder.enableUrlBarHiding();
      int start_anim = R.anim.view_slide_in_right;
      int end_anim = R.anim.view_slide_out_left;
      builder.setStartAnimations(context, start_anim, end_anim);
      builder.setExitAnimations(context, R.anim.view_slide_in_left,
          R.anim.view_slide_out_right);
      // Theme value 1 gets the white back arrow, and any other value gets the default arrow.
      if (AppPrefs.getTheme() == 1) {
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(),
            R.drawable.ic_arrow_back_white));
      } else {
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(),
            R.drawable.ic_arrow_back));
      }

      try {
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.intent.setData(Uri.parse(url));
        ((Activity) context).startActivityForResult(customTabsIntent.intent, 3000);
        ((Activity) context).overridePendingTransition(start_anim, end_anim);
      } catch (ActivityNotFoundException e) {
        // Reached when the chosen package has no activity for the intent, for example a cached
        // package that no longer matches.
        showReadMoreDialog();
      }
    }
  }

  /**
   * Sets the fields that openCustomTab and the dialog read, then opens the tab. Calling
   * openCustomTab directly reuses the values from the previous call.
   */
  public void launch(String url, String noteId) {
    this.url = url;
    this.noteId = noteId;
    openCustomTab();
  }
}
