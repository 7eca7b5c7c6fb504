/*
 * Shows a course's module list and runs its enrollment, purchase and post-payment steps. onCreate
 * adds the purchased or the unpurchased list fragment, chosen by the launch bundle, and then
 * subscribes to view-model LiveData. Each trigger records a STATE string and refetches the course,
 * and onGetCourseResponse branches on that state to show a pass popup, start payment, enroll the
 * user or open the enroll dialog. Payment results arrive through BasePaymentActivity overrides,
 * onActivityResult and EventBus events, and lead to analytics, the purchased fragment or the
 * post-goal screen. getIsDalteVia also fills goalId and goalTitle, so it must run before those
 * fields are read.
 */
package com.dornerio.tbapp.android.modulelist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ViewModelProvider

import app.paging.FragmentHelper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.InterestedInSelectCourseAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.android.unpurchasedModuleList.UnpurchasedModuleListFragment
import com.dornerio.tbapp.libs.DateHelper
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.events.tb_super.EventPreSyriLinItemClicked
import com.dornerio.tbapp.models.moduleList.ModuleListBundle
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle
import com.dornerio.tbapp.models.tbPassBottomSheet.ShowTestPassesStartEvent
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment

import app.analytics.CheckoutEventAttributes
import app.analytics.LearningProgress
import app.analytics.PurchaseEventBuilder
import app.analytics.events.EcommercePurchaseEvent
import app.analytics.events.CourseCta
import app.analytics.events.InterestedInLearnCourseEvent2
import app.analytics.events.InterestedInSelectCourseEvent
import app.analytics.events.InterestedInSkillCourseEvent
import app.analytics.events.PurchasedEvent
import app.analytics.events.PurchasedEvent2 as PurchasedAttributesEvent
import app.analytics.events.PurchasedSubscriptionEvent

import app.course.progress.ProgressTags

import app.valtara.LegacyModule

import app.prefs.AppPrefs

import support.AppUtils

import app.util.PassOffers

import de.greenrobot.event.EventBus

class ModuleListActivity : BasePaymentActivity() {

    /**
     * Assigned in initViewModel during onCreate; because it is lateinit, any use before init()
     * throws.
     */
    private lateinit var moduleListViewModel: ModuleListViewModel
    /**
     * Set to true after a successful enrollment or payment; finish() reads it to hand RESULT_OK
     * back to a caller that used a startForResult helper.
     */
    private var enrolledInCourse: Boolean = false

    /**
     * Set to true only in the showPayment branch that opens the enroll dialog;
     * onUiChangeShowTransactionSuccess reads it to choose the post-payment screen.
     */
    var isPremiumCourse: Boolean = false

    /**
     * These six fields are assigned only in sendEventLCInterestedInLearnCourseEvent, as empty
     * strings when the product lacks the matching list. Reading one before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var targetID: String
    lateinit var targetGroupID: String
    lateinit var superGroupID: String
    lateinit var target: String
    lateinit var targetGroup: String
    lateinit var superGroup: String
    /**
     * Passed as the product name to the test-pass popup event; the shown code never changes it
     * from its empty start value.
     */
    var sectionName = ""
    /**
     * Created on the first showPayment result and reused afterwards. It is dismissed after a
     * transaction succeeds and told to clear its view models when a coupon is removed.
     */
    var velviRaEnrollDialogFragment: VelviRaEnrollDialogFragment? = null
    /**
     * Records which trigger asked for the course fetch. onGetCourseResponse compares it with exact
     * literals, so the strings set in initViewModelObservers must match them. While it is empty,
     * only the goal branch acts.
     */
    private var STATE = ""
    /**
     * Reloaded from the intent extras each time getIsDalteVia runs; it becomes an empty string
     * when the extra is absent.
     */
    lateinit var goalId: String
    lateinit var goalTitle: String
    /**
     * Overwritten by getProduct with the response's current time; openSelectPostPaymentScreen
     * compares it with the class start.
     */
    var currTime = ""

    /**
     * Only goal-course launches open PostGoalEnrollmentActivity. Calling getIsDalteVia first also
     * refreshes goalId and goalTitle for that launch.
     */
    fun afterCompletePayment() {
        if (getIsDalteVia()) {
            PostGoalEnrollmentActivity.launcher.start(this, goalId, goalTitle)
        }
    }

    /**
     * The result does not come back from this call; it arrives later through the getCourse
     * LiveData observer. A bundle without a course id throws on the non-null assertion.
     */
    private fun getCourse() {
        val courseId = getModuleListBundle().courseId!!
        moduleListViewModel.getCourse(courseId, resources)
    }

    private fun getCoursePremiumInfo() = intent.getBooleanExtra(IS_PREMIUM, false)

    private fun getIsSkillCourse() = intent.getBooleanExtra(IS_SKILL_COURSE, false)

