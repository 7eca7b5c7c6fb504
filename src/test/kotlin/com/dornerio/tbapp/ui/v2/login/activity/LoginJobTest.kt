/*
 * Robolectric tests drive the login screens end to end: each case first creates a signed-in
 * student through SignedIn and LoginSignupRepo, then opens LoginActivityV2 with openLogin, fills
 * views found by resource name through idOf, and polls with waitFor until a fragment, a started
 * activity or a stored pref appears. OTPs are read back from StartTestApplication.backend, and its
 * request count shows whether a screen contacted it at all. The cases cover OTP login, SMS
 * autofill, password login and reset, number validation, a session taken over elsewhere and a
 * blocked account. requestedPaths drains the requests the backend's MockWebServer recorded, so one
 * test can inspect only its own traffic.
 */
package com.dornerio.tbapp.ui.v2.login.activity

import com.dornerio.tbapp.Screens.idle
import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.waitFor
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.api2.SignonRequests
import app.prefs.AppPrefs
import backend.BackendServer
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.android.ui.activities.notification.NotificationActivity
import com.dornerio.tbapp.models.misc.LoadingInterface
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.repo.repositories.LoginSignupRepo
import com.dornerio.tbapp.ui.activities.forgotPassword.ForgotPasswordActivity
import com.dornerio.tbapp.ui.v2.login.fragments.LoginOtpFragment
import com.dornerio.tbapp.ui.v2.login.fragments.LoginPasswordFragment
import com.dornerio.tbapp.userprofile.accountBlockFlow.AccountBlockingActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A student who signed up before logs in again, with the OTP the backend sends or with a password. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /**
     * The Robolectric application is the context for idOf lookups and the object whose shadow
     * records started activities and granted permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun existingStudentLogsInWithMobileAndOtp() {
        val student = signedUpStudent()
        val login = openLogin(student)

        // no password: the OTP screen greets the student by name and asks the backend for an OTP
        val otpScreen = waitFor { login.supportFragmentManager.fragments.firstOrNull { it is LoginOtpFragment } }
        assertTrue(Screens.text(otpScreen.requireView(), "tv_welcome").contains(NAME.substringBefore(' ')))
        // The OTP is read only after the resend link turns visible, so lastOtpFor is called once
        // the screen has reached its sent state rather than before its request.
        waitFor { otpScreen.requireView().findViewById<View>(idOf(app, "resend_otp_tv")).takeIf { it.visibility == View.VISIBLE } }
        otpScreen.requireView().findViewById<EditText>(idOf(app, "otp_et")).setText(StartTestApplication.backend.lastOtpFor(student.mobile))
        otpScreen.requireView().findViewById<View>(idOf(app, "login_btn")).performClick()

        // signed in as that student; with no exam chosen yet, onboarding opens
        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component != null } }
        // A matching stored user id shows the OTP login saved this student's account, not merely
        // that some screen opened.
        assertEquals(student._id, AppPrefs.getUserId())
        assertEquals("OnboardingActivity", next.component!!.className.substringAfterLast('.'))
    }

    @Test
    fun theOtpSmsIsReadWithoutTyping() {
        val student = signedUpStudent()
        val login = openLogin(student)
        val otpScreen = waitFor { login.supportFragmentManager.fragments.firstOrNull { it is LoginOtpFragment } }
        waitFor { otpScreen.requireView().findViewById<View>(idOf(app, "resend_otp_tv")).takeIf { it.visibility == View.VISIBLE } }

        // the SMS Retriever (Play services, which hold its send permission) hands the app the message the backend sent
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // The whole SMS text is sent, with the code inside it, so a login here shows the code was
        // taken out of the message; a SUCCESS status goes with it in the retriever's extras.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> ${StartTestApplication.backend.lastOtpFor(student.mobile)} is your OTP"))

        // No button is clicked in this test, so the broadcast is the only way the user id can get
        // stored.
        waitFor { AppPrefs.getUserId()?.takeIf { it == student._id } }
    }

    @Test
    fun accountWithAPasswordLogsInWithItAndAWrongOneIsRefused() {
        val student = signedUpStudent(withPassword = true)
        val login = openLogin(student)

        val passwordScreen = waitFor { login.supportFragmentManager.fragments.firstOrNull { it is LoginPasswordFragment } }
        val field = passwordScreen.requireView().findViewById<EditText>(idOf(app, "password_et"))
        val button = passwordScreen.requireView().findViewById<View>(idOf(app, "login_btn"))

        // The wrong password is the right one with one character appended; it must produce the
        // toast and leave no user id stored.
        field.setText(PASSWORD + "x")
        button.performClick()
        // waitFor retries until any toast text exists; only then is its exact wording compared.
        waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast())
        assertTrue(AppPrefs.getUserId().isNullOrEmpty())

        field.setText(PASSWORD)
        idle()
        button.performClick()
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(student._id, AppPrefs.getUserId())
    }

    @Test
    fun thePasswordGoesInTheRequestBodyNotInTheUrl() {
        // Drains requests that earlier tests left queued on the server, so the final check covers
        // only this test's paths.
        requestedPaths() // those of the tests before
        val student = signedUpStudent(withPassword = true)
        // The repository login must return success with a non-empty token before the Volley path
        // is tried.
        val token = runBlocking { LoginSignupRepo().loginUser(student.mobile, PASSWORD) }
        assertTrue(token.success && !token.data.token.isNullOrEmpty())

        // the Volley login (as after a password reset) signs in with a new token
        val signedIn = AppPrefs.getServerToken()
        SignonRequests(app).login("ForgotPasswordActivity", student.mobile, PASSWORD, LoadingInterface.DUMMY)
        // The token stored before the call is kept, so the wait ends only once the Volley login
        // has stored a different one.
        waitFor { AppPrefs.getServerToken().takeIf { it != signedIn } }

        // Each recorded path keeps its query string, so a password sent as a URL parameter would
        // appear here; the filtered list must be empty.
        assertEquals(emptyList<String>(), requestedPaths().filter { PASSWORD in it })
    }

    @Test
    fun forgottenPasswordIsResetWithTheOtpAndSignsIn() {
        val student = signedUpStudent(withPassword = true)
        val login = openLogin(student)
        val passwordScreen = waitFor { login.supportFragmentManager.fragments.firstOrNull { it is LoginPasswordFragment } }
        passwordScreen.requireView().findViewById<View>(idOf(app, "forgot_password_tv")).performClick()
        idle()
        // The forgot link is started from the login activity, so that activity's shadow holds the
        // intent; the test then builds ForgotPasswordActivity from it by hand.
        val forgotIntent = waitFor { shadowOf(login).nextStartedActivity?.takeIf { it.component?.className == ForgotPasswordActivity::class.java.name } }
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, forgotIntent).setup().get()

        forgot.findViewById<EditText>(idOf(app, "fp_mobil_number")).setText(student.mobile)
        forgot.findViewById<View>(idOf(app, "fp_submit")).performClick()
        // Dialogs are found by a view they contain, taking the last one still showing; null keeps
        // waitFor polling.
        val verification = waitFor { shownDialogWith("edit_text_verification_code") }
        verification.findViewById<EditText>(idOf(app, "edit_text_verification_code")).setText(StartTestApplication.backend.lastOtpFor(student.mobile))
        verification.findViewById<View>(idOf(app, "button_submit_verification")).performClick()

        // The reset dialog must be a different object from the verification dialog, so a dialog
        // holding both views cannot be matched twice.
        val reset = waitFor { shownDialogWith("edit_password1")?.takeIf { it !== verification } }
        reset.findViewById<EditText>(idOf(app, "edit_password1")).setText("newSecret1")
        reset.findViewById<EditText>(idOf(app, "edit_password2")).setText("newSecret1")
        reset.findViewById<View>(idOf(app, "button_submit_verification")).performClick()

        // the new password signs the student in
        waitFor { AppPrefs.getUserId()?.takeIf { it == student._id } }
    }

    @Test
    fun aNumberThatIsNotTenDigitsIsRefusedBeforeAnyRequest() {
        // Remote config is set up here as openLogin does, because this test builds the activity
        // directly.
        AppRemoteConfig.init()
        val login = Robolectric.buildActivity(LoginActivityV2::class.java, Intent(app, LoginActivityV2::class.java)).setup().get()
        idle()
        // The count is taken after the screen has settled, so startup requests are not counted;
        // "91000" has five digits.
        val sent = StartTestApplication.backend.requestCount
        login.findViewById<EditText>(idOf(app, "email_address_et")).setText("91000")
        login.findViewById<View>(idOf(app, "next_btn")).performClick()
        idle()
        assertEquals(View.VISIBLE, login.findViewById<View>(idOf(app, "email_error_tv")).visibility)
        // An unchanged count means the number was refused on the device, with no request sent.
        assertEquals(sent, StartTestApplication.backend.requestCount)
    }

    @Test
    fun signingInOnAnotherDeviceSendsThisOneBackToLogin() {
        val student = SignedIn.student()
        // any screen checks the session as it comes to the front: this device holds the active one
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, Intent(app, NotificationActivity::class.java)).setup()
        // Waits until this device's session check has stored a non-empty session token.
        waitFor { AppPrefs.getSessionToken().takeIf { it.isNotEmpty() } }

        // A second repository signs the same number in with a fresh OTP, acting as the other
        // device and replacing this device's session on the backend.
        runBlocking {
            val other = LoginSignupRepo()
            other.sendOTPWithUserDetails(student.mobile)
            other.loginSignUpUserWithOtp(student.mobile, StartTestApplication.backend.lastOtpFor(student.mobile), "")
        }
        // Pausing and resuming brings the screen back to the front, which runs the session check
        // again; LoginActivityV2 must then start with relogin set.
        screen.pause().resume()

        val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginActivityV2::class.java.name } }
        assertTrue(next.getBooleanExtra("relogin", false))
    }

    @Test
    fun aBlockedAccountGetsTheBlockScreenInsteadOfSigningIn() {
        val student = signedUpStudent()
        // The backend marks the number blocked before the login begins, so the OTP login reaches
        // the block flow.
        StartTestApplication.backend.blockAccount(student.mobile)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Only the defaults change; the finally block sets the flag back to false so later tests
        // do not inherit the block flow.
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("toggle_account_block" to true)) // the account-block flow is switched on
        try {
            val login = openLogin(student)
            val otpScreen = waitFor { login.supportFragmentManager.fragments.firstOrNull { it is LoginOtpFragment } }
            waitFor { otpScreen.requireView().findViewById<View>(idOf(app, "resend_otp_tv")).takeIf { it.visibility == View.VISIBLE } }
            otpScreen.requireView().findViewById<EditText>(idOf(app, "otp_et")).setText(StartTestApplication.backend.lastOtpFor(student.mobile))
            otpScreen.requireView().findViewById<View>(idOf(app, "login_btn")).performClick()

            val block = Screens.data["accountBlock"].asJsonObject
            val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AccountBlockingActivity::class.java.name } }
            assertEquals(block["title"].asString, next.getStringExtra("title"))
            val screen = Robolectric.buildActivity(AccountBlockingActivity::class.java, next).setup().get()
            idle()
            // Exactly one fragment, BlockedAccountFragment, must be on the block screen.
            assertEquals(listOf("BlockedAccountFragment"), screen.supportFragmentManager.fragments.map { it.javaClass.simpleName })
            // A blocked login must leave no user id stored.
            assertTrue(AppPrefs.getUserId().isNullOrEmpty())
        } finally {
            remoteConfig.setDefaultsAsync(mapOf<String, Any>("toggle_account_block" to false))
        }
    }

    /** A student who finished sign-up: the personal-details step gave a name and an email; maybe a password too. */
    private fun signedUpStudent(withPassword: Boolean = false): Student {
        val student = SignedIn.student()
        // SignUpViewModel passes email first; the repository hands them on to the API the other way round
        runBlocking { LoginSignupRepo().updateEmailName("asha@example.com", NAME) }
        // changePassword is sent with an empty first argument, and the helper waits until the
        // backend's request count rises, so the password is in place before the caller logs in.
        if (withPassword) {
            // set from account settings
            val sent = StartTestApplication.backend.requestCount
            SignonRequests(app).changePassword("", PASSWORD, LoadingInterface.DUMMY)
            waitFor { StartTestApplication.backend.requestCount.takeIf { it > sent } }
        }
        return student
    }

    /** Opens login as the language screen's login link does and enters the mobile number. */
    private fun openLogin(student: Student): LoginActivityV2 {
        AppRemoteConfig.init() // the start (RouterActivity) sets up the remote config before any screen
        val login = Robolectric.buildActivity(LoginActivityV2::class.java, Intent(app, LoginActivityV2::class.java)).setup().get()
        idle()
        // The number goes into the field named email_address_et; whether the OTP or the password
        // fragment follows depends on the account, so callers wait for the one they expect.
        login.findViewById<EditText>(idOf(app, "email_address_et")).setText(student.mobile)
        login.findViewById<View>(idOf(app, "next_btn")).performClick()
        return login
    }

    /** The paths, with their queries, of the requests the backend stand-in recorded since the last call. */
    private fun requestedPaths(): List<String> {
        // The backend keeps its MockWebServer in a private field named server, read here through
        // reflection.
        val server = BackendServer::class.java.getDeclaredField("server").apply { isAccessible = true }
            .get(StartTestApplication.backend) as MockWebServer
        // takeRequest with a zero timeout returns null once the queue is empty, which ends the
        // sequence; taken requests are removed, so the next call sees only newer ones, and a null
        // path becomes an empty string.
        return generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path.orEmpty() }.toList()
    }

    /**
     * Returns the last showing dialog that contains a view with the given id name, or null when
     * none does.
     */
    private fun shownDialogWith(view: String) =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(idOf(app, view)) != null }


    /**
     * NAME is given at sign-up and its first word is looked for in the OTP screen's welcome;
     * PASSWORD is set by signedUpStudent and typed in the login cases.
     */
    private companion object {
        const val NAME = "Asha Rao"
        const val PASSWORD = "secret123"
    }
}
