package app.valtara

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.onboarding.OnboardingModule
import app.prefs.AppPrefs
import app.requestcallback.RequestCallbackPrefs
import com.dornerio.tbapp.android.applink.ApplinkActivity
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base_pass.talnevik.TalneVikBottomSheet
import com.dornerio.tbapp.base_test_series.testSeries.fragments.PreventStartTestDialogFragment
import com.dornerio.tbapp.base.utils.ActivityType
import com.dornerio.tbapp.dialog_fragments_module.weldeZo.OptInConfirmationBottomSheetFragment
import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.bundles.TalneVikBottomSheetBundle
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParamsForNewInterface
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.network.NetworkModule
import com.dornerio.tbapp.revampedTest.TestAttemptActivity
import com.dornerio.tbapp.userprofile.accountBlockFlow.AccountBlockingActivity
import com.dornerio.tbapp.volley.TokenRefreshAlarm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.LoginModule
import java.util.concurrent.TimeUnit

/**
 * The app's glue between its modules. At start each launch task starts, on the main thread, the
 * handler that reads one module's channel and opens the screens it asks for; the other members
 * open the screens and dialogs those handlers share.
 */
object AppDialogLauncher {

    private const val TAG = "AppDialogLauncher"

    fun getTag() = TAG

    private fun start(block: suspend (CoroutineScope) -> Unit) =
        CoroutineScope(Dispatchers.Main).launch(block = block)

    /** Sign-in results from the login module: the signed-in student, or an account block. */
    fun launchTaskL() {
        start { _ ->
            for (event in LoginModule.eventFlow) {
                val pair = event as? Pair<*, *> ?: continue
                val context = pair.first as? Context ?: continue
                when (val value = pair.second) {
                    is Student -> onStudentSignedIn(context, value)
                    is BlockedUserDetails -> openAccountBlock(context, value)
                }
            }
        }.invokeOnCompletion(LoginModuleLaunchCallback)
    }

    /** Navigation requests of the legacy screens (LegacyModule.channel). */
    fun launchTaskX() {
        start(LegacyValtaRaCoroutine())
    }

    /** Onboarding is done: the onboarding module sends its screen, and the dashboard opens. */
    fun launchTaskLowerZ() {
        start { _ ->
            for (context in OnboardingModule.onBoardingChannel) {
                openDashboard(context)
            }
        }
    }

    /** Requests of the super-coaching module (SuperChannel). */
    fun launchTaskA0() {
        start(VelriVioChannelDispatcher())
    }

    /** Requests of the goal pages (BaseObreDexModule.tripleFlow). */
    fun launchTaskP() {
        start(ObreDexChannelCollector())
    }

    /** Requests of the scholarship screens (VelviRaLauncher.channel). */
    fun launchTaskG() {
        start(ScholarshipChannelHandler())
    }

    /** Requests of the select module (its navigation service). */
    fun launchTaskU() {
        start(ValtaRaLaunchCoroutine())
    }

    /** Requests of the search module. */
    fun launchTaskO() {
        start(ValtaRaSearchCoroutine())
    }

    /** Requests of the test module. */
    fun launchTaskS() {
        start(InitTestValtaRaLaunch())
    }

    /** Requests of the study module. */
    fun launchTaskH() {
        start(StudyChannelHandler())
    }

    /** Requests of the doubt module. */
    fun launchTaskB0() {
        start(InitBaseDoubtValtaRa())
    }

    /** Requests of the utils module (PDF viewer). */
    fun launchTaskA() {
        start(InitUtilsValtaRa())
    }

    /** Requests of the pass module. */
    fun launchTaskF() {
        start(BasePassChannelCollector())
    }

    /** Requests of the masterclass screens (MasterclassModule.eventFlow). */
    fun launchTaskM() {
        start(MasterclassChannelCollector())
    }

    /** Requests of the payment screens (PaymentModule.paymentChannel). */
    fun launchTaskY() {
        start(PaymentChannelCollector())
    }

    /** Requests of the exam pages (RalneRaModule.tripleChannel). */
    fun launchTaskE() {
        start(RalneRaChannelCollector())
    }

    /** Requests of the referral screens (ReferralEventBus.pairFlow). */
    fun launchTaskD() {
        start(ReferralChannelCollector())
    }

    /** Requests of the test series screens (BaseTestSeriesModule.eventFlow). */
    fun launchTaskZ() {
        start(BaseTestSeriesChannelCollector())
    }

    /** Requests of the course pages (BaseCourseModule.baseCourseValtaRa). */
    fun launchTaskK() {
        start(BaseCourseChannelCollector())
    }

    fun launchTaskJ() {
        start(ZaldaZoChannelCollector())
    }
    /** Requests of the question-and-answer page (NavigationHub, NavigationEvent, QnaEventBus). */
    fun launchTaskC() {
        start(app.qna.QnaChannelCollector())
    }
    // The following launch tasks belong to the module channels whose handlers are not in the
    // tree yet (current affairs, ...); each starts its handler once that handler is written.
    fun launchTaskW() {}
    fun launchTaskR() {}
    fun launchTaskI() {}
    fun launchTaskQ() {}
    fun launchTaskV() {}
    fun launchTaskB() {}

