/*
 * Runs the login screen. It hosts one fragment container, starting with the first login fragment,
 * and then either swaps in the OTP, password or personal-details fragment or opens the sign-up or
 * forgot-password activity. Each of these moves is triggered by a navigation event from
 * LoginViewModel. onCreate clears stored session data on a fresh launch, adds the first fragment,
 * wires the toolbar clicks, resets the Truecaller SDK and then subscribes to those events. A back
 * press unwinds every stacked fragment at once and only leaves the activity when nothing is
 * stacked.
 */
package com.dornerio.tbapp.ui.v2.login.activity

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
import app.analytics.events.PassEventInfo
import app.login.viewmodels.LoginViewModel
import app.login.viewmodels.StudyViewModelFactory
import app.prefs.AppPrefs
import app.prefs.LogoutCleaner
import app.ui3.Event2
import app.ui3.UnhandledContentObserver
import extensions.exhaustive
import com.google.firebase.analytics.FirebaseAnalytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.login.LoginDetailsResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.activities.baseSignOn.BaseSignOnActivity
import com.dornerio.tbapp.ui.activities.forgotPassword.ForgotPasswordActivity
import com.dornerio.tbapp.ui.activities.register.SignUpActivity2
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.register.fragments.PersonalDetailsFragment
import com.dornerio.tbapp.ui.v2.login.fragments.LoginFirstFragment
import com.dornerio.tbapp.ui.v2.login.fragments.LoginOtpFragment
import com.dornerio.tbapp.ui.v2.login.fragments.LoginPasswordFragment
import com.truecaller.android.sdk.TruecallerSDK
import dialog.ActivityCallback

