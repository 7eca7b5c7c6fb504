/*
 * Shows one course's detail page and runs its enrollment, coupon and purchase flows. Launch extras
 * or a browser deep link set courseId and courseName, and init then creates the CourseViewModel,
 * registers its observers and requests the overview. The response goes through onCourseData, an
 * optional demo fetch and setupCourseScreen, which builds the tabs, intro video, price and
 * purchase controls once. Button taps reach the view model, and results return through LiveData
 * observers, EventBus handlers active between onStart and onStop, and payment callbacks inherited
 * from BasePaymentActivity. The lateinit dates and targets filled by applyCourseDates are read
 * later by the analytics methods, so those need the screen to be built first.
 */
package com.dornerio.tbapp.android.courseScreen

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseEnrolledAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVisitedAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.android.courseScreen.courseScreenAnimation.CourseScreenAnimationActivity
import com.dornerio.tbapp.android.courseScreen.overview.CourseOverviewFragment
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.android.selvoLia.studyPlan.subjectwise.SubjectWiseFragment
import com.dornerio.tbapp.android.router.RouterActivity
import com.dornerio.tbapp.base.FullScreenHelper
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_course.courseDemo.CourseDemoFragment
import com.dornerio.tbapp.doubt.doubt.DoubtActivity
import com.dornerio.tbapp.libs.DateHelper
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.CourseDemoBundle
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponDetailsEvent
import com.dornerio.tbapp.models.course.ValneTroMetadata
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.events.EventGsonPaymentRazorpay
import com.dornerio.tbapp.models.ixbeVex.modulesList.ClassProgress
import com.dornerio.tbapp.models.misc.StudentPass
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.student.Enroll
import com.dornerio.tbapp.models.tbpass.PassBasicUtil
import com.dornerio.tbapp.models.tbpass.TBPassResponse
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.tbmoney.TransactionReceiptActivity
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectLanguage.SelectLangActivity
import com.dornerio.testapp.mobileverification.MobileVerificationUtil
import support.AppUtils
import com.dornerio.tbapp.libs.AppUtils as ServerTime
import app.quiz.support.FadePageTransformer
import coupon.CouponDialog
import couponevents.CouponCodeEvent
import app.util.ExpiryChecker
import app.util.LanguagePrefs
import app.course.pass.ValneTroBinder
import app.course.unpurchased.CourseDemoViewModelFactory
import app.course.unpurchased.CourseViewModel
import app.databinding3.CommonFeedbackOptionBinding
import de.greenrobot.event.EventBus
import app.analytics.LearningProgress
import app.analytics.ListingState
import app.analytics.PaymentDetails
import app.analytics.PaymentOrder
import app.analytics.PurchaseEventBuilder
import app.analytics.events.CouponUsedEvent
import app.analytics.events.CourseCta
import events.CourseEnrolledEvent
import app.analytics.events.CourseVisitedEvent
import app.analytics.events.PurchaseEvent2 as FirstPurchasedEvent
import app.analytics.events.InitiatePurchaseEvent
import app.analytics.events.InterestedInLearnCourseEvent2
import app.analytics.events.LearnCoursePageEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.EcommercePurchaseEvent
import app.analytics.events.PurchasedEvent2 as PurchasedAttributesEvent
import app.analytics.events.PurchasedEvent
import app.analytics.events.PurchasedLearnCourseEvent
import app.analytics.events.PurchasedSubscriptionEvent
import app.analytics.events.ViewContentEvent
import app.paging.ActivityUtils
import app.paging.FragmentHelper
import imageloading.ImageLoader
import app.valtara.LegacyModule
import ui.pager.FragmentListAdapter
import app.prefs.AppPrefs
import com.google.android.youtube.player.YouTubeInitializationResult
import java.util.Date

