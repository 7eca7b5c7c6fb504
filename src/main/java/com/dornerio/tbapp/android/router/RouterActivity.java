/*
 * Launch entry point that runs startup work and then forwards the user to the right first screen.
 * onCreate shows a fullscreen splash layout. When the activity is relaunched from the launcher
 * onto an existing task, it finishes straight away. Otherwise initAppStartup syncs the theme with
 * the system night mode, starts remote config, asks for a deferred app link, initialises prefs,
 * sets up the Mixpanel analytics provider and records that the app was opened. Each onStart then
 * picks language selection, onboarding or the dashboard and starts it; the CalveDex package also
 * gets its own background and logo.
 */
package com.dornerio.tbapp.android.router;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.applinks.AppLinkData;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.analytics.AppRemoteConfig;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.ActivityType;
import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.misc.TargetInfo;
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectLanguage.SelectLangActivity;

import java.util.List;

import app.prefs.AppPrefs;

import app.valtara.LegacyModule;
import app.valtara.AppContextHolder;
import app.valtara.FragmentRouter;

public class RouterActivity extends Activity
{
  /**
   * Static, so it lasts for the whole process: once onboarding has been routed to, later routing
   * in the same process goes to the dashboard even while onboarding is incomplete and the target
   * list is still empty.
   */
  private static boolean onboardingShown = false;
  
  /**
   * Called only for the CalveDex package; it returns without change when the layout has no
   * cl_container, and otherwise expects router_logo to exist as well.
   */
  private void applyBackground()
  {
    ConstraintLayout containerLayout = (ConstraintLayout) findViewById(R.id.cl_container);
  
    if (containerLayout == null) {
      return;
    }
  
    containerLayout.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, com.dornerio.tbapp.resource_module.R.color.green10));
    ((ImageView) findViewById(R.id.router_logo)).setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, com.dornerio.tbapp.resource_module.R.drawable.skill_academy_light_logo));
  }
  
  private void initAppStartup()
  {
    applyNightMode();
    initAnalytics();
    fetchDeferredDeepLink();
    initLibraries();

    AnalyticsRouter.initProvider(AnalyticsRouter.AnalyticsProvider.MIX_PANEL, getApplication());

    // Record that the app has been opened
    SharedPreferences.Editor prefs = AppContextHolder.getInstance().getApplicationContext()
      .getSharedPreferences("local_shared_preference", MODE_PRIVATE).edit();
    prefs.putBoolean("app_opened", true);
    // commit writes synchronously, so the app_opened flag is on disk before routing starts in
    // onStart.
    prefs.commit();
  }
  
  private void applyNightMode() {
    
    // A theme the user picked by hand always wins; only otherwise is the stored mode mirrored from
    // the system.
    if (AppPrefs.isThemeModeSetByUser()) {
      return;
    }
    
    // Follow the system night mode
    int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    // The mask keeps only the night bits, e.g. uiMode 0x21 & 0x30 = 0x20 = UI_MODE_NIGHT_YES,
    // which stores mode 1; NIGHT_NO stores 0, and UI_MODE_NIGHT_UNDEFINED leaves the stored mode
    // alone. Each case writes only when the value differs.
    switch (uiMode) {
      case Configuration.UI_MODE_NIGHT_NO:
        if (AppPrefs.getThemeMode() != 0) {
          AppPrefs.setThemeMode(0);
        }
        break;
      case Configuration.UI_MODE_NIGHT_YES:
        if (AppPrefs.getThemeMode() != 1) {
          AppPrefs.setThemeMode(1);
        }
        break;
    }
  }
  
  private void fetchDeferredDeepLink() {
    // Store the target URI of a deferred app link
    AppLinkData
      .fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
        @Override
        public void onDeferredAppLinkDataFetched(final AppLinkData appLinkData) {
          // A null result means there is no deferred link, so nothing is stored; otherwise the
          // target URI is kept in prefs for later use.
          if (appLinkData != null) {
            final String appLinkUrl =
              appLinkData.getTargetUri().toString();
            AppPrefs.setDeferredDeepLink(appLinkUrl);
          }
        }
      });
  }
  
  /**
   * Initializes AppRemoteConfig at app startup.
   */
  private void initAnalytics() {
    AppRemoteConfig.init();
  }
  
  private void initLibraries() {
    AppPrefs.initialize();
  }
  
  private void routeToNextScreen() {
    Intent intent;
    // Without a chosen language the user always goes to language selection first, before any
    // onboarding or dashboard check.
    if (AppUtils.isLanguageSelected()) {
      // For the CalveDex package the session is always prepared and the dashboard opened, so
      // onboarding is never shown there.
      if (AppUtils.isCalveDexPackage(getApplicationContext()
                                           .getPackageName())) {
        prepareUserSession();
  
        Class<BaseActivity> mainActivity = ((FragmentRouter) LegacyModule.application).getActivityClass(ActivityType.DashboardActivity);
        intent = new Intent(RouterActivity.this, mainActivity);
      }
      else {
        List<TargetInfo> targetInfoList = AppPrefs.getTargetInfoList();
        boolean onboardingCompleted = AppPrefs.isOnboardingCompleted();
        
        // Onboarding is chosen only when all three hold: not yet shown in this process, no stored
        // targets (null or empty), and onboarding not completed. For example, a fresh install with
        // an empty list gets onboarding, and the next onStart in the same process gets the
        // dashboard.
        if (!RouterActivity.onboardingShown && (targetInfoList == null || targetInfoList.isEmpty()) && !onboardingCompleted) {
          Class<BaseActivity> onboardingActivity = ((FragmentRouter) LegacyModule.application).getActivityClass(ActivityType.OnBoardingActivity);
          intent = new Intent(RouterActivity.this, onboardingActivity);
          RouterActivity.onboardingShown = true;
        }
        else {
          prepareUserSession();
  
          Class<BaseActivity> mainActivity = ((FragmentRouter) LegacyModule.application).getActivityClass(ActivityType.DashboardActivity);
          intent = new Intent(RouterActivity.this, mainActivity);
          
        }
      }
    }
    else {
      Class<?> selectLang = SelectLangActivity.class;
      intent = new Intent(this, selectLang);
    }
    startActivity(intent);
  }
  
  private void prepareUserSession() {
    // The guard makes module setup run once; the application id is saved to prefs before the
    // module is initialised with the product name.
    if(!LegacyModule.moduleConfig.isInitialized()) {
      final String applicationId = LegacyModule.moduleConfig.getApplicationId();
      final String productName = LegacyModule.moduleConfig.getProductName();
      AppPrefs.setApplicationId(applicationId);
      LegacyModule.moduleConfig.initialize(this, productName);
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    // full screen
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_router);
    
    // Started again from the launcher while the task already exists: just close
    if (!this.isTaskRoot()
      && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
      && getIntent().getAction() != null
      && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
      // Calling finish inside onCreate makes the platform skip onStart, so no startup work and no
      // routing happen for this duplicate launch.
      finish();
      return;
    }
    
    initAppStartup();
    
    setIntent(getIntent());
    
    if (AppUtils.isCalveDexPackage(getApplicationContext()
                                         .getPackageName())) {
      applyBackground();
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }
  
  @Override
  public void onNewIntent(Intent intent) {
    setIntent(intent);
    setIntent(intent);
  }
  
  @Override
  protected void onPostCreate(Bundle savedInstanceState)
  {
    super.onPostCreate(savedInstanceState);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
  }
  
  @Override
  protected void onStart()
  {
    super.onStart();
    // onStart runs every time the activity becomes visible again, so routing, including the
    // onboarding check, repeats on each return to it.
    routeToNextScreen();
  }
}
