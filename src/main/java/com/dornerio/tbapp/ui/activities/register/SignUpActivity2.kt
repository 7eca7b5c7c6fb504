/*
 * Runs the sign-up screen: a single container holds the step fragments, starting with
 * SignUpFirstFragment. Changes of SignUpState in the shared SignUpViewModel replace the fragment,
 * open login or call into the Truecaller and account-picker hooks of the base class. init() runs
 * in a required order: the view model must be assigned before the state is observed, and
 * loginDetailsResponse may only be read after that. The toolbar back controls and the hardware
 * back key share one handler, which unwinds every sign-up step in a single press.
 */
package com.dornerio.tbapp.ui.activities.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.login.LoginDetailsResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.activities.baseSignOn.BaseSignOnActivity
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.register.fragments.PersonalDetailsFragment
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.register.fragments.SignUpFirstFragment
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.register.fragments.SignUpOtpFragment
import com.dornerio.tbapp.ui.v2.login.activity.LoginActivityV2
import com.truecaller.android.sdk.TruecallerSDK
import dialog.ActivityCallback
import app.analytics.events.PassEventInfo
import extensions.exhaustive
import app.ui3.Event2
import app.ui3.UnhandledContentObserver
import login.LoginModule
import app.prefs.LogoutCleaner
import signup.SignUpViewModel
import signup.SignUpViewModel.SignUpState
import com.dornerio.tbapp.login.R as LoginR
import com.dornerio.tbapp.ui.R as UiR

@Suppress("DEPRECATION")
class SignUpActivity2 : BaseSignOnActivity() {

    companion object {
        /**
         * The flag is stored under the key "should_open_truecaller"; a null argument still adds
         * the key.
         */
        fun start(context: Context, shouldOpenTruecaller: Boolean?) {
            val intent = Intent(context, SignUpActivity2::class.java)
            intent.putExtra("should_open_truecaller", shouldOpenTruecaller)
            context.startActivity(intent)
        }

        /**
         * This handler and the next two all go through onBackPressed, so a toolbar tap unwinds
         * fragments exactly as the back key does.
         */
        private fun onNavigationClick(activity: SignUpActivity2, view: View) {
            activity.onBackPressed()
        }

        private fun onTitleClick(activity: SignUpActivity2, view: View) {
            activity.onBackPressed()
        }

        private fun onImageContainerClick(activity: SignUpActivity2, view: View) {
            activity.onBackPressed()
        }

        /**
         * This activity is not finished, so backing out of login returns here.
         */
        private fun onAdditionalLinkClick(activity: SignUpActivity2, view: View) {
            LoginActivityV2.start(activity.baseContext)
            activity.overridePendingTransition(R.anim.slide_in_right, 0)
        }

        /**
         * appInstanceId resolves asynchronously. Only the success path is handled, so a failed
         * lookup saves nothing.
         */
        private fun fetchPseudoId(activity: SignUpActivity2) {
            FirebaseAnalytics.getInstance(activity).appInstanceId.addOnSuccessListener { id ->
                savePseudoId(activity, id)
            }
        }

        /**
         * Null or empty ids are skipped, and any exception from the save is printed instead of
         * propagating.
         */
        private fun savePseudoId(activity: SignUpActivity2, id: String?) {
            try {
                id?.takeUnless { it.isEmpty() }?.let { activity.signUpSharedViewModel.saveFbAppId(id) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Assigned at the end of onCreate; onStop checks isInitialized before touching it.
     */
    lateinit var progressDialog: ActivityCallback
    lateinit var signUpSharedViewModel: SignUpViewModel

    /**
     * lazy computes this once, on first access, and caches it. If loginDetails is still null then,
     * the property stays null even after details arrive later. The casts expect the event to hold
     * a RequestResult.Success whose data is a LoginDetailsResponse.
     */
    @Suppress("UNCHECKED_CAST")
    val loginDetailsResponse: LoginDetailsResponse? by lazy {
        if (signUpSharedViewModel.loginDetails.value != null) {
            val event = signUpSharedViewModel.loginDetails.value as Event2<RequestResult<Any?>>
            val res = event.peekContent() as RequestResult.Success<Any?>
            res.data as LoginDetailsResponse
        } else {
            null
        }
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(UiR.id.toolbar_navigation_iv).setOnClickListener {
            onNavigationClick(
                    this,
                    it
            )
        }

        findViewById<TextView>(UiR.id.toolbar_title_tv).setOnClickListener {
            onTitleClick(
                    this,
                    it
            )
        }

        findViewById<ConstraintLayout>(UiR.id.image_container).setOnClickListener {
            onImageContainerClick(
                    this,
                    it
            )
        }

        findViewById<TextView>(UiR.id.additional_link_tv).setOnClickListener {
            onAdditionalLinkClick(
                    this,
                    it
            )
        }
    }

    /**
     * After recreation the FragmentManager restores the existing fragment, and this guard stops a
     * second one from being added on top of it.
     */
    private fun showFirstFragment() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentById(LoginR.id.container) != null) return
        val transaction = fragmentManager.beginTransaction()
        transaction.add(LoginR.id.container, SignUpFirstFragment.create(), "loginFirstFragment")
        transaction.commit()
    }

    /**
     * Because the view model outlives recreation, a state left from an earlier instance is cleared
     * before observing so that it is not acted on again.
     */
    private fun observeSignUpState() {
        signUpSharedViewModel.stateLiveData.value = null
        signUpSharedViewModel.stateLiveData.observe(this, UnhandledContentObserver {
            // Each state maps to exactly one action. The .exhaustive call makes the when an
            // expression, so the compiler requires every SignUpState subtype to be handled.
            when (it) {
                SignUpState.Idle -> retryAccountPicker()
                SignUpState.Done -> requestTruecallerProfile()
                SignUpState.Pending -> openLoginScreen()
                SignUpState.Verified -> showOtpFragment()
                SignUpState.Start -> showPersonalDetailsFragment()
                is SignUpState.StudentData -> handleStudentEvent(it.eventGsonStudent)
            }.exhaustive
        })
    }

    private fun setUpInitialState() {
        showFirstFragment()
        setToolbarTexts()
    }

    private fun setToolbarTexts() {
        findViewById<TextView>(UiR.id.toolbar_title_tv).text = getString(R.string.signup_title)
        findViewById<TextView>(UiR.id.additional_link_tv).text = getString(R.string.login)
    }

    /**
     * Animations are given in the order enter, exit, popEnter, popExit. The back-stack entry lets
     * a pop restore the previous step.
     */
    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_out_right,
                R.anim.slide_in_left,
        )
        transaction.replace(LoginR.id.container, fragment).addToBackStack(null)
        transaction.commit()
    }

