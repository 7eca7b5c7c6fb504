/*
 * Hosts a test-promotion screen: start or startWithSection packs a TestPromoStartParams, plus
 * optional section strings, into the intent, and onCreate then sets up view models, reads those
 * params into fields and the enroll-targets view model, observes target results, sets the toolbar
 * and places TestPromotionFragment with the same extras. When showTestTarget is set, targets are
 * requested, and a non-empty result opens the enroll-targets bottom sheet at most once per
 * instance. Payment callbacks from BasePaymentActivity and EventBus events drive follow-up
 * screens. EventBus registration is held only between onResume and onPause, and onDestroy posts
 * refresh events for other screens.
 */
package com.dornerio.tbapp.android.ui.activities.testpromotion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.enroll.targets.EnrollTestTargetViewModel
import app.welnonex.TestSolutionSharedViewModel
import kotlin.Pair
import app.utils.StringUtils
import com.razorpay.PaymentData
import com.dornerio.tbapp.android.ui.activities.testpromotion.targetsEnrollment.EnrollTestTargetsBottomSheetFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetDismissBundle
import com.dornerio.tbapp.models.events.EventGsonTBPass
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.payment.PaymentSuccessEvent
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.payment.PaymentModule
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import de.greenrobot.event.EventBus

class TestPromotionActivity : BasePaymentActivity() {

    /**
     * Filled by readStartParams and used as the toolbar title and as the exam id for targets; it
     * stays empty when the start params are missing.
     */
    private var testName: String = ""
    private var testId: String = ""

    /**
     * Read from the start params; only when true does applyTestTarget request targets.
     */
    private var showTestTarget = false

    /**
     * Non-null once the sheet has been shown, which keeps showEnrollTargets from opening a second
     * one; onDestroy clears it.
     */
    private var enrollTargetsBottomSheet: EnrollTestTargetsBottomSheetFragment? = null
    private lateinit var enrollTargetsViewModel: EnrollTestTargetViewModel
    private lateinit var welnoNexSharedViewModel: TestSolutionSharedViewModel


    /**
     * Assigned only in initFragment and only when the intent has extras, so callers must check
     * isInitialized first.
     */
    lateinit var fragment: TestPromotionFragment

