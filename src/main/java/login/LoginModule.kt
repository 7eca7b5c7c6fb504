/*
 * Sends users to the login or forgot-password screens when events arrive from app-wide channels.
 * Coroutines on the main dispatcher drain channels from VolleyModule and BaseUiModule. For each
 * Context received, they start a screen and finish the sender if it is an Activity. init must run
 * at startup so these collectors exist before anything is sent.
 */
package login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Pair
import app.api2.VolleyModule
import app.analytics.events.CANewsReadEvent
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.dornerio.tbapp.models.SelectBannerDeeplinkBundle
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.ui.activities.forgotPassword.ForgotPasswordActivity
import com.dornerio.tbapp.ui.v2.login.activity.LoginActivityV2
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tracker.AnalyticsTracker
import velrivio.SuperChannel

object LoginModule {
    /**
     * Set only by init; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    private val tag = "LoginModule"

    // Receives account-block and student pairs sent by setAccountBlockFlow and setStudent
    val eventFlow: Channel<Any> = Channel()

    fun init(application: Application) {
        this.application = application
        initSignOut()
        initForgotPasswordActivity()
        logoutDuplicateSession()
    }

    fun setLocale(context: Context){
        val locale = Locale(BaseUiModule.localeManager.getLanguageCode())
        val config = context.resources.configuration
        // This changes the context's configuration object in place, and updateConfiguration
        // applies it so later resource lookups use the new language.
        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    fun initSignOut() {
        val flowSignOut = VolleyModule.contextChannel
        CoroutineScope(Dispatchers.Main).launch {
            // The loop suspends for as long as the channel stays open and handles elements in
            // arrival order; anything that is not a Context is skipped.
            for (it in flowSignOut) {
                if (it is Context) {
                    val intent = Intent(it, LoginActivityV2::class.java)
                    intent.putExtra("relogin", true)
                    // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK
                    // empties the back stack so Back cannot return to earlier screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    it.startActivity(intent)
                    if (it is Activity)
                        it.finish()
                }
            }
        }
    }

    fun isDevFlavor(): Boolean {
        // The two literals differ, so this returns true.
        return "hpatwari" != "tbapp"
    }

    private fun logoutDuplicateSession() {
        val flowLogout = com.dornerio.tbapp.base.BaseUiModule.getLogoutChannel()
        CoroutineScope(Dispatchers.Main).launch {
            // Same handling as initSignOut, but fed by BaseUiModule's logout channel.
            for (it in flowLogout) {
                if (it is Context) {
                    val intent = Intent(it, LoginActivityV2::class.java)
                    intent.putExtra("relogin", true)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    it.startActivity(intent)
                    if (it is Activity)
                        it.finish()
                }
            }
        }
    }

    fun setAccountBlockFlow(contextStudentPair: Pair<Context, BlockedUserDetails>) {
        CoroutineScope(Dispatchers.Main).launch {
            // eventFlow has no buffer, so send suspends until a receiver takes the pair; launching
            // keeps the caller from blocking.
            eventFlow.send(contextStudentPair)
        }
    }

    fun setStudent(contextStudentPair: Pair<Context, Student>){
        CoroutineScope(Dispatchers.Main).launch {
            eventFlow.send(contextStudentPair)
        }
    }

    /**
     * Opens ForgotPasswordActivity for every context received.
     */
    private fun initForgotPasswordActivity() {
        val flowSignOut = BaseUiModule.getSelectChannelFlow()
        CoroutineScope(Dispatchers.Main).launch {
            // Elements that are neither a Context nor carry one of the two matched types in second
            // are dropped.
            for (it in flowSignOut) {
                if (it is Context) {
                    val intent = Intent(it, ForgotPasswordActivity::class.java)
                    intent.putExtra("forgot_pass","Account Security")
                    intent.putExtra("forgot_pass_info","This account is logged in from another device. Change your password to secure your account.")
                    // No clear-task flags are set here, so only the sending Activity is finished
                    // and the rest of the back stack stays.
                    it.startActivity(intent)
                    if (it is Activity)
                        it.finish()
                } else when (val value = it.second) {
                    // Deep-link banners open in the select module's handler, the news popup's
                    // read event in the super module's.
                    is SelectBannerDeeplinkBundle -> AnalyticsTracker.post(it.first to value)
                    is CANewsReadEvent -> SuperChannel.publish(it.first to value)
                }
            }
        }
    }

}