    /**
     * Returns the goal flag and, through also, reloads goalId and goalTitle from the extras with
     * orEmpty. Those lateinit fields are readable only after at least one call to this method.
     */
    private fun getIsDalteVia() = intent.getBooleanExtra(IS_SUPER_COURSE, false).also {
        goalId = intent.getStringExtra(GOAL_ID).orEmpty()
        goalTitle = intent.getStringExtra(GOAL_TITLE).orEmpty()
    }

    /**
     * Every companion start helper puts this extra; a launch without it crashes here on the
     * non-null assertion.
     */
    private fun getModuleListBundle(): ModuleListBundle = intent.getParcelableExtra(MODULE_LIST_BUNDLE)!!

    /**
     * Expects getCourse to hold a CourseResponse; a Throwable or null value makes the cast throw.
     * Also updates currTime as a side effect.
     */
    private fun getProduct(): Product {
        val response = moduleListViewModel.getCourse.value as CourseResponse
        currTime = response.curTime
        return response.data!!.product
    }

    /**
     * When no section bundle is given, the start helpers put a placeholder, so the assertion holds
     * for launches made through them.
     */
    private fun getSectionBundle(): SelvoLiaSectionBundle =
            intent.getParcelableExtra(SECTION_BUNDLE)!!

    /**
     * The order matters: the fragment goes in first, and the observers can attach only after
     * initViewModel has assigned the lateinit view model.
     */
    private fun init() {
        initFragment()
        initViewModel()
        initViewModelObservers()
    }

    /**
     * isPurchased from the launch bundle picks the first fragment. Later, a successful enrollment
     * or payment calls initPurchasedModuleListFragment directly.
     */
    private fun initFragment() {
        val moduleListBundle = getModuleListBundle()
        if (moduleListBundle.isPurchased)
        {
            initPurchasedModuleListFragment(moduleListBundle)
            PassOffers.Helper.noop()
        }
        else {
            initUnPurchasedModuleListFragment(moduleListBundle)
        }
    }

    private fun initPurchasedModuleListFragment(bundle: ModuleListBundle) {
        // Adds the purchased fragment only when the container does not already hold one, such as
        // an instance restored after recreation. If the container holds the unpurchased fragment,
        // the safe cast yields null, so the purchased fragment is added through FragmentHelper.
        if ((supportFragmentManager.findFragmentById(R.id.fragment_container_fl) as? PurchasedModuleListFragment) == null) {
            // The argument list is evaluated left to right, so getIsDalteVia() runs before
            // goalTitle and goalId are read. Moving those two arguments ahead of the flag would
            // read the lateinit fields before they are assigned.
            val fragment = PurchasedModuleListFragment.newInstance(
                bundle,
                getSectionBundle(),
                getCoursePremiumInfo(),
                getIsDalteVia(),
                goalTitle,
                goalId
            )
            fragment.let { FragmentHelper.addFragment(this, R.id.fragment_container_fl, it) }
        }
    }


    private fun initUnPurchasedModuleListFragment(bundle: ModuleListBundle) {
        // Same guard for the unpurchased list: a restored instance is kept rather than duplicated.
        if ((supportFragmentManager.findFragmentById(R.id.fragment_container_fl) as? UnpurchasedModuleListFragment) == null) {
            val fragment = UnpurchasedModuleListFragment.create(bundle)
            fragment.let { FragmentHelper.addFragment(this, R.id.fragment_container_fl, it) }
        }
    }

    /**
     * A ViewModelProvider scoped to this activity returns the same instance across configuration
     * changes, so a fetched course survives rotation.
     */
    private fun initViewModel() {
        moduleListViewModel =
            ViewModelProvider(this).get(ModuleListViewModel::class.java)
    }

    /**
     * Four of the triggers only record STATE and refetch the course; the real work happens in
     * onGetCourseResponse once the course arrives.
     */
    private fun initViewModelObservers() {
        moduleListViewModel.showValneTroDialog.observe(this) {
            STATE = "showValneTroDialog"
            getCourse()

        }

        // Acts only on a true value; a false emission does nothing.
        moduleListViewModel.startPayment.observe(this) {
            if (it) {
                STATE = "showPayment"
                getCourse()
            }

        }
        moduleListViewModel.enrollCourse.observe(this) {
            STATE = "enrollCourse"
            getCourse()
        }
        moduleListViewModel.startFreeCourseEnrollment.observe(this) {
            STATE = "startFreeCourseEnrollment"
            getCourse()
        }

        // Success or failure of postEnrollCourse is handled in onPostEnrollCourseResponse.
        moduleListViewModel.postEnrollCourse.observe(this) {
            onPostEnrollCourseResponse(it)
        }

        // Any non-null value goes to onGetCourseResponse, including a value LiveData redelivers
        // when this observer becomes active again.
        moduleListViewModel.getCourse.observe(this) {
            it?.let { onGetCourseResponse(it) }
        }
    }