class LoginActivityV2 : BaseSignOnActivity() {
    /**
     * Assigned near the end of onCreate, so onStop checks isInitialized before dismissing it.
     */
    lateinit var progressDialog: ActivityCallback

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * survives configuration changes.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, StudyViewModelFactory())[LoginViewModel::class.java]
    }

    // Response of the last successful login-details request, if any
    val loginDetails: LoginDetailsResponse? by lazy {
        // Evaluated once, on first access, so later changes to loginDetailsLiveData are not seen.
        // The cast chain requires the held value to be an Event2 wrapping a RequestResult.Success
        // whose data is a LoginDetailsResponse.
        if (viewModel.loginDetailsLiveData.value != null) {
            ((viewModel
                .loginDetailsLiveData.value as Event2<RequestResult<Any?>>)
                .peekContent() as RequestResult.Success<Any?>)
                .data as LoginDetailsResponse
        } else {
            null
        }
    }

    private fun showLoginFragment() {
        // Skips the add when the FragmentManager has already restored a fragment into the
        // container after recreation, so two first fragments are never stacked.
        if (supportFragmentManager.findFragmentById(com.dornerio.tbapp.login.R.id.container) != null) return
        val fragmentTransaction = this.supportFragmentManager.beginTransaction()
        fragmentTransaction.add(
            com.dornerio.tbapp.login.R.id.container,
            LoginFirstFragment.newInstance(),
            "loginFirstFragment"
        )
        // This add is not put on the back stack, so it stays as the base screen that onBackPressed
        // returns to.
        fragmentTransaction.commit()
    }

    private fun setupViews() {
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.toolbar_title_tv).text = getString(R.string.login)
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.additional_link_tv)
            .text = getString(R.string.signup_title)
        findViewById<TextView>(com.dornerio.tbapp.ui.R.id.additional_link_tv).setOnClickListener(this::onSignUpClick)
        // Both the image container and the navigation icon go through onBackPressed, so they
        // unwind the fragments before leaving the activity.
        findViewById<ConstraintLayout>(com.dornerio.tbapp.ui.R.id.image_container).setOnClickListener(this::onContainerClick)
        findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.toolbar_navigation_iv).setOnClickListener(this::onNavigationClick)
    }

    private fun onSignUpClick(view: View?) {
        openSignUp()
    }

    private fun onContainerClick(view: View) {
        onBackPressed()
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun openForgotPassword() {
        val intent = Intent(this, ForgotPasswordActivity::class.java)
        // REORDER_TO_FRONT brings an existing ForgotPasswordActivity forward instead of stacking a
        // new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction = this.supportFragmentManager.beginTransaction()
        // The first pair animates forward navigation and the second pair animates popping this
        // entry off the back stack.
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            R.anim.slide_out_right, R.anim.slide_in_left
        )
        // Each replacement becomes an unnamed back-stack entry, and onBackPressed relies on entry
        // 0 to pop all of them together.
        fragmentTransaction
            .replace(com.dornerio.tbapp.login.R.id.container, fragment)
            .addToBackStack(null)
        fragmentTransaction.commit()
    }

    private fun openPersonalDetails() {
        val properties = Bundle()
        // Null when the login details were never loaded or lack a login type, and putString then
        // stores null under "medium".
        val medium = loginDetails?.loginDetails?.loginType
        properties.putString("medium", medium)
        properties.putBoolean("fromLogin", true)
        replaceFragment(PersonalDetailsFragment.create(properties))
    }

    private fun openSignUp() {
        SignUpActivity2.start(this, true)
        // An exit animation of 0 means this activity does not animate out while sign-up slides in.
        overridePendingTransition(R.anim.slide_in_right, 0)
    }

    private fun showOtpFragment() {
        replaceFragment(LoginOtpFragment.newInstance())
    }

    private fun showPasswordFragment() {
        replaceFragment(LoginPasswordFragment.newInstance())
    }

    override fun onSignOnComplete() {
        // The Task listener runs on the main thread by default. Null or empty IDs are not saved,
        // and any exception from saveFbAppId is only printed.
        Thread {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.appInstanceId
                .addOnSuccessListener {
                    try {
                        if (!it.isNullOrEmpty()) {
                            viewModel.saveFbAppId(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }.start()
    }

    override fun onBackPressed() {
        // Pop every fragment back to the first login screen
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Popping entry 0 inclusively clears the whole stack. For example, with the password
            // and personal-details fragments stacked (2 entries), one press removes both and shows
            // LoginFirstFragment again.
            supportFragmentManager.popBackStack(
                supportFragmentManager.getBackStackEntryAt(0).id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            super.onBackPressed()
            overridePendingTransition(
                R.anim.slide_in_from_top,
                R.anim.slide_in_bottom
            )
            // Runs after the default back handling and the exit transition.
            onSignOnStart()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dornerio.tbapp.login.R.layout.activity_login_v2)
        // Only on a fresh launch, so recreating the activity after a configuration change does not
        // wipe stored data again.
        if (savedInstanceState == null) {
            LogoutCleaner.clearAll(this)
        }

        showLoginFragment()
        setupViews()
        // Clears the SDK before initTruecallerSdk so it is set up again for this activity
        // instance.
        TruecallerSDK.clear()
        initTruecallerSdk()
        progressDialog = ActivityCallback(this)

        // The relogin preference is written only when the extra is present; otherwise the stored
        // value is left as it is.
        intent?.extras?.let { extras ->
            if (extras.containsKey("relogin")) {
                AppPrefs.setRelogin(intent.getBooleanExtra("relogin", false))
            }
        }

        initViewModelObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen always drops the stored session token.
        AppPrefs.clearSessionToken()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsRouter.trackScreen(PassEventInfo("OnBoardingLogin"), this)
    }

    override fun onStop() {
        // Stops the WebEngage provider and dismisses a showing progress dialog before the base
        // class stops.
        AnalyticsRouter.stopProvider(AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, this)
        if (this::progressDialog.isInitialized) {
            progressDialog.takeIf { it.isShowing }?.dismiss()
        }
        super.onStop()
    }

    private fun initViewModelObservers() {
        // Clears any event the view model still holds, so that an event from an earlier screen
        // instance is not delivered to this new observer.
        viewModel.navigationEvents.value = null
        viewModel.navigationEvents.observe(this, UnhandledContentObserver {
            // Each UiEvent maps to exactly one navigation action, and StudentLoaded passes its
            // payload on to handleStudentEvent.
            when (it) {
                LoginViewModel.UiEvent.Idle -> retryAccountPicker()
                LoginViewModel.UiEvent.Submitting -> requestTruecallerProfile()
                LoginViewModel.UiEvent.Completed -> openSignUp()
                LoginViewModel.UiEvent.Cancelled -> openForgotPassword()
                LoginViewModel.UiEvent.Failed -> showPasswordFragment()
                LoginViewModel.UiEvent.Retrying -> showOtpFragment()
                LoginViewModel.UiEvent.Cleared -> openPersonalDetails()
                is LoginViewModel.UiEvent.StudentLoaded -> handleStudentEvent(it.eventGsonStudent)
            }.exhaustive
        })
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivityV2::class.java)
            // NEW_TASK lets start be called from a non-activity context such as an application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
