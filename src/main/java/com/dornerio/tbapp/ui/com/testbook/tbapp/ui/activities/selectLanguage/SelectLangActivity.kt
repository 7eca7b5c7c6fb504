/*
 * Hosts the sign-on start screen. It shows either a language picker or a CalveDex skill fragment,
 * depending on the package name. It also sets up the Truecaller SDK and saves the advertising ID
 * in the background. When the EventBus reports a successful language choice, it asks Truecaller
 * for the user's profile or falls back to the sign-up screen. The nested callback sends a shared
 * profile to SignonRequests.connectTrueCaller, or logs and tracks a failure before launching
 * sign-up. EventBus registration happens in onStart and is released only in onDestroy.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectLanguage

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import app.paging.ActivityUtils
import app.paging.FragmentHelper
import app.prefs.AppPrefs
import app.analytics.events.SignUpErrorEvent
import app.api2.SignonRequests
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.SignUpErrorAttributes
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.login.R
import com.dornerio.tbapp.models.auth.TrueCallerProfileModel
import com.dornerio.tbapp.models.events.EventSelectLanguage
import com.dornerio.tbapp.ui.activities.baseSignOn.BaseSignOnActivity
import com.dornerio.tbapp.ui.activities.register.SignUpActivity2
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectSkillProgram.SelectCalveDexFragment
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import de.greenrobot.event.EventBus
import java.util.Locale
import dialog.ActivityCallback

class SelectLangActivity : BaseSignOnActivity() {

    /**
     * Assigned only in the CalveDex branch of onCreate and stays null otherwise.
     */
    private var selectSkillFragment: SelectCalveDexFragment? = null

    /**
     * The lazy delegate builds the callback on first use, which is the initTruecallerSdk2 call in
     * onCreate, so it is created once the activity exists.
     */
    private val truecallerCallbackLazy: Lazy<TruecallerCallback> = lazy { TruecallerCallback(this) }
    private val truecallerCallback by truecallerCallbackLazy

    private val analyticsHelperLazy: Lazy<ActivityCallback> = lazy { ActivityCallback(this) }
    /**
     * Public so the nested TruecallerCallback can pass it to connectTrueCaller.
     */
    public val analyticsHelper: ActivityCallback by analyticsHelperLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_lang)

        // Only this branch registers SelectLangFragment under its TAG, so onSignOnComplete has
        // something to find only for packages that are not CalveDex.
        if (!AppUtils.isCalveDexPackage(application.packageName)) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    SelectLangFragment.newInstance(),
                    SelectLangFragment.TAG
                )
                .commit()
        } else {
            selectSkillFragment = SelectCalveDexFragment.create()

            selectSkillFragment?.let {
                FragmentHelper.addFragment(
                    this@SelectLangActivity,
                    R.id.fragment_container,
                    it,
                    BaseActivity.TAG
                )
            }
        }

        initTruecallerSdk2()
        fetchAdvertisingId()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration is guarded by isRegistered in onStart because onStart runs on every return
        // to the foreground, while unregistering happens only here.
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this by method name on the main thread; a selection that is not successful is
     * ignored.
     */
    fun onEventMainThread(data: EventSelectLanguage) {
        if (data.success) {
            requestTruecallerProfile2()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing and then re-initialising binds the SDK to this activity and its callback on
        // each resume. On first launch this means init runs twice, once from onCreate and once
        // here.
        TruecallerSDK.clear()
        initTruecallerSdk2()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The builder receives this activity and the shared callback; the numeric scope options are
     * passed through unchanged.
     */
    private fun initTruecallerSdk2() {
        TruecallerSDK.init(
            TruecallerSdkScope.Builder(this, truecallerCallback)
                .consentMode(128)
                .buttonColor(ContextCompat.getColor(this, com.dornerio.tbapp.resource_module.R.color.dodger_blue))
                .buttonTextColor(ContextCompat.getColor(this, com.dornerio.tbapp.resource_module.R.color.white))
                .loginTextPrefix(0)
                .loginTextSuffix(0)
                .ctaTextPrefix(0)
                .buttonShapeOptions(1024)
                .footerType(256)
                .privacyPolicyUrl("https://exam-prep.example/privacy-policy")
                .termsOfServiceUrl("https://exam-prep.example/terms-of-service")
                .consentTitleOption(0)
                .build()
        )
    }

    fun requestTruecallerProfile2() {
        // The locale comes from the current language code so that the SDK's screens match the
        // language just chosen.
        val locale = Locale(BaseUiModule.getLocaleManager().languageCode)
        // check if usable
        if (TruecallerSDK.getInstance().isUsable && AppRemoteConfig.getInstance().shouldShowTruecallerLogin()) {
            // set locale
            TruecallerSDK.getInstance().setLocale(locale)
            // this will trigger TC app
            TruecallerSDK.getInstance().getUserProfile(this)
        }
        else {
            // fall back to the sign up screen
            launchSignUp()
        }
    }

    private fun fetchAdvertisingId() {
        // Runs on AsyncTask's executor because the advertising ID lookup is a blocking call that
        // must stay off the main thread.
        AsyncTask.execute {
            loadAdvertisingIdInfo(this)
        }
    }

    private fun launchSignUp() {
        SignUpActivity2.start(
            this,
            false
        )
    }

    /**
     * Only acts when a SelectLangFragment is attached under its tag; in the CalveDex layout
     * nothing happens.
     */
    override fun onSignOnComplete() {
        val selectLang = supportFragmentManager
            .findFragmentByTag(SelectLangFragment.TAG)

        selectLang?.let {
            if (it is SelectLangFragment) {
                it.startPseudoIdFetch()
            }
        }
    }

    /**
     * Keeps the activity to name the screen for analytics and to launch sign-up.
     */
    private class TruecallerCallback constructor(private val activity: SelectLangActivity) :
        ITrueCallback {
        override fun onFailureProfileShared(trueError: TrueError) {
            // The serialized error is used only for the log; a null result is logged as an empty
            // string.
            val errorJson = UiUtils.serializeItemViewType(trueError)
            Log.e("truecaller", errorJson ?: "")
            AnalyticsRouter.trackEvent(
                SignUpErrorEvent(
                    SignUpErrorAttributes(
                        ActivityUtils.getActivityName(activity),
                        "truecaller",
                        "truecaller error",
                        trueError.errorType
                    )
                )
                , activity
            )
            // After tracking the error, the user continues through the regular sign-up screen.
            activity.launchSignUp()
        }

        override fun onSuccessProfileShared(trueProfile: TrueProfile) {
            // The serialized result is discarded here.
            UiUtils.serializeItemViewType(trueProfile)

            val signonRequests = SignonRequests(activity.baseContext)
            val screenName = ActivityUtils.getActivityName(activity)
            // Sends the signed payload, signature, algorithm and phone number along with the
            // screen name and stored referrer, using the activity's analyticsHelper.
            signonRequests.connectTrueCaller(
                screenName,
                AppPrefs.getReferrer(),
                TrueCallerProfileModel(
                    trueProfile.payload,
                    trueProfile.signature,
                    trueProfile.signatureAlgorithm,
                    trueProfile.phoneNumber
                ),
                activity.analyticsHelper
            )
        }

        override fun onVerificationRequired(e: TrueError?) {
        }
    }

    companion object {
        /**
         * Takes the activity only for its application context.
         */
        private fun loadAdvertisingIdInfo(activity: SelectLangActivity) {
            try {
                val adInfo = AdvertisingIdClient
                    .getAdvertisingIdInfo(activity.applicationContext)

                // If the lookup throws, the exception is swallowed and no ID is saved.
                AppPrefs.saveAaid(adInfo.id)
            } catch (e: Exception) {

            }
        }
    }



}