    /**
     * A Throwable only shows a generic error. Any other response on a goal launch always opens the
     * super payment sheet, whatever STATE is; other launches branch on STATE. For example, after
     * enrollCourse sets STATE to "enrollCourse", a response here calls postEnrollCourse, and its
     * result reaches onPostEnrollCourseResponse.
     */
    private fun onGetCourseResponse(response: Any) {
        when (response) {
            is Throwable -> AppUtils.showError(this, "Something went wrong")
            else -> {
                val isDalteVia = getIsDalteVia()
                if (isDalteVia) {
                    // Copies the goal id and title that getIsDalteVia just refreshed into the view
                    // model before the sheet opens.
                    with(moduleListViewModel) {
                        goalId = this@ModuleListActivity.goalId
                        goalTitle = this@ModuleListActivity.goalTitle
                        showSuperPaymentBottomSheet()
                    }
                } else if (STATE == "showValneTroDialog") {
                    if (response is CourseResponse) {
                        val productName = sectionName
                        var hasPassOffers: Boolean
                        // True only when both metadata levels are present. hasPassOffers also
                        // requires isOfferAvailable.
                        val passOffersMetaData =
                            response.valneTroMetadata != null && response.valneTroMetadata.valneTroOffersMetadata != null
                        hasPassOffers =
                            passOffersMetaData && response.valneTroMetadata.valneTroOffersMetadata.isOfferAvailable

                        // With a passCount above zero, the test-pass popup is shown. With zero
                        // passes or no metadata, payment starts directly; for example, passCount 2
                        // shows the popup and passCount 0 calls startPayment.
                        if (response.valneTroMetadata != null && response.valneTroMetadata.passCount > 0) {
                            showTestPassesPopUp(
                                ShowTestPassesStartEvent(
                                    productName,
                                    "Unlock",
                                    hasPassOffers,
                                    "testbookPass", "course",
                                    response.data!!.product!!.getId()
                                )
                            )
                        } else {
                            startPayment(response)
                        }
                    }


                } else if (STATE == "enrollCourse") {
                    val courseId = getModuleListBundle().courseId!!
                    moduleListViewModel.postEnrollCourse(courseId, resources)
                } else if (STATE == "startFreeCourseEnrollment") {
                    // isCourseUnenrolled chooses re-enrollment over a first enrollment; both use
                    // the course id from the launch bundle.
                    if (getModuleListBundle().isCourseUnenrolled) {
                        val courseId = getModuleListBundle().courseId!!
                        moduleListViewModel.postReenrollCourse(courseId, resources)
                    } else {
                        val courseId = getModuleListBundle().courseId!!
                        moduleListViewModel.postEnrollCourse(courseId, resources)
                    }
                } else if (STATE == "showPayment") {
                    // Analytics are sent only for a CourseResponse, but the enroll dialog below
                    // opens either way.
                    if (response is CourseResponse) {
                        sendEventLCInterestedInLearnCourseEvent(response)

                        if (getIsSkillCourse()) {
                            postInterestedInSkillCourseEvent(response)
                        } else {
                            postInterestedInSelectCourseEvent(response)
                        }
                    }

                    // Dialog arguments come from the launch extras, not from the fetched response.
                    val bundle = Bundle().apply {
                        putString("courseId", getModuleListBundle().courseId)
                        putBoolean("isSkilledCourse", getIsSkillCourse())
                        putBoolean("isMivoRa", getModuleListBundle().isMivoRa)
                    }

                    if (velviRaEnrollDialogFragment == null)
                        velviRaEnrollDialogFragment =
                            VelviRaEnrollDialogFragment.newInstance(bundle)

                    // The isAdded check skips show() for a dialog that is already attached, since
                    // FragmentManager rejects adding the same fragment twice.
                    velviRaEnrollDialogFragment?.let {
                        if (!it.isAdded) {
                            it.show(supportFragmentManager, "VelviRaEnrollDialogFragment")
                        }
                    }
                    // Marks the premium flow, so a later transaction success routes to
                    // openSelectPostPaymentScreen.
                    isPremiumCourse = true
                }
            }
        }
    }

    /**
     * On success, sets the result flag and adds the purchased list. On a Throwable, it only shows
     * an error and keeps the current fragment.
     */
    private fun onPostEnrollCourseResponse(response: Any) {
        when (response) {
            is Throwable -> AppUtils.showError(this, "Something went wrong")
            else -> {
                enrolledInCourse = true
                initPurchasedModuleListFragment(getModuleListBundle())
            }
        }
    }