class CourseActivity : BasePaymentActivity(),
    com.google.android.youtube.player.YouTubePlayer.OnInitializedListener, View.OnClickListener {

    /**
     * Intent extra keys and launch helpers. Each start variant narrows to startWithOptions.
     * handleIntent reads the extras back, and treats them as a launch request only when both the
     * id and the title keys are present.
     */
    companion object {
        private const val ID_KEY = "id"
        private const val TITLE_KEY = "title"
        private const val GOTO_TAB_KEY = "goto_tab"
        private const val ENROLLMENT_OVER_KEY = "is_enrollment_over"
        fun getEnrollmentOverKey() = ENROLLMENT_OVER_KEY
        fun getGotoTabKey() = GOTO_TAB_KEY
        fun getIdKey() = ID_KEY
        fun getTitleKey() = TITLE_KEY

        /**
         * Opens the course on tab 0, with enrollment not over and an empty previous-screen name.
         */
        fun start(context: Context, courseName: String, courseId: String) {
            startWithPreviousScreen(context, courseName, courseId, false, "")
        }

        fun startWithPreviousScreen(
            context: Context, courseName: String, courseId: String,
            isEnrollmentOver: Boolean, previousScreen: String
        ) {
            // Passes tab index 0, so the overview tab is selected on launch.
            startWithOptions(
                context, courseName, courseId,
                isEnrollmentOver, 0, previousScreen
            )
        }

        fun startWithOptions(
            context: Context,
            courseName: String,
            courseId: String,
            isEnrollmentOver: Boolean,
            goToTab: Int,
            previousScreen: String
        ) {
            // The "previous_screen" key is written as a literal, not a companion constant, and
            // getPreviousScreen reads the same literal, so the two must change together.
            val intent = Intent(context, CourseActivity::class.java)
            val b = Bundle()
            b.putString(getTitleKey(), courseName)
            b.putString(getIdKey(), courseId)
            b.putInt(getGotoTabKey(), goToTab)
            b.putBoolean(getEnrollmentOverKey(), isEnrollmentOver)
            b.putString("previous_screen", previousScreen)
            intent.putExtras(b)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Assigned only in onCreate for a logged-in user. Nearly every method reads it, so none of
     * them may run on the logged-out path, which finishes the activity before binding is set.
     */
    lateinit var binding: CommonFeedbackOptionBinding
    /**
     * Copied from the product in applyCourseDates and passed on to the purchased and
     * first-purchased analytics events.
     */
    private var stopEvents = false

    /**
     * Parsed from the product's availTill in applyCourseDates. For a paid self-paced course it is
     * moved forward by courseDurationDays. The purchase events read it, so they need
     * applyCourseDates to have run.
     */
    lateinit var productExpiry: Date

    /**
     * Assigned in onCourseData. Most readers use it without an isInitialized check, so buy,
     * enroll, coupon and payment paths need the course to have loaded. onInitializationSuccess is
     * the only place that checks first.
     */
    private lateinit var courseResponse: CourseResponse
    /**
     * Filled together by handleDemoData. Both must be non-null, along with the product, for the
     * demo tab and its title to be built.
     */
    private var courseDemoResponse: CourseDemoResponse? = null
    private var classProgress: ClassProgress? = null

    /**
     * Its initialization also marks the screen as built. Once it is set, setupCourseScreen skips
     * every setup step.
     */
    lateinit var pagerAdapter: FragmentListAdapter

    private lateinit var courseOverviewFragment: CourseOverviewFragment
    private lateinit var courseDemoFragment: CourseDemoFragment
    private lateinit var subjectWiseFragment: SubjectWiseFragment

    /**
     * Read from the launch extras and false by default. Used only in showBothPurchaseState, where
     * it relabels the button as an enroll button.
     */
    private var isEnrollmentOver: Boolean = false
    /**
     * Filled by showPriceInfo and reported in analytics. showDiscountedCost also displays
     * productCost.
     */
    private var productCost = 0
    private var productOldCost = 0
    private var isFreeCourse = false
    private var hasLimitedSeats = false

    /**
     * Tab index taken from the launch extras. It is applied to the pager before the tab mediator
     * attaches; index 0 is the overview.
     */
    private var gotoTab: Int = 0

    private var totalSeats = 0
    /**
     * Set when the pass layout is shown. While it is true, a successful enrollment does not open
     * the animation screen. showFreeCourseState clears it for free products.
     */
    private var isBuyPassShown = false

    private var couponDialog: CouponDialog? = null
    private var valneTroMetadata: ValneTroMetadata? = null
    /**
     * Binds the pass layout in showBuyPassLayout for the current course.
     */
    private val buyPassController: ValneTroBinder = ValneTroBinder()
    /**
     * Used by the player's full-screen listener to enter and leave full-screen display together
     * with the orientation change.
     */
    private val fullScreenToggleListener = FullScreenHelper(this)
    private var productName: String = ""
    /**
     * Kept equal to courseId wherever an intent sets courseId. Used as the product id in the
     * coupon dialog and in several analytics events.
     */
    private var courseIdForDoubt: String = ""

    private var courseType: String = ""
    private var specificCourseTitle: String = ""
    /**
     * Both are -1 until set. couponCost gets the matched coupon price in applyCouponResponse, and
     * courseCost gets the product cost in onCourseData.
     */
    private var couponCost: Int = -1
    private var courseCost: Int = -1
    private var couponCode: String = ""
    lateinit var courseViewModel: CourseViewModel
    /**
     * These lateinit dates and the target fields below are assigned in applyCourseDates.
     * trackCourseCheckout and trackLearnCoursePage read them, and reading one before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var lastEnrollDate: Date
    lateinit var liveLearnCourseStartDate: Date
    lateinit var liveLearnCourseEndDate : Date
    /**
     * Set from the launch extras or a deep link. A launch with neither leaves them unset, which is
     * why several methods test isInitialized first; in that case initViewModel creates no view
     * model.
     */
    lateinit var courseId: String
    lateinit var courseName: String
    private var courseDurationDays: Int = 0
    lateinit var target: String
    lateinit var targetID: String
    lateinit var targetGroup: String
    lateinit var targetGroupID: String
    lateinit var superGroup: String
    lateinit var superGroupID: String
    /**
     * Counts onResume calls while logged in. From the second call on, the course is fetched again
     * so returning to the screen refreshes it.
     */
    private var resumeCount = 0

    private var isGlobalPassActive = false
    private var isGlobalPassValid = false
    /**
     * Set by enrollAndOpenCourse. The successLiveData observer reads it and then opens the course
     * after an enrollment result.
     */
    private var openAfterEnroll = false
    /**
     * Set for deep-link launches, so Back goes to RouterActivity instead of using the default back
     * behaviour.
     */
    private var isFromBrowser = false

    /**
     * Tags the purchase model with the current analytics screen name, then launches the payment
     * screen through the inherited result contract.
     */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.launch(purchaseModel.apply {
            screen = AnalyticsRouter.getCurrentScreenName()
        })
    }

    /**
     * Connects every view-model stream to its handler. The guard exists because initViewModel
     * creates the view model only when courseId is known. Without it no observer is added and
     * nothing replaces the loading view.
     */
    private fun observeCourseViewModel() {
        if (::courseViewModel.isInitialized) {

            courseViewModel.courseLiveData.observe(this) {
                onCourseData(it)
            }

            // Observes mobile verification completion and triggers buy flow
            courseViewModel.mobileVerificationRequired.observe(this) {
                // The value is a nullable Boolean, so null and false are both ignored.
                if (it != null && it == true) {
                    verifyMobileThenBuy()
                }
            }

            // Results here are handled as the share request: a success shares the course link, an
            // error shows a sharing-failed toast, and loading does nothing.
            courseViewModel.courseResultLiveData.observe(this) {
                handleRequestResult(it)
            }

            courseViewModel.errorMessage.observe(this) {
                if (it != null) {
                    AppUtils.showError(this, it)
                }
            }
            // Despite its name, this stream goes to handleDemoData, which expects the demo
            // response and the class progress as a two-element list.
            courseViewModel.errorLiveData.observe(this) {
                handleDemoData(it)
            }

            courseViewModel.enrollLiveData.observe(this) {
                handleEnrollResult(it)
            }

            // Handles enrollment completion and opens the course when it was requested after enrolling
            courseViewModel.successLiveData.observe(
                this
            ) {
                // isBuyPassShown only suppresses the animation screen. The open-course step
                // depends only on openAfterEnroll, whatever value arrives.
                if (!isBuyPassShown)
                    startCourseScreenAnimation(it)
                if (openAfterEnroll)
                    openCourse(courseResponse)
            }

            // Pass data received here is saved to prefs by onPassResponse when it has an expiry.
            courseViewModel.tbPassLiveData.observe(this) {
                onPassResponse(it)
            }
            courseViewModel.courseResponseLiveDataValue.observe(
                this
            ) { it ->
                handleCourseResponse(it)
            }
        }
    }

    /**
     * Builds one line from the seat and enrollment-day plurals, replacing their placeholders with
     * the counts. Example: 4 seats and 2 days give the seat text for 4, a space, then the days
     * text for 2. If neither count is above zero, the text is empty but the view is still made
     * visible.
     */
    private fun showSeatsAndDaysLeft(response: CourseResponse) {
        val seatsLeft = response.courseMetadata.sheetsLeft
        val enrollmentDaysLeft = response.courseMetadata.enrollmentDaysLeft

        binding.postMireLin.extraText.visibility = View.VISIBLE

        val builder = StringBuilder()

        if (seatsLeft > 0) {
            val msg = resources.getQuantityString(R.plurals.plural_seat_left, seatsLeft)
            builder.append(msg.replace("{seats_left}", seatsLeft.toString(), false))
        }
        if (enrollmentDaysLeft > 0) {
            val msg = resources.getQuantityString(
                R.plurals.plural_enrollment_days_left,
                enrollmentDaysLeft
            )
            builder.append(" " + msg.replace("{enrollment_days_left}", enrollmentDaysLeft.toString(), false))
        }
        binding.postMireLin.extraText.text = builder.toString()
    }

    /**
     * Sets the toolbar title to the launch title, if one was received.
     */
    private fun initFragmentHelper() {
        if (::courseName.isInitialized) {
            FragmentHelper.setToolbar(this@CourseActivity, courseName, "") {}
        }
    }

    /**
     * Sets the toolbar title to the given product title. Only courseName is checked, and the
     * passed name is what gets shown.
     */
    private fun showCourseNameImage(imageName: String) {
        if (::courseName.isInitialized) {
            FragmentHelper.setToolbar(this@CourseActivity, imageName, "") {}
        }
    }

    /**
     * Does nothing for a null URL. Otherwise the URL is given a scheme through withScheme before
     * loading.
     */
    private fun loadImage(imageView: ImageView, imageUrl: String?) {
        imageUrl?.let {
            ImageLoader.loadUrl(
                this@CourseActivity,
                imageView,
                ImageLoader.withScheme(it),
                null
            )
        }
    }

    /**
     * Fragments and titles are built from the same conditions, so positions line up: overview,
     * then the optional demo, then the study plan.
     */
    private fun setupViewPager(courseResponse: CourseResponse, isDemoAvailable: Boolean) {
        pagerAdapter = FragmentListAdapter(
            this@CourseActivity,
            buildPagerFragments(courseResponse, isDemoAvailable),
        )
        binding.courseViewPager.adapter = pagerAdapter

        // Selects the tab requested in the launch extras.
        binding.courseViewPager.currentItem = gotoTab
        // The title callback rebuilds the whole title list for each tab and indexes it by
        // position. This works only while buildPagerTitles and buildPagerFragments use the same
        // demo condition.
        TabLayoutMediator(
            binding.tabs, binding.courseViewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = buildPagerTitles(courseResponse, isDemoAvailable)[position]
        }.attach()
    }

    /**
     * Returns two titles, or three when the demo tab is present.
     */
    private fun buildPagerTitles(
        courseResponse: CourseResponse,
        isDemoAvailable: Boolean
    ): ArrayList<String> {
        val titles = ArrayList<String>()
        titles.add(getString(R.string.overview_title))
        if (isDemoAvailable && courseDemoResponse != null && classProgress != null && courseResponse.data != null && courseResponse.data.product != null) {
            titles.add(getString(R.string.free_demo))
        }
        titles.add(getString(R.string.studyplan_title))
        return titles
    }

    /**
     * Also assigns the fragment fields, so showSubjectTab and other later calls can reach them.
     * The demo fragment is added only under the same five-part condition that adds its title.
     */
    private fun buildPagerFragments(
        response: CourseResponse,
        isDemoModuleAvail: Boolean
    ): ArrayList<Fragment> {
        val fragmentsList = ArrayList<Fragment>()
        courseOverviewFragment =
            CourseOverviewFragment.newInstance(Bundle().apply {
                putBoolean(CourseOverviewFragment.getHasDemoKey(), isDemoModuleAvail)
            })
        fragmentsList.add(courseOverviewFragment)
        if (isDemoModuleAvail && courseDemoResponse != null && classProgress != null && response.data != null && response.data.product != null) {
            val product = response.data.product
            product.classProperties.classType.type
            courseDemoFragment =
                CourseDemoFragment.newInstance(CourseDemoBundle(product))
            fragmentsList.add(courseDemoFragment)
        }

        // The study-plan fragment gets the product id, its titles, the cost as an Int and the
        // hasUnEnrolled flag.
        subjectWiseFragment = SubjectWiseFragment.newInstance(
            response.data.product.id,
            response.data.product.titles,
            false,
            false,
            response.data.product.cost.toInt(),
            response.data.hasUnEnrolled,
        )
        fragmentsList.add(subjectWiseFragment)

        return fragmentsList
    }

    /**
     * Index 1 is the demo tab when that tab exists, and the study plan tab otherwise.
     */
    fun showTabOne() {
        binding.courseViewPager?.let {
            it.currentItem = 1
        }
    }

    /**
     * Index 2 is the study plan tab only when the demo tab exists. filterBySubject needs
     * subjectWiseFragment, which buildPagerFragments assigns, so this must not run before the
     * screen is built.
     */
    fun showSubjectTab(subjectId: String) {
        binding.courseViewPager?.let {
            it.currentItem = 2
        }
        subjectWiseFragment.filterBySubject(subjectId)
    }

    /**
     * The factory receives resources and courseId, so the view model is tied to one course.
     * ViewModelProvider returns the instance it already stores for this activity, so a later call
     * does not create a second one.
     */
    private fun initViewModel() {
        if (::courseId.isInitialized) {
            courseViewModel = ViewModelProvider(
                this, CourseDemoViewModelFactory(resources, courseId)
            )[CourseViewModel::class.java]
        }
    }

    /**
     * Only a successful response with data reaches checkPurchaseStatus. That step changes the
     * layout only for purchased courses; an unpurchased response leaves the screen as it is.
     */
    private fun handleCourseResponse(data: CourseResponse?) {
        if (data != null) {
            if (data.success && data.data != null) {
                checkPurchaseStatus(data)
            }
        }
    }

    private fun checkPurchaseStatus(response: CourseResponse) {
        if (response.data.isPurchased) {
            showPurchasedState(response)
        }
    }

    /**
     * Receives either a course response or a Throwable. A course response is stored, checked for
     * expiry and tracked. The screen is then either built at once or built after the demo data
     * arrives.
     */
    private fun onCourseData(data: Any?) {
        if (data is CourseResponse) {
            courseResponse = data
            courseCost = courseResponse.data.product.cost.toInt()
            checkCourseExpired(courseResponse)
            trackCourseVisited(courseResponse)
            // Null data or a null product count as having no demo module.
            val demoModuleAvail = if (courseResponse.data != null) {
                if (courseResponse.data.product != null) {
                    courseResponse.data.product.isDemoModuleAvail
                } else {
                    false
                }
            } else {
                false
            }
            // With a demo module, only handleDemoData builds the screen, after fetchCourseList
            // delivers its pair. If that pair never arrives, the loading view stays.
            if (demoModuleAvail) {
                courseViewModel.fetchCourseList()
            } else {
                setupCourseScreen(courseResponse, false)
            }
        } else if (data is Throwable) {
            // A Throwable while connected shows the generic error state; without a connection it
            // shows the no-network state. Both states offer a retry that calls retryLoad.
            if (NetworkUtils.isConnected(this)) {
                showNetworkErrorState()
            } else {
                showNoNetworkState()
            }
        }
    }

    /**
     * Saves a StudentPass to prefs only when the current learning pass has an expiry.
     * hasActiveGlobalPass is true only if that pass is still under validity. Any other payload is
     * ignored.
     */
    private fun onPassResponse(data: Any?) {
        if (data is TBPassResponse) {
            if (data.data.currLearningPass.expiry != null) {
                val pass = StudentPass(false, null, null)
                pass.passExpiry = data.data.currLearningPass.expiry
                pass.hasActiveGlobalPass = (
                    data.data.currLearningPass != null && data.data.currLearningPass.isUnderValidity
                )
                AppPrefs.saveStudentPass(pass)
            }
        }
    }

    /**
     * Keeps up to three pages on each side alive. With at most three tabs, no fragment is
     * destroyed while swiping.
     */
    private fun setupPager() {
        binding.courseViewPager.offscreenPageLimit = 3
        binding.courseViewPager.setPageTransformer(FadePageTransformer())
    }

    private fun showCouponNotApplicable() {
        AppUtils.showLongToast(
            this, this.getString(R.string.coupon_not_applicable_on_this_product)
        )
    }

    /**
     * Accepts the coupon only if one of its entries has an id equal to courseId. The first match
     * writes the code to both courseResponse and couponCode and stores that entry's cost. Example:
     * entries for ids A and B with courseId B take B's cost. No match shows the not-applicable
     * toast and leaves the dialog open. A failed response shows its own message.
     */
    private fun applyCouponResponse(couponCodeResponse: CouponCodeResponse) {
        if (couponCodeResponse.success) {
            var valid = false
            for (couponData in couponCodeResponse.couponCodeDetails.couponData) {
                if (courseId == couponData.id) {
                    courseResponse.couponCode = couponCodeResponse.couponCode
                    couponCost = couponData.cost.toInt()
                    couponCode = couponCodeResponse.couponCode
                    valid = true
                    break
                }
            }
            if (!valid) {
                showCouponNotApplicable()
            } else {
                showCouponCostInBinding()
                couponDialog?.let { it.dismiss() }
            }
        } else {
            AppUtils.showLongToast(this, couponCodeResponse.message)
        }
    }

    /**
     * Shows couponCost after the rupee sign, so 299 becomes ₹299.
     */
    private fun showCouponCostInBinding() {
        binding.postMireLin.valueText.text = "\u20B9$couponCost"
    }

    /**
     * Clearing both codes stops onBuyClicked from using couponCost. The price text on screen is
     * not reset here.
     */
    private fun removeCoupon() {
        courseResponse.couponCode = ""
        couponCode = ""
    }

    /**
     * The dialog is kept in couponDialog so that applyCouponResponse can dismiss it once a coupon
     * matches.
     */
    private fun showCouponDialog() {
        couponDialog = CouponDialog(
            this,
            "course",
            "course",
            courseIdForDoubt
        )
        couponDialog!!.show()
    }

    /**
     * Replaces the price area with the go-to-course button, which opens this response's course.
     */
    private fun showPurchasedState(response: CourseResponse) {
        binding.getDuration.visibility = View.VISIBLE
        binding.fetchViewPagerDetails.visibility = View.GONE
        binding.gotoCourseBTN.text =
            applicationContext.getString(R.string.go_to_course)
        binding.gotoCourseBTN.setOnClickListener { openCourse(response) }
    }

    /**
     * Starts SelvoLiaActivity with the product id and productName, plays a slide transition and
     * finishes, so Back does not return to this screen.
     */
    private fun openCourse(response: CourseResponse) {
        val product = response.data.product
        val selvoLiaBundle = SelvoLiaBundle(product.id, productName)
        SelvoLiaActivity.start(
            this@CourseActivity,
            selvoLiaBundle
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    private fun showDiscountedCost() {
        binding.postMireLin.valueText.text = "\u20B9$productCost"
    }

    /**
     * Does the reverse of showLoading. The shared progress and empty-state containers are looked
     * up with safe calls because the layout may not contain them.
     */
    fun showContent() {
        binding.fetchAsmTestQuestions.visibility = View.VISIBLE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.progressFrameLayout)?.visibility = View.INVISIBLE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.youTubePlayerView.visibility = View.VISIBLE
        binding.tabs.visibility = View.VISIBLE
        binding.courseViewPager.visibility = View.VISIBLE
    }

    /**
     * gotoCourseBTN starts out as an enroll button, and the state methods replace its listener
     * later, for example with openCourse once the course is purchased. Each listener reads
     * courseResponse when tapped, so it needs the course to have loaded.
     */
    private fun setupClickListeners() {

        binding.postMireLin.retryButton.setOnClickListener {
            // The button's current label is passed on and reported as the clicked text in the
            // checkout event.
            onBuyClicked(binding.postMireLin.retryButton.text.toString())
        }
        binding.postMireLin.amountText.setOnClickListener {
            showCouponDialog()
        }
        binding.postMireLin.subtitleText.setOnClickListener {
            removeCoupon()
        }
        findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.iconShare_IV).setOnClickListener {
            onShareClicked()
        }
        binding.gotoCourseBTN.setOnClickListener {
            enrollCourse(courseResponse)
        }
    }

    /**
     * Asks the view model for the share data. The result returns through courseResultLiveData to
     * handleRequestResult.
     */
    private fun onShareClicked() {
        if (::courseId.isInitialized) {
            courseViewModel.fetchCourseId(courseId)
        }
    }

    /**
     * Requires a selected language. Otherwise the user gets the login toast and is sent to
     * language selection, with the intent's data string passed along.
     */
    private fun onBuyClicked(
        name: String
    ) {
        if (AppUtils.isLanguageSelected()) {
            // response is the same object as courseResponse, not a copy, so the item fields set
            // here stay on the stored response. Once a coupon is applied, product.cost is
            // overwritten with couponCost, and later reads of that cost see the coupon price.
            val response = courseResponse
            response.itemId = response.data.product.id
            response.itemType = "selectCourse"
            if (!TextUtils.isEmpty(courseResponse.couponCode)) {
                response.data.product.cost = couponCost
            }
            courseViewModel.startPayment(
                this, response
            )
            // The checkout event takes the button label, the demo-viewed flag and the product's
            // offer flag, with visibility false and an empty source screen.
            val courseCta = CourseCta()
            courseCta.clickText = name
            courseCta.entityName = CourseCta.courseCtaName
            courseCta.isEnrolled = AppPrefs.getHasViewedDemo()
            courseCta.isCtaClicked = courseResponse.data.product.isOffer
            courseCta.isCtaVisible = false
            courseCta.sourceScreen = ""
            trackCourseCheckout(courseCta)

        } else {
            AppUtils.showLongToast(this, this.getString(R.string.login_to_buy_course))
            LanguagePrefs.selectLanguageAndRestart(intent.dataString, this@CourseActivity)
        }
    }

    /**
     * Puts the transaction and its pass into a LearningProgress. The amount is divided by 100
     * (49900 gives 499.0), the count is fixed at 1, and the screen name's {courseName} placeholder
     * is replaced with the pass title.
     */
    private fun triggerPurchaseSubscriptionEvent(razorpayObject: RazorpayObject) {
        val tbPass = razorpayObject.tbPass
        val learningProgress = LearningProgress()
        learningProgress.title = (razorpayObject.transId)
        learningProgress.subject = (tbPass.couponCode)
        learningProgress.chapter = (razorpayObject.currency)
        learningProgress.score = ((razorpayObject.amount / 100).toDouble())
        learningProgress.level = (tbPass._id)
        learningProgress.source = (tbPass.titles)
        learningProgress.status = (
            AnalyticsRouter.getCurrentScreenName()
                .replace("{courseName}", tbPass.title, false)
        )
        learningProgress.count = (1)
        learningProgress.index = (tbPass.durationInDays)
        learningProgress.ratio = ((tbPass.oldCost).toDouble())
        AnalyticsRouter.trackEvent(
            PurchasedSubscriptionEvent(
                learningProgress
            ),
            this
        )
    }

    /**
     * Builds an ecommerce purchase with the pass as its only product. Category and product type
     * are fixed to "GlobalPass", and the currency comes from the payment.
     */
    private fun triggerPurchaseEvent(razorpayObject: RazorpayObject) {
        val pass = razorpayObject.tbPass
        val purchaseEventBuilder = PurchaseEventBuilder()
        val list = ArrayList<Any>()
        list.add(pass)
        purchaseEventBuilder.setProductId(pass._id)
        purchaseEventBuilder.setCategory("GlobalPass")
        purchaseEventBuilder.setOldCost(pass.oldCost)
        purchaseEventBuilder.setCouponCode(pass.couponCode)
        purchaseEventBuilder.setPassType(pass.type)
        purchaseEventBuilder.setDurationInDays(pass.durationInDays)
        purchaseEventBuilder.setProducts(list)
        purchaseEventBuilder.setProductName(pass.title)
        purchaseEventBuilder.setCurrency(razorpayObject.currency)
        purchaseEventBuilder.setCost(pass.cost)
        purchaseEventBuilder.setItemType("product")
        purchaseEventBuilder.setProductType("GlobalPass")

        AnalyticsRouter.trackEvent(
            EcommercePurchaseEvent(purchaseEventBuilder),
            this
        )
    }

    /**
     * Reads the two global pass flags from prefs just before reporting, so the event reflects the
     * current pass state. It also reads the lateinit dates and targets, so applyCourseDates must
     * have run.
     */
    private fun trackCourseCheckout(courseCta: CourseCta) {
        specificCourseTitle = ("Specific Course - {courseName}").replace("{courseName}", productName, false)

        isGlobalPassValid = AppPrefs.isGlobalPassValid()
        isGlobalPassActive = AppPrefs.isGlobalPassActive()

        val interestedInLearnCourse = InterestedInLearnCourseEvent2(
            productName,
            courseIdForDoubt,
            courseType,
            specificCourseTitle,
            isFreeCourse,
            hasLimitedSeats,
            isGlobalPassActive,
            isGlobalPassValid,
            productOldCost,
            productCost,
            totalSeats,
            courseDurationDays,
            lastEnrollDate,
            liveLearnCourseStartDate,
            liveLearnCourseEndDate,
            target,
            targetID,
            targetGroup,
            targetGroupID,
            superGroup,
            superGroupID,
            courseCta
        )
        AnalyticsRouter.trackEvent(interestedInLearnCourse, this)
    }

    /**
     * Also overwrites courseType with "LearnCourse". In setupCourseScreen this runs after
     * applyCourseDates, so later checkout and purchase events report "LearnCourse" rather than
     * "Live" or "SelfPaced".
     */
    private fun trackLearnCoursePage() {
        val title = ("Specific Course - {courseName}").replace("{courseName}", productName, false)
        specificCourseTitle = title
        courseType = "LearnCourse"
        AnalyticsRouter.trackEvent(
            LearnCoursePageEvent(
                productName,
                courseIdForDoubt,
                "LearnCourse",
                title,
                isFreeCourse,
                hasLimitedSeats,
                isGlobalPassActive,
                isGlobalPassValid,
                productCost,
                totalSeats,
                courseDurationDays,
                lastEnrollDate,
                liveLearnCourseStartDate,
                liveLearnCourseEndDate,
                target,
                targetID,
                targetGroup,
                targetGroupID,
                superGroup,
                superGroupID,
                getPreviousScreen()
            ),
            this
        )
    }

    /**
     * A user who has un-enrolled is re-enrolled; anyone else gets a fresh enrollment for the
     * product id.
     */
    private fun enrollCourse(response: CourseResponse) {
        if (response.data.hasUnEnrolled) {
            courseViewModel.reenrollCourse(response.data.product.id)
        } else
            courseViewModel.enrollCourse(response.data.product.id)
    }

    /**
     * Shows the verification dialog scoped to this activity's lifecycle. When its callback fires,
     * payment starts with the stored course response.
     */
    private fun verifyMobileThenBuy() {
        MobileVerificationUtil.buildAndShowDialog(this, lifecycle, ActivityUtils.getActivityScope(this),
            callback = object : MobileVerificationUtil.MobileVerificationCallback {
                override fun onResult(isVerifiedUser: Boolean) {
                    courseViewModel.startPayment(
                        this@CourseActivity, courseResponse
                    )
                }
            })
    }

    /**
     * Shows the bottom area and hides the price and purchase controls while the payment result is
     * shown.
     */
    private fun showTransactionPending() {
        binding.getDuration.visibility = View.VISIBLE
        binding.fetchViewPagerDetails.visibility = View.INVISIBLE
    }

    private fun hideBuyPassLayout() {
        binding.postQuestionResponse.root.visibility = View.GONE
    }

    /**
     * Stores the metadata returned by ValneTroMetadata.newInstance. The controller is bound with
     * the metadata passed in, together with courseId and courseResponse.
     */
    private fun showBuyPassLayout(valneTroMetadata: ValneTroMetadata) {
        isBuyPassShown = true
        binding.postQuestionResponse.root.visibility = View.VISIBLE
        this@CourseActivity.valneTroMetadata = ValneTroMetadata.newInstance(valneTroMetadata)
        buyPassController.bind(
            this,
            binding.postQuestionResponse,
            valneTroMetadata,
            courseId,
            courseResponse
        )
    }

    /**
     * Shows the coupon-entry text and the price, and hides the title and the remove-coupon text.
     * It displays productCost, so showPriceInfo must have run first.
     */
    private fun showPassState() {
        binding.postMireLin.amountText.visibility = View.VISIBLE
        binding.postMireLin.titleText.visibility = View.INVISIBLE
        binding.postMireLin.subtitleText.visibility = View.GONE
        showDiscountedCost()
    }

    /**
     * Replaces the button listener so that it opens the course instead of enrolling.
     */
    private fun showGoToCourseState() {
        binding.getDuration.visibility = View.VISIBLE
        binding.gotoCourseBTN.visibility = View.VISIBLE
        binding.gotoCourseBTN.text =
            applicationContext.getString(R.string.go_to_course)
        binding.gotoCourseBTN.setOnClickListener { openCourse(courseResponse) }
    }

    /**
     * Applies only when the metadata lists at least one pass; otherwise the pass row is hidden.
     * canPurchasedThrough picks the layout. "Individual" shows the price and coupon area without
     * the pass layout. "globalPass" hides both and shows only the pass layout. Any other value
     * shows both rows and the coupon area.
     */
    private fun setupPassOptions(courseResponse: CourseResponse) {
        if (courseResponse.valneTroMetadata != null && courseResponse.valneTroMetadata.passCount > 0) {
            if (courseResponse.data.product.canPurchasedThrough == "Individual") {
                binding.postMireLin.rowLayout.visibility = View.GONE
                binding.postMireLin.contentLayout.visibility = View.VISIBLE
                binding.couponCourseInclude.visibility = View.VISIBLE
                hideBuyPassLayout()
            } else if (courseResponse.data.product.canPurchasedThrough == "globalPass") {
                binding.postMireLin.rowLayout.visibility = View.GONE
                binding.postMireLin.contentLayout.visibility = View.GONE
                binding.couponCourseInclude.visibility = View.GONE

                showBuyPassLayout(courseResponse.valneTroMetadata)
            } else {
                binding.postMireLin.rowLayout.visibility = View.VISIBLE
                binding.postMireLin.contentLayout.visibility = View.VISIBLE
                binding.couponCourseInclude.visibility = View.VISIBLE
                hideBuyPassLayout()
            }

            // An available offer shows the offer banner with its name and description, plus the
            // per-month offer text; otherwise the starting-from text is used. In both cases
            // {number} comes from remote config and {minValneTroCost} from newMinPricePerMonth.
            if (courseResponse.valneTroMetadata.valneTroOffersMetadata != null && courseResponse.valneTroMetadata.valneTroOffersMetadata.isOfferAvailable) {
                binding.postMireLin.labelText.visibility = View.GONE
                binding.postMireLin.labelText.visibility = View.VISIBLE

                binding.postMireLin.infoLayout.visibility = View.VISIBLE
                binding.postMireLin.labelText.text =
                    getString(
                        R.string.unlock_all_courses_at_x_per_month
                    ).replace(
                        "{number}",
                        AppRemoteConfig.getInstance().includedCoursesCount
                    )
                        .replace(
                            "{minValneTroCost}",
                            courseResponse.valneTroMetadata.newMinPricePerMonth
                                .toString()
                        )
                binding.postMireLin.shareIcon.visibility = View.VISIBLE
                binding.postMireLin.headerText.visibility = View.VISIBLE
                binding.postMireLin.dateText.visibility = View.VISIBLE
                binding.postMireLin.headerText.text =
                    courseResponse.valneTroMetadata.valneTroOffersMetadata.offerName
                // Only the exact, case-sensitive name "Lightning Deal" gets the lightning icon;
                // every other offer gets the generic offers icon.
                if (courseResponse.valneTroMetadata.valneTroOffersMetadata.offerName.equals("Lightning Deal")) {
                    binding.postMireLin.shareIcon
                        .setImageResource(R.drawable.lightning)
                } else {
                    binding.postMireLin.shareIcon
                        .setImageResource(R.drawable.ic_offers)
                }

                binding.postMireLin.dateText.text =
                    " - " + courseResponse.valneTroMetadata.valneTroOffersMetadata.offerDescription
            } else {
                binding.postMireLin.labelText.visibility = View.VISIBLE
                binding.postMireLin.labelText.visibility = View.VISIBLE
                binding.postMireLin.infoLayout.visibility = View.GONE
                binding.postMireLin.labelText.text =
                    getString(
                        R.string.unlock_all_courses_starting_from_x_per_month
                    ).replace(
                        "{number}",
                        AppRemoteConfig.getInstance().includedCoursesCount
                    )
                        .replace(
                            "{minValneTroCost}",
                            courseResponse.valneTroMetadata.newMinPricePerMonth
                                .toString()
                        )
            }
        } else {
            binding.postMireLin.rowLayout.visibility = View.GONE
        }
    }

    /**
     * Both empty states contain a retry view with the same id, and each one is wired to retryLoad.
     * A missing container or retry view is skipped.
     */
    private fun setupRetryButtons() {
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.let { errorContainer ->
            errorContainer.findViewById<TextView?>(com.dornerio.tbapp.R.id.retry)?.let {
                it.setOnClickListener {
                    retryLoad()
                }
            }
        }

        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.let {
            it.findViewById<TextView?>(com.dornerio.tbapp.R.id.retry)?.let {
                it.setOnClickListener {
                    retryLoad()
                }
            }
        }
    }

    /**
     * Shows only the progress view. The player, tabs and pager stay hidden until showContent or an
     * error state replaces this.
     */
    private fun showLoading() {
        binding.fetchAsmTestQuestions.visibility = View.VISIBLE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.progressFrameLayout)?.visibility = View.VISIBLE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.youTubePlayerView.visibility = View.GONE
        binding.tabs.visibility = View.GONE
        binding.courseViewPager.visibility = View.GONE

    }

    /**
     * Shows the generic error container with its retry action, and hides the progress view, the
     * no-network container and the content.
     */
    private fun showNetworkErrorState() {
        binding.fetchAsmTestQuestions.visibility = View.VISIBLE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.progressFrameLayout)?.visibility = View.GONE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        binding.youTubePlayerView.visibility = View.GONE
        binding.tabs.visibility = View.GONE
        binding.courseViewPager.visibility = View.GONE
    }

    /**
     * Shows the no-network container with its retry action, and hides the progress view, the
     * generic error container and the content.
     */
    private fun showNoNetworkState() {
        binding.fetchAsmTestQuestions.visibility = View.VISIBLE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.progressFrameLayout)?.visibility = View.GONE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.youTubePlayerView.visibility = View.GONE
        binding.tabs.visibility = View.GONE
        binding.courseViewPager.visibility = View.GONE
    }

    /**
     * Returns to the loading view and requests the overview again. The result flows through
     * courseLiveData to onCourseData as on first load.
     */
    private fun retryLoad() {
        showLoading()
        courseViewModel.fetchCourseOverview()

    }

    /**
     * Expects a list with the demo response at index 0 and the class progress at index 1. Anything
     * else, including a one-element list, is ignored and the screen is not built.
     */
    private fun handleDemoData(data: Any?) {
        if (data != null && data is MutableList<*>) {
            if (data.size > 1 && data[0] is CourseDemoResponse && data[1] is ClassProgress) {
                courseDemoResponse = data[0] as CourseDemoResponse
                classProgress = data[1] as ClassProgress
                setupCourseScreen(courseResponse, true)
            }
        }
    }

    private fun setupCourseScreen(talvaRenResponse: CourseResponse, isDemoModuleAvail: Boolean) {
        // The screen is built only once per activity instance
        if (!::pagerAdapter.isInitialized) {
            setupViewPager(talvaRenResponse, isDemoModuleAvail)
            setupIntroVideo(talvaRenResponse)
            showContent()
            // applyCourseDates fills the dates, targets and courseType that trackLearnCoursePage
            // reads, so it must run before the two tracking calls. showPurchaseOptions may call
            // applyCourseDates again through showNormalState.
            applyCourseDates(talvaRenResponse)
            showPurchaseOptions(talvaRenResponse)
            trackLearnCoursePage()
            trackCourseLoaded(talvaRenResponse)
        }
    }

    /**
     * Passes the response to the base class and ties the player view to the activity lifecycle. It
     * then either plays the intro video or, when there is no URL, shows the course logo in the
     * thumbnail view.
     */
    private fun setupIntroVideo(talvaRenResponse: CourseResponse) {
        baseCourseResponse = talvaRenResponse
        lifecycle.addObserver(binding.youTubePlayerView)
        val videoUrl: CharSequence? =
            talvaRenResponse.data.product.classInfo.introVideoUrl
        if (!videoUrl.isNullOrEmpty()) {
            binding.youTubePlayerView.visibility = View.VISIBLE
            binding.videoThumbnailIv.visibility = View.GONE
            // The video id is the part of the URL after "/watch?v=", or else the last path segment
            val videoID =
                videoUrl.split("/watch?v=").getOrElse(1) { Uri.parse(videoUrl.toString()).lastPathSegment ?: "" }
            // Example: ".../watch?v=abc12" gives "abc12", and ".../embed/abc12" has no "/watch?v="
            // and falls back to its last path segment, also "abc12". The video starts only when
            // the player reports that it is ready.
            binding.youTubePlayerView.initialize({ player ->
                player.addListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady() {
                        playOrCueVideo(player, videoID)
                    }
                })
                addFullScreenListener(player)
            }, true)
            // The player's own fullscreen and YouTube buttons are hidden.
            binding.youTubePlayerView.playerUIController.showFullscreenButton(false)
            binding.youTubePlayerView.playerUIController.showYouTubeButton(false)
        } else {
            binding.youTubePlayerView.visibility = View.GONE
            binding.videoThumbnailIv.visibility = View.VISIBLE
            val imageUrl =
                talvaRenResponse.data.product.courseLogo
            loadImage(binding.videoThumbnailIv, imageUrl)
        }
    }

    /**
     * Entering full screen forces landscape and hands display changes to FullScreenHelper, and
     * leaving it restores portrait. onBackPressed leaves full screen before doing anything else.
     */
    private fun addFullScreenListener(it: YouTubePlayer) {
        binding.youTubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                fullScreenToggleListener.enterFullScreen()
            }

            override fun onYouTubePlayerExitFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                fullScreenToggleListener.exitFullScreen()
            }
        })
    }

    /**
     * Plays at once only if the activity is resumed when the player becomes ready; otherwise the
     * video is cued to wait for a tap. Both start at 0 seconds.
     */
    private fun playOrCueVideo(player: YouTubePlayer, videoID: String) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            player.loadVideo(videoID, 0f)
        } else {
            player.cueVideo(videoID, 0f)
        }
    }

    /**
     * Replaces the price area with the course card in its batch-full form. When passes exist, the
     * action button is shown unless the product is individual-only. The price line then shows the
     * enrollment-days plural, with its placeholder replaced without regard to case.
     */
    private fun showBatchFullState(talvaRenResponse: CourseResponse) {
        binding.courseCard.root.visibility = View.VISIBLE
        binding.postMireLin.root.visibility = View.GONE
        binding.courseCard.subtitle.visibility = View.VISIBLE
        binding.courseCard.subtitle.text = getString(
            R.string.batch_full
        )
        binding.courseCard.title.visibility = View.VISIBLE
        binding.courseCard.badge.visibility = View.VISIBLE
        binding.courseCard.image.visibility = View.GONE
        binding.courseCard.status.visibility = View.GONE
        binding.courseCard.progress.visibility = View.GONE
        binding.courseCard.buttonAction.visibility = View.GONE
        if (talvaRenResponse.valneTroMetadata != null && talvaRenResponse.valneTroMetadata.passCount > 0) {
            if (talvaRenResponse.data.product.canPurchasedThrough == "Individual") {
                binding.courseCard.buttonAction.visibility = View.GONE
            } else {
                binding.courseCard.buttonAction.visibility = View.VISIBLE
            }
            binding.courseCard.price.visibility = View.VISIBLE
            binding.courseCard.price.text =
                resources.getQuantityString(
                    R.plurals.plural_enrollment_days_left,
                    talvaRenResponse.courseMetadata.enrollmentDaysLeft
                )
                    .replace(
                        "{enrollment_days_left}",
                        talvaRenResponse.courseMetadata.enrollmentDaysLeft
                            .toString(), true
                    )
            binding.courseCard.divider.visibility = View.VISIBLE
        }
        binding.courseCard.badge.setOnClickListener {
            showEnrollmentProgress()
        }
    }

    /**
     * Like the batch-full card but with the enrollment-over text and no pass details. Tapping the
     * badge also calls showEnrollmentProgress.
     */
    private fun showEnrollmentOverState() {
        binding.courseCard.root.visibility = View.VISIBLE
        binding.postMireLin.root.visibility = View.GONE
        binding.courseCard.subtitle.visibility = View.VISIBLE
        binding.courseCard.subtitle.text = getString(
            R.string.enrollment_over
        )
        binding.courseCard.title.visibility = View.VISIBLE
        binding.courseCard.badge.visibility = View.VISIBLE
        binding.courseCard.image.visibility = View.GONE
        binding.courseCard.status.visibility = View.GONE
        binding.courseCard.progress.visibility = View.GONE
        binding.courseCard.buttonAction.visibility = View.GONE
        binding.courseCard.badge.setOnClickListener {
            showEnrollmentProgress()
        }
    }

    /**
     * Loading calls an empty placeholder, so nothing on screen changes while the share data is
     * fetched.
     */
    private fun handleRequestResult(requestResult: RequestResult<out Any>) {
        if (requestResult is RequestResult.Success) {
            handleShareSuccess(requestResult)
        } else if (requestResult is RequestResult.Loading) {
            showLoadingPlaceholder()

        } else if (requestResult is RequestResult.Error) {
            showSharingFailed()

        }
    }

    /**
     * The success payload must be a String. The cast fails for any other type.
     */
    private fun handleShareSuccess(requestResult: RequestResult.Success<out Any>) {
        val challengeData = requestResult.data as String
        AppUtils.shareCourse(
            false,
            this,
            if (::courseName.isInitialized) this.courseName else "",
            challengeData
        )
    }

    private fun showSharingFailed() {
        ToastUtils.showToast(this, "Sharing Failed")
    }

    private fun showLoadingPlaceholder() {

    }

    /**
     * For a known purchase flag, purchased shows go-to-course. Otherwise the course status picks
     * the batch-full, enrollment-over or normal price layout.
     */
    private fun showStateByPurchaseStatus(response: CourseResponse) {
        val data = response.data
        if (data != null) {
            val isPurchased = data.isPurchased
            if (isPurchased != null) {
                if (isPurchased) {
                    showGoToCourseState()
                } else {
                    binding.fetchViewPagerDetails.visibility = View.VISIBLE
                    binding.getDuration.visibility = View.GONE
                    val courseStatus = response.courseStatus
                    if (courseStatus == CourseResponse.STATUS_BATCH_FULL) {
                        showBatchFullState(response)
                    } else if (courseStatus == CourseResponse.STATUS_ENROLLMENT_OVER) {
                        showEnrollmentOverState()
                    } else {
                        showNormalState(response)
                    }
                }
            }
        }
        // Free products then pass through this block as well. Its calls run after those above, so
        // go-to-course, batch-full, enrollment-over or the free enroll button is set last.
        if (response.data.product.isFree) {
            if (response.data.isPurchased) {
                showGoToCourseState()
            } else {
                val courseStatus = response.courseStatus
                if (courseStatus == CourseResponse.STATUS_BATCH_FULL) {
                    showBatchFullState(response)
                } else if (courseStatus == CourseResponse.STATUS_ENROLLMENT_OVER) {
                    showEnrollmentOverState()
                } else {
                    showFreeCourseState(response)
                }
            }
        }
    }

    /**
     * With an active pass, an unpurchased course gets an enroll button instead of a price; the
     * label changes only when isEnrollmentOver is set. Without an active pass it falls back to
     * showStateByPurchaseStatus.
     */
    private fun showBothPurchaseState(response: CourseResponse) {
        if (AppPrefs.isPassActive()) {
            val data = response.data
            if (data != null) {
                val isPurchased = data.isPurchased
                if (isPurchased != null) {
                    if (isPurchased) {
                        showGoToCourseState()
                    } else {
                        binding.getDuration.visibility = View.VISIBLE
                        binding.gotoCourseBTN.visibility = View.VISIBLE
                        if (isEnrollmentOver)
                            binding.gotoCourseBTN.text = getString(R.string.enroll_course)
                        binding.gotoCourseBTN.setOnClickListener { enrollCourse(response) }
                    }
                }
            }
        } else {
            showStateByPurchaseStatus(response)
        }
    }

    /**
     * The enrolled count is always shown. "Both" and "globalPass" share one path, and
     * "Individual", null and unknown values use the purchase-status path.
     */
    private fun showPurchaseOptions(response: CourseResponse) {
        showEnrolledCount(response)
        when (response.data?.product?.canPurchasedThrough) {
            "Individual" -> showStateByPurchaseStatus(response)
            "Both" -> showBothPurchaseState(response)
            "globalPass" -> showBothPurchaseState(response)
            else -> showStateByPurchaseStatus(response)
        }
    }

    /**
     * Shows the bottom button and hides the price area. Only free products get the free-enroll
     * label, and the button always enrolls.
     */
    private fun showFreeCourseState(response: CourseResponse) {
        binding.getDuration.visibility = View.VISIBLE
        binding.fetchViewPagerDetails.visibility = View.GONE
        if (response.data.product.isFree) {
            isBuyPassShown = false
            binding.gotoCourseBTN.text =
                applicationContext.getString(R.string.enroll_course_free)
        }
        binding.gotoCourseBTN.setOnClickListener { enrollCourse(response) }
    }

    /**
     * Order matters: showPriceInfo sets productCost before showPassState displays it.
     * setupPassOptions runs last, so its visibility settings are the final ones for the views it
     * touches.
     */
    private fun showNormalState(response: CourseResponse) {
        binding.courseCard.root.visibility = View.GONE
        binding.postMireLin.root.visibility = View.VISIBLE
        applyCourseDates(response)
        showPriceInfo(response)
        showSeatsAndDaysLeft(response)
        showPassState()
        setupPassOptions(response)
    }

    /**
     * The message depends on the class type, ignoring case. "live class" uses the template with a
     * start time, formatted "MMM dd, yyyy hh:mm a" from classFrom. Self-paced and all other types
     * use the plain enrollment template.
     */
    private fun showPaymentSuccess(courseResponse: CourseResponse, razorpayObject: RazorpayObject) {

        val classType = courseResponse.data.product.classProperties.classType
        val tid = razorpayObject.transId
        val courseName = courseResponse.data.product.titles
        val message = if (classType.type.equals("live class", true)) {
            val date = AppUtils.formatDate(
                ServerTime.parseServerTime(classType.classFrom),
                "MMM dd, yyyy hh:mm a"
            )
            getString(R.string.congrats_you_have_been_enrolled_in_coursename_it_will_start_on_time_all_the_best).replace(
                "{courseName}",
                courseName
            ).replace(
                "{startTime}",
                date)
        } else if (classType.type.equals("self paced", true)) {
            getString(R.string.congrats_you_have_been_enrolled_in_coursename_all_the_best).replace(
                "{courseName}",
                courseName
            )
        } else {
            getString(R.string.congrats_you_have_been_enrolled_in_coursename_all_the_best).replace(
                "{courseName}",
                courseName
            )
        }

        // The amount shown is 0. The button opens the course, and openCourse already finishes the
        // activity.
        showPaymentSuccessDialog(this, 0, tid, message, "Go to Course") {
            openCourse(courseResponse)
            finish()
        }
    }

    /**
     * Fills the payment-success layout with the transaction id and message, and hides the referral
     * amount. The main button runs the listener, then dismisses the dialog. The invoice text opens
     * TransactionReceiptActivity for the id.
     */
    private fun showPaymentSuccessDialog(
        context: Context,
        amount: Int,
        tid: String,
        message: String,
        buttonText: String,
        listener: View.OnClickListener
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(com.dornerio.tbapp.R.layout.dialog_payment_success)
        val transactionIdTxt: TextView =
            dialog.findViewById(com.dornerio.tbapp.R.id.transaction_id)
        val transactionIdLabelTxt: View =
            dialog.findViewById<TextView>(com.dornerio.tbapp.R.id.transaction_id_message)
        val transactionMessage: TextView =
            dialog.findViewById(com.dornerio.tbapp.R.id.transaction_message)
        val invoiceTxt: TextView =
            dialog.findViewById(com.dornerio.tbapp.R.id.view_invoice_text)
        val goToTests: TextView = dialog.findViewById(com.dornerio.tbapp.R.id.go_to_tests)
        dialog.findViewById<TextView>(com.dornerio.tbapp.R.id.referral_amount_text).visibility = View.GONE
        transactionIdTxt.text = tid
        transactionMessage.text = message
        // The underline covers the whole invoice label, from index 0 to its length.
        val span = SpannableString(context.getString(R.string.view_invoice))
        span.setSpan(UnderlineSpan(), 0, span.length, 0)
        invoiceTxt.text = span
        if (tid == null) {
            invoiceTxt.visibility = View.GONE
            transactionIdTxt.visibility = View.GONE
            transactionIdLabelTxt.visibility = View.GONE
        }
        goToTests.text = buttonText
        goToTests.setOnClickListener { v ->
            listener.onClick(v)
            dialog.dismiss()
        }
        invoiceTxt.setOnClickListener { TransactionReceiptActivity.start(context, tid) }
        // Tapping the id copies it to the clipboard under the label "transaction_id" and confirms
        // this with a toast.
        transactionIdTxt.setOnClickListener {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("transaction_id", tid)
            clipboard.setPrimaryClip(clip)
            AppUtils.showLongToast(
                context, context.getString(R.string.transation_id_copied)
            )
        }
        dialog.show()
    }

    /**
     * Only an Enroll with isSuccess shows the enrolled card. Any other object, including null, is
     * treated as a failure.
     */
    private fun handleEnrollResult(it: Any?) {
        if (it is Enroll) {
            if (it.isSuccess) {
                showEnrolledState()
            } else {
                showEnrollFailed()
            }
        } else {
            showEnrollFailed()
        }
    }

    /**
     * Only true opens the animation screen; null or false shows the enrollment-failed toast.
     * Feature counts become extras by type. After launching, the go-to-course state is set, so
     * this screen is ready when the user returns.
     */
    private fun startCourseScreenAnimation(enrollment: Boolean?) {
        if (enrollment != null && enrollment) {
            val intent = Intent(this, CourseScreenAnimationActivity::class.java)
            for (feature in courseResponse.data.product.classInfo.classFeature.features) {
                if (feature.type == "Video") {
                    intent.putExtra("videos", feature.count.toString())
                }
                // Quiz and Test share the "quiz" extra, so a later feature of either type replaces
                // the earlier count.
                if (feature.type == "Quiz" || feature.type == "Test") {
                    intent.putExtra("quiz", feature.count.toString())
                }
                if (feature.type == "Notes") {
                    intent.putExtra("pdf", feature.count.toString())
                }
            }
            intent.putExtra("course_name", courseResponse.data.product.titles)
            intent.putExtra("is_free", courseResponse.data.product.isFree)
            intent.putExtra("product_id", courseResponse.data.product.id)
            intent.putExtra("product_name", productName)
            trackCourseEnrolled()
            startActivity(intent)
            showGoToCourseState()
        } else {
            AppUtils.showShortToast(
                this, getString(R.string.enrollment_failed)
            )
        }
    }

    /**
     * Swaps the spinner back for the badge so the user can try again.
     */
    private fun showEnrollFailed() {
        binding.courseCard.progress.visibility = View.GONE
        binding.courseCard.badge.visibility = View.VISIBLE
        AppUtils.showLongToast(this, "Request failed!")
    }

    /**
     * Swaps the badge for a spinner while the enrollment request runs. The spinner stays until
     * showEnrollFailed or showEnrolledState hides it.
     */
    private fun showEnrollmentProgress() {
        binding.courseCard.badge.visibility = View.GONE
        binding.courseCard.progress.visibility = View.VISIBLE
        courseViewModel.registerEnrollment(
            courseId
        )
    }

    /**
     * Hides the text and spinner and shows the image and status views of the card.
     */
    private fun showEnrolledState() {
        binding.courseCard.subtitle.visibility = View.GONE
        binding.courseCard.title.visibility = View.GONE
        binding.courseCard.progress.visibility = View.GONE
        binding.courseCard.image.visibility = View.VISIBLE
        binding.courseCard.status.visibility = View.VISIBLE
    }

    private fun loadPasses() {
        courseViewModel.fetchTbPass()
    }

    /**
     * Uses path segments 1 and 5, so the link needs at least six segments. Segment 1 also becomes
     * courseId. The activity finishes right after starting DoubtActivity, but handleIntent still
     * calls init afterwards.
     */
    private fun openDoubtActivity(list: List<String>) {
        courseId = list[1]
        courseIdForDoubt = courseId
        DoubtActivity.start(
            this, DoubtBundle(
                list[1],
                list[5]
            )
        )
        finish()
    }

    /**
     * Below 100 the exact count is shown, below 1000 it is rounded up to the next hundred,
     * from 1000 on it is shown in thousands with one decimal place.
     * */
    private fun showEnrolledCount(response: CourseResponse) {
        val users = response.data.product.numPurchased
        if (users < 100) {
            binding.courseUserEnrollPurchasedTv.text = users.toString().plus(" ")
                .plus(applicationContext.getString(R.string.preparing_for_course))
        } else if (users < 1000) {
            // Example: 250 gives (250+99)/100*100 = 300, and exactly 100 stays 100. From 1000 on,
            // 1234 is shown as "1.2".
            binding.courseUserEnrollPurchasedTv.text = ((users + 99) / 100 * 100).toString()
                .plus(applicationContext.getString(R.string.preparing_for_course_plus))
        } else if (users >= 1000) {
            // String.format uses the default locale, so the decimal separator follows the device
            // settings.
            val displayString: String =
                String.format("%.1f", (users / 1000.0).toFloat())
            binding.courseUserEnrollPurchasedTv.text = displayString
                .plus(applicationContext.getString(R.string.preparing_for_course_plus_thousands))
        }
    }

    /**
     * Fills the dates, duration, expiry, targets, course type and free flag from the product. The
     * analytics methods and sendPurchasedEvents read these fields later.
     */
    private fun applyCourseDates(response: CourseResponse) {
        val product = response.data.product
        // The toolbar switches to the product title only when the launch title was empty.
        if (::courseName.isInitialized && TextUtils.isEmpty(courseName)) {
            showCourseNameImage(product.titles)
        }
        liveLearnCourseStartDate =
            ServerTime.parseServerTime(response.data.product.classProperties.classType.classFrom)
        liveLearnCourseEndDate =
            ServerTime.parseServerTime(response.data.product.classProperties.classType.classTill)
        if (response.data.product.classProperties.classType.courseDuration != null) {
            // courseDuration is in nanoseconds
            courseDurationDays =
                (response.data.product.classProperties.classType.courseDuration / 1000000000 / 86400).toInt()
        }
        // Example: 2,592,000,000,000,000 ns / 1e9 / 86400 gives 30 days. Any duration under one
        // day truncates to 0, and a missing duration leaves the earlier value; in those cases the
        // days between end and start are used.
        if (courseDurationDays <= 0) {
            courseDurationDays = DateUtils.getDaysBetween(liveLearnCourseEndDate, liveLearnCourseStartDate)
        }
        lastEnrollDate =
            ServerTime.parseServerTime(response.data.product.classProperties.classType.lastEnrollmentDate)
        stopEvents = response.data.product.isStopEvents
        productExpiry =
            ServerTime.parseServerTime(response.data.product.availTill)
        val cost = product.cost
        // Missing target, target-group or super-group lists leave empty strings, so the lateinit
        // fields are always assigned here.
        if (response.data.product.targets != null) {
            target = product.targetTitleString
            targetID = product.targetIDString
        } else {
            target = ""
            targetID = ""
        }
        if (response.data.product.targetGroups != null) {
            targetGroup = product.targetGroupTitleString
            targetGroupID = product.targetGroupIDString
        } else {
            targetGroup = ""
            targetGroupID = ""
        }
        if (response.data.product.superGroups != null) {
            superGroup = product.superGroupTitleString
            superGroupID = product.superGroupIDString
        } else {
            superGroup = ""
            superGroupID = ""
        }
        val classType = response.data.product.classProperties.classType
        // Sets the course type and free flag from the class type, ignoring case, and the cost. Any
        // other class type leaves the earlier values. Only paid self-paced courses get
        // productExpiry moved forward, by courseDurationDays, for example availTill plus 30 days.
        if (classType.type.equals("live class", true) && cost > 0) {
            courseType = "Live"
            isFreeCourse = false
        } else if (classType.type.equals("live class", true) && cost != null && cost == 0) {
            courseType = "Live"
            isFreeCourse = true
        } else if (classType.type.equals("Self Paced", true) && cost > 0) {
            courseType = "SelfPaced"
            isFreeCourse = false
            productExpiry = DateHelper.addDaysInDate(productExpiry, courseDurationDays)
        } else if (classType.type.equals("Self Paced", true) && cost != null && cost == 0) {
            courseType = "SelfPaced"
            isFreeCourse = true
        }
    }

    /**
     * initViewModel needs the courseId set by handleIntent, and observers are added before the
     * fetch. The loading view is shown first so the fetched result replaces it.
     */
    fun init() {
        initFragmentHelper()
        setupRetryButtons()
        initViewModel()
        observeCourseViewModel()
        setupPager()
        showLoading()
        setupClickListeners()
        if (::courseViewModel.isInitialized)
            courseViewModel.fetchCourseOverview()
    }

    /**
     * Back first leaves full-screen video. A browser launch then brings RouterActivity to the
     * front and finishes, instead of using the default back behaviour.
     */
    override fun onBackPressed() {
        if (binding.youTubePlayerView != null && binding.youTubePlayerView.isFullScreen) {
            binding.youTubePlayerView.exitFullScreen()
        } else {
            if (isFromBrowser) {
                val intent = Intent(this, RouterActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                finish()
            } else
                super.onBackPressed()
        }
    }

    /**
     * Clears the saved coupon code and the demo-viewed flag, so the next course screen starts
     * without them.
     */
    override fun onDestroy() {
        AppPrefs.saveCouponCode("")
        AppPrefs.setHasViewedDemo(false)
        super.onDestroy()
    }

    /**
     * Logged-out users are sent to language selection, and the activity finishes without a
     * binding. Otherwise the launch intent goes through onNewIntent, which parses it and runs
     * init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppPrefs.isLoggedIn()) {
            binding =
                DataBindingUtil.setContentView(
                    this@CourseActivity,
                    com.dornerio.tbapp.R.layout.activity_course_screen
                )
            onNewIntent(intent)
            AppPrefs.setHasViewedDemo(false)
        } else {
            val selectLangActivity = Intent(this, SelectLangActivity::class.java)
            startActivity(selectLangActivity)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Extras take priority over a deep link, which is used only when the id or title key is
     * missing. init runs in every case, even when neither source matched.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null && bundle.containsKey(ID_KEY) && bundle.containsKey(TITLE_KEY)) {
                handleIntentExtras(
                    bundle.getString(ID_KEY),
                    bundle.getString(TITLE_KEY),
                    bundle
                )
            } else if (Intent.ACTION_VIEW == intent.action && intent.dataString != null) {
                handleDeepLink(intent.dataString)
            }
        }
        init()
    }

    /**
     * Example: path segments "x", "abc12" and "intro-to-algebra" give courseId "abc12" and the
     * name "INTRO TO ALGEBRA". A path containing "doubts" goes to DoubtActivity instead.
     */
    private fun handleDeepLink(dataString: String?) {
        // Only Courses opened from Browser
        isFromBrowser = true
        if (dataString != null) {
            val params = Uri.parse(dataString).pathSegments
            if (params.contains("doubts")) {
                openDoubtActivity(params)
            } else if (params.size >= 3) {
                courseId = params[1]
                courseIdForDoubt = courseId
                // Hyphens become spaces and the whole name is uppercased, for the toolbar title
                // and productName.
                var courseName = params[2]
                courseName = courseName.replace("-", " ", false).uppercase()
                this.courseName = courseName
                productName = this.courseName
            } else {
                // With fewer than three segments and no "doubts", the dashboard is opened through
                // LegacyModule and this screen finishes.
                LegacyModule.sendToChannel(
                    Triple(
                        this,
                        "",
                        LegacyModule.NavigationTarget.START_DASHBOARD_ACTIVITY
                    )
                )
                finish()
            }
        }
    }

    /**
     * The id and title are used only when both are non-null, and then they fill courseId,
     * courseIdForDoubt, courseName and productName. The tab and enrollment flag are read either
     * way.
     */
    private fun handleIntentExtras(id: String?, title: String?, extras: Bundle) {
        if (id != null && title != null) {
            courseId = id
            courseIdForDoubt = courseId
            courseName = title
            productName = courseName
        }
        if (extras.containsKey(GOTO_TAB_KEY)) {
            gotoTab = extras.getInt(GOTO_TAB_KEY)
        }
        isEnrollmentOver = extras.getBoolean(ENROLLMENT_OVER_KEY, false)
    }


    /**
     * A cost of 0 shows the free label; otherwise the rupee sign and the cost are shown. Example:
     * cost 499 with oldCost 999 shows ₹499, with ₹999 struck through.
     */
    private fun showPriceInfo(response: CourseResponse) {
        val product = response.data.product
        val cost = product.cost
        productCost = cost
        productOldCost = product.oldCost.toInt()
        if (cost == 0) {
            binding.postMireLin.valueText.text =
                getString(R.string.free_title)
        } else {
            binding.postMireLin.valueText.text = "\u20B9$cost"
        }
        val oldCost = product.oldCost
        // The old price is hidden only when oldCost is exactly 0.
        if (oldCost == null || oldCost != 0) {
            binding.postMireLin.footerText.text = "\u20B9${product.oldCost}"
            binding.postMireLin.footerText.paintFlags = binding.postMireLin.footerText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.postMireLin.footerText.visibility = View.GONE
        }
    }

    /**
     * Reports a product view with the course response as its only item, INR as the currency and
     * the product cost as the price. Super-group and target fields fall back to empty strings when
     * their lists are null.
     */
    private fun trackCourseLoaded(response: CourseResponse) {
        val listingState = ListingState()
        val product = response.data.product
        listingState.code = (product.id)
        val list = ArrayList<Any>()
        list.add(courseResponse)
        listingState.items = (list)
        if (product.superGroups != null) {
            listingState.label = (product.superGroupIDString)
            listingState.superGroup = (product.superGroupTitleString)
        } else {
            listingState.label = ("")
            listingState.superGroup = ("")
        }
        if (product.targets != null) {
            val stats = product.targetTitleString
            listingState.tag = (stats)
        } else listingState.tag = ("")
        listingState.name = (product.titles)
        listingState.setType(
            "product"
        )
        listingState.currency = ("INR")
        listingState.price = (product.cost.toInt())
        AnalyticsRouter.trackEvent(
            ViewContentEvent(listingState),
            this
        )
    }

    /**
     * Reports only coupon results whose item is a TBPass. oldCost minus cost goes into taxAmount,
     * so 999 and 699 give 300.0. The pass ids, titles and durations are each joined with commas.
     */
    private fun trackCouponDetails(couponDetailsEvent: CouponDetailsEvent) {
        val item = couponDetailsEvent.item
        if (item != null && item is TBPass) {
            val paymentDetails = PaymentDetails()
            paymentDetails.quantity = couponDetailsEvent.isSuccess
            paymentDetails.paymentMethod = ("INR")
            paymentDetails.totalAmount = (item.cost.toDouble())
            paymentDetails.taxAmount = ((item.oldCost - item.cost).toDouble())
            paymentDetails.productCode = (couponDetailsEvent.couponCode)
            paymentDetails.billingCity = (couponDetailsEvent.passIdAL.joinToString(",") { it.toString() })
            paymentDetails.billingCountry = (couponDetailsEvent.passTitleAl.joinToString(",") { it.toString() })
            paymentDetails.shippingCity = (couponDetailsEvent.passDurationAL.joinToString(",") { it.toString() })
            paymentDetails.billingState = (AnalyticsRouter.getCurrentScreenName())
            paymentDetails.shippingMethod = ("GlobalPass")
            paymentDetails.unitPrice = (item.cost.toDouble())
            paymentDetails.discountAmount = (item.oldCost.toDouble())
            paymentDetails.orderId = ("Android")
            AnalyticsRouter.trackEvent(
                CouponUsedEvent(
                    paymentDetails
                ),
                this
            )
        }
    }

    /**
     * Both the server's current time and availTill must be valid server dates. An expired course
     * shows a toast and finishes, but finish() does not return from the caller, so onCourseData
     * still tracks and sets up the screen.
     */
    private fun checkCourseExpired(response: CourseResponse?) {
        if (response != null && response.data != null && response.data.product != null) {
            if (ServerTime.isValidServerDate(response.curTime)) {
                if (ServerTime.isValidServerDate(response.data.product.availTill)) {
                    val currentDate = ServerTime.parseServerTime(response.curTime)
                    val availTillDate =
                        ServerTime.parseServerTime(response.data.product.availTill)
                    if (ExpiryChecker.isExpired(currentDate, availTillDate)) {
                        AppUtils.showLongToast(
                            this, this.getString(R.string.course_is_expired)
                        )
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Reports a visit only for a course that is paid and not yet purchased.
     */
    private fun trackCourseVisited(response: CourseResponse) {
        if (response.data != null && response.data.product != null && !response.data.product.isFree && !response.data.isPurchased) {
            val courseVisitedAttributes = CourseVisitedAttributes()
            courseVisitedAttributes.setProductID(response.data.product.id)
            courseVisitedAttributes.setProductName(response.data.product.titles)
            courseVisitedAttributes.setScreen(AnalyticsRouter.getCurrentScreenName())
            courseVisitedAttributes.setTarget(response.data.product.targetTitleString)
            val event = CourseVisitedEvent(courseVisitedAttributes)
            AnalyticsRouter.trackEvent(event, baseContext)
        }
    }

    /**
     * Reports the enrollment with productName and the product's target titles. It is called just
     * before the animation screen starts.
     */
    private fun trackCourseEnrolled() {
        val enrolledAttributes = CourseEnrolledAttributes()
        enrolledAttributes.setProductID(courseResponse.data.product.id)
        enrolledAttributes.setProductName(productName)
        enrolledAttributes.setScreen(AnalyticsRouter.getCurrentScreenName())
        enrolledAttributes.setTarget(courseResponse.data.product.targetTitleString)
        val event =
            CourseEnrolledEvent(enrolledAttributes)
        AnalyticsRouter.trackEvent(
            event,
            baseContext
        )
    }

    @Synchronized
    fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        if (!razorpayObject.transId.equals(AppPrefs.getLastTransactionId(), true)) {
            AppPrefs.saveLastTransactionId(razorpayObject.transId)
            AnalyticsRouter.trackEvent(
                PurchasedEvent(
                    AnalyticsRouter.AnalyticsEvent.EVENT_PURCHASED,
                    razorpayObject.transId, razorpayObject.description, courseIdForDoubt, null, null,
                    razorpayObject.amount / 100, 1, false, productExpiry, courseDurationDays.toLong(),
                    stopEvents, "LearnCourse", courseType, "", getPreviousScreen(), razorpayObject.isOnOffer
                ),
                this
            )
            val purchasedEventAttributes = PurchasedEventAttributes()
            purchasedEventAttributes.setTransID(razorpayObject.transId)
            purchasedEventAttributes.setProductName(razorpayObject.tbPass.title)
            purchasedEventAttributes.setProductID(razorpayObject.tbPass._id)
            purchasedEventAttributes.setFinalAmount((razorpayObject.amount / 100).toDouble())
            purchasedEventAttributes.setEcard("false")
            purchasedEventAttributes.setCoupon(razorpayObject.tbPass.couponCode)
            purchasedEventAttributes.setCurrency(razorpayObject.currency)
            purchasedEventAttributes.setScreen(AnalyticsRouter.getCurrentScreenName().replace("{courseName}", razorpayObject.tbPass.title, false))
            purchasedEventAttributes.setProductCategory(razorpayObject.tbPass.type)
            purchasedEventAttributes.setProductType(
                razorpayObject.tbPass.type)
            AnalyticsRouter.trackEvent(
                PurchasedAttributesEvent(
                    purchasedEventAttributes
                ),
                this
            )
            // Then the ecommerce and subscription events built from the pass are sent, followed by
            // the course-level purchased event with couponCode and the amount divided by 100.
            triggerPurchaseEvent(razorpayObject)
            triggerPurchaseSubscriptionEvent(razorpayObject)

            // Event - Purchased
            AnalyticsRouter.trackEvent(
                PurchasedLearnCourseEvent(
                    razorpayObject.transId,
                    "INR",
                    courseIdForDoubt,
                    productName,
                    couponCode,
                    razorpayObject.amount / 100
                ),
                this
            )
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "PurchaseEvent fired multiple times : tid = " + razorpayObject.transId + ", userId = "
                            + AppPrefs.getUserId()
                )
            )
        }
    }

    /**
     * Cues the intro video, without playing it, only on a fresh initialization once the course has
     * loaded. The direct index 1 throws for a URL without "/watch?v=", and the catch then prints
     * the trace and cues nothing.
     */
    override fun onInitializationSuccess(
        provider: com.google.android.youtube.player.YouTubePlayer.Provider?,
        player: com.google.android.youtube.player.YouTubePlayer?,
        wasRestored: Boolean
    ) {
        try {
            if (::courseResponse.isInitialized && !wasRestored) {
                val introVideoUrl = courseResponse.data.product.classInfo.introVideoUrl
                val videoID =
                    introVideoUrl.split("/watch?v=")[1]
                player?.cueVideo(videoID)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInitializationFailure(
        provider: com.google.android.youtube.player.YouTubePlayer.Provider?,
        youTubeInitializationResult: YouTubeInitializationResult?
    ) {
    }

    /**
     * Fills a PaymentOrder from the course and the pass for the initiate-purchase event; each
     * field holds exactly the value assigned here. itemCount is the number of hours left on the
     * saved global pass.
     */
    private fun trackPassPurchaseScreen(
        courseResponse: CourseResponse,
        pass: TBPass
    ) {
        val paymentOrder = PaymentOrder()
        paymentOrder.currency = ("INR")
        val productDetails = courseResponse.data.product
        val list = ArrayList<Any>()
        list.add(courseResponse)
        paymentOrder.items = (list)
        paymentOrder.orderId = (productDetails.id)
        paymentOrder.paymentMethod = (productDetails.titles)
        if (productDetails.superGroups != null) {
            paymentOrder.customerEmail = (productDetails.superGroupIDString)
            paymentOrder.amount = (productDetails.superGroupTitleString)
        } else {
            paymentOrder.customerEmail = ("")
            paymentOrder.amount = ("")
        }
        paymentOrder.couponCode = (
            "product"
        )
        if (productDetails.targets != null) {
            paymentOrder.customerPhone = (productDetails.targetTitleString)
        } else {
            paymentOrder.customerPhone = ("")
        }
        paymentOrder.retryCount = (pass.durationInDays)
        paymentOrder.maxRetries = (pass.oldCost)
        paymentOrder.priority = (pass.cost)
        paymentOrder.orderDate = (productDetails.titles)
        paymentOrder.isCashOnDelivery = (true)
        paymentOrder.deliveryDays = (1)
        paymentOrder.isPaid = (!TextUtils.isEmpty(AppPrefs.getUserId()))
        paymentOrder.isActive = (AppPrefs.isGlobalPassActive())
        val expiryDate = AppPrefs.getGlobalPassExpiryDate()
        paymentOrder.itemCount = (PassBasicUtil.getPassHoursLeft(expiryDate))
        paymentOrder.isRefundable = (AppPrefs.isGlobalPassValid())
        // When the current screen is "Pass Popup", the screen before it is reported instead.
        val screenName = if (AnalyticsRouter.getCurrentScreenName() == "Pass Popup") {
            AnalyticsRouter.getPreviousScreenName()
        } else {
            AnalyticsRouter.getCurrentScreenName()
        }
        paymentOrder.customerName = (screenName)
        paymentOrder.isGiftWrapped = (false)
        AnalyticsRouter.trackEvent(
            InitiatePurchaseEvent(
                paymentOrder
            ),
            this
        )
    }

    fun onEvent(basePaymentEvent: PaymentCompletion) {
        // Free course enrollment callback
        if (basePaymentEvent.key == PaymentCompletion.paymentCompleteEvent) {
            // Enrolls, then runs the inherited buy flow with the same response. Only events whose
            // key is paymentCompleteEvent do this.
            enrollCourse(courseResponse)
            buy(courseResponse)
        }
    }

    /**
     * Returns an empty string when the launch had no previous-screen extra.
     */
    private fun getPreviousScreen(): String {
        val data: String = if (intent.hasExtra("previous_screen")) {
            intent.getStringExtra("previous_screen")!!
        } else {
            ""
        }
        return data
    }

    /**
     * Sets openAfterEnroll, so the successLiveData observer opens the course when the enrollment
     * result arrives.
     */
    override fun enrollAndOpenCourse() {
        super.enrollAndOpenCourse()
        enrollCourse(courseResponse)
        openAfterEnroll = true
    }

    // call after razorpay payment api call complete
    override fun onUiChangeShowTransactionSuccess(`object`: Any?) {
        super.onUiChangeShowTransactionSuccess(`object`)
        // Switches the bottom area to the purchased layout, whose button opens the course.
        showPurchasedState(courseResponse)
    }

    /**
     * Uses the razorpayObject held by the base class. When a course response or valneTro is
     * present, it shows the pending layout and the success dialog for this activity's
     * courseResponse, then reloads passes. A pass records its offer flag and calls buy. Purchase
     * events are sent in every case. Any exception is logged and ends the method early.
     */
    override fun onCompletePaymentResponse(`object`: Any?) {
        super.onCompletePaymentResponse(`object`)
        try {
            this.razorpayObject = razorpayObject
            val courseResponse: CourseResponse? = razorpayObject.courseResponse
            val pass = razorpayObject.tbPass
            val valneTro = razorpayObject.valneTro
            if (courseResponse != null || valneTro != null) {
                // Check if valneTro has offer
                if (valneTro != null) {
                    razorpayObject.isOnOffer =
                        valneTro.valneTroOffersMetadata != null && valneTro.valneTroOffersMetadata.isOfferAvailable
                }
                showTransactionPending()
                showPaymentSuccess(
                    this.courseResponse,
                    razorpayObject
                )
                loadPasses()
            }
            if (pass != null) {
                razorpayObject.isOnOffer =
                    pass.testPassOffersMetadata != null && pass.testPassOffersMetadata.isOfferAvailable
                buy(this.courseResponse)
            }
            sendPurchasedEvents(razorpayObject)
        } catch (e: Exception) {
            Log.e("CourseActivity", "onPaymentSuccessError")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 600: payment flow, 602: transaction completed, 603: mobile number verified
        if (requestCode == 600) {
            when (resultCode) {
                602 -> {
                    try {
                        showTransactionPending()

                        this.razorpayObject = razorpayObject
                        showPaymentSuccess(
                            courseResponse,
                            razorpayObject
                        )
                        sendPurchasedEvents(razorpayObject)
                    } catch (e: Exception) {
                        Log.e("CourseActivity", "onPaymentSuccessError")
                    }
                }
                // After mobile verification, checkout resumes with the payment response saved by
                // the base class, if there is one.
                603 ->
                    if (paymentResponse != null) {
                        val paymentResponse2 = paymentResponse!!
                        setupRazorpayCheckout(paymentResponse2)
                    }
                else ->
                    AppUtils.showError(
                        this,
                        getString(R.string.transaction_could_not_be_completed)
                    )
            }
        } else if (requestCode == 1000 &&
            resultCode == RESULT_OK
        ) {
            // Request 1000 with RESULT_OK opens SelvoLia on tab 1, with no transition animation.
            openSelvoLia()
        }
    }

    /**
     * Needs both the id and the name. It then opens SelvoLia on tab 1 and finishes this screen.
     */
    private fun openSelvoLia() {
        if (::courseId.isInitialized && ::courseName.isInitialized) {
            val selvoLiaBundle = SelvoLiaBundle(courseId, courseName)
            selvoLiaBundle.courseTab = 1
            SelvoLiaActivity.start(
                this@CourseActivity,
                selvoLiaBundle
            )
            overridePendingTransition(0, 0)
            finish()
        }
    }


    /**
     * The onEvent and onEventMainThread handlers receive events only between this call and onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Tracks the screen under the launch title or, if there is none, courseName. Later resumes
     * refetch the course so that purchase changes made elsewhere show up.
     */
    override fun onResume() {
        super.onResume()
        if (AppPrefs.isLoggedIn()) {
            resumeCount++
            val sScreen =
                if (getIntent().getStringExtra(getTitleKey()) != null) {
                    getIntent().getStringExtra(getTitleKey())
                } else {
                    if (::courseName.isInitialized)
                        courseName
                    else ""
                }
            AnalyticsRouter.trackScreen(
                PassEventInfo(
                    ("Specific Course - {courseName}").replace(
                        "{courseName}",
                        sScreen.toString(),
                        false
                    )
                ),
                this
            )
            // The first resume is skipped because init has already requested the overview.
            if (resumeCount > 1 && ::courseViewModel.isInitialized) {
                courseViewModel.fetchCourse(courseId)
            }
        }
    }

    /**
     * Unregisters to match onStart, so a stopped screen gets no coupon, pass or payment events.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A pass selection reports the initiate-purchase event, which needs courseResponse to have
     * loaded.
     */
    fun onEventMainThread(tbPass: TBPass) {
        trackPassPurchaseScreen(courseResponse, tbPass)
    }

    /**
     * Only the "coupon_applied" and "coupon_failed" types are handled; any other type is ignored.
     */
    fun onEventMainThread(couponCodeEventBus: CouponCodeEvent) {
        if (couponCodeEventBus.type.equals("coupon_applied")) {
            applyCouponResponse(couponCodeEventBus.couponCodeResponse)
        } else if (couponCodeEventBus.type.equals("coupon_failed")) {
            AppUtils.showLongToast(
                this,
                couponCodeEventBus.error?.message
            )
        }
    }

    fun onEventMainThread(couponDetailsEvent: CouponDetailsEvent) {
        trackCouponDetails(couponDetailsEvent)
    }

    /**
     * The first-purchase event is sent only when the payment data marks a first-time payment and
     * razorpayObject is available.
     */
    fun onEventMainThread(razorpayData: EventGsonPaymentRazorpay) {
        val razorpayDataData = razorpayData.data
        if (razorpayDataData != null && razorpayDataData.firsttimepaid && razorpayObject != null) {
            // Event - First Purchased
            AnalyticsRouter.trackEvent(
                FirstPurchasedEvent(
                    AnalyticsRouter.AnalyticsEvent.EVENT_FIRST_PURCHASED,
                    razorpayObject.transId, razorpayObject.description, courseIdForDoubt, null, null,
                    razorpayObject.amount / 100, 1, false, productExpiry, courseDurationDays.toLong(),
                    stopEvents, "LearnCourse"
                ),
                this
            )
        }
    }
}