    private fun showOtpFragment() {
        replaceFragment(SignUpOtpFragment.newInstance())
    }

    /**
     * With no login details cached, isSigningUp defaults to false.
     */
    private fun showPersonalDetailsFragment() {
        val bundle = Bundle()
        bundle.putBoolean(
                "isSigningUp",
                loginDetailsResponse?.loginDetails?.isSignUp ?: false
        )
        replaceFragment(PersonalDetailsFragment.create(bundle))
    }

    private fun openLoginScreen() {
        LoginActivityV2.start(baseContext)
        overridePendingTransition(R.anim.slide_in_right, 0)
    }

    /**
     * initViewModel must run before observeSignUpState; otherwise the lateinit view model throws
     * when the state is observed.
     */
    private fun init() {
        setUpInitialState()
        initViewModel()
        observeSignUpState()
        bindClickListeners()
    }

    private fun initViewModel() {
        signUpSharedViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)
    }

    /**
     * The id is fetched off the main thread. Task success listeners are delivered on the main
     * thread by default.
     */
    override fun onSignOnComplete() {
        Thread {
            fetchPseudoId(this)
        }.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The locale is reapplied after every activity result, whatever the request code.
        LoginModule.setLocale(baseContext)
    }

    /**
     * With steps [Otp, PersonalDetails] stacked (count 2), entry 0 is popped inclusively, so one
     * press returns straight to SignUpFirstFragment. With count 0, the activity finishes with its
     * animation and onSignOnStart is called.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val backStackId = supportFragmentManager.getBackStackEntryAt(0).id
            supportFragmentManager.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            super.onBackPressed()
            overridePendingTransition(
                    R.anim.slide_in_from_top,
                    R.anim.slide_in_bottom
            )
            onSignOnStart()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LoginR.layout.activity_sign_up2)
        // This is null only on first creation, so stored session data is cleared once and not
        // again on rotation.
        if (savedInstanceState == null) {
            LogoutCleaner.clearAll(this)
        }
        // The Truecaller SDK is cleared and reinitialised on every create, before init() runs.
        TruecallerSDK.clear()
        initTruecallerSdk()
        init()
        progressDialog = ActivityCallback(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any permission result, granted or denied, resets the sign-on flow.
        onSignOnReset()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsRouter.trackScreen(PassEventInfo("OnBoardingSignUp", "OnBoardingSignUp", true), this)
    }

    /**
     * A progress dialog that is still showing is dismissed so it is not left attached after the
     * activity stops.
     */
    override fun onStop() {
        AnalyticsRouter.stopProvider(AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, this)
        if (::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        super.onStop()
    }
}