    /**
     * Needs a CourseResponse in getCourse. It opens the course screen with the product id and
     * title, then plays the slide-in-right transition.
     */
    private fun openCourse() {
        val response = moduleListViewModel.getCourse.value as CourseResponse

        response.data!!.product?.let {
            val bundle = SelvoLiaBundle(it.id, it.titles)
            bundle.isSkillCourse = getIsSkillCourse()
            SelvoLiaActivity.launcher.start(this, bundle)

            overridePendingTransition(
                com.dornerio.tbapp.resource_module.R.anim.slide_in_right,
                com.dornerio.tbapp.resource_module.R.anim.slide_out_left
            )
        }
    }

    /**
     * A base-class enrollment is posted only when ProgressTags.helper judges the loaded course to
     * be paid.
     */
    private fun postCourseEnrollment() {
        if (ProgressTags.helper.isPaidCourse(moduleListViewModel.getCourse.value as CourseResponse)) {
            val courseId = getModuleListBundle().courseId!!
            super.postCourseEnrollment(courseId)
        }
    }

    /**
     * Target and super-group strings fall back to empty when their lists are null. costUpfront is
     * encoded as "1" or "0". The "{courseName}" placeholder in the current screen name is replaced
     * by the title, so a screen name of "X - {courseName}" with the title "Physics" becomes "X -
     * Physics".
     */
    private fun postInterestedInSelectCourseEvent(response: CourseResponse) {
        val product = response.data!!.product
        product.let {
            val productName = it.titles
            val productId = it.id
            val productValue = it.cost
            val screen = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", it.titles)
            var targetTitles = ""
            val superGroupTitles: String
            targetTitles = if (it.targets != null) {
                it.targetTitleString
            } else {
                ""
            }
            superGroupTitles = if (it.superGroups != null) {
                product.superGroupIDString
            } else {
                ""
            }
            val attributes = InterestedInSelectCourseAttributes().apply {
                productID = productId
                this.productName = productName
                target = targetTitles
                superGroupId = superGroupTitles
                productType = "SelectCourse"
                value = productValue
                this.screen = screen
                isCostAvailable = if (product.costUpfront) "1" else "0"
                category = screen
                clickText = "Unlock"
            }
            AnalyticsRouter.trackEvent(InterestedInSelectCourseEvent(attributes), this)
        }
    }

    /**
     * Packs the same product data into CheckoutEventAttributes fields. The screen comes from a
     * fixed template, so the title "Algebra" gives "Specific Skill Course - Algebra", and that
     * value is stored in both zipCode and country.
     */
    private fun postInterestedInSkillCourseEvent(response: CourseResponse) {
        val product = response.data!!.product
        product.let {
            val productName = it.titles
            val productId = it.id
            val productValue = it.cost
            val category = it.titles
            val screen = "Specific Skill Course - {courseName}".replace("{courseName}", category)
            var target = ""
            var superGroupId = ""
            target = if (it.targets != null) {
                it.targetTitleString
            } else {
                ""
            }
            superGroupId = if (it.superGroups != null) {
                it.superGroupIDString
            } else {
                ""
            }
            val attributes = CheckoutEventAttributes().apply {
                addressLine1 = productId
                addressLine2 = productName
                city = target
                state = superGroupId
                phone = "CalveDex"
                retryCount = productValue
                this.zipCode = screen
                email = if (product.costUpfront) "1" else "0"
                this.country = screen
                token = "Unlock"
            }

            AnalyticsRouter.trackEvent(InterestedInSkillCourseEvent(attributes), this)
        }
    }

