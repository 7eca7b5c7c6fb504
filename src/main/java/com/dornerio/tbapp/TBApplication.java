/*
 * Sets up the app process. attachBaseContext builds the LocaleManager that wraps the base context
 * and is shared with BaseUiModule and LegacyModule. initDependencies then runs initSdks, which
 * initializes prefs, the network client with its interceptor list and each module singleton in a
 * fixed sequence, recording many of them in the services map under the key each module reports.
 * After that it initializes app info, publishes the instance for getInstance, starts CustomerGlu
 * and, when a language has been chosen, runs the launcher's app-launch step. The other overrides
 * answer module callbacks: fragment and activity lookup, the debug toggle, network-change work and
 * WorkManager configuration.
 */
package com.dornerio.tbapp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.api2.VolleyModule;
import appinfo.AppInfoUtilsHolder;
import app.zaldazo.ZaldaZo;
import ceocall.CeoCallManager;
import app.valtara.AppContextHolder;
import scholarship.detail.VelviRaLauncher;
import dispatcher.AnalyticsDispatcher;
import ralnera.RalneRaModule;
import feature.FeatureModule;
import install.ContextInstaller;
import interceptors.HeaderInterceptor;
import app.lead.AppContext;
import login.LoginModule;
import app.masterclass.MasterclassModule;
import app.valtara.AppDialogLauncher;
import app.valtara.FragmentFactory;
import app.valtara.FragmentRouter;
import valtara.InterceptorProvider;
import app.valtara.LegacyModule;
import notes.NotesModule;
import oldmodule.OldModule;
import app.prefs.AppPrefs;
import app.prefs.PrefsInitializer;
import search.SearchModule;
import startup.StartupModule;
import velrivio.SuperChannel;
import app.obredex.ui.BaseObreDexModule;
import app.obredex.ui.CustomerGluManager;
import app.obredex.ui.FeatureToggle;
import app.test.TestModule;
import analysis.holders.BaseTestSeriesModule;
import tracker.AnalyticsTracker;
import app.video.VideoModuleHolder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.analytics.AnalyticsConfig;
import com.dornerio.tbapp.android.DashboardActivity;
import com.dornerio.tbapp.base.BaseUiModule;
import com.dornerio.tbapp.base.LocaleManager;
import com.dornerio.tbapp.base.utils.ActivityType;
import com.dornerio.tbapp.base.utils.DownloadModule;
import com.dornerio.tbapp.base.utils.DashboardFragmentType;
import com.dornerio.tbapp.base.utils.SystemPropertyReader;
import com.dornerio.tbapp.network.NetworkModule;
import com.dornerio.tbapp.onboarding.versionC.OnboardingActivity;
import com.dornerio.tbapp.payment.PaymentModule;
import com.xiaomi.channel.commonutils.android.Region;
import com.xiaomi.mipush.sdk.MiPushClient;

