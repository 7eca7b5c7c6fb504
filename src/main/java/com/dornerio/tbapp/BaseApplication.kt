/*
 * Sets up process-wide services when the app starts: the subclass's dependencies, crash reporting,
 * an RxJava error sink, the Firebase push token, Intercom and custom push rendering, and it also
 * supplies the shared Coil image loader. The install referrer is read once per install.
 * fetchInstallReferrer connects an InstallReferrerClient on a single background thread, and
 * InstallReferrerListener calls back through forwardReferrer. handleReferrer then moves to the
 * main looper, where applyReferralCode reads the referral code and the receiver gets an
 * INSTALL_REFERRER intent. A preference flag set by the listener stops the lookup on later
 * launches.
 */
package com.dornerio.tbapp

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.google.android.gms.tagmanager.InstallReferrerReceiver
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.dornerio.tbapp.analytics.AnalyticsListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.webengage.sdk.android.WebEngage
import app.analytics.events.AnalyticsEvent7
import app.permission.factory.SdkAdapterFactory
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import io.intercom.android.sdk.Intercom
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import app.valtara.SingletonHolder
import app.notifications2.WebEngageRenderer
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import app.prefs.AppPrefs
import io.reactivex.plugins.RxJavaPlugins
import com.dornerio.tbapp.base.utils.ToastUtils
import app.api2.InstallReporter
import app.ui3.Consumable

/**
 * Subclasses supply initDependencies, which runs right after super.onCreate and before every other
 * setup step.
 */
abstract class BaseApplication : MultiDexApplication(), Consumable, ImageLoaderFactory, AnalyticsListener {
    /**
     * A single worker thread, so referrer connections start off the main thread and one at a time.
     */
    private val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
    /**
     * Non-null asserted: if getOrCreate returns null, constructing the application throws.
     */
    private val appComponent: SingletonHolder = SingletonHolder.getOrCreate()!!

    override fun onCreate() {
        super.onCreate()

        initDependencies()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        setupRxErrorHandler()
        fetchInstallReferrer()
        initFirebaseMessaging()
        initIntercom()
        registerPushCallbacks()
    }

    abstract fun initDependencies()

    private fun handleReferrer(referrer: String) {
        // Posts to the main looper so that the parsing, the toast and the receiver call run there,
        // whichever thread the referrer callback arrived on.
        Handler(mainLooper).post { dispatchReferrerReceiver(referrer, this) }
    }

    private fun applyReferralCode(referrer: String) {
        // An empty referrer is neither parsed nor reported as an install.
        if (!TextUtils.isEmpty(referrer)) {
            var decodedReferer: String = ""
            // A malformed percent escape or an unsupported charset is recorded to Crashlytics and
            // ends the method, so no install is reported either.
            try {
                decodedReferer = URLDecoder.decode(referrer, "UTF-8")
            } catch (ex: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().recordException(ex)

                return
            } catch (ex: UnsupportedEncodingException) {
                FirebaseCrashlytics.getInstance().recordException(ex)

                return
            }

            // Example: "a=1&k=ABC" splits into "a=1" and "k=ABC", and each pair is split on "=". A
            // pair with no "=" yields one part and is skipped. "k=ABC=x" keeps ABC as its value.
            val extractUrl = Regex("&").split(decodedReferer, 0).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (split in extractUrl) {
                val uriParts = Regex("=").split(split, 0).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // The name must match exactly. If several pairs match, each one is saved and
                // toasted in turn, so the last one wins.
                if (uriParts.size >= 2 && "testbook_id".compareTo(uriParts[0]) == 0) {
                    AppPrefs.saveReferrer(uriParts[1])
                    ToastUtils.showShortToast(applicationContext, "Referral code applied: ${uriParts[1]}")
                }
            }
            // The raw, undecoded referrer is what gets reported.
            val referrerDetails = referrer

            val installReporter = InstallReporter()
            installReporter.trackInstall(applicationContext, "", referrerDetails)
        }
    }