    /**
     * Sends the learn-course interest event and, as a side effect, assigns the six target and
     * group fields, each set to an empty string when its list is null.
     */
    private fun sendEventLCInterestedInLearnCourseEvent(response: CourseResponse) {
        val courseDescription = CourseCta()
        courseDescription.clickText = "Unlock"
        courseDescription.entityName = "CourseCurriculum"
        val hasViewedTrialLecture = AppPrefs.getHasViewedDemo()
        courseDescription.isEnrolled = hasViewedTrialLecture
        courseDescription.isCtaClicked = response.data!!.product!!.isOffer
        courseDescription.isCtaVisible = false
        courseDescription.sourceScreen = ""

        response.data!!.product.let {
            var courseComboDetailString: String
            if (getIsSkillCourse())
                courseComboDetailString =
                    "Specific Skill Course - {courseName}".replace("{courseName}", it.titles)
            else
                courseComboDetailString =
                    "Specific Select Course - {courseName}".replace("{courseName}", it.titles)

            val isGlobalPassValid = AppPrefs.isGlobalPassValid()
            val isGlobalPassActive = AppPrefs.isGlobalPassActive()
            val classStartDate = AppUtils.parseIsoDate(it.classProperties.classType.classFrom)
            val classEndDate = AppUtils.parseIsoDate(it.classProperties.classType.classTill)
            // The duration is divided by 1,000,000,000 and then by 86,400 seconds per day. For
            // example, 2,592,000,000,000,000 becomes 2,592,000 and then 30; a null duration gives
            // 0.
            val value = it.classProperties.classType.courseDuration?.div(1000000000)?.div(86400)?.toInt() ?: 0

            // When the value is zero or negative, the day count falls back to DateHelper's ceiling
            // of the days between the class start and end dates.
            var numberOfDays =
                if (value <= 0) DateHelper.getDaysBetweenCeil(classEndDate, classStartDate) else value

            val lastEnrollmentDate =
                AppUtils.parseIsoDate(it.classProperties.classType.lastEnrollmentDate)

            if (response.data!!.product.targets != null) {
                targetID = it.targetIDString
                target = it.targetTitleString
            } else {
                target = ""
                targetID = ""
            }

            if (response.data!!.product.targetGroups != null) {
                targetGroupID = it.targetGroupIDString
                targetGroup = it.targetGroupTitleString
            } else {
                targetGroup = ""
                targetGroupID = ""
            }

            if (response.data!!.product.superGroups != null) {
                superGroupID = it.superGroupIDString
                superGroup = it.superGroupTitleString
            } else {
                superGroup = ""
                superGroupID = ""
            }

            val courseMode = if (getIsSkillCourse()) "CalveDex" else "SelectCourse"

            // The free flag is true only when cost is non-null and exactly 0. oldCost and cost are
            // passed as Ints.
            AnalyticsRouter.trackEvent(
                InterestedInLearnCourseEvent2(
                    it.titles, it.id, courseMode, courseComboDetailString, it.cost != null && 0 == it.cost!!,
                    false, isGlobalPassActive, isGlobalPassValid, it.oldCost.toInt(), it.cost.toInt(),
                    0, numberOfDays, lastEnrollmentDate, classStartDate, classEndDate, target, targetID, targetGroup, targetGroupID,
                    superGroup, superGroupID, courseDescription
                ), this
            )
        }
    }

    /**
     * Builds the global-pass ecommerce event from tbPass. couponCode is non-null asserted, so a
     * pass without a coupon throws here.
     */
    private fun triggerPurchaseEvent(paymentResponse: RazorpayObject) {
        val tbPass = paymentResponse.tbPass
        val totalCost = tbPass.oldCost
        val finalAmount = tbPass.cost
        val couponCode = tbPass.couponCode
        val productId = tbPass._id
        val productName = tbPass.title

        val items = ArrayList<Any?>().apply {
            add(tbPass)
        }
        val purchaseEventParam = PurchaseEventBuilder()
            .setProductId(productId)
            .setCategory("GlobalPass")
            .setOldCost(totalCost)
            .setCouponCode(couponCode!!)
            .setProductType(tbPass.type)
            .setDurationInDays(tbPass.durationInDays)
            .setProducts(items)
            .setProductName(productName)
            .setCurrency(paymentResponse.currency)
            .setCost(finalAmount)
            .setItemType("product")
            .setPassType("GlobalPass")
        AnalyticsRouter.trackEvent(EcommercePurchaseEvent(purchaseEventParam), this)
    }

    private fun triggerPurchaseSubscriptionEvent(paymentResponse: RazorpayObject) {
        val tbPass = paymentResponse.tbPass
        val transactionId = paymentResponse.transId
        val productDescription = tbPass.couponCode
        val currency = paymentResponse.currency
        // Divides the amount by 100; for example, 49900 becomes 499. In the next block, toInt()
        // drops any fractional part before the value is widened back to Double.
        val value = paymentResponse.amount / 100
        val productId = tbPass._id
        val productName = tbPass.titles
        val durationInDays = tbPass.durationInDays
        val totalCost = tbPass.oldCost

        val firebaseEventPurchaseSubscription = LearningProgress().apply {
            title = transactionId
            subject = productDescription
            chapter = currency
            score = value.toInt().toDouble()
            level = productId
            source = productName
            status = AnalyticsRouter.getCurrentScreenName()
                .replace("{courseName}", tbPass.title)
            count = 1
            index = durationInDays
            ratio = totalCost.toDouble()
        }
        AnalyticsRouter.trackEvent(PurchasedSubscriptionEvent(firebaseEventPurchaseSubscription), this)
    }

    fun openPassPostPaymentScreen() {
    }

    /**
     * Only after an enrollment or payment is RESULT_OK set with an empty Intent; otherwise the
     * caller gets Android's default RESULT_CANCELED.
     */
    override fun finish() {
        if (enrolledInCourse) setResult(RESULT_OK, Intent())
        super.finish()
    }