import okhttp3.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TBApplication extends BaseApplication implements FragmentRouter, FeatureToggle
        , androidx.work.Configuration.Provider {

    /**
     * Created in attachBaseContext, passed to BaseUiModule and LegacyModule and returned by
     * getBaseHelper; onConfigurationChanged wraps the application with it again.
     */
    public static LocaleManager appComponent2;
    /**
     * Backs the FeatureToggle pair isEnabled and setEnabled; it is static, so the value is shared
     * by every caller and starts false in each process.
     */
    static Boolean debugFlag = false;
    /**
     * Assigned in initDependencies only after initSdks and AppInfoUtilsHolder have run, so
     * getInstance returns null while they initialize.
     */
    private static TBApplication instance;
    /**
     * Filled by initSdks with module singletons under the key, name or tag each module reports; a
     * later put with the same key replaces the earlier entry.
     */
    private Map<String, Object> services = new HashMap<>();

    public synchronized static TBApplication getInstance() {
        return instance;
    }

    /**
     * The header interceptor always comes first, the logging interceptor is added only for an
     * email ending in the suffix checked here, and the SDK-dependent interceptor goes last when
     * present; a null email or any other ending gets no logging interceptor.
     */
    private ArrayList<Interceptor> buildInterceptors() {
        ArrayList<Interceptor> interceptors = new ArrayList<>();
        Interceptor headerInterceptor = new HeaderInterceptor();
        String email = AppPrefs.getEmail();
        interceptors.add(headerInterceptor);
        if ((email != null) && (email.endsWith("@company.example"))) {
            interceptors.add(NetworkModule.INSTANCE.getLoggingInterceptor());
        }
        Interceptor optionalInterceptor = getOptionalInterceptor();
        if (optionalInterceptor != null) {
            interceptors.add(optionalInterceptor);
        }
        return interceptors;
    }

    /**
     * Initializes the shared NetworkModule before giving it the interceptor list, and returns that
     * same singleton for initSdks to register.
     */
    private NetworkModule createNetworkClient() {
        NetworkModule networkModule = NetworkModule.INSTANCE;
        networkModule.init(this);
        networkModule.setInterceptors(buildInterceptors());
        return networkModule;
    }

    private void initSdks() {
        // Runs before createNetworkClient, whose buildInterceptors reads the email from AppPrefs.
        PrefsInitializer.INSTANCE.init(this);
        NetworkModule networkModule = createNetworkClient();
        networkModule.init(this);
        services.put(networkModule.getKey(), networkModule);
        AnalyticsConfig analyticsConfig = AnalyticsConfig.INSTANCE;
        analyticsConfig.init(this);
        services.put(analyticsConfig.getKey(), analyticsConfig);

        ZaldaZo zaldaZo = ZaldaZo.INSTANCE;
        zaldaZo.init(this, "com.dornerio.tbapp.hpatwari");
        services.put(zaldaZo.getModuleName(), zaldaZo);

        VolleyModule volleyModule = VolleyModule.instance;
        volleyModule.initialize(this);
        services.put(volleyModule.getTag(), volleyModule);

        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        appContextHolder.init(this);
        services.put(appContextHolder.getKey(), appContextHolder);

        AnalyticsDispatcher analyticsDispatcher = AnalyticsDispatcher.INSTANCE;
        analyticsDispatcher.init(this);
        services.put(analyticsDispatcher.getKey(), analyticsDispatcher);

        PaymentModule.INSTANCE.setApplication(this);
        LoginModule.INSTANCE.init(this);

        AnalyticsTracker.INSTANCE.init(this);

        BaseUiModule.INSTANCE.init(this, "com.dornerio.tbapp.hpatwari");
        SuperChannel.INSTANCE.init(this);
        CeoCallManager.INSTANCE.init(this);
        AppContext.INSTANCE.init(this);

        RalneRaModule.INSTANCE.init(this);

        VelviRaLauncher.INSTANCE.init(this);

        // Runs the launcher's tasks in this fixed sequence before LegacyModule and the later
        // modules are initialized.
        AppDialogLauncher appDialogLauncher = AppDialogLauncher.INSTANCE;

        appDialogLauncher.launchTaskL();
        appDialogLauncher.launchTaskX();
        appDialogLauncher.launchTaskLowerZ();
        appDialogLauncher.launchTaskA0();
        appDialogLauncher.launchTaskP();
        appDialogLauncher.launchTaskG();
        appDialogLauncher.launchTaskU();
        appDialogLauncher.launchTaskO();
        appDialogLauncher.launchTaskS();
        appDialogLauncher.launchTaskH();
        appDialogLauncher.launchTaskB0();
        appDialogLauncher.launchTaskA();
        appDialogLauncher.launchTaskF();
        appDialogLauncher.launchTaskM();
        appDialogLauncher.launchTaskY();
        appDialogLauncher.launchTaskE();
        appDialogLauncher.launchTaskD();
        appDialogLauncher.launchTaskZ();
        appDialogLauncher.launchTaskK();
        appDialogLauncher.launchTaskJ();
        appDialogLauncher.launchTaskC();
        appDialogLauncher.launchTaskW();
        appDialogLauncher.launchTaskR();
        appDialogLauncher.launchTaskI();
        appDialogLauncher.launchTaskQ();
        appDialogLauncher.launchTaskV();
        appDialogLauncher.launchTaskB();

        LegacyModule legacyModule = LegacyModule.INSTANCE;
        legacyModule.init(this, "com.dornerio.tbapp.hpatwari");
        services.put(legacyModule.getModuleName(), legacyModule);

        FeatureModule featureModule = FeatureModule.INSTANCE;
        featureModule.init(this);
        services.put(featureModule.getKey(), featureModule);

        StartupModule.INSTANCE.init(this);

        TestModule testModule = TestModule.INSTANCE;
        testModule.initialize(this);
        services.put(testModule.getModuleTag(), testModule);

        VideoModuleHolder videoModuleHolder = VideoModuleHolder.INSTANCE;
        videoModuleHolder.initialize(this);
        services.put(videoModuleHolder.getModuleName(), videoModuleHolder);

        DownloadModule downloadModule = DownloadModule.INSTANCE;
        downloadModule.init(this);
        services.put(downloadModule.getKey(), downloadModule);

        MasterclassModule masterclassModule = MasterclassModule.INSTANCE;
        masterclassModule.initialize(this);
        services.put(masterclassModule.getTAG(), masterclassModule);

        BaseTestSeriesModule baseTestSeriesModule = BaseTestSeriesModule.INSTANCE;
        baseTestSeriesModule.initApplication(this);
        services.put(baseTestSeriesModule.getTAG(), baseTestSeriesModule);

        OldModule oldModule = OldModule.INSTANCE;
        oldModule.init(this);
        services.put(oldModule.getKey(), oldModule);

        BaseObreDexModule velriVio = BaseObreDexModule.INSTANCE;
        velriVio.initApplication(this);
        services.put(velriVio.getModuleName(), velriVio);

        NotesModule notesModule = NotesModule.INSTANCE;
        notesModule.init(this);
        services.put(notesModule.getKey(), notesModule);

        SearchModule searchModule = SearchModule.INSTANCE;
        searchModule.setApplication(this);
        services.put(searchModule.getTag(), searchModule);
    }

    /**
     * MiPush is registered only in the main process on MIUI; any exception from the checks or the
     * registration is sent to Crashlytics instead of ending startup.
     */
    private void initMiPushIfNeeded() {
        try {
            if (isMainProcess() && isMiui()) {
                initMiPush(this);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * MIUI is detected by a non-empty ro.miui.ui.version.name system property; a null or empty
     * value counts as another ROM.
     */
    private boolean isMiui() {
        return !TextUtils.isEmpty(SystemPropertyReader.INSTANCE.get("ro.miui.ui.version.name"));
    }

    /**
     * Looks for the running process whose pid is this one and whose name equals the package name;
     * a secondary process such as one named package:worker has a different name and yields false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private static void initMiPush(Context context) {
        // The region is set before registerPush, so registration uses the India region.
        MiPushClient.setRegion(Region.India);
        MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }

    /**
     * Returns an InterceptorProvider interceptor only above LOLLIPOP_MR1, that is on API 23 and
     * later; older devices get null, which buildInterceptors skips.
     */
    public Interceptor getOptionalInterceptor() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return InterceptorProvider.create(this);
        }
        return null;
    }

    @Override
    public boolean isEnabled() {
        return debugFlag;
    }

    /**
     * The LocaleManager must exist before super.attachBaseContext, because the context handed to
     * super is the one its wrapContext returns; the same manager is then shared with the modules,
     * and ContextInstaller runs once the base context is attached.
     */
    @Override
    protected void attachBaseContext(Context base) {
        appComponent2 = new LocaleManager(base);
        super.attachBaseContext(appComponent2.wrapContext(base));
        BaseUiModule.localeManager = appComponent2;
        LegacyModule.moduleConfig = appComponent2;
        ContextInstaller.install(this);
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(DashboardFragmentType fragmentType, Bundle bundle) {
        return FragmentFactory.INSTANCE.createFragment(fragmentType, bundle);
    }

    @Override
    public LocaleManager getBaseHelper() {
        return appComponent2;
    }

    /**
     * Refreshing means scheduling the launcher's network-change work with this application.
     */
    @Override
    public void refresh() {
        AppDialogLauncher.INSTANCE.scheduleNetworkChangeWork(this);
    }

    /**
     * Only the onboarding and dashboard types map to activities; any other ActivityType returns
     * null, which callers have to handle.
     */
    @Override
    public Class getActivityClass(ActivityType type) {
        switch (type) {
            case OnBoardingActivity:
                return OnboardingActivity.class;
            case DashboardActivity:
                return com.dornerio.tbapp.android.DashboardActivity.class;
        }
        return null;
    }

    /**
     * Supplied on demand through Configuration.Provider: work runs under the com.dornerio.tbapp
     * process name, and WorkManager logs only at ERROR level and above.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        androidx.work.Configuration.Builder builder = new androidx.work.Configuration.Builder();
        builder.setDefaultProcessName("com.dornerio.tbapp").setMinimumLoggingLevel(android.util.Log.ERROR);
        return builder.build();
    }

    @Override
    public boolean isConsumed() {
        String packageName = getApplicationInfo().packageName;
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        debugFlag = enabled;
    }

    /**
     * Rewraps this application with the existing LocaleManager after a configuration change such
     * as a system locale switch.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        appComponent2.wrapContext(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * initSdks completes before the instance is published, and the launcher's app-launch step runs
     * only when AppUtils reports that a language has been selected.
     */
    @Override
    public void initDependencies() {
        initSdks();
        AppInfoUtilsHolder.INSTANCE.initialize();
        instance = this;

        CustomerGluManager.INSTANCE.initialize(getApplicationContext());

        if (com.dornerio.tbapp.libs.AppUtils.isLanguageSelected()) {
            AppDialogLauncher.INSTANCE.onAppLaunch(this);
        }

        if(isConsumed()) return;

        initMiPushIfNeeded();
    }
}