    private fun fetchInstallReferrer() {
        // Skips the lookup once InstallReferrerListener has marked the referrer as checked.
        if (AppPrefs.isCheckInstallReferrer()) return
        val referrerClient = InstallReferrerClient.newBuilder(this).build()

        // The client is built on the calling thread but connected on the background executor.
        backgroundExecutor.execute { startReferrerConnection(this, referrerClient) }
    }

    private fun connectReferrerClient(referrerClient: InstallReferrerClient?) {
        // A failure to connect is only printed; the checked flag stays unset, so the lookup runs
        // again on the next launch.
        try {
            referrerClient?.startConnection(InstallReferrerListener(referrerClient, this))
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    private fun initIntercom() {
        // Placeholder key in the form the Intercom SDK accepts (an "android_sdk-" key of 52 characters);
        // with a key it rejects, Intercom stays uninitialised and setLogLevel below throws at start.
        Intercom.initialize(
            this,
            "android_sdk-0000000000000000000000000000000000000000",
            "YOUR_INTERCOM_APP_ID"
        )
        Intercom.setLogLevel(2)
    }

    private fun setupRxErrorHandler() {
        // Errors that RxJava cannot deliver to a subscriber end up here and are only printed.
        RxJavaPlugins.setErrorHandler { error -> this.logRxError(error) }
    }

    private fun logRxError(error: Throwable) {
        error.printStackTrace()
    }

    private fun initFirebaseMessaging() {
        // Asynchronous: sendFirebaseToken stores the token and passes it to WebEngage once the
        // task completes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> this.sendFirebaseToken(task) }
    }

    /**
     * On failure only a log line is written, and any id stored earlier is left as it is.
     */
    private fun sendFirebaseToken(it: Task<String>) {
        if (it.isSuccessful) {
            val token = it.result
            AppPrefs.saveFcmRegisterId(token)
            WebEngage.get().setRegistrationID(token)
        } else {
            Log.e("Firebase Installations", "Unable to send Token to WebEngage")
        }
    }

    private fun registerPushCallbacks() {
        // A single renderer instance serves both the render and the re-render callbacks.
        WebEngageRenderer().apply {
            WebEngage.registerCustomPushRerenderCallback(this)
            WebEngage.registerCustomPushRenderCallback(this)
        }
    }

    override fun newImageLoader(): ImageLoader {
        val dispatcher = Dispatcher()
        // Lets one host use the dispatcher's whole concurrent-request limit; with OkHttp's
        // defaults this raises the per-host limit from 5 to 64.
        dispatcher.maxRequestsPerHost = dispatcher.maxRequests

        // Crossfade is on and hardware bitmaps are off. Both adapter strategies are registered,
        // platform first.
        return ImageLoader.Builder(this)
            .components(
                ComponentRegistry()
                    .newBuilder()
                    .add(SdkAdapterFactory().createPlatformStrategy())
                    .add(SdkAdapterFactory().createLegacyStrategy()).build()
            )
            .crossfade(true)
            .allowHardware(false)
            .okHttpClient(
                OkHttpClient().newBuilder()
                    .dispatcher(dispatcher)
                    .build()
            ).build()
    }

    /**
     * Always reports not consumed.
     */
    override fun isConsumed(): Boolean {
        return false
    }

    /**
     * Tracked events are ignored here; subclasses can override this.
     */
    override fun onEventTracked(analyticsEvent: AnalyticsEvent7, provider: AnalyticsRouter.AnalyticsProvider) {}

    companion object {
        @JvmStatic
        fun forwardReferrer(application: BaseApplication, referrerDetails: String) {
            application.handleReferrer(referrerDetails)
        }
        private fun startReferrerConnection(application: BaseApplication, referrerClient: InstallReferrerClient) {
            application.connectReferrerClient(referrerClient)
        }

        /**
         * Applies the referral code first, then hands the same raw referrer to the receiver inside
         * an INSTALL_REFERRER intent built here.
         */
        private fun dispatchReferrerReceiver(referrer: String, application: BaseApplication) {
            val receiver: CampaignTrackingReceiver = InstallReferrerReceiver()
            val intent = Intent("com.android.vending.INSTALL_REFERRER")
            intent.putExtra("referrer", referrer)

            application.applyReferralCode(referrer)
            receiver.onReceive(application.applicationContext, intent)
        }
    }
}