    /**
     * getProduct runs first and refreshes currTime. A null classFrom throws on the assertion
     * below.
     */
    fun openSelectPostPaymentScreen() {
        val classFrom = getProduct().classProperties?.classType?.classFrom
        // The comparison result is not used.
        currTime.compareTo(classFrom!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request and result codes of the payment flow
        if (requestCode == 600) {
            // Result 602 opens the course and closes this screen. Result 603 reruns the Razorpay
            // checkout only when a stored paymentResponse exists. Any other result code for
            // request 600 shows the transaction failure message.
            when (resultCode) {
                602 -> {
                    openCourse()
                    finish()
                }

                603 -> paymentResponse?.let { setupRazorpayCheckout(it) }

                else -> {
                    AppUtils.showError(
                        this,
                        getString(com.dornerio.tbapp.resource_module.R.string.transaction_could_not_be_completed)
                    )
                }
            }
        }
    }


    /**
     * Goal launches run the base handling and then send analytics and open the post-goal screen
     * inside a try, so an exception there is only logged. Other launches post a paid enrollment
     * and send analytics, which reads the loaded course, and then add the purchased list and set
     * the result flag.
     */
    override fun onCompletePaymentResponse(response: Any?) {
        if (getIsDalteVia()) {
            super.onCompletePaymentResponse(response)
            try {
                sendPurchasedEvents(razorpayObject)
                afterCompletePayment()
            } catch (exception: Exception) {
                Log.e("GoalSubscription", "onPaymentSuccessError")
            }
        } else {
            super.onCompletePaymentResponse(response)
            postCourseEnrollment()
            sendPurchasedEvents(razorpayObject)
            initPurchasedModuleListFragment(getModuleListBundle())
            PassOffers.Helper.noop()
            enrolledInCourse = true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_list_activity)
        init()
    }

    /**
     * Under EventBus's naming convention, onEvent is delivered on the posting thread. Only the
     * payment-success key acts: it enrolls, adds the purchased list, opens the course and
     * finishes.
     */
    fun onEvent(basePaymentEvent: PaymentCompletion) {
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            postCourseEnrollment()
            initPurchasedModuleListFragment(getModuleListBundle())
            PassOffers.Helper.noop()

            enrolledInCourse = true
            openCourse()
            finish()
        }
    }

    fun onEventMainThread(event: EventSuccess) {
        // Identity comparison matches the enum constant; only the free-payment completion opens
        // the post-payment step.
        if (event.type === EventSuccess.TYPE.PAYMENT_COMPLETED_FREE) {
            openSelectPostPaymentScreen()
        }
    }

    /**
     * Saves the dashboard suggestion before asking LegacyModule to start the dashboard with a
     * cleared task, then closes this screen.
     */
    fun onEventMainThread(event: EventPreSyriLinItemClicked) {
        AppPrefs.saveDashboardPageSuggestion("goalSelectionPage")
        LegacyModule.sendToChannel(
            Triple(
                this,
                "",
                LegacyModule.NavigationTarget.START_DASHBOARD_ACTIVITY_CLEAR_TASK
            )
        )
        finish()
    }