    companion object launcher {
        fun start(
            context: Context,
            startParams: TestPromoStartParams
        ) {
            val intent = Intent(context, TestPromotionActivity::class.java)
            val extras = Bundle()
            extras.putParcelable("start_params", startParams)
            intent.putExtras(extras)
            // A flag of -1 keeps the default intent flags; any other value replaces all flags on
            // the intent rather than adding to them.
            if (startParams.flag != -1) {
                intent.flags = startParams.flag
            }
            context.startActivity(intent)
        }

        fun startWithSection(
            context: Context,
            startParams: TestPromoStartParams,
            sectionId: String?,
            sectionName: String?,
            instanceFrom: String?,
            courseName: String?,
            secondCourseId: String?
        ) {
            val intent = Intent(context, TestPromotionActivity::class.java)
            val extras = Bundle()
            extras.putParcelable("start_params", startParams)
            // Null values are stored as null extras; every extra here travels in the bundle that
            // initFragment hands to TestPromotionFragment.newInstance.
            extras.putString("section_id", sectionId)
            extras.putString("section_name", sectionName)
            extras.putString("course_name", courseName)
            extras.putString("instance_from", instanceFrom)
            extras.putString("second_course_id", secondCourseId)
            intent.putExtras(extras)
            if (startParams.flag != -1) {
                intent.flags = startParams.flag
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_promotion_activity)
        init() // initialize activity, like initViewModel()
        // Runs after init, so showTestTarget, testName and testId already hold the values read
        // from the intent.
        applyTestTarget()
    }

    override fun onDestroy() {
        super.onDestroy()
        enrollTargetsBottomSheet = null
        // Posted after super.onDestroy so the tests screen reloads; the sticky post keeps the
        // landing-fragment signal for subscribers that register later.
        EventBus.getDefault().post(RefreshFragment(ClassToReload.TEST_FRAGMENT))
        EventBus.getDefault().postSticky(ClassToReload.SUPER_LANDING_FRAGMENT)
    }

    override fun onResume() {
        super.onResume()
        // Guarded because onResume repeats over the lifecycle and EventBus rejects a second
        // register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * EventBus finds this handler by the onEvent name and delivers PaymentCompletion on the
     * posting thread.
     */
    fun onEvent(basePaymentEvent: PaymentCompletion) {
        basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()
    }

    /**
     * The onEventMainThread name makes EventBus deliver on the main thread; only events with data
     * act, storing the current pass before restarting and opening the post-enrollment screen,
     * which is launched last.
     */
    override fun onEventMainThread(event: EventGsonTBPass) {
        if (event.data != null) {
            val currentPass = event.data!!.currentPass
            enrollTargetsViewModel.setTBPassMetaInSharedPrefs(currentPass)
            restartActivity()
            PostEnrollmentInfoActivity.start(
                context = this,
                courseId = "",
                courseTitle = "",
                courseStartingTime = "",
                state = 0,
                courseIcon = "",
                isSelectPurchase = false
            )
        }
    }

    private fun restartActivity() {
        // Reuses the current intent, so the restarted instance reads the same start_params and
        // section extras.
        val intent = intent
        finish()
        startActivity(intent)
    }

    override fun onPause() {
        // Mirrors the register in onResume, so events reach this activity only while it is
        // resumed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onPause()
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData?) {
        // Super runs first, then a PaymentSuccessEvent is broadcast to other EventBus subscribers.
        super.onPaymentSuccess(razorpayPaymentID, paymentData)
        val paymentSuccessEvent = PaymentSuccessEvent()
        EventBus.getDefault().post(paymentSuccessEvent)
    }

    override fun tbPassPurchased() {
        super.tbPassPurchased()
        // Makes the filter visible in the shared view model before opening the post-enrollment
        // screen with empty course fields and state 0.
        welnoNexSharedViewModel.setFilterVisible(true)
        PostEnrollmentInfoActivity.start(
            context = this,
            courseId = "",
            courseTitle = "",
            courseStartingTime = "",
            state = 0,
            courseIcon = "",
            isSelectPurchase = false,
        )
    }

    override fun onUiChangeShowGoalTransactionSuccess(flag: Any?) {
        super.onUiChangeShowTransactionSuccess(flag)
        // Only a Boolean true leads on; null, false or any other type does nothing beyond the
        // super call.
        if (flag is Boolean) {
            if (flag) {
                afterCompletePayment()
            }
        }
    }

    private fun afterCompletePayment() {
        // Sends a pair of this activity and a dismiss bundle flagged true through the payment
        // channel.
        PaymentModule.initPaymentChannel(
            Pair(
                this,
                TBPassBottomSheetDismissBundle(true)
            )
        )
        // The goal screen opens only when goalId is not blank; otherwise only the channel message
        // above is sent.
        if (!StringUtils.isBlank(enrollTargetsViewModel.goalId)) {
            welnoNexSharedViewModel.setFilterVisible(true)
            PostGoalEnrollmentActivity.start(this,
                enrollTargetsViewModel.goalId, "", false, true)
        }
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // Tags the model with this screen's name before launching, overwriting any screen value
        // the caller set.
        openAllPaymentIntentContract.apply {
            purchaseModel.screen = "LiveTestPromotions"
            launch(purchaseModel)
        }
    }

    override fun removeAppliedCoupon() {
        super.removeAppliedCoupon()
        // The fragment is lateinit and set only when extras exist, so the check avoids an
        // UninitializedPropertyAccessException.
        if(::fragment.isInitialized)
            fragment.refreshSolutionData()
    }

    /**
     * Order matters: the view models must exist before readStartParams writes to
     * enrollTargetsViewModel, and the toolbar needs the testName it fills; touching either
     * lateinit earlier would throw.
     */
    fun init() {
        initViewModel()
        readStartParams()
        observeEnrollResult()
        setupToolbar()
        initFragment()
    }

    private fun readStartParams() {
        if (intent.getParcelableExtra<Parcelable>("start_params") != null) {
            // The cast throws a ClassCastException if some other Parcelable type is stored under
            // the same key.
            val startParams = intent.getParcelableExtra<Parcelable>("start_params")!! as TestPromoStartParams
            testName = startParams.testName
            testId = startParams.testId
            showTestTarget = startParams.showTestTarget
            // A quiz uses group "RenroVel" and anything else uses "LiveTest". The batch is always
            // "Live", and the test id serves as the course id.
            val groupId = if (startParams.isQuiz) "RenroVel" else "LiveTest"
            enrollTargetsViewModel.groupId = groupId
            enrollTargetsViewModel.batchId = "Live"
            enrollTargetsViewModel.courseId = testId
        } else {
            finish()
        }
    }

    private fun initFragment() {
        // No extras means no fragment; the whole bundle, start params and section strings
        // included, is passed to newInstance.
        intent.extras?.let { bundle ->
            fragment = TestPromotionFragment.newInstance(bundle)
            // replace swaps out whatever fragment sits in promotion_activity_fl, so a recreated
            // activity does not stack copies in the container.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.promotion_activity_fl, fragment)
                .commit()
        }
    }

    private fun initViewModel() {
        // Activity-scoped: the same instances survive configuration changes and are returned to
        // anything else requesting them from this activity.
        enrollTargetsViewModel = ViewModelProvider(this).get(EnrollTestTargetViewModel::class.java)
        welnoNexSharedViewModel = ViewModelProvider(this).get(TestSolutionSharedViewModel::class.java)
    }

    private fun applyTestTarget() {
        if (showTestTarget) {
            // testName serves as the exam id and testId as the argument to getTargets; the result
            // comes back through targetsResult.
            enrollTargetsViewModel.examId = testName
            enrollTargetsViewModel.getTargets(testId)
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        // The click listener goes on the view returned by setupToolbarWithSubtitle, and any click
        // on it acts as a back press.
        UiUtils.setupToolbarWithSubtitle(toolbar, testName, "").setOnClickListener {
            handleBackClick(it)
        }
    }

    private fun handleBackClick(v: View?) {
        onBackPressed()
    }

    private fun observeEnrollResult() {
        // Each result emitted for this lifecycle owner is passed straight to showEnrollTargets.
        enrollTargetsViewModel.targetsResult.observe(this) {
            showEnrollTargets(it)
        }
    }

    // Shows the targets bottom sheet once, when the loaded target list is not empty
    private fun showEnrollTargets(e: RequestResult<Any?>) {
        // Non-success results are ignored, and the null check means a later success on this
        // instance shows nothing.
        if (e is RequestResult.Success && enrollTargetsBottomSheet == null) {
            val data = e.data
            // The cast throws if data is null or not a MutableList; an empty list shows nothing,
            // while a list of 3 marks completion and opens the sheet.
            if ((data as MutableList<*>).size > 0) {
                // markCompleted runs before the sheet is created, and only on the first non-empty
                // success.
                enrollTargetsViewModel.markCompleted()
                enrollTargetsBottomSheet = EnrollTestTargetsBottomSheetFragment.newInstance()
                enrollTargetsBottomSheet?.let {
                    it.show(supportFragmentManager, "EnrollTestTargetsBottomSheetFragment")
                }
            }
        }
    }

}