    /**
     * After sign-in the student goes to onboarding when they have no target yet (and neither
     * finished nor may skip onboarding), else to the dashboard; the sign-in screen closes.
     */
    private fun onStudentSignedIn(context: Context, student: Student) {
        val router = LegacyModule.application as FragmentRouter
        val needsOnboarding = !student.hasTargets() && !student.forceSkipOnBoarding &&
                !AppPrefs.isOnboardingCompleted()
        val type = if (needsOnboarding) ActivityType.OnBoardingActivity else ActivityType.DashboardActivity
        val intent = Intent(context, router.getActivityClass(type))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }

    private fun openAccountBlock(context: Context, details: BlockedUserDetails) {
        val state = details.data?.loginState
        val markup = details.data?.markupData
        AccountBlockingActivity.start(
            context, state?.selfUnblockAt, state?.firstTimeBlocked, markup?._id, markup?.title,
            markup?.type, markup?.icon, markup?.description, markup?.submitText
        )
    }

    /** Opens the dashboard as the only screen of a new task. */
    fun openDashboard(context: Context) {
        val router = LegacyModule.application as FragmentRouter
        val intent = Intent(context, router.getActivityClass(ActivityType.DashboardActivity))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** Opens the dashboard on the given goal's page (the keys the dashboard reads its goal from). */
    fun openZaltetia(context: Context, params: ZaltetiaFragmentParams) {
        val router = LegacyModule.application as FragmentRouter
        val intent = Intent(context, router.getActivityClass(ActivityType.DashboardActivity))
            .putExtra("goal_id", params.goalId)
            .putExtra("goal_title", params.goalTitle)
            .putExtra("instance_from", params.from)
            .putExtra("selected_tab", params.selectedTab)
        context.startActivity(intent)
    }

    /**
     * The request-callback popup shows for a goal until the student requested a callback for it
     * or it was shown three times.
     */
    fun shouldShowSuperRequestPopup(goalId: String): Boolean {
        if (RequestCallbackPrefs.getRequestedGoals()?.containsKey(goalId) == true) return false
        val shown = AppPrefs.getSuperRequestCallbackPopupShownData()
            ?.firstOrNull { it.goalId == goalId }?.popupShownCount ?: 0
        return shown < 3
    }

    /** The pass sheet opened last, so that a later request can close it. */
    var bottomSheetFragment: DialogFragment? = null
        private set

    /** Shows a dialog on the activity that [context] is; false when it is none. */
    private fun show(context: Context, dialog: DialogFragment, tag: String): Boolean {
        val activity = context as? FragmentActivity ?: return false
        dialog.show(activity.supportFragmentManager, tag)
        return true
    }

    fun openTalneVikBottomSheet(context: Context, bundle: TalneVikBottomSheetBundle) {
        val sheet = TalneVikBottomSheet.newInstance(
            talneVikUIType = bundle.uiType, previousPageName = bundle.from, referrer = bundle.referrer
        )
        if (show(context, sheet, "TalneVikBottomSheet")) bottomSheetFragment = sheet
    }

    fun showTbPassAsCombined(context: Context, bundle: TBPassBottomSheetBundle) {
        val args = Bundle().apply { putParcelable(TBPassBottomSheet.getBundleKey(), bundle) }
        show(context, TBPassBottomSheet.newInstance(args), TBPassBottomSheet.getTagName())
    }

    fun showPreventStartTestDialog(context: Context, data: PreventStartTestPopupData) {
        show(context, PreventStartTestDialogFragment.newInstance(data), "PreventStartTestDialogFragment")
    }

    /** An intent that opens a deep link through the app's deep-link screen. */
    fun buildBranchIntent(deeplink: String?, context: Context): Intent =
        Intent(context, ApplinkActivity::class.java).setData(Uri.parse(deeplink ?: ""))

    fun showOptInConfirmation(bundle: OptInConfirmationFragmentBundle, context: Context) {
        val activity = context as? FragmentActivity ?: return
        OptInConfirmationBottomSheetFragment(bundle.from, bundle.screenType, bundle.assetName)
            .show(activity.supportFragmentManager, "OptInConfirmationBottomSheetFragment")
    }

    /** The daily quiz in the attempt screen, with the extras the quiz was opened with. */
    fun startDailyQuizAttempt(context: Context, params: DailyQuizAttemptActivityParamsForNewInterface) {
        val intent = Intent(context, TestAttemptActivity::class.java)
        params.extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    /**
     * At each launch of a signed-in app: arms the token refresh for five days before the stored
     * token runs out.
     */
    fun onAppLaunch(context: Context) {
        val delay = AppPrefs.getTokenSecondsRemaining() * 1000L - TimeUnit.DAYS.toMillis(5)
        TokenRefreshAlarm.schedule(context, delay)
    }

    /** Drops the shared HTTP client whenever a network comes up, so requests use fresh connections. */
    fun scheduleNetworkChangeWork(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                NetworkModule.reset()
            }
        })
    }
}