    override fun onStart() {
        super.onStart()
        // The activity is registered only while started, so events posted while it is stopped do
        // not reach it. The isRegistered check avoids EventBus rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }


    @Synchronized
    fun sendPurchasedEvents(paymentResponse: RazorpayObject) {
        if (getIsDalteVia()) {
            if (!paymentResponse.transId.equals(
                    AppPrefs.getLastTransactionId(),
                    ignoreCase = true
                )
            ) {
                AppPrefs.saveLastTransactionId(paymentResponse.transId)
                val tbPass = paymentResponse.goalSubscription
                // Nothing is sent when goalSubscription is null, but the transaction id has
                // already been saved.
                tbPass?.let {
                    val finalAmount = tbPass.cost
                    val totalCost = tbPass.oldCost
                    val duration = tbPass.validity
                    val productId = tbPass.id
                    val productName = tbPass.title
                    val currencyType = paymentResponse.currency
                    val items = ArrayList<Any?>().apply {
                        add(tbPass)
                    }

                    // A null coupon becomes an empty string, and the validity is converted by
                    // DateHelper.millisToDays.
                    val purchaseEventParam = PurchaseEventBuilder()
                        .setProductId(productId)
                        .setCategory("GoalSubs")
                        .setOldCost(totalCost)
                        .setCouponCode(tbPass.coupon ?: "")
                        .setProductType(tbPass.type)
                        .setDurationInDays(DateHelper.millisToDays(duration))
                        .setProducts(items)
                        .setProductName(productName)
                        .setCurrency(currencyType)
                        .setCost(finalAmount)
                        .setItemType("product")
                        .setPassType("GoalSubs")
                    AnalyticsRouter.trackEvent(EcommercePurchaseEvent(purchaseEventParam), this)
                }
            }
        } else {
            if (!paymentResponse.transId.equals(
                    AppPrefs.getLastTransactionId(),
                    ignoreCase = true
                )
            ) {
                // Needs the course loaded in getCourse. The id is saved before the events are
                // sent, so a later failure does not cause a resend for the same transaction.
                val response = moduleListViewModel.getCourse.value as CourseResponse
                val courseDetails = response.data!!.product

                AppPrefs.saveLastTransactionId(paymentResponse.transId)

                courseDetails?.let {
                    var expiryDate = AppUtils.parseIsoDate(it.availTill)
                    var numberOfDays =
                        it.classProperties.classType.courseDuration?.div(1000000000)?.div(86400)
                            ?.toInt() ?: 0

                    // The same fallback as the interest event: a non-positive duration uses the
                    // ceiling day count between the class start and end dates.
                    if (numberOfDays <= 0) {
                        val classStartDate =
                            AppUtils.parseIsoDate(it.classProperties.classType.classFrom)
                        val classEndDate =
                            AppUtils.parseIsoDate(it.classProperties.classType.classTill)
                        numberOfDays = DateHelper.getDaysBetweenCeil(classEndDate, classStartDate)
                    }

                    // The mode stays "Live" unless the type equals "Self Paced", ignoring case,
                    // and the cost is above 0. In that case the expiry is pushed out by
                    // numberOfDays; for example, availTill plus 30 days.
                    var courseMode = "Live"
                    if (it.classProperties.classType.type
                            .equals("Self Paced", ignoreCase = true) && it.cost.toInt() > 0
                    ) {
                        courseMode = "SelfPaced"
                        expiryDate = com.dornerio.tbapp.libs.AppUtils.addDays(
                            expiryDate,
                            numberOfDays
                        )
                    }
                    AnalyticsRouter.trackEvent(
                        PurchasedEvent(
                            AnalyticsRouter.AnalyticsEvent.EVENT_PURCHASED,
                            paymentResponse.transId,
                            paymentResponse.description,
                            it.id,
                            null,
                            null,
                            paymentResponse.amount / 100,
                            1,
                            false,
                            expiryDate,
                            numberOfDays.toLong(),
                            it.isStopEvents,
                            "LearnCourse",
                            courseMode,
                            "CourseCurriculum",
                            "",
                            paymentResponse.isOnOffer
                        ), this
                    )

                    // These attributes come from tbPass rather than the course, and the amount is
                    // divided by 100 as a Double.
                    val attributes = PurchasedEventAttributes()
                    attributes.transID = paymentResponse.transId
                    attributes.productName = paymentResponse.tbPass.title
                    attributes.productID = paymentResponse.tbPass._id
                    attributes.finalAmount = (paymentResponse.amount / 100).toDouble()
                    attributes.ecard = "false"
                    attributes.coupon = paymentResponse.tbPass.couponCode
                    attributes.currency = paymentResponse.currency
                    attributes.screen = AnalyticsRouter.getCurrentScreenName()
                        .replace("{courseName}", paymentResponse.tbPass.title)
                    attributes.productCategory = paymentResponse.tbPass.type
                    attributes.productType = paymentResponse.tbPass.type
                    AnalyticsRouter.trackEvent(PurchasedAttributesEvent(attributes), this)

                    // Both calls also read tbPass; triggerPurchaseEvent asserts that couponCode is
                    // non-null.
                    triggerPurchaseEvent(paymentResponse)
                    triggerPurchaseSubscriptionEvent(paymentResponse)
                }
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        java.lang.Exception("PurchaseEvent fired multiple times : tid = " + paymentResponse.transId + ", userId = " + AppPrefs.getUserId())
                    )
            }
        }
    }

    /**
     * Dismisses the enroll dialog if one exists, then picks the post-payment screen by
     * isPremiumCourse.
     */
    override fun onUiChangeShowTransactionSuccess(response: Any?) {
        super.onUiChangeShowTransactionSuccess(response)
        velviRaEnrollDialogFragment?.dismiss()
        if (isPremiumCourse) {
            openSelectPostPaymentScreen()
        } else {
            openPassPostPaymentScreen()
        }
    }

    override fun onUiChangeShowGoalTransactionSuccess(response: Any?) {
        super.onUiChangeShowTransactionSuccess(response)
        // The post-goal screen opens only when the response is the Boolean true.
        if (response is Boolean && response) {
            afterCompletePayment()
        }
    }

    override fun removeAppliedCoupon() {
        super.removeAppliedCoupon()
        // Also asks the enroll dialog, if any, to clear its view models.
        velviRaEnrollDialogFragment?.clearViewModels()
    }

