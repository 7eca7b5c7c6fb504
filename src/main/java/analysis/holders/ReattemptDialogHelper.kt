/*
 * Decides what happens when a user asks to reattempt a test, using the counts and flags in
 * DataForReattemptingTest. handleReattempt logs an analytics event first. It then shows the
 * blocking popup, shows a pitch sheet, shows a confirmation dialog or requests the reattempt
 * screen. Sheets and the test screen are not opened here: they are posted as triples through
 * BaseTestSeriesModule with an ActivityTarget. Dialogs are shown straight on the given
 * FragmentManager or activity.
 */
package analysis.holders

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.ReattemptTestClickedEventAttributes
import app.analytics.events.ReattemptTestClickedEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_test_series.ReattemptTestDialogFragment
import com.dornerio.tbapp.base_test_series.testSeries.fragments.PreventStartTestDialogFragment
import com.dornerio.tbapp.models.bundles.TalneVikBottomSheetBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import java.lang.ref.WeakReference

class ReattemptDialogHelper {

    companion object {

        /**
         * Callers may pass null for activity, context or manager, and each branch does nothing
         * when the object it needs is null. closeActivity is honored only on the paths that open
         * the test directly.
         */
        fun handleReattempt(
            dataForReattempt: DataForReattemptingTest,
            activity: FragmentActivity?,
            context: Context?,
            manager: FragmentManager?,
            closeActivity: Boolean = false,
        ) {
            // Tracking runs before any check, so a click is logged even when a popup or pitch is
            // shown instead.
            trackReattemptClick(context, dataForReattempt)

            when {
                // A prevent-start popup takes priority over the attempt counts.
                UiUtils.hasPopupContent(dataForReattempt.preventStartReattemptPopUp) -> {
                    context?.let { ctx ->
                        dataForReattempt.preventStartReattemptPopUp?.let { popup -> showPreventStartDialog(ctx, popup) }
                    }

                }
                else -> {
                    // For example, max 3 with 2 completed leaves 1, while max 3 with 3 completed
                    // leaves 0 and goes to the pitch branch.
                    val remainingAttempts = dataForReattempt.maxAllowedAttempts - dataForReattempt.attemptsCompleted

                    when {
                        remainingAttempts <= 0 -> {
                            // When both flags are set the pro sheet is chosen, and with neither
                            // flag no sheet appears and nothing else happens.
                            when {
                                dataForReattempt.showProPitch && dataForReattempt.showPassPitch -> {
                                    showProPitchSheet(activity, dataForReattempt.fromScreen)
                                }
                                dataForReattempt.showProPitch -> {
                                    showProPitchSheet(activity, dataForReattempt.fromScreen)
                                }
                                dataForReattempt.showPassPitch -> {
                                    showPassPitchSheet(activity)
                                }
                            }
                        }
                        // On the last remaining attempt, a resumable reattempt opens directly,
                        // while a fresh one first goes through the confirmation dialog.
                        remainingAttempts == 1 -> {
                            if(dataForReattempt.isReattemptResumable) {
                                openReattemptTest(dataForReattempt, context, activity, closeActivity)
                            }  else {
                                showReattemptDialog(dataForReattempt, context, manager, closeActivity)
                            }
                        }
                        remainingAttempts > 1 -> {
                            openReattemptTest(dataForReattempt, context, activity, closeActivity)
                        }
                    }
                }
            }
        }

        private fun showPassPitchSheet(activity: FragmentActivity?) {
            val data = TBPassBottomSheetBundle(
                "sectionFragment", "Buy Yearly Pass", false,
                "testPass", "", "", shouldNotAddTarget = true
            )
            activity?.let {    BaseTestSeriesModule.initBaseTestSeriesModule(
                Triple(
                    it as Any,
                    data as Any,
                    BaseTestSeriesModule.ActivityTarget.START_TB_PASS_BOTTOM_SHEET as Any
                )
            )  }
        }

        private fun showProPitchSheet(activity: FragmentActivity?, fromScreen: String?) {
            activity?.let {
                BaseTestSeriesModule.initBaseTestSeriesModule(
                    Triple(
                        it as Any,
                        TalneVikBottomSheetBundle(
                            from = fromScreen.orEmpty(),
                            referrer = "ReattemptClick"
                        ) as Any,
                        BaseTestSeriesModule.ActivityTarget.START_PASS_PRO_BOTTOM_SHEET as Any
                    )
                )
            }
        }

        private fun showReattemptDialog(
            test: DataForReattemptingTest,
            context: Context?,
            manager: FragmentManager?,
            closeActivity: Boolean
        ) {
            // newInstance may return null, and the dialog is skipped when the manager is null; a
            // null context returns from the whole method.
            if (manager != null) {
                ReattemptTestDialogFragment
                    .newInstance(test, closeActivity, context ?: return)
                    ?.show(manager, "ReattemptTestDialogFragment")
            }
        }

        private fun showPreventStartDialog(
            context : Context,
            data : PreventStartTestPopupData
        ) {
            val safeContext = WeakReference(context).get()
            if (safeContext != null && safeContext is BaseActivity) {
                // Showing a dialog fragment after its manager has saved state throws, so the popup
                // is dropped when the activity is finishing or its state is already saved.
                if (!safeContext.isFinishing &&
                    safeContext.supportFragmentManager != null &&
                    !safeContext.supportFragmentManager.isStateSaved
                ) {
                    val dialog = PreventStartTestDialogFragment.newInstance(data)
                    dialog.show(safeContext.supportFragmentManager , "PreventStartTestDialogFragment" )
                }
            }
        }

        private fun openReattemptTest(
            test: DataForReattemptingTest,
            context: Context?,
            activity: FragmentActivity?,
            closeActivity: Boolean
        ) {
            // The context, not the activity, is posted as the first element for the reattempt
            // screen.
            context?.let {
                BaseTestSeriesModule.initBaseTestSeriesModule(
                    Triple(
                        it as Any,
                        test as Any,
                        BaseTestSeriesModule.ActivityTarget.START_TEST_ATTEMPT_ACTIVITY_FOR_REATTEMPT as Any
                    )
                )
            }
            // closeActivity finishes the activity right after the request is queued, while the
            // send itself may still be pending on the main scope.
            if (closeActivity) activity?.finish()
        }

        private fun trackReattemptClick(context: Context?, test: DataForReattemptingTest) {
            ReattemptTestClickedEventAttributes().apply {
                testID = test.testId
                testName = test.testName
                // The event reports the attempt about to start, so 2 completed attempts give
                // attemptNo 3.
                attemptNo = test.attemptsCompleted + 1
                screen = test.fromScreen
                // A null isTest is reported as "Quiz", the same as false.
                type = if (test.isTest == true) "Test" else "Quiz"
                userType = AppInfoUtils.getUserType()
            }.also {
                AnalyticsRouter.trackEvent(ReattemptTestClickedEvent(it), context)
            }
        }
    }
}