    /**
     * Goal launches tag the purchase with a fixed screen name. Other launches replace
     * "{courseName}" in the current screen name with the section bundle's product name, or with an
     * empty string when that is null.
     */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        if (getIsDalteVia()) {
            val openAllPaymentIntentContract = this.openAllPaymentIntentContract
            purchaseModel.screen = "un_purchased_module_list_fragment"
            openAllPaymentIntentContract.launch(purchaseModel)
        } else {
            var screen = AnalyticsRouter.getCurrentScreenName()
            if (screen.contains("{courseName}")) {
                screen = AnalyticsRouter.getCurrentScreenName().replace("{courseName}",
                    getSectionBundle().productName ?: "")
            }
            val openAllPaymentIntentContract = this.openAllPaymentIntentContract
            purchaseModel.screen = screen
            openAllPaymentIntentContract.launch(purchaseModel)
        }
    }


    companion object {

        private const val MODULE_LIST_BUNDLE = "moduleListBundle"
        private const val IS_PREMIUM = "isPremium"
        private const val IS_SKILL_COURSE = "isSkillCourse"
        /**
         * Key for the goal flag that getIsDalteVia reads.
         */
        private const val IS_SUPER_COURSE = "isDalteVia"
        private const val SECTION_BUNDLE = "sectionBundle"
        private const val GOAL_ID = "goal_id"
        private const val GOAL_TITLE = "goal_title"

        /**
         * Request code for both startForResult helpers; the caller gets RESULT_OK from finish()
         * once enrollment or payment succeeded.
         */
        const val REQUEST_CODE_COURSE_ENROLLMENT = 1000


        /**
         * Starts the activity without expecting a result. It sets the premium and goal extras but
         * no skill flag, so getIsSkillCourse reads false. A null bundle is replaced with a
         * placeholder SelvoLiaSectionBundle, so getSectionBundle's assertion holds.
         */
        fun start(
            context: Context,
            moduleListBundle: ModuleListBundle,
            bundle: SelvoLiaSectionBundle?,
            isPremium: Boolean = false,
            isDalteVia : Boolean = false,
            goalTitle : String? = null,
            goalId : String? = null
        ) = Intent(context, ModuleListActivity::class.java).apply {
            putExtra(MODULE_LIST_BUNDLE, moduleListBundle)
            putExtra(IS_PREMIUM, isPremium)
            putExtra(IS_SUPER_COURSE, isDalteVia)
            putExtra(IS_SUPER_COURSE, isDalteVia)
            putExtra(GOAL_ID,goalId)
            putExtra(GOAL_TITLE,goalTitle)

            if (bundle != null) { putExtra(SECTION_BUNDLE, bundle) }
            else {
                putExtra(
                    SECTION_BUNDLE,
                    SelvoLiaSectionBundle("", "", false, 0, "", "", 0, "")
                )
            }
        }.run { context.startActivity(this) }

        /**
         * No goal id or title extras are set, so getIsDalteVia leaves goalId and goalTitle empty
         * through orEmpty. No premium flag is set, so getCoursePremiumInfo reads false.
         */
        fun startForResult(
            activity: Activity,
            moduleListBundle: ModuleListBundle,
            bundle: SelvoLiaSectionBundle?,
            isSkillCourse: Boolean = false,
            isDalteVia: Boolean = false,
        ) = Intent(activity, ModuleListActivity::class.java).apply {
            putExtra(MODULE_LIST_BUNDLE, moduleListBundle)
            putExtra(IS_SKILL_COURSE, isSkillCourse)
            putExtra(IS_SUPER_COURSE, isDalteVia)
            if (bundle != null) { putExtra(SECTION_BUNDLE, bundle) }
            else {
                putExtra(
                    SECTION_BUNDLE,
                    SelvoLiaSectionBundle("", "", false, 0, "", "", 0, "")
                )
            }
        }.run { activity.startActivityForResult(this, REQUEST_CODE_COURSE_ENROLLMENT) }

        /**
         * Like startForResult, but also passes the goal id and title, both defaulting to empty
         * strings.
         */
        fun startForResultForSuper(activity: Activity, moduleListBundle: ModuleListBundle, bundle :SelvoLiaSectionBundle?, isSkillCourse: Boolean = false, isDalteVia: Boolean = false, goalId: String = "", goalTitle: String = "") = Intent(activity, ModuleListActivity::class.java).apply {
            putExtra(MODULE_LIST_BUNDLE,moduleListBundle)
            putExtra(IS_SKILL_COURSE,isSkillCourse)
            putExtra(IS_SUPER_COURSE,isDalteVia)
            putExtra(GOAL_ID,goalId)
            putExtra(GOAL_TITLE,goalTitle)
            if (bundle != null) {
                putExtra(SECTION_BUNDLE,bundle)
            } else {
                putExtra(SECTION_BUNDLE,SelvoLiaSectionBundle("","",false,0,"","",0,""))
            }
        }.run { activity.startActivityForResult(this, REQUEST_CODE_COURSE_ENROLLMENT) }
    }
}
